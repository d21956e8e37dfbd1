/*
 * Builds and parses one GraphQL mutation for the Apollo client: given a QuavoVex ID and a robot
 * ID, it asks the server to set them as current and reads back the resulting QuavoVex. The
 * constructor checks both IDs and stores them in Variables, which writes them as ID values when
 * the request body is composed. On the response side, DataMapper reads the root field through
 * SetCurrentQuavoVexRobotMapper, which reads __typename and then passes the same reader to
 * FragmentsMapper and the QuavoVexFragment2 mapper. Each marshaller writes back in the order its
 * mapper reads, and every value class builds its toString and hashCode once, on first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.QuavoVexFragment2;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutation "setCurrentQuavoVexAndRobot" with two required ID variables. Its payload is a single
 * QuavoVex object read through QuavoVexFragment2. Data fills both result type slots because
 * wrapData() hands the parsed data back unchanged.
 */
public final class SetCurrentQuavoVexAndRobotMutation implements ApolloOperation.Mutation<SetCurrentQuavoVexAndRobotMutation.Data, SetCurrentQuavoVexAndRobotMutation.Data, SetCurrentQuavoVexAndRobotMutation.Variables> {
  /**
   * Minified once, when the class loads. The mutation spreads QuavoVexFragment, so every fragment
   * it reaches, directly or through nesting, has to be defined in this same string or the server
   * cannot resolve the spread. Aliases such as "gender: sex" change the response key from the
   * schema field name, so mappers for those fragments must read the alias and not the schema name.
   * queryDocument returns this constant unchanged.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation setCurrentQuavoVexAndRobot($quavoVexId: ID!, $robotId: ID!) {\n"
          + "  setCurrentQuavoVexRobot(quavoVexId: $quavoVexId, robotId: $robotId) {\n"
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
   * The name must equal the operation name in the document, setCurrentQuavoVexAndRobot. It differs
   * from the root field, setCurrentQuavoVexRobot, which Data reads.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "setCurrentQuavoVexAndRobot";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final Variables variables;

  /**
   * Only null is rejected here; the ID format is not checked. A null argument fails with the given
   * message before any Variables object exists.
   */
  public SetCurrentQuavoVexAndRobotMutation(@NotNull String quavoVexId,
      @NotNull String robotId) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(robotId, "robotId == null");
    variables = new Variables(quavoVexId, robotId);
  }

  @Override
  public String operationId() {
    // A fixed string returned as this operation's id. Nothing in this class derives it from
    // OPERATION_DOCUMENT, so editing the document leaves this value as it is.
    return "a06eb1b6c496a40b013eb790d62bdd9c3b0c0fd4a5e8369008b93a2f8ed754a4";
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new DataMapper, and with it a new chain of nested mappers held in
    // fields.
    return new Data.DataMapper();
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean withDataFields, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Hands this operation and both flags, unchanged, to the library's composer; the body is not
    // assembled in this class.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withDataFields, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Holds the two IDs twice: as fields for the marshaller and as map entries for valueMap(). Both
   * are filled in the constructor, so the two forms always agree.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() always lists quavoVexId before robotId. The
     * field is transient, so the map is not part of any serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String quavoVexId;

    @NotNull
    private final String robotId;

    /**
     * Package-private and with no null checks of its own; the mutation's constructor does those
     * checks before calling it.
     */
    Variables(@NotNull String quavoVexId, @NotNull String robotId) {
      this.quavoVexId = quavoVexId;
      this.robotId = robotId;
      // The keys must match the $quavoVexId and $robotId names in the document and the
      // "variableName" entries in Data.RESPONSE_FIELDS, or the arguments would point at variables
      // that do not exist.
      valueMap.put("quavoVexId", quavoVexId);
      valueMap.put("robotId", robotId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is returned on each call, but it reads only final fields, so marshalling
      // twice writes the same two values.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // CustomType.ID matches the ID! type that the document declares for both variables.
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
          writer.writeCustom("robotId", CustomType.ID, robotId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map. Since entries are added only in the constructor, the
      // view's contents never change after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response, with one field. It is null when the mapper hands the constructor null
   * for the optional root field.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("setCurrentQuavoVexRobot", "setCurrentQuavoVexRobot", new UnmodifiableMapBuilder<String, Object>(2)
          .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "quavoVexId")
              .build())
          .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "robotId")
              .build())
          .build(), true, Collections.emptyList())
    };

    @Nullable
    final SetCurrentQuavoVexRobot setCurrentQuavoVexRobot;

    /**
     * Caches filled lazily by toString and hashCode. They are transient, so they are not part of
     * any serialized form, and volatile, so a value one thread writes is seen by others; two
     * threads may both compute the value, but from the same final fields they get the same result.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    /**
     * The hash is tracked with a separate flag because 0 can be a real hash value and cannot mean
     * "not yet computed".
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable SetCurrentQuavoVexRobot setCurrentQuavoVexRobot) {
      this.setCurrentQuavoVexRobot = setCurrentQuavoVexRobot;
    }

    @Nullable
    public SetCurrentQuavoVexRobot setCurrentQuavoVexRobot() {
      return this.setCurrentQuavoVexRobot;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the payload is null, a null marshaller is passed, so the field is written as null
          // instead of being dropped.
          writer.writeObject(RESPONSE_FIELDS[0], setCurrentQuavoVexRobot != null ? setCurrentQuavoVexRobot.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // With a null payload the result is "Data{setCurrentQuavoVexRobot=null}", and string
        // concatenation calls the payload's own toString otherwise.
        toStringCache = "Data{"
          + "setCurrentQuavoVexRobot=" + setCurrentQuavoVexRobot
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two Data objects that both hold a null payload are equal.
        return ((this.setCurrentQuavoVexRobot == null) ? (that.setCurrentQuavoVexRobot == null) : this.setCurrentQuavoVexRobot.equals(that.setCurrentQuavoVexRobot));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null payload: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, which is
      // cached and returned from then on.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (setCurrentQuavoVexRobot == null) ? 0 : setCurrentQuavoVexRobot.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * One SetCurrentQuavoVexRobotMapper is created with this mapper and reused for every map call
     * on it.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final SetCurrentQuavoVexRobot.SetCurrentQuavoVexRobotMapper setCurrentQuavoVexRobotMapper = new SetCurrentQuavoVexRobot.SetCurrentQuavoVexRobotMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is looked up by RESPONSE_FIELDS[0], so its response key must stay
        // "setCurrentQuavoVexRobot" to match the document.
        final SetCurrentQuavoVexRobot setCurrentQuavoVexRobot = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<SetCurrentQuavoVexRobot>() {
          @Override
          public SetCurrentQuavoVexRobot read(ResponseReader reader) {
            // The reader passed in here is scoped to the setCurrentQuavoVexRobot object, so the
            // nested mapper sees that object's fields and not the root's.
            return setCurrentQuavoVexRobotMapper.map(reader);
          }
        });
        // Data takes a null payload as it comes, matching the optional root field.
        return new Data(setCurrentQuavoVexRobot);
      }
    }
  }

  /**
   * The mutation payload object. It keeps its own __typename next to the QuavoVexFragment
   * fields, which sit in Fragments.
   */
  public static class SetCurrentQuavoVexRobot {
    /**
     * The __typename entry is marked non-optional by its false flag, consistent with the
     * constructor refusing a null typename.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; a null typename fails with "__typename == null" and null
     * fragments with "fragments == null".
     */
    public SetCurrentQuavoVexRobot(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, and then the fragment's fields go into the same writer at
          // the same level, the same order in which the mapper reads them.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // For example "SetCurrentQuavoVexRobot{__typename=QuavoVex, fragments=Fragments{...}}",
        // with the fragment part coming from Fragments.toString.
        toStringCache = "SetCurrentQuavoVexRobot{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetCurrentQuavoVexRobot) {
        SetCurrentQuavoVexRobot that = (SetCurrentQuavoVexRobot) o;
        // No null checks are needed, because the constructor ensures that both fields are
        // non-null.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the fields in order: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
      // fragments.hashCode(). Swapping the two steps would change every hash, though not equality.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Holds one FragmentsMapper, reused for each payload this mapper reads.
     */
    public static final class SetCurrentQuavoVexRobotMapper implements ResponseFieldMapper<SetCurrentQuavoVexRobot> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public SetCurrentQuavoVexRobot map(ResponseReader reader) {
        // __typename is read before the fragment, mirroring the document, where it comes before
        // the ...QuavoVexFragment spread in the same selection.
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The same reader is passed on, not a nested one, because the fragment's fields sit
        // directly on the payload object.
        Fragments fragments = fragmentsMapper.map(reader);
        return new SetCurrentQuavoVexRobot(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread on the payload. Only QuavoVexFragment is spread here, so
     * it is the only member.
     */
    public static class Fragments {
      /**
       * Non-null by constructor check, so the Fragments methods below use it without null guards.
       */
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      /**
       * A null fragment fails with "quavoVexFragment == null"; there is no empty Fragments.
       */
      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        this.quavoVexFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 quavoVexFragment() {
        return this.quavoVexFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's fields into the current object and not under a
            // key of their own, matching how the fields were read.
            writer.writeFragment(quavoVexFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          // Delegates to QuavoVexFragment2.toString, so the string is as long as that fragment's
          // output.
          toStringCache = "Fragments{"
            + "quavoVexFragment=" + quavoVexFragment
            + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality depends entirely on QuavoVexFragment2.equals, so two payloads with equal
          // fragment data compare equal here.
          return this.quavoVexFragment.equals(that.quavoVexFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Only one field: h = 1000003 ^ quavoVexFragment.hashCode(), computed once and cached.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= quavoVexFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is matched against the payload through its __typename. This must stay in
         * step with the "on QuavoVex" condition in OPERATION_DOCUMENT.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused on each map call.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads from the same reader as the payload, not from a nested
          // object. QuavoVexFragment2 must therefore expect the fields at this level.
          final QuavoVexFragment2 quavoVexFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(ResponseReader reader) {
              // Receives the reader from readFragment and builds the QuavoVexFragment2 from fields
              // at the payload's own level.
              return quavoVexFragmentMapper.map(reader);
            }
          });
          // If readFragment yields null, the Fragments constructor rejects it with
          // "quavoVexFragment == null", so a payload without the fragment fails here and not later
          // when it is used.
          return new Fragments(quavoVexFragment);
        }
      }
    }
  }
}
