package com.quatatec.plus.statistic.contract;

/**
 * The photo picker page of the post editor.
 */
public interface SelectPictureContract {

    interface View extends PhotoContract.View {
    }
}
