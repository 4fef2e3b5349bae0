package app.clock;


import android.content.Context;



public abstract class RingtonePreviewKlaxon 
{
    public static RingtonePlayer instance;
    /**
     * Synchronized so concurrent first calls create only one instance. The application context is
     * kept so the singleton does not hold an activity.
     */
    synchronized public static RingtonePlayer getInstance(Context context) 
    {
        if (instance == null) 
        {
            instance = new RingtonePlayer(context.getApplicationContext());
        }
        return instance;
    }
    /** The preview player, under the name the alarm volume bar uses. */
    public static RingtonePlayer getRingtonePlayer(Context context) {
        return getInstance(context);
    }
    public static void stopRingtonePreview(Context context) 
    {
        DebugLog.info("RingtonePreviewKlaxon.stop()");
        getInstance(context).stop();
    }
    // A one-element list (CityAdapter's "selected" payload check).
    public static java.util.List singletonListOf(Object element)
    {
        return java.util.Collections.singletonList(element);
    }
}
