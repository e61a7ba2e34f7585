/*
 * Feeds a RecyclerView grid with the media of the chosen album, building each square tile in code
 * from an image, a round check badge and a duration label. Tile size is the screen width divided
 * by the column count. An optional camera tile takes position 0 and shifts every photo by one,
 * except in video mode. Selection lives in the caller's path list, which toggleSelection and
 * clearSelection change in place, and a photo's badge shows its place in that list. Changing the
 * album or the selection does not refresh the grid.
 */
package com.cybetra.yami.ui.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.cybetra.yami.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.entity.Photo;
import me.iwf.photopicker.entity.PhotoDirectory;
import me.iwf.photopicker.event.OnItemCheckListener;
import me.iwf.photopicker.event.OnVideoClickListener;

/**
 * The media of one album of the picker, in a grid. A photo has a check box (its place in the
 * selection); a video shows its length and opens its preview. Selection is kept as paths.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * showCamera tells the receiver whether positions include the camera tile.
     */
    public interface OnPhotoClickListener {
        void onClick(View v, int position, boolean showCamera);
    }

    private final Context context;
    private final RequestManager requestManager;
    private final List<PhotoDirectory> directories;
    /**
     * This is the caller's list, kept by reference. getSelectedPhotos returns it, and its order
     * gives the numbers on the badges.
     */
    private final ArrayList<String> selectedPaths;
    private final int columns;
    private int currentDirectoryIndex;
    private boolean showCamera;
    private boolean videoMode;

    int clickedPosition = -1;
    public boolean directoryChanged;
    boolean previewEnabled = true;
    OnPhotoClickListener imageClickListener;
    OnVideoClickListener mediaClickListener;
    OnItemCheckListener onItemCheckListener;
    View.OnClickListener itemClickListener;

    public PhotoAdapter(Context context, RequestManager requestManager, List<PhotoDirectory> directories,
                        ArrayList<String> selectedPaths, int columns) {
        this.context = context;
        this.requestManager = requestManager;
        this.directories = directories;
        this.selectedPaths = selectedPaths;
        this.columns = columns;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final TextView checkView;
        final TextView durationView;

        /**
         * Children are read by index, so onCreateViewHolder must keep adding them in the order
         * image, badge, duration.
         */
        PhotoViewHolder(FrameLayout itemView) {
            super(itemView);
            photoView = (ImageView) itemView.getChildAt(0);
            checkView = (TextView) itemView.getChildAt(1);
            durationView = (TextView) itemView.getChildAt(2);
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // On a 1080-pixel-wide screen with 4 columns, each tile is 270 px square. A column count
        // of 0 would divide by zero.
        int size = parent.getResources().getDisplayMetrics().widthPixels / columns;
        FrameLayout item = new FrameLayout(context);
        item.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(photo, new FrameLayout.LayoutParams(size, size));
        // With 270 px tiles the badge is 67 px, set 16 px in from the top and end.
        int checkSize = size / 4;
        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.END | Gravity.TOP);
        checkParams.setMargins(0, checkSize / 4, checkSize / 4, 0);
        item.addView(check, checkParams);
        TextView duration = new TextView(context);
        duration.setTextColor(Color.WHITE);
        item.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        return new PhotoViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        if (showCamera() && position == 0) {
            holder.photoView.setImageResource(R.mipmap.icon_skill_relative);
            holder.checkView.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.GONE);
            // The camera tile hides the badge and the duration, because a recycled holder may have
            // shown them.
            holder.itemView.setOnClickListener(new ItemClickForwarder(this));
            return;
        }
        // With the camera tile, position 3 is photo 2.
        int index = showCamera() ? position - 1 : position;
        Photo photo = getCurrentPhotos().get(index);
        requestManager.load(photo.getPath()).into(holder.photoView);
        // The listener gets the index in the album list, not the adapter position.
        holder.itemView.setOnClickListener(new PhotoItemClickListener(this, index, holder, photo));
        // Type 0 is treated as a photo, and any other type is shown as a video.
        if (photo.getType() == 0) {
            holder.durationView.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.VISIBLE);
            // indexOf gives -1 when the photo is not selected. The badge shows the place plus one,
            // so the third selected photo reads 3, and a new circle is built on each bind.
            int selectedIndex = selectedPaths.indexOf(photo.getPath());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            if (selectedIndex >= 0) {
                circle.setColor(Color.parseColor("#FF5D00"));
                holder.checkView.setText(String.valueOf(selectedIndex + 1));
            } else {
                circle.setColor(Color.parseColor("#66000000"));
                circle.setStroke(2, Color.WHITE);
                holder.checkView.setText("");
            }
            holder.checkView.setBackground(circle);
            holder.checkView.setOnClickListener(new PhotoCheckClickListener(this, holder, photo));
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.VISIBLE);
            // The duration is in ms: 125000 gives 125 s and "02:05". Minutes are not wrapped, so
            // 3700 s shows "61:40".
            long seconds = photo.getDuration() / 1000;
            holder.durationView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    @Override
    public int getItemCount() {
        // An empty directory list, or an index past its end, counts no photos, but the camera tile
        // is still counted.
        int count = directories.size() > currentDirectoryIndex ? getCurrentPhotos().size() : 0;
        return showCamera() ? count + 1 : count;
    }

    public List<Photo> getCurrentPhotos() {
        // Throws when currentDirectoryIndex is out of range; only getItemCount checks first.
        return directories.get(currentDirectoryIndex).getPhotos();
    }

    public List<String> getCurrentPhotoPaths() {
        List<String> paths = new ArrayList<>();
        for (Photo photo : getCurrentPhotos()) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    public void setCurrentDirectoryIndex(int index) {
        // This only sets the index, so the caller must notify the adapter to redraw.
        currentDirectoryIndex = index;
    }

    public List<String> getSelectedPhotos() {
        return selectedPaths;
    }

    public boolean isSelected(Photo photo) {
        return selectedPaths.contains(photo.getPath());
    }

    public void toggleSelection(Photo photo) {
        // remove returns false when the path is absent, and the path is then added at the end.
        // Removing a path renumbers the later badges, so removing the first of three makes the
        // others 1 and 2.
        if (!selectedPaths.remove(photo.getPath())) {
            selectedPaths.add(photo.getPath());
        }
    }

    public void clearSelection() {
        selectedPaths.clear();
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean showCamera() {
        // Video mode turns off the camera tile whatever showCamera was set to.
        return showCamera && !videoMode;
    }

    /**
     * In video mode the album is the video list: no camera tile, a tap opens the preview.
     */
    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    public void setPreviewEnable(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        imageClickListener = listener;
    }

    public void setVideoClickListener(OnVideoClickListener listener) {
        mediaClickListener = listener;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        onItemCheckListener = listener;
    }
}
