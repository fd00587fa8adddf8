/*
 * Lets the user edit a minimum and maximum price filter and send it to the server. onCreate binds
 * the views, sets up a US-locale format with at most two decimals, hides the apply button, and
 * loads the current range. The load response fills startData and the two fields, and the hints
 * show the bounds followed by the city currency. Text watchers show the apply button only when a
 * field differs from the loaded text, and leaving a field clamps it against the other field. On
 * apply, users with a free status are sent to a billing, verification, login or premium screen;
 * all other users post the range, and the activity then finishes.
 */
package com.brimenex.savime.ui.filters;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filters.PriceRangeFilters;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.filters.base.FilterInterface;
import com.brimenex.savime.ui.filters.base.FiltersBaseActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;
import com.brimenex.savime.utils.SpHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import retrofit.Callback;
import retrofit.Response;

public class PriceRangeFilterActivity extends FiltersBaseActivity implements FilterInterface {

  private static final String TAG = PriceRangeFilterActivity.class.getName();
  private static final int CONTENT_VIEW = R.layout.filters_price_range;
  @BindView(R.id.filters_price_range_progress_bar) ProgressBar filters_price_range_progress_bar;
  @BindView(R.id.filterRangeFrom) EditText filterRangeFrom;
  @BindView(R.id.filterRangeTo) EditText filterRangeTo;
  @BindView(R.id.priceRangeContainer) LinearLayout priceRangeContainer;
  /**
   * Price data from the server. It starts as an empty object and is replaced only when the load
   * returns a body, so after a failed load getDefPriceFrom/To read the empty object's values.
   */
  private PriceRangeFilters startData = new PriceRangeFilters();
  private DecimalFormat decimalFormat;
  /**
   * Set when a focus check rewrites a field's text. The getInputRange methods clear them again
   * when parsing succeeds.
   */
  private boolean changeRangeFrom = false;
  private boolean changeRangeTo = false;
  /**
   * Text written into the fields from the server's selected bounds, or empty if none was selected.
   * It is the baseline that updateApplyVisibility compares against.
   */
  private String startPriceFrom = "";
  private String startPriceTo = "";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(CONTENT_VIEW);
    // Registers this activity with the base class as its FilterInterface; onClickApplyBtn is this
    // class's implementation of that interface.
    setFilterInterface(this);
    ButterKnife.bind(this);

    // The US locale makes '.' the decimal separator, so text written into the fields parses with
    // Float.parseFloat. The pattern #.## turns 10.0 into "10" and 12.5 into "12.5".
    decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
    decimalFormat.applyPattern("#.##");
    initUi();
    loadPriceRange();
  }

  @Override public RelativeLayout getToolbar() {
    return (RelativeLayout) findViewById(R.id.filterToolBarView);
  }

  private void initUi() {
    // The spinner and the container both start hidden. loadPriceRange shows the spinner, and both
    // of its callbacks reveal the container.
    filters_price_range_progress_bar.setVisibility(View.GONE);
    priceRangeContainer.setVisibility(View.GONE);
    setToolBarTitle(getString(R.string.filters_price_range));
    hideApplyButton();
    setTextChangedListeners();
  }

  private void loadPriceRange() {
    filters_price_range_progress_bar.setVisibility(View.VISIBLE);
    service.getFiltersPrice(AppSettings.getAndroidDeviseID(this))
        .enqueue(new Callback<PriceRangeFilters>() {
          @Override public void onResponse(Response<PriceRangeFilters> response) {
            try {
              // A null response or body leaves startData empty and the fields blank, but the
              // container is still shown below.
              if (response != null && response.body() != null) {
                startData = response.body();
                updatePriceRange();
              } else {
                LogHelper.e(TAG, "getFiltersPrice response = null");
              }
            } catch (Exception e) {
              LogHelper.e(TAG, e.toString());
            }
            filters_price_range_progress_bar.setVisibility(View.GONE);
            priceRangeContainer.setVisibility(View.VISIBLE);
          }

          @Override public void onFailure(Throwable t) {
            LogHelper.e(TAG, "getFiltersPrice: onFailure: " + t.toString());
            filters_price_range_progress_bar.setVisibility(View.GONE);
            priceRangeContainer.setVisibility(View.VISIBLE);
          }
        });
  }

  private void updatePriceRange() {
    // The hints default to the server's full range. A selected bound above zero replaces both the
    // hint and the field text, so selectedPriceFrom 15 gives the field "15" and the hint "15 "
    // plus the currency.
    float priceFrom = startData.getPriceFrom();
    float priceTo = startData.getPriceTo();
    if (startData.getSelectedPriceFrom() > 0) {
      priceFrom = startData.getSelectedPriceFrom();
      // Assigned before setText because setText fires the text watcher. The watcher then finds
      // field and baseline equal and keeps apply hidden.
      startPriceFrom = decimalFormat.format(priceFrom);
      filterRangeFrom.setText(startPriceFrom);
    }
    filterRangeFrom.setHint(
        String.format("%s %s", decimalFormat.format(priceFrom), AppSettings.cityCurrency));

    if (startData.getSelectedPriceTo() > 0) {
      priceTo = startData.getSelectedPriceTo();
      startPriceTo = decimalFormat.format(priceTo);
      filterRangeTo.setText(startPriceTo);
    }
    filterRangeTo.setHint(
        String.format("%s %s", decimalFormat.format(priceTo), AppSettings.cityCurrency));
  }

  private void sendPriceRange() {
    filters_price_range_progress_bar.setVisibility(View.VISIBLE);

    // If both fields are empty, two empty strings are sent. If only one is empty, it is filled in:
    // from "" and to "50", with selected from 0 and server from 5, sends "5.0" and "50".
    String sendFrom = filterRangeFrom.getText().toString().trim();
    String sendTo = filterRangeTo.getText().toString().trim();

    if (!sendFrom.isEmpty() || !sendTo.isEmpty()) {
      if (sendFrom.isEmpty()) {
        sendFrom = String.valueOf(getDefPriceFrom());
      }
      if (sendTo.isEmpty()) {
        sendTo = String.valueOf(getDefPriceTo());
      }
    }

    service.setFiltersPrice(AppSettings.getAndroidDeviseID(this), sendFrom, sendTo)
        .enqueue(new Callback<ApplyFilters>() {
          @Override public void onResponse(Response<ApplyFilters> response) {
            filters_price_range_progress_bar.setVisibility(View.GONE);
            try {
              if (response != null && response.body() != null) {
                FiltersHelper.applyFilters = response.body();
              } else {
                LogHelper.e(TAG, "setFiltersPrice response = null");
              }
            } catch (Exception e) {
              LogHelper.e(TAG, e.toString());
            }
            // Finishes after a body, a null body or an exception alike. FiltersHelper.applyFilters
            // changes only when a body arrives.
            finish();
          }

          @Override public void onFailure(Throwable t) {
            filters_price_range_progress_bar.setVisibility(View.GONE);
            LogHelper.e(TAG, "setFiltersPrice: onFailure: " + t.toString());
            finish();
          }
        });
  }

  /**
   * Returns the selected bound if it is above zero, otherwise the server's full-range bound.
   * getDefPriceTo follows the same rule.
   */
  private float getDefPriceFrom() {
    if (startData.getSelectedPriceFrom() > 0) return startData.getSelectedPriceFrom();
    return startData.getPriceFrom();
  }

  private float getDefPriceTo() {
    if (startData.getSelectedPriceTo() > 0) return startData.getSelectedPriceTo();
    return startData.getPriceTo();
  }

  private void setTextChangedListeners() {
    filterRangeFrom.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateApplyVisibility();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    filterRangeTo.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateApplyVisibility();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    // Clamping runs when focus is lost, not on every keystroke, so typing "1" on the way to "150"
    // is not rewritten.
    filterRangeFrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) checkInputRangeFrom();
      }
    });

    filterRangeTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) checkInputRangeTo();
      }
    });
  }

  /**
   * Empty or unparsable text gives 0, which the checks treat as no bound. changeRangeFrom is
   * cleared only when parsing succeeds.
   */
  private float getInputRangeFrom() {
    String inputText = filterRangeFrom.getText().toString().trim();
    float from = 0f;
    try {
      from = Float.parseFloat(inputText);
      changeRangeFrom = false;
    } catch (Exception e) {
      LogHelper.e(TAG, e.toString());
    }
    return from;
  }

  private float getInputRangeTo() {
    String inputText = filterRangeTo.getText().toString().trim();
    float to = 0f;
    try {
      to = Float.parseFloat(inputText);
      changeRangeTo = false;
    } catch (Exception e) {
      LogHelper.e(TAG, e.toString());
    }
    return to;
  }

  private void checkInputRangeFrom() {
    changeRangeFrom = false;
    float from = getInputRangeFrom();
    // Acts only when both bounds are positive and from is greater than to: from 80 with to 50
    // rewrites from as "50". The rewrite fires the watcher, which updates the apply button.
    if (from > 0 && getInputRangeTo() > 0 && from > getInputRangeTo()) {
      from = getInputRangeTo();
      changeRangeFrom = true;
    }
    if (changeRangeFrom) filterRangeFrom.setText(decimalFormat.format(from));
  }

  private void checkInputRangeTo() {
    changeRangeTo = false;
    float to = getInputRangeTo();
    // The mirror case: to 20 with from 30 rewrites to as "30". Nothing changes while either bound
    // is 0.
    if (to > 0 && getInputRangeFrom() > 0 && to < getInputRangeFrom()) {
      to = getInputRangeFrom();
      changeRangeTo = true;
    }
    if (changeRangeTo) filterRangeTo.setText(decimalFormat.format(to));
  }

  private void updateApplyVisibility() {
    String sendFrom = filterRangeFrom.getText().toString().trim();
    String sendTo = filterRangeTo.getText().toString().trim();
    // Apply appears as soon as either trimmed field differs from the loaded text. Typing the
    // original value back hides it again.
    if (startPriceFrom.equalsIgnoreCase(sendFrom) && startPriceTo.equalsIgnoreCase(sendTo)) {
      hideApplyButton();
    } else {
      showApplyButton();
    }
  }

  @Override public void onClickApplyBtn() {
    // A field may still have focus, so its focus-loss check may not have run yet. Both bounds are
    // clamped before anything else.
    checkInputRangeFrom();
    checkInputRangeTo();
    // if user Free / BILLING_ISSUE - applyBtnInFiltersIsAvailable = false
    boolean applyBtnInFiltersIsAvailable = !AppSettings.appStatusIsFreeUser();
    if (!applyBtnInFiltersIsAvailable) {
      // A billing issue is checked before an unconfirmed-email trial, and any other free status
      // opens the premium prompt on tab 2. None of these branches sends the range or finishes the
      // activity.
      if (AppSettings.appSatusIs_Billing_issue()) {
        Intent intent = new Intent(this, PaymentStatusResult.class);
        intent.putExtra("result", false);//BILLING_ISSUE
        startActivity(intent);
      } else if (AppSettings.appStatusIs_TrialNotConfirmEmail()) {
        if (SpHelper.isUserLogined(this)){
          Intent intent = new Intent(this, VerifyEmailActivity.class);
          intent.putExtra("can_click_continue_to_savi_text", true);
          startActivity(intent);
        }else{
          Intent intent = new Intent(this, LoginActivity.class);
          intent.putExtra("can_click_bask", true);
          intent.putExtra("show_sign_up_text", true);
          startActivity(intent);
        }
      } else {
        Intent intent = new Intent(this, PremiumPrompt.class);
        intent.putExtra("tab_number", 2);
        startActivity(intent);
      }
    } else {
      // Only users who are not free reach the server call.
      sendPriceRange();
    }
  }


}
