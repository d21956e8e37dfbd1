package ai.ling.luka.app.api.graphql

import ai.ling.api.type.CustomType
import com.apollographql.apollo.a_2.a_3
import com.apollographql.apollo.api.c_2
import com.apollographql.apollo.api.d_2
import java.net.URI

object CustomTypeRegistrar {

    fun registerAdapters(builder: a_3) {
        builder.a(CustomType.URI, UriAdapter())
            .a(CustomType.ISBN, IsbnAdapter())
            .a(CustomType.UUID, UuidAdapter())
    }

    class UriAdapter : c_2<URI> {
        /**
         * URI.create throws IllegalArgumentException when the text is not valid URI syntax, and
         * the template turns a null value into the text "null".
         */
        override fun a(value: d_2<*>): URI = URI.create("${value.a}")
        override fun encode(value: URI): d_2<*> = d_2.g_2(value.toString())
    }

    class IsbnAdapter : c_2<String> {
        /**
         * The raw value is passed through as text without any format check.
         */
        override fun a(value: d_2<*>): String = "${value.a}"
        override fun encode(value: String): d_2<*> = d_2.g_2(value)
    }

    class UuidAdapter : c_2<String> {
        override fun a(value: d_2<*>): String = "${value.a}"
        override fun encode(value: String): d_2<*> = d_2.g_2(value)
    }
}
