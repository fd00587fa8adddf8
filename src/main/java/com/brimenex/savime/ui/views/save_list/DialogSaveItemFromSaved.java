/*
 * A short confirmation dialog that names the saved list an item was added to, offers a button that
 * opens that list, and closes itself two seconds after creation. The list id and name arrive as
 * intent extras. The id is kept in itemId until the button is pressed.
 */
package com.brimenex.savime.ui.views.save_list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseDialogActivity;
import com.brimenex.savime.ui.onesaveitem.SavedListOneItemActivity;

public class DialogSaveItemFromSaved extends BaseDialogActivity {
    private static final String TAG = DialogSaveItemFromSaved.class.getCanonicalName();

    @BindView(R.id.saved_to_name_saving_list)
    AppCompatTextView saved_to_name_saving_list;
    private  Handler saveHandler = new Handler();
    /**
     * The id of the saved list; it stays 0 unless the "saved_offer_list_id" extra supplies one.
     */
    private int itemId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_lists_save_to_list_short_dialog);
        ButterKnife.bind(this);

        // get id of the item to be able to show it
        if (getIntent().hasExtra("saved_offer_list_id")) {
            itemId = getIntent().getIntExtra("saved_offer_list_id",0);
        }

        // to show name of the saved list
        if (getIntent().hasExtra("save_offer_list_name")) {
            saved_to_name_saving_list.setText(getIntent().getStringExtra("save_offer_list_name"));
        }

        // to start timer, for auto-close of the dialog
        saveHandler.removeCallbacksAndMessages(null);
        saveHandler = new Handler(Looper.getMainLooper());
        // The auto-close runs whether or not the button was pressed.
        saveHandler.postDelayed(new Runnable() {
            public void run() {
                DialogSaveItemFromSaved.this.finish();
            }
        }, 2000);

    }

    @OnClick(R.id.btn_see_list)
    void onClick_btn_see_list() {
        Intent returnIntent = new Intent(DialogSaveItemFromSaved.this, SavedListOneItemActivity.class);
        returnIntent.putExtra("idsavedlist", itemId);
        // A negative id passed in the extra skips opening the list; the default of 0 passes.
        if (itemId >= 0)
            startActivity(returnIntent);
    }
}
