/*
 * Holds one page of agent records: paging counters and the rows in list, each with ids, contact
 * details, commission, status and counts. Every value is a String, so counters need parsing before
 * comparing or summing.
 */
package com.hz.bluecollar.mineFragment.Bean;

import java.util.List;

public class AgentBean {

    public String currPage;
    public String pageSize;
    public String totalPage;
    public String totalCount;
    public List<list> list;
    /**
     * This is a non-static inner class, so a row built by hand needs an enclosing bean, as in
     * agentBean.new list().
     */
    public class list {

        public String agentId;
        public String id;
        public String userId;
        public String mobile;
        public String username;
        public String wechatNumber;
        public String induction;
        public String commission;
        public String enable;
        public String updateTime;
        public String createTime;
        public String createUserId;
        public String updateUserId;
        public String status;
        public String oneCount;
        public String moreCount;
        public String userCount;
        public String name;
        public String workStatus;
        public String agb_id;


    }

}
