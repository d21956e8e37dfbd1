/*
 * Wraps a variable-free GraphQL query that fetches the user's coupon, with its expired flag and
 * uri, for the Apollo client. The query object supplies QUERY_DOCUMENT, EMPTY_VARIABLES and a
 * mapper. Parsing runs from UpdateCouponInfoDataMapper to UserMapper to CouponMapper, reading each
 * nested object through readObject and a shared mapper instance. Each data class writes itself
 * back out through a marshaller that walks the same FIELDS array, and memoizes toString and
 * hashCode in volatile fields.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

import java.net.URI;
import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data and wrapped result are the same class, and the variables type is the plain
 * Operation.Variables because the query declares none.
 */
public final class UpdateCouponInfoQuery implements ApolloOperation.Query<UpdateCouponInfoQuery.UpdateCouponInfoData, UpdateCouponInfoQuery.UpdateCouponInfoData, Operation.Variables> {
    /**
     * Every selection here needs a matching entry in a FIELDS array below, covering user, coupon,
     * isExpiredCoupon and uri, each with __typename where it is requested.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query updateCouponInfo {\n"
            + "  user {\n"
            + "    __typename\n"
            + "    coupon {\n"
            + "      __typename\n"
            + "      isExpiredCoupon\n"
            + "      uri\n"
            + "    }\n"
            + "  }\n"
            + "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateCouponInfo";
        }
    };

    /**
     * Uses the shared empty instance: the query takes no arguments, so every instance sends the
     * same variables.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<UpdateCouponInfoQuery.UpdateCouponInfoData> responseFieldMapper() {
        return new UpdateCouponInfoQuery.UpdateCouponInfoData.UpdateCouponInfoDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Passes this whole operation, so the composer can draw on the document, name, id and
        // variables defined here.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Returns the same constant for every instance, which fits because the query has no
        // variables to vary.
        return "00eee99f2619daab205ec420acd833f9d524f702f9253013eb4f9b415edfb9d4";
    }

    @Override
    public UpdateCouponInfoQuery.UpdateCouponInfoData wrapData(UpdateCouponInfoQuery.UpdateCouponInfoData data) {
        return data;
    }

    public static class UpdateCouponInfoData implements Operation.Data {
        /**
         * user is declared nullable with no arguments, so a reply without a user still maps to
         * data whose user() is null.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("user", "user", null, true, Collections.emptyList())
        };

        @Nullable final UpdateCouponInfoQuery.User user;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts null, matching the nullable user entry in FIELDS.
         */
        public UpdateCouponInfoData(@Nullable UpdateCouponInfoQuery.User user) {
            this.user = user;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null user is written as an explicit null; otherwise the User marshaller
                    // writes the nested object.
                    writer.writeObject(UpdateCouponInfoData.FIELDS[0], (UpdateCouponInfoData.this.user != null) ? UpdateCouponInfoData.this.user.marshaller() : null);
                }
            };
        }

        @Nullable
        public UpdateCouponInfoQuery.User user() {
            return this.user;
        }

        @Override
        public String toString() {
            // Produces text of the form Data{user=User{...}}, built once from the nested toString.
            if (this.$toString == null) {
                StringBuilder _builder = new StringBuilder();
                _builder.append("Data{");
                _builder.append("user=");
                _builder.append(this.user);
                _builder.append("}");
                this.$toString = _builder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof UpdateCouponInfoData) {
                UpdateCouponInfoData that = (UpdateCouponInfoData)o;
                // Two instances without a user are equal; otherwise User.equals decides.
                return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A missing user gives 1 * 1000003 ^ 0 = 1000003. The flag is set after the hash, so a
            // concurrent reader sees a complete value.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.user == null) ? 0 : this.user.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class UpdateCouponInfoDataMapper implements ResponseFieldMapper<UpdateCouponInfoData> {
            /**
             * One UserMapper is created per data mapper and reused for every read, as it keeps no
             * state between calls.
             */
            final UpdateCouponInfoQuery.User.UserMapper userFieldMapper = new UpdateCouponInfoQuery.User.UserMapper();

            @Override
            public UpdateCouponInfoQuery.UpdateCouponInfoData map(ResponseReader reader) {
                // Passes the nested reader for the user object to UserMapper through the anonymous
                // ObjectReader.
                UpdateCouponInfoQuery.User user = reader.readObject(UpdateCouponInfoQuery.UpdateCouponInfoData.FIELDS[0], new ResponseReader.ObjectReader<UpdateCouponInfoQuery.User>() {
                    @Override
                    public UpdateCouponInfoQuery.User read(ResponseReader reader) {
                        return UpdateCouponInfoQuery.UpdateCouponInfoData.UpdateCouponInfoDataMapper.this.userFieldMapper.map(reader);
                    }
                });
                return new UpdateCouponInfoQuery.UpdateCouponInfoData(user);
            }
        }
    }

    public static class User {
        /**
         * Both entries are non-nullable, and marshaller and UserMapper address them by index 0 and
         * 1, so the order here is part of the contract.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("coupon", "coupon", null, false, Collections.emptyList())
        };

        @NotNull final String typename;

        @NotNull final UpdateCouponInfoQuery.Coupon coupon;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null typename or coupon is rejected, so a reply whose user lacks a coupon fails during
         * mapping instead of producing a partial User.
         */
        public User(@NotNull String typename, @NotNull UpdateCouponInfoQuery.Coupon coupon) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.coupon = Utils.checkNotNull(coupon, "coupon == null");
        }

        @NotNull
        public UpdateCouponInfoQuery.Coupon coupon() {
            return this.coupon;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(UpdateCouponInfoQuery.User.FIELDS[0], UpdateCouponInfoQuery.User.this.typename);
                    // coupon cannot be null here because the constructor checked it, so
                    // marshaller() is called without a guard.
                    writer.writeObject(UpdateCouponInfoQuery.User.FIELDS[1], UpdateCouponInfoQuery.User.this.coupon.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder _builder = new StringBuilder();
                _builder.append("User{");
                _builder.append("__typename=");
                _builder.append(this.typename);
                _builder.append(", ");
                _builder.append("coupon=");
                _builder.append(this.coupon);
                _builder.append("}");
                this.$toString = _builder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof User) {
                User that = (User)o;
                // Both fields are compared without null checks, which the constructor's non-null
                // checks allow.
                return (this.typename.equals(that.typename) && this.coupon.equals(that.coupon));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The result is ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^ coupon.hashCode(),
            // with int overflow wrapping; the coupon part reuses Coupon's own memoized hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.coupon.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class UserMapper implements ResponseFieldMapper<UpdateCouponInfoQuery.User> {
            /**
             * One CouponMapper is created per UserMapper and reused for each user read.
             */
            final UpdateCouponInfoQuery.Coupon.CouponMapper couponFieldMapper = new UpdateCouponInfoQuery.Coupon.CouponMapper();

            @Override
            public UpdateCouponInfoQuery.User map(ResponseReader reader) {
                // __typename is read first and then the coupon object, matching FIELDS order; the
                // constructor below rejects either one if it is null.
                String __typename = reader.readString(UpdateCouponInfoQuery.User.FIELDS[0]);
                UpdateCouponInfoQuery.Coupon coupon = reader.readObject(UpdateCouponInfoQuery.User.FIELDS[1], new ResponseReader.ObjectReader<UpdateCouponInfoQuery.Coupon>() {
                    @Override
                    public UpdateCouponInfoQuery.Coupon read(ResponseReader reader) {
                        return UpdateCouponInfoQuery.User.UserMapper.this.couponFieldMapper.map(reader);
                    }
                });
                // Each read returns a new User; nothing is cached across replies.
                return new UpdateCouponInfoQuery.User(__typename, coupon);
            }
        }
    }

    public static class Coupon {
        /**
         * All three fields are required, and index 2 is cast to CustomTypeField by both marshaller
         * and CouponMapper, so it must stay a custom-type entry.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("isExpiredCoupon", "isExpiredCoupon", null, false, Collections.emptyList()),
                ResponseField.forCustomType("uri", "uri", null, false, CustomType.URI, Collections.emptyList())
        };

        @NotNull final String typename;

        /**
         * The flag is a primitive boolean, so it has no null state once the object is constructed.
         */
        final boolean isExpiredCoupon;

        @NotNull final URI uri;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * isExpiredCoupon needs no check because a primitive cannot be null; typename and uri are
         * rejected when null.
         */
        public Coupon(@NotNull String typename, boolean isExpiredCoupon, @NotNull URI uri) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.isExpiredCoupon = isExpiredCoupon;
            this.uri = Utils.checkNotNull(uri, "uri == null");
        }

        public boolean isExpiredCoupon() {
            return this.isExpiredCoupon;
        }

        @NotNull
        public URI uri() {
            return this.uri;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(UpdateCouponInfoQuery.Coupon.FIELDS[0], UpdateCouponInfoQuery.Coupon.this.typename);
                    writer.writeBoolean(UpdateCouponInfoQuery.Coupon.FIELDS[1], UpdateCouponInfoQuery.Coupon.this.isExpiredCoupon);
                    writer.writeCustom((ResponseField.CustomTypeField) UpdateCouponInfoQuery.Coupon.FIELDS[2], UpdateCouponInfoQuery.Coupon.this.uri);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The flag is printed as true or false through StringBuilder.append(boolean).
                StringBuilder _builder = new StringBuilder();
                _builder.append("Coupon{");
                _builder.append("__typename=");
                _builder.append(this.typename);
                _builder.append(", ");
                _builder.append("isExpiredCoupon=");
                _builder.append(this.isExpiredCoupon);
                _builder.append(", ");
                _builder.append("uri=");
                _builder.append(this.uri);
                _builder.append("}");
                this.$toString = _builder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Coupon) {
                Coupon that = (Coupon)o;
                // The primitive flag is compared with == and the two objects with equals; all are
                // non-null by construction.
                return (this.typename.equals(that.typename) && this.isExpiredCoupon == that.isExpiredCoupon && this.uri.equals(that.uri));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false. Since multiplying by
                // the odd 1000003 is one-to-one on int, two coupons that differ only in this flag
                // always get different hashes.
                h ^= Boolean.valueOf(this.isExpiredCoupon).hashCode();
                h *= 1000003;
                h ^= this.uri.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class CouponMapper implements ResponseFieldMapper<UpdateCouponInfoQuery.Coupon> {
            @Override
            public UpdateCouponInfoQuery.Coupon map(ResponseReader reader) {
                String __typename = reader.readString(UpdateCouponInfoQuery.Coupon.FIELDS[0]);
                // readBoolean returns a boxed Boolean that is unboxed at once, so a null
                // isExpiredCoupon throws NullPointerException here, before the constructor runs.
                boolean isExpiredCoupon = reader.readBoolean(UpdateCouponInfoQuery.Coupon.FIELDS[1]).booleanValue();
                // The local variable fixes the result type, so the adapter registered for
                // CustomType.URI must yield a java.net.URI.
                URI uri = reader.readCustomType((ResponseField.CustomTypeField) UpdateCouponInfoQuery.Coupon.FIELDS[2]);
                return new UpdateCouponInfoQuery.Coupon(__typename, isExpiredCoupon, uri);
            }
        }
    }
}
