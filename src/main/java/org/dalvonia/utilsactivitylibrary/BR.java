package org.dalvonia.utilsactivitylibrary;

public class BR {
  /**
   * convertBrIdToString maps only id 0 back to a name.
   */
  public static final int _all = 0;

  public static final int data = 1;
}
