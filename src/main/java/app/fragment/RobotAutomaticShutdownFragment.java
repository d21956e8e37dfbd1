/*
 * Holds a robot's automatic-shutdown setting as a status enum and an on/off flag, read from and
 * written to an Apollo GraphQL response. The nested mapper reads the three descriptors in order
 * and calls the constructor, which rejects a null typename or status. marshaller() writes the
 * fields back in the same order, with the status as its raw string.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotAutomaticShutdownFragment   {
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isOpen", "isOpen", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  /**
   * A primitive boolean, so the boxed value from readBoolean is unboxed when passed in; unboxing a
   * null Boolean throws NullPointerException.
   */
  final boolean isOpen;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RobotAutomaticShutdownFragment(@NotNull String __typename,
      @NotNull RobotFunctionStatusEnum status, boolean isOpen) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.isOpen = isOpen;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  /**
   * Named without a get prefix, unlike getStatus().
   */
  public boolean isOpen() {
    return this.isOpen;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString($responseFields[0], typename);
        writer.writeString($responseFields[1], status.rawValue());
        writer.writeBoolean($responseFields[2], isOpen);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "RobotAutomaticShutdownFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status + ", "
        + "isOpen=" + isOpen
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotAutomaticShutdownFragment) {
      RobotAutomaticShutdownFragment that = (RobotAutomaticShutdownFragment) o;
      return this.typename.equals(that.typename)
       && this.status.equals(that.status)
       && this.isOpen == that.isOpen;
    }
    return false;
  }

  /**
   * Same multiply-by-1000003-then-XOR scheme as the other fragments. The flag contributes
   * Boolean's hash, 1231 for true and 1237 for false, so the two states end with different hashes.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isOpen).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class RobotAutomaticShutdownFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotAutomaticShutdownFragment> {
    @Override
    public RobotAutomaticShutdownFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final RobotFunctionStatusEnum status;
      String statusStr = reader.readString($responseFields[1]);
      // An absent status string becomes null, which then fails the constructor's null check.
      status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      final boolean isOpen = reader.readBoolean($responseFields[2]);
      return new RobotAutomaticShutdownFragment(__typename, status, isOpen);
    }
  }
}
