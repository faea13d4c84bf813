// Stand-in backend of the merchant's side of orders: the shop's orders that buyers place (state "orders",
// written by OrderApi: lines, address, prices, refund, express_*) by tab and search, their detail, and the
// merchant's actions: ship (couriers in "express_companies"), change the price, close with a reason (reasons
// in "order_close_reasons"), remark, remind the buyer, agree to, refuse or complete a refund.
package com.stub.backend;

import static com.stub.backend.BackendServer.fail;
import static com.stub.backend.BackendServer.find;
import static com.stub.backend.BackendServer.obj;
import static com.stub.backend.BackendServer.ok;
import static com.stub.backend.BackendServer.on;
import static com.stub.backend.BackendServer.slice;
import static com.stub.backend.BackendServer.state;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stub.backend.BackendServer.Params;
import com.stub.backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class MerchantOrderApi {
    /** Order states 0..9 as the shop sees them. */
    private static final String[] STATUS = {"等待买家付款", "买家已付款", "卖家已发货", "交易成功", "退款中",
            "交易关闭", "退款审核中", "已拒绝退款", "已完成", "退款完成"};
    private static final String[] STATUS_SECOND = {"买家付款后才能发货", "请尽快发货", "等待买家确认收货",
            "等待买家评价", "已同意退款，请尽快打款", "订单已关闭", "买家申请退款，请尽快处理", "已拒绝买家的退款申请",
            "交易完成", "退款已完成"};
    /** The refund tab holds every order with a refund, as the buyer's refund tab does. */
    private static final List<String> REFUND = Arrays.asList("4", "6", "7", "9");
    private static final String BAD = "40002", DARK = "#333333", RED = "#E64340";

    private MerchantOrderApi() {
    }

    static void register() {
        on("apps/merchantsOrder/index", MerchantOrderApi::index);
        on("apps/merchantsOrder/detail", p -> detail(order(p)));
        on("apps/merchantsOrder/expressList", p -> {
            order(p);
            return obj("express_list", state().getJSONArray("express_companies"));
        });
        on("apps/merchantsOrder/delivery", p -> act(p, "发货成功", o -> {
            JSONObject express = find(state().getJSONArray("express_companies"), "express_id", p.str("express_id"));
            if (express == null) throw fail(BAD, "请选择快递公司");
            if (p.get("express_no") == null) throw fail(BAD, "请输入快递单号");
            o.put("express_title", express.get("title"));
            o.put("express_no", p.get("express_no"));
            o.put("delivery_time", now());
            o.put("state", "2");
        }, "1"));
        on("apps/merchantsOrder/editPrice", p -> act(p, "价格已修改", o -> {
            BigDecimal pay = money(p.str("pay_price")), freight = money(p.str("freight_price"));
            if (pay == null || freight == null || freight.signum() < 0 || pay.compareTo(freight) < 0) {
                throw fail(BAD, "请输入正确的金额");
            }
            o.put("goods_price", fmt(pay.subtract(freight).add(money(o.getString("coupon_money")))));
            o.put("freight_price", fmt(freight));
            o.put("pay_price", fmt(pay));
        }, "0"));
        on("apps/merchantsOrder/close", p -> act(p, "订单已关闭", o -> {
            o.put("close_reason", p.need("reason"));
            o.put("state", "5");
        }, "0"));
        on("apps/merchantsOrder/remark", p -> {
            order(p).put("remark", p.str("remark"));
            return ok("备注已保存", "");
        });
        on("apps/merchantsOrder/remind", p -> act(p, "已提醒买家评价", o -> o.put("remind_buyer_time", now()), "3"));
        on("apps/merchantsOrder/refundAgree", p -> act(p, "已同意退款", o -> o.put("state", "4"), "6"));
        on("apps/merchantsOrder/refundRefuse", p -> act(p, "已拒绝退款", o -> {
            o.put("refuse_reason", p.need("reason"));
            o.put("state", "7");
        }, "6"));
        on("apps/merchantsOrder/refundComplete", p -> act(p, "退款已完成", o -> {
            BigDecimal refund = money(p.str("money"));
            if (refund == null || refund.signum() <= 0 || refund.compareTo(money(o.getString("pay_price"))) > 0) {
                throw fail(BAD, "退款金额不能超过实付款");
            }
            o.getJSONObject("refund").put("money", fmt(refund));
            o.put("state", "9");
        }, "4"));
    }

    /** The shop's orders of a tab (state; -2 all), newest first, that match the search (order number or buyer). */
    private static Object index(Params p) {
        String company = company(p), state = p.str("state"), search = p.str("search").trim();
        JSONArray found = new JSONArray();
        JSONArray all = state().getJSONArray("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject o = all.getJSONObject(i);
            String s = o.getString("state");
            boolean tab = state.equals("-2") || state.equals(s) || state.equals("4") && REFUND.contains(s);
            if (company.equals(o.getString("company_id")) && tab && (search.isEmpty() || matches(o, search))) {
                found.add(o);
            }
        }
        JSONArray out = new JSONArray();
        for (Object x : slice(found, p.num("page", 1), 10)) {
            JSONObject o = (JSONObject) x;
            int count = 0;
            JSONArray products = new JSONArray();
            for (Object l : o.getJSONArray("lines")) {
                JSONObject line = (JSONObject) l;
                count += money(line.getString("nums")).intValue();
                products.add(obj("goodname", line.get("title"), "gpic", line.get("img"), "activity_img", "",
                        "nums", line.get("nums"), "spec_info", line.get("spec_info"), "unitprice", line.get("price")));
            }
            out.add(obj("order_id", o.get("order_id"), "state", o.get("state"), "status", STATUS[stateOf(o)],
                    "company_name", shopName(company), "mobile", buyerPhone(o), "etime", o.get("ctime"),
                    "remark", str(o, "remark"), "pay_price", o.get("pay_price"), "freight_price", o.get("freight_price"),
                    "order_bottom", "共" + count + "件商品 合计：¥" + o.getString("pay_price")
                            + "（含运费¥" + o.getString("freight_price") + "）", "product_list", products));
        }
        return obj("order_list", out, "order_close_reason_list", state().getJSONArray("order_close_reasons"));
    }

    private static boolean matches(JSONObject o, String search) {
        JSONObject a = o.getJSONObject("address");
        JSONObject buyer = find(AccountApi.members(), "uid", o.getString("uid"));
        for (String s : new String[]{o.getString("order_id"), str(o, "order_num"), a.getString("name"), buyerPhone(o),
                buyer == null ? "" : buyer.getString("nickname"), buyer == null ? "" : buyer.getString("mphone")}) {
            if (s != null && s.contains(search)) return true;
        }
        return false;
    }

    private static Object detail(JSONObject o) {
        int s = stateOf(o);
        JSONObject refund = o.getJSONObject("refund");
        String reason = s == 5 ? str(o, "close_reason") : s == 7 ? str(o, "refuse_reason")
                : refund == null ? "" : refund.getString("reason");
        boolean shipped = !str(o, "express_no").isEmpty();
        JSONObject a = o.getJSONObject("address");
        JSONArray info = new JSONArray();
        info.add("订单编号：" + str(o, "order_num"));
        info.add("下单时间：" + o.getString("ctime"));
        if (!str(o, "pay_time").isEmpty()) info.add("付款时间：" + o.getString("pay_time"));
        if (!str(o, "buyer_message").isEmpty()) info.add("买家留言：" + o.getString("buyer_message"));
        JSONArray other = new JSONArray();
        other.add(other("商品总价", "¥" + o.getString("goods_price"), DARK));
        other.add(other("运费", "¥" + o.getString("freight_price"), DARK));
        if (!"0".equals(str(o, "coupon_id"))) other.add(other("优惠券", "-¥" + o.getString("coupon_money"), DARK));
        other.add(other(s == 0 ? "需付款" : "实付款", "¥" + o.getString("pay_price"), RED));
        JSONArray goods = new JSONArray();
        for (Object l : o.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            goods.add(obj("goodid", line.get("product_id"), "goodname", line.get("title"), "gpic", line.get("img"),
                    "nums", line.get("nums"), "spec_info", line.get("spec_info"), "unitprice", line.get("price")));
        }
        JSONObject shop = find(state().getJSONArray("companies"), "company_id", o.get("company_id"));
        return obj("order_status", String.valueOf(s), "order_status_pic", "", "order_status_first", STATUS[s],
                "order_status_second", STATUS_SECOND[s], "payment_id", o.get("payment_id"),
                "logistics_info", obj("logistics_message",
                        shipped ? o.getString("express_title") + " " + o.getString("express_no") : "",
                        "logistics_time", str(o, "delivery_time"), "logistics_icon", ""),
                "address_info", obj("address_title", "收货人：" + a.getString("name") + "  " + a.getString("phone"),
                        "address_detail", a.getString("address")),
                "order_info", info,
                "order_detail", obj("company_id", o.get("company_id"),
                        "company_name", shopName(o.getString("company_id")),
                        "company_logo", shop == null ? "" : str(shop, "logo"), "user_service_url", "", "reason", reason,
                        "score_info", "", "mobile", buyerPhone(o), "remark", str(o, "remark"), "other_info", other,
                        "product_list", goods));
    }

    private static JSONObject other(String left, String right, String color) {
        return obj("other_left", left, "other_left_color", DARK, "other_right", right, "other_right_color", color);
    }

    // ---- the signed-in merchant and its orders ----

    /** The shop of the signed-in member, or a 40002 answer for a member without one. */
    private static String company(Params p) {
        String company = AccountApi.member(p).getString("company_id");
        if (company == null || company.isEmpty()) throw fail(BAD, "您还没有店铺");
        return company;
    }

    /** The shop's order of the "id" param, or a 40002 answer. */
    private static JSONObject order(Params p) {
        String company = company(p);
        JSONObject o = find(state().getJSONArray("orders"), "order_id", p.need("id"));
        if (o == null || !company.equals(o.getString("company_id"))) throw fail(BAD, "订单不存在");
        return o;
    }

    private interface Change {
        void apply(JSONObject order);
    }

    /** A merchant's action on an order that is in one of the given states. */
    private static Reply act(Params p, String hint, Change change, String... states) {
        JSONObject o = order(p);
        if (!Arrays.asList(states).contains(o.getString("state"))) throw fail(BAD, "订单状态已变化，请刷新");
        change.apply(o);
        return ok(hint, "");
    }

    private static String shopName(String companyId) {
        JSONObject shop = find(state().getJSONArray("companies"), "company_id", companyId);
        return shop == null ? "" : str(shop, "name");
    }

    private static String buyerPhone(JSONObject o) {
        return o.getJSONObject("address").getString("phone");
    }

    // ---- values ----

    private static int stateOf(JSONObject o) {
        return Integer.parseInt(o.getString("state"));
    }

    private static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    /** The amount of a text, or null when it is none. */
    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
