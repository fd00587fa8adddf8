/*
 * Activity shown as a dialog that lists the location names passed in the "dialogBody" string-list
 * extra under the "dialogTitle" heading. Tapping a row finishes it with RESULT_OK and the row's
 * text in the "intent_MyDialog" extra. Without the list extra, the list stays empty and no row can
 * be picked.
 */
package com.brimenex.savime.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class MyDialogLocation extends BaseDialogActivity {
    @BindView(R.id.dialod_title_TV)
    AppCompatTextView dialod_title_TV;
    @BindView(R.id.location_LV)
    ListView location_LV;
    /**
     * Backing list for the adapter; it is replaced by the Intent's list when one is given.
     */
    List<String> mLocationListView = new ArrayList<>();
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.welcome_select_location_dialod);
        ButterKnife.bind(this);
        initUI();
    }
    private void initUI() {

        String dialogTitle = getIntent().getStringExtra("dialogTitle");
        if (dialogTitle == null) {
            dialogTitle = "";
        }

        ArrayList<String> dialogBody = getIntent().getStringArrayListExtra("dialogBody");
        if (dialogBody != null) {
            mLocationListView = dialogBody;
        }

        dialod_title_TV.setText(dialogTitle);
        // ArrayAdapter with only a layout id needs each item layout to be a single TextView, which
        // also makes the cast in the click handler hold.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.welcome_select_location_dialog_item,mLocationListView);
        location_LV.setAdapter(adapter);

        location_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent returnIntent = new Intent();
                // The row text is stored as a CharSequence extra.
                returnIntent.putExtra("intent_MyDialog",((TextView)view).getText());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

    }
}
