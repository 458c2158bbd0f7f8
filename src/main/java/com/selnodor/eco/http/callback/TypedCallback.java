package com.selnodor.eco.http.callback;

import com.squareup.okhttp.Request;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The callback for a typed request.
 */
public abstract class TypedCallback<T> {
    /**
     * Used in place of a null callback so enqueue needs no null checks. Its type resolves to
     * String, so the body is never parsed.
     */
    public static final TypedCallback<String> NOOP               = new TypedCallback<String>() {
        @Override public void onError(Request request, Exception e) {}
        @Override public void onSuccess(String _string) {}
    };

    public Type type;

    public TypedCallback() {
        type = resolveType(getClass());
    }

    /**
     * Reads the type argument from the anonymous subclass; new TypedCallback<List<Foo>>() {}
     * yields List<Foo>. A subclass with no type argument throws.
     */
    static Type resolveType(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        if (type instanceof Class<?>) throw new RuntimeException("Missing type parameter.");
        return $Gson$Types.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0]);
    }

    /**
     * Called before the http request is delivered.
     */
    public void onStart(Request request) {}
    /**
     * Called when the request fails, the server answers with an error status, or the body cannot be parsed.
     */
    public abstract void onError(Request request, Exception e);
    /**
     * Called when the HTTP response was successfully returned by the remote server.
     */
    public abstract void onSuccess(T response);
    /**
     * Called after success or failure.
     */
    public void onFinish() {}

}
