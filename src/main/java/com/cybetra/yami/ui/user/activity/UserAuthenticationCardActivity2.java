/*
 * Collects the form, three photos and the SMS code, and submit sends them in one request once all
 * of them are valid. Photos go through a small queue: choosePhoto remembers the slot,
 * onActivityResult shows the photo and marks its path pending, and uploadNextPhoto starts one
 * upload at a time, lowest pending slot first. onImagesUploaded files the url and starts the next
 * upload. The code button counts down from the moment the code is sent, and onDestroy disposes the
 * countdown.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.quatatec.plus.statistic.contract.IdentityContract;
import com.quatatec.plus.statistic.dialog.ChoiceDialog;
import com.quatatec.plus.statistic.sms.SmsCodeSender;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.IdentityPresenter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Real-name authentication by review: real name, ID number, three photos (the card's portrait
 * side, its emblem side, and the user holding it) and an SMS code to the account's phone. Each
 * photo is uploaded as soon as it is taken or picked; the request goes for review with their urls
 * (certify/manualCertify). Opened from the mine menu with "params_type" 2.
 */
public class UserAuthenticationCardActivity2 extends BaseActivity<IdentityPresenter> implements IdentityContract.View,
        SmsCodeSender.Callback {
    /** The code type of the real-name SMS code. */
    static final String CODE_TYPE = "9";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    ImageView mImgCamera01;
    ImageView mImgCamera02;
    ImageView mImgCamera03;
    TextView mTxtCodeGet;
    private EditText nameEt;
    private EditText numberEt;
    private EditText codeEt;

    /**
     * Per slot, the url of the last finished upload; it is cleared when the slot gets a new photo,
     * so submit waits for that upload.
     */
    private final String[] photoUrls = new String[3];
    /** The photo slot being taken or picked (0-2), and the one being uploaded. */
    private int currentPosition;
    private int uploadingPosition;
    /** Photos waiting for upload, by slot; one upload runs at a time. */
    private final String[] pendingPaths = new String[3];
    /**
     * True from the moment an upload starts until its answer arrives; while it is true, new photos
     * only queue.
     */
    private boolean uploading;
    private Disposable countdown;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_authentication_card;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("实名认证");
        nameEt = findViewById(R.id.et_card_name);
        numberEt = findViewById(R.id.et_card_number);
        codeEt = findViewById(R.id.et_card_code);
        mImgCamera01 = findViewById(R.id.img_camera_01);
        mImgCamera02 = findViewById(R.id.img_camera_02);
        mImgCamera03 = findViewById(R.id.img_camera_03);
        mTxtCodeGet = findViewById(R.id.txt_code_get);
        TextView phoneTv = findViewById(R.id.tv_card_phone);
        phoneTv.setText("验证码将发送至：" + UserSessionManager.getPhone());
        mImgCamera01.setOnClickListener(v -> choosePhoto(0));
        mImgCamera02.setOnClickListener(v -> choosePhoto(1));
        mImgCamera03.setOnClickListener(v -> choosePhoto(2));
        mTxtCodeGet.setOnClickListener(v -> {
            if (TextUtils.isEmpty(UserSessionManager.getPhone())) {
                ToastHelper.show("请先绑定手机号");
                return;
            }
            new SmsCodeSender(this, presenter).sendCode(UserSessionManager.getPhone(), "", CODE_TYPE);
        });
        findViewById(R.id.tv_card_protocol).setOnClickListener(v -> startActivity(new Intent(this, UserRealNameProtocolActivity.class)));
        findViewById(R.id.tv_card_submit).setOnClickListener(v -> submit());
    }

    private void choosePhoto(int position) {
        currentPosition = position;
        new ChoiceDialog(this, "拍照", "从相册选择", new IdCardPhotoChoiceListener(this, position)).show();
    }

    /** The current photo from the device camera (1) or the album (2). */
    void addLoadingView(int source) {
        if (source == 1) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path;
        int position = currentPosition;
        // A request code above UserIdCardCameraActivity.REQUEST_CODE encodes the slot, e.g.
        // REQUEST_CODE + 1 for slot 0, and brings the saved path as an extra; otherwise the
        // picture is saved under a name built from the remembered slot.
        if (requestCode > UserIdCardCameraActivity.REQUEST_CODE) {
            position = requestCode - UserIdCardCameraActivity.REQUEST_CODE - 1;
            path = data.getStringExtra(UserIdCardCameraActivity.EXTRA_PATH);
        } else {
            path = UserIdCardCameraActivity.savePicture(this, data, "id_card_" + position);
        }
        if (path == null) {
            return;
        }
        // Each slot has a loader for its own image view; any position above 1 goes to the third.
        runOnUiThread(position == 0 ? new CameraImage01Loader(this, path)
                : position == 1 ? new CameraImage02Loader(this, path) : new CameraImage03Loader(this, path));
        photoUrls[position] = null;
        // A newer photo for the same slot overwrites one still waiting, so only the latest is
        // uploaded.
        pendingPaths[position] = path;
        // While an upload is running this photo waits, and onImagesUploaded will start it.
        if (!uploading) {
            uploadNextPhoto();
        }
    }

    private void uploadNextPhoto() {
        // Scans from slot 0, so the lowest pending slot goes first; with nothing pending,
        // uploading stays false and nothing starts.
        for (int i = 0; i < pendingPaths.length; i++) {
            if (pendingPaths[i] != null) {
                String path = pendingPaths[i];
                // The path is taken out before the upload, so a non-null entry afterwards means a
                // newer photo came in for that slot.
                pendingPaths[i] = null;
                uploadingPosition = i;
                uploading = true;
                mImgCamera01.post(new ImageUploadTask(this, Collections.singletonList(path)));
                return;
            }
        }
    }

    @Override
    public void onImagesUploaded(List<String> urls) {
        // A newer photo for the uploading slot makes this url stale, so it is dropped. E.g. slot 1
        // is uploading and the user retakes it: pendingPaths[1] is set, the old url is ignored,
        // and slot 1 uploads again.
        if (pendingPaths[uploadingPosition] == null && urls != null && !urls.isEmpty()) {
            photoUrls[uploadingPosition] = urls.get(0);
        }
        uploading = false;
        uploadNextPhoto();
    }

    /** The code went out: the button counts 60 seconds down. */
    @Override
    public void onCodeSent() {
        // The button is disabled during the countdown, so no second code can be asked for.
        mTxtCodeGet.setEnabled(false);
        mTxtCodeGet.setTextColor(getResources().getColor(R.color.color_AEB0B3));
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 to 60, the first at once and then one each
        // second, and completes after the 60th, when CodeGetResetAction runs.
        countdown = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new CodeGetResetAction(this))
                .subscribe(new CodeCountdownConsumer(this));
    }

    private void submit() {
        String name = nameEt.getText().toString().trim();
        String number = numberEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.show("请输入真实姓名");
        } else if (!UserAuthenticationActivity.isIdNumber(number)) {
            ToastHelper.show("请输入正确的身份证号");
        } else if (photoUrls[0] == null || photoUrls[1] == null || photoUrls[2] == null) {
            ToastHelper.show("请上传身份证照片");
        } else if (code.length() < 4) {
            ToastHelper.show("请输入正确的4位验证码");
        } else {
            presenter.submitRealNameInfo(UserSessionManager.getCustomerId(), name, number, photoUrls[0], photoUrls[1], photoUrls[2], code);
        }
    }

    @Override
    public void onRealNameSubmitted(String result) {
        ToastHelper.show("提交成功，请等待审核");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            // Disposing stops the ticks, so none reaches the views after the activity is
            // destroyed.
            countdown.dispose();
        }
        super.onDestroy();
    }
}
