/*
 * A small stand-in for AndroidAutoSize (internal.CancelAdapt), written for this app.
 */
package me.jessyan.autosize.internal;

/** Marks an activity whose sizes are not adapted to a design size. */
public interface CancelAdapt {
}
