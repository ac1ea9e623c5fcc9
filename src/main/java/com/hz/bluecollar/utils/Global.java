/*
 * Keeps the chosen project and the user profile in static fields backed by PrefsManager. Each
 * getter loads from preferences only while its field is null, and each setter updates the field
 * and the stored JSON together. getDaoConfigs builds the xUtils database settings used for the
 * project_location table.
 */
package com.hz.bluecollar.utils;

import com.hz.bluecollar.model.ProjectLocation;
import com.hz.bluecollar.model.UserInfo;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 功能：项目全局变量
 *
 */
public class Global {
    private static ProjectLocation projectLocation;
    private static boolean select = false;
    private static UserInfo userInfo;

    public static ProjectLocation getProjectLocation() {
        if (projectLocation == null) {
            // getBean yields null for a missing or unparseable entry, which leads to the built-in
            // default below.
            projectLocation = PrefsManager.getBean("defaultProject", ProjectLocation.class);
            if (projectLocation == null) {
                // The default is kept only in memory; it is stored once setProjectLocation is
                // called, and is rebuilt after each process start until then.
                projectLocation = new ProjectLocation();
                projectLocation.city_name = "青岛";
                projectLocation.project_name = "海尔信息谷";
                projectLocation.city_id = "284";
                projectLocation.company_sign = "2502d284-76b1-11e8-9193-00163e054416";
                projectLocation.isCustom = false;
                projectLocation.isLocation = false;
            }
        }
        return projectLocation;
    }

    public static void setProjectLocation(ProjectLocation projectLocation1) {
        projectLocation = projectLocation1;
        // A null argument makes setBean clear the whole preference file, including user and search
        // history.
        PrefsManager.setBean("defaultProject", projectLocation);
    }

    public static UserInfo getUserInfo() {
        if (userInfo == null){
            // Stays null if nothing is stored, so the next call reads preferences again.
            userInfo = PrefsManager.getBean("userInfo",UserInfo.class);
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        Global.userInfo = userInfo;
        PrefsManager.setBean("userInfo", userInfo);
    }


    public static DbManager.DaoConfig getDaoConfigs() {
        // Returns a new config each call; the database is wisdompark.db at version 1.
        return new DbManager.DaoConfig()
                .setDbName("wisdompark.db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // Enables write-ahead logging each time the database opens.
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        try {
                            // When the stored version differs, the project_location table and its
                            // rows are dropped; a failure is only printed.
                            db.dropTable(ProjectLocation.class);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void setRoomlist(boolean roomlist) {
        PrefsManager.setBean("defaultProject", projectLocation);
    }
}
