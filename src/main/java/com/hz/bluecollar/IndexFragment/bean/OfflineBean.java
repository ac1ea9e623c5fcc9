/*
 * Offline store record with contact, location, opening hours and route fields, all as strings. It
 * implements `Serializable`, so a record can be placed in an `Intent` or `Bundle` as a
 * serializable extra.
 */
package com.hz.bluecollar.IndexFragment.bean;

import java.io.Serializable;

public class OfflineBean implements Serializable {


    public String storeId;
    public String storeName;
    public String phone;
    public String city;
    public String province;
    public String address;
    public String cityId;
    public String provinceId;
    public String createTime;
    public String status;
    public String storePhoto;
    public String workingHours;
    public String workingDays;
    /**
     * Latitude and longitude arrive together in one string, and any split into numbers is up to
     * the caller.
     */
    public String latitudeLongitude;
    public String trafficRoutesList;
    public String keyPerson;
    public String headOfficePhone;
    public String detailWorkingTime;
    public String trafficRoutes;
    public String statusValue;
}
