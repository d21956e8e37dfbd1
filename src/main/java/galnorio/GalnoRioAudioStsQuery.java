/*
 * Defines a GraphQL query with no variables that fetches one galnoRioAudioSts object, plus the
 * model classes that hold its parsed result. Reading starts at Data.DataMapper, which reads the
 * nullable root object through StsType.StsTypeMapper. That mapper tries the inline GalnoRioStsType
 * branch first and falls back to AsStsType. AsGalnoRioStsType reads __typename and uploadPath
 * itself and passes the same reader to Fragments.FragmentsMapper for the shared StsFragment
 * fields. Each model's marshaller writes its fields back in the order its mapper reads them, and
 * each model caches its hash code and string form after first use.
 */
package galnorio;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;

import java.util.Arrays;
import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.StsFragment;

/**
 * Operation for the galnoRioAudioSts query. The parsed Data is handed back unchanged, since e
 * returns its argument.
 */
public final class GalnoRioAudioStsQuery implements ApolloOperation.Query<GalnoRioAudioStsQuery.Data, GalnoRioAudioStsQuery.Data, Operation.Variables> {
    /**
     * Every field selected here is one a mapper below reads: uploadPath by
     * AsGalnoRioStsTypeMapper, and the fragment fields by StsFragment.Mapper. Changing one side
     * means changing the other.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query galnoRioAudioSts {\n"
                    + "  galnoRioAudioSts {\n"
                    + "    __typename\n"
                    + "    ... on GalnoRioStsType {\n"
                    + "      ...StsFragment\n"
                    + "      uploadPath\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment StsFragment on Sts {\n"
                    + "  __typename\n"
                    + "  accessKeySecret\n"
                    + "  accessKeyId\n"
                    + "  expiration\n"
                    + "  securityToken\n"
                    + "  endpoint\n"
                    + "  bucket\n"
                    + "}"
    );

    /**
     * A single shared instance, so name() returns the same OperationName on every query object;
     * its string matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "galnoRioAudioSts";
        }
    };

    /**
     * The query declares no variables, so every instance holds the library's empty Variables
     * object, and variables() returns it.
     */
    private final Operation.Variables operationType = Operation.EMPTY_VARIABLES;

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String operationId() {
        // Fixed string returned as this operation's id; the library's request body composer can
        // use it when autoPersistQueries is set.
        return "a2f30489f461d7a73f52fd2f487271e5e196f6044d17551b7ad5b32d15c6e454";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Operation.Variables variables() {
        return this.operationType;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new DataMapper on each call; that mapper is the entry point that reads the
        // whole response into a Data.
        return new Data.DataMapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates body building to the library composer; the two flags decide whether
        // persisted-query data and the text from queryDocument() go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Result of the galnoRioAudioSts field. An instance is AsGalnoRioStsType when __typename
     * is GalnoRioStsType, and AsStsType for any other type.
     */
    public interface StsType {
        /**
         * Each implementation writes back exactly the fields its mapper read, so marshalling an
         * AsStsType emits only __typename.
         */
        ResponseFieldMarshaller marshaller();

        /**
         * Picks the concrete StsType for one response object and keeps one instance of each branch
         * mapper for reuse across map calls.
         */
        final class StsTypeMapper implements ResponseFieldMapper<StsType> {
            /**
             * The single condition limits the inline read to GalnoRioStsType, mirroring the "...
             * on GalnoRioStsType" block in the query.
             */
            static final ResponseField[] FIELDS = new ResponseField[] {
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
                            ResponseField.Condition.typeCondition(new String[] {
                                    "GalnoRioStsType"
                            })
                    }))
            };
            final AsGalnoRioStsType.AsGalnoRioStsTypeMapper asGalnoRioStsMapper = new AsGalnoRioStsType.AsGalnoRioStsTypeMapper();
            final AsStsType.AsStsTypeMapper asStsMapper = new AsStsType.AsStsTypeMapper();

            @Override
            public StsType map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // readFragment checks __typename against the type condition in FIELDS[0] and calls
                // the ObjectReader only on a match; otherwise it returns null. For example, a
                // __typename of AppAvatarStsType gives null here and the object is then read as
                // AsStsType.
                AsGalnoRioStsType asGalnoRioStsType = responseReader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsGalnoRioStsType>() {
                    @Override
                    public AsGalnoRioStsType read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return asGalnoRioStsMapper.map(reader);
                    }
                });
                if (asGalnoRioStsType != null) {
                    return asGalnoRioStsType;
                }
                // Any other __typename is read as the plain type
                return this.asStsMapper.map(responseReader);
            }
        }
    }

    public static class AsGalnoRioStsType implements StsType {
        /**
         * Index 0 and index 1 are the fields that AsGalnoRioStsTypeMapper reads and marshaller()
         * writes. The StsFragment fields are absent here because Fragments reads and writes them.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("uploadPath", "uploadPath", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;

        @NotNull
        final String uploadPath;

        @NotNull
        private final Fragments fragments;

        /**
         * Lazy caches for toString and hashCode. transient keeps them out of Java serialization,
         * and volatile lets other threads see a written value. All inputs are final, so a cached
         * value never goes stale, and two racing threads both compute the same result.
         */
        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        /**
         * This flag, not a zero test on cachedHash, marks the cache as filled, so a real hash of 0
         * is still cached.
         */
        private transient volatile boolean hashComputed;

        /**
         * Utils.checkNotNull throws NullPointerException with the given message, so no instance
         * can hold a null field.
         */
        public AsGalnoRioStsType(@NotNull String typename, @NotNull String uploadPath, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.uploadPath = Utils.checkNotNull(uploadPath, "uploadPath == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter responseWriter) {
                    responseWriter.writeString(FIELDS[0], typename);
                    responseWriter.writeString(FIELDS[1], uploadPath);
                    // Fragment fields are written after uploadPath into the same writer, matching
                    // the order in which AsGalnoRioStsTypeMapper reads them.
                    fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        @NotNull
        public Fragments fragments() {
            return fragments;
        }

        @NotNull
        public String uploadPath() {
            return uploadPath;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGalnoRioStsType) {
                AsGalnoRioStsType that = (AsGalnoRioStsType) o;
                // Compares the same three fields that hashCode combines, so equal objects always
                // get equal hashes.
                return (this.typename.equals(that.typename)
                        && this.uploadPath.equals(that.uploadPath)
                        && this.fragments.equals(that.fragments));
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!this.hashComputed) {
                // XOR 1000003 with the typename hash, multiply by 1000003, XOR the uploadPath
                // hash, multiply again, then XOR the fragments hash; int overflow in the
                // multiplications wraps, which only scrambles bits.
                this.cachedHash = ((1000003 ^ this.typename.hashCode()) * 1000003
                        ^ this.uploadPath.hashCode()) * 1000003
                        ^ this.fragments.hashCode();
                this.hashComputed = true;
            }
            return this.cachedHash;
        }


        @Override
        public String toString() {
            if (this.cachedString == null) {
                // Built once; fragments is rendered through Fragments.toString, which prints
                // either the StsFragment or null.
                this.cachedString = "AsGalnoRioStsType{__typename=" + this.typename + ", uploadPath=" + this.uploadPath + ", fragments=" + this.fragments + "}";
            }
            return this.cachedString;
        }

        /**
         * Runs on an object that StsTypeMapper has already matched as GalnoRioStsType.
         */
        public static final class AsGalnoRioStsTypeMapper implements ResponseFieldMapper<AsGalnoRioStsType> {
            final GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.FragmentsMapper fragmentsMapper = new GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.FragmentsMapper();

            @Override
            public GalnoRioAudioStsQuery.AsGalnoRioStsType map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // Both strings are read through FIELDS entries that are not nullable, and the
                // constructor rejects null, so a missing __typename or uploadPath makes mapping
                // throw.
                String __typename = responseReader.readString(GalnoRioAudioStsQuery.AsGalnoRioStsType.FIELDS[0]);
                String uploadPath = responseReader.readString(GalnoRioAudioStsQuery.AsGalnoRioStsType.FIELDS[1]);
                // The same reader is passed on, so the StsFragment fields come from this object's
                // own level, not from a nested object.
                GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments fragments = this.fragmentsMapper.map(responseReader);
                return new GalnoRioAudioStsQuery.AsGalnoRioStsType(__typename, uploadPath, fragments);
            }
        }

        /**
         * Holds the named fragment spread into GalnoRioStsType; stsFragment is null when the
         * fragment's type condition did not match.
         */
        public static class Fragments {
            @Nullable
            final StsFragment stsFragment;

            private transient volatile String cachedString;

            private transient volatile int cachedHash;

            private transient volatile boolean hashComputed;

            public Fragments(@Nullable StsFragment stsFragment) {
                this.stsFragment = stsFragment;
            }


            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // With no fragment nothing is written, so a null stsFragment leaves only
                        // __typename and uploadPath in the output.
                        if (GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.this.stsFragment != null) {
                            writer.writeFragment(GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.this.stsFragment.marshaller());
                        }
                    }
                };
            }

            @Nullable
            public StsFragment stsFragment() {
                return this.stsFragment;
            }


            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments that = (GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments) o;
                    // Two Fragments that both hold a null stsFragment compare equal; a null and a
                    // non-null one do not.
                    return (this.stsFragment == null) ? ((that.stsFragment == null)) : this.stsFragment.equals(that.stsFragment);
                }

                return false;
            }


            @Override
            public int hashCode() {
                if (!this.hashComputed) {
                    // A null fragment contributes 0, so that case hashes to 1000003 ^ 0 = 1000003.
                    this.cachedHash = 1000003 ^ ((this.stsFragment == null) ? 0 : this.stsFragment.hashCode());
                    this.hashComputed = true;
                }
                return this.cachedHash;
            }


            @Override
            public String toString() {
                if (this.cachedString == null) {
                    this.cachedString = "Fragments{stsFragment=" + this.stsFragment + "}";
                }
                return this.cachedString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments> {
                /**
                 * The fragment is read only for these four types. GalnoRioStsType must stay in
                 * the list, or AsGalnoRioStsType gets no StsFragment.
                 */
                static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
                                ResponseField.Condition.typeCondition(new String[] {
                                        "AppAvatarStsType",
                                        "AppRecordBookStsType",
                                        "AppUserRecordVoiceStsType",
                                        "GalnoRioStsType"
                                })
                        }))
                };
                final StsFragment.Mapper stsFragmentMapper = new StsFragment.Mapper();

                @Override
                @NotNull
                public GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                    // On a match, stsFragmentMapper reads from the current object; otherwise
                    // readFragment gives null, which the Fragments constructor accepts.
                    StsFragment stsFragment = responseReader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<StsFragment>() {
                        @Override
                        public StsFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                            return stsFragmentMapper.map(reader);
                        }
                    });
                    return new GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments(stsFragment);
                }
            }
        }
    }

    /**
     * Fallback for any __typename other than GalnoRioStsType. Only __typename is kept, so no
     * upload path or fragment is available.
     */
    public static class AsStsType implements StsType {
        /**
         * Only __typename is listed, so an object of an unknown type yields nothing beyond its
         * type name.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public AsStsType(@NotNull String typename) {
            // checkNotNull makes a missing __typename throw instead of storing null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter responseWriter) {
                    responseWriter.writeString(FIELDS[0], typename);
                }
            };
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsStsType) {
                GalnoRioAudioStsQuery.AsStsType that = (GalnoRioAudioStsQuery.AsStsType) o;
                return this.typename.equals(that.typename);
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!this.hashComputed) {
                // A typename with hash h gives 1000003 ^ h; equals checks the class first, so a
                // hash match alone never makes objects equal.
                this.cachedHash = 1000003 ^ this.typename.hashCode();
                this.hashComputed = true;
            }
            return this.cachedHash;
        }


        @Override
        public String toString() {
            if (this.cachedString == null) {
                // The text uses the prefix AsSts, not the class name, which matters when searching
                // logs for these objects.
                this.cachedString = "AsSts{__typename=" + this.typename + "}";
            }
            return this.cachedString;
        }

        public static final class AsStsTypeMapper implements ResponseFieldMapper<GalnoRioAudioStsQuery.AsStsType> {
            @Override
            public GalnoRioAudioStsQuery.AsStsType map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                String __typename = responseReader.readString(GalnoRioAudioStsQuery.AsStsType.FIELDS[0]);
                return new GalnoRioAudioStsQuery.AsStsType(__typename);
            }
        }
    }

    /**
     * Root of the response. galnoRioAudioSts may be null, and equals, hashCode and marshaller
     * all handle that case.
     */
    public static class Data implements Operation.Data {
        /**
         * The true argument marks the field nullable, so a JSON null for galnoRioAudioSts is
         * accepted and stored as null.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("galnoRioAudioSts", "galnoRioAudioSts", null, true, Collections.emptyList())
        };

        @Nullable
        final StsType galnoRioAudioSts;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public Data(@Nullable StsType galnoRioAudioSts) {
            this.galnoRioAudioSts = galnoRioAudioSts;
        }


        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // A non-null value is written through the concrete StsType's own marshaller,
                    // so the output keeps whichever branch was read.
                    writer.writeObject(GalnoRioAudioStsQuery.Data.FIELDS[0], (GalnoRioAudioStsQuery.Data.this.galnoRioAudioSts != null) ? GalnoRioAudioStsQuery.Data.this.galnoRioAudioSts.marshaller() : null);
                }
            };
        }

        @Nullable
        public StsType galnoRioAudioSts() {
            return this.galnoRioAudioSts;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                GalnoRioAudioStsQuery.Data that = (GalnoRioAudioStsQuery.Data) o;
                return (this.galnoRioAudioSts == null) ? ((that.galnoRioAudioSts == null)) : this.galnoRioAudioSts.equals(that.galnoRioAudioSts);
            }

            return false;
        }


        @Override
        public int hashCode() {
            if (!this.hashComputed) {
                // A null galnoRioAudioSts hashes to 1000003 ^ 0 = 1000003.
                this.cachedHash = 1000003 ^ ((this.galnoRioAudioSts == null) ? 0 : this.galnoRioAudioSts.hashCode());
                this.hashComputed = true;
            }
            return this.cachedHash;
        }


        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Data{galnoRioAudioSts=" + this.galnoRioAudioSts + "}";
            }
            return this.cachedString;
        }

        public static final class DataMapper implements ResponseFieldMapper<GalnoRioAudioStsQuery.Data> {
            /**
             * One StsTypeMapper, reused for the single root field this query reads.
             */
            final StsType.StsTypeMapper galnoRioAudioStsMapper = new StsType.StsTypeMapper();

            @Override
            public GalnoRioAudioStsQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // readObject calls the ObjectReader only for a non-null object, so a JSON null
                // reaches the Data constructor as null.
                StsType galnoRioAudioSts = responseReader.readObject(GalnoRioAudioStsQuery.Data.FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<StsType>() {
                    @Override
                    public StsType read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return galnoRioAudioStsMapper.map(reader);
                    }
                });
                return new GalnoRioAudioStsQuery.Data(galnoRioAudioSts);
            }
        }
    }
}
