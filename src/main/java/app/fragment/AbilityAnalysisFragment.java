/*
 * Immutable value holder for a GraphQL fragment with seven required fields: the __typename string,
 * five int fields and an analysisText string. AbilityAnalysisFragmentMapper builds an instance by
 * reading each field from a ResponseReader, and marshaller() writes the same fields to a
 * ResponseWriter. Both work by position in $responseFields, so the array order, the reads and the
 * writes must stay aligned. toString and hashCode are computed on first use and cached in
 * transient volatile fields, while equals compares every field.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class AbilityAnalysisFragment {
  /**
   * Each entry pairs the response name with the schema field name, and the false argument marks
   * the field as non-optional. The marshaller and the mapper use indexes 0 to 6 directly, so
   * inserting or reordering an entry shifts what every later index reads and writes.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("percentageIntegrity", "percentageIntegrity", null, false, Collections.emptyList()),
      ResponseField.forInt("percentageFluency", "percentageFluency", null, false, Collections.emptyList()),
      ResponseField.forInt("percentageAccuracy", "percentageAccuracy", null, false, Collections.emptyList()),
      ResponseField.forInt("sentencesScore", "sentencesScore", null, false, Collections.emptyList()),
      ResponseField.forInt("wordsScore", "wordsScore", null, false, Collections.emptyList()),
      ResponseField.forString("analysisText", "analysisText", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  final int percentageIntegrity;

  final int percentageFluency;

  final int percentageAccuracy;

  final int sentencesScore;

  final int wordsScore;

  @NotNull
  final String analysisText;

  /**
   * Cache for toString, where null means not yet built; transient keeps it out of Java
   * serialization.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written. A thread that sees true through this volatile flag
   * therefore also sees the stored hash. Keeping the flag separate also lets a computed hash of 0
   * be cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  public AbilityAnalysisFragment(@NotNull String typename, int percentageIntegrity,
      int percentageFluency, int percentageAccuracy, int sentencesScore, int wordsScore,
      @NotNull String analysisText) {
    // Only the two String fields go through Utils.checkNotNull; the five int fields are primitives and cannot
    // be null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.percentageIntegrity = percentageIntegrity;
    this.percentageFluency = percentageFluency;
    this.percentageAccuracy = percentageAccuracy;
    this.sentencesScore = sentencesScore;
    this.wordsScore = wordsScore;
    this.analysisText = Utils.checkNotNull(analysisText, "analysisText == null");
  }

  public int percentageIntegrity() {
    return this.percentageIntegrity;
  }

  public int percentageFluency() {
    return this.percentageFluency;
  }

  public int percentageAccuracy() {
    return this.percentageAccuracy;
  }

  public int sentencesScore() {
    return this.sentencesScore;
  }

  public int wordsScore() {
    return this.wordsScore;
  }

  @NotNull
  public String analysisText() {
    return this.analysisText;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AbilityAnalysisFragment.this.typename);
        writer.writeInt($responseFields[1], AbilityAnalysisFragment.this.percentageIntegrity);
        writer.writeInt($responseFields[2], AbilityAnalysisFragment.this.percentageFluency);
        writer.writeInt($responseFields[3], AbilityAnalysisFragment.this.percentageAccuracy);
        writer.writeInt($responseFields[4], AbilityAnalysisFragment.this.sentencesScore);
        writer.writeInt($responseFields[5], AbilityAnalysisFragment.this.wordsScore);
        writer.writeString($responseFields[6], AbilityAnalysisFragment.this.analysisText);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and then reused; all fields are final, so the cached text cannot go
    // stale. Two threads racing here each build an equal string, and either one may end up stored.
    if ($toString == null) {
      $toString = "AbilityAnalysisFragment{"
        + "__typename=" + typename + ", "
        + "percentageIntegrity=" + percentageIntegrity + ", "
        + "percentageFluency=" + percentageFluency + ", "
        + "percentageAccuracy=" + percentageAccuracy + ", "
        + "sentencesScore=" + sentencesScore + ", "
        + "wordsScore=" + wordsScore + ", "
        + "analysisText=" + analysisText
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false. Strings are compared with
    // equals and ints with ==.
    if (o instanceof AbilityAnalysisFragment) {
      AbilityAnalysisFragment that = (AbilityAnalysisFragment) o;
      return this.typename.equals(that.typename)
       && this.percentageIntegrity == that.percentageIntegrity
       && this.percentageFluency == that.percentageFluency
       && this.percentageAccuracy == that.percentageAccuracy
       && this.sentencesScore == that.sentencesScore
       && this.wordsScore == that.wordsScore
       && this.analysisText.equals(that.analysisText);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, then for each field in declaration order multiplies by 1000003 and XORs in
    // that field's hash, with int overflow wrapping silently. For example, after the typename step
    // h is 1000003 ^ typename.hashCode(), and that value is multiplied again before
    // percentageIntegrity is XORed in as its own int value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= percentageIntegrity;
      h *= 1000003;
      h ^= percentageFluency;
      h *= 1000003;
      h ^= percentageAccuracy;
      h *= 1000003;
      h ^= sentencesScore;
      h *= 1000003;
      h ^= wordsScore;
      h *= 1000003;
      h ^= analysisText.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class AbilityAnalysisFragmentMapper implements ResponseFieldMapper<AbilityAnalysisFragment> {
    @Override
    public AbilityAnalysisFragment map(ResponseReader reader) {
      // Reads in the same index order the marshaller writes. The int fields are assigned to
      // primitive ints, and the two strings reach the constructor, whose checkNotNull rejects a
      // null.
      final String typename = reader.readString($responseFields[0]);
      final int percentageIntegrity = reader.readInt($responseFields[1]);
      final int percentageFluency = reader.readInt($responseFields[2]);
      final int percentageAccuracy = reader.readInt($responseFields[3]);
      final int sentencesScore = reader.readInt($responseFields[4]);
      final int wordsScore = reader.readInt($responseFields[5]);
      final String analysisText = reader.readString($responseFields[6]);
      return new AbilityAnalysisFragment(typename, percentageIntegrity, percentageFluency, percentageAccuracy, sentencesScore, wordsScore, analysisText);
    }
  }
}
