package com.hz.bluecollar.MessageFragment.bean;

import java.util.List;

/** One page of messages, as app/messagelog/list answers it. */
public class MessageBean {
    public int currPage;
    public int pageSize;
    public int totalPage;
    public int totalCount;
    public List<MessageListBean> list;
}
