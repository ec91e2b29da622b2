// Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.swipe): one menu
// button, built with chained setters; width and height are in pixels or a LayoutParams constant.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItem {

    private final Context context;
    private String text;
    private int image;
    private int backgroundColor = Color.TRANSPARENT;
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        this.image = resId;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** In sp. */
    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /** The button shown in the row's menu. */
    TextView createView() {
        // The library builds each button as a small layout holding a separate ImageView and
        // TextView, while this stub puts the image on one TextView as a compound drawable above
        // the text.
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(backgroundColor);
        if (text != null) {
            view.setText(text);
            view.setTextColor(textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (image != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }
}
