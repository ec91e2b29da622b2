// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a one- to three-level
// option picker on wheels options1, options2, options3. Level 2 lists belong to the level 1
// position, level 3 lists to both; unused levels are hidden. Item text is getPickerViewText()
// when the item has it, else toString(). returnData() delivers the three positions.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int[] selected = new int[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean isDialog, boolean outSideCancelable) {
        super(context, new String[]{"options1", "options2", "options3"}, layoutRes, customListener, isDialog,
                outSideCancelable);
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            if (wheels[i] == null) {
                continue;
            }
            final int level = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[level] = newVal;
                    refresh();
                }
            });
        }
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
        refresh();
    }

    private void refresh() {
        for (int level = 0; level < 3; level++) {
            List<?> items = items(level);
            int count = items == null ? 0 : items.size();
            selected[level] = Math.max(0, Math.min(selected[level], count - 1));
            NumberPicker wheel = wheels[level];
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            String[] texts = new String[Math.max(count, 1)];
            texts[0] = "";
            for (int i = 0; i < count; i++) {
                texts[i] = text(items.get(i));
            }
            setWheel(wheel, 0, texts.length - 1, selected[level], texts);
        }
    }

    /** The list shown at a level for the current selection, or null when that level is unused. */
    private List<?> items(int level) {
        if (level == 0) {
            return options1;
        }
        if (level == 1) {
            return options2 == null || selected[0] >= options2.size() ? null : options2.get(selected[0]);
        }
        if (options3 == null || selected[0] >= options3.size()) {
            return null;
        }
        List<? extends List<?>> lists = options3.get(selected[0]);
        return selected[1] >= lists.size() ? null : lists.get(selected[1]);
    }

    /**
     * This stub reads the text through reflection from any item with a public no-argument
     * getPickerViewText method. The real library uses that text only for items that implement its
     * IPickerViewData interface, and falls back to toString() for the rest.
     */
    private static String text(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    @Override
    public void returnData() {
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) {
                selected[i] = wheels[i].getValue();
            }
        }
        refresh();
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], root);
        }
    }
}
