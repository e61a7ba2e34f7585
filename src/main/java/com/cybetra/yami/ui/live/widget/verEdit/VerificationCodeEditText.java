/*
 * Accepts at most four digits from a numeric keyboard and reports every text change to one
 * listener. Each time a change leaves exactly four characters, it also reports the finished code.
 * With no listener set, changes are not reported anywhere. The static helpers close the soft
 * keyboard for whatever view has focus in an activity.
 */
package com.cybetra.yami.ui.live.widget.verEdit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A numeric code input of a fixed length (4 digits): the listener hears every change and, once all
 * digits are in, the finished code.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 4;

    public interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }

    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this input type replaces one given in XML.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters from XML; the length filter cuts pasted or typed text at four
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onVerCodeChanged(s, start, before, count);
                    // The check runs after every change, so replacing a digit while all four are
                    // present reports completion again.
                    if (s.length() == CODE_LENGTH) {
                        listener.onInputCompleted(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    /** Closes the soft keyboard of the activity's focused view. */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideSoftInput.
     */
    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
