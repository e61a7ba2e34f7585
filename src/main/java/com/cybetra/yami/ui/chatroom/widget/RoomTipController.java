/*
 * Drives a room tip strip: it feeds two rotating lines and a count into the strip's views and, on
 * a click, opens a popup that explains the tip. updateTip hides the strip when displayType is 0;
 * otherwise it applies data at most once every ten seconds and stores the data that showPopup
 * later reads. showPopup does anything only after an update has left the strip visible with
 * non-empty tip text. releaseViews drops all view and activity references, after which updateTip
 * returns at once.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.live.widget.ChangeTextView;
import com.cybetra.yami.ui.live.widget.NumberRunningTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间提示条及说明弹窗controller
 */
public class RoomTipController implements View.OnClickListener {
    /**
     * Wall-clock time of the last applied update; it starts at 0, so the first non-hidden update
     * always passes the throttle.
     */
    long lastRefreshTime = 0 ;
    private final int refreshIntervalMs = 10 * 1000;
    private ChangeTextView tipSwitcher;
    private NumberRunningTextView countView;
    Activity activity;
    private ViewGroup container;
    private TipData tipData;


    /**
     * Both the switcher and its container get this controller as their click listener, so tapping
     * either one opens the popup.
     */
    public RoomTipController(ViewGroup mViwePopup, ChangeTextView mTvSwitcher, NumberRunningTextView mNumberTextView, Activity activity) {
        super();
        this.container = mViwePopup;
        this.tipSwitcher = mTvSwitcher;
        this.countView = mNumberTextView;
        this.activity = activity;
        tipSwitcher.setOnClickListener(this);
        container.setOnClickListener(this);
    }



    /**
     * 点击事件
     * @param view
     */


    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped, so a double tap does not stack popups.
        if(ClickUtils.isFastClick()){
            return;
        }
        showPopup();
    }

    /**
     * 展示提示说明弹窗
     */
    private void showPopup(){
        if(null == tipData ||
                TextUtils.isEmpty(tipData.tipText) ||
                container.getVisibility() != View.VISIBLE){
            return;
        }
        // displayType 0 means hidden, so no explanation is shown even if earlier text remains.
        if(tipData.displayType == 0){
            return;
        }
        View popupContainer = LayoutInflater.from(activity).inflate(R.layout.popup_live_waves, null, false);
        final View arrowView = popupContainer.findViewById(R.id.arrow);
        ViewGroup.MarginLayoutParams arrowViewLayoutParams = (ViewGroup.MarginLayoutParams)arrowView.getLayoutParams();
        Rect tipBounds = new Rect();
        container.getGlobalVisibleRect(tipBounds);
        // The arrow's left margin is the strip's right edge in window coordinates minus 19 dp; for
        // example, a right edge of 700 px at density 3 gives 700 - 57 = 643 px.
        arrowViewLayoutParams.leftMargin = tipBounds.right - DensityUtils.dp2px(19);
        arrowView.setLayoutParams(arrowViewLayoutParams);
        // The popup spans the screen width and is focusable; its transparent background drawable
        // lets outside touches dismiss it.
        PopupWindow popupWindow = new PopupWindow(popupContainer, DensityUtil.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(container);

        popupContainer.findViewById(R.id.tv_look_rank).setOnClickListener(new LookRankClickListener(this, popupWindow));
        ((TextView) popupContainer.findViewById(R.id.tv_look_rank_hint)).setText(Html.fromHtml(tipData.tipText));
    }

    /**
     * 更新
     *
     * @param data 数据
     */
    public void updateTip(TipData data){
        if(null == data || null == container){
            return;
        }
        //当前直接隐藏
        if(data.displayType == 0){
            container.setVisibility(View.INVISIBLE);
            return;
        }
        // Updates within ten seconds of the last applied one are dropped entirely. Math.abs makes
        // a backward clock jump count as elapsed time: if the clock moves back 20 s, the gap of
        // 20000 ms passes.
        if(Math.abs(System.currentTimeMillis() - lastRefreshTime) < refreshIntervalMs){
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        if(countView != null){
            countView.setText("" + data.count);
        }
        // Stored before the line check, so with fewer than two lines the popup text still updates,
        // while the switcher keeps its previous lines and the strip's visibility is unchanged.
        this.tipData = data;
        // Only the first two lines are used; any extra lines are ignored.
        if(null == data.tipLines || data.tipLines.size() < 2){
            return;
        }
        ArrayList<ChangeTextView.TextItem> textItems = new ArrayList<>();
        ChangeTextView.TextItem spannable = new ChangeTextView.TextItem();
        spannable.text = data.tipLines.get(0);
        ChangeTextView.TextItem spannable2 = new ChangeTextView.TextItem();
        spannable2.text = data.tipLines.get(1);
        textItems.add(spannable);
        textItems.add(spannable2);
        // The second setListData argument is 1 when the strip is already visible and 0 when it is
        // about to be shown; the strip is made visible only after the data is set.
        if(container !=null && container.getVisibility() == View.VISIBLE){
            if(tipSwitcher != null){
                tipSwitcher.setListData(textItems,1);
            }
        }else{
            if(tipSwitcher != null){
                tipSwitcher.setListData(textItems,0);
            }
        }
        if(container != null){
            container.setVisibility(View.VISIBLE);
        }
    }
    /**
     * After this runs, updateTip returns at its first check because container is null.
     */
    public void releaseViews() {
        tipSwitcher = null;
        countView = null;
        activity = null;
        container = null;
    }
    /**
     * Carries one update: displayType 0 hides the strip, tipLines needs at least two entries to
     * change the rotating text, and tipText feeds the popup as HTML.
     */
    public static class TipData{
        /**
         * 展示提示内容
         */
        public List<String> tipLines;
        /**
         * 显示类型，0 为隐藏
         */
        public int displayType;
        /**
         * 点击提示内容
         */
        public String tipText;
        /**
         * 提示数量
         */
        public String count;
    }

    /** The callers' name for updateTip. */
    public void show(TipData data) {
        // Delegates unchanged, so the same throttle and hide rules apply.
        updateTip(data);
    }

    /** The callers' name for releaseViews. */
    public void release() {
        releaseViews();
    }
}
