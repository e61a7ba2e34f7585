/*
 * Compares the installed version name with the one stored under xn_key_app_version in Reporter's
 * storage, then stores the current one. Holder creates the single instance on first access, so the
 * comparison runs once per process.
 */
package com.quatatec.plus.statistic.upgrade;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cybetra.yami.ui.app.App;
import com.quatatec.plus.statistic.report.Reporter;

/** Tells whether the app's version changed since the last run (set once, when first asked). */
public class UpgradeChecker {

    public boolean upgraded;

    UpgradeChecker(Context context) {
        String current;
        try {
            current = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            current = "";
        }
        String last = Reporter.getStorage().decodeString("xn_key_app_version", "");
        // An empty stored value (nothing saved yet) counts as not upgraded; so does an equal one.
        upgraded = !last.isEmpty() && !last.equals(current);
        Reporter.getStorage().encode("xn_key_app_version", current);
    }

    public static class Holder {
        public static final UpgradeChecker INSTANCE = new UpgradeChecker(App.getContext());
    }
}
