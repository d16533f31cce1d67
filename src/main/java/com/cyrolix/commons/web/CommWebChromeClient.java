package com.cyrolix.commons.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrolix.commons.constant.Callback;

/**
 * Opens the picker when the page asks for a file: the page's callback goes to the activity through
 * setCallbackFilePath, and the activity answers it in onActivityResult (100 picture, 103 video).
 */
public class CommWebChromeClient extends WebChromeClient {

    public static final int REQUEST_CODE_PICTURE = 100;

    public static final int REQUEST_CODE_VIDEO = 103;

    private final Activity activity;

    private final String title;

    private Callback callbackFilePath;

    public CommWebChromeClient(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    public void setCallbackFilePath(Callback callbackFilePath) {
        this.callbackFilePath = callbackFilePath;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (callbackFilePath != null) {
            callbackFilePath.call(filePathCallback);
        }
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0].startsWith("video")) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CODE_VIDEO);
        } else if (fileChooserParams.isCaptureEnabled()) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_PICTURE);
        } else {
            // pick a file, or take a photo from the same chooser
            Intent chooser = Intent.createChooser(fileChooserParams.createIntent(), title);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            activity.startActivityForResult(chooser, REQUEST_CODE_PICTURE);
        }
        return true;
    }
}
