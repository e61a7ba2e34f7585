package com.quatatec.plus.statistic.filter;

/** Keeps a text input at most max characters long (MaxLengthFilter). */
public class TextLengthFilter extends MaxLengthFilter {

    public TextLengthFilter(int max) {
        super(max);
    }
}
