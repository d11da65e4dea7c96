package androidx.databinding;

/**
 * The app's binding component type (normally generated). The layouts use no instance binding
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
