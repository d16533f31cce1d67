/*
 * Shows a short toast when the system DownloadManager reports a finished download, saying whether
 * it succeeded and giving the download's title. It looks the id from the broadcast up in
 * DownloadManager and reads the status and title from the first matching row.
 */
package com.cyrolix.nkrx.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

/**
 * Tells the user when a download started by DownloadUtil has finished, and whether it succeeded.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        // If no row matches this id, success stays false and title stays empty, so the failure
        // text shows with no title.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        boolean success = false;
        String title = "";
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                success = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
            }
        }
        Toast.makeText(context, (success ? "下载完成：" : "下载失败：") + title, Toast.LENGTH_SHORT).show();
    }
}
