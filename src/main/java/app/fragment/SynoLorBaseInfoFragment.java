/*
 * Holds a record read from a GraphQL response: a required id and title, several optional text
 * fields, a cover URI, a publish time and an optional nested author. SynoLorBaseInfoFragmentMapper
 * reads FIELDS in order. For the author object it goes through Author.AuthorMapper and
 * Author.Fragments.Mapper down to AuthorFragment.AuthorFragmentMapper. marshaller() writes the
 * same tree back, with the author written as a nested object whose fields come from
 * AuthorFragment. Each class is immutable after construction and caches toString and hashCode on
 * first use.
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

public class SynoLorBaseInfoFragment {
  /**
   * Of the nine entries, only the first three are non-null. FIELDS[8] is an object field, so the
   * author is written and read as a nested object rather than inline.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forString("intro", "intro", null, true, Collections.emptyList()),
    ResponseField.forString("recommendation", "recommendation", null, true, Collections.emptyList()),
    ResponseField.forString("shortIntro", "shortIntro", null, true, Collections.emptyList()),
    ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forObject("author", "author", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String title;

  @Nullable
  final String intro;

  @Nullable
  final String recommendation;

  @Nullable
  final String shortIntro;

  @Nullable
  final URI coverUrl;

  /**
   * FIELDS[7] declares this as a DATETIME custom field, but the value is held as a String; the
   * mapper casts the reader's result to String.
   */
  @Nullable
  final String publishedAt;

  @Nullable
  final Author author;

  private transient volatile String stringCache;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeComputed;

  /**
   * Only typename, id and title are checked. The six optional values are stored as given, null
   * included.
   */
  public SynoLorBaseInfoFragment(@NotNull String typename, @NotNull String id,
      @NotNull String title, @Nullable String intro, @Nullable String recommendation,
      @Nullable String shortIntro, @Nullable URI coverUrl, @Nullable String publishedAt,
      @Nullable Author author) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.intro = intro;
    this.recommendation = recommendation;
    this.shortIntro = shortIntro;
    this.coverUrl = coverUrl;
    this.publishedAt = publishedAt;
    this.author = author;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String title() {
    return this.title;
  }

  @Nullable
  public URI coverUrl() {
    return this.coverUrl;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], SynoLorBaseInfoFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], SynoLorBaseInfoFragment.this.id);
        writer.writeString(FIELDS[2], SynoLorBaseInfoFragment.this.title);
        writer.writeString(FIELDS[3], SynoLorBaseInfoFragment.this.intro);
        writer.writeString(FIELDS[4], SynoLorBaseInfoFragment.this.recommendation);
        writer.writeString(FIELDS[5], SynoLorBaseInfoFragment.this.shortIntro);
        // Indexes 1, 6 and 7 are the custom-type entries, which is why only they are cast to
        // CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], SynoLorBaseInfoFragment.this.coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[7], SynoLorBaseInfoFragment.this.publishedAt);
        // A null author produces a null marshaller, which avoids calling marshaller() on null.
        writer.writeObject(FIELDS[8], SynoLorBaseInfoFragment.this.author != null ? SynoLorBaseInfoFragment.this.author.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      stringCache = "SynoLorBaseInfoFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "intro=" + intro + ", "
        + "recommendation=" + recommendation + ", "
        + "shortIntro=" + shortIntro + ", "
        + "coverUrl=" + coverUrl + ", "
        + "publishedAt=" + publishedAt + ", "
        + "author=" + author
        + "}";
    }
    return stringCache;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SynoLorBaseInfoFragment) {
      SynoLorBaseInfoFragment that = (SynoLorBaseInfoFragment) o;
      // For each optional field, two nulls count as equal and null never equals a value. The
      // author comparison recurses through Author.equals and Fragments.equals into
      // AuthorFragment.equals.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && (this.intro == null ? that.intro == null : this.intro.equals(that.intro))
       && (this.recommendation == null ? that.recommendation == null : this.recommendation.equals(that.recommendation))
       && (this.shortIntro == null ? that.shortIntro == null : this.shortIntro.equals(that.shortIntro))
       && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
       && (this.publishedAt == null ? that.publishedAt == null : this.publishedAt.equals(that.publishedAt))
       && (this.author == null ? that.author == null : this.author.equals(that.author));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The nine fields are folded in FIELDS order, and each null contributes 0. Example: for a
    // record with only typename, id and title set, h is multiplied by 1000003 six more times after
    // title, each time XORed with 0.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= (intro == null) ? 0 : intro.hashCode();
      h *= 1000003;
      h ^= (recommendation == null) ? 0 : recommendation.hashCode();
      h *= 1000003;
      h ^= (shortIntro == null) ? 0 : shortIntro.hashCode();
      h *= 1000003;
      h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
      h *= 1000003;
      h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
      h *= 1000003;
      h ^= (author == null) ? 0 : author.hashCode();
      hashCodeValue = h;
      hashCodeComputed = true;
    }
    return hashCodeValue;
  }

  public static final class SynoLorBaseInfoFragmentMapper implements ResponseFieldMapper<SynoLorBaseInfoFragment> {
    /**
     * A single AuthorMapper is created per outer mapper and reused on every map call.
     */
    final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

    @Override
    public SynoLorBaseInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final String intro = reader.readString(FIELDS[3]);
      final String recommendation = reader.readString(FIELDS[4]);
      final String shortIntro = reader.readString(FIELDS[5]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
      // The cast assumes the reader returns a String for the DATETIME custom type; any other type
      // throws ClassCastException.
      final String publishedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[7]);
      // readObject reads the author as a nested object and passes that object's reader to
      // authorMapper.
      final Author author = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Author>() {
        @Override
        public Author read(ResponseReader reader) {
          return authorMapper.map(reader);
        }
      });
      return new SynoLorBaseInfoFragment(__typename, id, title, intro, recommendation, shortIntro, coverUrl, publishedAt, author);
    }
  }

  /**
   * Wraps the nested author object: its type name plus a Fragments holder whose AuthorFragment is
   * read from that same nested object.
   */
  public static class Author {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Author.Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Author(@NotNull String typename, @NotNull Author.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Author.this.typename);
          // AuthorFragment's fields follow the type name in the same writer, inside the nested
          // object opened by the outer writeObject call.
          Author.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Author{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author) {
        Author that = (Author) o;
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
        h ^= fragments.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class AuthorMapper implements ResponseFieldMapper<Author> {
      final Author.Fragments.Mapper fragmentsFieldMapper = new Author.Fragments.Mapper();

      @Override
      public Author map(ResponseReader reader) {
        // The type name is read first and then the fragments from the same reader, matching the
        // write order in marshaller().
        final String __typename = reader.readString(FIELDS[0]);
        final Author.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Author(__typename, fragments);
      }
    }

    /**
     * Holds the AuthorFragment that carries the author's id, name, cover and intro. Author
     * marshals, prints, compares and hashes it as one unit.
     */
    public static class Fragments {
      @NotNull
      final AuthorFragment authorFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = Utils.checkNotNull(authorFragment, "authorFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // AuthorFragment's marshaller writes its five fields at this object's level, including
            // its own __typename.
            writer.writeFragment(Fragments.this.authorFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "authorFragment=" + authorFragment
            + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.authorFragment.equals(that.authorFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With one field, the result is 1000003 ^ authorFragment.hashCode(). AuthorFragment
          // caches its own hash, so repeated calls stay cheap.
          h ^= authorFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class Mapper implements ResponseFieldMapper<Author.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentFieldMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public Author.Fragments map(ResponseReader reader) {
          // The nested reader goes to AuthorFragmentMapper, which reads __typename, id, name,
          // coverUrl and intro. A null result makes the Fragments constructor throw, because
          // authorFragment is required.
          AuthorFragment authorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
            @Override
            public AuthorFragment read(ResponseReader reader) {
              return authorFragmentFieldMapper.map(reader);
            }
          });
          return new Author.Fragments(authorFragment);
        }
      }
    }
  }
}
