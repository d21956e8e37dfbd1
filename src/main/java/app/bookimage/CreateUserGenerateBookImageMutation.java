/*
 * Builds and parses the GraphQL mutation that creates a record book from a UUID and an optional
 * input object, and returns the book selected by UserGenerateBookFragment. The constructor checks
 * both arguments and stores them in a variables object, which writes the UUID always and the input
 * only when its Input wrapper is defined. For the reply, responseFieldMapper returns the Data
 * mapper, which reads the createRecordBook object. That object's mapper reads __typename, then its
 * fragments mapper fills UserGenerateBookFragment through that type's BookMapper. The marshallers
 * write the same chain back, and the value classes cache toString and hashCode lazily.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.BookInput;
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

import app.fragment.UserGenerateBookFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateUserGenerateBookImageMutation
        implements ApolloOperation.Mutation<CreateUserGenerateBookImageMutation.Data, CreateUserGenerateBookImageMutation.Data,
        CreateUserGenerateBookImageMutation.CreateUserGenerateBookImageVariables> {
  /**
   * The document declares $input as a nullable RecordBookInput, while the Java side carries it as
   * Input<BookInput>. The fragment text has to keep selecting the fields that
   * UserGenerateBookFragment's mapper reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createUserGenerateBookImage($uuid: UUID!, $input: RecordBookInput) {\n"
          + "  createRecordBook(uuid: $uuid, input: $input) {\n"
          + "    __typename\n"
          + "    ... UserGenerateBookFragment\n"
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
   * The returned name has to equal the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "createUserGenerateBookImage";
    }
  };

  private final CreateUserGenerateBookImageVariables variables;

  /**
   * The Input wrapper itself must be non-null, but it may carry a null value or be undefined.
   * Either of those is valid and changes what the variables object sends.
   */
  public CreateUserGenerateBookImageMutation(@NotNull String uuid,
      @NotNull com.apollographql.apollo.api.Input<BookInput> input) {
    Utils.checkNotNull(uuid, "uuid == null");
    Utils.checkNotNull(input, "input == null");
    variables = new CreateUserGenerateBookImageVariables(uuid, input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed identifier constant. Editing QUERY_DOCUMENT does not update it.
    return "55eb855adc9adb6ec5e592272199f19e1b17511c381d0664b30c36f4b135f555";
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withNulls, boolean pretty, @NotNull
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withNulls, pretty, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(
      Data data) {
    // Raw and wrapped result types are both Data, so the data is returned as is.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.CreateUserGenerateBookImageDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public CreateUserGenerateBookImageVariables variables() {
    return variables;
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("createRecordBook", "createRecordBook", new UnmodifiableMapBuilder(2)
        .put("uuid", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "uuid")
        .build())
      .put("input", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateRecordBook createRecordBook;

    /**
     * Lazily filled caches. A race can compute a value twice, but the final fields make the
     * results equal.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    public Data(@Nullable CreateRecordBook createRecordBook) {
      this.createRecordBook = createRecordBook;
    }

    @Nullable
    public CreateRecordBook getCreateRecordBook() {
      return this.createRecordBook;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // When the book is absent, a null object is written instead of calling a marshaller.
          writer.writeObject(FIELDS[0], createRecordBook != null ? createRecordBook.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Data{"
          + "createRecordBook=" + createRecordBook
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
        return ((this.createRecordBook == null) ? (that.createRecordBook == null) : this.createRecordBook.equals(that.createRecordBook));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null book the hash is 1 × 1000003 ^ 0 = 1000003. Otherwise the book's own hash is
      // XORed in.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= (createRecordBook == null) ? 0 : createRecordBook.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    public static final class CreateUserGenerateBookImageDataMapper implements ResponseFieldMapper<Data> {
      final CreateRecordBook.CreateRecordBookMapper createRecordBookFieldMapper = new CreateRecordBook.CreateRecordBookMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback reuses the CreateRecordBook mapper created once per Data mapper.
        final CreateRecordBook createRecordBook = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CreateRecordBook>() {
          @Override
          public CreateRecordBook read(ResponseReader reader) {
            return createRecordBookFieldMapper.map(reader);
          }
        });
        return new Data(createRecordBook);
      }
    }
  }

  public static class CreateRecordBook {
    /**
     * The mapper and the marshaller read and write only the entry at index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CreateRecordBookFragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    /**
     * A reply lacking __typename or the fragment is rejected here.
     */
    public CreateRecordBook(@NotNull String typename, @NotNull CreateRecordBookFragments   fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CreateRecordBookFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then lets the fragment write its fields into the same writer, so
          // they sit beside __typename and not under a new key.
          writer.writeString(FIELDS[0], CreateRecordBook.this.typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "CreateRecordBook{"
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
      if (o instanceof CreateRecordBook) {
        CreateRecordBook that = (CreateRecordBook) o;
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
        h ^= typename.hashCode();
        h *= 1000003;
        // The fragment's hash is mixed in after typename's, each preceded by a multiply-by-1000003
        // step, so the order matters.
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    public static final class CreateRecordBookMapper implements ResponseFieldMapper<CreateRecordBook> {
      final CreateRecordBookFragments.CreateRecordBookFragmentsMapper fragmentsFieldMapper = new CreateRecordBookFragments.CreateRecordBookFragmentsMapper();

      @Override
      public CreateRecordBook map(ResponseReader reader) {
        // __typename is read first and the fragments mapper then reads from the same reader,
        // matching the marshaller's order.
        String typename = reader.readString(FIELDS[0]);
        CreateRecordBookFragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateRecordBook(typename, fragments);
      }
    }

    /**
     * Wraps the one fragment selected on the created book.
     */
    public static class CreateRecordBookFragments {
      @NotNull
      final UserGenerateBookFragment userGenerateBookFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCalculated;

      public CreateRecordBookFragments(@NotNull UserGenerateBookFragment userGenerateBookFragment) {
        // Fails construction if the fragment could not be read.
        this.userGenerateBookFragment = Utils.checkNotNull(userGenerateBookFragment, "userGenerateBookFragment == null");
      }

      @NotNull
      public UserGenerateBookFragment getUserGenerateBookFragment() {
        return this.userGenerateBookFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written into the current writer, not nested under a key.
            writer.writeFragment(userGenerateBookFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "userGenerateBookFragment=" + userGenerateBookFragment
          + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CreateRecordBookFragments) {
          CreateRecordBookFragments that = (CreateRecordBookFragments) o;
          return this.userGenerateBookFragment.equals(that.userGenerateBookFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= userGenerateBookFragment.hashCode();
          hashCodeCache = h;
          hashCodeCalculated = true;
        }
        return hashCodeCache;
      }

      public static final class CreateRecordBookFragmentsMapper implements ResponseFieldMapper<CreateRecordBookFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * The fragment type's own BookMapper, created once per instance of this mapper and reused
         * for each read.
         */
        final UserGenerateBookFragment.BookMapper userGenerateBookFragmentMapper = new UserGenerateBookFragment.BookMapper();

        @NotNull
        @Override
        public CreateRecordBookFragments map(ResponseReader reader) {
          // The __typename-keyed fragment entry lets the reader pick up the fragment on the
          // current object. The result goes to the constructor, which rejects null.
          UserGenerateBookFragment userGenerateBookFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<UserGenerateBookFragment>() {
            @Override
            public UserGenerateBookFragment read(ResponseReader reader) {
              return userGenerateBookFragmentMapper.map(reader);
            }
          });
          return new CreateRecordBookFragments(userGenerateBookFragment);
        }
      }
    }
  }

  /**
   * Holds the request variables. Unlike uuid, input is wrapped so it can be defined, defined as
   * null, or left out.
   */
  public static final class CreateUserGenerateBookImageVariables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String uuid;

    private final com.apollographql.apollo.api.Input<BookInput> input;

    /**
     * Package-private and without null checks. It relies on the mutation constructor having
     * rejected a null uuid or wrapper, since input.defined below would fail on a null wrapper.
     */
    CreateUserGenerateBookImageVariables(@NotNull String uuid,
        com.apollographql.apollo.api.Input<BookInput> input) {
      this.uuid = uuid;
      this.input = input;
      this.valueMap.put("uuid", uuid);
      // An undefined input is left out of the map entirely. A defined input with a null value is
      // stored as a null entry, so the two cases stay distinct.
      if (input.defined) {
        this.valueMap.put("input", input.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // uuid is written as the custom UUID scalar, through the adapter supplied when the
          // request body is composed.
          writer.writeCustom("uuid", CustomType.UUID, uuid);
          // Mirrors the value map. An undefined input writes nothing. A defined null writes an
          // explicit null object. A present value writes through its own marshaller.
          if (input.defined) {
            writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
