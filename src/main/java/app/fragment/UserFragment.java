/*
 * Reads a GraphQL user object from an Apollo response reader into an immutable value, and writes
 * it back through a response writer. FIELDS lists eleven response fields in a fixed order.
 * Mapper.map reads them at those indices, and marshaller() writes them at the same indices. Five
 * nested wrapper classes each pair their own __typename with a Fragments holder, and that holder's
 * single fragment is read from and written to the same object level as the typename. Every class
 * keeps final fields and caches toString and hashCode on first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value built only through the constructor. typename, id and the object at FIELDS[10]
 * are required. The other eight fields may be null whenever the response lacks them.
 */
public class UserFragment {
  /**
   * The order here carries meaning: map and marshal both address entries by index, so inserting or
   * moving an entry shifts every later read and write. The fourth argument marks a field optional.
   * Only entries 0, 1 and 10 pass false, which matches the three constructor null checks. Entries
   * 1 and 3 are built with forCustomType, and that is what lets later code cast them to
   * CustomTypeField.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()),
    ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forString("mobile", "mobile", null, true, Collections.emptyList()),
    ResponseField.forBoolean("individuationStatus", "individuationStatus", null, true, Collections.emptyList()),
    ResponseField.forObject("netease", "netease", null, true, Collections.emptyList()),
    ResponseField.forObject("mqtt", "mqtt", null, true, Collections.emptyList()),
    ResponseField.forObject("country", "country", null, true, Collections.emptyList()),
    ResponseField.forList("sns", "sns", null, true, Collections.emptyList()),
    ResponseField.forObject("youzanAccount", "youzanAccount", null, false, Collections.emptyList())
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
  final String mobile;

  @Nullable
  final Boolean individuationStatus;

  @Nullable
  final Netease netease;

  @Nullable
  final Mqtt mqtt;

  @Nullable
  final Country country;

  /**
   * Element order follows the response list, and equals and hashCode compare the elements in that
   * order.
   */
  @Nullable
  final List<Sn> sns;

  @NotNull
  final YouzanAccount youzanAccount;

  /**
   * Holds the string built by the first toString call; null means it has not been built yet. No
   * lock guards it, so concurrent first calls may each build the string. Because every field is
   * final, those strings are equal and either write may be the one kept.
   */
  private transient volatile String cachedToString;

  /**
   * Meaningful only once hashCodeComputed is true. Its default 0 cannot serve as a "not computed"
   * marker, because 0 is also a possible real hash.
   */
  private transient volatile int cachedHashCode;

  /**
   * A separate flag, so an object whose hash really is 0 still computes it only once instead of on
   * every call.
   */
  private transient volatile boolean hashCodeComputed;

  public UserFragment(@NotNull String typename, @NotNull String id, @Nullable String nickname,
      @Nullable URI avatar, @Nullable String mobile, @Nullable Boolean individuationStatus,
      @Nullable Netease netease, @Nullable Mqtt mqtt, @Nullable Country country,
      @Nullable List<Sn> sns, @NotNull YouzanAccount youzanAccount) {
    // Utils.checkNotNull throws a NullPointerException carrying the given message. Checking here
    // means equals, hashCode and marshal can dereference typename without a null test.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    // id is the second required field, rejected here if null for the same reason as typename.
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    // The eight optional fields are stored as given, null included. equals, hashCode and marshal
    // each branch on null for every one of them.
    this.nickname = nickname;
    this.avatar = avatar;
    this.mobile = mobile;
    this.individuationStatus = individuationStatus;
    this.netease = netease;
    this.mqtt = mqtt;
    this.country = country;
    // The caller's list reference is stored directly here. It must not be changed after
    // construction, because toString and hashCode cache results that would then no longer match.
    this.sns = sns;
    // The third required field. A null here fails construction, so a response without this object
    // cannot produce a UserFragment.
    this.youzanAccount = com.apollographql.apollo.api.internal.Utils.checkNotNull(youzanAccount, "youzanAccount == null");
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  @Nullable
  public String getNickname() {
    return this.nickname;
  }

  @Nullable
  public URI getAvatar() {
    return this.avatar;
  }

  @Nullable
  public String getMobile() {
    return this.mobile;
  }

  /**
   * Returns the boxed Boolean, which is null when the response lacked the field. Callers that
   * unbox it must test for null first.
   */
  @Nullable
  public Boolean individuationStatus() {
    return this.individuationStatus;
  }

  @Nullable
  public Netease getNetease() {
    return this.netease;
  }

  @Nullable
  public Mqtt getMqtt() {
    return this.mqtt;
  }

  @Nullable
  public Country getCountry() {
    return this.country;
  }

  /**
   * Returns the stored list itself, or null when the field was absent. An empty response list
   * arrives as an empty list, not as null.
   */
  @Nullable
  public List<Sn> sns() {
    return this.sns;
  }

  @NotNull
  public YouzanAccount getYouzanAccount() {
    return this.youzanAccount;
  }

  /**
   * Returns a new marshaller on every call. The marshaller holds no copy of the data; it reads
   * this object's final fields when marshal runs, so it always writes the same values.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        // Writes in FIELDS order, using the same index for each field as Mapper.map, so a value
        // read at index n is written back at index n.
        writer.writeString(FIELDS[0], typename);
        // The cast holds because entry 1 was built with forCustomType. The writer encodes id
        // according to the CustomType.ID carried by that entry.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], nickname);
        // avatar is a URI, encoded through the CustomType.URI entry at index 3, like id above.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], avatar);
        writer.writeString(FIELDS[4], mobile);
        writer.writeBoolean(FIELDS[5], individuationStatus);
        // Each optional object is guarded here: when it is null, a null marshaller is passed
        // instead of calling marshaller() on a null reference. The same guard repeats for the next
        // two objects.
        writer.writeObject(FIELDS[6], netease != null ? netease.marshaller() : null);
        writer.writeObject(FIELDS[7], mqtt != null ? mqtt.marshaller() : null);
        writer.writeObject(FIELDS[8], country != null ? country.marshaller() : null);
        // The ListWriter receives the items and writes each one as an object through that
        // element's own marshaller, in list order.
        writer.writeList(FIELDS[9], sns, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
          @Override
          public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
            // The interface hands over a raw List, which is cast back to List<Sn>. This is an
            // unchecked cast whose correctness depends on sns being the list passed to writeList
            // just above.
            for (Sn $item : (List<Sn>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // No null guard is needed, because the constructor already rejected a null value for this
        // field.
        writer.writeObject(FIELDS[10], youzanAccount.marshaller());
      }
    };
  }

  /**
   * Builds the string once by concatenating every field. Nested objects contribute their own
   * cached toString, and null fields print as "null".
   */
  @Override
  public String toString() {
    if (this.cachedToString == null) {
      this.cachedToString = "UserFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "nickname=" + nickname + ", "
        + "avatar=" + avatar + ", "
        + "mobile=" + mobile + ", "
        + "individuationStatus=" + individuationStatus + ", "
        + "netease=" + netease + ", "
        + "mqtt=" + mqtt + ", "
        + "country=" + country + ", "
        + "sns=" + sns + ", "
        + "youzanAccount=" + youzanAccount
        + "}";
    }
    return this.cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    // An identity check answers quickly when an object is compared with itself.
    if (o == this) {
      return true;
    }
    // The class is not final, so instanceof accepts subclass instances as well. A null argument
    // fails instanceof and ends at return false.
    if (o instanceof UserFragment) {
      UserFragment that = (UserFragment) o;
      // Required fields are compared directly. An optional field matches only when both sides are
      // null or equals holds, and sns compares through List.equals, element by element in order.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
       && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
       && (this.mobile == null ? that.mobile == null : this.mobile.equals(that.mobile))
       && (this.individuationStatus == null ? that.individuationStatus == null : this.individuationStatus.equals(that.individuationStatus))
       && (this.netease == null ? that.netease == null : this.netease.equals(that.netease))
       && (this.mqtt == null ? that.mqtt == null : this.mqtt.equals(that.mqtt))
       && (this.country == null ? that.country == null : this.country.equals(that.country))
       && (this.sns == null ? that.sns == null : this.sns.equals(that.sns))
       && this.youzanAccount.equals(that.youzanAccount);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash once. Each step multiplies the running value by 1000003 and then XORs in
    // the next field's hash, with int overflow wrapping silently; a null optional field
    // contributes 0. Worked example: start with h = 1, multiply to get 1000003, and XOR with a
    // typename hash of 65 to get 999938. That value is multiplied again before id is mixed in.
    // Moving a field to a different position changes the result.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (nickname == null) ? 0 : nickname.hashCode();
      h *= 1000003;
      h ^= (avatar == null) ? 0 : avatar.hashCode();
      h *= 1000003;
      h ^= (mobile == null) ? 0 : mobile.hashCode();
      h *= 1000003;
      h ^= (individuationStatus == null) ? 0 : individuationStatus.hashCode();
      h *= 1000003;
      h ^= (netease == null) ? 0 : netease.hashCode();
      h *= 1000003;
      h ^= (mqtt == null) ? 0 : mqtt.hashCode();
      h *= 1000003;
      h ^= (country == null) ? 0 : country.hashCode();
      h *= 1000003;
      h ^= (sns == null) ? 0 : sns.hashCode();
      h *= 1000003;
      h ^= youzanAccount.hashCode();
      // The hash is stored before the flag is set. Both fields are volatile, so a thread that sees
      // hashCodeComputed as true also sees the stored hash and never the default 0.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Turns one response object into a UserFragment. It holds a single mapper for each nested type
   * and reuses it across every map call and every list element.
   */
  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<UserFragment> {
    final Netease.Mapper neteaseFieldMapper = new Netease.Mapper();

    final Mqtt.Mapper mqttFieldMapper = new Mqtt.Mapper();

    final Country.Mapper countryFieldMapper = new Country.Mapper();

    final Sn.Mapper snFieldMapper = new Sn.Mapper();

    final YouzanAccount.Mapper youzanAccountFieldMapper = new YouzanAccount.Mapper();

    @Override
    public UserFragment map(ResponseReader reader) {
      // Reads in the same index order as FIELDS. Required fields come back null if the response
      // lacks them, and the constructor then rejects them.
      final String typename = reader.readString(FIELDS[0]);
      // Entry 1 is read as a custom scalar according to CustomType.ID. The target type String
      // comes from the assignment.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String nickname = reader.readString(FIELDS[2]);
      final URI avatar = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String mobile = reader.readString(FIELDS[4]);
      final Boolean individuationStatus = reader.readBoolean(FIELDS[5]);
      // For a null object field the reader returns null, which this optional field accepts.
      // Otherwise the callback runs the nested mapper on a reader positioned on that object.
      final Netease netease = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Netease>() {
        @Override
        public Netease read(ResponseReader reader) {
          return neteaseFieldMapper.map(reader);
        }
      });
      final Mqtt mqtt = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<Mqtt>() {
        @Override
        public Mqtt read(ResponseReader reader) {
          return mqttFieldMapper.map(reader);
        }
      });
      final Country country = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Country>() {
        @Override
        public Country read(ResponseReader reader) {
          return countryFieldMapper.map(reader);
        }
      });
      // Two callbacks are nested here. The outer one gets a reader for one list item; the inner
      // one gets a reader on that item's fields and hands it to the single element mapper. Each
      // call of the outer callback produces one element of the list.
      final List<Sn> sns = reader.readList(FIELDS[9], new ResponseReader.ListReader<Sn>() {
        @Override
        public Sn read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Sn>() {
            @Override
            public Sn read(ResponseReader reader) {
              return snFieldMapper.map(reader);
            }
          });
        }
      });
      // The only required object. If the response holds null here, the value stays null and the
      // constructor throws.
      final YouzanAccount youzanAccount = reader.readObject(FIELDS[10], new ResponseReader.ObjectReader<YouzanAccount>() {
        @Override
        public YouzanAccount read(ResponseReader reader) {
          return youzanAccountFieldMapper.map(reader);
        }
      });
      // All fields are passed to the constructor together, so the three required fields are
      // checked in one place. A response missing any of them fails here rather than producing a
      // partial object.
      return new UserFragment(typename, id, nickname, avatar, mobile, individuationStatus, netease, mqtt, country, sns, youzanAccount);
    }
  }

  /**
   * Wrapper for the optional object at UserFragment.FIELDS[6]. It holds its own __typename and a
   * Fragments holder, which it reads and writes in one object.
   */
  public static class Netease {
    /**
     * Entry 0 names the __typename that Mapper.map reads and marshal writes.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Required, and reached only through getFragments. Its fragment carries the object's actual
     * content.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, and either one being null throws. Mapper.map relies on this
     * when it builds the object.
     */
    public Netease(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes the typename, then lets the Fragments marshaller write onto the same writer. The
     * fragment's fields therefore sit beside __typename in one object rather than in a nested
     * object.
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
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Netease{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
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
      // The same multiply-and-XOR scheme as the outer class, over two fields: h = ((1000003 ^
      // typenameHash) * 1000003) ^ fragmentsHash, wrapping on overflow.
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

    /**
     * Called by UserFragment.Mapper through its ObjectReader callback, with a reader already
     * positioned on this object.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Netease> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Netease map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The same reader is passed on rather than a child reader, so the fragment reads its
        // fields from the object that holds __typename. The typename is read first.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Netease(typename, fragments);
      }
    }

    /**
     * Holds exactly one required fragment. Its equals, hashCode and toString depend on that
     * fragment alone.
     */
    public static class Fragments {
      @NotNull
      final NeteaseFragment neteaseFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull NeteaseFragment neteaseFragment) {
        this.neteaseFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(neteaseFragment, "neteaseFragment == null");
      }

      /**
       * writeFragment lets the fragment write its own fields into the current object, without
       * adding a field name of its own.
       */
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(neteaseFragment.marshaller());
          }
        };
      }

      @NotNull
      public NeteaseFragment getNeteaseFragment() {
        return this.neteaseFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "neteaseFragment=" + neteaseFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.neteaseFragment.equals(that.neteaseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With one field the result is 1000003 ^ fragmentHash; for example, a fragment hash of 0
          // gives 1000003.
          h ^= neteaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename with an empty condition list. It is used
         * only as the key for readFragment below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final NeteaseFragment.Mapper neteaseFragmentFieldMapper = new NeteaseFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The callback passes the current object's reader to the fragment mapper. If the result
          // is null, the Fragments constructor throws.
          final NeteaseFragment neteaseFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<NeteaseFragment>() {
            @Override
            public NeteaseFragment read(ResponseReader reader) {
              return neteaseFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(neteaseFragment);
        }
      }
    }
  }

  /**
   * Same structure as the wrapper above, applied to the optional object at UserFragment.FIELDS[7].
   * Its Fragments holder carries an MqttFragment.
   */
  public static class Mqtt {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Mqtt(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // As in the other wrappers, the fragment's fields are written into the same object just
          // after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Mqtt{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mqtt) {
        Mqtt that = (Mqtt) o;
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Mqtt> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Mqtt map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Passes the current reader on, so the fragment is read from this object's level and not
        // from a child object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Mqtt(typename, fragments);
      }
    }

    /**
     * Holds this wrapper's single required fragment and compares, hashes and prints through it
     * alone.
     */
    public static class Fragments {
      @NotNull
      final MqttFragment mqttFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull MqttFragment mqttFragment) {
        this.mqttFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(mqttFragment, "mqttFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(mqttFragment.marshaller());
          }
        };
      }

      @NotNull
      public MqttFragment getMqttFragment() {
        return this.mqttFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "mqttFragment=" + mqttFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.mqttFragment.equals(that.mqttFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= mqttFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * This mapper is the nested class MqttFragmentMapper, which differs from the Mapper name
         * the other wrappers use.
         */
        final MqttFragment.MqttFragmentMapper mqttFragmentFieldMapper = new MqttFragment.MqttFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The result must be non-null, or construction of the holder throws.
          final MqttFragment mqttFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MqttFragment>() {
            @Override
            public MqttFragment read(ResponseReader reader) {
              return mqttFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(mqttFragment);
        }
      }
    }
  }

  /**
   * Wrapper for the optional object at UserFragment.FIELDS[8]. It has the same
   * typename-plus-Fragments structure as the two wrappers above.
   */
  public static class Country {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Country(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The country fragment's fields are written beside __typename on the same writer.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Country{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Country> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Country map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads the typename, then the fragment from the same object level through the reused
        // Fragments mapper.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Country(typename, fragments);
      }
    }

    /**
     * Holds the required CountryFragment. Equality and hashing depend only on it.
     */
    public static class Fragments {
      @NotNull
      final CountryFragment countryFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull CountryFragment countryFragment) {
        this.countryFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(countryFragment, "countryFragment == null");
      }

      @NotNull
      public CountryFragment getCountryFragment() {
        return this.countryFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(countryFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "countryFragment=" + countryFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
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

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Like the wrapper above, this uses a mapper class named CountryFragmentMapper rather than
         * Mapper.
         */
        final CountryFragment.CountryFragmentMapper countryFragmentFieldMapper = new CountryFragment.CountryFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the constructor below throws.
          final CountryFragment countryFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CountryFragment>() {
            @Override
            public CountryFragment read(ResponseReader reader) {
              return countryFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(countryFragment);
        }
      }
    }
  }

  /**
   * Element type of the sns list, and the only wrapper used inside a list: each element has a
   * __typename and a Fragments holder with one SnsFragment. Unlike the other wrappers, its
   * accessor is named fragments().
   */
  public static class Sn {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Sn(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Called once per list element by the ListWriter in UserFragment.marshaller. Each
          // element's fragment fields are written beside its typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Sn{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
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

    /**
     * Invoked once for each list element from UserFragment.Mapper's inner ObjectReader. The same
     * instance serves every element.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Sn> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Sn map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The element's own reader is passed on, so the fragment is read from the element object
        // itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Sn(typename, fragments);
      }
    }

    /**
     * Holds the element's required fragment, exposed through snsFragment().
     */
    public static class Fragments {
      @NotNull
      final SnsFragment snFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * A null fragment throws here, which fails the whole sns list read.
       */
      public Fragments(@NotNull SnsFragment snFragment) {
        this.snFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(snFragment, "snsFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(snFragment.marshaller());
          }
        };
      }

      @NotNull
      public SnsFragment snsFragment() {
        return this.snFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "snsFragment=" + snFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.snFragment.equals(that.snFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= snFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final SnsFragment.Mapper snFragmentFieldMapper = new SnsFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the current element's reader; the returned value becomes the
          // holder's only field.
          final SnsFragment snFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SnsFragment>() {
            @Override
            public SnsFragment read(ResponseReader reader) {
              return snFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(snFragment);
        }
      }
    }
  }

  /**
   * Wrapper for the required object at UserFragment.FIELDS[10]. Unlike the other four wrappers, a
   * missing value here is rejected by the outer constructor.
   */
  public static class YouzanAccount {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public YouzanAccount(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Completes the object by letting the fragment write its fields onto the same writer
          // that received __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "YouzanAccount{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof YouzanAccount) {
        YouzanAccount that = (YouzanAccount) o;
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<YouzanAccount> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public YouzanAccount map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Fragment fields are read from this object's own level, right after its typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new YouzanAccount(typename, fragments);
      }
    }

    /**
     * Holds the required YouzanAccountFragment, the only value used by its equals, hashCode and
     * toString.
     */
    public static class Fragments {
      @NotNull
      final YouzanAccountFragment youzanAccountFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull YouzanAccountFragment youzanAccountFragment) {
        this.youzanAccountFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(youzanAccountFragment, "youzanAccountFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(youzanAccountFragment.marshaller());
          }
        };
      }

      @NotNull
      public YouzanAccountFragment getYouzanAccountFragment() {
        return this.youzanAccountFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "youzanAccountFragment=" + youzanAccountFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.youzanAccountFragment.equals(that.youzanAccountFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // As in the other holders, a single field gives 1000003 ^ fragmentHash.
          h ^= youzanAccountFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final YouzanAccountFragment.Mapper youzanAccountFragmentFieldMapper = new YouzanAccountFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null result makes the constructor below throw, and that failure propagates up
          // through UserFragment.Mapper.map.
          final YouzanAccountFragment youzanAccountFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<YouzanAccountFragment>() {
            @Override
            public YouzanAccountFragment read(ResponseReader reader) {
              return youzanAccountFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(youzanAccountFragment);
        }
      }
    }
  }
}
