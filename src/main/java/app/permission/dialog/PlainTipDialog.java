/*
 * Abstract subclass of BaseTipDialog that adds no members of its own.
 */
package app.permission.dialog;

public abstract class PlainTipDialog extends BaseTipDialog {
}
