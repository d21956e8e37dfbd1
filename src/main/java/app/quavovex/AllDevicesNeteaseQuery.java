/*
 * Defines a GraphQL query with no variables that fetches an optional list named neteases, each
 * element carrying __typename plus the accid and token fields selected through NeteaseFragment.
 * The outer class supplies the request side: the minified document, the operation name, empty
 * variables and a body built by the Apollo composer. Responses go the other way through
 * AllDevicesNeteaseDataMapper, then NeteaseMapper, then NeteaseFragmentsMapper, then the
 * fragment's own mapper, and each inner step reads from the reader handed down to it. Each data
 * class also has a marshaller that writes the same shape back, and each caches its toString and
 * hashCode after first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

import app.fragment.NeteaseFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllDevicesNeteaseQuery implements ApolloOperation.Query<AllDevicesNeteaseQuery.AllDevicesNeteaseData, AllDevicesNeteaseQuery.AllDevicesNeteaseData, Operation.Variables> {
    /**
     * Minified once at class load. The fragment definition is appended after the query so that the
     * spread "... NeteaseFragment" inside neteases resolves within the same document.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query allDevicesNetease {\n" +
            "  neteases {\n" +
            "    __typename\n" +
            "    ... NeteaseFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment NeteaseFragment on Netease {\n" +
            "  __typename\n" +
            "  accid\n" +
            "  token\n" +
            "}");
    /**
     * A single shared constant, so every instance reports the same name, matching the name
     * declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "allDevicesNetease";
        }
    };

    /**
     * The query declares no arguments, so the shared empty-variables instance is used.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public ResponseFieldMapper<AllDevicesNeteaseData> responseFieldMapper() {
        return new AllDevicesNeteaseData.AllDevicesNeteaseDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "f69c08640d756b1f668703bbe04c6c5bda5ad653f4bf54648eef94aaa30a3837";
    }

    @Override
    public AllDevicesNeteaseData wrapData(AllDevicesNeteaseData data) {
        return data;
    }

    /**
     * Root of the response, holding the one top-level field neteases, which may be null.
     */
    public static class AllDevicesNeteaseData implements Operation.Data {
        /**
         * One list field, marked optional by the true argument, with no arguments and no
         * conditions. The mapper and the marshaller both address it as FIELDS[0], so its position
         * must stay fixed.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forList("neteases", "neteases", null, true, Collections.emptyList())};
        @Nullable
        final List<Netease> neteases;
        /**
         * Lazily filled caches. They are transient, so they are left out of Java serialization,
         * and volatile, so a value written by one thread is visible to others. A race between
         * threads only repeats the computation.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        /**
         * Written after cachedHashCode. Because both fields are volatile, a thread that reads true
         * here also sees the stored hash, even when that hash is 0.
         */
        private transient volatile boolean hashCodeComputed;

        public static final class AllDevicesNeteaseDataMapper implements ResponseFieldMapper<AllDevicesNeteaseData> {
            final Netease.NeteaseMapper neteaseMapper = new Netease.NeteaseMapper();

            @Override
            public AllDevicesNeteaseData map(ResponseReader responseReader) {
                return new AllDevicesNeteaseData(responseReader.readList(AllDevicesNeteaseData.FIELDS[0], new ResponseReader.ListReader<Netease>() {
                    @Override
                    public Netease read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Netease>() {
                            @Override
                            public Netease read(ResponseReader reader) {
                                return AllDevicesNeteaseDataMapper.this.neteaseMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * No null check is made, because the list field is declared optional.
         */
        public AllDevicesNeteaseData(@Nullable List<Netease> neteases) {
            this.neteases = neteases;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(AllDevicesNeteaseData.FIELDS[0], AllDevicesNeteaseData.this.neteases, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List parameter is cast to List<Netease>. The cast holds as
                            // long as neteases contains only Netease elements.
                            for (Netease netease : (List<Netease>) list) {
                                listItemWriter.writeObject(netease.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Nullable
        public List<Netease> neteases() {
            return this.neteases;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder sb = new StringBuilder("Data{");
                sb.append("neteases=");
                sb.append(this.neteases);
                sb.append("}");
                this.cachedString = sb.toString();
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AllDevicesNeteaseData) {
                AllDevicesNeteaseData that = (AllDevicesNeteaseData) o;
                if (this.neteases == null) {
                    if (that.neteases == null) {
                        return true;
                    }
                } else if (this.neteases.equals(that.neteases)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // With a null list the hash is 1000003 ^ 0 = 1000003. With an empty list it is
                // 1000003 ^ 1 = 1000002, because List.hashCode of an empty list is 1.
                this.cachedHashCode = 1000003 ^ ((this.neteases == null ? 0 : this.neteases.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }
    /**
     * One element of the neteases list: its __typename plus a holder for the fragment's fields.
     */
    public static class Netease {
        /**
         * NeteaseMapper and the marshaller both use only FIELDS[0], the required __typename
         * string.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final NeteaseFragments fragments;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class NeteaseMapper implements ResponseFieldMapper<Netease> {
            final NeteaseFragments.NeteaseFragmentsMapper fragmentsMapper = new NeteaseFragments.NeteaseFragmentsMapper();

            @Override
            public Netease map(ResponseReader responseReader) {
                return new Netease(responseReader.readString(Netease.FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        /**
         * Both arguments are required, and Utils.checkNotNull fails with the given message on
         * null. A response without __typename therefore cannot produce a Netease.
         */
        public Netease(@NotNull String typename, @NotNull NeteaseFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Netease.FIELDS[0], Netease.this.typename);
                    Netease.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @NotNull
        public NeteaseFragments fragments() {
            return this.fragments;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder sb = new StringBuilder("Netease{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.cachedString = sb.toString();
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            boolean same = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Netease) {
                Netease that = (Netease) o;
                if (!this.typename.equals(that.typename) || !this.fragments.equals(that.fragments)) {
                    return false;
                }
                return same;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Mixes the typename hash with the fragments hash. The multiplication by 1000003
                // may overflow int and wrap around, which only scrambles the bits further.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holds the NeteaseFragment spread separately, so that the fragment is read and written
         * through its own mapper and marshaller.
         */
        public static class NeteaseFragments {
            @NotNull
            final NeteaseFragment neteaseFragment;
            private transient volatile String cachedString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public static final class NeteaseFragmentsMapper implements ResponseFieldMapper<NeteaseFragments> {
                /**
                 * A fragment field keyed by __typename with no conditions; it is passed to
                 * readFragment to locate the fragment in the current object.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final NeteaseFragment.Mapper neteaseFragmentMapper = new NeteaseFragment.Mapper();

                @NotNull
                @Override
                public NeteaseFragments map(ResponseReader responseReader) {
                    return new NeteaseFragments(responseReader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NeteaseFragment>() {
                        @Override
                        public NeteaseFragment read(ResponseReader reader) {
                            return neteaseFragmentMapper.map(reader);
                        }
                    }));
                }
            }

            public NeteaseFragments(@NotNull NeteaseFragment neteaseFragment) {
                this.neteaseFragment = Utils.checkNotNull(neteaseFragment, "neteaseFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(NeteaseFragments.this.neteaseFragment.marshaller());
                    }
                };
            }

            @NotNull
            public NeteaseFragment neteaseFragment() {
                return this.neteaseFragment;
            }

            @Override
            public String toString() {
                if (this.cachedString == null) {
                    StringBuilder sb = new StringBuilder("Fragments{");
                    sb.append("neteaseFragment=");
                    sb.append(this.neteaseFragment);
                    sb.append("}");
                    this.cachedString = sb.toString();
                }
                return this.cachedString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof NeteaseFragments) {
                    return this.neteaseFragment.equals(((NeteaseFragments) o).neteaseFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Example: a fragment whose hash is 0 gives 1000003.
                    this.cachedHashCode = 1000003 ^ this.neteaseFragment.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }
        }
    }
}
