/*
 * Uploads one file to the subcontracting upload endpoint under the "file" parameter, and ignores
 * the reply.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

import java.io.File;

public class CommitImgAPI extends BaseAPI {
    public CommitImgAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "/app/subcontracting/upload";
    }

    public File file;


     @Override
     protected void putInputs() throws Exception {
         super.putInputs();

         // The file is passed as a File object after the base class's inputs are put, so set the
         // field before putInputs runs.
         putParam("file", file);

     }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
