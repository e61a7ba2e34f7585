/*
 * Opens on the list type from the launch extras, and the two tabs switch between the two lists.
 * Each switch replaces the content with a new fragment built from the chosen type. The period
 * rankingType stays as launched for the whole life of the page.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.user.fragment.HomeRankingListFragment;

/**
 * The rankings: two tabs, the charm ranking (list type 1) and the wealth ranking (2), each a
 * HomeRankingListFragment of the period rankingType. Started with the list type to show first
 * (from: who opens it, not used by the page).
 */
public class UserRankingListActivity extends BaseActivity {
    @BindView(R.id.tab_left)
    TextView mTabLeft;
    @BindView(R.id.tab_right)
    TextView mTabRight;

    int listType;
    int rankingType;

    /**
     * Only list_type and ranking_type go into the intent.
     */
    public static void start(Context context, int listType, int rankingType, int from) {
        Intent intent = new Intent(context, UserRankingListActivity.class);
        intent.putExtra("list_type", listType);
        intent.putExtra("ranking_type", rankingType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_ranking_list;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        // Both values default to 1 when the extras lack them.
        listType = bundle.getInt("list_type", 1);
        rankingType = bundle.getInt("ranking_type", 1);
    }

    @Override
    public void initView() {
        // Any value other than 2, for example 0 or 5, falls back to the charm list.
        showList(listType == 2 ? 2 : 1);
    }

    /**
     * Marks the matching tab and replaces the fragment with a fresh one. Tapping the tab that is
     * already selected still builds a new fragment.
     */
    private void showList(int type) {
        listType = type;
        mTabLeft.setSelected(type == 1);
        mTabRight.setSelected(type == 2);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, HomeRankingListFragment.newInstance(type, rankingType))
                .commitNow();
    }

    /**
     * Wired to the three views by the ButterKnife binding class, not by initView.
     */
    @OnClick({R.id.tab_left, R.id.tab_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_left:
                showList(1);
                break;
            case R.id.tab_right:
                showList(2);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
