// Stand-in for the app's backend: the friend-circle endpoints (feed, a user's posts, interactions
// on my posts, posts I joined, likes, comments and replies, deleting, photo and video uploads).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.obj;
import static backend.Backend.refuse;

final class FriendRoutes {

    static void register(Backend b) {
        Store s = b.store;

        // FriendAPI: newest first; isPersional "1" only userId's posts. islike is for the viewer
        // (the token's user, else userId).
        b.route("comm/dynamic/list", r -> {
            JSONObject viewer = r.viewer();
            String viewerId = viewer != null ? viewer.getString("userId") : r.s("userId");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : newest(s.posts)) {
                if (!"1".equals(r.s("isPersional")) || p.getString("userId").equals(r.s("userId"))) found.add(p);
            }
            JSONArray list = new JSONArray();
            for (JSONObject p : Store.page(found, r.num("page", 1) - 1, r.num("limit", 10))) list.add(item(b, p, viewerId));
            return obj("appDynamicList", list);
        });

        // FriendMsgAPI: others' likes and comments on my posts, newest first, each with myJoin.
        b.route("comm/dynamic/isNotSeen", r -> {
            JSONObject me = r.user("userId");
            String myId = me.getString("userId");
            List<JSONObject[]> events = new ArrayList<>();
            for (JSONObject p : Store.where(s.posts, "userId", myId)) {
                for (JSONObject l : Store.where(s.likes, "dynamicId", p.getString("id"))) {
                    if (!myId.equals(l.getString("userId"))) events.add(new JSONObject[]{p, l});
                }
                for (JSONObject c : Store.where(s.comments, "dynamicId", p.getString("id"))) {
                    if (!myId.equals(c.getString("fromUid"))) events.add(new JSONObject[]{p, c});
                }
            }
            events.sort((x, y) -> Store.NEWEST.compare(x[1], y[1]));
            JSONArray list = new JSONArray();
            for (JSONObject[] e : Store.page(events, r.num("page", 1) - 1, r.num("limit", 10))) {
                boolean like = !e[1].containsKey("fromUid");
                JSONObject who = s.user(like ? e[1].getString("userId") : e[1].getString("fromUid"));
                JSONObject it = item(b, e[0], myId);
                it.put("myJoin", obj("username", name(who), "userAvatar", b.url(who == null ? null : who.getString("userAvatar")),
                        "dynamicId", e[0].getString("id"), "isLike", like ? "1" : "0", "createTime", e[1].getString("createTime"),
                        "userId", who == null ? null : who.getString("userId"),
                        "content", like ? "赞了你的动态" : Store.unescape(e[1].getString("content")),
                        "dynamiContent", Store.unescape(e[0].getString("content"))));
                list.add(it);
            }
            return obj("appDynamicList", list);
        });

        // MIneFriendJoinAPI: others' posts that I liked or commented on, latest interaction first.
        b.route("comm/dynamic/join", r -> {
            String myId = r.user("userId").getString("userId");
            Map<JSONObject, String> joined = new LinkedHashMap<>();
            List<JSONObject> mine = new ArrayList<>(Store.where(s.likes, "userId", myId));
            mine.addAll(Store.where(s.comments, "fromUid", myId));
            for (JSONObject e : mine) {
                JSONObject p = Store.find(s.posts, "id", e.getString("dynamicId"));
                if (p == null || myId.equals(p.getString("userId"))) continue;
                String t = e.getString("createTime");
                if (!joined.containsKey(p) || joined.get(p).compareTo(t) < 0) joined.put(p, t);
            }
            List<JSONObject> found = new ArrayList<>(joined.keySet());
            found.sort(Comparator.comparing(joined::get).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject p : Store.page(found, r.num("page", 1) - 1, r.num("limit", 10))) list.add(item(b, p, myId));
            return obj("appDynamicList", list);
        });

        // ZanAPI
        b.route("comm/like/save", r -> {
            JSONObject u = r.user("userId"), p = post(s, r.s("dynamicId"));
            if (like(s, p, u) != null) throw refuse("已经赞过了");
            s.likes.add(obj("id", s.id(), "dynamicId", p.getString("id"), "userId", u.getString("userId"), "createTime", Store.now()));
            return obj("likeCount", String.valueOf(Store.where(s.likes, "dynamicId", p.getString("id")).size()));
        });
        b.route("comm/like/cancel", r -> {
            JSONObject u = r.user("userId"), p = post(s, r.s("dynamicId"));
            JSONObject l = like(s, p, u);
            if (l == null) throw refuse("还没有赞过");
            s.likes.remove(l);
            return obj("likeCount", String.valueOf(Store.where(s.likes, "dynamicId", p.getString("id")).size()));
        });

        // CommentAPI: a comment, or a reply when parentId and toUid come with it.
        b.route("comm/comment/save", r -> {
            JSONObject p = post(s, r.s("dynamicId")), from = r.user("fromUid");
            String content = r.s("content");
            if (Store.unescape(content).trim().isEmpty()) throw refuse("评论内容不能为空");
            JSONObject c = obj("id", s.id(), "dynamicId", p.getString("id"), "fromUid", from.getString("userId"),
                    "content", content, "createTime", Store.now());
            if (!r.s("parentId").isEmpty()) {
                JSONObject parent = Store.find(s.comments, "id", r.s("parentId"));
                if (parent == null) throw refuse("回复的评论已删除");
                c.put("parentId", parent.getString("id"));
                c.put("toUid", r.s("toUid").isEmpty() ? parent.getString("fromUid") : r.user("toUid").getString("userId"));
            }
            s.comments.add(c);
            return obj("id", c.getString("id"));
        });

        // DeleteTalkAPI: by id; when the token names a user, only the comment's author or the post's owner.
        b.route("comm/comment/delete", r -> {
            JSONObject c = Store.find(s.comments, "id", r.s("id"));
            if (c == null) throw refuse("评论不存在");
            JSONObject viewer = r.viewer(), p = Store.find(s.posts, "id", c.getString("dynamicId"));
            if (viewer != null && !viewer.getString("userId").equals(c.getString("fromUid"))
                    && (p == null || !viewer.getString("userId").equals(p.getString("userId")))) {
                throw refuse("只能删除自己的评论");
            }
            s.comments.remove(c);
            return new JSONObject();
        });

        // DeleteFriendAPI: the owner deletes a post with its likes and comments.
        b.route("comm/dynamic/delete", r -> {
            JSONObject p = post(s, r.s("id"));
            if (!p.getString("userId").equals(r.s("userId"))) throw refuse("只能删除自己的动态");
            s.posts.remove(p);
            s.likes.removeAll(Store.where(s.likes, "dynamicId", p.getString("id")));
            s.comments.removeAll(Store.where(s.comments, "dynamicId", p.getString("id")));
            return new JSONObject();
        });

        // UpdateImgAPI: one photo, answered with its URL.
        b.route("comm/dynamic/upload", r -> {
            String url = r.uploads.get("files");
            if (url == null) throw refuse("请选择图片");
            return obj("url", url);
        });

        // SendImgAPi: text with the uploaded photos' URLs (a JSON array).
        b.route("comm/dynamic/saveDynamic", r -> {
            JSONObject u = r.user("userId");
            List<String> urls = new ArrayList<>();
            String raw = r.s("urlList");
            if (raw.startsWith("[")) {
                for (Object o : JSON.parseArray(raw)) urls.add(o.toString());
            } else if (!raw.isEmpty()) {
                for (String x : raw.split(",")) urls.add(x.trim());
            }
            return obj("id", newPost(s, u, r.s("content"), urls, null).getString("id"));
        });

        // SendFriendAPi: text only, or text with one video (or photo) file.
        b.route("comm/dynamic/save", r -> {
            JSONObject u = r.user("userId");
            String file = r.uploads.get("files");
            List<String> images = new ArrayList<>();
            if (file != null && file.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
                images.add(file);
                file = null;
            }
            return obj("id", newPost(s, u, r.s("content"), images, file).getString("id"));
        });
    }

    private static JSONObject newPost(Store s, JSONObject u, String content, List<String> images, String video) {
        if (Store.unescape(content).trim().isEmpty() && images.isEmpty() && video == null) throw refuse("内容不能为空");
        if (images.size() > 9) throw refuse("最多上传9张图片");
        String id = s.id();
        JSONObject p = obj("id", id, "userId", u.getString("userId"), "content", content, "images", new JSONArray(new ArrayList<Object>(images)),
                "createTime", Store.now());
        if (video != null) {
            p.put("videoUrl", video);
            p.put("photoUrl", "img/cover-" + id + ".png");
        }
        s.posts.add(p);
        return p;
    }

    /** A post as Friend_item_bean, seen by viewerId. */
    static JSONObject item(Backend b, JSONObject p, String viewerId) {
        Store s = b.store;
        String id = p.getString("id");
        JSONObject author = s.user(p.getString("userId"));
        List<JSONObject> likes = Store.where(s.likes, "dynamicId", id);
        boolean liked = false;
        List<String> avatars = new ArrayList<>();
        for (JSONObject l : likes) {
            liked |= l.getString("userId").equals(viewerId);
            JSONObject u = s.user(l.getString("userId"));
            if (u != null && u.getString("userAvatar") != null) avatars.add(b.url(u.getString("userAvatar")));
        }
        JSONArray comments = new JSONArray();
        List<JSONObject> cs = Store.where(s.comments, "dynamicId", id);
        cs.sort(Store.NEWEST.reversed());
        for (JSONObject c : cs) {
            JSONObject to = s.user(c.getString("toUid"));
            comments.add(obj("id", c.getString("id"), "fromUid", c.getString("fromUid"), "fromUsername", name(s.user(c.getString("fromUid"))),
                    "toUid", c.getString("toUid"), "toUsername", to == null ? null : name(to), "dynamicId", id,
                    "createTime", c.getString("createTime"), "dynamicType", c.containsKey("parentId") ? "0" : "1",
                    "content", c.getString("content"), "parentId", c.getString("parentId")));
        }
        JSONArray oss = new JSONArray();
        JSONArray images = p.getJSONArray("images");
        for (int i = 0; images != null && i < images.size(); i++) {
            oss.add(obj("dynamicId", id, "ossId", id + "-" + (i + 1), "url", b.url(images.getString(i)), "type", "1",
                    "creatDate", p.getString("createTime")));
        }
        return obj("id", id, "userId", p.getString("userId"), "username", name(author),
                "userAvatar", author == null ? null : b.url(author.getString("userAvatar")), "content", p.getString("content"),
                "createTime", p.getString("createTime"), "likeCount", String.valueOf(likes.size()),
                "commentCount", String.valueOf(cs.size()), "islike", liked ? "1" : "0", "appLikes", String.join(",", avatars),
                "appComments", comments, "appDynamicOss", oss,
                "appDynamicVideo", p.containsKey("videoUrl") ? obj("photoUrl", b.url(p.getString("photoUrl")), "videoUrl", b.url(p.getString("videoUrl"))) : null);
    }

    static String name(JSONObject user) {
        return user == null ? "已注销用户" : user.getString("username");
    }

    private static List<JSONObject> newest(List<JSONObject> posts) {
        List<JSONObject> out = new ArrayList<>(posts);
        out.sort(Store.NEWEST);
        return out;
    }

    private static JSONObject post(Store s, String id) {
        JSONObject p = Store.find(s.posts, "id", id);
        if (p == null) throw refuse("动态不存在或已删除");
        return p;
    }

    private static JSONObject like(Store s, JSONObject post, JSONObject user) {
        for (JSONObject l : Store.where(s.likes, "dynamicId", post.getString("id"))) {
            if (l.getString("userId").equals(user.getString("userId"))) return l;
        }
        return null;
    }
}
