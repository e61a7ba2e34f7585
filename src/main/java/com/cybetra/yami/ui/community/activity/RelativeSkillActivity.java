/*
 * Lists the current user's skills in a single-column RecyclerView and, when there are none, asks
 * whether to go to the settings. initView4 builds the list around skillList, and initData asks the
 * presenter to load. The presenter answers through onSkillInfoLoaded, which refills the same list
 * and refreshes the adapter.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.framework.res.view.DialogNormalView;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.community.adapter.SkillItemAdapter;
import com.cybetra.yami.ui.user.bean.CustomerSkillNewItem;
import com.cybetra.yami.ui.user.bean.SkillInfoNewOuter;
import com.quatatec.plus.statistic.community.SkillInfoPresenter;
import com.quatatec.plus.statistic.contract.SkillInfoContract;
import com.quatatec.plus.statistic.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's skills, to link one to the post being written: a chosen skill goes back to the editor
 * (result 2000). With no skill, a dialog offers the order settings.
 */
public class RelativeSkillActivity extends BaseActivity<SkillInfoPresenter> implements SkillInfoContract.View {

    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    final List<CustomerSkillNewItem> skillList = new ArrayList<>();
    SkillItemAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_relative_skill;
    }

    @Override
    public void initView4() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SkillItemAdapter(skillList);
        // Clicks on child views of a row go to a listener that holds this activity.
        adapter.setOnItemChildClickListener(new RelativeSkillItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.loadSkillInfo();
    }

    @Override
    public void onSkillInfoLoaded(SkillInfoNewOuter outer) {
        skillList.clear();
        // A null reply and a null list both end as an empty list, which shows the empty title and
        // the dialog.
        if (outer != null && outer.skillList != null) {
            skillList.addAll(outer.skillList);
        }
        // The whole data set is refreshed because every row may have changed.
        adapter.notifyDataSetChanged();
        findViewById(R.id.empty_title_tv).setVisibility(skillList.isEmpty() ? View.VISIBLE : View.GONE);
        if (skillList.isEmpty()) {
            DialogNormalView.Builder builder = new DialogNormalView.Builder()
                    .setTitle("你还没有开启接单技能，去设置吗？")
                    .setTitleCancel("取消")
                    .setTitleConfirm("去设置")
                    .setTitleConfirmColor(R.color.color_FF5D00);
            NormalDialog dialog = NormalDialog.newInstance(builder);
            dialog.show(getSupportFragmentManager(), "");
            // The dialog's buttons report to a listener that holds this activity.
            dialog.setDialogListener(new RelativeSkillDialogListener(this));
        }
    }
}
