/*
 * Holds a family member record as an immutable value: a GraphQL type name, a user, a role, an
 * optional current robot, an admin flag and a creation timestamp kept as a string. Mapper.map
 * reads each field from a ResponseReader in the index order of $responseFields and hands the three
 * object fields to the nested User, Role and CurrentRobot mappers. marshaller() writes the fields
 * back in that same order. Each nested class carries its own type name and wraps a single fragment
 * in a Fragments holder, whose content is written through the same writer as its owner. Every
 * class here caches its hashCode and toString after the first call.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FamilyMemberFragment {
  /**
   * Marshaller and Mapper both use these entries by position. currentRobot (index 3) is the only
   * entry flagged optional. createdAt (index 5) is the only one built with a custom type, and the
   * CustomTypeField casts depend on that index.
   */
  final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.emptyList()),
      ResponseField.forObject("role", "role", null, false, Collections.emptyList()),
      ResponseField.forObject("currentRobot", "currentRobot", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isAdmin", "isAdmin", null, false, Collections.emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final User user;

  @NotNull
  final Role role;

  @Nullable
  final CurrentRobot currentRobot;

  /**
   * A primitive, so it needs no null check; equals compares it with == and hashCode boxes it.
   */
  final boolean isAdmin;

  /**
   * Kept as the string form of the DATETIME custom type; no parsing happens in this class.
   */
  @NotNull
  final String createdAt;

  /**
   * Cached by toString; transient keeps it out of serialized form, and volatile lets other threads
   * see the cached string.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects null for __typename, user, role and createdAt; currentRobot is stored as given, so
   * null stands for a member with no robot.
   */
  public FamilyMemberFragment(@NotNull String __typename, @NotNull User user, @NotNull Role role,
      @Nullable CurrentRobot currentRobot, boolean isAdmin, @NotNull String createdAt) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.user = Utils.checkNotNull(user, "user == null");
    this.role = Utils.checkNotNull(role, "role == null");
    this.currentRobot = currentRobot;
    this.isAdmin = isAdmin;
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
  }

  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new anonymous marshaller that reads the fields at marshal time; because
    // the fields are final, the output does not change between calls.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // user and role are non-null by the constructor, so their marshallers are written
        // unconditionally.
        writer.writeObject($responseFields[1], user.marshaller());
        writer.writeObject($responseFields[2], role.marshaller());
        // currentRobot may be null, so for an absent robot the writer receives null instead of a
        // nested marshaller.
        writer.writeObject($responseFields[3], currentRobot != null ? currentRobot.marshaller() : null);
        writer.writeBoolean($responseFields[4], isAdmin);
        // createdAt is passed to the DATETIME custom type as the String it holds; the cast relies
        // on index 5 being built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], createdAt);
      }
    };
  }

  @NotNull
  public User user() {
    return user;
  }

  @NotNull
  public Role role() {
    return role;
  }

  /**
   * Returns null when the member has no current robot, so callers must check before use.
   */
  @Nullable
  public CurrentRobot currentRobot() {
    return currentRobot;
  }

  public boolean getIsAdmin() {
    return isAdmin;
  }

  @NotNull
  public String getCreatedAt() {
    return createdAt;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FamilyMemberFragment) {
      FamilyMemberFragment that = (FamilyMemberFragment) o;
      // Two null currentRobot values count as equal, and a null on only one side makes the objects
      // unequal. The other reference fields are non-null by the constructor, so they are compared
      // directly.
      return this.__typename.equals(that.__typename)
          && this.user.equals(that.user)
          && this.role.equals(that.role)
          && ((this.currentRobot == null) ? (that.currentRobot == null) : this.currentRobot.equals(that.currentRobot))
          && this.isAdmin == that.isAdmin
          && this.createdAt.equals(that.createdAt);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Uses the same fold as the other classes here: h = (h * 1000003) ^ fieldHash for each field
      // in declaration order. A null currentRobot contributes 0, and isAdmin contributes 1231 when
      // true and 1237 when false, the values Boolean.hashCode defines.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= user.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      h *= 1000003;
      h ^= (currentRobot == null) ? 0 : currentRobot.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isAdmin).hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      // $hashCode is stored before the flag is set, so a thread that sees $hashCodeMemoized as
      // true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    // Built once and then reused; the nested objects' toString results are embedded as they were
    // at that first call.
    if ($toString == null) {
      $toString = "FamilyMemberFragment{"
          + "__typename=" + __typename + ", "
          + "user=" + user + ", "
          + "role=" + role + ", "
          + "currentRobot=" + currentRobot + ", "
          + "isAdmin=" + isAdmin + ", "
          + "createdAt=" + createdAt
          + "}";
    }
    return $toString;
  }

  public static final class Mapper implements ResponseFieldMapper<FamilyMemberFragment> {
    /**
     * The nested mappers are created once per Mapper and reused on every map call.
     */
    final User.Mapper userFieldMapper = new User.Mapper();

    final Role.Mapper roleFieldMapper = new Role.Mapper();

    final CurrentRobot.Mapper currentRobotFieldMapper = new CurrentRobot.Mapper();

    @Override
    public FamilyMemberFragment map(ResponseReader reader) {
      // Reads follow the index order of $responseFields, the same order in which marshaller
      // writes.
      final String __typename = reader.readString($responseFields[0]);
      // readObject hands the nested object's reader to this callback, which delegates to
      // userFieldMapper; role and currentRobot follow the same pattern below.
      final User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<User>() {
        @Override
        public User read(ResponseReader reader) {
          return userFieldMapper.map(reader);
        }
      });
      final Role role = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Role>() {
        @Override
        public Role read(ResponseReader reader) {
          return roleFieldMapper.map(reader);
        }
      });
      // Index 3 is the optional entry, and whatever this returns, null included, goes to the
      // constructor, which does not check currentRobot.
      final CurrentRobot currentRobot = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CurrentRobot>() {
        @Override
        public CurrentRobot read(ResponseReader reader) {
          return currentRobotFieldMapper.map(reader);
        }
      });
      // The Boolean returned by readBoolean is unboxed into a primitive, so a null value at index
      // 4 throws NullPointerException here.
      final boolean isAdmin = reader.readBoolean($responseFields[4]);
      // The cast requires the value returned for CustomType.DATETIME to be a String; any other
      // type throws ClassCastException.
      final String createdAt = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      // Construction fails here if __typename, user, role or createdAt came back null.
      return new FamilyMemberFragment(__typename, user, role, currentRobot, isAdmin, createdAt);
    }
  }

  /**
   * Wraps the user object: its type name plus a Fragments holder that carries a UserFragment. Role
   * and CurrentRobot below have the same shape, with RoleFragment and RobotInfoFragment in its
   * place.
   */
  public static class User {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @NotNull Fragments fragments) {
      // Rejects a null __typename or fragments, so the marshaller and equals can use both without
      // checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go through the same writer after __typename, so they land in
          // this object rather than in a child object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        // Both fields are non-null by the constructor, so they are compared without null checks;
        // Role and CurrentRobot do the same.
        User that = (User) o;
        return this.__typename.equals(that.__typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a __typename hash of t and a fragments hash of f, the result is ((1000003 ^ t) *
        // 1000003) ^ f in wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment is read from this user object's own
        // fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new User(__typename, fragments);
      }
    }

    /**
     * Holds the single UserFragment read from the user object; equality and hashing depend on that
     * fragment alone.
     */
    public static class Fragments {
      @NotNull
      final UserFragment userFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UserFragment userFragment) {
        this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's marshaller goes to writeFragment rather than writeObject, so its
            // fields are not placed under a field name of their own.
            writer.writeFragment(userFragment.marshaller());
          }
        };
      }

      @NotNull
      public UserFragment userFragment() {
        return userFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // With a single field the hash is 1000003 ^ userFragment.hashCode(); for a fragment hash
          // of 5 that gives 1000006.
          int h = 1;
          h *= 1000003;
          h ^= userFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "userFragment=" + userFragment
              + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This table is separate from User's; its one entry, built with forFragment, is the field
         * that readFragment reads through.
         */
        final static ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once with this Mapper and reused on each map call.
         */
        final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The result of readFragment goes straight to the Fragments constructor, which rejects
          // null, so map fails if no UserFragment is produced.
          UserFragment userFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(ResponseReader reader) {
              return userFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(userFragment);
        }
      }
    }
  }

  /**
   * Has the same shape as User, with a RoleFragment as its content.
   */
  public static class Role {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Role(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the RoleFragment's fields into this object after __typename, as User does.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role) {
        Role that = (Role) o;
        return this.__typename.equals(that.__typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Role{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Role> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Role map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Shares the reader with Fragments.Mapper, so the RoleFragment is read from this role
        // object's fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Role(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final RoleFragment roleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RoleFragment roleFragment) {
        this.roleFragment = Utils.checkNotNull(roleFragment, "roleFragment == null");
      }

      /**
       * The returned marshaller writes only the RoleFragment; the outer Role has already written
       * __typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(roleFragment.marshaller());
          }
        };
      }

      @NotNull
      public RoleFragment roleFragment() {
        return roleFragment;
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
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= roleFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "roleFragment=" + roleFragment
              + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final static ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RoleFragment.RoleFragmentMapper roleFragmentFieldMapper = new RoleFragment.RoleFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null RoleFragment from readFragment makes the Fragments constructor throw.
          RoleFragment roleFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RoleFragment>() {
            @Override
            public RoleFragment read(ResponseReader reader) {
              return roleFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(roleFragment);
        }
      }
    }
  }

  /**
   * Has the same shape as User and holds a RobotInfoFragment; when a FamilyMemberFragment has
   * none, its currentRobot is null instead.
   */
  public static class CurrentRobot {
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Applies the same checks as User: a robot present in the response must carry both a type name
     * and a Fragments holder.
     */
    public CurrentRobot(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the RobotInfoFragment's fields into this object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentRobot) {
        CurrentRobot that = (CurrentRobot) o;
        return this.__typename.equals(that.__typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentRobot{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentRobot> {
      /**
       * Holds one Fragments.Mapper, so the RobotInfoFragment mapper inside it is also created only
       * once per CurrentRobot.Mapper.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CurrentRobot map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader on, so the RobotInfoFragment comes from this robot object's
        // fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CurrentRobot(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final RobotInfoFragment robotInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RobotInfoFragment robotInfoFragment) {
        this.robotInfoFragment = Utils.checkNotNull(robotInfoFragment, "robotInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(robotInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public RobotInfoFragment robotInfoFragment() {
        return robotInfoFragment;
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

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= robotInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "robotInfoFragment=" + robotInfoFragment
              + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final static ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotInfoFragment.RobotInfoFragmentMapper robotInfoFragmentFieldMapper = new RobotInfoFragment.RobotInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null RobotInfoFragment from readFragment makes the Fragments constructor throw,
          // which fails the whole CurrentRobot map.
          RobotInfoFragment robotInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RobotInfoFragment>() {
            @Override
            public RobotInfoFragment read(ResponseReader reader) {
              return robotInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(robotInfoFragment);
        }
      }
    }
  }
}
