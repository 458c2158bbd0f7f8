/*
 * Turns Retrofit response bodies into objects with one shared Jackson mapper:
 * responseBodyConverter builds the full generic type once for each declared return type, and the
 * returned converter reads the body's text into that type.
 */
package com.selnodor.eco.converter;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Decodes the portal's JSON answers into the type an ApiService method declares (a List of
 * models), following the models' Jackson annotations.
 */
public class ResponseAdapter extends Converter.Factory {
    private static final ResponseAdapter instance = new ResponseAdapter();
    /**
     * Unknown keys are skipped for every type, not only for models annotated to ignore them.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ResponseAdapter getInstance() {
        return instance;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        return body -> {
            // try-with-resources closes the body after reading, also when parsing throws.
            try (ResponseBody closed = body) {
                return mapper.readValue(closed.charStream(), javaType);
            }
        };
    }
}
