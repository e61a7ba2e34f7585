/*
 * Reports a changed like state through one boolean callback.
 */
package com.quatatec.plus.statistic.listener;

public interface OnCommentLikeListener {
    void onLikeChanged(boolean isLike);
}
