/*
 * Shows the user's skills in two three-column grids, one locked and one unlocked, filled from the
 * presenter's skill info. initIntentData reads three status extras, and initData then copies them
 * into both adapters, so it must run after initIntentData. Each onResume asks the presenter to
 * load skill info, but only for a logged-in user. onSkillInfoLoaded fills the adapters and picks
 * the title and the empty-list text from whether the unlocked list has entries.
 */
package com.cybetra.yami.ui.user.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatatec.plus.statistic.contract.MySkillContract;
import com.quatatec.plus.statistic.userpresenter.MySkillPresenter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.cybetra.yami.ui.payorder.widget.SpaceItemDecoration;
import com.cybetra.yami.ui.user.adapter.SkillListAdapter;
import com.cybetra.yami.ui.user.bean.MySkillInfoBean;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;

public class BigVAuthActivity extends BaseActivity<MySkillPresenter> implements MySkillContract.SkillView {
    SkillListAdapter lockAdapter;
    SkillListAdapter unlockAdapter;

    @BindView(R.id.lock_rv)
    RecyclerView mLockRv;

    @BindView(R.id.un_lock_rv)
    RecyclerView mUnLockRv;

    @BindView(R.id.un_lock_empty_tv)
    TextView mUnLockEmptyTv;

    @BindView(com.hhd.qmgame.R.id.tvTitle)
    TitleBar mtvTitle;


    /**
     * These default to 0 when the intent lacks the extra, and are handed unchanged to both
     * adapters.
     */
    private int applyVStatus = 0;
    private int vStatus = 0;
    private int identityStatus = 0;

    /**
     * True sets the first title and false the second; bold is applied again on every call.
     */
    private void updateTitle(boolean show) {
        if (show) {
            mtvTitle.setTitle("技能中心");
        } else {
            mtvTitle.setTitle("我要接单");
        }
        mtvTitle.getTitleTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onSkillInfoLoaded(MySkillInfoBean mySkillInfoBean) {
        if (mySkillInfoBean != null) {
            // A null or empty locked list leaves whatever the lock adapter already shows.
            if (mySkillInfoBean.lockList != null && mySkillInfoBean.lockList.size() > 0) {
                lockAdapter.setSkills(mySkillInfoBean.lockList);
            }
            // Only the unlocked list drives the title: with entries the empty text hides and the
            // title is true, while a null or empty list shows the empty text and sets the title to
            // false.
            if (mySkillInfoBean.unlockList != null && mySkillInfoBean.unlockList.size() > 0) {
                unlockAdapter.setSkills(mySkillInfoBean.unlockList);
                mUnLockEmptyTv.setVisibility(View.GONE);
                updateTitle(true);
            } else {
                mUnLockEmptyTv.setVisibility(View.VISIBLE);
                updateTitle(false);
            }
        } else {
            // A null bean switches the title to false but leaves the empty text's visibility as it
            // was.
            updateTitle(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_big_v_auth;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        vStatus = getIntent().getIntExtra("v_status", 0);
        identityStatus = getIntent().getIntExtra("identity_status", 0);
        // Keys are matched exactly, including the mixed case of this one.
        applyVStatus = getIntent().getIntExtra("apply_v_Status", 0);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }


    @Override
    public void initData() {
        //技能锁
        lockAdapter = new SkillListAdapter();
        // The two adapters differ only in this flag; both get the same three status values.
        lockAdapter.setLocked(true);
        lockAdapter.vStatus = vStatus;
        lockAdapter.identityStatus = identityStatus;
        lockAdapter.applyVStatus = applyVStatus;
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Spacing of 6dp is converted to pixels for this device's density.
        mLockRv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 6.0F)));
        mLockRv.setLayoutManager(manager);
        mLockRv.setAdapter(lockAdapter);
        //技能
        unlockAdapter = new SkillListAdapter();
        unlockAdapter.setLocked(false);
        unlockAdapter.vStatus = vStatus;
        unlockAdapter.identityStatus = identityStatus;
        unlockAdapter.applyVStatus = applyVStatus;
        GridLayoutManager managerUnlock = new GridLayoutManager(this, 3);
        mUnLockRv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 6.0F)));
        mUnLockRv.setLayoutManager(managerUnlock);
        mUnLockRv.setAdapter(unlockAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the grids after returning from another screen; when
        // logged out nothing loads and the grids keep their content.
        if (UserSessionManager.isLoggedIn()) {
            presenter.loadSkillInfo();
        }
    }

    /**
     * Contract callbacks that this screen does not use.
     */
    @Override
    public void onRequestFinished() {
    }

    @Override
    public void countTime(long tillFinish) {
    }

}
