/*
 * Turns a raw HTTP body into an ApiResult, the type BaseSubscribe consumes. The body is read once
 * as text, the top-level "code" and "message" fields are copied, and "data" is converted to the
 * callback's declared type. Malformed top-level JSON throws out of apply, while a failure
 * converting data is swallowed.
 */
package com.lib.http.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.common.log.LogUtils;
import com.lib.http.bean.ApiResult;
import com.lib.http.callback.HttpCallback;

import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ParserFunc<T> implements Function<ResponseBody, ApiResult<T>> {

    private final String TAG = "ParserFunc";

    private HttpCallback<T> mCallback;

    public ParserFunc(HttpCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public ApiResult<T> apply(ResponseBody responseBody) throws Exception {
        // string() consumes the body, so it can be read only this once.
        String responseStr = responseBody.string();
        LogUtils.e(TAG, responseStr);
        ApiResult<T> apiResult = new ApiResult<>();
        JSONObject jsonObject = new JSONObject(responseStr);
        // Absent or JSON-null fields leave the ApiResult defaults in place.
        if (!jsonObject.isNull("code")) {
            apiResult.setCode(jsonObject.getInt("code"));
        }
        if (!jsonObject.isNull("message")) {
            apiResult.setMsg(jsonObject.getString("message"));
        }
        String data = "";
        if (!jsonObject.isNull("data")) {
            // For an object or array value, getString returns its JSON text, which Gson parses
            // below.
            data = jsonObject.getString("data");
        }

        try {
            // Empty data or no callback leaves data null.
            if (!TextUtils.isEmpty(data) && mCallback != null) {
                // A plain String target gets the raw data; anything else is parsed with Gson
                if (mCallback.getType().toString().indexOf(String.class.getName()) != -1 && !mCallback.getType().toString().contains(List.class.getName().substring(List.class.getName().lastIndexOf(".") + 1)) && !mCallback.getType().toString().contains(">")) {
                    // Reached when the type text names java.lang.String but contains neither
                    // "List" nor ">". For example, class java.lang.String passes, while
                    // java.util.List<java.lang.String> fails both checks and goes to Gson.
                    apiResult.setData((T) data);
                } else {
                    apiResult.setData(new Gson().fromJson(data, mCallback.getType()));
                }
            }
        } catch (Exception e) {
            // The result is still returned, with code and message but null data.
            e.printStackTrace();
        }
        return apiResult;
    }

}
