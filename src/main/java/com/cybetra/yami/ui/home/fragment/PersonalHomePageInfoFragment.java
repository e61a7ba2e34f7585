/*
 * Renders the info tab of a personal home page from a CustomerHomeBean. It shows expert skills in
 * a vertical list, an optional sound guide card image, the voice number, star sign, interest
 * labels and a special-number icon. newInstance puts the user id under extra_user_id, and loadData
 * reads it back and asks CustomerHomePresenter for the data. The result reaches showCustomerHome
 * as the CustomerHomeView callback, or directly through setCustomerHome. initView must run before
 * any result arrives, because showCustomerHome uses the adapter it creates.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.quatatec.plus.statistic.contract.CustomerHomeContract;
import com.quatatec.plus.statistic.presenter.CustomerHomePresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.adapter.ExpertSkillAdapter;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.payorder.widget.DragFlowLayout;
import com.cybetra.yami.ui.payorder.widget.OrderSkillDialog;

import java.util.List;

/**
 * 功能：个人主页信息 fragment
 */
public class PersonalHomePageInfoFragment extends BaseFragment<CustomerHomePresenter> implements CustomerHomeContract.CustomerHomeView {
    @BindView(R.id.expert_skill_ly)
    LinearLayout mExpertSkillLy;
    @BindView(R.id.expert_skill_rv)
    RecyclerView mExpertSkillRv;
    @BindView(R.id.sound_identification)
    LinearLayout mSoundIdentifcationLy;
    @BindView(R.id.sound_identification_iv)
    RadiusImageView mSoundIdentificationIv;
    @BindView(R.id.view_expert_skill_base)
    View mViewExpertSkillBase;
    @BindView(R.id.view_sound_identification_base)
    View mViewSoundIdentificationBase;
    @BindView(R.id.voice_number_tv)
    TextView mVoiceNumberTv;
    @BindView(R.id.star_sign_tv)
    TextView mStarSignTv;
    @BindView(R.id.ll_user_interest)
    DragFlowLayout mLLInterest;
    @BindView(R.id.img_special_number)
    ImageView mImgSpecialNumber;

    /**
     * Created in initView and filled by showCustomerHome with both the skill list and the whole
     * bean.
     */
    private ExpertSkillAdapter skillAdapter;
    /**
     * Last bean shown; the skill click handler reads the nickname and avatar from it.
     */
    private CustomerHomeBean homeBean;
    /**
     * Set in initView; when true, skill clicks open no order dialog.
     */
    private boolean isSelf;
    // 用户id
    private String userId;
    /**
     * Cached in initView and used as the context for each new interest label.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_home_page_info;
    }

    public static PersonalHomePageInfoFragment newInstance(String userId) {
        PersonalHomePageInfoFragment fragment = new PersonalHomePageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        context = getContext();
        isSelf = CustomerHomePresenter.isSelf(userId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mExpertSkillRv.setLayoutManager(linearLayoutManager);
        // Fixed size means adapter changes do not resize the list itself. With nested scrolling
        // off, the outer scrolling parent handles the drag.
        mExpertSkillRv.setHasFixedSize(true);
        mExpertSkillRv.setNestedScrollingEnabled(false);

        skillAdapter = new ExpertSkillAdapter(getContext());
        // On another user's page, a skill click opens OrderSkillDialog with "1", this user's id,
        // homeBean's nickname and avatar, and the clicked skill's customerSkillId, then logs a
        // tracking click. homeBean is assigned before the skill list reaches the adapter, so it is
        // set once any row exists.
        skillAdapter.setOnSkillClickListener(bean -> {
            if (!isSelf) {
                new OrderSkillDialog(activityContext, "1",
                        userId, homeBean.nickName, homeBean.headPortraitUrl, bean.customerSkillId).showDialog();
                TrackUtils.trackClick("skill_voice_actor_details_click", "技能", "voice_actor_details_page", "voice_actor_details_page");
            }
        });
        skillAdapter.setSelf(isSelf);

        mExpertSkillRv.setAdapter(skillAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void showCustomerHome(CustomerHomeBean bean) {
        // A null bean is ignored and the previous content stays on screen.
        if (bean == null) return;

        homeBean = bean;

        List<CustomerHomeBean.ExpertSkillBean> skillBeans = bean.skillList;
        // The skill section shows only for a non-empty list; its bottom spacer stays hidden in
        // both branches.
        if (skillBeans != null && skillBeans.size() > 0) {
            mExpertSkillLy.setVisibility(View.VISIBLE);
            //未显示专家技能视图  无底部间隔
            mViewExpertSkillBase.setVisibility(View.GONE);
            skillAdapter.setSkillList(bean.skillList);
            skillAdapter.setHomeBean(bean);
        } else {
            //未显示专家技能视图  无底部间隔
            mViewExpertSkillBase.setVisibility(View.GONE);
            mExpertSkillLy.setVisibility(View.GONE);
        }

        // The guide card shows when its URL is non-empty. Glide loads it with
        // HideSoundIdentOnFailListener attached, and a tap goes to PreviewSoundGuideListener with
        // this bean.
        if (!TextUtils.isEmpty(bean.soundGuideCard)) {
            mSoundIdentifcationLy.setVisibility(View.VISIBLE);
            GlideArms.with(this)
                    .load(bean.soundGuideCard)
                    .listener(new HideSoundIdentOnFailListener(this))
                    .into(mSoundIdentificationIv);
            mSoundIdentificationIv.setOnClickListener(new PreviewSoundGuideListener(this, bean));
        } else {
            mSoundIdentifcationLy.setVisibility(View.GONE);
        }

        // The spacer follows the sound section's visibility as set just above.
        if (mSoundIdentifcationLy.getVisibility() == View.VISIBLE) {
            mViewSoundIdentificationBase.setVisibility(View.VISIBLE);
        } else {
            mViewSoundIdentificationBase.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns the id into text, so a null id would show as
        // "null".
        mVoiceNumberTv.setText(bean.customerAppId + "");

        // An empty star sign leaves the current text in place rather than clearing it.
        if (!TextUtils.isEmpty(bean.starSign)) {
            mStarSignTv.setText(bean.starSign);
        }

        // A null or empty list still clears any labels from an earlier bean.
        addInterestLabels(bean.interestList);

        // The special-number icon shows when viewUid differs from customerAppId, for example 8888
        // against 10001. TextUtils.equals counts two nulls as equal, so it stays hidden when both
        // are missing.
        if (!TextUtils.equals(bean.viewUid, bean.customerAppId)) {
            mImgSpecialNumber.setVisibility(View.VISIBLE);
        } else {
            mImgSpecialNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one label view per string, keeping the list order.
     */
    private void addInterestLabels(List<String> labels) {
        // Labels from an earlier result are cleared first, so a null or empty list shows none.
        mLLInterest.removeAllViews();
        if (labels == null || labels.size() == 0) return;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            mLLInterest.addView(createInterestLabel(label));
        }
    }

    /**
     * Builds one label: 11sp centred text in color_FF2F31 on bg_interest_lab. Its right and bottom
     * margins separate neighbours in the flow layout, with no left or top margin.
     */
    private TextView createInterestLabel(String content) {
        // 要添加的view
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                .LayoutParams.WRAP_CONTENT);
        // One value, converted from 6dp by DensityUtils, sets both the right and bottom gaps.
        int k = DensityUtils.dp2px(getContext(), 6.0F);
        params.rightMargin = k;
        params.leftMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = k;

        // The TextView is built from the context cached in initView, so labels can only be created
        // after initView has run.
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextSize(11);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.color_FF2F31));
        textView.setBackgroundResource(R.drawable.bg_interest_lab);
        textView.setLayoutParams(params);

        return textView;
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void loadData() {
        // Without arguments, no request is made and userId stays unset.
        if (getArguments() != null) {
            userId = getArguments().getString("extra_user_id");
            presenter.requestCustomerHome(userId);
        }
    }

    /**
     * Public entry that renders an already fetched bean through the same path as a presenter
     * result.
     */
    public void setCustomerHome(CustomerHomeBean bean) {
        showCustomerHome(bean);
    }
}
