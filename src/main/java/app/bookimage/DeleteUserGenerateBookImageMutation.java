/*
 * Sends the deleteUserGenerateBookImage mutation with one required ID, id, which calls the
 * deleteRecordBook root field and reads back a RecordBook result through UserGenerateBookFragment.
 * The constructor checks id and stores it in the variables, composeRequestBody serializes it, and
 * responseFieldMapper starts parsing at DeleteUserGenerateBookImageDataMapper. That mapper reads
 * the nullable deleteRecordBook object with DeleteRecordBookMapper, which reads __typename and
 * then hands the same reader to DeleteRecordBookFragmentsMapper and
 * UserGenerateBookFragment.BookMapper. The marshallers write the same tree back in the same order,
 * and each value class caches its hashCode and toString.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Mutation;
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
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.UserGenerateBookFragment;

public final class DeleteUserGenerateBookImageMutation implements ApolloOperation.Mutation<DeleteUserGenerateBookImageMutation.Data, DeleteUserGenerateBookImageMutation.Data, DeleteUserGenerateBookImageMutation.DeleteUserGenerateBookImageVariables> {
    /**
     * GraphQL text including the fragment definition; several selections use aliases, so the
     * response carries the left-hand names, for example bookCoverUrl holds the server's coverUrl
     * and downloadUrl holds voicePath.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation deleteUserGenerateBookImage($id: ID!) {\n" +
                    "  deleteRecordBook(id: $id) {\n" +
                    "    __typename\n" +
                    "    ... UserGenerateBookFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment UserGenerateBookFragment on RecordBook {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  isbn\n" +
                    "  pressName\n" +
                    "  uuid\n" +
                    "  contentJsonDownloadUrl: contentJsonUrl\n" +
                    "  bookCoverUrl: coverUrl\n" +
                    "  imagesZipDownloadUrl: imageUrl\n" +
                    "  isTrainCompleted\n" +
                    "  trainingStatus: status\n" +
                    "  updatedAt\n" +
                    "  imageZipMd5\n" +
                    "  contentJsonMd5\n" +
                    "  userGenerateBookVoice : voice {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    md5\n" +
                    "    downloadUrl : voicePath\n" +
                    "    updateDateTime : recordTime\n" +
                    "    owner {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
    );
    /**
     * Matches the operation name after "mutation" in QUERY_DOCUMENT, which is not the same as the
     * root field name deleteRecordBook.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "deleteUserGenerateBookImage";
        }
    };
    /**
     * Set once in the constructor, so every request from this instance targets the same id.
     */
    private final DeleteUserGenerateBookImageMutation.DeleteUserGenerateBookImageVariables variables;

    /**
     * A null id is rejected here, because the variables constructor stores it without checking.
     */
    public DeleteUserGenerateBookImageMutation(@NotNull String id) {
        Utils.checkNotNull(id, "id == null");
        this.variables = new DeleteUserGenerateBookImageMutation.DeleteUserGenerateBookImageVariables(id);
    }

    /**
     * Fixed identifier for this operation, the same whatever id is passed.
     */
    public String operationId() {
        return "b973f439542e6d43518a0caff583fb65e49551770401d24f52d685d0ce9d4e97";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public DeleteUserGenerateBookImageMutation.DeleteUserGenerateBookImageVariables variables() {
        return this.variables;
    }

    /**
     * A new mapper is returned on each call; it parses the data object into Data, starting at
     * deleteRecordBook.
     */
    public ResponseFieldMapper<DeleteUserGenerateBookImageMutation.Data> responseFieldMapper() {
        return new DeleteUserGenerateBookImageMutation.Data.DeleteUserGenerateBookImageDataMapper();
    }

    /**
     * Delegates to the library composer, which builds the body from the operation name, the
     * marshalled id and, per the two flags, the persisted-query identifier and the document text.
     */
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Data is both result types in this class's type parameters, so it is returned unchanged.
     */
    public DeleteUserGenerateBookImageMutation.Data wrapData(DeleteUserGenerateBookImageMutation.Data data) {
        return data;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the single id variable; valueMap and marshaller both use the key "id", which has to
     * match $id in QUERY_DOCUMENT and the argument map in Data.RESPONSE_FIELDS.
     */
    public static final class DeleteUserGenerateBookImageVariables extends Operation.Variables {
        /**
         * Insertion-ordered and transient; it mirrors id only so that valueMap can hand it out as
         * a read-only view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        @NotNull
        private final String id;

        DeleteUserGenerateBookImageVariables(@NotNull String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        public Map<String, Object> valueMap() {
            return Collections.<String, Object>unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes id through writeCustom with the ID custom scalar rather than
                    // writeString, matching the ID! type declared for $id.
                    writer.writeCustom("id", CustomType.ID, DeleteUserGenerateBookImageMutation.DeleteUserGenerateBookImageVariables.this.id);
                }
            };
        }
    }

    /**
     * Root of the parsed response, holding the deleteRecordBook result, which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * deleteRecordBook is an optional object field whose id argument refers to the operation
         * variable "id".
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forObject("deleteRecordBook", "deleteRecordBook", (new UnmodifiableMapBuilder(1))
                .put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "id").build())
                .build(), true, Collections.emptyList())};
        @Nullable
        final DeleteUserGenerateBookImageMutation.DeleteRecordBook deleteRecordBook;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable DeleteUserGenerateBookImageMutation.DeleteRecordBook deleteRecordBook) {
            this.deleteRecordBook = deleteRecordBook;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null result is written as a null object; otherwise the record book writes
                    // its fields through its own marshaller.
                    writer.writeObject(DeleteUserGenerateBookImageMutation.Data.RESPONSE_FIELDS[0], DeleteUserGenerateBookImageMutation.Data.this.deleteRecordBook != null ? DeleteUserGenerateBookImageMutation.Data.this.deleteRecordBook.marshaller() : null);
                }
            };
        }

        @Nullable
        public DeleteUserGenerateBookImageMutation.DeleteRecordBook deleteRecordBook() {
            return this.deleteRecordBook;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof DeleteUserGenerateBookImageMutation.Data) {
                    DeleteUserGenerateBookImageMutation.Data that = (DeleteUserGenerateBookImageMutation.Data) o;
                    // Equal when both results are null, or when both are non-null and equal; a
                    // null never equals a non-null result.
                    return this.deleteRecordBook == null ? that.deleteRecordBook == null : this.deleteRecordBook.equals(that.deleteRecordBook);
                } else {
                    return false;
                }
            }
        }

        /**
         * For a null deleteRecordBook the value is 1 * 1000003 XOR 0 = 1000003; it is stored and
         * the flag set so later calls reuse it.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.deleteRecordBook == null ? 0 : this.deleteRecordBook.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{deleteRecordBook=" + this.deleteRecordBook + "}";
            }

            return this.cachedToString;
        }

        public static final class DeleteUserGenerateBookImageDataMapper implements ResponseFieldMapper<DeleteUserGenerateBookImageMutation.Data> {
            final DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookMapper deleteRecordBookMapper = new DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookMapper();

            public DeleteUserGenerateBookImageDataMapper() {
            }

            public DeleteUserGenerateBookImageMutation.Data map(ResponseReader reader) {
                // readObject calls the inner reader with a reader for the deleteRecordBook object,
                // and the mapper there is shared across calls.
                DeleteUserGenerateBookImageMutation.DeleteRecordBook deleteRecordBook = reader.readObject(DeleteUserGenerateBookImageMutation.Data.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DeleteUserGenerateBookImageMutation.DeleteRecordBook>() {
                    public DeleteUserGenerateBookImageMutation.DeleteRecordBook read(ResponseReader reader) {
                        return DeleteUserGenerateBookImageDataMapper.this.deleteRecordBookMapper.map(reader);
                    }
                });
                return new DeleteUserGenerateBookImageMutation.Data(deleteRecordBook);
            }
        }
    }

    /**
     * One deleteRecordBook result, carrying its __typename plus the UserGenerateBookFragment
     * fields, both read from the same response object.
     */
    public static class DeleteRecordBook {
        /**
         * Index 0 is the non-null __typename field that both DeleteRecordBookMapper and the
         * marshaller use.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        private final DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments fragments;
        /**
         * Lazy caches; volatile makes a stored value visible to other threads, so a race at worst
         * computes it more than once.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required; a null typename or fragments fails here through
         * Utils.checkNotNull.
         */
        public DeleteRecordBook(@NotNull String typename, @NotNull DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, then the fragment fields into the same writer, mirroring the
                    // order in which DeleteRecordBookMapper reads them.
                    writer.writeString(DeleteUserGenerateBookImageMutation.DeleteRecordBook.RESPONSE_FIELDS[0], DeleteUserGenerateBookImageMutation.DeleteRecordBook.this.typename);
                    DeleteUserGenerateBookImageMutation.DeleteRecordBook.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof DeleteUserGenerateBookImageMutation.DeleteRecordBook) {
                    DeleteUserGenerateBookImageMutation.DeleteRecordBook that = (DeleteUserGenerateBookImageMutation.DeleteRecordBook) o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        /**
         * Seeds h with 1, then multiplies by 1000003 and XORs in the hash of typename and then of
         * fragments; the flag is set after the value so a thread seeing the flag also sees the
         * value.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "DeleteRecordBook{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static final class DeleteRecordBookMapper implements ResponseFieldMapper<DeleteUserGenerateBookImageMutation.DeleteRecordBook> {
            final DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments.DeleteRecordBookFragmentsMapper fragmentsMapper = new DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments.DeleteRecordBookFragmentsMapper();

            public DeleteRecordBookMapper() {
            }

            /**
             * Reads __typename first and passes the same reader on, so the fragment fields come
             * from this object and not from a nested one.
             */
            public DeleteUserGenerateBookImageMutation.DeleteRecordBook map(ResponseReader reader) {
                String __typename = reader.readString(DeleteUserGenerateBookImageMutation.DeleteRecordBook.RESPONSE_FIELDS[0]);
                DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments fragments = this.fragmentsMapper.map(reader);
                return new DeleteUserGenerateBookImageMutation.DeleteRecordBook(__typename, fragments);
            }
        }

        /**
         * Wraps the single UserGenerateBookFragment spread on the record book; its fields sit in
         * the record book's own object.
         */
        public static class DeleteRecordBookFragments {
            @NotNull
            final UserGenerateBookFragment userGenerateBookFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public DeleteRecordBookFragments(@NotNull UserGenerateBookFragment userGenerateBookFragment) {
                this.userGenerateBookFragment = Utils.checkNotNull(userGenerateBookFragment, "userGenerateBookFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the current object
                        // rather than nesting them under a new key.
                        writer.writeFragment(DeleteRecordBookFragments.this.userGenerateBookFragment.marshaller());
                    }
                };
            }

            @NotNull
            public UserGenerateBookFragment userGenerateBookFragment() {
                return this.userGenerateBookFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments) {
                        DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments that = (DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments) o;
                        return this.userGenerateBookFragment.equals(that.userGenerateBookFragment);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.userGenerateBookFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{userGenerateBookFragment=" + this.userGenerateBookFragment + "}";
                }

                return this.cachedToString;
            }

            public static final class DeleteRecordBookFragmentsMapper implements ResponseFieldMapper<DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments> {
                /**
                 * Describes the fragment spread to readFragment; it is keyed by __typename and
                 * carries an empty condition list.
                 */
                static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final UserGenerateBookFragment.BookMapper userGenerateBookFragmentMapper = new UserGenerateBookFragment.BookMapper();

                public DeleteRecordBookFragmentsMapper() {
                }

                @NotNull
                public DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments map(ResponseReader reader) {
                    // Delegates to the shared UserGenerateBookFragment.BookMapper; if readFragment
                    // yields null, the constructor below rejects it through Utils.checkNotNull.
                    UserGenerateBookFragment userGenerateBookFragment = reader.readFragment(DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments.DeleteRecordBookFragmentsMapper.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UserGenerateBookFragment>() {
                        public UserGenerateBookFragment read(ResponseReader reader) {
                            return DeleteRecordBookFragmentsMapper.this.userGenerateBookFragmentMapper.map(reader);
                        }
                    });
                    return new DeleteUserGenerateBookImageMutation.DeleteRecordBook.DeleteRecordBookFragments(userGenerateBookFragment);
                }
            }
        }
    }
}
