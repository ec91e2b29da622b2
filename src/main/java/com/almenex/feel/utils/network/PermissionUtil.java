/*
 * Runtime permission flow: requestPermissions asks only for what is missing, and the Activity's
 * result goes to onRequestPermissionsResult, which splits it into granted and denied callbacks.
 * The last two methods help decide whether to ask again or to send the user to system settings.
 */
package com.almenex.feel.utils.network;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtil {

    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsGranted(int requestCode, List<String> list, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> list, boolean isAllGranted);
    }

    /**
     * @return true 表示已有全部权限；false 表示缺少权限，已向系统申请
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String[] permissions) {
        // Only missing permissions are requested; when none are missing, no dialog appears and
        // true is returned at once.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, OnRequestPermissionsResultCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are parallel arrays. Both are empty if the request was
        // interrupted, and then neither callback runs.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            // isAllGranted is true only when nothing was denied; the denied callback always
            // receives false.
            callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied, false);
        }
    }

    /**
     * 被拒绝后是否还能再次申请（系统会再弹出申请框）
     */
    public static boolean deniedRequestPermissionsAgain(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Android returns false both before the first request and after the user chose not to
            // be asked again, so false right after a denial means only settings can grant the
            // permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void startApplicationDetailsSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
