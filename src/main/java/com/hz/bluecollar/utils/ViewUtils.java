/*
 * Wires a ConvenientBanner to a list of banners, one image page per entry. A tap on an entry that
 * has a link reports the tap and opens the link in the app's web view screen.
 */
package com.hz.bluecollar.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.hz.bluecollar.IndexFragment.API.getcountAPI;
import com.hz.bluecollar.IndexFragment.Banner;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.model.User;

import java.util.List;

import top.onehundred.ppapi.APIListener;

public class ViewUtils {

    /**
     * One page per banner showing its image. A tap on a banner with a link records the click
     * (getcountAPI, with the user's id) and opens the link, titled with the banner's name.
     */
    public static void initBanner(final ConvenientBanner banner, final List<Banner> list) {
        banner.setPages(new CBViewHolderCreator<Banner>() {
            @Override
            public Holder<Banner> createHolder() {
                // ConvenientBanner asks for one holder per page. Each holder keeps the ImageView
                // it made in createView so that UpdateUI can load into it.
                return new Holder<Banner>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, Banner data) {
                        // Glide loads the image off the main thread and cancels any earlier
                        // request into the same view when a page is reused.
                        Glide.with(context).load(data.url).into(imageView);
                    }
                };
            }
        }, list).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list that was given to setPages, so that list must
                // be the one the pages show.
                Banner item = list.get(position);
                // A banner with a null or empty link records no tap and opens nothing.
                if (item.link == null || item.link.isEmpty()) {
                    return;
                }
                Context context = banner.getContext();
                getcountAPI api = new getcountAPI(context);
                api.userId = User.getInstance().uid;
                api.link = item.link;
                // The tap count is sent and its result ignored. The page opens at once without
                // waiting for it.
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String returnContent) {
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                    }
                });
                WebViewActivity.intentTo(context, item.name, item.link);
            }
        });
    }
}
