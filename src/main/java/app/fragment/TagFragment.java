package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable value for a tag fragment. All three fields are required by the constructor.
 */
public class TagFragment {
  /**
   * The marshaller and TagFragmentMapper use these entries by index, so reordering breaks both.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.b("id", "id", null, false, CustomType.ID, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.h("value", "value", null, false, Collections.<ResponseField.c_2>emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String value;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public TagFragment(@NotNull String type,@NotNull String id,@NotNull String value) {
    this.__typename = o_2.b(type, "__typename == null");
    this.id = o_2.b(id, "id == null");
    this.value = o_2.b(value, "value == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String value() {
    return this.value;
  }

  public k_2 marshaller() {
    return new k_2() {
      public void a(m_2 writer) {
        writer.b(FIELDS[0], __typename);
        // The cast matches FIELDS[1] being built with CustomType.ID. The plain string entries are
        // written without it.
        writer.a((ResponseField.d_2) FIELDS[1], id);
        writer.b(FIELDS[2], value);
      }
    };
  }

  public String toString() {
    if ($toString == null) {
      $toString = "TagFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "value=" + value
        + "}";
    }
    return $toString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TagFragment) {
      TagFragment that = (TagFragment) o;
      return (this.__typename.equals(that.__typename))
       && (this.id.equals(that.id))
       && (this.value.equals(that.value));
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003 and XORs the next field's hash, wrapping on int overflow. If
   * the typename hash is 5, the first step gives 1000003 ^ 5 = 1000006.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= value.hashCode();
      // The hash is written before the flag, so a thread that sees the flag true also sees the
      // hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class TagFragmentMapper implements j_2<TagFragment> {
    public TagFragment a(l_2 reader) {
      final String type = reader.h(FIELDS[0]);
      final String id = reader.e((ResponseField.d_2) FIELDS[1]);
      final String value = reader.h(FIELDS[2]);
      return new TagFragment(
          type,
          id,
          value
      );
    }
  }
}
