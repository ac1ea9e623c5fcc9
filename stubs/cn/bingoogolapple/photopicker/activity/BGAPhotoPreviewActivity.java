// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker), whose served 1.1.9 lacks the API
// the app calls: shows photos full screen, one a page, and saves the shown one into the given
// folder. Only the members the app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {

    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** Where the save action puts a copy of the shown photo; without it there is no save action. */
        public IntentBuilder saveImgDir(File saveImgDir) {
            mIntent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
            return this;
        }

        public IntentBuilder previewPhoto(String photoPath) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photoPath);
            return previewPhotos(photos);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(PhotoPager.EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(PhotoPager.EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    private ArrayList<String> mPhotos;
    private ViewPager mPager;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotos = PhotoPager.list(getIntent().getStringArrayListExtra(PhotoPager.EXTRA_PREVIEW_PHOTOS));
        final File saveDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_IMG_DIR);
        mTitle = new TextView(this);
        mPager = new ViewPager(this);
        mPager.setAdapter(new PhotoPager(mPhotos));
        mPager.setCurrentItem(getIntent().getIntExtra(PhotoPager.EXTRA_CURRENT_POSITION, 0));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        updateTitle();
        if (saveDir == null || mPhotos.isEmpty()) {
            PhotoPager.setContent(this, mTitle, mPager);
        } else {
            PhotoPager.setContent(this, mTitle, mPager, PhotoPager.action(this, "保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(mPhotos.get(mPager.getCurrentItem()), saveDir);
                }
            }));
        }
    }

    private void updateTitle() {
        mTitle.setText(mPhotos.isEmpty() ? "" : (mPager.getCurrentItem() + 1) + "/" + mPhotos.size());
    }

    /** Fetches the photo through Glide's cache on a worker thread and copies it into dir. */
    private void save(final String photo, final File dir) {
        final Context app = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File source = Glide.with(app).asFile().load(photo).submit().get();
                    String name = Uri.parse(photo).getLastPathSegment();
                    File target = new File(dir, name == null ? System.currentTimeMillis() + ".jpg" : name);
                    dir.mkdirs();
                    InputStream in = new FileInputStream(source);
                    OutputStream out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    out.close();
                    message = "已保存到 " + target.getPath();
                } catch (Exception e) {
                    message = "保存失败";
                }
                final String shown = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, shown, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
