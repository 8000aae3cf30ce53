// Stands in for the unserved data binding runtime library (com.android.databinding:library).
package android.databinding;

public interface DataBindingComponent {
}
