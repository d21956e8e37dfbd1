/*
 * Builds a GraphQL mutation that asks the server to retry a record book by id, optionally with a
 * RecordBookInput, and reads back only the book's __typename and id. The constructor checks both
 * arguments and wraps them in RetryRecordBookVariables. That class stores them in a value map and
 * also writes them through a marshaller, and the Input wrapper decides whether the input variable
 * is sent at all. The reply is read by RetryRecordBookDataMapper, which hands the nested object to
 * RetryRecordBookMapper. The result field is optional, so Data may hold null. Value classes cache
 * their toString and hashCode after first use.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.BookInput;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetryRecordBookMutation implements ApolloOperation.Mutation<RetryRecordBookMutation.Data, RetryRecordBookMutation.Data, RetryRecordBookMutation.RetryRecordBookVariables> {
    /**
     * $id is ID! and must be present, while $input is nullable. The Java side passes a BookInput
     * for the variable declared here as RecordBookInput.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation retryRecordBook($id: ID!, $input: RecordBookInput) {\n"
            + "  retryRecordBook(id: $id, input: $input) {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            // Must match the name after "mutation" in QUERY_DOCUMENT.
            return "retryRecordBook";
        }
    };

    private final RetryRecordBookVariables variables;

    /**
     * The input wrapper itself must not be null, even when no value should be sent. An absent
     * Input carries that case, while a null wrapper fails here at once.
     */
    public RetryRecordBookMutation(@NotNull String id, @NotNull Input<BookInput> input) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(input, "input == null");
        variables = new RetryRecordBookVariables(id, input);
    }

    @Override
    public String operationId() {
        // A fixed string returned as this operation's id. Nothing here derives it from
        // QUERY_DOCUMENT, so editing the document leaves it as it is.
        return "b134073e1343939a16a54fd1ed04906c39149c2003afe5b74916e16ec5b402a2";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Both type parameters are Data, so the response is passed through unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper on each call, holding its own RetryRecordBookMapper.
        return new Data.RetryRecordBookDataMapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean withDataFields, boolean withUnknownFields,
                        @NotNull ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, withDataFields, withUnknownFields, adapters);
    }

    @Override
    public RetryRecordBookVariables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class RetryRecordBookVariables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * Transient, so Java serialization skips it. It holds "id" always and "input" only when
         * defined, and is handed out as a read-only view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String id;

        /**
         * Its defined flag, not its value, decides whether "input" appears in the value map and in
         * the written variables.
         */
        private final Input<BookInput> input;

        RetryRecordBookVariables(@NotNull String id, Input<BookInput> input) {
            this.id = id;
            this.input = input;
            this.valueMap.put("id", id);
            // An absent Input leaves the key out entirely, while a defined Input with a null value
            // stores null. For example, Input.absent() gives a one-key map, and
            // Input.fromNullable(null) gives two keys with input mapped to null.
            if (input.defined) {
                this.valueMap.put("input", input.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("id", CustomType.ID, id);
                    if (input.defined) {
                        // Mirrors the map: a defined null is written as an explicit null object,
                        // and an absent Input writes nothing, so the server can tell "not given"
                        // from "given as null".
                        writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * Binds two arguments to the variables id and input, and marks the field optional, so a
         * null retryRecordBook in the reply is accepted and stored as null in Data.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("retryRecordBook", "retryRecordBook", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build())
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final RetryRecordBook retryRecordBook;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public Data(@Nullable RetryRecordBook retryRecordBook) {
            // Unlike the nested constructor, this one allows null, because the field is optional.
            this.retryRecordBook = retryRecordBook;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // A null result is written out as an explicit null rather than skipped.
                    writer.writeObject(FIELDS[0], retryRecordBook != null ? retryRecordBook.marshaller() : null);
                }
            };
        }

        @Nullable
        public RetryRecordBook retryRecordBook() {
            return this.retryRecordBook;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "retryRecordBook=" + retryRecordBook
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe: two Data instances with null results are equal.
                return (this.retryRecordBook == null ? that.retryRecordBook == null : this.retryRecordBook.equals(that.retryRecordBook));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // A null result contributes 0, so the hash is then 1000003 ^ 0 = 1000003.
                h ^= (retryRecordBook == null) ? 0 : retryRecordBook.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class RetryRecordBookDataMapper implements ResponseFieldMapper<Data> {
            final RetryRecordBook.RetryRecordBookMapper retryRecordBookMapper = new RetryRecordBook.RetryRecordBookMapper();

            @Override
            public Data map(ResponseReader reader) {
                // When the reply's retryRecordBook is null, Data is built with null.
                final RetryRecordBook retryRecordBook = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<RetryRecordBook>() {
                    @Override
                    public RetryRecordBook read(ResponseReader reader) {
                        return retryRecordBookMapper.map(reader);
                    }
                });
                return new Data(retryRecordBook);
            }
        }
    }

    public static class RetryRecordBook {
        /**
         * __typename is read as a plain string. id is the custom ID scalar, read and written
         * through the adapter for CustomType.ID.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String id;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public RetryRecordBook(@NotNull String typename, @NotNull String id) {
            // Both values are required, so a reply that lacks either fails here instead of
            // producing a half-filled object.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        @NotNull
        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Both the writer and the mapper cast FIELDS[1] to ResponseField.CustomTypeField. If the
                    // way it is built changes, the cast must stay valid, or both will throw
                    // ClassCastException.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "RetryRecordBook{"
                        + "__typename=" + typename + ", "
                        + "id=" + id
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RetryRecordBook) {
                RetryRecordBook that = (RetryRecordBook) o;
                // Equal only when both the type name and the id match.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes both fields in order, wrapping on int overflow: h = ((1000003 ^
            // typename.hashCode()) * 1000003) ^ id.hashCode().
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class RetryRecordBookMapper implements ResponseFieldMapper<RetryRecordBook> {
            @Override
            public RetryRecordBook map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The ID adapter converts the raw value, and the result is taken as a String,
                // which the constructor then checks for null.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                return new RetryRecordBook(__typename, id);
            }
        }
    }
}
