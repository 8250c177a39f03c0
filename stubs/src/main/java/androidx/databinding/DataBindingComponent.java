// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (not served by Maven Central).
package androidx.databinding;

/** The holder of binding adapters; the app declares none. */
public interface DataBindingComponent {
}
