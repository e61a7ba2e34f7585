/*
 * Shows at most one PK invitation. refreshList asks the receivePk service for the current user's
 * invitation, stores it and rewrites the label, or clears both when the reply is empty. The accept
 * label calls operate(1), which sends the stored invitation's pkId with the operate type and user
 * id to operatePk; with nothing stored it only shows a toast.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.model.PkReceiveBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/** The PK invitation the anchor received; accepting it starts the PK. */
public class ReceivePkFragment extends Fragment {
    private final HttpRequestHelper requests = new HttpRequestHelper();
    private TextView invitationView;
    /**
     * Last invitation loaded; null before any load and after an empty reply.
     */
    private PkReceiveBean invitation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dp2px(getContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        invitationView = new TextView(getContext());
        invitationView.setTextColor(Color.parseColor("#333333"));
        invitationView.setText("暂无PK邀请");
        root.addView(invitationView);
        TextView accept = new TextView(getContext());
        accept.setText("接受");
        accept.setPadding(0, pad, 0, 0);
        // Operate type 1 is the only type this screen sends.
        accept.setOnClickListener(v -> operate(1));
        root.addView(accept);
        return root;
    }

    /** Loads the invitation again. */
    void refreshList() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        requests.request(ApiClient.getLiveService().receivePk(ApiClient.createBody(params)), new BaseHttpObserver<PkReceiveBean>() {
            @Override
            protected void onNext(PkReceiveBean data) {
                invitation = data;
                // The reply can arrive before onCreateView has built the label; the text is then
                // skipped while the invitation is still stored.
                if (invitationView != null) {
                    // duration counts in the 5-minute steps of the launch screen: duration 3 shows
                    // "15分钟".
                    invitationView.setText(data.nickName + " 邀请你PK " + data.duration * 5 + "分钟");
                }
            }

            @Override
            protected void onEmpty() {
                invitation = null;
                if (invitationView != null) {
                    invitationView.setText("暂无PK邀请");
                }
            }
        });
    }

    private void operate(int operateType) {
        // Until a load has stored an invitation, accept does nothing but show this toast.
        if (invitation == null) {
            ToastHelper.show("暂无PK邀请");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("operateType", operateType);
        params.put("pkId", invitation.pkId);
        params.put("customerId", UserSessionManager.getCustomerId());
        // The reply goes to a plain observer with no overrides here, so nothing on this screen
        // changes after sending.
        requests.request(ApiClient.getLiveService().operatePk(ApiClient.createBody(params)), new BaseHttpObserver<Object>());
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }
}
