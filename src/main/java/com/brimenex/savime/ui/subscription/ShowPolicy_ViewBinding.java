/*
 * Binds a ShowPolicy screen's toolbar title to its mytoolbarTitleOffers1 field and routes taps on
 * the backClikToSettings view to onClick_backToOffersFL through a debouncing listener that ignores
 * rapid repeats. The one-argument constructor searches the window's decor view, so the content
 * view must be set first. A missing view or a wrong type fails during construction. unbind may run
 * only once: it clears the title field and detaches the click listener, and a second call throws.
 */
package com.brimenex.savime.ui.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ShowPolicy_ViewBinding implements Unbinder {
  private ShowPolicy target;

  private View view2131361896;

  @UiThread
  public ShowPolicy_ViewBinding(ShowPolicy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPolicy_ViewBinding(final ShowPolicy target, View source) {
    this.target = target;

    View view;
    target.mytoolbarTitleOffers1 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers1, "field 'mytoolbarTitleOffers1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backToOffersFL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytoolbarTitleOffers1 = null;

    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
