// Stand-in backend: the catalogue ("products": product_id, title, short_title, price, img, sale_num, cid,
// company_id, num = stock, carousel, content_img, activity_status, show_coupon, spec[]{spec_id, title1..3, spec1..3,
// price, stock}, more[]{num1, num2, price}; the merchant adds and edits them), the categories ("product_category"),
// reviews ("product_comments" and the "order_comments"), company search (the "companies"), favourites of
// every kind ("collects": {collect_id, uid, favorite_category, aid, title, ctime}) and adding to the cart ("cart":
// {uid, subid, product_id, spec_id, nums}, which the order screens read).
package com.stub.backend;

import static com.stub.backend.BackendServer.NOT_FOUND;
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ProductApi {
    private static final int PAGE_SIZE = 10;
    private static final String NOT_COLLECTED = "40005", COLLECTED = "40006";
    private static final String[] SPEC = {"spec_id", "title1", "title2", "title3", "spec1", "spec2", "spec3", "price", "stock"};

    private ProductApi() {
    }

    static void register() {
        on("apps/product/category", p -> obj("category", category(arr("product_category"))));
        on("apps/product/index", ProductApi::products);
        on("apps/product/detail", ProductApi::detail);
        on("apps/product/comment", p -> {
            product(p.need("id"));
            List<JSONObject> all = new ArrayList<>();
            for (String key : new String[] {"product_comments", "order_comments"}) {
                for (Object o : arr(key)) {
                    if (((JSONObject) o).getString("product_id").equals(p.get("id"))) all.add((JSONObject) o);
                }
            }
            all.sort(Comparator.comparing((JSONObject c) -> c.getString("ctime")).reversed());
            JSONArray out = new JSONArray();
            for (Object o : slice(all, page(p), PAGE_SIZE)) {
                JSONObject c = (JSONObject) o;
                JSONObject m = find(AccountApi.members(), "uid", c.getString("uid"));
                out.add(shape(obj("comment_id", c.get("comment_id"), "name", m == null ? c.get("name") : m.get("nickname"),
                        "head_pic", m == null ? "" : m.get("head_pic"), "content", c.get("content"), "praise", c.get("praise"),
                        "time_spec_info", c.getString("ctime") + (c.getString("spec_info") == null ? "" : " " + c.getString("spec_info"))),
                        "comment_id", "name", "head_pic", "content", "praise", "time_spec_info"));
            }
            return obj("comment_list", out);
        });
        on("apps/company/index", p -> {
            JSONArray out = new JSONArray();
            for (Object o : arr("companies")) {
                JSONObject c = (JSONObject) o;
                if ("2".equals(c.getString("status")) && c.getString("name").contains(p.str("title"))) {
                    out.add(shape(c, "company_id", "name", "logo", "business"));
                }
            }
            return obj("company_list", slice(out, page(p), PAGE_SIZE));
        });

        // ---- favourites (favorite_category 1 news, 2 product, 3 company, 4 need, 5 circle, 6 supply, 7 groupon) ----
        on("apps/general/collectAdd", p -> {
            JSONObject m = AccountApi.member(p);
            String category = p.need("favorite_category"), aid = p.need("aid");
            if (collect(m, category, aid) == null) {
                int max = 0;
                for (Object o : arr("collects")) max = Math.max(max, ((JSONObject) o).getIntValue("collect_id"));
                arr("collects").add(obj("collect_id", String.valueOf(max + 1), "uid", m.getString("uid"),
                        "favorite_category", category, "aid", aid, "title", p.str("title"), "ctime", now()));
            }
            return ok("收藏成功", "");
        });
        on("apps/general/collectDel", p -> {
            arr("collects").remove(collect(AccountApi.member(p), p.need("favorite_category"), p.need("aid")));
            return ok("已取消收藏", "");
        });
        on("apps/member/collect", p -> {
            JSONObject m = AccountApi.member(p);
            JSONArray all = new JSONArray();
            for (Object o : arr("collects")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("uid").equals(m.getString("uid")) && c.getString("favorite_category").equals(p.str("favorite_category"))) {
                    all.add(0, collectRow(c));
                }
            }
            return obj("collect", slice(all, page(p), PAGE_SIZE));
        });
        on("apps/member/collectDel", p -> {
            JSONObject m = AccountApi.member(p);
            List<String> ids = Arrays.asList(p.need("id").split(","));
            if (!arr("collects").removeIf(o -> ((JSONObject) o).getString("uid").equals(m.getString("uid"))
                    && ids.contains(((JSONObject) o).getString("collect_id")))) {
                throw fail("40002", "收藏不存在");
            }
            return ok("删除成功", "");
        });

        on("apps/cart/add", p -> {
            JSONObject m = AccountApi.member(p);
            JSONObject q = product(p.need("id"));
            int nums = p.num("nums", 0);
            if (nums < 1) {
                throw fail("40002", "请选择购买数量");
            }
            JSONObject spec = find(q.getJSONArray("spec"), "spec_id", p.str("specid"));
            if (!q.getJSONArray("spec").isEmpty() && spec == null) {
                throw fail("40002", "请选择规格");
            }
            String specId = spec == null ? "" : spec.getString("spec_id");
            JSONObject line = null;
            int max = 0;
            for (Object o : arr("cart")) {
                JSONObject c = (JSONObject) o;
                max = Math.max(max, c.getIntValue("subid"));
                if (c.getString("uid").equals(m.getString("uid")) && c.getString("product_id").equals(q.getString("product_id"))
                        && c.getString("spec_id").equals(specId)) line = c;
            }
            int total = nums + (line == null ? 0 : line.getIntValue("nums"));
            if (total > (spec == null ? q.getIntValue("num") : spec.getIntValue("stock"))) {
                throw fail("40002", "库存不足");
            }
            if (line == null) {
                arr("cart").add(obj("uid", m.getString("uid"), "subid", String.valueOf(max + 1), "product_id", q.getString("product_id"),
                        "spec_id", specId, "nums", String.valueOf(total)));
            } else {
                line.put("nums", String.valueOf(total));
            }
            return ok("已加入购物车", "");
        });
    }

    /** apps/product/index: by category (with its subcategories), company, title, the search's category, price range; sorted by nav_id. */
    private static Object products(BackendServer.Params p) {
        Set<String> cids = p.get("cid") == null ? null : subtree(p.get("cid"));
        Set<String> bases = p.get("base_id") == null ? null : subtree(p.get("base_id"));
        double min = price(p.get("minimum"), 0), max = price(p.get("highest"), Double.MAX_VALUE);
        List<JSONObject> all = new ArrayList<>();
        for (Object o : arr("products")) {
            JSONObject q = view((JSONObject) o);
            double price = q.getDoubleValue("price");
            if ((cids == null || cids.contains(q.getString("cid"))) && (bases == null || bases.contains(q.getString("cid")))
                    && (p.get("company_id") == null || p.get("company_id").equals(q.getString("company_id")))
                    && q.getString("title").contains(p.str("title")) && price >= min && price <= max) all.add(q);
        }
        // 1/2 price, 3/4 sales, 5/6 newest (the later product id): the odd one ascending
        Comparator<JSONObject> sort = null;
        switch (p.str("nav_id")) {
            case "1": case "2": sort = Comparator.comparingDouble(q -> q.getDoubleValue("price")); break;
            case "3": case "4": sort = Comparator.comparingInt(q -> q.getIntValue("sale_num")); break;
            case "5": case "6": sort = Comparator.comparingInt(q -> q.getIntValue("product_id")); break;
            default:
        }
        if (sort != null) all.sort(p.str("nav_id").matches("[246]") ? sort.reversed() : sort);
        JSONArray rows = new JSONArray();
        for (Object o : slice(all, page(p), PAGE_SIZE)) rows.add(shape((JSONObject) o, "product_id", "title", "short_title", "img", "price", "sale_num"));
        JSONArray categories = new JSONArray();
        for (Object o : arr("product_category")) {
            categories.add(obj("id", ((JSONObject) o).getString("cid"), "name", ((JSONObject) o).getString("name")));
        }
        return obj("product_list", rows, "carousel", new JSONArray(), "category", categories);
    }

    private static Object detail(BackendServer.Params p) {
        JSONObject q = product(p.need("id"));
        JSONObject viewer = p.get("token") == null ? null : find(AccountApi.members(), "token", p.get("token"));
        JSONObject company = find(arr("companies"), "company_id", q.getString("company_id"));
        if (company != null) {
            q.putAll(obj("company_name", company.get("name"), "logo", company.get("logo"), "business", company.get("business"),
                    "service_phone", company.get("subphone")));
        }
        q.put("is_spec", q.getJSONArray("spec").isEmpty() ? "0" : "1");
        q.put("collect_code", viewer != null && collect(viewer, "2", q.getString("product_id")) != null ? COLLECTED : NOT_COLLECTED);
        JSONArray specs = new JSONArray();
        List<Set<String>> values = Arrays.asList(new LinkedHashSet<>(), new LinkedHashSet<>(), new LinkedHashSet<>());
        for (Object o : q.getJSONArray("spec")) {
            JSONObject s = shape((JSONObject) o, SPEC);
            specs.add(s);
            for (int i = 0; i < 3; i++) {
                if (!s.getString("spec" + (i + 1)).isEmpty()) values.get(i).add(s.getString("spec" + (i + 1)));
            }
        }
        JSONArray recommend = new JSONArray();
        for (Object o : arr("products")) {
            if (recommend.size() < 4 && !((JSONObject) o).getString("product_id").equals(q.getString("product_id"))) {
                recommend.add(shape((JSONObject) o, "product_id", "title", "short_title", "img", "price"));
            }
        }
        JSONArray more = new JSONArray();
        for (Object o : q.getJSONArray("more")) more.add(shape((JSONObject) o, "num1", "num2", "price"));
        return obj("detail", shape(q, "product_id", "title", "short_title", "price", "score_price", "num", "sale_num",
                "activity_status", "residue_time", "is_spec", "show_coupon", "company_id", "company_name", "logo", "business",
                "service_phone", "weburl", "shareurl", "share_img", "content_img[]", "collect_code"),
                "carousel", q.getJSONArray("carousel"), "spec", specs, "spec1", new JSONArray(new ArrayList<>(values.get(0))),
                "spec2", new JSONArray(new ArrayList<>(values.get(1))), "spec3", new JSONArray(new ArrayList<>(values.get(2))),
                "recommend", recommend, "more", more,
                "memberInfo", obj("score", viewer == null || viewer.getString("score") == null ? "0" : viewer.getString("score")));
    }

    /** The catalogue's view of a product on sale, or the stand-in's "not found" answer. */
    private static JSONObject product(String id) {
        JSONObject q = find(arr("products"), "product_id", id);
        if (q == null) {
            throw fail(NOT_FOUND, "商品不存在或已下架");
        }
        return view(q);
    }

    /** A copy of a catalogue entry, [] for a list it doesn't have. */
    private static JSONObject view(JSONObject q) {
        JSONObject v = new JSONObject(new HashMap<>(q));
        for (String k : new String[] {"spec", "more", "carousel", "content_img"}) {
            if (v.getJSONArray(k) == null) v.put(k, new JSONArray());
        }
        return v;
    }

    /** The category tree as ClassifyEntity reads it: {cid, name, child[]} at every level. */
    private static JSONArray category(JSONArray level) {
        JSONArray out = new JSONArray();
        for (Object o : level) {
            JSONObject c = (JSONObject) o;
            out.add(obj("cid", c.getString("cid"), "name", c.getString("name"),
                    "child", category(c.containsKey("child") ? c.getJSONArray("child") : new JSONArray())));
        }
        return out;
    }

    /** A category id and the ids of all categories under it. */
    private static Set<String> subtree(String cid) {
        Set<String> out = new LinkedHashSet<>();
        out.add(cid);
        subtree(arr("product_category"), cid, false, out);
        return out;
    }

    private static void subtree(JSONArray level, String cid, boolean inside, Set<String> out) {
        for (Object o : level) {
            JSONObject c = (JSONObject) o;
            boolean in = inside || c.getString("cid").equals(cid);
            if (in) out.add(c.getString("cid"));
            if (c.containsKey("child")) subtree(c.getJSONArray("child"), cid, in, out);
        }
    }

    private static JSONObject collect(JSONObject m, String category, String aid) {
        for (Object o : arr("collects")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("uid").equals(m.getString("uid")) && c.getString("favorite_category").equals(category)
                    && c.getString("aid").equals(aid)) return c;
        }
        return null;
    }

    /** A row of the favourites list: what the favourite shows now, or its title as collected once it is gone. */
    private static JSONObject collectRow(JSONObject c) {
        String aid = c.getString("aid");
        JSONObject row = obj("collect_id", c.get("collect_id"), "aid", aid, "title", c.get("title"), "ctime", c.get("ctime"));
        switch (c.getString("favorite_category")) {
            case "1":
                JSONObject n = find(arr("news_items"), "id", aid);
                if (n != null) row.putAll(obj("title", n.get("title"), "img", n.get("img"), "ctime", n.get("ctime"),
                        "comment_count", String.valueOf(n.getJSONArray("comment").size())));
                break;
            case "2": case "7":
                JSONObject q = find(arr("products"), "product_id", aid);
                if (q != null) row.putAll(shape(q, "title", "short_title", "img", "price"));
                break;
            case "3":
                JSONObject company = find(arr("companies"), "company_id", aid);
                if (company != null) row.putAll(obj("title", company.get("name"), "short_title", company.get("business"), "img", company.get("logo")));
                break;
            case "4": case "6":
                JSONObject t = find(arr(c.getString("favorite_category").equals("4") ? "need_items" : "apply_items"), "need_id", aid);
                if (t != null) row.putAll(shape(t, "title", "short_title", "img", "price"));
                break;
            case "5":
                JSONObject post = find(arr("circle_posts"), "circle_id", aid);
                if (post != null) row.putAll(obj("title", post.get("content"), "short_title", post.get("ctime"),
                        "img", post.getJSONArray("image").isEmpty() ? "" : post.getJSONArray("image").get(0)));
                break;
            default:
        }
        return shape(row, "collect_id", "aid", "title", "short_title", "img", "price", "ctime", "comment_count");
    }

    /** A list of the state; another area's list that isn't there reads as empty. */
    private static JSONArray arr(String key) {
        JSONArray a = state().getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private static double price(String s, double def) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int page(BackendServer.Params p) {
        return Math.max(1, p.num("page", 1));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
