/*
 * Ids of the data binding variables that DataBinderMapperImpl turns back into names.
 */
package org.dalvonia.utilslibrary;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
