/*
 * Opens an Android camera and streams its preview into a SurfaceView, with the preview started by
 * whichever of the two becomes ready last. open picks the camera and calls start; surfaceCreated
 * marks the surface ready and also calls start. start does nothing until both the camera and the
 * surface exist. surfaceDestroyed only stops the preview, while release also frees the camera so a
 * later open can take it again.
 */
package ca.zalmerix.newlook.ui.others;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

// A camera shown in a SurfaceView: the comparator's front camera and the photo screen's cameras
class CameraPreview implements SurfaceHolder.Callback {

    private final SurfaceView surface;
    private boolean surfaceReady;
    Camera camera;

    CameraPreview(SurfaceView surface) {
        this.surface = surface;
        surface.getHolder().addCallback(this);
    }

    // Opens the first camera facing that way and shows it once the surface is ready; none when the device has none
    void open(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                camera = Camera.open(i);
                // For the front camera the sensor angle is inverted: a sensor orientation of 270
                // gives a display rotation of (360 - 270) % 360 = 90, and 0 stays 0.
                camera.setDisplayOrientation(facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        ? (360 - info.orientation) % 360 : info.orientation);
                Camera.Parameters parameters = camera.getParameters();
                // Also tags captured pictures with the sensor orientation.
                parameters.setRotation(info.orientation);
                camera.setParameters(parameters);
                start();
                return;
            }
        }
    }

    void start() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }
    }

    void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
