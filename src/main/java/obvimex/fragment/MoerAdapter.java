/*
 * Binds a product's More entries to rows of rv_more_item.
 */
package obvimex.fragment;

import android.content.Context;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductDetailEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class MoerAdapter extends BaseQuickAdapter<ProductDetailEntity.ListBean.More> {

    public MoerAdapter(Context context, List<ProductDetailEntity.ListBean.More> data) {
        super(context, R.layout.rv_more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailEntity.ListBean.More item, int position) {
        // Each row shows num1, num2 and price in three text views; the setters chain on the same
        // holder.
        helper.setText(R.id.tv_num1, item.getNum1())
                .setText(R.id.tv_num2, item.getNum2())
                .setText(R.id.tv_num3, item.getPrice());
    }
}
