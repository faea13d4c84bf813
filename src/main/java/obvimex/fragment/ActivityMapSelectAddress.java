/*
 * Lets the user search for an address, pick one and store the choice for other screens. Each text
 * change fires an AMap input-tip lookup, and the search button fires a keyword POI search. Both
 * callbacks pass their rows to loadData, which fills the adapter and replaces the row-touch
 * listener. Tapping a row writes the title, snippet and coordinates to shared preferences under
 * the map_* keys, posts two refresh events and finishes the activity. The city field starts empty
 * and is set only when a row is picked, so tip queries run without a city.
 */
package obvimex.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.custom.Loger;
import com.friendcicle.RefreshFriendCircleEvent;
import com.friendcicle.utils.InputMethodUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMapSelectAddressBinding;

public class ActivityMapSelectAddress extends BaseActivity implements
        PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher {

    ActivityMapSelectAddressBinding mBinding;
    private PoiResult poiResult; // last POI search result
    private int currentPage = 0;// current page, counted from 0
    private PoiSearch.Query query;// POI query
    private PoiSearch poiSearch;// POI search object
    private String keyWord = "";
    private AroundAdapter2 mAroundAdapter;
    private String city = "";
    private String locLat = "";
    private String locLng = "";
    private OnItemClickListener mItemClickListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_select_address);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBinding.edittext.setFocusable(true);
        InputMethodUtils.showInputMethod(mBinding.edittext);
        mAroundAdapter = new AroundAdapter2(context, null, false);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAroundAdapter);
        
        mBinding.btnBack.setOnClickListener( v -> {
            // A true result from CommonUtil.onClick() drops this click.
            if (CommonUtil.onClick())return;
            finish();
        });
        mBinding.btnsearch.setOnClickListener( v -> {
            if (CommonUtil.onClick())return;
            // The empty-state view is reset before searching so that a previous no-result state
            // does not hide the new rows.
            mBinding.layNodata.setVisibility(View.GONE);
            mBinding.rvView.setVisibility(View.VISIBLE);
            keyWord = mBinding.edittext.getText().toString().trim();
            if (!TextUtils.isEmpty(keyWord)) {
                doSearchQuery();
            } else {
                Toast("请输入地址");
            }
            
        });
        mBinding.edittext.addTextChangedListener(this);
    }



    /**
     * Starts an asynchronous POI search for the current keyword.
     */
    protected void doSearchQuery() {
        startLoad(1);
        currentPage = 0;
        // The empty type and city strings leave the search unrestricted by category or city.
        // currentPage is reset here and never advanced in this class, so only the first 10 results
        // are requested.
        query = new PoiSearch.Query(keyWord, "", "");// keyword, POI type, city
        query.setPageSize(10);// results per page
        query.setPageNum(currentPage);// page to query
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The result arrives in onPoiSearched, where stopLoad balances the startLoad(1) above.
        poiSearch.searchPOIAsyn();
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        keyWord = s.toString().trim();
        // Empty text sends no request, so clearing the field leaves the earlier rows in the list.
        if (!TextUtils.isEmpty(keyWord)) {
            InputtipsQuery inputquery = new InputtipsQuery(keyWord, city);
            Inputtips inputTips = new Inputtips(context, inputquery);
            inputTips.setInputtipsListener(this);
            // The response is delivered to onGetInputtips.
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        stopLoad();
        // 1000 is the success code this class checks in both callbacks; any other code is shown
        // raw in a toast.
        if (rCode == 1000) {// success
            List<PoiItem> poiItems = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                // Tips without a point are skipped, so 5 tips of which 2 have no point yield 3
                // rows.
                if (tipList.get(i).getPoint() != null) {
                    LatLonPoint l = tipList.get(i).getPoint();
                    // The row is built with a null id, the tip name as its title and the tip
                    // address as its snippet, which are the fields the adapter and the click
                    // handler read.
                    PoiItem item = new PoiItem(null, l, tipList.get(i).getName(), tipList.get(i)
                            .getAddress());
                    // A null district becomes "", which the click handler then treats as having no
                    // city.
                    if (tipList.get(i).getDistrict() == null) {
                        item.setCityName("");
                    } else {
                        item.setCityName(tipList.get(i).getDistrict());
                    }
                    poiItems.add(item);
                }
            }
            // When no tip has a point, loadData is not called and the list keeps its earlier rows.
            if (poiItems.size() > 0) {
                loadData(poiItems);
            } 
        } else {
            Toast("" + rCode);
        }
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        stopLoad();
        if (rCode == 1000) {// success
            if (result != null && result.getQuery() != null) {
                // Comparing with the stored query drops any response that does not match the
                // latest request.
                if (result.getQuery().equals(query)) {// same query as the last one sent
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {

                        loadData(poiItems);
                    } else {
                        mBinding.layNodata.setVisibility(View.VISIBLE);
                        mBinding.rvView.setVisibility(View.GONE);
                        Toast( "没有搜索到相关数据！");
                    }
                }
            } else {
                // A null result or query gets the same empty-state treatment as an empty POI list.
                Toast("没有搜索到相关数据！");
                mBinding.layNodata.setVisibility(View.VISIBLE);
                mBinding.rvView.setVisibility(View.GONE);
            }
        } else {
            Toast("" + rCode);
        }

    }
    
    /**
     * This is the shared sink for both search paths. The adapter and the new listener receive the
     * same list, so a clicked position indexes the row that was shown.
     */
    private void loadData( List<PoiItem> poiItems) {
        mAroundAdapter.setNewData(poiItems);
        // Each call replaces the previous touch listener; the listener reads the list it was
        // created with.
        if (mItemClickListener != null) {
            mBinding.rvView.removeOnItemTouchListener(mItemClickListener);
        }
        mItemClickListener = new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Loger.e("LocationListActivity onItemClick:  " + position + poiItems.get(position).getCityName());

                String title = poiItems.get(position).getTitle();
                
                // Only a non-empty city name replaces city; otherwise the earlier value stays.
                if (!TextUtils.isEmpty(poiItems.get(position).getCityName())) {
                    city = "" + poiItems.get(position).getCityName();
                }

                PoiItem poiItem = poiItems.get(position);
                // Without coordinates, locLat and locLng keep their last values, initially "", and
                // those values are saved.
                if(poiItem.getLatLonPoint()!=null){
                    locLat=""+poiItem.getLatLonPoint().getLatitude();
                    locLng=""+poiItem.getLatLonPoint().getLongitude();
                }
                Loger.e("aaa MapSearchActivity onItemClick: " + title + " " + city + " " + locLng + " " + locLat);
                // All four values are stored as strings, and the coordinates come from the string
                // concatenation above.
                LSharePreference.getInstance(context).setString("map_title", title);
                LSharePreference.getInstance(context).setString("map_address", poiItem.getSnippet());
                LSharePreference.getInstance(context).setString("map_lat", locLat);
                LSharePreference.getInstance(context).setString("map_lng", locLng);

                // Two events with different tags are posted, and the activity finishes immediately
                // afterward.
                EventBus.getDefault().post(new RefreshFriendCircleEvent("ActivitySetAddressMap"));

                EventBus.getDefault().post(new RefreshFriendCircleEvent("ActivityCompanyAdd"));
                finish();
            }

            
        };
        mBinding.rvView.addOnItemTouchListener(mItemClickListener);
    }

    
    /**
     * Single-item lookups are not handled; only list searches are used.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
