/*
 * Retrofit converter factory that turns request and response bodies into JSON through one shared
 * Gson instance. For each declared type it looks up a Gson TypeAdapter and wraps it in a request
 * or response converter. It ignores the annotations and never returns null, so it accepts every
 * type Retrofit offers it.
 */
package gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Rejects a null Gson up front, so the converters never receive a null instance.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved when the converter is created, so every conversion through that
        // converter reuses it.
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(type));

        return new GsonRequestBodyConverter<>(gson,typeAdapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson,typeAdapter);
    }
}
