package androidx.databinding;

/**
 * What the data-binding compiler makes for a module that has no instance binding adapters: an
 * empty component interface, named by DataBinderMapperImpl.
 */
public interface DataBindingComponent {
}
