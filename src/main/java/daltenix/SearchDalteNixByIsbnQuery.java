/*
 * Builds a GraphQL query that looks up DalteNix groups by an ISBN, and turns the response into
 * immutable value objects. The constructor stores the ISBN in a variables object. That object both
 * feeds a JSON value map and writes the ISBN as the ISBN custom scalar when the request body is
 * composed. On the way back, responseFieldMapper() hands the reader down a chain of mappers: Data
 * reads the isbn list, SearchIsbn's mapper reads each item's __typename, and the fragments mapper
 * builds a DalteNixGroupBaseFragment from that same object. The marshallers walk the same chain to
 * write the data back out.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.DalteNixGroupBaseFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed wrapper for the searchDalteNixByIsbn query. The three type arguments tie the response
 * data, the wrapped result and the variables together, and responseFieldMapper() must return a mapper producing that
 * same data type.
 */
public final class SearchDalteNixByIsbnQuery implements ApolloOperation.Query<SearchDalteNixByIsbnQuery.Data, SearchDalteNixByIsbnQuery.Data, SearchDalteNixByIsbnQuery.SearchDalteNixByIsbnVariables> {
  /**
   * QueryDocumentMinifier collapses the line breaks and indentation, so the formatting here is
   * only for reading. Every fragment reached through a spread, including nested ones, is written
   * out in this one string so the document stands on its own when sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query searchDalteNixByIsbn($isbn: ISBN!) {\n"
      + "  isbn(isbn: $isbn) {\n"
      + "    __typename\n"
      + "    ...DalteNixGroupBaseFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixGroupBaseFragment on DalteNixGroup {\n"
      + "  __typename\n"
      + "  id\n"
      + "  publishedAt\n"
      + "  currentDalteNix {\n"
      + "    __typename\n"
      + "    ...DalteNixBaseInfoFragment\n"
      + "    dalteNixModes {\n"
      + "      __typename\n"
      + "      ...DalteNixModeBaseFragment\n"
      + "    }\n"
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
      + "}\n"
      + "fragment DalteNixModeBaseFragment on DalteNixMode {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  officialReadingVoiceId\n"
      + "  currentVoice {\n"
      + "    __typename\n"
      + "    ...DalteNixVoiceBaseFragment\n"
      + "  }\n"
      + "  voices {\n"
      + "    __typename\n"
      + "    ...DalteNixVoiceBaseFragment\n"
      + "  }\n"
      + "  modeType\n"
      + "}");

  /**
   * A single shared constant that name() returns for every instance; its string is the operation
   * name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "searchDalteNixByIsbn";
    }
  };

  private final SearchDalteNixByIsbnVariables variables;

  /**
   * Rejecting a null isbn here means the variables object, its value map and its marshaller never
   * see a null value.
   */
  public SearchDalteNixByIsbnQuery(@NotNull String isbn) {
    Utils.checkNotNull(isbn, "isbn == null");
    variables = new SearchDalteNixByIsbnVariables(isbn);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper is built on each call; it holds only nested mapper instances and keeps no
    // state between responses.
    return new Data.SearchIsbnDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Apollo's composer pulls the document, operationId() and variables() from this operation, and
    // the two flags decide what the body carries.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public SearchDalteNixByIsbnVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION;
  }

  @Override
  public String operationId() {
    // A fixed identifier sent when the request goes out as a persisted query instead of with the
    // full document text.
    return "9ac5e3804e4199492d1a9eb71c51ad6c25f951ea281ad093d83bf9a3e7231361";
  }

  /**
   * The data and wrapped types are both Data, so the result is passed through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Keeps the one isbn variable in two forms: a name-to-value map, and a marshaller that writes it
   * into the request.
   */
  public static final class SearchDalteNixByIsbnVariables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Transient and insertion-ordered; valueMap() hands out only an unmodifiable view, so callers
     * cannot change what is sent through it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String isbn;

    SearchDalteNixByIsbnVariables(@NotNull String isbn) {
      this.isbn = isbn;
      // The key must match the variable name $isbn in QUERY_DOCUMENT and in the argument map of
      // Data.RESPONSE_FIELDS.
      this.valueMap.put("isbn", isbn);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The value is written as the ISBN custom scalar rather than a plain string, so the
          // adapter that ScalarTypeAdapters holds for CustomType.ISBN decides its JSON form.
          writer.writeCustom("isbn", CustomType.ISBN, isbn);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The single field isbn is read as a nullable list (the true flag). Its isbn argument is bound
     * to the operation variable of that name, not to a literal, as the kind/variableName map
     * records.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forList("isbn", "isbn", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(1)
        .put("isbn", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "isbn")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final List<SearchIsbn> isbn;

    /**
     * These volatile caches are filled lazily. If two threads race, both compute the same string
     * or hash from final fields, so either write leaves the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable List<SearchIsbn> isbn) {
      this.isbn = isbn;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Each SearchIsbn in the list writes itself as a nested object through its own
          // marshaller, mirroring how SearchIsbnDataMapper reads the items.
          writer.writeList(RESPONSE_FIELDS[0], isbn, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter hands over a raw List, so this cast is unchecked; it holds because
              // the list passed in is this Data's own isbn field.
              for (SearchIsbn $item : (List<SearchIsbn>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Nullable
    public List<SearchIsbn> isbn() {
      return isbn;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Both lists null counts as equal. Otherwise List.equals compares element by element, and
        // each SearchIsbn compares its typename and fragments.
        return (this.isbn == null) ? (that.isbn == null) : this.isbn.equals(that.isbn);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with isbn null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003 as
      // the cached hash. The flag is set after the value, so a thread that sees it as true also
      // sees the stored hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (isbn == null) ? 0 : isbn.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "isbn=" + isbn
          + "}";
      }
      return cachedToString;
    }

    public static final class SearchIsbnDataMapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is reused for every list item, since it keeps no per-item state.
       */
      final SearchIsbn.SearchIsbnMapper isbnMapper = new SearchIsbn.SearchIsbnMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as an object and passed, with a reader scoped to that element,
        // to the SearchIsbn mapper.
        final List<SearchIsbn> isbn = reader.readList(RESPONSE_FIELDS[0], new ResponseReader.ListReader<SearchIsbn>() {
          @Override
          public SearchIsbn read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<SearchIsbn>() {
              @Override
              public SearchIsbn read(ResponseReader reader) {
                return isbnMapper.map(reader);
              }
            });
          }
        });
        return new Data(isbn);
      }
    }
  }

  /**
   * One DalteNixGroup entry of the isbn list: its __typename plus the fragment data read from
   * the same object.
   */
  public static class SearchIsbn {
    /**
     * Index 0 is the entry used both to read and to write __typename. The fragment data needs no
     * entry of its own here because it is read from this same object.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final SearchIsbnFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SearchIsbn(@NotNull String typename, @NotNull SearchIsbnFragments fragments) {
      // A response item lacking __typename or fragment data fails here with an exception instead
      // of producing a partial item.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public SearchIsbnFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment writes into the same writer rather than into a nested object, because its
          // fields belong to this same JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchIsbn) {
        SearchIsbn that = (SearchIsbn) o;
        return (this.typename.equals(that.typename)) 
         && (this.fragments.equals(that.fragments));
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Isbn{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class SearchIsbnMapper implements ResponseFieldMapper<SearchIsbn> {
      final SearchIsbnFragments.SearchIsbnFragmentsMapper fragmentsMapper = new SearchIsbnFragments.SearchIsbnFragmentsMapper();

      @Override
      public SearchIsbn map(ResponseReader reader) {
        // Both steps read the same object: __typename first, then the fragments mapper reads the
        // group's fields through the same reader.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final SearchIsbnFragments fragments = fragmentsMapper.map(reader);
        return new SearchIsbn(typename, fragments);
      }
    }

    /**
     * Wraps the DalteNixGroupBaseFragment spread selected on the isbn field.
     */
    public static class SearchIsbnFragments {
      @NotNull
      final DalteNixGroupBaseFragment dalteNixGroupBaseFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public SearchIsbnFragments(@NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment) {
        this.dalteNixGroupBaseFragment = Utils.checkNotNull(dalteNixGroupBaseFragment, "dalteNixGroupBaseFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(dalteNixGroupBaseFragment.marshaller());
          }
        };
      }

      @NotNull
      public DalteNixGroupBaseFragment dalteNixGroupBaseFragment() {
        return dalteNixGroupBaseFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SearchIsbnFragments) {
          SearchIsbnFragments that = (SearchIsbnFragments) o;
          return (this.dalteNixGroupBaseFragment.equals(that.dalteNixGroupBaseFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixGroupBaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "dalteNixGroupBaseFragment=" + dalteNixGroupBaseFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class SearchIsbnFragmentsMapper implements ResponseFieldMapper<SearchIsbnFragments> {
        /**
         * A single fragment mapper instance is reused for every item this mapper reads.
         */
        final DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper dalteNixGroupBaseFragmentMapper = new DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper();

        /**
         * A fragment entry keyed by __typename with an empty condition list, so readFragment hands
         * the reader to the fragment mapper whatever type the server returns.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList()),
        };

        @Override
        @NotNull
        public SearchIsbnFragments map(ResponseReader reader) {
          // The fragment is read from the object already being read. A null result reaches the
          // SearchIsbnFragments constructor, which rejects it.
          DalteNixGroupBaseFragment dalteNixGroupBaseFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroupBaseFragment>() {
            @Override
            public DalteNixGroupBaseFragment read(ResponseReader reader) {
              return dalteNixGroupBaseFragmentMapper.map(reader);
            }
          });
          return new SearchIsbnFragments(dalteNixGroupBaseFragment);
        }
      }
    }
  }
}
