/*
 * Binds community feed entries into list rows. convert passes each row to bindItem. bindItem fills
 * a profile header block when the entry carries a CustomerHomeBean. Otherwise it fills a post row
 * with author badges, collapsible text, like, comment and share controls, and a voice, image-grid
 * or video section chosen by dyType. User actions go to the one OnDynamicActionListener set
 * through setOnClickListener. A like updates the row at once but reaches onLikeToggle only after a
 * 500 ms delay on the main-thread handler. playingPosition, pageSource and dateLabelEnabled are
 * read while binding, so changing them affects only rows bound afterwards.
 */
package com.cybetra.yami.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.preview.ImageBoundsHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.NetworkUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.nine.GPreviewBuilder;
import com.cybetra.yami.common.widget.nine.ImagePreviewAdapter;
import com.cybetra.yami.common.widget.nine.NineGridImageView;
import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;
import com.cybetra.yami.ui.community.widget.DynamicVoicePlayView;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.payorder.widget.DragFlowLayout;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicItemModel, BaseViewHolder> {

    final int refreshWhat = 111;
    /**
     * Number of lines shown while a post's text is collapsed (textState 2), and the threshold the
     * pre-draw check uses to decide whether collapsing is needed.
     */
    private final int defaultMaxLines = 3;
    /**
     * Data index of the entry whose voice clip was last reported as preparing or playing; -1 means
     * none. On bind, voice views of every other index are reset to the completed state.
     */
    public int playingPosition = -1;
    OnDynamicActionListener listener;
    // 点赞状态延迟提交
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message code 1 is posted only by toggleLike: obj is the entry and arg1 is 1 for
            // liked, 0 for unliked. The same handler also runs the delayed runnable that ends the
            // like animation.
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onLikeToggle((DynamicItemModel) msg.obj, msg.arg1 == 1);
                    }
                    break;
            }
        }

    };
    /**
     * When this equals "voice_actor_details_page", binding hides the avatar, nickname, level, live
     * and pinned badges, gender and age, and the skill block. The value is also passed on to the
     * image preview.
     */
    private String pageSource;
    /**
     * When true, a post row shows its date label only if its dateLabel differs from the entry one
     * layout position earlier.
     */
    private boolean dateLabelEnabled = false;

    public DynamicListAdapter() {
        super(R.layout.item_user_dynamic_list);
    }

    public OnDynamicActionListener getListener() {
        return listener;
    }

    public void setOnClickListener(OnDynamicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Fills one row. An entry with a CustomerHomeBean shows only the profile block. An entry with
     * neither that bean nor a customerId returns without touching the views. Every other entry
     * shows the post layout. Click listeners are set again on each bind, so they capture the
     * current entry and holder.
     */
    private void bindItem(BaseViewHolder helper, final DynamicItemModel item) {
        CustomerHomeBean items = item.customerHomeBean;
        if (items != null) {
            helper.getView(R.id.item_layout).setVisibility(View.GONE);
            helper.getView(R.id.home_page_info).setVisibility(View.VISIBLE);
            TextView tvNumber = (TextView) helper.getView(R.id.voice_number_tv);
            TextView tvSign = (TextView) helper.getView(R.id.star_sign_tv);
            ImageView imgNumber = (ImageView) helper.getView(R.id.img_special_number);
            DragFlowLayout dfl = (DragFlowLayout) helper.getView(R.id.ll_user_interest);

            tvNumber.setText(items.customerAppId + "");

            // The special-number icon shows when the viewed uid differs from customerAppId and
            // hides when they match.
            if (!TextUtils.equals(items.viewUid, items.customerAppId)) {
                imgNumber.setVisibility(View.VISIBLE);
            } else {
                imgNumber.setVisibility(View.GONE);
            }
            // An empty star sign leaves whatever text the view already holds.
            if (!TextUtils.isEmpty(items.starSign)) {
                tvSign.setText(items.starSign);
            }
            fillInterestTags(dfl, items.interestList);
            return;
        } else if (item.customerId == null) {
            return;
        }
        helper.getView(R.id.home_page_info).setVisibility(View.GONE);
        helper.getView(R.id.item_layout).setVisibility(View.VISIBLE);
        boolean isServiceVoice = TextUtils.equals(pageSource, "voice_actor_details_page");
        if (dateLabelEnabled) {
            // Compares with the entry one layout position back. With no header, the row at layout
            // position 3 checks mData[2], and the label is hidden if both share a dateLabel, so
            // only the first row of each date shows it. A negative index (the first row) always
            // shows the label, and an index past the data hides it.
            int index = helper.getLayoutPosition() - 1;
            if (index < mData.size()) {
                if (index < 0) {
                    bindDateLabel(helper, item);
                } else {
                    DynamicItemModel preItem = mData.get(index);
                    if (TextUtils.equals(item.dateLabel, preItem.dateLabel)) {
                        helper.setGone(R.id.date_label_ly, false);
                    } else {
                        bindDateLabel(helper, item);
                    }
                }
            } else {
                helper.setGone(R.id.date_label_ly, false);
            }

        } else {
            helper.setGone(R.id.date_label_ly, false);
        }
        //详情
        helper.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVoiceClick(item);
                }
                if (item.listBean != null) {
                    item.listBean.goodNum = item.goodNum.intValue();
                    item.listBean.isgood = item.isgood.intValue();
                    item.listBean.commentNum = item.commentNum.intValue();
                    if (listener != null) {
                        listener.onItemPositionClick(item, helper.getAdapterPosition());
                    }
                }
            }
        });
        //头像
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(500L)) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        };
        helper.setOnClickListener(R.id.img_avatar, onClickListener);
        //昵称
        helper.setOnClickListener(R.id.txt_nick_name, onClickListener);
        //直播
        helper.setOnClickListener(R.id.living_state_iv, onClickListener);
        //置顶
        helper.setOnClickListener(R.id.img_top, onClickListener);
        //等级
        helper.setOnClickListener(R.id.ll_label, onClickListener);

        //头像
        DynamicImageView imgAvatar = helper.getView(R.id.img_avatar);
        imgAvatar.loadImage(item.headPortraitUrl, R.drawable.iv_default_user, R.drawable.iv_default_user, 84);

        //昵称显示
        helper.setGone(R.id.txt_nick_name, !isServiceVoice);
        helper.setGone(R.id.ll_label, !isServiceVoice);

        //直播显示
        if (item.liveState == 1 && !isServiceVoice) {
            helper.getView(R.id.living_state_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.living_state_iv).setVisibility(View.GONE);
        }

        //昵称
        String name = "";
        if (!TextUtils.isEmpty(item.nickName)) {
            name = item.nickName;
        }
        helper.setText(R.id.txt_nick_name, name);

        //置顶
        helper.setGone(R.id.img_top, TextUtils.equals("1", item.isTop) && !isServiceVoice);

        //V
        helper.setGone(R.id.img_v, TextUtils.equals("2", item.vStatus));
        //达人
        helper.setGone(R.id.img_user_anchor, TextUtils.equals("2", item.anchorStatus));
        //等级
        LinearLayout layoutLevel = helper.getView(R.id.ll_level);
        layoutLevel.setBackground(LevelDrawableUtils.getLevelBackground(item.customerLevel));
        //显示等级
        TextView levelTv = helper.getView(R.id.level_tv);
        levelTv.setText(String.valueOf(item.customerLevel));

        //性别 年龄
        LinearLayout genderLayout = helper.getView(R.id.gender_ly);
        genderLayout.setVisibility(isServiceVoice ? View.GONE : View.VISIBLE);
        // Sex 1 selects the male background, icon and age color; any other value selects the
        // female ones.
        genderLayout.setBackgroundResource(item.sex == 1 ? R.drawable.shape_male_label_bg : R.drawable.shape_female_label_bg);
        helper.setImageResource(R.id.sale_label_iv, item.sex == 1 ? R.drawable.ic_male : R.drawable.ic_female);
        helper.setText(R.id.tv_age, String.valueOf(item.age));
        helper.setTextColor(R.id.tv_age, item.sex == 1 ? mContext.getResources().getColor(R.color.color_58ADFF) : mContext.getResources().getColor(R.color.color_FF5D00));

        // Stores the entry's data index (-1 if it is not in the list) and its dyType on the
        // content container, for code that reads this tag later.
        helper.setTag(R.id.flContent, new int[]{getData().indexOf(item), item.dyType});
        //技能
        if (TextUtils.equals("2", item.anchorStatus) || TextUtils.equals("2", item.vStatus)) {
            if (TextUtils.isEmpty(item.skillName)) {
                helper.setGone(R.id.ll_skill, false);
            } else {
                helper.setGone(R.id.ll_skill, !isServiceVoice);
                helper.setText(R.id.txt_skill_title, item.skillName);
                helper.setText(R.id.skill_price_tv, item.skillPrice + "/" + item.serviceUnit);
            }
        } else {
            helper.setGone(R.id.ll_skill, false);
        }
        // A tap on the skill block is reported through onShareClick.
        helper.setOnClickListener(R.id.ll_skill, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareClick(item);
                }
            }
        });
        // 语音服务屏蔽头像
        imgAvatar.setVisibility(isServiceVoice ? View.GONE : View.VISIBLE);
        final TextView contentTv = helper.getView(R.id.txt_content);
        final TextView expandTv = helper.getView(R.id.txt_content_expend);
        // textState is cached on the entry: -1 means not yet measured, 1 means the text fits, 2
        // means collapsed and 3 means expanded. Only -1 measures the text, so rebinding a measured
        // entry skips layout checks.
        switch (item.textState) {
            case 1:
                expandTv.setVisibility(View.GONE);
                break;
            case 2:
                contentTv.setMaxLines(defaultMaxLines);
                expandTv.setVisibility(View.VISIBLE);
                expandTv.setText("展开");
                break;
            case -1:
                // This listener runs once, just before the next draw, when the line count is
                // known. Five lines are clipped to three with "展开" shown and the state set to 2;
                // two lines stay full with the state set to 1. It removes itself so later draws do
                // not repeat the check.
                contentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (contentTv.getLineCount() > defaultMaxLines) {
                            contentTv.setMaxLines(defaultMaxLines);
                            expandTv.setVisibility(View.VISIBLE);
                            expandTv.setText("展开");
                            item.textState = 2;

                        } else {
                            contentTv.setMaxLines(Integer.MAX_VALUE);
                            expandTv.setVisibility(View.GONE);
                            item.textState = 1;
                        }

                        contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                // The height is left unlimited until measured, so getLineCount reflects the whole
                // text.
                contentTv.setMaxLines(Integer.MAX_VALUE);
                break;
            case 3:
                contentTv.setMaxLines(Integer.MAX_VALUE);
                expandTv.setVisibility(View.VISIBLE);
                expandTv.setText("收起");
                break;
        }
        contentTv.setText(item.content);
        // The toggle switches state 2 to 3, showing the full text with "收起", and any other state
        // back to 2.
        expandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.textState == 2) {
                    contentTv.setMaxLines(Integer.MAX_VALUE);
                    expandTv.setText("收起");
                    item.textState = 3;
                } else {
                    contentTv.setMaxLines(defaultMaxLines);
                    expandTv.setText("展开");
                    item.textState = 2;
                }
            }
        });
        //时间
        TextView tvPublishTime = helper.getView(R.id.publish_time_tv);
        tvPublishTime.setText(DynamicDateUtils.formatPublishTime(item.createTime));

        //评论
        helper.setText(R.id.txt_comment_number, item.commentNum == 0 ? "评论" : item.commentNum + "");
        //转发
        helper.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onAvatarClick(item);
                }
            }
        });
        //评论
        helper.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(500L)) {
                    return;
                }
                if (listener != null) {
                    listener.onCommentClick(item);
                }
            }
        });
        //点赞
        CheckBox cbLike = helper.getView(R.id.cb_dy_like);
        cbLike.setChecked(item.isgood == 1);
        // Counts above 999 show "999+" and zero shows the label, so 1200 gives "999+" and 42 gives
        // "42". toggleLike later rewrites this text as the plain count.
        helper.setText(R.id.tv_dy_like_count, item.goodNum > 999 ? "999+" : item.goodNum == 0 ? "点赞" : item.goodNum + "");
        // A CheckBox has already flipped its checked state when onClick runs. Each early exit
        // flips it back so the box again matches item.isgood: logged out (which also opens login),
        // no network, or a repeat tap within 500 ms.
        helper.getView(R.id.cb_dy_like).setOnClickListener(v -> {
            if (!UserSessionManager.isLoggedIn()) {

                cbLike.setChecked(!cbLike.isChecked());
                LoginActivity.launchLogin(mContext);
                return;
            }
            if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                cbLike.setChecked(!cbLike.isChecked());
                return;
            }
            if (ClickUtils.isFastClick(500L)) {
                cbLike.setChecked(!cbLike.isChecked());
                return;
            }
            // Liking plays the one-shot heart animation in place of the box, then applies the
            // toggle after 390 ms and swaps the views back. Unliking applies the toggle
            // immediately.
            if (item.isgood != 1) {
                ImageView animHeartIv = helper.getView(R.id.anim_heart_iv);
                animHeartIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.community_zan_anim));
                AnimationDrawable animationDrawable = (AnimationDrawable) animHeartIv.getDrawable();
                animationDrawable.setOneShot(true);
                animationDrawable.start();
                cbLike.setVisibility(View.INVISIBLE);
                animHeartIv.setVisibility(View.VISIBLE);
                handler.postDelayed(() -> {
                    toggleLike(helper, item);
                    cbLike.setVisibility(View.VISIBLE);
                    animHeartIv.setVisibility(View.GONE);
                }, 390);
            } else {
                helper.getView(R.id.anim_heart_iv).setVisibility(View.GONE);
                toggleLike(helper, item);
            }

        });
        //更多
        helper.setOnClickListener(R.id.ll_more, view -> {
            if (listener != null) {
                listener.onItemPositionClick(item, helper.getAdapterPosition());
            }
        });
        //是否有更多底部按钮
        helper.setGone(R.id.menu_bottom_line, helper.getLayoutPosition() == getHeaderLayoutCount() + mData.size() - 1 ? false : true);

        //语音播放
        DynamicVoicePlayView voicePlayView = helper.getView(R.id.dynamic_voice_play_view);
        View videoView = helper.getView(R.id.videoLayout);
        //图片
        NineGridImageView nineGridImageView = helper.getView(R.id.nine_grid_image_view);
        // dyType 1 shows the voice player, 2 the image grid and 3 the video thumbnail. Each case
        // hides the other two sections because rows are recycled across types.
        switch (item.dyType) {
            case 1:
                nineGridImageView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                voicePlayView.setVisibility(View.VISIBLE);
                voicePlayView.setPlayTime(item.voiceTime);
                // A recycled view may still show another clip's playing state, so every entry
                // except the playing one is reset.
                if (playingPosition != getData().indexOf(item)) {
                    voicePlayView.setPlayComplete();
                }
                voicePlayView.setOnPlayVoiceListener(new DynamicVoicePlayView.OnPlayVoiceListener() {
                    @Override
                    public void onDownloadStart() {
                    }

                    @Override
                    public void onPrepareState() {
                        // Preparing and starting both record this entry's data index, so rows
                        // bound later keep the player state only for it.
                        playingPosition = getData().indexOf(item);
                    }

                    @Override
                    public void onPlayStart() {
                        playingPosition = getData().indexOf(item);
                    }

                    @Override
                    public void onPlayError() {
                    }

                    @Override
                    public void onPlayStop() {
                    }

                    @Override
                    public void onPlayComplete() {
                    }

                    @Override
                    public void onPlayWarn() {
                    }

                    @Override
                    public void onDownloadComplete(String path) {
                    }

                    @Override
                    public void onVoiceMotionClick() {
                        if (listener != null) {
                            listener.onVoiceClick(item);
                        }
                    }
                });

                break;
            case 2:
                nineGridImageView.setVisibility(View.VISIBLE);
                voicePlayView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                nineGridImageView.setAdapter(new NineGridImageAdapter(item));
                nineGridImageView.setImagesData(item.imageViewInfoList);
                break;
            case 3:
                nineGridImageView.setVisibility(View.GONE);
                voicePlayView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                // A tap on the video thumbnail is reported through onMoreClick.
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //进入详情
                        if (listener != null) {
                            listener.onMoreClick(item);
                        }
                    }
                });
                ImageView ivCv = helper.getView(R.id.ivCv);
                TextView time = helper.getView(R.id.time);
                // voiceTime is shown as minutes and seconds, so 75 gives "01:15".
                time.setText(String.format("%02d:%02d", item.voiceTime / 60, item.voiceTime % 60));

                // Sizing applies only when the thumbnail sits in a ConstraintLayout, whose
                // dimensionRatio then sets the height from the width.
                if (ivCv.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivCv.getLayoutParams();
                    params.leftToLeft = 0;
                    params.topToTop = 0;
                    // The ratio is written as "100:" plus imgProportion times 100 (width to
                    // height). A proportion above 1 is a tall image and gets the narrow 140 dp
                    // width; a proportion of 0 falls back to a square at 140 dp; any other value
                    // gets 232 dp.
                    if (item.imgProportion > 1) {
                        params.width = DensityUtil.dip2px(mContext, 140);
                    } else if (item.imgProportion == 0) {
                        params.width = DensityUtil.dip2px(mContext, 140);
                    } else {
                        params.width = DensityUtil.dip2px(mContext, 232);
                    }
                    if (item.imgProportion != 0) {
                        params.dimensionRatio = "100:" + item.imgProportion * 100;
                    } else {
                        params.dimensionRatio = "1:1";
                    }
                    ivCv.setLayoutParams(params);
                }
                ImageLoader.loadImage(ivCv, item.thumbnailUrl, 0, 0);
                break;
        }
    }

    /**
     * 显示当前日期 可根据不同状态设置显示
     */
    private void bindDateLabel(BaseViewHolder helper, DynamicItemModel item) {
        helper.setGone(R.id.date_label_ly, true);
        if (DynamicDateUtils.isDirectLabel(item.dateLabel)) {
            helper.setText(R.id.date_label_tv, item.dateLabel);
            helper.setText(R.id.year_and_mouth_tv, "");
        } else {
            try {
                boolean sameYear = DynamicDateUtils.isThisYear(item.createTime);
                String  year     = DynamicDateUtils.getYear(item.dateLabel);
                String  month    = DynamicDateUtils.getMonth(item.dateLabel);
                String  day      = DynamicDateUtils.getDay(item.dateLabel);
                //今年
                if (sameYear) {
                    helper.setText(R.id.date_label_tv, day);
                    helper.setText(R.id.year_and_mouth_tv, month + "月");
                } else {
                    helper.setText(R.id.date_label_tv, day);
                    helper.setText(R.id.year_and_mouth_tv, year + "年" + month + "月");
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Builds one interest chip with 6 dp right and bottom margins and 11 sp centered text.
     */
    private TextView createInterestTag(String strInterest) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dp2px(mContext, 6.0F);
        params.leftMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = params.rightMargin;
        TextView tv = new TextView(mContext);
        tv.setText(strInterest);
        tv.setTextSize(11);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5d00));
        tv.setBackgroundResource(R.drawable.bg_interest_lab);
        tv.setLayoutParams(params);
        return tv;
    }

    public void setDateLabelEnabled(boolean enabled) {
        dateLabelEnabled = enabled;
    }

    /**
     * A user's own list groups its rows under date labels.
     */
    public void setPersonalHome(boolean personalHome) {
        setDateLabelEnabled(personalHome);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicItemModel item) {
        this.bindItem(helper, item);
    }

    /**
     * Receives every row action. Which callback fires depends on the control tapped, as set up in
     * bindItem and NineGridImageAdapter, not on the callback's name.
     */
    public interface OnDynamicActionListener {
        void onItemClick(DynamicItemModel item);

        void onItemPositionClick(DynamicItemModel item, int position);

        void onLikeToggle(DynamicItemModel item, boolean like);

        void onCommentClick(DynamicItemModel item);

        void onShareClick(DynamicItemModel item);

        void onMoreClick(DynamicItemModel item);

        void onAvatarClick(DynamicItemModel item);

        void onVoiceClick(DynamicItemModel item);

        void onImageClick(DynamicItemModel item);

        void onDeleteClick(DynamicItemModel item);
    }

    /**
     * Rebuilds the tags from scratch. A null or empty list leaves the layout cleared.
     */
    private void fillInterestTags(DragFlowLayout dfl, List<String> mItems) {
        dfl.removeAllViews();
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            dfl.addView(createInterestTag(mItems.get(i)));
        }
    }

    final void toggleLike(BaseViewHolder helper, DynamicItemModel item) {
        CheckBox cbLike = helper.getView(R.id.cb_dy_like);
        // Reads the box state the tap already flipped and moves the count by one. For example, 10
        // likes with the box now checked become isgood 1, goodNum 11 and the text "11".
        item.isgood = cbLike.isChecked() ? 1 : 0;
        item.goodNum += cbLike.isChecked() ? 1 : -1;
        helper.setText(R.id.tv_dy_like_count, "" + item.goodNum);
        // The handler and message code are shared by every row. Each toggle cancels only the
        // pending submission for the same item, so only the last toggle of an item made within
        // 500 ms reaches onLikeToggle.
        handler.removeMessages(1, item);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = item;
        msg.arg1 = cbLike.isChecked() ? 1 : 0;
        handler.sendMessageDelayed(msg, 500);

    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Grid adapter created per image post. It keeps the entry so a thumbnail tap can pass its dyId
     * to the preview and report onImageClick.
     */
    class NineGridImageAdapter extends ImagePreviewAdapter<ImageViewInfo> {
        private DynamicItemModel model;

        public NineGridImageAdapter(DynamicItemModel model) {
            this.model = model;
        }

        @Override
        protected void displayImage(Context context, ImageView imageView, ImageViewInfo imageViewInfo) {
            // The context is cast to Activity, and loading is skipped once that activity is
            // destroyed.
            if (!ClickUtils.isActivityDestroyed((Activity) context)) {
                com.jess.arms.http.imageloader.glide.GlideArms.with(imageView).load(imageViewInfo.url)
                        .placeholder(R.drawable.iv_default_yujiazai)
                        .error(R.drawable.iv_default_yujiazai)
                        .fallback(R.drawable.iv_default_yujiazai)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }

        @Override
        protected ImageView createImageView(Context context) {
            ImageView imageView = super.createImageView(context);
            return imageView;
        }

        @Override
        protected void onItemClick(Context context, NineGridImageView<ImageViewInfo> imageView, ImageView imageView1, int index, List<ImageViewInfo> imageViewInfos) {
            // Fills the preview bounds for the infos from the grid view before the preview opens
            // at the tapped index.
            ImageBoundsHelper.computeBounds(imageView, imageViewInfos);
            GPreviewBuilder.from((Activity) context)
                    .setData(imageViewInfos)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .setPageSource(pageSource)
                    .setDynamicId(String.valueOf(model.dyId))
                    .start();
            if (listener != null) {
                listener.onImageClick(model);
            }
        }

    }
}
