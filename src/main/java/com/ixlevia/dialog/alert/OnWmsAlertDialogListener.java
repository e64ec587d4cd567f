/*
 * Click callback that receives the dialog wrapper whose button was pressed.
 */
package com.ixlevia.dialog.alert;

public interface OnWmsAlertDialogListener {

    void onClick(IAlertDialog alertDialog);
}
