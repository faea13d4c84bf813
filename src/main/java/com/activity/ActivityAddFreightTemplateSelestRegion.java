/*
 * Region picker for one field of the freight template. It parses the field's stored "ids|names"
 * string into two static parallel lists and shows the names. The wheel dialog adds provinces to
 * the lists. On OK it joins the lists back into the same format and writes the result into
 * ActivityAddFreightTemplate.mEntity at group mPosition0, field mPosition. It then posts an event
 * so that screen redraws, and clears the lists.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.adapter.FreightAddTemplateItemSelectRegionAdapter;
import com.base.BaseActivity;
import com.custom.Loger;
import com.friendcicle.RefreshFriendCircleEvent;
import com.bridefen.library.dialog.DialogStyle;
import com.bridefen.library.dialog.LoadStyle;
import com.bridefen.library.dialog.MyWheelDialog;
import com.bridefen.library.dialog.callback.OnWheelClickListener;
import com.bridefen.library.dialog.entity.Address;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddFreightTemplateSelestRegionBinding;

public class ActivityAddFreightTemplateSelestRegion extends BaseActivity implements OnWheelClickListener {

    private ActivityAddFreightTemplateSelestRegionBinding mBinding = null;
    private String toolbar = "";
    private FreightAddTemplateItemSelectRegionAdapter mAdapter = null;
    private int mPosition, mPosition0;
    MyWheelDialog mMyWheelDialog;
    /**
     * pid and pname are index-aligned: pid[i] is the id of pname[i]. The adapter shows the same
     * pname list object, so changes to it appear after a notify.
     */
    public static List<String> pid = new ArrayList<>();
    public static List<String> pname = new ArrayList<>();
    public List<String> valueList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_freight_template_selest_region);
        initView();
        initData();
        initClick();
        // Created after initView and initData. This dialog is the only path that adds provinces
        // here, and it lists provinces only.
        mMyWheelDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.PROVINCE, this);
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = "";
                String ss = "";
                // Joins with commas and no trailing comma. For example, ["A","B"] gives "A,B" and
                // ["A"] gives "A".
                if (pname.size() > 0) {
                    for (int i = 0; i < pname.size(); i++) {
                        if (i == pname.size() - 1) {
                            s += pname.get(i);
                        } else {
                            s = s + pname.get(i) + ",";
                        }
                    }
                }
                if (pid.size() > 0) {
                    for (int j = 0; j < pid.size(); j++) {
                        if (j == pid.size() - 1) {
                            ss += pid.get(j);
                        } else {
                            ss = ss + pid.get(j) + ",";
                        }
                    }
                }
                List<String> val = new ArrayList<>();
                // Both parts must be non-empty to build "ids|names". For example, ids "1,2" and
                // names "A,B" give "1,2|A,B". Otherwise the stored value becomes a single empty
                // string.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(ss)) {
                    String sss = ss + "|" + s;
                    val.add(sss);
                } else {
                    val.add("");
                }
                // Writes straight into the shared entity, so the indexes from the extras must
                // match the template screen's current section list.
                ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).setValue(val);
                // The template screen answers this message with notifyDataSetChanged.
                EventBus.getDefault().post(new RefreshFriendCircleEvent("ActivityAddFreightTemplateSelestRegion"));
                // The lists are static, so clearing them keeps this selection out of the next time
                // the screen opens.
                pid.clear();
                valueList.clear();
                pname.clear();
                finish();
            }
        });
        mBinding.btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyWheelDialog.show();
            }
        });
    }

    private void initData() {
        initToolBar(mBinding.toolbar, toolbar);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FreightAddTemplateItemSelectRegionAdapter(context, pname, mPosition, mPosition0);
        mBinding.rvView.setAdapter(mAdapter);
    }

    private void initView() {
        Intent i = getIntent();
        Bundle b = i.getExtras();
        // Cleared first so a selection left from an earlier opening does not mix with this field's
        // value.
        pname.clear();
        pid.clear();
        if (b != null) {
            String value = b.getString("value");
            Loger.e("0909--" + value);
            // When either end has a quote, every double quote in the string is removed, not only
            // the outer ones.
            if (value.startsWith("\"") || value.endsWith("\"")) {
                // 去掉引号
                value = value.replaceAll("\"", "");
            }
            Loger.e("aaa ActivityAddFreightTemplateSelestRegion initView line:132  " + value);
            toolbar = b.getString("productname");
            mPosition = b.getInt("product_position");
            mPosition0 = b.getInt("product_position0");
            if (!TextUtils.isEmpty(value)) {
                // A value without "|" leaves both lists empty. For "1,2|A,B", arr is
                // ["1,2","A,B"], pid becomes [1,2] and pname becomes [A,B].
                if (value.contains("|")) {
                    String[] arr = value.split("\\|");
                    Loger.e("aaa ActivityAddFreightTemplateSelestRegion initView line:134  " + arr.toString());
                    String ids = arr[0];
                    Loger.e("aaa ActivityAddFreightTemplateSelestRegion initView line:137  " + ids);
                    if (ids.contains(",")) {
                        //多个城市发货(地区)
                        String[] id = ids.split(",");
                        for (int j = 0; j < id.length; j++) {
                            pid.add(id[j]);
                        }
                    } else {
                        //单个城市发货(地区)
                        pid.add(ids);
                    }
                    String name = arr[1];
                    Loger.e("aaa ActivityAddFreightTemplateSelestRegion initView line:147  " + name);
                    if (name.contains(",")) {
                        //多个城市发货(地区)
                        String[] ne = name.split(",");
                        for (int k = 0; k < ne.length; k++) {
                            pname.add(ne[k]);
                        }
                    } else {
                        //单个城市发货(地区)
                        pname.add(name);
                    }
                }
            }
            Loger.e("aaa ActivityAddFreightTemplateSelestRegion initView line:103 " + pid);
            Loger.e("aaa ActivityAddFreightTemplateSelestRegion initView line:104 " + pname);
        }
    }

    @Override
    public void onOkClick(Address address) {
        // A province already chosen is ignored, which keeps the two lists aligned and free of
        // duplicates.
        if (!pid.contains(address.getProvinceID())) {
            pid.add(address.getProvinceID());
            pname.add(address.getProvinceName());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelClick() {
    }
}
