/*
 * Shows one retailer's contact details and store map: phone, website and email buttons, a logo,
 * and map markers for its locations. The retailer is read from the local Realm store and the
 * locations from a web service. initInfoPage runs initUIinfo before getRetailerLocationFromApi,
 * because the first sets the city id and finds the map fragment that the response handler needs.
 * The response fills mRetailerLocationList, shows the map container and asks for the map
 * asynchronously. onMapReady then places markers and fits the camera to the bounds that
 * calcZoneForCameraUp accumulates in four shared min/max fields. Marker clicks zoom in and point
 * the map's directions button at an external maps app.
 */
package com.brimenex.savime.ui.onestore;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerLocation;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit.Callback;
import retrofit.Response;

import rx.functions.Action1;

/**
 * Activity that is also the map-ready callback and the marker click listener for its own map, so
 * both Google Maps events arrive here.
 */
public class OneStoreInfo extends BaseActivity implements OnMapReadyCallback,GoogleMap.OnMarkerClickListener {

    private static final String TAG = OneStoreInfo.class.getName();

    private LinearLayout btn_infoPhone_LL ;
    private LinearLayout btn_infoWebsite_LL;
    private LinearLayout btn_infoEmail_LL;
    private LinearLayout mapConteiner_LL;
    private LinearLayout logo_LL;
    private RelativeLayout my_location_RL;

    private SupportMapFragment mMapInfoSupportMapFragment;
    private GoogleMap mGoogleMap;

    /**
     * Request codes that onRequestPermissionsResult uses to tell the phone-call and location
     * permission replies apart.
     */
    private static final int MY_CALL_PHONE_PERMISSIONS = 1156;
    private static final int MY_LOCATION_REQUEST_CODE = 1211;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and initViews, because both look views up
        // in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stores_one_activity);
        ButterKnife.bind(this);
        initViews();
        registeredEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.infoConteiner)
    RelativeLayout infoConteiner;
    @BindView(R.id.btn_TitleOffers2)
    TextView btn_TitleOffers2;
    @BindView(R.id.fluerCountInStoreTab)
    TextView flyerCountInStoreTab;

    /**
     * The fields from here on are set outside the shown methods.
     */
    int curentButton;

    int mRetailerOneStoreID = 0;
    int onlineItemsCount = 0;
    String mRetailerName;
    boolean showInEndOnlineTab;
    String mSortTypeFlyerItems;

    boolean initFlyersPage = false;


    /**
     * Must run after onCreate, because initUIinfo uses the views that initViews looked up.
     */
    public void initInfoPage(){
        initUIinfo();
        getRetailerLocationFromApi();
    }

    private void initViews() {
        btn_infoPhone_LL = (LinearLayout) findViewById(R.id.btn_infoPhone_LL);
        btn_infoWebsite_LL = (LinearLayout) findViewById(R.id.btn_infoWebsite_LL);
        btn_infoEmail_LL = (LinearLayout) findViewById(R.id.btn_infoEmail_LL);
        mapConteiner_LL = (LinearLayout) findViewById(R.id.mapConteiner_LL);
        my_location_RL = (RelativeLayout) findViewById(R.id.my_location_RL);
        info_Retailer_IV = (ImageView) findViewById(R.id.info_Retailer_IV);
        logo_LL = (LinearLayout) findViewById(R.id.logo_LL);
    }

    private String mInfoPhone;
    private String mInfoWebsite;
    private String mInfoEmail;
    private String mInfoNameRetailer;
    private ImageView info_Retailer_IV;

    /**
     * Resets the map and contact state, fills the contact strings from the cached retailer row,
     * and sets the logo and button visibility. The map stays hidden until locations arrive.
     */
    private void initUIinfo() {
        mapConteiner_LL.setVisibility(View.GONE);
        my_location_RL.setVisibility(View.GONE);
        mInfoPhone = "";
        mInfoEmail = "";
        mInfoWebsite = "";
        String retUrlLogo = "";
        mInfoNameRetailer = "";

        // The city id is sent with the location request, so the store list is limited to the
        // user's current city.
        mCityId = SpHelper.getIdCityLocation(this);

        // If no row matches mRetailerId, all contact strings stay empty. The logo and every
        // contact button are then hidden.
        RetailerSubCategoriesRealm retailer = mRealm.where(RetailerSubCategoriesRealm.class).equalTo("id", mRetailerId).findFirst();
        if (retailer != null) {
            mInfoPhone = retailer.getPhone();
            mInfoEmail = retailer.getEmails();
            mInfoWebsite = retailer.getWebsite();


            // The logo URL and display name follow the app language. The name is reused as the
            // label in the directions link built in onMarkerClick.
            if (AppSettings.curentLanguageIsAr) {
                retUrlLogo = retailer.getLogo_url_ar();
                mInfoNameRetailer =  retailer.getName_ar();
            }else{
                retUrlLogo = retailer.getLogo_url_en();
                mInfoNameRetailer = retailer.getName_en();
            }
        }

        // The logo area is hidden only when all three contact values are empty. If any one of them
        // is present, the logo is loaded at high priority.
        if (mInfoPhone.isEmpty() && mInfoEmail.isEmpty() && mInfoWebsite.isEmpty()) {
            info_Retailer_IV.setVisibility(View.INVISIBLE);
            logo_LL.setVisibility(View.INVISIBLE);
        }else{

            MyPicasso.imgTo(this, retUrlLogo, info_Retailer_IV, true, Picasso.Priority.HIGH);
        }

        setVisibilityForInfoButtons();

        // The map fragment is only stored here. Its map is requested later, once
        // showMarkerOnGoogleMap knows there are locations.
        mMapInfoSupportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapInfo);
    }

    private int mCityId;
    protected int mRetailerId;

    /**
     * Sentinels outside the valid latitude and longitude ranges, so the first real point always
     * replaces all four values.
     */
    private double mMaxLatitude = -200;
    private double mMinLatitude = 200;
    private double mMaxLongitude = -200;
    private double mMinLongitude = 200;

    /**
     * Clears the old list, then asynchronously loads this retailer's store locations for the
     * current city. An HTTP metric is started for the request path (retailer 42 gives
     * ".../stores/42") and handed to the response or failure helper.
     */
    private void getRetailerLocationFromApi() {
        mRetailerLocationList.clear();

        //create metrica
        String urlMetr = "/api/retailer-categories/stores/{retailer}".replace("{retailer}",String.valueOf(mRetailerId));
        final HttpMetric metric =  Utilits.getMetric(urlMetr,"GET");

        // load new data
         service.getListRetailerLocation(mRetailerId, mCityId)
                .enqueue(new Callback<List<RetailerLocation>>() {
                    @Override
                    public void onResponse(Response<List<RetailerLocation>> response) {
                        Utilits.onMetricResponse(metric,response);
                        try {
                            if (response != null) {

                                if (response.body() != null) {
                                    // The response body replaces the list. Commas in the
                                    // coordinates become dots so that Double.parseDouble accepts
                                    // them: "25,2048" becomes "25.2048".
                                    mRetailerLocationList = response.body();

                                    for (RetailerLocation location:mRetailerLocationList){
                                        location.setLatitude(location.getLatitude().replace(",","."));
                                        location.setLongitude(location.getLongitude().replace(",","."));
                                    }

                                    // If the body is null, nothing is shown, and the map container
                                    // stays hidden from initUIinfo.
                                    showMarkerOnGoogleMap();

                                }

                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, t.toString());
                        LogHelper.e(TAG, "getCityLocationData onFailure");
                    }
                });
    }


    private List<RetailerLocation> mRetailerLocationList = new ArrayList<>();

    /**
     * Shows the map container and the my-location control only when there is at least one
     * location. An empty list keeps both hidden and never requests the map.
     */
    private void showMarkerOnGoogleMap() {


        if(mRetailerLocationList.size() == 0){
            mapConteiner_LL.setVisibility(View.GONE);
            my_location_RL.setVisibility(View.GONE);
        }else{
            mapConteiner_LL.setVisibility(View.VISIBLE);
            my_location_RL.setVisibility(View.VISIBLE);
            mMapInfoSupportMapFragment.getMapAsync(this);   // вызвыет onMapReady
        }

    }

    /**
     * Stores the map, enables its toolbar and marker clicks, then adds one marker per parsable
     * location and fits the camera around them.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mGoogleMap = googleMap;
        if(mRetailerLocationList.size() == 0){
            return;
        }

        mGoogleMap.getUiSettings().setMapToolbarEnabled(true);


        mGoogleMap.setOnMarkerClickListener(this);



        try{

            // The blue user-location layer stays off until the user taps the my-location control.
            mGoogleMap.setMyLocationEnabled(false);
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }



        // load position
        mMaxLatitude = -200;
        // The bounds are reset before the loop, so markers from an earlier map callback do not
        // widen the new fit.
        mMinLatitude = 200;
        mMaxLongitude = -200;
        mMinLongitude = 200;

        for(RetailerLocation location :mRetailerLocationList) {

           try {
               // The comma replacement is repeated here, so this method also handles coordinates
               // that bypassed the response handler.
               String latitudeText = location.getLatitude().replace(",", ".");
               String longitudeText = location.getLongitude().replace(",", ".");

               double latitude = Double.parseDouble(latitudeText);
               double longitude = Double.parseDouble(longitudeText);

               // The false flag only widens the bounds. The camera is moved once, after the loop,
               // instead of once per point.
               calcZoneForCameraUp(latitude, longitude, false);

               LatLng latLng = new LatLng(latitude, longitude);


               mGoogleMap.addMarker(new MarkerOptions()
                       .position(latLng));


           }catch (Exception e){
               LogHelper.e(TAG, e.toString());
           }
        }

        // If no coordinate parsed, the bounds still hold the sentinels and the attempt ends in the
        // logged catch inside updateCameraMap.
        updateCameraMap();


    }

    /**
     * Zooms to the tapped marker and redirects the map's directions button to an external geo link
     * labelled with the retailer name.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {



        mGoogleMap.getUiSettings().setMapToolbarEnabled(true);

        // The 300 ms delay lets the default marker handling, allowed by returning false, move the
        // camera first. The zoom-16 animation then runs after it.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 16));
            }
        }, 300);

        // The directions button is found by its view tag inside the map fragment's view tree. The
        // click handler is replaced on each marker tap, so it always targets the last tapped
        // marker.
        View view = this.findGoogleMapDirectionsButton(mMapInfoSupportMapFragment.getView());
        if (view != null) {

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String uri = "geo:" + marker.getPosition().latitude + "," + marker.getPosition().longitude;

                        // The result looks like "geo:lat,lng?q=" followed by the encoded
                        // "lat,lng(Name)", which asks a maps app to drop a labelled pin at the
                        // store.
                        String uri2 = uri + "?q=" + Uri.encode(marker.getPosition().latitude + "," + marker.getPosition().longitude + "(" + mInfoNameRetailer + ")");

                        Uri gmmIntentUri = Uri.parse(uri2);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        startActivity(mapIntent);
                    }catch (Exception e){
                        LogHelper.e(TAG, e.toString());

                    }
                }
            });
        }



        // False keeps the map's default marker behaviour, such as showing the info window and
        // toolbar, alongside the custom zoom.
        return false;
    }




    /**
     * Depth-first search through the view tree. Groups are only descended into, and a leaf view
     * matches when its tag text equals "GoogleMapDirectionsButton", ignoring case. The first match
     * is returned, otherwise null.
     */
    private View findGoogleMapDirectionsButton(View v) {
        View res = null;
        try {

            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    res = findGoogleMapDirectionsButton(viewGroup.getChildAt(i));
                    if (res != null) {
                        return res;
                    }
                }

            } else if (v.getTag() != null) {

                String tag = v.getTag().toString();
                if ("GoogleMapDirectionsButton".equalsIgnoreCase(tag)){
                    res = v;
                    LogHelper.e(TAG, "findGoogleMapDirectionsButton v=" + v.getTag().toString());
                    return v;
                }

            }
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }

        // Null here means no leaf in this subtree carried the tag, or an exception was logged.
        return res;
    }

    /**
     * Grows the min/max latitude and longitude so they include the given point. When isUpCamera is
     * true and a bound changed, the camera is refit at once.
     */
    private void calcZoneForCameraUp(double latitude, double longitude, boolean isUpCamera) {
        boolean isNeedUp = false;
        if (mMaxLatitude < latitude) {
            mMaxLatitude = latitude;
            isNeedUp = true;
        }

        if (mMinLatitude > latitude) {
            mMinLatitude = latitude;
            isNeedUp = true;
        }

        if (mMaxLongitude < longitude) {
            mMaxLongitude = longitude;
            isNeedUp = true;
        }

        if (mMinLongitude > longitude) {
            mMinLongitude = longitude;
            isNeedUp = true;
        }

        // The camera is refit only for the user-location point. Store points pass false and rely
        // on the single fit in onMapReady.
        if(isNeedUp && isUpCamera){
            updateCameraMap();
        }
    }

    /**
     * Fits the camera to the accumulated bounds plus 0.03 degrees on each side, with 20 px
     * padding. For stores at (25.1, 55.3) and (25.2, 55.4), the southwest corner is (25.07, 55.27)
     * and the northeast corner is (25.23, 55.43).
     */
    private void updateCameraMap() {
        try {
            LatLngBounds storeBounds = new LatLngBounds(
                    new LatLng(mMinLatitude - 0.03, mMinLongitude- 0.03), // SW bounds
                    new LatLng(mMaxLatitude + 0.03, mMaxLongitude+ 0.03)); // NE bounds

            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    storeBounds, 20));
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_CALL_PHONE_PERMISSIONS: {
                // When granted, the phone handler is called again and now passes its permission
                // check. When denied, the dialer is still opened with the number, because
                // ACTION_DIAL does not place the call itself.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onClick_btn_phoneInfo_LL();
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mInfoPhone.trim())));
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
            }

            case MY_LOCATION_REQUEST_CODE: // GPS
                if (permissions.length == 1 &&
                        permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onClick_my_location_RL();


                }
        }
    }

    /**
     * Acts only when fine location is already granted. It then shows the location layer without
     * its button, and adds the last known position to the bounds so the camera frames both the
     * stores and the user.
     */
    @OnClick(R.id.my_location_RL)
    void onClick_my_location_RL() {


                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    try {

                        mGoogleMap.setMyLocationEnabled(true);
                        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

                        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(this);

                        locationProvider.getLastKnownLocation()
                                .subscribe(new Action1<Location>() {
                                    @Override
                                    public void call(Location location) {
                                        // True makes the camera refit right away if the user's
                                        // position lies outside the current store bounds.
                                        calcZoneForCameraUp(location.getLatitude(), location.getLongitude(), true);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        LogHelper.e(TAG, throwable.toString());
                                    }
                                });

                    }catch (Exception e){
                        LogHelper.e(TAG, e.toString());
                    }

                }

    }

    /**
     * Asks for the call permission first if it is missing. The reply returns through
     * onRequestPermissionsResult. With the permission held, it opens the dialer with the trimmed
     * number, or shows an alert when no app can handle the dial intent.
     */
    @OnClick(R.id.btn_infoPhone_LL)
    void onClick_btn_phoneInfo_LL(){


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_CALL_PHONE_PERMISSIONS);
        }
        else {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mInfoPhone.trim()));
            if (callIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivity(callIntent);
                }catch (Exception e){
                    LogHelper.e(TAG, e.toString());
                }
            }
            else {
                try {
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage("\u0421an not perform call")
                            .setTitle("Call problem")
                            .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,  int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alertDialog.show();
                }catch(Exception e){
                    LogHelper.e(TAG, e.toString());
                }
            }
        }
    }

    @OnClick(R.id.btn_infoWebsite_LL)
    void onClick_btn_infoWebsite_LL(){
        try{
            if(!mInfoWebsite.startsWith("http://") && !mInfoWebsite.startsWith("https://"))
                mInfoWebsite = "http://" + mInfoWebsite;

            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mInfoWebsite));
            startActivity(myIntent);
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }

    }

    @OnClick(R.id.btn_infoEmail_LL)
    void onClick_btn_infoEmail_LL(){
        try{
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to mail apps, and the address goes in as
            // a one-element recipient array. The inner catch turns a missing mail client into a
            // short toast.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mInfoEmail});

            try {
                startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this,"There are no email clients installed.",Toast.LENGTH_SHORT).show();
            }


        }catch (Exception e){
            LogHelper.e(TAG, e.toString());

        }

    }

    @OnClick(R.id.backClikToSettings)
    void onClick_backClikToSettings(){
        finish();
    }






    /**
     * Each contact button is shown only when its string is non-empty, so a retailer row with no
     * phone hides just the phone button.
     */
    private void setVisibilityForInfoButtons(){

        if(mInfoPhone.length() <= 0){
            btn_infoPhone_LL.setVisibility(View.GONE);
        }else{
            btn_infoPhone_LL.setVisibility(View.VISIBLE);
        }

        if(mInfoEmail.length() <= 0){
            btn_infoEmail_LL.setVisibility(View.GONE);
        }else{
            btn_infoEmail_LL.setVisibility(View.VISIBLE);
        }

        if(mInfoWebsite.length() <= 0){
            btn_infoWebsite_LL.setVisibility(View.GONE);
        }else{
            btn_infoWebsite_LL.setVisibility(View.VISIBLE);
        }

        title_toolbar.setAllCaps(true);


    }

}
