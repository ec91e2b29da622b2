// Stand-in for the DialogUI library (com.dou361.dialogui): builds dialogs around the app's own
// content views. Nothing is shown until BuildBean.show(). Both close on a touch outside.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.dou361.dialogui.bean.BuildBean;

public class DialogUIUtils {

    /** A centred alert showing contentView (BuildBean.alertDialog). */
    public static BuildBean showCustomAlert(Context context, View contentView) {
        BuildBean bean = new BuildBean();
        bean.alertDialog = new AlertDialog.Builder(context).setView(contentView).create();
        bean.alertDialog.setCanceledOnTouchOutside(true);
        return bean;
    }

    /** A full-width dialog at the bottom of the screen showing contentView (BuildBean.dialog). */
    public static BuildBean showCustomBottomAlert(Context context, View contentView) {
        BuildBean bean = new BuildBean();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bean.dialog = dialog;
        return bean;
    }
}
