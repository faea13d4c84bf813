// Stand-in backend of the home feed (state "home": navigation and sections, products from "products",
// news from "news_items"), the daily sign-in and its reminder, and the points (score) shop: each
// member's points account ("score_accounts" by uid), point records ("score_records"), the sign-in rule
// ("sign_in_rule": points for day 1..7 of a streak), and the catalogue products offered for points
// ("score_products": points price, cash part, own stock).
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

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class HomeApi {
    private static final String[] SECTION = {"section_type", "section_top", "section_bottom", "section_title_show",
            "section_title_text", "section_title_sub", "section_title_arrow", "section_title_href", "section_title_icon",
            "section_magic", "section_datas[]"};
    private static final String[] DATA = {"data_id", "href", "href_model", "href_type", "img", "title", "sub_title",
            "time", "price", "radius", "line_height"};
    private static final String[] NAV = {"type", "text", "text_color", "bg_color", "icon", "sub_icon", "href_model", "remind"};
    private static final int PAGE = 10;

    private HomeApi() {
    }

    static void register() {
        on("apps/index/index", HomeApi::home);
        on("apps/index/signIn", p -> signIn(AccountApi.member(p)));
        on("apps/member/scoreRemind", p -> {
            String remind = p.need("remind");
            if (!remind.equals("0") && !remind.equals("1")) {
                throw fail("40001", "参数错误");
            }
            account(AccountApi.member(p)).put("remind", remind);
            return ok(remind.equals("1") ? "已开启签到提醒" : "已关闭签到提醒", "");
        });
        on("apps/member/myScore", p -> {
            JSONObject m = AccountApi.member(p);
            String type = p.str("type");
            List<Object> rows = new ArrayList<>();
            for (Object o : records(m, null)) {
                String score = ((JSONObject) o).getString("score");
                if (type.equals("2") && !score.startsWith("+") || type.equals("3") && !score.startsWith("-")) continue;
                rows.add(o);
            }
            return obj("myScore", account(m).getString("score"), "continuousDays", continuousDays(account(m)),
                    "recordList", slice(rows, p.num("page", 1), PAGE));
        });
        on("apps/member/scoreExchange", p -> obj("recordList",
                slice(records(AccountApi.member(p), "exchange"), p.num("page", 1), PAGE)));
        on("apps/member/scoreProductList", p -> {
            JSONObject m = AccountApi.member(p);
            JSONArray rows = new JSONArray();
            for (Object o : slice(state().getJSONArray("score_products"), p.num("page", 1), PAGE)) {
                JSONObject offer = (JSONObject) o, q = product(offer);
                rows.add(obj("product_id", offer.get("product_id"), "title", q.get("title"), "short_title", q.get("short_title"),
                        "img", q.get("img"), "score", offer.get("score"), "score_price", offer.get("score_price")));
            }
            JSONObject shop = state().getJSONObject("score_shop");
            JSONArray carousel = new JSONArray();
            for (Object o : shop.getJSONArray("carouselList")) carousel.add(shape((JSONObject) o, "data_id", "href", "href_model", "href_type", "img"));
            return obj("myScore", account(m).getString("score"), "weburl", shop.getString("weburl"), "carouselList", carousel,
                    "productList", rows);
        });
        on("apps/member/scoreProductDetail", HomeApi::scoreProductDetail);
        on("apps/member/scoreConfirm", p -> {
            JSONObject m = AccountApi.member(p), offer = offer(p.need("id")), q = product(offer);
            int num = p.num("num", 1);
            JSONObject company = company(q);
            return obj("address", address(m, p.str("address_id")), "info", obj("company_name", company.getString("name"),
                    "company_logo", company.getString("logo"), "img", q.get("img"), "title", q.get("title"),
                    "score", offer.get("score"), "num", String.valueOf(num)),
                    "total_score", String.valueOf(offer.getIntValue("score") * num), "myScore", account(m).getString("score"));
        });
        on("apps/member/scoreSubmit", p -> {
            JSONObject m = AccountApi.member(p), offer = offer(p.need("id"));
            int num = p.num("num", 0);
            if (address(m, p.str("address_id")).getString("address_id").isEmpty()) {
                throw fail("40002", "请选择收货地址");
            }
            if (num < 1 || num > offer.getIntValue("num")) {
                throw fail("40002", "库存不足");
            }
            spend(m, offer.getIntValue("score") * num, product(offer).getString("title"));
            sell(offer, num);
            return ok("兑换成功", "");
        });
    }

    /** Takes an exchanged number from a points product's stock (also for the order screen in points mode). */
    static void sell(JSONObject offer, int num) {
        offer.put("num", String.valueOf(offer.getIntValue("num") - num));
        offer.put("sale_num", String.valueOf(offer.getIntValue("sale_num") + num));
    }

    /**
     * Takes points from a member for an exchange (also for the order screen in points mode), with a
     * record that scoreExchange and myScore list; too few points answer "积分不足".
     */
    static void spend(JSONObject member, int points, String title) {
        JSONObject acc = account(member);
        if (points > acc.getIntValue("score")) {
            throw fail("40002", "积分不足");
        }
        acc.put("score", String.valueOf(acc.getIntValue("score") - points));
        addRecord(member, "exchange", "兑换 " + title, "-" + points);
    }

    /** Gives back the points of an exchange that never went through, with a record. */
    static void giveBack(JSONObject member, int points, String title) {
        JSONObject acc = account(member);
        acc.put("score", String.valueOf(acc.getIntValue("score") + points));
        addRecord(member, "refund", "退还 " + title, "+" + points);
    }

    /** A member's points account, opened (no points, reminder on, never signed in) on first use. */
    static JSONObject account(JSONObject member) {
        JSONObject all = state().getJSONObject("score_accounts");
        String uid = member.getString("uid");
        if (!all.containsKey(uid)) {
            all.put(uid, obj("score", "0", "remind", "1", "last_sign", "", "continuous", "0"));
        }
        return all.getJSONObject(uid);
    }

    // ---- home feed ----

    /** Page 1 gives every section; a later page gives only the "page" section with its next products. */
    private static Object home(BackendServer.Params p) {
        JSONObject home = state().getJSONObject("home");
        JSONObject viewer = p.get("token") == null ? null : find(AccountApi.members(), "token", p.get("token"));
        int page = Math.max(1, p.num("page", 1)), size = home.getIntValue("page_size");
        JSONObject nav = home.getJSONObject("navigation");
        JSONArray items = new JSONArray();
        for (Object o : nav.getJSONArray("navigation_items")) {
            JSONObject item = shape((JSONObject) o, NAV);
            if (item.getString("type").equals("sign_in")) {   // the sign-in prompt: reminder on and not signed in today
                item.put("remind", viewer != null && account(viewer).getString("remind").equals("1")
                        && !account(viewer).getString("last_sign").equals(LocalDate.now().toString()) ? "1" : "0");
            }
            items.add(item);
        }
        JSONArray sections = new JSONArray();
        for (Object o : home.getJSONArray("section")) {
            JSONObject s = (JSONObject) o;
            boolean isPage = "page".equals(s.getString("section_type"));
            if (page > 1 && !isPage) continue;
            JSONArray datas = new JSONArray();
            if (isPage) {                      // all products, page_size a page; href is a label image here
                for (Object q : slice(state().getJSONArray("products"), page, size)) datas.add(productData((JSONObject) q, ""));
            } else if (s.containsKey("product_ids")) {
                for (Object id : s.getJSONArray("product_ids")) {
                    JSONObject q = find(state().getJSONArray("products"), "product_id", id);
                    if (q != null) datas.add(productData(q, q.getString("product_id")));
                }
            } else if (s.containsKey("news_ids")) {
                JSONArray news = state().containsKey("news_items") ? state().getJSONArray("news_items") : new JSONArray();
                for (Object id : s.getJSONArray("news_ids")) {
                    JSONObject n = find(news, "id", id);
                    if (n != null) datas.add(shape(obj("data_id", n.get("id"), "href_model", "news_detail", "href_type", "2",
                            "img", n.get("img"), "title", n.get("title"), "time", n.get("ctime"), "radius", "1"), DATA));
                }
            } else {
                for (Object d : s.getJSONArray("section_datas")) datas.add(shape((JSONObject) d, DATA));
            }
            JSONObject out = shape(s, SECTION);
            out.put("section_datas", datas);
            if (page > 1) out.put("section_title_show", "0");   // a later page continues the list, no second header
            sections.add(out);
        }
        return obj("navigation", obj("bgcolor", nav.getString("bgcolor"), "navigation_items", items), "section", sections);
    }

    private static JSONObject productData(JSONObject q, String href) {
        return shape(obj("data_id", q.get("product_id"), "href", href, "href_model", "product_detail", "href_type", "2",
                "img", q.get("img"), "title", q.get("title"), "sub_title", q.get("short_title"), "price", q.get("price"),
                "radius", "5"), DATA);
    }

    // ---- sign-in ----

    /** Signs the member in for today once: the streak goes on from yesterday (else restarts), in 7-day rounds. */
    private static Object signIn(JSONObject m) {
        JSONObject acc = account(m);
        LocalDate today = LocalDate.now();
        String info;
        if (acc.getString("last_sign").equals(today.toString())) {
            info = "今天已经签到过了, 明天再来吧";
        } else {
            int days = acc.getString("last_sign").equals(today.minusDays(1).toString()) ? acc.getIntValue("continuous") + 1 : 1;
            int gain = rule().getIntValue((days - 1) % 7);
            acc.put("continuous", String.valueOf(days));
            acc.put("last_sign", today.toString());
            acc.put("score", String.valueOf(acc.getIntValue("score") + gain));
            addRecord(m, "sign", "每日签到", "+" + gain);
            info = "签到成功, 获得" + gain + "积分, 当前积分" + acc.getString("score");
        }
        int day = (acc.getIntValue("continuous") - 1) % 7 + 1;   // today's place in the round
        JSONArray ruleList = new JSONArray();
        for (int i = 1; i <= 7; i++) {
            ruleList.add(obj("date", today.plusDays(i - day).format(DateTimeFormatter.ofPattern("MM.dd")),
                    "score", rule().getString(i - 1), "signInFlag", i <= day ? "1" : "0"));
        }
        return ok(info, obj("signIn", obj("remind", acc.getString("remind"), "info", info, "ruleList", ruleList)));
    }

    private static JSONArray rule() {
        return state().getJSONArray("sign_in_rule");
    }

    /** Days in a row up to today; a streak that missed yesterday and today is over. */
    private static String continuousDays(JSONObject acc) {
        String last = acc.getString("last_sign");
        LocalDate today = LocalDate.now();
        return last.equals(today.toString()) || last.equals(today.minusDays(1).toString()) ? acc.getString("continuous") : "0";
    }

    // ---- points records and shop ----

    private static void addRecord(JSONObject m, String kind, String title, String score) {
        state().getJSONArray("score_records").add(0, obj("uid", m.getString("uid"), "kind", kind, "title", title,
                "score", score, "ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
    }

    /** The member's records, newest first, as {title, score, ctime}; only those of one kind unless kind is null. */
    private static List<Object> records(JSONObject m, String kind) {
        List<Object> out = new ArrayList<>();
        for (Object o : state().getJSONArray("score_records")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("uid").equals(m.getString("uid")) && (kind == null || kind.equals(r.getString("kind")))) {
                out.add(shape(r, "title", "score", "ctime"));
            }
        }
        return out;
    }

    private static JSONObject offer(String productId) {
        JSONObject offer = find(state().getJSONArray("score_products"), "product_id", productId);
        if (offer == null) {
            throw fail("40004", "积分商品不存在");
        }
        return offer;
    }

    private static JSONObject product(JSONObject offer) {
        JSONObject q = find(state().getJSONArray("products"), "product_id", offer.getString("product_id"));
        return q != null ? q : new JSONObject();
    }

    private static JSONObject company(JSONObject q) {
        JSONObject c = state().containsKey("companies") ? find(state().getJSONArray("companies"), "company_id", q.get("company_id")) : null;
        return shape(c, "company_id", "name", "logo", "business", "service_phone");
    }

    /** The points item as ProductDetailEntity reads it: price is the points price, num its own stock. */
    private static Object scoreProductDetail(BackendServer.Params p) {
        JSONObject m = AccountApi.member(p), offer = offer(p.need("id")), q = product(offer), company = company(q);
        JSONObject detail = shape(q, "product_id", "title", "short_title", "content_img[]");
        detail.putAll(obj("price", offer.get("score"), "score_price", offer.get("score_price"), "num", offer.get("num"),
                "sale_num", offer.get("sale_num"), "activity_status", "0", "residue_time", "", "is_spec", "0",
                "show_coupon", "0", "company_id", company.get("company_id"), "company_name", company.get("name"),
                "logo", company.get("logo"), "business", company.get("business"), "service_phone", company.get("service_phone"),
                "weburl", "", "shareurl", "", "share_img", ""));
        JSONArray recommend = new JSONArray();
        for (Object o : state().getJSONArray("score_products")) {
            if (o != offer) recommend.add(shape(product((JSONObject) o), "product_id", "title", "short_title", "price", "img"));
        }
        return obj("detail", detail, "memberInfo", obj("score", account(m).getString("score")),
                "carousel", q.containsKey("carousel") ? q.getJSONArray("carousel") : new JSONArray(), "recommend", recommend,
                "spec", new JSONArray(), "spec1", new JSONArray(), "spec2", new JSONArray(), "spec3", new JSONArray());
    }

    /** The chosen address of the member, else the default one, else an empty one. */
    private static JSONObject address(JSONObject m, String addressId) {
        JSONObject chosen = null;
        if (state().containsKey("addresses")) {
            for (Object o : state().getJSONArray("addresses")) {
                JSONObject a = (JSONObject) o;
                if (a.getString("uid").equals(m.getString("uid"))
                        && (addressId.isEmpty() ? "1".equals(a.getString("is_default")) : addressId.equals(a.getString("address_id")))) {
                    chosen = a;
                }
            }
        }
        return shape(chosen, "address_id", "name", "phone", "address");
    }
}
