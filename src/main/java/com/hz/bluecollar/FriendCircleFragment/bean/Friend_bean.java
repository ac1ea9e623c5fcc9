/*
 * Holds one list of Friend_item_bean posts in its public appDynamicList field.
 */
package com.hz.bluecollar.FriendCircleFragment.bean;

import java.util.List;

public class Friend_bean {

    public List<Friend_item_bean>appDynamicList;
}
