/*
 * Builds the deleteFromBookShelf GraphQL mutation, which sends one ID to the cancelCollection
 * field and reads back the affected group through DalteNixGroupBaseFragment. The operation object
 * holds the Variables, supplies the minified document, name and fixed operation identifier, and
 * hands request building to OperationRequestBodyComposer. A response is read by DataMapper, which
 * calls CancelCollectionMapper, which calls FragmentsMapper and then the fragment's own mapper;
 * each wraps its result one level up. Marshallers walk the same chain from Data downward to write
 * the objects back out. Data, CancelCollection and Fragments hold only final fields and cache
 * their toString and hashCode after the first call.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import app.fragment.DalteNixGroupBaseFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("all")
public final class DeleteFromBookShelfMutation implements ApolloOperation.Mutation<DeleteFromBookShelfMutation.Data, DeleteFromBookShelfMutation.Data, DeleteFromBookShelfMutation.Variables> {
  /**
   * Minified once at class load. GraphQL rejects a document that spreads a fragment it does not
   * define, so every fragment reached from DalteNixGroupBaseFragment, directly or through nested
   * spreads, is defined here too. Adding a spread to any of these fragments means adding its
   * definition to this text as well.
   */
  public static final String document = QueryDocumentMinifier.minify("mutation deleteFromBookShelf($id: ID!) {\n"
      + "  cancelCollection(id: $id) {\n"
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
   * Returned by name(); the string matches the operation name written in document.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "deleteFromBookShelf";
    }
  };

  /**
   * Set once in the constructor and returned by variables(), so one mutation instance always sends
   * the same id.
   */
  private final DeleteFromBookShelfMutation.Variables variables;

  /**
   * The id is stored unchanged as the only variable. The Variables constructor is package-private,
   * so code outside daltenix can build Variables only through this constructor.
   */
  public DeleteFromBookShelfMutation(@NotNull String id) {
    // Rejects a null id here, before Variables is built, because the Variables constructor does no
    // check of its own.
    Utils.checkNotNull(id, "id == null");
    variables = new DeleteFromBookShelfMutation.Variables(id);
  }

  @Override
  public String queryDocument() {
    return document;
  }

  @Override
  public String operationId() {
    // A fixed identifier tied to the exact document text; changing document without replacing it
    // leaves the two out of step wherever this identifier is sent in place of the text.
    return "72b315b6882364a9586f03613a7eaa75ccfd371cd3d5339512ee873eefc4c452";
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags decide whether the body carries the document text, the persisted-query
    // identifier, or both; scalarTypeAdapters supplies the encoder used for the ID variable.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DeleteFromBookShelfMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call; it is the entry point that turns a response into Data.
    return new DeleteFromBookShelfMutation.Data.DataMapper();
  }

  @Override
  public Data wrapData(DeleteFromBookShelfMutation.Data data) {
    // Data is both the raw and the wrapped result type of this operation, so no conversion is
    // needed.
    return data;
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Insertion-ordered map of variable name to value, read only through valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String id;

    Variables(@NotNull String id) {
      this.id = id;
      // Keeps valueMap in step with the id field: marshaller() reads the field, valueMap() reads
      // the map.
      valueMap.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom scalar ID rather than as a plain string, so its wire form comes
          // from the ID type adapter.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map binds the id argument of cancelCollection to the operation variable named
     * id. The true flag marks the field as optional, which is why cancelCollection may be null.
     */
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forObject("cancelCollection", "cancelCollection", new UnmodifiableMapBuilder(1)
        .put("id", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "id")
        .build())
        .build(), true, Collections.emptyList())
    };

    @Nullable
    final CancelCollection cancelCollection;

    /**
     * toString and hashCode results are computed on first use and cached. The cache fields are
     * volatile so other threads see them, and a race only repeats the same computation, since
     * every input field is final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash value and cannot mean "not yet
     * computed".
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable CancelCollection cancelCollection) {
      this.cancelCollection = cancelCollection;
    }

    @Nullable
    public CancelCollection cancelCollection() {
      return this.cancelCollection;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null cancelCollection is written as a null object instead of calling its marshaller.
          writer.writeObject(fields[0], cancelCollection != null ? cancelCollection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "cancelCollection=" + cancelCollection
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects whose cancelCollection is null are equal.
        return (this.cancelCollection == null) ? (that.cancelCollection == null) : this.cancelCollection.equals(that.cancelCollection);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // With cancelCollection null: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (cancelCollection == null) ? 0 : cancelCollection.hashCode();
        cachedHashCode = h;
        // The flag is set after cachedHashCode is written, so a thread that sees the flag also
        // sees the value.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call.
       */
      final DeleteFromBookShelfMutation.CancelCollection.CancelCollectionMapper cancelCollectionMapper = new DeleteFromBookShelfMutation.CancelCollection.CancelCollectionMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader handles the nested cancelCollection object and delegates its fields to
        // CancelCollectionMapper.
        final CancelCollection cancelCollection = reader.readObject(fields[0], new ResponseReader.ObjectReader<CancelCollection>() {
          @Override
          public CancelCollection read(ResponseReader reader) {
            return cancelCollectionMapper.map(reader);
          }
        });
        return new Data(cancelCollection);
      }
    }
  }

  /**
   * Holds the cancelCollection result: its __typename plus the fields spread from
   * DalteNixGroupBaseFragment, kept in Fragments.
   */
  public static class CancelCollection {
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * The concrete GraphQL type name from the response; the constructor enforces that it is
     * non-null.
     */
    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CancelCollection(@NotNull String typename, @NotNull Fragments fragments) {
      // Both arguments are required. A null fails here with the given message rather than later in
      // equals or hashCode, which dereference these fields without checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }


    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename is written first. The fragment's fields then go into the same object rather
          // than a nested one, mirroring how CancelCollectionMapper reads them.
          writer.writeString(fields[0], typename);
          final com.apollographql.apollo.api.internal.ResponseFieldMarshaller $fragmentsMarshaller = fragments.marshaller();
          $fragmentsMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CancelCollection{"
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
      if (o instanceof CancelCollection) {
        CancelCollection that = (CancelCollection) o;
        // Compares typename and the wrapped fragment; both are non-null, so no null checks are
        // needed.
        return (this.typename.equals(that.typename))
             && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same scheme as Data, with one multiply-and-XOR step per field in declaration order.
        // Swapping the typename and fragments steps would give a different value.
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

    public static final class CancelCollectionMapper implements ResponseFieldMapper<CancelCollection> {
      /**
       * Reused across map calls.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public CancelCollection map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads __typename before the fragment. Both come from the same reader, since the fragment
        // spread adds fields to this object instead of creating a child.
        final String __typename = reader.readString(fields[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new CancelCollection(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment this selection spreads. Equality, hashing and toString delegate to
     * DalteNixGroupBaseFragment.
     */
    public static class Fragments {
      @NotNull
      final DalteNixGroupBaseFragment dalteNixGroupBaseFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment) {
        // Null is rejected at construction, so a fragment the reader could not produce fails here.
        this.dalteNixGroupBaseFragment = Utils.checkNotNull(dalteNixGroupBaseFragment, "dalteNixGroupBaseFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
              final com.apollographql.apollo.api.internal.ResponseFieldMarshaller
              $dalteNixGroupBaseFragmentMarshaller = dalteNixGroupBaseFragment.marshaller();
              // writeFragment merges the fragment's fields into the current object instead of
              // writing a nested field.
              writer.writeFragment($dalteNixGroupBaseFragmentMarshaller);
          }
        };
      }

      @NotNull
      public DalteNixGroupBaseFragment dalteNixGroupBaseFragment() {
        return this.dalteNixGroupBaseFragment;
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.dalteNixGroupBaseFragment.equals(that.dalteNixGroupBaseFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // One field, so with a fragment hash of f the result is 1000003 ^ f.
          h ^= dalteNixGroupBaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with no conditions; readFragment uses it to read
         * this spread from the current object.
         */
        static final ResponseField[] fields = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper dalteNixGroupBaseFragmentMapper = new DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The returned fragment goes straight into the Fragments constructor, which throws if it
          // is null.
          DalteNixGroupBaseFragment dalteNixGroupBaseFragment = reader.readFragment(fields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixGroupBaseFragment>() {
          @Override
          public DalteNixGroupBaseFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return dalteNixGroupBaseFragmentMapper.map(reader);
          }
        });
          return new Fragments(dalteNixGroupBaseFragment);
        }
      }
    }
  }
}
