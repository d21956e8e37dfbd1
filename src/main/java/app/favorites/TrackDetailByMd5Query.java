/*
 * Wraps one GraphQL query for the Apollo client that fetches a track by its md5 id. The
 * constructor stores trackMd5 in Variables, and composeRequestBody hands the operation to
 * OperationRequestBodyComposer. The reply passes through DataMapper, then TrackByMd5Mapper, then
 * FragmentsMapper, which delegates to TrackFragment.TrackFragmentMapper, so the track's own fields
 * are parsed by the fragment class rather than here. TrackByMd5 holds only __typename itself and
 * keeps the rest in a Fragments wrapper, and marshalling walks the same nesting. Data, TrackByMd5
 * and Fragments are fixed after construction and fill their toString and hashCode caches lazily.
 */
package app.favorites;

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
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.TrackFragment;

public final class TrackDetailByMd5Query implements ApolloOperation.Query<TrackDetailByMd5Query.Data, TrackDetailByMd5Query.Data, TrackDetailByMd5Query.Variables> {
    /**
     * Minified once at class load. The text carries the query plus every fragment it spreads, from
     * TrackFragment down to CategoryFragment. The query selects only __typename directly, so the
     * TrackFragment selection here has to match what TrackFragment.TrackFragmentMapper reads.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify("query trackDetailByMd5($trackMd5: ID!) {\n  trackByMd5(md5: $trackMd5) {\n    __typename\n    ...TrackFragment\n  }\n}\nfragment TrackFragment on Track {\n  __typename\n  ...TrackBaseInfoFragment\n  albums {\n    __typename\n    ...AlbumProfileFragment\n  }\n  authors {\n    __typename\n    ...AuthorFragment\n  }\n  status\n  tags {\n    __typename\n    ...TagFragment\n  }\n}\nfragment TrackBaseInfoFragment on Track {\n  __typename\n  id\n  title\n  voiceTitle\n  intro\n  duration\n  status\n  isFavorite\n  coverUrl\n  downloadUrl\n  sourceFromType\n  isKsMemberRes: isKaishuPay\n  audioExtendInfo {\n    __typename\n    audioType\n    targetUrl\n  }\n}\nfragment AlbumProfileFragment on Album {\n  __typename\n  ...AlbumBaseInfoFragment\n  authors {\n    __typename\n    ...AuthorFragment\n  }\n  tags {\n    __typename\n    ...TagFragment\n  }\n  status\n  categories {\n    __typename\n    ...CategoryFragment\n  }\n}\nfragment AlbumBaseInfoFragment on Album {\n  __typename\n  id\n  title\n  voiceTitle\n  intro\n  recommendation\n  shortIntro\n  coverUrl\n  status\n  sourceFromType\n  isKsMemberRes: isKaishuPay\n  isBoundAlbum\n  trackCount\n  isInClassSchedule\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment CategoryFragment on Category {\n  __typename\n  id\n  name\n  coverUrl\n  ctype\n  backgroundColor\n  parent {\n    __typename\n    id\n    name\n    ctype\n  }\n  subCategories {\n    __typename\n    id\n    name\n    ctype\n  }\n  resources {\n    __typename\n    totalCount\n  }\n}");

    /**
     * A single shared instance whose name matches the query name in the document header.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "trackDetailByMd5";
        }
    };

    private final Variables variables;

    /**
     * Rejects a null md5 before Variables is built, so the marshaller never writes a missing
     * value.
     */
    public TrackDetailByMd5Query(@NotNull String trackMd5) {
        Utils.checkNotNull(trackMd5, "trackMd5 == null");
        this.variables = new Variables(trackMd5);
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The Apollo composer uses the two flags to decide whether the body carries
        // OPERATION_DOCUMENT, the operationId hash or both, and serialises the variables with the
        // given scalar adapters.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        // Fixed hash identifier for persisted-query requests; it is tied to the full document
        // text, fragments included.
        return "e1435d1ba8747b0e1265ed66a09e1530bdde1c805bc4a1712123f56ed08618b3";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh mapper on each call; each one builds its own nested mappers.
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    /**
     * Data is both the raw and the wrapped type, so it is returned unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Keeps the single trackMd5 argument as a field for the marshaller and as an insertion-ordered
     * map that valueMap exposes read-only.
     */
    public static final class Variables extends Operation.Variables {
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String trackMd5;

        Variables(@NotNull String trackMd5) {
            this.trackMd5 = trackMd5;
            // The key "trackMd5" matches both the $trackMd5 variable in the document and the
            // variableName bound in Data.FIELDS.
            this.valueMap.put("trackMd5", trackMd5);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Sent as the ID custom scalar, so its encoding comes from the CustomType.ID
                    // adapter in the ScalarTypeAdapters passed to composeRequestBody.
                    writer.writeCustom("trackMd5", CustomType.ID, trackMd5);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view rather than a copy, so the stored value cannot be changed through
            // it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The trackByMd5 field takes its md5 argument from the trackMd5 variable; the true flag
         * makes the field nullable, so a null reply produces a Data whose trackByMd5 is null.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("trackByMd5", "trackByMd5", new UnmodifiableMapBuilder<String, Object>(1).put("md5", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "trackMd5").build()).build(), true, Collections.emptyList())};

        @Nullable
        final TrackByMd5 trackByMd5;

        /**
         * These transient volatile fields cache hashCode and toString across threads; a race
         * between two threads only recomputes the same value.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        public Data(@Nullable TrackByMd5 trackByMd5) {
            this.trackByMd5 = trackByMd5;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When there is no track, null is passed to writeObject, and the writer
                    // handles the null case.
                    writer.writeObject(Data.FIELDS[0], ((Data.this.trackByMd5 != null) ? Data.this.trackByMd5.marshaller() : null));
                }
            };
        }

        @Nullable
        public TrackByMd5 getTrackByMd5() {
            return this.trackByMd5;
        }

        @Override
        public String toString() {
            // Built on the first call; every field it reads is final, so the cached text stays
            // correct.
            if (this.$toString == null)
                this.$toString = "Data{trackByMd5=" + this.trackByMd5 + "}";
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data that = (Data)o;
                return ((this.trackByMd5 == null) ? (that.trackByMd5 == null) : this.trackByMd5.equals(that.trackByMd5));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starts from 1000003 and XORs in the child's hash, using 0 for null, so a Data
                // without a track always hashes to 1000003.
                int h = 1000003;
                h ^= ((this.trackByMd5 == null) ? 0 : this.trackByMd5.hashCode());
                // The hash is stored before the flag, so a reader that sees the flag set also sees
                // the hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * One child mapper per DataMapper, reused on every map call.
             */
            final TrackDetailByMd5Query.TrackByMd5.TrackByMd5Mapper trackByMd5Mapper = new TrackDetailByMd5Query.TrackByMd5.TrackByMd5Mapper();

            @Override
            public TrackDetailByMd5Query.Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when the field holds an object, so a null
                // field leaves trackByMd5 null.
                TrackDetailByMd5Query.TrackByMd5 trackByMd5 = reader.readObject(TrackDetailByMd5Query.Data.FIELDS[0], new ResponseReader.ObjectReader<TrackDetailByMd5Query.TrackByMd5>() {
                    @Override
                    public TrackDetailByMd5Query.TrackByMd5 read(ResponseReader reader) {
                        return TrackDetailByMd5Query.Data.DataMapper.this.trackByMd5Mapper.map(reader);
                    }
                });
                return new TrackDetailByMd5Query.Data(trackByMd5);
            }
        }
    }

    public static class TrackByMd5 {
        /**
         * Entry 0 is read and written as the track's __typename; the fragment data is not listed
         * here because Fragments reads it from the same reader.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        @NotNull
        final String typename;

        /**
         * Never null: the constructor rejects a missing wrapper, and the wrapper's content comes
         * from the same JSON object as typename.
         */
        @NotNull
        private final Fragments fragments;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        /**
         * Both arguments are checked, so a missing __typename or a missing fragment wrapper throws
         * a NullPointerException here.
         */
        public TrackByMd5(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TrackDetailByMd5Query.TrackByMd5.FIELDS[0], typename);
                    // Fragments writes into the same writer, so the fragment's fields land in the
                    // same object as __typename rather than under a nested key.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null)
                this.$toString = "TrackByMd5{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof TrackByMd5) {
                TrackByMd5 that = (TrackByMd5)o;
                // Both fields are guaranteed non-null by the constructor, so they are compared
                // without null checks.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Computes h = (1000003 ^ typename hash) * 1000003, then XORs in the fragments
                // hash; int overflow wraps silently.
                int h = 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class TrackByMd5Mapper implements ResponseFieldMapper<TrackDetailByMd5Query.TrackByMd5> {
            /**
             * One fragments mapper per TrackByMd5Mapper, reused for every track parsed.
             */
            final TrackDetailByMd5Query.TrackByMd5.Fragments.FragmentsMapper fragmentsMapper = new TrackDetailByMd5Query.TrackByMd5.Fragments.FragmentsMapper();

            @Override
            public TrackDetailByMd5Query.TrackByMd5 map(ResponseReader reader) {
                // Reads __typename first, then passes the same reader to the fragments mapper,
                // which parses the rest of this object without entering a new nested object.
                String typename = reader.readString(TrackDetailByMd5Query.TrackByMd5.FIELDS[0]);
                TrackDetailByMd5Query.TrackByMd5.Fragments fragments = this.fragmentsMapper.map(reader);
                return new TrackDetailByMd5Query.TrackByMd5(typename, fragments);
            }
        }

        /**
         * Groups the fragment types spread on the track; here that is only TrackFragment, and it
         * is required to be non-null.
         */
        public static class Fragments {
            @NotNull
            final TrackFragment trackFragment;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            private transient volatile String $toString;

            public Fragments(@NotNull TrackFragment trackFragment) {
                this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's marshalled fields into the current
                        // object rather than nesting them.
                        writer.writeFragment(trackFragment.marshaller());
                    }
                };
            }

            @NotNull
            public TrackFragment getTrackFragment() {
                return this.trackFragment;
            }

            @Override
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{trackFragment=" + this.trackFragment + "}";
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    // Equality depends only on the wrapped fragment and delegates to
                    // TrackFragment's equals.
                    return this.trackFragment.equals(that.trackFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Starts from 1000003 and XORs in the fragment's hash; the value is computed
                    // once and then cached.
                    int h = 1000003;
                    h ^= this.trackFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<TrackDetailByMd5Query.TrackByMd5.Fragments> {
                /**
                 * A field keyed on __typename with an empty condition list, used to tell
                 * readFragment which fragment slot is being read.
                 */
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

                @Override
                @NotNull
                public TrackDetailByMd5Query.TrackByMd5.Fragments map(ResponseReader reader) {
                    // readFragment returns whatever the ObjectReader builds from the current
                    // object; if that were null, the Fragments constructor would throw.
                    TrackFragment trackFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TrackFragment>() {
                        @Override
                        public TrackFragment read(ResponseReader reader) {
                            return TrackDetailByMd5Query.TrackByMd5.Fragments.FragmentsMapper.this.trackFragmentMapper.map(reader);
                        }
                    });
                    return new TrackDetailByMd5Query.TrackByMd5.Fragments(trackFragment);
                }
            }
        }
    }
}
