/*
 * Builds the GraphQL mutation that records a study duration for a course and a course unit, and
 * parses its boolean result. The constructor null-checks the two IDs and accepts any int duration,
 * including zero or negative values. It packs all three into ReportCourseStudyDurationVariables,
 * which writes the IDs as ID scalars and the duration as a plain Int. The library's request
 * composer draws the document, name, variables and operation id from this class. On the way back,
 * ReportCourseStudyDurationDataMapper reads the reportCourseStudyDuration object and lets
 * ReportCourseStudyDurationResultMapper fill in __typename and the aliased result flag.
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
 *课程学习时长记录
 */
public final class ReportCourseStudyDurationMutation implements ApolloOperation.Mutation<ReportCourseStudyDurationMutation
        .Data, ReportCourseStudyDurationMutation.Data, ReportCourseStudyDurationMutation
        .ReportCourseStudyDurationVariables> {

    /**
     * Variable names ($courseID, $courseUnitID, $studyDuration) must match the keys in
     * ReportCourseStudyDurationVariables and the variableName entries in
     * Data.fields. The isSucessfull alias must match the response name in
     * ReportCourseStudyDurationResult.fields, or successful reads as null.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation reportCourseStudyDuration($courseID: ID!, $courseUnitID: ID!, $studyDuration: Int!) {\n" +
                    "  reportCourseStudyDuration(courseId: $courseID, courseUnitId: $courseUnitID, studyDuration: $studyDuration) {\n" +
                    "    __typename\n" +
                    "    isSucessfull: result\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * Fixed name for this operation, the same one declared inside OPERATION_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "reportCourseStudyDuration";
        }
    };

    /**
     * Created once in the constructor; variables() returns this same instance to the request
     * composer and to any caller.
     */
    private final ReportCourseStudyDurationVariables variables;

    public ReportCourseStudyDurationMutation(@NotNull String courseId, @NotNull String courseUnitId, int studyDuration) {
        // Only the two IDs are checked: studyDuration is a primitive int and cannot be null,
        // matching the non-null Int! in the document.
        Utils.checkNotNull(courseId, "courseID == null");
        Utils.checkNotNull(courseUnitId, "courseUnitID == null");
        // For example, arguments ("c1", "u1", 300) produce variables whose map is {courseID=c1,
        // courseUnitID=u1, studyDuration=300}.
        variables = new ReportCourseStudyDurationVariables(courseId, courseUnitId, studyDuration);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper is returned per call, each with its own nested result mapper.
        return new Data.ReportCourseStudyDurationDataMapper();
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters
            scalarTypeAdapters) {
        // The composer writes the operation name and the marshalled variables. Depending on the
        // two flags, it adds the document text, a persisted-query reference built from
        // operationId(), or both.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ReportCourseStudyDurationVariables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Constant persisted-query id; nothing here derives it from OPERATION_DOCUMENT, so
        // changing the document does not change this value.
        return "2a16b61be504973367e82b86c5fe861625afc611d705c16183875055b99a1dbe";
    }

    @Override
    public Data wrapData(Data data) {
        // The raw and wrapped data types are both Data, so the parsed object is returned
        // unchanged.
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the single top-level object. Each argument is marked kind Variable and points
         * at its $ variable by name. The true flag makes the object optional, so a null payload
         * maps to a Data with a null result instead of failing.
         */
        static final ResponseField[] fields = {
                ResponseField.forObject("reportCourseStudyDuration", "reportCourseStudyDuration", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("courseId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseID")
                                .build())
                        .put("courseUnitId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseUnitID")
                                .build())
                        .put("studyDuration", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "studyDuration")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final ReportCourseStudyDurationResult reportCourseStudyDuration;

        /**
         * Lazily filled caches for toString and hashCode; transient leaves them out of Java
         * serialization.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHash;
        private transient volatile boolean hashComputed;

        public Data(@Nullable ReportCourseStudyDurationResult reportCourseStudyDuration) {
            this.reportCourseStudyDuration = reportCourseStudyDuration;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When the result is null, a null object is written instead of a nested
                    // marshaller.
                    writer.writeObject(fields[0], reportCourseStudyDuration != null ? reportCourseStudyDuration.marshaller() : null);
                }
            };
        }

        /**
         * The only public accessor for the parsed payload; it may return null when the server sent
         * a null object.
         */
        @Nullable
        public ReportCourseStudyDurationResult getReportCourseStudyDuration() {
            return this.reportCourseStudyDuration;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equality depends only on the nested result, with two null results counting as
                // equal.
                return (this.reportCourseStudyDuration == null) ? (that.reportCourseStudyDuration == null) : this.reportCourseStudyDuration
                        .equals(that.reportCourseStudyDuration);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                // Worked value: 1 * 1000003 = 1000003, then XOR with the result's hash, or with 0
                // when it is null, leaving 1000003.
                h *= 1000003;
                h ^= (reportCourseStudyDuration == null) ? 0 : reportCourseStudyDuration.hashCode();
                cachedHash = h;
                hashComputed = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                // Computed once on first call; the nested toString supplies the inner text, or
                // "null" when the result is absent.
                cachedString = "Data{"
                        + "reportCourseStudyDuration=" + reportCourseStudyDuration
                        + "}";
            }
            return cachedString;
        }

        public static final class ReportCourseStudyDurationDataMapper implements ResponseFieldMapper<Data> {
            /**
             * One result mapper per DataMapper, reused across all its map calls.
             */
            final ReportCourseStudyDurationResult.ReportCourseStudyDurationResultMapper resultMapper = new
                    ReportCourseStudyDurationResult.ReportCourseStudyDurationResultMapper();

            @Override
            public Data map(ResponseReader reader) {
                // For a null field, readObject returns null without calling the ObjectReader, and
                // the Data below then wraps null.
                final ReportCourseStudyDurationResult variable = reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<ReportCourseStudyDurationResult>() {
                    @Override
                    public ReportCourseStudyDurationResult read(ResponseReader reader) {
                        return resultMapper.map(reader);
                    }
                });
                return new Data(variable);
            }
        }
    }

    /**
     * Payload returned by the mutation: the GraphQL __typename plus the server's result boolean,
     * which is read under the alias isSucessfull.
     */
    public static class ReportCourseStudyDurationResult {

        /**
         * The marshaller and the mapper both index into this array, so position matters: 0 is the
         * required __typename and 1 is the optional boolean with field name result.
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

        public ReportCourseStudyDurationResult(@NotNull String typename,
                                               @Nullable Boolean successful) {
            // The mapper passes the read typename straight into this check, so a payload with a
            // null __typename is rejected here.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // A null here means the server returned no boolean; callers must treat that case apart
            // from false.
            this.successful = successful;
        }

        /**
         * successful() and getSuccessful() return the same field.
         */
        public @Nullable Boolean successful() {
            return this.successful;
        }

        @Nullable
        public Boolean getSuccessful() {
            return this.successful;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // A null successful is written as null, and reading it back with the mapper
                    // gives null again.
                    writer.writeBoolean(fields[1], successful);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReportCourseStudyDurationResult) {
                ReportCourseStudyDurationResult that = (ReportCourseStudyDurationResult) o;
                // typename is non-null after construction, so it is compared directly; successful
                // uses a null-aware check.
                return this.typename.equals(that.typename)
                        && (this.successful == null ? that.successful == null : this.successful.equals(that.successful));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                // Worked form: h = ((1000003 ^ typename.hashCode()) * 1000003) ^ s, with int
                // overflow wrapping. s is 0 when successful is null, 1231 for true and 1237 for
                // false.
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
                // Cached after first use; a null flag prints as "isSucessfull=null".
                cachedString = "ReportCourseStudyDuration{"
                        + "__typename=" + typename + ", "
                        + "isSucessfull=" + successful
                        + "}";
            }
            return cachedString;
        }

        public static final class ReportCourseStudyDurationResultMapper implements ResponseFieldMapper<ReportCourseStudyDurationResult> {

            @Override
            public ReportCourseStudyDurationResult map(ResponseReader reader) {
                // Fields are read in array order, and the constructor rejects a null typename.
                final String typename = reader.readString(fields[0]);
                final Boolean successful = reader.readBoolean(fields[1]);
                return new ReportCourseStudyDurationResult(typename, successful);
            }
        }
    }

    /**
     * Stores the two IDs and the duration both as typed fields for the marshaller and as an
     * ordered map for valueMap(). The keys match the $ variables in OPERATION_DOCUMENT.
     */
    public static final class ReportCourseStudyDurationVariables extends Operation.Variables {

        /**
         * Insertion order is courseID, courseUnitID, studyDuration; the int duration is boxed to
         * Integer when it is put in the map.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        @NotNull
        private final String courseId;
        @NotNull
        private final String courseUnitId;
        private final int studyDuration;

        /**
         * Package-private, so outside the package only the mutation constructor creates these.
         * This constructor itself does no null checks.
         */
        ReportCourseStudyDurationVariables(@NotNull String courseId, @NotNull String courseUnitId, int studyDuration) {
            this.courseId = courseId;
            this.courseUnitId = courseUnitId;
            this.studyDuration = studyDuration;
            variableValues.put("courseID", courseId);
            variableValues.put("courseUnitID", courseUnitId);
            variableValues.put("studyDuration", studyDuration);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The IDs go through the ID custom scalar adapter, while the duration below is
                    // written as a plain Int with no adapter.
                    writer.writeCustom("courseID", CustomType.ID, courseId);
                    writer.writeCustom("courseUnitID", CustomType.ID, courseUnitId);
                    // The value is written as given; no range check is done, so zero and negative
                    // durations reach the server unchanged.
                    writer.writeInt("studyDuration", studyDuration);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the map rather than a copy; it never changes after the
            // constructor fills it.
            return Collections.unmodifiableMap(variableValues);
        }
    }
}
