/*
 * Models a track object from a GraphQL response: a type name, optional lists of albums, authors
 * and tags, a required shelf status, and the fields of a TrackBaseInfoFragment merged into the
 * same object. TrackFragmentMapper reads these in responseFields order, hands each list item to
 * the Album, Author or Tag mapper and the merged fields to Fragments.TrackFragmentsMapper. The
 * marshaller writes them back in the same order through a ResponseWriter. Album, Author and Tag
 * share one shape: a type name plus a Fragments holder for one fragment whose fields live in that
 * same element object. Each class caches its toString and hashCode.
 */
package app.fragment;

import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrackFragment {
  /**
   * Index layout used by both the mapper and the marshaller: 0 type name, 1 albums, 2 authors, 3
   * status, 4 tags. The three lists are declared nullable (true), while the type name and status
   * are not.
   */
  static final ResponseField[] responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forList("albums", "albums", null, true, Collections.emptyList()),
    ResponseField.forList("authors", "authors", null, true, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
    ResponseField.forList("tags", "tags", null, true, Collections.emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @Nullable
  final List<Album> albums;

  @Nullable
  final List<Author> authors;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final List<Tag> tags;

  /**
   * Fields of the merged TrackBaseInfoFragment, read from and written to the same response object
   * as the fields above rather than under a nested key.
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Lazy caches for toString and hashCode. They are volatile so a value set by one thread is seen
   * by others, and the hash has a separate flag because 0 is a legal hash.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename, status and fragments are checked. The three lists may be null and are stored
   * exactly as passed.
   */
  public TrackFragment(@NotNull String __typename, @Nullable List<Album> albums,
      @Nullable List<Author> authors, @NotNull ShelfStatusEnum status, @Nullable List<Tag> tags,
      @NotNull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.albums = albums;
    this.authors = authors;
    this.status = Utils.checkNotNull(status, "status == null");
    this.tags = tags;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @Nullable
  public List<Album> albums() {
    return this.albums;
  }

  @Nullable
  public List<Author> authors() {
    return this.authors;
  }

  @NotNull
  public ShelfStatusEnum status() {
    return this.status;
  }

  @Nullable
  public List<Tag> tags() {
    return this.tags;
  }

  @NotNull
  public Fragments fragments() {
    return this.fragments;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(responseFields[0], TrackFragment.this.__typename);
        // Each album is written as a nested object through its own marshaller, so Album decides
        // the shape of its list elements. Authors and tags below follow the same pattern.
        writer.writeList(responseFields[1], TrackFragment.this.albums, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Album $item : (List<Album>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });

        writer.writeList(responseFields[2], TrackFragment.this.authors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Author $item : (List<Author>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });

        // The enum goes out as its raw string, the counterpart of the safeValueOf conversion in
        // the mapper.
        writer.writeString(responseFields[3], TrackFragment.this.status.rawValue());
        writer.writeList(responseFields[4], TrackFragment.this.tags, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Tag $item : (List<Tag>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });

        // The merged fragment writes into this same writer, last. This mirrors the mapper, which
        // reads it from the same reader after the track's own fields.
        TrackFragment.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built on first call and then reused. The lists and the fragments holder are rendered
      // through their own toString.
      $toString = "TrackFragment{"
        + "__typename=" + __typename + ", "
        + "albums=" + albums + ", "
        + "authors=" + authors + ", "
        + "status=" + status + ", "
        + "tags=" + tags + ", "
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
    if (o instanceof TrackFragment) {
      TrackFragment that = (TrackFragment) o;
      // Null-aware comparison of the optional lists: two nulls match, and a null never matches a
      // non-null list. The required fields are compared directly.
      return this.__typename.equals(that.__typename)
       && (this.albums == null ? that.albums == null : this.albums.equals(that.albums))
       && (this.authors == null ? that.authors == null : this.authors.equals(that.authors))
       && this.status.equals(that.status)
       && (this.tags == null ? that.tags == null : this.tags.equals(that.tags))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each step multiplies by 1000003 and then XORs in the next field's hash in
    // declaration order, with 0 used for a null list. For example, when all three lists are null,
    // those three steps only multiply. The result is stored on first call and reused after that.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (albums == null) ? 0 : albums.hashCode();
      h *= 1000003;
      h ^= (authors == null) ? 0 : authors.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (tags == null) ? 0 : tags.hashCode();
      h *= 1000003;
      h ^= this.fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One mapper per nested type is created with this mapper and reused for every list item and
   * every map call.
   */
  public static final class TrackFragmentMapper implements ResponseFieldMapper<TrackFragment> {
    final Album.AlbumMapper albumMapper = new Album.AlbumMapper();

    final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

    final Tag.TagMapper tagMapper = new Tag.TagMapper();

    final Fragments.TrackFragmentsMapper trackFragmentsMapper = new Fragments.TrackFragmentsMapper();

    @Override
    public TrackFragment map(ResponseReader reader) {
      final String __typename = reader.readString(responseFields[0]);
      // Each list element is read as an object, and the sub-reader for that element is passed to
      // albumMapper. The authors and tags lists use the same pattern below.
      final List<Album> albums = reader.readList(responseFields[1], new ResponseReader.ListReader<Album>() {
        @Override
        public Album read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Album>() {
            @Override
            public Album read(ResponseReader reader) {
              return albumMapper.map(reader);
            }
          });
        }
      });
      final List<Author> authors = reader.readList(responseFields[2], new ResponseReader.ListReader<Author>() {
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
      // Status arrives as a string. A null raw value leaves status null, and the constructor's
      // check then throws, because status is required.
      final ShelfStatusEnum status;
      String statusRawValue = reader.readString(responseFields[3]);
      if (statusRawValue != null) {
        status = ShelfStatusEnum.safeValueOf(statusRawValue);
      } else {
        status = null;
      }
      final List<Tag> tags = reader.readList(responseFields[4], new ResponseReader.ListReader<Tag>() {
        @Override
        public Tag read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Tag>() {
            @Override
            public Tag read(ResponseReader reader) {
              return tagMapper.map(reader);
            }
          });
        }
      });
      // Read through the same reader as the fields above, so the merged fragment's fields are
      // taken from this same response object.
      final Fragments fragments = trackFragmentsMapper.map(reader);
      return new TrackFragment(__typename, albums, authors, status, tags, fragments);
    }
  }

  /**
   * Element of the tags list: its own type name plus the fields of a TagFragment found in the same
   * element object.
   */
  public static class Tag {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, and checkNotNull throws with the given message on null.
     */
    public Tag(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then lets the Fragments holder write TagFragment's fields into the
     * same writer, matching the order TagMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Tag.this.__typename);
          Tag.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Tag) {
        Tag that = (Tag) o;
        // Two tags are equal when their type names match and their fragment holders are equal,
        // which in turn compares the TagFragment.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields this comes to ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash,
      // computed once.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class TagMapper implements ResponseFieldMapper<Tag> {
      /**
       * Created once per TagMapper and reused for every tag it maps.
       */
      final Fragments.TagFragmentsMapper tagFragmentsMapper = new Fragments.TagFragmentsMapper();

      @Override
      public Tag map(ResponseReader reader) {
        // The type name is read first. The fragments mapper then reads TagFragment's fields from
        // the same reader.
        final String __typename = reader.readString(responseFields[0]);
        final Fragments fragments = tagFragmentsMapper.map(reader);
        return new Tag(__typename, fragments);
      }
    }

    /**
     * Holds the single TagFragment spread on a tag. Equality and hashing depend only on that
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final TagFragment tagFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull TagFragment tagFragment) {
        this.tagFragment = Utils.checkNotNull(tagFragment, "tagFragment == null");
      }

      @NotNull
      public TagFragment tagFragment() {
        return this.tagFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment receives the fragment's marshaller, so its fields are written into the
            // current element object rather than under a new key.
            writer.writeFragment(Fragments.this.tagFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tagFragment=" + tagFragment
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
          return this.tagFragment.equals(that.tagFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the result is 1000003 XOR tagFragment.hashCode(). It is stored on first
        // call and reused after that.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.tagFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class TagFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename with no type conditions. readFragment uses it to
         * read TagFragment from the current object.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final TagFragment.TagFragmentMapper tagFragmentMapper = new TagFragment.TagFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor below throws, since the
          // fragment is required.
          TagFragment tagFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<TagFragment>() {
            @Override
            public TagFragment read(ResponseReader reader) {
              return tagFragmentMapper.map(reader);
            }
          });
          return new Fragments(tagFragment);
        }
      }
    }
  }

  /**
   * Element of the authors list, with the same layout as Tag but holding an AuthorFragment.
   */
  public static class Author {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, and checkNotNull throws on null.
     */
    public Author(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the AuthorFragment fields into the same writer, in the order
     * AuthorMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Author.this.__typename);
          Author.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author{"
          + "__typename=" + __typename + ", "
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
        // Equality covers the type name and the AuthorFragment held by the fragments holder.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR mixing over the type name and the fragments holder, computed once.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AuthorMapper implements ResponseFieldMapper<Author> {
      final Fragments.AuthorFragmentsMapper authorFragmentsMapper = new Fragments.AuthorFragmentsMapper();

      @Override
      public Author map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final Fragments fragments = authorFragmentsMapper.map(reader);
        return new Author(__typename, fragments);
      }
    }

    /**
     * Holds the single AuthorFragment of an author. Equality and hashing depend only on that
     * fragment.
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its fields into the current author object.
            writer.writeFragment(Fragments.this.authorFragment.marshaller());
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
          return this.authorFragment.equals(that.authorFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.authorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class AuthorFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor on __typename with no type conditions, used by readFragment below.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null result here makes the Fragments constructor throw, because the author fragment
          // is required.
          AuthorFragment authorFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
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

  /**
   * Element of the albums list, with the same layout as Tag but holding an AlbumProfileFragment.
   */
  public static class Album {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, and checkNotNull throws on null.
     */
    public Album(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the AlbumProfileFragment fields into the same writer, mirroring
     * AlbumMapper's read order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Album.this.__typename);
          Album.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Album{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Album) {
        Album that = (Album) o;
        // Equality covers the type name and the AlbumProfileFragment held by the fragments holder.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR mixing over the type name and the fragments holder, computed once.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AlbumMapper implements ResponseFieldMapper<Album> {
      final Fragments.AlbumFragmentsMapper albumFragmentsMapper = new Fragments.AlbumFragmentsMapper();

      @Override
      public Album map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final Fragments fragments = albumFragmentsMapper.map(reader);
        return new Album(__typename, fragments);
      }
    }

    /**
     * Holds the single AlbumProfileFragment of an album. Equality and hashing depend only on that
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final AlbumProfileFragment albumProfileFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AlbumProfileFragment albumProfileFragment) {
        this.albumProfileFragment = Utils.checkNotNull(albumProfileFragment, "albumProfileFragment == null");
      }

      @NotNull
      public AlbumProfileFragment albumProfileFragment() {
        return this.albumProfileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its fields into the current album object.
            writer.writeFragment(Fragments.this.albumProfileFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "albumProfileFragment=" + albumProfileFragment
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
          return this.albumProfileFragment.equals(that.albumProfileFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.albumProfileFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class AlbumFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor on __typename with no type conditions, used by readFragment below.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AlbumProfileFragment.AlbumProfileFragmentMapper albumProfileFragmentMapper = new AlbumProfileFragment.AlbumProfileFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null result here makes the Fragments constructor throw, because the album fragment
          // is required.
          AlbumProfileFragment albumProfileFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<AlbumProfileFragment>() {
            @Override
            public AlbumProfileFragment read(ResponseReader reader) {
              return albumProfileFragmentMapper.map(reader);
            }
          });
          return new Fragments(albumProfileFragment);
        }
      }
    }
  }

  /**
   * Holds the TrackBaseInfoFragment whose fields sit in the track object itself. TrackFragment
   * delegates both reading and writing of those fields to this holder.
   */
  public static class Fragments {
    @NotNull
    final TrackBaseInfoFragment trackBaseInfoFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@NotNull TrackBaseInfoFragment trackBaseInfoFragment) {
      this.trackBaseInfoFragment = Utils.checkNotNull(trackBaseInfoFragment, "trackBaseInfoFragment == null");
    }

    @NotNull
    public TrackBaseInfoFragment trackBaseInfoFragment() {
      return this.trackBaseInfoFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The base-info fields are written into the track's own object after the track's list
          // and status fields.
          writer.writeFragment(Fragments.this.trackBaseInfoFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "trackBaseInfoFragment=" + trackBaseInfoFragment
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
        return this.trackBaseInfoFragment.equals(that.trackBaseInfoFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One field, so the result is 1000003 XOR trackBaseInfoFragment.hashCode(), stored on first
      // call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.trackBaseInfoFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class TrackFragmentsMapper implements ResponseFieldMapper<Fragments> {
      /**
       * Fragment descriptor on __typename with no type conditions. readFragment uses it to read
       * TrackBaseInfoFragment from the track object.
       */
      static final ResponseField[] responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
      };

      final TrackBaseInfoFragment.TrackBaseInfoFragmentMapper trackBaseInfoFragmentMapper = new TrackBaseInfoFragment.TrackBaseInfoFragmentMapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The nested mapper receives the same reader TrackFragmentMapper used, so it sees the
        // whole track object. A null result makes the constructor below throw.
        TrackBaseInfoFragment trackBaseInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<TrackBaseInfoFragment>() {
          @Override
          public TrackBaseInfoFragment read(ResponseReader reader) {
            return trackBaseInfoFragmentMapper.map(reader);
          }
        });
        return new Fragments(trackBaseInfoFragment);
      }
    }
  }
}
