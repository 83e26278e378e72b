package app.core.format.format.convert.save;

import androidx.lifecycle.LiveData;

import app.core.format.format.format.LoadingDialog;

import livedata.StateLiveData;

public final class CopySelectedPhotoSuspend extends LoadingDialog {

    public final CameraActivityAction repository;
    public final StateLiveData<ImageCaptureCallback> state;
    public final LiveData<ImageCaptureCallback> liveState;

    public CopySelectedPhotoSuspend() {
        super();
        CameraActivityAction repository = new CameraActivityAction();
        this.repository = repository;
        // Starts at Empty so observers get a value before any capture result.
        this.state = new StateLiveData<>(ImageCaptureCallback.Empty.INSTANCE);
        // The same object, exposed only through the read-only LiveData type.
        this.liveState = state;
    }
}
