/*
 * Defines a GraphQL query with no arguments that fetches a list of notifications and turns each
 * list item into one of seven typed notification classes, or into a generic one that keeps only
 * its type name. Apollo calls responseFieldMapper to get a DataMapper, which reads the list and
 * hands each item to QuavoVexNotification.NotificationMapper. That mapper tests the item's
 * __typename against each concrete type in a fixed order and delegates to the matching type's
 * mapper, which builds its nested value classes through their own mappers. Each value class is
 * immutable, pairs a mapper for reading with a marshaller for writing over the same ResponseField
 * array, and caches hashCode and toString on first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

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
import ai.ling.api.type.CustomType;
import java.util.Arrays;
import app.fragment.NotificationFragment;
import java.util.List;
import app.fragment.ApplyJoinFamilyFragment2;
import app.fragment.FamilyMemberFragment;

/**
 * Implements the operation contract from fixed parts: the minified document, a name, a fixed
 * identifier and the library's empty variables. Parsing is handed to DataMapper, and because the
 * raw and wrapped data types are both Data, wrapData has nothing to convert. An instance holds no
 * per-request state beyond the shared empty variables, so one instance can be sent more than once.
 */
public final class QuavoVexNotificationsQuery
    implements ApolloOperation.Query<QuavoVexNotificationsQuery.Data, QuavoVexNotificationsQuery.Data,
        Operation.Variables> {

  /**
   * Built once when the class loads, so every call to queryDocument returns the same minified
   * string. The text selects a different field set for each of seven notification types through
   * inline fragments on notifications, then appends the named fragment definitions those
   * selections spread. Each selection has a matching value class in this file; adding a field here
   * needs a matching ResponseField entry, constructor argument and mapper read, or the parsed
   * objects will not carry it. Changing this text also affects the value returned by operationId,
   * which is kept as a separate literal.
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
    // The anonymous OperationName is created once with the class, so every call to name() on any
    // instance returns the same object and the same literal.
    @Override public String name() {
      return "quavoVexNotifications";
    }
  };

  /**
   * The query declares no arguments, so the library's shared empty variables object is used;
   * variables() returns it unchanged, and the request composer has no variable values to serialize
   * for this operation.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Returns the minified text built at class load, not the multi-line source above, so the string
   * sent or hashed is the compacted form.
   */
  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns a fixed identifier string for this operation. composeRequestBody passes this operation
   * to the library composer, which can read the identifier from it when persisted queries are
   * enabled. The literal is not computed from QUERY_DOCUMENT, so an edit to the document text
   * needs a matching change here to keep both describing the same query.
   */
  @Override public String operationId() {
    return "7c6b8b14183d1c89332c429be3b7c8d0f5402096bf96b51b8addf541dbfc9099";
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates body building to the library composer with this operation. The two flags choose
   * whether a persisted-query identifier and the document text go into the body; the scalar
   * adapters are used for custom scalar variables, of which this query declares none.
   */
  @Override @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Returns the same empty variables object on every call, fixed at construction.
   */
  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new DataMapper on each call. That mapper creates its own NotificationMapper, which
   * in turn creates one mapper per notification type and per nested object, so separate calls
   * never share mapper instances.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * The operation's data type and wrapped type are both Data, so the parsed object is returned as
   * it is with no copy or conversion.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  /** Fragment from Notification */
  public static class AsNotification implements QuavoVexNotification {
    /**
     * Only __typename is declared, and it is required (the false flag). This single field is all
     * that is kept for a notification whose type matches none of the seven conditions checked in
     * NotificationMapper.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Utils.checkNotNull throws a NullPointerException carrying the given message when typename is
     * null, so a list item without a type name fails here instead of producing an instance.
     */
    public AsNotification(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    /**
     * Writes only __typename. A generic notification therefore marshals to a single-field object,
     * since its mapper read nothing else from the response.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], AsNotification.this.typename);
        }
      };
    }

    /**
     * Two instances are equal when their type names are equal; the identity check returns early
     * for the same object, and any other class, including the typed notifications, compares
     * unequal.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsNotification) {
        AsNotification that = (AsNotification) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    /**
     * Holds the hash after the first call. It is transient, so Java serialization skips it, and
     * volatile, so a value stored by one thread is visible to others.
     */
    private transient volatile int hashCode;
    /**
     * Set after hashCode is stored; since both fields are volatile, a thread that reads this flag
     * as true also sees the stored hash, so the write order in hashCode() must stay as it is.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Computes once and caches. h starts at 1, is multiplied by 1000003, then XORed with the type
     * name's hash; if typename.hashCode() were 5, the result would be 1000003 ^ 5 = 1000006. Two
     * threads may both compute it on first use, but typename is final, so both store the same
     * number.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    /**
     * Built on first call and reused. typename is final, so the cached text cannot fall out of
     * date; concurrent first calls may each build a string, and whichever is stored last is kept,
     * with identical content.
     */
    @Override public String toString() {
      if (cachedString == null) {
        cachedString = "AsNotification{"
          + "__typename=" + typename
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads __typename from the item it is given and wraps it. NotificationMapper calls it only
     * after all seven typed reads have returned null, so it is the fallback for unknown types.
     */
    public static final class AsNotificationMapper implements ResponseFieldMapper<AsNotification> {
      @Override
      public AsNotification map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        return new AsNotification(typename);
      }
    }

    /**
     * toString cache; null until the first call builds the text.
     */
    private transient volatile String cachedString;
  }

  /** Role selection: type name and localized name. */
  public static class Role4 {
    /**
     * Both entries are required strings. Role4 is the role object nested in the processedBy
     * selection of the robot bind notification, read and written through ProcessedBy3; the same
     * index is used for each field by the mapper and the marshaller.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    /**
     * Rejects a null type name or localized name. Since both fields are declared required, a role
     * object missing either one cannot become a Role4, and the whole enclosing notification fails
     * with it.
     */
    public Role4(@NotNull String typename, @NotNull String localizedName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.localizedName = Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull public String getLocalizedName() {
      return this.localizedName;
    }

    /**
     * Writes __typename and then localizedName using the same entries RoleInfoMapper reads, so an
     * instance written out and read back compares equal to the original.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], Role4.this.typename);
          writer.writeString(fields[1], Role4.this.localizedName);
        }
      };
    }

    /**
     * Compares both fields with String.equals; neither can be null once the constructor has run,
     * so no null checks are needed here, unlike in the classes with optional fields.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role4) {
        Role4 that = (Role4) o;
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
      }
      return false;
    }

    private transient volatile int hashCode;
    private transient volatile boolean hashCodeComputed;

    /**
     * Folds the fields in declaration order: h = ((1 * 1000003) ^ hash(typename)) * 1000003 ^
     * hash(localizedName), with int overflow wrapping. For field hashes 5 and 7, 1000006 * 1000003
     * wraps to -718379950, and -718379950 ^ 7 gives -718379947. The value is stored once and
     * returned from then on.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= localizedName.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    /**
     * Built once from both fields and reused; the fields are final, so the cached text stays
     * correct for the object's lifetime.
     */
    @Override public String toString() {
      if (cachedString == null) {
        cachedString = "Role3{"
          + "__typename=" + typename + ", "
          + "localizedName=" + localizedName
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads __typename, then localizedName, from the role object's own reader; the constructor
     * then enforces that both are present.
     */
    public static final class RoleInfoMapper implements ResponseFieldMapper<Role4> {
      @Override
      public Role4 map(ResponseReader reader) {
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
     * mobile is flagged optional (true), unlike __typename, so the response may omit it or carry
     * null. User4 is the user object nested in ProcessedBy3 for robot bind notifications.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("mobile", "mobile", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    /**
     * Only typename is checked; mobile is stored as given, null included, matching its optional
     * flag.
     */
    public User4(@NotNull String typename, @Nullable String mobile) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.mobile = mobile;
    }

    /**
     * Writes both entries in the order the mapper reads them; a null mobile is handed to the
     * writer as is.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], User4.this.typename);
          writer.writeString(fields[1], User4.this.mobile);
        }
      };
    }

    @Nullable public String getMobile() {
      return this.mobile;
    }

    /**
     * A null mobile equals only another null mobile; otherwise String.equals decides. The type
     * names must also match.
     */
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

    /**
     * A null mobile contributes 0 at its XOR step; otherwise the multiply-by-1000003-then-XOR
     * scheme matches the other value classes, and the result is stored after the first call.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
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

    /**
     * Reads the user object's two fields in array order; a missing mobile arrives as null and is
     * kept.
     */
    public static final class UserMobileInfoMapper implements ResponseFieldMapper<User4> {
      @Override
      public User4 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String mobile = reader.readString(fields[1]);
        return new User4(typename, mobile);
      }
    }

    private transient volatile String cachedString;
  }

  /**
   * The processedBy object of a robot bind notification: a required user (User4) and a required
   * role (Role4), each read as a nested object by its own mapper. Each notification type has its
   * own processedBy class even where the selections look alike, so changes to one type's selection
   * do not reach the others.
   */
  public static class ProcessedBy3 {
    /**
     * All three entries are required. Entries 1 and 2 are objects, so the mapper reads them with
     * readObject and the marshaller writes them with writeObject, each passing control to the
     * nested type.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User4 user;

    @NotNull
    final Role4 role;

    /**
     * Fails on a null type name, user or role, so a processedBy without either nested object
     * cannot be built and the bind notification built from it fails too.
     */
    public ProcessedBy3(@NotNull String typename, @NotNull User4 user, @NotNull Role4 role) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    /**
     * Writes __typename, then user and role as nested objects, each through the nested value's own
     * marshaller, in the order the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], ProcessedBy3.this.typename);
          writer.writeObject(FIELDS[1], ProcessedBy3.this.user.marshaller());
          writer.writeObject(FIELDS[2], ProcessedBy3.this.role.marshaller());
        }
      };
    }

    @NotNull
    public Role4 getRole() {
      return this.role;
    }

    @NotNull
    public User4 getUser() {
      return this.user;
    }

    /**
     * Compares the nested User4 and Role4 with their own equals, so two instances built from equal
     * data are equal even when the nested objects are distinct instances.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProcessedBy3) {
        ProcessedBy3 that = (ProcessedBy3) o;
        return ((this.typename.equals(that.typename)) && (this.user.equals(that.user)) && (this.role.equals(that.role)));
      }
      return false;
    }

    /**
     * Folds the type name's hash and the nested objects' cached hashes in declaration order,
     * multiplying by 1000003 before each XOR, then stores the result and sets the flag after it.
     */
    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * toString cache; it includes the nested objects' own cached strings once built.
     */
    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProcessedBy4{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper per nested object, created with this mapper and reused for every
     * processedBy object it reads.
     */
    public static final class ProcessedByMapper implements ResponseFieldMapper<ProcessedBy3> {
      final User4.UserMobileInfoMapper userMapper = new User4.UserMobileInfoMapper();

      final Role4.RoleInfoMapper roleMapper = new Role4.RoleInfoMapper();

      @Override
      public ProcessedBy3 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The anonymous ObjectReader receives a reader scoped to the user object and passes it to
        // userMapper, so User4's fields are read from that nested object, not from processedBy
        // itself.
        final User4 user = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<User4>() {
          @Override
          public User4 read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        final Role4 role = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Role4>() {
          @Override
          public Role4 read(ResponseReader reader) {
            return roleMapper.map(reader);
          }
        });
        // A null user or role from the reader reaches the constructor, which throws, so a partial
        // processedBy is never returned.
        return new ProcessedBy3(typename, user, role);
      }
    }
  }

  /**
   * The child object inside QuavoVex5 for robot bind notifications, holding a required type name
   * and an optional nickname.
   */
  public static class Child5 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    /**
     * nickname may be null; only typename is checked, matching the optional flag on entry 1.
     */
    public Child5(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    /**
     * Writes both entries in array order; a null nickname is written as null rather than skipped.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Child5.this.typename);
          writer.writeString(FIELDS[1], Child5.this.nickname);
        }
      };
    }

    @Nullable
    public String getNickname() {
      return this.nickname;
    }

    /**
     * A null nickname equals only another null nickname; the type names must match as well.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child5) {
        Child5 that = (Child5) o;
        return ((this.typename.equals(that.typename)) && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child5{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the two fields in array order; a missing nickname comes back as null and is kept.
     */
    public static final class ChildMapper implements ResponseFieldMapper<Child5> {
      @Override
      public Child5 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String nickname = reader.readString(FIELDS[1]);
        return new Child5(typename, nickname);
      }
    }
  }

  /**
   * The quavoVex object of a robot bind notification, selecting only the type name and an optional
   * child; no id is selected in that branch of the query, so this class has none.
   */
  public static class QuavoVex5 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Child5 child;

    /**
     * child is optional (flag true) and may be null; the constructor checks only typename.
     */
    public QuavoVex5(@NotNull String typename, @Nullable Child5 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = child;
    }

    @Nullable
    public Child5 getChild() {
      return child;
    }

    /**
     * A null child is written as an explicit null by passing null instead of a marshaller to
     * writeObject, so the output still carries a child key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVex5.this.typename);
          writer.writeObject(FIELDS[1], QuavoVex5.this.child != null ? QuavoVex5.this.child.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex5) {
        QuavoVex5 that = (QuavoVex5) o;
        return ((this.typename.equals(that.typename)) && ((this.child == null) ? (that.child == null) : this.child.equals(that.child)));
      }
      return false;
    }

    /**
     * A null child contributes 0 at its XOR step; a present child contributes its own cached hash.
     */
    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "QuavoVex5{"
          + "__typename=" + typename + ", "
          + "child=" + child
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one ChildMapper for its lifetime. map reads __typename, then the child object through
     * that mapper; the reader yields null for an absent child, and QuavoVex5 keeps the null.
     */
    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex5> {
      final Child5.ChildMapper childMapper = new Child5.ChildMapper();

      @Override
      public QuavoVex5 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Child5 child = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Child5>() {
          @Override
          public Child5 read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new QuavoVex5(typename, child);
      }
    }
  }

  /**
   * The robot object of a robot bind notification, with a required type name and id and an
   * optional model name.
   */
  public static class Robot2 {
    /**
     * id is declared with forCustomType and CustomType.ID, so it is read and written through the
     * scalar adapters instead of as a plain string, and its entry has to be cast to
     * CustomTypeField wherever it is used.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("modelName", "modelName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String modelName;

    /**
     * typename and id are required; modelName may be null, matching the flags in FIELDS.
     */
    public Robot2(@NotNull String typename, @NotNull String id, @Nullable String modelName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.modelName = modelName;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Robot2.this.typename);
          // The cast is needed because the array holds the general ResponseField type while
          // writeCustom takes the custom-type subtype; entry 1 was created by forCustomType, so
          // the cast succeeds.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Robot2.this.id);
          writer.writeString(FIELDS[2], Robot2.this.modelName);
        }
      };
    }

    @Nullable
    public String getModelName() {
      return this.modelName;
    }

    /**
     * Compares type name and id with String.equals and modelName with a null-aware check; all
     * three must match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Robot2) {
        Robot2 that = (Robot2) o;
        return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && ((this.modelName == null) ? (that.modelName == null) : this.modelName.equals(that.modelName)));
      }
      return false;
    }

    /**
     * Folds three hashes in declaration order; a null modelName contributes 0 at the last XOR
     * step.
     */
    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (modelName == null) ? 0 : modelName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Robot1{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "modelName=" + modelName
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class RobotMapper implements ResponseFieldMapper<Robot2> {
      @Override
      public Robot2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ID scalar comes back through its adapter and is assigned as a String; the
        // constructor then rejects a null id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String modelName = reader.readString(FIELDS[2]);
        return new Robot2(typename, id, modelName);
      }
    }
  }

  /**
   * Notification that a robot was bound to a family loop. Robot, quavoVex and processedBy are
   * required. Fragments carries the shared notification fields when the type matches.
   */
  public static class RobotBindNotification implements QuavoVexNotification {
    /**
     * Entry 4 repeats __typename and is used by neither map nor the marshaller, which use entries
     * 0 to 3; the shared notification fields are read and written through Fragments, which has its
     * own field list.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("robot", "robot", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("processedBy", "processedBy", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Robot2 robot;

    @NotNull
    final QuavoVex5 quavoVex;

    @NotNull
    final ProcessedBy3 processedBy;

    @NotNull
    private final RobotBindNotification.Fragments fragments;

    /**
     * Every argument is checked, fragments included. A notification without shared fields is
     * represented by a non-null Fragments holding a null NotificationFragment, not by a null
     * fragments argument.
     */
    public RobotBindNotification(@NotNull String typename, @NotNull Robot2 robot,
        @NotNull QuavoVex5 quavoVex, @NotNull ProcessedBy3 processedBy,
        @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.robot = Utils.checkNotNull(robot, "robot == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // These writes follow the same index order the mapper reads in, and each nested value
          // writes its own fields through its marshaller.
          writer.writeString(FIELDS[0], RobotBindNotification.this.typename);
          writer.writeObject(FIELDS[1], RobotBindNotification.this.robot.marshaller());
          writer.writeObject(FIELDS[2], RobotBindNotification.this.quavoVex.marshaller());
          writer.writeObject(FIELDS[3], RobotBindNotification.this.processedBy.marshaller());
          // Fragment fields go through the same writer instead of a nested object, so they sit
          // beside robot, quavoVex and processedBy in one object. This must stay in step with
          // the mapper, which reads them from the same reader.
          RobotBindNotification.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * The accessors return the stored objects directly; all of them are immutable, so callers
     * cannot change this notification through them.
     */
    @NotNull
    public QuavoVex5 getQuavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    @NotNull
    public ProcessedBy3 getProcessedBy() {
      return this.processedBy;
    }

    @NotNull
    public Robot2 getRobot() {
      return this.robot;
    }

    /**
     * Compares all five parts, so two bind notifications with equal nested data but different
     * shared fields are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RobotBindNotification) {
        RobotBindNotification that = (RobotBindNotification) o;
        return ((this.typename.equals(that.typename)) && (this.robot.equals(that.robot)) && (this.quavoVex.equals(that.quavoVex)) && (this.processedBy.equals(that.processedBy)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    /**
     * Folds five hashes in field order, each nested object supplying its own cached hash; equals
     * compares the same five parts, so equal instances get the same hash.
     */
    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.robot.hashCode();
        h *= 1000003;
        h ^= this.quavoVex.hashCode();
        h *= 1000003;
        h ^= this.processedBy.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsQuavoVexRobotBindNotification{"
          + "__typename=" + typename + ", "
          + "robot=" + robot + ", "
          + "quavoVex=" + quavoVex + ", "
          + "processedBy=" + processedBy + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Builds its four sub-mappers once. map reads the named fields first, then the shared fragment
     * fields from the same reader, and the constructor checks that the three nested objects came
     * back.
     */
    public static final class RobotBindNotificationMapper implements ResponseFieldMapper<RobotBindNotification> {
      final Robot2.RobotMapper robotMapper = new Robot2.RobotMapper();

      final QuavoVex5.QuavoVexMapper quavoVexMapper = new QuavoVex5.QuavoVexMapper();

      final ProcessedBy3.ProcessedByMapper processedByMapper = new ProcessedBy3.ProcessedByMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public RobotBindNotification map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each ObjectReader gets a reader scoped to its nested object and passes it to the
        // matching sub-mapper; the reader returns null for an absent object, which the constructor
        // then rejects.
        final Robot2 robot = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Robot2>() {
          @Override
          public Robot2 read(ResponseReader reader) {
            return robotMapper.map(reader);
          }
        });
        final QuavoVex5 quavoVex = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<QuavoVex5>() {
          @Override
          public QuavoVex5 read(ResponseReader reader) {
            return quavoVexMapper.map(reader);
          }
        });
        final ProcessedBy3 processedBy = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<ProcessedBy3>() {
          @Override
          public ProcessedBy3 read(ResponseReader reader) {
            return processedByMapper.map(reader);
          }
        });
        // The fragment mapper is given the notification's own reader, not a nested one, because
        // the NotificationFragment fields sit directly in the notification object.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new RobotBindNotification(typename, robot, quavoVex, processedBy, fragments);
      }
    }

    /**
     * Wraps the shared NotificationFragment for a bind notification. It holds null when the item's
     * __typename matches none of the types listed in FragmentsMapper.
     */
    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      /**
       * Accepts null. A null fragment means the marshaller writes nothing for it and equals treats
       * two such wrappers as equal.
       */
      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // When the fragment is null nothing is written, so the output holds only the
            // notification's own fields; otherwise the fragment writes its fields into the current
            // object through writeFragment.
            final NotificationFragment thisFragment = Fragments.this.notificationFragment;
            if (thisFragment != null) {
              writer.writeFragment(thisFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment getNotificationFragment() {
        return this.notificationFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Equality depends on the fragment alone; two wrappers around null are equal.
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment));
        }
        return false;
      }

      /**
       * With a null fragment the hash is 1 * 1000003 ^ 0 = 1000003; otherwise it is 1000003 XORed
       * with the fragment's hash.
       */
      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "notificationFragment=" + notificationFragment
            + "}";
        }
        return $toString;
      }

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        // The notification fragment is read only for these concrete notification types.
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
                ResponseField.Condition.typeCondition(new String[] {
                "QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"
                })
            }))
        };

        /**
         * NotificationFragment's own mapper, created once per FragmentsMapper and reused on each
         * map call.
         */
        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment checks the object's __typename against the type list in FIELDS[0]; on a
          // match it runs the NotificationFragment mapper on the same object, and otherwise it
          // returns null, which Fragments stores. This mapper only runs after NotificationMapper
          // matched the bind type, which is in the list, so the condition holds for every item it
          // sees.
          final NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new Fragments(notificationFragment);
        }
      }
    }
  }

  /**
   * Common type for each element of Data.notifications. The one method each implementation
   * supplies is marshaller, which Data's list writer calls per item, so new notification classes
   * must implement it.
   */
  public interface QuavoVexNotification {
    ResponseFieldMarshaller marshaller();

    /**
     * Chooses the concrete class for one list item. It holds one mapper per concrete type plus the
     * generic one, created once with this mapper and reused for every item in the list.
     */
    final class NotificationMapper implements ResponseFieldMapper<QuavoVexNotification> {
      final QuavoVexNotificationsQuery.AsQuavoVexDismissedNotification.AsQuavoVexDismissedNotificationMapper asQuavoVexDismissedNotificationFieldMapper = new QuavoVexNotificationsQuery.AsQuavoVexDismissedNotification.AsQuavoVexDismissedNotificationMapper();

      final QuavoVexNotificationsQuery.AsQuavoVexInvitationNotification.AsQuavoVexInvitationNotificationMapper asQuavoVexInvitationNotificationFieldMapper = new QuavoVexNotificationsQuery.AsQuavoVexInvitationNotification.AsQuavoVexInvitationNotificationMapper();

      final QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Mapper asQuavoVexJoinRequestNotificationFieldMapper = new QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Mapper();

      final QuavoVexNotificationsQuery.AsQuavoVexUserRemovedNotification.Mapper asQuavoVexUserRemovedNotificationFieldMapper = new QuavoVexNotificationsQuery.AsQuavoVexUserRemovedNotification.Mapper();

      final QuavoVexNotificationsQuery.AsQuavoVexRobotRemovedNotification.AsQuavoVexRobotRemovedNotificationMapper asQuavoVexRobotRemovedNotificationFieldMapper = new QuavoVexNotificationsQuery.AsQuavoVexRobotRemovedNotification.AsQuavoVexRobotRemovedNotificationMapper();

      final QuavoVexNotificationsQuery.AsQuavoVexRequestResultNotification.AsQuavoVexRequestResultNotificationMapper asQuavoVexRequestResultNotificationFieldMapper = new QuavoVexNotificationsQuery.AsQuavoVexRequestResultNotification.AsQuavoVexRequestResultNotificationMapper();

      final QuavoVexNotificationsQuery.RobotBindNotification.RobotBindNotificationMapper robotBindNotificationFieldMapper = new QuavoVexNotificationsQuery.RobotBindNotification.RobotBindNotificationMapper();

      final QuavoVexNotificationsQuery.AsNotification.AsNotificationMapper asNotificationFieldMapper = new QuavoVexNotificationsQuery.AsNotification.AsNotificationMapper();

      /**
       * One entry per concrete type, each a fragment field conditioned on exactly one type name.
       * map checks them in index order 0 to 6, and each index must stay paired with the mapper
       * used next to it.
       */
      static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexDismissedNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexInvitationNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexUserRemovedNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexRobotRemovedNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexRequestResultNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexRobotBindNotification"})))
      };

      // Each concrete notification type is tried in turn; anything else goes to the generic mapper.
      @Override
      public QuavoVexNotification map(final ResponseReader reader) {
        // Index 0 checks the dismissed type. readFragment returns null when the object's
        // __typename differs, and the next condition is tried; for an item of type
        // QuavoVexUserRemovedNotification, indices 0, 1 and 2 return null and index 3 builds the
        // result.
        QuavoVexNotificationsQuery.AsQuavoVexDismissedNotification asQuavoVexDismissedNotification = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<QuavoVexNotificationsQuery.AsQuavoVexDismissedNotification>() {
          @Override
          public QuavoVexNotificationsQuery.AsQuavoVexDismissedNotification read(ResponseReader reader) {
            return asQuavoVexDismissedNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexDismissedNotification != null) {
          return asQuavoVexDismissedNotification;
        }
        // Invitation items carry a quavoVex with id and a processedBy with user mobile and role
        // name, read as QuavoVex2 and ProcessedBy4.
        QuavoVexNotificationsQuery.AsQuavoVexInvitationNotification asQuavoVexInvitationNotification = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<QuavoVexNotificationsQuery.AsQuavoVexInvitationNotification>() {
          @Override
          public QuavoVexNotificationsQuery.AsQuavoVexInvitationNotification read(ResponseReader reader) {
            return asQuavoVexInvitationNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexInvitationNotification != null) {
          return asQuavoVexInvitationNotification;
        }
        // Join request items are built from QuavoVex1 and PendingRequest, while the request result
        // type further down uses QuavoVex4 and PendingRequest2 for its fields of the same names.
        QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification asQuavoVexJoinRequestNotification = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification>() {
          @Override
          public QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification read(ResponseReader reader) {
            return asQuavoVexJoinRequestNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexJoinRequestNotification != null) {
          return asQuavoVexJoinRequestNotification;
        }
        // User removed items share QuavoVex2 with the invitation type but read processedBy through
        // ProcessedByUser.
        QuavoVexNotificationsQuery.AsQuavoVexUserRemovedNotification asQuavoVexUserRemovedNotification = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<QuavoVexNotificationsQuery.AsQuavoVexUserRemovedNotification>() {
          @Override
          public QuavoVexNotificationsQuery.AsQuavoVexUserRemovedNotification read(ResponseReader reader) {
            return asQuavoVexUserRemovedNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexUserRemovedNotification != null) {
          return asQuavoVexUserRemovedNotification;
        }
        // Robot removed items are built from Robot, QuavoVex3 and ProcessedBy.
        QuavoVexNotificationsQuery.AsQuavoVexRobotRemovedNotification asQuavoVexRobotRemovedNotification = reader.readFragment(FIELDS[4], new ResponseReader.ObjectReader<QuavoVexNotificationsQuery.AsQuavoVexRobotRemovedNotification>() {
          @Override
          public QuavoVexNotificationsQuery.AsQuavoVexRobotRemovedNotification read(ResponseReader reader) {
            return asQuavoVexRobotRemovedNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexRobotRemovedNotification != null) {
          return asQuavoVexRobotRemovedNotification;
        }
        // Request result items are the only ones whose processedBy is read through
        // FamilyMemberFragment, via ProcessedBy2.
        QuavoVexNotificationsQuery.AsQuavoVexRequestResultNotification asQuavoVexRequestResultNotification = reader.readFragment(FIELDS[5], new ResponseReader.ObjectReader<QuavoVexNotificationsQuery.AsQuavoVexRequestResultNotification>() {
          @Override
          public QuavoVexNotificationsQuery.AsQuavoVexRequestResultNotification read(ResponseReader reader) {
            return asQuavoVexRequestResultNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexRequestResultNotification != null) {
          return asQuavoVexRequestResultNotification;
        }
        // The bind type is checked last of the seven; its class is RobotBindNotification, so a
        // match here returns that class.
        QuavoVexNotificationsQuery.RobotBindNotification robotBindNotification = reader.readFragment(FIELDS[6], new ResponseReader.ObjectReader<QuavoVexNotificationsQuery.RobotBindNotification>() {
          @Override
          public QuavoVexNotificationsQuery.RobotBindNotification read(ResponseReader reader) {
            return robotBindNotificationFieldMapper.map(reader);
          }
        });
        if (robotBindNotification != null) {
          return robotBindNotification;
        }
        // Reached only after all seven conditions returned null, for example when the server sends
        // a notification type not listed here; the result holds just the type name, so the list
        // keeps an element for that item.
        return asNotificationFieldMapper.map(reader);
      }
    }
  }

  /**
   * Root of the parsed response. It holds the nullable notifications list, each element a
   * QuavoVexNotification whose concrete class NotificationMapper chose.
   */
  public static class Data implements Operation.Data {
    /**
     * notifications is a list field flagged optional, so the whole list may be null, not just
     * empty.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The list reference is stored as given; hashCode and toString are cached on first call, so
     * they reflect the list's contents at that moment.
     */
    @Nullable
    final List<QuavoVexNotification> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, matching the optional flag on the list field.
     */
    public Data(@Nullable List<QuavoVexNotification> notifications) {
      this.notifications = notifications;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings({"unchecked", "rawTypes"})
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter receives the list and writes each element as an object through that
          // element's own marshaller, so each concrete notification class controls what it writes.
          writer.writeList(FIELDS[0], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast gives the elements back their type from the raw List the ListWriter
              // receives; it relies on the list holding only QuavoVexNotification values.
              for (QuavoVexNotification $item : (List<QuavoVexNotification>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Nullable
    public List<QuavoVexNotification> notifications() {
      return this.notifications;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "notifications=" + notifications
            + "}";
      }
      return $toString;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null list equals only another null list. Otherwise List.equals compares element by
      // element in order, so the same notifications in a different order are not equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.notifications == null) ? (that.notifications == null) : this.notifications.equals(that.notifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the list's hash, which combines each element's cached hash; a null list gives
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the notifications list. Each element is opened as an object and passed to one
     * NotificationMapper shared by all elements of the list.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final QuavoVexNotificationsQuery.QuavoVexNotification.NotificationMapper notificationFieldMapper = new QuavoVexNotificationsQuery.QuavoVexNotification.NotificationMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element; the inner readObject supplies a reader
        // scoped to that element, and notificationFieldMapper picks the concrete type from it.
        final List<QuavoVexNotification> notifications = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<QuavoVexNotification>() {
          @Override
          public QuavoVexNotification read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<QuavoVexNotification>() {
              @Override
              public QuavoVexNotification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(notifications);
      }
    }
  }

  /**
   * An invitation notification: a quavoVex with id and child nickname, a processedBy with user
   * mobile and localized role name, and the shared notification fields in InvitationFragments.
   */
  public static class AsQuavoVexInvitationNotification implements QuavoVexNotification {
    /**
     * map reads these entries in index order and marshaller writes them in the same order.
     * quavoVex and processedBy are required objects (the false flag), and the constructor
     * rejects null for them.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("processedBy", "processedBy", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final QuavoVex2 quavoVex;

    @NotNull
    final ProcessedBy4 processedBy;

    @NotNull
    private final InvitationFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All four arguments must be non-null; a missing NotificationFragment is carried as null
     * inside InvitationFragments, not passed here as a null fragments argument.
     */
    public AsQuavoVexInvitationNotification(@NotNull String typename, @NotNull QuavoVex2 quavoVex,
                                              @NotNull ProcessedBy4 processedBy,
                                              @NotNull InvitationFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      // Named fields are written in FIELDS order, then the fragment's fields are written through
      // the same writer, so they land in the same object as quavoVex and processedBy.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], quavoVex.marshaller());
          writer.writeObject(FIELDS[2], processedBy.marshaller());
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public QuavoVex2 quavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public ProcessedBy4 processedBy() {
      return this.processedBy;
    }

    @NotNull
    public InvitationFragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsQuavoVexInvitationNotification{"
            + "__typename=" + typename + ", "
            + "quavoVex=" + quavoVex + ", "
            + "processedBy=" + processedBy + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    /**
     * Equality covers all four parts, comparing the nested objects with their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexInvitationNotification) {
        AsQuavoVexInvitationNotification that = (AsQuavoVexInvitationNotification) o;
        return this.typename.equals(that.typename)
         && this.quavoVex.equals(that.quavoVex)
         && this.processedBy.equals(that.processedBy)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Folds four hashes in field order and stores the result before setting the flag, which lets
     * other threads read the stored value once they see the flag.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One sub-mapper per nested part, each kept for this mapper's lifetime and reused across
     * items.
     */
    public static final class AsQuavoVexInvitationNotificationMapper implements ResponseFieldMapper<AsQuavoVexInvitationNotification> {
      final QuavoVexNotificationsQuery.QuavoVex2.QuavoVexMapper quavoVexFieldMapper = new QuavoVexNotificationsQuery.QuavoVex2.QuavoVexMapper();

      final QuavoVexNotificationsQuery.ProcessedBy4.ProcessedByMapper processedByFieldMapper = new QuavoVexNotificationsQuery.ProcessedBy4.ProcessedByMapper();

      final InvitationFragments.InvitationFragmentsMapper fragmentsFieldMapper = new InvitationFragments.InvitationFragmentsMapper();

      @Override
      public AsQuavoVexInvitationNotification map(final ResponseReader reader) {
        // typename is read first; quavoVex and processedBy come back through their ObjectReaders
        // as nested objects, and the fragments are read last from this same reader.
        final String typename = reader.readString(FIELDS[0]);
        final QuavoVex2 quavoVex = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<QuavoVex2>() {
          @Override
          public QuavoVex2 read(ResponseReader reader) {
            return quavoVexFieldMapper.map(reader);
          }
        });
        final ProcessedBy4 processedBy = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<ProcessedBy4>() {
          @Override
          public ProcessedBy4 read(ResponseReader reader) {
            return processedByFieldMapper.map(reader);
          }
        });
        final InvitationFragments fragments = fragmentsFieldMapper.map(reader);
        return new AsQuavoVexInvitationNotification(typename, quavoVex, processedBy, fragments);
      }
    }

    /**
     * Optional shared NotificationFragment for invitation items; it holds null when the item's
     * __typename is not in InvitationFragmentsMapper's type list.
     */
    public static class InvitationFragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public InvitationFragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      /**
       * Writes nothing when the fragment is null; otherwise the fragment's fields go into the
       * notification object through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (notificationFragment != null) {
              writer.writeFragment(notificationFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment notificationFragment() {
        return this.notificationFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "notificationFragment=" + notificationFragment
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof InvitationFragments) {
          InvitationFragments that = (InvitationFragments) o;
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      /**
       * With a null fragment the hash is 1000003; a present fragment's hash is XORed into 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class InvitationFragmentsMapper implements ResponseFieldMapper<InvitationFragments> {
        /**
         * The type list names all seven concrete types. This mapper only runs after
         * NotificationMapper matched the invitation type, which is in the list, so the condition
         * holds for every item it reads.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})))
        };

        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        @SuppressWarnings("unchecked")
        @Override
        @NotNull
        public InvitationFragments map(final ResponseReader reader) {
          // On a match readFragment runs the NotificationFragment mapper on the same object and
          // returns its result, which is stored as is.
          NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new InvitationFragments(notificationFragment);
        }
      }
    }
  }

  /**
   * A dismissed notification. Unlike the others it has no nested objects, only a required
   * quavoVexName string beside the shared notification fields.
   */
  public static class AsQuavoVexDismissedNotification implements QuavoVexNotification {
    /**
     * Entry 2 repeats __typename and is used by neither map nor the marshaller, which use entries
     * 0 and 1.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("quavoVexName", "quavoVexName", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String quavoVexName;

    @NotNull
    private final DismissedFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsQuavoVexDismissedNotification(@NotNull String typename,
                                             @NotNull String quavoVexName,
                                             @NotNull DismissedFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // quavoVexName is required; a null value stops construction.
      this.quavoVexName = Utils.checkNotNull(quavoVexName, "quavoVexName == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename and quavoVexName, then lets the fragments write the shared fields into the
     * same object.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], quavoVexName);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public String quavoVexName() {
      return this.quavoVexName;
    }

    @NotNull
    public DismissedFragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsQuavoVexDismissedNotification{"
            + "__typename=" + typename + ", "
            + "quavoVexName=" + quavoVexName + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    /**
     * Compares type name, quavoVexName and fragments; all three are non-null after construction.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexDismissedNotification) {
        AsQuavoVexDismissedNotification that = (AsQuavoVexDismissedNotification) o;
        return this.typename.equals(that.typename)
         && this.quavoVexName.equals(that.quavoVexName)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Folds three hashes in field order: type name, quavoVexName, then the fragments wrapper's
     * hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= quavoVexName.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings, then the fragments from the same reader; a missing quavoVexName stops
     * at the constructor's null check.
     */
    public static final class AsQuavoVexDismissedNotificationMapper implements ResponseFieldMapper<AsQuavoVexDismissedNotification> {
      final DismissedFragments.DismissedFragmentsMapper fragmentsMapper = new DismissedFragments.DismissedFragmentsMapper();

      @Override
      public AsQuavoVexDismissedNotification map(final ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String quavoVexName = reader.readString(FIELDS[1]);
        final DismissedFragments fragments = fragmentsMapper.map(reader);
        return new AsQuavoVexDismissedNotification(typename, quavoVexName, fragments);
      }
    }

    /**
     * Optional wrapper for the shared NotificationFragment of a dismissed item; null when the type
     * condition in DismissedFragmentsMapper does not match.
     */
    public static class DismissedFragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public DismissedFragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      /**
       * Writes nothing when the fragment is null, so the output then holds only the two strings
       * written by the notification.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (notificationFragment != null) {
              writer.writeFragment(notificationFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment notificationFragment() {
        return this.notificationFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "notificationFragment=" + notificationFragment
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DismissedFragments) {
          DismissedFragments that = (DismissedFragments) o;
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DismissedFragmentsMapper implements ResponseFieldMapper<DismissedFragments> {
        /**
         * This mapper is only reached for items matched as the dismissed type, which is in the
         * list, so the condition holds for each item it reads.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})))
        };

        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        @SuppressWarnings("unchecked")
        @Override
        @NotNull
        public DismissedFragments map(final ResponseReader reader) {
          // The result of readFragment is stored even when null, since DismissedFragments accepts
          // null.
          NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new DismissedFragments(notificationFragment);
        }
      }
    }
  }

  /**
   * The pendingRequest object of a request result notification: its own type name plus the
   * join-request fields read through ApplyJoinFamilyFragment2.
   */
  public static class PendingRequest2 {
    // The second entry repeats __typename.
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required. Unlike the notification Fragments classes, this Fragments rejects a
     * null fragment, so a pendingRequest always carries its fragment data.
     */
    public PendingRequest2(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the fragment's fields into the same object, with no separate key for
     * the fragment.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          final Fragments $fields = fragments;
          $fields.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PendingRequest1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares type name and the required fragment wrapper; neither can be null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PendingRequest2) {
        PendingRequest2 that = (PendingRequest2) o;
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
     * Reads __typename from entry 0 only, then passes the same reader to the fragments mapper so
     * the fragment fields come from this object.
     */
    public static final class PendingRequestMapper implements ResponseFieldMapper<PendingRequest2> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public PendingRequest2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new PendingRequest2(__typename, fragments);
      }
    }

    /**
     * Holds the required ApplyJoinFamilyFragment2; its constructor throws on null.
     */
    public static class Fragments {
      final @NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment) {
        this.applyJoinFamilyFragment = Utils.checkNotNull(applyJoinFamilyFragment, "applyJoinFamilyFragment == null");
      }

      public @NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment() {
        return this.applyJoinFamilyFragment;
      }

      /**
       * Writes the fragment unconditionally, since the constructor guarantees it is present.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ApplyJoinFamilyFragment2 $applyJoinFamilyFragment = applyJoinFamilyFragment;
            writer.writeFragment($applyJoinFamilyFragment.marshaller());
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.applyJoinFamilyFragment.equals(that.applyJoinFamilyFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= applyJoinFamilyFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field has no type condition, so readFragment applies it to any
         * pendingRequest object without checking __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper applyJoinFamilyMapper = new ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final ApplyJoinFamilyFragment2 applyJoinFamilyFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ApplyJoinFamilyFragment2>() {
            @Override
            public ApplyJoinFamilyFragment2 read(ResponseReader reader) {
              return applyJoinFamilyMapper.map(reader);
            }
          });
          // If the fragment mapper returns null, the Fragments constructor throws, so a
          // pendingRequest without its fragment data cannot be built.
          return new Fragments(applyJoinFamilyFragment);
        }
      }
    }
  }

  /**
   * processedBy of a request result notification, read through FamilyMemberFragment rather than by
   * selecting user and role directly as the other processedBy classes do.
   */
  public static class ProcessedBy2 {
    // The second entry repeats __typename.
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull ProcessedByFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required; ProcessedByFragments also rejects a null fragment, so the member
     * data is always present.
     */
    public ProcessedBy2(@NotNull String typename, @NotNull ProcessedByFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull ProcessedByFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the member fragment's fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          final ProcessedByFragments $fields = fragments;
          $fields.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProcessedBy3{"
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
      if (o instanceof ProcessedBy2) {
        ProcessedBy2 that = (ProcessedBy2) o;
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
     * Reads __typename, then passes the same reader to the fragments mapper, which reads the
     * member fields from this object.
     */
    public static final class ProcessedByMapper implements ResponseFieldMapper<ProcessedBy2> {
      final ProcessedByFragments.ProcessedByFragmentsMapper processedByFragmentsMapper = new ProcessedByFragments.ProcessedByFragmentsMapper();

      @Override
      public ProcessedBy2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ProcessedByFragments fragments = processedByFragmentsMapper.map(reader);
        return new ProcessedBy2(__typename, fragments);
      }
    }

    /**
     * Holds the required FamilyMemberFragment for a request result's processedBy.
     */
    public static class ProcessedByFragments {
      final @NotNull FamilyMemberFragment familyMemberFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public ProcessedByFragments(@NotNull FamilyMemberFragment familyMemberFragment) {
        this.familyMemberFragment = Utils.checkNotNull(familyMemberFragment, "familyMemberFragment == null");
      }

      public @NotNull FamilyMemberFragment familyMemberFragment() {
        return this.familyMemberFragment;
      }

      /**
       * Writes the fragment unconditionally; the constructor guarantees it is not null.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final FamilyMemberFragment $familyMemberFragment = familyMemberFragment;
            writer.writeFragment($familyMemberFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "familyMemberFragment=" + familyMemberFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ProcessedByFragments) {
          ProcessedByFragments that = (ProcessedByFragments) o;
          return (this.familyMemberFragment.equals(that.familyMemberFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= familyMemberFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class ProcessedByFragmentsMapper implements ResponseFieldMapper<ProcessedByFragments> {
        /**
         * No type condition is given, so the FamilyMemberFragment mapper runs on every processedBy
         * object passed in.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * FamilyMemberFragment's mapper, created once per ProcessedByFragmentsMapper and reused.
         */
        final FamilyMemberFragment.Mapper familyMemberFragmentMapper = new FamilyMemberFragment.Mapper();

        @Override
        public @NotNull ProcessedByFragments map(ResponseReader reader) {
          final FamilyMemberFragment familyMemberFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FamilyMemberFragment>() {
            @Override
            public FamilyMemberFragment read(ResponseReader reader) {
              return familyMemberFragmentMapper.map(reader);
            }
          });
          // A null from readFragment ends at the constructor's null check.
          return new ProcessedByFragments(familyMemberFragment);
        }
      }
    }
  }

  /**
   * The child of QuavoVex4 in request result notifications; nickname is optional.
   */
  public static class Child4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @Nullable String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only typename is checked; nickname is stored as given.
     */
    public Child4(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    public @Nullable String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          writer.writeString($responseFields[1], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child4{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child4) {
        Child4 that = (Child4) o;
        return (this.typename.equals(that.typename))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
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
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads type name, then nickname; a missing nickname stays null.
     */
    public static final class ChildMapper implements ResponseFieldMapper<Child4> {
      @Override
      public Child4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nickname = reader.readString($responseFields[1]);
        return new Child4(__typename, nickname);
      }
    }
  }

  /**
   * quavoVex of a request result notification, with a required id and an optional child.
   */
  public static class QuavoVex4 {
    /**
     * Entry 1 is the ID custom scalar, read through the scalar adapters; entry 2 is an optional
     * object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @Nullable Child4 child;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * typename and id are required; child may be null.
     */
    public QuavoVex4(@NotNull String typename, @NotNull String id, @Nullable Child4 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.child = child;
    }

    public @Nullable Child4 child() {
      return this.child;
    }

    /**
     * Type: ID
     */
    public @NotNull String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          // The cast to CustomTypeField is needed because writeCustom takes that subtype; entry 1
          // was created by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A null child is written as an explicit null rather than left out.
          writer.writeObject($responseFields[2], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "QuavoVex4{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "child=" + child
          + "}";
      }
      return $toString;
    }

    /**
     * Compares id as a string alongside the type name, and the child with a null-aware check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex4) {
        QuavoVex4 that = (QuavoVex4) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
      }
      return false;
    }

    /**
     * Folds type name, id and child hashes in order; a null child adds 0 at its XOR step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex4> {
      final Child4.ChildMapper childMapper = new Child4.ChildMapper();

      @Override
      public QuavoVex4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar comes back as a String through its adapter; the constructor then rejects
        // null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // A null child is accepted, since QuavoVex4 allows child to be null.
        final Child4 child = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Child4>() {
          @Override
          public Child4 read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new QuavoVex4(__typename, id, child);
      }
    }
  }

  /**
   * A request result notification: a quavoVex, a processedBy and a pendingRequest, all required,
   * plus the shared notification fields.
   */
  public static class AsQuavoVexRequestResultNotification implements QuavoVexNotification {
    /**
     * Entries 0 to 3 are read and written; entry 4 repeats __typename and is used by neither.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("processedBy", "processedBy", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pendingRequest", "pendingRequest", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final QuavoVex4 quavoVex;

    @NotNull
    final ProcessedBy2 processedBy;

    @NotNull
    final PendingRequest2 pendingRequest;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All five arguments must be non-null, including the fragments wrapper, which may itself hold
     * a null NotificationFragment.
     */
    public AsQuavoVexRequestResultNotification(@NotNull String typename, @NotNull QuavoVex4 quavoVex, @NotNull ProcessedBy2 processedBy, @NotNull PendingRequest2 pendingRequest, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      this.pendingRequest = Utils.checkNotNull(pendingRequest, "pendingRequest == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Write order matches the mapper's read order: type name, the three nested objects, then the
     * shared fields into the same object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], quavoVex.marshaller());
          writer.writeObject(FIELDS[2], processedBy.marshaller());
          writer.writeObject(FIELDS[3], pendingRequest.marshaller());
          AsQuavoVexRequestResultNotification.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public QuavoVex4 quavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public PendingRequest2 pendingRequest() {
      return this.pendingRequest;
    }

    /**
     * Compares all five parts with their own equals, so differing pendingRequest data makes two
     * results unequal even when quavoVex matches.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexRequestResultNotification) {
        AsQuavoVexRequestResultNotification that = (AsQuavoVexRequestResultNotification) o;
        return this.typename.equals(that.typename)
         && this.quavoVex.equals(that.quavoVex)
         && this.processedBy.equals(that.processedBy)
         && this.pendingRequest.equals(that.pendingRequest)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @NotNull
    public ProcessedBy2 getProcessedBy() {
      return this.processedBy;
    }

    /**
     * Five hashes folded in field order and cached in cachedHashCode; hashCodeComputed is set
     * after the value so other threads never see the flag before the value.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= pendingRequest.hashCode();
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
        cachedToString = "AsQuavoVexRequestResultNotification{"
          + "__typename=" + typename + ", "
          + "quavoVex=" + quavoVex + ", "
          + "processedBy=" + processedBy + ", "
          + "pendingRequest=" + pendingRequest + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Four sub-mappers, one per nested part and one for the shared fields, kept for this mapper's
     * lifetime.
     */
    public static final class AsQuavoVexRequestResultNotificationMapper implements ResponseFieldMapper<AsQuavoVexRequestResultNotification> {
      final QuavoVex4.QuavoVexMapper quavoVexMapper = new QuavoVex4.QuavoVexMapper();

      final ProcessedBy2.ProcessedByMapper processedByMapper = new ProcessedBy2.ProcessedByMapper();

      final PendingRequest2.PendingRequestMapper pendingRequestMapper = new PendingRequest2.PendingRequestMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public AsQuavoVexRequestResultNotification map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each nested object is read through its own reader scope; a null from the reader ends at
        // the constructor's checks.
        final QuavoVex4 quavoVex = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<QuavoVex4>() {
          @Override
          public QuavoVex4 read(ResponseReader reader) {
            return quavoVexMapper.map(reader);
          }
        });
        final ProcessedBy2 processedBy = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<ProcessedBy2>() {
          @Override
          public ProcessedBy2 read(ResponseReader reader) {
            return processedByMapper.map(reader);
          }
        });
        final PendingRequest2 pendingRequest = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PendingRequest2>() {
          @Override
          public PendingRequest2 read(ResponseReader reader) {
            return pendingRequestMapper.map(reader);
          }
        });
        // Fragments are read from the notification's own reader after the three nested objects.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new AsQuavoVexRequestResultNotification(__typename, quavoVex, processedBy, pendingRequest, fragments);
      }
    }

    /**
     * Optional shared NotificationFragment for request result items; null when the type condition
     * does not match.
     */
    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      /**
       * Writes nothing when the fragment is null; otherwise the fragment writes its fields into
       * the notification object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final NotificationFragment fragment = notificationFragment;
            if (fragment != null) {
              writer.writeFragment(fragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment notificationFragment() {
        return this.notificationFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "notificationFragment=" + notificationFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Lists all seven notification types. This mapper is only reached for items matched as the
         * request result type, which is in the list.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification",
              "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification",
              "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification",
              "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})))
        };

        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          final NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new Fragments(notificationFragment);
        }
      }
    }
  }

  /**
   * The role inside ProcessedBy, used by robot removed notifications; both fields are required.
   */
  public static class Role3 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null type name or localized name, matching the required flags.
     */
    public Role3(@NotNull String typename, @NotNull String localizedName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.localizedName = Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull
    public String localizedName() {
      return this.localizedName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], localizedName);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role3) {
        Role3 that = (Role3) o;
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= localizedName.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Role2{"
          + "__typename=" + typename + ", "
          + "localizedName=" + localizedName
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the two strings in array order; the constructor enforces both.
     */
    public static final class RoleMapper implements ResponseFieldMapper<Role3> {
      @Override
      public Role3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String localizedName = reader.readString(FIELDS[1]);
        return new Role3(__typename, localizedName);
      }
    }
  }

  /**
   * The user inside ProcessedBy for robot removed notifications; mobile is optional.
   */
  public static class User3 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; mobile may be null.
     */
    public User3(@NotNull String typename, @Nullable String mobile) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.mobile = mobile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], mobile);
        }
      };
    }

    @Nullable
    public String mobile() {
      return this.mobile;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User3) {
        User3 that = (User3) o;
        return this.typename.equals(that.typename)
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "User2{"
          + "__typename=" + typename + ", "
          + "mobile=" + mobile
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads type name, then mobile; a missing mobile stays null.
     */
    public static final class UserMapper implements ResponseFieldMapper<User3> {
      @Override
      public User3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String mobile = reader.readString(FIELDS[1]);
        return new User3(__typename, mobile);
      }
    }
  }

  /**
   * processedBy of a robot removed notification: required user and role read as nested objects
   * through User3 and Role3.
   */
  public static class ProcessedBy {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User3 user;

    @NotNull
    final Role3 role;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null type name, user or role.
     */
    public ProcessedBy(@NotNull String typename, @NotNull User3 user, @NotNull Role3 role) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    /**
     * Writes type name, then user and role through their own marshallers, in the mapper's read
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], user.marshaller());
          writer.writeObject(FIELDS[2], role.marshaller());
        }
      };
    }

    @NotNull
    public Role3 role() {
      return this.role;
    }

    @NotNull
    public User3 user() {
      return this.user;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProcessedBy) {
        ProcessedBy that = (ProcessedBy) o;
        return this.typename.equals(that.typename)
         && this.user.equals(that.user)
         && this.role.equals(that.role);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ProcessedBy2{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one mapper per nested object, reused for each processedBy it reads.
     */
    public static final class ProcessedByMapper implements ResponseFieldMapper<ProcessedBy> {
      final User3.UserMapper userMapper = new User3.UserMapper();

      final Role3.RoleMapper roleMapper = new Role3.RoleMapper();

      @Override
      public ProcessedBy map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each ObjectReader gets a reader scoped to its nested object; nulls end at the
        // constructor's checks.
        final User3 user = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<User3>() {
          @Override
          public User3 read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        final Role3 role = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Role3>() {
          @Override
          public Role3 read(ResponseReader reader) {
            return roleMapper.map(reader);
          }
        });
        return new ProcessedBy(__typename, user, role);
      }
    }
  }

  /**
   * The child of QuavoVex3 in robot removed notifications; nickname is optional.
   */
  public static class Child3 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Child3(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], nickname);
        }
      };
    }

    @Nullable
    public String nickname() {
      return this.nickname;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child3) {
        Child3 that = (Child3) o;
        return this.typename.equals(that.typename)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Child3{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads type name, then nickname; a missing nickname stays null.
     */
    public static final class ChildMapper implements ResponseFieldMapper<Child3> {
      @Override
      public Child3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String nickname = reader.readString(FIELDS[1]);
        return new Child3(__typename, nickname);
      }
    }
  }

  /**
   * quavoVex of a robot removed notification; no id is selected in that branch of the query,
   * unlike QuavoVex2 and QuavoVex4.
   */
  public static class QuavoVex3 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Child3 child;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * child may be null; only typename is checked.
     */
    public QuavoVex3(@NotNull String typename, @Nullable Child3 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = child;
    }

    @Nullable
    public Child3 child() {
      return this.child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null child is written as an explicit null object.
          writer.writeObject(FIELDS[1], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex3) {
        QuavoVex3 that = (QuavoVex3) o;
        return this.typename.equals(that.typename)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "QuavoVex3{"
          + "__typename=" + typename + ", "
          + "child=" + child
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one ChildMapper for its lifetime and reads the child through it.
     */
    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex3> {
      final Child3.ChildMapper childMapper = new Child3.ChildMapper();

      @Override
      public QuavoVex3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The reader may yield null for this optional object, and QuavoVex3 accepts that.
        final Child3 child = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Child3>() {
          @Override
          public Child3 read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new QuavoVex3(__typename, child);
      }
    }
  }

  /**
   * The robot object of a robot removed notification, with the same three fields as Robot2 but a
   * separate class.
   */
  public static class Robot {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("modelName", "modelName", null, true,
          Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String modelName;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and id are required; modelName may be null.
     */
    public Robot(@NotNull String typename, @NotNull String id, @Nullable String modelName) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.modelName = modelName;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], Robot.this.typename);
          // The cast is needed for writeCustom; entry 1 was created by forCustomType, so it
          // succeeds.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Robot.this.id);
          writer.writeString(FIELDS[2], Robot.this.modelName);
        }
      };
    }

    @Nullable
    public String modelName() {
      return this.modelName;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Robot) {
        Robot that = (Robot) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.modelName == null) ? (that.modelName == null) : this.modelName.equals(that.modelName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (modelName == null) ? 0 : modelName.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Robot{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "modelName=" + modelName
          + "}";
      }
      return cachedString;
    }

    public static final class RobotMapper implements ResponseFieldMapper<Robot> {
      @Override
      public Robot map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The explicit cast assigns the adapter's result for CustomType.ID as a String; the
        // constructor then rejects null.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String modelName = reader.readString(FIELDS[2]);
        return new Robot(typename, id, modelName);
      }
    }
  }

  /**
   * A robot removed notification: a robot, a quavoVex and a processedBy, all required, plus the
   * shared notification fields.
   */
  public static class AsQuavoVexRobotRemovedNotification implements QuavoVexNotification {
    /**
     * Entries 0 to 3 are read and written; entry 4 repeats __typename and is used by neither.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("robot", "robot", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("quavoVex", "quavoVex", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("processedBy", "processedBy", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Robot robot;

    @NotNull
    final QuavoVex3 quavoVex;

    @NotNull
    final ProcessedBy processedBy;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All five arguments must be non-null; a missing NotificationFragment is held as null inside
     * Fragments.
     */
    public AsQuavoVexRobotRemovedNotification(@NotNull String typename,
        @NotNull Robot robot, @NotNull QuavoVex3 quavoVex,
        @NotNull ProcessedBy processedBy, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.robot = com.apollographql.apollo.api.internal.Utils.checkNotNull(robot, "robot == null");
      this.quavoVex = com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = com.apollographql.apollo.api.internal.Utils.checkNotNull(processedBy, "processedBy == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsQuavoVexRobotRemovedNotification.this.typename);
          writer.writeObject(FIELDS[1], AsQuavoVexRobotRemovedNotification.this.robot.marshaller());
          writer.writeObject(FIELDS[2], AsQuavoVexRobotRemovedNotification.this.quavoVex.marshaller());
          writer.writeObject(FIELDS[3], AsQuavoVexRobotRemovedNotification.this.processedBy.marshaller());
          // Fragment data goes through the same writer, after the named fields, not under a field
          // key of its own. Its fields therefore sit at the same level as robot, quavoVex and
          // processedBy.
          AsQuavoVexRobotRemovedNotification.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public QuavoVex3 quavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public ProcessedBy processedBy() {
      return this.processedBy;
    }

    /**
     * Compares all five parts, nested objects by their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexRobotRemovedNotification) {
        AsQuavoVexRobotRemovedNotification that = (AsQuavoVexRobotRemovedNotification) o;
        return this.typename.equals(that.typename)
         && this.robot.equals(that.robot)
         && this.quavoVex.equals(that.quavoVex)
         && this.processedBy.equals(that.processedBy)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @NotNull
    public Robot robot() {
      return robot;
    }

    /**
     * Five hashes folded in field order, cached once computed.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= robot.hashCode();
        h *= 1000003;
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsQuavoVexRobotRemovedNotification{"
          + "__typename=" + typename + ", "
          + "robot=" + robot + ", "
          + "quavoVex=" + quavoVex + ", "
          + "processedBy=" + processedBy + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    /**
     * Four sub-mappers, one per nested part and one for the shared fields, created with this
     * mapper.
     */
    public static final class AsQuavoVexRobotRemovedNotificationMapper implements ResponseFieldMapper<AsQuavoVexRobotRemovedNotification> {
      final Robot.RobotMapper robotMapper = new Robot.RobotMapper();

      final QuavoVex3.QuavoVexMapper quavoVexMapper = new QuavoVex3.QuavoVexMapper();

      final ProcessedBy.ProcessedByMapper processedByMapper = new ProcessedBy.ProcessedByMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public AsQuavoVexRobotRemovedNotification map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Robot, quavoVex and processedBy are each read through a reader scoped to that object;
        // nulls end at the constructor's checks.
        final Robot robot = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Robot>() {
          @Override
          public Robot read(ResponseReader reader) {
            return robotMapper.map(reader);
          }
        });
        final QuavoVex3 quavoVex = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<QuavoVex3>() {
          @Override
          public QuavoVex3 read(ResponseReader reader) {
            return quavoVexMapper.map(reader);
          }
        });
        final ProcessedBy processedBy = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<ProcessedBy>() {
          @Override
          public ProcessedBy read(ResponseReader reader) {
            return processedByMapper.map(reader);
          }
        });
        // The fragment mapper reads from the notification's own reader, after the named fields.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new AsQuavoVexRobotRemovedNotification(typename, robot, quavoVex, processedBy, fragments);
      }
    }

    /**
     * Optional shared NotificationFragment for robot removed items; null when the type condition
     * does not match.
     */
    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      /**
       * Writes nothing for a null fragment; otherwise the fragment's fields go into the
       * notification object.
       */
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            if (Fragments.this.notificationFragment != null) {
              writer.writeFragment(Fragments.this.notificationFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment notificationFragment() {
        return notificationFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "notificationFragment=" + notificationFragment
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * NotificationFragment's mapper, created once per FragmentsMapper and reused.
         */
        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        // The fragment is read only for these notification types
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename",
              Arrays.asList(new ResponseField.Condition[] {
                ResponseField.Condition.typeCondition(
                    new String[] {"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})
              }))
        };

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // This mapper only runs after NotificationMapper matched the robot removed type, which
          // is in the list, so readFragment runs the mapper for each item it sees.
          NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new Fragments(notificationFragment);
        }
      }
    }
  }

  /**
   * The role inside ProcessedByUser for user removed notifications; both fields are required.
   */
  public static class Role2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, false,
          Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null type name or localized name.
     */
    public Role2(@NotNull String typename, @NotNull String localizedName) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.localizedName = com.apollographql.apollo.api.internal.Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull
    public String localizedName() {
      return this.localizedName;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], Role2.this.typename);
          writer.writeString(FIELDS[1], Role2.this.localizedName);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role2) {
        Role2 that = (Role2) o;
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= localizedName.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Role1{"
          + "__typename=" + typename + ", "
          + "localizedName=" + localizedName
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the two strings in array order; the constructor enforces both.
     */
    public static final class RoleMapper implements ResponseFieldMapper<Role2> {
      @Override
      public Role2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String localizedName = reader.readString(FIELDS[1]);
        return new Role2(typename, localizedName);
      }
    }
  }

  /**
   * The user inside ProcessedByUser for user removed notifications; mobile is optional.
   */
  public static class User2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile", "mobile", null, true,
          Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; mobile may be null.
     */
    public User2(@NotNull String typename, @Nullable String mobile) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.mobile = mobile;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], User2.this.typename);
          writer.writeString(FIELDS[1], User2.this.mobile);
        }
      };
    }

    @Nullable
    public String mobile() {
      return this.mobile;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User2) {
        User2 that = (User2) o;
        return this.typename.equals(that.typename)
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "User1{"
          + "__typename=" + typename + ", "
          + "mobile=" + mobile
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads type name, then mobile; a missing mobile stays null.
     */
    public static final class UserMapper implements ResponseFieldMapper<User2> {
      @Override
      public User2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String mobile = reader.readString(FIELDS[1]);
        return new User2(typename, mobile);
      }
    }
  }

  /**
   * processedBy of a user removed notification: required user and role read through User2 and
   * Role2.
   */
  public static class ProcessedByUser {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User2 user;

    @NotNull
    final Role2 role;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null type name, user or role.
     */
    public ProcessedByUser(@NotNull String typename, @NotNull User2 user, @NotNull Role2 role) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.user = com.apollographql.apollo.api.internal.Utils.checkNotNull(user, "user == null");
      this.role = com.apollographql.apollo.api.internal.Utils.checkNotNull(role, "role == null");
    }

    /**
     * Writes type name, then user and role through their own marshallers, in the mapper's read
     * order.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], ProcessedByUser.this.typename);
          writer.writeObject(FIELDS[1], ProcessedByUser.this.user.marshaller());
          writer.writeObject(FIELDS[2], ProcessedByUser.this.role.marshaller());
        }
      };
    }

    @NotNull
    public Role2 role() {
      return this.role;
    }

    @NotNull
    public User2 user() {
      return this.user;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProcessedByUser) {
        ProcessedByUser that = (ProcessedByUser) o;
        return this.typename.equals(that.typename)
         && this.user.equals(that.user)
         && this.role.equals(that.role);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "ProcessedBy1{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role
          + "}";
      }
      return cachedString;
    }

    /**
     * Holds one mapper per nested object, reused for each processedBy read.
     */
    public static final class ProcessedByUserMapper implements ResponseFieldMapper<ProcessedByUser> {
      final User2.UserMapper userMapper = new User2.UserMapper();

      final Role2.RoleMapper roleMapper = new Role2.RoleMapper();

      @Override
      public ProcessedByUser map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each ObjectReader reads from the nested object's scope; nulls end at the constructor's
        // checks.
        final User2 user = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<User2>() {
          @Override
          public User2 read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        final Role2 role = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Role2>() {
          @Override
          public Role2 read(ResponseReader reader) {
            return roleMapper.map(reader);
          }
        });
        return new ProcessedByUser(typename, user, role);
      }
    }
  }

  /**
   * A child with a required type name and an optional nickname, the same shape as the other Child
   * classes.
   */
  public static class Child2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true,
          Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; nickname may be null.
     */
    public Child2(@NotNull String typename, @Nullable String nickname) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], Child2.this.typename);
          writer.writeString(FIELDS[1], Child2.this.nickname);
        }
      };
    }

    @Nullable
    public String getNickname() {
      return this.nickname;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child2) {
        Child2 that = (Child2) o;
        return this.typename.equals(that.typename)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Child2{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads type name, then nickname; a missing nickname stays null.
     */
    public static final class ChildMapper implements ResponseFieldMapper<Child2> {
      @Override
      public Child2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String nickname = reader.readString(FIELDS[1]);
        return new Child2(typename, nickname);
      }
    }
  }

  /**
   * The child of QuavoVex1 in join request notifications; nickname is optional.
   */
  public static class Child1 {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @Nullable
    final String nickname;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; nickname may be null.
     */
    public Child1(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    @Nullable
    public String nickname() {
      return nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], nickname);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child1) {
        Child1 that = (Child1) o;
        return this.typename.equals(that.typename)
                && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Child1{"
                + "__typename=" + typename + ", "
                + "nickname=" + nickname
                + "}";
      }
      return toStringCache;
    }

    /**
     * Reads type name, then nickname; a missing nickname stays null.
     */
    public static final class Mapper implements ResponseFieldMapper<Child1> {
      @Override
      public Child1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String nickname = reader.readString(FIELDS[1]);
        return new Child1(__typename, nickname);
      }
    }
  }

  /**
   * quavoVex of a join request notification; no id is selected in that branch of the query.
   */
  public static class QuavoVex1 {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("child", "child", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @Nullable
    final Child1 child;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * child may be null; only typename is checked.
     */
    public QuavoVex1(@NotNull String typename, @Nullable Child1 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = child;
    }

    @Nullable
    public Child1 child() {
      return child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null child is written as an explicit null object.
          writer.writeObject(FIELDS[1], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex1) {
        QuavoVex1 that = (QuavoVex1) o;
        return this.typename.equals(that.typename)
                && (this.child == null ? that.child == null : this.child.equals(that.child));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "QuavoVex1{"
                + "__typename=" + typename + ", "
                + "child=" + child
                + "}";
      }
      return toStringCache;
    }

    /**
     * Holds one Child1 mapper for its lifetime and reads the child through it.
     */
    public static final class Mapper implements ResponseFieldMapper<QuavoVex1> {
      final Child1.Mapper childFieldMapper = new Child1.Mapper();

      @Override
      public QuavoVex1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Child1 child;
        child = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Child1>() {
          @Override
          public Child1 read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new QuavoVex1(__typename, child);
      }
    }
  }

  /**
   * Holds a required __typename and a required ApplyJoinFamilyFragment2 read from the same response
   * object.
   */
  public static class PendingRequest {
    /**
     * Entry 1 repeats __typename; map and the marshaller use entry 0 only, and the fragment data
     * goes through Fragments.
     */
    static final ResponseField[] FIELDS = {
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

    public PendingRequest(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename, then the join-request fragment's fields into the same object.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PendingRequest) {
        PendingRequest that = (PendingRequest) o;
        return this.typename.equals(that.typename)
                && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PendingRequest{"
                + "__typename=" + typename + ", "
                + "fragments=" + fragments
                + "}";
      }
      return toStringCache;
    }

    /**
     * Reads __typename, then passes the same reader to the fragments mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<PendingRequest> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PendingRequest map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PendingRequest(__typename, fragments);
      }
    }

    /**
     * Holds the required ApplyJoinFamilyFragment2 for a join request's pendingRequest.
     */
    public static class Fragments {
      @NotNull
      final ApplyJoinFamilyFragment2 applyJoinFamilyFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      /**
       * Rejects null, so a pendingRequest without fragment data cannot be built.
       */
      public Fragments(@NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment) {
        this.applyJoinFamilyFragment = Utils.checkNotNull(applyJoinFamilyFragment, "applyJoinFamilyFragment == null");
      }

      @NotNull
      public ApplyJoinFamilyFragment2 applyJoinFamilyFragment() {
        return applyJoinFamilyFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(applyJoinFamilyFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.applyJoinFamilyFragment.equals(that.applyJoinFamilyFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= applyJoinFamilyFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
                  + "applyJoinFamilyFragment=" + applyJoinFamilyFragment
                  + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition is given, so the fragment mapper runs on every pendingRequest object
         * passed in.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper applyJoinFamilyFragmentFieldMapper = new ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // A null from readFragment ends at the constructor's null check.
          ApplyJoinFamilyFragment2 applyJoinFamilyFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ApplyJoinFamilyFragment2>() {
            @Override
            public ApplyJoinFamilyFragment2 read(ResponseReader reader) {
              return applyJoinFamilyFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(applyJoinFamilyFragment);
        }
      }
    }
  }

  /**
   * A user removed notification: a quavoVex with id and child nickname, a processedBy with user
   * mobile and role name, and the shared notification fields.
   */
  public static class AsQuavoVexUserRemovedNotification implements QuavoVexNotification {
    /**
     * Entry [3] is a second __typename, and map and marshal use only [0] to [2]. quavoVex and
     * processedBy are flagged non-optional, and the constructor rejects null for both.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("quavoVex", "quavoVex", null, false, Collections.emptyList()),
            ResponseField.forObject("processedBy", "processedBy", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final QuavoVex2 quavoVex;
    @NotNull
    final ProcessedByUser processedBy;
    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * All four arguments must be non-null; a missing NotificationFragment is held as null inside
     * Fragments.
     */
    public AsQuavoVexUserRemovedNotification(@NotNull String typename, @NotNull QuavoVex2 quavoVex, @NotNull ProcessedByUser processedBy, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public QuavoVex2 quavoVex() {
      return quavoVex;
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    @NotNull
    public ProcessedByUser processedBy() {
      return processedBy;
    }

    /**
     * Writes type name, quavoVex and processedBy in FIELDS order, then the shared fields into the
     * same object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], quavoVex.marshaller());
          writer.writeObject(FIELDS[2], processedBy.marshaller());
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Compares all four parts, nested objects by their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexUserRemovedNotification) {
        AsQuavoVexUserRemovedNotification that = (AsQuavoVexUserRemovedNotification) o;
        return this.typename.equals(that.typename)
                && this.quavoVex.equals(that.quavoVex)
                && this.processedBy.equals(that.processedBy)
                && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Four hashes folded in field order, cached once computed.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsQuavoVexUserRemovedNotification{"
                + "__typename=" + typename + ", "
                + "quavoVex=" + quavoVex + ", "
                + "processedBy=" + processedBy + ", "
                + "fragments=" + fragments
                + "}";
      }
      return toStringCache;
    }

    /**
     * Three sub-mappers, created with this mapper and reused for each item.
     */
    public static final class Mapper implements ResponseFieldMapper<AsQuavoVexUserRemovedNotification> {
      final QuavoVex2.QuavoVexMapper quavoVexFieldMapper = new QuavoVex2.QuavoVexMapper();

      final ProcessedByUser.ProcessedByUserMapper processedByFieldMapper = new ProcessedByUser.ProcessedByUserMapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsQuavoVexUserRemovedNotification map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final QuavoVex2 quavoVex;
        // quavoVex and processedBy are read through readers scoped to each object; nulls end at
        // the constructor's checks.
        quavoVex = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<QuavoVex2>() {
          @Override
          public QuavoVex2 read(ResponseReader reader) {
            return quavoVexFieldMapper.map(reader);
          }
        });
        final ProcessedByUser processedBy;
        processedBy = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<ProcessedByUser>() {
          @Override
          public ProcessedByUser read(ResponseReader reader) {
            return processedByFieldMapper.map(reader);
          }
        });
        // The fragments are read from the notification's own reader, after the named fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsQuavoVexUserRemovedNotification(__typename, quavoVex, processedBy, fragments);
      }
    }

    /**
     * Optional shared NotificationFragment for user removed items; null when the type condition
     * does not match.
     */
    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      @Nullable
      public NotificationFragment notificationFragment() {
        return notificationFragment;
      }

      /**
       * Writes nothing for a null fragment; otherwise the fragment's fields go into the
       * notification object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (notificationFragment != null) {
              writer.writeFragment(notificationFragment.marshaller());
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.notificationFragment == null ? that.notificationFragment == null : this.notificationFragment.equals(that.notificationFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
                  + "notificationFragment=" + notificationFragment
                  + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Lists all seven notification types; this mapper is only reached for items matched as the
         * user removed type, which is in the list.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})}))
        };

        final NotificationFragment.NotificationFragmentMapper notificationFragmentFieldMapper = new NotificationFragment.NotificationFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(notificationFragment);
        }
      }
    }
  }

  /**
   * A join request notification: a quavoVex with child nickname, a pendingRequest with
   * join-request data, and the shared notification fields.
   */
  public static class AsQuavoVexJoinRequestNotification implements QuavoVexNotification {
    /**
     * Entries 0 to 2 are read and written; entry 3 repeats __typename and is used by neither.
     */
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("pendingRequest", "pendingRequest", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final QuavoVex1 quavoVex;

    @NotNull
    final PendingRequest pendingRequest;

    @NotNull
    private final Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * All four arguments must be non-null; a missing NotificationFragment is held as null inside
     * Fragments.
     */
    public AsQuavoVexJoinRequestNotification(@NotNull String typename,
        @NotNull QuavoVex1 quavoVex, @NotNull PendingRequest pendingRequest,
        @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.pendingRequest = Utils.checkNotNull(pendingRequest, "pendingRequest == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public QuavoVex1 quavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public PendingRequest pendingRequest() {
      return this.pendingRequest;
    }

    /**
     * Writes type name, quavoVex and pendingRequest in array order, then the shared fields into
     * the same object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], quavoVex.marshaller());
          writer.writeObject(fields[2], pendingRequest.marshaller());
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "AsQuavoVexJoinRequestNotification{"
          + "__typename=" + this.typename + ", "
          + "quavoVex=" + this.quavoVex + ", "
          + "pendingRequest=" + this.pendingRequest + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.stringCache;
    }

    /**
     * Compares all four parts, nested objects by their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification) {
        QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification that = (QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification) o;
        return this.typename.equals(that.typename)
         && this.quavoVex.equals(that.quavoVex)
         && this.pendingRequest.equals(that.pendingRequest)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Four hashes folded in field order, cached once computed.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.quavoVex.hashCode();
        h *= 1000003;
        h ^= this.pendingRequest.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    /**
     * Optional shared NotificationFragment for join request items; null when the type condition
     * does not match.
     */
    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      @Nullable
      public NotificationFragment notificationFragment() {
        return this.notificationFragment;
      }

      /**
       * Writes nothing for a null fragment; otherwise the fragment writes its fields into the
       * notification object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            if (notificationFragment != null) {
              writer.writeFragment(notificationFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if (this.stringCache == null) {
          this.stringCache = "Fragments{"
            + "notificationFragment=" + this.notificationFragment
            + "}";
        }
        return this.stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments) {
          QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments that = (QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments) o;
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          this.hashCodeValue = h;
          this.hashCodeComputed = true;
        }
        return this.hashCodeValue;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments> {
        // The notification fragment applies to every family loop notification type.
        static final ResponseField[] FRAGMENT_DEFINITIONS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
              ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification",
                  "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification",
                  "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification",
                  "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})
            }))
        };

        /**
         * NotificationFragment's mapper, created once per FragmentsMapper and reused.
         */
        final NotificationFragment.NotificationFragmentMapper notificationFragmentFieldMapper = new NotificationFragment.NotificationFragmentMapper();

        @Override
        @NotNull
        public QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments map(ResponseReader reader) {
          // This mapper only runs after NotificationMapper matched the join request type, which is
          // in the list, so readFragment runs the mapper for each item it sees.
          NotificationFragment notificationFragment = reader.readFragment(FRAGMENT_DEFINITIONS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentFieldMapper.map(reader);
            }
          });
          return new QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments(notificationFragment);
        }
      }
    }

    /**
     * Three sub-mappers, one per nested part and one for the shared fields, created with this
     * mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification> {
      final QuavoVexNotificationsQuery.QuavoVex1.Mapper quavoVex1FieldMapper = new QuavoVexNotificationsQuery.QuavoVex1.Mapper();

      final QuavoVexNotificationsQuery.PendingRequest.Mapper pendingRequestFieldMapper = new QuavoVexNotificationsQuery.PendingRequest.Mapper();

      final QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments.FragmentsMapper fragmentsFieldMapper = new QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments.FragmentsMapper();

      @Override
      public QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // quavoVex and pendingRequest are read through readers scoped to each object; nulls end at
        // the constructor's checks.
        final QuavoVex1 quavoVex = reader.readObject(fields[1], new ResponseReader.ObjectReader<QuavoVex1>() {
          @Override
          public QuavoVex1 read(ResponseReader reader) {
            return quavoVex1FieldMapper.map(reader);
          }
        });
        final PendingRequest pendingRequest = reader.readObject(fields[2], new ResponseReader.ObjectReader<PendingRequest>() {
          @Override
          public PendingRequest read(ResponseReader reader) {
            return pendingRequestFieldMapper.map(reader);
          }
        });
        // The fragments are read from the notification's own reader, after the named fields.
        final QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new QuavoVexNotificationsQuery.AsQuavoVexJoinRequestNotification(typename, quavoVex, pendingRequest, fragments);
      }
    }
  }

  /**
   * The role inside ProcessedBy4 for invitation notifications; both fields are required.
   */
  public static class Role {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("localizedName", "localizedName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null type name or localized name.
     */
    public Role(@NotNull String typename, @NotNull String localizedName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.localizedName = Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull
    public String localizedName() {
      return this.localizedName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], localizedName);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "Role{"
          + "__typename=" + this.typename + ", "
          + "localizedName=" + this.localizedName
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVexNotificationsQuery.Role) {
        QuavoVexNotificationsQuery.Role that = (QuavoVexNotificationsQuery.Role) o;
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.localizedName.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    /**
     * Reads the two strings in array order; the constructor enforces both.
     */
    public static final class RoleMapper implements ResponseFieldMapper<QuavoVexNotificationsQuery.Role> {
      @Override
      public QuavoVexNotificationsQuery.Role map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String localizedName = reader.readString(fields[1]);
        return new QuavoVexNotificationsQuery.Role(typename, localizedName);
      }
    }
  }

  /**
   * The user inside ProcessedBy4 for invitation notifications; mobile is optional.
   */
  public static class User {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; mobile may be null.
     */
    public User(@NotNull String typename, @Nullable String mobile) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.mobile = mobile;
    }

    @Nullable
    public String mobile() {
      return this.mobile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], mobile);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "User{"
          + "__typename=" + this.typename + ", "
          + "mobile=" + this.mobile
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVexNotificationsQuery.User) {
        QuavoVexNotificationsQuery.User that = (QuavoVexNotificationsQuery.User) o;
        return this.typename.equals(that.typename)
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    /**
     * Reads type name, then mobile; a missing mobile stays null.
     */
    public static final class UserMapper implements ResponseFieldMapper<QuavoVexNotificationsQuery.User> {
      @Override
      public QuavoVexNotificationsQuery.User map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String mobile = reader.readString(fields[1]);
        return new QuavoVexNotificationsQuery.User(typename, mobile);
      }
    }
  }

  /**
   * processedBy of an invitation notification: required user and role read through User and Role.
   */
  public static class ProcessedBy4 {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User user;

    @NotNull
    final Role role;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null type name, user or role.
     */
    public ProcessedBy4(@NotNull String typename, @NotNull User user, @NotNull Role role) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    @NotNull
    public User user() {
      return this.user;
    }

    @NotNull
    public Role role() {
      return this.role;
    }

    /**
     * Writes type name, then user and role through their own marshallers, in the mapper's read
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], user.marshaller());
          writer.writeObject(fields[2], role.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "ProcessedBy{"
          + "__typename=" + this.typename + ", "
          + "user=" + this.user + ", "
          + "role=" + this.role
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVexNotificationsQuery.ProcessedBy4) {
        QuavoVexNotificationsQuery.ProcessedBy4 that = (QuavoVexNotificationsQuery.ProcessedBy4) o;
        return this.typename.equals(that.typename)
         && this.user.equals(that.user)
         && this.role.equals(that.role);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.role.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    /**
     * Holds one mapper per nested object, reused for each processedBy read.
     */
    public static final class ProcessedByMapper implements ResponseFieldMapper<QuavoVexNotificationsQuery.ProcessedBy4> {
      final QuavoVexNotificationsQuery.User.UserMapper userFieldMapper = new QuavoVexNotificationsQuery.User.UserMapper();

      final QuavoVexNotificationsQuery.Role.RoleMapper roleFieldMapper = new QuavoVexNotificationsQuery.Role.RoleMapper();

      @Override
      public QuavoVexNotificationsQuery.ProcessedBy4 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // Each ObjectReader reads from the nested object's scope; nulls end at the constructor's
        // checks.
        final User user = reader.readObject(fields[1], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final Role role = reader.readObject(fields[2], new ResponseReader.ObjectReader<Role>() {
          @Override
          public Role read(ResponseReader reader) {
            return roleFieldMapper.map(reader);
          }
        });
        return new QuavoVexNotificationsQuery.ProcessedBy4(typename, user, role);
      }
    }
  }

  /**
   * The child of QuavoVex2, shared by invitation and user removed notifications; nickname is
   * optional.
   */
  public static class Child {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; nickname may be null.
     */
    public Child(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    @Nullable
    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "Child{"
          + "__typename=" + this.typename + ", "
          + "nickname=" + this.nickname
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVexNotificationsQuery.Child) {
        QuavoVexNotificationsQuery.Child that = (QuavoVexNotificationsQuery.Child) o;
        return this.typename.equals(that.typename)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    /**
     * Reads type name, then nickname; a missing nickname stays null.
     */
    public static final class ChildMapper implements ResponseFieldMapper<QuavoVexNotificationsQuery.Child> {
      @Override
      public QuavoVexNotificationsQuery.Child map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String nickname = reader.readString(fields[1]);
        return new QuavoVexNotificationsQuery.Child(typename, nickname);
      }
    }
  }

  /**
   * quavoVex with a required id and an optional child, used by both invitation and user removed
   * notifications, so a change here affects both types.
   */
  public static class QuavoVex2 {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final Child child;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and id are required; child may be null.
     */
    public QuavoVex2(@NotNull String typename, @NotNull String id, @Nullable Child child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.child = child;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Child child() {
      return this.child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The cast to CustomTypeField is needed for writeCustom; entry 1 was created by
          // forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          // A null child is written as an explicit null object.
          writer.writeObject(fields[2], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "QuavoVex{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "child=" + this.child
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVexNotificationsQuery.QuavoVex2) {
        QuavoVexNotificationsQuery.QuavoVex2 that = (QuavoVexNotificationsQuery.QuavoVex2) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    /**
     * Holds one Child mapper for its lifetime and reads the child through it.
     */
    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVexNotificationsQuery.QuavoVex2> {
      final QuavoVexNotificationsQuery.Child.ChildMapper childFieldMapper = new QuavoVexNotificationsQuery.Child.ChildMapper();

      @Override
      public QuavoVexNotificationsQuery.QuavoVex2 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The ID scalar comes back as a String through its adapter; the constructor then rejects
        // null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final Child child = reader.readObject(fields[2], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new QuavoVexNotificationsQuery.QuavoVex2(typename, id, child);
      }
    }
  }
}
