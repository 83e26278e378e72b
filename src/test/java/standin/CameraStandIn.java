// Stand-in for the phone's camera, configured by the test run (never by the app): androidx.camera:camera-testing's
// fake camera is not served here, so this is a small replacement for its pieces (FakeCameraFactory, FakeCamera,
// FakeCameraInfoInternal, FakeCameraDeviceSurfaceManager, FakeImageReaderProxy). install() hands CameraX a
// CameraXConfig through ProcessCameraProvider.configureInstance: one back camera "0" (sensor at 90 degrees,
// 1920x1080 down to 176x144 streams). The app's own ProcessCameraProvider.getInstance + bindToLifecycle bind
// Preview, ImageCapture and ImageAnalysis to it; the app's takePicture goes through CameraX's whole capture pipeline,
// and when CameraX submits the still-capture request this camera "exposes" one JPEG frame (a white page with dark
// lines on a grey desk, drawn with javax.imageio) into the reader that the request targets, as a camera fills an
// ImageReader's Surface. CameraX then writes the file and calls the app's OnImageSavedCallback.
// The capture reader comes in through CameraX's own ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, set among
// the use-case defaults this config gives (as camera-testing's FakeImageReaderProxy does): Robolectric's ImageReader
// gives images without planes. Not done: preview frames (the Preview's surface is requested but never drawn) and the
// orientation a real camera writes into the JPEG's EXIF (frames are landscape, as the sensor sees them).
package standin;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.CameraOrientationUtil;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

/**
 * Only static state and nested types: install() puts config() in place, CameraX builds Factory,
 * Camera and Streams from it, and captures flow from Control into the Reader found in readers.
 */
public final class CameraStandIn {
    /**
     * Id of the one camera that Info reports and Factory advertises.
     */
    public static final String ID = "0";
    /**
     * Every format is offered this same list, largest first. Streams falls back to SIZES.get(0),
     * 1920x1080, which also matches getSensorRect.
     */
    private static final List<Size> SIZES = Arrays.asList(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480),
            new Size(320, 240), new Size(176, 144));
    /** The readers CameraX made for still captures, by the Surface a capture request targets. */
    private static final Map<Surface, Reader> readers = Collections.synchronizedMap(new HashMap<>());
    /** How many frames the camera has exposed since install(). */
    public static volatile int exposures;
    /**
     * Set by the Camera constructor, so it names the camera of the newest Factory; it stays null
     * until CameraX builds one.
     */
    private static volatile Camera camera;

    private CameraStandIn() {}

    /** Makes CameraX use this camera from now on in the run (shuts down a CameraX set up before). */
    public static void install() throws Exception {
        // get() waits for any earlier instance to shut down fully, so the next getInstance uses
        // the config set below.
        ProcessCameraProvider.shutdown().get();
        // Reset here so the count covers only captures since this install.
        exposures = 0;
        ProcessCameraProvider.configureInstance(config());
    }

    /** The use cases (Preview, ImageCapture, ...) that the app has bound to the camera now. */
    public static Set<UseCase> bound() {
        // Read once into a local, so a camera swapped in between the null check and the copy
        // cannot be mixed in.
        Camera now = camera;
        if (now == null) return Collections.emptySet();
        // A synchronizedSet must be iterated under its own lock; the copy gives callers a snapshot
        // they can read freely.
        synchronized (now.attached) { return new HashSet<>(now.attached); }
    }

    public static CameraXConfig config() {
        // Only the camera factory, surface manager and use-case config providers are replaced. The
        // lambdas ignore their arguments, and each factory call makes a new Factory and with it a
        // new Camera.
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, thread, selector, timeout, cameraX, specs) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new Streams())
                .setUseCaseConfigFactoryProvider(CameraStandIn::useCaseConfigs)
                .build();
    }

    /** CameraX's own defaults for each use case, with still captures read through this camera's readers. */
    private static UseCaseConfigFactory useCaseConfigs(Context context) {
        // Camera2's factory supplies CameraX's usual defaults for every use case.
        UseCaseConfigFactory defaults = new Camera2UseCaseConfigFactory(context);
        return (type, mode) -> {
            // A mutable copy, so inserting an option leaves the default bundle itself untouched.
            MutableOptionsBundle config = MutableOptionsBundle.from(defaults.getConfig(type, mode));
            if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                // CameraX then creates its capture readers through this provider, so each one is a
                // Reader registered under its Surface; the usage argument is ignored.
                config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (width, height, format, maxImages, usage) -> new Reader(width, height, format, maxImages));
            }
            return config;
        };
    }

    /** One JPEG frame of what the lens sees: a white page with dark lines on a grey desk. */
    static byte[] expose(int width, int height) throws Exception {
        // For example, at 1920x1080 the white page is 1440x810 at (240,135). The dark bars are
        // 1200x18 at x=360, at y = 202, 269, up to 872, 67 px apart while y < 912. That makes
        // eleven bars.
        BufferedImage scene = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scene.createGraphics();
        g.setColor(new Color(0x80, 0x80, 0x80));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4);
        g.setColor(new Color(0x20, 0x20, 0x20));
        for (int y = height / 8 + height / 16; y < height * 7 / 8 - height / 32; y += height / 16) {
            // Math.max keeps bars at least 2 px tall on small frames; at 176x144, 144/60 gives 2.
            g.fillRect(width / 8 + width / 16, y, width * 5 / 8, Math.max(2, height / 60));
        }
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // TYPE_INT_RGB has no alpha channel, which keeps the image writable as JPEG.
        ImageIO.write(scene, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /** The buffer queue behind a capture Surface: frames the camera exposes wait here for CameraX to acquire. */
    static final class Reader implements ImageReaderProxy {
        /**
         * Given by CameraX through the provider. Control sizes each drawn frame by width and
         * height.
         */
        final int width, height, format, maxImages;
        /**
         * Serves as this reader's key in readers and is the Surface CameraX puts into capture
         * requests as a target.
         */
        final Surface surface = new Surface();
        /**
         * Frames wait here in arrival order until acquired.
         */
        final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();
        /**
         * Listener and executor are set and cleared together under the reader's lock.
         */
        OnImageAvailableListener listener;
        Executor executor;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width; this.height = height; this.format = format; this.maxImages = maxImages;
            // Registered as soon as it is made, so a capture request can reach it even before a
            // listener is set.
            readers.put(surface, this);
        }

        void deliver(ImageProxy frame) {
            OnImageAvailableListener l; Executor e;
            // The queue and listener are read under the lock, but the listener runs outside it.
            // That way the listener can call the acquire methods, which take the same lock, from
            // another thread without waiting on this one.
            synchronized (this) { frames.add(frame); l = listener; e = executor; }
            // Without a listener the frame simply waits in the queue to be acquired.
            if (l != null) e.execute(() -> l.onImageAvailable(this));
        }

        @Override public synchronized ImageProxy acquireLatestImage() {
            while (frames.size() > 1) frames.poll().close();
            return frames.poll();
        }
        /**
         * Oldest frame first, or null when nothing is waiting.
         */
        @Override public synchronized ImageProxy acquireNextImage() { return frames.poll(); }
        /**
         * Unregistering means later requests find no entry for this Surface and skip it.
         */
        @Override public void close() { readers.remove(surface); }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        @Override public int getMaxImages() { return maxImages; }
        @Override public Surface getSurface() { return surface; }
        @Override public synchronized void setOnImageAvailableListener(@NonNull OnImageAvailableListener l, @NonNull Executor e) {
            listener = l; executor = e;
        }
        @Override public synchronized void clearOnImageAvailableListener() { listener = null; executor = null; }
    }

    /** A JPEG frame as the camera leaves it in a reader (format 256 = ImageFormat.JPEG, one plane of bytes). */
    static final class Frame implements ImageProxy {
        final int width, height;
        final ByteBuffer bytes;
        final ImageInfo info;
        Rect crop;

        Frame(int width, int height, byte[] jpeg, long timestamp) {
            // The JPEG bytes are wrapped, not copied.
            this.width = width; this.height = height; this.bytes = ByteBuffer.wrap(jpeg);
            this.crop = new Rect(0, 0, width, height);
            // Rotation 0 and an identity matrix: frames carry no orientation. The timestamp is the
            // one Control took for the request.
            this.info = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, new Matrix(), 0);
        }

        /**
         * Nothing to free, since the bytes live in an ordinary heap buffer.
         */
        @Override public void close() {}
        @Override public Rect getCropRect() { return crop; }
        /**
         * Null resets the crop to the full frame.
         */
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, width, height) : rect; }
        @Override public int getFormat() { return 256; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public ImageInfo getImageInfo() { return info; }
        /**
         * No android.media.Image backs this frame.
         */
        @Override public android.media.Image getImage() { return null; }
        @Override public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                // duplicate() gives each caller its own position and limit over the same bytes, so
                // one reader draining it does not empty it for the next.
                @Override public ByteBuffer getBuffer() { return bytes.duplicate(); }
            }};
        }
    }

    /** The camera's control: a still-capture request exposes one frame into each reader it targets. */
    static final class Control extends ForwardingCameraControl {
        /**
         * Every control call not overridden below goes to CameraX's DEFAULT_EMPTY_INSTANCE.
         */
        Control() { super(CameraControlInternal.DEFAULT_EMPTY_INSTANCE); }

        /**
         * Runs on the caller's thread. For each config it fires capture started, draws one frame
         * into each registered target reader, then fires capture completed with an empty result.
         * The returned future is already done.
         */
        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> configs, int mode, int flash) {
            List<Void> done = new ArrayList<>();
            try {
                for (CaptureConfig config : configs) {
                    // Started callbacks fire before any frame is drawn.
                    for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) callback.onCaptureStarted(config.getId());
                    // One timestamp per request, shared by all of its frames.
                    long timestamp = System.nanoTime();
                    for (DeferrableSurface target : config.getSurfaces()) {
                        // get() waits for the DeferrableSurface's future. Targets that are not
                        // capture readers, such as a preview Surface, have no entry and are
                        // skipped.
                        Reader reader = readers.get(target.getSurface().get());
                        if (reader == null) continue;
                        exposures++;
                        // Each reader gets a frame drawn at its own size.
                        reader.deliver(new Frame(reader.width, reader.height, expose(reader.width, reader.height), timestamp));
                    }
                    for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                        // Completion follows delivery, so the frame is already queued when CameraX
                        // hears the capture finished.
                        callback.onCaptureCompleted(config.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
                    }
                    // One null per config, so the list size matches the number of requests.
                    done.add(null);
                }
            } catch (Exception e) {
                // Any exception, for example from drawing or encoding a frame, fails the whole
                // future. Callbacks already fired and frames already delivered stay as they are.
                return Futures.immediateFailedFuture(e);
            }
            return Futures.immediateFuture(done);
        }
    }

    /** The back camera: opens at once and keeps the use cases CameraX attaches. */
    static final class Camera implements CameraInternal {
        final LiveDataObservable<State> state = new LiveDataObservable<>();
        /**
         * Synchronized so bound() can copy it while CameraX attaches or detaches use cases.
         */
        final Set<UseCase> attached = Collections.synchronizedSet(new HashSet<>());
        /**
         * One control and one info object per camera, returned by the getters below.
         */
        final Control control = new Control();
        final Info info = new Info();

        /**
         * Starts CLOSED and becomes the camera that bound() reports.
         */
        Camera() { state.postValue(State.CLOSED); CameraStandIn.camera = this; }

        /**
         * Opening succeeds at once. Both the internal state and the public CameraState held in
         * Info are updated.
         */
        @Override public void open() { state.postValue(State.OPEN); info.state.postValue(CameraState.create(CameraState.Type.OPEN)); }
        @Override public void close() { state.postValue(State.CLOSED); info.state.postValue(CameraState.create(CameraState.Type.CLOSED)); }
        /**
         * Release is close followed by an already-completed future.
         */
        @Override public ListenableFuture<Void> release() { close(); return Futures.immediateFuture(null); }
        @Override public Observable<State> getCameraState() { return state; }
        /**
         * Attach and detach change only the set and the use cases' session callbacks; no stream is
         * set up.
         */
        @Override public void attachUseCases(@NonNull Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                // add returns false for a use case already attached, so its session callbacks run
                // only once per attach.
                if (attached.add(useCase)) { useCase.onSessionStart(); useCase.onCameraControlReady(); }
            }
        }
        @Override public void detachUseCases(@NonNull Collection<UseCase> useCases) {
            // onSessionStop runs only for use cases that were actually attached.
            for (UseCase useCase : useCases) if (attached.remove(useCase)) useCase.onSessionStop();
        }
        @Override public CameraControlInternal getCameraControlInternal() { return control; }
        @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
        /**
         * No stream runs between captures, so these notices have nothing to start or stop.
         */
        @Override public void onUseCaseActive(@NonNull UseCase useCase) {}
        @Override public void onUseCaseInactive(@NonNull UseCase useCase) {}
        @Override public void onUseCaseUpdated(@NonNull UseCase useCase) {}
        @Override public void onUseCaseReset(@NonNull UseCase useCase) {}
    }

    /** What CameraX may ask about the back camera. */
    static final class Info implements CameraInfoInternal {
        /**
         * Starts CLOSED to match Camera's first state; Camera.open and close post to it.
         */
        final MutableLiveData<CameraState> state = new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));

        @Override public String getCameraId() { return ID; }
        /**
         * Reported as the back lens, which the DEFAULT_BACK_CAMERA selector below also names.
         */
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        @Override public int getSensorRotationDegrees() { return 90; }
        @Override public int getSensorRotationDegrees(int relativeRotation) {
            // For a back camera (true), the result is (90 - display degrees + 360) % 360.
            // ROTATION_0 gives 90, ROTATION_90 gives 0, and ROTATION_270 gives 180.
            return CameraOrientationUtil.getRelativeImageRotation(CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), 90, true);
        }
        /**
         * No flash unit, and torch state 0 means off.
         */
        @Override public boolean hasFlashUnit() { return false; }
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(0); }
        /**
         * Zoom is fixed at ratio 1, with minimum and maximum 1 and linear zoom 0.
         */
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f)); }
        @Override public ExposureState getExposureState() {
            return new ExposureState() {
                @Override public int getExposureCompensationIndex() { return 0; }
                // Exposure compensation is unsupported: the range is 0 to 0 and the step is zero.
                @Override public Range<Integer> getExposureCompensationRange() { return new Range<>(0, 0); }
                @Override public android.util.Rational getExposureCompensationStep() { return android.util.Rational.ZERO; }
                @Override public boolean isExposureCompensationSupported() { return false; }
            };
        }
        @Override public LiveData<CameraState> getCameraState() { return state; }
        @Override public String getImplementationType() { return CameraInfo.IMPLEMENTATION_TYPE_FAKE; }
        @Override public CameraSelector getCameraSelector() { return CameraSelector.DEFAULT_BACK_CAMERA; }
        /**
         * No Camera2 characteristics exist behind this camera, so both lookups give null.
         */
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(@NonNull String id) { return null; }
        @Override public void addSessionCaptureCallback(@NonNull Executor executor, @NonNull CameraCaptureCallback callback) {}
        @Override public void removeSessionCaptureCallback(@NonNull CameraCaptureCallback callback) {}
        /**
         * An empty quirk list, so no device workarounds apply.
         */
        @Override public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        /**
         * 256, 34 and 35 are ImageFormat JPEG, PRIVATE and YUV_420_888, the formats that
         * ImageCapture, Preview and ImageAnalysis ask for.
         */
        @Override public Set<Integer> getSupportedOutputFormats() { return new HashSet<>(Arrays.asList(256, 34, 35)); }
        /**
         * The same size list for every format.
         */
        @Override public List<Size> getSupportedResolutions(int format) { return SIZES; }
        /**
         * No high-resolution, high-speed or stabilized modes are offered.
         */
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(@NonNull Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(@NonNull Range<Integer> range) { return Collections.emptyList(); }
        /**
         * Matches the largest stream size, 1920x1080.
         */
        @Override public Rect getSensorRect() { return new Rect(0, 0, 1920, 1080); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
    }

    /** Gives each use case the first size CameraX asks for. */
    static final class Streams implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int mode, String id, int format, Size size, StreamUseCase useCase) {
            // Maps the format to CameraX's surface kind: 256 is JPEG, 35 is YUV, and anything
            // else, such as 34, is private.
            SurfaceConfig.ConfigType type = format == 256 ? SurfaceConfig.ConfigType.JPEG
                    : format == 35 ? SurfaceConfig.ConfigType.YUV : SurfaceConfig.ConfigType.PRIV;
            // Every surface is reported in the PREVIEW size class.
            return new SurfaceConfig(type, SurfaceConfig.ConfigSize.PREVIEW, useCase);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String id, List<androidx.camera.core.impl.AttachedSurfaceInfo> existing,
                Map<UseCaseConfig<?>, List<Size>> sizes, boolean stabilization, boolean video, boolean featureCombo, boolean maxFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : sizes.entrySet()) {
                // The first size CameraX lists wins; an empty list falls back to 1920x1080.
                Size size = entry.getValue().isEmpty() ? SIZES.get(0) : entry.getValue().get(0);
                specs.put(entry.getKey(), StreamSpec.builder(size).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }

        @Override public void onCamerasUpdated(@NonNull List<String> ids) {}
    }

    /** The device's one camera. */
    static final class Factory implements CameraFactory {
        /**
         * Made along with the factory, so each new Factory replaces CameraStandIn.camera.
         */
        final Camera camera = new Camera();

        /**
         * Any id returns the same camera; only ID is advertised.
         */
        @Override public CameraInternal getCamera(@NonNull String id) { return camera; }
        @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(ID); }
        /**
         * A new coordinator on each call, so an operating mode set on one is not seen through
         * another.
         */
        @Override public CameraCoordinator getCameraCoordinator() { return new Coordinator(); }
        /**
         * No platform camera manager sits behind this factory.
         */
        @Override public Object getCameraManager() { return null; }
        @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            // Presence never changes: the one camera is always there.
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(ID)));
        }
        @Override public void onCameraIdsUpdated(@NonNull List<String> ids) {}
    }

    /** No concurrent cameras on this device. */
    static final class Coordinator implements CameraCoordinator {
        /**
         * Kept only so the getter returns the last mode set.
         */
        int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        /**
         * Empty because there are no camera pairs to run together.
         */
        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
        @Override public void setActiveConcurrentCameraInfos(@NonNull List<CameraInfo> infos) {}
        @Override public String getPairedConcurrentCameraId(@NonNull String id) { return null; }
        @Override public int getCameraOperatingMode() { return mode; }
        @Override public void setCameraOperatingMode(int mode) { this.mode = mode; }
        /**
         * Listeners are not stored, since the mode never changes on its own.
         */
        @Override public void addListener(@NonNull ConcurrentCameraModeListener listener) {}
        @Override public void removeListener(@NonNull ConcurrentCameraModeListener listener) {}
        @Override public void shutdown() {}
        @Override public void onCamerasUpdated(@NonNull List<String> ids) {}
    }
}
