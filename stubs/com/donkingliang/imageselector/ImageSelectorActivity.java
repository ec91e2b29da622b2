// Stand-in for the ImageSelector library (com.donkingliang.imageselector): a screen without UI
// that starts the system gallery (ACTION_PICK; with useCamera a chooser that also offers the
// camera) or, with onlyTakePhoto, the camera (ACTION_IMAGE_CAPTURE, whose small picture comes
// back in the "data" extra). Each picture is copied into the cache dir (centre-cropped to the
// ratio when crop is on) and the paths are answered under ImageSelector.SELECT_RESULT with
// RESULT_OK; nothing picked answers RESULT_CANCELED without data.
// Needs a manifest entry, e.g. with android:theme="@android:style/Theme.Translucent.NoTitleBar".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    public static final String USE_CAMERA = "use_camera";
    public static final String ONLY_TAKE_PHOTO = "only_take_photo";
    public static final String SINGLE = "single";
    public static final String MAX_COUNT = "max_select_count";
    public static final String CROP = "crop";
    public static final String CROP_RATIO = "crop_ratio";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        Intent options = getIntent();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !options.getBooleanExtra(SINGLE, true));
        Intent target = pick;
        if (options.getBooleanExtra(ONLY_TAKE_PHOTO, false)) {
            target = camera;
        } else if (options.getBooleanExtra(USE_CAMERA, true)) {
            target = Intent.createChooser(pick, "选择图片").putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(target, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            // The real library treats a max count of 0 or less as no limit. Here such a count lets
            // the loop below take no picture, so the answer is RESULT_CANCELED.
            int max = getIntent().getBooleanExtra(SINGLE, true) ? 1 : getIntent().getIntExtra(MAX_COUNT, Integer.MAX_VALUE);
            try {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                        paths.add(save(clip.getItemAt(i).getUri(), paths.size()));
                    }
                } else if (data.getData() != null) {
                    paths.add(save(data.getData(), 0));
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    paths.add(write((Bitmap) data.getExtras().get("data"), 0));
                }
            } catch (IOException | RuntimeException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }

    private String save(Uri uri, int index) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            if (getIntent().getBooleanExtra(CROP, false)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image: " + uri);
                }
                return write(bitmap, index);
            }
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            File file = newFile(index, ext == null ? "jpg" : ext);
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
    }

    private String write(Bitmap bitmap, int index) throws IOException {
        if (getIntent().getBooleanExtra(CROP, false)) {
            float ratio = getIntent().getFloatExtra(CROP_RATIO, 1f);
            int w = bitmap.getWidth();
            int h = Math.max(1, Math.round(w * ratio));
            if (h > bitmap.getHeight()) {
                h = bitmap.getHeight();
                w = Math.max(1, Math.min(bitmap.getWidth(), Math.round(h / ratio)));
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        File file = newFile(index, "jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private File newFile(int index, String ext) {
        // The real library answers with the paths where the gallery keeps the chosen pictures.
        // Here each answer is a new copy in the cache dir, named by the current time and the
        // picture's position, and nothing in this class deletes it.
        return new File(getCacheDir(), "image_selector_" + System.currentTimeMillis() + "_" + index + "." + ext);
    }
}
