/*
 * Holds one carousel entry as BannerListAPI parses it, with link, image url, numeric type, photo
 * type and status codes and their display values, order number and times. The nested Version type
 * holds app-update prompt fields, all as strings.
 */
package com.hz.bluecollar.IndexFragment;

public class Banner {
    public int id;
    public String link;
    public int type;
    public String url;
    public int photoType;
    public int status;
    public String name;
    public String statusValue;
    public String photoTypeValue;
    public int orderNum;
    public String createTime;
    /**
     * Typed as Object, so these three times keep whatever JSON value arrives, including null.
     */
    public Object updateTime;
    public Object beginTime;
    public Object endTime;

    public class Version{

        public String versionCode;
        public String updateContentList;
        public String updateContent;
        public String icreateTimed;
        public String sysType;
        public String updateTime;
        public String forceUpdate;
        public String updateUrl;
        public String updateTitle;
        public String id;
        public String forceUpdateValue;



    }

}
