/*
 * User search backed by the search presenter, shown as plain text rows in a RecyclerView. initData
 * makes two presenter calls with the user's uid, and replies arrive through the show callbacks.
 * Both recommendations and search results go through showUsers, which refills the one users list
 * and sets the tip text. A recommendation that arrives while rows are already shown is therefore
 * ignored.
 */
package com.cybetra.yami.ui.home.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.plus.statistic.contract.SearchContract;
import com.quatatec.plus.statistic.presenter.SearchPresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.SearchRecommendBean;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;
import com.cybetra.yami.ui.home.bean.SearchWordsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * User search: shows recommended users until a keyword is searched, then the users found. A tap
 * on a user opens their personal page.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.SearchView {
    private EditText inputView;
    private TextView tipView;
    /**
     * The adapter's only backing list. showUsers refills it in place, so the adapter always reads
     * the current rows.
     */
    private final List<SearchUserListBean.User> users = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView4() {
        inputView = findViewById(R.id.et_input);
        tipView = findViewById(R.id.tv_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_do_search).setOnClickListener(v -> search());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Anonymous adapter over users. Each row is a TextView built in code, so no item layout
        // file is involved.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                // Padding is in raw pixels and the text size is in sp.
                item.setPadding(36, 30, 36, 30);
                item.setTextSize(15);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SearchUserListBean.User user = users.get(position);
                ((TextView) holder.itemView).setText(user.nickName + "  ID:" + user.customerAppId);
                // The lambda captures this row's user, so rebinding a recycled holder replaces it
                // with the new row's user.
                holder.itemView.setOnClickListener(v -> PersonalHomePageActivity.start(v.getContext(), user.customerId, 1));
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String uid = UserSessionManager.getUid();
        presenter.onSearchWordChanged(uid);
        presenter.onSearchCleared(uid);
    }

    private void search() {
        String keyword = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // Falls back to the hint, which showSearchWords may have set to the default word.
            // Tapping search on an empty box then searches that word.
            keyword = inputView.getHint() == null ? "" : inputView.getHint().toString();
        }
        // Still empty when the box is blank and there is no usable hint. A toast then asks for
        // input and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.show("请输入搜索内容");
            return;
        }
        presenter.onSearchRequested(keyword, UserSessionManager.getUid());
    }

    /**
     * Clears before adding, so a null list ends as an empty list with the no-results tip. The
     * title only shows when rows remain.
     */
    private void showUsers(List<SearchUserListBean.User> list, String title) {
        users.clear();
        if (list != null) {
            users.addAll(list);
        }
        tipView.setText(users.isEmpty() ? "没有找到相关用户" : title);
        // Full refresh, because the row count can change by any amount.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommend(SearchRecommendBean bean) {
        // Skipped when users already has rows, so a recommendation arriving after search results
        // does not replace them.
        if (bean != null && users.isEmpty()) {
            showUsers(bean.list, "推荐");
        }
    }

    @Override
    public void showSearchUsers(SearchUserListBean bean) {
        // A null bean is handled like an empty result: the rows clear and the no-results tip
        // shows.
        showUsers(bean != null ? bean.list : null, "搜索结果");
    }

    @Override
    public void showSearchWords(SearchWordsBean bean) {
        // Only a non-empty default word replaces the hint; otherwise the hint stays as it was.
        if (!TextUtils.isEmpty(bean.defaultWord)) {
            inputView.setHint(bean.defaultWord);
        }
    }

    @Override
    public void showSearchError(String code, String message) {
        // Only the tip text changes. Rows from the previous result stay on screen, and code and
        // message are not shown.
        tipView.setText("加载失败");
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }
}
