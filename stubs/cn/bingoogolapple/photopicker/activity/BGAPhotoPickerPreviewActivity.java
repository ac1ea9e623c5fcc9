// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker), whose served 1.1.9 lacks the API
// the app calls: shows the photos being picked full screen, one a page, lets the user tick or untick
// each (up to the maximum) and returns the ticked ones, on "完成" and on back alike.
// Only the members the app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(PhotoPager.EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(PhotoPager.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(PhotoPager.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(PhotoPager.EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** Accepted for the caller's sake; this stand-in takes no photos, so it changes nothing. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The ticked photos of a result; empty when there is no result. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return PhotoPager.list(intent == null ? null : intent.getStringArrayListExtra(PhotoPager.EXTRA_SELECTED_PHOTOS));
    }

    private ArrayList<String> mPhotos;
    private ArrayList<String> mSelected;
    private int mMax;
    private ViewPager mPager;
    private TextView mTitle;
    private TextView mTick;
    private TextView mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotos = PhotoPager.list(getIntent().getStringArrayListExtra(PhotoPager.EXTRA_PREVIEW_PHOTOS));
        mSelected = new ArrayList<>(PhotoPager.list(getIntent().getStringArrayListExtra(PhotoPager.EXTRA_SELECTED_PHOTOS)));
        mMax = getIntent().getIntExtra(PhotoPager.EXTRA_MAX_CHOOSE_COUNT, 1);
        mTitle = new TextView(this);
        mPager = new ViewPager(this);
        mPager.setAdapter(new PhotoPager(mPhotos));
        mPager.setCurrentItem(getIntent().getIntExtra(PhotoPager.EXTRA_CURRENT_POSITION, 0));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        mTick = PhotoPager.action(this, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        mDone = PhotoPager.action(this, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, result());
                finish();
            }
        });
        PhotoPager.setContent(this, mTitle, mPager, mTick, mDone);
        update();
    }

    private void toggle() {
        if (mPhotos.isEmpty()) {
            return;
        }
        String photo = mPhotos.get(mPager.getCurrentItem());
        if (mSelected.contains(photo)) {
            mSelected.remove(photo);
        } else if (mSelected.size() < mMax) {
            mSelected.add(photo);
        } else {
            Toast.makeText(this, "最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
        }
        update();
    }

    private Intent result() {
        return new Intent().putStringArrayListExtra(PhotoPager.EXTRA_SELECTED_PHOTOS, mSelected);
    }

    private void update() {
        boolean empty = mPhotos.isEmpty();
        mTitle.setText(empty ? "" : (mPager.getCurrentItem() + 1) + "/" + mPhotos.size());
        mTick.setText(!empty && mSelected.contains(mPhotos.get(mPager.getCurrentItem())) ? "已选" : "选择");
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
        setResult(RESULT_CANCELED, result());
    }
}
