// Stand-in backend: the friend circle (state "circle_category", "circle_posts", "circle_focus"), news and
// their comments ("news_category", "news_items", "news_message_del"), and the supply and demand boards
// ("apply_category", "apply_items", "need_category", "need_items"); posts and boards show the "companies".
// Favourites are the apps/general/collectAdd|collectDel ("collects"); collect_code here reads them.
package com.stub.backend;

import static com.stub.backend.BackendServer.fail;
import static com.stub.backend.BackendServer.find;
import static com.stub.backend.BackendServer.obj;
import static com.stub.backend.BackendServer.ok;
import static com.stub.backend.BackendServer.on;
import static com.stub.backend.BackendServer.shape;
import static com.stub.backend.BackendServer.slice;
import static com.stub.backend.BackendServer.state;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Maps each route, through on, to a handler that reads or edits the shared JSON arrays and objects
 * from state() in place, so a new post, praise, comment, focus or deleted message shows in the
 * next call that reads them. Read routes take the caller from the optional token, and per viewer
 * set praise_code, collect_code, delete_code and reply_code, while write routes take the member
 * from AccountApi.member and reject bad or unknown input by throwing fail with code 40002. The
 * comments of a post or news item lie in one flat array, where a non-empty cid points at the
 * comment being replied to; deleting a comment also drops its direct replies, and newsMessage
 * follows these links to find replies to the member's own comments. Lists are filtered in stored
 * order, newest post first since add inserts at index 0, and cut by slice into pages of ten, with
 * the page number raised to at least 1.
 */
final class CircleApi {
    private static final int PAGE_SIZE = 10;
    // praise_code, collect_code, delete_code and reply_code values (api.md 0.2); 40010 / 40015 are the "other" values
    private static final String NOT_PRAISED = "40007", PRAISED = "40008", NOT_COLLECTED = "40005", COLLECTED = "40006";
    private static final String NOT_DELETABLE = "40009", DELETABLE = "40010", REPLY = "40014", NO_REPLY = "40015";
    // favorite_category of apps/general/collectAdd
    private static final String FAV_NEWS = "1", FAV_NEED = "4", FAV_CIRCLE = "5", FAV_APPLY = "6";

    private CircleApi() {
    }

    static void register() {
        // ---- friend circle ----
        on("apps/circle/category", p -> arr("circle_category"));
        on("apps/circle/indexNew", p -> {
            JSONObject viewer = viewer(p);
            JSONArray out = new JSONArray();
            for (Object o : slice(filter("circle_posts", q -> q.getString("cid").equals(p.str("cid"))), page(p), PAGE_SIZE)) {
                out.add(post((JSONObject) o, viewer, false));
            }
            return obj("circle_num", "", "circle_list", out);
        });
        on("apps/circle/index", p -> {
            JSONObject viewer = viewer(p);
            JSONArray out = new JSONArray();
            for (Object o : slice(filter("circle_posts", q -> q.getString("content").contains(p.str("content"))), page(p), PAGE_SIZE)) {
                out.add(post((JSONObject) o, viewer, false));
            }
            return out;
        });
        on("apps/circle/detail", p -> {
            JSONObject q = postOf(p.need("id"));
            JSONObject viewer = viewer(p);
            JSONObject detail = post(q, viewer, true);
            JSONArray comments = (JSONArray) detail.remove("comment");
            return obj("detail", detail, "comment", comments);
        });
        on("apps/circle/add", p -> {
            JSONObject m = AccountApi.member(p);
            String content = p.str("content");
            JSONArray images = new JSONArray();
            if (p.get("img") != null) images.addAll(Arrays.asList(p.get("img").split(",")));
            if (content.isEmpty() && images.isEmpty()) {
                throw fail("40002", "请输入内容");
            }
            JSONObject q = obj("circle_id", nextId(arr("circle_posts"), "circle_id"), "cid", p.need("cid"), "uid", m.getString("uid"),
                    "content", content, "image", images, "share_model", p.str("share_model"),
                    "data_id", p.str("data_id"), "share_title", p.str("share_title"),
                    "share_image", images.isEmpty() ? "" : images.getString(0), "ctime", now(), "praise", new JSONArray(), "comment", new JSONArray());
            arr("circle_posts").add(0, q);
            return ok("发布成功", "");
        });
        on("apps/circle/del", p -> {
            JSONObject m = AccountApi.member(p);
            JSONObject q = postOf(p.need("id"));
            if (!isMine(m, q.getString("uid"))) {
                throw fail("40002", "只能删除自己的动态");
            }
            arr("circle_posts").remove(q);
            return ok("删除成功", "");
        });
        on("apps/circle/praiseAdd", p -> praise(postOf(p.need("pid")).getJSONArray("praise"), AccountApi.member(p), true));
        on("apps/circle/praiseDel", p -> praise(postOf(p.need("pid")).getJSONArray("praise"), AccountApi.member(p), false));
        on("apps/circle/comment", p -> {
            JSONObject m = AccountApi.member(p);
            JSONObject q = postOf(p.need("pid"));
            JSONObject c = comment(q.getJSONArray("comment"), m, p);
            return ok("评论成功", circleComment(c, q, m));
        });
        on("apps/circle/commentDel", p -> {
            JSONObject m = AccountApi.member(p);
            for (Object o : arr("circle_posts")) {
                JSONObject q = (JSONObject) o;
                JSONObject c = find(q.getJSONArray("comment"), "comment_id", p.need("id"));
                if (c != null) {
                    if (!canDelete(c, q, m)) {
                        throw fail("40002", "不能删除别人的评论");
                    }
                    removeThread(q.getJSONArray("comment"), c);
                    return ok("删除成功", "");
                }
            }
            throw fail("40002", "评论不存在");
        });
        on("apps/circle/history", p -> {
            JSONObject viewer = viewer(p);
            String uid = p.get("uid") != null ? p.get("uid") : viewer != null ? viewer.getString("uid") : "";
            Map<String, JSONObject> days = new LinkedHashMap<>();
            for (JSONObject q : filter("circle_posts", q -> q.getString("uid").equals(uid))) {
                String ctime = q.getString("ctime");
                JSONObject day = days.computeIfAbsent(ctime.substring(0, 10), k -> obj("day", ctime.substring(8, 10),
                        "month", Integer.parseInt(ctime.substring(5, 7)) + "月", "data", new JSONArray()));
                day.getJSONArray("data").add(obj("circle_id", q.getString("circle_id"), "content", q.getString("content"),
                        "img", q.getJSONArray("image"), "total", String.valueOf(q.getJSONArray("image").size()),
                        "share_model", q.getString("share_model"), "share_image", q.getString("share_image"),
                        "share_title", q.getString("share_title")));
            }
            return obj("circle", slice(new ArrayList<>(days.values()), page(p), PAGE_SIZE));
        });
        on("apps/circle/memberInfo", p -> {
            JSONObject viewer = viewer(p);
            JSONObject m = find(AccountApi.members(), "uid", p.need("uid"));
            if (m == null) {
                throw fail("40002", "用户不存在");
            }
            JSONArray album = new JSONArray();
            for (JSONObject q : filter("circle_posts", q -> q.getString("uid").equals(m.getString("uid")))) {
                for (Object img : q.getJSONArray("image")) {
                    if (album.size() < 3) album.add(img);
                }
            }
            boolean focus = viewer != null && focusOf(viewer).contains(m.getString("uid"));
            return obj("memberInfo", obj("head_pic", headPic(m.getString("uid")), "name", m.getString("nickname"),
                    "account", m.getString("mphone"), "company_name", company(m.getString("company_id")).getString("company_name"),
                    "album", album, "is_myself", isMine(viewer, m.getString("uid")) ? "1" : "0", "is_focus", focus ? "1" : "0"));
        });
        on("apps/circle/focusAdd", p -> {
            JSONObject m = AccountApi.member(p);
            String uid = p.need("uid");
            if (find(AccountApi.members(), "uid", uid) == null || uid.equals(m.getString("uid"))) {
                throw fail("40002", "不能关注该用户");
            }
            if (!focusOf(m).contains(uid)) {
                focusOf(m).add(uid);
            }
            return ok("关注成功", "");
        });
        on("apps/circle/focusDel", p -> {
            focusOf(AccountApi.member(p)).remove(p.need("uid"));
            return ok("已取消关注", "");
        });

        // ---- news ----
        on("apps/news/category", p -> {
            JSONArray out = new JSONArray();
            for (Object o : arr("news_category")) out.add(shape((JSONObject) o, "cid", "cname", "type", "flags"));
            return out;
        });
        on("apps/news/index", p -> {
            JSONArray out = new JSONArray();
            List<JSONObject> all = filter("news_items", n -> (p.get("cid") == null || n.getString("cid").equals(p.get("cid")))
                    && n.getString("title").contains(p.str("title")));
            for (Object o : slice(all, page(p), PAGE_SIZE)) out.add(shape((JSONObject) o, "id", "title", "img", "ctime"));
            return obj("newslist", out);
        });
        on("apps/news/detail", p -> {
            JSONObject n = newsOf(p.need("id"));
            JSONObject viewer = viewer(p);
            JSONArray comments = new JSONArray();
            for (Object o : n.getJSONArray("comment")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("cid").isEmpty()) comments.add(newsComment(c, viewer));
            }
            return obj("detail", obj("title", n.getString("title"), "ctime", n.getString("ctime"), "content", n.getString("content"),
                    "collect_code", collectCode(viewer, FAV_NEWS, n.getString("id"))), "comment", comments);
        });
        on("apps/news/comment", p -> {
            JSONObject m = AccountApi.member(p);
            JSONObject n = newsOf(p.need("pid"));
            JSONObject c = comment(n.getJSONArray("comment"), m, p);
            c.put("praise", new JSONArray());
            return ok("评论成功", newsComment(c, m));
        });
        on("apps/news/commentDel", p -> {
            JSONObject m = AccountApi.member(p);
            JSONObject[] nc = newsCommentOf(p.need("id"));
            if (!isMine(m, nc[1].getString("uid"))) {
                throw fail("40002", "不能删除别人的评论");
            }
            removeThread(nc[0].getJSONArray("comment"), nc[1]);
            return ok("删除成功", "");
        });
        on("apps/news/commentPraiseAdd", p -> praise(newsCommentOf(p.need("pid"))[1].getJSONArray("praise"), AccountApi.member(p), true));
        on("apps/news/commentPraiseDel", p -> praise(newsCommentOf(p.need("pid"))[1].getJSONArray("praise"), AccountApi.member(p), false));
        on("apps/news/commentDetail", p -> {
            JSONObject[] nc = newsCommentOf(p.need("id"));
            JSONObject viewer = viewer(p);
            JSONArray replies = new JSONArray();
            for (Object o : nc[0].getJSONArray("comment")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("cid").equals(nc[1].getString("comment_id"))) {
                    replies.add(commentBean(c, name(c.getString("uid")), viewer, isMine(viewer, c.getString("uid"))));
                }
            }
            JSONObject n = nc[0];
            return obj("comment", newsComment(nc[1], viewer), "news", obj("id", n.getString("id"), "title", n.getString("title"),
                    "img", n.getString("img"), "ctime", n.getString("ctime"),
                    "comment_count", String.valueOf(n.getJSONArray("comment").size())), "reply", replies);
        });
        // replies to the member's news comments, newest first, less the ones the member deleted
        on("apps/member/newsMessage", p -> {
            JSONObject m = AccountApi.member(p);
            JSONArray deleted = deletedMessages(m);
            JSONArray all = new JSONArray();
            for (Object o : arr("news_items")) {
                JSONArray comments = ((JSONObject) o).getJSONArray("comment");
                for (Object r : comments) {
                    JSONObject reply = (JSONObject) r;
                    JSONObject mine = reply.getString("cid").isEmpty() ? null : find(comments, "comment_id", reply.getString("cid"));
                    if (mine != null && isMine(m, mine.getString("uid")) && !isMine(m, reply.getString("uid"))
                            && !deleted.contains(reply.getString("comment_id"))) {
                        all.add(0, obj("comment_id", mine.getString("comment_id"), "reply_id", reply.getString("comment_id"),
                                "name", name(reply.getString("uid")), "head_pic", headPic(reply.getString("uid")),
                                "content", reply.getString("content"), "ctime", reply.getString("ctime")));
                    }
                }
            }
            return obj("news_message", slice(all, page(p), PAGE_SIZE));
        });
        on("apps/member/newsMessageDel", p -> {
            JSONArray deleted = deletedMessages(AccountApi.member(p));
            for (String id : p.need("id").split(",")) {
                if (!id.trim().isEmpty() && !deleted.contains(id.trim())) deleted.add(id.trim());
            }
            return ok("删除成功", "");
        });

        // ---- supply (apply) and demand (need) boards ----
        on("apps/index/applyCategory", p -> arr("apply_category"));
        on("apps/index/needCategory", p -> arr("need_category"));
        on("apps/index/apply", p -> trades("apply_items", p, q -> true));
        on("apps/index/need", p -> trades("need_items", p, q -> true));
        on("apps/company/needList", p -> trades("2".equals(p.get("state")) ? "apply_items" : "need_items", p,
                q -> q.getString("company_id").equals(p.str("id"))));
        on("apps/index/applyDetail", p -> tradeDetail("apply_items", FAV_APPLY, p));
        on("apps/index/needDetail", p -> tradeDetail("need_items", FAV_NEED, p));
    }

    // ---- circle ----

    /** A post as the lists and the detail show it to the viewer (null = not signed in); the detail adds its own fields. */
    private static JSONObject post(JSONObject q, JSONObject viewer, boolean detail) {
        JSONObject author = find(AccountApi.members(), "uid", q.getString("uid"));
        JSONObject category = find(arr("circle_category"), "id", q.getString("cid"));
        JSONArray comments = new JSONArray();
        for (Object o : q.getJSONArray("comment")) comments.add(circleComment((JSONObject) o, q, viewer));
        JSONObject out = obj("id", q.getString("circle_id"), "circle_id", q.getString("circle_id"), "uid", q.getString("uid"),
                "username", author.getString("nickname"), "head_pic", headPic(q.getString("uid")),
                "company_id", author.getString("company_id"), "company_name", company(author.getString("company_id")).getString("company_name"),
                "cname", category == null ? "" : category.getString("title"), "content", q.getString("content"), "ctime", q.getString("ctime"),
                "image", q.getJSONArray("image"), "share_model", q.getString("share_model"), "data_id", q.getString("data_id"),
                "share_title", q.getString("share_title"), "share_image", q.getString("share_image"),
                "praise_code", viewer != null && q.getJSONArray("praise").contains(viewer.getString("uid")) ? PRAISED : NOT_PRAISED,
                "praise_count", String.valueOf(q.getJSONArray("praise").size()),
                "collect_code", collectCode(viewer, FAV_CIRCLE, q.getString("circle_id")),
                "comment_count", String.valueOf(comments.size()), "comment", comments);
        if (detail) {
            String mobile = company(author.getString("company_id")).getString("mobile");
            out.put("mobile", mobile.isEmpty() ? new JSONArray() : new JSONArray(Arrays.asList((Object) mobile)));
            out.put("delete_code", isMine(viewer, q.getString("uid")) ? DELETABLE : NOT_DELETABLE);
        }
        return out;
    }

    /** A circle comment, named "A" or "A回复B"; its author and the post's author may delete it. */
    private static JSONObject circleComment(JSONObject c, JSONObject q, JSONObject viewer) {
        String name = name(c.getString("uid"));
        JSONObject to = c.getString("cid").isEmpty() ? null : find(q.getJSONArray("comment"), "comment_id", c.getString("cid"));
        if (to != null) name += "回复" + name(to.getString("uid"));
        return commentBean(c, name, viewer, canDelete(c, q, viewer));
    }

    private static boolean canDelete(JSONObject c, JSONObject q, JSONObject m) {
        return isMine(m, c.getString("uid")) || isMine(m, q.getString("uid"));
    }

    private static JSONObject postOf(String id) {
        JSONObject q = find(arr("circle_posts"), "circle_id", id);
        if (q == null) {
            throw fail("40002", "该发布已删除");
        }
        return q;
    }

    private static JSONArray focusOf(JSONObject m) {
        JSONObject focus = state().getJSONObject("circle_focus");
        if (!focus.containsKey(m.getString("uid"))) focus.put(m.getString("uid"), new JSONArray());
        return focus.getJSONArray(m.getString("uid"));
    }

    // ---- news ----

    private static JSONObject newsOf(String id) {
        JSONObject n = find(arr("news_items"), "id", id);
        if (n == null) {
            throw fail("40002", "资讯不存在");
        }
        return n;
    }

    /** {news, comment} of a news comment id. */
    private static JSONObject[] newsCommentOf(String id) {
        for (Object o : arr("news_items")) {
            JSONObject c = find(((JSONObject) o).getJSONArray("comment"), "comment_id", id);
            if (c != null) return new JSONObject[] {(JSONObject) o, c};
        }
        throw fail("40002", "评论不存在");
    }

    private static JSONObject newsComment(JSONObject c, JSONObject viewer) {
        return obj("comment_id", c.getString("comment_id"), "username", name(c.getString("uid")), "head_pic", headPic(c.getString("uid")),
                "content", c.getString("content"), "ctime", c.getString("ctime"),
                "praise_code", viewer != null && c.getJSONArray("praise").contains(viewer.getString("uid")) ? PRAISED : NOT_PRAISED,
                "praise_count", String.valueOf(c.getJSONArray("praise").size()),
                "delete_code", isMine(viewer, c.getString("uid")) ? DELETABLE : NOT_DELETABLE);
    }

    private static JSONArray deletedMessages(JSONObject m) {
        JSONObject all = state().getJSONObject("news_message_del");
        if (!all.containsKey(m.getString("uid"))) all.put(m.getString("uid"), new JSONArray());
        return all.getJSONArray(m.getString("uid"));
    }

    // ---- supply and demand ----

    private static Object trades(String key, BackendServer.Params p, Predicate<JSONObject> also) {
        JSONArray out = new JSONArray();
        List<JSONObject> all = filter(key, q -> (p.get("cid") == null || q.getString("cid").equals(p.get("cid")))
                && q.getString("title").contains(p.str("title")) && also.test(q));
        for (Object o : slice(all, page(p), PAGE_SIZE)) out.add(shape((JSONObject) o, "need_id", "title", "short_title", "img", "price"));
        return obj("need_list", out);
    }

    private static Object tradeDetail(String key, String favorite, BackendServer.Params p) {
        JSONObject q = find(arr(key), "need_id", p.need("id"));
        if (q == null) {
            throw fail("40002", "信息不存在");
        }
        JSONObject detail = shape(q, "title", "short_title", "price", "num", "ctime", "content", "company_id");
        detail.putAll(company(q.getString("company_id")));
        detail.put("collect_code", collectCode(viewer(p), favorite, q.getString("need_id")));
        JSONArray recommend = new JSONArray();
        for (Object o : slice(arr("products"), 1, 4)) {
            recommend.add(shape((JSONObject) o, "product_id", "title", "short_title", "img", "price"));
        }
        return obj("detail", detail, "carousel", q.getJSONArray("carousel"), "recommend", recommend);
    }

    // ---- shared ----

    /** Adds a comment (content; cid = the comment replied to, "" or "0" for none) by m to comments and returns it. */
    private static JSONObject comment(JSONArray comments, JSONObject m, BackendServer.Params p) {
        String content = p.str("content").trim();
        if (content.isEmpty()) {
            throw fail("40002", "请输入评论内容");
        }
        String cid = p.str("cid").equals("0") ? "" : p.str("cid");
        if (!cid.isEmpty() && find(comments, "comment_id", cid) == null) {
            throw fail("40002", "评论不存在");
        }
        JSONObject c = obj("comment_id", nextCommentId(), "uid", m.getString("uid"), "cid", cid, "content", content, "ctime", now());
        comments.add(c);
        return c;
    }

    /** Removes a comment and the replies to it. */
    private static void removeThread(JSONArray comments, JSONObject c) {
        comments.remove(c);
        comments.removeIf(o -> ((JSONObject) o).getString("cid").equals(c.getString("comment_id")));
    }

    /** A comment as the lists show it (FriendCicleItemEntity.CommentBean): the viewer may reply to others' comments. */
    private static JSONObject commentBean(JSONObject c, String name, JSONObject viewer, boolean deletable) {
        return obj("comment_id", c.getString("comment_id"), "username", name, "content", c.getString("content"),
                "reply_code", viewer == null || isMine(viewer, c.getString("uid")) ? NO_REPLY : REPLY,
                "delete_code", deletable ? DELETABLE : NOT_DELETABLE);
    }

    /** One id sequence for the comments of posts and news. */
    private static String nextCommentId() {
        int max = 0;
        for (String key : new String[] {"circle_posts", "news_items"}) {
            for (Object o : arr(key)) {
                for (Object c : ((JSONObject) o).getJSONArray("comment")) {
                    max = Math.max(max, ((JSONObject) c).getIntValue("comment_id"));
                }
            }
        }
        return String.valueOf(max + 1);
    }

    private static Object praise(JSONArray praise, JSONObject m, boolean add) {
        if (add && !praise.contains(m.getString("uid"))) praise.add(m.getString("uid"));
        if (!add) praise.remove(m.getString("uid"));
        return ok(add ? "点赞成功" : "已取消点赞", "");
    }

    /** collect_code of an item for the viewer, from the favourites ("collects"). */
    private static String collectCode(JSONObject viewer, String category, String aid) {
        for (Object o : arr("collects")) {
            JSONObject c = (JSONObject) o;
            if (isMine(viewer, c.getString("uid")) && category.equals(c.getString("favorite_category"))
                    && aid.equals(c.getString("aid"))) return COLLECTED;
        }
        return NOT_COLLECTED;
    }

    private static boolean isMine(JSONObject viewer, String uid) {
        return viewer != null && viewer.getString("uid").equals(uid);
    }

    /** The signed-in member of the token, or null (these reads work signed out too). */
    private static JSONObject viewer(BackendServer.Params p) {
        return p.get("token") == null ? null : find(AccountApi.members(), "token", p.get("token"));
    }

    private static String name(String uid) {
        JSONObject m = find(AccountApi.members(), "uid", uid);
        return m == null ? "" : m.getString("nickname");
    }

    private static String headPic(String uid) {
        JSONObject m = find(AccountApi.members(), "uid", uid);
        return m == null || m.getString("head_pic") == null ? "" : m.getString("head_pic");
    }

    /** The company as the posts and boards show it; "" fields when there is none. */
    private static JSONObject company(String companyId) {
        JSONObject c = companyId == null || companyId.isEmpty() ? null : find(arr("companies"), "company_id", companyId);
        return shape(c == null ? null : obj("company_name", c.get("name"), "company_logo", c.get("logo"), "address", c.get("address"),
                "mobile", c.get("subphone")), "company_name", "company_logo", "address", "mobile");
    }

    private static JSONArray arr(String key) {
        return state().getJSONArray(key);
    }

    private static List<JSONObject> filter(String key, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : arr(key)) {
            if (test.test((JSONObject) o)) out.add((JSONObject) o);
        }
        return out;
    }

    private static String nextId(JSONArray list, String key) {
        int max = 0;
        for (Object o : list) max = Math.max(max, ((JSONObject) o).getIntValue(key));
        return String.valueOf(max + 1);
    }

    private static int page(BackendServer.Params p) {
        return Math.max(1, p.num("page", 1));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
