package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedTemplateEnum;
import ai.ling.api.type.ShelfStatusEnum;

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

/**
 * Response data of a feed section. Every type in this file keeps only final fields, so each one
 * caches its hashCode and toString after the first call.
 */
public class FeedSection {
  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @NotNull
  final FeedTemplateEnum template;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI more;

  @NotNull
  final List<Block> blocks;

  /**
   * Cached toString result; null means it has not been built yet. transient keeps the cache out of
   * Java serialization.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag so that a hash that happens to be 0 is still cached and not recomputed on every
   * call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * An album reference inside a track block, holding only its type name and id.
   */
  public static class Album {
    /**
     * Array order is the wire contract. The marshaller writes index 0 then 1, and AlbumMapper
     * reads the same indices. Reordering entries without updating both breaks the round trip.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. Utils.checkNotNull throws NullPointerException with the given
     * message, so a response missing either field fails here rather than later.
     */
    public Album(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id is declared as CustomType.ID but held as a String, so it goes through
          // writeCustom and the ID adapter, not writeString.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Album) {
        Album that = (Album) o;
        return this.__typename.equals(that.__typename) && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Racing threads may each compute the hash, but they all get the same value because every
      // field is final.
      if (!$hashCodeMemoized) {
        // Each field is mixed in as h = (h * 1000003) ^ field.hashCode(), and int overflow simply
        // wraps. Starting from 1, the first step gives 1000003 ^ __typename.hashCode(). Hash the
        // same fields that equals compares.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        // The value is written before the volatile flag. A thread that sees $hashCodeMemoized as
        // true therefore also sees the finished hash. Swapping these two lines could let it read
        // 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // At worst two threads both build the string, and one copy wins. The result is identical
      // either way.
      if ($toString == null) {
        $toString = "Album{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class AlbumMapper implements ResponseFieldMapper<Album> {
      @Override
      public Album map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Album(__typename, id);
      }
    }
  }

  /**
   * An author entry: its __typename plus the fields of AuthorFragment, spread into the same
   * response object.
   */
  public static class Author2 {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final FeedSection.Author2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Author2(@NotNull String __typename, @NotNull FeedSection.Author2.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment is written through the same writer right after __typename. Its fields
          // land beside __typename in one object rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author2) {
        Author2 that = (Author2) o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class AuthorMapper implements ResponseFieldMapper<Author2> {
      /**
       * Created once per AuthorMapper and reused for every author in a list.
       */
      final FeedSection.Author2.Fragments.FragmentsMapper fragmentsFieldMapper = new FeedSection.Author2.Fragments.FragmentsMapper();

      @Override
      public Author2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // The same reader is handed on, so the fragment is read from the author object itself.
        final FeedSection.Author2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Author2(__typename, fragments);
      }
    }

    /**
     * Fragment spreads on an author. AuthorFragment is the only one here, and it is required.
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(authorFragment.marshaller());
          }
        };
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
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= authorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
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

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused on every map call.
         */
        final AuthorFragment.AuthorFragmentMapper authorFragmentFieldMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          final AuthorFragment authorFragment = reader.f($responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
            @Override
            public AuthorFragment read(ResponseReader reader) {
              return authorFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null authorFragment, so a response that yields none fails
          // here.
          return new Fragments(authorFragment);
        }
      }
    }
  }

  /**
   * The Block variant for tracks. A field is required exactly where its ResponseField entry passes
   * false for optional. Those fields are the ones checked in the constructor.
   */
  public static class AsTrackBlock implements Block {
    /**
     * Entry i pairs with the i-th write in marshaller and the i-th read in AsTrackBlockMapper, so
     * all three must change together. Entry 9 reads the schema field link under the response key
     * routerUrl.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.h("type", "type", null, false, Collections.emptyList()),
        ResponseField.h("title", "title", null, true, Collections.emptyList()),
        ResponseField.h("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.h("status", "status", null, false, Collections.emptyList()),
        ResponseField.h("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.h("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.forCustomType("voiceUrl", "voiceUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.f("authors", "authors", null, true, Collections.emptyList()),
        ResponseField.f("albums", "albums", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final BlockEnum type;

    @Nullable
    final String title;

    @Nullable
    final String subtitle;

    @Nullable
    final URI coverUrl;

    @NotNull
    final ShelfStatusEnum status;

    @Nullable
    final String sourceFrom;

    @Nullable
    final BlockSubscriptEnum subscript;

    @NotNull
    final URI routerUrl;

    @Nullable
    final URI voiceUrl;

    @Nullable
    final List<Author2> authors;

    @Nullable
    final List<Album> albums;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required: __typename, id, type, status and routerUrl; the rest may be null. The authors and
     * albums lists are stored as passed in. Changing them after construction leaves the cached
     * hash and string out of date.
     */
    public AsTrackBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl, @Nullable URI voiceUrl, @Nullable List<Author2> authors, @Nullable List<Album> albums) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = Utils.checkNotNull(routerUrl, "routerUrl == null");
      this.voiceUrl = voiceUrl;
      this.authors = authors;
      this.albums = albums;
    }

    @Override
    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    @NotNull
    public BlockEnum type() {
      return this.type;
    }

    @Override
    @Nullable
    public String title() {
      return this.title;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // type and status are required, so rawValue is called on them directly. The nullable
          // subscript is guarded below and written as null when absent.
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], coverUrl);
          writer.writeString($responseFields[6], status.rawValue());
          writer.writeString($responseFields[7], sourceFrom);
          writer.writeString($responseFields[8], subscript != null ? subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], routerUrl);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], voiceUrl);
          writer.writeList($responseFields[11], authors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Unchecked cast; items is the authors list given to writeList. Each author marshals
              // itself, fragment fields included.
              for (Author2 $item : (List<Author2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[12], albums, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Album $item : (List<Album>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTrackBlock) {
        AsTrackBlock that = (AsTrackBlock) o;
        // Nullable fields are equal when both are null. The lists use List.equals, which compares
        // element by element in order, so the same authors in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
         && this.status.equals(that.status)
         && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
         && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
         && this.routerUrl.equals(that.routerUrl)
         && (this.voiceUrl == null ? that.voiceUrl == null : this.voiceUrl.equals(that.voiceUrl))
         && (this.authors == null ? that.authors == null : this.authors.equals(that.authors))
         && (this.albums == null ? that.albums == null : this.albums.equals(that.albums));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // A null field contributes 0, which matches equals treating two nulls as equal.
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        h *= 1000003;
        h ^= routerUrl.hashCode();
        h *= 1000003;
        h ^= (voiceUrl == null) ? 0 : voiceUrl.hashCode();
        h *= 1000003;
        h ^= (authors == null) ? 0 : authors.hashCode();
        h *= 1000003;
        h ^= (albums == null) ? 0 : albums.hashCode();
        // Value before flag, for the same reason as in Album.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTrackBlock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript + ", "
          + "routerUrl=" + routerUrl + ", "
          + "voiceUrl=" + voiceUrl + ", "
          + "authors=" + authors + ", "
          + "albums=" + albums
          + "}";
      }
      return $toString;
    }

    @Override
    @Nullable
    public URI coverUrl() {
      return this.coverUrl;
    }

    @Override
    @Nullable
    public String subtitle() {
      return this.subtitle;
    }

    @Override
    @NotNull
    public URI routerUrl() {
      return this.routerUrl;
    }

    @Override
    @Nullable
    public BlockSubscriptEnum subscript() {
      return this.subscript;
    }

    @Nullable
    public String sourceFrom() {
      return this.sourceFrom;
    }

    @Nullable
    public URI voiceUrl() {
      return this.voiceUrl;
    }

    @Nullable
    public List<Album> albums() {
      return this.albums;
    }

    public static final class AsTrackBlockMapper implements ResponseFieldMapper<AsTrackBlock> {
      /**
       * Both element mappers are created once per AsTrackBlockMapper and shared by every item of
       * their lists.
       */
      final Author2.AuthorMapper authorFieldMapper = new Author2.AuthorMapper();

      final Album.AlbumMapper albumFieldMapper = new Album.AlbumMapper();

      @Override
      public AsTrackBlock map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.h($responseFields[2]);
        // A missing type string becomes null here, and the constructor then throws
        // NullPointerException. Status below behaves the same. Subscript may stay null, since it
        // is optional.
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.h($responseFields[3]);
        final String subtitle = reader.h($responseFields[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.h($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h($responseFields[7]);
        final String subscriptStr = reader.h($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        // routerUrl is required. If the reader yields null, construction fails at the routerUrl
        // check.
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final URI voiceUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final List<Author2> authors = reader.readList($responseFields[11], new ResponseReader.ListReader<Author2>() {
          @Override
          public Author2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Author2>() {
              @Override
              public Author2 read(ResponseReader reader) {
                return authorFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Album> albums = reader.readList($responseFields[12], new ResponseReader.ListReader<Album>() {
          @Override
          public Album read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Album>() {
              @Override
              public Album read(ResponseReader reader) {
                return albumFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments must follow the constructor's parameter order. Several neighbours share a type
        // (String title, subtitle; URI routerUrl, voiceUrl), so swapping two of them still
        // compiles but silently misassigns the fields.
        return new AsTrackBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, voiceUrl, authors, albums);
      }
    }
  }
}
