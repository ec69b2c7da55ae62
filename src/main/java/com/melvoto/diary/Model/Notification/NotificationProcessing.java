package com.melvoto.diary.Model.Notification;

import com.onesignal.a0;
import com.onesignal.e1;
import com.onesignal.f1;

import org.json.JSONObject;

public class NotificationProcessing extends a0 {
    String TAG = NotificationProcessing.class.getSimpleName();

    @Override
    protected boolean onNotificationProcessing(final f1 receivedEvent) {

        e1 oSNotification = receivedEvent.a;
        JSONObject payload = oSNotification.e;

        // Only a non-null payload is checked for a supported data type; otherwise the result
        // depends on f alone.
        if (payload != null) {
            String oSNotificationPayload = payload.toString();

            // Built from the payload's JSON text rather than from the JSONObject itself.
            com.melvoto.diary.Model.Notification.a melvoToNotification = new com.melvoto.diary.Model.Notification.a(oSNotificationPayload);

            // Supported data types are handled by the app itself
            return !melvoToNotification.isDataTypeSupported(this);
        }

        return oSNotification.f == null;
    }

}
