/*
 * Holds a long balance and a list of Bonus entries. Each entry has an amount string, an int
 * location, a giftUrl, a name and a giftBaseNo, all behind plain accessors. The list is returned
 * as stored and is null until set.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

public class LuckyConfigBean extends BaseBean {
    /**
     * A long, unlike the int balance in FirstChargeBonus.
     */
    private long balance;//账户余额
    private List<Bonus> bonus;

    public long getBalance() {
        return balance;
    }

    public List<Bonus> getBonus() {
        return bonus;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setBonus(List<Bonus> bonus) {
        this.bonus = bonus;
    }

    /**
     * Non-static inner class, so each Bonus holds a reference to an enclosing LuckyConfigBean.
     */
    public class Bonus extends BaseBean{
        /**
         * Kept as a string, so any price arithmetic needs parsing first.
         */
        private String amount;//价格
        private int location;//位置
        private String giftUrl;//礼物图标
        private String name;//标识
        private String giftBaseNo;//标识

        public String getAmount() {
            return amount;
        }

        public int getLocation() {
            return location;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public String getName() {
            return name;
        }

        public String getGiftBaseNo() {
            return giftBaseNo;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setGiftBaseNo(String giftBaseNo) {
            this.giftBaseNo = giftBaseNo;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
