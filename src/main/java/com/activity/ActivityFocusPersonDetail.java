/*
 * Shows another member's profile and lets the signed-in user follow or unfollow them. The profile
 * is the avatar, name, account, company and up to three album photos. Each onResume fetches the
 * profile with tag 0, and responseSucceed parses it into entity and posts message 1 to handler,
 * which fills in the views on the main thread. The follow button's current label picks the action:
 * the unfollow label asks for confirmation before posting focusDel, and the follow label posts
 * focusAdd at once. A successful post (tag 1) calls requestData again so the button shows the new
 * state, and the id extra read in onCreate is the uid used by every request.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.FocusPersonDetailEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityFocusPersonDetailBinding;

@NBSInstrumented
public class ActivityFocusPersonDetail extends BaseActivity implements IHttpRequest {
    private ActivityFocusPersonDetailBinding binding = null;
    private String id = "";//请求的id
    /**
     * Starts empty and is replaced by the parsed response before handler message 1 reads it.
     */
    private FocusPersonDetailEntity entity = new FocusPersonDetailEntity();
    /**
     * Overwritten from entity each time message 1 renders, so it always reflects the latest
     * fetched profile.
     */
    private FocusPersonDetailEntity.ListBean.MemberInfoBean memberInfoBean=new FocusPersonDetailEntity.ListBean.MemberInfoBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_person_detail);
        initToolBar();
        // The click listeners and both request methods read this field when they run, not when
        // they are created, so it must be set before any of them fire.
        id = getIntent().getStringExtra("id");
        initClick();

    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        // 设置导航图标
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        // 设置导航图标的点击事件
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initClick(){
        // The photo row opens the member's circle history, passing the same uid under the key id.
        binding.linPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                StartActivity(ActivityFriendCicleHistoryNew.class,bundle);
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label was set by handler from is_focus, so it decides whether this tap
                // unfollows or follows; a label matching neither string does nothing.
                if(binding.send.getText().equals("取消关注")){
                    // Unfollowing needs a login and a confirmation; the positive button dismisses
                    // the dialog and then posts with type cancle.
                    if(UserUtil.isLogin(context)&&UserUtil.isLogin(context)){
                        CustomDialog customDialog=new CustomDialog.Builder(context).setMessage("取消关注后,您的关注模块将收不到该用户的动态信息,请三思哦？")
                                .setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        requestFocusData(id,"cancle");
                                    }
                                }).create();
                        customDialog.show();
                    }
                  }else if(binding.send.getText().equals("关注")){
                        // Following skips the dialog and posts straight away when logged in.
                        if(UserUtil.isLogin(context)){
                            requestFocusData(id,"add");
                        }
                }

            }
        });

        // Every render hides focausNo, but when it is shown it unfollows through the same
        // confirmation dialog, without a login check.
        binding.focausNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog customDialog=new CustomDialog.Builder(context).setMessage("取消关注后,您的关注模块将收不到该用户的动态信息,请三思哦？")
                        .setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                requestFocusData(id,"cancle");
                            }
                        }).create();
                customDialog.show();
            }
        });
    }


    private void requestData() {
        // The query string is built by hand, so the ? followed by & gives, for uid 42,
        // apps/circle/memberInfo?&uid=42&token=..., with uid and token appended without encoding.
        String url = "apps/circle/memberInfo?";
        url = url + "&uid=" + id
                + "&token=" + UserUtil.getToken(context);
        // Tag 0 sends the reply to the profile branch of responseSucceed.
        httpGetRequset(this, url, null, null, 0);
    }


    /**
     * Shows loader 1, then posts uid and token as form fields; add maps to focusAdd and cancle to
     * focusDel, and any other type leaves the path empty. Tag 1 sends the reply to the follow
     * branch.
     */
    private void requestFocusData(String id,String type) {
        startLoad(1);
        String url="";
        if(type.equals("add")){
            url="apps/circle/focusAdd";
        }else if(type.equals("cancle")){
            url="apps/circle/focusDel";
        }
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("uid",id);
        builder.add("token",UserUtil.getToken(context));
        httpPostRequset(this,url,builder,null,null,1);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the profile, including the follow state, after
        // returning from the history screen or any other activity.
        startLoad(4);
        requestData();
    }
    /**
     * Created on the activity's thread, so responseSucceed can hand parsed data here and only this
     * code touches the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                memberInfoBean=entity.getList().getMemberInfo();
                // An empty head_pic leaves the avatar as it was. Album photos fill the slots in
                // order: two photos fill img1 and img2 and leave img3 untouched, and five photos
                // show only the first three.
                if(!memberInfoBean.getHead_pic().equals("")){
                    LoadImage(binding.imgUser,memberInfoBean.getHead_pic());
                }
                binding.tvUser.setText(memberInfoBean.getName());
                binding.tvAccount.setText(memberInfoBean.getAccount());
                binding.tvCompany.setText(memberInfoBean.getCompany_name());
                if(memberInfoBean.getAlbum().size()>=3){
                    LoadImage(binding.img1,memberInfoBean.getAlbum().get(0));
                    LoadImage(binding.img2,memberInfoBean.getAlbum().get(1));
                    LoadImage(binding.img3,memberInfoBean.getAlbum().get(2));
                }else if(memberInfoBean.getAlbum().size()==2){
                    LoadImage(binding.img1,memberInfoBean.getAlbum().get(0));
                    LoadImage(binding.img2,memberInfoBean.getAlbum().get(1));
                }else if(memberInfoBean.getAlbum().size()==1){
                    LoadImage(binding.img1,memberInfoBean.getAlbum().get(0));
                }
                // Viewing your own profile hides both follow controls. Otherwise is_focus "1"
                // gives the unfollow label and style, and any other value gives the follow style.
                if(memberInfoBean.getIs_myself().equals("1")){
                    binding.send.setVisibility(View.GONE);
                    binding.focausNo.setVisibility(View.GONE);
                }else{
                    if(memberInfoBean.getIs_focus().equals("1")){
                        binding.send.setText("取消关注");
                        binding.send.setVisibility(View.VISIBLE);
                        binding.send.setTextColor(getResources().getColor(R.color.app_text_bar));
                        binding.send.setBackgroundResource(R.drawable.bg_btncanclefocus);
                        binding.focausNo.setVisibility(View.GONE);
                    }else{
                        binding.send.setText("关注");
                        binding.send.setVisibility(View.VISIBLE);
                        binding.send.setTextColor(getResources().getColor(R.color.app_text_white));
                        binding.send.setBackgroundResource(R.drawable.bg_btnlogin);
                        binding.focausNo.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Tag 0: a code of 40000 replaces entity with a fastjson parse of the whole body and
        // triggers message 1, and any other code toasts the hint; malformed JSON is only logged.
        if (type == 0) {
            try {
                JSONObject object = new JSONObject(s);
                if (object.optInt("code") == 40000) {
                    entity = JSON.parseObject(s, FocusPersonDetailEntity.class);
                    handler.sendEmptyMessage(1);
                } else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(type==1){
            try {
                JSONObject object = new JSONObject(s);
                // Tag 1: on 40000 it toasts the hint and refetches the profile so the button label
                // flips; other codes show nothing.
                if (object.optInt("code") == 40000) {
                    Toast(object.getString("hint"));
                    requestData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only hides the loader, so the views keep their last state.
        stopLoad();
    }
}
