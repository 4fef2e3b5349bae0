package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates for each app. This app has no
 * binding adapters that need a component, so it declares no getters.
 */
public interface DataBindingComponent {
}
