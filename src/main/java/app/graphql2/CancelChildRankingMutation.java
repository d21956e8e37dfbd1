/*
 * Defines a GraphQL mutation, cancelChildRanking, that takes no variables and reads its result
 * object through the QuavoVexFragment fragment. To send it, the client calls composeRequestBody,
 * which builds the request from this object's document, operation name, id and empty variables. To
 * read the reply, the client uses the Data.Mapper from responseFieldMapper. That mapper reads the
 * single top-level field, CancelChildRanking.Mapper reads __typename, and Fragments.Mapper hands
 * the same JSON object to QuavoVexFragment2's mapper. The marshallers walk the same path in
 * reverse to write the data back. Every value class is immutable after construction and caches its
 * toString and hashCode on first use.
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
 * <p>GraphQL Mutation operation class.</p>
 * <p>
 * <p>References GraphQL operation: <i>cancelChildRanking</i></p>
 *
 * <pre>
 * mutation cancelChildRanking {
 *   cancelChildRanking {
 *     __typename
 *     ...QuavoVexFragment
 *   }
 * }
 * </pre>
 */
public final class CancelChildRankingMutation implements ApolloOperation.Mutation<CancelChildRankingMutation.Data,
        CancelChildRankingMutation.Data, Operation.Variables> {
    /**
     * The operation text is minified once, when the class loads. It must define every fragment
     * reached from QuavoVexFragment, however indirectly, because GraphQL validation rejects a
     * spread of an undefined fragment. It must also define no fragment that nothing spreads,
     * because unused fragments are rejected too. Aliases such as "gender: sex", "ksMembership:
     * kaishuUser" and "isValid: isVip" make the response carry the alias as its key rather than
     * the schema field name.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation cancelChildRanking {\n" +
                    "  cancelChildRanking {\n" +
                    "    __typename\n" +
                    "    ...QuavoVexFragment\n" +
                    "  }\n" +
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
     * Shared singleton for the operation's name; the string it returns has to match the operation
     * name declared in QUERY_DOCUMENT, "cancelChildRanking", so the name sent with the request and
     * the operation in the document agree.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "cancelChildRanking";
        }
    };
    /**
     * The operation declares no variables, so this always holds the library's shared
     * EMPTY_VARIABLES instance, which variables() returns and the request composer serialises.
     */
    private final Operation.Variables emptyData;

    /**
     * No arguments are needed because the mutation has no variables; every instance therefore
     * describes the same request.
     */
    public CancelChildRankingMutation() {
        emptyData = Operation.EMPTY_VARIABLES;
    }

    /**
     * Returns the same fixed identifier on every call; the request body composer reads it when
     * composing a request, for example when autoPersistQueries is true.
     */
    @Override
    public String operationId() {
        return "d409a68c1e30189a5fc5a1e183b534de4ee7418af22fd9fc2ae66ea04de39d88";
    }

    /**
     * Returns the static minified text, so every instance shares one string built when the class
     * loads.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The operation's data type and its wrapped type are both Data, so the parsed result is handed
     * back unchanged with no conversion.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Operation.Variables variables() {
        return emptyData;
    }

    /**
     * A fresh mapper is built per call; it holds only its child mapper instances and keeps no
     * parse state between responses.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Delegates to the library composer, which builds the request body from queryDocument(),
     * name(), operationId() and variables(). withQueryDocument decides whether the document text
     * goes into the body, and customScalarTypeAdapters serialise any custom scalar variables, of
     * which this operation has none.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument
            , @NotNull final ScalarTypeAdapters customScalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, customScalarTypeAdapters);
    }

    /**
     * Root of the parsed response: it holds the one top-level field of the mutation's data object,
     * which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry: response key and schema field are both "cancelChildRanking", it takes no
         * arguments (null), it is marked optional (true) so a null value is accepted, and it
         * carries no conditions.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("cancelChildRanking", "cancelChildRanking", null, true, Collections.emptyList())};

        /**
         * Null when the server returns null for the field; getCancelChildRanking, marshaller,
         * equals and hashCode all handle that case.
         */
        @Nullable
        final CancelChildRanking cancelChildRanking;

        /**
         * Lazily built caches. They are transient so they are not serialised, and volatile so a
         * value written by one thread is seen by others. Two threads may race to build the string,
         * but both produce the same text, so the race is harmless.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable CancelChildRanking cancelChildRanking) {
            this.cancelChildRanking = cancelChildRanking;
        }

        public @Nullable
        CancelChildRanking getCancelChildRanking() {
            return this.cancelChildRanking;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Passes null instead of a marshaller when the field is absent, so the writer
                    // records an explicit null for cancelChildRanking.
                    writer.writeObject(FIELDS[0], cancelChildRanking != null ? cancelChildRanking.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once on the first call; later calls return the cached string because the
            // instance never changes.
            if ($toString == null) {
                $toString = "Data{"
                        + "cancelChildRanking=" + cancelChildRanking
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
                // Null-safe comparison: two Data objects with null fields are equal, and a null
                // field is never equal to a non-null one.
                return ((this.cancelChildRanking == null) ? (that.cancelChildRanking == null) : this.cancelChildRanking.equals(that.cancelChildRanking));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once, then reused. Trace: h starts at 1 and becomes 1000003 after the
            // multiply, then is XORed with the child's hash. A null child contributes 0, giving
            // 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (cancelChildRanking == null) ? 0 : cancelChildRanking.hashCode();
                // The hash is stored before the flag is set. Because both fields are volatile, a
                // thread that reads the flag as true also sees the stored hash, never the default
                // 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Turns the response's root object into Data; its child mapper is created once per Mapper
         * and reused for every read.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final CancelChildRanking.Mapper cancelChildRankingMapper = new CancelChildRanking.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader passed to the inner ObjectReader is scoped to the cancelChildRanking
                // JSON object, so the child mapper reads __typename and the fragment fields from
                // inside it.
                CancelChildRanking cancelChildRanking = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CancelChildRanking>() {
                    @Override
                    public CancelChildRanking read(ResponseReader reader) {
                        return cancelChildRankingMapper.map(reader);
                    }
                });
                return new Data(cancelChildRanking);
            }
        }
    }

    /**
     * The mutation's result object: its __typename plus the QuavoVexFragment spread. The
     * spread's fields sit in this same JSON object, not under a key of their own.
     */
    public static class CancelChildRanking {
        /**
         * Only FIELDS[0] is used: Mapper reads __typename through it and marshaller writes it. The
         * second entry is never referenced here.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
                , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        /**
         * Always non-null: the constructor rejects null, so a response object missing __typename
         * fails at construction rather than later.
         */
        @NotNull
        final String typename;

        /**
         * Non-null by the same constructor check; it holds the fragment view that carries all the
         * data fields.
         */
        @NotNull
        private final Fragments fragments;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Utils.checkNotNull throws with the given message when either argument is null, so no
         * instance exists with a null typename or a null fragments.
         */
        public CancelChildRanking(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * fragment packages which can be represented by this GraphQL object
         */
        public @NotNull
        Fragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first, then lets the fragment write its own fields into the same
         * writer. The result is one flat JSON object, the same layout that Mapper reads.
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
        public String toString() {
            // Cached after the first call, in the same way as Data.toString; it lists the typename
            // and the nested fragment's own toString.
            if ($toString == null) {
                $toString = "CancelChildRanking{"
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
            if (o instanceof CancelChildRanking) {
                CancelChildRanking that = (CancelChildRanking) o;
                // No null checks are needed here because the constructor guarantees that both
                // fields are non-null.
                return ((this.typename.equals(that.typename)) && (this.fragments.equals(that.fragments)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two-field form of the same scheme: h = ((1 * 1000003) ^ typename.hashCode()) *
            // 1000003 ^ fragments.hashCode(). The int arithmetic overflows and wraps, which is
            // expected for a hash.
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
         * Reads one response object in two passes over the same reader: the __typename string
         * first, then the fragment fields taken from that same object.
         */
        public static final class Mapper implements ResponseFieldMapper<CancelChildRanking> {
            final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public CancelChildRanking map(ResponseReader reader) {
                // If the response lacks __typename, the resulting null makes the
                // CancelChildRanking constructor throw.
                String typename = reader.readString(FIELDS[0]);
                // The fragments mapper receives this same reader rather than a nested one, because
                // a fragment spread's fields sit at the same level as __typename.
                Fragments fragments = fragmentsMapper.map(reader);
                return new CancelChildRanking(typename, fragments);
            }
        }

        /**
         * Holds the fragment types this object can be read as. Here it is exactly one,
         * QuavoVexFragment2, and it is never null.
         */
        public static class Fragments {
            /**
             * Parsed view of the whole result object as a QuavoVex; the typed data lives in this
             * fragment.
             */
            @NotNull
            final QuavoVexFragment2 quavoVexFragment;

            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
                this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
            }

            public @NotNull
            QuavoVexFragment2 getQuavoVexFragment() {
                return this.quavoVexFragment;
            }

            /**
             * writeFragment lets the fragment's marshaller write its fields directly into the
             * enclosing object, with no key of its own, which keeps the flat layout.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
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
                    // No null check is needed: the constructor rejects a null fragment.
                    return this.quavoVexFragment.equals(that.quavoVexFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Single-field form of the memoised hash: 1000003 XOR the fragment's hash, cached
                // after the first call.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= quavoVexFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment is read through a ResponseField entry keyed on __typename, created
                 * with an empty condition list.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * One fragment mapper per Fragments.Mapper, reused for every response this mapper
                 * parses.
                 */
                final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

                @Override
                public @NotNull
                Fragments map(ResponseReader reader) {
                    // The reader passed in still points at the result object, so
                    // QuavoVexFragment2's mapper reads id, child, members and the other fragment
                    // fields from that same level.
                    QuavoVexFragment2 quavoVexFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
                        @Override
                        public QuavoVexFragment2 read(ResponseReader reader) {
                            return quavoVexFragmentMapper.map(reader);
                        }
                    });
                    // If readFragment yields null, the constructor's checkNotNull throws, so a
                    // parsed Fragments always holds a fragment.
                    return new Fragments(quavoVexFragment);
                }
            }
        }
    }
}
