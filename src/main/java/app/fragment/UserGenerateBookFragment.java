/*
 * Models a user-recorded book with its nested voice recording and that recording's owner,
 * converting each between a GraphQL response and immutable Java objects. BookMapper reads the
 * fifteen top-level values by index from fields and turns the status string into a
 * RecordBookStatusEnum. It hands the nested voice object to BookVoiceMapper, which in turn hands
 * the owner object to BookOwnerMapper. Each of the three classes has a marshaller() that writes
 * its values back in the same index order and delegates nested objects to the child's marshaller.
 * All three cache hashCode and toString on first use, relying on their fields being final.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.RecordBookStatusEnum;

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

/**
 * 用户的录音书籍，包括状态、训练后的音频信息等
 */
public class UserGenerateBookFragment {
  /**
   * Entry order is a contract: BookMapper and marshaller address this array by index 0 to 14, so
   * inserting, removing or reordering an entry shifts every later read and write. Entries built
   * with ResponseField.forCustomType sit at indices 1, 3, 5, 6, 7, 8 and 11, which are exactly the ones later
   * cast to ResponseField.CustomTypeField, so keep an entry's factory and its cast in step when editing it.
   */
  static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections
      .emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
      .forString("name", "name", null, false, Collections.emptyList()), ResponseField.forCustomType("isbn", "isbn", null, false,
      CustomType.ISBN, Collections.emptyList()), ResponseField.forString("pressName", "pressName", null, false, Collections
      .emptyList()), ResponseField.forCustomType("uuid", "uuid", null, false, CustomType.UUID, Collections.emptyList()), ResponseField
      .forCustomType("contentJsonDownloadUrl", "contentJsonUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forCustomType("bookCoverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField
      .forCustomType("imagesZipDownloadUrl", "imageUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField
      .forBoolean("isTrainCompleted", "isTrainCompleted", null, true, Collections.emptyList()), ResponseField.forString("trainingStatus", "status", null, false, Collections
      .emptyList()), ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.DATETIME, Collections
      .emptyList()), ResponseField.forString("imageZipMd5", "imageZipMd5", null, true, Collections
      .emptyList()), ResponseField.forString("contentJsonMd5", "contentJsonMd5", null, true, Collections
      .emptyList()), ResponseField.forObject("userGenerateBookVoice", "voice", null, true, Collections.emptyList())};

  // toString 与 hashCode 的结果延迟计算并缓存
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash can legitimately be 0.
   */
  private transient volatile boolean $hashCodeMemoized;

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @NotNull
  final String isbn;

  @NotNull
  final String pressName;

  @NotNull
  final String uuid;

  /**
   * This and the next two fields are served under aliases. Their response keys are
   * contentJsonDownloadUrl, bookCoverUrl and imagesZipDownloadUrl, while the schema fields
   * requested are contentJsonUrl, coverUrl and imageUrl, as set in fields[6] to fields[8].
   */
  @Nullable
  final URI contentJsonDownloadUrl;

  @Nullable
  final URI bookCoverUrl;

  @Nullable
  final URI imagesZipDownloadUrl;

  /**
   * A Boolean rather than a boolean because fields[9] is optional, so the response may leave it
   * null.
   */
  @Nullable
  final Boolean isTrainCompleted;

  /**
   * Requested as the schema field status (fields[10]). The constructor rejects null, which lets
   * marshaller call rawValue() without a check.
   */
  @NotNull
  final RecordBookStatusEnum trainingStatus;

  /**
   * Read through the DATETIME custom type into a String, so the adapter registered for that type
   * has to produce a String.
   */
  @Nullable
  final String updatedAt;

  @Nullable
  final String imageZipMd5;

  @Nullable
  final String contentJsonMd5;

  /**
   * Response key userGenerateBookVoice, schema field voice. It is optional in fields[14], so it
   * may be null, and marshaller then writes a null object.
   */
  @Nullable
  final BookVoiceFragment userGenerateBookVoice;

  public UserGenerateBookFragment(@NotNull String __typename, @NotNull String id, @NotNull String name,
      @NotNull String isbn, @NotNull String pressName, @NotNull String uuid,
      @Nullable URI contentJsonDownloadUrl, @Nullable URI bookCoverUrl,
      @Nullable URI imagesZipDownloadUrl, @Nullable Boolean isTrainCompleted,
      @NotNull RecordBookStatusEnum trainingStatus, @Nullable String updatedAt, @Nullable String imageZipMd5,
      @Nullable String contentJsonMd5, @Nullable BookVoiceFragment userGenerateBookVoice) {
    // Only the @NotNull fields pass through Utils.checkNotNull, each with a message naming the field. The
    // @Nullable ones are stored as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.isbn = Utils.checkNotNull(isbn, "isbn == null");
    this.pressName = Utils.checkNotNull(pressName, "pressName == null");
    this.uuid = Utils.checkNotNull(uuid, "uuid == null");
    this.contentJsonDownloadUrl = contentJsonDownloadUrl;
    this.bookCoverUrl = bookCoverUrl;
    this.imagesZipDownloadUrl = imagesZipDownloadUrl;
    this.isTrainCompleted = isTrainCompleted;
    this.trainingStatus = Utils.checkNotNull(trainingStatus, "trainingStatus == null");
    this.updatedAt = updatedAt;
    this.imageZipMd5 = imageZipMd5;
    this.contentJsonMd5 = contentJsonMd5;
    this.userGenerateBookVoice = userGenerateBookVoice;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @NotNull
  public String isbn() {
    return this.isbn;
  }

  @NotNull
  public String pressName() {
    return this.pressName;
  }

  @NotNull
  public String uuid() {
    return this.uuid;
  }

  /**
   * 故事内容，json格式
   */
  @Nullable
  public URI contentJsonDownloadUrl() {
    return this.contentJsonDownloadUrl;
  }

  /**
   * 书籍封面
   */
  @Nullable
  public URI bookCoverUrl() {
    return this.bookCoverUrl;
  }

  /**
   * 用户生成的绘本插图
   */
  @Nullable
  public URI imagesZipDownloadUrl() {
    return this.imagesZipDownloadUrl;
  }

  /**
   * 是否完成
   */
  @Nullable
  public Boolean isTrainCompleted() {
    return this.isTrainCompleted;
  }

  /**
   * 当前书籍的训练状态
   */
  @NotNull
  public RecordBookStatusEnum trainingStatus() {
    return this.trainingStatus;
  }

  /**
   * 该书籍最后一次更新时间
   */
  @Nullable
  public String updatedAt() {
    return this.updatedAt;
  }

  /**
   * 用户生成的绘本插图的压缩包的md5
   */
  @Nullable
  public String imageZipMd5() {
    return this.imageZipMd5;
  }

  /**
   * 故事内容json的md5
   */
  @Nullable
  public String contentJsonMd5() {
    return this.contentJsonMd5;
  }

  /**
   * 用户录制的书籍音频
   */
  @Nullable
  public BookVoiceFragment userGenerateBookVoice() {
    return this.userGenerateBookVoice;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserGenerateBookFragment) {
      UserGenerateBookFragment that = (UserGenerateBookFragment) o;
      // Covers all fifteen fields, the same set hashCode mixes, so equal books hash alike. The
      // nested voice is compared through BookVoiceFragment.equals, which in turn compares the
      // owner.
      return ((this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && (this.name.equals(that.name)) && (this.isbn.equals(that.isbn)) && (this.pressName.equals(that.pressName)) && (this.uuid.equals(that.uuid)) && ((this.contentJsonDownloadUrl == null) ? (that.contentJsonDownloadUrl == null) : this.contentJsonDownloadUrl.equals(that.contentJsonDownloadUrl)) && ((this.bookCoverUrl == null) ? (that.bookCoverUrl == null) : this.bookCoverUrl.equals(that.bookCoverUrl)) && ((this.imagesZipDownloadUrl == null) ? (that.imagesZipDownloadUrl == null) : this.imagesZipDownloadUrl.equals(that.imagesZipDownloadUrl)) && ((this.isTrainCompleted == null) ? (that.isTrainCompleted == null) : this.isTrainCompleted.equals(that.isTrainCompleted)) && (this.trainingStatus.equals(that.trainingStatus)) && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt)) && ((this.imageZipMd5 == null) ? (that.imageZipMd5 == null) : this.imageZipMd5.equals(that.imageZipMd5)) && ((this.contentJsonMd5 == null) ? (that.contentJsonMd5 == null) : this.contentJsonMd5.equals(that.contentJsonMd5)) && ((this.userGenerateBookVoice == null) ? (that.userGenerateBookVoice == null) : this.userGenerateBookVoice.equals(that.userGenerateBookVoice)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003, with int overflow wrapping, and then XORs in one field's
    // hash, so field order changes the result and a null field contributes 0. The $hashCode write
    // comes before the volatile flag so that a thread seeing the flag also sees the value.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.isbn.hashCode();
      h *= 1000003;
      h ^= this.pressName.hashCode();
      h *= 1000003;
      h ^= this.uuid.hashCode();
      h *= 1000003;
      h ^= (contentJsonDownloadUrl == null) ? 0 : contentJsonDownloadUrl.hashCode();
      h *= 1000003;
      h ^= (bookCoverUrl == null) ? 0 : bookCoverUrl.hashCode();
      h *= 1000003;
      h ^= (imagesZipDownloadUrl == null) ? 0 : imagesZipDownloadUrl.hashCode();
      h *= 1000003;
      h ^= (isTrainCompleted == null) ? 0 : isTrainCompleted.hashCode();
      h *= 1000003;
      h ^= trainingStatus.hashCode();
      h *= 1000003;
      h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
      h *= 1000003;
      h ^= (imageZipMd5 == null) ? 0 : imageZipMd5.hashCode();
      h *= 1000003;
      h ^= (contentJsonMd5 == null) ? 0 : contentJsonMd5.hashCode();
      h *= 1000003;
      // Delegates to BookVoiceFragment.hashCode, which caches its own result and folds in the
      // owner's hash.
      h ^= (userGenerateBookVoice == null) ? 0 : userGenerateBookVoice.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "UserGenerateBookFragment{"
          + "__typename=" + __typename 
          + ", id=" + id 
          + ", name=" + name 
          + ", isbn=" + isbn 
          + ", pressName=" + pressName 
          + ", uuid=" + uuid 
          + ", contentJsonDownloadUrl=" + contentJsonDownloadUrl 
          + ", bookCoverUrl=" + bookCoverUrl 
          + ", imagesZipDownloadUrl=" + imagesZipDownloadUrl 
          + ", isTrainCompleted=" + isTrainCompleted 
          + ", trainingStatus=" + trainingStatus 
          + ", updatedAt=" + updatedAt 
          + ", imageZipMd5=" + imageZipMd5 
          + ", contentJsonMd5=" + contentJsonMd5 
          + ", userGenerateBookVoice=" + userGenerateBookVoice 
          + "}";
    }
    return $toString;
  }

  public static final class BookMapper implements ResponseFieldMapper<UserGenerateBookFragment> {
    /**
     * Created once per BookMapper and reused for every voice object it reads. Its own map builds
     * the owner through a BookOwnerMapper created the same way.
     */
    final BookVoiceFragment.BookVoiceMapper BookVoiceFieldMapper = new BookVoiceFragment.BookVoiceMapper();

    @Override
	public UserGenerateBookFragment map(ResponseReader responseReader) {
      final String __typename = responseReader.readString(fields[0]);
      // readCustomType returns whatever the adapter for the field's custom type produces, and it
      // is assigned here unchecked. ID, ISBN, UUID and DATETIME values are taken as String and the
      // URI ones as URI, so an adapter yielding another type fails with a ClassCastException at
      // that assignment.
      final String id = responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String name = responseReader.readString(fields[2]);
      final String isbn = responseReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
      final String pressName = responseReader.readString(fields[4]);
      final String uuid = responseReader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      // These locals carry the schema field names, while fields[6] to fields[8] carry the aliases.
      // The values end up in contentJsonDownloadUrl, bookCoverUrl and imagesZipDownloadUrl.
      final URI contentJsonUrl = responseReader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final URI coverUrl = responseReader.readCustomType((ResponseField.CustomTypeField) fields[7]);
      final URI imageUrl = responseReader.readCustomType((ResponseField.CustomTypeField) fields[8]);
      final Boolean isTrainCompleted = responseReader.readBoolean(fields[9]);
      final String trainingStatus = responseReader.readString(fields[10]);
      final String updatedAt = responseReader.readCustomType((ResponseField.CustomTypeField) fields[11]);
      final String imageZipMd5 = responseReader.readString(fields[12]);
      final String contentJsonMd5 = responseReader.readString(fields[13]);
      // readObject passes a reader for the nested voice object to this ObjectReader, which simply
      // forwards it to BookVoiceFieldMapper.
      final BookVoiceFragment voice = responseReader.readObject(fields[14], new ResponseReader.ObjectReader<BookVoiceFragment>() {
        @Override
        public BookVoiceFragment read(ResponseReader reader) {
          return BookVoiceFieldMapper.map(reader);
        }
      });
      // A missing status string becomes null and the constructor then rejects it, as it does any
      // other missing required value. An unrecognised string is left to
      // RecordBookStatusEnum.safeValueOf.
      return new UserGenerateBookFragment(__typename, id, name, isbn, pressName, uuid, contentJsonUrl, coverUrl, imageUrl, isTrainCompleted, trainingStatus != null ? RecordBookStatusEnum.safeValueOf(trainingStatus) : null, updatedAt, imageZipMd5, contentJsonMd5, voice);
    }
  }

	public ResponseFieldMarshaller marshaller() {
		return new ResponseFieldMarshaller() {
			@Override
			public void marshal(ResponseWriter writer_2) {
				writer_2.writeString(fields[0], __typename);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[1], id);
				writer_2.writeString(fields[2], name);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[3], isbn);
				writer_2.writeString(fields[4], pressName);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[5], uuid);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[6], contentJsonDownloadUrl);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[7], bookCoverUrl);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[8], imagesZipDownloadUrl);
				writer_2.writeBoolean(fields[9], isTrainCompleted);
				// Needs no null check because the constructor guarantees trainingStatus is set.
				// rawValue() turns the enum back into the wire string that BookMapper read.
				writer_2.writeString(fields[10], trainingStatus.rawValue());
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[11], updatedAt);
				writer_2.writeString(fields[12], imageZipMd5);
				writer_2.writeString(fields[13], contentJsonMd5);
				// A nested object is written by handing over the child's own marshaller, or null
				// when there is no voice.
				writer_2.writeObject(fields[14], userGenerateBookVoice != null ? userGenerateBookVoice.marshaller() : null);
			}
		};
	}

  /**
   * The voice recording nested under a book. Every value is required, so a response missing any of
   * them fails in the constructor.
   */
  public static class BookVoiceFragment {
    /**
     * Indexed 0 to 5 by BookVoiceMapper and by this class's marshaller, with custom types at 1, 3
     * and 4 and the owner object at 5. downloadUrl and updateDateTime are aliases of the schema
     * fields voicePath and recordTime.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections
        .emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("md5", "md5", null, false, Collections.emptyList()), ResponseField
        .forCustomType("downloadUrl", "voicePath", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.forCustomType("updateDateTime", "recordTime", null, false, CustomType.DATETIME, Collections
            .emptyList()), ResponseField.forObject("owner", "owner", null, false, Collections.emptyList())};

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String md5;

    @NotNull
    final URI downloadUrl;

    /**
     * Read through the DATETIME custom type as a String rather than a date object.
     */
    @NotNull
    final String updateDateTime;

    @NotNull
    final BookOwnerFragment owner;

    public BookVoiceFragment(@NotNull String __typename, @NotNull String id, @NotNull String md5,
        @NotNull URI downloadUrl, @NotNull String updateDateTime, @NotNull BookOwnerFragment owner) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.md5 = Utils.checkNotNull(md5, "md5 == null");
      this.downloadUrl = Utils.checkNotNull(downloadUrl, "downloadUrl == null");
      this.updateDateTime = Utils.checkNotNull(updateDateTime, "updateDateTime == null");
      this.owner = Utils.checkNotNull(owner, "owner == null");
    }

    @NotNull
    public URI downloadUrl() {
      return this.downloadUrl;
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
    public BookOwnerFragment owner() {
      return this.owner;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookVoiceFragment) {
        BookVoiceFragment that = (BookVoiceFragment) o;
        return ((this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && (this.md5.equals(that.md5)) && (this.downloadUrl.equals(that.downloadUrl)) && (this.updateDateTime.equals(that.updateDateTime)) && (this.owner.equals(that.owner)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.md5.hashCode();
        h *= 1000003;
        h ^= this.downloadUrl.hashCode();
        h *= 1000003;
        h ^= this.updateDateTime.hashCode();
        h *= 1000003;
        h ^= this.owner.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label reads UserGenerateBookVoice rather than the class name, and that label is what
        // appears in printed output.
        $toString = "UserGenerateBookVoice{"
            + "__typename=" + __typename 
            + ", id=" + id 
            + ", md5=" + md5 
            + ", downloadUrl=" + downloadUrl 
            + ", updateDateTime=" + updateDateTime 
            + ", owner=" + owner 
            + "}";
      }
      return $toString;
    }

    public static final class BookVoiceMapper implements ResponseFieldMapper<BookVoiceFragment> {
      final BookOwnerFragment.BookOwnerMapper BookOwnerFieldMapper = new BookOwnerFragment.BookOwnerMapper();

      @Override
	  public BookVoiceFragment map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String md5 = responseReader.readString(FIELDS[2]);
        final URI downloadUrl = responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String updateDateTime = responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        // The owner is read the same way the voice is read one level up. FIELDS[5] is required, so
        // a missing owner stops at the constructor's null check.
        final BookOwnerFragment owner = responseReader.readObject(FIELDS[5], new ResponseReader.ObjectReader<BookOwnerFragment>() {
          @Override
          public BookOwnerFragment read(ResponseReader reader) {
            return BookOwnerFieldMapper.map(reader);
          }
        });
        return new BookVoiceFragment(__typename, id, md5, downloadUrl, updateDateTime, owner);
      }
    }

	public ResponseFieldMarshaller marshaller() {
		return new ResponseFieldMarshaller() {
			@Override
			public void marshal(ResponseWriter writer_2) {
				writer_2.writeString(FIELDS[0], __typename);
				writer_2.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
				writer_2.writeString(FIELDS[2], md5);
				writer_2.writeCustom((ResponseField.CustomTypeField) FIELDS[3], downloadUrl);
				writer_2.writeCustom((ResponseField.CustomTypeField) FIELDS[4], updateDateTime);
				// owner.marshaller() is called without a null check because the constructor
				// guarantees owner is present.
				writer_2.writeObject(FIELDS[5], owner.marshaller());
			}
		};
	}
  }

  /**
   * Identifies the owner of a voice recording by typename and id only; both are required.
   */
  public static class BookOwnerFragment {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections
        .emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())};

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    public BookOwnerFragment(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

	/**
	 * Writes the two values back in FIELDS order, mirroring what BookOwnerMapper.map reads.
	 */
	public ResponseFieldMarshaller marshaller() {
		return new ResponseFieldMarshaller() {
			@Override
			public void marshal(ResponseWriter writer_2) {
				writer_2.writeString(FIELDS[0], __typename);
				writer_2.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
			}
		};
	}

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookOwnerFragment) {
        BookOwnerFragment that = (BookOwnerFragment) o;
        return ((this.__typename.equals(that.__typename)) && (this.id.equals(that.id)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields the hash works out to ((1 * 1000003) ^ typenameHash) * 1000003 ^ idHash,
      // wrapping on int overflow at each multiply.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Printed as Owner{...}, which is the text the voice's toString embeds when it prints its
        // owner.
        $toString = "Owner{"
            + "__typename=" + __typename 
            + ", id=" + id 
            + "}";
      }
      return $toString;
    }

    public static final class BookOwnerMapper implements ResponseFieldMapper<BookOwnerFragment> {
      @Override
      public BookOwnerFragment map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new BookOwnerFragment(__typename, id);
      }
    }
  }
}
