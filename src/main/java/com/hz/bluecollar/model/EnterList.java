/*
 * Plain serializable data holder for one company entry record: company and licence details, legal
 * person and contact data, numeric region codes with their names, an entry status and flag, audit
 * fields and create and modify timestamps. It has no methods, so callers read and write the public
 * fields directly, and Serializable lets an instance travel through Java serialization.
 */
package com.hz.bluecollar.model;

import java.io.Serializable;

public class EnterList implements Serializable{

    public int id;
    public int project_id;
    public String project_name;
    public String plat_order_no;
    public String company_name;
    public String business_licence_number;
    public String business_licence_address;
    public String build_time;
    public String business_sphere;
    public String legalperson_name;
    public String legalperson_mobile;
    public String legalperson_code;
    public int status;
    public int city;
    public int province;
    public int district;
    public String address;
    public String rent_acreage;
    public String contacts_name;
    public String contacts_phone;
    public String contacts_email;
    public String business_licence_number_elc;
    public String person_code_organization;
    public String company_sign;
    /**
     * audit_user and audit_time are typed Object, so this class fixes no type for them and they
     * hold whatever value is assigned.
     */
    public Object audit_user;
    public int joinin_flag;
    public String legalperson_code_positive;
    public String legalperson_code_opposite;
    public Object audit_time;
    public String gmt_create;
    public String gmt_modified;
    public int create_id;
    public int delete_time;
    public String province_name;
    public String city_name;
    public String district_name;


}
