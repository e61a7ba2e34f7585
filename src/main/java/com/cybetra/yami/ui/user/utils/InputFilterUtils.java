/*
 * Supplies length filters and text watchers for the phone and SMS-code fields, and passes every
 * change on to the caller's listener. The phone watcher rewrites the text after each edit so the
 * digits stay grouped. Its beforeTextChanged and afterTextChanged share one field, which records
 * whether the edit just removed a single space.
 */
package com.cybetra.yami.ui.user.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The phone and SMS-code inputs: a phone number shows as "138 0000 0000" (11 digits, 13 characters
 * with the spaces), a code takes 4 digits. The callers strip the spaces before they use the number.
 */
public class InputFilterUtils {
    public static final int PHONE_LENGTH = 13;
    public static final int CODE_LENGTH = 4;

    /** The text changed, as TextWatcher.onTextChanged reports it. */
    public interface TextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * The limit also counts the group spaces, so it allows 11 digits only when the watcher from
     * setPhoneTextWatcher is on the same field.
     */
    public static InputFilter[] getPhoneFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH)};
    }

    public static InputFilter[] getCodeFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)};
    }

    /** Groups the digits 3-4-4 while typing, then tells the listener. */
    public static void setPhoneTextWatcher(EditText editText, TextChangedListener listener) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.addTextChangedListener(new TextWatcher() {
            // Index of a single space removed by the current edit, or -1 for any other edit; it
            // carries over from before to after the edit.
            private int spaceDeletedAt = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A lone backspace over a space: one character removed, none added, and that
                // character is a space.
                spaceDeletedAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The space is already gone, so the digit before it is dropped too; otherwise
                // regrouping would put the space back and the backspace would seem to do nothing.
                // Example: deleting the space at 3 in "138 0000" leaves "1380000", then "130000",
                // shown as "130 000".
                if (spaceDeletedAt > 0) {
                    text = text.substring(0, spaceDeletedAt - 1) + text.substring(spaceDeletedAt);
                }
                spaceDeletedAt = -1;
                String digits = text.replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go before the 4th and 8th digit: "13800000000" becomes "138 0000
                    // 0000".
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Replacing the Editable fires this watcher again; the second pass yields the same
                // text and stops here, which ends the recursion.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }

    public static void watchPhoneInput(EditText editText, TextChangedListener listener) {
        setPhoneTextWatcher(editText, listener);
    }

    public static void setCodeTextWatcher(EditText editText, TextChangedListener listener) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void watchCodeInput(EditText editText, TextChangedListener listener) {
        setCodeTextWatcher(editText, listener);
    }
}
