/*
 * Handles incoming FCM messages and turns them into system notifications that open the app on a
 * chosen tab. onMessageReceived shows a notification payload's body directly; otherwise it hands
 * the data payload to getJsonDataFromSaviAPI. That method checks and formats the data, writes UI
 * flags into the "MyPref" shared preferences and then calls showNotification. showNotification
 * builds a notification whose tap starts NotificationStartActivity with a tab_number extra, using
 * a channel on Android O and later and a plain builder below that. Exceptions during message
 * handling are caught and logged, so a bad message is dropped without stopping the service.
 */
package com.brimenex.savime.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brimenex.savime.R;
import com.brimenex.savime.helpers.BadgerHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.utils.SpHelper;
import com.vdurmont.emoji.EmojiParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Each id is both the notification id and the PendingIntent request code. As the notification
     * id, a new message of the same kind replaces the one already shown; as the request code, each
     * kind keeps its own tap intent. favorite_categories and unknown types share NOTIFY_ID_OTHER
     * with notification payloads.
     */
    private final static int NOTIFY_ID_ALL_OFFERS = 101;
    private final static int NOTIFY_ID_OTHER = 102;
    private final static int NOTIFY_ID_FAVORITE_STORE = 103;
    private final static int NOTIFY_ID_FOLLOW = 104;


    @Override
    public void onNewToken(String token) {
        LogHelper.d(TAG, "Refreshed token: " + token);
        SpHelper.setFirebasePushToken(this, token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        remoteMessage.getData();

        // Logging sits in its own try block so that a failure here does not stop the message from
        // being handled below.
        try {
            LogHelper.e(TAG, "From: " + remoteMessage.getFrom());
            if (remoteMessage.getData().size() > 0) {
                LogHelper.e(TAG, "Message data payload: " + remoteMessage.getData());
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            // A notification payload takes priority: its body is shown as is with tab -1, the
            // value NotificationStartActivity also uses when no tab is given. Any data payload in
            // the same message is not parsed.
            if (remoteMessage.getNotification() != null) {
                LogHelper.e(TAG, "remoteMessage.getNotification() != null");
                LogHelper.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                LogHelper.e(TAG, "Message Notification Title: " + remoteMessage.getNotification().getTitle());
                showNotification(remoteMessage.getNotification().getBody(), NOTIFY_ID_OTHER, -1);
            } else {
                LogHelper.e(TAG, "remoteMessage.getNotification() == null");
                if (remoteMessage.getData().size() > 0) {
                    getJsonDataFromSaviAPI(remoteMessage.getData());
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }


    }

    private void showNotification(String msg, int NOTIFY_ID, int tabNumber) {
        try {
            // Turns emoji aliases such as :smile: in the text into Unicode characters before
            // display.
            msg = EmojiParser.parseToUnicode(msg);
            Intent notificationIntent = new Intent(MyFirebaseMessagingService.this, NotificationStartActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("tab_number", tabNumber);
            // FLAG_ONE_SHOT lets the tap fire only once. FLAG_UPDATE_CURRENT replaces the extras
            // of an existing intent with the same request code, so the latest tab_number is the
            // one delivered.
            PendingIntent contentIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, NOTIFY_ID, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                Bitmap icon = null;
                try {
                    icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_3_l);
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }

                // If the large icon can't be decoded, nothing is posted on O and later, because
                // the method returns before the channel is even created.
                if (icon == null) return;

                String CHANNEL_ID = "savime";// The id of the channel.
                CharSequence name = getString(R.string.app_name);// The user-visible name of the channel.
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                try {
                    // Creates the channel only the first time. Android O and later drops
                    // notifications posted to a channel that does not exist. A failure here is
                    // logged and posting is still attempted.
                    if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                        notificationManager.createNotificationChannel(mChannel);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                Notification notification;

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
                builder.setContentTitle(getString(R.string.app_name))  //Set the title of Notification
                        .setSmallIcon(R.drawable.ic_notification_2)
                        .setContentText(msg)//Set the text for notification
                        .setLargeIcon(icon)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)//Dismiss the notification from notification area when the user clicks on it
                        .setContentIntent(contentIntent); //Start NotificationStartActivity when the notification is clicked.
                notification = builder.build();
                if (notificationManager != null) {
                    notificationManager.notify(NOTIFY_ID, notification);
                }
            } else {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this);
                // API 19 gets only the small icon, while 21 to 25 also get the large icon. The
                // sound is set explicitly because pre-O notifications have no channel to supply
                // it.
                if (Build.VERSION.SDK_INT == 19) {
                    mBuilder.setSmallIcon(R.drawable.ic_notification_2);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mBuilder.setSmallIcon(R.drawable.ic_notification_2);
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_3_l));
                }
                mBuilder.setContentTitle(getString(R.string.app_name))  //Set the title of Notification
                        .setContentText(msg)  //Set the text for notification
                        .setSound(soundUri)
                        .setAutoCancel(true)//Dismiss the notification from notification area when the user clicks on it
                        .setContentIntent(contentIntent); //Start NotificationStartActivity when the notification is clicked.
                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.notify(NOTIFY_ID, mBuilder.build()); //Post a notification on status bar
                }

            }

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Example data: {retailer=12, badge=3, message=%d offers, type=all_offers}. The values are
     * read from the map itself, so a message may hold spaces and commas.
     */
    private void getJsonDataFromSaviAPI(Map<String, String> data) {
        // The key check below works on the map's text form, so a key name that appears inside
        // another value also counts as present.
        String jsonString = data.toString();
        SharedPreferences sp = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();


        String message = "";
        String type = "";
        int badge = 0;
        int retailer = 0;
        // Two shapes are accepted: all three of retailer, badge and message, or any text naming
        // stores or categories. The second shape still reaches the value check below and returns
        // unless it also carries a message and a positive retailer and badge.
        if ((jsonString.contains("retailer=") & jsonString.contains("badge=") & jsonString.contains("message=")) ||
                jsonString.contains("stores=") || jsonString.contains("categories=")) {
            // A value that is not a number (retailer, badge) keeps its default, and the check
            // below returns.
            JSONObject json = new JSONObject(data);

            try {
                if (json.has("retailer"))
                    retailer = json.getInt("retailer");
            } catch (JSONException e) {
                LogHelper.e(TAG, e.toString());
            }

            try {
                if (json.has("badge"))
                    badge = json.getInt("badge");
            } catch (JSONException e) {
                LogHelper.e(TAG, e.toString());
            }

            try {
                if (json.has("message"))
                    message = json.getString("message");
            } catch (JSONException e) {
                LogHelper.e(TAG, e.toString());
            }
            try {
                if (json.has("type"))
                    type = json.getString("type");
            } catch (JSONException e) {
                LogHelper.e(TAG, e.toString());
            }


            LogHelper.d(TAG, "retailer = " + retailer);
            LogHelper.d(TAG, "badge = " + badge);
            LogHelper.d(TAG, "message = " + message);
            LogHelper.d(TAG, "type = " + type);

            // All three values are required. {retailer=12, badge=3, message=%d offers} passes,
            // while badge=0 or a missing message returns without touching preferences or posting
            // anything.
            if (!(message.length() > 0 & retailer > 0 & badge > 0)) {
                return;
            }


            // A notification is posted only when this flag is exactly 0. The default of -1 (flag
            // never written) and any other value skip the notification.
            int isOpenApp = sp.getInt("appIsOpenShowOnScrine", -1);
            LogHelper.d(TAG, "isOpenApp = " + isOpenApp);
            if (isOpenApp == 0) {

                int NOTIFY_ID = NOTIFY_ID_OTHER;
                int TAB_NUMBER = -1;

                // Maps the type to a tab and a notification id. favorite_categories picks tab 3
                // but keeps NOTIFY_ID_OTHER, and an unknown type keeps tab -1, so
                // LastOpenedScreenTab is not written.
                if (type.equals("followed_products")) {
                    TAB_NUMBER = 0;
                    NOTIFY_ID = NOTIFY_ID_FOLLOW;
                } else if (type.equals("all_offers")) {
                    TAB_NUMBER = 1;
                    NOTIFY_ID = NOTIFY_ID_ALL_OFFERS;
                } else if (type.equals("favorite_stores")) {
                    TAB_NUMBER = 0;
                    editor.putBoolean("needUpdateUIAllStore", true);
                    NOTIFY_ID = NOTIFY_ID_FAVORITE_STORE;
                } else if (type.equals("favorite_categories")) {
                    TAB_NUMBER = 3;
                    editor.putBoolean("getPushFavoriteCategories", true);
                    editor.putBoolean("needUpdateUIAllProduct", true);
                }

                // badge fills the first %d and retailer a second one. For example, "%d offers"
                // with badge 3 gives "3 offers", and the unused argument is ignored. A specifier
                // that doesn't fit an int, such as %f, throws; onMessageReceived catches the
                // exception, so nothing is saved and nothing is shown.
                String notificationText = String.format(message, badge, retailer);
                if (TAB_NUMBER != -1)
                    editor.putInt("LastOpenedScreenTab", TAB_NUMBER);
                // Applied before the notification is posted, so the tab and refresh flags are
                // stored even if showing the notification fails.
                editor.apply();
                BadgerHelper.addForExistCount(badge, this);
                showNotification(notificationText, NOTIFY_ID, TAB_NUMBER);
            }

        } else {
            // Reached only when the key check fails; the message is logged and dropped.
            LogHelper.d(TAG, "Push message have is incorrect format");
        }
    }
}
