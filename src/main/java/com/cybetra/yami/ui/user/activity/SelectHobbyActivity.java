/*
 * Hobby picker. start passes in the current hobby names. initData loads every tag and marks a tag
 * selected when the server already flags it or its name is among the passed names. showHobbies
 * draws one toggle per tag into the grid. A tap flips the tag's flag and the view's selected state
 * together. save collects the selected ids and, when the server answers with data or empty,
 * returns RESULT_OK and closes. Drawing and saving both read the one hobbies list.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.HobbyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the hobbies: every hobby the server offers, the user's current ones selected; saving
 * sends the ids of the selected ones, comma-separated.
 */
public class SelectHobbyActivity extends BaseActivity<BasePresenter> {
    private static final String EXTRA_INTEREST_LIST = "extra_interest_list";

    private GridLayout hobbyGrid;
    private final List<HobbyTag> hobbies = new ArrayList<>();

    public static void start(Activity activity, List<String> interestList) {
        Intent intent = new Intent(activity, SelectHobbyActivity.class);
        // putStringArrayListExtra needs an ArrayList, hence the copy. A null list becomes empty,
        // so the extra is always present.
        intent.putStringArrayListExtra(EXTRA_INTEREST_LIST, interestList == null ? new ArrayList<>() : new ArrayList<>(interestList));
        // The caller matches request code 4100 and gets RESULT_OK only after a successful save.
        activity.startActivityForResult(intent, 4100);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_hobby;
    }

    @Override
    public void initView() {
        hobbyGrid = findViewById(R.id.gl_hobby);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        List<String> current = getIntent().getStringArrayListExtra(EXTRA_INTEREST_LIST);
        presenter.subscribe(ApiClient.userService().queryInterestList(UserSessionManager.getCustomerId()),
                new BaseHttpObserver<List<HobbyTag>>() {
                    @Override
                    protected void onSuccess(List<HobbyTag> tags) {
                        hobbies.clear();
                        hobbies.addAll(tags);
                        for (HobbyTag tag : hobbies) {
                            // Tags are matched by name, not id: a passed "Music" selects the tag
                            // named "Music". The server's flag is kept, so the passed names can
                            // only add selections.
                            tag.select = tag.select || (current != null && current.contains(tag.name));
                        }
                        showHobbies();
                    }
                });
    }

    private void showHobbies() {
        // Clears the old views first, so a repeated response does not duplicate the tags.
        hobbyGrid.removeAllViews();
        int margin = DensityUtils.dp2px(this, 6);
        for (HobbyTag tag : hobbies) {
            TextView tagView = new TextView(this);
            tagView.setText(tag.name);
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextColor(getResources().getColor(R.color.color_262626));
            tagView.setBackgroundResource(R.drawable.profile_tag_bg);
            tagView.setSelected(tag.select);
            // The lambda captures the tag object, so its flag changes on the same object save
            // reads later. No request is sent until save.
            tagView.setOnClickListener(v -> {
                tag.select = !tag.select;
                v.setSelected(tag.select);
            });
            // An undefined column with weight 1 and width 0 makes the cells share the row width
            // equally. The column count comes from the layout.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = DensityUtils.dp2px(this, 32);
            params.setMargins(margin, margin, margin, margin);
            hobbyGrid.addView(tagView, params);
        }
    }

    private void save() {
        List<String> ids = new ArrayList<>();
        for (HobbyTag tag : hobbies) {
            if (tag.select) {
                ids.add(tag.id);
            }
        }
        // The selected ids "3" and "7" become "3,7". With nothing selected an empty string is
        // sent.
        presenter.subscribe(ApiClient.userService().saveInterest(UserSessionManager.getCustomerId(), TextUtils.join(",", ids)),
                new BaseHttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Data and empty responses both end in RESULT_OK and finish.
                        onEmpty();
                    }

                    @Override
                    protected void onEmpty() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
