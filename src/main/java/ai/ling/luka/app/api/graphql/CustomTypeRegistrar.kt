/*
 * Registers converters that map the GraphQL scalars URI, ISBN and UUID to Kotlin types for an
 * Apollo client. The builder must receive these adapters before it builds the client. URI values
 * become java.net.URI, ISBN and UUID stay plain strings, and all three encode back as GraphQL
 * strings.
 */
package ai.ling.luka.app.api.graphql

import ai.ling.api.type.CustomType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.net.URI

object CustomTypeRegistrar {

    fun registerAdapters(builder: ApolloClient.Builder) {
        builder.addCustomTypeAdapter(CustomType.URI, UriAdapter())
            .addCustomTypeAdapter(CustomType.ISBN, IsbnAdapter())
            .addCustomTypeAdapter(CustomType.UUID, UuidAdapter())
    }

    class UriAdapter : CustomTypeAdapter<URI> {
        /**
         * The string template turns any raw value into text before parsing, and URI.create throws
         * IllegalArgumentException on malformed input.
         */
        override fun decode(value: CustomTypeValue<*>): URI = URI.create("${value.value}")
        override fun encode(value: URI): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value.toString())
    }

    class IsbnAdapter : CustomTypeAdapter<String> {
        override fun decode(value: CustomTypeValue<*>): String = "${value.value}"
        override fun encode(value: String): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value)
    }

    class UuidAdapter : CustomTypeAdapter<String> {
        override fun decode(value: CustomTypeValue<*>): String = "${value.value}"
        override fun encode(value: String): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value)
    }
}
