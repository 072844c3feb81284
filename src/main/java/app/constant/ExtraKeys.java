/*
 * Holds two mutable static string keys, one for area and one for number.
 */
package app.constant;

public class ExtraKeys {

    public static String areaKey = "area";
    public static String numberKey = "number";

}
