/*
 * Both children are built in code inside a FrameLayout. The back text sits at the start edge and
 * fills the height. The bold single-line title is centred on the whole bar, not on the space
 * beside the button. A back click walks the view's context chain to its activity and asks it to
 * handle back. setTitle and getTitleTextView reach the title.
 */
package com.cybetra.yami.common.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybetra.yami.R;

/**
 * A screen's title bar: a back button that closes the screen and a centred title.
 */
public class TitleBar extends FrameLayout {
    /**
     * Created once in the constructor; callers can restyle it through getTitleTextView.
     */
    private final TextView titleTextView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
        TextView back = new TextView(context);
        back.setText(R.string.common_back);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(pad, 0, pad, 0);
        back.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        // The activity is resolved at click time from a context that may be wrapped, such as a
        // theme wrapper. With no activity in the chain, the click does nothing.
        back.setOnClickListener(v -> {
            Activity activity = activity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.color_111111));
        // The dimension is already in pixels, so the unit is px to avoid scaling twice.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_18sp));
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setSingleLine(true);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Unwraps ContextWrapper layers until one is an Activity. Returns null once it reaches a
     * context that is not a wrapper.
     */
    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
}
