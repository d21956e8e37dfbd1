/*
 * Sends a GraphQL mutation that takes one required ID variable and turns the JSON reply back into
 * a tree of immutable value objects. A caller builds the operation with a request id, which is
 * kept in Variables. composeRequestBody then hands the whole operation to
 * OperationRequestBodyComposer, together with the flags and scalar adapters it was given. For the
 * reply, responseFieldMapper supplies a DataMapper that walks the reader from Data down through
 * ApproveQuavoVexJoinRequest and QuavoVex2 into Fragments, where QuavoVexFragment2's own mapper
 * parses the fragment fields. Each value class has a marshaller that writes the same fields back
 * in the order its mapper reads them, and each lazily caches toString and hashCode in volatile
 * transient fields.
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
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is the mutation that approves a pending family loop join request, given its id. The
 * response carries the request id and the full family loop, parsed through QuavoVexFragment2.
 * Data is both the raw and the wrapped result type, so wrapData returns its argument unchanged.
 */
public final class ApproveQuavoVexJoinRequestMutation implements ApolloOperation.Mutation<ApproveQuavoVexJoinRequestMutation.Data, ApproveQuavoVexJoinRequestMutation.Data, ApproveQuavoVexJoinRequestMutation.Variables> {
    /**
     * The document is minified once, at class load. It has to contain every fragment reachable
     * from QuavoVexFragment, because the server validates the whole text. Aliased fields such as
     * "gender: sex" come back under the alias, which is the key the fragment mappers must read.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation approveQuavoVexJoinRequest($requestId: ID!) {\n  approveQuavoVexJoinRequest(requestId: $requestId) {\n    __typename\n    id\n    quavoVex {\n      __typename\n      ...QuavoVexFragment\n    }\n  }\n}\nfragment QuavoVexFragment on QuavoVex {\n  __typename\n  id\n  child {\n    __typename\n    ...ChildFragment\n  }\n  members {\n    __typename\n    ...FamilyMemberFragment\n    createdAt\n    isAdmin\n  }\n  robots {\n    __typename\n    robot {\n      __typename\n      ...RobotInfoFragment\n    }\n    createdAt\n  }\n  pendingRequestCount\n  viewerMemberLastVisitedAt\n  viewerRobotLastVisitedAt\n  userVipCollection {\n    __typename\n    ...UserVipBaseInfoFragment\n  }\n  deepReadVip {\n    __typename\n    status\n    expiredAt\n  }\n}\nfragment ChildFragment on Child {\n  __typename\n  id\n  nickname\n  avatar\n  gender: sex\n  birthday\n  isJoinRanking\n}\nfragment FamilyMemberFragment on Member {\n  __typename\n  user {\n    __typename\n    ...UserFragment\n  }\n  role {\n    __typename\n    ...RoleFragment\n  }\n  currentRobot {\n    __typename\n    ...RobotInfoFragment\n  }\n  isAdmin\n  createdAt\n}\nfragment UserFragment on User {\n  __typename\n  id\n  nickname\n  avatar\n  mobile\n  individuationStatus\n  netease {\n    __typename\n    ...NeteaseFragment\n  }\n  mqtt {\n    __typename\n    ...MqttFragment\n  }\n  country {\n    __typename\n    ...CountryFragment\n  }\n  sns {\n    __typename\n    ...SnsFragment\n  }\n  youzanAccount {\n    __typename\n    ...YouzanAccountFragment\n  }\n}\nfragment NeteaseFragment on Netease {\n  __typename\n  accid\n  token\n}\nfragment MqttFragment on Mqtt {\n  __typename\n  brokerUrl\n  topic\n  clientId\n  userName\n  password\n}\nfragment CountryFragment on Country {\n  __typename\n  region\n  name\n  diallingCode\n  weight\n}\nfragment SnsFragment on Sns {\n  __typename\n  type\n  account\n}\nfragment YouzanAccountFragment on YouzanAccount {\n  __typename\n  openId\n  cookieKey\n  cookieValue\n}\nfragment RoleFragment on Role {\n  __typename\n  name\n  localizedName\n}\nfragment RobotInfoFragment on Robot {\n  __typename\n  id\n  udid\n  modelName\n  sku\n  region\n  netease {\n    __typename\n    ...NeteaseFragment\n  }\n  mqtt {\n    __typename\n    ...MqttFragment\n  }\n  attachment {\n    __typename\n    ...AttachmentFragment\n  }\n  nightMode {\n    __typename\n    ...NightModeFragment\n  }\n  timezone\n  currentLanguage {\n    __typename\n    ...LanguageFragment\n  }\n  supportedLanguages {\n    __typename\n    ...LanguageFragment\n  }\n  version {\n    __typename\n    ...RobotVersionFragment\n  }\n  ksMembership: kaishuUser {\n    __typename\n    ... KsMembershipOfDeviceFragment\n  }\n  robotVip {\n    __typename\n    ...RobotVipBaseInfoFragment\n  }\n  extendFunctions {\n    __typename\n    ...RobotFingerReadingFragment\n    ...RobotLightFragment\n    ...RobotPlayerControlFragment\n    ...RobotRemoteShutDownFragment\n    ...RobotListenDalteNixFragment\n    ...RobotEyesSettingFragment\n    ...RobotBoundAlbumFragment\n    ...RobotPushAlbumAllFragment\n    ...RobotSupportListTypePlayFragment\n    ...AutoPlayClassScheduleFragment\n    ...IsDeviceSupportFollowReadFragment\n    ...IsDeviceSupportPointReadFragment\n    ...RobotBaiduDiskFragment\n    ...RobotPushCourseVoiceFragment\n    ...KsResSupportStatusFragment\n    ...RobotBluetoothListeningFragment\n    ...RobotChildLockFragment\n    ...RobotReadingSpeedFragment\n    ...RobotAutomaticShutdownFragment\n    ...RobotChildSecurityAlarmFragment\n    ...RobotNotDisturbFragment\n    ...RobotSilenceChatFragment\n    ...RobotDeepReadingFragment\n  }\n}\nfragment AttachmentFragment on RobotAttachment {\n  __typename\n  systemVersion\n  wifiSsid\n  lukaVersion\n  romVersion\n}\nfragment NightModeFragment on RobotNightMode {\n  __typename\n  openNightMode\n  nightModeStart\n  nightModeEnd\n}\nfragment LanguageFragment on Language {\n  __typename\n  id\n  locale\n  name\n}\nfragment RobotVersionFragment on RobotVersion {\n  __typename\n  masterVersionName\n  masterVersionCode\n  latestMasterVersionName\n  latestMasterVersionCode\n  latestMasterVersionDescription\n  romVersionName\n}\nfragment KsMembershipOfDeviceFragment on User {\n  __typename\n  id\n  mobile\n  nickname\n  avatar\n  membership: kaishuAccount {\n    __typename\n    isValid: isVip\n    expireAt\n  }\n  currentQuavoVex {\n    __typename\n    members {\n      __typename\n      user {\n        __typename\n        id\n      }\n      role {\n        __typename\n        ... RoleFragment\n      }\n    }\n  }\n}\nfragment RobotVipBaseInfoFragment on RobotVip {\n  __typename\n  isSupportListenVip\n  isListenVip\n  isSupportReadVip\n  isReadVip\n  listenVipExpiredAt\n  readVipExpiredAt\n}\nfragment RobotFingerReadingFragment on RobotFingerReading {\n  __typename\n  isSupport\n  openWordFingerReading\n  wordFingerReadingMode\n  chineseFingerReadingMode\n  status\n  isSupportEnglishFollowMode\n  isSupportEnglishSentenceMode\n  isSupportChineseSentenceMode\n}\nfragment RobotLightFragment on RobotLight {\n  __typename\n  isSupport\n  turnonTimerLight\n  turnoffLightTime\n  turnoffLightEndTime\n  lightLevel\n  status\n}\nfragment RobotPlayerControlFragment on RobotPlayerControl {\n  __typename\n  isSupport\n  status\n}\nfragment RobotRemoteShutDownFragment on RobotRemoteShutdown {\n  __typename\n  isSupport\n  status\n}\nfragment RobotListenDalteNixFragment on RobotListenDalteNix {\n  __typename\n  isSupport\n  status\n}\nfragment RobotEyesSettingFragment on RobotEye {\n  __typename\n  status\n  isAutoCloseEyes: isOpenTimer\n  modeName: mode\n  closeEyesTime: turnoffStartTime\n  opneEyesTime: turnoffEndTime\n}\nfragment RobotBoundAlbumFragment on RobotBoundAlbum {\n  __typename\n  status\n}\nfragment RobotPushAlbumAllFragment on RobotPushAlbumAll {\n  __typename\n  status\n}\nfragment RobotSupportListTypePlayFragment on RobotPlayerResource {\n  __typename\n  status\n}\nfragment AutoPlayClassScheduleFragment on RobotAutomaticListening {\n  __typename\n  status\n  isOpen\n  isSupportVolumeFunction\n  isOpenSoundVolume\n  soundVolume\n}\nfragment IsDeviceSupportFollowReadFragment on RobotFollowReading {\n  __typename\n  status\n}\nfragment IsDeviceSupportPointReadFragment on RobotPointReading {\n  __typename\n  status\n}\nfragment RobotBaiduDiskFragment on RobotBaiduDisk {\n  __typename\n  status\n  isSupportFavorite\n}\nfragment RobotPushCourseVoiceFragment on RobotPushCourseVoice {\n  __typename\n  status\n}\nfragment KsResSupportStatusFragment on RobotKaishuCategory {\n  __typename\n  status\n}\nfragment RobotBluetoothListeningFragment on RobotBluetoothListening {\n  __typename\n  status\n}\nfragment RobotChildLockFragment on RobotChildLock {\n  __typename\n  status\n}\nfragment RobotReadingSpeedFragment on RobotPlaySpeed {\n  __typename\n  status\n  dalteNixVoiceSpeedValue\n}\nfragment RobotAutomaticShutdownFragment on RobotAutomaticShutdown {\n  __typename\n  status\n  isOpen\n}\nfragment RobotChildSecurityAlarmFragment on RobotChildSecurityAlarm {\n  __typename\n  status\n  isOpen\n}\nfragment RobotNotDisturbFragment on RobotNotDisturb {\n  __typename\n  status\n  isOpen\n  notDisturbStartTime\n  notDisturbEndTime\n}\nfragment RobotSilenceChatFragment on RobotSilenceChat {\n  __typename\n  status\n  isOpen\n  silenceChatStartTime\n  silenceChatEndTime\n}\nfragment RobotDeepReadingFragment on RobotDeepReading {\n  __typename\n  status\n}\nfragment UserVipBaseInfoFragment on UserVip {\n  __typename\n  type\n  number\n  link\n}");
    /**
     * A single shared instance is returned by name(). Its string matches the operation name
     * written in QUERY_DOCUMENT, so the name sent with a request and the one inside the document
     * agree.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "approveQuavoVexJoinRequest";
        }
    };
    /**
     * Built once in the constructor and returned as is by variables(). It is the only per-instance
     * state, so two mutations differ only in their request id.
     */
    private final Variables variables;

    /**
     * Value object for the object returned under the approveQuavoVexJoinRequest field. It holds a
     * required __typename, a nullable id and a nullable quavoVex object. All fields are final and
     * set once in the constructor, which is what makes caching toString and hashCode correct.
     */
    public static class ApproveQuavoVexJoinRequest {
        /**
         * Each entry pairs the response key with the schema field name; they are the same here
         * because none is aliased. Each entry also marks nullability: __typename may not be null,
         * while id and quavoVex may. The id entry is declared as the custom scalar CustomType.ID,
         * so its value passes through the registered scalar adapter instead of being read as a
         * plain string.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forObject("quavoVex", "quavoVex", null, true, Collections.emptyList())};
        /**
         * The flag and the cached value are both volatile. The hash is written before the flag, so
         * a thread that sees the flag set also sees the stored hash. Two threads racing on the
         * first call may both compute it, which does no harm because they get the same number.
         */
        private volatile transient boolean hashCodeComputed;
        private volatile transient int hashCode;

        @Nullable
        final String id;
        @Nullable
        final QuavoVex2 quavoVex;
        @NotNull
        final String typename;
        /**
         * Built on the first toString call and reused afterwards. A race only builds the same
         * string twice.
         */
        private volatile transient String toString;

        public static final class ApproveQuavoVexJoinRequestMapper implements ResponseFieldMapper<ApproveQuavoVexJoinRequest> {
            /**
             * One nested mapper is created per ApproveQuavoVexJoinRequestMapper and reused for
             * every quavoVex object that this mapper parses.
             */
            final QuavoVex2.QuavoVexMapper quavoVexFieldMapper = new QuavoVex2.QuavoVexMapper();

            @Override
            public ApproveQuavoVexJoinRequest map(ResponseReader responseReader) {
                // The reads use FIELDS[0], [1] and [2] in the order __typename, id, quavoVex.
                // Reordering FIELDS without updating these indices and the marshaller would
                // misread fields.
                String __typename = responseReader.readString(FIELDS[0]);
                // readCustomType converts the raw value through the adapter registered for
                // CustomType.ID. The cast relies on that adapter producing a String.
                String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // quavoVex is nullable, so the nested mapper only runs when the response holds
                // an object for it.
                QuavoVex2 quavoVex = responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader<QuavoVex2>() {
                    @Override
                    public QuavoVex2 read(ResponseReader reader) {
                        return ApproveQuavoVexJoinRequestMapper.this.quavoVexFieldMapper.map(reader);
                    }
                });
                // If the reply lacked __typename, this constructor throws, so a half-read object
                // is never returned.
                return new ApproveQuavoVexJoinRequest(__typename, id, quavoVex);
            }
        }

        public ApproveQuavoVexJoinRequest(@NotNull String __typename, @Nullable String id, @Nullable QuavoVex2 quavoVex) {
            // __typename is required, so a response without it fails here rather than later. id
            // and quavoVex are kept as given, null included.
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.quavoVex = quavoVex;
        }

        @Nullable
        public String id() {
            return this.id;
        }

        @Nullable
        public QuavoVex2 quavoVex() {
            return this.quavoVex;
        }

        /**
         * Each call returns a new marshaller that reads the current fields of this immutable
         * object. The writes follow FIELDS order, the same order the mapper reads in, so output it
         * produces can be fed back through the mapper.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ApproveQuavoVexJoinRequest.FIELDS[0], ApproveQuavoVexJoinRequest.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) ApproveQuavoVexJoinRequest.FIELDS[1], ApproveQuavoVexJoinRequest.this.id);
                    // A null quavoVex is written as a null object instead of calling a
                    // marshaller.
                    writer.writeObject(ApproveQuavoVexJoinRequest.FIELDS[2], ApproveQuavoVexJoinRequest.this.quavoVex != null ? ApproveQuavoVexJoinRequest.this.quavoVex.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                // For example, with typename "T", id "r1" and no quavoVex, the cached string is
                // ApproveQuavoVexJoinRequest{__typename=T, id=r1, quavoVex=null}. quavoVex
                // contributes its own cached toString when present.
                this.toString = "ApproveQuavoVexJoinRequest{__typename=" + this.typename + ", id=" + this.id + ", quavoVex=" + this.quavoVex + "}";
            }
            return this.toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ApproveQuavoVexJoinRequest) {
                ApproveQuavoVexJoinRequest that = (ApproveQuavoVexJoinRequest) o;
                // typename is compared without a null check because the constructor rejects a null
                // value. id and quavoVex may each be null and then match only another null.
                if (this.typename.equals(that.typename) && ((this.id == null ? that.id == null : this.id.equals(that.id)) && (this.quavoVex == null ? that.quavoVex == null : this.quavoVex.equals(that.quavoVex)))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash uses the same three fields that equals compares, so equal objects always
            // produce equal hashes.
            if (!this.hashCodeComputed) {
                // Each step multiplies by 1000003 before folding in the next field with XOR, so
                // swapping the same values between fields changes the result. The products
                // overflow and wrap, as int arithmetic does in Java. A null id or quavoVex
                // contributes 0 at its step.
                int result2 = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003) ^ (this.quavoVex == null ? 0 : this.quavoVex.hashCode());
                this.hashCode = result2;
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Root of the parsed reply. It holds only the nullable result of the single top-level mutation
     * field and is what responseFieldMapper's mapper builds and what the marshaller starts from.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map describes requestId as a variable reference, using kind "Variable" and
         * variableName "requestId", instead of a literal. It is the ResponseField form of the
         * requestId: $requestId argument in QUERY_DOCUMENT, and lets the argument's value be
         * looked up in the operation's variables wherever the field's arguments are needed.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("approveQuavoVexJoinRequest", "approveQuavoVexJoinRequest", new UnmodifiableMapBuilder<String, Object>(1).put("requestId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "requestId").build()).build(), true, Collections.emptyList())};
        private volatile transient boolean hashCodeComputed;
        private volatile transient int hashCode;

        @Nullable
        final ApproveQuavoVexJoinRequest approveQuavoVexJoinRequest;
        private volatile transient String toString;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * The child mapper is created once per DataMapper, and with it the whole chain of
             * nested mappers below.
             */
            final ApproveQuavoVexJoinRequest.ApproveQuavoVexJoinRequestMapper approveQuavoVexJoinRequestFieldMapper = new ApproveQuavoVexJoinRequest.ApproveQuavoVexJoinRequestMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The top-level field is nullable. A null in the reply leads to a Data whose field
                // is null, not to an exception; the nested mapper only runs when an object is
                // present.
                return new Data(responseReader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<ApproveQuavoVexJoinRequest>() {
                    @Override
                    public ApproveQuavoVexJoinRequest read(ResponseReader reader) {
                        return DataMapper.this.approveQuavoVexJoinRequestFieldMapper.map(reader);
                    }
                }));
            }
        }

        /**
         * No null check here, because the mutation result is allowed to be absent.
         */
        public Data(@Nullable ApproveQuavoVexJoinRequest approveQuavoVexJoinRequest) {
            this.approveQuavoVexJoinRequest = approveQuavoVexJoinRequest;
        }

        @Nullable
        public ApproveQuavoVexJoinRequest approveQuavoVexJoinRequest() {
            return this.approveQuavoVexJoinRequest;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // As with the nested marshaller, a missing result is written as a null object
                    // rather than calling a marshaller on nothing.
                    writer.writeObject(Data.FIELDS[0], Data.this.approveQuavoVexJoinRequest != null ? Data.this.approveQuavoVexJoinRequest.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Data{approveQuavoVexJoinRequest=" + this.approveQuavoVexJoinRequest + "}";
            }
            return this.toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // A null field equals only another null field. Otherwise the comparison is
                // delegated to ApproveQuavoVexJoinRequest.equals.
                if (this.approveQuavoVexJoinRequest == null) {
                    return that.approveQuavoVexJoinRequest == null;
                } else {
                    return this.approveQuavoVexJoinRequest.equals(that.approveQuavoVexJoinRequest);
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // For example, when approveQuavoVexJoinRequest is null the hash is 0 ^ 1000003 =
                // 1000003.
                this.hashCode = (this.approveQuavoVexJoinRequest == null ? 0 : this.approveQuavoVexJoinRequest.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value object for the quavoVex field. It carries only __typename plus whatever the
     * QuavoVexFragment spread selects, and those fields are kept in Fragments. Both parts are
     * required, so a QuavoVex2 never exists without its parsed fragment.
     */
    public static class QuavoVex2 {
        /**
         * QuavoVexMapper and the marshaller use only FIELDS[0].
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private volatile transient boolean hashCodeComputed;
        private volatile transient int hashCode;

        @NotNull
        final String typename;
        /**
         * Never null after construction, so fragments() callers need no null check.
         */
        @NotNull
        private final Fragments fragments;
        private volatile transient String toString;

        /**
         * Groups the fragments spread into quavoVex. There is exactly one here, and it is parsed
         * by QuavoVexFragment2's mapper from the same reader level.
         */
        public static class Fragments {
            @NotNull
            final QuavoVexFragment2 quavoVexFragment;
            private volatile transient boolean hashCodeComputed;
            private volatile transient int hashCode;
            private volatile transient String toString;

            public static final class QuavoVexFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment entry is passed to readFragment with an empty condition list, so no
                 * type condition on __typename restricts when the fragment is read.
                 */
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * One fragment mapper is reused for every Fragments this mapper builds.
                 */
                final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentFieldMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader responseReader) {
                    // Fragments cannot be built without a QuavoVexFragment2. If this read
                    // returns null, the constructor's check throws.
                    return new Fragments(responseReader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
                        @Override
                        public QuavoVexFragment2 read(ResponseReader reader) {
                            return QuavoVexFragmentsMapper.this.quavoVexFragmentFieldMapper.map(reader);
                        }
                    }));
                }
            }

            public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment2) {
                // This throws when the fragment is missing, so getQuavoVexFragment never returns
                // null.
                this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment2, "quavoVexFragment == null");
            }

            @NotNull
            public QuavoVexFragment2 quavoVexFragment() {
                return this.quavoVexFragment;
            }

            /**
             * writeFragment lets the fragment's own marshaller write its fields into the current
             * writer level, matching the way readFragment parsed them from that level.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Fragments.this.quavoVexFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.toString == null) {
                    this.toString = "Fragments{quavoVexFragment=" + this.quavoVexFragment + "}";
                }
                return this.toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    // No null check is needed because the constructor refuses a null fragment. The
                    // comparison goes entirely through QuavoVexFragment2.equals.
                    return this.quavoVexFragment.equals(((Fragments) o).quavoVexFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // The hash depends only on quavoVexFragment, the only field equals compares.
                    this.hashCode = this.quavoVexFragment.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCode;
            }
        }

        /**
         * Holds one Fragments mapper that is reused for each quavoVex object parsed.
         */
        public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex2> {
            final Fragments.QuavoVexFragmentsMapper quavoVexFragmentsFieldMapper = new Fragments.QuavoVexFragmentsMapper();

            @Override
            public QuavoVex2 map(ResponseReader responseReader) {
                // The fragment fields are read from the same reader as __typename, not from a
                // nested object, because the fragment spread sits at the quavoVex level. Only
                // FIELDS[0] is read here.
                return new QuavoVex2(responseReader.readString(FIELDS[0]), this.quavoVexFragmentsFieldMapper.map(responseReader));
            }
        }

        /**
         * Both arguments are checked with Utils.checkNotNull, which throws with the given message.
         * A reply missing __typename or the fragment data therefore fails at this point.
         */
        public QuavoVex2(@NotNull String __typename, @NotNull Fragments fragments2) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments2, "fragments == null");
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(QuavoVex2.FIELDS[0], QuavoVex2.this.typename);
                    // The fragment fields go into the same writer right after __typename,
                    // mirroring how QuavoVexMapper reads them from one level.
                    QuavoVex2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "QuavoVex{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof QuavoVex2) {
                QuavoVex2 that = (QuavoVex2) o;
                // Both fields are guaranteed non-null by the constructor, so they are compared
                // directly.
                if (this.typename.equals(that.typename) && this.fragments.equals(that.fragments)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Uses the same two fields as equals. For example, the typename hash is XORed with
                // 1000003 and multiplied by 1000003, wrapping on overflow, then XORed with the
                // Fragments hash, which is itself the fragment's hash XOR 1000003.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Holds the single requestId variable in two forms: the valueMap for lookup by name, and the
     * marshaller for writing the request body. Both are filled from the same value in the
     * constructor, so they cannot disagree.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String requestId;
        /**
         * LinkedHashMap keeps insertion order. With only one entry, that simply makes the
         * iteration order fixed.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so outside app.quavovex it can only be reached through the mutation
         * constructor, which rejects a null id before getting here.
         */
        Variables(@NotNull String requestId2) {
            this.requestId = requestId2;
            this.valueMap.put("requestId", requestId2);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The id is written through the ID custom scalar adapter. The key "requestId"
                    // must match the $requestId variable name declared in QUERY_DOCUMENT, or the
                    // server will not bind it.
                    writer.writeCustom("requestId", CustomType.ID, Variables.this.requestId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view. Any attempt to modify it throws, so the variables stay
            // as the constructor set them.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * The null check comes first, so a mutation object never exists without a request id.
     */
    public ApproveQuavoVexJoinRequestMutation(@NotNull String requestId) {
        Utils.checkNotNull(requestId, "requestId == null");
        this.variables = new Variables(requestId);
    }

    @Override
    public String operationId() {
        // A constant identifier for this operation. The request composer can use it when persisted
        // queries are enabled, in place of or alongside the full document.
        return "45c122957c342b69f4d4cee412070072609664c2dea030cc6b042a5d0bfd2be9";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper is built on each call. Every mapper creates its child mappers once and
        // reuses them for the whole parse.
        return new Data.DataMapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // autoPersistQueries and withQueryDocument decide whether the operation id and the full
        // QUERY_DOCUMENT go into the body. scalarTypeAdapters are what the Variables marshaller
        // needs to serialize the ID-typed requestId.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        // Returns the same Variables instance every time. It is immutable, so sharing it is fine.
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
}
