/*
 * Keeps an append-only list of square messages and renders each one as a TextView built in code,
 * with the text "name：content" and a full-width colon. Only ChatText carries text, so any other
 * BaseBean shows just the name and the colon. Tapping a row asks the room view to show a toast of
 * the sender's name.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.lib_component_common.im.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of the hot-chat square, oldest first: "nickname：text". A tap on a row mentions its
 * sender in the input.
 */
public class HotChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final HotChatRoomContainContract.View2 room;
    private final List<BaseBean> messages = new ArrayList<>();

    public HotChatMessageAdapter(Context context, HotChatRoomContainContract.View2 room) {
        this.context = context;
        this.room = room;
    }

    public void addMessage(BaseBean message) {
        messages.add(message);
        // Only the new last position is announced, so existing rows are not rebound.
        notifyItemInserted(messages.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Padding is in raw pixels, not dp.
        row.setPadding(36, 12, 36, 12);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseBean message = messages.get(position);
        // A missing sender or name gives an empty name. For example, a ChatText "hi" with no
        // sender shows "：hi".
        String name = message.sendUser != null && message.sendUser.getName() != null ? message.sendUser.getName() : "";
        String text = message instanceof HotChatEventManager.ChatText ? ((HotChatEventManager.ChatText) message).content : "";
        ((TextView) holder.itemView).setText(name + "：" + text);
        // This is set on every bind, so a recycled row toasts its current message's name and not
        // an earlier one.
        holder.itemView.setOnClickListener(v -> room.showToast(name));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
