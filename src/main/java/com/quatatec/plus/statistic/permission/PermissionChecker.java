package com.quatatec.plus.statistic.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;

public class PermissionChecker {

    /**
     * Whether every permission is granted. A bare name such as "CAMERA" or "STORAGE" (a permission
     * group name of utilcode's PermissionConstants) means each permission of that group.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            for (String name : permission.indexOf('.') < 0 ? PermissionConstants.getPermissions(permission) : new String[]{permission}) {
                if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
