package app.assessment;

import ai.ling.api.type.AssessmentInput;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.k_2;
import com.apollographql.apollo.api.m_2;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubmitAssessmentMutation implements k_2<SubmitAssessmentMutation.Data, SubmitAssessmentMutation.Data, SubmitAssessmentMutation.Variables> {
    public static final String OPERATION_DOCUMENT;
    public static final m_2 OPERATION_NAME;
    private final Variables variables;

    static {
        // The schema makes all three variables required, but items inside the assessments list may
        // be null; Variables writes such items as null entries.
        OPERATION_DOCUMENT = com.apollographql.apollo.api.internal.h_2.a("mutation submitAssessment($childId: ID!, $answerTime: Int!, $assessments: [AssessmentInput]!) {\n  submitAssessment(childId: $childId, answerTime: $answerTime, assessments: $assessments) {\n    __typename\n    url\n  }\n}");
        OPERATION_NAME = new m_2() {
            public String name() {
                // Must match the operation name in OPERATION_DOCUMENT.
                return "submitAssessment";
            }
        };
    }

    /**
     * answerTime is a primitive int and cannot be null, so only childId and assessments are
     * guarded; their messages name the argument.
     */
    public SubmitAssessmentMutation(@NotNull String childId, int answerTime, @NotNull List<AssessmentInput> assessments) {
        o_2.b(childId, "childId == null");
        o_2.b(assessments, "assessments == null");
        this.variables = new Variables(childId, answerTime, assessments);
    }

    @Override
    @NotNull
    public ByteString c(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return com.apollographql.apollo.api.internal.g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public m_2 name() {
        return OPERATION_NAME;
    }

    // Operation id of this mutation
    public String d() {
        return "09d0531d9c6534499bca0f75e92a7e4485a5814eea41766cd85304ec86196373";
    }

    public String b() {
        return OPERATION_DOCUMENT;
    }

    public Data e(Data data) {
        return data;
    }

    public j_2<Data> a() {
        return new Data.DataMapper();
    }

    public Variables f() {
        return this.variables;
    }

    /**
     * Top-level response; submitAssessment may be null, and equals, hashCode, toString and
     * marshalling each handle its absence.
     */
    public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
        static final ResponseField[] FIELDS;
        @Nullable
        final SubmitAssessment submitAssessment;
        private transient volatile boolean hashCodeMemoized;
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;

        static {
            // The argument keys here are variable names, so childId, answerTime and assessments
            // must stay identical to the $-names in OPERATION_DOCUMENT and to the keys put in
            // Variables.
            FIELDS = new ResponseField[]{ResponseField.g("submitAssessment", "submitAssessment", new n_2(3)
                    .b("childId", new n_2(2).b("kind", "Variable").b("variableName", "childId").a())
                    .b("answerTime", new n_2(2).b("kind", "Variable").b("variableName", "answerTime").a())
                    .b("assessments", new n_2(2).b("kind", "Variable").b("variableName", "assessments").a()).a(), true, Collections.emptyList())};
        }

        public Data(@Nullable SubmitAssessment submitAssessment) {
            this.submitAssessment = submitAssessment;
        }

        @Nullable
        public SubmitAssessment getSubmitAssessment() {
            return this.submitAssessment;
        }

        public com.apollographql.apollo.api.internal.k_2 a() {
            return new com.apollographql.apollo.api.internal.k_2() {
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    ResponseField responseField = FIELDS[0];
                    SubmitAssessment submitAssessment = Data.this.submitAssessment;
                    // An absent result is written as null instead of calling marshaller() on it.
                    writer.e(responseField, submitAssessment != null ? submitAssessment.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Fields are final, so the cached string never goes stale; concurrent first calls may
            // each build an equal string.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{submitAssessment=" + this.submitAssessment + "}";
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                SubmitAssessment submitAssessment = this.submitAssessment;
                SubmitAssessment submitAssessment2 = ((Data) o).submitAssessment;
                // A null submitAssessment equals only another Data whose submitAssessment is also
                // null.
                if (submitAssessment == null) {
                    if (submitAssessment2 != null) {
                        z = false;
                    }
                } else {
                    z = submitAssessment.equals(submitAssessment2);
                }
            } else {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The field is final, so caching is sound, and racing threads at worst compute the
                // same value twice; a null result hashes to 1000003 ^ 0 = 1000003.
                this.cachedHashCode = 1000003 ^ (this.submitAssessment == null ? 0 : this.submitAssessment.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public static final class DataMapper implements j_2<Data> {
            /**
             * Created once per DataMapper and reused for every read.
             */
            final SubmitAssessment.SubmitAssessmentMapper submitAssessmentFieldMapper = new SubmitAssessment.SubmitAssessmentMapper();

            public Data a(l_2 reader) {
                return new Data(reader.b(Data.FIELDS[0], new l_2.c_2<SubmitAssessment>() {
                    public SubmitAssessment a(l_2 reader) {
                        return DataMapper.this.submitAssessmentFieldMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
        @NotNull
        private final String childId;
        @NotNull
        private final List<AssessmentInput> assessments;
        /**
         * Insertion order is kept, so the map yields childId, answerTime, assessments in document
         * order; it is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final int answerTime;

        Variables(@NotNull String childId, int answerTime, @NotNull List<AssessmentInput> assessments) {
            this.childId = childId;
            this.answerTime = answerTime;
            // The caller's list is kept by reference, so later changes to it show up both in the
            // value map and in what gets written.
            this.assessments = assessments;
            this.valueMap.put("childId", childId);
            // The int is stored boxed as an Integer.
            this.valueMap.put("answerTime", answerTime);
            this.valueMap.put("assessments", assessments);
        }

        public Map<String, Object> c() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public com.apollographql.apollo.api.internal.e_2 b() {
            return new com.apollographql.apollo.api.internal.e_2() {
                public void a(f_2 writer) throws IOException {
                    writer.b("childId", CustomType.ID, childId);
                    writer.f("answerTime", Integer.valueOf(answerTime));
                    writer.c("assessments", new f_2.b_2() {
                        public void a(f_2.a_2 listItemWriter) throws IOException {
                            for (AssessmentInput assessmentInput : assessments) {
                                // A null element is written as null rather than skipped, so the
                                // sent list keeps its length and item positions.
                                listItemWriter.d(assessmentInput != null ? assessmentInput.a() : null);
                            }
                        }
                    });
                }
            };
        }
    }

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
            // The marshaller and mapper address these by index, so __typename must stay at 0 and
            // url at 1.
            FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.b("url", "url", null, false, CustomType.URI, Collections.emptyList())};
        }

        public SubmitAssessment(@NotNull String typename, @NotNull URI url) {
            this.typename = o_2.b(typename, "__typename == null");
            this.url = o_2.b(url, "url == null");
        }

        @NotNull
        public URI getUrl() {
            return this.url;
        }

        public com.apollographql.apollo.api.internal.k_2 marshaller() {
            return new com.apollographql.apollo.api.internal.k_2() {
                public void a(com.apollographql.apollo.api.internal.m_2 writer) {
                    writer.b(FIELDS[0], SubmitAssessment.this.typename);
                    writer.a((ResponseField.d_2) FIELDS[1], SubmitAssessment.this.url);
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
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof SubmitAssessment)) {
                return false;
            }
            SubmitAssessment submitAssessment = (SubmitAssessment) o;
            if (!this.typename.equals(submitAssessment.typename) || !this.url.equals(submitAssessment.url)) {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Int arithmetic wraps silently on overflow, which is fine for a hash; fields are
                // final, so the cached value never goes stale.
                this.cachedHashCode = ((1000003 ^ this.typename.hashCode()) * 1000003) ^ this.url.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public static final class SubmitAssessmentMapper implements j_2<SubmitAssessment> {
            public SubmitAssessment a(l_2 reader) {
                return new SubmitAssessment(reader.h(SubmitAssessment.FIELDS[0]), (URI) reader.e((ResponseField.d_2) SubmitAssessment.FIELDS[1]));
            }
        }
    }
}
