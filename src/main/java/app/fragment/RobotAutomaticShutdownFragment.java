package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable snapshot of the automatic shutdown setting. Both status and isOpen take part in equals
 * and hashCode.
 */
public class RobotAutomaticShutdownFragment   {
  static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("status", "status", null, false, Collections.emptyList()),
      ResponseField.a("isOpen", "isOpen", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  /**
   * Primitive, so there is no absent state; false is the only alternative to true.
   */
  final boolean isOpen;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RobotAutomaticShutdownFragment(@NotNull String __typename,
      @NotNull RobotFunctionStatusEnum status, boolean isOpen) {
    this.typename = com.apollographql.apollo.api.internal.o_2.b(__typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.o_2.b(status, "status == null");
    this.isOpen = isOpen;
  }

  @NotNull
  public RobotFunctionStatusEnum status() {
    return this.status;
  }

  public boolean isOpen() {
    return this.isOpen;
  }

  public com.apollographql.apollo.api.internal.k_2 marshaller() {
    return new com.apollographql.apollo.api.internal.k_2() {
      @Override
      public void a(com.apollographql.apollo.api.internal.m_2 writer) {
        writer.b($responseFields[0], typename);
        writer.b($responseFields[1], status.rawValue());
        writer.f($responseFields[2], isOpen);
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

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      // Boolean hashes to 1231 for true and 1237 for false. Flipping isOpen therefore always
      // changes the final hash.
      h ^= Boolean.valueOf(isOpen).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class RobotAutomaticShutdownFragmentMapper implements com.apollographql.apollo.api.internal.j_2<RobotAutomaticShutdownFragment> {
    @Override
    public RobotAutomaticShutdownFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
      final String __typename = reader.h($responseFields[0]);
      final RobotFunctionStatusEnum status;
      String statusStr = reader.h($responseFields[1]);
      status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      // Assigned to a primitive, so if this read yields a null Boolean, unboxing throws
      // NullPointerException.
      final boolean isOpen = reader.c($responseFields[2]);
      return new RobotAutomaticShutdownFragment(__typename, status, isOpen);
    }
  }
}
