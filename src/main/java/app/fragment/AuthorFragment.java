/*
 * Holds one author record read from a GraphQL response and can write it back as response fields.
 * The static FIELDS table fixes the order and nullability of the five fields. AuthorFragmentMapper
 * reads them through a ResponseReader in that order and builds an instance. marshaller() writes
 * them back in the same order. All fields are final, so toString and hashCode are computed on
 * first use and then cached in volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AuthorFragment {
  /**
   * marshaller() and AuthorFragmentMapper both address entries by index, so reordering this table
   * changes which value each index reads or writes. The false/true argument marks whether the
   * field may be null; here only coverUrl and intro may be.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList()),
    ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forString("intro", "intro", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @Nullable
  final URI coverUrl;

  @Nullable
  final String intro;

  /**
   * Set on the first toString call. Being volatile, a thread that reads a non-null value sees the
   * fully built string.
   */
  private transient volatile String stringCache;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeComputed;

  public AuthorFragment(@NotNull String typename, @NotNull String id, @NotNull String name,
      @Nullable URI coverUrl, @Nullable String intro) {
    // The three required fields are rejected here when null, so a mapped response that lacks any
    // of them fails at construction.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.coverUrl = coverUrl;
    this.intro = intro;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @Nullable
  public URI coverUrl() {
    return this.coverUrl;
  }

  @Nullable
  public String intro() {
    return this.intro;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], AuthorFragment.this.typename);
        // FIELDS[1] and FIELDS[3] were built with forCustomType, which is why these casts to
        // CustomTypeField hold; casting any other entry would throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AuthorFragment.this.id);
        writer.writeString(FIELDS[2], AuthorFragment.this.name);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], AuthorFragment.this.coverUrl);
        writer.writeString(FIELDS[4], AuthorFragment.this.intro);
      }
    };
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      stringCache = "AuthorFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "coverUrl=" + coverUrl + ", "
        + "intro=" + intro
        + "}";
    }
    return stringCache;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthorFragment) {
      AuthorFragment that = (AuthorFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
       && (this.intro == null ? that.intro == null : this.intro.equals(that.intro));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: h starts at 1 and becomes 1000003 before the first XOR, so after typename it is
    // 1000003 ^ typename.hashCode(). Each later field is folded in by a multiply followed by an
    // XOR, and a null coverUrl or intro contributes 0. The value is stored before the flag, so a
    // thread that sees hashCodeComputed true also sees the stored hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
      h *= 1000003;
      h ^= (intro == null) ? 0 : intro.hashCode();
      hashCodeValue = h;
      hashCodeComputed = true;
    }
    return hashCodeValue;
  }

  public static final class AuthorFragmentMapper implements ResponseFieldMapper<AuthorFragment> {
    @Override
    public AuthorFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The cast assumes the reader yields a String for the ID custom type; any other Java type
      // throws ClassCastException here.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String intro = reader.readString(FIELDS[4]);
      return new AuthorFragment(__typename, id, name, coverUrl, intro);
    }
  }
}
