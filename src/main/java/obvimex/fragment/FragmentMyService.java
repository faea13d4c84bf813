/*
 * Fragment whose view is an empty FrameLayout with no content or listeners.
 */
package obvimex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.BaseFragment;

/**
 * 商铺介绍的 "我的客服" 页; 只是一个空白页。
 */
public class FragmentMyService extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built from the inflater's context and not added to container, because the
        // fragment manager attaches the returned view.
        return new FrameLayout(inflater.getContext());
    }
}
