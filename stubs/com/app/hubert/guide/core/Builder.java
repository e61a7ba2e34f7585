// Stand-in for NewbieGuide's Builder: a labelled guide of pages, shown once per label unless always shown.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.a_2;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    boolean alwaysShow;
    final List<a_2> pages = new ArrayList<>();
    OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** setLabel */
    public Builder a(String label) {
        this.label = label;
        return this;
    }

    /** alwaysShow */
    public Builder a(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** addGuidePage */
    public Builder a(a_2 page) {
        pages.add(page);
        return this;
    }

    /** setOnGuideChangedListener */
    public Builder a(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** show: returns the controller of the guide. */
    public g b() {
        g controller = new g(this);
        controller.show();
        return controller;
    }
}
