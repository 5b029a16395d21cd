/*
 * Callback told which type was collected after a successful request.
 */
package org.dalvonia.appextramodule.collect;

public interface ICollects {
    void Collect(int type);
}
