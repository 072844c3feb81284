/*
 * A small stand-in for LitePal (org.litepal), written for this app: the Kotlin extension that
 * saves a collection of models.
 */
package org.litepal.extension

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

fun <T : LitePalSupport> Collection<T>.saveAll(): Boolean = LitePal.saveAll(this)
