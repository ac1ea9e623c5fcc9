/*
 * Process-wide login state held in one cached instance that getInstance fills from PrefsManager on
 * first use. isLogin depends only on uid, save writes the whole object back, and logout wipes it
 * from memory and storage.
 */
package com.hz.bluecollar.model;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.utils.Global;
import com.hz.bluecollar.utils.PrefsManager;
import com.hz.lib.utils.StringUtils;

public class User {
	public String uid;
	public String token;
	public String phone;
	public int joinin_flag = 0;
	public String password;

	private static User mUser;

	public static User getInstance() {
		if (mUser==null){
			mUser=new User();
			mUser.load();
		}
		return mUser;
	}
	public boolean isLogin() {
		return !StringUtils.isEmpty(uid);
	}

	public void save() {
		PrefsManager.setUser(this);
	}

	/**
	 * Copies only uid and token, so load restores just these two and phone, joinin_flag and
	 * password keep their defaults.
	 */
	public void set(User user) {
		this.uid = user.uid;
		this.token = user.token;
	}

	public void load() {
		User user = PrefsManager.getUser();
		if (user == null) {
			token = null;
			return;
		}
		set(user);
	}

	public void logout() {
		token = null;
		uid = null;
		PrefsManager.clearUser();
		// Passing null makes setBean call editor.clear(), which removes every key in the
		// preference file, not only userInfo.
		Global.setUserInfo(null);
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
