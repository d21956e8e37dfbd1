/*
 * Parses a Retrofit response body into a value of type T by streaming its characters through a
 * Gson TypeAdapter.
 */
package gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // 实现 Converter中的 convert 方法
    @Override
    public T convert(ResponseBody value) throws IOException {
        // 1. 创建 JsonReader 对象
        JsonReader reader = gson.newJsonReader(value.charStream());
        try {
            // 2. 通过 TypeAdapter 把 JsonReader 转换成了 泛型 T 的实例
            return adapter.read(reader);
        } finally {
            // The body is closed whether reading succeeds or throws, which releases its resources
            // in both cases.
            value.close();
        }
    }
}
