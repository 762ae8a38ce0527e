/*
 * Scans barcodes with the camera and hands the first decoded text back to the caller as the
 * "result" extra with RESULT_OK. The analyzer is a multi-format decoder that also tries vertical
 * codes and inverted luminance, and the camera plays a beep on a successful scan.
 */
package com.prividor.carcheck.tpms.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aries.ui.view.title.TitleBarView;
import com.google.zxing.Result;
import com.prividor.carcheck.R;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.belratro.common.listener.NoDoubleClickListener;

import timber.log.Timber;

public class ScanQrCodeActivity extends BarcodeCameraScanActivity {

    @Override
    @Nullable
    public Analyzer<Result> createAnalyzer() {
        DecodeConfig config = new DecodeConfig();
        config.setSupportVerticalCode(true);
        config.setSupportLuminanceInvert(true);
        return new MultiFormatAnalyzer(config);
    }

    @Override
    public void initCameraScan(@NonNull CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        cameraScan.setPlayBeep(true);
    }

    @Override
    public void initUI() {
        TitleBarView titleBarView = findViewById(R.id.titleBar);
        // The back handler is attached before the base UI setup runs.
        titleBarView.setOnLeftTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        super.initUI();
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> analyzeResult) {
        // Analysis stops before the result is returned, so frames still in flight cannot deliver a
        // second result while the screen closes.
        getCameraScan().setAnalyzeImage(false);
        Timber.v("扫描二维码返回结果: %s", analyzeResult.getResult().getText());
        Intent intent = new Intent();
        intent.putExtra("result", analyzeResult.getResult().getText());
        setResult(RESULT_OK, intent);
        // Backing out finishes the screen, and that delivers the result set just above to the
        // caller.
        onBackPressed();
    }

    /**
     * 布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_code;
    }
}
