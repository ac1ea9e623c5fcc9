/*
 * Holds one agent-change request, all as Strings. ChangeRecordAdapter turns status into the result
 * label and shows agName, category and changeDescribe.
 */
package com.hz.bluecollar.mineFragment.Bean;

public class AlterAgentBean {

    public String id;
    public String aid;
    public String agentId;
    public String category;
    public String changeDescribe;
    public String userId;
    public String createTime;
    public String updateTime;
    public String createUserId;
    public String updateUserId;
    public String status;
    public String enable;
    public String mobile;
    public String username;
    public String agName;


}
