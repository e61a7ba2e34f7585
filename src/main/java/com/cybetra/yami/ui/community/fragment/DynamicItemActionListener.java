/*
 * Turns each action on a feed row into navigation, a like request or a dialog, and reports most
 * actions through TrackUtils with the fragment's tab title and the item's id. Every callback reads
 * the fragment's presenter, contexts and tab title at call time, so it acts on whatever the
 * fragment holds then. The three-dots action hands off to DynamicMoreDialogFragment with a
 * DynamicMoreActionListener that receives this listener, the row position and the item.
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

class DynamicItemActionListener implements DynamicListAdapter.OnDynamicActionListener{
    final DynamicListFragment fragment;

    DynamicItemActionListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(DynamicItemModel item) {
        // Rows with no customer id ignore the tap entirely, tracking included.
        if (item.customerId!=null){
            // A liveState of 1 enters the live room through the presenter instead of opening the
            // profile, and no avatar event is sent in that case.
            if (item.liveState==1){
                fragment.presenter.enterLiveRoom(fragment.getContext(), String.valueOf(item.customerId));
            }else {
                PersonalHomePageActivity.start(fragment.getContext(), String.valueOf(item.customerId), -1);
                //头像点击上报
                JSONObject jsonObject = new JSONObject();
                try {
                    // The event carries the item's uid, not the customer id used for navigation.
                    jsonObject.put("user_id_dynamic",item.uid);
                } catch (JSONException e) {
                    // A JSON failure only prints the trace; the event is still sent with the
                    // fields added so far, as in every handler below.
                    e.printStackTrace();
                }
                TrackUtils.trackClick("avatar_dynamic_click","点击动态头像","dynamic_page",
                        "dynamic_page",jsonObject);
            }
        }

    }

    @Override
    public void onCommentClick(DynamicItemModel item) {
        //跳转到详情页面
        DynamicDetailsNewActivity.start(fragment.getContext(),""+item.dyId,true,-1);
        //点击动态评论
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_title",fragment.tabTitle);
            jsonObject.put("content_id",item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("comment_dynamic_click","点击动态评论","dynamic_page",
                "dynamic_page",jsonObject);
    }

    @Override
    public void onShareClick(DynamicItemModel item) {
        //跳转到个人主页
        if (item.customerId!=null){
            // Opens the author's profile like onItemClick but with tab 1 selected, and tracks
            // nothing.
            PersonalHomePageActivity.startWithTab(fragment.getContext(), String.valueOf(item.customerId), -1, 1);
        }


    }

    @Override
    public void onMoreClick(DynamicItemModel item) {
        //跳转到详情页面
        DynamicDetailsFromVideoActivity.start(fragment.getContext(),""+item.dyId,true,-1,item.imgProportion);
        //点击动态视频
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_title",fragment.tabTitle);
            jsonObject.put("content_id",item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("video_preview_dynamic_click","点击动态视频","dynamic_page",
                "dynamic_page",jsonObject);

    }

    @Override
    public void onAvatarClick(DynamicItemModel item) {
        //分享动态
        DynamicDateUtils.shareDynamic(fragment.activityContext,item);
        //点击动态分享
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_title",fragment.tabTitle);
            jsonObject.put("content_id",item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("share_dynamic_click","点击动态分享","dynamic_page",
                "dynamic_page",jsonObject);
    }

    @Override
    public void onVoiceClick(DynamicItemModel item) {
        //跳转到详情页面
        DynamicDetailsNewActivity.start(fragment.getContext(),""+item.dyId,false,-1);
    }

    @Override
    public void onImageClick(DynamicItemModel item) {
        //点击动态图片预览
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_title",fragment.tabTitle);
            jsonObject.put("content_id",item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("pic_preview_dynamic_page","点击动态图片预览","dynamic_page",
                "dynamic_page",jsonObject);
    }

    @Override
    public void onDeleteClick(DynamicItemModel item) {
        //点击动态声音
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_title",fragment.tabTitle);
            jsonObject.put("content_id",item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("voice_dynamic_click","点击动态声音","dynamic_page",
                "dynamic_page",jsonObject);
    }

    @Override
    public void onLikeToggle(DynamicItemModel item, boolean isLike) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_title",fragment.tabTitle);
            jsonObject.put("content_id",item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The click is tracked before the login check, so it counts even when a logged-out user is
        // sent to login instead.
        TrackUtils.trackClick("like_comment_dynamic_click","点击动态点赞","dynamic_page",
                "dynamic_page",jsonObject);
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(fragment.activityContext);
        } else {
            // A like is sent to the presenter as 1 and an unlike as 2.
            fragment.presenter.likeDynamic( item, isLike ? 1: 2);
        }
    }

    @Override
    public void onItemPositionClick(DynamicItemModel item, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_title",fragment.tabTitle);
            jsonObject.put("content_id",item.dyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick("more_dynamic_click","点击动态更多三个点","dynamic_page",
                "dynamic_page",jsonObject);
        // The dialog is told whether the post is the current user's own (uid match) and whether
        // isAttention is 1.
        DynamicMoreDialogFragment dialogFragment = DynamicMoreDialogFragment.newInstance(TextUtils.equals(UserSessionManager.getUid(), item.uid), item.isAttention==1);
        // The dialog's listener gets the position, item and dialog so its actions can reach the
        // right row and the dialog itself.
        dialogFragment.setOnItemClickListener(new DynamicMoreActionListener(this, position, item, dialogFragment));
        // Shown through the fragment's child manager with an empty tag.
        dialogFragment.show(fragment.getChildFragmentManager(), "");
        //浏览动态更多
        TrackUtils.trackPageView("more_dynamic_view_page","浏览动态更多","more_dynamic_page");
    }
}
