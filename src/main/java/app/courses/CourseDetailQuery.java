package app.courses;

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

public final class CourseDetailQuery implements com.apollographql.apollo.api.n_2<CourseDetailQuery.Data, CourseDetailQuery.Data, CourseDetailQuery.Variables> {
    /**
     * Every selection set asks for __typename, which lets a client tell the inline fragments ("...
     * on PartVideo" and the others) apart. The aliases isPaid, link and popularityValue become the
     * keys in the response, so readers must use them and not the schema field names.
     */
    public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.h_2.a(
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

    public static final com.apollographql.apollo.api.m_2 OPERATION_NAME = new com.apollographql.apollo.api.m_2() {
        @Override
        public String name() {
            // Must match the operation name "courseDetail" declared at the top of QUERY_DOCUMENT.
            return "courseDetail";
        }
    };

    private final CourseDetailQuery.Variables variables;

    /**
     * courseID is bound to $courseID in both root fields, so one id selects the course and its
     * sign-in records together.
     */
    public CourseDetailQuery(@NotNull String courseID) {
        // The check runs here because the Variables constructor stores courseID without one.
        com.apollographql.apollo.api.internal.o_2.b(courseID, "courseID == null");
        variables = new CourseDetailQuery.Variables(courseID);
    }

    @Override
    public String b() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String d() {
        return "138efcb56bff86f00da69a6cb79a0d4b13c0b7d2355e2ee54acf9806cbbefda1";
    }

    @Override
    public com.apollographql.apollo.api.internal.j_2<Data> a() {
        return new Data.DataMapper();
    }

    @NotNull
    @Override public ByteString c(boolean withOperationId, boolean autoPersistQuery, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return com.apollographql.apollo.api.internal.g_2.a(this, withOperationId, autoPersistQuery, scalarTypeAdapters);
    }

    @Override
    public CourseDetailQuery.Variables f() {
        return variables;
    }

@Override
    public com.apollographql.apollo.api.m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Data is both the raw and the wrapped type of this operation, so the value is handed back
     * unchanged.
     */
    @Override
    public CourseDetailQuery.Data e(CourseDetailQuery.Data data) {
        return data;
    }

    public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
        /**
         * The mapper and the marshaller reach these entries by index: 0 is the sign-in records and
         * 1 is the course. Reordering them swaps what each reads and writes. Both entries bind
         * argument "id" to the variable "courseID", which must match the name in QUERY_DOCUMENT
         * and in Variables.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.f("courseSignInRecords", "courseSignInRecords", new com.apollographql.apollo.api.internal.n_2<String, Object>(1)
                        .b("id", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "courseID")
                                .a()).a(), true, Collections.emptyList()),
                ResponseField.g("course", "course", new com.apollographql.apollo.api.internal.n_2<String, Object>(1)
                .b("id", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
                        .b("kind", "Variable")
                        .b("variableName", "courseID")
                        .a()).a(), true, Collections.emptyList())
        };

        /**
         * This list is stored as passed and never copied. Changing it after construction leaves
         * the cached hashCode and toString stale while equals sees the new contents.
         */
        final
        @Nullable
        List<CourseSignInRecord> courseSignInRecords;

        final @Nullable Course course;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Either argument may be null, and equals, hashCode, toString and the marshaller all
         * handle null.
         */
        public Data(@Nullable List<CourseSignInRecord> courseSignInRecords, @Nullable Course course) {
            this.courseSignInRecords = courseSignInRecords;
            this.course = course;
        }

        @Override
        public com.apollographql.apollo.api.internal.k_2 a() {
            return new com.apollographql.apollo.api.internal.k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    // The raw list from the callback is cast item by item, so every element must
                    // be a CourseSignInRecord.
                    writer.h(RESPONSE_FIELDS[0], courseSignInRecords, new com.apollographql.apollo.api.internal.m_2.b_2() {
                        @Override
                        public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
                            for (CourseSignInRecord $item : (List<CourseSignInRecord>) items) {
                                listItemWriter.a($item.marshaller());
                            }
                        }
                    });
                    // A null course is passed on as null rather than as an empty marshaller.
                    writer.e(RESPONSE_FIELDS[1], course != null ? course.marshaller() : null);
                }
            };
        }

        @Nullable
        public List<CourseSignInRecord> getCourseSignInRecords() {
            return this.courseSignInRecords;
        }

        @Nullable public Course getCourse() {
            return this.course;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CourseDetailQuery.Data) {
                CourseDetailQuery.Data that = (CourseDetailQuery.Data) o;
                return ((this.courseSignInRecords == null) ? (that.courseSignInRecords == null) : this.courseSignInRecords.equals(that.courseSignInRecords))
                        && ((this.course == null) ? (that.course == null) : this.course.equals(that.course));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The value is written before the flag, and both are volatile, so a thread that sees
            // the flag set also sees the finished value. Two threads may both compute it, but the
            // result is the same because the fields are final. With both fields null, h = 1000003
            // * 1000003 = 1000006000009, which wraps to -721379959 in int.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // The multiply-then-xor order makes the hash depend on field order. Swapping the
                // two steps gives a different value for the same data.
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
            // This is built once from the state at the first call and reused afterwards.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "courseSignInRecords=" + courseSignInRecords + ", "
                        + "course=" + course
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements com.apollographql.apollo.api.internal.j_2<Data> {
            /**
             * Each mapper is created once per DataMapper and reused for every record and course
             * read through it.
             */
            final CourseSignInRecord.CourseSignInRecordMapper courseSignInRecordMapper = new CourseSignInRecord.CourseSignInRecordMapper();

            final Course.CourseMapper courseMapper = new Course.CourseMapper();

            @Override public Data a(com.apollographql.apollo.api.internal.l_2 reader) {
                // Each list element is read through a nested item reader and handed to the shared
                // record mapper.
                final List<CourseSignInRecord> courseSignInRecords = reader.d(RESPONSE_FIELDS[0],
                        new com.apollographql.apollo.api.internal.l_2.b_2<CourseSignInRecord>() {
                            @Override
                            public CourseSignInRecord a(com.apollographql.apollo.api.internal.l_2.a_2 reader) {
                                return reader.b(new com.apollographql.apollo.api.internal.l_2.c_2<CourseSignInRecord>() {
                                    @Override
                                    public CourseSignInRecord a(com.apollographql.apollo.api.internal.l_2 reader) {
                                        return courseSignInRecordMapper.a(reader);
                                    }
                                });
                            }
                        });
                final Course course = reader.b(RESPONSE_FIELDS[1], new com.apollographql.apollo.api.internal.l_2.c_2<Course>() {
                    @Override
                    public Course a(com.apollographql.apollo.api.internal.l_2 reader) {
                        return courseMapper.a(reader);
                    }
                });
                return new Data(courseSignInRecords, course);
            }
        }
    }

    public static class Course {
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final Course.Fragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Course(@NotNull String typename, @NotNull Course.Fragments fragments) {
            // typename and fragments must both be non-null, as the @NotNull annotations and
            // equals, which dereferences them without checks, both require.
            this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.o_2.b(fragments, "fragments == null");
        }

        @NotNull public Course.Fragments getFragments() {
            return this.fragments;
        }

        public com.apollographql.apollo.api.internal.k_2 marshaller() {
            return new com.apollographql.apollo.api.internal.k_2() {
                @Override
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    // The fragment's fields go through the same writer right after __typename, so
                    // they sit in the same object as the typename.
                    writer.b(RESPONSE_FIELDS[0], typename);
                    fragments.marshaller().a(writer);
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

        public static final class CourseMapper implements com.apollographql.apollo.api.internal.j_2<Course> {
            final Course.Fragments.FragmentsMapper fragmentsMapper = new Course.Fragments.FragmentsMapper();

            @Override public Course a(com.apollographql.apollo.api.internal.l_2 reader) {
                // __typename and the fragment are read from the same reader, so both come from one
                // course object.
                final String __typename = reader.h(Course.RESPONSE_FIELDS[0]);
                final Course.Fragments fragments = fragmentsMapper.a(reader);
                return new Course(__typename, fragments);
            }
        }

        public static class Fragments {
            @NotNull final CourseFragment courseFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull CourseFragment courseFragment) {
                this.courseFragment = com.apollographql.apollo.api.internal.o_2.b(courseFragment, "courseFragment == null");
            }

            @NotNull
            public CourseFragment getCourseFragment() {
                return this.courseFragment;
            }

            public com.apollographql.apollo.api.internal.k_2 marshaller() {
                return new com.apollographql.apollo.api.internal.k_2() {
                    @Override public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                        // The fragment marshaller receives this writer, not a nested one.
                        writer.c(courseFragment.marshaller());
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
                // This uses the same value-then-flag order as Data.hashCode. With one field the
                // result is 1000003 ^ courseFragment.hashCode().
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

            public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.j_2<Fragments> {
                static final ResponseField[] RESPONSE_FIELDS = {ResponseField.d("__typename", "__typename", Collections.emptyList())};


                final CourseFragment.CourseMapper courseFragmentMapper = new CourseFragment.CourseMapper();

                @Override
                @NotNull
                public Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
                    // The result goes straight into the Fragments constructor, which marks it
                    // @NotNull, so this read must yield a fragment for every course.
                    final CourseFragment courseFragment = reader.f(RESPONSE_FIELDS[0],
                            new com.apollographql.apollo.api.internal.l_2.c_2<CourseFragment>() {
                                @Override
                                public CourseFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
                                    return courseFragmentMapper.a(reader);
                                }
                            });
    return new Fragments(courseFragment);
}
}
}
}

public static class CourseSignInRecord {
    /**
     * Both the mapper and the marshaller cast index 1 to ResponseField.d_2. It must stay the DATE
     * custom-typed entry, or the cast throws ClassCastException.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.b("date", "date", null, false, CustomType.DATE, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull
    final String date;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required. A record without a date does not fit this type.
     */
    public CourseSignInRecord(@NotNull String typename, @NotNull String date) {
        this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
        this.date = com.apollographql.apollo.api.internal.o_2.b(date, "date == null");
    }

    @NotNull public String getDate() {
        return this.date;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
            @Override
            public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                writer.b(RESPONSE_FIELDS[0], typename);
                writer.a((ResponseField.d_2) RESPONSE_FIELDS[1], date);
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
        // This uses the same value-then-flag ordering as Data.hashCode, so a reader that sees
        // hashCodeComputed set also sees the stored hash.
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
        if (cachedToString == null) {
            cachedToString = "CourseSignInRecord{"
                    + "__typename=" + typename + ", "
                    + "date=" + date
                    + "}";
        }
        return cachedToString;
    }

    public static final class CourseSignInRecordMapper implements com.apollographql.apollo.api.internal.j_2<CourseSignInRecord> {
        @Override public CourseSignInRecord a(com.apollographql.apollo.api.internal.l_2 reader) {
            final String __typename = reader.h(CourseSignInRecord.RESPONSE_FIELDS[0]);
            // The date is read through the same d_2 cast the marshaller uses, so reading and
            // writing use one field definition.
            final String date = reader.e((ResponseField.d_2) CourseSignInRecord.RESPONSE_FIELDS[1]);
            return new CourseSignInRecord(__typename, date);
        }
    }
}

public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    /**
     * A LinkedHashMap keeps the variables in insertion order. The field is transient and rebuilt
     * only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull private final String courseID;

    /**
     * This constructor is package-private and stores courseID without checking it.
     * CourseDetailQuery checks it before calling.
     */
    Variables(@NotNull String courseID) {
        this.courseID = courseID;
        // The key must match $courseID in QUERY_DOCUMENT and the "variableName" entries in
        // Data.RESPONSE_FIELDS.
        this.valueMap.put("courseID", courseID);
    }

    @Override
    public com.apollographql.apollo.api.internal.e_2 b() {
        return new com.apollographql.apollo.api.internal.e_2() {
            @Override
            public void a(com.apollographql.apollo.api.internal.f_2 writer) throws IOException {
                // The name written here must equal the valueMap key and the query variable, or the
                // server sees no value for $courseID.
                writer.b("courseID", CustomType.ID, courseID);
            }
        };
    }

    @Override
    public Map<String, Object> c() {
        // Callers get a read-only view of valueMap, so they cannot add or remove variables.
        return Collections.unmodifiableMap(valueMap);
    }
}
}
