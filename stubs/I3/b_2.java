// Shim: R8 static-merge class; of its members only v() (the app's UI data model getter) is reached by app code.
package I3;

import app.alarm.UiDataModel;

public final class b_2 {
    private b_2() {
    }

    public static UiDataModel v() {
        return UiDataModel.getInstance();
    }
}
