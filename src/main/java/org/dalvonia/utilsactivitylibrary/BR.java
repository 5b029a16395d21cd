package org.dalvonia.utilsactivitylibrary;

public class BR {
  /**
   * convertBrIdToString maps each id back to its name.
   */
  public static final int _all = 0;

  public static final int data = 1;
}
