/*
 * Loads the gift named by the "pid" argument once the view exists and fills in its name, price and
 * picture. Tapping the receiver name opens ExchangeGiftReceiverListDialog as a child dialog, and
 * that dialog calls setReceiver with the pick. Submit checks that a receiver with a customer id is
 * set, then posts the current user, the pid and the receiver's id to createShopOrder and closes on
 * success. Every request goes through one HttpRequestHelper, which is cleared in onDestroyView
 * together with the bindings.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;
import com.cybetra.yami.ui.user.bean.ExchangeGiftBean;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;

/**
 * Exchanging a shop gift ("pid") for someone: the gift, its price and the chosen receiver; the
 * receiver is picked from the follows/fans dialog, and exchange places the order (gift/shop/order).
 */
public class ExchangeGiftDialogFragment extends DialogFragment {
    @BindView(R.id.iv_cover)
    ImageView ivGift;
    @BindView(R.id.tv_name)
    TextView tvGiftName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.txt_nickName)
    TextView tvReceiver;

    private Unbinder unbinder;
    private final HttpRequestHelper requests = new HttpRequestHelper();
    /**
     * Empty when there are no arguments or no "pid" key; the product request is sent with it
     * anyway.
     */
    String pid;
    /**
     * Stays null until the list dialog reports a pick; submit checks it.
     */
    AttentionAndFansBean receiver;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exchange_gift, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pid = getArguments() == null ? "" : getArguments().getString("pid", "");
        requests.request(ApiClient.getLiveService().getExchangeGiftProduct(pid), new BaseHttpObserver<ExchangeGiftBean>() {
            @Override
            protected void onSuccess(ExchangeGiftBean gift) {
                // The view can be unbound before the response arrives. unbind nulls all four bound
                // views together, so checking this one guards the other two used here.
                if (tvGiftName != null) {
                    tvGiftName.setText(gift.pname);
                    tvPrice.setText(String.valueOf(gift.price));
                    ImageLoader.load(ivGift, gift.picon);
                }
            }
        });
    }

    /**
     * Stores the pick for submit and shows its nickname in the receiver field.
     */
    void setReceiver(AttentionAndFansBean receiver) {
        this.receiver = receiver;
        tvReceiver.setText(receiver.nickName);
    }

    @OnClick({R.id.iv_close, R.id.txt_nickName, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.txt_nickName:
                // Shown through the child fragment manager so the list dialog can reach this one
                // as its parent fragment.
                new ExchangeGiftReceiverListDialog().show(getChildFragmentManager(), "receivers");
                break;
            case R.id.tv_submit:
                // Both a missing pick and a pick with an empty customer id stop here with a toast,
                // and no order request is sent.
                if (receiver == null || TextUtils.isEmpty(receiver.customerId)) {
                    ToastHelper.show("请选择赠送对象");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("customerId", UserSessionManager.getCustomerId());
                params.put("pid", pid);
                params.put("receiverId", receiver.customerId);
                requests.request(ApiClient.getLiveService().createShopOrder(ApiClient.createBody(params)), new BaseHttpObserver<String>() {
                    @Override
                    protected void onSuccess(String order) {
                        ToastHelper.show("兑换成功");
                        // The state-loss variant lets the dismiss go ahead even if the response
                        // arrives after the host has saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    protected void onEmpty() {
                        // An empty server response counts as success, so the same toast and
                        // dismiss follow.
                        onSuccess("");
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requests.clear();
        // The null check covers a view that was never created; unbind itself throws if it is
        // called a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
