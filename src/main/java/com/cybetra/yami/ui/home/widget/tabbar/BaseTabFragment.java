package com.cybetra.yami.ui.home.widget.tabbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseView;


import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments shown as a tab of MainBottomTabBar or of a tab pager. It inflates
 * getLayoutId (or getLayoutRes), binds the views, makes the presenter named by the type argument
 * and attaches it, then runs the set-up hooks in this order: initPresenter, initView, setupViews,
 * initData (which runs initViews unless overridden), loadData, then onEmptyState, which fills
 * the still empty view. The bar reports switching to the tab, tapping it again and a double
 * tap (refresh).
 */
public class BaseTabFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    public P mPresenter;
    public P tabPresenter;
    public Context context;
    public Context mContext;
    public FragmentActivity activity;
    public View mRootView;
    public String tag = getClass().getSimpleName();
    /** The page that opened this one, for tracking (argument "source_page"). */
    public String source = "";
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getString("source_page") != null) {
            source = getArguments().getString("source_page");
        }
        presenter = BasePresenter.create(this);
        mPresenter = presenter;
        tabPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        if (presenter != null && presenter.view == null) {
            presenter.attachView(this);
        }
        initView();
        setupViews();
        initData();
        loadData();
        onEmptyState();
    }

    // ---- layout and set-up hooks ----

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public void initData() {
        initViews();
    }

    public void initViews() {
    }

    public void loadData() {
    }

    /** Fills the newly created view, which has no content yet. */
    public void onEmptyState() {
    }

    public void refreshData() {
        loadData();
    }

    public void onCountChanged(int count) {
    }

    public void onStateChanged(int state) {
    }

    /** A countdown's tick, for tabs with a timer; nothing by default. */
    public void countTime(long time) {
    }

    // ---- bottom bar ----

    /** The bar switched to this tab (index is the bar position). */
    public void onTabSwitched(int index) {
        onStateChanged(index);
    }

    /** The tab was tapped while already selected. */
    public void onTabReselected(int position) {
    }

    /** The tab was double-tapped: its content is loaded again. */
    public void onTabRefresh(int position) {
        refreshData();
    }

    // ---- helpers ----

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public String getSourcePage() {
        return source;
    }

    /**
     * A tab that registered on the event bus (most do, in their set-up) leaves it with its view, and
     * the presenter lets go of the view and cancels its requests, so no late reply or event reaches
     * the unbound views; the next view's set-up registers and attaches again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
