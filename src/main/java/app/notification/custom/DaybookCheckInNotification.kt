/*
 * Builds and posts a check-in reminder notification whose custom layout shows five mood icons,
 * each opening the main activity with its own index. showCustomNotification fills a RemoteViews
 * layout and asks getIntent for one PendingIntent per icon plus one for the body.
 * displayNotification then registers the channel and its group before posting under a fixed id.
 * The value counter is shared state across getIntent calls and supplies distinct request codes.
 */
package app.notification.custom

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notification.NotificationData
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.melvoto.diary.R

class DaybookCheckInNotification(private val notificationData: NotificationData) {

    private val TAG = DaybookCheckInNotification::class.simpleName
    /**
     * Used both to register the channel and to build the notification, so the two must stay equal
     * for the notification to land in this channel.
     */
    private val CHANNEL_ID = "reminders-1001"
    private val notification_icon = R.drawable.ic_notifications_black_24dp
    private val ACTION_PREMIUM_GUIDED_JOURNAL_DAYBOOK_CHECK_IN = "com.melvoto.diary.GUIDE.DAYBOOK_CHECK_IN"

    /**
     * Request-code counter; getIntent increments it before each use, so on a fresh instance the
     * first request code is 11.
     */
    private var value: Int = 10
    fun getNotificationId(): Int = 5002

    /**
     * Creates the channel for the Daybook guide reminders
     * */
    private fun createNotificationChannel(context: Context) {
        val channelName = "Guide"
        val channelDescription = "Reminder for Daybook Guide"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        createNotificationChannel(context, channelName, channelDescription, importance)
    }

    private fun createNotificationChannel(
        context: Context,
        channelName: String,
        channelDescription: String,
        importance: Int
    ) {
        // check version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, channelName, importance).apply {
                    description = channelDescription
                }

            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Must run before createNotificationChannel, because it sets channel.group on the same
            // object that is then registered.
            createNotificationGroup(context, channel, "reminders", "Reminders")
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun displayNotification(context: Context, builder: NotificationCompat.Builder, id: Int) {
        // Runs on every post; registering an existing channel id again is harmless, so no separate
        // setup call is needed before the first post.
        createNotificationChannel(context)

        val notificationManager = NotificationManagerCompat.from(context)
        // Without POST_NOTIFICATIONS granted the method returns silently: the channel exists, but
        // nothing is shown and the caller gets no signal.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(id, builder.build())
    }

    fun createNotificationGroup(context: Context, channel: NotificationChannel, groupId: String, groupName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannelGroup(NotificationChannelGroup(groupId, groupName))
            channel.group = groupId
        }
    }

    fun getIntent(context: Context, index: Int?): PendingIntent {
        // Each call needs a fresh request code because PendingIntents are matched by intent, not
        // counting extras, plus request code. With a shared code, FLAG_UPDATE_CURRENT would give
        // all five icons the last index. Example: on a new instance the icons get codes 11 to 15
        // and the body gets 16.
        value++

        val openIntent = Intent(context, MainActivityMigration1::class.java)
        openIntent.action = ACTION_PREMIUM_GUIDED_JOURNAL_DAYBOOK_CHECK_IN
        openIntent.putExtra("url", notificationData.url)
        index?.let {
            openIntent.putExtra("index", it)
        }
        openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Android 12 and later reject PendingIntents without an explicit mutability flag, so
        // FLAG_IMMUTABLE is added there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                value,
                openIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context,
                value,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    fun showCustomNotification(context: Context) {
        // Unless both title and message are set, nothing is built or posted.
        if (notificationData.message == null || notificationData.title == null) {
            return
        }

        val mRemoteViews = RemoteViews(
            context.packageName,
            R.layout.notification_check_in_expanded
        )

        // Set the title of the Notification
        mRemoteViews.setTextViewText(R.id.title, notificationData.title)

        // Indexes 1 to 5 run from agony to excited and reach the activity as the index extra; the
        // body click below passes null, so it carries no index.
        mRemoteViews.setOnClickPendingIntent(R.id.ic_agony, getIntent(context, 1))
        mRemoteViews.setOnClickPendingIntent(R.id.ic_sad, getIntent(context, 2))
        mRemoteViews.setOnClickPendingIntent(R.id.ic_content, getIntent(context, 3))
        mRemoteViews.setOnClickPendingIntent(R.id.ic_happy, getIntent(context, 4))
        mRemoteViews.setOnClickPendingIntent(R.id.ic_excited, getIntent(context, 5))

        // Initializing Notification Builder Object
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            // Set the required dynamic values in the notification
            .setSmallIcon(notification_icon)
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.message)
            .setCustomContentView(mRemoteViews)
            .setContentIntent(getIntent(context, null))
            .setAutoCancel(true)

        displayNotification(context, builder, getNotificationId())
    }
}
