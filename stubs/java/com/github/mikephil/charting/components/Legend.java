// Stand-in for MPAndroidChart (not served): the legend of a chart. Kept, not drawn.
package com.github.mikephil.charting.components;

/**
 * Adds no settings of its own, unlike the library's Legend with its form, position and entry
 * options.
 */
public class Legend extends ComponentBase {
}
