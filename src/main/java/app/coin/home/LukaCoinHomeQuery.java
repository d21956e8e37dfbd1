/*
 * Defines one GraphQL read operation for a coin home screen, together with immutable response
 * models and the mappers and marshallers that move them to and from Apollo's response reader and
 * writer. A caller builds the query from four paging Inputs. Variables turns those Inputs into a
 * name-to-value map and a request-field writer, and composeRequestBody hands the whole operation
 * to Apollo's body composer. When a response arrives, the DataMapper from responseFieldMapper
 * walks the user, sign-in status, earning actions and paged home feed, giving each nested object
 * to its own mapper and each block to a mapper that switches on type. Every model checks its
 * required fields in the constructor and caches toString and hashCode after first use.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.ContainerEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FunctionalAreaEnum;
import ai.ling.api.type.PaymentLabelEnum;
import ai.ling.api.type.ShelfStatusEnum;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.EarnLukaCoinActionFragment;
import app.fragment.PageInfoFragment;
import app.fragment.LukaCoinCheckoutFragment;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion happens between
 * parsing and handing the result out. Variables carries the four paging arguments.
 */
public final class LukaCoinHomeQuery implements ApolloOperation.Query<LukaCoinHomeQuery.Data, LukaCoinHomeQuery.Data, LukaCoinHomeQuery.Variables> {
  /**
   * QueryDocumentMinifier squeezes out whitespace once, when the class loads. Response names in
   * this text must stay in step with the FIELDS arrays below, because the mappers look values up
   * by response name. For example, the alias earnLukaCoinActions here is the first argument of
   * Data.FIELDS[2]. The three fragment definitions appended after the operation must keep the
   * names used in the spreads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query lukaCoinHome($first: Int, $after: String, $last: Int, $before: String) {\n" +
          "  user {\n" +
          "    __typename\n" +
          "    nickname\n" +
          "    avatar\n" +
          "    coinsAccount {\n" +
          "      __typename\n" +
          "      coins\n" +
          "    }\n" +
          "  }\n" +
          "  signInActivityStatus {\n" +
          "    __typename\n" +
          "    ... LukaCoinCheckoutFragment\n" +
          "  }\n" +
          "  earnLukaCoinActions: earnCoinsActivities(number: 4) {\n" +
          "    __typename\n" +
          "    ... EarnLukaCoinActionFragment\n" +
          "  }\n" +
          "  home(first: $first, after: $after, last: $last, before: $before, type: COINS) {\n" +
          "    __typename\n" +
          "    pageInfo {\n" +
          "      __typename\n" +
          "      ...PageInfoFragment\n" +
          "    }\n" +
          "    totalCount\n" +
          "    nodes {\n" +
          "      __typename\n" +
          "      id\n" +
          "      type\n" +
          "      title\n" +
          "      subtitle\n" +
          "      more\n" +
          "      blocks {\n" +
          "        __typename\n" +
          "        id\n" +
          "        type\n" +
          "        title\n" +
          "        subtitle\n" +
          "        coverUrl\n" +
          "        link\n" +
          "        status\n" +
          "        sourceFrom\n" +
          "        subscript\n" +
          "        ... on FunctionalAreaBlock {\n" +
          "          category\n" +
          "        }\n" +
          "        ... on GoodsImageBlock {\n" +
          "          originalCoins\n" +
          "          discountCoins\n" +
          "          originalPrice\n" +
          "          discountPrice\n" +
          "          paymentLabel\n" +
          "        }\n" +
          "        ... on LargeImageWithTextBelowBlock {\n" +
          "          __typename\n" +
          "        }\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment LukaCoinCheckoutFragment on SignInActivityStatus {\n" +
          "  __typename\n" +
          "  date\n" +
          "  isCheckedOut: status\n" +
          "  rewardLukaCoinNum: coins\n" +
          "}\n" +
          "fragment EarnLukaCoinActionFragment on EarnCoinsActivity {\n" +
          "  __typename\n" +
          "  id\n" +
          "  iconUrl: icon\n" +
          "  name\n" +
          "  rewardLukaCoinTotalNum: coins\n" +
          "  rewardedLukaCoinNum: completedCoins\n" +
          "  progressStyle\n" +
          "  button {\n" +
          "    __typename\n" +
          "    name\n" +
          "    status\n" +
          "    clickAction: event {\n" +
          "      __typename\n" +
          "      id\n" +
          "      ... on EventRedirect {\n" +
          "        routeUrl: url\n" +
          "      }\n" +
          "      ... on EventPopup {\n" +
          "        title\n" +
          "        content\n" +
          "        routeUrl: url\n" +
          "      }\n" +
          "      ... on EventSetting {\n" +
          "        id\n" +
          "        message\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment PageInfoFragment on PageInfo {\n" +
          "  __typename\n" +
          "  startCursor\n" +
          "  endCursor\n" +
          "  hasPreviousPage\n" +
          "  hasNextPage\n" +
          "}"
  );

  /**
   * name() returns this constant, and its string matches the operation name declared at the head
   * of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "lukaCoinHome";
    }
  };

  /**
   * Final and set once in the constructor, so the variables a query carries cannot be swapped
   * after construction.
   */
  private final Variables variables;

  /**
   * Each argument must be a non-null Input wrapper. Input.absent() leaves that paging variable out
   * of the request entirely, while a defined Input sends its value. A null wrapper throws from
   * Utils.checkNotNull before Variables is built.
   */
  public LukaCoinHomeQuery(@NotNull Input<Integer> first, @NotNull Input<String> after,
      @NotNull Input<Integer> last, @NotNull Input<String> before) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new Variables(first, after, last, before);
  }

  // Hash identifying the query document.
  @Override
  public String operationId() {
    return "94856b7835ecb31fdfb670490e18994044d6fb8b3cb07f34c80a410bb54d6ae3";
  }

  // The minified query document.
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // The raw and wrapped types are the same class, so the parsed Data is returned as is.
    return data;
  }

  // Mapper that reads the response data.
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper is made on each call. It holds only child mapper instances and no
    // per-response state, so sharing one across reads would also work.
    return new Data.DataMapper();
  }

  @Override
  public @NotNull
  ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument , @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Builds the request body from this operation's id, document, name and variables. The two
    // flags decide whether the persisted-query hash and the full document text are included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  // The variables of this query.
  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Root of the response, holding the four top-level selections. Only signInActivityStatus is
   * required; user, the earn-action list and home may each be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Index order is shared with marshaller() and DataMapper: 0 is user, 1 is
     * signInActivityStatus, 2 is earnLukaCoinActions, 3 is home. The boolean is the optional flag,
     * false only for the status list. The earn-action entry carries the literal argument number 4.
     * The home entry maps each paging argument to a Variable reference by name and adds the
     * literal type COINS, matching the query text.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("signInActivityStatus", "signInActivityStatus", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("earnLukaCoinActions", "earnCoinsActivities", new UnmodifiableMapBuilder<String, Object>(1)
            .put("number", 4)
            .build(),
          true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("home", "home", new UnmodifiableMapBuilder<String, Object>(5)
            .put("first", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "first")
                .build())
            .put("after", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "after")
                .build())
            .put("last", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "last")
                .build())
            .put("before", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "before")
                .build())
            .put("type", "COINS")
            .build(),
          true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final User user;
    @NotNull
    final List<SignInActivityStatus> signInActivityStatus;
    @Nullable
    final List<EarnLukaCoinAction> earnLukaCoinActions;
    @Nullable
    final Home home;

    /**
     * Lazily filled caches for toString and hashCode. They are transient, so Java serialization
     * skips them. They are volatile, so another thread sees a value once it is written. A race can
     * at worst make two threads compute the same result, because every field the result comes from
     * is final.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only signInActivityStatus is checked; a null list throws with the message shown. The lists
     * are stored by reference, not copied, so a caller that changes a list afterwards changes this
     * object's contents too.
     */
    public Data(@Nullable User user, @NotNull List<SignInActivityStatus> signInActivityStatus, @Nullable List<EarnLukaCoinAction> earnLukaCoinActions, @Nullable Home home) {
      this.user = user;
      this.signInActivityStatus = Utils.checkNotNull(signInActivityStatus, "signInActivityStatus == null");
      this.earnLukaCoinActions = earnLukaCoinActions;
      this.home = home;
    }

    public @Nullable
    User user() {
      return this.user;
    }

    public @NotNull
    List<SignInActivityStatus> signInActivityStatus() {
      return this.signInActivityStatus;
    }

    public @Nullable
    List<EarnLukaCoinAction> earnLukaCoinActions() {
      return this.earnLukaCoinActions;
    }

    public @Nullable
    Home home() {
      return this.home;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Turns the model back into response fields through a ResponseWriter, in FIELDS order, with
      // each nested object supplying its own marshaller.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null user is written as a null object. Otherwise the user's marshaller writes its
          // fields inside the object under FIELDS[0].
          writer.writeObject(FIELDS[0], Data.this.user != null ? Data.this.user.marshaller() : null);
          // Each status item writes itself through its own marshaller. The cast from the raw List
          // holds because the list passed in is this same typed field.
          writer.writeList(FIELDS[1], Data.this.signInActivityStatus, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SignInActivityStatus item : (List<SignInActivityStatus>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // earnLukaCoinActions is optional, so the list handed to the writer here may be null.
          writer.writeList(FIELDS[2], Data.this.earnLukaCoinActions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (EarnLukaCoinAction item : (List<EarnLukaCoinAction>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Same null handling as user: an absent home is written as a null object rather than
          // skipped.
          writer.writeObject(FIELDS[3], Data.this.home != null ? Data.this.home.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call from the children's toString output and then cached. If a stored list
      // is later changed in place, the cached string no longer matches the contents.
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user + ", "
          + "signInActivityStatus=" + signInActivityStatus + ", "
          + "earnLukaCoinActions=" + earnLukaCoinActions + ", "
          + "home=" + home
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
        // Optional fields count two nulls as equal. signInActivityStatus is compared directly
        // because the constructor rejects null. List equality is element by element, so it depends
        // on each element's own equals.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
          && this.signInActivityStatus.equals(that.signInActivityStatus)
          && ((this.earnLukaCoinActions == null) ? (that.earnLukaCoinActions == null) : this.earnLukaCoinActions.equals(that.earnLukaCoinActions))
          && ((this.home == null) ? (that.home == null) : this.home.equals(that.home));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 before each XOR, so field order affects the result. Example: with
      // user null, h goes 1 → 1000003 → 1000003 ^ 0 = 1000003. The next multiplication overflows
      // int and wraps, which is expected here. The result is stored before the flag is set, so a
      // reader that sees the flag also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= signInActivityStatus.hashCode();
        h *= 1000003;
        h ^= (earnLukaCoinActions == null) ? 0 : earnLukaCoinActions.hashCode();
        h *= 1000003;
        h ^= (home == null) ? 0 : home.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one child mapper per nested type, so each is built once per DataMapper rather than
     * once per object read.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final User.UserMapper userMapper = new User.UserMapper();

      final SignInActivityStatus.SignInActivityStatusMapper signInActivityStatusMapper = new SignInActivityStatus.SignInActivityStatusMapper();

      final EarnLukaCoinAction.EarnLukaCoinActionMapper earnLukaCoinActionMapper = new EarnLukaCoinAction.EarnLukaCoinActionMapper();

      final Home.HomeMapper homeMapper = new Home.HomeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the user mapper a reader scoped to the user object. A null user in the
        // response produces null here instead of calling the mapper.
        final User user = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        // Each list item is opened as an object and handed to the status mapper. That mapper then
        // reads the fragment's fields from the same item.
        final List<SignInActivityStatus> signInActivityStatus = reader.readList(FIELDS[1], new ResponseReader.ListReader<SignInActivityStatus>() {
          @Override
          public SignInActivityStatus read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<SignInActivityStatus>() {
              @Override
              public SignInActivityStatus read(ResponseReader reader) {
                return signInActivityStatusMapper.map(reader);
              }
            });
          }
        });
        // Items get the same per-object treatment as the status list. The list itself may come
        // back null because the field is optional.
        final List<EarnLukaCoinAction> earnLukaCoinActions = reader.readList(FIELDS[2], new ResponseReader.ListReader<EarnLukaCoinAction>() {
          @Override
          public EarnLukaCoinAction read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<EarnLukaCoinAction>() {
              @Override
              public EarnLukaCoinAction read(ResponseReader reader) {
                return earnLukaCoinActionMapper.map(reader);
              }
            });
          }
        });
        // The home mapper reads the page info, count and nodes from the home object.
        final Home home = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Home>() {
          @Override
          public Home read(ResponseReader reader) {
            return homeMapper.map(reader);
          }
        });
        // The Data constructor throws if signInActivityStatus came back null, so a response
        // missing that list fails here.
        return new Data(user, signInActivityStatus, earnLukaCoinActions, home);
      }
    }
  }

  /**
   * The signed-in user's nickname and avatar are optional, while coinsAccount must be present.
   */
  public static class User {
    /**
     * The order is shared by marshaller() and UserMapper. avatar is a custom scalar of type URI,
     * so it goes through the scalar adapter registered for CustomType.URI rather than being read
     * as a plain string.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("coinsAccount", "coinsAccount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @Nullable
    final String nickname;
    @Nullable
    final URI avatar;
    @NotNull
    final CoinsAccount coinsAccount;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null typename or coinsAccount; nickname and avatar may be null.
     */
    public User(@NotNull String typename, @Nullable String nickname, @Nullable URI avatar, @NotNull CoinsAccount coinsAccount) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
      this.avatar = avatar;
      this.coinsAccount = Utils.checkNotNull(coinsAccount, "coinsAccount == null");
    }

    public @Nullable
    String nickname() {
      return this.nickname;
    }

    public @Nullable
    URI avatar() {
      return this.avatar;
    }

    public @NotNull
    CoinsAccount coinsAccount() {
      return this.coinsAccount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], User.this.typename);
          writer.writeString(FIELDS[1], User.this.nickname);
          // The cast to CustomTypeField holds because FIELDS[2] was built with forCustomType. The
          // writer then uses the URI adapter to serialize the value.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], User.this.avatar);
          writer.writeObject(FIELDS[3], User.this.coinsAccount.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname + ", "
          + "avatar=" + avatar + ", "
          + "coinsAccount=" + coinsAccount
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
        return this.typename.equals(that.typename)
          && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
          && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
          && this.coinsAccount.equals(that.coinsAccount);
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
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= coinsAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four user fields in FIELDS order and delegates the nested coinsAccount object to
     * its own mapper.
     */
    public static final class UserMapper implements ResponseFieldMapper<User> {
      final CoinsAccount.CoinsAccountMapper coinsAccountMapper = new CoinsAccount.CoinsAccountMapper();

      @Override
      public User map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String nickname = reader.readString(FIELDS[1]);
        // The reader converts the raw value with the adapter for CustomType.URI. The cast assumes
        // that adapter produces java.net.URI.
        final URI avatar = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final CoinsAccount coinsAccount = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<CoinsAccount>() {
          @Override
          public CoinsAccount read(ResponseReader reader) {
            return coinsAccountMapper.map(reader);
          }
        });
        // A missing __typename or coinsAccount makes this constructor throw.
        return new User(typename, nickname, avatar, coinsAccount);
      }
    }
  }

  /**
   * coins is a primitive double, so the balance can be fractional and has no null state.
   */
  public static class CoinsAccount {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("coins", "coins", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    final double coins;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public CoinsAccount(@NotNull String typename, double coins) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.coins = coins;
    }

    public double coins() {
      return this.coins;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], CoinsAccount.this.typename);
          writer.writeDouble(FIELDS[1], CoinsAccount.this.coins);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CoinsAccount{"
          + "__typename=" + typename + ", "
          + "coins=" + coins
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CoinsAccount) {
        CoinsAccount that = (CoinsAccount) o;
        // Compares coins by bit pattern, like Double.equals: NaN equals NaN, while 0.0 and -0.0
        // differ. Example: coins 0.0 against -0.0 gives false here even though 0.0 == -0.0 is
        // true.
        return this.typename.equals(that.typename)
          && Double.doubleToLongBits(this.coins) == Double.doubleToLongBits(that.coins);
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
        // Double.hashCode folds the 64-bit pattern as bits ^ (bits >>> 32). This stays consistent
        // with the bit-based equals above.
        h ^= Double.valueOf(coins).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CoinsAccountMapper implements ResponseFieldMapper<CoinsAccount> {
      @Override
      public CoinsAccount map(ResponseReader reader) {
        // The typename is read first, then the balance, and both go straight into the constructor,
        // which rejects a null typename.
        final String typename = reader.readString(FIELDS[0]);
        final double coins = reader.readDouble(FIELDS[1]);
        return new CoinsAccount(typename, coins);
      }
    }
  }

  /**
   * One entry of the sign-in status list. Its own field is only __typename; the checkout data
   * comes from a fragment whose fields sit flat in the same response object.
   */
  public static class SignInActivityStatus {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    /**
     * Private, so the fragment data is reached only through
     * fragments().lukaCoinCheckoutFragment().
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A status without its fragment cannot be built.
     */
    public SignInActivityStatus(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull
    Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], SignInActivityStatus.this.typename);
          // The fragment writes its fields straight into this same writer rather than into a
          // nested object, because a fragment spread adds fields to the enclosing selection.
          SignInActivityStatus.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SignInActivityStatus{"
          + "__typename=" + typename + ", "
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
      if (o instanceof SignInActivityStatus) {
        SignInActivityStatus that = (SignInActivityStatus) o;
        // Two statuses are equal only when both the typename and the wrapped fragment are equal.
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then passes the same reader, not a nested one, to the Fragments mapper,
     * since the fragment's fields share this object.
     */
    public static final class SignInActivityStatusMapper implements ResponseFieldMapper<SignInActivityStatus> {
      final SignInActivityStatus.Fragments.FragmentsMapper fragmentsMapper = new SignInActivityStatus.Fragments.FragmentsMapper();

      @Override
      public SignInActivityStatus map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final SignInActivityStatus.Fragments fragments = fragmentsMapper.map(reader);
        return new SignInActivityStatus(typename, fragments);
      }
    }

    /**
     * Holder for the one fragment spread on this selection, kept apart so more spreads could sit
     * beside it without changing the outer constructor.
     */
    public static class Fragments {
      @NotNull
      final LukaCoinCheckoutFragment lukaCoinCheckoutFragment;

      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull LukaCoinCheckoutFragment lukaCoinCheckoutFragment) {
        this.lukaCoinCheckoutFragment = Utils.checkNotNull(lukaCoinCheckoutFragment, "lukaCoinCheckoutFragment == null");
      }

      public @NotNull
      LukaCoinCheckoutFragment lukaCoinCheckoutFragment() {
        return this.lukaCoinCheckoutFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // opening a new one.
            writer.writeFragment(lukaCoinCheckoutFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "lukaCoinCheckoutFragment=" + lukaCoinCheckoutFragment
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
          return this.lukaCoinCheckoutFragment.equals(that.lukaCoinCheckoutFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Worked value: h starts at 1 and becomes 1000003 after the multiply. If the fragment's
          // hash were 5, the result would be 1000003 ^ 5 = 1000006.
          h ^= lukaCoinCheckoutFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field with an empty condition list, so no typename check filters it out and
         * the fragment mapper runs for every status.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LukaCoinCheckoutFragment.LukaCoinCheckoutFragmentMapper lukaCoinCheckoutFragmentMapper = new LukaCoinCheckoutFragment.LukaCoinCheckoutFragmentMapper();

        @Override
        public @NotNull
        Fragments map(ResponseReader reader) {
          // The fragment mapper reads the date, status and coin fields by their aliases from the
          // same object.
          final LukaCoinCheckoutFragment lukaCoinCheckoutFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<LukaCoinCheckoutFragment>() {
            @Override
            public LukaCoinCheckoutFragment read(ResponseReader reader) {
              return lukaCoinCheckoutFragmentMapper.map(reader);
            }
          });
          // Throws if the fragment read came back null, so a status always carries its checkout
          // data.
          return new Fragments(lukaCoinCheckoutFragment);
        }
      }
    }
  }

  /**
   * One earning action. As with the sign-in status, the object has only its __typename plus the
   * fields of EarnLukaCoinActionFragment, read from the same response object.
   */
  public static class EarnLukaCoinAction {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both the typename and the fragment holder are required; either being null throws.
     */
    public EarnLukaCoinAction(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull
    Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], EarnLukaCoinAction.this.typename);
          // The holder's marshaller writes the fragment's fields into the same writer, after the
          // typename.
          EarnLukaCoinAction.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EarnLukaCoinAction{"
          + "__typename=" + typename + ", "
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
      if (o instanceof EarnLukaCoinAction) {
        EarnLukaCoinAction that = (EarnLukaCoinAction) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the typename, then reuses the reader for the fragment, so the action's fields and the
     * fragment's fields come from one JSON object.
     */
    public static final class EarnLukaCoinActionMapper implements ResponseFieldMapper<EarnLukaCoinAction> {
      final EarnLukaCoinAction.Fragments.FragmentsMapper fragmentsMapper = new EarnLukaCoinAction.Fragments.FragmentsMapper();

      @Override
      public EarnLukaCoinAction map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final EarnLukaCoinAction.Fragments fragments = fragmentsMapper.map(reader);
        return new EarnLukaCoinAction(typename, fragments);
      }
    }

    /**
     * Wraps the single EarnLukaCoinActionFragment spread, which also covers the nested button and
     * its polymorphic click event.
     */
    public static class Fragments {
      @NotNull
      final EarnLukaCoinActionFragment earnLukaCoinActionFragment;

      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull EarnLukaCoinActionFragment earnLukaCoinActionFragment) {
        this.earnLukaCoinActionFragment = Utils.checkNotNull(earnLukaCoinActionFragment, "earnLukaCoinActionFragment == null");
      }

      public @NotNull
      EarnLukaCoinActionFragment earnLukaCoinActionFragment() {
        return this.earnLukaCoinActionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment marshals its own nested button and event objects, so this holder only
            // forwards the writer.
            writer.writeFragment(earnLukaCoinActionFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "earnLukaCoinActionFragment=" + earnLukaCoinActionFragment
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
          return this.earnLukaCoinActionFragment.equals(that.earnLukaCoinActionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= earnLukaCoinActionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<EarnLukaCoinAction.Fragments> {
        /**
         * Same unconditional fragment field as the sign-in holder: with no type condition, the
         * fragment mapper always runs.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final EarnLukaCoinActionFragment.EarnLukaCoinActionFragmentMapper earnLukaCoinActionFragmentMapper = new EarnLukaCoinActionFragment.EarnLukaCoinActionFragmentMapper();

        @Override
        public @NotNull
        EarnLukaCoinAction.Fragments map(ResponseReader reader) {
          // A null result from the fragment mapper reaches the Fragments constructor below and
          // throws there.
          final EarnLukaCoinActionFragment earnLukaCoinActionFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<EarnLukaCoinActionFragment>() {
            @Override
            public EarnLukaCoinActionFragment read(ResponseReader reader) {
              return earnLukaCoinActionFragmentMapper.map(reader);
            }
          });
          return new EarnLukaCoinAction.Fragments(earnLukaCoinActionFragment);
        }
      }
    }
  }

  /**
   * One page of the home feed: the cursors inside pageInfo, the totalCount and the node list. All
   * four are required.
   */
  public static class Home {
    /**
     * Order 0–3 is typename, pageInfo, totalCount, nodes, shared by the marshaller and HomeMapper.
     * None is optional.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final PageInfo pageInfo;
    /**
     * A primitive int, so a missing count has no null state in this model.
     */
    final int totalCount;
    @NotNull
    final List<Node> nodes;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * pageInfo and nodes are checked for null. An empty nodes list is accepted and simply means
     * the page has no containers.
     */
    public Home(@NotNull String typename, @NotNull PageInfo pageInfo, int totalCount, @NotNull List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public @NotNull
    PageInfo pageInfo() {
      return this.pageInfo;
    }

    public @NotNull
    List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Home.this.typename);
          // pageInfo is required, so its marshaller is called without a null check, unlike the
          // optional objects in Data.
          writer.writeObject(FIELDS[1], Home.this.pageInfo.marshaller());
          writer.writeInt(FIELDS[2], Home.this.totalCount);
          // Each node writes itself, including its nested block list, through its own marshaller.
          writer.writeList(FIELDS[3], Home.this.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Home{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Home) {
        Home that = (Home) o;
        // totalCount is compared with == as a primitive. The other fields use equals, and none is
        // null after construction.
        return this.typename.equals(that.typename)
          && this.pageInfo.equals(that.pageInfo)
          && this.totalCount == that.totalCount
          && this.nodes.equals(that.nodes);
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // The int count is XORed in directly rather than through a hashCode call.
        h ^= totalCount;
        h *= 1000003;
        h ^= nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one PageInfo mapper and one Node mapper for reuse across every node in the list.
     */
    public static final class HomeMapper implements ResponseFieldMapper<Home> {
      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Home map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Page info is read as a nested object whose own mapper then reads the PageInfoFragment
        // fields from it.
        final PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final int totalCount = reader.readInt(FIELDS[2]);
        // Each node is opened as an object and mapped. Blocks inside it are mapped further down by
        // NodeMapper.
        final List<Node> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // A null typename, page info or node list makes this constructor throw, so an incomplete
        // page fails here.
        return new Home(typename, pageInfo, totalCount, nodes);
      }
    }
  }

  /**
   * Paging cursors for the home feed. Like the other fragment wrappers, it keeps only __typename
   * itself and takes the cursor and has-page flags from PageInfoFragment.
   */
  public static class PageInfo {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null typename or holder throws.
     */
    public PageInfo(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull
    Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename is written first, then the fragment's fields are merged into the same
          // object.
          writer.writeString(FIELDS[0], PageInfo.this.typename);
          PageInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + typename + ", "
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
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The holder's mapper is created once here and reused for every PageInfo this mapper reads.
     */
    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public PageInfo map(ResponseReader reader) {
        // The typename is read before the holder mapper runs, and both read from the same pageInfo
        // object.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new PageInfo(typename, fragments);
      }
    }

    /**
     * Holds the PageInfoFragment that carries startCursor, endCursor, hasPreviousPage and
     * hasNextPage.
     */
    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public @NotNull
      PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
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
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull
        Fragments map(ResponseReader reader) {
          // Runs without a type condition, so a pageInfo object always produces a fragment, or the
          // Fragments constructor throws.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One container in the feed, identified by id and a ContainerEnum type, with an optional title,
   * subtitle and more link and a required list of polymorphic blocks.
   */
  public static class Node {
    /**
     * id and more are custom scalars (ID and URI) and go through their adapters. type is read as a
     * plain string and parsed into an enum in NodeMapper. Index order is shared with the
     * marshaller and mapper.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("more", "more", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("blocks", "blocks", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final String id;
    @NotNull
    final ContainerEnum type;
    @Nullable
    final String title;
    @Nullable
    final String subtitle;
    @Nullable
    final URI more;
    @NotNull
    final List<Block> blocks;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * id, type and blocks must be non-null. An empty blocks list is allowed.
     */
    public Node(@NotNull String typename, @NotNull String id, @NotNull ContainerEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI more, @NotNull List<Block> blocks) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.more = more;
      this.blocks = Utils.checkNotNull(blocks, "blocks == null");
    }

    public @NotNull
    String id() {
      return this.id;
    }

    public @Nullable
    String title() {
      return this.title;
    }

    public @Nullable
    URI more() {
      return this.more;
    }

    public @NotNull
    List<Block> blocks() {
      return this.blocks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Node.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Node.this.id);
          // The enum is written back as its raw server string, the reverse of the safeValueOf
          // parse in NodeMapper.
          writer.writeString(FIELDS[2], Node.this.type.rawValue());
          writer.writeString(FIELDS[3], Node.this.title);
          writer.writeString(FIELDS[4], Node.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], Node.this.more);
          // Each block writes itself through whichever variant class it is, so variant-only fields
          // such as category or prices are written back too.
          writer.writeList(FIELDS[6], Node.this.blocks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Block item : (List<Block>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "more=" + more + ", "
          + "blocks=" + blocks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Block lists compare element by element, so two nodes are equal only when their blocks
        // are the same variant classes with equal fields.
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.type.equals(that.type)
          && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
          && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
          && ((this.more == null) ? (that.more == null) : this.more.equals(that.more))
          && this.blocks.equals(that.blocks);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (more == null) ? 0 : more.hashCode();
        h *= 1000003;
        h ^= blocks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One BlockMapper is shared by every block in every node this mapper reads.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Block.BlockMapper blockMapper = new Block.BlockMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ID scalar is read through its adapter and cast to String; the cast assumes that
        // adapter yields strings.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ContainerEnum type;
        final String typeStr = reader.readString(FIELDS[2]);
        // A null string becomes a null enum, which the Node constructor then rejects with "type ==
        // null". A non-null string is converted by safeValueOf.
        type = typeStr != null ? ContainerEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final URI more = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        // Each block object is passed to BlockMapper, which picks the concrete class from the
        // block's __typename.
        final List<Block> blocks = reader.readList(FIELDS[6], new ResponseReader.ListReader<Block>() {
          @Override
          public Block read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Block>() {
              @Override
              public Block read(ResponseReader reader) {
                return blockMapper.map(reader);
              }
            });
          }
        });
        return new Node(typename, id, type, title, subtitle, more, blocks);
      }
    }
  }

  /**
   * A shared view over the block variants in a node's blocks list. Variant-only fields such as
   * category or the coin prices are reachable only after narrowing to the concrete class.
   */
  public static interface Block {
    @NotNull
    String id();

    @NotNull
    BlockEnum type();

    @Nullable
    String title();

    @Nullable
    URI coverUrl();

    @NotNull
    URI link();

    ResponseFieldMarshaller marshaller();

    public static final class BlockMapper implements ResponseFieldMapper<Block> {
      /**
       * Each entry is a fragment field guarded by one type condition. readFragment compares the
       * object's __typename with the condition and yields null on a mismatch, which lets map() try
       * the variants in sequence. The order here must match the index each step of map() uses.
       */
      static final ResponseField[] POSSIBLE_TYPES = {
        ResponseField.forFragment("__typename", "__typename",
            Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"FunctionalAreaBlock"})})),
        ResponseField.forFragment("__typename", "__typename",
            Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"GoodsImageBlock"})})),
        ResponseField.forFragment("__typename", "__typename",
            Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"LargeImageWithTextBelowBlock"})}))
      };

      /**
       * One mapper per variant plus the fallback, created once per BlockMapper and reused for
       * every block.
       */
      final AsFunctionalAreaBlock.AsFunctionalAreaBlockMapper asFunctionalAreaBlockMapper = new AsFunctionalAreaBlock.AsFunctionalAreaBlockMapper();
      final AsGoodsImageBlock.AsGoodsImageBlockMapper asGoodsImageBlockMapper = new AsGoodsImageBlock.AsGoodsImageBlockMapper();
      final AsLargeImageWithTextBelowBlock.AsLargeImageWithTextBelowBlockMapper asLargeImageWithTextBelowBlockMapper = new AsLargeImageWithTextBelowBlock.AsLargeImageWithTextBelowBlockMapper();
      final AsBlock.AsBlockMapper asBlockMapper = new AsBlock.AsBlockMapper();

      // Tries each concrete block type in turn and falls back to the generic block.
      @Override
      public Block map(ResponseReader reader) {
        // Example: for a block whose __typename is GoodsImageBlock, this first condition does not
        // match, so block is null. The second step matches and returns an AsGoodsImageBlock
        // without reaching the third.
        AsFunctionalAreaBlock block = reader.readFragment(POSSIBLE_TYPES[0], new ResponseReader.ObjectReader<AsFunctionalAreaBlock>() {
          @Override
          public AsFunctionalAreaBlock read(ResponseReader reader) {
            return asFunctionalAreaBlockMapper.map(reader);
          }
        });
        // The first match wins, so each block is read by exactly one variant mapper.
        if (block != null) {
          return block;
        }
        AsGoodsImageBlock block1 = reader.readFragment(POSSIBLE_TYPES[1], new ResponseReader.ObjectReader<AsGoodsImageBlock>() {
          @Override
          public AsGoodsImageBlock read(ResponseReader reader) {
            return asGoodsImageBlockMapper.map(reader);
          }
        });
        if(block1 != null) {
          return block1;
        }
        AsLargeImageWithTextBelowBlock block2 = reader.readFragment(POSSIBLE_TYPES[2], new ResponseReader.ObjectReader<AsLargeImageWithTextBelowBlock>() {
          @Override
          public AsLargeImageWithTextBelowBlock read(ResponseReader reader) {
            return asLargeImageWithTextBelowBlockMapper.map(reader);
          }
        });
        if(block2 != null) {
          return block2;
        }
        // Any typename not listed in POSSIBLE_TYPES ends up here as an AsBlock that carries only
        // the shared block fields.
        return asBlockMapper.map(reader);
      }
    }

  }

  /**
   * The block variant chosen when __typename is FunctionalAreaBlock. It adds the optional category
   * to the shared block fields.
   */
  public static class AsFunctionalAreaBlock implements Block {
    /**
     * Indexes 0–9 are the shared block fields in the same order as AsBlock.FIELDS, and index 10 is
     * category. The marshaller and mapper both depend on this order, and status and link are the
     * required ones besides id and type.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final String id;
    @NotNull
    final BlockEnum type;
    @Nullable
    final String title;
    @Nullable
    final String subtitle;
    @Nullable
    final URI coverUrl;
    @NotNull
    final URI link;
    @NotNull
    final ShelfStatusEnum status;
    @Nullable
    final String sourceFrom;
    @Nullable
    final BlockSubscriptEnum subscript;
    @Nullable
    final FunctionalAreaEnum category;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * id, type, link and status are required and checked. The remaining seven fields may be null.
     */
    public AsFunctionalAreaBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable FunctionalAreaEnum category) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.link = Utils.checkNotNull(link, "link == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.category = category;
    }

    @Override
    public @NotNull
    String id() {
      return this.id;
    }

    @Override
    public @NotNull
    BlockEnum type() {
      return this.type;
    }

    @Override
    public @Nullable
    String title() {
      return this.title;
    }

    @Override
    public @Nullable
    URI coverUrl() {
      return this.coverUrl;
    }

    @Override
    public @NotNull
    URI link() {
      return this.link;
    }

    public @Nullable
    FunctionalAreaEnum category() {
      return this.category;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsFunctionalAreaBlock.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AsFunctionalAreaBlock.this.id);
          // Required enums call rawValue directly, because the constructor guarantees they are
          // non-null.
          writer.writeString(FIELDS[2], AsFunctionalAreaBlock.this.type.rawValue());
          writer.writeString(FIELDS[3], AsFunctionalAreaBlock.this.title);
          writer.writeString(FIELDS[4], AsFunctionalAreaBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], AsFunctionalAreaBlock.this.coverUrl);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], AsFunctionalAreaBlock.this.link);
          writer.writeString(FIELDS[7], AsFunctionalAreaBlock.this.status.rawValue());
          writer.writeString(FIELDS[8], AsFunctionalAreaBlock.this.sourceFrom);
          // Optional enums become null when absent, since rawValue cannot be called on null.
          writer.writeString(FIELDS[9], AsFunctionalAreaBlock.this.subscript != null ? AsFunctionalAreaBlock.this.subscript.rawValue() : null);
          writer.writeString(FIELDS[10], AsFunctionalAreaBlock.this.category != null ? AsFunctionalAreaBlock.this.category.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsFunctionalAreaBlock{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "link=" + link + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript + ", "
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsFunctionalAreaBlock) {
        AsFunctionalAreaBlock that = (AsFunctionalAreaBlock) o;
        // Compares all eleven fields. The required ones use equals directly, and the optional ones
        // treat two nulls as equal.
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.type.equals(that.type)
          && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
          && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
          && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
          && this.link.equals(that.link)
          && this.status.equals(that.status)
          && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
          && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript))
          && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the eleven fields adds a multiply-then-XOR step. Null optional fields XOR in 0, so
      // they still shift the result through the multiplications.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= link.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsFunctionalAreaBlockMapper implements ResponseFieldMapper<AsFunctionalAreaBlock> {
      @Override
      public AsFunctionalAreaBlock map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final BlockEnum type;
        final String typeStr = reader.readString(FIELDS[2]);
        // Every string-to-enum conversion in this mapper uses the same pattern: a null string
        // stays null, and otherwise safeValueOf converts it. For the required type and status, a
        // null then fails in the constructor; the optional subscript and category just stay null.
        type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        // link is required, so a null value read here makes the constructor throw "link == null".
        final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final ShelfStatusEnum status;
        final String statusStr = reader.readString(FIELDS[7]);
        status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString(FIELDS[8]);
        final BlockSubscriptEnum subscript;
        final String subscriptStr = reader.readString(FIELDS[9]);
        subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final FunctionalAreaEnum category;
        final String categoryStr = reader.readString(FIELDS[10]);
        category = categoryStr != null ? FunctionalAreaEnum.safeValueOf(categoryStr) : null;
        // The arguments follow FIELDS order, ending with category, which only this variant reads.
        return new AsFunctionalAreaBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, category);
      }
    }
  }

  /**
   * Fallback block for any __typename the BlockMapper does not recognise, holding just the ten
   * fields that every block in the query selects.
   */
  public static class AsBlock implements Block {
    /**
     * Same ten shared fields and order as the first ten entries of each variant's FIELDS, so
     * shared data reads the same way whatever class is chosen.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final String id;
    @NotNull
    final BlockEnum type;
    @Nullable
    final String title;
    @Nullable
    final String subtitle;
    @Nullable
    final URI coverUrl;
    @NotNull
    final URI link;
    @NotNull
    final ShelfStatusEnum status;
    @Nullable
    final String sourceFrom;
    @Nullable
    final BlockSubscriptEnum subscript;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null typename, id, type, link or status, so an unknown block type still needs all
     * the shared required fields.
     */
    public AsBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.link = Utils.checkNotNull(link, "link == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
    }

    @Override
    public @NotNull
    String id() {
      return this.id;
    }

    @Override
    public @NotNull
    BlockEnum type() {
      return this.type;
    }

    @Override
    public @Nullable
    String title() {
      return this.title;
    }

    @Override
    public @Nullable
    URI coverUrl() {
      return this.coverUrl;
    }

    @Override
    public @NotNull
    URI link() {
      return this.link;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsBlock.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AsBlock.this.id);
          writer.writeString(FIELDS[2], AsBlock.this.type.rawValue());
          writer.writeString(FIELDS[3], AsBlock.this.title);
          writer.writeString(FIELDS[4], AsBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], AsBlock.this.coverUrl);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], AsBlock.this.link);
          writer.writeString(FIELDS[7], AsBlock.this.status.rawValue());
          writer.writeString(FIELDS[8], AsBlock.this.sourceFrom);
          // subscript is the only optional enum here, written as null when absent.
          writer.writeString(FIELDS[9], AsBlock.this.subscript != null ? AsBlock.this.subscript.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsBlock{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "link=" + link + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsBlock) {
        AsBlock that = (AsBlock) o;
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.type.equals(that.type)
          && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
          && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
          && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
          && this.link.equals(that.link)
          && this.status.equals(that.status)
          && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
          && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= link.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the shared fields only, so fields that belong to a type-specific fragment are never
     * read for an unknown type.
     */
    public static final class AsBlockMapper implements ResponseFieldMapper<AsBlock> {
      @Override
      public AsBlock map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final BlockEnum type;
        final String typeStr = reader.readString(FIELDS[2]);
        // Converted the same way as in the variant mappers; a null type string fails in the
        // AsBlock constructor.
        type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;

        final String title = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final ShelfStatusEnum status;
        final String statusStr = reader.readString(FIELDS[7]);
        status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString(FIELDS[8]);
        final BlockSubscriptEnum subscript;
        final String blockSubscript = reader.readString(FIELDS[9]);
        // An unrecognised subscript string still goes to safeValueOf; only a null string skips the
        // conversion.
        subscript = blockSubscript != null ? BlockSubscriptEnum.safeValueOf(blockSubscript) : null;
        return new AsBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript);
      }
    }
  }

  /**
   * The block variant chosen when __typename is GoodsImageBlock. It adds coin amounts, money
   * prices and a payment label, all optional, to the shared fields.
   */
  public static class AsGoodsImageBlock implements Block {
    /**
     * Indexes 10–13 are the four amounts, read as doubles, and 14 is paymentLabel. The first ten
     * match the shared block order.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("discountCoins", "discountCoins", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("originalPrice", "originalPrice", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("discountPrice", "discountPrice", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("paymentLabel", "paymentLabel", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final String id;
    @NotNull
    final BlockEnum type;
    @Nullable
    final String title;
    @Nullable
    final String subtitle;
    @Nullable
    final URI coverUrl;
    @NotNull
    final URI link;
    @NotNull
    final ShelfStatusEnum status;
    @Nullable
    final String sourceFrom;
    @Nullable
    final BlockSubscriptEnum subscript;
    /**
     * A boxed Double rather than a double, so an amount missing from the response stays null
     * instead of turning into 0.0.
     */
    @Nullable
    final Double originalCoins;
    @Nullable
    final Double discountCoins;
    @Nullable
    final Double originalPrice;
    @Nullable
    final Double discountPrice;
    @Nullable
    final PaymentLabelEnum paymentLabel;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the five shared required fields are checked. Any of the amounts or the label may be
     * null, for example a block with coin prices but no money prices.
     */
    public AsGoodsImageBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable Double originalCoins, @Nullable Double discountCoins, @Nullable Double originalPrice, @Nullable Double discountPrice, @Nullable PaymentLabelEnum paymentLabel) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.link = Utils.checkNotNull(link, "link == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.originalCoins = originalCoins;
      this.discountCoins = discountCoins;
      this.originalPrice = originalPrice;
      this.discountPrice = discountPrice;
      this.paymentLabel = paymentLabel;
    }

    @Override
    public @NotNull
    String id() {
      return this.id;
    }

    @Override
    public @NotNull
    BlockEnum type() {
      return this.type;
    }

    @Override
    public @Nullable
    String title() {
      return this.title;
    }

    @Override
    public @Nullable
    URI coverUrl() {
      return this.coverUrl;
    }

    @Override
    public @NotNull
    URI link() {
      return this.link;
    }

    public @Nullable
    Double originalCoins() {
      return this.originalCoins;
    }

    public @Nullable
    Double discountCoins() {
      return this.discountCoins;
    }

    public @Nullable
    Double originalPrice() {
      return this.originalPrice;
    }

    public @Nullable
    Double discountPrice() {
      return this.discountPrice;
    }

    public @Nullable
    PaymentLabelEnum paymentLabel() {
      return this.paymentLabel;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsGoodsImageBlock.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AsGoodsImageBlock.this.id);
          writer.writeString(FIELDS[2], AsGoodsImageBlock.this.type.rawValue());
          writer.writeString(FIELDS[3], AsGoodsImageBlock.this.title);
          writer.writeString(FIELDS[4], AsGoodsImageBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], AsGoodsImageBlock.this.coverUrl);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], AsGoodsImageBlock.this.link);
          writer.writeString(FIELDS[7], AsGoodsImageBlock.this.status.rawValue());
          writer.writeString(FIELDS[8], AsGoodsImageBlock.this.sourceFrom);
          writer.writeString(FIELDS[9], AsGoodsImageBlock.this.subscript != null ? AsGoodsImageBlock.this.subscript.rawValue() : null);
          // The nullable amounts are passed to the writer as they are, so a null amount is written
          // back as null.
          writer.writeDouble(FIELDS[10], AsGoodsImageBlock.this.originalCoins);
          writer.writeDouble(FIELDS[11], AsGoodsImageBlock.this.discountCoins);
          writer.writeDouble(FIELDS[12], AsGoodsImageBlock.this.originalPrice);
          writer.writeDouble(FIELDS[13], AsGoodsImageBlock.this.discountPrice);
          // The payment label follows the optional-enum pattern: rawValue when present, null
          // otherwise.
          writer.writeString(FIELDS[14], AsGoodsImageBlock.this.paymentLabel != null ? AsGoodsImageBlock.this.paymentLabel.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGoodsImageBlock{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "link=" + link + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript + ", "
          + "originalCoins=" + originalCoins + ", "
          + "discountCoins=" + discountCoins + ", "
          + "originalPrice=" + originalPrice + ", "
          + "discountPrice=" + discountPrice + ", "
          + "paymentLabel=" + paymentLabel
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGoodsImageBlock) {
        AsGoodsImageBlock that = (AsGoodsImageBlock) o;
        // Double.equals compares bit patterns, so here too 0.0 and -0.0 count as different
        // amounts, and two null amounts count as equal.
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.type.equals(that.type)
          && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
          && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
          && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
          && this.link.equals(that.link)
          && this.status.equals(that.status)
          && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
          && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript))
          && ((this.originalCoins == null) ? (that.originalCoins == null) : this.originalCoins.equals(that.originalCoins))
          && ((this.discountCoins == null) ? (that.discountCoins == null) : this.discountCoins.equals(that.discountCoins))
          && ((this.originalPrice == null) ? (that.originalPrice == null) : this.originalPrice.equals(that.originalPrice))
          && ((this.discountPrice == null) ? (that.discountPrice == null) : this.discountPrice.equals(that.discountPrice))
          && ((this.paymentLabel == null) ? (that.paymentLabel == null) : this.paymentLabel.equals(that.paymentLabel));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= link.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        h *= 1000003;
        // A null amount XORs in 0 while a present one uses Double.hashCode, so 0.0 and null give
        // different hashes unless the bits fold to zero.
        h ^= (originalCoins == null) ? 0 : originalCoins.hashCode();
        h *= 1000003;
        h ^= (discountCoins == null) ? 0 : discountCoins.hashCode();
        h *= 1000003;
        h ^= (originalPrice == null) ? 0 : originalPrice.hashCode();
        h *= 1000003;
        h ^= (discountPrice == null) ? 0 : discountPrice.hashCode();
        h *= 1000003;
        h ^= (paymentLabel == null) ? 0 : paymentLabel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the shared fields first, then the four amounts and the label, in FIELDS order.
     */
    public static final class AsGoodsImageBlockMapper implements ResponseFieldMapper<AsGoodsImageBlock> {
      @Override
      public AsGoodsImageBlock map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final BlockEnum type;
        final String typeStr = reader.readString(FIELDS[2]);
        type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;

        final String title = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final ShelfStatusEnum status;
        final String statusStr = reader.readString(FIELDS[7]);
        status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;

        final String sourceFrom = reader.readString(FIELDS[8]);
        final BlockSubscriptEnum subscript;
        final String blockSubscript = reader.readString(FIELDS[9]);
        subscript = blockSubscript != null ? BlockSubscriptEnum.safeValueOf(blockSubscript) : null;
        // readDouble yields a Double, so a null amount stays null in the model.
        final Double originalCoins = reader.readDouble(FIELDS[10]);
        final Double discountCoins = reader.readDouble(FIELDS[11]);
        final Double originalPrice = reader.readDouble(FIELDS[12]);
        final Double discountPrice = reader.readDouble(FIELDS[13]);
        final PaymentLabelEnum paymentLabel;
        final String paymentLabelEnum = reader.readString(FIELDS[14]);
        // An absent label stays null; a present string is converted with safeValueOf.
        paymentLabel = paymentLabelEnum != null ? PaymentLabelEnum.safeValueOf(paymentLabelEnum) : null;
        return new AsGoodsImageBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom,
            subscript, originalCoins, discountCoins, originalPrice, discountPrice, paymentLabel);
      }
    }
  }

  /**
   * The block variant chosen when __typename is LargeImageWithTextBelowBlock. The query asks for
   * nothing beyond the shared fields for this type, so it carries the same ten fields as AsBlock
   * but is still a separate class that can be matched by type.
   */
  public static class AsLargeImageWithTextBelowBlock implements Block {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final String id;
    @NotNull
    final BlockEnum type;
    @Nullable
    final String title;
    @Nullable
    final String subtitle;
    @Nullable
    final URI coverUrl;
    @NotNull
    final URI link;
    @NotNull
    final ShelfStatusEnum status;
    @Nullable
    final String sourceFrom;
    @Nullable
    final BlockSubscriptEnum subscript;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same required checks as the other variants: typename, id, type, link and status.
     */
    public AsLargeImageWithTextBelowBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.link = Utils.checkNotNull(link, "link == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
    }

    @Override
    public @NotNull
    String id() {
      return this.id;
    }

    @Override
    public @NotNull
    BlockEnum type() {
      return this.type;
    }

    @Override
    public @Nullable
    String title() {
      return this.title;
    }

    @Override
    public @Nullable
    URI coverUrl() {
      return this.coverUrl;
    }

    @Override
    public @NotNull
    URI link() {
      return this.link;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsLargeImageWithTextBelowBlock.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AsLargeImageWithTextBelowBlock.this.id);
          writer.writeString(FIELDS[2], AsLargeImageWithTextBelowBlock.this.type.rawValue());
          writer.writeString(FIELDS[3], AsLargeImageWithTextBelowBlock.this.title);
          writer.writeString(FIELDS[4], AsLargeImageWithTextBelowBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], AsLargeImageWithTextBelowBlock.this.coverUrl);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], AsLargeImageWithTextBelowBlock.this.link);
          writer.writeString(FIELDS[7], AsLargeImageWithTextBelowBlock.this.status.rawValue());
          writer.writeString(FIELDS[8], AsLargeImageWithTextBelowBlock.this.sourceFrom);
          // Written just like AsBlock, so marshalling this variant and the fallback gives the same
          // field set.
          writer.writeString(FIELDS[9], AsLargeImageWithTextBelowBlock.this.subscript != null ? AsLargeImageWithTextBelowBlock.this.subscript.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLargeImageWithTextBelowBlock{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "link=" + link + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLargeImageWithTextBelowBlock) {
        AsLargeImageWithTextBelowBlock that = (AsLargeImageWithTextBelowBlock) o;
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.type.equals(that.type)
          && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
          && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
          && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
          && this.link.equals(that.link)
          && this.status.equals(that.status)
          && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
          && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= link.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the ten shared fields in FIELDS order. The enums go through the null-preserving
     * safeValueOf pattern.
     */
    public static final class AsLargeImageWithTextBelowBlockMapper implements ResponseFieldMapper<AsLargeImageWithTextBelowBlock> {
      @Override
      public AsLargeImageWithTextBelowBlock map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final BlockEnum type;
        final String typeStr = reader.readString(FIELDS[2]);
        type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;

        final String title = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final ShelfStatusEnum status;
        final String statusStr = reader.readString(FIELDS[7]);
        status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString(FIELDS[8]);
        final BlockSubscriptEnum subscript;
        final String blockSubscript = reader.readString(FIELDS[9]);
        subscript = blockSubscript != null ? BlockSubscriptEnum.safeValueOf(blockSubscript) : null;
        // A null type or status from the response throws here, as in the other block mappers.
        return new AsLargeImageWithTextBelowBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript);
      }
    }
  }

  /**
   * Holds the four paging Inputs and exposes them two ways: valueMap for lookups of argument
   * values by name, and marshaller() for writing the request's variables. Both include only Inputs
   * that are defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * A LinkedHashMap keeps the insertion order first, after, last, before. It is transient, so
     * Java serialization skips it, and it is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Package-private, so Variables is built only from the query's constructor, after the null
     * checks on the wrappers there.
     */
    Variables(@NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last,
        @NotNull Input<String> before) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // Example: with Input.fromNullable(10) for first and Input.absent() for the rest, valueMap
      // becomes {first=10} and the marshaller writes only first.
      if (first.defined) {
        // A defined Input whose value is null still adds the key, mapped to null.
        valueMap.put("first", first.value);
      }
      if (after.defined) {
        valueMap.put("after", after.value);
      }
      if (last.defined) {
        valueMap.put("last", last.value);
      }
      if (before.defined) {
        valueMap.put("before", before.value);
      }
    }

    // Writes the defined variables into the request.
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Checks the same defined flags as the constructor, so the written variables always
          // match the keys in valueMap.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          // The cursor variables are written as strings and the counts as ints, matching the Int
          // and String types declared in the query.
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
        }
      };
    }

    // The defined variables by name.
    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map. Callers cannot change it, and nothing in this
      // class changes it after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
