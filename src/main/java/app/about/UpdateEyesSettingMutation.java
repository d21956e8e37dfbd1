/*
 * Sends a GraphQL mutation that submits one robot eye timer input under the variable
 * eyesSettingInput, then parses the returned object into typed values. The constructor wraps the
 * input in Variables, whose marshaller and value map feed the request body that composeRequestBody
 * builds from the minified QUERY_DOCUMENT. On a response, Data.DataMapper reads the optional
 * updateRobotEye object. UpdateRobotEyeMapper reads its __typename and hands the same reader to
 * FragmentsMapper, which delegates to RobotEyesSettingFragment's mapper. Each marshaller writes
 * fields in the order they are read, and Data, UpdateRobotEye and Fragments cache their toString
 * and hashCode because their fields are final.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.RobotEyeTimerInput;

import app.fragment.RobotEyesSettingFragment;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateEyesSettingMutation
        implements ApolloOperation.Mutation<UpdateEyesSettingMutation.Data, UpdateEyesSettingMutation.Data, UpdateEyesSettingMutation.Variables> {

    /**
     * Minified once at class load. The aliases in the fragment make the response JSON carry
     * isAutoCloseEyes, modeName, closeEyesTime and opneEyesTime in place of the server's
     * isOpenTimer, mode, turnoffStartTime and turnoffEndTime, so readers of the fragment must use
     * the alias names. The $eyesSettingInput name must match the key used in Variables.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation updateEyesSetting($eyesSettingInput: RobotEyeInput!) {\n"
                    + "  updateRobotEye(RobotEyeInfo: $eyesSettingInput) {\n"
                    + "    __typename\n"
                    + "    ...RobotEyesSettingFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment RobotEyesSettingFragment on RobotEye {\n"
                    + "  __typename\n"
                    + "  status\n"
                    + "  isAutoCloseEyes: isOpenTimer\n"
                    + "  modeName: mode\n"
                    + "  closeEyesTime: turnoffStartTime\n"
                    + "  opneEyesTime: turnoffEndTime\n"
                    + "}");

    /**
     * Shared singleton returned by name(); the string matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateEyesSetting";
        }
    };

    private final Variables variables;

    /**
     * A null input is rejected here, before any Variables exists, so Variables can treat its field
     * as non-null.
     */
    public UpdateEyesSettingMutation(@NotNull RobotEyeTimerInput eyesSettingInput) {
        Utils.checkNotNull(eyesSettingInput, "eyesSettingInput == null");
        variables = new Variables(eyesSettingInput);
    }

    @Override
    public String operationId() {
        // Constant identifier handed to Apollo with the operation; it does not depend on the
        // variables.
        return "a04952e062911ad797506330eab95bf46ca571f5b92eb16784a38b63e1c2503d";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw type and the wrapped type in the Mutation signature, so the parsed
        // object is passed through unchanged.
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is made on each call; DataMapper holds only a nested mapper and keeps no
        // per-response state.
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Passes both flags through unchanged; Apollo's composer uses them to decide whether the
        // query text and the persisted-query identifier go into the body, and it takes the
        // variables from variables().
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public static final class Variables extends Operation.Variables {
        @NotNull
        private final RobotEyeTimerInput eyesSettingInput;

        /**
         * Insertion-ordered map with a single entry whose key matches the $eyesSettingInput
         * variable in QUERY_DOCUMENT. It is transient, so Java serialization leaves it out, unlike
         * eyesSettingInput itself.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull RobotEyeTimerInput eyesSettingInput) {
            this.eyesSettingInput = eyesSettingInput;

            valueMap.put("eyesSettingInput", eyesSettingInput);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Serializes the input through its own marshaller under the variable name the
                    // document declares, so the server binds it to $eyesSettingInput.
                    writer.writeObject("eyesSettingInput", eyesSettingInput.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view, so callers cannot add or replace variables after construction.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map describes RobotEyeInfo as a reference to the eyesSettingInput variable
         * rather than a literal value. The true flag marks the field as optional, which is why
         * updateRobotEye can be null.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("updateRobotEye", "updateRobotEye",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("RobotEyeInfo", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "eyesSettingInput")
                                        .build())
                                .build(), true, Collections.emptyList())
        };

        @Nullable
        final UpdateRobotEye updateRobotEye;

        /**
         * Lazily filled caches; because the fields are final, a value computed once never needs
         * recomputing.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable UpdateRobotEye updateRobotEye) {
            this.updateRobotEye = updateRobotEye;
        }

        @Nullable
        public UpdateRobotEye getUpdateRobotEye() {
            return updateRobotEye;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null result is written as an explicit null object rather than skipped.
                    writer.writeObject(RESPONSE_FIELDS[0], updateRobotEye != null ? updateRobotEye.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "updateRobotEye=" + updateRobotEye
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison: two Data instances whose updateRobotEye is null count as
                // equal.
                return ((this.updateRobotEye == null) ? (that.updateRobotEye == null) : this.updateRobotEye.equals(that.updateRobotEye));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Example: with updateRobotEye null, h = 1 * 1000003 ^ 0 = 1000003.
                h *= 1000003;
                h ^= (updateRobotEye == null) ? 0 : updateRobotEye.hashCode();
                // The hash is stored before the flag is set, and both fields are volatile, so a
                // thread that sees the flag as true also sees the hash. Concurrent first calls may
                // both compute it, which does no harm because they get the same result.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final UpdateRobotEye.UpdateRobotEyeMapper updateRobotEyeMapper = new UpdateRobotEye.UpdateRobotEyeMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject returns null for a null or absent updateRobotEye without calling the
                // nested reader.
                final UpdateRobotEye updateRobotEye = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateRobotEye>() {
                    @Override
                    public UpdateRobotEye read(ResponseReader reader) {
                        return updateRobotEyeMapper.map(reader);
                    }
                });
                return new Data(updateRobotEye);
            }
        }
    }

    public static class UpdateRobotEye {
        /**
         * Only index 0 is read and written by this class.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final Fragments fragments;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public UpdateRobotEye(@NotNull String typename, @NotNull Fragments fragments) {
            // Both values are required; a missing __typename or missing fragment data fails here
            // with the given message.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // The fragment's fields are written into the same object as __typename rather
                    // than nested, matching how they arrive in the response.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @NotNull
        public Fragments getFragments() {
            return this.fragments;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UpdateRobotEye{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateRobotEye) {
                UpdateRobotEye that = (UpdateRobotEye) o;
                // typename and fragments are non-null by construction, so equals is called on them
                // directly without null checks.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Each field is folded in by a multiply followed by an XOR, so the order typename
                // then fragments affects the result.
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class UpdateRobotEyeMapper implements ResponseFieldMapper<UpdateRobotEye> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public UpdateRobotEye map(ResponseReader reader) {
                // __typename is read first, then the same reader is passed on, so the fragment
                // mapper sees the same response object.
                final String __typename = reader.readString(RESPONSE_FIELDS[0]);
                final Fragments fragments = fragmentsMapper.map(reader);
                return new UpdateRobotEye(__typename, fragments);
            }
        }

        public static class Fragments {
            @NotNull
            final RobotEyesSettingFragment robotEyesSettingFragment;

            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull RobotEyesSettingFragment robotEyesSettingFragment) {
                // The fragment is required. FragmentsMapper passes on whatever readFragment
                // returns, so a fragment that could not be read is rejected here.
                this.robotEyesSettingFragment = Utils.checkNotNull(robotEyesSettingFragment,
                        "robotEyesSettingFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the object currently
                        // being written.
                        writer.writeFragment(robotEyesSettingFragment.marshaller());
                    }
                };
            }

            @NotNull
            public RobotEyesSettingFragment getRobotEyesSettingFragment() {
                return robotEyesSettingFragment;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "robotEyesSettingFragment=" + robotEyesSettingFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.robotEyesSettingFragment.equals(that.robotEyesSettingFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Example: the result is 1000003 XOR the fragment's own hash.
                    h ^= robotEyesSettingFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                final RobotEyesSettingFragment.RobotEyesSettingMapper robotEyesSettingFragmentMapper = new RobotEyesSettingFragment.RobotEyesSettingMapper();

                @Override
                @NotNull public Fragments map(ResponseReader reader) {
                    // Uses FragmentsMapper's own RESPONSE_FIELDS, a single fragment field with no
                    // type conditions, and lets RobotEyesSettingFragment's mapper read the fields
                    // from the current object.
                    final RobotEyesSettingFragment robotEyesSettingFragment = reader.readFragment(FragmentsMapper.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RobotEyesSettingFragment>() {
                        @Override
                        public RobotEyesSettingFragment read(ResponseReader reader) {
                            return robotEyesSettingFragmentMapper.map(reader);
                        }
                    });
                    return new Fragments(robotEyesSettingFragment);
                }

                /**
                 * Declared after map but static, so it is initialized when the class loads, before
                 * any call to map.
                 */
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
            }
        }
    }
}
