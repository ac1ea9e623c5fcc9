/*
 * Message tab. If the user is logged in, it places a MessageListFragment with an empty type into
 * the container; otherwise it shows the emple view, whose tap opens LoginActivity. onResume
 * repeats the login check and swaps in a new list fragment each time, so returning after login
 * shows the list. The three category rows open MsgActivity with types 1, 2 and 3, and JPush is
 * initialised each time the view is created.
 */
package com.hz.bluecollar.MessageFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.hz.bluecollar.MessageFragment.listFragment.MessageListFragment;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseFragment;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.views.TitleView;

public class MessageFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.emple)
    TextView emple;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleView.getLeftImageButton().setVisibility(View.GONE);

        if (User.getInstance().isLogin()){
            // This fragment's child fragment manager places the list into its container.
            getChildFragmentManager().beginTransaction().replace(R.id.container, new MessageListFragment("")).commit();
        }else {
            emple.setVisibility(View.VISIBLE);
        }
        JPushInterface.setDebugMode(true);   // 设置开启日志,发布时请关闭日志
        JPushInterface.init(getContext());
        return view;
    }
    /**
     * The type strings passed here choose the title and the list filter in MsgActivity.
     */
    @OnClick({R.id.ll_delivery,  R.id.ll_finance, R.id.ll_platform})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_delivery:
                MsgActivity.intentTo(getContext(),"1");
                break;
            case R.id.ll_finance:
                MsgActivity.intentTo(getContext(),"2");
                break;
            case R.id.ll_platform:
                MsgActivity.intentTo(getContext(),"3");
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Butter Knife bindings made in onCreateView. unbind throws if it runs twice.
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also toggles the container's visibility, which onCreateView does not, so a logged-out
        // user sees only emple.
        if (User.getInstance().isLogin()){
            emple.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction().replace(R.id.container, new MessageListFragment("")).commit();
        }else {
            emple.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.emple)
    public void onViewClicked() {
        LoginActivity.intentTo(getContext());
    }
}
