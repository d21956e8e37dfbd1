package app.bookimage;

import ai.ling.api.type.CustomType;

import app.fragment.DalteNixBaseInfoFragment;
import app.fragment.UserGenerateBookFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One delete operation: the response type and the data type are the same class, and the variables
 * hold a single voice ID.
 */
public final class DeleteUserGenerateBookVoiceMutation implements com.apollographql.apollo.api.k_2<DeleteUserGenerateBookVoiceMutation.DeleteUserGenerateBookData, DeleteUserGenerateBookVoiceMutation.DeleteUserGenerateBookData, DeleteUserGenerateBookVoiceMutation.DeleteUserGenerateBookVariables> {
    /**
     * The operation declares $voiceId but selects the field deleteUserRecordVoice. The aliases in
     * UserGenerateBookFragment (for example contentJsonDownloadUrl: contentJsonUrl) become the
     * response keys, so renaming an alias changes the keys the fragment reads back.
     */
    public static final String QUERY_DOCUMENT = h_2.a("mutation deleteUserGenerateBookVoice($voiceId: ID!) {\n"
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
     * This must equal the operation name in QUERY_DOCUMENT, "deleteUserGenerateBookVoice", not the
     * field name deleteUserRecordVoice.
     */
    public static final m_2 OPERATION_NAME = new m_2() {
        @Override
        public String name() {
            return "deleteUserGenerateBookVoice";
        }
    };

    private final DeleteUserGenerateBookVariables variables;

    /**
     * voiceId is the only input. It is stored once and read by both the variable map and the
     * variable writer.
     */
    public DeleteUserGenerateBookVoiceMutation(@NotNull String voiceId) {
        o_2.b(voiceId, "voiceId == null");
        variables = new DeleteUserGenerateBookVariables(voiceId);
    }

    @Override
    public String d() {
        return "12160a26bad67801c8db98fdebe8d6677b1352830fdda968c12c9421466e9c7f";
    }

    @Override
    public String b() {
        return QUERY_DOCUMENT;
    }

    /**
     * Both type parameters are DeleteUserGenerateBookData, so the response is passed through
     * unchanged.
     */
    @Override
    public DeleteUserGenerateBookData e(DeleteUserGenerateBookData data) {
        return data;
    }

    @Override
    public j_2<DeleteUserGenerateBookData> a() {
        return new DeleteUserGenerateBookData.DeleteUserGenerateBookDataMapper();
    }

    @Override
    @NotNull
    public ByteString c(boolean withDataFields, boolean withUnknownFields,
                        @NotNull ScalarTypeAdapters adapters) {
        return g_2.a(this, withDataFields, withUnknownFields, adapters);
    }

    @Override
    public DeleteUserGenerateBookVariables f() {
        return variables;
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the single variable. The key "voiceId" must match $voiceId in QUERY_DOCUMENT and the
     * "variableName" in DeleteUserGenerateBookData.FIELDS.
     */
    public static final class DeleteUserGenerateBookVariables extends com.apollographql.apollo.api.l_2.c_2 {
        /**
         * A LinkedHashMap keeps keys in insertion order. The transient field stays out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String voiceId;

        DeleteUserGenerateBookVariables(@NotNull String voiceId) {
            this.voiceId = voiceId;
            this.valueMap.put("voiceId", voiceId);
        }

        @Override
        public e_2 b() {
            return new e_2() {
                @Override
                public void a(f_2 writer) throws IOException {
                    // Written as CustomType.ID to match the declared type ID! of $voiceId.
                    writer.b("voiceId", CustomType.ID, voiceId);
                }
            };
        }

        /**
         * Callers get a read-only view, so they cannot add or remove variables after construction.
         */
        @Override
        public Map<String, Object> c() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of the response. It holds exactly one non-null deleteUserRecordVoice object.
     */
    public static class DeleteUserGenerateBookData implements com.apollographql.apollo.api.l_2.b_2 {
        static final ResponseField[] FIELDS = {
                ResponseField.g("deleteUserRecordVoice", "deleteUserRecordVoice", new n_2<String, Object>(1)
                        .b("id", new n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "voiceId")
                                .a())
                        .a(), false, Collections.<ResponseField.c_2>emptyList())
        };

        @NotNull
        final DeleteUserRecordVoice deleteUserRecordVoice;

        /**
         * These caches are safe because every field they depend on is final. Under a race, two
         * threads may each compute the value, and both get the same result.
         */
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public DeleteUserGenerateBookData(@NotNull DeleteUserRecordVoice deleteUserRecordVoice) {
            this.deleteUserRecordVoice = o_2.b(deleteUserRecordVoice, "deleteUserRecordVoice == null");
        }

        @Override
        public k_2 a() {
            return new k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    writer.e(FIELDS[0], deleteUserRecordVoice.marshaller());
                }
            };
        }

        /**
         * Built once on first call. Later calls return the same String instance.
         */
        @Override
        public String toString() {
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
            if (o instanceof DeleteUserGenerateBookData) {
                DeleteUserGenerateBookData that = (DeleteUserGenerateBookData) o;
                // No null guard here, because the field is declared @NotNull.
                return this.deleteUserRecordVoice.equals(that.deleteUserRecordVoice);
            }
            return false;
        }

        /**
         * With one field the result is 1000003 ^ deleteUserRecordVoice.hashCode(). A result of 0
         * is cached like any other value, because the flag, not the value, marks it as computed.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= deleteUserRecordVoice.hashCode();
                // The value is written before the volatile flag. A thread that sees
                // hashCodeComputed as true therefore also sees the stored hash. Swapping these two
                // writes could let a reader return 0.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the one root field and delegates its object to the nested mapper. The mapper
         * instance is reused across reads.
         */
        public static final class DeleteUserGenerateBookDataMapper implements j_2<DeleteUserGenerateBookData> {
            final DeleteUserRecordVoice.DeleteUserRecordVoiceMapper deleteUserRecordVoiceMapper =
                    new DeleteUserRecordVoice.DeleteUserRecordVoiceMapper();

            @Override
            public DeleteUserGenerateBookData a(l_2 reader) {
                final DeleteUserRecordVoice deleteUserRecordVoice = reader.b(FIELDS[0], new l_2.c_2<DeleteUserRecordVoice>() {
                    @Override
                    public DeleteUserRecordVoice a(l_2 reader) {
                        return deleteUserRecordVoiceMapper.a(reader);
                    }
                });
                return new DeleteUserGenerateBookData(deleteUserRecordVoice);
            }
        }
    }

    /**
     * The deleted voice as returned. It keeps __typename plus whichever fragments matched that
     * type name.
     */
    public static class DeleteUserRecordVoice {
        static final ResponseField[] FIELDS = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final Fragments fragments;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public DeleteUserRecordVoice(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = o_2.b(typename, "__typename == null");
            this.fragments = o_2.b(fragments, "fragments == null");
        }

        /**
         * __typename is written first, and the fragment fields after it, on the same writer.
         */
        public k_2 marshaller() {
            return new k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    writer.b(FIELDS[0], typename);

                    fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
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
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Order matters: typename is mixed in before fragments. For example, typename hash t and
         * fragments hash f give ((1000003 ^ t) * 1000003) ^ f, with int overflow wrapping
         * silently.
         */
        @Override
        public int hashCode() {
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

        public static final class DeleteUserRecordVoiceMapper implements j_2<DeleteUserRecordVoice> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            /**
             * __typename is read first. The fragments are then read from the same reader, and each
             * one checks its own type condition.
             */
            @Override
            public DeleteUserRecordVoice a(l_2 reader) {
                final String __typename = reader.h(FIELDS[0]);
                final Fragments fragments = fragmentsMapper.a(reader);
                return new DeleteUserRecordVoice(__typename, fragments);
            }
        }

        /**
         * Both fragments may be null. A DalteNix response fills only the first one, and a
         * RecordBook response fills only the second.
         */
        public static class Fragments {
            @Nullable
            final DalteNixBaseInfoFragment dalteNixBaseInfoFragment;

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
             * A null fragment writes nothing, so absent fragments add no fields to the output.
             */
            public k_2 marshaller() {
                return new k_2() {
                    @Override
                    public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                        if (dalteNixBaseInfoFragment != null) {
                            writer.c(dalteNixBaseInfoFragment.marshaller());
                        }
                        if (userGenerateBookFragment != null) {
                            writer.c(userGenerateBookFragment.marshaller());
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
                    // Two null fragments count as equal, and a null never equals a non-null value.
                    return (this.dalteNixBaseInfoFragment == null ? that.dalteNixBaseInfoFragment == null : this.dalteNixBaseInfoFragment.equals(that.dalteNixBaseInfoFragment))
                            && (this.userGenerateBookFragment == null ? that.userGenerateBookFragment == null : this.userGenerateBookFragment.equals(that.userGenerateBookFragment));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    // Each null fragment contributes 0. With both null: 1000003 * 1000003 =
                    // 1000006000009, which wraps to -721379959, so that is the hash.
                    int h = 1;
                    h *= 1000003;
                    h ^= (dalteNixBaseInfoFragment == null) ? 0 : dalteNixBaseInfoFragment.hashCode();
                    h *= 1000003;
                    h ^= (userGenerateBookFragment == null) ? 0 : userGenerateBookFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class FragmentsMapper implements j_2<Fragments> {
                // Each fragment is read only when __typename matches its type condition
                static final ResponseField[] FIELDS = {
                        ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[]{ResponseField.c_2.b(new String[]{"DalteNix"})})),
                        ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[]{ResponseField.c_2.b(new String[]{"RecordBook"})}))
                };

                final DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper dalteNixBaseInfoFragmentMapper =
                        new DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper();

                final UserGenerateBookFragment.BookMapper userGenerateBookFragmentMapper =
                        new UserGenerateBookFragment.BookMapper();

                /**
                 * Never returns null itself, even when neither type condition matches. In that
                 * case both fields of the returned Fragments are null.
                 */
                @Override
                @NotNull
                public Fragments a(l_2 reader) {
                    final DalteNixBaseInfoFragment dalteNixBaseInfoFragment = reader.f(FIELDS[0],
                            new l_2.c_2<DalteNixBaseInfoFragment>() {
                                @Override
                                public DalteNixBaseInfoFragment a(l_2 reader) {
                                    return dalteNixBaseInfoFragmentMapper.a(reader);
                                }
                            });
                    final UserGenerateBookFragment userGenerateBookFragment = reader.f(FIELDS[1],
                            new l_2.c_2<UserGenerateBookFragment>() {
                                @Override
                                public UserGenerateBookFragment a(l_2 reader) {
                                    return userGenerateBookFragmentMapper.a(reader);
                                }
                            });
                    return new Fragments(dalteNixBaseInfoFragment, userGenerateBookFragment);
                }
            }
        }
    }
}
