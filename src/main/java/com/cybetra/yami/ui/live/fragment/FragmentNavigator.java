package com.cybetra.yami.ui.live.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Opens a room panel by its name: the DialogFragment of that name in this package, shown over the
 * host with its tab as the "tab" argument. A name with no such panel opens nothing.
 */
public class FragmentNavigator {

    public static boolean navigate(FragmentActivity host, String name, int tab) {
        if (host == null || host.isFinishing()) {
            return false;
        }
        try {
            Class<?> cls = Class.forName(FragmentNavigator.class.getPackage().getName() + "." + name);
            DialogFragment fragment = (DialogFragment) cls.getDeclaredConstructor().newInstance();
            Bundle args = new Bundle();
            args.putInt("tab", tab);
            fragment.setArguments(args);
            fragment.show(host.getSupportFragmentManager(), name);
            return true;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return false;
        }
    }
}
