/*
 * Holds the like state of a comment from a GraphQL response: its type name, ID, like count and
 * whether it is liked. Mapper reads the four values in fields order into a new instance, and
 * marshaller() writes them back in that same order, so the table fixes positions for both
 * directions. equals compares all four values, and hashCode and toString are computed once and
 * then cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class CommentLikeFragment {
  /**
   * likeCount is the response alias for the schema field likeTotal; all four entries are
   * non-optional.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forInt("likeCount", "likeTotal", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isLike", "isLike", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Carried as a plain string from the ID custom type; this class exposes no accessor for it or
   * for typename.
   */
  @NotNull
  final String id;

  final int likeCount;

  final boolean isLike;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public CommentLikeFragment(@NotNull String __typename, @NotNull String id, int likeCount,
      boolean isLike) {
    // Only the two object values need null checks; the count and flag are primitives.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.likeCount = likeCount;
    this.isLike = isLike;
  }

  public int likeCount() {
    return this.likeCount;
  }

  public boolean isLike() {
    return this.isLike;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @SuppressWarnings("unchecked")
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], CommentLikeFragment.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], CommentLikeFragment.this.id);
          writer.writeInt(fields[2], CommentLikeFragment.this.likeCount);
          writer.writeBoolean(fields[3], CommentLikeFragment.this.isLike);
        }
      };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommentLikeFragment) {
      CommentLikeFragment that = (CommentLikeFragment) o;
      // The primitive count and flag are compared with ==, the strings with equals.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.likeCount == that.likeCount
       && this.isLike == that.isLike;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same memoizing pattern as the other fragments: the hash is written before the volatile flag,
    // so a reader that sees the flag as set also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      // The int count is xored in directly; with likeCount 5, this step flips only the lowest bits
      // of the running value (binary 101).
      h ^= this.likeCount;
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the liked and unliked states
      // hash differently.
      h ^= Boolean.valueOf(this.isLike).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CommentLikeFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "likeCount=" + likeCount + ", "
        + "isLike=" + isLike
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CommentLikeFragment> {
    @Override
    public CommentLikeFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      // The ID custom type is cast to String; a value of any other type throws ClassCastException.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final int likeCount = reader.readInt(fields[2]);
      final boolean isLike = reader.readBoolean(fields[3]);

      return new CommentLikeFragment(typename, id, likeCount, isLike);
    }
  }
}
