/*
 * Maps one GraphQL response object for a user-generated book voice recording into an immutable
 * value, and can write it back out. The mapper reads the fields listed in FIELDS in order and
 * hands the nested book and owner objects to their own mappers. The constructor rejects any null,
 * and marshaller() writes the same fields in the same order. Book has no data fields of its own
 * beyond its type name; its content sits in Fragments, which are read from the same object level,
 * one optional fragment per type condition. Each class caches its toString and hashCode after the
 * first call, which works because all their inputs are final.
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
import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable holder whose equality and hashing cover all seven fields, including typename.
 */
public class UserGenerateBookVoiceFragment2 {
  /**
   * Order matters here: marshaller() and the mapper address entries by index. The casts to
   * CustomTypeField at indices 1, 3 and 4 hold only because those entries are built with
   * forCustomType. The first argument is the response key and the second is the schema field, so
   * downloadUrl is read under the key downloadUrl for schema field voicePath, and updateDateTime
   * stands for recordTime the same way. The false flag marks every entry as required.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("md5", "md5", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("downloadUrl", "voicePath", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("updateDateTime", "recordTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("book", "book", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("owner", "owner", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
   final String typename;

  @NotNull
   final String id;

  @NotNull
   final String md5;

  @NotNull
   final URI downloadUrl;

  @NotNull
   final String updateDateTime;

  @NotNull
   final Book book;

  @NotNull
   final Owner owner;

  /**
   * Cached rendering, volatile so that a string built by one thread is seen whole by others. Two
   * threads may both build it, which does no harm because the result is identical.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash and so cannot mark an empty cache.
   */
  private transient volatile boolean $hashCodeMemoized;

  public UserGenerateBookVoiceFragment2(@NotNull String typename, @NotNull String id,
      @NotNull String md5, @NotNull URI downloadUrl, @NotNull String updateDateTime,
      @NotNull Book book, @NotNull Owner owner) {
    // Each check throws a NullPointerException carrying the given message. A constructed instance
    // therefore never holds null, which lets equals, hashCode and toString dereference fields
    // without guards.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.md5 = Utils.checkNotNull(md5, "md5 == null");
    this.downloadUrl = Utils.checkNotNull(downloadUrl, "downloadUrl == null");
    this.updateDateTime = Utils.checkNotNull(updateDateTime, "updateDateTime == null");
    this.book = Utils.checkNotNull(book, "book == null");
    this.owner = Utils.checkNotNull(owner, "owner == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String md5() {
    return this.md5;
  }

  @NotNull
  public URI downloadUrl() {
    return this.downloadUrl;
  }

  @NotNull
  public String updateDateTime() {
    return this.updateDateTime;
  }

  @NotNull
  public Book book() {
    return this.book;
  }

  @NotNull
  public Owner owner() {
    return this.owner;
  }

  /**
   * Returns a fresh writer bound to this instance on each call. It emits fields in FIELDS order
   * and hands book and owner to their own marshallers, so they are written as nested objects.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], UserGenerateBookVoiceFragment2.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], UserGenerateBookVoiceFragment2.this.id);
        writer.writeString(FIELDS[2], UserGenerateBookVoiceFragment2.this.md5);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], UserGenerateBookVoiceFragment2.this.downloadUrl);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], UserGenerateBookVoiceFragment2.this.updateDateTime);
        writer.writeObject(FIELDS[5], UserGenerateBookVoiceFragment2.this.book.marshaller());
        writer.writeObject(FIELDS[6], UserGenerateBookVoiceFragment2.this.owner.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "UserGenerateBookVoiceFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "md5=" + md5 + ", "
        + "downloadUrl=" + downloadUrl + ", "
        + "updateDateTime=" + updateDateTime + ", "
        + "book=" + book + ", "
        + "owner=" + owner
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserGenerateBookVoiceFragment2) {
      UserGenerateBookVoiceFragment2 that = (UserGenerateBookVoiceFragment2) o;
      // Plain field-by-field equals with no null checks, which is sound because the constructor
      // forbids null.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.md5.equals(that.md5)
       && this.downloadUrl.equals(that.downloadUrl)
       && this.updateDateTime.equals(that.updateDateTime)
       && this.book.equals(that.book)
       && this.owner.equals(that.owner);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash;
      // int overflow just wraps. For example, the first step turns 1 into 1000003, and typename's
      // hash is then mixed in before the next multiply.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= md5.hashCode();
      h *= 1000003;
      h ^= downloadUrl.hashCode();
      h *= 1000003;
      h ^= updateDateTime.hashCode();
      h *= 1000003;
      h ^= book.hashCode();
      h *= 1000003;
      h ^= owner.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag as true also
      // sees the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds one mapper per nested type and reuses both for every object it maps.
   */
  public static final class UserGenerateBookVoiceFragmentMapper implements ResponseFieldMapper<UserGenerateBookVoiceFragment2> {
    final Book.BookMapper bookMapper = new Book.BookMapper();

    final Owner.OwnerMapper ownerMapper = new Owner.OwnerMapper();

    @Override
    public UserGenerateBookVoiceFragment2 map(ResponseReader reader) {
      // Reads in FIELDS order. If a required value comes back null, it reaches the constructor,
      // which then throws.
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String md5 = reader.readString(FIELDS[2]);
      // The generic readCustomType result is cast on assignment. The adapters behind URI here and
      // DATETIME on the next line must therefore yield a URI and a String, or a ClassCastException
      // follows.
      final URI downloadUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String updateDateTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      // readObject gives the callback a reader scoped to the nested book object; owner below is
      // read the same way.
      final Book book = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Book>() {
        @Override
        public Book read(ResponseReader reader) {
          return bookMapper.map(reader);
        }
      });
      final Owner owner = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Owner>() {
        @Override
        public Owner read(ResponseReader reader) {
          return ownerMapper.map(reader);
        }
      });
      return new UserGenerateBookVoiceFragment2(__typename, id, md5, downloadUrl, updateDateTime, book, owner);
    }
  }

  /**
   * Keeps only the type name and id of the owning object, with the same non-null rule as the outer
   * class.
   */
  public static class Owner {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
     final String typename;

    @NotNull
     final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Owner(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Writes __typename and then id, matching the order of this class's FIELDS.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Owner.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Owner.this.id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Owner{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Owner) {
        Owner that = (Owner) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-and-XOR scheme as the outer class, applied to two fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads __typename and id from the reader it receives; if either is
     * null, the constructor throws.
     */
    public static final class OwnerMapper implements ResponseFieldMapper<Owner> {
      @Override
      public Owner map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new Owner(__typename, id);
      }
    }
  }

  /**
   * Exposes only its type name and Fragments; everything else about the book comes through
   * fragments read from the book object itself.
   */
  public static class Book {
    static final ResponseField[] FIELDS = new ResponseField[] {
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

    public Book(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Fragments are written into the same writer right after __typename instead of as a nested
     * object, mirroring how BookMapper reads them from the same level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Book.this.typename);
          Book.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Book{"
          + "__typename=" + typename + ", "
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
      if (o instanceof Book) {
        Book that = (Book) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds at most one value per fragment, and each may be null. Unlike the other classes, its
     * equals and hashCode therefore guard against null.
     */
    public static class Fragments {
      @Nullable
       final DalteNixBaseInfoFragment dalteNixBaseInfo;

      @Nullable
       final UserGenerateBookFragment userGenerateBook;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable DalteNixBaseInfoFragment dalteNixBaseInfo,
          @Nullable UserGenerateBookFragment userGenerateBook) {
        this.dalteNixBaseInfo = dalteNixBaseInfo;
        this.userGenerateBook = userGenerateBook;
      }

      @Nullable
      public DalteNixBaseInfoFragment dalteNixBaseInfo() {
        return this.dalteNixBaseInfo;
      }

      @Nullable
      public UserGenerateBookFragment userGenerateBook() {
        return this.userGenerateBook;
      }

      /**
       * Writes only the fragments that are present, so a null fragment adds nothing to the output.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (Fragments.this.dalteNixBaseInfo != null) {
              writer.writeFragment(Fragments.this.dalteNixBaseInfo.marshaller());
            }
            if (Fragments.this.userGenerateBook != null) {
              writer.writeFragment(Fragments.this.userGenerateBook.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixBaseInfoFragment=" + dalteNixBaseInfo + ", "
            + "userGenerateBookFragment=" + userGenerateBook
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
          // Two absent fragments count as equal; one absent and one present do not.
          return ((this.dalteNixBaseInfo == null) ? (that.dalteNixBaseInfo == null) : this.dalteNixBaseInfo.equals(that.dalteNixBaseInfo))
           && ((this.userGenerateBook == null) ? (that.userGenerateBook == null) : this.userGenerateBook.equals(that.userGenerateBook));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // An absent fragment contributes 0, so the hash depends on which fragments are present
          // and on their own hashes.
          h ^= (dalteNixBaseInfo == null) ? 0 : dalteNixBaseInfo.hashCode();
          h *= 1000003;
          h ^= (userGenerateBook == null) ? 0 : userGenerateBook.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type conditions name "DalteNix" for the first fragment and "RecordBook" for the
         * second. The order must match the reads in map() below.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DalteNix"})})),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"RecordBook"})}))
        };

        /**
         * Both fragment mappers are created once per FragmentsMapper and reused on every map call.
         */
        final DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper dalteNixBaseInfoFragmentMapper = new DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper();

        final UserGenerateBookFragment.BookMapper userGenerateBookFragmentMapper = new UserGenerateBookFragment.BookMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment compares the type condition of FIELDS[0] with the object's type and
          // returns null when they differ. The second read below works the same way using
          // FIELDS[1].
          final DalteNixBaseInfoFragment dalteNixBaseInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixBaseInfoFragment>() {
            @Override
            public DalteNixBaseInfoFragment read(ResponseReader reader) {
              return dalteNixBaseInfoFragmentMapper.map(reader);
            }
          });
          final UserGenerateBookFragment userGenerateBookFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<UserGenerateBookFragment>() {
            @Override
            public UserGenerateBookFragment read(ResponseReader reader) {
              return userGenerateBookFragmentMapper.map(reader);
            }
          });
          // Each condition names a single type, so for a given type name at most one fragment
          // matches and the other stays null. Both are null when the type matches neither
          // condition.
          return new Fragments(dalteNixBaseInfoFragment, userGenerateBookFragment);
        }
      }
    }

    /**
     * Reads the type name and then passes the same reader, not a nested one, to fragmentsMapper.
     * The fragment fields are therefore looked up on the book object itself, and the type name
     * must be read first because the fragment reads depend on it.
     */
    public static final class BookMapper implements ResponseFieldMapper<Book> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Book map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Book(__typename, fragments);
      }
    }
  }
}
