/*
 * Builds a GraphQL mutation that sends one FeedbackInput to the server and turns the reply into
 * typed, immutable objects. The constructor wraps the input in Variables, which serves both as the
 * marshaller that writes it under the name "feedbackInput" and as a read-only value map.
 * composeRequestBody hands the whole operation to Apollo's request composer, which pulls the
 * document, operationId and variables back through the accessors below. Replies are parsed
 * top-down: Data.Mapper reads createFeedback through CreateFeedback.Mapper, which reads its
 * scalars and passes the nested feedbackCategory and robot objects to their own mappers. Those two
 * mappers read __typename and then read the matching fragment from the same reader level. Every
 * response class can also marshal itself back out in the same field order, and it caches its
 * hashCode and toString on first use, which works because all of its data fields are final.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedbackInput;

import app.fragment.FeedbackCategoryFragment;
import app.fragment.RobotInfoFragment;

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

public final class CreateFeedbackMutation implements ApolloOperation.Mutation<CreateFeedbackMutation.Data, CreateFeedbackMutation.Data, CreateFeedbackMutation.Variables> {
  /**
   * Minified once, when the class loads, and shared by every instance. Besides the mutation
   * itself, the text carries every fragment that FeedbackCategoryFragment and RobotInfoFragment
   * select, directly or through nested spreads, so the server gets a complete document. The
   * top-level selection (__typename, id, feedbackCategory, robot, content) has to stay in step
   * with CreateFeedback.RESPONSE_FIELDS, because the mappers only read the fields named there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createFeedback($feedbackInput: FeedbackInput!) {\n"
        + "  createFeedback(feedbackInput: $feedbackInput) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    feedbackCategory {\n"
        + "      __typename\n"
        + "      ...FeedbackCategoryFragment\n"
        + "    }\n"
        + "    robot {\n"
        + "      __typename\n"
        + "      ...RobotInfoFragment\n"
        + "    }\n"
        + "    content\n"
        + "  }\n"
        + "}\n"
        + "fragment FeedbackCategoryFragment on FeedbackCategory {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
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
        + "}"
  );

  /**
   * Gives the operation name, which matches the name after the "mutation" keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createFeedback";
    }
  };

  private final Variables variables;

  /**
   * Checks the input for null at once, so a missing input fails here with the message
   * "feedbackInput == null" and not later while the request body is being built.
   */
  public CreateFeedbackMutation(@NotNull FeedbackInput feedbackInput) {
    Utils.checkNotNull(feedbackInput, "feedbackInput == null");
    variables = new Variables(feedbackInput);
  }


  /**
   * Hands out a new mapper on each call; that mapper builds its own CreateFeedback.Mapper, so no
   * mapper state is shared between calls.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }


  @Override
  public String queryDocument()  {
    return QUERY_DOCUMENT;
  }

  /**
   * Passes both flags through unchanged; the composer decides from them whether the body carries
   * the document text, the operationId, or both, and it reads the variables through variables().
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(
      boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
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

  /**
   * Returns a fixed identifier that is not worked out from QUERY_DOCUMENT here, so editing the
   * document text does not change this value.
   */
  @Override
  public String operationId() {
    return "4d9d50eb246d30a5629ea68824f31d12b93e28a3d56e222e2c6fc7d4981d8dfe";
  }

  /**
   * Returns the argument as it is, because the wrapped type and the data type are both Data in
   * this operation's type parameters.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Holds the robot object from the reply. Its only direct field is __typename; every other robot
   * detail lives in fragments.robotInfoFragment, read from the same JSON object.
   */
  public static class Robot {
    /**
     * The mapper and the marshaller both use entry 0 for __typename.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    /**
     * The three cache fields are transient, so they are left out of serialization, and volatile,
     * so a value one thread computes is seen by other threads. If two threads race, each computes
     * the same value from the final fields, so either result is correct.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Robot(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename and then lets the fragment write its fields into the same writer, so the
     * fragment's fields end up flat in the robot object and not in a nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Robot) {
        Robot that = (Robot) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Mixes the fields in declaration order, with multiplications that wrap on overflow. With
     * typename hash t and fragments hash f the result is ((1 * 1000003 ^ t) * 1000003) ^ f.
     * hashCodeComputed, not a zero check, marks the cache as filled, so a hash that comes out as 0
     * is still cached.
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

    /**
     * Builds the string once. Any later change in the fragment's own toString output would not
     * show here after the first call.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Robot{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename first and then reads the fragment from the same reader position. A null
     * typename is rejected by the Robot constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Robot> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public Robot map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Robot(typename, fragments);
      }
    }

    /**
     * Groups the fragment data that the Robot selection spreads in; it holds one
     * RobotInfoFragment, which must not be null.
     */
    public static class Fragments {
      @NotNull
      final RobotInfoFragment robotInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull RobotInfoFragment robotInfoFragment) {
        this.robotInfoFragment = Utils.checkNotNull(robotInfoFragment, "robotInfoFragment == null");
      }

      /**
       * Uses writeFragment, not writeObject, so the fragment's fields merge into the enclosing
       * object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(robotInfoFragment.marshaller());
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
          return this.robotInfoFragment.equals(that.robotInfoFragment);
        }
        return false;
      }

      /**
       * Same scheme as the outer hashCode, with one field: the result is 1000003 ^
       * robotInfoFragment.hashCode().
       */
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= robotInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "robotInfoFragment=" + robotInfoFragment
            + "}";
        }
        return cachedToString;
      }

      /**
       * The fragment is read through a fragment field keyed on __typename, which lets the reader
       * match the fragment against the object's runtime type.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotInfoFragment.RobotInfoFragmentMapper robotInfoFragmentMapper = new RobotInfoFragment.RobotInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The Fragments constructor rejects null, so an object that yields no RobotInfoFragment
          // makes the mapping fail here and does not produce a half-built Robot.
          final RobotInfoFragment robotInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RobotInfoFragment>() {
            @Override
            public RobotInfoFragment read(ResponseReader reader) {
              return robotInfoFragmentMapper.map(reader);
            }
          });
          return new Fragments(robotInfoFragment);
        }
      }
    }
  }

  /**
   * Root of the parsed reply. It holds the createFeedback result, which may be absent.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's feedbackInput argument to a variable reference ("kind"
     * Variable, "variableName" feedbackInput), not a literal value, so the value is resolved from
     * this operation's Variables. The true flag marks the field as optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("createFeedback", "createFeedback", new UnmodifiableMapBuilder<String, Object>(1)
        .put("feedbackInput", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "feedbackInput")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns no created record; this is the only field Data holds.
     */
    @Nullable
    final CreateFeedback createFeedback;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable CreateFeedback createFeedback) {
      this.createFeedback = createFeedback;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null marshaller when there is no result, so a missing createFeedback is
          // written out as null and not skipped.
          writer.writeObject(RESPONSE_FIELDS[0], createFeedback != null ? createFeedback.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares in a null-safe way: two Data objects with no result are equal, and a Data with
        // no result never equals one that has a result.
        return (this.createFeedback == null) ? (that.createFeedback == null) : this.createFeedback.equals(that.createFeedback);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A missing result counts as 0, so for that case h is 1 * 1000003 ^ 0 = 1000003.
        h ^= (createFeedback == null) ? 0 : createFeedback.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "createFeedback=" + createFeedback
          + "}";
      }
      return cachedToString;
    }

    /**
     * The mapper that responseFieldMapper() returns. It keeps one CreateFeedback.Mapper for all
     * the objects it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateFeedback.Mapper createFeedbackMapper = new CreateFeedback.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Since the field is declared optional, whatever the reader gives back, null included,
        // goes straight into Data, which accepts null.
        final CreateFeedback createFeedback = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CreateFeedback>() {
          @Override
          public CreateFeedback read(ResponseReader reader) {
            return createFeedbackMapper.map(reader);
          }
        });
        return new Data(createFeedback);
      }
    }
  }

  /**
   * Holds the feedback category from the reply. Like Robot, it keeps only __typename directly and
   * reads the category's details through a fragment on the same object.
   */
  public static class FeedbackCategory {
    /**
     * The mapper and the marshaller both use entry 0 for __typename.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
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
     * Both arguments are required; a null one fails with the field name in the message.
     */
    public FeedbackCategory(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename, then the fragment's fields flat into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedbackCategory) {
        FeedbackCategory that = (FeedbackCategory) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two fields, combined as in Robot: ((1000003 ^ typename hash) * 1000003) ^ fragments hash.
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
        cachedToString = "FeedbackCategory{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads in the same order the marshaller writes: __typename, then the fragment at the same
     * level.
     */
    public static final class Mapper implements ResponseFieldMapper<FeedbackCategory> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public FeedbackCategory map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new FeedbackCategory(typename, fragments);
      }
    }

    /**
     * Wraps the single FeedbackCategoryFragment that the category selection spreads in.
     */
    public static class Fragments {
      @NotNull
      final FeedbackCategoryFragment feedbackCategoryFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull FeedbackCategoryFragment feedbackCategoryFragment) {
        this.feedbackCategoryFragment = Utils.checkNotNull(feedbackCategoryFragment, "feedbackCategoryFragment == null");
      }

      /**
       * writeFragment merges the fragment's id and name fields into the category object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(feedbackCategoryFragment.marshaller());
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
          return this.feedbackCategoryFragment.equals(that.feedbackCategoryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= feedbackCategoryFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "feedbackCategoryFragment=" + feedbackCategoryFragment
            + "}";
        }
        return cachedToString;
      }

      /**
       * Keys the fragment read on __typename so the reader can check the fragment's type
       * condition.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final FeedbackCategoryFragment.Mapper feedbackCategoryFragmentMapper = new FeedbackCategoryFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The mapped fragment must not be null, because the Fragments constructor checks it.
          final FeedbackCategoryFragment feedbackCategoryFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<FeedbackCategoryFragment>() {
            @Override
            public FeedbackCategoryFragment read(ResponseReader reader) {
              return feedbackCategoryFragmentMapper.map(reader);
            }
          });
          return new Fragments(feedbackCategoryFragment);
        }
      }
    }
  }

  /**
   * The created feedback record, with fields in the same order as the selection in QUERY_DOCUMENT.
   * The marshaller and the mapper both use index 0 to 4 of RESPONSE_FIELDS in that order.
   */
  public static class CreateFeedback {
    /**
     * The fourth constructor argument is the optional flag; only robot (index 3) is optional, and
     * it is the only field the constructor lets be null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("feedbackCategory", "feedbackCategory", null, false, Collections.emptyList()),
      ResponseField.forObject("robot", "robot", null, true, Collections.emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final FeedbackCategory feedbackCategory;

    @Nullable
    final Robot robot;

    @NotNull
    final String content;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Checks every field except robot, so a reply missing __typename, id, feedbackCategory or
     * content cannot become a CreateFeedback.
     */
    public CreateFeedback(@NotNull String typename, @NotNull String id,
        @NotNull FeedbackCategory feedbackCategory, @Nullable Robot robot,
        @NotNull String content) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.feedbackCategory = Utils.checkNotNull(feedbackCategory, "feedbackCategory == null");
      this.robot = robot;
      this.content = Utils.checkNotNull(content, "content == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The cast is needed because the array's element type is ResponseField, while
          // writeCustom takes the CustomTypeField subtype that forCustomType builds for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
          writer.writeObject(RESPONSE_FIELDS[2], feedbackCategory.marshaller());
          // An absent robot is written as null, which matches its optional field entry.
          writer.writeObject(RESPONSE_FIELDS[3], robot != null ? robot.marshaller() : null);
          writer.writeString(RESPONSE_FIELDS[4], content);
        }
      };
    }

    /**
     * robot is the only field compared in a null-safe way; the rest are non-null because the
     * constructor checked them.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateFeedback) {
        CreateFeedback that = (CreateFeedback) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.feedbackCategory.equals(that.feedbackCategory)
         && ((this.robot == null) ? (that.robot == null) : this.robot.equals(that.robot))
         && this.content.equals(that.content);
      }
      return false;
    }

    /**
     * Folds the five fields in declaration order: each step multiplies by 1000003 and XORs the
     * next hash. A null robot adds 0, so two records that differ only in one having no robot still
     * hash the same on the other four steps.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= feedbackCategory.hashCode();
        h *= 1000003;
        h ^= (robot == null) ? 0 : robot.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Calls the nested toString methods, which are cached in their own objects too, so later calls
     * cost only one null check at each level.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CreateFeedback{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "feedbackCategory=" + feedbackCategory + ", "
          + "robot=" + robot + ", "
          + "content=" + content
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one mapper for each nested object type and reuses them for every record it maps;
     * neither nested mapper keeps state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateFeedback> {
      final FeedbackCategory.Mapper feedbackCategoryMapper = new FeedbackCategory.Mapper();

      final Robot.Mapper robotMapper = new Robot.Mapper();

      @Override
      public CreateFeedback map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // Reads id as the ID custom type, which the reader turns into a String through its scalar
        // type adapters.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        // The anonymous ObjectReader is the bridge that lets the shared feedbackCategoryMapper
        // parse the nested JSON object.
        final FeedbackCategory feedbackCategory = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<FeedbackCategory>() {
          @Override
          public FeedbackCategory read(ResponseReader reader) {
            return feedbackCategoryMapper.map(reader);
          }
        });
        // Reads the optional robot, which the constructor allows to be null.
        final Robot robot = reader.readObject(RESPONSE_FIELDS[3], new ResponseReader.ObjectReader<Robot>() {
          @Override
          public Robot read(ResponseReader reader) {
            return robotMapper.map(reader);
          }
        });
        final String content = reader.readString(RESPONSE_FIELDS[4]);
        // Fields are read in RESPONSE_FIELDS order before construction, so any required field that
        // came back null makes the constructor fail after the whole object has been read.
        return new CreateFeedback(typename, id, feedbackCategory, robot, content);
      }
    }
  }

  /**
   * Carries the operation's one variable. It exposes the value in two ways: the marshaller for the
   * request body and valueMap for consumers that look variables up by name.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final FeedbackInput feedbackInput;

    /**
     * A LinkedHashMap keeps insertion order. It is transient, so it is not serialized along with
     * the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so within this code it is built by the outer constructor, which has already
     * checked the input for null.
     */
    Variables(@NotNull FeedbackInput feedbackInput) {
      this.feedbackInput = feedbackInput;
      this.valueMap.put("feedbackInput", feedbackInput);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "feedbackInput" has to match the $feedbackInput variable declared in
          // QUERY_DOCUMENT and the variableName in Data.RESPONSE_FIELDS; the input object marshals
          // its own fields.
          writer.writeObject("feedbackInput", feedbackInput.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace the variable, although the
      // FeedbackInput object inside is the same instance the constructor stored.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
