/*
 * Binds each user from a follow or fan list into a row of an invite list and passes taps on the
 * row's check icon to a listener. bindView fills the avatar, online dot, name, room status icon,
 * gender badge and age. It marks the check icon selected when the user's customerId is a key in
 * the map given to setSelectedUsers. The adapter is itself the check icon's click handler and
 * reads the row's bean back from the view tag. Nothing here writes to the map, so a check mark
 * changes only after the map's owner updates it and the rows are bound again.
 */
package com.cybetra.yami.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.ui.user.bean.AttentionAndFansBean;

import java.util.Map;

public class AttentionAdapter extends BaseItemAdapter<AttentionAndFansBean> implements View.OnClickListener {
    private OnUserSelectListener onSelectListener;
    /**
     * Held by reference from the caller and keyed by customerId; only key membership is read,
     * never the values.
     */
    private Map<String, AttentionAndFansBean> selectedUsers;

    @Override
    public void onClick(View v) {
        // The bean comes from the tag set at the end of bindView; a view without that tag yields
        // null and the tap is ignored.
        AttentionAndFansBean data = (AttentionAndFansBean) v.getTag(R.id.tags);
        if (data != null && onSelectListener != null) {
            onSelectListener.onUserChecked(data);
        }
    }

    public void setOnUserSelectListener(OnUserSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setSelectedUsers(Map<String, AttentionAndFansBean> users) {
        selectedUsers = users;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_invite_friend_layout;
    }

    @Override
    protected void bindView(int position, View itemView, final AttentionAndFansBean attentionEntity) {

        ImageView headView = itemView.findViewById(R.id.iv_head);
        TextView nameTv = itemView.findViewById(R.id.tv_name);
        LinearLayout genderLL = itemView.findViewById(R.id.gender_ly);
        ImageView genderIcon = itemView.findViewById(R.id.sale_label_iv);
        TextView ageTv = itemView.findViewById(R.id.tv_age);
        ImageView ivStatus = itemView.findViewById(R.id.iv_status);
        ImageView ivCheck = itemView.findViewById(R.id.iv_check);
        ImageView ivOnline = itemView.findViewById(R.id.ivOnline);

        // Only onlineState 1 shows the online dot; 0 or any other value hides it.
        ivOnline.setVisibility(attentionEntity.onlineState == 1 ? View.VISIBLE : View.GONE);
        FrameImageLoader.load(headView, attentionEntity.headPortraitUrl, R.drawable.iv_default_user);
        nameTv.setText(attentionEntity.nickName);

        //是否在直播/派对，1直播中，2派对中，3你画我猜中
        if (attentionEntity.roomType == 1) {
            ivStatus.setImageResource(R.drawable.icon_user_status_live);
        } else if (attentionEntity.roomType == 2) {
            ivStatus.setImageResource(R.drawable.icon_user_status_party);
        } else if (attentionEntity.roomType == 3) {
            ivStatus.setImageResource(R.drawable.icon_user_status_draw_game);
        } else {
            // Rows are recycled, so the icon must be cleared; otherwise a row last bound to a user
            // who was live would keep that icon.
            ivStatus.setImageDrawable(null);
        }

        // Only sex "1" gets the male badge; null, empty or any other value falls through to the
        // female badge.
        boolean isMan = TextUtils.equals("1", attentionEntity.sex);
        genderLL.setBackgroundResource(isMan ? R.drawable.man_label_bg : R.drawable.weman_label_bg);
        genderIcon.setImageResource(isMan ? R.drawable.man_icon : R.drawable.iv_woman_icon);

        // A null or empty age is shown as "0" instead of a blank label.
        if (TextUtils.isEmpty(attentionEntity.age)) {
            ageTv.setText("0");
        } else {
            ageTv.setText(attentionEntity.age);
        }
        // A null map means no user is checked.
        ivCheck.setSelected(selectedUsers != null && selectedUsers.containsKey(attentionEntity.customerId));
        ivCheck.setOnClickListener(this);
        // The tag is rewritten on every bind, so a recycled check icon reports the bean it
        // currently shows.
        ivCheck.setTag(R.id.tags, attentionEntity);
    }

    public interface OnUserSelectListener {
        void onUserChecked(AttentionAndFansBean data);
    }
}
