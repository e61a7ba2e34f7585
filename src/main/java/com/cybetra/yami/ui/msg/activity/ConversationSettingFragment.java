/*
 * Reports the other user of a conversation. newInstance stores the target id in the arguments, and
 * onCreateView inflates the layout, binds the three reason views through Butter Knife and wires
 * the back arrow. onClick then posts a report for the tapped reason. A finished request, whether
 * or not it has a body, shows a toast and pops the fragment off the back stack. onDestroyView
 * clears the request helper and unbinds the views.
 */
package com.cybetra.yami.ui.msg.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cybetra.yami.R;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Reporting the other user of a conversation: one tap on a reason sends the report and goes back
 * to the settings.
 */
public class ConversationSettingFragment extends Fragment {
    /**
     * Argument key that onClick reads back; the id travels in the arguments so it survives the
     * fragment being recreated.
     */
    private static final String ARG_TARGET_ID = "targetId";

    private final HttpRequestHelper http = new HttpRequestHelper();
    private Unbinder unbinder;

    public static ConversationSettingFragment newInstance(String targetId) {
        ConversationSettingFragment fragment = new ConversationSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TARGET_ID, targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.iv_report_back).setOnClickListener(new ConversationSettingFragmentBackListener(this));
        return view;
    }

    @OnClick({R.id.tv_report_harass, R.id.tv_report_porn, R.id.tv_report_fraud})
    public void onClick(View view) {
        String reason = ((TextView) view).getText().toString();
        // The reason code follows the tapped view: harass gives "1", porn gives "2", and any other
        // bound view, here fraud, gives "3". The text sent with it is the view's own label.
        String delateId = view.getId() == R.id.tv_report_harass ? "1" : view.getId() == R.id.tv_report_porn ? "2" : "3";
        http.request(ApiClient.getUserService().insertReport(delateId, UserSessionManager.getCustomerId(),
                getArguments().getString(ARG_TARGET_ID), reason, null), new BaseHttpObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                ToastHelper.show("举报成功，我们会尽快处理");
                // The response can arrive after the fragment has left its activity, and then the
                // pop is skipped.
                if (isAdded()) {
                    getFragmentManager().popBackStack();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        http.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
