package app.quavovex;

import ai.ling.api.type.CustomType;

import app.fragment.QuavoVexFragment2;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateQuavoVexViewDateTimeMutation implements com.apollographql.apollo.api.k_2<UpdateQuavoVexViewDateTimeMutation.Data, UpdateQuavoVexViewDateTimeMutation.Data, UpdateQuavoVexViewDateTimeMutation.Variables> {

  /**
   * The persisted id returned by d() is tied to this exact text, so any edit here, including
   * whitespace or fragment order, has to change together with that id. Every fragment spread in
   * the text must also be defined in it, or the server rejects the document.
   */
  public static final String OPERATION_DOCUMENT = h_2.a(
    "mutation updateQuavoVexViewDateTime($quavoVexId: ID!) {\n"
      + "  updateQuavoVexMemberVisitTime(quavoVexId: $quavoVexId) {\n"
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
   * This must match the operation name written after "mutation" in the document. The server-side
   * field it calls, updateQuavoVexMemberVisitTime, has a different name.
   */
  public static final com.apollographql.apollo.api.m_2 OPERATION_NAME = new com.apollographql.apollo.api.m_2() {
    @Override
    public String name() {
      return "updateQuavoVexViewDateTime";
    }
  };

  private final UpdateQuavoVexViewDateTimeMutation.Variables variables;

  /**
   * The id is required because the document declares it as "ID!". There is no constructor that
   * accepts a missing id.
   */
  public UpdateQuavoVexViewDateTimeMutation(@NotNull String quavoVexId) {
    o_2.b(quavoVexId, "quavoVexId == null");
    variables = new UpdateQuavoVexViewDateTimeMutation.Variables(quavoVexId);
  }

  // Operation document sent to the server.
  @Override
  public String b() {
    return OPERATION_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString c(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  // Variables of this operation.
  @Override
  public UpdateQuavoVexViewDateTimeMutation.Variables f() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.m_2 name() {
    return OPERATION_NAME;
  }

  // Persisted operation id.
  @Override
  public String d() {
    // The id must correspond to OPERATION_DOCUMENT exactly. Update it whenever the document text
    // changes.
    return "2d29d3cf03b6428a766c2961e3064867e04a3c94075d9226502bcc3730a50414";
  }

  @Override
  public Data e(Data data) {
    // The response data is passed through unchanged. Data is both the response type and the
    // wrapped type in the class's type parameters.
    return data;
  }

  // Mapper that reads the response data.
  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  /**
   * Holds the response of the mutation. It is immutable, and its single result is null when the
   * server returns no object for the field.
   */
  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * The argument is bound by reference to the variable named "quavoVexId", so this name, the
     * "$quavoVexId" in the document and the key stored in Variables must all stay identical.
     * Renaming only one leaves the argument unbound.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.g("updateQuavoVexMemberVisitTime", "updateQuavoVexMemberVisitTime", new n_2<String, Object>(1)
          .b("quavoVexId", new n_2<String, Object>(2).b("kind", "Variable")
          .b("variableName", "quavoVexId")
        .a()).a(), true, Collections.emptyList())
    };

    @Nullable
    final UpdateQuavoVexMemberVisitTime updateQuavoVexMemberVisitTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateQuavoVexMemberVisitTime updateQuavoVexMemberVisitTime) {
      this.updateQuavoVexMemberVisitTime = updateQuavoVexMemberVisitTime;
    }

    @Nullable
    public UpdateQuavoVexMemberVisitTime getUpdateQuavoVexMemberVisitTime() {
      return this.updateQuavoVexMemberVisitTime;
    }

    // Marshaller that writes this data back to a response writer.
    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          // A null result from the server is written back as null, so a Data built from a response
          // with no object round-trips without calling any marshaller.
          writer.e(FIELDS[0], updateQuavoVexMemberVisitTime != null ? updateQuavoVexMemberVisitTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is cached once and never rebuilt. That holds only while the field stays final
      // and the value it refers to does not change its own toString.
      if ($toString == null) {
        $toString = "Data{"
          + "updateQuavoVexMemberVisitTime=" + updateQuavoVexMemberVisitTime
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
        // Two Data values with null results compare equal. A null on only one side compares
        // unequal.
        return (this.updateQuavoVexMemberVisitTime == null) ? (that.updateQuavoVexMemberVisitTime == null) : this.updateQuavoVexMemberVisitTime.equals(that.updateQuavoVexMemberVisitTime);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This is memoized without locking. Two threads may both compute the hash, but they get the
      // same value because the only field is final. With the field null, the result is 1 * 1000003
      // ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateQuavoVexMemberVisitTime == null) ? 0 : updateQuavoVexMemberVisitTime.hashCode();
        // The hash is stored before the flag is set. Another thread that sees the volatile flag as
        // true then also sees the finished hash, not a stale zero.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements j_2<Data> {
      /**
       * The mapper is created once per DataMapper and reused for every result that mapper reads.
       */
      final UpdateQuavoVexMemberVisitTime.UpdateQuavoVexMemberVisitTimeMapper updateQuavoVexMemberVisitTimeMapper = new UpdateQuavoVexMemberVisitTime.UpdateQuavoVexMemberVisitTimeMapper();

      @Override
      public Data a(l_2 reader) {
        final UpdateQuavoVexMemberVisitTime updateQuavoVexMemberVisitTime = reader.b(FIELDS[0], new l_2.c_2<UpdateQuavoVexMemberVisitTime>() {
          @Override
          public UpdateQuavoVexMemberVisitTime a(l_2 reader) {
            return updateQuavoVexMemberVisitTimeMapper.a(reader);
          }
        });
        return new Data(updateQuavoVexMemberVisitTime);
      }
    }
  }

  /**
   * The object returned by the mutation. It holds its __typename and the QuavoVexFragment data
   * read from the same level of the response. Both are required.
   */
  public static class UpdateQuavoVexMemberVisitTime {
    /**
     * Only FIELDS[0] is read and written by the mapper and marshaller.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UpdateQuavoVexMemberVisitTime.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateQuavoVexMemberVisitTime(@NotNull String typename, @NotNull UpdateQuavoVexMemberVisitTime.Fragments fragments) {
      // A missing __typename is rejected here, since equals and hashCode dereference it without a
      // null check.
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public UpdateQuavoVexMemberVisitTime.Fragments getFragments() {
      return this.fragments;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(FIELDS[0], typename);
          // The fragment's fields are written into the same writer right after __typename,
          // mirroring the flat spread in the document rather than nesting them under a key.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateQuavoVexMemberVisitTime{"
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
      if (o instanceof UpdateQuavoVexMemberVisitTime) {
        UpdateQuavoVexMemberVisitTime that = (UpdateQuavoVexMemberVisitTime) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, wrapping on int overflow. Both
      // fields are required non-null by the constructor, so neither hashCode call needs a null
      // branch.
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

    public static final class UpdateQuavoVexMemberVisitTimeMapper implements j_2<UpdateQuavoVexMemberVisitTime> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public UpdateQuavoVexMemberVisitTime a(l_2 reader) {
        // __typename is read from the same reader as the fragment fields, because the document
        // spreads QuavoVexFragment directly inside this selection. Its fields sit beside
        // __typename in one response object, not in a nested one.
        final String __typename = reader.h(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.a(reader);
        return new UpdateQuavoVexMemberVisitTime(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment data spread into the mutation result, so callers reach it through
     * getQuavoVexFragment() rather than through individual fields.
     */
    public static class Fragments {
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        // The fragment is required. equals, hashCode and the marshaller all dereference it
        // directly.
        this.quavoVexFragment = o_2.b(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 getQuavoVexFragment() {
        return this.quavoVexFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(quavoVexFragment.marshaller());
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

      public static final class FragmentsMapper implements j_2<Fragments> {
        /**
         * Only __typename is declared here. The fragment's own fields are described by
         * QuavoVexFragment2's mapper, which reads from the same reader.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        /**
         * It is reused across reads, so building a Fragments does not allocate a new fragment
         * mapper each time.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        public Fragments a(l_2 reader) {
          final QuavoVexFragment2 quavoVexFragment = reader.f(FIELDS[0], new l_2.c_2<QuavoVexFragment2>() {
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

  /**
   * Carries the single variable of the operation. The id is fixed at construction and cannot be
   * replaced afterwards.
   */
  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    @NotNull private final String quavoVexId;
    /**
     * Insertion order is kept so the values appear in declaration order. The map is transient, so
     * the values travel only through the marshaller, not through Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String quavoVexId) {
      this.quavoVexId = quavoVexId;
      // The key must equal the variable name used in the document and in Data.FIELDS.
      this.valueMap.put("quavoVexId", quavoVexId);
    }

    // Marshaller that writes the variables into the request.
    @Override public e_2 b() {
      return new e_2() {
        @Override public void a(f_2 writer) throws IOException {
          // The value is written as the ID custom type to match the "ID!" declared for
          // $quavoVexId in the document.
          writer.b("quavoVexId", CustomType.ID, quavoVexId);
        }
      };
    }

    // Variable values by name.
    @Override public Map<String, Object> c() {
      // Callers get a read-only view, so the only entry remains the one put in by the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
