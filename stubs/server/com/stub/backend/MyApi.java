// Stand-in backend: the me tab and profile ("my_profile", "my_sections", "about", by uid), invite codes and
// connections (my_profile.<uid>.inviter), the wallet ("wallet": {uid: {balance, assets, accounts[], withdrawals[],
// shop_withdrawals[], recharges[]}}; the pay-from-balance takes from wallet.<uid>.balance), top-ups, withdrawal
// accounts and withdrawals of members (from the balance) and merchants (from the assets).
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

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

final class MyApi {
    private static final int PAGE_SIZE = 10;
    private static final String[] ITEM = {"title", "icon", "bgimg", "num", "href", "weburl"};
    private static final String[] SECTION = {"section_type", "section_title", "section_sub", "section_icon",
            "section_bgimg", "section_bottom", "section_href"};
    private static final String[] ACCOUNT = {"account_id", "type", "bank_card", "truename", "account", "img"};

    /** Files the stand-in serves: the about page (apps/member/about's about_weburl) and the app's update download. */
    static final String ABOUT_PAGE = "pages/about.html", APK = "download/app.apk";

    private MyApi() {
    }

    static void register() {
        BackendServer.FILES.put(ABOUT_PAGE, ("<html><head><title>关于我们</title></head><body><h1>关于我们</h1>"
                + "<p>产地直供的农产品与日用品商城。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        BackendServer.FILES.put(APK, "stand-in apk".getBytes(StandardCharsets.UTF_8));
        // ---- me tab and profile ----
        on("apps/member/index", p -> {
            JSONObject m = AccountApi.member(p), prof = profile(m);
            if (prof.getString("status").equals("0")) {
                throw fail("40002", "账号已停用");
            }
            if (prof.getString("status").equals("2")) {
                throw fail("70000", "会员中心维护中, 请先逛逛首页");
            }
            return myIndex(m, prof);
        });
        on("apps/member/memberInfoEdit", p -> {
            JSONObject prof = profile(AccountApi.member(p));
            if (p.get("mphone") != null) {                 // the bind-phone dialog of the me tab
                p.need("password");
                prof.put("mobile", p.get("mphone"));
                prof.put("utype", "0");
                return ok("绑定成功", "");
            }
            prof.put("username", p.need("name"));
            if (p.get("head_pic") != null) {
                prof.put("head_pic", p.get("head_pic"));
            }
            return ok("保存成功", "");
        });
        on("apps/member/fillInviteCode", p -> {
            JSONObject m = AccountApi.member(p), prof = profile(m);
            if (!prof.getString("inviter").isEmpty()) {
                throw fail("40002", "您已填写过邀请码");
            }
            String inviter = inviter(p.str("invite_code"));
            if (inviter.equals(m.getString("uid"))) {
                throw fail("40002", "不能填写自己的邀请码");
            }
            invited(m, inviter);
            return ok("邀请码填写成功", "");
        });
        on("apps/member/about", p -> obj("telephone", about("telephone"), "copyright", about("copyright"),
                "about_weburl", System.getProperty("obvimex.base_url", "") + ABOUT_PAGE + "?g=app&m=apps&add=about"));
        on("apps/member/connection", p -> {
            String uid = AccountApi.member(p).getString("uid");
            JSONArray direct = invitees(uid), all = direct;
            if (p.str("type").equals("2")) {
                all = new JSONArray();
                for (Object o : direct) {
                    all.addAll(invitees(((JSONObject) o).getString("uid")));
                }
            }
            BigDecimal total = BigDecimal.ZERO;
            JSONArray rows = new JSONArray();
            for (Object o : all) {
                JSONObject q = (JSONObject) o;
                total = total.add(new BigDecimal(q.getString("contribute")));
                rows.add(obj("head_pic", q.getString("head_pic"), "username", q.getString("username"),
                        "ctime", q.getString("invite_time"), "contribute", q.getString("contribute")));
            }
            return obj("contribute_total", money(total), "member_list", slice(rows, page(p), PAGE_SIZE));
        });

        // ---- wallet and top-up ----
        on("apps/member/wallet", p -> obj("balance", wallet(p).getString("balance"),
                "activity_info", shape(state().getJSONObject("wallet_activity"), "img", "rule", "end_time", "copyright")));
        on("apps/member/recharge", p -> {
            JSONObject w = wallet(p);
            if (!p.post) {
                return obj("payment_list", state().getJSONArray("recharge_payments"));
            }
            BigDecimal amount = amount(p.get("money"), "请输入正确的充值金额");
            String pay = p.str("payment_id");
            if (!pay.equals("1") && !pay.equals("2")) {
                throw fail("40002", "请选择微信或支付宝充值");
            }
            String num = "R" + System.currentTimeMillis() + w.getJSONArray("recharges").size();
            w.getJSONArray("recharges").add(obj("order_num", num, "money", money(amount), "payment_id", pay,
                    "status", "0", "ctime", now()));
            String notify = System.getProperty("obvimex.base_url", "") + "apps/member/rechargeNotify?order_num=" + num;
            JSONObject param = pay.equals("1")
                    ? obj("order_id", num, "appid", "", "weixin_appsecret", "", "partnerid", "", "prepayid", "",
                    "sign", "", "noncestr", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "numOrderId", num, "order_num", num, "notify_url", notify)
                    : obj("product_title", "余额充值", "order_id", num, "order_total_price", money(amount),
                    "notify_url", notify, "alipay_account", "", "alipay_id", "", "numOrderId", num, "order_num", num);
            return obj("pay_param", param);
        });
        // The payment service's notice that a top-up was paid (its notify_url); nothing in the app calls it.
        on("apps/member/rechargeNotify", p -> {
            for (Object o : state().getJSONObject("wallet").values()) {
                JSONObject w = (JSONObject) o, r = find(w.getJSONArray("recharges"), "order_num", p.need("order_num"));
                if (r != null && r.getString("status").equals("0")) {
                    r.put("status", "1");
                    w.put("balance", money(new BigDecimal(w.getString("balance")).add(new BigDecimal(r.getString("money")))));
                }
                if (r != null) {
                    return ok("success", "");
                }
            }
            throw fail("40002", "充值单不存在");
        });

        // ---- withdrawal accounts ----
        on("apps/member/withdrawalsAccount", p -> {
            JSONArray out = new JSONArray();
            for (Object o : wallet(p).getJSONArray("accounts")) {
                JSONObject a = shape((JSONObject) o, ACCOUNT);
                a.put("account", tail(a.getString("account")));
                out.add(a);
            }
            return obj("account_list", out);
        });
        on("apps/member/withdrawalsAccountAdd", p -> {
            JSONObject m = AccountApi.member(p), w = wallet(p);
            if (!p.post) {
                return obj("detail", obj("bank_list", state().getJSONArray("bank_list")));
            }
            String code = state().getJSONObject("sms").getString(mobile(m));
            if (code == null || !code.equals(p.str("captcha"))) {
                throw fail("40003", "验证码错误");
            }
            boolean bank = !p.str("type").equals("2");
            if (p.get("account") == null || p.get("truename") == null || bank && p.get("bank_card") == null) {
                throw fail("40002", bank ? "请选择开户银行, 填写卡号和持卡人" : "请填写支付宝账号和真实姓名");
            }
            JSONArray accounts = w.getJSONArray("accounts");
            accounts.add(obj("account_id", String.valueOf(accounts.size() + 1), "type", bank ? "1" : "2",
                    "bank_card", bank ? p.get("bank_card") : "支付宝", "truename", p.get("truename"),
                    "account", p.get("account"), "bank_address", p.str("bank_address"), "img", ""));
            return ok("添加成功", "");
        });

        // ---- withdrawals: members from the balance, merchants from the assets ----
        on("apps/member/commission", p -> {
            JSONObject w = wallet(p);
            return obj("commission", w.getString("balance"), "loss", "0.00", "unconfirm", "0.00", "transfer", "0.00",
                    "withdraw", sum(w.getJSONArray("withdrawals"), null));
        });
        on("apps/member/withdrawals", p -> withdrawals(p, "balance", "withdrawals", "commission"));
        on("apps/member/withdrawalsLosgs", p -> logs(p, "withdrawals"));
        on("apps/merchants/assets", p -> obj("withdrawals", wallet(p).getString("assets")));
        on("apps/merchants/withdrawals", p -> withdrawals(p, "assets", "shop_withdrawals", "withdrawals"));
        on("apps/merchants/withdrawalsLogs", p -> logs(p, "shop_withdrawals"));
    }

    /** The me tab of a member: member_info, then the sections of my_sections that fit the member. */
    private static JSONObject myIndex(JSONObject m, JSONObject prof) {
        String uid = m.getString("uid");
        boolean merchant = !m.getString("company_id").isEmpty();
        JSONArray companies = state().getJSONArray("companies");         // the shops
        JSONObject company = shape(companies == null ? null : find(companies, "company_id", m.getString("company_id")),
                "name", "company_category_name");
        JSONObject info = obj("username", name(m), "head_pic", prof.getString("head_pic"), "mobile", mobile(m),
                "company_id", m.getString("company_id"), "company_name", company.getString("name"),
                "company_category", company.getString("company_category_name"),
                "member_type", merchant ? "商家会员" : "普通会员", "utype", prof.getString("utype"), "message_count", "0");
        JSONArray sections = new JSONArray();
        sections.add(section(obj("section_type", "member_info", "section_title", name(m), "section_icon",
                prof.getString("head_pic")), items(obj("title", "消息", "href", "mine_message", "num", "0"),
                obj("title", "购物车", "href", "mine_cart", "num", "0"))));
        for (Object o : state().getJSONArray("my_sections")) {
            JSONObject s = (JSONObject) o;
            if (!fits(s, merchant)) {
                continue;
            }
            JSONArray items = new JSONArray();
            for (Object i : s.getJSONArray("section_items")) {
                JSONObject item = shape((JSONObject) i, ITEM);
                String href = item.getString("href");
                if (!fits((JSONObject) i, merchant) || href.equals("fill_invite_code") && !prof.getString("inviter").isEmpty()
                        || href.equals("bind_phone") && prof.getString("utype").equals("0")) {
                    continue;
                }
                if (href.equals("invite_code")) {
                    item.put("num", uid);
                } else if (href.equals("bind_phone")) {
                    item.put("num", prof.getString("utype"));
                }
                items.add(item);
            }
            sections.add(section(s, items));
        }
        return obj("member_info", info, "section", sections);
    }

    private static boolean fits(JSONObject o, boolean merchant) {
        String who = o.getString("who");
        return who == null || who.equals(merchant ? "merchant" : "buyer");
    }

    private static JSONObject section(JSONObject s, JSONArray items) {
        JSONObject out = shape(s, SECTION);
        out.put("section_items", items);
        return out;
    }

    private static JSONArray items(JSONObject... items) {
        JSONArray out = new JSONArray();
        for (JSONObject i : items) {
            out.add(shape(i, ITEM));
        }
        return out;
    }

    /** GET: the form (mobile, msg, the chosen or first account and what may be drawn); POST: draws the amount. */
    private static Object withdrawals(BackendServer.Params p, String from, String logs, String amountKey) {
        JSONObject m = AccountApi.member(p), w = wallet(p);
        JSONArray accounts = w.getJSONArray("accounts");
        JSONObject account = p.get("id") == null ? null : find(accounts, "account_id", p.get("id"));
        if (!p.post) {
            if (account == null && !accounts.isEmpty()) {
                account = accounts.getJSONObject(0);
            }
            JSONObject info = obj("account_id", "", "account", "", "img", "", "withdrawals_money", w.getString(from));
            if (account != null) {
                info.putAll(obj("account_id", account.getString("account_id"), "img", account.getString("img"),
                        "account", account.getString("bank_card") + "(尾号" + tail(account.getString("account")) + ")"));
            }
            return obj("mobile", mobile(m), "msg", state().getString("withdraw_msg"), "account_info", info);
        }
        if (account == null) {
            throw fail("40002", "请选择提现账户");
        }
        BigDecimal amount = amount(p.get(amountKey), "请输入正确的提现金额"), have = new BigDecimal(w.getString(from));
        if (amount.compareTo(have) > 0) {
            throw fail("40002", "提现金额不能大于可提现金额 " + money(have));
        }
        w.put(from, money(have.subtract(amount)));
        w.getJSONArray(logs).add(0, obj("commission", money(amount), "ctime", now(), "remark", "", "status", "提现中",
                "account_id", account.getString("account_id")));
        return ok("提现申请已提交", "");
    }

    /** commission_info: what was paid out and what is under way; withdrawals_list: the page of logs, newest first. */
    private static Object logs(BackendServer.Params p, String logs) {
        JSONArray all = wallet(p).getJSONArray(logs), rows = new JSONArray();
        for (Object o : slice(all, page(p), PAGE_SIZE)) {
            rows.add(shape((JSONObject) o, "commission", "ctime", "remark", "status"));
        }
        return obj("commission_info", new JSONArray().fluentAdd(obj("money", sum(all, "已提现")))
                        .fluentAdd(obj("money", sum(all, "提现中"))),
                "withdrawals_list", rows);
    }

    private static String sum(JSONArray logs, String status) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : logs) {
            JSONObject l = (JSONObject) o;
            if (status == null || status.equals(l.getString("status"))) {
                total = total.add(new BigDecimal(l.getString("commission")));
            }
        }
        return money(total);
    }

    /** The signed-in member's wallet (a new empty one for a member who has none). */
    private static JSONObject wallet(BackendServer.Params p) {
        return wallet(AccountApi.member(p).getString("uid"));
    }

    static JSONObject wallet(String uid) {
        JSONObject wallets = state().getJSONObject("wallet");
        if (!wallets.containsKey(uid)) {
            wallets.put(uid, obj("balance", "0.00", "assets", "0.00", "accounts", new JSONArray(),
                    "withdrawals", new JSONArray(), "shop_withdrawals", new JSONArray(), "recharges", new JSONArray()));
        }
        return wallets.getJSONObject(uid);
    }

    private static JSONObject profiles() {
        return state().getJSONObject("my_profile");
    }

    /** The member's profile (a new one, with an invite code of its own, for a member who has none). */
    private static JSONObject profile(JSONObject m) {
        String uid = m.getString("uid");
        if (!profiles().containsKey(uid)) {
            profiles().put(uid, obj("username", "", "head_pic", "", "mobile", "", "utype", "0",
                    "invite_code", String.format("YQ%04d", Integer.parseInt(uid)), "inviter", "", "invite_time", "",
                    "contribute", "0.00", "status", "1"));
        }
        return profiles().getJSONObject(uid);
    }

    /** The uid of the member whose invite code this is; an unknown code is refused. */
    static String inviter(String code) {
        for (String uid : profiles().keySet()) {
            if (profiles().getJSONObject(uid).getString("invite_code").equalsIgnoreCase(code)) {
                return uid;
            }
        }
        throw fail("40002", "邀请码不存在");
    }

    /** Links the member to the member who invited them. */
    static void invited(JSONObject m, String inviter) {
        JSONObject prof = profile(m);
        prof.put("inviter", inviter);
        prof.put("invite_time", now());
    }

    /** The members whose invite code was the given member's, with their uid and shown name. */
    private static JSONArray invitees(String uid) {
        JSONArray out = new JSONArray();
        for (Object o : AccountApi.members()) {
            JSONObject m = (JSONObject) o, prof = profile(m);
            if (prof.getString("inviter").equals(uid)) {
                JSONObject row = (JSONObject) prof.clone();
                row.put("uid", m.getString("uid"));
                row.put("username", name(m));
                out.add(row);
            }
        }
        return out;
    }

    private static String name(JSONObject m) {
        String name = profile(m).getString("username");
        return name.isEmpty() ? m.getString("nickname") : name;
    }

    private static String mobile(JSONObject m) {
        String bound = profile(m).getString("mobile");
        return bound.isEmpty() ? m.getString("mphone") : bound;
    }

    private static String about(String key) {
        return state().getJSONObject("about").getString(key);
    }

    private static BigDecimal amount(String s, String hint) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            if (a.signum() > 0) {
                return a;
            }
        } catch (RuntimeException e) {
            // not a number: refused below
        }
        throw fail("40002", hint);
    }

    private static String money(BigDecimal a) {
        return a.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String tail(String account) {
        return account.length() <= 4 ? account : account.substring(account.length() - 4);
    }

    private static int page(BackendServer.Params p) {
        return Math.max(1, p.num("page", 1));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
