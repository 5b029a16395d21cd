/*
 * Integer constants naming binding variables: _all is 0 and data is 1.
 */
package org.dalvonia.orderprocessmodule;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
