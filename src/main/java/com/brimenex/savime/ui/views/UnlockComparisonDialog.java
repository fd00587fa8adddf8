/*
 * A dialog-styled activity that shows a title and body passed as intent extras and returns the
 * user's choice to the caller as the activity result. The positive button returns RESULT_OK and
 * the negative one RESULT_CANCELED, each with an empty intent, and both close the dialog.
 */
package com.brimenex.savime.ui.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseDialogActivity;

public class UnlockComparisonDialog extends BaseDialogActivity {
    private static final String TAG = UnlockComparisonDialog.class.getCanonicalName();
    private static final int CONTENT_VIEW = R.layout.unlock_comparison_toast;

    /**
     * Extra keys that callers use to pass the title and body strings.
     */
    public static String CUSTOM_DIALOG_TITLE = "custom_dialog_title";
    public static String CUSTOM_DIALOG_BODY = "custom_dialog_body";

    @BindView(R.id.custom_dialog_title)
    AppCompatTextView custom_dialog_title;
    @BindView(R.id.custom_dialog_body)
    AppCompatTextView custom_dialog_body;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. Binding must also come before initUI uses those views.
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        String titleText = "";
        String bodyText = "";
        // A missing extra leaves the text empty instead of keeping the layout's default text.
        if (getIntent().hasExtra(CUSTOM_DIALOG_TITLE)) {
            titleText = getIntent().getStringExtra(CUSTOM_DIALOG_TITLE);
        }
        if (getIntent().hasExtra(CUSTOM_DIALOG_BODY)) {
            bodyText = getIntent().getStringExtra(CUSTOM_DIALOG_BODY);
        }
        custom_dialog_title.setText(titleText);
        custom_dialog_body.setText(bodyText);
    }

    @OnClick(R.id.positive_bnt)
    public void onClick_positive_bnt() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
     }

    @OnClick(R.id.negative_bnt)
    public void onClick_negative_bnt() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

}
