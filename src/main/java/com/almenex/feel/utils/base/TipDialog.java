/*
 * Builds one AlertDialog titled 提示 with a 取消 button. setTip or setmConfirmOnClickListener adds a
 * message, and the latter also adds a 去设置 button that runs the listener; call these setters before
 * show, because the builder only applies them to dialogs shown afterwards.
 */
package com.almenex.feel.utils.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框：只有提示，或带确认按钮
 */
public class TipDialog {
    private final AlertDialog.Builder builder;

    public interface ConfirmOnClickListener {
        void confirm();
    }

    public TipDialog(Context context) {
        // A null listener still lets 取消 dismiss the dialog.
        builder = new AlertDialog.Builder(context).setTitle("提示").setNegativeButton("取消", null);
    }

    public void setTip(String tip) {
        builder.setMessage(tip);
    }

    public void setmConfirmOnClickListener(String tip, final ConfirmOnClickListener listener) {
        builder.setMessage(tip).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.confirm();
            }
        });
    }

    public void show() {
        builder.show();
    }
}
