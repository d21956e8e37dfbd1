/*
 * Defines a GraphQL query with no variables that fetches an optional list named
 * supportDeviceTypes. Each element is a __typename plus a deviceType string stored as a SkuEnum.
 * The outer class supplies the minified document, the operation name, empty variables and a
 * request body from the Apollo composer. On the response side, SupportDeviceTypesDataMapper reads
 * the list and hands each element to SupportDeviceTypeMapper, which turns the raw string into the
 * enum. The marshallers reverse this, writing the enum's rawValue back as a string. All data
 * objects are immutable and cache their toString and hashCode.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.SkuEnum;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SupportDeviceTypesQuery implements ApolloOperation.Query<SupportDeviceTypesQuery.Data, SupportDeviceTypesQuery.Data, Operation.Variables> {
    /**
     * The whole document is a single literal, minified once at class load.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query supportDeviceTypes {\n  supportDeviceTypes {\n    __typename\n    deviceType\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "supportDeviceTypes";
        }
    };


    /**
     * The query declares no arguments, so the shared empty-variables instance is used.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.SupportDeviceTypesDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "36e715a515f49a5b739763012b2ba315a1cd687c12c7165a89a497f9c01bd36b";
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * One supported device type: a required __typename and a required deviceType.
     */
    public static class SupportDeviceType {
        /**
         * deviceType is declared as a string field on the wire, even though it is held as a
         * SkuEnum in memory. Index 0 is __typename and index 1 is deviceType.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("deviceType", "deviceType", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final SkuEnum deviceType;
        /**
         * Lazy caches, volatile for cross-thread visibility. A race between threads only repeats
         * the computation.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class SupportDeviceTypeMapper implements ResponseFieldMapper<SupportDeviceType> {
            @Override
            public SupportDeviceType map(ResponseReader responseReader) {
                // Both fields are read as strings. A null deviceType string stays null instead of
                // being passed to SkuEnum.safeValueOf, and the constructor then rejects it. A
                // non-null string is converted by safeValueOf.
                String __typename = responseReader.readString(SupportDeviceType.FIELDS[0]);
                String deviceType = responseReader.readString(SupportDeviceType.FIELDS[1]);
                return new SupportDeviceType(__typename, deviceType != null ? SkuEnum.safeValueOf(deviceType) : null);
            }
        }

        /**
         * Both arguments are required. Utils.checkNotNull fails with the given message when either
         * is null, so an element missing deviceType cannot be built.
         */
        public SupportDeviceType(@NotNull String typename, @NotNull SkuEnum deviceType) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.deviceType = Utils.checkNotNull(deviceType, "deviceType == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SupportDeviceType.FIELDS[0], SupportDeviceType.this.typename);
                    // Writes deviceType.rawValue() rather than the enum itself, because the field
                    // is declared as a string.
                    writer.writeString(SupportDeviceType.FIELDS[1], SupportDeviceType.this.deviceType.rawValue());
                }
            };
        }

        @NotNull
        public SkuEnum deviceType() {
            return this.deviceType;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder sb = new StringBuilder("SupportDeviceType{");
                sb.append("__typename=");
                sb.append(this.typename);
                sb.append(", ");
                sb.append("deviceType=");
                sb.append(this.deviceType);
                sb.append("}");
                this.cachedString = sb.toString();
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            boolean same = true;
            if (o == this) {
                return true;
            }
            if (o instanceof SupportDeviceType) {
                SupportDeviceType that = (SupportDeviceType) o;
                if (!this.typename.equals(that.typename) || !this.deviceType.equals(that.deviceType)) {
                    return false;
                }
                return same;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Enum.hashCode is identity-based, so the same data can hash differently in
                // separate runs. Within one run the value is stable and is cached after the first
                // call.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.deviceType.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Root of the response, holding the optional supportDeviceTypes list.
     */
    public static class Data implements Operation.Data {
        /**
         * One optional list field with no arguments and no conditions. The mapper and the
         * marshaller both use it as FIELDS[0].
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forList("supportDeviceTypes", "supportDeviceTypes", null, true, Collections.emptyList())};
        @Nullable
        final List<SupportDeviceType> supportDeviceTypes;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class SupportDeviceTypesDataMapper implements ResponseFieldMapper<Data> {
            final SupportDeviceType.SupportDeviceTypeMapper supportDeviceTypeMapper = new SupportDeviceType.SupportDeviceTypeMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                return new Data(responseReader.readList(Data.FIELDS[0], new ResponseReader.ListReader<SupportDeviceType>() {
                    @Override
                    public SupportDeviceType read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<SupportDeviceType>() {
                            @Override
                            public SupportDeviceType read(ResponseReader reader) {
                                return SupportDeviceTypesDataMapper.this.supportDeviceTypeMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * No null check is made, because the list field is optional.
         */
        public Data(@Nullable List<SupportDeviceType> supportDeviceTypes) {
            this.supportDeviceTypes = supportDeviceTypes;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(Data.FIELDS[0], Data.this.supportDeviceTypes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List parameter is cast to List<SupportDeviceType>. The cast
                            // holds while the stored list contains only that type.
                            for (SupportDeviceType supportDeviceType : (List<SupportDeviceType>) list) {
                                listItemWriter.writeObject(supportDeviceType.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Nullable
        public List<SupportDeviceType> supportDeviceTypes() {
            return this.supportDeviceTypes;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                StringBuilder sb = new StringBuilder("Data{");
                sb.append("supportDeviceTypes=");
                sb.append(this.supportDeviceTypes);
                sb.append("}");
                this.cachedString = sb.toString();
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                if (this.supportDeviceTypes == null) {
                    if (that.supportDeviceTypes == null) {
                        return true;
                    }
                } else if (this.supportDeviceTypes.equals(that.supportDeviceTypes)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // A null list hashes to 1000003, and an empty list to 1000003 ^ 1 = 1000002.
                this.cachedHashCode = 1000003 ^ ((this.supportDeviceTypes == null ? 0 : this.supportDeviceTypes.hashCode()));
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

}
