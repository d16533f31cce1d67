package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for libzxing's scanner screen CaptureActivity (com.xys.libzxing), not the real one,
 * which reads the code through the camera. Here the operator enters the code's text and confirms;
 * the screen hands back, as the real one does, the page's callback name (h5FnCallBack, taken from
 * the "h5FnCallBack" or "fnCallBack" field of the JSON in the extra h5JsonPara) and the scanned
 * text (h5ScanResult). Back cancels with no result.
 */
public class CaptureActivity extends Activity {

    private EditText resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        resultText = new EditText(this);
        resultText.setHint("扫描内容");
        resultText.setSingleLine();
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> handleResult(resultText.getText().toString()));
        layout.addView(resultText);
        layout.addView(confirm);
        setContentView(layout);
    }

    private void handleResult(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        JSONObject para = JSON.parseObject(getIntent().getStringExtra("h5JsonPara"));
        String fnCallBack = para == null ? null : para.getString("h5FnCallBack");
        if (fnCallBack == null && para != null) {
            fnCallBack = para.getString("fnCallBack");
        }
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("h5FnCallBack", fnCallBack);
        bundle.putString("h5ScanResult", text);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
