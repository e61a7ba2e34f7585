/*
 * Holds a list of Bonuz entries, each with a name, bonusUrl, num and location, behind plain
 * accessors. getBonuz returns the stored list itself, so changes made through it show in the bean,
 * and it is null until set.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

public class DrawAwardBean extends BaseBean {

    private List<Bonuz> bonuz;

    public List<Bonuz> getBonuz() {
        return bonuz;
    }

    public void setBonuz(List<Bonuz> bonuz) {
        this.bonuz = bonuz;
    }

    /**
     * Non-static inner class, so each Bonuz instance holds a reference to an enclosing
     * DrawAwardBean and cannot be created without one.
     */
    public class Bonuz extends BaseBean {

        /**
         * "name":"666",       #礼物名
         * "bonusUrl":"6666",  #礼物url
         * "num":666,          #礼物数量
         * "location":0        #礼物位置
         */

        private String name;
        private String bonusUrl;
        /**
         * A long, so counts beyond the int range fit.
         */
        private long num;
        private int location;

        public String getBonusUrl() {
            return bonusUrl;
        }

        public int getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public long getNum() {
            return num;
        }

        public void setBonusUrl(String bonusUrl) {
            this.bonusUrl = bonusUrl;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(long num) {
            this.num = num;
        }
    }
}
