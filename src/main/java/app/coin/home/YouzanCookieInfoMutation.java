/*
 * Describes a GraphQL mutation with no variables that asks the server for sign-in cookie details
 * and turns the reply into immutable value objects. The server field signInYouzan is aliased as
 * getYouzanCookieInfo. The Apollo client takes the query text, operation id and name from the
 * top-level methods and parses the reply with YouzanCookieInfoDataMapper. That mapper steps into
 * the aliased object and lets CookieInfoMapper read its four string fields. Only __typename and
 * the root object are required; openId, cookieKey and cookieValue may each be null. Marshallers
 * write the same shape back, and each value class caches toString and hashCode after first use.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YouzanCookieInfoMutation implements ApolloOperation.Mutation<YouzanCookieInfoMutation.Data, YouzanCookieInfoMutation.Data, Operation.Variables> {
  /**
   * The alias makes the reply key getYouzanCookieInfo while the server still resolves
   * signInYouzan; Data.FIELDS records both names so the reader looks under the alias.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation getYouzanCookieInfo {\n"
        + "  getYouzanCookieInfo: signInYouzan {\n"
        + "    __typename\n"
        + "    openId\n"
        + "    cookieKey\n"
        + "    cookieValue\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getYouzanCookieInfo";
    }
  };

  /**
   * No arguments, so the shared empty variables constant is used and the body carries no variable
   * values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean withOperationId, boolean rewriteQueryDocumentAsList,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags go unchanged to the Apollo composer, which builds the body from this operation's
    // document, id and variables.
    return OperationRequestBodyComposer.compose(this, withOperationId, rewriteQueryDocumentAsList, scalarTypeAdapters);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    return "a163c5f364fb985e852e5640de8a0278439f7d56890823e581a5ad17ae3686fa";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is already the result type, so it is returned as is.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.YouzanCookieInfoDataMapper();
  }

  /**
   * The object under the aliased key: a required __typename and three optional strings read
   * straight from the reply.
   */
  public static class CookieInfo {
    /**
     * Order matters: the marshaller and mapper index this array 0 to 3 as __typename, openId,
     * cookieKey, cookieValue. The true flag on the last three marks them optional, so null is
     * accepted for them.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("openId", "openId", null, true, Collections.emptyList()),
      ResponseField.forString("cookieKey", "cookieKey", null, true, Collections.emptyList()),
      ResponseField.forString("cookieValue", "cookieValue", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String openId;

    @Nullable
    final String cookieKey;

    @Nullable
    final String cookieValue;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CookieInfo(@NotNull String typename, @Nullable String openId, @Nullable String cookieKey,
        @Nullable String cookieValue) {
      // Only __typename is checked; the other three are stored as given, null included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.openId = openId;
      this.cookieKey = cookieKey;
      this.cookieValue = cookieValue;
    }

    @Nullable
    public String openId() {
      return this.openId;
    }

    @Nullable
    public String cookieKey() {
      return this.cookieKey;
    }

    @Nullable
    public String cookieValue() {
      return this.cookieValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order; a null optional value is passed through to the writer as is.
          writer.writeString(FIELDS[0], CookieInfo.this.typename);
          writer.writeString(FIELDS[1], CookieInfo.this.openId);
          writer.writeString(FIELDS[2], CookieInfo.this.cookieKey);
          writer.writeString(FIELDS[3], CookieInfo.this.cookieValue);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The label uses the response key GetYouzanCookieInfo, not the class name, so log output
        // matches the reply's key.
        this.cachedToString = "GetYouzanCookieInfo{"
            + "__typename=" + typename + ", "
            + "openId=" + openId + ", "
            + "cookieKey=" + cookieKey + ", "
            + "cookieValue=" + cookieValue
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CookieInfo) {
        CookieInfo that = (CookieInfo) o;
        // A nullable field matches when both sides are null or when equals holds, so a null never
        // reaches equals.
        return this.typename.equals(that.typename)
         && (this.openId == null ? that.openId == null : this.openId.equals(that.openId))
         && (this.cookieKey == null ? that.cookieKey == null : this.cookieKey.equals(that.cookieKey))
         && (this.cookieValue == null ? that.cookieValue == null : this.cookieValue.equals(that.cookieValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same multiply-and-XOR scheme as the other value classes. A null field contributes 0, so
        // it adds no bits but still passes through the next multiply. For example, with all three
        // optional fields null, only the typename hash ends up shifted through three multiplies.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (openId == null) ? 0 : openId.hashCode();
        h *= 1000003;
        h ^= (cookieKey == null) ? 0 : cookieKey.hashCode();
        h *= 1000003;
        h ^= (cookieValue == null) ? 0 : cookieValue.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CookieInfoMapper implements ResponseFieldMapper<CookieInfo> {
      @Override
      public CookieInfo map(ResponseReader reader) {
        // Reads follow FIELDS order; each optional field comes back null when the reply holds null
        // there.
        final String typename = reader.readString(FIELDS[0]);
        final String openId = reader.readString(FIELDS[1]);
        final String cookieKey = reader.readString(FIELDS[2]);
        final String cookieValue = reader.readString(FIELDS[3]);
        return new CookieInfo(typename, openId, cookieKey, cookieValue);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Response key getYouzanCookieInfo, server field signInYouzan; the false flag marks it
     * required.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("getYouzanCookieInfo", "signInYouzan", null, false, Collections.emptyList())
    };

    @NotNull
    final CookieInfo getYouzanCookieInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull CookieInfo getYouzanCookieInfo) {
      // A null root object, such as a reply without it, throws here with this message.
      this.getYouzanCookieInfo = Utils.checkNotNull(getYouzanCookieInfo, "getYouzanCookieInfo == null");
    }

    @NotNull
    public CookieInfo youzanCookieInfo() {
      return this.getYouzanCookieInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the cookie object nested under the aliased key, mirroring how the mapper reads
          // it.
          writer.writeObject(FIELDS[0], Data.this.getYouzanCookieInfo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
            + "getYouzanCookieInfo=" + getYouzanCookieInfo
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.getYouzanCookieInfo.equals(that.getYouzanCookieInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= getYouzanCookieInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class YouzanCookieInfoDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per data mapper and reused for each read.
       */
      final CookieInfo.CookieInfoMapper cookieInfoMapper = new CookieInfo.CookieInfoMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject steps into the aliased object before CookieInfoMapper reads its fields; a
        // null result makes the Data constructor throw.
        final CookieInfo getYouzanCookieInfo = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CookieInfo>() {
          @Override
          public CookieInfo read(ResponseReader reader) {
            return cookieInfoMapper.map(reader);
          }
        });

        return new Data(getYouzanCookieInfo);
      }
    }
  }
}
