/*
 * Holds one comment from a post's appComments list: sender and receiver ids and names, the post
 * id, time, type, text and parentId, all as strings.
 */
package com.hz.bluecollar.FriendCircleFragment.bean;

import java.io.Serializable;

public class TalkBean implements Serializable {
        public String id;
        public String fromUid;
        public String fromUsername;
        public String toUid;
        public String toUsername;
        public String dynamicId;
        public String createTime;
        public String dynamicType;
        public String content;
        public String parentId;
    }
