package app.category;

import ai.ling.api.type.CategoryTypeEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryListQuery implements n_2<CategoryListQuery.Data, CategoryListQuery.Data, CategoryListQuery.Variables> {
  public static final String QUERY_DOCUMENT = h_2.a(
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

  public static final m_2 OPERATION_NAME = new m_2() {
    @Override
    public String name() {
      return "categoryList";
    }
  };

  private final CategoryListQuery.Variables variables;

  /**
   * categoryType is required because the query declares $categoryType as non-null.
   */
  public CategoryListQuery(@NotNull CategoryTypeEnum categoryType) {
    o_2.b(categoryType, "categoryType == null");
    variables = new CategoryListQuery.Variables(categoryType);
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  // Fixed id of this operation
  @Override
  public String d() {
    return "5af3ba22bbc50c69d38c6ae0933ca485b219c84f32be60b7cd08acf76a302e4b";
  }

  @Override
  public Data e(Data data) {
    // The response type and the wrapped result type are both Data, so the parsed data is returned
    // unchanged.
    return data;
  }

  @Override
  public Variables f() {
    return variables;
  }

  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @Override
  public @NotNull ByteString c(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, autoPersist, withQueryDocument, scalarTypeAdapters);
  }

  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * Each entry is looked up by index in the marshaller and the mapper, so the order must not
     * change. The first name is the alias used in QUERY_DOCUMENT and the second is the schema
     * field, which is why the two differ here.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.f("rootCategories", "rootCategory", new com.apollographql.apollo.api.internal.n_2<String, Object>(1)
            .b("categoryType", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
                .b("kind", "Variable")
                .b("variableName", "categoryType")
                .a())
            .a(), true, Collections.emptyList())
    };

    final @Nullable List<RootCategory> rootCategories;

    /**
     * These caches assume the object never changes. A list passed to the constructor must not be
     * changed afterwards, or toString and hashCode will return stale values.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * A null list is kept as it is; equals, hashCode and toString all treat it as a distinct
     * value, not as an empty list.
     */
    public Data(@Nullable List<RootCategory> rootCategories) {
      this.rootCategories = rootCategories;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.h(RESPONSE_FIELDS[0], rootCategories, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              for (RootCategory $item : (List<RootCategory>) items) {
                listItemWriter.a($item.marshaller());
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
        return (this.rootCategories == null) ? (that.rootCategories == null) : this.rootCategories.equals(that.rootCategories);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed". If
      // two threads race, both compute the same value, which is harmless.
      if (!hashCodeCalculated) {
        int h = 1;
        // With rootCategories null, h = 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (rootCategories == null) ? 0 : rootCategories.hashCode();
        // The value is written before the volatile flag, so a thread that sees the flag set also
        // sees the value.
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements j_2<Data> {
      final RootCategory.RootCategoryMapper rootCategoryMapper = new RootCategory.RootCategoryMapper();

      @Override
      public Data a(l_2 reader) {
        // Each list item is read as a nested object through rootCategoryMapper. A missing list is
        // passed on as null.
        final List<RootCategory> rootCategories = reader.d(RESPONSE_FIELDS[0], new l_2.b_2<RootCategory>() {
          @Override
          public RootCategory a(l_2.a_2 listItemReader) {
            return listItemReader.b(new l_2.c_2<RootCategory>() {
              @Override
              public RootCategory a(l_2 reader) {
                return rootCategoryMapper.a(reader);
              }
            });
          }
        });
        return new Data(rootCategories);
      }
    }
  }

  public static class RootCategory {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.h("name", "name", null, false, Collections.emptyList()),
        ResponseField.b("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.h("ctype", "ctype", null, false, Collections.emptyList()),
        ResponseField.f("backgroundColor", "backgroundColor", null, true, Collections.emptyList()),
        ResponseField.f("subCategories", "subCategories", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @NotNull String name;

    final @Nullable URI coverUrl;

    final @NotNull CategoryTypeEnum ctype;

    final @Nullable List<String> backgroundColor;

    final @Nullable List<SubCategory> subCategories;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public RootCategory(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable URI coverUrl, @NotNull CategoryTypeEnum ctype, @Nullable List<String> backgroundColor,
        @Nullable List<SubCategory> subCategories) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.name = o_2.b(name, "name == null");
      this.coverUrl = coverUrl;
      this.ctype = o_2.b(ctype, "ctype == null");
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

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          // id and coverUrl are custom scalars, so they go through the scalar-aware overload and
          // need the cast to the subtype.
          writer.a((ResponseField.d_2) RESPONSE_FIELDS[1], id);
          writer.b(RESPONSE_FIELDS[2], name);
          writer.a((ResponseField.d_2) RESPONSE_FIELDS[3], coverUrl);
          // The enum is written as its raw value, the same form the mapper reads back with
          // safeValueOf.
          writer.b(RESPONSE_FIELDS[4], ctype.rawValue());
          writer.h(RESPONSE_FIELDS[5], backgroundColor, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              for (Object $item : items) {
                // Each colour is written as the COLOR custom scalar, matching the type the mapper
                // reads the items with.
                listItemWriter.c(CustomType.COLOR, $item);
              }
            }
          });
          writer.h(RESPONSE_FIELDS[6], subCategories, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              for (SubCategory $item : (List<SubCategory>) items) {
                listItemWriter.a($item.marshaller());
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
      // Each field is folded in as h = h * 1000003 ^ fieldHash, in the same order as equals
      // compares them. A null field contributes 0.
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

    public static final class RootCategoryMapper implements j_2<RootCategory> {
      final SubCategory.SubCategoryMapper subCategoryMapper = new SubCategory.SubCategoryMapper();

      @Override
      public RootCategory a(l_2 reader) {
        // Reads follow RESPONSE_FIELDS index for index. id and coverUrl come back through their
        // custom scalar types and are cast to String and URI.
        final String $typename = reader.h(RESPONSE_FIELDS[0]);
        final String id = (String) reader.e((ResponseField.d_2) RESPONSE_FIELDS[1]);
        final String name = reader.h(RESPONSE_FIELDS[2]);
        final URI coverUrl = (URI) reader.e((ResponseField.d_2) RESPONSE_FIELDS[3]);
        final String ctype = reader.h(RESPONSE_FIELDS[4]);
        final List<String> backgroundColor = reader.d(RESPONSE_FIELDS[5], new l_2.b_2<String>() {
          @Override
          public String a(l_2.a_2 listItemReader) {
            return (String)listItemReader.a(CustomType.COLOR);
          }
        });
        final List<SubCategory> subCategories = reader.d(RESPONSE_FIELDS[6], new l_2.b_2<SubCategory>() {
          @Override
          public SubCategory a(l_2.a_2 listItemReader) {
            return listItemReader.b(new l_2.c_2<SubCategory>() {
              @Override
              public SubCategory a(l_2 reader) {
                return subCategoryMapper.a(reader);
              }
            });
          }
        });
        // safeValueOf is only called with a non-null raw value. A missing ctype reaches the
        // constructor as null.
        return new RootCategory($typename, id, name, coverUrl, ctype != null ? CategoryTypeEnum.safeValueOf(ctype) : null, backgroundColor, subCategories);
      }
    }
  }

  public static class SubCategory {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.h("name", "name", null, false, Collections.emptyList()),
        ResponseField.b("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.h("ctype", "ctype", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @NotNull String name;

    final @Nullable URI coverUrl;

    final @NotNull CategoryTypeEnum ctype;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public SubCategory(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable URI coverUrl, @NotNull CategoryTypeEnum ctype) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.name = o_2.b(name, "name == null");
      this.coverUrl = coverUrl;
      this.ctype = o_2.b(ctype, "ctype == null");
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String name() {
      return this.name;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.a((ResponseField.d_2) RESPONSE_FIELDS[1], id);
          writer.b(RESPONSE_FIELDS[2], name);
          // A null coverUrl is allowed here, because the field is declared nullable in
          // RESPONSE_FIELDS.
          writer.a((ResponseField.d_2) RESPONSE_FIELDS[3], coverUrl);
          writer.b(RESPONSE_FIELDS[4], ctype.rawValue());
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

    public static final class SubCategoryMapper implements j_2<SubCategory> {
      @Override
      public SubCategory a(l_2 reader) {
        final String $typename = reader.h(RESPONSE_FIELDS[0]);
        final String id = (String) reader.e((ResponseField.d_2) RESPONSE_FIELDS[1]);
        final String name = reader.h(RESPONSE_FIELDS[2]);
        final URI coverUrl = (URI) reader.e((ResponseField.d_2) RESPONSE_FIELDS[3]);
        final String ctype = reader.h(RESPONSE_FIELDS[4]);
        // As in RootCategory, a missing ctype is passed on as null rather than converted.
        return new SubCategory($typename, id, name, coverUrl, ctype != null ? CategoryTypeEnum.safeValueOf(ctype) : null);
      }
    }
  }

  /**
   * Holds the single required query variable. The map and the writer must use the same name as
   * $categoryType in QUERY_DOCUMENT.
   */
  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    private final @NotNull CategoryTypeEnum categoryType;

    /**
     * LinkedHashMap keeps the variables in insertion order, so c() lists them in a stable order.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

    Variables(@NotNull CategoryTypeEnum categoryType) {
      this.categoryType = categoryType;
      this.variableValues.put("categoryType", categoryType);
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view, so they cannot alter the values sent with this query.
      return Collections.unmodifiableMap(variableValues);
    }

    @Override
    public com.apollographql.apollo.api.internal.e_2 b() {
      return new com.apollographql.apollo.api.internal.e_2() {
        @Override
        public void a(f_2 writer) throws IOException {
          // The raw value is sent, not the enum constant, because that is the form the query
          // variable declares.
          writer.a("categoryType", categoryType.rawValue());
        }
      };
    }
  }
}
