/*
 * Holds a query result with one optional object field, readingReport, whose childId argument is
 * bound to a variable of the same name, yet keeps no value: the accessor returns null and the
 * marshaller writes null for FIELDS[0]. Because there is no state, any two instances are equal,
 * every instance shares one hash, and toString caches a fixed text after its first call.
 */
package app.reading2;

import app.reading2.ReadingReportQuery.ReadingReport;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.util.Collections;

import org.jetbrains.annotations.Nullable;

public class ReadingReportData implements Operation.Data {
  /**
   * The marshaller writes index 0 of this array, so reordering or inserting fields changes what
   * gets written.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forObject("readingReport", "readingReport", new UnmodifiableMapBuilder(1)
      .put("childId", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
        .build())
      .build(), true, Collections.emptyList())
  };
  private transient volatile String $toString;
  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;
  /**
   * 阅读报告信息
   */
  @Nullable
  public ReadingReport readingReport() {
    return null;
  }
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeObject(FIELDS[0], null);
      }
    };
  }
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Data{"
        + "readingReport=" + null
        + "}";
    }
    return $toString;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadingReportData) {
      return true;
    }
    return false;
  }
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Only one multiplication, so no overflow here: the cached hash is 1 * 1000003 = 1000003 for
      // every instance.
      h *= 1000003;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }
}
