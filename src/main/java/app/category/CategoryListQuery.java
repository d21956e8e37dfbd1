/*
 * Describes a GraphQL query that fetches the root categories of one category type, each with its
 * sub-categories, and parses the answer into immutable value objects. The constructor wraps the
 * required category type in Variables, and a client sends it using queryDocument, operationId,
 * variables and composeRequestBody. The response goes through responseFieldMapper: DataMapper
 * reads the aliased list, RootCategoryMapper builds each root and SubCategoryMapper builds each
 * child. The marshallers walk the same RESPONSE_FIELDS arrays in the same index order to write the
 * objects back out. Each value class caches its toString text and hash code after the first call.
 */
package app.category;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CategoryTypeEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
public final class CategoryListQuery implements ApolloOperation.Query<CategoryListQuery.Data, CategoryListQuery.Data, CategoryListQuery.Variables> {
  /**
   * The query asks for rootCategory under the alias rootCategories, and the response field in
   * Data.RESPONSE_FIELDS uses that alias as its response name. backgroundColor is requested only
   * at the root level, which is why SubCategory has no such field. Any change to the selected
   * fields here must be matched in the RESPONSE_FIELDS arrays, mappers and marshallers below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query categoryList($categoryType: CategoryTypeEnum!) {\n"
        + "  rootCategories: rootCategory(categoryType: $categoryType) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    coverUrl\n"
        + "    ctype\n"
        + "    backgroundColor\n"
        + "    subCategories {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      coverUrl\n"
        + "      ctype\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared by every instance; name() gives the operation name as written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "categoryList";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final CategoryListQuery.Variables variables;

  /**
   * categoryType is the only input and is marked non-null (!) in the query, so a null is rejected
   * here rather than when the request is sent.
   */
  public CategoryListQuery(@NotNull CategoryTypeEnum categoryType) {
    Utils.checkNotNull(categoryType, "categoryType == null");
    variables = new CategoryListQuery.Variables(categoryType);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Fixed id of this operation
  @Override
  public String operationId() {
    return "5af3ba22bbc50c69d38c6ae0933ca485b219c84f32be60b7cd08acf76a302e4b";
  }

  /**
   * Identity mapping, because the wrapped type equals the parsed type.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Delegates the request body to the library composer, which combines the operation with this
   * object's variables; the two flags choose whether a persisted-query id and the full document
   * are included.
   */
  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters);
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forList("rootCategories", "rootCategory", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
            .put("categoryType", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "categoryType")
                .build())
            .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries no value for rootCategories; callers must check before
     * iterating.
     */
    final @Nullable List<RootCategory> rootCategories;

    /**
     * Lazily filled by toString(). Because every field it reads is final, a value computed once
     * stays valid for that instance.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Kept separately from cachedHashCode because a computed hash may legitimately be 0, so 0
     * cannot mean "not yet computed".
     */
    private transient volatile boolean hashCodeCalculated;

    public Data(@Nullable List<RootCategory> rootCategories) {
      this.rootCategories = rootCategories;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Index 0 is the only entry in Data.RESPONSE_FIELDS. Each RootCategory writes itself
          // through its own marshaller, so nesting follows the object tree.
          writer.writeList(RESPONSE_FIELDS[0], rootCategories, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (RootCategory $item : (List<RootCategory>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public @Nullable List<RootCategory> rootCategories() {
      return this.rootCategories;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "rootCategories=" + rootCategories
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both lists are null or when the lists are equal element
        // by element, which relies on RootCategory.equals.
        return (this.rootCategories == null) ? (that.rootCategories == null) : this.rootCategories.equals(that.rootCategories);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and then reused. For example, with rootCategories null, h = 1 *
      // 1000003 = 1000003, then XOR 0 leaves 1000003.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= (rootCategories == null) ? 0 : rootCategories.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * A single mapper instance is reused for every element of the list instead of being created
       * per item.
       */
      final RootCategory.RootCategoryMapper rootCategoryMapper = new RootCategory.RootCategoryMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as a nested object and handed to rootCategoryMapper, so the order
        // of roots in the response is kept in the resulting list.
        final List<RootCategory> rootCategories = reader.readList(RESPONSE_FIELDS[0], new ResponseReader.ListReader<RootCategory>() {
          @Override
          public RootCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RootCategory>() {
              @Override
              public RootCategory read(ResponseReader reader) {
                return rootCategoryMapper.map(reader);
              }
            });
          }
        });
        return new Data(rootCategories);
      }
    }
  }

  public static class RootCategory {
    /**
     * The index of each entry is relied upon by marshaller() and RootCategoryMapper (0 typename
     * through 6 subCategories), so reordering this array breaks both. The false/true flags mark
     * which fields may be absent: coverUrl, backgroundColor and subCategories are optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("ctype", "ctype", null, false, Collections.emptyList()),
        ResponseField.forList("backgroundColor", "backgroundColor", null, true, Collections.emptyList()),
        ResponseField.forList("subCategories", "subCategories", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @NotNull String name;

    final @Nullable URI coverUrl;

    /**
     * Stored as the enum; the wire form is the enum's rawValue string, both when reading and when
     * writing.
     */
    final @NotNull CategoryTypeEnum ctype;

    /**
     * Each element is read and written as the COLOR custom scalar, yet it is held here as a
     * String.
     */
    final @Nullable List<String> backgroundColor;

    final @Nullable List<SubCategory> subCategories;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * typename, id, name and ctype are checked for null, so a response missing any of them fails
     * at construction. The optional fields are stored as given, including null.
     */
    public RootCategory(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable URI coverUrl, @NotNull CategoryTypeEnum ctype, @Nullable List<String> backgroundColor,
        @Nullable List<SubCategory> subCategories) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.coverUrl = coverUrl;
      this.ctype = Utils.checkNotNull(ctype, "ctype == null");
      this.backgroundColor = backgroundColor;
      this.subCategories = subCategories;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String name() {
      return this.name;
    }

    public @Nullable URI coverUrl() {
      return this.coverUrl;
    }

    public @NotNull CategoryTypeEnum ctype() {
      return this.ctype;
    }

    public @Nullable List<String> backgroundColor() {
      return this.backgroundColor;
    }

    public @Nullable List<SubCategory> subCategories() {
      return this.subCategories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
          writer.writeString(RESPONSE_FIELDS[2], name);
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], coverUrl);
          // ctype is written as its raw string, the same form RootCategoryMapper reads at index 4.
          writer.writeString(RESPONSE_FIELDS[4], ctype.rawValue());
          writer.writeList(RESPONSE_FIELDS[5], backgroundColor, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                // Items go through the COLOR custom type so the scalar adapter, not the plain
                // string writer, controls their serialized form.
                listItemWriter.writeCustom(CustomType.COLOR, $item);
              }
            }
          });
          writer.writeList(RESPONSE_FIELDS[6], subCategories, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (SubCategory $item : (List<SubCategory>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "RootCategory{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "coverUrl=" + coverUrl + ", "
          + "ctype=" + ctype + ", "
          + "backgroundColor=" + backgroundColor + ", "
          + "subCategories=" + subCategories
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RootCategory) {
        RootCategory that = (RootCategory) o;
        // The non-null fields are compared directly, while each nullable field counts as equal
        // when both sides are null. Nested lists compare element by element through
        // SubCategory.equals.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && (this.name.equals(that.name))
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && (this.ctype.equals(that.ctype))
         && ((this.backgroundColor == null) ? (that.backgroundColor == null) : this.backgroundColor.equals(that.backgroundColor))
         && ((this.subCategories == null) ? (that.subCategories == null) : this.subCategories.equals(that.subCategories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the seven fields is folded in as "multiply by 1000003, then XOR". Nullable fields
      // contribute 0 when null, so the result agrees with equals.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= ctype.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        h ^= (subCategories == null) ? 0 : subCategories.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class RootCategoryMapper implements ResponseFieldMapper<RootCategory> {
      /**
       * Shared across every sub-category list this mapper reads, so one instance serves all roots
       * parsed by this RootCategoryMapper.
       */
      final SubCategory.SubCategoryMapper subCategoryMapper = new SubCategory.SubCategoryMapper();

      @Override
      public RootCategory map(ResponseReader reader) {
        final String $typename = reader.readString(RESPONSE_FIELDS[0]);
        // The ID custom scalar is read through the registered adapter and cast to String. The cast
        // assumes the adapter yields a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String name = reader.readString(RESPONSE_FIELDS[2]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String ctype = reader.readString(RESPONSE_FIELDS[4]);
        final List<String> backgroundColor = reader.readList(RESPONSE_FIELDS[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // Each background color is read through the COLOR adapter and cast to String,
            // mirroring how marshaller() writes it.
            return (String)listItemReader.readCustomType(CustomType.COLOR);
          }
        });
        final List<SubCategory> subCategories = reader.readList(RESPONSE_FIELDS[6], new ResponseReader.ListReader<SubCategory>() {
          @Override
          public SubCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SubCategory>() {
              @Override
              public SubCategory read(ResponseReader reader) {
                return subCategoryMapper.map(reader);
              }
            });
          }
        });
        // A null ctype string is passed on as null, and the constructor's null check then rejects
        // it. A non-null string is converted with CategoryTypeEnum.safeValueOf.
        return new RootCategory($typename, id, name, coverUrl, ctype != null ? CategoryTypeEnum.safeValueOf(ctype) : null, backgroundColor, subCategories);
      }
    }
  }

  public static class SubCategory {
    /**
     * Same layout and index order as the first five entries of RootCategory.RESPONSE_FIELDS.
     * SubCategoryMapper and marshaller() index into it by position, from 0 to 4.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("ctype", "ctype", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @NotNull String name;

    final @Nullable URI coverUrl;

    /**
     * Required like the root's ctype; the wire value is the enum's raw string.
     */
    final @NotNull CategoryTypeEnum ctype;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * The same null rules as RootCategory apply: only coverUrl may be null.
     */
    public SubCategory(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable URI coverUrl, @NotNull CategoryTypeEnum ctype) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.coverUrl = coverUrl;
      this.ctype = Utils.checkNotNull(ctype, "ctype == null");
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
          writer.writeString(RESPONSE_FIELDS[2], name);
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], coverUrl);
          writer.writeString(RESPONSE_FIELDS[4], ctype.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "SubCategory{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "coverUrl=" + coverUrl + ", "
          + "ctype=" + ctype
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubCategory) {
        SubCategory that = (SubCategory) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && (this.name.equals(that.name))
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && (this.ctype.equals(that.ctype));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash covers five fields with the same multiply-XOR step as RootCategory, and a null
      // coverUrl contributes 0.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= ctype.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class SubCategoryMapper implements ResponseFieldMapper<SubCategory> {
      @Override
      public SubCategory map(ResponseReader reader) {
        final String $typename = reader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String name = reader.readString(RESPONSE_FIELDS[2]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String ctype = reader.readString(RESPONSE_FIELDS[4]);
        // Builds the child from the five fields read above. A missing ctype reaches the
        // constructor as null and is rejected there.
        return new SubCategory($typename, id, name, coverUrl, ctype != null ? CategoryTypeEnum.safeValueOf(ctype) : null);
      }
    }
  }

  /**
   * Carries the single categoryType argument in two forms: a map used by valueMap() and a
   * marshaller that writes its raw string.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final @NotNull CategoryTypeEnum categoryType;

    /**
     * LinkedHashMap keeps the variables in insertion order, so valueMap() lists them in a stable order.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

    Variables(@NotNull CategoryTypeEnum categoryType) {
      this.categoryType = categoryType;
      // The key must match the variableName in Data.RESPONSE_FIELDS and the $categoryType variable
      // in QUERY_DOCUMENT.
      this.variableValues.put("categoryType", categoryType);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables after construction.
      return Collections.unmodifiableMap(variableValues);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the enum's raw string, not the Java enum, because the request body carries the
          // GraphQL enum as text.
          writer.writeString("categoryType", categoryType.rawValue());
        }
      };
    }
  }
}
