/*
 * Builds the updateDalteNixMode mutation from three required ID strings and maps the reply into an
 * immutable tree whose innermost value is a DalteNixGroupDetailFragment. The constructor checks
 * the three strings and packs them into UpdateDalteNixModeVariables, which gives them to the
 * request composer both as a name-to-value map and through a marshaller that writes each one as
 * the ID custom type. On the reply, Data's mapper reads the nullable updateDalteNixMode object,
 * UpdateDalteNixMode's mapper reads its __typename, and the fragments mapper reads the same object
 * again as a fragment through DalteNixGroupDetailFragment's own mapper. The marshallers follow the
 * same path back out.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.DalteNixGroupDetailFragment;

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

/**
 * Sends updateDalteNixMode with three ID arguments and maps the returned object through
 * DalteNixGroupDetailFragment.
 */
public final class UpdateDalteNixModeMutation implements ApolloOperation.Mutation<UpdateDalteNixModeMutation.Data, UpdateDalteNixModeMutation.Data, UpdateDalteNixModeMutation.UpdateDalteNixModeVariables> {
  /**
   * The document carries the definition of every fragment reachable from
   * DalteNixGroupDetailFragment, because a GraphQL server rejects a document that spreads a
   * fragment it does not define. The variable $modelId feeds the argument mode_id, and $voiceId
   * feeds voice_id, so variable names and argument names differ. currentVoice, voices and book are
   * each selected twice with spreads on different types. GraphQL merges those selections, and only
   * the spread whose type matches the returned object contributes fields. Aliases such as
   * downloadUrl : voicePath make the alias the response key, so readers must look up the alias,
   * not the schema field. Fields the server returns under the spread are read by
   * DalteNixGroupDetailFragment's mapper, so the fragment text and that class need to stay in
   * step.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateDalteNixMode($id: ID!, $modelId: ID!, $voiceId: ID!) {\n"
      + "  updateDalteNixMode(id: $id, mode_id: $modelId, voice_id: $voiceId) {\n"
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
      + "}"
  );

  /**
   * The returned name is the same as the operation name declared at the top of OPERATION_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateDalteNixMode";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request built from this instance
   * carries the same three IDs.
   */
  private final UpdateDalteNixModeVariables variables;

  public UpdateDalteNixModeMutation(@NotNull String id, @NotNull String modelId,
      @NotNull String voiceId) {
    // Each check throws with its own message when the mutation is built, so a null never reaches
    // UpdateDalteNixModeVariables, whose constructor does no checks of its own.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(modelId, "modelId == null");
    Utils.checkNotNull(voiceId, "voiceId == null");
    variables = new UpdateDalteNixModeVariables(id, modelId, voiceId);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed string handed to the request composer along with the document; nothing here derives
    // it from OPERATION_DOCUMENT, so it does not follow edits to that text.
    return "7f87cba0ab8800a246f7acd436e38989209c592168ad47acea326e1f7c3e4114";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper per call, holding only its nested mappers, so separate replies share no state.
    return new Data.UpdateDalteNixModeDataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public UpdateDalteNixModeVariables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withTypenameFields, boolean optimizeForPersistedQueries,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withTypenameFields, optimizeForPersistedQueries, scalarTypeAdapters);
  }

  public static final class UpdateDalteNixModeVariables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists id, modelId and voiceId in
     * constructor order; transient keeps the map out of any Java serialisation of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String id;

    @NotNull
    private final String modelId;

    @NotNull
    private final String voiceId;

    /**
     * Package-private, so code outside daltenix can only get a variables object by building the
     * mutation, whose constructor does the null checks first.
     */
    UpdateDalteNixModeVariables(@NotNull String id, @NotNull String modelId,
        @NotNull String voiceId) {
      this.id = id;
      this.modelId = modelId;
      this.voiceId = voiceId;
      // The keys are the document's variable names, so the second one is modelId and not the
      // schema argument mode_id; the server binds values to variables by these names.
      this.valueMap.put("id", id);
      this.valueMap.put("modelId", modelId);
      this.valueMap.put("voiceId", voiceId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the map is filled in the constructor and not changed
      // afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same three names as valueMap, each tagged CustomType.ID, so the
          // ScalarTypeAdapters passed to composeRequestBody decide how each string is encoded.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("modelId", CustomType.ID, modelId);
          writer.writeCustom("voiceId", CustomType.ID, voiceId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records that each argument of the field is bound to a variable: id to id,
     * mode_id to modelId and voice_id to voiceId. It has to agree with the argument list in
     * OPERATION_DOCUMENT. The true flag makes the whole field nullable.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateDalteNixMode", "updateDalteNixMode", new UnmodifiableMapBuilder(3)
      .put("id", new UnmodifiableMapBuilder(2)
      .put("kind", "Variable")
      .put("variableName", "id")
      .build())
      .put("mode_id", new UnmodifiableMapBuilder(2)
      .put("kind", "Variable")
      .put("variableName", "modelId")
      .build())
      .put("voice_id", new UnmodifiableMapBuilder(2)
      .put("kind", "Variable")
      .put("variableName", "voiceId")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final UpdateDalteNixMode updateDalteNixMode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds the reply's only top-level field; a null here means the server returned null for
     * updateDalteNixMode.
     */
    public Data(@Nullable UpdateDalteNixMode updateDalteNixMode) {
      this.updateDalteNixMode = updateDalteNixMode;
    }

    @Nullable
    public UpdateDalteNixMode updateDalteNixMode() {
      return this.updateDalteNixMode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as a null value; otherwise the nested marshaller writes
          // __typename and then the fragment's fields.
          writer.writeObject(RESPONSE_FIELDS[0], updateDalteNixMode != null ? updateDalteNixMode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateDalteNixMode=" + updateDalteNixMode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateDalteNixMode == null) ? (that.updateDalteNixMode == null) : this.updateDalteNixMode.equals(that.updateDalteNixMode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: a Data holding null hashes to (1 * 1000003) ^ 0 = 1000003.
        h ^= (updateDalteNixMode == null) ? 0 : updateDalteNixMode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateDalteNixModeDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per data mapper and reused for each object it reads.
       */
      final UpdateDalteNixMode.UpdateDalteNixModeMapper updateDalteNixModeFieldMapper = new UpdateDalteNixMode.UpdateDalteNixModeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader is given a reader positioned on the updateDalteNixMode object; because
        // the field is declared nullable, Data also accepts null here.
        final UpdateDalteNixMode updateDalteNixMode = reader.readObject(RESPONSE_FIELDS[0],
            new ResponseReader.ObjectReader<UpdateDalteNixMode>() {
              @Override
              public UpdateDalteNixMode read(ResponseReader reader) {
                return updateDalteNixModeFieldMapper.map(reader);
              }
            });
        return new Data(updateDalteNixMode);
      }
    }
  }

  public static class UpdateDalteNixMode {
    /**
     * Index 0 is the required __typename string that the mapper reads and the marshaller writes;
     * the fragment data is read by UpdateDalteNixModeFragmentsMapper with its own field array.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateDalteNixModeFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateDalteNixMode(@NotNull String typename,
        @NotNull UpdateDalteNixModeFragments fragments) {
      // Both values are required: a reply missing __typename, or a fragment wrapper that failed to
      // build, stops mapping here instead of producing a partial object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public UpdateDalteNixModeFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename goes out first, and then the fragments marshaller writes the fragment's
          // fields into the same writer, at this object's level rather than under a key of their
          // own.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateDalteNixMode{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateDalteNixMode) {
        UpdateDalteNixMode that = (UpdateDalteNixMode) o;
        // Equality descends into the fragment wrapper and so into DalteNixGroupDetailFragment's
        // equals, which means two replies compare equal only if the full group detail matches.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with typename hash T and fragments hash F, the result is ((1000003 ^ T) *
        // 1000003) ^ F, with int overflow wrapping.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateDalteNixModeMapper implements ResponseFieldMapper<UpdateDalteNixMode> {
      /**
       * Kept in a field so that each object this mapper reads reuses the same fragments mapper.
       */
      final UpdateDalteNixModeFragments.UpdateDalteNixModeFragmentsMapper fragmentsFieldMapper = new UpdateDalteNixModeFragments.UpdateDalteNixModeFragmentsMapper();

      @Override
      public UpdateDalteNixMode map(ResponseReader reader) {
        // __typename is read first, and then the fragments mapper works on the same reader, so the
        // fragment's fields come from this same object and not from a nested one.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final UpdateDalteNixModeFragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateDalteNixMode(__typename, fragments);
      }
    }

    public static class UpdateDalteNixModeFragments {
      /**
       * Required: the wrapper exists only to carry the ...DalteNixGroupDetailFragment spread of
       * the updateDalteNixMode object.
       */
      @NotNull
      final DalteNixGroupDetailFragment dalteNixGroupDetailFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public UpdateDalteNixModeFragments(
          @NotNull DalteNixGroupDetailFragment dalteNixGroupDetailFragment) {
        // A fragment that the reader returns as null fails here with
        // "dalteNixGroupDetailFragment == null" instead of producing an empty wrapper.
        this.dalteNixGroupDetailFragment = Utils.checkNotNull(dalteNixGroupDetailFragment, "dalteNixGroupDetailFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment places the fragment's fields at this object's level, matching how the
            // mapper reads them through readFragment.
            writer.writeFragment(dalteNixGroupDetailFragment.marshaller());
          }
        };
      }

      @NotNull
      public DalteNixGroupDetailFragment dalteNixGroupDetailFragment() {
        return this.dalteNixGroupDetailFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // The label is "Fragments" rather than the class name, so log output shows
          // Fragments{...}.
          $toString = "Fragments{"
            + "dalteNixGroupDetailFragment=" + dalteNixGroupDetailFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UpdateDalteNixModeFragments) {
          UpdateDalteNixModeFragments that = (UpdateDalteNixModeFragments) o;
          return this.dalteNixGroupDetailFragment.equals(that.dalteNixGroupDetailFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // A single required field, so the value is (1 * 1000003) ^
        // dalteNixGroupDetailFragment.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixGroupDetailFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class UpdateDalteNixModeFragmentsMapper implements ResponseFieldMapper<UpdateDalteNixModeFragments> {
        /**
         * With an empty condition list, the fragment is read for every returned object and not
         * only for particular __typename values.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Reused for each object, so DalteNixGroupDetailFragment's mapper is built once per
         * fragments mapper.
         */
        final DalteNixGroupDetailFragment.DalteNixGroupDetailFragmentMapper dalteNixGroupDetailFragmentFieldMapper = new DalteNixGroupDetailFragment.DalteNixGroupDetailFragmentMapper();

        @Override
        @NotNull
        public UpdateDalteNixModeFragments map(ResponseReader reader) {
          // readFragment hands the current object to this object reader, so
          // DalteNixGroupDetailFragment's mapper reads the fields listed in its fragment text from
          // that object. The result is then null-checked by the wrapper constructor.
          DalteNixGroupDetailFragment dalteNixGroupDetailFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroupDetailFragment>() {
            @Override
            public DalteNixGroupDetailFragment read(ResponseReader reader) {
              return dalteNixGroupDetailFragmentFieldMapper.map(reader);
            }
          });
          return new UpdateDalteNixModeFragments(dalteNixGroupDetailFragment);
        }
      }
    }
  }
}
