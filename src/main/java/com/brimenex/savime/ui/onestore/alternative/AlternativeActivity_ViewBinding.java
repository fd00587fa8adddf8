/*
 * Connects AlternativeActivity's four annotated view fields and its back button to views in a
 * given tree, and undoes this on unbind(). The constructor fills the target's fields directly and
 * stores the back button so its listener can be removed later. unbind() nulls the fields and
 * detaches the listener. Each instance can be unbound only once; a second call throws.
 */
package com.brimenex.savime.ui.onestore.alternative;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class AlternativeActivity_ViewBinding implements Unbinder {
  private AlternativeActivity target;

  private View view7f080023;

  @UiThread
  public AlternativeActivity_ViewBinding(AlternativeActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlternativeActivity_ViewBinding(final AlternativeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // naming the field in the message.
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.offersRecyclerView = Utils.findRequiredViewAsType(source, R.id.alternativeRV, "field 'offersRecyclerView'", RecyclerView.class);
    target.offersActivityProgresBar = Utils.findRequiredViewAsType(source, R.id.offersActivityProgresBar, "field 'offersActivityProgresBar'", ProgressBar.class);
    target.titleAlternativeContainer = Utils.findRequiredViewAsType(source, R.id.titleAlternativeContainer, "field 'titleAlternativeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backClickBtn, "method 'onClick_backClickBtn'");
    view7f080023 = view;
    // The debouncing listener suppresses rapid repeat clicks, so finish() is not triggered twice
    // by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backClickBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is nulled.
    AlternativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.offersRecyclerView = null;
    target.offersActivityProgresBar = null;
    target.titleAlternativeContainer = null;

    // The back button is held in view7f080023 so its listener can be removed here.
    view7f080023.setOnClickListener(null);
    view7f080023 = null;
  }
}
