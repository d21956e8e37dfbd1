package app.quavovex;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.l_2;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.NotificationFragment;

/**
 * Holds the response types for the operation named by OPERATION_NAME. Each type is immutable once
 * built and caches its hash code and string form on first use.
 */
public final class AuthorFragment implements com.apollographql.apollo.api.n_2<AuthorFragment.Data, AuthorFragment.Data, com.apollographql.apollo.api.l_2.c_2> {
  public static final com.apollographql.apollo.api.m_2 OPERATION_NAME = new com.apollographql.apollo.api.m_2() {
    @Override
    public String name() {
      return "quavoVexNotifications";
    }
  };

  private final com.apollographql.apollo.api.l_2.c_2 variables = com.apollographql.apollo.api.l_2.b;

  public static class Robot {
    /**
     * The marshaller and mapper below pick fields by array position (0 = __typename, 1 = id, 2 =
     * modelName), so reordering this array changes which value is written or read for each key.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("modelName", "modelName", null, true,
          Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String modelName;

    /**
     * These caches are transient and are left out of equals, hashCode and toString, so two objects
     * with the same field values stay equal however many of their caches are filled.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and id are required; modelName may be null, and equals, hashCode and toString all
     * handle a null modelName.
     */
    public Robot(@NotNull String typename, @NotNull String id, @Nullable String modelName) {
      this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.o_2.b(id, "id == null");
      this.modelName = modelName;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], Robot.this.typename);
          writer.a((ResponseField.d_2) FIELDS[1], Robot.this.id);
          writer.b(FIELDS[2], Robot.this.modelName);
        }
      };
    }

    @Nullable
    public String getModelName() {
      return this.modelName;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Robot) {
        Robot that = (Robot) o;
        // typename is part of equality, so two robots with the same id but different __typename
        // values are not equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.modelName == null) ? (that.modelName == null) : this.modelName.equals(that.modelName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked example: h starts at 1, becomes 1000003 after the first multiply, and is then
        // XORed with typename's hash. The multiply and XOR repeat for each further field, and a
        // null modelName adds 0. Int multiplication wraps on overflow, so the result may be
        // negative.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (modelName == null) ? 0 : modelName.hashCode();
        cachedHashCode = h;
        // The flag is set only after cachedHashCode is stored. Both fields are volatile, so a
        // thread that sees the flag as true also sees the stored hash. Swapping these two writes
        // could let another thread return 0. Two threads may both compute the hash, but the fields
        // are final, so they get the same value.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // A race here can build the string twice, but the fields are final, so both results are
      // equal and either one may be kept.
      if (cachedString == null) {
        cachedString = "Robot{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "modelName=" + modelName
          + "}";
      }
      return cachedString;
    }

    public static final class RobotMapper implements j_2<Robot> {
      @Override
      public Robot a(l_2 reader) {
        final String typename = reader.h(FIELDS[0]);
        // The ID custom type is expected to arrive as a String. A value of any other runtime type
        // fails this cast with a ClassCastException.
        final String id = (String) reader.e((ResponseField.d_2) FIELDS[1]);
        final String modelName = reader.h(FIELDS[2]);
        return new Robot(typename, id, modelName);
      }
    }
  }

  public static class AsQuavoVexRobotRemovedNotification implements QuavoVexNotification {
    /**
     * The marshaller writes indices 0 to 3 in order and the mapper reads them by the same indices.
     * The fragment data is written and read separately, without an entry of its own here.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.g("robot", "robot", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.g("quavoVex", "quavoVex", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.g("processedBy", "processedBy", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("__typename", "__typename", null, false,
          Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Robot robot;

    @NotNull
    final QuavoVex3 quavoVex;

    @NotNull
    final ProcessedBy processedBy;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The four named values and the Fragments holder are all required. Fragments may itself hold
     * no fragment.
     */
    public AsQuavoVexRobotRemovedNotification(@NotNull String typename,
        @NotNull Robot robot, @NotNull QuavoVex3 quavoVex,
        @NotNull ProcessedBy processedBy, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
      this.robot = com.apollographql.apollo.api.internal.o_2.b(robot, "robot == null");
      this.quavoVex = com.apollographql.apollo.api.internal.o_2.b(quavoVex, "quavoVex == null");
      this.processedBy = com.apollographql.apollo.api.internal.o_2.b(processedBy, "processedBy == null");
      this.fragments = com.apollographql.apollo.api.internal.o_2.b(fragments, "fragments == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], AsQuavoVexRobotRemovedNotification.this.typename);
          writer.e(FIELDS[1], AsQuavoVexRobotRemovedNotification.this.robot.marshaller());
          writer.e(FIELDS[2], AsQuavoVexRobotRemovedNotification.this.quavoVex.marshaller());
          writer.e(FIELDS[3], AsQuavoVexRobotRemovedNotification.this.processedBy.marshaller());
          // Fragment data goes through the same writer, after the named fields, not under a field
          // key of its own. Its fields therefore sit at the same level as robot, quavoVex and
          // processedBy.
          AsQuavoVexRobotRemovedNotification.this.fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public QuavoVex3 getQuavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    @NotNull
    public ProcessedBy getProcessedBy() {
      return this.processedBy;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexRobotRemovedNotification) {
        AsQuavoVexRobotRemovedNotification that = (AsQuavoVexRobotRemovedNotification) o;
        // Every field takes part, including fragments. Two notifications with the same robot and
        // loop but different fragment data are therefore unequal.
        return this.typename.equals(that.typename)
         && this.robot.equals(that.robot)
         && this.quavoVex.equals(that.quavoVex)
         && this.processedBy.equals(that.processedBy)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @NotNull
    public Robot getRobot() {
      return robot;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= robot.hashCode();
        h *= 1000003;
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsQuavoVexRobotRemovedNotification{"
          + "__typename=" + typename + ", "
          + "robot=" + robot + ", "
          + "quavoVex=" + quavoVex + ", "
          + "processedBy=" + processedBy + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class AsQuavoVexRobotRemovedNotificationMapper implements j_2<AsQuavoVexRobotRemovedNotification> {
      /**
       * The child mappers are created once per mapper instance and reused for every nested object
       * this instance reads.
       */
      final Robot.RobotMapper robotMapper = new Robot.RobotMapper();

      final QuavoVex3.QuavoVexMapper quavoVexMapper = new QuavoVex3.QuavoVexMapper();

      final ProcessedBy.ProcessedByMapper processedByMapper = new ProcessedBy.ProcessedByMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public AsQuavoVexRobotRemovedNotification a(l_2 reader) {
        final String typename = reader.h(FIELDS[0]);
        final Robot robot = reader.b(FIELDS[1], new l_2.c_2<Robot>() {
          @Override
          public Robot a(l_2 reader) {
            return robotMapper.a(reader);
          }
        });
        final QuavoVex3 quavoVex = reader.b(FIELDS[2], new l_2.c_2<QuavoVex3>() {
          @Override
          public QuavoVex3 a(l_2 reader) {
            return quavoVexMapper.a(reader);
          }
        });
        final ProcessedBy processedBy = reader.b(FIELDS[3], new l_2.c_2<ProcessedBy>() {
          @Override
          public ProcessedBy a(l_2 reader) {
            return processedByMapper.a(reader);
          }
        });
        // Fragment data is read from the same reader as the named fields, not from a nested
        // object. This matches the way the marshaller writes it.
        final Fragments fragments = fragmentsMapper.a(reader);
        return new AsQuavoVexRobotRemovedNotification(typename, robot, quavoVex, processedBy, fragments);
      }
    }

    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * A null fragment is allowed; it stands for a response whose __typename is not in the list
       * the mapper reads for.
       */
      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            // With no fragment, nothing is written, so a missing fragment produces no output
            // rather than an empty object.
            if (Fragments.this.notificationFragment != null) {
              writer.c(Fragments.this.notificationFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment getNotificationFragment() {
        return notificationFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Two holders that both have no fragment are equal.
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // Worked example: with no fragment, h = 1 * 1000003 ^ 0 = 1000003.
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "notificationFragment=" + notificationFragment
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper implements j_2<Fragments> {
        /**
         * Created once and reused for every read made through this mapper.
         */
        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        // The fragment is read only for these notification types
        static final ResponseField[] FIELDS = {
          ResponseField.d("__typename", "__typename",
              Arrays.asList(new ResponseField.c_2[] {
                ResponseField.c_2.b(
                    new String[] {"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})
              }))
        };

        @NotNull
        @Override
        public Fragments a(l_2 reader) {
          NotificationFragment notificationFragment = reader.f(FIELDS[0], new l_2.c_2<NotificationFragment>() {
            @Override
            public NotificationFragment a(l_2 reader) {
              return notificationFragmentMapper.a(reader);
            }
          });
          return new Fragments(notificationFragment);
        }
      }
    }
  }

  public static class Role2 {
    /**
     * The marshaller and mapper index this array as 0 = __typename, 1 = localizedName; both values
     * are required.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("localizedName", "localizedName", null, false,
          Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Role2(@NotNull String typename, @NotNull String localizedName) {
      this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
      this.localizedName = com.apollographql.apollo.api.internal.o_2.b(localizedName, "localizedName == null");
    }

    @NotNull
    public String getLocalizedName() {
      return this.localizedName;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], Role2.this.typename);
          writer.b(FIELDS[1], Role2.this.localizedName);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role2) {
        Role2 that = (Role2) o;
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same caching rule as Robot.hashCode: cachedHashCode is stored before the volatile flag is
      // set.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= localizedName.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Role1{"
          + "__typename=" + typename + ", "
          + "localizedName=" + localizedName
          + "}";
      }
      return cachedString;
    }

    public static final class RoleMapper implements j_2<Role2> {
      @Override
      public Role2 a(l_2 reader) {
        final String typename = reader.h(FIELDS[0]);
        final String localizedName = reader.h(FIELDS[1]);
        return new Role2(typename, localizedName);
      }
    }
  }

  public static class User2 {
    /**
     * Index 0 is __typename (required) and index 1 is mobile (nullable). The marshaller and mapper
     * both use these positions.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("mobile", "mobile", null, true,
          Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * mobile may be null; equals and hashCode treat two null values as equal, and a null adds 0 to
     * the hash.
     */
    public User2(@NotNull String typename, @Nullable String mobile) {
      this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
      this.mobile = mobile;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], User2.this.typename);
          writer.b(FIELDS[1], User2.this.mobile);
        }
      };
    }

    @Nullable
    public String getMobile() {
      return this.mobile;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User2) {
        User2 that = (User2) o;
        return this.typename.equals(that.typename)
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile));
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
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "User1{"
          + "__typename=" + typename + ", "
          + "mobile=" + mobile
          + "}";
      }
      return cachedString;
    }

    public static final class UserMapper implements j_2<User2> {
      @Override
      public User2 a(l_2 reader) {
        final String typename = reader.h(FIELDS[0]);
        final String mobile = reader.h(FIELDS[1]);
        return new User2(typename, mobile);
      }
    }
  }

  public static class ProcessedByUser {
    /**
     * Index 0 is __typename, and indices 1 and 2 hold the nested user and role objects, both
     * required.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.g("user", "user", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.g("role", "role", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User2 user;

    @NotNull
    final Role2 role;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * user and role are required, and equals dereferences them without a null check.
     */
    public ProcessedByUser(@NotNull String typename, @NotNull User2 user, @NotNull Role2 role) {
      this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
      this.user = com.apollographql.apollo.api.internal.o_2.b(user, "user == null");
      this.role = com.apollographql.apollo.api.internal.o_2.b(role, "role == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // The nested objects are written through their own marshallers, in FIELDS order: user,
          // then role.
          writer.b(FIELDS[0], ProcessedByUser.this.typename);
          writer.e(FIELDS[1], ProcessedByUser.this.user.marshaller());
          writer.e(FIELDS[2], ProcessedByUser.this.role.marshaller());
        }
      };
    }

    @NotNull
    public Role2 getRole() {
      return this.role;
    }

    @NotNull
    public User2 getUser() {
      return this.user;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProcessedByUser) {
        ProcessedByUser that = (ProcessedByUser) o;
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "ProcessedBy1{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role
          + "}";
      }
      return cachedString;
    }

    public static final class ProcessedByUserMapper implements j_2<ProcessedByUser> {
      final User2.UserMapper userMapper = new User2.UserMapper();

      final Role2.RoleMapper roleMapper = new Role2.RoleMapper();

      @Override
      public ProcessedByUser a(l_2 reader) {
        final String typename = reader.h(FIELDS[0]);
        // Each nested object is passed to its own mapper, which reads it by the indices in that
        // type's FIELDS.
        final User2 user = reader.b(FIELDS[1], new l_2.c_2<User2>() {
          @Override
          public User2 a(l_2 reader) {
            return userMapper.a(reader);
          }
        });
        final Role2 role = reader.b(FIELDS[2], new l_2.c_2<Role2>() {
          @Override
          public Role2 a(l_2 reader) {
            return roleMapper.a(reader);
          }
        });
        return new ProcessedByUser(typename, user, role);
      }
    }
  }

  public static class Child2 {
    /**
     * Index 0 is __typename (required) and index 1 is nickname (nullable).
     */
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false,
          Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("nickname", "nickname", null, true,
          Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * nickname may be null; equals and hashCode handle a null nickname.
     */
    public Child2(@NotNull String typename, @Nullable String nickname) {
      this.typename = com.apollographql.apollo.api.internal.o_2.b(typename, "__typename == null");
      this.nickname = nickname;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], Child2.this.typename);
          writer.b(FIELDS[1], Child2.this.nickname);
        }
      };
    }

    @Nullable
    public String getNickname() {
      return this.nickname;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child2) {
        Child2 that = (Child2) o;
        return this.typename.equals(that.typename)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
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
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Child2{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return cachedString;
    }

    public static final class ChildMapper implements j_2<Child2> {
      @Override
      public Child2 a(l_2 reader) {
        final String typename = reader.h(FIELDS[0]);
        final String nickname = reader.h(FIELDS[1]);
        return new Child2(typename, nickname);
      }
    }
  }

}
