package com.zalsaro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;

import com.orhanobut.hawk.Hawk;
import com.zalsaro.TableMainApplication;
import com.zalsaro.collection.CollectionService;
import com.zalsaro.common.service.TestService;
import com.zalsaro.common.util.UserInfoUtils;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The app as the start command and the tests boot it: before TableMainApplication starts, its
 * server-address setting (Hawk "curApiAddress", where the server-settings screen keeps it) is
 * pointed at {@link #address}. Binding the app's own services hands over each service's binder, as the
 * system does (Robolectric hands over none unless told). The device's AAC decoder is registered for the player.
 */
public class ServerAddressApplication extends TableMainApplication {
    public static String address;

    @Override
    public void onCreate() {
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
        for (Class<? extends Service> type : List.of(TestService.class, CollectionService.class)) {
            Intent intent = new Intent(this, type);
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(this, type),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
    }
}
