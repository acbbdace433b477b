package wj.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's own information, used as the single instance INST.
 */
public class AppInfoUtils {

    public static final AppInfoUtils INST = new AppInfoUtils();

    private AppInfoUtils() {
    }

    /**
     * The application's meta-data value for key as a string, or "" when it is absent.
     */
    public String getMetaDataString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
