/*
 * Holds follow-reading progress as an immutable value: score and percentageComplete as ints,
 * latestFollowReadingTime as a string declared with the DATETIME custom type, and __typename.
 * Mapper.map reads the four fields entries by index into the constructor. marshaller writes them
 * back in the same order. equals compares the ints with == and the strings with equals. hashCode
 * and toString are computed once and cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class FollowReadingInfoFragment {
  /**
   * All four entries pass false as the optional flag, so every key is expected to be non-null; the
   * two ints are primitives and cannot hold null anyway.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("score", "score", null, false, Collections.emptyList()),
    ResponseField.forInt("percentageComplete", "percentageComplete", null, false, Collections.emptyList()),
    ResponseField.forCustomType("latestFollowReadingTime", "latestFollowReadingTime", null, false, CustomType.DATETIME, Collections.emptyList())
  };

  @NotNull
  final String typename;

  final int score;

  final int percentageComplete;

  @NotNull
  final String latestFollowReadingTime;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only the two strings go through checkNotNull; score and percentageComplete are stored with no
   * range check, so any int value, negatives included, is kept as given.
   */
  public FollowReadingInfoFragment(@NotNull String typename, int score, int percentageComplete,
      @NotNull String latestFollowReadingTime) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.score = score;
    this.percentageComplete = percentageComplete;
    this.latestFollowReadingTime = com.apollographql.apollo.api.internal.Utils.checkNotNull(latestFollowReadingTime, "latestFollowReadingTime == null");
  }

  public int score() {
    return this.score;
  }

  public int percentageComplete() {
    return this.percentageComplete;
  }

  @NotNull
  public String latestFollowReadingTime() {
    return this.latestFollowReadingTime;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], FollowReadingInfoFragment.this.typename);
        writer.writeInt(fields[1], FollowReadingInfoFragment.this.score);
        writer.writeInt(fields[2], FollowReadingInfoFragment.this.percentageComplete);
        writer.writeCustom((ResponseField.CustomTypeField) fields[3], FollowReadingInfoFragment.this.latestFollowReadingTime);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FollowReadingInfoFragment) {
      FollowReadingInfoFragment that = (FollowReadingInfoFragment) o;
      return this.typename.equals(that.typename)
       && this.score == that.score
       && this.percentageComplete == that.percentageComplete
       && this.latestFollowReadingTime.equals(that.latestFollowReadingTime);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // An int is XOR-ed in directly, the same as Integer.hashCode. A score of 0 leaves the
      // previous product unchanged, and 85 flips bits 1010101 at the low end.
      h ^= this.score;
      h *= 1000003;
      h ^= this.percentageComplete;
      h *= 1000003;
      h ^= this.latestFollowReadingTime.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FollowReadingInfoFragment{"
        + "__typename=" + typename + ", "
        + "score=" + score + ", "
        + "percentageComplete=" + percentageComplete + ", "
        + "latestFollowReadingTime=" + latestFollowReadingTime
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FollowReadingInfoFragment> {
    @Override
    public FollowReadingInfoFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      // readInt returns an Integer that is unboxed here; if the reader yields null for this key,
      // unboxing throws NullPointerException before the constructor runs.
      final int score = reader.readInt(fields[1]);
      final int percentageComplete = reader.readInt(fields[2]);
      // The DATETIME value is kept as the String the reader yields, with no parsing, so its format
      // is whatever the response carries.
      final String latestFollowReadingTime = reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
      return new FollowReadingInfoFragment(typename, score, percentageComplete, latestFollowReadingTime);
    }
  }
}
