/*
 * Models one post: its author, text, time, like and comment counts kept as strings, plus nested
 * parts for the viewer's own join entry, a list of TalkBean comments, one video and a list of
 * attached files. Each type here implements Serializable, so a whole post, nested parts included,
 * can be written with Java serialization.
 */
package com.hz.bluecollar.FriendCircleFragment.bean;

import java.io.Serializable;
import java.util.List;

public class Friend_item_bean implements Serializable{
    public String id;
    public String userId;
    public String username;
    public String userAvatar;
    public String content;
    public String createTime;
    /**
     * Counts arrive and stay as text, so callers must parse them before doing any arithmetic.
     */
    public String likeCount;
    public String commentCount;
    public String islike;//是否点赞 0 否 1 是
    public String appLikes;//点赞的用户图片

    public myJoin myJoin;
    public List<TalkBean> appComments;
    public appDynamicVideo appDynamicVideo;
    public List<appDynamicOss> appDynamicOss;
    /**
     * These nested types are inner, not static, classes. Each instance keeps a hidden reference to
     * its enclosing Friend_item_bean, and that outer object is serialized along with it.
     */
    public class myJoin implements Serializable{
        public String username;
        public String userAvatar;
        public String dynamicId;
        public String isLike;
        public String createTime;
        public String userId;
        public String content;
        public String dynamiContent;
    }



    public class appDynamicVideo implements Serializable{
        public String photoUrl;
        public String videoUrl;
    }

    public class appDynamicOss implements Serializable{
        public String dynamicId;
        public String ossId;
        public String url;
        public String type;
        public String creatDate;
    }
}
