package com.hz.bluecollar.mineFragment.Bean;

import java.util.List;

/**
 * Paged withdrawal list shown by MineyStateListAdapter, which shows a null createTime, status,
 * bank or withdrawalNumber as empty.
 */
public class MoneyTixianListBean {

    public String currPage;
    public String pageSize;
    public String totalPage;
    public String totalCount;
    public List<list> list;
    public class list {

        public String id;
        public String createTime;
        public String status;
        public String bank;
        public String bankId;
        public String withdrawalNumber;
        public String actualTime;

    }
}
