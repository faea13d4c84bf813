/*
 * Builds one row of the add-product form for each section entry and picks which widgets to show
 * from the entry's type string. Every edit is written straight into the shared static
 * ActivityAddProduct.mEntity, at section index mPosition and row position. For that reason, this
 * adapter's list and that entity's section must stay in the same order. A row click may start
 * another screen with a bundle holding both indices, open a date or region dialog, or post an
 * EventBus MsgsEvent to pick images. The register row posts the phone number to an SMS endpoint
 * and, on success, runs a background countdown that updates the send-code button through the
 * handler.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.activity.ActivityAddProduct;
import com.activity.ActivityProductAttributeSet;
import com.activity.ActivityProductImageViewText;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.DateTimeDialog;
import com.common.LSharePreference;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.view.event.MsgsEvent;
import com.bridefen.library.dialog.DialogStyle;
import com.bridefen.library.dialog.LoadStyle;
import com.bridefen.library.dialog.MyWheelDialog;
import com.bridefen.library.dialog.callback.OnWheelClickListener;
import com.bridefen.library.dialog.entity.Address;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

public class AddProductItemAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean> implements DateTimeDialog.MyOnDateSetListener {

    /**
     * Index of this adapter's section in mEntity's section list; together with a row position, it
     * finds the entry to update in the shared entity.
     */
    private int mPosition;
    /**
     * Row position of the date_time row whose dialog was opened last. onDateSet has no position
     * argument, so it writes to this row.
     */
    private int changeposition;
    /**
     * Send-code button of the register row bound most recently; the handler writes to it, so
     * convert must have bound a register row before getTime runs.
     */
    TextView register_sendcode;
    /**
     * Category list that is serialized to JSON and passed to the category-selection screen.
     */
    private List<AddProductEntity.ListBean.CategoryBean> catefory;
    private GetImageAdapter adapter = null;
    private DateTimeDialog dateTimeDialog;
    private MyWheelDialog mMyWheelDialog = null;

    /**
     * Loop guard for the countdown thread; message 2 clears it, and the loop stops at its next
     * check.
     */
    private boolean flag = true;
    /**
     * Counts down by one per second in getTime, and only while it is above 1.
     */
    private int time = 60;//倒计时60秒 时间可控
    /**
     * Created without a Looper argument, so it runs on the thread that builds the adapter.
     * Messages sent from the countdown thread are handled there, which is where the button can be
     * changed. Message 1 shows the remaining seconds and disables the button; message 2 restores
     * the label.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//1 修改 按钮信息
                Loger.e("xxxxxxx" + time);
                register_sendcode.setText(time + " s");
                register_sendcode.setClickable(false);
            }
            if (msg.what == 2) {//2 恢复 按钮信息
                register_sendcode.setText("获取验证码");
                register_sendcode.setClickable(true);
                flag = false;
                Loger.e("rrrrrrr" + time);
            }

        }

        ;
    };


    public AddProductItemAdapter(Context context, List<AddProductEntity.ListBean.SectionBean> list, List<AddProductEntity.ListBean.CategoryBean> catefory, int position) {
        super(context, R.layout.recycleview_add_product_item_item, list);
        this.catefory = catefory;
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddProductEntity.ListBean.SectionBean item, final int position) {
        // Stops RecyclerView from reusing this row's views at other positions, so the listeners
        // below, which capture item and position, stay tied to this row.
        helper.setIsRecyclable(false);
        final EditText edittext = helper.getView(R.id.edit_feedback);
        TextView tv_xing = helper.getView(R.id.tv_xing);
        TextView tv_title = helper.getView(R.id.tv_title);
        EditText et_name = helper.getView(R.id.et_name);
        ImageView iv_arrows = helper.getView(R.id.iv_arrows);
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        LinearLayout llimage = helper.getView(R.id.llimage);
        TextView tv_xings = helper.getView(R.id.tv_xings);
        TextView tv_placeholder = helper.getView(R.id.tv_placeholder);
        TextView tv_title_img = helper.getView(R.id.tv_title_img);
        ImageView img_add_detail = helper.getView(R.id.img_add_detail);
        RecyclerView rv_image = helper.getView(R.id.rv_image);
        LinearLayout ll_registration = helper.getView(R.id.ll_registration);
        EditText register_phone = helper.getView(R.id.register_phone);
        // Stored in a field only for the registration row, because the handler updates it later.
        TextView sendcode = helper.getView(R.id.register_sendcode);

        // Each type check sets visibility in both branches, so a row's layout depends only on its
        // entry. The register, textarea and date_time branches read value index 0 directly, so
        // those entries need at least one value.
        if (item.getType().equals("register")) {
            register_sendcode = sendcode;
            ll_registration.setVisibility(View.VISIBLE);
            register_phone.setText(item.getValue().get(0).toString());
        } else {
            ll_registration.setVisibility(View.GONE);
        }

        if (item.getType().equals("textarea")) {
            edittext.setVisibility(View.VISIBLE);
            edittext.setHint(item.getPlaceholder().toString());
            edittext.setText(item.getValue().get(0).toString());
        } else {
            edittext.setVisibility(View.GONE);
        }
        if (item.getType().equals("img_view")) {

            //判断是否显示必填星
            llimage.setVisibility(View.VISIBLE);
            if (item.getRequired().equals("0")) {
                //不是必填项 不显示*
                tv_xings.setVisibility(View.INVISIBLE);
            } else {
                //必填项 显示*
                tv_xings.setVisibility(View.VISIBLE);
            }
            tv_title_img.setText(item.getTitle());
            tv_placeholder.setText(item.getPlaceholder());

            // A new layout manager and a new GetImageAdapter are made on each bind. The adapter
            // field keeps only the adapter of the image row bound most recently.
            LinearLayoutManager lin = new LinearLayoutManager(mContext);
            lin.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_image.setLayoutManager(lin);
            adapter = new GetImageAdapter(mContext, null, mPosition, position, "addProduct");
            adapter.addData(item.getValue());
            rv_image.setAdapter(adapter);

            img_add_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Posts how many more images may be added. For example, num "9" with 3 values
                    // posts "6", and an empty list posts "9". A num that is not an integer throws
                    // NumberFormatException.
                    if (item.getValue().size() > 0) {
                        int i = Integer.parseInt(item.getNum());
                        EventBus.getDefault().post(new MsgsEvent(1, (i - item.getValue().size()) + "", mPosition, position));
                    } else {
                        int i = Integer.parseInt(item.getNum());
                        EventBus.getDefault().post(new MsgsEvent(1, i + "", mPosition, position));
                    }
                }
            });

        } else {
            llimage.setVisibility(View.GONE);
        }
        // ll_items is the shared title-and-value line; these three types have their own blocks, so
        // it is hidden for them.
        if (item.getType().equals("hidden") ||
                item.getType().equals("img_view") ||
                item.getType().equals("textarea")) {
            ll_items.setVisibility(View.GONE);
        } else {
            ll_items.setVisibility(View.VISIBLE);
        }
        if (item.getRequired().equals("0")) {
            tv_xing.setVisibility(View.INVISIBLE);
        } else {
            tv_xing.setVisibility(View.VISIBLE);
        }
        // The title is set first and then replaced by the first value when one exists, so an empty
        // value list leaves the title as the field text.
        if (item.getType().equals("edit_text")) {
            et_name.setText(item.getTitle().toString());
            et_name.setVisibility(View.VISIBLE);
            et_name.setHint(item.getPlaceholder().toString());
            iv_arrows.setVisibility(View.INVISIBLE);
            if (item.getValue() != null && item.getValue().size() > 0) {
                et_name.setText(item.getValue().get(0).toString());
            }

        } else {
            iv_arrows.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.INVISIBLE);
        }
        if (item.getType().equals("title")) {
            iv_arrows.setVisibility(View.INVISIBLE);
        }
        // After the region dialog, the value list holds the ids followed by the display name. Only
        // the name is shown, and only when both are present. The field is not focusable, so it
        // cannot be typed into.
        if (item.getType().equals("select_regions")) {
            et_name.setVisibility(View.VISIBLE);
            if (item.getValue().size() == 2) {
                et_name.setText(item.getValue().get(1).toString());
            }
            et_name.setFocusable(false);


        }
        // The value is seconds since the epoch, stored as a string. For example, 86400 becomes
        // 86400000 ms and is formatted in the device's time zone. An empty string is skipped, and
        // any other non-numeric text throws NumberFormatException.
        if (item.getType().equals("date_time")) {
            et_name.setFocusable(false);
            et_name.setVisibility(View.VISIBLE);
            if (!item.getValue().get(0).toString().equals("")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long time = Long.valueOf(item.getValue().get(0).toString());
                Date date = new Date(time * 1000);
                String d = format.format(date);
                et_name.setText(d);
            }
        }
        tv_title.setText(item.getTitle().toString());
        // et_name exists in every row and is also filled in code for regions and dates. The type
        // guard means that only edit_text rows write typed text back to value index 0.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("edit_text")) {
                    ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                }
            }
        });

        // Writes the phone number into value index 0 only for register rows, so typing in a hidden
        // field of another row changes nothing.
        register_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("register")) {
                    ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                }
            }
        });

        // Same write-back as above, limited to textarea rows.
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("textarea")) {
                    ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0, s.toString());
                }
            }
        });

        ll_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both positions go into the bundle so that the target screen can write its result
                // back into this same entry.
                if (item.getType().equals("select_category")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("select_category", new Gson().toJson(catefory));
                    bundle.putInt("product_position", position);
                    bundle.putInt("product_position0", mPosition);
                    CommonUtil.StartActivity(mContext, ActivityAddProduCtselectCategory.class, bundle);
                } else if (item.getType().equals("date_time")) {
                    // A new dialog is made on each click, with this adapter as its listener. The
                    // row is recorded in changeposition so onDateSet knows where to store the
                    // result.
                    dateTimeDialog = new DateTimeDialog(mContext, null, AddProductItemAdapter.this);
                    dateTimeDialog.hideOrShow();
                    changeposition = position;
                } else if (item.getType().equals("select_regions")) {
                    //选择城市对话框
                    mMyWheelDialog = new MyWheelDialog(mContext, DialogStyle.NORMAL, LoadStyle.ALL, new
                            OnWheelClickListener() {
                                @Override
                                public void onOkClick(Address data) {
                                    // Existing slots are replaced with set and missing ones are
                                    // appended, so the value list ends with two entries.
                                    List<String> value = ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue();
                                    if (value.size() > 0) {
                                        value.set(0, data.getProvinceID() + "," + data.getCityID() + "," + data.getCountryID());
                                    } else {
                                        value.add(data.getProvinceID() + "," + data.getCityID() + "," + data.getCountryID());
                                    }
                                    if (value.size() > 1) {
                                        value.set(1, data.getProvinceName() + data.getCityName() + data.getCountryName());
                                    } else {
                                        value.add(data.getProvinceName() + data.getCityName() + data.getCountryName());
                                    }
                                    Log("66----" + ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().get(0));
                                    Log(ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getValue().get(1));
                                    // Rebinds the rows so the select_regions field shows the new
                                    // display name from value index 1.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                    mMyWheelDialog.show();
                } else if (item.getType().equals("rich_text")) {
                    // Opens the rich-text screen only when a first value exists and is not the
                    // literal string "null".
                    if (item.getValue() != null && item.getValue().size() > 0) {
                        if (!item.getValue().get(0).toString().equals("null")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("imgtv", item.getValue().get(0).toString());
                            bundle.putInt("product_position0", mPosition);
                            bundle.putInt("product_position", position);
                            CommonUtil.StartActivity(mContext, ActivityProductImageViewText.class, bundle);
                        }
                    }
                } else if (item.getType().equals("href")) {
                    // For the price_set link, saves the entry's child count under "price_pos" in
                    // shared preferences before the attribute screen opens.
                    if (item.getTitle().equals("price_set")) {
                        int p = ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(position).getChild().size();
                        LSharePreference.getInstance(mContext).setInt("price_pos", p);
                    }
                    Bundle bun = new Bundle();
                    bun.putString("productlist", new Gson().toJson(item.getChild()));
                    bun.putString("productname", item.getTitle().toString());
                    bun.putInt("product_position", position);
                    bun.putInt("product_position0", mPosition);
                    CommonUtil.StartActivity(mContext, ActivityProductAttributeSet.class, bun);
                }

            }
        });

        //获取验证码
        sendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the phone field when the button is clicked, not when the row was bound.
                getCode(register_phone);
            }
        });

    }

    /**
     * Posts the trimmed phone number as "mphone" to the relative URL. A response code of 40000
     * shows a toast and starts the countdown; any other code shows the server's "hint". Bad JSON
     * is only printed, and a failed request is ignored.
     */
    private void getCode(EditText register_phone) {
        String url = "apps/register/smsVerify";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mphone", register_phone.getText().toString().trim());
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String json, Object tag) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    int code = jsonObj.optInt("code");
                    if (code == 40000) {
                        CommonUtil.Toast(mContext, "验证码已发送,请注意查收!");
                        getTime();
                    } else {
                        CommonUtil.Toast(mContext, jsonObj.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        }, url, builder, null, null, 0);
    }

    /**
     * Each pass of the loop sends message 1, sleeps one second, then decrements time while it is
     * above 1. Starting from 60, the button shows 60 down to 1. On the pass where time is already
     * 1, message 2 is sent instead, and the handler clears flag, which ends the loop.
     */
    public void getTime() {
        new Thread(new Runnable() {
            public void run() {
                while (flag) {
                    Loger.e("sssssssssss" + time);
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                            Loger.e("aaaaaaaaa" + time);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Stores the picked time as whole seconds (milliseconds / 1000, truncated) in the recorded
     * row's value index 0. It then rebinds so the row shows the formatted date.
     */
    @Override
    public void onDateSet(Date date) {
        ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(changeposition).getValue().set(0, (date.getTime() / 1000) + "");
        Log(date.getTime() + "----0-0-0");
        Log(ActivityAddProduct.mEntity.getList().getSection().get(mPosition).get(changeposition).getValue().get(0));
        notifyDataSetChanged();
    }
}
