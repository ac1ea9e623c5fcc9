// Stand-in for the city picker's bean (liji.library.dev:citypickerview), which no registry serves:
// one city. Only the members the app calls.
package com.lljjcoder.style.citylist.bean;

public class CityInfoBean {

    private String name;

    public String getName() {
        return name;
    }
}
