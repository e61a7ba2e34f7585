package com.cybetra.yami.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.quatatec.plus.statistic.toast.ToastHelper;

import butterknife.ButterKnife;

import org.simple.eventbus.EventBus;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate reads the launch arguments, sets the layout
 * (getLayoutResId, else getLayoutId) under a status bar strip, binds the views, makes the presenter
 * named by the type argument (or leaves it to initPresenter) and attaches it, then runs the set-up
 * hooks in this order: initIntentData, parseArguments (the extras), initPresenter, initView4,
 * initView, initView2, initWidgets, onInitilizeView, initListener, initListeners, setupRefresh,
 * initData, loadData, onPageReady.
 */
public class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    public P presenter;
    public P mPresenter;
    /** This screen, as the Context and Activity its code hands on. */
    public AppCompatActivity activityContext;
    public AppCompatActivity selfActivity;
    public String tag = getClass().getSimpleName();
    /** The page that opened this one (intent extra "source_page"). */
    public String sourcePage;
    /** This page's tracking name; passed on as "source_page" to the screens it opens. */
    public String pageName;
    /** The source page this screen passes to the room screens it opens. */
    public String nextSourcePage;
    /** When true, a touch outside the focused EditText closes the keyboard. */
    protected boolean hideKeyboardOnTouch = true;
    private View statusBarView;
    private Unbinder unbinder;
    private final LoadingPage loadingPage = new LoadingPage(() -> onLoadingRetry(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        selfActivity = this;
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (intent != null && intent.getStringExtra("source_page") != null) {
            sourcePage = intent.getStringExtra("source_page");
        }
        onReceiveArguments(extras);
        initParams(savedInstanceState);
        initBundle(extras == null ? new Bundle() : extras);
        initWindow();
        initStatusBar();
        int layoutId = getLayoutResId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        Bundle arguments = extras == null ? new Bundle() : extras;
        initIntentData(arguments);
        parseArguments(arguments);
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
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView4();
        initView();
        initView2();
        initWidgets();
        onInitilizeView();
        initListener();
        initListeners();
        setupRefresh();
        initData();
        loadData();
        onPageReady();
    }

    /** Puts the layout below a status bar strip; setStatusBarVisibility etc. act on the strip. */
    @Override
    public void setContentView(int layoutResID) {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isLightStatusBar()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        statusBarView = new View(this);
        statusBarView.setBackgroundColor(Color.WHITE);
        root.addView(statusBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getStatusBarHeight(this)));
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    // ---- layout and set-up hooks ----

    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void onReceiveArguments(Bundle bundle) {
    }

    protected void initParams(Bundle savedInstanceState) {
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void initWindow() {
    }

    /** Reads the launch extras (after the views are bound). */
    public void initIntentData(Bundle bundle) {
    }

    public void parseArguments(Bundle bundle) {
    }

    protected void initStatusBar() {
    }

    protected void initPresenter() {
    }

    public void initView4() {
    }

    public void initView() {
    }

    public void initView2() {
    }

    public void initWidgets() {
    }

    protected void onInitilizeView() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    /** Sets up pull-to-refresh, after the listeners. */
    public void setupRefresh() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    /** Runs last in onCreate, when the screen is set up. */
    public void onPageReady() {
    }

    public void refreshView() {
    }

    /** Whether the views are bound with ButterKnife; onCreate binds them in any case. */
    public boolean useButterKnife() {
        return true;
    }

    /** Whether the screen subscribes to the event bus (its @Subscriber methods), from onCreate to onDestroy. */
    public boolean useEventBus() {
        return true;
    }

    /** Whether the screen shows the app's title bar (its layout holds one). */
    public boolean useDefaultTitleBar() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    /** A countdown's tick (for screens with a code or match timer); nothing by default. */
    public void countTime(long time) {
    }

    // ---- status bar ----

    public boolean isLightStatusBar() {
        return isStateBarTvBlack();
    }

    protected boolean isStateBarTvBlack() {
        return true;
    }

    public void setStatusBarVisibility(int visibility) {
        if (statusBarView != null) {
            statusBarView.setVisibility(visibility);
        }
    }

    public void setViewVisibility(int visibility) {
        setStatusBarVisibility(visibility);
    }

    public void setStatusBarColor(int color) {
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
    }

    public void resetStatusBarBackground() {
        setStatusBarColor(Color.WHITE);
    }

    // ---- loading and error page ----

    /** Hides the view with this id and shows the loading page in its place. */
    public void showLoading(int contentId) {
        loadingPage.show(findViewById(contentId));
    }

    public void updateLoadingPage(String title, String tip, int iconRes, boolean showRetry) {
        loadingPage.update(title, tip, iconRes, showRetry);
    }

    public void hideLoading2() {
        loadingPage.hide();
    }

    public void hideLoadingView() {
        loadingPage.hide();
    }

    public void showErrorState(String errorTitle, String errorTip) {
        loadingPage.update(errorTitle, errorTip, 0, true);
    }

    public void onLoadingError() {
    }

    /** The loading page's retry button. */
    protected void onLoadingRetry(Context context) {
        onRetry();
    }

    // ---- helpers ----

    public void goToLogin() {
        LoginActivity.launchLogin(this);
    }

    /** Shows the message to the user. */
    public void trackEvent(String message) {
        ToastHelper.show(message);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null && intent.getStringExtra("source_page") == null && pageName != null) {
            intent.putExtra("source_page", pageName);
        }
        super.startActivity(intent);
    }

    /** Whether a touch at ev should close the keyboard of the focused view v (outside it: yes). */
    protected boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return ev.getRawX() < location[0] || ev.getRawX() > location[0] + v.getWidth()
                || ev.getRawY() < location[1] || ev.getRawY() > location[1] + v.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hideKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                int[] location = new int[2];
                focus.getLocationOnScreen(location);
                if (ev.getRawX() < location[0] || ev.getRawX() > location[0] + focus.getWidth()
                        || ev.getRawY() < location[1] || ev.getRawY() > location[1] + focus.getHeight()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
