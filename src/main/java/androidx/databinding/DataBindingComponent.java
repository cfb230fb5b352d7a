package androidx.databinding;

/**
 * The binding component interface, as the data-binding compiler generates it. Every binding
 * adapter of the app is static, so it declares no getter.
 */
public interface DataBindingComponent {
}
