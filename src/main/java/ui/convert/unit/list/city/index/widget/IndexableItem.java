/*
 * Gives the text whose first character picks the item's index section.
 */
package ui.convert.unit.list.city.index.widget;

public interface IndexableItem {
  public String getItemForIndex();
}
