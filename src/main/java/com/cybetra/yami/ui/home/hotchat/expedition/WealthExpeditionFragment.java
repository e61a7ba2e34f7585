/*
 * A dialog whose layout is built in code: a title above a list of treasures. Once the view exists,
 * the list is filled from sendTreasureForList. The fragment also serves as the adapter's
 * TreasureSendNoListener. Choosing a treasure's number sends that number with the customer id to
 * receiveTreasure; on success it shows a toast and dismisses itself. Every request goes through
 * one HttpRequestHelper, which is cleared together with the view.
 */
package com.cybetra.yami.ui.home.hotchat.expedition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.model.TreasureListModel;
import com.cybetra.yami.ui.home.adapter.TreasureListAdapter;

import java.util.HashMap;


/**
 * The wealth expedition: the treasures on offer, each joined with its start button.
 */
public class WealthExpeditionFragment extends DialogFragment implements TreasureListAdapter.TreasureSendNoListener {
    /**
     * Recreated on each onCreateView, and read by the list callback, which has to tolerate it
     * being null.
     */
    private TreasureListAdapter adapter;
    private final HttpRequestHelper requests = new HttpRequestHelper();

    /**
     * Adds a fresh instance under a fixed tag in the activity's support fragment manager.
     */
    public static void show(AppCompatActivity activity) {
        new WealthExpeditionFragment().show(activity.getSupportFragmentManager(), "WealthExpeditionFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No XML layout: a vertical LinearLayout with the title TextView first and the
        // RecyclerView second.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText("宝藏探险");
        title.setPadding(36, 36, 36, 24);
        root.addView(title);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Created in onCreateView, before onViewCreated starts the request, so the response always
        // has an adapter to fill while the view lives.
        adapter = new TreasureListAdapter();
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, while the fragment still holds its view.
        requests.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list request carries only the current user's customer id, in a body built by
        // ApiClient.createBody.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        requests.request(ApiClient.getLiveService().sendTreasureForList(ApiClient.createBody(params)), new BaseHttpObserver<TreasureListModel>() {
            @Override
            protected void onSuccess(TreasureListModel model) {
                // A null model keeps whatever the list already shows.
                if (adapter != null && model != null) {
                    adapter.setNewData(model.list);
                }
            }
        });
    }

    /** Joins the expedition of this treasure. */
    @Override
    public void onSendNoSelected(String no) {
        // The chosen treasure number goes out as sendNo, alongside the customer id.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("sendNo", no);
        requests.request(ApiClient.getLiveService().receiveTreasure(ApiClient.createBody(params)), new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object result) {
                ToastHelper.show("已加入探险");
                // The allowing-state-loss variant still dismisses when the response arrives after
                // the activity saved its state; plain dismiss would throw in that case.
                dismissAllowingStateLoss();
            }
        });
    }
}
