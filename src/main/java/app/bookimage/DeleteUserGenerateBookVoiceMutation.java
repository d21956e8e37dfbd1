/*
 * Builds a GraphQL mutation that deletes a voice by id through the server field
 * deleteUserRecordVoice, and reads the reply into typed objects. The caller's voice id goes into
 * DeleteUserGenerateBookVariables, which keeps it in a value map and writes it as an ID scalar
 * through its marshaller. composeRequestBody hands this operation to Apollo together with
 * QUERY_DOCUMENT. On the way back, the Data mapper reads deleteUserRecordVoice. Its mapper reads
 * __typename and then passes the same reader to FragmentsMapper, which fills whichever fragment
 * matches that type name. Each value class can also write itself back out through its marshaller,
 * and caches its toString and hashCode after the first call.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.DalteNixBaseInfoFragment;
import app.fragment.UserGenerateBookFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteUserGenerateBookVoiceMutation implements ApolloOperation.Mutation<DeleteUserGenerateBookVoiceMutation.Data, DeleteUserGenerateBookVoiceMutation.Data, DeleteUserGenerateBookVoiceMutation.DeleteUserGenerateBookVariables> {
    /**
     * Minified once, when the class loads. The text defines every fragment that is spread anywhere
     * in it, including nested ones such as DalteNixPageFragment and DalteNixVoiceBaseFragment,
     * because a GraphQL document must define each fragment it uses. Aliases in
     * UserGenerateBookFragment, for example bookCoverUrl: coverUrl and downloadUrl : voicePath,
     * rename server fields in the reply, so that fragment's mapper has to read the alias names.
     * The $voiceId name here must match the key written by DeleteUserGenerateBookVariables and the
     * variableName in Data.FIELDS.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation deleteUserGenerateBookVoice($voiceId: ID!) {\n"
            + "  deleteUserRecordVoice(id: $voiceId) {\n"
            + "    __typename\n"
            + "    ...DalteNixBaseInfoFragment\n"
            + "    ...UserGenerateBookFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment DalteNixBaseInfoFragment on DalteNix {\n"
            + "  __typename\n"
            + "  id\n"
            + "  encodedBookId\n"
            + "  name\n"
            + "  isbn\n"
            + "  coverUrl\n"
            + "  pageCount\n"
            + "  recommendation\n"
            + "  introduction\n"
            + "  status\n"
            + "  isInBookshelf\n"
            + "  isCollected\n"
            + "  isRobotRead\n"
            + "  recommendedPictureBooks {\n"
            + "    __typename\n"
            + "    ...RecommendedPictureBooksFragment\n"
            + "  }\n"
            + "  isSupportDeepReading\n"
            + "  isRecordBook\n"
            + "  publishedAt\n"
            + "  visiblePages {\n"
            + "    __typename\n"
            + "    ...DalteNixPageFragment\n"
            + "  }\n"
            + "  currentDalteNixMode {\n"
            + "    __typename\n"
            + "    officialReadingVoiceId\n"
            + "    currentVoice {\n"
            + "      __typename\n"
            + "      ...DalteNixVoiceBaseFragment\n"
            + "    }\n"
            + "  }\n"
            + "  dalteNixGroup {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  categories {\n"
            + "    __typename\n"
            + "    id\n"
            + "    name\n"
            + "  }\n"
            + "  deepReadBookExtend {\n"
            + "    __typename\n"
            + "    readingGains\n"
            + "    expandGame\n"
            + "  }\n"
            + "}\n"
            + "fragment UserGenerateBookFragment on RecordBook {\n"
            + "  __typename\n"
            + "  id\n"
            + "  name\n"
            + "  isbn\n"
            + "  pressName\n"
            + "  uuid\n"
            + "  contentJsonDownloadUrl: contentJsonUrl\n"
            + "  bookCoverUrl: coverUrl\n"
            + "  imagesZipDownloadUrl: imageUrl\n"
            + "  isTrainCompleted\n"
            + "  trainingStatus: status\n"
            + "  updatedAt\n"
            + "  imageZipMd5\n"
            + "  contentJsonMd5\n"
            + "  userGenerateBookVoice : voice {\n"
            + "    __typename\n"
            + "    id\n"
            + "    md5\n"
            + "    downloadUrl : voicePath\n"
            + "    updateDateTime : recordTime\n"
            + "    owner {\n"
            + "      __typename\n"
            + "      id\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment RecommendedPictureBooksFragment on DalteNixGroup {\n"
            + "  __typename\n"
            + "  id\n"
            + "  publishedAt\n"
            + "  currentDalteNix {\n"
            + "    __typename\n"
            + "    ...RecommendedPictureBooksInfoFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment RecommendedPictureBooksInfoFragment on DalteNix {\n"
            + "  __typename\n"
            + "  id\n"
            + "  encodedBookId\n"
            + "  name\n"
            + "  coverUrl\n"
            + "  status\n"
            + "  publishedAt\n"
            + "}\n"
            + "fragment DalteNixPageFragment on DalteNixPage {\n"
            + "  __typename\n"
            + "  id\n"
            + "  pageType\n"
            + "  pageNumber\n"
            + "  content\n"
            + "  currentVoiceUrl\n"
            + "  imageUrl\n"
            + "  cropScale\n"
            + "}\n"
            + "fragment DalteNixVoiceBaseFragment on DalteNixVoice {\n"
            + "  __typename\n"
            + "  id\n"
            + "  source\n"
            + "  mode\n"
            + "  modeName\n"
            + "  isFollowRead\n"
            + "  isPointRead\n"
            + "  voiceVersion\n"
            + "  voiceTag\n"
            + "  isFavorite\n"
            + "  contentSource\n"
            + "}");

    /**
     * The operation name differs from the server field deleteUserRecordVoice. It must match the
     * name after "mutation" in QUERY_DOCUMENT, not the field.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteUserGenerateBookVoice";
        }
    };

    /**
     * Built once in the constructor and returned unchanged by variables(). The operation carries
     * no other per-instance state.
     */
    private final DeleteUserGenerateBookVariables variables;

    public DeleteUserGenerateBookVoiceMutation(@NotNull String voiceId) {
        // A null voiceId fails here with the message "voiceId == null" before any variables exist,
        // so the ID! variable is never built from null.
        Utils.checkNotNull(voiceId, "voiceId == null");
        variables = new DeleteUserGenerateBookVariables(voiceId);
    }

    @Override
    public String operationId() {
        // A fixed string returned as this operation's id. Nothing in this class derives it from
        // QUERY_DOCUMENT, so editing the document does not change it.
        return "12160a26bad67801c8db98fdebe8d6677b1352830fdda968c12c9421466e9c7f";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Both type parameters are Data, so the response is passed through
     * unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a new mapper, and each mapper builds its own nested mappers, so
        // separate responses share no mapper objects.
        return new Data.DeleteUserGenerateBookDataMapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean withDataFields, boolean withUnknownFields,
                        @NotNull ScalarTypeAdapters adapters) {
        // The body is composed by Apollo from this operation, and both flags and the scalar
        // adapters are forwarded unchanged.
        return OperationRequestBodyComposer.compose(this, withDataFields, withUnknownFields, adapters);
    }

    @Override
    public DeleteUserGenerateBookVariables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the single variable. The key "voiceId" must match $voiceId in QUERY_DOCUMENT and the
     * "variableName" in Data.FIELDS.
     */
    public static final class DeleteUserGenerateBookVariables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * Transient, so Java serialization skips it. It mirrors voiceId under the key "voiceId"
         * and is only handed out as a read-only view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String voiceId;

        DeleteUserGenerateBookVariables(@NotNull String voiceId) {
            this.voiceId = voiceId;
            // The map stores the raw string, while the marshaller below writes the same value
            // through the ID scalar. Both use the same key, so the two views of the variables
            // agree.
            this.valueMap.put("voiceId", voiceId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written with CustomType.ID rather than as a plain string, matching the ID!
                    // type declared for $voiceId, so any registered ID adapter is applied.
                    writer.writeCustom("voiceId", CustomType.ID, voiceId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // The backing map stays owned by this object. A put on the returned view throws
            // UnsupportedOperationException instead of changing the variables.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * A single descriptor for the server field deleteUserRecordVoice, with the same response
         * name and field name. Its id argument is bound to the variable voiceId, and the field is
         * marked non-optional, which matches the null check in the Data constructor.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("deleteUserRecordVoice", "deleteUserRecordVoice", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "voiceId")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Always non-null once constructed, because the constructor rejects null.
         */
        @NotNull
        final DeleteUserRecordVoice deleteUserRecordVoice;

        /**
         * Lazily filled caches for toString and hashCode. hashCodeComputed is kept apart from
         * cachedHashCode so that a hash that works out to 0 is still cached rather than recomputed
         * on every call.
         */
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public Data(@NotNull DeleteUserRecordVoice deleteUserRecordVoice) {
            // A reply whose deleteUserRecordVoice is null fails here, so every Data instance holds
            // a value.
            this.deleteUserRecordVoice = Utils.checkNotNull(deleteUserRecordVoice, "deleteUserRecordVoice == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes the nested object under the same FIELDS[0] descriptor that the mapper
                    // reads, so written output has the shape the mapper expects.
                    writer.writeObject(FIELDS[0], deleteUserRecordVoice.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on first call from the nested object's own toString and reused afterwards.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "deleteUserRecordVoice=" + deleteUserRecordVoice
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
                // Equality depends only on the nested object. The cache fields take no part in it.
                return this.deleteUserRecordVoice.equals(that.deleteUserRecordVoice);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With one field the result is 1000003 ^ deleteUserRecordVoice.hashCode(). For
            // example, a nested hash of 0 gives 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= deleteUserRecordVoice.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class DeleteUserGenerateBookDataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for each object that mapper reads.
             */
            final DeleteUserRecordVoice.DeleteUserRecordVoiceMapper deleteUserRecordVoiceMapper =
                    new DeleteUserRecordVoice.DeleteUserRecordVoiceMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject gives the ObjectReader a reader scoped to the deleteUserRecordVoice
                // object. The shared nested mapper turns that reader into a DeleteUserRecordVoice,
                // which is then wrapped in Data.
                final DeleteUserRecordVoice deleteUserRecordVoice = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<DeleteUserRecordVoice>() {
                    @Override
                    public DeleteUserRecordVoice read(ResponseReader reader) {
                        return deleteUserRecordVoiceMapper.map(reader);
                    }
                });
                return new Data(deleteUserRecordVoice);
            }
        }
    }

    /**
     * The object returned by deleteUserRecordVoice: its __typename plus the fields of whichever
     * fragment matched that type.
     */
    public static class DeleteUserRecordVoice {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final Fragments fragments;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Both arguments are required. The typename message uses the GraphQL name __typename,
         * which makes a failure easy to match to the reply.
         */
        public DeleteUserRecordVoice(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // __typename is written first. The fragments then write their fields into the
                    // same writer, so the output is one flat object with no nested "fragments"
                    // key.
                    writer.writeString(FIELDS[0], typename);

                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The fragments part comes from Fragments.toString, which prints a null fragment
                // as "null".
                cachedToString = "DeleteUserRecordVoice{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteUserRecordVoice) {
                DeleteUserRecordVoice that = (DeleteUserRecordVoice) o;
                // Two instances are equal only if the type names match and both fragment holders
                // are equal, including which fragment is null.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes both fields in order, wrapping on int overflow: h = ((1000003 ^
            // typename.hashCode()) * 1000003) ^ fragments.hashCode(). Swapping the two steps would
            // give a different hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class DeleteUserRecordVoiceMapper implements ResponseFieldMapper<DeleteUserRecordVoice> {
            /**
             * Reused for every object this mapper reads.
             */
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public DeleteUserRecordVoice map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The same reader is handed on, not a nested one, so the fragment fields are read
                // from the very JSON object that holds __typename.
                final Fragments fragments = fragmentsMapper.map(reader);
                return new DeleteUserRecordVoice(__typename, fragments);
            }
        }

        /**
         * Both fragments may be null. A DalteNix response fills only the first one, and a
         * RecordBook response fills only the second.
         */
        public static class Fragments {
            /**
             * Set from the reply only when __typename is DalteNix.
             */
            @Nullable
            final DalteNixBaseInfoFragment dalteNixBaseInfoFragment;

            /**
             * Set from the reply only when __typename is RecordBook.
             */
            @Nullable
            final UserGenerateBookFragment userGenerateBookFragment;

            private volatile String cachedToString;
            private volatile int cachedHashCode;
            private volatile boolean hashCodeComputed;

            public Fragments(@Nullable DalteNixBaseInfoFragment dalteNixBaseInfoFragment,
                             @Nullable UserGenerateBookFragment userGenerateBookFragment) {
                this.dalteNixBaseInfoFragment = dalteNixBaseInfoFragment;
                this.userGenerateBookFragment = userGenerateBookFragment;
            }

            /**
             * Each non-null fragment writes its own fields into the parent's writer. An absent
             * fragment writes nothing, so only the fields of the fragment that was read appear
             * again in the output.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        if (dalteNixBaseInfoFragment != null) {
                            writer.writeFragment(dalteNixBaseInfoFragment.marshaller());
                        }
                        if (userGenerateBookFragment != null) {
                            writer.writeFragment(userGenerateBookFragment.marshaller());
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "dalteNixBaseInfoFragment=" + dalteNixBaseInfoFragment + ", "
                            + "userGenerateBookFragment=" + userGenerateBookFragment
                            + "}";
                }
                return cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Null-safe on each side: two Fragments with both fields null are equal, and a
                    // null field never equals a non-null one.
                    return (this.dalteNixBaseInfoFragment == null ? that.dalteNixBaseInfoFragment == null : this.dalteNixBaseInfoFragment.equals(that.dalteNixBaseInfoFragment))
                            && (this.userGenerateBookFragment == null ? that.userGenerateBookFragment == null : this.userGenerateBookFragment.equals(that.userGenerateBookFragment));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // A null fragment contributes 0. With both fragments null, h becomes 1000003,
                    // then 1000003 * 1000003 = 1000006000009, which wraps in int to -721379959,
                    // and that is the cached value.
                    h ^= (dalteNixBaseInfoFragment == null) ? 0 : dalteNixBaseInfoFragment.hashCode();
                    h *= 1000003;
                    h ^= (userGenerateBookFragment == null) ? 0 : userGenerateBookFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                // Each fragment is read only when __typename matches its type condition
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DalteNix"})})),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"RecordBook"})}))
                };

                /**
                 * One mapper per fragment, each built once per FragmentsMapper and reused.
                 */
                final DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper dalteNixBaseInfoFragmentMapper =
                        new DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper();

                final UserGenerateBookFragment.BookMapper userGenerateBookFragmentMapper =
                        new UserGenerateBookFragment.BookMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // Both readFragment calls always run. The call whose type condition does not
                    // match yields null, and these nulls go straight into Fragments unchanged.
                    final DalteNixBaseInfoFragment dalteNixBaseInfoFragment = reader.readFragment(FIELDS[0],
                            new ResponseReader.ObjectReader<DalteNixBaseInfoFragment>() {
                                @Override
                                public DalteNixBaseInfoFragment read(ResponseReader reader) {
                                    return dalteNixBaseInfoFragmentMapper.map(reader);
                                }
                            });
                    // Reads from the same reader as the first fragment. The two results are
                    // independent, so the order of these two calls does not decide which one is
                    // filled.
                    final UserGenerateBookFragment userGenerateBookFragment = reader.readFragment(FIELDS[1],
                            new ResponseReader.ObjectReader<UserGenerateBookFragment>() {
                                @Override
                                public UserGenerateBookFragment read(ResponseReader reader) {
                                    return userGenerateBookFragmentMapper.map(reader);
                                }
                            });
                    return new Fragments(dalteNixBaseInfoFragment, userGenerateBookFragment);
                }
            }
        }
    }
}
