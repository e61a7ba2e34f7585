/*
 * Abstract base for the gift dialogs. onCreateView inflates the subclass layout, binds views with
 * ButterKnife, registers on the EventBus, builds the presenter from the first generic argument,
 * and then calls initArguments, initData, initView and initListener in that order. onDestroy
 * releases the binding and detaches the presenter. startActivity adds sourcePage as the
 * "source_page" extra when the caller has not set one.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatatec.plus.statistic.reflect.TypeUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 礼物弹框父类
 */
public abstract class BaseGiftFragment<T extends BasePresenter> extends DialogFragment implements BaseView {
  protected Context context;
  protected T presenter;
  private Unbinder unbinder;
  public String sourcePage;
  public String sourceTag;

  /** 获取屏幕宽度 */
  protected int getScreenWidth(Context context) {
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  public void setSourceTag(String sourceTag) {
    this.sourceTag = sourceTag;
  }

  @Override
  public String getSourcePage() {
    return sourcePage;
  }

  public void setSourcePage(String sourcePage) {
    this.sourcePage = sourcePage;
  }

  public String getSourceTag() {
    return sourceTag;
  }

  /** 根据布局id获取布局view */
  protected abstract int getLayoutId();

  /** 接收参数 */
  public void initArguments(Bundle bundle) {}

  /** 初始化数据 */
  protected abstract void initData();

  /** 初始化View */
  protected abstract void initView(View view);

  /** 初始化点击事件 */
  protected abstract void initListener();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle only takes effect when called before the dialog is created, so it runs here rather
    // than in onCreateView.
    setStyle(STYLE_NORMAL, R.style.common_dialog_style);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent container, so the layout params of the XML root are not resolved
    // against any container.
    View view = inflater.inflate(getLayoutId(), null);
    context = getActivity();
    unbinder = ButterKnife.bind(this, view);
    EventBus.getDefault().register(this);
    // The instance is built for index 0 of this class's type arguments and cast to T; it may be
    // null, so every later use of presenter is null-checked.
    presenter = (T) TypeUtils.newInstance(this, 0);
    if (presenter != null) {
      presenter.context = getContext();
    }
    // Subclasses always receive a non-null Bundle, which is empty when no arguments were set.
    initArguments(getArguments() == null ? new Bundle() : getArguments());
    // Data is set up before views, and listeners are added last, once the views exist.
    initData();
    initView(view);
    initListener();
    return view;
  }

  /**
   * Accepts any posted object and ignores it.
   */
  @Subscriber
  public void onEventEmpty(Object object) {}

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // The binding and the presenter are released only if onCreateView created them.
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (presenter != null) {
      presenter.detach();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void onRetry() {

  }

  @Override
  public void onEvent(String eventCode, String eventMsg) {

  }

  @Override
  public void onError(String errorMsg) {

  }

  @Override
  public void onStart() {
    super.onStart();

  }

  @Override
  public void startActivity(Intent intent) {
    // An extra the caller has already set is kept, and a null intent is passed straight to super.
    if (intent != null && intent.getStringExtra("source_page") == null) {
      intent.putExtra("source_page", sourcePage);
    }
    super.startActivity(intent);
    Log.d("BaseActivity", "startActivity: ");
  }
}
