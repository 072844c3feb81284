package com.zalsaro.start;

import android.media.MediaFormat;

import com.orhanobut.hawk.Hawk;
import com.zalsaro.TableMainApplication;
import com.zalsaro.common.util.UserInfoUtils;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The app as the start command and the tests boot it: before TableMainApplication starts, its
 * server-address setting (Hawk "curApiAddress", where the server-settings screen keeps it) is
 * pointed at {@link #address}. Binding one of the app's services creates it then and hands over its binder, as
 * the system does. The device's AAC decoder is registered for the player.
 */
public class ServerAddressApplication extends TableMainApplication {
    public static String address;

    @Override
    public void onCreate() {
        // The app's services are created when the app binds them, as on a device: Robolectric's own switch for it.
        System.setProperty("robolectric.bindRealServices", "true");
        Hawk.init(this).build();
        if (address != null) UserInfoUtils.Companion.saveCurApiAddress(address);
        super.onCreate();
        // The device's AAC decoder, which the stand-in's streams need: each frame decodes to 1024 silent stereo samples.
        MediaFormat aac = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.aac.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).build()).build());
        ShadowMediaCodec.addDecoder("device.aac.decoder", new ShadowMediaCodec.CodecConfig(1024, 4096, (in, out) -> {
            in.position(in.limit());
            out.put(new byte[Math.min(out.remaining(), 4096)]);
        }));
    }
}
