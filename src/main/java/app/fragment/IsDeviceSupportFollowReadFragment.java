/*
 * Carries __typename and a required RobotFunctionStatusEnum status, converting them to and from a
 * GraphQL response. The Mapper turns the status string into the enum, and marshaller() writes its
 * raw value back; both use FIELDS indexes. toString and hashCode are computed once and cached.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class IsDeviceSupportFollowReadFragment  {
  /**
   * Index 0 is __typename and index 1 is status. Both are non-null strings on the wire, with the
   * enum carried as text.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public IsDeviceSupportFollowReadFragment(@NotNull String typename,
      @NotNull RobotFunctionStatusEnum status) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    // Both values are required; a null for either fails here with the named message.
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], IsDeviceSupportFollowReadFragment.this.typename);
        // status can never be null after construction, so rawValue() is called without a check.
        writer.writeString(FIELDS[1], IsDeviceSupportFollowReadFragment.this.status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "IsDeviceSupportFollowReadFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IsDeviceSupportFollowReadFragment) {
      IsDeviceSupportFollowReadFragment that = (IsDeviceSupportFollowReadFragment) o;
      return this.typename.equals(that.typename)
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      // The result is ((1 * 1000003) ^ typename hash) * 1000003 ^ status hash, with int overflow
      // wrapping.
      h ^= status.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<IsDeviceSupportFollowReadFragment> {
    @Override
    public IsDeviceSupportFollowReadFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final RobotFunctionStatusEnum status;
      String statusStr = reader.readString(FIELDS[1]);
      // A missing status string gives null, and the constructor below then rejects it with "status
      // == null".
      status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      return new IsDeviceSupportFollowReadFragment(__typename, status);
    }
  }
}
