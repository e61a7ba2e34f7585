/*
 * Builds a state page in code and swaps it with a screen's content view. show puts the page into
 * the content's parent just after the content and hides the content. update sets the texts, the
 * icon and the retry button, and hide reverses the swap. The page is built once, on the first
 * show, and reused after that. A separate state view owned by the layout is shown and hidden on
 * its own.
 */
package com.cybetra.yami.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;

/**
 * The state page the base screens put in place of their content while it loads or has failed:
 * an icon, a title, a tip and a retry button, laid over the hidden content view.
 */
class LoadingPage {
    /**
     * Runs on a tap on retry, after the page has been hidden.
     */
    private final Runnable onRetry;
    private LinearLayout page;
    private ImageView icon;
    private TextView title;
    private TextView tip;
    private TextView retry;
    private View content;
    private View stateView;

    LoadingPage(Runnable onRetry) {
        this.onRetry = onRetry;
    }

    /** Hides the content view and shows the page in its place. */
    void show(View contentView) {
        if (contentView == null) {
            return;
        }
        if (page == null) {
            build(contentView.getContext());
        }
        // A different content view means the page must move. It is taken off its old parent first,
        // because a view can have only one parent. It is then added right after the content, with
        // the content's layout params, so it takes the same place.
        if (content != contentView) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            ViewGroup parent = (ViewGroup) contentView.getParent();
            // If the content view has no parent, the page stays detached, but the content is still
            // hidden below.
            if (parent != null) {
                parent.addView(page, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
            }
            content = contentView;
        }
        content.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }

    void update(String titleText, String tipText, int iconRes, boolean showRetry) {
        // Before the first show there are no views yet, so the call does nothing.
        if (page == null) {
            return;
        }
        title.setText(titleText);
        tip.setText(tipText);
        tip.setVisibility(TextUtils.isEmpty(tipText) ? View.GONE : View.VISIBLE);
        // A zero resource id keeps the last image and hides the icon.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        retry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    /** Removes the page and shows the content again. */
    void hide() {
        if (page != null) {
            page.setVisibility(View.GONE);
        }
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    /** Shows a loading view that is part of the layout (e.g. R.id.loading_page_ly). */
    void showStateView(View view) {
        if (view != null) {
            stateView = view;
            view.setVisibility(View.VISIBLE);
        }
    }

    void hideStateView() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    private void build(Context context) {
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // The page is clickable so that taps on it are not passed to the views beneath it in the
        // parent.
        page.setClickable(true);
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.icon_network_none);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.common_loading);
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setVisibility(View.GONE);
        retry = new TextView(context);
        retry.setGravity(Gravity.CENTER);
        retry.setText(R.string.common_retry);
        retry.setPadding(40, 20, 40, 20);
        retry.setVisibility(View.GONE);
        retry.setOnClickListener(v -> {
            hide();
            onRetry.run();
        });
        page.addView(icon);
        page.addView(title);
        page.addView(tip);
        page.addView(retry);
    }
}
