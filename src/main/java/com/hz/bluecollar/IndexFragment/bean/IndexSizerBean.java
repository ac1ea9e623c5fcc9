/*
 * Tree of filter options: each node has a key, type and child `value` list of the same shape,
 * nested to any depth.
 */
package com.hz.bluecollar.IndexFragment.bean;

import java.util.ArrayList;
import java.util.List;

public class IndexSizerBean {

    public String key;
    public String type;
    /**
     * Starts as an empty list, so callers can iterate or add without a null check unless a
     * deserializer overwrites it with null.
     */
    public List<ValueBean> value=new ArrayList<>();

    public static class ValueBean {

        public String id;
        public String key;
        public String type;
        public  String  name;

        /**
         * Self-referencing list that lets an option hold sub-options; a leaf is simply an empty
         * list.
         */
        public List<ValueBean> value=new ArrayList<>();
    }
}
