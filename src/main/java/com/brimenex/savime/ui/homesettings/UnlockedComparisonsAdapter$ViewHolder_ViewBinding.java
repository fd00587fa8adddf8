/*
 * Connects an UnlockedComparisonsAdapter.ViewHolder to its row view. It stores comparisonNameTV in
 * the holder and gives removeComparisonsContainer a debounced listener that calls
 * onClick_removeComparisonsContainer. unbind nulls the field and removes the listener. A second
 * call to unbind throws IllegalStateException.
 */
package com.brimenex.savime.ui.homesettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class UnlockedComparisonsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnlockedComparisonsAdapter.ViewHolder target;

  /**
   * The container has no field on the holder, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View view2131362544;

  @UiThread
  public UnlockedComparisonsAdapter$ViewHolder_ViewBinding(final UnlockedComparisonsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.comparisonNameTV = Utils.findRequiredViewAsType(source, R.id.comparisonNameTV, "field 'comparisonNameTV'", TextView.class);
    // Only a click handler is bound here, so the view is not cast to any type.
    view = Utils.findRequiredView(source, R.id.removeComparisonsContainer, "method 'onClick_removeComparisonsContainer'");
    view2131362544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_removeComparisonsContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockedComparisonsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comparisonNameTV = null;

    view2131362544.setOnClickListener(null);
    view2131362544 = null;
  }
}
