package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photographs one side of the ID card (type 1 the portrait side, 2 the emblem side) with the
 * device camera and hands the picture's file back to the screen that asked (extra "path").
 * {@link #savePicture} also keeps the pictures the ID-card screens take or pick themselves.
 */
public class UserIdCardCameraActivity extends BaseActivity<BasePresenter> {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PATH = "path";
    /** The request code of this screen's result: 100 + type. */
    public static final int REQUEST_CODE = 100;
    private static final int REQUEST_CAPTURE = 1;

    private int type;

    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, UserIdCardCameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE + type);
    }

    public static void start(Activity activity, int type) {
        launch(activity, type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_id_card_camera;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        TextView tip = findViewById(R.id.tv_card_camera_tip);
        tip.setText(type == 1 ? "请将身份证人像面放入框内" : "请将身份证国徽面放入框内");
        findViewById(R.id.iv_card_camera_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_card_camera_take).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK) {
            return;
        }
        String path = savePicture(this, data, "id_card_" + type);
        if (path == null) {
            ToastHelper.show("拍照失败，请重试");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TYPE, type).putExtra(EXTRA_PATH, path));
        finish();
    }

    /**
     * The picture of a camera (the bitmap in extra "data") or album (the uri) result, saved as a
     * JPEG in the cache; null when the result holds none.
     */
    static String savePicture(Context context, Intent data, String name) {
        if (data == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), name + "_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bundle extras = data.getExtras();
            if (data.getData() != null) {
                try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (extras != null && extras.get("data") instanceof Bitmap) {
                ((Bitmap) extras.get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
