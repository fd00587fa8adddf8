/*
 * Offers rename, delete and cancel actions for a saved list and returns the choice to the caller.
 * Rename and delete finish with RESULT_OK and an "intent_MyDialog" value of "key_rename" or
 * "key_delete". Cancel finishes without setting a result, so the caller receives the default
 * cancelled result with no data.
 */
package com.brimenex.savime.ui.views.save_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseDialogActivity;
import com.brimenex.savime.utils.AppConstants;

public class MyDialogSavedListRenameDeleteCancel extends BaseDialogActivity {

    @BindView(R.id.btn_delete)
    LinearLayout btn_delete;
    @BindView(R.id.id_line_padding)
    RelativeLayout id_line_padding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_lists_rename_delete_cancel_dialog);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("ID_SAME_ITEM")){
            // Only the value AppConstants.ID_NOT_DELETE_SAVED_LIST hides the delete button and the
            // id_line_padding row; an absent extra reads as -1 and leaves both visible.
            if (getIntent().getIntExtra("ID_SAME_ITEM", -1) == AppConstants.ID_NOT_DELETE_SAVED_LIST){
                btn_delete.setVisibility(View.GONE);
                id_line_padding.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_rename)
    public void onClick_btn_rename() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog", "key_rename");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @OnClick(R.id.btn_delete)
    public void onClick_btn_delete() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog", "key_delete");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @OnClick(R.id.btn_cancel)
    public void onClick_btn_cancel() {
        finish();
    }
}
