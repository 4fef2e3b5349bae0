package ads;

/**
 * Told when an ad flow is over (shown and closed, failed, or skipped), so the caller can go on.
 */
public interface AdFinishedListener {
    void onAdFinished();
}
