/*
 * Requests the popups list without variables and maps each element into a Popup. Each Popup keeps
 * its __typename and a PopupFragment read by that fragment's own mapper. The document carries the
 * definitions of PopupFragment and of the button and image fragments it spreads, so the server can
 * expand every spread. DataMapper reads the list through Popup.PopupMapper, and the marshallers
 * write Data back out using the same FIELDS arrays, so their order binds reading and writing
 * together.
 */
package query;

import ai.ling.api.ApolloOperation;

import app.fragment.PopupFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The popups the app shows on start, each read through PopupFragment as the bookshelf's popups are.
 */
public final class GetPopupsQuery implements ApolloOperation.Query<GetPopupsQuery.Data, GetPopupsQuery.Data, Operation.Variables> {
  /**
   * Minified once, when the class loads. Every fragment spread named inside the document has its
   * definition below it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getPopups {\n"
      + "  popups {\n"
      + "    __typename\n"
      + "    ...PopupFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment PopupFragment on Popup {\n"
      + "  __typename\n"
      + "  id\n"
      + "  type\n"
      + "  title\n"
      + "  content\n"
      + "  isForce\n"
      + "  canBeClosed\n"
      + "  buttons {\n"
      + "    __typename\n"
      + "    ...PopupButtonFragment\n"
      + "  }\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ...PopupImageFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment PopupButtonFragment on PopupButton {\n"
      + "  __typename\n"
      + "  type\n"
      + "  name\n"
      + "  url\n"
      + "}\n"
      + "fragment PopupImageFragment on PopupImage {\n"
      + "  __typename\n"
      + "  src\n"
      + "  url\n"
      + "}"
  );

  /**
   * Shared by all instances; the name matches the document's operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getPopups";
    }
  };

  /**
   * The query takes no variables, so the shared empty set is returned for every request.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Builds the body from this query's document, operation id and empty variables.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Raw and wrapped data are one type, so the data passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A fixed string, returned for every request, that the composer uses as this operation's handle.
   */
  @Override
  public String operationId() {
    return "71797510a2c12e2a4c1b65f9ee4d9b533fbe1b6ed1ed7f425f78c0a84347c9f5";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * The top-level reply: the popups list, or null.
   */
  public static class Data implements Operation.Data {
    /**
     * The true flag lets popups be null as a whole, in which case popups() returns null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forList("popups", "popups", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<Popup> popups;

    /**
     * Stores the list as given, including null.
     */
    public Data(@Nullable List<Popup> popups) {
      this.popups = popups;
    }

    @Nullable
    public List<Popup> popups() {
      return this.popups;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as an object, and a null element is written as null.
          writer.writeList(FIELDS[0], popups, new ResponseWriter.ListWriter<Popup>() {
            @Override
            public void write(List<? extends Popup> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Popup item : items) {
                listItemWriter.writeObject(item != null ? item.marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "Data{popups=" + popups + "}";
    }

    /**
     * One popupMapper serves every element of the list.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Popup.PopupMapper popupMapper = new Popup.PopupMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object by the shared popupMapper.
        final List<Popup> popups = reader.readList(FIELDS[0], new ResponseReader.ListReader<Popup>() {
          @Override
          public Popup read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Popup>() {
              @Override
              public Popup read(ResponseReader reader) {
                return popupMapper.map(reader);
              }
            });
          }
        });
        return new Data(popups);
      }
    }
  }

  public static class Popup {
    /**
     * Index 0 reads __typename. Index 1 is the fragment entry, which reads PopupFragment's fields
     * from the same object rather than from a nested one.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    /**
     * A null typename throws here. A null fragment has already thrown inside Fragments.
     */
    public Popup(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Callers reach the popup data only through this accessor, as fragments().popupFragment().
     */
    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields at this element's level, next to __typename.
          writer.writeFragment(fragments.popupFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "Popup{__typename=" + typename + ", popupFragment=" + fragments.popupFragment + "}";
    }

    /**
     * Holds the fragment data; its constructor throws on a null PopupFragment.
     */
    public static class Fragments {
      @NotNull
      final PopupFragment popupFragment;

      public Fragments(@NotNull PopupFragment popupFragment) {
        this.popupFragment = Utils.checkNotNull(popupFragment, "popupFragment == null");
      }

      @NotNull
      public PopupFragment popupFragment() {
        return this.popupFragment;
      }
    }

    public static final class PopupMapper implements ResponseFieldMapper<Popup> {
      /**
       * Created once per PopupMapper and reused for every element it maps.
       */
      final PopupFragment.PopupFragmentMapper popupFragmentMapper = new PopupFragment.PopupFragmentMapper();

      @Override
      public Popup map(ResponseReader reader) {
        // Reads __typename first and then the fragment, in FIELDS order.
        final String typename = reader.readString(FIELDS[0]);
        final PopupFragment popupFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<PopupFragment>() {
          @Override
          public PopupFragment read(ResponseReader reader) {
            return popupFragmentMapper.map(reader);
          }
        });
        // Wraps the fragment in Fragments, so Fragments' null check applies as well.
        return new Popup(typename, new Fragments(popupFragment));
      }
    }
  }
}
