/*
 * Downloads the file named by the "url" extra on a background thread into a fixed cache file, then
 * returns to the UI thread to render it with PdfRenderer. The mState text reports each outcome: no
 * url, a failed download, a page count, or a file that cannot be shown. Rendering makes one
 * screen-wide bitmap per page and adds each as an ImageView to mPages in page order.
 */
package com.hz.bluecollar.IndexFragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the PDF at the "url" extra (a task's agreement): downloads it to the cache, then draws
 * each page into an image, one below the other.
 */
public class PDFviewActivity extends BaseActivity {

    TextView mState;
    LinearLayout mPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        mState = findViewById(R.id.state);
        mPages = findViewById(R.id.container);
        final String url = getIntent().getStringExtra("url");
        if (url == null) {
            mState.setText("暂无协议文件");
            return;
        }
        // The cache file has one fixed name, so each opening overwrites the previous download.
        final File file = new File(getCacheDir(), "agreement.pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean loaded = download(url, file);
                // Views may only be touched on the UI thread, so the result is handed back through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded) {
                            show(file);
                        } else {
                            mState.setText("协议下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns true only for an HTTP 200 whose body was copied in full. Any exception, such as no
     * network or a malformed URL, gives false.
     */
    private static boolean download(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass copies up
            // to 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void show(File file) {
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            int count = renderer.getPageCount();
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Keeps each page's aspect ratio at screen width. A 612x792 page on a 1080-pixel
                // screen gives 1080*792/612 = 1397 pixels high after integer division.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // The page is drawn over the bitmap's existing pixels, so the bitmap is filled
                // with white first to give the page a white background.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // A PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                mPages.addView(image);
            }
            renderer.close();
            // A document with zero pages is reported the same way as one that cannot be read.
            mState.setText(count > 0 ? "共" + count + "页" : "无法显示协议文件");
        } catch (Exception e) {
            mState.setText("无法显示协议文件");
        }
    }
}
