/*
 * Wraps one GraphQL mutation for the Apollo client. The constructor stores the required id in
 * Variables, and composeRequestBody hands this operation to OperationRequestBodyComposer, which
 * reads queryDocument, operationId and the Variables marshaller. On the reply path,
 * responseFieldMapper supplies a DataMapper that builds a Data holding an optional
 * SetBaiduDiskPlayDir child with a non-null __typename and a nullable Boolean result. Data and
 * SetBaiduDiskPlayDir are fixed after construction and fill their toString and hashCode caches
 * lazily in volatile fields.
 */
package app.favorites;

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

public final class SetBaiduDiskPlayDirMutation implements ApolloOperation.Mutation<SetBaiduDiskPlayDirMutation.Data, SetBaiduDiskPlayDirMutation.Data, SetBaiduDiskPlayDirMutation.Variables> {
    /**
     * Minified once at class load; the $id variable declared in this text must match the "id" key
     * written by Variables and the variableName in Data.FIELDS, or the argument is sent unbound.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify("mutation setBaiduDiskPlayDir($id: ID!) {\n  setBaiduDiskPlayDir(baiduDiskId: $id) {\n    __typename\n    result\n  }\n}");

    /**
     * A single shared instance whose name matches the operation name in the document header.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "setBaiduDiskPlayDir";
        }
    };

    private final Variables variables;

    /**
     * Rejects a null id up front through Utils.checkNotNull, so Variables and its marshaller can
     * treat the value as present.
     */
    public SetBaiduDiskPlayDirMutation(@NotNull String id) {
        Utils.checkNotNull(id, "id == null");
        this.variables = new Variables(id);
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    /**
     * The Apollo composer uses autoPersistQueries and withQueryDocument to decide whether the body
     * carries OPERATION_DOCUMENT, the operationId hash or both, and serialises the variables with
     * the given scalar adapters.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Fixed hash identifier used for persisted-query requests; it is tied to the exact document
     * text above.
     */
    @Override
    public String operationId() {
        return "0409f888e3d041798a458df6f0011403ba1d51b4489fe676e9741080ca4435f8";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh DataMapper on each call; parsing starts at the top-level Data and
        // descends into SetBaiduDiskPlayDir.
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    /**
     * Data is both the raw and the wrapped type here, so no conversion takes place.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Keeps the single id argument in two forms: a field that the marshaller writes, and an
     * insertion-ordered map exposed read-only through valueMap.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient keeps the map out of Java serialization; LinkedHashMap preserves insertion
         * order.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String id;

        Variables(@NotNull String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as the ID custom scalar, so the adapter registered for CustomType.ID
                    // in the ScalarTypeAdapters passed to composeRequestBody controls its
                    // encoding.
                    writer.writeCustom("id", CustomType.ID, id);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view rather than a copy, so callers cannot change the stored id through
            // it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the one top-level field: its baiduDiskId argument is bound to the variable
         * named id rather than a literal, and the true flag marks the field nullable, which is why
         * Data accepts a null child.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("setBaiduDiskPlayDir", "setBaiduDiskPlayDir", new UnmodifiableMapBuilder<String, Object>(1).put("baiduDiskId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())};

        @Nullable
        final SetBaiduDiskPlayDir setBaiduDiskPlayDir;

        /**
         * These three transient volatile fields cache hashCode and toString; volatile makes a
         * value written by one thread visible to others, and a race only recomputes the same
         * value.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        public Data(@Nullable SetBaiduDiskPlayDir setBaiduDiskPlayDir) {
            this.setBaiduDiskPlayDir = setBaiduDiskPlayDir;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When there is no child, null is passed to writeObject, and the writer
                    // handles the null case.
                    writer.writeObject(Data.FIELDS[0], ((Data.this.setBaiduDiskPlayDir != null) ? Data.this.setBaiduDiskPlayDir.marshaller() : null));
                }
            };
        }

        @Nullable
        public SetBaiduDiskPlayDir setBaiduDiskPlayDir() {
            return this.setBaiduDiskPlayDir;
        }

        @Override
        public String toString() {
            // Built on the first call and reused after that; every field it reads is final, so the
            // cached text cannot go stale.
            if (this.$toString == null)
                this.$toString = "Data{setBaiduDiskPlayDir=" + this.setBaiduDiskPlayDir + "}";
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data that = (Data)o;
                return ((this.setBaiduDiskPlayDir == null) ? (that.setBaiduDiskPlayDir == null) : this.setBaiduDiskPlayDir.equals(that.setBaiduDiskPlayDir));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starts from 1000003 and XORs in the child's hash, using 0 for null, so a Data
                // with a null child always hashes to 1000003.
                int h = 1000003;
                h ^= ((this.setBaiduDiskPlayDir == null) ? 0 : this.setBaiduDiskPlayDir.hashCode());
                // The hash is stored before the flag is set, so a thread that sees the flag as
                // true also sees the stored hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Each DataMapper creates one child mapper and reuses it on every map call.
             */
            final SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir.SetBaiduDiskPlayDirMapper setBaiduDiskPlayDirMapper = new SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir.SetBaiduDiskPlayDirMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when the field holds an object, so a null
                // field leaves the child null.
                SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir setBaiduDiskPlayDir = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir>() {
                    @Override
                    public SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir read(ResponseReader reader) {
                        return SetBaiduDiskPlayDirMutation.Data.DataMapper.this.setBaiduDiskPlayDirMapper.map(reader);
                    }
                });
                return new Data(setBaiduDiskPlayDir);
            }
        }
    }

    public static class SetBaiduDiskPlayDir {
        /**
         * __typename is declared non-null (false) and result nullable (true); the mapper and the
         * marshaller address these two entries by index 0 and 1.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())};

        @NotNull
        final String typename;

        @Nullable
        final Boolean result;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        private transient volatile String $toString;

        public SetBaiduDiskPlayDir(@NotNull String typename, @Nullable Boolean result) {
            // A missing __typename fails here with a NullPointerException from checkNotNull, while
            // a missing result is kept as null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.result = result;
        }

        @Nullable
        public Boolean getResult() {
            return this.result;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir.FIELDS[0], typename);
                    writer.writeBoolean(SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir.FIELDS[1], result);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null)
                this.$toString = "SetBaiduDiskPlayDir{__typename=" + this.typename + ", result=" + this.result + "}";
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof SetBaiduDiskPlayDir) {
                SetBaiduDiskPlayDir that = (SetBaiduDiskPlayDir)o;
                // typename is compared directly because the constructor guarantees it is non-null;
                // only result needs the null-safe branch.
                return (this.typename.equals(that.typename) && ((this.result == null) ? (that.result == null) : this.result.equals(that.result)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Computes h = (1000003 ^ typename hash) * 1000003 and then XORs in result's hash
                // (0 for null, 1231 for TRUE); int overflow wraps silently, which does no harm to
                // a hash.
                int h = 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= ((this.result == null) ? 0 : this.result.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class SetBaiduDiskPlayDirMapper implements ResponseFieldMapper<SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir> {
            @Override
            public SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir map(ResponseReader reader) {
                // Reads __typename first, then result; if the reader returns a null typename, the
                // constructor throws.
                String typename = reader.readString(SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir.FIELDS[0]);
                Boolean result = reader.readBoolean(SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir.FIELDS[1]);
                return new SetBaiduDiskPlayDirMutation.SetBaiduDiskPlayDir(typename, result);
            }
        }
    }
}
