package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value read from a response and written back. user, role, isAdmin and createdAt are
 * required; only currentRobot may be absent.
 */
public class FamilyMemberFragment {
  /**
   * Marshaller and Mapper both use these entries by position. currentRobot (index 3) is the only
   * entry flagged optional. createdAt (index 5) is the only one built with a custom type, and the
   * d_2 casts depend on that index.
   */
  final static ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("user", "user", null, false, Collections.emptyList()),
      ResponseField.g("role", "role", null, false, Collections.emptyList()),
      ResponseField.g("currentRobot", "currentRobot", null, true, Collections.emptyList()),
      ResponseField.a("isAdmin", "isAdmin", null, false, Collections.emptyList()),
      ResponseField.b("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final User user;

  @NotNull
  final Role role;

  @Nullable
  final CurrentRobot currentRobot;

  final boolean isAdmin;

  @NotNull
  final String createdAt;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public FamilyMemberFragment(@NotNull String __typename, @NotNull User user, @NotNull Role role,
      @Nullable CurrentRobot currentRobot, boolean isAdmin, @NotNull String createdAt) {
    this.__typename = o_2.b(__typename, "__typename == null");
    this.user = o_2.b(user, "user == null");
    this.role = o_2.b(role, "role == null");
    // Stored without the check the other references get, because the field is optional. equals,
    // hashCode and marshaller all branch on null for it.
    this.currentRobot = currentRobot;
    this.isAdmin = isAdmin;
    this.createdAt = o_2.b(createdAt, "createdAt == null");
  }

  public k_2 marshaller() {
    return new k_2() {
      @Override
      public void a(m_2 writer) {
        writer.b($responseFields[0], __typename);
        writer.e($responseFields[1], user.marshaller());
        writer.e($responseFields[2], role.marshaller());
        // An absent robot is passed to the writer as null instead of calling a marshaller on it.
        writer.e($responseFields[3], currentRobot != null ? currentRobot.marshaller() : null);
        writer.f($responseFields[4], isAdmin);
        // createdAt is declared as a DATETIME custom scalar but held as a String. The Mapper casts
        // the read value back to String, which throws ClassCastException if another type comes
        // back.
        writer.a((ResponseField.d_2) $responseFields[5], createdAt);
      }
    };
  }

  @NotNull
  public User getUser() {
    return user;
  }

  @NotNull
  public Role getRole() {
    return role;
  }

  @Nullable
  public CurrentRobot getCurrentRobot() {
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
      // currentRobot is compared null-safely: two absent robots count as equal.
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
    // Every field is final, so the hash is computed at most once per racing thread and is always
    // the same. The value is stored before the volatile flag so a thread seeing the flag also sees
    // the value.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then xors in one field's hash. The result depends on
      // field order, so keep this list in step with equals.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= user.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      h *= 1000003;
      // An absent robot contributes 0, consistent with equals treating two nulls as equal.
      h ^= (currentRobot == null) ? 0 : currentRobot.hashCode();
      h *= 1000003;
      // Boolean's hash is 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(isAdmin).hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string. All results are equal, so the race is
    // harmless.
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

  public static final class Mapper implements j_2<FamilyMemberFragment> {
    /**
     * Child mappers are created once per Mapper and reused for every read.
     */
    final User.Mapper userFieldMapper = new User.Mapper();

    final Role.Mapper roleFieldMapper = new Role.Mapper();

    final CurrentRobot.Mapper currentRobotFieldMapper = new CurrentRobot.Mapper();

    @Override
    public FamilyMemberFragment a(l_2 reader) {
      final String __typename = reader.h($responseFields[0]);
      final User user = reader.b($responseFields[1], new l_2.c_2<User>() {
        @Override
        public User a(l_2 reader) {
          return userFieldMapper.a(reader);
        }
      });
      final Role role = reader.b($responseFields[2], new l_2.c_2<Role>() {
        @Override
        public Role a(l_2 reader) {
          return roleFieldMapper.a(reader);
        }
      });
      // The result may be null because the field is optional; the constructor accepts a null
      // robot.
      final CurrentRobot currentRobot = reader.b($responseFields[3], new l_2.c_2<CurrentRobot>() {
        @Override
        public CurrentRobot a(l_2 reader) {
          return currentRobotFieldMapper.a(reader);
        }
      });
      final boolean isAdmin = reader.c($responseFields[4]);
      // The DATETIME value comes back untyped. This cast assumes the scalar was read as a String.
      final String createdAt = (String) reader.e((ResponseField.d_2) $responseFields[5]);
      return new FamilyMemberFragment(__typename, user, role, currentRobot, isAdmin, createdAt);
    }
  }

  /**
   * Wrapper for the user object. Only __typename is read at this level; its remaining fields are
   * carried by UserFragment inside Fragments.
   */
  public static class User {
    final static ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = o_2.b(__typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], __typename);
          // The fragment is written with the same writer, right after __typename, so its fields
          // land in this same object.
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public Fragments getFragments() {
      return fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return this.__typename.equals(that.__typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoization as the outer class: the value is written before the flag.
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
        $toString = "User{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    public static final class Mapper implements j_2<User> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public User a(l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        // The fragment mapper gets this same reader, so the fragment's fields are taken from the
        // user object itself.
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new User(__typename, fragments);
      }
    }

    /**
     * Holds the UserFragment spread into User. It is required, so the wrapper never exists without
     * it.
     */
    public static class Fragments {
      @NotNull
      final UserFragment userFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UserFragment userFragment) {
        this.userFragment = o_2.b(userFragment, "userFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(userFragment.marshaller());
          }
        };
      }

      @NotNull
      public UserFragment getUserFragment() {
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

      public static final class Mapper implements j_2<Fragments> {
        /**
         * This entry is separate from User.$responseFields and is used only to read the fragment.
         */
        final static ResponseField[] $responseFields = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

        @Override
        @NotNull
        public Fragments a(l_2 reader) {
          // The method and constructor are both marked @NotNull, so a fragment is expected here.
          UserFragment userFragment = reader.f($responseFields[0], new l_2.c_2<UserFragment>() {
            @Override
            public UserFragment a(l_2 reader) {
              return userFragmentFieldMapper.a(reader);
            }
          });
          return new Fragments(userFragment);
        }
      }
    }
  }

  /**
   * Same shape as User, with its fields carried by RoleFragment.
   */
  public static class Role {
    final static ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Role(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = o_2.b(__typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], __typename);
          // The same writer is reused so the RoleFragment fields are written into this role
          // object.
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public Fragments getFragments() {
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
      // Memoized like the outer hash: the value is written before the flag.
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

    public static final class Mapper implements j_2<Role> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Role a(l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        // Same reader as above, so RoleFragment reads from this role object.
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new Role(__typename, fragments);
      }
    }

    /**
     * Holds the required RoleFragment for Role.
     */
    public static class Fragments {
      @NotNull
      final RoleFragment roleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RoleFragment roleFragment) {
        this.roleFragment = o_2.b(roleFragment, "roleFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(roleFragment.marshaller());
          }
        };
      }

      @NotNull
      public RoleFragment getRoleFragment() {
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

      public static final class Mapper implements j_2<Fragments> {
        final static ResponseField[] $responseFields = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final RoleFragment.Mapper roleFragmentFieldMapper = new RoleFragment.Mapper();

        @Override
        @NotNull
        public Fragments a(l_2 reader) {
          // The result feeds the constructor, which expects a non-null RoleFragment.
          RoleFragment roleFragment = reader.f($responseFields[0], new l_2.c_2<RoleFragment>() {
            @Override
            public RoleFragment a(l_2 reader) {
              return roleFragmentFieldMapper.a(reader);
            }
          });
          return new Fragments(roleFragment);
        }
      }
    }
  }

  /**
   * Same shape as User, with fields from RobotInfoFragment. The whole object may be absent in
   * FamilyMemberFragment, but once present its fragment is required.
   */
  public static class CurrentRobot {
    final static ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentRobot(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = o_2.b(__typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], __typename);
          // The same writer is reused so RobotInfoFragment fields go into this robot object.
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public Fragments getFragments() {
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
      // The value is stored before the volatile flag, as in the other hash methods.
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

    public static final class Mapper implements j_2<CurrentRobot> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CurrentRobot a(l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        // Same reader, so RobotInfoFragment is read from this robot object.
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new CurrentRobot(__typename, fragments);
      }
    }

    /**
     * Holds the required RobotInfoFragment for CurrentRobot.
     */
    public static class Fragments {
      @NotNull
      final RobotInfoFragment robotInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RobotInfoFragment robotInfoFragment) {
        this.robotInfoFragment = o_2.b(robotInfoFragment, "robotInfoFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(robotInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public RobotInfoFragment getRobotInfoFragment() {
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

      public static final class Mapper implements j_2<Fragments> {
        final static ResponseField[] $responseFields = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final RobotInfoFragment.Mapper robotInfoFragmentFieldMapper = new RobotInfoFragment.Mapper();

        @Override
        @NotNull
        public Fragments a(l_2 reader) {
          // Only reached when a robot object is present; the result feeds a constructor that
          // expects non-null.
          RobotInfoFragment robotInfoFragment = reader.f($responseFields[0], new l_2.c_2<RobotInfoFragment>() {
            @Override
            public RobotInfoFragment a(l_2 reader) {
              return robotInfoFragmentFieldMapper.a(reader);
            }
          });
          return new Fragments(robotInfoFragment);
        }
      }
    }
  }
}
