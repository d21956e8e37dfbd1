package app.quavovex;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.n_2;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.NotificationFragment;

/**
 * Response model for the quavoVexNotifications operation. Each nested class pairs a FIELDS table
 * with a mapper that reads fields by index and a marshaller that writes them back in the same
 * index order. Reordering a FIELDS table without updating both breaks the round trip.
 */
public final class QuavoVexNotificationsQuery implements n_2<QuavoVexNotificationsQuery.Data, QuavoVexNotificationsQuery.Data, Operation.Variables> {
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "quavoVexNotifications";
    }
  };

  /**
   * The operation takes no arguments, so it always sends the shared empty variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * The user who processed the notification, with a role. All three fields are required, matching
   * the false flag on every FIELDS entry.
   */
  public static class ProcessedBy3 {
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User4 user;

    @NotNull
    final Role4 role;

    public ProcessedBy3(@NotNull String typename, @NotNull User4 user, @NotNull Role4 role) {
      // checkNotNull rejects null with the given message, so a response missing a required field
      // fails here at construction rather than later at a getter.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes use the same indices as the mapper, in FIELDS order.
          writer.writeString(FIELDS[0], ProcessedBy3.this.typename);
          writer.writeObject(FIELDS[1], ProcessedBy3.this.user.marshaller());
          writer.writeObject(FIELDS[2], ProcessedBy3.this.role.marshaller());
        }
      };
    }

    @NotNull
    public Role4 getRole() {
      return this.role;
    }

    @NotNull
    public User4 getUser() {
      return this.user;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProcessedBy3) {
        ProcessedBy3 that = (ProcessedBy3) o;
        return ((this.typename.equals(that.typename)) && (this.user.equals(that.user)) && (this.role.equals(that.role)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // All fields are final, so the hash is computed at most once. The value is stored before the
      // volatile flag is set, so a thread that sees the flag as true also sees the stored hash. If
      // two threads race, each computes the same value.
      if (!this.$hashCodeMemoized) {
        // Example with typename hash t and user hash u: h = ((1000003 ^ t) * 1000003) ^ u, then
        // the role hash is folded in the same way. Overflow wraps in int arithmetic, which only
        // mixes the bits further.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.role.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      // The string is built once from final fields. Concurrent first calls may each build an equal
      // string.
      if ($toString == null) {
        $toString = "ProcessedBy4{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class ProcessedByMapper implements ResponseFieldMapper<ProcessedBy3> {
      /**
       * Child mappers are created once per mapper instance and reused for every object it reads.
       */
      final User4.UserMobileInfoMapper userMapper = new User4.UserMobileInfoMapper();

      final Role4.RoleInfoMapper roleMapper = new Role4.RoleInfoMapper();

      @Override
      public ProcessedBy3 map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        final User4 user = reader.b(FIELDS[1], new ResponseReader.ObjectReader<User4>() {
          @Override
          public User4 read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        final Role4 role = reader.b(FIELDS[2], new ResponseReader.ObjectReader<Role4>() {
          @Override
          public Role4 read(ResponseReader reader) {
            return roleMapper.map(reader);
          }
        });
        return new ProcessedBy3(typename, user, role);
      }
    }
  }

  /**
   * Child of a family loop. Only the nickname may be absent.
   */
  public static class Child5 {
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.h("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    public Child5(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Child5.this.typename);
          // A null nickname is passed through as is; it is not replaced by an empty string.
          writer.writeString(FIELDS[1], Child5.this.nickname);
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
      if (o instanceof Child5) {
        Child5 that = (Child5) o;
        // A null nickname equals only another null nickname.
        return ((this.typename.equals(that.typename)) && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // A null nickname contributes 0, which keeps hashCode consistent with equals.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child5{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class ChildMapper implements ResponseFieldMapper<Child5> {
      @Override
      public Child5 map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        final String nickname = reader.h(FIELDS[1]);
        return new Child5(typename, nickname);
      }
    }
  }

  /**
   * Family loop that a notification refers to. The child is optional, matching the true flag on
   * its FIELDS entry.
   */
  public static class QuavoVex5 {
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Child5 child;

    public QuavoVex5(@NotNull String typename, @Nullable Child5 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = child;
    }

    @Nullable
    public Child5 getChild() {
      return child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVex5.this.typename);
          // A null child is written as a null object rather than calling marshaller() on null.
          writer.writeObject(FIELDS[1], QuavoVex5.this.child != null ? QuavoVex5.this.child.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex5) {
        QuavoVex5 that = (QuavoVex5) o;
        // Two loops without a child are equal if their typenames match.
        return ((this.typename.equals(that.typename)) && ((this.child == null) ? (that.child == null) : this.child.equals(that.child)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "QuavoVex5{"
          + "__typename=" + typename + ", "
          + "child=" + child
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex5> {
      final Child5.ChildMapper childMapper = new Child5.ChildMapper();

      @Override
      public QuavoVex5 map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        // The child mapper is called only through the object reader, so a child object that is
        // present produces a Child5.
        final Child5 child = reader.b(FIELDS[1], new ResponseReader.ObjectReader<Child5>() {
          @Override
          public Child5 read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new QuavoVex5(typename, child);
      }
    }
  }

  /**
   * Robot that was bound. The id is declared as the custom ID type but is held as a String;
   * modelName is optional.
   */
  public static class Robot2 {
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.h("modelName", "modelName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String modelName;

    public Robot2(@NotNull String typename, @NotNull String id, @Nullable String modelName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.modelName = modelName;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Robot2.this.typename);
          // The cast holds only while FIELDS[1] is the forCustomType entry. Moving that entry
          // would make this fail at runtime.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Robot2.this.id);
          writer.writeString(FIELDS[2], Robot2.this.modelName);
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
      if (o instanceof Robot2) {
        Robot2 that = (Robot2) o;
        // Equality includes the nullable modelName, compared null-safely.
        return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && ((this.modelName == null) ? (that.modelName == null) : this.modelName.equals(that.modelName)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (modelName == null) ? 0 : modelName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Robot1{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "modelName=" + modelName
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class RobotMapper implements ResponseFieldMapper<Robot2> {
      @Override
      public Robot2 map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        // Same index dependency as the marshaller: FIELDS[1] must stay the custom-type ID field.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String modelName = reader.h(FIELDS[2]);
        return new Robot2(typename, id, modelName);
      }
    }
  }

  /**
   * Notification that a robot was bound to a family loop. Robot, quavoVex and processedBy are
   * required. Fragments carries the shared notification fields when the type matches.
   */
  public static class RobotBindNotification implements QuavoVexNotification {
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("robot", "robot", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("processedBy", "processedBy", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Robot2 robot;

    @NotNull
    final QuavoVex5 quavoVex;

    @NotNull
    final ProcessedBy3 processedBy;

    @NotNull
    private final RobotBindNotification.Fragments fragments;

    public RobotBindNotification(@NotNull String typename, @NotNull Robot2 robot,
        @NotNull QuavoVex5 quavoVex, @NotNull ProcessedBy3 processedBy,
        @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.robot = Utils.checkNotNull(robot, "robot == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      // Fragments itself is required even though the fragment it wraps may be null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], RobotBindNotification.this.typename);
          writer.writeObject(FIELDS[1], RobotBindNotification.this.robot.marshaller());
          writer.writeObject(FIELDS[2], RobotBindNotification.this.quavoVex.marshaller());
          writer.writeObject(FIELDS[3], RobotBindNotification.this.processedBy.marshaller());
          // Fragment fields go through the same writer instead of a nested object, so they sit
          // beside robot, quavoVex and processedBy in one object. This must stay in step with
          // the mapper, which reads them from the same reader.
          RobotBindNotification.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public QuavoVex5 getQuavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    @NotNull
    public ProcessedBy3 getProcessedBy() {
      return this.processedBy;
    }

    @NotNull
    public Robot2 getRobot() {
      return this.robot;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RobotBindNotification) {
        RobotBindNotification that = (RobotBindNotification) o;
        // Fragments takes part in equality, so two notifications with the same objects but
        // different fragment content are not equal.
        return ((this.typename.equals(that.typename)) && (this.robot.equals(that.robot)) && (this.quavoVex.equals(that.quavoVex)) && (this.processedBy.equals(that.processedBy)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.robot.hashCode();
        h *= 1000003;
        h ^= this.quavoVex.hashCode();
        h *= 1000003;
        h ^= this.processedBy.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsQuavoVexRobotBindNotification{"
          + "__typename=" + typename + ", "
          + "robot=" + robot + ", "
          + "quavoVex=" + quavoVex + ", "
          + "processedBy=" + processedBy + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper per nested type, each reused across reads.
     */
    public static final class RobotBindNotificationMapper implements ResponseFieldMapper<RobotBindNotification> {
      final Robot2.RobotMapper robotMapper = new Robot2.RobotMapper();

      final QuavoVex5.QuavoVexMapper quavoVexMapper = new QuavoVex5.QuavoVexMapper();

      final ProcessedBy3.ProcessedByMapper processedByMapper = new ProcessedBy3.ProcessedByMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public RobotBindNotification map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        final Robot2 robot = reader.b(FIELDS[1], new ResponseReader.ObjectReader<Robot2>() {
          @Override
          public Robot2 read(ResponseReader reader) {
            return robotMapper.map(reader);
          }
        });
        final QuavoVex5 quavoVex = reader.b(FIELDS[2], new ResponseReader.ObjectReader<QuavoVex5>() {
          @Override
          public QuavoVex5 read(ResponseReader reader) {
            return quavoVexMapper.map(reader);
          }
        });
        final ProcessedBy3 processedBy = reader.b(FIELDS[3], new ResponseReader.ObjectReader<ProcessedBy3>() {
          @Override
          public ProcessedBy3 read(ResponseReader reader) {
            return processedByMapper.map(reader);
          }
        });
        // Uses the parent reader rather than a nested object reader, because the fragment's fields
        // belong to the notification object itself.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new RobotBindNotification(typename, robot, quavoVex, processedBy, fragments);
      }
    }

    /**
     * Wrapper for the optional shared notification fragment. It is always present on a
     * RobotBindNotification even when its content is null.
     */
    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final NotificationFragment thisFragment = Fragments.this.notificationFragment;
            // With no fragment, nothing is written, so the output holds only the notification's
            // own fields.
            if (thisFragment != null) {
              writer.writeFragment(thisFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment getNotificationFragment() {
        return this.notificationFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Two wrappers with no fragment compare equal.
          return ((this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0, matching the null-safe equals.
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "notificationFragment=" + notificationFragment
            + "}";
        }
        return $toString;
      }

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        // The notification fragment is read only for these concrete notification types.
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
                ResponseField.Condition.typeCondition(new String[] {
                "QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"
                })
            }))
        };

        /**
         * Created once and reused for every fragment this mapper reads.
         */
        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          final NotificationFragment notificationFragment = reader.f(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          // notificationFragment may be null when the __typename is none of the types listed
          // above. Fragments accepts that, and equals, hashCode and the marshaller all handle the
          // null.
          return new Fragments(notificationFragment);
        }
      }
    }
  }
}
