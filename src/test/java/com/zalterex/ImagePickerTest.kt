/*
 * Drives KayoImagePickerModule.pickAndCrop through its chain of activity results. A pick or camera
 * intent is started and answered through the shadow activity, then a UCrop request follows, and
 * its result settles the promise. crop runs the real UCropActivity on the started intent and feeds
 * its result back, so the resolved map describes the file the crop screen wrote. Options choose
 * the source, aspect, size bounds, quality and circular mode, and the module rounds and clamps
 * them before putting them into the crop intent.
 */
package com.zalterex

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.facebook.react.bridge.JavaOnlyMap
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.OutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  private val picker = (activity.application as MainApplication).reactHost.currentReactContext
      .getNativeModule(KayoImagePickerModule::class.java)!!

  /**
   * An 800x600 JPEG gives a landscape source for the aspect checks.
   */
  private fun writeImage(out: OutputStream) =
      out.use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

  private fun imageFile() = File(activity.cacheDir, "source.jpg").also { writeImage(it.outputStream()) }

  private fun options(vararg pairs: Pair<String, Any>) = JavaOnlyMap().apply { putAll(pairs) }

  /**
   * Takes the next activity started for a result, so each call consumes one started intent in
   * order.
   */
  private fun started(): Intent = shadowOf(activity).nextStartedActivityForResult.intent

  private fun answer(request: Intent, resultCode: Int, data: Intent?) =
      shadowOf(activity).receiveResult(request, resultCode, data)

  /** Runs the crop screen on the intent that the module started and hands its result back. */
  private fun crop(): Intent {
    val request = started()
    val crop = Robolectric.buildActivity(UCropActivity::class.java, request).setup().get()
    answer(request, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    return request
  }

  /**
   * A 1:1 aspect capped at 300 on both sides, at quality 0.8.
   */
  private val square = options("source" to "library", "width" to 1.0, "height" to 1.0,
      "maxWidth" to 300.0, "maxHeight" to 300.0, "quality" to 0.8)

  @Test
  fun libraryImageIsPickedCroppedAndDescribedFromTheWrittenFile() {
    val promise = RecordingPromise().also { picker.pickAndCrop(square, it) }
    val pick = started()
    // The library source starts the system photo picker action.
    assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
    answer(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(imageFile())))
    crop()
    val result = promise.value as Map<*, *>
    // The size fields match the 300 cap, while fileName and fileSize come from the file the uri
    // points to.
    val file = File(Uri.parse(result["uri"] as String).path!!)
    assertEquals(file.name, result["fileName"])
    assertEquals("image/jpeg", result["mimeType"])
    assertEquals(300, result["width"])
    assertEquals(300, result["height"])
    assertEquals(file.length().toDouble(), result["fileSize"])
  }

  @Test
  fun cameraWritesThroughTheFileProviderAndIsCropped() {
    shadowOf(activity.packageManager).apply {
      val camera = ComponentName("camera.app", "camera.app.Capture")
      addActivityIfNotPresent(camera)
      // Registering a matching camera activity lets the capture intent resolve.
      addIntentFilterForActivity(camera,
          IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
    val promise = RecordingPromise().also { picker.pickAndCrop(options("source" to "camera"), it) }
    val capture = started()
    val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
    // The capture target is a content URI from the app's file provider. The test writes the image
    // into it before answering OK with no data.
    assertTrue(output.toString().startsWith("content://com.zalterex.kayo.fileprovider/kayo_images/captured_"))
    writeImage(activity.contentResolver.openOutputStream(output)!!)
    answer(capture, Activity.RESULT_OK, null)
    crop()
    val result = promise.value as Map<*, *>
    // The default 750:1000 aspect of an 800x600 image is 450x600, under the 889 cap.
    assertEquals(450, result["width"])
    assertEquals(600, result["height"])
  }

  @Test
  fun cropOptionsFollowTheRoundingDefaultsAndBounds() {
    // Each request answers the pick with an image, then cancels the crop after its intent is
    // taken.
    fun cropRequest(vararg pairs: Pair<String, Any>): Intent {
      picker.pickAndCrop(options(*pairs), RecordingPromise())
      answer(started(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(imageFile())))
      return started().also { answer(it, Activity.RESULT_CANCELED, null) }
    }
    val defaults = cropRequest()
    // Absent options fall back to these defaults; quality is 85 and the crop frame shows when
    // circular is not set.
    assertEquals(750f, defaults.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
    assertEquals(1000f, defaults.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
    assertEquals(889, defaults.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0))
    assertEquals(85, defaults.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 0))
    assertEquals(true, defaults.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_FRAME, false))

    // 749.6 rounds to 750, and a maxWidth of 3 is raised to 10. Quality 0.004 scales to 0.4 and is
    // raised to 1. Circular swaps the frame for a dimmed circle.
    val rounded = cropRequest("width" to 749.6, "maxWidth" to 3.0, "quality" to 0.004, "circular" to true)
    assertEquals(750f, rounded.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
    assertEquals(10, rounded.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0))
    assertEquals(1, rounded.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 0))
    assertEquals(true, rounded.getBooleanExtra(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false))
    assertEquals(false, rounded.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_FRAME, true))

    // Quality above 1 clamps to 100.
    assertEquals(100, cropRequest("quality" to 1.5).getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 0))
  }

  @Test
  fun cancelsResolveNullAndFailuresRejectWithTheirCodes() {
    val cancelled = RecordingPromise().also { picker.pickAndCrop(square, it) }
    // A second call while one is in flight rejects as busy without disturbing the first, which the
    // cancelled pick then resolves with null.
    val busy = RecordingPromise().also { picker.pickAndCrop(square, it) }
    assertEquals("E_IMAGE_PICKER_BUSY", busy.rejectCode)
    answer(started(), Activity.RESULT_CANCELED, null)
    assertNull(cancelled.value)

    val noUri = RecordingPromise().also { picker.pickAndCrop(square, it) }
    // An OK result without a data URI rejects as a pick failure.
    answer(started(), Activity.RESULT_OK, Intent())
    assertEquals("E_IMAGE_PICK_FAILED", noUri.rejectCode)

    val unreadable = RecordingPromise().also { picker.pickAndCrop(square, it) }
    val missing = File(activity.cacheDir, "missing.jpg")
    answer(started(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(missing)))
    // A URI to a missing file passes the pick step but fails at crop, and the reject message names
    // the file.
    crop()
    assertEquals("E_IMAGE_CROP_FAILED", unreadable.rejectCode)
    assertTrue(unreadable.rejectMessage!!.contains("missing.jpg"))
  }
}
