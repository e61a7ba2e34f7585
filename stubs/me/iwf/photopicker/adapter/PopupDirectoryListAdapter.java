// Stand-in for PhotoPicker's album list in the album popup: each row shows the album's cover, name
// and count.
package me.iwf.photopicker.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import java.util.List;

import me.iwf.photopicker.entity.PhotoDirectory;

public class PopupDirectoryListAdapter extends BaseAdapter {
    private final RequestManager glide;
    private final List<PhotoDirectory> directories;

    public PopupDirectoryListAdapter(RequestManager glide, List<PhotoDirectory> directories) {
        this.glide = glide;
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are built in code in this stub: a 64dp square cover, then the name with its count.
        // PhotoPicker's adapter inflates a row layout instead.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
            row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
        }
        PhotoDirectory directory = getItem(position);
        ImageView cover = (ImageView) row.getChildAt(0);
        if (directory.getCoverPath() != null) {
            glide.load(directory.getCoverPath()).into(cover);
        } else {
            cover.setImageDrawable(null);
        }
        int count = directory.getPhotos() == null ? 0 : directory.getPhotos().size();
        ((TextView) row.getChildAt(1)).setText(directory.getName() + " (" + count + ")");
        return row;
    }
}
