/*
 * Wraps a single status value from a GraphQL response together with its __typename. The nested
 * mapper reads both fields entries and converts the status string through safeValueOf before
 * constructing an immutable instance. marshaller() writes the typename and the status rawValue
 * back at the same indexes. equals and hashCode use both values, and hashCode and toString cache
 * their first result.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class SupportStatusFragment {
  /**
   * Index 0 is the type name and index 1 is the status. Both marshal and the mapper rely on this
   * order.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
    };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String stringCache;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  public SupportStatusFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeString(fields[1], status.rawValue());
      }
    };
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SupportStatusFragment) {
      SupportStatusFragment that = (SupportStatusFragment) o;
      return this.typename.equals(that.typename)
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      // Traced: h goes from 1 to 1000003 and is XORed with the typename hash. It is then
      // multiplied by 1000003 again, wrapping on int overflow, and XORed with the status hash.
      // Swapping the two fields would give a different value.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      // The label prefix is the literal shown here, not this class's simple name, so searching
      // logs by class name will not find it.
      stringCache = "KsResSupportStatusFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status
        + "}";
    }
    return stringCache;
  }

  public static final class SupportStatusMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<SupportStatusFragment> {
    @Override
    public SupportStatusFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString(fields[0]);
      final String status = reader.readString(fields[1]);
      // A missing status string reaches the constructor as null and meets checkNotNull there.
      return new SupportStatusFragment(__typename, status != null ? RobotFunctionStatusEnum.safeValueOf(status) : null);
    }
  }
}
