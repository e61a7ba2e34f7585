/*
 * Binds ConversationMessage items to one row layout that holds a notice line, a recharge key and
 * left and right bubbles, and convert shows only the parts that fit the item. Text sent by the
 * current user goes in the right bubble and other text in the left. Any other type, or an item
 * without an entity, becomes a notice whose wording noticeText picks. deleteMessage,
 * recallMessage, retryMessage and updateMessages find rows through indexOf, which matches by
 * instance or by message id.
 */
package com.cybetra.yami.ui.msg.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.MessageType;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.message.MessageContentFormatter;

import java.util.Arrays;
import java.util.List;

/**
 * The messages of one private conversation, oldest first: text in a bubble on the sender's side
 * (the current user's on the right), every other kind as a centred notice. A recharge notice of a
 * matched call carries a "去充值" key for the customer (child click R.id.tv_msg_charge).
 */
public class MessageListAdapter extends BaseQuickAdapter<ConversationMessage, BaseViewHolder> {

    private final String targetId;
    private BaseView conversationView;

    public MessageListAdapter(String targetId) {
        super(R.layout.item_conversation_message);
        this.targetId = targetId;
    }

    public void setConversationView(BaseView view) {
        this.conversationView = view;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationMessage item) {
        MessageEntity entity = item.getEntity();
        // An item with no parsed entity counts as not text and takes the notice path.
        boolean text = entity != null && entity.getType() == MessageType.TYPE_TEXT.getValue();
        UserEntity sender = entity == null ? null : entity.getSendUser();
        boolean mine = sender != null && TextUtils.equals(sender.getUserId(), UserSessionManager.getCustomerId());
        // Each part's visibility is set on every bind because holders are reused; setGone with
        // true shows the view. The recharge key starts hidden until the notice path decides.
        helper.setGone(R.id.tv_msg_notice, !text)
                .setGone(R.id.tv_msg_charge, false)
                .setGone(R.id.ll_msg_left, text && !mine)
                .setGone(R.id.ll_msg_right, text && mine);
        if (!text) {
            helper.setText(R.id.tv_msg_notice, noticeText(entity));
            boolean charge = entity != null && entity.getType() == MessageType.TYPE_MATCH_CHARGE.getValue();
            // The key shows only for a recharge notice whose extra is "1", the case where
            // noticeText asks the current user to recharge.
            helper.setGone(R.id.tv_msg_charge, charge && "1".equals(entity.getExtra()));
            helper.addOnClickListener(R.id.tv_msg_charge);
            return;
        }
        TextView content = helper.getView(mine ? R.id.tv_msg_right_content : R.id.tv_msg_left_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(entity.getContent() == null ? "" : entity.getContent());
        int size = (int) content.getTextSize();
        // Adds emoji spans to the text, with width and height both equal to the bubble's text size
        // in px, so the emoji match the letters around them.
        EmojiManager.applySpans(mContext, builder, size, size, 0, 0, -1);
        content.setText(builder);
        ImageView avatar = helper.getView(mine ? R.id.iv_msg_right_avatar : R.id.iv_msg_left_avatar);
        ImageLoader.loadImage(avatar, sender == null ? null : sender.getPortrait(), R.drawable.iv_default_user, R.drawable.iv_default_user);
        helper.addOnClickListener(mine ? R.id.iv_msg_right_avatar : R.id.iv_msg_left_avatar);
        helper.addOnLongClickListener(mine ? R.id.tv_msg_right_content : R.id.tv_msg_left_content);
    }

    private String noticeText(MessageEntity entity) {
        if (entity == null) {
            return "[不支持的消息]";
        }
        if (entity.getType() == MessageType.TYPE_MATCH_CHARGE.getValue()) {
            return "1".equals(entity.getExtra()) ? "余额不足，充值后可继续通话" : "对方余额不足，正在充值中";
        }
        // recallMessage sets exactly this pair, type unknown with extra "recall", so a recalled
        // message reads as withdrawn.
        if (entity.getType() == MessageType.TYPE_UNKNOWN.getValue() && "recall".equals(entity.getExtra())) {
            return "消息已撤回";
        }
        return MessageContentFormatter.format(entity, false);
    }

    public void deleteMessage(ConversationMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            remove(index);
        }
    }

    /** Shows the message as recalled. */
    public void recallMessage(ConversationMessage message) {
        int index = indexOf(message);
        if (index >= 0 && message.getEntity() != null) {
            message.getEntity().setType(MessageType.TYPE_UNKNOWN.getValue());
            message.getEntity().setExtra("recall");
            // Adapter positions count header views, so with one header the item at data index 3 is
            // redrawn at position 4.
            notifyItemChanged(index + getHeaderLayoutCount());
        }
    }

    /** Moves a message sent again to the end of the list. */
    public void retryMessage(ConversationMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            remove(index);
        }
        // When no match was found nothing is removed, and the message is simply appended.
        addData(message);
    }

    /** Redraws the messages with these ids, or all of them when none is given. */
    public void updateMessages(String... messageIds) {
        if (messageIds == null || messageIds.length == 0) {
            notifyDataSetChanged();
            return;
        }
        List<String> ids = Arrays.asList(messageIds);
        for (int i = 0; i < getData().size(); i++) {
            // Ids are compared as text: message id 42 is redrawn when "42" is among the arguments.
            if (ids.contains(String.valueOf(getData().get(i).getMessageId()))) {
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }

    private int indexOf(ConversationMessage message) {
        List<ConversationMessage> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // A different wrapper for the same Message still matches through its id.
            if (data.get(i) == message || data.get(i).getMessageId() == message.getMessageId()) {
                return i;
            }
        }
        return -1;
    }
}
