/*
 * Describes the response data of the bindRobot mutation to the Apollo runtime. FIELDS names the
 * single response field and marshaller writes it out. toString, equals and hashCode give value
 * semantics to an object that has no stored fields. The three transient volatile fields only cache
 * the toString and hashCode results after their first call.
 */
package app.quavovex;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.util.Collections;

/**
 * Result of the bindRobot mutation. No field is stored, so every instance holds the same state.
 * FIELDS binds the quavoVexId and robotId arguments to variables of the same names.
 */
public class BindRobotData implements Operation.Data {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("bindRobot", "bindRobot", new UnmodifiableMapBuilder(2)
            .put("quavoVexId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "quavoVexId").build())
            .put("robotId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "robotId").build())
            .build(), true, Collections.emptyList())
    };
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    // The bindRobot value is not kept, so it is always written and shown as null.
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeObject(BindRobotData.FIELDS[0], null);
            }
        };
    }

    @Override
    public String toString() {
        // The string is built on the first call and reused afterwards; if two threads race here,
        // at most the same string is built twice.
        if (this.$toString == null) {
            StringBuilder _builder = new StringBuilder();
            _builder.append("Data{");
            _builder.append("bindRobot=");
            _builder.append((Object)null);
            _builder.append("}");
            this.$toString = _builder.toString();
        }
        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Equality looks only at the type, so any two BindRobotData instances compare equal.
        if (o instanceof BindRobotData) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With no fields to mix in, the result is always 1 * 1000003 = 1000003. $hashCodeMemoized
        // is written after $hashCode, so a thread that reads true also sees the stored value.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
}
