/*
 * A Field that also records its position in a list, such as a row in a repeated section. Equality
 * and hashing add the position to the base comparison.
 */
package com.evdano.moysklad.mobile.view.good.common;

import java.util.Objects;

public class FieldIndexed<T> extends Field<T> {
    public int position;

    public FieldIndexed(FieldId type, String name, T value, String error, boolean required, int position) {
        super(type, name, value, error, required);
        this.position = position;
    }

    public FieldIndexed(FieldId type, String name, T value, String error, int position) {
        super(type, name, value, error);
        this.position = position;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Unlike Field, this requires the other object to be a FieldIndexed, so a plain Field with
        // equal base values does not equal this one.
        if (!(o instanceof FieldIndexed)) return false;
        if (!super.equals(o)) return false;
        FieldIndexed<?> that = (FieldIndexed<?>) o;
        return position == that.position;
    }

    @Override
    public int hashCode() {
        // Folds in the base hash so that objects equal under equals keep equal hashes.
        return Objects.hash(super.hashCode(), position);
    }
}
