/*
 * Lists three loading styles, each holding a fixed integer code from 1 to 3 that getValue returns.
 */
package org.dalvonia.viewlibrary.wheelview.dialog;

public enum LoadStyle {
	ALL(1),PROVINCE(2),PROVINCE_CITY(3);

	private final int value;

	private LoadStyle(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
