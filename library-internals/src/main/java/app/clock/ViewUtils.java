// Library-internal lines cut verbatim from src/main/java/app/clock/ViewUtils.java (first commit 048378c); not built.
// lines 3-3
import viewstate.ViewTagHolder;
// lines 5-5
import android.content.ContentResolver;
// lines 7-24
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.ImageView;
// lines 26-31
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
// lines 33-66
import continuations.Resumable;
import core.UnitValue;
import dispatch.CancellableResume;
import edgeeffect.EdgeEffectApi21;
import edgeeffect.EdgeEffectApi31;
import emojihelper.SignatureHelper;
import functions.TwoArgFunction;
import intrinsics.CoroutineStarter;
import model.FontQuery;
import platform.SdkVersion;
import preconditions.ArgumentChecks;
import reflection.AddSuppressedMethod;
import results.ResultFactory;
import shape.ShapePath;
import tint.DrawableTint;
import transition.TransitionAlpha;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
// lines 71-73
    public static boolean canSetTransitionAlpha = true;
    /**
     * Set after the first lookup of mViewFlags, whether it succeeded or not, so setViewFlags tries
     * the reflective lookup only once per process.
     */
    public static boolean viewFlagsFieldFetched = false;
    /**
     * Holds the accessible mViewFlags field once setViewFlags has found it. It stays null if the
     * lookup threw NoSuchFieldException, and setViewFlags then does nothing.
     */
    public static Field viewFlagsField = null;
// lines 74-291
    // Murmur3-style scrambling of a hash code.
    public static int mixHash(int i) {
        // Multiplies, rotates left by 15 bits and multiplies again, letting int overflow wrap. An
        // input of 0 always comes out as 0.
        int i2 = i * (-862048943);
        return Integer.rotateLeft(i2, 15) * 461845907;
    }
    // Starts the block with the given receiver; on failure the completion is resumed with the error before rethrowing.
    public static void runWithCallbacks(TwoArgFunction block, Resumable receiver, Resumable completion) {
        // The coroutine is built from block, receiver and completion, passed through the
        // interceptor, then resumed with UnitValue.INSTANCE to start it.
        try {
            CancellableResume.resume(CoroutineStarter.intercept(CoroutineStarter.create(block, receiver, completion)), UnitValue.INSTANCE, null);
        } catch (Throwable e) {
            // The completion gets a failure result wrapping the error so whoever waits on it is
            // told. The same throwable then still propagates to the caller.
            completion.resumeWith(ResultFactory.failure(e));
            throw e;
        }
    }
    public static int objectHash(Object obj) 
    {
        // A null object hashes as 0, so objectHash(null) is mixHash(0), which is 0.
        return mixHash(obj == null ? 0 : obj.hashCode());
    }
    public static void addSuppressedSafely(Throwable t, Throwable th) {
        // Self-suppression is skipped because Throwable.addSuppressed throws
        // IllegalArgumentException when given the throwable itself.
        if (t == th) {
            return;
        }
        Integer num = SdkVersion.value;
        // A null SdkVersion.value also takes the direct call. Below 19, the reflective
        // AddSuppressedMethod.method is used, and if that is null the suppressed throwable is
        // silently dropped.
        if (num == null || num.intValue() >= 19) {
            t.addSuppressed(th);
            return;
        }
        Method method = AddSuppressedMethod.method;
        if (method != null) {
            try {
                method.invoke(t, th);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // sneakyThrow rethrows the checked reflection exception unchanged, without a
                // throws clause.
                throw sneakyThrow(e);
            }
        }
    }
    public static void applyIconTint(@NonNull TextInputLayout textInputLayout, @NonNull CheckableImageButton modeButton, @Nullable ColorStateList iconColorStateList, PorterDuff.Mode iconMode) {
        Drawable icon = modeButton.getDrawable();
        if (icon != null) {
            // mutate gives this drawable its own state, so tinting it leaves other drawables that
            // share its constant state untouched.
            icon = icon.mutate();
            if (iconColorStateList == null || !iconColorStateList.isStateful()) {
                DrawableTint.setTintList(icon, iconColorStateList);
            } else {
                // Layout states come first and button states after them. For example, 2 layout
                // states and 3 button states give a 5-entry array whose last 3 entries are the
                // button's. The colour picked for that combined state is applied as a
                // single-colour list, so it stays fixed until this runs again.
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = modeButton.getDrawableState();
                int length = drawableState.length;
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                DrawableTint.setTintList(icon, ColorStateList.valueOf(iconColorStateList.getColorForState(copyOf, iconColorStateList.getDefaultColor())));
            }
            if (iconMode != null) {
                DrawableTint.setTintMode(icon, iconMode);
            }
        }
        // The drawable is reset only if mutate returned a new object. With no drawable, both sides
        // are null and nothing is set.
        if (modeButton.getDrawable() != icon) {
            modeButton.setImageDrawable(icon);
        }
    }
    public static float clampFloat(float value, float min, float max) {
        // clampFloat(-1, 0, 1) gives 0. A NaN value fails both comparisons and comes back as NaN.
        return value < min ? min : value > max ? max : value;
    }
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                // An IOException from close is swallowed; any other exception still propagates.
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }
    public static ImageView.ScaleType toScaleType(int match_mode) {
        // Codes 0 to 6 map in order. Code 4 and any code outside 0..6 give CENTER, so
        // toScaleType(9) returns CENTER.
        switch (match_mode) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }
    public static boolean copyRawResourceToFile(File fileOut, Resources resources, int id) {
        InputStream openRawResource = null;
        try {
            openRawResource = resources.openRawResource(id);
            return copyStreamToFile(fileOut, openRawResource);
        } finally {
            // Runs on both success and failure. If openRawResource threw, the stream is still null
            // and closeQuietly skips it.
            closeQuietly(openRawResource);
        }
    }
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        FileOutputStream fileOutputStream;
        boolean success;
        // Disk writes are allowed under StrictMode for this thread during the copy, and finally
        // restores the previous policy.
        StrictMode.ThreadPolicy discPolicy = StrictMode.allowThreadDiskWrites();
        fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file, false);
                byte[] buffer = new byte[1024];
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1. A short read writes only
                    // readLen bytes.
                    int readLen = inputStream.read(buffer);
                    if (readLen == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, readLen);
                }
                success = true;
            } catch (IOException e) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
                success = false;
            }
            return success;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(discPolicy);
        }
    }
    public static androidx.emoji2.text.q createEmojiCompatConfig(@NonNull Context context) {
        FontQuery created;
        ProviderInfo providerInfo;
        FontQuery fontQuery;
        SignatureHelper signatureHelper = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.c_2(4) : new SignatureHelper(4);
        PackageManager packageManager = context.getPackageManager();
        // Fails at once if getPackageManager returned null.
        ArgumentChecks.requireNonNull("Package manager required to locate emoji font provider", packageManager);
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Providers for the emoji font action are checked in the order returned. The first one
        // that passes the flag test is used, and providerInfo stays null if none pass.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            ProviderInfo candidate = it.next().providerInfo;
            // Only system-installed providers are trusted.
            if (candidate != null && candidate.applicationInfo != null && (candidate.applicationInfo.flags & 1) == 1) {
                providerInfo = candidate;
                break;
            }
        }
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Each signing signature becomes a byte array. They are gathered into one list,
                // which is wrapped in a single-element list for the FontQuery along with the
                // authority and package.
                Signature[] signatures = signatureHelper.getSigningSignatures(packageManager, packageName);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                created = new FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                created = null;
            }
            fontQuery = created;
        } else {
            fontQuery = null;
        }
        // Returns null when no provider qualified or its signatures couldn't be read.
        if (fontQuery != null) {
            return new androidx.emoji2.text.q(new androidx.emoji2.text.p_2(context, fontQuery));
        }
        return null;
    }
    public static void logDebug(@NonNull Object obj, @NonNull String tag, @NonNull String message) {
        String logTag = ViewUtils.makeLogTag(tag);
        // Level 3 is Log.DEBUG. The message is a format string with obj as its only argument, and
        // it is formatted only when the tag is loggable.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(message, obj));
        }
    }
    public static void logError(@NonNull String tag, @NonNull String message, @NonNull Exception e) {
        String logTag = ViewUtils.makeLogTag(tag);
        // Level 6 is Log.ERROR; the exception is logged with its stack trace.
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, e);
        }
    }
// lines 304-493
    public static float getDistance(@NonNull EdgeEffect edgeEffect) {
        // EdgeEffect.getDistance exists from API 31, so older versions report 0.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
    }
    public void setTransitionAlpha(View view, float alpha) {
        // After one NoSuchMethodError, the static flag stays false for the rest of the process and
        // later calls go straight to setAlpha.
        if (canSetTransitionAlpha) {
            try {
                TransitionAlpha.set(view, alpha);
                return;
            } catch (NoSuchMethodError unused) {
                canSetTransitionAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }
    public abstract void applyPosition(ShapePath path, float x, float y);
    // Log tags are limited to 23 characters before API 26.
    public static String makeLogTag(@NonNull String tag) {
        // The "TRuntime." prefix is 9 characters, so below API 26 any tag longer than 14 is cut. A
        // 20-character tag makes 29 characters, trimmed to the first 23. From API 26 the full
        // string is returned.
        if (Build.VERSION.SDK_INT < 26) {
            tag = "TRuntime.".concat(tag);
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime.".concat(tag);
    }
    public static File createTempFontFile(@NonNull Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names combine the process id, the thread id and a counter 0 to 99. createNewFile returns
        // false for an existing name, and an IOException also moves on to the next counter. After
        // 100 failures, or with no cache directory, the result is null.
        String string = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, string + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }
    public static boolean hasMainLooper() {
        try {
            // The lookup is reflective, so a missing android.os.Looper class gives false rather
            // than an error. A null main looper also gives false.
            Object mainLooper = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
            return false;
        }
    }
    @NonNull
    public static <T> List<T> singletonListOf(@NonNull final T type) {
        List<T> singletonList = Collections.singletonList(type);
        return singletonList;
    }
    @Nullable
    public static MappedByteBuffer mapFontUri(@NonNull Context context, @NonNull Uri fontUri) {
        ContentResolver contentResolver = context.getContentResolver();
        // The descriptor and the stream are both closed by try-with-resources once mapped. A
        // MappedByteBuffer stays valid after its channel closes.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(fontUri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException unused) {
            // Any IOException, including a missing file from openFileDescriptor or a failed map,
            // gives null, as does a null descriptor.
            return null;
        }
    }
    public float getTransitionAlpha(View view) {
        // Uses the same static flag as setTransitionAlpha, so a NoSuchMethodError in either one
        // sends both to the plain alpha path.
        if (canSetTransitionAlpha) {
            try {
                return TransitionAlpha.get(view);
            } catch (NoSuchMethodError unused) {
                canSetTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }
    public static float pullDistance(@NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Before API 31 the pull is passed on, and the whole deltaDistance is reported as
            // used.
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
    public static void applyStatefulIconTint(@NonNull TextInputLayout textInputLayout, @NonNull CheckableImageButton modeButton, @Nullable ColorStateList iconColorStateList) {
        Drawable icon = modeButton.getDrawable();
        // Unlike applyIconTint, this does nothing for a missing drawable or a null or non-stateful
        // list. When it does act, it always puts the mutated copy back on the button.
        if (modeButton.getDrawable() == null || iconColorStateList == null || !iconColorStateList.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] drawableState2 = modeButton.getDrawableState();
        int length = drawableState.length;
        int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
        System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
        int colorForState = iconColorStateList.getColorForState(copyOf, iconColorStateList.getDefaultColor());
        Drawable mutated = icon.mutate();
        DrawableTint.setTintList(mutated, ColorStateList.valueOf(colorForState));
        modeButton.setImageDrawable(mutated);
    }
    // Replaces the visibility bits of the view's private mViewFlags field.
    public void setViewFlags(View view, int visibility) {
        if (!viewFlagsFieldFetched) {
            try {
                ViewUtils.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int i = viewFlagsField.getInt(view);
                // ANDing with -13 clears the bits worth 4 and 8, then ORs in visibility. Flags
                // 0x1C with visibility 4 give 0x10 | 4 = 0x14. Any IllegalAccessException is
                // ignored and the flags stay unchanged.
                ViewUtils.viewFlagsField.setInt(view, (i & (-13)) | visibility);
            } catch (IllegalAccessException unused2) {
            }
        }
    }
    public static TypedValue resolveThemeValue(@NonNull Context context, @AttrRes int typedValueResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue holds the final value. Null means the
        // theme doesn't define the attribute.
        if (context.getTheme().resolveAttribute(typedValueResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }
    public static boolean resolveThemeBoolean(@NonNull Context context, @AttrRes int theme, boolean value) {
        TypedValue typedValueResolveThemeValue = ViewUtils.resolveThemeValue(context, theme);
        // Only type 18 (TypedValue.TYPE_INT_BOOLEAN) counts, and any nonzero data is true.
        // Unresolved or other-typed attributes return the given default.
        return typedValueResolveThemeValue != null && typedValueResolveThemeValue.type == 18 ? typedValueResolveThemeValue.data != 0 : value;
    }
    @NonNull
    public static TypedValue requireThemeValue(@AttrRes int attributeIdentifier, @NonNull Context context, @NonNull String widgetFullName) {
        TypedValue typedValueResolveThemeValue = ViewUtils.resolveThemeValue(context, attributeIdentifier);
        if (typedValueResolveThemeValue == null) {
            // The message names the widget and the attribute's resource name, which
            // getResourceName looks up from attributeIdentifier.
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", widgetFullName, context.getResources().getResourceName(attributeIdentifier)));
        }
        return typedValueResolveThemeValue;
    }
    public static void updateInteractionState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap weakHashMap = ViewTagHolder.map;
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        // The button is focusable if it can be clicked or long-clicked. Click and press follow
        // only its own click listeners, and long-click follows only the passed listener.
        // Importance 1 (yes) when focusable and 2 (no) otherwise hides a button with no listeners
        // from accessibility services.
        boolean focusable = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        checkableImageButton.setImportantForAccessibility(focusable ? 1 : 2);
    }
// lines 499-503
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), though the call
        // never returns.
        throw (T) thrown;
    }
