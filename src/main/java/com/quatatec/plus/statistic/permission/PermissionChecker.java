package com.quatatec.plus.statistic.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

    /**
     * Whether every permission is granted. A bare name such as "CAMERA" (a permission group name
     * of utilcode's PermissionConstants) means android.permission.CAMERA.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            String name = permission.indexOf('.') < 0 ? "android.permission." + permission : permission;
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
