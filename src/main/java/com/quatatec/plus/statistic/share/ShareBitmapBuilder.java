/*
 * Renders a share card off screen. buildShareBitmap inflates a layout, fills in rank, avatar and
 * nickname, and forces a fixed 277 by 392 dp size through an exact measure and layout. It then
 * posts a ShareBitmapTask to the caller's handler after 150 ms, and that task sends the captured
 * Bitmap back to the same handler as a Message's obj.
 */
package com.quatatec.plus.statistic.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatatec.lib_component_bombcat.R;
import com.quatatec.lib_component_common.widget.CircleImageView;
import com.quatatec.plus.statistic.util.DpUtils;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.util.StringUtils;

public class ShareBitmapBuilder {

    /**
     * Draws the view at its current width and height into a new ARGB_8888 bitmap; the view must
     * already be measured and laid out, since a zero width or height makes Bitmap.createBitmap
     * throw.
     */
    static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    public static void buildShareBitmap(Context context, String avatar, String nickName,String rank, Handler handler) {
        try {
            View shareView = LayoutInflater.from(context).inflate(R.layout.bombcat_share_bitmap_layout, null);

            //6.找控件
           TextView tvRank = (TextView) shareView.findViewById(R.id.tvRank);
            CircleImageView ivAvatar = (CircleImageView) shareView.findViewById(R.id.iv_avatar);
            TextView tvNickName = (TextView) shareView.findViewById(R.id.tvNickName);

            // A rank of 3 shows as 第3名.
            tvRank.setText("第"+rank+"名");
            ImageLoader.loadImage(ivAvatar,avatar,0,0,120);
            tvNickName.setText(StringUtils.formatNickName(nickName));

            //7.设置 view 的固定大小
            int viewWidth = com.quatatec.plus.statistic.sc.DpUtils.dp2px(context,277);
            int viewHeight = com.quatatec.plus.statistic.sc.DpUtils.dp2px(context,392);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
            shareView.setLayoutParams(layoutParams);

            //8.测量view 全部
            int measuredWidth = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
            int measuredHeight = View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY);
            shareView.measure(measuredWidth,measuredHeight);

            //9.布局 view 的大小
            shareView.layout(0,0,viewWidth,viewHeight);

            // If any step above throws, the exception is printed and swallowed before this post,
            // and the handler never gets a message; anything that changes on the views after the
            // 150 ms capture is absent from the bitmap.
            handler.postDelayed(new ShareBitmapTask(shareView, handler), 150);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
