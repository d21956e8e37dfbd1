/*
 * Carries a single status value from a GraphQL response and converts it between the response's
 * string form and RobotFunctionStatusEnum. Mapper reads __typename and the status string, turns
 * the string into the enum and builds the immutable object. marshaller writes both values back as
 * strings. equals and hashCode use both fields, and hashCode and toString cache their results
 * after the first call.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class IsDeviceSupportPointReadFragment {
  /**
   * status is declared as a plain string field, so the enum conversion happens in Mapper and in
   * marshaller, not in the field definition.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The parameter type becomes __typename. Both arguments are null-checked, so a null status
   * throws here.
   */
  public IsDeviceSupportPointReadFragment(@NotNull String type,@NotNull RobotFunctionStatusEnum status) {
    this.__typename = Utils.checkNotNull(type, "__typename == null");
    this.status = Utils.checkNotNull(status, "status == null");
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        // Writes the enum's rawValue() string rather than the enum itself, so the output is a
        // string like the one Mapper reads.
        writer.writeString(FIELDS[1], status.rawValue());
      }
    };
  }

  public String toString() {
    if ($toString == null) {
      $toString = "IsDeviceSupportPointReadFragment{"
        + "__typename=" + __typename + ", "
        + "status=" + status
        + "}";
    }
    return $toString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IsDeviceSupportPointReadFragment) {
      IsDeviceSupportPointReadFragment that = (IsDeviceSupportPointReadFragment) o;
      return (this.__typename.equals(that.__typename))
       && (this.status.equals(that.status));
    }
    return false;
  }

  public int hashCode() {
    // Same scheme as the other fragments: start at 1, then for each of the two fields multiply by
    // 1000003 and XOR in that field's hash. The result is cached for later calls.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<IsDeviceSupportPointReadFragment> {
    public IsDeviceSupportPointReadFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final RobotFunctionStatusEnum status;
      {
        String value = reader.readString(FIELDS[1]);
        // A missing status string becomes null and is then rejected by the constructor with
        // "status == null". Any non-null string goes through safeValueOf.
        status = value != null ? RobotFunctionStatusEnum.safeValueOf(value) : null;
      }
      return new IsDeviceSupportPointReadFragment(
          __typename,
          status
      );
    }
  }
}
