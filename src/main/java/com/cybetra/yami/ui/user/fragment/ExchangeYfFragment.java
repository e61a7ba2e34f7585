/*
 * Six fixed amounts fill a three-column grid, and an amount can also be typed into the field.
 * exchange sends the typed amount, or otherwise the picked item's price, together with the
 * customer id and exchangeType to the order service's convert call. The item-click listener, text
 * watcher and keyboard layout listener are separate classes that are given this fragment. The
 * layout listener can read getRechargeHeight and getExtraHeight to move the content. Requests go
 * through one HttpRequestHelper, which is cleared in onDestroyView.
 */
package com.cybetra.yami.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.adapter.ChargeConfigAdapter;
import com.cybetra.yami.ui.user.bean.ChargeConfigItem;
import com.cybetra.yami.ui.user.widget.ConfirmTextView;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Exchanging notes ("exchange_type" as the exchange screen was opened with): pick an amount or
 * type one, then confirm sends the exchange (account/accountConvert). The content moves up while
 * the keyboard covers it.
 */
public class ExchangeYfFragment extends BaseFragment {
    /**
     * Each entry becomes one grid item, in this order, with only its price set.
     */
    private static final String[] AMOUNTS = {"10", "50", "100", "500", "1000", "5000"};

    EditText et_money;
    ImageView iv_yf;
    LinearLayout line_content;
    ConfirmTextView confirmView;
    ChargeConfigAdapter adapter;
    int exchangeType;
    boolean keyboardShown;
    int selectedIndex = -1;
    /**
     * Null until an item is picked; exchange falls back to it only when the field is empty.
     */
    ChargeConfigItem selectedItem;
    private final HttpRequestHelper requests = new HttpRequestHelper();

    public static ExchangeYfFragment newInstance(int exchangeType) {
        Bundle args = new Bundle();
        args.putInt("exchange_type", exchangeType);
        ExchangeYfFragment fragment = new ExchangeYfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_yf;
    }

    @Override
    public void initView() {
        // A missing "exchange_type" key also reads as 0, because getInt without a default returns
        // 0.
        exchangeType = getArguments() == null ? 0 : getArguments().getInt("exchange_type");
        et_money = rootView.findViewById(R.id.et_money);
        iv_yf = rootView.findViewById(R.id.iv_yf);
        line_content = rootView.findViewById(R.id.line_content);
        confirmView = rootView.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycle_view);
        // Three columns, so the six amounts form two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ChargeConfigAdapter();
        List<ChargeConfigItem> items = new ArrayList<>();
        for (String amount : AMOUNTS) {
            ChargeConfigItem item = new ChargeConfigItem();
            item.price = amount;
            items.add(item);
        }
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new ExchangeYfItemClickListener(this));
        recyclerView.setAdapter(adapter);
        et_money.addTextChangedListener(new ExchangeMoneyWatcher(this));
        // Focusing the field only turns the confirm view active; losing focus does not turn it off
        // here.
        et_money.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                confirmView.setActive(true);
            }
        });
        // Global layout callbacks fire on every layout pass, including when the window is resized
        // for the keyboard.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView));
        confirmView.setOnClickListener(v -> exchange());
    }

    /** Height of the content that must stay above the keyboard. */
    int getRechargeHeight() {
        // A measured height, so it is 0 before the first layout pass.
        return line_content.getHeight();
    }

    /** Room kept below the content, above the keyboard. */
    int getExtraHeight() {
        return iv_yf.getHeight();
    }

    private void exchange() {
        String typed = et_money.getText().toString().trim();
        // Typed text wins over a pick: typing "30" with "100" picked sends "30". If the field is
        // empty and nothing is picked, amount is "", and the check below stops with a toast.
        String amount = !TextUtils.isEmpty(typed) ? typed : selectedItem == null ? "" : selectedItem.price;
        if (TextUtils.isEmpty(amount)) {
            ToastHelper.show("请选择兑换数量");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("amount", amount);
        // The exchange type goes as text, so 0 is sent as "0".
        params.put("type", String.valueOf(exchangeType));
        // The map is turned into the request body. Both onSuccess and onEmpty show the same toast,
        // so a reply with no data is treated as a successful exchange.
        requests.request(ApiClient.getOrderService().convertAccount(ApiClient.createBody(params)), new BaseHttpObserver<String>() {
            @Override
            protected void onSuccess(String result) {
                ToastHelper.show("兑换成功");
            }

            @Override
            protected void onEmpty() {
                ToastHelper.show("兑换成功");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, using the helper that exchange used
        // for its requests.
        requests.clear();
    }
}
