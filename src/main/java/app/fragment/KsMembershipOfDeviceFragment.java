/*
 * Holds one GraphQL fragment result as a tree of immutable objects. The top level has an id,
 * optional contact and avatar data, an optional membership record and an optional object holding a
 * list of members, and each member pairs a user with a role whose content comes from a
 * RoleFragment. Each class pairs a static FIELDS array with a nested mapper that reads those
 * entries from a ResponseReader by index, and a marshaller() that writes them back to a
 * ResponseWriter by the same indexes. Parent mappers keep child mappers as fields and delegate to
 * them, so reading descends from KsMembershipOfDeviceFragmentMapper through the nested types to
 * RoleFragment. Every class compares each of its data fields in equals and computes its hashCode
 * and toString lazily, caching them per instance.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Top-level result object: typename and id are required, and the other five fields may be null.
 */
public class KsMembershipOfDeviceFragment {
  /**
   * The marshaller and the mapper share these indexes: 0 is __typename, 1 id, 2 mobile, 3
   * nickname, 4 avatar, 5 membership, 6 currentQuavoVex, so reordering entries means changing
   * both. The fourth argument marks a field optional, and it is true for the same five fields the
   * constructor leaves unchecked. Entry 5 is stored under the response key membership while
   * querying a differently named schema field, and entries 1 and 4 carry the ID and URI scalar
   * types.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false,
        Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
        Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("mobile", "mobile", null, true,
        Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nickname", "nickname", null, true,
        Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI,
        Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("membership", "kaishuAccount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, 
      Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @Nullable
  final String mobile;

  @Nullable
  final String nickname;

  @Nullable
  final URI avatar;

  @Nullable
  final Membership membership;

  @Nullable
  final CurrentQuavoVex currentQuavoVex;

  /**
   * Built on the first toString call and reused; transient keeps it out of Java serialization, and
   * volatile makes a value written by one thread visible to others.
   */
  private transient volatile String memoizedToString;

  private transient volatile int memoizedHashCode;

  /**
   * A separate flag is used instead of testing memoizedHashCode for zero, because zero is a
   * legitimate hash and would otherwise trigger a recomputation on every call.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Only typename and id are checked, and checkNotNull throws with the given message when either
   * is null. A response lacking them therefore fails here, not later in equals or hashCode, which
   * dereference both without a null test.
   */
  public KsMembershipOfDeviceFragment(@NotNull String typename, @NotNull String id, @Nullable String mobile, @Nullable String nickname, @Nullable URI avatar, @Nullable Membership membership, @Nullable CurrentQuavoVex currentQuavoVex) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.mobile = mobile;
    this.nickname = nickname;
    this.avatar = avatar;
    this.membership = membership;
    this.currentQuavoVex = currentQuavoVex;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public String mobile() {
    return this.mobile;
  }

  @Nullable
  public String nickname() {
    return this.nickname;
  }

  @Nullable
  public URI avatar() {
    return this.avatar;
  }

  @Nullable
  public Membership membership() {
    return this.membership;
  }

  @Nullable
  public CurrentQuavoVex currentQuavoVex() {
    return this.currentQuavoVex;
  }

  /**
   * Returns a new marshaller that captures this instance's fields. Each marshal call writes the
   * seven values in FIELDS order, and the two casts rely on entries 1 and 4 having been built by
   * forCustomType.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], mobile);
        writer.writeString(FIELDS[3], nickname);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], avatar);
        // A null child is written as a null object rather than calling its marshaller. The same
        // applies to currentQuavoVex below.
        writer.writeObject(FIELDS[5], membership != null ? membership.marshaller() : null);
        writer.writeObject(FIELDS[6], currentQuavoVex != null ? currentQuavoVex.marshaller() : null);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is structural over the whole tree: every field must match, nullable fields match
    // when both are null, and nested objects compare through their own equals. A null argument
    // fails the instanceof test and falls through to false.
    if (o instanceof KsMembershipOfDeviceFragment) {
      KsMembershipOfDeviceFragment that = (KsMembershipOfDeviceFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && (this.mobile == null ? that.mobile == null: this.mobile.equals(that.mobile))
       && (this.nickname == null ? that.nickname == null: this.nickname.equals(that.nickname))
       && (this.avatar == null ? that.avatar == null: this.avatar.equals(that.avatar))
       && (this.membership == null ? that.membership == null: this.membership.equals(that.membership))
       && (this.currentQuavoVex == null ? that.currentQuavoVex == null: this.currentQuavoVex.equals(that.currentQuavoVex));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, the hash is multiplied by 1000003 and XORed with each field's hash in
    // declaration order, with int overflow simply wrapping, and a null field contributes 0. For
    // example, the first two steps give ((1000003 ^ t) * 1000003) ^ i for typename hash t and id
    // hash i. Once stored, the value is returned as is on every later call.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (mobile == null) ? 0 : mobile.hashCode();
      h *= 1000003;
      h ^= (nickname == null) ? 0 : nickname.hashCode();
      h *= 1000003;
      h ^= (avatar == null) ? 0 : avatar.hashCode();
      h *= 1000003;
      h ^= (membership == null) ? 0 : membership.hashCode();
      h *= 1000003;
      h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
      // The value is stored before the flag is set. Because both fields are volatile, a thread
      // that reads the flag as true also sees the stored hash.
      memoizedHashCode = h;
      hashCodeComputed = true;
    }
    return memoizedHashCode;
  }

  @Override
  public String toString() {
    // Concatenation never yields null, so the string is built only on the first call. Null fields
    // print as the text null, and nested objects print through their own toString.
    if (memoizedToString == null) {
      memoizedToString = "KsMembershipOfDeviceFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "mobile=" + mobile + ", "
        + "nickname=" + nickname + ", "
        + "avatar=" + avatar + ", "
        + "membership=" + membership + ", "
        + "currentQuavoVex=" + currentQuavoVex
        + "}";
    }
    return memoizedToString;
  }

  /**
   * Builds an instance from one response object by reading all seven FIELDS entries. The two child
   * mappers are created once per mapper and reused on every map call.
   */
  public static final class KsMembershipOfDeviceFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<KsMembershipOfDeviceFragment> {
    final Membership.MembershipMapper membershipMapper = new Membership.MembershipMapper();

    final CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexMapper = new CurrentQuavoVex.CurrentQuavoVexMapper();
    
    @Override
    public KsMembershipOfDeviceFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // Reads follow the same indexes the marshaller writes. A null __typename or id is passed on
      // to the constructor, which rejects it.
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String mobile = reader.readString(FIELDS[2]);
      final String nickname = reader.readString(FIELDS[3]);
      // readCustomType is generic, so the value takes the URI type of this variable; the
      // conversion depends on the adapter the reader uses for the URI scalar.
      final URI avatar = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      // readObject calls this anonymous ObjectReader with a reader for the nested object, and the
      // child mapper does the per-field work.
      final Membership membership = reader.readObject(FIELDS[5], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Membership>() {
        @Override
        public Membership read(com.apollographql.apollo.api.internal.ResponseReader reader) {
          return membershipMapper.map(reader);
        }
      });
      final CurrentQuavoVex currentQuavoVex = reader.readObject(FIELDS[6], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CurrentQuavoVex>() {
        @Override
        public CurrentQuavoVex read(com.apollographql.apollo.api.internal.ResponseReader reader) {
          return currentQuavoVexMapper.map(reader);
        }
      });
      return new KsMembershipOfDeviceFragment(__typename, id, mobile, nickname, avatar, membership, currentQuavoVex);
    }
  }
  
  /**
   * Nested membership record with a required boolean flag and an optional expiry value kept as
   * text.
   */
  public static class Membership {
    /**
     * Entry 1 is read under the response key isValid while querying a differently named schema
     * field. Entry 2 uses the DATETIME scalar but is held as a String, so this class does no date
     * parsing.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forBoolean("isValid", "isVip", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forCustomType("expireAt", "expireAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Primitive boolean, so it has no null state, which matches entry 1 being declared
     * non-optional.
     */
    final boolean valid;  

    @Nullable
    final String expireAt;

    private transient volatile String memoizedToString;

    private transient volatile int memoizedHashCode;
    
    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is null-checked; expireAt may be null, and valid cannot be.
     */
    public Membership(@NotNull String typename, boolean valid, @Nullable String expireAt) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.valid = valid;
      this.expireAt = expireAt;
    }

    public boolean valid() {
      return this.valid;
    }

    @Nullable
    public String expireAt() {
      return this.expireAt;
    }

    /**
     * Writes the three entries in FIELDS order. The cast on entry 2 holds because it was built by
     * forCustomType.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeBoolean(FIELDS[1], valid);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], expireAt);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Membership) {
        Membership that = (Membership) o;
        // valid is compared with == because it is a primitive, and expireAt counts as equal when
        // both sides are null.
        return this.typename.equals(that.typename)
         && this.valid == that.valid
         && (this.expireAt == null ? that.expireAt == null : this.expireAt.equals(that.expireAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false. With typename hash t, a valid
      // record with no expiry hashes to (((1000003 ^ t) * 1000003) ^ 1231) * 1000003, because the
      // final XOR with 0 leaves it unchanged.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(valid).hashCode();
        h *= 1000003;
        h ^= (expireAt == null) ? 0 : expireAt.hashCode();
        memoizedHashCode = h;
        hashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "Membership{"
          + "__typename=" + typename + ", "
          + "isValid=" + valid + ", "
          + "expireAt=" + expireAt
          + "}";
      }
      return memoizedToString;
    }

    /**
     * Has no child mappers: it reads the three entries by index and passes them straight to the
     * constructor.
     */
    public static final class MembershipMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Membership> {
      @Override
      public Membership map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final boolean valid = reader.readBoolean(FIELDS[1]);
        final String expireAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Membership(__typename, valid, expireAt);
      }
    }    
  }

  /**
   * Holds a required typename and a required list of Member entries, which may be empty.
   */
  public static class CurrentQuavoVex {
    /**
     * Entry 1 is a required list; its items are objects that are written and read one at a time
     * through the list callbacks.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forList("members", "members", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<Member> members;

    private transient volatile String memoizedToString;

    private transient volatile int memoizedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CurrentQuavoVex(@NotNull String typename, @NotNull List<Member> members) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      // The given list reference is stored directly, so equals, hashCode and toString all follow
      // whatever that list holds.
      this.members = com.apollographql.apollo.api.internal.Utils.checkNotNull(members, "members == null");
    }

    @NotNull
    public List<Member> members() {
      return this.members;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The writer calls back with the stored items. The ListWriter interface hands them over
          // as a raw List, hence the cast. Each Member writes itself through its own marshaller,
          // so the output keeps the list order, and an empty list produces no item writes.
          writer.writeList(FIELDS[1], members, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Member member: (List<Member>) items) {
                listItemWriter.writeObject(member.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentQuavoVex) {
        CurrentQuavoVex that = (CurrentQuavoVex) o;
        // List.equals compares element by element in order, so the same members in a different
        // order are not equal.
        return this.typename.equals(that.typename)
         && this.members.equals(that.members);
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
        // The List contract makes this depend on element order, and an empty list hashes to 1.
        // With typename hash t and no members, the result is ((1000003 ^ t) * 1000003) ^ 1.
        h ^= members.hashCode();
        memoizedHashCode = h;
        hashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "CurrentQuavoVex{"
          + "__typename=" + typename + ", "
          + "members=" + members
          + "}";
      }
      return memoizedToString;
    }

    public static final class CurrentQuavoVexMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentQuavoVex> {
      /**
       * A single MemberMapper is reused for every list item in every map call.
       */
      final Member.MemberMapper memberMapper = new Member.MemberMapper();
      @Override
      public CurrentQuavoVex map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // For each list item, the ListReader reads one object and hands it to memberMapper. The
        // resulting list keeps the order of the response.
        final List<Member> members = reader.readList(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Member>() {
          @Override
          public Member read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Member>() {
              @Override
              public Member read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return memberMapper.map(reader);
              }
            });
          }
        });
        return new CurrentQuavoVex(__typename, members);
      }
    }
  }

  /**
   * One list entry pairing a required user with a required role. All three fields are null-checked
   * in the constructor, so a member missing any of them throws during mapping.
   */
  public static class Member {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forObject("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forObject("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User user;

    @NotNull
    final Role role;

    private transient volatile String memoizedToString;

    private transient volatile int memoizedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Member(@NotNull String typename, @NotNull User user, @NotNull Role role) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.user = com.apollographql.apollo.api.internal.Utils.checkNotNull(user, "user == null");
      this.role = com.apollographql.apollo.api.internal.Utils.checkNotNull(role, "role == null");
    }

    @NotNull
    public User user() {
      return this.user;
    }

    @NotNull
    public Role role() {
      return this.role;
    }

    /**
     * user and role are written as nested objects without null tests, which relies on the
     * constructor having rejected nulls.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], user.marshaller());
          writer.writeObject(FIELDS[2], role.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
        // Compares typename, then user and role through their own equals. Each of these fields is
        // non-null by construction, so no null branches are needed.
        return this.typename.equals(that.typename)
         && this.user.equals(that.user)
         && this.role.equals(that.role);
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
        h ^= user.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        memoizedHashCode = h;
        hashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "Member{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role
          + "}";
      }
      return memoizedToString;
    }

    /**
     * Both child mappers are created once and reused. User is read before role, matching the index
     * order of FIELDS.
     */
    public static final class MemberMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Member> {
      final User.UserMapper userMapper = new User.UserMapper();
      final Role.RoleMapper roleMapper = new Role.RoleMapper();
      @Override
      public Member map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final User user = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<User>() {
          @Override
          public User read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        final Role role = reader.readObject(FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Role>() {
          @Override
          public Role read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return roleMapper.map(reader);
          }
        });
        return new Member(__typename, user, role);
      }
    }
  }

  /**
   * Holds a required typename and a required id of the ID scalar type, kept as a String.
   */
  public static class User {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    private transient volatile String memoizedToString;

    private transient volatile int memoizedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, and a null for either throws with the matching message.
     */
    public User(@NotNull String typename, @NotNull String id) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Writes typename, then id through the custom-type writer, because entry 1 was built by
     * forCustomType.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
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
        memoizedHashCode = h;
        hashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "User{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return memoizedToString;
    }

    /**
     * Reads the two entries by index, and the constructor rejects a null for either one.
     */
    public static final class UserMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<User> {
      @Override
      public User map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new User(__typename, id);
      }
    }
  }

  /**
   * Apart from typename, Role has no data fields of its own. Its content is the RoleFragment
   * inside fragments, which is read and written at the same object level as typename, not under a
   * nested key.
   */
  public static class Role {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final KsMembershipOfDeviceFragment.Role.Fragments fragments;

    private transient volatile String memoizedToString;

    private transient volatile int memoizedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both typename and fragments are required, and a null for either throws with the matching
     * message.
     */
    public Role(@NotNull String typename, @NotNull KsMembershipOfDeviceFragment.Role.Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public KsMembershipOfDeviceFragment.Role.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes typename, then runs the fragments marshaller on the same writer, so the fragment's
     * fields end up in the same object as the typename.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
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
      if (o instanceof Role) {
        Role that = (Role) o;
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
        // The fragments wrapper supplies its own cached hash, which in turn comes from the
        // RoleFragment it holds.
        h ^= fragments.hashCode();
        memoizedHashCode = h;
        hashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "Role{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return memoizedToString;
    }

    /**
     * Reads typename and then passes the same reader on, so the fragment mapper sees the role
     * object itself, not a child of it.
     */
    public static final class RoleMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Role> {
      final KsMembershipOfDeviceFragment.Role.Fragments.FragmentsMapper fragmentsMapper = new KsMembershipOfDeviceFragment.Role.Fragments.FragmentsMapper();

      @Override
      public Role map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final KsMembershipOfDeviceFragment.Role.Fragments fragments = fragmentsMapper.map(reader);
        return new Role(__typename, fragments);
      }
    }

    /**
     * Wrapper for the fragment spread into a role; its single field holds the RoleFragment, which
     * must be non-null.
     */
    public static class Fragments {
      @NotNull
      final RoleFragment roleFragment;

      private transient volatile String memoizedToString;

      private transient volatile int memoizedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull RoleFragment roleFragment) {
        this.roleFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(roleFragment, "roleFragment == null");
      }

      @NotNull
      public RoleFragment roleFragment() {
        return this.roleFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment hands the RoleFragment marshaller the current writer, so its fields
            // are added to the role object instead of being nested.
            writer.writeFragment(roleFragment.marshaller());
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
          return this.roleFragment.equals(that.roleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, the result is 1000003 ^ h, where h is the RoleFragment hash.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= roleFragment.hashCode();
          memoizedHashCode = h;
          hashCodeComputed = true;
        }
        return memoizedHashCode;
      }

      @Override
      public String toString() {
        if (memoizedToString == null) {
          memoizedToString = "Fragments{"
            + "roleFragment=" + roleFragment
            + "}";
        }
        return memoizedToString;
      }

      /**
       * Reads the spread fragment through a single forFragment entry keyed on __typename with no
       * conditions.
       */
      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused for every role that is mapped.
         */
        final RoleFragment.RoleFragmentMapper roleFragmentMapper = new RoleFragment.RoleFragmentMapper();

        @Override
        @NotNull
        public KsMembershipOfDeviceFragment.Role.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // readFragment is given entry 0 and an ObjectReader that forwards to roleFragmentMapper.
          final RoleFragment roleFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RoleFragment>() {
            @Override
            public RoleFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return roleFragmentMapper.map(reader);
            }
          });

          // The Fragments constructor throws if readFragment returned null, so every Role built
          // here carries a RoleFragment.
          return new KsMembershipOfDeviceFragment.Role.Fragments(roleFragment);
        }
      }
    }
  }
}
