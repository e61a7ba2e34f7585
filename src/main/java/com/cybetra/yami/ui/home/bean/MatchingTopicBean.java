/*
 * Two read-only values: an int baseline that is 0 by default and a list of topic lines that stays
 * null until filled.
 */
package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * Topic lines suggested during a match call.
 */
public class MatchingTopicBean extends BaseBean {

    private int baseline;
    private List<String> lexicons;

    public int getBaseline() {
        return baseline;
    }

    public List<String> getLexicons() {
        return lexicons;
    }
}
