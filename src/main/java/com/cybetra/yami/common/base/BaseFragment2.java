package com.cybetra.yami.common.base;

import android.view.View;

/**
 * Base of the list fragments inside tab pagers: BaseFragment plus visibility hooks
 * (onFragmentVisible/Invisible when the pager shows or hides the tab, onFragmentResume/Pause
 * while it is shown) and a loading view that is part of the layout.
 */
public class BaseFragment2<P extends BasePresenter> extends BaseFragment<P> {
    private final LoadingPage stateView = new LoadingPage(() -> onRetry());

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean wasVisible = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && wasVisible != isVisibleToUser) {
            if (isVisibleToUser) {
                onFragmentVisible();
            } else {
                onFragmentInvisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onFragmentPause();
        }
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentInvisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    /** Reloads the list (the parent asks on a tab re-tap or a pull). */
    protected void onRefreshData() {
    }

    /** The first time the tab is shown its content loads. */
    @Override
    public void onFirstVisible() {
        onRefreshData();
    }

    /** Shows the loading view with this id (part of the layout). */
    public void showStateView(int viewId) {
        stateView.showStateView(findView(viewId));
    }

    public void hideStateView() {
        stateView.hideStateView();
    }

    public void showLoadingPage(int viewId) {
        showStateView(viewId);
    }

    public void hideLoadingPage() {
        hideStateView();
    }

    private View findView(int viewId) {
        return rootView == null ? null : rootView.findViewById(viewId);
    }
}
