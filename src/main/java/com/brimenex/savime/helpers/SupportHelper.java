package com.brimenex.savime.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.CountryLocationRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;
import zendesk.support.RequestUpdates;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

public class SupportHelper  {

	private static final String TAG = SupportHelper.class.getCanonicalName();
	private Activity ctx;
	private boolean messageButtonNewDesign;
	private int messageCount;

	public SupportHelper(Activity ctx,boolean messageButtonNewDesign) {
		this.ctx = ctx;
		this.messageButtonNewDesign = messageButtonNewDesign;
		ButterKnife.bind(this,ctx);
		initUI();
	}


	private void initUI(){
		showMessageCenterButton(true);
	}

	private void showMessageCenterButton(boolean show){
		boolean isDemoTest = AppSettings.isDemoForGoogleTest();
		try {
			show = isDemoTest ? false : show;
			ImageView messageCenterIV = (ImageView) ctx.findViewById(R.id.messageCenterIV);
			RelativeLayout messageCenterIV_conteiner = null;
			try {
				messageCenterIV_conteiner = (RelativeLayout) ctx.findViewById(R.id.messageCenterIV_conteiner);
			}catch (Exception e){
				LogHelper.d(TAG,e.toString());
			}
			if(show){
				if (messageButtonNewDesign) {
					if (messageCenterIV != null) {
						messageCenterIV.setVisibility(View.VISIBLE);
						messageCenterIV.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								onClickMessageCenterButton();
							}
						});
					}
					if(messageCenterIV_conteiner!=null) messageCenterIV_conteiner.setVisibility(View.VISIBLE);
				}
			}else{
				if(messageCenterIV!=null) messageCenterIV.setVisibility(View.GONE);
				if(messageCenterIV_conteiner!=null) messageCenterIV_conteiner.setVisibility(View.GONE);
			}
			changeMessageCountInFlyerButton();

		}catch (Exception e){
			LogHelper.e(TAG, e.toString());
		}
	}

	public void getCountUnreadMessage(){
		try {
			Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(new ZendeskCallback<RequestUpdates>() {
				@Override
				public void onSuccess(RequestUpdates requestUpdates) {
					if (requestUpdates.hasUpdatedRequests()) {

						Set<String> updatedRequestIds = requestUpdates.getRequestUpdates().keySet();
						messageCount = updatedRequestIds.size();

					} else {
						messageCount = 0;
					}

					changeMessageCountInFlyerButton();
				}

				@Override
				public void onError(ErrorResponse errorResponse) {
					changeMessageCountInFlyerButton();
				}
			});
		}catch (Exception e){
			LogHelper.e(TAG,e.toString());
		}
	}

	public int getCountUnreadMessageInt(){
		try {
			getCountUnreadMessage();

		}catch (Exception e){
			LogHelper.e(TAG,e.toString());
		}
		return messageCount;
	}

	public void onClickMessageCenterButton() {
		boolean isDemoTest = AppSettings.isDemoForGoogleTest();
		if(isDemoTest) return;

		List<CustomField> customFields = new ArrayList<>();

		try {
			LogHelper.e(TAG, "start onClickMessageCenterButton()");

			ctx.getSharedPreferences("MyPref", 0);
			Realm realm = Realm.getDefaultInstance();

			int cityId = SpHelper.getIdCityLocation(ctx);
			int countryId = SpHelper.getIdCountryLocation(ctx, -1);

			String cityName = "";
			try {
				RealmResults<CityLocationRealm> results = realm.where(CityLocationRealm.class).equalTo("mCityLocationId", cityId).findAll();
				if(results != null && !results.isEmpty()){
					CityLocationRealm item = results.first();
					cityName = item.getName_en();
				}
			}catch (Exception e){
				LogHelper.e(TAG, e.toString());
			}

			String countryName = "";
			try {
				RealmResults<CountryLocationRealm> results = realm.where(CountryLocationRealm.class).equalTo("id", countryId).findAll();
				if(results != null && !results.isEmpty()){
					CountryLocationRealm item = results.first();
					countryName = item.getName_en();
				}
			}catch (Exception e){
				LogHelper.e(TAG, e.toString());
			}

			// Zendesk ticket custom field ids
			try {
				customFields.add(new CustomField(360008029857L, countryName + "/" + cityName));
				customFields.add(new CustomField(360008013558L, AppSettings.getLastScreenName()));
				customFields.add(new CustomField(360008029877L, AppSettings.getDeviceUuid(ctx)));
				customFields.add(new CustomField(360008029897L, AppSettings.getAppStatus()));
				customFields.add(new CustomField(360008030397L, SpHelper.getUserEmail(ctx)));
			}catch (Exception e){
				LogHelper.e(TAG, e.toString());
			}
			try {
				GAImplementation.setScreenName(ctx ,"Apptentive");
			}catch (Exception e){
				LogHelper.e(TAG, e.toString());
			}
			GAImplementation.setScreenName(ctx, "Apptentive");
		}catch (Exception e){
			LogHelper.e(TAG, e.toString());
		}

		try {
			final Configuration requestConfiguration = RequestActivity.builder()
					.withRequestSubject("Android ticket")
					.withTags("android", "mobile")
					.withCustomFields(customFields)
					.config();

			if(messageCount > 0) {
				RequestListActivity.builder().show(ctx, requestConfiguration);
			} else {
				HelpCenterActivity.builder().show(ctx, requestConfiguration);
			}

			messageCount = 0;
			changeMessageCountInFlyerButton();

		}catch (Exception e){
			LogHelper.e(TAG, e.toString());
		}
	}

	private void changeMessageCountInFlyerButton(){
		try {
			LinearLayout redLabelMessageCountinFlyerButtonRL = (LinearLayout) ctx.findViewById(R.id.redLabelMessageCountinFlyerButtonRL);
			TextView textRedLabelMessageCountinFlyerButtonTV = (TextView) ctx.findViewById(R.id.textRedLabelMessageCountinFlyerButtonTV);
			ImageView toolbarNewLabelInTextIV = (ImageView) ctx.findViewById(R.id.toolbarNewLabelInTextIV);
			if (messageCount > 0) {
				if(redLabelMessageCountinFlyerButtonRL != null) redLabelMessageCountinFlyerButtonRL.setVisibility(View.VISIBLE);
				if(textRedLabelMessageCountinFlyerButtonTV != null) textRedLabelMessageCountinFlyerButtonTV.setText(String.valueOf(messageCount));
				if(toolbarNewLabelInTextIV != null) toolbarNewLabelInTextIV.setVisibility(View.VISIBLE);

			} else {
				if (redLabelMessageCountinFlyerButtonRL != null)
					redLabelMessageCountinFlyerButtonRL.setVisibility(View.GONE);
				if (toolbarNewLabelInTextIV != null) {
					toolbarNewLabelInTextIV.setVisibility(View.INVISIBLE);

				}
			}

		}catch (Exception e){
			LogHelper.e(TAG, e.toString());
		}
	}

	public static void sendEvent(Context context, String name){
		if(AppSettings.isShowSupportEvents()){
			Toast.makeText(context, "Apptentive event: " + name, Toast.LENGTH_SHORT).show();
		}
	}
}
