/*
 * Holds a scored word from a GraphQL response: the word, an integer score, and optional level and
 * display enums. WordFragmentMapper reads the five entries of fields in index order and converts
 * the two optional strings with their enums' safeValueOf. marshaller() writes the same entries
 * back, turning each present enum into its raw value and each absent one into null. Equality and
 * hashing cover all five values, and the hash and toString text are cached after they are first
 * computed.
 */
package app.fragment;

import ai.ling.api.type.EnglishScoreDisplayEnum;
import ai.ling.api.type.EnglishScoreLevelEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WordFragment {

  /**
   * Only level and display are flagged optional. The score entry is read with readInt into a
   * primitive.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("word", "word", null, false, Collections.emptyList()),
    ResponseField.forInt("score", "score", null, false, Collections.emptyList()),
    ResponseField.forString("level", "level", null, true, Collections.emptyList()),
    ResponseField.forString("display", "display", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String word;

  /**
   * A primitive, so a score is always present. equals compares it with ==.
   */
  final int score;

  @Nullable
  final EnglishScoreLevelEnum level;

  @Nullable
  final EnglishScoreDisplayEnum display;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * typename and word are null-checked. level and display may be null, which means the response
   * did not carry them.
   */
  public WordFragment(@NotNull String __typename, @NotNull String word, int score, @Nullable EnglishScoreLevelEnum level, @Nullable EnglishScoreDisplayEnum display) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.word = Utils.checkNotNull(word, "word == null");
    this.score = score;
    this.level = level;
    this.display = display;
  }

  @NotNull
  public String word() {
    return this.word;
  }

  public int score() {
    return this.score;
  }

  @Nullable
  public EnglishScoreLevelEnum level() {
    return this.level;
  }

  @Nullable
  public EnglishScoreDisplayEnum display() {
    return this.display;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], WordFragment.this.typename);
        writer.writeString(fields[1], WordFragment.this.word);
        writer.writeInt(fields[2], WordFragment.this.score);
        // A null level or display is written as null, so rawValue is only called on an enum that
        // is present.
        writer.writeString(fields[3], WordFragment.this.level != null ? WordFragment.this.level.rawValue() : null);
        writer.writeString(fields[4], WordFragment.this.display != null ? WordFragment.this.display.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    if (this.cachedToString == null) {
      this.cachedToString = "WordFragment{"
        + "__typename=" + this.typename + ", "
        + "word=" + this.word + ", "
        + "score=" + this.score + ", "
        + "level=" + this.level + ", "
        + "display=" + this.display
        + "}";
    }
    return this.cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordFragment) {
      WordFragment that = (WordFragment) o;
      return this.typename.equals(that.typename)
       && this.word.equals(that.word)
       && this.score == that.score
       && (this.level == null ? that.level == null : this.level.equals(that.level))
       && (this.display == null ? that.display == null : this.display.equals(that.display));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.word.hashCode();
      h *= 1000003;
      // The int score is XORed in directly, which equals the hash an Integer would give. A score
      // of 0 leaves h unchanged at this step.
      h ^= this.score;
      h *= 1000003;
      h ^= (this.level == null) ? 0 : this.level.hashCode();
      h *= 1000003;
      h ^= (this.display == null) ? 0 : this.display.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class WordFragmentMapper implements ResponseFieldMapper<WordFragment> {
    @Override
    public WordFragment map(ResponseReader reader) {
      final String __typename = reader.readString(fields[0]);
      final String word = reader.readString(fields[1]);
      final int score = reader.readInt(fields[2]);
      final String level = reader.readString(fields[3]);
      final String display = reader.readString(fields[4]);
      // Each optional enum is parsed only when its string is present. A missing one stays null in
      // the fragment.
      return new WordFragment(__typename, word, score, level != null ? EnglishScoreLevelEnum.safeValueOf(level) : null, display != null ? EnglishScoreDisplayEnum.safeValueOf(display) : null
      );
    }
  }
}
