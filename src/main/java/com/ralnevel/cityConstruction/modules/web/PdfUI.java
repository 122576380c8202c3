/*
 * Shows a PDF fetched from a URL passed in the launching intent. onCreate binds the views, sets a
 * white status bar, wires the back button, then starts a download into the app cache directory
 * while a loading overlay animates. The downloader reports back through the DownloadFile.Listener
 * callbacks: progress updates the overlay percentage, success hides the overlay and loads the
 * saved file into the PDF view, and failure only hides the overlay and logs. openPdf is the entry
 * point that packs the URL and title extras.
 */
package com.ralnevel.cityConstruction.modules.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.knowledgeActivity;
import com.ralnevel.cityConstruction.remote.DownloadFile;
import com.ralnevel.cityConstruction.remote.DownloadFileUrlConnectionImpl;
import com.ralnevel.cityConstruction.remote.FileUtil;
import com.ralnevel.tools.set.Log;

import java.io.File;

/**
 * PDF 查看网页
 */
public class PdfUI extends AppCompatActivity implements DownloadFile.Listener {

    /**
     * 打开PdfUI的key
     */
    public static final String KEY_HTML_URL = "url";
    public static final String KEY_TITLE_TEXT = "titleText";
    private PDFView pdfView;
    private DownloadFileUrlConnectionImpl downloadFileUrlConnection;
    private LinearLayout dialog_view;
    private    ImageView dialog_img;
    private TextView dialog_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        pdfView= (PDFView) this.findViewById(R.id.pdfView);
        dialog_view= (LinearLayout) findViewById(R.id.dialog_view);
        dialog_img= (ImageView) findViewById(R.id.img);
        dialog_tv= (TextView) findViewById(R.id.tipTextView);
        // The views must be bound before this point, because the download callbacks write to
        // dialog_tv and dialog_view.
        downloadFileUrlConnection = new DownloadFileUrlConnectionImpl(this, new Handler(Looper.getMainLooper()), this);
        initData();
        initialTitle(getIntent());
        // Must run after the views are bound, since it starts the animation on dialog_img and then
        // the download.
        initPdf(getIntent());

    }

    private void initData() {
        // Only API 24 and up get the repainted bar; older devices keep the theme's default status
        // bar.
        if (Build.VERSION.SDK_INT >= 24) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            View decor = getWindow().getDecorView();
            // 设置状态栏字体颜色为黑色
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initialTitle(Intent intent) {
        findViewById(R.id.common_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


    }

    private void initPdf(Intent intent) {
        String urlStr = intent.getStringExtra(KEY_HTML_URL);

        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        dialog_img.startAnimation(mAnimation);
        // The target is the app-private cache directory plus a file name taken from the URL, and
        // the same path is handed back to onSuccess.
        downloadFileUrlConnection.download(urlStr, new File(getCacheDir(), FileUtil.extractFileNameFromURL(urlStr)).getAbsolutePath());



    }

    /**
     * Launches this screen; the title goes under KEY_TITLE_TEXT next to the URL.
     */
    public static void openPdf(Context context, String url, String titleText) {
        Intent intent = new Intent(context, PdfUI.class);
        intent.putExtra(KEY_HTML_URL, url);
        intent.putExtra(KEY_TITLE_TEXT, titleText);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the document loaded into the PDF view when the screen closes.
        pdfView.recycle();
    }

    @Override
    public void onSuccess(String uri, final String destinationPath) {
        dialog_view.setVisibility(View.GONE);
        Log.d("knowledgeActivity", "onSuccess,uri:" + uri + ",destinationPath:" + destinationPath);

        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfView.fromFile(new File(destinationPath))
                        .enableAntialiasing(true)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .spacing(10) // in dp
                        .load();
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        // Beyond hiding the overlay, the user sees nothing on failure; the PDF area stays empty.
        dialog_view.setVisibility(View.GONE);
        android.util.Log.d(knowledgeActivity.class.getSimpleName(), "onFailure,onFailure:" + e.getMessage());
    }

    @Override
    public void onProgressUpdate(int transferred, int total) {
        // Parsing total as text turns it into a double, so the division is not integer division,
        // which would read 0 until the end. For example, 512 of 2048 gives 0.25, shown as "加载中
        // 25%". With total 0 the ratio is NaN or infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        double bias = (transferred / Double.parseDouble(total + ""));
        dialog_tv.setText("加载中 " + ((int) (bias * 100)) + "%");

        android.util.Log.d(knowledgeActivity.class.getSimpleName(), "onProgressUpdate,progress:" + transferred + ",total:" + total + ",bias:" + (int) (bias * 100));
    }
}
