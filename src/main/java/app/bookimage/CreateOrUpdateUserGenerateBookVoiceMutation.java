/*
 * Builds and parses the GraphQL mutation that sends a book id, an official-book flag and an md5
 * string, and returns the resulting voice record. The constructor checks and freezes the three
 * values into a variables object, which the Apollo runtime reads along with queryDocument,
 * operationId and composeRequestBody to build the request. For the reply, responseFieldMapper
 * hands out a chain of mappers: the Data mapper reads the top object, CreateUserRecordVoiceMapper
 * reads __typename and then delegates to the fragments mapper, which fills
 * UserGenerateBookVoiceFragment2. Each marshaller writes that chain back in the same order. The
 * value classes are immutable and cache their toString and hashCode on first use.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import app.fragment.UserGenerateBookVoiceFragment2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateOrUpdateUserGenerateBookVoiceMutation
        implements ApolloOperation.Mutation<CreateOrUpdateUserGenerateBookVoiceMutation.Data, CreateOrUpdateUserGenerateBookVoiceMutation.Data,
        CreateOrUpdateUserGenerateBookVoiceMutation.CreateOrUpdateUserGenerateBookVoiceVariables> {
  /**
   * Minified once at class load. The text holds the operation and every fragment it pulls in,
   * directly or through other fragments, because the server gets only this one document. The
   * $zipMd5 variable is passed to the server argument named md5, so renaming either side means
   * editing both the text and the FIELDS argument map in Data. Any change here also has to match
   * the fields the fragment mappers expect to read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createOrUpdateUserGenerateBookVoice($bookId: ID!, $isOfficialBook: Boolean!, $zipMd5: String!) {\n"
          + "  createUserRecordVoice(bookId: $bookId, isOfficialBook: $isOfficialBook, md5: $zipMd5) {\n"
          + "    __typename\n"
          + "    ... UserGenerateBookVoiceFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment UserGenerateBookVoiceFragment on UserRecordVoice {\n"
          + "  __typename\n"
          + "  id\n"
          + "  md5\n"
          + "  downloadUrl : voicePath\n"
          + "  updateDateTime : recordTime\n"
          + "  book {\n"
          + "    __typename\n"
          + "    ...DalteNixBaseInfoFragment\n"
          + "  }\n"
          + "  book {\n"
          + "    __typename\n"
          + "    ...UserGenerateBookFragment\n"
          + "  }\n"
          + "  owner {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "}\n"
          + "fragment DalteNixBaseInfoFragment on DalteNix {\n"
          + "  __typename\n"
          + "  id\n"
          + "  encodedBookId\n"
          + "  name\n"
          + "  isbn\n"
          + "  coverUrl\n"
          + "  pageCount\n"
          + "  recommendation\n"
          + "  introduction\n"
          + "  status\n"
          + "  isInBookshelf\n"
          + "  isCollected\n"
          + "  isRobotRead\n"
          + "  recommendedPictureBooks {\n"
          + "    __typename\n"
          + "    ...RecommendedPictureBooksFragment\n"
          + "  }\n"
          + "  isSupportDeepReading\n"
          + "  isRecordBook\n"
          + "  publishedAt\n"
          + "  visiblePages {\n"
          + "    __typename\n"
          + "    ...DalteNixPageFragment\n"
          + "  }\n"
          + "  currentDalteNixMode {\n"
          + "    __typename\n"
          + "    officialReadingVoiceId\n"
          + "    currentVoice {\n"
          + "      __typename\n"
          + "      ...DalteNixVoiceBaseFragment\n"
          + "    }\n"
          + "  }\n"
          + "  dalteNixGroup {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "  categories {\n"
          + "    __typename\n"
          + "    id\n"
          + "    name\n"
          + "  }\n"
          + "  deepReadBookExtend {\n"
          + "    __typename\n"
          + "    readingGains\n"
          + "    expandGame\n"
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
          + "}\n"
          + "fragment RecommendedPictureBooksFragment on DalteNixGroup {\n"
          + "  __typename\n"
          + "  id\n"
          + "  publishedAt\n"
          + "  currentDalteNix {\n"
          + "    __typename\n"
          + "    ...RecommendedPictureBooksInfoFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment RecommendedPictureBooksInfoFragment on DalteNix {\n"
          + "  __typename\n"
          + "  id\n"
          + "  encodedBookId\n"
          + "  name\n"
          + "  coverUrl\n"
          + "  status\n"
          + "  publishedAt\n"
          + "}\n"
          + "fragment DalteNixPageFragment on DalteNixPage {\n"
          + "  __typename\n"
          + "  id\n"
          + "  pageType\n"
          + "  pageNumber\n"
          + "  content\n"
          + "  currentVoiceUrl\n"
          + "  imageUrl\n"
          + "  cropScale\n"
          + "}\n"
          + "fragment DalteNixVoiceBaseFragment on DalteNixVoice {\n"
          + "  __typename\n"
          + "  id\n"
          + "  source\n"
          + "  mode\n"
          + "  modeName\n"
          + "  isFollowRead\n"
          + "  isPointRead\n"
          + "  voiceVersion\n"
          + "  voiceTag\n"
          + "  isFavorite\n"
          + "  contentSource\n"
          + "}");

  /**
   * The returned name has to equal the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "createOrUpdateUserGenerateBookVoice";
    }
  };

  private final CreateOrUpdateUserGenerateBookVoiceVariables variables;

  /**
   * Both strings are checked before the variables object is built, because that object's
   * constructor does no checks of its own. The boolean is a primitive, so it cannot be null. A
   * null argument fails here at construction time, not later when the request is sent.
   */
  public CreateOrUpdateUserGenerateBookVoiceMutation(@NotNull String bookId, boolean isOfficialBook,
      @NotNull String zipMd5) {
    Utils.checkNotNull(bookId, "bookId == null");
    Utils.checkNotNull(zipMd5, "zipMd5 == null");
    variables = new CreateOrUpdateUserGenerateBookVoiceVariables(bookId, isOfficialBook, zipMd5);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed identifier returned as a constant. It is not derived from QUERY_DOCUMENT at run
    // time, so editing the document does not change it.
    return "2922cfb261f359b5c23220ba3094a22ca2f1053e06d3bf30f2ee5a3426da2343";
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withNulls, boolean pretty, @NotNull
      ScalarTypeAdapters scalarTypeAdapters) {
    // All request-body building is delegated to the library, which reads this operation's
    // document, name and variables. withNulls and pretty are passed through unchanged.
    return OperationRequestBodyComposer.compose(this, withNulls, pretty, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(
      Data data) {
    // Data is both the raw and the wrapped result type in this operation's generics, so the data
    // is returned unchanged.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper is built on each call. It holds its own child mappers, created once per
    // mapper instance.
    return new Data.CreateOrUpdateUserGenerateBookVoiceDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public CreateOrUpdateUserGenerateBookVoiceVariables variables() {
    return variables;
  }

  /**
   * Root of the parsed reply, holding the single top-level object, which may be null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("createUserRecordVoice", "createUserRecordVoice", new UnmodifiableMapBuilder(3)
        .put("bookId", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "bookId")
        .build())
      .put("isOfficialBook", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "isOfficialBook")
      .build())
      .put("md5", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "zipMd5")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateUserRecordVoice createUserRecordVoice;

    /**
     * The three cache fields are volatile and transient. Two threads may both compute a value, but
     * since the fields they read are final, they store the same result.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    public Data(@Nullable CreateUserRecordVoice createUserRecordVoice) {
      this.createUserRecordVoice = createUserRecordVoice;
    }

    @Nullable
    public CreateUserRecordVoice createUserRecordVoice() {
      return this.createUserRecordVoice;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // When the object is absent, a null is written for the field instead of calling a
          // marshaller.
          writer.writeObject(FIELDS[0], createUserRecordVoice != null ? createUserRecordVoice.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. This is valid only because createUserRecordVoice is final and set
      // in the constructor.
      if (stringCache == null) {
        stringCache = "Data{"
          + "createUserRecordVoice=" + createUserRecordVoice
        + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createUserRecordVoice == null) ? (that.createUserRecordVoice == null) : this.createUserRecordVoice.equals(that.createUserRecordVoice));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts from 1 and is multiplied by 1000003 before the field is mixed in with XOR.
      // For a null field the result is 1 × 1000003 ^ 0 = 1000003.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= (createUserRecordVoice == null) ? 0 : createUserRecordVoice.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    public static final class CreateOrUpdateUserGenerateBookVoiceDataMapper implements ResponseFieldMapper<Data> {
      final CreateUserRecordVoice.CreateUserRecordVoiceMapper createUserRecordVoiceFieldMapper = new CreateUserRecordVoice.CreateUserRecordVoiceMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader is given a callback instead of the mapper itself. The callback delegates to
        // the mapper created once per Data mapper.
        final CreateUserRecordVoice createUserRecordVoice = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CreateUserRecordVoice>() {
          @Override
          public CreateUserRecordVoice read(ResponseReader reader) {
            return createUserRecordVoiceFieldMapper.map(reader);
          }
        });
        return new Data(createUserRecordVoice);
      }
    }
  }

  /**
   * The mutation's returned object: its GraphQL __typename plus the fields selected through the
   * fragment.
   */
  public static class CreateUserRecordVoice {
    /**
     * The mapper and the marshaller use only the entry at index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CreateUserRecordVoiceFragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    /**
     * Both arguments are required, so a reply missing __typename or its fragment fails here, not
     * later in a getter.
     */
    public CreateUserRecordVoice(@NotNull String typename, @NotNull CreateUserRecordVoiceFragments   fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CreateUserRecordVoiceFragments fragments() {
      return this.fragments;
    }

    /**
     * __typename is written first. The fragment marshaller then writes into the same writer, so
     * the fragment's fields appear flat in this object instead of being nested under it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], CreateUserRecordVoice.this.typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "CreateUserRecordVoice{"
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
      if (o instanceof CreateUserRecordVoice) {
        CreateUserRecordVoice that = (CreateUserRecordVoice) o;
        // typename is non-null by construction, so it can be compared without a null check.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in with a multiply-by-1000003 step before its XOR, so the order of
        // typename and fragments affects the result.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    public static final class CreateUserRecordVoiceMapper implements ResponseFieldMapper<CreateUserRecordVoice> {
      final CreateUserRecordVoiceFragments.CreateUserRecordVoiceFragmentsMapper fragmentsFieldMapper = new CreateUserRecordVoiceFragments.CreateUserRecordVoiceFragmentsMapper();

      @Override
      public CreateUserRecordVoice map(ResponseReader reader) {
        // __typename is read before the fragments, matching the marshaller's order. The fragments
        // mapper reads from this same reader because the fragment fields sit at this object's
        // level.
        String typename = reader.readString(FIELDS[0]);
        CreateUserRecordVoiceFragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateUserRecordVoice(typename, fragments);
      }
    }

    /**
     * Wraps the one fragment selected on this object, kept apart from the plain fields so the
     * fragment type can be shared across operations.
     */
    public static class CreateUserRecordVoiceFragments {
      @NotNull
      final UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCalculated;

      public CreateUserRecordVoiceFragments(@NotNull UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment) {
        // Rejects null, so a reply the fragment reader could not fill stops object construction
        // here.
        this.userGenerateBookVoiceFragment = Utils.checkNotNull(userGenerateBookVoiceFragment, "userGenerateBookVoiceFragment == null");
      }

      @NotNull
      public UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment() {
        return this.userGenerateBookVoiceFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // The fragment's fields go into the current writer, not under a new key.
            writer.writeFragment(userGenerateBookVoiceFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "userGenerateBookVoiceFragment=" + userGenerateBookVoiceFragment
          + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CreateUserRecordVoiceFragments) {
          CreateUserRecordVoiceFragments that = (CreateUserRecordVoiceFragments) o;
          return this.userGenerateBookVoiceFragment.equals(that.userGenerateBookVoiceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= userGenerateBookVoiceFragment.hashCode();
          hashCodeCache = h;
          hashCodeCalculated = true;
        }
        return hashCodeCache;
      }

      public static final class CreateUserRecordVoiceFragmentsMapper implements ResponseFieldMapper<CreateUserRecordVoiceFragments> {
        /**
         * The __typename-keyed fragment entry tells the reader which type the current object is
         * before the fragment is read.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper userGenerateBookVoiceFragmentMapper = new UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper();

        @NotNull
        @Override
        public CreateUserRecordVoiceFragments map(ResponseReader reader) {
          // The callback delegates to the fragment mapper created once per instance of this
          // mapper. Its result goes to the constructor, which rejects null.
          UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<UserGenerateBookVoiceFragment2>() {
            @Override
            public UserGenerateBookVoiceFragment2 read(ResponseReader reader) {
              return userGenerateBookVoiceFragmentMapper.map(reader);
            }
          });
          return new CreateUserRecordVoiceFragments(userGenerateBookVoiceFragment);
        }
      }
    }
  }

  /**
   * Holds the three request variables in two forms: the value map and the marshaller that writes
   * the request. The valueMap is transient and filled in declaration order, so LinkedHashMap gives
   * bookId, isOfficialBook, zipMd5.
   */
  public static final class CreateOrUpdateUserGenerateBookVoiceVariables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String bookId;

    private final boolean isOfficialBook;

    @NotNull
    private final String zipMd5;

    /**
     * Package-private, and it does no null checks. It relies on the mutation constructor having
     * checked bookId and zipMd5 first.
     */
    CreateOrUpdateUserGenerateBookVoiceVariables(@NotNull String bookId, boolean isOfficialBook,
        @NotNull String zipMd5) {
      this.bookId = bookId;
      this.isOfficialBook = isOfficialBook;
      this.zipMd5 = zipMd5;
      this.valueMap.put("bookId", bookId);
      this.valueMap.put("isOfficialBook", isOfficialBook);
      this.valueMap.put("zipMd5", zipMd5);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The written names must equal the $ variables in QUERY_DOCUMENT. bookId goes out as the
          // custom ID scalar, so it uses the ID adapter from the ScalarTypeAdapters passed to
          // composeRequestBody.
          writer.writeCustom("bookId", CustomType.ID, bookId);
          writer.writeBoolean("isOfficialBook", isOfficialBook);
          writer.writeString("zipMd5", zipMd5);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the variables sent with the request.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
