/*
 * A React Native module that lets JS pick one image from the photo picker or take one with the
 * camera, then crops it with UCrop and resolves a promise with the cropped JPEG's metadata.
 * pickAndCrop stores the promise and options and launches the picker or the camera.
 * onActivityResult routes each result by request code: pick and capture results go to startCrop,
 * and the crop result goes to handleCropResult. The three fields hold the state of a single
 * running operation. Each path that settles the pending promise then calls reset(), and a cancel
 * resolves null instead of rejecting.
 */
package com.zalterex

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.c0_2

import com.adjust.sdk.W_2
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import picker.PickerOptions

import pickertypes.DefaultPickerContract
import pickertypes.ImageOnlyMediaType

import java.io.File
import java.util.UUID

import kotlin.math.roundToInt

class KayoImagePickerModule(
  private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext), ActivityEventListener {
  /**
   * Non-null while an operation runs; pickAndCrop treats it as a busy flag, and the result
   * handlers settle it.
   */
  private var pendingPromise: Promise? = null
  /**
   * Kept from pickAndCrop until startCrop reads the size, quality and shape settings from it.
   */
  private var pendingOptions: ReadableMap? = null
  /**
   * Set only by launchCamera, and read when REQUEST_CAPTURE_IMAGE returns.
   */
  private var cameraOutput: Uri? = null

  init {
    // Every activity result of the host now reaches onActivityResult, which acts only on its own
    // request codes.
    reactContext.addActivityEventListener(this)
  }

  override fun getName(): String = "KayoImagePickerModule"

  @ReactMethod
  fun isCropSupported(promise: Promise) {
    // Uses the same API 29 threshold that pickAndCrop enforces.
    promise.resolve(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
  }

  @ReactMethod
  fun pickAndCrop(options: ReadableMap, promise: Promise) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      promise.reject(ERROR_UNAVAILABLE, "Cropping requires Android 10 or newer")
      return
    }
    // A second call is rejected through its own promise, so the first operation's promise and
    // options stay intact.
    if (pendingPromise != null) {
      promise.reject(ERROR_BUSY, "Another image operation is already active")
      return
    }
    val activity = reactContext.currentActivity
    if (activity == null) {
      promise.reject(ERROR_PICK, "The current activity is unavailable")
      return
    }

    // These are stored before launching so the callbacks can find them; if launching throws,
    // rejectAndReset clears them again.
    pendingPromise = promise
    pendingOptions = options
    try {
      // Any other source string opens the photo picker.
      if (options.getString("source") == "camera") {
        launchCamera(activity)
      } else {
        launchPhotoPicker(activity)
      }
    } catch (error: Throwable) {
      rejectAndReset(ERROR_PICK, "Unable to open the image picker", error)
    }
  }

  override fun onActivityResult(
    activity: Activity,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    when (requestCode) {
      REQUEST_PICK_IMAGE -> {
        if (resultCode != Activity.RESULT_OK) {
          resolveCancelledAndReset()
          return
        }
        // A single pick normally fills data; when only clipData is set, its first item is used.
        val source = data?.data ?: data?.clipData?.getItemAt(0)?.uri
        if (source == null) {
          rejectAndReset(ERROR_PICK, "The selected image has no readable URI")
        } else {
          startCrop(activity, source)
        }
      }

      REQUEST_CAPTURE_IMAGE -> {
        if (resultCode != Activity.RESULT_OK) {
          resolveCancelledAndReset()
          return
        }
        // The result intent is not read, because the camera writes to the URI handed out in
        // launchCamera.
        val source = cameraOutput
        if (source == null) {
          rejectAndReset(ERROR_PICK, "The captured image is unavailable")
        } else {
          startCrop(activity, source)
        }
      }

      UCrop.REQUEST_CROP -> handleCropResult(resultCode, data)
    }
  }

  override fun onNewIntent(intent: Intent) = Unit

  private fun launchPhotoPicker(activity: Activity) {
    val sdkInt = Build.VERSION.SDK_INT
    // Use the system picker's limit where the photo picker is available.
    val maxItems =
      if (sdkInt >= Build.VERSION_CODES.TIRAMISU || sdkInt >= Build.VERSION_CODES.R && W_2.t() >= 2) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
    // The request allows images only and goes through c0_2(1).a, which builds the launch intent;
    // only the first returned URI is used later.
    val request = PickerOptions()
    request.mediaType = ImageOnlyMediaType.INSTANCE
    request.maxItems = maxItems
    request.pickerContract = DefaultPickerContract.INSTANCE
    @Suppress("DEPRECATION")
    activity.startActivityForResult(
      c0_2(1).a(activity, request),
      REQUEST_PICK_IMAGE
    )
  }

  private fun launchCamera(activity: Activity) {
    val output = newCacheFile("captured", "jpg")
    val authority = activity.packageName + ".kayo.fileprovider"
    // getUriForFile throws if no provider is configured for this authority, and pickAndCrop's
    // catch turns that into a rejection.
    val uri = FileProvider.getUriForFile(activity, authority, output)
    cameraOutput = uri
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
      putExtra(MediaStore.EXTRA_OUTPUT, uri)
      // The ClipData and the grant flags pass read and write permission on the URI to the camera
      // app.
      clipData = ClipData.newRawUri("Kayo camera output", uri)
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    // Rejects up front when no activity can handle the capture intent.
    if (intent.resolveActivity(activity.packageManager) == null) {
      rejectAndReset(ERROR_PICK, "No camera application is available")
      return
    }
    @Suppress("DEPRECATION")
    activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
  }

  private fun startCrop(activity: Activity, source: Uri) {
    val options = pendingOptions
    // Null means no operation is pending, so the crop is not started with defaults.
    if (options == null) {
      rejectAndReset(ERROR_CROP, "Image crop options are unavailable")
      return
    }
    val output = Uri.fromFile(newCacheFile("cropped", "jpg"))
    // Missing or null keys use the defaults, which give a 750:1000 (3:4) aspect ratio; values are
    // rounded and kept at least 1, and the max sizes are raised to at least 10 below.
    val width = options.intOr("width", 750).coerceAtLeast(1)
    val height = options.intOr("height", 1000).coerceAtLeast(1)
    val maxWidth = options.intOr("maxWidth", 889).coerceAtLeast(1)
    val maxHeight = options.intOr("maxHeight", 889).coerceAtLeast(1)
    // For example, 0.85 gives 85, 1.2 gives 120, which is clamped to 100, and 0 is raised to 1.
    val quality = (options.doubleOr("quality", 0.85) * 100)
      .roundToInt()
      .coerceIn(1, 100)
    val uiOptions = Bundle().apply {
      putString(
        UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME,
        Bitmap.CompressFormat.JPEG.name
      )
      putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, quality)
      putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, options.booleanOr("freeStyle", false))
      putBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, options.booleanOr("circular", false))
      // Circular mode dims the area around a circle and hides the rectangular frame.
      putBoolean(UCrop.Options.EXTRA_SHOW_CROP_FRAME, !options.booleanOr("circular", false))
      putString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR, "Edit photo")
      putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, -15461356)
      putInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, Color.WHITE)
      putInt(UCrop.Options.EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE, -776837)
      putInt(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, 4_096)
    }
    // This is an explicit intent to UCropActivity; uiOptions is merged in with the same extras
    // bundle.
    val intent = Intent().apply {
      setClass(activity, UCropActivity::class.java)
      putExtras(
        Bundle().apply {
          putParcelable(UCrop.EXTRA_INPUT_URI, source)
          putParcelable(UCrop.EXTRA_OUTPUT_URI, output)
          putFloat(UCrop.EXTRA_ASPECT_RATIO_X, width.toFloat())
          putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, height.toFloat())
          putInt(UCrop.EXTRA_MAX_SIZE_X, maxWidth.coerceAtLeast(10))
          putInt(UCrop.EXTRA_MAX_SIZE_Y, maxHeight.coerceAtLeast(10))
          putAll(uiOptions)
        }
      )
      // These flags let the crop screen read the source content URI and write the output.
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    @Suppress("DEPRECATION")
    activity.startActivityForResult(intent, UCrop.REQUEST_CROP)
  }

  private fun handleCropResult(resultCode: Int, data: Intent?) {
    // A cancelled crop resolves null, the same as a cancelled pick or capture.
    if (resultCode == Activity.RESULT_CANCELED) {
      resolveCancelledAndReset()
      return
    }
    if (resultCode == UCrop.RESULT_ERROR) {
      @Suppress("DEPRECATION")
      val error = (data ?: Intent()).getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
      rejectAndReset(ERROR_CROP, error?.message ?: "Image crop failed")
      return
    }
    // Any other result code, or RESULT_OK with no data, counts as a failure.
    if (resultCode != Activity.RESULT_OK || data == null) {
      rejectAndReset(ERROR_CROP, "Unexpected image crop result")
      return
    }
    @Suppress("DEPRECATION")
    val outputUri = data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
    if (outputUri == null) {
      rejectAndReset(ERROR_CROP, "The cropped image is unavailable")
      return
    }
    // inJustDecodeBounds reads only the header into outWidth and outHeight; a skipped or failed
    // decode is reported as 0 by the coerceAtLeast calls below.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    try {
      reactContext.contentResolver.openInputStream(outputUri)?.use { input ->
        BitmapFactory.decodeStream(input, null, bounds)
      }
      // The output URI came from Uri.fromFile, so its path is the cache file; a thrown error goes
      // to the catch below.
      val file = File(outputUri.path ?: throw IllegalStateException("Cropped image path is unavailable"))
      val result = Arguments.createMap().apply {
        putString("uri", outputUri.toString())
        putString("fileName", file.name)
        putString("mimeType", "image/jpeg")
        putInt("width", bounds.outWidth.coerceAtLeast(0))
        putInt("height", bounds.outHeight.coerceAtLeast(0))
        // The bridge map has no long setter, so the byte count is sent as a double.
        putDouble("fileSize", file.length().toDouble())
      }
      pendingPromise?.resolve(result)
      reset()
    } catch (error: Throwable) {
      rejectAndReset(ERROR_CROP, "Unable to read the cropped image", error)
    }
  }

  private fun ReadableMap.booleanOr(key: String, fallback: Boolean): Boolean =
    if (hasKey(key) && !isNull(key)) getBoolean(key) else fallback

  private fun ReadableMap.intOr(key: String, fallback: Int): Int =
    if (hasKey(key) && !isNull(key)) {
      // JS numbers are read as doubles and rounded, so 749.6 becomes 750.
      getDouble(key).roundToInt()
    } else {
      fallback
    }

  private fun ReadableMap.doubleOr(key: String, fallback: Double): Double =
    if (hasKey(key) && !isNull(key)) getDouble(key) else fallback

  private fun newCacheFile(prefix: String, extension: String): File {
    val directory = File(reactContext.cacheDir, "kayo_images")
    // mkdirs is harmless when the folder already exists, and the UUID keeps each new name unique.
    directory.mkdirs()
    return File(directory, "${prefix}_${UUID.randomUUID()}.$extension")
  }

  private fun resolveCancelledAndReset() {
    // JS receives null as the cancel signal, not an error.
    pendingPromise?.resolve(null)
    reset()
  }

  private fun rejectAndReset(code: String, message: String, error: Throwable? = null) {
    if (error == null) {
      pendingPromise?.reject(code, message)
    } else {
      pendingPromise?.reject(code, message, error)
    }
    reset()
  }

  /**
   * Clearing all three fields lets the next pickAndCrop pass the busy check.
   */
  private fun reset() {
    pendingPromise = null
    pendingOptions = null
    cameraOutput = null
  }

  companion object {
    /**
     * These codes tell this module's picker and camera results apart; the crop step uses
     * UCrop.REQUEST_CROP.
     */
    private const val REQUEST_PICK_IMAGE = 48_041
    private const val REQUEST_CAPTURE_IMAGE = 48_042
    private const val ERROR_BUSY = "E_IMAGE_PICKER_BUSY"
    private const val ERROR_CROP = "E_IMAGE_CROP_FAILED"
    private const val ERROR_PICK = "E_IMAGE_PICK_FAILED"
    private const val ERROR_UNAVAILABLE = "E_CROP_UNAVAILABLE"
  }
}
