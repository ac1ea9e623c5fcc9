package com.hz.bluecollar.IndexFragment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.hz.bluecollar.IndexFragment.API.UshareAPI;
import com.hz.bluecollar.R;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.mineFragment.MyAgentActivity;
import com.hz.bluecollar.mineFragment.UpdateMessageActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.umeng.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import top.onehundred.ppapi.APIListener;

/**
 * Bridges a web page's script to the app. Its JavascriptInterface methods open screens by message
 * name, start a share dialog for a job, or open the agent screen after a login check. shareJob
 * stores the job id, and the share listener reads that id when a share succeeds and reports it to
 * the server with the current user id. Because each call overwrites the id, only the most recently
 * shared job is reported.
 */
public class JSHook {
    private String TAG = "webshare";
    private Activity activity;
   public Context context;
    String id = "";
    public JSHook(Context mContext, Activity mActivity) {
        context = mContext;
        activity = mActivity;
    }

    @JavascriptInterface
    public void toCustomForm(String msg) {
         // Message names must match exactly; any other message, including one that differs only in
         // case, does nothing.
         if (msg.equals("goSign")) {
            SignInActivity.intentTo(context);
        }
        else if(msg.equals("ChangeUserInfo")){
             UpdateMessageActivity.intentTo(context);
         }
         else if (msg.equals("androidinfo")){
             RecommendInformationActivity.intentTo(context);
         }
    }

    @JavascriptInterface
    public void shareJob(String url, String jobtitle,String tag,String imgUrl,String id){
        Log.e("yan",tag);
        Log.e("yan",jobtitle);
        new ShareUtils(activity).showShareDialog(jobtitle, tag, url, R.mipmap.ic_launcher, imgUrl, umShareListener);
        // The id is stored after the dialog is shown, and the listener reads it only on a later
        // success callback.
        this.id = id;
    }
    @JavascriptInterface
    public void SelectMyAgent(String id,String from,String detailId,String type){
         // All four arguments are ignored; only the login state picks the screen.
         if(User.getInstance().isLogin()){
            MyAgentActivity.intentTo(context);
         }
         else {
             LoginActivity.intentTo(context);
         }
    }
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
           Log.e("yan","分享成功");
            // Reports the share. Success has no effect in the app, and failure shows the server's
            // message as a toast.
            UshareAPI api = new UshareAPI(context,"1");
            api.job_id = id;
            api.user_id = User.getInstance().uid;
            api.doGet(new APIListener() {
                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onFail(int errorCode, String message) {
                       ToastUtil.Toastcenter(context,message);
                }
            });
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("yan","分享失败");
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("yan","分享取消");

        }
    };

}
