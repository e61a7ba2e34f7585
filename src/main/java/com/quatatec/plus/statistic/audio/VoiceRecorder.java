package com.quatatec.plus.statistic.audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records one voice clip at a time from the microphone into an AAC file.
 */
public class VoiceRecorder {

    private static final VoiceRecorder INSTANCE = new VoiceRecorder();

    private MediaRecorder recorder;
    private String filePath;

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new clip in dir; a clip still recording is stopped first.
     */
    public void start(File dir) {
        stop();
        filePath = new File(dir, "voice_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            new File(filePath).delete();
            filePath = null;
        }
    }

    /**
     * Ends the clip; its file stays at getFilePath().
     */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio came in
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Ends the clip and deletes it.
     */
    public void cancel() {
        stop();
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
