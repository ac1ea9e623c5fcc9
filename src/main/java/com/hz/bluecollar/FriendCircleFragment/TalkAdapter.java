/*
 * Shows the comments under a post in a RecyclerView, one text row per comment, with the sender's
 * name and, for replies, the recipient's name colored through generateSp. Tapping a row sends a
 * guest to the login screen. A logged-in user gets a reply dialog built by
 * QMAutoTestDialogBuilder, whose input is posted through CommentAPI and appended as a new row.
 * Long-pressing one's own row offers deletion through DeleteTalkAPI. The adapter edits the
 * caller's list directly and redraws every row with notifyDataSetChanged after each change.
 * onBindViewHolder must set the four highlight color fields before generateSp reads them.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.FriendCircleFragment.API.CommentAPI;
import com.hz.bluecollar.FriendCircleFragment.API.DeleteTalkAPI;
import com.hz.bluecollar.FriendCircleFragment.bean.TalkBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.lib.utils.AppUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class TalkAdapter extends RecyclerView.Adapter<TalkAdapter.ViewHolder> {
    /**
     * The caller's own list, kept by reference: rows added after a reply and rows removed after a
     * delete change that list too, and getItemCount reads its size live.
     */
    List<TalkBean> appComments;
    /**
     * Used for colors, dialogs, toasts, the login screen and the API objects; inflation alone uses
     * the parent's context.
     */
    Context context;
    /**
     * Reassigned on every tap. The confirm action reads the input through this field, so it sees
     * whichever dialog was built last.
     */
    QMAutoTestDialogBuilder autoTestDialogBuilder;

    public TalkAdapter(List<TalkBean> appComments, Context context) {
        this.appComments=appComments;
        this.context=context;

    }


    @NonNull
    @Override
    public TalkAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while passing the
        // parent keeps the layout's own params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // 初始化默认色值
        highlightTextNormalColor =ContextCompat.getColor(context,R.color.colorBlue);
        // All four highlight fields are reloaded on every bind before generateSp reads them; the
        // text color is colorBlue both normal and pressed, so a press does not change a name's
        // color.
        highlightTextPressedColor = ContextCompat.getColor(context,R.color.colorBlue);
        highlightBgNormalColor = QMUIResHelper.getAttrColor(context, R.color.colornull);
        highlightBgPressedColor = QMUIResHelper.getAttrColor(context, R.color.colornull);

        // The bean is captured at bind time for the success handlers, while the listeners below
        // still look rows up by the bound position when they fire.
        final TalkBean bean=appComments.get(position);
        holder.talktext.setMovementMethodDefault();
        // A row with empty content shows no text; setting "" clears a recycled row's text.
        if (!bean.content.isEmpty()) {
            // A null toUid marks a top-level comment, shown as "name:text" with one colored name;
            // otherwise the text is "name回复other:text" with both names colored, e.g. Ann, Bob and
            // hi give "Ann回复Bob:hi".
            if (bean.toUid==null){
                holder.talktext.setText(generateSp(bean.fromUsername+":"+ AppUtils.unicode2String(bean.content),bean.fromUsername));
            }else {
                holder.talktext.setText(generateSp(bean.fromUsername+"回复"+bean.toUsername+":"+ AppUtils.unicode2String(bean.content), bean.fromUsername, bean.toUsername));
            }
        } else {
            holder.talktext.setText("");
        }
        // A new listener is set on each bind, replacing the one a recycled row carried.
        holder.talktext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!User.getInstance().isLogin()){
                    LoginActivity.intentTo(context);
                }else {
                    autoTestDialogBuilder = new QMAutoTestDialogBuilder(context)
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(final QMUIDialog dialog, int index) {
                                    // Only an empty box is refused, and whitespace passes; the
                                    // dialog stays open in this branch because dismiss is not
                                    // called.
                                    if (autoTestDialogBuilder.getEditText().getText().toString().isEmpty()){
                                        ToastUtil.Toastcenter(context,"评论内容不能为空");
                                    }else{
                                        // The reply points at the tapped comment: parentId is its
                                        // id, toUid is its author, and it keeps the same
                                        // dynamicId. The text is escaped with stringToUnicode to
                                        // match the decoding used for display; it is kept here,
                                        // for the builder field may hold a newer dialog by the
                                        // time the answer comes.
                                        CommentAPI api=new CommentAPI(context);
                                        api.type="0";
                                        final String content=AppUtils.stringToUnicode(autoTestDialogBuilder.getEditText().getText().toString());
                                        api.content=content;
                                        // These reads use the bound position at the moment the
                                        // button is pressed, so they take whichever comment then
                                        // sits at that index.
                                        api.dynamicId=appComments.get(position).dynamicId;
                                        api.fromUid= User.getInstance().uid;
                                        api.parentId=appComments.get(position).id;
                                        api.toUid=appComments.get(position).fromUid;
                                        api.doPost(new APIListener() {
                                            @Override
                                            public void onSuccess(String returnContent) {
                                                try {
                                                    // A body that is not JSON, or has no "id", throws
                                                    // JSONException, which is only logged; when "id" is
                                                    // the missing part, the success toast has already
                                                    // shown and no row is added.
                                                    JSONObject jsonObject=new JSONObject(returnContent);
                                                    Toast.makeText(context,"评论成功",Toast.LENGTH_SHORT).show();
                                                    // The local row combines the server-returned id with
                                                    // the typed text and shows "我" as the sender. It
                                                    // goes to the end of the list, not under its parent
                                                    // comment. The parent is this row's bean, as the list
                                                    // may have changed since.
                                                    TalkBean talkBean=new TalkBean();
                                                    talkBean.id=jsonObject.getString("id");
                                                    talkBean.content=content;
                                                    talkBean.fromUid=User.getInstance().uid;
                                                    talkBean.fromUsername="我";
                                                    talkBean.dynamicId=bean.dynamicId;
                                                    talkBean.toUsername=bean.fromUsername;
                                                    talkBean.toUid=bean.fromUid;
                                                    appComments.add(talkBean);
                                                    // Redraws every row, which also rebinds all
                                                    // listeners with current positions.
                                                    notifyDataSetChanged();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFail(int errorCode, String message) {
                                                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // The dialog closes as soon as the request is sent,
                                        // without waiting for the result. The success handler
                                        // uses the text kept above.
                                        dialog.dismiss();
                                    }
                                }
                            });
                    // getEditText returns null until create has built the content, so the keyboard
                    // call has to come after create.
                    autoTestDialogBuilder.create(R.style.QMUI_Dialog).show();
                    QMUIKeyboardHelper.showKeyboard(autoTestDialogBuilder.getEditText(), true);
                }
            }
        });
        holder.talktext.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete dialog appears only when the pressed row's author uid equals the
                // logged-in user's uid.
                if (appComments.get(position).fromUid.equals(User.getInstance().uid)){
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
                                    // The comment is deleted by id. The row is removed only after
                                    // the server reports success, by its bean, as the list may have
                                    // changed since.
                                    DeleteTalkAPI api=new DeleteTalkAPI(context);
                                    api.id=appComments.get(position).id;
                                    api.doPost(new APIListener() {
                                        @Override
                                        public void onSuccess(String returnContent) {
                                            Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                                            // remove(Object) drops the first element equal to
                                            // bean; if none is found, the list is unchanged and
                                            // the redraw still runs.
                                            appComments.remove(bean);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(int errorCode, String message) {

                                        }
                                    });
                                    dialog.dismiss();
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                }
                // true is returned for every row, owner or not, so the long press is consumed and
                // no click follows it.
                return true;
            }
        });
    }

    /**
     * Wraps every occurrence of keyword in a touchable span with the four highlight colors,
     * searching left to right and resuming at each match's end, so matches never overlap; the loop
     * ends when indexOf returns -1. Example: "Ann:hi Ann" with keyword "Ann" gives spans [0,3) and
     * [7,10), so a name repeated inside the message is colored too.
     */
    private SpannableString generateSp(String text, String keyword) {
        SpannableString sp = new SpannableString(text);
        int start = 0;
        int end;
        while (start > -1) {
            start = text.indexOf(keyword, start);
            if (start > -1) {
                end = start + keyword.length();
                QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                        highlightBgNormalColor, highlightBgPressedColor) {
                    // onSpanClick does nothing, so the span only colors the name.
                    @Override
                    public void onSpanClick(View widget) {
                    }
                };
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span
                // and text inserted at its end does not.
                sp.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = end;
            }
        }
        return sp;
    }

    /**
     * Runs the same search as the one-keyword version twice over the whole text, once per name.
     * The passes are independent, so if one name contains the other, as with Ann and Anna, their
     * spans overlap.
     */
    private SpannableString generateSp(String text, String keyword,String keyword1) {
        SpannableString sp = new SpannableString(text);
        int start = 0;
        int end;
        while (start > -1) {
            start = text.indexOf(keyword, start);
            if (start > -1) {
                end = start + keyword.length();
                QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                        highlightBgNormalColor, highlightBgPressedColor) {
                    @Override
                    public void onSpanClick(View widget) {
                    }
                };
                sp.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = end;
            }
        }
        int start1 = 0;
        int end1;
        while (start1 > -1) {
            start1 = text.indexOf(keyword1, start1);
            if (start1 > -1) {
                end1 = start1 + keyword1.length();
                QMUITouchableSpan span1 = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                        highlightBgNormalColor, highlightBgPressedColor) {
                    @Override
                    public void onSpanClick(View widget) {
                    }
                };
                sp.setSpan(span1, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start1 = end1;
            }
        }
        return sp;
    }




    @Override
    public int getItemCount() {
        // Read live from the shared list; each add or remove above is followed by
        // notifyDataSetChanged so the count and the rows agree.
        return appComments.size();
    }


    /**
     * Reply-box dialog builder. As an inner class, some sizes and colors use the adapter's context
     * rather than mContext; both are the same object, since the only construction passes the
     * adapter's context.
     */
    class QMAutoTestDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {


        private Context mContext;

        public QMAutoTestDialogBuilder(Context context) {
            super(context);
            mContext = context;
        }

        /**
         * Set only in onBuildContent, so it is null before the dialog is created, and each build
         * replaces it with a new EditText.
         */
        private EditText mEditText;

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            // FrameLayout params are used because the parent is a ScrollView, which lays out its
            // child as a FrameLayout does.
            layout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            layout.setPadding(padding, padding, padding, padding);

            mEditText = new EditText(mContext);
            QMUIViewHelper.setBackgroundKeepingPadding(mEditText, QMUIResHelper.getAttrDrawable(
                    mContext, R.attr.qmui_list_item_bg_with_border_bottom));
            mEditText.setHint("输入框");
            // The input has a fixed height of 100 dp, converted by dpToPx, with a 15 dp gap below
            // it.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dpToPx(100));
            lps.bottomMargin = QMUIDisplayHelper.dp2px(context, 15);
            mEditText.setLayoutParams(lps);
            layout.addView(mEditText);

            TextView textView = new TextView(mContext);
            textView.setLineSpacing(QMUIDisplayHelper.dp2px(context, 4), 1.0f);
            // The text is empty, so nothing shows below the input unless text is set here.
            textView.setText("");
            textView.setTextColor(ContextCompat.getColor(context, R.color.bank_FF6C6C6C));
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(textView);

            return layout;
        }
    }

    /** Viewholder */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.QMUISpanTouchFixTextView)
        QMUISpanTouchFixTextView talktext;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the TalkAdapter$ViewHolder_ViewBinding class, which fills
            // talktext from this row view.
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Highlight colors shared by both generateSp versions; they stay 0 until the first bind sets
     * them.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;
}
