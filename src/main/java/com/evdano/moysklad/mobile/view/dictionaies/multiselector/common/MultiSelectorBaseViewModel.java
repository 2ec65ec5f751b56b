/*
 * Pairs an item with its checked state for a selectable list row. The item is fixed; setSelected
 * changes the state in place.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

/**
 * One row of a multi-selector: the item and whether it is checked. The flag is mutable, so a tap
 * can flip it in place.
 */
public class MultiSelectorBaseViewModel<T> {

    private final T item;
    private boolean selected;

    public MultiSelectorBaseViewModel(T item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    public T getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
