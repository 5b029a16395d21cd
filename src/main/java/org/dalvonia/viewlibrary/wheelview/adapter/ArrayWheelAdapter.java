/*
 * Wraps an array for WheelView: the count is the array's length, or zero when the array is null.
 * An index in range gives String.valueOf of its item, and any other index gives null, which
 * WheelView skips. The context argument is not kept.
 */
package org.dalvonia.viewlibrary.wheelview.adapter;

import android.content.Context;

/**
 * The items of a WheelView, shown by their toString().
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : null;
    }
}
