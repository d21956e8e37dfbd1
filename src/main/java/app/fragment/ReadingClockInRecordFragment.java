/*
 * Holds one reading clock-in record from a GraphQL response: an id, a date-time, a day count and a
 * status, all required. Mapper builds an instance from a ResponseReader and turns the status
 * string into a ReadingClockInStatusEnum. marshaller() writes the record back and turns the enum
 * into its raw string. Both walk the shared FIELDS table by index. Because the fields are final,
 * toString and hashCode cache their first result.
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

public class ReadingClockInRecordFragment {
  /**
   * Indexes 0 to 4 are used directly by marshal and map. Entries 1 and 2 are ID and DATETIME
   * custom types, hence the casts. status is a plain string on the wire but is held as an enum.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forCustomType("date", "date", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forInt("currentDays", "currentDays", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String date;

  final int currentDays;

  @NotNull
  final ReadingClockInStatusEnum status;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ReadingClockInRecordFragment(@NotNull String typename, @NotNull String id,
      @NotNull String date, int currentDays, @NotNull ReadingClockInStatusEnum status) {
    // Every reference field is checked, so a null from the reader fails construction with a
    // message naming the field. currentDays is a primitive and needs no check.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.date = Utils.checkNotNull(date, "date == null");
    this.currentDays = currentDays;
    this.status = Utils.checkNotNull(status, "status == null");
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  @NotNull
  public String getDate() {
    return this.date;
  }

  public int getCurrentDays() {
    return this.currentDays;
  }

  @NotNull
  public ReadingClockInStatusEnum getStatus() {
    return this.status;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], date);
        writer.writeInt(FIELDS[3], currentDays);
        // rawValue() gives back the string form that Mapper reads at FIELDS[4] and converts to the
        // enum again.
        writer.writeString(FIELDS[4], status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ReadingClockInRecordFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "date=" + date + ", "
        + "currentDays=" + currentDays + ", "
        + "status=" + status
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadingClockInRecordFragment) {
      ReadingClockInRecordFragment that = (ReadingClockInRecordFragment) o;
      // All fields are required, so no null handling is needed. currentDays is compared as a
      // primitive and the others with equals.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.date.equals(that.date)
       && this.currentDays == that.currentDays
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= date.hashCode();
      h *= 1000003;
      // The primitive currentDays is XORed in as it is. For example, 7 flips the low three bits of
      // the running value after the multiply.
      h ^= currentDays;
      h *= 1000003;
      h ^= status.hashCode();
      // The hash is stored before the flag, so a thread that sees the volatile flag as true also
      // reads the finished hash and never 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ReadingClockInRecordFragment> {
    @Override
    public ReadingClockInRecordFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String date = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      final int currentDays = reader.readInt(FIELDS[3]);
      final String status = reader.readString(FIELDS[4]);
      // A null status stays null, so the constructor rejects it with "status == null". Otherwise
      // safeValueOf maps the raw string to an enum constant.
      return new ReadingClockInRecordFragment(typename, id, date, currentDays, status != null ? ReadingClockInStatusEnum.safeValueOf(status) : null);
    }
  }
}
