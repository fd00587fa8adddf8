/*
 * A short confirmation dialog that names the saved list an item was removed from and closes itself
 * two seconds after it is created. The list name comes from the "save_offer_list_name" extra;
 * without that extra the layout's own text stays.
 */
package com.brimenex.savime.ui.views.save_list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseDialogActivity;

public class DialogDeleteItemFromSaved extends BaseDialogActivity{
    private static final String TAG = DialogDeleteItemFromSaved.class.getCanonicalName();

    @BindView(R.id.removed_from_name_save_list)
    AppCompatTextView removed_from_name_save_list;
    private  Handler deleteHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_lists_removed_from_list_short_dialog);
        ButterKnife.bind(this);

        // to show name of the saved list
        if (getIntent().hasExtra("save_offer_list_name")) {
            removed_from_name_save_list.setText(getIntent().getStringExtra("save_offer_list_name"));
        }

        // to start timer, for auto-close of the dialog
        deleteHandler.removeCallbacksAndMessages(null);
        // The finish callback is posted to the main looper with a 2000 ms delay, so the dialog
        // closes on the UI thread with no user action.
        deleteHandler = new Handler(Looper.getMainLooper());
        deleteHandler.postDelayed(new Runnable() {
            public void run() {
                DialogDeleteItemFromSaved.this.finish();
            }
        }, 2000);

    }

}
