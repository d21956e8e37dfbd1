/*
 * Builds a GraphQL query that fetches a user, selected by the userId and mobile arguments,
 * together with that user's familyLoops list, and reads the JSON reply into an immutable object
 * tree. A FamilyLoopsQuery is created from two Input values, which Variables turns into the
 * request's variable map. The request carries QUERY_DOCUMENT or operationId plus those variables,
 * and responseFieldMapper supplies the reader for the reply. DataMapper reads the root, and each
 * mapper holds the mappers for its children, so data flows from Data to User to QuavoVex2, then to
 * Child, Member and PendingRequest, and on to MemberUser, Role, Applicant and Netease. Fragment
 * data is read from the same JSON object as its parent through the *Fragments wrappers. Every
 * response class writes its fields back through a marshaller in FIELDS order and caches its
 * toString and hashCode after first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.ApplyStatusEnum;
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

import app.fragment.ChildFragment;
import app.fragment.NeteaseFragment;
import app.fragment.RoleFragment;
import app.fragment.UserFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert. An
 * instance holds only its Variables; the document, the name and every mapper type are static and
 * shared by all instances.
 */
public final class FamilyLoopsQuery implements ApolloOperation.Query<FamilyLoopsQuery.Data, FamilyLoopsQuery.Data, FamilyLoopsQuery.Variables> {
  /**
   * Minified once when the class loads. Each field and fragment spread selected here must have a
   * matching ResponseField in a nested class, because the mappers read only the keys named in
   * their FIELDS arrays. The fragments that the operation spreads are defined after it in the same
   * string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query familyLoopsOfUser($userId: ID, $mobile: String) {\n"
        + "  user(userId: $userId, mobile: $mobile) {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "    familyLoops {\n"
        + "      __typename\n"
        + "      id\n"
        + "      child {\n"
        + "        __typename\n"
        + "        ...ChildFragment\n"
        + "      }\n"
        + "      members {\n"
        + "        __typename\n"
        + "        user {\n"
        + "          __typename\n"
        + "          ...UserFragment\n"
        + "        }\n"
        + "        role {\n"
        + "          __typename\n"
        + "          ...RoleFragment\n"
        + "        }\n"
        + "        isAdmin\n"
        + "      }\n"
        + "      pendingRequests {\n"
        + "        __typename\n"
        + "        id\n"
        + "        status\n"
        + "        createdAt\n"
        + "        applicant {\n"
        + "          __typename\n"
        + "          id\n"
        + "          nickname\n"
        + "          netease {\n"
        + "            __typename\n"
        + "            ...NeteaseFragment\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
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
        + "fragment ChildFragment on Child {\n"
        + "  __typename\n"
        + "  id\n"
        + "  nickname\n"
        + "  avatar\n"
        + "  gender: sex\n"
        + "  birthday\n"
        + "  isJoinRanking\n"
        + "}\n"
        + "fragment RoleFragment on Role {\n"
        + "  __typename\n"
        + "  name\n"
        + "  localizedName\n"
        + "}"
  );

  /**
   * A single anonymous instance shared by every query object, so name() always returns the same
   * object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Has to match the operation name written after the query keyword in QUERY_DOCUMENT.
      return "familyLoopsOfUser";
    }
  };

  /**
   * Built once in the constructor and never reassigned, so variables() returns the same object for
   * the life of the query.
   */
  private final FamilyLoopsQuery.Variables variables;

  /**
   * Both arguments must be Input objects even when unused. Pass Input.absent() to leave an
   * argument out of the request, or an Input holding null to send it as an explicit null;
   * Variables relies on that difference.
   */
  public FamilyLoopsQuery(@NotNull Input<String> userId,
      @NotNull Input<String> mobile) {
    // Utils.checkNotNull throws with the given message, so a null Input fails here, before any
    // Variables object exists.
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(mobile, "mobile == null");
    variables = new FamilyLoopsQuery.Variables(userId, mobile);
  }

  @Override
  public String queryDocument() {
    // Returns the full text, including the fragment definitions that the operation spreads,
    // because the server needs them to resolve those spreads.
    return QUERY_DOCUMENT;
  }

  @NotNull
  @Override
  public ResponseFieldMapper<FamilyLoopsQuery.Data> responseFieldMapper() {
    // Each call returns a fresh mapper. The mapper builds its own child mappers as fields, so one
    // DataMapper can read the whole response tree.
    return new FamilyLoopsQuery.Data.DataMapper();
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates the work: the two flags decide whether the body carries the document text, the
    // operationId hash for persisted queries, or both, and the variables are written with the
    // given scalar adapters.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    // Returns the object built in the constructor; its valueMap holds only the inputs that were
    // defined.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Fixed identifier of the query document, used when requests go by persisted-query hash. It
    // must stay in step with QUERY_DOCUMENT, or the server will match the hash to different text.
    return "6b8ca0109dfcf9ca618e55c191b0aff33d5f56492722db852ec92e9347bfbea4";
  }

  @Override
  public FamilyLoopsQuery.Data wrapData(FamilyLoopsQuery.Data data) {
    // Identity, because the operation declares Data as both its data type and its wrapped type.
    return data;
  }

  /**
   * Root of the response: a single nullable user field read from the top of the data object.
   */
  public static class Data implements Operation.Data {
    /**
     * The user field is nullable, and its two arguments are variable references, not literals.
     * Each argument names a variable that is looked up in the operation's Variables by name when
     * the field is resolved.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
          .build())
        .put("mobile", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mobile")
          .build())
        .build(), true, Collections.emptyList())
    };

    /**
     * Cached toString result. It is null until the first toString call fills it, and is reused
     * afterwards.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is valid only once $hashCodeMemoized is true, because a real hash may itself
     * be 0.
     */
    private transient volatile int $hash;

    /**
     * Separate flag so that a computed hash of 0 is still treated as cached. It is set after $hash
     * is stored.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Null when the reply's user value is null, since the field is declared nullable in FIELDS.
     */
    @Nullable
    final User user;

    public Data(@Nullable User user) {
      this.user = user;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A new marshaller on each call. It writes the user object through that user's own
      // marshaller, or null when there is no user.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The null check matters: user.marshaller() would throw on a null user, and a null
          // writes a JSON null for the field.
          writer.writeObject(FIELDS[0], user != null ? user.marshaller() : null);
        }
      };
    }

    /**
     * 查询User
     */
    @Nullable
    public User getUser() {
      return this.user;
    }

    @Override
    public String toString() {
      // Built once from the user's own toString and returned unchanged on later calls, so later
      // changes inside nested objects do not show up in it.
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "user=" + user
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
       // Null-safe comparison: two Data objects with null users are equal, and a null user never
       // equals a non-null one.
       return  ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-xor scheme as every response class here. With a null user: h = 1 *
      // 1000003 = 1000003, then 1000003 ^ 0 = 1000003, which is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();

        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for each map call, so mapping builds no mappers per
       * field.
       */
      final User.UserMapper userMapper = new User.UserMapper();

      @Override
      public FamilyLoopsQuery.Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only for a non-null JSON object; for a null value it
        // yields null, which Data accepts.
        final User user = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        return new Data(user);
      }
    }
  }

  /**
   * 项目user对象
   */
  public static class User {
    /**
     * FIELDS[0] and FIELDS[1] are the keys the mapper and marshaller use. The familyLoops list is
     * nullable, while __typename must be present.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("familyLoops", "familyLoops", null, true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required GraphQL type name. The constructor rejects null, so a reply without __typename
     * fails in the mapper.
     */
    @NotNull
    final String typename;

    /**
     * Nullable as a whole. Each loop inside it is a QuavoVex2 whose own fields are checked on
     * construction.
     */
    @Nullable
    final List<QuavoVex2> familyLoops;

    /**
     * Holds the UserFragment fields, which the reply carries on the same JSON object as __typename
     * and familyLoops.
     */
    @NotNull
    private final UserFragments fragments;

    public User(@NotNull String typename, @Nullable List<QuavoVex2> familyLoops,
        @NotNull UserFragments fragments) {
      // Only typename and fragments are checked; familyLoops is stored as given, null included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.familyLoops = familyLoops;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * 家庭群列表
     */
    @Nullable
    public List<QuavoVex2> getFamilyLoops() {
      return this.familyLoops;
    }

    public @NotNull UserFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The unchecked cast is valid because familyLoops is typed List<QuavoVex2>. A null list
          // is passed straight to writeList, whose writer callback then does not iterate it.
          writer.writeList(FIELDS[1], familyLoops, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (QuavoVex2 item : (List<QuavoVex2>) items) {
                // Each loop writes its own nested object through its marshaller, so the output
                // keeps the list order.
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Called with the same writer, so the fragment's fields are written at the same level as
          // __typename, not as a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "User{"
          + "__typename=" + typename + ", "
          + "familyLoops=" + familyLoops + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
       // List equality is order-sensitive, so the same loops in a different order make two User
       // objects unequal.
       return this.typename.equals(that.typename)
         && ((this.familyLoops == null) ? (that.familyLoops == null) : this.familyLoops.equals(that.familyLoops))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields are folded in order: h starts at 1, and for each field it is multiplied by
      // 1000003 and then xor-ed with the field's hash, with 0 used for a null familyLoops.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (familyLoops == null) ? 0 : familyLoops.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class UserMapper implements ResponseFieldMapper<User> {
      /**
       * One mapper for the loop objects, reused for every element of the familyLoops list.
       */
      final QuavoVex2.QuavoVexMapper quavoVexMapper = new QuavoVex2.QuavoVexMapper();
      /**
       * Reads the fragment from the same reader as the User fields, because the fragment's fields
       * share that JSON object.
       */
      final UserFragments.UserFragmentsMapper fragmentsMapper = new UserFragments.UserFragmentsMapper();

      @Override
      public User map(ResponseReader reader) {
        // A missing __typename yields null here, and the User constructor then throws.
        final String __typename = reader.readString(FIELDS[0]);
        // The outer ListReader is called per element, and readObject descends into that element's
        // object before quavoVexMapper reads it.
        final List<QuavoVex2> familyLoops = reader.readList(FIELDS[1], new ResponseReader.ListReader<QuavoVex2>() {
          @Override
          public QuavoVex2 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<QuavoVex2>() {
              @Override
              public QuavoVex2 read(ResponseReader reader) {
                return quavoVexMapper.map(reader);
              }
            });
          }
        });
        // Must be read from the same reader, not a nested one: the UserFragment spread puts its
        // fields directly on the user object.
        final UserFragments fragments = fragmentsMapper.map(reader);
        return new User(__typename, familyLoops, fragments);
      }
    }

    /**
     * Wraps the single UserFragment read for a User. equals and hashCode depend only on that
     * fragment.
     */
    public static class UserFragments {
      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      @NotNull
      final UserFragment userFragment;

      public UserFragments(@NotNull UserFragment userFragment) {
        // A null fragment makes the constructor throw, so a reply whose user object cannot be read
        // as a UserFragment fails here.
        this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
      }

      public @NotNull UserFragment getUserFragment() {
        return this.userFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields into the current
            // object rather than under a new key.
            writer.writeFragment(userFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "userFragment=" + userFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UserFragments) {
          UserFragments that = (UserFragments) o;
         return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.userFragment.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      public static final class UserFragmentsMapper implements ResponseFieldMapper<UserFragments> {
        /**
         * A fragment ResponseField keyed on __typename with an empty conditions list, so
         * readFragment applies this fragment to every object it is given.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Mapper from the UserFragment class; this wrapper only calls it.
         */
        final UserFragment.Mapper userFragmentMapper = new UserFragment.Mapper();

        @NotNull
        @Override
        public UserFragments map(ResponseReader reader) {
          // The ObjectReader receives the same reader the enclosing object uses, so UserFragment
          // reads its fields from the user object itself.
          UserFragment userFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(ResponseReader reader) {
              return userFragmentMapper.map(reader);
            }
          });

          // Throws if readFragment produced null, because the constructor requires a fragment.
          return new UserFragments(userFragment);
        }
      }
    }
  }

  /**
   * 家庭群
   */
  public static class QuavoVex2 {
    /**
     * Only child is optional. A null id, members or pendingRequests list makes the QuavoVex2
     * constructor throw, so a loop with no requests must arrive as an empty list.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.emptyList()),
      ResponseField.forList("members", "members", null, false, Collections.emptyList()),
      ResponseField.forList("pendingRequests", "pendingRequests", null, false, Collections.emptyList())
    };

    /**
     * Cached toString text, filled on first use.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, read only after $hashCodeMemoized turns true.
     */
    private transient volatile int $hash;

    /**
     * Marks $hash as valid, so that a hash of 0 is still cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required type name, checked in the constructor.
     */
    @NotNull
    final String typename;

    /**
     * Loop identifier, read through the ID custom type and held as a String.
     */
    @NotNull
    final String id;

    /**
     * The only optional member of a loop; it stays null when the reply has no child object.
     */
    @Nullable
    final Child child;

    /**
     * Required list of members, compared element by element and in order by equals.
     */
    @NotNull
    final List<Member> members;

    /**
     * Required list of join requests; it has the same ordering rule as members.
     */
    @NotNull
    final List<PendingRequest> pendingRequests;

    public QuavoVex2(@NotNull String typename, @NotNull String id, @Nullable Child child,
        @NotNull List<Member> members, @NotNull List<PendingRequest> pendingRequests) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.child = child;
      this.members = Utils.checkNotNull(members, "members == null");
      this.pendingRequests = Utils.checkNotNull(pendingRequests, "pendingRequests == null");
    }

    /**
     * 家庭群孩子
     */
    public @Nullable Child getChild() {
      return this.child;
    }

    /**
     * 家庭群Id
     */
    public @NotNull String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast works because FIELDS[1] is built with forCustomType; the ID scalar adapter
          // decides how the String is written.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // The null check keeps child.marshaller() from being called on a loop without a child.
          writer.writeObject(FIELDS[2], child != null ? child.marshaller() : null);
          writer.writeList(FIELDS[3], members, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast matches the declared element type; each member writes its own nested
              // object.
              for (Member item : (List<Member>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[4], pendingRequests, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Requests are written in list order, each through its own marshaller.
              for (PendingRequest item : (List<PendingRequest>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * 家庭群成员列表
     */
    public @NotNull List<Member> getMembers() {
      return this.members;
    }

    /**
     * 待审核申请者
     */
    public @NotNull List<PendingRequest> getPendingRequests() {
      return this.pendingRequests;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // The text starts with "QuavoVex{", not the class name, which matters when searching logs
        // for loops.
        this.$toString = "QuavoVex{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "child=" + child + ", "
          + "members=" + members + ", "
          + "pendingRequests=" + pendingRequests
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex2) {
        QuavoVex2 that = (QuavoVex2) o;
       // Lists are compared with List.equals, so two loops with the same members in a different
       // order are unequal.
       return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child))
         && this.members.equals(that.members)
         && this.pendingRequests.equals(that.pendingRequests);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five fields, each step multiplying by 1000003 and then xor-ing in a field hash, with 0 for
      // a missing child.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        h *= 1000003;
        h ^= this.members.hashCode();
        h *= 1000003;
        h ^= this.pendingRequests.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    /**
     * Holds one mapper per nested type; all are reused for every loop in the list.
     */
    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex2> {
      final Child.ChildMapper childMapper = new Child.ChildMapper();

      final Member.MemberMapper memberMapper = new Member.MemberMapper();

      final PendingRequest.PendingRequestMapper pendingRequestMapper = new PendingRequest.PendingRequestMapper();

      @Override
      public QuavoVex2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The cast to String depends on the ID adapter producing a String; any other value type
        // throws a ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // childMapper is called only for a non-null child object; otherwise child stays null,
        // which the constructor allows.
        final Child child = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        // Each element is read as an object and passed to memberMapper, so the list keeps the
        // reply's order.
        final List<Member> members = reader.readList(FIELDS[3], new ResponseReader.ListReader<Member>() {
          @Override
          public Member read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Member>() {
              @Override
              public Member read(ResponseReader reader) {
                return memberMapper.map(reader);
              }
            });
          }
        });
        // Same per-element pattern as members; a null list here makes the constructor throw.
        final List<PendingRequest> pendingRequests = reader.readList(FIELDS[4], new ResponseReader.ListReader<PendingRequest>() {
          @Override
          public PendingRequest read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<PendingRequest>() {
              @Override
              public PendingRequest read(ResponseReader reader) {
                return pendingRequestMapper.map(reader);
              }
            });
          }
        });
        // Fields are passed in the constructor's parameter order, which differs from no FIELDS
        // index, so the index-to-argument mapping stays one to one.
        return new QuavoVex2(__typename, id, child, members, pendingRequests);
      }
    }
  }

  /**
   * A loop's child: only a type name plus the ChildFragment fields, which sit on the same JSON
   * object.
   */
  public static class Child {
    /**
     * The mapper and the marshaller read FIELDS[0]; the fragment data goes through ChildFragments.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

    /**
     * Holds the ChildFragment data read from the child object itself.
     */
    @NotNull
    private final Child.ChildFragments fragments;

    public Child(@NotNull String typename, @NotNull Child.ChildFragments fragments) {
      // Both fields are required, so a child object without __typename or without readable
      // fragment data throws here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Child.ChildFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes into the same writer, so the ChildFragment fields land beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Child{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
       // Equality covers the type name and the wrapped fragment only.
       return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two fields folded in order: h = ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class ChildMapper implements ResponseFieldMapper<Child> {
      /**
       * Built once per ChildMapper and reused for every child read.
       */
      final Child.ChildFragments.ChildFragmentsMapper fragmentsMapper = new Child.ChildFragments.ChildFragmentsMapper();

      @Override
      public Child map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reads from the same reader as __typename, because the ChildFragment spread shares the
        // child object.
        final Child.ChildFragments fragments = fragmentsMapper.map(reader);
        return new Child(__typename, fragments);
      }
    }

    /**
     * Single-fragment wrapper; its equals and hashCode depend only on childFragment.
     */
    public static class ChildFragments {
      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      @NotNull
      final ChildFragment childFragment;

      public ChildFragments(@NotNull ChildFragment childFragment) {
        // A null fragment throws, which makes Child construction fail as well.
        this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
      }

      public @NotNull ChildFragment getChildFragment() {
        return this.childFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its own fields into the current object rather than a nested one.
            writer.writeFragment(childFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "childFragment=" + childFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ChildFragments) {
          ChildFragments that = (ChildFragments) o;
         return this.childFragment.equals(that.childFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.childFragment.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      public static final class ChildFragmentsMapper implements ResponseFieldMapper<Child.ChildFragments> {
        /**
         * Fragment key on __typename with no conditions, so the fragment is read for every child
         * object.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The ChildFragment class's own mapper; this wrapper only delegates to it.
         */
        final ChildFragment.ChildMapper childFragmentMapper = new ChildFragment.ChildMapper();

        @NotNull
        @Override
        public Child.ChildFragments map(ResponseReader reader) {
          // The ObjectReader gets the child's reader, so ChildFragment reads its fields from that
          // object directly.
          ChildFragment childFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ChildFragment>() {
            @Override
            public ChildFragment read(ResponseReader reader) {
              return childFragmentMapper.map(reader);
            }
          });

          return new Child.ChildFragments(childFragment);
        }
      }
    }
  }

  /**
   * One loop member: the user, the role, and an admin flag, all required.
   */
  public static class Member {
    /**
     * All four fields are declared non-null, so a member missing any of them fails in the mapper
     * or the constructor.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.emptyList()),
      ResponseField.forObject("role", "role", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isAdmin", "isAdmin", null, false, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

    @NotNull
    final MemberUser user;

    @NotNull
    final Role role;

    /**
     * Primitive, so it cannot hold null; a null JSON value fails earlier, when the mapper unboxes
     * it.
     */
    final boolean isAdmin;

    public Member(@NotNull String typename, @NotNull MemberUser user, @NotNull Role role,
        boolean isAdmin) {
      // Each object field is checked, and a null user or role throws with the field's name in the
      // message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.role = Utils.checkNotNull(role, "role == null");
      this.isAdmin = isAdmin;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // No null check is needed, because the constructor guarantees that user and role are
          // set.
          writer.writeObject(FIELDS[1], user.marshaller());
          writer.writeObject(FIELDS[2], role.marshaller());
          writer.writeBoolean(FIELDS[3], isAdmin);
        }
      };
    }

    /**
     * 用户信息
     */
    public @NotNull MemberUser getUser() {
      return this.user;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Member{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role + ", "
          + "isAdmin=" + isAdmin
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
       // isAdmin is compared with ==, since it is a primitive boolean.
       return this.typename.equals(that.typename)
         && this.user.equals(that.user)
         && this.role.equals(that.role)
         && this.isAdmin == that.isAdmin;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.role.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the admin flag changes the
        // hash.
        h ^= Boolean.valueOf(this.isAdmin).hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class MemberMapper implements ResponseFieldMapper<Member> {
      /**
       * Reused for every member's user object.
       */
      final MemberUser.MemberUserMapper userMapper = new MemberUser.MemberUserMapper();

      /**
       * Reused for every member's role object.
       */
      final Role.RoleMapper roleMapper = new Role.RoleMapper();

      @Override
      public Member map(ResponseReader reader) {
        // Fields are read in FIELDS order: type name, user, role, then isAdmin.
        final String __typename = reader.readString(FIELDS[0]);
        final MemberUser user = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<MemberUser>() {
          @Override
          public MemberUser read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        final Role role = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Role>() {
          @Override
          public Role read(ResponseReader reader) {
            return roleMapper.map(reader);
          }
        });
        // readBoolean returns a Boolean, so a null isAdmin fails here on unboxing, before the
        // constructor runs.
        final boolean isAdmin = reader.readBoolean(FIELDS[3]);
        return new Member(__typename, user, role, isAdmin);
      }
    }
  }

  /**
   * A member's role: a type name plus the RoleFragment fields from the same object.
   */
  public static class Role {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

    @NotNull
    private final Role.RoleFragments fragments;

    public Role(@NotNull String typename, @NotNull Role.RoleFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename and then lets the fragment write its fields at the same level.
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
      if (this.$toString == null) {
        this.$toString = "Role{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role) {
        Role that = (Role) o;
       // Equality covers the type name and the wrapped fragment.
       return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-field hash: h = ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments hash, cached
        // after the first call.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class RoleMapper implements ResponseFieldMapper<Role> {
      final Role.RoleFragments.RoleFragmentsMapper fragmentsMapper = new Role.RoleFragments.RoleFragmentsMapper();

      @Override
      public Role map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reads the RoleFragment from the role object's own reader, not a nested one.
        final Role.RoleFragments fragments = fragmentsMapper.map(reader);
        return new Role(__typename, fragments);
      }
    }

    /**
     * Wraps the single RoleFragment; equals and hashCode depend only on it.
     */
    public static class RoleFragments {
      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      @NotNull
      final RoleFragment roleFragment;

      public RoleFragments(@NotNull RoleFragment roleFragment) {
        // A role object that cannot be read as a RoleFragment makes this throw.
        this.roleFragment = Utils.checkNotNull(roleFragment, "roleFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes into the current role object.
            writer.writeFragment(roleFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "roleFragment=" + roleFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof RoleFragments) {
          RoleFragments that = (RoleFragments) o;
         return this.roleFragment.equals(that.roleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.roleFragment.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      public static final class RoleFragmentsMapper implements ResponseFieldMapper<Role.RoleFragments> {
        /**
         * Fragment key with no conditions, so RoleFragment is read for every role object.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The RoleFragment class's mapper, used by map below.
         */
        final RoleFragment.RoleFragmentMapper roleFragmentMapper = new RoleFragment.RoleFragmentMapper();

        @NotNull
        @Override
        public Role.RoleFragments map(ResponseReader reader) {
          // The reader passed in is the role object's reader, so the fragment fields come from
          // that object.
          RoleFragment roleFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RoleFragment>() {
            @Override
            public RoleFragment read(ResponseReader reader) {
              return roleFragmentMapper.map(reader);
            }
          });

          return new Role.RoleFragments(roleFragment);
        }
      }
    }
  }

  /**
   * A member's user: type name plus UserFragment fields, using the same fragment as the root User
   * but with no familyLoops.
   */
  public static class MemberUser {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

    @NotNull
    private final MemberUser.MemberUserFragments fragments;

    public MemberUser(@NotNull String typename,
        @NotNull MemberUser.MemberUserFragments fragments) {
      // Both fields are required; a member user without a readable UserFragment fails here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull MemberUser.MemberUserFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields are written into the same object as __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // The text starts with "User1{", not the class name; log searches for member users need
        // that label.
        this.$toString = "User1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MemberUser) {
        MemberUser that = (MemberUser) o;
       return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same two-field fold as Role: typename hash first, then fragments hash, each after
        // multiplying by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class MemberUserMapper implements ResponseFieldMapper<MemberUser> {
      /**
       * Reused for every member user read by this mapper.
       */
      final MemberUser.MemberUserFragments.MemberUserFragmentsMapper fragmentsMapper = new MemberUser.MemberUserFragments.MemberUserFragmentsMapper();

      @Override
      public MemberUser map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reads from the member user's reader, since the fragment shares that JSON object.
        final MemberUser.MemberUserFragments fragments = fragmentsMapper.map(reader);
        return new MemberUser(__typename, fragments);
      }
    }

    /**
     * Wraps the UserFragment for a member's user; a separate type from the root User's
     * UserFragments, though both hold a UserFragment.
     */
    public static class MemberUserFragments {
      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      @NotNull
      final UserFragment userFragment;

      public MemberUserFragments(@NotNull UserFragment userFragment) {
        this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment's fields into the member user object.
            writer.writeFragment(userFragment.marshaller());
          }
        };
      }

      public @NotNull UserFragment getUserFragment() {
        return this.userFragment;
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "userFragment=" + userFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MemberUserFragments) {
          MemberUserFragments that = (MemberUserFragments) o;
         return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.userFragment.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      public static final class MemberUserFragmentsMapper implements ResponseFieldMapper<MemberUser.MemberUserFragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * A separate mapper instance from the one in UserFragmentsMapper; both come from the
         * UserFragment class.
         */
        final UserFragment.Mapper userFragmentMapper = new UserFragment.Mapper();

        @NotNull
        @Override
        public MemberUser.MemberUserFragments map(ResponseReader reader) {
          // The fragment is read from the member user object's own reader.
          UserFragment userFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(ResponseReader reader) {
              return userFragmentMapper.map(reader);
            }
          });

          return new MemberUser.MemberUserFragments(userFragment);
        }
      }
    }
  }

  /**
   * One pending join request on a loop. Its id, createdAt and applicant may be null, while the
   * type name and status may not.
   */
  public static class PendingRequest {
    /**
     * id and createdAt are custom scalar fields (ID and DATETIME), both nullable; status is read
     * as a plain string and then turned into an enum.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forObject("applicant", "applicant", null, true, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

    @Nullable
    final String id;

    /**
     * Enum form of the status string. The raw text is kept only through rawValue when writing
     * back.
     */
    @NotNull
    final ApplyStatusEnum status;

    /**
     * DATETIME value held as a String exactly as the scalar adapter returns it; nothing here
     * parses it.
     */
    @Nullable
    final String createdAt;

    /**
     * Null when the reply has no applicant object.
     */
    @Nullable
    final Applicant applicant;

    public PendingRequest(@NotNull String typename, @Nullable String id,
        @NotNull ApplyStatusEnum status, @Nullable String createdAt,
        @Nullable Applicant applicant) {
      // Only typename and status are checked; the three nullable fields are stored as given.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.status = Utils.checkNotNull(status, "status == null");
      this.createdAt = createdAt;
      this.applicant = applicant;
    }

    public @Nullable Applicant getApplicant() {
      return this.applicant;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // Writes the enum's raw string, so a round trip sends the same text the server gave, as
          // long as the enum kept it.
          writer.writeString(FIELDS[2], status.rawValue());
          // Goes through the DATETIME adapter, so the written form depends on that adapter, not on
          // this class.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], createdAt);
          // The null check keeps applicant.marshaller() from being called on a request without an
          // applicant.
          writer.writeObject(FIELDS[4], applicant != null ? applicant.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "PendingRequest{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "status=" + status + ", "
          + "createdAt=" + createdAt + ", "
          + "applicant=" + applicant
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PendingRequest) {
        PendingRequest that = (PendingRequest) o;
       // Every nullable field is compared null-safely; status uses the enum's equals.
       return this.typename.equals(that.typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && this.status.equals(that.status)
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.applicant == null) ? (that.applicant == null) : this.applicant.equals(that.applicant));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five fields folded in order; a null id, createdAt or applicant contributes 0 before the
        // next multiply by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (applicant == null) ? 0 : applicant.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class PendingRequestMapper implements ResponseFieldMapper<PendingRequest> {
      /**
       * Reused for every applicant read by this mapper.
       */
      final Applicant.ApplicantMapper applicantMapper = new Applicant.ApplicantMapper();

      @Override
      public PendingRequest map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The cast relies on the ID adapter returning a String; a null id is allowed here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ApplyStatusEnum status;
        String statusRawValue = reader.readString(FIELDS[2]);
        // A null raw value gives a null status, which the constructor then rejects; a non-null
        // value goes through ApplyStatusEnum.safeValueOf.
        status = statusRawValue != null ? ApplyStatusEnum.safeValueOf(statusRawValue) : null;
        // Same String cast as id, here through the DATETIME adapter.
        final String createdAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final Applicant applicant = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Applicant>() {
          @Override
          public Applicant read(ResponseReader reader) {
            return applicantMapper.map(reader);
          }
        });
        // Arguments follow FIELDS order, so each field's index matches its position in the
        // constructor.
        return new PendingRequest(__typename, id, status, createdAt, applicant);
      }
    }
  }

  /**
   * 加入群申请人
   */
  public static class Applicant {
    /**
     * id is required; nickname and netease are optional.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()),
      ResponseField.forObject("netease", "netease", null, true, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

    /**
     * Required identifier, checked in the constructor.
     */
    @NotNull
    final String id;

    @Nullable
    final String nickname;

    /**
     * Optional nested object carrying NeteaseFragment fields.
     */
    @Nullable
    final Netease netease;

    public Applicant(@NotNull String typename, @NotNull String id, @Nullable String nickname,
        @Nullable Netease netease) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A null id throws, so an applicant object without an id fails the whole request's mapping.
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
      this.netease = netease;
    }

    /**
     * id
     */
    public @NotNull String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast is valid because FIELDS[1] is built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], nickname);
          // The null check avoids calling marshaller() on a missing netease object.
          writer.writeObject(FIELDS[3], netease != null ? netease.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Applicant{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "netease=" + netease
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Applicant) {
        Applicant that = (Applicant) o;
       // Compares id directly, since it is never null, and compares nickname and netease
       // null-safely.
       return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.netease == null) ? (that.netease == null) : this.netease.equals(that.netease));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four-field fold; a null nickname or netease contributes 0 at its step.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (netease == null) ? 0 : netease.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class ApplicantMapper implements ResponseFieldMapper<Applicant> {
      /**
       * Reused for every applicant's netease object.
       */
      final Netease.NeteaseMapper neteaseMapper = new Netease.NeteaseMapper();

      @Override
      public Applicant map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The cast relies on the ID adapter producing a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String nickname = reader.readString(FIELDS[2]);
        // neteaseMapper runs only for a non-null netease object; otherwise netease stays null.
        final Netease netease = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Netease>() {
          @Override
          public Netease read(ResponseReader reader) {
            return neteaseMapper.map(reader);
          }
        });
        return new Applicant(__typename, id, nickname, netease);
      }
    }
  }

  /**
   * A type name plus the NeteaseFragment fields, which are read from the same JSON object.
   */
  public static class Netease {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

    @NotNull
    private final Netease.NeteaseFragments fragments;

    public Netease(@NotNull String typename, @NotNull Netease.NeteaseFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both fields are required; a netease object the fragment cannot read fails here.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the fragment's fields beside __typename in the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Netease{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Netease) {
        Netease that = (Netease) o;
       // Equality covers the type name and the wrapped fragment.
       return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same two-field fold as Child and Role, cached after the first call.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    public static final class NeteaseMapper implements ResponseFieldMapper<Netease> {
      final Netease.NeteaseFragments.NeteaseFragmentsMapper fragmentsMapper = new Netease.NeteaseFragments.NeteaseFragmentsMapper();

      @Override
      public Netease map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reads the fragment from the netease object's reader directly.
        final Netease.NeteaseFragments fragments = fragmentsMapper.map(reader);
        return new Netease(__typename, fragments);
      }
    }

    /**
     * Wraps the single NeteaseFragment; equals and hashCode use only that field.
     */
    public static class NeteaseFragments {
      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      @NotNull
      final NeteaseFragment neteaseFragment;

      public NeteaseFragments(@NotNull NeteaseFragment neteaseFragment) {
        this.neteaseFragment = Utils.checkNotNull(neteaseFragment, "neteaseFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes into the current netease object.
            writer.writeFragment(neteaseFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "neteaseFragment=" + neteaseFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NeteaseFragments) {
          NeteaseFragments that = (NeteaseFragments) o;
         return this.neteaseFragment.equals(that.neteaseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.neteaseFragment.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      public static final class NeteaseFragmentsMapper implements ResponseFieldMapper<Netease.NeteaseFragments> {
        /**
         * Fragment key with no conditions, so NeteaseFragment is read for every netease object.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The NeteaseFragment class's mapper, called from map.
         */
        final NeteaseFragment.Mapper neteaseFragmentMapper = new NeteaseFragment.Mapper();

        @Override
        public @NotNull Netease.NeteaseFragments map(ResponseReader reader) {
          // The ObjectReader gets the netease object's reader, not a child reader.
          NeteaseFragment neteaseFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NeteaseFragment>() {
            @Override
            public NeteaseFragment read(ResponseReader reader) {
              return neteaseFragmentMapper.map(reader);
            }
          });

          return new Netease.NeteaseFragments(neteaseFragment);
        }
      }
    }
  }

  /**
   * Holds the two query inputs and exposes them both as a map and through a marshaller; both views
   * skip any input that is not defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * An Input separates "not given", where defined is false, from "given as null", where defined
     * is true and the value is null.
     */
    private final Input<String> userId;

    private final Input<String> mobile;

    /**
     * LinkedHashMap keeps insertion order, so userId comes before mobile whenever both are
     * present. It is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; instances come only from the FamilyLoopsQuery constructor, which has
     * already checked both Inputs for null.
     */
    Variables(Input<String> userId,
        Input<String> mobile) {
      this.userId = userId;
      this.mobile = mobile;
      // only inputs that were explicitly set are sent as variables
      if (userId.defined) {
        // An explicit null is still put into the map, so the variable is sent as null rather than
        // left out. Example: userId defined with "42" and mobile absent gives {userId=42}.
        valueMap.put("userId", userId.value);
      }
      if (mobile.defined) {
        // Defined only when the caller set mobile, possibly to null.
        valueMap.put("mobile", mobile.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined inputs as valueMap, in the same order, so the request body and the
      // map agree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (userId.defined) {
            // userId is written as the ID custom type, so the scalar adapter controls its wire
            // form.
            writer.writeCustom("userId", CustomType.ID, userId.value != null ? userId.value : null);
          }
          if (mobile.defined) {
            // mobile is written as a plain String.
            writer.writeString("mobile", (String) mobile.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot change the map, though it shares the underlying
      // map rather than a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
