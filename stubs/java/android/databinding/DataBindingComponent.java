// Stand-in for android.databinding.DataBindingComponent, which the layout processor normally generates:
// the project has no binding adapters, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
