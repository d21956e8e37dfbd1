/*
 * Defines the GraphQL query that loads a user's start-up data, along with the types that hold its
 * answer: the query text, one optional userId variable, and the nested immutable value classes
 * Data, User, PendingRobot, CurrentQuavoVex and Role. On the way out, composeRequestBody passes
 * this operation, its Variables and the scalar adapters to the library's request composer. On the
 * way in, responseFieldMapper supplies a DataMapper that walks the response with a ResponseReader
 * and calls each nested type's Mapper. For every type except Data, it also calls a Fragments
 * mapper that parses a fragment class from the same response object. Each value class can write
 * itself back through marshaller(), and it caches its toString and hashCode after the first call.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.QuavoVexFragment2;
import app.fragment.RobotInfoFragment;
import app.fragment.RoleFragment;
import app.fragment.UserFragment;

/**
 * Data serves as both the raw and the wrapped type parameter, so wrapData can return its argument
 * unchanged. The third parameter ties the operation to the Variables class below.
 */
public final class AppInitDataQuery implements ApolloOperation.Query<AppInitDataQuery.Data, AppInitDataQuery.Data, AppInitDataQuery.Variables> {
  /**
   * The text is minified once, when the class loads. Every fragment spread in the selection needs
   * its definition in this same string, because a GraphQL document that spreads an undefined
   * fragment is rejected. Deleting a definition while a spread still names it breaks the request.
   * Aliases such as isValid: isVip make the alias the response key, so parsing code must look up
   * the alias and not the server's field name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query appInitData($userId: ID) {\n"
      + "  user(userId: $userId) {\n"
      + "    __typename\n"
      + "    ...UserFragment\n"
      + "    pendingRobot {\n"
      + "      __typename\n"
      + "      ...RobotInfoFragment\n"
      + "    }\n"
      + "    currentQuavoVex {\n"
      + "      __typename\n"
      + "      ...QuavoVexFragment\n"
      + "    }\n"
      + "  }\n"
      + "  roles {\n"
      + "    __typename\n"
      + "    ...RoleFragment\n"
      + "  }\n"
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
      + "fragment UserVipBaseInfoFragment on UserVip {\n"
      + "  __typename\n"
      + "  type\n"
      + "  number\n"
      + "  link\n"
      + "}");

  /**
   * The returned name must equal the operation name declared in QUERY_DOCUMENT, appInitData,
   * because a request that names an operation is matched against the operations in its document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "appInitData";
    }
  };

  /**
   * Built once in the constructor and then only returned by variables(). The query object holds no
   * other per-instance state.
   */
  private final Variables variables;

  /**
   * Only a null Input wrapper is rejected here. An Input whose defined flag is false leaves userId
   * out of the request entirely. A defined Input holding null sends userId with a null value, so
   * the two cases reach the server differently.
   */
  public AppInitDataQuery(@NotNull Input<String> userId) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new Variables(userId);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this operation, returned unchanged on every call.
    return "4e896fc7a7f4b89c8837d536849cc230d0369839e05d2619a8c8de2c1051fd08";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Responsible for parsing {@link Data}.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a fresh DataMapper, so the User and Role mappers it holds are not shared
    // between callers of this method.
    return new Data.DataMapper();
  }

  @Override
  @NotNull public ByteString composeRequestBody(boolean withoutOperationName, boolean withoutQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags and the adapters pass straight through. The composer receives this whole
    // operation, so the body it builds comes from this object's name, query text and variables.
    return OperationRequestBodyComposer.compose(this, withoutOperationName, withoutQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, because Data is used for both the raw and the wrapped type parameters.
    return data;
  }

  /**
   * Holds the single query variable in two forms: valueMap for generic lookup and marshaller() for
   * writing the request. Both apply the same rule and include userId only when its Input is
   * defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so the map is left out if the object is serialized. The LinkedHashMap keeps
     * insertion order, though it never holds more than the one userId entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Kept next to the map so that the marshaller can test the Input's defined flag directly when
     * it writes the request.
     */
    private final Input<String> userId;

    Variables(Input<String> userId) {
      this.userId = userId;
      // For example, an undefined Input leaves the map empty, so valueMap() returns {}. A defined
      // Input holding "42" yields {userId=42}, and a defined Input holding null yields
      // {userId=null}.
      if (userId.defined) {
      this.valueMap.put("userId", userId.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is returned on each call. It reads only the final userId field, so
      // repeated calls write the same output.
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (userId.defined) {
            // Written as the ID custom scalar, so the adapter registered for ID in the
            // ScalarTypeAdapters controls the encoding. A defined Input holding null is written as
            // an explicit null rather than skipped.
            writer.writeCustom("userId", CustomType.ID, userId.value  != null ?  userId.value : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * One element of the top-level roles list: the object's __typename plus the RoleFragment parsed
   * from that same object.
   */
  public static class Role {
    /**
     * Only index 0 is used. Both the marshaller and Mapper use it to write and read __typename.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final RoleFragments fragments;

    /**
     * The string can be cached because every field it prints is final and set in the constructor.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The hash has its own flag because 0 is a valid hash, so the stored number alone cannot show
     * whether it has been computed. The fields are volatile so that a value computed on one thread
     * is seen by others. Two threads racing here compute the same number from the same final
     * fields.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, and a null in either fails in Utils.checkNotNull with the
     * matching message.
     */
    public Role(@NotNull String __typename, @NotNull RoleFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public RoleFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragments write their fields into the same writer.
     * The fragment's fields therefore land in the Role's own object, not in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(Role.RESPONSE_FIELDS[0], Role.this.typename);
          Role.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The string embeds the fragments' own
      // toString, so it grows with the nested data.
      if ($toString == null) {
        $toString = "Role{"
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
      // instanceof also returns false for null and accepts subclasses, since Role is not final.
      if (o instanceof Role) {
        Role that = (Role) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1. For each field in declaration order, it multiplies by 1000003 and
      // XORs in that field's hash, with int overflow wrapping. For example, if typename and
      // fragments both hashed to 0, h becomes 1000003, then 1000003 × 1000003 wraps to -721379959,
      // and the last XOR with 0 leaves -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash. Swapping these two lines would let
        // another thread return 0 before the hash is written.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Wraps the RoleFragment parsed from the same response object as its Role, so that the
     * fragment is compared, hashed and written as one unit.
     */
    public static class RoleFragments {
      @NotNull
      final RoleFragment roleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public RoleFragments(@NotNull RoleFragment roleFragment) {
        // Rejects null, so a Role cannot exist without its fragment.
        this.roleFragment = Utils.checkNotNull(roleFragment, "roleFragment == null");
      }

      @NotNull
      public RoleFragment roleFragment() {
        return this.roleFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Hands the fragment's own marshaller to the writer, which writes its fields at the
            // current object's level.
            writer.writeFragment(RoleFragments.this.roleFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Prints as Fragments{...} rather than the class name, the same label the other
          // Fragments holders in this class use.
          $toString = "Fragments{"
            + "roleFragment=" + roleFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof RoleFragments) {
          RoleFragments that = (RoleFragments) o;
          return this.roleFragment.equals(that.roleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, the hash is 1000003 XOR the fragment's hash. For a fragment hash of
        // 5, that gives 1000003 ^ 5 = 1000006.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= roleFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Parses the fragment part of a Role from a reader that is already positioned on the Role's
       * object.
       */
      public static final class RoleFragmentsMapper implements ResponseFieldMapper<RoleFragments> {
        /**
         * A fragment entry keyed on __typename. readFragment uses it to parse the fragment from
         * the current object's own fields instead of descending into a child field.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * A single mapper instance, reused for every Role that this mapper reads.
         */
        final RoleFragment.RoleFragmentMapper roleFragmentMapper = new RoleFragment.RoleFragmentMapper();

        @Override
        @NotNull
        public RoleFragments map(ResponseReader reader) {
          // The callback only delegates to the RoleFragment mapper. If readFragment produced null,
          // the RoleFragments constructor below would reject it.
          RoleFragment roleFragment = reader.readFragment(RoleFragmentsMapper.$responseFields[0], new ResponseReader.ObjectReader<RoleFragment>() {
            @Override
            public RoleFragment read(ResponseReader reader) {
              return roleFragmentMapper.map(reader);
            }
          });
          return new RoleFragments(roleFragment);
        }
      }
    }

    /**
     * Builds one Role from a reader positioned on a single element of the roles list.
     */
    public static final class Mapper implements ResponseFieldMapper<Role> {
      final RoleFragments.RoleFragmentsMapper roleFragmentsFieldMapper = new RoleFragments.RoleFragmentsMapper();

      @Override
      public Role map(ResponseReader reader) {
        // Java evaluates constructor arguments left to right, so __typename is read before the
        // fragment. Both come from the same reader and the same object.
        return new Role(reader.readString(RESPONSE_FIELDS[0]), roleFragmentsFieldMapper.map(reader));
      }
    }
  }

  /**
   * The user's current family loop. Its content is entirely the QuavoVexFragment read from the
   * same object.
   */
  public static class CurrentQuavoVex {
    /**
     * As in Role, only index 0 is used, for __typename, on both the read and the write path.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CurrentQuavoVexFragments fragments;

    /**
     * The cached string, hash and flag follow the same rules as in Role. They are computed once
     * from final fields, and the flag records that a hash exists.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentQuavoVex(@NotNull String __typename,
        @NotNull CurrentQuavoVexFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CurrentQuavoVexFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first. The QuavoVexFragment2 fields are then written into this
          // same object by the fragments' marshaller.
          writer.writeString(AppInitDataQuery.CurrentQuavoVex.RESPONSE_FIELDS[0], AppInitDataQuery.CurrentQuavoVex.this.typename);
          AppInitDataQuery.CurrentQuavoVex.this.fragments.marshaller().marshal(writer);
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
      // Returns false for null or for any object that is not a CurrentQuavoVex.
      if (o instanceof AppInitDataQuery.CurrentQuavoVex) {
        AppInitDataQuery.CurrentQuavoVex that = (AppInitDataQuery.CurrentQuavoVex) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-XOR scheme as Role, over typename and then
      // fragments. Reordering these steps would change every hash produced.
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
     * Holds the QuavoVexFragment read from the same object as the family loop.
     */
    public static class CurrentQuavoVexFragments {

      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected, so every CurrentQuavoVex carries its parsed fragment.
       */
      public CurrentQuavoVexFragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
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
            // Writes the fragment's fields at the level of the currentQuavoVex object, not under a
            // separate key.
            writer.writeFragment(CurrentQuavoVexFragments.this.quavoVexFragment.marshaller());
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
        if (o instanceof CurrentQuavoVexFragments) {
          CurrentQuavoVexFragments that = (CurrentQuavoVexFragments) o;
          return this.quavoVexFragment.equals(that.quavoVexFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With only one field, the hash reduces to 1000003 XOR the fragment's hash.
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
       * Follows the same steps as the Role fragments mapper, but parses a QuavoVexFragment2 from
       * the currentQuavoVex object itself.
       */
      public static final class CurrentQuavoVexFragmentsMapper implements ResponseFieldMapper<CurrentQuavoVexFragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per CurrentQuavoVexFragmentsMapper and reused for every object it parses.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        @NotNull
        public CurrentQuavoVexFragments map(ResponseReader reader) {
          // The parsed fragment must be non-null, because the constructor on the return line
          // checks it.
          QuavoVexFragment2 quavoVexFragment = reader.readFragment(CurrentQuavoVexFragmentsMapper.$responseFields[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(ResponseReader reader) {
              return quavoVexFragmentMapper.map(reader);
            }
          });
          return new CurrentQuavoVexFragments(quavoVexFragment);
        }
      }
    }

    /**
     * User.Mapper holds one instance of this mapper and uses it to parse the currentQuavoVex
     * object whenever the response carries one.
     */
    public static final class Mapper implements ResponseFieldMapper<CurrentQuavoVex> {
      final CurrentQuavoVexFragments.CurrentQuavoVexFragmentsMapper currentQuavoVexFragmentsFieldMapper = new CurrentQuavoVexFragments.CurrentQuavoVexFragmentsMapper();

      @Override
      public CurrentQuavoVex map(ResponseReader reader) {
        // __typename is read before the fragments, because Java evaluates constructor arguments
        // left to right.
        return new CurrentQuavoVex(reader.readString(RESPONSE_FIELDS[0]), currentQuavoVexFragmentsFieldMapper.map(reader));
      }
    }
  }

  /**
   * The object returned by the query's user field. Besides __typename and its UserFragment, it
   * carries two optional objects, pendingRobot and currentQuavoVex, each with its own nested class
   * and mapper.
   */
  public static class User {
    /**
     * Marshalling addresses these entries by index: 0 is __typename, 1 is pendingRobot, 2 is
     * currentQuavoVex. Reordering the array changes which value is written under which name.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("pendingRobot", "pendingRobot", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Null when the response holds no pending robot object. The constructor stores it without any
     * check.
     */
    @Nullable
    final PendingRobot pendingRobot;

    /**
     * Null when the response's currentQuavoVex is null.
     */
    @Nullable
    final AppInitDataQuery.CurrentQuavoVex currentQuavoVex;

    @NotNull
    private final UserFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and fragments are checked for null. Either nested object may be absent.
     */
    public User(@NotNull String __typename, @Nullable PendingRobot pendingRobot,
        @Nullable AppInitDataQuery.CurrentQuavoVex currentQuavoVex,
        @NotNull UserFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pendingRobot = pendingRobot;
      this.currentQuavoVex = currentQuavoVex;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nullable
    public PendingRobot pendingRobot() {
      return this.pendingRobot;
    }

    @Nullable
    public AppInitDataQuery.CurrentQuavoVex currentQuavoVex() {
      return this.currentQuavoVex;
    }

    @NotNull
    public UserFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(User.RESPONSE_FIELDS[0], User.this.typename);
          // An absent pendingRobot passes a null marshaller instead of calling marshaller() on
          // null. The next line does the same for currentQuavoVex.
          writer.writeObject(User.RESPONSE_FIELDS[1], User.this.pendingRobot != null ? User.this.pendingRobot.marshaller() : null);
          writer.writeObject(User.RESPONSE_FIELDS[2], User.this.currentQuavoVex != null ? User.this.currentQuavoVex.marshaller() : null);
          // The fragment fields go last, into the same User object, after the three fields listed
          // in RESPONSE_FIELDS.
          User.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + typename + ", "
          + "pendingRobot=" + pendingRobot + ", "
          + "currentQuavoVex=" + currentQuavoVex + ", "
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
      if (o instanceof User) {
        User that = (User) o;
        // pendingRobot and currentQuavoVex may be null. Two Users with both absent compare equal
        // on those fields.
        return this.typename.equals(that.typename)
         && (this.pendingRobot == null ? that.pendingRobot == null : this.pendingRobot.equals(that.pendingRobot))
         && (this.currentQuavoVex == null ? that.currentQuavoVex == null : this.currentQuavoVex.equals(that.currentQuavoVex))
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
        // A null field contributes 0. Together with equals treating two nulls as equal, this gives
        // two otherwise equal Users that both lack a pendingRobot the same hash.
        h ^= (pendingRobot == null) ? 0 : pendingRobot.hashCode();
        h *= 1000003;
        h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Wraps the UserFragment parsed from the user object itself, so the user's common fields are
     * read once through that fragment class.
     */
    public static class UserFragments {
      @NotNull
      final UserFragment userFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public UserFragments(@NotNull UserFragment userFragment) {
        // A null fragment is rejected, so no User can be built without its parsed UserFragment.
        this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
      }

      @NotNull
      public UserFragment userFragment() {
        return this.userFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written directly into the enclosing user object.
            writer.writeFragment(UserFragments.this.userFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "userFragment=" + userFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UserFragments) {
          UserFragments that = (UserFragments) o;
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field hash: 1000003 XOR the UserFragment's hash, cached after the first call.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= userFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Parses the UserFragment from a reader positioned on the user object, through the
       * __typename-keyed fragment entry.
       */
      public static final class UserFragmentsMapper implements ResponseFieldMapper<UserFragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Reused for every User that this mapper parses.
         */
        final UserFragment.Mapper userFragmentMapper = new UserFragment.Mapper();

        @Override
        @NotNull
        public UserFragments map(ResponseReader reader) {
          // The value from readFragment goes straight into the UserFragments constructor, which
          // rejects null.
          UserFragment userFragment = reader.readFragment(UserFragmentsMapper.$responseFields[0], new ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(ResponseReader reader) {
              return userFragmentMapper.map(reader);
            }
          });
          return new UserFragments(userFragment);
        }
      }
    }

    /**
     * Holds one mapper for each nested part of User. DataMapper keeps a single instance of this
     * class and reuses it.
     */
    public static final class Mapper implements ResponseFieldMapper<User> {
      final PendingRobot.Mapper pendingRobotFieldMapper = new PendingRobot.Mapper();

      final CurrentQuavoVex.Mapper currentQuavoVexFieldMapper = new CurrentQuavoVex.Mapper();

      final UserFragments.UserFragmentsMapper userFragmentsFieldMapper = new UserFragments.UserFragmentsMapper();

      @Override
      public User map(ResponseReader reader) {
        // Arguments follow the constructor's order: typename, pendingRobot, currentQuavoVex,
        // then the fragments. The fragments are read from the same reader as the User object
        // itself.
        return new User(reader.readString(RESPONSE_FIELDS[0]), reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<PendingRobot>() {
          @Override
          public PendingRobot read(ResponseReader reader) {
            return pendingRobotFieldMapper.map(reader);
          }
        }), reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<AppInitDataQuery.CurrentQuavoVex>() {
          @Override
          public AppInitDataQuery.CurrentQuavoVex read(ResponseReader reader) {
            return currentQuavoVexFieldMapper.map(reader);
          }
        }), userFragmentsFieldMapper.map(reader));
      }
    }
  }

  /**
   * The user's pendingRobot object: __typename plus a RobotInfoFragment parsed from the same
   * object. User treats the whole object as optional.
   */
  public static class PendingRobot {
    /**
     * Only index 0 is used, for __typename, by both the marshaller and Mapper.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PendingRobotFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A pending robot without its parsed RobotInfoFragment cannot be
     * constructed.
     */
    public PendingRobot(@NotNull String __typename, @NotNull PendingRobotFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PendingRobotFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then the RobotInfoFragment fields into the same pendingRobot
          // object.
          writer.writeString(PendingRobot.RESPONSE_FIELDS[0], PendingRobot.this.typename);
          PendingRobot.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PendingRobot{"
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
      if (o instanceof PendingRobot) {
        PendingRobot that = (PendingRobot) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Role. typename is mixed in before fragments, so swapping the two steps
      // would change the result for almost every input.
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
     * Wraps the RobotInfoFragment read from the pendingRobot object, so it can be compared, hashed
     * and written as one unit.
     */
    public static class PendingRobotFragments {
      @NotNull
      final RobotInfoFragment robotInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public PendingRobotFragments(@NotNull RobotInfoFragment robotInfoFragment) {
        this.robotInfoFragment = Utils.checkNotNull(robotInfoFragment, "robotInfoFragment == null");
      }

      @NotNull
      public RobotInfoFragment robotInfoFragment() {
        return this.robotInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The robot fragment writes its fields at the pendingRobot object's own level.
            writer.writeFragment(PendingRobotFragments.this.robotInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "robotInfoFragment=" + robotInfoFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PendingRobotFragments) {
          PendingRobotFragments that = (PendingRobotFragments) o;
          return this.robotInfoFragment.equals(that.robotInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // One field, so the hash is 1000003 XOR the RobotInfoFragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= robotInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Parses RobotInfoFragment from a reader positioned on the pendingRobot object, using the
       * __typename-keyed fragment entry.
       */
      public static final class PendingRobotFragmentsMapper implements ResponseFieldMapper<PendingRobotFragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One RobotInfoFragment mapper, reused for each pendingRobot parsed through this instance.
         */
        final RobotInfoFragment.RobotInfoFragmentMapper robotInfoFragmentMapper = new RobotInfoFragment.RobotInfoFragmentMapper();

        @Override
        @NotNull
        public PendingRobotFragments map(ResponseReader reader) {
          // A null result here would be rejected by the PendingRobotFragments constructor on the
          // return line.
          RobotInfoFragment robotInfoFragment = reader.readFragment(PendingRobotFragmentsMapper.$responseFields[0], new ResponseReader.ObjectReader<RobotInfoFragment>() {
            @Override
            public RobotInfoFragment read(ResponseReader reader) {
              return robotInfoFragmentMapper.map(reader);
            }
          });
          return new PendingRobotFragments(robotInfoFragment);
        }
      }
    }

    /**
     * User.Mapper holds one instance of this mapper and uses it to parse pendingRobot when the
     * response has one.
     */
    public static final class Mapper implements ResponseFieldMapper<PendingRobot> {
      final PendingRobotFragments.PendingRobotFragmentsMapper pendingRobotFragmentsFieldMapper = new PendingRobotFragments.PendingRobotFragmentsMapper();

      @Override
      public PendingRobot map(ResponseReader reader) {
        // Reads __typename first, then the fragment, both from the same reader.
        return new PendingRobot(reader.readString(RESPONSE_FIELDS[0]), pendingRobotFragmentsFieldMapper.map(reader));
      }
    }
  }

  /**
   * The root of the response, holding the query's two top-level fields, user and roles. Either may
   * be null, and each is read and written by its index in RESPONSE_FIELDS.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is user and index 1 is roles. The marshaller and DataMapper address them by
     * position, so reordering the entries would swap the fields. The argument map on user records
     * that its userId argument comes from the operation variable named userId, in the kind and
     * variableName form the library uses for variable references.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(1)
          .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("roles", "roles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final User user;

    @Nullable
    final List<Role> roles;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null checks, so either field may be null. The roles list is stored as the same reference
     * that was passed in.
     */
    public Data(@Nullable User user, @Nullable List<Role> roles) {
      this.user = user;
      this.roles = roles;
    }

    @Nullable
    public User user() {
      return this.user;
    }

    @Nullable
    public List<Role> roles() {
      return this.roles;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null user passes a null marshaller rather than calling marshaller() on null.
          writer.writeObject(AppInitDataQuery.Data.RESPONSE_FIELDS[0], AppInitDataQuery.Data.this.user != null ? AppInitDataQuery.Data.this.user.marshaller() : null);
          writer.writeList(AppInitDataQuery.Data.RESPONSE_FIELDS[1], AppInitDataQuery.Data.this.roles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Every element must be non-null, because marshaller() is called on each item
              // without a check.
              for (Role rolesItem : (List<Role>) items) {
                listItemWriter.writeObject(rolesItem.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user + ", "
          + "roles=" + roles
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppInitDataQuery.Data) {
        AppInitDataQuery.Data that = (AppInitDataQuery.Data) o;
        // Null-aware on both fields, so two Data objects whose roles are both null are equal.
        // Non-null lists compare element by element, in order, through Role.equals.
        return (this.user == null ? that.user == null : this.user.equals(that.user))
         && (this.roles == null ? that.roles == null : this.roles.equals(that.roles));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null field adds 0, which keeps the hash consistent with equals treating two nulls as
        // equal.
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (roles == null) ? 0 : roles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The parsing entry point returned by responseFieldMapper(). It reads user and then roles from
     * the root of the response.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Both mappers live as long as this DataMapper does. roleFieldMapper is reused for every
       * element of the roles list.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      final Role.Mapper roleFieldMapper = new Role.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // user is read first and roles second, matching the order of the Data constructor's
        // arguments.
        return new Data(reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        }), reader.readList(RESPONSE_FIELDS[1], new ResponseReader.ListReader<Role>() {
          @Override
          public Role read(ResponseReader.ListItemReader reader) {
            // Each list item is an object, so the item reader opens it and passes the nested
            // reader to the Role mapper, which reads __typename and the RoleFragment.
            return reader.readObject(new ResponseReader.ObjectReader<Role>() {
              @Override
              public Role read(ResponseReader reader) {
                return roleFieldMapper.map(reader);
              }
            });
          }
        }));
      }
    }
  }
}
