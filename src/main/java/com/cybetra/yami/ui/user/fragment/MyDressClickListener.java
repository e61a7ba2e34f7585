/*
 * Routes child-view clicks in the dress list by view id. A click on tv_look goes to previewDressUp
 * and a click on tv_opera goes to applyDress, each with the item at the clicked position. A click
 * on any other child does nothing.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.bean.MyDressListBean;

/** "Preview" or "use" of a dress-up item of the list. */
class MyDressClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyDressUpFragment fragment;

    MyDressClickListener(MyDressUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter to hold MultiDressBean items; any other item type throws
        // ClassCastException.
        MyDressListBean.MultiDressBean item = (MyDressListBean.MultiDressBean) adapter.getItem(position);
        if (view.getId() == R.id.tv_look) {
            fragment.previewDressUp(item);
        } else if (view.getId() == R.id.tv_opera) {
            fragment.applyDress(item);
        }
    }
}
