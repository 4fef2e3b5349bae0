// Shim: R8-outlined string concatenation (p = text + number) that R8 placed in datastore's protobuf package.
package androidx.datastore.preferences.protobuf;

public final class g_2 {
    private g_2() {
    }

    public static String p(String text, int number) {
        return text + number;
    }
}
