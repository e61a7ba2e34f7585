/*
 * Screen for composing a community post: trimmed text plus one attachment kind (voice, pictures or
 * video), with an optional linked skill. Attachments arrive through intent extras at start or in
 * onNewIntent, and through callbacks from the record, picture and video views; each sets
 * submitType. The submit button is enabled only when submitType is set and the text is non-empty.
 * Submitting asks the presenter to upload by type, and the presenter then calls back
 * (onImagesSelected, onVideoRecorded, submitVoice) to publish with the uploaded paths.
 * onPublishSuccess broadcasts an event and closes the screen.
 */
package com.cybetra.yami.ui.community.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatatec.plus.statistic.community.PublishPresenter;
import com.quatatec.plus.statistic.contract.PublishContract;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.ui.community.ui.AddPictureView;
import com.cybetra.yami.ui.community.ui.EmojiView;
import com.cybetra.yami.ui.community.ui.RecordView;
import com.cybetra.yami.ui.community.ui.SubmitVideoView;
import com.cybetra.yami.ui.community.ui.SubmitVoice;
import com.cybetra.yami.ui.community.ui.SwitchKeyboardView;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSpeechActivity extends BaseActivity<PublishPresenter> implements PublishContract.PublishView {
    @BindView(R.id.tv_content_tip)
    TextView tvTip;
    @BindView(R.id.view_add_picture)
    AddPictureView viewAddPicture;
    @BindView(R.id.ll_add_picture)
    LinearLayout llAddPicture;
    @BindView(R.id.ll_add_voice)
    LinearLayout llAddVoice;
    @BindView(R.id.ll_chose_type)
    LinearLayout llChoseType;
    @BindView(R.id.view_record)
    RecordView viewRecord;
    @BindView(R.id.view_submit_voice)
    SubmitVoice viewSubmitVoice;
    @BindView(R.id.view_submit_video)
    SubmitVideoView viewSubmitVideo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_chose_tip)
    ImageView imgChoseTip;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_keyboard)
    SwitchKeyboardView viewKeyboard;
    @BindView(com.hhd.qmgame.R.id.view_emoji)
    EmojiView viewEmoji;
    @BindView(R.id.image_icon)
    ImageView mImageIcon;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.image_close)
    ImageView mImageClose;
    @BindView(R.id.card_skill)
    CardView mCardView;


    /**
     * Id of the linked skill passed to publishDynamic; null until one is picked, and set to ""
     * when the link is removed.
     */
    private String skillId;
    // -1: nothing chosen, 1: voice, 2: pictures, 3: video
    private int submitType = -1;
    /**
     * Static, so the value is shared by every instance and is overwritten each time a new instance
     * runs initView4.
     */
    public static int publishType;
    /**
     * Source page name sent with tracking events, derived from publishType.
     */
    private String pageName2;
    private String releasePageName = "release_dynamic_page";
    boolean keyboardShown;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_speech;
    }

    @Override
    public void initData() {

    }

    /**
     * The presenter is attached first, because the photos branch at the end already calls it.
     * Every child view gets this activity as its callback, which is how recording, emoji and
     * keyboard events reach the methods below.
     */
    @Override
    public void initView4() {
        presenter.attachView(this);
        // A missing extra counts as 1, so only an explicit other value selects the voice actor
        // page name.
        publishType = getIntent().getIntExtra("params_dynamic_publich", 1);
        pageName2 = publishType == 1 ? "dynamic_page" : "voice_actor_details_page";
        viewAddPicture.setCallback(this);
        viewRecord.setCallback(this);
        viewSubmitVoice.setCallback(this);
        viewSubmitVideo.setCallback(this);
        viewKeyboard.setCallback(this);
        viewEmoji.setCallback(this);
        etContent.addTextChangedListener(new ContentTextWatcher(this));
        etContent.setOnClickListener(view -> imgChoseTip.setVisibility(View.GONE));
        createLoadingPage();

        // Photos passed by startWithPhotos preselect the picture type and are sent for compression
        // at once; the record view is hidden because voice and pictures cannot both be attached.
        List<String> intentPhotos = getIntent().getStringArrayListExtra("photosPath");
        if (intentPhotos != null && intentPhotos.size() > 0) {
            viewRecord.setVisibility(View.GONE);
            submitType = 2;
            presenter.compressImages(intentPhotos);
        }
    }

    /**
     * Adds a KeyboardLayoutListener on the decor view's tree observer, so it runs on every global
     * layout pass for the life of the window.
     */
    public void createLoadingPage() {
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, decorView));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // System UI flags are set on the decor view before the base class's onCreate runs.
        removeLoadingPage();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbind sets the field to null.
        if (viewRecord != null) {
            viewRecord.release();
        }
    }

    protected void removeLoadingPage() {
        // API 12 to 18 gets the plain visible flag and API 19 and up gets fullscreen; API 11 and
        // below is left unchanged.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(flags);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackUtils.trackPageView("release_dynamic_view_page", "浏览发布动态页面", "release_dynamic_page");
    }

    /**
     * Results from the media picker come back here. A non-empty video path wins and sets type 3.
     * Otherwise a non-empty photo list sets type 2. Otherwise the single camera picture path is
     * wrapped in a one-element list and also treated as pictures.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String cameraVideoPath = intent.getStringExtra("cameraVideoPath");
        int videoTime = intent.getIntExtra("videoTime", 0);
        String cameraPicturePath = intent.getStringExtra("cameraPicturePath");
        List<String> intentPhotos = intent.getStringArrayListExtra("photosPath");
        if (!TextUtils.isEmpty(cameraVideoPath)) {
            viewRecord.setVisibility(View.GONE);
            submitType = 3;
            // Hiding the type chooser and clearing pictures leaves the video as the only
            // attachment.
            llChoseType.setVisibility(View.GONE);
            viewSubmitVideo.setPicturePath(cameraPicturePath);
            viewSubmitVideo.setVideoPath(cameraVideoPath);
            viewSubmitVideo.setVideoTime(videoTime);
            viewAddPicture.clear();
            //发布拍摄视频
        } else if (intentPhotos != null && intentPhotos.size() > 0) {
            viewRecord.setVisibility(View.GONE);
            submitType = 2;
            presenter.compressImages(intentPhotos);
            //发布相册
        } else {
            viewRecord.setVisibility(View.GONE);
            submitType = 2;
            List<String> photos = new ArrayList<>();
            photos.add(cameraPicturePath);
            presenter.compressImages(photos);
            //发布拍摄图片
        }
        // submitType may have changed above, so the button state is worked out again.
        updateSubmitEnabled();
    }

    /**
     * Always opens with publish type 1 and the photo list that initView4 reads.
     */
    public static void startWithPhotos(Context context, ArrayList<String> photosForResult) {
        Intent intent = new Intent(context, EditSpeechActivity.class);
        intent.putExtra("params_dynamic_publich", 1);
        intent.putStringArrayListExtra("photosPath", photosForResult);
        context.startActivity(intent);
    }

    public static void startWithPublishType(Context context, final int dynamicPublish) {
        Intent intent = new Intent(context, EditSpeechActivity.class);
        intent.putExtra("params_dynamic_publich", dynamicPublish);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewRecord != null) {
            // Stops playback so recorded audio does not keep playing after the screen leaves the
            // foreground.
            viewRecord.stopAudio();
        }
        TrackUtils.trackPageView("release_dynamic_view_page", "浏览发布动态页面", pageName2, "release_dynamic_page");
    }

    /**
     * Returns "" once the views are unbound. Trimming means whitespace-only input counts as empty.
     */
    private String getInputText() {
        if (etContent == null) {
            return "";
        }
        return etContent.getText().toString().trim();
    }

    /**
     * isFastClick drops rapid repeats on top of the debouncing listener installed by the binding
     * class. Picture, video and back taps are ignored while a recording is in progress.
     */
    @OnClick({R.id.ll_add_picture, R.id.ll_add_video, R.id.ll_add_voice, R.id.tv_submit, R.id.img_back,
            R.id.image_close, R.id.layout_skill})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_add_picture:
                if (viewRecord.isRecording()) {
                    return;
                }
                // false opens the picker in picture mode, and true in the video case below.
                openMultimedia(false);
                viewKeyboard.setVisibility(View.GONE);//隐藏键盘
                imgChoseTip.setVisibility(View.GONE);
                TrackUtils.trackClick("join_pic_release_dynamic_click", "点击添加图片", pageName2, releasePageName);

                break;
            case R.id.ll_add_video:
                //加入视频
                if (viewRecord.isRecording()) {
                    return;
                }
                openMultimedia(true);
                viewKeyboard.setVisibility(View.GONE);
                imgChoseTip.setVisibility(View.GONE);
                TrackUtils.trackClick("join_videos_release_dynamic_click", "点击添加视频", pageName2, releasePageName);

                break;
            case R.id.ll_add_voice:
                switchInputMode(1);
                imgChoseTip.setVisibility(View.GONE);
                TrackUtils.trackClick("join_voice_release_dynamic_click", "点击添加声音", pageName2, releasePageName);

                break;
            case R.id.tv_submit:
                //提交发布
                submitContent();
                TrackUtils.trackClick("send_release_dynamic_click", "点击发布动态按钮", pageName2, releasePageName);
                break;
            case R.id.img_back:
                if (viewRecord.isRecording()) {
                    return;
                }
                showExitDialog();//提示对话框，确认要返回吗
                break;
            // Removing the skill link restores the default icon and label and empties skillId.
            case R.id.image_close:
                mImageClose.setImageResource(R.drawable.iv_arrow_right);
                mImageIcon.setImageResource(R.mipmap.icon_skill_relative);
                mTextName.setText("关联技能");
                skillId = "";
                break;
            case R.id.layout_skill:
                // Request code 11111; the result is handled in onActivityResult. This case runs on
                // into default, which only breaks.
                Intent intent = new Intent(EditSpeechActivity.this, RelativeSkillActivity.class);
                startActivityForResult(intent,11111);
            default:
                break;
        }
    }

    /**
     * Only resultCode 2000 is checked, not the request code. The returned skill fills the card,
     * swaps the arrow for a close icon and is tracked with its id and name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2000){
            CustomerSkillNewItem item = (CustomerSkillNewItem) data.getSerializableExtra("skillItem");
            ImageLoader.load(mImageIcon,item.icon);
            mTextName.setText(item.skillItemName);
            skillId = item.customerSkillId;
            mImageClose.setImageResource(R.mipmap.icon_close_gray);
            JSONObject object = new JSONObject();
            try {
                object.put("content_id",skillId);
                object.put("content_title",item.skillItemName);
            } catch (JSONException e) {
                // If building the JSON fails, the error is only printed, and the event is still
                // sent with whatever fields were set.
                e.printStackTrace();
            }
            TrackUtils.trackClick("join_skill_release_dynamic_click", "点击关联技能", pageName2, releasePageName, object);

        }

    }

    /**
     * Empty text is checked before a missing attachment, so with both missing only the text tip
     * shows. Each tip is followed by message 1 to mHandler after 1500 ms. The button is disabled
     * before each upload so a second tap cannot start another; enableSubmit turns it back on.
     */
    private void submitContent() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("你还没有输入内容哦~");
            mHandler.sendEmptyMessageDelayed(1, 1500);
            return;
        }
        if (submitType == -1) {
            tvTip.setText("请添加一种照片/视频/声音~");
            tvTip.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(1, 1500);
            return;
        }
        if (submitType == 1) {
            tvSubmit.setEnabled(false);
            presenter.uploadVoice(viewSubmitVoice.getVoicePath(), "4");
        } else if (submitType == 2) {
            tvSubmit.setEnabled(false);
            presenter.uploadImages(viewAddPicture.getUpLoadList());
        } else if (submitType == 3) {
            tvSubmit.setEnabled(false);
            presenter.uploadVideo(viewSubmitVideo.getVideoPath(), viewSubmitVideo.getVideoPicturePath());
        }
    }

    /**
     * runOnUiThread makes the change on the main thread whichever thread the presenter calls from.
     */
    @Override
    public void enableSubmit() {
        if (tvSubmit != null) {
            runOnUiThread(() -> {
                tvSubmit.setEnabled(true);
            });
        }
    }

    /**
     * Called with the uploaded image list; publishes as type 2 with no cover and a length of 0.
     */
    @Override
    public void onImagesSelected(List<String> upList) {
        if (etContent != null) {
            presenter.publishDynamic(2, etContent.getText().toString().trim(), upList, "", 0, skillId);
        }
    }

    @Override
    public void onPictureSelected(Uri local) {
        // The button state is refreshed before the picture is added to the grid.
        updateSubmitEnabled();
        viewAddPicture.addPicture(local);
    }

    /**
     * Needs both storage permissions. The picker is offered only the free slots up to 9; for
     * example, with 3 pictures already added it gets 6.
     */
    @SuppressLint("CheckResult")
    @Override
    public void openMultimedia(final boolean isOpenVideo) {
        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        new RxPermissions(this).request(permission).subscribe(aBoolean -> {
            if (aBoolean) {
                MultimediaActivity.start(activityContext, 9 - viewAddPicture.getSize(), isOpenVideo);
            } else {
                EventPoster.showTip(3, "请允许存储权限");
            }
        });
    }

    /**
     * The uploaded video becomes a one-element list and its picture is the cover. The length is
     * getVideoTime divided by 1000 with integer division, so 15500 becomes 15.
     */
    @Override
    public void onVideoRecorded(String videoPath, String picturePath) {
        List<String> photos = new ArrayList<>();
        photos.add(videoPath);
        if (etContent != null) {
            presenter.publishDynamic(submitType, etContent.getText().toString().trim(), photos, picturePath, viewSubmitVideo.getVideoTime() / 1000, skillId);
        }
    }

    /**
     * A finished recording makes voice the attachment. setChoseTypeVisible(false) hides the
     * chooser, and the button is checked again once the voice path is set.
     */
    @Override
    public void onVoiceRecorded(String voicePath, int length) {
        submitType = 1;
        setChoseTypeVisible(false);
        viewKeyboard.setVisibility(View.GONE);
        viewSubmitVoice.setVoicePath(voicePath, length);
        updateSubmitEnabled();
    }

    @Override
    public void onBackspace() {
        EmojiManager.deleteBackward(etContent);
    }

    @Override
    public void onEmojiSelected(EmojiEntry emojiEntry) {
        EmojiManager.insertEmoji(etContent, emojiEntry);
    }

    @Override
    public void onPublishSuccess() {
        EventPoster.post("ON_DY_SEND_SUCCESS", new Object());
        ToastHelper.show("发布成功");
        finish();
    }

    @Override
    public void countTime(long etTime) {
        getIntent().getIntExtra("params_dynamic_publich", 1);
    }


    /**
     * Mode 1 shows the recorder, 2 the emoji panel and 3 the keyboard view; any other value does
     * nothing, and every mode is ignored while recording. Modes 1 and 2 hide the soft keyboard.
     * Mode 3 toggles it rather than forcing it open.
     */
    @Override
    public void switchInputMode(int mode) {
        if (viewRecord.isRecording()) {
            return;
        }
        if (mode == 1) {//按住说话
            viewEmoji.setVisibility(View.GONE);
            viewKeyboard.setVisibility(View.GONE);//隐藏键盘
            viewRecord.setVisibility(View.VISIBLE);//显示录音
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(etContent.getWindowToken(), 0);//输入法打开状态就收起输入法
        } else if (mode == 2) {//表情
            viewRecord.setVisibility(View.GONE);//隐藏录音
            viewKeyboard.setVisibility(View.GONE);//隐藏键盘
            viewEmoji.setVisibility(View.VISIBLE);//显示表情
            ((InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etContent.getWindowToken(), 0);//输入法打开状态就收起输入法
        } else if (mode == 3) {//键盘
            viewRecord.setVisibility(View.GONE);//隐藏录音
            viewEmoji.setVisibility(View.GONE);//隐藏表情
            viewKeyboard.setVisibility(View.VISIBLE);//显示键盘
            if (activityContext == null) {
                return;
            }
            ((InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Showing the chooser again means the attachment was removed, so submitType goes back to -1
     * before the button is updated.
     */
    @Override
    public void setChoseTypeVisible(boolean isShow) {
        if (isShow) {
            submitType = -1;
        }
        updateSubmitEnabled();//更新是否可以提交
        llChoseType.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * For example, submitType 2 with text "   " trims to empty and leaves the button disabled, and
     * the same text with "hi" enables it.
     */
    final void updateSubmitEnabled() {
        if (submitType == -1 || TextUtils.isEmpty(getInputText())) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * Publishes the uploaded voice as a one-element list with the length held by the voice view.
     */
    @Override
    public void submitVoice(String voicePath) {
        List<String> photos = new ArrayList<>();
        photos.add(voicePath);
        if (etContent != null) {
            presenter.publishDynamic(submitType, etContent.getText().toString().trim(), photos, "", viewSubmitVoice.getVoiceLength(), skillId);
        }
    }

    /**
     * Closes at once when there is no attachment and no text; otherwise asks for confirmation, and
     * only the confirm button finishes.
     */
    private void showExitDialog() {//提示对话框，确认返回吗
        if (submitType == -1 && TextUtils.isEmpty(getInputText())) {
            finish();
        } else {
            PromptDialog.builder(this)
                    .setCancelable(true)
                    .setContent("确定要返回?", R.color.color_262626, R.dimen.dimen_16sp)
                    .setContentPadding(R.dimen.dimen_16dp, R.dimen.dimen_25dp,
                            R.dimen.dimen_16dp, R.dimen.dimen_25dp)
                    .setContentGravity(Gravity.CENTER)
                    .setConfirmStyle(R.dimen.dimen_16sp, R.color.color_727375,
                            R.color.white)
                    .setConfirmButton("确认", (dialog, which)->{dialog.dismiss();
                        finish(); })

                    .setCancelStyle(R.dimen.dimen_16sp, R.color.color_727375, R.color.white)
                    .setCancelButton("取消", (dialog, which)->{dialog.dismiss(); })
                    .build()
                    .show();
        }
    }

    /**
     * The system back key takes the same path, without the recording check that the on-screen back
     * button has.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * Bound to the main looper so tip messages from submitContent are handled on the UI thread.
     */
    Handler mHandler = new TipHandler(this, Looper.getMainLooper());

}
