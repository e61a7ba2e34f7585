/*
 * Builds a one-row input for an anchor id and hooks the confirm label to InputPkIdConfirmListener
 * and the activity's keyboard events to InputPkIdKeyboardListener. queryPkUser sends the id to the
 * searchPk service and hands the reply to InputPkIdCallback; both listener and callback hold this
 * dialog. All requests go through one helper that is cleared when the view is destroyed.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.listener.ActivityListenerHelper;
import com.cybetra.yami.common.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the id of the anchor to PK with; a found anchor is posted as the "pkIdInput" event and
 * the dialog closes. Closing the keyboard closes it too.
 */
public class InputPkIdDialogFragment extends DialogFragment {
    EditText mEtAppId;
    boolean pkUserMatched;
    boolean keyboardHidden;
    boolean keyboardShown;
    /**
     * One helper per dialog, so clearing it in onDestroyView touches only this dialog's requests.
     */
    private final HttpRequestHelper requests = new HttpRequestHelper();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DensityUtils.dp2px(getContext(), 12);
        root.setPadding(pad, pad, pad, pad);
        mEtAppId = new EditText(getContext());
        mEtAppId.setHint("输入对方主播ID");
        // The number input type asks for a digit keyboard.
        mEtAppId.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Zero width with weight 1 lets the field take all the width the confirm label leaves.
        root.addView(mEtAppId, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView confirm = new TextView(getContext());
        confirm.setText("确定");
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(new InputPkIdConfirmListener(this));
        root.addView(confirm);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is skipped while no activity is attached, so keyboard events then never
        // reach the dialog.
        if (getActivity() != null) {
            ActivityListenerHelper.register(getActivity(), new InputPkIdKeyboardListener(this));
        }
    }

    void queryPkUser(String appId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        // The id travels as the single "appId" field of a request body built from the map.
        requests.request(ApiClient.getLiveService().searchPk(ApiClient.createBody(params)), new InputPkIdCallback(this));
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }
}
