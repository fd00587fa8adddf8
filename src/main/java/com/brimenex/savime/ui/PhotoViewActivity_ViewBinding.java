/*
 * Connects PhotoViewActivity to its layout. The constructor looks up the photo view and the
 * progress bar by id and stores them in the activity's fields. It also wires the close button to
 * onClick_btn_closeLL through a listener that filters out rapid repeated clicks. unbind reverses
 * all of this and may run only once, because a second call finds target null and throws.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.brimenex.savime.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View view2131361972;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the content view;
    // this constructor has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photoView'", PhotoView.class);
    target.progressBarLoadImage = Utils.findRequiredViewAsType(source, R.id.progressBarLoadImage, "field 'progressBarLoadImage'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_closeLL, "method 'onClick_btn_closeLL'");
    // The button is kept in a field so unbind can remove its listener later.
    view2131361972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_closeLL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.progressBarLoadImage = null;

    view2131361972.setOnClickListener(null);
    view2131361972 = null;
  }
}
