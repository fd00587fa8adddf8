/*
 * Binds a SearchRetailerAdapter.ViewHolder's name text and logo image from its item view and sends
 * clicks on the retailer container to onClick_conteiner_retailer through a debounced listener. The
 * container view is kept so unbind can detach that listener. unbind clears the holder's fields and
 * throws if it is called a second time.
 */
package com.brimenex.savime.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SearchRetailerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRetailerAdapter.ViewHolder target;

  private View view2131362053;

  @UiThread
  public SearchRetailerAdapter$ViewHolder_ViewBinding(final SearchRetailerAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.text_retailerName = Utils.findRequiredViewAsType(source, R.id.text_retailerName, "field 'text_retailerName'", TextView.class);
    target.image_retailer = Utils.findRequiredViewAsType(source, R.id.image_retailer, "field 'image_retailer'", ImageView.class);
    // A missing container id throws here, naming the click method in the message.
    view = Utils.findRequiredView(source, R.id.conteiner_retailer, "method 'onClick_conteiner_retailer'");
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_conteiner_retailer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRetailerAdapter.ViewHolder target = this.target;
    // Clearing target before anything else turns a second unbind into an immediate
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_retailerName = null;
    target.image_retailer = null;

    // Detaching the listener releases its reference to the holder.
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
  }
}
