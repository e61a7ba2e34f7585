/*
 * Shows one image large in a dialog: show stores the url in the arguments and adds an
 * ImageFragment under the tag "lantern", and that fragment builds an ImageView that sizes to the
 * image and loads the url into it.
 */
package com.cybetra.yami.ui.chatroom.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quatatec.plus.statistic.image.ImageLoader;

/** A badge image of a chat line (a lantern) shown large; a tap closes it. */
public class LanternImageDialog {
    private static final String ARG_URL = "url";

    /**
     * The url is kept in the arguments, so a recreated fragment can load it again.
     */
    public static void show(FragmentManager manager, String imageUrl) {
        ImageFragment dialog = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, imageUrl);
        dialog.setArguments(args);
        dialog.show(manager, "lantern");
    }

    public static class ImageFragment extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            // With no arguments, a null url is passed to the loader.
            ImageLoader.load(image, getArguments() == null ? null : getArguments().getString(ARG_URL));
            image.setOnClickListener(v -> dismiss());
            // The window background is made transparent so that only the image shows; the dialog
            // or its window may be null, hence the checks.
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return image;
        }
    }
}
