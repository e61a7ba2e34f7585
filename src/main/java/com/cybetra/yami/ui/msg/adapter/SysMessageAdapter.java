/*
 * Binds system messages into list rows: each row shows a send time, an optional title, an HTML
 * body rendered in a WebView, an optional background image and a hint shown only when the message
 * has a target URL. Tapping the row container hands the message to SysMessageClickListener, which
 * reads this adapter's type and URL callback. The WebView is reconfigured on every bind, and long
 * presses on it are consumed.
 */
package com.cybetra.yami.ui.msg.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.garrolia.pick.core.widget.radius.RadiusRelativeLayout;
import com.garrolia.pick.core.widget.radius.RadiusTextView;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.msg.bean.SysMessage;
import com.cybetra.yami.ui.msg.widget.NoClickWebview;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.text.SimpleDateFormat;

public class SysMessageAdapter extends BaseItemAdapter<SysMessage> {

    String type;
    private long referenceTime;

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Messages sent today show only HH:mm; any other time also shows month and day, so rows from
     * different days stay distinct.
     */
    private String formatTime(long time) {
        if (TimeUtils.isToday(time)) {
            return TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm"));
        }
        return TimeUtils.millis2String(time, new SimpleDateFormat("MM-dd HH:mm"));
    }

    public void setReferenceTime(long time) {
        this.referenceTime = time;
    }

    /**
     * Read by SysMessageClickListener after it opens a target URL; may stay null.
     */
    UrlClickListener callback;

    public void setCallback(UrlClickListener callback) {
        this.callback = callback;
    }

    @Override
    protected void bindView(int position, View convertView, SysMessage sysMessage) {
        RadiusRelativeLayout itemRL=convertView.findViewById(R.id.rrlMessageContainer);
        RadiusTextView
                time_tv = convertView.findViewById(R.id.time_tv);
        TextView title_tv = convertView.findViewById(R.id.title_tv);
        ImageView img_iv = convertView.findViewById(R.id.img_iv);

        NoClickWebview desc_tv = convertView.findViewById(R.id.desc_tv);
        WebSettings settings = desc_tv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            desc_tv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The WebView database goes in the app's private "database" directory.
        String dir = App.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        desc_tv.getSettings().setDatabasePath(dir);//设置数据库路径
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 设置是否加载图片资源
        settings.setLoadsImagesAutomatically(true);

        // 设置垂直、水平滚动不显示
        desc_tv.setScrollContainer(false);
        desc_tv.setVerticalScrollBarEnabled(false);
        desc_tv.setHorizontalScrollBarEnabled(false);

        TextView clickShow_tv = convertView.findViewById(R.id.clickShow_tv);
        time_tv.setText(formatTime(sysMessage.bespeakSendTime));
        title_tv.setText(sysMessage.title);
        title_tv.setVisibility(!TextUtils.isEmpty(sysMessage.title)? View.VISIBLE:View.GONE);
        // The message body is loaded as UTF-8 HTML; the single-column layout set next fits its
        // text to the row width.
        desc_tv.loadDataWithBaseURL(null, sysMessage.messageContent, "text/html", "utf-8", null);
        desc_tv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning true marks long presses as handled, so the WebView's own long-press behaviour
        // does not run.
        desc_tv.setOnLongClickListener(v -> true);
        // The hint and the click handling both hinge on targetUrl: without it the hint is hidden
        // and a tap does nothing.
        clickShow_tv.setVisibility(TextUtils.isEmpty(sysMessage.targetUrl)?View.GONE:View.VISIBLE);
        img_iv.setVisibility(TextUtils.isEmpty(sysMessage.backgroundImageUrl) ? View.GONE : View.VISIBLE);
        // A new listener is made on each bind because convertView is reused, so the row must point
        // at the current message.
        itemRL.setOnClickListener(new SysMessageClickListener(this, sysMessage));
        if (TextUtils.isEmpty(sysMessage.backgroundImageUrl)) {
            // Without a background image the row stops here, leaving img_iv hidden and loading
            // nothing.
            return;
        }
        Context mContext = convertView.getContext();
        // The image is sized to the screen width less 26dp, for example 1080px minus 78px at 3x
        // density gives 1002px; both drawable arguments are transparent.
        ImageLoader.loadImageWithWidth(img_iv, sysMessage.backgroundImageUrl, R.drawable.transparent, R.drawable.transparent, DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 26f));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_system_message;
    }

    @Override
    protected boolean isItemEnabled() {
        return true;
    }

    public interface UrlClickListener {
        void onUrlClick(String url);
    }
}
