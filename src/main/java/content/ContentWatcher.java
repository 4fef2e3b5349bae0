package content;

/**
 * Holds the context whose content resolver a content observer is registered with, and that
 * observer, so the owner can unregister it later.
 */
public final class ContentWatcher {
    public final Object context;
    public Object observer;

    public ContentWatcher(Object context) {
        this.context = context;
    }
}
