/*
 * Holds a robot's basic profile read from a GraphQL response and can write it back as response
 * fields. Mapper reads each value in the order of the static fields array and passes them to the
 * constructor, and marshaller writes them back through the same array indexes. Netease and Mqtt
 * are optional nested objects, each pairing a typename with a Fragments holder that reads a whole
 * fragment from the same response object and writes it back the same way. Every type keeps its
 * values in final fields and computes hashCode and toString once, on first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.SkuEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value built by Mapper or the constructor; equality covers all eight response values
 * and ignores the cache fields.
 */
public class RobotBaseInfoFragment {
  /**
   * Apollo field descriptors shared by Mapper and marshaller, so index i here must match index i
   * in both; the fourth argument marks a field as optional, so only udid, modelName, sku, netease
   * and mqtt may be null.
   */
  static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("udid", "udid", null, true, Collections.emptyList()),
      ResponseField.forString("modelName", "modelName", null, true, Collections.emptyList()),
      ResponseField.forString("sku", "sku", null, true, Collections.emptyList()),
      ResponseField.forCustomType("region", "region", null, false, CustomType.REGION, Collections.emptyList()),
      ResponseField.forObject("netease", "netease", null, true, Collections.emptyList()),
      ResponseField.forObject("mqtt", "mqtt", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @Nullable
  final String udid;

  @Nullable
  final String modelName;

  @Nullable
  final SkuEnum sku;

  @NotNull
  final String region;

  @Nullable
  final Netease netease;

  @Nullable
  final Mqtt mqtt;

  /**
   * Built lazily by toString; transient so it is not serialized and stays null until the first
   * call.
   */
  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  /**
   * Set only after hashCodeCache is written, so a thread that sees true here also sees the stored
   * hash.
   */
  private transient volatile boolean hashCodeCalculated;

  /**
   * typename, id and region are required and checked below; the other five arguments may be null
   * when the response omits them.
   */
  public RobotBaseInfoFragment(@NotNull String typename, @NotNull String id,
      @Nullable String udid, @Nullable String modelName, @Nullable SkuEnum sku,
      @NotNull String region, @Nullable Netease netease, @Nullable Mqtt mqtt) {
    // checkNotNull fails with the given message on null, so a response missing a required value
    // cannot produce an instance.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.udid = udid;
    this.modelName = modelName;
    this.sku = sku;
    this.region = com.apollographql.apollo.api.internal.Utils.checkNotNull(region, "region == null");
    this.netease = netease;
    this.mqtt = mqtt;
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  /**
   * Returns a new marshaller each call; it reads the final fields when marshal runs, so the
   * written data always matches this instance.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], udid);
        writer.writeString(fields[3], modelName);
        // The enum is written back as its raw string form, and a missing sku is written as null
        // instead of being skipped.
        writer.writeString(fields[4], sku != null ? sku.rawValue() : null);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], region);
        // Nested objects delegate to their own marshallers; a null object is written as an
        // explicit null.
        writer.writeObject(fields[6], netease != null ? netease.marshaller() : null);
        writer.writeObject(fields[7], mqtt != null ? mqtt.marshaller() : null);
      }
    };
  }

  @Nullable
  public String getModelName() {
    return this.modelName;
  }

  @Nullable
  public Mqtt getMqtt() {
    return this.mqtt;
  }

  @Nullable
  public Netease getNetease() {
    return this.netease;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any non-matching type, including null, falls through to false.
    if (o instanceof RobotBaseInfoFragment) {
      RobotBaseInfoFragment that = (RobotBaseInfoFragment) o;
      // Optional values count as equal when both are null, so two instances that lack the same
      // optional data still compare equal.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && ((this.udid == null) ? (that.udid == null) : this.udid.equals(that.udid))
       && ((this.modelName == null) ? (that.modelName == null) : this.modelName.equals(that.modelName))
       && ((this.sku == null) ? (that.sku == null) : this.sku.equals(that.sku))
       && this.region.equals(that.region)
       && ((this.netease == null) ? (that.netease == null) : this.netease.equals(that.netease))
       && ((this.mqtt == null) ? (that.mqtt == null) : this.mqtt.equals(that.mqtt));
    }
    return false;
  }

  @NotNull
  public String getRegion() {
    return this.region;
  }

  @Nullable
  public SkuEnum getSku() {
    return this.sku;
  }

  @Nullable
  public String getUdid() {
    return this.udid;
  }

  @Override
  public int hashCode() {
    // Computed once; the values are final, so the cached hash never goes stale.
    if (!hashCodeCalculated) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in one value, with null counted as 0; int
      // multiplication wraps, so for example 1000003 * 1000003 stored as an int becomes
      // -721379959.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (udid == null) ? 0 : udid.hashCode();
      h *= 1000003;
      h ^= (modelName == null) ? 0 : modelName.hashCode();
      h *= 1000003;
      h ^= (sku == null) ? 0 : sku.hashCode();
      h *= 1000003;
      h ^= region.hashCode();
      h *= 1000003;
      h ^= (netease == null) ? 0 : netease.hashCode();
      h *= 1000003;
      h ^= (mqtt == null) ? 0 : mqtt.hashCode();
      hashCodeCache = h;
      hashCodeCalculated = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    // A race between threads can build the string twice, but both builds give the same text, so
    // either result can be kept.
    if (toStringCache == null) {
      toStringCache = "RobotBaseInfoFragment{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "udid=" + udid + ", "
          + "modelName=" + modelName + ", "
          + "sku=" + sku + ", "
          + "region=" + region + ", "
          + "netease=" + netease + ", "
          + "mqtt=" + mqtt
          + "}";
    }
    return toStringCache;
  }

  /**
   * Turns one response object into a RobotBaseInfoFragment; it reads in the same index order the
   * marshaller writes.
   */
  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotBaseInfoFragment> {
    /**
     * Sub-mappers are created once per Mapper and reused for every nested object it reads.
     */
    final Netease.NeteaseMapper neteaseMapper = new Netease.NeteaseMapper();

    final Mqtt.MqttMapper mqttMapper = new Mqtt.MqttMapper();

    @Override
    public RobotBaseInfoFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString(fields[0]);
      // The ID custom type is read through the reader's adapter and cast to String, which the id
      // field requires.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String udid = reader.readString(fields[2]);
      final String modelName = reader.readString(fields[3]);
      final SkuEnum sku;
      // sku arrives as a raw string; it is converted to the enum only when present, so a missing
      // sku stays null.
      String sku1 = reader.readString(fields[4]);
      sku = sku1 != null ? SkuEnum.safeValueOf(sku1) : null;
      final String region = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      // The callback runs on the reader for the nested netease object, which neteaseMapper then
      // reads field by field.
      final Netease netease = reader.readObject(fields[6], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Netease>() {
        @Override
        public Netease read(com.apollographql.apollo.api.internal.ResponseReader reader) {
          return neteaseMapper.map(reader);
        }
      });
      final Mqtt mqtt = reader.readObject(fields[7], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Mqtt>() {
        @Override
        public Mqtt read(com.apollographql.apollo.api.internal.ResponseReader reader) {
          return mqttMapper.map(reader);
        }
      });
      // Passing the values to the constructor applies its null checks, so a missing typename, id
      // or region stops mapping here.
      return new RobotBaseInfoFragment(__typename, id, udid, modelName, sku, region, netease, mqtt);
    }
  }

  /**
   * Optional nested object with the same shape as Netease: a typename plus a Fragments holder
   * carrying an MqttFragment.
   */
  public static class Mqtt {
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Never null; holds the fragment data read from this same object.
     */
    @NotNull
    private final Mqtt.Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    public Mqtt(@NotNull String typename, @NotNull Mqtt.Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Mqtt.Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes the typename first and then lets the fragments marshaller add the fragment's fields
     * to the same writer, so both land on one object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], Mqtt.this.typename);
          Mqtt.this.fragments.marshaller().marshal(writer);
        }
      };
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
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Mqtt{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    /**
     * Reads the typename, then hands the same reader to the fragments mapper so the fragment is
     * read from this object's fields.
     */
    public static final class MqttMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Mqtt> {
      final Mqtt.Fragments.MqttFragmentsMapper fragmentsMapper = new Mqtt.Fragments.MqttFragmentsMapper();

      @Override
      public Mqtt map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(fields[0]);
        final Mqtt.Fragments fragments = fragmentsMapper.map(reader);
        return new Mqtt(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on the mqtt object; equality and hash depend only on that
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final MqttFragment mqttFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCalculated;

      public Fragments(@NotNull MqttFragment mqttFragment) {
        this.mqttFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(mqttFragment, "mqttFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the current object.
            writer.writeFragment(mqttFragment.marshaller());
          }
        };
      }

      @NotNull
      public MqttFragment getMqttFragment() {
        return this.mqttFragment;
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
        // With one value the hash is 1000003 XOR mqttFragment.hashCode(); for example, a fragment
        // hash of 0 gives 1000003.
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= mqttFragment.hashCode();
          hashCodeCache = h;
          hashCodeCalculated = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "mqttFragment=" + mqttFragment
            + "}";
        }
        return stringCache;
      }

      /**
       * Reads the fragment spread; it has its own one-entry fields array, separate from
       * Mqtt.fields.
       */
      public static final class MqttFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] fields = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final MqttFragment.MqttFragmentMapper mqttFragmentMapper = new MqttFragment.MqttFragmentMapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The fragment is read through this same reader, so mqttFragmentMapper sees the fields
          // of the mqtt object itself.
          final MqttFragment mqttFragment = reader.readFragment(fields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<MqttFragment>() {
            @Override
            public MqttFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return mqttFragmentMapper.map(reader);
            }
          });
          // The constructor rejects null, so this fails if readFragment returns no fragment.
          return new Fragments(mqttFragment);
        }
      }
    }
  }

  /**
   * Optional nested object: a typename plus a Fragments holder carrying a NeteaseFragment, read
   * and written like Mqtt.
   */
  public static class Netease {
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Netease.Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    /**
     * Both arguments are required and checked; the mapper always supplies a Fragments instance.
     */
    public Netease(@NotNull String typename, @NotNull Netease.Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Netease.Fragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], Netease.this.typename);
          // Fragment fields are written into the same writer after the typename, not as a nested
          // child.
          Netease.this.fragments.marshaller().marshal(writer);
        }
      };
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
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Netease{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    /**
     * Same two steps as MqttMapper: read the typename, then read the fragment from the same
     * reader.
     */
    public static final class NeteaseMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Netease> {
      final Netease.Fragments.NeteaseFragmentsMapper fragmentsMapper = new Netease.Fragments.NeteaseFragmentsMapper();

      @Override
      public Netease map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(fields[0]);
        final Netease.Fragments fragments = fragmentsMapper.map(reader);
        return new Netease(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on the netease object; equality and hash depend only on that
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final NeteaseFragment neteaseFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCalculated;

      public Fragments(@NotNull NeteaseFragment neteaseFragment) {
        this.neteaseFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(neteaseFragment, "neteaseFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's marshaller adds its fields straight into the current netease object.
            writer.writeFragment(neteaseFragment.marshaller());
          }
        };
      }

      @NotNull
      public NeteaseFragment getNeteaseFragment() {
        return this.neteaseFragment;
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
        // Computed once from the single fragment: 1000003 XOR neteaseFragment.hashCode().
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= neteaseFragment.hashCode();
          hashCodeCache = h;
          hashCodeCalculated = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "neteaseFragment=" + neteaseFragment
            + "}";
        }
        return stringCache;
      }

      /**
       * Reads the netease fragment spread through its own one-entry fields array.
       */
      public static final class NeteaseFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] fields = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final NeteaseFragment.Mapper neteaseFragmentMapper = new NeteaseFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The callback gets the reader for this same netease object and hands it to the
          // fragment's Mapper.
          final NeteaseFragment neteaseFragment = reader.readFragment(fields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<NeteaseFragment>() {
            @Override
            public NeteaseFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return neteaseFragmentMapper.map(reader);
            }
          });
          // A null fragment from readFragment fails the constructor's check.
          return new Fragments(neteaseFragment);
        }
      }
    }
  }
}
