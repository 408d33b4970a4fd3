// Stand-in for the data binding runtime's DataBindingComponent (generated per app in real builds).
package android.databinding;

public interface DataBindingComponent {
}
