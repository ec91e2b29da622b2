// Stand-in for the ImageSelector library (com.donkingliang.imageselector): the builder starts
// com.donkingliang.imageselector.ImageSelectorActivity, which lets the system gallery or camera
// pick, copies the picture into the cache dir and answers RESULT_OK with the paths under
// SELECT_RESULT. canPreview is the real grid's long-press preview: accepted, no effect here.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private final Intent options = new Intent();

        private ImageSelectorBuilder() {
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            options.putExtra(ImageSelectorActivity.USE_CAMERA, useCamera);
            return this;
        }

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            options.putExtra(ImageSelectorActivity.ONLY_TAKE_PHOTO, onlyTakePhoto);
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            options.putExtra(ImageSelectorActivity.SINGLE, single);
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            options.putExtra(ImageSelectorActivity.MAX_COUNT, maxSelectCount);
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            options.putExtra(ImageSelectorActivity.CROP, crop);
            return this;
        }

        /** Height of the crop as a share of its width (1 is square). */
        public ImageSelectorBuilder setCropRatio(float ratio) {
            options.putExtra(ImageSelectorActivity.CROP_RATIO, ratio);
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(options).setClass(activity, ImageSelectorActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
