// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/UpdateOrPickerCallback.java (first commit 048378c); not built.
// inlined library body, replaced in the app by: startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, mainActivity, 100)
                if (updateInfo.a == 2 && updateInfo.a(I3.n_2.a()) != null) {
                    try {
                        mainActivity.getAppUpdateManager().getClass();
                        I3.n_2 options = I3.n_2.a();
                        if (updateInfo.a(options) != null && !updateInfo.h) {
                            updateInfo.h = true;
                            mainActivity.startIntentSenderForResult(updateInfo.a(options).getIntentSender(), 100, null, 0, 0, 0, null);
                        }
