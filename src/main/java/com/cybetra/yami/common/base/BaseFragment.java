package com.cybetra.yami.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.simple.eventbus.EventBus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The view is the layout getLayoutId (else getLayoutResId); once it
 * exists the views are bound, the presenter named by the type argument is made (or left to
 * initPresenter) and attached, and the set-up hooks run in this order: initBundle(arguments),
 * initPresenter, attachPresenter, initView, initViews, onInitView, initListener, initData,
 * loadData, onDataLoad, onAttachContext. onFirstVisible and onLazyLoad run once, the first time
 * the fragment is shown.
 */
public class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    public P mPresenter;
    public Context context;
    public Context mContext;
    public FragmentActivity activity;
    public Activity activityContext;
    public String tag = getClass().getSimpleName();
    /** The page that opened this one, for tracking. */
    public String pageSource;
    protected View rootView;
    private Unbinder unbinder;
    private boolean lazyLoaded;
    private final LoadingPage loadingPage = new LoadingPage(() -> onLoadingRetry(getContext()));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
        this.activityContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getLayoutResId();
        }
        rootView = layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initBundle(getArguments() == null ? new Bundle() : getArguments());
        P created = BasePresenter.create(this);
        presenter = created;
        mPresenter = created;
        initPresenter();
        if (presenter == null || (presenter == created && mPresenter != created)) {
            presenter = mPresenter;
        }
        mPresenter = presenter;
        if (presenter != null && presenter.view == null) {
            presenter.attachView(this);
        }
        attachPresenter();
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        initView();
        initViews();
        onInitView();
        initListener();
        initData();
        loadData();
        onDataLoad();
        onAttachContext(context);
        // the fragment's @Subscriber methods receive events while its views exist
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            onFirstVisible();
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !lazyLoaded && isResumed()) {
            lazyLoaded = true;
            onFirstVisible();
            onLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !lazyLoaded && getUserVisibleHint() && isResumed()) {
            lazyLoaded = true;
            onFirstVisible();
            onLazyLoad();
        }
    }

    /** The presenter lets go of the view and cancels its requests with it, so no late reply reaches the unbound views. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // ---- set-up hooks ----

    public int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    public void initBundle(Bundle bundle) {
    }

    public void initPresenter() {
    }

    public void attachPresenter() {
    }

    protected void onRestoreState(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void onInitView() {
    }

    public void initListener() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /** After loadData: the fragment's first data requests. */
    public void onDataLoad() {
    }

    protected void onAttachContext(Context context) {
    }

    /** The first time the fragment is visible, before onLazyLoad. */
    public void onFirstVisible() {
    }

    /** Runs once, the first time the fragment is visible. */
    protected void onLazyLoad() {
    }

    public void reloadData() {
    }

    public void onRetryLoad() {
    }

    /** A countdown's tick; nothing by default. */
    public void countTime(long time) {
    }

    // ---- loading page ----

    public void showLoading() {
    }

    public void hideLoading() {
        loadingPage.hide();
    }

    /** Hides the view with this id and shows the loading page in its place. */
    public void hideContentView(int contentId) {
        if (rootView != null) {
            loadingPage.show(rootView.findViewById(contentId));
        }
    }

    public void showLoadingPage(String title, String subTitle) {
        loadingPage.update(title, subTitle, 0, false);
    }

    public void updateLoadingPage(String title, String tip, int iconRes, boolean showRetry) {
        loadingPage.update(title, tip, iconRes, showRetry);
    }

    /** The content is back: removes the loading page. */
    public void onLoadFinished() {
        loadingPage.hide();
    }

    protected void onLoadingRetry(Context context) {
        onRetry();
    }

    // ---- helpers ----

    public void setSourcePage(String sourcePage) {
        this.pageSource = sourcePage;
    }

    @Override
    public String getSourcePage() {
        return pageSource;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
