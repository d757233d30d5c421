/*
 * Each button builds a notification with newBuilder, optionally adds a style, and passes it to
 * notify. On Android 8 and later, notify makes sure the channel exists before posting. Builder and
 * post share the channel id and the per-kind notification id. Posting the same kind again
 * therefore replaces that notification instead of adding another. Tapping any of them opens the
 * target activity through its own PendingIntent and dismisses the notification.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;

/**
 * Posts five kinds of notification on one channel; each opens NotificationTargetActivity.
 */
public class NotificationApiFragment extends BaseFragment {
    /**
     * The builder and the channel created in notify must use this same id; on Android 8 and later,
     * a notification whose channel does not exist is not shown.
     */
    static final String CHANNEL_ID = "sample_channel";

    // One id per kind, so the five notifications can be shown side by side.
    static final int ID_SIMPLE = 1;
    static final int ID_BIG_TEXT = 2;
    static final int ID_BIG_PICTURE = 3;
    static final int ID_INBOX = 4;
    static final int ID_HANG_UP = 5;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_notification_api, container);

        ButterKnife.bind(this, getRootView());
    }

    @OnClick
    public void onSendNotificationClick(View v) {
        // The plain kind: icon, title, text and tap action only.
        notify(ID_SIMPLE, newBuilder(ID_SIMPLE));
    }

    @OnClick
    public void onSendBigTextClick(View v) {
        // Collapsed, it shows the builder's content text; expanded, it shows the long string.
        notify(ID_BIG_TEXT, newBuilder(ID_BIG_TEXT)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getString(R.string.sample_notification_big_text))));
    }

    @OnClick
    public void onSendBigPictureClick(View v) {
        // The picture is decoded from resources on the calling thread at every click.
        notify(ID_BIG_PICTURE, newBuilder(ID_BIG_PICTURE)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(BitmapFactory.decodeResource(getResources(), R.drawable.sample_notification_picture))));
    }

    @OnClick
    public void onSendInboxClick(View v) {
        // Expanded, it shows one row per added line, with the summary beneath.
        notify(ID_INBOX, newBuilder(ID_INBOX)
                .setStyle(new NotificationCompat.InboxStyle()
                        .addLine("第一条消息")
                        .addLine("第二条消息")
                        .addLine("第三条消息")
                        .setSummaryText("共 3 条消息")));
    }

    /**
     * Heads-up: high priority with sound and vibration (and the channel's high importance on
     * Android 8 and later) makes the system show it floating over the screen.
     */
    @OnClick
    public void onSendHangUpClick(View v) {
        notify(ID_HANG_UP, newBuilder(ID_HANG_UP)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL));
    }

    private NotificationCompat.Builder newBuilder(int id) {
        Context context = getActivity();
        Intent intent = new Intent(context, NotificationTargetActivity.class);
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take this
        // intent's extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, hence the version check.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is the notification id, so each notification keeps its own intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);

        // The channel id is ignored below Android 8; setAutoCancel removes the notification when
        // it is tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.sample_ic_notification)
                .setContentTitle(getString(R.string.sample_notification_title))
                .setContentText(getString(R.string.sample_notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }

    private void notify(int id, NotificationCompat.Builder builder) {
        Context context = getActivity();
        // Channels exist only from API 26; earlier systems use the builder's priority and defaults
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again changes nothing, so this is safe on every post.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.sample_channel_name), NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }
        // Posting with an id already on screen updates that notification in place.
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
