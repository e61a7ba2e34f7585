/*
 * Presents a bottom panel over a half-transparent background for choosing how to exchange.
 * initView slides the panel up and uses the yf extra to pick the second option's label and the
 * analytics page. initListener makes cancel and background taps slide the panel down and finish.
 * The two option taps slide it down and then open ExchangeYfActivity or ExchangeFBActivity without
 * finishing. Transitions are turned off both in start2 and in finish, so the panel slides are the
 * only motion.
 */
package com.cybetra.yami.ui.user.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hhd.qmgame.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.AnalyticsUtils;
import com.cybetra.yami.module.user.contract.SelectExchangeContract;
import com.cybetra.yami.module.user.presenter.SelectExchangePresenter;

public class SelectExchangeActivity extends BaseActivity<SelectExchangePresenter> implements SelectExchangeContract.SelectExchangeView {

    @BindView(R.id.view_bg)
    View  viewBg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.cybetra.yami.R.id.tv_useyf)
    TextView tvUseyf;
    @BindView(com.cybetra.yami.R.id.tv_usefb)
    TextView tvUsefb;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * True for the fb option. It is set from the yf extra in initView and again by the option
     * taps, and onResume and onPause read it to choose the analytics page.
     */
    private boolean     useFb;

    /**
     * Callers pass where = 1 for the fb label; any other value gets the other label. The result
     * comes back to the caller under requestCode.
     */
    public static void start2(Activity context, int requestCode, int where) {
        Intent intent = new Intent(context, SelectExchangeActivity.class);
        intent.putExtra("yf", where);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void initView() {
        mPresenter.attachView(this);
        //动画 300 DURATION
        viewBg.setAlpha(0.5f);
        llContent.setAlpha(1f);

        // The panel starts 300 px below its place and rises to translationY 0 in 300 ms.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(llContent, "translationY", 300, 0)
                .setDuration(300);
        animator.start();

        // getInt returns 0 when yf is missing, so the default is the non-fb label.
        useFb = getIntent().getExtras().getInt("yf") == 1;
        if(useFb){
            tvUsefb.setText("使用分贝兑换");
        }else{
            tvUsefb.setText("使用赫兹兑换");
        }
    }

    @Override
    public int getLayoutId() {
        return com.cybetra.yami.R.layout.activity_select_exchange;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isHeaderVisible() {
        return false;
    }

    /**
     * Removes the system close animation so the panel's own slide-down is the visible exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    /**
     * Each handler starts the same 300 ms slide-down from 0 to 300 px and acts only when it ends,
     * so the panel is out of view before the screen finishes or the next screen opens.
     */
    @Override
    public void initListener() {
        tvCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObjectAnimator animator = ObjectAnimator
                                .ofFloat(llContent, "translationY", 0, 300)
                                .setDuration(300);
                        animator.start();
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                finish();
                            }
                        });
                    }
                }
        );

        viewBg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObjectAnimator animator = ObjectAnimator
                                .ofFloat(llContent, "translationY", 0, 300)
                                .setDuration(300);
                        animator.start();
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                finish();
                            }
                        });
                    }
                }
        );

        tvUseyf.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // useFb is set before the next screen opens, so the onPause that follows
                        // reports the page for the chosen option.
                        useFb=false;
                        ObjectAnimator animator = ObjectAnimator
                                .ofFloat(llContent, "translationY", 0, 300)
                                .setDuration(300);
                        animator.start();
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Starts the next screen without finishing this one, so going back
                                // returns here.
                                ExchangeYfActivity.start(SelectExchangeActivity.this, 5, 1);
                            }
                        });
                    }
                }
        );

        tvUsefb.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useFb=true;
                        ObjectAnimator animator = ObjectAnimator
                                .ofFloat(llContent, "translationY", 0, 300)
                                .setDuration(300);
                        animator.start();
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Opened with plain startActivity, so no result comes back to
                                // onActivityResult.
                                startActivity(new Intent(SelectExchangeActivity.this, ExchangeFBActivity.class));
                            }
                        });
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ends the page that useFb currently names; onResume starts the page by the same rule.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(useFb)
            AnalyticsUtils.onPageEnd("option_red_notes_exchange_view_page", "浏览点击红音符兑换页面", "exchange_wallet_personal_page", "option_red_notes_exchange_page");
        else
            AnalyticsUtils.onPageEnd("option_blue_notes_exchange_view_page", "浏览点击蓝音符兑换页面", "exchange_wallet_personal_page", "option_blue_notes_exchange_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(useFb)
            AnalyticsUtils.onPageStart("option_red_notes_exchange_view_page", "浏览点击红音符兑换页面");
        else
            AnalyticsUtils.onPageStart("option_blue_notes_exchange_view_page", "浏览点击蓝音符兑换页面");
    }
}
