/*
 * Holds one coin-credit record from an Apollo GraphQL response and converts it in both directions.
 * LukaCoinCreditFragmentMapper reads each FIELDS entry from a ResponseReader, builds the nested
 * CashInfo through CashInfoMapper, which builds Fragments and then a PriceFragment, and passes
 * everything to the constructor. marshaller() writes the same values back to a ResponseWriter in
 * the same FIELDS order, so both directions depend on that array's index order. Every data field
 * is final, which lets toString and hashCode compute once and cache their result.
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

public class LukaCoinCreditFragment {
  /**
   * Each entry pairs the response key with the schema field it comes from: collectionId is read
   * from "id", creditId from "productId", lukaCoinCredit from "coins" and extraFreeLukaCoin from
   * "presentCoins". The boolean marks whether the value may be null, and here only presentCoins
   * may be. The mapper and the marshaller both address these entries by index, so reordering them
   * breaks both.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("collectionId", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("creditId", "productId", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forDouble("lukaCoinCredit", "coins", null, false, Collections.emptyList()),
      ResponseField.forDouble("extraFreeLukaCoin", "presentCoins", null, true, Collections.emptyList()),
      ResponseField.forObject("cashInfo", "cashInfo", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String collectionId;

  @NotNull
  final String creditId;

  final double lukaCoinCredit;

  /**
   * A boxed Double because presentCoins may be null, unlike coins, which is held as a primitive
   * and so can never be null.
   */
  @Nullable
  final Double extraFreeLukaCoin;

  @NotNull
  final CashInfo cashInfo;

  /**
   * The three caches are transient so they stay out of serialized form, and volatile so another
   * thread sees a finished value. A race at worst computes the same result twice.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Rejects null for every reference field except extraFreeLukaCoin, throwing with the given
   * message. The primitive lukaCoinCredit needs no check.
   */
  public LukaCoinCreditFragment(@NotNull String typename, @NotNull String collectionId, @NotNull String creditId, double lukaCoinCredit, @Nullable Double extraFreeLukaCoin, @NotNull CashInfo cashInfo) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.collectionId = Utils.checkNotNull(collectionId, "collectionId == null");
    this.creditId = Utils.checkNotNull(creditId, "creditId == null");
    this.lukaCoinCredit = lukaCoinCredit;
    this.extraFreeLukaCoin = extraFreeLukaCoin;
    this.cashInfo = Utils.checkNotNull(cashInfo, "cashInfo == null");
  }

  @NotNull
  public String collectionId() {
    return this.collectionId;
  }

  @NotNull
  public String creditId() {
    return this.creditId;
  }

  public double lukaCoinCredit() {
    return this.lukaCoinCredit;
  }

  @Nullable
  public Double extraFreeLukaCoin() {
    return this.extraFreeLukaCoin;
  }

  @NotNull
  public CashInfo cashInfo() {
    return this.cashInfo;
  }

  /**
   * Writes in FIELDS order. The two ID values go through writeCustom so the CustomType.ID adapter
   * handles them, and cashInfo is written as a nested object through its own marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], collectionId);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], creditId);
        writer.writeDouble(FIELDS[3], lukaCoinCredit);
        writer.writeDouble(FIELDS[4], extraFreeLukaCoin);
        writer.writeObject(FIELDS[5], cashInfo.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // The string is built on first use only. This is valid because none of the fields it shows can
    // change afterward.
    if (cachedToString == null) {
      cachedToString = "LukaCoinCreditFragment{"
        + "__typename=" + typename + ", "
        + "collectionId=" + collectionId + ", "
        + "creditId=" + creditId + ", "
        + "lukaCoinCredit=" + lukaCoinCredit + ", "
        + "extraFreeLukaCoin=" + extraFreeLukaCoin + ", "
        + "cashInfo=" + cashInfo
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LukaCoinCreditFragment) {
      LukaCoinCreditFragment that = (LukaCoinCreditFragment) o;
      // Comparing the doubles by their bit patterns makes NaN equal to NaN and keeps 0.0 apart
      // from -0.0. This matches Double.hashCode, which hashCode relies on, so equal objects always
      // hash alike.
      return this.typename.equals(that.typename)
       && this.collectionId.equals(that.collectionId)
       && this.creditId.equals(that.creditId)
       && Double.doubleToLongBits(this.lukaCoinCredit) == Double.doubleToLongBits(that.lukaCoinCredit)
       && (this.extraFreeLukaCoin == null ? that.extraFreeLukaCoin == null : this.extraFreeLukaCoin.equals(that.extraFreeLukaCoin))
       && this.cashInfo.equals(that.cashInfo);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field in declaration order multiplies by 1000003 and then XORs in
    // that field's hash. Overflow wraps silently. For example, the first step gives 1000003 ^
    // typename.hashCode(). A null extraFreeLukaCoin contributes 0. The flag is written after
    // cachedHashCode, so a thread that sees it set also sees the stored hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= collectionId.hashCode();
      h *= 1000003;
      h ^= creditId.hashCode();
      h *= 1000003;
      h ^= Double.valueOf(lukaCoinCredit).hashCode();
      h *= 1000003;
      h ^= (extraFreeLukaCoin == null) ? 0 : extraFreeLukaCoin.hashCode();
      h *= 1000003;
      h ^= cashInfo.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static final class LukaCoinCreditFragmentMapper implements ResponseFieldMapper<LukaCoinCreditFragment> {
    /**
     * Created once per mapper and reused for every nested cashInfo object that this mapper reads.
     */
    final CashInfo.CashInfoMapper cashInfoMapper = new CashInfo.CashInfoMapper();

    @Override
    public LukaCoinCreditFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final String collectionId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String creditId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      // coins is declared non-null, so the boxed value from the reader is unboxed straight into
      // the primitive.
      final double lukaCoinCredit = reader.readDouble(FIELDS[3]);
      final Double extraFreeLukaCoin = reader.readDouble(FIELDS[4]);
      // readObject descends into the cashInfo sub-object and hands its reader to the callback.
      // CashInfoMapper therefore sees only that object's fields.
      final CashInfo cashInfo = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<CashInfo>() {
        @Override
        public CashInfo read(ResponseReader reader) {
          return cashInfoMapper.map(reader);
        }
      });
      return new LukaCoinCreditFragment(typename, collectionId, creditId, lukaCoinCredit, extraFreeLukaCoin, cashInfo);
    }
  }

  /**
   * Wraps the nested cashInfo object. It carries its own __typename, and all of its other content
   * is delegated to Fragments.
   */
  public static class CashInfo {
    /**
     * Only index 0 is read or written by this class.
     */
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

    public CashInfo(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields go into the same writer as __typename, so they appear flat
          // inside the cashInfo object rather than as a further nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CashInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CashInfo) {
        CashInfo that = (CashInfo) o;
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

    public static final class CashInfoMapper implements ResponseFieldMapper<CashInfo> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public CashInfo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Receives the same reader that has just read __typename, because the fragment's fields
        // live at the same level of the cashInfo object.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new CashInfo(typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into cashInfo. Here there is exactly one, a PriceFragment.
     */
    public static class Fragments {
      @NotNull
      final PriceFragment priceFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull PriceFragment priceFragment) {
        this.priceFragment = Utils.checkNotNull(priceFragment, "priceFrament == null");
      }

      @NotNull
      public PriceFragment priceFragment() {
        return this.priceFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(priceFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "priceFrament=" + priceFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.priceFragment.equals(that.priceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          // With a single field the hash is (1 * 1000003) ^ priceFragment.hashCode(). For example,
          // it is 1000003 when that hash is 0.
          h *= 1000003;
          h ^= priceFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry is keyed on __typename, the key readFragment uses to pick the
         * fragment's contents.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename",
                Collections.emptyList())
        };

        final PriceFragment.PriceFragmentMapper priceFragmentMapper = new PriceFragment.PriceFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // The callback delegates to one reused PriceFragmentMapper. Its result must be non-null,
          // or the Fragments constructor throws.
          PriceFragment priceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PriceFragment>() {
            @Override
            public PriceFragment read(ResponseReader reader) {
              return priceFragmentMapper.map(reader);
            }
          });
          return new Fragments(priceFragment);
        }
      }
    }
  }
}
