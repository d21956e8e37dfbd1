/*
 * Holds one coin outcome entry parsed from a GraphQL response, and converts it in both directions
 * with the Apollo reader and writer API. CoinOutcomeRecordMapper reads the seven entries of fields
 * in order and builds an immutable record. It hands each element of the tags list to
 * CoinOutcomeTagMapper. marshaller() writes the same entries back in the same order, and asks each
 * CoinOutcomeTag for its own marshaller. Both directions look up the shared fields arrays by
 * index, so reordering an array means editing the mapper and the marshaller together. toString and
 * hashCode are computed on first use and kept in transient fields.
 */
package app.fragment;

import ai.ling.api.type.CoinsPaymentTagEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoinOutcomeRecord {

  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forDouble("cash", "cash", null, true, Collections.emptyList()),
    ResponseField.forDouble("coins", "coins", null, true, Collections.emptyList()),
    ResponseField.forCustomType("outcomeDateTime", "paymentTime", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forString("outcomeSourceName", "name", null, false, Collections.emptyList()),
    ResponseField.forCustomType("routeUrl", "url", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forList("tags", "tags", null, true, Collections.emptyList())
  };

  /**
   * Holds the __typename entry. It is written, compared and hashed, but has no getter.
   */
  @NotNull
  final String typename;

  @Nullable
  final Double cash;

  @Nullable
  final Double coins;

  @NotNull
  final String outcomeDateTime;

  @NotNull
  final String outcomeSourceName;

  @Nullable
  final URI url;

  @Nullable
  final List<CoinOutcomeTag> tags;

  /**
   * Filled on the first toString call and reused afterwards. Transient keeps it out of Java
   * serialization, and volatile makes a written value visible to other threads.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * Set only after cachedHashCode is written, so a thread that reads true also sees the stored
   * hash. Before that, a 0 in cachedHashCode cannot be told apart from a real hash of 0.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * The three required values go through Utils.checkNotNull, which throws with the given message
   * on null. cash, coins, url and tags are stored as passed, so tags refers to the caller's own
   * list.
   */
  public CoinOutcomeRecord(@NotNull String __typename, @Nullable Double cash, @Nullable Double coins, @NotNull String outcomeDateTime, @NotNull String outcomeSourceName, @Nullable URI url, @Nullable List<CoinOutcomeTag> tags) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.cash = cash;
    this.coins = coins;
    this.outcomeDateTime = Utils.checkNotNull(outcomeDateTime, "outcomeDateTime == null");
    this.outcomeSourceName = Utils.checkNotNull(outcomeSourceName, "outcomeSourceName == null");
    this.url = url;
    this.tags = tags;
  }

  @Nullable
  public Double cash() {
    return this.cash;
  }

  @Nullable
  public Double coins() {
    return this.coins;
  }

  @NotNull
  public String outcomeDateTime() {
    return this.outcomeDateTime;
  }

  @NotNull
  public String outcomeSourceName() {
    return this.outcomeSourceName;
  }

  @Nullable
  public URI url() {
    return this.url;
  }

  @Nullable
  public List<CoinOutcomeTag> tags() {
    return this.tags;
  }

  /**
   * Returns a new callback on each call. Nothing is written until the framework invokes marshal
   * with a ResponseWriter.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], CoinOutcomeRecord.this.typename);
        writer.writeDouble(fields[1], CoinOutcomeRecord.this.cash);
        writer.writeDouble(fields[2], CoinOutcomeRecord.this.coins);
        writer.writeCustom((ResponseField.CustomTypeField) fields[3], CoinOutcomeRecord.this.outcomeDateTime);
        writer.writeString(fields[4], CoinOutcomeRecord.this.outcomeSourceName);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], CoinOutcomeRecord.this.url);
        // The list writer receives the raw list and casts it back. It emits each tag as a nested
        // object through that tag's own marshaller, so the nested field order follows
        // CoinOutcomeTag.fields.
        writer.writeList(fields[6], CoinOutcomeRecord.this.tags, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (final CoinOutcomeTag $item : (List<CoinOutcomeTag>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once from the field values. Every field is final, so the cached text never goes stale.
    if (this.cachedToString == null) {
      this.cachedToString = "LukaCoinOutcomeRecordFragment{"
        + "__typename=" + this.typename + ", "
        + "cash=" + this.cash + ", "
        + "coins=" + this.coins + ", "
        + "outcomeDateTime=" + this.outcomeDateTime + ", "
        + "outcomeSourceName=" + this.outcomeSourceName + ", "
        + "routeUrl=" + this.url + ", "
        + "tags=" + this.tags
        + "}";
    }
    return this.cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoinOutcomeRecord) {
      CoinOutcomeRecord that = (CoinOutcomeRecord) o;
      // Required fields are compared directly and nullable ones with a null-aware check, so two
      // records that both lack cash are equal on that field. Tags compare through List.equals,
      // element by element in order, using CoinOutcomeTag.equals.
      return this.typename.equals(that.typename)
       && (this.cash == null ? that.cash == null : this.cash.equals(that.cash))
       && (this.coins == null ? that.coins == null : this.coins.equals(that.coins))
       && this.outcomeDateTime.equals(that.outcomeDateTime)
       && this.outcomeSourceName.equals(that.outcomeSourceName)
       && (this.url == null ? that.url == null : this.url.equals(that.url))
       && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the field's
    // hash, using 0 for null. Int overflow wraps silently. Example: with a typename hash of 65,
    // the first step gives 1 * 1000003 = 1000003, and 1000003 ^ 65 = 999938.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (cash == null) ? 0 : cash.hashCode();
      h *= 1000003;
      h ^= (coins == null) ? 0 : coins.hashCode();
      h *= 1000003;
      h ^= this.outcomeDateTime.hashCode();
      h *= 1000003;
      h ^= this.outcomeSourceName.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= (tags == null) ? 0 : tags.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  /**
   * One tag attached to a record, with its own field table, caches and mapper. The record reaches
   * it only through CoinOutcomeTagMapper when reading and through marshaller() when writing.
   */
  public static class CoinOutcomeTag {

    /**
     * These indexes belong to the tag alone. Inside the nested class this array shadows the outer
     * record's fields array of the same name.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String name;

    @NotNull
    final CoinsPaymentTagEnum type;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CoinOutcomeTag(@NotNull String __typename, @NotNull String name, @NotNull CoinsPaymentTagEnum type) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public CoinsPaymentTagEnum type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], CoinOutcomeTag.this.typename);
          writer.writeString(fields[1], CoinOutcomeTag.this.name);
          // The enum is written as its raw string, which is the form the mapper reads back through
          // safeValueOf.
          writer.writeString(fields[2], CoinOutcomeTag.this.type.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Tag{"
          + "__typename=" + this.typename + ", "
          + "name=" + this.name + ", "
          + "type=" + this.type
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CoinOutcomeTag) {
        CoinOutcomeTag that = (CoinOutcomeTag) o;
        return this.typename.equals(that.typename)
         && this.name.equals(that.name)
         && this.type.equals(that.type);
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
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Reads the three tag entries by index and converts the type string with
     * CoinsPaymentTagEnum.safeValueOf before construction.
     */
    public static final class CoinOutcomeTagMapper implements ResponseFieldMapper<CoinOutcomeTag> {
      @Override
      public CoinOutcomeTag map(ResponseReader reader) {
        final String __typename = reader.readString(fields[0]);
        final String name = reader.readString(fields[1]);
        final String type = reader.readString(fields[2]);
        return new CoinOutcomeTag(__typename, name, type != null ? CoinsPaymentTagEnum.safeValueOf(type) : null
        );
      }
    }
  }

  public static final class CoinOutcomeRecordMapper implements ResponseFieldMapper<CoinOutcomeRecord> {
    /**
     * A single tag mapper is created per record mapper and reused for every list element.
     */
    final CoinOutcomeTag.CoinOutcomeTagMapper tagMapper = new CoinOutcomeTag.CoinOutcomeTagMapper();

    @Override
    public CoinOutcomeRecord map(ResponseReader reader) {
      // readCustomType is generic, so the declared types of the locals (String for the date-time,
      // URI for the url) decide what each result is taken as.
      final String __typename = reader.readString(fields[0]);
      final Double cash = reader.readDouble(fields[1]);
      final Double coins = reader.readDouble(fields[2]);
      final String outcomeDateTime = reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
      final String outcomeSourceName = reader.readString(fields[4]);
      final URI url = reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      // The list reader runs once per element and reads each one as a nested object, so the
      // resulting list keeps the response order.
      final List<CoinOutcomeTag> tags = reader.readList(fields[6], new ResponseReader.ListReader<CoinOutcomeTag>() {
        @Override
        public CoinOutcomeTag read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<CoinOutcomeTag>() {
            @Override
            public CoinOutcomeTag read(ResponseReader reader) {
              return tagMapper.map(reader);
            }
          });
        }
      });
      return new CoinOutcomeRecord(__typename, cash, coins, outcomeDateTime, outcomeSourceName, url, tags);
    }
  }
}
