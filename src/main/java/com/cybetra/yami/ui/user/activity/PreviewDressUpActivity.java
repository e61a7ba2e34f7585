/*
 * Shows one car. initIntentData takes the id from "carId", and loadData posts it with the current
 * customer id to queryVcar. On success the name and cover image are filled in. The request goes
 * through the page's own HttpRequestHelper, which is cleared in onDestroy.
 */
package com.cybetra.yami.ui.user.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.UserVcarBean;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.util.HashMap;

/** Preview of a car ("carId"): its image and name over a dim screen; close leaves. */
public class PreviewDressUpActivity extends BaseActivity {
    /**
     * Set in initIntentData and read by loadData as the vcarId parameter.
     */
    String carId;
    private final HttpRequestHelper requests = new HttpRequestHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_dress_up;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        carId = bundle.getString("carId");
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_close).setOnClickListener(new PreviewDressUpCloseListener(this));
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("vcarId", carId);
        // Views are looked up by id when the response arrives. Only onSuccess is overridden, so a
        // failed request gets BaseHttpObserver's own handling.
        requests.request(ApiClient.getUserService().queryVcar(ApiClient.createBody(params)), new BaseHttpObserver<UserVcarBean>() {
            @Override
            protected void onSuccess(UserVcarBean car) {
                ((TextView) findViewById(R.id.tv_name)).setText(car.vcarName);
                ImageLoader.load((ImageView) findViewById(R.id.iv_cover), car.vcarUrl);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is a per-activity field, so clearing it affects only this page's request.
        requests.clear();
    }
}
