/*
 * Robolectric tests of the media flow. They cover MainActivity's picker tiles behind the
 * read-storage permission, and ProjectorActivity showing a picked image on two image views. They
 * also cover DisplayActivity playing a picked video on the phone and projector views together.
 * Pickers are answered through receiveResult with real PNG files written to a temporary folder.
 * The shadow below lets MediaStore decode those files, so their sizes can be checked. adsOff keeps
 * ad views out of the screens under test.
 */
package com.fenrilor.fenrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;

import com.fenrilor.fenrilor.Commonscreens.FirstScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ProjectorsTest.FrameworkImagesMedia.class)
public class ProjectorsTest {
    /** Robolectric's MediaStore hands back a blank 100x100 bitmap: decode for real, as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try {
                // Shadow.directlyOn runs the framework's own getBitmap past Robolectric's shadow.
                return Shadow.directlyOn(MediaStore.Images.Media.class, "getBitmap",
                        ReflectionHelpers.ClassParameter.from(ContentResolver.class, resolver),
                        ReflectionHelpers.ClassParameter.from(Uri.class, uri));
            } catch (RuntimeException e) {
                // The reflective call wraps a checked exception in a RuntimeException, so an
                // IOException cause is rethrown as itself, keeping getBitmap's declared contract,
                // and anything else is rethrown unchanged.
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                throw e;
            }
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void adsOff() {
        FirstScreen.ads = false;
        FirstScreen.adtype = "facebook";
        FirstScreen.other1 = "";
    }

    private Uri png(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every test image is a solid opaque fill, so files differ only in size.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the view, checks the picker it opens, and answers it with the uri (null: cancelled). */
    private static void pick(Activity activity, int tile, String type, int requestCode, Uri uri) {
        activity.findViewById(tile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals(type, picker.intent.getType());
        assertEquals(requestCode, picker.requestCode);
        // A null uri is sent as RESULT_CANCELED with no data, as from a dismissed picker.
        shadowOf(activity).receiveResult(picker.intent, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
    }

    private static MainActivity home(boolean granted) {
        if (granted) {
            // Granting before build means the activity holds the permission from creation;
            // home(false) leaves it to be requested.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void pickedImageShowsScaledToTheProjectorWidth() throws Exception {
        MainActivity home = home(true);
        Uri photo = png("photo.png", 2048, 1536);
        pick(home, R.id.selectpic, "image/*", 101, photo);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(photo.toString(), next.getStringExtra("imageUri"));

        ProjectorActivity projector = Screens.start(next);
        Bitmap shown = shown(projector, R.id.galleryImage);
        // A 2048x1536 photo comes out 1024x768: scaled to 1024 wide with its 4:3 ratio kept.
        assertEquals(1024, shown.getWidth());
        assertEquals(768, shown.getHeight());
        // Both image views share the very same bitmap object.
        assertSame(shown, shown(projector, R.id.secondImageView));

        pick(projector, R.id.lnGallery, "image/*", 103, png("square.png", 512, 512));
        // A 512x512 square picked on the projector screen is scaled up to 1024 wide, so it is 1024
        // high.
        assertEquals(1024, shown(projector, R.id.secondImageView).getHeight());

        // A cancelled pick keeps the current image.
        pick(projector, R.id.lnGallery, "image/*", 103, null);
        assertEquals(1024, shown(projector, R.id.galleryImage).getHeight());

        // An image gone since: the screen opens empty, and its gallery tile still picks.
        ProjectorActivity empty = Screens.start(new Intent(next).putExtra("imageUri", Uri.fromFile(new File(folder.getRoot(), "gone.png")).toString()));
        assertNull(((ImageView) empty.findViewById(R.id.galleryImage)).getDrawable());
        pick(empty, R.id.lnGallery, "image/*", 103, photo);
        // After the pick, the empty screen shows the photo at 768 high.
        assertEquals(768, shown(empty, R.id.galleryImage).getHeight());
    }

    @Test
    public void tilesAnswerOnlyOnceReadPermissionIsGranted() {
        MainActivity home = home(false);
        // Without the grant, the home screen asks for READ_EXTERNAL_STORAGE as it is created.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Drains any picker started during setup, so the null check below sees only what the tap
        // started.
        shadowOf(home).getNextStartedActivityForResult();

        // A denied answer leaves the picture tile silent; a later granted answer makes the video
        // tile open its picker with PICK_VIDEO.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        home.findViewById(R.id.selectpic).performClick();
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        home.findViewById(R.id.lnVideoFromGallery).performClick();
        assertEquals(MainActivity.PICK_VIDEO, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pickedVideoPlaysOnPhoneAndProjectorTogether() throws Exception {
        MainActivity home = home(true);
        Uri clip = Uri.fromFile(folder.newFile("clip.mp4"));
        // Video picks use request code 102 on home and 104 on the display screen; image picks use
        // 101 and 103.
        pick(home, R.id.lnVideoFromGallery, "video/*", 102, clip);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(clip.toString(), next.getStringExtra("videoUri"));

        DisplayActivity display = Screens.start(next);
        PhoneVideoview phone = display.findViewById(R.id.secondVideoView);
        ShadowVideoView phoneShadow = shadowOf(phone);
        ShadowVideoView projector = shadowOf((ProjectorView) display.findViewById(R.id.videoView));
        assertEquals(clip.toString(), phoneShadow.getVideoURIString());
        assertEquals(clip.toString(), projector.getVideoURIString());
        // Both views get the same URI, and the phone view starts playing by itself.
        assertTrue(phone.isPlaying());

        // Pausing and starting the phone view is mirrored on the projector view through
        // PhoneVideoview's listener.
        phone.pause();
        assertEquals(ShadowVideoView.PAUSE, projector.getCurrentVideoState());
        phone.start();
        assertEquals(ShadowVideoView.START, projector.getCurrentVideoState());

        Uri other = Uri.fromFile(folder.newFile("other.mp4"));
        // A new pick replaces the video; a cancelled pick leaves both views on the last one.
        pick(display, R.id.lnGallery, "video/*", 104, other);
        assertEquals(other.toString(), projector.getVideoURIString());
        pick(display, R.id.lnGallery, "video/*", 104, null);
        assertEquals(other.toString(), phoneShadow.getVideoURIString());

        // As on a device, the projector view takes the shared controller last as its video opens.
        MediaController controller = ReflectionHelpers.getField(display, "videocontroller");
        controller.setMediaPlayer((ProjectorView) display.findViewById(R.id.videoView));
        // Prepared, the controls drive the phone view, and the seek bar locks at the first touch.
        phoneShadow.getOnPreparedListener().onPrepared(null);
        // The pause control, found by its framework id, stops the phone view, and the listener
        // carries the pause to the projector view.
        controller.findViewById(display.getResources().getIdentifier("pause", "id", "android")).performClick();
        assertFalse(phone.isPlaying());
        assertEquals(ShadowVideoView.PAUSE, projector.getCurrentVideoState());
        SeekBar seeker = controller.findViewById(display.getResources().getIdentifier("mediacontroller_progress", "id", "android"));
        shadowOf(seeker).getOnSeekBarChangeListener().onStartTrackingTouch(seeker);
        assertFalse(seeker.isEnabled());

        display.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(ask).getMessage().toString());
        // The negative button keeps the screen open; the positive one on a second back press
        // finishes it.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertFalse(display.isFinishing());
        display.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertTrue(display.isFinishing());
    }
}
