/*
 * Holds a recommendation summary as Strings: direct and indirect counts, and total and today's
 * commission. The recommended people are in appRecommend, which MineRecommendListFragment pages
 * through.
 */
package com.hz.bluecollar.mineFragment.Bean;

import java.io.Serializable;
import java.util.List;

public class MineRecommendBean implements Serializable {

    public String directEntryCount;
    public String indirectCount;
    public String indirectEntryCount;
    public String totalCommission;
    public String todayCommission;
    public String directCount;
    public List<appRecommend> appRecommend;
    /**
     * As a non-static inner class, each row refers to its enclosing MineRecommendBean. That is why
     * the outer class has to be Serializable as well for a row to serialize.
     */
    public class appRecommend implements Serializable {
        public String id;
        public String userId;
        public String companyId;
        public String customerCount;
        public String customerCommission;
        public String status;
        public String statusValue;
        public String username;
        public String enterpriseName;
        public String isRecommendedName;
        public String isRecommendedMobile;
        public String isRecommendedAvatar;
        public String entryTime;
        public String createTime;
        public String recommendCommission;

    }

}
