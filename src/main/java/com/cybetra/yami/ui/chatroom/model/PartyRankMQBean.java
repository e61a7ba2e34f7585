/*
 * Holds a party rank message as a tree of holders: content leads to a ContentBean with a volume, a
 * copy text, a show state, banner strings, a list of ranked users and one GiftHead pair. The
 * nested classes expose getters only, so their values must be filled from outside these methods,
 * and any list or object field stays null until then.
 */
package com.cybetra.yami.ui.chatroom.model;

import java.util.List;

/**
 * The party room's score rank under the seats, with the top gift sender and receiver.
 */
public class PartyRankMQBean {

    /**
     * Public, and also returned by getContent; null until the message is filled.
     */
    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Body of the message; with no setters, its numbers stay 0 and its lists and gift stay null
     * unless filled from outside.
     */
    public static class ContentBean {
        private long volume;
        private String copywriting;
        private int showState;
        private List<String> bannerStr;
        private List<UserRank> rank;
        private GiftHead gift;

        public long getVolume() {
            return volume;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public int getShowState() {
            return showState;
        }

        public List<String> getBannerStr() {
            return bannerStr;
        }

        public List<UserRank> getRank() {
            return rank;
        }

        public GiftHead getGift() {
            return gift;
        }
    }

    /**
     * One entry of the rank list: a customer id, that customer's avatar and a capacity held as a
     * long.
     */
    public static class UserRank {
        private String customerId;
        private String avatar;
        private long capacity;

        public String getCustomerId() {
            return customerId;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getCapacity() {
            return capacity;
        }
    }

    /**
     * Top sender (consumer) and top receiver (incomer); unlike GiftHighestUserBean, the scores
     * here are longs rather than text.
     */
    public static class GiftHead {
        private String consumerId;
        private String consumerHeadUrl;
        private long consumerScore;
        private String incomerId;
        private String incomerHeadUrl;
        private long incomerScore;

        public String getConsumerId() {
            return consumerId;
        }

        public String getConsumerHeadUrl() {
            return consumerHeadUrl;
        }

        public long getConsumerScore() {
            return consumerScore;
        }

        public String getIncomerId() {
            return incomerId;
        }

        public String getIncomerHeadUrl() {
            return incomerHeadUrl;
        }

        public long getIncomerScore() {
            return incomerScore;
        }
    }
}
