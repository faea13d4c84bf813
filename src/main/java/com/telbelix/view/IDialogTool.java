/*
 * Implemented by a page to learn which of the dialog's two buttons was pressed.
 */
package com.telbelix.view;

/**
 * The two buttons of DialogTool.
 */
public interface IDialogTool {
    void onDialogOkClick();

    void onDialogCancelClick();
}
