/*
 * Unsupported-operation error that records the missing Feature; getMessage returns "Missing " plus
 * its string form, or "null" when the feature is null.
 */
package app.tasks;

import app.connection.Feature;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final Feature missing;

    public MissingDependencyException(Feature feature) {
        this.missing = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
