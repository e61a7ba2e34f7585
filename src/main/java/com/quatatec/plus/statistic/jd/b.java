package com.quatatec.plus.statistic.jd;

/** A tab bar's selection callbacks under their minified names: a selected, b unselected, c reselected (by index). */
public interface b {
    void a(int index);

    void b(int index);

    void c(int index);
}
