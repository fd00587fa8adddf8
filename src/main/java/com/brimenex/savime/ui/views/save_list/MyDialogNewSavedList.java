/*
 * Shows a dialog that asks for a name and, on Create, stores a new SavedListRealm in the default
 * Realm under the lowest free id, then returns that id to the caller. onCreate inflates the shared
 * add/rename layout, binds the annotated views, looks up the name field itself and opens the soft
 * keyboard. A text watcher keeps a hint label visible only while the trimmed name is empty. Both
 * buttons set an activity result carrying an "intent_MyDialog" value, hide the keyboard and
 * finish.
 */
package com.brimenex.savime.ui.views.save_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseDialogActivity;

import io.realm.Realm;
import io.realm.RealmResults;

public class MyDialogNewSavedList extends BaseDialogActivity {
    private static final String TAG = MyDialogNewSavedList.class.getName();

    @BindView(R.id.text_GiveANameToYourList)
    AppCompatTextView text_GiveANameToYourList;
    /**
     * Has no binding annotation, so it stays null until onCreate assigns it with findViewById.
     */
    EditText text_nameNewList;
    @BindView(R.id.title_list)
    AppCompatTextView title_list;
    @BindView(R.id.text_ok)
    AppCompatTextView text_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seved_lists_add_rename_dialod);
        ButterKnife.bind(this);

        // Must run before initUI, which attaches the text watcher to this field.
        text_nameNewList = (EditText) findViewById(R.id.text_nameNewList);

        initUI();

        try {
            text_nameNewList.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_FORCED opens the keyboard even though the user did not tap the field; any
                // failure here is only logged and the dialog still opens.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private void initUI() {
        title_list.setText(getString(R.string.text_new_list));
        text_ok.setText(getString(R.string.text_Create));

        text_nameNewList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint is re-evaluated after every edit, including paste and delete.
                onTextChanged_my();
            }
        });
    }

    /**
     * Hides the hint once the name has a non-space character and shows it again when the name is
     * cleared; for example, "  " is length 0 after trim, so the hint returns.
     */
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
     * Returns the field text trimmed, or "" if reading it throws; callers treat "" as no name.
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
        // Stays 0 when the name is empty, so the caller still gets RESULT_OK, but with id 0, and
        // nothing is stored.
        int new_item_id = 0;

        if (!TextUtils.isEmpty(getNameNewList())) {
            Realm realm = Realm.getDefaultInstance();
            // Computed before the transaction and held final so the anonymous Transaction can use
            // it; the same value becomes the id returned to the caller.
            final int finalIdSaveList = getLastSavedListRealmIndex();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(new SavedListRealm(finalIdSaveList, getNameNewList()));
                }
            });

            // Closes the instance this method opened; getLastSavedListRealmIndex opens and closes
            // its own.
            realm.close();
            new_item_id = finalIdSaveList;
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog", "key_ok");
        returnIntent.putExtra("saved_offer_list_id", new_item_id);

        setResult(RESULT_OK, returnIntent);

        hideKeyboard();

        finish();
    }

    // Returns the first id, starting from 1, that no saved list uses yet
    private int getLastSavedListRealmIndex(){
        Realm realm = Realm.getDefaultInstance();

        // Each pass queries one id. For example, with ids 1, 2 and 4 stored, 1 and 2 match, 3
        // finds nothing, and 3 is returned. The number of queries grows with the run of used ids
        // starting at 1.
        int id = 1;
        while (true) {
            RealmResults<SavedListRealm> ObjSavedList = realm.where(SavedListRealm.class)
                    .equalTo("id", id)
                    .findAll();
            if (ObjSavedList == null || ObjSavedList.size() == 0) {
                break;
            } else {
                id++;
            }
        }

        realm.close();
        return id;
    }

    private void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
            }

            // Besides hiding the keyboard now, this also marks the window's soft input state as
            // always hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

}
