/*
 * A LitePal model holding the quality switches of one VOD playback. It pairs a playCode with a
 * list of VodQualityData. The list field is initialised at construction, so a new object starts
 * with an empty list.
 */
package com.zalsaro.network.bean.playerCollection;

import androidx.annotation.Keep;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The quality switches of one VOD playback (playCode), kept until the collection service sends
 * them.
 */
@Keep
public class VodPlayerQuality extends LitePalSupport {
    private String playCode = "";
    /**
     * Starts as an empty ArrayList, so getQualitys returns a list rather than null unless
     * setQualitys is given null.
     */
    private List<VodQualityData> qualitys = new ArrayList<>();

    /**
     * Leaves playCode as "" and the list empty.
     */
    public VodPlayerQuality() {
    }

    /**
     * Sets playCode; the list still starts empty.
     */
    public VodPlayerQuality(String playCode) {
        this.playCode = playCode;
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    /**
     * Returns the stored list itself, so adding to it changes this record.
     */
    public List<VodQualityData> getQualitys() {
        return qualitys;
    }

    /**
     * Replaces the list reference; later changes to the passed list show here.
     */
    public void setQualitys(List<VodQualityData> qualitys) {
        this.qualitys = qualitys;
    }
}
