/*
 * Defines one GraphQL query that takes a course id and a course unit id and returns that unit's
 * parent zone with its name, status, popularity count, a required choice question and an optional
 * topic. The outer class holds the minified query text, the operation name and id, and the
 * Variables, and it hands requests to Apollo's request body composer. Responses come back through
 * Data.DataMapper, which reads the root field and passes each nested object to
 * CourseUnitParentZoneMapper, OptionalQuestionMapper and TopicMapper. Each response class also has
 * a marshaller that writes the same fields back in the same order, and it caches its hash code and
 * string form.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CourseUnitStatusEnum;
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

public final class CourseUnitParentZoneQuery implements ApolloOperation.Query<CourseUnitParentZoneQuery.Data, CourseUnitParentZoneQuery.Data, CourseUnitParentZoneQuery.Variables> {

    /**
     * Minified once when the class loads. The aliases popularityValue and optionalQuestion must
     * match the response names used in the FIELDS arrays below, or the readers will look for keys
     * the server never sends.
     */
    public static final String QUERY = QueryDocumentMinifier.minify(
            "query courseUnitParentZone($courseID: ID!, $courseUnitID: ID!) {\n"
                    + "  courseUnitParentZone(courseId: $courseID, courseUnitId: $courseUnitID) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    name\n"
                    + "    status\n"
                    + "    popularityValue: hotTotal\n"
                    + "    optionalQuestion: choiceQuestion {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      content\n"
                    + "    }\n"
                    + "    topic {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      content\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single shared instance, so every query object reports the same name through name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "courseUnitParentZone";
        }
    };

    /**
     * Built once in the constructor and never replaced, so valueMap() and the marshaller always
     * see the arguments given at construction.
     */
    private final Variables variables;

    /**
     * Each query builds one Variables instance here, and variables() returns that same instance on every
     * call.
     */
    public CourseUnitParentZoneQuery(@NotNull String courseID, @NotNull String courseUnitID) {
        // Both ids are checked here, before Variables is built, so a null can never reach valueMap
        // or the ID marshaller.
        Utils.checkNotNull(courseID, "courseID == null");
        Utils.checkNotNull(courseUnitID, "courseUnitID == null");
        variables = new Variables(courseID, courseUnitID);
    }

    @Override
    public String operationId() {
        // A fixed string that does not depend on the variables, so two queries with different ids
        // report the same operation id.
        return "80f9b21b0fd67d3db74b97ec30870d989cab37388fd8370bea7b4907b36c767b";
    }

    @Override
    public String queryDocument() {
        return QUERY;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a new DataMapper, and that mapper builds its own nested mappers, so
        // callers share no mapper state.
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean withTypenames, boolean optimizeVariableValues, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The composer pulls the document, name and variables from this object, so the request
        // body reflects QUERY and the Variables built in the constructor.
        return OperationRequestBodyComposer.compose(this, withTypenames, optimizeVariableValues, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Data wrapData(Data data) {
        // Data serves as both the raw and the wrapped type in the generic parameters, so no
        // conversion is needed.
        return data;
    }

    /**
     * Holds the two required ID arguments, both as plain fields for the marshaller and as a
     * name-to-value map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String courseID;
        @NotNull
        private final String courseUnitID;

        /**
         * A LinkedHashMap keeps the insertion order, courseID then courseUnitID. It is transient,
         * so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String courseID, @NotNull String courseUnitID) {
            this.courseID = courseID;
            this.courseUnitID = courseUnitID;
            // These keys must equal the variableName entries in Data.FIELDS and the $courseID and
            // $courseUnitID names in QUERY, because that is how each argument gets bound to its
            // value.
            valueMap.put("courseID", courseID);
            valueMap.put("courseUnitID", courseUnitID);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers can't add or remove arguments.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {

                    // Both ids are written with the ID custom type, so any scalar adapter
                    // registered for CustomType.ID decides how they appear in the request.
                    writer.writeCustom("courseID", CustomType.ID, courseID);
                    writer.writeCustom("courseUnitID", CustomType.ID, courseUnitID);
                }
            };
        }
    }

    /**
     * Holds the object the response returns under the alias optionalQuestion, which is the schema
     * field choiceQuestion. All three of its fields are required.
     */
    public static class OptionalQuestion2 {

        /**
         * The marshaller and the mapper both index this array by position (0 typename, 1 id, 2
         * content), so reordering it means changing both.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("content", "content", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        final java.lang.String id;
        @NotNull
        final String content;
        /**
         * These three caches let hashCode and toString do their work once per instance. They are
         * volatile so other threads see a finished value, and transient so they are left out of
         * serialization.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public OptionalQuestion2(@NotNull String typename, @NotNull String ID, @NotNull String content) {
            // Each argument is checked for null here, so a response missing any of these fields
            // fails at construction and not later in equals or hashCode.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(ID, "id == null");
            this.content = Utils.checkNotNull(content, "content == null");
        }

        @NotNull
        public String content() {
            return content;
        }

        @NotNull
        public java.lang.String id() {
            return id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in the same order the mapper reads, and id goes through the
                    // CustomTypeField cast so the ID adapter handles it.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], content);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OptionalQuestion2) {
                OptionalQuestion2 that = (OptionalQuestion2) o;
                // Compares all three fields. No null checks are needed because the constructor
                // rejects nulls.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.content.equals(that.content);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses multiply-then-xor with 1000003. For example, h starts at 1, becomes 1000003, is
            // xored with typename's hash, then is multiplied again before id. If two threads race
            // here, both get the same value because every input is final.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= content.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built only on first call. The label starts with OptionalQuestion{, and the nested
            // toString of CourseUnitParentZone embeds this string.
            if (cachedToString == null) {
                cachedToString = "OptionalQuestion{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "content=" + content
                        + "}";
            }
            return cachedToString;
        }

        public static final class OptionalQuestionMapper implements ResponseFieldMapper<OptionalQuestion2> {
            @Override
            public OptionalQuestion2 map(ResponseReader reader) {
                // Reads the three fields in FIELDS order and passes them straight to the
                // constructor, so a missing required value surfaces as the constructor's null
                // check failing.
                final String __typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String content = reader.readString(FIELDS[2]);
                return new OptionalQuestion2(__typename, id, content);
            }
        }
    }

    /**
     * Holds the root object of the response. It nests one OptionalQuestion2, which is always
     * present, and one Topic, which may be null.
     */
    public static class CourseUnitParentZone {

        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("status", "status", null, false, Collections.emptyList()),
                ResponseField.forInt("popularityValue", "hotTotal", null, false, Collections.emptyList()),
                ResponseField.forObject("optionalQuestion", "choiceQuestion", null, false, Collections.emptyList()),
                ResponseField.forObject("topic", "topic", null, true, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        final java.lang.String id;
        @NotNull
        final String name;
        @NotNull
        final CourseUnitStatusEnum status;
        /**
         * A primitive int, so there is no null state. The mapper's readInt result is stored as it
         * is.
         */
        final int popularityValue;
        @NotNull
        final OptionalQuestion2 optionalQuestion;
        @Nullable
        final Topic topic;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public CourseUnitParentZone(@NotNull String typename, @NotNull String ID, @NotNull String name, @NotNull CourseUnitStatusEnum status, int popularityValue, @NotNull OptionalQuestion2 optionalQuestion, @Nullable Topic topic) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(ID, "id == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.status = Utils.checkNotNull(status, "status == null");
            this.popularityValue = popularityValue;
            // Topic is left unchecked because the schema marks it optional, while every other
            // reference field must be non-null.
            this.optionalQuestion = Utils.checkNotNull(optionalQuestion, "optionalQuestion == null");
            this.topic = topic;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], name);
                    // The enum is written through rawValue(), the same string form the mapper
                    // reads with readString.
                    writer.writeString(FIELDS[3], status.rawValue());
                    writer.writeInt(FIELDS[4], popularityValue);
                    writer.writeObject(FIELDS[5], optionalQuestion.marshaller());
                    // A null topic is written as an explicit null object rather than skipped,
                    // which keeps the field present in the output.
                    writer.writeObject(FIELDS[6], topic != null ? topic.marshaller() : null);
                }
            };
        }

        @NotNull
        public OptionalQuestion2 optionalQuestion() {
            return optionalQuestion;
        }

        @Nullable
        public Topic topic() {
            return topic;
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) {
                return true;
            }
            if (that instanceof CourseUnitParentZone) {
                CourseUnitParentZone otherZone = (CourseUnitParentZone) that;

                // Compares every field, including the primitive popularityValue with ==. Topic
                // gets a null-aware comparison because it is the only field that may be null.
                return typename.equals(otherZone.typename)
                        && id.equals(otherZone.id)
                        && name.equals(otherZone.name)
                        && status.equals(otherZone.status)
                        && popularityValue == otherZone.popularityValue
                        && optionalQuestion.equals(otherZone.optionalQuestion)
                        && (topic == null ? otherZone.topic == null : topic.equals(otherZone.topic));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();

                h *= 1000003;
                h ^= id.hashCode();

                h *= 1000003;
                h ^= name.hashCode();

                h *= 1000003;
                h ^= status.hashCode();

                h *= 1000003;
                // The int is xored in directly with no hashCode call. For example, popularityValue
                // 5 flips the low bits of h after the multiply.
                h ^= popularityValue;

                h *= 1000003;
                h ^= optionalQuestion.hashCode();

                h *= 1000003;
                // A null topic contributes 0, so two zones that differ only by null topics still
                // hash the same.
                h ^= (topic == null) ? 0 : topic.hashCode();

                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Embeds the cached strings of the nested objects, so building this string also
                // fills their caches.
                cachedToString = "CourseUnitParentZone{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "status=" + status + ", "
                        + "popularityValue=" + popularityValue + ", "
                        + "optionalQuestion=" + optionalQuestion + ", "
                        + "topic=" + topic
                        + "}";
            }
            return cachedToString;
        }

        public static final class CourseUnitParentZoneMapper implements ResponseFieldMapper<CourseUnitParentZone> {
            /**
             * Created once per mapper and reused for every map call, so nested reads don't
             * allocate new mappers.
             */
            final OptionalQuestion2.OptionalQuestionMapper optionalQuestionFieldMapper = new OptionalQuestion2.OptionalQuestionMapper();

            final Topic.TopicMapper topicFieldMapper = new Topic.TopicMapper();

            @Override
            public CourseUnitParentZone map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String name = reader.readString(FIELDS[2]);

                final String statusAsString = reader.readString(FIELDS[3]);
                // The raw string is converted through CourseUnitStatusEnum.safeValueOf. If it is
                // absent, status stays null and the constructor's null check fails.
                final CourseUnitStatusEnum status = statusAsString != null ? CourseUnitStatusEnum.safeValueOf(statusAsString) : null;
                final int popularityValue = reader.readInt(FIELDS[4]);
                // The reader hands a sub-reader positioned on the choiceQuestion object to the
                // anonymous ObjectReader, which passes it to the shared nested mapper.
                final OptionalQuestion2 optionalQuestion = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<OptionalQuestion2>() {
                    @Override
                    public OptionalQuestion2 read(ResponseReader reader) {
                        return optionalQuestionFieldMapper.map(reader);
                    }
                });
                final Topic topic = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Topic>() {
                    @Override
                    public Topic read(ResponseReader reader) {
                        return topicFieldMapper.map(reader);
                    }
                });

                // All nullability rules are enforced by this constructor, not by the reads above.
                return new CourseUnitParentZone(typename, id, name, status, popularityValue, optionalQuestion, topic);
            }
        }
    }

    /**
     * Holds the optional topic object, with the same three required fields and the same FIELDS
     * order as OptionalQuestion2.
     */
    public static class Topic {

        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("content", "content", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @NotNull
        final String content;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Topic(@NotNull String typename, @NotNull String ID, @NotNull String content) {
            // When a topic is present, all three of its fields must be non-null, even though the
            // topic itself may be absent.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(ID, "id == null");
            this.content = Utils.checkNotNull(content, "content == null");
        }

        @NotNull
        public String content() {
            return content;
        }

        @NotNull
        public String id() {
            return id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The mapper reads in this same order.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], content);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Topic) {
                Topic that = (Topic) o;
                // Compares all three fields directly, since the constructor already rejected
                // nulls.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.content.equals(that.content);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same 1000003 multiply-xor scheme as OptionalQuestion2, so a Topic and an
            // OptionalQuestion2 with equal fields hash alike, though equals still tells them apart
            // by class.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= content.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Topic{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "content=" + content
                        + "}";
            }
            return cachedToString;
        }

        public static final class TopicMapper implements ResponseFieldMapper<Topic> {
            @Override
            public Topic map(ResponseReader reader) {
                // Reads by FIELDS index and builds the Topic. This runs only when the reader found
                // a non-null topic object.
                final String __typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String content = reader.readString(FIELDS[2]);
                return new Topic(__typename, id, content);
            }
        }
    }

    /**
     * Wraps the single root field courseUnitParentZone. FIELDS carries the argument bindings the
     * reader and writer use for it.
     */
    public static class Data implements Operation.Data {

        // The query's arguments are bound to the operation variables
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("courseUnitParentZone", "courseUnitParentZone", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("courseId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseID")
                                .build())
                        .put("courseUnitId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseUnitID")
                                .build())
                        .build(), true, Collections.emptyList())
        };
        /**
         * May be null, matching the nullable flag on the root field in FIELDS.
         */
        @Nullable
        final CourseUnitParentZone courseUnitParentZone;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable CourseUnitParentZone courseUnitParentZone) {
            this.courseUnitParentZone = courseUnitParentZone;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null zone is written as a null object, the same way the zone handles a
                    // null topic.
                    writer.writeObject(FIELDS[0], courseUnitParentZone != null ? courseUnitParentZone.marshaller() : null);
                }
            };
        }

        @Nullable
        public CourseUnitParentZone courseUnitParentZone() {
            return courseUnitParentZone;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both zones are null or the zones are equal.
                return (this.courseUnitParentZone == null) ? (that.courseUnitParentZone == null) : this.courseUnitParentZone.equals(that.courseUnitParentZone);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // For example, with a null zone the result is 1000003 ^ 0, which is 1000003.
                // Otherwise the zone's cached hash is xored in.
                cachedHashCode = 1000003 ^ ((courseUnitParentZone == null) ? 0 : courseUnitParentZone.hashCode());
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The zone's own cached toString is embedded here, or the text null when the zone
                // is absent.
                cachedToString = "Data{"
                        + "courseUnitParentZone=" + courseUnitParentZone
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * This nested mapper is built once per DataMapper. responseFieldMapper() creates a
             * fresh DataMapper on every call.
             */
            final CourseUnitParentZone.CourseUnitParentZoneMapper courseUnitParentZoneMapper = new CourseUnitParentZone.CourseUnitParentZoneMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The readObject call runs this anonymous reader only when the root object is
                // present. Its result goes to the zone mapper, which goes on to read the nested
                // question and topic.
                final CourseUnitParentZone courseUnitParentZone = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CourseUnitParentZone>() {
                    @Override
                    public CourseUnitParentZone read(ResponseReader reader) {
                        return courseUnitParentZoneMapper.map(reader);
                    }
                });
                // The result may hold a null zone, and callers of courseUnitParentZone() have to
                // handle that.
                return new Data(courseUnitParentZone);
            }
        }
    }
}
