/*
 * Adapter for the list of a gift's quantity bundles in the chat-room gift panel. GiftViewHelper
 * binds each row using the fragment's currently selected count text and gift category, so the rows
 * follow the fragment's state at bind time.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatec.plus.statistic.holder.QuickViewHolder;
import com.cybetra.yami.ui.live.model.GiftAssembleListBean;
import com.cybetra.yami.ui.live.utils.GiftViewHelper;

import java.util.List;

class ChatRoomGiftAssembleAdapter
    extends BaseQuickAdapter<GiftAssembleListBean, QuickViewHolder> {
  final ChatRoomGiftPluginFragment fragment;

  ChatRoomGiftAssembleAdapter(ChatRoomGiftPluginFragment fragment,
      int layoutResId,
      List data
  ) {
    super(layoutResId, data);
    this.fragment = fragment;
  }

  @Override
  protected void convert(QuickViewHolder helper, GiftAssembleListBean item) {
    // The count text is read from the fragment on every bind, so rows change only after the
    // adapter is notified.
    GiftViewHelper.bindAssembleItem(fragment.mTvSelectCount.getText().toString(), helper,
        item, fragment.giftCategory);
  }
}
