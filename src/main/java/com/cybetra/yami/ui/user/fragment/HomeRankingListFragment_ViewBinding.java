/*
 * Fills HomeRankingListFragment's view fields from its inflated root, by id and expected type,
 * before initView and the other callbacks use them, and nulls the same fields on unbind. After
 * unbind the fields are null again, which finishRefresh's null check tolerates.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.lib_component_common.widget.CircleImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cybetra.yami.R;

public class HomeRankingListFragment_ViewBinding implements Unbinder {
  private HomeRankingListFragment target;

  @UiThread
  public HomeRankingListFragment_ViewBinding(HomeRankingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType puts the quoted field name in the message of the error it throws when
    // the id is missing or the view has a different type.
    target.mContentMyRank = Utils.findRequiredViewAsType(source, R.id.content_my_rank, "field 'mContentMyRank'", ConstraintLayout.class);
    target.mTxtRankPrevious = Utils.findRequiredViewAsType(source, R.id.txt_rank_previous_number, "field 'mTxtRankPrevious'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar_user, "field 'mImgAvatar'", CircleImageView.class);
    target.mImgRankKemp = Utils.findRequiredViewAsType(source, R.id.img_rank_kemp, "field 'mImgRankKemp'", ImageView.class);
    target.mTxtCurrentRank = Utils.findRequiredViewAsType(source, R.id.txt_current_rank, "field 'mTxtCurrentRank'", TextView.class);
    // This id comes from another package's R class and is bound as type RefreshLayout. All seven views are
    // required, so a missing id fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankingListFragment target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before it nulls the fragment's fields.
    this.target = null;

    target.mContentMyRank = null;
    target.mTxtRankPrevious = null;
    target.mImgAvatar = null;
    target.mImgRankKemp = null;
    target.mTxtCurrentRank = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
