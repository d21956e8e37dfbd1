/*
 * Describes one GraphQL query that takes no variables, turns its JSON response into a tree of
 * value objects, and can write that tree back out. The operation methods give the Apollo runtime
 * the shared document, name, empty variables and a fresh Data.Mapper. Each Mapper holds the Mapper
 * of its child type and reads its class's FIELDS array by index. Parsing therefore runs Data,
 * User, CurrentQuavoVex, then each PendingRequest, whose Fragments.Mapper builds the
 * ApplyJoinFamilyFragment2 from the same JSON object. Each marshaller walks the same tree in the
 * same field order, and every value class caches its toString and hashCode on first call.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.ApplyJoinFamilyFragment2;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generated wrapper for one GraphQL operation that declares no variables. The result tree is Data,
 * then User, then CurrentQuavoVex, then a list of PendingRequest, each holding its
 * ApplyJoinFamilyFragment2. Data appears as both type arguments, so the parsed result is also the
 * value handed back by e.
 */
public final class CurrentQuavoVexDynamicMembersInfoQuery implements ApolloOperation.Query<CurrentQuavoVexDynamicMembersInfoQuery.Data, CurrentQuavoVexDynamicMembersInfoQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * The text must stay a complete GraphQL document. Every "...XFragment" spread needs its fragment
   * definition somewhere in this string. Aliases such as "gender: sex", "ksMembership: kaishuUser"
   * and "isValid: isVip" become the response keys, so any code reading these objects must use the
   * alias, not the schema field name. Field selections here must also match what
   * ApplyJoinFamilyFragment2's mapper reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query currentQuavoVexDynamicMembersInfo {\n"
      + "  user {\n"
      + "    __typename\n"
      + "    currentQuavoVex {\n"
      + "      __typename\n"
      + "      id\n"
      + "      pendingRequests {\n"
      + "        __typename\n"
      + "        ...ApplyJoinFamilyFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment ApplyJoinFamilyFragment on QuavoVexRequest {\n"
      + "  __typename\n"
      + "  id\n"
      + "  applicant {\n"
      + "    __typename\n"
      + "    ...UserFragment\n"
      + "  }\n"
      + "  processedBy {\n"
      + "    __typename\n"
      + "    ...UserFragment\n"
      + "  }\n"
      + "  quavoVex {\n"
      + "    __typename\n"
      + "    ...QuavoVexFragment\n"
      + "  }\n"
      + "  role {\n"
      + "    __typename\n"
      + "    ...RoleFragment\n"
      + "  }\n"
      + "  status\n"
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
   * Must stay equal to the operation name in QUERY_DOCUMENT,
   * "currentQuavoVexDynamicMembersInfo". If one is renamed without the other, the two no longer
   * describe the same operation.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "currentQuavoVexDynamicMembersInfo";
    }
  };

  /**
   * Every instance uses the shared EMPTY_VARIABLES constant, which matches the query text: it
   * declares no $ variables, and no constructor here accepts any.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    // Returns the single static OPERATION_NAME, so every instance reports the same name object.
    return OPERATION_NAME;
  }

  @Override
  public String queryDocument() {
    // The minified text is built once, in the static initializer when the class loads, and the
    // same String is returned on every call.
    return QUERY_DOCUMENT;
  }

  @Override
  public CurrentQuavoVexDynamicMembersInfoQuery.Data wrapData(CurrentQuavoVexDynamicMembersInfoQuery.Data data) {
    // Both Data type arguments are the same class, so the parsed value is handed back unchanged,
    // with no wrapper object around it.
    return data;
  }

  @Override
  public ResponseFieldMapper<CurrentQuavoVexDynamicMembersInfoQuery.Data> responseFieldMapper() {
    // Each call builds a new Data.Mapper. Its field initializers in turn build a new User.Mapper,
    // CurrentQuavoVex.Mapper, PendingRequest.Mapper, Fragments.Mapper and ApplyJoinFamilyMapper,
    // chained down the tree.
    return new CurrentQuavoVexDynamicMembersInfoQuery.Data.Mapper();
  }

  @Override
  public @NotNull ByteString composeRequestBody(
      boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All work is delegated to OperationRequestBodyComposer. The two flags and the scalar adapters
    // are passed through unchanged, and this class adds nothing to the body itself.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    // Returns the field set at construction, which for every instance is EMPTY_VARIABLES.
    return variables;
  }

  @Override
  public String operationId() {
    // A fixed string returned for every instance as this operation's id. It is not computed from
    // QUERY_DOCUMENT at runtime, so editing the document leaves this value as it is.
    return "baaa4c4293660649d97d68ca31fc26c4276cf95cced20bb6c9e7fb8a05891e8c";
  }

  /**
   * Root of the result tree, with the optional user as its only field. It is the type Data.Mapper
   * produces and wrapData returns.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The fourth argument, true, marks user as optional, which is why the field, getter and
     * constructor all allow null. Response key and field name are both "user" because the query
     * gives this field no alias.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    @Nullable
    final CurrentQuavoVexDynamicMembersInfoQuery.User user;

    /**
     * The three cache fields are transient, so they stay out of Java serialization, and volatile,
     * so a value written by one thread is seen by others. Two threads racing on first use just
     * compute the same result twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Because both are volatile, a thread that reads true here also sees
     * the hash stored before it.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the argument with no null check, unlike the constructors below, which reject null for
     * their required fields.
     */
    public Data(@Nullable CurrentQuavoVexDynamicMembersInfoQuery.User user) {
      this.user = user;
    }

    public @Nullable CurrentQuavoVexDynamicMembersInfoQuery.User getUser() {
      return this.user;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A new marshaller is created on each call. It reads the final user field only when marshal
      // runs.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null user is written as an explicit null under the user key rather than skipped. A
          // present user delegates to its own marshaller, which writes __typename, then
          // currentQuavoVex.
          writer.writeObject(FIELDS[0], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only. Nested values are rendered through their own toString
      // methods, so the text expands the whole tree down to each fragment.
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any instance of this type, including a subclass since Data is not final, is compared by
      // its user. Two nulls compare equal; a null on one side only does not.
      if (o instanceof CurrentQuavoVexDynamicMembersInfoQuery.Data) {
        CurrentQuavoVexDynamicMembersInfoQuery.Data that = (CurrentQuavoVexDynamicMembersInfoQuery.Data) o;
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked value: with a null user, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves
        // 1000003, which is what this method returns.
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one User.Mapper, created with this mapper and reused for every parse it performs.
     */
    public static final class Mapper implements ResponseFieldMapper<CurrentQuavoVexDynamicMembersInfoQuery.Data> {
      final CurrentQuavoVexDynamicMembersInfoQuery.User.Mapper userFieldMapper = new CurrentQuavoVexDynamicMembersInfoQuery.User.Mapper();

      @Override
      public CurrentQuavoVexDynamicMembersInfoQuery.Data map(ResponseReader reader) {
        // The user object is parsed by userFieldMapper. Because FIELDS[0] marks the field
        // optional, a null user in the response gives a Data whose user is null rather than a
        // failure.
        final CurrentQuavoVexDynamicMembersInfoQuery.User user = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CurrentQuavoVexDynamicMembersInfoQuery.User>() {
          @Override
          public CurrentQuavoVexDynamicMembersInfoQuery.User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new CurrentQuavoVexDynamicMembersInfoQuery.Data(user);
      }
    }
  }

  /**
   * Middle level of the tree: the __typename the server sent and the optional currentQuavoVex. The
   * typename takes part in equality, hashing and marshalling but has no getter.
   */
  public static class User {
    /**
     * Index order matters, because marshaller writes and Mapper reads these entries by position.
     * Inserting an entry shifts both and must be matched in each.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex currentQuavoVex;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String typename,
        @Nullable CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex currentQuavoVex) {
      // Utils.checkNotNull throws a NullPointerException carrying the given message when typename
      // is null, so a User always has a typename. currentQuavoVex is stored without any check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.currentQuavoVex = currentQuavoVex;
    }

    public @Nullable CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex getCurrentQuavoVex() {
      return this.currentQuavoVex;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, matching the order of FIELDS and of the reads in Mapper.
          writer.writeString(FIELDS[0], typename);
          // A null currentQuavoVex is written as an explicit null. Otherwise its own marshaller
          // writes __typename, id and the pendingRequests list.
          writer.writeObject(FIELDS[1], currentQuavoVex != null ? currentQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call. The text includes currentQuavoVex's own toString, so it expands the
      // whole subtree beneath this user.
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + typename + ", "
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
      if (o instanceof CurrentQuavoVexDynamicMembersInfoQuery.User) {
        CurrentQuavoVexDynamicMembersInfoQuery.User that = (CurrentQuavoVexDynamicMembersInfoQuery.User) o;
        // typename is dereferenced directly because the constructor guarantees it is non-null.
        // currentQuavoVex needs the null-safe form because it may be null.
        return this.typename.equals(that.typename)
         && ((this.currentQuavoVex == null) ? (that.currentQuavoVex == null) : this.currentQuavoVex.equals(that.currentQuavoVex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field repeats the same step: multiply by 1000003, then XOR in that field's hash,
        // with int overflow wrapping silently. A null currentQuavoVex contributes 0, so the
        // result is (1000003 ^ typename.hashCode()) * 1000003.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentQuavoVexDynamicMembersInfoQuery.User> {
      final CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex.Mapper currentQuavoVexFieldMapper = new CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex.Mapper();

      @Override
      public CurrentQuavoVexDynamicMembersInfoQuery.User map(ResponseReader reader) {
        // FIELDS[0] is declared non-optional, and the constructor below rejects a null typename in
        // any case.
        final String __typename = reader.readString(FIELDS[0]);
        // The nested object is parsed by currentQuavoVexFieldMapper, a single instance shared by
        // every call to this Mapper.
        final CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex currentQuavoVex = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex>() {
          @Override
          public CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex read(ResponseReader reader) {
            return currentQuavoVexFieldMapper.map(reader);
          }
        });
        return new CurrentQuavoVexDynamicMembersInfoQuery.User(__typename, currentQuavoVex);
      }
    }
  }

  /**
   * The QuavoVex as selected by this query: its typename, its id and its list of pending requests,
   * all three required.
   */
  public static class CurrentQuavoVex {
    /**
     * All three entries set optional to false. The id uses forCustomType with CustomType.ID, so
     * its value passes through the scalar type adapters rather than being read as a plain string.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forList("pendingRequests", "pendingRequests", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final List<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest> pendingRequests;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each argument goes through Utils.checkNotNull, so a null for any of the three throws a
     * NullPointerException naming that field.
     */
    public CurrentQuavoVex(@NotNull String typename, @NotNull String id,
        @NotNull List<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest> pendingRequests) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.pendingRequests = Utils.checkNotNull(pendingRequests, "pendingRequests == null");
    }

    public @NotNull String getId() {
      return this.id;
    }

    /**
     * Returns the stored list. The cached hashCode and toString are computed from it on first use,
     * so they reflect the list's contents at that moment.
     */
    public @NotNull List<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest> getPendingRequests(
        ) {
      return this.pendingRequests;
    }

    /**
     * Returns a new anonymous marshaller on each call; it reads only this object's final fields
     * when marshal runs.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast to ResponseField.CustomTypeField depends on FIELDS[1] being built with ResponseField.forCustomType
          // and CustomType.ID. The mapper makes the same cast, so keep both in step with the
          // FIELDS entry.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // The ListWriter gets pendingRequests back as a raw List, hence the unchecked cast in
          // the loop. Items are written in list order, and an empty list makes the loop write no
          // items.
          writer.writeList(FIELDS[2], pendingRequests, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest $item : (List<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest>) items) {
                // Each item writes its own object: __typename first, then the fields of its
                // ApplyJoinFamilyFragment2 into that same object.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The pendingRequests part uses the list's own toString, which renders each PendingRequest
        // and through it each fragment, so the cached text grows with the number of requests.
        $toString = "CurrentQuavoVex{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "pendingRequests=" + pendingRequests
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex) {
        CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex that = (CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex) o;
        // pendingRequests is compared with List.equals, so two lists match only when they hold
        // equal elements in the same order.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.pendingRequests.equals(that.pendingRequests);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Three rounds of the same step give ((1000003 ^ typename hash) * 1000003 ^ id hash) *
        // 1000003 ^ list hash, with int overflow wrapping silently.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // Under the List contract the list hash folds in each PendingRequest's hash in order, so
        // reordering the same requests changes this value.
        h ^= pendingRequests.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex> {
      /**
       * One PendingRequest.Mapper, reused for every list element this mapper reads.
       */
      final CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Mapper pendingRequestFieldMapper = new CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Mapper();

      @Override
      public CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readCustomType returns the adapted value typed as Object. The (String) cast throws a
        // ClassCastException if the adapter for CustomType.ID yields anything other than a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // readList calls the ListReader once per array element, in order, and collects the results
        // into the list passed to the constructor.
        final List<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest> pendingRequests = reader.readList(FIELDS[2], new ResponseReader.ListReader<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest>() {
          @Override
          public CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest read(ResponseReader.ListItemReader reader) {
            // Each list element is a JSON object, so it is read through readObject with a reader
            // scoped to that one element.
            return reader.readObject(new ResponseReader.ObjectReader<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest>() {
              @Override
              public CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest read(ResponseReader reader) {
                return pendingRequestFieldMapper.map(reader);
              }
            });
          }
        });
        // Construction runs the null checks, so a missing __typename, id or list fails here rather
        // than yielding a partly filled object.
        return new CurrentQuavoVexDynamicMembersInfoQuery.CurrentQuavoVex(__typename, id, pendingRequests);
      }
    }
  }

  /**
   * One pending request. Its content lives entirely in the ApplyJoinFamilyFragment2 held by
   * fragments; only __typename is stored directly here.
   */
  public static class PendingRequest {
    /**
     * No entry here names the fragment's own fields. Fragments.Mapper reads those from the same
     * JSON object that holds __typename.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Private with a getter, unlike typename. Callers reach the request's data only through
     * getFragments().
     */
    @NotNull
    private final CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PendingRequest(@NotNull String typename,
        @NotNull CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments fragments) {
      // Both checks throw on null, so every PendingRequest has a typename and a Fragments holder.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments getFragments(
        ) {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Called directly with the same writer rather than through writeObject, so the
          // fragment's fields land in this request's object next to __typename, not in a nested
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PendingRequest{"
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
      if (o instanceof CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest) {
        CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest that = (CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest) o;
        // The fragment contents take part through Fragments.equals, which compares the two
        // ApplyJoinFamilyFragment2 values.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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
        // Same multiply-and-XOR step as the other classes: (1000003 ^ typename hash) * 1000003 ^
        // fragments hash, with int overflow wrapping.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest> {
      /**
       * Created once per PendingRequest.Mapper and reused for every list element.
       */
      final CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments.Mapper fragmentsFieldMapper = new CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments.Mapper();

      @Override
      public CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest map(ResponseReader reader) {
        // __typename is read before the fragment, the same order the marshaller writes them.
        final String __typename = reader.readString(FIELDS[0]);
        // Unlike the nested objects above, there is no readObject call here. The fragment mapper
        // gets this same reader because the fragment's fields sit in the same JSON object as
        // __typename.
        final CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into a pending request; this query spreads one,
     * ApplyJoinFamilyFragment.
     */
    public static class Fragments {
      @NotNull
      final ApplyJoinFamilyFragment2 applyJoinFamilyFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Rejects a null fragment with a NullPointerException, so getApplyJoinFamilyFragment never
       * returns null.
       */
      public Fragments(@NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment) {
        this.applyJoinFamilyFragment = Utils.checkNotNull(applyJoinFamilyFragment, "applyJoinFamilyFragment == null");
      }

      public @NotNull ApplyJoinFamilyFragment2 getApplyJoinFamilyFragment() {
        return this.applyJoinFamilyFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment gives the fragment's marshaller the current writer, so its fields are
            // written into the enclosing request object.
            writer.writeFragment(applyJoinFamilyFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "applyJoinFamilyFragment=" + applyJoinFamilyFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments) {
          CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments that = (CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments) o;
          // Only the fragment is compared, since the caches are the only other state and take no
          // part in equality.
          return this.applyJoinFamilyFragment.equals(that.applyJoinFamilyFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Worked form: 1 * 1000003 = 1000003, then XOR with the fragment's hash, so the result
          // is 1000003 ^ applyJoinFamilyFragment.hashCode().
          h ^= applyJoinFamilyFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments> {
        /**
         * Passed to readFragment as the field to read. It reuses the __typename key that
         * PendingRequest.Mapper has already read from the same object.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Mapper from ApplyJoinFamilyFragment2 that builds the fragment from the reader. One
         * instance is shared across every request this mapper reads.
         */
        final ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper applyJoinFamilyFragmentFieldMapper = new ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper();

        @Override
        @NotNull
        public CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments map(ResponseReader reader) {
          // The result is passed straight to the Fragments constructor, which takes a @NotNull
          // fragment. Each pending request is therefore expected to carry the fields
          // ApplyJoinFamilyFragment2 selects.
          ApplyJoinFamilyFragment2 applyJoinFamilyFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ApplyJoinFamilyFragment2>() {
            @Override
            public ApplyJoinFamilyFragment2 read(ResponseReader reader) {
              return applyJoinFamilyFragmentFieldMapper.map(reader);
            }
          });
          // The constructor's null check turns a null fragment result into a NullPointerException
          // with the message "applyJoinFamilyFragment == null".
          return new CurrentQuavoVexDynamicMembersInfoQuery.PendingRequest.Fragments(applyJoinFamilyFragment);
        }
      }
    }
  }
}
