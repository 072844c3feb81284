/*
 * One selectable server entry: name, API address, id and a mutable selection flag.
 */
package app.server.model

data class ServerData(val name:String,val apiAddress:String,val id:String,var isSelected:Boolean)
