/*
 * Defines a GraphQL query that fetches one group record by id and turns the JSON response into
 * immutable Java objects. The constructor stores the id in Variables, and composeRequestBody
 * combines the minified document, those variables and the operation name into a request. On the
 * way back, Data.DataMapper reads the nullable dalteNixGroup object. DalteNixGroupMapper reads its
 * __typename and passes the same reader to FragmentsMapper, which hands all group fields to
 * DalteNixGroupDetailFragment's mapper. Marshallers walk the same tree in reverse. Each value
 * class caches its hash code and string form after first use.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.DalteNixGroupDetailFragment;

/**
 * Data is both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class DalteNixGroupQuery implements ApolloOperation.Query<DalteNixGroupQuery.Data, DalteNixGroupQuery.Data, DalteNixGroupQuery.Variables> {
  /**
   * DalteNixModeFragment selects currentVoice twice and voices twice, each time with a fragment
   * on a different type. UserGenerateBookVoiceFragment does the same with book. Only the fragment
   * that matches the returned __typename adds fields. Aliases such as "downloadUrl : voicePath"
   * rename the response key, so readers must look up the alias, not the schema field name.
   */
  public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query dalteNixGroup($id: ID!) {\n"
      + "  dalteNixGroup(id: $id) {\n"
      + "    __typename\n"
      + "    ...DalteNixGroupDetailFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixGroupDetailFragment on DalteNixGroup {\n"
      + "  __typename\n"
      + "  id\n"
      + "  publishedAt\n"
      + "  currentDalteNix {\n"
      + "    __typename\n"
      + "    ...DalteNixDetailInfoFragment\n"
      + "  }\n"
      + "  pictureBooks {\n"
      + "    __typename\n"
      + "    ...DalteNixDetailInfoFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixDetailInfoFragment on DalteNix {\n"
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
      + "  isRecordBook\n"
      + "  isSupportDeepReading\n"
      + "  publishedAt\n"
      + "  previewPageNumber\n"
      + "  isSupportListenVoice\n"
      + "  brand {\n"
      + "    __typename\n"
      + "    ...BrandFragment\n"
      + "  }\n"
      + "  press {\n"
      + "    __typename\n"
      + "    ...PressFragment\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    ...TagFragment\n"
      + "  }\n"
      + "  author {\n"
      + "    __typename\n"
      + "    ...AuthorFragment\n"
      + "  }\n"
      + "  visiblePages {\n"
      + "    __typename\n"
      + "    ...DalteNixPageFragment\n"
      + "  }\n"
      + "  purchaseAddresses {\n"
      + "    __typename\n"
      + "    ...PurchaseAddressFragment\n"
      + "  }\n"
      + "  currentDalteNixMode {\n"
      + "    __typename\n"
      + "    ...DalteNixModeFragment\n"
      + "  }\n"
      + "  recommendedPictureBooks {\n"
      + "    __typename\n"
      + "    ...RecommendedPictureBooksFragment\n"
      + "  }\n"
      + "  dalteNixModes {\n"
      + "    __typename\n"
      + "    ...DalteNixModeFragment\n"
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
      + "fragment BrandFragment on Brand {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "}\n"
      + "fragment PressFragment on Press {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  edition\n"
      + "  publishedAt\n"
      + "}\n"
      + "fragment TagFragment on Tag {\n"
      + "  __typename\n"
      + "  id\n"
      + "  value\n"
      + "}\n"
      + "fragment AuthorFragment on Author {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  coverUrl\n"
      + "  intro\n"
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
      + "fragment PurchaseAddressFragment on PurchaseAddress {\n"
      + "  __typename\n"
      + "  url\n"
      + "}\n"
      + "fragment DalteNixModeFragment on DalteNixMode {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  officialReadingVoiceId\n"
      + "  currentVoice {\n"
      + "    __typename\n"
      + "    ...DalteNixVoiceFragment\n"
      + "  }\n"
      + "  currentVoice {\n"
      + "    __typename\n"
      + "    ...UserGenerateBookVoiceFragment\n"
      + "  }\n"
      + "  voices {\n"
      + "    __typename\n"
      + "    ...DalteNixVoiceFragment\n"
      + "  }\n"
      + "  voices {\n"
      + "    __typename\n"
      + "    ...UserGenerateBookVoiceFragment\n"
      + "  }\n"
      + "  modeType\n"
      + "}\n"
      + "fragment DalteNixVoiceFragment on DalteNixVoice {\n"
      + "  __typename\n"
      + "  id\n"
      + "  source\n"
      + "  previewVoiceUrls\n"
      + "  mode\n"
      + "  modeName\n"
      + "  isFollowRead\n"
      + "  isPointRead\n"
      + "  voiceVersion\n"
      + "  voiceTag\n"
      + "  isFavorite\n"
      + "  contentSource\n"
      + "  status\n"
      + "  paymentInfo {\n"
      + "    __typename\n"
      + "    ... PaymentInfoFragment\n"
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
      + "fragment PaymentInfoFragment on PaymentInfo {\n"
      + "  __typename\n"
      + "  actualPrice: actualCoins\n"
      + "  originPrice: originalCoins\n"
      + "  priceLabel: label\n"
      + "  listenVoicePaidStatus: listenStatus\n"
      + "  readVoicePaiedStatus: readingStatus\n"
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
   * The returned name matches the name after "query" in queryDocument; a single shared instance
   * serves every call to name().
   */
  public static final OperationName operationName = new OperationName() {
    @Override public String name() {
      return "dalteNixGroup";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * life of the query.
   */
  private final Variables variables;

  /**
   * Rejects a null id with the message "id == null" before Variables is built, because the
   * Variables constructor itself does no null check.
   */
  public DalteNixGroupQuery(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new Variables(id);
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper tree is built per call; each DataMapper then reuses its nested mappers for
    // every read it performs.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    // Returns the minified form built once when the class loads, not the multi-line source text.
    return queryDocument;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters adapters) {
    // Delegates entirely to the library composer, passing this operation so it can pull the
    // document, variables, name and id; both flags are forwarded unchanged.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        adapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // A constant string returned unchanged; nothing at runtime links it to the contents of
    // queryDocument.
    return "d50d915a4f90a425d7138f6997b7f0ba696a19d8231d1df7c01acf87020482d8";
  }

  @Override
  public DalteNixGroupQuery.Data wrapData(DalteNixGroupQuery.Data data) {
    // Identity, since the wrapped and raw data types are the same class.
    return data;
  }

  /**
   * Root of the response. dalteNixGroup is null when no group comes back for the id.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The single entry binds the "id" argument to the query variable named "id" through the
     * kind/variableName map, and marks the field optional, which is why dalteNixGroup may be null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("dalteNixGroup", "dalteNixGroup", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1).put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build()).build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries no group for the requested id; every consumer must check
     * before use.
     */
    @Nullable
    final DalteNixGroup dalteNixGroup;

    /**
     * Lazily built by toString(); transient so it is never serialized with the object.
     */
    private transient volatile String $toString;

    /**
     * Holds the computed hash once $hashCodeMemoized is true; meaningless before that.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so under volatile ordering a thread that sees true also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable DalteNixGroup dalteNixGroup) {
      this.dalteNixGroup = dalteNixGroup;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null group is written as an explicit null object rather than skipped, mirroring the
          // optional field read by DataMapper.
          writer.writeObject(RESPONSE_FIELDS[0], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
        }
      };
    }

    @Nullable
    public DalteNixGroup dalteNixGroup() {
      return dalteNixGroup;
    }

    @Override
    public boolean equals(Object o) {
      // Identity check first avoids walking the nested group for the common self-comparison.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data values with no group are equal; otherwise equality defers to
        // DalteNixGroup.equals.
        return ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed at most once per thread view; a race only repeats the same work, since the result
      // depends only on the final field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With no group, h ends as 1 * 1000003 ^ 0 = 1000003, so every empty Data shares that
        // hash.
        h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
        // The value is stored before the flag is set, so the flag never becomes visible ahead of a
        // valid hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on first call and reused; concurrent first calls may each build the string, yielding
      // equal results.
      if ($toString == null) {
        $toString = "Data{"
          + "dalteNixGroup=" + dalteNixGroup
          + "}";
      }
      return $toString;
    }

    /**
     * Builds Data by reading dalteNixGroup through a nested mapper. A single mapper instance is
     * reused for every read.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and shared across all map calls, so it must not hold
       * per-response state.
       */
      final DalteNixGroup.DalteNixGroupMapper dalteNixGroupFieldMapper = new DalteNixGroup.DalteNixGroupMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader is scoped to the dalteNixGroup object; when the field is null the
        // callback is not used and dalteNixGroup stays null.
        final DalteNixGroup dalteNixGroup = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroup>() {
          @Override
          public DalteNixGroup read(ResponseReader reader) {
            return dalteNixGroupFieldMapper.map(reader);
          }
        });
        // Data accepts a null group, so an absent object still produces a valid Data.
        return new Data(dalteNixGroup);
      }
    }
  }

  /**
   * Holds the group's __typename plus the fields of DalteNixGroupDetailFragment, which share
   * one response object.
   */
  public static class DalteNixGroup {
    /**
     * Both entries are identical; only index 0 is used, by both the mapper and the marshaller.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * Required: the constructor throws if the response lacks __typename.
     */
    @NotNull
    final String typename;

    /**
     * Never null; holds the group's fields through the detail fragment rather than as direct
     * fields.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DalteNixGroup(@NotNull String typename, @NotNull Fragments fragments) {
      // Null checks throw at construction, so a half-read response cannot produce a DalteNixGroup.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes __typename first and then the fragment's fields into the same writer,
          // flattening them into one object the way the mapper reads them.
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
      if (o instanceof DalteNixGroup) {
        DalteNixGroup that = (DalteNixGroup) o;
        // typename is compared first because the constructor guarantees it is non-null, so equals
        // needs no null guards here.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^ fragments.hashCode(), with
      // int overflow wrapping silently.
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DalteNixGroup{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Reads a group from the reader positioned on the group object; the same fragments mapper
     * instance is reused for every group.
     */
    public static final class DalteNixGroupMapper implements ResponseFieldMapper<DalteNixGroup> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public DalteNixGroup map(ResponseReader reader) {
        // Reads index 0, the same entry the marshaller writes.
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // Passes the same reader, not a child, because fragment fields sit beside __typename in
        // one JSON object.
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DalteNixGroup(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on the group, so callers reach group data through
     * fragments().dalteNixGroupDetailFragment().
     */
    public static class Fragments {
      @NotNull
      final DalteNixGroupDetailFragment dalteNixGroupDetailFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Throws if the fragment could not be read, so every Fragments holds a complete detail
       * fragment.
       */
      public Fragments(@NotNull DalteNixGroupDetailFragment dalteNixGroupDetailFragment) {
        this.dalteNixGroupDetailFragment = Utils.checkNotNull(dalteNixGroupDetailFragment, "dalteNixGroupDetailFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment writes the fragment's fields into the current object rather than
            // nesting them under a key.
            writer.writeFragment(dalteNixGroupDetailFragment.marshaller());
          }
        };
      }

      @NotNull
      public DalteNixGroupDetailFragment dalteNixGroupDetailFragment() {
        return dalteNixGroupDetailFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests only on the fragment, so two Fragments with equal fragment data compare
          // equal.
          return this.dalteNixGroupDetailFragment.equals(that.dalteNixGroupDetailFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // For a fragment hash f the result is 1000003 ^ f, cached the same way as in the outer
        // classes.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixGroupDetailFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixGroupDetailFragment=" + dalteNixGroupDetailFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Turns the current object into a Fragments by reading the detail fragment from the same
       * fields as the group.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        final DalteNixGroupDetailFragment.DalteNixGroupDetailFragmentMapper dalteNixGroupDetailFragmentFieldMapper = new DalteNixGroupDetailFragment.DalteNixGroupDetailFragmentMapper();

        /**
         * Keyed on __typename with an empty condition list, so nothing here restricts the fragment
         * read by type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback receives a reader for the current object; a null result makes the
          // Fragments constructor throw.
          DalteNixGroupDetailFragment dalteNixGroupDetailFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DalteNixGroupDetailFragment>() {
            @Override
            public DalteNixGroupDetailFragment read(ResponseReader reader) {
              return dalteNixGroupDetailFragmentFieldMapper.map(reader);
            }
          });
          // Each map call builds a new Fragments; no parsed values are shared between calls.
          return new Fragments(dalteNixGroupDetailFragment);
        }
      }
    }
  }

  /**
   * Holds the single required "id" variable and exposes it both as a marshaller and as a
   * name-to-value map.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    @NotNull
    private final String id;

    /**
     * LinkedHashMap keeps insertion order; transient so only id carries the value if the object is
     * serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * id and the map entry are set together, so the "id" entry in valueMap() always equals the value
     * written by marshaller().
     */
    Variables(@NotNull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar under the name "id", matching the $id declaration in
          // queryDocument.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so callers cannot add or change variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
