/*
 * Callback for the photo pick dialog of one card slot. The stored position chooses the action, and
 * cancelling calls addLoadingView with 2.
 */
package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.photo.PhotoPickDialog;

class UserAuthCardImgPickListener implements PhotoPickDialog.PickCallback {
    final UserAuthCardImgActivity activity;
    final int position;

    UserAuthCardImgPickListener(final UserAuthCardImgActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected() {
        // Positions 0 and 1 open the ID card camera with 1 and 2; position 2 calls
        // addLoadingView(1); other positions do nothing.
        if(this.position==0){
            UserIdCardCameraActivity.start(this.activity,1);
        }else if(this.position==1){
            UserIdCardCameraActivity.start(this.activity,2);
        }else if(this.position==2){
            this.activity.addLoadingView(1);
        }
    }

    @Override
    public void onCancelled() {
        this.activity.addLoadingView(2);
    }
}
