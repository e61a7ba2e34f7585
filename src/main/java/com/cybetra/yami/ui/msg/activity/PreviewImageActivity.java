/*
 * A full-screen image gallery. It reads an image list and a starting position from the launching
 * intent, pages through the images in a ViewPager, keeps a one-based position/count indicator in
 * step with the page, and asks the presenter to download the image on screen. The presenter
 * reports the outcome through onUploadResult, and the toast is posted to the UI thread from there.
 */
package com.cybetra.yami.ui.msg.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatatec.plus.statistic.contracts.ImageContract;
import com.quatatec.plus.statistic.presenter.PreviewImagePresenter;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseActivity;
import com.cybetra.yami.ui.msg.adapter.ImagePreviewAdapter;
import com.cybetra.yami.ui.msg.bean.Image;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity<PreviewImagePresenter> implements ImageContract.View2, ViewPager.OnPageChangeListener {
  @BindView(R.id.preview_image_tv_indicator)
  TextView mTextView;
  @BindView(R.id.preview_image_vp_content)
  ViewPager mViewPager;
  /**
   * Filled from the intent in initView4 and never left null afterwards; the adapter, the indicator
   * and download all read it.
   */
  private ArrayList<Image> images;

  /**
   * Converts the zero-based page to one-based text; page 2 of 5 images shows "3/5".
   */
  private void showPageIndicator(int i) {
    this.mTextView.setText((i + 1) + "/" + this.images.size());
  }

  @Override // com.quatatec.plus.statistic.contracts.ImageContract.View2
  public void onUploadResult(boolean z, String str) {
    if (z) {
      // Posted to the UI thread so a result delivered from another thread can still show a toast;
      // on failure the presenter's message is shown instead.
      runOnUiThread(() -> ToastHelper.show("下载成功"));
    } else {
      runOnUiThread(() -> ToastHelper.show(str));
    }
  }

  @OnClick({R.id.preview_image_iv_download})
  public void download() {
    // The pager's current index picks the entry from the same list the adapter shows, so the
    // download is the image on screen.
    this.presenter.downloadImage(this.images.get(this.mViewPager.getCurrentItem()));
  }

  @Override // com.cybetra.yami.common.base.BaseActivity
  public void initView4() {
    setStatusBarVisibility(8);
    // Attached first, so any download result has a view to report back to.
    this.presenter.attachView(this);
    Intent intent = getIntent();
    this.images = intent.getParcelableArrayListExtra("preview_image_data");
    // Defaults to 0 when the extra is absent.
    int intExtra = intent.getIntExtra("preview_image_position", 0);
    // A missing list extra gives null; an empty list is used instead so the adapter and the
    // indicator never see null.
    if (this.images == null) {
      this.images = new ArrayList<>();
    }
    this.mViewPager.setAdapter(new ImagePreviewAdapter(this, this.images));
    // The listener is added before setCurrentItem, so a jump to a non-zero start page fires
    // onPageSelected and fills in the indicator.
    this.mViewPager.addOnPageChangeListener(this);
    this.mViewPager.setCurrentItem(intExtra);
    // Page 0 triggers no selection callback, so the indicator is set here.
    if (intExtra == 0) {
      showPageIndicator(intExtra);
    }
  }

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageScrollStateChanged(int i) {
  }

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageSelected(int i) {
    showPageIndicator(i);
  }

  @Override // com.cybetra.yami.common.base.BaseActivity
  public int getLayoutResId() {
    return R.layout.common_activity_preview_image;
  }

  @Override // com.cybetra.yami.common.base.BaseActivity
  public void initData() {
  }
}
