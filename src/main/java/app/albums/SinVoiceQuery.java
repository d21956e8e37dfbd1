/*
 * Builds a GraphQL query for the Apollo client that sends a temp ID, a Wi-Fi network name and an
 * optional Wi-Fi password, and reads back one voiceUrl. The caller constructs the query, which
 * stores its arguments in SinVoiceVariables. The client then fetches the document, variables, name
 * and operation ID through the interface methods to compose the request body. On a response,
 * SinVoiceDataMapper reads the sinVoice object through SinVoiceMapper into immutable SinVoiceData
 * and SinVoice values, and their marshallers write the same fields back in the same order. The
 * ssid and password variables reach the server as the wifiName and wifiPassword arguments.
 */
package app.albums;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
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
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class SinVoiceQuery implements ApolloOperation.Query<SinVoiceQuery.SinVoiceData, SinVoiceQuery.SinVoiceData, SinVoiceQuery.SinVoiceVariables> {
  /**
   * Minified once when the class loads. The declared variable names ($tempId, $ssid, $password)
   * must match the keys that SinVoiceVariables puts in its map and writes, because GraphQL binds
   * variables by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SinVoice($tempId: String!, $ssid: String!, $password: String) {\n"
      + "  sinVoice(tempId: $tempId, wifiName: $ssid, wifiPassword: $password) {\n"
      + "    __typename\n"
      + "    voiceUrl\n"
      + "  }\n"
      + "}"
  );

  /**
   * A single shared instance that returns the operation name declared in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SinVoice";
    }
  };

  private final SinVoiceVariables variables;

  /**
   * All three arguments must be non-null, including the password wrapper itself. To leave the
   * password out, pass an absent Input; passing null fails the check below.
   */
  public SinVoiceQuery(@NotNull String tempId, @NotNull String ssid,
      @NotNull Input<String> password) {
    Utils.checkNotNull(tempId, "tempId == null");
    Utils.checkNotNull(ssid, "ssid == null");
    Utils.checkNotNull(password, "password == null");
    variables = new SinVoiceQuery.SinVoiceVariables(tempId, ssid, password);
  }

  /**
   * Returns a new mapper on each call, and that mapper owns the SinVoiceMapper used for the nested
   * object.
   */
  @Override
  public ResponseFieldMapper<SinVoiceQuery.SinVoiceData> responseFieldMapper() {
    return new SinVoiceData.SinVoiceDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates to the shared composer, which reads this operation's document, variables, name and
   * operation ID through the methods of this class.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataFields, boolean withScalarFields,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withDataFields, withScalarFields, scalarTypeAdapters);
  }

  @Override
  public SinVoiceQuery.SinVoiceVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixed identifier tied to the query text above. Editing QUERY_DOCUMENT without replacing this
   * value leaves the two out of step.
   */
  @Override
  public String operationId() {
    return "ff8f07fc7a867ad395c942e95f8df053c1af0e273c7620107243b838822bedf4";
  }

  /**
   * The data and wrapped result are the same type, so the response passes through unchanged.
   */
  @Override
  public SinVoiceQuery.SinVoiceData wrapData(SinVoiceQuery.SinVoiceData data) {
    return data;
  }

  /**
   * Root of the response, holding the required sinVoice object. Instances are immutable, so the
   * cached hash and string stay valid.
   */
  public static class SinVoiceData implements Operation.Data {
    /**
     * Marshaller and mapper both address this entry as FIELDS[0]. The argument map records each
     * sinVoice argument as a reference to an operation variable by name; for example, wifiName
     * resolves to the value of ssid. false marks the field as non-null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("sinVoice", "sinVoice", new UnmodifiableMapBuilder<String, Object>(3)
        .put("tempId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tempId")
          .build())
        .put("wifiName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ssid")
          .build())
        .put("wifiPassword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "password")
          .build())
        .build(), false, Collections.emptyList())
    };

    @NotNull
    final SinVoice sinVoice;

    /**
     * Lazy caches for toString and hashCode. transient keeps them out of serialization, and
     * volatile makes a value written by one thread visible to others. If two threads race, both
     * compute the same result from final fields, so the repeated write is harmless.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null object, matching the non-null field declaration.
     */
    public SinVoiceData(@NotNull SinVoice sinVoice) {
      this.sinVoice = Utils.checkNotNull(sinVoice, "sinVoice == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], sinVoice.marshaller());
        }
      };
    }

    @NotNull
    public SinVoice sinVoice() {
      return this.sinVoice;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on the sinVoice value; the cache fields play no part.
      if (o instanceof SinVoiceData) {
        SinVoiceData that = (SinVoiceData) o;
        return (this.sinVoice.equals(that.sinVoice));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag marks completion rather than a zero check, so a hash that really is 0 is still
      // cached. Worked case: h = 1 * 1000003 = 1000003, then XOR with sinVoice.hashCode().
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.sinVoice.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag as true also sees the stored hash, whereas the reverse order could let it
        // return 0.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "sinVoice=" + sinVoice
          + "}";
      }
      return cachedToString;
    }

    public static final class SinVoiceDataMapper implements ResponseFieldMapper<SinVoiceQuery.SinVoiceData> {
      final SinVoice.SinVoiceMapper sinVoiceMapper = new SinVoice.SinVoiceMapper();

      @Override
      public SinVoiceQuery.SinVoiceData map(ResponseReader reader) {
        // Reads sinVoice through a nested object reader that hands the sub-reader to the shared
        // SinVoiceMapper.
        SinVoice sinVoice = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SinVoice>() {
          @Override
          public SinVoice read(ResponseReader reader) {
            return sinVoiceMapper.map(reader);
          }
        });
        // A null object from the reader is rejected by the SinVoiceData constructor.
        return new SinVoiceQuery.SinVoiceData(sinVoice);
      }
    }
  }

  /**
   * Holds the variable values twice: as typed fields for the marshaller and as a name-to-value map
   * for valueMap.
   */
  public static final class SinVoiceVariables extends Operation.Variables {
    @NotNull
    private final String tempId;

    @NotNull
    private final String ssid;

    private final Input<String> passwordInput;

    private final transient Map<String, Object> variableValues;

    /**
     * Performs no null checks of its own; the public SinVoiceQuery constructor checks all three
     * values before calling it.
     */
    SinVoiceVariables(@NotNull String tempId, @NotNull String ssid,
        Input<String> passwordInput) {
      // LinkedHashMap keeps insertion order, so valueMap lists tempId, then ssid, then password
      // when present.
      this.variableValues = new LinkedHashMap<String, Object>();
      this.tempId = tempId;
      this.ssid = ssid;
      this.passwordInput = passwordInput;
      this.variableValues.put("tempId", tempId);
      this.variableValues.put("ssid", ssid);
      // the password is only sent when the caller defined it
      if (passwordInput.defined) {
        this.variableValues.put("password", passwordInput.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("tempId", tempId);

          writer.writeString("ssid", ssid);

          // Follows the same rule as the map. An absent password writes nothing, while a defined
          // password holding null writes an explicit null under the key.
          if (passwordInput.defined) {
            writer.writeString("password", passwordInput.value != null ? (String) passwordInput.value : null);
          }
        }
      };
    }

    @Override public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so callers cannot change the variables through
      // it.
      return Collections.unmodifiableMap(variableValues);
    }
  }

  /**
   * The sinVoice result object, carrying its GraphQL type name and the voice URL, both required.
   */
  public static class SinVoice {
    /**
     * Index order is relied on by the marshaller and mapper: FIELDS[0] is __typename and FIELDS[1]
     * is voiceUrl. voiceUrl is a custom scalar converted through the adapter registered for
     * CustomType.URI.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("voiceUrl", "voiceUrl", null, false, CustomType.URI, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final URI voiceUrl;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SinVoice(@NotNull String typename, @NotNull URI voiceUrl) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.voiceUrl = Utils.checkNotNull(voiceUrl, "voiceUrl == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // writeCustom takes a CustomTypeField. FIELDS[1] was built with forCustomType, so the
          // cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], voiceUrl);
        }
      };
    }

    @NotNull
    public URI voiceUrl() {
      return voiceUrl;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SinVoice) {
        SinVoice that = (SinVoice) o;
        return this.typename.equals(that.typename)
          && this.voiceUrl.equals(that.voiceUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: h = 1000003, XOR the typename hash, multiply by 1000003 again (overflow wraps
      // in int arithmetic), then XOR the voiceUrl hash. Both fields feed in, matching equals.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= voiceUrl.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "SinVoice{"
          + "__typename=" + typename + ", "
          + "voiceUrl=" + voiceUrl
          + "}";
      }
      return cachedToString;
    }

    public static final class SinVoiceMapper implements ResponseFieldMapper<SinVoice> {
      @Override
      public SinVoice map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The cast assumes the adapter for CustomType.URI yields a java.net.URI; any other result
        // type throws ClassCastException here.
        final URI voiceUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new SinVoice(typename, voiceUrl);
      }
    }
  }
}
