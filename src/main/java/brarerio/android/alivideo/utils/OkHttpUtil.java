package brarerio.android.alivideo.utils;

import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import brarerio.android.alivideo.base.BaseCallBack;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests of the video module: a form POST whose JSON answer is read into the type that the
 * callback is declared for (BaseCallBack&lt;T&gt;). It goes through the app's HTTP client, so it
 * reaches the server of the setting "app_ip". The callback runs on the client's thread.
 */
public class OkHttpUtil {

    public static <T> void requestNet(String url, Map<String, String> params, final BaseCallBack<T> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        RequestUtils.httpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFail("网络异常，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    callBack.onFail("请求失败：" + response.code());
                    return;
                }
                T result;
                try {
                    result = new Gson().fromJson(text, resultType(callBack));
                } catch (JsonParseException e) {
                    callBack.onFail("数据解析失败");
                    return;
                }
                callBack.onSuccess(result);
            }
        });
    }

    /**
     * T of the callback's class, e.g. VideoInfoBean for new BaseCallBack&lt;VideoInfoBean&gt;() {...}.
     */
    private static Type resultType(BaseCallBack<?> callBack) {
        Type type = callBack.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
