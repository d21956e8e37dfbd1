/*
 * Builds a GraphQL query that fetches one book by a required ID and turns the JSON reply into a
 * tree of value objects. The caller constructs it with a bookId. The Apollo runtime then reads the
 * document, variables, operation name and id from it to compose the request body, and calls
 * responseFieldMapper to parse the reply. Parsing runs top-down: DalteNixDataMapper reads the
 * nullable dalteNix object, DalteNixMapper reads its __typename, and DalteNixFragmentsMapper hands
 * that same object to the DalteNixBaseInfoFragment mapper. Each value class computes its hashCode
 * and toString on first use and then reuses them.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.DalteNixBaseInfoFragment;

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
 * Query that loads one picture book by id and maps the result into Data. Query, data
 * and wrapped data share the same type.
 */
public final class DalteNixQuery implements ApolloOperation.Query<DalteNixQuery.Data, DalteNixQuery.Data, DalteNixQuery.DalteNixVariables> {
  /**
   * minify strips the whitespace once, at class load. The document spreads
   * DalteNixBaseInfoFragment, which spreads the recommended-book, page and voice fragments in
   * turn. GraphQL requires every spread fragment to be defined in the same document, so all five
   * definitions must stay here. Field names must also match the ResponseField keys the mappers
   * read, or those values are not found when parsing.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query dalteNix($bookId: ID!) {\n"
        + "  dalteNix(id: $bookId) {\n"
        + "    __typename\n"
        + "    ...DalteNixBaseInfoFragment\n"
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
        + "}");

  /**
   * Must stay equal to the operation name declared in QUERY_DOCUMENT ("dalteNix").
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Returned through name() on every call.
      return "dalteNix";
    }
  };

  /**
   * Built once in the constructor, and the same instance is returned by every variables() call.
   */
  private final DalteNixVariables variables;

  /**
   * bookId is required because the document declares $bookId as ID!. A null argument fails right
   * away in checkNotNull with a NullPointerException, so no request with a missing variable is
   * built.
   */
  public DalteNixQuery(@NotNull String bookId) {
    Utils.checkNotNull(bookId, "bookId == null");
    variables = new DalteNixVariables(bookId);
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new mapper. The mapper creates its nested DalteNix2 and fragment mappers
    // as fields, so each call allocates the whole chain.
    return new Data.DalteNixDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Serialization is left to Apollo. The two flags choose whether the operation id and the full
    // document text go into the body.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DalteNixVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed id handed to the Apollo runtime together with the document. It is a literal, so
    // editing QUERY_DOCUMENT does not change it.
    return "3d63c3a129eeea6017e31f8a1c77c458ab062c575a2abff0e9cec7cdd552f14b";
  }

  @Override
  public Data wrapData(Data data) {
    // The query's data and wrapped-data types are both Data, so the parsed object is returned
    // unchanged.
    return data;
  }

  /**
   * Holds bookId in two forms: valueMap for callers that read the variables, and a marshaller that
   * writes the value into the request JSON.
   */
  public static final class DalteNixVariables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * LinkedHashMap keeps the variables in insertion order, and transient leaves the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String bookId;

    /**
     * Package-private, so only the query constructs it, after its own null check on bookId.
     */
    DalteNixVariables(@NotNull String bookId) {
      this.bookId = bookId;
      this.valueMap.put("bookId", bookId);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Written through the custom ID scalar, so the ScalarTypeAdapters in use decide how the
          // string is encoded.
          writer.writeCustom("bookId", CustomType.ID, bookId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map: callers can read the variables but cannot add or remove
      // any.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * data
   */
  public static class Data implements Operation.Data {
    /**
     * The "id" argument is bound to the $bookId variable by name, not by value. The true flag
     * marks dalteNix as nullable, so it can be absent.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("dalteNix", "dalteNix", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bookId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * book
     */
    final @Nullable DalteNix2 dalteNix;

    /**
     * Filled on the first toString call. volatile lets other threads see the stored value. Two
     * threads racing may both build it, but they get equal strings because the inputs are final
     * fields.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash can be 0, so a zero cachedHashCode cannot
     * mean "not yet computed".
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * dalteNix is null when the response carries no object for the requested id.
     */
    public Data(@Nullable DalteNix2 dalteNix) {
      this.dalteNix = dalteNix;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null book is written as a null object rather than skipped, matching how the nullable
          // field is read back.
          writer.writeObject(RESPONSE_FIELDS[0], dalteNix != null ? dalteNix.marshaller() : null);
        }
      };
    }

    /**
     * book
     */
    public @Nullable DalteNix2 dalteNix() {
      return this.dalteNix;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects that both have no book are equal.
        return ((this.dalteNix == null) ? (that.dalteNix == null) : this.dalteNix.equals(that.dalteNix));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked case: with dalteNix null, h goes 1 → 1000003 → 1000003 after XOR with 0, so every
        // empty Data hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (dalteNix == null) ? 0 : dalteNix.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The string embeds the nested book's own toString, which is itself built once and then
        // reused.
        cachedToString = "Data{"
          + "dalteNix=" + dalteNix
          + "}";
      }
      return cachedToString;
    }

    public static final class DalteNixDataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * Created once per DalteNixDataMapper and reused for every object it reads.
       */
      final DalteNix2.DalteNixMapper dalteNixMapper = new DalteNix2.DalteNixMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The nested mapper runs only when the response holds an object for dalteNix. Otherwise
        // the result is null.
        final DalteNix2 dalteNix = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNix2>() {
          @Override
          public DalteNix2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return dalteNixMapper.map(reader);
          }
        });
        // A Data is returned even when dalteNix is null, so callers must check dalteNix() rather
        // than the Data object itself.
        return new Data(dalteNix);
      }
    }
  }

  /**
   * book
   */
  public static class DalteNix2 {
    /**
     * Only the first entry is read or written by this class.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The concrete GraphQL type name from the response. It takes part in equals and hashCode
     * together with the fragments.
     */
    final @NotNull String typename;

    private final @NotNull DalteNixFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required. A response whose __typename comes back null fails here with a
     * NullPointerException instead of building a partial object.
     */
    public DalteNix2(@NotNull String typename, @NotNull DalteNixFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull DalteNixFragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment's fields are written into the same object, after __typename, not under a
          // nested key.
          DalteNix2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNix2) {
        DalteNix2 that = (DalteNix2) o;
        // Equal only when both the type name and the wrapped fragment match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Two rounds of multiply-then-XOR mix typename and then fragments. Java int overflow
        // wraps, so large products still give a valid hash.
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
        cachedToString = "DalteNix{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class DalteNixMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<DalteNix2> {
      final DalteNixFragments.DalteNixFragmentsMapper fragmentsMapper = new DalteNixFragments.DalteNixFragmentsMapper();

      @Override
      public DalteNix2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Both reads use the same reader, so the fragment mapper sees the same JSON object as the
        // typename read.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final DalteNixFragments fragments = fragmentsMapper.map(reader);
        return new DalteNix2(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment selected on this object. Callers get the book fields through
     * getDalteNixBaseInfoFragment.
     */
    public static class DalteNixFragments {
      /**
       * Required; the constructor rejects null, so callers can use the fragment without a null
       * check.
       */
      final @NotNull DalteNixBaseInfoFragment dalteNixBaseInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public DalteNixFragments(@NotNull DalteNixBaseInfoFragment dalteNixBaseInfoFragment) {
        // A fragment mapper that returns null makes construction fail here rather than later at a
        // use site.
        this.dalteNixBaseInfoFragment = Utils.checkNotNull(dalteNixBaseInfoFragment, "dalteNixBaseInfoFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment writes the fragment's own fields into the object that is currently
            // being written.
            writer.writeFragment(dalteNixBaseInfoFragment.marshaller());
          }
        };
      }

      public @NotNull DalteNixBaseInfoFragment dalteNixBaseInfoFragment() {
        return this.dalteNixBaseInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixFragments) {
          DalteNixFragments that = (DalteNixFragments) o;
          // Equality is delegated wholly to the fragment, since it is the only field.
          return this.dalteNixBaseInfoFragment.equals(that.dalteNixBaseInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixBaseInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "dalteNixBaseInfoFragment=" + dalteNixBaseInfoFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class DalteNixFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<DalteNixFragments> {
        /**
         * A fragment entry keyed by __typename with an empty condition list, so the spread does
         * not depend on which type the server reports.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per fragments mapper and reused for each object read.
         */
        final DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper dalteNixBaseInfoFragmentMapper = new DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper();

        @Override
        public @NotNull DalteNixFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          DalteNixBaseInfoFragment dalteNixBaseInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DalteNixBaseInfoFragment>() {
            @Override
            public DalteNixBaseInfoFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return dalteNixBaseInfoFragmentMapper.map(reader);
            }
          });
          // If the reader yields null for the fragment, checkNotNull in the constructor throws a
          // NullPointerException.
          return new DalteNixFragments(dalteNixBaseInfoFragment);
        }
      }
    }
  }
}
