/*
 * Builds a GraphQL query that fetches one record book by an optional id, an optional uuid or both,
 * and parses the reply into value objects. Each argument is wrapped in Input, so a caller can
 * leave a variable out of the request entirely or send it as an explicit null. The Apollo runtime
 * reads the document, variables, name and id from this object to compose the request. It then runs
 * RecordBookDataMapper, which reads the nullable recordBook object, its __typename, and finally
 * the UserGenerateBookFragment fields from that same object.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.UserGenerateBookFragment;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Query that loads one record book by id, by uuid, or by both, and maps it into Data.
 */
public final class RecordBookInfoQuery implements ApolloOperation.Query<RecordBookInfoQuery.Data, RecordBookInfoQuery.Data, RecordBookInfoQuery.RecordBookVariables> {
  /**
   * Both variables are nullable ID, so the document stays valid with either, both or neither
   * supplied. The fragment renames several fields with aliases, for example coverUrl becomes
   * bookCoverUrl and voice becomes userGenerateBookVoice, so the response keys carry the alias
   * names.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query recordBookInfo($bookId: ID, $uuid: ID) {\n"
        + "  recordBook(id: $bookId, uuid: $uuid) {\n"
        + "    __typename\n"
        + "    ...UserGenerateBookFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment UserGenerateBookFragment on RecordBook {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  isbn\n"
        + "  pressName\n"
        + "  uuid\n"
        + "  contentJsonDownloadUrl: contentJsonUrl\n"
        + "  bookCoverUrl: coverUrl\n"
        + "  imagesZipDownloadUrl: imageUrl\n"
        + "  isTrainCompleted\n"
        + "  trainingStatus: status\n"
        + "  updatedAt\n"
        + "  imageZipMd5\n"
        + "  contentJsonMd5\n"
        + "  userGenerateBookVoice : voice {\n"
        + "    __typename\n"
        + "    id\n"
        + "    md5\n"
        + "    downloadUrl : voicePath\n"
        + "    updateDateTime : recordTime\n"
        + "    owner {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * Must match the operation name declared in QUERY_DOCUMENT, "recordBookInfo".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "recordBookInfo";
    }
  };

  private final RecordBookVariables variables;

  /**
   * The Input wrappers themselves must be non-null. To leave a variable out, pass Input.absent()
   * rather than null.
   */
  public RecordBookInfoQuery(@NotNull Input<String> bookId,
      @NotNull Input<String> uuid) {
    Utils.checkNotNull(bookId, "bookId == null");
    Utils.checkNotNull(uuid, "uuid == null");
    variables = new RecordBookVariables(bookId, uuid);
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.RecordBookDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Serialization is left to Apollo. The flags choose whether the operation id and the document
    // text are included.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public RecordBookVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed id handed to the runtime with the document. Being a literal, it does not follow
    // edits to QUERY_DOCUMENT.
    return "472ac6eb98d38071cd0885e7bff31de1dd24b3ad6e740240a6c6f765c80a4e6f";
  }

  @Override
  public Data wrapData(Data data) {
    // Data is already the wrapped result type, so it is returned unchanged.
    return data;
  }

  /**
   * Tracks which inputs were supplied. The valueMap and the marshaller apply the same defined
   * checks, so they agree on which variables exist.
   */
  public static final class RecordBookVariables extends com.apollographql.apollo.api.Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> bookId;

    private final Input<String> uuid;

    RecordBookVariables(Input<String> bookId, Input<String> uuid) {
      this.bookId = bookId;
      this.uuid = uuid;
      // Only defined inputs enter valueMap. Example: an Input holding "7" for bookId and
      // Input.absent() for uuid give {bookId=7}, with no uuid key at all.
      if (bookId.defined) {
        this.valueMap.put("bookId", bookId.value);
      }
      if (uuid.defined) {
        this.valueMap.put("uuid", uuid.value);
      }
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // A defined input whose value is null is still written, as a null, so the request
          // carries an explicit null rather than leaving the variable out.
          if (RecordBookVariables.this.bookId.defined) {
            writer.writeCustom("bookId", CustomType.ID, RecordBookVariables.this.bookId.value != null ? RecordBookVariables.this.bookId.value : null);
          }
          if (RecordBookVariables.this.uuid.defined) {
            writer.writeCustom("uuid", CustomType.ID, RecordBookVariables.this.uuid.value != null ? RecordBookVariables.this.uuid.value : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: callers can inspect the variables but cannot change them.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * data
   */
  public static class Data implements Operation.Data {
    /**
     * The id argument is bound to $bookId and the uuid argument to $uuid by variable name. The
     * true flag lets recordBook be absent from the response.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("recordBook", "recordBook", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bookId")
        .build())
        .put("uuid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uuid")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * recordBook
     */
    final @Nullable RecordBook recordBook;

    /**
     * Built on the first toString call and then reused. volatile makes the stored value visible
     * across threads.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Kept apart from cachedHashCode because a real hash can be 0.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * recordBook is null when no record book matches the given id or uuid.
     */
    public Data(@Nullable RecordBook recordBook) {
      this.recordBook = recordBook;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A missing record book is written as a null object, matching the nullable field
          // definition.
          writer.writeObject(RESPONSE_FIELDS[0], recordBook != null ? recordBook.marshaller() : null);
        }
      };
    }

    /**
     * recordBook
     */
    public @Nullable RecordBook recordBook() {
      return this.recordBook;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects without a record book compare equal.
        return ((this.recordBook == null) ? (that.recordBook == null) : this.recordBook.equals(that.recordBook));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked case: a null recordBook gives h = 1 × 1000003, then XOR 0, so the hash is
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (recordBook == null) ? 0 : recordBook.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "recordBook=" + recordBook
          + "}";
      }
      return cachedToString;
    }

    public static final class RecordBookDataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * Built once and reused for every recordBook object this mapper reads.
       */
      final RecordBook.RecordBookMapper recordBookMapper = new RecordBook.RecordBookMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final RecordBook recordBook = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RecordBook>() {
          @Override
          public RecordBook read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return recordBookMapper.map(reader);
          }
        });
        // Data is returned even when recordBook is null, so callers must check recordBook().
        return new Data(recordBook);
      }
    }
  }

  /**
   * recordBook
   */
  public static class RecordBook {
    /**
     * Only the first entry is read or written by this class.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    private final @NotNull RecordBookFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required. A null __typename or fragments object throws a
     * NullPointerException here.
     */
    public RecordBook(@NotNull String typename, @NotNull RecordBookFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull RecordBookFragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment's fields go into the same object as __typename, not under a nested key.
          RecordBook.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecordBook) {
        RecordBook that = (RecordBook) o;
        // Equal only when both the type name and the wrapped fragment match.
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
        // Mixes typename and then fragments with multiply-then-XOR. int overflow wraps, which Java
        // defines.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "RecordBook{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class RecordBookMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RecordBook> {
      final RecordBookFragments.RecordBookFragmentsMapper fragmentsMapper = new RecordBookFragments.RecordBookFragmentsMapper();

      @Override
      public RecordBook map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Both reads share one reader, so the fragment mapper parses the same JSON object as the
        // typename read.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final RecordBookFragments fragments = fragmentsMapper.map(reader);
        return new RecordBook(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread on a record book. Callers reach the book's fields through
     * userGenerateBookFragment().
     */
    public static class RecordBookFragments {
      final @NotNull UserGenerateBookFragment userGenerateBookFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public RecordBookFragments(@NotNull UserGenerateBookFragment userGenerateBookFragment) {
        // A fragment mapper that returns null fails here rather than at a later use.
        this.userGenerateBookFragment = Utils.checkNotNull(userGenerateBookFragment, "userGenerateBookFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment writes the fragment's own fields into the current object.
            writer.writeFragment(userGenerateBookFragment.marshaller());
          }
        };
      }

      public @NotNull UserGenerateBookFragment userGenerateBookFragment() {
        return this.userGenerateBookFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof RecordBookFragments) {
          RecordBookFragments that = (RecordBookFragments) o;
          return this.userGenerateBookFragment.equals(that.userGenerateBookFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= userGenerateBookFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "userGenerateBookFragment=" + userGenerateBookFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class RecordBookFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RecordBookFragments> {
        /**
         * An empty condition list means the fragment is read whatever type name the server
         * reports.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per fragments mapper and reused for every object read.
         */
        final UserGenerateBookFragment.BookMapper userGenerateBookFragmentMapper = new UserGenerateBookFragment.BookMapper();

        @Override
        public @NotNull RecordBookFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          UserGenerateBookFragment userGenerateBookFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UserGenerateBookFragment>() {
            @Override
            public UserGenerateBookFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return userGenerateBookFragmentMapper.map(reader);
            }
          });
          // The constructor's null check rejects a null fragment result from the reader.
          return new RecordBookFragments(userGenerateBookFragment);
        }
      }
    }
  }
}
