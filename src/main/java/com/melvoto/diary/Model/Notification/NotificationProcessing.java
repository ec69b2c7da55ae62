package com.melvoto.diary.Model.Notification;

import android.content.Context;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import app.notification.NotificationRouter;

public class NotificationProcessing implements OneSignal.OSRemoteNotificationReceivedHandler {
    String TAG = NotificationProcessing.class.getSimpleName();

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent receivedEvent) {
        // true: the app handles it (or drops it) and OneSignal shows nothing
        receivedEvent.complete(onNotificationProcessing(context, receivedEvent) ? null : receivedEvent.getNotification());
    }

    protected boolean onNotificationProcessing(Context context, final OSNotificationReceivedEvent receivedEvent) {

        OSNotification oSNotification = receivedEvent.getNotification();
        JSONObject payload = oSNotification.getAdditionalData();

        // Only a non-null payload is checked for a supported data type; otherwise a push with
        // no text is not shown.
        if (payload != null) {
            String oSNotificationPayload = payload.toString();

            // Built from the payload's JSON text rather than from the JSONObject itself.
            NotificationRouter melvoToNotification = new NotificationRouter(oSNotificationPayload);

            // Supported data types are shown (their tap is routed by the opened handler); the
            // others are not, a check-in push being posted by the app itself
            return !melvoToNotification.isDataTypeSupported(context);
        }

        return oSNotification.getBody() == null;
    }

}
