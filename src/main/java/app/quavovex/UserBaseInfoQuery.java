/*
 * Describes one GraphQL query that looks up a single user by an optional userId or mobile value,
 * and turns the JSON response into immutable value objects. A caller builds the query from two
 * Input values. Variables turns them into a name-to-value map and a marshaller that writes only
 * the defined inputs into the request body built by OperationRequestBodyComposer. On the way back,
 * DataMapper receives a ResponseReader and passes it down a tree of mappers: UserMapper reads the
 * scalar fields, then each nested object mapper reads __typename and hands the same reader to a
 * fragment mapper from app.fragment. Each value class has a marshaller that writes the same fields
 * back in the same order, and the static FIELDS arrays are the shared index that both directions
 * depend on.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.CountryFragment;
import app.fragment.NeteaseFragment;
import app.fragment.SnsFragment;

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
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserBaseInfoQuery implements ApolloOperation.Query<UserBaseInfoQuery.Data, UserBaseInfoQuery.Data,
        UserBaseInfoQuery.Variables> {
  /**
   * Document text sent to the server; minify collapses its whitespace before it is stored. The
   * selections listed here must stay in step with the FIELDS arrays and mappers below, which read
   * exactly these fields. The three fragment definitions are appended because the user selection
   * spreads them, and the server needs their bodies in the same document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userBaseInfo($userId: ID, $mobile: String) {\n"
        + "  user(userId: $userId, mobile: $mobile) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    nickname\n"
        + "    avatar\n"
        + "    country {\n"
        + "      __typename\n"
        + "      ...CountryFragment\n"
        + "    }\n"
        + "    sns {\n"
        + "      __typename\n"
        + "      ...SnsFragment\n"
        + "    }\n"
        + "    netease {\n"
        + "      __typename\n"
        + "      ...NeteaseFragment\n"
        + "    }\n"
        + "  }\n"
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
        + "fragment NeteaseFragment on Netease {\n"
        + "  __typename\n"
        + "  accid\n"
        + "  token\n"
        + "}"
  );

  /**
   * Fixed operation name that matches the name declared in QUERY_DOCUMENT; name() returns this one
   * shared instance for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "userBaseInfo";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each query object carries one fixed set of
   * inputs.
   */
  private final UserBaseInfoQuery.Variables variables;

  /**
   * Both arguments must be non-null Input wrappers. A caller omits a variable with an absent Input
   * rather than null, and the null checks fail fast before Variables reads each defined flag.
   */
  public UserBaseInfoQuery(@NotNull Input<String> userId, @NotNull Input<String> mobile) {
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(mobile, "mobile == null");
    variables = new UserBaseInfoQuery.Variables(userId, mobile);
  }


  /**
   * Returns a new DataMapper on each call, so each parse gets its own chain of nested mappers.
   */
  @Override
  public ResponseFieldMapper<UserBaseInfoQuery.Data> responseFieldMapper() {
    return new UserBaseInfoQuery.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Leaves the whole body layout to the library composer and passes this query so the composer can
   * read the name, operation id, document and variables marshaller. The two flags decide whether
   * the id and the document text are included.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public UserBaseInfoQuery.Variables variables() {
    return variables;
  }

  /**
   * Data is both the parsed type and the exposed type of this operation, so nothing is wrapped and
   * the same object is returned.
   */
  @Override
  public UserBaseInfoQuery.Data wrapData(UserBaseInfoQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Constant identifier that the composer can send for this document when persisted queries are
   * requested.
   */
  @Override
  public String operationId() {
    return "e1fafbaad81258e1d6b56f88fcbaeba6e95d27e80944077184538c4d000ee19c";
  }

  /**
   * Holds only the inputs that were defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> userId;

    private final Input<String> mobile;

    /**
     * Insertion-ordered copy of the defined inputs, filled only in the constructor. Being
     * transient keeps it out of Java serialization, while userId and mobile stay the source for
     * marshal().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Example: userId defined as "42" and mobile absent gives a map holding only userId=42. A
     * defined Input that holds null still adds its key with a null value, which is how an explicit
     * null differs from an omitted variable.
     */
    Variables(Input<String> userId, Input<String> mobile) {
      this.userId = userId;
      this.mobile = mobile;
      if (userId.defined) {
        valueMap.put("userId", userId.value);
      }
      if (mobile.defined) {
        valueMap.put("mobile", mobile.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same inputs as valueMap, but through the writer. userId goes out as the ID
      // custom scalar so the configured adapter encodes it, and mobile goes out as a plain string.
      // An undefined input writes nothing at all.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (UserBaseInfoQuery.Variables.this.userId.defined) {
            writer.writeCustom("userId", CustomType.ID, UserBaseInfoQuery.Variables.this.userId.value != null ? UserBaseInfoQuery.Variables.this.userId.value : null);
          }
          if (UserBaseInfoQuery.Variables.this.mobile.defined) {
            writer.writeString("mobile", (String) UserBaseInfoQuery.Variables.this.mobile.value);
          }
        }
      };
    }

    /**
     * Wraps the internal map in a read-only view on each call, so callers cannot add or remove
     * variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry that describes the nullable user field. Its argument map records each argument
     * as a reference to the operation variable of the same name, not as a literal, so the library
     * resolves them from Variables when needed.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("user", "user", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "userId").build())
        .put("mobile", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "mobile").build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no user for the given inputs; FIELDS declares the field optional.
     */
    @Nullable
    final User user;

    /**
     * Lazily filled caches for toString and hashCode. They are transient, so serialization skips
     * them, and volatile, so a value written by one thread is visible to others.
     */
    private volatile transient String cachedToString;

    private volatile transient int cachedHashCode;

    private volatile transient boolean hashCodeComputed;

    public Data(@Nullable User user) {
      this.user = user;
    }

    /**
     * Writes the single user field. It passes null when there is no user, so the writer records an
     * explicit null instead of calling a nested marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], user != null ? user.marshaller() : null);
        }
      };
    }

    /**
     * Returns the queried user.
     */
    @Nullable
    public User getUser() {
      return this.user;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when both users are null or the users are equal by User.equals,
      // which compares every selected field.
      if (o instanceof UserBaseInfoQuery.Data) {
        UserBaseInfoQuery.Data that = (UserBaseInfoQuery.Data) o;
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    /**
     * Uses the multiply-then-XOR scheme shared by every value class here. With no user: h = 1 *
     * 1000003 = 1000003, and XOR 0 leaves 1000003. cachedHashCode is written before the flag, so a
     * thread that sees hashCodeComputed true also sees the stored value. Two racing threads may
     * both compute it, but they store the same number.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on the first call and then reused; the fields it reads are final.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "user=" + user
          + "}";
      }
      return cachedToString;
    }

    /**
     * Entry point for parsing; it holds one UserMapper and reuses it on each map call.
     */
    public static final class DataMapper implements ResponseFieldMapper<UserBaseInfoQuery.Data> {
      final User.UserMapper userMapper = new User.UserMapper();

      @Override
      public UserBaseInfoQuery.Data map(ResponseReader reader) {
        // readObject calls the object reader only for a present user object. A JSON null leaves
        // user null, which the Data constructor accepts.
        User user = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        return new UserBaseInfoQuery.Data(user);
      }
    }
  }

  /**
   * The user selected by the query.
   */
  public static class User {
    /**
     * Index table shared by the marshaller and UserMapper: slot 0 is __typename, 1 id, 2 nickname,
     * 3 avatar, 4 country, 5 sns and 6 the last nested object. The boolean in each entry marks the
     * field optional, so only __typename and id are required. Reordering entries changes which
     * field each index reads and writes.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sns", "sns", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("netease", "netease", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String nickname;

    @Nullable
    final URI avatar;

    @Nullable
    final Country country;

    @Nullable
    final List<Sn> sns;

    @Nullable
    final Netease netease;

    private volatile transient String cachedToString;

    private volatile transient int cachedHashCode;

    private volatile transient boolean hashCodeComputed;

    /**
     * Only __typename and id are checked. A response missing either fails here with the given
     * message, while the other five fields may be null.
     */
    public User(@NotNull String typename, @NotNull String id, @Nullable String nickname, @Nullable URI avatar, @Nullable Country country, @Nullable List<Sn> sns, @Nullable Netease netease) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
      this.avatar = avatar;
      this.country = country;
      this.sns = sns;
      this.netease = netease;
    }

    /**
     * Returns the avatar of the user.
     */
    @Nullable
    public URI getAvatar() {
      return this.avatar;
    }

    /**
     * Returns the id of the user.
     */
    @NotNull
    public String getId() {
      return this.id;
    }

    /**
     * Writes fields in FIELDS order. The two custom fields are cast to CustomTypeField so the
     * writer can find the scalar adapter for ID and URI, and nested objects write null when
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], nickname);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], avatar);
          writer.writeObject(FIELDS[4], country != null ? country.marshaller() : null);
          // Each Sn in the list writes itself through its own marshaller, in list order.
          writer.writeList(FIELDS[5], sns, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Sn item : (List<Sn>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeObject(FIELDS[6], netease != null ? netease.marshaller() : null);
        }
      };
    }

    /**
     * Returns the nickname of the user.
     */
    @Nullable
    public String getNickname() {
      return this.nickname;
    }

    /**
     * Required fields are compared directly because the constructor rejects null for them. The
     * five optional fields use a null-safe comparison. sns compares as a list, so the same entries
     * in a different order are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.sns == null) ? (that.sns == null) : this.sns.equals(that.sns))
         && ((this.netease == null) ? (that.netease == null) : this.netease.equals(that.netease));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Each field folds in as h = (h * 1000003) ^ fieldHash, in declaration order, with 0 for a
        // null optional field; int overflow simply wraps. For example, after typename the value is
        // 1000003 ^ typename.hashCode().
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (sns == null) ? 0 : sns.hashCode();
        h *= 1000003;
        h ^= (netease == null) ? 0 : netease.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Cached the same way as hashCode; nested objects print through their own cached toString.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "User{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "avatar=" + avatar + ", "
          + "country=" + country + ", "
          + "sns=" + sns + ", "
          + "netease=" + netease
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one mapper per nested type and reuses them for every user it reads.
     */
    public static final class UserMapper implements ResponseFieldMapper<User> {
      final Country.CountryMapper countryMapper = new Country.CountryMapper();

      final Sn.SnMapper snMapper = new Sn.SnMapper();

      final Netease.NeteaseMapper neteaseMapper = new Netease.NeteaseMapper();

      /**
       * Reads fields strictly in FIELDS order from the same reader, then builds the User, whose
       * constructor rejects a missing __typename or id.
       */
      @Override
      public User map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String nickname = reader.readString(FIELDS[2]);
        // The cast relies on the adapter registered for the URI custom type producing a URI
        // object; any other object type makes the cast throw ClassCastException.
        final URI avatar = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final Country country = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Country>() {
          @Override
          public Country read(ResponseReader reader) {
            return countryMapper.map(reader);
          }
        });
        // Each list item is read as an object and handed to the shared SnMapper, so the list keeps
        // the order of the response.
        final List<Sn> sns = reader.readList(FIELDS[5], new ResponseReader.ListReader<Sn>() {
          @Override
          public Sn read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Sn>() {
              @Override
              public Sn read(ResponseReader reader) {
                return snMapper.map(reader);
              }
            });
          }
        });
        final Netease netease = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Netease>() {
          @Override
          public Netease read(ResponseReader reader) {
            return neteaseMapper.map(reader);
          }
        });
        return new User(typename, id, nickname, avatar, country, sns, netease);
      }
    }
  }

  /**
   * Country of the user, read through its fragment.
   */
  public static class Country {
    /**
     * Slot 0 is the __typename read before the fragment; the object's other fields come from the
     * fragment selection.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Wraps the parsed fragment instead of copying its fields, so callers reach country data
     * through this holder.
     */
    @NotNull
    private final CountryFragments fragments;

    private volatile transient String cachedToString;

    private volatile transient int cachedHashCode;

    private volatile transient boolean hashCodeComputed;

    public Country(@NotNull String typename, @NotNull CountryFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer, so the
     * output is one flat object, as it is in the response.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality covers __typename and the wrapped fragment holder, both of which the constructor
      // guarantees are non-null.
      if (o instanceof Country) {
        Country that = (Country) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Country{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename with the outer reader, then hands the same reader, still on the country
     * object, to the fragment mapper.
     */
    public static final class CountryMapper implements ResponseFieldMapper<Country> {
      final CountryFragments.CountryFragmentsMapper countryFragmentsMapper = new CountryFragments.CountryFragmentsMapper();

      @Override
      public Country map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final CountryFragments fragments = countryFragmentsMapper.map(reader);
        return new Country(typename, fragments);
      }
    }

    /**
     * Holder for the one fragment spread on the country selection, with its own null check,
     * caching and equality.
     */
    public static class CountryFragments {
      @NotNull
      final CountryFragment countryFragment;

      private volatile transient String cachedToString;

      private volatile transient int cachedHashCode;

      private volatile transient boolean hashCodeComputed;

      public CountryFragments(@NotNull CountryFragment countryFragment) {
        this.countryFragment = Utils.checkNotNull(countryFragment, "countryFragment == null");
      }

      /**
       * writeFragment merges the fragment's fields into the current object rather than nesting
       * them under a key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(countryFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CountryFragments) {
          CountryFragments that = (CountryFragments) o;
          return this.countryFragment.equals(that.countryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= countryFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          // The label is the generic Fragments prefix, not the class name, so log output for the
          // three holders differs only in the field name.
          cachedToString = "Fragments{"
            + "countryFragment=" + countryFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class CountryFragmentsMapper implements ResponseFieldMapper<CountryFragments> {
        /**
         * Single entry under which the fragment is read from the current object.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CountryFragment.CountryFragmentMapper countryFragmentMapper = new CountryFragment.CountryFragmentMapper();

        @Override
        @NotNull
        public UserBaseInfoQuery.Country.CountryFragments map(ResponseReader reader) {
          // The result goes straight to the CountryFragments constructor, which rejects null, so a
          // fragment read that yields nothing fails here rather than later.
          CountryFragment countryFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CountryFragment>() {
            @Override
            public CountryFragment read(ResponseReader reader) {
              return CountryFragmentsMapper.this.countryFragmentMapper.map(reader);
            }
          });
          return new CountryFragments(countryFragment);
        }
      }
    }
  }

  /**
   * Sns entry of the user, read through its fragment.
   */
  public static class Sn {
    /**
     * Same layout as Country: slot 0 is the __typename read before the fragment.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final SnsFragments fragments;

    private volatile transient String cachedToString;

    private volatile transient int cachedHashCode;

    private volatile transient boolean hashCodeComputed;

    public Sn(@NotNull String typename, @NotNull SnsFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes flat again: __typename first, then the fragment's fields into the same object, so
     * each list entry round-trips as one JSON object.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sn) {
        Sn that = (Sn) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Sn{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * UserMapper calls this once per list entry; it reads __typename and passes the same reader to
     * the fragment mapper.
     */
    public static final class SnMapper implements ResponseFieldMapper<Sn> {
      final SnsFragments.SnsFragmentsMapper snsFragmentsMapper = new SnsFragments.SnsFragmentsMapper();

      @Override
      public Sn map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final SnsFragments fragments = snsFragmentsMapper.map(reader);
        return new Sn(typename, fragments);
      }
    }

    /**
     * Holder for the fragment spread on each sns entry, with the same null check, caching and
     * equality as CountryFragments.
     */
    public static class SnsFragments {
      @NotNull
      final SnsFragment snsFragment;

      private volatile transient String cachedToString;

      private volatile transient int cachedHashCode;

      private volatile transient boolean hashCodeComputed;

      public SnsFragments(@NotNull SnsFragment snsFragment) {
        this.snsFragment = Utils.checkNotNull(snsFragment, "snsFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(snsFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SnsFragments) {
          SnsFragments that = (SnsFragments) o;
          return this.snsFragment.equals(that.snsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= snsFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "snsFragment=" + snsFragment
            + "}";
        }
        return cachedToString;
      }

      /**
       * Follows CountryFragmentsMapper; only the fragment type and its mapper differ.
       */
      public static final class SnsFragmentsMapper implements ResponseFieldMapper<SnsFragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SnsFragment.Mapper snsFragmentMapper = new SnsFragment.Mapper();

        @Override
        @NotNull
        public UserBaseInfoQuery.Sn.SnsFragments map(ResponseReader reader) {
          // A null fragment result makes the SnsFragments constructor throw, because the fragment
          // is required.
          SnsFragment snsFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SnsFragment>() {
            @Override
            public SnsFragment read(ResponseReader reader) {
              return SnsFragmentsMapper.this.snsFragmentMapper.map(reader);
            }
          });
          return new SnsFragments(snsFragment);
        }
      }
    }
  }

  /**
   * Netease data of the user, read through its fragment.
   */
  public static class Netease {
    /**
     * Type for the last nested user field; slot 0 is its __typename, read before the fragment.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final NeteaseFragments fragments;

    private volatile transient String cachedToString;

    private volatile transient int cachedHashCode;

    private volatile transient boolean hashCodeComputed;

    public Netease(@NotNull String typename, @NotNull NeteaseFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename, then the fragment's fields, into the same object, matching how the mapper
     * reads them.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Netease) {
        Netease that = (Netease) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Netease{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename, then reuses the same reader for the fragment, as the other two object
     * mappers do.
     */
    public static final class NeteaseMapper implements ResponseFieldMapper<Netease> {
      final NeteaseFragments.NeteaseFragmentsMapper neteaseFragmentsMapper = new NeteaseFragments.NeteaseFragmentsMapper();

      @Override
      public Netease map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final NeteaseFragments fragments = neteaseFragmentsMapper.map(reader);
        return new Netease(typename, fragments);
      }
    }

    /**
     * Holder for the fragment on the last nested object; its equality and hash depend only on that
     * fragment.
     */
    public static class NeteaseFragments {
      @NotNull
      final NeteaseFragment neteaseFragment;

      private volatile transient String cachedToString;

      private volatile transient int cachedHashCode;

      private volatile transient boolean hashCodeComputed;

      public NeteaseFragments(@NotNull NeteaseFragment neteaseFragment) {
        this.neteaseFragment = Utils.checkNotNull(neteaseFragment, "neteaseFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(neteaseFragment.marshaller());
          }
        };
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
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= neteaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "neteaseFragment=" + neteaseFragment
            + "}";
        }
        return cachedToString;
      }

      /**
       * Same fragment-reading pattern as the other two fragment mappers, using this object's
       * fragment mapper.
       */
      public static final class NeteaseFragmentsMapper implements ResponseFieldMapper<NeteaseFragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final NeteaseFragment.Mapper neteaseFragmentMapper = new NeteaseFragment.Mapper();

        @Override
        @NotNull
        public UserBaseInfoQuery.Netease.NeteaseFragments map(ResponseReader reader) {
          // As with the other holders, the constructor rejects a null result here.
          NeteaseFragment neteaseFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NeteaseFragment>() {
            @Override
            public NeteaseFragment read(ResponseReader reader) {
              return NeteaseFragmentsMapper.this.neteaseFragmentMapper.map(reader);
            }
          });
          return new NeteaseFragments(neteaseFragment);
        }
      }
    }
  }
}
