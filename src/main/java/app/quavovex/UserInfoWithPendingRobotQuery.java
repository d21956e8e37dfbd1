/*
 * Defines one GraphQL read query that asks for the user named by an optional userId and/or mobile,
 * together with that user's pending robot and current QuavoVex, and turns the JSON reply into Java
 * value objects with final fields. The query object holds the variables and the fixed document
 * text. The network layer asks it for the request body, name and id, then hands the parsed reply
 * to the mapper from responseFieldMapper. Parsing runs top down: DataMapper, then UserMapper, then
 * the PendingRobot and CurrentQuavoVex mappers, each giving the same reader to a fragments mapper.
 * Each marshaller walks the same path in reverse to write the objects back, and the response
 * classes cache their hash code and string on first use.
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
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.QuavoVexFragment2;
import app.fragment.RobotInfoFragment;
import app.fragment.UserFragment;

/**
 * Implements the project's ApolloOperation.Query with Data as both the raw and the wrapped result
 * type and Variables as its input. The only instance field is variables, so one query object can
 * be reused to fetch the same user again.
 */
public final class UserInfoWithPendingRobotQuery implements
        ApolloOperation.Query<UserInfoWithPendingRobotQuery.Data, UserInfoWithPendingRobotQuery.Data, UserInfoWithPendingRobotQuery.Variables> {
    /**
     * Holds the full text sent to the server: the top-level operation plus every fragment it
     * spreads, directly or through other fragments, because a GraphQL document must define each
     * spread fragment once. RobotInfoFragment, for example, is spread under pendingRobot and again
     * inside QuavoVexFragment and FamilyMemberFragment, yet it is defined only once. Aliases such
     * as `isValid: isVip` or `gender: sex` make the reply use the alias as the JSON key. minify
     * only collapses whitespace. The document, the ResponseField arrays and the fragment mappers
     * must therefore be kept in step by hand.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query userInfoWithPendingRobot($userId: ID, $mobile: String) {\n"
                    + "  user(userId: $userId, mobile: $mobile) {\n"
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
                    + "fragment RoleFragment on Role {\n"
                    + "  __typename\n"
                    + "  name\n"
                    + "  localizedName\n"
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
     * Anonymous OperationName whose value goes into the request as the operation name. It has to
     * match the name written after `query` in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "userInfoWithPendingRobot";
        }
    };

    /**
     * Set once in the constructor and never replaced, so variables() returns the same instance on
     * every call.
     */
    private final Variables variables;

    /**
     * Both arguments are Input wrappers, not raw strings. The wrapper itself must be non-null, but
     * either one may be absent, and Variables then leaves it out of the request entirely. Passing
     * an absent Input for both sends the query with no variables, and which user comes back, if
     * any, is decided by the server.
     */
    public UserInfoWithPendingRobotQuery(@NotNull Input<String> userId,
                                   @NotNull Input<String> mobile) {
        // checkNotNull throws NullPointerException with this message. A null wrapper therefore
        // fails here rather than later in Variables, whose constructor reads userId.defined
        // without a null test.
        Utils.checkNotNull(userId, "userId == null");
        Utils.checkNotNull(mobile, "mobile == null");
        variables = new Variables(userId, mobile);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new DataMapper on each call. The shown mappers keep nothing but their child
        // mappers, so no state carries over from one reply to the next.
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        // Returns the same minified string that the request composer embeds when it is asked to
        // include the document.
        return QUERY_DOCUMENT;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer. It builds the JSON request body from this operation's
        // name and variables, plus the document text and/or the persisted-query id, depending on
        // the two flags. scalarTypeAdapters is what turns custom scalars, such as the ID-typed
        // userId, into JSON values.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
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
    public String operationId() {
        // A fixed identifier for this exact document, used when the server is addressed by id
        // instead of by query text. It is a literal, not computed at runtime, so an edit to
        // QUERY_DOCUMENT has to be matched by a new id here.
        return "3689b0091dfc15843b06da089709d6e544d255f7824b579b51a2aca40eb0d8ad";
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped type, so wrapping is the identity and callers
        // receive the parsed object unchanged.
        return data;
    }

    /**
     * Root of the reply. It holds the single nullable `user` field found under the reply's data
     * object.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "userId").build())
                        .put("mobile", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "mobile").build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * Lazily filled caches for toString and hashCode. They are transient, so they are left out
         * of any Java serialized form. They are volatile, so a value written by one thread is seen
         * by others. Two threads racing on first use simply compute the same value twice.
         */
        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        /**
         * A separate flag is used instead of testing hashCodeValue against 0, because 0 is a
         * legitimate hash result and would otherwise be recomputed on every call.
         */
        private transient volatile boolean hashCodeComputed;

        @Nullable
        final UserInfoWithPendingRobotQuery.User user;

        /**
         * Accepts null: a reply whose `user` is JSON null still produces a Data, so callers must
         * check getUser() before using it.
         */
        public Data(@Nullable UserInfoWithPendingRobotQuery.User user) {
            this.user = user;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null user is written as a null object. Otherwise the User's own marshaller
                    // writes its fields nested under the `user` key.
                    writer.writeObject(RESPONSE_FIELDS[0], user != null ? user.marshaller() : null);
                }
            };
        }

        @Nullable
        public UserInfoWithPendingRobotQuery.User getUser() {
            return user;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data that = (Data) obj;
                // Two Data objects are equal when both users are null, or when the users are equal
                // by User.equals, which compares the typename, both child objects and the
                // fragments.
                return (this.user == null) ? (that.user == null) : this.user.equals(that.user);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once, then reused. With a null user, h starts at 1, becomes 1 * 1000003 =
            // 1000003, and the XOR with 0 leaves 1000003. Every Data with a null user returns that
            // value.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (user == null) ? 0 : user.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            // Built on the first call and kept. Later calls return the same string, which embeds
            // User.toString as it was at that moment.
            if (stringCache == null) {
                stringCache = "Data{"
                        + "user=" + user
                        + "}";
            }
            return stringCache;
        }

        /**
         * Entry point for parsing a reply. It reads `user` through a nested object reader and
         * hands that reader to UserMapper. The child mapper is created once per DataMapper and
         * reused for every reply it maps.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final UserInfoWithPendingRobotQuery.User.UserMapper userMapper = new UserInfoWithPendingRobotQuery.User.UserMapper();

            @Override
            public UserInfoWithPendingRobotQuery.Data map(ResponseReader reader) {
                // readObject returns null without calling the ObjectReader when `user` is null in
                // the JSON, so userMapper.map only ever receives a present user object.
                final UserInfoWithPendingRobotQuery.User user = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UserInfoWithPendingRobotQuery.User>() {
                    @Override
                    public UserInfoWithPendingRobotQuery.User read(ResponseReader reader) {
                        return userMapper.map(reader);
                    }
                });
                // The Data constructor accepts the null user that readObject yields for a JSON
                // null, so a missing user never stops parsing at this level.
                return new Data(user);
            }
        }
    }

    /**
     * The "user" object. Its __typename is required. pendingRobot and currentQuavoVex may be
     * null. The UserFragment fields sit on the same JSON object and are held in fragments.
     */
    public static class User {
        /**
         * Marshal and map address this array by position: 0 is __typename, 1 is pendingRobot, 2 is
         * currentQuavoVex. Reordering entries would mix up fields.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("pendingRobot", "pendingRobot", null, true, Collections.emptyList()),
                ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        /**
         * Holds the __typename string. The constructor rejects null, matching the non-optional
         * first response field.
         */
        @NotNull
        final String typename;

        @Nullable
        final UserInfoWithPendingRobotQuery.PendingRobot pendingRobot;

        @Nullable
        final UserInfoWithPendingRobotQuery.CurrentQuavoVex currentQuavoVex;

        @NotNull
        private final UserInfoWithPendingRobotQuery.User.UserFragments fragments;

        /**
         * typename and fragments go through checkNotNull and throw NullPointerException when null.
         * pendingRobot and currentQuavoVex are stored as given and may be null.
         */
        public User(@NotNull String typename, @Nullable UserInfoWithPendingRobotQuery.PendingRobot pendingRobot, @Nullable UserInfoWithPendingRobotQuery.CurrentQuavoVex currentQuavoVex, @NotNull UserInfoWithPendingRobotQuery.User.UserFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pendingRobot = pendingRobot;
            this.currentQuavoVex = currentQuavoVex;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public UserInfoWithPendingRobotQuery.User.UserFragments fragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in the same order the mapper reads: the typename first, then the two
                    // nullable children, each written as null when absent.
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeObject(RESPONSE_FIELDS[1], pendingRobot != null ? pendingRobot.marshaller() : null);
                    writer.writeObject(RESPONSE_FIELDS[2], currentQuavoVex != null ? currentQuavoVex.marshaller() : null);
                    // Writes the fragment fields into this same object rather than under a key of
                    // their own, which mirrors how UserFragmentsMapper reads them.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Nullable
        public UserInfoWithPendingRobotQuery.PendingRobot getPendingRobot() {
            return pendingRobot;
        }

        @Nullable
        public UserInfoWithPendingRobotQuery.CurrentQuavoVex getCurrentQuavoVex() {
            return currentQuavoVex;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof User) {
                User that = (User) obj;
                // typename and fragments cannot be null after the constructor, so they are
                // compared directly. The two nullable children get a null-safe comparison.
                return this.typename.equals(that.typename)
                        && ((this.pendingRobot == null) ? (that.pendingRobot == null) : this.pendingRobot.equals(that.pendingRobot))
                        && ((this.currentQuavoVex == null) ? (that.currentQuavoVex == null) : this.currentQuavoVex.equals(that.currentQuavoVex))
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in by multiply-then-XOR, and int overflow wraps silently. The
            // order of the steps matters: swapping the pendingRobot and currentQuavoVex steps
            // would give a different hash for the same object, although equals would be
            // unaffected.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (pendingRobot == null) ? 0 : pendingRobot.hashCode();
                h *= 1000003;
                h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            // Prints typename, both children and the fragments. For a full reply this nests the
            // robot and QuavoVex strings, so the text can be long. It is cached after the first
            // call.
            if (stringCache == null) {
                stringCache = "User{"
                        + "__typename=" + typename + ", "
                        + "pendingRobot=" + pendingRobot + ", "
                        + "currentQuavoVex=" + currentQuavoVex + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return stringCache;
        }

        /**
         * Owns one mapper for each child type. They are created together with the UserMapper and
         * reused across calls.
         */
        public static final class UserMapper implements ResponseFieldMapper<User> {
            final UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotMapper pendingRobotMapper = new UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotMapper();

            final UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexMapper = new UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexMapper();

            final UserInfoWithPendingRobotQuery.User.UserFragments.UserFragmentsMapper fragmentsMapper = new UserInfoWithPendingRobotQuery.User.UserFragments.UserFragmentsMapper();

            @Override
            public UserInfoWithPendingRobotQuery.User map(ResponseReader reader) {
                // The field is non-optional, so a missing or null __typename is rejected instead
                // of producing a User without one.
                final String __typename = reader.readString(RESPONSE_FIELDS[0]);
                // Optional object field: a JSON null yields a null pendingRobot without calling
                // pendingRobotMapper.
                final UserInfoWithPendingRobotQuery.PendingRobot pendingRobot = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<UserInfoWithPendingRobotQuery.PendingRobot>() {
                    @Override
                    public UserInfoWithPendingRobotQuery.PendingRobot read(ResponseReader reader) {
                        return pendingRobotMapper.map(reader);
                    }
                });
                // Same null handling as pendingRobot: a null currentQuavoVex in the JSON skips
                // currentQuavoVexMapper and stores null.
                final UserInfoWithPendingRobotQuery.CurrentQuavoVex currentQuavoVex = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<UserInfoWithPendingRobotQuery.CurrentQuavoVex>() {
                    @Override
                    public UserInfoWithPendingRobotQuery.CurrentQuavoVex read(ResponseReader reader) {
                        return currentQuavoVexMapper.map(reader);
                    }
                });
                // There is no readObject here. The fragments mapper receives this same reader, so
                // UserFragment is parsed from the user object itself, not from a nested key.
                final UserInfoWithPendingRobotQuery.User.UserFragments fragments = fragmentsMapper.map(reader);
                return new User(__typename, pendingRobot, currentQuavoVex, fragments);
            }
        }

        /**
         * Wraps the single UserFragment spread on user. This keeps the fragment's fields apart
         * from User's own fields, so User compares, hashes and prints them as one distinct part.
         */
        public static class UserFragments {
            @NotNull
            final UserFragment userFragment;

            private transient volatile String stringCache;

            private transient volatile int hashCodeValue;

            private transient volatile boolean hashCodeComputed;

            /**
             * The fragment is required. A null value throws here, so a user object whose fragment
             * could not be read cannot become a User.
             */
            public UserFragments(@NotNull UserFragment userFragment) {
                this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the object currently
                        // being written. It is the counterpart of readFragment in the mapper.
                        writer.writeFragment(userFragment.marshaller());
                    }
                };
            }

            @NotNull
            public UserFragment userFragment() {
                return userFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof UserInfoWithPendingRobotQuery.User.UserFragments) {
                    UserInfoWithPendingRobotQuery.User.UserFragments that = (UserInfoWithPendingRobotQuery.User.UserFragments) o;
                    // Two holders are equal exactly when the wrapped UserFragment values are
                    // equal; the holder adds nothing else to compare.
                    return this.userFragment.equals(that.userFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Worked value: h = 1 * 1000003 = 1000003, then it is XORed with the fragment's
                // hash. A fragment hash of 0, for instance, would leave 1000003.
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.userFragment.hashCode();
                    hashCodeValue = h;
                    hashCodeComputed = true;
                }
                return hashCodeValue;
            }

            @Override
            public String toString() {
                if (stringCache == null) {
                    // The "Fragments" prefix is shared with the other two fragment holders. Within
                    // User.toString, the enclosing "User{" text is what identifies this one.
                    stringCache = "Fragments{"
                            + "userFragment=" + userFragment
                            + "}";
                }
                return stringCache;
            }

            public static final class UserFragmentsMapper implements ResponseFieldMapper<UserInfoWithPendingRobotQuery.User.UserFragments> {
                /**
                 * The single entry is a fragment pseudo-field keyed on __typename with an empty
                 * condition list. The fragment is therefore read for whatever __typename the
                 * object carries.
                 */
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * UserFragment's own mapper, created once and reused for every user this mapper
                 * sees.
                 */
                final UserFragment.Mapper userFragmentMapper = new UserFragment.Mapper();

                @Override
                @NotNull
                public UserInfoWithPendingRobotQuery.User.UserFragments map(ResponseReader reader) {
                    // readFragment passes a reader over the same JSON object, so
                    // userFragmentMapper sees __typename, id, nickname and the other UserFragment
                    // fields directly.
                    final UserFragment userFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UserFragment>() {
                        @Override
                        public UserFragment read(ResponseReader reader) {
                            return userFragmentMapper.map(reader);
                        }
                    });
                    // If readFragment yields null, this constructor throws, so a User is never
                    // built with an empty fragment holder.
                    return new UserInfoWithPendingRobotQuery.User.UserFragments(userFragment);
                }
            }
        }
    }

    /**
     * The pendingRobot object of a user. It carries only its __typename plus the RobotInfoFragment
     * fields, which are read from the same JSON object.
     */
    public static class PendingRobot {
        /**
         * Only index 0, the non-optional __typename, is used by the marshaller and the mapper.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        @NotNull
        final String typename;

        @NotNull
        private final UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments fragments;

        /**
         * Both arguments are required and checked. A null in either one throws
         * NullPointerException.
         */
        public PendingRobot(@NotNull String typename, @NotNull UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the typename first. The fragment holder's marshaller then merges
                    // every robot field into this same object.
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PendingRobot) {
                PendingRobot that = (PendingRobot) obj;
                // No nullable fields here, so equality reduces to an equal typename and equal
                // fragments.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two rounds of multiply-then-XOR: 1 becomes 1000003, XOR the typename hash, multiply
            // by 1000003 with int wraparound, then XOR the fragments hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            // Cached like the other response classes. The nested fragment text is captured on the
            // first call.
            if (stringCache == null) {
                stringCache = "PendingRobot{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return stringCache;
        }

        /**
         * Reads the typename, then gives the same reader to the fragments mapper. It reads no
         * nested key of its own, because the robot's fields all sit on the pendingRobot object.
         */
        public static final class PendingRobotMapper implements ResponseFieldMapper<UserInfoWithPendingRobotQuery.PendingRobot> {
            /**
             * Created once with the mapper and reused for every pending robot it parses.
             */
            final UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments.PendingRobotFragmentsMapper fragmentsMapper = new UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments.PendingRobotFragmentsMapper();

            @Override
            public UserInfoWithPendingRobotQuery.PendingRobot map(ResponseReader reader) {
                final String __typename = reader.readString(RESPONSE_FIELDS[0]);
                // This runs after the typename read, on the same reader, so the fragment mapper
                // sees the full pendingRobot object.
                final UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments fragments = fragmentsMapper.map(reader);
                return new UserInfoWithPendingRobotQuery.PendingRobot(__typename, fragments);
            }
        }

        /**
         * Holder for the RobotInfoFragment spread on pendingRobot. The fragment is required, so a
         * PendingRobot always carries a non-null RobotInfoFragment.
         */
        public static class PendingRobotFragments {
            @NotNull
            final RobotInfoFragment robotInfoFragment;

            private transient volatile String stringCache;

            private transient volatile int hashCodeValue;

            private transient volatile boolean hashCodeComputed;

            public PendingRobotFragments(@NotNull RobotInfoFragment robotInfoFragment) {
                // Throws NullPointerException when the fragment is null. The mapper relies on this
                // to reject a pending robot whose fragment could not be read.
                this.robotInfoFragment = Utils.checkNotNull(robotInfoFragment, "robotInfoFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Hands the writing of every robot field to the fragment's own marshaller,
                        // which writes into the pendingRobot object currently open.
                        writer.writeFragment(robotInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public RobotInfoFragment getRobotInfoFragment() {
                return robotInfoFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments) {
                    UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments that = (UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments) o;
                    // Equal exactly when the two RobotInfoFragment values are equal.
                    return this.robotInfoFragment.equals(that.robotInfoFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Same single-step fold as the other holders: 1000003 XOR the fragment's hash.
                    h ^= this.robotInfoFragment.hashCode();
                    hashCodeValue = h;
                    hashCodeComputed = true;
                }
                return hashCodeValue;
            }

            @Override
            public String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{"
                            + "robotInfoFragment=" + robotInfoFragment
                            + "}";
                }
                return stringCache;
            }

            public static final class PendingRobotFragmentsMapper implements ResponseFieldMapper<UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments> {
                /**
                 * The same fragment pseudo-field shape as in UserFragmentsMapper, here applying
                 * RobotInfoFragment. The empty condition list means it is read whatever the
                 * __typename.
                 */
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once and reused for every pending robot this mapper reads.
                 */
                final RobotInfoFragment.RobotInfoFragmentMapper robotInfoFragmentMapper = new RobotInfoFragment.RobotInfoFragmentMapper();

                @Override
                @NotNull
                public UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments map(ResponseReader reader) {
                    // Reads the RobotInfoFragment fields from the pendingRobot object itself,
                    // through a reader over that same object.
                    final RobotInfoFragment robotInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RobotInfoFragment>() {
                        @Override
                        public RobotInfoFragment read(ResponseReader reader) {
                            return robotInfoFragmentMapper.map(reader);
                        }
                    });
                    // The holder constructor throws if the fragment reader produced null, so the
                    // mapper never returns a holder without a robot.
                    return new UserInfoWithPendingRobotQuery.PendingRobot.PendingRobotFragments(robotInfoFragment);
                }
            }
        }
    }

    /**
     * The "currentQuavoVex" object, nullable in User. Its content is the QuavoVexFragment
     * fields on the same JSON object.
     */
    public static class CurrentQuavoVex {
        /**
         * Only index 0, the non-optional __typename, is read and written, as for PendingRobot.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        private transient volatile String stringCache;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        @NotNull
        final String typename;

        @NotNull
        private final UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments fragments;

        /**
         * Both arguments are required and checked with checkNotNull. Unlike User, this class has
         * no nullable fields of its own.
         */
        public CurrentQuavoVex(@NotNull String typename, @NotNull UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the typename, then lets the fragment holder merge the
                    // QuavoVexFragment fields into the same object.
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof CurrentQuavoVex) {
                CurrentQuavoVex that = (CurrentQuavoVex) obj;
                // Compares typename and fragments directly, since the constructor keeps both
                // non-null.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Worked start: 1 * 1000003 = 1000003. It is XORed with the typename's hash,
                // multiplied by 1000003 again with int wraparound, and XORed with the fragments
                // hash.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            // Cached on the first call. This nests the whole QuavoVexFragment2 text, so the string
            // can be large.
            if (stringCache == null) {
                stringCache = "CurrentQuavoVex{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return stringCache;
        }

        /**
         * Reads the typename and then passes the same reader to the fragments mapper, with no
         * nested key in between.
         */
        public static final class CurrentQuavoVexMapper implements ResponseFieldMapper<UserInfoWithPendingRobotQuery.CurrentQuavoVex> {
            /**
             * Created once with the mapper and reused for every currentQuavoVex it parses.
             */
            final UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments.CurrentQuavoVexFragmentsMapper fragmentsMapper = new UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments.CurrentQuavoVexFragmentsMapper();

            @Override
            public UserInfoWithPendingRobotQuery.CurrentQuavoVex map(ResponseReader reader) {
                final String __typename = reader.readString(RESPONSE_FIELDS[0]);
                final UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments fragments = fragmentsMapper.map(reader);
                return new UserInfoWithPendingRobotQuery.CurrentQuavoVex(__typename, fragments);
            }
        }

        /**
         * Holds the QuavoVexFragment view of the family loop. The fragment is required and
         * non-null.
         */
        public static class CurrentQuavoVexFragments {
            /**
             * Its type is QuavoVexFragment2, while the field, the accessor and the mapper field
             * use the name quavoVexFragment.
             */
            @NotNull
            final QuavoVexFragment2 quavoVexFragment;

            private transient volatile String stringCache;

            private transient volatile int hashCodeValue;

            private transient volatile boolean hashCodeComputed;

            public CurrentQuavoVexFragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
                // Throws NullPointerException on null, which is what keeps this fragment non-null.
                this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Writes the fragment's fields into the currentQuavoVex object being
                        // written, as the counterpart of readFragment.
                        writer.writeFragment(quavoVexFragment.marshaller());
                    }
                };
            }

            @NotNull
            public QuavoVexFragment2 getQuavoVexFragment() {
                return quavoVexFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments) {
                    UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments that = (UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments) o;
                    // Equal exactly when the two QuavoVexFragment2 values are equal.
                    return this.quavoVexFragment.equals(that.quavoVexFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // The single-step fold: 1 * 1000003 = 1000003, then XOR the fragment's hash. It is
                // computed once and cached.
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.quavoVexFragment.hashCode();
                    hashCodeValue = h;
                    hashCodeComputed = true;
                }
                return hashCodeValue;
            }

            @Override
            public String toString() {
                if (stringCache == null) {
                    stringCache = "Fragments{"
                            + "quavoVexFragment=" + quavoVexFragment
                            + "}";
                }
                return stringCache;
            }

            public static final class CurrentQuavoVexFragmentsMapper implements ResponseFieldMapper<UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments> {
                /**
                 * The fragment pseudo-field again, with no conditions, so the QuavoVexFragment
                 * fields are read for any __typename.
                 */
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * QuavoVexFragment2's nested mapper, created once and reused for every
                 * currentQuavoVex this mapper reads.
                 */
                final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

                @Override
                @NotNull
                public UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments map(ResponseReader reader) {
                    // Reads the QuavoVexFragment fields from the currentQuavoVex object itself,
                    // through a reader over that same object.
                    final QuavoVexFragment2 quavoVexFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
                        @Override
                        public QuavoVexFragment2 read(ResponseReader reader) {
                            return quavoVexFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment makes this constructor throw, so the mapper returns a holder
                    // only when the fragment was read.
                    return new UserInfoWithPendingRobotQuery.CurrentQuavoVex.CurrentQuavoVexFragments(quavoVexFragment);
                }
            }
        }
    }

    /**
     * Holds the two optional inputs and exposes them in two forms. valueMap serves lookups such as
     * resolving the Variable references in Data.RESPONSE_FIELDS, and marshaller writes them into
     * the request JSON.
     */
    public static final class Variables extends Operation.Variables {

        /**
         * Insertion-ordered, so userId always precedes mobile when both are present. It is filled
         * only in the constructor, and as a transient field it is skipped if the object is
         * Java-serialized.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        private final Input<String> userId;

        private final Input<String> mobile;

        /**
         * Package-private; instances come from the query constructor, which has already rejected
         * null wrappers.
         */
        Variables(Input<String> userId, Input<String> mobile) {
            this.userId = userId;
            this.mobile = mobile;
            // Absent inputs are left out of the map, while a defined input is put in even when its
            // value is null. Example: userId defined as "42" and mobile absent give the map
            // {userId=42}. userId defined with a null value and mobile absent give {userId=null}.
            if (userId.defined) {
                variableValues.put("userId", userId.value);
            }
            if (mobile.defined) {
                variableValues.put("mobile", mobile.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Mirrors the map: only defined inputs are written. An absent mobile therefore
                    // produces no mobile key at all, rather than a JSON null.
                    if (Variables.this.userId.defined) {
                        // userId is written through the ID custom type, so the scalar adapter
                        // registered for ID decides its JSON form. mobile is written as a plain
                        // string.
                        writer.writeCustom("userId", CustomType.ID, Variables.this.userId.value != null ? Variables.this.userId.value : null);
                    }
                    if (Variables.this.mobile.defined) {
                        writer.writeString("mobile", Variables.this.mobile.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the live map rather than a copy. The map is not changed after
            // the constructor, so the view stays fixed.
            return Collections.unmodifiableMap(variableValues);
        }
    }
}
