/*
 * Builds a GraphQL mutation that changes a member's role for a given child id and reads back the
 * updated member record. The constructor rejects null arguments and packs them into Variables,
 * whose marshaller writes childId as an ID custom scalar and memberRole as a string when
 * OperationRequestBodyComposer builds the request body. On the response side, Data.DataMapper
 * reads the one nullable updateMemberRole object through UpdateMemberRoleMapper, which reads
 * __typename and then passes the same reader to FragmentsMapper to build a FamilyMemberFragment.
 * Each marshaller writes the same tree back out in that nesting, and every value class caches its
 * hashCode and toString after the first call.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.FamilyMemberFragment;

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

public final class UpdateMemberRoleMutation implements ApolloOperation.Mutation<UpdateMemberRoleMutation.Data, UpdateMemberRoleMutation.Data, UpdateMemberRoleMutation.Variables> {
    /**
     * Minified once when the class loads. It holds the mutation and every fragment it reaches,
     * nested ones included, because GraphQL needs each fragment definition in the same document as
     * the operation. The selections here decide which fields the server returns, so the mappers
     * reading them, such as FamilyMemberFragment.Mapper, have to stay in step with any edit.
     */
    public static final String queryDocument = QueryDocumentMinifier.minify("mutation updateMemberRole($childId: ID!, $memberRole: String!) {\n  updateMemberRole(childId: $childId, role: $memberRole) {\n    __typename\n    ...FamilyMemberFragment\n  }\n}\nfragment FamilyMemberFragment on Member {\n  __typename\n  user {\n    __typename\n    ...UserFragment\n  }\n  role {\n    __typename\n    ...RoleFragment\n  }\n  currentRobot {\n    __typename\n    ...RobotInfoFragment\n  }\n  isAdmin\n  createdAt\n}\nfragment UserFragment on User {\n  __typename\n  id\n  nickname\n  avatar\n  mobile\n  individuationStatus\n  netease {\n    __typename\n    ...NeteaseFragment\n  }\n  mqtt {\n    __typename\n    ...MqttFragment\n  }\n  country {\n    __typename\n    ...CountryFragment\n  }\n  sns {\n    __typename\n    ...SnsFragment\n  }\n  youzanAccount {\n    __typename\n    ...YouzanAccountFragment\n  }\n}\nfragment NeteaseFragment on Netease {\n  __typename\n  accid\n  token\n}\nfragment MqttFragment on Mqtt {\n  __typename\n  brokerUrl\n  topic\n  clientId\n  userName\n  password\n}\nfragment CountryFragment on Country {\n  __typename\n  region\n  name\n  diallingCode\n  weight\n}\nfragment SnsFragment on Sns {\n  __typename\n  type\n  account\n}\nfragment YouzanAccountFragment on YouzanAccount {\n  __typename\n  openId\n  cookieKey\n  cookieValue\n}\nfragment RoleFragment on Role {\n  __typename\n  name\n  localizedName\n}\nfragment RobotInfoFragment on Robot {\n  __typename\n  id\n  udid\n  modelName\n  sku\n  region\n  netease {\n    __typename\n    ...NeteaseFragment\n  }\n  mqtt {\n    __typename\n    ...MqttFragment\n  }\n  attachment {\n    __typename\n    ...AttachmentFragment\n  }\n  nightMode {\n    __typename\n    ...NightModeFragment\n  }\n  timezone\n  currentLanguage {\n    __typename\n    ...LanguageFragment\n  }\n  supportedLanguages {\n    __typename\n    ...LanguageFragment\n  }\n  version {\n    __typename\n    ...RobotVersionFragment\n  }\n  ksMembership: kaishuUser {\n    __typename\n    ... KsMembershipOfDeviceFragment\n  }\n  robotVip {\n    __typename\n    ...RobotVipBaseInfoFragment\n  }\n  extendFunctions {\n    __typename\n    ...RobotFingerReadingFragment\n    ...RobotLightFragment\n    ...RobotPlayerControlFragment\n    ...RobotRemoteShutDownFragment\n    ...RobotListenDalteNixFragment\n    ...RobotEyesSettingFragment\n    ...RobotBoundAlbumFragment\n    ...RobotPushAlbumAllFragment\n    ...RobotSupportListTypePlayFragment\n    ...AutoPlayClassScheduleFragment\n    ...IsDeviceSupportFollowReadFragment\n    ...IsDeviceSupportPointReadFragment\n    ...RobotBaiduDiskFragment\n    ...RobotPushCourseVoiceFragment\n    ...KsResSupportStatusFragment\n    ...RobotBluetoothListeningFragment\n    ...RobotChildLockFragment\n    ...RobotReadingSpeedFragment\n    ...RobotAutomaticShutdownFragment\n    ...RobotChildSecurityAlarmFragment\n    ...RobotNotDisturbFragment\n    ...RobotSilenceChatFragment\n    ...RobotDeepReadingFragment\n  }\n}\nfragment AttachmentFragment on RobotAttachment {\n  __typename\n  systemVersion\n  wifiSsid\n  lukaVersion\n  romVersion\n}\nfragment NightModeFragment on RobotNightMode {\n  __typename\n  openNightMode\n  nightModeStart\n  nightModeEnd\n}\nfragment LanguageFragment on Language {\n  __typename\n  id\n  locale\n  name\n}\nfragment RobotVersionFragment on RobotVersion {\n  __typename\n  masterVersionName\n  masterVersionCode\n  latestMasterVersionName\n  latestMasterVersionCode\n  latestMasterVersionDescription\n  romVersionName\n}\nfragment KsMembershipOfDeviceFragment on User {\n  __typename\n  id\n  mobile\n  nickname\n  avatar\n  membership: kaishuAccount {\n    __typename\n    isValid: isVip\n    expireAt\n  }\n  currentQuavoVex {\n    __typename\n    members {\n      __typename\n      user {\n        __typename\n        id\n      }\n      role {\n        __typename\n        ... RoleFragment\n      }\n    }\n  }\n}\nfragment RobotVipBaseInfoFragment on RobotVip {\n  __typename\n  isSupportListenVip\n  isListenVip\n  isSupportReadVip\n  isReadVip\n  listenVipExpiredAt\n  readVipExpiredAt\n}\nfragment RobotFingerReadingFragment on RobotFingerReading {\n  __typename\n  isSupport\n  openWordFingerReading\n  wordFingerReadingMode\n  chineseFingerReadingMode\n  status\n  isSupportEnglishFollowMode\n  isSupportEnglishSentenceMode\n  isSupportChineseSentenceMode\n}\nfragment RobotLightFragment on RobotLight {\n  __typename\n  isSupport\n  turnonTimerLight\n  turnoffLightTime\n  turnoffLightEndTime\n  lightLevel\n  status\n}\nfragment RobotPlayerControlFragment on RobotPlayerControl {\n  __typename\n  isSupport\n  status\n}\nfragment RobotRemoteShutDownFragment on RobotRemoteShutdown {\n  __typename\n  isSupport\n  status\n}\nfragment RobotListenDalteNixFragment on RobotListenDalteNix {\n  __typename\n  isSupport\n  status\n}\nfragment RobotEyesSettingFragment on RobotEye {\n  __typename\n  status\n  isAutoCloseEyes: isOpenTimer\n  modeName: mode\n  closeEyesTime: turnoffStartTime\n  opneEyesTime: turnoffEndTime\n}\nfragment RobotBoundAlbumFragment on RobotBoundAlbum {\n  __typename\n  status\n}\nfragment RobotPushAlbumAllFragment on RobotPushAlbumAll {\n  __typename\n  status\n}\nfragment RobotSupportListTypePlayFragment on RobotPlayerResource {\n  __typename\n  status\n}\nfragment AutoPlayClassScheduleFragment on RobotAutomaticListening {\n  __typename\n  status\n  isOpen\n  isSupportVolumeFunction\n  isOpenSoundVolume\n  soundVolume\n}\nfragment IsDeviceSupportFollowReadFragment on RobotFollowReading {\n  __typename\n  status\n}\nfragment IsDeviceSupportPointReadFragment on RobotPointReading {\n  __typename\n  status\n}\nfragment RobotBaiduDiskFragment on RobotBaiduDisk {\n  __typename\n  status\n  isSupportFavorite\n}\nfragment RobotPushCourseVoiceFragment on RobotPushCourseVoice {\n  __typename\n  status\n}\nfragment KsResSupportStatusFragment on RobotKaishuCategory {\n  __typename\n  status\n}\nfragment RobotBluetoothListeningFragment on RobotBluetoothListening {\n  __typename\n  status\n}\nfragment RobotChildLockFragment on RobotChildLock {\n  __typename\n  status\n}\nfragment RobotReadingSpeedFragment on RobotPlaySpeed {\n  __typename\n  status\n  dalteNixVoiceSpeedValue\n}\nfragment RobotAutomaticShutdownFragment on RobotAutomaticShutdown {\n  __typename\n  status\n  isOpen\n}\nfragment RobotChildSecurityAlarmFragment on RobotChildSecurityAlarm {\n  __typename\n  status\n  isOpen\n}\nfragment RobotNotDisturbFragment on RobotNotDisturb {\n  __typename\n  status\n  isOpen\n  notDisturbStartTime\n  notDisturbEndTime\n}\nfragment RobotSilenceChatFragment on RobotSilenceChat {\n  __typename\n  status\n  isOpen\n  silenceChatStartTime\n  silenceChatEndTime\n}\nfragment RobotDeepReadingFragment on RobotDeepReading {\n  __typename\n  status\n}");
    /**
     * The single shared name instance; the string it returns is the same one used after the
     * mutation keyword in queryDocument.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "updateMemberRole";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every request made from one instance
     * sends the same childId and memberRole.
     */
    private final UpdateMemberRoleMutation.Variables variables;

    /**
     * Both arguments are checked here because the Variables constructor stores them without any
     * checks of its own; a null fails before any state is built.
     */
    public UpdateMemberRoleMutation(@NotNull String childId, @NotNull String memberRole) {
        Utils.checkNotNull(childId, "childId == null");
        Utils.checkNotNull(memberRole, "memberRole == null");
        variables = new UpdateMemberRoleMutation.Variables(childId, memberRole);
    }

    // Mapper that reads the response into Data.
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is made on each call, and it builds its own nested UpdateMemberRoleMapper
        // and FragmentsMapper.
        return new Data.DataMapper();
    }

    // Returns the minified query document.
    @Override
    public String queryDocument() {
        return queryDocument;
    }

    /**
     * Apollo's composer decides from the two flags whether to attach the persisted-query hash from
     * operationId() and whether to include the full queryDocument; the scalar adapters serialize
     * the ID variable.
     */
    @NotNull

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    // Returns the variables of this mutation.
    @Override
    public UpdateMemberRoleMutation.Variables variables() {
        return variables;
    }


    @Override
    public OperationName name() {
        return operationName;
    }

    // Returns the fixed operation id.
    @Override
    public String operationId() {
        // Sent as the persisted-query hash when autoPersistQueries is on, so it must change
        // whenever queryDocument changes.
        return "1c5f44d9c64b498cc9e1c0e179e2b0052d95476ee165636a1c76aef9a367a479";
    }

    /**
     * Data is both the raw and the wrapped type parameter, so no conversion is needed and the same
     * object is returned.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * One nullable object field. Its arguments map the server's childId to variable childId
         * and the server's role argument to variable memberRole, the same renaming as role:
         * $memberRole in the query text.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forObject("updateMemberRole", "updateMemberRole", new UnmodifiableMapBuilder(2).put("childId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "childId").build()).put("role", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "memberRole").build()).build(), true, Collections.emptyList())
        };

        /**
         * Null when the server returns null for the mutation field; the non-null UpdateMemberRole
         * fields are only checked once an object is present.
         */
        @Nullable
        final UpdateMemberRole updateMemberRole;

        /**
         * Cached fields are transient so they are skipped by Java serialization and volatile so a
         * value cached by one thread is seen by others.
         */
        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        /**
         * A separate flag is needed because 0 is a valid hash and cannot double as "not yet
         * computed".
         */
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable UpdateMemberRole updateMemberRole) {
            this.updateMemberRole = updateMemberRole;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null child writes a null object rather than skipping the field, so the
                    // field key is still emitted.
                    writer.writeObject(responseFields[0], updateMemberRole != null ? updateMemberRole.marshaller() : null);
                }
            };
        }

        @Nullable
        public UpdateMemberRole updateMemberRole() {
            return this.updateMemberRole;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe compare: two Data objects with null updateMemberRole are equal.
                return ((this.updateMemberRole == null) ? (that.updateMemberRole == null) : this.updateMemberRole.equals(that.updateMemberRole));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Starts at 1 × 1000003 = 1000003, then XORs in the child's hash, or 0 when it is
                // null, so a Data with null updateMemberRole always hashes to 1000003. Two threads
                // calling first at once may both compute, but they store the same value.
                int h = 1;
                h *= 1000003;
                h ^= (updateMemberRole == null) ? 0 : updateMemberRole.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        @Override
        public String toString() {
            // Built on first call from the child's own cached toString and reused after that; the
            // fields are final, so the text cannot go stale.
            if (memoizedToString == null) {
                memoizedToString = "Data{"
                        + "updateMemberRole=" + updateMemberRole
                        + "}";
            }
            return memoizedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for every response it maps.
             */
            final UpdateMemberRole.UpdateMemberRoleMapper updateMemberRoleMapper = new UpdateMemberRole.UpdateMemberRoleMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The inner ObjectReader is handed a reader scoped to the updateMemberRole object,
                // so the nested mapper sees that object's fields, not the top-level ones.
                final UpdateMemberRole updateMemberRole = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<UpdateMemberRole>() {
                    @Override
                    public UpdateMemberRole read(ResponseReader reader) {
                        return updateMemberRoleMapper.map(reader);
                    }
                });
                return new Data(updateMemberRole);
            }
        }
    }

    public static class UpdateMemberRole {
        /**
         * Index 0 is the non-null __typename string field used by both the mapper and the
         * marshaller.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        @NotNull
        final String typename;

        @NotNull
        private final UpdateMemberRoleMutation.UpdateMemberRole.Fragments fragments;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        public UpdateMemberRole(@NotNull String typename, @NotNull UpdateMemberRoleMutation.UpdateMemberRole.Fragments fragments) {
            // checkNotNull returns its argument, so check and assignment happen in one step; a
            // response lacking __typename fails here.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public UpdateMemberRoleMutation.UpdateMemberRole.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then the fragment fields into the same writer, so both end up on
         * one JSON object with no extra nesting level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], UpdateMemberRole.this.typename);
                    UpdateMemberRole.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateMemberRole) {
                UpdateMemberRole that = (UpdateMemberRole) o;
                // No null checks are needed because the constructor forbids null for both fields.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Two rounds of multiply-then-XOR: h = ((1000003 ^ typename.hashCode()) × 1000003)
                // ^ fragments.hashCode(), with int overflow wrapping silently, which is harmless
                // for hashing.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        @Override
        public String toString() {
            if (memoizedToString == null) {
                memoizedToString = "UpdateMemberRole{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return memoizedToString;
        }

        public static final class UpdateMemberRoleMapper implements ResponseFieldMapper<UpdateMemberRole> {
            final UpdateMemberRoleMutation.UpdateMemberRole.Fragments.FragmentsMapper fragmentsMapper = new UpdateMemberRoleMutation.UpdateMemberRole.Fragments.FragmentsMapper();

            @Override
            public UpdateMemberRole map(ResponseReader reader) {
                // Order matters only in that both reads use the same reader; __typename is read
                // first, then the fragment mapper reads its own fields from that same object.
                final String __typename = reader.readString(responseFields[0]);
                final UpdateMemberRoleMutation.UpdateMemberRole.Fragments fragments = fragmentsMapper.map(reader);
                return new UpdateMemberRole(__typename, fragments);
            }
        }

        /**
         * Groups the fragment data spread into this object. FamilyMemberFragment is the only
         * fragment and it is required, so a Fragments value always carries one.
         */
        public static class Fragments {
            @NotNull
            final FamilyMemberFragment familyMemberFragment;

            private transient volatile String memoizedToString;

            private transient volatile int memoizedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull FamilyMemberFragment familyMemberFragment) {
                // A null fragment fails here, so a response that yields no FamilyMemberFragment
                // makes the whole UpdateMemberRole mapping throw.
                this.familyMemberFragment = Utils.checkNotNull(familyMemberFragment, "familyMemberFragment == null");
            }

            @NotNull
            public FamilyMemberFragment familyMemberFragment() {
                return this.familyMemberFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the current object
                        // instead of nesting them under a key, mirroring the
                        // ...FamilyMemberFragment spread in the query.
                        writer.writeFragment(familyMemberFragment.marshaller());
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
                    // Equality rests only on the fragment, which is non-null, so it needs no null
                    // check.
                    return this.familyMemberFragment.equals(that.familyMemberFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    // Same scheme as Data.hashCode: 1000003 XOR the fragment's hash.
                    int h = 1;
                    h *= 1000003;
                    h ^= familyMemberFragment.hashCode();
                    memoizedHashCode = h;
                    hashCodeComputed = true;
                }
                return memoizedHashCode;
            }

            @Override
            public String toString() {
                if (memoizedToString == null) {
                    memoizedToString = "Fragments{"
                            + "familyMemberFragment=" + familyMemberFragment
                            + "}";
                }
                return memoizedToString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment field keyed on __typename with an empty condition list, so the
                 * fragment is read without any type-condition filter.
                 */
                static final ResponseField[] responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Built once per FragmentsMapper, which is itself built once per
                 * UpdateMemberRoleMapper.
                 */
                final FamilyMemberFragment.Mapper familyMemberFragmentMapper = new FamilyMemberFragment.Mapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // The ObjectReader receives a reader over the same object the parent mapper is
                    // reading, so FamilyMemberFragment.Mapper pulls user, role, currentRobot,
                    // isAdmin and createdAt straight from the updateMemberRole object.
                    FamilyMemberFragment familyMemberFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<FamilyMemberFragment>() {
                        @Override
                        public FamilyMemberFragment read(ResponseReader reader) {
                            return familyMemberFragmentMapper.map(reader);
                        }
                    });
                    return new Fragments(familyMemberFragment);
                }
            }
        }
    }

    /**
     * Carries the two inputs both as typed fields for the marshaller and as a name-to-value map
     * for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String childId;

        @NotNull
        private final String memberRole;

        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists childId before memberRole. It
         * is transient, so Java serialization skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and unchecked: the outer constructor is the path shown that builds
         * Variables, and it has already rejected nulls.
         */
        Variables(@NotNull String childId, @NotNull String memberRole) {
            this.childId = childId;
            this.memberRole = memberRole;
            // The map keys must match the $childId and $memberRole names in queryDocument, not the
            // server argument name role.
            this.valueMap.put("childId", childId);
            this.valueMap.put("memberRole", memberRole);
        }

        // Writes the variables into the request.
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // childId goes through the ID custom-scalar adapter to match $childId: ID!,
                    // while memberRole is a plain string matching $memberRole: String!; the keys
                    // are the variable names.
                    writer.writeCustom("childId", CustomType.ID, childId);
                    writer.writeString("memberRole", memberRole);
                }
            };
        }

        // Returns the variables by name.
        @Override
        public Map<String, Object> valueMap() {
            // A read-only view of the live map rather than a copy. The map is filled only in the
            // constructor, so the view never changes afterwards.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    
}
