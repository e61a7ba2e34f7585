/*
 * Reads the anchor flag from the launch bundle, uses it to colour the title bar, then puts the
 * level fragment into the content area. The flag is read once and not changed later.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.user.fragment.UserInfoLevelAnchorFragment;

/**
 * The user level page (mine tab): hosts UserInfoLevelAnchorFragment under a title bar coloured for
 * users (yellow) or anchors (purple).
 */
public class UserInfoLevelActivity extends BaseActivity {
    View mTitle;
    boolean isAnchor;

    public static void start(Activity activity, boolean isAnchor) {
        Intent intent = new Intent(activity, UserInfoLevelActivity.class);
        intent.putExtra("is_anchor", isAnchor);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_level;
    }

    @Override
    public void initIntentData(Bundle bundle) {
        // A missing key reads as false, so the page then shows the user colours.
        isAnchor = bundle.getBoolean("is_anchor");
    }

    @Override
    public void initView() {
        mTitle = findViewById(R.id.rl_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Calls the tab listener directly with index 1 for anchors and 0 otherwise, so the title
        // colour is set once at startup without any tab being tapped.
        new LevelTabSelectListener(this).onTabSelected(isAnchor ? 1 : 0);
        // commitNow runs the transaction at once, so the fragment is attached before initView
        // returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, UserInfoLevelAnchorFragment.newInstance())
                .commitNow();
    }
}
