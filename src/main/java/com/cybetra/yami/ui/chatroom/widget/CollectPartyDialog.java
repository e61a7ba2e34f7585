/*
 * Shows a room card dialog with the room's logo, name, id, type label, owner and notice, plus a
 * collect button whose look follows the room's collect flag. The constructor inflates the layout
 * once, binds the annotated fields against it, and installs listeners. bindData then fills the
 * views from a PartyDetailBean and refreshes the collect button. Clicks on the collect button and
 * on the owner area go to separate listener objects that receive the dialog itself.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.utils.ImageLoadUtil;
import com.quatatec.plus.statistic.utils.StringUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.utils.DrawableUtil;
import com.cybetra.yami.ui.user.bean.PartyDetailBean;

/**
 * 房间内收藏
 */
public class CollectPartyDialog extends Dialog {
    @BindView(R.id.tv_title_dialog)
    TextView tvTitleDialog;

    @BindView(R.id.iv_party_logo)
    ImageView ivPartyLogo;

    @BindView(com.hhd.qmgame.R.id.iv_user_head)
    DynamicImageView ivUserHead;

    @BindView(com.hhd.qmgame.R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.tv_party_name)
    TextView tvPartyName;

    @BindView(R.id.tv_party_id)
    TextView tvPartyId;

    @BindView(R.id.tv_party_type)
    TextView tvPartyType;

    @BindView(R.id.follows)
    LinearLayout follows;

    @BindView(R.id.ivFollows)
    ImageView ivFollows;

    @BindView(R.id.tvFollows)
    TextView tvFollows;

    @BindView(R.id.vLine1)
    View vLine1;

    @BindView(R.id.tv_roomer)
    TextView tvRoomer;

    @BindView(R.id.tv_userName)
    TextView tvUserName;

    @BindView(R.id.tv_userSign)
    TextView tvUserSign;

    @BindView(R.id.vLine2)
    View vLine2;

    @BindView(R.id.tv_party_ad)
    TextView tvPartyAd;

    @BindView(R.id.tv_party_title)
    TextView tvPartyTitle;

    @BindView(R.id.tv_party_content)
    TextView tvPartyContent;

    @BindView(R.id.userFocusView)
    View userFocusView;

    @BindView(R.id.img_special_number)
    ImageView mImgSpecialNumber;

    /**
     * Inflated once in the constructor and held so listener setup can install it as the dialog's
     * content.
     */
    private final View contentView;
    final com.cybetra.yami.ui.live.utils.PartyHelper partyHelper;
    PartyDetailBean partyDetail;



    public CollectPartyDialog(@NonNull Context context) {
        super(context,R.style.custom_dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_collect_party, null);
        // Binding runs against the inflated view before it is set as content; this works because
        // the lookups search that view's own hierarchy, not the dialog window.
        ButterKnife.bind(this, contentView);
        partyHelper = new com.cybetra.yami.ui.live.utils.PartyHelper();
        initListeners();
    }

    private void initListeners() {
        // Both the back press and touches outside the card dismiss the dialog.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(contentView);
        follows.setOnClickListener(new CollectClickListener(this));

        ivClose.setOnClickListener(view -> dismiss());
        //声明点击范围
        userFocusView.setOnClickListener(new UserFocusClickListener(this));
    }

    /**
     * Requires partyDetail to be set, so it must only run after bindData has received a non-null
     * bean. An isCollect of 0 shows the icon on a rounded yellow gradient; any other value hides
     * the icon and uses a grey solid background.
     */
    final void refreshCollectState() {
        if (partyDetail.isCollect == 0) {
            ivFollows.setVisibility(View.VISIBLE);
            tvFollows.setText("收藏");
            follows.setBackground(DrawableUtil.createGradient(DensityUtil.dp2px(getContext(), 20), "#f4d227", "#f4d227"));
        } else {
            ivFollows.setVisibility(View.GONE);
            tvFollows.setText("已收藏");
            follows.setBackground(DrawableUtil.createSolid("#D8D8D8", DensityUtil.dp2px(getContext(), 20)));
        }

    }

    /**
     * A null bean is ignored, which leaves the earlier content and partyDetail unchanged.
     */
    public void bindData(PartyDetailBean partyDetail) {
        if (partyDetail == null) {
            return;
        }
        this.partyDetail = partyDetail;
        ImageLoadUtil.load(ivPartyLogo, this.partyDetail.imgUrl, R.mipmap.icon_man, R.mipmap.icon_man);
        ivUserHead.load(this.partyDetail.headPortraitUrl, R.mipmap.icon_man, R.mipmap.icon_man);

        // The room name and owner name are cut to 10 characters, and the signature and notice
        // title to 16; the notice body is shown in full and made scrollable.
        tvPartyName.setText(StringUtil.truncate(this.partyDetail.roomTitle, 10));
        tvPartyId.setText(this.partyDetail.roomAppId);
        tvPartyType.setText(this.partyDetail.chatTypeName);
        tvPartyType.setBackground(DrawableUtil.createLabel(getContext(), this.partyDetail.labelLeftColor, this.partyDetail.labelRightColor));
        refreshCollectState();
        tvUserName.setText(StringUtil.truncate(this.partyDetail.nickName, 10));
        // An empty or null signature is replaced by fixed placeholder text.
        tvUserSign.setText(TextUtils.isEmpty(this.partyDetail.signName) ? "ta很懒，什么都没有留下" : StringUtil.truncate(this.partyDetail.signName, 16));

        tvPartyTitle.setText(StringUtil.truncate(this.partyDetail.roomNoticeTitle, 16));
        tvPartyContent.setText(this.partyDetail.roomNotice);
        tvPartyContent.setMovementMethod(ScrollingMovementMethod.getInstance());


    }

    /**
     * Takes a View visibility constant such as View.GONE; if the field is unset, the call is
     * skipped.
     */
    public void setSpecialNumberVisibility(int visible) {
        if (mImgSpecialNumber != null) {
            mImgSpecialNumber.setVisibility(visible);
        }
    }

}
