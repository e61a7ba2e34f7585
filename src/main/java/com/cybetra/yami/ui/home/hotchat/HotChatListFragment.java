package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;

/**
 * The "热聊广场" tab of the hot-chat screen: the hot-chat room itself, shown inside the tab.
 */
public class HotChatListFragment extends BaseFragment<HotChatListView> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_chat_list;
    }

    @Override
    public void initView() {
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flContent, HotChatRoomDialogFragment.newInstance(false))
                    .commit();
        }
    }
}
