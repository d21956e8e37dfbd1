/*
 * Defines a GraphQL query with no variables for the Apollo client library: it supplies the
 * minified query text, a fixed operation name and identifier, and a request body built by the
 * library's composer. Parsing runs top-down: DataMapper reads the optional user object through
 * UserMapper, which reads __typename, then the optional currentQuavoVex object through
 * CurrentQuavoVexMapper, then the UserFragment spread from the same reader. CurrentQuavoVexMapper
 * likewise reads __typename and then the QuavoVexFragment2 spread. Marshallers write the same
 * fields back in the same order, with the FIELDS arrays tying reads to writes. Each model is
 * immutable once built and lazily caches its hash code and string form in volatile fields.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.QuavoVexFragment2;
import app.fragment.UserFragment;

/**
 * The "currentQuavoVexOfUser" query takes no variables. It returns the signed-in user with
 * UserFragment and that user's current family loop with QuavoVexFragment. Data, User and
 * CurrentQuavoVex mirror that selection tree, and each has a mapper that reads it and a
 * marshaller that writes it back.
 */
public final class CurrentQuavoVexOfUserQuery implements ApolloOperation.Query<CurrentQuavoVexOfUserQuery.Data, CurrentQuavoVexOfUserQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Minified once, when the class is initialized, and shared by every instance. The text holds the
   * operation plus each fragment it uses, directly or through other fragments. Aliases such as
   * "gender: sex" decide which response key a field arrives under. Any change to a selection here
   * must be matched by the FIELDS arrays and mappers that read the response, or reads will find no
   * value under the expected key.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query currentQuavoVexOfUser {\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ...UserFragment\n" +
      "    currentQuavoVex {\n" +
      "      __typename\n" +
      "      ...QuavoVexFragment\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment UserFragment on User {\n" +
      "  __typename\n" +
      "  id\n" +
      "  nickname\n" +
      "  avatar\n" +
      "  mobile\n" +
      "  individuationStatus\n" +
      "  netease {\n" +
      "    __typename\n" +
      "    ...NeteaseFragment\n" +
      "  }\n" +
      "  mqtt {\n" +
      "    __typename\n" +
      "    ...MqttFragment\n" +
      "  }\n" +
      "  country {\n" +
      "    __typename\n" +
      "    ...CountryFragment\n" +
      "  }\n" +
      "  sns {\n" +
      "    __typename\n" +
      "    ...SnsFragment\n" +
      "  }\n" +
      "  youzanAccount {\n" +
      "    __typename\n" +
      "    ...YouzanAccountFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment NeteaseFragment on Netease {\n" +
      "  __typename\n" +
      "  accid\n" +
      "  token\n" +
      "}\n" +
      "fragment MqttFragment on Mqtt {\n" +
      "  __typename\n" +
      "  brokerUrl\n" +
      "  topic\n" +
      "  clientId\n" +
      "  userName\n" +
      "  password\n" +
      "}\n" +
      "fragment CountryFragment on Country {\n" +
      "  __typename\n" +
      "  region\n" +
      "  name\n" +
      "  diallingCode\n" +
      "  weight\n" +
      "}\n" +
      "fragment SnsFragment on Sns {\n" +
      "  __typename\n" +
      "  type\n" +
      "  account\n" +
      "}\n" +
      "fragment YouzanAccountFragment on YouzanAccount {\n" +
      "  __typename\n" +
      "  openId\n" +
      "  cookieKey\n" +
      "  cookieValue\n" +
      "}\n" +
      "fragment QuavoVexFragment on QuavoVex {\n" +
      "  __typename\n" +
      "  id\n" +
      "  child {\n" +
      "    __typename\n" +
      "    ...ChildFragment\n" +
      "  }\n" +
      "  members {\n" +
      "    __typename\n" +
      "    ...FamilyMemberFragment\n" +
      "    createdAt\n" +
      "    isAdmin\n" +
      "  }\n" +
      "  robots {\n" +
      "    __typename\n" +
      "    robot {\n" +
      "      __typename\n" +
      "      ...RobotInfoFragment\n" +
      "    }\n" +
      "    createdAt\n" +
      "  }\n" +
      "  pendingRequestCount\n" +
      "  viewerMemberLastVisitedAt\n" +
      "  viewerRobotLastVisitedAt\n" +
      "  userVipCollection {\n" +
      "    __typename\n" +
      "    ...UserVipBaseInfoFragment\n" +
      "  }\n" +
      "  deepReadVip {\n" +
      "    __typename\n" +
      "    status\n" +
      "    expiredAt\n" +
      "  }\n" +
      "}\n" +
      "fragment ChildFragment on Child {\n" +
      "  __typename\n" +
      "  id\n" +
      "  nickname\n" +
      "  avatar\n" +
      "  gender: sex\n" +
      "  birthday\n" +
      "  isJoinRanking\n" +
      "}\n" +
      "fragment FamilyMemberFragment on Member {\n" +
      "  __typename\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ...UserFragment\n" +
      "  }\n" +
      "  role {\n" +
      "    __typename\n" +
      "    ...RoleFragment\n" +
      "  }\n" +
      "  currentRobot {\n" +
      "    __typename\n" +
      "    ...RobotInfoFragment\n" +
      "  }\n" +
      "  isAdmin\n" +
      "  createdAt\n" +
      "}\n" +
      "fragment RoleFragment on Role {\n" +
      "  __typename\n" +
      "  name\n" +
      "  localizedName\n" +
      "}\n" +
      "fragment RobotInfoFragment on Robot {\n" +
      "  __typename\n" +
      "  id\n" +
      "  udid\n" +
      "  modelName\n" +
      "  sku\n" +
      "  region\n" +
      "  netease {\n" +
      "    __typename\n" +
      "    ...NeteaseFragment\n" +
      "  }\n" +
      "  mqtt {\n" +
      "    __typename\n" +
      "    ...MqttFragment\n" +
      "  }\n" +
      "  attachment {\n" +
      "    __typename\n" +
      "    ...AttachmentFragment\n" +
      "  }\n" +
      "  nightMode {\n" +
      "    __typename\n" +
      "    ...NightModeFragment\n" +
      "  }\n" +
      "  timezone\n" +
      "  currentLanguage {\n" +
      "    __typename\n" +
      "    ...LanguageFragment\n" +
      "  }\n" +
      "  supportedLanguages {\n" +
      "    __typename\n" +
      "    ...LanguageFragment\n" +
      "  }\n" +
      "  version {\n" +
      "    __typename\n" +
      "    ...RobotVersionFragment\n" +
      "  }\n" +
      "  ksMembership: kaishuUser {\n" +
      "    __typename\n" +
      "    ... KsMembershipOfDeviceFragment\n" +
      "  }\n" +
      "  robotVip {\n" +
      "    __typename\n" +
      "    ...RobotVipBaseInfoFragment\n" +
      "  }\n" +
      "  extendFunctions {\n" +
      "    __typename\n" +
      "    ...RobotFingerReadingFragment\n" +
      "    ...RobotLightFragment\n" +
      "    ...RobotPlayerControlFragment\n" +
      "    ...RobotRemoteShutDownFragment\n" +
      "    ...RobotListenDalteNixFragment\n" +
      "    ...RobotEyesSettingFragment\n" +
      "    ...RobotBoundAlbumFragment\n" +
      "    ...RobotPushAlbumAllFragment\n" +
      "    ...RobotSupportListTypePlayFragment\n" +
      "    ...AutoPlayClassScheduleFragment\n" +
      "    ...IsDeviceSupportFollowReadFragment\n" +
      "    ...IsDeviceSupportPointReadFragment\n" +
      "    ...RobotBaiduDiskFragment\n" +
      "    ...RobotPushCourseVoiceFragment\n" +
      "    ...KsResSupportStatusFragment\n" +
      "    ...RobotBluetoothListeningFragment\n" +
      "    ...RobotChildLockFragment\n" +
      "    ...RobotReadingSpeedFragment\n" +
      "    ...RobotAutomaticShutdownFragment\n" +
      "    ...RobotChildSecurityAlarmFragment\n" +
      "    ...RobotNotDisturbFragment\n" +
      "    ...RobotSilenceChatFragment\n" +
      "    ...RobotDeepReadingFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment AttachmentFragment on RobotAttachment {\n" +
      "  __typename\n" +
      "  systemVersion\n" +
      "  wifiSsid\n" +
      "  lukaVersion\n" +
      "  romVersion\n" +
      "}\n" +
      "fragment NightModeFragment on RobotNightMode {\n" +
      "  __typename\n" +
      "  openNightMode\n" +
      "  nightModeStart\n" +
      "  nightModeEnd\n" +
      "}\n" +
      "fragment LanguageFragment on Language {\n" +
      "  __typename\n" +
      "  id\n" +
      "  locale\n" +
      "  name\n" +
      "}\n" +
      "fragment RobotVersionFragment on RobotVersion {\n" +
      "  __typename\n" +
      "  masterVersionName\n" +
      "  masterVersionCode\n" +
      "  latestMasterVersionName\n" +
      "  latestMasterVersionCode\n" +
      "  latestMasterVersionDescription\n" +
      "  romVersionName\n" +
      "}\n" +
      "fragment KsMembershipOfDeviceFragment on User {\n" +
      "  __typename\n" +
      "  id\n" +
      "  mobile\n" +
      "  nickname\n" +
      "  avatar\n" +
      "  membership: kaishuAccount {\n" +
      "    __typename\n" +
      "    isValid: isVip\n" +
      "    expireAt\n" +
      "  }\n" +
      "  currentQuavoVex {\n" +
      "    __typename\n" +
      "    members {\n" +
      "      __typename\n" +
      "      user {\n" +
      "        __typename\n" +
      "        id\n" +
      "      }\n" +
      "      role {\n" +
      "        __typename\n" +
      "        ... RoleFragment\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment RobotVipBaseInfoFragment on RobotVip {\n" +
      "  __typename\n" +
      "  isSupportListenVip\n" +
      "  isListenVip\n" +
      "  isSupportReadVip\n" +
      "  isReadVip\n" +
      "  listenVipExpiredAt\n" +
      "  readVipExpiredAt\n" +
      "}\n" +
      "fragment RobotFingerReadingFragment on RobotFingerReading {\n" +
      "  __typename\n" +
      "  isSupport\n" +
      "  openWordFingerReading\n" +
      "  wordFingerReadingMode\n" +
      "  chineseFingerReadingMode\n" +
      "  status\n" +
      "  isSupportEnglishFollowMode\n" +
      "  isSupportEnglishSentenceMode\n" +
      "  isSupportChineseSentenceMode\n" +
      "}\n" +
      "fragment RobotLightFragment on RobotLight {\n" +
      "  __typename\n" +
      "  isSupport\n" +
      "  turnonTimerLight\n" +
      "  turnoffLightTime\n" +
      "  turnoffLightEndTime\n" +
      "  lightLevel\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotPlayerControlFragment on RobotPlayerControl {\n" +
      "  __typename\n" +
      "  isSupport\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotRemoteShutDownFragment on RobotRemoteShutdown {\n" +
      "  __typename\n" +
      "  isSupport\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotListenDalteNixFragment on RobotListenDalteNix {\n" +
      "  __typename\n" +
      "  isSupport\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotEyesSettingFragment on RobotEye {\n" +
      "  __typename\n" +
      "  status\n" +
      "  isAutoCloseEyes: isOpenTimer\n" +
      "  modeName: mode\n" +
      "  closeEyesTime: turnoffStartTime\n" +
      "  opneEyesTime: turnoffEndTime\n" +
      "}\n" +
      "fragment RobotBoundAlbumFragment on RobotBoundAlbum {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotPushAlbumAllFragment on RobotPushAlbumAll {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotSupportListTypePlayFragment on RobotPlayerResource {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment AutoPlayClassScheduleFragment on RobotAutomaticListening {\n" +
      "  __typename\n" +
      "  status\n" +
      "  isOpen\n" +
      "  isSupportVolumeFunction\n" +
      "  isOpenSoundVolume\n" +
      "  soundVolume\n" +
      "}\n" +
      "fragment IsDeviceSupportFollowReadFragment on RobotFollowReading {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment IsDeviceSupportPointReadFragment on RobotPointReading {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotBaiduDiskFragment on RobotBaiduDisk {\n" +
      "  __typename\n" +
      "  status\n" +
      "  isSupportFavorite\n" +
      "}\n" +
      "fragment RobotPushCourseVoiceFragment on RobotPushCourseVoice {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment KsResSupportStatusFragment on RobotKaishuCategory {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotBluetoothListeningFragment on RobotBluetoothListening {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotChildLockFragment on RobotChildLock {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment RobotReadingSpeedFragment on RobotPlaySpeed {\n" +
      "  __typename\n" +
      "  status\n" +
      "  dalteNixVoiceSpeedValue\n" +
      "}\n" +
      "fragment RobotAutomaticShutdownFragment on RobotAutomaticShutdown {\n" +
      "  __typename\n" +
      "  status\n" +
      "  isOpen\n" +
      "}\n" +
      "fragment RobotChildSecurityAlarmFragment on RobotChildSecurityAlarm {\n" +
      "  __typename\n" +
      "  status\n" +
      "  isOpen\n" +
      "}\n" +
      "fragment RobotNotDisturbFragment on RobotNotDisturb {\n" +
      "  __typename\n" +
      "  status\n" +
      "  isOpen\n" +
      "  notDisturbStartTime\n" +
      "  notDisturbEndTime\n" +
      "}\n" +
      "fragment RobotSilenceChatFragment on RobotSilenceChat {\n" +
      "  __typename\n" +
      "  status\n" +
      "  isOpen\n" +
      "  silenceChatStartTime\n" +
      "  silenceChatEndTime\n" +
      "}\n" +
      "fragment RobotDeepReadingFragment on RobotDeepReading {\n" +
      "  __typename\n" +
      "  status\n" +
      "}\n" +
      "fragment UserVipBaseInfoFragment on UserVip {\n" +
      "  __typename\n" +
      "  type\n" +
      "  number\n" +
      "  link\n" +
      "}");

  /**
   * A single shared anonymous instance whose name is the same string as the operation name in
   * QUERY_DOCUMENT. The two must stay in step if the query is renamed.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "currentQuavoVexOfUser";
    }
  };

  /**
   * The query declares no variables, so every instance shares Operation.EMPTY_VARIABLES and variables() hands it back
   * unchanged.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new DataMapper, which in turn creates the User and CurrentQuavoVex
    // mappers beneath it.
    return new Data.DataMapper();
  }

  /**
   * Returns the string computed at class initialization, so repeated calls do no work and always
   * yield the same instance.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates wholly to the library composer with this operation. The two flags and the scalar
   * adapters pass through unchanged, so the choice of sending the document text, the identifier or
   * both is made there.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Returns the shared empty-variables instance held in the field, so callers never receive null.
   */
  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A fixed string constant. It is returned identically on every call and is not derived from
   * QUERY_DOCUMENT at runtime.
   */
  @Override
  public String operationId() {
    return "ac7e993605e9034f519e4c0c288f7c0360fd70bf6ca539ab9568f6ae81c3118e";
  }

  /**
   * Data is used both as the raw response type and as the wrapped result type, so the data is
   * returned as the same reference with no conversion.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Immutable model of the "user" selection. It holds the __typename, the optional currentQuavoVex
   * child and the UserFragment spread. Its fields are package-private, so the mappers and
   * marshaller in this file reach them directly.
   */
  public static class User {
    /**
     * The mapper and the marshaller address these entries by position, with index 0 as __typename
     * and index 1 as currentQuavoVex. Reordering the array would swap what gets read and
     * written. The names must match the "user" selection in QUERY_DOCUMENT.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * The __typename value from the response. It is never null after construction and takes part
     * in equals and hashCode.
     */
    @NotNull
    final String typename;

    @Nullable
    final CurrentQuavoVex currentQuavoVex;

    /**
     * Holds the spread UserFragment, which is read from the same response object as this User and
     * not from a nested key.
     */
    @NotNull
    private final UserFragments fragments;

    /**
     * Built on the first toString call and reused afterwards. This is sound because every field it
     * is built from is final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode has been stored. Because both fields are volatile, a thread
     * that sees true here also sees the stored hash. A race at worst makes two threads compute the
     * same value.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * A null typename or fragments coming from the mapper makes construction fail with the message
     * naming the field, so a malformed User object is never built.
     */
    public User(@NotNull String typename, @Nullable CurrentQuavoVex currentQuavoVex, @NotNull CurrentQuavoVexOfUserQuery.User.UserFragments fragments) {
      // currentQuavoVex is stored as given and may be null. typename and fragments are passed
      // through Utils.checkNotNull along with a message that names the field.
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.currentQuavoVex = currentQuavoVex;
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Returns null whenever the response carried no currentQuavoVex, because the field is declared
     * optional in FIELDS, so callers must check before use.
     */
    @Nullable
    public CurrentQuavoVex getCurrentQuavoVex() {
      return currentQuavoVex;
    }

    /**
     * Each call builds a new marshaller that captures this instance's final fields. Writing twice
     * gives the same output.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null currentQuavoVex is handed to the writer as null and never skipped.
          writer.writeObject(FIELDS[1], currentQuavoVex != null ? currentQuavoVex.marshaller() : null);
          // The fragment writes its own fields into the same writer, flattening them beside
          // __typename and currentQuavoVex. This mirrors how UserMapper reads the fragment from
          // the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Two Users are equal when typename, currentQuavoVex and fragments are all equal. Comparison
     * of the nested parts is delegated to their own equals methods.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // Only currentQuavoVex needs a null check here, because typename and fragments are
        // annotated non-null.
        return this.typename.equals(that.typename)
            && (this.currentQuavoVex == null ? that.currentQuavoVex == null : this.currentQuavoVex.equals(that.currentQuavoVex))
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Multiplies by 1000003 before each XOR so that field order counts. For a User with typename
     * hash t, null currentQuavoVex and fragments hash f, the result is ((1000003 ^ t) * 1000003) *
     * 1000003 ^ f. Integer overflow wraps silently, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null currentQuavoVex adds 0 to the hash, which keeps it consistent with equals,
        // where two nulls count as equal.
        h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the flag is raised. Reversing these two writes would let
        // another thread see the flag set and read a stale zero.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * The string includes the nested currentQuavoVex and fragments strings, which are built and
     * cached through their own toString calls on first use.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "User{"
            + "__typename=" + typename + ", "
            + "currentQuavoVex=" + currentQuavoVex + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    /**
     * The child mappers are created once with each UserMapper and reused on every map call. They
     * keep no per-call state.
     */
    public static final class UserMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<User> {
      final CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexMapper = new CurrentQuavoVex.CurrentQuavoVexMapper();

      final UserFragments.UserFragmentsMapper fragmentsMapper= new UserFragments.UserFragmentsMapper();

      @Override
      public CurrentQuavoVexOfUserQuery.User map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads happen in the order __typename, then currentQuavoVex, then the fragments. This
        // matches the FIELDS positions and the order in which the marshaller writes.
        final String __typename = reader.readString(FIELDS[0]);
        // The nested mapper is reached through an anonymous ObjectReader wrapper. Whatever reader.readObject yields,
        // including null, is passed straight to the constructor.
        final CurrentQuavoVex currentQuavoVex = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CurrentQuavoVex>() {
          @Override
          public CurrentQuavoVex read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return currentQuavoVexMapper.map(reader);
          }
        });
        // The fragments are read after currentQuavoVex from the same reader, so the fragment's
        // fields come from the user object itself.
        final UserFragments fragments = fragmentsMapper.map(reader);
        return new CurrentQuavoVexOfUserQuery.User(__typename, currentQuavoVex, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on the user selection so that it can be compared, hashed and
     * marshalled as a single value.
     */
    public static class UserFragments {
      @NotNull
      final UserFragment userFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public UserFragments(@NotNull UserFragment userFragment) {
        // The fragment is required. A response where the fragment could not be read fails here and
        // does not produce a holder with a null inside.
        this.userFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(userFragment, "userFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields at the current
            // level, with no extra nesting.
            writer.writeFragment(userFragment.marshaller());
          }
        };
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

      /**
       * With a single field the cached value is 1000003 ^ userFragment.hashCode(). For example, a
       * fragment hash of 0 gives 1000003.
       */
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= userFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        // Both fragment holders in this file print with the same "Fragments{" prefix, so the
        // enclosing model's toString is what shows which one it is.
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "userFragment=" + userFragment
              + "}";
        }
        return cachedToString;
      }

      /**
       * The fragment is read under a __typename-keyed fragment field with an empty condition list,
       * matching the unconditional spread of UserFragment in the query text.
       */
      public static final class UserFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<UserFragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final UserFragment.Mapper userFragmentMapper = new UserFragment.Mapper();

        @Override
        @NotNull
        public CurrentQuavoVexOfUserQuery.User.UserFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // readFragment hands the current reader to the wrapper, so UserFragment.Mapper reads the
          // fragment's fields from the user object itself.
          final UserFragment userFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return userFragmentMapper.map(reader);
            }
          });
          // Whatever the fragment mapper returned goes to the constructor, where a null value is
          // rejected.
          return new UserFragments(userFragment);
        }
      }
    }
  }

  /**
   * This is the currentQuavoVex object. Apart from __typename, its only content is the
   * QuavoVexFragment spread.
   */
  public static class CurrentQuavoVex {
    /**
     * Index 0 is the non-optional __typename field. The mapper reads it and the marshaller writes
     * it, so its position must stay fixed.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * The __typename of the currentQuavoVex object. It is non-null after construction and is
     * compared in equals.
     */
    @NotNull
    final String typename;

    /**
     * Holds the QuavoVexFragment2 spread. It is exposed through getFragments because the fragment
     * carries all of this object's data.
     */
    @NotNull
    private final CurrentQuavoVexFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are checked for null, so a CurrentQuavoVex always has a typename and a
     * fragment holder, unlike User's optional child.
     */
    public CurrentQuavoVex(@NotNull String typename,
        @NotNull CurrentQuavoVexFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Returns the same holder instance on every call. Callers reach the fragment data through
     * getQuavoVexFragment on it.
     */
    @NotNull
    public CurrentQuavoVexFragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment is written after the typename, in the same order CurrentQuavoVexMapper
          // reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Equality needs no null handling, because the constructor has already rejected null for both
     * fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentQuavoVex) {
        CurrentQuavoVex that = (CurrentQuavoVex) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same scheme as User.hashCode with two fields: ((1000003 ^ typenameHash) * 1000003) ^
     * fragmentsHash, computed once and then cached.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CurrentQuavoVex{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    /**
     * The fragments mapper is created once per CurrentQuavoVexMapper, so the whole mapper chain is
     * built when DataMapper is constructed.
     */
    public static final class CurrentQuavoVexMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentQuavoVex> {
      final CurrentQuavoVexFragments.CurrentQuavoVexFragmentsMapper fragmentsMapper = new CurrentQuavoVexFragments.
          CurrentQuavoVexFragmentsMapper();

      @Override
      public CurrentQuavoVexOfUserQuery.CurrentQuavoVex map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // __typename is read first and the fragment after it, both from the reader for the
        // currentQuavoVex object. This matches the marshaller's write order.
        final String __typename = reader.readString(FIELDS[0]);
        final CurrentQuavoVexFragments fragments = fragmentsMapper.map(reader);
        return new CurrentQuavoVex(__typename, fragments);
      }
    }

    /**
     * Wraps the single QuavoVexFragment2 spread on currentQuavoVex so that it can be compared,
     * hashed and marshalled as one value.
     */
    public static class CurrentQuavoVexFragments {
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * The fragment must be present. A null value fails construction with a message naming the
       * field.
       */
      public CurrentQuavoVexFragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        this.quavoVexFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      /**
       * Never null, because the constructor rejects null, so callers can use the result without
       * checking.
       */
      @NotNull
      public QuavoVexFragment2 getQuavoVexFragment() {
        return quavoVexFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's marshaller writes its fields at the level of the currentQuavoVex
            // object, with no nested key.
            writer.writeFragment(quavoVexFragment.marshaller());
          }
        };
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

      /**
       * With one field the cached value is 1000003 ^ quavoVexFragment.hashCode(), computed on the
       * first call.
       */
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= quavoVexFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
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

      public static final class CurrentQuavoVexFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentQuavoVexFragments> {
        /**
         * As in UserFragmentsMapper, the QuavoVexFragment read is keyed on __typename.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once with the enclosing mapper and reused for every fragment read.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        @NotNull
        public CurrentQuavoVexOfUserQuery.CurrentQuavoVex.CurrentQuavoVexFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The fragment is built by the shared quavoVexFragmentMapper. Its result must be
          // non-null to satisfy the constructor's annotation.
          final QuavoVexFragment2 quavoVexFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return quavoVexFragmentMapper.map(reader);
            }
          });
          // Passes the mapper's result straight to the constructor, which enforces the non-null
          // rule.
          return new CurrentQuavoVexFragments(quavoVexFragment);
        }
      }
    }
  }

  /**
   * Root of the response model. Its only content is the optional user object, which is why the
   * query's result may carry no user at all.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * "user" is declared optional, so a response without a user still maps to a Data whose user is
     * null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    @Nullable
    final User user;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Unlike the nested models, nothing is checked here, because a null user is an allowed state.
     */
    public Data(@Nullable User user) {
      this.user = user;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(final com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null user is written as a null object under the "user" key and not omitted. This
          // keeps writing in line with what DataMapper reads back.
          writer.writeObject(FIELDS[0], user != null ? user.marshaller() : null);
        }
      };
    }

    /**
     * Returns null when the response had no user. Callers must check before reaching
     * currentQuavoVex.
     */
    @Nullable
    public User getUser() {
      return user;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects that both have a null user compare equal, which matches hashCode giving
        // both the same value.
        return (this.user == null) ? (that.user == null) : this.user.equals(that.user);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null user adds 0, so an empty Data always hashes to 1 * 1000003 ^ 0 = 1000003.
        h ^= (user == null) ? 0 : user.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "user=" + user
            + "}";
      }
      return cachedToString;
    }

    /**
     * Entry point for parsing. Creating it also creates UserMapper and, through it, every mapper
     * below.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final User.UserMapper userMapper = new User.UserMapper();

      @Override
      public CurrentQuavoVexOfUserQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The wrapper delegates to userMapper. A missing or null user yields null here, which Data
        // accepts.
        final User user = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<User>() {
          @Override
          public User read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        // The finished tree is wrapped as is, and wrapData returns it unchanged.
        return new Data(user);
      }
    }
  }
}
