/*
 * Paged job-list response. `page`, `limit`, `totalnum` and `pagesize` describe the page, and
 * `list` holds the rows. All values, including salary bounds, are strings.
 */
package com.hz.bluecollar.IndexFragment.bean;

import java.util.List;

public class IndexListBean {


    public String page;
    public String limit;
    public String totalnum;
    public String pagesize;
    /**
     * The element type is the inner class named `list`, which shares its name with this field.
     */
    public List<list> list;

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing `IndexListBean`.
     * It cannot be constructed without one.
     */
    public  class list{

            public String id;
            public String name;
            public String com_name;
            public String company_logo;
            public String company_id;
            public String city_name;
            public String three_cityid;
            public String f_company;
            public String bright_name;
            public String salary;
            public String nature;
            public String nature_name;
            public String maxsalary;
            public String minsalary;
            public String salary_type;
    }
}
