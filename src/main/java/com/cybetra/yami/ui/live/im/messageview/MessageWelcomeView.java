/*
 * Shows chat-room entry welcomes one at a time as a banner that slides in from the left, holds for
 * ten seconds and slides back out. setContent filters and queues a message. showNextWelcome
 * renders the queue head in either a noble or a normal style and calls slideIn. The end of that
 * slide schedules handler message 1, which runs slideOut; the end of the slide-out posts message
 * 2, which drops the head and shows the next entry. The showing flag, the queue head and the
 * identity of slideAnim are the shared state that keeps one banner in flight, and reset clears all
 * of it.
 */
package com.cybetra.yami.ui.live.im.messageview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.libalum.shortvideo.util.DisplayUtils;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.lib_component_common.im.MessageWelcomeBean;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSession;
import com.cybetra.yami.module.live.noble.NobleUtils;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.live.im.utils.ImConfig;
import com.cybetra.yami.ui.live.im.view.LanternTextView;
import com.cybetra.yami.ui.user.utils.LevelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The entry on screen stays in welcomeQueue until handler message 2 removes it, so while showing
 * is set, index 0 is the banner being displayed.
 */
public class MessageWelcomeView extends RelativeLayout {

    private ImageView newUserMark;
    private ImageView newUserMark2;

    /**
     * showNextWelcome makes exactly one of these two style layouts visible for each banner.
     */
    private LinearLayout normalStyleLayout;
    private LanternTextView contentView;
    TextView levelView;

    private LinearLayout nobilityLayout;
    private ImageView nobilityIcon;
    private LanternTextView nobilityContentView;

    /**
     * showing is set in showNextWelcome and cleared by handler message 2 or reset(). skipCount counts
     * messages dropped for having no sender or an empty uid, and only reset() zeroes it.
     */
    boolean showing;
    int skipCount;
    /**
     * Resting translationX of the banner in pixels, 12 dp converted in the constructor; slideIn
     * ends here and slideOut starts here.
     */
    int offsetPx;
    List<MessageWelcomeBean> welcomeQueue;
    /**
     * Most recently started slide animator; the end listeners compare against it, so ends from
     * superseded or cancelled animators do nothing.
     */
    private ObjectAnimator slideAnim;
    private Context context;
    private View rootView;

    public MessageWelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.msg_item_chat_room_welcome, this);

        normalStyleLayout = (LinearLayout) rootView.findViewById(R.id.normalStyle);
        contentView = (LanternTextView) rootView.findViewById(R.id.tv_content);
        levelView = (TextView) rootView.findViewById(R.id.tv_level);

        nobilityLayout = (LinearLayout) rootView.findViewById(R.id.nobilityStyle);
        nobilityIcon = (ImageView) rootView.findViewById(R.id.ivNobilityIcon);
        nobilityContentView = (LanternTextView) rootView.findViewById(R.id.tvNobilityContent);

        newUserMark = (ImageView) rootView.findViewById(R.id.img_new);
        newUserMark2 = (ImageView) rootView.findViewById(R.id.img_new_2);

        offsetPx = DensityUtils.dp2px(MessageWelcomeView.this.context, 12.0F);
        welcomeQueue = new ArrayList();

        // On a 1080 px wide screen, 1080 * 0.65 = 702.0, cast to 702 px, for both text views.
        contentView.setConstraintRootWidth((int) (DensityUtils.getScreenWidth(context) * 0.65));
        nobilityContentView.setConstraintRootWidth((int) (DensityUtils.getScreenWidth(context) * 0.65));
    }

    /**
     * Renders the queue head without removing it and starts slideIn, and does nothing while a
     * banner is showing or the queue is empty. Senders are non-null here because setContent, the
     * only caller of enqueue, rejects null senders.
     */
    final synchronized void showNextWelcome() {
        if (welcomeQueue.size() > 0 && !showing) {
            showing = true;
            MessageWelcomeBean chatMessage = welcomeQueue.get(0);
            MessageUserBean sendUser = chatMessage.getSendUser();
            newUserMark.setVisibility(sendUser.isNewUserMark() ? View.VISIBLE : View.GONE);
            newUserMark2.setVisibility(sendUser.isNewUserMark() ? View.VISIBLE : View.GONE);

            //贵族
            if (sendUser.getNobleLevel() > 0) {
                String name = sendUser.getName();
                SpanUtils builder = new SpanUtils()
                        .append(name)
                        .setForegroundColor(Color.parseColor(NobleUtils.getNameColor(sendUser.getNobleLevel())));
                if (!TextUtils.isEmpty(sendUser.getUid())) {
                    // A continuousDay of 3 appends the day-count phrase with 3 in it; 1, 0 or a
                    // negative value appends the plain arrival phrase.
                    if (chatMessage.getContinuousDay() > 1) {
                        builder.append("连续来了" + chatMessage.getContinuousDay() + "天").setForegroundColor(getContext().getResources().getColor(R.color.white));
                    } else {
                        builder.append("来了").setForegroundColor(getContext().getResources().getColor(R.color.white));
                    }
                }
                nobilityContentView.setTextSize(12);
                nobilityContentView.setTextColor(ContextCompat.getColor(context, R.color.white));
                nobilityContentView.setType(3);
                nobilityContentView.setEntity(chatMessage);
                nobilityContentView.setText(builder.create(),sendUser.getTurlArray(), sendUser.getSampleUrlArray());

                String[] color = NobleUtils.getBackgroundColors(sendUser.getNobleLevel());
                int cornerRadius = DisplayUtils.dp2px(context, 20);
                nobilityLayout.setBackground(GradientUtils.createGradient(cornerRadius, color[0], color[1]));
                nobilityIcon.setImageResource(NobleUtils.getIconRes(sendUser.getNobleLevel()));
                normalStyleLayout.setVisibility(GONE);
                nobilityLayout.setVisibility(VISIBLE);
            } else {
                normalStyleLayout.setVisibility(VISIBLE);
                nobilityLayout.setVisibility(GONE);
                String name = sendUser.getName();
                // The level badge starts hidden and is shown only when the grade exceeds the
                // configured limit.
                levelView.setVisibility(GONE);
                if (!TextUtils.isEmpty(sendUser.getUid())) {
                    try {
                        // With levelLimit "10", grade 12 shows a badge reading 12 and grade 10
                        // shows none; a null or non-numeric limit makes parseInt throw, and the
                        // catch keeps the badge hidden.
                        int loginLevel = Integer.parseInt(ImConfig.levelLimit);
                        if (sendUser.getGrade() > loginLevel) {
                            levelView.setVisibility(VISIBLE);
                            levelView.setText("" + sendUser.getGrade());
                            Drawable bg = LevelUtils.getLevelBackground(sendUser.getGrade());
                            levelView.setBackground(bg);
                        }
                    } catch (Exception e) {
                        levelView.setVisibility(GONE);
                    }

                    if (chatMessage.getContinuousDay() > 1) {
                        name += "连续来了" + chatMessage.getContinuousDay() + "天";
                    } else {
                        name += "来了";
                    }
                }

                contentView.setTextSize(12);
                contentView.setTextColor(ContextCompat.getColor(context, R.color.white));
                contentView.setType(3);
                contentView.setEntity(chatMessage);
                contentView.setText(name, sendUser.getTurlArray(), sendUser.getSampleUrlArray());
            }

            slideIn();
        }
    }

    /**
     * Entry point for incoming welcomes. A null sender or empty uid only increments skipCount.
     * Otherwise the message is queued and shown at once when no banner is in flight; if one is,
     * the message waits for message 2 to reach it.
     */
    public void setContent(MessageWelcomeBean chatMessage) {
        if (chatMessage.getSendUser() == null || TextUtils.isEmpty(chatMessage.getSendUser().getUid())) {
            skipCount++;
        } else {
            enqueue(chatMessage);
            showNextWelcome();
        }
    }

    /**
     * Animates translationX from minus the view width to offsetPx over 500 ms. Before the first
     * layout getWidth() is 0, so the banner then starts at 0 rather than off screen.
     */
    public void slideIn() {
        setVisibility(VISIBLE);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(this, "translationX", new float[]{-getWidth(), (float) offsetPx});
        slideAnim = transAnim;
        transAnim.setInterpolator(new DecelerateInterpolator());
        transAnim.setDuration(500L);
        transAnim.start();
        transAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the current animator schedules the dismissal; reset nulls slideAnim before
                // cancelling, so the end callback that cancel() delivers is ignored.
                if (animator == slideAnim) {
                    scheduleDismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    // 1: slide the current welcome out, 2: show the next queued welcome
    Handler handler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so queue and view changes here run on the UI
        // thread alongside the animation callbacks.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    slideOut(500);
                    break;
                // Reset clears showing itself and removes this message; the slide-outs it cuts
                // short or starts do not send it.
                case 2:
                    if (welcomeQueue.size() > 0) {
                        welcomeQueue.remove(0);
                    }
                    // showing must be cleared before showNextWelcome is called, or its guard would
                    // return without showing the next entry.
                    showing = false;
                    if (welcomeQueue.size() > 0) {
                        showNextWelcome();
                    }
                    break;
            }
        }
    };

    /**
     * Removing any pending message 1 first keeps a single dismissal queued. Timeline: the slide-in
     * ends at 0.5 s, message 1 at 10.5 s starts a 500 ms slide-out that ends at 11.0 s, and
     * message 2 shows the next entry at 11.1 s.
     */
    public void scheduleDismiss() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 10000L);
    }

    /**
     * Clears the queue and skip count and hides the view. showing is cleared here directly.
     */
    public void reset() {
        if (getAnimation() != null) {
            getAnimation().cancel();
        }
        // slideAnim is nulled before cancel(), so the cancelled animator's end callback fails the
        // identity check and schedules no dismissal.
        if (slideAnim != null) {
            ObjectAnimator running = slideAnim;
            slideAnim = null;
            running.cancel();
        }

        setVisibility(GONE);
        skipCount = 0;
        welcomeQueue.clear();
        // A zero-length slide-out puts translationX back at minus the width right away.
        slideOut(0);
        slideAnim = null;
        showing = false;
        // Removing both codes drops a pending dismissal and a pending advance, so no earlier
        // handler work runs after reset.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    /**
     * Drops the message when any queued entry, including the one on screen, has the same uid or
     * the same name.
     */
    private void enqueue(MessageWelcomeBean chatMessage) {
        boolean notContains = true;

        for (BaseBean message : welcomeQueue) {
            if (chatMessage.getSendUser().getUid().equals(((MessageWelcomeBean) message).getSendUser().getUid()) || chatMessage.getSendUser().getName().equals(((MessageWelcomeBean) message).getSendUser().getName())) {
                notContains = false;
            }
        }

        if (notContains) {
            // the current user's own welcome goes right after the one being shown
            if (chatMessage.getSendUser().getUid().equals(UserSession.getUid())) {
                // Example: the queue [A, B] plus the user's own C gives [A, C, B]; an empty queue
                // gives [C].
                if (welcomeQueue.size() > 0) {
                    welcomeQueue.add(1, chatMessage);
                } else {
                    welcomeQueue.add(0, chatMessage);
                }
            } else {
                welcomeQueue.add(chatMessage);
            }
        }

    }

    /**
     * Animates translationX from offsetPx to minus the width over the given milliseconds. When it
     * ends and is still the current animator, message 2 follows 100 ms later.
     */
    private void slideOut(int duration) {
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(this, "translationX", new float[]{(float) offsetPx, -getWidth()});
        slideAnim = transAnim;
        transAnim.setInterpolator(new DecelerateInterpolator());
        transAnim.setDuration((long) duration);
        transAnim.start();
        transAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animator == slideAnim) {
                    handler.sendEmptyMessageDelayed(2, 100L);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }
}
