// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker), whose served 1.1.9 lacks the API
// the app calls: lists the images on the device (MediaStore) in a grid, lets the user tick up to
// the maximum and returns the ticked paths. Only the members the app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Accepted for the caller's sake; this stand-in offers no camera, so it changes nothing. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(PhotoPager.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(PhotoPager.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Accepted for the caller's sake; the grid always loads the cells it shows. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The ticked photos of a result; empty when there is no result. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return BGAPhotoPickerPreviewActivity.getSelectedPhotos(intent);
    }

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMax;
    private TextView mDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelected = new ArrayList<>(PhotoPager.list(getIntent().getStringArrayListExtra(PhotoPager.EXTRA_SELECTED_PHOTOS)));
        mMax = getIntent().getIntExtra(PhotoPager.EXTRA_MAX_CHOOSE_COUNT, 1);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPhotos.add(cursor.getString(0));
            }
            cursor.close();
        }
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(parent.getContext());
                    item.setLayoutParams(new GridView.LayoutParams(cell, cell));
                    ImageView photo = new ImageView(parent.getContext());
                    photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(photo);
                    TextView tick = new TextView(parent.getContext());
                    tick.setText("✓");
                    tick.setTextColor(Color.WHITE);
                    tick.setGravity(Gravity.CENTER);
                    int size = cell / 4;
                    item.addView(tick, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
                }
                String path = mPhotos.get(position);
                Glide.with(BGAPhotoPickerActivity.this).load(path).into((ImageView) item.getChildAt(0));
                item.getChildAt(1).setBackgroundColor(mSelected.contains(path)
                        ? Color.rgb(0x2D, 0x7E, 0xE6) : Color.argb(0x66, 0, 0, 0));
                return item;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mPhotos.get(position));
            }
        });
        TextView title = new TextView(this);
        title.setText(mPhotos.isEmpty() ? "没有图片" : "选择图片");
        mDone = PhotoPager.action(this, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPager.EXTRA_SELECTED_PHOTOS, mSelected));
                finish();
            }
        });
        PhotoPager.setContent(this, title, grid, mDone);
        updateDone();
    }

    private void toggle(String photo) {
        if (mSelected.contains(photo)) {
            mSelected.remove(photo);
        } else if (mSelected.size() < mMax) {
            mSelected.add(photo);
        } else {
            Toast.makeText(this, "最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
    }
}
