package quavovex;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.n_2;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import app.fragment.NotificationFragment;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Response types for family loop notifications, roles, users, children and family loops, with their mappers.
public final class AuthorFragment implements n_2<AuthorFragment.Data, AuthorFragment.Data, Operation.Variables> {
  /**
   * The operation takes no variables, so every instance holds the shared empty set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public static class AsQuavoVexJoinRequestNotification implements QuavoVexNotification {
    /**
     * Marshaller and Mapper address this array by index 0 to 2, so reordering it changes which
     * value is written to or read from which field. Fragment data is not read through this array;
     * Fragments handles it.
     */
    static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("pendingRequest", "pendingRequest", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final QuavoVex1 quavoVex;

    @NotNull
    final PendingRequest pendingRequest;

    /**
     * Never null, though the fragment it holds may be.
     */
    @NotNull
    private final Fragments fragments;

    /**
     * The caches below are valid because every field is final and set once in the constructor.
     * Being transient keeps them out of any serialized form.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public AsQuavoVexJoinRequestNotification(@NotNull String typename,
        @NotNull QuavoVex1 quavoVex, @NotNull PendingRequest pendingRequest,
        @NotNull Fragments fragments) {
      // Every required field is checked here, so a response missing one fails at construction with
      // the field's name in the message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.pendingRequest = Utils.checkNotNull(pendingRequest, "pendingRequest == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public QuavoVex1 getQuavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public PendingRequest getPendingRequest() {
      return this.pendingRequest;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], quavoVex.marshaller());
          writer.writeObject(fields[2], pendingRequest.marshaller());
          // The fragment goes into this writer after the object's own fields, not under a field of
          // its own. FragmentsMapper reads it back the same way.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string; the copies are equal, so the cache only saves work.
      if (this.stringCache == null) {
        this.stringCache = "AsQuavoVexJoinRequestNotification{"
          + "__typename=" + this.typename + ", "
          + "quavoVex=" + this.quavoVex + ", "
          + "pendingRequest=" + this.pendingRequest + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The class is not final and the check uses instanceof, so an instance of a subclass can
      // compare equal to this one.
      if (o instanceof AuthorFragment.AsQuavoVexJoinRequestNotification) {
        AuthorFragment.AsQuavoVexJoinRequestNotification that = (AuthorFragment.AsQuavoVexJoinRequestNotification) o;
        return this.typename.equals(that.typename)
         && this.quavoVex.equals(that.quavoVex)
         && this.pendingRequest.equals(that.pendingRequest)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. hashCodeValue is written before the volatile flag, so a
      // thread that sees hashCodeComputed true also sees the stored value. Two threads racing here
      // both compute the same number, so the race only repeats work.
      if (!this.hashCodeComputed) {
        int h = 1;
        // Each field is mixed in as h = (h * 1000003) ^ fieldHash, and int overflow wraps. With a
        // typename hash of 5, the first step gives 1 * 1000003 ^ 5 = 1000006. Field order changes
        // the result, so equals and hashCode must list the same fields.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.quavoVex.hashCode();
        h *= 1000003;
        h ^= this.pendingRequest.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      @Nullable
      public NotificationFragment notificationFragment() {
        return this.notificationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            // The fragment is optional; when it is null nothing is written for it.
            if (notificationFragment != null) {
              writer.writeFragment(notificationFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if (this.stringCache == null) {
          this.stringCache = "Fragments{"
            + "notificationFragment=" + this.notificationFragment
            + "}";
        }
        return this.stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments) {
          AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments that = (AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments) o;
          // Null-safe: two Fragments that both lack the notification fragment are equal.
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // A missing fragment contributes 0, matching the null-safe equals.
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          this.hashCodeValue = h;
          this.hashCodeComputed = true;
        }
        return this.hashCodeValue;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments> {
        // The notification fragment applies to every family loop notification type.
        static final ResponseField[] FRAGMENT_DEFINITIONS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
              ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification",
                  "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification",
                  "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification",
                  "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})
            }))
        };

        /**
         * One instance is reused for every map call on this FragmentsMapper.
         */
        final NotificationFragment.NotificationFragmentMapper notificationFragmentFieldMapper = new NotificationFragment.NotificationFragmentMapper();

        @Override
        @NotNull
        public AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments map(ResponseReader reader) {
          // The fragment is read through FRAGMENT_DEFINITIONS[0] and its type condition. The
          // result may be null, which the Fragments constructor accepts.
          NotificationFragment notificationFragment = reader.f(FRAGMENT_DEFINITIONS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentFieldMapper.map(reader);
            }
          });
          return new AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments(notificationFragment);
        }
      }
    }

    /**
     * Reads the object's own fields in array order, then the fragment. A required value that comes
     * back null is rejected by the constructor, not here.
     */
    public static final class Mapper implements ResponseFieldMapper<AuthorFragment.AsQuavoVexJoinRequestNotification> {
      final AuthorFragment.QuavoVex1.QuavoVex1Mapper quavoVex1FieldMapper = new AuthorFragment.QuavoVex1.QuavoVex1Mapper();

      final AuthorFragment.PendingRequest.PendingRequestMapper pendingRequestFieldMapper = new AuthorFragment.PendingRequest.PendingRequestMapper();

      final AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments.FragmentsMapper fragmentsFieldMapper = new AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments.FragmentsMapper();

      @Override
      public AuthorFragment.AsQuavoVexJoinRequestNotification map(ResponseReader reader) {
        final String typename = reader.h(fields[0]);
        final QuavoVex1 quavoVex = reader.b(fields[1], new ResponseReader.ObjectReader<QuavoVex1>() {
          @Override
          public QuavoVex1 read(ResponseReader reader) {
            return quavoVex1FieldMapper.map(reader);
          }
        });
        final PendingRequest pendingRequest = reader.b(fields[2], new ResponseReader.ObjectReader<PendingRequest>() {
          @Override
          public PendingRequest read(ResponseReader reader) {
            return pendingRequestFieldMapper.map(reader);
          }
        });
        // The fragment is read from this same reader rather than from a nested object, because its
        // fields sit on the notification itself. This mirrors the marshaller, which writes the
        // fragment into the same writer.
        final AuthorFragment.AsQuavoVexJoinRequestNotification.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AuthorFragment.AsQuavoVexJoinRequestNotification(typename, quavoVex, pendingRequest, fragments);
      }
    }
  }

  /**
   * Both fields are required. RoleMapper passes what the reader returns straight to the
   * constructor, so a null localizedName fails there.
   */
  public static class Role {
    static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.h("localizedName", "localizedName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String localizedName;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Role(@NotNull String typename, @NotNull String localizedName) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.localizedName = Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull
    public String localizedName() {
      return this.localizedName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], localizedName);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "Role{"
          + "__typename=" + this.typename + ", "
          + "localizedName=" + this.localizedName
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorFragment.Role) {
        AuthorFragment.Role that = (AuthorFragment.Role) o;
        return this.typename.equals(that.typename)
         && this.localizedName.equals(that.localizedName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.localizedName.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    public static final class RoleMapper implements ResponseFieldMapper<AuthorFragment.Role> {
      @Override
      public AuthorFragment.Role map(ResponseReader reader) {
        final String typename = reader.h(fields[0]);
        final String localizedName = reader.h(fields[1]);
        return new AuthorFragment.Role(typename, localizedName);
      }
    }
  }

  /**
   * mobile is the only optional field here. Its definition passes true where the required one
   * passes false, and it is accepted as null in the constructor, equals, hashCode and marshaller.
   */
  public static class User {
    static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.h("mobile", "mobile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String mobile;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public User(@NotNull String typename, @Nullable String mobile) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Not checked; null is a valid value.
      this.mobile = mobile;
    }

    @Nullable
    public String mobile() {
      return this.mobile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // A null mobile is passed to the writer as is.
          writer.writeString(fields[1], mobile);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "User{"
          + "__typename=" + this.typename + ", "
          + "mobile=" + this.mobile
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorFragment.User) {
        AuthorFragment.User that = (AuthorFragment.User) o;
        // Null-safe comparison of mobile: two users without one are equal if their typenames
        // match.
        return this.typename.equals(that.typename)
         && ((this.mobile == null) ? (that.mobile == null) : this.mobile.equals(that.mobile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    public static final class UserMapper implements ResponseFieldMapper<AuthorFragment.User> {
      @Override
      public AuthorFragment.User map(ResponseReader reader) {
        final String typename = reader.h(fields[0]);
        final String mobile = reader.h(fields[1]);
        return new AuthorFragment.User(typename, mobile);
      }
    }
  }

  /**
   * Pairs a User with a Role; both nested objects are required and checked in the constructor.
   */
  public static class ProcessedBy {
    static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("role", "role", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final User user;

    @NotNull
    final Role role;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public ProcessedBy(@NotNull String typename, @NotNull User user, @NotNull Role role) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.role = Utils.checkNotNull(role, "role == null");
    }

    @NotNull
    public User user() {
      return this.user;
    }

    @NotNull
    public Role role() {
      return this.role;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // Nested objects are written through their own marshallers, so they keep their own field
          // order.
          writer.writeObject(fields[1], user.marshaller());
          writer.writeObject(fields[2], role.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "ProcessedBy{"
          + "__typename=" + this.typename + ", "
          + "user=" + this.user + ", "
          + "role=" + this.role
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorFragment.ProcessedBy) {
        AuthorFragment.ProcessedBy that = (AuthorFragment.ProcessedBy) o;
        return this.typename.equals(that.typename)
         && this.user.equals(that.user)
         && this.role.equals(that.role);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.role.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    public static final class ProcessedByMapper implements ResponseFieldMapper<AuthorFragment.ProcessedBy> {
      /**
       * The nested mappers are created once per ProcessedByMapper and reused for every read.
       */
      final AuthorFragment.User.UserMapper userFieldMapper = new AuthorFragment.User.UserMapper();

      final AuthorFragment.Role.RoleMapper roleFieldMapper = new AuthorFragment.Role.RoleMapper();

      @Override
      public AuthorFragment.ProcessedBy map(ResponseReader reader) {
        final String typename = reader.h(fields[0]);
        final User user = reader.b(fields[1], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final Role role = reader.b(fields[2], new ResponseReader.ObjectReader<Role>() {
          @Override
          public Role read(ResponseReader reader) {
            return roleFieldMapper.map(reader);
          }
        });
        return new AuthorFragment.ProcessedBy(typename, user, role);
      }
    }
  }

  /**
   * nickname is optional and accepted as null throughout, like User.mobile.
   */
  public static class Child {
    static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.h("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String nickname;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Child(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    @Nullable
    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "Child{"
          + "__typename=" + this.typename + ", "
          + "nickname=" + this.nickname
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorFragment.Child) {
        AuthorFragment.Child that = (AuthorFragment.Child) o;
        return this.typename.equals(that.typename)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    public static final class ChildMapper implements ResponseFieldMapper<AuthorFragment.Child> {
      @Override
      public AuthorFragment.Child map(ResponseReader reader) {
        final String typename = reader.h(fields[0]);
        final String nickname = reader.h(fields[1]);
        return new AuthorFragment.Child(typename, nickname);
      }
    }
  }

  /**
   * id uses the ID custom type and is required; child is optional.
   */
  public static class QuavoVex2 {
    static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.g("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final Child child;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public QuavoVex2(@NotNull String typename, @NotNull String id, @Nullable Child child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.child = child;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Child child() {
      return this.child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The cast holds because fields[1] is built with forCustomType. The mapper relies on the
          // same cast when reading.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          // A missing child is written as a null object, not skipped.
          writer.writeObject(fields[2], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "QuavoVex{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "child=" + this.child
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorFragment.QuavoVex2) {
        AuthorFragment.QuavoVex2 that = (AuthorFragment.QuavoVex2) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    /**
     * One ChildMapper is reused for every read through this mapper.
     */
    public static final class QuavoVexMapper implements ResponseFieldMapper<AuthorFragment.QuavoVex2> {
      final AuthorFragment.Child.ChildMapper childFieldMapper = new AuthorFragment.Child.ChildMapper();

      @Override
      public AuthorFragment.QuavoVex2 map(ResponseReader reader) {
        final String typename = reader.h(fields[0]);
        // The ID value is kept as a String. A null id is rejected by the constructor, not here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final Child child = reader.b(fields[2], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new AuthorFragment.QuavoVex2(typename, id, child);
      }
    }
  }
}
