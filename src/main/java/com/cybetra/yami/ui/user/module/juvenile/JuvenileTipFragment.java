/*
 * Popup built on BasePopupWindow that shows the juvenile tip layout and reports dismissal through
 * an optional DismissListener. The set button clears that listener before dismissing, so
 * onDismissed is not called when the user moves on to JuvenileProtectionPwdActivity. Cancel only
 * dismisses, and confirm is handled by TipConfirmClickListener.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;

import razerdp.basepopup.BasePopupWindow;

public class JuvenileTipFragment extends BasePopupWindow {

    public JuvenileTipFragment(Context context) {
        super(context);
        this.context = context;
        setContentView(onCreateContentView());
    }
    Context context;

    public interface DismissListener {
        void onDismissed();
    }

    DismissListener dismissListener;

    @Override
    public void onDismiss() {
        // With no listener registered, or after the set button cleared it, dismissal notifies
        // nobody.
        if (dismissListener != null)
            dismissListener.onDismissed();

    }


    public View onCreateContentView() {

        View view = createPopupById(R.layout.view_juvenile_tip_fragment);
        view.findViewById(R.id.tv_set_juvenile).setOnClickListener(view12 -> {
            dismissListener = null;
            dismiss();
            context.startActivity(new Intent(context, JuvenileProtectionPwdActivity.class));
        });
        view.findViewById(com.hhd.qmgame.R.id.tv_cancel).setOnClickListener(view1 -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(new TipConfirmClickListener(this));
        return view;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
