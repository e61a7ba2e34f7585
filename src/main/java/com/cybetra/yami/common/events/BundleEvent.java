package com.cybetra.yami.common.events;

import android.os.Bundle;

/**
 * An event that carries its arguments in a Bundle.
 */
public class BundleEvent {
    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
