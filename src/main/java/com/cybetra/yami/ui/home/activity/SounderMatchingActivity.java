/*
 * Drives a one-tap matching screen. It starts or cancels a search through the presenter, switches
 * the layout between idle, searching, matched and recommendation states, and reacts to pushed IM
 * messages that report the outcome. The text of tvOnekeyMatch serves as the search state: "暂停寻找"
 * means a search is running, and toggleMatch, finish and GenderSelectListener all branch on it.
 * The gender filter is loaded from Hawk storage or from the user's sex and sent with each match
 * request. Helper listener classes in this package read and write the package-private fields
 * directly.
 */
package com.cybetra.yami.ui.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolia.pick.im.model.MessageEntity;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatatec.plus.statistic.annotation.PermissionRequest;
import com.quatatec.plus.statistic.contract.MatchingContract;
import com.quatatec.plus.statistic.presenter.MatchingPresenter;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.permission.PermissionChecker;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.home.bean.MatchingRecommendBean;
import com.cybetra.yami.ui.home.bean.MatchingTopicBean;
import com.cybetra.yami.ui.home.bean.TryChatBean;
import com.cybetra.yami.ui.home.module.matching.MatchingAnimView;
import com.cybetra.yami.ui.home.module.matching.MatchingDefeatedView;
import com.cybetra.yami.ui.home.module.matching.MatchingRandomUserHeadModel;
import com.cybetra.yami.ui.home.module.matching.MatchingSelectTipView;
import com.cybetra.yami.ui.home.module.matching.MatchingSelectView;
import com.cybetra.yami.ui.home.module.matching.MatchingSucceedView;
import com.cybetra.yami.ui.home.widget.TopicSwitcher;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import io.rong.imlib.model.Message;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * As a TopicSwitcher callback, this activity answers through sendBaseline, which asks the
 * presenter for the next topic batch.
 */
public class SounderMatchingActivity extends BaseActivity<MatchingPresenter> implements MatchingContract.MatchingView, TopicSwitcher.Callback {


    @BindView(R.id.iv_left_action_img)
    ImageView ivLeftActionImg;
    @BindView(R.id.iv_right_action_img)
    ImageView ivRightActionImg;
    @BindView(R.id.view_select_tip)
    MatchingSelectTipView viewSelectTip;
    @BindView(R.id.view_select)
    MatchingSelectView viewSelect;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.view_anim)
    MatchingAnimView viewAnim;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.tv_onekey_match)
    TextView tvOnekeyMatch;
    @BindView(R.id.rl_matching)
    RelativeLayout rlMatching;
    @BindView(R.id.view_matching_defeated)
    MatchingDefeatedView viewMatchingDefeated;
    @BindView(R.id.view_matching_succeed)
    MatchingSucceedView viewMatchingSucceed;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_60s_tip)
    TextView tv60sTip;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.ll_pick)
    LinearLayout llPick;
    /**
     * Order from the last successful match. It stays null until showMatchSucceed runs, and a later
     * type-2 message only changes its type.
     */
    private MakeOrderBean makeOrder;

    /**
     * Created lazily by GenderSelectListener. onDestroy drops its pending callbacks so the delayed
     * tip hide does not run after teardown.
     */
    Handler handler;
    /**
     * loadGender always leaves this non-null. It is sent with startMatch and requestUserHeads and
     * is overwritten by GenderSelectListener.
     */
    MatchingRandomUserHeadModel.Gender gender;
    /**
     * Set to false when a match succeeds and back to true in initView4.
     */
    boolean matchIdle = true;
    private TopicSwitcher topicView;


    /**
     * Sets a dark status bar colour and builds the topic switcher over tvTopic with this activity
     * as callback. It must run before any path that calls topicView.stop.
     */
    private void initTopicView() {
        resetStatusBarBackground();
        setStatusBarColor(Color.parseColor("#d9000000"));
        topicView = new TopicSwitcher(tvTopic, this);
    }

    /**
     * Last non-empty topic batch. Its baseline is what sendBaseline sends back.
     */
    private MatchingTopicBean topicBean;

    @Override
    public void showMatchingTopic(MatchingTopicBean topicBean) {
        // Missing or empty lexicon lists are ignored, so the previous topics and baseline stay in
        // place.
        if (topicBean == null || topicBean.getLexicons() == null || topicBean.getLexicons().isEmpty())
            return;
        this.topicBean = topicBean;
        // tvTopic is nulled on unbind, so a response that arrives after teardown skips the
        // switcher.
        if (tvTopic != null) {
            topicView.setTopics(topicBean.getLexicons());
        }
    }

    @Override
    public void showMakeOrder(MakeOrderBean makeOrderBean) {
        // The presenter has accepted the order. The label switches to "暂停寻找", which marks the
        // search as running, and the animation starts.
        tvOnekeyMatch.setText("暂停寻找");
        viewAnim.start();
    }

    @Override
    public void showUserHeads(List<String> avatars) {
        if (avatars != null)
            viewAnim.setUserHead(avatars);
    }

    @Override
    public void showTryChat(TryChatBean tryChatBean) {
        if (tryChatBean == null)
            return;
        // The free-trial hint shows only with free permission. INVISIBLE rather than GONE keeps
        // its space in the layout.
        tv60sTip.setVisibility(tryChatBean.isHasFreePermission() ? View.VISIBLE : View.INVISIBLE);
        // Example: a product price of 10 renders as "10音符/分钟".
        tvPrice.setText(tryChatBean.getProductPrice() + "音符/分钟");
    }

    /**
     * If the label reads "暂停寻找", a search is running, so this cancels it and posts false on
     * ON_MUTE_STREAM_VOICE. Otherwise it posts true and starts a new search with the current
     * gender.
     */
    private void toggleMatch() {
        if (tvOnekeyMatch != null) {
            if ("暂停寻找".equals(tvOnekeyMatch.getText().toString())) {
                TrackUtils.trackClick("cancel_match_click", "取消一键速配", "", "match_page");
                presenter.cancelMatch();
                EventPoster.post("ON_MUTE_STREAM_VOICE", false);
                return;
            }
        }
        TrackUtils.trackClick("begin_match_click", "点击一键速配", "", "match_page");
        EventPoster.post("ON_MUTE_STREAM_VOICE", true);
        // Uses baseline -1, the same value sendBaseline sends when no topic batch has been
        // received.
        presenter.requestTopics(3, -1);
        // The label is not changed here. It becomes "暂停寻找" only when the presenter reports the
        // order through showMakeOrder.
        presenter.startMatch(UserSessionManager.getCustomerId(), gender);
        presenter.requestUserHeads(gender);
        viewAnim.setGender(gender);
        tvOnekeyMatch.setBackgroundResource(R.drawable.shape_button_continue_match);
        tvOnekeyMatch.setTextColor(Color.parseColor("#ffffff"));
        rlMatching.setVisibility(View.VISIBLE);
        viewMatchingDefeated.setVisibility(View.GONE);
        viewMatchingSucceed.setVisibility(View.GONE);
        tvMs.setVisibility(View.VISIBLE);
        tvTopic.setVisibility(View.VISIBLE);
        tv60sTip.setVisibility(View.GONE);
    }

    @PermissionRequest(23)
    final void requestPermissions2() {
        // When camera, audio recording and phone state are all held, it goes straight to
        // createLoadingPage. Otherwise the RxPermissions result is handed to
        // MicPermissionConsumer.
        String[] permissionlist2 = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"};
        if (PermissionChecker.hasPermissions((Context) this, permissionlist2)) {
            createLoadingPage();
        } else {
            new RxPermissions(this).request(permissionlist2).subscribe(new MicPermissionConsumer(this));
        }
    }

    /**
     * Order of preference: the saved "matchingGender" value, then the current user's sex (sex 1
     * gives Girl, any other value gives Boy), then Girl when neither exists.
     */
    private void loadGender() {
        gender = Hawk.get("matchingGender", null);
        if (gender == null && UserSessionManager.getCurrentUser() != null) {
            gender = UserSessionManager.getCurrentUser().sex == 1 ? MatchingRandomUserHeadModel.Gender.Girl : MatchingRandomUserHeadModel.Gender.Boy;
        }
        // Only a found value is pushed to the animation. The Girl fallback is used for requests
        // but is not set on viewAnim here.
        if (gender != null)
            viewAnim.setGender(gender);
        else
            gender = MatchingRandomUserHeadModel.Gender.Girl;
    }

    private void showFirstTipIfNeeded() {
        // The flag is stored as true after the first display, so the filter tip shows only while
        // the stored flag is absent or false.
        if (!Hawk.get("isFirstMatching", false)) {
            viewSelectTip.setVisibility(View.VISIBLE);
            Hawk.put("isFirstMatching", true);
        }
    }

    @Override
    public void sendBaseline() {
        // Example: after a batch with baseline 12, the request is requestTopics(3, 12); before any
        // batch it is requestTopics(3, -1).
        int baseline = topicBean != null ? topicBean.getBaseline() : -1;
        presenter.requestTopics(3, baseline);
    }

    @Override
    public void showMatchingEmpty() {
        // Only resets to the idle layout, with the "继续寻找" label.
        removeLoadingPage();
    }

    @Override
    public void showMatchingRecommend(List<MatchingRecommendBean> data) {
        // Resets to idle first, then hides the matching area and shows the failure view with the
        // recommendations. The dot is placed at the angle viewAnim reports after removeLoadingPage
        // has stopped it, and the button gets white text on the continue-match background.
        removeLoadingPage();
        rlMatching.setVisibility(View.GONE);
        viewMatchingDefeated.setVisibility(View.VISIBLE);
        viewMatchingDefeated.setDot(viewAnim.getDotAngle());
        viewMatchingDefeated.setData(data);
        tvOnekeyMatch.setTextColor(Color.parseColor("#ffffff"));
        tvOnekeyMatch.setBackgroundResource(R.drawable.shape_button_continue_match);
        return;
    }

    /**
     * Reached for a type-1 IM message. removeLoadingPage runs first to set the label and stop the
     * animation, and the following lines then hide rlMatching and llPick again. The matched order
     * is shown in the success view, followed by ClickUtils2.feedback with 500 ms.
     */
    public void showMatchSucceed(MakeOrderBean makeOrderBean) {
        removeLoadingPage();
        this.makeOrder = makeOrderBean;
        this.matchIdle = false;
        rlMatching.setVisibility(View.GONE);
        llPick.setVisibility(View.GONE);
        tvMs.setVisibility(View.GONE);
        tvTopic.setVisibility(View.GONE);
        topicView.stop();
        viewMatchingDefeated.setVisibility(View.GONE);
        viewMatchingSucceed.setVisibility(View.VISIBLE);
        viewMatchingSucceed.setData(makeOrderBean);
        ClickUtils2.feedback(this, 500L);
    }


    /**
     * Leaving in the middle of a search cancels it, judged again by the "暂停寻找" label.
     * FinishClickListener ends up here.
     */
    @Override
    public void finish() {
        super.finish();
        if (tvOnekeyMatch.getText().toString().equals("暂停寻找")) {
            presenter.cancelMatch();
        }
    }

    /**
     * Order matters. topicView must exist before removeLoadingPage or showMatchSucceed call stop,
     * and loadGender sets the gender before the listeners can use it.
     */
    @Override
    public void initView4() {
        presenter.attachView(this);
        initTopicView();
        loadGender();
        showFirstTipIfNeeded();
        bindListeners();
        matchIdle = true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sounder_matching_2;
    }

    @Override
    public void initData() {

    }

    /**
     * Starts or cancels the search through toggleMatch when LevelDrawableUtils.isAvailable()
     * holds, and shows a tip dialog instead when it does not.
     */
    public void createLoadingPage() {
        if (LevelDrawableUtils.isAvailable())
            toggleMatch();
        else
            DialogUtils.showTipDialog(this);
    }

    @Override
    protected void onDestroy() {
        // viewAnim is released before super.onDestroy. Handler callbacks, including the delayed
        // tip hide, are removed afterwards.
        if (viewAnim != null)
            viewAnim.release();
        super.onDestroy();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackUtils.trackPageEnd("match_view_page", "浏览一键速配页面", "", "match_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page data is reloaded on every resume, not only on the first start.
        presenter.loadPageData();
        TrackUtils.trackPageStart("match_view_page", "浏览一键速配页面", "match_page");
    }

    /**
     * Puts the screen in the idle state. The label becomes "继续寻找" with dark text, the result views
     * and topic are hidden, the animation and topic switcher are stopped, and the matching area
     * and pick row are shown. It returns early once the views are unbound.
     */
    public void removeLoadingPage() {
        if (tvOnekeyMatch == null) return;
        tvOnekeyMatch.setBackgroundResource(R.drawable.shape_button_one_step_match);
        tvOnekeyMatch.setText("继续寻找");
        tvOnekeyMatch.setTextColor(Color.parseColor("#262626"));
        viewMatchingDefeated.setVisibility(View.GONE);
        viewMatchingSucceed.setVisibility(View.GONE);
        tvMs.setVisibility(View.GONE);
        tvTopic.setVisibility(View.GONE);
        topicView.stop();
        viewAnim.stop();
        llPick.setVisibility(View.VISIBLE);
        rlMatching.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the button in the running state ("暂停寻找", white text) and shows the matching area and
     * pick row. It hides both result views and starts neither the animation nor any request.
     */
    public void applyTransparentStatusBar() {
        if (tvOnekeyMatch == null) return;
        tvOnekeyMatch.setBackgroundResource(R.drawable.shape_button_continue_match);
        tvOnekeyMatch.setText("暂停寻找");
        tvOnekeyMatch.setTextColor(Color.parseColor("#ffffff"));
        viewMatchingDefeated.setVisibility(View.GONE);
        viewMatchingSucceed.setVisibility(View.GONE);
        rlMatching.setVisibility(View.VISIBLE);
        llPick.setVisibility(View.VISIBLE);
    }

    /**
     * Each listener holds this activity and works on its package-private fields.
     */
    public void bindListeners() {
        tvOnekeyMatch.setOnClickListener(new MatchClickListener(this));
        ivRightActionImg.setOnClickListener(new RightActionClickListener(this));

        viewSelect.setSelectListener(new GenderSelectListener(this));

        ivLeftActionImg.setOnClickListener(new FinishClickListener(this));

        relTitle.setOnClickListener(new HideTipClickListener(this));
    }

    /**
     * Acts only on messages whose sender remark name is "SNATH_HALL". The content is parsed as a
     * MakeOrderBean, and the label is set to "一键速配" before branching, so neither finish nor
     * toggleMatch treats the search as running afterwards. Type 5 requests recommendations, type 1
     * shows the match, type 2 marks any stored order as type 2, and other types only change the
     * label.
     */
    @Subscriber(tag = "im_receive_message")
    public void receiveContentMessage(Message message) {
        ConversationMessage conversationMessage = new ConversationMessage(message);
        MessageEntity me = conversationMessage.getEntity();
        if (("SNATH_HALL").equals(me.getSendUser().getRemarkName())) {
            MakeOrderBean makeOrderBean = JsonUtils.fromJson(me.getContent(), MakeOrderBean.class);
            tvOnekeyMatch.setText("一键速配");
            if (makeOrderBean.getType() == 4) {
                // type 4 needs no handling here
            } else if (makeOrderBean.getType() == 5) {
                presenter.requestRecommend(UserSessionManager.getCustomerId());
            } else if (makeOrderBean.getType() == 1) {
                showMatchSucceed(makeOrderBean);
            } else if (makeOrderBean.getType() == 2) {
                if (this.makeOrder != null) {
                    this.makeOrder.setType(2);
                }
            }
        }
    }

    @Subscriber(tag = "restartMatching")
    public void restartMatching(String accid) {
        removeLoadingPage();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }
}
