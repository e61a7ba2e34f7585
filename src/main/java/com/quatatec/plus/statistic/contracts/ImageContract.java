package com.quatatec.plus.statistic.contracts;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.msg.bean.Image;

/**
 * @description:保存图片contract
 */

public interface ImageContract {

    /**
     * 视图
     */
    interface View2 extends BaseView {

        /** 显示保存结果
         * @param isSuccess true 代表成功
         * @param filePath 保存的文件绝对路径
         * */
        void onUploadResult(boolean isSuccess, String filePath);



    }

    /**
     * @description:回调
     */

    interface Callback {

        /**保存图片
         * @param image 要保存的图片对象
         * */
        void saveImage(Image image);

    }
}
