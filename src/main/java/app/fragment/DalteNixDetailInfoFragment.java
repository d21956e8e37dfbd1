/*
 * Holds one book-detail record from a GraphQL response as an immutable value, with an ISBN, page
 * counts, flags and nested objects and lists, and converts it to and from Apollo's reader and
 * writer form. DalteNixDetailInfoMapper.map reads each FIELDS entry in array order, hands nested
 * objects and list elements to per-type mappers, and passes the results to the constructor, which
 * rejects nulls in the required fields. marshaller() writes the same entries back using the same
 * array indices, so FIELDS is the contract shared by reading and writing. Most nested classes hold
 * only a typename plus a Fragments holder that delegates to a separately defined fragment class,
 * while Category2 and DeepReadBookExtend2 carry their own scalar fields. Every class caches its
 * toString and hashCode in transient volatile fields after the first call.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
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

public class DalteNixDetailInfoFragment {
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forCustomType("isbn", "isbn", null, false, CustomType.ISBN, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forInt("pageCount", "pageCount", null, true, Collections.emptyList()),
      ResponseField.forString("recommendation", "recommendation", null, true, Collections.emptyList()),
      ResponseField.forString("introduction", "introduction", null, true, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isInBookshelf", "isInBookshelf", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isCollected", "isCollected", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isRobotRead", "isRobotRead", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isRecordBook", "isRecordBook", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isSupportDeepReading", "isSupportDeepReading", null, false, Collections.emptyList()),
      ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forInt("previewPageNumber", "previewPageNumber", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isSupportListenVoice", "isSupportListenVoice", null, false, Collections.emptyList()),
      ResponseField.forObject("brand", "brand", null, true, Collections.emptyList()),
      ResponseField.forObject("press", "press", null, true, Collections.emptyList()),
      ResponseField.forList("tags", "tags", null, true, Collections.emptyList()),
      ResponseField.forList("author", "author", null, true, Collections.emptyList()),
      ResponseField.forList("visiblePages", "visiblePages", null, true, Collections.emptyList()),
      ResponseField.forList("purchaseAddresses", "purchaseAddresses", null, true, Collections.emptyList()),
      ResponseField.forObject("currentDalteNixMode", "currentDalteNixMode", null, true, Collections.emptyList()),
      ResponseField.forList("recommendedPictureBooks", "recommendedPictureBooks", null, true, Collections.emptyList()),
      ResponseField.forList("dalteNixModes", "dalteNixModes", null, true, Collections.emptyList()),
      ResponseField.forList("categories", "categories", null, false, Collections.emptyList()),
      ResponseField.forObject("deepReadBookExtend", "deepReadBookExtend", null, true, Collections.emptyList())
  };

  /**
   * Holds the GraphQL __typename read from FIELDS[0]. It is required, it takes part in equals,
   * hashCode and toString, and the marshaller writes it first.
   */
  @NotNull
  final String typename;

  /**
   * FIELDS[1] declares CustomType.ID, but the value is held as a plain String, so comparing ids is
   * ordinary case-sensitive string equality.
   */
  @NotNull
  final String id;

  @Nullable
  final String encodedBookId;

  @NotNull
  final String name;

  /**
   * Like id, the ISBN arrives through CustomType.ISBN and is kept as a String. Its format is not
   * checked here beyond being non-null.
   */
  @NotNull
  final String isbn;

  /**
   * FIELDS[5] declares CustomType.URI, and the mapper assigns readCustomType's result directly to
   * a URI local. The reader's custom handling for that type must therefore yield a URI object.
   */
  @Nullable
  final URI coverUrl;

  /**
   * The count is boxed because FIELDS[6] is optional, so an absent count stays null.
   * previewPageNumber, by contrast, is a primitive int whose entry is required.
   */
  @Nullable
  final Integer pageCount;

  @Nullable
  final String recommendation;

  @Nullable
  final String introduction;

  /**
   * Read as a raw string and turned into a constant with ShelfStatusEnum.safeValueOf, then written
   * back with rawValue(). The field is required, so a null status string stops construction.
   */
  @NotNull
  final ShelfStatusEnum status;

  /**
   * The flags from isInBookshelf to isSupportDeepReading, and isSupportListenVoice, are primitives
   * matching their required FIELDS entries. They can never be null, and equals compares them with
   * ==.
   */
  final boolean isInBookshelf;

  final boolean isCollected;

  final boolean isRobotRead;

  final boolean isRecordBook;

  final boolean isSupportDeepReading;

  /**
   * FIELDS[15] marks this as CustomType.DATETIME, yet it is held as a String. The mapper stores
   * whatever the reader's custom handling returns for that type in a String local, without any
   * parsing.
   */
  @Nullable
  final String publishedAt;

  /**
   * The mapper unboxes reader.readInt's result directly into this primitive, and the marshaller
   * boxes it again for writeInt.
   */
  final int previewPageNumber;

  final boolean isSupportListenVoice;

  /**
   * A single nested object that may be null when the response omits it. In that case the
   * marshaller passes a null marshaller for FIELDS[18], and equals and hashCode treat null as a
   * distinct value.
   */
  @Nullable
  final Brand brand;

  @Nullable
  final Press press;

  /**
   * The list reference is stored as given, not copied. Later changes made through the caller's
   * reference reach this object, while any toString or hashCode already cached keeps the old
   * contents.
   */
  @Nullable
  final List<Tag> tags;

  @Nullable
  final List<Author> author;

  @Nullable
  final List<VisiblePage> visiblePages;

  @Nullable
  final List<PurchaseAddress> purchaseAddresses;

  @Nullable
  final CurrentDalteNixMode currentDalteNixMode;

  @Nullable
  final List<RecommendedDalteNix> recommendedPictureBooks;

  @Nullable
  final List<DalteNixMode2> dalteNixModes;

  /**
   * This is the only list that must be non-null, but it may be empty. An empty list equals any
   * other empty list and contributes List's empty hash of 1 to hashCode.
   */
  @NotNull
  final List<Category2> categories;

  /**
   * Unlike the nested fragment wrappers, this object carries its own readingGains text and
   * expandGame list of URIs, read directly by its mapper.
   */
  @Nullable
  final DeepReadBookExtend2 deepReadBookExtend;

  // Cached results of toString() and hashCode().
  private transient volatile String toString;

  /**
   * The flag below is kept separately because a computed hash can itself be 0, so 0 cannot stand
   * for "not yet computed".
   */
  private transient volatile int hashCode;

  /**
   * hashCode() writes the hashCode field before setting this flag. Because both are volatile, a
   * thread that sees true also sees the finished value.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * The parameter order follows FIELDS order, and DalteNixDetailInfoMapper.map passes its locals
   * in the same order. Many adjacent parameters share a type (String, boolean, List), so swapping
   * two of them would still compile. Any change here must be made in the same way at the mapper's
   * constructor call. Lists and nested objects are stored by reference.
   */
  public DalteNixDetailInfoFragment(@NotNull String typename, @NotNull String id,
      @Nullable String encodedBookId, @NotNull String name, @NotNull String isbn,
      @Nullable URI coverUrl, @Nullable Integer pageCount, @Nullable String recommendation,
      @Nullable String introduction, @NotNull ShelfStatusEnum status, boolean isInBookshelf,
      boolean isCollected, boolean isRobotRead, boolean isRecordBook, boolean isSupportDeepReading,
      @Nullable String publishedAt, int previewPageNumber, boolean isSupportListenVoice,
      @Nullable Brand brand, @Nullable Press press, @Nullable List<Tag> tags,
      @Nullable List<Author> author, @Nullable List<VisiblePage> visiblePages,
      @Nullable List<PurchaseAddress> purchaseAddresses,
      @Nullable CurrentDalteNixMode currentDalteNixMode,
      @Nullable List<RecommendedDalteNix> recommendedPictureBooks,
      @Nullable List<DalteNixMode2> dalteNixModes, @NotNull List<Category2> categories,
      @Nullable DeepReadBookExtend2 deepReadBookExtend) {
    // checkNotNull returns its argument when that argument is non-null, so the check and the
    // assignment fit in one statement. A null throws a NullPointerException carrying the message,
    // before any later field is assigned.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    // id, name, isbn, status and categories get the same treatment as typename. Each goes through
    // Utils.checkNotNull with a message naming that field.
    this.id = Utils.checkNotNull(id, "id == null");
    // encodedBookId and the other nullable fields are assigned without any check. Null therefore
    // reaches the getters, and equals, hashCode and toString each handle it explicitly.
    this.encodedBookId = encodedBookId;
    this.name = Utils.checkNotNull(name, "name == null");
    this.isbn = Utils.checkNotNull(isbn, "isbn == null");
    this.coverUrl = coverUrl;
    this.pageCount = pageCount;
    this.recommendation = recommendation;
    this.introduction = introduction;
    this.status = Utils.checkNotNull(status, "status == null");
    this.isInBookshelf = isInBookshelf;
    this.isCollected = isCollected;
    this.isRobotRead = isRobotRead;
    this.isRecordBook = isRecordBook;
    this.isSupportDeepReading = isSupportDeepReading;
    this.publishedAt = publishedAt;
    this.previewPageNumber = previewPageNumber;
    this.isSupportListenVoice = isSupportListenVoice;
    this.brand = brand;
    this.press = press;
    this.tags = tags;
    this.author = author;
    this.visiblePages = visiblePages;
    this.purchaseAddresses = purchaseAddresses;
    this.currentDalteNixMode = currentDalteNixMode;
    this.recommendedPictureBooks = recommendedPictureBooks;
    this.dalteNixModes = dalteNixModes;
    // Only the list reference is checked for null. Its elements are not inspected here.
    this.categories = Utils.checkNotNull(categories, "categories == null");
    this.deepReadBookExtend = deepReadBookExtend;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public String encodedBookId() {
    return this.encodedBookId;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @NotNull
  public String isbn() {
    return this.isbn;
  }

  @Nullable
  public URI coverUrl() {
    // Returns the URI instance produced when the record was read, or null when FIELDS[5] was
    // absent.
    return this.coverUrl;
  }

  @Nullable
  public Integer pageCount() {
    // The result is boxed and may be null, so callers must test it before unboxing. Assigning a
    // null Integer to an int throws NullPointerException.
    return this.pageCount;
  }

  @Nullable
  public String recommendation() {
    return this.recommendation;
  }

  @Nullable
  public String introduction() {
    return this.introduction;
  }

  @NotNull
  public ShelfStatusEnum status() {
    // The result is never null, because the constructor rejects null. Which constants can appear
    // depends on ShelfStatusEnum.safeValueOf in the mapper.
    return this.status;
  }

  public boolean isInBookshelf() {
    return this.isInBookshelf;
  }

  public boolean isCollected() {
    return this.isCollected;
  }

  public boolean isRobotRead() {
    return this.isRobotRead;
  }

  public boolean isRecordBook() {
    return this.isRecordBook;
  }

  public boolean isSupportDeepReading() {
    return this.isSupportDeepReading;
  }

  public int previewPageNumber() {
    // Always a plain int, since the field is primitive and its FIELDS entry is required.
    return this.previewPageNumber;
  }

  public boolean isSupportListenVoice() {
    return this.isSupportListenVoice;
  }

  @Nullable
  public Brand brand() {
    return this.brand;
  }

  @Nullable
  public Press press() {
    return this.press;
  }

  @Nullable
  public List<Tag> tags() {
    // Returns the same list reference that was passed to the constructor, with no copy on either
    // side. Mutating it alters this record's state after its hash or string may already be cached.
    return this.tags;
  }

  @Nullable
  public List<Author> author() {
    return this.author;
  }

  @Nullable
  public List<VisiblePage> visiblePages() {
    return this.visiblePages;
  }

  @Nullable
  public List<PurchaseAddress> purchaseAddresses() {
    return this.purchaseAddresses;
  }

  @Nullable
  public CurrentDalteNixMode currentDalteNixMode() {
    return this.currentDalteNixMode;
  }

  @Nullable
  public List<RecommendedDalteNix> recommendedPictureBooks() {
    return this.recommendedPictureBooks;
  }

  @Nullable
  public List<DalteNixMode2> dalteNixModes() {
    return this.dalteNixModes;
  }

  @NotNull
  public List<Category2> categories() {
    // Never null, because the constructor checks it, but possibly empty.
    return this.categories;
  }

  @Nullable
  public DeepReadBookExtend2 deepReadBookExtend() {
    // Null when the response has no deepReadBookExtend object. Otherwise it carries that object's
    // typename, readingGains and expandGame.
    return this.deepReadBookExtend;
  }

  /**
   * Each call returns a new anonymous ResponseFieldMarshaller bound to this instance. Nothing is
   * written until marshal(writer) runs, and then the fields go out in FIELDS order, index 0
   * through 28. Since the record's fields are final, repeated marshal calls write the same values
   * unless a shared list was changed in between.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Plain strings go through writeString, keyed by their FIELDS entry, whose response name
        // becomes the output key.
        writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.this.typename);
        // The entries declared with a CustomType in FIELDS are written through the
        // ResponseField.CustomTypeField cast. The plain string fields are not.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], DalteNixDetailInfoFragment.this.id);
        writer.writeString(FIELDS[2], DalteNixDetailInfoFragment.this.encodedBookId);
        writer.writeString(FIELDS[3], DalteNixDetailInfoFragment.this.name);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], DalteNixDetailInfoFragment.this.isbn);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], DalteNixDetailInfoFragment.this.coverUrl);
        // The boxed pageCount is handed to writeInt as it is, so a null count goes to the writer
        // unchanged for this optional entry.
        writer.writeInt(FIELDS[6], DalteNixDetailInfoFragment.this.pageCount);
        writer.writeString(FIELDS[7], DalteNixDetailInfoFragment.this.recommendation);
        writer.writeString(FIELDS[8], DalteNixDetailInfoFragment.this.introduction);
        // The enum is written as its rawValue() string, and the mapper reverses this with
        // safeValueOf. The two must agree for a status to survive a write followed by a read.
        // status is non-null, so rawValue() is never called on null.
        writer.writeString(FIELDS[9], DalteNixDetailInfoFragment.this.status.rawValue());
        writer.writeBoolean(FIELDS[10], DalteNixDetailInfoFragment.this.isInBookshelf);
        writer.writeBoolean(FIELDS[11], DalteNixDetailInfoFragment.this.isCollected);
        writer.writeBoolean(FIELDS[12], DalteNixDetailInfoFragment.this.isRobotRead);
        writer.writeBoolean(FIELDS[13], DalteNixDetailInfoFragment.this.isRecordBook);
        writer.writeBoolean(FIELDS[14], DalteNixDetailInfoFragment.this.isSupportDeepReading);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[15], DalteNixDetailInfoFragment.this.publishedAt);
        // The primitive previewPageNumber is autoboxed here. It cannot be null, matching its
        // required entry at FIELDS[16].
        writer.writeInt(FIELDS[16], DalteNixDetailInfoFragment.this.previewPageNumber);
        writer.writeBoolean(FIELDS[17], DalteNixDetailInfoFragment.this.isSupportListenVoice);
        // The ternary avoids calling marshaller() on a null brand and passes null instead. A
        // present brand writes itself through its own marshaller as the child object for this key.
        writer.writeObject(FIELDS[18], DalteNixDetailInfoFragment.this.brand != null ? DalteNixDetailInfoFragment.this.brand.marshaller() : null);
        writer.writeObject(FIELDS[19], DalteNixDetailInfoFragment.this.press != null ? DalteNixDetailInfoFragment.this.press.marshaller() : null);
        // The ListWriter receives the raw List, casts it back to List<Tag> and writes every
        // element through that element's own marshaller, in list order. The cast is unchecked and
        // relies on the field's declared element type.
        writer.writeList(FIELDS[20], DalteNixDetailInfoFragment.this.tags, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Tag items_item : (List<Tag>) items) {
              listItemWriter.writeObject(items_item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[21], DalteNixDetailInfoFragment.this.author, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Author items_item : (List<Author>) items) {
              listItemWriter.writeObject(items_item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[22], DalteNixDetailInfoFragment.this.visiblePages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (VisiblePage items_item : (List<VisiblePage>) items) {
              listItemWriter.writeObject(items_item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[23], DalteNixDetailInfoFragment.this.purchaseAddresses, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (PurchaseAddress items_item : (List<PurchaseAddress>) items) {
              listItemWriter.writeObject(items_item.marshaller());
            }
          }
        });
        // currentDalteNixMode is guarded in the same way as brand and press: a null object yields
        // a null marshaller for FIELDS[24].
        writer.writeObject(FIELDS[24], DalteNixDetailInfoFragment.this.currentDalteNixMode != null ? DalteNixDetailInfoFragment.this.currentDalteNixMode.marshaller() : null);
        writer.writeList(FIELDS[25], DalteNixDetailInfoFragment.this.recommendedPictureBooks, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (RecommendedDalteNix items_item : (List<RecommendedDalteNix>) items) {
              listItemWriter.writeObject(items_item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[26], DalteNixDetailInfoFragment.this.dalteNixModes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (DalteNixMode2 items_item : (List<DalteNixMode2>) items) {
              listItemWriter.writeObject(items_item.marshaller());
            }
          }
        });
        // categories is the one list passed to writeList that the constructor guarantees is
        // non-null. Its elements are Category2 values that marshal their own three scalar fields.
        writer.writeList(FIELDS[27], DalteNixDetailInfoFragment.this.categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Category2 items_item : (List<Category2>) items) {
              listItemWriter.writeObject(items_item.marshaller());
            }
          }
        });
        // The last field, index 28. Every slot from 0 to 28 has now been written exactly once, in
        // FIELDS order.
        writer.writeObject(FIELDS[28], DalteNixDetailInfoFragment.this.deepReadBookExtend != null ? DalteNixDetailInfoFragment.this.deepReadBookExtend.marshaller() : null);
      }
    };
  }

  /**
   * The string is built once from every field, including each nested object's and list's own
   * toString, and then stored in the volatile cache. Two threads racing on the first call may each
   * build it, but both produce the same text. Later calls return the cached string even if a
   * shared list changed in the meantime.
   */
  @Override
  public String toString() {
    if (this.toString == null) {
      this.toString = "DalteNixDetailInfoFragment{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "encodedBookId=" + this.encodedBookId + ", "
          + "name=" + this.name + ", "
          + "isbn=" + this.isbn + ", "
          + "coverUrl=" + this.coverUrl + ", "
          + "pageCount=" + this.pageCount + ", "
          + "recommendation=" + this.recommendation + ", "
          + "introduction=" + this.introduction + ", "
          + "status=" + this.status + ", "
          + "isInBookshelf=" + this.isInBookshelf + ", "
          + "isCollected=" + this.isCollected + ", "
          + "isRobotRead=" + this.isRobotRead + ", "
          + "isRecordBook=" + this.isRecordBook + ", "
          + "isSupportDeepReading=" + this.isSupportDeepReading + ", "
          + "publishedAt=" + this.publishedAt + ", "
          + "previewPageNumber=" + this.previewPageNumber + ", "
          + "isSupportListenVoice=" + this.isSupportListenVoice + ", "
          + "brand=" + this.brand + ", "
          + "press=" + this.press + ", "
          + "tags=" + this.tags + ", "
          + "author=" + this.author + ", "
          + "visiblePages=" + this.visiblePages + ", "
          + "purchaseAddresses=" + this.purchaseAddresses + ", "
          + "currentDalteNixMode=" + this.currentDalteNixMode + ", "
          + "recommendedPictureBooks=" + this.recommendedPictureBooks + ", "
          + "dalteNixModes=" + this.dalteNixModes + ", "
          + "categories=" + this.categories + ", "
          + "deepReadBookExtend=" + this.deepReadBookExtend
          + "}";
    }
    return this.toString;
  }

  /**
   * Compares all 29 fields. Required ones use equals directly, nullable ones use a null-aware
   * ternary, and primitives use ==. The cached toString and hash fields are left out, so a record
   * whose hash has been memoized still equals a fresh copy. Lists compare with List.equals, which
   * is element-wise and order-sensitive: the same tags in a different order are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof, so equals(null) returns false without any dereference.
    if (o instanceof DalteNixDetailInfoFragment) {
      DalteNixDetailInfoFragment that = (DalteNixDetailInfoFragment) o;
      // Required fields are dereferenced without null checks because the constructor guarantees
      // them. The && chain stops at the first field that differs.
      return (this.typename.equals(that.typename))
       && (this.id.equals(that.id))
       && ((this.encodedBookId == null) ? (that.encodedBookId == null) : this.encodedBookId.equals(that.encodedBookId))
       && (this.name.equals(that.name))
       && (this.isbn.equals(that.isbn))
       && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
       && ((this.pageCount == null) ? (that.pageCount == null) : this.pageCount.equals(that.pageCount))
       && ((this.recommendation == null) ? (that.recommendation == null) : this.recommendation.equals(that.recommendation))
       && ((this.introduction == null) ? (that.introduction == null) : this.introduction.equals(that.introduction))
       && (this.status.equals(that.status))
       && (this.isInBookshelf == that.isInBookshelf)
       && (this.isCollected == that.isCollected)
       && (this.isRobotRead == that.isRobotRead)
       && (this.isRecordBook == that.isRecordBook)
       && (this.isSupportDeepReading == that.isSupportDeepReading)
       && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
       && (this.previewPageNumber == that.previewPageNumber)
       && (this.isSupportListenVoice == that.isSupportListenVoice)
       && ((this.brand == null) ? (that.brand == null) : this.brand.equals(that.brand))
       && ((this.press == null) ? (that.press == null) : this.press.equals(that.press))
       && ((this.tags == null) ? (that.tags == null) : this.tags.equals(that.tags))
       && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
       && ((this.visiblePages == null) ? (that.visiblePages == null) : this.visiblePages.equals(that.visiblePages))
       && ((this.purchaseAddresses == null) ? (that.purchaseAddresses == null) : this.purchaseAddresses.equals(that.purchaseAddresses))
       && ((this.currentDalteNixMode == null) ? (that.currentDalteNixMode == null) : this.currentDalteNixMode.equals(that.currentDalteNixMode))
       && ((this.recommendedPictureBooks == null) ? (that.recommendedPictureBooks == null) : this.recommendedPictureBooks.equals(that.recommendedPictureBooks))
       && ((this.dalteNixModes == null) ? (that.dalteNixModes == null) : this.dalteNixModes.equals(that.dalteNixModes))
       && (this.categories.equals(that.categories))
       && ((this.deepReadBookExtend == null) ? (that.deepReadBookExtend == null) : this.deepReadBookExtend.equals(that.deepReadBookExtend));
    }
    return false;
  }

  /**
   * Combines the same 29 fields that equals compares, so equal records produce equal hashes. Each
   * step multiplies the running value by 1000003 and then XORs in the next field's hash. Int
   * overflow wraps silently under Java arithmetic, so the result may be negative. The value is
   * computed once and cached.
   */
  @Override
  public int hashCode() {
    if (!this.hashCodeMemoized) {
      int h = 1;
      // Worked start: h begins at 1 and becomes 1000003 here, then takes the XOR with typename's
      // hash. At the next multiply, 1000003 times 1000003 already exceeds the int range and wraps
      // modulo 2^32.
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      // A null nullable field contributes 0, so this XOR leaves h unchanged. The following
      // multiply still moves the position, which keeps a null in one slot from cancelling against
      // a value in another.
      h ^= (this.encodedBookId == null) ? 0 : this.encodedBookId.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.isbn.hashCode();
      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      h *= 1000003;
      h ^= (this.pageCount == null) ? 0 : this.pageCount.hashCode();
      h *= 1000003;
      h ^= (this.recommendation == null) ? 0 : this.recommendation.hashCode();
      h *= 1000003;
      h ^= (this.introduction == null) ? 0 : this.introduction.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      // A boolean contributes Boolean's hash, 1231 for true and 1237 for false. Flipping a single
      // flag therefore always changes this step's XOR.
      h ^= Boolean.valueOf(this.isInBookshelf).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isCollected).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isRobotRead).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isRecordBook).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isSupportDeepReading).hashCode();
      h *= 1000003;
      h ^= (this.publishedAt == null) ? 0 : this.publishedAt.hashCode();
      h *= 1000003;
      // previewPageNumber is XORed in directly, which is the same value Integer.hashCode would
      // give for it.
      h ^= this.previewPageNumber;
      h *= 1000003;
      h ^= Boolean.valueOf(this.isSupportListenVoice).hashCode();
      h *= 1000003;
      h ^= (this.brand == null) ? 0 : this.brand.hashCode();
      h *= 1000003;
      h ^= (this.press == null) ? 0 : this.press.hashCode();
      h *= 1000003;
      h ^= (this.tags == null) ? 0 : this.tags.hashCode();
      h *= 1000003;
      h ^= (this.author == null) ? 0 : this.author.hashCode();
      h *= 1000003;
      h ^= (this.visiblePages == null) ? 0 : this.visiblePages.hashCode();
      h *= 1000003;
      h ^= (this.purchaseAddresses == null) ? 0 : this.purchaseAddresses.hashCode();
      h *= 1000003;
      h ^= (this.currentDalteNixMode == null) ? 0 : this.currentDalteNixMode.hashCode();
      h *= 1000003;
      h ^= (this.recommendedPictureBooks == null) ? 0 : this.recommendedPictureBooks.hashCode();
      h *= 1000003;
      h ^= (this.dalteNixModes == null) ? 0 : this.dalteNixModes.hashCode();
      h *= 1000003;
      h ^= this.categories.hashCode();
      h *= 1000003;
      h ^= (this.deepReadBookExtend == null) ? 0 : this.deepReadBookExtend.hashCode();
      // Two threads may both enter this block on first use. Each derives the identical value from
      // the final fields, so the duplicate writes are harmless.
      this.hashCode = h;
      this.hashCodeMemoized = true;
    }
    return this.hashCode;
  }

  /**
   * Reads one DalteNixDetailInfoFragment from a reader. Nested objects and list elements go to
   * the per-type mappers held below.
   */
  public static final class DalteNixDetailInfoMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment> {
    /**
     * Each nested mapper is created once with this mapper and reused for every call and every list
     * element. A single DalteNixDetailInfoMapper therefore shares these instances across all
     * the books it reads.
     */
    final Brand.BrandMapper brandFieldMapper = new Brand.BrandMapper();

    final Press.PressMapper pressFieldMapper = new Press.PressMapper();

    final Tag.TagMapper tagFieldMapper = new Tag.TagMapper();

    final Author.AuthorMapper authorFieldMapper = new Author.AuthorMapper();

    final VisiblePage.VisiblePageMapper visiblePageFieldMapper = new VisiblePage.VisiblePageMapper();

    final PurchaseAddress.PurchaseAddressMapper purchaseAddressFieldMapper = new PurchaseAddress.PurchaseAddressMapper();

    final CurrentDalteNixMode.CurrentDalteNixModeMapper currentDalteNixModeFieldMapper = new CurrentDalteNixMode.CurrentDalteNixModeMapper();

    final RecommendedDalteNix.RecommendedDalteNixMapper recommendedDalteNixFieldMapper = new RecommendedDalteNix.RecommendedDalteNixMapper();

    final DalteNixMode2.DalteNixModeMapper dalteNixMode2FieldMapper = new DalteNixMode2.DalteNixModeMapper();

    final Category2.CategoryMapper category2FieldMapper = new Category2.CategoryMapper();

    final DeepReadBookExtend2.DeepReadBookExtendMapper deepReadBookExtend2FieldMapper = new DeepReadBookExtend2.DeepReadBookExtendMapper();

    /**
     * Reads the fields in FIELDS order into locals and only then calls the constructor. A reader
     * exception, or a null in a required field, therefore aborts before any
     * DalteNixDetailInfoFragment exists.
     */
    @Override
    public DalteNixDetailInfoFragment map(ResponseReader reader) {
      // If the response lacks __typename, this local is null and the constructor rejects it with
      // "__typename == null".
      final String typename = reader.readString(FIELDS[0]);
      // readCustomType is generic, so its result type is inferred from the target: String here,
      // and URI at the coverUrl read below.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String encodedBookId = reader.readString(FIELDS[2]);
      final String name = reader.readString(FIELDS[3]);
      final String isbn = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
      final Integer pageCount = reader.readInt(FIELDS[6]);
      final String recommendation = reader.readString(FIELDS[7]);
      final String introduction = reader.readString(FIELDS[8]);
      // status is read as a string first so that null can be tested before it is converted to the
      // enum.
      final String statusStr = reader.readString(FIELDS[9]);
      // A null string gives a null status, which the constructor's checkNotNull then rejects with
      // "status == null". A non-null string goes through safeValueOf, and ShelfStatusEnum decides
      // what unrecognized text becomes.
      final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
      // readBoolean's result is unboxed into a primitive. These entries are required in FIELDS,
      // and a null result would raise NullPointerException at this assignment rather than reaching
      // the constructor.
      final boolean isInBookshelf = reader.readBoolean(FIELDS[10]);
      final boolean isCollected = reader.readBoolean(FIELDS[11]);
      final boolean isRobotRead = reader.readBoolean(FIELDS[12]);
      final boolean isRecordBook = reader.readBoolean(FIELDS[13]);
      final boolean isSupportDeepReading = reader.readBoolean(FIELDS[14]);
      final String publishedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[15]);
      // The same unboxing applies to the int read from the required FIELDS[16].
      final int previewPageNumber = reader.readInt(FIELDS[16]);
      final boolean isSupportListenVoice = reader.readBoolean(FIELDS[17]);
      // readObject takes an ObjectReader callback, which receives a reader scoped to the brand
      // object and delegates to the shared brandFieldMapper. The field is optional, so a null
      // result is stored as it is.
      final Brand brand = reader.readObject(FIELDS[18], new ResponseReader.ObjectReader<Brand>() {
        @Override
        public Brand read(ResponseReader reader) {
          return brandFieldMapper.map(reader);
        }
      });
      final Press press = reader.readObject(FIELDS[19], new ResponseReader.ObjectReader<Press>() {
        @Override
        public Press read(ResponseReader reader) {
          return pressFieldMapper.map(reader);
        }
      });
      // Lists use two nested callbacks. The ListReader is called once per element with a
      // ListItemReader, and that reader's readObject opens the element as an object for
      // tagFieldMapper. The resulting list keeps the response order.
      final List<Tag> tags = reader.readList(FIELDS[20], new ResponseReader.ListReader<Tag>() {
        @Override
        public Tag read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Tag>() {
            @Override
            public Tag read(ResponseReader reader) {
              return tagFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Author> author = reader.readList(FIELDS[21], new ResponseReader.ListReader<Author>() {
        @Override
        public Author read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Author>() {
            @Override
            public Author read(ResponseReader reader) {
              return authorFieldMapper.map(reader);
            }
          });
        }
      });
      final List<VisiblePage> visiblePages = reader.readList(FIELDS[22], new ResponseReader.ListReader<VisiblePage>() {
        @Override
        public VisiblePage read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<VisiblePage>() {
            @Override
            public VisiblePage read(ResponseReader reader) {
              return visiblePageFieldMapper.map(reader);
            }
          });
        }
      });
      final List<PurchaseAddress> purchaseAddresses = reader.readList(FIELDS[23], new ResponseReader.ListReader<PurchaseAddress>() {
        @Override
        public PurchaseAddress read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<PurchaseAddress>() {
            @Override
            public PurchaseAddress read(ResponseReader reader) {
              return purchaseAddressFieldMapper.map(reader);
            }
          });
        }
      });
      // A single object rather than a list, unlike dalteNixModes below, although both wrap the
      // same DalteNixModeFragment3 type.
      final CurrentDalteNixMode currentDalteNixMode = reader.readObject(FIELDS[24], new ResponseReader.ObjectReader<CurrentDalteNixMode>() {
        @Override
        public CurrentDalteNixMode read(ResponseReader reader) {
          return currentDalteNixModeFieldMapper.map(reader);
        }
      });
      final List<RecommendedDalteNix> recommendedPictureBooks = reader.readList(FIELDS[25], new ResponseReader.ListReader<RecommendedDalteNix>() {
        @Override
        public RecommendedDalteNix read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<RecommendedDalteNix>() {
            @Override
            public RecommendedDalteNix read(ResponseReader reader) {
              return recommendedDalteNixFieldMapper.map(reader);
            }
          });
        }
      });
      final List<DalteNixMode2> dalteNixModes = reader.readList(FIELDS[26], new ResponseReader.ListReader<DalteNixMode2>() {
        @Override
        public DalteNixMode2 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<DalteNixMode2>() {
            @Override
            public DalteNixMode2 read(ResponseReader reader) {
              return dalteNixMode2FieldMapper.map(reader);
            }
          });
        }
      });
      // Read like the other lists. A null result here fails the constructor's checkNotNull with
      // "categories == null", while an empty list is accepted.
      final List<Category2> categories = reader.readList(FIELDS[27], new ResponseReader.ListReader<Category2>() {
        @Override
        public Category2 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Category2>() {
            @Override
            public Category2 read(ResponseReader reader) {
              return category2FieldMapper.map(reader);
            }
          });
        }
      });
      // DeepReadBookExtendMapper reads readingGains and expandGame from this object directly,
      // without a fragment wrapper.
      final DeepReadBookExtend2 deepReadBookExtend = reader.readObject(FIELDS[28], new ResponseReader.ObjectReader<DeepReadBookExtend2>() {
        @Override
        public DeepReadBookExtend2 read(ResponseReader reader) {
          return deepReadBookExtend2FieldMapper.map(reader);
        }
      });
      // All nested objects and lists are already fully built when this runs. The constructor is
      // the single place where nulls in the record's required top-level fields are caught.
      return new DalteNixDetailInfoFragment(typename, id, encodedBookId, name, isbn, coverUrl, pageCount, recommendation, introduction, status, isInBookshelf, isCollected, isRobotRead, isRecordBook, isSupportDeepReading, publishedAt, previewPageNumber, isSupportListenVoice, brand, press, tags, author, visiblePages, purchaseAddresses, currentDalteNixMode, recommendedPictureBooks, dalteNixModes, categories, deepReadBookExtend);
    }
  }

  /**
   * Brand holds only __typename plus a Fragments wrapper. The wrapped fragment is read from and
   * written to the same response object as the typename. Press, Tag, Author, VisiblePage,
   * PurchaseAddress, CurrentDalteNixMode, RecommendedDalteNix and DalteNixMode2 follow
   * the same layout.
   */
  public static class Brand {
    /**
     * marshal and map use FIELDS[0] for the typename. The fragment's own fields are described by
     * the one-entry FIELDS in BrandFragmentsMapper further down.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Reached only through fragments(). The Fragments holder is never null once construction
     * succeeds.
     */
    @NotNull
    private final DalteNixDetailInfoFragment.Brand.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both arguments are required and go through Utils.checkNotNull. A Brand always has a typename and a
     * Fragments wrapper.
     */
    public Brand(@NotNull String typename, @NotNull DalteNixDetailInfoFragment.Brand.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.Brand.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename and then lets Fragments marshal into the same writer. The fragment's
     * fields therefore land beside __typename in one object rather than under a child key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.Brand.this.typename);
          DalteNixDetailInfoFragment.Brand.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Brand{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.Brand) {
        DalteNixDetailInfoFragment.Brand that = (DalteNixDetailInfoFragment.Brand) o;
        // Both the typename and the fragment must match. Two brands that wrap equal fragments but
        // have different typenames are not equal.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        // Two-field trace: h is 1 times 1000003 XOR typename's hash, then that result times
        // 1000003 XOR fragments' hash, with int wraparound at each multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    /**
     * Holds one BrandFragmentsMapper for all calls. map reads the typename and then passes the
     * very same reader to the fragments mapper, so both read from one response object.
     */
    public static final class BrandMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Brand> {
      final DalteNixDetailInfoFragment.Brand.Fragments.BrandFragmentsMapper brandFragmentsFieldMapper = new DalteNixDetailInfoFragment.Brand.Fragments.BrandFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.Brand map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.Brand.Fragments fragments = brandFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.Brand(typename, fragments);
      }
    }

    /**
     * A holder for exactly one required BrandFragment. Its equals, hashCode and toString simply
     * wrap that fragment's own methods.
     */
    public static class Fragments {
      @NotNull
      final BrandFragment brandFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull BrandFragment brandFragment) {
        this.brandFragment = Utils.checkNotNull(brandFragment, "brandFragment == null");
      }

      @NotNull
      public BrandFragment brandFragment() {
        return this.brandFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment takes the BrandFragment's marshaller and lets it write its fields into
            // the current object rather than into a nested one.
            writer.writeFragment(DalteNixDetailInfoFragment.Brand.Fragments.this.brandFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "brandFragment=" + this.brandFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.Brand.Fragments) {
          DalteNixDetailInfoFragment.Brand.Fragments that = (DalteNixDetailInfoFragment.Brand.Fragments) o;
          return (this.brandFragment.equals(that.brandFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          // Single-field trace: the result is 1000003 XOR the fragment's hash. A fragment hash of
          // 5 gives 1000006, and a fragment hash of 0 leaves 1000003.
          int h = 1;
          h *= 1000003;
          h ^= this.brandFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class BrandFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Brand.Fragments> {
        /**
         * The single entry is a fragment-kind field keyed on __typename. map passes it to
         * readFragment, and BrandFragmentMapper then reads the fragment's own fields from the
         * reader it receives.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final BrandFragment.BrandFragmentMapper brandFragmentFieldMapper = new BrandFragment.BrandFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.Brand.Fragments map(ResponseReader reader) {
          // A null result from readFragment would be rejected by the Fragments constructor with
          // "brandFragment == null", so a built Brand always carries a BrandFragment.
          final BrandFragment brandFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<BrandFragment>() {
            @Override
            public BrandFragment read(ResponseReader reader) {
              return brandFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.Brand.Fragments(brandFragment);
        }
      }
    }
  }

  /**
   * Appears at most once per record, at FIELDS[19]. Its mapper instance is the pressFieldMapper
   * held by DalteNixDetailInfoMapper.
   */
  public static class Press {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.Press.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public Press(@NotNull String typename, @NotNull DalteNixDetailInfoFragment.Press.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.Press.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.Press.this.typename);
          // The typename goes out first, then the PressFragment's fields into the same writer,
          // which mirrors the order in which PressMapper reads them.
          DalteNixDetailInfoFragment.Press.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Press{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.Press) {
        DalteNixDetailInfoFragment.Press that = (DalteNixDetailInfoFragment.Press) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class PressMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Press> {
      final DalteNixDetailInfoFragment.Press.Fragments.PressFragmentsMapper pressFragmentsFieldMapper = new DalteNixDetailInfoFragment.Press.Fragments.PressFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.Press map(ResponseReader reader) {
        // The same reader serves both this read and pressFragmentsFieldMapper.map, so the typename
        // and the fragment come from one press object.
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.Press.Fragments fragments = pressFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.Press(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final PressFragment pressFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull PressFragment pressFragment) {
        this.pressFragment = Utils.checkNotNull(pressFragment, "pressFragment == null");
      }

      @NotNull
      public PressFragment pressFragment() {
        return this.pressFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the PressFragment's fields inline in the press object. No extra
            // key is created for the fragment.
            writer.writeFragment(DalteNixDetailInfoFragment.Press.Fragments.this.pressFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "pressFragment=" + this.pressFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.Press.Fragments) {
          DalteNixDetailInfoFragment.Press.Fragments that = (DalteNixDetailInfoFragment.Press.Fragments) o;
          return (this.pressFragment.equals(that.pressFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.pressFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class PressFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Press.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PressFragment.PressFragmentMapper pressFragmentFieldMapper = new PressFragment.PressFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.Press.Fragments map(ResponseReader reader) {
          // readFragment's callback is the only path that builds a PressFragment here, and the
          // Fragments constructor rejects a null result with "pressFragment == null".
          final PressFragment pressFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PressFragment>() {
            @Override
            public PressFragment read(ResponseReader reader) {
              return pressFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.Press.Fragments(pressFragment);
        }
      }
    }
  }

  /**
   * One Tag is built for each element of the tags list at FIELDS[20]. The list itself may be null,
   * but each Tag in it has a non-null typename and fragment.
   */
  public static class Tag {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.Tag.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public Tag(@NotNull String typename, @NotNull DalteNixDetailInfoFragment.Tag.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.Tag.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.Tag.this.typename);
          // Each tag element writes its typename and then its TagFragment's fields into the
          // element object opened by the outer ListItemWriter.
          DalteNixDetailInfoFragment.Tag.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Tag{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.Tag) {
        DalteNixDetailInfoFragment.Tag that = (DalteNixDetailInfoFragment.Tag) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class TagMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Tag> {
      final DalteNixDetailInfoFragment.Tag.Fragments.TagFragmentsMapper tagFragmentsFieldMapper = new DalteNixDetailInfoFragment.Tag.Fragments.TagFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.Tag map(ResponseReader reader) {
        // Called once per tag element, each time with a reader scoped to that element. The same
        // TagMapper and its nested mapper instance serve every element.
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.Tag.Fragments fragments = tagFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.Tag(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final TagFragment tagFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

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
            writer.writeFragment(DalteNixDetailInfoFragment.Tag.Fragments.this.tagFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "tagFragment=" + this.tagFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.Tag.Fragments) {
          DalteNixDetailInfoFragment.Tag.Fragments that = (DalteNixDetailInfoFragment.Tag.Fragments) o;
          return (this.tagFragment.equals(that.tagFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Single-field hash: 1000003 XOR the TagFragment's hash, cached after the first call.
          h ^= this.tagFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class TagFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Tag.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final TagFragment.TagFragmentMapper tagFragmentFieldMapper = new TagFragment.TagFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.Tag.Fragments map(ResponseReader reader) {
          // The fragment is read from the same element reader that just supplied the typename.
          final TagFragment tagFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TagFragment>() {
            @Override
            public TagFragment read(ResponseReader reader) {
              return tagFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.Tag.Fragments(tagFragment);
        }
      }
    }
  }

  /**
   * One Author is built per element of the author list at FIELDS[21]. The record holds a List of
   * these, not a single author.
   */
  public static class Author {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.Author.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public Author(@NotNull String typename, @NotNull DalteNixDetailInfoFragment.Author.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.Author.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename and then the AuthorFragment's fields inline, as one element object
          // inside the author list.
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.Author.this.typename);
          DalteNixDetailInfoFragment.Author.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Author{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.Author) {
        DalteNixDetailInfoFragment.Author that = (DalteNixDetailInfoFragment.Author) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class AuthorMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Author> {
      final DalteNixDetailInfoFragment.Author.Fragments.AuthorFragmentsMapper authorFragmentsFieldMapper = new DalteNixDetailInfoFragment.Author.Fragments.AuthorFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.Author map(ResponseReader reader) {
        // Reads one author element. The typename and the fragment come from the same element
        // reader.
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.Author.Fragments fragments = authorFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.Author(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final AuthorFragment authorFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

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
            writer.writeFragment(DalteNixDetailInfoFragment.Author.Fragments.this.authorFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "authorFragment=" + this.authorFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.Author.Fragments) {
          DalteNixDetailInfoFragment.Author.Fragments that = (DalteNixDetailInfoFragment.Author.Fragments) o;
          return (this.authorFragment.equals(that.authorFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.authorFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class AuthorFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Author.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentFieldMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.Author.Fragments map(ResponseReader reader) {
          // A null AuthorFragment here would be rejected by the Fragments constructor, so each
          // Author in the list always holds a fragment.
          final AuthorFragment authorFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AuthorFragment>() {
            @Override
            public AuthorFragment read(ResponseReader reader) {
              return authorFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.Author.Fragments(authorFragment);
        }
      }
    }
  }

  /**
   * One VisiblePage is built per element of visiblePages at FIELDS[22]. It wraps a
   * DalteNixPageFragment rather than a fragment named after this class.
   */
  public static class VisiblePage {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.VisiblePage.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public VisiblePage(@NotNull String typename,
        @NotNull DalteNixDetailInfoFragment.VisiblePage.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.VisiblePage.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename and then the page fragment's fields into the same element object.
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.VisiblePage.this.typename);
          DalteNixDetailInfoFragment.VisiblePage.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "VisiblePage{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.VisiblePage) {
        DalteNixDetailInfoFragment.VisiblePage that = (DalteNixDetailInfoFragment.VisiblePage) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class VisiblePageMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.VisiblePage> {
      final DalteNixDetailInfoFragment.VisiblePage.Fragments.VisiblePageFragmentsMapper visiblePageFragmentsFieldMapper = new DalteNixDetailInfoFragment.VisiblePage.Fragments.VisiblePageFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.VisiblePage map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.VisiblePage.Fragments fragments = visiblePageFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.VisiblePage(typename, fragments);
      }
    }

    /**
     * Holds the required DalteNixPageFragment for one visible page. Equality and hashing defer to
     * that fragment.
     */
    public static class Fragments {
      @NotNull
      final DalteNixPageFragment dalteNixPageFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull DalteNixPageFragment dalteNixPageFragment) {
        this.dalteNixPageFragment = Utils.checkNotNull(dalteNixPageFragment, "dalteNixPageFragment == null");
      }

      @NotNull
      public DalteNixPageFragment dalteNixPageFragment() {
        return this.dalteNixPageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(DalteNixDetailInfoFragment.VisiblePage.Fragments.this.dalteNixPageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "dalteNixPageFragment=" + this.dalteNixPageFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.VisiblePage.Fragments) {
          DalteNixDetailInfoFragment.VisiblePage.Fragments that = (DalteNixDetailInfoFragment.VisiblePage.Fragments) o;
          return (this.dalteNixPageFragment.equals(that.dalteNixPageFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.dalteNixPageFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class VisiblePageFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.VisiblePage.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The mapper type is DalteNixPageFragment.DalteNixPageMapper, not a name ending in
         * FragmentMapper like its siblings.
         */
        final DalteNixPageFragment.DalteNixPageMapper dalteNixPageFragmentFieldMapper = new DalteNixPageFragment.DalteNixPageMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.VisiblePage.Fragments map(ResponseReader reader) {
          // The callback hands the scoped reader to dalteNixPageFragmentFieldMapper, and a null
          // result is rejected by the Fragments constructor.
          final DalteNixPageFragment dalteNixPageFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixPageFragment>() {
            @Override
            public DalteNixPageFragment read(ResponseReader reader) {
              return dalteNixPageFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.VisiblePage.Fragments(dalteNixPageFragment);
        }
      }
    }
  }

  /**
   * One PurchaseAddress is built per element of purchaseAddresses at FIELDS[23]. It follows the
   * same typename-plus-fragment layout as Tag and Author.
   */
  public static class PurchaseAddress {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.PurchaseAddress.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public PurchaseAddress(@NotNull String typename,
        @NotNull DalteNixDetailInfoFragment.PurchaseAddress.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.PurchaseAddress.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename and the PurchaseAddressFragment fields share one element object in the
          // output.
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.PurchaseAddress.this.typename);
          DalteNixDetailInfoFragment.PurchaseAddress.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "PurchaseAddress{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.PurchaseAddress) {
        DalteNixDetailInfoFragment.PurchaseAddress that = (DalteNixDetailInfoFragment.PurchaseAddress) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class PurchaseAddressMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.PurchaseAddress> {
      final DalteNixDetailInfoFragment.PurchaseAddress.Fragments.PurchaseAddressFragmentsMapper purchaseAddressFragmentsFieldMapper = new DalteNixDetailInfoFragment.PurchaseAddress.Fragments.PurchaseAddressFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.PurchaseAddress map(ResponseReader reader) {
        // One call per purchase-address element, sharing the nested fragments mapper across all
        // elements.
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.PurchaseAddress.Fragments fragments = purchaseAddressFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.PurchaseAddress(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final PurchaseAddressFragment purchaseAddressFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull PurchaseAddressFragment purchaseAddressFragment) {
        this.purchaseAddressFragment = Utils.checkNotNull(purchaseAddressFragment, "purchaseAddressFragment == null");
      }

      @NotNull
      public PurchaseAddressFragment purchaseAddressFragment() {
        return this.purchaseAddressFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(DalteNixDetailInfoFragment.PurchaseAddress.Fragments.this.purchaseAddressFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "purchaseAddressFragment=" + this.purchaseAddressFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.PurchaseAddress.Fragments) {
          DalteNixDetailInfoFragment.PurchaseAddress.Fragments that = (DalteNixDetailInfoFragment.PurchaseAddress.Fragments) o;
          return (this.purchaseAddressFragment.equals(that.purchaseAddressFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.purchaseAddressFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class PurchaseAddressFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.PurchaseAddress.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PurchaseAddressFragment.PurchaseAddressFragmentMapper purchaseAddressFragmentFieldMapper = new PurchaseAddressFragment.PurchaseAddressFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.PurchaseAddress.Fragments map(ResponseReader reader) {
          // A null PurchaseAddressFragment would make the Fragments constructor throw
          // "purchaseAddressFragment == null".
          final PurchaseAddressFragment purchaseAddressFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PurchaseAddressFragment>() {
            @Override
            public PurchaseAddressFragment read(ResponseReader reader) {
              return purchaseAddressFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.PurchaseAddress.Fragments(purchaseAddressFragment);
        }
      }
    }
  }

  /**
   * A single optional object at FIELDS[24]. A record carries at most one of these, beside the
   * separate dalteNixModes list of DalteNixMode2.
   */
  public static class CurrentDalteNixMode {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public CurrentDalteNixMode(@NotNull String typename,
        @NotNull DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename and then the mode fragment's fields inline in the
          // currentDalteNixMode object.
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.CurrentDalteNixMode.this.typename);
          DalteNixDetailInfoFragment.CurrentDalteNixMode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "CurrentDalteNixMode{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.CurrentDalteNixMode) {
        DalteNixDetailInfoFragment.CurrentDalteNixMode that = (DalteNixDetailInfoFragment.CurrentDalteNixMode) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class CurrentDalteNixModeMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.CurrentDalteNixMode> {
      final DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments.CurrentDalteNixModeFragmentsMapper currentDalteNixModeFragmentsFieldMapper = new DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments.CurrentDalteNixModeFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.CurrentDalteNixMode map(ResponseReader reader) {
        // Reads the typename and the wrapped DalteNixModeFragment3 from the same object reader.
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments fragments = currentDalteNixModeFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.CurrentDalteNixMode(typename, fragments);
      }
    }

    /**
     * CurrentDalteNixMode and DalteNixMode2 both wrap DalteNixModeFragment3, each through
     * its own mapper instance. A change to that fragment affects both.
     */
    public static class Fragments {
      @NotNull
      final DalteNixModeFragment3 dalteNixModeFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull DalteNixModeFragment3 dalteNixModeFragment) {
        this.dalteNixModeFragment = Utils.checkNotNull(dalteNixModeFragment, "dalteNixModeFragment == null");
      }

      @NotNull
      public DalteNixModeFragment3 dalteNixModeFragment() {
        return this.dalteNixModeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments.this.dalteNixModeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "dalteNixModeFragment=" + this.dalteNixModeFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments) {
          DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments that = (DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments) o;
          return (this.dalteNixModeFragment.equals(that.dalteNixModeFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Single-field hash: 1000003 XOR the DalteNixModeFragment3 hash. Equal fragments
          // therefore hash equally whether they sit under CurrentDalteNixMode or DalteNixMode2.
          h ^= this.dalteNixModeFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class CurrentDalteNixModeFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final DalteNixModeFragment3.DalteNixModeFragmentMapper dalteNixModeFragmentFieldMapper = new DalteNixModeFragment3.DalteNixModeFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments map(ResponseReader reader) {
          // reader.readFragment is given this mapper's one-entry FIELDS. The callback then builds the
          // fragment from the reader it receives, using the shared
          // dalteNixModeFragmentFieldMapper.
          final DalteNixModeFragment3 dalteNixModeFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixModeFragment3>() {
            @Override
            public DalteNixModeFragment3 read(ResponseReader reader) {
              return dalteNixModeFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.CurrentDalteNixMode.Fragments(dalteNixModeFragment);
        }
      }
    }
  }

  /**
   * One RecommendedDalteNix is built per element of the recommendedPictureBooks list at
   * FIELDS[25].
   */
  public static class RecommendedDalteNix {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public RecommendedDalteNix(@NotNull String typename,
        @NotNull DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename and then the recommended-book fragment's fields into the list
          // element's object.
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.RecommendedDalteNix.this.typename);
          DalteNixDetailInfoFragment.RecommendedDalteNix.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "RecommendedDalteNix{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.RecommendedDalteNix) {
        DalteNixDetailInfoFragment.RecommendedDalteNix that = (DalteNixDetailInfoFragment.RecommendedDalteNix) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class RecommendedDalteNixMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.RecommendedDalteNix> {
      final DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments.RecommendedDalteNixFragmentsMapper recommendedDalteNixFragmentsFieldMapper = new DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments.RecommendedDalteNixFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.RecommendedDalteNix map(ResponseReader reader) {
        // One call per recommended element, reusing one RecommendedDalteNixFragmentsMapper for all
        // of them.
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments fragments = recommendedDalteNixFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.RecommendedDalteNix(typename, fragments);
      }
    }

    /**
     * Holds the required RecommendedPictureBooksFragment for one recommended entry.
     */
    public static class Fragments {
      @NotNull
      final RecommendedPictureBooksFragment recommendedPictureBooksFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull RecommendedPictureBooksFragment recommendedPictureBooksFragment) {
        this.recommendedPictureBooksFragment = Utils.checkNotNull(recommendedPictureBooksFragment, "recommendedPictureBooksFragment == null");
      }

      @NotNull
      public RecommendedPictureBooksFragment recommendedPictureBooksFragment() {
        return this.recommendedPictureBooksFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments.this.recommendedPictureBooksFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "recommendedPictureBooksFragment=" + this.recommendedPictureBooksFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments) {
          DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments that = (DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments) o;
          return (this.recommendedPictureBooksFragment.equals(that.recommendedPictureBooksFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.recommendedPictureBooksFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class RecommendedDalteNixFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The fragment class is RecommendedPictureBooksFragment, plural, while the list element
         * class is RecommendedDalteNix, singular.
         */
        final RecommendedPictureBooksFragment.RecommendedPictureBooksFragmentMapper recommendedPictureBooksFragmentFieldMapper = new RecommendedPictureBooksFragment.RecommendedPictureBooksFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments map(ResponseReader reader) {
          // A null fragment result is rejected by the Fragments constructor, so every element in
          // the recommended list wraps a fragment.
          final RecommendedPictureBooksFragment recommendedPictureBooksFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RecommendedPictureBooksFragment>() {
            @Override
            public RecommendedPictureBooksFragment read(ResponseReader reader) {
              return recommendedPictureBooksFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.RecommendedDalteNix.Fragments(recommendedPictureBooksFragment);
        }
      }
    }
  }

  /**
   * One DalteNixMode2 is built per element of the dalteNixModes list at FIELDS[26]. It shares its
   * fragment type with CurrentDalteNixMode.
   */
  public static class DalteNixMode2 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixDetailInfoFragment.DalteNixMode2.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public DalteNixMode2(@NotNull String typename,
        @NotNull DalteNixDetailInfoFragment.DalteNixMode2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixDetailInfoFragment.DalteNixMode2.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename and then the mode fragment's fields inline in the list element
          // object.
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.DalteNixMode2.this.typename);
          DalteNixDetailInfoFragment.DalteNixMode2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        // The printed name is DalteNixMode, without the 2.
        this.toString = "DalteNixMode{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.DalteNixMode2) {
        DalteNixDetailInfoFragment.DalteNixMode2 that = (DalteNixDetailInfoFragment.DalteNixMode2) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    /**
     * The mapper class is named DalteNixModeMapper while the type it builds is DalteNixMode2.
     * DalteNixDetailInfoMapper refers to it by this name.
     */
    public static final class DalteNixModeMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.DalteNixMode2> {
      final DalteNixDetailInfoFragment.DalteNixMode2.Fragments.DalteNixModeFragmentsMapper dalteNixModeFragmentsFieldMapper = new DalteNixDetailInfoFragment.DalteNixMode2.Fragments.DalteNixModeFragmentsMapper();

      @Override
      public DalteNixDetailInfoFragment.DalteNixMode2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixDetailInfoFragment.DalteNixMode2.Fragments fragments = dalteNixModeFragmentsFieldMapper.map(reader);
        return new DalteNixDetailInfoFragment.DalteNixMode2(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final DalteNixModeFragment3 dalteNixModeFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull DalteNixModeFragment3 dalteNixModeFragment) {
        this.dalteNixModeFragment = Utils.checkNotNull(dalteNixModeFragment, "dalteNixModeFragment == null");
      }

      @NotNull
      public DalteNixModeFragment3 dalteNixModeFragment() {
        return this.dalteNixModeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(DalteNixDetailInfoFragment.DalteNixMode2.Fragments.this.dalteNixModeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "dalteNixModeFragment=" + this.dalteNixModeFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixDetailInfoFragment.DalteNixMode2.Fragments) {
          DalteNixDetailInfoFragment.DalteNixMode2.Fragments that = (DalteNixDetailInfoFragment.DalteNixMode2.Fragments) o;
          return (this.dalteNixModeFragment.equals(that.dalteNixModeFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.dalteNixModeFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      /**
       * This mapper is separate from CurrentDalteNixModeFragmentsMapper but builds the same
       * DalteNixModeFragment3 type.
       */
      public static final class DalteNixModeFragmentsMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.DalteNixMode2.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final DalteNixModeFragment3.DalteNixModeFragmentMapper dalteNixModeFragmentFieldMapper = new DalteNixModeFragment3.DalteNixModeFragmentMapper();

        @Override
        @NotNull
        public DalteNixDetailInfoFragment.DalteNixMode2.Fragments map(ResponseReader reader) {
          // The callback uses this mapper's own DalteNixModeFragmentMapper instance, which is
          // separate from the one inside CurrentDalteNixModeFragmentsMapper.
          final DalteNixModeFragment3 dalteNixModeFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixModeFragment3>() {
            @Override
            public DalteNixModeFragment3 read(ResponseReader reader) {
              return dalteNixModeFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixDetailInfoFragment.DalteNixMode2.Fragments(dalteNixModeFragment);
        }
      }
    }
  }

  /**
   * A flat element of the required categories list, carrying its own id and name instead of a
   * fragment wrapper.
   */
  public static class Category2 {
    /**
     * The three entries are addressed by index in marshal and map: 0 for typename, 1 for id as
     * CustomType.ID, 2 for name. All three are required.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Each argument goes through Utils.checkNotNull with a message naming that field.
     */
    public Category2(@NotNull String typename, @NotNull String id, @NotNull String name) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    /**
     * Writes the three fields in FIELDS order, with id going through writeCustom because its entry
     * is a CustomTypeField.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.Category2.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], DalteNixDetailInfoFragment.Category2.this.id);
          writer.writeString(FIELDS[2], DalteNixDetailInfoFragment.Category2.this.name);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        // The printed name is Category, without the 2.
        this.toString = "Category{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "name=" + this.name
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.Category2) {
        DalteNixDetailInfoFragment.Category2 that = (DalteNixDetailInfoFragment.Category2) o;
        // All three fields must match. Two categories with the same id but different names are not
        // equal.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && (this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        // Three-field trace: starting from 1, each of typename, id and name is combined by
        // multiplying by 1000003 and then XORing in its string hash.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class CategoryMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.Category2> {
      @Override
      public DalteNixDetailInfoFragment.Category2 map(ResponseReader reader) {
        // A null in any of the three reads would fail the constructor's checkNotNull with the
        // matching field message.
        final String typename = reader.readString(FIELDS[0]);
        // The result is inferred as String here, so CustomType.ID values are kept as text.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        return new DalteNixDetailInfoFragment.Category2(typename, id, name);
      }
    }
  }

  /**
   * The optional object at FIELDS[28]. It reads its own scalar and list fields directly instead of
   * going through a fragment.
   */
  public static class DeepReadBookExtend2 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("readingGains", "readingGains", null, true, Collections.emptyList()),
        ResponseField.forList("expandGame", "expandGame", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String readingGains;

    /**
     * Each element is a URI written and read through CustomType.URI, one custom value per list
     * item.
     */
    @Nullable
    final List<URI> expandGame;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Only typename goes through Utils.checkNotNull. readingGains and expandGame may be null, and expandGame is
     * stored by reference.
     */
    public DeepReadBookExtend2(@NotNull String typename, @Nullable String readingGains,
        @Nullable List<URI> expandGame) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.readingGains = readingGains;
      this.expandGame = expandGame;
    }

    @Nullable
    public String readingGains() {
      return this.readingGains;
    }

    @Nullable
    public List<URI> expandGame() {
      return this.expandGame;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], DalteNixDetailInfoFragment.DeepReadBookExtend2.this.typename);
          writer.writeString(FIELDS[1], DalteNixDetailInfoFragment.DeepReadBookExtend2.this.readingGains);
          // writeList receives the possibly null expandGame reference and, for a non-null list,
          // calls this writer once.
          writer.writeList(FIELDS[2], DalteNixDetailInfoFragment.DeepReadBookExtend2.this.expandGame, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Items are iterated as Object and each one is passed to writeCustom with
              // CustomType.URI. The writer's custom handling turns every URI into its output form,
              // in list order.
              for (Object items_item : items) {
                listItemWriter.writeCustom(CustomType.URI, items_item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "DeepReadBookExtend{"
          + "__typename=" + this.typename + ", "
          + "readingGains=" + this.readingGains + ", "
          + "expandGame=" + this.expandGame
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixDetailInfoFragment.DeepReadBookExtend2) {
        DalteNixDetailInfoFragment.DeepReadBookExtend2 that = (DalteNixDetailInfoFragment.DeepReadBookExtend2) o;
        // expandGame uses List.equals, so the same URIs in a different order make two values
        // unequal.
        return (this.typename.equals(that.typename))
         && ((this.readingGains == null) ? (that.readingGains == null) : this.readingGains.equals(that.readingGains))
         && ((this.expandGame == null) ? (that.expandGame == null) : this.expandGame.equals(that.expandGame));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.readingGains == null) ? 0 : this.readingGains.hashCode();
        h *= 1000003;
        // A null list contributes 0, while an empty list contributes List's empty hash of 1, so
        // null and empty hash differently.
        h ^= (this.expandGame == null) ? 0 : this.expandGame.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class DeepReadBookExtendMapper implements ResponseFieldMapper<DalteNixDetailInfoFragment.DeepReadBookExtend2> {
      @Override
      public DalteNixDetailInfoFragment.DeepReadBookExtend2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String readingGains = reader.readString(FIELDS[1]);
        // The ListReader is called once per element and reads each one as a custom URI value. The
        // elements keep their response order.
        final List<URI> expandGame = reader.readList(FIELDS[2], new ResponseReader.ListReader<URI>() {
          @Override
          public URI read(ResponseReader.ListItemReader reader) {
            return reader.readCustomType(CustomType.URI);
          }
        });
        // Only the typename is checked by the constructor. A null readingGains or expandGame is
        // stored as it is.
        return new DalteNixDetailInfoFragment.DeepReadBookExtend2(typename, readingGains, expandGame);
      }
    }
  }
}
