/*
 * Defines the setCurrentQuavoVex GraphQL mutation for an Apollo client. It carries one required ID
 * variable, sends either the query document or the operation id, and turns the response into an
 * immutable tree of value objects. The constructor null-checks the ID and wraps it in Variables,
 * which writes it as an ID custom scalar and exposes it under the same key. On a response,
 * responseFieldMapper returns a DataMapper that reads the nullable setCurrentQuavoVex object, then
 * its __typename, then passes the same reader to the QuavoVexFragment2 mapper; the marshallers
 * walk that tree the other way, and each value class caches toString and hashCode after first use.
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
 * The first two type arguments are both Data, so the parsed response type and the type handed back
 * to callers are the same, which is why wrapData can return its argument unchanged.
 */
public final class SetCurrentQuavoVexMutation implements ApolloOperation.Mutation<SetCurrentQuavoVexMutation.Data, SetCurrentQuavoVexMutation.Data, SetCurrentQuavoVexMutation.Variables> {
    /**
     * This value is returned by operationId() and passed on to the library's request composer; if
     * the selections in QUERY_DOCUMENT change, this id must change with them or the two no longer
     * describe the same operation.
     */
    public static final String OPERATION_ID = "7179a832f5e9728ad41ae515a9a0fbbb12d6919828b8bbb4e7e2971a169a33ae";
    
    /**
     * The response mapping in QuavoVexFragment2 reads fields by the names requested here,
     * including aliases such as "gender: sex" and "ksMembership: kaishuUser". Renaming or dropping
     * a selection here without changing that mapper breaks parsing. Minifying only changes
     * whitespace, not the selections.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation setCurrentQuavoVex($quavoVexId: ID!) {\n" + "  setCurrentQuavoVex(quavoVexId: $quavoVexId) {\n" + "    __typename\n" + "    ...QuavoVexFragment\n" + "  }\n" + "}\nfragment QuavoVexFragment on QuavoVex {\n" + "  __typename\n" + "  id\n" + "  child {\n" + "    __typename\n" + "    ...ChildFragment\n" + "  }\n" + "  members {\n" + "    __typename\n" + "    ...FamilyMemberFragment\n" + "    createdAt\n" + "    isAdmin\n" + "  }\n" + "  robots {\n" + "    __typename\n" + "    robot {\n" + "      __typename\n" + "      ...RobotInfoFragment\n" + "    }\n" + "    createdAt\n" + "  }\n" + "  pendingRequestCount\n" + "  viewerMemberLastVisitedAt\n" + "  viewerRobotLastVisitedAt\n" + "  userVipCollection {\n" + "    __typename\n" + "    ...UserVipBaseInfoFragment\n" + "  }\n" + "  deepReadVip {\n" + "    __typename\n" + "    status\n" + "    expiredAt\n" + "  }\n" + "}\nfragment ChildFragment on Child {\n" + "  __typename\n" + "  id\n" + "  nickname\n" + "  avatar\n" + "  gender: sex\n" + "  birthday\n" + "  isJoinRanking\n" + "}\nfragment FamilyMemberFragment on Member {\n" + "  __typename\n" + "  user {\n" + "    __typename\n" + "    ...UserFragment\n" + "  }\n" + "  role {\n" + "    __typename\n" + "    ...RoleFragment\n" + "  }\n" + "  currentRobot {\n" + "    __typename\n" + "    ...RobotInfoFragment\n" + "  }\n" + "  isAdmin\n" + "  createdAt\n" + "}\nfragment UserFragment on User {\n" + "  __typename\n" + "  id\n" + "  nickname\n" + "  avatar\n" + "  mobile\n" + "  individuationStatus\n" + "  netease {\n" + "    __typename\n" + "    ...NeteaseFragment\n" + "  }\n" + "  mqtt {\n" + "    __typename\n" + "    ...MqttFragment\n" + "  }\n" + "  country {\n" + "    __typename\n" + "    ...CountryFragment\n" + "  }\n" + "  sns {\n" + "    __typename\n" + "    ...SnsFragment\n" + "  }\n" + "  youzanAccount {\n" + "    __typename\n" + "    ...YouzanAccountFragment\n" + "  }\n" + "}\nfragment NeteaseFragment on Netease {\n" + "  __typename\n" + "  accid\n" + "  token\n" + "}\nfragment MqttFragment on Mqtt {\n" + "  __typename\n" + "  brokerUrl\n" + "  topic\n" + "  clientId\n" + "  userName\n" + "  password\n" + "}\nfragment CountryFragment on Country {\n" + "  __typename\n" + "  region\n" + "  name\n" + "  diallingCode\n" + "  weight\n" + "}\nfragment SnsFragment on Sns {\n" + "  __typename\n" + "  type\n" + "  account\n" + "}\nfragment YouzanAccountFragment on YouzanAccount {\n" + "  __typename\n" + "  openId\n" + "  cookieKey\n" + "  cookieValue\n" + "}\nfragment RoleFragment on Role {\n" + "  __typename\n" + "  name\n" + "  localizedName\n" + "}\nfragment RobotInfoFragment on Robot {\n" + "  __typename\n" + "  id\n" + "  udid\n" + "  modelName\n" + "  sku\n" + "  region\n" + "  netease {\n" + "    __typename\n" + "    ...NeteaseFragment\n" + "  }\n" + "  mqtt {\n" + "    __typename\n" + "    ...MqttFragment\n" + "  }\n" + "  attachment {\n" + "    __typename\n" + "    ...AttachmentFragment\n" + "  }\n" + "  nightMode {\n" + "    __typename\n" + "    ...NightModeFragment\n" + "  }\n" + "  timezone\n" + "  currentLanguage {\n" + "    __typename\n" + "    ...LanguageFragment\n" + "  }\n" + "  supportedLanguages {\n" + "    __typename\n" + "    ...LanguageFragment\n" + "  }\n" + "  version {\n" + "    __typename\n" + "    ...RobotVersionFragment\n" + "  }\n" + "  ksMembership: kaishuUser {\n" + "    __typename\n" + "    ... KsMembershipOfDeviceFragment\n" + "  }\n" + "  robotVip {\n" + "    __typename\n" + "    ...RobotVipBaseInfoFragment\n" + "  }\n" + "  extendFunctions {\n" + "    __typename\n" + "    ...RobotFingerReadingFragment\n" + "    ...RobotLightFragment\n" + "    ...RobotPlayerControlFragment\n" + "    ...RobotRemoteShutDownFragment\n" + "    ...RobotListenDalteNixFragment\n" + "    ...RobotEyesSettingFragment\n" + "    ...RobotBoundAlbumFragment\n" + "    ...RobotPushAlbumAllFragment\n" + "    ...RobotSupportListTypePlayFragment\n" + "    ...AutoPlayClassScheduleFragment\n" + "    ...IsDeviceSupportFollowReadFragment\n" + "    ...IsDeviceSupportPointReadFragment\n" + "    ...RobotBaiduDiskFragment\n" + "    ...RobotPushCourseVoiceFragment\n" + "    ...KsResSupportStatusFragment\n" + "    ...RobotBluetoothListeningFragment\n" + "    ...RobotChildLockFragment\n" + "    ...RobotReadingSpeedFragment\n" + "    ...RobotAutomaticShutdownFragment\n" + "    ...RobotChildSecurityAlarmFragment\n" + "    ...RobotNotDisturbFragment\n" + "    ...RobotSilenceChatFragment\n" + "    ...RobotDeepReadingFragment\n" + "  }\n" + "}\nfragment AttachmentFragment on RobotAttachment {\n" + "  __typename\n" + "  systemVersion\n" + "  wifiSsid\n" + "  lukaVersion\n" + "  romVersion\n" + "}\nfragment NightModeFragment on RobotNightMode {\n" + "  __typename\n" + "  openNightMode\n" + "  nightModeStart\n" + "  nightModeEnd\n" + "}\nfragment LanguageFragment on Language {\n" + "  __typename\n" + "  id\n" + "  locale\n" + "  name\n" + "}\nfragment RobotVersionFragment on RobotVersion {\n" + "  __typename\n" + "  masterVersionName\n" + "  masterVersionCode\n" + "  latestMasterVersionName\n" + "  latestMasterVersionCode\n" + "  latestMasterVersionDescription\n" + "  romVersionName\n" + "}\nfragment KsMembershipOfDeviceFragment on User {\n" + "  __typename\n" + "  id\n" + "  mobile\n" + "  nickname\n" + "  avatar\n" + "  membership: kaishuAccount {\n" + "    __typename\n" + "    isValid: isVip\n" + "    expireAt\n" + "  }\n" + "  currentQuavoVex {\n" + "    __typename\n" + "    members {\n" + "      __typename\n" + "      user {\n" + "        __typename\n" + "        id\n" + "      }\n" + "      role {\n" + "        __typename\n" + "        ... RoleFragment\n" + "      }\n" + "    }\n" + "  }\n" + "}\nfragment RobotVipBaseInfoFragment on RobotVip {\n" + "  __typename\n" + "  isSupportListenVip\n" + "  isListenVip\n" + "  isSupportReadVip\n" + "  isReadVip\n" + "  listenVipExpiredAt\n" + "  readVipExpiredAt\n" + "}\nfragment RobotFingerReadingFragment on RobotFingerReading {\n" + "  __typename\n" + "  isSupport\n" + "  openWordFingerReading\n" + "  wordFingerReadingMode\n" + "  chineseFingerReadingMode\n" + "  status\n" + "  isSupportEnglishFollowMode\n" + "  isSupportEnglishSentenceMode\n" + "  isSupportChineseSentenceMode\n" + "}\nfragment RobotLightFragment on RobotLight {\n" + "  __typename\n" + "  isSupport\n" + "  turnonTimerLight\n" + "  turnoffLightTime\n" + "  turnoffLightEndTime\n" + "  lightLevel\n" + "  status\n" + "}\nfragment RobotPlayerControlFragment on RobotPlayerControl {\n" + "  __typename\n" + "  isSupport\n" + "  status\n" + "}\nfragment RobotRemoteShutDownFragment on RobotRemoteShutdown {\n" + "  __typename\n" + "  isSupport\n" + "  status\n" + "}\nfragment RobotListenDalteNixFragment on RobotListenDalteNix {\n" + "  __typename\n" + "  isSupport\n" + "  status\n" + "}\nfragment RobotEyesSettingFragment on RobotEye {\n" + "  __typename\n" + "  status\n" + "  isAutoCloseEyes: isOpenTimer\n" + "  modeName: mode\n" + "  closeEyesTime: turnoffStartTime\n" + "  opneEyesTime: turnoffEndTime\n" + "}\nfragment RobotBoundAlbumFragment on RobotBoundAlbum {\n" + "  __typename\n" + "  status\n" + "}\nfragment RobotPushAlbumAllFragment on RobotPushAlbumAll {\n" + "  __typename\n" + "  status\n" + "}\nfragment RobotSupportListTypePlayFragment on RobotPlayerResource {\n" + "  __typename\n" + "  status\n" + "}\nfragment AutoPlayClassScheduleFragment on RobotAutomaticListening {\n" + "  __typename\n" + "  status\n" + "  isOpen\n" + "  isSupportVolumeFunction\n" + "  isOpenSoundVolume\n" + "  soundVolume\n" + "}\nfragment IsDeviceSupportFollowReadFragment on RobotFollowReading {\n" + "  __typename\n" + "  status\n" + "}\nfragment IsDeviceSupportPointReadFragment on RobotPointReading {\n" + "  __typename\n" + "  status\n" + "}\nfragment RobotBaiduDiskFragment on RobotBaiduDisk {\n" + "  __typename\n" + "  status\n" + "  isSupportFavorite\n" + "}\nfragment RobotPushCourseVoiceFragment on RobotPushCourseVoice {\n" + "  __typename\n" + "  status\n" + "}\nfragment KsResSupportStatusFragment on RobotKaishuCategory {\n" + "  __typename\n" + "  status\n" + "}\nfragment RobotBluetoothListeningFragment on RobotBluetoothListening {\n" + "  __typename\n" + "  status\n" + "}\nfragment RobotChildLockFragment on RobotChildLock {\n" + "  __typename\n" + "  status\n" + "}\nfragment RobotReadingSpeedFragment on RobotPlaySpeed {\n" + "  __typename\n" + "  status\n" + "  dalteNixVoiceSpeedValue\n" + "}\nfragment RobotAutomaticShutdownFragment on RobotAutomaticShutdown {\n" + "  __typename\n" + "  status\n" + "  isOpen\n" + "}\nfragment RobotChildSecurityAlarmFragment on RobotChildSecurityAlarm {\n" + "  __typename\n" + "  status\n" + "  isOpen\n" + "}\nfragment RobotNotDisturbFragment on RobotNotDisturb {\n" + "  __typename\n" + "  status\n" + "  isOpen\n" + "  notDisturbStartTime\n" + "  notDisturbEndTime\n" + "}\nfragment RobotSilenceChatFragment on RobotSilenceChat {\n" + "  __typename\n" + "  status\n" + "  isOpen\n" + "  silenceChatStartTime\n" + "  silenceChatEndTime\n" + "}\nfragment RobotDeepReadingFragment on RobotDeepReading {\n" + "  __typename\n" + "  status\n" + "}\nfragment UserVipBaseInfoFragment on UserVip {\n" + "  __typename\n" + "  type\n" + "  number\n" + "  link\n" + "}");
    
    /**
     * One shared instance serves every mutation object, since the name does not depend on any
     * input.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            // This must equal the operation name declared after "mutation" in QUERY_DOCUMENT,
            // because the name and the document are sent together in the request.
            return "setCurrentQuavoVex";
        }
    };
    
    /**
     * Assigned once in the constructor after the null check, so it is never null once an instance
     * exists.
     */
    private final Variables variables;
    
    /**
     * Holds the single input of the mutation in two forms: a marshaller that writes it into the
     * request and a map view that callers can read.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String quavoVexId;

        /**
         * A LinkedHashMap keeps insertion order; with one key that order is trivial, but the map
         * is filled only in the constructor and never changed afterwards.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * There is no null check here. The outer constructor checks quavoVexId before it builds
         * Variables.
         */
        Variables(@NotNull String quavoVexId) {
            this.quavoVexId = quavoVexId;
            // The key here must match both the marshaller key and the variable name in the
            // document, or lookups by name give null.
            this.valueMap.put("quavoVexId", quavoVexId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // A new marshaller is built on each call, but it only reads the final quavoVexId
            // field, so repeated calls write the same output.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(@NotNull InputFieldWriter writer) throws IOException {
                    // The ID is written through the custom-scalar path, so a registered ID
                    // adapter, if present, decides its wire form. The key must equal the
                    // $quavoVexId name in the document.
                    writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
                }
            };
        }

        @NotNull
        @Override
        public Map<String, Object> valueMap() {            
            // Collections.unmodifiableMap returns a read-only view, so callers cannot add or
            // remove variables through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }
    
    /**
     * Root of the parsed response; it holds the top-level setCurrentQuavoVex field and nothing
     * else.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument is not a literal value. It names the operation variable "quavoVexId",
         * which is resolved from Variables when the field is read or written. The name must match
         * the $quavoVexId in the document and the key used in Variables.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("setCurrentQuavoVex", "setCurrentQuavoVex", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "quavoVexId")
                                .build())
                        .build(), true, Collections.emptyList())
        };
        /**
         * Null when the server returns null for the mutation field, which the response field
         * permits because it is created with the optional flag set to true.
         */
        @Nullable
        final SetCurrentQuavoVex setCurrentQuavoVex;
        /**
         * Transient cache fields are skipped by Java serialization and are rebuilt on first use.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        /**
         * A separate flag is used instead of testing cachedHashCode against zero, because zero is
         * a valid hash and would otherwise be computed again on every call.
         */
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable SetCurrentQuavoVex setCurrentQuavoVex) {
            this.setCurrentQuavoVex = setCurrentQuavoVex;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When the field is null, writeObject gets a null marshaller, so a null is
                    // written for setCurrentQuavoVex rather than an empty object.
                    writer.writeObject(FIELDS[0], setCurrentQuavoVex != null ? setCurrentQuavoVex.marshaller() : null);
                }
            };
        }

        @Nullable
        public SetCurrentQuavoVex setCurrentQuavoVex() {
            return setCurrentQuavoVex;
        }

        @Override
        public String toString() {
            // The fields are final, so the string never changes; two threads racing here may each
            // build it, but they store equal strings, so the cache only saves work.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "setCurrentQuavoVex=" + setCurrentQuavoVex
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
                // Null-aware comparison: two Data objects that both hold null are equal, and a
                // null never equals a non-null value.
                return ((this.setCurrentQuavoVex == null) ? (that.setCurrentQuavoVex == null) : this.setCurrentQuavoVex.equals(that.setCurrentQuavoVex));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Example: with a null setCurrentQuavoVex, h = 1 * 1000003 ^ 0 = 1000003. Any
                // non-null value is XORed into that same base.
                int h = 1;
                h *= 1000003;
                // Passing null gives 0 here, which keeps this in step with equals, where two nulls
                // count as equal.
                h ^= (setCurrentQuavoVex == null) ? 0 : setCurrentQuavoVex.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Entry point for parsing, created by responseFieldMapper for each response.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper per DataMapper; it keeps no per-response state, so it can be
             * reused across reads.
             */
            final SetCurrentQuavoVex.SetCurrentQuavoVexMapper setCurrentQuavoVexMapper = new SetCurrentQuavoVex.SetCurrentQuavoVexMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader looks up the field by the response name and arguments in FIELDS[0],
                // and the ObjectReader callback is given a reader scoped to the nested object.
                final SetCurrentQuavoVex setCurrentQuavoVex = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SetCurrentQuavoVex>() {
                    @Override
                    public SetCurrentQuavoVex read(ResponseReader reader) {
                        return setCurrentQuavoVexMapper.map(reader);
                    }
                });
                // A null result from readObject is kept as null in Data and does not raise an
                // error, matching the optional field.
                return new Data(setCurrentQuavoVex);
            }
        }
    }
    
    /**
     * Wraps the object returned by the mutation: its runtime __typename plus the fragment data
     * read from the same JSON object.
     */
    public static class SetCurrentQuavoVex {
        /**
         * FIELDS[0] marks __typename as a required string with no arguments and no conditions.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        private final Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required; a response without __typename or without fragment data
         * fails here and not later during use.
         */
        public SetCurrentQuavoVex(@NotNull String typename, @NotNull Fragments fragments) {
            // checkNotNull throws a NullPointerException carrying the given message when the value
            // is null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename is written first and the fragment fields follow in the same
                    // writer, so they land side by side in one object and are not nested.
                    writer.writeString(FIELDS[0], typename);
                    // A new fragments marshaller is built on each call and writes into this
                    // object's writer.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "SetCurrentQuavoVex{"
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
            if (o instanceof SetCurrentQuavoVex) {
                SetCurrentQuavoVex that = (SetCurrentQuavoVex) o;
                // No null checks are needed here because the constructor has already rejected null
                // typename and fragments.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Example: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
                // fragments.hashCode(); each field is mixed in through one multiply and one XOR,
                // in the same order that equals compares them.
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

        /**
         * Reads one setCurrentQuavoVex object: __typename first, then the fragment, both from the
         * same reader.
         */
        public static final class SetCurrentQuavoVexMapper implements ResponseFieldMapper<SetCurrentQuavoVex> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public SetCurrentQuavoVex map(ResponseReader reader) {
                // FIELDS[0] is required, so a missing __typename reaches the constructor as null
                // and fails its checkNotNull.
                final String __typename = reader.readString(FIELDS[0]);
                // The mapper is created once per SetCurrentQuavoVexMapper and reused for every
                // map call.
                final Fragments fragments = fragmentsMapper.map(reader);
                // The constructor rejects a null __typename or null fragments with a
                // NullPointerException, which ends parsing of this object.
                return new SetCurrentQuavoVex(__typename, fragments);
            }
        }

        /**
         * Groups the fragment views of the object; here the group holds exactly one,
         * QuavoVexFragment2.
         */
        public static class Fragments {
            @NotNull
            final QuavoVexFragment2 quavoVexFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull QuavoVexFragment2 quavoVexFragment) {
                // A response that yields no QuavoVexFragment2 fails here, because a
                // SetCurrentQuavoVex without its fragment data is rejected.
                this.quavoVexFragment = Utils.checkNotNull(quavoVexFragment, "quavoVexFragment == null");
            }

            @NotNull
            public QuavoVexFragment2 quavoVexFragment() {
                return this.quavoVexFragment;
            }

            /**
             * The fragment writes its own fields, and the caller decides which writer they go
             * into.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment adds the fragment's fields to the enclosing object being
                        // written, which is why SetCurrentQuavoVex writes __typename before
                        // calling this.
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
                // Equality depends only on the fragment, so two Fragments holding equal
                // QuavoVexFragment2 values are interchangeable.
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.quavoVexFragment.equals(that.quavoVexFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Example: h = 1000003 ^ quavoVexFragment.hashCode(). This follows the same
                    // pattern as the enclosing classes.
                    h ^= quavoVexFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment entry reuses the __typename name and carries an empty condition
                 * list, so no type condition limits when the fragment is read.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                /**
                 * Created once with the FragmentsMapper and reused for every object it maps.
                 */
                final QuavoVexFragment2.QuavoVexFragmentMapper quavoVexFragmentMapper = new QuavoVexFragment2.QuavoVexFragmentMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // readFragment hands the callback a reader over the same object that
                    // __typename came from, so QuavoVexFragment2 reads its fields at that level.
                    final QuavoVexFragment2 quavoVexFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<QuavoVexFragment2>() {
                        @Override
                        public QuavoVexFragment2 read(ResponseReader reader) {
                            return quavoVexFragmentMapper.map(reader);
                        }
                    });
                    // If readFragment gives null, the Fragments constructor throws rather than
                    // building an empty group.
                    return new Fragments(quavoVexFragment);
                }
            }
        }
    }
    
    /**
     * This is the only place quavoVexId is null-checked before it reaches Variables and the
     * request.
     */
    public SetCurrentQuavoVexMutation(@NotNull String quavoVexId) {
        // The check runs before Variables is built, so a null ID fails here with the message
        // "quavoVexId == null".
        Utils.checkNotNull(quavoVexId, "quavoVexId == null");
        // Variables keeps the ID both for marshalling and for the value map; nothing else in the
        // mutation stores it.
        variables = new Variables(quavoVexId);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh DataMapper is returned on each call, and with it a fresh chain of nested
        // mappers, so separate parses share no mapper objects.
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        // The same constant is returned every time, and it is the text included in the request
        // body when the document is sent.
        return QUERY_DOCUMENT;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The two flags go straight to the library composer, which decides from them whether the
        // body carries the document, the operation id or both, and it writes variables through
        // this operation's Variables marshaller and the given scalar adapters.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        // The same Variables instance is returned on every call.
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
    
    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        // No conversion is needed because the parsed Data is already the type callers receive.
        return data;
    }
}
