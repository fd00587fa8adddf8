/*
 * Binds MyDialog's title and body text views and its two button text views. The button views serve
 * both as fields and as click targets, forwarding to onClick_btn_Cancel_TV and onClick_btn_Ok_TV
 * through listeners that ignore clicks coming too soon after an earlier one. unbind clears the
 * four fields and both listeners and throws on a second call.
 */
package com.brimenex.savime.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class MyDialog_ViewBinding implements Unbinder {
  private MyDialog target;

  /**
   * Same view as btn_Cancel_TV, held here so unbind can still detach the listener after the
   * target's field is cleared.
   */
  private View view2131361951;

  /**
   * Same view as btn_Ok_TV, held for the same reason.
   */
  private View view2131361956;

  @UiThread
  public MyDialog_ViewBinding(MyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialog_ViewBinding(final MyDialog target, View source) {
    this.target = target;

    View view;
    target.dialod_title_TV = Utils.findRequiredViewAsType(source, R.id.dialod_title_TV, "field 'dialod_title_TV'", AppCompatTextView.class);
    target.dialod_body_TV = Utils.findRequiredViewAsType(source, R.id.dialod_body_TV, "field 'dialod_body_TV'", AppCompatTextView.class);
    // A single lookup serves both the field and the listener. castView then checks the type, and
    // the description names both uses so an error says what needed the view.
    view = Utils.findRequiredView(source, R.id.btn_Cancel_TV, "field 'btn_Cancel_TV' and method 'onClick_btn_Cancel_TV'");
    target.btn_Cancel_TV = Utils.castView(view, R.id.btn_Cancel_TV, "field 'btn_Cancel_TV'", AppCompatTextView.class);
    view2131361951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_Cancel_TV();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Ok_TV, "field 'btn_Ok_TV' and method 'onClick_btn_Ok_TV'");
    target.btn_Ok_TV = Utils.castView(view, R.id.btn_Ok_TV, "field 'btn_Ok_TV'", AppCompatTextView.class);
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_Ok_TV();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialod_title_TV = null;
    target.dialod_body_TV = null;
    target.btn_Cancel_TV = null;
    target.btn_Ok_TV = null;

    // Detaching the listeners drops each one's captured reference to the dialog activity.
    view2131361951.setOnClickListener(null);
    view2131361951 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
  }
}
