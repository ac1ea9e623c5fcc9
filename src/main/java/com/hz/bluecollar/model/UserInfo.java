/*
 * Profile data for the signed-in user, which Global caches and stores as JSON under the key
 * userInfo; joinin_flag starts at 0.
 */
package com.hz.bluecollar.model;

import com.hz.bluecollar.base.BaseBean;

/**
 * 用户信息
 *
 */
public class UserInfo extends BaseBean {

	public String id;
	public String company_sign;
	public String user_login;
	public String user_nickname;
	public String user_email;
	public String user_url;
	public String avatar;
	public String birthday;
	public String sex;
	public String mobile;
	public String user_name;
	public String signature;
	public String balance;

	public int joinin_flag = 0;


}
