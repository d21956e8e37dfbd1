/*
 * Defines a GraphQL mutation that sends a list of IDs and reads back an optional object holding a
 * type name and a list of IDs. The constructor wraps the list in DeleteFromBoundAlbumVariables,
 * whose marshaller writes each ID as the ID custom type. Responses flow through
 * Data.DeleteFromBoundAlbumDataMapper, which reads the deleteFromBoundAlbum object and hands it to
 * DeleteFromBoundAlbumMapper for __typename and ids. The marshallers write the same fields back in
 * the same order, and the value classes cache their hash codes and strings on first use.
 */
package app.albums;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteFromBoundAlbumMutation implements ApolloOperation.Mutation<DeleteFromBoundAlbumMutation.Data, DeleteFromBoundAlbumMutation.Data, DeleteFromBoundAlbumMutation.DeleteFromBoundAlbumVariables> {
    /**
     * Minified once at class load. The document requests only __typename and ids, so those are the
     * only fields the mapper below can find in a response.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation deleteFromBoundAlbum($idSet: [ID!]!) {\n  deleteFromBoundAlbum(idSet: $idSet) {\n    __typename\n    ids\n  }\n}");

    /**
     * Name handed to the runtime; it matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteFromBoundAlbum";
        }
    };

    private final DeleteFromBoundAlbumVariables variables;

    /**
     * A null list throws from checkNotNull, so variables is never null. An empty list is accepted
     * and is sent with no items.
     */
    public DeleteFromBoundAlbumMutation(@NotNull List<String> idSet) {
        Utils.checkNotNull(idSet, "idSet == null");
        this.variables =
                new DeleteFromBoundAlbumVariables(idSet);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public DeleteFromBoundAlbumVariables variables() {
        return this.variables;
    }

    /**
     * Identity wrap: the parsed Data is the value handed to callers.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer with this operation, which supplies the document,
        // name, identifier and variables. The two flags come from the caller and are passed
        // through untouched.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DeleteFromBoundAlbumDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "e8fbe7900805407e01a20704de8af4451aaf8edde15ce4f79482f83ec71785ab";
    }

    /**
     * Top-level result: the optional object under the mutation's field, which is null when the
     * response holds null for that field.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes a single optional object field, made optional by the true flag. Its idSet
         * argument refers to the operation variable named idSet rather than a literal value.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("deleteFromBoundAlbum", "deleteFromBoundAlbum", new UnmodifiableMapBuilder(1).put("idSet", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "idSet").build()).build(), true, Collections.emptyList())};

        @Nullable
        final DeleteFromBoundAlbumMutation.DeleteFromBoundAlbum deleteFromBoundAlbum;

        /**
         * These caches are transient, so they are not serialized, and volatile, so other threads
         * see their writes; a race only recomputes the same value.
         */
        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;
        public Data(@Nullable DeleteFromBoundAlbum deleteFromBoundAlbum) {
            this.deleteFromBoundAlbum = deleteFromBoundAlbum;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null object is written as null, so no marshaller is called on it.
                    writer.writeObject(Data.FIELDS[0], Data.this.deleteFromBoundAlbum != null ? Data.this.deleteFromBoundAlbum.marshaller() : null);
                }
            };
        }

        @Nullable
        public DeleteFromBoundAlbum getDeleteFromBoundAlbum() {
            return this.deleteFromBoundAlbum;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Data) {
                Data that = (Data) obj;
                // Two Data objects with null results are equal. Otherwise equality defers to
                // DeleteFromBoundAlbum.equals.
                return this.deleteFromBoundAlbum == null ? that.deleteFromBoundAlbum == null : this.deleteFromBoundAlbum.equals(that.deleteFromBoundAlbum);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Example: a null result leaves h at 1000003; otherwise h is 1000003 XOR the
                // object's hash. The hash is stored before the flag, and both are volatile, so any
                // thread that sees the flag also sees the hash.
                int h = 1 * 1000003;
                h ^= deleteFromBoundAlbum == null ? 0 : deleteFromBoundAlbum.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Data{"
                        + "deleteFromBoundAlbum=" + this.deleteFromBoundAlbum
                        + "}";
            }
            return cachedString;
        }

        public static final class DeleteFromBoundAlbumDataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data mapper and reused for each map call.
             */
            final DeleteFromBoundAlbum.DeleteFromBoundAlbumMapper deleteFromBoundAlbumMapper = new DeleteFromBoundAlbum.DeleteFromBoundAlbumMapper();

            @Override
            public DeleteFromBoundAlbumMutation.Data map(ResponseReader reader) {
                // When the field holds a nested object, the child mapper turns it into a
                // DeleteFromBoundAlbum.
                DeleteFromBoundAlbum deleteFromBoundAlbum = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<DeleteFromBoundAlbum>() {
                    @Override
                    public DeleteFromBoundAlbum read(ResponseReader reader) {
                        return deleteFromBoundAlbumMapper.map(reader);
                    }
                });
                return new Data(deleteFromBoundAlbum);
            }
        }
    }

    public static class DeleteFromBoundAlbum {
        /**
         * FIELDS[0] is the required type name and FIELDS[1] is the optional ids list. The mapper
         * and the marshaller both index into this array, so its order must stay aligned with them.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("ids", "ids", null, true, Collections.emptyList())};

        @NotNull
        final String typename;

        @Nullable
        final List<String> ids;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * typename is required and checked, so a missing __typename throws. ids may be null.
         */
        public DeleteFromBoundAlbum(@NotNull String typename,
                                    @Nullable List<String> ids) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.ids = ids;
        }

        @Nullable
        public List<String> getIds() {
            return ids;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], DeleteFromBoundAlbum.this.typename);
                    // Writes ids under FIELDS[1], after the type name, in the order the fields are
                    // declared.
                    writer.writeList(FIELDS[1], DeleteFromBoundAlbum.this.ids, new ResponseWriter.ListWriter() {

                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                // Each item goes through the ID custom type's adapter, mirroring
                                // how the mapper decodes it.
                                listItemWriter.writeCustom(CustomType.ID, item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof DeleteFromBoundAlbum) {
                DeleteFromBoundAlbum that = (DeleteFromBoundAlbum) o;
                // typename is never null, so it is compared directly. ids is compared null-safely,
                // and element by element in order.
                return this.typename.equals(that.typename)
                        && (this.ids == null ? that.ids == null : this.ids.equals(that.ids));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Example: h = ((1 * 1000003) XOR typename hash) * 1000003 XOR (ids hash, or 0
                // when null), with int overflow wrapping.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ids == null ? 0 : ids.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused, since both printed fields are final.
            if (cachedString == null) {
                cachedString = "DeleteFromBoundAlbum{"
                        + "__typename=" + typename + ", "
                        + "ids=" + ids
                        + "}";
            }
            return cachedString;
        }

        public static final class DeleteFromBoundAlbumMapper implements ResponseFieldMapper<DeleteFromBoundAlbum> {
            @Override
            public DeleteFromBoundAlbum map(ResponseReader reader) {
                final ResponseField[] fields = DeleteFromBoundAlbum.FIELDS;
                // Reads the type name first and then the list, in FIELDS order.
                String typename = reader.readString(fields[0]);
                List<String> ids = reader.readList(fields[1], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader reader) {
                        // Decodes each element with the adapter registered for CustomType.ID. The
                        // cast assumes that adapter yields a String.
                        return (String) reader.readCustomType(CustomType.ID);
                    }
                });
                return new DeleteFromBoundAlbum(typename, ids);
            }
        }
    }

    /**
     * Holds the idSet variable both as a map entry and through a marshaller. The same list
     * reference backs both.
     */
    public static final class DeleteFromBoundAlbumVariables extends Operation.Variables {
        @NotNull private final List<String> idSet;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so only the mutation constructor builds it, after it has rejected a
         * null list.
         */
        DeleteFromBoundAlbumVariables(@NotNull List<String> idSet) {
            this.idSet = idSet;
            this.valueMap.put("idSet", idSet);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeList("idSet", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // IDs are written in list order, with duplicates included, each
                            // through the ID custom type's adapter.
                            for (String id : idSet) {
                                listItemWriter.writeCustom(CustomType.ID, id);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

    }
}
