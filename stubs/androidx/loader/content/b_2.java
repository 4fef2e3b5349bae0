// Shim: obfuscated name of androidx.loader.content.AsyncTaskLoader (its members keep their real names).
package androidx.loader.content;

import android.content.Context;

public abstract class b_2<D> extends AsyncTaskLoader<D> {
    public b_2(Context context) {
        super(context);
    }
}
