/*
 * Holds one scored sentence from a GraphQL response, with its audio URI, an optional display grade
 * and an optional list of words, and turns it back into response fields. SentenceFragment.Mapper
 * reads the six FIELDS entries in order, converting the display string to an enum and each list
 * element through Word2.Mapper. Word2.Mapper in turn builds a Fragments wrapper around a
 * WordFragment read from the same word object. marshaller() walks the same tree in the other
 * direction: the sentence's fields first, then each Word2's typename followed by its WordFragment.
 * Every type here is immutable after construction and caches toString and hashCode lazily.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.EnglishScoreDisplayEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SentenceFragment
 */
public class SentenceFragment {
  /**
   * marshaller() and Mapper.map rely on these positions by index. The fourth argument says whether
   * the field may be null in the response, which is true only for display and words.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sentence", "sentence", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("score", "score", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("playUrl", "playUrl", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("display", "display", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("words", "words", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String sentence;

  /**
   * As a primitive it has no null state, so the constructor has nothing to check. equals compares
   * it with ==, and hashCode XORs it in directly.
   */
  final int score;

  @NotNull
  final URI playUrl;

  @Nullable
  final EnglishScoreDisplayEnum display;

  /**
   * May be null, which equals and hashCode both handle; under equals an empty list is a different
   * value from null.
   */
  @Nullable
  final List<Word2> words;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public SentenceFragment(@NotNull String typename, @NotNull String sentence, int score,
      @NotNull URI playUrl, @Nullable EnglishScoreDisplayEnum display, @Nullable List<Word2> words) {
    // Only typename, sentence and playUrl are checked against null. display and words are stored
    // as given, and the list is kept by reference.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.sentence = com.apollographql.apollo.api.internal.Utils.checkNotNull(sentence, "sentence == null");
    this.score = score;
    this.playUrl = com.apollographql.apollo.api.internal.Utils.checkNotNull(playUrl, "playUrl == null");
    this.display = display;
    this.words = words;
  }

  @NotNull
  public String sentence() {
    return this.sentence;
  }

  public int score() {
    return this.score;
  }

  @NotNull
  public URI playUrl() {
    return this.playUrl;
  }

  @Nullable
  public EnglishScoreDisplayEnum display() {
    return this.display;
  }

  @Nullable
  public List<Word2> words() {
    return this.words;
  }

  @SuppressWarnings("unchecked")
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], sentence);
        writer.writeInt(FIELDS[2], SentenceFragment.this.score);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], playUrl);
        // display is optional, so a null enum writes a null string instead of calling rawValue on
        // it.
        writer.writeString(FIELDS[4], display != null ? display.rawValue() : null);
        // Each Word2 is written as a nested object through its own marshaller, in the list's
        // element order.
        writer.writeList(FIELDS[5], words, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Word2 item : (List<Word2>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "SentenceFragment{"
        + "__typename=" + typename + ", "
        + "sentence=" + sentence + ", "
        + "score=" + score + ", "
        + "playUrl=" + playUrl + ", "
        + "display=" + display + ", "
        + "words=" + words
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SentenceFragment) {
      SentenceFragment that = (SentenceFragment) o;
      // Compares every field: score with == because it is an int, and display and words count as
      // equal when both are null. List equality compares elements in order through Word2.equals.
      return this.typename.equals(that.typename)
       && this.sentence.equals(that.sentence)
       && this.score == that.score
       && this.playUrl.equals(that.playUrl)
       && ((this.display == null) ? (that.display == null) : this.display.equals(that.display))
       && ((this.words == null) ? (that.words == null) : this.words.equals(that.words));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Uses the same fold as the other fragments: multiply by 1000003, then XOR in the next
      // field, with nulls as 0 and score XORed as its own int value. For example, a score of 7
      // flips the low three bits of the running value.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= sentence.hashCode();
      h *= 1000003;
      h ^= score;
      h *= 1000003;
      h ^= playUrl.hashCode();
      h *= 1000003;
      h ^= (display == null) ? 0 : display.hashCode();
      h *= 1000003;
      h ^= (words == null) ? 0 : words.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<SentenceFragment> {
    /**
     * Built once per SentenceFragment.Mapper and reused for every list element of every map call.
     */
    final Word2.Mapper wordMapper = new Word2.Mapper();

    @Override
    public SentenceFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String _applollographqlapicommonthread_typename = reader.readString(FIELDS[0]);
      final String _applollographqlapicommonthread_sentence = reader.readString(FIELDS[1]);
      final int _applollographqlapicommonthread_score = reader.readInt(FIELDS[2]);
      final URI _applollographqlapicommonthread_playUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      // A null raw string leaves display null; otherwise safeValueOf does the enum lookup.
      final EnglishScoreDisplayEnum _applollographqlapicommonthread_display;
      final String _applollographqlapicommonthread_display_raw = reader.readString(FIELDS[4]);
      if (_applollographqlapicommonthread_display_raw != null) {
        _applollographqlapicommonthread_display = EnglishScoreDisplayEnum.safeValueOf(_applollographqlapicommonthread_display_raw);
      } else _applollographqlapicommonthread_display = null;

      // readList runs the callback once per element, and each element is opened as an object
      // before wordMapper reads its fields.
      final List<Word2> _applollographqlapicommonthread_words = reader.readList(FIELDS[5], new ResponseReader.ListReader<Word2>() {
        @Override
        public Word2 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Word2>() {
            @Override
            public Word2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return wordMapper.map(reader);
            }
          });
        }
      });
      // Arguments follow constructor order. A null __typename, sentence or playUrl from the reader
      // makes the constructor throw.
      return new SentenceFragment(_applollographqlapicommonthread_typename, _applollographqlapicommonthread_sentence, _applollographqlapicommonthread_score, _applollographqlapicommonthread_playUrl, _applollographqlapicommonthread_display, _applollographqlapicommonthread_words);
    }
  }

  /**
   * Word
   */
  public static class Word2 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * The WordFragment for this word is read from the same response object as typename, not from a
     * nested field.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Word2(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("unchecked")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields go into the same writer right after typename, so they land in
          // the same object as the word.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Prints fragments through Fragments.toString, which in turn prints the WordFragment.
        cachedToString = "Word{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Word2) {
        Word2 that = (Word2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // With two fields the result is ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments
        // hash, computed in wrapping int arithmetic.
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Word2> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public Word2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String _applollographqlapicommonthread_typename = reader.readString(FIELDS[0]);
        // fragmentsMapper reads from the same reader, so typename and the fragment's fields come
        // from one response object.
        final Fragments _applollographqlapicommonthread_fragments = fragmentsMapper.map(reader);
        return new Word2(_applollographqlapicommonthread_typename, _applollographqlapicommonthread_fragments);
      }
    }

    /**
     * Groups the fragments spread on a word. It holds one, a WordFragment, so Word2 can marshal,
     * print and compare it as a unit.
     */
    public static class Fragments {
      @NotNull
      final WordFragment wordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull WordFragment wordFragment) {
        // A word without its WordFragment is rejected here, so a null from readFragment in the
        // mapper surfaces as an exception at construction.
        this.wordFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(wordFragment, "wordFragment == null");
      }

      @NotNull
      public WordFragment wordFragment() {
        return this.wordFragment;
      }

      @SuppressWarnings("unchecked")
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the WordFragment's marshaller to the writer, so its fields join
            // the enclosing word object.
            writer.writeFragment(wordFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "wordFragment=" + wordFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.wordFragment.equals(that.wordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With a single field the result is (1 * 1000003) ^ wordFragment.hashCode(), that is
          // 1000003 XOR the inner hash.
          h ^= wordFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * The single entry is a fragment field under __typename with an empty condition list, and
         * readFragment is given it to read the fragment data.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Built once per Fragments.Mapper and reused across map calls.
         */
        final WordFragment.WordFragmentMapper wordFragmentMapper = new WordFragment.WordFragmentMapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          WordFragment wordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<WordFragment>() {
            @Override
            public WordFragment read(ResponseReader reader) {
              return wordFragmentMapper.map(reader);
            }
          });

          // If readFragment returned null, the constructor throws, so every mapped Word2 carries a
          // WordFragment.
          return new Fragments(wordFragment);
        }
      }
    }
  }
}
