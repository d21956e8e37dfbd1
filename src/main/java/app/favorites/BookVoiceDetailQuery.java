/*
 * Builds and decodes the bookVoiceDetail GraphQL query, which fetches one voice by its ID together
 * with its mode name, its book and that book's group. The constructor stores the ID in Variables.
 * The Apollo runtime then reads QUERY_DOCUMENT, variables(), name() and operationId() to form the
 * request, and calls responseFieldMapper() to turn the response into objects. Decoding runs
 * top-down: Data.Mapper hands the dalteNixVoice object to DalteNixVoice2.Mapper, which reads the
 * mode, the book and the spread fragment from one reader, and DalteNix2.Mapper in turn reads the
 * group. Each value class keeps its fields final, can write itself back through its marshaller,
 * and caches hashCode and toString after the first call.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.DalteNixVoiceFragment2;

/**
 * Typed wrapper for the bookVoiceDetail query. It looks up one picture book voice by ID and maps
 * the response into immutable value classes. wrapData() returns Data unchanged, so the response type and
 * the wrapped result type are the same.
 */
public final class BookVoiceDetailQuery implements ApolloOperation.Query<BookVoiceDetailQuery.Data, BookVoiceDetailQuery.Data, BookVoiceDetailQuery.Variables> {
    /**
     * The whole text, with both fragment definitions, is minified once when the class loads. The
     * selection inside dalteNixVoice must stay in step with DalteNixVoice2.FIELDS and the fragment
     * mapper: a field added here but not there is fetched and never read. Aliases such as
     * actualPrice: actualCoins make the response carry those values under the alias names, not the
     * server field names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query bookVoiceDetail($voiceId: ID!) {\n"
          + "  dalteNixVoice(id: $voiceId) {\n"
          + "    __typename\n"
          + "    ... DalteNixVoiceFragment\n"
          + "    dalteNixMode {\n"
          + "      __typename\n"
          + "      name\n"
          + "    }\n"
          + "    dalteNix {\n"
          + "      __typename\n"
          + "      id\n"
          + "      coverUrl\n"
          + "      encodedBookId\n"
          + "      name\n"
          + "      dalteNixGroup {\n"
          + "        __typename\n"
          + "        id\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment DalteNixVoiceFragment on DalteNixVoice {\n"
          + "  __typename\n"
          + "  id\n"
          + "  source\n"
          + "  previewVoiceUrls\n"
          + "  mode\n"
          + "  modeName\n"
          + "  isFollowRead\n"
          + "  isPointRead\n"
          + "  voiceVersion\n"
          + "  voiceTag\n"
          + "  isFavorite\n"
          + "  contentSource\n"
          + "  status\n"
          + "  paymentInfo {\n"
          + "    __typename\n"
          + "    ... PaymentInfoFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment PaymentInfoFragment on PaymentInfo {\n"
          + "  __typename\n"
          + "  actualPrice: actualCoins\n"
          + "  originPrice: originalCoins\n"
          + "  priceLabel: label\n"
          + "  listenVoicePaidStatus: listenStatus\n"
          + "  readVoicePaiedStatus: readingStatus\n"
          + "}"
    );

    /**
     * One shared anonymous instance, returned by every call to name(); the string it gives matches
     * the name after the query keyword in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "bookVoiceDetail";
        }
    };

    /**
     * Set once by the constructor and returned as it is by variables(), so every request built
     * from this object sends the same voiceId.
     */
    private final BookVoiceDetailQuery.Variables variables;

    /**
     * The null check happens here because the Variables constructor does no check of its own; a
     * null ID stops construction before any Variables object exists.
     */
    public BookVoiceDetailQuery(@NotNull String voiceId) {
        Utils.checkNotNull(voiceId, "voiceId == null");
        variables = new BookVoiceDetailQuery.Variables(voiceId);
    }

    /**
     * A fresh Data.Mapper is made on each call, and it creates its own child mappers, so no mapper
     * objects are shared between two parses.
     */
    @Override
    public ResponseFieldMapper<BookVoiceDetailQuery.Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Hands the whole operation to the library composer, which takes the query text, name and
     * variables from this object; withNulls, prettyPrint and the scalar adapters are passed
     * through unchanged.
     */
    @NotNull
    @Override
    public ByteString composeRequestBody(
        boolean withNulls,
        boolean prettyPrint,
        @NotNull ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, withNulls, prettyPrint, adapters);
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    /**
     * Returns a fixed identifier string; nothing in this class computes it from QUERY_DOCUMENT, so
     * the two are linked by no code here.
     */
    @Override
    public String operationId() {
        return "067f08bf70529031b7661d23343ff7d5c663541f79188de95ef8c7349b916aaa";
    }

    @Override
    public BookVoiceDetailQuery.Data wrapData(BookVoiceDetailQuery.Data data) {
        return data;
    }

    /**
     * Root of the response, holding the one top-level field dalteNixVoice, which can be null
     * because that field is declared optional.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * The argument map records that the id argument takes its value from the variable named
         * voiceId, matching dalteNixVoice(id: $voiceId) in the query; the true flag marks the
         * field as optional.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forObject("dalteNixVoice", "dalteNixVoice", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1).put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "voiceId").build()).build(), true, Collections.emptyList())
        };

        @Nullable
        final DalteNixVoice2 dalteNixVoice;

        private transient volatile String cachedToString;

        /**
         * The hash is cached across two volatile fields. hashCode() writes cachedHashCode before
         * setting hashCodeComputed, so a thread that sees the flag as true also sees the stored
         * hash.
         */
        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable DalteNixVoice2 dalteNixVoice) {
            this.dalteNixVoice = dalteNixVoice;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller () {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // A null voice is written as a null object rather than skipped, so a round
                    // trip keeps the field present.
                    writer.writeObject(FIELDS[0], dalteNixVoice != null ? dalteNixVoice.marshaller() : null);
                }
            };
        }

        @Nullable
        public DalteNixVoice2 getDalteNixVoice() {
            return dalteNixVoice;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.dalteNixVoice == null) ? (that.dalteNixVoice == null) : this.dalteNixVoice.equals(that.dalteNixVoice));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The first call computes and stores the hash; later calls return it, which is sound
            // because the only input is final. Example: with a null dalteNixVoice, h becomes 1
            // times 1000003, XOR 0, which is 1000003. Setting the flag before cachedHashCode would
            // let another thread read the default 0.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (dalteNixVoice == null) ? 0 : dalteNixVoice.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built lazily on first use. Two threads racing here may each build the string, and
            // the later write replaces the earlier one.
            if (cachedToString == null) {
                cachedToString = "Data{"
                  + "dalteNixVoice=" + dalteNixVoice
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Kept per instance so the child mapper is reused for every response this mapper parses.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final BookVoiceDetailQuery.DalteNixVoice2.Mapper dalteNixVoiceMapper = new BookVoiceDetailQuery.DalteNixVoice2.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The ObjectReader passes the nested object's reader to the shared child mapper;
                // Data accepts whatever comes back, null included.
                final DalteNixVoice2 dalteNixVoice = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<DalteNixVoice2>() {
                    @Override
                    public DalteNixVoice2 read(ResponseReader reader) {
                        return dalteNixVoiceMapper.map(reader);
                    }
                });
                return new Data(dalteNixVoice);
            }
        }
    }

    /**
     * One voice: its required mode, its optional book and the fields spread in from
     * DalteNixVoiceFragment, which live in Fragments.
     */
    public static class DalteNixVoice2 {
        /**
         * The marshaller and Mapper use these entries by index, so the order must stay typename,
         * dalteNixMode, dalteNix. The fragment's own fields are not listed here; they come
         * in through Fragments.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("dalteNixMode", "dalteNixMode", null, false, Collections.emptyList()),
            ResponseField.forObject("dalteNix", "dalteNix", null, true, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final DalteNixMode2 dalteNixMode;

        @Nullable
        final DalteNix2 dalteNix;

        @NotNull
        private final Fragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * typename, dalteNixMode and fragments are required. dalteNix is stored as given,
         * null included.
         */
        public DalteNixVoice2(@NotNull String typename, @NotNull DalteNixMode2 dalteNixMode, @Nullable DalteNix2 dalteNix, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.dalteNixMode = Utils.checkNotNull(dalteNixMode, "dalteNixMode == null");
            this.dalteNix = dalteNix;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public DalteNixMode2 getDalteNixMode() {
            return this.dalteNixMode;
        }

        @Nullable
        public DalteNix2 getDalteNix() {
            return this.dalteNix;
        }

        @NotNull
        public Fragments getFragments() {
            return this.fragments;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes follow the FIELDS indexes 0, 1 and 2, the same slots the Mapper reads
                    // from; dalteNixMode needs no null test because the constructor rejects null.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], dalteNixMode.marshaller());
                    writer.writeObject(FIELDS[2], dalteNix != null ? dalteNix.marshaller() : null);
                    // The fragment's fields go into the same writer as this object's fields, not
                    // into a nested object. This matches the query, which spreads
                    // DalteNixVoiceFragment directly inside dalteNixVoice.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNixVoice2) {
                DalteNixVoice2 that = (DalteNixVoice2) o;
                // All four parts must match. Only dalteNix takes the null-aware form, since the
                // constructor keeps the other three non-null.
                return this.typename.equals(that.typename)
                  && this.dalteNixMode.equals(that.dalteNixMode)
                  && ((this.dalteNix == null) ? (that.dalteNix == null) : this.dalteNix.equals(that.dalteNix))
                  && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each of the four inputs is folded in with a multiply by 1000003 and then an XOR,
            // with int overflow wrapping. A null dalteNix adds 0 at its step, but the multiply
            // before it still runs, so a voice with no book and one with a book hashing to 0 get
            // the same value.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.dalteNixMode.hashCode();
                h *= 1000003;
                h ^= (dalteNix == null) ? 0 : dalteNix.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DalteNixVoice{"
                  + "__typename=" + typename + ", "
                  + "dalteNixMode=" + dalteNixMode + ", "
                  + "dalteNix=" + dalteNix + ", "
                  + "fragments=" + fragments
                  + "}";
            }
            return cachedToString;
        }

        /**
         * The three child mappers are made once per Mapper and reused on every map call.
         */
        public static final class Mapper implements ResponseFieldMapper<DalteNixVoice2> {
            final BookVoiceDetailQuery.DalteNixMode2.Mapper dalteNixModeMapper = new BookVoiceDetailQuery.DalteNixMode2.Mapper();

            final BookVoiceDetailQuery.DalteNix2.Mapper dalteNixMapper = new BookVoiceDetailQuery.DalteNix2.Mapper();

            final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public DalteNixVoice2 map(ResponseReader reader) {
                // Reads follow the same index order the marshaller writes: typename, mode, book,
                // and then the fragment.
                final String typename = reader.readString(FIELDS[0]);

                // The mode is required. If the reader returns null here, the DalteNixVoice2
                // constructor throws through checkNotNull instead of building a voice without a
                // mode.
                final DalteNixMode2 dalteNixMode = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<DalteNixMode2>() {
                    @Override
                    public DalteNixMode2 read(ResponseReader reader) {
                        return dalteNixModeMapper.map(reader);
                    }
                });

                // The book is optional, so a null from the reader is passed on and stored as it
                // is.
                final DalteNix2 dalteNix = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<DalteNix2>() {
                    @Override
                    public DalteNix2 read(ResponseReader reader) {
                        return dalteNixMapper.map(reader);
                    }
                });

                // This reads from the same reader rather than through a nested field, for the same
                // reason. The spread fragment's fields sit at the level of dalteNixVoice
                // itself.
                final Fragments fragments = fragmentsMapper.map(reader);

                // Construction is where the required parts are checked, so a response missing
                // __typename, the mode or the fragment fails here.
                return new DalteNixVoice2(typename, dalteNixMode, dalteNix, fragments);
            }
        }

        /**
         * Holds the fields spread in from DalteNixVoiceFragment. equals, hashCode and toString
         * all delegate to that single fragment object.
         */
        public static class Fragments {
            /**
             * Never null: the constructor checks it, so equals and hashCode call it directly.
             */
            @NotNull
            final DalteNixVoiceFragment2 dalteNixVoiceFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull DalteNixVoiceFragment2 dalteNixVoiceFragment) {
                this.dalteNixVoiceFragment = Utils.checkNotNull(dalteNixVoiceFragment, "dalteNixVoiceFragment == null");
            }

            @NotNull
            public DalteNixVoiceFragment2 getDalteNixVoiceFragment() {
                return this.dalteNixVoiceFragment;
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // The fragment marshals itself into the parent's writer, so its fields sit
                        // beside typename, dalteNixMode and dalteNix.
                        writer.writeFragment(dalteNixVoiceFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Fragments are equal exactly when their single fragment objects are equal;
                    // nothing else is compared.
                    return this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Example: if the fragment's hashCode is 0, h is 1 times 1000003, XOR 0, which is
                // 1000003, the same as a Data holding a null voice.
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dalteNixVoiceFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                      + "dalteNixVoiceFragment=" + dalteNixVoiceFragment
                      + "}";
                }
                return cachedToString;
            }

            /**
             * The one FIELDS entry names __typename as the key through which readFragment reaches
             * the fragment; its conditions list is empty.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] FIELDS = {
                    ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

                @NotNull
                @Override
                public Fragments map(ResponseReader reader) {
                    // The value from readFragment goes straight to the Fragments constructor,
                    // which throws if it is null.
                    final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
                        @Override
                        public DalteNixVoiceFragment2 read(ResponseReader reader) {
                            // The qualified this reaches the enclosing Mapper's field from inside
                            // the anonymous reader, whose own parameter is also named reader.
                            return Fragments.Mapper.this.dalteNixVoiceFragmentMapper.map(reader);
                        }
                    });
                    return new Fragments(dalteNixVoiceFragment);
                }
            }
        }
    }

    /**
     * A voice's mode, fetched with only __typename and name, both required.
     */
    public static class DalteNixMode2 {
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String name;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public DalteNixMode2(@NotNull String typename, @NotNull String name) {
            // Both values come straight from the response; a missing one throws here, so a built
            // instance never holds null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
        }

        @NotNull
        public String getName() {
            return this.name;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], name);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNixMode2) {
                DalteNixMode2 that = (DalteNixMode2) o;
                // Both fields take a plain equals, as neither can be null after construction.
                return this.typename.equals(that.typename)
                  && this.name.equals(that.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: if both the typename and the name hash to 0, h ends as 1000003 times
            // 1000003, which wraps from 1000006000009 to the int -721379959.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DalteNixMode{"
                  + "__typename=" + typename + ", "
                  + "name=" + name
                  + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<DalteNixMode2> {
            @Override
            public DalteNixMode2 map(ResponseReader reader) {
                // Reads in FIELDS order and passes both strings to the constructor, which enforces
                // that neither is null.
                final String typename = reader.readString(FIELDS[0]);
                final String name = reader.readString(FIELDS[1]);
                return new DalteNixMode2(typename, name);
            }
        }
    }

    /**
     * The book a voice belongs to: required typename, id and name, with optional cover, encoded ID
     * and group.
     */
    public static class DalteNix2 {
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
            ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.emptyList()),
            ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String id;

        @Nullable
        final URI coverUrl;

        @Nullable
        final String encodedBookId;

        @NotNull
        final String name;

        @Nullable
        final DalteNixGroup2 dalteNixGroup;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename, id and name are checked; the three optional values are stored even when
         * null.
         */
        public DalteNix2(@NotNull String typename, @NotNull String id, @Nullable URI coverUrl, @Nullable String encodedBookId, @NotNull String name, @Nullable DalteNixGroup2 dalteNixGroup) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.coverUrl = coverUrl;
            this.encodedBookId = encodedBookId;
            this.name = Utils.checkNotNull(name, "name == null");
            this.dalteNixGroup = dalteNixGroup;
        }

        @Nullable
        public URI getCoverUrl() {
            return this.coverUrl;
        }

        @Nullable
        public String getEncodedBookId() {
            return this.encodedBookId;
        }

        @NotNull
        public String getName() {
            return this.name;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The casts to ResponseField.CustomTypeField hold only because FIELDS[1] and FIELDS[2]
                    // were built with a CustomType. Putting a plain string entry in either slot
                    // would fail at the cast, in both the marshaller and the Mapper.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], coverUrl);
                    // encodedBookId can be null and is written through unchanged, as are coverUrl
                    // above and the group below.
                    writer.writeString(FIELDS[3], encodedBookId);
                    writer.writeString(FIELDS[4], name);
                    writer.writeObject(FIELDS[5], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNix2) {
                DalteNix2 that = (DalteNix2) o;
                // The nullable fields coverUrl, encodedBookId and dalteNixGroup use null-aware
                // comparison. The required fields compare directly, since the constructor keeps
                // them non-null.
                return this.typename.equals(that.typename)
                  && this.id.equals(that.id)
                  && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
                  && ((this.encodedBookId == null) ? (that.encodedBookId == null) : this.encodedBookId.equals(that.encodedBookId))
                  && this.name.equals(that.name)
                  && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Six steps of multiply by 1000003 then XOR; each null optional field adds 0 at its
            // step, but the multiply still happens, so field position still shapes the result.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
                h *= 1000003;
                h ^= (encodedBookId == null) ? 0 : encodedBookId.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DalteNix{"
                  + "__typename=" + typename + ", "
                  + "id=" + id + ", "
                  + "coverUrl=" + coverUrl + ", "
                  + "encodedBookId=" + encodedBookId + ", "
                  + "name=" + name + ", "
                  + "dalteNixGroup=" + dalteNixGroup
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Made once per DalteNix2.Mapper, so every book this mapper reads reuses the same group
         * mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<DalteNix2> {
            final BookVoiceDetailQuery.DalteNixGroup2.Mapper dalteNixGroupMapper = new BookVoiceDetailQuery.DalteNixGroup2.Mapper();

            @Override
            public DalteNix2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // The ID scalar must come back from the registered adapter as a String for this
                // cast to pass.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // The value cast works only when the adapter registered for CustomType.URI yields
                // a java.net.URI; a null read stays null and is stored as a missing cover.
                final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String encodedBookId = reader.readString(FIELDS[3]);
                final String name = reader.readString(FIELDS[4]);
                // The group is optional; a null from readObject is handed to the constructor,
                // which stores it unchecked.
                final DalteNixGroup2 dalteNixGroup = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<DalteNixGroup2>() {
                    @Override
                    public DalteNixGroup2 read(ResponseReader reader) {
                        return dalteNixGroupMapper.map(reader);
                    }
                });
                return new DalteNix2(typename, id, coverUrl, encodedBookId, name, dalteNixGroup);
            }
        }
    }

    /**
     * The book's group, identified only by its typename and ID.
     */
    public static class DalteNixGroup2 {
        /**
         * For the group, only __typename and id are fetched, and both are required. id is an ID
         * custom scalar and goes through the same CustomTypeField casts as in DalteNix2.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String id;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both values are required; a null from the response makes this constructor throw instead
         * of building a partial group.
         */
        public DalteNixGroup2(@NotNull String typename, @NotNull String id) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The ID is written as a custom scalar through the CustomTypeField cast, the
                    // same path the Mapper uses to read it.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNixGroup2) {
                DalteNixGroup2 that = (DalteNixGroup2) o;
                return this.typename.equals(that.typename)
                  && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: if the typename and the ID both hash to 0, h is 1000003 squared, which
            // overflows and wraps to -721379959.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DalteNixGroup{"
                  + "__typename=" + typename + ", "
                  + "id=" + id
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Reads typename first and then the ID, in the index order the marshaller writes them.
         */
        public static final class Mapper implements ResponseFieldMapper<DalteNixGroup2> {
            @Override
            public DalteNixGroup2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // As in DalteNix2, the value read for the ID custom scalar must be a String, or
                // the cast fails.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                return new DalteNixGroup2(typename, id);
            }
        }
    }

    /**
     * Holds the query's only variable, voiceId, in two forms: a field for the marshaller and a map
     * for valueMap(); both are set from the same argument in the constructor.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        @NotNull
        private final String voiceId;

        /**
         * Insertion-ordered map filled once in the constructor. valueMap() hands out a read-only view, so
         * callers cannot change the variables sent with the query.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and unchecked: BookVoiceDetailQuery's constructor rejects null before
         * calling this.
         */
        Variables(@NotNull String voiceId) {
            this.voiceId = voiceId;
            // The map key is the same name the marshaller writes and the query declares as
            // $voiceId.
            this.valueMap.put("voiceId", voiceId);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                    // Written as the ID custom type, matching the ID! type declared for $voiceId
                    // in QUERY_DOCUMENT.
                    writer.writeCustom("voiceId", CustomType.ID, voiceId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wraps the map afresh on each call; the view reflects the backing map, but nothing
            // after the constructor writes to it.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
