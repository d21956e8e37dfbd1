package app.quavovex;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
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
 * GraphQL query "quavoVexNotifications".
 */
public final class AuthorFragment implements Query<AuthorFragment.Data, AuthorFragment.Data, Operation.Variables> {
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "quavoVexNotifications";
    }
  };

  /**
   * The query takes no arguments, so it uses the library's shared empty variables object.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Typed view of one notification object. It holds four required fields plus the fragment data
   * read from the same object.
   */
  public static class AsQuavoVexRequestResultNotification implements QuavoVexNotification {
    /**
     * The mapper and marshaller pick entries by position, 0 to 3, so reordering this array without
     * changing those indexes would read or write a value under the wrong field name. The fourth
     * argument, false, marks every entry as required.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("processedBy", "processedBy", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pendingRequest", "pendingRequest", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final QuavoVex4 quavoVex;

    @NotNull
    final ProcessedBy2 processedBy;

    @NotNull
    final PendingRequest2 pendingRequest;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsQuavoVexRequestResultNotification(@NotNull String typename, @NotNull QuavoVex4 quavoVex, @NotNull ProcessedBy2 processedBy, @NotNull PendingRequest2 pendingRequest, @NotNull Fragments fragments) {
      // Each required value is checked here, with its field name in the message. A response
      // missing one of these fields therefore fails while it is being mapped, not later when a
      // getter is called.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      this.pendingRequest = Utils.checkNotNull(pendingRequest, "pendingRequest == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], quavoVex.marshaller());
          writer.writeObject(FIELDS[2], processedBy.marshaller());
          writer.writeObject(FIELDS[3], pendingRequest.marshaller());
          // The fragment writes through the same writer after the named fields, so its fields land
          // in this object instead of under a nested key.
          AsQuavoVexRequestResultNotification.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public QuavoVex4 getQuavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    @NotNull
    public PendingRequest2 getPendingRequest() {
      return this.pendingRequest;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexRequestResultNotification) {
        AsQuavoVexRequestResultNotification that = (AsQuavoVexRequestResultNotification) o;
        // Compares the same five values that hashCode combines, so equal objects always produce
        // equal hashes.
        return this.typename.equals(that.typename)
         && this.quavoVex.equals(that.quavoVex)
         && this.processedBy.equals(that.processedBy)
         && this.pendingRequest.equals(that.pendingRequest)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @NotNull
    public ProcessedBy2 getProcessedBy() {
      return this.processedBy;
    }

    @Override
    public int hashCode() {
      // The cache is safe to fill lazily because all fields are final, so the hash never changes.
      // Two threads may both compute it, and they get the same value. cachedHashCode must be
      // stored before the volatile flag is set. If the order were reversed, another thread could
      // see the flag true and return 0.
      if (!hashCodeComputed) {
        // Worked example: h becomes 1 * 1000003 = 1000003, is XORed with the first field's hash,
        // then multiplied again for each later field. Int overflow wraps silently, which only
        // changes the spread of values, not correctness.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= pendingRequest.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built only once. A race can build it twice, but both results are identical because the
      // fields never change.
      if (cachedToString == null) {
        cachedToString = "AsQuavoVexRequestResultNotification{"
          + "__typename=" + typename + ", "
          + "quavoVex=" + quavoVex + ", "
          + "processedBy=" + processedBy + ", "
          + "pendingRequest=" + pendingRequest + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class AsQuavoVexRequestResultNotificationMapper implements ResponseFieldMapper<AsQuavoVexRequestResultNotification> {
      /**
       * These mappers keep no state between calls, so one instance of each serves every map call.
       */
      final QuavoVex4.QuavoVexMapper quavoVexMapper = new QuavoVex4.QuavoVexMapper();

      final ProcessedBy2.ProcessedByMapper processedByMapper = new ProcessedBy2.ProcessedByMapper();

      final PendingRequest2.PendingRequestMapper pendingRequestMapper = new PendingRequest2.PendingRequestMapper();

      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      /**
       * Each nested object reaches its own mapper through an ObjectReader callback. If the reader
       * yields null for any required field, the constructor throws.
       */
      @Override
      public AsQuavoVexRequestResultNotification map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final QuavoVex4 quavoVex = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<QuavoVex4>() {
          @Override
          public QuavoVex4 read(ResponseReader reader) {
            return quavoVexMapper.map(reader);
          }
        });
        final ProcessedBy2 processedBy = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<ProcessedBy2>() {
          @Override
          public ProcessedBy2 read(ResponseReader reader) {
            return processedByMapper.map(reader);
          }
        });
        final PendingRequest2 pendingRequest = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PendingRequest2>() {
          @Override
          public PendingRequest2 read(ResponseReader reader) {
            return pendingRequestMapper.map(reader);
          }
        });
        // Fragments read from this same reader rather than a nested one, because the fragment
        // spreads over the current object.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new AsQuavoVexRequestResultNotification(__typename, quavoVex, processedBy, pendingRequest, fragments);
      }
    }

    /**
     * Wraps the NotificationFragment spread. The value is null whenever the reader yields no
     * fragment for the object.
     */
    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final NotificationFragment fragment = notificationFragment;
            // With no fragment, nothing is written, and the output carries only the named fields.
            if (fragment != null) {
              writer.writeFragment(fragment.marshaller());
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
          // Two null fragments count as equal, which keeps equals consistent with the hash above.
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0. An empty Fragments therefore hashes to 1 * 1000003 ^ 0
          // = 1000003, and all empty instances hash alike.
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "notificationFragment=" + notificationFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The NotificationFragment is mapped only for these seven typenames. A new notification
         * type must be added here before its fragment can be read.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
            ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification",
              "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification",
              "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification",
              "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})))
        };

        /**
         * Reused across calls because it carries no per-response state.
         */
        final NotificationFragment.Mapper notificationFragmentMapper = new NotificationFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          final NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new Fragments(notificationFragment);
        }
      }
    }
  }

  public static class Role3 {
    /**
     * Both fields are required, so a null localizedName from the reader makes the constructor
     * throw.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("localizedName", "localizedName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * checkNotNull throws with the field name as its message if either value is null.
     */
    public Role3(@NotNull String typename, @NotNull String localizedName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.localizedName = Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull
    public String getLocalizedName() {
      return this.localizedName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], localizedName);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role3) {
        Role3 that = (Role3) o;
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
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
        h ^= localizedName.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Role2{"
          + "__typename=" + typename + ", "
          + "localizedName=" + localizedName
          + "}";
      }
      return cachedToString;
    }

    public static final class RoleMapper implements ResponseFieldMapper<Role3> {
      @Override
      public Role3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String localizedName = reader.readString(FIELDS[1]);
        return new Role3(__typename, localizedName);
      }
    }
  }

  public static class User3 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public User3(@NotNull String typename, @Nullable String mobile) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stored without a check, because a null mobile is allowed.
      this.mobile = mobile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], mobile);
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
      if (o instanceof User3) {
        User3 that = (User3) o;
        // mobile is compared null-safely: two null numbers are equal, while a null and a non-null
        // number are not.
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
        // A null mobile adds 0, keeping the hash consistent with the null-safe equals.
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "User2{"
          + "__typename=" + typename + ", "
          + "mobile=" + mobile
          + "}";
      }
      return cachedToString;
    }

    public static final class UserMapper implements ResponseFieldMapper<User3> {
      @Override
      public User3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String mobile = reader.readString(FIELDS[1]);
        return new User3(__typename, mobile);
      }
    }
  }

  public static class ProcessedBy {
    /**
     * user and role are both required objects. Each is written through its own marshaller and read
     * through its own mapper.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User3 user;

    @NotNull
    final Role3 role;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All three values must be non-null. Otherwise construction fails with the field name in the
     * message.
     */
    public ProcessedBy(@NotNull String typename, @NotNull User3 user, @NotNull Role3 role) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], user.marshaller());
          writer.writeObject(FIELDS[2], role.marshaller());
        }
      };
    }

    @NotNull
    public Role3 getRole() {
      return this.role;
    }

    @NotNull
    public User3 getUser() {
      return this.user;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProcessedBy) {
        ProcessedBy that = (ProcessedBy) o;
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
      if (cachedToString == null) {
        cachedToString = "ProcessedBy2{"
          + "__typename=" + typename + ", "
          + "user=" + user + ", "
          + "role=" + role
          + "}";
      }
      return cachedToString;
    }

    public static final class ProcessedByMapper implements ResponseFieldMapper<ProcessedBy> {
      final User3.UserMapper userMapper = new User3.UserMapper();

      final Role3.RoleMapper roleMapper = new Role3.RoleMapper();

      @Override
      public ProcessedBy map(ResponseReader reader) {
        // Any nested object the reader returns null for is rejected by the constructor below.
        final String __typename = reader.readString(FIELDS[0]);
        final User3 user = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<User3>() {
          @Override
          public User3 read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        final Role3 role = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Role3>() {
          @Override
          public Role3 read(ResponseReader reader) {
            return roleMapper.map(reader);
          }
        });
        return new ProcessedBy(__typename, user, role);
      }
    }
  }

  public static class Child3 {
    /**
     * nickname is optional (fourth argument true), and the constructor stores it unchecked.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Child3(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], nickname);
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
      if (o instanceof Child3) {
        // Two null nicknames count as equal. A null and a non-null nickname do not.
        Child3 that = (Child3) o;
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
        // A null nickname adds 0 to the hash.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Child3{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return cachedToString;
    }

    public static final class ChildMapper implements ResponseFieldMapper<Child3> {
      @Override
      public Child3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String nickname = reader.readString(FIELDS[1]);
        return new Child3(__typename, nickname);
      }
    }
  }

  public static class QuavoVex3 {
    /**
     * child is optional, so a loop without a child maps to a null child here.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Child3 child;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public QuavoVex3(@NotNull String typename, @Nullable Child3 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Stored without a check, because the field is optional.
      this.child = child;
    }

    @Nullable
    public Child3 getChild() {
      return this.child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // An absent child is written as an explicit null object rather than being left out of
          // the output.
          writer.writeObject(FIELDS[1], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex3) {
        QuavoVex3 that = (QuavoVex3) o;
        // Two absent children count as equal, which matches the hash, where null adds 0.
        return this.typename.equals(that.typename)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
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
        h ^= (child == null) ? 0 : child.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "QuavoVex3{"
          + "__typename=" + typename + ", "
          + "child=" + child
          + "}";
      }
      return cachedToString;
    }

    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex3> {
      final Child3.ChildMapper childMapper = new Child3.ChildMapper();

      @Override
      public QuavoVex3 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The reader may yield null for this optional object, and QuavoVex3 accepts that.
        final Child3 child = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Child3>() {
          @Override
          public Child3 read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new QuavoVex3(__typename, child);
      }
    }
  }

}
