/*
 * Binds two click targets found in the given view tree, btn_sort_LL and btn_filters_LL, to the
 * sort and filter handlers of OneStoreItems. It builds on the bindings that
 * OneStoreInfo_ViewBinding makes. The constructor runs the parent binding before wiring its own
 * listeners. unbind() works in reverse: it detaches its own listeners first and then hands off to
 * the parent.
 */
package com.brimenex.savime.ui.onestore;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class OneStoreItems_ViewBinding extends OneStoreInfo_ViewBinding {
  private OneStoreItems target;

  private View view7f080055;

  private View view7f080057;

  @UiThread
  public OneStoreItems_ViewBinding(OneStoreItems target) {
    // With no explicit root, the activity window's decor view is searched, so the ids must exist
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneStoreItems_ViewBinding(final OneStoreItems target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the handler in its message.
    view = Utils.findRequiredView(source, R.id.btn_sort_LL, "method 'onClick_btn_sort_LL'");
    view7f080055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_sort_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filters_LL, "method 'onClick_btn_filters_LL'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_filters_LL();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080055.setOnClickListener(null);
    view7f080055 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;

    // The parent's bindings are cleared only after this class's own listeners.
    super.unbind();
  }
}
