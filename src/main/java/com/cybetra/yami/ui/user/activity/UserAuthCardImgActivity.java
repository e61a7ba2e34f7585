/*
 * Keeps three slots, one per title, numbered 0 to 2 in the order of TITLES. A row tap remembers
 * its slot and opens a pick dialog, onActivityResult stores the new photo's path, and the upload's
 * answer fills that slot's url. paths feeds the rows' images, and urls feeds the done button,
 * which returns only when all three urls are set. Answers are matched to slots in the order the
 * uploads were started.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.common.widget.titlebar.TitleBar;
import com.quatatec.plus.statistic.contract.IdentityContract;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.quatatec.plus.statistic.photo.PhotoPickDialog;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.userpresenter.IdentityPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * The three ID-card photos as a list (portrait side, emblem side, held in hand): each is taken or
 * picked and uploaded; "done" hands their urls back to the caller (extra "urls").
 */
public class UserAuthCardImgActivity extends BaseActivity<IdentityPresenter> implements IdentityContract.View {
    public static final String EXTRA_URLS = "urls";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final String[] TITLES = {"身份证人像面", "身份证国徽面", "手持身份证照片"};

    SmartRefreshLayout mSmartRefreshLayout;
    CardAdapter adapter;
    /**
     * Per slot: the local photo shown in the row, and its uploaded url, which stays null until
     * that upload's answer arrives.
     */
    private final String[] paths = new String[3];
    private final String[] urls = new String[3];
    private int currentPosition;
    /**
     * Slots with an upload started, oldest first; each answer is given to the head.
     */
    private final Deque<Integer> uploadingPositions = new ArrayDeque<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_auth_card_img;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("上传身份证照片");
        mSmartRefreshLayout = findViewById(R.id.refresh_layout);
        mSmartRefreshLayout.setOnRefreshListener(new UserAuthCardImgRefreshListener(this));
        RecyclerView recyclerView = findViewById(R.id.base_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Arrays.asList(TITLES)));
        adapter.setOnItemClickListener((a, view, position) -> {
            // Kept for a plain camera or album result, which carries no slot of its own.
            currentPosition = position;
            new PhotoPickDialog(this, new UserAuthCardImgPickListener(this, position)).show();
        });
        findViewById(R.id.tv_card_img_done).setOnClickListener(v -> {
            // A slot whose photo was replaced has its url cleared, so done also waits for the new
            // upload.
            if (urls[0] == null || urls[1] == null || urls[2] == null) {
                ToastHelper.show("请上传身份证照片");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_URLS, urls));
            finish();
        });
    }

    /** The current photo from the device camera (1) or the album (2). */
    void addLoadingView(int source) {
        // Any source other than 1 opens the album.
        if (source == 1) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data is handled, whatever its request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        int position = currentPosition;
        String path;
        // A request code above UserIdCardCameraActivity.REQUEST_CODE encodes the slot as the
        // difference minus one, e.g. REQUEST_CODE + 3 for slot 2, and brings the saved path as an
        // extra.
        if (requestCode > UserIdCardCameraActivity.REQUEST_CODE) {
            position = requestCode - UserIdCardCameraActivity.REQUEST_CODE - 1;
            path = data.getStringExtra(UserIdCardCameraActivity.EXTRA_PATH);
        } else {
            // Otherwise the returned picture is saved under a name built from the remembered slot,
            // e.g. "id_card_1" for the emblem side.
            path = UserIdCardCameraActivity.savePicture(this, data, "id_card_" + position);
        }
        if (path == null) {
            return;
        }
        paths[position] = path;
        urls[position] = null;
        uploadingPositions.add(position);
        runOnUiThread(new AdapterRefreshRunnable(this));
        presenter.uploadImages(Collections.singletonList(path));
    }

    @Override
    public void onImagesUploaded(List<String> uploaded) {
        // The oldest started slot takes the answer; an empty answer still removes that slot from
        // the queue and leaves its url null.
        Integer position = uploadingPositions.poll();
        if (position != null && uploaded != null && !uploaded.isEmpty()) {
            urls[position] = uploaded.get(0);
        }
    }

    class CardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        CardAdapter() {
            super(R.layout.item_auth_card_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String title) {
            helper.setText(R.id.tv_card_img_title, title);
            // A row's adapter position is its slot, so the rows must stay in TITLES order.
            FrameImageLoader.load((ImageView) helper.getView(R.id.iv_card_img), paths[helper.getAdapterPosition()],
                    R.drawable.bg_real_name_auth_id_card);
        }
    }
}
