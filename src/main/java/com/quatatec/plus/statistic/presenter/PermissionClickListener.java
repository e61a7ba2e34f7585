package com.quatatec.plus.statistic.presenter;

import android.Manifest;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The permission dialog's confirm: asks for the six permissions hasPermissions checks, records
 * the answer and goes on to the version check, as cancel does.
 */
class PermissionClickListener implements View.OnClickListener {
    final HomePresenter2 owner;

    PermissionClickListener(HomePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.permissionDialog.dismiss();
        new RxPermissions(owner.activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    owner.setPermissionChecked(granted);
                    owner.onDynamicRedReceived("1", "1");
                });
    }
}
