/*
 * Requests the carousel list through BaseAPI, where getUrl supplies the path. parseOutput reads
 * the AppCarouselList array from the response into Banner objects and copies each image url into
 * urlList.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.api.BaseAPI;

import java.util.ArrayList;
import java.util.List;

public class BannerListAPI extends BaseAPI {


    public List<Banner> topList=new ArrayList<>();
    public List<String> urlList=new ArrayList<>();
    public List<Banner.Version> versions=new ArrayList<>();

    public BannerListAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "/app/carousel/list";
    }
    @Override
    protected void parseOutput(String result) throws Exception {
        JSONObject json= JSON.parseObject(result);
        // addAll appends to the list rather than replacing its contents.
        topList.addAll(JSON.parseArray(json.getString("AppCarouselList"),Banner.class));

        // Walks all of topList, so after a single parse urlList lines up with topList by index,
        // for example urlList.get(0) is topList.get(0).url.
        for(int i=0;i<topList.size();i++){
            urlList.add(topList.get(i).url);
        }

    }
}
