/*
 * Carries the state of one reading clock-in run from a GraphQL response: an id, start and end
 * timestamps, five integer counters and a status enum. Mapper reads the ten entries of fields by
 * index, converts the status text to ReadingClockInStatusEnum and hands everything to the
 * constructor. marshaller() writes the same entries back and turns the enum into its raw string.
 * Every value is required, the instance is immutable, and toString and hashCode are cached on
 * first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ReadingClockInStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ReadingClockInFragment {
  /**
   * All ten entries are flagged as required. startDate and endDate use the DATETIME custom type
   * but are held as String, so that type must be read as a String for the casts in Mapper to work.
   */
  static final ResponseField[] fields = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forCustomType("endDate", "endDate", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forInt("usedPatchCount", "usedPatchCount", null, false, Collections.emptyList()),
    ResponseField.forInt("totalPatchCount", "totalPatchCount", null, false, Collections.emptyList()),
    ResponseField.forInt("remainingDays", "remainingDays", null, false, Collections.emptyList()),
    ResponseField.forInt("currentDays", "currentDays", null, false, Collections.emptyList()),
    ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String startDate;

  @NotNull
  final String endDate;

  /**
   * The counters are primitive ints, so they cannot be null and need no check in the constructor.
   * They are stored exactly as received.
   */
  final int usedPatchCount;

  final int totalPatchCount;

  final int remainingDays;

  final int currentDays;

  final int totalDays;

  @NotNull
  final ReadingClockInStatusEnum status;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ReadingClockInFragment(@NotNull String __typename, @NotNull String id,
      @NotNull String startDate, @NotNull String endDate, int usedPatchCount, int totalPatchCount,
      int remainingDays, int currentDays, int totalDays, @NotNull ReadingClockInStatusEnum status) {
    // The four reference fields and status are null-checked. A missing value read by Mapper
    // surfaces here as a NullPointerException carrying that field's message.
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.startDate = Utils.checkNotNull(startDate, "startDate == null");
    this.endDate = Utils.checkNotNull(endDate, "endDate == null");
    this.usedPatchCount = usedPatchCount;
    this.totalPatchCount = totalPatchCount;
    this.remainingDays = remainingDays;
    this.currentDays = currentDays;
    this.totalDays = totalDays;
    this.status = Utils.checkNotNull(status, "status == null");
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  @NotNull
  public String getStartDate() {
    return this.startDate;
  }

  @NotNull
  public String getEndDate() {
    return this.endDate;
  }

  public int getUsedPatchCount() {
    return this.usedPatchCount;
  }

  public int getTotalPatchCount() {
    return this.totalPatchCount;
  }

  public int getRemainingDays() {
    return this.remainingDays;
  }

  public int getCurrentDays() {
    return this.currentDays;
  }

  public int getTotalDays() {
    return this.totalDays;
  }

  @NotNull
  public ReadingClockInStatusEnum getStatus() {
    return this.status;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(ReadingClockInFragment.fields[0], ReadingClockInFragment.this.typename);
        // id, startDate and endDate go through writeCustom, so the ID and DATETIME custom types
        // handle turning the stored strings back into response values.
        writer.writeCustom((ResponseField.CustomTypeField)ReadingClockInFragment.fields[1], ReadingClockInFragment.this.id);
        writer.writeCustom((ResponseField.CustomTypeField)ReadingClockInFragment.fields[2], ReadingClockInFragment.this.startDate);
        writer.writeCustom((ResponseField.CustomTypeField)ReadingClockInFragment.fields[3], ReadingClockInFragment.this.endDate);
        writer.writeInt(ReadingClockInFragment.fields[4], ReadingClockInFragment.this.usedPatchCount);
        writer.writeInt(ReadingClockInFragment.fields[5], ReadingClockInFragment.this.totalPatchCount);
        writer.writeInt(ReadingClockInFragment.fields[6], ReadingClockInFragment.this.remainingDays);
        writer.writeInt(ReadingClockInFragment.fields[7], ReadingClockInFragment.this.currentDays);
        writer.writeInt(ReadingClockInFragment.fields[8], ReadingClockInFragment.this.totalDays);
        // status is written as rawValue(), the reverse of the safeValueOf lookup in Mapper.
        writer.writeString(ReadingClockInFragment.fields[9], ReadingClockInFragment.this.status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    // Cached after the first build. The counters appear as decimal numbers, and status appears
    // through the enum's own toString.
    if (this.$toString == null)
      this.$toString = "ReadingClockInFragment{__typename=" + this.typename + ", id=" + this.id + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", usedPatchCount=" + this.usedPatchCount + ", totalPatchCount=" + this.totalPatchCount + ", remainingDays=" + this.remainingDays + ", currentDays=" + this.currentDays + ", totalDays=" + this.totalDays + ", status=" + this.status + "}";
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof ReadingClockInFragment) {
      ReadingClockInFragment that = (ReadingClockInFragment)o;
      // Counters are compared with ==, and references with equals. None of the references can be
      // null because the constructor rejects nulls.
      return (this.typename.equals(that.typename) && this.id.equals(that.id) && this.startDate.equals(that.startDate) && this.endDate.equals(that.endDate) && this.usedPatchCount == that.usedPatchCount && this.totalPatchCount == that.totalPatchCount && this.remainingDays == that.remainingDays && this.currentDays == that.currentDays && this.totalDays == that.totalDays && this.status.equals(that.status));
    } 
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Primitive counters are XORed in directly rather than through a hash call, so each int
      // contributes its own value. For example, with remainingDays of 3, the step after
      // multiplying h by 1000003 flips the lowest two bits of h.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.startDate.hashCode();
      h *= 1000003;
      h ^= this.endDate.hashCode();
      h *= 1000003;
      h ^= this.usedPatchCount;
      h *= 1000003;
      h ^= this.totalPatchCount;
      h *= 1000003;
      h ^= this.remainingDays;
      h *= 1000003;
      h ^= this.currentDays;
      h *= 1000003;
      h ^= this.totalDays;
      h *= 1000003;
      h ^= this.status.hashCode();
      // The hash is stored before the flag is set, so a reader that sees the flag as true also
      // sees the finished value.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ReadingClockInFragment> {
    @Override
    public ReadingClockInFragment map(ResponseReader reader) {
      String typename = reader.readString(ReadingClockInFragment.fields[0]);
      // readCustomType returns Object, so these casts to String throw ClassCastException if the ID
      // or DATETIME custom type yields some other type.
      String id = (String)reader.readCustomType((ResponseField.CustomTypeField)ReadingClockInFragment.fields[1]);
      String startDate = (String)reader.readCustomType((ResponseField.CustomTypeField)ReadingClockInFragment.fields[2]);
      String endDate = (String)reader.readCustomType((ResponseField.CustomTypeField)ReadingClockInFragment.fields[3]);
      // Each counter is read from its own index, 4 through 8. Because all five share the int type,
      // swapping two entries in fields would silently swap their values.
      int usedPatchCount = reader.readInt(ReadingClockInFragment.fields[4]);
      int totalPatchCount = reader.readInt(ReadingClockInFragment.fields[5]);
      int remainingDays = reader.readInt(ReadingClockInFragment.fields[6]);
      int currentDays = reader.readInt(ReadingClockInFragment.fields[7]);
      int totalDays = reader.readInt(ReadingClockInFragment.fields[8]);
      String statusValue = reader.readString(ReadingClockInFragment.fields[9]);
      // A null status text skips safeValueOf and passes null to the constructor, which throws
      // "status == null".
      ReadingClockInStatusEnum readingClockInStatusEnum = (statusValue != null) ? ReadingClockInStatusEnum.safeValueOf(statusValue) : null;
      return new ReadingClockInFragment(typename, id, startDate, endDate, usedPatchCount, totalPatchCount, remainingDays, currentDays, totalDays, readingClockInStatusEnum);
    }
  }
}
