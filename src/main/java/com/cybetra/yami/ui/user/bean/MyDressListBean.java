/*
 * Holds the user's dress-up items in four lists by kind. Each item type extends MultiDressBean for
 * the shared name and image url. Head frames, tail lights and bubbles mark the item in use with an
 * int useFlag, while vehicles use a boolean wearing flag. The setters let the shown mark be moved
 * locally on the loaded beans.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The user's dress-up items: head frames, vehicles, tail lights and chat bubbles. useFlag 1 marks
 * the one in use.
 */
public class MyDressListBean extends BaseBean {

    public List<MyHeadBean> headList;
    public List<MyCarBean> carList;
    public List<MyLightBean> lightList;
    public List<MyBubbleBean> bubbleList;

    /**
     * Any dress-up item of the list.
     */
    public static class MultiDressBean {

        /**
         * These display fields are common to every kind, so code holding a MultiDressBean can show
         * any item without knowing its kind.
         */
        public String name;
        public String imageUrl;
    }

    public static class MyHeadBean extends MultiDressBean {

        /**
         * Identifies the owned frame. headFrameUrl, the frame picture, is held apart from the
         * inherited imageUrl.
         */
        private long customerHeadFrameId;
        private String headFrameUrl;
        private int useFlag;

        public long getCustomerHeadFrameId() {
            return customerHeadFrameId;
        }

        public String getHeadFrameUrl() {
            return headFrameUrl;
        }

        public int getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(int useFlag) {
            this.useFlag = useFlag;
        }
    }

    public static class MyCarBean extends MultiDressBean {

        private long vcarId;
        /**
         * Vehicles mark use with this boolean rather than a useFlag, so finding the car in use
         * means testing isWearing().
         */
        private boolean wearing;

        public long getVcarId() {
            return vcarId;
        }

        public boolean isWearing() {
            return wearing;
        }

        public void setWearing(boolean wearing) {
            this.wearing = wearing;
        }
    }

    public static class MyLightBean extends MultiDressBean {

        private int useFlag;

        public int getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(int useFlag) {
            this.useFlag = useFlag;
        }
    }

    public static class MyBubbleBean extends MultiDressBean {

        private int useFlag;

        public int getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(int useFlag) {
            this.useFlag = useFlag;
        }
    }
}
