/*
 * Defines a GraphQL query that takes one course id and fetches that course's sign-in dates and its
 * full course record, then turns the JSON response into immutable value objects and can write them
 * back. The constructor stores the id in Variables. The client builds the request from
 * queryDocument, variables and composeRequestBody, and reads the response through the DataMapper
 * returned by responseFieldMapper. DataMapper reads a list of CourseSignInRecord and one Course;
 * the Course delegates its payload to CourseFragment through its nested Fragments. Each value type
 * has a marshaller that writes its fields in the order of its RESPONSE_FIELDS, and each caches its
 * hash code and string form after first use.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.CourseFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CourseDetailQuery implements ApolloOperation.Query<CourseDetailQuery.Data, CourseDetailQuery.Data, CourseDetailQuery.Variables> {
    /**
     * The document declares $courseID once and passes it to both root fields, so the sign-in
     * records and the course always come from the same id. Aliases such as isPaid: isPayment mean
     * the response key is the alias, and that alias is the name the fragment mappers must read.
     * Any field added or removed here has to be matched by the RESPONSE_FIELDS and mappers that
     * read it, or the reader will not find the key.
     */
    public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
            "query courseDetail($courseID: ID!) {\n" +
                    "  courseSignInRecords(id: $courseID) {\n" +
                    "    __typename\n" +
                    "    date\n" +
                    "  }\n" +
                    "  course(id: $courseID) {\n" +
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
     * The returned name equals the operation name written in QUERY_DOCUMENT, courseDetail.
     */
    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
        @Override
        public String name() {
            return "courseDetail";
        }
    };

    private final CourseDetailQuery.Variables variables;

    /**
     * The id is checked here because the Variables constructor does not check it, so this is the
     * only guard against a null id reaching the request.
     */
    public CourseDetailQuery(@NotNull String courseID) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(courseID, "courseID == null");
        variables = new CourseDetailQuery.Variables(courseID);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String operationId() {
        // This is a fixed constant, not derived from the variables, so every instance reports the
        // same id whatever course it asks for.
        return "138efcb56bff86f00da69a6cb79a0d4b13c0b7d2355e2ee54acf9806cbbefda1";
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is returned on each call; it holds only its child mappers, so one instance
        // can map many responses.
        return new Data.DataMapper();
    }

    @NotNull
    @Override public ByteString composeRequestBody(boolean withOperationId, boolean autoPersistQuery, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The library composer receives this operation and reads the document, the operation id
        // and the variables through the methods above; the two flags choose what goes into the
        // body.
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withOperationId, autoPersistQuery, scalarTypeAdapters);
    }

    @Override
    public CourseDetailQuery.Variables variables() {
        return variables;
    }

@Override
    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public CourseDetailQuery.Data wrapData(CourseDetailQuery.Data data) {
        // Data is both the raw and the wrapped type in the generic signature, so no conversion is
        // needed and the same object is returned.
        return data;
    }

    /**
     * Root response object. Both fields may be null because RESPONSE_FIELDS marks both root fields
     * optional, the boolean true in each entry.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * Each arguments map says that the id argument is the variable courseID, so the library
         * fills it from valueMap at runtime. Index 0 is the list and index 1 is the object, and
         * the marshaller and mapper below address the fields by these indexes.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forList("courseSignInRecords", "courseSignInRecords", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "courseID")
                                .build()).build(), true, Collections.emptyList()),
                ResponseField.forObject("course", "course", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
                .put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "courseID")
                        .build()).build(), true, Collections.emptyList())
        };

        final
        @Nullable
        List<CourseSignInRecord> courseSignInRecords;

        final @Nullable Course course;

        /**
         * The three cache fields are transient so they are not serialized, and volatile so a value
         * cached by one thread is seen by others; a race only recomputes the same value, because
         * the fields it depends on are final.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * A separate flag is kept because 0 is a legal hash value and cannot mark "not yet
         * computed".
         */
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable List<CourseSignInRecord> courseSignInRecords, @Nullable Course course) {
            this.courseSignInRecords = courseSignInRecords;
            this.course = course;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeList(RESPONSE_FIELDS[0], courseSignInRecords, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                            // Each element is written through its own marshaller, so a null
                            // element in the list would throw NullPointerException here.
                            for (CourseSignInRecord $item : (List<CourseSignInRecord>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // A null course is written as null, since there is no marshaller to call on
                    // it.
                    writer.writeObject(RESPONSE_FIELDS[1], course != null ? course.marshaller() : null);
                }
            };
        }

        @Nullable
        public List<CourseSignInRecord> courseSignInRecords() {
            return this.courseSignInRecords;
        }

        @Nullable public Course course() {
            return this.course;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CourseDetailQuery.Data) {
                CourseDetailQuery.Data that = (CourseDetailQuery.Data) o;
                // Each field is compared null-safely; the list comparison is element by element
                // through CourseSignInRecord.equals.
                return ((this.courseSignInRecords == null) ? (that.courseSignInRecords == null) : this.courseSignInRecords.equals(that.courseSignInRecords))
                        && ((this.course == null) ? (that.course == null) : this.course.equals(that.course));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With both fields null: h = 1 * 1000003 = 1000003, XOR 0 keeps it, then times 1000003
            // overflows int to -721379959, and the final XOR 0 leaves -721379959. cachedHashCode
            // is written before the volatile flag, so a thread that sees the flag set also sees
            // the hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (courseSignInRecords == null) ? 0 : courseSignInRecords.hashCode();
                h *= 1000003;
                h ^= (course == null) ? 0 : course.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // The string is built once and then reused; the list part comes from the elements' own
            // toString, which is cached in each element as well.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "courseSignInRecords=" + courseSignInRecords + ", "
                        + "course=" + course
                        + "}";
            }
            return cachedToString;
        }

        /**
         * The child mappers are created once per DataMapper and reused for every element and every
         * response it maps.
         */
        public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            final CourseSignInRecord.CourseSignInRecordMapper courseSignInRecordMapper = new CourseSignInRecord.CourseSignInRecordMapper();

            final Course.CourseMapper courseMapper = new Course.CourseMapper();

            @Override public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // readList calls the ListReader once per array element, and each element is read
                // as an object by the shared courseSignInRecordMapper.
                final List<CourseSignInRecord> courseSignInRecords = reader.readList(RESPONSE_FIELDS[0],
                        new com.apollographql.apollo.api.internal.ResponseReader.ListReader<CourseSignInRecord>() {
                            @Override
                            public CourseSignInRecord read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
                                return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CourseSignInRecord>() {
                                    @Override
                                    public CourseSignInRecord read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                        return courseSignInRecordMapper.map(reader);
                                    }
                                });
                            }
                        });
                // The course object is read through a reader scoped to that object, which is then
                // handed to courseMapper.
                final Course course = reader.readObject(RESPONSE_FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Course>() {
                    @Override
                    public Course read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return courseMapper.map(reader);
                    }
                });
                return new Data(courseSignInRecords, course);
            }
        }
    }

    /**
     * Wrapper for the course root field. It holds only the typename, and the course data itself
     * lives in the CourseFragment inside Fragments.
     */
    public static class Course {
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final Course.Fragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required; checkNotNull throws when either is null, so a course object
         * with no __typename fails in CourseMapper.
         */
        public Course(@NotNull String typename, @NotNull Course.Fragments fragments) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull public Course.Fragments fragments() {
            return this.fragments;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // The fragment writes into the same writer right after the typename, so its
                    // fields land at the same level as __typename; this matches the
                    // ...CourseFragment spread in the query.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Course) {
                CourseDetailQuery.Course that = (CourseDetailQuery.Course) o;
                // typename and fragments are both non-null by the constructor's checks, so no null
                // test is needed here.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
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
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Course{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public static final class CourseMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Course> {
            final Course.Fragments.FragmentsMapper fragmentsMapper = new Course.Fragments.FragmentsMapper();

            @Override public Course map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // The typename is read first, and the fragments are then read from the same
                // reader, because a spread fragment's fields sit in the same JSON object as
                // __typename.
                final String __typename = reader.readString(Course.RESPONSE_FIELDS[0]);
                final Course.Fragments fragments = fragmentsMapper.map(reader);
                return new Course(__typename, fragments);
            }
        }

        /**
         * Holds the parsed ...CourseFragment spread; one instance belongs to each Course.
         */
        public static class Fragments {
            @NotNull final CourseFragment courseFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull CourseFragment courseFragment) {
                this.courseFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(courseFragment, "courseFragment == null");
            }

            @NotNull
            public CourseFragment courseFragment() {
                return this.courseFragment;
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        writer.writeFragment(courseFragment.marshaller());
                    }
                };
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.courseFragment.equals(that.courseFragment);
                }
                return false;
            }

            @Override public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= courseFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "courseFragment=" + courseFragment
                            + "}";
                }
                return cachedToString;
            }

            public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
                /**
                 * A single fragment entry keyed on __typename, used only by readFragment below to
                 * locate the fragment in the current object.
                 */
                static final ResponseField[] RESPONSE_FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};


                /**
                 * CourseFragment.CourseMapper is a nested class of CourseFragment, not the
                 * Course.CourseMapper of this query, despite the same simple name.
                 */
                final CourseFragment.CourseMapper courseFragmentMapper = new CourseFragment.CourseMapper();

                @Override
                @NotNull
                public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                    // readFragment hands the current object's reader to courseFragmentMapper, so
                    // CourseFragment parses the same fields that the spread pulled into this
                    // object.
                    final CourseFragment courseFragment = reader.readFragment(RESPONSE_FIELDS[0],
                            new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CourseFragment>() {
                                @Override
                                public CourseFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                    return courseFragmentMapper.map(reader);
                                }
                            });
    // The constructor's checkNotNull throws if readFragment returned null, so every Fragments
    // holds a CourseFragment.
    return new Fragments(courseFragment);
}
}
}
}

public static class CourseSignInRecord {
    /**
     * Both the mapper and the marshaller cast index 1 to ResponseField.CustomTypeField. It must stay the DATE
     * custom-typed entry, or the cast throws ClassCastException.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("date", "date", null, false, CustomType.DATE, Collections.emptyList())
    };

    /**
     * Both fields are required; the constructor rejects null for either, so a record missing its
     * date cannot be built.
     */
    @NotNull final String typename;

    /**
     * The date is kept as the String that the DATE custom-type read returns, and is not parsed
     * further here.
     */
    @NotNull
    final String date;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CourseSignInRecord(@NotNull String typename, @NotNull String date) {
        this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
        this.date = com.apollographql.apollo.api.internal.Utils.checkNotNull(date, "date == null");
    }

    @NotNull public String date() {
        return this.date;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                // Fields are written in RESPONSE_FIELDS order: typename first, then the date
                // through the custom-type writer, so the scalar adapter for DATE takes part in
                // writing it.
                writer.writeString(RESPONSE_FIELDS[0], typename);
                writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], date);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CourseSignInRecord) {
            CourseDetailQuery.CourseSignInRecord that = (CourseDetailQuery.CourseSignInRecord) o;
            return this.typename.equals(that.typename)
                    && this.date.equals(that.date);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the other types: starting from 1, each field's hash is mixed in by
        // multiplying by 1000003 and then XOR-ing, with int overflow wrapping silently.
        if (!hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= date.hashCode();
            cachedHashCode = h;
            hashCodeComputed = true;
        }
        return cachedHashCode;
    }

    @Override
    public String toString() {
        // Safe to cache because typename and date are final and non-null, so the text can never
        // change after the first call.
        if (cachedToString == null) {
            cachedToString = "CourseSignInRecord{"
                    + "__typename=" + typename + ", "
                    + "date=" + date
                    + "}";
        }
        return cachedToString;
    }

    public static final class CourseSignInRecordMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CourseSignInRecord> {
        @Override public CourseSignInRecord map(com.apollographql.apollo.api.internal.ResponseReader reader) {
            // The typename is read before the date, following RESPONSE_FIELDS order.
            final String __typename = reader.readString(CourseSignInRecord.RESPONSE_FIELDS[0]);
            // The date is read through the same CustomTypeField cast the marshaller uses, so reading and
            // writing use one field definition.
            final String date = reader.readCustomType((ResponseField.CustomTypeField) CourseSignInRecord.RESPONSE_FIELDS[1]);
            return new CourseSignInRecord(__typename, date);
        }
    }
}

/**
 * Holds the single query variable. The LinkedHashMap keeps the keys in insertion order, and the
 * map is transient so it is not serialized.
 */
public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull private final String courseID;

    Variables(@NotNull String courseID) {
        this.courseID = courseID;
        // The key courseID must match both the $courseID declared in QUERY_DOCUMENT and the
        // variableName in Data.RESPONSE_FIELDS, or the root fields get no id.
        this.valueMap.put("courseID", courseID);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                // The id is written as the ID custom type, so whatever scalar adapter is
                // registered for ID converts it. It matches the ID! type the query declares.
                writer.writeCustom("courseID", CustomType.ID, courseID);
            }
        };
    }

    @Override
    public Map<String, Object> valueMap() {
        // Callers get a read-only view; the backing map is filled once in the constructor and
        // never changed afterwards.
        return Collections.unmodifiableMap(valueMap);
    }
}
}
