/*
 * Each tab builds its list in code as a bare RecyclerView and loads the first page of its orders
 * once the view exists. The fragment's tab decides which list call is made, which order type is
 * sent with it, and which type the detail page is opened with. The requests made for a view are
 * cleared when that view is destroyed.
 */
package com.cybetra.yami.ui.payorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.payorder.activity.OrderDetailNewActivity;
import com.cybetra.yami.ui.payorder.bean.OrderBean;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * One tab of the order centre: the matching-call orders (TAB_MATCH) or the normal orders the user
 * took (TAB_RECEIVED, newOrder/receiveOrderList) or placed (TAB_SENT, newOrder/sendOrderList).
 * A row opens the order's detail.
 */
public class OrderListFragment extends Fragment {
    public static final int TAB_MATCH = 0;
    public static final int TAB_RECEIVED = 1;
    public static final int TAB_SENT = 2;

    final HttpRequestHelper requests = new HttpRequestHelper();
    int tab;
    /**
     * Made once per fragment rather than per view, so it outlives view recreation; each time the
     * view is made again the list is reloaded into this same adapter.
     */
    final BaseItemAdapter<OrderBean> adapter = new BaseItemAdapter<OrderBean>() {
        @Override
        protected int getLayoutId() {
            return R.layout.item_order;
        }

        @Override
        protected void convert(int position, View itemView, OrderBean item) {
            ImageLoader.loadImage((ImageView) itemView.findViewById(R.id.iv_avatar), item.headPortraitUrl);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickName);
            ((TextView) itemView.findViewById(R.id.tv_skill_name)).setText(item.skillName);
            ((TextView) itemView.findViewById(R.id.tv_status)).setText(item.orderStatusName);
            ((TextView) itemView.findViewById(R.id.tv_price)).setText(item.totalPrice);
            itemView.setOnClickListener(v -> openDetail(item));
        }
    };

    public static OrderListFragment newInstance(int tab) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, or no "tab" key, the fragment acts as the sent tab.
        tab = getArguments() == null ? TAB_SENT : getArguments().getInt("tab", TAB_SENT);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("pageIndex", "1");
        // Matching-call orders are orderType "2", the other two tabs "1"; only page 1 is asked
        // for.
        params.put("orderType", tab == TAB_MATCH ? "2" : "1");
        BaseHttpObserver<List<OrderBean>> observer = new BaseHttpObserver<List<OrderBean>>() {
            @Override
            protected void onSuccess(List<OrderBean> orders) {
                // Replaces the whole list with the reply.
                adapter.setNewData(orders);
            }
        };
        // TAB_MATCH and TAB_SENT both go to the sent list, told apart only by orderType.
        if (tab == TAB_RECEIVED) {
            requests.request(ApiClient.getOrderService().getReceiveOrders(ApiClient.createBody(params)), observer);
        } else {
            requests.request(ApiClient.getOrderService().getSendOrders(ApiClient.createBody(params)), observer);
        }
    }

    void openDetail(OrderBean order) {
        Intent intent = new Intent(getContext(), OrderDetailNewActivity.class);
        intent.putExtra("ORDER_ID", order.orderId);
        // Orders the user took open as type "2"; sent and matching-call orders both open as "1",
        // e.g. a row of the match tab opens with ORDER_TYPE "1".
        intent.putExtra("ORDER_TYPE", tab == TAB_RECEIVED ? "2" : "1");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Drops the requests made for this view; a recreated view makes its own in onViewCreated.
        requests.clear();
        super.onDestroyView();
    }
}
