/*
 * Holds one opening-screen entry's title and picture, filled by OpenListAPI's fastjson parsing.
 */
package com.hz.bluecollar.welcome;

public class Open {

    public String title;
    public String picture;
}
