/*
 * Runs one picture through a fixed chain. onViewClicked starts the camera or the album,
 * onActivityResult turns the returned uri into a file path, and LuBanUtil compresses it and calls
 * luBanCallback, which uploads the file and shows it. Only a finished upload enables the submit
 * button. The audit then calls updateAvatarState, and a passed picture goes to savePicture, which
 * picks the server call by type, updates the cached user for an avatar, returns RESULT_OK and
 * closes. The pictureUrl and type fields are the state these steps share.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.LuBanUtil;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.UploadHelper;
import com.cybetra.yami.ui.user.utils.UploadPictureType;
import com.libalum.TakingPictureActivity;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Uploads one picture: the avatar, a profile photo or the voice card (the type). The picture is
 * taken with the camera or picked from the album, compressed and uploaded; confirming has the
 * avatar audited (AvatarCheckClickListener) and then saves it in the place the type names.
 * The starter gets RESULT_OK back under its request code.
 */
public class UpdateAvatarActivity extends BaseActivity<BasePresenter> implements LuBanUtil.LuBanCallback {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_TYPE = "extra_upload_type";
    /**
     * Request codes for this page's own two picks; onActivityResult ignores results that come back
     * under any other code.
     */
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_ALBUM = 103;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_picture)
    ImageView imgPicture;
    @BindView(R.id.ivRightState)
    ImageView ivRightState;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    UploadPictureType type;
    /** The uploaded picture, once there is one. */
    String pictureUrl;

    public static void start(Activity activity, String title, UploadPictureType type, int requestCode) {
        Intent intent = new Intent(activity, UpdateAvatarActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Does exactly what start does; both launch the page for a result.
     */
    public static void startForResult(Activity activity, String title, UploadPictureType type, int requestCode) {
        start(activity, title, type, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_avatar;
    }

    @Override
    public void initView() {
        titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        type = (UploadPictureType) getIntent().getSerializableExtra(EXTRA_TYPE);
        // Submit stays off until an upload succeeds, so the audit cannot be started before there
        // is a pictureUrl.
        tvSubmit.setEnabled(false);
        tvSubmit.setOnClickListener(new AvatarCheckClickListener(this));
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_choose_album})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_take_photo) {
            startActivityForResult(new Intent(this, TakingPictureActivity.class), REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result with no uri, or a request code not from this page is dropped
        // without a message.
        if (resultCode != RESULT_OK || data == null || data.getData() == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
            return;
        }
        String path = pathOf(data.getData());
        if (path != null) {
            // A uri that yields no path is dropped silently; otherwise the single path is
            // compressed, and the result arrives in luBanCallback.
            new LuBanUtil(this).compress(this, Collections.singletonList(path));
        }
    }

    private String pathOf(Uri uri) {
        // A file uri already holds the path; any other uri is looked up in MediaStore's DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor and accepts a null one; a null or empty cursor
        // gives null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The compressed picture: uploaded at once, then shown. */
    @Override
    public void luBanCallback(File file) {
        // The work goes to the UI thread because it shows the loading state and the handlers below
        // touch views.
        runOnUiThread(() -> {
            presenter.showLoading();
            // The callback is set before the upload starts, so the answer for this file reaches
            // these handlers; only the first returned url is kept.
            UploadHelper.getInstance().setUploadCallback(new UploadHelper.UploadCallback() {
                @Override
                public void onUploadSuccess(List<String> urls) {
                    presenter.dismissLoading();
                    pictureUrl = urls.get(0);
                    ivRightState.setVisibility(View.GONE);
                    ImageLoader.loadImage(imgPicture, pictureUrl);
                    tvSubmit.setEnabled(true);
                }

                @Override
                public void onUploadFail() {
                    presenter.dismissLoading();
                    // On failure, pictureUrl and the submit button stay as they were, so a picture
                    // uploaded earlier can still be submitted.
                    ToastHelper.show("图片上传失败，请重试");
                }
            });
            UploadHelper.getInstance().upload(Collections.singletonList(file.getPath()), "1");
        });
    }

    /** The audit's answer on the uploaded picture: a passed picture is saved. */
    public void updateAvatarState(boolean passed) {
        // A failed audit shows ivRightState and saves nothing; submit stays enabled, so the same
        // picture can be audited again or replaced.
        ivRightState.setVisibility(passed ? View.GONE : View.VISIBLE);
        if (passed && !TextUtils.isEmpty(pictureUrl)) {
            savePicture();
        }
    }

    private void savePicture() {
        String customerId = UserSessionManager.getCustomerId();
        Observable<? extends BaseResponse> request;
        // UPDATEAVATAR and UPDATEPICTURE each have their own call; every other type, null
        // included, saves the voice card.
        if (type == UploadPictureType.UPDATEAVATAR) {
            request = ApiClient.userService().updateHeadPortrait(customerId, pictureUrl);
        } else if (type == UploadPictureType.UPDATEPICTURE) {
            request = ApiClient.userService().updateAppearance(customerId, pictureUrl);
        } else {
            request = ApiClient.userService().updateVoiceIdentificationCard(customerId, pictureUrl);
        }
        presenter.subscribe(request, new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // A reply that carries data ends the same way as an empty one.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                User user = UserSessionManager.getCurrentUser();
                // Only an avatar change touches the cached user, which is written back through
                // setCurrentUser.
                if (type == UploadPictureType.UPDATEAVATAR && user != null) {
                    user.headPortraitUrl = pictureUrl;
                    UserSessionManager.setCurrentUser(user);
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
