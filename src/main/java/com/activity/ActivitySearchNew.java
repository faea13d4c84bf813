/*
 * Lets the user type a keyword, pick a search category from a pop-up, and open a results screen,
 * while keeping a local keyword history shown as clickable tags. onCreate runs initIntent first to
 * parse the cached home data and set the category label, initView then builds the pop-up list
 * without that category, and initData loads the history from SQLKeyWord into the tag group. Each
 * search stores a new keyword with the current type and starts ActivitySearchResult for a result.
 * When that screen returns RESULT_OK, the tags are cleared and rebuilt from the database. The type
 * field is set by the launch extras, the pop-up and the defaults, and every search reads it.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.LSharePreference;
import com.custom.CustomDialog;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.db.KeyWordBean;
import com.db.SQLKeyWord;
import com.entity.SearchBean;
import com.entity.WelcomeEntity;
import com.view.SearchPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivitySearchNewBinding;

public class ActivitySearchNew extends BaseActivity implements SearchPopWindow.IOnItemSelectListener {
    private ActivitySearchNewBinding mBinding;
    /**
     * Category key sent as "type" to the results screen: taken from the launch extras, "product"
     * by default, or the entry picked in the pop-up.
     */
    private String type = "";//搜索类型
    private SQLKeyWord sqlKeyWord = null;
    /**
     * list_spinner holds every category from the home data; mList_spinner is the filtered copy
     * without the current category that backs the pop-up.
     */
    private List<SearchBean> list_spinner = new ArrayList<>();
    private List<SearchBean> mList_spinner = new ArrayList<>();
    /**
     * History rows as last read from SQLKeyWord; they feed both the tags and the duplicate check
     * in setSearchResult.
     */
    private List<KeyWordBean> mList_history2 = new ArrayList<>();
    private WelcomeEntity mEntity = null;
    private SearchPopWindow mSearchPopWindow;
    //请求搜索
    private static final int REQUEST_SEARCH = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivitySearchNewBinding) DataBindingUtil.setContentView(this, R.layout.activity_search_new);
        initToolBar(mBinding.toolbar, "");
        // initIntent must come before initView, because it parses mEntity and sets the category
        // label that initView reads.
        initIntent();
        initView();
        initData();
        initClick();
    }

    private void initData() {
        sqlKeyWord = new SQLKeyWord(context);
        mList_history2 = sqlKeyWord.query();
        // With no history, the scroll holding the tag group is hidden and no tags are added.
        if (mList_history2.size() != 0 && null != mList_history2) {
            mBinding.scroll.setVisibility(View.VISIBLE);
            lodaTag();

        } else {
            mBinding.scroll.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the history tag group, opens the results screen on a tag click, and adds one
     * unchecked tag per history row with the keyword as title and its saved type as group.
     */
    private void lodaTag() {
        mBinding.tagHistory.initStyle(R.layout.tag_search, R.drawable.tag_checked_pressed_search);
        mBinding.tagHistory.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView ts, Tag tag) {
                mBinding.tagHistory.setCheckedTag(ts,
                        tag,
                        R.drawable.tag_checked_pressed_search,
                        R.drawable.tag_checked_pressed_search,
                        getResources().getColor(R.color.app_text_dark),
                        getResources().getColor(R.color.app_text_dark));
                Bundle bundle = new Bundle();
                bundle.putString("title", tag.getTitle());
                // The tag's group holds the category saved with that keyword, so a history search
                // reuses that type, not the one now selected.
                bundle.putString("type", tag.getGroup());
                // Started without a request code, so coming back from here does not reload the
                // history.
                StartActivity(ActivitySearchResult.class, bundle);
            }
        });
        for (int i = 0; i < mList_history2.size(); i++) {
            KeyWordBean mBean = mList_history2.get(i);
            Tag tag = new Tag();
            tag.setGroup(mBean.getSearch_id());
            tag.setTitle(mBean.getKeyword());
            tag.setChecked(false);
            mBinding.tagHistory.addTag(tag);
        }
    }

    /**
     * Counts taps on tvTest; the eleventh and every later tap opens TestActivity.
     */
    private int pagetest = 0;

    private void initClick() {
        mBinding.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagetest += 1;
                if (pagetest > 10) {
                    StartActivity(TestActivity.class);
                }
            }
        });
        mBinding.ivDelete.setOnClickListener(v -> {
            CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_clear_history)).setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Empties the table and the in-memory list, then re-runs initData so the empty
                    // history hides the tag scroll.
                    sqlKeyWord.delete();
                    mList_history2.clear();
                    initData();
                    dialog.dismiss();
                }
            }).setPositiveButton(getString(R.string.tips_see_agin), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            customDialog.show();
        });
        //返回
        mBinding.ivBack.setOnClickListener(v -> finish());
        //分类
        mBinding.tvType.setOnClickListener(v -> showPopWindow());
        //回车搜索
        mBinding.edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only an Enter key-down event starts a search; editor actions that arrive with a
                // null event return false and are left to the system.
                if (event != null) {
                    if ((KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        setSearchResult();
                        flag = true;
                    }
                }
                return flag;
            }
        });
        //搜索
        mBinding.btnSearch.setOnClickListener(v -> setSearchResult());
    }

    private void setSearchResult() {
        String keyword = mBinding.edittext.getText().toString().trim();
        KeyWordBean bean = new KeyWordBean();
        // Set when the keyword text already appears in the history; the type is not compared, so
        // the same word under another category is not stored again.
        boolean isCover = false;
        if (mList_history2.size() > 0) {
            for (KeyWordBean mBean : mList_history2) {
                if (keyword.equals(mBean.getKeyword())) {
                    isCover = true;
                }
            }
        }
        if (!isCover) {
            bean.setKeyword(keyword);
            bean.setSearch_id(type);
            sqlKeyWord.insert(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", keyword);
        bundle.putString("type", type);
        // Started for a result, so onActivityResult can reload the history that the insert above
        // may have changed.
        StartActivityForResult(ActivitySearchResult.class, bundle, REQUEST_SEARCH);
    }

    /**
     * Makes the pop-up half the width of the toolbar row and drops it below the category label,
     * shifted left by half the label's width; a 200 px label gives xPos -100.
     */
    private void showPopWindow() {
        mSearchPopWindow.setWidth(mBinding.lltool.getWidth() / 2);
        int xPos = -mBinding.tvType.getWidth() / 2;
        mSearchPopWindow.showAsDropDown(mBinding.tvType, xPos, mSearchPopWindow.getHeight() + mBinding.edittext.getHeight() / 2);
    }

    private void initIntent() {
        // Parses the home data JSON cached under "homeurl"; its search list pairs each category
        // href with a display title.
        mEntity = JSON.parseObject(LSharePreference.getInstance(context).getString("homeurl").toString(), WelcomeEntity.class);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
            if (!mEntity.getList().getSearch_list().isEmpty() && null != mEntity.getList().getSearch_list()) {
                for (int i = 0; i < mEntity.getList().getSearch_list().size(); i++) {
                    String title = mEntity.getList().getSearch_list().get(i).getTitle();
                    String href = mEntity.getList().getSearch_list().get(i).getHref();
                    // The label shows the title whose href equals the passed type; if no entry
                    // matches, the label keeps its layout text.
                    if (href.equals(type)) {
                        mBinding.tvType.setText(title);
                    }
                }
            }
        } else {
            type = "product";
            mBinding.tvType.setText(R.string.search_product);
        }
    }

    private void initView() {
        if (!mEntity.getList().getSearch_list().isEmpty() && null != mEntity.getList().getSearch_list()) {
            for (int i = 0; i < mEntity.getList().getSearch_list().size(); i++) {
                list_spinner.add(new SearchBean(mEntity.getList().getSearch_list().get(i).getHref(), mEntity.getList().getSearch_list().get(i).getTitle()));
            }
        }
        Log("aaa " + list_spinner.size() + list_spinner.toString());
        // Leaves out the category now shown on the label, so the pop-up offers only the others.
        mList_spinner = getNewList(list_spinner, mBinding.tvType.getText().toString().trim());
        mSearchPopWindow = new SearchPopWindow(context);
        mSearchPopWindow.refreshData(mList_spinner);
        mSearchPopWindow.setItemListener(this);
    }

    /**
     * Copies li and removes from the copy each entry whose type name is contained in val, leaving
     * li unchanged. Containment is tested, not equality, so a label "Products" also drops an entry
     * named "Product".
     */
    public List<SearchBean> getNewList(List<SearchBean> li, String val) {
        List<SearchBean> list = new ArrayList<>();
        list.addAll(li);
        for (int i = 0; i < list.size(); i++) {
            SearchBean mBean = list.get(i);
            if (val.contains(mBean.getTypeName())) {
                list.remove(i);
            }
        }
        return list;
    }

    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position <= mList_spinner.size()) {
            // The picked entry's name and key become the new category. The pop-up list is then
            // rebuilt from the full list, so the category shown before returns to it.
            mBinding.tvType.setText(mList_spinner.get(position).getTypeName());
            type = mList_spinner.get(position).getType();
            if (mSearchPopWindow != null) {
                mList_spinner = getNewList(list_spinner, mBinding.tvType.getText().toString().trim());
                mSearchPopWindow.refreshData(mList_spinner);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the tags only on this request code with RESULT_OK; clearAllTag comes first so
        // that initData does not add the same tags twice.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK) {
            mBinding.tagHistory.clearAllTag();
            initData();
        }
    }
}
