/*
 * Immutable value holder for one GraphQL response object. It carries a typename, three optional
 * lists of nested objects, a required status enum, and an embedded fragment.
 * AlbumProfileFragmentMapper builds an instance by reading the fields in FIELDS order and handing
 * each list element to the nested type's mapper. marshaller() writes the same fields back in the
 * same order, delegating nested objects and fragments to their own marshallers. Author, Tag and
 * Category2 each pair a typename with a one-fragment wrapper whose mapper reads that fragment
 * through readFragment, and Fragments does the same for the outer object. Every class caches its
 * toString and hashCode in transient volatile fields on first use.
 */
package app.fragment;

import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AlbumProfileFragment {
  /**
   * Descriptors are addressed by position: both marshal and map use FIELDS[0] to FIELDS[4], so
   * reordering entries changes which response key each value is read from and written to. The
   * fourth argument marks the field as optional: false for __typename and status, true for the
   * three lists.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("authors", "authors", null, true, Collections.emptyList()),
      ResponseField.forList("tags", "tags", null, true, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forList("categories", "categories", null, true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  /**
   * May be null; equals treats a null list as equal only to another null list, never to an empty
   * one, and hashCode adds 0 for it.
   */
  @Nullable
  final List<Author> authors;

  @Nullable
  final List<Category2> categories;

  @Nullable
  final List<Tag> tags;

  /**
   * Required: the constructor rejects null, so an instance always has a status even though the
   * mapper can pass null in.
   */
  @NotNull
  final ShelfStatusEnum status;

  /**
   * Holds fragment data taken from this same response object rather than from a nested key, so it
   * is read last by the mapper and written last by the marshaller.
   */
  @NotNull
  private final Fragments fragments;

  @Nullable
  public List<Author> authors() {
    return authors;
  }

  @Nullable
  public List<Category2> categories() {
    return categories;
  }

  @NotNull
  public ShelfStatusEnum getStatus() {
    return status;
  }

  @NotNull
  public Fragments fragments() {
    return fragments;
  }

  /**
   * Writes fields in the same order the mapper reads them. Each list writer unwraps its raw List
   * and calls the element's own marshaller, so nested entries are written as objects.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeList(FIELDS[1], authors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Author $item : (List<Author>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[2], tags, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Tag $item : (List<Tag>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // The enum is written as its raw string, the inverse of the mapper, which reads a string
        // and converts it back with safeValueOf.
        writer.writeString(FIELDS[3], status.rawValue());
        writer.writeList(FIELDS[4], categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Category2 $item : (List<Category2>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // The fragment writes into this same writer instead of a nested object, so its fields sit
        // alongside this object's own fields.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Lists are stored as given and may be null; typename, status and fragments are rejected when
   * null, with a message naming the field.
   */
  public AlbumProfileFragment(@NotNull String typename, @Nullable List<Author> authors,
      @Nullable List<Tag> tags, @NotNull ShelfStatusEnum status,
      @Nullable List<Category2> categories, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.authors = authors;
    this.tags = tags;
    this.status = Utils.checkNotNull(status, "status == null");
    this.categories = categories;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @Override
  public String toString() {
    // Built on first call and reused. Two threads racing here may both build the string, but from
    // the same final fields, so whichever write lands last holds the same text.
    if (cachedToString == null) {
      cachedToString = "AlbumProfileFragment{"
        + "__typename=" + typename + ", "
        + "authors=" + authors + ", "
        + "tags=" + tags + ", "
        + "status=" + status + ", "
        + "categories=" + categories + ", "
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
    if (o instanceof AlbumProfileFragment) {
      AlbumProfileFragment that = (AlbumProfileFragment) o;
      // Compares field by field. The nullable lists use a null guard, and List.equals then
      // compares elements pairwise through each nested class's equals. The class is not final, so
      // instanceof also accepts subclasses.
      return this.typename.equals(that.typename)
       && (this.authors == null ? that.authors == null : this.authors.equals(that.authors))
       && (this.tags == null ? that.tags == null : this.tags.equals(that.tags))
       && this.status.equals(that.status)
       && (this.categories == null ? that.categories == null : this.categories.equals(that.categories))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The separate flag marks the cache as filled, because a genuinely computed hash can be zero
    // and could not be told apart from an unset field.
    if (!hashCodeComputed) {
      int h = 1;
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
      // letting int overflow wrap. For example, after the first step a typename hash of 5 gives
      // 1000003 ^ 5 = 1000006.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (authors == null) ? 0 : authors.hashCode();
      h *= 1000003;
      h ^= (tags == null) ? 0 : tags.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (categories == null) ? 0 : categories.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      // The hash is stored before the flag is set. Because both are volatile, a thread that sees
      // the flag as true also sees the stored hash.
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  /**
   * Being transient, the caches are skipped by Java serialization, so a deserialized copy starts
   * with null, 0 and false and recomputes them on demand.
   */
  private transient volatile String cachedToString;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Turns one response object into an AlbumProfileFragment. The four nested mappers are created
   * once per mapper instance and reused for every list element and every call to map.
   */
  public static final class AlbumProfileFragmentMapper implements ResponseFieldMapper<AlbumProfileFragment> {
    final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

    final Tag.TagMapper tagMapper = new Tag.TagMapper();

    final Category2.CategoryMapper categoryMapper = new Category2.CategoryMapper();

    final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

    @Override
    public AlbumProfileFragment map(ResponseReader reader) {
      // Reads happen in FIELDS order: typename, authors, tags, status, categories, then the
      // fragment.
      final String typename = reader.readString(FIELDS[0]);
      // Each element is read as an object and handed to authorMapper. The inner reader parameters
      // shadow the outer one, so each callback reads only its own element.
      final List<Author> authors = reader.readList(FIELDS[1], new ResponseReader.ListReader<Author>() {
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
      final List<Tag> tags = reader.readList(FIELDS[2], new ResponseReader.ListReader<Tag>() {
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
      // The status is read as a plain string and converted to the enum here, not by the reader.
      final ShelfStatusEnum status;
      String statusStr = reader.readString(FIELDS[3]);
      // A missing status string yields null here, which the constructor rejects, so map throws
      // instead of returning an instance without a status.
      status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
      final List<Category2> categories = reader.readList(FIELDS[4], new ResponseReader.ListReader<Category2>() {
        @Override
        public Category2 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Category2>() {
            @Override
            public Category2 read(ResponseReader reader) {
              return categoryMapper.map(reader);
            }
          });
        }
      });
      // The fragment is read from this same reader after the plain fields, mirroring the
      // marshaller, which writes it last.
      final Fragments fragments = fragmentsMapper.map(reader);
      // The constructor's null checks are the only validation, so a missing typename or fragment
      // also surfaces as a failure at this point.
      return new AlbumProfileFragment(typename, authors, tags, status, categories, fragments);
    }
  }

  /**
   * Nested list entry holding a typename and a wrapper around one AuthorFragment, which carries
   * the entry's data.
   */
  public static class Author {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final AuthorFragments fragments;

    @NotNull
    public AuthorFragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename through FIELDS[0], then lets the wrapper write the fragment's fields into
     * the same writer.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Both arguments are required and checked for null.
     */
    public Author(@NotNull String typename, @NotNull AuthorFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Author{"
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
      if (o instanceof Author) {
        Author that = (Author) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For typename hash t and fragments hash f the cached result is ((1000003 ^ t) * 1000003) ^
      // f, computed in wrapping int arithmetic.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String cachedToString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Reads the typename first, then the fragment from the same reader; one AuthorFragmentsMapper
     * is kept per instance and reused on every call.
     */
    public static final class AuthorMapper implements ResponseFieldMapper<Author> {
      final AuthorFragments.AuthorFragmentsMapper fragmentsMapper = new AuthorFragments.AuthorFragmentsMapper();

      @Override
      public Author map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final AuthorFragments fragments = fragmentsMapper.map(reader);
        return new Author(typename, fragments);
      }
    }

    /**
     * Wrapper around exactly one fragment. Its equals and hashCode depend only on that fragment,
     * and for a fragment hash x the hash is 1000003 ^ x.
     */
    public static class AuthorFragments {
      @NotNull
      final AuthorFragment authorFragment;

      @NotNull
      public AuthorFragment authorFragment() {
        return authorFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment takes the fragment's own marshaller, so the fragment's fields are
            // merged into the enclosing author object.
            writer.writeFragment(authorFragment.marshaller());
          }
        };
      }

      public AuthorFragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = Utils.checkNotNull(authorFragment, "authorFragment == null");
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "authorFragment=" + authorFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AuthorFragments) {
          AuthorFragments that = (AuthorFragments) o;
          return this.authorFragment.equals(that.authorFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= authorFragment.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      private transient volatile String cachedToString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      public static final class AuthorFragmentsMapper implements ResponseFieldMapper<AuthorFragments> {
        /**
         * A fragment-kind descriptor that tells readFragment which object the fragment is read
         * from; the mapper below uses only this entry.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public AuthorFragments map(ResponseReader reader) {
          // The fragment mapper receives a reader over the current object. Its result goes
          // straight to the constructor, which rejects null.
          final AuthorFragment authorFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AuthorFragment>() {
            @Override
            public AuthorFragment read(ResponseReader reader) {
              return authorFragmentMapper.map(reader);
            }
          });
          return new AuthorFragments(authorFragment);
        }
      }
    }
  }

  /**
   * Nested tag entry with the same layout and behaviour as Author, wrapping one TagFragment.
   */
  public static class Tag {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final TagFragments fragments;

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then the wrapped fragment's fields into the same writer,
          // matching the read order in TagMapper.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public Tag(@NotNull String typename, @NotNull TagFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Tag{"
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
      if (o instanceof Tag) {
        Tag that = (Tag) o;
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
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String cachedToString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Reads typename, then delegates the fragment to the TagFragmentsMapper held by this instance.
     */
    public static final class TagMapper implements ResponseFieldMapper<Tag> {
      final TagFragments.TagFragmentsMapper fragmentsMapper = new TagFragments.TagFragmentsMapper();

      @Override
      public Tag map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final TagFragments fragments = fragmentsMapper.map(reader);
        return new Tag(typename, fragments);
      }
    }

    /**
     * Holds exactly one TagFragment; equality and hashing depend only on it.
     */
    public static class TagFragments {
      @NotNull
      final TagFragment tagFragment;

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment marshals itself into the enclosing tag object rather than a nested one.
            writer.writeFragment(tagFragment.marshaller());
          }
        };
      }

      public TagFragments(@NotNull TagFragment tagFragment) {
        this.tagFragment = Utils.checkNotNull(tagFragment, "tagFragment == null");
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "tagFragment=" + tagFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof TagFragments) {
          TagFragments that = (TagFragments) o;
          return this.tagFragment.equals(that.tagFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= tagFragment.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      private transient volatile String cachedToString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      public static final class TagFragmentsMapper implements ResponseFieldMapper<TagFragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final TagFragment.TagFragmentMapper tagFragmentMapper = new TagFragment.TagFragmentMapper();

        @Override
        @NotNull
        public TagFragments map(ResponseReader reader) {
          // Reads the TagFragment from the current object; a null result fails in the TagFragments
          // constructor.
          final TagFragment tagFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TagFragment>() {
            @Override
            public TagFragment read(ResponseReader reader) {
              return tagFragmentMapper.map(reader);
            }
          });
          return new TagFragments(tagFragment);
        }
      }
    }
  }

  /**
   * Fragment wrapper for the outer object. Its one AlbumBaseInfoFragment is written by
   * marshaller() and read by FragmentsMapper from the outer response object itself.
   */
  public static class Fragments {
    @NotNull
    final AlbumBaseInfoFragment albumBaseInfoFragment;

    @NotNull
    public AlbumBaseInfoFragment albumBaseInfoFragment() {
      return albumBaseInfoFragment;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the base-info fragment's fields directly into the outer object's writer, after
          // the outer object's plain fields.
          writer.writeFragment(albumBaseInfoFragment.marshaller());
        }
      };
    }

    /**
     * Required; null is rejected with a message naming the fragment.
     */
    public Fragments(@NotNull AlbumBaseInfoFragment albumBaseInfoFragment) {
      this.albumBaseInfoFragment = Utils.checkNotNull(albumBaseInfoFragment, "albumBaseInfoFragment == null");
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Fragments{"
          + "albumBaseInfoFragment=" + albumBaseInfoFragment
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
        return this.albumBaseInfoFragment.equals(that.albumBaseInfoFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a fragment hash of 0 the cached value is 1 * 1000003 ^ 0 = 1000003.
        h ^= albumBaseInfoFragment.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String cachedToString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Called by AlbumProfileFragmentMapper after the list and status fields have been read. It
     * reads the fragment with the same reader rather than a child reader.
     */
    public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
      static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
      };

      final AlbumBaseInfoFragment.Mapper albumBaseInfoFragmentMapper = new AlbumBaseInfoFragment.Mapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The fragment mapper is handed a reader over the outer object, so fields it expects must
        // be present there.
        final AlbumBaseInfoFragment albumBaseInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AlbumBaseInfoFragment>() {
          @Override
          public AlbumBaseInfoFragment read(ResponseReader reader) {
            return albumBaseInfoFragmentMapper.map(reader);
          }
        });
        return new Fragments(albumBaseInfoFragment);
      }
    }
  }

  /**
   * Nested category entry with the same shape as Author and Tag, wrapping one CategoryFragment;
   * its toString labels it "Category".
   */
  public static class Category2 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CategoryFragments fragments;

    @NotNull
    public CategoryFragments fragments() {
      return fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename, then the category fragment's fields, into the same writer.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public Category2(@NotNull String typename, @NotNull CategoryFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Category{"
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
      if (o instanceof Category2) {
        Category2 that = (Category2) o;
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
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String cachedToString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Reads typename, then the fragment, reusing one CategoryFragmentsMapper across calls.
     */
    public static final class CategoryMapper implements ResponseFieldMapper<Category2> {
      final CategoryFragments.CategoryFragmentsMapper fragmentsMapper = new CategoryFragments.CategoryFragmentsMapper();

      @Override
      public Category2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final CategoryFragments fragments = fragmentsMapper.map(reader);
        return new Category2(typename, fragments);
      }
    }

    /**
     * Holds exactly one CategoryFragment and compares and hashes only by it.
     */
    public static class CategoryFragments {
      @NotNull
      final CategoryFragment categoryFragment;

      @NotNull
      public CategoryFragment categoryFragment() {
        return categoryFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the category fragment's fields into the enclosing category object.
            writer.writeFragment(categoryFragment.marshaller());
          }
        };
      }

      public CategoryFragments(@NotNull CategoryFragment categoryFragment) {
        this.categoryFragment = Utils.checkNotNull(categoryFragment, "categoryFragment == null");
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "categoryFragment=" + categoryFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CategoryFragments) {
          CategoryFragments that = (CategoryFragments) o;
          return this.categoryFragment.equals(that.categoryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= categoryFragment.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      private transient volatile String cachedToString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      public static final class CategoryFragmentsMapper implements ResponseFieldMapper<CategoryFragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CategoryFragment.CategoryFragmentMapper categoryFragmentMapper = new CategoryFragment.CategoryFragmentMapper();

        @Override
        @NotNull
        public CategoryFragments map(ResponseReader reader) {
          // Reads the CategoryFragment from the current element's reader; a null result fails in
          // the CategoryFragments constructor.
          final CategoryFragment categoryFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CategoryFragment>() {
            @Override
            public CategoryFragment read(ResponseReader reader) {
              return categoryFragmentMapper.map(reader);
            }
          });
          return new CategoryFragments(categoryFragment);
        }
      }
    }
  }
}
