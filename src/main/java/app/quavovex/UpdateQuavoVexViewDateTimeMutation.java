/*
 * Describes one GraphQL mutation for the Apollo client: it takes a single required quavoVexId,
 * sends a document that calls updateQuavoVexMemberVisitTime and selects the whole QuavoVexFragment
 * tree, and turns the reply into typed objects. The constructor checks the id and stores it in a
 * Variables object, which the request side reads through variables(), queryDocument() and
 * composeRequestBody(). Replies are read by a chain of mappers: Data.DataMapper, then
 * UpdateQuavoVexMemberVisitTimeMapper, then FragmentsMapper, then QuavoVexFragment2's mapper. Each
 * level's marshaller writes the same shape back out. Data, UpdateQuavoVexMemberVisitTime and
 * Fragments hold only final fields and cache their string form and hash code on first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.QuavoVexFragment2;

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
 * Data serves as both the raw and the wrapped result type, which is why wrapData can hand back its
 * argument unchanged. Every instance shares the static document, name and id, and differs only in
 * its Variables.
 */
public final class UpdateQuavoVexViewDateTimeMutation implements ApolloOperation.Mutation<UpdateQuavoVexViewDateTimeMutation.Data, UpdateQuavoVexViewDateTimeMutation.Data, UpdateQuavoVexViewDateTimeMutation.Variables> {

  /**
   * The persisted id returned by operationId() is tied to this exact text, so any edit here, including
   * whitespace or fragment order, has to change together with that id. Every fragment spread in
   * the text must also be defined in it, or the server rejects the document.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateQuavoVexViewDateTime($quavoVexId: ID!) {\n"
      + "  updateQuavoVexMemberVisitTime(quavoVexId: $quavoVexId) {\n"
      + "    __typename\n"
      + "    ...QuavoVexFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment QuavoVexFragment on QuavoVex {\n"
      + "  __typename\n"
      + "  id\n"
      + "  child {\n"
      + "    __typename\n"
      + "    ...ChildFragment\n"
      + "  }\n"
      + "  members {\n"
      + "    __typename\n"
      + "    ...FamilyMemberFragment\n"
      + "    createdAt\n"
      + "    isAdmin\n"
      + "  }\n"
      + "  robots {\n"
      + "    __typename\n"
      + "    robot {\n"
      + "      __typename\n"
      + "      ...RobotInfoFragment\n"
      + "    }\n"
      + "    createdAt\n"
      + "  }\n"
      + "  pendingRequestCount\n"
      + "  viewerMemberLastVisitedAt\n"
      + "  viewerRobotLastVisitedAt\n"
      + "  userVipCollection {\n"
      + "    __typename\n"
      + "    ...UserVipBaseInfoFragment\n"
      + "  }\n"
      + "  deepReadVip {\n"
      + "    __typename\n"
      + "    status\n"
      + "    expiredAt\n"
      + "  }\n"
      + "}\n"
      + "fragment ChildFragment on Child {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nickname\n"
      + "  avatar\n"
      + "  gender: sex\n"
      + "  birthday\n"
      + "  isJoinRanking\n"
      + "}\n"
      + "fragment FamilyMemberFragment on Member {\n"
      + "  __typename\n"
      + "  user {\n"
      + "    __typename\n"
      + "    ...UserFragment\n"
      + "  }\n"
      + "  role {\n"
      + "    __typename\n"
      + "    ...RoleFragment\n"
      + "  }\n"
      + "  currentRobot {\n"
      + "    __typename\n"
      + "    ...RobotInfoFragment\n"
      + "  }\n"
      + "  isAdmin\n"
      + "  createdAt\n"
      + "}\n"
      + "fragment UserFragment on User {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nickname\n"
      + "  avatar\n"
      + "  mobile\n"
      + "  individuationStatus\n"
      + "  netease {\n"
      + "    __typename\n"
      + "    ...NeteaseFragment\n"
      + "  }\n"
      + "  mqtt {\n"
      + "    __typename\n"
      + "    ...MqttFragment\n"
      + "  }\n"
      + "  country {\n"
      + "    __typename\n"
      + "    ...CountryFragment\n"
      + "  }\n"
      + "  sns {\n"
      + "    __typename\n"
      + "    ...SnsFragment\n"
      + "  }\n"
      + "  youzanAccount {\n"
      + "    __typename\n"
      + "    ...YouzanAccountFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment NeteaseFragment on Netease {\n"
      + "  __typename\n"
      + "  accid\n"
      + "  token\n"
      + "}\n"
      + "fragment MqttFragment on Mqtt {\n"
      + "  __typename\n"
      + "  brokerUrl\n"
      + "  topic\n"
      + "  clientId\n"
      + "  userName\n"
      + "  password\n"
      + "}\n"
      + "fragment CountryFragment on Country {\n"
      + "  __typename\n"
      + "  region\n"
      + "  name\n"
      + "  diallingCode\n"
      + "  weight\n"
      + "}\n"
      + "fragment SnsFragment on Sns {\n"
      + "  __typename\n"
      + "  type\n"
      + "  account\n"
      + "}\n"
      + "fragment YouzanAccountFragment on YouzanAccount {\n"
      + "  __typename\n"
      + "  openId\n"
      + "  cookieKey\n"
      + "  cookieValue\n"
      + "}\n"
      + "fragment RoleFragment on Role {\n"
      + "  __typename\n"
      + "  name\n"
      + "  localizedName\n"
      + "}\n"
      + "fragment RobotInfoFragment on Robot {\n"
      + "  __typename\n"
      + "  id\n"
      + "  udid\n"
      + "  modelName\n"
      + "  sku\n"
      + "  region\n"
      + "  netease {\n"
      + "    __typename\n"
      + "    ...NeteaseFragment\n"
      + "  }\n"
      + "  mqtt {\n"
      + "    __typename\n"
      + "    ...MqttFragment\n"
      + "  }\n"
      + "  attachment {\n"
      + "    __typename\n"
      + "    ...AttachmentFragment\n"
      + "  }\n"
      + "  nightMode {\n"
      + "    __typename\n"
      + "    ...NightModeFragment\n"
      + "  }\n"
      + "  timezone\n"
      + "  currentLanguage {\n"
      + "    __typename\n"
      + "    ...LanguageFragment\n"
      + "  }\n"
      + "  supportedLanguages {\n"
      + "    __typename\n"
      + "    ...LanguageFragment\n"
      + "  }\n"
      + "  version {\n"
      + "    __typename\n"
      + "    ...RobotVersionFragment\n"
      + "  }\n"
      + "  ksMembership: kaishuUser {\n"
      + "    __typename\n"
      + "    ... KsMembershipOfDeviceFragment\n"
      + "  }\n"
      + "  robotVip {\n"
      + "    __typename\n"
      + "    ...RobotVipBaseInfoFragment\n"
      + "  }\n"
      + "  extendFunctions {\n"
      + "    __typename\n"
      + "    ...RobotFingerReadingFragment\n"
      + "    ...RobotLightFragment\n"
      + "    ...RobotPlayerControlFragment\n"
      + "    ...RobotRemoteShutDownFragment\n"
      + "    ...RobotListenDalteNixFragment\n"
      + "    ...RobotEyesSettingFragment\n"
      + "    ...RobotBoundAlbumFragment\n"
      + "    ...RobotPushAlbumAllFragment\n"
      + "    ...RobotSupportListTypePlayFragment\n"
      + "    ...AutoPlayClassScheduleFragment\n"
      + "    ...IsDeviceSupportFollowReadFragment\n"
      + "    ...IsDeviceSupportPointReadFragment\n"
      + "    ...RobotBaiduDiskFragment\n"
      + "    ...RobotPushCourseVoiceFragment\n"
      + "    ...KsResSupportStatusFragment\n"
      + "    ...RobotBluetoothListeningFragment\n"
      + "    ...RobotChildLockFragment\n"
      + "    ...RobotReadingSpeedFragment\n"
      + "    ...RobotAutomaticShutdownFragment\n"
      + "    ...RobotChildSecurityAlarmFragment\n"
      + "    ...RobotNotDisturbFragment\n"
      + "    ...RobotSilenceChatFragment\n"
      + "    ...RobotDeepReadingFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment AttachmentFragment on RobotAttachment {\n"
      + "  __typename\n"
      + "  systemVersion\n"
      + "  wifiSsid\n"
      + "  lukaVersion\n"
      + "  romVersion\n"
      + "}\n"
      + "fragment NightModeFragment on RobotNightMode {\n"
      + "  __typename\n"
      + "  openNightMode\n"
      + "  nightModeStart\n"
      + "  nightModeEnd\n"
      + "}\n"
      + "fragment LanguageFragment on Language {\n"
      + "  __typename\n"
      + "  id\n"
      + "  locale\n"
      + "  name\n"
      + "}\n"
      + "fragment RobotVersionFragment on RobotVersion {\n"
      + "  __typename\n"
      + "  masterVersionName\n"
      + "  masterVersionCode\n"
      + "  latestMasterVersionName\n"
      + "  latestMasterVersionCode\n"
      + "  latestMasterVersionDescription\n"
      + "  romVersionName\n"
      + "}\n"
      + "fragment KsMembershipOfDeviceFragment on User {\n"
      + "  __typename\n"
      + "  id\n"
      + "  mobile\n"
      + "  nickname\n"
      + "  avatar\n"
      + "  membership: kaishuAccount {\n"
      + "    __typename\n"
      + "    isValid: isVip\n"
      + "    expireAt\n"
      + "  }\n"
      + "  currentQuavoVex {\n"
      + "    __typename\n"
      + "    members {\n"
      + "      __typename\n"
      + "      user {\n"
      + "        __typename\n"
      + "        id\n"
      + "      }\n"
      + "      role {\n"
      + "        __typename\n"
      + "        ... RoleFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment RobotVipBaseInfoFragment on RobotVip {\n"
      + "  __typename\n"
      + "  isSupportListenVip\n"
      + "  isListenVip\n"
      + "  isSupportReadVip\n"
      + "  isReadVip\n"
      + "  listenVipExpiredAt\n"
      + "  readVipExpiredAt\n"
      + "}\n"
      + "fragment RobotFingerReadingFragment on RobotFingerReading {\n"
      + "  __typename\n"
      + "  isSupport\n"
      + "  openWordFingerReading\n"
      + "  wordFingerReadingMode\n"
      + "  chineseFingerReadingMode\n"
      + "  status\n"
      + "  isSupportEnglishFollowMode\n"
      + "  isSupportEnglishSentenceMode\n"
      + "  isSupportChineseSentenceMode\n"
      + "}\n"
      + "fragment RobotLightFragment on RobotLight {\n"
      + "  __typename\n"
      + "  isSupport\n"
      + "  turnonTimerLight\n"
      + "  turnoffLightTime\n"
      + "  turnoffLightEndTime\n"
      + "  lightLevel\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotPlayerControlFragment on RobotPlayerControl {\n"
      + "  __typename\n"
      + "  isSupport\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotRemoteShutDownFragment on RobotRemoteShutdown {\n"
      + "  __typename\n"
      + "  isSupport\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotListenDalteNixFragment on RobotListenDalteNix {\n"
      + "  __typename\n"
      + "  isSupport\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotEyesSettingFragment on RobotEye {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isAutoCloseEyes: isOpenTimer\n"
      + "  modeName: mode\n"
      + "  closeEyesTime: turnoffStartTime\n"
      + "  opneEyesTime: turnoffEndTime\n"
      + "}\n"
      + "fragment RobotBoundAlbumFragment on RobotBoundAlbum {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotPushAlbumAllFragment on RobotPushAlbumAll {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotSupportListTypePlayFragment on RobotPlayerResource {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment AutoPlayClassScheduleFragment on RobotAutomaticListening {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "  isSupportVolumeFunction\n"
      + "  isOpenSoundVolume\n"
      + "  soundVolume\n"
      + "}\n"
      + "fragment IsDeviceSupportFollowReadFragment on RobotFollowReading {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment IsDeviceSupportPointReadFragment on RobotPointReading {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotBaiduDiskFragment on RobotBaiduDisk {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isSupportFavorite\n"
      + "}\n"
      + "fragment RobotPushCourseVoiceFragment on RobotPushCourseVoice {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment KsResSupportStatusFragment on RobotKaishuCategory {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotBluetoothListeningFragment on RobotBluetoothListening {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotChildLockFragment on RobotChildLock {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment RobotReadingSpeedFragment on RobotPlaySpeed {\n"
      + "  __typename\n"
      + "  status\n"
      + "  dalteNixVoiceSpeedValue\n"
      + "}\n"
      + "fragment RobotAutomaticShutdownFragment on RobotAutomaticShutdown {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "}\n"
      + "fragment RobotChildSecurityAlarmFragment on RobotChildSecurityAlarm {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "}\n"
      + "fragment RobotNotDisturbFragment on RobotNotDisturb {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "  notDisturbStartTime\n"
      + "  notDisturbEndTime\n"
      + "}\n"
      + "fragment RobotSilenceChatFragment on RobotSilenceChat {\n"
      + "  __typename\n"
      + "  status\n"
      + "  isOpen\n"
      + "  silenceChatStartTime\n"
      + "  silenceChatEndTime\n"
      + "}\n"
      + "fragment RobotDeepReadingFragment on RobotDeepReading {\n"
      + "  __typename\n"
      + "  status\n"
      + "}\n"
      + "fragment UserVipBaseInfoFragment on UserVip {\n"
      + "  __typename\n"
      + "  type\n"
      + "  number\n"
      + "  link\n"
      + "}");

  /**
   * This must match the operation name written after "mutation" in the document. The server-side
   * field it calls, updateQuavoVexMemberVisitTime, has a different name.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    // The anonymous class is created once, as a static constant, so name() returns the same
    // OperationName object on every call.
    @Override
    public String name() {
      return "updateQuavoVexViewDateTime";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() and the request body built from
   * this operation always see the id given at construction.
   */
  private final UpdateQuavoVexViewDateTimeMutation.Variables variables;

  /**
   * A null id fails at the check below with the message "quavoVexId == null", before any Variables
   * object is made. An empty string passes the check and is sent as it is.
   */
  public UpdateQuavoVexViewDateTimeMutation(@NotNull String quavoVexId) {
    Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    variables = new UpdateQuavoVexViewDateTimeMutation.Variables(quavoVexId);
  }

  // Operation document sent to the server.
  @Override
  public String queryDocument() {
    // Returns the minified text, not the readable one above, so what is sent has the indentation
    // and line breaks squeezed out.
    return OPERATION_DOCUMENT;
  }

  /**
   * Passes this whole operation to the composer so it can pull the name, the variables and the
   * document from the methods here. The two flags decide whether the persisted id and the document
   * text go into the body.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  // Variables of this operation.
  @Override
  public UpdateQuavoVexViewDateTimeMutation.Variables variables() {
    // Returns the same Variables object on every call, not a copy.
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  // Persisted operation id.
  @Override
  public String operationId() {
    // A fixed string returned for every instance whatever the id variable holds, since it names
    // the document and not the values sent with it.
    return "2d29d3cf03b6428a766c2961e3064867e04a3c94075d9226502bcc3730a50414";
  }

  /**
   * Nothing needs converting, because the raw and wrapped types are the same class.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  // Mapper that reads the response data.
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call. Each mapper builds its own nested mapper, so two parses never
    // share mapper objects.
    return new Data.DataMapper();
  }

  /**
   * Root of the reply. It holds the single top-level field the document selects.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument is bound by reference to the variable named "quavoVexId", so this name, the
     * "$quavoVexId" in the document and the key stored in Variables must all stay identical.
     * Renaming only one leaves the argument unbound.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("updateQuavoVexMemberVisitTime", "updateQuavoVexMemberVisitTime", new UnmodifiableMapBuilder<String, Object>(1)
          .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
          .put("variableName", "quavoVexId")
        .build()).build(), true, Collections.emptyList())
    };

    /**
     * May be null: FIELDS marks this field as optional, so a reply with null here still produces a
     * Data object.
     */
    @Nullable
    final UpdateQuavoVexMemberVisitTime updateQuavoVexMemberVisitTime;

    /**
     * Cached by toString(). It is transient, so it is not serialized, and volatile, so a value set
     * on one thread is seen by others. Two threads may both build it, but both get the same text
     * because the field it reads is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because 0 can be a real hash. Checking the cached int for 0 would
     * recompute that case on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateQuavoVexMemberVisitTime updateQuavoVexMemberVisitTime) {
      this.updateQuavoVexMemberVisitTime = updateQuavoVexMemberVisitTime;
    }

    @Nullable
    public UpdateQuavoVexMemberVisitTime updateQuavoVexMemberVisitTime() {
      return this.updateQuavoVexMemberVisitTime;
    }

    // Marshaller that writes this data back to a response writer.
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing result is written as a null object and not skipped, which keeps the written
          // shape matching FIELDS[0].
          writer.writeObject(FIELDS[0], updateQuavoVexMemberVisitTime != null ? updateQuavoVexMemberVisitTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call only. Later calls return the cached text even if the nested object's
      // own text would differ.
      if ($toString == null) {
        $toString = "Data{"
          + "updateQuavoVexMemberVisitTime=" + updateQuavoVexMemberVisitTime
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
        // Two Data objects with a null result are equal. Otherwise equality depends on the nested
        // object's equals.
        return (this.updateQuavoVexMemberVisitTime == null) ? (that.updateQuavoVexMemberVisitTime == null) : this.updateQuavoVexMemberVisitTime.equals(that.updateQuavoVexMemberVisitTime);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: h starts at 1, becomes 1000003 after the multiply, and is then XORed with
      // the field's hash. With a null result the hash is therefore 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateQuavoVexMemberVisitTime == null) ? 0 : updateQuavoVexMemberVisitTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map() call on that DataMapper.
       */
      final UpdateQuavoVexMemberVisitTime.UpdateQuavoVexMemberVisitTimeMapper updateQuavoVexMemberVisitTimeMapper = new UpdateQuavoVexMemberVisitTime.UpdateQuavoVexMemberVisitTimeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader positioned on the nested object and hands it to the
        // nested mapper. The result, null or not, goes straight into Data.
        final UpdateQuavoVexMemberVisitTime updateQuavoVexMemberVisitTime = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<UpdateQuavoVexMemberVisitTime>() {
          @Override
          public UpdateQuavoVexMemberVisitTime read(ResponseReader reader) {
            return updateQuavoVexMemberVisitTimeMapper.map(reader);
          }
        });
        return new Data(updateQuavoVexMemberVisitTime);
      }
    }
  }

  /**
   * The object returned by the mutation. It holds its __typename and the QuavoVexFragment data
   * read from the same level of the response. Both are required.
   */
  public static class UpdateQuavoVexMemberVisitTime {
    /**
     * FIELDS[0] is the entry used both to read and to write __typename at this level. It is marked
     * non-optional, matching the null check in the constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateQuavoVexMemberVisitTime.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a reply that lacks __typename or fragment data fails here
     * instead of yielding a half-built object.
     */
    public UpdateQuavoVexMemberVisitTime(@NotNull String typename, @NotNull UpdateQuavoVexMemberVisitTime.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public UpdateQuavoVexMemberVisitTime.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then the fragment's fields into the same writer, so the output is one
     * flat object, the mirror of how the mapper reads it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateQuavoVexMemberVisitTime{"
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
      if (o instanceof UpdateQuavoVexMemberVisitTime) {
        UpdateQuavoVexMemberVisitTime that = (UpdateQuavoVexMemberVisitTime) o;
        // No null checks are needed here, because the constructor rejects null for both fields.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: h goes 1, then 1000003, then XOR with the typename hash, multiplied by
      // 1000003 again, then XOR with the fragments hash. Swapping the two fields gives a different
      // result, so field order matters.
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

    public static final class UpdateQuavoVexMemberVisitTimeMapper implements ResponseFieldMapper<UpdateQuavoVexMemberVisitTime> {
      /**
       * One fragments mapper per instance of this mapper, reused across calls.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public UpdateQuavoVexMemberVisitTime map(ResponseReader reader) {
        // __typename is read from the same reader as the fragment fields, because the document
        // spreads QuavoVexFragment directly inside this selection. Its fields sit beside
        // __typename in one response object, not in a nested one.
        final String __typename = reader.readString(FIELDS[0]);
        // Reading __typename first and then the fragments follows the order in which the
        // marshaller writes them.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new UpdateQuavoVexMemberVisitTime(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment data spread into the mutation result, so callers reach it through
     * getQuavoVexFragment() rather than through individual fields.
     */
    public static class Fragments {
      /**
       * Holds the fragment data as read. The constructor refuses null, so a failed fragment read
       * surfaces as an error when Fragments is built.
       */
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 quavoVexFragment() {
        return this.quavoVexFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts the fragment's fields into the current object instead of under a
            // new key, which keeps them flat beside __typename.
            writer.writeFragment(quavoVexFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "quavoVexFragment=" + quavoVexFragment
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
          return this.quavoVexFragment.equals(that.quavoVexFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= quavoVexFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Built by UpdateQuavoVexMemberVisitTimeMapper and given the same reader that parent uses,
       * not a nested one.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Only __typename is declared here. The fragment's own fields are described by
         * QuavoVexFragment2's mapper, which reads from the same reader.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The actual field-by-field parsing of QuavoVexFragment lives in this mapper. This class
         * only adapts its result into Fragments.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The __typename entry marks where the fragment begins. The callback passes its reader
          // to QuavoVexFragment2's mapper, and whatever that returns is checked for null when
          // Fragments is built below.
          final QuavoVexFragment2 quavoVexFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(ResponseReader reader) {
              return quavoVexFragmentMapper.map(reader);
            }
          });
          return new Fragments(quavoVexFragment);
        }
      }
    }
  }

  /**
   * Carries the one input value two ways: a typed field used by the marshaller, and a
   * name-to-value map returned by valueMap().
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    @NotNull private final String quavoVexId;
    /**
     * A LinkedHashMap keeps entries in insertion order, so valueMap() lists variables in the order
     * they were put. It is transient, so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so the usual way in is the operation's constructor, which checks the id for
     * null first.
     */
    Variables(@NotNull String quavoVexId) {
      this.quavoVexId = quavoVexId;
      // The key must stay the same as the name written by the marshaller below, or the map and the
      // request body would describe different variables.
      this.valueMap.put("quavoVexId", quavoVexId);
    }

    // Marshaller that writes the variables into the request.
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        // Writes only quavoVexId, and reads the typed field, not the map. The two agree because
        // both are set from the same argument in the constructor.
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // The value is written as the ID custom type to match the "ID!" declared for
          // $quavoVexId in the document.
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
        }
      };
    }

    // Variable values by name.
    @Override public Map<String, Object> valueMap() {
      // Wraps the map in a fresh read-only view on each call. Callers cannot change it, but the
      // view reflects the underlying map instead of copying it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
