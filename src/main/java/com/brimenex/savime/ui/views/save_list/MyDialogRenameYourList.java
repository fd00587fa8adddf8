/*
 * Reuses the new-list name dialog layout, retitled for renaming and prefilled from the
 * "save_offer_list_name" extra, and returns the typed name to the caller without touching the
 * database. The hint label tracks whether the trimmed name is empty, both when the prefill is
 * applied and on every later edit. Confirm returns RESULT_OK with "key_rename" and
 * "saved_new_name"; cancel returns RESULT_CANCELED with "key_cancel". Both hide the keyboard and
 * finish.
 */
package com.brimenex.savime.ui.views.save_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseDialogActivity;

public class MyDialogRenameYourList extends BaseDialogActivity {
    private static final String TAG = MyDialogRenameYourList.class.getName();

    @BindView(R.id.text_GiveANameToYourList)
    AppCompatTextView text_GiveANameToYourList;
    AppCompatEditText text_nameNewList;
    @BindView(R.id.title_list)
    AppCompatTextView title_list;
    @BindView(R.id.text_ok)
    AppCompatTextView text_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seved_lists_add_rename_dialod);
        ButterKnife.bind(this);

        // Assigned before initUI, which writes the prefilled name into it; the cast requires the
        // layout's view to be an AppCompatEditText.
        text_nameNewList = (AppCompatEditText) findViewById(R.id.text_nameNewList);

        initUI();

        try {
            text_nameNewList.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Forces the keyboard open with the dialog; a failure here is only logged.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private void initUI() {
        title_list.setText(getString(R.string.text_rename_your_list));
        text_ok.setText(getString(R.string.btn_confirm));

        if (getIntent().hasExtra("save_offer_list_name")){
            String list_name = getIntent().getStringExtra("save_offer_list_name");
            text_nameNewList.setText(list_name);
            // Called directly because the watcher is added only below, so setting the prefill text
            // does not reach it; without this call the hint keeps its layout state for a prefilled
            // name.
            onTextChanged_my();
        }

        text_nameNewList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTextChanged_my();
            }
        });
    }

    private void onTextChanged_my() {
        try {
            if (getNameNewList().trim().length() > 0) {
                text_GiveANameToYourList.setVisibility(View.GONE);
            } else {
                text_GiveANameToYourList.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Returns the trimmed field text, or "" if reading it throws; here it only drives the hint
     * label.
     */
    public String getNameNewList() {
        try {
            String str = String.valueOf(text_nameNewList.getText());
            if (str != null)
                return str.trim();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        return "";
    }

    @OnClick(R.id.btn_cancel)
    public void onClick_btn_cancel() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog", "key_cancel");
        setResult(RESULT_CANCELED, returnIntent);

        hideKeyboard();

        finish();
    }


    @OnClick(R.id.btn_create)
    public void onClick_btn_create() {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog", "key_rename");
        // Sends the field text as typed, without trimming, and also sends it when it is empty.
        returnIntent.putExtra("saved_new_name", String.valueOf(text_nameNewList.getText()));
        setResult(RESULT_OK, returnIntent);

        hideKeyboard();

        finish();
    }

    /**
     * Hides the keyboard only when some view has focus; the window's soft input mode is left as it
     * is.
     */
    private void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

}
