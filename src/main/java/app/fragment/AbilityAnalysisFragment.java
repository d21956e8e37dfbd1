package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class AbilityAnalysisFragment {
  /**
   * Entries are read and written by index in marshaller and the mapper, so their order must match
   * both. The boolean is false for every entry, matching the fields that may not be null.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.e("percentageIntegrity", "percentageIntegrity", null, false, Collections.emptyList()),
      ResponseField.e("percentageFluency", "percentageFluency", null, false, Collections.emptyList()),
      ResponseField.e("percentageAccuracy", "percentageAccuracy", null, false, Collections.emptyList()),
      ResponseField.e("sentencesScore", "sentencesScore", null, false, Collections.emptyList()),
      ResponseField.e("wordsScore", "wordsScore", null, false, Collections.emptyList()),
      ResponseField.h("analysisText", "analysisText", null, false, Collections.emptyList())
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

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AbilityAnalysisFragment(@NotNull String typename, int percentageIntegrity,
      int percentageFluency, int percentageAccuracy, int sentencesScore, int wordsScore,
      @NotNull String analysisText) {
    // Only the two String fields go through o_2.b; the five int fields are primitives and cannot
    // be null.
    this.typename = o_2.b(typename, "__typename == null");
    this.percentageIntegrity = percentageIntegrity;
    this.percentageFluency = percentageFluency;
    this.percentageAccuracy = percentageAccuracy;
    this.sentencesScore = sentencesScore;
    this.wordsScore = wordsScore;
    this.analysisText = o_2.b(analysisText, "analysisText == null");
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

  public k_2 marshaller() {
    return new k_2() {
      @Override
      public void a(m_2 writer) {
        writer.b($responseFields[0], AbilityAnalysisFragment.this.typename);
        writer.d($responseFields[1], AbilityAnalysisFragment.this.percentageIntegrity);
        writer.d($responseFields[2], AbilityAnalysisFragment.this.percentageFluency);
        writer.d($responseFields[3], AbilityAnalysisFragment.this.percentageAccuracy);
        writer.d($responseFields[4], AbilityAnalysisFragment.this.sentencesScore);
        writer.d($responseFields[5], AbilityAnalysisFragment.this.wordsScore);
        writer.b($responseFields[6], AbilityAnalysisFragment.this.analysisText);
      }
    };
  }

  @Override
  public String toString() {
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
    if (o instanceof AbilityAnalysisFragment) {
      AbilityAnalysisFragment that = (AbilityAnalysisFragment) o;
      // Compares every field that hashCode mixes in, so equal objects get equal hashes.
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
    // Both cached values depend only on final fields, so two threads computing them at once store
    // the same result and need no lock.
    if (!$hashCodeMemoized) {
      // Start at 1, then for each field multiply by 1000003 and XOR in its hash; int overflow
      // simply wraps. The first step gives 1000003 before typename is mixed in.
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
      // $hashCode is written before the volatile flag is set, so a thread that sees the flag true
      // also sees the stored hash. Swapping these two lines could let it return the default 0.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class AbilityAnalysisFragmentMapper implements j_2<AbilityAnalysisFragment> {
    @Override
    public AbilityAnalysisFragment a(l_2 reader) {
      final String typename = reader.h($responseFields[0]);
      final int percentageIntegrity = reader.a($responseFields[1]);
      final int percentageFluency = reader.a($responseFields[2]);
      final int percentageAccuracy = reader.a($responseFields[3]);
      final int sentencesScore = reader.a($responseFields[4]);
      final int wordsScore = reader.a($responseFields[5]);
      final String analysisText = reader.h($responseFields[6]);
      // Argument order must match the constructor, since five ints of the same type would be
      // swapped without any error.
      return new AbilityAnalysisFragment(typename, percentageIntegrity, percentageFluency, percentageAccuracy, sentencesScore, wordsScore, analysisText);
    }
  }
}
