/*
 * Shows the signed-in user's avatar and a paged two-column grid of head frames the user can pick,
 * and saves that pick. initData asks the presenter for a page of frames. onPendantListLoaded
 * replaces the grid on page 0 and appends on later pages. It also marks the frame matching the
 * stored user's headFrameUrl once, updates the count label and switches load-more on or off. Save
 * sends the selected frame id through the presenter. applySelectionAndFinish then writes the
 * chosen URL into the frame view and the stored user, and closes the screen.
 */
package com.cybetra.yami.ui.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.contract.UserAvatarManagerContract;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.presenter.UserAvatarManagerPresenter;
import com.quatatec.plus.statistic.util.ToastUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.adapter.UserAvatarManageAdapter;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.UserAvatarPendantBean;
import com.cybetra.yami.ui.user.utils.UploadPictureType;
import com.cybetra.yami.ui.payorder.widget.SpaceItemDecoration;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 描述 个人中心 管理头像框Activity
 */

public class UserAvatarManagerActivity extends BaseActivity<UserAvatarManagerPresenter> implements UserAvatarManagerContract.IView {

    @BindView(R.id.recycler_view_avatar)
    RecyclerView mRecyclerViewAvatar;
    @BindView(com.hhd.qmgame.R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.img_avatar)
    DynamicImageView mImgAvatar;
    @BindView(R.id.txt_avatar_number)
    TextView mTxtAvatarNumber;
    @BindView(R.id.img_avatar_pendant)
    GifImageView mImgMyPendant;
    @BindView(com.hhd.qmgame.R.id.layout_empty_view)
    ConstraintLayout mLayoutEmptyView;
    @BindView(R.id.txt_save)
    TextView mTxtSave;

    /**
     * Holds every frame loaded so far across pages; the selection check, count label, save and
     * apply logic all read its data list.
     */
    UserAvatarManageAdapter adapter;
    /**
     * Zero-based page index sent with each request; 0 means a fresh list that clears the adapter
     * and ends the refresh animation, any other value means an append that ends load-more.
     */
    int page = 0;
    /**
     * Requested page size; a reply shorter than this disables load-more, e.g. 20 items keeps it on
     * while 7 items turns it off.
     */
    private int pageSize = 20;
    /**
     * Becomes true after the first delivered list, so the stored frame is preselected only once
     * and later deliveries are added without being re-marked.
     */
    private boolean initialSelectionDone;

    @Override
    public void initView() {
        super.initView();

        setStatusBarVisibility(View.GONE);
        // Two columns, with a 10dp gap converted to pixels for the device density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityContext, 2);
        adapter = new UserAvatarManageAdapter(activityContext);
        mRecyclerViewAvatar.setLayoutManager(gridLayoutManager);
        mRecyclerViewAvatar.setAdapter(adapter);
        mRecyclerViewAvatar.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10f)));
    }

    @Override
    public void initListener() {
        super.initListener();

        // One listener object handles both pull-to-refresh and load-more.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new PendantRefreshListener(this));
        // itemClickListener is a field initialiser, so it already exists here even though it is
        // declared further down the class.
        adapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void showSaveFailed() {
        ToastUtils.show(getString(R.string.msg_save_faile));
    }

    @Override
    public void initData() {
        String uid = UserSessionManager.getUid();
        String token = UserSessionManager.getCustomerId();
        // The customer id from the session is passed as the token, together with the current page
        // and the size of 20.
        this.presenter.loadPendantList(uid, token, page, pageSize);
    }

    @Override
    public void onLoadDone() {
    }

    @Override
    public void onPendantListLoaded(List<UserAvatarPendantBean> userAvatarPendantBeanList) {
        // An empty first page shows the empty view and returns before the refresh animation is
        // finished, the adapter is cleared or the count label is touched.
        if ((page == 0 && userAvatarPendantBeanList.size() == 0)) {
            mLayoutEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mLayoutEmptyView.setVisibility(View.GONE);
        // Page 0 replaces what the adapter holds; later pages keep it and only append.
        if (page == 0) {
            adapter.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

        // 仅在首次加载时根据上次保存的头像框进行选中
        if (!initialSelectionDone && userAvatarPendantBeanList != null) {
            // Marks each bean whose headFrameUrl equals the stored user's; TextUtils.equals treats
            // two nulls as equal, so a bean with no URL matches a user with no frame.
            for (UserAvatarPendantBean bean : userAvatarPendantBeanList) {
                if (bean != null && UserSessionManager.getCurrentUser() != null &&
                        TextUtils.equals(UserSessionManager.getCurrentUser().headFrameUrl, bean.headFrameUrl)) {
                    bean.isSelected = true;
                }
            }
            initialSelectionDone = true;
        }

        // Added after marking, so the adapter receives the selection flags already set.
        adapter.addData(userAvatarPendantBeanList);

        if (page == 0 && userAvatarPendantBeanList.size() == 0) {
            mTxtAvatarNumber.setVisibility(View.GONE);
        } else {
            mTxtAvatarNumber.setVisibility(View.VISIBLE);
            // Shows the total held by the adapter, not this page's count: 20 from page 0 plus 7
            // from page 1 displays 27.
            mTxtAvatarNumber.setText(String.format(getString(R.string.msg_pendant_number), String.valueOf(adapter.getData().size())));
        }

        if (userAvatarPendantBeanList.size() < pageSize) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void initView4() {
        presenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_avatar_manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored user on every resume rather than once at creation, so changes made
        // to it elsewhere appear on return.
        showCurrentAvatar();
    }

    @OnClick({R.id.txt_cancel, R.id.txt_save, R.id.constraint_layout_edit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_save:
                // Taps within 1000 ms of the previous one are ignored, so one save request is sent
                // per burst of taps.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }

                // 若都未选中，则做无头像保存处理
                boolean haveSelect = hasSelectedPendant();
                String token = UserSessionManager.getCustomerId();
                // getSelectedHeadFrameId returns 0 when nothing is selected, but that case takes
                // the else branch, which sends the fixed constant instead of this id.
                long headFrammeId = getSelectedHeadFrameId();
                if (haveSelect) {
                    presenter.saveHeadFrame(token, headFrammeId);
                } else {
                    presenter.saveHeadFrame(token, 9999999999L);
                }
                break;
            case R.id.constraint_layout_edit:
                // Without a camera the upload screen is not opened and only a toast is shown.
                if (!DensityUtils.hasCamera(activityContext)) {
                    ToastHelper.show(getString(R.string.msg_camera_empty));
                    return;
                }

                UpdateAvatarActivity.startForResult(this, "上传头像", UploadPictureType.UPDATEAVATAR, 4096);
                break;
            default:
                break;
        }
    }

    /**
     * 处理选择头像框的 RecyclerView 点击事件
     */
    UserAvatarManageAdapter.OnItemClickListener itemClickListener = new PendantItemClickListener(this);

    /**
     * 判断是否有头像框被选中
     */
    private boolean hasSelectedPendant() {
        // Linear scan that stops at the first selected bean; an empty adapter yields false.
        List<UserAvatarPendantBean> pendantBeanList = adapter.getData();
        for (int i = 0; i < pendantBeanList.size(); i++) {
            if (pendantBeanList.get(i).isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新保存按钮的可用状态和样式
     */
    private void updateSaveButton() {
        // Enabled state is recomputed from the adapter's selection flags on each call, not cached.
        boolean enabled = hasSelectedPendant();
        if (enabled) {
            mTxtSave.setClickable(true);
            mTxtSave.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTxtSave.setClickable(false);
            mTxtSave.setTextColor(getResources().getColor(R.color.color_80ffffff));
        }
    }

    /**
     * 获取当前选中的头像框ID
     */
    private long getSelectedHeadFrameId() {
        // Returns the id of the first selected bean in adapter order, or 0 when none is selected.
        for (UserAvatarPendantBean bean : adapter.getData()) {
            if (bean.isSelected) {
                return bean.customerHeadFrameId;
            }
        }
        return 0;
    }

    /**
     * 应用头像框到UI和本地存储
     */
    private void applyHeadFrame(String frameUrl) {
        // The stored user is updated only inside this check, so without a bound frame view neither
        // the image nor the session changes.
        if (mImgMyPendant != null) {
            FrameImageLoader.loadFrame(mImgMyPendant, frameUrl);
            // 更新本地用户信息
            User user = UserSessionManager.getCurrentUser();
            if (user != null) {
                user.headFrameUrl = frameUrl;
                // The modified user is written back through setCurrentUser so the new frame URL
                // outlives this screen.
                UserSessionManager.setCurrentUser(user);
            }
        }
    }

    /**
     * 根据用户性别与备用头像显示当前头像
     */
    private void showCurrentAvatar() {
        User user = UserSessionManager.getCurrentUser();
        if (user != null) {
            // Sex value 1 falls back to the man icon; any other value, including 0, falls back to
            // the woman icon.
            int defaultUrl = user.sex == 1 ? R.mipmap.icon_man_nopadding : R.mipmap.icon_woman_nopadding;
            mImgAvatar.loadAvatar(user.headPortraitUrl, defaultUrl);
            // An empty frame URL leaves the frame view's visibility as it was.
            if (!TextUtils.isEmpty(user.headFrameUrl)) {
                mImgMyPendant.setVisibility(View.VISIBLE);
                FrameImageLoader.loadFrame(mImgMyPendant, user.headFrameUrl);
            }

        }
    }

    /**
     * 应用选择并返回
     */
    @Override
    public void applySelectionAndFinish() {
        List<UserAvatarPendantBean> pendantBeanList = adapter.getData();

        // 检查是否有头像框被选中
        boolean haveSelect = hasSelectedPendant();
        if (haveSelect) {
            // Applies every selected bean in list order, so if several were selected the last
            // one's URL is what remains.
            for (int position = 0; position < pendantBeanList.size(); position++) {
                UserAvatarPendantBean bean = pendantBeanList.get(position);
                if (bean.isSelected) {
                    applyHeadFrame(bean.headFrameUrl);
                }
            }
        } else {
            // 未选中：清空头像框
            applyHeadFrame("");
        }
        finish();
    }
}
