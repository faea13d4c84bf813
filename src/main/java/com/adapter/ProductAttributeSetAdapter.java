/*
 * Binds each row of a product attribute form to a RecyclerView item and shows the widgets that the
 * row's type selects: title, text area, edit text, image strip, three-field spec row, switch,
 * check box or add button. Every edit is written at the same position into two lists, the child
 * list of ActivityAddProduct.mEntity at section mPos0 and entry mPos, and
 * ActivityProductAttributeSet.childBean, so both must keep the same length and order. Add actions
 * insert rows just before the last row of both lists and delete actions remove rows from both,
 * then the adapter refreshes. A dialog posts a new group name, and a successful reply becomes a
 * radio row at the top.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityProductAttributeSet;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity.ListBean;
import com.google.gson.Gson;
import com.view.event.MsgAddProductEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogProductManageAddNewGroupBinding;

/**
 * Adapter whose rows are ChildBean entries; it also receives the result of the add-group request
 * through IHttpRequest.
 */
@SuppressWarnings("all")
public class ProductAttributeSetAdapter extends BaseQuickAdapter<ListBean.SectionBean.ChildBean> implements IHttpRequest {


    private Context mContext;
    /**
     * Row list handed to the base adapter; its size bounds the selection loops, which index the
     * two shared lists by the same positions.
     */
    private List<ListBean.SectionBean.ChildBean> mData;
    /**
     * Entry inside the section chosen by mPos0; together they locate the child list in
     * ActivityAddProduct.mEntity that mirrors childBean.
     */
    private int mPos;
    private int mPos0;
    /**
     * Image adapter of the most recently bound img_view row; each such bind replaces it.
     */
    private GetImageAdapter2 adapter = null;
    /**
     * Collects clones of the template rows copied by the short-list branch of addSpecifications;
     * nothing else in this class reads it.
     */
    private List<ListBean.SectionBean.ChildBean> mChidBean = new ArrayList<>();
    /**
     * Binding, view and dialog of the add-group dialog; addInitGronp replaces all three on each
     * call, and responseSucceed dismisses the latest dialog.
     */
    private DialogProductManageAddNewGroupBinding manageAddNewGroupBinding = null;
    private View mDialogGronpView = null;
    private Dialog mDialogGronpAdd = null;
    /**
     * Positions of title rows, appended on every bind of such a row, so a position recurs each
     * time its row is bound again; within this class it is only logged and cleared.
     */
    public static List<Integer> del = new ArrayList<>();


    /**
     * Count of wholesale price blocks, static and so shared by every instance: addSpecificationspf
     * raises it and names the new block with it, delPfPrice lowers it and delPfPriceAll resets it
     * to 0. Inside convert the parameter of the same name hides it.
     */
    public static int index = 0;
    /**
     * Number used in the spec block title 规格N; it starts at 1, rises with each copied block and
     * drops on delete, but never below 1.
     */
    private int addIndex = 1;
    /**
     * Position of the last title row with a positive num, found by addSpecifications.
     */
    private int newIndex = 0;

    /**
     * Uses the rv_product_attribute_set_item layout for every row; pos0 picks the section and pos
     * the entry whose child list this adapter edits.
     */
    public ProductAttributeSetAdapter(Context context, List<ListBean.SectionBean.ChildBean> data, int pos, int pos0) {
        super(context, R.layout.rv_product_attribute_set_item, data);
        this.mContext = context;
        mData = data;
        mPos0 = pos0;
        mPos = pos;
    }

    /**
     * Fills one row: each block below shows or hides its widgets by item type, and the listeners
     * write input back to both shared lists at position index. Listeners capture the item and
     * index of this bind, so after an insert or removal the list must be refreshed before their
     * positions match again.
     */
    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    protected void convert(BaseViewHolder helper, ListBean.SectionBean.ChildBean item, int index) {
        // Keeps this holder out of the recycle pool, so the views and the listeners attached below
        // stay with the row they were bound for.
        helper.setIsRecyclable(false);
        EditText edittext = helper.getView(R.id.edit_feedback);
        TextView tv_xing = helper.getView(R.id.tv_xing);
        TextView tv_title = helper.getView(R.id.tv_title);
        EditText et_name = helper.getView(R.id.et_name);
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        LinearLayout llGronpAdd = helper.getView(R.id.llGronpAdd);
        LinearLayout llAddProdut = helper.getView(R.id.llAddProdut);
        LinearLayout llAddPf = helper.getView(R.id.llAdd_pf);
        LinearLayout specifications = helper.getView(R.id.specifications);
        LinearLayout view = helper.getView(R.id.lled1);
        LinearLayout view1 = helper.getView(R.id.lled2);
        LinearLayout lled3 = helper.getView(R.id.ll_ed3);

        EditText ed_1 = helper.getView(R.id.ed_1);
        EditText ed_2 = helper.getView(R.id.ed_2);
        EditText ed_3 = helper.getView(R.id.ed_3);
        TextView tv_title1 = helper.getView(R.id.tv_title1);
        TextView tv_title2 = helper.getView(R.id.tv_title2);
        TextView tv_title3 = helper.getView(R.id.tv_title3);

        CheckBox cbx_item = helper.getView(R.id.cbx_item);
        SwitchCompat switchc = helper.getView(R.id.switchc);
        ImageView iv_del = helper.getView(R.id.iv_del);
        LinearLayout llimage = helper.getView(R.id.llimage);
        TextView tv_xings = helper.getView(R.id.tv_xings);
        TextView tv_placeholder = helper.getView(R.id.tv_placeholder);
        TextView tv_title_img = helper.getView(R.id.tv_title_img);
        ImageView img_add_detail = helper.getView(R.id.img_add_detail);
        RecyclerView rv_image = helper.getView(R.id.rv_image);

        Loger.e("aaa ProductAttributeSetAdapter convert line:114  " + del.size() + " " + del.toString());
        // Types with their own layouts hide the generic title row; every other type shows it,
        // until the more_add or price checks further down hide it again.
        if (item.getType().equals("hidden") || item.getType().equals("img_view") || (item.getType().equals("group_add")) ||
                item.getType().equals("spec_add") || item.getType().equals("parent_two") || item.getType().equals("child_two")) {

            ll_items.setVisibility(View.GONE);

        } else {
            ll_items.setVisibility(View.VISIBLE);
        }
        //简介
        if (item.getType().equals("textarea")) {
            // Shows the first value as the text, so a textarea row needs at least one value.
            edittext.setVisibility(View.VISIBLE);
            edittext.setText(item.getValue().get(0).toString());

        } else {
            edittext.setVisibility(View.GONE);
        }
        //多图页面
        if (item.getType().equals("img_view")) {
            llimage.setVisibility(View.VISIBLE);
            // A required value of "0" hides the star with INVISIBLE, which keeps its space in the
            // layout.
            if (item.getRequired().equals("0")) {
                tv_xings.setVisibility(View.INVISIBLE);
            } else {
                tv_xings.setVisibility(View.VISIBLE);
            }
            tv_title_img.setText(item.getTitle());
            tv_placeholder.setText(item.getPlaceholder());
            LinearLayoutManager lin = new LinearLayoutManager(mContext);
            lin.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_image.setLayoutManager(lin);
            // The image adapter is given the row's value list and its coordinates mPos0, mPos and
            // index.
            adapter = new GetImageAdapter2(mContext, item.getValue(), mPos0, mPos, index, "addProductItem");
            rv_image.setAdapter(adapter);

            img_add_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts how many more images may be added: num minus the images already
                    // present. With num "9" and 3 images the event carries "6"; with no images
                    // both branches give num itself. num must parse as an integer, or the tap
                    // throws.
                    if (item.getValue().size() > 0) {
                        int nums = Integer.parseInt(item.getNum());
                        int num1 = nums - item.getValue().size();
                        EventBus.getDefault().post(new MsgAddProductEvent(1, num1 + "", mPos0, mPos, index));
                    } else {
                        int num = Integer.parseInt(item.getNum());
                        EventBus.getDefault().post(new MsgAddProductEvent(1, num + "", mPos0, mPos, index));
                    }
                }
            });
        } else {
            llimage.setVisibility(View.GONE);
        }

        //商品规格
        if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
            specifications.setVisibility(View.VISIBLE);
            // Title and placeholder each hold up to three comma-separated parts for the three
            // inputs; split always yields at least one part, so index 0 always exists. The title
            // "数量,~,价格" gives three labels.
            String[] split_tv = item.getTitle().toString().split(",");
            String[] split_ed = item.getPlaceholder().toString().split(",");
            tv_title1.setText(split_tv[0]);
            if (split_tv.length >= 2) {
                tv_title2.setText(split_tv[1]);
            }
            if (split_tv.length >= 3) {
                tv_title3.setText(split_tv[2]);
            }
            ed_1.setHint(split_ed[0]);
            if (split_ed.length >= 2) {
                ed_2.setHint(split_ed[1]);
            }
            if (split_ed.length >= 3) {
                ed_3.setHint(split_ed[2]);
            }
            // Values map to inputs by count: one value goes to ed_3, two fill ed_1 and ed_2, three
            // fill all. A new wholesale row has three empty strings, so all three inputs show and
            // stay blank.
            if (item.getValue().size() >= 1) {
                //------------------添加批发价------------------
                if (item.getValue().size() == 1) {
                    ed_3.setText(item.getValue().get(0).toString());
                } else {
                    ed_1.setText(item.getValue().get(0).toString());
                }
                if (item.getValue().size() >= 2) {
                    ed_2.setText(item.getValue().get(1).toString());
                }
                if (item.getValue().size() >= 3) {
                    ed_3.setText(item.getValue().get(2).toString());
                }
                //-------------商品规格------------
            }

            //----------------商品规格--------------------------------------
            if (item.getValue().size() == 2) {
                lled3.setVisibility(View.GONE);
            }
        } else {
            specifications.setVisibility(View.GONE);
        }

        if (item.getType().equals("spec_add")) {
            llAddProdut.setVisibility(View.VISIBLE);
        } else {
            llAddProdut.setVisibility(View.GONE);
        }
        if (item.getType().equals("group_add")) {
            llGronpAdd.setVisibility(View.VISIBLE);
        } else {
            llGronpAdd.setVisibility(View.GONE);
        }
        if (item.getType().equals("switch")) {
            switchc.setVisibility(View.VISIBLE);
            // Writes "1" or "0" into value[0] of this row in both lists. The two price switches,
            // is_more and is_mianyi, return early because the click listener below handles them
            // and may refuse the change. It is set before the setChecked further down, so syncing
            // from data also fires it and writes the same value back.
            switchc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (item.getName().equals("is_more") || item.getName().equals("is_mianyi")) {
                        return;
                    } else {
                        if (isChecked) {
                            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, "1");
                            ActivityProductAttributeSet.childBean.get(index).getValue().set(0, "1");
                        } else {
                            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, "0");

                            ActivityProductAttributeSet.childBean.get(index).getValue().set(0, "0");
                        }
                    }
                }
            });
        } else {
            switchc.setVisibility(View.GONE);
        }

        // Attached to every row's switch whatever its type, but it acts only for is_mianyi and
        // is_more. It reads the stored value, not the new check state, to decide the direction of
        // the toggle, and compares fixed rows 0 and 1 of childBean, so it expects those rows to be
        // the is_more and is_mianyi switches in that order.
        switchc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getName().equals("is_mianyi")) {
                    // Refuses to turn this switch on while row 0 is on and row 1 is off: a toast
                    // asks to switch the wholesale price off, and the switch is unchecked again.
                    if (ActivityProductAttributeSet.childBean.get(1).getValue().get(0).toString().equals("0") && ActivityProductAttributeSet.childBean.get(0).getValue().get(0).toString().equals("1")) {
                        Toast("请关闭批发价");
                        switchc.setChecked(false);
                        return;
                    } else if (ActivityProductAttributeSet.childBean.get(index).getValue().get(0).toString().equals("0")) {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, "1");
                        ActivityProductAttributeSet.childBean.get(index).getValue().set(0, "1");

                    } else {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, "0");
                        ActivityProductAttributeSet.childBean.get(index).getValue().set(0, "0");
                    }
                    notifyDataSetChanged();
                } else if (item.getName().equals("is_more")) {
                    // Mirror of the check above: turning is_more on while row 1 is on is refused.
                    // Turning it on adds the first wholesale block; turning it off removes every
                    // block through delPfPriceAll.
                    if (ActivityProductAttributeSet.childBean.get(0).getValue().get(0).toString().equals("0") && ActivityProductAttributeSet.childBean.get(1).getValue().get(0).toString().equals("1")) {
                        Toast("请关闭面议价");
                        switchc.setChecked(false);
                        return;
                    } else if (ActivityProductAttributeSet.childBean.get(index).getValue().get(0).toString().equals("0")) {
                        Loger.e("aaa ProductAttributeSetAdapter onCheckedChanged line:228  " + del.size());
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, "1");
                        ActivityProductAttributeSet.childBean.get(index).getValue().set(0, "1");
                        // addSpecificationspf only edits the lists, so the refresh here makes the
                        // new rows appear.
                        addSpecificationspf();
                        notifyDataSetChanged();
                    } else {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, "0");
                        ActivityProductAttributeSet.childBean.get(index).getValue().set(0, "0");
                        delPfPriceAll();
                    }
                }
            }
        });
        if (item.getType().equals("radio")) {
            cbx_item.setVisibility(View.VISIBLE);

            // Radio values hold "id,flag"; the id part is kept and the flag is set to 1 or 0 when
            // the selection changes.
            String s = item.getValue().get(0);
            String[] split = s.split(",");
            // In the group-selection section the choice is exclusive: a tap clears the flag on
            // every row except the last, then sets it on this one. split here is the value read at
            // bind time, so the id written back is the one the row had then.
            if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getTitle().equals("选择分组")) {

                cbx_item.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mData.size() - 1; i++) {
                            String[] split = ActivityProductAttributeSet.childBean.get(i).getValue().get(0).split(",");
                            ActivityProductAttributeSet.childBean.get(i).getValue().set(0, split[0] + "," + "0");
                            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(i).getValue().set(0, split[0] + "," + "0");
                        }
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, split[0] + "," + "1");
                        ActivityProductAttributeSet.childBean.get(index).getValue().set(0, split[0] + "," + '1');
                        notifyDataSetChanged();
                    }
                });
            } else {
                if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() > 0) {

                    // Elsewhere num "1" also means single choice, with the clearing loop running
                    // over all mData.size() rows; any other num gives a multi-select box that
                    // flips only its own flag. Both loops need the two shared lists to hold at
                    // least as many rows as mData.
                    if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getNum().equals("1")) {

                        cbx_item.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("NewApi")
                            @Override
                            public void onClick(View v) {
                                for (int i = 0; i < mData.size(); i++) {
                                    String[] split = ActivityProductAttributeSet.childBean.get(i).getValue().get(0).split(",");
                                    ActivityProductAttributeSet.childBean.get(i).getValue().set(0, split[0] + "," + "0");
                                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(i).getValue().set(0, split[0] + "," + "0");
                                }
                                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, split[0] + "," + "1");
                                ActivityProductAttributeSet.childBean.get(index).getValue().set(0, split[0] + "," + '1');
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Attached before the setChecked below, so binding also writes the current
                        // flag back once.
                        cbx_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, split[0] + "," + "1");
                                    ActivityProductAttributeSet.childBean.get(index).getValue().set(0, split[0] + "," + "1");
                                } else {
                                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, split[0] + "," + "0");
                                    ActivityProductAttributeSet.childBean.get(index).getValue().set(0, split[0] + "," + "0");
                                }

                            }
                        });
                    }
                }
            }
        } else {
            cbx_item.setVisibility(View.GONE);
        }


        // Restores check state from data. A radio value must contain a comma, or split[1] is out
        // of range; a switch counts as on only for exactly "1".
        if (item.getValue() != null) {
            if (item.getValue().size() > 0) {
                if (item.getType().equals("radio")) {
                    String s = item.getValue().get(0);
                    String[] split = s.split(",");
                    if (split[1].equals("1")) {
                        cbx_item.setChecked(true);
                    } else {
                        cbx_item.setChecked(false);
                    }
                }
                if (item.getType().equals("switch")) {
                    if (item.getValue().get(0).equals("1")) {
                        switchc.setChecked(true);
                    } else {
                        switchc.setChecked(false);
                    }
                }
            }
        }

        if (item.getRequired().equals("0")) {
            tv_xing.setVisibility(View.INVISIBLE);
        } else {
            tv_xing.setVisibility(View.VISIBLE);
        }

        if (item.getType().equals("edit_text")) {
            // The title is set first and then replaced by value[0] when a value exists, so it
            // shows only while the value list is empty. Non-edit rows use INVISIBLE, which keeps
            // the field's space in the layout.
            et_name.setText(item.getTitle().toString());
            et_name.setVisibility(View.VISIBLE);
            et_name.setHint(item.getPlaceholder().toString());
            if (item.getValue() != null) {
                if (item.getValue().size() > 0) {
                    if (item.getValue() != null) {
                        et_name.setText(item.getValue().get(0).toString());
                    }
                }
            }
        } else {
            et_name.setVisibility(View.INVISIBLE);
        }
        // The delete icon appears on title rows with a positive num; wholesale titles carry "13".
        // An empty num leaves the icon's visibility as it was, and a title row's num must
        // otherwise parse as an integer.
        if (!item.getNum().equals("")) {
            if (item.getType().equals("title") && Integer.parseInt(item.getNum()) > 0) {
                iv_del.setVisibility(View.VISIBLE);
            } else {
                iv_del.setVisibility(View.GONE);
            }
        }
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wholesale titles remove their two-row block through delPfPrice; any other title
                // removes a twelve-row spec block below.
                if (item.getName().equals("more_id|array")) {
                    delPfPrice(index);
                    notifyDataSetChanged();
                } else {
                    // addIndex drops with each removed spec block but stays at least 1, so the
                    // next copy is titled from 规格2 upward.
                    if (addIndex > 1) {
                        addIndex--;
                    }
                    // Twelve rows are removed starting at the tapped title row, keeping the
                    // trailing add-button row in place. Both lists must hold 12 rows from there,
                    // or the removal goes out of range.
                    for (int i = 0; i < 12; i++) {
                        ActivityProductAttributeSet.childBean.remove(index);
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().remove(index);
                    }
                    notifyDataSetChanged();
                }

            }
        });
        // more_add rows show only the add-wholesale button; every other type shows its title text.
        if (item.getType().equals("more_add")) {
            llAddPf.setVisibility(View.VISIBLE);
            ll_items.setVisibility(View.GONE);
        } else {
            tv_title.setText(item.getTitle().toString());
        }

        if (item.getType().equals("title")) {
            del.add(index);
        }

        if (item.getType().equals("edit_text")) {
            if (item.getName().equals("price")) {
                // Price and original-price edit rows are hidden while row 1 of childBean holds
                // "1", the row the switch logic above reads as is_mianyi; their stored values are
                // left as they are.
                if (ActivityProductAttributeSet.childBean.get(1).getValue().get(0).toString().equals("1")) {
                    ll_items.setVisibility(View.GONE);
                }
            }

            if (item.getName().equals("oprice")) {

                if (ActivityProductAttributeSet.childBean.get(1).getValue().get(0).toString().equals("1")) {
                    ll_items.setVisibility(View.GONE);
                }
            }
        }
        llAddPf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adding a wholesale block requires row 0 of the section's child list to hold "1";
                // otherwise a toast asks to enable it first.
                if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(0).getValue().get(0).equals("1")) {
                    addSpecificationspf();
                    notifyDataSetChanged();
                } else {
                    Toast(mContext.getString(R.string.tips_open_subid2));
                }

            }
        });
        // A watcher kept in the view's tag is detached before the new one is added.
        if (et_name.getTag() instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
        }
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole text into value[0] of this row in both lists after every
                // change; only edit_text rows write, since et_name is bound on every row.
                if (item.getType().equals("edit_text")) {
                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, s.toString());
                    ActivityProductAttributeSet.childBean.get(index).getValue().set(0, s.toString());
                }
            }
        });

        // The three spec inputs each write one position of the value: ed_1 position 0, ed_2
        // position 1 and ed_3 position 2.
        ed_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {

                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(0, s.toString());
                    ActivityProductAttributeSet.childBean.get(index).getValue().set(0, s.toString());
                }

            }
        });

        ed_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
                    // The second and third inputs write positions 1 and 2 of the value. A row
                    // created with fewer values has no such position; that case is caught and
                    // ignored, here as for ed_3.
                    try {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(1, s.toString());
                        ActivityProductAttributeSet.childBean.get(index).getValue().set(1, s.toString());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ed_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
                    try {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(index).getValue().set(2, s.toString());
                        ActivityProductAttributeSet.childBean.get(index).getValue().set(2, s.toString());
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        llAddProdut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Adding a spec block also requires row 0 of the child list to hold "1".
                if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(0).getValue().get(0).equals("1")) {
                    addSpecifications();
                } else {
                    Toast(mContext.getString(R.string.tips_open_subid));
                }
            }
        });

        llGronpAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog that creates a new group on the server.
                addInitGronp();
            }
        });


    }

    /**
     * Removes a wholesale block: the title at index and, because the first removal shifts the next
     * row into the same position, the parent_two row after it. With blocks at 5-6 and 7-8,
     * deleting at 5 leaves the second block at 5-6 under its old title. When the counter reaches
     * 0, row 0's flag is set to "0" in both lists.
     */
    private void delPfPrice(int index) {
        int c = index;
        // this.index names the static block counter; the parameter only gives the row to remove.
        this.index--;
        ActivityProductAttributeSet.childBean.remove(c);
        ActivityProductAttributeSet.childBean.remove(c);
        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().remove(c);
        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().remove(c);
        Loger.e("aaa ProductAttributeSetAdapter delPfPrice line:618  " + this.index);

        if (this.index == 0) {
            Loger.e("aaa ProductAttributeSetAdapter delPfPrice line:619  " + this.index);
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(0).getValue().set(0, "0");
            ActivityProductAttributeSet.childBean.get(0).getValue().set(0, "0");
        }
        // Positions recorded in del no longer match after the removal, so the list starts over and
        // is filled again by the next binds.
        del.clear();
    }

    private void delPfPriceAll() {
        // Drops every parent_two and title row from both lists, whichever block it belongs to, and
        // resets the counter. The iterators' remove keeps each loop valid while it deletes, and
        // the other rows keep their relative order.
        index = 0;
        if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() > 0) {
            for (Iterator<ListBean.SectionBean.ChildBean> it = ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().iterator(); it.hasNext(); ) {
                ListBean.SectionBean.ChildBean stu = it.next();
                if (stu.getType().equals("parent_two") || stu.getType().equals("title")) {
                    it.remove();
                }
            }
        }

        if (ActivityProductAttributeSet.childBean.size() > 0) {
            for (Iterator<ListBean.SectionBean.ChildBean> it = ActivityProductAttributeSet.childBean.iterator(); it.hasNext(); ) {
                ListBean.SectionBean.ChildBean stu = it.next();
                if (stu.getType().equals("parent_two") || stu.getType().equals("title")) {
                    it.remove();
                }
            }
        }
        notifyDataSetChanged();
    }


    /*加商品规格*/
    private void addSpecifications() {
        // Long list: the 12 rows just before the trailing row are copied again, which needs at
        // least 13 rows. Each insert goes at size-1 and reads size-13, and as the size grows by
        // one both move together, so the 12 rows copy in order. With 14 rows, rows 1-12 are copied
        // to 13-24 and the trailing row moves to 25.
        if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() > 7) {
            // Raised before the rename, so the second block is titled 规格2.
            addIndex++;
            for (int i = 0; i < 12; i++) {
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 1, ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 13).clone());
            }

            // The same copy on childBean, run separately so each list clones its own rows.
            for (int i = 0; i < 12; i++) {
                ActivityProductAttributeSet.childBean.add(ActivityProductAttributeSet.childBean.size() - 1, ActivityProductAttributeSet.childBean.get(ActivityProductAttributeSet.childBean.size() - 13).clone());
            }

            // Finds the last title row with a positive num in mData, which after the copy is the
            // new block's title.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getType().equals("title")) {
                    if (!mData.get(i).getNum().equals("")) {
                        if (Integer.valueOf(mData.get(i).getNum()) > 0) {
                            newIndex = i;
                        }
                    }
                }
            }

            // Each pass writes the same row, so the effect is one rename to 规格 plus addIndex, in
            // mData and in the section list.
            for (int i = newIndex; i < mData.size(); i++) {
                mData.get(newIndex).setTitle("规格" + addIndex);
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(newIndex).setTitle("规格" + addIndex);
            }
            notifyDataSetChanged();
            // Stores the list size as text in value[0] of the first row of the new block: with 26
            // rows, row 13 gets "26".
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 13).getValue().set(0, ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() + "");


            Log.i("main", "value-2" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 13).getValue().toString() + "type" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 13).getTitle());

            Loger.e(new Gson().toJson(ActivityProductAttributeSet.childBean));

        } else {
            // Short list: the template rows nested in row 3's own child list are inserted before
            // the trailing row. The section list gets clones, childBean gets the template objects
            // themselves, and mChidBean keeps further clones.
            for (int i = 0; i < ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(3).getChild().size(); i++) {
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 1, ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(3).getChild().get(i).clone());
            }

            for (int i = 0; i < ActivityProductAttributeSet.childBean.get(3).getChild().size(); i++) {
                ActivityProductAttributeSet.childBean.add(ActivityProductAttributeSet.childBean.size() - 1, ActivityProductAttributeSet.childBean.get(3).getChild().get(i));
                mChidBean.add(ActivityProductAttributeSet.childBean.get(3).getChild().get(i).clone());
            }
            notifyDataSetChanged();
            // Stores size-1 in value[0] of the row 13 from the end; with fewer than 13 rows that
            // index is negative, and the error is caught and printed.
            try {
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 13).getValue().set(0, (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 1) + "");
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            Log.i("main", "value-1" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 13).getValue().toString() + "type" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 13).getTitle().toString());
            Loger.e(new Gson().toJson(ActivityProductAttributeSet.childBean));
        }
    }

    /*添加批发价规格*/
    private void addSpecificationspf() {
        // Appends one wholesale block: a title row named 批发价 plus the raised counter, with num
        // "13" so its delete icon shows, and a parent_two row with three empty values whose labels
        // come from its comma-separated title. del is cleared first, and callers refresh the
        // adapter themselves.
        del.clear();
        Loger.e("aaa ProductAttributeSetAdapter addSpecificationspf line:705  " + ActivityProductAttributeSet.childBean.size() + "  " + del.size());
        index++;
        ListBean.SectionBean.ChildBean childBean = new ListBean.SectionBean.ChildBean();
        childBean.setTitle("批发价" + index);
        childBean.setRequired("0");
        childBean.setWidth("90");
        childBean.setHeight("44");
        childBean.setTop("10");
        childBean.setName("more_id|array");
        childBean.setNum("13");
        childBean.setType("title");

        ListBean.SectionBean.ChildBean childBean2 = new ListBean.SectionBean.ChildBean();
        childBean2.setTitle("数量,~,价格");
        childBean2.setRequired("0");
        childBean2.setWidth("90");
        childBean2.setHeight("44");
        childBean2.setTop("10");
        childBean2.setPlaceholder("如：1,如:5,如：15");
        childBean2.setName("more_nums1,more_nums2,more_price");
        childBean2.setNum("");
        List<String> value = new ArrayList<>();
        value.add("");
        value.add("");
        value.add("");
        childBean2.setValue(value);
        childBean2.setType("parent_two");

        // The same two objects go into both lists before the trailing row, so an edit through
        // either list is seen through the other. With the counter at 0 beforehand, the block is
        // titled 批发价1.
        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 1, childBean);
        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 1, childBean2);
        ActivityProductAttributeSet.childBean.add(ActivityProductAttributeSet.childBean.size() - 1, childBean);
        ActivityProductAttributeSet.childBean.add(ActivityProductAttributeSet.childBean.size() - 1, childBean2);
    }

    /**
     * Builds a fresh dialog view, binding and dialog on each call and shows them; the dialog stays
     * open after confirm until responseSucceed closes it.
     */
    private void addInitGronp() {
        //自定义对话框
        mDialogGronpView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_product_manage_add_new_group, null);
        mDialogGronpAdd = new AlertDialog.Builder(mContext)
                .setView(mDialogGronpView)
                .create();
        manageAddNewGroupBinding = DataBindingUtil.bind(mDialogGronpView);
        mDialogGronpAdd.show();
        //取消事件
        manageAddNewGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogGronpAdd.dismiss();
            }
        });
        //确定事件
        manageAddNewGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is refused with a toast before any request is sent.
                if (CommonUtil.isEmpty(manageAddNewGroupBinding.etGroupName.getText().toString())) {
                    CommonUtil.Toast(mContext,mContext.getString(R.string.enter_group_name));
                    return;
                }
                // Posts the user token and the group name, passing this adapter as the
                // IHttpRequest callback with type 0.
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", UserUtil.getToken(mContext));
                builder.add("title", manageAddNewGroupBinding.etGroupName.getText().toString());
                OkHttp.PostRequset(ProductAttributeSetAdapter.this
                        , "apps/merchantsProduct/groupAdd", builder, null, null, 0);
            }
        });
    }

    /**
     * Code "40000" is the success case: the group_id and title of the list object become a radio
     * row with value "group_id,0", so it starts unselected. It is inserted at the top of both
     * lists as one shared object, then the dialog closes and the list refreshes. Any other code
     * shows the server's hint and closes the dialog; a parse error is only printed, and the dialog
     * stays open.
     */
    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optString("code").equals("40000")) {
                JSONObject jsonObject = json.optJSONObject("list");
                String group_id = jsonObject.optString("group_id");
                String title = jsonObject.optString("title");
                //全局变量保存分组数据
                ListBean.SectionBean.ChildBean BBB = new ListBean.SectionBean.ChildBean();
                BBB.setTitle(title);
                BBB.setHeight("44");
                BBB.setName("group_id|array");
                BBB.setNum("1");
                BBB.setType("radio");
                BBB.setPlaceholder("");
                BBB.setRequired("0");
                BBB.setTop("1");
                BBB.setWidth("");
                List<String> BB = new ArrayList<>();
                BB.add(group_id + ",0");
                BBB.setValue(BB);
                ActivityProductAttributeSet.childBean.add(0, BBB);
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().add(0,BBB);
                mDialogGronpAdd.dismiss();
                notifyDataSetChanged();
            } else {
                CommonUtil.Toast(mContext, json.optString("hint").toString());
                mDialogGronpAdd.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored: the dialog stays open and no message is shown.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
