/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package ui.convert.unit;

public class SpeedUnits {
}
