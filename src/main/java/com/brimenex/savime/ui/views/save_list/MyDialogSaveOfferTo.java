/*
 * Lets the user pick which saved list an offer goes to, from a single-choice list of all saved
 * lists, and returns the chosen list's id and display name. The last chosen id is kept in the
 * "MyPref" shared preferences, so each opening preselects it. initUI rebuilds the names, the
 * backing items and the adapter from SavedItemHelper each time it runs. The add button opens
 * MyDialogNewSavedList for a result, and onActivityResult preselects the returned id and rebuilds.
 * Done reports the row at selectSavedItemPosition.
 */
package com.brimenex.savime.ui.views.save_list;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.ui.base.BaseDialogActivity;
import com.brimenex.savime.utils.Utilits;
import com.brimenex.savime.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MyDialogSaveOfferTo extends BaseDialogActivity {
    private static final String TAG = MyDialogSaveOfferTo.class.getName();

    @BindView(R.id.save_offer_LV)
    ListView save_offer_LV;
    @BindView(R.id.listView_conteiner)
    LinearLayout listView_conteiner;

    /**
     * Parallel lists: adapter row i shows mSavedListNames entry i for mSavedListItems entry i, so
     * both are cleared and filled together.
     */
    private List<String> mSavedListNames = new ArrayList<>();
    private List<Flyer> mSavedListItems = new ArrayList<>();
    /**
     * Row index reported on Done; it is 0, the first row, until a match or a click changes it.
     */
    private int selectSavedItemPosition = 0;
    /**
     * Saved list id to preselect; it is 0 unless preferences or a new-list result supply one.
     */
    private int idStartSelectItem = 0;

    public SharedPreferences sPref;
    public SharedPreferences.Editor edSPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_lists_save_offer_to_dialod);
        ButterKnife.bind(this);

        sPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // One editor is reused for every write; each put is followed by apply.
        edSPref = sPref.edit();

        if (sPref.contains("last_selected_saved_list_id")) {
            idStartSelectItem = sPref.getInt("last_selected_saved_list_id", 0);
        }

        initUI();
    }

    private void initUI() {
        mSavedListNames.clear();
        mSavedListItems.clear();

        List<Flyer> items = SavedItemHelper.getSavedItemsWithSortArrayList();
        int indexSelectedItem = 0;
        selectSavedItemPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            // If no item id matches, both indexes stay 0 and the first row is checked; with
            // duplicate ids, the last match wins.
            if (idStartSelectItem == items.get(i).getId()) {
                indexSelectedItem = i;
                selectSavedItemPosition = i;
            }

            mSavedListNames.add(Utilits.getNameSavedListRealm(new SavedListRealm(items.get(i))));
            mSavedListItems.add(items.get(i));
        }

        save_offer_LV.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(
                MyDialogSaveOfferTo.this,
                R.layout.listview_simple_single_choice_square_item,
                mSavedListNames
        );
        save_offer_LV.setAdapter(stringArrayAdapter);
        // setItemChecked marks the row in single-choice mode, and setSelection below scrolls it
        // into view.
        save_offer_LV.setItemChecked(indexSelectedItem, true);
        save_offer_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    selectSavedItemPosition = position;

                    // Guards the preference write against a position outside the backing list.
                    if (position < mSavedListItems.size()) {
                        int id_db = mSavedListItems.get(position).getId();
                        edSPref.putInt("last_selected_saved_list_id", id_db).apply();
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }
        });
        save_offer_LV.setSelection(indexSelectedItem);

        // With more than 3 rows, the container height is set from Utilits.dpToPx(150) and the list
        // scrolls within it; with 3 or fewer, the layout height is kept.
        if (stringArrayAdapter.getCount() > 3) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Utilits.dpToPx(150));
            listView_conteiner.setLayoutParams(lp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // check if the new list dialog has closed with a result
        if (resultCode == RESULT_OK && requestCode == AppConstants.SAVED_OFFER_NEW_SAVED_LIST) {
            // A list created with an empty name comes back as id 0; if no row has id 0, the first
            // row is checked.
            if (data.hasExtra("saved_offer_list_id")) idStartSelectItem = data.getIntExtra("saved_offer_list_id", 0);
            if (data.hasExtra("saved_offer_list_id")) edSPref.putInt("last_selected_saved_list_id", data.getIntExtra("saved_offer_list_id", 0)).apply();

            // Rebuilds from SavedItemHelper so the newly stored list appears.
            initUI();
        }
    }

    @OnClick(R.id.btn_add_new_list_save_to)
    public void onClick_btn_add_new_list_save_to() {
        Intent myIntent = new Intent(MyDialogSaveOfferTo.this, MyDialogNewSavedList.class);
        // The result comes back through onActivityResult under this request code.
        MyDialogSaveOfferTo.this.startActivityForResult(myIntent, AppConstants.SAVED_OFFER_NEW_SAVED_LIST);
    }

    @OnClick(R.id.btn_done)
    public void onClick_btn_done() {
        try {
            int saved_offer_list_id = 0;
            String save_offer_list_name = "";

            // With no saved lists, position 0 is not below size 0, so id 0 and an empty name are
            // returned.
            if (selectSavedItemPosition < mSavedListItems.size()) {
                saved_offer_list_id = mSavedListItems.get(selectSavedItemPosition).getId();
                save_offer_list_name = Utilits.getNameSavedListRealm(new SavedListRealm(mSavedListItems.get(selectSavedItemPosition)));
            }

            Intent returnIntent = new Intent();
            returnIntent.putExtra("intent_MyDialog", "key_ok");
            returnIntent.putExtra("saved_offer_list_id", saved_offer_list_id);
            returnIntent.putExtra("save_offer_list_name", save_offer_list_name);
            setResult(RESULT_OK, returnIntent);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        finish();
    }

}
