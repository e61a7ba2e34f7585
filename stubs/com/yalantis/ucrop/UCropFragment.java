// Stand-in for uCrop's crop fragment: shows the source image whole (no crop gestures here) and saves it
// to the output Uri in the chosen format and quality.
package com.yalantis.ucrop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropFragment extends Fragment {
    private static final int MAX_SIDE = 2048;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setBackgroundColor(requireArguments().getInt(UCrop.Options.EXTRA_UCROP_ROOT_VIEW_BACKGROUND_COLOR));
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        return view;
    }

    private Bitmap decode() {
        // Only a file path is read here; uCrop also loads content Uris.
        Uri source = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        if (source == null || source.getPath() == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(source.getPath(), options);
    }

    /** Saves the image to the output Uri; returns its path, or null when it could not be saved. */
    public String cropAndSaveImage() {
        // uCrop's cropAndSaveImage returns nothing and reports the crop later through the host's
        // UCropFragmentCallback. This stub instead saves at once, writes the whole decoded image
        // (there is no crop rectangle) and returns the path.
        Bundle args = requireArguments();
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Bitmap bitmap = decode();
        if (bitmap == null || output == null) {
            return null;
        }
        String format = args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name());
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.valueOf(format), args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
            return output.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
