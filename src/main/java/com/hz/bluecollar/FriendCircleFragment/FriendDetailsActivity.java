/*
 * Shows one friend-circle post handed in by the launching Intent as a serialized Friend_item_bean
 * under the key "list": avatar, name, time, decoded text, like and comment counts, a video cover
 * or a nine-photo grid, and the comment list. initdata reads the extra into item and sets every
 * view and listener. After a like toggle or a new comment succeeds, the code changes item in
 * memory and calls initdata again to redraw the whole screen. The owner of the post can delete it,
 * and the activity finishes once the server confirms.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hz.bluecollar.FriendCircleFragment.API.CommentAPI;
import com.hz.bluecollar.FriendCircleFragment.API.DeleteFriendAPI;
import com.hz.bluecollar.FriendCircleFragment.API.ZanAPI;
import com.hz.bluecollar.FriendCircleFragment.bean.Friend_item_bean;
import com.hz.bluecollar.FriendCircleFragment.bean.TalkBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.views.CircularImage;
import com.hz.lib.utils.AppUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.onehundred.ppapi.APIListener;

public class FriendDetailsActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    /**
     * 头像
     */
    @BindView(R.id.item_friend_img)
    CircularImage itemFriendImg;
    /**
     * 名字
     */
    @BindView(R.id.item_friend_name)
    TextView itemFriendName;
    /**
     * 时间
     */
    @BindView(R.id.item_friend_date)
    TextView itemFriendDate;
    /**
     * 内容
     */
    @BindView(R.id.item_friend_content)
    TextView itemFriendContent;
    /**
     * 视频布局
     */
    @BindView(R.id.item_friend_vidoes_R)
    RelativeLayout itemFriendVidoesR;
    /**
     * 图片展示
     */
    @BindView(R.id.item_friend_photos)
    BGANinePhotoLayout itemFriendPhotos;
    /**
     * 评论点赞布局
     */
    @BindView(R.id.item_friend_talk_R)
    RelativeLayout itemFriendTalkR;
    /**
     * Tapping this row opens the comment input dialog.
     */
    @BindView(R.id.talk_l)
    LinearLayout talkL;
    /**
     * 点赞图片
     */
    @BindView(R.id.item_friend_zan_img)
    ImageView itemFriendZanImg;
    /**
     * 点赞
     */
    @BindView(R.id.item_friend_zan)
    TextView itemFriendZan;
    /**
     * 评论
     */
    @BindView(R.id.item_friend_talk)
    TextView itemFriendTalk;
    /**
     * Shows item.appComments through a TalkAdapter; only set up when there is at least one
     * comment.
     */
    @BindView(R.id.item_friend_RecyclerView)
    RecyclerView itemFriendRecyclerView;
    /**
     * Only visible when the post's userId equals the logged-in uid.
     */
    @BindView(R.id.item_friend_delete)
    TextView itemFriendDelete;
    @BindView(R.id.item_friend_Video_img)
    ImageView itemFriendVideoImg;
    @BindView(R.id.video_btn)
    ImageView videoBtn;
    /**
     * videobean and imgbean hold the last video or photo entry initdata read from item.
     */
    private Friend_item_bean.appDynamicVideo videobean;
    private Friend_item_bean.appDynamicOss imgbean;

    List<Friend_item_bean> friendBeans;

    /**
     * Set by a photo tap just before photoPreviewWrapper reads it; null until the first tap.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * Video URL for the player; stays null for a post without a video, whose video layout is then
     * hidden and cannot be tapped.
     */
    private String path;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_details);
        // Views must be bound before initdata touches them.
        ButterKnife.bind(this);
        initdata();


    }

    private void initdata() {
        // The extra is required: item is used on the next line, so a launch without "list" fails
        // at once. Every later call reassigns item from the extra again.
        item = (Friend_item_bean) getIntent().getSerializableExtra("list");
        /**
         * 加载头像
         */
        Glide.with(this).load(item.userAvatar).into(itemFriendImg);
        itemFriendName.setText(item.username);           //名字
        itemFriendDate.setText(item.createTime);         //时间
        // Post text is stored as escaped unicode and decoded here; new comments are encoded with
        // stringToUnicode before sending, so both sides agree.
        itemFriendContent.setText(AppUtils.unicode2String(item.content));          //内容
        // commentCount and likeCount are decimal strings (they are parsed with Integer.parseInt on
        // updates), so setText shows them as text.
        itemFriendTalk.setText(item.commentCount);       //评论数目
        itemFriendZan.setText(item.likeCount);           //点赞数量

        // item.userId must not be null here; the button is only ever hidden, never made visible
        // again, which holds because item is the same post on every redraw.
        if (!item.userId.equals(User.getInstance().uid)) {
            itemFriendDelete.setVisibility(View.GONE);
        }
        // Set anew on every initdata call, replacing the previous listener.
        itemFriendDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new QMUIDialog.MessageDialogBuilder(FriendDetailsActivity.this)
                    .setTitle("提示")
                    .setMessage("确定要删除吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {

                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            DeleteFriendAPI api = new DeleteFriendAPI(FriendDetailsActivity.this);
                            api.userId = User.getInstance().uid;
                            // The delete request names the post by item.id and the acting user by
                            // the current uid.
                            api.id = item.id;
                            api.doPost(new APIListener() {
                                @Override
                                public void onSuccess(String result) {
                                    showMessage("删除成功");
                                    // On success the activity closes and returns to the screen
                                    // that opened it.
                                    finish();
                                }
                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    showMessage("操作失败");
                                }
                            });
                            // The dialog closes right after the request is sent, without waiting
                            // for the answer.
                            dialog.dismiss();
                        }
                    })
                    .create(R.style.QMUI_Dialog).show();

            }
        });

        // islike "1" means the user already liked the post, shown with the zan1 icon; "1".equals
        // also copes with a null islike here.
        if ("1".equals(item.islike)) {
            itemFriendZanImg.setImageResource(R.mipmap.zan1);
        } else {
            itemFriendZanImg.setImageResource(R.mipmap.zan);
        }
        itemFriendZanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZanAPI api = new ZanAPI(FriendDetailsActivity.this);
                api.userId = User.getInstance().uid;
                api.dynamicId = item.id;
                // code carries the like state as it stands before the toggle: "1" when already
                // liked, "0" otherwise. Unlike the check above, this call throws if islike is
                // null.
                if (item.islike.equals("1")) {
                    api.code = "1";
                } else
                    api.code = "0";
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The local state flips only after the server succeeds. Example: islike
                        // "1" with likeCount "5" becomes islike "0" with likeCount "4"; islike "0"
                        // with "5" becomes "1" with "6". A non-numeric likeCount makes parseInt
                        // throw.
                        if (item.islike.equals("1")) {
                            item.islike = "0";
                            int i = Integer.parseInt(item.likeCount);
                            item.likeCount = i - 1 + "";
                        } else {
                            item.islike = "1";
                            int i = Integer.parseInt(item.likeCount);
                            item.likeCount = i + 1 + "";
                        }
                        Toast.makeText(FriendDetailsActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                        // Redraws everything from item, which now holds the new like state and
                        // count.
                        initdata();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        Toast.makeText(FriendDetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        talkL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in a field so the confirm action can read the builder's EditText; a new
                // builder replaces it on each tap.
                FriendDetailsActivity.this.autoTestDialogBuilder = new QMAutoTestDialogBuilder(FriendDetailsActivity.this)
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(final QMUIDialog dialog, int index) {
                            CommentAPI api = new CommentAPI(FriendDetailsActivity.this);
                            api.type = "1";
                            // The text is read when confirm is pressed and encoded with
                            // stringToUnicode, the inverse of the unicode2String used for display.
                            // It is kept here, for the builder field may hold a newer dialog by the
                            // time the answer comes.
                            final String content = AppUtils.stringToUnicode(autoTestDialogBuilder.getEditText().getText().toString());
                            api.content = content;
                            api.dynamicId = item.id;
                            api.fromUid = User.getInstance().uid;
                            api.doPost(new APIListener() {
                                @Override
                                public void onSuccess(String result) {
                                    Toast.makeText(FriendDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                    TalkBean bean = new TalkBean();
                                    // The success result must be a JSON object; its "id" becomes
                                    // the new comment's id.
                                    bean.id = JSON.parseObject(result).getString("id");
                                    bean.fromUid = User.getInstance().uid;
                                    bean.content = content;
                                    bean.toUsername = item.id;
                                    // The new comment is built locally with "我" as sender name
                                    // rather than fetched again from the server.
                                    bean.fromUsername = "我";
                                    bean.toUsername = item.username;
                                    // Appending locally makes the comment appear without a reload;
                                    // commentCount goes up by one, e.g. "3" becomes "4".
                                    item.appComments.add(bean);
                                    item.commentCount = Integer.parseInt(item.commentCount) + 1 + "";
                                    // Redrawing also builds the comment list if this was the first
                                    // comment, since appComments is no longer empty.
                                    initdata();

                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg) {
                                    showMessage(errorMsg);
                                }
                            });

                            // The dialog closes as soon as the request is sent; a failure is
                            // reported afterwards through showMessage.
                            dialog.dismiss();
                        }
                    });
                autoTestDialogBuilder.create(R.style.QMUI_Dialog).show();
                // getEditText returns null until create has built the dialog content, so the
                // keyboard can only be shown after create.
                QMUIKeyboardHelper.showKeyboard(FriendDetailsActivity.this.autoTestDialogBuilder.getEditText(), true);
            }
        });


        // Both media views are hidden first and then shown by what item holds; the photo check
        // runs after the video check, so a post with both shows only the photos.
        itemFriendVidoesR.setVisibility(View.GONE);        //视频
        itemFriendPhotos.setVisibility(View.GONE);         //图片
        if (item.appDynamicVideo != null) {
            /**
             * 加载视频封面
             */
            videobean = item.appDynamicVideo;
            path = videobean.videoUrl;
            itemFriendVidoesR.setVisibility(View.VISIBLE);
            itemFriendPhotos.setVisibility(View.GONE);
            Glide.with(itemFriendVideoImg).load(videobean.photoUrl).into(itemFriendVideoImg);
        }
        /**
         * 视频播放
         */
        itemFriendVidoesR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the player with path, the URL taken from appDynamicVideo.
                VideoPlayerActivity.intentTo(FriendDetailsActivity.this, path);
            }
        });

        /**
         * 有图片时显示九宫格图片并隐藏视频
         */
        if (item.appDynamicOss.size() != 0) {                  //图片
            itemFriendPhotos.setVisibility(View.VISIBLE);
            itemFriendVidoesR.setVisibility(View.GONE);


            // Collects the photo URLs in the order of item.appDynamicOss; that list must not be
            // null, since its size is read above.
            List<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < item.appDynamicOss.size(); i++) {
                imgbean = item.appDynamicOss.get(i);
                list.add(imgbean.url);
            }
            // The cast holds because list was created as an ArrayList.
            itemFriendPhotos.setData((ArrayList<String>) list);
        }
        // Replaced on each redraw; it does the same as the activity's own onClickNinePhotoItem by
        // recording the tapped grid before opening the preview.
        itemFriendPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                FriendDetailsActivity.this.mCurrentClickNpl = ninePhotoLayout;
                FriendDetailsActivity.this.photoPreviewWrapper();

            }
        });

        // An empty comment list hides the whole comment and like area.
        if (item.appComments.size() == 0) {    //评论点赞布局
            itemFriendTalkR.setVisibility(View.GONE);

        } else {
            itemFriendTalkR.setVisibility(View.VISIBLE);
            itemFriendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            itemFriendRecyclerView.setHasFixedSize(true);
            // A fresh adapter is made on each redraw over the same appComments list.
            TalkAdapter talkAdapter = new TalkAdapter(item.appComments, this);
            itemFriendRecyclerView.setAdapter(talkAdapter);
        }
    }

    /**
     * Set by initdata from the Intent extra and changed in place by the like and comment
     * callbacks.
     */
    private Friend_item_bean item;

    /**
     * Same steps as the delegate set in initdata: remember which grid was tapped, then open the
     * preview.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        this.mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * Builds the comment dialog's content: a 100dp high EditText above an empty grey tip text,
     * inside a vertical layout with 20dp padding.
     */
    class QMAutoTestDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        private Context mContext;
        /**
         * Created in onBuildContent, so it is null until the dialog has been created.
         */
        private EditText mEditText;

        public QMAutoTestDialogBuilder(Context context) {
            super(context);
            mContext = context;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(layoutParams);
            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            root.setPadding(padding, padding, padding, padding);
            mEditText = new EditText(mContext);
            // The QMUI list background with a bottom border replaces the default EditText
            // background while keeping its padding.
            QMUIViewHelper.setBackgroundKeepingPadding(mEditText, QMUIResHelper.getAttrDrawable(mContext, R.attr.qmui_list_item_bg_with_border_bottom));
            mEditText.setHint("输入框");
            LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.dpToPx(100));
            // Leaves 15dp between the input and the tip text.
            editLayoutParams.bottomMargin = QMUIDisplayHelper.dp2px(FriendDetailsActivity.this, 15);
            mEditText.setLayoutParams(editLayoutParams);
            root.addView(mEditText);
            TextView tip = new TextView(mContext);
            tip.setLineSpacing(QMUIDisplayHelper.dp2px(FriendDetailsActivity.this, 4), 1.0f);
            // The tip starts empty; nothing in this code sets its text later.
            tip.setText("");
            tip.setTextColor(ContextCompat.getColor(FriendDetailsActivity.this, R.color.bank_FF6C6C6C));
            LinearLayout.LayoutParams tipLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            tip.setLayoutParams(tipLayoutParams);
            root.addView(tip);
            return root;
        }
    }


    QMAutoTestDialogBuilder autoTestDialogBuilder;

    private void photoPreviewWrapper() {
        // Photos saved from the preview go to BGAPhotoPickerDownload under external storage.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir); // 保存图片的目录

        // One photo opens a single preview; with more, the whole list opens at the tapped index.
        // With zero items neither branch runs and the preview starts with only the save folder
        // set.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            builder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            builder.previewPhotos(mCurrentClickNpl.getData())
                .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的位置
        }
        // Starts the preview with whichever of the settings above were applied.
        startActivity(builder.build());
    }
}
