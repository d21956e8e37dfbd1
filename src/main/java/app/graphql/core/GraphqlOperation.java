/*
 * Describes an operation by its fields, its data class and its parent operation.
 */
package app.graphql.core;

import model.GraphqlField;

public interface GraphqlOperation {
    GraphqlField[] getFields();
    Class<?> getDataClass();
    GraphqlOperation getParent();
}
