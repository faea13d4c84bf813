// Stand-in backend: companies (shops) and their applications ("companies"), nearby shops, contacts, album,
// and image upload (served back from BackendServer.FILES). A shop's products are the "products" of its company_id,
// its coupons the "coupons", its favourites the "collects" (favorite_category "3").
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
import com.amap.api.services.core.PlaceList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class CompanyApi {
    private static final int PAGE = 10;
    private static final double NEAR_METRES = 50000;
    /** The fields the application / settings form posts (cert apart). */
    private static final String[] FORM = {"name", "logo", "bgimg", "introduction_bgimg", "business", "summary", "linkid",
            "address", "contact_user", "site", "subphone", "telephone", "lng", "lat", "wechat", "alipay", "alipay_name",
            "company_category_id", "company_category_name", "base_id", "base_category_id"};
    private static final String[][] REQUIRED = {{"name", "请填写企业名称"}, {"address", "请选择企业地址"},
            {"contact_user", "请填写联系人"}, {"subphone", "请填写联系电话"}};
    private static final String[][] NAVIGATION = {{"company_introduction", "公司简介"}, {"company_product", "公司产品"},
            {"company_contact", "联系我们"}, {"company_need", "求购信息"}, {"company_album", "商铺相册"}, {"company_map", "公司地图"}};

    private CompanyApi() {
    }

    static void register() {
        on("apps/index/near", CompanyApi::near);
        on("apps/company/detail", CompanyApi::detail);
        on("apps/company/map", p -> shape(company(p), "lat", "lng"));
        on("apps/company/contact", p -> {
            JSONObject c = company(p);
            JSONObject out = shape(c, "lat", "lng", "name", "bgimg", "address", "contact_user", "subphone", "telephone",
                    "wechat", "site");
            out.put("edit_code", owns(p, c) ? "40012" : "40013");
            return out;
        });
        on("apps/company/introduction", p -> {
            JSONObject c = company(p);
            return obj("name", c.getString("name"), "introduction", c.getString("summary"),
                    "bgimg", c.getString("introduction_bgimg"), "edit_code", owns(p, c) ? "40012" : "40011",
                    "collect_code", collectCode(p, c));
        });
        on("apps/company/album", p -> {
            JSONObject c = company(p);
            return obj("company_id", c.getString("company_id"), "company_name", c.getString("name"),
                    "edit_code", owns(p, c) ? "40012" : "40013",
                    "album", slice(c.getJSONArray("album"), Math.max(1, p.num("page", 1)), PAGE));
        });
        on("apps/company/albumAdd", p -> {
            own(p).put("album", split(p.str("album")));
            return ok("保存成功", "");
        });
        on("apps/company/status", CompanyApi::status);
        on("apps/company/add", p -> p.post ? apply(p) : obj("agent", "0",
                "detail", shape(find(companies(), "uid", AccountApi.member(p).getString("uid")), "name", "logo", "bgimg",
                        "introduction_bgimg", "business", "summary", "linkid", "address", "contact_user", "site", "subphone",
                        "telephone", "lat", "lng", "wechat", "cert[]", "alipay", "alipay_name", "company_category_id",
                        "base_id", "base_category_id"),
                "category", state().getJSONArray("company_categories"), "base_list", new JSONArray(), "supply", new JSONArray()));
        on("apps/general/uploadImage", p -> {
            String[] images = p.need("img_stream").split(","), suffixes = p.str("suffix").split(",");
            JSONArray urls = new JSONArray();
            for (int i = 0; i < images.length; i++) {
                String name = "uploads/" + (BackendServer.FILES.size() + 1) + "." + (i < suffixes.length ? suffixes[i] : "jpg");
                BackendServer.FILES.put(name, Base64.getDecoder().decode(images[i]));
                urls.add(System.getProperty("obvimex.base_url") + name);
            }
            return obj("imgUrl", urls);
        });
    }

    /** Approved shops within NEAR_METRES of the point, nearest first, with the distance as text. */
    private static Object near(BackendServer.Params p) {
        double lat = Double.parseDouble(p.need("latitude")), lng = Double.parseDouble(p.need("longitude"));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : companies()) {
            JSONObject c = (JSONObject) o;
            double d = PlaceList.distance(lat, lng, c.getDoubleValue("lat"), c.getDoubleValue("lng"));
            if ("2".equals(c.getString("status")) && d <= NEAR_METRES) {
                JSONObject n = shape(c, "company_id", "name", "logo", "business", "lat", "lng");
                n.put("meters", d < 1000 ? Math.round(d) + "m" : String.format(Locale.ROOT, "%.1fkm", d / 1000));
                n.put("mobile", split(c.getString("subphone") + "," + c.getString("telephone")));
                n.put("d", d);
                found.add(n);
            }
        }
        found.sort(Comparator.comparingDouble(n -> n.getDoubleValue("d")));
        found.forEach(n -> n.remove("d"));
        return found;
    }

    /** A shop page: its info, coupons, navigation, one page of products, and one page sorted by nav_id as top_list. */
    private static Object detail(BackendServer.Params p) {
        JSONObject c = company(p);
        String id = c.getString("company_id");
        int page = Math.max(1, p.num("page", 1));
        List<JSONObject> products = new ArrayList<>();
        for (Object o : state().getJSONArray("products")) {
            if (id.equals(((JSONObject) o).getString("company_id"))) products.add((JSONObject) o);
        }
        JSONArray productList = new JSONArray(), topList = new JSONArray(), coupons = new JSONArray(),
                navigation = new JSONArray();
        for (Object o : slice(products, page, PAGE)) {
            productList.add(shape((JSONObject) o, "product_id", "title", "img", "price", "sale_num"));
        }
        products.sort(order(p.str("nav_id")));
        for (Object o : slice(products, page, PAGE)) {
            JSONObject t = shape((JSONObject) o, "product_id", "title", "short_title", "img", "price", "show");
            t.put("status", "0");
            topList.add(t);
        }
        for (Object o : state().getJSONArray("coupons")) {
            JSONObject q = (JSONObject) o;
            if (id.equals(q.getString("company_id"))) {
                coupons.add(obj("money", q.getString("money"), "condition", new BigDecimal(q.getString("full")).signum() > 0
                        ? "满" + q.getString("full") + "元可用" : "无门槛", "end_time", q.getString("end_time"), "bgcolor", ""));
            }
        }
        for (String[] n : NAVIGATION) navigation.add(obj("company_flag", n[0], "title", n[1], "icon", ""));
        int collectors = 0;
        for (Object o : collects()) {
            JSONObject f = (JSONObject) o;
            if ("3".equals(f.getString("favorite_category")) && id.equals(f.getString("aid"))) collectors++;
        }
        JSONObject info = shape(c, "company_id", "name", "logo", "bgimg", "business", "type", "share_url",
                "user_service_url", "summary", "address", "site", "subphone", "contact_user");
        info.put("collect_code", collectCode(p, c));
        info.put("collect_count", String.valueOf(collectors));
        info.put("edit_code", owns(p, c) ? "40012" : "40013");
        return obj("agent_type", c.getString("agent_type"), "price", c.getString("price"), "company_info", info,
                "company_contact", shape(c, "telephone"), "company_coupon", coupons, "company_navigation", navigation,
                "product_list", productList, "top_list", topList);
    }

    /** nav_id: "1"/"2" price up/down, "3"/"4" sales up/down, "5"/"6" age (product id) up/down; else as listed. */
    private static Comparator<JSONObject> order(String navId) {
        int n = navId.isEmpty() ? 0 : Integer.parseInt(navId);
        Comparator<JSONObject> by = n <= 0 || n > 6 ? (a, b) -> 0
                : n <= 2 ? Comparator.comparingDouble(q -> q.getDoubleValue("price"))
                : n <= 4 ? Comparator.comparingInt(q -> q.getIntValue("sale_num"))
                : Comparator.comparingInt(q -> q.getIntValue("product_id"));
        return n % 2 == 0 ? by.reversed() : by;
    }

    /** The signed-in member's application: -1 none, 1 submitted, 2 approved, 3 rejected (with its reason). */
    private static Object status(BackendServer.Params p) {
        JSONObject c = find(companies(), "uid", AccountApi.member(p).getString("uid"));
        String status = c == null ? "-1" : c.getString("status");
        String notice = status.equals("-1") ? "您还没有开店, 提交资料申请入驻" : status.equals("1") ? "资料已提交, 请等待审核"
                : status.equals("2") ? "审核已通过, 请重新登录" : "审核未通过";
        return obj("info", obj("status", status, "company_id", c == null ? "" : c.getString("company_id"), "notice", notice,
                "reason", c == null ? "" : c.getString("reason"),
                "service_phone", state().getJSONObject("start").getString("companphone")));
    }

    /** Applies (a new or a rejected application goes to review) or saves the settings of an approved shop. */
    private static Object apply(BackendServer.Params p) {
        JSONObject m = AccountApi.member(p);
        for (String[] r : REQUIRED) {
            if (p.get(r[0]) == null) throw fail("40001", r[1]);
        }
        JSONObject c = find(companies(), "uid", m.getString("uid"));
        if (c == null) {
            c = obj("company_id", String.valueOf(companies().size() + 1), "uid", m.getString("uid"), "status", "1",
                    "reason", "", "type", "1", "agent_type", "1", "price", "100.00", "album", new JSONArray());
            companies().add(c);
        } else if (c.getString("status").equals("3")) {
            c.put("status", "1");
            c.put("reason", "");
        }
        for (String k : FORM) c.put(k, p.str(k));
        if (p.get("cert") != null) c.put("cert", split(p.get("cert")));   // none sent: the licences are unchanged
        return ok(c.getString("status").equals("2") ? "保存成功" : "申请已提交, 请等待审核", "");
    }

    private static JSONArray companies() {
        return state().getJSONArray("companies");
    }

    private static JSONArray collects() {
        return state().getJSONArray("collects");
    }

    /** The approved shop of the "id" param, or a 40002 answer. */
    private static JSONObject company(BackendServer.Params p) {
        JSONObject c = find(companies(), "company_id", p.str("id"));
        if (c == null || !c.getString("status").equals("2")) throw fail("40002", "该企业不存在");
        return c;
    }

    /** The shop of the "id" param if the signed-in member owns it, or a refusal. */
    private static JSONObject own(BackendServer.Params p) {
        JSONObject c = company(p);
        if (!c.getString("uid").equals(AccountApi.member(p).getString("uid"))) throw fail("40002", "只能编辑自己的企业");
        return c;
    }

    /** The member of the request's token, or null for a visitor. */
    private static JSONObject viewer(BackendServer.Params p) {
        return p.get("token") == null ? null : find(AccountApi.members(), "token", p.get("token"));
    }

    private static boolean owns(BackendServer.Params p, JSONObject c) {
        JSONObject m = viewer(p);
        return m != null && m.getString("uid").equals(c.getString("uid"));
    }

    private static String collectCode(BackendServer.Params p, JSONObject c) {
        JSONObject m = viewer(p);
        return m != null && collect(m, "3", c.getString("company_id")) != null ? "40006" : "40005";
    }

    private static JSONObject collect(JSONObject m, String category, String aid) {
        for (Object o : collects()) {
            JSONObject f = (JSONObject) o;
            if (f.getString("uid").equals(m.getString("uid")) && f.getString("favorite_category").equals(category)
                    && f.getString("aid").equals(aid)) {
                return f;
            }
        }
        return null;
    }

    /** "a,,b" as ["a","b"]. */
    private static JSONArray split(String csv) {
        JSONArray out = new JSONArray();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }
}
