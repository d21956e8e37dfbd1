package app.quavovex;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuavoVexNotificationsQuery
    implements Query<QuavoVexNotificationsQuery.Data, QuavoVexNotificationsQuery.Data,
        Operation.Variables> {

  /**
   * Every fragment spread in this text needs its definition in the same document, and GraphQL
   * validation also rejects a defined fragment that nothing spreads. Adding or dropping a spread
   * therefore means adding or dropping the matching definition below. Each selection set asks for
   * __typename so the reader can tell which inline fragment applied to each notification. Aliases
   * such as "gender: sex" change the response key, so parsing code must read "gender", not "sex".
   * Minifying only changes whitespace; the selections stay as written.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query quavoVexNotifications {\n"
      + "  notifications {\n"
      + "    __typename\n"
      + "    ... on QuavoVexDismissedNotification {\n"
      + "      ... NotificationFragment\n"
      + "      quavoVexName\n"
      + "    }\n"
      + "    ... on QuavoVexInvitationNotification {\n"
      + "      ... NotificationFragment\n"
      + "      quavoVex {\n"
      + "        __typename\n"
      + "        id\n"
      + "        child {\n"
      + "          __typename\n"
      + "          nickname\n"
      + "        }\n"
      + "      }\n"
      + "      processedBy {\n"
      + "        __typename\n"
      + "        user {\n"
      + "          __typename\n"
      + "          mobile\n"
      + "        }\n"
      + "        role {\n"
      + "          __typename\n"
      + "          localizedName\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    ... on QuavoVexJoinRequestNotification {\n"
      + "      ... NotificationFragment\n"
      + "      quavoVex {\n"
      + "        __typename\n"
      + "        child {\n"
      + "          __typename\n"
      + "          nickname\n"
      + "        }\n"
      + "      }\n"
      + "      pendingRequest {\n"
      + "        __typename\n"
      + "        ...ApplyJoinFamilyFragment\n"
      + "      }\n"
      + "    }\n"
      + "    ... on QuavoVexUserRemovedNotification {\n"
      + "      ... NotificationFragment\n"
      + "      quavoVex {\n"
      + "        __typename\n"
      + "        id\n"
      + "        child {\n"
      + "          __typename\n"
      + "          nickname\n"
      + "        }\n"
      + "      }\n"
      + "      processedBy {\n"
      + "        __typename\n"
      + "        user {\n"
      + "          __typename\n"
      + "          mobile\n"
      + "        }\n"
      + "        role {\n"
      + "          __typename\n"
      + "          localizedName\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    ... on QuavoVexRobotRemovedNotification {\n"
      + "      ... NotificationFragment\n"
      + "      robot {\n"
      + "        __typename\n"
      + "        id\n"
      + "        modelName\n"
      + "      }\n"
      + "      quavoVex {\n"
      + "        __typename\n"
      + "        child {\n"
      + "          __typename\n"
      + "          nickname\n"
      + "        }\n"
      + "      }\n"
      + "      processedBy {\n"
      + "        __typename\n"
      + "        user {\n"
      + "          __typename\n"
      + "          mobile\n"
      + "        }\n"
      + "        role {\n"
      + "          __typename\n"
      + "          localizedName\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    ... on QuavoVexRequestResultNotification {\n"
      + "      ... NotificationFragment\n"
      + "      quavoVex {\n"
      + "        __typename\n"
      + "        id\n"
      + "        child {\n"
      + "          __typename\n"
      + "          nickname\n"
      + "        }\n"
      + "      }\n"
      + "      processedBy {\n"
      + "        __typename\n"
      + "        ...FamilyMemberFragment\n"
      + "      }\n"
      + "      pendingRequest {\n"
      + "        __typename\n"
      + "        ...ApplyJoinFamilyFragment\n"
      + "      }\n"
      + "    }\n"
      + "    ... on QuavoVexRobotBindNotification {\n"
      + "      ... NotificationFragment\n"
      + "      robot {\n"
      + "        __typename\n"
      + "        id\n"
      + "        modelName\n"
      + "      }\n"
      + "      quavoVex {\n"
      + "        __typename\n"
      + "        child {\n"
      + "          __typename\n"
      + "          nickname\n"
      + "        }\n"
      + "      }\n"
      + "      processedBy {\n"
      + "        __typename\n"
      + "        user {\n"
      + "          __typename\n"
      + "          mobile\n"
      + "        }\n"
      + "        role {\n"
      + "          __typename\n"
      + "          localizedName\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment NotificationFragment on Notification {\n"
      + "  __typename\n"
      + "  id\n"
      + "  createdAt\n"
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
   * Must equal the name declared in QUERY_DOCUMENT, "quavoVexNotifications". Nothing links the
   * two, so renaming only one leaves them out of step.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "quavoVexNotifications";
    }
  };

  /**
   * The query declares no variables, so the shared empty instance is used and nothing is sent for
   * them.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * This fixed id stands for the document when the body is composed for persisted queries. It must
   * be replaced whenever QUERY_DOCUMENT changes, or the id and the text will no longer describe
   * the same query.
   */
  @Override public String operationId() {
    return "7c6b8b14183d1c89332c429be3b7c8d0f5402096bf96b51b8addf541dbfc9099";
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both flags are passed through unchanged. The composer, not this method, decides whether the
   * document text, the id, or both go into the body.
   */
  @Override @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * Data is both the raw and the wrapped type of this Query, so what this mapper builds is also
   * what callers receive.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Both type parameters of Query are Data, so no conversion is needed and the same object is
   * returned.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  /** Fragment from Notification */
  public static class AsNotification implements QuavoVexNotification {
    /**
     * A notification whose type matches none of the inline fragments in the document comes back
     * with only __typename, which is all this class keeps. The marshaller and mapper use this
     * array by position.
     */
    static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    public AsNotification(@NotNull String typename) {
      // A null __typename is rejected here with the given message, so a malformed response fails
      // when mapped rather than later.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes by position: fields[0] is __typename, so reordering the array without changing
          // this index writes the wrong key.
          writer.writeString(fields[0], AsNotification.this.typename);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests on the single field that hashCode mixes. Keep the two in step when fields
      // are added.
      if (o instanceof AsNotification) {
        AsNotification that = (AsNotification) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    /**
     * Lazily cached. All data fields are final, so the hash cannot change once computed.
     */
    private transient volatile int hashCode;
    private transient volatile boolean hashCodeComputed;

    @Override public int hashCode() {
      // Two threads may both compute on first use; they store the same value, so the race is
      // harmless. hashCode is stored before the flag, so a thread that sees the flag set also sees
      // the value. Swapping those two stores could let another thread read 0.
      if (!hashCodeComputed) {
        int h = 1;
        // With h starting at 1, this step just yields 1000003. For a typename of "A" (hash 65),
        // the result is 1000003 ^ 65 = 999938. In longer chains the multiplications overflow and
        // wrap silently. That is acceptable because only consistency with equals matters.
        h *= 1000003;
        h ^= typename.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    @Override public String toString() {
      // Built once and kept. A race may build it twice with identical content, which is harmless
      // because the fields are final.
      if (cachedString == null) {
        cachedString = "AsNotification{"
          + "__typename=" + typename
          + "}";
      }
      return cachedString;
    }

    public static final class AsNotificationMapper implements ResponseFieldMapper<AsNotification> {
      @Override
      public AsNotification map(ResponseReader reader) {
        // Reads in the order of the fields array. The constructor rejects a missing __typename.
        final String typename = reader.readString(fields[0]);
        return new AsNotification(typename);
      }
    }

    private transient volatile String cachedString;
  }

  /** Role selection: type name and localized name. */
  public static class Role4 {
    /**
     * Mirrors the "role { __typename localizedName }" selection under processedBy in
     * QUERY_DOCUMENT. Changing that selection means changing this array, the marshaller and the
     * mapper together.
     */
    static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("localizedName", "localizedName", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    public Role4(@NotNull String typename, @NotNull String localizedName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A null localizedName throws here, including when the mapper gets no value from the server.
      this.localizedName = Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull public String getLocalizedName() {
      return this.localizedName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is __typename and index 1 is localizedName, the order of the fields array.
          writer.writeString(fields[0], Role4.this.typename);
          writer.writeString(fields[1], Role4.this.localizedName);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role4) {
        Role4 that = (Role4) o;
        // Compares both fields, the same two that hashCode mixes.
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
      }
      return false;
    }

    private transient volatile int hashCode;
    private transient volatile boolean hashCodeComputed;

    @Override public int hashCode() {
      // Same caching scheme as AsNotification: the value is stored before the flag, and a
      // duplicate computation on first use stores the same result.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash. Swapping the
        // two field values therefore usually gives a different hash.
        h *= 1000003;
        h ^= localizedName.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    @Override public String toString() {
      if (cachedString == null) {
        cachedString = "Role3{"
          + "__typename=" + typename + ", "
          + "localizedName=" + localizedName
          + "}";
      }
      return cachedString;
    }

    public static final class RoleInfoMapper implements ResponseFieldMapper<Role4> {
      @Override
      public Role4 map(ResponseReader reader) {
        // Both reads follow the array order, and the constructor throws if either value is null.
        final String typename = reader.readString(fields[0]);
        final String localizedName = reader.readString(fields[1]);
        return new Role4(typename, localizedName);
      }
    }

    private transient volatile String cachedString;
  }

  /** User selection: type name and mobile number. */
  public static class User4 {
    /**
     * Mirrors the "user { __typename mobile }" selection under processedBy. Unlike __typename,
     * mobile may be absent from the response.
     */
    static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("mobile", "mobile", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    public User4(@NotNull String typename, @Nullable String mobile) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stored without a check; null means the response carried no mobile.
      this.mobile = mobile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], User4.this.typename);
          // The value is handed to the writer as is, null included.
          writer.writeString(fields[1], User4.this.mobile);
        }
      };
    }

    @Nullable public String getMobile() {
      return this.mobile;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User4) {
        User4 that = (User4) o;
        return this.typename.equals(that.typename)
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile));
      }
      return false;
    }

    private transient volatile int hashCode;
    private transient volatile boolean hashCodeComputed;

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null mobile contributes 0, matching equals, which treats two nulls as equal.
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    @Override public String toString() {
      if (cachedString == null) {
        cachedString = "User3{"
          + "__typename=" + typename + ", "
          + "mobile=" + mobile
          + "}";
      }
      return cachedString;
    }

    public static final class UserMobileInfoMapper implements ResponseFieldMapper<User4> {
      @Override
      public User4 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // mobile may come back null; only __typename is checked by the constructor.
        final String mobile = reader.readString(fields[1]);
        return new User4(typename, mobile);
      }
    }

    private transient volatile String cachedString;
  }
}
