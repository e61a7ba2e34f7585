/*
 * Shows a party room's gift panel as a bottom dialog and runs one combo send at a time.
 * initListener asks the presenter for the gift list and the bag, and showGifts and showBag fill
 * the two pagers. setMicUsers may be called before the views exist, in which case the list is held
 * until initListener. startGiftSend checks the gift, the receivers and the balance, then shows the
 * combo button and starts its countdown. onGiftSent takes the cost off the local balance, builds a
 * gift message for the listener and hides the combo. The selection and combo state live in package
 * fields that the listener classes read and change directly.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicListBean;
import com.cybetra.yami.ui.live.im.utils.GiftMessageUtils;
import com.cybetra.yami.ui.live.model.GiftAssembleListBean;
import com.cybetra.yami.ui.live.model.GiftListBean;
import com.cybetra.yami.ui.live.model.GiftLocalList;
import com.cybetra.yami.ui.live.utils.GiftViewHelper;
import com.cybetra.yami.ui.live.widget.CircleNumberProgress;
import com.cybetra.yami.ui.live.widget.GiftMikeUserView;
import com.quatatec.lib_component_common.im.ChatRoomMessageGiftBean;
import com.quatatec.lib_component_common.im.MessageGiftBannerBean;
import com.quatatec.plus.statistic.presenter.GiftPanelPresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel of a party room: gifts by tab and the bag, the receivers picked among the mic
 * seats, the bundle count, and the combo: "赠送" starts a 3-second combo, each tap on the combo
 * button adds to it, and when it runs out the gifts go to the server (GiftPanelPresenter). A gift
 * that costs more coins than the user has opens the recharge sheet instead.
 */
public class ChatRoomGiftPluginFragment extends BaseGiftFragment<GiftPanelPresenter> {

    public static final String ARG_ROOM_ID = "roomId";
    public static final String ARG_LIVE = "live";

    /** The room the panel sends to. */
    public static class RoomInfo {
        public String roomId;
    }

    public interface OnGiftSentListener {
        void onGiftSent(ChatRoomMessageGiftBean giftProperty);
    }

    /** The hint line under the pages: shown only while the panel is up. */
    static class HintWindow {
        /**
         * setPluginShow shows the hint only while the panel is up and only when the text is not
         * empty.
         */
        final TextView view;
        boolean pluginShow;

        HintWindow(TextView view) {
            this.view = view;
        }

        void setPluginShow(boolean show) {
            pluginShow = show;
            view.setVisibility(show && !TextUtils.isEmpty(view.getText()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Filled from the room argument in initArguments; bag sends use its room id.
     */
    public RoomInfo roomInfo = new RoomInfo();
    /**
     * Passed to every GiftViewHelper tab styling call in this class.
     */
    boolean altStyle;
    public int giftCategory;
    View cllayout;
    View mRlBoxTip;
    View view_zhe;
    View relTopgift;
    View relLeftgift;
    CircleNumberProgress mCnpGiftSend;
    ViewPager mViewPager;
    ViewPager mViewPagerProp;
    LinearLayout mLineGiftType;
    HorizontalScrollView hs_gifttype;
    LinearLayout line_dots;
    LinearLayout line_dots_prop;
    TextView mTvSelectCount;
    TextView tvBalance;
    TextView tvComboCount;
    RelativeLayout rel_count1;
    RelativeLayout rel_count2;
    RelativeLayout rel_count3;
    RelativeLayout rel_count4;
    HintWindow mGiftHintWindowView;
    GiftMikeUserView micUserView;
    RecyclerView assembleRecyclerView;
    private PopupWindow assemblePopup;
    private View panelRoot;
    GiftPagerAdapter giftPagerAdapter;
    GiftPagerAdapter propPagerAdapter;
    GiftListBean selectedGift;
    GiftListBean selectedBagGift;
    GiftListBean selectedPropGift;
    GiftAssembleListBean selectedAssemble;
    String selectedGiftNo;
    CRMicListBean selectedMic;
    /**
     * updateSendTargets copies this list, so it must already hold the picked seats when that runs.
     */
    List<CRMicListBean> micUsers = new ArrayList<>();
    boolean showHost = true;
    /**
     * Empty until updateSendTargets runs, and startGiftSend refuses to send while it is empty.
     */
    List<CRMicListBean> receiverList = new ArrayList<>();
    /** The picked receivers' customer ids, comma separated. */
    public String receiverInfo = "";
    /** The gifts of the combo so far. */
    public int sendCount;
    int comboCount;
    /**
     * The text form of sendCount, written by updateComboCount and set back to "0" by
     * hideComboSend.
     */
    String sendNumber = "0";
    boolean comboAnimating;
    Animator comboAnimator;
    int bagGiftCount;
    long balance;
    private boolean countPopupShowing;
    /**
     * Holds a setMicUsers call that arrived before micUserView existed, until initListener applies
     * it.
     */
    private List<CRMicListBean> pendingMicList;
    private boolean pendingShowHost;
    private OnGiftSentListener giftSentListener;

    public static ChatRoomGiftPluginFragment newInstance(String roomId) {
        ChatRoomGiftPluginFragment fragment = new ChatRoomGiftPluginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_plugin;
    }

    @Override
    public void initArguments(Bundle bundle) {
        roomInfo.roomId = bundle.getString(ARG_ROOM_ID);
    }

    /** Whether this panel sends live-room gifts (GiftPluginFragment) rather than party-room gifts. */
    public boolean isLiveRoom() {
        // Always false here, so callers treat this panel as a party-room panel.
        return false;
    }

    @Override
    protected void initData() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void initView(View view) {
        panelRoot = view;
        cllayout = view.findViewById(R.id.gift_combo_layout);
        mRlBoxTip = view.findViewById(R.id.gift_box_tip);
        view_zhe = view.findViewById(R.id.gift_zhe);
        relTopgift = view.findViewById(R.id.gift_top);
        relLeftgift = view.findViewById(R.id.gift_left);
        mCnpGiftSend = view.findViewById(R.id.gift_combo_send);
        mViewPager = view.findViewById(R.id.gift_pager);
        mViewPagerProp = view.findViewById(R.id.gift_pager_prop);
        mLineGiftType = view.findViewById(R.id.gift_line_type);
        hs_gifttype = view.findViewById(R.id.gift_hs_type);
        line_dots = view.findViewById(R.id.gift_dots);
        line_dots_prop = view.findViewById(R.id.gift_dots_prop);
        mTvSelectCount = view.findViewById(R.id.gift_select_count);
        tvBalance = view.findViewById(R.id.gift_balance);
        tvComboCount = view.findViewById(R.id.gift_combo_count);
        rel_count1 = view.findViewById(R.id.gift_count1);
        rel_count2 = view.findViewById(R.id.gift_count2);
        rel_count3 = view.findViewById(R.id.gift_count3);
        rel_count4 = view.findViewById(R.id.gift_count4);
        mGiftHintWindowView = new HintWindow(view.findViewById(R.id.gift_hint));
        micUserView = view.findViewById(R.id.gift_mic_users);
        assembleRecyclerView = new RecyclerView(view.getContext());
        assembleRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        assembleRecyclerView.setBackgroundColor(Color.parseColor("#E6222222"));
        // The bundle list is shown in a popup anchored under the count text; picking a row selects
        // that bundle and closes the popup.
        ChatRoomGiftAssembleAdapter assembleAdapter = new ChatRoomGiftAssembleAdapter(this, R.layout.item_gift_assemble, new ArrayList());
        assembleAdapter.setOnItemClickListener((adapter, itemView, position) -> selectAssemble((GiftAssembleListBean) adapter.getItem(position)));
        assembleRecyclerView.setAdapter(assembleAdapter);
        showBalance();
        // Slides the panel up from one full height below into place over 200 ms.
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideIn.setDuration(200);
        slideIn.setAnimationListener(panelAnimationListener());
        view.findViewById(R.id.gift_panel).startAnimation(slideIn);
    }

    @Override
    protected void initListener() {
        View root = panelRoot;
        micUserView.setGiftMikeUserListener(new ChatRoomMicUserListener(this));
        // Applies a mic list that arrived before the views were built.
        if (pendingMicList != null) {
            micUserView.setMicUsers(pendingMicList, pendingShowHost);
        }
        mViewPager.addOnPageChangeListener(giftPageListener());
        mViewPagerProp.addOnPageChangeListener(propPageListener());
        mTvSelectCount.setOnClickListener(countClickListener(mTvSelectCount));
        mCnpGiftSend.setOnClickListener(new ChatRoomGiftSendClickListener(this));
        mCnpGiftSend.setOnProgressListener(new ChatRoomGiftProgressListener(this));
        rel_count1.setOnClickListener(new ChatRoomGiftComboClickListener(this, (TextView) rel_count1.getChildAt(0), rel_count1));
        rel_count2.setOnClickListener(new ChatRoomGiftComboClickListener(this, (TextView) rel_count2.getChildAt(0), rel_count2));
        rel_count3.setOnClickListener(new ChatRoomGiftComboClickListener(this, (TextView) rel_count3.getChildAt(0), rel_count3));
        rel_count4.setOnClickListener(new ChatRoomGiftComboClickListener(this, (TextView) rel_count4.getChildAt(0), rel_count4));
        findView(root, R.id.gift_bag).setOnClickListener(bagClickListener());
        findView(root, R.id.gift_close).setOnClickListener(closeClickListener());
        findView(root, R.id.gift_outside).setOnClickListener(outsideClickListener());
        findView(root, R.id.gift_rules).setOnClickListener(new ChatRoomGiftRulesClickListener(this));
        findView(root, R.id.gift_shop).setOnClickListener(new ChatRoomShopClickListener(this));
        findView(root, R.id.gift_recharge).setOnClickListener(rechargeClickListener());
        // When the bag pager is showing, the send button sends the selected bag gift at once;
        // otherwise it starts the combo for the selected shop gift.
        findView(root, R.id.gift_send).setOnClickListener(v -> {
            if (mViewPagerProp.getVisibility() == View.VISIBLE) {
                bagSendClickListener().onClick(v);
            } else {
                startGiftSend();
            }
        });
        // Both loads are skipped when no presenter was attached.
        if (presenter != null) {
            presenter.loadGifts(roomInfo.roomId);
            presenter.loadBag();
        }
    }

    private static View findView(View root, int id) {
        return root.findViewById(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window full screen and transparent, with its content pinned to the
        // bottom.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    // ---- the listeners of this panel (GiftPluginFragment, the live-room panel, has its own) ----

    View.OnClickListener bagClickListener() {
        return new BagClickListener(this);
    }

    View.OnClickListener closeClickListener() {
        return new GiftCloseClickListener(this);
    }

    View.OnClickListener outsideClickListener() {
        return new ChatRoomGiftCloseClickListener(this);
    }

    View.OnClickListener countClickListener(View countView) {
        return new GiftSendButtonListener(this, countView);
    }

    View.OnClickListener bagSendClickListener() {
        return new ChatRoomBagGiftSendClickListener(this);
    }

    View.OnClickListener rechargeClickListener() {
        return new RechargeClickListener(this);
    }

    View.OnClickListener typeTabClickListener(TextView tab, List<String> types, int index) {
        return new ChatRoomGiftTypeTabClickListener(this, tab, types, index);
    }

    ViewPager.OnPageChangeListener giftPageListener() {
        return new ChatRoomGiftTypePageListener(this);
    }

    ViewPager.OnPageChangeListener propPageListener() {
        return new ChatRoomGiftPropPageListener(this);
    }

    PopupWindow.OnDismissListener countPopupDismissListener() {
        return new ChatRoomGiftDismissListener(this);
    }

    Animation.AnimationListener panelAnimationListener() {
        return new GiftHintAnimationListener(this);
    }

    /** The pagers were (re)built. */
    void onPagersBuilt() {
    }

    // ---- data ----

    public void setOnGiftSentListener(OnGiftSentListener listener) {
        this.giftSentListener = listener;
    }

    /** The room's mic seats; the picked ones receive the gifts. */
    public void setMicUsers(List<CRMicListBean> micList, boolean showHost) {
        // Before initView, the list and its flag are held and then applied in initListener.
        if (micUserView == null) {
            pendingMicList = micList;
            pendingShowHost = showHost;
        } else {
            micUserView.setMicUsers(micList, showHost);
        }
    }

    public void showGifts(GiftLocalList giftList) {
        // The shown balance is replaced by the one that comes with the gift list.
        balance = giftList.balance;
        showBalance();
        // A null gift list is treated as empty, and the pager is built anyway.
        List<GiftListBean> gifts = giftList.giftList == null ? new ArrayList<>() : giftList.giftList;
        giftPagerAdapter = new GiftPagerAdapter(getContext(), gifts, false, gift -> {
            selectedGift = gift;
            selectedGiftNo = gift.giftBaseNo;
            selectAssemble(GiftViewHelper.defaultAssemble());
        });
        mViewPager.setAdapter(giftPagerAdapter);
        List<String> types = giftPagerAdapter.getTypes();
        mLineGiftType.removeAllViews();
        // Adds one tab per gift type, and only the first tab starts out selected.
        for (int i = 0; i < types.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(types.get(i));
            int pad = DensityUtils.dp2px(getContext(), 8);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(typeTabClickListener(tab, types, i));
            GiftViewHelper.setTypeTabSelected(getContext(), tab, i == 0, altStyle);
            mLineGiftType.addView(tab);
        }
        // With gifts, the first gift and the first gift of the first page are marked and the dots
        // are drawn for page 0; with none, no selection or dots are made.
        if (!gifts.isEmpty()) {
            giftPagerAdapter.selectGift(gifts.get(0).giftBaseNo, giftPagerAdapter.getPageGifts().get(0).get(0));
            GiftViewHelper.updatePageDots(getActivity(), 0, giftPagerAdapter, line_dots, true);
        }
        onPagersBuilt();
    }

    public void showBag(List<GiftListBean> bag) {
        List<GiftListBean> gifts = bag == null ? new ArrayList<>() : bag;
        propPagerAdapter = new GiftPagerAdapter(getContext(), gifts, true, gift -> {
            selectedBagGift = gift;
            selectedPropGift = gift;
            bagGiftCount = gift.giftNum;
            selectAssemble(GiftViewHelper.defaultAssemble());
        });
        mViewPagerProp.setAdapter(propPagerAdapter);
        if (!gifts.isEmpty()) {
            propPagerAdapter.selectGift(gifts.get(0).giftBaseNo, propPagerAdapter.getPageGifts().get(0).get(0));
        } else {
            // An empty bag clears the bag selection, so a bag send shows the no-gift toast.
            selectedBagGift = null;
            selectedPropGift = null;
        }
        onPagersBuilt();
    }

    private void showBalance() {
        if (tvBalance != null) {
            tvBalance.setText("余额: " + balance);
        }
    }

    void selectAssemble(GiftAssembleListBean assemble) {
        selectedAssemble = assemble;
        // The count text set here is what getSelectedCount parses later.
        mTvSelectCount.setText(assemble.assembleNum);
        if (assemblePopup != null) {
            assemblePopup.dismiss();
        }
    }

    /** The count of one bundle as picked. */
    public int getSelectedCount() {
        // Falls back to 1 when the count text is not a number, for example when it is empty.
        try {
            return Integer.parseInt(mTvSelectCount.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** What count gifts of the selected gift cost for all the receivers. */
    public long getGiftCost(int count) {
        // Price times count times the receiver count, counting at least one receiver; for example,
        // price 10, count 5 and three receivers give 150. With no gift selected the cost is 0.
        return selectedGift == null ? 0 : selectedGift.giftPrice * count * Math.max(1, receiverList.size());
    }

    /** The receivers are the picked mic seats. */
    void updateSendTargets() {
        // Copies micUsers so that later changes to that list leave the current receivers alone.
        // selectedMic is set only when exactly one seat is picked. For example, ids "a" and "b"
        // give receiverInfo "a,b".
        receiverList = new ArrayList<>(micUsers);
        selectedMic = receiverList.size() == 1 ? receiverList.get(0) : null;
        List<String> ids = new ArrayList<>();
        for (CRMicListBean bean : receiverList) {
            ids.add(bean.customerId);
        }
        receiverInfo = TextUtils.join(",", ids);
    }

    // ---- sending ----

    /** "赠送": checks the gift, the receivers and the coins, then starts the combo. */
    void startGiftSend() {
        if (selectedGift == null) {
            ToastHelper.show("请选择礼物");
            return;
        }
        if (receiverList.isEmpty()) {
            ToastHelper.show("请选择送礼对象");
            return;
        }
        int count = getSelectedCount();
        // When the cost is over the local balance, the recharge sheet opens and no combo starts.
        if (getGiftCost(count) > balance) {
            showRecharge();
            return;
        }
        // A new combo starts at one tap, with the count bundle picked above.
        sendCount = count;
        comboCount = 1;
        updateComboCount("1");
        selectedGiftNo = selectedGift.giftBaseNo;
        List<GiftAssembleListBean> assembles = selectedGift.giftAssembleList;
        RelativeLayout[] balls = {rel_count1, rel_count2, rel_count3, rel_count4};
        // The four count balls take the first four bundle numbers of the gift. Balls without a
        // bundle are GONE and the rest INVISIBLE; for example, two bundles leave balls 3 and 4
        // gone.
        for (int i = 0; i < balls.length; i++) {
            String number = assembles != null && i < assembles.size() ? assembles.get(i).assembleNum : null;
            ((TextView) balls[i].getChildAt(0)).setText(number);
            balls[i].setVisibility(number == null ? View.GONE : View.INVISIBLE);
        }
        cllayout.setVisibility(View.VISIBLE);
        mCnpGiftSend.setVisibility(View.VISIBLE);
        mCnpGiftSend.startCountdown();
    }

    /** The combo's gifts reached the server: the coins are taken off and the room hears of it. */
    public void onGiftSent(String giftNo, int count, long cost) {
        // The local balance never goes below zero, even when the cost exceeds it.
        balance = Math.max(0, balance - cost);
        showBalance();
        if (giftSentListener != null && selectedGift != null) {
            ChatRoomMessageGiftBean gift = new ChatRoomMessageGiftBean();
            gift.giftMsgVO = new ChatRoomMessageGiftBean.GiftMsgVO();
            gift.giftMsgVO.giftIcon = selectedGift.giftIcon;
            gift.receiverList = new ArrayList<>();
            for (CRMicListBean bean : receiverList) {
                ChatRoomMessageGiftBean.ReceiverBean receiver = new ChatRoomMessageGiftBean.ReceiverBean();
                receiver.receiveHeadUrl = bean.headPortraitUrl;
                receiver.receiveNickName = bean.nickName;
                gift.receiverList.add(receiver);
            }
            // The flag is 1 only with more than one receiver and when every seat micUserView
            // counts was picked.
            gift.allMacFlag = receiverList.size() > 1 && receiverList.size() == micUserView.getUserCount() ? 1 : 0;
            gift.bannerMsgVO = new MessageGiftBannerBean();
            gift.bannerMsgVO.giftNum = count;
            gift.bannerMsgVO.bannerCount = 1;
            // a banner of the gift message's type (a banner of type 0 is not shown)
            gift.bannerMsgVO.type = GiftMessageUtils.GIFT_TYPE;
            giftSentListener.onGiftSent(gift);
        }
        // The combo is hidden after every send, whether or not a listener is set.
        hideComboSend();
    }

    void showRecharge() {
        RechargeDialogFragment.newInstance("room_gift_page").show(getChildFragmentManager(), "recharge");
    }

    void updateComboCount(String count) {
        // sendNumber follows sendCount, not the count argument, which only sets the shown "x"
        // text.
        sendNumber = String.valueOf(sendCount);
        if (tvComboCount != null) {
            tvComboCount.setText("x" + count);
        }
    }

    void startSendAnimation(View view) {
        // Each tap pulses the view's width and restarts the countdown, which keeps the combo open.
        comboAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.85f, 1f).setDuration(200);
        comboAnimator.start();
        mCnpGiftSend.startCountdown();
    }

    /** The count balls go back into the combo button. */
    void resetComboAnimation() {
        RelativeLayout[] balls = {rel_count1, rel_count2, rel_count3, rel_count4};
        for (RelativeLayout ball : balls) {
            ball.setTranslationX(0f);
            ball.setTranslationY(0f);
            ball.setBackgroundResource(R.mipmap.lianji_num);
        }
    }

    void hideComboSend() {
        // Stops the countdown, hides the combo views and sets every combo counter back to zero,
        // ready for the next startGiftSend.
        mCnpGiftSend.stopCountdown();
        mCnpGiftSend.setVisibility(View.GONE);
        resetComboAnimation();
        cllayout.setVisibility(View.GONE);
        comboCount = 0;
        sendCount = 0;
        sendNumber = "0";
    }

    void collapseLayout() {
        cllayout.setVisibility(View.GONE);
    }

    void closePanel() {
        // Any running combo is reset before the dialog is dismissed.
        hideComboSend();
        dismiss();
    }

    void onPanelShown() {
        // With no gift selected, the hint text is empty, so setPluginShow keeps it hidden.
        mGiftHintWindowView.view.setText(selectedGift == null ? "" : selectedGift.giftName);
    }

    // ---- tabs, bag and pickers ----

    void switchToBag(boolean bag) {
        // The shop pager and the bag pager, with their dots, are never visible at the same time;
        // opening the bag also resets the type tabs.
        mViewPager.setVisibility(bag ? View.GONE : View.VISIBLE);
        line_dots.setVisibility(bag ? View.GONE : View.VISIBLE);
        mViewPagerProp.setVisibility(bag ? View.VISIBLE : View.GONE);
        line_dots_prop.setVisibility(bag ? View.VISIBLE : View.GONE);
        if (bag) {
            GiftViewHelper.resetTypeTabs(getContext(), mLineGiftType, altStyle);
        }
    }

    void selectBagGift(GiftListBean gift) {
        selectedBagGift = gift;
        selectedPropGift = gift;
        // A null gift clears the bag selection and sets its count to 0.
        bagGiftCount = gift == null ? 0 : gift.giftNum;
    }

    /** A tab was tapped: the tab at index among types. */
    void selectGiftType(List types, int index) {
        // An index past the end of the types leaves the hint text unchanged.
        if (index < types.size()) {
            mGiftHintWindowView.view.setText(String.valueOf(types.get(index)));
        }
    }

    void showAssemblePopup(View anchor) {
        if (assemblePopup == null) {
            // The popup is built once, 140 dp wide, and focusable, so a tap outside it dismisses
            // it and runs the dismiss listener.
            assemblePopup = new PopupWindow(assembleRecyclerView, DensityUtils.dp2px(anchor.getContext(), 140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            assemblePopup.setOnDismissListener(countPopupDismissListener());
        }
        mTvSelectCount.setSelected(true);
        setCountPopupShowing(true);
        assemblePopup.showAsDropDown(anchor);
    }

    void setCountPopupShowing(boolean showing) {
        countPopupShowing = showing;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so it does not keep running after the view is gone.
        if (mCnpGiftSend != null) {
            mCnpGiftSend.stopCountdown();
        }
        super.onDestroyView();
    }
}
