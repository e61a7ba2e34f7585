/*
 * Adds saving the worn avatar frame to the frame pages of AvatarPendantPresenter. saveHeadFrame
 * posts the customer id and frame id as a request body. A success, with or without data, applies
 * the selection and finishes the screen, and a failure tells the view the save failed.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.quatatec.plus.statistic.contract.UserAvatarManagerContract;
import com.quatatec.plus.statistic.userpresenter.AvatarPendantPresenter;

import java.util.HashMap;
import java.util.Map;

/** The avatar-frame screen: the frame pages (AvatarPendantPresenter), and saving the chosen frame. */
public class UserAvatarManagerPresenter extends AvatarPendantPresenter<UserAvatarManagerContract.IView> {

    /** Wears the frame with that id; the screen sends 9999999999 for no frame. */
    public void saveHeadFrame(String customerId, long headFrameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("customerHeadFrameId", headFrameId);
        subscribe(ApiClient.userService().updateHeadFrame(ApiClient.createBody(params)), new BaseHttpObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                // A reply with data is handled as an empty one, so both success paths end in
                // applySelectionAndFinish.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                // Each hook checks view for null first, so a reply that arrives with no view does
                // nothing.
                if (view != null) {
                    view.applySelectionAndFinish();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                if (view != null) {
                    view.showSaveFailed();
                }
            }
        });
    }
}
