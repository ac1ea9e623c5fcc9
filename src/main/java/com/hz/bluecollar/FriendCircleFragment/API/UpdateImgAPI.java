/*
 * Uploads one file under the "files" parameter. The raw response is only written to the error log
 * under the tag "url"; nothing is parsed or stored for callers.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;
import android.util.Log;

import com.hz.bluecollar.api.BaseAPI;

import java.io.File;

public class UpdateImgAPI extends BaseAPI {
    public File file;

    public UpdateImgAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("files",file);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {
        Log.e("url",output);
    }

    @Override
    public String getUrl() {
        return "/comm/dynamic/upload";
    }
}
