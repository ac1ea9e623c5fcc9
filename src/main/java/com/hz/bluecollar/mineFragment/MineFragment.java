/*
 * Shows the user's "mine" tab: a profile header filled from a network call, and a set of entries
 * that open other screens. onCreateView binds the views, wires the listeners that are not set by
 * annotation, and loads the profile; onResume loads it again, so on first display the request is
 * sent twice. The profile reply sets the name, phone, gender icon and work-status label, and
 * stores workStatus in type, which the job-centre entry later passes on. Every click handler first
 * checks User.getInstance().isLogin() and sends a logged-out user to LoginActivity with a toast.
 * The call entry asks for confirmation in a dialog, then requests CALL_PHONE before dialing.
 */
package com.hz.bluecollar.mineFragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.IndexFragment.RecommendDetailsActivity;
import com.hz.bluecollar.IndexFragment.SignInActivity;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseFragment;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.mineFragment.API.PersonalDetailsAPI;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.test.test2;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.bluecollar.views.CircularImage;
import com.hz.bluecollar.views.TitleView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class MineFragment extends BaseFragment {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.mine_people)
    LinearLayout mine_people;
    @BindView(R.id.mine_headimg)
    CircularImage mine_headimg;
    @BindView(R.id.mine_money)
    LinearLayout mine_money;
    @BindView(R.id.mine_set)
    LinearLayout mine_set;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_grade)
    ImageView mineGrade;
    @BindView(R.id.mine_phone)
    TextView minePhone;
    //我的代言人
   @BindView(R.id.tv_my_agent)
    TextView tvMyAgent;

    /**
     * Last workStatus read from a profile reply; it stays null until a reply parses, and it is
     * handed to ToJobActivity as the "type" extra.
     */
    private  String   type;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.daiye)
    TextView daiye;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mine,container,false);
            // Binding must come before any use of the annotated fields, which stay null until
            // then.
            ButterKnife.bind(this, view);
        // Hides the title bar's left image button on this tab.
        titleView.getLeftImageButton().setVisibility(View.GONE);
        initclick();
        initdata();
        return  view;
    }

    @Override
    public void onResume() {
        // Reloads the profile each time the tab resumes, so changes made on other screens show up.
        // Hiding the icon and label right after this call works because the reply arrives later
        // and its success handler makes them visible again; on failure they stay hidden.
        initdata();
        mineGrade.setVisibility(View.GONE);
        daiye.setVisibility(View.GONE);
        super.onResume();
    }

    private void initdata() {
        // The logged-out state is drawn at once, but the request below is still sent, only without
        // a userId.
        if (!User.getInstance().isLogin()){
            mineName.setText("未登录");
            minePhone.setText("点击登录");
            Glide.with(getContext()).load(R.mipmap.list_head_portrait).into(mine_headimg);
            mineGrade.setVisibility(View.GONE);
            daiye.setVisibility(View.GONE);
        }
        PersonalDetailsAPI api=new PersonalDetailsAPI(getContext());
        // userId is set only for a logged-in user.
        if (User.getInstance().isLogin()){
            api.userId=User.getInstance().uid;
        }
        // onSuccess parses the reply; onFail is empty, so the screen keeps whatever it already
        // showed.
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String data) {
                // The tab was left before the answer came: there is no context to load images with.
                if (getContext() == null) {
                    return;
                }
                try {
                    // A missing key throws JSONException and stops the update at that point, so
                    // the fields set before it keep their new values and the rest keep their old
                    // ones.
                    JSONObject jsonObject = new JSONObject(data).getJSONObject("appUser");
                            mineName.setText(jsonObject.getString("username"));
                            minePhone.setText(jsonObject.getString("mobile"));
                    type = jsonObject.getString("workStatus");
                    // Example: workStatus "5" shows 待业青年; any other value, such as "0", shows
                    // 已有工作.
                    if (jsonObject.getString("workStatus").equals("5")){
                        daiye.setText("待业青年");
                    }else {
                        daiye.setText("已有工作");
                    }
                            // The avatar is loaded only when the key is present; otherwise the
                            // previous image stays.
                            if (jsonObject.has("userAvatar")){
                                Glide.with(getContext()).load(jsonObject.getString("userAvatar")).into(mine_headimg);
                            }
                            // sex "1" loads nv_icon; any other value, including "0" or "2", loads
                            // nan_icon.
                            if (jsonObject.getString("sex").equals("1")){
                                Glide.with(getContext()).load(R.mipmap.nv_icon).into(mineGrade);
                            }else{
                                Glide.with(getContext()).load(R.mipmap.nan_icon).into(mineGrade);
                            }
                            // The icon and label become visible only after every read above has
                            // succeeded.
                            mineGrade.setVisibility(View.VISIBLE);
                    daiye.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int error, String msg) {

            }
        });

    }

    /**
     * Requests CALL_PHONE at runtime through RxPermissions and dials only if it is granted; if it
     * is refused, a toast says the call cannot be made.
     */
    private void initpermission(final String  phone) {
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            callPhone(phone);
                        }else  {
                            ToastUtil.Toastcenter(getContext(),"您拒绝了权限无法拨打电话");
                        }
                    }
                });
    }

    public void callPhone(String  phone){
        // ACTION_CALL dials without a further prompt and needs CALL_PHONE, which is why this
        // method is reached through initpermission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Example: phone 4000000000 becomes the URI tel:4000000000.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Listeners set by hand rather than by annotation. The three rows use the same login check as
     * the annotated handlers: logged out opens LoginActivity, logged in opens the row's own
     * screen.
     */
    private void initclick() {
        mine_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()){
                    LoginActivity.intentTo(getContext());
                    ToastUtil.Toastcenter(getContext(),"尚未登录,自动跳转登录");
                }else {
                    UpdateMessageActivity.intentTo(getContext());
                }
            }
        });
        mine_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()){
                    LoginActivity.intentTo(getContext());
                    ToastUtil.Toastcenter(getContext(),"尚未登录,自动跳转登录");
                }else {
                    MyWalletActivity.intentTo(getContext());
                }
            }
        });
        mine_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!User.getInstance().isLogin()){
                    LoginActivity.intentTo(getContext());
                    ToastUtil.Toastcenter(getContext(),"尚未登录,自动跳转登录");
                }else {
                    SetActivity.intentTo(getContext());
                }
            }
        });
        // A long press on the title opens test2 and returns true to consume the event, so no click
        // follows.
        titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(getContext(),test2.class);
                startActivity(intent);
                return true;
            }
        });
    }

    /**
     * Annotated handler for four entries. The login check runs before the switch, so no case is
     * reached while logged out.
     */
    @OnClick({R.id.tv_my_agent, R.id.tv_inquiry_wages, R.id.tv_my_recommend, R.id.mine_hezuo})
    public void onClick(View v) {
        if (!User.getInstance().isLogin()) {
            LoginActivity.intentTo(getContext());
            ToastUtil.Toastcenter(getContext(), "尚未登录,自动跳转登录");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_my_agent://我的代言人
                MyAgentActivity.intentTo(getContext());
                break;
            case R.id.tv_inquiry_wages://查询工资
                InquiryWagesActivity.intentTo(getContext());
                break;
            case R.id.tv_my_recommend://我的推荐
                RecommendDetailsActivity.intentTo(getContext());
                break;
            // TeamWorkActivity is started with a plain Intent instead of an intentTo helper.
            case R.id.mine_hezuo:
                Intent intent = new Intent(getContext(),TeamWorkActivity.class);
                startActivity(intent);

                break;

            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Second annotated handler, bound to eight views, with the same login check before the switch.
     */
    @OnClick({R.id.sign_in, R.id.shopping, R.id.job, R.id.mine_friend, R.id.mine_broker,R.id.qiuzhi_Lin,R.id.mine_talk,R.id.mine_recommend})
    public void onViewClicked(View view) {
        if (!User.getInstance().isLogin()) {
            LoginActivity.intentTo(getContext());
            ToastUtil.Toastcenter(getContext(), "尚未登录,自动跳转登录");
            return;
        }
        switch (view.getId()) {
            case R.id.qiuzhi_Lin://求职中心
                Intent intent1 = new Intent(getContext(), ToJobActivity.class);
                // type may still be null here if no profile reply has parsed yet.
                intent1.putExtra("type",type);
                startActivity(intent1);
                break;

            case R.id.sign_in://签到
                SignInActivity.intentTo(getContext());
                break;
            case R.id.shopping://积分商城
                // The URL is portal_host followed by the path and the user id. For example, with
                // uid 42 it ends in c=redeem&user_id=42.
                WebViewActivity.intentTo(getContext(), "积分商城", getString(R.string.portal_host) + "wap/index.php?c=redeem&user_id=" + User.getInstance().uid);
                break;

            case R.id.job:
                WebViewActivity.intentTo(getContext(), "我的工作", getString(R.string.portal_host) + "wap/member/index.php?c=collect&back=1&user_id=" + User.getInstance().uid);
                break;
            // Both entries open the same MineFriendActivity.
            case R.id.mine_friend:
            case R.id.mine_recommend:
                Intent intent = new Intent(getContext(), MineFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_talk:
                Intent intent2 = new Intent(getContext(), FeedbackAcitivity.class);
                startActivity(intent2);
                break;


        }
    }

    @OnClick(R.id.call)
    public void onViewClicked() {
        // The dialog message shows whatever text the call view currently displays.
        String number = call.getText().toString();
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle("提示")
                .setMessage("确定要拨号:"+number)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,"确定",QMUIDialogAction.ACTION_PROP_NEGATIVE,new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        initpermission("4000000000");
                        dialog.dismiss();
                    }
                })
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }
}
