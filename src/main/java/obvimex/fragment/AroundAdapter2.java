/*
 * Recycler adapter that renders POI rows, filling the name and address views from each item's
 * title and snippet. isCheck records a position and redraws every row.
 */
package obvimex.fragment;

import android.content.Context;
import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.obvimex.R;

public class AroundAdapter2 extends BaseQuickAdapter<PoiItem> {
    Context mContext;
    /**
     * -1 means no position has been recorded yet.
     */
    int pos = -1;
    boolean bool = false;
    
    public AroundAdapter2(Context context, @Nullable List<PoiItem> data, boolean bool) {
        super(R.layout.rv_map_item, data);
        this.mContext = context;
        this.bool = bool;
    }
    
    
    /**
     * notifyDataSetChanged rebinds every row through convert, which does not read pos.
     */
    public void isCheck(int postion) {
        this.pos = postion;
        this.notifyDataSetChanged();
    }
    
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.locationpois_name, item.getTitle()).
                setText(R.id.locationpois_address, item.getSnippet());
    }
}
