package com.quatatec.plus.statistic.filter;

import android.text.InputFilter;

/** Keeps a text input at most max characters long. */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    public MaxLengthFilter(int max) {
        super(max);
    }
}
