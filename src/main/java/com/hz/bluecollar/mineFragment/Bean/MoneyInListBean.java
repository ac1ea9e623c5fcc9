/*
 * Holds one page of balance entries: paging counters plus rows with amount, remaining money,
 * operation details and status. All are Strings that need parsing before any arithmetic.
 */
package com.hz.bluecollar.mineFragment.Bean;

import java.util.List;

public class MoneyInListBean {

    public String currPage;
    public String pageSize;
    public String totalPage;
    public String totalCount;
    public List<list> list;
    public class list {

        public String id;
        public String amount;
        public String userId;
        public String createTime;
        public String remainingMoney;
        public String operationDetails;
        public String status;

    }
}
