/*
 * Adds a notifyShown extension whose empty body calls no listener method.
 */
package app.tordaria.shown

fun TordaRiaShownListener.notifyShown() {
}
