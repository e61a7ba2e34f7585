/*
 * Lists the profiles the user has visited. initView4 builds the list and its adapter, and initData
 * asks the server for the footprints of the current customer. The reply fills the adapter and
 * switches the empty-state text on or off. Tapping a row opens that person's profile page through
 * PersonalHomePageActivity.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.dto.MyTrackDTO;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * "My footprints": the profiles the user visited, newest first; tapping one opens it again.
 */
public class MyTrackActivity extends BaseActivity<BasePresenter> {
    private TrackAdapter adapter;
    private TextView emptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_track;
    }

    @Override
    public void initView4() {
        findViewById(R.id.iv_track_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_track_empty);
        RecyclerView recyclerView = findViewById(R.id.base_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrackAdapter();
        recyclerView.setAdapter(adapter);
        // Reads the tapped row from the adapter's current data, so the id always matches what is
        // shown; the 1 is passed as given.
        adapter.setOnItemClickListener((a, view, position) ->
                PersonalHomePageActivity.start(this, adapter.getItem(position).customerId, 1));
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // Sends only the customer id; the server's order is kept, with no sorting done here.
        presenter.subscribe(ApiClient.getUserService().queryFootmarks(ApiClient.createBody(params)), new BaseHttpObserver<MyTrackDTO>() {
            @Override
            protected void onSuccess(MyTrackDTO dto) {
                adapter.setNewData(dto.list);
                // Shown when the list is null or empty, hidden otherwise, so a reload with results
                // hides an earlier empty text.
                emptyView.setVisibility(dto.list == null || dto.list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onEmpty() {
                // An empty reply leaves the adapter as it was and only shows the empty-state text.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds one footprint per row: nickname, visit time and avatar.
     */
    static class TrackAdapter extends BaseQuickAdapter<MyTrackDTO.Track, BaseViewHolder> {
        TrackAdapter() {
            super(R.layout.item_my_track);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTrackDTO.Track item) {
            helper.setText(R.id.tv_track_nick, item.nickName)
                    .setText(R.id.tv_track_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.createTime)));
            // The default user image serves as both the placeholder and the error image, so a
            // missing or broken avatar URL still shows a face.
            ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_track_avatar), item.headPortraitUrl, R.drawable.iv_default_user, R.drawable.iv_default_user);
        }
    }
}
