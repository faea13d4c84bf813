// Stand-in backend of the buyer's side of orders: the cart list and its changes (state "cart", which
// apps/cart/add writes; buy-now lines in "buy_now"), confirming and submitting orders (state "orders", one a shop:
// order_id, order_num, uid, company_id, state 0..9, payment_id, lines, goods/freight/coupon/pay prices, address,
// buyer_message, times; refund, express_* and the merchant's fields are added later), paying from the balance
// (the member's wallet balance: code 80000) or answering the WeChat/Alipay pay payload (the order stays unpaid),
// exchanging points products for the member's points ("score" sent: the points shop's stock and records; an offer's
// score_price is paid in cash like any order, and an order with no cash to pay is paid by the points alone), the
// buyer's order list, detail, actions and reviews ("order_comments"), addresses ("addresses", region names from
// "regions"), and shop coupons ("coupons") that buyers receive ("member_coupons").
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
import com.stub.backend.BackendServer.Params;
import com.stub.backend.BackendServer.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    /** Order states 0..9, as the buyer's detail screen sets its buttons by them. */
    private static final String[] STATUS = {"待付款", "待发货", "待收货", "待评价", "退款中", "已关闭", "退款审核中",
            "退款被拒绝", "已完成", "退款完成"};
    private static final String[] STATUS_SECOND = {"请尽快付款", "商家正在备货", "商品已发出，请注意查收", "收货后请评价",
            "商家已同意退款，等待打款", "订单已关闭", "等待商家处理退款申请", "商家拒绝了退款申请", "交易完成", "退款已完成"};
    private static final String[] PAYMENT = {"", "微信支付", "支付宝", "余额支付", "积分兑换", "余额支付"};
    private static final String[] REFUND_REASONS = {"不想要了", "商品与描述不符", "质量问题", "卖家发错货", "其他"};
    private static final String PAID = "80000", NOT_PAID = "40005", NO_GOODS = "70000", BAD = "40002";
    private static final String RED = "#E64340", DARK = "#333333";

    private OrderApi() {
    }

    static void register() {
        on("apps/cart/index", p -> obj("cart_list", cartList(AccountApi.member(p).getString("uid"))));
        on("apps/cart/edit", OrderApi::cartEdit);
        on("apps/cart/del", p -> {
            String uid = AccountApi.member(p).getString("uid");
            List<String> subids = Arrays.asList(p.need("subid").split(","));
            cart().removeIf(o -> uid.equals(((JSONObject) o).getString("uid"))
                    && subids.contains(((JSONObject) o).getString("subid")));
            return ok("删除成功", "");
        });
        on("apps/cart/spec", p -> {
            AccountApi.member(p);
            JSONObject q = product(p.need("id"));
            if (q == null) throw fail(BAD, "商品不存在");
            JSONObject out = obj("spec1", new JSONArray(), "spec2", new JSONArray(), "spec3", new JSONArray());
            JSONArray specs = new JSONArray();
            for (Object o : array(q, "spec")) {
                JSONObject spec = shape((JSONObject) o, "spec_id", "spec1", "spec2", "spec3", "title1", "title2", "title3",
                        "price", "stock", "img");
                specs.add(spec);
                for (int i = 1; i <= 3; i++) {
                    JSONArray values = out.getJSONArray("spec" + i);
                    if (!spec.getString("spec" + i).isEmpty() && !values.contains(spec.getString("spec" + i))) {
                        values.add(spec.getString("spec" + i));
                    }
                }
            }
            out.put("spec_list", specs);
            return out;
        });

        on("apps/order/confirm", OrderApi::confirm);
        on("apps/order/submit", p -> refusable(p, OrderApi::submit));
        on("apps/order/paynow", p -> refusable(p, q -> {
            JSONObject m = AccountApi.member(q);
            JSONObject o = order(m, q.need("id"));
            if (!"0".equals(o.getString("state"))) throw fail(BAD, "订单不是待付款状态");
            return pay(m, o.getString("payment_id"), list(o));
        }));
        on("apps/order/index", OrderApi::orderIndex);
        on("apps/order/detail", p -> detail(order(AccountApi.member(p), p.need("id"))));
        on("apps/order/detailNew", p -> {
            JSONObject m = AccountApi.member(p);
            List<JSONObject> orders = orders(m, p.need("id"));
            JSONArray shops = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject o : orders) {
                JSONObject shop = shop(o.getString("company_id"));
                shops.add(obj("company_id", o.get("company_id"), "company_name", shop.getString("company_name"),
                        "company_logo", shop.getString("logo"), "user_service_url", "", "order_info", orderInfo(o),
                        "other_info", otherInfo(o), "product_list", goods(o)));
                total = total.add(money(o.getString("pay_price")));
            }
            JSONObject first = orders.get(0);
            return obj("address_info", addressInfo(first), "total_price", fmt(total), "order_detail", shops);
        });
        on("apps/order/orderinfo", p -> {
            JSONObject m = AccountApi.member(p);
            List<JSONObject> orders = orders(m, p.need("order_id"));
            BigDecimal total = BigDecimal.ZERO;
            JSONArray products = new JSONArray();
            for (JSONObject o : orders) {
                total = total.add(money(o.getString("pay_price")));
                for (Object l : o.getJSONArray("lines")) {
                    JSONObject line = (JSONObject) l;
                    JSONObject q = product(line.getString("product_id"));
                    products.add(obj("product_id", line.get("product_id"), "title", line.get("title"),
                            "short_title", line.get("spec_info"), "img", line.get("img"), "price", line.get("price"),
                            "sale_num", q == null ? "" : q.getString("sale_num")));
                }
            }
            JSONObject address = orders.get(0).getJSONObject("address");
            return obj("order_detail", obj("address_detail", address.getString("address"), "address_consignee",
                    address.getString("name") + "  " + address.getString("phone"), "price", fmt(total)),
                    "product_list", slice(products, p.num("page", 1), 10));
        });
        on("apps/order/del", p -> act(p, "订单已删除", o -> {
            // an unpaid order never went through: its coupon, or its points and points products' stock, are given back
            if ("0".equals(o.getString("state")) && !str(o, "score_info").isEmpty()) {
                List<String> titles = new ArrayList<>();
                for (Object l : o.getJSONArray("lines")) {
                    JSONObject line = (JSONObject) l;
                    HomeApi.sell(offer(line), -money(line.getString("nums")).intValue());
                    titles.add(line.getString("title"));
                }
                HomeApi.giveBack(find(AccountApi.members(), "uid", o.get("uid")),
                        money(str(o, "score_info").replace("积分", "")).intValue(), String.join("、", titles));
            }
            o.put("buyer_del", "1");
            JSONObject mc = find(state().getJSONArray("member_coupons"), "order_id", o.get("order_id"));
            if (mc != null && "0".equals(o.getString("state"))) mc.putAll(obj("used", "0", "order_id", ""));
        }, "0", "3", "5", "8", "9"));
        on("apps/order/remind", p -> act(p, "已提醒商家发货", o -> o.put("remind_time", now()), "1"));
        on("apps/order/receive", p -> act(p, "已确认收货", o -> o.put("state", "3"), "2"));
        on("apps/order/refundCancle", p -> act(p, "已撤销退款申请",
                o -> o.put("state", o.getJSONObject("refund").getString("from_state")), "6", "7"));
        on("apps/order/refundConfirm", p -> act(p, "已确认收到退款", o -> o.put("state", "9"), "4"));
        on("apps/order/remindRemittance", p -> act(p, "已提醒商家打款", o -> o.put("remind_time", now()), "4"));
        on("apps/order/refund", p -> {
            JSONObject o = order(AccountApi.member(p), p.need("id"));
            String state = o.getString("state");
            if (!"1".equals(state) && !"2".equals(state)) throw fail(BAD, "该订单不能申请退款");
            if (!p.post) {
                return obj("price", o.get("pay_price"), "reason_list", new JSONArray(Arrays.asList(REFUND_REASONS)));
            }
            o.put("refund", obj("reason", p.need("reason"), "content", p.str("content"), "money", o.get("pay_price"),
                    "from_state", state, "time", now()));
            o.put("state", "6");
            return ok("退款申请已提交", "");
        });
        on("apps/order/comment", OrderApi::comment);

        on("apps/Address/index", p -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : addresses(AccountApi.member(p).getString("uid"))) {
                out.add(obj("address_id", a.get("address_id"), "name", a.get("name"), "phone", a.get("phone"),
                        "address", fullAddress(a), "is_default", a.get("is_default")));
            }
            return obj("address_list", out);
        });
        on("apps/Address/add", OrderApi::addressAdd);
        on("apps/Address/setDefault", p -> {
            String uid = AccountApi.member(p).getString("uid");
            JSONObject a = address(uid, p.need("id"));
            for (JSONObject other : addresses(uid)) other.put("is_default", other == a ? "1" : "0");
            return ok("已设为默认地址", "");
        });
        on("apps/Address/del", p -> {
            String uid = AccountApi.member(p).getString("uid");
            JSONObject a = address(uid, p.need("id"));
            state().getJSONArray("addresses").remove(a);
            List<JSONObject> rest = addresses(uid);
            if ("1".equals(a.getString("is_default")) && !rest.isEmpty()) rest.get(0).put("is_default", "1");
            return ok("地址已删除", "");
        });

        on("apps/coupon/index", p -> {
            JSONObject m = p.get("token") == null ? null : find(AccountApi.members(), "token", p.get("token"));
            JSONArray out = new JSONArray();
            for (Object c : state().getJSONArray("coupons")) {
                JSONObject coupon = (JSONObject) c;
                boolean mine = m != null && memberCoupon(m.getString("uid"), coupon.getString("coupon_id")) != null;
                if (!mine && running(coupon) && (p.get("company_id") == null
                        || p.get("company_id").equals(coupon.getString("company_id")))) {
                    out.add(couponItem(coupon));
                }
            }
            return obj("coupon_list", out);
        });
        on("apps/coupon/receive", p -> {
            String uid = AccountApi.member(p).getString("uid");
            JSONObject coupon = find(state().getJSONArray("coupons"), "coupon_id", p.need("coupon_id"));
            if (coupon == null || !running(coupon)) throw fail(BAD, "优惠券不存在或已过期");
            if (memberCoupon(uid, coupon.getString("coupon_id")) != null) throw fail(BAD, "您已领取过该优惠券");
            state().getJSONArray("member_coupons").add(obj("uid", uid, "coupon_id", coupon.get("coupon_id"),
                    "used", "0", "order_id", "", "ctime", now()));
            return ok("领取成功", "");
        });
        on("apps/member/coupon", p -> {
            String uid = AccountApi.member(p).getString("uid");
            boolean usable = p.num("type", 1) == 1;
            JSONArray out = new JSONArray();
            for (Object o : state().getJSONArray("member_coupons")) {
                JSONObject mc = (JSONObject) o;
                JSONObject coupon = find(state().getJSONArray("coupons"), "coupon_id", mc.get("coupon_id"));
                if (coupon != null && uid.equals(mc.getString("uid"))
                        && usable == (!"1".equals(mc.getString("used")) && !expired(coupon))) {
                    out.add(couponItem(coupon));
                }
            }
            return obj("coupon_list", out);
        });
    }

    // ---- cart ----

    private static JSONArray cart() {
        return state().getJSONArray("cart");
    }

    /** The member's cart lines (not the buy-now ones) of products still there, by shop, in the order they were added. */
    private static JSONArray cartList(String uid) {
        List<JSONObject> lines = new ArrayList<>();
        for (Object o : cart()) {
            JSONObject line = (JSONObject) o;
            if (uid.equals(line.getString("uid")) && product(line.getString("product_id")) != null) lines.add(line);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : byShop(lines).entrySet()) {
            JSONArray items = new JSONArray();
            for (JSONObject line : e.getValue()) items.add(item(line));
            out.add(obj("company_id", e.getKey(), "company_name", shop(e.getKey()).getString("company_name"),
                    "product_list", items));
        }
        return out;
    }

    private static Object cartEdit(Params p) {
        String uid = AccountApi.member(p).getString("uid");
        JSONObject line = line(uid, p.need("subid"));
        int nums = p.num("nums", 0);
        if (line == null) throw fail(BAD, "商品已不在购物车");
        if (nums < 1) throw fail(BAD, "数量至少为 1");
        String specId = p.get("specid") == null ? line.getString("spec_id") : p.get("specid");
        JSONObject q = product(line.getString("product_id"));
        JSONObject spec = spec(q, specId);
        if (!array(q, "spec").isEmpty() && spec == null) throw fail(BAD, "请选择规格");
        String stock = spec != null ? spec.getString("stock") : q.getString("num");
        if (stock != null && !stock.isEmpty() && nums > money(stock).intValue()) throw fail(BAD, "库存不足");
        line.put("nums", String.valueOf(nums));
        line.put("spec_id", specId == null ? "" : specId);
        return ok("修改成功", "");
    }

    /** A cart or buy-now line of the member, or null. */
    private static JSONObject line(String uid, String subid) {
        for (JSONArray lines : new JSONArray[]{cart(), state().getJSONArray("buy_now")}) {
            JSONObject line = find(lines, "subid", subid);
            if (line != null && uid.equals(line.getString("uid"))) return line;
        }
        return null;
    }

    /** The product row of a cart line, as the cart and the confirm screen show it. */
    private static JSONObject item(JSONObject line) {
        JSONObject q = product(line.getString("product_id"));
        JSONObject spec = spec(q, line.getString("spec_id"));
        return obj("subid", line.getString("subid"), "id", line.getString("product_id"), "goodname", q.getString("title"),
                "gpic", str(q, "img"), "activity_img", "", "spec_info", specInfo(spec), "specid", str(line, "spec_id"),
                "unitprice", fmt(price(q, spec)), "nums", line.getString("nums"));
    }

    private static Map<String, List<JSONObject>> byShop(List<JSONObject> lines) {
        Map<String, List<JSONObject>> shops = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            shops.computeIfAbsent(companyOf(product(line.getString("product_id"))), k -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    // ---- confirm, submit, pay ----

    private static Object confirm(Params p) {
        JSONObject m = AccountApi.member(p);
        String uid = m.getString("uid");
        List<JSONObject> lines = lines(uid, p.get("subid") != null ? p.get("subid") : buyNow(uid, p));
        JSONObject a = find(state().getJSONArray("addresses"), "address_id", p.str("address_id"));
        a = a != null && uid.equals(a.getString("uid")) ? a : defaultAddress(uid);
        JSONArray shops = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        boolean points = p.get("score") != null;   // a points exchange: the lines cost their offers' points and score_price
        int score = 0;
        for (Map.Entry<String, List<JSONObject>> e : byShop(lines).entrySet()) {
            JSONArray items = new JSONArray();
            BigDecimal goods = BigDecimal.ZERO;
            for (JSONObject line : e.getValue()) {
                JSONObject item = item(line);
                if (points) item.put("unitprice", fmt(scorePrice(line)));
                score += points ? points(line) : 0;
                items.add(item);
                goods = goods.add(money(item.getString("unitprice")).multiply(money(item.getString("nums"))));
            }
            JSONArray freights = freights(points ? "" : e.getKey(), e.getValue(), a);   // no shop's templates: free delivery
            JSONArray coupons = points ? new JSONArray() : usableCoupons(uid, e.getKey(), goods);
            BigDecimal shopTotal = goods.add(money(freights.getJSONObject(0).getString("freight_price")));
            JSONObject shop = shop(e.getKey());
            shops.add(obj("company_id", e.getKey(), "company_name", shop.getString("company_name"),
                    "company_logo", shop.getString("logo"), "company_total_price", fmt(shopTotal),
                    "company_price_kd", "", "preferential", coupons.isEmpty() ? "-1" : "0", "user_service_url", "",
                    "coupon_list", coupons, "freight_list", freights, "product_list", items));
            total = total.add(shopTotal).subtract(coupons.isEmpty() ? BigDecimal.ZERO
                    : money(coupons.getJSONObject(0).getString("money")));
        }
        return obj("address", obj("address_id", a == null ? "" : a.getString("address_id"),
                "name", a == null ? "" : a.getString("name"), "phone", a == null ? "" : a.getString("phone"),
                "address", a == null ? "" : fullAddress(a)),
                "order_list", shops, "order_total_price", fmt(total.max(BigDecimal.ZERO)),
                "radio", obj("point_score", points ? score + "积分" : "", "price_point", "0"),
                "payment_list", new JSONArray(Arrays.asList(payment("1"), payment("2"), payment("3"))));
    }

    /** Buy now (product id, spec id, nums): a line of its own outside the cart, so that submit finds it by subid. */
    private static String buyNow(String uid, Params p) {
        JSONObject q = product(p.get("id") == null ? "" : p.get("id"));
        if (q == null) throw fail(NO_GOODS, "请选择商品");
        if (!array(q, "spec").isEmpty() && spec(q, p.str("specid")) == null) throw fail(NO_GOODS, "请选择规格");
        JSONArray lines = state().getJSONArray("buy_now");
        JSONObject line = null;
        int n = 0;
        for (Object o : lines) {
            JSONObject l = (JSONObject) o;
            n = Math.max(n, money(l.getString("subid").substring(1)).intValue());
            if (uid.equals(l.getString("uid")) && q.getString("product_id").equals(l.getString("product_id"))
                    && p.str("specid").equals(l.getString("spec_id"))) line = l;
        }
        if (line == null) {
            line = obj("uid", uid, "subid", "b" + (n + 1), "product_id", q.getString("product_id"), "spec_id", p.str("specid"));
            lines.add(line);
        }
        line.put("nums", String.valueOf(Math.max(1, p.num("nums", 1))));
        return line.getString("subid");
    }

    private static List<JSONObject> lines(String uid, String subids) {
        List<JSONObject> lines = new ArrayList<>();
        for (String subid : subids.split(",")) {
            JSONObject line = line(uid, subid);
            if (line == null || product(line.getString("product_id")) == null) throw fail(NO_GOODS, "商品已不在购物车");
            lines.add(line);
        }
        return lines;
    }

    private static Object submit(Params p) {
        JSONObject m = AccountApi.member(p);
        String uid = m.getString("uid");
        String payment = p.str("payment_id");
        if (!Arrays.asList("1", "2", "3", "5").contains(payment)) throw fail(BAD, "请选择支付方式");
        JSONObject a = address(uid, p.get("address_id") == null ? "" : p.get("address_id"));
        List<JSONObject> lines = lines(uid, p.need("subid"));
        String[] freightIds = p.str("freight_id").split(","), couponIds = p.str("coupon_id").split(",");
        JSONArray messages = parseArray(p.str("buyer_message"));
        boolean points = p.get("score") != null;
        int score = 0;
        List<String> titles = new ArrayList<>();
        // every order is checked before anything changes
        List<JSONObject> orders = new ArrayList<>();
        int i = 0;
        int id = nextId(state().getJSONArray("orders"), "order_id");
        for (Map.Entry<String, List<JSONObject>> e : byShop(lines).entrySet()) {
            JSONArray items = new JSONArray();
            BigDecimal goods = BigDecimal.ZERO;
            int scoreBefore = score;    // the points of the orders before this one
            for (JSONObject line : e.getValue()) {
                JSONObject q = product(line.getString("product_id"));
                JSONObject spec = spec(q, line.getString("spec_id"));
                BigDecimal price = points ? scorePrice(line) : price(q, spec);
                items.add(obj("product_id", q.getString("product_id"), "spec_id", str(line, "spec_id"),
                        "spec_info", specInfo(spec), "title", q.getString("title"), "img", str(q, "img"),
                        "price", fmt(price), "nums", line.getString("nums")));
                goods = goods.add(price.multiply(money(line.getString("nums"))));
                score += points ? points(line) : 0;
                titles.add(q.getString("title"));
            }
            JSONArray freights = freights(points ? "" : e.getKey(), e.getValue(), a);
            JSONObject freight = find(freights, "freight_id", i < freightIds.length ? freightIds[i] : "");
            freight = freight != null ? freight : freights.getJSONObject(0);
            String couponId = i < couponIds.length && !couponIds[i].isEmpty() ? couponIds[i] : "0";
            BigDecimal couponMoney = BigDecimal.ZERO;
            if (!"0".equals(couponId)) {
                JSONObject coupon = find(usableCoupons(uid, e.getKey(), goods), "coupon_id", couponId);
                if (coupon == null) throw fail(BAD, "优惠券不可用");
                couponMoney = money(coupon.getString("money"));
            }
            BigDecimal freightPrice = money(freight.getString("freight_price"));
            orders.add(obj("order_id", String.valueOf(id), "order_num", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%03d", id), "uid", uid, "company_id", e.getKey(), "state", "0",
                    "payment_id", payment, "lines", items, "goods_price", fmt(goods), "freight_price", fmt(freightPrice),
                    "freight_id", freight.getString("freight_id"), "coupon_id", couponId, "coupon_money", fmt(couponMoney),
                    "pay_price", fmt(goods.add(freightPrice).subtract(couponMoney).max(BigDecimal.ZERO)),
                    "address", obj("name", a.getString("name"), "phone", a.getString("phone"), "address", fullAddress(a)),
                    "buyer_message", i < messages.size() ? messages.getString(i) : "", "ctime", now(),
                    "score_info", points ? (score - scoreBefore) + "积分" : ""));
            i++;
            id++;
        }
        JSONObject list = list(orders.toArray(new JSONObject[0]));
        boolean byPoints = points && total(orders).signum() == 0;   // no cash left to pay: the points pay the orders
        if (points && score > HomeApi.account(m).getIntValue("score")) throw fail(BAD, "积分不足");   // before the cash
        if (payment.equals("3") || payment.equals("5")) balance(uid, orders);
        if (points) {   // the points are taken and the points products' stock goes down
            HomeApi.spend(m, score, String.join("、", titles));
            for (JSONObject line : lines) {
                HomeApi.sell(offer(line), money(line.getString("nums")).intValue());
            }
            if (byPoints) for (JSONObject o : orders) o.putAll(obj("state", "1", "payment_id", "4", "pay_time", now()));
        }
        for (JSONObject o : orders) {
            state().getJSONArray("orders").add(o);
            if (!"0".equals(o.getString("coupon_id"))) {
                memberCoupon(uid, o.getString("coupon_id")).putAll(obj("used", "1", "order_id", o.get("order_id")));
            }
        }
        cart().removeAll(lines);
        state().getJSONArray("buy_now").removeAll(lines);
        return byPoints ? new Reply(PAID, "兑换成功", list) : pay(m, payment, list);
    }

    /** The points product of a line of a points exchange. */
    private static JSONObject offer(JSONObject line) {
        JSONObject offer = find(state().getJSONArray("score_products"), "product_id", line.get("product_id"));
        if (offer == null) throw fail(NO_GOODS, "积分商品不存在");
        return offer;
    }

    /** The cash each piece of a line of a points product costs besides its points. */
    private static BigDecimal scorePrice(JSONObject line) {
        return money(offer(line).getString("score_price"));
    }

    /** The points a line of a points product costs; that product's stock must hold the line's number. */
    private static int points(JSONObject line) {
        JSONObject offer = offer(line);
        int nums = money(line.getString("nums")).intValue();
        if (nums > offer.getIntValue("num")) throw fail(NO_GOODS, "库存不足");
        return offer.getIntValue("score") * nums;
    }

    /** Pays the orders of a pay payload: from the balance (80000, the orders are paid) or the WeChat/Alipay payload. */
    private static Reply pay(JSONObject m, String payment, JSONObject list) {
        List<JSONObject> orders = orders(m, list.getString("order_id"));
        if (payment.equals("3") || payment.equals("5")) {
            balance(m.getString("uid"), orders);
            BigDecimal left = money(MyApi.wallet(m.getString("uid")).getString("balance"));
            for (JSONObject o : orders) {
                left = left.subtract(money(o.getString("pay_price")));
                o.put("state", "1");
                o.put("pay_time", now());
            }
            MyApi.wallet(m.getString("uid")).put("balance", fmt(left));
            return new Reply(PAID, "支付成功", list);
        }
        // The appid, partnerid, prepayid, noncestr and sign fields are left empty, and nothing is
        // sent to WeChat Pay or Alipay. A real WeChat Pay app payment needs a prepayid issued by
        // WeChat Pay and a signature over these fields, so the client's pay call cannot complete
        // with this payload.
        JSONObject param = payment.equals("1")
                ? obj("order_id", list.get("order_id"), "appid", "", "weixin_appsecret", "", "partnerid", "", "prepayid", "",
                "sign", "", "noncestr", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "numOrderId", list.get("numOrderId"), "order_num", list.get("order_num"))
                : obj("product_title", orders.get(0).getJSONArray("lines").getJSONObject(0).get("title"),
                "order_id", list.get("order_id"), "order_total_price", fmt(total(orders)), "notify_url", "", "alipay_account", "",
                "alipay_id", "", "numOrderId", list.get("numOrderId"), "order_num", list.get("order_num"));
        return ok("请完成支付", obj("pay_param", param));
    }

    /** Refuses when the balance does not cover the orders. */
    private static void balance(String uid, List<JSONObject> orders) {
        if (total(orders).compareTo(money(MyApi.wallet(uid).getString("balance"))) > 0) throw fail(NOT_PAID, "余额不足");
    }

    /** What the orders cost together. */
    private static BigDecimal total(List<JSONObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject o : orders) total = total.add(money(o.getString("pay_price")));
        return total;
    }

    /** A refused payment still carries the (empty) order ids, which the client's balance path reads. */
    private static Object refusable(Params p, BackendServer.Handler h) throws Exception {
        try {
            return h.handle(p);
        } catch (Reply r) {
            throw r.list instanceof JSONObject ? r : new Reply(r.code, r.hint, obj("order_id", "", "order_num", "", "numOrderId", ""));
        }
    }

    /** The pay payload of one or more orders (one per shop): ids and numbers joined by commas. */
    private static JSONObject list(JSONObject... orders) {
        List<String> ids = new ArrayList<>(), nums = new ArrayList<>();
        for (JSONObject o : orders) {
            ids.add(o.getString("order_id"));
            nums.add(o.getString("order_num"));
        }
        return obj("order_id", String.join(",", ids), "order_num", String.join(",", nums),
                "numOrderId", String.valueOf(orders.length));
    }

    private static JSONObject payment(String id) {
        return obj("payment_id", id, "payment_title", PAYMENT[Integer.parseInt(id)], "payment_icon", "");
    }

    /** A list sent as JSON text, such as the buyer messages ["a", "b"]; empty when it is none. */
    private static JSONArray parseArray(String s) {
        try {
            JSONArray a = JSON.parseArray(s);
            return a == null ? new JSONArray() : a;
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    // ---- the buyer's orders ----

    private static Object orderIndex(Params p) {
        String uid = AccountApi.member(p).getString("uid");
        String state = p.str("state");
        List<String> refund = Arrays.asList("4", "6", "7", "9");
        JSONArray mine = new JSONArray();
        JSONArray all = state().getJSONArray("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject o = all.getJSONObject(i);
            String s = o.getString("state");
            if (uid.equals(o.getString("uid")) && !"1".equals(o.getString("buyer_del"))
                    && (state.isEmpty() || state.equals("-2") || state.equals(s) || state.equals("4") && refund.contains(s))) {
                mine.add(o);
            }
        }
        JSONArray out = new JSONArray();
        for (Object o : slice(mine, p.num("page", 1), 10)) {
            JSONObject order = (JSONObject) o;
            int count = 0;
            JSONArray products = new JSONArray();
            for (Object l : order.getJSONArray("lines")) {
                JSONObject line = (JSONObject) l;
                count += money(line.getString("nums")).intValue();
                products.add(obj("goodname", line.get("title"), "gpic", line.get("img"), "activity_img", "",
                        "nums", line.get("nums"), "spec_info", line.get("spec_info"), "unitprice", line.get("price")));
            }
            out.add(obj("order_id", order.get("order_id"), "state", order.get("state"), "status", status(order),
                    "company_name", shop(order.getString("company_id")).getString("company_name"),
                    "pay_price", order.get("pay_price"), "freight_price", order.get("freight_price"),
                    "order_bottom", "共" + count + "件商品 合计：¥" + order.getString("pay_price")
                            + "（含运费¥" + order.getString("freight_price") + "）", "product_list", products));
        }
        return obj("order_list", out);
    }

    private static Object detail(JSONObject o) {
        int s = Integer.parseInt(o.getString("state"));
        JSONObject shop = shop(o.getString("company_id"));
        boolean shipped = !str(o, "express_no").isEmpty();
        JSONObject refund = o.getJSONObject("refund");
        String reason = s == 7 ? str(o, "refuse_reason") : refund == null ? "" : refund.getString("reason");
        return obj("order_status", String.valueOf(s), "order_status_pic", "", "order_status_first", STATUS[s],
                "order_status_second", STATUS_SECOND[s], "payment_id", o.get("payment_id"),
                "logistics_info", obj("logistics_message", shipped ? str(o, "express_title") + " " + str(o, "express_no") : "",
                        "logistics_time", shipped ? str(o, "delivery_time") : "", "logistics_icon", ""),
                "address_info", addressInfo(o), "order_info", orderInfo(o),
                "order_detail", obj("company_id", o.get("company_id"), "company_name", shop.getString("company_name"),
                        "company_logo", shop.getString("logo"), "user_service_url", "", "reason", reason,
                        "score_info", str(o, "score_info"), "mobile", shop.getString("mobile"), "remark", str(o, "remark"),
                        "other_info", otherInfo(o), "product_list", goods(o)));
    }

    private static JSONObject addressInfo(JSONObject o) {
        JSONObject a = o.getJSONObject("address");
        return obj("address_title", "收货人：" + a.getString("name") + "  " + a.getString("phone"),
                "address_detail", a.getString("address"));
    }

    private static JSONArray orderInfo(JSONObject o) {
        JSONArray info = new JSONArray();
        info.add("订单编号：" + o.getString("order_num"));
        info.add("下单时间：" + o.getString("ctime"));
        if (!str(o, "pay_time").isEmpty()) info.add("支付方式：" + PAYMENT[Integer.parseInt(o.getString("payment_id"))]);
        if (!str(o, "pay_time").isEmpty()) info.add("付款时间：" + o.getString("pay_time"));
        if (!str(o, "buyer_message").isEmpty()) info.add("买家留言：" + o.getString("buyer_message"));
        return info;
    }

    private static JSONArray otherInfo(JSONObject o) {
        JSONArray info = new JSONArray();
        info.add(other("商品总价", "¥" + o.getString("goods_price"), DARK));
        info.add(other("运费", "¥" + o.getString("freight_price"), DARK));
        if (!"0".equals(o.getString("coupon_id"))) info.add(other("优惠券", "-¥" + o.getString("coupon_money"), DARK));
        info.add(other(o.getString("state").equals("0") ? "需付款" : "实付款", "¥" + o.getString("pay_price"), RED));
        return info;
    }

    private static JSONObject other(String left, String right, String color) {
        return obj("other_left", left, "other_left_color", DARK, "other_right", right, "other_right_color", color);
    }

    private static JSONArray goods(JSONObject o) {
        JSONArray out = new JSONArray();
        for (Object l : o.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            out.add(obj("goodid", line.get("product_id"), "goodname", line.get("title"), "gpic", line.get("img"),
                    "nums", line.get("nums"), "spec_info", line.get("spec_info"), "unitprice", line.get("price")));
        }
        return out;
    }

    private static String status(JSONObject o) {
        return STATUS[Integer.parseInt(o.getString("state"))];
    }

    /** The member's order, or a 40002 answer. */
    private static JSONObject order(JSONObject m, String id) {
        JSONObject o = find(state().getJSONArray("orders"), "order_id", id);
        if (o == null || !m.getString("uid").equals(o.getString("uid")) || "1".equals(o.getString("buyer_del"))) {
            throw fail(BAD, "订单不存在");
        }
        return o;
    }

    /** The member's orders of a comma list of ids. */
    private static List<JSONObject> orders(JSONObject m, String ids) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) out.add(order(m, id));
        return out;
    }

    private interface Change {
        void apply(JSONObject order);
    }

    /** A buyer's action on an order that is in one of the given states. */
    private static Reply act(Params p, String hint, Change change, String... states) {
        JSONObject o = order(AccountApi.member(p), p.need("id"));
        if (!Arrays.asList(states).contains(o.getString("state"))) throw fail(BAD, "订单状态已变化，请刷新");
        change.apply(o);
        return ok(hint, "");
    }

    /** Reviews of every product of an order waiting for them; the order is completed. */
    private static Object comment(Params p) {
        JSONObject m = AccountApi.member(p);
        JSONObject o = order(m, p.need("id"));
        if (!"3".equals(o.getString("state"))) throw fail(BAD, "该订单不能评价");
        JSONArray ids = parseArray(p.str("product_id")), contents = parseArray(p.str("content")),
                praises = parseArray(p.str("product_praise"));
        if (ids.isEmpty() || contents.isEmpty() || contents.getString(0).trim().isEmpty()) throw fail(BAD, "请填写评价内容");
        JSONArray comments = state().getJSONArray("order_comments");
        for (int i = 0; i < ids.size(); i++) {
            int praise = i < praises.size() ? money(praises.getString(i)).intValue() : 5;
            JSONObject line = find(o.getJSONArray("lines"), "product_id", ids.getString(i));
            // ids go on from the product reviews', which the review list shows together with these
            int id = Math.max(nextId(comments, "comment_id"), nextId(array(state(), "product_comments"), "comment_id"));
            comments.add(obj("comment_id", String.valueOf(id), "order_id", o.get("order_id"),
                    "product_id", ids.getString(i), "uid", m.get("uid"), "name", m.get("nickname"),
                    "spec_info", line == null ? "" : line.getString("spec_info"),
                    "content", i < contents.size() ? contents.getString(i) : contents.getString(0),
                    "praise", String.valueOf(Math.max(1, Math.min(5, praise))), "ctime", now()));
        }
        o.put("state", "8");
        return ok("评价成功", "");
    }

    // ---- addresses ----

    private static List<JSONObject> addresses(String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : state().getJSONArray("addresses")) {
            if (uid.equals(((JSONObject) o).getString("uid"))) out.add((JSONObject) o);
        }
        return out;
    }

    /** The member's address, or a 40002 answer. */
    private static JSONObject address(String uid, String id) {
        JSONObject a = find(state().getJSONArray("addresses"), "address_id", id);
        if (a == null || !uid.equals(a.getString("uid"))) throw fail(BAD, "请选择收货地址");
        return a;
    }

    private static JSONObject defaultAddress(String uid) {
        for (JSONObject a : addresses(uid)) {
            if ("1".equals(a.getString("is_default"))) return a;
        }
        return null;
    }

    /** GET (id): the address to edit; POST (name, phone, region "prov,city[,county]", address; id "" new): saves it. */
    private static Object addressAdd(Params p) {
        String uid = AccountApi.member(p).getString("uid");
        if (!p.post) {
            JSONObject a = address(uid, p.need("id"));
            return obj("address_detail", obj("name", a.get("name"), "phone", a.get("phone"), "region", a.get("region"),
                    "region_detail", regionText(a.getJSONArray("region")), "address", a.get("address")));
        }
        List<String> region = new ArrayList<>();
        for (String code : p.str("region").split(",")) {
            if (!code.trim().isEmpty()) region.add(code.trim());
        }
        if (p.get("name") == null) throw fail(BAD, "请填写收货人");
        if (!p.str("phone").matches("1\\d{10}")) throw fail(BAD, "请填写正确的手机号码");
        if (region.size() < 2 || !state().getJSONObject("regions").keySet().containsAll(region)) throw fail(BAD, "请选择所在地区");
        if (p.get("address") == null) throw fail(BAD, "请填写详细地址");
        JSONObject a;
        if (p.get("id") != null) {
            a = address(uid, p.get("id"));
        } else {
            JSONArray all = state().getJSONArray("addresses");
            a = obj("address_id", String.valueOf(nextId(all, "address_id")), "uid", uid,
                    "is_default", addresses(uid).isEmpty() ? "1" : "0");
            all.add(a);
        }
        a.put("name", p.get("name"));
        a.put("phone", p.get("phone"));
        a.put("region", new JSONArray(new ArrayList<Object>(region)));
        a.put("address", p.get("address"));
        return ok("保存成功", "");
    }

    private static String fullAddress(JSONObject a) {
        return regionText(a.getJSONArray("region")) + a.getString("address");
    }

    /** Region names of the codes; a city named as its province (Beijing) is said once. */
    private static String regionText(JSONArray codes) {
        StringBuilder sb = new StringBuilder();
        String last = "";
        for (Object code : codes) {
            String name = state().getJSONObject("regions").getString(String.valueOf(code));
            if (name != null && !name.equals(last)) sb.append(name);
            last = name;
        }
        return sb.toString();
    }

    // ---- coupons ----

    private static JSONObject memberCoupon(String uid, String couponId) {
        for (Object o : state().getJSONArray("member_coupons")) {
            JSONObject mc = (JSONObject) o;
            if (uid.equals(mc.getString("uid")) && couponId.equals(mc.getString("coupon_id"))) return mc;
        }
        return null;
    }

    /** The shop's coupons the member holds unused that the goods price reaches, the largest first. */
    private static JSONArray usableCoupons(String uid, String companyId, BigDecimal goods) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : state().getJSONArray("member_coupons")) {
            JSONObject mc = (JSONObject) o;
            JSONObject c = find(state().getJSONArray("coupons"), "coupon_id", mc.get("coupon_id"));
            if (c != null && uid.equals(mc.getString("uid")) && !"1".equals(mc.getString("used")) && !expired(c)
                    && companyId.equals(c.getString("company_id")) && money(c.getString("full")).compareTo(goods) <= 0) {
                out.add(couponItem(c));
            }
        }
        out.sort((x, y) -> money(y.getString("money")).compareTo(money(x.getString("money"))));
        return new JSONArray(new ArrayList<Object>(out));
    }

    private static JSONObject couponItem(JSONObject c) {
        BigDecimal full = money(c.getString("full"));
        return obj("coupon_id", c.get("coupon_id"), "company_id", c.get("company_id"), "title", c.get("title"),
                "money", c.get("money"), "condition", full.signum() == 0 ? "无门槛" : "满" + c.getString("full") + "可用",
                "effect_time", c.getString("start_time").replace('-', '.') + "-" + c.getString("end_time").replace('-', '.'));
    }

    private static boolean expired(JSONObject c) {
        return today().compareTo(c.getString("end_time")) > 0;
    }

    private static boolean running(JSONObject c) {
        return !expired(c) && today().compareTo(c.getString("start_time")) >= 0;
    }

    // ---- other areas' data ----

    private static JSONObject product(String id) {
        return find(state().getJSONArray("products"), "product_id", id);
    }

    private static String companyOf(JSONObject q) {
        return str(q, "company_id").isEmpty() ? "1" : q.getString("company_id");
    }

    /** The shop (company_name, logo, mobile) of a company id; empty texts when there is none. */
    private static JSONObject shop(String companyId) {
        JSONObject c = shape(find(state().getJSONArray("companies"), "company_id", companyId), "name", "logo", "subphone");
        return obj("company_name", c.get("name"), "logo", c.get("logo"), "mobile", c.get("subphone"));
    }

    /**
     * The shop's freight choices for these lines sent to that address: each of its templates (the first package of
     * package_first pieces costs freight_first, each further package_other pieces freight_other; a region row that
     * holds a code of the address takes the place of these), or free delivery when it has none.
     */
    private static JSONArray freights(String companyId, List<JSONObject> lines, JSONObject address) {
        int pieces = 0;
        for (JSONObject line : lines) pieces += money(line.getString("nums")).intValue();
        JSONArray out = new JSONArray();
        for (Object o : array(state(), "freights")) {
            JSONObject f = (JSONObject) o;
            if (!companyId.equals(f.getString("company_id"))) continue;
            JSONObject fee = f;
            for (Object r : array(f, "regions")) {
                for (Object code : array(address, "region")) {
                    if (array((JSONObject) r, "ids").contains(code)) fee = (JSONObject) r;
                }
            }
            int first = Math.max(1, money(fee.getString("package_first")).intValue());
            int other = Math.max(1, money(fee.getString("package_other")).intValue());
            BigDecimal price = money(fee.getString("freight_first")).add(money(fee.getString("freight_other"))
                    .multiply(BigDecimal.valueOf(Math.max(0, (pieces - first + other - 1) / other))));
            out.add(obj("freight_id", f.get("freight_id"), "freight_title", f.get("title"), "freight_price", fmt(price)));
        }
        if (out.isEmpty()) out.add(obj("freight_id", "0", "freight_title", "快递 免运费", "freight_price", "0.00"));
        return out;
    }

    private static JSONObject spec(JSONObject q, String specId) {
        return specId == null || specId.isEmpty() ? null : find(array(q, "spec"), "spec_id", specId);
    }

    private static String specInfo(JSONObject spec) {
        if (spec == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            if (!str(spec, "spec" + i).isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(str(spec, "title" + i))
                    .append("：").append(spec.getString("spec" + i));
        }
        return sb.toString();
    }

    private static BigDecimal price(JSONObject q, JSONObject spec) {
        return money(spec != null && !str(spec, "price").isEmpty() ? spec.getString("price") : q.getString("price"));
    }

    // ---- values ----

    private static JSONArray array(JSONObject o, String key) {
        JSONArray a = o == null ? null : o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int nextId(JSONArray arr, String key) {
        int max = 0;
        for (Object o : arr) max = Math.max(max, money(((JSONObject) o).getString(key)).intValue());
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
