/*
 * Builds the GraphQL request that rejects one join request chosen by a caller-supplied id, and
 * turns the server's response back into value objects with final fields. The constructor checks
 * the id and stores it in Variables. Variables exposes the id both as a read-only map and through
 * a marshaller that writes it as an ID scalar. The Apollo runtime reads queryDocument, operationId
 * and the variables when composeRequestBody builds the request body. Parsing starts at
 * responseFieldMapper, where each mapper reads its fields in FIELDS order and hands each nested
 * object to the mapper it holds, down to the NeteaseFragment mapper. The marshallers walk the same
 * tree back out to a writer, in the same order.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.ApplyStatusEnum;
import ai.ling.api.type.CustomType;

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

import app.fragment.NeteaseFragment;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutation that rejects one family-loop join request by id. The response is read into Data, then
 * RejectQuavoVexJoinRequest, ProcessedBy and Netease, nesting in that order, each mirroring one
 * selection level of QUERY_DOCUMENT.
 */
public final class RejectQuavoVexJoinRequestMutation implements ApolloOperation.Mutation<RejectQuavoVexJoinRequestMutation.Data, RejectQuavoVexJoinRequestMutation.Data, RejectQuavoVexJoinRequestMutation.Variables> {
    /**
     * Minified once, when the class loads. Every selection here needs a matching entry in a FIELDS
     * array below, because the mappers read only the fields those arrays name. The NeteaseFragment
     * definition is appended after the operation so that the spread inside netease resolves within
     * this one document.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation rejectQuavoVexJoinRequest($requestId: ID!) {\n  rejectQuavoVexJoinRequest(requestId: $requestId) {\n    __typename\n    id\n    processedBy {\n      __typename\n      id\n      nickname\n      avatar\n      netease {\n        __typename\n        ...NeteaseFragment\n      }\n    }\n    status\n    createdAt\n  }\n}\nfragment NeteaseFragment on Netease {\n  __typename\n  accid\n  token\n}");
    /**
     * Returns the same name that the operation is given in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "rejectQuavoVexJoinRequest";
        }
    };
    /**
     * Built once in the constructor. variables() hands back this same instance on every call.
     */
    private final RejectQuavoVexJoinRequestMutation.Variables variables;

    /**
     * This is the only null check on the id: the Variables constructor stores whatever it is
     * given. A null id therefore fails here, with the message "requestId == null", before any
     * Variables object exists.
     */
    public RejectQuavoVexJoinRequestMutation(@NotNull String requestId) {
        Utils.checkNotNull(requestId, "requestId == null");
        variables = new RejectQuavoVexJoinRequestMutation.Variables(requestId);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Returns its argument unchanged, because Data fills both the raw-data and the wrapped-data
     * type parameters of the operation.
     */
    @Override
    public RejectQuavoVexJoinRequestMutation.Data wrapData(RejectQuavoVexJoinRequestMutation.Data data) {
        return data;
    }

    @Override
    public RejectQuavoVexJoinRequestMutation.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh DataMapper on each call. That mapper builds its own chain of nested mappers,
     * so no mapper state is carried from one parse to the next.
     */
    @Override
    public ResponseFieldMapper<RejectQuavoVexJoinRequestMutation.Data> responseFieldMapper() {
        return new RejectQuavoVexJoinRequestMutation.Data.DataMapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters adapter) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapter);
    }

    /**
     * Returns a constant that does not depend on the variables, so every instance reports the same
     * identifier.
     */
    @Override
    public String operationId() {
        return "4aa5a9b2cef2077ed869df4bde0691e4249fa4c128e490bd20072dd4c878aef4";
    }

    /**
     * Holds the single requestId argument, kept both as a field for the marshaller and as a map
     * entry for valueMap.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The LinkedHashMap keeps entries in insertion order. Marking it transient leaves it out
         * of Java serialization.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();
        @NotNull
        private final String requestId;

        Variables(@NotNull String requestId) {
            this.requestId = requestId;
            // The field and the map entry are set from the same argument, so the two views always
            // agree.
            this.variablesMap.put("requestId", requestId);
        }

        /**
         * Wraps the map in an unmodifiable view on each call. Callers cannot add or remove
         * variables through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.variablesMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the id through writeCustom with CustomType.ID, not writeString, so the
            // adapter registered for ID decides its wire form.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("requestId", CustomType.ID, RejectQuavoVexJoinRequestMutation.Variables.this.requestId);
                }
            };
        }
    }

    /**
     * Root of the parsed response. Its only field is the nested result of the mutation.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map {requestId: {kind: Variable, variableName: requestId}} tells the
         * runtime to fill the argument from the operation's requestId variable instead of a
         * literal. The true flag marks the field as optional, so a null value in the response
         * yields a Data whose nested field is null.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("rejectQuavoVexJoinRequest", "rejectQuavoVexJoinRequest", (new UnmodifiableMapBuilder<String, Object>(1)).put("requestId", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "requestId").build()).build(), true, Collections.emptyList())};
        /**
         * Caches the text from toString. If two threads race, each may build the string, but the
         * results are equal because every input field is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is needed because 0 is a valid hash. $hashCode is written before this
         * volatile flag is set, so a thread that sees true also sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;
        @Nullable
        final RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest rejectQuavoVexJoinRequest;

        public Data(@Nullable RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest rejectQuavoVexJoinRequest) {
            this.rejectQuavoVexJoinRequest = rejectQuavoVexJoinRequest;
        }

        @Nullable
        public RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest getRejectQuavoVexJoinRequest() {
            return this.rejectQuavoVexJoinRequest;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null when the nested object is absent. Otherwise it delegates to that
                    // object's own marshaller, which writes its fields in FIELDS order.
                    writer.writeObject(RejectQuavoVexJoinRequestMutation.Data.FIELDS[0], RejectQuavoVexJoinRequestMutation.Data.this.rejectQuavoVexJoinRequest != null ? RejectQuavoVexJoinRequestMutation.Data.this.rejectQuavoVexJoinRequest.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{rejectQuavoVexJoinRequest=" + this.rejectQuavoVexJoinRequest + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof RejectQuavoVexJoinRequestMutation.Data) {
                RejectQuavoVexJoinRequestMutation.Data that = (RejectQuavoVexJoinRequestMutation.Data) o;
                // Compares null-safely, because the nested field is optional.
                return this.rejectQuavoVexJoinRequest == null ? that.rejectQuavoVexJoinRequest == null : this.rejectQuavoVexJoinRequest.equals(that.rejectQuavoVexJoinRequest);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // For example, when the nested field is null the hash is 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (this.rejectQuavoVexJoinRequest == null ? 0 : this.rejectQuavoVexJoinRequest.hashCode());
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<RejectQuavoVexJoinRequestMutation.Data> {
            /**
             * Created once per DataMapper and reused by every map call on it.
             */
            final RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.RejectQuavoVexJoinRequestMapper rejectQuavoVexJoinRequestMapper = new RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.RejectQuavoVexJoinRequestMapper();

            public DataMapper() {
            }

            @Override
            public RejectQuavoVexJoinRequestMutation.Data map(ResponseReader reader) {
                // The ObjectReader hands the nested object's reader to the held mapper. The
                // result, which may be null, goes straight into the Data constructor.
                return new RejectQuavoVexJoinRequestMutation.Data(reader.readObject(RejectQuavoVexJoinRequestMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest>() {
                    @Override
                    public RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest read(ResponseReader reader) {
                        return DataMapper.this.rejectQuavoVexJoinRequestMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * State of the join request as returned after the rejection, including who processed it.
     */
    public static class RejectQuavoVexJoinRequest {
        /**
         * The indices 0 to 4 are fixed: the mapper reads and the marshaller writes by position.
         * The boolean after the arguments is the optional flag, false only for __typename and
         * status, which matches the non-null checks in the constructor.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forObject("processedBy", "processedBy", null, true, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        final String typename;
        @Nullable
        final String id;
        @Nullable
        final RejectQuavoVexJoinRequestMutation.ProcessedBy processedBy;
        @NotNull
        final ApplyStatusEnum status;
        @Nullable
        final String createdAt;

        public RejectQuavoVexJoinRequest(@NotNull String typename, @Nullable String id, @Nullable RejectQuavoVexJoinRequestMutation.ProcessedBy processedBy, @NotNull ApplyStatusEnum status, @Nullable String createdAt) {
            // Only typename and status are checked; id, processedBy and createdAt may be null. A
            // null required value fails with the given message.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = id;
            this.processedBy = processedBy;
            this.status = Utils.checkNotNull(status, "status == null");
            this.createdAt = createdAt;
        }

        @Nullable
        public String getId() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[0], RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.this.typename);
                    // The cast holds because FIELDS[1] was built with forCustomType. Pointing this
                    // index at a plain string field would throw ClassCastException.
                    writer.writeCustom((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[1], RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.this.id);
                    writer.writeObject(RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[2], RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.this.processedBy != null ? RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.this.processedBy.marshaller() : null);
                    // Writes the enum's raw string, which is the same form the mapper reads back
                    // with readString.
                    writer.writeString(RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[3], RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.this.status.rawValue());
                    writer.writeCustom((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[4], RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.this.createdAt);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RejectQuavoVexJoinRequest{__typename=" + this.typename + ", id=" + this.id + ", processedBy=" + this.processedBy + ", status=" + this.status + ", createdAt=" + this.createdAt + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest) {
                RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest that = (RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest) o;
                // The required fields are compared directly; the nullable ones are compared
                // null-safely.
                return this.typename.equals(that.typename) && (this.id == null ? that.id == null : this.id.equals(that.id)) && (this.processedBy == null ? that.processedBy == null : this.processedBy.equals(that.processedBy)) && this.status.equals(that.status) && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the five fields in order. It starts from h = 1000003 ^ hash(typename),
                // then for each later field computes h = (h * 1000003) ^ hash(field), with int
                // overflow wrapping. A null field adds 0, so that step reduces to h * 1000003.
                this.$hashCode = 1000003 * (1000003 * (1000003 * (1000003 * (1000003 ^ this.typename.hashCode()) ^ (this.id == null ? 0 : this.id.hashCode())) ^ (this.processedBy == null ? 0 : this.processedBy.hashCode())) ^ this.status.hashCode()) ^ (this.createdAt == null ? 0 : this.createdAt.hashCode());
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class RejectQuavoVexJoinRequestMapper implements ResponseFieldMapper<RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest> {
            /**
             * Reused across map calls, like the nested mapper in DataMapper.
             */
            final RejectQuavoVexJoinRequestMutation.ProcessedBy.ProcessedByMapper processedByMapper = new RejectQuavoVexJoinRequestMutation.ProcessedBy.ProcessedByMapper();

            public RejectQuavoVexJoinRequestMapper() {
            }

            @Override
            public RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest map(ResponseReader reader) {
                // Reads the fields in the same order as FIELDS and the marshaller.
                String __typename = reader.readString(RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[0]);
                // The cast requires the adapter for ID to produce a String; any other type throws
                // ClassCastException here.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[1]);
                RejectQuavoVexJoinRequestMutation.ProcessedBy processedBy = reader.readObject(RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[2], new ResponseReader.ObjectReader<RejectQuavoVexJoinRequestMutation.ProcessedBy>() {
                    @Override
                    public RejectQuavoVexJoinRequestMutation.ProcessedBy read(ResponseReader reader) {
                        return RejectQuavoVexJoinRequestMapper.this.processedByMapper.map(reader);
                    }
                });
                String statusValue = reader.readString(RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[3]);
                // The guard keeps null away from safeValueOf. A null status still reaches the
                // constructor, whose check then throws, so a response without a status fails to
                // parse instead of producing a partial object.
                ApplyStatusEnum status = statusValue != null ? ApplyStatusEnum.safeValueOf(statusValue) : null;
                // As with id, the adapter registered for DATETIME must yield a String, or this
                // cast throws.
                String createdAt = (String) reader.readCustomType((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest.FIELDS[4]);
                // The constructor enforces non-null typename and status on the values just read.
                return new RejectQuavoVexJoinRequestMutation.RejectQuavoVexJoinRequest(__typename, id, processedBy, status, createdAt);
            }
        }
    }

    /**
     * The user who processed the request.
     */
    public static class ProcessedBy {
        /**
         * Unlike the parent's id, this id is not optional. avatar is read through the URI custom
         * type.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()), ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forObject("netease", "netease", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @Nullable
        final String nickname;
        @Nullable
        final URI avatar;
        @Nullable
        final RejectQuavoVexJoinRequestMutation.Netease netease;

        public ProcessedBy(@NotNull String typename, @NotNull String id, @Nullable String nickname, @Nullable URI avatar, @Nullable RejectQuavoVexJoinRequestMutation.Netease netease) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Enforces the non-optional id declared in FIELDS[1].
            this.id = Utils.checkNotNull(id, "id == null");
            this.nickname = nickname;
            this.avatar = avatar;
            this.netease = netease;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[0], RejectQuavoVexJoinRequestMutation.ProcessedBy.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[1], RejectQuavoVexJoinRequestMutation.ProcessedBy.this.id);
                    writer.writeString(RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[2], RejectQuavoVexJoinRequestMutation.ProcessedBy.this.nickname);
                    // Passes the URI object itself, so the URI adapter chooses how it is written.
                    writer.writeCustom((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[3], RejectQuavoVexJoinRequestMutation.ProcessedBy.this.avatar);
                    writer.writeObject(RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[4], RejectQuavoVexJoinRequestMutation.ProcessedBy.this.netease != null ? RejectQuavoVexJoinRequestMutation.ProcessedBy.this.netease.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ProcessedBy{__typename=" + this.typename + ", id=" + this.id + ", nickname=" + this.nickname + ", avatar=" + this.avatar + ", netease=" + this.netease + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof RejectQuavoVexJoinRequestMutation.ProcessedBy) {
                RejectQuavoVexJoinRequestMutation.ProcessedBy that = (RejectQuavoVexJoinRequestMutation.ProcessedBy) o;
                // typename and id are required, so they are compared directly; the other three
                // fields are compared null-safely.
                return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname)) && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar)) && (this.netease == null ? that.netease == null : this.netease.equals(that.netease));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Uses the same left-to-right fold as RejectQuavoVexJoinRequest, over typename,
                // id, nickname, avatar and netease, with 0 for each null.
                this.$hashCode = (1000003 * (1000003 * (1000003 * (1000003 * (1000003 ^ this.typename.hashCode()) ^ this.id.hashCode()) ^ (this.nickname == null ? 0 : this.nickname.hashCode())) ^ (this.avatar == null ? 0 : this.avatar.hashCode())) ^ (this.netease == null ? 0 : this.netease.hashCode()));
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ProcessedByMapper implements ResponseFieldMapper<RejectQuavoVexJoinRequestMutation.ProcessedBy> {
            final RejectQuavoVexJoinRequestMutation.Netease.NeteaseMapper neteaseMapper = new RejectQuavoVexJoinRequestMutation.Netease.NeteaseMapper();

            public ProcessedByMapper() {
            }

            @Override
            public RejectQuavoVexJoinRequestMutation.ProcessedBy map(ResponseReader reader) {
                String __typename = reader.readString(RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[1]);
                String nickname = reader.readString(RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[2]);
                // The adapter for URI must return a java.net.URI, or this cast throws.
                URI avatar = (URI) reader.readCustomType((ResponseField.CustomTypeField) RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[3]);
                // A null netease in the response gives a ProcessedBy whose netease is null.
                RejectQuavoVexJoinRequestMutation.Netease netease = reader.readObject(RejectQuavoVexJoinRequestMutation.ProcessedBy.FIELDS[4], new ResponseReader.ObjectReader<RejectQuavoVexJoinRequestMutation.Netease>() {
                    @Override
                    public RejectQuavoVexJoinRequestMutation.Netease read(ResponseReader reader) {
                        return ProcessedByMapper.this.neteaseMapper.map(reader);
                    }
                });
                return new RejectQuavoVexJoinRequestMutation.ProcessedBy(__typename, id, nickname, avatar, netease);
            }
        }
    }

    /**
     * Holds the typename plus a Fragments wrapper. The fragment's fields sit at the same level of
     * the response as __typename, not in a nested object.
     */
    public static class Netease {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @NotNull
        final String typename;
        @NotNull
        private final RejectQuavoVexJoinRequestMutation.Netease.Fragments fragments;

        public Netease(@NotNull String typename, @NotNull RejectQuavoVexJoinRequestMutation.Netease.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RejectQuavoVexJoinRequestMutation.Netease.FIELDS[0], RejectQuavoVexJoinRequestMutation.Netease.this.typename);
                    // Writes the fragment into the same writer right after __typename, so its
                    // fields come out beside it rather than nested.
                    RejectQuavoVexJoinRequestMutation.Netease.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Netease{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof RejectQuavoVexJoinRequestMutation.Netease) {
                RejectQuavoVexJoinRequestMutation.Netease that = (RejectQuavoVexJoinRequestMutation.Netease) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Two-term fold: (1000003 ^ hash(typename)) * 1000003, then XOR hash(fragments).
                this.$hashCode = 1000003 * (1000003 ^ this.typename.hashCode()) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class NeteaseMapper implements ResponseFieldMapper<RejectQuavoVexJoinRequestMutation.Netease> {
            final RejectQuavoVexJoinRequestMutation.Netease.Fragments.FragmentsMapper fragmentsMapper = new RejectQuavoVexJoinRequestMutation.Netease.Fragments.FragmentsMapper();

            public NeteaseMapper() {
            }

            @Override
            public RejectQuavoVexJoinRequestMutation.Netease map(ResponseReader reader) {
                String __typename = reader.readString(RejectQuavoVexJoinRequestMutation.Netease.FIELDS[0]);
                // Passes the same reader, not a nested one, because the fragment's fields belong
                // to this object. __typename is read first, matching the marshaller.
                RejectQuavoVexJoinRequestMutation.Netease.Fragments fragments = this.fragmentsMapper.map(reader);
                return new RejectQuavoVexJoinRequestMutation.Netease(__typename, fragments);
            }
        }

        /**
         * Wraps the named fragment parsed from the netease object.
         */
        public static class Fragments {
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            @NotNull
            final NeteaseFragment neteaseFragment;

            public Fragments(@NotNull NeteaseFragment neteaseFragment) {
                this.neteaseFragment = Utils.checkNotNull(neteaseFragment, "neteaseFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment's own marshaller write its fields at the
                        // current level.
                        writer.writeFragment(RejectQuavoVexJoinRequestMutation.Netease.Fragments.this.neteaseFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{neteaseFragment=" + this.neteaseFragment + "}";
                }

                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof RejectQuavoVexJoinRequestMutation.Netease.Fragments) {
                    RejectQuavoVexJoinRequestMutation.Netease.Fragments that = (RejectQuavoVexJoinRequestMutation.Netease.Fragments) o;
                    return this.neteaseFragment.equals(that.neteaseFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // For example, a fragment hash of 0 would give 1000003 ^ 0 = 1000003.
                    this.$hashCode = 1000003 ^ this.neteaseFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<RejectQuavoVexJoinRequestMutation.Netease.Fragments> {
                /**
                 * A fragment entry keyed on __typename, with an empty conditions list, so no type
                 * condition restricts when it is read.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Parses the fragment's own selection. There is one instance per FragmentsMapper.
                 */
                final NeteaseFragment.Mapper neteaseFragmentMapper = new NeteaseFragment.Mapper();

                public FragmentsMapper() {
                }

                @Override
                @NotNull
                public RejectQuavoVexJoinRequestMutation.Netease.Fragments map(ResponseReader reader) {
                    // A null fragment from readFragment would be rejected by the Fragments
                    // constructor, failing the parse.
                    NeteaseFragment neteaseFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NeteaseFragment>() {
                        @Override
                        public NeteaseFragment read(ResponseReader reader) {
                            return FragmentsMapper.this.neteaseFragmentMapper.map(reader);
                        }
                    });
                    return new RejectQuavoVexJoinRequestMutation.Netease.Fragments(neteaseFragment);
                }
            }
        }
    }
}
