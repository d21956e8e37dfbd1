/*
 * Holds a query result with two optional object fields, readingReport (taking a childId variable
 * argument) and assessmentReport, but stores no values: both accessors return null, the marshaller
 * writes null for each field in FIELDS order, and toString builds its text once and caches it.
 * With no state to compare, equals treats any two instances as equal and hashCode gives all of
 * them one constant, which keeps the two consistent.
 */
package app.reading2;

import app.hometab.DalteNixHomepageQuery.AssessmentReport;
import app.hometab.DalteNixHomepageQuery.ReadingReport2;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.util.Collections;

import org.jetbrains.annotations.Nullable;

public class ReadingAndAssessmentData implements Operation.Data {
  /**
   * Order matters: marshal writes FIELDS[0] then FIELDS[1], so a field added here must be written
   * at the matching index.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forObject("readingReport", "readingReport", new UnmodifiableMapBuilder(1)
      .put("childId", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "childId")
        .build())
      .build(), true, Collections.emptyList()),
    ResponseField.forObject("assessmentReport", "assessmentReport", null, true, Collections.emptyList())
  };
  private transient volatile String $toString;
  private transient volatile int $hashCode;
  /**
   * Set only after $hashCode is stored, so a thread that reads true also sees the stored hash; two
   * threads racing just compute the same constant twice.
   */
  private transient volatile boolean $hashCodeMemoized;
  /**
   * 阅读报告信息
   */
  @Nullable
  public ReadingReport2 readingReport() {
    return null;
  }
  /**
   * 识字量信息
   */
  @Nullable
  public AssessmentReport assessmentReport() {
    return null;
  }
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeObject(FIELDS[0], null);
        writer.writeObject(FIELDS[1], null);
      }
    };
  }
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Data{"
        + "readingReport=" + null + ", "
        + "assessmentReport=" + null
        + "}";
    }
    return $toString;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadingAndAssessmentData) {
      return true;
    }
    return false;
  }
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // With no fields mixed in, the two multiplications overflow int: 1 * 1000003 * 1000003 =
      // 1000006000009 wraps to -721379959, the value every instance returns.
      h *= 1000003;
      h *= 1000003;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }
}
