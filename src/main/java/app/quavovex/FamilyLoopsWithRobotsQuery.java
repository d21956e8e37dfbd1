/*
 * Defines a fixed GraphQL query with no variables that fetches the signed-in user's current loop
 * id and the list of family loops, each with its robots. It also turns the JSON response into
 * nested immutable value objects, and can write them back out. Data holds User, and User holds one
 * CurrentQuavoVex and a list of QuavoVex, each of which wraps a Fragments with the shared
 * QuavoVexWithoutMemberFragment. Each class keeps a RESPONSE_FIELDS array whose positions are used
 * by both its mapper (reading) and its marshaller (writing), so the order of that array is a
 * contract between the two. Parent mappers create their child mappers once and reuse them for
 * every object they map.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.QuavoVexWithoutMemberFragment;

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
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is used both as the raw and as the wrapped result type, so no conversion step exists
 * between reading a response and handing it to callers.
 */
public final class FamilyLoopsWithRobotsQuery implements ApolloOperation.Query<FamilyLoopsWithRobotsQuery.Data, FamilyLoopsWithRobotsQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Every fragment reached from the query must be defined in this text. The query spreads
   * QuavoVexWithoutMemberFragment, which spreads ChildFragment, RobotBaseInfoFragment and
   * UserVipBaseInfoFragment, and RobotBaseInfoFragment spreads NeteaseFragment and MqttFragment.
   * Dropping any definition leaves a spread with no fragment behind it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query familyLoopsWithRobots {\n"
      + "  user {\n"
      + "    __typename\n"
      + "    currentQuavoVex {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "    familyLoops {\n"
      + "      __typename\n"
      + "      ...QuavoVexWithoutMemberFragment\n"
      + "      pendingRequestCount\n"
      + "      viewerLastVisitedAt\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment QuavoVexWithoutMemberFragment on QuavoVex {\n"
      + "  __typename\n"
      + "  id\n"
      + "  child {\n"
      + "    __typename\n"
      + "    ...ChildFragment\n"
      + "  }\n"
      + "  members {\n"
      + "    __typename\n"
      + "    user {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "    createdAt\n"
      + "    isAdmin\n"
      + "  }\n"
      + "  robots {\n"
      + "    __typename\n"
      + "    robot {\n"
      + "      __typename\n"
      + "      ... RobotBaseInfoFragment\n"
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
      + "fragment UserVipBaseInfoFragment on UserVip {\n"
      + "  __typename\n"
      + "  type\n"
      + "  number\n"
      + "  link\n"
      + "}\n"
      + "fragment RobotBaseInfoFragment on Robot {\n"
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
      + "}");

  /**
   * One shared instance whose name matches the operation name written in the header of
   * QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    public String name() {
      return "familyLoopsWithRobots";
    }
  };

  /**
   * The query declares no variables, so the same empty variables object is returned by every call
   * to variables().
   */
  private final com.apollographql.apollo.api.Operation.Variables VARIABLES = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * A constant identifier for this operation that does not depend on any variables. It is kept
   * beside QUERY_DOCUMENT, so changing the document text leaves this value no longer matching it.
   */
  public String operationId() {
    return "d83612dd177831ef7acc1d1ee612db674b55c989411e96e62bdc063dc04d70b5";
  }

  /**
   * Each call builds a new DataMapper, which in turn builds the whole chain of nested mappers
   * once, down to the fragment mapper.
   */
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * The two flags and the adapters are passed straight to the library composer; this class adds
   * nothing of its own to the request body.
   */
  @NotNull
  public ByteString composeRequestBody(boolean withQueryDocument, boolean withOptimized, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withQueryDocument, withOptimized, scalarTypeAdapters);
  }

  public com.apollographql.apollo.api.Operation.Variables variables() {
    return VARIABLES;
  }

  /**
   * Identity mapping, because the raw and wrapped data types are the same class.
   */
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Root of the response, holding the single top-level user field, which may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    @Nullable
    final User user;

    /**
     * Cached on first use; since every field is final, a string built once stays correct for the
     * life of the object. Being transient, the cache is not serialized.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value; testing $hashCode == 0 alone
     * would recompute forever for an object whose hash is 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable User user) {
      this.user = user;
    }

    @Nullable
    public User getUser() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // A null user is written as a null object rather than skipped, so the key stays present
          // in the output.
          writer.writeObject(RESPONSE_FIELDS[0], user != null ? user.marshaller() : null);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "user=" + user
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
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written after $hashCode, and both are volatile, so a thread that sees the flag
      // set also sees the stored hash. Example: with a null user, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested UserMapper is created once per DataMapper and reused for every response this
     * mapper reads.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final User.UserMapper userFieldMapper = new User.UserMapper();

      public Data map(ResponseReader reader) {
        // The nested object is mapped by the shared UserMapper. A null user comes back as null,
        // which the Data constructor accepts.
        final User user = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<User>() {
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new Data(user);
      }
    }
  }

  /**
   * The user object, with a required __typename, an optional selected loop and an optional list of
   * family loops.
   */
  public static class User {
    /**
     * Index 0 is the required __typename, 1 is the optional currentQuavoVex object and 2 is the
     * optional familyLoops list. Both the marshaller and UserMapper address fields by these
     * indices.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.emptyList()),
        ResponseField.forList("familyLoops", "familyLoops", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final CurrentQuavoVex currentQuavoVex;

    @Nullable
    final List<QuavoVex> familyLoops;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String typename, @Nullable CurrentQuavoVex currentQuavoVex,
        @Nullable List<QuavoVex> familyLoops) {
      // A missing __typename makes construction throw with the given message, so a User never
      // holds a null typename.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.currentQuavoVex = currentQuavoVex;
      this.familyLoops = familyLoops;
    }

    @Nullable
    public List<QuavoVex> getFamilyLoops() {
      return this.familyLoops;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], currentQuavoVex != null ? currentQuavoVex.marshaller() : null);
          // The list is passed together with a per-item callback, which writes each QuavoVex
          // through its own marshaller in list order.
          writer.writeList(RESPONSE_FIELDS[2], familyLoops, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (QuavoVex item : (List<QuavoVex>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }});
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "User{"
            + "__typename=" + typename + ", "
            + "currentQuavoVex=" + currentQuavoVex + ", "
            + "familyLoops=" + familyLoops
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // typename can be compared without a null check because the constructor rejects null.
        // List.equals compares loops in order using QuavoVex.equals.
        return (this.typename.equals(that.typename))
            && ((this.currentQuavoVex == null) ? (that.currentQuavoVex == null) : this.currentQuavoVex.equals(that.currentQuavoVex))
            && ((this.familyLoops == null) ? (that.familyLoops == null) : this.familyLoops.equals(that.familyLoops));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
      // counting as 0. Example: with typename hash t and both other fields null, h = ((1000003 ^
      // t) * 1000003) * 1000003; int overflow wraps, as Java defines it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
        h *= 1000003;
        h ^= (familyLoops == null) ? 0 : familyLoops.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UserMapper implements ResponseFieldMapper<User> {
      /**
       * Created once per UserMapper and reused for every user it maps.
       */
      final CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexFieldMapper = new CurrentQuavoVex.CurrentQuavoVexMapper();

      /**
       * One QuavoVexMapper serves every element of the familyLoops list. It holds only its own
       * fragment mapper and keeps each item's values in locals, so reuse carries nothing over from
       * one element to the next.
       */
      final QuavoVex.QuavoVexMapper quavoVexFieldMapper = new QuavoVex.QuavoVexMapper();

      public User map(ResponseReader reader) {
        // Fields are read by the same indices the marshaller writes. A null __typename here makes
        // the User constructor throw.
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final CurrentQuavoVex currentQuavoVex = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<CurrentQuavoVex>() {
          public FamilyLoopsWithRobotsQuery.CurrentQuavoVex read(ResponseReader reader) {
            return currentQuavoVexFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and mapped by the same shared QuavoVexMapper.
        final List<QuavoVex> familyLoops = reader.readList(RESPONSE_FIELDS[2], new ResponseReader.ListReader<QuavoVex>() {
          public QuavoVex read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<QuavoVex>() {
              public FamilyLoopsWithRobotsQuery.QuavoVex read(ResponseReader reader) {
                return quavoVexFieldMapper.map(reader);
              }
            });
          }
        });
        return new User(__typename, currentQuavoVex, familyLoops);
      }
    }
  }

  /**
   * Only the type name and id of the loop the user currently has selected; both are required.
   */
  public static class CurrentQuavoVex {
    /**
     * id is declared with the custom scalar CustomType.ID and is held as a String in this class.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentQuavoVex(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A missing id makes construction throw, just as a missing typename does.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // RESPONSE_FIELDS[1] was built with a CustomType, so it is passed in its
          // ResponseField.CustomTypeField form. The mapper reads it the same way.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "CurrentQuavoVex{"
            + "__typename=" + typename + ", "
            + "id=" + id
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentQuavoVex) {
        CurrentQuavoVex that = (CurrentQuavoVex) o;
        return (this.typename.equals(that.typename))
            && (this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same folding as in the other classes: 1000003, then XOR of the typename hash, then
      // multiply by 1000003 and XOR of the id hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state of its own, so one instance can map any number of objects.
     */
    public static final class CurrentQuavoVexMapper implements ResponseFieldMapper<CurrentQuavoVex> {
      public FamilyLoopsWithRobotsQuery.CurrentQuavoVex map(ResponseReader reader) {
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The cast matches the way the field was built with forCustomType, and the result is used
        // as a String for id.
        String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        return new CurrentQuavoVex(__typename, id);
      }
    }
  }

  /**
   * One family loop: its own pendingRequestCount and viewerLastVisitedAt, plus everything the
   * QuavoVexWithoutMemberFragment spread returns for the same object.
   */
  public static class QuavoVex {
    /**
     * pendingRequestCount is a required int and viewerLastVisitedAt is an optional DATETIME custom
     * scalar kept as a String. Indices 0 to 2 are the ones the marshaller and QuavoVexMapper use.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("pendingRequestCount", "pendingRequestCount", null, false, Collections.emptyList()),
        ResponseField.forCustomType("viewerLastVisitedAt", "viewerLastVisitedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive int, matching the field's non-optional declaration in RESPONSE_FIELDS.
     */
    final int pendingRequestCount;

    @Nullable
    final String viewerLastVisitedAt;

    /**
     * Required. The constructor rejects null, so getFragments() never returns null.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public QuavoVex(@NotNull String typename, int pendingRequestCount,
        @Nullable String viewerLastVisitedAt, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pendingRequestCount = pendingRequestCount;
      this.viewerLastVisitedAt = viewerLastVisitedAt;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeInt(RESPONSE_FIELDS[1], pendingRequestCount);
          // viewerLastVisitedAt may be null here, which the optional field declaration allows.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[2], viewerLastVisitedAt);
          // The fragment's fields are written into the same writer after this loop's own fields,
          // not nested under a separate key. This mirrors the ...QuavoVexWithoutMemberFragment
          // spread in the query.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "QuavoVex{"
            + "__typename=" + typename + ", "
            + "pendingRequestCount=" + pendingRequestCount + ", "
            + "viewerLastVisitedAt=" + viewerLastVisitedAt + ", "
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
      if (o instanceof QuavoVex) {
        QuavoVex that = (QuavoVex) o;
        // fragments is compared without a null check because the constructor rejects null, so
        // loops are equal only if their fragment data is equal too.
        return (this.typename.equals(that.typename))
            && (this.pendingRequestCount == that.pendingRequestCount)
            && ((this.viewerLastVisitedAt == null) ? (that.viewerLastVisitedAt == null) : this.viewerLastVisitedAt.equals(that.viewerLastVisitedAt))
            && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // The int is XOR-ed in directly. Example: with typename hash t and pendingRequestCount 3,
        // after this line h = ((1000003 ^ t) * 1000003) ^ 3.
        h ^= pendingRequestCount;
        h *= 1000003;
        h ^= (viewerLastVisitedAt == null) ? 0 : viewerLastVisitedAt.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      /**
       * The loop's own fields are read first, and then the fragment is read from the same reader,
       * since the spread's fields sit on the same JSON object and not under a separate key.
       */
      public QuavoVex map(ResponseReader reader) {
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        int pendingRequestCount = reader.readInt(RESPONSE_FIELDS[1]);
        String viewerLastVisitedAt = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[2]);
        // The same reader that supplied the loop's own fields is passed on, so the fragment mapper
        // reads from this loop's object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new QuavoVex(__typename, pendingRequestCount, viewerLastVisitedAt, fragments);
      }
    }

    /**
     * Holds the data that the ...QuavoVexWithoutMemberFragment spread contributes to each family
     * loop.
     */
    public static class Fragments {
      /**
       * Required; every family loop carries its fragment data.
       */
      @NotNull
      final QuavoVexWithoutMemberFragment quavoVexWithoutMemberFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull QuavoVexWithoutMemberFragment quavoVexWithoutMemberFragment) {
        this.quavoVexWithoutMemberFragment = Utils.checkNotNull(quavoVexWithoutMemberFragment, "quavoVexWithoutMemberFragment == null");
      }

      @NotNull
      public QuavoVexWithoutMemberFragment getQuavoVexWithoutMemberFragment() {
        return this.quavoVexWithoutMemberFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // Writes the fragment through its own marshaller into the current writer, so its
            // fields join those of the enclosing loop.
            writer.writeFragment(quavoVexWithoutMemberFragment.marshaller());
          }
        };
      }

      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "quavoVexWithoutMemberFragment=" + quavoVexWithoutMemberFragment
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
          // Equality depends only on the wrapped fragment, which is never null.
          return (this.quavoVexWithoutMemberFragment.equals(that.quavoVexWithoutMemberFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Example: h = 1000003 ^ (hash of the fragment), computed once and then reused.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= quavoVexWithoutMemberFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The single fragment field uses __typename as its response name, the same key the loop
         * object carries. It is given an empty condition list, so no type condition is attached to
         * it.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused for every loop this mapper reads.
         */
        final QuavoVexWithoutMemberFragment.QuavoVexWithoutMemberFragmentMapper quavoVexWithoutMemberFragmentFieldMapper = new QuavoVexWithoutMemberFragment.QuavoVexWithoutMemberFragmentMapper();

        @NotNull
        public FamilyLoopsWithRobotsQuery.QuavoVex.Fragments map(ResponseReader reader) {
          // The callback maps the fragment with the shared fragment mapper. If null comes back,
          // the Fragments constructor throws with its own message.
          QuavoVexWithoutMemberFragment quavoVexWithoutMemberFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment>() {
            public QuavoVexWithoutMemberFragment read(ResponseReader reader) {
              return quavoVexWithoutMemberFragmentFieldMapper.map(reader);
            }
          });
          return new FamilyLoopsWithRobotsQuery.QuavoVex.Fragments(quavoVexWithoutMemberFragment);
        }
      }
    }
  }
}
