/*
 * Builds a GraphQL mutation that submits a child's assessment answers with an answer time and
 * reads back a single URL. The constructor checks its arguments and stores them in Variables,
 * whose marshaller writes them into the request body that composeRequestBody asks the Apollo
 * composer for. The response is parsed by Data.DataMapper, which hands the nested object to
 * SubmitAssessment.SubmitAssessmentMapper. Data and SubmitAssessment are immutable value holders
 * with lazily cached hash codes and strings, and each can write itself back out through its
 * marshaller. wrapData returns its argument, so the parsed Data is also the operation's result
 * type.
 */
package app.assessment;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.AssessmentInput;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubmitAssessmentMutation implements ApolloOperation.Mutation<SubmitAssessmentMutation.Data, SubmitAssessmentMutation.Data, SubmitAssessmentMutation.Variables> {
    /**
     * The variable names used in this document ($childId, $answerTime, $assessments) must match
     * both the keys written by Variables and the variable names referenced in Data.FIELDS, or the
     * server will not bind them.
     */
    public static final String OPERATION_DOCUMENT;
    public static final OperationName OPERATION_NAME;
    private final Variables variables;

    static {
        // Minified once in the static block, so queryDocument hands out the same compact string on
        // every call.
        OPERATION_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("mutation submitAssessment($childId: ID!, $answerTime: Int!, $assessments: [AssessmentInput]!) {\n  submitAssessment(childId: $childId, answerTime: $answerTime, assessments: $assessments) {\n    __typename\n    url\n  }\n}");
        OPERATION_NAME = new OperationName() {
            public String name() {
                return "submitAssessment";
            }
        };
    }

    /**
     * A null childId or assessments list is rejected here, before Variables is built; answerTime
     * is a primitive and cannot be null. The list reference is stored as passed, so later changes
     * to it show up in what gets written.
     */
    public SubmitAssessmentMutation(@NotNull String childId, int answerTime, @NotNull List<AssessmentInput> assessments) {
        Utils.checkNotNull(childId, "childId == null");
        Utils.checkNotNull(assessments, "assessments == null");
        this.variables = new Variables(childId, answerTime, assessments);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates entirely to the Apollo composer; the two flags are passed through unchanged
        // together with the scalar adapters, which are needed to encode the ID scalar.
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    // Operation id of this mutation
    public String operationId() {
        // Fixed identifier string that ignores the variables, so every instance returns the same
        // value.
        return "09d0531d9c6534499bca0f75e92a7e4485a5814eea41766cd85304ec86196373";
    }

    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    /**
     * Identity: no conversion is needed because the wrapped data type is Data itself.
     */
    public Data wrapData(Data data) {
        return data;
    }

    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    public Variables variables() {
        return this.variables;
    }

    /**
     * Top-level response holder; its only field is the nullable submitAssessment object.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        static final ResponseField[] FIELDS;
        @Nullable
        final SubmitAssessment submitAssessment;
        private transient volatile boolean hashCodeMemoized;
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;

        static {
            // One object field whose three arguments are references to operation variables by
            // name, not literal values; the true flag marks the field as optional, matching the
            // nullable submitAssessment field.
            FIELDS = new ResponseField[]{ResponseField.forObject("submitAssessment", "submitAssessment", new UnmodifiableMapBuilder(3)
                    .put("childId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "childId").build())
                    .put("answerTime", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "answerTime").build())
                    .put("assessments", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "assessments").build()).build(), true, Collections.emptyList())};
        }

        public Data(@Nullable SubmitAssessment submitAssessment) {
            this.submitAssessment = submitAssessment;
        }

        @Nullable
        public SubmitAssessment getSubmitAssessment() {
            return this.submitAssessment;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    ResponseField responseField = FIELDS[0];
                    SubmitAssessment submitAssessment = Data.this.submitAssessment;
                    // A missing result is written as a null object rather than skipped.
                    writer.writeObject(responseField, submitAssessment != null ? submitAssessment.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Built on first call and reused; this is valid because submitAssessment is final and
            // SubmitAssessment itself is immutable.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{submitAssessment=" + this.submitAssessment + "}";
            }
            return this.cachedToString;
        }

        /**
         * Two Data objects are equal when both results are null or the results are equal; anything
         * that is not a Data is unequal.
         */
        public boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                SubmitAssessment submitAssessment = this.submitAssessment;
                SubmitAssessment submitAssessment2 = ((Data) o).submitAssessment;
                if (submitAssessment == null) {
                    if (submitAssessment2 != null) {
                        equal = false;
                    }
                } else {
                    equal = submitAssessment.equals(submitAssessment2);
                }
            } else {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // A null result hashes to 0, so such a Data hashes to 1000003 ^ 0 = 1000003.
                this.cachedHashCode = 1000003 ^ (this.submitAssessment == null ? 0 : this.submitAssessment.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper instance is created per DataMapper and reused for every response
             * it maps.
             */
            final SubmitAssessment.SubmitAssessmentMapper submitAssessmentFieldMapper = new SubmitAssessment.SubmitAssessmentMapper();

            public Data map(ResponseReader reader) {
                return new Data(reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<SubmitAssessment>() {
                    public SubmitAssessment read(ResponseReader reader) {
                        return DataMapper.this.submitAssessmentFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        @NotNull
        private final String childId;
        @NotNull
        private final List<AssessmentInput> assessments;
        /**
         * Insertion order is kept, so valueMap lists childId, answerTime, assessments in the order
         * the constructor puts them; answerTime is boxed to an Integer on insertion.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final int answerTime;

        Variables(@NotNull String childId, int answerTime, @NotNull List<AssessmentInput> assessments) {
            this.childId = childId;
            this.answerTime = answerTime;
            this.assessments = assessments;
            this.valueMap.put("childId", childId);
            this.valueMap.put("answerTime", answerTime);
            this.valueMap.put("assessments", assessments);
        }

        public Map<String, Object> valueMap() {
            // Callers get a read-only view and cannot alter the stored variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // childId goes out as the custom ID scalar, so the scalar adapters given to
                    // the composer decide how it is encoded.
                    writer.writeCustom("childId", CustomType.ID, childId);
                    writer.writeInt("answerTime", Integer.valueOf(answerTime));
                    writer.writeList("assessments", new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (AssessmentInput assessmentInput : assessments) {
                                // Items are written in list order, and a null entry is written as
                                // a null item instead of being dropped.
                                listItemWriter.writeObject(assessmentInput != null ? assessmentInput.marshaller() : null);
                            }
                        }
                    });
                }
            };
        }
    }

    /**
     * Payload of the mutation: the server's __typename and the returned url.
     */
    public static class SubmitAssessment {
        static final ResponseField[] FIELDS;
        @NotNull
        final URI url;
        @NotNull
        final String typename;
        private transient volatile boolean hashCodeMemoized;
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;

        static {
            // Both fields are declared non-optional (false); url is read and written through the
            // URI custom scalar.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("url", "url", null, false, CustomType.URI, Collections.emptyList())};
        }

        public SubmitAssessment(@NotNull String typename, @NotNull URI url) {
            // Both values are required, so a response lacking either one makes the mapper fail
            // while building this object.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
        }

        @NotNull
        public URI getUrl() {
            return this.url;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Fields are written in FIELDS order, using the same field definitions the
                    // mapper reads with.
                    writer.writeString(FIELDS[0], SubmitAssessment.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], SubmitAssessment.this.url);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "SubmitAssessment{__typename=" + this.typename + ", url=" + this.url + "}";
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof SubmitAssessment)) {
                return false;
            }
            SubmitAssessment submitAssessment = (SubmitAssessment) o;
            // The constructor rejects nulls, so both fields can be compared directly without null
            // checks.
            if (!this.typename.equals(submitAssessment.typename) || !this.url.equals(submitAssessment.url)) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Combines the two hashes as ((1000003 ^ h(typename)) * 1000003) ^ h(url); the
                // multiplication may overflow and wrap, which is fine for a hash.
                this.cachedHashCode = ((1000003 ^ this.typename.hashCode()) * 1000003) ^ this.url.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public static final class SubmitAssessmentMapper implements ResponseFieldMapper<SubmitAssessment> {
            public SubmitAssessment map(ResponseReader reader) {
                // The cast to URI relies on the adapter registered for CustomType.URI returning a
                // URI; the two reads follow FIELDS order, typename first.
                return new SubmitAssessment(reader.readString(SubmitAssessment.FIELDS[0]), (URI) reader.readCustomType((ResponseField.CustomTypeField) SubmitAssessment.FIELDS[1]));
            }
        }
    }
}
