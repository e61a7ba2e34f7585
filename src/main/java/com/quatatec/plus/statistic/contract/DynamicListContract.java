package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.community.model.DynamicHomeOutModel;

/**
 * Views of the dynamic lists: the home feed tabs (View) and a user's own list (DynamicListView).
 */
public interface DynamicListContract {

    interface View extends DynamicContract.View {

        void onDataLoaded(boolean refresh, DynamicHomeOutModel result);

        @Override
        default void onDynamicListLoaded(boolean refresh, DynamicHomeOutModel outModel) {
            onDataLoaded(refresh, outModel);
        }
    }

    interface DynamicListView extends DynamicContract.View {
    }
}
