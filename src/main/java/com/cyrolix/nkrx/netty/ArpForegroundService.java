/*
 * Runs as a foreground service that owns the push connection. onCreate posts the ongoing
 * notification, then builds the NettyClient, stores it in the shared static
 * NettyConsts.nettyClient, and connects. onDestroy closes that client and clears the field.
 */
package com.cyrolix.nkrx.netty;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cyrolix.nkrx.R;

/**
 * 前台服务：保持推送连接（NettyClient），收到的消息由 NettyHandler 以通知显示。
 * 推送服务地址取系统属性 nkrx.push.host / nkrx.push.port，未设置时为 NettyConsts.HOST / PORT。
 */
public class ArpForegroundService extends Service {

    private static final String CHANNEL_ID = "1";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // The foreground notification is posted before connecting, so the service is in the
        // foreground before any network work starts.
        startForeground(NOTIFICATION_ID, buildNotification());
        String host = System.getProperty("nkrx.push.host", NettyConsts.HOST);
        // Integer.getInteger also falls back to NettyConsts.PORT when the property is set but is
        // not a number.
        int port = Integer.getInteger("nkrx.push.port", NettyConsts.PORT);
        NettyConsts.nettyClient = new NettyClient(this, host, port);
        NettyConsts.nettyClient.connect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system restarts the service after killing it. Further start
        // requests do not reconnect, because connecting only happens in onCreate.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (NettyConsts.nettyClient != null) {
            NettyConsts.nettyClient.close();
            // The shared field is cleared so that other code finds no closed client in it.
            NettyConsts.nettyClient = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    private Notification buildNotification() {
        // Android O and later require a notification channel. Creating a channel that already
        // exists does nothing, and IMPORTANCE_LOW posts the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息服务", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("消息服务运行中")
                .setOngoing(true)
                .build();
    }
}
