/*
 * Defines the unbindRobot GraphQL mutation for an Apollo client. The constructor takes a loop id
 * and a robot id and wraps them in Variables, and the client sends QUERY_DOCUMENT with those
 * variables through composeRequestBody. The response is built top-down: DataMapper reads the
 * unbindRobot object with UnbindRobotMapper, which reads the robot's scalars and hands
 * currentQuavoVex to CurrentQuavoVexMapper, whose FragmentsMapper passes everything else to
 * QuavoVexFragment2's mapper. Each response class keeps a static ResponseField array that its
 * mapper and its marshaller both walk by index, so reading and writing stay in the same order.
 * Every response object is immutable once built and caches its toString and hashCode on first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

import app.fragment.QuavoVexFragment2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data appears twice in the type parameters, so the wrapped result that callers receive is the
 * same type as the parsed response; wrapData below relies on that.
 */
public final class UnbindRobotMutation implements ApolloOperation.Mutation<UnbindRobotMutation.Data, UnbindRobotMutation.Data, UnbindRobotMutation.Variables> {
  /**
   * The selection below has to stay in step with the ResponseField arrays further down. Data,
   * UnbindRobot and CurrentQuavoVex read and write by position in those arrays, so a field added
   * here without a matching entry there is never read. QuavoVexFragment's mapper consumes
   * everything under the spread in currentQuavoVex.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation unbindRobot($quavoVexId: ID!, $robotId: ID!) {\n"
        + "  unbindRobot(quavoVexId: $quavoVexId, robotId: $robotId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    nickname\n"
        + "    currentQuavoVex {\n"
        + "      __typename\n"
        + "      ...QuavoVexFragment\n"
        + "    }\n"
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
        + "}"
  );

  /**
   * One shared instance for all mutations of this class; the name it returns matches the operation
   * name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "unbindRobot";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so every request composed
   * from one instance carries the same two ids.
   */
  private final UnbindRobotMutation.Variables variables;

  /**
   * Both ids are checked here, before Variables exists; checkNotNull throws NullPointerException
   * with the given message. For example, new UnbindRobotMutation(loopId, null) passes the first
   * check and fails on the robotId check, so no Variables object is created.
   */
  public UnbindRobotMutation(@NotNull String quavoVexId, @NotNull String robotId) {
    Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    Utils.checkNotNull(robotId, "robotId == null");
    variables = new UnbindRobotMutation.Variables(quavoVexId, robotId);
  }

  @Override
  public ResponseFieldMapper<UnbindRobotMutation.Data> responseFieldMapper() {
    // A new DataMapper is built on each call, and it creates its own chain of nested mappers, so
    // two parses never share mapper instances.
    return new UnbindRobotMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    // Returns the text minified once when the class loads, so requests do not minify it again.
    return QUERY_DOCUMENT;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer receives this operation and uses its accessors for the name, variables and
    // document. The two flags are passed through unchanged, and the scalar adapters encode the
    // ID-typed variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public UnbindRobotMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed identifier that does not depend on the variables, so every instance of this mutation
    // returns the same string.
    return "9a3303892fb47711cf7abfe00d0c69f56f54afaa9a9c76beaf538034b4cc3ddd";
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, because the parsed type and the wrapped type are both Data; nothing is copied or
    // transformed.
    return data;
  }

  /**
   * Root of the response. It holds the single top-level unbindRobot field, which may be null when
   * the server returns no robot.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map marks quavoVexId and robotId as references to operation variables of those
     * names, not literal values. The true flag marks the field as optional, so a null unbindRobot
     * is accepted when the response is read.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("unbindRobot", "unbindRobot", new UnmodifiableMapBuilder<String, Object>(2)
        .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "quavoVexId")
          .build())
        .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "robotId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final UnbindRobotMutation.UnbindRobot unbindRobot;

    /**
     * $toString, $hashCode and $hashCodeMemoized are caches filled on first use. Transient keeps
     * them out of the serialized form, and volatile makes a filled value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check here, because a null robot is a valid response for this field.
     */
    public Data(@Nullable UnbindRobotMutation.UnbindRobot unbindRobot) {
      this.unbindRobot = unbindRobot;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null robot is written as a null object rather than skipped, so the field still
          // appears in the output.
          writer.writeObject(fields[0], unbindRobot != null ? unbindRobot.marshaller() : null);
        }
      };
    }

    @Nullable
    public UnbindRobotMutation.UnbindRobot getUnbindRobot() {
      return unbindRobot;
    }

    @Override
    public String toString() {
      // The string is built only on the first call. If two threads race, each builds the same text
      // from final fields, and the last write wins.
      if ($toString == null) {
        $toString = "Data{"
          + "unbindRobot=" + unbindRobot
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
        // Two Data objects are equal when both robots are null or the robots are equal, which
        // matches the null handling in hashCode below.
        return ((this.unbindRobot == null) ? (that.unbindRobot == null) : this.unbindRobot.equals(that.unbindRobot));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the robot's hash. With a null robot the
      // result is 1 * 1000003 ^ 0 = 1000003. The flag is written after $hashCode, so a thread that
      // sees the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (unbindRobot == null) ? 0 : unbindRobot.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one UnbindRobotMapper, created together with the DataMapper and reused for every map
     * call on this instance.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final UnbindRobotMutation.UnbindRobot.UnbindRobotMapper unbindRobotMapper = new UnbindRobotMutation.UnbindRobot.UnbindRobotMapper();

      @Override
      public UnbindRobotMutation.Data map(ResponseReader reader) {
        // The ObjectReader runs with a reader positioned inside the unbindRobot object, so
        // UnbindRobotMapper sees that object's own fields by the names in its fields array.
        final UnbindRobotMutation.UnbindRobot unbindRobot = reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<UnbindRobotMutation.UnbindRobot>() {
          @Override
          public UnbindRobotMutation.UnbindRobot read(ResponseReader reader) {
            return unbindRobotMapper.map(reader);
          }
        });

        return new UnbindRobotMutation.Data(unbindRobot);
      }
    }
  }

  /**
   * The robot returned by unbindRobot, with its family loop as the server reports it after the
   * call. Only __typename and id are required; nickname and currentQuavoVex may be null.
   */
  public static class UnbindRobot {
    /**
     * The order is fixed: the mapper reads and the marshaller writes indexes 0 to 3 in this
     * sequence. id is a custom ID scalar handled by the scalar adapters, and the last two entries
     * are flagged optional.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String nickname;

    @Nullable
    final UnbindRobotMutation.CurrentQuavoVex currentQuavoVex;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnbindRobot(@NotNull String __typename, @NotNull String id, @Nullable String nickname,
        @Nullable UnbindRobotMutation.CurrentQuavoVex currentQuavoVex) {
      // A null __typename or id from the mapper throws here, so a response missing either field
      // fails to map instead of yielding a partial robot.
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
      this.currentQuavoVex = currentQuavoVex;
    }

    /**
     * Only currentQuavoVex has a public getter. typename, id and nickname are package-private
     * fields, reachable only from code in the same package.
     */
    @Nullable
    public UnbindRobotMutation.CurrentQuavoVex getCurrentQuavoVex() {
      return currentQuavoVex;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField. It holds because
          // fields[1] was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          writer.writeString(fields[2], nickname);
          // A null loop is written as null. Otherwise its own marshaller writes __typename
          // followed by the fragment's fields.
          writer.writeObject(fields[3], currentQuavoVex != null ? currentQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnbindRobot{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "currentQuavoVex=" + currentQuavoVex
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnbindRobot) {
        UnbindRobot that = (UnbindRobot) o;
        // typename and id are compared directly because the constructor guarantees they are
        // non-null. nickname and currentQuavoVex use the null-tolerant form.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.currentQuavoVex == null) ? (that.currentQuavoVex == null) : this.currentQuavoVex.equals(that.currentQuavoVex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, over four fields in declaration order. Each step multiplies by
      // 1000003 and then XORs in one field's hash, using 0 for a null nickname or loop, so a
      // value's position affects the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UnbindRobotMapper implements ResponseFieldMapper<UnbindRobot> {
      /**
       * One CurrentQuavoVexMapper per UnbindRobotMapper, reused across map calls.
       */
      final UnbindRobotMutation.CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexMapper = new UnbindRobotMutation.CurrentQuavoVex.CurrentQuavoVexMapper();

      @Override
      public UnbindRobotMutation.UnbindRobot map(ResponseReader reader) {
        final String __typename = reader.readString(UnbindRobotMutation.UnbindRobot.fields[0]);
        // The ID scalar adapter produces the value. The cast assumes it yields a String, and any
        // other type raises ClassCastException at this line.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) UnbindRobotMutation.UnbindRobot.fields[1]);
        final String nickname = reader.readString(UnbindRobotMutation.UnbindRobot.fields[2]);
        // The nested mapper runs only when currentQuavoVex holds an object. A null loop skips it
        // and reaches the constructor as null, which that field allows.
        final UnbindRobotMutation.CurrentQuavoVex currentQuavoVex = reader.readObject(UnbindRobotMutation.UnbindRobot.fields[3], new ResponseReader.ObjectReader<UnbindRobotMutation.CurrentQuavoVex>() {
          @Override
          public UnbindRobotMutation.CurrentQuavoVex read(ResponseReader reader) {
            return currentQuavoVexMapper.map(reader);
          }
        });

        return new UnbindRobotMutation.UnbindRobot(__typename, id, nickname, currentQuavoVex);
      }
    }
  }

  /**
   * The family loop after the unbind. Its content lives entirely in the QuavoVexFragment held by
   * fragments; only __typename is read directly.
   */
  public static class CurrentQuavoVex {
    /**
     * Index 0 drives both the __typename read in the mapper and the __typename write in the
     * marshaller.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UnbindRobotMutation.CurrentQuavoVex.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentQuavoVex(@NotNull String __typename,
        @NotNull UnbindRobotMutation.CurrentQuavoVex.Fragments fragments) {
      // Both checks throw NullPointerException, so a loop object cannot exist without its type
      // name and its fragment holder.
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public UnbindRobotMutation.CurrentQuavoVex.Fragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The fragment writes into the same writer rather than into a nested object. This
          // mirrors the mapper, which reads __typename and the fragment from one reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentQuavoVex{"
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
      if (o instanceof CurrentQuavoVex) {
        CurrentQuavoVex that = (CurrentQuavoVex) o;
        // fragments is compared without a null test because the constructor rejects null.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With typename hash t and fragments hash f, the result is ((1000003 ^ t) * 1000003) ^ f, in
      // int arithmetic that wraps on overflow.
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

    public static final class CurrentQuavoVexMapper implements ResponseFieldMapper<CurrentQuavoVex> {
      final UnbindRobotMutation.CurrentQuavoVex.Fragments.FragmentsMapper fragmentsMapper = new UnbindRobotMutation.CurrentQuavoVex.Fragments.FragmentsMapper();

      @Override
      public UnbindRobotMutation.CurrentQuavoVex map(ResponseReader reader) {
        final String __typename = reader.readString(UnbindRobotMutation.CurrentQuavoVex.fields[0]);
        // The same reader is passed on, not a nested one, because the fragment's fields sit beside
        // __typename in the same currentQuavoVex object.
        final UnbindRobotMutation.CurrentQuavoVex.Fragments fragments = fragmentsMapper.map(reader);

        return new UnbindRobotMutation.CurrentQuavoVex(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread on currentQuavoVex. Both the field and the constructor
     * require it to be non-null.
     */
    public static class Fragments {
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        // Throws NullPointerException on null, which is what makes a failed fragment read abort
        // the whole mapping.
        this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 getQuavoVexFragment() {
        return this.quavoVexFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller add its fields at the current level,
            // with no wrapping object, matching how the fields arrived.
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
        // For a fragment hash q the result is 1000003 ^ q, computed once and then served from the
        // cache.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= quavoVexFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Names __typename as the key and lists no conditions, so this entry places no restriction
         * on which object types the fragment is read for.
         */
        static final ResponseField[] fields = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One fragment mapper per FragmentsMapper, shared by every map call on this instance.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        public @NotNull UnbindRobotMutation.CurrentQuavoVex.Fragments map(ResponseReader reader) {
          // Fragments rejects a null quavoVexFragment. If this fragment cannot be read for the
          // response type, mapping fails with NullPointerException instead of producing an empty
          // Fragments.
          final QuavoVexFragment2 quavoVexFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(ResponseReader reader) {
              // Reads the fragment's fields, such as id, child, members and robots, from the
              // current loop object and returns the built fragment.
              return quavoVexFragmentMapper.map(reader);
            }
          });

          return new UnbindRobotMutation.CurrentQuavoVex.Fragments(quavoVexFragment);
        }
      }
    }
  }

  /**
   * The values bound to $quavoVexId and $robotId. The constructor is package-private and does no
   * null checks of its own; it relies on the UnbindRobotMutation constructor for that.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Kept as plain fields so that marshaller() reads the ids directly, without going through
     * valueMap.
     */
    @NotNull
    private final String quavoVexId;

    @NotNull
    private final String robotId;

    /**
     * A LinkedHashMap keeps quavoVexId ahead of robotId, the same order marshaller() writes
     * them. The map is transient, so only the two final fields survive serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String quavoVexId, @NotNull String robotId) {
      this.quavoVexId = quavoVexId;
      this.robotId = robotId;
      // The insertion order here fixes the iteration order that valueMap() exposes: quavoVexId
      // first, then robotId.
      this.valueMap.put("quavoVexId", quavoVexId);
      this.valueMap.put("robotId", robotId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are sent as the ID custom scalar and encoded by the scalar adapters. The
          // names must match $quavoVexId and $robotId in QUERY_DOCUMENT and the variableName
          // entries in Data.fields.
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
          writer.writeCustom("robotId", CustomType.ID, robotId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map read-only on each call, so callers cannot change it. The view reflects the
      // underlying map, which is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
