/*
 * Owns two setting panels and keeps them linked to each other. setup creates each panel only once
 * with the given listener. On every call it rebinds both panels to the video type and setting
 * data, and gives each panel a reference to the other. setQualityMode shows one panel, dismisses
 * the other and records which one is active, so getSelectedValue reads from that panel. Before
 * setup runs, every other call does nothing, because each panel access is null-safe.
 */
package app.player.setting

import android.content.Context
import app.player.model.PlayerSettingData

class SettingsController {
    var qualityPanel: PlayerSettingDialog? = null
    var speedPanel: PortraitSettingDialog? = null
    /**
     * Stays false until setQualityMode is called, so by default getSelectedValue reads speedPanel.
     */
    private var qualityMode: Boolean = false

    fun dismissPanels() {
        qualityPanel?.dismiss()
        speedPanel?.dismiss()
    }

    fun setup(
        settingData: PlayerSettingData,
        context: Context,
        videoType: String,
        onSettingClickListener: PlayerSettingDialog.SettingListener
    ) {
        // The listener is attached only when the panel is created, so a different listener passed
        // to a later setup call is ignored.
        if (qualityPanel == null) {
            qualityPanel = PlayerSettingDialog(context)
            qualityPanel?.setListener(onSettingClickListener)
        }
        qualityPanel?.setLiveMode(videoType)
        qualityPanel?.bindTracks(settingData)
        if (speedPanel == null) {
            speedPanel = PortraitSettingDialog(context)
            speedPanel?.setListener(onSettingClickListener)
        }
        speedPanel?.setLiveMode(videoType)
        speedPanel?.bindTracks(settingData)
        // Both panels are non-null at this point, and the two links make each panel aware of its
        // counterpart.
        if (null != qualityPanel && null != speedPanel) {
            qualityPanel?.setPortraitDialog(speedPanel)
        }
        if (null != qualityPanel && null != speedPanel) {
            speedPanel?.setPlayerSettingDialog(qualityPanel)
        }
    }

    fun getSelectedValue():String?{
        return if(qualityMode) qualityPanel?.getDefaultAudioName() else speedPanel?.getDefaultAudioName()
    }
    fun setQualityMode(qualityMode: Boolean) {
        this@SettingsController.qualityMode = qualityMode
        if (qualityMode) {
            speedPanel?.dismiss()
            qualityPanel?.show()
        } else {
            qualityPanel?.dismiss()
            speedPanel?.show()
        }
    }
}
