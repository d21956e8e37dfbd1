/*
 * Gives every implementing operation one parse path and one body-composition path. Each parse
 * overload funnels into the BufferedSource one with explicit adapters, and each compose overload
 * funnels into the one with explicit adapters. Operations pick up these defaults by implementing
 * the nested Query or Mutation interface.
 */
package ai.ling.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The members of Operation that are the same for every generated operation: a response is parsed
 * through the operation's own responseFieldMapper, and the request body is composed from its
 * document and variables. Each operation keeps its own composeRequestBody(boolean, boolean, ...).
 */
public interface ApolloOperation<D extends Operation.Data, T, V extends Operation.Variables> extends Operation<D, T, V> {

  @Override @NotNull
  default Response<T> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The operation itself is passed as the mapping source, so the result type T comes from its
    // own field mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override @NotNull
  default Response<T> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so this overload reuses the
    // source-based parse.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override @NotNull
  default Response<T> parse(@NotNull BufferedSource source) throws IOException {
    // Without explicit adapters, custom scalars are handled by ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override @NotNull
  default Response<T> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override @NotNull
  default ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The false argument leaves automatic persisted queries off and the true argument keeps the
    // query document in the body, so the full query text is always sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override @NotNull
  default ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Generated queries implement this to be both a library Query and an ApolloOperation at once.
   */
  interface Query<D extends Operation.Data, T, V extends Operation.Variables>
      extends com.apollographql.apollo.api.Query<D, T, V>, ApolloOperation<D, T, V> {
  }

  interface Mutation<D extends Operation.Data, T, V extends Operation.Variables>
      extends com.apollographql.apollo.api.Mutation<D, T, V>, ApolloOperation<D, T, V> {
  }
}
