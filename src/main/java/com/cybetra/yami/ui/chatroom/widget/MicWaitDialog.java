package com.cybetra.yami.ui.chatroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.chatroom.model.CRMicWaitBean;
import com.cybetra.yami.ui.chatroom.model.WaitListBean;

import java.util.ArrayList;

/**
 * The mic queue of a party room: who waits, and the user's own button (join the queue, leave it,
 * or leave the seat). A manager puts a waiting user on a seat ("抱上麦序"). Every action goes to
 * the room screen's handler as message 2001 (arg2: 1 join, 2 leave the seat, 3 put obj on a
 * seat, 4 leave the queue).
 */
public class MicWaitDialog extends Dialog {
    public static final int MSG_MIC_WAIT = 2001;

    private final Context hostContext;
    private final Handler handler;
    private final WaitListAdapter adapter;
    private final TextView actionButton;
    CRMicWaitBean micWaitBean;

    public MicWaitDialog(Context context, Handler handler, int param) {
        super(context, R.style.custom_dialog);
        this.hostContext = context;
        this.handler = handler;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WaitListAdapter(this, R.layout.item_mic_wait, new ArrayList(), param, handler);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 300)));
        actionButton = new TextView(context);
        actionButton.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 12);
        actionButton.setPadding(pad, pad, pad, pad);
        actionButton.setOnClickListener(new MicWaitClickListener(this, handler));
        root.addView(actionButton);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    Context getHostContext() {
        return hostContext;
    }

    public void setData(CRMicWaitBean bean) {
        micWaitBean = bean;
        adapter.setNewData(bean.waitList == null ? new ArrayList<>() : bean.waitList);
        if (bean.number != 0) {
            actionButton.setText("下麦");
        } else if (bean.inQueue == 1) {
            actionButton.setText("取消排麦");
        } else {
            actionButton.setText("申请上麦");
        }
    }

    /** A manager's "抱上麦序" on a waiting user. */
    void putOnMic(WaitListBean bean) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = MSG_MIC_WAIT;
            message.arg2 = 3;
            message.obj = bean;
            handler.sendMessage(message);
        }
    }

    /** The button text of a wait-list row by the seat kind the user waits for. */
    static void showMicTypeText(MicWaitDialog dialog, TextView textView, int micType) {
        switch (micType) {
            case 1:
                textView.setText("抱上伴娘位");
                break;
            case 2:
                textView.setText("抱上伴郎位");
                break;
            default:
                textView.setText("抱上麦序");
                break;
        }
    }
}
