package com.hz.bluecollar.mineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.API.MoneyCardAPI;
import com.hz.bluecollar.mineFragment.adapter.MoneyCardAdapter;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;

import top.onehundred.ppapi.APIListener;

/**
 * Lists the user's cards and links to card settings and to adding a card.
 */
public class MoneyCardActivity extends AppCompatActivity {

    @BindView(R.id.Card_RecyclerView)
    RecyclerView CardRecyclerView;
    MoneyCardAdapter adapter;
    @BindView(R.id.add_card)
    ImageView addCard;

    /**
     * This start helper needs no extras.
     */
    public static void intentTo(Context context){
        context.startActivity(new Intent(context,MoneyCardActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_card);
        ButterKnife.bind(this);
        // Loading starts right away. The list stays empty until the response arrives.
        initdata();
    }

    private void initdata() {
        MoneyCardAPI api = new MoneyCardAPI(this);
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The layout manager and adapter are set only on success, so the RecyclerView
                // shows nothing after a failure.
                CardRecyclerView.setLayoutManager(new LinearLayoutManager(MoneyCardActivity.this));
                // This assumes the response holds at least one entry. Only the first entry goes to
                // the adapter.
                adapter =new MoneyCardAdapter(api.list.get(0),MoneyCardActivity.this);
                CardRecyclerView.setAdapter(adapter);
                adapter.setOnClickListener(new MoneyCardAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view, int i) {
                        // Tap and long press both just toast the position, so the third row shows
                        // "2".
                        ToastUtil.Toastcenter(getApplicationContext(),i+"");
                    }
                });
                adapter.setOnLongClickListener(new MoneyCardAdapter.OnLongClickListener() {
                    @Override
                    public void onLongClick(View view, int i) {
                        ToastUtil.Toastcenter(getApplicationContext(),i+"");
                    }
                });
            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    /**
     * card_set has no field. It is bound only for its click.
     */
    @OnClick({R.id.card_set, R.id.add_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_set:
                startActivity(new Intent(this, PayManageActivity.class));
                break;
            // Loading happens only in onCreate, so this list is not reloaded when the add screen
            // returns.
            case R.id.add_card:
                startActivity(new Intent(this, MoneyAddCardActivity.class));
                break;
        }
    }
}
