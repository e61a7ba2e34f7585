package com.quatatec.plus.statistic.contract.live;

import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageADBean;
import com.cybetra.yami.ui.live.model.RefreshBanBean;
import com.cybetra.yami.ui.user.bean.User;

/** What a live room's screen hears from LiveRoomController about the requests it makes. */
public interface LiveRoomView {

    void onAdMessage(MessageADBean adBean);

    /** The user now follows this customer (the anchor). */
    void onFollowSuccess(String customerId);

    void onBanStateRefreshed(RefreshBanBean banBean);

    /** The anchor's profile (requestCustomerInfo). */
    void onCustomerInfo(CustomerCenterBean customer);

    /** The anchor's status (requestUserStatus). */
    void onUserStatus(CustomerCenterBean customer);

    /** The logged-in user's own profile, fresh from the server (requestUserInfo). */
    void onUserInfo(User user);

    /** The room members found for a keyword (searchLiveRoom). */
    void onSearchResult(SearchUserListBean result);

    /** The follow notice passed the content check (or failed it). */
    void onFollowNoticeChecked(boolean passed, int from);
}
