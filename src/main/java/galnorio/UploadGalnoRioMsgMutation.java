/*
 * Builds a GraphQL mutation for the Apollo runtime that uploads one message, passed as the
 * variable $msg, and parses the returned message record into immutable models. The constructor
 * wraps the input in Variables. The library then reads queryDocument, operationId and variables
 * through composeRequestBody. A response is parsed by DataMapper, which hands off to
 * GalnoRioMsgMapper and then to the Sender, Receiver and message mappers. Each of those picks a
 * concrete class by __typename. Every model's FIELDS array drives both its mapper and its
 * marshaller, so reading and writing share one field order. Each model lazily caches its hashCode
 * and toString.
 */
package galnorio;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.GalnoRioMsgTypeEnum;
import ai.ling.api.type.GalnoRioOperatorEnum;
import ai.ling.api.type.SendChatMessageInput;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data fills both the parsed-data and the wrapped-result type parameters, which is why wrapData
 * can hand back its argument unchanged. Variables is the only input carrier. A mutation object is
 * fixed once built, because the variables field is final and set only by the constructor.
 */
public final class UploadGalnoRioMsgMutation implements ApolloOperation.Mutation<UploadGalnoRioMsgMutation.Data, UploadGalnoRioMsgMutation.Data, UploadGalnoRioMsgMutation.Variables> {

  /**
   * Every field selected here has a slot in some FIELDS array below. Each inline fragment (User,
   * Robot, GalnoRioTextMsg, GalnoRioAudioMsg) has an As* class and a __typename condition in
   * its interface mapper. A selection added here also needs a FIELDS entry, a field, a mapper read
   * and a marshaller write, or these classes have nowhere to keep it. __typename is selected at
   * every level because every model here requires it.
   */
  public final static String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "mutation uploadGalnoRioMsg($msg: GalnoRioMsgInput!) {\n"
      + "  uploadGalnoRioMsg(galnoRioMsgInput: $msg) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    createdAt\n"
      + "    sender {\n"
      + "      __typename\n"
      + "      type\n"
      + "      operator {\n"
      + "        __typename\n"
      + "        ... on User {\n"
      + "          id\n"
      + "          nickname\n"
      + "        }\n"
      + "        ... on Robot {\n"
      + "          id\n"
      + "          udid\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    receiver {\n"
      + "      __typename\n"
      + "      type\n"
      + "      operator {\n"
      + "        __typename\n"
      + "        ... on User {\n"
      + "          id\n"
      + "          nickname\n"
      + "        }\n"
      + "        ... on Robot {\n"
      + "          id\n"
      + "          udid\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    message {\n"
      + "      __typename\n"
      + "      type\n"
      + "      ... on GalnoRioTextMsg {\n"
      + "        text\n"
      + "      }\n"
      + "      ... on GalnoRioAudioMsg {\n"
      + "        name\n"
      + "        duration\n"
      + "        md5\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * One shared anonymous instance, returned by name() on every mutation object, so all instances
   * report the same operation name.
   */
  public final static com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      // Matches the operation name written in QUERY_DOCUMENT ("mutation uploadGalnoRioMsg"). If
      // either is renamed, the other must be renamed to match.
      return "uploadGalnoRioMsg";
    }
  };

  /**
   * Built exactly once, in the constructor. variables() returns this same instance on every call,
   * so every caller sees one shared valueMap.
   */
  private final Variables variables;

  /**
   * The null check runs before Variables is built, so a Variables made through this constructor
   * never holds a null input. A null msg fails here with the message "msg == null" and no
   * operation object is created.
   */
  public UploadGalnoRioMsgMutation(@NotNull SendChatMessageInput msg) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(msg, "msg == null");
      variables = new Variables(msg);
  }

  @Override
  public String operationId() {
    // A fixed identifier returned as is. Nothing here computes it from QUERY_DOCUMENT, so editing
    // the query text leaves this value unchanged.
    return "c7620ee1413c26f6519a266c97725d11982ec8b6fdd84bee240654154c7db015";
  }

  @Override
  public String queryDocument() {
    // Returns the minified text, built once when the class loads, not the multi-line source string
    // shown above.
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, because the parsed type and the result type are both Data. No copy or conversion
    // happens between parsing and the caller.
    return data;
  }

  @Override
  public Variables variables() {
    // Returns the shared Variables instance; no copy is made per call.
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // A new DataMapper per call, and with it a fresh tree of nested mappers. The shown mappers
    // keep no per-read state beyond those sub-mapper references.
    return new Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Hands the whole operation, both flags and the adapters to the library composer unchanged.
    // This class decides nothing about the body's layout; the composer pulls the query text, id
    // and variables back out through this object's accessors.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    // Returns the same static OPERATION_NAME for every instance.
    return OPERATION_NAME;
  }

  /**
   * Holds the single mutation input in two forms that must agree: a name-to-value map for
   * valueMap(), and a marshaller that serializes the input under the same name.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Transient, so it is left out of Java serialization. A LinkedHashMap keeps insertion order,
     * though it only ever holds the one "msg" entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Same reference as the map entry. The marshaller reads this field instead of the map, so both
     * paths see one object.
     */
    @NotNull
    private final SendChatMessageInput input;

    /**
     * Package-private and not null-checked itself. It relies on the mutation constructor having
     * already rejected a null input.
     */
    Variables(@NotNull SendChatMessageInput input) {
      this.input = input;
      // The key "msg" must match $msg in QUERY_DOCUMENT and the variableName in Data.FIELDS. The
      // writer in marshaller() uses the same name. Renaming any one of the three without the others breaks
      // the binding.
      this.valueMap.put("msg", input);
    }

    /**
     * A fresh anonymous marshaller per call. It holds no state of its own, only the enclosing
     * Variables' input.
     */
    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      // The JSON shape under "msg" comes wholly from input.marshaller(). This class only names the
      // wrapper field and nests the input's own fields inside it.
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Writes from the input field, while valueMap() reads from the map. Both hold the same
          // reference, set once in the constructor.
          writer.writeObject("msg", input.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map, not a copy. Callers that try to put or remove get
      // UnsupportedOperationException from the wrapper.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Receiver-side operator abstraction. In this class it is implemented by AsUser1, AsRobot1 and
   * AsGalnoRioOperatorUnion1. Only marshaller() is shared, so a caller needs an instanceof check
   * and a cast to reach id, nickname or udid.
   */
  public interface Operator1Interface {
    /**
     * Each implementation writes its own field set. A User writes three fields, a Robot writes
     * three and the fallback writes only __typename.
     */
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();
    
    /**
     * Turns the operator object of a receiver into one of the three concrete classes. It chooses
     * the class by which type condition the response's __typename satisfies.
     */
    public static final class Operator1InterfaceMapper  implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Operator1Interface> {
      /**
       * Both entries read __typename and differ only in their type-condition list. Index 0 carries
       * the User condition and index 1 the Robot condition. The index passed to each reader.readFragment call
       * has to stay paired with the mapper it feeds.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename",Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"User"}))),
        ResponseField.forFragment("__typename", "__typename",Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"Robot"})))
      };

      /**
       * Each sub-mapper is created once per Operator1InterfaceMapper and reused on every map call.
       * The three sub-mappers keep no fields of their own, so reuse across reads carries nothing
       * over.
       */
      final AsUser1.AsUser1Mapper user1Mapper = new AsUser1.AsUser1Mapper();
      
      final AsRobot1.AsRobot1Mapper robot1Mapper = new AsRobot1.AsRobot1Mapper();
      
      final AsGalnoRioOperatorUnion1.AsGalnoRioOperatorUnion1Mapper operator1Mapper = new AsGalnoRioOperatorUnion1.AsGalnoRioOperatorUnion1Mapper();
      
      // Tries each concrete type in turn, falling back to the bare union.
      @Override
      public Operator1Interface map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readFragment yields null when __typename does not satisfy the User condition. Example:
        // {"__typename":"Robot","id":"r1","udid":"u1"} gives null here, then matches FIELDS[1],
        // and AsRobot1Mapper builds AsRobot1("Robot","r1","u1").
        AsUser1 user1 = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsUser1>() {
          @Override
          public AsUser1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return user1Mapper.map(reader);
          }
        });
        // Returns at the first match, so the Robot branch and the fallback are not read. Each
        // condition holds a single type name, so at most one of the two can match.
        if (user1 != null) {
          return user1;
        }
        // Reached only when the object is not a User. It uses the Robot condition in FIELDS[1]
        // with the Robot mapper.
        AsRobot1 robot1 = reader.readFragment(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsRobot1>() {
          @Override
          public AsRobot1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return robot1Mapper.map(reader);
          }
        });
        // A non-null Robot result ends the search before the fallback is tried.
        if (robot1 != null) {
          return robot1;
        }
        // Reached when __typename is neither User nor Robot, for example another member of the
        // union. The fallback keeps just the type name, and its constructor throws if even
        // __typename is missing.
        return operator1Mapper.map(reader);
      }
    }
  }

  /**
   * Receiver operator when the response type is User. id is required and nickname is optional, as
   * the nullable flags in FIELDS below state.
   */
  public static class AsUser1 implements Operator1Interface {
    /**
     * Index order is a contract: mapper and marshaller both address these entries as 0, 1 and 2.
     * The fourth argument is the nullable flag, false for __typename and id and true for nickname.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds the response's own __typename, normally "User". It is kept so that marshalling writes
     * back the same value that was read.
     */
    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * Null when the response omits nickname or sends it as null. equals, hashCode and toString
     * each treat null explicitly.
     */
    @Nullable
    final String nickname;

    /**
     * Filled on the first toString call. Every field is final, so the cached text never goes
     * stale.
     */
    private transient volatile String cachedToString;

    /**
     * Paired with hashCodeComputed. The hash is written before the flag, and both are volatile, so
     * a thread that sees the flag true also sees the finished hash.
     */
    private transient volatile int cachedHashCode;

    /**
     * Two threads racing on the first hashCode call may each compute the hash. They store the same
     * value, because the inputs are final.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename or id with NullPointerException, but takes a null nickname. The
     * mapper passes values through unchecked, so this is where a missing required field surfaces.
     */
    public AsUser1(@NotNull String typename, @NotNull String id, @Nullable String nickname) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      // Writes in FIELDS order. id goes through writeCustom with the CustomType.ID field, so the
      // registered scalar adapter serializes it, while the two plain strings are written directly.
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], nickname);
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    public boolean equals(Object o) {
      // Identity short-cut before any field comparison.
      if (o == this) {
        return true;
      }
      // Matches only AsUser1. An AsUser from the sender family with identical fields is therefore
      // not equal, because the two classes are unrelated.
      if (o instanceof UploadGalnoRioMsgMutation.AsUser1) {
        UploadGalnoRioMsgMutation.AsUser1 that = (UploadGalnoRioMsgMutation.AsUser1) o;
        // typename and id are non-null from the constructor, so they are compared directly. Only
        // nickname needs the null-aware comparison.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h=1, times 1000003 gives 1000003, then XOR typename's hash. Multiply again (int
      // overflow wraps) and XOR id's hash, then multiply and XOR nickname's hash. A null nickname
      // XORs 0, leaving the last product unchanged.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Builds the text once, with the class-name label "AsUser1{", and reuses it afterwards. A
      // null nickname prints as "null".
      if (cachedToString == null) {
        cachedToString = "AsUser1{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname
          + "}";
      }
      return cachedToString;
    }

    /**
     * Builds an AsUser1 from a reader already positioned on the operator object by
     * Operator1InterfaceMapper.
     */
    public static final class AsUser1Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsUser1> {
      @Override
      public AsUser1 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Each read uses the same FIELDS index as the marshaller, so reading and writing stay
        // symmetric.
        final String typename = reader.readString(FIELDS[0]);
        // The cast assumes the ID adapter produces a String. Any other type throws
        // ClassCastException here, before the constructor runs.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String nickname = reader.readString(FIELDS[2]);
        // A missing __typename or id reaches the constructor as null and fails its check there.
        return new AsUser1(typename, id, nickname);
      }
    }
  }

  /**
   * Receiver operator when the response type is Robot. It has the same structure as AsUser1, with
   * a nullable udid in place of nickname.
   */
  public static class AsRobot1 implements Operator1Interface {
    /**
     * Index 2 is udid with nullable true. The mapper and marshaller below both use index 2 for it.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("udid", "udid", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * Null when the response has no udid. It takes part in equals, hashCode and toString through
     * null-aware branches.
     */
    @Nullable
    final String udid;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename or id; udid may be null.
     */
    public AsRobot1(@NotNull String typename, @NotNull String id, @Nullable String udid) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.udid = udid;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes in the same three-step order that AsRobot1Mapper reads in.
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], udid);
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only AsRobot1, so a sender-side AsRobot never compares equal to it.
      if (o instanceof UploadGalnoRioMsgMutation.AsRobot1) {
        UploadGalnoRioMsgMutation.AsRobot1 that = (UploadGalnoRioMsgMutation.AsRobot1) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.udid == null) ? (that.udid == null) : this.udid.equals(that.udid));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same folding as AsUser1, with udid's hash, or 0 when udid is null, as the final term.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null udid contributes 0, so objects differing only by a null udid versus an absent one
        // cannot be told apart. Both are null here anyway.
        h ^= (udid == null) ? 0 : udid.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Computed lazily once. The label "AsRobot1{" separates it from the sender-side "AsRobot{".
      if (cachedToString == null) {
        cachedToString = "AsRobot1{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "udid=" + udid
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename, the custom id and udid in FIELDS order.
     */
    public static final class AsRobot1Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsRobot1> {
      @Override
      public AsRobot1 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String udid = reader.readString(FIELDS[2]);
        // The constructor enforces the non-null fields the reader may have left null.
        return new AsRobot1(typename, id, udid);
      }
    }
  }

  /**
   * Fallback receiver operator for any __typename other than User or Robot. It keeps only the type
   * name, so it has no id accessor.
   */
  public static class AsGalnoRioOperatorUnion1 implements Operator1Interface {
    /**
     * A single non-null __typename entry. The marshaller and the mapper both use index 0 only.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The only required value. A response missing __typename fails here even on the fallback path.
     */
    public AsGalnoRioOperatorUnion1(@NotNull String typename) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two fallbacks are equal exactly when their type names match.
      if (o instanceof UploadGalnoRioMsgMutation.AsGalnoRioOperatorUnion1) {
        UploadGalnoRioMsgMutation.AsGalnoRioOperatorUnion1 that = (UploadGalnoRioMsgMutation.AsGalnoRioOperatorUnion1) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with typename "A", whose String hash is 65: h = 1 * 1000003 = 1000003, then
      // 1000003 ^ 65 = 999938, which is cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Lazily built, with the label "AsGalnoRioOperatorUnion1{".
      if (cachedToString == null) {
        cachedToString = "AsGalnoRioOperatorUnion1{"
          + "__typename=" + typename
          + "}";
      }
      return cachedToString;
    }

    /**
     * Used by Operator1InterfaceMapper after both fragment reads have come back null.
     */
    public static final class AsGalnoRioOperatorUnion1Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsGalnoRioOperatorUnion1> {
      @Override
      public AsGalnoRioOperatorUnion1 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        return new AsGalnoRioOperatorUnion1(typename);
      }
    }
  }

  /**
   * Receiver half of the message record: a type enum plus the operator object. Its operator
   * belongs to the Operator1Interface family, not the sender's OperatorInterface family.
   */
  public static class Receiver {
    /**
     * type is declared as a plain string field. The mapper converts it to GalnoRioOperatorEnum,
     * and the marshaller converts it back with rawValue().
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("operator", "operator", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Always non-null once constructed. A null coming from the mapper is rejected by the
     * constructor.
     */
    @NotNull
    final GalnoRioOperatorEnum type;

    /**
     * One of AsUser1, AsRobot1 or AsGalnoRioOperatorUnion1 when built by ReceiverMapper.
     */
    @NotNull
    final Operator1Interface operator;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All three arguments are required. This is where a missing type string or operator object in
     * the response turns into a NullPointerException.
     */
    public Receiver(@NotNull String typename, @NotNull GalnoRioOperatorEnum type, @NotNull Operator1Interface operator) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      this.operator = com.apollographql.apollo.api.internal.Utils.checkNotNull(operator, "operator == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // rawValue() writes the enum back as its wire string, so a value read through
          // safeValueOf round-trips as text.
          writer.writeString(FIELDS[1], type.rawValue());
          // Nests the operator's own marshaller, so the operator subtype decides which fields
          // appear under "operator".
          writer.writeObject(FIELDS[2], operator.marshaller());
        }
      };
    }

    /**
     * Returns the interface type. Callers check for AsUser1 or AsRobot1 to reach id, since the
     * fallback class exposes no id.
     */
    @NotNull
    public Operator1Interface operatorInfo() {
      return this.operator;
    }
    
    /**
     * Returns the enum converted from the response's type string.
     */
    @NotNull
    public GalnoRioOperatorEnum operatorEnum() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only Receiver. A Sender with the same values is never equal to it.
      if (o instanceof UploadGalnoRioMsgMutation.Receiver) {
        UploadGalnoRioMsgMutation.Receiver that = (UploadGalnoRioMsgMutation.Receiver) o;
        // operator.equals falls to the concrete class, so a User operator and a Robot operator
        // with the same id still differ.
        return this.typename.equals(that.typename)
         && this.type.equals(that.type)
         && this.operator.equals(that.operator);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three steps of the multiply-then-XOR fold. The operator's hashCode is itself cached inside
      // the operator object.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // Uses the operator's own cached hash, so a receiver's first hashCode call may trigger the
        // operator's first computation.
        h ^= operator.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Embeds the operator's toString, for example "operator=AsUser1{...}".
      if (cachedToString == null) {
        cachedToString = "Receiver{"
          + "__typename=" + typename + ", "
          + "type=" + type + ", "
          + "operator=" + operator
          + "}";
      }
      return cachedToString;
    }

    /**
     * Parses one receiver object, handing the nested operator to an Operator1InterfaceMapper that
     * lives as long as this mapper.
     */
    public static final class ReceiverMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Receiver> {
      /**
       * Receiver uses the Operator1 family mapper. Swapping in OperatorInterfaceMapper would
       * produce sender-family classes that do not fit the constructor's parameter type.
       */
      final Operator1Interface.Operator1InterfaceMapper operatorMapper = new Operator1Interface.Operator1InterfaceMapper();
      
      @Override
      public Receiver map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Read as text first, because the enum conversion below needs the raw value.
        final String typeStr = reader.readString(FIELDS[1]);
        // A null string stays null and makes the constructor throw "type == null". A non-null
        // string goes through safeValueOf, so what an unrecognised string becomes depends on that
        // enum.
        final GalnoRioOperatorEnum type = typeStr != null ? GalnoRioOperatorEnum.safeValueOf(typeStr) : null;
        // The callback runs inside the operator object, where Operator1InterfaceMapper chooses the
        // concrete class.
        final Operator1Interface operator = reader.readObject(FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Operator1Interface>() {
          @Override
          public Operator1Interface read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return operatorMapper.map(reader);
          }
        });
        // The constructor is the only null check for the three values read above.
        return new Receiver(typename, type, operator);
      }
    }
  }

  /**
   * Sender operator when the response type is User. Its fields and behaviour match AsUser1, but it
   * implements OperatorInterface, so the two are never equal to each other.
   */
  public static class AsUser implements OperatorInterface {
    /**
     * Same order and nullable flags as AsUser1.FIELDS: __typename and id are required, nickname is
     * optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String nickname;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Requires typename and id; nickname may be null.
     */
    public AsUser(@NotNull String typename, @NotNull String id, @Nullable String nickname) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], nickname);
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Type-specific match: only another AsUser qualifies.
      if (o instanceof UploadGalnoRioMsgMutation.AsUser) {
        UploadGalnoRioMsgMutation.AsUser that = (UploadGalnoRioMsgMutation.AsUser) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same three-term fold as AsUser1, so an AsUser and an AsUser1 with equal fields share a
      // hash while comparing unequal.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsUser{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname
          + "}";
      }
      return cachedToString;
    }

    /**
     * Called by OperatorInterfaceMapper when __typename satisfies the User condition.
     */
    public static final class AsUserMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsUser> {
      @Override
      public AsUser map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String nickname = reader.readString(FIELDS[2]);
        return new AsUser(typename, id, nickname);
      }
    }
  }

  /**
   * Sender operator when the response type is Robot. It mirrors AsRobot1 but belongs to the
   * OperatorInterface family.
   */
  public static class AsRobot implements OperatorInterface {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("udid", "udid", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String udid;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsRobot(@NotNull String typename, @NotNull String id, @Nullable String udid) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.udid = udid;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], udid);
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only to another AsRobot; udid is compared null-aware.
      if (o instanceof UploadGalnoRioMsgMutation.AsRobot) {
        UploadGalnoRioMsgMutation.AsRobot that = (UploadGalnoRioMsgMutation.AsRobot) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.udid == null) ? (that.udid == null) : this.udid.equals(that.udid));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The fold ends with udid's hash, or 0 when udid is absent.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (udid == null) ? 0 : udid.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsRobot{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "udid=" + udid
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename, the custom-typed id (cast to String) and udid, in FIELDS order.
     */
    public static final class AsRobotMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsRobot> {
      @Override
      public AsRobot map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String udid = reader.readString(FIELDS[2]);
        return new AsRobot(typename, id, udid);
      }
    }
  }

  /**
   * Sender-side fallback for any __typename other than User or Robot. It stores only that name.
   */
  public static class AsGalnoRioOperatorUnion implements OperatorInterface {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsGalnoRioOperatorUnion(@NotNull String typename) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests on the type name alone.
      if (o instanceof UploadGalnoRioMsgMutation.AsGalnoRioOperatorUnion) {
        UploadGalnoRioMsgMutation.AsGalnoRioOperatorUnion that = (UploadGalnoRioMsgMutation.AsGalnoRioOperatorUnion) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same single-term fold as AsGalnoRioOperatorUnion1, so typename "A" again gives 999938.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsGalnoRioOperatorUnion{"
          + "__typename=" + typename
          + "}";
      }
      return cachedToString;
    }

    /**
     * Invoked by OperatorInterfaceMapper after both fragment reads come back null.
     */
    public static final class AsGalnoRioOperatorUnionMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsGalnoRioOperatorUnion> {
      @Override
      public AsGalnoRioOperatorUnion map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        return new AsGalnoRioOperatorUnion(typename);
      }
    }
  }

  /**
   * Sender-side operator abstraction, implemented in this class by AsUser, AsRobot and
   * AsGalnoRioOperatorUnion. Callers cast to the concrete class to reach id and the other fields.
   */
  public interface OperatorInterface {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    /**
     * Chooses the sender's operator class from __typename in the same way Operator1InterfaceMapper
     * does for the receiver.
     */
    public static final class OperatorInterfaceMapper  implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OperatorInterface> {
      /**
       * Index 0 holds the User condition and index 1 the Robot condition. Each readFragment call
       * below must keep using the index that matches its mapper.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename",Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"User"}))),
        ResponseField.forFragment("__typename", "__typename",Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"Robot"})))
      };

      /**
       * Created once per OperatorInterfaceMapper and reused for every map call.
       */
      final AsUser.AsUserMapper userMapper = new AsUser.AsUserMapper();

      final AsRobot.AsRobotMapper robotMapper = new AsRobot.AsRobotMapper();

      /**
       * Used only when neither condition matches.
       */
      final AsGalnoRioOperatorUnion.AsGalnoRioOperatorUnionMapper operatorUnionMapper = new AsGalnoRioOperatorUnion.AsGalnoRioOperatorUnionMapper();

      // Tries each concrete type in turn, falling back to the bare union.
      @Override
      public OperatorInterface map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Yields null unless __typename satisfies the User condition. For
        // {"__typename":"User","id":"u7","nickname":null} it returns AsUser("User","u7",null).
        AsUser user = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsUser>() {
          @Override
          public AsUser read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        if (user != null) {
          return user;
        }
        // Tried only after the User read came back null.
        AsRobot robot = reader.readFragment(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsRobot>() {
          @Override
          public AsRobot read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return robotMapper.map(reader);
          }
        });
        if (robot != null) {
          return robot;
        }
        // Last resort for an unlisted type name. It still throws if __typename itself is missing.
        return operatorUnionMapper.map(reader);
      }
    }
  }

  /**
   * Sender half of the message record. It uses the OperatorInterface family for its operator and
   * otherwise matches Receiver field for field.
   */
  public static class Sender {
    /**
     * Same three entries as Receiver.FIELDS. The mapper and marshaller address them by index 0, 1
     * and 2.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("operator", "operator", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Converted from the wire string by SenderMapper and written back with rawValue().
     */
    @NotNull
    final GalnoRioOperatorEnum type;

    /**
     * One of AsUser, AsRobot or AsGalnoRioOperatorUnion when built by SenderMapper.
     */
    @NotNull
    final OperatorInterface operator;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All three values are required. A null type from an absent response string fails here.
     */
    public Sender(@NotNull String typename, @NotNull GalnoRioOperatorEnum type, @NotNull OperatorInterface operator) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      this.operator = com.apollographql.apollo.api.internal.Utils.checkNotNull(operator, "operator == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], type.rawValue());
          writer.writeObject(FIELDS[2], operator.marshaller());
        }
      };
    }

    /**
     * Returns the interface type. Callers cast to AsUser or AsRobot for the id.
     */
    @NotNull
    public OperatorInterface operatorInfo() {
      return this.operator;
    }
    
    /**
     * The converted enum, never null after construction.
     */
    @NotNull
    public GalnoRioOperatorEnum operatorEnum() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Sender matches. The operator comparison falls to the concrete operator class.
      if (o instanceof UploadGalnoRioMsgMutation.Sender) {
        UploadGalnoRioMsgMutation.Sender that = (UploadGalnoRioMsgMutation.Sender) o;
        return this.typename.equals(that.typename)
                && this.type.equals(that.type)
                && this.operator.equals(that.operator);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds typename, type and the operator's cached hash with the 1000003 multiplier.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= operator.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Sender{"
                + "__typename=" + typename + ", "
                + "type=" + type + ", "
                + "operator=" + operator
                + "}";
      }
      return cachedToString;
    }

    /**
     * Parses one sender object. Its OperatorInterfaceMapper is created once and reused for every
     * sender this mapper reads.
     */
    public static final class SenderMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Sender> {
      /**
       * Must be the OperatorInterface family mapper, because the Sender constructor takes an
       * OperatorInterface.
       */
      final OperatorInterface.OperatorInterfaceMapper operatorMapper = new OperatorInterface.OperatorInterfaceMapper();

      @Override
      public Sender map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Raw type string, kept separate so a null can be caught before the enum lookup.
        final String typeStr = reader.readString(FIELDS[1]);
        // Null passes through as null and is rejected by the constructor. Any other string goes to
        // safeValueOf.
        final GalnoRioOperatorEnum type = typeStr != null ? GalnoRioOperatorEnum.safeValueOf(typeStr) : null;
        // The nested reader is scoped to the operator object, and the mapper there chooses the
        // subtype.
        final OperatorInterface operator = reader.readObject(FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OperatorInterface>() {
          @Override
          public OperatorInterface read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return operatorMapper.map(reader);
          }
        });
        // The constructor's checks are the only validation of the three values.
        return new Sender(typename, type, operator);
      }
    }
  }

  /**
   * Message payload abstraction. Unlike the operator interfaces it also exposes type(), so callers
   * can read the message kind without casting.
   */
  public interface MessageInterface {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    /**
     * Every implementation returns its non-null converted enum.
     */
    @NotNull
    GalnoRioMsgTypeEnum type();

    /**
     * Selects AsGalnoRioTextMsg, AsGalnoRioAudioMsg or the fallback AsGalnoRioMsgInterface from
     * the message's __typename.
     */
    public static final class MessageInterfaceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<MessageInterface> {
      /**
       * Both entries read __typename and differ only in the type name of their condition.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"GalnoRioTextMsg"}))),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"GalnoRioAudioMsg"})))
      };

      /**
       * The three sub-mappers are created once per MessageInterfaceMapper. GalnoRioMsgMapper holds
       * one such mapper.
       */
      final AsGalnoRioTextMsg.AsGalnoRioTextMsgMapper textMessageMapper = new AsGalnoRioTextMsg.AsGalnoRioTextMsgMapper();

      final AsGalnoRioAudioMsg.AsGalnoRioAudioMsgMapper audioMessageMapper = new AsGalnoRioAudioMsg.AsGalnoRioAudioMsgMapper();

      /**
       * Reached only when neither condition matches.
       */
      final AsGalnoRioMsgInterface.AsGalnoRioMsgInterfaceMapper interfaceMessageMapper = new AsGalnoRioMsgInterface.AsGalnoRioMsgInterfaceMapper();

      // Tries each concrete message type in turn, falling back to the bare interface.
      @Override
      public MessageInterface map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // FIELDS[0] carries the GalnoRioTextMsg condition and FIELDS[1] the GalnoRioAudioMsg
        // condition. Each index must stay paired with the mapper that follows it, and text is
        // tried before audio.
        AsGalnoRioTextMsg textMessage = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsGalnoRioTextMsg>() {
          @Override
          public AsGalnoRioTextMsg read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return textMessageMapper.map(reader);
          }
        });
        if (textMessage != null) {
          return textMessage;
        }
        // Reached only after the text condition did not match. For
        // {"__typename":"GalnoRioAudioMsg",...} this call yields the audio object.
        AsGalnoRioAudioMsg audioMessage = reader.readFragment(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsGalnoRioAudioMsg>() {
          @Override
          public AsGalnoRioAudioMsg read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return audioMessageMapper.map(reader);
          }
        });
        if (audioMessage != null) {
          return audioMessage;
        }
        // The fallback still needs both __typename and type, so a message missing type fails here
        // too.
        return interfaceMessageMapper.map(reader);
      }
    }
  }

  /**
   * Audio payload: a file name, a duration and an md5 string, all required by their FIELDS flags.
   */
  public static class AsGalnoRioAudioMsg implements MessageInterface {
    /**
     * Five entries in fixed order. duration is an int field and the rest are strings; the mapper
     * and marshaller both rely on indices 0 to 4.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("md5", "md5", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final GalnoRioMsgTypeEnum type;

    @NotNull
    final String name;

    /**
     * A primitive int, so this class has no null state for duration, unlike name and md5, which go
     * through checkNotNull.
     */
    final int duration;

    @NotNull
    final String md5;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Four reference arguments are null-checked; duration needs no check because it is primitive.
     */
    public AsGalnoRioAudioMsg(@NotNull String typename, @NotNull GalnoRioMsgTypeEnum type, @NotNull String name, int duration, @NotNull String md5) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
      // Stored as given; no range check is applied, so zero or negative values pass.
      this.duration = duration;
      this.md5 = com.apollographql.apollo.api.internal.Utils.checkNotNull(md5, "md5 == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes in FIELDS order, with the enum back as its raw string at index 1.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], type.rawValue());
          writer.writeString(FIELDS[2], name);
          // writeInt at index 3 matches the forInt entry. Using writeString there would break the
          // pairing with the mapper's readInt.
          writer.writeInt(FIELDS[3], duration);
          writer.writeString(FIELDS[4], md5);
        }
      };
    }

    /**
     * Returns the integer exactly as the response carried it; this class attaches no unit to it.
     */
    public int duration() {
      return this.duration;
    }

    @NotNull
    public String md5() {
      return this.md5;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares all five fields, with duration compared by value.
      if (o instanceof UploadGalnoRioMsgMutation.AsGalnoRioAudioMsg) {
        UploadGalnoRioMsgMutation.AsGalnoRioAudioMsg that = (UploadGalnoRioMsgMutation.AsGalnoRioAudioMsg) o;
        return this.typename.equals(that.typename)
                && this.type.equals(that.type)
                && this.name.equals(that.name)
                && this.duration == that.duration
                && this.md5.equals(that.md5);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five fold steps. duration enters as its own int value, not through a boxed hashCode.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // An int's hash is the int itself, so XORing the raw value is consistent. For example,
        // duration 30 XORs 30 into the running product.
        h ^= this.duration;
        h *= 1000003;
        h ^= md5.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Cached on first use and labelled "AsGalnoRioAudioMsg{".
        cachedToString = "AsGalnoRioAudioMsg{"
                + "__typename=" + typename + ", "
                + "type=" + type + ", "
                + "name=" + name + ", "
                + "duration=" + duration + ", "
                + "md5=" + md5
                + "}";
      }
      return cachedToString;
    }

    /**
     * Satisfies MessageInterface.type() with the converted enum.
     */
    @Override
    @NotNull
    public GalnoRioMsgTypeEnum type() {
      return type;
    }

    /**
     * Reads the five FIELDS entries in order and hands them to the constructor unchecked.
     */
    public static final class AsGalnoRioAudioMsgMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsGalnoRioAudioMsg> {
      @Override
      public AsGalnoRioAudioMsg map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String typeStr = reader.readString(FIELDS[1]);
        // A null type string becomes null and fails the constructor's check; other strings go
        // through safeValueOf.
        final GalnoRioMsgTypeEnum type = typeStr != null ? GalnoRioMsgTypeEnum.safeValueOf(typeStr) : null;
        final String name = reader.readString(FIELDS[2]);
        // Assigned straight into an int. Only the constructor's checks on the other fields guard
        // against missing values.
        final int duration = reader.readInt(FIELDS[3]);
        final String md5 = reader.readString(FIELDS[4]);
        // Any missing required string or type surfaces here as a NullPointerException from the
        // constructor.
        return new AsGalnoRioAudioMsg(typename, type, name, duration, md5);
      }
    }
  }

  /**
   * Typed message for the GalnoRioTextMsg fragment. text is non-null, matching its false flag in
   * FIELDS.
   */
  public static class AsGalnoRioTextMsg  implements MessageInterface {
    /**
     * Three entries in fixed order: __typename, type and text. The mapper and marshaller below use
     * the same indices.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final GalnoRioMsgTypeEnum type;

    /**
     * Required; the constructor rejects null.
     */
    @NotNull
    final String text;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All three arguments are null-checked.
     */
    public AsGalnoRioTextMsg(@NotNull String typename, @NotNull GalnoRioMsgTypeEnum type, @NotNull String text) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      this.text = com.apollographql.apollo.api.internal.Utils.checkNotNull(text, "text == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The enum goes back out as its raw string at index 1.
          writer.writeString(FIELDS[1], type.rawValue());
          writer.writeString(FIELDS[2], text);
        }
      };
    }

    @NotNull
    public String text() {
      return this.text;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another AsGalnoRioTextMsg matches; all three fields are compared.
      if (o instanceof UploadGalnoRioMsgMutation.AsGalnoRioTextMsg) {
        UploadGalnoRioMsgMutation.AsGalnoRioTextMsg that = (UploadGalnoRioMsgMutation.AsGalnoRioTextMsg) o;
        return this.typename.equals(that.typename)
                && this.type.equals(that.type)
                && this.text.equals(that.text);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-step fold of typename, type and text hashes, computed once and cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // text's String hash is the final term of the fold.
        h ^= text.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Lazily built and labelled "AsGalnoRioTextMsg{"; the full text is included.
      if (cachedToString == null) {
        cachedToString = "AsGalnoRioTextMsg{"
                + "__typename=" + typename + ", "
                + "type=" + type + ", "
                + "text=" + text
                + "}";
      }
      return cachedToString;
    }

    @Override
    @NotNull
    public GalnoRioMsgTypeEnum type() {
      return type;
    }

    /**
     * Reached through MessageInterfaceMapper when __typename satisfies the text condition.
     */
    public static final class AsGalnoRioTextMsgMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsGalnoRioTextMsg> {
      @Override
      public AsGalnoRioTextMsg map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String typeStr = reader.readString(FIELDS[1]);
        // A null string is left null so that the constructor rejects it.
        final GalnoRioMsgTypeEnum type = typeStr != null ? GalnoRioMsgTypeEnum.safeValueOf(typeStr) : null;
        final String text = reader.readString(FIELDS[2]);
        return new AsGalnoRioTextMsg(typename, type, text);
      }
    }
  }

  /**
   * Fallback message for any __typename other than the text or audio type. It keeps only the type
   * name and the kind enum.
   */
  public static class AsGalnoRioMsgInterface implements MessageInterface {
    /**
     * Two entries: the mapper and marshaller read and write __typename and type only.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final GalnoRioMsgTypeEnum type;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, so even the fallback needs a type from the response.
     */
    public AsGalnoRioMsgInterface(@NotNull String typename, @NotNull GalnoRioMsgTypeEnum type) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the raw enum string back, mirroring the mapper's safeValueOf conversion.
          writer.writeString(FIELDS[1], type.rawValue());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only another fallback message with the same type name and enum.
      if (o instanceof UploadGalnoRioMsgMutation.AsGalnoRioMsgInterface) {
        UploadGalnoRioMsgMutation.AsGalnoRioMsgInterface that = (UploadGalnoRioMsgMutation.AsGalnoRioMsgInterface) o;
        return this.typename.equals(that.typename)
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step fold over typename and type.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsGalnoRioMsgInterface{"
          + "__typename=" + typename + ", "
          + "type=" + type
          + "}";
      }
      return cachedToString;
    }

    /**
     * Lets callers read the message kind even when the concrete payload class was not matched.
     */
    @Override
    @NotNull
    public GalnoRioMsgTypeEnum type() {
      return type;
    }

    public static final class AsGalnoRioMsgInterfaceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsGalnoRioMsgInterface> {
      @Override
      public AsGalnoRioMsgInterface map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String typeStr = reader.readString(FIELDS[1]);
        // Same null-then-safeValueOf handling as the other message mappers.
        final GalnoRioMsgTypeEnum type = typeStr != null ? GalnoRioMsgTypeEnum.safeValueOf(typeStr) : null;
        return new AsGalnoRioMsgInterface(typename, type);
      }
    }
  }

  /**
   * Root record returned by the mutation: ids and timestamp plus three nested objects. Every field
   * is required by the constructor.
   */
  public static class GalnoRioMsg {
    /**
     * Six entries. Indices 3 to 5 are objects written and read through their own mappers and
     * marshallers, so this order has to match the mapper and marshaller below.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("sender", "sender", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("receiver", "receiver", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Kept as a String, although FIELDS reads it through the ID custom type.
     */
    @NotNull
    final String id;

    /**
     * Kept as the String produced by the DATETIME adapter; it is not parsed into a date here.
     */
    @NotNull
    final String createdAt;

    @NotNull
    final Sender sender;

    @NotNull
    final Receiver receiver;

    /**
     * One of the three MessageInterface classes chosen by MessageInterfaceMapper.
     */
    @NotNull
    final MessageInterface message;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null for any of the six arguments. This is where a missing nested object in the
     * response fails.
     */
    public GalnoRioMsg(@NotNull String typename, @NotNull String id, @NotNull String createdAt, @NotNull Sender sender, @NotNull Receiver receiver, @NotNull MessageInterface message) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.createdAt = com.apollographql.apollo.api.internal.Utils.checkNotNull(createdAt, "createdAt == null");
      this.sender = com.apollographql.apollo.api.internal.Utils.checkNotNull(sender, "sender == null");
      this.receiver = com.apollographql.apollo.api.internal.Utils.checkNotNull(receiver, "receiver == null");
      this.message = com.apollographql.apollo.api.internal.Utils.checkNotNull(message, "message == null");
    }

    @NotNull
    public String createdAt() {
      return this.createdAt;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Called by Data's marshaller. It writes the scalar fields and then nests each child's own
     * marshaller.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // Written through the DATETIME custom field, so the registered adapter formats the
          // stored string.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], createdAt);
          // Each nested object writes itself. Sender and Receiver have concrete marshaller
          // methods, while message dispatches by subtype.
          writer.writeObject(FIELDS[3], sender.marshaller());
          writer.writeObject(FIELDS[4], receiver.marshaller());
          // The message subtype decides whether text, audio fields or only type appear under
          // "message".
          writer.writeObject(FIELDS[5], message.marshaller());
        }
      };
    }

    /**
     * Returns the interface type. Callers check type() or the concrete class before reading text
     * or audio fields.
     */
    @NotNull
    public MessageInterface message() {
      return this.message;
    }

    @NotNull
    public Receiver receiver() {
      return this.receiver;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another GalnoRioMsg matches, and the comparison descends into all three nested
      // objects.
      if (o instanceof UploadGalnoRioMsgMutation.GalnoRioMsg) {
        UploadGalnoRioMsgMutation.GalnoRioMsg that = (UploadGalnoRioMsgMutation.GalnoRioMsg) o;
        // Every field is non-null, so no null branches are needed; nested equals compares concrete
        // classes.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.createdAt.equals(that.createdAt)
         && this.sender.equals(that.sender)
         && this.receiver.equals(that.receiver)
         && this.message.equals(that.message);
      }
      return false;
    }

    @NotNull
    public Sender sender() {
      return this.sender;
    }

    @Override
    public int hashCode() {
      // Six-step fold. The nested hashes are each cached in their own objects, so later calls only
      // reuse stored values.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= sender.hashCode();
        h *= 1000003;
        h ^= receiver.hashCode();
        h *= 1000003;
        // The message hash comes from whichever payload class was built.
        h ^= message.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built once; nested toString calls are cached in their own objects too.
      if (cachedToString == null) {
        // Labelled with the response field name UploadGalnoRioMsg, not the class name. Searching
        // logs for "GalnoRioMsg{" will not find it.
        cachedToString = "UploadGalnoRioMsg{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "createdAt=" + createdAt + ", "
          + "sender=" + sender + ", "
          + "receiver=" + receiver + ", "
          + "message=" + message
          + "}";
      }
      return cachedToString;
    }

    /**
     * Parses the mutation's root object and delegates the three nested objects to mappers held for
     * its lifetime.
     */
    public static final class GalnoRioMsgMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<GalnoRioMsg> {
      final Sender.SenderMapper senderMapper = new Sender.SenderMapper();

      final Receiver.ReceiverMapper receiverMapper = new Receiver.ReceiverMapper();

      /**
       * Holds a MessageInterfaceMapper, which in turn holds the three payload mappers.
       */
      final MessageInterface.MessageInterfaceMapper messageMapper = new MessageInterface.MessageInterfaceMapper();
      
      @Override
      public GalnoRioMsg map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads follow FIELDS order from index 0 to 5, matching the marshaller's write order.
        final String typename = reader.readString(FIELDS[0]);
        // The cast requires the ID adapter to yield a String; otherwise ClassCastException is
        // thrown here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // Same cast rule for the DATETIME adapter's result.
        final String createdAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        // The callback runs scoped to the sender object, where SenderMapper reads its three
        // fields.
        final Sender sender = reader.readObject(FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Sender>() {
          @Override
          public Sender read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return senderMapper.map(reader);
          }
        });
        final Receiver receiver = reader.readObject(FIELDS[4], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Receiver>() {
          @Override
          public Receiver read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return receiverMapper.map(reader);
          }
        });
        // The message object's subtype is chosen inside MessageInterfaceMapper.
        final MessageInterface message = reader.readObject(FIELDS[5], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<MessageInterface>() {
          @Override
          public MessageInterface read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return messageMapper.map(reader);
          }
        });
        // The constructor rejects any of the six values that came back null.
        return new GalnoRioMsg(typename, id, createdAt, sender, receiver, message);
      }
    }
  }

  /**
   * Top-level result of the mutation. It holds the single uploadGalnoRioMsg field, which may be
   * null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map binds galnoRioMsgInput to the variable named "msg". The fifth argument,
     * true, marks the field as nullable.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("uploadGalnoRioMsg", "uploadGalnoRioMsg", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(1)
        .put("galnoRioMsgInput", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "msg")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable, so a response without uploadGalnoRioMsg still produces a Data. Callers must
     * check getUploadGalnoRioMsg() before reaching into the message.
     */
    @Nullable
    final GalnoRioMsg uploadGalnoRioMsg;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Accepts null, unlike every nested model's constructor.
     */
    public Data(@Nullable GalnoRioMsg uploadGalnoRioMsg) {
      this.uploadGalnoRioMsg = uploadGalnoRioMsg;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes a null object when the field is absent, otherwise nests the record's
          // marshaller.
          writer.writeObject(FIELDS[0], uploadGalnoRioMsg != null ? uploadGalnoRioMsg.marshaller() : null);
        }
      };
    }

    /**
     * May return null; see the field's rule.
     */
    @Nullable
    public GalnoRioMsg uploadGalnoRioMsg() {
      return this.uploadGalnoRioMsg;
    }

    /**
     * Lazily built; a null field prints as "uploadGalnoRioMsg=null".
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "uploadGalnoRioMsg=" + uploadGalnoRioMsg
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UploadGalnoRioMsgMutation.Data) {
        UploadGalnoRioMsgMutation.Data that = (UploadGalnoRioMsgMutation.Data) o;
        // Null-aware comparison: two Data objects that both lack the record are equal.
        return ((this.uploadGalnoRioMsg == null) ? (that.uploadGalnoRioMsg == null) : this.uploadGalnoRioMsg.equals(that.uploadGalnoRioMsg));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Single-step fold, cached after the first call.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null record, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 stays 1000003.
        h ^= (uploadGalnoRioMsg == null) ? 0 : uploadGalnoRioMsg.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Entry point that responseFieldMapper() returns. It reads the one root field and wraps it in
     * Data.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every read made through that mapper. responseFieldMapper() on the
       * mutation builds a new DataMapper on each call.
       */
      final GalnoRioMsg.GalnoRioMsgMapper uploadGalnoRioMsgMapper = new GalnoRioMsg.GalnoRioMsgMapper();
      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The result, possibly null because FIELDS marks this field nullable, goes into Data
        // without a further check.
        final GalnoRioMsg uploadGalnoRioMsg = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<GalnoRioMsg>() {
          @Override
          public GalnoRioMsg read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return uploadGalnoRioMsgMapper.map(reader);
          }
        });
        // Data's constructor accepts the null, so a null record yields a Data instead of an
        // exception.
        return new Data(uploadGalnoRioMsg);
      }
    }
  }
}
