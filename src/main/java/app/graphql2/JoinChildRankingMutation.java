/*
 * Sends the joinChildRanking mutation and turns its response into an immutable object tree.
 * Reading runs from JoinChildRankingDataMapper, which reads the nullable joinChildRanking object,
 * to JoinChildRankingMapper, which reads that object's __typename. JoinChildRankingMapper then
 * passes the same reader to FragmentsMapper, whose QuavoVexFragmentMapper fills a
 * QuavoVexFragment2 from the same object. Marshalling follows the same path: Data writes the
 * object, and JoinChildRanking writes __typename and then lets Fragments write the fragment
 * fields. Each value class caches its hashCode and toString after first use.
 */
package app.graphql2;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import app.fragment.QuavoVexFragment2;

/**
 * Mutation with no variables that returns a QuavoVex, mapped through QuavoVexFragment2. The
 * document, the fields arrays and the fragment mapper must be kept in step.
 */
public final class JoinChildRankingMutation implements ApolloOperation.Mutation<JoinChildRankingMutation.Data, JoinChildRankingMutation.Data, Operation.Variables> {
  /**
   * A GraphQL document must define every fragment it spreads, so all fragments that
   * QuavoVexFragment reaches, directly or through nested spreads, are appended here. Aliased
   * fields such as gender: sex arrive under the alias, which is the name the fragment classes have
   * to read. Removing a fragment definition that is still spread elsewhere makes the whole
   * document invalid on the server.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("mutation joinChildRanking {\n"
      + "  joinChildRanking {\n"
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
   * A single shared instance whose name matches the operation name written in queryDocument.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "joinChildRanking";
    }
  };

  /**
   * The mutation declares no variables, so the library's empty instance is used and nothing is
   * marshalled for arguments.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is returned on each call; each mapper builds its own chain of nested mappers
    // down to QuavoVexFragment2.
    return new Data.JoinChildRankingDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer, which pulls the id, document, name and empty variables
    // back through this object's accessors.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // Fixed identifier returned as is, kept alongside queryDocument rather than computed from it
    // here.
    return "9ce85fe9031f5fda6b9c16d054073be72211126206929404dfdd08899a5795b4";
  }

  @Override
  public Data wrapData(Data data) {
    // Raw and wrapped data share the Data type, so the value passes through unchanged.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The null argument map matches a field that takes no arguments; the true flag lets
     * joinChildRanking be null in the response.
     */
    static final ResponseField[] fields = {ResponseField.forObject("joinChildRanking", "joinChildRanking", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nullable
    final JoinChildRanking joinChildRanking;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable JoinChildRanking joinChildRanking) {
      this.joinChildRanking = joinChildRanking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When joinChildRanking is null, a null object is written and no nested marshaller is
          // created.
          writer.writeObject(Data.fields[0], joinChildRanking != null ? joinChildRanking.marshaller() : null);
        }
      };
    }

    @Nullable
    public JoinChildRanking getJoinChildRanking() {
      return this.joinChildRanking;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both hold null, or when their JoinChildRanking values
        // are equal, which in turn compares typename and fragments.
        return ((this.joinChildRanking == null) ? (that.joinChildRanking == null) : this.joinChildRanking.equals(that.joinChildRanking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed at most once per instance, because every field it reads is final. With
      // joinChildRanking null the cached value is 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (joinChildRanking == null) ? 0 : joinChildRanking.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // Built lazily; the nested toString calls cascade down to QuavoVexFragment2.
        cachedString = "Data{"
          + "joinChildRanking=" + joinChildRanking
          + "}";
      }
      return cachedString;
    }

    public static final class JoinChildRankingDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created with the data mapper and reused for each read, so one data mapper carries its
       * whole mapper chain.
       */
      final JoinChildRanking.JoinChildRankingMapper joinChildRankingMapper = new JoinChildRanking.JoinChildRankingMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader limits the nested mapper to the joinChildRanking object's own fields.
        final JoinChildRanking joinChildRanking = reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<JoinChildRanking>() {
          @Override
          public JoinChildRanking read(ResponseReader reader) {
            return joinChildRankingMapper.map(reader);
          }
        });
        return new Data(joinChildRanking);
      }
    }
  }

  public static class JoinChildRanking {
    /**
     * Only index 0 is read and written by this class. The fragment fields are not listed here,
     * because FragmentsMapper reads them itself.
     */
    static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String typename;

    /**
     * Private, so callers reach the fragment data only through getFragments().
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public JoinChildRanking(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both checks throw on null, so a JoinChildRanking always carries a typename and a
      // Fragments.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(JoinChildRanking.fields[0], typename);
          // The fragment marshaller writes into the same writer, so its fields sit beside
          // __typename in one object instead of under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof JoinChildRanking) {
        JoinChildRanking that = (JoinChildRanking) o;
        // Equality needs both the typename and the wrapped fragment data to match; the cached hash
        // fields take no part in it.
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Two terms mixed as ((1000003 ^ T) * 1000003) ^ F, where T and F are the typename and
        // fragments hashes; int overflow wraps silently.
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
      if (cachedString == null) {
        // Cached on first call, so later calls return the same string instance.
        cachedString = "JoinChildRanking{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class JoinChildRankingMapper implements ResponseFieldMapper<JoinChildRanking> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public JoinChildRanking map(ResponseReader reader) {
        // __typename must be read first, through index 0, before the fragment mapper consumes the
        // rest of the object.
        final String typename = reader.readString(JoinChildRanking.fields[0]);
        // The reader is passed on directly rather than through readObject, because the fragment's
        // fields belong to this same response object.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new JoinChildRanking(typename, fragments);
      }
    }

    /**
     * Wraps the QuavoVexFragment2 data read from the joinChildRanking object. It is never null
     * once constructed.
     */
    public static class Fragments {
      @NotNull
      final QuavoVexFragment2 quavoVexFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
        // Throws if the fragment mapper returned null, so Fragments never wraps a missing
        // fragment.
        this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
      }

      @NotNull
      public QuavoVexFragment2 getQuavoVexFragment() {
        return this.quavoVexFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates all fragment fields to QuavoVexFragment2's own marshaller.
            writer.writeFragment(quavoVexFragment.marshaller());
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
          // Delegates to QuavoVexFragment2.equals, so what counts as equal here is whatever that
          // class compares.
          return this.quavoVexFragment.equals(that.quavoVexFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same caching scheme as the enclosing classes, with a single term: (1 * 1000003) ^
        // quavoVexFragment.hashCode().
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
        // Built once and reused; it embeds the fragment's own toString.
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "quavoVexFragment=" + quavoVexFragment
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename; readFragment uses it to read the fragment's data
         * from the current object rather than from a child key.
         */
        static final ResponseField[] fields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        /**
         * Built once with this mapper and reused for each fragment it reads.
         */
        final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The nested reader sees the same object JoinChildRankingMapper was reading, so
          // QuavoVexFragmentMapper finds id, child, members and the other fragment fields at this
          // level.
          final QuavoVexFragment2 quavoVexFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
            @Override
            public QuavoVexFragment2 read(ResponseReader reader) {
              return quavoVexFragmentMapper.map(reader);
            }
          });
          // If the library hands back no fragment, this constructor's null check throws rather
          // than returning an empty wrapper.
          return new Fragments(quavoVexFragment);
        }
      }
    }
  }
}
