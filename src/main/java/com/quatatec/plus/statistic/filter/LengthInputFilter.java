package com.quatatec.plus.statistic.filter;

/** Keeps a text input at most max characters long (MaxLengthFilter). */
public class LengthInputFilter extends MaxLengthFilter {

    public LengthInputFilter(int max) {
        super(max);
    }
}
