package com.hz.bluecollar.IndexFragment.bean;

import java.util.List;

/** A province and its cities, as index.php?c=job&a=citylist answers them. */
public class CitySelectBean {
    public String province;
    public List<cityList> cityList;

    public static class cityList {
        public String city;
        public String cityid;
    }
}
