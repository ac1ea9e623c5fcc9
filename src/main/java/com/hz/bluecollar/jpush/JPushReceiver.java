/*
 * Handles JPush broadcasts by action. Registration, custom message and notification arrival are
 * only logged. A tapped notification is routed to a screen chosen by the integer "type" in its
 * JSON extra, and unknown actions are logged as unhandled.
 */
package com.hz.bluecollar.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.MessageFragment.MsgDetailsActivity;

public class JPushReceiver extends BroadcastReceiver {
  private static final String TAG = "JPushReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    Log.d(TAG, "onReceive - " + intent.getAction());

    if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
      Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

    } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
      Log.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));

    } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
      Log.d(TAG, "收到了通知");

    } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
      Log.d(TAG, "用户点击打开了通知");
      try {
        // Any exception from here on, for example from a missing or malformed extra, is caught
        // below and printed, so a bad payload opens nothing instead of crashing the receiver.
        JSONObject jsonExtra = JSON.parseObject(intent.getStringExtra("cn.jpush.android.EXTRA"));
        int type = jsonExtra.getIntValue("type");
        Intent willOpen = null;
        // Type 0 opens message details for "value", 1 opens "value" in a web view, 2 opens the
        // main screen at index 0; any other type does nothing.
        switch (type) {
          case 0: {
            MsgDetailsActivity.intentTo(context, jsonExtra.getString("value"), "");
            break;
          }
          case 1: {
            willOpen = WebViewActivity.newIntent(context, "title", jsonExtra.getString("value"));
            break;
          }
          case 2: {
            MainActivity.intentTo(context, 0);
            break;
          }
        }
        if (willOpen != null) {
          // A receiver's context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
          // start one from it.
          willOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(willOpen);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.d(TAG, "Unhandled intent - " + intent.getAction());
    }
  }

}
