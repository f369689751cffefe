/*
 * Base activity with shared helpers: writing a list of bitmaps into a PDF, optionally
 * password-encrypted, under the public Downloads folder, opening this app's system settings page,
 * showing and hiding the soft keyboard, and building FileProvider uris. Before each subclass
 * activity gets its base context, the language code saved in the Language_preference preferences,
 * default "en", is applied through LocaleHelper. Both PDF methods follow one order: attach a
 * PdfStreamWriter to a FileOutputStream, open the document, add one A4 page per bitmap, close.
 * DocumentListFragment.filesChanged is set only when that whole sequence succeeds.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI

import pdf.docscanner.documentscannerapp.fileconverter.premium.R
import E6.DocumentException
import app.dialogs.DocumentListFragment
import app.pdf.PdfBuilder
import app.pdf.PdfImage
import app.pdf.writer.PdfStreamWriter
import com.lowagie.text.PageSize
import locale.LocaleHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.appcompat.app.AppCompatActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.MyApplication

@Suppress("KotlinConstantConditions")
open class ActivityBase : AppCompatActivity() {


    /**
     * Writes each bitmap as one centred page into a file under the public Downloads folder,
     * replacing any file of the same name. Exceptions of type DocumentException or IOException are only logged, so
     * the caller gets no failure signal.
     */
    fun createPdfInDownloads(fileName: String, bitmaps: ArrayList<Bitmap>) {
        val document = PdfBuilder(0)
        var output: FileOutputStream? = null
        try {
            // The target is Downloads/<scanner_folder_name string>; the result of mkdirs is not
            // checked, so a missing folder surfaces as an IOException when the stream is opened.
            val path =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + resources.getString(
                    R.string.scanner_folder_name
                ))

            if (!path.exists()) {
                path.mkdirs()
            }
            val file = File(path, "$fileName.pdf")
            // The delete result is ignored; opening a FileOutputStream on an existing file
            // truncates it in any case.
            if (file.exists()) file.delete()

            output = FileOutputStream(file)
            // The writer is linked to the file stream before open() and before any page is added.
            PdfStreamWriter.attach(document, output)
            document.open()
            document.addCreationDate()
            document.addAuthor(resources.getString(R.string.scanner_folder_name))
            document.addCreator(resources.getString(R.string.scanner_folder_name))
            for (bitmap in bitmaps) {
                val pageSize = PageSize.A4
                // setPageSize comes before newPage, so each new page is created at A4 size.
                document.setPageSize(pageSize)
                document.newPage()
                val baos = ByteArrayOutputStream()
                // Quality 100 keeps JPEG loss lowest at the cost of larger output, and any
                // transparency in the bitmap is dropped because JPEG has no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val image = PdfImage.fromBytes(baos.toByteArray())
                image.scaleToFit(pageSize.width, pageSize.height)
                // Centres the scaled image: with A4 at 595 by 842 points, an image scaled to 595
                // by 421 gets x = 0 and y = (842 − 421) / 2 = 210.5.
                val x = (pageSize.width - image.scaledWidth) / 2f
                val y = (pageSize.height - image.scaledHeight) / 2f
                image.absoluteX = x
                image.absoluteY = y
                document.add(image)
            }
            document.close()
            // Reached only if close() returns without throwing; any caught exception skips this
            // flag.
            DocumentListFragment.filesChanged = true
        } catch (e: DocumentException) {
             // The method then returns normally, and any partly written file stays on disk.
             Log.e("TAG", "Make Folder to PDF: " + e.message)
        } catch (e: IOException) {
             Log.e("TAG", "Make Folder to PDF: " + e.message)
        } finally {
            // A failure part way leaves the document open: closing its stream releases the file.
            output?.close()
        }
    }

    /**
     * Same flow as createPdfInDownloads, but the same password bytes go into both arguments of
     * writer.encrypt.
     */
    fun createEncryptedPdf(fileName: String, password: String, bitmaps: ArrayList<Bitmap>) {
        val document = PdfBuilder(0)
        var output: FileOutputStream? = null
        try {
            val folderPath =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + resources.getString(
                    R.string.scanner_folder_name
                ))
            if (!folderPath.exists()) {
                folderPath.mkdirs()
            }
            val file = File(folderPath, "$fileName.pdf")
            if (file.exists()) file.delete()
            output = FileOutputStream(file)
            val writer = PdfStreamWriter.attach(document, output)
            // Encryption is set on the writer before document.open(), ahead of any page content.
            writer.encrypt(
                password.toByteArray(Charsets.UTF_8),
                password.toByteArray(Charsets.UTF_8)
            )
            document.open()
            document.addCreationDate()
            document.addAuthor(resources.getString(R.string.scanner_folder_name))
            document.addCreator(resources.getString(R.string.scanner_folder_name))
            for (bitmap in bitmaps) {
                val pageSize = PageSize.A4
                document.setPageSize(pageSize)
                document.newPage()
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val image = PdfImage.fromBytes(baos.toByteArray())
                image.scaleToFit(pageSize.width, pageSize.height)
                val x = (pageSize.width - image.scaledWidth) / 2f
                val y = (pageSize.height - image.scaledHeight) / 2f
                image.absoluteX = x
                image.absoluteY = y
                document.add(image)
            }
            document.close()
            DocumentListFragment.filesChanged = true
        } catch (e: DocumentException) {


                 // Logged with the same tag and message prefix as the unencrypted version; the
                 // password is not part of the log line.
                 Log.e("TAG", "Make Folder to PDF: " + e.message)
        } catch (e: IOException) {

                 Log.e("TAG", "Make Folder to PDF: " + e.message)
        } finally {
            output?.close()
        }
    }

    /**
     * Opens the system details page for this app through a package: uri built from packageName;
     * any exception from startActivity, such as no activity handling the intent, is printed and
     * swallowed.
     */
    fun openAppSettings() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts(
                "package",
                packageName, null
            )
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preferences are read through MyApplication.instance rather than this activity, whose base
     * context is not attached yet at this point; a missing or null lan_code falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val languageCode = MyApplication.instance.getSharedPreferences("Language_preference", MODE_PRIVATE)
            .getString("lan_code", "en")
        super.attachBaseContext(LocaleHelper.wrap(newBase, languageCode ?: "en"))
    }

    /**
     * Any exception from the lookup or the hide call is ignored, so a failed hide fails silently.
     */
    fun hideSoftKeyboard(view: View) {
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        } catch (ignore: Exception) {
        }
    }

    fun showSoftKeyboard(view: View) {
        try {
            // The keyboard is requested only if the view actually took focus; SHOW_IMPLICIT marks
            // the request as not explicitly made by the user, so the system may decline it.
            if (view.requestFocus()) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (ignore: Exception) {
        }
    }

    companion object {
        val NONE = 0
        /**
         * JvmStatic lets Java callers write ActivityBase.uriForFile without the Companion
         * reference. The authority packageName + ".provider" must match a FileProvider whose paths
         * cover filePath, or getUriForFile throws IllegalArgumentException.
         */
        @JvmStatic
        fun uriForFile(activity: Activity, filePath: String): Uri {
            val file = File(filePath)
            val authority: String = activity.getPackageName() + ".provider"
            return FileProvider.getUriForFile(activity, authority, file)
        }

        /**
         * A getter, so each read builds a fresh list of 25 font resource ids that callers may
         * change without affecting later reads; the list order follows the add calls, not the
         * numbers in the names.
         */
        val stickerFontIds: ArrayList<Int>
            get() {
                val fontIds = ArrayList<Int>()
                fontIds.add(R.font.sticker_font_32)
                fontIds.add(R.font.sticker_font_00)
                fontIds.add(R.font.sticker_font_01)
                fontIds.add(R.font.sticker_font_02)
                fontIds.add(R.font.sticker_font_03)
                fontIds.add(R.font.sticker_font_04)
                fontIds.add(R.font.sticker_font_05)
                fontIds.add(R.font.sticker_font_06)
                fontIds.add(R.font.sticker_font_07)
                fontIds.add(R.font.sticker_font_08)
                fontIds.add(R.font.sticker_font_09)
                fontIds.add(R.font.sticker_font_10)
                fontIds.add(R.font.sticker_font_12)
                fontIds.add(R.font.sticker_font_13)
                fontIds.add(R.font.sticker_font_14)
                fontIds.add(R.font.sticker_font_15)
                fontIds.add(R.font.sticker_font_16)
                fontIds.add(R.font.sticker_font_26)
                fontIds.add(R.font.sticker_font_27)
                fontIds.add(R.font.sticker_font_28)
                fontIds.add(R.font.sticker_font_30)
                fontIds.add(R.font.sticker_font_34)
                fontIds.add(R.font.sticker_font_35)
                fontIds.add(R.font.sticker_font_37)
                fontIds.add(R.font.sticker_font_38)
                return fontIds
            }
    }
}
