// Stand-in for the DialogUI library (com.dou361.dialogui): holds the dialog that DialogUIUtils
// built. A custom alert fills alertDialog, a custom bottom sheet fills dialog; show() shows it.
package com.dou361.dialogui.bean;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

public class BuildBean {

    public AlertDialog alertDialog;
    public Dialog dialog;

    public BuildBean show() {
        if (alertDialog != null) {
            alertDialog.show();
        } else if (dialog != null) {
            dialog.show();
        }
        return this;
    }
}
