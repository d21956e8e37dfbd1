/*
 * Defines an Apollo GraphQL mutation that creates a QuavoVex record from a child input and a
 * member role name, and maps the server's reply into immutable Java objects. The constructor
 * checks both arguments and wraps them in Variables, whose marshaller writes them into the request
 * body that composeRequestBody builds around QUERY_DOCUMENT. On the way back, Data.DataMapper
 * reads the createQuavoVex object and hands it to CreateQuavoVexMapper, which reads __typename and
 * then lets FragmentsMapper parse the same object into a QuavoVexFragment2. The marshallers walk
 * the same path in reverse, and each value class caches its toString and hashCode after the first
 * call.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Mutation;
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
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ai.ling.api.type.ChildInput;
import app.fragment.QuavoVexFragment2;

public final class CreateQuavoVexMutation implements ApolloOperation.Mutation<CreateQuavoVexMutation.Data, CreateQuavoVexMutation.Data, CreateQuavoVexMutation.Variables> {
  /**
   * The document holds the mutation plus every fragment it spreads, directly or through other
   * fragments, because the server needs each fragment definition in the same request. Each field
   * added to a fragment here must also be read by the matching Java mapper, or the response will
   * carry data that nothing parses. It is minified once, at class load, and shared by every
   * instance.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation createQuavoVex($childInfo: ChildInput!, $memberRoleName: String!) {\n"
      + "  createQuavoVex(childInfo: $childInfo, memberRoleName: $memberRoleName) {\n"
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
   * One shared instance serves every CreateQuavoVexMutation, so name() never allocates. The
   * returned string matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createQuavoVex";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * life of the mutation.
   */
  private final CreateQuavoVexMutation.Variables variables;

  /**
   * Both arguments are required by the document's ChildInput! and String! declarations, so nulls
   * are rejected here, before any request is built, rather than by the server.
   */
  public CreateQuavoVexMutation(@NotNull ChildInput childInfo, @NotNull String memberRoleName) {
    Utils.checkNotNull(childInfo, "childInfo == null");
    Utils.checkNotNull(memberRoleName, "memberRoleName == null");
    // Variables has a package-private constructor, so this is where callers outside the package
    // get their Variables instance, and only after the null checks above have passed.
    variables = new CreateQuavoVexMutation.Variables(childInfo, memberRoleName);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this operation's document, returned unchanged on every call; under
    // Apollo's persisted-query flow it can be sent in place of the full document text.
    return "d033d90f317f53035026b2fe1132312dd6e3e6f63f3877f04b7f5eba7fc4e089";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateQuavoVexMutation.Data wrapData(CreateQuavoVexMutation.Data data) {
    return data;
  }

  @Override
  public CreateQuavoVexMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateQuavoVexMutation.Data> responseFieldMapper() {
    // A new DataMapper is built on each call, and that creates fresh CreateQuavoVex and Fragments
    // mappers along with it, so no mapper state is shared between parses.
    return new CreateQuavoVexMutation.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All body building is delegated. The two flags choose whether the persisted-query id, the
    // full QUERY_DOCUMENT text, or both go into the body, and scalarTypeAdapters converts custom
    // scalars in the variables as they are written.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the two operation variables in two forms: typed fields, which the marshaller writes into
   * the request, and a name-keyed map, which valueMap() exposes. Both are filled in the
   * constructor from the same arguments, so they stay in step.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists childInfo before memberRoleName,
     * the same order the marshaller writes them. Being transient, it is left out of Java
     * serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull ChildInput childInfo;

    private final @NotNull String memberRoleName;

    /**
     * Performs no null checks of its own; it relies on the outer constructor having already
     * checked both values.
     */
    Variables(@NotNull ChildInput childInfo, @NotNull String memberRoleName) {
      this.childInfo = childInfo;
      this.memberRoleName = memberRoleName;
      valueMap.put("childInfo", childInfo);
      valueMap.put("memberRoleName", memberRoleName);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes childInfo as a nested object through ChildInput's own marshaller, and
      // memberRoleName as a plain string. The key names must match the $childInfo and
      // $memberRoleName variables declared in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("childInfo", childInfo.marshaller());
          writer.writeString("memberRoleName", memberRoleName);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than the map itself, so callers cannot add or remove
      // variables behind the typed fields.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response. It holds the single createQuavoVex field, which may be null,
   * since FIELDS marks that field as optional.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("createQuavoVex", "createQuavoVex", new UnmodifiableMapBuilder<String, Object>(2)
        .put("childInfo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childInfo")
        .build())
        .put("memberRoleName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "memberRoleName")
        .build()).build(), true, Collections.emptyList())
    };

    final @Nullable CreateQuavoVexMutation.CreateQuavoVex createQuavoVex;

    /**
     * These three cache fields are filled on first use. Because they are volatile and
     * $hashCodeMemoized is written after $hashCode, a thread that reads the flag as true also sees
     * the stored hash. Two threads may both compute the value, but they store equal results.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateQuavoVexMutation.CreateQuavoVex createQuavoVex) {
      this.createQuavoVex = createQuavoVex;
    }

    public @Nullable CreateQuavoVexMutation.CreateQuavoVex createQuavoVex() {
      return this.createQuavoVex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object, not skipped, so the field still appears in
          // the output, as it did in the response.
          writer.writeObject(FIELDS[0], createQuavoVex != null ? createQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and reused. Later changes inside the nested objects would not
      // show up, but every field here is final.
      if ($toString == null) {
        $toString = "Data{"
          + "createQuavoVex=" + createQuavoVex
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
        // Two Data objects are equal when both results are null, or when the results are equal by
        // CreateQuavoVex.equals.
        return ((this.createQuavoVex == null) ? (that.createQuavoVex == null) : this.createQuavoVex.equals(that.createQuavoVex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null result the hash is 1 * 1000003 ^ 0 = 1000003; otherwise 1000003 is XORed with
      // the result's own hash. Integer overflow simply wraps, which is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createQuavoVex == null) ? 0 : createQuavoVex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mapper is built once per DataMapper and reused on every map call.
       */
      final CreateQuavoVexMutation.CreateQuavoVex.CreateQuavoVexMapper createQuavoVexFieldMapper = new CreateQuavoVexMutation.CreateQuavoVex.CreateQuavoVexMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader scoped to the createQuavoVex object into the callback, so the
        // nested mapper sees only that object's fields.
        final CreateQuavoVexMutation.CreateQuavoVex createQuavoVex = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CreateQuavoVexMutation.CreateQuavoVex>() {
          @Override
          public CreateQuavoVexMutation.CreateQuavoVex read(ResponseReader reader) {
            return createQuavoVexFieldMapper.map(reader);
          }
        });
        // Data accepts a null here, so a missing createQuavoVex result does not fail the
        // mapping.
        return new Data(createQuavoVex);
      }
    }
  }

  /**
   * The created family loop: its concrete GraphQL type name plus the fields selected through
   * QuavoVexFragment. Both parts are required.
   */
  public static class CreateQuavoVex {
    /**
     * The list has two identical __typename entries, and only index 0 is read or written in this
     * class.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull CreateQuavoVexMutation.CreateQuavoVex.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateQuavoVex(@NotNull String __typename,
        @NotNull CreateQuavoVexMutation.CreateQuavoVex.Fragments fragments) {
      // Both values are required: a response missing __typename or the fragment data fails here
      // instead of yielding a half-built object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull CreateQuavoVexMutation.CreateQuavoVex.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, then the fragment's fields go into the same writer. That
          // mirrors the mapper, which reads both from one response object, so no nested object is
          // created for the fragment.
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateQuavoVex{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof CreateQuavoVex) {
        CreateQuavoVex that = (CreateQuavoVex) o;
        // The null check is skipped here because the constructor has already rejected null
        // __typename and fragments.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with __typename hash t and fragments hash f, the result is ((1000003 ^ t) *
      // 1000003) ^ f, so both fields and their order affect the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CreateQuavoVexMapper implements ResponseFieldMapper<CreateQuavoVex> {
      final CreateQuavoVexMutation.CreateQuavoVex.Fragments.FragmentsMapper fragmentsFieldMapper = new CreateQuavoVexMutation.CreateQuavoVex.Fragments.FragmentsMapper();

      @Override
      public CreateQuavoVex map(ResponseReader reader) {
        // Reads __typename before the fragment fields; both come from the same reader, so the
        // order of these two calls only affects which value is read first.
        final String __typename = reader.readString(FIELDS[0]);
        // Fragment fields come from the same response object as __typename.
        final CreateQuavoVexMutation.CreateQuavoVex.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateQuavoVex(__typename, fragments);
      }
    }

    /**
     * Holds the data from the QuavoVexFragment spread. It is kept apart from __typename so the
     * fragment type can be reused elsewhere.
     */
    public static class Fragments {
      /**
       * Required, so once a Fragments object exists, code that uses it can rely on the fragment
       * data without null checks.
       */
      final @NotNull QuavoVexFragment2 quavoVexFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      public @NotNull QuavoVexFragment2 quavoVexFragment() {
        return this.quavoVexFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's fields to the enclosing object, not under a new
            // key, which keeps the output shaped like the response the mapper read.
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

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The spread is keyed on __typename, and its condition list is empty, so no type condition
         * is attached to this fragment spread.
         */
        static final ResponseField[] $FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentFieldMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback receives the enclosing createQuavoVex object's reader, so
          // QuavoVexFragmentMapper reads the fragment's fields straight from that object.
          final QuavoVexFragment2 quavoVexFragment = reader.readFragment($FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(ResponseReader reader) {
              return quavoVexFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(quavoVexFragment);
        }
      }
    }
  }
}
