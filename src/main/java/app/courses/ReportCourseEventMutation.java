/*
 * Builds the GraphQL mutation that reports a course event for a course, a course unit and a unit
 * part, and parses its boolean result. The constructor null-checks the three IDs and stores them
 * in ReportCourseEventVariables. That object writes them as ID scalars into the request body and
 * also exposes them as a name-to-value map. composeRequestBody hands the operation to the
 * library's composer, which pulls the document, name, variables and operation id from the
 * accessors here. On the way back, ReportCourseEventDataMapper reads the reportCourseEvent object
 * through Data.fields and passes its contents to ReportCourseEventResultMapper, producing a Data
 * whose fields are final.
 */
package app.courses;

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

/**
 *
 *
 * 课程事件上报
 */
public final class ReportCourseEventMutation implements ApolloOperation.Mutation<ReportCourseEventMutation.Data, ReportCourseEventMutation
        .Data, ReportCourseEventMutation.ReportCourseEventVariables> {

    /**
     * Variable names here ($courseID, $courseUnitID, $courseUnitPartID) must match the keys
     * written by ReportCourseEventVariables and the variableName entries in
     * Data.fields. The alias isSucessfull must also match the response name in
     * ReportCourseEventResult.fields, or the reader finds no value and successful comes back null.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation reportCourseEvent($courseID: ID!, $courseUnitID: ID!, $courseUnitPartID: ID!) {\n" +
                    "  reportCourseEvent(courseId: $courseID, courseUnitId: $courseUnitID, courseUnitPartId: $courseUnitPartID) {\n" +
                    "    __typename\n" +
                    "    isSucessfull: result\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * Fixed name the library reports for this operation; it is the same name as the one declared
     * inside OPERATION_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "reportCourseEvent";
        }
    };

    /**
     * Built once in the constructor and returned by variables(), so request composition and
     * valueMap() both read the same instance.
     */
    private final ReportCourseEventVariables variables;

    public ReportCourseEventMutation(@NotNull String courseId, @NotNull String courseUnitId, @NotNull
            String courseUnitPartId) {
        // Each check throws with its message when an ID is null, so a bad argument fails at
        // construction rather than later while the request body is being written.
        Utils.checkNotNull(courseId, "courseID == null");
        Utils.checkNotNull(courseUnitId, "courseUnitID == null");
        Utils.checkNotNull(courseUnitPartId, "courseUnitPartID == null");
        // The IDs are stored exactly as passed; no trimming or format check is applied, and an
        // empty string passes the checks above.
        variables = new ReportCourseEventVariables(courseId, courseUnitId, courseUnitPartId);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is returned on every call, and each one creates its own nested result
        // mapper.
        return new Data.ReportCourseEventDataMapper();
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters
            scalarTypeAdapters) {
        // The composer writes the operation name and the marshalled variables; the two flags
        // decide whether it adds the document text, a persisted-query reference built from
        // operationId(), or both.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ReportCourseEventVariables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Constant sent as the persisted-query id; it is not computed from OPERATION_DOCUMENT at
        // runtime, so editing the document leaves this value unchanged.
        return "0a066a175f1697eb2dc81e5121e7c63a0c2cd4dbe362ead96fe0d0b27a57ed56";
    }

    @Override
    public Data wrapData(Data data) {
        // The raw and wrapped data types are both Data, so the parsed object is passed through as
        // is.
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * The only top-level field: its response name and field name are both reportCourseEvent,
         * and each argument is bound by variableName to a query variable. The true flag marks the
         * object as optional, so a null object in the response still yields a Data, with a null
         * result.
         */
        static final ResponseField[] fields = {
                ResponseField.forObject("reportCourseEvent", "reportCourseEvent", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("courseId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseID")
                                .build())
                        .put("courseUnitId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseUnitID")
                                .build())
                        .put("courseUnitPartId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseUnitPartID")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final ReportCourseEventResult reportCourseEvent;

        /**
         * Lazy caches for toString and hashCode, filled on first use; transient keeps them out of
         * Java serialization.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHash;
        private transient volatile boolean hashComputed;

        public Data(@Nullable ReportCourseEventResult reportCourseEvent) {
            this.reportCourseEvent = reportCourseEvent;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null result is written as a null object rather than as a nested
                    // marshaller.
                    writer.writeObject(fields[0], reportCourseEvent != null ? reportCourseEvent.marshaller() : null);
                }
            };
        }

        @Nullable
        public ReportCourseEventResult reportCourseEvent() {
            return this.reportCourseEvent;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Only the nested result is compared, through its own equals over typename and
                // successful.
                return (this.reportCourseEvent == null) ? (that.reportCourseEvent == null) : this.reportCourseEvent.equals(that.reportCourseEvent);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashComputed) {
                // Worked value: h starts at 1 and becomes 1000003 after the multiply; a null
                // result leaves 1000003, otherwise the cache holds 1000003 XOR the result's hash.
                int h = 1;
                h *= 1000003;
                h ^= (reportCourseEvent == null) ? 0 : reportCourseEvent.hashCode();
                cachedHash = h;
                hashComputed = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                // Built once and reused; the nested result's toString supplies the inner text, and
                // a null result prints as "null".
                cachedString = "Data{"
                        + "reportCourseEvent=" + reportCourseEvent
                        + "}";
            }
            return cachedString;
        }

        public static final class ReportCourseEventDataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for every map call on that instance.
             */
            final ReportCourseEventResult.ReportCourseEventResultMapper resultMapper = new ReportCourseEventResult
                    .ReportCourseEventResultMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject uses the ObjectReader only when the field holds an object; a null
                // field returns null without calling it, and Data then carries a null result.
                final ReportCourseEventResult variable = reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<ReportCourseEventResult>() {
                    @Override
                    public ReportCourseEventResult read(ResponseReader reader) {
                        return resultMapper.map(reader);
                    }
                });
                return new Data(variable);
            }
        }
    }

    /**
     * Payload of the mutation: the GraphQL __typename and the boolean that the server names
     * result, read here under the alias isSucessfull.
     */
    public static class ReportCourseEventResult {

        /**
         * The marshaller and the mapper address these by index: 0 is the required __typename and 1
         * is the optional boolean. Reordering the array would swap what they read and write.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isSucessfull", "result", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;
        @Nullable
        final Boolean successful;

        private transient volatile String cachedString;
        private transient volatile int cachedHash;
        private transient volatile boolean hashComputed;

        public ReportCourseEventResult(@NotNull String typename,
                                       @Nullable Boolean successful) {
            // The mapper passes the read value straight in, so a response whose __typename is null
            // is rejected here.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // null means the server sent no boolean; callers need to handle it apart from false.
            this.successful = successful;
        }

        @Nullable
        public Boolean successful() {
            return this.successful;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeBoolean(fields[1], successful);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReportCourseEventResult) {
                ReportCourseEventResult that = (ReportCourseEventResult) o;
                // typename cannot be null after the constructor check, so it is dereferenced
                // directly; successful needs the null-aware comparison.
                return this.typename.equals(that.typename)
                        && (this.successful == null ? that.successful == null : this.successful.equals(that.successful));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashComputed) {
                // Worked form: h = ((1000003 ^ typename.hashCode()) * 1000003) ^ s, with int
                // overflow wrapping. s is 0 for null and Boolean.hashCode otherwise, which is 1231
                // for true and 1237 for false.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (successful == null) ? 0 : successful.hashCode();
                cachedHash = h;
                hashComputed = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "ReportCourseEvent{"
                        + "__typename=" + typename + ", "
                        + "isSucessfull=" + successful
                        + "}";
            }
            return cachedString;
        }

        public static final class ReportCourseEventResultMapper implements ResponseFieldMapper<ReportCourseEventResult> {

            @Override
            public ReportCourseEventResult map(ResponseReader reader) {
                // Reads follow the order of the fields array. The constructor call below rejects a
                // null typename.
                final String typename = reader.readString(fields[0]);
                final Boolean successful = reader.readBoolean(fields[1]);
                return new ReportCourseEventResult(typename, successful);
            }
        }
    }

    /**
     * Holds the three IDs twice: as typed fields written by the marshaller and as a map returned
     * by valueMap. Both use the same keys as the $ variables in OPERATION_DOCUMENT.
     */
    public static final class ReportCourseEventVariables extends Operation.Variables {

        /**
         * LinkedHashMap keeps the keys in insertion order: courseID, courseUnitID,
         * courseUnitPartID.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        @NotNull
        private final String courseId;
        @NotNull
        private final String courseUnitId;
        @NotNull
        private final String courseUnitPartId;

        /**
         * Not public, so code outside the package can create these only through the mutation
         * constructor, which performs the null checks this constructor leaves out.
         */
        ReportCourseEventVariables(@NotNull String courseId, @NotNull String courseUnitId,
                                   @NotNull String courseUnitPartId) {
            this.courseId = courseId;
            this.courseUnitId = courseUnitId;
            this.courseUnitPartId = courseUnitPartId;
            variableValues.put("courseID", courseId);
            variableValues.put("courseUnitID", courseUnitId);
            variableValues.put("courseUnitPartID", courseUnitPartId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as the ID custom scalar, so the ScalarTypeAdapters given to
                    // composeRequestBody decide how each string appears in the body.
                    writer.writeCustom("courseID", CustomType.ID, courseId);
                    writer.writeCustom("courseUnitID", CustomType.ID, courseUnitId);
                    writer.writeCustom("courseUnitPartID", CustomType.ID, courseUnitPartId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the live map, not a copy; the map is filled only in the
            // constructor, so the view stays the same after that.
            return Collections.unmodifiableMap(variableValues);
        }
    }
}
