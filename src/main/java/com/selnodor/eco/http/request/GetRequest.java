/*
 * Turns a URL and a parameter map into an OkHttp GET request whose query string carries the
 * parameters, adds any headers and tags the call with the payload. It sends no body.
 */
package com.selnodor.eco.http.request;

import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.RequestBody;
import com.selnodor.eco.http.HttpLogger;

import java.util.Map;

public class GetRequest extends Request {

    protected GetRequest(String url, Object tag, Map<String,String> params,Map<String,String> headers) {
        super(url, tag, params,headers);
    }

    /**
     * Appends "?", then "key=value&" per entry with the value URL-encoded, then drops the last
     * character: "u" with {a=1} gives "u?a=1", and with no params gives "u".
     */
    private String buildUrl(String url,Map<String, String> params){
        StringBuilder sb = new StringBuilder();
        sb.append(url + "?");
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                // Only values are URL-encoded; keys go in as given, in the map's iteration order.
                sb.append(key).append("=").append(android.net.Uri.encode(params.get(key))).append("&");
            }
        }
        sb = sb.deleteCharAt(sb.length() - 1);
        Log.i("JordanOkhttpGet", "SB==---" + sb.toString());
        HttpLogger.log(sb.toString());
        return sb.toString();
    }

    @Override
    protected com.squareup.okhttp.Request buildRequest() {
        // A null or empty URL is rejected before anything is built.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url can not be empty!");
        }
        String o_url = url;
        // The url field itself is overwritten and from here on holds the full URL with its query
        // string.
        url = buildUrl(url,params);
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder();
        addHeaders(builder,headers);
        builder.url(url)
                .tag(payload);
        return builder.build();
    }

    @Override
    protected RequestBody createBody() {
        //get请求不需要body
        return null;
    }

}
