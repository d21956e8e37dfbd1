/*
 * Holds the status of a robot function from a GraphQL response, as a type name plus one enum.
 * Mapper reads both table entries into the constructor, and the marshaller writes them back by the
 * same indices. equals, hashCode and toString are value-based, with the hash and string cached.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 *  RobotPushCourseVoice
 */
public class RobotPushCourseVoiceFragment {
  /**
   * Mapper and the marshaller both use indices 0 and 1 by position, so this order must stay fixed.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
    };

  final @NotNull String __typename;

  final @NotNull RobotFunctionStatusEnum status;

  /**
   * Both arguments must be non-null; otherwise checkNotNull throws with the given message.
   */
  public RobotPushCourseVoiceFragment(@NotNull String __typename, @NotNull RobotFunctionStatusEnum status) {
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
  }

  public @NotNull RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The enum crosses the wire as its raw string, the form Mapper parses back with
        // safeValueOf.
        writer.writeString($responseFields[1], status.rawValue());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotPushCourseVoiceFragment) {
      RobotPushCourseVoiceFragment that = (RobotPushCourseVoiceFragment) o;
      return this.__typename.equals(that.__typename)
       && this.status.equals(that.status);
    }
    return false;
  }

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      // Trace: h starts at 1 and becomes 1000003, then is XORed with the hash of __typename. It is
      // then multiplied by 1000003 again, wrapping on overflow, and XORed with the enum's hash.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  private transient volatile String toString;

  @Override
  public String toString() {
    if (toString == null) {
      toString = "RobotPushCourseVoiceFragment{"
        + "__typename=" + __typename + ", "
        + "status=" + status
        + "}";
    }
    return toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotPushCourseVoiceFragment> {
    @Override
    public RobotPushCourseVoiceFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final RobotFunctionStatusEnum status;
      String statusStr = reader.readString($responseFields[1]);
      // An absent status string becomes null and then fails the constructor's check, so every
      // mapped instance has a status.
      status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      return new RobotPushCourseVoiceFragment(
        __typename,
        status
      );
    }
  }
}
