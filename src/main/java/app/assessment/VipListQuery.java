/*
 * Describes one GraphQL read that fetches the VIP entries matching a list of VIP types and turns
 * the response into immutable value objects. The caller's type list becomes VipListVariables,
 * which the Apollo runtime reads along with this object's document, name and operation id to build
 * the request. Parsing runs VipListDataMapper over the optional vipList array and then
 * VipListItemMapper on each element. VipListItemFragmentsMapper hands each element's reader to the
 * shared VIP fragment mapper. The marshallers write the same tree back out, one list element at a
 * time, in list order.
 */
package app.assessment;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.VipTypeEnum;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.VipBaseInfoFragment;

public final class VipListQuery implements ApolloOperation.Query<VipListQuery.VipListData, VipListQuery.VipListData, VipListQuery.VipListVariables> {

  /**
   * Spreads the same two fragments that the single-entry VIP query uses; only the root field and
   * its list-typed variable differ. The aliases priceInfo and currencyType become the response
   * keys in place of cashInfo and currency.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query vipList($type: [VipTypeEnum]!) {\n"
      + "  vipList(type: $type) {\n"
      + "    __typename\n"
      + "    ... VipBaseInfoFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment VipBaseInfoFragment on Vip {\n"
      + "  __typename\n"
      + "  priceInfo: cashInfo {\n"
      + "    __typename\n"
      + "    ... PriceFrament\n"
      + "  }\n"
      + "  id\n"
      + "  type\n"
      + "  name\n"
      + "  describe\n"
      + "  link\n"
      + "}\n"
      + "fragment PriceFrament on CashInfo {\n"
      + "  __typename\n"
      + "  price\n"
      + "  originPrice\n"
      + "  currencyType: currency\n"
      + "  timeUnit\n"
      + "  timeCount\n"
      + "}");

  /**
   * A single shared instance returned by name(); its value matches the operation name in the
   * document.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "vipList";
    }
  };

  private final VipListVariables variables;

  /**
   * Only the list reference is checked, not its entries. A null entry is accepted here and later
   * written out as a null item.
   */
  public VipListQuery(@NotNull List<VipTypeEnum> type) {
    Utils.checkNotNull(type, "type == null");
    variables = new VipListVariables(type);
  }

  @Override
  public ResponseFieldMapper<VipListData> responseFieldMapper() {
    // Each call builds a new mapper, which in turn builds the item mapper and the fragment mapper.
    return new VipListData.VipListDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer reads this query's document, name, id and variables; the flags choose whether
    // the persisted-query id and the full document text are included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public VipListVariables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // A constant identifier for this operation, which the composer can send with the document text
    // or in its place.
    return "8e99e8da39c6cd98146724f24d61988a00c0ad623447c7dc13a2e42327193623";
  }

  @Override
  public VipListData wrapData(VipListData data) {
    // The data type and the wrapped type are the same class, so the parsed data passes through
    // unchanged.
    return data;
  }

  /**
   * Value object for one element of the vipList array, made of its __typename and the fragment
   * holder. Its fields are final, so the cached hash and string stay valid for the object's
   * lifetime.
   */
  public static class VipListItem {
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @NotNull private final VipListItem.VipListItemFragments fragments;

    /**
     * Null until toString() builds the string on its first call.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Needed as well as cachedHashCode, because a real hash of zero would otherwise look like a
     * hash that was never computed.
     */
    private transient volatile boolean hashCodeComputed;

    public VipListItem(@NotNull String typename,
        @NotNull VipListItem.VipListItemFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public VipListItem.VipListItemFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then the fragment fields into the same writer, which keeps
          // the element flat rather than nested under a fragment key.
          writer.writeString(fields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VipListItem) {
        VipListItem that = (VipListItem) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Mixing starts at 1 * 1000003; if typename.hashCode() were 1, the first xor would give
        // 1000002. That value is multiplied by 1000003 again, with int overflow wrapping, before
        // the fragments hash is xored in.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is written before the volatile flag, so a thread that reads the flag as true
        // also sees the stored hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Built once from the typename and the cached string of the fragment holder.
        cachedToString = "VipList{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class VipListItemMapper implements ResponseFieldMapper<VipListItem> {
      final VipListItem.VipListItemFragments.VipListItemFragmentsMapper fragmentsMapper = new VipListItem.VipListItemFragments.VipListItemFragmentsMapper();

      @Override
      public VipListItem map(ResponseReader reader) {
        // Both the typename and the fragment come from the reader of this one array element. A
        // missing typename then fails the constructor's "__typename == null" check.
        String typename = reader.readString(fields[0]);
        VipListItemFragments fragments = fragmentsMapper.map(reader);
        return new VipListItem(typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into each list element; the shared VIP fragment is the only one,
     * and it cannot be null.
     */
    public static class VipListItemFragments {
      @NotNull final VipBaseInfoFragment vipBaseInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public VipListItemFragments(@NotNull VipBaseInfoFragment vipBaseInfoFragment) {
        this.vipBaseInfoFragment = Utils.checkNotNull(vipBaseInfoFragment, "vipBaseInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller add its fields to the element's own
            // writer.
            writer.writeFragment(vipBaseInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public VipBaseInfoFragment vipBaseInfoFragment() {
        return vipBaseInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof VipListItemFragments) {
          VipListItemFragments that = (VipListItemFragments) o;
          return this.vipBaseInfoFragment.equals(that.vipBaseInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // With a single input the result is 1000003 ^ vipBaseInfoFragment.hashCode(), cached in
          // the same way as the outer item.
          int h = 1;
          h *= 1000003;
          h ^= vipBaseInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "vipBaseInfoFragment=" + vipBaseInfoFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class VipListItemFragmentsMapper implements ResponseFieldMapper<VipListItemFragments> {
        /**
         * The condition list is empty, so no typename condition is attached to this fragment read.
         */
        static final ResponseField[] fields = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final VipBaseInfoFragment.VipBaseInfoFragmentMapper fragmentMapper = new VipBaseInfoFragment.VipBaseInfoFragmentMapper();

        @Override
        @NotNull
        public VipListItemFragments map(ResponseReader reader) {
          // Reuses the one fragment mapper for every element. A null result is rejected by the
          // constructor with "vipBaseInfoFragment == null".
          VipBaseInfoFragment vipBaseInfoFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<VipBaseInfoFragment>() {
            @Override
            public VipBaseInfoFragment read(ResponseReader reader) {
              return fragmentMapper.map(reader);
            }
          });
          return new VipListItemFragments(vipBaseInfoFragment);
        }
      }
    }
  }

  /**
   * Root of the response, holding the optional list of matching VIP entries; the constructor
   * accepts a null list.
   */
  public static class VipListData implements Operation.Data {
    /**
     * The field's type argument is bound to the operation variable named type, not to a literal,
     * and the true flag marks the list as optional.
     */
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forList("vipList", "vipList", new UnmodifiableMapBuilder<String, Object>(1)
        .put("type", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "type").build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final List<VipListQuery.VipListItem> vipList;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public VipListData(@Nullable List<VipListQuery.VipListItem> vipList) {
      this.vipList = vipList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The library hands the list writer a raw List, so each item is cast back to VipListItem
          // and written as an object through its own marshaller, in list order.
          writer.writeList(fields[0], vipList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((VipListItem) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Nullable public List<VipListQuery.VipListItem> vipList() {
      return vipList;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VipListData) {
        VipListData that = (VipListData) o;
        // List equality compares elements pairwise in order, so the same entries in a different
        // order are not equal.
        return ((this.vipList == null) ? (that.vipList == null) : this.vipList.equals(that.vipList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // List.hashCode folds in each element's hash, and each of those is the cached VipListItem
        // hash.
        h ^= (vipList == null) ? 0 : vipList.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "vipList=" + vipList
          + "}";
      }
      return cachedToString;
    }

    public static final class VipListDataMapper implements ResponseFieldMapper<VipListData> {
      final VipListItem.VipListItemMapper vipListItemMapper = new VipListItem.VipListItemMapper();

      @Override
      public VipListData map(ResponseReader reader) {
        // The list reader runs once per array element. Each element is read as an object and
        // mapped by the one shared VipListItemMapper, so the order of the array is kept.
        List<VipListItem> vipList = reader.readList(fields[0], new ResponseReader.ListReader<VipListItem>() {
          @Override
          public VipListItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VipListItem>() {
              @Override
              public VipListItem read(ResponseReader reader) {
                return vipListItemMapper.map(reader);
              }
            });
          }
        });
        return new VipListData(vipList);
      }
    }
  }

  /**
   * Keeps the type list in two places: a field that the marshaller walks, and valueMap for lookups
   * by name.
   */
  public static final class VipListVariables extends Operation.Variables {
    @NotNull private final List<VipTypeEnum> type;

    /**
     * Insertion-ordered and transient; the constructor fills it with the one type entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and has no null check of its own; the query constructor checks the list
     * before it gets here.
     */
    VipListVariables(@NotNull List<VipTypeEnum> type) {
      this.type = type;
      this.valueMap.put("type", type);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("type", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (VipTypeEnum item : type) {
                // Each enum is sent as its raw string value, following the caller's order. A null
                // entry becomes a null item rather than being dropped.
                listItemWriter.writeString(item != null ? item.rawValue() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map; callers cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
