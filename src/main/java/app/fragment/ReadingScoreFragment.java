/*
 * Holds a set of reading statistics from a GraphQL response as immutable integers and can write
 * them back. ReadingScoreFragmentMapper builds an instance by reading $responseFields in order,
 * and marshaller() writes the same descriptors in the same order. equals, hashCode and toString
 * cover all seven fields, and hashCode and toString are cached after first use.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ReadingScoreFragment {
  /**
   * All six counters are non-optional ints addressed by position from both the mapper and the
   * marshaller. The array order, the constructor parameter order and both index lists must stay
   * aligned.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("concentration", "concentration", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("completion", "completion", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("booksCount", "booksCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("readTimes", "readTimes", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("readDuration", "readDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("overPercentage", "overPercentage", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  final int concentration;

  final int completion;

  final int booksCount;

  final int readTimes;

  final int readDuration;

  final int overPercentage;

  /**
   * Lazily cached. The fields are final, so the cached string and hash never go stale.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ReadingScoreFragment(@NotNull String typename, int concentration, int completion,
      int booksCount, int readTimes, int readDuration, int overPercentage) {
    // Only typename can be null-checked; the counters are primitives.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.concentration = concentration;
    this.completion = completion;
    this.booksCount = booksCount;
    this.readTimes = readTimes;
    this.readDuration = readDuration;
    this.overPercentage = overPercentage;
  }

  public int getBooksCount() {
    return this.booksCount;
  }

  public int getCompletion() {
    return this.completion;
  }

  public int getConcentration() {
    return this.concentration;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString($responseFields[0], ReadingScoreFragment.this.typename);
        writer.writeInt($responseFields[1], ReadingScoreFragment.this.concentration);
        writer.writeInt($responseFields[2], ReadingScoreFragment.this.completion);
        writer.writeInt($responseFields[3], ReadingScoreFragment.this.booksCount);
        writer.writeInt($responseFields[4], ReadingScoreFragment.this.readTimes);
        writer.writeInt($responseFields[5], ReadingScoreFragment.this.readDuration);
        writer.writeInt($responseFields[6], ReadingScoreFragment.this.overPercentage);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ReadingScoreFragment{"
        + "__typename=" + typename + ", "
        + "concentration=" + concentration + ", "
        + "completion=" + completion + ", "
        + "booksCount=" + booksCount + ", "
        + "readTimes=" + readTimes + ", "
        + "readDuration=" + readDuration + ", "
        + "overPercentage=" + overPercentage
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadingScoreFragment) {
      ReadingScoreFragment that = (ReadingScoreFragment) o;
      return this.typename.equals(that.typename)
       && this.concentration == that.concentration
       && this.completion == that.completion
       && this.booksCount == that.booksCount
       && this.readTimes == that.readTimes
       && this.readDuration == that.readDuration
       && this.overPercentage == that.overPercentage;
    }
    return false;
  }

  public int getOverPercentage() {
    return this.overPercentage;
  }

  @Override
  public int hashCode() {
    // Each int field is xored in directly after a multiply by 1000003. Example: with typename hash
    // T, after two steps h is ((1000003 ^ T) * 1000003) ^ concentration, with the multiplication
    // wrapping on overflow.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= concentration;
      h *= 1000003;
      h ^= completion;
      h *= 1000003;
      h ^= booksCount;
      h *= 1000003;
      h ^= readTimes;
      h *= 1000003;
      h ^= readDuration;
      h *= 1000003;
      h ^= overPercentage;
      // The hash is stored before the flag, so a thread that sees the flag as true never reads the
      // default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public int getReadDuration() {
    return this.readDuration;
  }

  public int getReadTimes() {
    return this.readTimes;
  }

  public static final class ReadingScoreFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingScoreFragment> {
    @Override
    public ReadingScoreFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // readInt returns a boxed Integer that is unboxed into each int parameter, so a null counter
      // in the response throws NullPointerException here. A null typename is caught by
      // checkNotNull instead. Argument order must match the constructor: concentration,
      // completion, booksCount, readTimes, readDuration, overPercentage.
      return new ReadingScoreFragment(reader.readString($responseFields[0]), reader.readInt($responseFields[1]), reader.readInt($responseFields[2]), reader.readInt($responseFields[3]), reader.readInt($responseFields[4]), reader.readInt($responseFields[5]), reader.readInt($responseFields[6]));
    }
  }
}
