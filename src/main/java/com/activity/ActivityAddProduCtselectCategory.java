/*
 * This activity lists categories passed in as a JSON string and lets the user pick some. When the
 * screen is left by the OK button, the toolbar arrow or the back key, it writes the chosen ids and
 * names into one field of ActivityAddProduct.mEntity. The selection lives in the static mListId
 * and mListName lists on AddProduCtselectCategorymip, which this class only reads and formats. The
 * field is addressed by two intent indexes: product_position0 picks the section and
 * product_position the field inside it. initBundle must run before initView, because the adapter
 * is built from the list that initBundle parses.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.adapter.AddProduCtselectCategoryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.custom.AddProduCtselectCategorymip;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddProduCtselectCategoryBinding;

@NBSInstrumented
public class ActivityAddProduCtselectCategory extends BaseActivity {
    /**
     * Public and static, so it stays reachable from other classes; it holds the binding of the
     * most recently created instance.
     */
    public static ActivityAddProduCtselectCategoryBinding mBinding = null;
    private SwipeBackLayout mSwip;
    /**
     * Starts empty and is replaced in initBundle only when the intent has extras; without extras
     * the adapter gets this empty list.
     */
    private List<AddProductEntity.ListBean.CategoryBean> category = new ArrayList<>();
    private AddProduCtselectCategoryAdapter mAdapter = null;
    /**
     * Index of the field inside the chosen section; getInt yields 0 if the extra is absent.
     */
    private int mPosition;
    /**
     * Index of the section in the entity's section list, also 0 when absent.
     */
    private int mPosition0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned first because initBundle already sets a listener on its toolbar.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_produ_ctselect_category);
        // If initView ran first, the adapter would keep the empty list and the later reassignment
        // of category would not reach it.
        initBundle();
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListId is turned into a string and the first and last characters are dropped,
                // which assumes the list's toString wraps elements in one leading and one trailing
                // bracket. Spaces are removed, so "[a, b]" becomes "a,b". An empty list gives
                // "[]", so this yields an empty string.
                String str_id = AddProduCtselectCategorymip.mListId.toString().substring(1, AddProduCtselectCategorymip.mListId.toString().length() - 1).replace(" ", "");
                // Slot 0 of the target field's value list holds the joined ids and slot 1 holds
                // the joined names. Both slots must already exist, because set throws if the list is
                // shorter.
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0, str_id);
                // Names get the same formatting as ids, so a list printed as "[x, y]" is stored as
                // "x,y".
                String str_name = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(1, str_name);
                // mNames keeps the spaces after the commas, unlike the names stored in the entity.
                // initView shows it in tvName the next time this screen opens.
                AddProduCtselectCategorymip.mNames = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1);
                // No result intent is set; the caller sees the change through the static entity it
                // shares with this screen.
                finish();
            }
        });
    }

    private void initView() {
        mSwip = getSwipeBackLayout();
        // With the swipe gesture off, a swipe cannot close the screen without the write-back done
        // by the three exits.
        mSwip.setEnableGesture(false);
        mBinding.toolbar.setTitle(getString(R.string.title_category));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddProduCtselectCategoryAdapter(context, category);
        mBinding.rvView.setAdapter(mAdapter);
        // Shows the names saved by an earlier visit; ActivityAddProduct empties them when it opens
        // with no product id.
        mBinding.tvName.setText(AddProduCtselectCategorymip.mNames);
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The extra is a JSON array of category objects, parsed with fastjson into
            // CategoryBean instances below.
            String productlist = bundle.getString("select_category");
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");
            category = JSON.parseArray(productlist, AddProductEntity.ListBean.CategoryBean.class);
        }
        // The toolbar arrow runs the same write-back as the OK button, so leaving this way also
        // keeps the selection.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_id = AddProduCtselectCategorymip.mListId.toString().substring(1, AddProduCtselectCategorymip.mListId.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0, str_id);
                String str_name = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(1, str_name);
                AddProduCtselectCategorymip.mNames = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key writes the selection into the entity; every other key goes straight to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String str_id = AddProduCtselectCategorymip.mListId.toString().substring(1, AddProduCtselectCategorymip.mListId.toString().length() - 1).replace(" ", "");
            ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0, str_id);
            String str_name = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1).replace(" ", "");
            ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(1, str_name);
            AddProduCtselectCategorymip.mNames = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1);
            // Logs the updated field as JSON, then the length of the printed names list.
            Loger.e("--0909分类---" + new Gson().toJson(ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition)));
            Loger.e(AddProduCtselectCategorymip.mListName.toString().length());


        }

        // Returning the superclass result lets the default back handling close the screen after
        // the write-back.
        return super.onKeyDown(keyCode, event);
    }
}
