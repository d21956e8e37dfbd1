/*
 * Builds the inviteUserToQuavoVex mutation for the Apollo client and turns its JSON reply into a
 * typed object tree. The constructor checks the user id, the QuavoVex id and the optional role,
 * then stores them in Variables, which expose them both as a name-to-value map and as a marshaller
 * that writes them as ID and string inputs. The client takes the text from queryDocument(), the
 * body from composeRequestBody() and the parser from responseFieldMapper(). Parsing runs top-down:
 * DataMapper reads the one result field, InviteUserToQuavoVexMapper reads its __typename and
 * passes the same reader to FragmentsMapper, which hands off to QuavoVexFragment2's mapper; each
 * level's marshaller writes the tree back out along the same path. Every response class fills its
 * toString and hashCode lazily into transient volatile fields.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.QuavoVexFragment2;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Client-side description of the inviteUserToQuavoVex mutation: it holds the request variables,
 * the query text and the mappers that turn the JSON reply into Data. Instances are immutable once
 * built.
 */
public final class InviteUserToQuavoVexMutation implements ApolloOperation.Mutation<InviteUserToQuavoVexMutation.Data, InviteUserToQuavoVexMutation.Data, InviteUserToQuavoVexMutation.Variables> {
  /**
   * The text is minified once, when the class loads. GraphQL needs every fragment a document
   * spreads to be defined in that same document, so all nested fragments down to
   * UserVipBaseInfoFragment are listed here. Aliases such as "gender: sex" and "ksMembership:
   * kaishuUser" change the keys that appear in the response. QuavoVexFragment2 parses the
   * QuavoVexFragment part of the result, so that class and this selection have to change
   * together.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "mutation inviteUserToQuavoVex($userId: ID!, $quavoVexId: ID!, $role: String) {\n"
        + "  inviteUserToQuavoVex(userId: $userId, quavoVexId: $quavoVexId, role: $role) {\n"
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
   * Shared anonymous singleton whose name() returns the same string as the mutation name in
   * QUERY_DOCUMENT, so each instance of this operation reports one name object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "inviteUserToQuavoVex";
    }
  };

  private final Variables variables;

  /**
   * All three arguments are checked against null, including the role wrapper itself: to leave role
   * out, pass Input.absent() instead of null, because Variables reads role.defined without a null
   * check.
   */
  public InviteUserToQuavoVexMutation(@NotNull String userId, @NotNull String quavoVexId,
      @NotNull Input<String> role) {
    // Utils.checkNotNull throws a NullPointerException with the given message, so a missing id
    // fails here at construction and never reaches the request.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(userId, "userId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(role, "role == null");
    // Variables is built once and never replaced, so every call to variables() returns the same
    // object.
    variables = new Variables(userId, quavoVexId, role);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this operation, returned as is; OperationRequestBodyComposer receives
    // this operation and the autoPersistQueries flag and can send the identifier alongside or
    // instead of the text.
    return "3542f9037c0c722ef768c8bc093be00f85c154feb9b1d0d64eaa8b69c1f4bdac";
  }

  @Override
  public String queryDocument() {
    // Returns the text minified once at class load, so repeated calls cost nothing and always
    // return the same string.
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new DataMapper, with its own chain of nested mappers, is created on each call; none of
    // them keeps any state between map() calls.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Both the raw and the wrapped data type are Data in the class's type parameters, so no
    // conversion is needed.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The body is composed from this operation's name, variables and, when withQueryDocument is
    // true, QUERY_DOCUMENT; the scalar adapters decide how the ID custom type is serialized.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the request arguments in two forms, a plain map from valueMap() and a typed marshaller,
   * and both must list the same keys under the same rules.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() always lists userId, then quavoVexId,
     * then role. The map is transient and is not carried through Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String userId;

    @NotNull
    private final String quavoVexId;

    private final Input<String> role;

    Variables(@NotNull String userId, @NotNull String quavoVexId,
        Input<String> role) {
      this.userId = userId;
      this.quavoVexId = quavoVexId;
      this.role = role;
      this.valueMap.put("userId", userId);
      this.valueMap.put("quavoVexId", quavoVexId);
      // role is optional and only sent when explicitly set
      if (role.defined) {
        // A role that is defined with a null value, as from Input.optional(null), still lands
        // here, so the map holds role -> null and the server receives an explicit null rather than
        // no key; with Input.absent() the map holds only userId and quavoVexId.
        this.valueMap.put("role", role.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The marshaller reads the final fields, not valueMap, so it still works on an instance
      // whose transient map was lost through serialization.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written as the ID custom type, so their wire form comes from the
          // ScalarTypeAdapters registered for ID and not from writeString.
          writer.writeCustom("userId", CustomType.ID, userId);
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
          if (role.defined) {
            // The cast holds because role is declared as Input<String>; a defined null value is
            // written as an explicit null, matching the map built in the constructor.
            writer.writeString("role", (String) role.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the internal map: any attempt to change it throws
      // UnsupportedOperationException, and the view reflects the map's fixed contents.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Top-level response. Its single field is null when the server returns null for
   * inviteUserToQuavoVex.
   */
  public static class Data implements Operation.Data {
    /**
     * One nullable object field whose arguments are not literals but references: each of userId,
     * quavoVexId and role is marked kind Variable and named, so the client fills them from
     * Variables when the request is sent. The true flag marks the result as optional, which is why
     * the Data field may be null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("inviteUserToQuavoVex", "inviteUserToQuavoVex", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3)
      .put("userId", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "userId")
      .build())
      .put("quavoVexId", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "quavoVexId")
      .build())
      .put("role", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "role")
      .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final InviteUserToQuavoVex inviteUserToQuavoVex;

    /**
     * The cached string is built on the first toString() call and never rebuilt, so it shows the
     * nested objects as they printed at that moment.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash can legitimately be 0, which the int field
     * alone could not tell apart from not yet computed.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable InviteUserToQuavoVex inviteUserToQuavoVex) {
      this.inviteUserToQuavoVex = inviteUserToQuavoVex;
    }

    /**
     * 邀请用户加入家庭圈
     */
    @Nullable
    public InviteUserToQuavoVex inviteUserToQuavoVex() {
      return inviteUserToQuavoVex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // RESPONSE_FIELDS[0] is the same descriptor the mapper reads with, so a written tree
          // uses the key the parser expects; a null field is written as an explicit null object.
          writer.writeObject(RESPONSE_FIELDS[0], inviteUserToQuavoVex != null ? inviteUserToQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both find null and build the string; both build it from the same final
      // field, so the second write changes nothing visible.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "inviteUserToQuavoVex=" + inviteUserToQuavoVex
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects whose result is null are equal, and a null result
        // never equals a non-null one.
        return (this.inviteUserToQuavoVex == null) ? (that.inviteUserToQuavoVex == null) : this.inviteUserToQuavoVex.equals(that.inviteUserToQuavoVex);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // For a null result the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the nested hash is
        // XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (inviteUserToQuavoVex == null) ? 0 : inviteUserToQuavoVex.hashCode();
        cachedHashCode = h;
        // The flag is written after the value; because both are volatile, a thread that sees
        // hashCodeComputed as true also sees the cachedHashCode written before it.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mapper is created once per DataMapper and reused for every map() call on it.
       */
      final InviteUserToQuavoVexMutation.InviteUserToQuavoVex.InviteUserToQuavoVexMapper inviteUserToQuavoVexFieldMapper = new InviteUserToQuavoVex.InviteUserToQuavoVexMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only for a JSON object, so a null inviteUserToQuavoVex
        // in the reply gives Data(null) without calling the nested mapper.
        final InviteUserToQuavoVex inviteUserToQuavoVex = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<InviteUserToQuavoVex>() {
          @Override
          public InviteUserToQuavoVex read(ResponseReader reader) {
            return inviteUserToQuavoVexFieldMapper.map(reader);
          }
        });
        return new Data(inviteUserToQuavoVex);
      }
    }
  }

  /**
   * 邀请用户加入家庭圈
   */
  public static class InviteUserToQuavoVex {
    /**
     * Index 0 describes __typename as a required string (optional flag false); the mapper reads it
     * and the marshaller writes it through that descriptor.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final InviteUserToQuavoVexMutation.InviteUserToQuavoVex.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; a reply without __typename or without the fragment's data fails
     * here with a NullPointerException instead of producing a partial object.
     */
    public InviteUserToQuavoVex(@NotNull String typename,
        @NotNull Fragments fragments) {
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
          // __typename is written first, then the fragment writes its own fields into the same
          // object, so the two levels share one set of keys and are not nested.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "InviteUserToQuavoVex{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The check uses the fully qualified nested class, so instances of any other class that
      // happens to share the simple name do not compare equal.
      if (o instanceof InviteUserToQuavoVexMutation.InviteUserToQuavoVex) {
        InviteUserToQuavoVexMutation.InviteUserToQuavoVex that = (InviteUserToQuavoVexMutation.InviteUserToQuavoVex) o;
        // No null checks are needed because the constructor rejects null for both fields.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The fields are folded in order, multiplying by 1000003 before each XOR and wrapping on
        // int overflow: h = ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.hashCode(), so
        // swapping the two values would give a different hash.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class InviteUserToQuavoVexMapper implements ResponseFieldMapper<InviteUserToQuavoVexMutation.InviteUserToQuavoVex> {
      /**
       * Created once per mapper instance and reused on every call, like the mapper one level up.
       */
      final InviteUserToQuavoVexMutation.InviteUserToQuavoVex.Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public InviteUserToQuavoVexMutation.InviteUserToQuavoVex map(ResponseReader reader) {
        // readString through the required descriptor; if the value is missing, the null goes on to
        // the constructor, which rejects it.
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The same reader, positioned on the same JSON object, is passed down, so the fragment
        // reads its fields from this object and not from a child.
        InviteUserToQuavoVexMutation.InviteUserToQuavoVex.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new InviteUserToQuavoVexMutation.InviteUserToQuavoVex(__typename, fragments);
      }
    }

    /**
     * Groups the fragment results spread into InviteUserToQuavoVex. There is exactly one, and it
     * is required.
     */
    public static class Fragments {
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        // A missing fragment is an error here, not a null value: a QuavoVex result must always
        // carry the spread's fields.
        this.quavoVexFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 quavoVexFragment() {
        return this.quavoVexFragment;
      }

      /**
       * A new marshaller is returned on each call; it holds only a reference to this Fragments
       * object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates entirely to QuavoVexFragment2, so the output shape is whatever that
            // fragment's marshaller writes.
            writer.writeFragment(quavoVexFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "quavoVexFragment=" + quavoVexFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // quavoVexFragment is never null after construction, so equality rests entirely on
          // QuavoVexFragment2.equals.
          return this.quavoVexFragment.equals(that.quavoVexFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Example: the hash is 1000003 ^ quavoVexFragment.hashCode(), computed once and then
          // reused.
          h ^= quavoVexFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<InviteUserToQuavoVexMutation.InviteUserToQuavoVex.Fragments> {
        /**
         * A fragment descriptor keyed on __typename with an empty condition list, so the fragment
         * is read for any __typename the server returns and no type check happens on the client.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList()),
        };

        /**
         * The QuavoVexFragment2 mapper is shared by every map() call on this FragmentsMapper, so
         * changes to the fragment's selection show up here only through that class.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentFieldMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        @NotNull
        public InviteUserToQuavoVexMutation.InviteUserToQuavoVex.Fragments map(ResponseReader reader) {
          // The callback builds the QuavoVexFragment2 from the same object's fields. The
          // constructor below rejects a null result.
          final QuavoVexFragment2 quavoVexFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(ResponseReader reader) {
              return quavoVexFragmentFieldMapper.map(reader);
            }
          });
          // If the fragment reader returned null, this constructor throws, so a parsed
          // InviteUserToQuavoVex always carries a complete QuavoVexFragment2.
          return new InviteUserToQuavoVexMutation.InviteUserToQuavoVex.Fragments(quavoVexFragment);
        }
      }
    }
  }
}
