/*
 * Builds and sends the comment-page requests for replies, likes and deletions, and shows the
 * report menu. Each request method puts its arguments into a body and hands the service call, with
 * a matching observer, to subscribe. That observer later calls back into this presenter's view
 * with the outcome. Most bodies are JSON objects serialized with fastjson and logged before
 * sending; deleteComment instead builds a string map through ApiClient.createBody. The public
 * wrappers at the end only forward to the contract methods.
 */
package com.quatatec.plus.statistic.community;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.hhd.qmgame.R;
import com.quatatec.plus.statistic.contract.CommentDetailContract.CommentContract;
import com.quatatec.plus.statistic.contract.CommentDetailContract.CommentView;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DynamicCommentPresenter extends BasePresenter<CommentView>
        implements CommentContract {
    /**
     * Deleting a reply sends its id, the parent comment id and the uid;
     * DetailCommentDeleteObserver keeps cmtDetailId so the view knows which reply was removed.
     */
    @Override
    public void deleteCommentDetail(String cmtDetailId, String commentId, String uid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmtDetailId", (Object) cmtDetailId);
        jsonObject.put("commentId", (Object) commentId);
        jsonObject.put("uid", (Object) uid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        AppLogger.log("body=" + jsonObject.toJSONString());
        subscribe(ApiClient.getService().deleteSubComment(body), new DetailCommentDeleteObserver(this, cmtDetailId));
    }

    /**
     * The uid is read from the current session user instead of taken as an argument, and only
     * dyId, commentId and uid go into the body; CommentRemoveObserver keeps commentId for the
     * view.
     */
    @Override
    public void deleteComment(String commentId, String extraId, String dyId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dyId", dyId);
        hashMap.put("commentId", commentId);
        hashMap.put("uid", UserSessionManager.getCurrentUser().uid);
        RequestBody body = ApiClient.createBody(hashMap);
        subscribe(ApiClient.getService().deleteFirstComment(body), new CommentRemoveObserver(this, commentId));
    }

    /**
     * Builds a bottom menu from dialog_person_menu whose report button opens the report screen for
     * targetId and whose cancel button only closes it; commentId "12" with content "hi" yields
     * "12|hi|".
     */
    public void showReportMenu(String targetId, String commentId, String content) {
        // report info is sent as "id|content|"
        String reportInfo = commentId + "|" + content + "|";
        BaseBottomDialog baseBottomDialog = new BaseBottomDialog(this.context);
        View menuView = LayoutInflater.from(this.context).inflate(R.layout.dialog_person_menu, null);
        menuView.findViewById(R.id.jubao_tv).setOnClickListener(new ReportMenuClickListener(this, baseBottomDialog, targetId, reportInfo));
        menuView.findViewById(R.id.cancel_tv).setOnClickListener(new DialogDismissClickListener(this, baseBottomDialog));
        baseBottomDialog.setContentView(menuView);
        baseBottomDialog.show();
    }

    /**
     * All six arguments go into the JSON body as given, with type kept as a string; the result
     * goes to CommentLevelCallback.
     */
    @Override
    public void sendReply(String commentId, String uid, String commentBody, String type, String dyId, String recalledUid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("commentId", (Object) commentId);
        jsonObject.put("uid", (Object) uid);
        jsonObject.put("commentBody", (Object) commentBody);
        jsonObject.put("type", (Object) type);
        jsonObject.put("dyId", (Object) dyId);
        jsonObject.put("recalledUid", (Object) recalledUid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        AppLogger.log("body=" + jsonObject.toJSONString());
        subscribe(ApiClient.getService().addSubCommentLevel(body), new CommentLevelCallback(this));
    }

    /**
     * pageIndex and pageSize are boxed as Integer and loadTime as Long, so they are serialized as
     * JSON numbers rather than strings.
     */
    @Override
    public void loadSubComments(String commentId, String uid, int pageIndex, int pageSize, long loadTime) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("commentId", (Object) commentId);
        jsonObject.put("uid", (Object) uid);
        jsonObject.put("pageIndex", (Object) Integer.valueOf(pageIndex));
        jsonObject.put("pageSize", (Object) Integer.valueOf(pageSize));
        jsonObject.put("loadTime", (Object) Long.valueOf(loadTime));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        AppLogger.log("body=" + jsonObject.toJSONString());
        subscribe(ApiClient.getService().querySubComments(body), new CommentListCallback(this));
    }

    /**
     * CommentActionObserver keeps id, type and action so the view can tell which item the result
     * belongs to.
     */
    @Override
    public void likeComment(String id, String uid, int type, int action, String recalledUid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", (Object) id);
        jsonObject.put("uid", (Object) uid);
        jsonObject.put("type", (Object) Integer.valueOf(type));
        jsonObject.put("action", (Object) Integer.valueOf(action));
        jsonObject.put("recalledUid", (Object) recalledUid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        AppLogger.log("body=" + jsonObject.toJSONString());
        subscribe(ApiClient.getService().like(body), new CommentActionObserver(this, id, type, action));
    }

    public void loadComments(String commentId, String uid, int pageIndex, int pageSize, long loadTime) {
        // Delegates unchanged to loadSubComments.
        loadSubComments(commentId, uid, pageIndex, pageSize, loadTime);
    }

    /**
     * type "2" answers the level-one comment, "3" a reply under it.
     */
    public void sendComment(String commentId, String uid, String commentBody, String type, String dyId, String recalledUid) {
        // Forwards unchanged to sendReply, so the same body and callback apply.
        sendReply(commentId, uid, commentBody, type, dyId, recalledUid);
    }

    /**
     * type 2 is a level-one comment, 3 a reply; action 1 likes, 2 takes the like back.
     */
    public void updateCommentStatus(String id, String uid, int type, int action, String recalledUid) {
        // Forwards unchanged to likeComment.
        likeComment(id, uid, type, action, recalledUid);
    }

    public void deleteDetailComment(String cmtDetailId, String commentId, String uid) {
        // Delegates unchanged to deleteCommentDetail.
        deleteCommentDetail(cmtDetailId, commentId, uid);
    }
}
