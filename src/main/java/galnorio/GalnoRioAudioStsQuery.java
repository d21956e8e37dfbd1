package galnorio;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;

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
public final class GalnoRioAudioStsQuery implements n_2<GalnoRioAudioStsQuery.Data, GalnoRioAudioStsQuery.Data, l_2.c_2> {
    /**
     * Every field selected here is one a mapper below reads: uploadPath by
     * AsGalnoRioStsTypeMapper, and the fragment fields by StsFragment.Mapper. Changing one side
     * means changing the other.
     */
    public static final String QUERY_DOCUMENT = h_2.a(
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
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final m_2 OPERATION_NAME = new m_2() {
        @Override
        public String name() {
            return "galnoRioAudioSts";
        }
    };

    private final l_2.c_2 operationType = l_2.b;

    @Override
    public String b() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String d() {
        return "a2f30489f461d7a73f52fd2f487271e5e196f6044d17551b7ad5b32d15c6e454";
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public l_2.c_2 f() {
        return this.operationType;
    }

    @Override
    public j_2<Data> a() {
        // Each call builds a new mapper chain: DataMapper, then StsTypeMapper, then both subtype
        // mappers.
        return new Data.DataMapper();
    }

    @Override
    public Data e(Data data) {
        return data;
    }

    @Override
    @NotNull
    public ByteString c(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Result of the galnoRioAudioSts field. An instance is AsGalnoRioStsType when __typename
     * is GalnoRioStsType, and AsStsType for any other type.
     */
    public interface StsType {
        k_2 marshaller();

        final class StsTypeMapper implements j_2<StsType> {
            /**
             * The single condition limits the inline read to GalnoRioStsType, mirroring the "...
             * on GalnoRioStsType" block in the query.
             */
            static final ResponseField[] FIELDS = new ResponseField[] {
                    ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {
                            ResponseField.c_2.b(new String[] {
                                    "GalnoRioStsType"
                            })
                    }))
            };
            final AsGalnoRioStsType.AsGalnoRioStsTypeMapper asGalnoRioStsMapper = new AsGalnoRioStsType.AsGalnoRioStsTypeMapper();
            final AsStsType.AsStsTypeMapper asStsMapper = new AsStsType.AsStsTypeMapper();

            @Override
            public StsType a(com.apollographql.apollo.api.internal.l_2 responseReader) {
                // A null result here sends the reader to the plain-type fallback below.
                AsGalnoRioStsType asGalnoRioStsType = responseReader.f(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<AsGalnoRioStsType>() {
                    @Override
                    public AsGalnoRioStsType a(com.apollographql.apollo.api.internal.l_2 reader) {
                        return asGalnoRioStsMapper.a(reader);
                    }
                });
                if (asGalnoRioStsType != null) {
                    return asGalnoRioStsType;
                }
                // Any other __typename is read as the plain type
                return this.asStsMapper.a(responseReader);
            }
        }
    }

    /**
     * All fields are final and checked for null in the constructor, so the cached hash and string
     * never go stale.
     */
    public static class AsGalnoRioStsType implements StsType {
        /**
         * The mapper reads indexes 0 and 1 in this order, and marshaller writes them in the same
         * order.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("uploadPath", "uploadPath", null, false, Collections.emptyList()),
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;

        @NotNull
        final String uploadPath;

        @NotNull
        private final Fragments fragments;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public AsGalnoRioStsType(@NotNull String typename, @NotNull String uploadPath, @NotNull Fragments fragments) {
            this.typename = o_2.b(typename, "__typename == null");
            this.uploadPath = o_2.b(uploadPath, "uploadPath == null");
            this.fragments = o_2.b(fragments, "fragments == null");
        }

        @Override
        public k_2 marshaller() {
            return new k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 responseWriter) {
                    responseWriter.b(FIELDS[0], typename);
                    responseWriter.b(FIELDS[1], uploadPath);
                    // Fragment fields go through the same writer after uploadPath, matching how
                    // FragmentsMapper reads them from the same reader.
                    fragments.marshaller().a(responseWriter);
                }
            };
        }

        @NotNull
        public Fragments getFragments() {
            return fragments;
        }

        @NotNull
        public String getUploadPath() {
            return uploadPath;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGalnoRioStsType) {
                AsGalnoRioStsType that = (AsGalnoRioStsType) o;
                return (this.typename.equals(that.typename)
                        && this.uploadPath.equals(that.uploadPath)
                        && this.fragments.equals(that.fragments));
            }
            return false;
        }


        @Override
        public int hashCode() {
            // Each step multiplies by 1000003 with int wraparound, then XORs in the next hash:
            // typename, then uploadPath, then fragments. Reordering the fields changes the result.
            if (!this.hashComputed) {
                this.cachedHash = ((1000003 ^ this.typename.hashCode()) * 1000003
                        ^ this.uploadPath.hashCode()) * 1000003
                        ^ this.fragments.hashCode();
                // This is set only after cachedHash is stored. Both are volatile, so a thread that
                // sees true also sees the stored hash.
                this.hashComputed = true;
            }
            return this.cachedHash;
        }


        @Override
        public String toString() {
            // Two threads may both build the text, but the inputs are final, so both build the
            // same string.
            if (this.cachedString == null) {
                this.cachedString = "AsGalnoRioStsType{__typename=" + this.typename + ", uploadPath=" + this.uploadPath + ", fragments=" + this.fragments + "}";
            }
            return this.cachedString;
        }

        public static final class AsGalnoRioStsTypeMapper implements j_2<AsGalnoRioStsType> {
            final GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.FragmentsMapper fragmentsMapper = new GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.FragmentsMapper();

            @Override
            public GalnoRioAudioStsQuery.AsGalnoRioStsType a(com.apollographql.apollo.api.internal.l_2 responseReader) {
                String __typename = responseReader.h(GalnoRioAudioStsQuery.AsGalnoRioStsType.FIELDS[0]);
                String uploadPath = responseReader.h(GalnoRioAudioStsQuery.AsGalnoRioStsType.FIELDS[1]);
                // Fragments are read from the same reader after the two scalar fields, not from a
                // nested object.
                GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments fragments = this.fragmentsMapper.a(responseReader);
                return new GalnoRioAudioStsQuery.AsGalnoRioStsType(__typename, uploadPath, fragments);
            }
        }

        /**
         * Wraps the StsFragment part. stsFragment may be null; marshaller then writes nothing, and
         * equals and hashCode treat two nulls as equal.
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


            public k_2 marshaller() {
                return new k_2() {
                    @Override
                    public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                        if (GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.this.stsFragment != null) {
                            writer.c(GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments.this.stsFragment.marshaller());
                        }
                    }
                };
            }

            @Nullable
            public StsFragment getStsFragment() {
                return this.stsFragment;
            }


            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments that = (GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments) o;
                    return (this.stsFragment == null) ? ((that.stsFragment == null)) : this.stsFragment.equals(that.stsFragment);
                }

                return false;
            }


            @Override
            public int hashCode() {
                if (!this.hashComputed) {
                    // Null counts as 0, so a Fragments without stsFragment hashes to 1000003 ^ 0 =
                    // 1000003.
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

            public static final class FragmentsMapper implements j_2<GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments> {
                /**
                 * The fragment is read only for these four types. GalnoRioStsType must stay in
                 * the list, or AsGalnoRioStsType gets no StsFragment.
                 */
                static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {
                                ResponseField.c_2.b(new String[] {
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
                public GalnoRioAudioStsQuery.AsGalnoRioStsType.Fragments a(com.apollographql.apollo.api.internal.l_2 responseReader) {
                    StsFragment stsFragment = responseReader.f(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<StsFragment>() {
                        @Override
                        public StsFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
                            return stsFragmentMapper.a(reader);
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
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public AsStsType(@NotNull String typename) {
            this.typename = o_2.b(typename, "__typename == null");
        }

        @Override
        public k_2 marshaller() {
            return new k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 responseWriter) {
                    responseWriter.b(FIELDS[0], typename);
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
                // Example: a typename whose hashCode is 5 gives 1000003 ^ 5 = 1000006.
                this.cachedHash = 1000003 ^ this.typename.hashCode();
                this.hashComputed = true;
            }
            return this.cachedHash;
        }


        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "AsSts{__typename=" + this.typename + "}";
            }
            return this.cachedString;
        }

        public static final class AsStsTypeMapper implements j_2<GalnoRioAudioStsQuery.AsStsType> {
            @Override
            public GalnoRioAudioStsQuery.AsStsType a(com.apollographql.apollo.api.internal.l_2 responseReader) {
                String __typename = responseReader.h(GalnoRioAudioStsQuery.AsStsType.FIELDS[0]);
                return new GalnoRioAudioStsQuery.AsStsType(__typename);
            }
        }
    }

    /**
     * Root of the response. galnoRioAudioSts may be null, and equals, hashCode and marshaller
     * all handle that case.
     */
    public static class Data implements l_2.b_2 {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.g("galnoRioAudioSts", "galnoRioAudioSts", null, true, Collections.emptyList())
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
        public k_2 a() {
            return new k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    // With no result, null is passed instead of a marshaller, so marshaller is
                    // never called on a missing value.
                    writer.e(GalnoRioAudioStsQuery.Data.FIELDS[0], (GalnoRioAudioStsQuery.Data.this.galnoRioAudioSts != null) ? GalnoRioAudioStsQuery.Data.this.galnoRioAudioSts.marshaller() : null);
                }
            };
        }

        @Nullable
        public StsType getGalnoRioAudioSts() {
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
                // A null result counts as 0, giving 1000003.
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

        public static final class DataMapper implements j_2<GalnoRioAudioStsQuery.Data> {
            final StsType.StsTypeMapper galnoRioAudioStsMapper = new StsType.StsTypeMapper();

            @Override
            public GalnoRioAudioStsQuery.Data a(com.apollographql.apollo.api.internal.l_2 responseReader) {
                // The field is read as an object whose subtype StsTypeMapper picks from
                // __typename.
                StsType galnoRioAudioSts = responseReader.b(GalnoRioAudioStsQuery.Data.FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<StsType>() {
                    @Override
                    public StsType a(com.apollographql.apollo.api.internal.l_2 reader) {
                        return galnoRioAudioStsMapper.a(reader);
                    }
                });
                return new GalnoRioAudioStsQuery.Data(galnoRioAudioSts);
            }
        }
    }
}
