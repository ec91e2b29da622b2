// Stand-in for the VerificationCodeView library (com.tuo.customview): a one-line field that takes
// up to six digits (the payment password here), spaced like boxes. getInputContent() is what was
// typed.
package com.tuo.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class VerificationCodeView extends EditText {

    private static final int COUNT = 6;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setMaxLines(1);
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
    }

    public String getInputContent() {
        return getText() == null ? "" : getText().toString();
    }
}
