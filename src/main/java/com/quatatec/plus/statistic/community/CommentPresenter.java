package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.contract.DynamicDetailsContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

/**
 * The comments of one dynamic on its detail screen: load a page, comment, reply, like, delete and
 * block. The view is the detail screen.
 */
public class CommentPresenter extends BasePresenter<DynamicDetailsContract.View> {

    public static final int PAGE_SIZE = 20;

    /**
     * pageIndex "0" is the first page, loadTime the cursor of the last page ("" for the first).
     */
    public void loadComments(String pageIndex, String dyId, String token, String loadTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        map.put("uid", UserSessionManager.getUid());
        map.put("token", token);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("loadTime", loadTime);
        subscribe(ApiClient.getCommunityService().queryFirstComment(ApiClient.createBody(map)), new DynamicCommentCallback(this));
    }

    /**
     * A comment went out: the list is loaded again from the given page so that it shows.
     */
    public void publishComment(String pageIndex, String dyId, String commentBody, String loadTime) {
        loadComments(pageIndex, dyId, UserSessionManager.getToken(), loadTime);
    }

    /**
     * A comment on the dynamic itself.
     */
    public void addComment(String dyId, String commentBody) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        map.put("uid", UserSessionManager.getUid());
        map.put("commentBody", commentBody);
        subscribe(ApiClient.getCommunityService().addFirstComment(ApiClient.createBody(map)), new FirstCommentCallback(this, dyId, commentBody));
    }

    /**
     * A reply to the comment commentId, whose author is recalledUid.
     */
    public void sendComment(String commentId, String uid, String commentBody, String type, String dyId, String recalledUid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("uid", uid);
        map.put("commentBody", commentBody);
        map.put("type", type);
        map.put("dyId", dyId);
        map.put("recalledUid", recalledUid);
        subscribe(ApiClient.getCommunityService().addSubCommentLevel(ApiClient.createBody(map)), new SubCommentCallback(this, dyId, commentBody));
    }

    /**
     * Likes (action 1) or takes back the like (action 2) of a dynamic (type 1) or a comment (type 2).
     */
    public void handleCommentAction(String id, String uid, int type, int action, String recalledUid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", uid);
        map.put("type", String.valueOf(type));
        map.put("action", String.valueOf(action));
        map.put("recalledUid", recalledUid);
        subscribe(ApiClient.getCommunityService().like(ApiClient.createBody(map)), new StringResultCallback(this));
    }

    /**
     * Deletes the comment shown at position; the row goes once the server agrees.
     */
    public void deleteComment(int position, String dyId, String commentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        map.put("commentId", commentId);
        map.put("uid", UserSessionManager.getUid());
        subscribe(ApiClient.getCommunityService().deleteFirstComment(ApiClient.createBody(map)), new RemoveItemCallback(this, position));
    }

    public void blockUser(String customerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginCustomerId", UserSessionManager.getCustomerId());
        map.put("customerId", customerId);
        subscribe(ApiClient.getUserService().addToBlacklist(ApiClient.createBody(map)), new PassThroughStringCallback(this));
    }
}
