/*
 * Holds an account balance, a remaining time and a list of Bonuz tiers. Each tier carries its id,
 * label, name, amount and finish status, plus its own list of LevelBonus entries, so the data
 * nests two levels deep: reach it through getBonuz and then getLevelBonus. All accessors are
 * plain, with no copying or checks, so lists stay null until they are set.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FirstChargeBonus extends BaseBean {

    private int balance;//账户余额
    private int remainTime;//剩余时间
    private List<Bonuz> bonuz;

    public int getBalance() {
        return balance;
    }

    public List<Bonuz> getBonuz() {
        return bonuz;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBonuz(List<Bonuz> bonuz) {
        this.bonuz = bonuz;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * Non-static inner class implementing Serializable, so each instance also holds a reference to
     * its enclosing FirstChargeBonus.
     */
    public class Bonuz implements Serializable {

        /**
         * "levelId": 1,
         * "levelLabel": "充",
         * "levelName": "6元档位",
         * "levelAmount": "6",
         * "description": "领取",
         * "finishStatus": 0
         */

        private String levelId;
        private String levelLabel;
        private String levelName;
        /**
         * Kept as a string, as in the sample "6", so any arithmetic on it needs parsing first.
         */
        private String levelAmount;
        private int finishStatus;
        /**
         * This tier's own bonus list, read through getLevelBonus; null until set.
         */
        private List<LevelBonus> levelBonus;

        public int getFinishStatus() {
            return finishStatus;
        }

        public String getLevelAmount() {
            return levelAmount;
        }

        public List<LevelBonus> getLevelBonus() {
            return levelBonus;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getLevelLabel() {
            return levelLabel;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setFinishStatus(int finishStatus) {
            this.finishStatus = finishStatus;
        }

        public void setLevelAmount(String levelAmount) {
            this.levelAmount = levelAmount;
        }

        public void setLevelBonus(List<LevelBonus> levelBonus) {
            this.levelBonus = levelBonus;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelLabel(String levelLabel) {
            this.levelLabel = levelLabel;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }

    /**
     * Also a non-static Serializable inner class, holding a reference to its enclosing
     * FirstChargeBonus.
     */
    public class LevelBonus implements Serializable {
        /**
         * "name": "告白",
         * "content": "领取",
         * "flag": 0
         */
        private String giftUrl;
        private String name;
        private String content;
        private int flag;


        public String getContent() {
            return content;
        }

        public int getFlag() {
            return flag;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public String getName() {
            return name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
