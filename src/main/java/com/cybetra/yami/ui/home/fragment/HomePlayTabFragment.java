/*
 * Shows the home play tab: a banner above a two-column grid of at most four voice actors, with
 * data from an OnlineListPresenter. initViews attaches the presenter and requests banners and the
 * online list, and refreshData repeats those requests. Results arrive through showBanners and
 * showDavListWithStatus. Tapping an avatar opens the skill page, while tapping the voice control
 * plays the clip through the shared VoicePlayer and marks the row selected. A per-second countdown
 * can update the duration text. Each list refresh and view destruction cancels the countdown and
 * stops the player.
 */
package com.cybetra.yami.ui.home.fragment;

import android.view.Gravity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quatatec.plus.statistic.util.SchedulerTransformer;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.quatatec.plus.statistic.contract.HomeBannerContract;
import com.quatatec.plus.statistic.presenter.OnlineListPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.banner.MZBannerView;
import com.cybetra.yami.ui.community.adapter.BannerViewCreator;
import com.cybetra.yami.ui.home.adapter.HomePlayListAdapter;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;
import com.cybetra.yami.ui.user.activity.UserSkillPageActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePlayTabFragment extends BaseFragment2<OnlineListPresenter> implements HomeBannerContract.HomeBannerView, HomePlayListAdapter.ItemActionListener {

    @BindView(R.id.banner_view)
    MZBannerView mBannerView;
    @BindView(com.hhd.qmgame.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HomePlayListAdapter adapter;
    /**
     * Passed by reference to the adapter. putAll merges new statuses, and nothing clears it, so
     * entries from earlier loads remain.
     */
    private HashMap<String, Integer> onlineStatusMap = new HashMap<>();
    /**
     * Shared with the adapter and changed in place, never replaced, so the adapter keeps seeing
     * the same list.
     */
    private List<DavListInfoBean> dataList = new ArrayList<>();
    /**
     * Holds at most one live countdown; it is null when none is running.
     */
    private Disposable countDownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab_play_list;
    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        adapter = new HomePlayListAdapter(getContext(), dataList, onlineStatusMap);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        presenter.loadBanners();
        presenter.loadOnlineList();
    }

    /**
     * presenter can be null before the fragment is set up, in which case the call does nothing.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.loadBanners();
            presenter.loadOnlineList();
        }
    }

    @Override
    public void showBanners(List<BannerBean> list) {
        // Width is the screen minus 12dp per side, and height keeps a 351:73 ratio. For example, a
        // 702 px width gives a height of 73 * 702 / 351 = 146 px.
        int bannerWidth = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(context, 12.0F) * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerWidth, (int) (73f * bannerWidth / 351f));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = DensityUtils.dpToPx(5);
        params.bottomMargin = DensityUtils.dpToPx(5);
        mBannerView.setLayoutParams(params);
        if (list != null && list.size() > 0) {
            mBannerView.setBackground(null);
            // A single banner neither loops nor shows an indicator.
            if (list.size() == 1) {
                mBannerView.setCanLoop(false);
                mBannerView.setIndicatorVisible(false);
            } else {
                mBannerView.setCanLoop(true);
                mBannerView.setIndicatorVisible(true);
            }
            mBannerView.setPages(list, BannerViewCreator::new);
        } else {
            // A null or empty list clears the pages and shows the default background image
            // instead.
            mBannerView.setPages(new ArrayList<>(), BannerViewCreator::new);
            mBannerView.setBackgroundResource(R.mipmap.bg_home_play_default);
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping the countdown and player before super keeps later ticks or playback from
        // touching views that are being torn down.
        cancelCountDown();
        VoicePlayer.getInstance().stop();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackUtils.trackPageView("home_play_pageview_page", "约玩分类停留时长", "home_page", "home_voice_actor_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackUtils.trackPageView("home_play_pageview_page", "约玩分类停留时长", "home_voice_actor_page");
    }

    @Override
    public void onAvatarClick(int position, DavListInfoBean bean) {
        // The target page reads the user id and skill id from these two extras.
        startActivity(new Intent(context, UserSkillPageActivity.class)
                .putExtra("extra_customer_id", bean.customerId)
                .putExtra("user_skill_order", bean.customerSkillId));
        JSONObject object = new JSONObject();
        try {
            // location_id is 1-based, so the first grid cell reports 1.
            object.put("location_id", position + 1);
            object.put("voice_actor_id", bean.customerId);
            object.put("voice_actor_nickname", bean.nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackEvent("voice_actor_entry_click", "", "home_page", "home_voice_actor_page", object);
    }

    @Override
    public void onVoiceClick(int position, DavListInfoBean bean, TextView time) {
        // Fast repeat taps and entries without a voice URL are ignored.
        if (ClickUtils.isFastClick()) return;
        if (TextUtils.isEmpty(bean.voiceUrl)) {
            return;
        }
        // The row is marked selected before playback starts. voiceTime is cast to int, so any
        // fractional part is dropped.
        adapter.setSelectedPosition(position);
        playVoice(bean.voiceUrl, (int) bean.voiceTime, time);
    }

    public void playVoice(String url, int duration, TextView durationView) {
        // The second callback only logs an empty message. The listener receives the duration and
        // the text view to update.
        VoicePlayer.getInstance().play(url, () -> {
            Log.e("", "");
        }, new PlayTabPlayerListener(this, duration, durationView));
    }

    /**
     * interval emits at 0 s and then every second; take(count + 1) keeps count + 1 ticks, and map
     * turns them into count down to 0. For count 3 the text shows 3'', 2'', 1'', then 0 cancels
     * the countdown and clears the selection. Errors are ignored.
     */
    void startCountDown(int count, TextView timeView) {
        cancelCountDown();
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(aLong -> (long) count - aLong)
                .compose(new SchedulerTransformer<>())
                .subscribe(aLong -> {
                    if (aLong <= 0) {
                        cancelCountDown();
                        adapter.setSelectedPosition(-1);
                    } else {
                        timeView.setText(String.valueOf(aLong) + "''");
                    }
                }, throwable -> {
                }, () -> {
                    Log.e("", "");
                });
    }

    @Override
    public void showDavListWithStatus(List<DavListInfoBean> list, OnlineStatusBean estimatedOrderTime) {
        // A null list leaves the grid data unchanged, but playback is still reset below. Longer
        // lists are cut to their first four items.
        if (list != null) {
            dataList.clear();
            if (list.size() > 4) {
                dataList.addAll(list.subList(0, 4));
            } else {
                dataList.addAll(list);
            }
            if (estimatedOrderTime != null && estimatedOrderTime.onlineStatus != null) {
                onlineStatusMap.putAll(estimatedOrderTime.onlineStatus);
            }
        }
        // A new list stops any clip and countdown, and clears the selected row.
        cancelCountDown();
        VoicePlayer.getInstance().stop();
        adapter.setSelectedPosition(-1);
    }

    private void cancelCountDown() {
        // The field is set to null after disposal so the next startCountDown begins clean.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }
}
