/*
 * Sends a GraphQL query that takes one required string, path, and reads back a nullable list of
 * DalteNixGroup objects whose fields come from nested fragments declared in the same document. An
 * instance holds only its variables; the Apollo runtime calls composeRequestBody to serialize them
 * and responseFieldMapper to parse the reply. Parsing runs CvInferenceDataMapper over the list,
 * CvInferenceMapper over each item (reading __typename first) and CvInferenceFragmentsMapper,
 * which hands the same reader to DalteNixGroupBaseFragment's mapper. The marshaller methods walk
 * the same chain to write a Data tree back out, and each value class computes hashCode and
 * toString lazily, once per instance.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.DalteNixGroupBaseFragment;

public final class CvInferenceQuery implements ApolloOperation.Query<CvInferenceQuery.Data, CvInferenceQuery.Data, CvInferenceQuery.CvInferenceVariables> {
    /**
     * The GraphQL text for the whole operation, with every fragment it spreads defined alongside
     * it, since GraphQL requires each spread fragment to be defined in the same document; it is
     * minified once at class load and returned unchanged by queryDocument.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query cvInference($path: String!) {\n" +
                    "  cvInference(path: $path) {\n" +
                    "    __typename\n" +
                    "    ...DalteNixGroupBaseFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment DalteNixGroupBaseFragment on DalteNixGroup {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  publishedAt\n" +
                    "  currentDalteNix {\n" +
                    "    __typename\n" +
                    "    ...DalteNixBaseInfoFragment\n" +
                    "    dalteNixModes {\n" +
                    "      __typename\n" +
                    "      ...DalteNixModeBaseFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment DalteNixBaseInfoFragment on DalteNix {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  encodedBookId\n" +
                    "  name\n" +
                    "  isbn\n" +
                    "  coverUrl\n" +
                    "  pageCount\n" +
                    "  recommendation\n" +
                    "  introduction\n" +
                    "  status\n" +
                    "  isInBookshelf\n" +
                    "  isCollected\n" +
                    "  isRobotRead\n" +
                    "  recommendedPictureBooks {\n" +
                    "    __typename\n" +
                    "    ...RecommendedPictureBooksFragment\n" +
                    "  }\n" +
                    "  isSupportDeepReading\n" +
                    "  isRecordBook\n" +
                    "  publishedAt\n" +
                    "  visiblePages {\n" +
                    "    __typename\n" +
                    "    ...DalteNixPageFragment\n" +
                    "  }\n" +
                    "  currentDalteNixMode {\n" +
                    "    __typename\n" +
                    "    officialReadingVoiceId\n" +
                    "    currentVoice {\n" +
                    "      __typename\n" +
                    "      ...DalteNixVoiceBaseFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  dalteNixGroup {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "  }\n" +
                    "  categories {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    name\n" +
                    "  }\n" +
                    "  deepReadBookExtend {\n" +
                    "    __typename\n" +
                    "    readingGains\n" +
                    "    expandGame\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment RecommendedPictureBooksFragment on DalteNixGroup {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  publishedAt\n" +
                    "  currentDalteNix {\n" +
                    "    __typename\n" +
                    "    ...RecommendedPictureBooksInfoFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment RecommendedPictureBooksInfoFragment on DalteNix {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  encodedBookId\n" +
                    "  name\n" +
                    "  coverUrl\n" +
                    "  status\n" +
                    "  publishedAt\n" +
                    "}\n" +
                    "fragment DalteNixPageFragment on DalteNixPage {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  pageType\n" +
                    "  pageNumber\n" +
                    "  content\n" +
                    "  currentVoiceUrl\n" +
                    "  imageUrl\n" +
                    "  cropScale\n" +
                    "}\n" +
                    "fragment DalteNixVoiceBaseFragment on DalteNixVoice {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  source\n" +
                    "  mode\n" +
                    "  modeName\n" +
                    "  isFollowRead\n" +
                    "  isPointRead\n" +
                    "  voiceVersion\n" +
                    "  voiceTag\n" +
                    "  isFavorite\n" +
                    "  contentSource\n" +
                    "}\n" +
                    "fragment DalteNixModeBaseFragment on DalteNixMode {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  officialReadingVoiceId\n" +
                    "  currentVoice {\n" +
                    "    __typename\n" +
                    "    ...DalteNixVoiceBaseFragment\n" +
                    "  }\n" +
                    "  voices {\n" +
                    "    __typename\n" +
                    "    ...DalteNixVoiceBaseFragment\n" +
                    "  }\n" +
                    "  modeType\n" +
                    "}"
    );
    /**
     * Matches the operation name written after "query" in QUERY_DOCUMENT and is what name()
     * reports for this operation.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "cvInference";
        }
    };
    /**
     * Built once in the constructor and never replaced, so every request made from this instance
     * sends the same path.
     */
    private final CvInferenceQuery.CvInferenceVariables variables;

    /**
     * A null path is rejected here, because the CvInferenceVariables constructor stores whatever
     * it is given without checking.
     */
    public CvInferenceQuery(@NotNull String path) {
        Utils.checkNotNull(path, "path == null");
        this.variables = new CvInferenceQuery.CvInferenceVariables(path);
    }

    /**
     * Returns a fixed identifier string for this operation that does not depend on path; the
     * request composer can send it in place of or beside the document text when persisted queries
     * are used.
     */
    public String operationId() {
        return "231b73e287e51e878ab48006fbeb2c031cf06a8e7e123dde1764e0d459d1764b";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public CvInferenceQuery.CvInferenceVariables variables() {
        return this.variables;
    }

    /**
     * A new mapper is returned on each call; it is the entry point that turns the "data" object of
     * a response into Data.
     */
    public ResponseFieldMapper<CvInferenceQuery.Data> responseFieldMapper() {
        return new CvInferenceQuery.Data.CvInferenceDataMapper();
    }

    /**
     * Delegates to the library composer, which combines the operation name, the marshalled
     * variables and, depending on the two flags, the persisted-query identifier and the
     * QUERY_DOCUMENT text into one request body.
     */
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Data is both the raw and the wrapped result type in this class's type parameters, so the
     * parsed value is returned as is.
     */
    public CvInferenceQuery.Data wrapData(CvInferenceQuery.Data data) {
        return data;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the single path variable in two forms, valueMap for lookup by name and marshaller for
     * writing it into the request body, and both use the key "path".
     */
    public static final class CvInferenceVariables extends Operation.Variables {
        /**
         * Insertion-ordered and transient. It only mirrors the path field so that valueMap() can return
         * it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        @NotNull
        private final String path;

        CvInferenceVariables(@NotNull String path) {
            this.path = path;
            // The key must match the variable name "path" used in QUERY_DOCUMENT and in the field
            // arguments of Data.
            this.valueMap.put("path", path);
        }

        public Map<String, Object> valueMap() {
            return Collections.<String, Object>unmodifiableMap(this.valueMap);
        }

        /**
         * Writes path as a plain GraphQL String, matching the String! declaration of $path; a
         * fresh marshaller is made per call but reads the final field, so repeated calls write the
         * same value.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("path", CvInferenceVariables.this.path);
                }
            };
        }
    }

    /**
     * One element of the cvInference list. It carries its __typename plus the
     * DalteNixGroupBaseFragment fields, and both arrive in the same response object.
     */
    public static class CvInference {
        /**
         * Index 0 describes the non-null __typename string; it is the entry that both
         * CvInferenceMapper and the marshaller use, and it is handled before the fragment fields.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        private final CvInferenceQuery.CvInference.CvInferenceFragments fragments;
        /**
         * Lazy caches for toString and hashCode; transient keeps them out of serialization and
         * volatile makes a stored value visible to other threads, so a race at worst computes the
         * value more than once.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required; a null typename or fragments fails here through
         * Utils.checkNotNull, so every constructed CvInference has both.
         */
        public CvInference(@NotNull String typename, @NotNull CvInferenceQuery.CvInference.CvInferenceFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CvInferenceQuery.CvInference.CvInferenceFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first and then lets the fragments write their fields into the same
         * writer, mirroring the order in which CvInferenceMapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CvInference.RESPONSE_FIELDS[0], CvInference.this.typename);
                    CvInference.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Two items are equal when both typename and fragments are equal, so equality of the
         * content rests on DalteNixGroupBaseFragment.equals.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CvInferenceQuery.CvInference) {
                    CvInferenceQuery.CvInference that = (CvInferenceQuery.CvInference) o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        /**
         * Seeds h with 1, then for each field multiplies by 1000003 and XORs in that field's hash;
         * after the first multiply h is 1000003. The flag is set after cachedHashCode, so a thread
         * that sees the flag also sees the stored value.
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

        /**
         * Built on first use from typename and the fragments' own toString, then reused for the
         * life of the instance.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CvInference{__typename=" + this.typename + ", " +
                        "fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        /**
         * Keeps one fragments mapper for its whole lifetime and reuses it for every list item it
         * maps.
         */
        public static final class CvInferenceMapper implements ResponseFieldMapper<CvInferenceQuery.CvInference> {
            final CvInferenceQuery.CvInference.CvInferenceFragments.CvInferenceFragmentsMapper fragmentsMapper = new CvInferenceQuery.CvInference.CvInferenceFragments.CvInferenceFragmentsMapper();

            public CvInferenceMapper() {
            }

            /**
             * Reads __typename before the fragments and passes the same reader on, so the fragment
             * fields are taken from this item's object rather than from a nested one.
             */
            public CvInferenceQuery.CvInference map(ResponseReader reader) {
                String __typename = reader.readString(CvInferenceQuery.CvInference.RESPONSE_FIELDS[0]);
                CvInferenceQuery.CvInference.CvInferenceFragments fragments = this.fragmentsMapper.map(reader);
                return new CvInferenceQuery.CvInference(__typename, fragments);
            }
        }

        /**
         * Wraps the single DalteNixGroupBaseFragment spread on each item; its fields live in the
         * item's own object, not under a child key.
         */
        public static class CvInferenceFragments {
            @NotNull
            final DalteNixGroupBaseFragment dalteNixGroupBaseFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public CvInferenceFragments(@NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment) {
                this.dalteNixGroupBaseFragment = Utils.checkNotNull(dalteNixGroupBaseFragment, "dalteNixGroupBaseFragment == null");
            }

            /**
             * writeFragment puts the fragment's fields into the current object instead of nesting
             * them under a new key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(CvInferenceFragments.this.dalteNixGroupBaseFragment.marshaller());
                    }
                };
            }

            @NotNull
            public DalteNixGroupBaseFragment getDalteNixGroupBaseFragment() {
                return this.dalteNixGroupBaseFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof CvInferenceQuery.CvInference.CvInferenceFragments) {
                        CvInferenceQuery.CvInference.CvInferenceFragments that = (CvInferenceQuery.CvInference.CvInferenceFragments) o;
                        return this.dalteNixGroupBaseFragment.equals(that.dalteNixGroupBaseFragment);
                    } else {
                        return false;
                    }
                }
            }

            /**
             * Same scheme as CvInference.hashCode with one field: h becomes 1 * 1000003 and is
             * then XORed with the fragment's hash.
             */
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dalteNixGroupBaseFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{dalteNixGroupBaseFragment=" + this.dalteNixGroupBaseFragment + "}";
                }

                return this.cachedToString;
            }

            public static final class CvInferenceFragmentsMapper implements ResponseFieldMapper<CvInferenceQuery.CvInference.CvInferenceFragments> {
                /**
                 * Describes the fragment spread to readFragment; it is keyed by __typename and
                 * carries an empty condition list.
                 */
                static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper dalteNixGroupBaseFragmentMapper = new DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper();

                public CvInferenceFragmentsMapper() {
                }

                @NotNull
                public CvInferenceQuery.CvInference.CvInferenceFragments map(ResponseReader reader) {
                    // The inner reader delegates to the shared DalteNixGroupBaseFragmentMapper; if
                    // readFragment yields null, the CvInferenceFragments constructor below rejects
                    // it through Utils.checkNotNull.
                    DalteNixGroupBaseFragment dalteNixGroupBaseFragment = reader.readFragment(CvInferenceQuery.CvInference.CvInferenceFragments.CvInferenceFragmentsMapper.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroupBaseFragment>() {
                        public DalteNixGroupBaseFragment read(ResponseReader reader) {
                            return CvInferenceFragmentsMapper.this.dalteNixGroupBaseFragmentMapper.map(reader);
                        }
                    });
                    return new CvInferenceQuery.CvInference.CvInferenceFragments(dalteNixGroupBaseFragment);
                }
            }
        }
    }

    /**
     * Root of a parsed response, holding the value of the cvInference field or null when the
     * response has null there.
     */
    public static class Data implements Operation.Data {
        /**
         * Declares cvInference as an optional list whose path argument is bound to the operation
         * variable named "path" (kind Variable); renaming that variable means changing this map,
         * QUERY_DOCUMENT and CvInferenceVariables together.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{
                ResponseField.forList("cvInference", "cvInference",
                        new UnmodifiableMapBuilder(1)
                                .put("path", new UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "path").build())
                                .build(), true, Collections.emptyList())};
        /**
         * May be null, so callers of getCvInference have to check before iterating.
         */
        @Nullable
        final List<CvInference> cvInference;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Stores the list without a null check, unlike the non-null fields of CvInference.
         */
        public Data(@Nullable List<CvInference> cvInference) {
            this.cvInference = cvInference;
        }

        /**
         * Writes the list under the cvInference field, turning each element into an object through
         * that element's own marshaller, in list order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeList(Data.RESPONSE_FIELDS[0], Data.this.cvInference, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while(iterator.hasNext()) {
                                CvInference $cvInference = (CvInference)iterator.next();
                                listItemWriter.writeObject($cvInference.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Nullable
        public List<CvInference> getCvInference() {
            return this.cvInference;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CvInferenceQuery.Data) {
                    CvInferenceQuery.Data that = (CvInferenceQuery.Data) o;
                    // Two Data with null lists are equal, and a null list never equals a non-null
                    // one, not even an empty list.
                    return this.cvInference == null ? that.cvInference == null : this.cvInference.equals(that.cvInference);
                } else {
                    return false;
                }
            }
        }

        /**
         * A null list gives 1 * 1000003 XOR 0 = 1000003, while an empty list, whose hashCode is 1,
         * gives 1000003 XOR 1 = 1000002.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.cvInference == null ? 0 : this.cvInference.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Built on first use from the list's own toString and then reused.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{cvInference=" + this.cvInference + "}";
            }

            return this.cachedToString;
        }

        /**
         * One CvInferenceMapper is shared by every element of the list.
         */
        public static final class CvInferenceDataMapper implements ResponseFieldMapper<CvInferenceQuery.Data> {
            final CvInferenceQuery.CvInference.CvInferenceMapper cvInferenceMapper = new CvInferenceQuery.CvInference.CvInferenceMapper();

            public CvInferenceDataMapper() {
            }

            /**
             * readList calls the list reader once per element; each element is read as an object
             * and mapped with cvInferenceMapper, so element order follows the response.
             */
            public CvInferenceQuery.Data map(ResponseReader reader) {
                List<CvInference> cvInference = reader.readList(CvInferenceQuery.Data.RESPONSE_FIELDS[0], new ResponseReader.ListReader<CvInference>() {
                    public CvInference read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<CvInference>() {
                            public CvInference read(ResponseReader reader) {
                                return CvInferenceDataMapper.this.cvInferenceMapper.map(reader);
                            }
                        });
                    }
                });
                // The list may be null when the field was null in the response; Data accepts that
                // as is.
                return new CvInferenceQuery.Data(cvInference);
            }
        }
    }
}
