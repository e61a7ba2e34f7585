package com.quatatec.plus.statistic.upload;

import com.quatatec.plus.statistic.bean.XNEventBean;
import com.quatatec.plus.statistic.core.SdkManager;
import com.quatatec.plus.statistic.net.UuidHttpClient;
import com.quatatec.plus.statistic.task.TaskManager;
import com.quatatec.plus.statistic.util.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the statistics events to the server (statistic/events, a JSON array of events). Events
 * wait in a queue until the SDK is initialized and are sent together; at most 100 wait, the oldest
 * are dropped first.
 */
public class EventUploader {

    private static final int MAX_PENDING = 100;
    private static final EventUploader INSTANCE = new EventUploader();

    private final List<String> pending = new ArrayList<>();

    public static EventUploader getInstance() {
        return INSTANCE;
    }

    public void upload(boolean immediately, String content, XNEventBean bean) {
        synchronized (pending) {
            pending.add(content);
            if (pending.size() > MAX_PENDING) {
                pending.remove(0);
            }
        }
        Logger.d("event " + bean.event_id);
        if (immediately) {
            flush();
        }
    }

    /** Sends the waiting events if the SDK is ready; they stay queued when sending fails. */
    public void flush() {
        if (!UuidHttpClient.getInstance().isReady()) {
            return;
        }
        TaskManager.getInstance().execute(() -> {
            List<String> batch;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return;
                }
                batch = new ArrayList<>(pending);
                pending.clear();
            }
            String body = "[" + String.join(",", batch) + "]";
            Request request = new Request.Builder()
                    .url(SdkManager.getInstance().url("statistic/events"))
                    .post(RequestBody.create(UuidHttpClient.JSON_MEDIA_TYPE, body))
                    .build();
            try (Response response = UuidHttpClient.getInstance().getClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    requeue(batch);
                }
            } catch (Exception e) {
                Logger.e("upload failed " + e);
                requeue(batch);
            }
        });
    }

    private void requeue(List<String> batch) {
        synchronized (pending) {
            pending.addAll(0, batch);
            while (pending.size() > MAX_PENDING) {
                pending.remove(0);
            }
        }
    }
}
