/*
 * Lists the user's bank cards and deletes one after a long press and a confirmation dialog.
 * initdata fetches the cards, builds a new adapter over the first element of api.list and attaches
 * the tap and long-press handlers. It runs on create, after each successful delete and on every
 * onRestart, so the list is rebuilt each time rather than updated in place. Two other views open
 * the pay-management screen and the add-card screen.
 */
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
import com.hz.bluecollar.mineFragment.API.DeleteCardAPI;
import com.hz.bluecollar.mineFragment.API.MoneyCardAPI;
import com.hz.bluecollar.mineFragment.adapter.MoneyCardAdapter;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import top.onehundred.ppapi.APIListener;

public class MoneyCardActivity extends AppCompatActivity {

    @BindView(R.id.Card_RecyclerView)
    RecyclerView CardRecyclerView;
    /**
     * Replaced by a new instance on each successful initdata, so listeners set on the previous
     * adapter go with it.
     */
    MoneyCardAdapter adapter;
    @BindView(R.id.add_card)
    ImageView addCard;

    public static void intentTo(Context context){
        context.startActivity(new Intent(context,MoneyCardActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_card);
        ButterKnife.bind(this);
        initdata();
    }

    private void initdata() {
        MoneyCardAPI api = new MoneyCardAPI(this);
        api.userId = User.getInstance().uid;
        // onSuccess takes the cards from api.list rather than from the response string; the rows
        // are the first element of that list.
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The layout manager is set again on every reload, together with the new adapter.
                CardRecyclerView.setLayoutManager(new LinearLayoutManager(MoneyCardActivity.this));
                adapter =new MoneyCardAdapter(api.list.get(0),MoneyCardActivity.this);
                CardRecyclerView.setAdapter(adapter);
                adapter.setOnClickListener(new MoneyCardAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view, int i) {
                        // A tap just toasts the position, so the third row shows "2".
                        ToastUtil.Toastcenter(getApplicationContext(),i+"");
                    }
                });
                adapter.setOnLongClickListener(new MoneyCardAdapter.OnLongClickListener() {
                    @Override
                    public void onLongClick(View view, final int i) {
                        new QMUIDialog.MessageDialogBuilder(MoneyCardActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要删除该银行卡?")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The card is found by the same position in the same list the
                                // adapter shows; for example, a long press on the second row
                                // deletes api.list.get(0).get(1).
                                deleteCard(api.list.get(0).get(i).id);
                                dialog.dismiss();
                            }
                        }).create(R.style.QMUI_Dialog).show();
                    }
                });
            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    /**
     * Deletes the card, then lists the cards again.
     */
    private void deleteCard(String id) {
        DeleteCardAPI api = new DeleteCardAPI(this);
        api.id = id;
        api.userId = User.getInstance().uid;
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The list is reloaded only on success; on failure the rows stay as they were and
                // the server's message is toasted.
                initdata();
            }

            @Override
            public void onFail(int status, String msg) {
                ToastUtil.Toastcenter(getApplicationContext(),msg);
            }
        });
    }

    /**
     * Back from the add screen, the list is loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initdata();
    }

    /**
     * card_set opens PayManageActivity and add_card opens MoneyAddCardActivity; when the user
     * comes back from either, onRestart reloads the list.
     */
    @OnClick({R.id.card_set, R.id.add_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_set:
                startActivity(new Intent(this, PayManageActivity.class));
                break;
            case R.id.add_card:
                startActivity(new Intent(this, MoneyAddCardActivity.class));
                break;
        }
    }
}
