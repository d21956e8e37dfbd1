/*
 * Maps one GraphQL response object into an immutable tree and writes that tree back out; the
 * object has a type name, an ID, four optional nested objects, a required status and a creation
 * timestamp. ApplyJoinFamilyMapper reads the eight entries of fields by index and hands each
 * nested object to its own mapper. Each nested mapper reads __typename and then passes the same
 * reader to a fragments mapper for the shared fragment type. The marshallers walk the same tree in
 * the same order, so readers and writers must stay aligned with the fields arrays. Every class
 * caches toString and hashCode lazily in transient volatile fields derived only from final data.
 */
package app.fragment;

import ai.ling.api.type.ApplyStatusEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable result of the apply-join-family fragment. Every data field is final and set once in
 * the constructor, so the cached toString and hashCode can never go stale. typename and status are
 * required; every other field may be null.
 */
public class ApplyJoinFamilyFragment2 {
    // Response fields, indexed in the order the mapper reads and the marshaller writes them.
    static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forObject("applicant", "applicant", null, true, Collections.emptyList()), ResponseField.forObject("processedBy", "processedBy", null, true, Collections.emptyList()), ResponseField.forObject("quavoVex", "quavoVex", null, true, Collections.emptyList()), ResponseField.forObject("role", "role", null, true, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList())};
    /**
     * Required: the constructor rejects null with "__typename == null", so equals and hashCode
     * call methods on it without a null check.
     */
    @NotNull
    final String typename;
    /**
     * Holds the ID custom type as a plain String: map casts the readCustomType result to String,
     * and the marshaller writes it back unchanged with writeCustom.
     */
    @Nullable
    final String id;
    /**
     * Null when the response carries no applicant object at index 2. equals, hashCode and the
     * marshaller each test for null before touching it.
     */
    @Nullable
    final ApplyJoinFamilyApplicant applicant;
    /**
     * Optional like applicant. It is read from index 3 and written back through its own
     * marshaller, or as null when absent.
     */
    @Nullable
    final ApplyJoinFamilyProcessedBy processedBy;
    /**
     * Optional nested object from index 4. It is built by ApplyJoinQuavoVexMapper and compared
     * null-safely in equals.
     */
    @Nullable
    final ApplyJoinQuavoVex quavoVex;
    /**
     * Optional nested object from index 5. When present, it wraps a non-null RoleFragment, because
     * both of its constructors reject null.
     */
    @Nullable
    final ApplyJoinFamilyRole role;
    /**
     * Required like typename and enforced in the constructor. A response whose status string is
     * null therefore cannot be mapped (see map).
     */
    @NotNull
    final ApplyStatusEnum status;
    /**
     * DATETIME custom type kept as the String that readCustomType returned after the cast. It is
     * not parsed anywhere in this class, so the marshaller writes back exactly what was read.
     */
    @Nullable
    final String createdAt;
    /**
     * These caches are transient, so after Java serialization they start empty and are rebuilt on
     * first use. They are volatile so a value cached by one thread is seen by others. Two threads
     * racing here may both compute the value, which does no harm because the inputs are final.
     */
    private transient volatile String cachedToString;
    /**
     * Meaningful only once hashCodeComputed is true. Before that it holds the int default of 0.
     */
    private transient volatile int cachedHashCode;
    /**
     * This flag is kept apart from cachedHashCode because 0 is a legitimate hash. Testing
     * cachedHashCode == 0 instead would make objects whose hash is 0 recompute it on every call.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Builds the fragment from a response reader. It holds one sub-mapper per nested object,
     * created with the mapper and reused for every read.
     */
    public static final class ApplyJoinFamilyMapper implements ResponseFieldMapper<ApplyJoinFamilyFragment2> {
        /**
         * These four sub-mappers are created once per ApplyJoinFamilyMapper and reused by every
         * map call, so one outer mapper serves many reads without building new sub-mappers.
         */
        final ApplyJoinFamilyApplicant.ApplyJoinFamilyApplicantMapper applicantMapper = new ApplyJoinFamilyApplicant.ApplyJoinFamilyApplicantMapper();
        final ApplyJoinFamilyProcessedBy.ApplyJoinFamilyProcessedByMapper processedByMapper = new ApplyJoinFamilyProcessedBy.ApplyJoinFamilyProcessedByMapper();
        final ApplyJoinQuavoVex.ApplyJoinQuavoVexMapper quavoVexMapper = new ApplyJoinQuavoVex.ApplyJoinQuavoVexMapper();
        final ApplyJoinFamilyRole.ApplyJoinFamilyRoleMapper roleMapper = new ApplyJoinFamilyRole.ApplyJoinFamilyRoleMapper();

        @Override
        public ApplyJoinFamilyFragment2 map(ResponseReader reader) {
            // Reads go strictly by index, from 0 to 7. Reordering the fields array without
            // changing these indexes would feed values into the wrong constructor parameters.
            final ResponseField[] responseFieldArr = fields;
            // A null __typename is not rejected here. It reaches the constructor, which fails with
            // "__typename == null".
            String typename = reader.readString(responseFieldArr[0]);
            // Index 1 is the ID custom type, which this class stores as a String.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]);
            // Indexes 2 to 5 are declared optional, so each nested object here may be null. The
            // constructor accepts null for all four.
            ApplyJoinFamilyApplicant applicant = reader.readObject(responseFieldArr[2], new ResponseReader.ObjectReader<ApplyJoinFamilyApplicant>() {
                @Override
                public ApplyJoinFamilyApplicant read(ResponseReader reader2) {
                    // reader2 is the reader handed to this callback for the nested applicant
                    // object, so the applicant mapper reads that object's keys rather than the
                    // outer ones.
                    return ApplyJoinFamilyMapper.this.applicantMapper.map(reader2);
                }
            });
            // Same pattern as applicant: the callback delegates to the shared processedBy mapper
            // with the nested reader.
            ApplyJoinFamilyProcessedBy processedBy = reader.readObject(responseFieldArr[3], new ResponseReader.ObjectReader<ApplyJoinFamilyProcessedBy>() {
                @Override
                public ApplyJoinFamilyProcessedBy read(ResponseReader reader2) {
                    return ApplyJoinFamilyMapper.this.processedByMapper.map(reader2);
                }
            });
            // The callback delegates to quavoVexMapper. The result is stored as given, including
            // null.
            ApplyJoinQuavoVex quavoVex = reader.readObject(responseFieldArr[4], new ResponseReader.ObjectReader<ApplyJoinQuavoVex>() {
                @Override
                public ApplyJoinQuavoVex read(ResponseReader reader2) {
                    return ApplyJoinFamilyMapper.this.quavoVexMapper.map(reader2);
                }
            });
            // Role is the last of the four nested objects read, just before status, which keeps
            // index 5 ahead of index 6.
            ApplyJoinFamilyRole role = reader.readObject(responseFieldArr[5], new ResponseReader.ObjectReader<ApplyJoinFamilyRole>() {
                @Override
                public ApplyJoinFamilyRole read(ResponseReader reader2) {
                    return ApplyJoinFamilyMapper.this.roleMapper.map(reader2);
                }
            });
            // A null status string is passed through as null, and the constructor then fails with
            // "status == null". Only a non-null string goes through safeValueOf.
            String statusString = reader.readString(responseFieldArr[6]);
            // createdAt is read inside the argument list. Java evaluates arguments left to right,
            // so it is still read after status and the index order holds.
            return new ApplyJoinFamilyFragment2(typename, id, applicant, processedBy, quavoVex, role, statusString != null ? ApplyStatusEnum.safeValueOf(statusString) : null, (String) reader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[7]));
        }
    }

    /**
     * Only typename and status are checked. Every nullable reference is stored exactly as given.
     */
    public ApplyJoinFamilyFragment2(@NotNull String typename, @Nullable String id, @Nullable ApplyJoinFamilyApplicant applicant, @Nullable ApplyJoinFamilyProcessedBy processedBy, @Nullable ApplyJoinQuavoVex quavoVex, @Nullable ApplyJoinFamilyRole role, @NotNull ApplyStatusEnum status, @Nullable String createdAt) {
        // typename is checked before status, so when both are null the failure message names
        // __typename.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = id;
        this.applicant = applicant;
        this.processedBy = processedBy;
        this.quavoVex = quavoVex;
        this.role = role;
        // Checked after the nullable fields are assigned. A null status aborts construction, so no
        // object with a null status is ever returned.
        this.status = Utils.checkNotNull(status, "status == null");
        this.createdAt = createdAt;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public ApplyJoinFamilyApplicant getApplicant() {
        return this.applicant;
    }

    @Nullable
    public ApplyJoinFamilyRole getRole() {
        return this.role;
    }

    /**
     * Non-null for every constructed object, because the constructor rejects a null status.
     */
    @NotNull
    public ApplyStatusEnum getStatus() {
        return this.status;
    }

    @Nullable
    public String getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Writes the same eight indexes in the same order that map reads them, so a written object
     * maps back to an equal one. A null nested object is written as a null marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        // Each call builds a new marshaller that reads this object's final fields when marshal
        // runs. One object can therefore be written any number of times with the same output.
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                final ResponseField[] responseFieldArr = fields;
                // Index 0 is declared non-optional in fields, and typename cannot be null after
                // construction.
                writer.writeString(responseFieldArr[0], ApplyJoinFamilyFragment2.this.typename);
                // id may be null here. writeCustom receives it as is for the optional ID field.
                writer.writeCustom((ResponseField.CustomTypeField) responseFieldArr[1], ApplyJoinFamilyFragment2.this.id);
                ResponseField responseField = responseFieldArr[2];
                // Reading the field into a local first means the null test and the marshaller()
                // call both see the same reference.
                ApplyJoinFamilyApplicant applyJoinFamilyApplicant = ApplyJoinFamilyFragment2.this.applicant;
                writer.writeObject(responseField, applyJoinFamilyApplicant != null ? applyJoinFamilyApplicant.marshaller() : null);
                ResponseField responseField2 = responseFieldArr[3];
                ApplyJoinFamilyProcessedBy applyJoinFamilyProcessedBy = ApplyJoinFamilyFragment2.this.processedBy;
                // Same local-then-test pattern for processedBy at index 3.
                writer.writeObject(responseField2, applyJoinFamilyProcessedBy != null ? applyJoinFamilyProcessedBy.marshaller() : null);
                ResponseField responseField3 = responseFieldArr[4];
                ApplyJoinQuavoVex applyJoinQuavoVex = ApplyJoinFamilyFragment2.this.quavoVex;
                // Same pattern for quavoVex at index 4.
                writer.writeObject(responseField3, applyJoinQuavoVex != null ? applyJoinQuavoVex.marshaller() : null);
                ResponseField responseField4 = responseFieldArr[5];
                ApplyJoinFamilyRole applyJoinFamilyRole = ApplyJoinFamilyFragment2.this.role;
                // Same pattern for role at index 5.
                writer.writeObject(responseField4, applyJoinFamilyRole != null ? applyJoinFamilyRole.marshaller() : null);
                // status is never null after construction, so rawValue() needs no guard here.
                writer.writeString(responseFieldArr[6], ApplyJoinFamilyFragment2.this.status.rawValue());
                // createdAt goes out as the stored String, or null when absent, at the last index,
                // 7.
                writer.writeCustom((ResponseField.CustomTypeField) responseFieldArr[7], ApplyJoinFamilyFragment2.this.createdAt);
            }
        };
    }

    /**
     * Built on first call and cached. Nested objects contribute their own cached strings.
     */
    public String toString() {
        // A null cache means the string has not been built yet. Fields that are null appear as
        // "null" in the text.
        if (this.cachedToString == null) {
            // Fields are listed in the same order as the fields array. Nested objects print
            // through their own toString, which each cache in turn.
            this.cachedToString = "ApplyJoinFamilyFragment{__typename=" + this.typename + ", id=" + this.id + ", applicant=" + this.applicant + ", processedBy=" + this.processedBy + ", quavoVex=" + this.quavoVex + ", role=" + this.role + ", status=" + this.status + ", createdAt=" + this.createdAt + "}";
        }
        return this.cachedToString;
    }

    /**
     * Compares all eight fields. Nullable fields are compared null-safely, and two nulls count as
     * equal. These are the same fields hashCode uses, so equal objects always hash equal.
     */
    public boolean equals(Object o) {
        // The identity check skips all field comparisons when an object is compared with itself.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false without touching
        // any field.
        if (o instanceof ApplyJoinFamilyFragment2) {
            ApplyJoinFamilyFragment2 that = (ApplyJoinFamilyFragment2) o;
            String id;
            ApplyJoinFamilyApplicant applyJoinFamilyApplicant;
            ApplyJoinFamilyProcessedBy applyJoinFamilyProcessedBy;
            ApplyJoinQuavoVex applyJoinQuavoVex;
            ApplyJoinFamilyRole applyJoinFamilyRole;
            // The && chain stops at the first differing field. typename and status are compared
            // without null checks because both are required. For example, an id of "a" against a
            // null id fails the second test, and equals returns false.
            if (this.typename.equals(that.typename) && ((id = this.id) == null ? that.id == null : id.equals(that.id)) && ((applyJoinFamilyApplicant = this.applicant) == null ? that.applicant == null : applyJoinFamilyApplicant.equals(that.applicant)) && ((applyJoinFamilyProcessedBy = this.processedBy) == null ? that.processedBy == null : applyJoinFamilyProcessedBy.equals(that.processedBy)) && ((applyJoinQuavoVex = this.quavoVex) == null ? that.quavoVex == null : applyJoinQuavoVex.equals(that.quavoVex)) && ((applyJoinFamilyRole = this.role) == null ? that.role == null : applyJoinFamilyRole.equals(that.role)) && this.status.equals(that.status)) {
                String createdAt = this.createdAt;
                String thatCreatedAt = that.createdAt;
                // createdAt is compared last, and two null values count as equal.
                return createdAt == null ? thatCreatedAt == null : createdAt.equals(thatCreatedAt);
            }
            return false;
        }
        return false;
    }

    /**
     * Folds each field in with xor followed by multiplication by 1000003, and a null field
     * contributes 0. Overflow wraps in int arithmetic, which is expected. Field order matters:
     * swapping two fields changes the result.
     */
    public int hashCode() {
        // The first call computes the hash. Later calls skip straight to the cached value.
        if (!this.hashCodeComputed) {
            // Worked example: a typename hash of 0 and a null id give (0 ^ 1000003) * 1000003 =
            // 1000006000009. That wraps to -721379959 as an int, and xor with 0 leaves it
            // unchanged.
            int h = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.id == null ? 0 : this.id.hashCode());
            // Each later field repeats the same step: multiply the running value by 1000003, then
            // xor in that field's hash.
            int h2 = h * 1000003;
            ApplyJoinFamilyApplicant applyJoinFamilyApplicant = this.applicant;
            int h3 = (h2 ^ (applyJoinFamilyApplicant == null ? 0 : applyJoinFamilyApplicant.hashCode())) * 1000003;
            ApplyJoinFamilyProcessedBy applyJoinFamilyProcessedBy = this.processedBy;
            int h4 = (h3 ^ (applyJoinFamilyProcessedBy == null ? 0 : applyJoinFamilyProcessedBy.hashCode())) * 1000003;
            ApplyJoinQuavoVex applyJoinQuavoVex = this.quavoVex;
            int h5 = (h4 ^ (applyJoinQuavoVex == null ? 0 : applyJoinQuavoVex.hashCode())) * 1000003;
            ApplyJoinFamilyRole applyJoinFamilyRole = this.role;
            // role, status and createdAt are folded in one expression. createdAt is xored in last
            // with no multiply after it, so the final step is an xor only.
            int h6 = ((((h5 ^ (applyJoinFamilyRole == null ? 0 : applyJoinFamilyRole.hashCode())) * 1000003) ^ this.status.hashCode()) * 1000003) ^ (this.createdAt != null ? this.createdAt.hashCode() : 0);
            // The hash is stored before the volatile flag is set, so a thread that sees
            // hashCodeComputed true also sees the stored hash. Reversing these two writes could
            // let a reader return the default 0.
            this.cachedHashCode = h6;
            this.hashCodeComputed = true;
            return h6;
        }
        // The stored hash cannot go stale, because every field of this object is final.
        return this.cachedHashCode;
    }

    /**
     * Applicant object holding its __typename plus a UserFragment. Both are read from the same
     * JSON object.
     */
    public static class ApplyJoinFamilyApplicant {
        /**
         * map and the marshaller read and write __typename through fields[0].
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        /**
         * Required. It holds the UserFragment read from the same response object as typename.
         */
        @NotNull
        private final ApplyJoinFamilyApplicantFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class ApplyJoinFamilyApplicantMapper implements ResponseFieldMapper<ApplyJoinFamilyApplicant> {
            /**
             * Created once per applicant mapper and reused for every applicant it reads.
             */
            final ApplyJoinFamilyApplicantFragments.ApplyJoinFamilyApplicantFragmentsMapper fragmentsMapper = new ApplyJoinFamilyApplicantFragments.ApplyJoinFamilyApplicantFragmentsMapper();

            @Override
            public ApplyJoinFamilyApplicant map(ResponseReader reader) {
                // __typename is read from the applicant's own object before the fragment is read
                // from that same reader.
                String typename = reader.readString(ApplyJoinFamilyApplicant.fields[0]);
                // The same reader is passed on, not a nested one, so the fragment's fields come
                // from the applicant object itself.
                ApplyJoinFamilyApplicantFragments applyJoinFamilyApplicantFragments = this.fragmentsMapper.map(reader);
                // The constructor checks both values, so a missing __typename or a null fragment
                // makes construction fail here.
                return new ApplyJoinFamilyApplicant(typename, applyJoinFamilyApplicantFragments);
            }
        }

        /**
         * Both arguments are required and checked here.
         */
        public ApplyJoinFamilyApplicant(@NotNull String typename, @NotNull ApplyJoinFamilyApplicantFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Never null. It gives access to the applicant's UserFragment through getUserFragment.
         */
        @NotNull
        public ApplyJoinFamilyApplicantFragments getFragments() {
            return this.fragments;
        }

        /**
         * Mirrors the mapper: writes __typename first, then the fragment's fields into the same
         * writer, without starting a nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename goes first, matching the order in which map reads it.
                    writer.writeString(ApplyJoinFamilyApplicant.fields[0], ApplyJoinFamilyApplicant.this.typename);
                    // The fragment marshaller is invoked directly with the same writer, so its
                    // output lands beside __typename.
                    ApplyJoinFamilyApplicant.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                // Built once, then reused. fragments prints as its own Fragments{...} string.
                this.cachedToString = "Applicant{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ApplyJoinFamilyApplicant) {
                ApplyJoinFamilyApplicant that = (ApplyJoinFamilyApplicant) o;
                // Both fields are required, so equals is called on them directly without null
                // guards.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Worked example: a typename hash of 1 and a fragments hash of 0 give (1 ^ 1000003) *
         * 1000003 = 1000002 * 1000003. That product wraps to -722379962 as an int, and xor with 0
         * leaves it unchanged.
         */
        public int hashCode() {
            // Same lazy scheme as the outer class: the hash is stored before the flag is set, so a
            // thread that sees the flag also sees the hash.
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holder for the UserFragment spread into the applicant. The fragment is required.
         */
        public static class ApplyJoinFamilyApplicantFragments {
            @NotNull
            final UserFragment userFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public static final class ApplyJoinFamilyApplicantFragmentsMapper implements ResponseFieldMapper<ApplyJoinFamilyApplicantFragments> {
                /**
                 * One fragment field keyed "__typename" with an empty conditions list.
                 * readFragment below uses it to read the UserFragment from the current object.
                 */
                static final ResponseField[] fields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final UserFragment.Mapper userFragmentMapper = new UserFragment.Mapper();

                @Override
                @NotNull
                public ApplyJoinFamilyApplicantFragments map(ResponseReader reader) {
                    // The callback hands its reader to userFragmentMapper. Whatever readFragment
                    // returns, null included, goes straight to the constructor.
                    UserFragment userFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<UserFragment>() {
                        @Override
                        public UserFragment read(ResponseReader reader2) {
                            return ApplyJoinFamilyApplicantFragmentsMapper.this.userFragmentMapper.map(reader2);
                        }
                    });
                    // A null result fails here with "userFragment == null".
                    return new ApplyJoinFamilyApplicantFragments(userFragment);
                }
            }

            public ApplyJoinFamilyApplicantFragments(@NotNull UserFragment userFragment) {
                // Rejecting null here means getUserFragment, equals and hashCode never see a null
                // fragment.
                this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
            }

            @NotNull
            public UserFragment getUserFragment() {
                return this.userFragment;
            }

            /**
             * Writes the fragment's fields through writeFragment, at the enclosing object's level.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // All output comes from the UserFragment's own marshaller; this holder
                        // adds no fields of its own.
                        writer.writeFragment(ApplyJoinFamilyApplicantFragments.this.userFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    // The text embeds the UserFragment's toString as it was on the first call.
                    this.cachedToString = "Fragments{userFragment=" + this.userFragment + "}";
                }
                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ApplyJoinFamilyApplicantFragments) {
                    ApplyJoinFamilyApplicantFragments that = (ApplyJoinFamilyApplicantFragments) o;
                    // Equality depends only on the wrapped fragment.
                    return this.userFragment.equals(that.userFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Only one field is hashed. For example, a userFragment hash of 1 gives
                    // 1000003 ^ 1 = 1000002.
                    this.cachedHashCode = 1000003 ^ this.userFragment.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }
        }
    }

    /**
     * Same shape and rules as the applicant: __typename plus a required UserFragment read from the
     * same object.
     */
    public static class ApplyJoinFamilyProcessedBy {
        /**
         * map and the marshaller read and write the processedBy __typename through fields[0].
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final ApplyJoinFamilyProcessedByFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * One fragments mapper serves every processedBy object this mapper reads.
         */
        public static final class ApplyJoinFamilyProcessedByMapper implements ResponseFieldMapper<ApplyJoinFamilyProcessedBy> {
            final ApplyJoinFamilyProcessedByFragments.ApplyJoinFamilyProcessedByFragmentsMapper fragmentsMapper = new ApplyJoinFamilyProcessedByFragments.ApplyJoinFamilyProcessedByFragmentsMapper();

            @Override
            public ApplyJoinFamilyProcessedBy map(ResponseReader reader) {
                // __typename is read before the fragment, from the same reader.
                String typename = reader.readString(ApplyJoinFamilyProcessedBy.fields[0]);
                // The fragments mapper reads the UserFragment from this same object, not from a
                // nested one.
                ApplyJoinFamilyProcessedByFragments applyJoinFamilyProcessedByFragments = this.fragmentsMapper.map(reader);
                return new ApplyJoinFamilyProcessedBy(typename, applyJoinFamilyProcessedByFragments);
            }
        }

        /**
         * Both arguments are required. A null one stops construction with a message naming the
         * field.
         */
        public ApplyJoinFamilyProcessedBy(@NotNull String typename, @NotNull ApplyJoinFamilyProcessedByFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes __typename, then the fragment's fields into the same writer, matching the read
         * order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ApplyJoinFamilyProcessedBy.fields[0], ApplyJoinFamilyProcessedBy.this.typename);
                    // The fragment's output goes into the same writer right after __typename.
                    ApplyJoinFamilyProcessedBy.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                // Prints typename and the fragment holder's string. The result is cached after the
                // first call.
                this.cachedToString = "ProcessedBy{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ApplyJoinFamilyProcessedBy) {
                ApplyJoinFamilyProcessedBy that = (ApplyJoinFamilyProcessedBy) o;
                // Both fields are non-null after construction, so no null guard is needed.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same formula as the applicant, so equal inputs hash alike in both classes.
                // equals still tells them apart, because each checks its own class with
                // instanceof.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holder for the processedBy UserFragment. A null fragment is rejected in the constructor.
         */
        public static class ApplyJoinFamilyProcessedByFragments {
            @NotNull
            final UserFragment userFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public static final class ApplyJoinFamilyProcessedByFragmentsMapper implements ResponseFieldMapper<ApplyJoinFamilyProcessedByFragments> {
                /**
                 * Single fragment field with an empty conditions list, used by readFragment below.
                 */
                static final ResponseField[] fields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final UserFragment.Mapper userFragmentMapper = new UserFragment.Mapper();

                @Override
                @NotNull
                public ApplyJoinFamilyProcessedByFragments map(ResponseReader reader) {
                    // The callback delegates to the shared UserFragment mapper with the reader it
                    // is given.
                    UserFragment userFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<UserFragment>() {
                        @Override
                        public UserFragment read(ResponseReader reader2) {
                            return ApplyJoinFamilyProcessedByFragmentsMapper.this.userFragmentMapper.map(reader2);
                        }
                    });
                    // A null from readFragment makes the constructor fail.
                    return new ApplyJoinFamilyProcessedByFragments(userFragment);
                }
            }

            public ApplyJoinFamilyProcessedByFragments(@NotNull UserFragment userFragment) {
                // Rejects null with "userFragment == null", so equals and hashCode can dereference
                // the fragment freely.
                this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Output comes entirely from the UserFragment's marshaller.
                        writer.writeFragment(ApplyJoinFamilyProcessedByFragments.this.userFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    // Cached after the first build, like the other toString methods.
                    this.cachedToString = "Fragments{userFragment=" + this.userFragment + "}";
                }
                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ApplyJoinFamilyProcessedByFragments) {
                    ApplyJoinFamilyProcessedByFragments that = (ApplyJoinFamilyProcessedByFragments) o;
                    // Equality rests only on the wrapped UserFragment.
                    return this.userFragment.equals(that.userFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // The hash is 1000003 xor the fragment's hash. For example, a fragment hash of
                    // 0 gives 1000003.
                    this.cachedHashCode = 1000003 ^ this.userFragment.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }
        }
    }

    /**
     * Family loop object holding __typename plus a required QuavoVexFragment2, both read from
     * the same object.
     */
    public static class ApplyJoinQuavoVex {
        /**
         * map and the marshaller read and write this object's __typename through fields[0].
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final ApplyJoinQuavoVexFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class ApplyJoinQuavoVexMapper implements ResponseFieldMapper<ApplyJoinQuavoVex> {
            /**
             * Created once per mapper and reused for every read.
             */
            final ApplyJoinQuavoVexFragments.ApplyJoinQuavoVexFragmentsMapper fragmentsMapper = new ApplyJoinQuavoVexFragments.ApplyJoinQuavoVexFragmentsMapper();

            @Override
            public ApplyJoinQuavoVex map(ResponseReader reader) {
                // typename is read first, matching the write order in marshaller.
                String typename = reader.readString(ApplyJoinQuavoVex.fields[0]);
                // Passing the same reader means the QuavoVexFragment2 fields are taken from this
                // object itself.
                ApplyJoinQuavoVexFragments applyJoinQuavoVexFragments = this.fragmentsMapper.map(reader);
                return new ApplyJoinQuavoVex(typename, applyJoinQuavoVexFragments);
            }
        }

        /**
         * Both arguments are checked, so neither getter nor equals meets a null.
         */
        public ApplyJoinQuavoVex(@NotNull String typename, @NotNull ApplyJoinQuavoVexFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Same write order as the read: __typename first, then the fragment's fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ApplyJoinQuavoVex.fields[0], ApplyJoinQuavoVex.this.typename);
                    // The fragment's output lands in the same writer, after __typename.
                    ApplyJoinQuavoVex.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                // Built on first call from typename and the fragment holder's string.
                this.cachedToString = "QuavoVex{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ApplyJoinQuavoVex) {
                ApplyJoinQuavoVex that = (ApplyJoinQuavoVex) o;
                // Both fields are required, so they are compared directly.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same two-field formula as the other nested classes. The flag is set only after
                // the hash is stored.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holder for the QuavoVexFragment2. It is required and checked in the constructor.
         */
        public static class ApplyJoinQuavoVexFragments {
            @NotNull
            final QuavoVexFragment2 quavoVexFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public static final class ApplyJoinQuavoVexFragmentsMapper implements ResponseFieldMapper<ApplyJoinQuavoVexFragments> {
                /**
                 * Single fragment field with an empty conditions list, plus a QuavoVexFragment2
                 * mapper reused for every read.
                 */
                static final ResponseField[] fields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

                @Override
                @NotNull
                public ApplyJoinQuavoVexFragments map(ResponseReader reader) {
                    // The callback delegates to quavoVexFragmentMapper with the reader it is
                    // given.
                    QuavoVexFragment2 quavoVexFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
                        @Override
                        public QuavoVexFragment2 read(ResponseReader reader2) {
                            return ApplyJoinQuavoVexFragmentsMapper.this.quavoVexFragmentMapper.map(reader2);
                        }
                    });
                    return new ApplyJoinQuavoVexFragments(quavoVexFragment);
                }
            }

            public ApplyJoinQuavoVexFragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
                // Rejects null with "quavoVexFragment == null", so a null from readFragment fails
                // construction.
                this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Writes only what the QuavoVexFragment2's own marshaller produces.
                        writer.writeFragment(ApplyJoinQuavoVexFragments.this.quavoVexFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    // Embeds the wrapped fragment's string as it was on the first call.
                    this.cachedToString = "Fragments{quavoVexFragment=" + this.quavoVexFragment + "}";
                }
                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ApplyJoinQuavoVexFragments) {
                    ApplyJoinQuavoVexFragments that = (ApplyJoinQuavoVexFragments) o;
                    // Equality rests on the wrapped fragment alone.
                    return this.quavoVexFragment.equals(that.quavoVexFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Worked example: a fragment hash of 3 gives 1000003 ^ 3 = 1000000.
                    this.cachedHashCode = 1000003 ^ this.quavoVexFragment.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }
        }
    }

    /**
     * Role object holding __typename plus a required RoleFragment, both read from the same object.
     */
    public static class ApplyJoinFamilyRole {
        /**
         * map and the marshaller read and write the role __typename through fields[0].
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final ApplyJoinFamilyRoleFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class ApplyJoinFamilyRoleMapper implements ResponseFieldMapper<ApplyJoinFamilyRole> {
            /**
             * One fragments mapper is reused for every role this mapper reads.
             */
            final ApplyJoinFamilyRoleFragments.ApplyJoinFamilyRoleFragmentsMapper fragmentsMapper = new ApplyJoinFamilyRoleFragments.ApplyJoinFamilyRoleFragmentsMapper();

            @Override
            public ApplyJoinFamilyRole map(ResponseReader reader) {
                // typename is read first, as in the other nested mappers.
                String typename = reader.readString(ApplyJoinFamilyRole.fields[0]);
                // The same reader is passed on, so the RoleFragment fields are read from the role
                // object itself.
                ApplyJoinFamilyRoleFragments applyJoinFamilyRoleFragments = this.fragmentsMapper.map(reader);
                return new ApplyJoinFamilyRole(typename, applyJoinFamilyRoleFragments);
            }
        }

        /**
         * Both arguments are required. A null one stops construction with a message naming it.
         */
        public ApplyJoinFamilyRole(@NotNull String typename, @NotNull ApplyJoinFamilyRoleFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Never null. Callers reach the RoleFragment through getRoleFragment on this holder.
         */
        @NotNull
        public ApplyJoinFamilyRoleFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the role fragment's fields into the same writer, in the order
         * map reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ApplyJoinFamilyRole.fields[0], ApplyJoinFamilyRole.this.typename);
                    // Fragment output is appended to the same writer after __typename.
                    ApplyJoinFamilyRole.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                // Cached after the first build. The fragment holder prints as its own
                // Fragments{...} string.
                this.cachedToString = "Role{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ApplyJoinFamilyRole) {
                ApplyJoinFamilyRole that = (ApplyJoinFamilyRole) o;
                // Both fields are non-null after construction, so no null guard is needed.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same formula as the other nested classes: (typename hash ^ 1000003) * 1000003,
                // then xor the fragments hash.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holder for the RoleFragment. It is required and checked in the constructor.
         */
        public static class ApplyJoinFamilyRoleFragments {
            @NotNull
            final RoleFragment roleFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public static final class ApplyJoinFamilyRoleFragmentsMapper implements ResponseFieldMapper<ApplyJoinFamilyRoleFragments> {
                /**
                 * Single fragment field with an empty conditions list, plus a RoleFragment mapper
                 * shared across reads.
                 */
                static final ResponseField[] fields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final RoleFragment.RoleFragmentMapper roleFragmentMapper = new RoleFragment.RoleFragmentMapper();

                @Override
                @NotNull
                public ApplyJoinFamilyRoleFragments map(ResponseReader reader) {
                    // The callback delegates to roleFragmentMapper with the reader it is given.
                    RoleFragment roleFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<RoleFragment>() {
                        @Override
                        public RoleFragment read(ResponseReader reader2) {
                            return ApplyJoinFamilyRoleFragmentsMapper.this.roleFragmentMapper.map(reader2);
                        }
                    });
                    // A null from readFragment fails in the constructor below.
                    return new ApplyJoinFamilyRoleFragments(roleFragment);
                }
            }

            public ApplyJoinFamilyRoleFragments(@NotNull RoleFragment roleFragment) {
                // Rejects null with "roleFragment == null".
                this.roleFragment = Utils.checkNotNull(roleFragment, "roleFragment == null");
            }

            @NotNull
            public RoleFragment getRoleFragment() {
                // Never null, because the constructor rejects null.
                return this.roleFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Output comes entirely from the RoleFragment's own marshaller.
                        writer.writeFragment(ApplyJoinFamilyRoleFragments.this.roleFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    // Embeds the RoleFragment's string from the first call.
                    this.cachedToString = "Fragments{roleFragment=" + this.roleFragment + "}";
                }
                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ApplyJoinFamilyRoleFragments) {
                    ApplyJoinFamilyRoleFragments that = (ApplyJoinFamilyRoleFragments) o;
                    // Equality depends only on the wrapped RoleFragment.
                    return this.roleFragment.equals(that.roleFragment);
                }
                return false;
            }

            /**
             * Same single-field scheme as the other fragment holders: 1000003 xor the fragment's
             * hash, cached after the first call.
             */
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    this.cachedHashCode = 1000003 ^ this.roleFragment.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }
        }
    }
}
