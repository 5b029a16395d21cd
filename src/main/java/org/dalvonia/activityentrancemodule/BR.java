/*
 * Integer ids of the binding variables _all and data, matching the name table in
 * DataBinderMapperImpl.
 */
package org.dalvonia.activityentrancemodule;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
