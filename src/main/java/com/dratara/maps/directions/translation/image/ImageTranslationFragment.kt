/*
 * Turns an image into translated text: it takes a photo or a gallery pick, crops it, reads
 * Latin-script text on the device, translates it between the stored languages, saves it to history
 * and opens a detail screen. A camera tap, after permission request 101 if needed, writes a
 * FileProvider cache file tracked in photoUri under request 1001. A gallery pick returns under
 * 1002. Both pass through startCrop, and the crop result arrives in onActivityResult, which shows
 * it and calls recognizeText and then translateText. A scan bar animates while this runs and is
 * cleared on each ending path. Because _binding is nulled in onDestroyView, async callbacks check
 * it before they touch views.
 */
package com.dratara.maps.directions.translation.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import util.LanguagePreferences
import util.ToastHelper
import ads.AdBinder
import app.databinding.FragmentImageTranslationBinding
import com.dratara.maps.directions.translation.db.TranslationHistory
import com.dratara.maps.directions.translation.detail.TranslationDetailActivity
import com.yalantis.ucrop.UCrop
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import app.translate.TranslatorOptions
import app.translate.TranslatorProvider
import pub.devrel.easypermissions.EasyPermissions
import gps.brasil.mapas.directions.online.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageTranslationFragment : Fragment(), EasyPermissions.PermissionCallbacks {
    private var _binding: FragmentImageTranslationBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so late callbacks must
     * check _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * The camera writes to this Uri through EXTRA_OUTPUT, so the 1001 result is read from here and
     * not from the result intent.
     */
    private var photoUri: Uri? = null
    /**
     * The global layout listener below is never removed and fires on every layout pass, so this
     * flag limits loading the banner to the first pass.
     */
    private var adLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentImageTranslationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cameraButton.setOnClickListener {
            // Without the permission, a request with code 101 is made. A grant comes back through
            // onRequestPermissionsResult to onPermissionsGranted(), which relaunches the camera.
            val hasCameraPermission = EasyPermissions.hasPermissions(requireContext(), android.Manifest.permission.CAMERA)
            if (hasCameraPermission) {
                launchCamera()
            } else {
                EasyPermissions.requestPermissions(this, "Need camera access", 101, android.Manifest.permission.CAMERA)
            }
        }
        binding.pickButton.setOnClickListener { pickImage() }

        // Tapping the image runs recognition again on the current picture. It does nothing unless
        // the drawable is a BitmapDrawable, as when no image has been loaded yet.
        binding.imageView.setOnClickListener {
            val drawable = binding.imageView.drawable
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                recognizeText(bitmap)
                val animation = AnimationUtils.loadAnimation(context, R.anim.translate_analyze_bar)
                animation.setInterpolator(context, android.R.anim.accelerate_interpolator)
                binding.scanBar.visibility = View.VISIBLE
                binding.scanBar.startAnimation(animation)
            }
        }
        loadAd(view)
    }

    private fun loadAd(view: View) {
        val adContainerView = view.findViewById<FrameLayout>(R.id.adContainer)
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener { showAd(adContainerView) }
    }

    private fun showAd(adContainerView: FrameLayout) {
        if (!adLoaded) {
            adLoaded = true
            AdBinder.loadBannerAd(adContainerView, requireContext())
        }
    }



    private fun pickImage() {
        // The chosen image's content Uri comes back in the result intent's data under request
        // 1002.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 1002)
    }

    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle image capture, the tap does nothing.
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            val photoFile = createImageFile()

            if (photoFile != null) {
                // getUriForFile needs a FileProvider registered under exactly this authority,
                // built from the package name.
                val authority = requireContext().packageName + ".fileprovider"
                photoUri = FileProvider.getUriForFile(requireContext(), authority, photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, 1001)
            }
        }
    }

    private fun createImageFile(): File? {
        // createTempFile adds random digits between the prefix and ".jpg", so two files made in
        // the same second still get different names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = requireContext().cacheDir

        return try {
            File.createTempFile(imageFileName, ".jpg", storageDir)
        } catch (e: IOException) {
            e.printStackTrace()
            // A null result means no file exists, and launchCamera then skips the capture.
            null
        }
    }


    private fun startCrop(uri: Uri) {

        // Freestyle crop with the bottom controls and grid hidden, saved as JPEG at quality 100.
        val options = UCrop.Options().apply {
            setToolbarColor(resources.getColor(R.color.colorPrimary))
            setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setFreeStyleCropEnabled(true)
            setHideBottomControls(true)
            setShowCropGrid(false)
            setCompressionQuality(100)
        }
        // The cropped output goes to a new cache file, so the source image is never overwritten.
        val destinationUri = Uri.fromFile(createImageFile())
        // Starting from the fragment sends the result to this fragment's onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
            .withOptions(options)
            .start(requireContext(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_ERROR is checked before the request code. Results that are neither an error nor
        // RESULT_OK, such as a cancel, are ignored.
        if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.showToast(requireContext(), R.string.failed)
        } else if (resultCode == Activity.RESULT_OK) {
            // 1001 is the camera capture, 1002 the gallery pick; both go to the cropper first
            when (requestCode) {
                1001 -> {
                    photoUri?.let {
                        startCrop(it)
                    }
                }

                1002 -> {
                    val selectedImage: Uri? = data?.data
                    selectedImage?.let {
                        startCrop(it)
                    }
                }

                UCrop.REQUEST_CROP -> {

                    // UCrop.getOutput gives the cropped file's Uri. setImageURI decodes it into
                    // the drawable that is then read back as a bitmap.
                    binding.imageView.setImageURI(data?.let { UCrop.getOutput(it) })
                    val drawable = binding.imageView.drawable
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    recognizeText(bitmap)
                    val animation = AnimationUtils.loadAnimation(context, R.anim.translate_analyze_bar)
                    animation.setInterpolator(context, android.R.anim.accelerate_interpolator)
                    binding.scanBar.visibility = View.VISIBLE
                    binding.scanBar.startAnimation(animation)

                }
            }
        }
    }

    private fun recognizeText(imageBitmap: Bitmap?) {
        if (imageBitmap == null) {
            binding.scanBar.clearAnimation()
            return
        }
        // Rotation 0, because the cropped bitmap is used as it is.
        val image = InputImage.fromBitmap(imageBitmap, 0)
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                val combinedText = StringBuilder()
                // Blocks are joined with one space each. For example, blocks "EXIT" and "Gate 3"
                // give "EXIT Gate 3 ", and translateText trims the trailing space.
                for (block in visionText.textBlocks) {
                    combinedText.append(block.text).append(" ")
                }
                val recognizedText = combinedText.toString()
                // An image with no text still reaches translateText, where the empty string ends
                // in the failed toast.
                translateText(recognizedText)
            }
            .addOnFailureListener {
                // The failure can arrive after the view is destroyed, so views are touched only
                // while the binding exists.
                if (_binding != null) {
                    binding.scanBar.clearAnimation()
                    binding.scanBar.visibility = View.INVISIBLE
                    ToastHelper.showToast(requireContext(), R.string.failed)
                }
            }
    }

    private fun translateText(recognizedText: String) {
        val context: Context = context ?: return
        val sourceLanguage = LanguagePreferences.getSourceLanguage(context)
        val targetLanguage = LanguagePreferences.getTargetLanguage(context)
        // If both languages are the same, the method stops with language_error before any model
        // download or translation.
        if (sourceLanguage == targetLanguage) {
            binding.scanBar.clearAnimation()
            binding.scanBar.visibility = View.INVISIBLE
            ToastHelper.showToast(requireContext(), R.string.language_error);
            return
        }
        // Newlines and tabs become spaces, then trim removes every character up to ' ' from both
        // ends. For example, "\tHello\nWorld " becomes "Hello World".
        val cleanedText = recognizedText.replace("[\\n\\t]".toRegex(), " ").trim { it <= ' ' }
        if (cleanedText.isNotEmpty()) {

            val options = TranslatorOptions.Builder()
                .setSourceLanguage(sourceLanguage)
                .setTargetLanguage(targetLanguage)
                .build()
            val translator = TranslatorProvider.getTranslator(options)
            // addObserver needs a LifecycleObserver, so the translator receives this fragment's
            // lifecycle events.
            lifecycle.addObserver(translator)
            // Translation runs only after the model is available. A failure at either stage ends
            // with the same scan bar reset and failed toast.
            translator.downloadModelIfNeeded()
                .addOnSuccessListener {
                    translator.translate(cleanedText)
                        .addOnSuccessListener { translatedText ->
                            if (!isDetached && !isRemoving && _binding != null) {
                                binding.scanBar.clearAnimation()
                                binding.scanBar.visibility = View.INVISIBLE

                                if (!TextUtils.isEmpty(translatedText)) {
                                    // History gets the cleaned source text and the translation,
                                    // and only when the translation is not empty.
                                    TranslationHistory.saveTranslation(
                                        context,
                                        sourceLanguage,
                                        targetLanguage,
                                        cleanedText,
                                        translatedText
                                    )

                                    val intent = Intent(context, TranslationDetailActivity::class.java)
                                    // The detail screen receives only the translated text, under
                                    // the "details" key.
                                    intent.putExtra("details", translatedText)
                                    startActivity(intent)
                                    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing)
                                } else {
                                    ToastHelper.showToast(context, R.string.failed)
                                }
                            }
                        }
                        .addOnFailureListener {
                            if (!isDetached && !isRemoving && _binding != null) {
                                binding.scanBar.clearAnimation()
                                binding.scanBar.visibility = View.INVISIBLE
                                ToastHelper.showToast(context, R.string.failed)
                            }
                        }
                }
                .addOnFailureListener {
                    if (!isDetached && !isRemoving && _binding != null) {
                        binding.scanBar.clearAnimation()
                        binding.scanBar.visibility = View.INVISIBLE
                        ToastHelper.showToast(context, R.string.failed)
                    }
                }
        } else {
            if (!isDetached && !isRemoving) {
                binding.scanBar.clearAnimation()
                binding.scanBar.visibility = View.INVISIBLE
                ToastHelper.showToast(context, R.string.failed)
            }

        }
    }

    /**
     * Passes the results to EasyPermissions with this fragment as the callback, so grants reach
     * onPermissionsGranted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are handed to EasyPermissions with this fragment as the callback for grants and denials.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only the camera request code 101 leads to a capture.
        if (requestCode == 101) {
            launchCamera()
        }
    }

    /**
     * A denial leaves the screen as it is, and tapping the camera button again repeats the
     * request.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }
}
