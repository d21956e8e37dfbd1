/*
 * Describes one course slot for a class schedule request. All five fields are required, so build()
 * refuses any null and the marshaller writes every field on each call, with no optional handling.
 * IDs and times go through custom scalars, and the two enums are sent as their raw strings.
 * Equality and the cached hash cover all five fields, so two slots for the same course on
 * different weekdays differ.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * One course of a class schedule: the resource, the weekday and the time span it plays in.
 */
public final class ClassScheduleContentInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String courseId;

  private final @NotNull String startTime;

  private final @NotNull String endTime;

  private final @NotNull WeekEnum week;

  private final @NotNull ClassScheduleResourceEnum resourceType;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  ClassScheduleContentInput(@NotNull String courseId, @NotNull String startTime, @NotNull String endTime, @NotNull WeekEnum week, @NotNull ClassScheduleResourceEnum resourceType) {
    this.courseId = courseId;
    this.startTime = startTime;
    this.endTime = endTime;
    this.week = week;
    this.resourceType = resourceType;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        // courseId is sent through the ID custom scalar rather than as a plain string.
        writer.writeCustom("courseId", CustomType.ID, courseId);
        // startTime and endTime stay strings here, and the TIME scalar's adapter decides how they
        // are encoded; nothing here checks that start comes before end.
        writer.writeCustom("startTime", CustomType.TIME, startTime);
        writer.writeCustom("endTime", CustomType.TIME, endTime);
        writer.writeString("week", week != null ? week.rawValue() : null);
        // For example resourceType ALBUM is written as the string "ALBUM".
        writer.writeString("resourceType", resourceType != null ? resourceType.rawValue() : null);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClassScheduleContentInput) {
      ClassScheduleContentInput that = (ClassScheduleContentInput) o;
      // Enum fields are compared with equals, which for enum constants is identity.
      return this.courseId.equals(that.courseId)
       && this.startTime.equals(that.startTime)
       && this.endTime.equals(that.endTime)
       && this.week.equals(that.week)
       && this.resourceType.equals(that.resourceType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-XOR rounds: h starts at 1, is multiplied by 1000003 and XORed with each
    // field's hash in declaration order, so field order affects the result.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= courseId.hashCode();
      h *= 1000003;
      h ^= startTime.hashCode();
      h *= 1000003;
      h ^= endTime.hashCode();
      h *= 1000003;
      h ^= week.hashCode();
      h *= 1000003;
      h ^= resourceType.hashCode();
      cachedHashCode = h;
      // The flag is set after the value, so a reader that sees it true gets the finished hash.
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String courseId;

    private @NotNull String startTime;

    private @NotNull String endTime;

    private @NotNull WeekEnum week;

    private @NotNull ClassScheduleResourceEnum resourceType;

    Builder() {
    }

    public Builder courseId(@NotNull String courseId) {
      this.courseId = courseId;
      return this;
    }

    public Builder startTime(@NotNull String startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(@NotNull String endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder week(@NotNull WeekEnum week) {
      this.week = week;
      return this;
    }

    public Builder resourceType(@NotNull ClassScheduleResourceEnum resourceType) {
      this.resourceType = resourceType;
      return this;
    }

    /**
     * Checks follow field order, so a builder missing both week and resourceType reports week
     * first.
     */
    public ClassScheduleContentInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(courseId, "courseId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(startTime, "startTime == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(endTime, "endTime == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(week, "week == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(resourceType, "resourceType == null");
      return new ClassScheduleContentInput(courseId, startTime, endTime, week, resourceType);
    }
  }
}
