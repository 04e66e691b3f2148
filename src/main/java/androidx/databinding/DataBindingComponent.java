package androidx.databinding;

/**
 * The app's binding component: the type the data-binding runtime hands to every binding. The app's
 * binding adapters are all static, so it asks for no adapter instances.
 */
public interface DataBindingComponent {
}
