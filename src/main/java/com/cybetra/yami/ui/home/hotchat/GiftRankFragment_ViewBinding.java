/*
 * Binds the gift rank fragment's refresh layout, list and top-rank views by id, and attaches
 * debounced click listeners to four of them. The constructor fills the fragment's fields and also
 * keeps each clickable view in this binding. unbind reverses this once: it nulls the fragment's
 * fields and removes each listener. After unbind the binding cannot be used again.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;

public final class GiftRankFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the bound fragment until unbind. A null value marks a binding that has already been
	 * cleared.
	 */
	private GiftRankFragment target;
	private View bigPictureView;
	private View smallPictureView;
	private View followView;
	/**
	 * Kept only so unbind can detach its listener, because this view has no matching field on the
	 * fragment.
	 */
	private View moreView;

	@UiThread
	public GiftRankFragment_ViewBinding(GiftRankFragment giftRankFragment_, View view) {
		this.target = giftRankFragment_;
		giftRankFragment_.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		giftRankFragment_.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_contain, "field 'recyclerView'", RecyclerView.class);
		// The two image views, the follow view and the more view are each looked up once and used
		// twice: cast into a fragment field and given a click listener. The raw view is also
		// stored here for unbind.
		View bigPicture = Utils.findRequiredView(view, R.id.iv_riche_frist_big, "field 'ivRicheFristBig' and method 'onViewClick'");
		giftRankFragment_.ivRicheFristBig = Utils.castView(bigPicture, R.id.iv_riche_frist_big, "field 'ivRicheFristBig'", DynamicImageView.class);
		this.bigPictureView = bigPicture;
		// Each click listener gets this binding and the fragment, and it is created before the
		// next view is looked up.
		bigPicture.setOnClickListener(new RicheFirstBigClickListener(this, giftRankFragment_));
		View smallPicture = Utils.findRequiredView(view, R.id.iv_riche_frist_small, "field 'ivRicheFristSmall' and method 'onViewClick'");
		giftRankFragment_.ivRicheFristSmall = Utils.castView(smallPicture, R.id.iv_riche_frist_small, "field 'ivRicheFristSmall'", DynamicImageView.class);
		this.smallPictureView = smallPicture;
		smallPicture.setOnClickListener(new RicheFirstSmallClickListener(this, giftRankFragment_));
		giftRankFragment_.tvRicheFristName = Utils.findRequiredViewAsType(view, R.id.tv_riche_frist_name, "field 'tvRicheFristName'", TextView.class);
		giftRankFragment_.tvRicheFristDes = Utils.findRequiredViewAsType(view, R.id.tv_riche_frist_des, "field 'tvRicheFristDes'", TextView.class);
		giftRankFragment_.ivRicheFristGift = Utils.findRequiredViewAsType(view, R.id.iv_riche_gift_icon, "field 'ivRicheFristGift'", ImageView.class);
		giftRankFragment_.tvRicheFristNum = Utils.findRequiredViewAsType(view, R.id.tv_riche_frist_num, "field 'tvRicheFristNum'", TextView.class);
		View follow = Utils.findRequiredView(view, R.id.tv_follow, "field 'tvRicheFristFollow' and method 'onViewClick'");
		giftRankFragment_.tvRicheFristFollow = Utils.castView(follow, R.id.tv_follow, "field 'tvRicheFristFollow'", TextView.class);
		this.followView = follow;
		follow.setOnClickListener(new RicheFollowClickListener(this, giftRankFragment_));
		// This view only gets a listener and is never cast into a fragment field.
		View more = Utils.findRequiredView(view, R.id.tv_more, "method 'onViewClick'");
		this.moreView = more;
		more.setOnClickListener(new RicheMoreClickListener(this, giftRankFragment_));
	}

	@Override
	public void unbind() {
		GiftRankFragment giftRankFragment_ = this.target;
		if (giftRankFragment_ == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields are, so a call that fails partway still counts as
		// cleared.
		this.target = null;
		giftRankFragment_.smartRefreshLayout = null;
		giftRankFragment_.recyclerView = null;
		giftRankFragment_.ivRicheFristBig = null;
		giftRankFragment_.ivRicheFristSmall = null;
		giftRankFragment_.tvRicheFristName = null;
		giftRankFragment_.tvRicheFristDes = null;
		giftRankFragment_.ivRicheFristGift = null;
		giftRankFragment_.tvRicheFristNum = null;
		giftRankFragment_.tvRicheFristFollow = null;
		// Setting each listener to null drops the views' references to listeners that hold the
		// fragment. Each stored view must be non-null here, which the constructor guarantees.
		this.bigPictureView.setOnClickListener(null);
		this.bigPictureView = null;
		this.smallPictureView.setOnClickListener(null);
		this.smallPictureView = null;
		this.followView.setOnClickListener(null);
		this.followView = null;
		this.moreView.setOnClickListener(null);
		this.moreView = null;
	}
}
