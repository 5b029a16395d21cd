package org.dalvonia.agent;

/**
 * Ids of bindable variables. DataBinderMapperImpl registers a name for each of them.
 */
public class BR {
    public static final int _all = 0;

    public static final int data = 1;
}
