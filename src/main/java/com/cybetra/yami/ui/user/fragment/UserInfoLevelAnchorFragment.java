/*
 * Shows the signed-in customer's level card: nickname, current and next level badges, experience
 * progress and avatar. initView attaches the presenter, asks it for the level of the session's
 * customer id, and lays out the static parts. showLevelInfo, the view callback, fills in the data
 * and moves the progress marker and its label along the bar. initView stores the context that
 * showLevelInfo reads, so it has to run before that callback.
 */
package com.cybetra.yami.ui.user.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.usercontract.UserLevelContract;
import com.quatatec.plus.statistic.userpresenter.UserLevelPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.FontUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.widget.others.CanListenerScrollView;
import com.cybetra.yami.ui.user.bean.CustomerLevelBean;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

/**
 * The presenter comes typed from BaseFragment as UserLevelPresenter, and this fragment is also the
 * LevelView it reports to.
 */
public class UserInfoLevelAnchorFragment extends BaseFragment<UserLevelPresenter> implements UserLevelContract.LevelView
    {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.progress_exp)
    ProgressBar progressExp;
    @BindView(R.id.tv_level_1)
    TextView tvLevel1;
    @BindView(R.id.tv_level_2)
    TextView tvLevel2;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.user_icon_iv)
    DynamicImageView userIconIv;
    @BindView(R.id.ll_privilege)
    LinearLayout llPrivilege;
    @BindView(R.id.tv_exp_2)
    TextView tvExp2;
    @BindView(R.id.rel_exp_2)
    RelativeLayout relExp2;
    @BindView(R.id.tv_exp_3)
    TextView tvExp3;
    @BindView(R.id.img_progress_point)
    ImageView imgProgressPoint;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.big_v_status_iv)
    CircleImageView bigVStatusIv;
    @BindView(R.id.scrollView)
    CanListenerScrollView scrollView;
    @BindView(R.id.iv_leveldes)
    ImageView ivLeveldes;

    /**
     * Captured in initView and null until then. It is used for resources and dp conversion in both
     * methods.
     */
    private Context context;


    public static UserInfoLevelAnchorFragment newInstance() {
    UserInfoLevelAnchorFragment fragment = new UserInfoLevelAnchorFragment();
    return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_level_anchor;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        context = getContext();
        mPresenter.attachView(this);
        mPresenter.requestCustomerLevel(UserSessionManager.getCustomerId());

        // Gives the level card a white background with a shadow. Sizes are converted from dp so
        // they scale with screen density.
        ShadowDrawable.setShadowDrawable(llLevel,Color.parseColor("#ffffff"), DensityUtils.dp2px(context,2.0F),Color.parseColor("#2078013D"), DensityUtils.dp2px(context,8.0F),0,5);


        // Measuring with UNSPECIFIED gives the label's natural width even before layout has run,
        // when getWidth may still be 0.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        relExp2.measure(w, h);
        int width = relExp2.getMeasuredWidth();
        RelativeLayout.LayoutParams relExp2LayoutParams = (RelativeLayout.LayoutParams) relExp2.getLayoutParams();
        // Centres the label on a point 42dp from the left. If dp2px yields 126 and the label
        // measures 100px, the margin is 126 - 50 = 76.
        relExp2LayoutParams.leftMargin = DensityUtils.dp2px(context,42.0F) - width/ 2;
        relExp2.setLayoutParams(relExp2LayoutParams);

        LinearLayout.LayoutParams ivLeveldesLayoutParams = (LinearLayout.LayoutParams) ivLeveldes.getLayoutParams();
        ivLeveldesLayoutParams.width = DensityUtils.getScreenWidth(context);
        // Keeps a 1125:357 aspect ratio at full screen width. Multiplying before dividing avoids
        // integer truncation, e.g. 1080 * 357 / 1125 = 342.
        ivLeveldesLayoutParams.height = ivLeveldesLayoutParams.width * 357/1125;
        ivLeveldes.setLayoutParams(ivLeveldesLayoutParams);
    }

    /**
     * Required by the view contract and left empty on this screen.
     */
    @Override
    public void countTime(long millisUntilFinished) {

    }

    @Override
    public void showLevelInfo(CustomerLevelBean customerLevelBean) {
        tvName.setText(customerLevelBean.nickName);

        FontUtils.applyNumberFont(tvLevel1);
        FontUtils.applyNumberFont(tvLevel2);
        // 修改等级数字
        tvLevel1.setText(""+customerLevelBean.customerLevel);
        // The next level is always the current one plus one. It is hidden below when the level is
        // full.
        tvLevel2.setText("" + (customerLevelBean.customerLevel + 1));
        tvLevel1.setBackground(context.getResources().getDrawable(
                LevelDrawableUtils.getLevelBackgroundRes(customerLevelBean.customerLevel)));
        tvLevel2.setBackground(context.getResources().getDrawable(
                LevelDrawableUtils.getLevelBackgroundRes(customerLevelBean.customerLevel + 1)));
        tvExp.setText(Html.fromHtml("还需要<font color=\"#FF2F31\">"+NumberFormatUtils.formatNumber(customerLevelBean.needExperienceNum)+"<font/><font color=\"#262626\">经验值可以升级哦~<font/>"));
        userIconIv.loadImage(customerLevelBean.headPortraitUrl, R.drawable.iv_default_user);

        // The cast happens before the division, so the ratio keeps its fraction: 250 / 1000 gives
        // 0.25 rather than 0.
        float progress = (float) customerLevelBean.customerExperience/customerLevelBean.nextLevelExperience;

        progressExp.setMax(10000);
        // A max of 10000 gives hundredth-of-a-percent resolution, so 0.25 becomes 2500. A
        // nextLevelExperience of 0 yields Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0. ProgressBar clamps the value to its range.
        progressExp.setProgress((int) Math.abs(progress * 10000));
        // 修改进度条
        tvExp3.setText("" + customerLevelBean.nextLevelExperience);
        tvExp2.setText("" + customerLevelBean.customerExperience);


        // Equal current and next thresholds are treated as full level, so the next badge and
        // target are hidden. The else branch restores them when the callback runs again with a
        // level that is not full.
        if (customerLevelBean.currentLevelExperience == customerLevelBean.nextLevelExperience) {
            // 此次经验满级了的时候的UI的变化
            tvLevel2.setVisibility(View.INVISIBLE);
            tvExp3.setVisibility(View.INVISIBLE);
        } else {
            tvLevel2.setVisibility(View.VISIBLE);
            tvExp3.setVisibility(View.VISIBLE);
        }
        // Marker offset in pixels along the bar: a 600px bar at 0.25 gives 150. If the bar has not
        // been laid out yet its width is 0, which leaves the marker at the start.
        int margin = (int) Math.abs(rlProgress.getWidth() * progress);
        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) imgProgressPoint.getLayoutParams();
        imgLayoutParams.setMarginStart(margin);
        imgProgressPoint.setLayoutParams(imgLayoutParams);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        relExp2.measure(w, h);
        int width = relExp2.getMeasuredWidth();
        RelativeLayout.LayoutParams relExp2LayoutParams = (RelativeLayout.LayoutParams) relExp2.getLayoutParams();
        // Same centring as in initView, shifted by the marker offset so the experience label sits
        // over the marker.
        relExp2LayoutParams.leftMargin = DensityUtils.dp2px(context,42.0F) - width/ 2 + margin;
        relExp2.setLayoutParams(relExp2LayoutParams);

        FontUtils.applyNumberFont(tvExp2);
        // The badge is only ever made visible here and never hidden, so otherwise its layout
        // visibility stands.
        if (customerLevelBean.vStatus == 2){
            bigVStatusIv.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
