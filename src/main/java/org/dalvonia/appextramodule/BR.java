/*
 * Assigns integer binding-variable ids: 0 is _all, 1 is data.
 */
package org.dalvonia.appextramodule;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
