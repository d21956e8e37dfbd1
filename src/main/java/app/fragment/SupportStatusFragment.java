package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable fragment. equals, hashCode and toString derive only from the two final fields, which
 * is why the hash and string can be cached.
 */
public class SupportStatusFragment {
  /**
   * Order matters: the marshaller and the mapper address entries by index, so entry 0 is
   * __typename and entry 1 is status.
   */
  static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("status", "status", null, false, Collections.emptyList())
    };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String stringCache;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  public SupportStatusFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status) {
    this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.o_2.b(status, "status == null");
  }

  public com.apollographql.apollo.api.internal.k_2 marshaller() {
    return new com.apollographql.apollo.api.internal.k_2() {
      @Override
      public void a(com.apollographql.apollo.api.internal.m_2 writer) {
        writer.b(fields[0], typename);
        writer.b(fields[1], status.rawValue());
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
      // Worked start: 1 * 1000003 = 1000003, then XOR with typename's hash. Later multiplies wrap
      // on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      // The value is stored before the volatile flag, so a thread that sees hashCodeMemoized true
      // also sees the finished hash. Racing threads may each compute it, but they get the same
      // number.
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      stringCache = "KsResSupportStatusFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status
        + "}";
    }
    return stringCache;
  }

  public static final class SupportStatusMapper implements com.apollographql.apollo.api.internal.j_2<SupportStatusFragment> {
    @Override
    public SupportStatusFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
      final String __typename = reader.h(fields[0]);
      final String status = reader.h(fields[1]);
      // safeValueOf is called only on a non-null string. An absent status reaches the constructor
      // as null.
      return new SupportStatusFragment(__typename, status != null ? RobotFunctionStatusEnum.safeValueOf(status) : null);
    }
  }
}
