/*
 * Models an album record as it is read from and written back to a GraphQL response through the
 * Apollo runtime. It also models the nested category entries, each with an optional parent, and
 * author entries that embed a separately defined AuthorFragment. Reading goes through
 * AlbumInfoMapper, which takes each value from a ResponseReader by position in the static FIELDS
 * table. It hands list items to CategoryMapper and AuthorMapper (CategoryMapper uses ParentMapper)
 * and builds an object with final fields whose constructor rejects nulls in required fields.
 * marshaller() writes the same fields in the same FIELDS order, giving each nested item its own
 * marshaller.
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

public class AlbumInfoFragmentForList {
  /**
   * The mapper and the marshaller both address these descriptors only by array index (0 for
   * __typename up to 13 for authors), so reordering, inserting or removing an entry shifts every
   * index and both must change with it. The fourth argument marks a field as optional: intro,
   * recommendation, shortIntro, coverUrl, categories and authors are optional; the rest are not.
   * Entry 9 has a response name that differs from its field name, and the reader and writer key
   * that value by the first string, isKsMemberRes.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("intro", "intro", null, true, Collections.emptyList()), ResponseField.forString("recommendation", "recommendation", null, true, Collections.emptyList()), ResponseField.forString("shortIntro", "shortIntro", null, true, Collections.emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forString("sourceFromType", "sourceFromType", null, false, Collections.emptyList()), ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.emptyList()), 
      ResponseField.forBoolean("isBoundAlbum", "isBoundAlbum", null, false, Collections.emptyList()), ResponseField.forBoolean("isInClassSchedule", "isInClassSchedule", null, false, Collections.emptyList()), ResponseField.forList("categories", "categories", null, true, Collections.emptyList()), ResponseField.forList("authors", "authors", null, true, Collections.emptyList())};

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

  @NotNull
  final ShelfStatusEnum status;

  @NotNull
  final SourceFromTypeEnum sourceFromType;

  final boolean isKsMemberRes;

  final boolean isBoundAlbum;

  final boolean isInClassSchedule;

  @Nullable
  final List<Category> categories;

  @Nullable
  final List<Author> authors;

  // Lazily computed toString and hashCode values
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only once the flag below is true.
   */
  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 could not otherwise be told apart from
   * "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only typename, id, title, status and sourceFromType are checked: passing null for any of them
   * makes Utils.checkNotNull throw with the given message, so no instance exists with those unset.
   * The other reference fields are stored as given and may be null. The three flags are primitives
   * and cannot be null here.
   */
  public AlbumInfoFragmentForList(@NotNull String typename, @NotNull String id, @NotNull String title, @Nullable String intro, @Nullable String recommendation, @Nullable String shortIntro, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @NotNull SourceFromTypeEnum sourceFromType, boolean isKsMemberRes, boolean isBoundAlbum, boolean isInClassSchedule, @Nullable List<Category> categories, @Nullable List<Author> authors) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.intro = intro;
    this.recommendation = recommendation;
    this.shortIntro = shortIntro;
    this.coverUrl = coverUrl;
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFromType = Utils.checkNotNull(sourceFromType, "sourceFromType == null");
    this.isKsMemberRes = isKsMemberRes;
    this.isBoundAlbum = isBoundAlbum;
    this.isInClassSchedule = isInClassSchedule;
    this.categories = categories;
    this.authors = authors;
  }

  @Nullable
  public List<Author> authors() {
    return this.authors;
  }

  @Nullable
  public List<Category> categories() {
    return this.categories;
  }

  @Nullable
  public URI coverUrl() {
    return this.coverUrl;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public String intro() {
    return this.intro;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof AlbumInfoFragmentForList) {
      AlbumInfoFragmentForList that = (AlbumInfoFragmentForList)o;
      // Required fields are compared directly because the constructor guarantees they are
      // non-null, while optional ones treat two nulls as equal and null versus non-null as
      // different. The lists are compared with List.equals, so the same categories or authors in a
      // different order make the records unequal.
      return (this.typename.equals(that.typename) && this.id.equals(that.id) && this.title.equals(that.title) && ((this.intro == null) ? (that.intro == null) : this.intro.equals(that.intro)) && ((this.recommendation == null) ? (that.recommendation == null) : this.recommendation.equals(that.recommendation)) && ((this.shortIntro == null) ? (that.shortIntro == null) : this.shortIntro.equals(that.shortIntro)) && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl)) && this.status.equals(that.status) && this.sourceFromType.equals(that.sourceFromType) && this.isKsMemberRes == that.isKsMemberRes && this.isBoundAlbum == that.isBoundAlbum && this.isInClassSchedule == that.isInClassSchedule && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories)) && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors)));
    } 
    return false;
  }

  public boolean isBoundAlbum() {
    return this.isBoundAlbum;
  }

  public boolean isInClassSchedule() {
    return this.isInClassSchedule;
  }

  public boolean isKsMemberRes() {
    return this.isKsMemberRes;
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
      // in the field's hash, using 0 for a null optional field. After the first two steps h is
      // 1000003 XOR typename.hashCode(). Overflow wraps silently, as int arithmetic does.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= (this.intro == null) ? 0 : this.intro.hashCode();
      h *= 1000003;
      h ^= (this.recommendation == null) ? 0 : this.recommendation.hashCode();
      h *= 1000003;
      h ^= (this.shortIntro == null) ? 0 : this.shortIntro.hashCode();
      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= this.sourceFromType.hashCode();
      h *= 1000003;
      // Boolean hashes are 1231 for true and 1237 for false, so each flag changes the result even
      // though it is a primitive.
      h ^= Boolean.valueOf(this.isKsMemberRes).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isBoundAlbum).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isInClassSchedule).hashCode();
      h *= 1000003;
      h ^= (this.categories == null) ? 0 : this.categories.hashCode();
      h *= 1000003;
      h ^= (this.authors == null) ? 0 : this.authors.hashCode();
      this.$hashCode = h;
      // The hash is stored before the flag is set. Both are volatile, so a thread that reads the
      // flag as true also sees the stored hash. Two threads racing on the first call may both
      // compute it, and they get the same number from the same field values.
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  /**
   * Each call returns a new marshaller that reads this instance's current fields when marshal
   * runs. It writes every FIELDS entry once, in index order, so the output has the same keys the
   * mapper reads.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(AlbumInfoFragmentForList.FIELDS[0], AlbumInfoFragmentForList.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField)AlbumInfoFragmentForList.FIELDS[1], AlbumInfoFragmentForList.this.id);
        writer.writeString(AlbumInfoFragmentForList.FIELDS[2], AlbumInfoFragmentForList.this.title);
        writer.writeString(AlbumInfoFragmentForList.FIELDS[3], AlbumInfoFragmentForList.this.intro);
        writer.writeString(AlbumInfoFragmentForList.FIELDS[4], AlbumInfoFragmentForList.this.recommendation);
        writer.writeString(AlbumInfoFragmentForList.FIELDS[5], AlbumInfoFragmentForList.this.shortIntro);
        writer.writeCustom((ResponseField.CustomTypeField)AlbumInfoFragmentForList.FIELDS[6], AlbumInfoFragmentForList.this.coverUrl);
        // Enums are written as their rawValue strings, matching the readString calls the mapper
        // uses for entries 7 and 8.
        writer.writeString(AlbumInfoFragmentForList.FIELDS[7], AlbumInfoFragmentForList.this.status.rawValue());
        writer.writeString(AlbumInfoFragmentForList.FIELDS[8], AlbumInfoFragmentForList.this.sourceFromType.rawValue());
        writer.writeBoolean(AlbumInfoFragmentForList.FIELDS[9], Boolean.valueOf(AlbumInfoFragmentForList.this.isKsMemberRes));
        writer.writeBoolean(AlbumInfoFragmentForList.FIELDS[10], Boolean.valueOf(AlbumInfoFragmentForList.this.isBoundAlbum));
        writer.writeBoolean(AlbumInfoFragmentForList.FIELDS[11], Boolean.valueOf(AlbumInfoFragmentForList.this.isInClassSchedule));
        // Each category is written as a nested object through its own marshaller. A list of n
        // categories produces n calls to writeObject, in list order.
        writer.writeList(AlbumInfoFragmentForList.FIELDS[12], AlbumInfoFragmentForList.this.categories, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (AlbumInfoFragmentForList.Category category : (List<AlbumInfoFragmentForList.Category>) items)
                  listItemWriter.writeObject(category.marshaller()); 
              }
            });
        writer.writeList(AlbumInfoFragmentForList.FIELDS[13], AlbumInfoFragmentForList.this.authors, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (AlbumInfoFragmentForList.Author author : (List<AlbumInfoFragmentForList.Author>) items)
                  listItemWriter.writeObject(author.marshaller()); 
              }
            });
      }
    };
  }

  @Nullable
  public String recommendation() {
    return this.recommendation;
  }

  @Nullable
  public String shortIntro() {
    return this.shortIntro;
  }

  @NotNull
  public SourceFromTypeEnum sourceFromType() {
    return this.sourceFromType;
  }

  @NotNull
  public String title() {
    return this.title;
  }

  @Override
  public String toString() {
    // Built on first call and reused afterwards. Nested categories and authors appear through
    // their own cached toString output, and null optional fields print as "null".
    if (this.$toString == null)
      this.$toString = "AlbumInfoFragmentForList{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", intro=" + this.intro + ", recommendation=" + this.recommendation + ", shortIntro=" + this.shortIntro + ", coverUrl=" + this.coverUrl + ", status=" + this.status + ", sourceFromType=" + this.sourceFromType + ", isKsMemberRes=" + this.isKsMemberRes + ", isBoundAlbum=" + this.isBoundAlbum + ", isInClassSchedule=" + this.isInClassSchedule + ", categories=" + this.categories + ", authors=" + this.authors + "}"; 
    return this.$toString;
  }

  /**
   * One mapper holds a single CategoryMapper and a single AuthorMapper. It reuses them for every
   * list item it reads.
   */
  public static final class AlbumInfoMapper implements ResponseFieldMapper<AlbumInfoFragmentForList> {
    final AlbumInfoFragmentForList.Category.CategoryMapper categoryMapper = new AlbumInfoFragmentForList.Category.CategoryMapper();

    final AlbumInfoFragmentForList.Author.AuthorMapper authorMapper = new AlbumInfoFragmentForList.Author.AuthorMapper();

    @Override
    public AlbumInfoFragmentForList map(ResponseReader reader) {
      String typename = reader.readString(AlbumInfoFragmentForList.FIELDS[0]);
      // The cast relies on the reader returning a String for CustomType.ID. coverUrl below
      // likewise relies on a URI being returned for CustomType.URI.
      String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AlbumInfoFragmentForList.FIELDS[1]);
      String title = reader.readString(AlbumInfoFragmentForList.FIELDS[2]);
      String intro = reader.readString(AlbumInfoFragmentForList.FIELDS[3]);
      String recommendation = reader.readString(AlbumInfoFragmentForList.FIELDS[4]);
      String shortIntro = reader.readString(AlbumInfoFragmentForList.FIELDS[5]);
      URI coverUrl = (URI)reader.readCustomType((ResponseField.CustomTypeField)AlbumInfoFragmentForList.FIELDS[6]);
      String statusValue = reader.readString(AlbumInfoFragmentForList.FIELDS[7]);
      // A missing status string stays null instead of being passed to safeValueOf. That null then
      // reaches the constructor, whose check throws, so a record without status cannot be built.
      // sourceFromType below follows the same pattern.
      ShelfStatusEnum status = (statusValue != null) ? ShelfStatusEnum.safeValueOf(statusValue) : null;
      String sourceFromTypeValue = reader.readString(AlbumInfoFragmentForList.FIELDS[8]);
      SourceFromTypeEnum sourceFromType = (sourceFromTypeValue != null) ? SourceFromTypeEnum.safeValueOf(sourceFromTypeValue) : null;
      // Unboxing with booleanValue() throws NullPointerException if the reader yields null for any
      // of these three non-optional flags.
      boolean isKsMemberRes = reader.readBoolean(AlbumInfoFragmentForList.FIELDS[9]).booleanValue();
      boolean isBoundAlbum = reader.readBoolean(AlbumInfoFragmentForList.FIELDS[10]).booleanValue();
      boolean isInClassSchedule = reader.readBoolean(AlbumInfoFragmentForList.FIELDS[11]).booleanValue();
      // Reading is nested three deep: readList walks the array, each item is read with readObject,
      // and the object body is handed to the shared categoryMapper. The authors list below has the
      // same structure with authorMapper.
      List<AlbumInfoFragmentForList.Category> categories = reader.readList(AlbumInfoFragmentForList.FIELDS[12], new ResponseReader.ListReader<AlbumInfoFragmentForList.Category>() {
            @Override
            public AlbumInfoFragmentForList.Category read(ResponseReader.ListItemReader reader) {
              return reader.readObject(new ResponseReader.ObjectReader<AlbumInfoFragmentForList.Category>() {
                    @Override
                    public AlbumInfoFragmentForList.Category read(ResponseReader reader) {
                      return AlbumInfoFragmentForList.AlbumInfoMapper.this.categoryMapper.map(reader);
                    }
                  });
            }
          });
      List<AlbumInfoFragmentForList.Author> authors = reader.readList(AlbumInfoFragmentForList.FIELDS[13], new ResponseReader.ListReader<AlbumInfoFragmentForList.Author>() {
            @Override
            public AlbumInfoFragmentForList.Author read(ResponseReader.ListItemReader reader) {
              return reader.readObject(new ResponseReader.ObjectReader<AlbumInfoFragmentForList.Author>() {
                    @Override
                    public AlbumInfoFragmentForList.Author read(ResponseReader reader) {
                      return AlbumInfoFragmentForList.AlbumInfoMapper.this.authorMapper.map(reader);
                    }
                  });
            }
          });
      // Arguments follow the constructor's order, which matches FIELDS order. This is where a null
      // in a required field is rejected.
      return new AlbumInfoFragmentForList(typename, id, title, intro, recommendation, shortIntro, coverUrl, status, sourceFromType, isKsMemberRes, isBoundAlbum, isInClassSchedule, categories, authors);
    }
  }

  /**
   * Author entry: its own __typename plus the fields of an AuthorFragment. Both are read from, and
   * written to, the same response object instead of a nested one.
   */
  public static class Author {
    static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null for either makes Utils.checkNotNull throw.
     */
    public Author(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first and then lets the fragment write its own fields into the same
     * writer. This flattens the author's fields into one object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(AlbumInfoFragmentForList.Author.FIELDS[0], AlbumInfoFragmentForList.Author.this.typename);
            AlbumInfoFragmentForList.Author.this.fragments.marshaller().marshal(writer);
          }
        };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Author) {
        Author that = (Author)o;
        // Both fields are non-null by construction, so they are compared without null guards.
        return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    @Override
    public int hashCode() {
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

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Author{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    public static final class AuthorMapper implements ResponseFieldMapper<Author> {
      final AlbumInfoFragmentForList.Author.Fragments.FragmentsMapper fragmentsMapper = new AlbumInfoFragmentForList.Author.Fragments.FragmentsMapper();

      @Override
      public AlbumInfoFragmentForList.Author map(ResponseReader reader) {
        String typename = reader.readString(AlbumInfoFragmentForList.Author.FIELDS[0]);
        // The same reader is passed on unchanged, so the fragment's fields are taken from the same
        // object that supplied __typename above.
        AlbumInfoFragmentForList.Author.Fragments fragments = this.fragmentsMapper.map(reader);
        return new AlbumInfoFragmentForList.Author(typename, fragments);
      }
    }

    /**
     * Wrapper that holds the AuthorFragment embedded in an author entry. Its equality, hash and
     * text form come only from that fragment.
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
              // writeFragment merges the fragment's output into the enclosing object rather than
              // nesting it under a key.
              writer.writeFragment(AlbumInfoFragmentForList.Author.Fragments.this.authorFragment.marshaller());
            }
          };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.authorFragment.equals(that.authorFragment);
        } 
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.authorFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      @Override
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{authorFragment=" + this.authorFragment + "}"; 
        return this.$toString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment descriptor keyed on __typename. readFragment below takes it to find
         * the fragment in the current object.
         */
        static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

        final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public AlbumInfoFragmentForList.Author.Fragments map(ResponseReader reader) {
          // The nested reader is handed to the shared authorFragmentMapper. The resulting
          // AuthorFragment then goes through the Fragments constructor, which rejects null.
          AuthorFragment authorFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AuthorFragment>() {
                @Override
                public AuthorFragment read(ResponseReader reader) {
                  return AlbumInfoFragmentForList.Author.Fragments.FragmentsMapper.this.authorFragmentMapper.map(reader);
                }
              });
          return new AlbumInfoFragmentForList.Author.Fragments(authorFragment);
        }
      }
    }
  }

  /**
   * Category entry: a __typename and an optional parent object, read and written in FIELDS order,
   * index 0 then 1.
   */
  public static class Category {
    static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("parent", "parent", null, true, Collections.emptyList()) };

    @NotNull
    final String typename;

    @Nullable
    final Parent parent;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(@NotNull String typename, @Nullable Parent parent) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.parent = parent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(AlbumInfoFragmentForList.Category.FIELDS[0], AlbumInfoFragmentForList.Category.this.typename);
            // A null parent is written by passing a null marshaller. A present parent writes its
            // three fields as a nested object.
            writer.writeObject(AlbumInfoFragmentForList.Category.FIELDS[1], (AlbumInfoFragmentForList.Category.this.parent != null) ? AlbumInfoFragmentForList.Category.this.parent.marshaller() : null);
          }
        };
    }

    @Nullable
    public Parent parent() {
      return this.parent;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Category) {
        Category that = (Category)o;
        // typename is non-null by construction; parent may be null, and two null parents count as
        // equal.
        return (this.typename.equals(that.typename) && ((this.parent == null) ? (that.parent == null) : this.parent.equals(that.parent)));
      } 
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.parent == null) ? 0 : this.parent.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Category{__typename=" + this.typename + ", parent=" + this.parent + "}"; 
      return this.$toString;
    }

    public static final class CategoryMapper implements ResponseFieldMapper<Category> {
      final AlbumInfoFragmentForList.Parent.ParentMapper parentMapper = new AlbumInfoFragmentForList.Parent.ParentMapper();

      @Override
      public AlbumInfoFragmentForList.Category map(ResponseReader reader) {
        String typename = reader.readString(AlbumInfoFragmentForList.Category.FIELDS[0]);
        // The parent object is read through the mapper's single ParentMapper. The result may be
        // null, which Category accepts.
        AlbumInfoFragmentForList.Parent parent = reader.readObject(AlbumInfoFragmentForList.Category.FIELDS[1], new ResponseReader.ObjectReader<AlbumInfoFragmentForList.Parent>() {
              @Override
              public AlbumInfoFragmentForList.Parent read(ResponseReader reader) {
                return AlbumInfoFragmentForList.Category.CategoryMapper.this.parentMapper.map(reader);
              }
            });
        return new AlbumInfoFragmentForList.Category(typename, parent);
      }
    }
  }

  /**
   * Parent of a category, with three required values: __typename, an ID-typed id and a name.
   */
  public static class Parent {
    static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()) };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three values are required, so a parent read from the response with any of them null
     * cannot be constructed.
     */
    public Parent(@NotNull String typename, @NotNull String id, @NotNull String name) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(AlbumInfoFragmentForList.Parent.FIELDS[0], AlbumInfoFragmentForList.Parent.this.typename);
            writer.writeCustom((ResponseField.CustomTypeField)AlbumInfoFragmentForList.Parent.FIELDS[1], AlbumInfoFragmentForList.Parent.this.id);
            writer.writeString(AlbumInfoFragmentForList.Parent.FIELDS[2], AlbumInfoFragmentForList.Parent.this.name);
          }
        };
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Parent) {
        Parent that = (Parent)o;
        return (this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name));
      } 
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Parent{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + "}"; 
      return this.$toString;
    }

    public static final class ParentMapper implements ResponseFieldMapper<Parent> {
      @Override
      public AlbumInfoFragmentForList.Parent map(ResponseReader reader) {
        String typename = reader.readString(AlbumInfoFragmentForList.Parent.FIELDS[0]);
        // The cast relies on the reader returning a String for the CustomType.ID field.
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AlbumInfoFragmentForList.Parent.FIELDS[1]);
        String name = reader.readString(AlbumInfoFragmentForList.Parent.FIELDS[2]);
        return new AlbumInfoFragmentForList.Parent(typename, id, name);
      }
    }
  }
}
