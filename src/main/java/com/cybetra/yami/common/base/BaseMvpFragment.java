/*
 * Sets up dialog fragments: a no-title dialog style, a ButterKnife-bound layout and a presenter
 * that is chosen and attached in onViewCreated before the set-up hooks run. The presenter may be
 * of any type, and it is attached or detached only when it is a BasePresenter. Views are unbound
 * and the event bus unregistered in onDestroyView, while the presenter is detached later, in
 * onDestroy.
 */
package com.cybetra.yami.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import org.simple.eventbus.EventBus;

import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialog fragments (sheets and popups with a presenter). The view is the layout
 * getLayoutId, bound with ButterKnife; once it exists the hooks run in this order:
 * readArguments(arguments), the presenter named by the type argument is made, initPresenter,
 * injectPresenter, onViewInit(view), initView(view), setupViews, initData.
 */
public class BaseMvpFragment<P> extends DialogFragment implements BaseView {
    public P presenter;
    public P mPresenter;
    public Context context;
    public Context mContext;
    public String tag = getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before the dialog is built, so the style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.common_dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutId returns 0 unless overridden, and inflate needs a real layout resource.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        mContext = context;
        readArguments(getArguments() == null ? new Bundle() : getArguments());
        P created = BasePresenter.create(this);
        presenter = created;
        mPresenter = created;
        initPresenter();
        // initPresenter may replace either field. If it set neither, both keep the reflective
        // instance; if it changed only mPresenter, presenter takes that value; if it changed
        // presenter, that one wins; a null presenter falls back to mPresenter.
        if (presenter == null || (presenter == created && mPresenter != created)) {
            presenter = mPresenter;
        }
        // From here on both fields hold the same presenter.
        mPresenter = presenter;
        injectPresenter();
        // A presenter already given a view in initPresenter or injectPresenter keeps it.
        if (presenter instanceof BasePresenter && ((BasePresenter) presenter).view == null) {
            ((BasePresenter) presenter).attachView(this);
        }
        onViewInit(view);
        initView(view);
        setupViews();
        initData();
        // the fragment's @Subscriber methods receive events while its views exist
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register at the end of onViewCreated.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter keeps this fragment as its view until here; its requests are cancelled
        // only now.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detachView();
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    public void readArguments(Bundle arguments) {
    }

    protected void initPresenter() {
    }

    public void injectPresenter() {
    }

    protected void onViewInit(View rootView) {
    }

    protected void initView(View view) {
    }

    protected void setupViews() {
    }

    protected void initData() {
    }

    public void hideKeyboard() {
        // Takes the dialog's focused view, else the fragment's root, because any view in the
        // window supplies the token needed to close the keyboard.
        View focus = getDialog() != null && getDialog().getCurrentFocus() != null ? getDialog().getCurrentFocus() : getView();
        if (focus != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
