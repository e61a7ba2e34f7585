/*
 * Handles taps on rows of the personal-page dynamic list for PersonalHomeDynamicFragment: it opens
 * live rooms, profile pages or post details, starts sharing, and logs a click event for most taps.
 * Most events carry the fragment's pageTitle as tab_title and the post id as content_id.
 * onItemPositionClick opens a DynamicMoreDialogFragment for a row and gives it a
 * MoreActionHandler. That handler then calls back into this listener's fragment to update the list
 * or send requests through the presenter.
 */
package com.cybetra.yami.ui.community.fragment;

import android.text.TextUtils;

import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.activity.DynamicDetailsFromVideoActivity;
import com.cybetra.yami.ui.community.activity.DynamicDetailsNewActivity;
import com.cybetra.yami.ui.community.adapter.DynamicListAdapter;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalDynamicItemListener implements DynamicListAdapter.OnDynamicActionListener {
    final PersonalHomeDynamicFragment fragment;

    PersonalDynamicItemListener(PersonalHomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(DynamicItemModel item) {
        // Without a customer id there is no profile or room to open, so the tap is ignored.
        if (item.customerId == null) {
            return;
        }
        // A liveState of 1 opens the author's live room instead of the profile page; only the
        // profile path logs an event.
        if (item.liveState == 1) {
            fragment.presenter.enterLiveRoom(fragment.getContext(), item.customerId + "");
        } else {
            // 跳转主页
            PersonalHomePageActivity.start(fragment.getContext(), item.customerId + "", -1);

            // This event records the author's uid rather than the post id, and it has no
            // tab_title.
            JSONObject bury_data = new JSONObject();
            try {
                bury_data.put("user_id_dynamic", item.uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TrackUtils.trackClick("avatar_dynamic_click", "点击动态头像",
                    "dynamic_page", "dynamic_page", bury_data);
        }
    }

    @Override
    public void onCommentClick(DynamicItemModel item) {
        // Opens the post detail with true; onVoiceClick opens the same screen with false.
        DynamicDetailsNewActivity.start(fragment.getContext(), item.dyId + "", true, -1);
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("tab_title", fragment.pageTitle);
            bury_data.put("content_id", item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("comment_dynamic_click", "点击动态评论",
                "dynamic_page", "dynamic_page", bury_data);
    }

    @Override
    public void onShareClick(DynamicItemModel item) {
        // Opens the author's profile on tab 0. With no customer id the tap does nothing, and
        // nothing is logged in either case.
        if (item.customerId != null) {
            PersonalHomePageActivity.startWithTab(fragment.getContext(), item.customerId + "", -1, 0);
        }
    }

    @Override
    public void onMoreClick(DynamicItemModel item) {
        // Opens the video detail screen and forwards the image proportion along with the post id.
        DynamicDetailsFromVideoActivity.start(fragment.getContext(), item.dyId + "", true, -1, item.imgProportion);
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("tab_title", fragment.pageTitle);
            bury_data.put("content_id", item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("video_preview_dynamic_click", "点击动态视频",
                "dynamic_page", "dynamic_page", bury_data);
    }

    @Override
    public void onAvatarClick(DynamicItemModel item) {
        // 分享动态
        DynamicDateUtils.shareDynamic(fragment.activityContext, item);
        // The share event is logged after sharing has been started.
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("tab_title", fragment.pageTitle);
            bury_data.put("content_id", item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("share_dynamic_click", "点击动态分享",
                "dynamic_page", "dynamic_page", bury_data);
    }

    @Override
    public void onVoiceClick(DynamicItemModel item) {
        // Opens the post detail and logs no event.
        DynamicDetailsNewActivity.start(fragment.getContext(), item.dyId + "", false, -1);
    }

    @Override
    public void onImageClick(DynamicItemModel item) {
        // Only logs a preview event; no screen is opened here.
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("tab_title", fragment.pageTitle);
            bury_data.put("content_id", item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("pic_preview_dynamic_page", "点击动态图片预览",
                "dynamic_page", "dynamic_page", bury_data);
    }

    @Override
    public void onDeleteClick(DynamicItemModel item) {
        // Only logs, under the voice event name; nothing is removed here. Deleting goes through
        // the more sheet's MoreActionHandler.
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("tab_title", fragment.pageTitle);
            bury_data.put("content_id", item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("voice_dynamic_click", "点击动态声音",
                "dynamic_page", "dynamic_page", bury_data);
    }

    @Override
    public void onLikeToggle(DynamicItemModel item, boolean isLike) {
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("tab_title", fragment.pageTitle);
            bury_data.put("content_id", item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("like_comment_dynamic_click", "点击动态点赞",
                "dynamic_page", "dynamic_page", bury_data);

        // The like is logged before this check, so a guest's tap is counted even though no request
        // is sent.
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(fragment.activityContext);
            return;
        }
        // 1 means like and 2 means unlike; for example, isLike false sends 2.
        fragment.presenter.likeDynamic(item, isLike ? 1 : 2);
    }

    @Override
    public void onItemPositionClick(DynamicItemModel model, int position) {
        JSONObject bury_data = new JSONObject();
        try {
            bury_data.put("tab_title", fragment.pageTitle);
            bury_data.put("content_id", model.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("more_dynamic_click", "点击动态更多三个点",
                "dynamic_page", "dynamic_page", bury_data);

        //单击更多
        DynamicMoreDialogFragment dynamicMoreDialogFragment = DynamicMoreDialogFragment
                .newInstance(TextUtils.equals(UserSessionManager.getUid(), model.uid), model.isAttention == 1);
        // The post counts as the viewer's own when the uids match, and TextUtils.equals treats two
        // nulls as equal. The handler receives the sheet itself so it can dismiss it after acting,
        // and the row position so delete removes the right row.
        dynamicMoreDialogFragment.setOnItemClickListener(new MoreActionHandler(this, position, model, dynamicMoreDialogFragment));
        // Shown through the child fragment manager, so the sheet belongs to this fragment.
        dynamicMoreDialogFragment.show(fragment.getChildFragmentManager(), "");
        TrackUtils.trackPageView("more_dynamic_view_page", "浏览动态更多", "more_dynamic_page");
    }
}
