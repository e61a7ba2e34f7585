/*
 * Shows the album and the camera as two tabs in one container, with a third button that turns the
 * camera round. initView4 adds both fragments once and hides the camera, so a tab click only shows
 * one and hides the other, and each fragment keeps its state. rearCamera holds the single lens
 * choice and is pushed to the camera each time its tab opens or the switch is pressed. The camera
 * reports back through CameraContract.View when a ratio is not supported.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.ui.community.fragment.CameraFragment;
import com.cybetra.yami.ui.community.fragment.SelectPictureFragment;
import com.quatatec.plus.statistic.contract.CameraContract;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Media for a post: the album (photos, or the videos) and the camera, one tab each. The camera opens
 * with the rear lens; the switch button turns it round.
 */
public class MultimediaActivity extends BaseActivity<BasePresenter> implements CameraContract.View {

    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_photograph)
    TextView tvPhotograph;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;

    SelectPictureFragment pictureFragment;
    CameraFragment cameraFragment;
    /**
     * True means the rear lens. It lives in the activity, so the choice holds across tab changes.
     */
    boolean rearCamera = true;

    /**
     * selectNum is how many pictures may still be added; isOpenVideo opens the video album.
     */
    public static void start(Context context, int selectNum, boolean isOpenVideo) {
        context.startActivity(new Intent(context, MultimediaActivity.class)
                .putExtra("selectNum", selectNum)
                .putExtra("isVideo", isOpenVideo));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_multimedia;
    }

    @Override
    public void initView4() {
        setStatusBarVisibility(View.GONE);
        // Defaults of 9 and false apply when the activity is started without these extras.
        pictureFragment = SelectPictureFragment.newInstance(getIntent().getIntExtra("selectNum", 9),
                getIntent().getBooleanExtra("isVideo", false));
        cameraFragment = new CameraFragment();
        cameraFragment.setCallback(this);
        // Both fragments go into the same container and the camera is hidden, so the album shows
        // first. The commit is asynchronous.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_container, pictureFragment)
                .add(R.id.layout_container, cameraFragment)
                .hide(cameraFragment)
                .commit();
        showAlbum(true);
    }

    /**
     * The selected state marks the active tab. The lens switch is shown only while the camera tab
     * is active.
     */
    private void showAlbum(boolean album) {
        tvAlbum.setSelected(album);
        tvPhotograph.setSelected(!album);
        imgSwitch.setVisibility(album ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_album, R.id.tv_photograph, R.id.img_switch})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_album) {
            getSupportFragmentManager().beginTransaction().show(pictureFragment).hide(cameraFragment).commit();
            showAlbum(true);
        } else if (id == R.id.tv_photograph) {
            getSupportFragmentManager().beginTransaction().show(cameraFragment).hide(pictureFragment).commit();
            showAlbum(false);
            // The lens is applied again each time the camera tab opens, so a switch made earlier
            // still holds when the tab returns.
            cameraFragment.setRearCamera(rearCamera);
        } else if (id == R.id.img_switch) {
            rearCamera = !rearCamera;
            cameraFragment.setRearCamera(rearCamera);
        }
    }

    @Override
    public void onRatioChanged(boolean supported) {
        // Only an unsupported ratio is shown to the user, as a toast; a supported one is silent.
        if (!supported) {
            ToastHelper.show("当前摄像头不支持该画面比例");
        }
    }
}
