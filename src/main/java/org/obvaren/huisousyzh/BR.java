/*
 * Integer ids for binding properties, matching the id-to-name table in DataBinderMapperImpl.
 */
package org.obvaren.huisousyzh;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
