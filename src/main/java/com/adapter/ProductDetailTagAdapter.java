/*
 * Drives the spec selection list in the product detail dialog. Each row is described by a map
 * whose "item_type" key makes it either a title or a tag group of spec names. Selecting or
 * clearing a tag updates two shared structures: mapNotChoose, which maps each selected name to the
 * names that never occur with it in any spec row, and otherNotChoose, the names disabled once two
 * or three names are selected. notifyDataSetChanged then rebinds every tag row so each group
 * reapplies both lists. After each click, the selection map is reported to the static
 * ActivityProductDetail.activity through setCheckText2.
 */
package com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.common.CommonUtil;
import com.custom.ListTagGroup;
import com.entity.ProductDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductDetailsDialogBinding;

public class ProductDetailTagAdapter extends BaseAdapter {
    private List<HashMap<String,Object>> data;
    private Context context;
    private ProductDetailEntity mEntity;
    /**
     * Every purchasable combination; each entry pairs a spec1 name, a spec2 name and, when
     * present, a spec3 name.
     */
    private List<ProductDetailEntity.ListBean.SpecBean> specBean;
    /**
     * Keys are the currently selected names, at most one per spec group; values are the names
     * unavailable alongside that key.
     */
    private HashMap<String, List<String>> mapNotChoose;
    /**
     * Names disabled by the combination of two or three selections; chooseListSize2 and
     * chooseListSize3 rebuild it from scratch.
     */
    private List<String> otherNotChoose;
    /** 特色  类型一 */
    public static final int TAG_TYPE = 1;
    /** 分割线  类型二 */
    public static final int LINE_TYPE = 2;
    /** 标题  类型零*/
    public static final int TITLE_TYPE = 0;

    ActivityProductDetailsDialogBinding dialogBinding;
    public ProductDetailTagAdapter(List<HashMap<String,Object>> data, Context context, ProductDetailEntity mEntity) {
        this.data = data;
        this.context = context;
        this.mEntity=mEntity;
        specBean=mEntity.getList().getSpec();
        mapNotChoose=new HashMap<>();
        otherNotChoose=new ArrayList<>();
    }

    /** 获取item的type，这里通过我们分装过的data可以知道类型 */
    @Override
    public int getItemViewType(int position) {
        // The type is read from the row map. Appending "" lets both Integer and String values
        // parse, while non-numeric text throws NumberFormatException. A missing key logs an error
        // and falls back to a title row.
        Object o = data.get(position).get("item_type");
        int type ;
        if (o == null) {
            Log.e("item_type","", new RuntimeException("不应该啊"));
            type = TITLE_TYPE;
        } else
            type = Integer.parseInt(o + "");
        return type;
    }

    /** 有几种类型的item？  这里是:特色tag类型和分割线类型 */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int item_type = getItemViewType(position);
        MyHodler myHodler;
        if (convertView == null) {
            myHodler = new MyHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.productdetail_tag_adapter_item, parent, false);
            myHodler.title = convertView.findViewById(R.id.title);
            myHodler.viewTag = convertView.findViewById(R.id.viewTag);
            myHodler.viewline = convertView.findViewById(R.id.viewline);
            convertView.setTag(myHodler);
        } else {
            myHodler = (MyHodler) convertView.getTag();
        }
        Map<String, Object> data_item = data.get(position);
        if (item_type == TITLE_TYPE) {
            myHodler.title.setText(data_item.get("title")+"");
            myHodler.title.setVisibility(View.VISIBLE);
        } else if (item_type == TAG_TYPE) {
            List<String> spec= (List<String>)data_item.get("spec");
             myHodler.viewTag.setTags(spec);
            myHodler.viewTag.setVisibility(View.VISIBLE);

            //设置不可选择
            for (Map.Entry<String, List<String>> entry : mapNotChoose.entrySet()) {
                myHodler.viewTag.CanNotChooseList(entry.getKey(),entry.getValue());
            }
            myHodler.viewTag.CanNotChooseList(otherNotChoose);
            //标签点击事件
            myHodler.viewTag.setTagViewOnClick((ischecked,name,index) -> {
                if (ischecked){
                    //选中加入集合
                    //移除包含name的项
                    List<String> keyname=new ArrayList<>();
                    for (Map.Entry<String, List<String>> entrys : mapNotChoose.entrySet()) {
                        if (mEntity.getList().getSpec1().contains(entrys.getKey())
                                && mEntity.getList().getSpec1().contains(name)){//判断spec1包含
                             keyname.add(entrys.getKey());
                        }else if (mEntity.getList().getSpec2().contains(entrys.getKey())
                                && mEntity.getList().getSpec2().contains(name)){
                             keyname.add(entrys.getKey());
                        }else if (mEntity.getList().getSpec3().contains(entrys.getKey())
                                && mEntity.getList().getSpec3().contains(name)){
                             keyname.add(entrys.getKey());
                        }
                    }
                    for (String key:keyname){
                        if (mapNotChoose.containsKey(key)){
                            mapNotChoose.remove(key);
                        }
                    }
                    //规格更新
                    checkedUpdate(name);
                }else{
                    // Clearing a tag removes its entry and recomputes otherNotChoose for the
                    // remaining count. One selection needs no combined restriction, so the list is
                    // cleared; two or three selections rebuild it.
                    if (mapNotChoose.containsKey(name)){
                        mapNotChoose.remove(name);
                       if (mapNotChoose.size()==1){
                            otherNotChoose.clear();
                       }else if (mapNotChoose.size()==2){
                           chooseListSize2();
                       }else if (mapNotChoose.size()==3){
                           chooseListSize3();
                       }
                    }
                }
                // Rebinding all rows applies the updated disabled names; setCheckText2 then
                // receives the row count and the selection map.
                notifyDataSetChanged();
                ActivityProductDetail.activity.setCheckText2(data.size(),mapNotChoose);
            });
        }
        return convertView;
    }
    //选中删除不可选择价格
    private void checkedUpdate(String name) {
        List<String> notChooseList = new ArrayList<>();
        notChooseList.addAll(mEntity.getList().getSpec1());
        notChooseList.addAll(mEntity.getList().getSpec2());
        notChooseList.addAll(mEntity.getList().getSpec3());
        for (int i=0;i<specBean.size();i++){//按价格遍历
            String specname1=specBean.get(i).getSpec1();
            String specname2=specBean.get(i).getSpec2();
            String specname3="";
            // A null spec3 becomes empty text, so the equals check on the third position is never
            // made on null.
            if (specBean.get(i).getSpec3()!=null){
                specname3=specBean.get(i).getSpec3();
            }
            if (specname1.equals(name)){
                CommonUtil.remove(notChooseList,mEntity.getList().getSpec1());
                CommonUtil.remove(notChooseList,specname2);
                CommonUtil.remove(notChooseList,specname3);
            }else if (specname2.equals(name)){
                CommonUtil.remove(notChooseList,mEntity.getList().getSpec2());
                CommonUtil.remove(notChooseList,specname1);
                CommonUtil.remove(notChooseList,specname3);
            }else if (specname3.equals(name)){
                CommonUtil.remove(notChooseList,mEntity.getList().getSpec3());
                CommonUtil.remove(notChooseList,specname1);
                CommonUtil.remove(notChooseList,specname2);
            }
            // The result is stored only after the last row is processed. A key that is already
            // present keeps its old list, and an empty specBean records nothing.
            if (i==specBean.size()-1){//最后得到的不可选择项
                if (!mapNotChoose.containsKey(name)){
                    mapNotChoose.put(name,notChooseList);
                }
                // With two or three selections, the pairwise restriction is recomputed so that
                // names outside any matching row are disabled.
                if (mapNotChoose.size()==2){// 当面处于包含2个的状态
                   chooseListSize2();
                }else if (mapNotChoose.size()==3){// 当面处于包含3个的状态
                    chooseListSize3();
                }
            }
        }
    }

    /**
     * Starts from every name. For each spec row whose two names from different groups are both
     * selected, it re-enables those two whole groups and keeps the row's third name selectable;
     * the collected third names are removed last. For example, with Red and S selected and rows
     * (Red,S,Cotton), (Red,S,Wool), (Blue,M,Silk), only Silk stays disabled.
     */
    private void chooseListSize2() {
        //不可选择项
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List<String> canchoose=new ArrayList<>();
        //需排除可选择规格
        for (int i=0;i<specBean.size();i++){//按价格遍历
            String specname1=specBean.get(i).getSpec1();
            String specname2=specBean.get(i).getSpec2();
            String specname3=specBean.get(i).getSpec3();
            if (mapNotChoose.containsKey(specname1)&&mapNotChoose.containsKey(specname2)){
                //删除两个选项不可选择
                CommonUtil.remove(otherNotChoose,mEntity.getList().getSpec1());
                CommonUtil.remove(otherNotChoose,mEntity.getList().getSpec2());
                canchoose.add(specname3);//可选择价格
            }
            if (mapNotChoose.containsKey(specname1)&&mapNotChoose.containsKey(specname3)){
                //删除两个选项不可选择
                CommonUtil.remove(otherNotChoose,mEntity.getList().getSpec1());
                CommonUtil.remove(otherNotChoose,mEntity.getList().getSpec3());
                canchoose.add(specname2);//可选择价格
            }
            if (mapNotChoose.containsKey(specname2)&&mapNotChoose.containsKey(specname3)){
                //删除两个选项不可选择
                CommonUtil.remove(otherNotChoose,mEntity.getList().getSpec2());
                CommonUtil.remove(otherNotChoose,mEntity.getList().getSpec3());
                canchoose.add(specname1);//可选择价格
            }
        }
        CommonUtil.remove(otherNotChoose,canchoose);
    }

    /**
     * Uses the same pairing scan as chooseListSize2 but does not re-enable whole groups, so only
     * names that complete a row with two selected names stay enabled. For example, selections Red,
     * S and Cotton with rows (Red,S,Cotton), (Red,S,Wool), (Blue,M,Silk) keep Red, S, Cotton and
     * Wool enabled and disable Blue, M and Silk.
     */
    private void chooseListSize3() {
        otherNotChoose.clear();
        otherNotChoose.addAll(mEntity.getList().getSpec1());
        otherNotChoose.addAll(mEntity.getList().getSpec2());
        otherNotChoose.addAll(mEntity.getList().getSpec3());
        List<String> canchoose=new ArrayList<>();
        for (int i=0;i<specBean.size();i++){//按价格遍历
            String specname1=specBean.get(i).getSpec1();
            String specname2=specBean.get(i).getSpec2();
            String specname3=specBean.get(i).getSpec3();
            if (mapNotChoose.containsKey(specname1)&&mapNotChoose.containsKey(specname2)){//保留价格
                canchoose.add(specname3);
            }
            if (mapNotChoose.containsKey(specname1)&&mapNotChoose.containsKey(specname3)){//保留价格
                canchoose.add(specname2);//可选择价格
            }
            if (mapNotChoose.containsKey(specname2)&&mapNotChoose.containsKey(specname3)){//保留价格
                canchoose.add(specname1);//可选择价格
            }
        }
        CommonUtil.remove(otherNotChoose,canchoose);
    }

    private class MyHodler {
        protected ListTagGroup viewTag;
        protected TextView title;
        protected View viewline;
    }
}
