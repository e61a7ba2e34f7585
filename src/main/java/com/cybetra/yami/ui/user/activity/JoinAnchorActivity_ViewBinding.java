/*
 * Binds JoinAnchorActivity's WebView and submit image from a root view and routes submit clicks
 * through JoinAnchorClickListener to the activity. unbind reverses this once, clearing the
 * activity's fields and removing the listener.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class JoinAnchorActivity_ViewBinding implements Unbinder {
    private JoinAnchorActivity target;

    private View submitView;

    @UiThread
    public JoinAnchorActivity_ViewBinding(JoinAnchorActivity target){
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required views are not found.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public JoinAnchorActivity_ViewBinding(final JoinAnchorActivity target, View source){
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source,R.id.webView,"field 'webView'",WebView.class);
        view = Utils.findRequiredView(source,R.id.img_submit,"field 'img_submit' and method 'onViewClicked'");
        target.img_submit = Utils.castView(view,R.id.img_submit,"field 'img_submit'",ImageView.class);
        // Kept so unbind can remove the click listener later.
        submitView = view;
        view.setOnClickListener(new JoinAnchorClickListener(this,target));

    }

    @Override
    @CallSuper
    public void unbind(){
        JoinAnchorActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.img_submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
