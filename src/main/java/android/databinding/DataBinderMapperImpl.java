/*
 * Resolves data-binding classes at run time by reflection instead of a generated lookup table.
 * getDataBinder turns the root view's "layout/…_N" tag into a binding class name and calls that
 * class's static bind(View, DataBindingComponent). getLayoutId turns the same kind of tag into an
 * R.layout field value.
 */
package android.databinding;

import android.view.View;

import org.obvaren.obvimex.R;

import java.lang.reflect.Method;

/**
 * The mapper that the layout processor normally generates. Each layout "name" binds through the
 * class org.obvaren.obvimex.databinding.NameBinding (the processor's naming rule), found from the
 * "layout/name_0" tag that the layout's root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String PACKAGE = "org.obvaren.obvimex.databinding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new RuntimeException("view must have a tag");
        }
        // Keeps the text between the "layout/" prefix and the last underscore, so
        // "layout/activity_apply_detail_0" gives "activity_apply_detail". A tag with no underscore
        // makes substring throw. The tag alone picks the class; the layoutId argument is not
        // consulted.
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        StringBuilder className = new StringBuilder(PACKAGE);
        // Each underscore-separated part gets its first letter upper-cased, giving
        // ActivityApplyDetail. Empty parts from doubled underscores are skipped.
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            Method bind = Class.forName(className.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class);
            // bind is static, so invoke gets a null target. Any lookup or invocation failure is
            // rethrown unchecked with the layout name.
            return (ViewDataBinding) bind.invoke(null, view, component);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no binding for layout " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        try {
            // The trimmed name must be an R.layout field; otherwise 0 is returned.
            return R.layout.class.getField(tag.substring("layout/".length(), tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
