/*
 * Plain RecyclerView adapter over its own list of lobby orders. Each row shows the publisher's
 * avatar, nickname and content, and a tap on its grab view reaches the listener set through
 * setOnBtnClickListener. setItems appends to the list and refreshes every row, while clearItems
 * and clearData only empty it. Replacing the orders therefore takes a clear followed by setItems.
 */
package com.cybetra.yami.ui.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.msg.bean.MsgOrderLobbyBean;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The open orders of the order lobby, each with a grab button.
 */
public class MsgLobbyAdapter extends RecyclerView.Adapter<MsgLobbyAdapter.LobbyHolder> {

    /** Told when the grab button of an order is tapped. */
    public interface OnLobbyItemClickListener {
        void onOrderSelected(int position, String id, String powerExpiredDate);

        /**
         * The default forwards its three values unchanged to onOrderSelected, so an implementer
         * only has to write that method.
         */
        default void onLobbyClick(int position, String publishId, String customerId) {
            onOrderSelected(position, publishId, customerId);
        }
    }

    private final Context context;
    private final List<MsgOrderLobbyBean.Lobby> items = new ArrayList<>();
    OnLobbyItemClickListener callback;

    public MsgLobbyAdapter(Context context) {
        this.context = context;
    }

    public void setOnBtnClickListener(OnLobbyItemClickListener listener) {
        this.callback = listener;
    }

    public List<MsgOrderLobbyBean.Lobby> getItems() {
        // Returns the live list, not a copy; changes made through it are not announced to the
        // view.
        return items;
    }

    public void setItems(List<MsgOrderLobbyBean.Lobby> list) {
        if (list != null) {
            // A null list leaves the items as they are but still refreshes the rows.
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
    }

    public void clearData() {
        clearItems();
    }

    @NonNull
    @Override
    public LobbyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LobbyHolder(LayoutInflater.from(context).inflate(R.layout.item_msg_lobby, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LobbyHolder holder, int position) {
        MsgOrderLobbyBean.Lobby lobby = items.get(position);
        holder.nick.setText(lobby.nickName);
        holder.content.setText(lobby.content);
        ImageLoader.loadImage(holder.avatar, lobby.headPortraitUrl, R.drawable.iv_default_user, R.drawable.iv_default_user);
        // A new listener is set on every bind because holders are reused and must report the
        // position and order of the row now shown.
        holder.grab.setOnClickListener(new LobbyClickListener(this, position, lobby));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks the row views up once per holder, so binding only fills them.
     */
    static class LobbyHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nick;
        final TextView content;
        final View grab;

        LobbyHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_lobby_avatar);
            nick = view.findViewById(R.id.tv_lobby_nick);
            content = view.findViewById(R.id.tv_lobby_content);
            grab = view.findViewById(R.id.tv_lobby_grab);
        }
    }
}
