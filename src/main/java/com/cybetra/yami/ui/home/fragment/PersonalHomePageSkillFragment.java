/*
 * Renders the skill tab of a personal home page. It shows expert skills in a vertical list, which
 * opens an order dialog for other users' skills, and an optional sound guide card image.
 * newInstance stores the user id under extra_user_id, and loadData reads it and asks
 * CustomerHomePresenter2 for the data. showCustomerService, the CustomerServiceView callback,
 * fills the views. initView must run first because that callback uses the adapter it creates.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.quatatec.plus.statistic.contract.CustomerServiceContract;
import com.quatatec.plus.statistic.presenter.CustomerHomePresenter;
import com.quatatec.plus.statistic.presenter.CustomerHomePresenter2;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.adapter.ExpertSkillAdapter;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.payorder.widget.OrderSkillDialog;

import java.util.List;

/**
 * 功能：个人主页技能 fragment
 */
public class PersonalHomePageSkillFragment extends BaseFragment<CustomerHomePresenter2> implements CustomerServiceContract.CustomerServiceView {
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

    /**
     * Created in initView and filled by showCustomerService with both the skill list and the whole
     * bean.
     */
    private ExpertSkillAdapter skillAdapter;
    /**
     * Last bean shown; the skill click handler reads the nickname and avatar from it.
     */
    private CustomerHomeBean homeBean;
    /**
     * Decided by the static CustomerHomePresenter.isSelf check on userId; true turns off order
     * dialogs on skill clicks.
     */
    private boolean isSelf;
    // 用户id
    private String userId;
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_home_page_skill;
    }

    public static PersonalHomePageSkillFragment newInstance(String userId) {
        PersonalHomePageSkillFragment fragment = new PersonalHomePageSkillFragment();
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
        // Change animations are off so skill rows updated in place redraw without the default
        // cross-fade.
        if (mExpertSkillRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) mExpertSkillRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Fixed size and disabled nested scrolling leave the scrolling to the outer parent.
        mExpertSkillRv.setHasFixedSize(true);
        mExpertSkillRv.setNestedScrollingEnabled(false);

        skillAdapter = new ExpertSkillAdapter(getContext());
        // The dialog here receives the clicked skill's skillId as well as its customerSkillId.
        // homeBean is assigned before the skill list reaches the adapter, so it is set once any
        // row exists.
        skillAdapter.setOnSkillClickListener(bean -> {
            if (!isSelf) {
                new OrderSkillDialog(activityContext, "1",
                        userId, homeBean.nickName, homeBean.headPortraitUrl, bean.customerSkillId, bean.skillId).showDialog();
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
     * 处理技能相关数据的展示
     */
    @Override
    public void showCustomerService(CustomerHomeBean bean) {
        // A null bean is ignored and the previous content stays on screen.
        if (bean == null) return;

        homeBean = bean;

        List<CustomerHomeBean.ExpertSkillBean> skillBeans = bean.skillList;
        // A non-empty list shows the section together with its bottom spacer; otherwise both are
        // hidden.
        if (skillBeans != null && skillBeans.size() > 0) {
            mExpertSkillLy.setVisibility(View.VISIBLE);
            mViewExpertSkillBase.setVisibility(View.VISIBLE);
            skillAdapter.setSkillList(bean.skillList);
            skillAdapter.setHomeBean(bean);
        } else {
            //未显示专家技能视图  无底部间隔
            mViewExpertSkillBase.setVisibility(View.GONE);
            mExpertSkillLy.setVisibility(View.GONE);
        }

        // The guide card shows when its URL is non-empty. It loads with
        // ShowSoundIdentOnFailListener attached, and taps go to SoundGuideClickListener with this
        // bean.
        if (!TextUtils.isEmpty(bean.soundGuideCard)) {
            mSoundIdentifcationLy.setVisibility(View.VISIBLE);
            GlideArms.with(this)
                    .load(bean.soundGuideCard)
                    .listener(new ShowSoundIdentOnFailListener(this))
                    .into(mSoundIdentificationIv);
            mSoundIdentificationIv.setOnClickListener(new SoundGuideClickListener(this, bean));
        } else {
            mSoundIdentifcationLy.setVisibility(View.GONE);
        }

        // The spacer mirrors the sound section's visibility as set just above.
        if (mSoundIdentifcationLy.getVisibility() == View.VISIBLE) {
            mViewSoundIdentificationBase.setVisibility(View.VISIBLE);
        } else {
            mViewSoundIdentificationBase.setVisibility(View.GONE);
        }

    }

}
