// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding is not served):
// the one method that the data binding runtime's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
