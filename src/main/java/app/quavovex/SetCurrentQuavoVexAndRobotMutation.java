package app.quavovex;

import ai.ling.api.type.CustomType;

import app.fragment.QuavoVexFragment2;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.n_2;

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
 * e() hands the parsed data back unchanged.
 */
public final class SetCurrentQuavoVexAndRobotMutation implements com.apollographql.apollo.api.k_2<SetCurrentQuavoVexAndRobotMutation.Data, SetCurrentQuavoVexAndRobotMutation.Data, SetCurrentQuavoVexAndRobotMutation.Variables> {
  /**
   * GraphQL requires every fragment spread here to have exactly one definition in this text, and
   * every definition to be used. Adding or removing a spread therefore means adding or removing
   * its definition too. Aliases such as "gender: sex" and "ksMembership: kaishuUser" become the
   * response keys, so the fragment mappers must read the alias, not the schema field name.
   */
  public static final String OPERATION_DOCUMENT = h_2.a(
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
   * This string must match the operation name declared in OPERATION_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.m_2 OPERATION_NAME = new com.apollographql.apollo.api.m_2() {
    @Override
    public String name() {
      return "setCurrentQuavoVexAndRobot";
    }
  };

  private final Variables variables;

  /**
   * Both ids are declared ID! in the document, so neither may be null.
   */
  public SetCurrentQuavoVexAndRobotMutation(@NotNull String quavoVexId,
      @NotNull String robotId) {
    // Each argument is checked here, before any Variables object exists.
    com.apollographql.apollo.api.internal.o_2.b(quavoVexId, "quavoVexId == null");
    com.apollographql.apollo.api.internal.o_2.b(robotId, "robotId == null");
    variables = new Variables(quavoVexId, robotId);
  }

  @Override
  public String d() {
    return "a06eb1b6c496a40b013eb790d62bdd9c3b0c0fd4a5e8369008b93a2f8ed754a4";
  }

  @Override
  public String b() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @NotNull
  @Override
  public ByteString c(boolean withDataFields, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.g_2.a(this, withDataFields, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Data e(Data data) {
    return data;
  }

  @Override
  public Variables f() {
    return variables;
  }

  /**
   * Holds the two mutation arguments. Values are fixed at construction and never change
   * afterwards.
   */
  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() always lists quavoVexId before robotId. The
     * field is transient, so the map is not part of any serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String quavoVexId;

    @NotNull
    private final String robotId;

    Variables(@NotNull String quavoVexId, @NotNull String robotId) {
      this.quavoVexId = quavoVexId;
      this.robotId = robotId;
      // These keys must equal the $-variable names in OPERATION_DOCUMENT and the "variableName"
      // entries in Data.RESPONSE_FIELDS. A rename in one place breaks the binding in the others.
      valueMap.put("quavoVexId", quavoVexId);
      valueMap.put("robotId", robotId);
    }

    @Override
    public e_2 b() {
      return new e_2() {
        @Override
        public void a(f_2 writer) throws IOException {
          // Both values go out with the ID custom type, matching their ID! declarations. Field
          // names here must agree with the valueMap keys.
          writer.b("quavoVexId", CustomType.ID, quavoVexId);
          writer.b("robotId", CustomType.ID, robotId);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view of the map, so the variables cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Top-level response holding the single mutation field. Instances are immutable, so the string
   * and hash caches below are never stale.
   */
  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * The arguments are not literal values. Each one names a variable, which is resolved from
     * Variables at request time.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("setCurrentQuavoVexRobot", "setCurrentQuavoVexRobot", new n_2<>(2)
          .b("quavoVexId", new n_2<>(2)
              .b("kind", "Variable")
              .b("variableName", "quavoVexId")
              .a())
          .b("robotId", new n_2<>(2)
              .b("kind", "Variable")
              .b("variableName", "robotId")
              .a())
          .a(), true, Collections.emptyList())
    };

    /**
     * Nullable: a null payload gives a Data with a null field rather than an error at this level.
     */
    @Nullable
    final SetCurrentQuavoVexRobot setCurrentQuavoVexRobot;

    /**
     * Caches are filled lazily on first use. They are volatile so a value written by one thread is
     * visible to others. They are transient so they are left out of serialization.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable SetCurrentQuavoVexRobot setCurrentQuavoVexRobot) {
      this.setCurrentQuavoVexRobot = setCurrentQuavoVexRobot;
    }

    @Nullable
    public SetCurrentQuavoVexRobot getSetCurrentQuavoVexRobot() {
      return this.setCurrentQuavoVexRobot;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          // A null payload is written as an explicit null for the field instead of being skipped.
          writer.e(RESPONSE_FIELDS[0], setCurrentQuavoVexRobot != null ? setCurrentQuavoVexRobot.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once. Because every input is final, both produce
      // the same text, so the race is harmless.
      if (toStringCache == null) {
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
        return ((this.setCurrentQuavoVexRobot == null) ? (that.setCurrentQuavoVexRobot == null) : this.setCurrentQuavoVexRobot.equals(that.setCurrentQuavoVexRobot));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash and cannot mark "not computed". With a
      // null payload, h = 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (setCurrentQuavoVexRobot == null) ? 0 : setCurrentQuavoVexRobot.hashCode();
        // The cache is stored before the volatile flag is set. A thread that sees hashCodeComputed
        // == true therefore also sees the finished value. Swapping these two lines would let a
        // reader return an unset 0.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Builds Data from a response reader. One nested mapper instance is created per DataMapper and
     * reused for every parse.
     */
    public static final class DataMapper implements j_2<Data> {
      final SetCurrentQuavoVexRobot.SetCurrentQuavoVexRobotMapper setCurrentQuavoVexRobotMapper = new SetCurrentQuavoVexRobot.SetCurrentQuavoVexRobotMapper();

      @Override
      public Data a(l_2 reader) {
        // The field is looked up by RESPONSE_FIELDS[0], so its response key must stay
        // "setCurrentQuavoVexRobot" to match the document.
        final SetCurrentQuavoVexRobot setCurrentQuavoVexRobot = reader.b(RESPONSE_FIELDS[0], new l_2.c_2<SetCurrentQuavoVexRobot>() {
          @Override
          public SetCurrentQuavoVexRobot a(l_2 reader) {
            return setCurrentQuavoVexRobotMapper.a(reader);
          }
        });
        return new Data(setCurrentQuavoVexRobot);
      }
    }
  }

  /**
   * The mutation payload object. It keeps its own __typename next to the QuavoVexFragment
   * fields, which sit in Fragments.
   */
  public static class SetCurrentQuavoVexRobot {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * Never null. The constructor rejects a missing __typename, matching the non-null field
     * declared in RESPONSE_FIELDS.
     */
    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public SetCurrentQuavoVexRobot(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * The fragment's fields are written into the same writer, right after __typename. In the
     * output they form one flat object, not a nested one.
     */
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          // Only index 0 is ever read or written for __typename.
          writer.b(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    /**
     * Same lazy-cache pattern as Data. Both fields are final and non-null, so no null checks are
     * needed.
     */
    @Override
    public String toString() {
      if (toStringCache == null) {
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
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines two fields. With t = typename.hashCode() and f = fragments.hashCode(), the result
      // is ((1 * 1000003 ^ t) * 1000003) ^ f.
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

    public static final class SetCurrentQuavoVexRobotMapper implements j_2<SetCurrentQuavoVexRobot> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public SetCurrentQuavoVexRobot a(l_2 reader) {
        // __typename is read first, then the fragment fields from the same reader and object
        // level. This mirrors the order used by marshaller().
        String __typename = reader.h(RESPONSE_FIELDS[0]);
        Fragments fragments = fragmentsMapper.a(reader);
        return new SetCurrentQuavoVexRobot(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread on the payload. Only QuavoVexFragment is spread here, so
     * it is the only member.
     */
    public static class Fragments {
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        // Required: the fragment is spread unconditionally in the document, so every payload must
        // carry it.
        this.quavoVexFragment = com.apollographql.apollo.api.internal.o_2.b(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 getQuavoVexFragment() {
        return this.quavoVexFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            // The fragment marshaller receives the enclosing writer, so its fields merge into the
            // payload object.
            writer.c(quavoVexFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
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
          return this.quavoVexFragment.equals(that.quavoVexFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= quavoVexFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class FragmentsMapper implements j_2<Fragments> {
        /**
         * The fragment is matched against the payload through its __typename. This must stay in
         * step with the "on QuavoVex" condition in OPERATION_DOCUMENT.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @NotNull
        @Override
        public Fragments a(l_2 reader) {
          // The fragment mapper reads from the same reader as the payload, not from a nested
          // object. QuavoVexFragment2 must therefore expect the fields at this level.
          final QuavoVexFragment2 quavoVexFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 a(l_2 reader) {
              return quavoVexFragmentMapper.a(reader);
            }
          });
          return new Fragments(quavoVexFragment);
        }
      }
    }
  }
}
