/*
 * Common base for server reply beans. It holds a status string, an error message and any exception
 * raised while the request ran.
 */
package brarerio.android.alivideo.base;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {

    public Exception exception;//请求过程中发生的异常


    public String errmsg;

    private String status;


    /**
     * Success means the status is exactly "0". A null status counts as failure.
     */
    public boolean isSucceed() {

        return TextUtils.equals(status, "0");

    }

    public String getErrmsg() {
        if (exception != null) return errmsg + exception.getLocalizedMessage();

        return errmsg;
    }

}
