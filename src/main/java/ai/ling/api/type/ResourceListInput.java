/*
 * Builds the GraphQL input for a resource list request and serializes its ID lists through
 * Apollo's list writer. childId and type are written as scalars, idSet is written as a list of ID
 * custom scalars on every call, and tracks and dalteNixVoices are written only when their Input
 * wrappers are defined. The Builder holds the lists by reference and build() passes them straight
 * to the instance. A list changed after build() therefore shows up in later marshalling.
 */
package ai.ling.api.type;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Input for requesting resources for a child. childId, type and idSet are required; tracks and
 * dalteNixVoices are optional.
 */
public final class ResourceListInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String childId;

  private final @NotNull ResourceEnum type;

  /**
   * Stored as given, not copied. Its element order is both what marshal writes and what equals
   * compares.
   */
  private final @NotNull List<String> idSet;

  private final com.apollographql.apollo.api.Input<List<String>> tracks;

  private final com.apollographql.apollo.api.Input<List<String>> dalteNixVoices;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  ResourceListInput(@NotNull String childId, @NotNull ResourceEnum type, @NotNull List<String> idSet,
      com.apollographql.apollo.api.Input<List<String>> tracks,
      com.apollographql.apollo.api.Input<List<String>> dalteNixVoices) {
    this.childId = childId;
    this.type = type;
    this.idSet = idSet;
    this.tracks = tracks;
    this.dalteNixVoices = dalteNixVoices;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        writer.writeCustom("childId", CustomType.ID, childId);
        writer.writeString("type", type.rawValue());
        // The ListWriter is a callback that the writer invokes when it emits the list, and each
        // element goes out as an ID custom scalar. An empty idSet therefore yields an empty list
        // rather than an omitted field.
        writer.writeList("idSet", new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
          @Override
          public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (final String $item : idSet) {
              listItemWriter.writeCustom(CustomType.ID, $item);
            }
          }
        });
        // When tracks is defined with a null list, writeList receives a null ListWriter and writes
        // an explicit null. When tracks is absent, the key is skipped entirely.
        if (tracks.defined) {
          writer.writeList("tracks", tracks.value != null ? new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : tracks.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        // This has the same three-way handling as tracks: absent omits the key, a defined null
        // writes null, and a list writes each element as an ID.
        if (dalteNixVoices.defined) {
          writer.writeList("dalteNixVoices", dalteNixVoices.value != null ? new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : dalteNixVoices.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResourceListInput) {
      ResourceListInput that = (ResourceListInput) o;
      return this.childId.equals(that.childId)
       && this.type.equals(that.type)
       && this.idSet.equals(that.idSet)
       && this.tracks.equals(that.tracks)
       && this.dalteNixVoices.equals(that.dalteNixVoices);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      // List hashCode is element-based, so two inputs holding equal lists in the same order hash
      // alike.
      h ^= idSet.hashCode();
      h *= 1000003;
      h ^= tracks.hashCode();
      h *= 1000003;
      h ^= dalteNixVoices.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String childId;

    private @NotNull ResourceEnum type;

    private @NotNull List<String> idSet;

    private com.apollographql.apollo.api.Input<List<String>> tracks = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<List<String>> dalteNixVoices = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder childId(@NotNull String childId) {
      this.childId = childId;
      return this;
    }

    public Builder type(@NotNull ResourceEnum type) {
      this.type = type;
      return this;
    }

    public Builder idSet(@NotNull List<String> idSet) {
      this.idSet = idSet;
      return this;
    }

    /**
     * fromNullable marks tracks as defined even for null, so calling tracks(null) sends an
     * explicit null instead of omitting the field.
     */
    public Builder tracks(@Nullable List<String> tracks) {
      this.tracks = com.apollographql.apollo.api.Input.fromNullable(tracks);
      return this;
    }

    public Builder dalteNixVoices(@Nullable List<String> dalteNixVoices) {
      this.dalteNixVoices = com.apollographql.apollo.api.Input.fromNullable(dalteNixVoices);
      return this;
    }

    /**
     * Only the three required fields are checked here; tracks and dalteNixVoices may stay absent.
     */
    public ResourceListInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(childId, "childId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(idSet, "idSet == null");
      return new ResourceListInput(childId, type, idSet, tracks, dalteNixVoices);
    }
  }
}
