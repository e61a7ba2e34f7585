/*
 * Pairs a callback for a sent gift, given as an id and a long count, with a view for the gift
 * list, its empty state and request errors.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.PersonalGiftBean;

import java.util.List;

public interface GiftContract {

    interface GiftCallback {

        void onGiftSent(String id, long count);
    }


    interface GiftView extends BaseView {

        /**
         * The empty state has its own method, separate from showGifts.
         */
        void showEmptyGifts();

        void showGifts(List<PersonalGiftBean> list);

        /** A failed request; the list stays as it is. */
        default void showError(String msg, String code) {
        }

    }

}
