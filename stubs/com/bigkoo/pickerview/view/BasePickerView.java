// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): what both pickers share.
// The wheels are platform NumberPickers. With a custom layout they are found by the id names the
// picker owns (looked up by name in the app's package); without one a plain layout is built with
// 取消/确定 buttons. The picker is shown in a Dialog: centred with isDialog(true), else at the bottom.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {

    protected final Context context;
    protected View root;
    protected NumberPicker[] wheels;
    private final Dialog dialog;

    protected BasePickerView(Context context, String[] wheelIds, int layoutRes, CustomListener customListener,
                             boolean isDialog, boolean outSideCancelable) {
        this.context = context;
        wheels = new NumberPicker[wheelIds.length];
        if (layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(layoutRes, null);
            for (int i = 0; i < wheelIds.length; i++) {
                int id = context.getResources().getIdentifier(wheelIds[i], "id", context.getPackageName());
                View found = id == 0 ? null : root.findViewById(id);
                wheels[i] = found instanceof NumberPicker ? (NumberPicker) found : null;
            }
        } else {
            root = defaultLayout();
        }
        for (NumberPicker wheel : wheels) {
            if (wheel != null) {
                wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        // Without isDialog(true) this stub still opens a Dialog window, pinned to the bottom at
        // full width. The real library instead adds the picker to the activity's decor view. Here,
        // then, the picker has a window of its own, and a touch outside it is handled by
        // setCanceledOnTouchOutside.
        if (!isDialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (layoutRes != 0 && customListener != null) {
            customListener.customLayout(root);
        }
    }

    private View defaultLayout() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        box.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        box.addView(row);
        return box;
    }

    /** Sets a wheel's range and value; values are kept inside the range. */
    protected static void setWheel(NumberPicker wheel, int min, int max, int value, String[] labels) {
        wheel.setDisplayedValues(null);
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }

    /** Hands the current choice to the listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
