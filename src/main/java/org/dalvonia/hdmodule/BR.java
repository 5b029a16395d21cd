/*
 * Integer ids for binding variables; InnerBrLookup in DataBinderMapperImpl maps these same ids
 * back to their names.
 */
package org.dalvonia.hdmodule;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
