package app.bookimage;

import ai.ling.api.type.BookInput;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.i_2;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.m_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Retries one record book by ID with an optional input. The response keeps only the book's
 * __typename and id.
 */
public final class RetryRecordBookMutation implements com.apollographql.apollo.api.k_2<RetryRecordBookMutation.RetryRecordBookData, RetryRecordBookMutation.RetryRecordBookData, RetryRecordBookMutation.RetryRecordBookVariables> {
    /**
     * $id is ID! and must be supplied. $input has no "!", so GraphQL allows it to be null or
     * omitted. Adding a selected field here also needs a matching entry in RetryRecordBook.FIELDS
     * and its mapper.
     */
    public static final String QUERY_DOCUMENT = h_2.a("mutation retryRecordBook($id: ID!, $input: RecordBookInput) {\n"
            + "  retryRecordBook(id: $id, input: $input) {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "}");

    /**
     * Must equal the operation name "retryRecordBook" in QUERY_DOCUMENT.
     */
    public static final m_2 OPERATION_NAME = new m_2() {
        @Override
        public String name() {
            return "retryRecordBook";
        }
    };

    private final RetryRecordBookVariables variables;

    /**
     * The input wrapper itself is required, while what it wraps can still be null (see
     * RetryRecordBookVariables).
     */
    public RetryRecordBookMutation(@NotNull String id, @NotNull i_2<BookInput> input) {
        o_2.b(id, "id == null");
        o_2.b(input, "input == null");
        variables = new RetryRecordBookVariables(id, input);
    }

    @Override
    public String d() {
        return "b134073e1343939a16a54fd1ed04906c39149c2003afe5b74916e16ec5b402a2";
    }

    @Override
    public String b() {
        return QUERY_DOCUMENT;
    }

    /**
     * Both type parameters are RetryRecordBookData, so the response is passed through unchanged.
     */
    @Override
    public RetryRecordBookData e(RetryRecordBookData data) {
        return data;
    }

    @Override
    public j_2<RetryRecordBookData> a() {
        return new RetryRecordBookData.RetryRecordBookDataMapper();
    }

    @Override
    @NotNull
    public ByteString c(boolean withDataFields, boolean withUnknownFields,
                        @NotNull ScalarTypeAdapters adapters) {
        return g_2.a(this, withDataFields, withUnknownFields, adapters);
    }

    @Override
    public RetryRecordBookVariables f() {
        return variables;
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    public static final class RetryRecordBookVariables extends com.apollographql.apollo.api.l_2.c_2 {
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String id;

        private final i_2<BookInput> input;

        /**
         * "id" is always put in the map. "input" is added only when input.b is true, so the map
         * and the writer always agree on which keys exist.
         */
        RetryRecordBookVariables(@NotNull String id, i_2<BookInput> input) {
            this.id = id;
            this.input = input;
            this.valueMap.put("id", id);
            if (input.b) {
                this.valueMap.put("input", input.a);
            }
        }

        @Override
        public e_2 b() {
            return new e_2() {
                @Override
                public void a(f_2 writer) throws IOException {
                    writer.b("id", CustomType.ID, id);
                    // When input.b is false, no "input" entry is written at all. When it is true
                    // but input.a is null, the key is written with a null value.
                    if (input.b) {
                        writer.g("input", input.a != null ? input.a.marshaller() : null);
                    }
                }
            };
        }

        /**
         * Callers get a read-only view of the map built in the constructor.
         */
        @Override
        public Map<String, Object> c() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class RetryRecordBookData implements com.apollographql.apollo.api.l_2.b_2 {
        static final ResponseField[] FIELDS = {
                ResponseField.g("retryRecordBook", "retryRecordBook", new n_2<String, Object>(2)
                        .b("id", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "id")
                                .a())
                        .b("input", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "input")
                                .a())
                        .a(), true, Collections.<ResponseField.c_2>emptyList())
        };

        /**
         * May be null in a response, so getRetryRecordBook() callers must check for null.
         */
        @Nullable
        final RetryRecordBook retryRecordBook;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public RetryRecordBookData(@Nullable RetryRecordBook retryRecordBook) {
            this.retryRecordBook = retryRecordBook;
        }

        @Override
        public k_2 a() {
            return new k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    // A null book writes the field with a null value rather than skipping it.
                    writer.e(FIELDS[0], retryRecordBook != null ? retryRecordBook.marshaller() : null);
                }
            };
        }

        @Nullable
        public RetryRecordBook getRetryRecordBook() {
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
            if (o instanceof RetryRecordBookData) {
                RetryRecordBookData that = (RetryRecordBookData) o;
                return (this.retryRecordBook == null ? that.retryRecordBook == null : this.retryRecordBook.equals(that.retryRecordBook));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // A null book contributes 0, so an empty response hashes to 1000003.
                h ^= (retryRecordBook == null) ? 0 : retryRecordBook.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class RetryRecordBookDataMapper implements j_2<RetryRecordBookData> {
            final RetryRecordBook.RetryRecordBookMapper retryRecordBookMapper = new RetryRecordBook.RetryRecordBookMapper();

            @Override
            public RetryRecordBookData a(l_2 reader) {
                final RetryRecordBook retryRecordBook = reader.b(FIELDS[0], new l_2.c_2<RetryRecordBook>() {
                    @Override
                    public RetryRecordBook a(l_2 reader) {
                        return retryRecordBookMapper.a(reader);
                    }
                });
                return new RetryRecordBookData(retryRecordBook);
            }
        }
    }

    /**
     * The retried book. __typename and id are both required and must be non-null.
     */
    public static class RetryRecordBook {
        static final ResponseField[] FIELDS = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
                ResponseField.b("id", "id", null, false, CustomType.ID, Collections.<ResponseField.c_2>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String id;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public RetryRecordBook(@NotNull String typename, @NotNull String id) {
            this.typename = o_2.b(typename, "__typename == null");
            this.id = o_2.b(id, "id == null");
        }

        @NotNull
        public String getId() {
            return this.id;
        }

        /**
         * Fields are written in the same order as FIELDS: __typename first, then id.
         */
        public k_2 marshaller() {
            return new k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    writer.b(FIELDS[0], typename);
                    // Both the writer and the mapper cast FIELDS[1] to ResponseField.d_2. If the
                    // way it is built changes, the cast must stay valid, or both will throw
                    // ClassCastException.
                    writer.a((ResponseField.d_2) FIELDS[1], id);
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
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        /**
         * Reads __typename and id in FIELDS order. A new field needs an entry in FIELDS, a read
         * here and a constructor argument.
         */
        public static final class RetryRecordBookMapper implements j_2<RetryRecordBook> {
            @Override
            public RetryRecordBook a(l_2 reader) {
                final String __typename = reader.h(FIELDS[0]);
                final String id = reader.e((ResponseField.d_2) FIELDS[1]);
                return new RetryRecordBook(__typename, id);
            }
        }
    }
}
