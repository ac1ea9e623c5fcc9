/*
 * Shows job search results as rows with company logo, names, city, salary and a text field, and
 * opens a tapped job's page in WebViewActivity. The page address is built from the portal_host
 * string resource, the job id and the current user's id when logged in; Glide loads each logo into
 * its row image.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.IndexFragment.bean.IndexListBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.model.User;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Viewholder> {
    /**
     * Holds the last item bound; each bind overwrites it, and the click handler reads
     * list.get(position) instead.
     */
    private IndexListBean.list item;

    /**
     * Public and holding the caller's own list, so outside code can read or change entries; a
     * change in size needs an adapter notify call to show.
     */
    public List<IndexListBean.list> list;
    Context context;
  public   SearchAdapter(List<IndexListBean.list> items, Context context) {
        list = items;
        this.context = context;
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        item = list.get(position);
        viewholder.itemIndexName.setText(item.com_name);
        // Glide ties the request to context and replaces any earlier load still pending on a
        // recycled image view.
        Glide.with(context).load(item.company_logo).into(viewholder.itemIndexImg);
        viewholder.itemIndexJishu.setText(item.name);
        viewholder.itemIndexAddress.setText(item.city_name);
        viewholder.itemIndexMoney.setText(item.salary);
        viewholder.itemIndexType.setText(item.salary_type);
        viewholder.itemIndexJianjie.setText(item.bright_name);
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // uid stays empty when no user is logged in, so the user_id parameter is sent with
                // no value.
                String uid = "";
                if (User.getInstance().isLogin()) {
                    uid = User.getInstance().uid;
                } else {
                    uid = "";
                }
                // The id and uid are appended as they are, e.g. job id 12 and user 7 end the
                // address with "id=12&user_id=7".
                String url = context.getString(R.string.portal_host) + "wap/index.php?c=job&a=view&id=" + list.get(position).id + "&user_id=" + uid;
                // The company name is passed along with the address to WebViewActivity.
                WebViewActivity.intentTo(context, list.get(position).com_name, url
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
}

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_index_img)
        ImageView itemIndexImg;
        @BindView(R.id.item_index_name)
        TextView itemIndexName;
        @BindView(R.id.item_index_jishu)
        TextView itemIndexJishu;
        @BindView(R.id.item_index_address)
        TextView itemIndexAddress;
        @BindView(R.id.item_index_money)
        TextView itemIndexMoney;
        @BindView(R.id.item_index_type)
        TextView itemIndexType;
        @BindView(R.id.item_index_jianjie)
        TextView itemIndexJianjie;
        @BindView(R.id.item_item)
        LinearLayout itemItem;

        Viewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
