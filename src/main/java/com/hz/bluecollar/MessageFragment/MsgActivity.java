/*
 * Screen for one message category. intentTo starts it with the type in the "type" extra. onCreate
 * reads that extra, sets the title for types 1, 2 and 3, and puts a MessageListFragment for that
 * type into msg_fragment.
 */
package com.hz.bluecollar.MessageFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.MessageFragment.listFragment.MessageListFragment;
import com.hz.bluecollar.R;
import com.hz.bluecollar.views.TitleView;

public class MsgActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.msg_fragment)
    FrameLayout msgFragment;
    /**
     * The list type; onCreate reads it from the intent's "type" extra, so a screen the system
     * recreates keeps its own.
     */
    private static String type;
    public static void intentTo(Context context,String type ){
        MsgActivity.type = type;
        context.startActivity(new Intent(context, MsgActivity.class)
                .putExtra("type", MsgActivity.type));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");

        // The "type" extra must be present. Any value other than 1, 2 or 3 keeps the layout's own
        // title.
        if (type.equals("1")) {
            title.setTitle("投递消息");
        } else if (type.equals("2")) {
            title.setTitle("财务消息");
        } else if (type.equals("3")) {
            title.setTitle("平台消息");
        }
        // replace runs on every onCreate, so a recreated activity puts a new list fragment over
        // any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.msg_fragment, new MessageListFragment(type)).commit();

    }
}
