/*
 * Lets the user pick photos or videos from device albums, crop each photo and send the crops to
 * the post editor. initData wires things in a set order: the album popup first, because it creates
 * the Glide manager and the directory list, then the grid adapter that uses them. Albums load
 * asynchronously into the shared directories list, with a video entry at index 0. Tapping a photo
 * asks the presenter to crop it, and the presenter answers through showCropFragment. Crops are
 * cached per path, and currentPath marks the one on screen.
 */
package com.cybetra.yami.ui.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.quatatec.plus.statistic.community.PhotoPresenter;
import com.quatatec.plus.statistic.contract.SelectPictureContract;
import com.quatatec.plus.statistic.dialog.LoadingDialogHelper;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.helper.PictureResultHelper;
import com.yalantis.ucrop.UCropFragment;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment;
import com.cybetra.yami.ui.community.activity.EditSpeechActivity;
import com.cybetra.yami.ui.community.adapter.PhotoAdapter;
import com.cybetra.yami.ui.community.utils.CropResultSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.adapter.PopupDirectoryListAdapter;
import me.iwf.photopicker.entity.PhotoDirectory;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;
import me.iwf.photopicker.utils.ImageCaptureManager;
import me.iwf.photopicker.utils.MediaStoreHelper;

/**
 * 发布照片选择列表
 */
public class SelectPictureFragment extends BaseFragment<PhotoPresenter> implements SelectPictureContract.View {

    /**
     * Intent extra key under which the saved crop paths reach EditSpeechActivity.
     */
    public static final String PHOTOS_PATH = "photosPath";
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.fragment_view)
    FrameLayout fragmentView;
    @BindView(R.id.img_ratio)
    ImageView imgRatio;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    Unbinder unbinder;
    private ImageCaptureManager captureManager;
    private RequestManager requestManager;
    private ListPopupWindow directoryPopup;
    private ArrayList<String> selectedPaths;
    private PopupDirectoryListAdapter directoryAdapter;
    private List<PhotoDirectory> directories;
    PhotoAdapter photoAdapter;
    /**
     * Current crop aspect, 3:4 by default; the ratio button switches it with 1:1, and every crop
     * request uses it.
     */
    int aspectX = 3;
    int aspectY = 4;
    /**
     * Crop fragments keyed by photo path. Each is added to fragment_view once and then hidden or
     * shown, so returning to a photo keeps its crop instead of cropping again.
     */
    Map<String, UCropFragment> cropFragments = new HashMap<>();
    /**
     * Path whose crop fragment is on screen; it stays empty until the first crop is shown, and
     * showCropFragment checks this before hiding.
     */
    private String currentPath = "";
    private boolean isVideo;
    int selectNum;

    /**
     * Builds the four-column grid over the shared directories list. It must run after
     * initAlbumPopup, which creates requestManager and directories. The crop frame's height is set
     * to the screen width.
     */
    private void setupPhotoGrid() {
        fragmentView.getLayoutParams().height = DensityUtil.getScreenWidth(activity);
        selectedPaths = new ArrayList<>();
        // The adapter holds the same directories list the album query fills later, so loaded
        // albums appear after notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(getActivity(), requestManager, directories, selectedPaths, 4);
        photoAdapter.setShowCamera(false);
        photoAdapter.setPreviewEnable(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(photoAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        photoAdapter.setOnPhotoClickListener((v, position, showCamera) -> {
            try {
                List<String> photos = photoAdapter.getCurrentPhotoPaths();
                // Indexes outside the current album's paths are ignored. A photo with a cached
                // crop is only switched to. A new photo goes to the presenter for cropping at the
                // current aspect, and the result arrives in showCropFragment.
                if (position >= 0 && position < photos.size()) {
                    String photoPath = photos.get(position);
                    if (cropFragments.containsKey(photoPath)) {
                        switchCropFragment(photoPath);
                    } else {
                        mPresenter.cropImage(Uri.fromFile(new File(photoPath)), aspectX, aspectY);
                    }
                }
            } catch (Exception e) {
            }
        });
        photoAdapter.setVideoClickListener(new PhotoVideoClickListener(this));
        photoAdapter.setOnItemCheckListener(new PhotoCheckListener(this));
    }

    /**
     * Creates the Glide manager and the directory list shared with the grid, sets up the album
     * drop-down anchored under rl_top, and starts the asynchronous album query.
     */
    private void initAlbumPopup() {
        requestManager = Glide.with(this);
        directories = new ArrayList<>();
        directoryAdapter = new PopupDirectoryListAdapter(requestManager, directories);
        directoryPopup = new ListPopupWindow(getActivity());
        directoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        directoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        directoryPopup.setAnchorView(rlTop);
        directoryPopup.setAdapter(directoryAdapter);
        directoryPopup.setModal(true);
        directoryPopup.setDropDownGravity(Gravity.BOTTOM);
        directoryPopup.setBackgroundDrawable(null);
        directoryPopup.setOnItemClickListener((adapterView, view, i, l) -> {
            directoryPopup.dismiss();
            // Index 0 is the video entry added in the load callback, so the crop frame and ratio
            // button are hidden for it and shown for photo albums. For example, picking index 2
            // shows both and points the adapter at the second album from the query, after clearing
            // video mode and the selection.
            if (i == 0) {
                fragmentView.setVisibility(View.GONE);
                imgRatio.setVisibility(View.GONE);
            } else {
                fragmentView.setVisibility(View.VISIBLE);
                imgRatio.setVisibility(View.VISIBLE);
            }
            photoAdapter.directoryChanged = true;
            photoAdapter.setVideoMode(false);
            photoAdapter.clearSelection();
            PhotoDirectory directory = directories.get(i);

            tvAlbumName.setText(directory.getName());
            photoAdapter.setCurrentDirectoryIndex(i);
            photoAdapter.notifyDataSetChanged();
        });
        // Reverses showAlbumPopup: the arrow rotates back, and send and back fade from 0 to 1,
        // with their animation callbacks making them visible.
        directoryPopup.setOnDismissListener(() -> {
            imgArrow.startAnimation(mPresenter.createRotateAnimation(true));
            tvSend.startAnimation(mPresenter.createFadeAnimation(0.0f, 1.0f, () -> tvSend.setVisibility(View.VISIBLE)));
            imgBack.startAnimation(mPresenter.createFadeAnimation(0.0f, 1.0f, () -> imgBack.setVisibility(View.VISIBLE)));
        });
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_GIF", false);
        MediaStoreHelper.getPhotoDirs(getActivity().getSupportLoaderManager(), getActivity(), bundle, photoDirectories -> {
            // Any delivery after directories already holds entries is ignored, so the list is
            // built only once.
            if (directories.size() > 0) {
                return;
            }
            directories.clear();
            directories.add(mPresenter.getVideoDirectory());
            directories.addAll(photoDirectories);
            // Video mode selects the video entry at index 0 and hides the crop controls; otherwise
            // index 1, the first album from the query, is shown.
            if (isVideo) {
                fragmentView.setVisibility(View.GONE);
                imgRatio.setVisibility(View.GONE);
                PhotoDirectory directory = directories.get(0);
                tvAlbumName.setText(directory.getName());
                photoAdapter.setCurrentDirectoryIndex(0);
            } else {
                photoAdapter.setCurrentDirectoryIndex(1);
            }
            photoAdapter.notifyDataSetChanged();
            directoryAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_picture;
    }

    @Override
    public void initViews() {

    }

    /**
     * Order matters: initAlbumPopup must come before setupPhotoGrid, and setVideoMode needs the
     * adapter that setupPhotoGrid creates. setRetainInstance keeps this instance, and with it the
     * crop cache, across configuration changes.
     */
    @Override
    public void initData() {
        mPresenter.attachView(this);
        setRetainInstance(true);
        // Expects the arguments bundle written by newInstance.
        selectNum = getArguments().getInt("selectNum");
        isVideo = getArguments().getBoolean("isVideo");
        captureManager = new ImageCaptureManager(getActivity());
        initAlbumPopup();
        setupPhotoGrid();
        photoAdapter.setVideoMode(isVideo);
        recyclerView.addOnScrollListener(new SelectPictureScrollListener(this));
    }

    private void resumeRequestsIfNotDestroyed() {
        if (!AndroidLifecycleUtils.canLoadImage(this)) {
            return;
        }
        requestManager.resumeRequests();
    }

    /**
     * Gathers the crop fragments of the selected photos in selection order. A selected photo that
     * was never cropped has no entry and is left out. For example, selecting [a, b, c] with crops
     * for a and c gives [crop a, crop c].
     */
    protected void submitSelection() {
        List<UCropFragment> list = new ArrayList<>();
        List<String> list1 = photoAdapter.getSelectedPhotos();
        for (int i = 0; i < list1.size(); i++) {
            for (String key : cropFragments.keySet()) {
                if (key.equals(list1.get(i))) {
                    list.add(cropFragments.get(key));
                }
            }
        }
        // The loading dialog is shown only when there is something to save; the save callback
        // dismisses it.
        if (list.size() > 0)
            LoadingDialogHelper.show(activity, false);
        new CropResultSaver(list, list2 -> {
            LoadingDialogHelper.dismiss();
            // The fragment may be detached while the crops are saved, so the editor opens only if
            // the fragment is still added.
            if (SelectPictureFragment.this.isAdded()) {
                Intent intent = new Intent(activity, EditSpeechActivity.class);
                intent.putStringArrayListExtra(PHOTOS_PATH, (ArrayList<String>) list2);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Single handler for the four bound views. The binding's listener classes forward each tap
     * here, and the view id picks the action.
     */
    @OnClick({R.id.ll_album, R.id.img_ratio, R.id.tv_send, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_album:
                showAlbumPopup();
                break;
            case R.id.tv_send:
                submitSelection();
                break;
            case R.id.img_ratio:
                // An aspectX of 1 means square is active, so the tap returns to 3:4; any other
                // value switches to 1:1. The visible photo is then cropped again, and
                // showCropFragment replaces its cached crop.
                if (aspectX == 1) {
                    aspectX = 3;
                    aspectY = 4;
                    imgRatio.setImageResource(R.mipmap.photo_big);
                } else {
                    aspectX = 1;
                    aspectY = 1;
                    imgRatio.setImageResource(R.mipmap.photo_small);
                }
                mPresenter.cropImage(Uri.fromFile(new File(currentPath)), aspectX, aspectY);
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
        }
    }


    /**
     * Toggles the drop-down. Opening it rotates the arrow and fades send and back out, hiding them
     * when done; the dismiss listener restores them. No popup opens while the activity is
     * finishing.
     */
    private void showAlbumPopup() {
        if (directoryPopup.isShowing()) {
            directoryPopup.dismiss();
        } else if (!getActivity().isFinishing()) {
            imgArrow.startAnimation(mPresenter.createRotateAnimation(false));
            tvSend.startAnimation(mPresenter.createFadeAnimation(1, 0, () -> tvSend.setVisibility(View.GONE)));
            imgBack.startAnimation(mPresenter.createFadeAnimation(1, 0, () -> imgBack.setVisibility(View.GONE)));
            directoryPopup.show();
        }
    }

    /**
     * Hides the visible crop and shows the cached crop for photoPath in one transaction; both
     * paths are expected to be keys of cropFragments. Selecting the photo already on screen
     * returns early.
     */
    public void switchCropFragment(String photoPath) {
        if (currentPath.equals(photoPath)) {
            return;
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.hide(cropFragments.get(currentPath));
        fragmentTransaction.show(cropFragments.get(photoPath));
        fragmentTransaction.commit();
        currentPath = photoPath;
    }

    /**
     * On success, the list under key_picture_arraylist is handed to PictureResultHelper; other
     * result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            PictureResultHelper.onPicturesSelected(data.getStringArrayListExtra("key_picture_arraylist"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The capture manager writes into the same bundle it later reads back in
        // onViewStateRestored.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * initData reads selectNum and isVideo from the arguments set here.
     */
    public static SelectPictureFragment newInstance(int selectNum, boolean isVideo) {
        SelectPictureFragment fragment = new SelectPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectNum", selectNum);
        bundle.putBoolean("isVideo", isVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // directories is null before initAlbumPopup runs and after a previous destroy, and both
        // cases return here.
        if (directories == null) {
            return;
        }
        // Empties each album's path and photo lists and then drops the shared list, releasing the
        // album data held through the adapter.
        for (PhotoDirectory directory : directories) {
            directory.getPhotoPaths().clear();
            directory.getPhotos().clear();
            directory.setPhotos(null);
        }
        directories.clear();
        directories = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Presenter callback for a finished crop. A path already cached, as after a ratio change, has
     * its old fragment removed. Otherwise, the visible crop is hidden, unless none has been shown
     * yet. The new fragment is then added to fragment_view, cached and made current.
     */
    @Override
    public void showCropFragment(String path, UCropFragment uCropFragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (cropFragments.containsKey(path)) {
            fragmentTransaction.remove(cropFragments.get(path));
            cropFragments.remove(path);
        } else {
            if (!TextUtils.isEmpty(currentPath))
                fragmentTransaction.hide(cropFragments.get(currentPath));
        }
        fragmentTransaction.add(R.id.fragment_view, uCropFragment);
        fragmentTransaction.show(uCropFragment);
        fragmentTransaction.commit();
        cropFragments.put(path, uCropFragment);
        currentPath = path;
    }
}
