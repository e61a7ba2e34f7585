/*
 * Shows a photo from a file path passed in by start. On confirm it opens EditSpeechActivity with
 * the same path under the camera key, and either button then closes this screen.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.community.fragment.CameraFragment;

/**
 * The photo just taken: back to take another, or confirm to put it in the post being written.
 */
public class ShowCameraPictureActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.img_picture)
    ImageView imgPicture;

    String picturePath;

    public static void start(Context context, String picturePath) {
        context.startActivity(new Intent(context, ShowCameraPictureActivity.class)
                .putExtra(CameraFragment.CAMERA_PICTURE_PATH_KEY, picturePath));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_camera_picture;
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        // The path comes only from the intent, and Uri.parse throws on null, so start must always
        // be given a path.
        picturePath = getIntent().getStringExtra(CameraFragment.CAMERA_PICTURE_PATH_KEY);
        imgPicture.setImageURI(Uri.parse(picturePath));
    }

    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            startActivity(new Intent(this, EditSpeechActivity.class)
                    .putExtra(CameraFragment.CAMERA_PICTURE_PATH_KEY, picturePath));
        }
        // finish runs for both buttons. Back returns to the previous screen, and confirm leaves
        // the editor on top.
        finish();
    }
}
