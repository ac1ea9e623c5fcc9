/*
 * Wrapper whose single field holds the `OfflineBean` records of a store-list response.
 */
package com.hz.bluecollar.IndexFragment.bean;

import java.util.List;

public class appStoreList {
    public List<OfflineBean> appStoreList;
}
