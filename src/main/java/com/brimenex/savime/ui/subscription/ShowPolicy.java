/*
 * Picks one of two texts from the launching intent and shows it under a matching toolbar title;
 * the back control only closes the screen.
 */
package com.brimenex.savime.ui.subscription;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseActivity;

/**
 * Shows the terms of service or the privacy policy, as the extra "Type" asks:
 * "terms_of_service" or "privacy_policy".
 */
public class ShowPolicy extends BaseActivity {

    @BindView(R.id.mytoolbarTitleOffers1)
    TextView mytoolbarTitleOffers1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_policy_activity);
        // Binding needs the inflated layout, so it must follow setContentView; the toolbar title
        // field stays null until then.
        ButterKnife.bind(this);

        TextView policyText = findViewById(R.id.policyText);
        // Called on the literal, so a missing extra gives false instead of throwing; any value
        // other than privacy_policy, in any letter case, shows the terms.
        if ("privacy_policy".equalsIgnoreCase(getIntent().getStringExtra("Type"))) {
            mytoolbarTitleOffers1.setText(R.string.policy_privacy_title);
            policyText.setText(R.string.policy_privacy_text);
        } else {
            mytoolbarTitleOffers1.setText(R.string.policy_terms_title);
            policyText.setText(R.string.policy_terms_text);
        }
    }

    @OnClick(R.id.backClikToSettings)
    void onClick_backToOffersFL() {
        finish();
    }
}
