/*
 * Edits a rich-text description: the editor is filled from the "html" extra, the save button
 * returns the editor's HTML under "editorHtml" with result code 202, and back closes without a
 * result. Picker results launched from the editor are passed back into it.
 */
package com.almenex.feel.ui.meet.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.almenex.feel.R;
import com.almenex.feel.base.BaseActivtiy;
import com.widemouth.library.wmview.WMTextEditor;

public class Meet_Details_Activity extends BaseActivtiy {

    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.back_image)
    ImageView back_image;
    @BindView(R.id.textEditor)
    WMTextEditor textEditor;

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("html");
        // Without the extra, the editor simply starts empty.
        if (stringExtra != null) {
            textEditor.fromHtml(stringExtra);
        }
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editorHtml = textEditor.getHtml();

                Log.v("editorHtml","===editorHtml====="+editorHtml);

                // The launching intent is reused, so the caller gets back its own "html" extra
                // alongside "editorHtml" and must check for code 202, not RESULT_OK.
                intent.putExtra("editorHtml", editorHtml);
                setResult(202, intent);
                finish();
            }
        });
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult is called here, so the caller sees RESULT_CANCELED and no data.
                finish();
            }
        });
    }

    @Override
    protected void initEventData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the picker launched by the editor
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            textEditor.onActivityResult(data);
        }
    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_meet__details_;
    }
}
