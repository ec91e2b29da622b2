// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): called with the inflated
// custom layout so the app can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
