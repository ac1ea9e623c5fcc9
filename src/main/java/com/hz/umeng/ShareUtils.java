package com.hz.umeng;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share board: a bottom sheet listing the platforms. The Umeng share SDK is not rebuilt (see
 * stubs/com/umeng), so a picked platform is told the share started and then succeeded at once;
 * closing the board without a pick reports a cancel with no platform.
 */
public class ShareUtils {

    private final Activity activity;

    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    public void showShareDialog(String title, String text, String url, int iconRes, String imgUrl,
                                final UMShareListener listener) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(activity)
                .setTitle("分享“" + title + "”到");
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            builder.addItem(platform.toString());
        }
        QMUIBottomSheet sheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                SHARE_MEDIA platform = SHARE_MEDIA.values()[position];
                listener.onStart(platform);
                listener.onResult(platform);
            }
        }).build();
        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel(null);
            }
        });
        sheet.show();
    }
}
