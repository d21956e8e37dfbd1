/*
 * Holds the night-mode settings from a GraphQL response: an on/off flag, a start time and an end
 * time, plus the required __typename. Mapper reads these from a ResponseReader through the shared
 * FIELDS table, and marshaller() writes them back through a ResponseWriter in the same index
 * order. Every field is final, so toString and hashCode compute their result once and cache it in
 * the transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NightModeFragment2 {
  /**
   * marshal and Mapper.map refer to these entries by index 0 to 3, so any reordering must be
   * matched in both. Entries 2 and 3 are built with forCustomType, which is why the casts to
   * ResponseField.CustomTypeField succeed.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forBoolean("openNightMode", "openNightMode", null, true, Collections.emptyList()),
    ResponseField.forCustomType("nightModeStart", "nightModeStart", null, true, CustomType.TIME, Collections
        .emptyList()),
    ResponseField.forCustomType("nightModeEnd", "nightModeEnd", null, true, CustomType.TIME, Collections
        .emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final Boolean openNightMode;

  @Nullable
  final String nightModeStart;

  @Nullable
  final String nightModeEnd;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public NightModeFragment2(@NotNull String typename, @Nullable Boolean openNightMode,
      @Nullable String nightModeStart, @Nullable String nightModeEnd) {
    // Only typename is checked; a null fails with the message "__typename == null", while the
    // other three values may stay null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.openNightMode = openNightMode;
    this.nightModeStart = nightModeStart;
    this.nightModeEnd = nightModeEnd;
  }

  @Nullable
  public Boolean getOpenNightMode() {
    return this.openNightMode;
  }

  @Nullable
  public String getNightModeStart() {
    return this.nightModeStart;
  }

  @Nullable
  public String getNightModeEnd() {
    return this.nightModeEnd;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeBoolean(FIELDS[1], openNightMode);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], nightModeStart);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], nightModeEnd);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // The prefix is "NightModeFragment{" without the trailing 2. Two threads racing here may
      // each build the string, but both build the same content because the fields never change.
      $toString = "NightModeFragment{"
        + "__typename=" + typename + ", "
        + "openNightMode=" + openNightMode + ", "
        + "nightModeStart=" + nightModeStart + ", "
        + "nightModeEnd=" + nightModeEnd
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NightModeFragment2) {
      NightModeFragment2 that = (NightModeFragment2) o;
      // A nullable field matches when both sides are null or both values are equal, which agrees
      // with hashCode counting null as 0.
      return this.typename.equals(that.typename)
       && ((this.openNightMode == null) ? (that.openNightMode == null) : this.openNightMode.equals(that.openNightMode))
       && ((this.nightModeStart == null) ? (that.nightModeStart == null) : this.nightModeStart.equals(that.nightModeStart))
       && ((this.nightModeEnd == null) ? (that.nightModeEnd == null) : this.nightModeEnd.equals(that.nightModeEnd));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in one field's hash, with int overflow wrapping.
      // With all three optional fields null and a typename hash t, the result is (1000003 ^ t)
      // multiplied by 1000003 three more times.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (openNightMode == null) ? 0 : openNightMode.hashCode();
      h *= 1000003;
      h ^= (nightModeStart == null) ? 0 : nightModeStart.hashCode();
      h *= 1000003;
      h ^= (nightModeEnd == null) ? 0 : nightModeEnd.hashCode();
      // The hash is stored before the flag is raised. Because both are volatile, a thread that
      // sees the flag as true also sees the stored hash; in the reverse order it could return 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<NightModeFragment2> {
    @Override
    public NightModeFragment2 map(ResponseReader reader) {
      // Values go straight to the constructor, so a null __typename from the reader fails there
      // and not here.
      final String typename = reader.readString(FIELDS[0]);
      final Boolean openNightMode = reader.readBoolean(FIELDS[1]);
      final String nightModeStart = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      final String nightModeEnd = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      return new NightModeFragment2(typename, openNightMode, nightModeStart, nightModeEnd);
    }
  }
}
