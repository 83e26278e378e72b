/*
 * Declares an empty class with no fields, methods or constructors.
 */
package app.core.ui.common.convert.unit;

public class TimeUnits {
}
