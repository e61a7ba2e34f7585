/*
 * Adds a global layout listener to an activity's decor view. On each layout it measures how far
 * the visible window frame stops short of the root view's bottom. A switch between open and closed
 * is passed to a listener. The listener's default show and hide hooks forward to shown and hidden,
 * so an implementation can override either pair.
 */
package com.cybetra.yami.common.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes, with its height in pixels, by watching
 * the visible part of the window.
 */
public class ActivityListenerHelper {

    public interface KeyboardListener {
        default void onKeyboardShow(int height) {
            onKeyboardShown(height);
        }

        default void onKeyboardHide(int height) {
            onKeyboardHidden(height);
        }

        default void onKeyboardShown(int height) {
        }

        default void onKeyboardHidden(int height) {
        }
    }

    public static void register(Activity activity, KeyboardListener listener) {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard closed reports nothing.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int height = decor.getRootView().getHeight() - visible.bottom;
                // The keyboard counts as open only above a quarter of the root height. For
                // example, a 2000 px root needs a gap of more than 500 px.
                boolean open = height > decor.getRootView().getHeight() / 4;
                // Only a change of state is reported, so repeated layouts while the keyboard stays
                // open do not call the listener again.
                if (open != shown) {
                    shown = open;
                    if (open) {
                        listener.onKeyboardShow(height);
                    } else {
                        listener.onKeyboardHide(height);
                    }
                }
            }
        });
    }
}
