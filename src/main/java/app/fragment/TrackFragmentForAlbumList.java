/*
 * Holds a track's id, title, status, favourite flag, optional download URI, source type, a boolean
 * read under the key isKsMemberRes, and an optional list of authors, all as an immutable value.
 * TrackFragmentMapper reads the nine entries of $responseFields by position. For the author list,
 * it passes each item's reader to Author.AuthorMapper, which reads the type name and hands the
 * same reader down through Fragments.FragmentsMapper to AuthorFragment's mapper. marshaller()
 * walks the same chain in the other direction, writing each Author through its own marshaller and
 * then its fragment. Every class here caches its toString and hashCode after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.SourceFromTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrackFragmentForAlbumList {
  /**
   * The boolean entry at index 7 has the response key isKsMemberRes and the schema field name
   * isKaishuPay, and values are read and written under the response key. Only downloadUrl and
   * authors are marked optional. Indices 1 and 5 must stay custom-type entries, because both the
   * marshaller and the mapper cast them to CustomTypeField.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isFavorite", "isFavorite", null, false, Collections.emptyList()),
    ResponseField.forCustomType("downloadUrl", "downloadUrl", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forString("sourceFromType", "sourceFromType", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.emptyList()),
    ResponseField.forList("authors", "authors", null, true, Collections.emptyList())
  };

  @NotNull
  final String typeName;

  @NotNull
  final String id;

  @NotNull
  final String title;

  @NotNull
  final ShelfStatusEnum status;

  final boolean isFavorite;

  /**
   * Null when the response carries no download URI. equals matches null only to null, and hashCode
   * folds null in as 0.
   */
  @Nullable
  final URI downloadUrl;

  @NotNull
  final SourceFromTypeEnum sourceFromType;

  final boolean isKsMemberRes;

  /**
   * Null means the response had no author list. equals treats that as different from an empty
   * list, because null compares equal only to null.
   */
  @Nullable
  final List<Author> authors;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public TrackFragmentForAlbumList(@NotNull String typeName, @NotNull String id,
      @NotNull String title, @NotNull ShelfStatusEnum status, boolean isFavorite,
      @Nullable URI downloadUrl, @NotNull SourceFromTypeEnum sourceFromType, boolean isKsMemberRes,
      @Nullable List<Author> authors) {
    // Only the five reference fields without @Nullable are checked. downloadUrl and authors are
    // stored as given, null included.
    this.typeName = Utils.checkNotNull(typeName, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.isFavorite = isFavorite;
    this.downloadUrl = downloadUrl;
    this.sourceFromType = Utils.checkNotNull(sourceFromType, "sourceFromType == null");
    this.isKsMemberRes = isKsMemberRes;
    this.authors = authors;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String title() {
    return this.title;
  }

  @NotNull
  public ShelfStatusEnum status() {
    return this.status;
  }

  public boolean isFavorite() {
    return this.isFavorite;
  }

  @Nullable
  public URI downloadUrl() {
    return this.downloadUrl;
  }

  @NotNull
  public SourceFromTypeEnum sourceFromType() {
    return this.sourceFromType;
  }

  public boolean isKsMemberRes() {
    return this.isKsMemberRes;
  }

  @Nullable
  public List<Author> authors() {
    return this.authors;
  }

  /**
   * Marshaller for object graph.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], typeName);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        // Both enums are written as their raw strings, the form the mapper turns back into enums
        // with safeValueOf.
        writer.writeString($responseFields[3], status.rawValue());
        writer.writeBoolean($responseFields[4], isFavorite);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], downloadUrl);
        writer.writeString($responseFields[6], sourceFromType.rawValue());
        writer.writeBoolean($responseFields[7], isKsMemberRes);
        // The list writer casts the raw List to List<Author> without checking, so every element
        // must be an Author. Each element is written as a nested object through its own
        // marshaller.
        writer.writeList($responseFields[8], authors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
            for (Author $item : (List<Author>) value) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TrackFragmentForAlbumList{"
        + "__typename=" + typeName + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "status=" + status + ", "
        + "isFavorite=" + isFavorite + ", "
        + "downloadUrl=" + downloadUrl + ", "
        + "sourceFromType=" + sourceFromType + ", "
        + "isKsMemberRes=" + isKsMemberRes + ", "
        + "authors=" + authors
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackFragmentForAlbumList) {
      TrackFragmentForAlbumList that = (TrackFragmentForAlbumList) o;
      // Nullable fields use a null-aware comparison, primitives use ==, and every other field uses
      // equals, so no required field is ever dereferenced while null.
      return ((this.typeName.equals(that.typeName)) && (this.id.equals(that.id)) && (this.title.equals(that.title)) && (this.status.equals(that.status)) && (this.isFavorite == that.isFavorite) && ((this.downloadUrl == null) ? (that.downloadUrl == null) : this.downloadUrl.equals(that.downloadUrl)) && (this.sourceFromType.equals(that.sourceFromType)) && (this.isKsMemberRes == that.isKsMemberRes) && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the nine fields in declaration order: multiply h by 1000003, then XOR in the field's
    // hash, using 0 for a null downloadUrl or authors. For example, if only isFavorite flips from
    // false to true, the value XORed at that step changes from 1237 to 1231, and the remaining
    // multiplications spread that difference.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typeName.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isFavorite).hashCode();
      h *= 1000003;
      h ^= (downloadUrl == null) ? 0 : downloadUrl.hashCode();
      h *= 1000003;
      h ^= sourceFromType.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isKsMemberRes).hashCode();
      h *= 1000003;
      h ^= (authors == null) ? 0 : authors.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class TrackFragmentMapper implements ResponseFieldMapper<TrackFragmentForAlbumList> {
    /**
     * Created once per TrackFragmentMapper and reused for every author item of every map call. It
     * keeps only its own final fragmentsMapper.
     */
    final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

    @Override
    public TrackFragmentForAlbumList map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString($responseFields[3]);
      // A null status string becomes null, and the constructor's check then throws. sourceFromType
      // below follows the same pattern.
      status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
      final boolean isFavorite = reader.readBoolean($responseFields[4]);
      final URI downloadUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final SourceFromTypeEnum sourceFromType;
      String sourceFromTypeStr = reader.readString($responseFields[6]);
      sourceFromType = sourceFromTypeStr != null ? SourceFromTypeEnum.safeValueOf(sourceFromTypeStr) : null;
      final boolean isKsMemberRes = reader.readBoolean($responseFields[7]);
      // Each list item is read as a nested object, and its reader is handed to authorMapper. An
      // author's fields are therefore read relative to that item, not the track.
      final List<Author> authors = reader.readList($responseFields[8], new ResponseReader.ListReader<Author>() {
        @Override
        public Author read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Author>() {
            @Override
            public Author read(ResponseReader reader) {
              return authorMapper.map(reader);
            }
          });
        }
      });
      return new TrackFragmentForAlbumList(__typename, id, title, status, isFavorite, downloadUrl, sourceFromType, isKsMemberRes, authors);
    }
  }

  /**
   * Wraps one author list item: its response type name plus a Fragments holder with the
   * AuthorFragment read from the same item.
   */
  public static class Author {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typeName;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Author(@NotNull String typeName, @NotNull Fragments fragments) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Marshaller for object graph.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typeName);
          // The fragment is marshalled into the same writer right after the type name, so both go
          // into the author item's own output rather than a further nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Printing includes the Fragments holder's own cached string.
        $toString = "Author{"
          + "__typename=" + typeName + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author) {
        Author that = (Author) o;
        return ((this.typeName.equals(that.typeName)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AuthorMapper implements ResponseFieldMapper<Author> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Author map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper receives the same reader that supplied the type name, so the
        // fragment's fields are taken from the same author item.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Author(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data for an author item. It holds only the required AuthorFragment, so
     * equality and hashing depend on that alone.
     */
    public static class Fragments {
      @NotNull
      final AuthorFragment authorFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = Utils.checkNotNull(authorFragment, "authorFragment == null");
      }

      @NotNull
      public AuthorFragment authorFragment() {
        return this.authorFragment;
      }

      /**
       * Marshaller for object graph.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(authorFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "authorFragment=" + authorFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.authorFragment.equals(that.authorFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field, the hash is 1000003 XOR the AuthorFragment's hash, cached in the same
        // way as in the outer classes.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= authorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is requested through a forFragment entry keyed on __typename, and
         * readFragment applies it to the reader of the current author item.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor's null check throws.
          final AuthorFragment authorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
            @Override
            public AuthorFragment read(ResponseReader reader) {
              return authorFragmentMapper.map(reader);
            }
          });
          return new Fragments(authorFragment);
        }
      }
    }
  }
}
