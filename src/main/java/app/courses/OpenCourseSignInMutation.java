/*
 * Defines a GraphQL mutation that sends one course id to the server's openCourseSignIn field and
 * turns the reply into typed objects. The constructor stores the id in Variables, which writes it
 * as an ID-typed input and also exposes it as a read-only map. composeRequestBody hands the whole
 * operation to Apollo's composer to build the request. Replies go the other way: DataMapper reads
 * the openCourseSignIn object, OpenCourseSignInMapper reads its __typename, and FragmentsMapper
 * builds a CourseFragment from that same object. Each marshaller walks the same tree to a
 * ResponseWriter, and the holders cache their hashCode and toString after first use.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.CourseFragment;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The type arguments make the parsed Data and the value handed to callers the same type, which is
 * why wrapData can return its argument unchanged.
 */
public final class OpenCourseSignInMutation implements ApolloOperation.Mutation<OpenCourseSignInMutation.Data,
        OpenCourseSignInMutation.Data, OpenCourseSignInMutation.Variables> {
    /**
     * Minify strips the formatting whitespace once, at class load. The text holds the mutation
     * plus every fragment it needs in a chain: CourseFragment uses SignInRuleFragment and
     * CourseUnitsFragment, which uses CourseUnitPartFragment, which uses VideoResourceFragment.
     * Aliases such as isPaid: isPayment make the reply keys differ from the schema field names.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation openCourseSignIn($courseID: ID!) {\n" +
                    "  openCourseSignIn(id: $courseID) {\n" +
                    "    __typename\n" +
                    "    ...CourseFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment CourseFragment on Course {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  status\n" +
                    "  introduction\n" +
                    "  coverUrl\n" +
                    "  unitTotal\n" +
                    "  unitCompletedTotal\n" +
                    "  originalCash\n" +
                    "  originalCoins\n" +
                    "  actualCash\n" +
                    "  actualCoins\n" +
                    "  isPaid: isPayment\n" +
                    "  link: youzanGoodsUrl\n" +
                    "  signInRule {\n" +
                    "    __typename\n" +
                    "    ...SignInRuleFragment\n" +
                    "  }\n" +
                    "  courseUnits {\n" +
                    "    __typename\n" +
                    "    ...CourseUnitsFragment\n" +
                    "  }\n" +
                    "  appSupportStatus\n" +
                    "  robotSupportStatus\n" +
                    "  isBindCourse\n" +
                    "}\n" +
                    "fragment SignInRuleFragment on CourseSignInRule {\n" +
                    "  __typename\n" +
                    "  status\n" +
                    "  startDate\n" +
                    "  endDate\n" +
                    "  period\n" +
                    "  days\n" +
                    "  rewardCoins\n" +
                    "  isTodaySignIn\n" +
                    "}\n" +
                    "fragment CourseUnitsFragment on CourseUnit {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  coverUrl\n" +
                    "  status\n" +
                    "  starScore\n" +
                    "  parts {\n" +
                    "    __typename\n" +
                    "    ...CourseUnitPartFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment CourseUnitPartFragment on CourseUnitPart {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  status\n" +
                    "  ... on PartParentReading {\n" +
                    "    content\n" +
                    "  }\n" +
                    "  ... on PartCourseUnitReport {\n" +
                    "    starScore\n" +
                    "    reportUrl\n" +
                    "  }\n" +
                    "  ... on PartVideo {\n" +
                    "    videoResources {\n" +
                    "      __typename\n" +
                    "      ...VideoResourceFragment\n" +
                    "    }\n" +
                    "    videoUrl\n" +
                    "    isProgressBarDrag\n" +
                    "  }\n" +
                    "  ... on PartAudio {\n" +
                    "    audioUrl\n" +
                    "    isProgressBarDrag\n" +
                    "  }\n" +
                    "  ... on PartInteractionTraining {\n" +
                    "    starScore\n" +
                    "    content\n" +
                    "    audioUrl\n" +
                    "  }\n" +
                    "  ... on PartParentZone {\n" +
                    "    popularityValue: hotTotal\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment VideoResourceFragment on VideoResource {\n" +
                    "  __typename\n" +
                    "  definitionCode\n" +
                    "  definitionName\n" +
                    "  url\n" +
                    "}");

    /**
     * Same string as the operation name declared at the top of the document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "openCourseSignIn";
        }
    };

    private final OpenCourseSignInMutation.Variables variables;

    /**
     * A null id is rejected here, before Variables is built, so a constructed instance never holds
     * null variables.
     */
    public OpenCourseSignInMutation(@NotNull String courseID) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(courseID, "courseID == null");
        this.variables = new OpenCourseSignInMutation.Variables(courseID);
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public String operationId() {
        // Fixed identifier that stands for the document text and can be sent for persisted-query
        // requests. It belongs to this exact OPERATION_DOCUMENT, so the two have to stay in step.
        return "6b9460d8ce08be761ce1d4c6bc33d5c543714e09070b447230cbc40c6169bc8f";
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<OpenCourseSignInMutation.Data> responseFieldMapper() {
        // Returns a new DataMapper on each call; that mapper builds its own chain of nested
        // mappers.
        return new OpenCourseSignInMutation.Data.DataMapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                        @NotNull ScalarTypeAdapters adapters) {
        // Passes the flags and adapters through unchanged. Because the composer receives this
        // operation, it can read the document, id, name and variables from the methods above.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    @Override
    public OpenCourseSignInMutation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public OpenCourseSignInMutation.Data wrapData(OpenCourseSignInMutation.Data data) {
        // Data is already the type callers receive, so no wrapping is done.
        return data;
    }

    /**
     * Holds the single $courseID input in two forms: as a field for the marshaller and as a map
     * entry for valueMap.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String courseID;
        /**
         * Insertion-ordered map keyed by GraphQL variable name, holding exactly one entry here. It
         * is transient, so Java serialisation skips it.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        Variables(@NotNull String courseID) {
            this.courseID = courseID;
            // The key must equal $courseID in the document for the value to bind to that variable.
            this.variablesMap.put("courseID", courseID);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as the custom ID scalar, so the configured ScalarTypeAdapters choose
                    // its wire form. The name again matches $courseID.
                    writer.writeCustom("courseID", CustomType.ID,
                            Variables.this.courseID);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a view they cannot modify; it still reads through to the backing map.
            return Collections.unmodifiableMap(this.variablesMap);
        }
    }

    /**
     * Result of the mutation: the concrete __typename plus the CourseFragment parsed from the same
     * object.
     */
    public static class OpenCourseSignIn {
        /**
         * Only entry 0 is used, read by the mapper and written by the marshaller below.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final OpenCourseSignIn.Fragments fragments;

        /**
         * Lazily filled caches, marked volatile so a value stored by one thread is visible to the
         * others. A race can make two threads compute a value twice; both read the same final
         * fields.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * A separate flag is needed because 0 is a legitimate hash and cannot mean "not yet
         * computed".
         */
        private transient volatile boolean hashCodeComputed;

        public OpenCourseSignIn(@NotNull String typename,
                                @NotNull OpenCourseSignIn.Fragments fragments) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments,
                    "fragments == null");
        }

        @NotNull
        public OpenCourseSignIn.Fragments fragments() {
            return this.fragments;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(OpenCourseSignIn.RESPONSE_FIELDS[0], OpenCourseSignIn.this.typename);
                    // The fragment's fields are written into the same writer, so they sit beside
                    // __typename rather than under a nested key.
                    OpenCourseSignIn.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OpenCourseSignIn) {
                OpenCourseSignIn that = (OpenCourseSignIn) o;
                // Two results are equal only when both the type name and the parsed fragment
                // match.
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            // Mixes the fields with multiplier 1000003 and XOR. Starting from 1, h becomes
            // 1000003, then 1000003 ^ typename.hashCode(), then that times 1000003 (wrapping on
            // int overflow) XOR fragments.hashCode(). Swapping the two fields would change the
            // result.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                // The value is stored before the flag is set. Both fields are volatile, so a
                // thread that sees the flag as true also sees the value.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                // Built once on first call. Later calls return the same string even if the nested
                // fragment's own text would differ.
                cachedToString = "OpenCourseSignIn{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public static final class OpenCourseSignInMapper
                implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OpenCourseSignIn> {
            /**
             * One FragmentsMapper is kept and reused for every map call.
             */
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public OpenCourseSignIn map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // __typename is read first; the same reader is then passed on so the fragment
                // reads its fields from this object too.
                String _typename = reader.readString(OpenCourseSignIn.RESPONSE_FIELDS[0]);
                Fragments fragments = fragmentsMapper.map(reader);
                return new OpenCourseSignIn(_typename, fragments);
            }
        }

        /**
         * Wrapper for the fragments spread into openCourseSignIn; here there is only
         * CourseFragment.
         */
        public static class Fragments {
            @NotNull
            final CourseFragment courseCourseFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull CourseFragment courseCourseFragment) {
                // A null fragment is rejected here, so courseFragment() never returns null for a
                // constructed instance.
                this.courseCourseFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(courseCourseFragment,
                        "courseFragment == null");
            }

            @NotNull
            public CourseFragment courseFragment() {
                return this.courseCourseFragment;
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // Delegates to CourseFragment's own marshaller, which writes its fields at
                        // the current object level.
                        writer.writeFragment(Fragments.this.courseCourseFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Equality rests only on the fragment, since it is the sole field.
                    return this.courseCourseFragment.equals(that.courseCourseFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, h = 1000003 ^ courseCourseFragment.hashCode(). For example,
                    // a fragment hash of 0 gives 1000003.
                    h ^= courseCourseFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "courseFragment=" + courseCourseFragment
                            + "}";
                }
                return cachedToString;
            }

            public static final class FragmentsMapper
                    implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
                /**
                 * A fragment-kind field keyed on __typename, used by readFragment below.
                 */
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename",
                                Collections.emptyList())
                };

                /**
                 * Reused for every map call, like the other nested mappers in this file.
                 */
                final CourseFragment.CourseMapper courseFragmentFieldMapper = new CourseFragment.CourseMapper();

                @Override
                @NotNull
                public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                    // Reads the fragment through CourseFragment's mapper. A null result would make
                    // the Fragments constructor below throw.
                    CourseFragment courseFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CourseFragment>() {
                        @Override
                        public CourseFragment read(ResponseReader reader) {
                            return courseFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(courseFragment);
                }
            }
        }
    }

    /**
     * Root of the reply, holding the single openCourseSignIn field.
     */
    public static class Data implements Operation.Data {
        /**
         * The single root field is openCourseSignIn. It is non-optional (the false flag), and its
         * argument id is bound to the variable courseID rather than a literal, matching
         * openCourseSignIn(id: $courseID) in the document.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("openCourseSignIn", "openCourseSignIn",
                        new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1).put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "courseID").build()).build(), false,
                        Collections.emptyList())
        };

        @NotNull
        final OpenCourseSignInMutation.OpenCourseSignIn openCourseSignIn;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * A missing or null openCourseSignIn result is rejected here, so the accessor below never
         * returns null.
         */
        public Data(@NotNull OpenCourseSignInMutation.OpenCourseSignIn openCourseSignIn) {
            this.openCourseSignIn = com.apollographql.apollo.api.internal.Utils.checkNotNull(openCourseSignIn,
                    "openCourseSignIn == null");
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes the nested object under the root field, using the same field
                    // definition the mapper reads with.
                    writer.writeObject(Data.RESPONSE_FIELDS[0], openCourseSignIn.marshaller());
                }
            };
        }

        @NotNull
        public OpenCourseSignInMutation.OpenCourseSignIn openCourseSignIn() {
            return this.openCourseSignIn;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.openCourseSignIn.equals(that.openCourseSignIn);
            }
            return false;
        }

        public int hashCode() {
            // Same scheme with one field: h = 1000003 ^ openCourseSignIn.hashCode(). For example,
            // an inner hash of 0 gives 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= openCourseSignIn.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                // Cached after the first call; it embeds the nested object's toString text.
                cachedToString = "Data{"
                        + "openCourseSignIn=" + openCourseSignIn
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            /**
             * Kept for the life of this DataMapper and reused for each response it maps.
             */
            final OpenCourseSignInMutation.OpenCourseSignIn.OpenCourseSignInMapper openCourseSignInMapper = new OpenCourseSignInMutation.OpenCourseSignIn.OpenCourseSignInMapper();

            @Override
            public OpenCourseSignInMutation.Data map(ResponseReader reader) {
                // readObject finds the openCourseSignIn key and hands a reader for that nested
                // object to the mapper. The Data constructor then rejects a null result.
                OpenCourseSignIn openCourseSignIn = reader.readObject(OpenCourseSignInMutation.Data.RESPONSE_FIELDS[0],
                        new ResponseReader.ObjectReader<OpenCourseSignIn>() {
                            @Override
                            public OpenCourseSignIn read(ResponseReader reader) {
                                return openCourseSignInMapper.map(reader);
                            }
                        });
                return new OpenCourseSignInMutation.Data(openCourseSignIn);
            }
        }
    }
}
