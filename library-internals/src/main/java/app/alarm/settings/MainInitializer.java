// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/MainInitializer.java (first commit 048378c); not built.
// inlined library body, replaced in the app by: AppUpdateManagerFactory.create(this.activity)
                UpdateComponent component;
                // Lazy singleton built under the class lock, so concurrent callers share one
                // component.
                synchronized (UpdateServices.class) {
                    if (UpdateServices.instance == null) {
                        // The application context is preferred, so the process-wide singleton
                        // holds no activity; the activity is kept only when no application context
                        // exists.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        UpdateModule module = new UpdateModule();
                        module.context = context;
                        UpdateServices.instance = new UpdateComponent(module);
                    }
                    component = UpdateServices.instance;
                }
                return (UpdateManager) component.managerProvider.get();
// inlined library body, replaced in the app by: a hand binding: new AlarmEditBindingImpl(childAt) (DataBindingUtil.bind)
                DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
                boolean enabled = androidx.databinding.e_2.k;
                return (ContentBindingBase) androidx.databinding.b_2.a.b(childAt, R.layout.content);
// inlined library body, replaced in the app by: (nothing: part of AppUpdateManagerFactory.create)
                Context context = this.activity;
// (current file) lines 6-6
import androidx.databinding.DataBinderMapperImpl;
// (current file) lines 14-17
import app.update.UpdateComponent;
import app.update.UpdateManager;
import app.update.UpdateModule;
import app.update.UpdateServices;
