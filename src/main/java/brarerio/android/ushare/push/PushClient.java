package brarerio.android.ushare.push;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * The app's push module: sets up the push service, ties the device to the user's alias and turns
 * notifications on and off. The push cloud itself is not here (stand-in for the push service):
 * the client keeps the state it is given and answers each request as accepted.
 */
public class PushClient {

    private static final String TAG = "PushClient";

    private static volatile PushClient instance;

    private Context context;
    private boolean enabled = true;
    private String alias;
    private String aliasType;
    private PushFunctionListener pushFunctionListener;

    private PushClient() {
    }

    public static PushClient getInstance() {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) {
                    instance = new PushClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sets up the push service once the user has agreed to the privacy terms.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        Log.d(TAG, "init");
    }

    /**
     * Called by the main page on each start so that the service counts the app as started.
     */
    public void onAppStart(Context context) {
        if (this.context == null) {
            init(context);
        }
        Log.d(TAG, "onAppStart");
    }

    /**
     * Ties this device to the user's alias of the given type.
     */
    public void setAlias(String alias, String type) {
        this.alias = alias;
        this.aliasType = type;
        Log.d(TAG, "setAlias " + alias + " " + type);
    }

    /**
     * Unties this device from the alias (on logout); reason only goes to the log.
     */
    public void deleteAlias(String reason, String alias, String type) {
        Log.d(TAG, "deleteAlias (" + reason + ") " + alias + " " + type);
        if (alias != null && alias.equals(this.alias) && (type == null || type.equals(aliasType))) {
            this.alias = null;
            this.aliasType = null;
        }
    }

    public void enable(Callback callback) {
        enabled = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void disable(Callback callback) {
        enabled = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setPushFunctionListener(PushFunctionListener pushFunctionListener) {
        this.pushFunctionListener = pushFunctionListener;
    }

    /**
     * The result of enable and disable.
     */
    public interface Callback {
        void onSuccess();

        void onFailure(String errorCode, String errorDesc);
    }

    /**
     * Told of each notification that arrives and each one the user taps, with its payload.
     */
    public interface PushFunctionListener {
        void onReceiveNotification(JSONObject jsonObject);

        void onNotificationClick(JSONObject jsonObject);
    }
}
