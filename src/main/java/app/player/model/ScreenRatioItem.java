/*
 * Pairs a display label with an integer ratio type; PlayerSettingData builds its fixed list from
 * these.
 */
package app.player.model;

public class ScreenRatioItem {
    // 比例显示内容
    public String label;
    // 比例类型
    public int type;

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public ScreenRatioItem() {}


    public ScreenRatioItem(String label, int type) {
        super();
        this.label = label;
        this.type = type;
    }

}
