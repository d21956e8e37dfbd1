/*
 * Builds and parses one GraphQL mutation that takes a single ID argument, quavoVexId, and returns
 * one object read through a shared fragment. The constructor checks the id and wraps it in
 * Variables, which exposes it both as a value map and as a marshaller that writes it as an ID
 * scalar. composeRequestBody hands the whole operation to OperationRequestBodyComposer, so the
 * request body is built from the document, operationId, name and variables returned by the methods
 * below. On the way back, DataMapper reads the nullable leaveQuavoVex object, LeaveQuavoVexMapper
 * reads its __typename, and FragmentsMapper passes the same object level to QuavoVexFragment2's
 * mapper. Marshallers walk the same tree in the opposite direction, and every result class caches
 * its hashCode and toString after the first call.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.QuavoVexFragment2;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The three type parameters are the raw data type, the wrapped data type and the variables type,
 * and Data fills both of the first two.
 */
@SuppressWarnings("all")
public final class LeaveQuavoVexMutation implements ApolloOperation.Mutation<LeaveQuavoVexMutation.Data, LeaveQuavoVexMutation.Data, LeaveQuavoVexMutation.Variables> {
  /**
   * The query is minified once, when the class loads. The leaveQuavoVex result is selected only
   * through the QuavoVexFragment spread, so QuavoVexFragment2 can only fill the fields that
   * fragment lists. Aliases change the response keys: "gender: sex" arrives as "gender", and
   * kaishuUser arrives as "ksMembership".
   */
  public static final String document = QueryDocumentMinifier.minify("mutation leaveQuavoVex($quavoVexId: ID!) {\n"
      + "  leaveQuavoVex(quavoVexId: $quavoVexId) {\n"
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
   * The name must stay "leaveQuavoVex" to match "mutation leaveQuavoVex" in the document.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "leaveQuavoVex";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(). It is the only per-instance
   * state the operation holds.
   */
  private final LeaveQuavoVexMutation.Variables variables;

  /**
   * A null quavoVexId is rejected here, before Variables is built. Variables does no check of
   * its own.
   */
  public LeaveQuavoVexMutation(@NotNull String quavoVexId) {
    // The Variables constructor has package access, so code outside app.quavovex can only get a
    // Variables object through this check.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    this.variables = new LeaveQuavoVexMutation.Variables(quavoVexId);
  }

  @Override
  public String operationId() {
    // Returned as a fixed literal, and nothing in this class derives it from document, so editing
    // the query text leaves this value unchanged.
    return "e096ad1933ad7b8c538d4d5545dcef65ade20185f4b84054a0099543d3c907e7";
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<LeaveQuavoVexMutation.Data> responseFieldMapper() {
    // A new DataMapper is returned on each call, and it creates its own nested mappers, so
    // separate parses share no mapper objects.
    return new LeaveQuavoVexMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    // Returns the string that was minified once when the class loaded, so no minifying happens per
    // request.
    return document;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer is given this operation itself together with the two flags unchanged, so the
    // body reflects whatever queryDocument, operationId, name and variables return.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public LeaveQuavoVexMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public LeaveQuavoVexMutation.Data wrapData(LeaveQuavoVexMutation.Data data) {
    // Data is also the wrapped type, so it is returned as is and no conversion takes place.
    return data;
  }

  /**
   * 家庭共享离开
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map says quavoVexId is a variable named "quavoVexId". That name must match
     * the key put into Variables.valueMap and the $quavoVexId used in the document.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("leaveQuavoVex", "leaveQuavoVex", new UnmodifiableMapBuilder<String, Object>(1)
        .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "quavoVexId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The true flag in fields[0] marks leaveQuavoVex as optional, so a response that carries null
     * for it produces a Data with this field null.
     */
    @Nullable
    final LeaveQuavoVexMutation.LeaveQuavoVex leaveQuavoVex;

    /**
     * No null check here, unlike the nested classes, because a null result is a valid value for
     * the optional field.
     */
    public Data(@Nullable LeaveQuavoVexMutation.LeaveQuavoVex leaveQuavoVex) {
      this.leaveQuavoVex = leaveQuavoVex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written by passing a null marshaller, so the field is still recorded,
          // with a null value, and the writer does not descend into it.
          writer.writeObject(fields[0], leaveQuavoVex != null ? leaveQuavoVex.marshaller() : null);
        }
      };
    }

    /**
     * Callers must handle null here, because the field is optional and the constructor accepts
     * null.
     */
    @Nullable
    public LeaveQuavoVexMutation.LeaveQuavoVex getLeaveQuavoVex() {
      return this.leaveQuavoVex;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LeaveQuavoVexMutation.Data) {
        LeaveQuavoVexMutation.Data that = (LeaveQuavoVexMutation.Data) o;
        // The comparison is null-safe: two Data objects whose leaveQuavoVex is null count as
        // equal, and a null and a non-null value never do.
        return ((this.leaveQuavoVex == null) ? (that.leaveQuavoVex == null) : this.leaveQuavoVex.equals(that.leaveQuavoVex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed on the first call and then cached. With leaveQuavoVex null, h = 1 *
      // 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (leaveQuavoVex == null) ? 0 : leaveQuavoVex.hashCode();
        hashCode = h;
        // The flag is set after hashCode is stored. A thread that races past the check only
        // computes the same value again, because the field it hashes is final.
        hashCodeComputed = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      // Built lazily on the first call. Two threads may both build it, but they produce the same
      // string, so it does not matter which write is kept.
      if (toString == null) {
        toString = "Data{"
          + "leaveQuavoVex=" + leaveQuavoVex
          + "}";
      }
      return toString;
    }

    /**
     * The three caches are volatile so that a value written by one thread is seen by others, and
     * transient so they are left out of Java serialization.
     */
    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    public static final class DataMapper implements ResponseFieldMapper<LeaveQuavoVexMutation.Data> {
      /**
       * Created once per DataMapper and reused by every map call through the anonymous reader
       * below.
       */
      final LeaveQuavoVexMutation.LeaveQuavoVex.LeaveQuavoVexMapper leaveQuavoVexFieldMapper = new LeaveQuavoVexMutation.LeaveQuavoVex.LeaveQuavoVexMapper();

      @Override
      public LeaveQuavoVexMutation.Data map(ResponseReader reader) {
        // The reader gives the ObjectReader the nested object of the leaveQuavoVex field; a null
        // value in the response leads to a null result instead of a call to read.
        final LeaveQuavoVexMutation.LeaveQuavoVex leaveQuavoVex = reader.readObject(fields[0], new ResponseReader.ObjectReader<LeaveQuavoVexMutation.LeaveQuavoVex>() {
          @Override
          public LeaveQuavoVexMutation.LeaveQuavoVex read(ResponseReader reader) {
            // Delegates to the mapper held in the enclosing DataMapper, which reads __typename and
            // then the fragment fields.
            return leaveQuavoVexFieldMapper.map(reader);
          }
        });
        // Data is built even when leaveQuavoVex is null, so the result of a parse is never a null
        // Data object.
        return new LeaveQuavoVexMutation.Data(leaveQuavoVex);
      }
    }
  }

  /**
   * 家庭共享离开
   */
  public static class LeaveQuavoVex {
    /**
     * Both entries describe the same key, "__typename". Only fields[0] is read by the mapper and
     * written by the marshaller in this class.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final LeaveQuavoVexMutation.LeaveQuavoVex.Fragments fragments;

    public LeaveQuavoVex(@NotNull String typename, @NotNull LeaveQuavoVexMutation.LeaveQuavoVex.Fragments fragments) {
      // A null typename or fragments object throws here with the given message. A LeaveQuavoVex
      // never holds either as null.
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public LeaveQuavoVexMutation.LeaveQuavoVex.Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Each call returns a new marshaller that captures the final fields, so it always writes the
     * values this object was built with.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first and the fragment fields go into the same object, mirroring
          // the order in which LeaveQuavoVexMapper reads them.
          writer.writeString(fields[0], typename);
          // Fragments adds no key of its own; its marshaller writes QuavoVexFragment2's fields
          // next to __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LeaveQuavoVexMutation.LeaveQuavoVex) {
        LeaveQuavoVexMutation.LeaveQuavoVex that = (LeaveQuavoVexMutation.LeaveQuavoVex) o;
        // The constructor guarantees that neither field is null, so no null checks are needed
        // before equals is called.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the two hashes with the multiplier 1000003 in int arithmetic, which wraps on
      // overflow. If both hashes are 0, h = 1000003 * 1000003, which wraps to -721379959, and the
      // two XORs with 0 leave it unchanged.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "LeaveQuavoVex{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toString;
    }

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    public static final class LeaveQuavoVexMapper implements ResponseFieldMapper<LeaveQuavoVexMutation.LeaveQuavoVex> {
      final LeaveQuavoVexMutation.LeaveQuavoVex.Fragments.FragmentsMapper fragmentsFieldMapper = new LeaveQuavoVexMutation.LeaveQuavoVex.Fragments.FragmentsMapper();

      @Override
      public LeaveQuavoVexMutation.LeaveQuavoVex map(ResponseReader reader) {
        // Reads __typename from the current object; if the reader returns null, the constructor
        // below throws instead of building a partial object.
        final String __typename = reader.readString(fields[0]);
        // The fragments mapper gets the same reader, so the fragment fields are read from this
        // object level and not from a nested key.
        final LeaveQuavoVexMutation.LeaveQuavoVex.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new LeaveQuavoVexMutation.LeaveQuavoVex(__typename, fragments);
      }
    }

    /**
     * Holds the result of each fragment spread on this object. There is one spread in the
     * document, so it has one field.
     */
    public static class Fragments {
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        // A Fragments object always carries a non-null QuavoVexFragment2, which
        // getQuavoVexFragment relies on.
        this.quavoVexFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 getQuavoVexFragment() {
        return this.quavoVexFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object being written, matching a
            // spread that has no response key.
            writer.writeFragment(quavoVexFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof LeaveQuavoVexMutation.LeaveQuavoVex.Fragments) {
          LeaveQuavoVexMutation.LeaveQuavoVex.Fragments that = (LeaveQuavoVexMutation.LeaveQuavoVex.Fragments) o;
          // Equality rests entirely on QuavoVexFragment2.equals, because this is the only field.
          return this.quavoVexFragment.equals(that.quavoVexFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With a fragment hash of 5, h = 1000003 ^ 5 = 1000006, because only the low bits 011
          // and 101 differ, giving 110.
          h ^= quavoVexFragment.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      @Override
      public String toString() {
        // Cached after the first call in the same way as in Data and LeaveQuavoVex; the text is
        // taken from QuavoVexFragment2.toString.
        if (toString == null) {
          toString = "Fragments{"
            + "quavoVexFragment=" + quavoVexFragment
            + "}";
        }
        return toString;
      }

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * Each LeaveQuavoVexMapper creates its own instance, and this mapper in turn holds one
       * QuavoVexFragment2 mapper that it reuses.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<LeaveQuavoVexMutation.LeaveQuavoVex.Fragments> {
        /**
         * The spread "...QuavoVexFragment" has no response key of its own. This descriptor is
         * therefore keyed on "__typename" of the same object, not on a nested field.
         */
        static final ResponseField[] fields = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Kept as a field so that every map call reuses one QuavoVexFragment2 mapper instead of
         * creating a new one.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentFieldMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        public LeaveQuavoVexMutation.LeaveQuavoVex.Fragments map(ResponseReader reader) {
           // This local variable has the same name as the field above, so read() reaches the field
           // explicitly through FragmentsMapper.this.
           ResponseReader.ObjectReader<QuavoVexFragment2> quavoVexFragmentFieldMapper = new ResponseReader.ObjectReader<QuavoVexFragment2>() {
              @Override
              public QuavoVexFragment2 read(ResponseReader reader) {
                return FragmentsMapper.this.quavoVexFragmentFieldMapper.map(reader);
              }
            };
            // fields[0] carries an empty condition list, so no type condition is attached to this
            // read. If the result is null, the Fragments constructor throws.
            QuavoVexFragment2 quavoVexFragment = reader.readFragment(fields[0], quavoVexFragmentFieldMapper);
          return new LeaveQuavoVexMutation.LeaveQuavoVex.Fragments(quavoVexFragment);
        }
      }
    }
  }

  /**
   * Passes the id to the request in two ways: valueMap gives it as a plain map entry, and
   * marshaller writes it with its scalar type.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String quavoVexId;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists the variables in the order they were put.
     * It holds exactly one entry, "quavoVexId".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String quavoVexId) {
      this.quavoVexId = quavoVexId;
      // The map is filled once here and never changed afterwards, so valueMap and the marshaller
      // always expose the same id.
      this.valueMap.put("quavoVexId", quavoVexId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom scalar ID, matching the "ID!" type declared for $quavoVexId in
          // the document.
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. Writes through it fail, and because the backing map never
      // changes after construction, the view stays fixed.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
