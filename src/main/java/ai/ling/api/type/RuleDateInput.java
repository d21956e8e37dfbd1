/*
 * Assembles the GraphQL input for a rule start request and writes it field by field for Apollo.
 * ruleId and startDate are plain strings checked in build(), while activityId and dalteNixGroupIds
 * sit in Input wrappers that start absent in the Builder. marshal writes activityId first when it
 * is defined, then the two required fields, then the group ID list when it is defined. IDs go out
 * as the ID custom scalar and startDate as the DATETIME custom scalar. equals and the cached
 * hashCode cover all four fields.
 */
package ai.ling.api.type;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ruleId and startDate are required. activityId and dalteNixGroupIds are optional and are
 * omitted while absent.
 */
public final class RuleDateInput implements com.apollographql.apollo.api.InputType {
  private final com.apollographql.apollo.api.Input<String> activityId;

  private final @NotNull String ruleId;

  private final @NotNull String startDate;

  private final com.apollographql.apollo.api.Input<List<String>> dalteNixGroupIds;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  RuleDateInput(com.apollographql.apollo.api.Input<String> activityId, @NotNull String ruleId,
      @NotNull String startDate, com.apollographql.apollo.api.Input<List<String>> dalteNixGroupIds) {
    this.activityId = activityId;
    this.ruleId = ruleId;
    this.startDate = startDate;
    this.dalteNixGroupIds = dalteNixGroupIds;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        if (activityId.defined) {
          // A defined wrapper with a null value writes an explicit null ID, while an absent one
          // writes no key at all.
          writer.writeCustom("activityId", CustomType.ID, activityId.value != null ? activityId.value : null);
        }
        writer.writeCustom("ruleId", CustomType.ID, ruleId);
        // startDate stays a String in this class and is handed unparsed to the DATETIME custom
        // scalar, so no date validation happens here.
        writer.writeCustom("startDate", CustomType.DATETIME, startDate);
        if (dalteNixGroupIds.defined) {
          // A defined null list is sent as null through a null ListWriter. Otherwise, when the
          // writer calls back, each group ID is written as an ID custom scalar.
          writer.writeList("dalteNixGroupIds", dalteNixGroupIds.value != null ? new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : dalteNixGroupIds.value) {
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
    if (o instanceof RuleDateInput) {
      RuleDateInput that = (RuleDateInput) o;
      return this.activityId.equals(that.activityId)
       && this.ruleId.equals(that.ruleId)
       && this.startDate.equals(that.startDate)
       && this.dalteNixGroupIds.equals(that.dalteNixGroupIds);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes the activityId wrapper in first, so inputs that differ only in whether
    // activityId is absent or null depend on the wrapper's own hashCode to tell them apart.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= activityId.hashCode();
      h *= 1000003;
      h ^= ruleId.hashCode();
      h *= 1000003;
      h ^= startDate.hashCode();
      h *= 1000003;
      h ^= dalteNixGroupIds.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.apollographql.apollo.api.Input<String> activityId = com.apollographql.apollo.api.Input.absent();

    private @NotNull String ruleId;

    private @NotNull String startDate;

    private com.apollographql.apollo.api.Input<List<String>> dalteNixGroupIds = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    /**
     * 活动id
     */
    public Builder activityId(@Nullable String activityId) {
      // fromNullable marks the field as defined even for null, so activityId(null) sends an
      // explicit null instead of omitting the key.
      this.activityId = com.apollographql.apollo.api.Input.fromNullable(activityId);
      return this;
    }

    /**
     * 规则id
     */
    public Builder ruleId(@NotNull String ruleId) {
      this.ruleId = ruleId;
      return this;
    }

    /**
     * 规则开始时间
     */
    public Builder startDate(@NotNull String startDate) {
      this.startDate = startDate;
      return this;
    }

    /**
     * 绘本系列id列表
     */
    public Builder dalteNixGroupIds(@Nullable List<String> dalteNixGroupIds) {
      // The caller's list itself is kept, not a copy, so later changes to it show up when marshal
      // runs.
      this.dalteNixGroupIds = com.apollographql.apollo.api.Input.fromNullable(dalteNixGroupIds);
      return this;
    }

    /**
     * Only ruleId and startDate are checked, in that order. Both optional fields may still be
     * absent.
     */
    public RuleDateInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(ruleId, "ruleId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(startDate, "startDate == null");
      return new RuleDateInput(activityId, ruleId, startDate, dalteNixGroupIds);
    }
  }
}
