/*
 * Describes the advert request by its path only. parseOutput ignores the data, so callers such as
 * WelcomeActivity read the raw response in their own listener.
 */
package com.hz.bluecollar.welcome;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class WelcomeAPI extends BaseAPI{
    public WelcomeAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "app/advert/list";
    }

    @Override
    protected void parseOutput(String data) throws Exception {

    }
}
