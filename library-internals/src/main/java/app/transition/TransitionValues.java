/*
 * Pairs a view with a map of named values and a list of target ids. Equality and hash use only the
 * view and the values map, so targetIds never affects them. toString prints the view and then each
 * map entry on its own line, in HashMap iteration order.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values;
    public final View view;
    public final ArrayList targetIds;

    public TransitionValues(View view) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        this.targetIds = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object o) {
        HashMap hashMap;
        if ((o instanceof TransitionValues)) {
            TransitionValues transitionValues = (TransitionValues) o;
            if (this.view == transitionValues.view && (hashMap = this.values).equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: the same view and an equal map give the same hash, computed as the view
        // hash times 31 plus the map hash.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String str2 = s1.g_2.d(str + "    view = " + this.view + "\n", "    values:");
        HashMap hashMap = this.values;
        for (String str3 : (Set<String>) hashMap.keySet()) {
            str2 = str2 + "    " + str3 + ": " + hashMap.get(str3) + "\n";
        }
        return str2;
    }
}
