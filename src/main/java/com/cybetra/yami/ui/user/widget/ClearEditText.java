/*
 * An edit text that shows a clear icon in its end drawable slot while it holds text, and empties
 * itself when a touch is released over that icon. The constructor and the text watcher both go
 * through showClearIcon, and onTouchEvent checks that same slot to know whether the icon is
 * showing.
 */
package com.cybetra.yami.ui.user.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** An input with a clear button at its end, shown while it holds text; a tap on it empties the input. */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        // The icon is sized once, to 1.2 times the text size, so a 40px text size gives a 48x48
        // square. Its bounds width is also used by the touch test.
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearIcon(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Text set by the super constructor arrives before the watcher is added, so the icon is
        // set here for any text already present.
        showClearIcon(length() > 0);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot is replaced, so start, top and bottom drawables survive.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch counts only on release, only while the icon is showing, and only when x lies
        // within the icon width of the right inner edge. For example, width 500, end padding 20
        // and icon 48 give x >= 432.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearIcon.getBounds().width()) {
            // Emptying the text fires onTextChanged with length 0, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
