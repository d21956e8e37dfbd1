/*
 * Describes a GraphQL mutation with no variables that asks the server for the sign-in coin event
 * and turns the reply into immutable value objects. The Apollo client takes the query text,
 * operation id and name from the top-level methods, then parses the reply through
 * responseFieldMapper. LukaCoinCheckoutDataMapper steps into the signInEarnCoinsEvent object.
 * SignInEarnCoinsEventMapper reads its __typename and hands the same reader to FragmentsMapper,
 * which delegates to the fragment's own mapper. Marshallers walk the same tree the other way to
 * write a Data back out. Each value class caches toString and hashCode after first use.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;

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

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

import app.fragment.LukaCoinCheckoutFragment;

public final class LukaCoinCheckoutMutation implements ApolloOperation.Mutation<LukaCoinCheckoutMutation.Data, LukaCoinCheckoutMutation.Data, Operation.Variables> {
  /**
   * Minified once at class load. The fragment definition travels in the same document so the named
   * spread in the selection can resolve. The aliases isCheckedOut and rewardLukaCoinNum mean the
   * reply carries the server fields status and coins under those keys instead.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation lukaCoinCheckout {\n"
        + "  signInEarnCoinsEvent {\n"
        + "    __typename\n"
        + "    ... LukaCoinCheckoutFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment LukaCoinCheckoutFragment on SignInActivityStatus {\n"
        + "  __typename\n"
        + "  date\n"
        + "  isCheckedOut: status\n"
        + "  rewardLukaCoinNum: coins\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "lukaCoinCheckout";
    }
  };

  /**
   * The mutation takes no arguments, so the shared empty variables constant is used and the
   * request body carries no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean withOperationId, boolean rewriteQueryDocumentAsList,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All three flags are passed through unchanged to the Apollo composer, which builds the body
    // from this operation's document, id and variables.
    return OperationRequestBodyComposer.compose(this, withOperationId, rewriteQueryDocumentAsList, scalarTypeAdapters);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    return "029ffda09b8fb997b2884871da873d50110e4333996830374d74f8bbdf497db4";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is already the result type, so the same object is returned without wrapping.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper per call is cheap: it only holds nested mapper instances and keeps no parsed
    // state between reads.
    return new Data.LukaCoinCheckoutDataMapper();
  }

  /**
   * The signInEarnCoinsEvent object: its concrete __typename plus the fragment's fields, which sit
   * in the same JSON object and are kept in Fragments.
   */
  public static class SignInEarnCoinsEvent {
    /**
     * Only FIELDS[0] is read or written, for __typename; the fragment's fields go through
     * Fragments and its mapper instead.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    /**
     * Lazily filled caches: transient keeps them out of serialization and volatile makes a written
     * value visible to other threads. Two threads may both compute the value, but the inputs are
     * final so they get the same result.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SignInEarnCoinsEvent(@NotNull String typename, @NotNull Fragments fragments) {
      // checkNotNull throws with the given message, so a reply missing __typename or the fragment
      // fails at construction rather than later.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment marshaller write into the same writer, so
     * the output object stays flat, just as the mapper read it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], SignInEarnCoinsEvent.this.typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "SignInEarnCoinsEvent{"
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
      if (o instanceof SignInEarnCoinsEvent) {
        SignInEarnCoinsEvent that = (SignInEarnCoinsEvent) o;
        // Equality covers both fields, matching the fields mixed into hashCode.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in each field's hash in turn, so field order
      // changes the result; int overflow simply wraps. Computed once because both inputs are
      // final.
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
     * Holds the fragment view of the same JSON object; the fragment selects date, isCheckedOut and
     * rewardLukaCoinNum alongside __typename.
     */
    public static class Fragments {
      @NotNull
      final LukaCoinCheckoutFragment lukaCoinCheckoutFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull LukaCoinCheckoutFragment lukaCoinCheckoutFragment) {
        this.lukaCoinCheckoutFragment = Utils.checkNotNull(lukaCoinCheckoutFragment, "lukaCoinCheckoutFragment == null");
      }

      @NotNull
      public LukaCoinCheckoutFragment lukaCoinCheckoutFragment() {
        return this.lukaCoinCheckoutFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts the fragment's fields into the current object rather than a
            // nested one.
            writer.writeFragment(lukaCoinCheckoutFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "lukaCoinCheckoutFragment=" + lukaCoinCheckoutFragment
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
          return this.lukaCoinCheckoutFragment.equals(that.lukaCoinCheckoutFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // With one field the result is 1 * 1000003 = 1000003, XORed with the fragment's hash.
          int h = 1;
          h *= 1000003;
          h ^= lukaCoinCheckoutFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused on every map call.
         */
        final LukaCoinCheckoutFragment.LukaCoinCheckoutFragmentMapper lukaCoinCheckoutFragmentMapper = new LukaCoinCheckoutFragment.LukaCoinCheckoutFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // The reader is still positioned on the signInEarnCoinsEvent object, not a child of it.
          // A null result makes the Fragments constructor throw.
          final LukaCoinCheckoutFragment lukaCoinCheckoutFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<LukaCoinCheckoutFragment>() {
            @Override
            public LukaCoinCheckoutFragment read(ResponseReader reader) {
              return lukaCoinCheckoutFragmentMapper.map(reader);
            }
          });

          return new Fragments(lukaCoinCheckoutFragment);
        }
      }
    }

    public static final class SignInEarnCoinsEventMapper implements ResponseFieldMapper<SignInEarnCoinsEvent> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public SignInEarnCoinsEvent map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Both reads use the same reader on one JSON object, so the fragment sees the same fields
        // as __typename.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new SignInEarnCoinsEvent(typename, fragments);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only root field; the false flag marks it required, matching the checkNotNull in the
     * constructor.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("signInEarnCoinsEvent", "signInEarnCoinsEvent", null, false, Collections.emptyList())
    };

    @NotNull
    final SignInEarnCoinsEvent signInEarnCoinsEvent;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull SignInEarnCoinsEvent signInEarnCoinsEvent) {
      this.signInEarnCoinsEvent = Utils.checkNotNull(signInEarnCoinsEvent, "signInEarnCoinsEvent == null");
    }

    @NotNull
    public SignInEarnCoinsEvent signInEarnCoinsEvent() {
      return this.signInEarnCoinsEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Unlike the fragment, the event is written as a nested object under the
          // signInEarnCoinsEvent key.
          writer.writeObject(FIELDS[0], signInEarnCoinsEvent.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
            + "signInEarnCoinsEvent=" + signInEarnCoinsEvent
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.signInEarnCoinsEvent.equals(that.signInEarnCoinsEvent);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= signInEarnCoinsEvent.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class LukaCoinCheckoutDataMapper implements ResponseFieldMapper<Data> {
      final SignInEarnCoinsEvent.SignInEarnCoinsEventMapper signInEarnCoinsEventMapper = new SignInEarnCoinsEvent.SignInEarnCoinsEventMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject steps into the signInEarnCoinsEvent object and runs the nested mapper there;
        // if it comes back null, the Data constructor throws.
        final SignInEarnCoinsEvent signInEarnCoinsEvent = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SignInEarnCoinsEvent>() {
          @Override
          public SignInEarnCoinsEvent read(ResponseReader reader) {
            return signInEarnCoinsEventMapper.map(reader);
          }
        });

        return new Data(signInEarnCoinsEvent);
      }
    }
  }
}
