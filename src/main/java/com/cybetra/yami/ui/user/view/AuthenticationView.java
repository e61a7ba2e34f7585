/*
 * RelativeLayout for real-name authentication that inflates its own layout into itself, binds the
 * commit button through the generated binding, and creates and initializes an AuthHelper when
 * constructed. Tapping commit only hides the view, and setPhoneNumber just stores the number in a
 * field.
 */
package com.cybetra.yami.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.listener.AuthHelper;

//实名认证组件
public class AuthenticationView extends RelativeLayout {

    private Context context;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    public AuthHelper listener;
    private String phoneNumber;

    public AuthenticationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Called from the constructor. inflate with this as root attaches the layout and returns this
     * view, so binding rootView finds tv_commit inside it.
     */
    public void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_authentication, this);
        ButterKnife.bind(this, rootView);
        listener = new AuthHelper();
        listener.init();
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        setVisibility(GONE);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
