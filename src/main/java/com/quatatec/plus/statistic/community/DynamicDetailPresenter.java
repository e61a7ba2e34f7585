/*
 * Drives a dynamic's detail page. Each action builds a string map, turns it into a request body
 * with ApiClient.toRequestBody, and subscribes the matching service call to an observer that is
 * handed this presenter. Actions that need a signed-in user either check UserSessionManager first
 * and open the login screen, or read the uid straight from it. Call setActivity before any path
 * that shows a dialog or opens login, and call setDyId before deleteComment. Several public
 * methods only forward to another one, so each request is built in a single place.
 */
package com.quatatec.plus.statistic.community;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hhd.qmgame.R;
import com.quatatec.plus.statistic.contract.DynamicContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.community.adapter.DynamicCommentAdapter;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DynamicDetailPresenter extends BasePresenter<DynamicContract.DynamicView> implements DynamicContract.Presenter {

    /**
     * Set only by setActivity and used to open the login screen and to host the share dialog.
     */
    Activity activity;
    /**
     * Set by setDyId and read only by deleteComment; it stays null until set.
     */
    private String dyId;
    /**
     * Rewritten on every showMoreMenu call: true when the dynamic's customer id equals the
     * signed-in customer id.
     */
    boolean isOwnComment;
    private DynamicCommentResut.CommentsBean pendingComment;
    /**
     * Index of the dynamic in the view's adapter data, written by showMoreMenu; indexOf gives -1
     * when the item is absent.
     */
    int position;

    public DynamicDetailPresenter(DynamicContract.DynamicView baseView) {
        super(baseView);
    }


    /**
     * Returns a child-click listener bound to this presenter, not an adapter, and builds a new one
     * on each call.
     */
    public DynamicCommentAdapter.CommentChildClickListener createAdapter() {
        return new CommentItemListener(this);
    }


    @Override
    public void loadComments(String dyId, String pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        map.put("uid", UserSessionManager.getUid());
        map.put("pageIndex", pageIndex);
        // Page size is fixed at 20; the caller picks only the page index, which is also handed to
        // the observer along with the response.
        map.put("pageSize", Integer.toString(20));
        RequestBody body = ApiClient.toRequestBody(map);
        subscribe(ApiClient.getCommunityService().queryFirstComments(body), new CommentListObserver(this, pageIndex));
    }

    /**
     * Sends a follow toggle through addOrCancelFans: the value in the second parameter goes first,
     * then the signed-in customer id, then the target id.
     */
    public void loadCommentPage(String targetCustomerId, String pageIndex) {
        this.subscribe(ApiClient.getCommonService().addOrCancelFans(pageIndex, UserSessionManager.getCustomerId(), targetCustomerId), new FollowUserCallback(this, targetCustomerId, pageIndex));
    }

    public void deleteComment(String commentId) {
        Map<String, String> map = new HashMap<>();
        // dyId comes from setDyId, so if that was never called the map carries null here.
        map.put("dyId", dyId);
        map.put("commentId", commentId);
        // Takes the uid from the current user object, where the other requests call getUid.
        map.put("uid", UserSessionManager.getCurrentUser().uid);
        RequestBody body = ApiClient.toRequestBody(map);
        subscribe(ApiClient.getCommunityService().deleteFirstComment(body), new CommentRemovedObserver(this));
    }

    public void blockUser(String loginCustomerId) {
        Map<String, String> map = new HashMap<>();
        map.put("loginCustomerId", loginCustomerId);
        RequestBody body = ApiClient.toRequestBody(map);
        // Logs the map before sending; the result goes to PreviewDynamicObserver, the same
        // observer type that enterLiveRoom uses.
        AppLogger.debug("body=" + map.toString());
        subscribe(ApiClient.getUserService().addToBlacklist(body), new PreviewDynamicObserver(this));
    }


    public void setDyId(String dyId) {
        this.dyId = dyId;
    }

    /**
     * Sends the dynamic's id and the signed-in uid to deleteDynamicArticle, and gives the callback
     * the target item as well; deleteDynamic is the public entry point.
     */
    final void loadDynamicDetail(DynamicDetailVo targetDynamic) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns the id into text, whatever its type.
        map.put("dyId", "" + targetDynamic.dyId);
        map.put("uid", UserSessionManager.getUid());
        RequestBody body = ApiClient.toRequestBody(map);
        subscribe(ApiClient.getCommunityService().deleteDynamicArticle(body), new DeleteCommentCallback(this, targetDynamic));
    }

    public void setActivity(Activity activity) {
        // Stores the same activity twice: context feeds the menu dialog and its inflater, and
        // activity feeds the login screen and the share dialog.
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public void reportUser(String toUid, String uid, String dyId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", toUid);
        map.put("customerId", uid);
        map.put("dyId", dyId);
        RequestBody body = ApiClient.toRequestBody(map);
        AppLogger.debug("body=" + map.toString());
        subscribe(ApiClient.getCommunityService().getDynamicDetail(body), new DynamicDetailObserver(this));
    }


    @Override
    public void likeDynamic(DynamicDetailVo targetDynamic, boolean isFabulous) {
        // When not signed in, opens login and sends nothing.
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(activity);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + targetDynamic.dyId);
        map.put("uid", UserSessionManager.getUid());
        // Type is 1 here and 2 in likeComment, both on the same like endpoint; action is 1 when
        // isFabulous is true and 2 otherwise.
        map.put("type", "1");
        map.put("action", "" + (isFabulous ? 1 : 2));
        map.put("recalledUid", "" + targetDynamic.uid);
        RequestBody body = ApiClient.toRequestBody(map);
        subscribe(ApiClient.getCommunityService().like(body), new EmptyResultObserver(this));
    }

    public void showMoreMenu(DynamicDetailVo dynamicDetailBean) {
        if (UserSessionManager.isLoggedIn()) {
            // Both sides are compared as strings, so a customer id of 1001 becomes "1001" and must
            // match getCustomerId exactly.
            isOwnComment = TextUtils.equals("" + dynamicDetailBean.customerId, UserSessionManager.getCustomerId());
            // indexOf relies on the bean's equals; an item no longer in the adapter yields -1.
            position = view.getAdapter().getData().indexOf(dynamicDetailBean);
            String content = "";
            if (!TextUtils.isEmpty(dynamicDetailBean.content)) {
                // Content longer than 200 characters keeps only its first 200. For example, 250
                // characters become 200, while exactly 200 are kept whole.
                content = dynamicDetailBean.content.length() > 200 ? dynamicDetailBean.content.substring(0, 200) : dynamicDetailBean.content;
            }
            // Joins id and content with pipes: dyId 42 and content "hi" give "42|hi|", and empty
            // content gives "42||".
            String share = dynamicDetailBean.dyId + "|" + content + "|";
            BaseBottomDialog dialog = new BaseBottomDialog(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_person_menu, null);
            TextView textView = inflate.findViewById(R.id.jubao_tv);
            // The single action row gets one of two labels depending on isOwnComment; its listener
            // receives the dialog, the dynamic and the share string.
            if (isOwnComment) {
                textView.setText("删除");
            } else {
                textView.setText("举报");
            }
            inflate.findViewById(R.id.jubao_tv).setOnClickListener(new DynamicMenuClickListener(this, dialog, dynamicDetailBean, share));
            inflate.findViewById(R.id.cancel_tv).setOnClickListener(new MenuDismissClickListener(this, dialog));
            dialog.setContentView(inflate);
            dialog.show();
        } else {
            LoginActivity.launchLogin(activity);
        }
    }


    public void likeComment(DynamicCommentResut.CommentsBean targetItem, int action) {
        Map<String, String> map = new HashMap<>();
        map.put("id", targetItem.getId());
        map.put("uid", UserSessionManager.getUid());
        map.put("type", "2");
        // The action is sent exactly as given, while likeDynamic maps a boolean to 1 or 2.
        map.put("action", action + "");
        map.put("recalledUid", targetItem.getUid());
        RequestBody body = ApiClient.toRequestBody(map);
        subscribe(ApiClient.getCommunityService().like(body), new EmptyReplyObserver(this));
    }


    @Override
    public void shareDynamic(DynamicDetailVo targetDynamic) {
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(activity);
            return;
        }
        // Appends the id as one more query parameter, so shareLinkUrl "x?s=1" with id 42 gives
        // "x?s=1&dyId=42".
        String shareUrl = targetDynamic.shareLinkUrl + "&dyId=" + targetDynamic.getDyId();
        String title = targetDynamic.nickName;
        String description = targetDynamic.content;
        String pic = "";
        // Share image: first picture for type 2, thumbnail for type 3, none otherwise
        try {
            // For example, a type 2 url of "a.jpg,b.jpg" shares "a.jpg"; any exception is
            // swallowed and pic keeps whatever it held, starting from empty.
            if (targetDynamic.dyType != 1) {
                if (targetDynamic.dyType == 2) {
                    if (!TextUtils.isEmpty(targetDynamic.getUrl())) {
                        pic = targetDynamic.getUrl();
                        if (pic.contains(",")) {
                            pic = pic.split(",")[0];
                        }
                    }
                } else if (targetDynamic.dyType == 3) {
                    pic = targetDynamic.thumbnailUrl;
                }
            }
        } catch (Exception e) {
        }
        // The dialog gets a fallback drawable alongside pic, the page tag "share_dynamic_page", a
        // title string and the source page reported by the view.
        DialogUtils.showShareDialog(new DialogUtils.ShareParams(activity, null, false, "", shareUrl, title, description, pic, R.drawable.dynamic_share_default_voice), "share_dynamic_page", "分享至", view.getSourcePage());
    }


    @Override
    public void sendComment(String commentBody, String dyId, UserUtils.Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("dyId", dyId);
        map.put("uid", UserSessionManager.getUid());
        map.put("commentBody", commentBody);
        RequestBody body = ApiClient.toRequestBody(map);
        // The caller's callback is handed to AddCommentCallback together with this presenter.
        subscribe(ApiClient.getCommunityService().addFirstComment(body), new AddCommentCallback(this, callback));
    }

    public void replyComment(String content, String dyId, String targetId, String recalledUid, UserUtils.Callback replyCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("commentBody", content);
        map.put("dyId", dyId);
        map.put("commentId", targetId);
        // Type is fixed at 2 and commentId carries targetId; the caller's callback goes to
        // SubCommentSendObserver.
        map.put("type", "2");
        map.put("uid", UserSessionManager.getUid());
        map.put("recalledUid", recalledUid);
        RequestBody body = ApiClient.toRequestBody(map);
        subscribe(ApiClient.getCommunityService().addSubComment(body), new SubCommentSendObserver(this, replyCallback));
    }


    public void deleteDynamic(DynamicDetailVo targetDynamic) {
        // Deletion runs through loadDynamicDetail, which posts to deleteDynamicArticle.
        loadDynamicDetail(targetDynamic);
    }

    public void sendReply(String content, String dyId, String targetId, String recalledUid, UserUtils.Callback replyCallback) {
        replyComment(content, dyId, targetId, recalledUid, replyCallback);
    }

    public void showMoreActions(DynamicDetailVo targetDynamic) {
        showMoreMenu(targetDynamic);
    }

    public void follow(String type, String customerId) {
        // The argument order flips here: type becomes loadCommentPage's pageIndex parameter, and
        // so the first value sent to addOrCancelFans.
        loadCommentPage(customerId, type);
    }

    public void share(DynamicDetailVo targetDynamic) {
        shareDynamic(targetDynamic);
    }

    /**
     * Opens the live room the author is in.
     */
    public void enterLiveRoom(String customerId) {
        // Sends the given customer id under the key loginCustomerId, as blockUser does, but
        // through dynamicApi rather than the community service.
        Map<String, String> map = new HashMap<>();
        map.put("loginCustomerId", customerId);
        subscribe(ApiClient.dynamicApi().getLiveRoomId(ApiClient.toRequestBody(map)), new PreviewDynamicObserver(this));
    }

}
