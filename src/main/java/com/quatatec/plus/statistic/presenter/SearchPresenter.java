/*
 * Builds JSON bodies for three search calls: a user search, the default search words and a
 * recommendation page. Each method fills a fastjson object, wraps its JSON text as a UTF-8 request
 * body and sends it through homeApi. SearchUserListCallback, SearchWordsCallback or
 * SearchRecommendCallback handles the reply.
 */
package com.quatatec.plus.statistic.presenter;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.contract.SearchContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchCallback {
    @Override
    public void onSearchRequested(String uid, String json) {
        JSONObject body = new JSONObject();

        // The first parameter goes under "keyword" and the second under "uid", so callers pass the
        // search text first and the user id second.
        body.put("keyword", uid);
        body.put("uid", json);
        // This okhttp3 overload takes the media type first and the string content second.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString());
        request(ApiClient.homeApi().searchUsers(params), new SearchUserListCallback(this));
    }

    @Override
    public void onSearchWordChanged(String uid) {
        JSONObject body = new JSONObject();
        body.put("uid", uid);
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString());
        request(ApiClient.homeApi().searchDefaultWord(params), new SearchWordsCallback(this));
    }

    @Override
    public void onSearchCleared(String json) {
        JSONObject body = new JSONObject();
        body.put("uid", json);
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString());
        // The recommendation body is logged before it is sent; the other two requests are not
        // logged.
        AppLogger.log(body.toJSONString());
        request(ApiClient.homeApi().searchRecommendPage(params), new SearchRecommendCallback(this));
    }
}
