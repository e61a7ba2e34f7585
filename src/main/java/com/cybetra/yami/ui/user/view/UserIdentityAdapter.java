package com.cybetra.yami.ui.user.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;

/** The choices of a SelectPopupView: each row shows its name, the selected one highlighted. */
class UserIdentityAdapter<T extends SelectPopupView.PopupItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    final SelectPopupView<T> popup;

    UserIdentityAdapter(SelectPopupView<T> popup, int layoutResId) {
        super(layoutResId);
        this.popup = popup;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.itemView.setSelected(helper.getAdapterPosition() == popup.selectedIndex);
    }
}
