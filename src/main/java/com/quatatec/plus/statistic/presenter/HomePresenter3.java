/*
 * Drives the home screen: it loads the top config, today's recommendations, the live list and
 * floor banners, and slides an image in and out for guests as the list scrolls. Each load first
 * checks VoicePreferences for a one-shot JSON snapshot, which is parsed, shown and cleared;
 * otherwise it subscribes the matching API call. Touches on the bound RecyclerView reach
 * handleScroll, which shares handler, hidden and slideAnimator with the slide methods.
 * setImageView must run before any slide method.
 */
package com.quatatec.plus.statistic.presenter;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatatec.plus.statistic.contract.HomeContract;
import com.quatatec.plus.statistic.chat.ChatPermissionManager;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;
import com.cybetra.yami.ui.home.bean.TopConfigBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 首页Presenter
 */
public class HomePresenter3 extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomeCallback {

    /**
     * Bound to the Looper of the thread that builds the presenter. delayedShow is posted and
     * removed here, so handleScroll can cancel a pending slide-in.
     */
    private Handler handler = new Handler();
    public static final int PAGE_SIZE = 20;


    /**
     * Posted by scheduleShow and cancelled by handleScroll when the list starts moving; running it
     * slides the image back in.
     */
    Runnable delayedShow = new Runnable() {
        @Override
        public void run() {
            if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
                showLayer();
            }
            else{
                showLayer();
            }
        }
    };

    /**
     * Only guests get a slide-in, 1300 ms later; for logged-in users nothing is scheduled.
     */
    private synchronized void scheduleShow() {
        if (UserSessionManager.isLoggedIn()) return;
        handler.postDelayed(delayedShow, 1300);
    }

    /**
     * Keeps the last slide-in animation so that hideLayer can cancel it; it stays null until
     * showLayer first runs.
     */
    private ObjectAnimator slideAnimator;
    /**
     * True from the first moving event of a gesture until the list goes idle, so hide and
     * onScrollUp run once per gesture.
     */
    private boolean hidden;
    /**
     * For guests, the slide-out runs only when the image is not already at the fully hidden
     * offset. afterHide is posted after 240 ms, which matches hideLayer's duration, on a new
     * Handler that handleScroll's removeCallbacks does not reach.
     */
    public  synchronized void hide() {
        // The flag is set before the login check, so logged-in users still get only one onScrollUp
        // per gesture.
        hidden = true;
        if(UserSessionManager.isLoggedIn()) return;
        if(imageView.getTranslationX()!=-( DensityUtils.dpToPx(context,211f))){
            hideLayer();
        }
        Handler handler = new Handler();

        handler.postDelayed(() -> afterHide(), 240);
    }

    public synchronized void afterHide() {
        if(UserSessionManager.isLoggedIn()) return;

    }
    /**
     * Slides left by the pixel value of 211dp over 240 ms, starting from 0 whatever the current
     * offset. The running slide-in is cancelled first so the two animators do not both drive
     * translationX. Logged-in users just have the view hidden.
     */
    public void hideLayer() {
        if(UserSessionManager.isLoggedIn()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        int value = DensityUtils.dpToPx(context,211f);
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", 0, -value);
        animator.setDuration(240);
        animator.start();
    }

    /**
     * Slides from the hidden offset back to 0 over 360 ms and stores the animator for hideLayer.
     * Logged-in users get the view hidden instead.
     */
    public void showLayer() {
        if(UserSessionManager.isLoggedIn()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        int value = DensityUtils.dpToPx(context,211f);
        slideAnimator = ObjectAnimator.ofFloat(imageView, "translationX",-value ,0 );
        slideAnimator.setDuration(360).start();

    }

    /**
     * Cached customer center data goes to ChatPermissionManager first, so permissions exist before
     * the server answers. Only logged-in users query the server, and Long.parseLong throws if the
     * stored customer id is not numeric.
     */
    public void loadCustomerCenter() {
        CustomerCenterBean cache = UserSessionManager.getCustomerCenter();
        if (cache != null) {
            ChatPermissionManager.getInstance().updateFromCenter(cache);
        }

        if (UserSessionManager.isLoggedIn()) {
            Long customerId = Long.parseLong(UserSessionManager.getCustomerId());
            subscribe(ApiClient.getMainApi().queryCustomerCenter(customerId), new CustomerCenterPermissionCallback(this));
        }
    }

    public void requestCustomerInfo(String customerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        RequestBody body = ApiClient.createBody(params);
        subscribe(ApiClient.getHomeApi().getNobleWearInfo(body), new NobleWearCallback(this));
    }

    /**
     * showLayer and hideLayer dereference this on every path, and hide does so for guests.
     */
    ImageView imageView;
    @Override
    public void onHomeLoadEmpty() {
        // When the preload key holds JSON, it is parsed, shown and then emptied, so the next call
        // goes to getHomeModuleTop.
        if(!TextUtils.isEmpty(VoicePreferences.getString(context,"SP_HOME_IMG_PRELOAD",""))){
            TopConfigBean topConfigBean =  JsonUtils.fromJson(VoicePreferences.getString(context,"SP_HOME_IMG_PRELOAD",""),TopConfigBean.class);
            view.showTopConfig(topConfigBean);
            VoicePreferences.putString2(context,"SP_HOME_IMG_PRELOAD","");
        } else{
            HashMap<String, String> params = new HashMap<>();
            params.put("deviceType", "2");
            params.put("appVersion", ClickUtils2.getAppVersion());
            RequestBody body = ApiClient.createBody(params);

            subscribe(ApiClient.getHomeApi().getHomeModuleTop(body), new TopConfigCallback(this));
        }
    }

    @Override
    public void onHomeRefreshDone() {
        //预加载首页推荐
        if(!TextUtils.isEmpty(VoicePreferences.getString(context,"SP_HOME_TODAY_RECOMMEND_PRELOAD",""))){
            // Uses the same one-shot pattern: the stored recommendation is shown and its key
            // emptied; otherwise getTodayRecommend is requested.
            TodayRecommendBean todayRecommendBean =  JsonUtils.fromJson(VoicePreferences.getString(context,"SP_HOME_TODAY_RECOMMEND_PRELOAD",""),TodayRecommendBean.class) ;
            view.showTodayRecommend(todayRecommendBean);
            VoicePreferences.putString2(context,"SP_HOME_TODAY_RECOMMEND_PRELOAD","");
        } else{
            subscribe(ApiClient.getHomeApi().getTodayRecommend(), new HomeRecommendCallback(this));
        }
    }

    public void setImageView(ImageView imageView) {
        this.imageView=imageView;
    }

    @Override
    public void onHomeResult(boolean isRefresh,String refreshFlag,String liveTypeId,int page) {
        // A stored live list is used once. For page 0 it passes through loadFloorBanner to add
        // floor banners; later pages are shown directly. The second flag is true only when
        // refreshFlag is "1".
        if(!TextUtils.isEmpty(VoicePreferences.getString(context,"SP_HOME_LIVE_IMG_PRELOAD",""))){
            HomeListBean homeListBean = JsonUtils.fromJson(VoicePreferences.getString(context,"SP_HOME_LIVE_IMG_PRELOAD",""),HomeListBean.class);
            if(page==0){
                loadFloorBanner(isRefresh,TextUtils.equals("1", refreshFlag),homeListBean);
            }else{
                view.showHomeList(isRefresh,TextUtils.equals("1", refreshFlag), homeListBean, null);
            }
            VoicePreferences.putString2(context,"SP_HOME_LIVE_IMG_PRELOAD","");

        }else{
            // On the network path a null liveTypeId is sent as the text null, because of the
            // string concatenation. HomeListLoadCallback gets page, isRefresh and refreshFlag.
            HashMap<String, String> params = new HashMap<>();
            params.put("customerId", UserSessionManager.getCustomerId());
            params.put("pageIndex", "" + page);
            params.put("pageSize", "" + PAGE_SIZE);
            params.put("liveTypeId", liveTypeId + "");
            params.put("refreshFlag", refreshFlag);
            RequestBody body = ApiClient.createBody(params);
            subscribe(ApiClient.getHomeApi().getHomePageList(body), new HomeListLoadCallback(this,page,isRefresh,refreshFlag));
        }
    }

    /**
     * Floor banners come from their own one-shot snapshot or from getFloorBanners. The list bean
     * and flags are passed along so showHomeList gets the list and the banners together.
     */
    final void loadFloorBanner(boolean isRefresh, boolean isFromCache, HomeListBean listBean) {
        if(!TextUtils.isEmpty(VoicePreferences.getString(context,"SP_HOME_FLOOR_BANNER_PRELOAD",""))){
            List<FloorBannerBean> items =  new Gson().fromJson(VoicePreferences.getString(this.context,"SP_HOME_FLOOR_BANNER_PRELOAD",""),new FloorBannerTypeToken(this).getType());
            // Each cached floor number is doubled, so floor 3 becomes 6. A null or empty parse
            // result reaches showHomeList unchanged.
            if(items!=null  && items.size()>0){
                for (int i = 0; i < items.size(); i++) {
                    int floorNum =  items.get(i).getFloorNum() *2;
                    items.get(i).setFloorNum(floorNum);
                }
            }
            view.showHomeList(isRefresh,isFromCache,listBean,items);
            VoicePreferences.putString2(context,"SP_HOME_FLOOR_BANNER_PRELOAD","");
        }else{
            subscribe(ApiClient.getBannerApi().getFloorBanners("9", "2", ClickUtils2.getAppVersion()), new FloorBannerCallback(this, isRefresh, isFromCache, listBean));
        }

    }


    /**
     * DOWN and MOVE reach handleScroll as settling, UP and CANCEL as idle. Returning false leaves
     * the touch to the RecyclerView, so scrolling still works. scheduleShow at the end queues the
     * first slide-in for guests.
     */
    public void setScrollListener(RecyclerView listView, ScrollListener scrollListener) {
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        handleScroll(RecyclerView.SCROLL_STATE_SETTLING,scrollListener);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handleScroll(RecyclerView.SCROLL_STATE_IDLE,scrollListener);
                        break;
                }
                return false;
            }
        });
        scheduleShow();
    }

    /**
     * A null layout is ignored. Otherwise the layout is hidden for logged-in users and shown for
     * guests.
     */
    public void updateLayoutVisibility(ConstraintLayout onlineLive) {
       if(onlineLive!=null &&UserSessionManager.isLoggedIn()){
           onlineLive.setVisibility(View.GONE);
       }else if(onlineLive!=null){
           onlineLive.setVisibility(View.VISIBLE);

       }
    }

    public interface ScrollListener {
        void onScrollUp();
        void onScrollDown();
    }


    /**
     * Moving states cancel any pending delayedShow and hide the image the first time in a gesture.
     * Idle clears hidden and schedules a new slide-in. The touch listener in setScrollListener
     * only sends SETTLING and IDLE.
     */
    public synchronized void handleScroll(int state,ScrollListener scrollListener) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                handler.removeCallbacks(delayedShow);
                if (!hidden) {
                    hide();
                    if(scrollListener!=null){
                        scrollListener.onScrollUp();
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                hidden = false;
                scheduleShow();
                if(scrollListener!=null){
                    if(scrollListener!=null){
                        scrollListener.onScrollDown();
                    }
                }
                break;
        }
    }

    public void requestTopConfig() {
        onHomeLoadEmpty();
    }

    public void requestHomeList(boolean isRefresh, String refreshFlag, String liveTypeId, int page) {
        onHomeResult(isRefresh, refreshFlag, liveTypeId, page);
    }

    public void bindRecyclerView(RecyclerView listView, ScrollListener scrollListener) {
        setScrollListener(listView, scrollListener);
    }

    /** Shows or hides the login prompt for the current login state, sliding it in for guests. */
    public void playLoginAnim(ConstraintLayout loginLayout) {
        // The two calls act on different views: loginLayout by login state, and the imageView
        // given earlier through setImageView.
        updateLayoutVisibility(loginLayout);
        showLayer();
    }
}
