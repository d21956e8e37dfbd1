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
import java.util.List;

import app.fragment.NotificationFragment;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This query's response type is Data, which fills both data slots of Query, and it declares no
 * variables.
 */
public final class AuthorFragment implements Query<AuthorFragment.Data, AuthorFragment.Data
    , Operation.Variables> {
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "quavoVexNotifications";
    }
  };

  /**
   * Always the empty set, because this query takes no arguments.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public interface QuavoVexNotification {
    ResponseFieldMarshaller marshaller();

    /**
     * The concrete mappers are created once per NotificationMapper and reused for every list
     * element.
     */
    final class NotificationMapper implements ResponseFieldMapper<QuavoVexNotification> {
      final AuthorFragment.AsQuavoVexDismissedNotification.AsQuavoVexDismissedNotificationMapper asQuavoVexDismissedNotificationFieldMapper = new AuthorFragment.AsQuavoVexDismissedNotification.AsQuavoVexDismissedNotificationMapper();

      final AuthorFragment.AsQuavoVexInvitationNotification.AsQuavoVexInvitationNotificationMapper asQuavoVexInvitationNotificationFieldMapper = new AuthorFragment.AsQuavoVexInvitationNotification.AsQuavoVexInvitationNotificationMapper();

      final AuthorFragment.AsQuavoVexJoinRequestNotification.AsQuavoVexJoinRequestNotificationMapper asQuavoVexJoinRequestNotificationFieldMapper = new AuthorFragment.AsQuavoVexJoinRequestNotification.AsQuavoVexJoinRequestNotificationMapper();

      final AuthorFragment.AsQuavoVexUserRemovedNotification.AsQuavoVexUserRemovedNotificationMapper asQuavoVexUserRemovedNotificationFieldMapper = new AuthorFragment.AsQuavoVexUserRemovedNotification.AsQuavoVexUserRemovedNotificationMapper();

      final AuthorFragment.AsQuavoVexRobotRemovedNotification.AsQuavoVexRobotRemovedNotificationMapper asQuavoVexRobotRemovedNotificationFieldMapper = new AuthorFragment.AsQuavoVexRobotRemovedNotification.AsQuavoVexRobotRemovedNotificationMapper();

      final AuthorFragment.AsQuavoVexRequestResultNotification.AsQuavoVexRequestResultNotificationMapper asQuavoVexRequestResultNotificationFieldMapper = new AuthorFragment.AsQuavoVexRequestResultNotification.AsQuavoVexRequestResultNotificationMapper();

      final AuthorFragment.RobotBindNotification.RobotBindNotificationMapper robotBindNotificationFieldMapper = new AuthorFragment.RobotBindNotification.RobotBindNotificationMapper();

      final AuthorFragment.AsNotification.AsNotificationMapper asNotificationFieldMapper = new AuthorFragment.AsNotification.AsNotificationMapper();

      /**
       * The order here is fixed by the index used in map: FIELDS[0] is the dismissed type and
       * FIELDS[6] the robot-bind type. Each entry carries a single type condition, so for a given
       * __typename at most one of them reads a value.
       */
      static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexDismissedNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexInvitationNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexUserRemovedNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexRobotRemovedNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexRequestResultNotification"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexRobotBindNotification"})))
      };

      // Each concrete notification type is tried in turn; anything else goes to the generic mapper.
      @Override
      public QuavoVexNotification map(final ResponseReader reader) {
        // readFragment yields null when __typename does not meet the condition. This lets each
        // check below fall through to the next type.
        AuthorFragment.AsQuavoVexDismissedNotification asQuavoVexDismissedNotification = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AuthorFragment.AsQuavoVexDismissedNotification>() {
          @Override
          public AuthorFragment.AsQuavoVexDismissedNotification read(ResponseReader reader) {
            return asQuavoVexDismissedNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexDismissedNotification != null) {
          return asQuavoVexDismissedNotification;
        }
        AuthorFragment.AsQuavoVexInvitationNotification asQuavoVexInvitationNotification = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AuthorFragment.AsQuavoVexInvitationNotification>() {
          @Override
          public AuthorFragment.AsQuavoVexInvitationNotification read(ResponseReader reader) {
            return asQuavoVexInvitationNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexInvitationNotification != null) {
          return asQuavoVexInvitationNotification;
        }
        AuthorFragment.AsQuavoVexJoinRequestNotification asQuavoVexJoinRequestNotification = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<AuthorFragment.AsQuavoVexJoinRequestNotification>() {
          @Override
          public AuthorFragment.AsQuavoVexJoinRequestNotification read(ResponseReader reader) {
            return asQuavoVexJoinRequestNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexJoinRequestNotification != null) {
          return asQuavoVexJoinRequestNotification;
        }
        AuthorFragment.AsQuavoVexUserRemovedNotification asQuavoVexUserRemovedNotification = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<AuthorFragment.AsQuavoVexUserRemovedNotification>() {
          @Override
          public AuthorFragment.AsQuavoVexUserRemovedNotification read(ResponseReader reader) {
            return asQuavoVexUserRemovedNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexUserRemovedNotification != null) {
          return asQuavoVexUserRemovedNotification;
        }
        AuthorFragment.AsQuavoVexRobotRemovedNotification asQuavoVexRobotRemovedNotification = reader.readFragment(FIELDS[4], new ResponseReader.ObjectReader<AuthorFragment.AsQuavoVexRobotRemovedNotification>() {
          @Override
          public AuthorFragment.AsQuavoVexRobotRemovedNotification read(ResponseReader reader) {
            return asQuavoVexRobotRemovedNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexRobotRemovedNotification != null) {
          return asQuavoVexRobotRemovedNotification;
        }
        AuthorFragment.AsQuavoVexRequestResultNotification asQuavoVexRequestResultNotification = reader.readFragment(FIELDS[5], new ResponseReader.ObjectReader<AuthorFragment.AsQuavoVexRequestResultNotification>() {
          @Override
          public AuthorFragment.AsQuavoVexRequestResultNotification read(ResponseReader reader) {
            return asQuavoVexRequestResultNotificationFieldMapper.map(reader);
          }
        });
        if (asQuavoVexRequestResultNotification != null) {
          return asQuavoVexRequestResultNotification;
        }
        // This is the last typed branch. A new notification type needs a FIELDS entry, a mapper
        // field and a branch placed before the fallback below.
        AuthorFragment.RobotBindNotification robotBindNotification = reader.readFragment(FIELDS[6], new ResponseReader.ObjectReader<AuthorFragment.RobotBindNotification>() {
          @Override
          public AuthorFragment.RobotBindNotification read(ResponseReader reader) {
            return robotBindNotificationFieldMapper.map(reader);
          }
        });
        if (robotBindNotification != null) {
          return robotBindNotification;
        }
        // Any __typename outside the seven listed in FIELDS ends here, so unknown notification
        // types are still mapped rather than dropped.
        return asNotificationFieldMapper.map(reader);
      }
    }
  }

  /**
   * Root of the response: one optional list under "notifications".
   */
  public static class Data implements Operation.Data {
    /**
     * The true flag makes the list optional, so a missing or null value maps to a null list rather
     * than an error.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<QuavoVexNotification> notifications;

    /**
     * The caches are transient and volatile. A race only means two threads compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list is stored as passed, not copied. Since toString and hashCode are cached on first
     * use, the list should not be changed afterwards.
     */
    public Data(@Nullable List<QuavoVexNotification> notifications) {
      this.notifications = notifications;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings({"unchecked", "rawTypes"})
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(FIELDS[0], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Every item must be non-null, because each one is asked for its own marshaller.
              // Each concrete type writes its own __typename and fields.
              for (QuavoVexNotification $item : (List<QuavoVexNotification>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Nullable
    public List<QuavoVexNotification> getNotifications() {
      return this.notifications;
    }

    @Override
    public String toString() {
      // Built once and then reused; a concurrent first call may build it twice with the same
      // result.
      if ($toString == null) {
        $toString = "Data{"
            + "notifications=" + notifications
            + "}";
      }
      return $toString;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two null lists compare equal; a null list and an empty list do not.
        return (this.notifications == null) ? (that.notifications == null) : this.notifications.equals(that.notifications);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        // The value is stored before the flag. With both fields volatile, a thread that sees the
        // flag set also sees the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final AuthorFragment.QuavoVexNotification.NotificationMapper notificationFieldMapper = new AuthorFragment.QuavoVexNotification.NotificationMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element goes through the notification mapper, which picks the concrete type
        // from its __typename.
        final List<QuavoVexNotification> notifications = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<QuavoVexNotification>() {
          @Override
          public QuavoVexNotification read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<QuavoVexNotification>() {
              @Override
              public QuavoVexNotification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(notifications);
      }
    }
  }

  public static class AsQuavoVexInvitationNotification implements QuavoVexNotification {
    /**
     * map reads these entries in index order and marshaller writes them in the same order.
     * quavoVex and processedBy are required objects (the false flag), and the constructor
     * rejects null for them.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("quavoVex", "quavoVex", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("processedBy", "processedBy", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final QuavoVex2 quavoVex;

    @NotNull
    final ProcessedBy4 processedBy;

    @NotNull
    private final InvitationFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsQuavoVexInvitationNotification(@NotNull String typename, @NotNull QuavoVex2 quavoVex,
                                              @NotNull ProcessedBy4 processedBy,
                                              @NotNull InvitationFragments fragments) {
      // checkNotNull throws NullPointerException with the given message. A response missing any
      // required value therefore fails here instead of later.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], quavoVex.marshaller());
          writer.writeObject(FIELDS[2], processedBy.marshaller());
          // Fragment fields go into the same writer after the object's own fields, not into a
          // nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public QuavoVex2 getQuavoVex() {
      return this.quavoVex;
    }

    @NotNull
    public ProcessedBy4 getProcessedBy() {
      return this.processedBy;
    }

    @NotNull
    public InvitationFragments getFragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsQuavoVexInvitationNotification{"
            + "__typename=" + typename + ", "
            + "quavoVex=" + quavoVex + ", "
            + "processedBy=" + processedBy + ", "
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
      if (o instanceof AsQuavoVexInvitationNotification) {
        AsQuavoVexInvitationNotification that = (AsQuavoVexInvitationNotification) o;
        return this.typename.equals(that.typename)
         && this.quavoVex.equals(that.quavoVex)
         && this.processedBy.equals(that.processedBy)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in the next field, so field order changes
        // the result. It uses the same fields as equals, so equal objects hash alike.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsQuavoVexInvitationNotificationMapper implements ResponseFieldMapper<AsQuavoVexInvitationNotification> {
      final AuthorFragment.QuavoVex2.QuavoVexMapper quavoVexFieldMapper = new AuthorFragment.QuavoVex2.QuavoVexMapper();

      final AuthorFragment.ProcessedBy4.ProcessedByMapper processedByFieldMapper = new AuthorFragment.ProcessedBy4.ProcessedByMapper();

      final InvitationFragments.InvitationFragmentsMapper fragmentsFieldMapper = new InvitationFragments.InvitationFragmentsMapper();

      @Override
      public AsQuavoVexInvitationNotification map(final ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final QuavoVex2 quavoVex = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<QuavoVex2>() {
          @Override
          public QuavoVex2 read(ResponseReader reader) {
            return quavoVexFieldMapper.map(reader);
          }
        });
        final ProcessedBy4 processedBy = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<ProcessedBy4>() {
          @Override
          public ProcessedBy4 read(ResponseReader reader) {
            return processedByFieldMapper.map(reader);
          }
        });
        // Fragments are read from the same reader as the fields above, because their fields sit on
        // the same response object.
        final InvitationFragments fragments = fragmentsFieldMapper.map(reader);
        return new AsQuavoVexInvitationNotification(typename, quavoVex, processedBy, fragments);
      }
    }

    /**
     * Holds the NotificationFragment spread onto this type. It is null when the mapper's type
     * condition does not match.
     */
    public static class InvitationFragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public InvitationFragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null fragment writes nothing, so the marshalled object then lacks the fragment's
            // fields.
            if (notificationFragment != null) {
              writer.writeFragment(notificationFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment getNotificationFragment() {
        return this.notificationFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Both fragment holder classes print as "Fragments{", so this text alone does not tell
          // them apart.
          $toString = "Fragments{"
              + "notificationFragment=" + notificationFragment
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof InvitationFragments) {
          InvitationFragments that = (InvitationFragments) o;
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class InvitationFragmentsMapper implements ResponseFieldMapper<InvitationFragments> {
        /**
         * The condition lists all seven concrete notification types, so the fragment is read for
         * any of them. For any other __typename the fragment is null.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})))
        };

        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        @SuppressWarnings("unchecked")
        @Override
        @NotNull
        public InvitationFragments map(final ResponseReader reader) {
          NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new InvitationFragments(notificationFragment);
        }
      }
    }
  }

  public static class AsQuavoVexDismissedNotification implements QuavoVexNotification {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("quavoVexName", "quavoVexName", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String quavoVexName;

    @NotNull
    private final DismissedFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsQuavoVexDismissedNotification(@NotNull String typename,
                                             @NotNull String quavoVexName,
                                             @NotNull DismissedFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // quavoVexName is required; a null value stops construction.
      this.quavoVexName = Utils.checkNotNull(quavoVexName, "quavoVexName == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], quavoVexName);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public String getQuavoVexName() {
      return this.quavoVexName;
    }

    @NotNull
    public DismissedFragments getFragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsQuavoVexDismissedNotification{"
            + "__typename=" + typename + ", "
            + "quavoVexName=" + quavoVexName + ", "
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
      if (o instanceof AsQuavoVexDismissedNotification) {
        AsQuavoVexDismissedNotification that = (AsQuavoVexDismissedNotification) o;
        return this.typename.equals(that.typename)
         && this.quavoVexName.equals(that.quavoVexName)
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
        h ^= quavoVexName.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsQuavoVexDismissedNotificationMapper implements ResponseFieldMapper<AsQuavoVexDismissedNotification> {
      final DismissedFragments.DismissedFragmentsMapper fragmentsMapper = new DismissedFragments.DismissedFragmentsMapper();

      @Override
      public AsQuavoVexDismissedNotification map(final ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String quavoVexName = reader.readString(FIELDS[1]);
        // As in the invitation type, the fragment is read from the same reader after the plain
        // fields.
        final DismissedFragments fragments = fragmentsMapper.map(reader);
        return new AsQuavoVexDismissedNotification(typename, quavoVexName, fragments);
      }
    }

    /**
     * Mirrors InvitationFragments: one optional NotificationFragment, null when the type condition
     * does not match.
     */
    public static class DismissedFragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public DismissedFragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (notificationFragment != null) {
              writer.writeFragment(notificationFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public NotificationFragment getNotificationFragment() {
        return this.notificationFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "notificationFragment=" + notificationFragment
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DismissedFragments) {
          DismissedFragments that = (DismissedFragments) o;
          return (this.notificationFragment == null) ? (that.notificationFragment == null) : this.notificationFragment.equals(that.notificationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DismissedFragmentsMapper implements ResponseFieldMapper<DismissedFragments> {
        /**
         * This uses the same seven-type condition as InvitationFragmentsMapper. A __typename
         * outside it leaves the fragment null.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})))
        };

        final NotificationFragment.NotificationFragmentMapper notificationFragmentMapper = new NotificationFragment.NotificationFragmentMapper();

        @SuppressWarnings("unchecked")
        @Override
        @NotNull
        public DismissedFragments map(final ResponseReader reader) {
          NotificationFragment notificationFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentMapper.map(reader);
            }
          });
          return new DismissedFragments(notificationFragment);
        }
      }
    }
  }
}
