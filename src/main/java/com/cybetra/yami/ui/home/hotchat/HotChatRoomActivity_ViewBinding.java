/*
 * Binds the hot chat room activity's pager, tab strip, help icon and invisibility icon by id. It
 * gives the help, invisibility and back views debounced click listeners. unbind clears all of this
 * once.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;
import com.cybetra.yami.common.widget.tab.SlidingTabLayout;

public class HotChatRoomActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the two-argument constructor and cleared by unbind. It is how a repeated unbind is
	 * detected.
	 */
	private HotChatRoomActivity target;
	private View helpView;
	private View invisibleView;
	private View backView;

	@UiThread
	public HotChatRoomActivity_ViewBinding(HotChatRoomActivity hotChatRoomActivity_) {
		// Uses the window's decor view as the search root, so every bound id must be somewhere in
		// the activity's content.
		this(hotChatRoomActivity_, hotChatRoomActivity_.getWindow().getDecorView());
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second call finds target null and throws, so each binding can be unbound only once.
		HotChatRoomActivity hotChatRoomActivity_ = this.target;
		if (hotChatRoomActivity_ == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		hotChatRoomActivity_.mViewPager = null;
		hotChatRoomActivity_.mSlidingTabLayout = null;
		hotChatRoomActivity_.ivHelp = null;
		hotChatRoomActivity_.ivInvisibleMan = null;
		// Removing the listeners drops the views' references to listeners that hold the activity.
		// The three stored views must be non-null, which the constructor ensures.
		this.helpView.setOnClickListener(null);
		this.helpView = null;
		this.invisibleView.setOnClickListener(null);
		this.invisibleView = null;
		this.backView.setOnClickListener(null);
		this.backView = null;
	}

	@UiThread
	public HotChatRoomActivity_ViewBinding(HotChatRoomActivity hotChatRoomActivity_, View view) {
		this.target = hotChatRoomActivity_;
		hotChatRoomActivity_.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_contain, "field 'mViewPager'", ViewPager.class);
		hotChatRoomActivity_.mSlidingTabLayout = Utils.findRequiredViewAsType(view, R.id.stl_view, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
		View help = Utils.findRequiredView(view, R.id.iv_help, "field 'ivHelp' and method 'onViewClick'");
		hotChatRoomActivity_.ivHelp = Utils.castView(help, R.id.iv_help, "field 'ivHelp'", ImageView.class);
		this.helpView = help;
		help.setOnClickListener(new HotChatHelpClickListener(this, hotChatRoomActivity_));
		View invisible = Utils.findRequiredView(view, R.id.iv_invisible_man, "field 'ivInvisibleMan' and method 'onViewClick'");
		hotChatRoomActivity_.ivInvisibleMan = Utils.castView(invisible, R.id.iv_invisible_man, "field 'ivInvisibleMan'", ImageView.class);
		this.invisibleView = invisible;
		invisible.setOnClickListener(new HotChatInvisibleClickListener(this, hotChatRoomActivity_));
		// The back view gets a listener but no activity field, so it is kept here only so unbind
		// can detach it.
		View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClick'");
		this.backView = back;
		back.setOnClickListener(new HotChatBackClickListener(this, hotChatRoomActivity_));
	}
}
