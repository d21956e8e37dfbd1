/*
 * Describes one GraphQL query that sends a region, a channel value and a captcha string, and reads
 * back a single nullable boolean result. The outer class holds the minified query text, the
 * operation name and the Variables built in its constructor, and Apollo's request composer reads
 * these through queryDocument, variables and composeRequestBody. On the way back,
 * responseFieldMapper hands out a Data.CheckCaptchaFieldMapper, which reads the checkCaptcha
 * object and passes its fields to CheckCaptcha.CheckCaptchaMapper. Mappers and marshallers address
 * each RESPONSE_FIELDS array by index, so the array order must stay in step with both the reads
 * and the writes.
 */
package app.auth;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class CheckCaptchaQuery implements ApolloOperation.Query<CheckCaptchaQuery.Data, CheckCaptchaQuery.Data, CheckCaptchaQuery.Variables> {
  /**
   * The GraphQL argument is called name but is fed from the $channelValue variable; the argument
   * map in Data.RESPONSE_FIELDS repeats that binding, so a rename must change both places.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query checkCaptcha($region: Region!, $channelValue: String!, $captcha: String!) {\n"
      + "  checkCaptcha(region: $region, name: $channelValue, captcha: $captcha) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "checkCaptcha";
    }
  };

  private final Variables variableValues;

  /**
   * All three values are required; a null one fails at checkNotNull with the given message before
   * any Variables object exists.
   */
  public CheckCaptchaQuery(@NotNull String region, @NotNull String channelValue,
      @NotNull String captcha) {
    Utils.checkNotNull(region, "region == null");
    Utils.checkNotNull(channelValue, "channelValue == null");
    Utils.checkNotNull(captcha, "captcha == null");
    variableValues = new Variables(region, channelValue, captcha);
  }

  @Override
  public String operationId() {
    // Constant identifier the composer can send for this operation; nothing here derives it from
    // QUERY_DOCUMENT, so editing the query text leaves it unchanged.
    return "240bc3866b9904bc26ab9246ef270187ae64ac8ffc043d40cf8f3c8a9f74ca7c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type in this operation's generic parameters, so the
    // parsed data passes through as is.
    return data;
  }

  @Override
  public Variables variables() {
    return variableValues;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call; it holds only a stateless nested mapper, so nothing carries over
    // between responses.
    return new Data.CheckCaptchaFieldMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer, which takes the name, the variables and, when
    // withQueryDocument is true, the query text from this object; the adapters for custom scalars
    // such as region pass straight through.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is kept, so valueMap lists region, channelValue and captcha in the order the
     * constructor puts them; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String region;

    @NotNull
    private final String channelValue;

    @NotNull
    private final String captcha;

    /**
     * Package-private, so only the outer constructor builds Variables, and it null-checks each
     * argument first; that is why no check is repeated here.
     */
    Variables(@NotNull String region, @NotNull String channelValue, @NotNull String captcha) {
      this.region = region;
      this.channelValue = channelValue;
      this.captcha = captcha;
      valueMap.put("region", region);
      valueMap.put("channelValue", channelValue);
      valueMap.put("captcha", captcha);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map: callers can read the variables but cannot add or remove
      // any.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // region goes through the REGION custom scalar, so the ScalarTypeAdapters given to
          // composeRequestBody decide how it is encoded; the other two are written as plain
          // strings.
          writer.writeCustom("region", CustomType.REGION, region);
          writer.writeString("channelValue", channelValue);
          writer.writeString("captcha", captcha);
        }
      };
    }
  }

  public static class CheckCaptcha {
    /**
     * Index 0 is __typename and index 1 is result; the fourth argument marks the field optional,
     * false for __typename and true for result, matching the NotNull and Nullable fields below.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Boolean result;

    /**
     * Lazy caches; volatile makes a filled value visible to other threads, and because every field
     * they derive from is final, two threads racing to fill them compute the same value.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public CheckCaptcha(@NotNull String typename, @Nullable Boolean result) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.result = result;
    }

    @Nullable
    public Boolean result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeBoolean(RESPONSE_FIELDS[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "CheckCaptcha{"
          + "__typename=" + typename + ", "
          + "result=" + result
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckCaptcha) {
        CheckCaptcha that = (CheckCaptcha) o;
        // result is nullable, so two null results count as equal and result.equals is only called
        // on a non-null value.
        return this.typename.equals(that.typename)
         && (this.result == null ? that.result == null : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Multiply by 1000003, then xor in each field, with a null result adding 0;
        // hashCodeComputed is written after hashCodeCache, so a thread that sees true also sees
        // the stored hash.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class CheckCaptchaMapper implements ResponseFieldMapper<CheckCaptcha> {
      @Override
      public CheckCaptcha map(ResponseReader reader) {
        // A missing __typename reaches the constructor as null and fails its checkNotNull; a
        // missing result simply stays null.
        String typename = reader.readString(RESPONSE_FIELDS[0]);
        Boolean result = reader.readBoolean(RESPONSE_FIELDS[1]);
        return new CheckCaptcha(typename, result);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds each GraphQL argument to a variable by name: region and captcha to
     * same-named variables, and name to channelValue. The field is optional, so a null
     * checkCaptcha object is accepted.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("checkCaptcha", "checkCaptcha", new UnmodifiableMapBuilder<String, Object>(3)
        .put("region", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "region")
          .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "channelValue")
          .build())
        .put("captcha", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "captcha")
          .build())
       .build(), true, Collections.emptyList())
    };

    @Nullable
    final CheckCaptcha checkCaptcha;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable CheckCaptcha checkCaptcha) {
      this.checkCaptcha = checkCaptcha;
    }

    @Nullable
    public CheckCaptcha checkCaptcha() {
      return this.checkCaptcha;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null checkCaptcha is written as a null object instead of asking a null reference for
          // its marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], checkCaptcha != null ? checkCaptcha.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "checkCaptcha=" + checkCaptcha
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.checkCaptcha == null ? that.checkCaptcha == null : this.checkCaptcha.equals(that.checkCaptcha));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With checkCaptcha null the trace is 1 × 1000003 = 1000003, then xor 0, so the hash is
      // 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (checkCaptcha == null) ? 0 : checkCaptcha.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class CheckCaptchaFieldMapper implements ResponseFieldMapper<Data> {
      final CheckCaptcha.CheckCaptchaMapper checkCaptchaMapper = new CheckCaptcha.CheckCaptchaMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is positioned on the checkCaptcha object and handed to the one
        // CheckCaptchaMapper this mapper owns, so all field reads stay in CheckCaptcha.
        final CheckCaptcha checkCaptcha = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CheckCaptcha>() {
          @Override
          public CheckCaptcha read(ResponseReader reader) {
            return checkCaptchaMapper.map(reader);
          }
        });
        return new Data(checkCaptcha);
      }
    }
  }
}
