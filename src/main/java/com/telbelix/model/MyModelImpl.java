/*
 * Fetches the member's profile data with a GET whose token is appended to the query string, and
 * maps the reply's code to onMyView callbacks or an EventBus post.
 */
package com.telbelix.model;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.friendcicle.RefreshFriendCircleEvent;
import com.telbelix.view.onMyView;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyModelImpl implements MyModel {
    private static final String URLMY = "apps/member/index?token=";

    @Override
    public void getMyUrlData(String token, final onMyView onMyView) {
        // The anonymous callback keeps no state of its own; a network failure goes straight to
        // onError.
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void requestFailure(Request request, IOException e) {
                onMyView.onError();
            }

            @Override
            public void responseSucceed(int type, String s, Object mClass) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // 40000 delivers the raw body to onSuccess; 40004 and any unlisted code both
                    // end in onLoginOut; 70000 calls no view method and instead posts a
                    // RefreshFriendCircleEvent carrying "gotohome" on the default EventBus. A body
                    // that is not JSON is only printed.
                    if (jsonObject.optString("code").equals("40000")) {
                        onMyView.onSuccess(type, s);
                    } else if (jsonObject.optString("code").equals("40004")) {
                        onMyView.onLoginOut();
                    } else if (jsonObject.optString("code").equals("70000")) {
                        EventBus.getDefault().post(new RefreshFriendCircleEvent("gotohome"));
                    } else {
                        onMyView.onLoginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, URLMY + token, null, null, 7);
    }
}
