// Stand-in backend: accounts (state "members"), sign-in, registration with the SMS code it issued
// (state "sms") and an optional invite code, forgotten and changed passwords.
package com.stub.backend;

import static com.stub.backend.BackendServer.fail;
import static com.stub.backend.BackendServer.find;
import static com.stub.backend.BackendServer.obj;
import static com.stub.backend.BackendServer.ok;
import static com.stub.backend.BackendServer.on;
import static com.stub.backend.BackendServer.state;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class AccountApi {
    private AccountApi() {
    }

    static void register() {
        on("apps/login/index", p -> {
            JSONObject m = find(members(), "mphone", p.need("mobile"));
            if (m == null || !m.getString("password").equals(p.str("password"))) {
                throw fail("40002", "手机号或密码错误");
            }
            return signIn(m);
        });
        on("apps/register/smsVerify", p -> {
            // The six-digit code (100000 to 999999) is only stored in state "sms", where checkCode
            // matches it once. This stub sends no text message, whereas an SMS verification
            // endpoint of the app's server delivers the code to the phone.
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            state().getJSONObject("sms").put(p.need("mphone"), code);
            return ok("验证码已发送", "");
        });
        on("apps/register/index", p -> {
            String phone = p.need("mphone");
            String inviter = p.str("invite").isEmpty() ? null : MyApi.inviter(p.str("invite"));
            checkCode(phone, p.str("captcha"));
            if (find(members(), "mphone", phone) != null) {
                throw fail("40002", "该手机号已注册");
            }
            JSONObject m = obj("uid", String.valueOf(members().size() + 1), "mphone", phone, "password", p.need("password"),
                    "nickname", phone, "company_id", "", "company_type", p.str("type").equals("2") ? "1" : "0", "token", "");
            members().add(m);
            if (inviter != null) {
                MyApi.invited(m, inviter);
            }
            return signIn(m);
        });
        on("apps/register/forgetPassword", p -> {
            if (p.get("mphone") == null) {
                return state().getJSONObject("support");
            }
            JSONObject m = find(members(), "mphone", p.get("mphone"));
            checkCode(p.get("mphone"), p.str("captcha"));
            if (m == null) {
                throw fail("40002", "该手机号未注册");
            }
            m.put("password", p.need("password"));
            return ok("密码已重置", "");
        });
        on("apps/member/changePassword", p -> {
            JSONObject m = member(p);
            if (!m.getString("password").equals(p.str("old_password"))) {
                throw fail("40002", "原密码错误");
            }
            m.put("password", p.need("password"));
            return ok("密码已修改", "");
        });
    }

    static JSONArray members() {
        return state().getJSONArray("members");
    }

    /** The signed-in member of the request's token, or a "40004 请先登录" answer. */
    static JSONObject member(BackendServer.Params p) {
        JSONObject m = p.get("token") == null ? null : find(members(), "token", p.get("token"));
        if (m == null) {
            throw fail("40004", "请先登录");
        }
        return m;
    }

    private static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(state().getJSONObject("sms").getString(phone))) {
            throw fail("40003", "验证码错误");
        }
        state().getJSONObject("sms").remove(phone);
    }

    private static JSONObject signIn(JSONObject m) {
        m.put("token", UUID.randomUUID().toString().replace("-", ""));
        return obj("token", m.getString("token"), "uid", m.getString("uid"), "company_id", m.getString("company_id"),
                "company_type", m.getString("company_type"));
    }
}
