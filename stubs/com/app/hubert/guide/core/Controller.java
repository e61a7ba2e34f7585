// Stand-in for NewbieGuide's Controller: shows the guide pages one after another over
// the activity's content (dimmed, with the highlighted views cut out) and removes the guide after the last.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private int pageIndex = -1;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (builder.pages.isEmpty() || (!builder.alwaysShow && prefs().getBoolean(builder.label, false))) {
            return;
        }
        prefs().edit().putBoolean(builder.label, true).apply();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
        // This stub shows the first page at once, inside show(). The library's Controller instead
        // posts the showing to its parent view, so there it happens after show() returns.
        showPage(0);
    }

    public void remove() {
        if (overlay == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    private void next() {
        if (pageIndex + 1 < builder.pages.size()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            showPage(pageIndex + 1);
        } else {
            remove();
        }
    }

    private void showPage(int index) {
        pageIndex = index;
        GuidePage page = builder.pages.get(index);
        ViewGroup root = builder.activity.findViewById(android.R.id.content);
        overlay = new PageView(builder.activity, page);
        LayoutInflater inflater = LayoutInflater.from(builder.activity);
        if (page.layoutRes != 0) {
            View content = inflater.inflate(page.layoutRes, overlay, false);
            overlay.addView(content);
            for (int id : page.clickToDismissIds) {
                View v = content.findViewById(id);
                if (v != null) v.setOnClickListener(x -> next());
            }
        }
        for (int i = 0; i < page.views.size(); i++) {
            HighlightOptions options = page.options.get(i);
            if (options != null && options.relativeGuide != null) {
                View guide = inflater.inflate(options.relativeGuide.layoutRes, overlay, false);
                overlay.addView(guide, besides(page.views.get(i), options.relativeGuide.gravity, root));
            }
            if (options != null && options.onClickListener != null) {
                RectF r = rectOf(page.views.get(i), root);
                View hit = new View(builder.activity);
                hit.setOnClickListener(v -> {
                    options.onClickListener.onClick(v);
                    next();
                });
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) r.width(), (int) r.height());
                lp.leftMargin = (int) r.left;
                lp.topMargin = (int) r.top;
                overlay.addView(hit, lp);
            }
        }
        if (page.clickToDismissIds.length == 0) {
            overlay.setOnClickListener(x -> next());
        }
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static FrameLayout.LayoutParams besides(View target, int gravity, View root) {
        RectF r = rectOf(target, root);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (gravity) {
            case Gravity.LEFT:
                lp.gravity = Gravity.RIGHT;
                lp.rightMargin = (int) (root.getWidth() - r.left);
                lp.topMargin = (int) r.top;
                lp.gravity |= Gravity.TOP;
                break;
            case Gravity.RIGHT:
                lp.leftMargin = (int) r.right;
                lp.topMargin = (int) r.top;
                break;
            case Gravity.TOP:
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = (int) (root.getHeight() - r.top);
                lp.leftMargin = (int) r.left;
                break;
            default:
                lp.topMargin = (int) r.bottom;
                lp.leftMargin = (int) r.left;
                break;
        }
        return lp;
    }

    private static RectF rectOf(View target, View root) {
        int[] t = new int[2];
        int[] o = new int[2];
        target.getLocationInWindow(t);
        root.getLocationInWindow(o);
        float left = t[0] - o[0];
        float top = t[1] - o[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    /** Dims the screen and cuts the page's highlights out of the dim. */
    private static final class PageView extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        PageView(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB3000000);
            for (int i = 0; i < page.views.size(); i++) {
                RectF r = rectOf(page.views.get(i), this);
                int padding = page.paddingAndRound.get(i)[0];
                int round = page.paddingAndRound.get(i)[1];
                r.inset(-padding, -padding);
                HighLight.Shape shape = page.shapes.get(i);
                if (shape == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                } else if (shape == HighLight.Shape.OVAL) {
                    canvas.drawOval(r, clear);
                } else if (shape == HighLight.Shape.ROUND_RECTANGLE) {
                    canvas.drawRoundRect(r, round, round, clear);
                } else {
                    canvas.drawRect(r, clear);
                }
                HighlightOptions options = page.options.get(i);
                if (options != null && options.onHighlightDrewListener != null) {
                    options.onHighlightDrewListener.onHighlightDrew(canvas, r);
                }
            }
        }
    }
}
