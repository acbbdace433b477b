package wj.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.widget.RelativeLayout;

/**
 * What the app hands the WJ utils: its activity, its overlay layout and its answers to their
 * messages.
 */
public interface WJUtilsInterface {
    void iapSuccess(String productId);

    void moregameDialogOpened();

    void moregameAppClicked(String appName);

    RelativeLayout getLayout();

    Activity getActivity();

    boolean onBeforeHandleMessage(Message msg);

    boolean onShowARCameraDialog(Uri file, String templateInfo);

    boolean onBeforeShowARDialogPrompt(String templateInfo);

    boolean onARCameraComplete(String fileName);

    boolean isUnity();

    void unityCallback(int event, String objectName, int type);

    String onBeforeHandleRetStringMessage(int type, String name);
}
