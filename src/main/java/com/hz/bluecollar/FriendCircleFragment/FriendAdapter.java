/*
 * Shows a list of posts in a RecyclerView, one item layout per post, and wires each row's buttons
 * to server calls and to other screens. onBindViewHolder fills a Viewholder from friendBeans at
 * the given position and attaches listeners that look the post up again in friendBeans when
 * clicked. Delete, like and comment requests go through DeleteFriendAPI, ZanAPI and CommentAPI,
 * and on success they edit the shared list in place before asking the adapter to redraw. Most
 * actions first send users who are not logged in to LoginActivity. Photo taps reach
 * photoPreviewWrapper through mCurrentClickNpl, which is set just before the call, and comments
 * are typed into a dialog built by the inner QMAutoTestDialogBuilder.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.FriendCircleFragment.API.CommentAPI;
import com.hz.bluecollar.FriendCircleFragment.API.DeleteFriendAPI;
import com.hz.bluecollar.FriendCircleFragment.API.ZanAPI;
import com.hz.bluecollar.FriendCircleFragment.bean.Friend_item_bean;
import com.hz.bluecollar.FriendCircleFragment.bean.TalkBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

/**
 * Implements BGANinePhotoLayout.Delegate itself, but each bound photo grid also gets its own
 * anonymous delegate with the same body.
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.Viewholder> implements BGANinePhotoLayout.Delegate {

    /**
     * Backing list held by reference. The handlers below remove and edit entries in it, and
     * getItemCount and positions follow those changes.
     */
    List<Friend_item_bean> friendBeans;
    Context context;
    /**
     * Post of the most recent bind, overwritten on every onBindViewHolder call. Listeners
     * therefore read friendBeans by position instead of this field.
     */
    private Friend_item_bean item;
    private Friend_item_bean.appDynamicVideo videobean;
    private Friend_item_bean.appDynamicOss imgbean;
    String uid = User.getInstance().uid;
    /**
     * Builder of the comment dialog opened last. The confirm action reads the typed text through
     * this field, and each new comment dialog replaces it.
     */
    QMAutoTestDialogBuilder autoTestDialogBuilder;

    private static final int PRC_PHOTO_PREVIEW = 1;

    private BGANinePhotoLayout mCurrentClickNpl;
    private String zan_code = "0";
    /**
     * Video URL of the last bound post that had a video. Used as a fallback when the tapped post
     * has no video object.
     */
    private String path = "";
    /**
     * When this is "1", tapping the avatar stops after the login check. Any other value opens
     * MineFriendActivity.
     */
    String type = "0";

    public FriendAdapter(List<Friend_item_bean> friendBeans, Context context, String type) {
        this.friendBeans = friendBeans;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself. The
        // Viewholder constructor then binds its fields.
        return new Viewholder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        // The rest of this method reads this post. The click listeners run later, so they look the
        // post up again by position.
        item = friendBeans.get(position);
        Glide.with(context).load(item.userAvatar).into(holder.itemFriendImg);
        holder.itemFriendName.setText(item.username);
        holder.itemFriendDate.setText(item.createTime);
        // Text goes through AppUtils.unicode2String, the counterpart of the stringToUnicode
        // applied when a comment is sent. An empty value is shown blank without conversion.
        if (!item.content.isEmpty()) {
            holder.itemFriendContent.setText(AppUtils.unicode2String(item.content));
        } else {
            holder.itemFriendContent.setText("");
        }
        // The counts are strings, so setText shows them as text. The like and comment handlers
        // parse them back with Integer.parseInt, so they must hold digits only.
        holder.itemFriendTalk.setText(item.commentCount);
        holder.itemFriendZan.setText(item.likeCount);

        //删除
        holder.itemFriendDelete.setVisibility(View.GONE);
        // The delete button is set to GONE just above because holders are recycled. It comes back
        // only for posts whose userId equals the current uid, which is why this action has no
        // login check.
        if (friendBeans.get(position).userId.equals(User.getInstance().uid)) {
            holder.itemFriendDelete.setVisibility(View.VISIBLE);
        }
        holder.itemFriendDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new QMUIDialog.MessageDialogBuilder(context)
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
                                // The post is taken now and removed by itself on success, as the
                                // list may change while the request is under way.
                                final Friend_item_bean post = friendBeans.get(position);
                                DeleteFriendAPI api = new DeleteFriendAPI(context);
                                api.id = post.id;
                                api.userId = User.getInstance().uid;
                                api.doPost(new APIListener() {
                                    @Override
                                    public void onSuccess(String ret) {
                                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                        // Removing by object still removes the right post if other
                                        // entries have moved. notifyDataSetChanged then rebinds
                                        // every row, so the listeners get fresh positions.
                                        friendBeans.remove(post);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }
        });
//      点赞
        if ("1".equals(item.islike)) {
            // The icon follows islike: "1" shows zan1, and any other value shows zan.
            holder.itemFriendZanImg.setImageResource(R.mipmap.zan1);
        } else {
            holder.itemFriendZanImg.setImageResource(R.mipmap.zan);
        }
        holder.itemFriendZanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()) {
                    LoginActivity.intentTo(context);
                    return;
                }
                ZanAPI api = new ZanAPI(context);
                api.userId = User.getInstance().uid;
                api.dynamicId = friendBeans.get(position).id;
                // code mirrors the current islike value, and the success handler then flips islike
                // locally. For example, a liked post sends code "1" and ends up with islike "0".
                if (friendBeans.get(position).islike.equals("1")) {
                    api.code = "1";
                } else {
                    api.code = "0";
                }
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String ret) {
                        // Toggle traced: islike "1" with likeCount "5" becomes "0" and "4"; an
                        // unliked "5" becomes "1" and "6". The post is read by position when the
                        // answer arrives, so that slot must still hold the same post.
                        if (friendBeans.get(position).islike.equals("1")) {
                            friendBeans.get(position).islike = "0";
                            int count = Integer.parseInt(friendBeans.get(position).likeCount);
                            friendBeans.get(position).likeCount = count - 1 + "";
                        } else {
                            friendBeans.get(position).islike = "1";
                            int count = Integer.parseInt(friendBeans.get(position).likeCount);
                            friendBeans.get(position).likeCount = count + 1 + "";
                        }
                        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                        // Only this row is rebound, which picks up the new icon and count.
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

//      个人信息
        holder.itemFriendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()) {
                    LoginActivity.intentTo(context);
                    return;
                }
                if (type.equals("1")) {
                    return;
                }
                MineFriendActivity.intentTo(context, friendBeans.get(position));
            }
        });

//      评论
        holder.talkL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()) {
                    LoginActivity.intentTo(context);
                    return;
                }
                // A new builder is made on every tap and kept in the field, because the confirm
                // action below reads its edit text from there.
                autoTestDialogBuilder = new QMAutoTestDialogBuilder(context)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // mEditText is created when create builds the dialog content,
                                // which happens before the user can press confirm.
                                if (autoTestDialogBuilder.mEditText.getText().toString().isEmpty()) {
                                    ToastUtil.Toastcenter(context, "评论内容不能为空");
                                    return;
                                }
                                CommentAPI api = new CommentAPI(context);
                                api.type = "1";
                                // Sent escaped through AppUtils.stringToUnicode, and kept for
                                // the local copy below: by the answer the field may hold a newer
                                // dialog.
                                final String content = AppUtils.stringToUnicode(autoTestDialogBuilder.mEditText.getText().toString());
                                api.content = content;
                                // The post is taken now, as the list may change while the
                                // request is under way.
                                final Friend_item_bean post = friendBeans.get(position);
                                api.dynamicId = post.id;
                                api.fromUid = User.getInstance().uid;
                                api.doPost(new APIListener() {
                                    @Override
                                    public void onSuccess(String ret) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(ret);
                                            Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                                            TalkBean bean = new TalkBean();
                                            // Only the id comes from the reply. A reply without
                                            // "id" raises JSONException, so no local comment is
                                            // added, although the success toast above has already
                                            // shown.
                                            bean.id = jsonObject.getString("id");
                                            bean.content = content;
                                            bean.fromUid = User.getInstance().uid;
                                            // The local copy labels the sender with a fixed text
                                            // rather than the user's name.
                                            bean.fromUsername = "我";
                                            post.appComments.add(bean);
                                            // commentCount is a numeric string like likeCount; for
                                            // example "3" becomes "4".
                                            post.commentCount = Integer.parseInt(post.commentCount) + 1 + "";
                                            notifyDataSetChanged();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The dialog is dismissed at once without waiting for the reply.
                                // The listener keeps its own copies of content and post.
                                dialog.dismiss();
                            }
                        });
                autoTestDialogBuilder.create(R.style.QMUI_Dialog).show();
                // Called after show, so the edit text exists and is on screen when the keyboard is
                // requested.
                QMUIKeyboardHelper.showKeyboard(autoTestDialogBuilder.getEditText(), true);
            }
        });

        // Both media views are hidden first because rows are recycled. A post then shows its
        // video, its photos or neither. If it has both, the photo block below runs later and the
        // photos win.
        holder.itemFriendVidoesR.setVisibility(View.GONE);
        holder.itemFriendPhotos.setVisibility(View.GONE);
        if (item.appDynamicVideo != null) {
            videobean = item.appDynamicVideo;
            // Also stored in the shared path field. The video tap uses that field only when the
            // tapped post has no video object.
            path = videobean.videoUrl;
            holder.itemFriendVidoesR.setVisibility(View.VISIBLE);
            holder.itemFriendPhotos.setVisibility(View.GONE);
            // Glide is tied to the image view here, so the load follows that view's lifecycle.
            Glide.with(holder.item_friend_Video_img).load(videobean.photoUrl).into(holder.item_friend_Video_img);
        }
        holder.itemFriendVidoesR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()) {
                    LoginActivity.intentTo(context);
                    return;
                }
                // play the video of this item, not of the last bound one
                Friend_item_bean.appDynamicVideo video = friendBeans.get(position).appDynamicVideo;
                VideoPlayerActivity.intentTo(context, video != null ? video.videoUrl : path);
            }
        });
        // appDynamicOss must not be null. When it is empty, the grid stays hidden and setData is
        // not called, so the grid keeps whatever it showed before.
        if (item.appDynamicOss.size() != 0) {
            holder.itemFriendPhotos.setVisibility(View.VISIBLE);
            holder.itemFriendVidoesR.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < item.appDynamicOss.size(); i++) {
                imgbean = item.appDynamicOss.get(i);
                list.add(imgbean.url);
            }
            // The cast holds because list was created as an ArrayList just above.
            holder.itemFriendPhotos.setData((ArrayList<String>) list);
        }
        // Each grid's delegate records the tapped grid in mCurrentClickNpl before calling
        // photoPreviewWrapper, which reads it.
        holder.itemFriendPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                mCurrentClickNpl = ninePhotoLayout;
                photoPreviewWrapper();
            }
        });

//      详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()) {
                    LoginActivity.intentTo(context);
                    return;
                }
                Intent intent = new Intent(context, FriendDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The whole post is passed as a Serializable extra under the key "list", so
                // Friend_item_bean and everything it holds must be serializable.
                bundle.putSerializable("list", friendBeans.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Rows without comments hide the comment block. Otherwise a new TalkAdapter over the
        // post's own appComments list is set on every bind, so comments added locally appear at
        // the next redraw.
        if (item.appComments.size() == 0) {
            holder.itemFriendTalkR.setVisibility(View.GONE);
        } else {
            holder.itemFriendTalkR.setVisibility(View.VISIBLE);
            holder.itemFriendRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.itemFriendRecyclerView.setHasFixedSize(true);
            TalkAdapter adapter = new TalkAdapter(item.appComments, context);
            holder.itemFriendRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * mCurrentClickNpl must be set first, and both delegate paths do that just before calling
     * here. Saved images go to a folder under the external storage root.
     */
    private void photoPreviewWrapper() {
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPickerPreviewBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context)
                .saveImgDir(downloadDir); // 保存图片的目录
        // With one photo only the tapped photo is previewed. With several, the whole set opens at
        // the tapped index, for example index 2 of 5.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            photoPickerPreviewBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            photoPickerPreviewBuilder.previewPhotos(mCurrentClickNpl.getData())
                    .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition());
        }
        context.startActivity(photoPickerPreviewBuilder.build());
    }

    /**
     * Same behaviour as the per-row delegate. This runs when the adapter itself is registered as a
     * grid's delegate.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @Override
    public int getItemCount() {
        // Reads friendBeans directly, so a removal by the delete handler changes the count before
        // the redraw.
        return friendBeans.size();
    }

    /**
     * Both video ids open the player with path, the URL from the most recently bound post that had
     * a video. Other ids do nothing.
     */
    @OnClick({R.id.item_friend_img, R.id.video_btn, R.id.item_friend_name, R.id.item_friend_vidoes_R, R.id.item_friend_delete, R.id.item_friend_zan, R.id.item_friend_talk})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_friend_vidoes_R:
            case R.id.video_btn:
                VideoPlayerActivity.intentTo(context, path);
                break;

            default:
                break;
        }
    }

    /**
     * FriendAdapter$Viewholder_ViewBinding assigns these fields by name, so renaming one means
     * changing it there as well.
     */
    static class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_friend_img)
        CircularImage itemFriendImg;
        @BindView(R.id.item_friend_name)
        TextView itemFriendName;
        @BindView(R.id.item_friend_date)
        TextView itemFriendDate;
        @BindView(R.id.item_friend_content)
        TextView itemFriendContent;
        @BindView(R.id.item_friend_photos)
        BGANinePhotoLayout itemFriendPhotos;
        @BindView(R.id.item_friend_Video_img)
        ImageView item_friend_Video_img;
        @BindView(R.id.item_friend_vidoes_R)
        RelativeLayout itemFriendVidoesR;
        @BindView(R.id.item_friend_delete)
        TextView itemFriendDelete;
        @BindView(R.id.item_friend_zan_img)
        ImageView itemFriendZanImg;
        @BindView(R.id.item_friend_zan)
        TextView itemFriendZan;
        @BindView(R.id.talk_l)
        LinearLayout talkL;
        @BindView(R.id.item_friend_talk)
        TextView itemFriendTalk;
        @BindView(R.id.item_friend_RecyclerView)
        RecyclerView itemFriendRecyclerView;
        @BindView(R.id.item_friend_talk_R)
        RelativeLayout itemFriendTalkR;

        Viewholder(View view) {
            super(view);
            // Fills every field once per holder. onBindViewHolder relies on all of them being
            // non-null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The dialog body is a vertical layout holding a 100 dp edit text above an empty note text.
     * Some sizes use the adapter's context rather than mContext, but when built from this adapter
     * both are the same object.
     */
    class QMAutoTestDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
        /**
         * Null until onBuildContent runs during create. getEditText returns it as it is.
         */
        private EditText mEditText;
        private Context mContext;

        public QMAutoTestDialogBuilder(Context context) {
            super(context);
            mContext = context;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // dp2px turns 20 dp into pixels for the screen density; for example, at density 3 it
            // gives 60 px.
            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            layout.setPadding(padding, padding, padding, padding);
            mEditText = new EditText(mContext);
            QMUIViewHelper.setBackgroundKeepingPadding(mEditText, QMUIResHelper.getAttrDrawable(mContext, R.attr.qmui_list_item_bg_with_border_bottom));
            mEditText.setHint("输入框");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(100));
            lp.bottomMargin = QMUIDisplayHelper.dp2px(context, 15);
            mEditText.setLayoutParams(lp);
            layout.addView(mEditText);

            TextView tips = new TextView(mContext);
            tips.setLineSpacing(QMUIDisplayHelper.dp2px(context, 4), 1.0f);
            tips.setText("");
            tips.setTextColor(ContextCompat.getColor(context, R.color.bank_FF6C6C6C));
            layout.addView(tips, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return layout;
        }
    }
}
