/*
 * Models a recommended picture book entry: its own `id` and optional `publishedAt`, plus a
 * required nested `currentDalteNix` object whose content comes from a spread
 * `RecommendedBookInfoFragment`. Reading runs top-down. The outer mapper reads the scalars, then
 * opens the nested object and hands that scoped reader to `CurrentDalteNixMapper`. That mapper
 * reads `__typename` and passes the same reader on to `FragmentsMapper`, which reads the fragment.
 * Writing mirrors this, with each level's marshaller delegating to the level below. Each level
 * null-checks its required parts in its constructor and caches `toString` and `hashCode` after the
 * first call.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecommendedPictureBooksFragment {
  /**
   * The marshaller and the mapper use these entries by index. Entry 3 is the nested object, read
   * and written through CurrentDalteNix.
   */
  static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  /**
   * Typed as `String` although it is read through the `DATETIME` custom type. This class only
   * compares, hashes and prints it as text and never parses it.
   */
  @Nullable
  final String publishedAt;

  @NotNull
  final CurrentDalteNix currentDalteNix;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RecommendedPictureBooksFragment(@NotNull String typename, @NotNull String id,
                                         @Nullable String publishedAt, @NotNull CurrentDalteNix currentDalteNix) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // publishedAt is optional and may stay null. id and currentDalteNix are checked.
    this.publishedAt = publishedAt;
    this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public CurrentDalteNix currentDalteNix() {
    return this.currentDalteNix;
  }

  public ResponseFieldMarshaller marshaller() {
    // Writes in the same index order the mapper reads: `__typename`, `id`, `publishedAt`, then the
    // nested object.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], RecommendedPictureBooksFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], RecommendedPictureBooksFragment.this.id);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], RecommendedPictureBooksFragment.this.publishedAt);
        // The nested object is written through its own marshaller, so its fields end up inside the
        // `currentDalteNix` entry rather than at this level.
        writer.writeObject($responseFields[3], RecommendedPictureBooksFragment.this.currentDalteNix.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "RecommendedPictureBooksFragment{"
              + "__typename=" + this.typename + ", "
              + "id=" + this.id + ", "
              + "publishedAt=" + this.publishedAt + ", "
              + "currentDalteNix=" + this.currentDalteNix
              + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecommendedPictureBooksFragment) {
      RecommendedPictureBooksFragment that = (RecommendedPictureBooksFragment) o;
      // A deep comparison: `currentDalteNix.equals` descends through `Fragments` to the info
      // fragment.
      return this.typename.equals(that.typename)
              && this.id.equals(that.id)
              && (this.publishedAt == null ? that.publishedAt == null : this.publishedAt.equals(that.publishedAt))
              && this.currentDalteNix.equals(that.currentDalteNix);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four mixing steps in field order, each multiplying by 1000003 and then XORing. A null
    // `publishedAt` contributes 0, and `currentDalteNix` supplies its own cached hash, so each
    // nested level computes its hash only once.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (this.publishedAt == null) ? 0 : this.publishedAt.hashCode();
      h *= 1000003;
      h ^= this.currentDalteNix.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public static final class RecommendedPictureBooksFragmentMapper implements ResponseFieldMapper<RecommendedPictureBooksFragment> {
    /**
     * A single `CurrentDalteNixMapper` is kept per outer mapper and reused on every `map` call; it
     * holds only another mapper and no per-call state.
     */
    final CurrentDalteNix.CurrentDalteNixMapper currentDalteNixFieldMapper = new CurrentDalteNix.CurrentDalteNixMapper();


    @Override
    public RecommendedPictureBooksFragment map(ResponseReader reader) {
      final String typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String publishedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      // The nested reader is scoped to the currentDalteNix object, so the inner mapper reads
      // that object's fields, not the outer ones.
      final CurrentDalteNix currentDalteNix = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CurrentDalteNix>() {
        @Override
        public CurrentDalteNix read(ResponseReader reader) {
          return currentDalteNixFieldMapper.map(reader);
        }
      });
      return new RecommendedPictureBooksFragment(typename, id, publishedAt, currentDalteNix);
    }
  }

  /**
   * Wraps the nested object's `__typename` and the fragment spread on it. Its own
   * `$responseFields` array is separate from the outer class's, so index 0 here means this
   * object's `__typename` entry.
   */
  public static class CurrentDalteNix {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentDalteNix(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CurrentDalteNix.this.typename);
          // The fragment's marshaller writes into this same writer. Its fields therefore sit
          // beside `__typename` in the `currentDalteNix` object instead of under a separate key,
          // which is how a spread fragment flattens into its parent.
          CurrentDalteNix.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // The text includes the `Fragments` string, which in turn embeds the info fragment's
      // `toString`, so the whole chain is built once and then reused.
      if (this.$toString == null) {
        this.$toString = "CurrentDalteNix{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentDalteNix) {
        CurrentDalteNix that = (CurrentDalteNix) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two steps from `h = 1`: multiply by 1000003 and XOR in the typename hash, then multiply
      // again and XOR in the `Fragments` hash, which itself comes from the info fragment's
      // `hashCode`.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class CurrentDalteNixMapper implements ResponseFieldMapper<CurrentDalteNix> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();



      @Override
      public CurrentDalteNix map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        // Passes the same reader rather than a nested one, because a spread fragment's fields live
        // on this object beside `__typename`.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CurrentDalteNix(typename, fragments);
      }
    }

    /**
     * Wrapper for the one required info fragment spread into CurrentDalteNix.
     */
    public static class Fragments {
      @NotNull
      final RecommendedBookInfoFragment recommendedPictureBooksInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RecommendedBookInfoFragment recommendedPictureBooksInfoFragment) {
        this.recommendedPictureBooksInfoFragment = Utils.checkNotNull(recommendedPictureBooksInfoFragment, "recommendedPictureBooksInfoFragment == null");
      }

      @NotNull
      public RecommendedBookInfoFragment recommendedPictureBooksInfoFragment() {
        return this.recommendedPictureBooksInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final RecommendedBookInfoFragment recommendedDalteNixInfoFragment = Fragments.this.recommendedPictureBooksInfoFragment;
            // `writeFragment` adds no key of its own, so whatever the info fragment's marshaller
            // writes appears directly in the enclosing object.
            writer.writeFragment(recommendedDalteNixInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
                  + "recommendedPictureBooksInfoFragment=" + this.recommendedPictureBooksInfoFragment
                  + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality and `hashCode` both defer to `RecommendedBookInfoFragment`, so two
          // `Fragments` are equal exactly when their info fragments are equal by that class's own
          // `equals`.
          return this.recommendedPictureBooksInfoFragment.equals(that.recommendedPictureBooksInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With `h = 1`, the result is `1000003 ^ recommendedPictureBooksInfoFragment.hashCode()`.
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.recommendedPictureBooksInfoFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Created once per `FragmentsMapper` and reused for every `map` call.
         */
        final RecommendedBookInfoFragment.Mapper recommendedPictureBooksInfoFragmentFieldMapper = new RecommendedBookInfoFragment.Mapper();

        /**
         * Inside FragmentsMapper this array shadows CurrentDalteNix.$responseFields, so index 0
         * below refers to this single entry.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // If no fragment is produced, the Fragments constructor's null check fails the whole
          // CurrentDalteNix mapping.
          final RecommendedBookInfoFragment recommendedPictureBooksInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RecommendedBookInfoFragment>() {
            @Override
            public RecommendedBookInfoFragment read(ResponseReader reader) {
              // The `ObjectReader` adapter lets `readFragment` drive the info fragment's mapper
              // with the reader it supplies.
              return recommendedPictureBooksInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(recommendedPictureBooksInfoFragment);
        }
      }
    }
  }
}
