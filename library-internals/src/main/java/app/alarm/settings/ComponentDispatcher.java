// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/ComponentDispatcher.java (first commit 048378c); not built.
// lines 3-18
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

// lines 23-32
public final class ComponentDispatcher implements v3.j,
        Z3.d_2,
        F3.C_2,
        Y2.a_2,
        x4.a_2,
        X1.e_2,
        Q0.l_2,
        Y2.g_2,
        A4.a_2,
        X1.g_2 {
// lines 38-182

    /**
     * Kinds 8 to 11 map to specific listener calls. Any other kind calls c().
     */
    @Override
    public void a(Q0.k_2 listener, Q0.m_2 transition) {
        switch (this.kind) {
            case 8:
                listener.a(transition);
                return;
            case 9:
                listener.f(transition);
                return;
            case 10:
                listener.d(transition);
                return;
            case 11:
                listener.b();
                return;
            default:
                listener.c();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                I4.e_2 event = (I4.e_2) obj;
                event.getClass();
                u3.f encoder = H4.s_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, and the bytes written so far are returned,
                    // possibly an empty array.
                    encoder.a(event, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                V4.t_2 message = (V4.t_2) obj;
                message.getClass();
                try {
                    // The buffer is sized exactly by i(null). Throws if i - output.f is not zero
                    // after writing, meaning the write size did not match.
                    int i = message.i(null);
                    byte[] bArr = new byte[i];
                    com.google.protobuf.f output = new com.google.protobuf.f(i, bArr);
                    message.j(output);
                    if (i - output.f == 0) {
                        return bArr;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + V4.t_2.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
        }
    }

    @Override
    public Object b(k4.b_2 container) {
        switch (this.kind) {
            case 1:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebasePerfRegistrar.a(container);
            case 17:
                return AbtRegistrar.a(container);
            case 20:
                Set d = container.d(Z3.p_2.a(W4.a_2.class));
                W4.c_2 instance = W4.c_2.C;
                // The shared instance is checked again under the class lock, so concurrent first
                // callers end up with one instance.
                if (instance == null) {
                    synchronized (W4.c_2.class) {
                        instance = W4.c_2.C;
                        if (instance == null) {
                            instance = new W4.c_2(0);
                            W4.c_2.C = instance;
                        }
                    }
                }
                return new W4.b_2(d, instance);
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.a_3.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 27:
                Z3.l_2 lazyExecutor = ExecutorsRegistrar.a_3;
                return a4.k_2.INSTANCE;
            case 28:
                return FirebaseSessionsRegistrar.f(container);
            default:
                return FirebaseSessionsRegistrar.e(container);
        }
    }

    @Override
    public void c(Exception exc) {
    }

    @Override
    public void d(A4.b_2 value) {
    }

    public String e(Context context) {
        switch (this.kind) {
            case 13:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // An empty string stands in when application info is missing.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 14:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 15:
                int i = Build.VERSION.SDK_INT;
                // Checked in this order: tv, watch, auto, then embedded; the first match wins.
                // Embedded is only checked on API 26 and up.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public Object w(Y2.o_2 source) {
        switch (this.kind) {
            case 3:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Y2.o_2 z(Object obj) {
        Y4.h_2 settings = (Y4.h_2) obj;
        // The argument is ignored, and the same call result is always returned.
        return I3.b_2.u(null);
    }
