/*
 * Hosts a single RicheRankFragment in the flContent container of the activity_riche_rank layout.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;

/**
 * The riche rank page opened from the gift headlines.
 */
public class RicheRankActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_riche_rank;
    }

    @Override
    public void initView4() {
        // Skips the add when a fragment is already there, so after recreation a second fragment is
        // not stacked into flContent.
        if (getSupportFragmentManager().findFragmentById(R.id.flContent) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new RicheRankFragment()).commit();
        }
    }
}
