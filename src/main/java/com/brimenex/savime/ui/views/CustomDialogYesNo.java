/*
 * Activity shown as a yes/no dialog: the caller may put title, body and button-label extras in the
 * starting Intent, and the dialog finishes with RESULT_OK or RESULT_CANCELED depending on which
 * button is tapped. onCreate sets the layout, binds the views and then fills them, in that order,
 * because the bound fields stay null until ButterKnife.bind runs.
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

public class CustomDialogYesNo extends BaseDialogActivity {

  private static final String TAG =  CustomDialogYesNo.class.getName();

  /**
   * Layout used by onCreate; it must contain the four text views and the two buttons bound by this
   * class.
   */
  private static final int CONTENT_VIEW = R.layout.custom_toast;


  /**
   * Extra keys read by initUI; callers use these constants when building the starting Intent.
   */
  public static String CUSTOM_DIALOG_TITLE = "custom_dialog_title";
  public static String CUSTOM_DIALOG_BODY = "custom_dialog_body";
  public static String CUSTOM_DIALOG_NEGATIVE_BUTTON_TEXT = "custom_dialog_negative_button_text";
  public static String CUSTOM_DIALOG_POSITIVE_BUTTON_TEXT = "custom_dialog_positive_button_text";

  @BindView(R.id.custom_dialog_title)
  AppCompatTextView custom_dialog_title;

  @BindView(R.id.custom_dialog_body)
  AppCompatTextView custom_dialog_body;

  @BindView(R.id.custom_positive_text)
  AppCompatTextView custom_positive_text;

  @BindView(R.id.custom_negative_text)
  AppCompatTextView custom_negative_text;


  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        initUI();
    }

  private void initUI() {
    // Title and body default to empty text and the buttons to the localized yes and no strings
    // whenever the matching extra is absent.
    String dialogTitle = "";
    String dialogButtonTextOk = getString(R.string.custom_dialog_yes);
    String dialogButtonTextCancel = getString(R.string.custom_dialog_no);
    String dialogBody = "";

    if(getIntent().hasExtra(CUSTOM_DIALOG_TITLE)){
      dialogTitle = getIntent().getStringExtra(CUSTOM_DIALOG_TITLE);
    }

    if(getIntent().hasExtra(CUSTOM_DIALOG_BODY)){
      dialogBody = getIntent().getStringExtra(CUSTOM_DIALOG_BODY);
    }

    if(getIntent().hasExtra(CUSTOM_DIALOG_POSITIVE_BUTTON_TEXT)){
      dialogButtonTextOk = getIntent().getStringExtra(CUSTOM_DIALOG_POSITIVE_BUTTON_TEXT);
    }

    if(getIntent().hasExtra(CUSTOM_DIALOG_NEGATIVE_BUTTON_TEXT)){
      dialogButtonTextCancel = getIntent().getStringExtra(CUSTOM_DIALOG_NEGATIVE_BUTTON_TEXT);
    }


    custom_dialog_title.setText(dialogTitle);
    custom_dialog_body.setText(dialogBody);
    custom_positive_text.setText(dialogButtonTextOk);
    custom_negative_text.setText(dialogButtonTextCancel);
  }

  /**
   * Both buttons return an Intent with no extras, so the caller learns only the result code.
   */
  @OnClick(R.id.positive_bnt)
  public void onClick_positive_bnt() {

    android.content.Intent intent = new android.content.Intent();
    setResult(Activity.RESULT_OK, intent);
    finish();

  }

  @OnClick(R.id.negative_bnt)
  public void onClick_negative_bnt() {

    android.content.Intent intent = new android.content.Intent();
    setResult(Activity.RESULT_CANCELED, intent);
    finish();
  }
}
