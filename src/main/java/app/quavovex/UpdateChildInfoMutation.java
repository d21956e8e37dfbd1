/*
 * Wraps the updateChild GraphQL mutation for the Apollo client. The constructor packs one
 * UpdateChildInput into Variables, composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer, and responseFieldMapper returns the mapper that turns the reply
 * into UpdateChildInfoData. Parsing runs top down: UpdateChildInfoDataMapper reads the updateChild
 * object and delegates its fields to UpdateChildMapper. Each marshaller walks the same FIELDS
 * arrays to write values back out, so those arrays are the shared contract between the query text,
 * the readers and the writers. Every data class memoizes toString and hashCode in volatile fields
 * filled on first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.Sex;
import ai.ling.api.type.UpdateChildInput;

import com.apollographql.apollo.api.Mutation;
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
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * UpdateChildInfoData serves as both the parsed data type and the wrapped result type, so wrapData
 * has nothing to convert.
 */
public final class UpdateChildInfoMutation implements ApolloOperation.Mutation<UpdateChildInfoMutation.UpdateChildInfoData, UpdateChildInfoMutation.UpdateChildInfoData, UpdateChildInfoMutation.Variables> {
    /**
     * The alias gender: sex makes the reply carry the sex value under the key gender. That is why
     * UpdateChild.FIELDS declares response name gender with field name sex, and changing the alias
     * here requires changing that entry too.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateChildInfo($childInfo: UpdateChildInput!) {\n"
            + "  updateChild(childInfo: $childInfo) {\n"
            + "    __typename\n"
            + "    id\n"
            + "    nickname\n"
            + "    avatar\n"
            + "    gender: sex\n"
            + "    birthday\n"
            + "  }\n"
            + "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateChildInfo";
        }
    };

    private final UpdateChildInfoMutation.Variables variables;

    /**
     * A null childInfo is rejected before Variables is built, so Variables can assume its input is
     * set.
     */
    public UpdateChildInfoMutation(@NotNull UpdateChildInput childInfo) {
        Utils.checkNotNull(childInfo, "childInfo == null");
        variables = new UpdateChildInfoMutation.Variables(childInfo);
    }

    @Override
    public ResponseFieldMapper<UpdateChildInfoMutation.UpdateChildInfoData> responseFieldMapper() {
        return new UpdateChildInfoData.UpdateChildInfoDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public UpdateChildInfoMutation.Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns one constant string regardless of the variables, so every instance of this mutation
     * reports the same id.
     */
    @Override
    public String operationId() {
        return "15934df23e6d8de21f536c014007a68af4986a9bd033c5274f4d2f773f597ecf";
    }

    @Override
    public UpdateChildInfoMutation.UpdateChildInfoData wrapData(UpdateChildInfoMutation.UpdateChildInfoData data) {
        return data;
    }

    /**
     * Holds the single childInfo argument in two forms: the field that marshaller uses to write
     * the request, and valueMap keyed by the GraphQL variable name.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull private final UpdateChildInput childInfo;

        /**
         * LinkedHashMap keeps insertion order, so valueMap lists variables in the order they were
         * put; transient keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(@NotNull UpdateChildInput childInfo) {
            this.childInfo = childInfo;
            this.valueMap.put("childInfo", childInfo);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key childInfo must match the $childInfo variable declared in
                    // QUERY_DOCUMENT; the nested fields are written by the marshaller that
                    // UpdateChildInput supplies.
                    writer.writeObject("childInfo", Variables.this.childInfo.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or remove variables, though the view
            // still reflects the backing map.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class UpdateChildInfoData implements Operation.Data {
        /**
         * Declares updateChild as a nullable object whose childInfo argument is bound to the
         * $childInfo variable rather than to a literal, so the request sends the value held in
         * Variables.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("updateChild", "updateChild", new UnmodifiableMapBuilder(1)
                        .put("childInfo", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "childInfo").build())
                        .build(), true, Collections.emptyList())
        };

        @Nullable final UpdateChildInfoMutation.UpdateChild updateChild;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public UpdateChildInfoData(@Nullable UpdateChildInfoMutation.UpdateChild updateChild) {
            this.updateChild = updateChild;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null updateChild is written as an explicit null instead of calling
                    // marshaller on it.
                    writer.writeObject(UpdateChildInfoData.FIELDS[0], UpdateChildInfoData.this.updateChild != null ? UpdateChildInfoData.this.updateChild.marshaller() : null);
                }
            };
        }

        @Nullable
        public UpdateChildInfoMutation.UpdateChild updateChild() {
            return this.updateChild;
        }

        @Override
        public String toString() {
            // The text is cached after the first call; because updateChild is final, the cached
            // text stays correct.
            if (this.$toString == null) {
                StringBuilder _builder = new StringBuilder();
                _builder.append("Data{");
                _builder.append("updateChild=");
                _builder.append(this.updateChild);
                _builder.append("}");
                this.$toString = _builder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateChildInfoData) {
                UpdateChildInfoData that = (UpdateChildInfoData) o;
                // The comparison is null-safe: two instances without updateChild are equal, and
                // otherwise equality defers to UpdateChild.equals.
                return ((this.updateChild == null) ? (that.updateChild == null) : this.updateChild.equals(that.updateChild));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a null updateChild gives 1 * 1000003 ^ 0 = 1000003; otherwise the child's
            // hash is xored into 1000003. $hashCodeMemoized is written after $hashCode, so a
            // thread that sees it true also sees the stored hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.updateChild == null) ? 0 : this.updateChild.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class UpdateChildInfoDataMapper implements ResponseFieldMapper<UpdateChildInfoMutation.UpdateChildInfoData> {
            /**
             * One UpdateChildMapper is created per data mapper and reused for every read, since it
             * holds no state.
             */
            final UpdateChildInfoMutation.UpdateChild.UpdateChildMapper updateChildFieldMapper = new UpdateChildInfoMutation.UpdateChild.UpdateChildMapper();

            @Override
            public UpdateChildInfoMutation.UpdateChildInfoData map(ResponseReader reader) {
                // readObject hands the nested reader for the updateChild object to the anonymous
                // ObjectReader, which forwards it to the shared child mapper.
                UpdateChildInfoMutation.UpdateChild updateChild = reader.readObject(UpdateChildInfoMutation.UpdateChildInfoData.FIELDS[0], new ResponseReader.ObjectReader<UpdateChildInfoMutation.UpdateChild>() {
                    @Override
                    public UpdateChildInfoMutation.UpdateChild read(ResponseReader reader) {
                        return UpdateChildInfoMutation.UpdateChildInfoData.UpdateChildInfoDataMapper.this.updateChildFieldMapper.map(reader);
                    }
                });
                return new UpdateChildInfoMutation.UpdateChildInfoData(updateChild);
            }
        }
    }

    public static class UpdateChild {
        /**
         * Indexes 0 to 5 are used by position in marshaller and UpdateChildMapper, and entries 1,
         * 3 and 5 are cast to CustomTypeField there. Reordering this array, or turning a
         * custom-type entry into a plain one, therefore breaks both sides. Only __typename and id
         * are declared non-nullable.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()),
                ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()),
                ResponseField.forString("gender", "sex", null, true, Collections.emptyList()),
                ResponseField.forCustomType("birthday", "birthday", null, true, CustomType.DATE, Collections.emptyList())
        };

        @NotNull final String typename;

        @NotNull final String id;

        @Nullable final String nickname;

        @Nullable final URI avatar;

        /**
         * This field is filled from the gender response key; see the alias in QUERY_DOCUMENT.
         */
        @Nullable final Sex sex;

        /**
         * birthday is read through the CustomType.DATE adapter into a String field, so that
         * adapter's output must be a String.
         */
        @Nullable final String birthday;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only typename and id are checked; the other four may be null, matching the nullable
         * flags in FIELDS.
         */
        public UpdateChild(@NotNull String typename, @NotNull String id, @Nullable String nickname, @Nullable URI avatar, @Nullable Sex sex, @Nullable String birthday) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.nickname = nickname;
            this.avatar = avatar;
            this.sex = sex;
            this.birthday = birthday;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String nickname() {
            return this.nickname;
        }

        @Nullable
        public URI avatar() {
            return this.avatar;
        }

        /**
         * The getter is named gender to match the response name, while the field it returns is
         * sex.
         */
        @Nullable
        public Sex gender() {
            return this.sex;
        }

        @Nullable
        public String birthday() {
            return this.birthday;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(UpdateChild.FIELDS[0], UpdateChild.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField)UpdateChild.FIELDS[1], UpdateChild.this.id);
                    writer.writeString(UpdateChild.FIELDS[2], UpdateChild.this.nickname);
                    writer.writeCustom((ResponseField.CustomTypeField)UpdateChild.FIELDS[3], UpdateChild.this.avatar);
                    // The enum is written as its raw string, the inverse of the parsing in
                    // UpdateChildMapper; a null sex writes null.
                    writer.writeString(UpdateChild.FIELDS[4], (UpdateChild.this.sex != null) ? UpdateChild.this.sex.rawValue() : null);
                    writer.writeCustom((ResponseField.CustomTypeField)UpdateChild.FIELDS[5], UpdateChild.this.birthday);
                }
            };
        }

        @Override
        public String toString() {
            // The sex value is printed under the label gender, following the response name.
            if (this.$toString == null) {
                StringBuilder _builder = new StringBuilder();
                _builder.append("UpdateChild{");
                _builder.append("__typename=");
                _builder.append(this.typename);
                _builder.append(", ");
                _builder.append("id=");
                _builder.append(this.id);
                _builder.append(", ");
                _builder.append("nickname=");
                _builder.append(this.nickname);
                _builder.append(", ");
                _builder.append("avatar=");
                _builder.append(this.avatar);
                _builder.append(", ");
                _builder.append("gender=");
                _builder.append(this.sex);
                _builder.append(", ");
                _builder.append("birthday=");
                _builder.append(this.birthday);
                _builder.append("}");
                this.$toString = _builder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateChild) {
                UpdateChild that = (UpdateChild) o;
                // typename and id are compared directly because the constructor guarantees they
                // are non-null. The four optional fields use null-safe checks, so two nulls match.
                return (this.typename.equals(that.typename) && this.id.equals(that.id) && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname)) && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar)) && ((this.sex == null) ? (that.sex == null) : this.sex.equals(that.sex)) && ((this.birthday == null) ? (that.birthday == null) : this.birthday.equals(that.birthday)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the six fields in FIELDS order: each step multiplies by 1000003 and xors in
            // the next hash, letting int overflow wrap. A null optional field xors 0, but the
            // multiplications still make field position matter. The flag is set last, so a
            // concurrent reader never sees it without the hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.nickname == null) ? 0 : this.nickname.hashCode();
                h *= 1000003;
                h ^= (this.avatar == null) ? 0 : this.avatar.hashCode();
                h *= 1000003;
                h ^= (this.sex == null) ? 0 : this.sex.hashCode();
                h *= 1000003;
                h ^= (this.birthday == null) ? 0 : this.birthday.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class UpdateChildMapper implements ResponseFieldMapper<UpdateChildInfoMutation.UpdateChild> {
            @Override
            public UpdateChildInfoMutation.UpdateChild map(ResponseReader reader) {
                // Fields are read by response name in FIELDS order; if __typename or id comes back
                // null, the constructor call at the end rejects it.
                String __typename = reader.readString(UpdateChildInfoMutation.UpdateChild.FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField)UpdateChildInfoMutation.UpdateChild.FIELDS[1]);
                String nickname = reader.readString(UpdateChildInfoMutation.UpdateChild.FIELDS[2]);
                // The Java type of each readCustomType result comes from the local variable, so
                // the adapter for CustomType.URI must produce a URI.
                URI avatar = reader.readCustomType((ResponseField.CustomTypeField)UpdateChildInfoMutation.UpdateChild.FIELDS[3]);
                String sexStr = reader.readString(UpdateChildInfoMutation.UpdateChild.FIELDS[4]);
                // A missing gender stays null; any other raw value goes through Sex.safeValueOf.
                Sex sex = (sexStr != null) ? Sex.safeValueOf(sexStr) : null;
                String birthday = reader.readCustomType((ResponseField.CustomTypeField)UpdateChildInfoMutation.UpdateChild.FIELDS[5]);
                return new UpdateChildInfoMutation.UpdateChild(__typename, id, nickname, avatar, sex, birthday);
            }
        }
    }
}
