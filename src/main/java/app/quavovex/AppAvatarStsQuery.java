/*
 * Describes one GraphQL query that takes no arguments and fetches temporary storage credentials,
 * then turns the JSON response into typed objects and can write them back out again. Apollo calls
 * responseFieldMapper to get a DataMapper. That mapper reads the nullable appAvatarSts object
 * through StsFragmentMapper, which builds an AsAppAvatarStsType when the inline fragment's type
 * condition matches and an AsSts otherwise. Both result classes share the StsFragment interface,
 * and their marshallers write fields in the same indexed order the mappers read them. Data, AsSts
 * and AsAppAvatarStsType are immutable value objects that compute their hashCode and toString
 * lazily and cache them.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.util.Arrays;
import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The three type parameters are Data, Data and the plain Variables type. The first two match
 * because the operation's wrapped data is its own Data, which is why wrapData can return its
 * argument unchanged.
 */
public final class AppAvatarStsQuery implements ApolloOperation.Query<AppAvatarStsQuery.Data, AppAvatarStsQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * The query text is minified once, when the class loads. Its selection set must stay in step
   * with the FIELDS arrays below: a field listed here but missing from a FIELDS array is never
   * read, and one read but not requested makes the constructor's null check fail.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      "query appAvatarSts {\n"
        + "  appAvatarSts {\n"
        + "    __typename\n"
        + "    accessKeySecret\n"
        + "    accessKeyId\n"
        + "    expiration\n"
        + "    securityToken\n"
        + "    endpoint\n"
        + "    bucket\n"
        + "    ... on AppAvatarStsType {\n"
        + "      avatarPath\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here is the operation name declared in QUERY_DOCUMENT. Apollo uses it to
   * label the request.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "appAvatarSts";
    }
  };

  /**
   * The query declares no variables, so the shared EMPTY_VARIABLES instance is used and no
   * Variables subclass is needed.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns a fixed identifier for this operation. composeRequestBody passes the operation to the
   * body composer, which can send this identifier in place of, or together with, the query text,
   * depending on the flags.
   */
  @Override
  public String operationId() {
    return "a2a4c4e2c9c8ae2202d2f2e8e15e08aebebcdb7a8c34a7f92577d0e5cb27ff84";
  }

  /**
   * Delegates to Apollo's composer, passing both flags through unchanged. The composer reads
   * queryDocument, operationId, name and variables back from this object, so those four methods
   * must stay consistent with one another.
   */
  @NotNull @Override
  public ByteString composeRequestBody(boolean withQueryDocument, boolean autoPersistQueries,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new DataMapper on every call. Its nested mappers hold no per-response state, so a
   * fresh instance costs little and shares nothing between responses.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Data is already the type callers receive, so it is passed back without being wrapped.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Common result type for appAvatarSts. Callers get either AsAppAvatarStsType, which adds
   * avatarPath, or AsSts, and must check with instanceof to reach the extra field.
   */
  public interface StsFragment {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    /**
     * Picks the concrete StsFragment class from the response's __typename. A response whose type
     * is AppAvatarStsType maps to AsAppAvatarStsType; a response with any other type maps to
     * AsSts.
     */
    final class StsFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<StsFragment> {
      /**
       * A fragment field keyed on __typename with a single type condition. With Apollo's reader,
       * readFragment produces null when the __typename in the response does not meet the
       * condition, and map relies on that null to choose the fallback.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"AppAvatarStsType"})}))
      };

      /**
       * Both sub-mappers are created once per StsFragmentMapper and reused for every read, since
       * map does not change their state.
       */
      final AsAppAvatarStsType.AsAppAvatarStsTypeMapper asAppAvatarStsTypeMapper = new AsAppAvatarStsType.AsAppAvatarStsTypeMapper();

      final AsSts.AsStsMapper asStsMapper = new AsSts.AsStsMapper();

      @Override
      public StsFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Tries the narrower type first. The object reader runs only when the type condition
        // matches, and then the mapper reads all eight fields, avatarPath included.
        AsAppAvatarStsType asAppAvatarStsType = reader.readFragment(FIELDS[0],
            new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsAppAvatarStsType>() {
              @Override
              public AsAppAvatarStsType read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return asAppAvatarStsTypeMapper.map(reader);
              }
            });
        // A non-null result means the response is an AppAvatarStsType, so it is returned and the
        // general mapper is skipped.
        if (asAppAvatarStsType != null) {
          return asAppAvatarStsType;
        }
        // Fallback for any other __typename: the same reader is read as the seven-field AsSts, and
        // avatarPath, if present, is ignored.
        return asStsMapper.map(reader);
      }
    }
  }

  /**
   * 应用临时凭证
   */
  public static class AsSts implements StsFragment {
    /**
     * The marshaller and mapper address these entries by index, so this order fixes which value
     * goes with which field. Inserting an entry means renumbering both. Index 3 is the DATETIME
     * custom scalar and is cast to ResponseField.CustomTypeField wherever it is used.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessKeySecret", "accessKeySecret", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessKeyId", "accessKeyId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expiration", "expiration", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("securityToken", "securityToken", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endpoint", "endpoint", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bucket", "bucket", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Every string field is declared non-null and is enforced in the constructor. A response that
     * omits one of them fails while mapping instead of producing a half-filled object.
     */
    @NotNull
    final String typename;

    @NotNull
    final String accessKeySecret;

    @NotNull
    final String accessKeyId;

    @NotNull
    final String expiration;

    @NotNull
    final String securityToken;

    @NotNull
    final String endpoint;

    @NotNull
    final String bucket;

    /**
     * The three cache fields are transient, so they are left out of Java serialization and are
     * rebuilt on demand. They are volatile, so a value one thread writes is seen by other threads.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is kept because 0 is a valid hash. Testing cachedHashCode against 0 would
     * recompute the hash forever whenever the real hash is 0.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Each argument goes through checkNotNull, which throws NullPointerException with a message
     * such as "accessKeyId == null". The mapper therefore fails on the first missing field in
     * constructor order.
     */
    public AsSts(@NotNull String typename, @NotNull String accessKeySecret, @NotNull String accessKeyId,
        @NotNull String expiration, @NotNull String securityToken, @NotNull String endpoint,
        @NotNull String bucket) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.accessKeySecret = com.apollographql.apollo.api.internal.Utils.checkNotNull(accessKeySecret, "accessKeySecret == null");
      this.accessKeyId = com.apollographql.apollo.api.internal.Utils.checkNotNull(accessKeyId, "accessKeyId == null");
      this.expiration = com.apollographql.apollo.api.internal.Utils.checkNotNull(expiration, "expiration == null");
      this.securityToken = com.apollographql.apollo.api.internal.Utils.checkNotNull(securityToken, "securityToken == null");
      this.endpoint = com.apollographql.apollo.api.internal.Utils.checkNotNull(endpoint, "endpoint == null");
      this.bucket = com.apollographql.apollo.api.internal.Utils.checkNotNull(bucket, "bucket == null");
    }

    /**
     * Writes the seven values in FIELDS index order. The marshaller is a new anonymous instance
     * over this object's final fields, so repeated calls produce identical output.
     */
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], accessKeySecret);
          writer.writeString(FIELDS[2], accessKeyId);
          // The DATETIME field goes through writeCustom so that the registered scalar adapter
          // encodes it. Writing it with writeString would skip that adapter.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], expiration);
          writer.writeString(FIELDS[4], securityToken);
          writer.writeString(FIELDS[5], endpoint);
          writer.writeString(FIELDS[6], bucket);
        }
      };
    }

    /**
     * Compares the seven fields by value. An AsAppAvatarStsType is never equal to an AsSts even
     * when the shared fields match, because neither class extends the other.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSts) {
        AsSts that = (AsSts) o;
        return this.typename.equals(that.typename)
         && this.accessKeySecret.equals(that.accessKeySecret)
         && this.accessKeyId.equals(that.accessKeyId)
         && this.expiration.equals(that.expiration)
         && this.securityToken.equals(that.securityToken)
         && this.endpoint.equals(that.endpoint)
         && this.bucket.equals(that.bucket);
      }
      return false;
    }

    /**
     * When two threads race past the flag, both compute the same value from the final fields, so
     * the duplicate work does no harm. cachedHashCode is written before the volatile flag, so a
     * thread that sees the flag set also sees the hash.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Multiplying by 1000003 and then XOR-ing folds the field hashes in one at a time, and the
        // order matters. Overflow wraps silently under int arithmetic, which is acceptable because
        // only agreement with equals is needed.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= accessKeySecret.hashCode();
        h *= 1000003;
        h ^= accessKeyId.hashCode();
        h *= 1000003;
        h ^= expiration.hashCode();
        h *= 1000003;
        h ^= securityToken.hashCode();
        h *= 1000003;
        h ^= endpoint.hashCode();
        h *= 1000003;
        h ^= bucket.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Builds the string once and caches it. A race can build it twice, but both builds give equal
     * strings because every input is final.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("AsSts{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("accessKeySecret=").append(accessKeySecret).append(", ");
        builder.append("accessKeyId=").append(accessKeyId).append(", ");
        builder.append("expiration=").append(expiration).append(", ");
        builder.append("securityToken=").append(securityToken).append(", ");
        builder.append("endpoint=").append(endpoint).append(", ");
        builder.append("bucket=").append(bucket);
        builder.append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    /**
     * Reads fields in the same index order the marshaller writes them, then relies on the
     * constructor to reject missing values.
     */
    public static final class AsStsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsSts> {
      @Override
      public AsSts map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String accessKeySecret = reader.readString(FIELDS[1]);
        final String accessKeyId = reader.readString(FIELDS[2]);
        // readCustomType returns whatever the DATETIME adapter produces. The cast to String throws
        // ClassCastException if that adapter has been configured to produce another type.
        final String expiration = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String securityToken = reader.readString(FIELDS[4]);
        final String endpoint = reader.readString(FIELDS[5]);
        final String bucket = reader.readString(FIELDS[6]);
        return new AsSts(typename, accessKeySecret, accessKeyId, expiration, securityToken, endpoint, bucket);
      }
    }
  }

  /**
   * Same shape as AsSts with one extra field, avatarPath. StsFragmentMapper builds this class only
   * when the response's __typename is AppAvatarStsType.
   */
  public static class AsAppAvatarStsType implements StsFragment {
    /**
     * Indices 0 to 6 match AsSts.FIELDS, and avatarPath sits at index 7. Index 3 is the DATETIME
     * custom field and is cast to CustomTypeField in both the marshaller and the mapper.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessKeySecret", "accessKeySecret", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessKeyId", "accessKeyId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expiration", "expiration", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("securityToken", "securityToken", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endpoint", "endpoint", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bucket", "bucket", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarPath", "avatarPath", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String accessKeySecret;

    @NotNull
    final String accessKeyId;

    @NotNull
    final String expiration;

    @NotNull
    final String securityToken;

    @NotNull
    final String endpoint;

    @NotNull
    final String bucket;

    /**
     * avatarPath is requested only inside the inline fragment of QUERY_DOCUMENT, so it exists only
     * on this class.
     */
    @NotNull
    final String avatarPath;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Null checks run in parameter order, so avatarPath is checked last. If several values are
     * missing, the exception names the earliest one.
     */
    public AsAppAvatarStsType(@NotNull String typename, @NotNull String accessKeySecret,
        @NotNull String accessKeyId, @NotNull String expiration, @NotNull String securityToken,
        @NotNull String endpoint, @NotNull String bucket, @NotNull String avatarPath) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.accessKeySecret = com.apollographql.apollo.api.internal.Utils.checkNotNull(accessKeySecret, "accessKeySecret == null");
      this.accessKeyId = com.apollographql.apollo.api.internal.Utils.checkNotNull(accessKeyId, "accessKeyId == null");
      this.expiration = com.apollographql.apollo.api.internal.Utils.checkNotNull(expiration, "expiration == null");
      this.securityToken = com.apollographql.apollo.api.internal.Utils.checkNotNull(securityToken, "securityToken == null");
      this.endpoint = com.apollographql.apollo.api.internal.Utils.checkNotNull(endpoint, "endpoint == null");
      this.bucket = com.apollographql.apollo.api.internal.Utils.checkNotNull(bucket, "bucket == null");
      this.avatarPath = com.apollographql.apollo.api.internal.Utils.checkNotNull(avatarPath, "avatarPath == null");
    }

    /**
     * Writes eight values, in the same index order the mapper reads them.
     */
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], accessKeySecret);
          writer.writeString(FIELDS[2], accessKeyId);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], expiration);
          writer.writeString(FIELDS[4], securityToken);
          writer.writeString(FIELDS[5], endpoint);
          writer.writeString(FIELDS[6], bucket);
          // avatarPath is written last, matching its position at index 7 of FIELDS.
          writer.writeString(FIELDS[7], avatarPath);
        }
      };
    }

    /**
     * accessKeyId
     */
    @NotNull
    public String accessKeyId() {
      return this.accessKeyId;
    }

    /**
     * accessKeySecret
     */
    @NotNull
    public String accessKeySecret() {
      return this.accessKeySecret;
    }

    /**
     * avatar 路径
     */
    @NotNull
    public String avatarPath() {
      return this.avatarPath;
    }

    /**
     * bucket
     */
    @NotNull
    public String bucket() {
      return this.bucket;
    }

    /**
     * Equality covers all eight fields, avatarPath included, so two credentials that differ only
     * in path are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAppAvatarStsType) {
        AsAppAvatarStsType that = (AsAppAvatarStsType) o;
        return this.typename.equals(that.typename)
         && this.accessKeySecret.equals(that.accessKeySecret)
         && this.accessKeyId.equals(that.accessKeyId)
         && this.expiration.equals(that.expiration)
         && this.securityToken.equals(that.securityToken)
         && this.endpoint.equals(that.endpoint)
         && this.bucket.equals(that.bucket)
         && this.avatarPath.equals(that.avatarPath);
      }
      return false;
    }

    /**
     * endpoint
     */
    @NotNull
    public String endpoint() {
      return this.endpoint;
    }

    /**
     * expiration
     */
    @NotNull
    public String expiration() {
      return this.expiration;
    }

    /**
     * securityToken
     */
    @NotNull
    public String securityToken() {
      return this.securityToken;
    }

    /**
     * Same lazy scheme as AsSts with one more round for avatarPath. Because of that extra
     * multiply-and-XOR step, an equal set of shared fields still gives a different hash from
     * AsSts.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= accessKeySecret.hashCode();
        h *= 1000003;
        h ^= accessKeyId.hashCode();
        h *= 1000003;
        h ^= expiration.hashCode();
        h *= 1000003;
        h ^= securityToken.hashCode();
        h *= 1000003;
        h ^= endpoint.hashCode();
        h *= 1000003;
        h ^= bucket.hashCode();
        h *= 1000003;
        h ^= avatarPath.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Cached after the first build, with the same benign race as hashCode.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("AsAppAvatarStsType{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("accessKeySecret=").append(accessKeySecret).append(", ");
        builder.append("accessKeyId=").append(accessKeyId).append(", ");
        builder.append("expiration=").append(expiration).append(", ");
        builder.append("securityToken=").append(securityToken).append(", ");
        builder.append("endpoint=").append(endpoint).append(", ");
        builder.append("bucket=").append(bucket).append(", ");
        builder.append("avatarPath=").append(avatarPath);
        builder.append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    /**
     * Reads the eight fields in index order. StsFragmentMapper calls it only from inside
     * readFragment, after the type condition has matched.
     */
    public static final class AsAppAvatarStsTypeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsAppAvatarStsType> {
      @Override
      public AsAppAvatarStsType map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String accessKeySecret = reader.readString(FIELDS[1]);
        final String accessKeyId = reader.readString(FIELDS[2]);
        // The cast assumes the DATETIME adapter yields a String, exactly as in AsStsMapper.
        final String expiration = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String securityToken = reader.readString(FIELDS[4]);
        final String endpoint = reader.readString(FIELDS[5]);
        final String bucket = reader.readString(FIELDS[6]);
        final String avatarPath = reader.readString(FIELDS[7]);
        return new AsAppAvatarStsType(typename, accessKeySecret, accessKeyId, expiration, securityToken, endpoint, bucket, avatarPath);
      }
    }
  }

  /**
   * Root of the response. It holds the single top-level field, appAvatarSts, as whichever
   * StsFragment the mapper chose.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * forObject is given true for optional, so a null or absent appAvatarSts is accepted rather
     * than rejected, unlike the string fields of the fragment classes.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("appAvatarSts", "appAvatarSts", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no credentials. appAvatarSts() passes that null straight to
     * callers.
     */
    @Nullable
    final StsFragment appAvatarSts;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * No null check here, matching the optional field declared in FIELDS.
     */
    public Data(@Nullable StsFragment appAvatarSts) {
      this.appAvatarSts = appAvatarSts;
    }

    /**
     * Writing the object delegates to the fragment's own marshaller, so the concrete class decides
     * whether avatarPath is written.
     */
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Passes null through as an explicit null object rather than calling marshaller on a
          // missing value.
          writer.writeObject(FIELDS[0], appAvatarSts != null ? appAvatarSts.marshaller() : null);
        }
      };
    }

    /**
     * 应用的临时凭证
     */
    @Nullable
    public StsFragment appAvatarSts() {
      return this.appAvatarSts;
    }

    /**
     * Two Data objects with null appAvatarSts are equal. Otherwise equality comes from the
     * fragment's equals, which also requires the same concrete class.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.appAvatarSts == null) ? (that.appAvatarSts == null) : this.appAvatarSts.equals(that.appAvatarSts));
      }
      return false;
    }

    /**
     * With a null fragment the result is 1 times 1000003, XOR 0, which is 1000003. With a fragment
     * it is 1000003 XOR that fragment's cached hash.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null fragment contributes 0 here, so it cannot throw.
        h ^= (appAvatarSts == null) ? 0 : appAvatarSts.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Uses the fragment's toString, which is itself cached, so repeated calls do not rebuild the
     * nested string.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("appAvatarSts=").append(appAvatarSts);
        builder.append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    /**
     * Entry point returned by responseFieldMapper. It reads the top-level object and hands the
     * nested reader to StsFragmentMapper.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper, so its two sub-mappers are shared across every read this
       * DataMapper makes.
       */
      final StsFragment.StsFragmentMapper stsFragmentMapper = new StsFragment.StsFragmentMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The object reader runs only when the response has a non-null appAvatarSts. Otherwise
        // readObject returns null and Data is built with a null fragment.
        final StsFragment appAvatarSts = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<StsFragment>() {
          @Override
          public StsFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return stsFragmentMapper.map(reader);
          }
        });
        // The result carries whichever concrete fragment class the type condition selected.
        return new Data(appAvatarSts);
      }
    }
  }
}
