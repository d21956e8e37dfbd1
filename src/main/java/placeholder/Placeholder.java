/*
 * Three package-private methods, each with an empty body that does nothing.
 */
package placeholder;

public class Placeholder {
    void noOp() {}
    void skip() {}
    void idle() {}
}
