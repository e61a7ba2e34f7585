package com.cybetra.yami.ui.msg.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.BusinessMessageBean;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.recycler.BaseRecyclerAdapter;
import com.quatatec.plus.statistic.recycler.BaseViewHolder;
import com.quatatec.plus.statistic.message.MessageContentFormatter;
import com.quatatec.plus.statistic.im.MessageManager;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.TimeUtils2;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import io.rong.imlib.model.Conversation;

public class ConversationAdapter extends BaseRecyclerAdapter<Conversation> {

    /** Told when a game invitation in a conversation is tapped. */
    public interface OnGameClickListener {
        void onGameSelected(BusinessMessageBean bean);
    }

    public ConversationAdapter() {
        super(R.layout.main_recycler_item_msg);
    }


    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {

        // The badge text is capped: 150 unread shows "99+", 7 shows "7", and 0 shows "0", which
        // hides the badge further down.
        String unreadCount = item.getUnreadMessageCount() > 99 ? "99+" : item.getUnreadMessageCount() + "";

        MessageEntity messageEntity = MessageFactory.parseEntity(item.getLatestMessage());
        // If no entity can be parsed from the latest message, the method returns before any view
        // of this row is bound.
        if (messageEntity == null) return;
        // The message's own send time is preferred; the conversation's sent time is used only when
        // that value is zero or negative.
        long time = messageEntity.getSendTime() > 0 ? messageEntity.getSendTime() : item.getSentTime();
        LinearLayout moneyLayout = helper.getView(R.id.gender_ly);
        ImageView iv_sale_label = helper.getView(R.id.sale_label_iv);
        TextView tv_age = helper.getView(R.id.tv_age);
        DynamicImageView avatarIv = helper.getView(R.id.main_iv_msg_avatar);
        TextView nameTv = helper.getView(R.id.main_tv_msg_nick);
        ImageView iv_official = helper.getView(R.id.iv_official);

        String content = MessageContentFormatter.format(messageEntity, false);
        String sid = item.getTargetId();
        // When the target id is empty, the sender id is used for both the account match and the
        // user lookup.
        if (TextUtils.isEmpty(sid)) sid = item.getSenderUserId();
        UserEntity userEntity = MessageManager.getUserInfo(sid);
        // The same five ids are repeated as cases in the switch below. An id added here without a
        // matching case falls to the default branch and loads the sender's portrait.
        if (TextUtils.equals("1810201521499459795", sid) || TextUtils.equals("1810231739254693242", sid) || TextUtils.equals("1810231738121684156", sid) || TextUtils.equals("1809282012067564328", sid) || TextUtils.equals("1809282012067564327", sid)) {//官方消息账号
            moneyLayout.setVisibility(View.GONE);
            iv_official.setVisibility(View.GONE);
            UserEntity sendUser = messageEntity.getSendUser();
            // This return leaves content, name, time and badge unbound for an account message
            // whose sender has no name or portrait.
            if (sendUser == null || TextUtils.isEmpty(sendUser.getName()) || TextUtils.isEmpty(sendUser.getPortrait()))
                return;
            TextView tvContent = helper.getView(R.id.main_tv_msg_content);
            // Level 24 adds the flags overload, and 0 selects legacy mode. Older levels only have
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvContent.setText(Html.fromHtml(content));
            }
            nameTv.setText(sendUser.getName());
            helper.setText(R.id.main_tv_msg_time, TimeUtils2.formatMsgTime(time))
                    .setVisible(R.id.main_tv_msg_unReadCount, unreadCount.equals("0") ? false : true)
                    .setText(R.id.main_tv_msg_unReadCount, unreadCount);

            // Runs after the name is set from the sender, so only the cases that call setText
            // replace it. The official icon is shown only for the first id.
            switch (sid) {
                case "1810201521499459795":
                    avatarIv.setImageResource(R.drawable.icon_system_msg);
                    nameTv.setText("官方消息");
                    iv_official.setVisibility(View.VISIBLE);
                    break;
                case "1810231738121684156":
                    avatarIv.setImageResource(R.drawable.icon_activity_msg);
                    break;
                case "1810231739254693242":
                    avatarIv.setImageResource(R.drawable.icon_order_msg);
                    nameTv.setText("订单消息");
                    break;
                case "1809282012067564328":
                    avatarIv.setImageResource(R.drawable.icon_preview_msg);
                    break;
                case "1809282012067564327":
                    avatarIv.setImageResource(R.drawable.icon_community_msg);
                    break;
                default:
                    avatarIv.loadUrlWithPlaceholder(sendUser.getPortrait(), LevelDrawableUtils.getDefaultAvatar(sendUser.getSex()));
                    break;
            }
        } else {
            moneyLayout.setVisibility(View.VISIBLE);
            iv_official.setVisibility(View.GONE);
            // Only sex 1 counts as male. An unknown user also gets the male label and icon.
            boolean isMan = false;
            if (userEntity != null) {
                if (userEntity.getSex() == 1) {
                    isMan = true;
                } else {
                    isMan = false;
                }
            } else {
                isMan = true;
            }
            moneyLayout.setBackgroundResource(isMan ? R.drawable.man_label_bg : R.drawable.weman_label_bg);
            iv_sale_label.setImageResource(isMan ? R.drawable.man_icon : R.drawable.iv_woman_icon);
            // An unknown user shows age "0" and, below, the name "未知用户" and an empty avatar URL.
            tv_age.setText(userEntity == null ? "0" : userEntity.getAge() + "");


            helper.setText(R.id.main_tv_msg_nick, userEntity == null ? "未知用户" : userEntity.getName())
                    .setText(R.id.main_tv_msg_content, content)
                    .setText(R.id.main_tv_msg_time, TimeUtils2.formatMsgTime(time))
                    .setVisible(R.id.main_tv_msg_unReadCount, unreadCount.equals("0") ? false : true)
                    .setText(R.id.main_tv_msg_unReadCount, unreadCount);
            avatarIv.loadUrl(userEntity == null ? "" : userEntity.getPortrait());

        }
    }


}
