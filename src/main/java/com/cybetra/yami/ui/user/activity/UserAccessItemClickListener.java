/*
 * Opens the personal home page of the visitor at the tapped position, passing the customer id as a
 * string and 14 as the last argument.
 */
package com.cybetra.yami.ui.user.activity;

import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.adapter.UserAccessListAdapter;
import com.cybetra.yami.ui.user.bean.UserAccessAttrBean;

class UserAccessItemClickListener implements UserAccessListAdapter.OnItemClickListener {
    final UserAccessListActivity activity;

    UserAccessItemClickListener(UserAccessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must lie within the adapter's current data, or the list lookup throws
        // IndexOutOfBoundsException.
        UserAccessAttrBean user = activity.adapter.getData().get(position);
        PersonalHomePageActivity.start(activity.context, String.valueOf(user.customerId), 14);
    }
}
