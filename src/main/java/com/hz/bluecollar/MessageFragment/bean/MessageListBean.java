package com.hz.bluecollar.MessageFragment.bean;

/** One message: msgType "1" delivery, "2" finance, "3" platform; status "1" delivered. */
public class MessageListBean {
    public String id;
    public String createTime;
    public String title;
    public String details;
    public String msgType;
    public String status;
}
