/*
 * Drives real-name verification. Each request method packs its arguments into a JSON object, sends
 * it as a UTF-8 JSON body and subscribes the matching user-service call to its own callback, which
 * holds this presenter. Status lookup, the credentials check, the manual submission with three
 * portrait URLs and the verify-code submission are separate requests, and none of them shares
 * state here. Image upload uses the ImageUploader instance rather than a request.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.contract.IdentityContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.ui.user.utils.ImageUploader;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IdentityPresenter extends BasePresenter<IdentityContract.View> implements IdentityContract.Presenter {

    @Override
    public void loadAuthStatus(String customerId) {
        JSONObject json = new JSONObject();
        json.put("customerId",customerId);
        // The type field is always sent as the constant string "11" for a status query.
        json.put("type","11");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        subscribe(ApiClient.userService().queryCertifyResult(body), new AuthStatusCallback(this));
    }

    @Override
    public void checkCredentials(String customerId, String realName, String credentialsNum) {
        JSONObject json = new JSONObject();
        json.put("uid",realName);
        json.put("customerId",customerId);
        json.put("credentialsNum",credentialsNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        subscribe(ApiClient.userService().checkCreateNumber(body), new CredentialsCheckCallback(this));
    }


    /**
     * Empty: no request is sent and the view is never told anything for this step.
     */
    @Override
    public void requestVerifyCode(String verifyCode) {
    }

    @Override
    public void submitRealNameInfo(String customerId, String realName, String credentialsNum, String portraitFront, String portraitBack, String portraitTogether, String verifyCode) {
        JSONObject json = new JSONObject();
        json.put("customerId",customerId);
        json.put("realName",realName);
        json.put("credentialsNum",credentialsNum);
        json.put("verifyCode",verifyCode);
        json.put("frontPortraitUrl",portraitFront);
        json.put("backPortraitUrl",portraitBack);
        json.put("completePortraitUrl",portraitTogether);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        subscribe(ApiClient.userService().manualCertify(body), new RealNameSubmitCallback(this));
    }

    /***
     * @param customerId 用户的id
     * @param realName 真实姓名
     * @param credentialsNum  证件号码
     * @param verifyCode  验证码
     */
    @Override
    public void submitVerifyCode(String customerId,String realName, String credentialsNum, String verifyCode) {
        // Sends the same fields as submitRealNameInfo minus the three portrait URLs, to a
        // different endpoint and callback.
        JSONObject json = new JSONObject();
        json.put("realName",realName);
        json.put("customerId",customerId);
        json.put("credentialsNum",credentialsNum);
        json.put("verifyCode",verifyCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        subscribe(ApiClient.userService().artRealNameAuth(body), new VerifyCodeCallback(this));
    }

    /**
     * Loading is shown before the upload starts. The listener, which holds this presenter, is set
     * on the ImageUploader instance before upload is called, so this upload's results can reach
     * it. The list is handed over together with the constant "8" as the second argument,
     * unchanged.
     */
    public void uploadImages(List<String> list){
        showLoading("", false);
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setListener(new ImageUploadListener(this));
        uploader.upload(list, "8");
    }

}
