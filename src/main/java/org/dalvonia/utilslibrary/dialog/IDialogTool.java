/*
 * Callbacks that DialogTool fires, after dismissing, for its ok and cancel buttons.
 */
package org.dalvonia.utilslibrary.dialog;

/**
 * DialogTool 按钮回调
 */
public interface IDialogTool {

    void onDialogOkClick();

    void onDialogCancelClick();
}
