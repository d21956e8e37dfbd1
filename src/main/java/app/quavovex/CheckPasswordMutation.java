/*
 * Wraps one GraphQL mutation that sends a password string and reads back a nullable object holding
 * a __typename and an optional boolean result. The constructor null-checks the password and stores
 * it in a CheckPasswordVariables, which supplies both a key-value map and a marshaller that writes
 * the value as a string input. For a response, responseFieldMapper() returns a
 * CheckPasswordDataMapper, which reads the checkPassword object through a nested
 * CheckPasswordMapper. Both data classes can also write themselves back through their marshallers.
 * Each reader and marshaller picks entries from the static fields arrays by index, so array order
 * must match those calls.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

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

/**
 * Data and wrapped data are the same class here, so wrapData() hands the parsed value back unchanged.
 */
public final class CheckPasswordMutation implements ApolloOperation.Mutation<CheckPasswordMutation.CheckPasswordData, CheckPasswordMutation.CheckPasswordData, CheckPasswordMutation.CheckPasswordVariables> {
  /**
   * Minified once at class load. The selection (__typename, result) must match
   * CheckPassword.fields and its mapper, and the $password variable name must match the key
   * written by CheckPasswordVariables.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("mutation checkPassword($password: String!) {\n"
      + "  checkPassword(password: $password) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}");

  /**
   * A single shared instance whose name() returns the same text as the operation name inside
   * queryDocument.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "checkPassword";
    }
  };

  private final CheckPasswordVariables variables;

  /**
   * Null is rejected here before the variables are built, so CheckPasswordVariables can assume a
   * non-null password.
   */
  public CheckPasswordMutation(@NotNull String password) {
    Utils.checkNotNull(password, "password == null");
    variables = new CheckPasswordVariables(password);
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public String operationId() {
    // A fixed identifier returned as is; it is not computed from queryDocument at run time, so
    // editing the document text does not change it.
    return "7dae16a5fd6b70a01caf77b41b32e1a61f3dfda7dcdd8f3285ff558d903fb9b6";
  }

  @Override
  public CheckPasswordVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public ResponseFieldMapper<CheckPasswordData> responseFieldMapper() {
    // Builds a new mapper on each call; the mapper holds only a nested mapper and keeps no
    // per-response state.
    return new CheckPasswordData.CheckPasswordDataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataFields,
      boolean withIncrementalDeliveryHeader, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the Apollo composer, which takes its data from this operation's methods above.
    return OperationRequestBodyComposer.compose(this, withDataFields, withIncrementalDeliveryHeader, scalarTypeAdapters);
  }

  @Override
  public CheckPasswordData wrapData(CheckPasswordData data) {
    return data;
  }

  public static class CheckPasswordData implements Operation.Data {
    /**
     * A single entry for the checkPassword object field. Its argument map binds the password
     * argument to the $password variable (kind Variable), and the true flag marks the field
     * optional, so a null object is allowed.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("checkPassword", "checkPassword", new UnmodifiableMapBuilder<String, Object>(1)
        .put("password", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "password")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final CheckPassword checkPassword;

    /**
     * Cached text, transient so it is not serialized and volatile so a value set by one thread is
     * seen by others. Two threads may both build it, but both get the same text because the fields
     * are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written, so through volatile ordering a reader that sees true
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public CheckPasswordData(@Nullable CheckPassword checkPassword) {
      this.checkPassword = checkPassword;
    }

    @Nullable
    public CheckPassword checkPassword() {
      return this.checkPassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("unchecked")
        @Override
        public void marshal(ResponseWriter writer) {
          // A null checkPassword writes a null object instead of asking a missing instance for its
          // marshaller.
          writer.writeObject(fields[0], checkPassword != null ? checkPassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "checkPassword=" + checkPassword
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckPasswordData) {
        CheckPasswordData that = (CheckPasswordData) o;
        // Two Data objects with null checkPassword count as equal.
        return ((this.checkPassword == null) ? (that.checkPassword == null) : this.checkPassword.equals(that.checkPassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with checkPassword null, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 0 =
        // 1000003. An overflow in the multiply just wraps around.
        int h = 1;
        h *= 1000003;
        h ^= (checkPassword == null) ? 0 : checkPassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CheckPasswordDataMapper implements ResponseFieldMapper<CheckPasswordData> {
      final CheckPassword.CheckPasswordMapper checkPasswordMapper = new CheckPassword.CheckPasswordMapper();

      @Override
      public CheckPasswordData map(ResponseReader reader) {
        // The inner reader runs only for an object that is present; a null checkPassword in the
        // response yields null here, and the Data holds null.
        CheckPassword checkPassword = reader.readObject(fields[0], new ResponseReader.ObjectReader<CheckPassword>() {
          @Override
          public CheckPassword read(ResponseReader reader) {
            return checkPasswordMapper.map(reader);
          }
        });
        return new CheckPasswordData(checkPassword);
      }
    }
  }

  public static class CheckPassword {
    /**
     * Index 0 is the required __typename (false means not optional) and index 1 is the optional
     * boolean result. The marshaller and the mapper both use these indexes, so reordering the
     * array breaks both.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Boolean result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CheckPassword(@NotNull String typename, @Nullable Boolean result) {
      // Fails if the response had no __typename, since that field is declared non-null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.result = result;
    }

    @Nullable
    public Boolean result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("unchecked")
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // A null result is passed through and written as null.
          writer.writeBoolean(fields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckPassword{"
          + "__typename=" + typename + ", "
          + "result=" + result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckPassword) {
        CheckPassword that = (CheckPassword) o;
        return this.typename.equals(that.typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with typename hash t and result TRUE (Boolean hash 1231), h = ((1000003 ^ t) *
        // 1000003) ^ 1231. With result null, the last step XORs 0.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CheckPasswordMapper implements ResponseFieldMapper<CheckPassword> {
      @Override
      public CheckPassword map(ResponseReader reader) {
        // Reads in the order the fields array lists them; a missing result gives a null Boolean.
        String typename = reader.readString(fields[0]);
        Boolean result = reader.readBoolean(fields[1]);
        return new CheckPassword(typename, result);
      }
    }
  }

  /**
   * Holds the single input value. The constructor is package-private, so outside the package only
   * this mutation creates it, and the mutation has already done the null check.
   */
  public static final class CheckPasswordVariables extends Operation.Variables {
    /**
     * The map keeps insertion order. It is filled only in the constructor and is exposed read-only
     * by valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String password;

    CheckPasswordVariables(@NotNull String password) {
      this.password = password;
      this.valueMap.put("password", password);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the password under the same name as the valueMap key and the $password variable
          // in the document.
          writer.writeString("password", password);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map on each call, so callers cannot change the stored values.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
