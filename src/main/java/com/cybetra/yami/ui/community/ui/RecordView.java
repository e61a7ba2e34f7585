/*
 * Custom layout that runs a press-and-hold voice recording flow. The touch listener on the record
 * image checks for an active call and for permissions, then posts a delayed handler message on
 * press. On release it either discards a clip shorter than minRecordDuration or keeps it through
 * finishRecord. While recording, each chronometer tick updates recordedLength and the label, and
 * stops the recording at maxRecordDuration; finishRecord then swaps in play, delete and submit
 * controls. The recording flag, the chronometer base and the shared VoiceRecorder and VoicePlayer
 * instances tie these paths together, and delete, submit or hiding the view all return it to idle
 * through resetToIdle.
 */
package com.cybetra.yami.ui.community.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.quatatec.plus.statistic.audio.VoiceRecorder;
import android.annotation.SuppressLint;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.contract.ChatCallbacks;
import com.quatatec.plus.statistic.permission.PermissionChecker;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.FontUtils;
import com.cybetra.yami.common.utils.CacheUtils;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音页面
 */
public class RecordView extends RelativeLayout {

    ImageView recordingImage;//长按录音
    LinearLayout pressedLayout;//长按录音布局
    RelativeLayout stopRecordLayout;//松开发送布局
    TextView tipText;//提示文字
    ImageView deleteButton;//删除
    ImageView submitButton;//发送
    Chronometer recordTimer;
    DonutProgress progressView;
    /**
     * Runs on the main looper, so whatever it handles touches views on the UI thread; message 2 is
     * the one posted on press and removed on release.
     */
    Handler handler;
    Context context;
    /**
     * One Timer per view; once release cancels it, startTimerTask can no longer schedule on it,
     * because a cancelled java.util.Timer throws IllegalStateException.
     */
    Timer timer;
    TimerTask timerTask;
    VoiceRecorder voiceRecorder;
    File imDir;
    /**
     * The tick listener and the up/cancel branch both check this flag, and each reset path clears
     * it.
     */
    boolean recording;
    /**
     * Milliseconds, compared with chronometer-elapsed time; progressView uses the same unit
     * because its max is set to this value.
     */
    private final int maxRecordDuration = 30000;
    private final int minRecordDuration = 5000;
    /**
     * Updated only on chronometer ticks while recording, so submit sends the last tick's value,
     * not the exact release time.
     */
    private long recordedLength;
    private ChatCallbacks.Callback callback;
    ImageView playButton;
    ImageView keyboardButton;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = new Timer();
        // Created before initView so that the listeners registered there can post to it.
        handler = new RecordHandler(this, Looper.getMainLooper());
        this.context = context;
        initView();
    }

    /**
     * Discards a too-short clip: the recorder is cancelled instead of stopped, the chronometer
     * base restarts and progress clears. It then posts ON_MUTE_STREAM_VOICE false to undo the true
     * posted on press.
     */
    private void resetRecord() {
        voiceRecorder.cancel();
        recordTimer.setBase(SystemClock.elapsedRealtime());

        // resetView hides tipText, so the lines after it show the idle prompt again.
        resetView();

        recordTimer.setText("");
        progressView.setProgress(0);
        tipText.setText("长按录制");
        tipText.setVisibility(View.VISIBLE);
        EventPoster.post("ON_MUTE_STREAM_VOICE", false);
    }

    /**
     * 获取录音和存储权限
     */
    private void getPermissions() {
        // This press does not call startRecordDelayed itself; any follow-up after the grant is
        // left to RecordPermissionCallback.
        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new RecordPermissionCallback(this))
                .request();
    }

    /**
     * 获取录音的时长
     */
    private long getVoiceLength() {
        // Elapsed milliseconds since the chronometer base, so it means something only once the
        // base is set at recording start; a base set 7300 ms ago gives 7300.
        return SystemClock.elapsedRealtime() - recordTimer.getBase();
    }

    /**
     * 重置界面
     */
    private void resetView() {
        // Cancels the 20 ms progress task so progressView stops advancing; the Timer itself stays
        // usable.
        if (timerTask != null) {
            timerTask.cancel();
        }

        recordTimer.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        recording = false;
        recordTimer.stop();
        progressView.setProgress(-1);
        progressView.invalidate();
        tipText.setText("长按录制");

        recordTimer.setTextColor(Color.parseColor("#262626"));
        tipText.setTextColor(context.getResources().getColor(R.color.color_727375));

        // Stops playback of an earlier clip so it cannot overlap the new state.
        VoicePlayer.getInstance().stop();
    }

    /**
     * 恢复到刚进入录音界面的状态
     */
    private void resetToIdle() {
        recording = false;

        recordTimer.stop();
        progressView.setProgress(-1);

        // Hides the post-recording controls and brings back the record button, the reverse of what
        // finishRecord shows.
        stopRecordLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);

        recordingImage.setVisibility(View.VISIBLE);
        pressedLayout.setVisibility(View.VISIBLE);
        // Resetting the base makes a later getVoiceLength measure from now rather than from an old
        // recording.
        recordTimer.setBase(SystemClock.elapsedRealtime());
        recordTimer.setText("");

        // False is posted only if playback was running, matching the true that playVoice posts
        // when it starts.
        if (VoicePlayer.getInstance().isPlaying()) {
            EventPoster.post("ON_MUTE_STREAM_VOICE", false);
        }
        VoicePlayer.getInstance().stop();
        playButton.setImageResource(R.mipmap.play_big_btn);

        tipText.setText("长按录制");
        tipText.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // Makes sure an im folder exists under the app cache directory before any recording.
        File cache = CacheUtils.getCacheDir(context);
        imDir = new File(cache, "/im");
        FileUtils.createOrExistsDir(imDir);
        voiceRecorder = VoiceRecorder.getInstance();
        progressView.setMax(maxRecordDuration);

        recordTimer.setText("");
        // While recording, 4200 ms shows 4'' in the #ff5d00 colour because 4200 is not above 5000.
        // At 5001 ms the label switches to #262626, and at 30000 ms finishRecord ends the
        // recording automatically.
        recordTimer.setOnChronometerTickListener(chronometer -> {
            if (recording) {
                recordedLength = getVoiceLength();
                if (recordedLength > minRecordDuration) {
                    recordTimer.setTextColor(Color.parseColor("#262626"));
                } else {
                    recordTimer.setTextColor(Color.parseColor("#ff5d00"));
                }
                recordTimer.setText((recordedLength / (long) 1000) + "''");
                if (recordedLength >= maxRecordDuration) {
                    finishRecord();
                }
            } else {
                // A tick while not recording shows 0'' in the short-recording colour.
                recordTimer.setTextColor(Color.parseColor("#ff5d00"));
                recordTimer.setText("0''");
            }
        });

        // Returns false on every path, leaving each event to the view's own touch handling as
        // well.
        recordingImage.setOnTouchListener((v, event) -> {
            // Blocks recording while a call session has a positive active time; a toast is shown
            // and nothing starts.
            RongCallSession profile = RongCallClient.getInstance().getCallSession();
            if (profile != null) {
                if (profile.getActiveTime() > 0) {
                    ToastHelper.show("正在通话中");
                    return false;
                }
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Set before the fast-click and permission checks, so isRecordPressed reports
                    // true even when this press is rejected.
                    pressed = true;
                    if (ClickUtils.isFastClick()) {
                        tipText.setText("长按录制");
                        tipText.setVisibility(View.VISIBLE);
                        return false;
                    }

                    // Recording proceeds only with all three permissions; true is posted before
                    // the delayed start so the up or cancel branch can post the matching false.
                    if (PermissionChecker.hasPermissions(context, new String[]{
                            Manifest.permission.RECORD_AUDIO
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        EventPoster.post("ON_MUTE_STREAM_VOICE", true);

                        startRecordDelayed();

                    } else {
                        getPermissions();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    // A pending message 2 means the press lasted under 500 ms, so the event is
                    // reverted and the message dropped before it is handled.
                    if (handler.hasMessages(2)) {
                        EventPoster.post("ON_MUTE_STREAM_VOICE", false);
                    }
                    handler.removeMessages(2);
                    // Clearing the flag first keeps the tick listener from calling finishRecord
                    // again. Releasing at 3200 ms cancels the clip with a toast; releasing at 8000
                    // ms keeps it through finishRecord.
                    if (recording) {
                        recording = false;
                        System.out.println("bbbbbbbbbbbbb ");
                        if (getVoiceLength() < minRecordDuration) {
                            resetRecord();
                            ToastHelper.show("时间太短啦，多录一会吧~");
                            return false;
                        } else {
                            finishRecord();
                        }
                    }
            }
            return false;
        });

        // Setting a listener makes the view clickable. Its onTouchEvent then consumes ACTION_DOWN,
        // so the touch listener above keeps receiving the rest of the gesture even though it
        // returns false.
        recordingImage.setOnClickListener(v -> {
        });
    }

    private void startRecordDelayed() {
        // Whatever RecordHandler does for message 2 waits 500 ms, so the up branch can cancel a
        // short tap first.
        handler.sendEmptyMessageDelayed(2, 500);

        stopRecordLayout.setVisibility(View.GONE);
    }

    /**
     * Ends a kept recording by stopping, not cancelling, the recorder, so getFilePath still names
     * the clip afterwards. Reached from a release at or after 5000 ms or from the tick at 30000
     * ms.
     */
    private void finishRecord() {
        voiceRecorder.stop();
        resetView();

        recordingImage.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);

        stopRecordLayout.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Measured with UNSPECIFIED specs because the layout was only just made visible and has
        // not been laid out yet, so its width would still be 0.
        deleteButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Offset is half the delete button's width plus 45 dp. Delete starts shifted right and
        // submit shifted left by that amount, and both slide to 0 together over 300 ms.
        int translationX = deleteButton.getMeasuredWidth() / 2 + DensityUtils.dpToPx(context, 45);

        ObjectAnimator deleteBtnAnimator = ObjectAnimator.ofFloat(deleteButton, "translationX", translationX, 0);
        ObjectAnimator submitBtnAnimator = ObjectAnimator.ofFloat(submitButton, "translationX", -translationX, 0);
        deleteBtnAnimator.setRepeatMode(ValueAnimator.REVERSE);
        submitBtnAnimator.setRepeatMode(ValueAnimator.REVERSE);
        set.setDuration(300);
        set.play(deleteBtnAnimator).with(submitBtnAnimator);
        set.start();
        // Posts false because the touch path posted true when the press began.
        EventPoster.post("ON_MUTE_STREAM_VOICE", false);
    }

    public void stopAudio() {
        VoicePlayer.getInstance().stop();
    }

    public void startTimerTask() {
        // Cancelling first keeps only one RecordProgressTask alive; the new one runs immediately
        // and then every 20 ms on the Timer's background thread.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new RecordProgressTask(this);
        timer.schedule(timerTask, 0, 20);
    }

    public void setCallback(ChatCallbacks.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any hide, from the host or from submit, returns the view to idle, stopping playback and
        // clearing the timer text.
        if (visibility == View.GONE) {
            resetToIdle();
        }
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_record, this);
        recordTimer = view.findViewById(R.id.chronometer);
        stopRecordLayout = view.findViewById(R.id.stop_record_ly);
        recordingImage = view.findViewById(R.id.record_ing_iv);
        progressView = view.findViewById(R.id.recorder_donut_progress);
        tipText = view.findViewById(R.id.tv_tip);
        deleteButton = view.findViewById(R.id.img_delete);
        submitButton = view.findViewById(R.id.img_submit);
        pressedLayout = view.findViewById(R.id.record_ing_pressed_ly);
        playButton = view.findViewById(R.id.img_play);
        keyboardButton = view.findViewById(R.id.img_keyboard);
        FontUtils.apply(recordTimer);
        // Returns to idle without calling the callback; nothing on this path removes the recorded
        // file.
        deleteButton.setOnClickListener(v -> resetToIdle());

        submitButton.setOnClickListener(v -> {
            // Whole seconds, truncated: 12800 ms gives 12. The callback must be set before the
            // first submit, and setVisibility(GONE) runs resetToIdle a second time.
            int duration = (int) (recordedLength / (long) 1000);
            callback.onRecordFinished(voiceRecorder.getFilePath(), duration);
            resetToIdle();
            setVisibility(View.GONE);
        });

        playButton.setOnClickListener(v -> {
            // Rapid taps are ignored; otherwise playback of the last recorded file is toggled.
            if (ClickUtils2.isFastClick()) return;
            playVoice(voiceRecorder.getFilePath());
        });

        // Passes 3, while SwitchKeyboardView passes 2 for its own keyboard button.
        keyboardButton.setOnClickListener(v -> callback.onKeyboardSwitch(3));
        initListeners();
    }

    public void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * True from ACTION_DOWN on the record image until ACTION_UP or ACTION_CANCEL.
     */
    private boolean pressed;

    public boolean isRecordPressed() {
        return pressed;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Stops the progress timer and any playback when the screen goes.
     */
    public void release() {
        // Task first, then the Timer, so no more progress updates run; every pending handler
        // message, including a queued message 2, is dropped.
        cancelTimerTask();
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        VoicePlayer.getInstance().stop();
    }

    /**
     * If a clip is playing it stops and the play icon returns; otherwise the pause icon shows and
     * playback starts, and its completion callback restores the icon. Each start posts
     * ON_MUTE_STREAM_VOICE true, and each stop or completion posts false.
     */
    private void playVoice(String filePath) {
        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().stop();
            playButton.setImageResource(R.mipmap.play_big_btn);
            EventPoster.post("ON_MUTE_STREAM_VOICE", false);
        } else {
            playButton.setImageResource(R.mipmap.pause_btn);
            VoicePlayer.getInstance().play(filePath, () -> {
                playButton.setImageResource(R.mipmap.play_big_btn);
                EventPoster.post("ON_MUTE_STREAM_VOICE", false);
            });
            EventPoster.post("ON_MUTE_STREAM_VOICE", true);
        }
    }
}
