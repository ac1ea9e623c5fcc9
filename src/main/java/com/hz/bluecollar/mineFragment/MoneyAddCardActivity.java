package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.AddCardAPI;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

/**
 * Form for adding a bank card. Submitting posts the entered values for the current user.
 */
public class MoneyAddCardActivity extends BaseActivity {

    @BindView(R.id.AddCard_Name)
    TextView AddCardName;
    @BindView(R.id.AddCard_kahao)
    EditText AddCardKahao;
    @BindView(R.id.AddCard_kaihu)
    EditText AddCardKaihu;
    @BindView(R.id.AddCard_Phone)
    TextView AddCardPhone;
    @BindView(R.id.AddCard_yanzheng)
    EditText AddCardYanzheng;
    @BindView(R.id.AddCard_yanzheng_Btn)
    Button AddCardYanzhengBtn;
    @BindView(R.id.AddCard_Submit)
    Button AddCardSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_add_card);
        ButterKnife.bind(this);
    }

    /**
     * Both button ids are routed here, and the switch picks the action by view id.
     */
    @OnClick({R.id.AddCard_Submit, R.id.AddCard_yanzheng_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.AddCard_Submit:
                initAddCard();
                break;
        }
    }

    /**
     * Text fields are sent exactly as entered, with no local checks. Empty fields go out as empty
     * strings.
     */
    private void initAddCard() {
        AddCardAPI api = new AddCardAPI(this);
        api.account = AddCardKahao.getText().toString();
        api.bank = AddCardKaihu.getText().toString();
        // The User singleton must already hold the uid.
        api.userId = User.getInstance().uid;
        api.msgNum = AddCardYanzheng.getText().toString();
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The screen closes only on success. On failure it stays open and keeps the input.
                showMessage("添加成功");
                finish();
            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }
}
