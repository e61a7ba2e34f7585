/*
 * Shows the user's dress-up items in four tabs over one shared MyDressUpFragment, and lets them
 * wear or take off items. loadData fetches all four lists at once, stores them in dress, copies
 * the bubbles into DressUpDataManager's shared list, then redraws the remembered tab. Each apply
 * method builds its request from the item's current state, and only after the server replies does
 * Applied run the matching fragment toggle. All requests go through one helper, which is cleared
 * in onDestroy.
 */
package com.cybetra.yami.ui.user.activity;

import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.DressUpDataManager;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.MyDressListBean;
import com.cybetra.yami.ui.user.fragment.MyDressUpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * My dress-up: the user's cars, head frames, tail lights and chat bubbles (one tab each, shown by
 * MyDressUpFragment). Using or taking off an item is sent to the server, then shown.
 */
public class MyDressUpActivity extends BaseActivity {
    private MyDressUpFragment fragment;
    private TextView[] tabs;
    /**
     * Starts as an empty bean so a tab selected before the load finishes gets empty lists rather
     * than a null bean.
     */
    private MyDressListBean dress = new MyDressListBean();
    /**
     * Remembered so that the reply from loadData redraws whichever tab the user picked while
     * waiting.
     */
    private int tab;
    private final HttpRequestHelper requests = new HttpRequestHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dress_up;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.dress_tab_car), findViewById(R.id.dress_tab_head),
                findViewById(R.id.dress_tab_light), findViewById(R.id.dress_tab_bubble)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        fragment = new MyDressUpFragment();
        // commitNow attaches the fragment at once, so the fragment is in place before selectTab is
        // first called.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();
    }

    @Override
    public void loadData() {
        requests.request(ApiClient.getUserService().queryMyDress(ApiClient.createBody(customerParams())), new BaseHttpObserver<MyDressListBean>() {
            @Override
            protected void onSuccess(MyDressListBean bean) {
                dress = bean;
                // The shared list is cleared and refilled in place rather than replaced; when the
                // reply has no bubbles it is left empty.
                List<MyDressListBean.MyBubbleBean> bubbles = DressUpDataManager.getInstance().getBubbleList();
                bubbles.clear();
                if (bean.bubbleList != null) {
                    bubbles.addAll(bean.bubbleList);
                }
                selectTab(tab);
            }

            @Override
            protected void onEmpty() {
                selectTab(tab);
            }
        });
    }

    /**
     * Tab index 0 is cars, 1 head frames, 2 tail lights; any other value shows bubbles.
     */
    void selectTab(int index) {
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        if (index == 0) {
            fragment.setCarList(orEmpty(dress.carList));
        } else if (index == 1) {
            fragment.setHeadList(orEmpty(dress.headList));
        } else if (index == 2) {
            fragment.setLightList(orEmpty(dress.lightList));
        } else {
            // No list is passed for bubbles; they were already put into DressUpDataManager's list
            // in loadData.
            fragment.loadBubbleList();
        }
    }

    /**
     * Returns a new empty list for a missing server list, so the fragment never receives null.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    private HashMap<String, String> customerParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        return params;
    }

    public void applyCar(MyDressListBean.MyCarBean car) {
        HashMap<String, String> params = customerParams();
        params.put("vcarId", String.valueOf(car.getVcarId()));
        // The endpoint is picked from the car's current state: a worn car is taken off, any other
        // car is worn.
        requests.request(car.isWearing() ? ApiClient.getUserService().unwearVcar(ApiClient.createBody(params))
                : ApiClient.getUserService().wearVcar(ApiClient.createBody(params)), new Applied<Boolean>(() -> fragment.toggleCarWearing(car)));
    }

    public void applyHeadFrame(MyDressListBean.MyHeadBean head) {
        HashMap<String, String> params = customerParams();
        params.put("customerHeadFrameId", String.valueOf(head.getCustomerHeadFrameId()));
        // useFlag asks for the opposite state: 1 (in use) sends "0", any other value sends "1".
        params.put("useFlag", head.getUseFlag() == 1 ? "0" : "1");
        requests.request(ApiClient.getUserService().updateHeadFrame(ApiClient.createBody(params)), new Applied<String>(() -> fragment.toggleHeadFrame(head)));
    }

    public void applyLight(MyDressListBean.MyLightBean light) {
        HashMap<String, String> params = customerParams();
        params.put("name", light.name);
        params.put("useFlag", light.getUseFlag() == 1 ? "0" : "1");
        requests.request(ApiClient.getUserService().operateTailLightWearing(ApiClient.createBody(params)), new Applied<String>(() -> fragment.toggleLight(light)));
    }

    public void applyBubble(MyDressListBean.MyBubbleBean bubble) {
        HashMap<String, String> params = customerParams();
        params.put("name", bubble.name);
        // Like cars, a bubble with useFlag 1 is taken off, any other bubble is worn.
        requests.request(bubble.getUseFlag() == 1 ? ApiClient.getUserService().unwearBubble(ApiClient.createBody(params))
                : ApiClient.getUserService().wearBubble(ApiClient.createBody(params)), new Applied<Object>(() -> fragment.toggleBubble(bubble)));
    }

    /** After the server took the change (with or without data), shows it. */
    private static class Applied<T> extends BaseHttpObserver<T> {
        private final Runnable show;

        Applied(Runnable show) {
            this.show = show;
        }

        @Override
        protected void onSuccess(T data) {
            show.run();
        }

        @Override
        protected void onEmpty() {
            show.run();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending requests so replies arriving after the screen is gone do not touch
        // its fragment.
        requests.clear();
    }
}
