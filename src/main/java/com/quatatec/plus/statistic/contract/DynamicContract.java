/*
 * Groups the feed list view, the detail view and one Presenter in which every request is an empty
 * default. A presenter overrides only the requests of its own side, so a call meant for the other
 * side compiles and raises no error.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.community.adapter.DynamicCommentAdapter;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.community.bean.DynamicDetailResut;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.community.model.DynamicHomeOutModel;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.user.utils.UserUtils;

import java.util.List;

/**
 * Dynamics: the list side (DynamicPresenter) and the detail side (DynamicDetailPresenter).
 */
public interface DynamicContract {

    interface View extends BaseView {

        void onDynamicListLoaded(boolean refresh, DynamicHomeOutModel outModel);
    }

    interface DynamicView extends BaseView {

        /**
         * getCommentAdapter and getAdapter share a return type and nothing here ties them
         * together, so each implementation decides whether both return the same adapter.
         */
        DynamicCommentAdapter getCommentAdapter();

        DynamicCommentAdapter getAdapter();

        void onCommentSelected(DynamicCommentResut.CommentsBean comment);

        /**
         * commentNum travels apart from the list, so it can differ from the size of the page
         * shown.
         */
        void showComments(List<DynamicCommentResut.CommentsBean> comments, int commentNum, boolean firstPage);

        void showDynamicDetail(DynamicDetailResut detail);

        void onItemDeleted(String dyId);
    }

    /**
     * Each presenter implements its own side; the other side's requests do nothing there.
     */
    interface Presenter {

        default void loadDynamicList(boolean isRefresh, String loadTime, String loadType, String qCustomId) {
        }

        default void deleteDynamic(String id, String uid) {
        }

        default void followUser(String customerId, String needNoticeStr, String functionType) {
        }

        default void operateDynamic(DynamicItemModel userDamic, int workType) {
        }

        default void loadComments(String dyId, String pageIndex) {
        }

        default void reportUser(String toUid, String uid, String dyId) {
        }

        default void likeDynamic(DynamicDetailVo targetDynamic, boolean isFabulous) {
        }

        default void shareDynamic(DynamicDetailVo targetDynamic) {
        }

        /**
         * DynamicView has no method for a sent comment, so the UserUtils.Callback argument is the
         * only result channel declared for this request.
         */
        default void sendComment(String commentBody, String dyId, UserUtils.Callback callback) {
        }
    }
}
