/*
 * Handles the client side of the Netty connection. When the channel becomes active, it sends the
 * stored account token as a JSON object. Each String message received is shown as a high-priority
 * Android notification that opens MainActivity. Errors are logged and close the channel, and an
 * IOException also makes the shared NettyConsts.nettyClient reconnect, so that field must be set
 * before such errors occur. Notifications are built through the ArpForegroundService passed in,
 * which supplies the Context and the NotificationManager.
 */
package com.cyrolix.nkrx.netty;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.ui.activity.MainActivity;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class NettyHandler extends SimpleChannelInboundHandler<String> {

    private static final String TAG = "NettyHandler";
    private final ArpForegroundService foregroundService;

    public NettyHandler(ArpForegroundService foregroundService) {
        this.foregroundService = foregroundService;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        Log.i(TAG, "接收消息: " + msg);
        messageNotify(msg);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // When no token is stored (the default is an empty string), nothing is sent, so the server
        // gets no token on this connection.
        String token = SharedPreferencesUtil.get(SharedPreferencesUtil.ACCOUNT_TOKEN, "");
        if (StringUtils.isNotBlank(token)) {
            JSONObject map = new JSONObject();
            map.put("token", token);
            //发送数据
            ByteBuf buf = ctx.alloc().buffer();
            // Writes the JSON, e.g. {"token":"abc"}, as raw bytes. getBytes uses the platform
            // default charset, which is UTF-8 on Android.
            buf.writeBytes(map.toJSONString().getBytes());
            ctx.writeAndFlush(buf);
            Log.i(TAG, "发送数据: token");
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Logs the message, which may be null, then closes the channel before deciding whether to
        // reconnect.
        Log.e(TAG, String.valueOf(cause.getMessage()));
        // 释放资源
        ctx.close();
        // Only an IOException, such as a reset by the remote host, triggers a reconnect; any other
        // error leaves the connection closed.
        if (cause instanceof IOException) {
            // 连接被（远程主机）强迫关闭
            Log.e(TAG, "连接被动关闭，正在重新连接");
            NettyConsts.nettyClient.reconnect();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Log.e(TAG, "netty服务被关闭");
        // Passing the event on lets later handlers in the pipeline also see the inactive channel.
        super.channelInactive(ctx);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void messageNotify(String message) {
        try {
            // Vibration pattern: wait 0 ms, then vibrate for 1000 ms.
            long[] vibration = {0, 1000};
            CharSequence name = "通知";
            String description = "";
            String channel_id = "2";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creating the channel on every message is harmless, because creating a channel with
            // an existing ID keeps it and only updates its name and description.
            NotificationChannel mChannel = new NotificationChannel(channel_id, name, importance);
            mChannel.setDescription(description);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(vibration);
            NotificationManager notificationManager = foregroundService.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);

            Intent intent = new Intent(foregroundService, MainActivity.class);
            // NEW_TASK is needed to start an activity from a service context. SINGLE_TOP reuses
            // MainActivity if it is already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent whose intent is refreshed.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(foregroundService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(foregroundService, channel_id)
                    .setSmallIcon(R.mipmap.icon)
                    .setContentTitle("农宝典")
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVibrate(vibration)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            // The notification ID is fixed at 2, so each new message replaces the previous
            // notification instead of adding another.
            notificationManager.notify(2, builder.build());

        } catch (Exception e) {
            // Any failure while building or posting the notification is printed and dropped, so
            // the failure does not propagate to channelRead0.
            e.printStackTrace();
        }
    }
}
