/*
 * Defines a GraphQL mutation that sends a list of IDs and parses the albums the server returns.
 * The constructor wraps the list in CollectToBoundAlbumVariables. The Apollo runtime then asks
 * this class for the minified document, the variables' marshaller and the response mapper. Parsing
 * runs top-down: CollectToBoundAlbumDataMapper reads the list field and passes each element to
 * CollectToBoundAlbumMapper, which reads __typename. CollectToBoundAlbumFragmentsMapper then hands
 * the same reader to AlbumProfileFragment's mapper. The marshallers walk the same tree in the same
 * order to write data back out, and every value class has final fields and caches its hash code
 * and string on first use.
 */
package app.albums;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.AlbumProfileFragment;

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

public final class CollectToBoundAlbumMutation implements ApolloOperation.Mutation<CollectToBoundAlbumMutation.CollectToBoundAlbumData, CollectToBoundAlbumMutation.CollectToBoundAlbumData, CollectToBoundAlbumMutation.CollectToBoundAlbumVariables> {
    /**
     * Minified once at class load. The text holds the mutation plus every fragment it spreads,
     * directly or through AlbumProfileFragment, because the server needs all of them in one
     * document. Only fields named here come back in the response, so a field read by a fragment
     * mapper must also appear in this text.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation collectToBoundAlbum($idSet: [ID!]!) {\n  collectToBoundAlbum(idSet: $idSet) {\n    __typename\n    ...AlbumProfileFragment\n  }\n}\nfragment AlbumProfileFragment on Album {\n  __typename\n  ...AlbumBaseInfoFragment\n  authors {\n    __typename\n    ...AuthorFragment\n  }\n  tags {\n    __typename\n    ...TagFragment\n  }\n  status\n  categories {\n    __typename\n    ...CategoryFragment\n  }\n}\nfragment AlbumBaseInfoFragment on Album {\n  __typename\n  id\n  title\n  voiceTitle\n  intro\n  recommendation\n  shortIntro\n  coverUrl\n  status\n  sourceFromType\n  isKsMemberRes: isKaishuPay\n  isBoundAlbum\n  trackCount\n  isInClassSchedule\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment CategoryFragment on Category {\n  __typename\n  id\n  name\n  coverUrl\n  ctype\n  backgroundColor\n  parent {\n    __typename\n    id\n    name\n    ctype\n  }\n  subCategories {\n    __typename\n    id\n    name\n    ctype\n  }\n  resources {\n    __typename\n    totalCount\n  }\n}");

    /**
     * Name handed to the runtime; it matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "collectToBoundAlbum";
        }
    };

    private final CollectToBoundAlbumVariables variables;

    /**
     * A null list throws from checkNotNull, so variables is never null. An empty list is accepted,
     * and its marshaller loop then writes no items.
     */
    public CollectToBoundAlbumMutation(@NotNull List<String> idSet ){
        Utils.checkNotNull(idSet, "idSet == null");
        this.variables =
                new CollectToBoundAlbumVariables(idSet);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CollectToBoundAlbumVariables variables() {
        return this.variables;
    }

    /**
     * The parsed data and the wrapped data are the same type here, so the parsed object is
     * returned unchanged.
     */
    @Override
    public CollectToBoundAlbumData wrapData(CollectToBoundAlbumData data) {
        return data;
    }

    /**
     * Delegates to the library composer, passing this operation so it can read the document, name,
     * identifier and variables. The two flags come from the caller and are passed through
     * untouched.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * A new mapper tree, including its child mappers, is built on each call.
     */
    @Override
    public ResponseFieldMapper<CollectToBoundAlbumData> responseFieldMapper() {
        return new CollectToBoundAlbumData.CollectToBoundAlbumDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "75892edaddecbc3370e2cd14d5846b92b847080703239589c7feff9f6443757c";
    }

    /**
     * Top-level result: the optional list found under the mutation's field, which is null when the
     * response holds null for that field.
     */
    public static class CollectToBoundAlbumData implements Operation.Data {
        /**
         * Describes the one response field: a list, made optional by the true flag. Its idSet
         * argument is a reference to the operation variable of the same name rather than a
         * literal, so the runtime resolves it from the values this operation was built with.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forList("collectToBoundAlbum", "collectToBoundAlbum",
                        new UnmodifiableMapBuilder(1).put("idSet",
                                new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "idSet")
                                .build()
                        ).build(), true, Collections.emptyList())};

        @Nullable
        final List<CollectToBoundAlbumMutation.CollectToBoundAlbum> collectToBoundAlbum;

        /**
         * This cache and the two hash fields below are transient, so they are not serialized. They
         * are volatile, so a value written by one thread is visible to others; a race can only
         * compute the same result twice.
         */
        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;
        public CollectToBoundAlbumData(@Nullable List<CollectToBoundAlbum> collectToBoundAlbum) {
            this.collectToBoundAlbum = collectToBoundAlbum;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list under FIELDS[0]. Each element marshals itself as a nested
                    // object through its own marshaller.
                    writer.writeList(CollectToBoundAlbumData.FIELDS[0], CollectToBoundAlbumData.this.collectToBoundAlbum, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listWriter) {
                            // The raw List is cast back to the element type. It is the list passed
                            // to writeList just above, so the cast holds.
                            for (CollectToBoundAlbumMutation.CollectToBoundAlbum item : (List<CollectToBoundAlbumMutation.CollectToBoundAlbum>) items) {
                                listWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Nullable
        public List<CollectToBoundAlbum> getCollectToBoundAlbum() {
            return this.collectToBoundAlbum;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof CollectToBoundAlbumData) {
                CollectToBoundAlbumData that = (CollectToBoundAlbumData) obj;
                List<CollectToBoundAlbum> list = this.collectToBoundAlbum;
                // Null-safe: two Data objects with null lists are equal. Otherwise List.equals
                // compares the albums element by element, in order.
                return list == null ? that.collectToBoundAlbum == null : list.equals(that.collectToBoundAlbum);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Example: a null list leaves h at 1000003; otherwise h is 1000003 XOR the list's
                // hash.
                int h = 1 * 1000003;
                List<CollectToBoundAlbum> list = this.collectToBoundAlbum;
                h ^= list == null ? 0 : list.hashCode();
                // The hash is stored before the flag is set. Because both fields are volatile, any
                // thread that sees the flag as true also sees the stored hash.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards, since the field it prints is final.
            if (cachedString == null) {
                cachedString = "Data{"
                        + "collectToBoundAlbum=" + this.collectToBoundAlbum
                        + "}";
            }
            return cachedString;
        }

        public static final class CollectToBoundAlbumDataMapper implements ResponseFieldMapper<CollectToBoundAlbumMutation.CollectToBoundAlbumData> {
            /**
             * Created once per Data mapper and reused for every element of the list.
             */
            final CollectToBoundAlbum.CollectToBoundAlbumMapper collectToBoundAlbumMapper = new CollectToBoundAlbum.CollectToBoundAlbumMapper();
            @Override
            public CollectToBoundAlbumMutation.CollectToBoundAlbumData map(ResponseReader responseReader) {
                // readList calls the list reader once per element, and each element is read as a
                // nested object and handed to collectToBoundAlbumMapper. A null list in the
                // response gives a Data whose list is null.
                return new CollectToBoundAlbumMutation.CollectToBoundAlbumData(
                        responseReader.readList(CollectToBoundAlbumData.FIELDS[0], new ResponseReader.ListReader<CollectToBoundAlbumMutation.CollectToBoundAlbum>() {
                            @Override
                            public CollectToBoundAlbumMutation.CollectToBoundAlbum read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<CollectToBoundAlbumMutation.CollectToBoundAlbum>() {
                                    @Override
                                    public CollectToBoundAlbumMutation.CollectToBoundAlbum read(ResponseReader reader) {
                                        return collectToBoundAlbumMapper.map(reader);
                                    }
                                });
                            }
                        }));
            }
        }
    }

    /**
     * One album from the result: its GraphQL type name plus the album fields, which are held in
     * CollectToBoundAlbumFragments.
     */
    public static class CollectToBoundAlbum {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        @NotNull
        final String typename;

        @NotNull
        private final CollectToBoundAlbumMutation.CollectToBoundAlbum.CollectToBoundAlbumFragments fragments;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required. A null value throws from checkNotNull, so a response
         * element that lacks __typename fails here instead of yielding a partial object.
         */
        public CollectToBoundAlbum(@NotNull String typename,
                                   @NotNull CollectToBoundAlbumFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CollectToBoundAlbumMutation.CollectToBoundAlbum.CollectToBoundAlbumFragments getFragments() {
            return fragments;
        }

        /**
         * Writes __typename first and then lets the fragments write into the same writer. The
         * album fields therefore sit beside __typename rather than under a separate key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], CollectToBoundAlbum.this.typename);
                    CollectToBoundAlbum.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof CollectToBoundAlbum) {
                CollectToBoundAlbum that = (CollectToBoundAlbum) o;
                // Both fields are non-null by constructor check, so no null guard is needed here.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, and
                // int overflow simply wraps. Example: h = ((1 * 1000003) XOR typename hash) *
                // 1000003 XOR fragments hash.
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

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "CollectToBoundAlbum{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedString;
        }

        /**
         * Holds one fragments mapper, reused for every album this mapper reads.
         */
        public static final class CollectToBoundAlbumMapper implements ResponseFieldMapper<CollectToBoundAlbum> {
            final CollectToBoundAlbum.CollectToBoundAlbumFragments.CollectToBoundAlbumFragmentsMapper fragmentsMapper = new CollectToBoundAlbum.CollectToBoundAlbumFragments.CollectToBoundAlbumFragmentsMapper();

            @Override
            public CollectToBoundAlbumMutation.CollectToBoundAlbum map(ResponseReader reader) {
                // The type name and the fragment come from the same reader. The fragments mapper
                // reads the album fields from the current object, not from a child object.
                String typename = reader.readString(CollectToBoundAlbum.FIELDS[0]);
                CollectToBoundAlbumFragments fragments = fragmentsMapper.map(reader);
                return new CollectToBoundAlbum(typename, fragments);
            }
        }

        /**
         * Holds the AlbumProfileFragment spread onto this album; the constructor requires it to be
         * non-null.
         */
        public static class CollectToBoundAlbumFragments {
            @NotNull
            final AlbumProfileFragment albumProfileFragment;

            private transient volatile String cachedString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public CollectToBoundAlbumFragments(@NotNull AlbumProfileFragment albumProfileFragment) {
                this.albumProfileFragment = Utils.checkNotNull(albumProfileFragment, "albumProfileFragment == null");
            }

            @NotNull
            public AlbumProfileFragment getAlbumProfileFragment() {
                return albumProfileFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment's marshaller write its fields into the
                        // current object.
                        writer.writeFragment(CollectToBoundAlbumFragments.this.albumProfileFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (o instanceof CollectToBoundAlbumFragments) {
                    CollectToBoundAlbumFragments that = (CollectToBoundAlbumFragments) o;
                    return this.albumProfileFragment.equals(that.albumProfileFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= albumProfileFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = "Fragments{"
                            + "albumProfileFragment=" + albumProfileFragment
                            + "}";
                }
                return cachedString;
            }

            public static final class CollectToBoundAlbumFragmentsMapper implements ResponseFieldMapper<CollectToBoundAlbumFragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                final AlbumProfileFragment.AlbumProfileFragmentMapper albumProfileFragmentMapper = new AlbumProfileFragment.AlbumProfileFragmentMapper();

                @Override
                @NotNull
                public CollectToBoundAlbumFragments map(ResponseReader reader) {
                    // Reads the fragment from the object the reader is on and maps it with the
                    // AlbumProfileFragment mapper. If the result is null, the constructor below
                    // throws.
                    AlbumProfileFragment albumProfileFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AlbumProfileFragment>() {
                        @Override
                        public AlbumProfileFragment read(ResponseReader reader) {
                            return albumProfileFragmentMapper.map(reader);
                        }
                    });
                    return new CollectToBoundAlbumFragments(albumProfileFragment);
                }
            }
        }
    }

    /**
     * Holds the single idSet variable in two forms: a map for the runtime's valueMap view, and a
     * marshaller that writes the list into the request.
     */
    public static final class CollectToBoundAlbumVariables extends Operation.Variables {
        @NotNull private final List<String> idSet;

        /**
         * Insertion-ordered map from variable name to value.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so only the mutation constructor builds it, and that constructor has
         * already rejected a null list. The same list reference backs both valueMap and the
         * marshaller.
         */
        CollectToBoundAlbumVariables(@NotNull List<String> idSet) {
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
                            // Each ID is written as the ID custom type, so the registered scalar
                            // adapter encodes it. List order is kept and duplicates are written as
                            // given.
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
