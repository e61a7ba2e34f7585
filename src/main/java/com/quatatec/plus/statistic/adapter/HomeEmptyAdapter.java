package com.quatatec.plus.statistic.adapter;

/** The home list's "nothing here" row, shown while the list is empty. */
public class HomeEmptyAdapter extends HomeFooterAdapter {

    public HomeEmptyAdapter() {
        super("暂无内容", 60);
    }
}
