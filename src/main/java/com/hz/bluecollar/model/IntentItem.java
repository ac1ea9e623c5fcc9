/*
 * Contract for items that describe a service or link target through string getters; needLogin also
 * returns a String, not a boolean.
 */
package com.hz.bluecollar.model;

public interface IntentItem {
    String getType();
    String getServiceId();
    String getServiceUrl();
    String getServiceDesc();
    String getTitle();
    String getLinkUrl();
    String needLogin();
}
