/*
 * Declares one no-argument callback, onRefresh, that implementers run when notified.
 */
package org.dalvonia.orderprocessmodule.utils;

public interface IRefreshEvent {
    void onRefresh();
}
