/*
 * Builds a dialog with a song list, a progress bar, start and end time texts and a volume row.
 * loadSongs fills songs from the app's external music folder. A row tap calls play, which starts
 * audio mixing through the media engine, marks the popup as playing, reports the path to
 * pathCallback and restarts the progress message. stop ends the mixing and reports an empty path.
 * The handler and callback objects are given this; the adapter colors the row whose path equals
 * musicPath. dismiss drops every pending handler message.
 */
package com.cybetra.yami.ui.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.quatatec.mediaEngine.MediaEngineManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The anchor's background music: the songs in the app's music folder, a tap plays one into the
 * room's voice (audio mixing); the progress runs while it plays and the slider sets its volume.
 */
public class LiveMusicPopup extends Dialog {

    /** The volume slider; its value is its progress, 0 to 100. */
    public static class VolumeSeekBar extends AppCompatSeekBar {
        public VolumeSeekBar(Context context) {
            this(context, null);
        }

        public VolumeSeekBar(Context context, AttributeSet attrs) {
            super(context, attrs);
            // With a maximum of 100, getValue always lies between 0 and 100.
            setMax(100);
        }

        public int getValue() {
            return getProgress();
        }
    }

    /**
     * What codes of the two kinds of messages sent to handler.
     */
    final int progressMessageWhat = 1;
    final int adapterMessageWhat = 2;
    final MusicProgressHandler handler = new MusicProgressHandler(this, Looper.getMainLooper());
    final MusicPathCallback pathCallback = new MusicPathCallback(this);
    final List<File> songs = new ArrayList<>();
    /**
     * The row whose path equals this is drawn orange.
     */
    String musicPath;
    private boolean playing;
    final ProgressBar pbProgressbar;
    final TextView mStartTime;
    final TextView mEndTime;
    final ImageView ivSetVocMin;
    final VolumeSeekBar sbLiveMusicVolume;
    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public LiveMusicPopup(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SongAdapter();
        list.setAdapter(adapter);
        // A height of 0 with weight 1 lets the list take the space left over by the rows below it.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        pbProgressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(pbProgressbar);
        LinearLayout times = new LinearLayout(context);
        mStartTime = new TextView(context);
        mEndTime = new TextView(context);
        times.addView(mStartTime, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        times.addView(mEndTime);
        root.addView(times);
        LinearLayout volume = new LinearLayout(context);
        volume.setGravity(Gravity.CENTER_VERTICAL);
        ivSetVocMin = new ImageView(context);
        ivSetVocMin.setImageResource(R.drawable.rooms_music_volume);
        sbLiveMusicVolume = new VolumeSeekBar(context);
        // The slider starts at half volume.
        sbLiveMusicVolume.setProgress(50);
        sbLiveMusicVolume.setOnSeekBarChangeListener(new MusicVolumeSeekListener(this));
        volume.addView(ivSetVocMin);
        volume.addView(sbLiveMusicVolume, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(volume);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadSongs(context);
    }

    private void loadSongs(Context context) {
        // getExternalFilesDir can return null when shared storage is not available, so no songs
        // are listed then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // The suffix test is case-sensitive, so "song.MP3" is left out; listFiles returns the
        // files in no guaranteed order.
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".mp3") || name.endsWith(".aac") || name.endsWith(".m4a"));
        if (files != null) {
            for (File file : files) {
                songs.add(file);
            }
        }
        // Refreshes the list once all files have been added.
        adapter.notifyDataSetChanged();
    }

    void play(String path) {
        MediaEngineManager.getInstance().getEngine().startAudioMixing(path, 1);
        playing = true;
        pathCallback.onMusicPathChanged(path);
        // Removing before sending keeps a single progress message in the queue.
        handler.removeMessages(progressMessageWhat);
        handler.sendEmptyMessage(progressMessageWhat);
    }

    public void stop() {
        MediaEngineManager.getInstance().getEngine().stopAudioMixing();
        playing = false;
        // An empty path marks that nothing is playing.
        pathCallback.onMusicPathChanged("");
    }

    boolean isPlaying() {
        return playing;
    }

    /** Milliseconds as m:ss. */
    String formatTime(int millis) {
        // For example, 125000 ms is 125 s, which gives "2:05".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void dismiss() {
        // A null token removes every callback and message, so no progress update runs after the
        // dialog closes.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    private final class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The padding is given in pixels, not dp.
            row.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            File song = songs.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(song.getName());
            row.setTextColor(song.getPath().equals(musicPath) ? Color.parseColor("#FF5D00") : Color.parseColor("#333333"));
            // The listener is bound again on every bind, so a recycled row plays its current song.
            row.setOnClickListener(v -> play(song.getPath()));
        }

        @Override
        public int getItemCount() {
            return songs.size();
        }
    }
}
