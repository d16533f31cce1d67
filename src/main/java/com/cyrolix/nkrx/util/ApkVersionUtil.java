/*
 * Downloads an update APK to an external-storage folder on a background thread while a modal
 * dialog shows progress, then launches the system package installer. showDownloadDialog is the
 * entry point: it builds the dialog, binds its progress bar and starts downloadAPK. The worker
 * thread posts what-code 1 (refresh progress) and 2 (dismiss dialog) to a handler, which runs them
 * on the looper of the thread that created this instance. The cancel button and the download loop
 * share the cancelDownload flag, and savePath must be set by the download before installAPK reads
 * it.
 */
package com.cyrolix.nkrx.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.cyrolix.commons.dialog.DialogToast;
import com.cyrolix.nkrx.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkVersionUtil {
    /**
     * Created lazily by getInstance and then shared, so dialog and download state live in one
     * object.
     */
    private static ApkVersionUtil instance = null;
    /**
     * Set by the dialog's cancel button and checked at the top of each loop pass, so a cancel
     * stops the download after the current read; reset to false whenever a new dialog starts.
     */
    private boolean cancelDownload = false;
    private ProgressBar downloadProgressBar;
    /**
     * Non-null while a download dialog exists; showDownloadDialog uses this to reshow the same
     * dialog instead of starting a second download. Cleared by cancel or by message 2.
     */
    public Dialog downloadDialog = null;
    private String apkDownloadPath = "https://updates.example/arp/apk/Arp.apk";
    /**
     * Percentage written by the worker thread and read by the handler on message 1.
     */
    private int downloadProgress;
    /**
     * Set by downloadAPK to the "Arp" folder under external storage; installAPK builds its file
     * path from it, so it must be set before install runs.
     */
    String savePath;
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 pushes the latest percentage to the bar; code 2 closes the dialog and clears
            // it so a later showDownloadDialog starts afresh.
            switch (msg.what) {
                case 1:
                    downloadProgressBar.setProgress(downloadProgress);
                    break;
                case 2:
                    downloadDialog.dismiss();
                    downloadDialog = null;
                    break;
                default:
                    break;
            }
        }
    };

    public static ApkVersionUtil getInstance() {
        if (instance == null) {
            instance = new ApkVersionUtil();
        }
        return instance;

    }

    private void downloadAPK(Activity activity) {
        new Thread(() -> {
            // Nothing happens unless external storage is mounted; in that case the thread ends and
            // the dialog stays open.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdpath = Environment.getExternalStorageDirectory() + "/";
                savePath = sdpath + "Arp";
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                try {
                    URL url = new URL(apkDownloadPath);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // Total size from the response header, used as the divisor for the percentage.
                    int length = conn.getContentLength();
                    File apkfile = new File(savePath, "Arp.apk");
                    FileOutputStream fos = new FileOutputStream(apkfile);
                    int count = 0;
                    byte[] buff = new byte[1024];
                    while (!cancelDownload) {
                        int numread = is.read(buff);
                        // Percentage of bytes received before this read; for example count 51200
                        // of length 102400 gives 0.5 × 100 = 50. It reaches 100 on the pass that
                        // hits end of stream.
                        downloadProgress = (int) (((float) count / length) * 100);
                        mUpdateProgressHandler.sendEmptyMessage(1);
                        // A negative read means end of stream: the dialog is dismissed and the
                        // installer is started from this worker thread before the loop ends.
                        if (numread < 0) {
                            cancelDownload = false;
                            mUpdateProgressHandler.sendEmptyMessage(2);
                            installAPK(activity);
                            break;
                        }
                        count += numread;
                        fos.write(buff, 0, numread);
                    }
                    // Reached after a finished or a cancelled download; a cancel leaves the partly
                    // written file in place.
                    fos.close();
                    is.close();

                } catch (FileNotFoundException e) {
                    // The worker thread gets a looper before the toast call; a
                    // FileNotFoundException here comes from creating the output file, so the
                    // message asks the user to check storage permission.
                    Looper.prepare();
                    DialogToast.makeText(activity, "请确认系统读写权限是否开启");
                } catch (Exception e) {
                    Looper.prepare();
                    DialogToast.makeText(activity, e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Returns silently if the file is missing. From Android N on, the file is shared through a
     * FileProvider content URI under the "<package>.provider" authority with a read grant; earlier
     * versions pass a plain file URI.
     */
    private void installAPK(Activity activity) throws Exception {
        File apkfile = new File(savePath, "Arp.apk");
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = activity.getPackageName() + ".provider";
            uri = FileProvider.getUriForFile(activity, authority, apkfile);
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkfile);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Starts a download only when no dialog exists; otherwise it just shows the existing one, so
     * repeated calls do not start parallel downloads.
     */
    public void showDownloadDialog(@NonNull Activity activity) {
        if (downloadDialog == null) {
            cancelDownload = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("下载中");
            final LayoutInflater inflater = LayoutInflater.from(activity);
            View v = inflater.inflate(R.layout.dialog_progress, null);
            downloadProgressBar = v.findViewById(R.id.id_progress);
            builder.setView(v);
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
                cancelDownload = true;
                downloadDialog = null;
            });
            downloadDialog = builder.create();
            downloadDialog.show();
            downloadAPK(activity);
        } else {
            downloadDialog.show();
        }
    }
}
