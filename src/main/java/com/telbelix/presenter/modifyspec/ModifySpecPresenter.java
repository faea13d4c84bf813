/*
 * Drives a dialog for changing the spec of a shopping-cart item. dataProcessing binds the dialog's
 * views, finds the product's spec_list row whose spec id equals the cart item's, preselects that
 * row's values in the tag groups and then asks ModifySpecInterface either to show the dialog or to
 * stop loading. Products with one, two or three spec groups take separate paths. With one or two
 * groups, selections go through the public setTagSpec_1_CheckIndex and setTagSpec_2_CheckIndex
 * setters into setTagCheckText. With three groups, initClick's listeners update spec1_index to
 * spec3_index, limitSpec and the chooseTypeFromTag methods collect which values still fit the
 * selection, initGroupData enables or disables tags, and setSpecData reports a full match through
 * setModifySpecData.
 */
package com.telbelix.presenter.modifyspec;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.ImageLoad;
import com.custom.TagGroupSpec_1_Shoppingcar;
import com.custom.TagGroupSpec_2_ShoppingCar;
import com.custom.TagGroupSpec_3_ShoppingCar;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Every view field and typeentity is assigned in dataProcessing, so the setters, listeners and
 * helpers below rely on dataProcessing having run for the current dialog view. Selection state
 * lives in fields and is kept between calls to dataProcessing.
 */
public class ModifySpecPresenter {
    private Context mContext;
    /**
     * Container for the third spec row; dataProcessing makes it visible only when the product's
     * spec3 list is non-empty and hides it otherwise.
     */
    private LinearLayout lin_spec3;
    /**
     * Product whose spec value lists and spec_list rows drive every lookup in this class; replaced
     * on each dataProcessing call.
     */
    private ShoppingCarTypeEntity typeentity;
    /**
     * Set to false when no spec_list row matches the cart item's spec id. It is set back to true
     * at the start of each call to dataProcessing.
     */
    private Boolean flag=true;// 判断是否有此商品数据

    /**
     * yanse and sducr show the matched row's first and second spec titles. setTagCheckText reads
     * their text back to build its prompts, so they must be filled before a tag index setter runs.
     */
    private TextView tvType,tvNum,tvSize,sducr,yanse,tv_spec3;
    private TagGroupSpec_1_Shoppingcar tag_spec_1;
    private TagGroupSpec_2_ShoppingCar tag_spec_2;
    private TagGroupSpec_3_ShoppingCar tag_spec_3;
    private  ImageView image;

    /**
     * Positions of the selected tags in groups 1 and 2 for the one- and two-group paths, set
     * through the public setters; -1 until a selection is made. setTagCheckText uses them as
     * indexes into getSpec1 and getSpec2 once it sees a checked tag.
     */
    private int spec_1_CheckIndex = -1;
    private int spec_2_CheckIndex = -1;
    /**
     * Values of the most recently resolved spec_list row. setTagCheckText and setSpecData fill
     * them and forward them together to setModifySpecData.
     */
    private String  specid = "",spectitle = "",specimg = "",spec_num = "",specnum="",specprice ="";
    /**
     * Receives showModifyDialog, stopLoadModify and setModifySpecData; the presenter reports
     * through this callback rather than acting on the dialog itself.
     */
    private ModifySpecInterface modifySpecInterface;

    //三规格
    private List<String> list_spec1 = new ArrayList<>();
    /**
     * list_spec1 to list_spec3 hold copies of the product's three value lists in tag order, so
     * initGroupData can map a tag position to its value.
     */
    private List<String> list_spec2 = new ArrayList<>();
    private List<String> list_spec3 = new ArrayList<>();
    /**
     * For each group, the values that still occur in some spec_list row together with the current
     * selection in the other groups. initGroupData leaves a group's enabled states alone when its
     * list is empty.
     */
    private List<String> list_spec1_temp = new ArrayList<>();
    private List<String> list_spec2_temp = new ArrayList<>();
    private List<String> list_spec3_temp = new ArrayList<>();
    /**
     * Three-group selection as positions into getSpec1, getSpec2 and getSpec3; -1 means nothing is
     * chosen in that group. limitSpec picks its branch from these.
     */
    private int spec1_index = -1;
    private int spec2_index = -1;
    private int spec3_index = -1;

    /**
     * Only stores the collaborators. Views and typeentity stay unset until dataProcessing runs.
     */
    public ModifySpecPresenter(Context mContext, ModifySpecInterface modifySpecInterface) {
        this.mContext = mContext;
        this.modifySpecInterface = modifySpecInterface;
    }

    /**
     * Branches on how many spec groups the product has: a non-empty spec3 means three groups,
     * otherwise a non-empty spec2 means two, otherwise one. Each branch scans spec_list for the
     * row whose spec id equals the cart item's spec id and uses that row for stock, price, titles
     * and the preselected tags.
     */
    public void dataProcessing(ShoppingCarTypeEntity typeentity, View view, ShoppingCarChildEntity shoppingCarChildEntity) {
        this.typeentity = typeentity;
        flag = true;
        tvType = view.findViewById(R.id.tv_type);
        tvNum = view.findViewById(R.id.tv_num);
        tvSize = view.findViewById(R.id.tv_size);
        sducr = view.findViewById(R.id.sducr);
        yanse = view.findViewById(R.id.yanse);

        image = view.findViewById(R.id.image);
        tag_spec_1 = view.findViewById(R.id.tag_spec_1);
        tag_spec_2 = view.findViewById(R.id.tag_spec_2);

        // The cart item's stored spec text is shown until a setter or initGroupData replaces it
        // with a computed prompt.
        tvType.setText(shoppingCarChildEntity.getSpec_info());
        // Group 1 is filled and bound in every branch. setInfoAndBinding receives this presenter
        // along with the product and the view.
        tag_spec_1.setTags(typeentity.getList().getSpec1());
        tag_spec_1.setInfoAndBinding(typeentity, view,mContext,this);
        tag_spec_1.setVisibility(View.VISIBLE);

        lin_spec3 = view.findViewById(R.id.lin_spec3);
        tv_spec3 = view.findViewById(R.id.tv_spec3);
        tag_spec_3 = view.findViewById(R.id.tag_spec_3);
        String specid_id_1 = "";
        String specid_id_2 = "";
        String specid_id_3 = "";

        // Three-group path. The value lists are cleared before copying, so a repeat call does not
        // append a second set of values that initGroupData would then compare against.
        if (typeentity.getList().getSpec3().size()>0){
            list_spec1.clear();
            list_spec2.clear();
            list_spec3.clear();
            list_spec1.addAll(typeentity.getList().getSpec1());
            list_spec2.addAll(typeentity.getList().getSpec2());
            list_spec3.addAll(typeentity.getList().getSpec3());

            lin_spec3.setVisibility(View.VISIBLE);
            // Groups 1 and 2 get setThree_spec(true) only here; the one- and two-group paths pass
            // false.
            tag_spec_1.setThree_spec(true);//更改规格1状态改变颜色
            tag_spec_2.setThree_spec(true);//更改规格2状态改变颜色
            tag_spec_2.setVisibility(View.VISIBLE);
            tag_spec_2.setTags(typeentity.getList().getSpec2());
            tag_spec_3.setTags(typeentity.getList().getSpec3());
            // Finds the cart item's row by spec id. If the last row also fails to match, the toast
            // is shown and flag is cleared. An empty spec_list runs no iterations, so flag stays
            // true.
            for(int i = 0;i<typeentity.getList().getSpec_list().size();i++){
                String spec_id=typeentity.getList().getSpec_list().get(i).getSpec_id();
                String sppec_childid=shoppingCarChildEntity.getSpecid();
                if (sppec_childid.equals(spec_id)){
                    // Stock and price use the Inventory_ and RMB string resources here.
                    // setTagCheckText and setSpecData later use tips_storage_head and a literal
                    // yen sign for the same views.
                    tvNum.setText(mContext.getString(R.string.Inventory_)+typeentity.getList().getSpec_list().get(i).getStock());
                    tvSize.setText(mContext.getString(R.string.RMB)+" "+typeentity.getList().getSpec_list().get(i).getPrice());
                    // The matched row's three values are kept in locals and converted into tag
                    // positions once the scan succeeds.
                    specid_id_1 = typeentity.getList().getSpec_list().get(i).getSpec1();
                    specid_id_2 = typeentity.getList().getSpec_list().get(i).getSpec2();
                    specid_id_3 = typeentity.getList().getSpec_list().get(i).getSpec3();
                    yanse.setText(typeentity.getList().getSpec_list().get(i).getTitle1());
                    sducr.setText(typeentity.getList().getSpec_list().get(i).getTitle2());
                    tv_spec3.setText(typeentity.getList().getSpec_list().get(i).getTitle3());
                    break;
                }else {
                    if (i==(typeentity.getList().getSpec_list().size()-1)){
                        Toast.makeText(mContext, mContext.getString(R.string.shoppingcar_product_error), Toast.LENGTH_SHORT).show();
                        flag = false;
                    }
                }
            }

            // Runs only when a row matched. Each value is turned into its position in its group's
            // list. A value that is missing from its list leaves that index field at whatever it
            // held before.
            if (flag){
                for (int i = 0;i<typeentity.getList().getSpec1().size();i++){
                    if (specid_id_1.equals(typeentity.getList().getSpec1().get(i))){
                        spec1_index = i;
                        break;
                    }
                }
                for (int i = 0;i<typeentity.getList().getSpec2().size();i++){
                    if (specid_id_2.equals(typeentity.getList().getSpec2().get(i))){
                        spec2_index = i;
                        break;
                    }
                }

                for (int i = 0;i<typeentity.getList().getSpec3().size();i++){
                    if (specid_id_3.equals(typeentity.getList().getSpec3().get(i))){
                        spec3_index = i;
                        break;
                    }
                }

                // For each group, collects that group's values from rows that agree with the other
                // two preselected values. Example: rows (Red,S,Cotton), (Red,M,Silk),
                // (Blue,S,Silk) with Red/S/Cotton preselected give [Red], [S] and [Cotton], so
                // every other tag starts disabled.
                list_spec1_temp.clear();
                list_spec2_temp.clear();
                list_spec3_temp.clear();
                for (int i = 0;i<typeentity.getList().getSpec_list().size();i++){
                    if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(specid_id_2)&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(specid_id_3)){
                        list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(specid_id_1)&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(specid_id_3)){
                        list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(specid_id_2)&&typeentity.getList().getSpec_list().get(i).getSpec1().equals(specid_id_1)){
                        list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                    }
                }

                // Enabled states are applied first, and the preselected tags are checked
                // afterwards at the positions found above.
                initGroupData();
                tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                // The dialog is shown only after a successful match. Otherwise the caller is told
                // through stopLoadModify instead.
                modifySpecInterface.showModifyDialog();
            }else {
                modifySpecInterface.stopLoadModify();
            }
            // initClick is called only in the three-group path, whether or not the match
            // succeeded; the one- and two-group paths never call it.
            initClick();
        }else {
            // Two-group path. The third row is hidden and tag_spec_2 is bound to this presenter as
            // well.
            if (typeentity.getList().getSpec2().size()>0){
                tag_spec_1.setThree_spec(false);//更改规格1状态改变颜色
                tag_spec_2.setThree_spec(false);//更改规格2状态改变颜色
                tag_spec_2.setVisibility(View.VISIBLE);
                lin_spec3.setVisibility(View.GONE);
                tag_spec_2.setTags(typeentity.getList().getSpec2());
                tag_spec_2.setInfoAndBinding(typeentity, view,mContext,this);
                // Same row search as the three-group path, but it captures two values and two
                // titles. The not-found branch runs only when the last row also fails, so the
                // toast appears at most once per call.
                for(int i = 0;i<typeentity.getList().getSpec_list().size();i++){
                    String spec_id=typeentity.getList().getSpec_list().get(i).getSpec_id();
                    String sppec_childid=shoppingCarChildEntity.getSpecid();
                    if (sppec_childid.equals(spec_id)){
                        tvNum.setText(mContext.getString(R.string.Inventory_)+typeentity.getList().getSpec_list().get(i).getStock());
                        tvSize.setText(mContext.getString(R.string.RMB)+" "+typeentity.getList().getSpec_list().get(i).getPrice());
                        specid_id_1 = typeentity.getList().getSpec_list().get(i).getSpec1();
                        specid_id_2 = typeentity.getList().getSpec_list().get(i).getSpec2();
                        String specid_id_1_title = typeentity.getList().getSpec_list().get(i).getTitle1();
                        String specid_id_2_title = typeentity.getList().getSpec_list().get(i).getTitle2();
                        yanse.setText(specid_id_1_title);
                        sducr.setText(specid_id_2_title);
                        break;
                    }else {
                        if (i==(typeentity.getList().getSpec_list().size()-1)){
                            Toast.makeText(mContext, mContext.getString(R.string.shoppingcar_product_error), Toast.LENGTH_SHORT).show();
                            flag = false;
                        }
                    }
                }
                // Checks the matching tag in each group and records its position through the
                // public setters. The group 1 setter runs first. When the group 2 setter runs with
                // both tags checked, setTagCheckText takes its branch that resolves and reports
                // the row.
                if (flag){
                    for (int i = 0;i<typeentity.getList().getSpec1().size();i++){
                        if (specid_id_1.equals(typeentity.getList().getSpec1().get(i))){
                            tag_spec_1.getTagViewAt(i).setChecked(true);
                            setTagSpec_1_CheckIndex(i);
                            break;
                        }
                    }

                    for (int i = 0;i<typeentity.getList().getSpec2().size();i++){
                        if (specid_id_2.equals(typeentity.getList().getSpec2().get(i))){
                            tag_spec_2.getTagViewAt(i).setChecked(true);
                            setTagSpec_2_CheckIndex(i);
                            break;
                        }
                    }
                    modifySpecInterface.showModifyDialog();
                }else {
                    modifySpecInterface.stopLoadModify();
                }

            }else {
                // One-group path. It hides group 2, the third row and sducr, and it has no toast
                // and no flag. If no row matches, specid_id_1 stays empty, stock and price keep
                // their earlier text, and the dialog is still shown.
                tag_spec_1.setThree_spec(false);
                tag_spec_2.setVisibility(View.GONE);
                lin_spec3.setVisibility(View.GONE);
                sducr.setVisibility(View.GONE);

                for(int i = 0;i<typeentity.getList().getSpec_list().size();i++){
                    String spec_id=typeentity.getList().getSpec_list().get(i).getSpec_id();
                    String sppec_childid=shoppingCarChildEntity.getSpecid();
                    if (sppec_childid.equals(spec_id)){
                        specid_id_1 = typeentity.getList().getSpec_list().get(i).getSpec1();
                        tvNum.setText(mContext.getString(R.string.Inventory_)+typeentity.getList().getSpec_list().get(i).getStock());
                        tvSize.setText(mContext.getString(R.string.RMB)+" "+typeentity.getList().getSpec_list().get(i).getPrice());
                        break;
                    }
                }


                // Checking the tag and calling the setter makes setTagCheckText look up and report
                // every row whose spec1 equals this value.
                for (int i = 0;i<typeentity.getList().getSpec1().size();i++){
                    if (specid_id_1.equals(typeentity.getList().getSpec1().get(i))){
                        tag_spec_1.getTagViewAt(i).setChecked(true);
                        setTagSpec_1_CheckIndex(i);
                        break;
                    }
                }

                modifySpecInterface.showModifyDialog();

            }
        }
    }

    /**
     * Public entry for a group 1 selection in the one- and two-group paths; dataProcessing also
     * calls it while preselecting. The index is stored before setTagCheckText reads it.
     */
    public void setTagSpec_1_CheckIndex(int index) {
        this.spec_1_CheckIndex = index;
        setTagCheckText();
    }

    /**
     * Group 2 counterpart of setTagSpec_1_CheckIndex; same ordering rule.
     */
    public void setTagSpec_2_CheckIndex(int index) {
        this.spec_2_CheckIndex = index;
        setTagCheckText();
    }

    /**
     * Decides its branch from which tags are actually checked (getCheckTags), not from the stored
     * indexes. Those indexes are read only once every shown group has a checked tag, and they then
     * select the values used to find the row.
     */
    private void setTagCheckText(){

        // Bounds both row scans below.
        int specSize = typeentity.getList().getSpec_list().size();
        if (typeentity.getList().getSpec2().size()>0){
            // Only group 1 checked: the prompt asks for the group 2 title held in sducr.
            if (tag_spec_1.getCheckTags().length>0&&tag_spec_2.getCheckTags().length==0){
                tvType.setText(mContext.getString(R.string.please_select)+sducr.getText().toString());
            }else if (tag_spec_1.getCheckTags().length==0&&tag_spec_2.getCheckTags().length>0){
                tvType.setText(mContext.getString(R.string.please_select)+" "+yanse.getText().toString());
            }else if (tag_spec_1.getCheckTags().length==0&&tag_spec_2.getCheckTags().length==0){
                tvType.setText(mContext.getString(R.string.please_select)+" "+yanse.getText().toString()+" "+sducr.getText().toString());
            }else {
                // Example: spec1 [Red, Blue], spec2 [S, M] and indexes 1 and 0 give Blue and S, so
                // the row with spec1 Blue and spec2 S is looked up.
                String spec1 = typeentity.getList().getSpec1().get(spec_1_CheckIndex).toString();
                String spec2 = typeentity.getList().getSpec2().get(spec_2_CheckIndex).toString();
                tvType.setText(mContext.getString(R.string.tips_has_select)+ "\'"+spec1 + "\' \'"+spec2+"\'");
                // Titles are taken from the first spec_list row, so spec_list must be non-empty
                // here.
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1()+" : "+spec1+typeentity.getList().getSpec_list().get(0).getTitle2()+" : "+spec2;
                // The scan has no break. If several rows share the same pair, each one overwrites
                // the fields, reloads the image and fires setModifySpecData, and the last match is
                // what remains.
                for (int i = 0;i<specSize;i++){
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(spec1)&&typeentity.getList().getSpec_list().get(i).getSpec2().equals(spec2)){
                        specid =  typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg =  typeentity.getList().getSpec_list().get(i).getImg();
                        tvSize.setText("￥"+typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice =  typeentity.getList().getSpec_list().get(i).getPrice();
                        tvNum.setText(mContext.getString(R.string.tips_storage_head)+typeentity.getList().getSpec_list().get(i).getStock());
                        specnum = typeentity.getList().getSpec_list().get(i).getStock();
                        ImageLoad.glideL(mContext,image,(typeentity.getList().getSpec_list()
                                .get(i).getImg()).toString());
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        modifySpecInterface.setModifySpecData(spectitle,specid,specimg,specprice,specnum);
                    }
                }
            }
        }else {
            // One-group branch. Each row whose spec1 equals the checked value is reported, again
            // without a break.
            if (tag_spec_1.getCheckTags().length>0){
                String type = typeentity.getList().getSpec1().get(spec_1_CheckIndex).toString();
                tvType.setText(mContext.getString(R.string.tips_has_select)+ "\'"+type+"\'");
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1()+" ："+type;
                for (int i = 0;i<specSize;i++){
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(type)){
                        specid =  typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg =  typeentity.getList().getSpec_list().get(i).getImg();
                        tvSize.setText("￥"+typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice =  typeentity.getList().getSpec_list().get(i).getPrice();
                        tvNum.setText(mContext.getString(R.string.tips_storage_head)+typeentity.getList().getSpec_list().get(i).getStock());
                        specnum = typeentity.getList().getSpec_list().get(i).getStock();
                        ImageLoad.glideL(mContext,image,(typeentity.getList().getSpec_list()
                                .get(i).getImg()).toString());
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        modifySpecInterface.setModifySpecData(spectitle,specid,specimg,specprice,specnum);
                    }
                }
            }else {
                // Nothing checked: the prompt uses the group 1 title from yanse.
                tvType.setText(mContext.getString(R.string.please_select)+" "+yanse.getText().toString());
            }
            // Group 2 is hidden again on every one-group update.
            tag_spec_2.setVisibility(View.GONE);
        }

    }

    /**
     * Registers click handlers for all three groups. Clicking a checked tag unchecks it and sets
     * that group's index to -1. Clicking an unchecked tag unchecks the group's other enabled tags,
     * checks the clicked one and stores its position. Either way limitSpec then recomputes which
     * tags stay enabled.
     */
    private void initClick() {
        tag_spec_1.setOnTagChangeListener(new TagGroupSpec_1_Shoppingcar.OnTagChangeListener() {
            @Override
            public void onAppend(TagGroupSpec_1_Shoppingcar tagGroup, String tag) {

            }

            @Override
            public void onItemClick(TagGroupSpec_1_Shoppingcar.TagView tag, int index) {
                if (tag.getChecked()) {
                    tag.setChecked(false);
                    spec1_index = -1;
                } else {
                    for (int i = 0; i < typeentity.getList().getSpec1().size(); i++) {
                        // Only enabled tags are unchecked. The loop runs over the value list size,
                        // which equals the number of tags set from that same list in
                        // dataProcessing.
                        if (tag_spec_1.getTagViewAt(i).isEnabled()) {
                            tag_spec_1.getTagViewAt(i).setChecked(false);
                        }
                    }
                    tag.setChecked(true);
                    spec1_index = index;
                }
                limitSpec();
            }
        });

        // Group 2 handler; same toggle rule, writing spec2_index.
        tag_spec_2.setOnTagChangeListener(new TagGroupSpec_2_ShoppingCar.OnTagChangeListener() {
            @Override
            public void onAppend(TagGroupSpec_2_ShoppingCar tagGroup, String tag) {

            }
            @Override
            public void onItemClick(TagGroupSpec_2_ShoppingCar.TagView tag, int index) {
                if (tag.getChecked()) {
                    tag.setChecked(false);
                    spec2_index = -1;
                } else {
                    for (int i = 0; i < typeentity.getList().getSpec2().size(); i++) {
                        if (tag_spec_2.getTagViewAt(i).isEnabled()) {
                            tag_spec_2.getTagViewAt(i).setChecked(false);
                        }
                    }
                    tag.setChecked(true);
                    spec2_index = index;
                }
                limitSpec();
            }
        });

        // Group 3 handler; same toggle rule, writing spec3_index.
        tag_spec_3.setOnTagChangeListener(new TagGroupSpec_3_ShoppingCar.OnTagChangeListener() {
            @Override
            public void onAppend(TagGroupSpec_3_ShoppingCar tagGroup, String tag) {

            }

            @Override
            public void onItemClick(TagGroupSpec_3_ShoppingCar.TagView tag, int index) {
                if (tag.getChecked()) {
                    tag.setChecked(false);
                    spec3_index = -1;
                } else {
                    for (int i = 0; i < typeentity.getList().getSpec3().size(); i++) {
                        if (tag_spec_3.getTagViewAt(i).isEnabled()) {
                            tag_spec_3.getTagViewAt(i).setChecked(false);
                        }
                    }
                    tag.setChecked(true);
                    spec3_index = index;
                }
                limitSpec();
            }
        });
    }

    /**
     * Clears the compatibility lists, then hands off to the first group with a selection, checking
     * group 1, then 2, then 3. When no group has a selection, every tag in all three groups is
     * enabled and unchecked, which restores the full choice.
     */
    private void limitSpec() {
        list_spec1_temp.clear();
        list_spec2_temp.clear();
        list_spec3_temp.clear();
        if (spec1_index != -1) {//规格1不为空
            chooseTypeFromTag1();
        } else {
            if (spec2_index != -1) {//规格2不为空
                chooseTypeFromTag2();
            } else {
                if (spec3_index != -1) {//规格3不为空
                    chooseTypeFromTag3();
                } else {
                    spec3_index = -1;
                    spec2_index = -1;
                    spec1_index = -1;


                    for (int i = 0; i < typeentity.getList().getSpec1().size(); i++) {
                        tag_spec_1.getTagViewAt(i).setEnabled(true);
                        tag_spec_1.getTagViewAt(i).setChecked(false);
                    }

                    for (int i = 0; i < typeentity.getList().getSpec2().size(); i++) {
                        tag_spec_2.getTagViewAt(i).setEnabled(true);
                        tag_spec_2.getTagViewAt(i).setChecked(false);
                    }

                    for (int i = 0; i < typeentity.getList().getSpec3().size(); i++) {
                        tag_spec_3.getTagViewAt(i).setEnabled(true);
                        tag_spec_3.getTagViewAt(i).setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Called with a group 1 selection. It fills the _temp lists so that each group keeps only
     * values seen in spec_list rows that match the selections in the other groups. It applies them
     * through initGroupData and then checks the selected tags again.
     */
    private void chooseTypeFromTag1() {
        if (spec1_index != -1) {//规格1不为空
            if (spec2_index != -1) {//规格2不为空
                if (spec3_index != -1) {//规格3不为空
                    // All three selected: the same rule as in dataProcessing, where each group is
                    // limited by the other two selections.
                    for (int i = 0;i<typeentity.getList().getSpec_list().size();i++){
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();

                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);

                    // Finds the row that matches all three values and reports it through
                    // setSpecData, returning at the first match. If no row has that triple,
                    // nothing is reported and the earlier spec values stay.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                                if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                                    setSpecData(i);
                                    return;
                                }
                            }
                        }
                    }
                } else {//规格3是空白
                    // Group 3 unselected: groups 1 and 2 are each limited by the other's selection
                    // alone, and group 3 by both. Example with rows (Red,S,Cotton), (Red,M,Silk),
                    // (Blue,S,Silk) and Red/S chosen: group 2 keeps [S, M], group 1 keeps [Red,
                    // Blue] and group 3 keeps [Cotton].
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))&&typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();

                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                }
            } else {//规格2是空白
                if (spec3_index != -1) {//规格3不为空
                    // Group 2 unselected: the same scheme with groups 1 and 3. Each is limited by
                    // the other, and group 2 by both.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                    }
                    initGroupData();

                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                } else {//规格3是空白
                    // Only group 1 selected: groups 2 and 3 are limited to values seen with it.
                    // With the example rows and Red chosen, that is [S, M] and [Cotton, Silk].
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }

                    // list_spec1_temp stays empty in this case, so initGroupData will not touch
                    // group 1. Its tags are therefore all re-enabled and unchecked here, and then
                    // the selected tag is checked again.
                    for (int i = 0; i < tag_spec_1.getChildCount(); i++) {
                        tag_spec_1.getTagViewAt(i).setEnabled(true);
                        tag_spec_1.getTagViewAt(i).setChecked(false);
                    }
                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);

                    initGroupData();
                }
            }
        }
    }

    /**
     * limitSpec calls this when group 1 has no selection and group 2 does. It mirrors
     * chooseTypeFromTag1 with group 2 as the anchor.
     */
    private void chooseTypeFromTag2() {

        if (spec2_index != -1) {//规格2不为空
            if (spec1_index != -1) {//规格1不为空
                if (spec3_index != -1) {//规格3不为空
                    for (int i = 0;i<typeentity.getList().getSpec_list().size();i++){
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();

                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);

                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                                if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                                    setSpecData(i);
                                    return;
                                }
                            }
                        }
                    }
                } else {//规格3是空白
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))&&typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }

                    initGroupData();

                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                }
            } else {//规格1是空白
                if (spec3_index != -1) {//规格3不为空
                    // Groups 2 and 3 selected: group 3 is limited by the spec2 value, group 2 by
                    // the spec3 value, and group 1 by both.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                    }
                    initGroupData();

                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                } else {//规格3是空白
                    // Only group 2 selected: groups 1 and 3 are limited to values seen with it.
                    // Group 2's own tags are reset below because list_spec2_temp stays empty.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }

                    for (int i = 0; i < tag_spec_2.getChildCount(); i++) {
                        tag_spec_2.getTagViewAt(i).setEnabled(true);
                        tag_spec_2.getTagViewAt(i).setChecked(false);
                    }

                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    initGroupData();
                }
            }
        }
    }

    /**
     * limitSpec calls this when groups 1 and 2 have no selection and group 3 does. It mirrors
     * chooseTypeFromTag1 with group 3 as the anchor.
     */
    private void chooseTypeFromTag3() {
        if (spec3_index != -1) {//规格3不为空
            if (spec2_index != -1) {//规格2不为空
                if (spec1_index != -1) {//规格1不为空
                    for (int i = 0;i<typeentity.getList().getSpec_list().size();i++){
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();

                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);

                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                                if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                                    setSpecData(i);
                                    return;
                                }
                            }
                        }
                    }
                } else {//规格1是空白
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                    }

                    initGroupData();

                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                }
            } else {//规格2是空白
                if (spec1_index != -1) {//规格1不为空
                    // Groups 1 and 3 selected: group 3 is limited by the spec1 value, group 1 by
                    // the spec3 value, and group 2 by both.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))){
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))&&typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                    }
                    initGroupData();

                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                } else {//规格1是空白
                    // Only group 3 selected: groups 1 and 2 are limited to values seen with it.
                    // Group 3's tags are re-enabled and unchecked, and then its selected tag is
                    // checked again.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))){
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                    }

                    for (int i = 0; i < tag_spec_3.getChildCount(); i++) {
                        tag_spec_3.getTagViewAt(i).setEnabled(true);
                        tag_spec_3.getTagViewAt(i).setChecked(false);
                    }
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                    initGroupData();
                }
            }
        }
    }


    /**
     * In each group with a non-empty _temp list, the tag at position i is enabled when
     * list_specN's value at i is in that list and disabled otherwise. contains compares with
     * equals, so duplicate entries change nothing. Afterwards tvType shows either a prompt for the
     * first unselected group or the three chosen values.
     */
    private void initGroupData() {

        if (list_spec1_temp.size()>0){
            for (int i = 0;i<list_spec1.size();i++){
                if (list_spec1_temp.contains(list_spec1.get(i))){
                    tag_spec_1.getChildAt(i).setEnabled(true);
                    ((TagGroupSpec_1_Shoppingcar.TagView) tag_spec_1.getChildAt(i)).setTagEnableTrue(i);
                }else {
                    tag_spec_1.getChildAt(i).setEnabled(false);
                    ((TagGroupSpec_1_Shoppingcar.TagView) tag_spec_1.getChildAt(i)).setTagEnableFalse(i);
                }
            }
        }

        if (list_spec2_temp.size()>0){
            for (int j = 0;j<list_spec2.size();j++){
                if (list_spec2_temp.contains(list_spec2.get(j))){
                    tag_spec_2.getChildAt(j).setEnabled(true);
                    ((TagGroupSpec_2_ShoppingCar.TagView) tag_spec_2.getChildAt(j)).setTagEnableTrue(j);
                }else {
                    tag_spec_2.getChildAt(j).setEnabled(false);
                    ((TagGroupSpec_2_ShoppingCar.TagView) tag_spec_2.getChildAt(j)).setTagEnableFalse(j);
                }
            }
        }

        if (list_spec3_temp.size()>0){
            for (int k = 0;k<list_spec3.size();k++){
                if (list_spec3_temp.contains(list_spec3.get(k))){
                    tag_spec_3.getChildAt(k).setEnabled(true);
                    ((TagGroupSpec_3_ShoppingCar.TagView) tag_spec_3.getChildAt(k)).setTagEnableTrue(k);
                }else {
                    tag_spec_3.getChildAt(k).setEnabled(false);
                    ((TagGroupSpec_3_ShoppingCar.TagView) tag_spec_3.getChildAt(k)).setTagEnableFalse(k);
                }
            }
        }

        // The groups are checked in order, and the prompt uses the first spec_list row's titles.
        // For example, spec1 chosen with spec2 and spec3 unchosen asks for the second title. This
        // requires a non-empty spec_list.
        if (spec1_index == -1) {
            tvType.setText("请选择  " + typeentity.getList().getSpec_list().get(0).getTitle1());
        } else {
            if (spec2_index == -1) {
                tvType.setText("请选择  " + typeentity.getList().getSpec_list().get(0).getTitle2());
            } else {
                if (spec3_index == -1) {
                    tvType.setText("请选择  " + typeentity.getList().getSpec_list().get(0).getTitle3());
                } else {
                    tvType.setText("已选 " + typeentity.getList().getSpec1().get(spec1_index) + " " + typeentity.getList().getSpec2().get(spec2_index) + " " + typeentity.getList().getSpec3().get(spec3_index));
                }

            }
        }
    }

    /**
     * Copies row i's id, image, price and stock into the fields and refreshes the price, stock,
     * image and selection text. It builds spectitle and reports everything through
     * setModifySpecData. Callers pass the position of a row that matches all three selected
     * values.
     */
    private void setSpecData(int i) {
        specid =  typeentity.getList().getSpec_list().get(i).getSpec_id();
        specimg =  typeentity.getList().getSpec_list().get(i).getImg();
        tvSize.setText("￥"+typeentity.getList().getSpec_list().get(i).getPrice());
        specprice =  typeentity.getList().getSpec_list().get(i).getPrice();
        tvNum.setText(mContext.getString(R.string.tips_storage_head)+typeentity.getList().getSpec_list().get(i).getStock());
        specnum = typeentity.getList().getSpec_list().get(i).getStock();
        ImageLoad.glideL(mContext,image,(typeentity.getList().getSpec_list()
                .get(i).getImg()).toString());
        // Applied after the load call; the image is stretched to fill the view.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        tvType.setText("已选: "+typeentity.getList().getSpec_list().get(i).getSpec1()+" "+typeentity.getList().getSpec_list().get(i).getSpec2()+" "+typeentity.getList().getSpec_list().get(i).getSpec3());

        // Titles come from the first row and values from row i. Example: titles Color, Size and
        // Material with row values Red, S and Cotton give "Color : Red  Size : S  Material :
        // Cotton".
        spectitle = typeentity.getList().getSpec_list().get(0).getTitle1()+" : "+ typeentity.getList().getSpec_list().get(i).getSpec1()
                +"  "+typeentity.getList().getSpec_list().get(0).getTitle2()+" : "+ typeentity.getList().getSpec_list().get(i).getSpec2()
                +"  "+typeentity.getList().getSpec_list().get(0).getTitle3()+" : "+ typeentity.getList().getSpec_list().get(i).getSpec3();
        modifySpecInterface.setModifySpecData(spectitle,specid,specimg,specprice,specnum);
    }
}
