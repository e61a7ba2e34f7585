/*
 * Binds the preview screen's pager and indicator fields and routes clicks on the download icon to
 * the activity, then clears all of it in unbind. The two-argument constructor does the lookups
 * under a given root, and the one-argument form uses the window's decor view. Only one unbind is
 * allowed; the second call throws.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.yami.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;
  private View downloadView;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity previewImageActivity) {
    this(previewImageActivity, previewImageActivity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity previewImageActivity = this.target;
    if (previewImageActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call fails the null check above.
    this.target = null;
    previewImageActivity.mViewPager = null;
    previewImageActivity.mTextView = null;
    this.downloadView.setOnClickListener(null);
    this.downloadView = null;
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity previewImageActivity, View view) {
    this.target = previewImageActivity;
    previewImageActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.preview_image_vp_content, "field 'mViewPager'", ViewPager.class);
    previewImageActivity.mTextView = Utils.findRequiredViewAsType(view, R.id.preview_image_tv_indicator, "field 'mTextView'", TextView.class);
    // The download icon has no field in the activity; only its click is bound, and the view is
    // kept here so unbind can remove the listener.
    View findRequiredView = Utils.findRequiredView(view, R.id.preview_image_iv_download, "method 'download'");
    this.downloadView = findRequiredView;
    findRequiredView.setOnClickListener(new PreviewDownloadClickListener(this, previewImageActivity));
  }
}
