/*
 * Simulates a download offered by the page through the web view's DownloadListener. It checks that
 * one DownloadManager request is queued with the file name taken from Content-Disposition and a
 * Download folder destination. It then marks the request successful and sends the completion
 * broadcast, and expects a toast naming the file. The write-storage permission is granted before
 * the page starts.
 */
package com.cyrolix.nkrx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A file the page offers goes to the system's DownloadManager, and its end is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeHarness.RecordingWebView.class)
public class DownloadUtilTest {

    @Test
    public void aFileThePageOffersIsDownloadedBySystemAndReported() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front, so the download goes ahead without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BridgeHarness page = BridgeHarness.start();
        // BridgeHarness.start opens the page, and the listener is read from the activity's
        // currentWebView.
        WebView webView = page.activity.findViewById(R.id.currentWebView);
        String url = "http://app.example/files/get?id=3";
        // The file name comes from the quoted filename in the Content-Disposition header, not from
        // the URL, which holds only an id.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "UA",
                "attachment; filename=\"report.xls\"", "application/vnd.ms-excel", 2048);

        DownloadManager downloadManager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(downloadManager);
        // Exactly one request must be queued for one offer.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse(url), request.getUri());
        assertEquals("report.xls", request.getTitle().toString());
        // Only the end of the path is checked, because the external storage root depends on the
        // environment.
        assertTrue(request.getDestination().getPath().endsWith("/Download/report.xls"));

        // The status is set first, because the completion handler reports the download as finished
        // only when it sees that status.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Download id 0 must match the one request queued above for the receiver to find it.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Runs the posted broadcast handling, so the toast exists before it is read.
        BridgeHarness.idle();
        assertEquals("下载完成：report.xls", ShadowToast.getTextOfLatestToast());
    }
}
