/*
 * Withdraws money to one of the user's cards. onCreate wires the submit button and starts loading
 * the cards through MoneyCardAPI. When they arrive, they replace the cards field and fill the
 * spinner with "bank account" labels in the same order. Submit reads the card at the spinner's
 * selected position along with the amount and pay password, and posts them through DrawMoneyAPI.
 * It closes on success and shows the server's message on failure.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.DrawMoneyAPI;
import com.hz.bluecollar.mineFragment.API.MoneyCardAPI;
import com.hz.bluecollar.mineFragment.Bean.MoneyCardBean;
import com.hz.bluecollar.model.User;

import java.util.ArrayList;
import java.util.List;

import top.onehundred.ppapi.APIListener;

/**
 * 提现: an amount withdrawn to one of my cards, with the pay password. The server checks the
 * amount against the balance.
 */
public class DrawMoneyActivity extends BaseActivity {

    private Spinner drawCard;
    private EditText drawAmount;
    private EditText drawPass;
    /**
     * Starts empty, so a submit before the cards arrive sends no card id instead of failing. Its
     * order must match the spinner's labels, because the selected position indexes into it.
     */
    private List<MoneyCardBean> cards = new ArrayList<>();

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, DrawMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_money);
        drawCard = findViewById(R.id.draw_card);
        drawAmount = findViewById(R.id.draw_amount);
        drawPass = findViewById(R.id.draw_pass);
        findViewById(R.id.draw_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadCards();
    }

    private void loadCards() {
        final MoneyCardAPI api = new MoneyCardAPI(this);
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // Only the first list that MoneyCardAPI parsed is used.
                cards = api.list.get(0);
                List<String> names = new ArrayList<>();
                for (MoneyCardBean card : cards) {
                    names.add(card.bank + " " + card.account);
                }
                drawCard.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override
            public void onFail(int status, String msg) {
                showMessage(msg);
            }
        });
    }

    private void submit() {
        DrawMoneyAPI api = new DrawMoneyAPI(this);
        api.userId = User.getInstance().uid;
        // An empty card list leaves cardId null, which putParam drops, so the request carries no
        // cardId field.
        api.cardId = cards.isEmpty() ? null : cards.get(drawCard.getSelectedItemPosition()).id;
        api.amount = drawAmount.getText().toString();
        api.payPassword = drawPass.getText().toString();
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
                showMessage("提现申请已提交");
                finish();
            }

            @Override
            public void onFail(int status, String msg) {
                // The form keeps its entries so the user can try again.
                showMessage(msg);
            }
        });
    }
}
