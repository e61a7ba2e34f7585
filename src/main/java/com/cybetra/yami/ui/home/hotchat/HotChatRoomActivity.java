/*
 * Screen with two pager tabs: a hot chat list at index 0 and a gift rank page at index 1. initView
 * builds the tabs and can jump to a starting tab from an intent extra. initData asks the presenter
 * for the main data and the rank rule. The presenter reports back through setRankRule,
 * setInvisible and onInvisiblePermissionChanged. Those calls update the invisible field, which
 * controls the invisibility toggle icon and the dialog used to flip it. The screen closes on the
 * back button or when an event bus message with the MessageHotRoomCloseBean tag arrives.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.plus.statistic.gift.GiftDialogHelper;
import androidx.annotation.NonNull;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.util.FastClickUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.base.FragmentListAdapter;
import com.cybetra.yami.common.emq.model.HotChatCloseMQBean;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.dialog.PromptDialog;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;
import com.cybetra.yami.ui.chatroom.view.fragment.LanternImageDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class HotChatRoomActivity extends BaseActivity<HotChatRoomPresenterImpl> implements HotChatRoomActivityContract.View2, GiftRankFragment.GiftRankItemListener {
	/**
	 * Its value is the same "default_tab" literal that start writes and initView reads.
	 */
	public static final String DEFAULT_TAB_KEY = "default_tab";
	/**
	 * The titles must stay in the same order as the fragment list built in initView, because index
	 * 1 is also tested in updateInvisibleButton.
	 */
	private static final String[] TAB_TITLES = {"热聊广场", "礼物头条"};
	@BindView(R.id.iv_help)
	ImageView ivHelp;
	@BindView(R.id.iv_invisible_man)
	ImageView ivInvisibleMan;
	@BindView(R.id.stl_view)
	SlidingTabLayout mSlidingTabLayout;
	@BindView(R.id.vp_contain)
	ViewPager mViewPager;
	private GiftRankFragment giftRankFragment;
	/**
	 * The last invisibility state the presenter reported. It stays false until setInvisible or
	 * onInvisiblePermissionChanged runs.
	 */
	private boolean invisible;
	/**
	 * Stays null until the presenter calls setRankRule, and help clicks are ignored while it is
	 * null.
	 */
	private GiftRankRule rankRule;

	/**
	 * Builds a dialog whose text and confirm label depend on the current invisible value.
	 * Confirming asks the presenter for the opposite state. Cancelling only dismisses the dialog.
	 */
	private void showInvisibleDialog() {
		PromptDialog.builder(this.activityContext).setTitle("榜单隐身设置").setCancelable(false).setContent((this.invisible ? "是否取消你在<font color='#FF5D00'>最新榜</font>和<font color='#FF5D00'>最壕榜</font>的隐身设置"
				: "开启礼物头条隐身后，在<font color='#FF5D00'>最新榜</font>和<font color='#FF5D00'>最壕榜</font>只有你和收礼用户可点击查看到你得榜单信息"), R.color.color_262626, R.dimen.dimen_16dp).setContentPadding(R.dimen.dimen_16dp, R.dimen.dimen_5dp, R.dimen.dimen_16dp, R.dimen.dimen_16dp).setContentGravity(Gravity.CENTER).setConfirmStyle(R.dimen.dimen_18sp, R.color.color_FF5D00, R.color.white).setConfirmButton(this.invisible ? "确认取消" : "确认开启", (dialog, i) -> {
			dialog.dismiss();
			// Only a request is made here; this screen changes invisible when the presenter
			// reports back through setInvisible or onInvisiblePermissionChanged.
			this.presenter.setInvisibleState(!this.invisible);
			try {
				JSONObject jSONObject = new JSONObject();
				// type_name is 0 when invisible reads true at this point and 1 otherwise.
				// JSONObject.put is the call that can throw, and that exception is only printed.
				jSONObject.put("type_name", this.invisible ? 0 : 1);
				TrackUtils.trackClickWithParams("invisible_button_click", "隐身按钮点击", "home_page", "gift_headlines_page", jSONObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}).setCancelStyle(R.dimen.dimen_16sp, R.color.color_727375, R.color.color_FFFFFF).setCancelButton("取消", (dialog, i) -> dialog.dismiss()).build().showDialog();
	}

	final void updateInvisibleButton() {
		// The icon is shown only on page index 1 and only when isFullyInvisible returns true. For
		// example, on page 0 it stays GONE whatever invisible holds.
		if (this.mViewPager.getCurrentItem() != 1 || !UserSessionManager.isFullyInvisible()) {
			this.ivInvisibleMan.setVisibility(View.GONE);
			return;
		}
		this.ivInvisibleMan.setVisibility(View.VISIBLE);
		// The selected state mirrors invisible, so the drawable can show whether invisibility is
		// on.
		this.ivInvisibleMan.setSelected(this.invisible);
	}

	@Override
	public void initView() {
		super.initView();
		setStatusBarVisibility(8);
		BaseFragment<HotChatListView> hotChatListFragment = new HotChatListFragment();
		hotChatListFragment.setSourcePage("home_page");
		// The activity keeps this fragment in a field so onInvisiblePermissionChanged can refresh
		// it later.
		this.giftRankFragment = new GiftRankFragment();
		this.giftRankFragment.setSourcePage("home_page");
		this.giftRankFragment.setItemListener(this);
		ArrayList<Fragment> arrayList = new ArrayList<>();
		arrayList.add(hotChatListFragment);
		arrayList.add(this.giftRankFragment);
		// There are only two pages, so a limit of 2 keeps both fragments attached whichever page
		// is shown.
		this.mViewPager.setOffscreenPageLimit(2);
		FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), arrayList);
		this.mViewPager.setAdapter(fragmentListAdapter);
		this.mViewPager.setCurrentItem(0);
		// Titles are matched to fragments by position, and the list order gives hot chat at 0 and
		// gift rank at 1.
		this.mSlidingTabLayout.setViewPager(this.mViewPager, TAB_TITLES, this, arrayList);
		// INVISIBLE keeps the icon's layout space, and the help popup anchors on this icon.
		this.ivHelp.setVisibility(View.INVISIBLE);
		this.mViewPager.addOnPageChangeListener(new HotChatPageChangeListener(this));
		// Sets the icon's first state for page 0 before any presenter result arrives.
		updateInvisibleButton();
		// -1 stands for a missing extra. The range check ignores values such as -1 or 2, and in
		// those cases the pager stays on tab 0.
		int intExtra = getIntent().getIntExtra("default_tab", -1);
		if (intExtra >= 0 && intExtra < TAB_TITLES.length) {
			this.mSlidingTabLayout.setCurrentTab(intExtra);
		}
	}

	@Override
	public void openRicheRank() {
		openActivity(RicheRankActivity.class);
	}

	@Subscriber(tag = "MessageHotRoomCloseBean")
	public void MessageHotRoomCloseBean(HotChatCloseMQBean.ContentBean contentBean) {
		finish();
	}

	@Subscriber(tag = "event_click_lantern_image")
	public void eventClickLanternImage(String str) {
		// Null or empty strings are ignored, so no dialog opens without an image string.
		if (!TextUtils.isEmpty(str)) {
			LanternImageDialog.show(getSupportFragmentManager(), str);
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.bottom_exit);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_hot_chatroom;
	}

	@Override
	public void initPresenter() {
		this.presenter.attachView(this);
	}

	@Override
	public void initData() {
		this.presenter.loadData();
		this.presenter.loadRankRule();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackUtils.trackPageEnd("public_chat_detail_view_page", "浏览热聊广场详情页", "", "public_chat_detail_page");
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackUtils.trackPageStart("public_chat_detail_view_page", "浏览热聊广场详情页", "public_chat_detail_page");
	}

	@OnClick({R.id.iv_back, R.id.iv_invisible_man, R.id.iv_help})
	public void onViewClick(View view) {
		// The whole click is dropped when FastClickUtils reports a fast click, whatever the view.
		if (!FastClickUtils.isFastClick()) {
			int id = view.getId();
			if (id == R.id.iv_back) {
				finish();
			} else if (id == R.id.iv_invisible_man) {
				showInvisibleDialog();
			} else if (id == R.id.iv_help && this.rankRule != null) {
				// The negative vertical offset lifts the popup 5dp so it sits closer to the help
				// icon.
				new RankRuleHelpPopup(this, this.rankRule).showAsDropDown(this.ivHelp, 0, -DensityUtils.dp2px(5));
			}
		}
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		// Every call through this override, including the one in finish, reaches the superclass
		// with 0 for both animations, whatever arguments were passed.
		super.overridePendingTransition(0, 0);
	}

	@Override // com.cybetra.yami.ui.home.hotchat.GiftRankFragment.GiftRankItemListener
	public void onGiftRankItemClick(@NonNull GiftRankItemBean giftRankItemBean) {
		GiftDialogHelper.show(this, giftRankItemBean, false);
	}

	@Override // com.cybetra.yami.ui.home.hotchat.HotChatRoomActivityContract.View2
	public void setRankRule(GiftRankRule giftRankRule) {
		this.rankRule = giftRankRule;
	}

	@Override // com.cybetra.yami.ui.home.hotchat.HotChatRoomActivityContract.View2
	public void setInvisible(Boolean bool) {
		// Unboxing throws NullPointerException on null, so the presenter must pass a non-null
		// value.
		this.invisible = bool.booleanValue();
		updateInvisibleButton();
	}

	@Override // com.cybetra.yami.ui.home.hotchat.HotChatRoomActivityContract.View2
	public void onInvisiblePermissionChanged(Boolean bool, Boolean bool2) {
		// Nothing happens unless bool2 is true. When it is, bool becomes the new state, the icon
		// is updated, the gift rank list is reloaded and the change is broadcast.
		if (bool2.booleanValue()) {
			this.invisible = bool.booleanValue();
			updateInvisibleButton();
			// The null check covers calls that arrive before initView has created the fragment.
			if (this.giftRankFragment != null) {
				this.giftRankFragment.refreshData();
			}
			// Other screens receive the new invisibility value under this event name.
			EventPoster.post("EVENT_RICHE_RANK_HIDER_PERMISSION_CHANGE", bool);
		}
	}

	/**
	 * The tab index i is stored under "default_tab". initView uses it only when it is 0 or 1.
	 */
	public static void start(Context context, int i) {
		Intent intent = new Intent(context, HotChatRoomActivity.class);
		intent.putExtra("default_tab", i);
		context.startActivity(intent);
	}
}
