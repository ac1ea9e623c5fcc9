/*
 * Project record mapped by xUtils to the table project_location and keyed by company_sign. Global
 * also keeps one as the default project, saved as JSON in shared preferences.
 */
package com.hz.bluecollar.model;

import com.hz.bluecollar.base.BaseBean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 各项目数据
 *
 */
@Table(name = "project_location")
public class ProjectLocation extends BaseBean {

    @Column(name = "city_id")
    public String city_id;//城市ID

    @Column(name = "city_name")
    public String city_name;//城市名，比如北京

    @Column(name = "project_id")
    public String project_id;

    @Column(name = "project_name")
    public String project_name;//项目名称，比如海尔信息谷

    @Column(name = "updateDate")
    public long updateDate = 0;

    public int sort;

    @Column(isId = true,name = "company_sign")//主键id
    public String company_sign;

    public String pinyin;

    public String first_word;

    public boolean isCustom;

    public boolean isLocation;//是否是定位时候的数据

}
