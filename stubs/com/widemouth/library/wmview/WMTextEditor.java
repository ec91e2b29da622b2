// Stand-in for the WMRichTextEditor library (com.widemouth.library.wmview): a rich-text editor
// made of an "insert picture" button and an EditText holding Html spans. fromHtml() loads HTML,
// getHtml() writes it back. The button starts the gallery for request code 23 on the hosting
// activity, which hands the result to onActivityResult(data): the picture is inserted at the
// cursor as <img src="its uri">. Images from fromHtml() are shown as grey placeholders (no
// loading), their src kept.
package com.widemouth.library.wmview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.InputStream;

public class WMTextEditor extends LinearLayout {

    private static final int REQUEST_IMAGE = 23;
    private static final int IMAGE_WIDTH = 400;

    private final EditText editText;

    public WMTextEditor(Context context) {
        this(context, null);
    }

    public WMTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button image = new Button(context);
        image.setText("插入图片");
        image.setOnClickListener(v -> pickImage());
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void fromHtml(String html) {
        editText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> placeholder(), null));
    }

    public String getHtml() {
        return Html.toHtml(editText.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    /** Inserts the picture the gallery returned (data.getData()) at the cursor. */
    public void onActivityResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        Drawable drawable = placeholder();
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                drawable = new BitmapDrawable(getResources(), bitmap);
                int height = Math.max(1, IMAGE_WIDTH * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
                drawable.setBounds(0, 0, IMAGE_WIDTH, height);
            }
        } catch (Exception e) {
            // keeps the placeholder
        }
        Editable text = editText.getText();
        int at = Math.max(0, editText.getSelectionStart());
        text.insert(at, "\uFFFC");
        text.setSpan(new ImageSpan(drawable, uri.toString()), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Drawable placeholder() {
        Drawable drawable = new ColorDrawable(0xFFCCCCCC);
        drawable.setBounds(0, 0, IMAGE_WIDTH, IMAGE_WIDTH / 2);
        return drawable;
    }

    private void pickImage() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            try {
                ((Activity) context).startActivityForResult(
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_IMAGE);
            } catch (ActivityNotFoundException e) {
                // no gallery on this device
            }
        }
    }
}
