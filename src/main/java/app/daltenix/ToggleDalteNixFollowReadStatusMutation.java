/*
 * Sends a GraphQL mutation that turns follow-reading on or off for one book and parses the book
 * details that come back. The constructor wraps bookId and isOn in Variables, which the request
 * body composer serializes along with the minified document or the operation id. On the way back,
 * DataMapper reads updateDalteNixFollowReading and hands it to UpdateDalteNixFollowReadingMapper,
 * then to CurrentDalteNixMapper. That mapper reads __typename and passes the same reader to
 * FragmentsMapper, which delegates to DalteNixDetailInfoFragment's mapper. The marshallers write
 * the same tree back out in the same shape, and each response object caches its toString and
 * hashCode on first use.
 */
package app.daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.DalteNixDetailInfoFragment;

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
 * The first two type arguments are both Data, so the parsed response and the value handed to
 * callers are the same type, which is why wrapData can return its argument unchanged.
 */
public final class ToggleDalteNixFollowReadStatusMutation implements ApolloOperation.Mutation<ToggleDalteNixFollowReadStatusMutation.Data, ToggleDalteNixFollowReadStatusMutation.Data, ToggleDalteNixFollowReadStatusMutation.Variables> {
  /**
   * Minified once at class load. Every fragment spread in the document needs a matching definition
   * further down, because a GraphQL server rejects a document that spreads an undefined fragment.
   * The selections here also fix which fields DalteNixDetailInfoFragment's mapper can find in
   * the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation toggleDalteNixFollowReadStatus($bookId: ID!, $isOn: Boolean!) {\n"
      + "  updateDalteNixFollowReading(id: $bookId, isOpenFollowReading: $isOn) {\n"
      + "    __typename\n"
      + "    currentDalteNix {\n"
      + "      __typename\n"
      + "      ...DalteNixDetailInfoFragment\n"
      + "    }\n"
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
   * The returned string matches the operation name declared in QUERY_DOCUMENT. It is sent as
   * operationName in the request body, and GraphQL servers use that to pick the operation inside
   * the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "toggleDalteNixFollowReadStatus";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() and every request body composed
   * for this instance carry the same bookId and isOn.
   */
  private final ToggleDalteNixFollowReadStatusMutation.Variables variables;

  /**
   * isOn is a primitive and cannot be null, which fits the Boolean! type of $isOn; bookId is the
   * only argument that needs a null check.
   */
  public ToggleDalteNixFollowReadStatusMutation(@NotNull String bookId, boolean isOn) {
    // Utils.checkNotNull throws a NullPointerException with this message, so a missing id fails
    // when the mutation is built and not later when the request is serialized.
    Utils.checkNotNull(bookId, "bookId == null");
    variables = new ToggleDalteNixFollowReadStatusMutation.Variables(bookId, isOn);
  }

  @Override
  public ResponseFieldMapper<ToggleDalteNixFollowReadStatusMutation.Data> responseFieldMapper() {
    // A new mapper is built on every call. Each mapper creates its child mapper as a field, so
    // this one call builds the whole chain down to DalteNixDetailInfoFragment's mapper.
    return new ToggleDalteNixFollowReadStatusMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * autoPersist and withQueryDocument are passed straight through. With autoPersist the body
   * carries operationId as the persisted-query hash, and with withQueryDocument false the document
   * text is left out, so the server has to recognise the operation by that hash alone.
   */
  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ToggleDalteNixFollowReadStatusMutation.Variables variables() {
    // Returns the same Variables instance on every call; nothing here copies or rebuilds it.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Used by the request composer as the persisted-query identifier for QUERY_DOCUMENT, so a
    // server that stores documents by id matches requests to this document through it. If the
    // document text changes and this value does not, the two fall out of step.
    return "3fba9f9a9637e29227996bd4696d6bcde7adc4ac3e59a14437ac6278a24ebb43";
  }

  @Override
  public ToggleDalteNixFollowReadStatusMutation.Data wrapData(ToggleDalteNixFollowReadStatusMutation.Data data) {
    // No conversion is needed because the raw and wrapped data types are both Data; the argument
    // passes through untouched, null included.
    return data;
  }

  /**
   * A class to allow typesafe definition of the variables
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() always lists bookId before isOn. It is
     * transient, so Java serialization skips it even though the two final fields are kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String bookId;

    private final boolean isOn;

    /**
     * Package-private, so code outside app.daltenix gets a Variables only through the mutation's
     * constructor, which has already rejected a null bookId.
     */
    Variables(@NotNull String bookId, boolean isOn) {
      this.bookId = bookId;
      this.isOn = isOn;

      // The keys must match the variable names $bookId and $isOn in QUERY_DOCUMENT, and the
      // argument maps in Data.FIELDS refer to these same names.
      valueMap.put("bookId", bookId);
      valueMap.put("isOn", isOn);
    }

    @Override public InputFieldMarshaller marshaller() {
      // Returns a fresh anonymous marshaller on each call. It reads the final fields and not
      // valueMap, so both ways of reading the variables always agree.
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Written through CustomType.ID, so the scalar adapter registered for the ID type
          // decides how the string is encoded in the variables JSON.
          writer.writeCustom("bookId", CustomType.ID, bookId);
          writer.writeBoolean("isOn", isOn);
        }
      };
    }

    @Override public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map. The map is filled only in the constructor, so
      // the view never changes after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response. It holds the single mutation field, which may be null when the
   * server returns no payload.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("updateDalteNixFollowReading", "updateDalteNixFollowReading", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "bookId")
        .build())
          .put("isOpenFollowReading", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "isOn")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateDalteNixFollowReading updateDalteNixFollowReading;

    /**
     * The three memo fields are volatile so a value cached by one thread is visible to others. Two
     * threads racing on first use just compute the same result twice, because every input field is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash. Testing $hashCode == 0 instead would
     * recompute the hash every time for any object whose hash happens to be 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateDalteNixFollowReading updateDalteNixFollowReading) {
      this.updateDalteNixFollowReading = updateDalteNixFollowReading;
    }

    public @Nullable UpdateDalteNixFollowReading updateDalteNixFollowReading() {
      return this.updateDalteNixFollowReading;
    }

    @Override public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as an explicit null and not skipped. The matching marshaller
          // is fetched only when there is an object to write.
          writer.writeObject(FIELDS[0], updateDalteNixFollowReading != null ? updateDalteNixFollowReading.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first call and reused. This is safe because the only field it reads is
      // final and the nested objects cache their own strings.
      if ($toString == null) {
        $toString = "Data{"
          + "updateDalteNixFollowReading=" + updateDalteNixFollowReading
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check also rejects null, so equals(null) returns false without reaching the
      // field comparison.
      if (o instanceof ToggleDalteNixFollowReadStatusMutation.Data) {
        ToggleDalteNixFollowReadStatusMutation.Data that = (ToggleDalteNixFollowReadStatusMutation.Data) o;
        return ((this.updateDalteNixFollowReading == null) ? (that.updateDalteNixFollowReading == null) : this.updateDalteNixFollowReading.equals(that.updateDalteNixFollowReading));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: h starts at 1 and becomes 1000003 after the multiply. A null
        // updateDalteNixFollowReading XORs in 0 and leaves 1000003, which makes the hash match
        // the null-safe equals above.
        h ^= (updateDalteNixFollowReading == null) ? 0 : updateDalteNixFollowReading.hashCode();
        // The value is stored before the flag. A thread that sees $hashCodeMemoized as true
        // through the volatile read is therefore guaranteed to see the finished hash, not the
        // default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call, so the mapper chain is not
       * rebuilt for each response.
       */
      final ToggleDalteNixFollowReadStatusMutation.UpdateDalteNixFollowReading.UpdateDalteNixFollowReadingMapper updateDalteNixFollowReadingFieldMapper = new ToggleDalteNixFollowReadStatusMutation.UpdateDalteNixFollowReading.UpdateDalteNixFollowReadingMapper();

      @Override
      public Data map(ResponseReader reader) {
        // When the response holds null for this field, readObject returns null without calling the
        // inner reader. Data then keeps the null, which the field's optional flag allows.
        final UpdateDalteNixFollowReading updateDalteNixFollowReading = reader.readObject(ToggleDalteNixFollowReadStatusMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<ToggleDalteNixFollowReadStatusMutation.UpdateDalteNixFollowReading>() {
          @Override
          public UpdateDalteNixFollowReading read(ResponseReader reader) {
            return updateDalteNixFollowReadingFieldMapper.map(reader);
          }
        });
        // Only the mapped payload is passed on; the wrapper adds no extra state of its own.
        return new Data(updateDalteNixFollowReading);
      }
    }
  }

  /**
   * Payload object of the mutation field. Both of its fields are required, so a response missing
   * either one cannot be turned into this type.
   */
  public static class UpdateDalteNixFollowReading {
    /**
     * The false flags mark both fields non-optional, which matches the checkNotNull calls in the
     * constructor.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Kept for equals, hashCode, toString and the marshaller, but no accessor exposes it outside
     * the package.
     */
    final @NotNull String typename;

    final @NotNull CurrentDalteNix currentDalteNix;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateDalteNixFollowReading(@NotNull String typename,
        @NotNull CurrentDalteNix currentDalteNix) {
      // Each argument is checked separately, so the exception message names whichever field was
      // null: "__typename == null" or "currentDalteNix == null".
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
    }

    public @NotNull CurrentDalteNix currentDalteNix() {
      return currentDalteNix;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // currentDalteNix is never null here, so its marshaller is always written.
          writer.writeObject(FIELDS[1], currentDalteNix.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateDalteNixFollowReading{"
          + "__typename=" + typename + ", "
          + "currentDalteNix=" + currentDalteNix
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateDalteNixFollowReading) {
        UpdateDalteNixFollowReading that = (UpdateDalteNixFollowReading) o;
        // No null handling is needed because the constructor has already rejected null in both
        // fields; two payloads are equal only when both their typename and book match.
        return (this.typename.equals(that.typename))
         && (this.currentDalteNix.equals(that.currentDalteNix));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field folds into h as h = h*1000003 ^ field.hashCode(). For example, if typename
        // hashed to 5, h would go 1 → 1000003 → 1000006, then be multiplied again (wrapping on int
        // overflow) before the book's hash is XORed in.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= currentDalteNix.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UpdateDalteNixFollowReadingMapper implements ResponseFieldMapper<UpdateDalteNixFollowReading> {
      /**
       * Built once with the outer mapper, so every payload this mapper reads shares one
       * CurrentDalteNixMapper.
       */
      final ToggleDalteNixFollowReadStatusMutation.CurrentDalteNix.CurrentDalteNixMapper currentDalteNixFieldMapper = new ToggleDalteNixFollowReadStatusMutation.CurrentDalteNix.CurrentDalteNixMapper();

      @Override
      public UpdateDalteNixFollowReading map(ResponseReader reader) {
        // Reads __typename first, in the same order the marshaller writes the fields.
        final String typename = reader.readString(UpdateDalteNixFollowReading.FIELDS[0]);
        // A null currentDalteNix in the response makes the constructor below throw, because the
        // field is declared non-null.
        final CurrentDalteNix currentDalteNix = reader.readObject(UpdateDalteNixFollowReading.FIELDS[1], new ResponseReader.ObjectReader<CurrentDalteNix>() {
          @Override
          public CurrentDalteNix read(ResponseReader reader) {
            return currentDalteNixFieldMapper.map(reader);
          }
        });
        // The constructor's null checks run here, so a response without __typename or
        // currentDalteNix fails at this point.
        return new UpdateDalteNixFollowReading(typename, currentDalteNix);
      }
    }
  }

  /**
   * Book object returned by the mutation. In the response it carries __typename plus all the
   * fields of DalteNixDetailInfoFragment at the same level, with no nested wrapper.
   */
  public static class CurrentDalteNix {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    /**
     * Private and reached only through fragments(), which is how callers get at the book details.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentDalteNix(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Throws when no fragment was mapped, so a CurrentDalteNix always carries book details.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename before the fragment's fields, the same order CurrentDalteNixMapper
          // reads them.
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into this same writer and not as a child object,
          // mirroring how CurrentDalteNixMapper reads them flat.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentDalteNix{"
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
      if (o instanceof CurrentDalteNix) {
        CurrentDalteNix that = (CurrentDalteNix) o;
        // Both sides are non-null by construction, so calling equals directly on this side's
        // fields cannot throw.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    /**
     * Holds the one fragment spread on currentDalteNix. The reference to
     * DalteNixDetailInfoFragment cannot be null.
     */
    public static class Fragments {
      final @NotNull DalteNixDetailInfoFragment dalteNixDetailInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DalteNixDetailInfoFragment dalteNixDetailInfoFragment) {
        this.dalteNixDetailInfoFragment = Utils.checkNotNull(dalteNixDetailInfoFragment, "dalteNixDetailInfoFragment == null");
      }

      public @NotNull DalteNixDetailInfoFragment dalteNixDetailInfoFragment() {
        return dalteNixDetailInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object being written and does
            // not open a new child object.
            writer.writeFragment(dalteNixDetailInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixDetailInfoFragment=" + dalteNixDetailInfoFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Compares through DalteNixDetailInfoFragment.equals, which sets the meaning of
          // equality for the whole response tree.
          return (this.dalteNixDetailInfoFragment.equals(that.dalteNixDetailInfoFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixDetailInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with an empty condition list, so no type condition
         * is attached to the spread and the reader is asked for the fragment without filtering by
         * type.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per FragmentsMapper, so one fragment mapper serves every book this chain
         * reads.
         */
        final DalteNixDetailInfoFragment.DalteNixDetailInfoMapper dalteNixDetailInfoFragmentFieldMapper = new DalteNixDetailInfoFragment.DalteNixDetailInfoMapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The local variable shares its name with the fragment type, so inside map the bare name
          // DalteNixDetailInfoFragment refers to this variable and not to the class.
          final DalteNixDetailInfoFragment DalteNixDetailInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixDetailInfoFragment>() {
            @Override
            public DalteNixDetailInfoFragment read(ResponseReader reader) {
              return dalteNixDetailInfoFragmentFieldMapper.map(reader);
            }
          });
          // If readFragment returned null, the Fragments constructor throws here instead of
          // storing an empty holder.
          return new Fragments(DalteNixDetailInfoFragment);
        }
      }
    }

    public static final class CurrentDalteNixMapper implements ResponseFieldMapper<CurrentDalteNix> {
      /**
       * Holds the only route from a book object to its fragment data. Replacing it changes how
       * every book in this response is parsed.
       */
      final ToggleDalteNixFollowReadStatusMutation.CurrentDalteNix.Fragments.FragmentsMapper fragmentsFieldMapper = new ToggleDalteNixFollowReadStatusMutation.CurrentDalteNix.Fragments.FragmentsMapper();

      @Override
      public CurrentDalteNix map(ResponseReader reader) {
        // Only FIELDS[0] is read here. The fragment's own fields are left on the reader for
        // fragmentsFieldMapper to pick up next.
        final String typename = reader.readString(CurrentDalteNix.FIELDS[0]);
        // The fragment is mapped from the same reader as __typename and not from a nested object.
        // DalteNixDetailInfoFragment's fields sit directly on currentDalteNix in the
        // response.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // Both values come from the same response object, so the resulting CurrentDalteNix mirrors
        // exactly one book in the payload.
        return new CurrentDalteNix(typename, fragments);
      }
    }
  }
}
