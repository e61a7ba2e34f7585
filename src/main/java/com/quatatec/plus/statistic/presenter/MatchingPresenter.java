/*
 * Drives the one-tap matching screen by sending order and live-service requests and passing each
 * reply to the view only while it is attached. startMatch remembers the gender and customer it
 * searched with, so retryMatching can search again and requestRecommend can ask for the same
 * customer. Most requests use the session's customer id. startMatch and requestRecommend use the
 * id the caller passes in instead. Match and recommendation replies go to separate callback
 * classes, while the smaller replies are handled inline.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.MatchingContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.MatchingTopicBean;
import com.cybetra.yami.ui.home.bean.TryChatBean;
import com.cybetra.yami.ui.home.module.matching.MatchingRandomUserHeadModel;

import java.util.HashMap;

/**
 * One-tap voice matching: the trial price, the topic lines, the avatars shown while searching,
 * starting, retrying and cancelling a match, and the users recommended when none was found.
 */
public class MatchingPresenter extends BasePresenter<MatchingContract.MatchingView> {
    /** Customer the current search runs for; recommendations are asked for the same one. */
    String matchParam;
    /**
     * Girl is the default, so retryMatching still sends a gender if startMatch never ran.
     */
    private MatchingRandomUserHeadModel.Gender gender = MatchingRandomUserHeadModel.Gender.Girl;

    /**
     * The base body of every request here; callers add their own keys after it. For example,
     * startMatch adds "sex" to make {customerId, sex}.
     */
    private static HashMap<String, Object> params(String customerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        return params;
    }

    /**
     * Loads the trial-chat price shown on the page; a reply after the view detaches is dropped.
     */
    public void loadPageData() {
        subscribe(ApiClient.getOrderService().getMatchTryChat(ApiClient.createBody(params(UserSessionManager.getCustomerId()))), new BaseHttpObserver<TryChatBean>() {
            @Override
            protected void onSuccess(TryChatBean bean) {
                if (view != null) {
                    view.showTryChat(bean);
                }
            }
        });
    }

    /** count topics after the baseline line (-1: from the start). */
    public void requestTopics(int count, int baseline) {
        // For example, count 3 with baseline -1 asks for the first three lines. Passing a line's
        // baseline then asks for the lines that follow it.
        HashMap<String, Object> params = params(UserSessionManager.getCustomerId());
        params.put("count", count);
        params.put("baseline", baseline);
        subscribe(ApiClient.getOrderService().getMatchTopic(ApiClient.createBody(params)), new BaseHttpObserver<MatchingTopicBean>() {
            @Override
            protected void onSuccess(MatchingTopicBean bean) {
                if (view != null) {
                    view.showMatchingTopic(bean);
                }
            }
        });
    }

    public void requestUserHeads(MatchingRandomUserHeadModel.Gender gender) {
        HashMap<String, Object> params = params(UserSessionManager.getCustomerId());
        // The gender's code is sent as "sex", the same key startMatch uses.
        params.put("sex", gender.code);
        // StringListCallback gets this presenter so it can reach the view when the avatar list
        // arrives.
        subscribe(ApiClient.getLiveService().getPreMatchRecommend(ApiClient.createBody(params)), new StringListCallback(this));
    }

    public void startMatch(String customerId, MatchingRandomUserHeadModel.Gender gender) {
        // Both are saved before the request goes out, so a retry after a failed search reuses
        // them.
        this.gender = gender;
        matchParam = customerId;
        HashMap<String, Object> params = params(customerId);
        params.put("sex", gender.code);
        // MakeOrderCallback gets this presenter to report the order result to the view.
        subscribe(ApiClient.getOrderService().startMatchOrder(ApiClient.createBody(params)), new MakeOrderCallback(this));
    }

    /** Searches again with the gender of the last search. */
    public void retryMatching(String customerId) {
        // Uses the saved gender, but takes a fresh customer id from the caller.
        startMatch(customerId, gender);
    }

    public void cancelMatch() {
        // Cancels for the session's customer, not for matchParam. Only a successful reply resets
        // the view to the empty state.
        subscribe(ApiClient.getOrderService().cancelMatchOrder(ApiClient.createBody(params(UserSessionManager.getCustomerId()))), new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object result) {
                if (view != null) {
                    view.showMatchingEmpty();
                }
            }
        });
    }

    public void requestRecommend(String customerId) {
        // MatchingRecommendCallback shows the users returned for this customer.
        subscribe(ApiClient.getLiveService().getPostMatchRecommend(ApiClient.createBody(params(customerId))), new MatchingRecommendCallback(this));
    }
}
