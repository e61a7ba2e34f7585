/*
 * Turns room chat messages into display lines and shows each one as a white text row. add runs
 * lineOf on the message content and keeps only non-empty results in lines. It then notifies the
 * list of the one new row, and the view holder methods read lines by position.
 */
package com.cybetra.yami.ui.chatroom.view.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/** The chat of a room: each message as "name: text" (a notice without a sender as its text). */
public class RoomMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> lines = new ArrayList<>();

    /** Adds the message's line; a message with nothing to show is skipped. Returns whether added. */
    public boolean add(Message message) {
        String line = lineOf(message.getContent());
        if (TextUtils.isEmpty(line)) {
            return false;
        }
        lines.add(line);
        // The new line is last, so its position is size - 1; notifying just that item lets the
        // list insert it without redrawing the rest.
        notifyItemInserted(lines.size() - 1);
        return true;
    }

    /** The text of a room message: a typed one carries {"content", "user":{"name"}} as JSON. */
    static String lineOf(MessageContent content) {
        // Any other kind of content yields null, which add treats as nothing to show.
        if (!(content instanceof TextMessage)) {
            return null;
        }
        String text = ((TextMessage) content).getContent();
        // Plain text, empty text, or a typed message whose text is not a JSON object comes back
        // unchanged.
        if (!(content instanceof MessageTextBean) || TextUtils.isEmpty(text) || !text.startsWith("{")) {
            return text;
        }
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            // A JSON body without content gives null, so add skips the message.
            if (!json.has("content")) {
                return null;
            }
            String body = json.get("content").getAsString();
            // Example: {"content":"hi","user":{"name":"x"}} gives "x: hi"; without a usable user
            // name the line is just "hi".
            JsonObject user = json.has("user") && json.get("user").isJsonObject() ? json.getAsJsonObject("user") : null;
            if (user != null && user.has("name") && !user.get("name").isJsonNull()) {
                return user.get("name").getAsString() + ": " + body;
            }
            return body;
        } catch (RuntimeException e) {
            // Malformed JSON or a field of the wrong kind (for example content given as an object)
            // throws from Gson, and the raw text is shown instead.
            return text;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setTextColor(Color.WHITE);
        row.setPadding(16, 8, 16, 8);
        // ViewHolder is abstract, hence the empty anonymous subclass; the padding values above are
        // pixels.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * The cast holds because onCreateViewHolder only creates TextView rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(lines.get(position));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
