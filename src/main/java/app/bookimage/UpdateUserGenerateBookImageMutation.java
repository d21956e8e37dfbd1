/*
 * Builds and parses the GraphQL mutation that updates one record book by id, with an optional
 * input, and returns the saved book as UserGenerateBookFragment data. The constructor stores the
 * id and the Input in Variables, which supplies both the value map and the marshaller that writes
 * the request variables. The Apollo client sends QUERY_DOCUMENT or operationId() along with those
 * variables. It parses the reply through responseFieldMapper(), where DataMapper hands the nested
 * object to UpdateRecordBookMapper, then FragmentsMapper, then
 * UserGenerateBookFragment.BookMapper. Each response class has a marshaller that writes the same
 * shape back, and it caches its hashCode and toString after the first call.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.BookInput;
import ai.ling.api.type.CustomType;

import app.fragment.UserGenerateBookFragment;

import com.apollographql.apollo.api.Input;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateUserGenerateBookImageMutation implements ApolloOperation.Mutation<UpdateUserGenerateBookImageMutation.Data, UpdateUserGenerateBookImageMutation.Data, UpdateUserGenerateBookImageMutation.Variables> {
  /**
   * The text is minified once, when the class loads. Its aliases decide the response keys the
   * fragment mapper reads; for example, contentJsonUrl comes back under the key
   * contentJsonDownloadUrl. An alias renamed here must also be renamed where
   * UserGenerateBookFragment reads it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateUserGenerateBookImage($id: ID!, $input: RecordBookInput) {\n"
        + "  updateRecordBook(id: $id, input: $input) {\n"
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
        + "}"
  );

  /**
   * One shared instance, returned by name(); the string matches the operation name declared in the
   * mutation text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateUserGenerateBookImage";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request sent from this instance
   * carries the same id and input.
   */
  private final UpdateUserGenerateBookImageMutation.Variables variables;

  /**
   * Both arguments must be non-null: an absent input is passed as an undefined Input, not as null.
   * Utils.checkNotNull rejects a null with the given message before Variables is built.
   */
  public UpdateUserGenerateBookImageMutation(@NotNull String id, @NotNull Input<BookInput> input) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateUserGenerateBookImageMutation.Variables(id, input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withTypename, boolean withDataPlaceholders,
          @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer reads the document, name and variables back from this object; the two
    // flags and the adapters are passed through unchanged.
    return OperationRequestBodyComposer.compose(this, withTypename, withDataPlaceholders, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // Constant identifier returned for this operation, alongside the query document.
    return "3dfaf013ddb725cbfa6c139dcb41f1635982c5ef18a058b16c084832f9185269";
  }

  @Override
  public UpdateUserGenerateBookImageMutation.Data wrapData(UpdateUserGenerateBookImageMutation.Data data) {
    // Data is both the raw and the wrapped type, so the parsed value is handed back unchanged.
    return data;
  }

  @Override
  public UpdateUserGenerateBookImageMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds only its child mapper, so nothing carries over between
    // responses.
    return new UpdateUserGenerateBookImageMutation.Data.DataMapper();
  }

  /**
   * The updateRecordBook result: its __typename plus the fragment data, both read from the same
   * response object.
   */
  public static class UpdateRecordBook  {
    /**
     * Index 0 describes the required __typename string field, and both the mapper and marshaller()
     * use that entry.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          Collections.emptyList()
      ), ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          Collections.emptyList()
      )
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateRecordBook.Fragments fragments;

    /**
     * Transient keeps these caches out of Java serialization, and volatile makes them visible
     * across threads. Since typename and fragments are final, a race between threads only
     * recomputes the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash can itself be 0, which the cached int
     * alone could not tell apart from not yet computed.
     */
    private transient volatile boolean hashCodeComputed;

    public UpdateRecordBook(@NotNull String typename, @NotNull UpdateRecordBook.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public UpdateRecordBook.Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragments write their fields into the same object,
     * mirroring how the mapper reads both from one reader.
     */
    public ResponseFieldMarshaller  marshaller() {
      return  new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateRecordBook) {
        UpdateRecordBook that = (UpdateRecordBook) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Trace: h starts at 1 and becomes 1000003 after the first multiply. It is then XORed with
      // the typename hash, multiplied by 1000003 again, and XORed with the fragments hash. Int
      // overflow simply wraps.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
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
      // Built on the first call; later calls return the same String instance.
      if (cachedToString == null) {
        cachedToString = "UpdateRecordBook{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateRecordBookMapper  implements  ResponseFieldMapper<UpdateRecordBook> {
      /**
       * Created once per parent mapper and reused for every map call.
       */
      final UpdateRecordBook.Fragments.FragmentsMapper fragmentsFieldMapper = new UpdateRecordBook.Fragments.FragmentsMapper();

      @Override
      public UpdateRecordBook map(ResponseReader reader) {
        // The typename and the fragments come from the same reader, which is positioned on the
        // updateRecordBook object.
        final String typename = reader.readString(UpdateRecordBook.RESPONSE_FIELDS[0]);
        final UpdateRecordBook.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateRecordBook(typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread that the mutation selects on the returned record book.
     */
    public static class Fragments {
      @NotNull
      final UserGenerateBookFragment userGenerateBookFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull UserGenerateBookFragment userGenerateBookFragment) {
        this.userGenerateBookFragment = Utils.checkNotNull(userGenerateBookFragment, "userGenerateBookFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields at this level
            // rather than under a nested key.
            writer.writeFragment(userGenerateBookFragment.marshaller());
          }
        };
      }

      @NotNull
      public UserGenerateBookFragment getUserGenerateBookFragment() {
        return this.userGenerateBookFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on the wrapped fragment, so two wrappers around equal
          // fragments are equal.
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

      public static final class FragmentsMapper  implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry is keyed on __typename; readFragment uses it to read the fragment's
         * fields from the current object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename",
              Collections.emptyList())
        };

        final UserGenerateBookFragment.BookMapper userGenerateBookFragmentFieldMapper = new UserGenerateBookFragment.BookMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The ObjectReader receives a reader on the same object, so BookMapper reads the
          // fragment fields that sit beside __typename.
          UserGenerateBookFragment userGenerateBookFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UserGenerateBookFragment>() {
            @Override
            public UserGenerateBookFragment read(ResponseReader reader) {
              return userGenerateBookFragmentFieldMapper.map(reader);
            }
          });

          return new UpdateRecordBook.Fragments(userGenerateBookFragment);
        }
      }
    }
  }


  public static class Data implements Operation.Data {
    /**
     * The single top-level field passes the operation's $id and $input variables as its id and
     * input arguments. The true flag marks the field optional, matching the nullable
     * updateRecordBook below.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forObject(
            "updateRecordBook",
            "updateRecordBook",
            new UnmodifiableMapBuilder(2)
                .put("id", new UnmodifiableMapBuilder(2)
                    .put("kind", "Variable")
                    .put("variableName", "id")
                    .build())
                .put("input", new UnmodifiableMapBuilder(2)
                    .put("kind", "Variable")
                    .put("variableName", "input")
                    .build())
                .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries no record book for the update.
     */
    @Nullable
    final  UpdateRecordBook updateRecordBook;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateRecordBook updateRecordBook) {
      this.updateRecordBook = updateRecordBook;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the result is null, the field is written as an explicit null and no nested
          // marshaller is called.
          writer.writeObject(RESPONSE_FIELDS[0], updateRecordBook != null ? updateRecordBook.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateRecordBook getUpdateRecordBook() {
      return this.updateRecordBook;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data with null results are equal; a null on only one side makes them unequal.
        return (this.updateRecordBook == null) ? (that.updateRecordBook == null) : this.updateRecordBook.equals(that.updateRecordBook);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null result contributes 0, so the cached hash is then 1000003 XOR 0, which is 1000003.
        h ^= (updateRecordBook == null) ? 0 : updateRecordBook.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "updateRecordBook=" + updateRecordBook
            + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper  implements ResponseFieldMapper<Data> {
      final UpdateRecordBook.UpdateRecordBookMapper updateRecordBookFieldMapper = new UpdateRecordBook.UpdateRecordBookMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is positioned on the updateRecordBook object, and the result goes
        // straight to the Data constructor, which accepts null.
        final UpdateRecordBook updateRecordBook = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateRecordBook>() {
          @Override
          public UpdateRecordBook read(ResponseReader reader) {
            return updateRecordBookFieldMapper.map(reader);
          }
        });

        return new Data(updateRecordBook);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String id;

    private final Input<BookInput> input;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists id before input. Transient keeps
     * the map out of Java serialization.
     */
    private final transient Map<String, Object> valuesMap = new LinkedHashMap<>();

    Variables(@NotNull String id, Input<BookInput> input) {
      this.id = id;
      this.input = input;
      this.valuesMap.put("id", id);
      // Three cases: an undefined input leaves the key out entirely; a defined null stores input
      // mapped to null; a defined BookInput stores that object.
      if (input.defined) {
        this.valuesMap.put("input", input.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The id is written as the ID custom scalar, so the configured scalar adapters decide
          // its encoding.
          writer.writeCustom("id", CustomType.ID, id);
          // This uses the same condition as the constructor, so the written fields agree with valueMap().
          // When input.a is null, an explicit null is written instead of leaving the field out.
          if (input.defined) {
            writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map; since the map is filled only in the constructor, the
      // view never changes after construction.
      return Collections.unmodifiableMap(valuesMap);
    }
  }
}
