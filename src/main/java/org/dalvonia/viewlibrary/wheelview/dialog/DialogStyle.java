/*
 * A dialog style with a single value, NORMAL.
 */
package org.dalvonia.viewlibrary.wheelview.dialog;

public enum DialogStyle {
	NORMAL
}
