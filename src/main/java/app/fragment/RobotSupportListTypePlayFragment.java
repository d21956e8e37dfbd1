/*
 * Holds a robot function's status, with its type name, as an immutable value and converts it to
 * and from an Apollo GraphQL response. The status travels as a plain string. The mapper turns it
 * into RobotFunctionStatusEnum through safeValueOf, and marshaller writes it back with rawValue().
 * toString and hashCode are built once and cached in transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotSupportListTypePlayFragment {
  /**
   * Index 1 is declared as a string, not an enum, so conversion to and from
   * RobotFunctionStatusEnum happens in map and marshal.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeComputed;

  public RobotSupportListTypePlayFragment(@NotNull String typename,
      @NotNull RobotFunctionStatusEnum status) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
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
        writer.writeString(FIELDS[0], RobotSupportListTypePlayFragment.this.typename);
        // status cannot be null here because the constructor rejects null, so rawValue() needs no
        // guard.
        writer.writeString(FIELDS[1], RobotSupportListTypePlayFragment.this.status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if (this.toStringValue == null) {
      this.toStringValue = "RobotSupportListTypePlayFragment{"
        + "__typename=" + this.typename + ", "
        + "status=" + this.status
        + "}";
    }
    return this.toStringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotSupportListTypePlayFragment) {
      RobotSupportListTypePlayFragment that = (RobotSupportListTypePlayFragment) o;
      // Enum constants are compared with equals, which for enums is the same as identity.
      return (this.typename.equals(that.typename))
       && (this.status.equals(that.status));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // Enum hashCode is the default identity hash, so the resulting value can differ between JVM
      // runs even for equal instances.
      h ^= this.status.hashCode();
      this.hashCodeValue = h;
      this.hashCodeComputed = true;
    }
    return this.hashCodeValue;
  }

  public static final class RobotSupportListTypePlayFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotSupportListTypePlayFragment> {
    @Override
    public RobotSupportListTypePlayFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String statusValue = reader.readString(FIELDS[1]);
      // A missing status string leaves status null, and the constructor then rejects it with
      // "status == null". Otherwise the string goes through safeValueOf.
      final RobotFunctionStatusEnum status = statusValue != null ? RobotFunctionStatusEnum.safeValueOf(statusValue) : null;
      return new RobotSupportListTypePlayFragment(__typename, status);
    }
  }
}
