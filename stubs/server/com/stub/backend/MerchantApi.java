// Stand-in backend: the merchant's tools. A shop's products are catalogue entries ("products") while on
// sale; the merchant's own data of each (group, removal from the activity lists, the last saved form, and the catalogue
// entry itself while in the warehouse) is in "merchant_products", keyed by product_id. The publishing fee is the shop's
// agent_type and price ("companies"), paid from the wallet balance. Also product groups ("merchant_groups"),
// shop coupons ("coupons", shared with the buyer's), freight templates ("freights") and the server-built forms
// ("product_form", "coupon_form", "freight_form"; the product categories are the "product_category").
package com.stub.backend;

import static com.stub.backend.BackendServer.fail;
import static com.stub.backend.BackendServer.find;
import static com.stub.backend.BackendServer.obj;
import static com.stub.backend.BackendServer.ok;
import static com.stub.backend.BackendServer.on;
import static com.stub.backend.BackendServer.shape;
import static com.stub.backend.BackendServer.slice;
import static com.stub.backend.BackendServer.state;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MerchantApi {
    private static final int PAGE_SIZE = 10;
    private static final String[] FIELD = {"title", "type", "name", "placeholder", "required", "num", "width", "height",
            "top", "value[]", "child[]"};
    private static final String[] ROW = {"product_id", "title", "img", "price", "num", "sale_num", "show_reason", "activity_type"};
    /** The name of a wholesale row (quantity from, quantity to, price), as the client builds it. */
    private static final String MORE = "more_nums1,more_nums2,more_price";

    private MerchantApi() {
    }

    static void register() {
        // ---- products ----
        on("apps/company/productAdd", p -> p.get("datas") == null ? productForm(p) : productSave(p));
        on("apps/merchantsProduct/index", MerchantApi::productList);
        on("apps/merchantsProduct/shelves", p -> {
            for (String id : ownProducts(p)) {
                JSONObject r = record(id);
                if (r.containsKey("product")) {
                    products().add(r.remove("product"));
                }
            }
            return ok("上架成功", "");
        });
        on("apps/merchantsProduct/discarded", p -> {
            for (String id : ownProducts(p)) {
                JSONObject q = find(products(), "product_id", id);
                if (q != null) {
                    products().remove(q);
                    record(id).put("product", q);
                }
            }
            return ok("已放入仓库", "");
        });
        on("apps/company/productDel", p -> {
            for (String id : ownProducts(p)) {
                products().remove(find(products(), "product_id", id));
                records().remove(id);
            }
            return ok("删除成功", "");
        });
        on("apps/merchantsProduct/stockAdd", p -> {
            int n = p.num("num", 0);
            if (n <= 0) {
                throw fail("40001", "请输入正确的库存数量");
            }
            for (String id : ownProducts(p)) {
                product(id).put("num", String.valueOf(product(id).getIntValue("num") + n));
            }
            return ok("库存已增加", "");
        });
        on("apps/merchantsProduct/moveGroup", p -> {
            JSONObject g = find(groups(), "group_id", p.need("group_id"));
            if (g == null || !g.getString("company_id").equals(shopOf(p))) {
                throw fail("40002", "分组不存在");
            }
            for (String id : ownProducts(p)) {
                record(id).put("group_id", g.getString("group_id"));
            }
            return ok("移动成功", "");
        });
        on("apps/merchantsProduct/groupList", p -> {
            String shop = shopOf(p);
            JSONArray out = new JSONArray();
            for (Object o : groups()) {
                JSONObject g = (JSONObject) o;
                if (!g.getString("company_id").equals(shop)) continue;
                int count = 0;
                for (String id : shopProducts(shop)) {
                    if (g.getString("group_id").equals(record(id).getString("group_id"))) count++;
                }
                out.add(obj("group_id", g.getString("group_id"), "title", g.getString("title"), "product_num", String.valueOf(count)));
            }
            return obj("group_list", slice(out, p.num("page", 1), PAGE_SIZE));
        });
        on("apps/merchantsProduct/groupAdd", p -> {
            JSONObject g = obj("group_id", nextId(groups(), "group_id"), "company_id", shopOf(p), "title", p.need("title"));
            groups().add(g);
            return obj("group_id", g.getString("group_id"), "title", g.getString("title"));
        });

        // ---- activities: a product's activity_status is "1" flash sale, "4" group buy, "5" bargain, "0" none ----
        on("apps/merchantsProduct/participationActivity", p -> {
            String type = p.need("type");
            if (!type.matches("[145]")) {
                throw fail("40001", "活动类型不正确");
            }
            for (String id : ownProducts(p)) {
                product(id).put("activity_status", type);
            }
            return ok("参加成功", "");
        });
        on("apps/merchantsProduct/shutdownActivity", p -> {
            for (String id : ownProducts(p)) {
                product(id).put("activity_status", "0");
            }
            return ok("暂停成功", "");
        });
        on("apps/merchantsProduct/shutdownDel", p -> {
            for (String id : ownProducts(p)) {
                record(id).put("activity_del", "1");
            }
            return ok("删除成功", "");
        });

        // ---- the yearly publishing fee (the shop's agent_type and price): payment 3 takes it from the balance ----
        on("apps/company/release_fee", p -> {
            JSONObject shop = company(shopOf(p));
            if (p.get("payment_id") == null) {
                return obj("price", shop.getString("price"), "payment_list", JSON.parseArray(
                        "[{\"payment_id\":\"3\",\"payment_title\":\"余额支付\",\"payment_icon\":\"\"},"
                                + "{\"payment_id\":\"1\",\"payment_title\":\"微信支付\",\"payment_icon\":\"\"},"
                                + "{\"payment_id\":\"2\",\"payment_title\":\"支付宝支付\",\"payment_icon\":\"\"}]"));
            }
            String orderNum = "F" + System.currentTimeMillis();
            switch (p.get("payment_id")) {
                case "3": {
                    // the balance answer carries the order fields either way: the client reads them from list
                    JSONObject order = obj("order_id", "", "order_num", orderNum, "numOrderId", "");
                    String uid = AccountApi.member(p).getString("uid");
                    BigDecimal balance = new BigDecimal(MyApi.wallet(uid).getString("balance"));
                    BigDecimal fee = new BigDecimal(shop.getString("price"));
                    if (balance.compareTo(fee) < 0) {
                        throw new BackendServer.Reply("40002", "余额不足", order);
                    }
                    MyApi.wallet(uid).put("balance", balance.subtract(fee).setScale(2).toPlainString());
                    shop.put("agent_type", "0");
                    return new BackendServer.Reply("80000", "支付成功", order);
                }
                case "1":
                    return obj("pay_param", shape(obj("order_num", orderNum), "order_id", "appid", "weixin_appsecret",
                            "partnerid", "prepayid", "sign", "noncestr", "timestamp", "numOrderId", "order_num"));
                case "2":
                    return obj("pay_param", shape(obj("product_title", "发布商品年费", "order_total_price", shop.getString("price"),
                            "order_num", orderNum), "product_title", "order_id", "order_total_price", "notify_url",
                            "alipay_account", "alipay_id", "numOrderId", "order_num"));
                default:
                    throw fail("40001", "请选择支付方式");
            }
        });

        // ---- coupons (dates as yyyy-MM-dd, the form sends seconds) ----
        on("apps/merchants/couponList", p -> {
            String shop = shopOf(p), today = day(new Date());
            JSONArray out = new JSONArray();
            for (Object o : state().getJSONArray("coupons")) {
                JSONObject c = (JSONObject) o;
                String type = today.compareTo(c.getString("start_time")) < 0 ? "1" : today.compareTo(c.getString("end_time")) > 0 ? "3" : "2";
                if (!c.getString("company_id").equals(shop) || !type.equals(p.str("type"))) continue;
                int received = 0, used = 0;
                for (Object m : state().getJSONArray("member_coupons")) {
                    if (c.getString("coupon_id").equals(((JSONObject) m).getString("coupon_id"))) {
                        received++;
                        if (!((JSONObject) m).getString("order_id").isEmpty()) used++;
                    }
                }
                String full = c.getString("full");
                out.add(obj("coupon_id", c.getString("coupon_id"), "title", c.getString("title"), "money", c.getString("money"),
                        "condition", new BigDecimal(full).signum() == 0 ? "无门槛" : "满" + full + "元可用",
                        "receive_num", String.valueOf(received), "use_num", String.valueOf(used)));
            }
            return obj("coupon_list", out);
        });
        on("apps/merchants/couponAdd", p -> {
            String shop = shopOf(p);
            if (p.get("datas") == null) {
                JSONObject c = p.get("id") == null ? null : ownCoupon(p.get("id"), shop);
                Map<String, List<String>> values = new LinkedHashMap<>();
                if (c != null) {
                    for (String k : new String[]{"title", "money", "full"}) values.put(k, one(c.getString(k)));
                    values.put("id", one(c.getString("coupon_id")));
                    values.put("start_time", one(seconds(c.getString("start_time"))));
                    values.put("end_time", one(seconds(c.getString("end_time"))));
                }
                return obj("section", form("coupon_form", values));
            }
            Map<String, List<List<String>>> v = values(p.get("datas"));
            String title = first(v, "title"), money = first(v, "money"), full = first(v, "full").isEmpty() ? "0" : first(v, "full");
            if (title.isEmpty()) throw fail("40001", "请填写优惠券名称");
            if (!isAmount(money) || new BigDecimal(money).signum() <= 0) throw fail("40001", "请填写正确的面额");
            if (!isAmount(full)) throw fail("40001", "请填写正确的使用门槛");
            if (first(v, "start_time").isEmpty() || first(v, "end_time").isEmpty()) throw fail("40001", "请选择有效期");
            String start = day(first(v, "start_time")), end = day(first(v, "end_time"));
            if (end.compareTo(start) < 0) throw fail("40001", "结束时间不能早于开始时间");
            JSONObject c = first(v, "id").isEmpty() ? null : ownCoupon(first(v, "id"), shop);
            if (c == null) {
                c = obj("coupon_id", nextId(state().getJSONArray("coupons"), "coupon_id"), "company_id", shop);
                state().getJSONArray("coupons").add(c);
            }
            c.putAll(obj("title", title, "money", money(money), "full", money(full), "start_time", start, "end_time", end));
            return ok("保存成功", "");
        });

        // ---- freight templates ----
        on("apps/merchants/freightList", p -> {
            String shop = shopOf(p);
            JSONArray out = new JSONArray();
            for (Object o : freights()) {
                JSONObject f = (JSONObject) o;
                if (f.getString("company_id").equals(shop)) out.add(obj("freight_id", f.getString("freight_id"), "title", f.getString("title")));
            }
            return obj("freight_list", slice(out, p.num("page", 1), PAGE_SIZE));
        });
        on("apps/merchants/freightDel", p -> {
            String shop = shopOf(p);
            for (String id : p.need("id").split(",")) {
                freights().remove(ownFreight(id, shop));
            }
            return ok("删除成功", "");
        });
        on("apps/merchants/freightAdd", p -> p.get("datas") == null ? freightForm(p) : freightSave(p));
    }

    // ---- products ----

    /** GET: the form, empty for a new product (id ""), else the product's last saved form or one filled from its data. */
    private static Object productForm(BackendServer.Params p) {
        JSONObject m = AccountApi.member(p);
        String shop = shopOf(p), id = p.str("id");
        JSONObject q = id.isEmpty() ? null : ownProduct(id, shop);
        JSONArray section;
        if (q != null && record(id).containsKey("section")) {
            section = sections(record(id).getJSONArray("section"));
        } else {
            section = form("product_form", q == null ? map("mphone", one(m.getString("mphone"))) : productValues(q, m));
            if (q != null) addBlocks(section, q);
        }
        for (Object s : section) {
            for (Object f : (JSONArray) s) {
                JSONObject field = (JSONObject) f;
                if ("id".equals(field.getString("name"))) field.put("value", one(id));
                if ("group_set".equals(field.getString("name"))) {
                    field.put("child", groupRows(shop, q == null ? "" : record(id).getString("group_id")));
                }
            }
        }
        return obj("type", "", "category", state().getJSONArray("product_category"), "section", section);
    }

    /** The form values of a product that has no saved form (one from the seed). */
    private static Map<String, List<String>> productValues(JSONObject q, JSONObject m) {
        Map<String, List<String>> values = map("mphone", one(m.getString("mphone")));
        for (String k : new String[]{"title", "short_title", "price", "num"}) values.put(k, one(q.getString(k)));
        values.put("cid", new ArrayList<>(Arrays.asList(q.getString("cid"), "")));
        List<String> imgs = q.getJSONArray("carousel").toJavaList(String.class);
        values.put("img|array", imgs.isEmpty() && !q.getString("img").isEmpty() ? one(q.getString("img")) : imgs);
        values.put("is_spec", one(q.getJSONArray("spec").isEmpty() ? "0" : "1"));
        values.put("is_more", one(q.getJSONArray("more").isEmpty() ? "0" : "1"));
        for (int i = 1; i <= 3 && !q.getJSONArray("spec").isEmpty(); i++) {
            values.put("title" + i, one(q.getJSONArray("spec").getJSONObject(0).getString("title" + i)));
        }
        return values;
    }

    /** Adds a spec block (the form's template block) for each of the product's specs and a wholesale block for each
     * wholesale price, as the client adds them. */
    private static void addBlocks(JSONArray section, JSONObject q) {
        JSONArray specRows = href(section, "spec_set"), moreRows = href(section, "price_set");
        JSONArray template = find(specRows, "name", "spec_block").getJSONArray("child");
        for (int i = 0; i < q.getJSONArray("spec").size(); i++) {
            JSONObject spec = q.getJSONArray("spec").getJSONObject(i);
            JSONArray block = fields(template);
            block.getJSONObject(0).put("title", "规格" + (i + 1));
            Map<String, List<String>> values = map("spec_id|array", one(spec.getString("spec_id")));
            for (String k : new String[]{"spec1", "spec2", "spec3"}) values.put(k + "|array", one(spec.getString(k)));
            values.put("spec_price|array", one(spec.getString("price")));
            values.put("spec_num|array", one(spec.getString("stock")));
            fill(block, values);
            specRows.addAll(specRows.size() - 1, block);
        }
        for (int i = 0; i < q.getJSONArray("more").size(); i++) {
            JSONObject more = q.getJSONArray("more").getJSONObject(i);
            moreRows.add(moreRows.size() - 1, field(obj("title", "批发价" + (i + 1), "type", "title", "name", "more_id|array", "num", "13")));
            moreRows.add(moreRows.size() - 1, field(obj("title", "数量,~,价格", "type", "parent_two", "placeholder", "如：1,如:5,如：15",
                    "name", MORE, "value", new ArrayList<>(Arrays.asList(more.getString("num1"), more.getString("num2"), more.getString("price"))))));
        }
    }

    /** The children of the section's "href" field of that name. */
    private static JSONArray href(JSONArray section, String name) {
        for (Object s : section) {
            JSONObject f = find((JSONArray) s, "name", name);
            if (f != null) return f.getJSONArray("child");
        }
        throw new IllegalStateException("no field " + name);
    }

    /** The group radios ("<group_id>,1" for the product's group) and the "new group" row. */
    private static JSONArray groupRows(String shop, String groupId) {
        JSONArray rows = new JSONArray();
        for (Object o : groups()) {
            JSONObject g = (JSONObject) o;
            if (g.getString("company_id").equals(shop)) {
                rows.add(field(obj("title", g.getString("title"), "type", "radio", "name", "group_id|array", "num", "1",
                        "value", one(g.getString("group_id") + (g.getString("group_id").equals(groupId) ? ",1" : ",0")))));
            }
        }
        rows.add(field(obj("title", "新建分组", "type", "group_add")));
        return rows;
    }

    /** POST datas: adds a product (hidden id "") or saves the edit of one; a new one needs the fee paid. */
    private static Object productSave(BackendServer.Params p) {
        String shop = shopOf(p);
        Map<String, List<List<String>>> v = values(p.get("datas"));
        String id = first(v, "id"), title = first(v, "title");
        JSONObject q = id.isEmpty() ? null : ownProduct(id, shop);
        if (q == null && !"0".equals(company(shop).getString("agent_type"))) {
            throw fail("40003", "发布商品需要先支付年费");
        }
        if (title.isEmpty()) throw fail("40001", "请填写商品名称");
        JSONArray spec = new JSONArray();
        int specId = 0;
        for (Object o : products()) {
            for (Object s : ((JSONObject) o).getJSONArray("spec")) specId = Math.max(specId, ((JSONObject) s).getIntValue("spec_id"));
        }
        List<String> prices = "1".equals(first(v, "is_spec")) ? all(v, "spec_price|array") : new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            String stock = all(v, "spec_num|array").get(i), sid = all(v, "spec_id|array").get(i);
            if (!isAmount(prices.get(i)) || !stock.matches("\\d+")) throw fail("40001", "请填写规格的价格和库存");
            spec.add(obj("spec_id", sid.isEmpty() ? String.valueOf(++specId) : sid, "title1", first(v, "title1"),
                    "title2", first(v, "title2"), "title3", first(v, "title3"), "spec1", all(v, "spec1|array").get(i),
                    "spec2", all(v, "spec2|array").get(i), "spec3", all(v, "spec3|array").get(i), "price", money(prices.get(i)), "stock", stock));
        }
        String price = "1".equals(first(v, "is_mianyi")) ? "0" : first(v, "price"), num = first(v, "num");
        if (!spec.isEmpty()) {
            BigDecimal low = null;
            int total = 0;
            for (Object o : spec) {
                BigDecimal s = ((JSONObject) o).getBigDecimal("price");
                low = low == null || s.compareTo(low) < 0 ? s : low;
                total += ((JSONObject) o).getIntValue("stock");
            }
            price = low.toPlainString();
            num = String.valueOf(total);
        }
        if (!isAmount(price) || (!price.equals("0") && new BigDecimal(price).signum() <= 0)) throw fail("40001", "请填写商品价格");
        if (!num.matches("\\d+")) throw fail("40001", "请填写商品库存");
        JSONArray more = new JSONArray();
        if ("1".equals(first(v, "is_more"))) {
            for (List<String> m : v.getOrDefault(MORE, new ArrayList<>())) {
                if (m.size() == 3 && !m.get(0).isEmpty()) more.add(obj("num1", m.get(0), "num2", m.get(1), "price", m.get(2)));
            }
        }
        List<String> imgs = v.containsKey("img|array") ? v.get("img|array").get(0) : new ArrayList<>();
        List<String> contentImgs = new ArrayList<>();
        for (Matcher mt = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(first(v, "content")); mt.find(); ) contentImgs.add(mt.group(1));
        String groupId = "";
        for (String g : all(v, "group_id|array")) {
            if (g.endsWith(",1")) groupId = g.substring(0, g.indexOf(','));
        }
        if (q == null) {
            int max = maxKey(records());
            for (Object o : products()) max = Math.max(max, ((JSONObject) o).getIntValue("product_id"));
            id = String.valueOf(max + 1);
            q = obj("product_id", id, "sale_num", "0", "company_id", shop, "activity_status", "0", "show_coupon", "0");
            products().add(q);
        }
        q.putAll(obj("title", title, "short_title", first(v, "short_title"), "price", money(price), "img", imgs.isEmpty() ? "" : imgs.get(0),
                "cid", first(v, "cid").split(",")[0], "num", num, "carousel", imgs, "content_img", contentImgs, "spec", spec, "more", more));
        JSONArray section = JSON.parseArray(p.get("datas"));
        Iterator<Object> specIds = spec.iterator();
        for (Object s : section) keepSpecIds((JSONArray) s, specIds);
        record(id).putAll(obj("group_id", groupId, "section", section));
        return ok(id.equals(first(v, "id")) ? "修改成功" : "发布成功", "");
    }

    private static Object productList(BackendServer.Params p) {
        String shop = shopOf(p), type = p.str("type"), group = p.str("group_id");
        JSONArray out = new JSONArray();
        for (String id : shopProducts(shop)) {
            JSONObject q = product(id), row = shape(q, ROW);
            if (inList(id, type) && (group.isEmpty() || group.equals(record(id).getString("group_id")))) {
                row.put("activity_type", q.getString("activity_status"));
                out.add(row);
            }
        }
        JSONObject c = company(shop);
        return obj("type", c.getString("type"), "agent_type", c.getString("agent_type"), "price", c.getString("price"),
                "product_list", slice(out, p.num("page", 1), PAGE_SIZE));
    }

    /** Which list a product stands in: 1 on sale, 2 sold out, 3 warehouse, 5 in an activity (6 flash sale, 7 group buy,
     * 8 bargain), 4 may join one; 9 and 10 (review states) hold none here; any other type lists every product. */
    private static boolean inList(String id, String type) {
        JSONObject q = product(id);
        boolean onSale = find(products(), "product_id", id) != null, soldOut = q.getIntValue("num") == 0;
        String activity = q.getString("activity_status");
        switch (type) {
            case "1": return onSale && !soldOut;
            case "2": return onSale && soldOut;
            case "3": return !onSale;
            case "4": return onSale && "0".equals(activity) && !record(id).containsKey("activity_del");
            case "5": return !"0".equals(activity);
            case "6": return activity.equals("1");
            case "7": return activity.equals("4");
            case "8": return activity.equals("5");
            case "9": case "10": return false;
            default: return true;
        }
    }

    /** The ids of a shop's products: those in the catalogue, then those in its warehouse. */
    private static List<String> shopProducts(String shop) {
        List<String> ids = new ArrayList<>();
        for (Object o : products()) {
            if (shop.equals(((JSONObject) o).getString("company_id"))) ids.add(((JSONObject) o).getString("product_id"));
        }
        for (Map.Entry<String, Object> e : records().entrySet()) {
            JSONObject q = ((JSONObject) e.getValue()).getJSONObject("product");
            if (q != null && shop.equals(q.getString("company_id"))) ids.add(e.getKey());
        }
        return ids;
    }

    /** The ids of the request (comma list, a trailing comma allowed), each the signed-in merchant's product. */
    private static List<String> ownProducts(BackendServer.Params p) {
        String shop = shopOf(p);
        List<String> ids = new ArrayList<>();
        for (String id : p.need("id").split(",")) {
            if (id.isEmpty()) continue;
            ownProduct(id, shop);
            ids.add(id);
        }
        return ids;
    }

    private static JSONObject ownProduct(String id, String shop) {
        JSONObject q = product(id);
        if (q == null || !shop.equals(q.getString("company_id"))) {
            throw fail("40002", "商品不存在");
        }
        return q;
    }

    /** A product's catalogue entry: in "products" while on sale, kept in its record while in the warehouse. */
    private static JSONObject product(String id) {
        JSONObject q = find(products(), "product_id", id);
        return q != null || records().getJSONObject(id) == null ? q : records().getJSONObject(id).getJSONObject("product");
    }

    /** The merchant's own data of a product (group_id, activity_del, its saved form), made empty on first use. */
    private static JSONObject record(String id) {
        return (JSONObject) records().computeIfAbsent(id, k -> new JSONObject());
    }

    private static JSONObject records() {
        return state().getJSONObject("merchant_products");
    }

    private static JSONArray products() {
        return state().getJSONArray("products");
    }

    private static JSONArray groups() {
        return state().getJSONArray("merchant_groups");
    }

    // ---- freight templates ----

    private static Object freightForm(BackendServer.Params p) {
        String shop = shopOf(p);
        JSONObject f = p.get("id") == null ? null : ownFreight(p.get("id"), shop);
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (f != null) {
            for (String k : new String[]{"title", "package_first", "freight_first", "package_other", "freight_other"}) {
                values.put(k, one(f.getString(k)));
            }
            values.put("id", one(f.getString("freight_id")));
        }
        JSONArray section = form("freight_form", values);
        if (f != null) {
            for (Object o : find(section.getJSONArray(0), "type", "href").getJSONArray("child")) {
                JSONObject radio = (JSONObject) o;
                String express = radio.getJSONArray("value").getString(0).split(",")[0];
                radio.put("value", one(express + (express.equals(f.getString("express_id")) ? ",1" : ",0")));
            }
            for (Object o : f.getJSONArray("regions")) {
                section.add(section.size() - 1, regionRows((JSONObject) o));
            }
        }
        return obj("section", section);
    }

    /** A region row as the client builds it; the href row's title shows the chosen regions. */
    private static JSONArray regionRows(JSONObject region) {
        JSONArray rows = new JSONArray();
        rows.add(field(obj("title", region.getString("names"), "type", "href", "name", "placeallid|array", "required", "1", "top", "10",
                "value", one(String.join(",", region.getJSONArray("ids").toJavaList(String.class)) + "|" + region.getString("names")))));
        for (Object o : state().getJSONObject("freight_form").getJSONArray("section").getJSONArray(1)) {
            JSONObject fee = (JSONObject) o;
            if (fee.getString("type").equals("edit_text")) {
                rows.add(field(obj("title", fee.getString("title"), "type", "edit_text", "name", fee.getString("name") + "|array",
                        "required", "1", "top", "1", "value", one(region.getString(fee.getString("name"))))));
            }
        }
        return rows;
    }

    private static Object freightSave(BackendServer.Params p) {
        String shop = shopOf(p);
        Map<String, List<List<String>>> v = values(p.get("datas"));
        String title = first(v, "title");
        if (title.isEmpty()) throw fail("40001", "请填写模板名称");
        String[] fees = {"package_first", "freight_first", "package_other", "freight_other"};
        JSONObject f = obj("title", title, "express_id", "");
        for (String e : all(v, "express_id")) {
            if (e.endsWith(",1")) f.put("express_id", e.substring(0, e.indexOf(',')));
        }
        for (String k : fees) {
            if (!isAmount(first(v, k))) throw fail("40001", "请填写正确的运费");
            f.put(k, k.startsWith("freight") ? money(first(v, k)) : first(v, k));
        }
        JSONArray regions = new JSONArray();
        List<String> places = all(v, "placeallid|array");
        for (int i = 0; i < places.size(); i++) {
            if (!places.get(i).contains("|")) throw fail("40001", "请选择地区");
            String[] idsNames = places.get(i).split("\\|");
            JSONObject region = obj("ids", new JSONArray(new ArrayList<Object>(Arrays.asList(idsNames[0].split(",")))), "names", idsNames[1]);
            for (String k : fees) {
                String value = all(v, k + "|array").get(i);
                if (!isAmount(value)) throw fail("40001", "请填写正确的运费");
                region.put(k, k.startsWith("freight") ? money(value) : value);
            }
            regions.add(region);
        }
        f.put("regions", regions);
        JSONObject old = first(v, "id").isEmpty() ? null : ownFreight(first(v, "id"), shop);
        if (old == null) {
            old = obj("freight_id", nextId(freights(), "freight_id"), "company_id", shop);
            freights().add(old);
        }
        old.putAll(f);
        return ok("保存成功", "");
    }

    private static JSONObject ownFreight(String id, String shop) {
        JSONObject f = find(freights(), "freight_id", id);
        if (f == null || !f.getString("company_id").equals(shop)) {
            throw fail("40002", "运费模板不存在");
        }
        return f;
    }

    private static JSONArray freights() {
        return state().getJSONArray("freights");
    }

    private static JSONObject ownCoupon(String id, String shop) {
        JSONObject c = find(state().getJSONArray("coupons"), "coupon_id", id);
        if (c == null || !c.getString("company_id").equals(shop)) {
            throw fail("40002", "优惠券不存在");
        }
        return c;
    }

    // ---- shops ----

    /** The signed-in member's shop id, or "40002" for a member without a shop. */
    private static String shopOf(BackendServer.Params p) {
        String shop = AccountApi.member(p).getString("company_id");
        if (shop.isEmpty()) {
            throw fail("40002", "请先开通店铺");
        }
        return shop;
    }

    /** The shop's record: its type ("1" may publish), agent_type ("0" fee paid or free) and price (the fee). */
    private static JSONObject company(String id) {
        return find(state().getJSONArray("companies"), "company_id", id);
    }

    // ---- server-built forms: sections (arrays of fields), a field's "child" holding more fields ----

    /** A copy of a stored form's sections in the full field shape, with these values set by field name. */
    private static JSONArray form(String key, Map<String, List<String>> values) {
        JSONArray out = sections(state().getJSONObject(key).getJSONArray("section"));
        for (Object s : out) {
            fill((JSONArray) s, values);
        }
        return out;
    }

    private static JSONArray sections(JSONArray sections) {
        JSONArray out = new JSONArray();
        for (Object s : sections) {
            out.add(fields((JSONArray) s));
        }
        return out;
    }

    private static JSONArray fields(JSONArray fields) {
        JSONArray out = new JSONArray();
        for (Object f : fields) {
            out.add(field((JSONObject) f));
        }
        return out;
    }

    /** A copy of a field with every key (required "0" unless given), its children alike. */
    private static JSONObject field(JSONObject f) {
        JSONObject out = shape(f, FIELD);
        if (out.getString("required").isEmpty()) out.put("required", "0");
        out.put("value", new JSONArray(new ArrayList<>(out.getJSONArray("value"))));
        out.put("child", fields(out.getJSONArray("child")));
        return out;
    }

    private static void fill(JSONArray fields, Map<String, List<String>> values) {
        for (Object o : fields) {
            JSONObject f = (JSONObject) o;
            if (values.containsKey(f.getString("name"))) f.put("value", new JSONArray(new ArrayList<Object>(values.get(f.getString("name")))));
            if (f.getString("type").equals("href")) fill(f.getJSONArray("child"), values);
        }
    }

    /** The values a posted form holds, by field name, in form order; the children of "href" fields count, those of
     * other fields (templates) don't. */
    private static Map<String, List<List<String>>> values(String datas) {
        Map<String, List<List<String>>> out = new LinkedHashMap<>();
        for (Object s : JSON.parseArray(datas)) {
            collect((JSONArray) s, out);
        }
        return out;
    }

    /** Writes the ids the specs got into the form's spec_id fields, in form order, so that the next edit posts them back. */
    private static void keepSpecIds(JSONArray fields, Iterator<Object> specs) {
        for (Object o : fields) {
            JSONObject f = (JSONObject) o;
            if ("spec_id|array".equals(f.getString("name")) && specs.hasNext()) {
                f.put("value", one(((JSONObject) specs.next()).getString("spec_id")));
            }
            if ("href".equals(f.getString("type")) && f.getJSONArray("child") != null) keepSpecIds(f.getJSONArray("child"), specs);
        }
    }

    private static void collect(JSONArray fields, Map<String, List<List<String>>> out) {
        for (Object o : fields) {
            JSONObject f = (JSONObject) o;
            String name = f.getString("name");
            if (name != null && !name.isEmpty()) {
                JSONArray value = f.getJSONArray("value");
                out.computeIfAbsent(name, k -> new ArrayList<>()).add(value == null ? new ArrayList<>() : value.toJavaList(String.class));
            }
            if ("href".equals(f.getString("type")) && f.getJSONArray("child") != null) collect(f.getJSONArray("child"), out);
        }
    }

    /** The first value of the first field of that name, trimmed, or "". */
    private static String first(Map<String, List<List<String>>> v, String name) {
        List<String> all = all(v, name);
        return all.isEmpty() ? "" : all.get(0);
    }

    /** The first value of each field of that name, trimmed ("" for a field without one). */
    private static List<String> all(Map<String, List<List<String>>> v, String name) {
        List<String> out = new ArrayList<>();
        for (List<String> value : v.getOrDefault(name, new ArrayList<>())) {
            out.add(value.isEmpty() || value.get(0) == null ? "" : value.get(0).trim());
        }
        return out;
    }

    // ---- small helpers ----

    private static Map<String, List<String>> map(String name, List<String> value) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        out.put(name, value);
        return out;
    }

    private static List<String> one(String value) {
        List<String> out = new ArrayList<>();
        out.add(value);
        return out;
    }

    private static String nextId(JSONArray arr, String key) {
        int max = 0;
        for (Object o : arr) {
            max = Math.max(max, ((JSONObject) o).getIntValue(key));
        }
        return String.valueOf(max + 1);
    }

    private static int maxKey(JSONObject obj) {
        int max = 0;
        for (String k : obj.keySet()) {
            max = Math.max(max, Integer.parseInt(k));
        }
        return max;
    }

    private static boolean isAmount(String s) {
        return s.matches("\\d+(\\.\\d{1,2})?");
    }

    private static String money(String s) {
        return new BigDecimal(s).setScale(2).toPlainString();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** The day of a time in seconds, as the date pickers send it. */
    private static String day(String seconds) {
        return day(new Date(Long.parseLong(seconds) * 1000));
    }

    /** The start of a day (yyyy-MM-dd) in seconds. */
    private static String seconds(String day) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
