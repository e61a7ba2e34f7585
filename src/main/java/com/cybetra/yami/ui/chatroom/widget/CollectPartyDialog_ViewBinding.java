/*
 * Binds the twenty view fields of CollectPartyDialog to views in a given hierarchy and clears them
 * again. The one-argument form searches the dialog window's decor view, while the two-argument
 * form searches any supplied root. ButterKnife.bind(this, contentView) in the dialog reaches the
 * two-argument form with the inflated content. Each field is resolved by id and checked against
 * its declared type, and unbind nulls every field once, throwing if it is called again.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.cybetra.yami.R;

public class CollectPartyDialog_ViewBinding implements Unbinder {
  private CollectPartyDialog target;

  @UiThread
  public CollectPartyDialog_ViewBinding(CollectPartyDialog target) {
    // The decor view holds the dialog's views only after content is set, so this form must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectPartyDialog_ViewBinding(CollectPartyDialog target, View source) {
    // Kept for unbind; a null here afterwards marks the binding as cleared.
    this.target = target;

    // Any id missing from the source, or found with the wrong class, throws at binding with the
    // field name in the message, so every listed id must exist in the layout.
    target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
    target.ivPartyLogo = Utils.findRequiredViewAsType(source, R.id.iv_party_logo, "field 'ivPartyLogo'", ImageView.class);
    // This id and the user head id come from another package's R class, but the lookup still walks
    // the same source hierarchy.
    target.ivClose = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tv_party_name, "field 'tvPartyName'", TextView.class);
    target.tvPartyId = Utils.findRequiredViewAsType(source, R.id.tv_party_id, "field 'tvPartyId'", TextView.class);
    target.tvPartyType = Utils.findRequiredViewAsType(source, R.id.tv_party_type, "field 'tvPartyType'", TextView.class);
    target.follows = Utils.findRequiredViewAsType(source, R.id.follows, "field 'follows'", LinearLayout.class);
    target.ivFollows = Utils.findRequiredViewAsType(source, R.id.ivFollows, "field 'ivFollows'", ImageView.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tvFollows, "field 'tvFollows'", TextView.class);
    // The two dividers and the focus area are bound as plain View with no type check, so any view
    // type under these ids is accepted.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.tvRoomer = Utils.findRequiredViewAsType(source, R.id.tv_roomer, "field 'tvRoomer'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, com.hhd.qmgame.R.id.iv_user_head, "field 'ivUserHead'", DynamicImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_userSign, "field 'tvUserSign'", TextView.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    target.tvPartyAd = Utils.findRequiredViewAsType(source, R.id.tv_party_ad, "field 'tvPartyAd'", TextView.class);
    target.tvPartyTitle = Utils.findRequiredViewAsType(source, R.id.tv_party_title, "field 'tvPartyTitle'", TextView.class);
    target.tvPartyContent = Utils.findRequiredViewAsType(source, R.id.tv_party_content, "field 'tvPartyContent'", TextView.class);
    target.userFocusView = Utils.findRequiredView(source, R.id.userFocusView, "field 'userFocusView'");
    target.mImgSpecialNumber = Utils.findRequiredViewAsType(source, R.id.img_special_number, "field 'mImgSpecialNumber'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first; a second call sees null and throws.
    CollectPartyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDialog = null;
    target.ivPartyLogo = null;
    target.ivClose = null;
    target.tvPartyName = null;
    target.tvPartyId = null;
    target.tvPartyType = null;
    target.follows = null;
    target.ivFollows = null;
    target.tvFollows = null;
    target.vLine1 = null;
    target.tvRoomer = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserSign = null;
    target.vLine2 = null;
    target.tvPartyAd = null;
    target.tvPartyTitle = null;
    target.tvPartyContent = null;
    target.userFocusView = null;
    target.mImgSpecialNumber = null;
  }
}
