/*
 * Defines a GraphQL query for the Apollo Android client that fetches the galnoRioNewMsg list for
 * an optional msgId and turns the JSON response into Java objects. The outer class supplies the
 * minified document, the operation name, a fixed id and the Variables. responseFieldMapper hands
 * the client a DataMapper, which sends each list element through GalnoRioNewMsgMapper and from
 * there into the sender, receiver and message mappers. Union and interface fields are resolved by
 * trying typed fragments in a fixed order, then falling back to a class that holds only __typename
 * and, for messages, the type. Each response class can also marshal itself back through a
 * ResponseWriter, caches its toString and hashCode, and compares by value.
 */
package galnorio;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.GalnoRioMsgTypeEnum;
import ai.ling.api.type.GalnoRioOperatorEnum;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 亲情聊天最新消息查询
 */
public final class GalnoRioNewMsgQuery implements ApolloOperation.Query<GalnoRioNewMsgQuery.Data, GalnoRioNewMsgQuery.Data, GalnoRioNewMsgQuery.Variables> {
  /**
   * The document is minified once, at class load. Its selections must line up with the FIELDS
   * arrays below, because each mapper reads only the fields its FIELDS array names. Adding a field
   * therefore means adding it here, to the matching FIELDS array, and to that class's mapper and
   * marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query galnoRioNewMsg($msgId:ID) {\n"
      + "  galnoRioNewMsg(msgId: $msgId) {\n"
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
   * A single shared OperationName whose value matches the operation name inside QUERY_DOCUMENT;
   * name() returns this same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "galnoRioNewMsg";
    }
  };

  private final GalnoRioNewMsgQuery.Variables variables;

  /**
   * msgId itself must be a non-null Input, but it may be absent or hold a null value. The
   * Variables built from it are created once and reused by every request made with this query
   * instance.
   */
  public GalnoRioNewMsgQuery(@NotNull Input<String> msgId) {
    Utils.checkNotNull(msgId, "msgId == null");
    variables = new GalnoRioNewMsgQuery.Variables(msgId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Body building is left to Apollo's composer, which takes the operation name, operationId(),
    // queryDocument() and variables() from this object. The two flags decide whether the document,
    // the persisted-query id or both go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the response type and the wrapped type, so the parsed value passes through
    // unchanged.
    return data;
  }

  @Override
  public GalnoRioNewMsgQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GalnoRioNewMsgQuery.Data> responseFieldMapper() {
    // A fresh DataMapper is built on each call. Its field initialisers create its nested mappers,
    // and it keeps no per-response state, so two responses mapped with it give independent
    // results.
    return new GalnoRioNewMsgQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed identifier used when persisted queries are on. It does not depend on the msgId
    // value, so every instance of this query reports the same id.
    return "37b28ff2dfd146cadf87f66ca3ec29de1f4dc62615370f66d67387d9c1a82ba8";
  }

  /**
   * Holds the single optional msgId argument in two forms: the Input, used for marshalling, and a
   * name-to-value map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> msgId;

    /**
     * An insertion-ordered map that is filled only in the constructor. It is transient, so Java
     * serialisation of Variables leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so Variables are built through the query constructor, which has already
     * rejected a null Input.
     */
    Variables(Input<String> msgId) {
      this.msgId = msgId;
      // An absent input leaves the map empty. A defined input whose value is null stores msgId
      // mapped to null, so valueMap() tells an omitted argument apart from an explicit null.
      if (msgId.defined) {
        valueMap.put("msgId", msgId.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined test as the constructor, so the written variables match
          // valueMap(). An absent msgId writes nothing; a defined null writes msgId as null
          // through the ID custom type.
          if (Variables.this.msgId.defined) {
            writer.writeCustom("msgId", CustomType.ID, Variables.this.msgId.value != null ? Variables.this.msgId.value : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the constructor's map; callers cannot add or remove entries through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response. galnoRioNewMsg is a required list, but it may be empty.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map holds no value. It marks msgId as a Variable reference, so the field's
     * arguments are resolved from this query's Variables when the response is read or cached. The
     * false flag makes the list itself non-nullable.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("galnoRioNewMsg", "galnoRioNewMsg", new UnmodifiableMapBuilder<String, Object>(1)
        .put("msgId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "msgId")
        .build()).build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final List<GalnoRioNewMsg> galnoRioNewMsg;

    /**
     * Filled on the first toString call. It is volatile so that other threads see a complete
     * string, and a race between two first calls only builds the same string twice.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    /**
     * Set after cachedHashCode is written, and both fields are volatile, so a thread that reads
     * true here also sees the stored hash. A separate flag is needed because 0 is a valid hash and
     * could not mark the not-yet-computed state.
     */
    private volatile boolean hashCodeComputed;

    /**
     * Only a null list reference is rejected, with the message galnoRioNewMsg == null; an empty
     * list is accepted.
     */
    public Data(@NotNull List<GalnoRioNewMsg> galnoRioNewMsg) {
      this.galnoRioNewMsg = Utils.checkNotNull(galnoRioNewMsg, "galnoRioNewMsg == null");
    }

    @NotNull
    public List<GalnoRioNewMsg> galnoRioNewMsg() {
      return this.galnoRioNewMsg;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings("unchecked")
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under FIELDS[0] and hands the elements to the list writer below, which
          // nests each one as an object.
          writer.writeList(FIELDS[0], galnoRioNewMsg, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw items are cast back to GalnoRioNewMsg, which holds because only this
              // class's list is passed to writeList.
              for (GalnoRioNewMsg item : (List<GalnoRioNewMsg>) items) {
                // Each element marshals itself, so its sender, receiver and message are written in
                // turn by their own marshallers.
                listItemWriter.writeObject(item.responseFieldMarshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The list's toString calls each element's toString, which is cached on that element, so
      // building this string the first time also fills those caches.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "galnoRioNewMsg=" + galnoRioNewMsg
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
        // Uses list equality: same size and element-by-element equals in order. Two Data objects
        // holding the same messages in a different order are not equal.
        return this.galnoRioNewMsg.equals(that.galnoRioNewMsg);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A multiply-then-xor fold starting from 1. For an empty list, whose hashCode is 1, h
      // becomes 1 * 1000003 = 1000003, and then 1000003 ^ 1 = 1000002.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.galnoRioNewMsg.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One element mapper is shared by every list item. It holds only other mappers, so reusing
       * it across items carries no state from one item to the next.
       */
      final GalnoRioNewMsg.GalnoRioNewMsgMapper galnoRioNewMsgMapper = new GalnoRioNewMsg.GalnoRioNewMsgMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as an object through galnoRioNewMsgMapper. An empty list in
        // the response yields a Data with an empty list.
        final List<GalnoRioNewMsg> galnoRioNewMsg = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<GalnoRioNewMsg>() {
          @Override
          public GalnoRioNewMsg read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<GalnoRioNewMsg>() {
              @Override
              public GalnoRioNewMsg read(ResponseReader reader) {
                return galnoRioNewMsgMapper.map(reader);
              }
            });
          }
        });
        // The list from readList goes straight into the constructor, which rejects a null result.
        return new Data(galnoRioNewMsg);
      }
    }
  }

  /**
   * One message record made of an id, a creation time, the two endpoints and the payload, each of
   * them required.
   */
  public static class GalnoRioNewMsg {
    /**
     * Order matters, because the marshaller and the mapper address these entries by index. Entries
     * 1 and 2 must stay forCustomType fields for the CustomTypeField casts below to hold, and
     * reordering the array means renumbering every use.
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

    @NotNull
    final String id;

    /**
     * Kept as a String because the mapper casts the DATETIME custom-type value to String. Whatever
     * adapter is registered for DATETIME must therefore return a String, or the cast throws
     * ClassCastException.
     */
    @NotNull
    final String createdAt;

    @NotNull
    final Sender sender;

    @NotNull
    final Receiver receiver;

    /**
     * Its static type is the GalnoRioMsg interface. GalnoRioMsgMapper picks the concrete class
     * from __typename: AsGalnoRioTextMsg, AsGalnoRioAudioMsg or AsGalnoRioMsgInterface.
     */
    @NotNull
    final GalnoRioMsg message;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * The arguments are checked in order, and the first null one stops construction. Its message
     * names the response field, for example __typename == null for typename.
     */
    public GalnoRioNewMsg(@NotNull String typename, @NotNull String id, @NotNull String createdAt,
        @NotNull Sender sender, @NotNull Receiver receiver, @NotNull GalnoRioMsg message) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.sender = Utils.checkNotNull(sender, "sender == null");
      this.receiver = Utils.checkNotNull(receiver, "receiver == null");
      this.message = Utils.checkNotNull(message, "message == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String createdAt() {
      return this.createdAt;
    }

    @NotNull
    public Sender sender() {
      return this.sender;
    }

    @NotNull
    public Receiver receiver() {
      return this.receiver;
    }

    @NotNull
    public GalnoRioMsg message() {
      return this.message;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order. The CustomTypeField casts hold because FIELDS[1] and FIELDS[2]
          // were built with forCustomType.
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], createdAt);
          // Nested objects are written by passing their own marshallers rather than their fields,
          // so a change inside Sender, Receiver or a message class needs no edit here.
          writer.writeObject(FIELDS[3], sender.responseFieldMarshaller());
          writer.writeObject(FIELDS[4], receiver.responseFieldMarshaller());
          writer.writeObject(FIELDS[5], message.responseFieldMarshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The nested parts appear through their own toString, and each of those strings is cached
        // on its own object.
        cachedToString = "GalnoRioNewMsg{"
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GalnoRioNewMsg) {
        GalnoRioNewMsg that = (GalnoRioNewMsg) o;
        // All six fields must match, with the nested parts compared by their own equals. Those use
        // instanceof on their concrete classes, so a text message never equals an audio message,
        // even with the same id.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.createdAt.equals(that.createdAt)
         && this.sender.equals(that.sender)
         && this.receiver.equals(that.receiver)
         && this.message.equals(that.message);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and xors in the next field's hash, so
      // field order changes the result. int overflow wraps, as Java defines.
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
        h ^= message.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class GalnoRioNewMsgMapper implements ResponseFieldMapper<GalnoRioNewMsg> {
      /**
       * The child mappers are created once per GalnoRioNewMsgMapper and reused for every message
       * it maps.
       */
      final Sender.SenderMapper senderMapper = new Sender.SenderMapper();

      final Receiver.ReceiverMapper receiverMapper = new Receiver.ReceiverMapper();

      final GalnoRioMsg.GalnoRioMsgMapper messageMapper = new GalnoRioMsg.GalnoRioMsgMapper();

      @Override
      public GalnoRioNewMsg map(ResponseReader reader) {
        // Reads follow FIELDS order. The id and createdAt custom-type values are cast to String,
        // which is the form the marshaller writes back.
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String createdAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        // readObject opens a nested reader on the sender object and passes it to SenderMapper, so
        // the sender's fields are read relative to that object and not the message.
        final Sender sender = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Sender>() {
          @Override
          public Sender read(ResponseReader reader) {
            return senderMapper.map(reader);
          }
        });
        final Receiver receiver = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Receiver>() {
          @Override
          public Receiver read(ResponseReader reader) {
            return receiverMapper.map(reader);
          }
        });
        final GalnoRioMsg message = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<GalnoRioMsg>() {
          @Override
          public GalnoRioMsg read(ResponseReader reader) {
            return messageMapper.map(reader);
          }
        });
        // Any required field that came back null is caught here, by the constructor's checks,
        // rather than in the reads above.
        return new GalnoRioNewMsg(typename, id, createdAt, sender, receiver, message);
      }
    }
  }

  /**
   * Sender side of a message. Its operator is a GalnoRioOperatorUnion, resolved by
   * GalnoRioOperatorUnionMapper.
   */
  public static class Sender {
    /**
     * Has three fields. The type value is read as a plain String and turned into
     * GalnoRioOperatorEnum in the mapper. operator is a nested object resolved through the union
     * mapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("operator", "operator", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final GalnoRioOperatorEnum type;

    @NotNull
    final GalnoRioOperatorUnion operator;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Sender(@NotNull String typename, @NotNull GalnoRioOperatorEnum type,
        @NotNull GalnoRioOperatorUnion operator) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.operator = Utils.checkNotNull(operator, "operator == null");
    }

    /**
     * Returns the type field; the accessor's name differs both from the field and from the
     * response key.
     */
    @NotNull
    public GalnoRioOperatorEnum operatorEnum() {
      return this.type;
    }

    /**
     * The returned value is one of AsUser, AsRobot or AsGalnoRioOperatorUnion, never a
     * receiver-side class.
     */
    @NotNull
    public GalnoRioOperatorUnion operatorInfo() {
      return this.operator;
    }

    /**
     * type is written as rawValue(), the wire string, which is the form the mapper reads and
     * passes to safeValueOf.
     */
    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], type.rawValue());
          writer.writeObject(FIELDS[2], operator.responseFieldMarshaller());
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sender) {
        Sender that = (Sender) o;
        // Compares typename, type and operator. Operator equality depends on the concrete As
        // class, so a user and a robot with the same id are not equal.
        return this.typename.equals(that.typename)
         && this.type.equals(that.type)
         && this.operator.equals(that.operator);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as the other classes, over typename, type and operator in that order. An
      // enum's hashCode is identity-based, so this value can differ between JVM runs.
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

    public static final class SenderMapper implements ResponseFieldMapper<Sender> {
      /**
       * The sender-side union mapper, kept for every Sender this mapper reads.
       */
      final GalnoRioOperatorUnion.GalnoRioOperatorUnionMapper operatorUnionMapper = new GalnoRioOperatorUnion.GalnoRioOperatorUnionMapper();

      @Override
      public Sender map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final GalnoRioOperatorEnum type;
        // type is read as text first. A present string is converted with
        // GalnoRioOperatorEnum.safeValueOf. A null string leaves type null, which the Sender
        // constructor then rejects.
        String typeStr = reader.readString(FIELDS[1]);
        if (typeStr != null)  {
          type = GalnoRioOperatorEnum.safeValueOf(typeStr);
        }
        else  {
          type = null;
        }
        // The operator object goes to GalnoRioOperatorUnionMapper, which picks AsUser, AsRobot or
        // the fallback from its __typename.
        final GalnoRioOperatorUnion operator = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<GalnoRioOperatorUnion>() {
          @Override
          public GalnoRioOperatorUnion read(ResponseReader reader) {
            return operatorUnionMapper.map(reader);
          }
        });
        return new Sender(typename, type, operator);
      }
    }
  }

  /**
   * Receiver has the same shape as Sender, but its operator is a GalnoRioOperatorUnion1. AsUser
   * and AsUser1 are distinct under instanceof, so a sender operator never equals a receiver
   * operator, even when the ids match.
   */
  public static class Receiver {
    /**
     * The same three entries as Sender.FIELDS, kept as a separate array so each class indexes its
     * own fields.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("operator", "operator", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final GalnoRioOperatorEnum type;

    /**
     * Receiver-side union type. The mapper fills it with AsUser1, AsRobot1 or
     * AsGalnoRioOperatorUnion1.
     */
    @NotNull
    final GalnoRioOperatorUnion1 operator;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Receiver(@NotNull String typename, @NotNull GalnoRioOperatorEnum type,
        @NotNull GalnoRioOperatorUnion1 operator) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.operator = Utils.checkNotNull(operator, "operator == null");
    }

    /**
     * Returns the type field under a different name, as Sender does.
     */
    @NotNull
    public GalnoRioOperatorEnum operatorEnum() {
      return this.type;
    }

    /**
     * The returned value is one of AsUser1, AsRobot1 or AsGalnoRioOperatorUnion1, never a
     * sender-side class.
     */
    @NotNull
    public GalnoRioOperatorUnion1 operatorInfo() {
      return this.operator;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the enum's rawValue() string, the same form the mapper parses.
          writer.writeString(FIELDS[1], type.rawValue());
          writer.writeObject(FIELDS[2], operator.responseFieldMarshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Receiver{"
          + "__typename=" + typename + ", "
          + "type=" + type + ", "
          + "operator=" + operator
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Receiver) {
        Receiver that = (Receiver) o;
        // The same comparison as in Sender, limited to Receiver instances. Because of the
        // instanceof check, a Sender never equals a Receiver, even with identical contents.
        return this.typename.equals(that.typename)
         && this.type.equals(that.type)
         && this.operator.equals(that.operator);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as Sender. A Sender and a Receiver with matching contents can hash alike,
      // and equals still keeps them apart.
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

    public static final class ReceiverMapper implements ResponseFieldMapper<Receiver> {
      /**
       * The receiver-side union mapper, reused for every Receiver this mapper reads.
       */
      final GalnoRioOperatorUnion1.GalnoRioOperatorUnion1Mapper operatorUnionMapper = new GalnoRioOperatorUnion1.GalnoRioOperatorUnion1Mapper();

      @Override
      public Receiver map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final GalnoRioOperatorEnum type;
        // Same null handling as SenderMapper: a missing type string ends in a null type, which the
        // constructor rejects.
        String typeStr = reader.readString(FIELDS[1]);
        if (typeStr != null)  {
          type = GalnoRioOperatorEnum.safeValueOf(typeStr);
        }
        else  {
          type = null;
        }
        // Uses GalnoRioOperatorUnion1Mapper, so the operator comes back as a receiver-side class.
        final GalnoRioOperatorUnion1 operator = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<GalnoRioOperatorUnion1>() {
          @Override
          public GalnoRioOperatorUnion1 read(ResponseReader reader) {
            return operatorUnionMapper.map(reader);
          }
        });
        return new Receiver(typename, type, operator);
      }
    }
  }

  /**
   * Implemented by AsUser, AsRobot and AsGalnoRioOperatorUnion. The interface shares only the
   * marshaller, so callers must use instanceof to reach id, nickname or udid.
   */
  public interface GalnoRioOperatorUnion {
    /**
     * The only shared member. Sender's marshaller uses it to write whichever concrete operator it
     * holds.
     */
    ResponseFieldMarshaller responseFieldMarshaller();

    final class GalnoRioOperatorUnionMapper implements ResponseFieldMapper<GalnoRioOperatorUnion> {
      /**
       * Both entries use the __typename key and differ only in their type condition. readFragment
       * returns null when the object's __typename does not satisfy the condition, and that drives
       * the dispatch in map.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"User"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Robot"})}))
      };

      /**
       * One mapper for each possible outcome, created once per union mapper.
       */
      final AsUser.AsUserMapper asUserMapper = new AsUser.AsUserMapper();

      final AsRobot.AsRobotMapper asRobotMapper = new AsRobot.AsRobotMapper();

      final AsGalnoRioOperatorUnion.AsGalnoRioOperatorUnionMapper asOperatorUnionMapper = new AsGalnoRioOperatorUnion.AsGalnoRioOperatorUnionMapper();

      @Override
      public GalnoRioOperatorUnion map(ResponseReader reader) {
        // User is tried first and Robot second. For __typename Robot, the User fragment yields
        // null, the Robot fragment yields an AsRobot with id and udid, and the fallback is not
        // reached.
        AsUser asUser = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsUser>() {
          @Override
          public AsUser read(ResponseReader reader) {
            return asUserMapper.map(reader);
          }
        });
        if (asUser != null) {
          return asUser;
        }
        AsRobot asRobot = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsRobot>() {
          @Override
          public AsRobot read(ResponseReader reader) {
            return asRobotMapper.map(reader);
          }
        });
        if (asRobot != null) {
          return asRobot;
        }
        // Reached only when neither condition matched, for example a __typename other than User or
        // Robot; the result keeps just that __typename.
        return asOperatorUnionMapper.map(reader);
      }
    }
  }

  /**
   * Receiver-side counterpart of GalnoRioOperatorUnion, implemented by AsUser1, AsRobot1 and
   * AsGalnoRioOperatorUnion1.
   */
  public interface GalnoRioOperatorUnion1 {
    /**
     * Receiver's marshaller writes the operator through this method, whatever its concrete class.
     */
    ResponseFieldMarshaller responseFieldMarshaller();

    final class GalnoRioOperatorUnion1Mapper implements ResponseFieldMapper<GalnoRioOperatorUnion1> {
      /**
       * Same conditions as GalnoRioOperatorUnionMapper, kept separate so that the receiver gets
       * its own classes.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"User"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Robot"})}))
      };

      /**
       * Mappers for the three receiver-side outcomes, created once per union mapper.
       */
      final AsUser1.AsUser1Mapper asUser1Mapper = new AsUser1.AsUser1Mapper();

      final AsRobot1.AsRobot1Mapper asRobot1Mapper = new AsRobot1.AsRobot1Mapper();

      final AsGalnoRioOperatorUnion1.AsGalnoRioOperatorUnion1Mapper asOperatorUnion1Mapper = new AsGalnoRioOperatorUnion1.AsGalnoRioOperatorUnion1Mapper();

      /**
       * Same dispatch as GalnoRioOperatorUnionMapper, but it builds the receiver-side classes. A
       * change to one of these mappers has to be mirrored in the other.
       */
      @Override
      public GalnoRioOperatorUnion1 map(ResponseReader reader) {
        // Tried first; a non-null AsUser1 means __typename matched User.
        AsUser1 asUser1 = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsUser1>() {
          @Override
          public AsUser1 read(ResponseReader reader) {
            return asUser1Mapper.map(reader);
          }
        });
        if (asUser1 != null) {
          return asUser1;
        }
        AsRobot1 asRobot1 = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsRobot1>() {
          @Override
          public AsRobot1 read(ResponseReader reader) {
            return asRobot1Mapper.map(reader);
          }
        });
        if (asRobot1 != null) {
          return asRobot1;
        }
        // The fallback for any other __typename, which keeps only that name in an
        // AsGalnoRioOperatorUnion1.
        return asOperatorUnion1Mapper.map(reader);
      }
    }
  }

  /**
   * Sender-side fallback for an operator whose __typename is neither User nor Robot. It carries no
   * id, only the type name.
   */
  public static class AsGalnoRioOperatorUnion implements GalnoRioOperatorUnion {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * Only the type name is stored, and null is rejected.
     */
    public AsGalnoRioOperatorUnion(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename, so no id is written for an unmatched operator.
          writer.writeString(FIELDS[0], typename);
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGalnoRioOperatorUnion) {
        AsGalnoRioOperatorUnion that = (AsGalnoRioOperatorUnion) o;
        // Two fallbacks are equal when their __typename strings match.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example with __typename X, whose String hash is 88: h = 1 * 1000003 = 1000003, then
      // 1000003 ^ 88 = 999963.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsGalnoRioOperatorUnionMapper implements ResponseFieldMapper<AsGalnoRioOperatorUnion> {
      @Override
      public AsGalnoRioOperatorUnion map(ResponseReader reader) {
        // Reads only __typename, from the same reader the failed fragment attempts used.
        final String typename = reader.readString(FIELDS[0]);
        return new AsGalnoRioOperatorUnion(typename);
      }
    }
  }

  /**
   * A user operator on the sender side, with a required id and an optional nickname.
   */
  public static class AsUser implements GalnoRioOperatorUnion {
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

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * nickname is stored without a check, so null is valid here, while a null typename or id is
     * rejected.
     */
    public AsUser(@NotNull String typename, @NotNull String id, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
    }

    /**
     * A public accessor for the required id; this class has no accessor for nickname.
     */
    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // A null nickname is passed to writeString as it is, giving a null value for that field.
          writer.writeString(FIELDS[2], nickname);
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsUser) {
        AsUser that = (AsUser) o;
        // nickname is compared null-safely: two null nicknames are equal, while a null and a
        // non-null nickname are not.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null nickname contributes 0, so the xor leaves h unchanged. An empty nickname also
        // hashes to 0, so it gives the same hash as null, and equals tells the two apart.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsUserMapper implements ResponseFieldMapper<AsUser> {
      @Override
      public AsUser map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ID custom-type value is cast to String, so the adapter for ID must return a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String nickname = reader.readString(FIELDS[2]);
        // The constructor checks catch a null __typename or id here; a null nickname passes.
        return new AsUser(typename, id, nickname);
      }
    }
  }

  /**
   * Receiver-side twin of AsUser, with the same fields and rules. It implements
   * GalnoRioOperatorUnion1 instead, and the two classes never compare equal.
   */
  public static class AsUser1 implements GalnoRioOperatorUnion1 {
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

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * The same checks as AsUser: typename and id are required, and nickname is left unchecked.
     */
    public AsUser1(@NotNull String typename, @NotNull String id, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // A null nickname is written as a null field value, as in AsUser.
          writer.writeString(FIELDS[2], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsUser1{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsUser1) {
        AsUser1 that = (AsUser1) o;
        // A null-safe nickname comparison, limited to AsUser1 instances.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null nickname adds 0 to the fold. An AsUser1 and an AsUser with the same fields
        // therefore produce the same hash, even though equals rejects the pair.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsUser1Mapper implements ResponseFieldMapper<AsUser1> {
      @Override
      public AsUser1 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Same String cast rule for CustomType.ID as in GalnoRioNewMsgMapper.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // nickname may come back null, and the constructor accepts that.
        final String nickname = reader.readString(FIELDS[2]);
        return new AsUser1(typename, id, nickname);
      }
    }
  }

  /**
   * A robot operator on the sender side, with a required id and an optional udid.
   */
  public static class AsRobot implements GalnoRioOperatorUnion {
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
     * Nullable, matching the true flag on FIELDS[2].
     */
    @Nullable
    final String udid;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * udid is stored unchecked, while typename and id must be non-null.
     */
    public AsRobot(@NotNull String typename, @NotNull String id, @Nullable String udid) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.udid = udid;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // A null udid is written as a null field value.
          writer.writeString(FIELDS[2], udid);
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsRobot) {
        AsRobot that = (AsRobot) o;
        // udid is compared null-safely after typename and id.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.udid == null ? that.udid == null : this.udid.equals(that.udid));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null udid adds 0. An empty udid also hashes to 0, so it collides with null in hashCode
        // but not in equals.
        h ^= (udid == null) ? 0 : udid.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsRobotMapper implements ResponseFieldMapper<AsRobot> {
      @Override
      public AsRobot map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Same String cast rule for CustomType.ID as in GalnoRioNewMsgMapper.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // udid is read as a nullable String, and the constructor accepts null.
        final String udid = reader.readString(FIELDS[2]);
        return new AsRobot(typename, id, udid);
      }
    }
  }

  /**
   * Receiver-side twin of AsRobot, implementing GalnoRioOperatorUnion1 with the same fields and
   * null rules.
   */
  public static class AsRobot1 implements GalnoRioOperatorUnion1 {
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

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * typename and id are required; udid may be null.
     */
    public AsRobot1(@NotNull String typename, @NotNull String id, @Nullable String udid) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.udid = udid;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // A null udid is written as a null field value, as in AsRobot.
          writer.writeString(FIELDS[2], udid);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsRobot1{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "udid=" + udid
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsRobot1) {
        AsRobot1 that = (AsRobot1) o;
        // A null-safe udid comparison, limited to AsRobot1 instances, so an AsRobot with identical
        // fields is not equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.udid == null ? that.udid == null : this.udid.equals(that.udid));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null udid contributes 0, so the hash matches an AsRobot with the same fields while
        // equals still separates them.
        h ^= (udid == null) ? 0 : udid.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsRobot1Mapper implements ResponseFieldMapper<AsRobot1> {
      @Override
      public AsRobot1 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ID value is cast to String, as in the other id reads.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String udid = reader.readString(FIELDS[2]);
        return new AsRobot1(typename, id, udid);
      }
    }
  }

  /**
   * Fallback message for a __typename that is neither GalnoRioTextMsg nor GalnoRioAudioMsg. It
   * keeps the type name and the message type, but no payload.
   */
  public static class AsGalnoRioMsgInterface implements GalnoRioMsg {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final GalnoRioMsgTypeEnum type;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; the type enum comes from the mapper's safeValueOf call.
     */
    public AsGalnoRioMsgInterface(@NotNull String typename, @NotNull GalnoRioMsgTypeEnum type) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    /**
     * Satisfies GalnoRioMsg.type(), so callers can read the message type without knowing the
     * concrete class.
     */
    @NotNull
    public GalnoRioMsgTypeEnum type() {
      return this.type;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes rawValue() for the same round trip with GalnoRioMsgTypeEnum.safeValueOf.
          writer.writeString(FIELDS[1], type.rawValue());
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGalnoRioMsgInterface) {
        AsGalnoRioMsgInterface that = (AsGalnoRioMsgInterface) o;
        // Equal when typename and type match; there are no payload fields to compare.
        return this.typename.equals(that.typename)
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A fold over typename and then type, so swapping the order would change the value.
        h ^= type.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsGalnoRioMsgInterfaceMapper implements ResponseFieldMapper<AsGalnoRioMsgInterface> {
      @Override
      public AsGalnoRioMsgInterface map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final GalnoRioMsgTypeEnum type;
        // A null type string leaves type null, which the constructor rejects; a present string
        // goes through GalnoRioMsgTypeEnum.safeValueOf.
        String typeStr = reader.readString(FIELDS[1]);
        if (typeStr != null)  {
          type = GalnoRioMsgTypeEnum.safeValueOf(typeStr);
        }
        else  {
          type = null;
        }
        return new AsGalnoRioMsgInterface(typename, type);
      }
    }
  }

  /**
   * Audio payload: a file name, a duration and an md5 string, all required, plus the shared
   * message type.
   */
  public static class AsGalnoRioAudioMsg implements GalnoRioMsg {
    /**
     * duration is the only Int field in this query, and index 3 is used with writeInt and readInt.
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
     * A primitive int with no range check; 0 and negative values are stored as given.
     */
    final int duration;

    @NotNull
    final String md5;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * The four reference arguments are checked; duration is primitive and cannot be null here.
     */
    public AsGalnoRioAudioMsg(@NotNull String typename, @NotNull GalnoRioMsgTypeEnum type,
        @NotNull String name, int duration, @NotNull String md5) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.duration = duration;
      this.md5 = Utils.checkNotNull(md5, "md5 == null");
    }

    @NotNull
    public GalnoRioMsgTypeEnum type() {
      return this.type;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    public int duration() {
      return this.duration;
    }

    @NotNull
    public String md5() {
      return this.md5;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], type.rawValue());
          writer.writeString(FIELDS[2], name);
          // Writes the primitive duration, boxed by the call.
          writer.writeInt(FIELDS[3], duration);
          writer.writeString(FIELDS[4], md5);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGalnoRioAudioMsg) {
        AsGalnoRioAudioMsg that = (AsGalnoRioAudioMsg) o;
        // duration is compared with == because it is a primitive.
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // duration is xored in directly as its own hash. With duration 5, the lowest bits of h are
        // flipped by 101 in binary before the next multiply.
        h ^= duration;
        h *= 1000003;
        h ^= md5.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsGalnoRioAudioMsgMapper implements ResponseFieldMapper<AsGalnoRioAudioMsg> {
      @Override
      public AsGalnoRioAudioMsg map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final GalnoRioMsgTypeEnum type;
        String typeStr = reader.readString(FIELDS[1]);
        if (typeStr != null)  {
          type = GalnoRioMsgTypeEnum.safeValueOf(typeStr);
        }
        else  {
          type = null;
        }
        final String name = reader.readString(FIELDS[2]);
        // readInt returns an Integer, which is unboxed into the primitive. The field is flagged
        // non-null, so a value is expected here.
        final int duration = reader.readInt(FIELDS[3]);
        final String md5 = reader.readString(FIELDS[4]);
        // A null name or md5 from the reads above is rejected by the constructor.
        return new AsGalnoRioAudioMsg(typename, type, name, duration, md5);
      }
    }
  }

  /**
   * Text payload: the required text plus the shared message type.
   */
  public static class AsGalnoRioTextMsg implements GalnoRioMsg {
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
     * Required; an empty string is allowed, and only null is rejected.
     */
    @NotNull
    final String text;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public AsGalnoRioTextMsg(@NotNull String typename, @NotNull GalnoRioMsgTypeEnum type,
        @NotNull String text) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      // The type and text checks run after typename, so a null typename is reported first.
      this.text = Utils.checkNotNull(text, "text == null");
    }

    @NotNull
    public GalnoRioMsgTypeEnum type() {
      return this.type;
    }

    @NotNull
    public String text() {
      return this.text;
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], type.rawValue());
          // Writes the text after the type's rawValue(), in FIELDS order.
          writer.writeString(FIELDS[2], text);
        }
      };
    }

    @Override
    public String toString() {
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGalnoRioTextMsg) {
        AsGalnoRioTextMsg that = (AsGalnoRioTextMsg) o;
        // Text messages are equal only to other AsGalnoRioTextMsg instances with the same type
        // name, type and text.
        return this.typename.equals(that.typename)
         && this.type.equals(that.type)
         && this.text.equals(that.text);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // text is folded in last; two messages that differ only in text almost always hash
        // differently.
        h ^= text.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsGalnoRioTextMsgMapper implements ResponseFieldMapper<AsGalnoRioTextMsg> {
      @Override
      public AsGalnoRioTextMsg map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final GalnoRioMsgTypeEnum type;
        String typeStr = reader.readString(FIELDS[1]);
        // The same type parsing as the audio mapper: safeValueOf for a present string, and null
        // otherwise.
        if (typeStr != null)  {
          type = GalnoRioMsgTypeEnum.safeValueOf(typeStr);
        }
        else  {
          type = null;
        }
        // text is read as a String, and the constructor rejects a null.
        final String text = reader.readString(FIELDS[2]);
        return new AsGalnoRioTextMsg(typename, type, text);
      }
    }
  }

  /**
   * The common view of every message payload. Callers get the type without instanceof, but
   * reaching text, name, duration or md5 needs a cast to the concrete class.
   */
  public interface GalnoRioMsg {
    @NotNull
    GalnoRioMsgTypeEnum type();

    ResponseFieldMarshaller responseFieldMarshaller();

    final class GalnoRioMsgMapper implements ResponseFieldMapper<GalnoRioMsg> {
      /**
       * Both fragments key on __typename and differ only in type condition; map tries text first
       * and audio second.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"GalnoRioTextMsg"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"GalnoRioAudioMsg"})}))
      };

      /**
       * One mapper per outcome, created with this mapper and reused for every message.
       */
      final AsGalnoRioTextMsg.AsGalnoRioTextMsgMapper textMsgMapper = new AsGalnoRioTextMsg.AsGalnoRioTextMsgMapper();

      final AsGalnoRioAudioMsg.AsGalnoRioAudioMsgMapper audioMsgMapper = new AsGalnoRioAudioMsg.AsGalnoRioAudioMsgMapper();

      final AsGalnoRioMsgInterface.AsGalnoRioMsgInterfaceMapper msgInterfaceMapper = new AsGalnoRioMsgInterface.AsGalnoRioMsgInterfaceMapper();

      @Override
      public GalnoRioMsg map(ResponseReader reader) {
        AsGalnoRioTextMsg asGalnoRioTextMsg = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsGalnoRioTextMsg>() {
          @Override
          public AsGalnoRioTextMsg read(ResponseReader reader) {
            return textMsgMapper.map(reader);
          }
        });
        // A non-null result means __typename matched GalnoRioTextMsg, so no later branch is
        // tried.
        if (asGalnoRioTextMsg != null) {
          return asGalnoRioTextMsg;
        }
        // Tried only after the text fragment returned null. For __typename GalnoRioAudioMsg it
        // yields the audio class with name, duration and md5.
        AsGalnoRioAudioMsg asGalnoRioAudioMsg = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsGalnoRioAudioMsg>() {
          @Override
          public AsGalnoRioAudioMsg read(ResponseReader reader) {
            return audioMsgMapper.map(reader);
          }
        });
        if (asGalnoRioAudioMsg != null) {
          return asGalnoRioAudioMsg;
        }
        // Any other __typename ends here, producing AsGalnoRioMsgInterface with just __typename
        // and type.
        return msgInterfaceMapper.map(reader);
      }
    }
  }

  /**
   * Receiver-side fallback operator, holding only a __typename that matched neither User nor
   * Robot.
   */
  public static class AsGalnoRioOperatorUnion1 implements GalnoRioOperatorUnion1 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * Only the type name is stored, and null is rejected.
     */
    public AsGalnoRioOperatorUnion1(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    public ResponseFieldMarshaller responseFieldMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename, as the sender-side fallback does.
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsGalnoRioOperatorUnion1{"
          + "__typename=" + typename
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGalnoRioOperatorUnion1) {
        AsGalnoRioOperatorUnion1 that = (AsGalnoRioOperatorUnion1) o;
        // Equality on typename within this class only; a sender-side fallback with the same name
        // is not equal.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // The same single-field fold as the sender fallback, so __typename X also gives 999963
        // here.
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsGalnoRioOperatorUnion1Mapper implements ResponseFieldMapper<AsGalnoRioOperatorUnion1> {
      @Override
      public AsGalnoRioOperatorUnion1 map(ResponseReader reader) {
        // Reads __typename from the same reader the failed User and Robot fragment attempts used.
        final String typename = reader.readString(FIELDS[0]);
        return new AsGalnoRioOperatorUnion1(typename);
      }
    }
  }
}
