/*
 * Declares custom scalar types for the Apollo client. Each constant pairs a schema type name with
 * the Java class name its values map to. typeName() gives the schema name and className() the
 * fully qualified Java class. Every scalar maps to java.lang.String except URI, which maps to
 * java.net.URI.
 */
package ai.ling.api.type;

import com.apollographql.apollo.api.ScalarType;
import org.jetbrains.annotations.NotNull;

/**
 * Custom scalar types
 *
 */
public enum CustomType implements ScalarType {
  COLOR {
    @NotNull @Override public String typeName() {
      return "Color";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  DATE {
    @NotNull @Override public String typeName() {
      return "Date";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  DATETIME {
    @NotNull @Override public String typeName() {
      return "DateTime";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  ID {
    @NotNull @Override public String typeName() {
      return "ID";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  ISBN {
    @NotNull @Override public String typeName() {
      return "ISBN";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  LOCALE {
    @NotNull @Override public String typeName() {
      return "Locale";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  REGION {
    @NotNull @Override public String typeName() {
      return "Region";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  TIME {
    @NotNull @Override public String typeName() {
      return "Time";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  TIMEZONE {
    @NotNull @Override public String typeName() {
      return "Timezone";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  },

  /**
   * URI is the only constant whose className() reports java.net.URI rather than java.lang.String,
   * so code reading its values sees a different class from every other scalar here.
   */
  URI {
    @NotNull @Override public String typeName() {
      return "URI";
    }

    @NotNull @Override public String className() {
      return "java.net.URI";
    }
  },

  UUID {
    @NotNull @Override public String typeName() {
      return "UUID";
    }

    @NotNull @Override public String className() {
      return "java.lang.String";
    }
  };

  /**
   * Both methods are abstract, so every constant body must override them. A new constant without
   * both overrides will not compile.
   */
  @NotNull @Override public abstract String typeName();

  @NotNull @Override public abstract String className();
}
