/*
 * Activity shown as an OK/Cancel dialog whose title, body, button labels and button text colors
 * come from string and int extras of the starting Intent. A tap on either button finishes it with
 * a result code and an "intent_MyDialog" extra of "key_ok" or "key_cancel", so a caller can check
 * either one.
 */
package com.brimenex.savime.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseDialogActivity;

public class MyDialog extends BaseDialogActivity {
    @BindView(R.id.dialod_title_TV)
    AppCompatTextView dialod_title_TV;
    @BindView(R.id.dialod_body_TV)
    AppCompatTextView dialod_body_TV;
    @BindView(R.id.btn_Cancel_TV)
    AppCompatTextView btn_Cancel_TV;
    @BindView(R.id.btn_Ok_TV)
    AppCompatTextView btn_Ok_TV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ok_cancel_dialod);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Each missing string extra becomes empty text, so every label is always set to a non-null
        // value.
        String dialogTitle = getIntent().getStringExtra("dialogTitle");
        if (dialogTitle == null) {
            dialogTitle = "";
        }

        String dialogBody = getIntent().getStringExtra("dialogBody");
        if (dialogBody == null) {
            dialogBody = "";
        }

        String dialogButtonTextCancel = getIntent().getStringExtra("buttonTextCancel");
        if (dialogButtonTextCancel == null) {
            dialogButtonTextCancel = "";
        }

        String dialogButtonTextOk = getIntent().getStringExtra("buttonTextOk");
        if (dialogButtonTextOk == null) {
            dialogButtonTextOk = "";
        }

        // Colors are ARGB ints; the default of 0 has zero alpha, so a button's text is transparent
        // unless the caller passes a color for it.
        int colorButtonTextCancel = getIntent().getIntExtra("colorButtonTextCancel",0);
        int colorButtonTextOk = getIntent().getIntExtra("colorButtonTextOk",0);

        dialod_title_TV.setText(dialogTitle);
        dialod_body_TV.setText(dialogBody);

        btn_Cancel_TV.setText(dialogButtonTextCancel);
        btn_Ok_TV.setText(dialogButtonTextOk);

        btn_Cancel_TV.setTextColor(colorButtonTextCancel);
        btn_Ok_TV.setTextColor(colorButtonTextOk);
    }


    /**
     * The result is set before finish so it is delivered to the caller that started this activity
     * for a result.
     */
    @OnClick(R.id.btn_Cancel_TV)
    public void onClick_btn_Cancel_TV() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog","key_cancel");
        setResult(Activity.RESULT_CANCELED,returnIntent);
        finish();
    }

    @OnClick(R.id.btn_Ok_TV)
    public void onClick_btn_Ok_TV() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog","key_ok");
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }
}
