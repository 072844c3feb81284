package com.zalsaro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.zalsaro.TableMainApplication;
import com.zalsaro.common.util.UserInfoUtils;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The app as the start command and the tests boot it: before TableMainApplication starts, its
 * server-address setting (Hawk "curApiAddress", where the server-settings screen keeps it) is
 * pointed at {@link #address}. Binding one of the app's services creates it then and hands over its binder, and
 * starting one creates it and hands it its start intent ({@link StartedServices}), as the system does. The
 * device's network is validated and its AAC decoder is registered for the player.
 */
public class ServerAddressApplication extends TableMainApplication {
    public static String address;

    @Override
    public void onCreate() {
        // The app's services are created when the app binds them, as on a device: Robolectric's own switch for it.
        System.setProperty("robolectric.bindRealServices", "true");
        Hawk.init(this).build();
        if (address != null) UserInfoUtils.Companion.saveCurApiAddress(address);
        // The active network reaches the internet, as the device reports it: downloads wait for that.
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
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

    /** The app ends with its test: the services it started end with it. */
    @Override
    public void onTerminate() {
        StartedServices.destroyAll();
        super.onTerminate();
    }

    /**
     * The device's part for started services (robolectric.properties names this shadow): a service the app starts
     * (startService, startForegroundService) is created if it is not running and handed its start intent on the
     * main thread. It is the one instance that binding it gives too: the record is Robolectric's own for bound
     * services (robolectric.bindRealServices), so a service both started and bound is created once. The services
     * started end when the app does (at the end of its test).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class StartedServices extends ShadowContextImpl {
        private static int startId;
        private static final Set<Object> started = new LinkedHashSet<>();

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName name = super.startService(intent);
            ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
            if (resolved == null) return name;
            ComponentName component = new ComponentName(resolved.serviceInfo.packageName, resolved.serviceInfo.name);
            Handler main = new Handler(Looper.getMainLooper());
            Object services = ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
            Object record;
            synchronized (services) {
                Map<ComponentName, Object> records = ReflectionHelpers.getField(services, "records");
                record = records.get(component);
                if (record == null) {
                    Class<?> type = ReflectionHelpers.loadClass(services.getClass().getClassLoader(), services.getClass().getName() + "$ServiceRecord");
                    Object created = ReflectionHelpers.callConstructor(type, ClassParameter.from(ComponentName.class, component));
                    records.put(component, created);
                    main.post(() -> ReflectionHelpers.callInstanceMethod(created, "create"));
                    record = created;
                }
                started.add(record);
            }
            Object running = record;
            Intent command = new Intent(intent);
            main.post(() -> ReflectionHelpers.<Service>getField(running, "service").onStartCommand(command, 0, ++startId));
            return name;
        }

        static void destroyAll() {
            for (Object record : started) {
                Service service = ReflectionHelpers.getField(record, "service");
                if (service != null) service.onDestroy();
            }
            started.clear();
        }
    }
}
