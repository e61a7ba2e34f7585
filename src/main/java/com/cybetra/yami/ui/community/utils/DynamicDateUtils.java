package com.cybetra.yami.ui.community.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.widget.EmptyControlVideo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the dynamic lists: the publish-time texts, the date labels of a user's list, sharing,
 * and the one shared video player that auto-plays the video row in view.
 */
public class DynamicDateUtils {

    public static final String LABEL_TODAY = "今天";
    public static final String LABEL_YESTERDAY = "昨天";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Told which row to play: implementors take the position under onPlay or onAutoPlay.
     */
    public interface ScrollCallback {

        default void onPlay(int position) {
        }

        default void onAutoPlay(int position) {
            onPlay(position);
        }

        /**
         * No video row is in view: nothing plays.
         */
        void onReset();
    }

    /**
     * When the list rests (scroll state 0), plays the first video row (type 3) whose video is at
     * least half in view; with none, onReset.
     */
    public static void checkAutoPlay(String dynamicType, List<DynamicItemModel> data, int scrollState,
                                     LinearLayoutManager layoutManager, Rect visibleRect, ScrollCallback callback) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) {
            return;
        }
        findAutoPlayPosition(dynamicType, data, layoutManager.findFirstVisibleItemPosition(), layoutManager, visibleRect, callback);
    }

    /**
     * Looks from start to the last visible row for a video row to play.
     */
    public static void findAutoPlayPosition(String dynamicType, List<DynamicItemModel> data, int start,
                                            LinearLayoutManager layoutManager, Rect visibleRect, ScrollCallback callback) {
        if (data == null || layoutManager == null) {
            return;
        }
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = Math.max(start, 0); i <= last && i < data.size(); i++) {
            DynamicItemModel item = data.get(i);
            View row = layoutManager.findViewByPosition(i);
            if (item == null || item.dyType != 3 || row == null) {
                continue;
            }
            View video = row.findViewById(R.id.videoLayout);
            if (video != null && video.getLocalVisibleRect(visibleRect)
                    && visibleRect.height() * 2 >= video.getHeight()) {
                callback.onAutoPlay(i);
                return;
            }
        }
        callback.onReset();
    }

    public static void removeFromParent(EmptyControlVideo video) {
        if (video != null && video.getParent() instanceof ViewGroup) {
            ((ViewGroup) video.getParent()).removeView(video);
        }
    }

    public static void detachVideo(EmptyControlVideo video) {
        removeFromParent(video);
    }

    public static void releaseVideo(EmptyControlVideo video) {
        video.release();
        removeFromParent(video);
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "昨天 12:30", "05-20 12:30" this year, else "2020-05-20".
     */
    public static String formatTime(long createTime) {
        long now = System.currentTimeMillis();
        long diff = now - createTime;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY && isSameDay(createTime, now)) {
            return diff / HOUR + "小时前";
        }
        if (isSameDay(createTime, now - DAY)) {
            return LABEL_YESTERDAY + " " + format("HH:mm", createTime);
        }
        if (isThisYear(createTime)) {
            return format("MM-dd HH:mm", createTime);
        }
        return format("yyyy-MM-dd", createTime);
    }

    public static String formatPublishTime(long createTime) {
        return formatTime(createTime);
    }

    /**
     * The day a dynamic was published: "今天", "昨天", else "yyyy-MM-dd".
     */
    public static String formatDateLabel(long createTime) {
        long now = System.currentTimeMillis();
        if (isSameDay(createTime, now)) {
            return LABEL_TODAY;
        }
        if (isSameDay(createTime, now - DAY)) {
            return LABEL_YESTERDAY;
        }
        return format("yyyy-MM-dd", createTime);
    }

    /**
     * A label shown as it is ("今天", "昨天") rather than split into day and month.
     */
    public static boolean isDirectLabel(String dateLabel) {
        return TextUtils.equals(dateLabel, LABEL_TODAY) || TextUtils.equals(dateLabel, LABEL_YESTERDAY);
    }

    public static boolean isThisYear(long createTime) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(createTime);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getYear(String dateLabel) {
        return dateLabel.split("-")[0];
    }

    public static String getMonth(String dateLabel) {
        return dateLabel.split("-")[1];
    }

    public static String getDay(String dateLabel) {
        return dateLabel.split("-")[2];
    }

    /**
     * Shares the dynamic's page through the share sheet; the picture is the first image, the video
     * cover, or none for a voice dynamic.
     */
    public static void shareDynamic(Context context, DynamicItemModel item) {
        if (!(context instanceof Activity)) {
            return;
        }
        String pic = "";
        if (item.dyType == 2 && item.cmrResourceList != null && !item.cmrResourceList.isEmpty()) {
            pic = item.cmrResourceList.get(0).url;
        } else if (item.dyType == 3) {
            pic = item.thumbnailUrl;
        }
        String title = TextUtils.isEmpty(item.shareTitle) ? item.nickName : item.shareTitle;
        String content = TextUtils.isEmpty(item.shareContent) ? item.content : item.shareContent;
        DialogUtils.showShareDialog(new DialogUtils.ShareParams((Activity) context, null, false, "",
                        item.shareLinkUrl + "&dyId=" + item.dyId, title, content, pic, R.drawable.dynamic_share_default_voice),
                "share_dynamic_page", "分享至", "dynamic_page");
    }

    private static boolean isSameDay(long a, long b) {
        return TextUtils.equals(format("yyyyMMdd", a), format("yyyyMMdd", b));
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
