package wj.utils;

/**
 * Entry of the WJ utils, holding the app's WJUtilsInterface once it is handed over.
 */
public class WJUtils {

    /**
     * Message type that onBeforeHandleRetStringMessage gets for a back press.
     */
    public static final int MESSAGE_BACK_PRESSED = 1;

    private static WJUtilsInterface mInterface;

    public static void setInterface(WJUtilsInterface wjInterface) {
        mInterface = wjInterface;
    }

    /**
     * Asks the app what to do with a back press; "1" means it is consumed. Null with no
     * interface.
     */
    public static String onBackPressed() {
        if (mInterface == null) {
            return null;
        }
        return mInterface.onBeforeHandleRetStringMessage(MESSAGE_BACK_PRESSED, "onBackPressed");
    }
}
