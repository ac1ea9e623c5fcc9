/*
 * Shows a pair of mutually exclusive switches for the user's work status and posts each change the
 * user makes to the server. The starting intent's "type" extra sets the first state: "5" turns
 * switcher1 on, and anything else turns switcher2 on. A touch on either switch flips the other
 * one. It posts "5" when switcher1 ends up on and "6" when switcher2 does, and gettype sets both
 * switches back if the post fails.
 */
package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.ToJobAPI;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

/*
暂时下班
 */
public class ToJobActivity extends BaseActivity {

    //是否暂时下班
    @BindView(R.id.switcher1)
    Switch switcher1;
    @BindView(R.id.switcher2)
    Switch switcher2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_job);
        ButterKnife.bind(this);
        // The "type" extra must be present, because equals is called on it directly.
        if (getIntent().getStringExtra("type").equals("5")) {
            switcher1.setChecked(true);
            switcher2.setChecked(false);
        } else {
            switcher1.setChecked(false);
            switcher2.setChecked(true);
        }
        switcher1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ignores changes made by setChecked in code, such as the partner switch being
                // flipped below or the revert in gettype, so each touch posts once.
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (switcher1.isChecked()) {
                    switcher2.setChecked(false);
                    gettype("5");
                } else {
                    gettype("6");
                    switcher2.setChecked(true);
                }
            }
        });
        switcher2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (switcher2.isChecked()) {
                    gettype("6");
                    switcher1.setChecked(false);

                } else {
                    gettype("5");
                    switcher1.setChecked(true);
                }
            }
        });

    }

    //修改上下班状态
    private void gettype(final String type) {
        // A failed post puts the switches back to the state before it, and says why.
        ToJobAPI api = new ToJobAPI(this);
        api.userId = User.getInstance().uid;
        api.workStatus = type;
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFail(int i, String s) {
                // Worked case: a failed "5" leaves switcher1 off and switcher2 on, which is the
                // "6" state, and a failed "6" gives the reverse. These setChecked calls are not
                // pressed, so the listeners post nothing.
                switcher1.setChecked(!type.equals("5"));
                switcher2.setChecked(type.equals("5"));
                showMessage(s);
            }
        });
    }

}
