/*
 * Gathers unrelated helpers used across the app: time and color formatting, coroutine and flow
 * plumbing, system-property parsing, permission and app-op checks, dialogs shown on a
 * FragmentActivity, error notifications, billing log payloads, theme and dimension lookups, and
 * instance methods that keep a card view's rounded background and shadow padding in step. Most
 * helpers stand alone and keep no state, except the AM/PM texts cached on Hour12 and the scratch
 * array kept in ColorUtils. handleSqlException picks a message and hands it to
 * sendErrorNotification, which builds and posts the notification. The dialog helpers each build a
 * TitledMessageFragment, set its texts and button flags, make it non-cancelable and show it under
 * a short fragment tag. setRadius updates the card background first and then calls
 * updateCardPadding, so the padding is always computed from the new background values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.notification.compat

import android.app.AppOpsManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.SQLException
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.cardview.widget.CardViewDelegate
import androidx.cardview.widget.RoundRectDrawable
import androidx.cardview.widget.RoundRectDrawableWithShadow
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.ColorUtils
import androidx.core.util.ObjectsCompat
import com.google.android.material.resources.MaterialAttributes
import androidx.fragment.app.FragmentActivity
import app.crypto.EncryptedStringDecoder
import app.dialog.DialogBase
import app.dialog2.TitledMessageFragment
import app.ids.StringIds2 as StringIds
import app.request.TaskCallbacks
import app.launch.LaunchActivity
import app.ids.Anim as AnimationIds
import app.resources4.DrawableIds
import app.ids.ResourceIds as NotificationIds
import app.resources4.StringResources
import locale.LanguageTag
import app.time.DateUtils2
import app.time.Hour12
import com.drabedex.utils.appversion.VersionInfo
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhy
import com.google.android.gms.internal.play_billing.zzic
import com.google.android.gms.internal.play_billing.zzii
import java.io.File
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.time.DurationUnit
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.coroutines.unboxState

/**
 * Everything static lives in the companion object; an instance carries only the two card-padding
 * methods and the onEvent callback required by the implemented interface.
 */
class AppUtils : eb.AnalyticsEventReceiver {
    companion object {

        @JvmField var robotoTypeface: Typeface? = null
        @JvmField var enabled = false
        const val DEFAULT_VALUE = 0

        /**
         * Looks the text up through the pager of the host returned by requireHost rather than
         * through context.getString, passing the context along to that lookup.
         */
        @JvmStatic fun getString(resId: Int, context: Context): String {
            return androidx.activity.AppHelper.requireHost().getPager().getString(resId, context)
        }
        @JvmStatic fun getStringArray(resId: Int, context: Context): Array<String> {
            return androidx.activity.AppHelper.requireHost().getPager().getStringArray(resId, context)
        }

        /**
         * Builds "H:mm" in 24-hour mode, or "h:mm" plus a space and the locale's AM/PM text
         * otherwise; the hour is never zero-padded, so (9, 5, true) gives "9:05".
         */
        @JvmStatic fun formatTime(hour: Int, minute: Int, is24Hours: Boolean): String {
            // Minutes below 10 get a leading "0", so minute 5 becomes "05" while 42 stays "42".
            val minutes: String = if (minute < 10) androidx.datastore.preferences.protobuf.e_2.concat("0", minute) else minute.toString()
            if (is24Hours)
                return "$hour:$minutes"
            else {
                // Only the hour and isAm of the converted value are read below, to build the
                // digits and to choose the suffix.
                val hour12 = Hour12.fromTwentyFourHour(hour)
                val suffix: String
                if (hour12.isAm) {
                    // AM/PM texts are cached after the first lookup
                    if (Hour12.amString == null) {
                        // Both texts are filled together from the default locale's
                        // DateFormatSymbols, so after either branch runs once neither lookup is
                        // repeated.
                        val amPmStrings = DateFormatSymbols().amPmStrings
                        Hour12.amString = amPmStrings[0]
                        Hour12.pmString = amPmStrings[1]
                    }
                    suffix = " " + Hour12.amString
                }
                else {
                    // Mirrors the AM branch, so whichever half of the day is formatted first fills
                    // both cached texts.
                    if (Hour12.pmString == null) {
                        val amPmStrings = DateFormatSymbols().amPmStrings
                        Hour12.amString = amPmStrings[0]
                        Hour12.pmString = amPmStrings[1]
                    }
                    suffix = " " + Hour12.pmString
                }
                // For example, with an English locale, 14:07 in 12-hour mode gives "2:07 PM",
                // provided fromTwentyFourHour maps 14 to hour 2 and not AM.
                return "${hour12.hour}:$minutes$suffix"
            }
        }

        /**
         * Offers the exception to every platform handler in turn; a handler that throws
         * ExceptionSuccessfullyProcessed ends the whole process at once. Otherwise the exception
         * goes to the current thread's uncaught-exception handler after all handlers have run.
         */
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            for (handler in platformExceptionHandlers) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: ExceptionSuccessfullyProcessed) {
                    return
                } catch (t: Throwable) {
                    // If the handler rethrew the very same exception it is reported unchanged; any
                    // other failure is wrapped, with the original attached as suppressed, so both
                    // stay visible.
                    val reported = if (exception === t) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", t).also { it.addSuppressed(exception) }
                    }
                    // A failing handler does not stop the loop: its failure is reported here and
                    // the remaining handlers still get the exception.
                    Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, reported) }
                }
            }
            // Attaching the coroutine context as a suppressed diagnostic is best effort; any
            // failure while attaching is swallowed so the final report below still happens.
            try { exception.addSuppressed(DiagnosticCoroutineContextException(context)) } catch (ignored: Throwable) {}
            Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, exception) }
        }

        /**
         * Returns the continuation wrapped by its context's interceptor, caching it in
         * impl.intercepted so later calls reuse the same object; anything that is not a
         * ContinuationImpl comes back unchanged.
         */
        @JvmStatic fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            val impl = continuation as? ContinuationImpl ?: return continuation
            // If the context has no interceptor, impl itself is cached and returned.
            return impl.intercepted
                ?: (impl.context[ContinuationInterceptor]?.interceptContinuation(impl) ?: impl).also { impl.intercepted = it }
        }

        /**
         * Returns true when the relative luminance Y/100 is above 0.5, so white (Y = 100) gives
         * true and opaque black (Y = 0) gives false; alpha is ignored, and the value 0 returns
         * false before any math.
         */
        fun isDarkColor(color: Int): kotlin.Boolean {
            if (color == 0) {
                return false
            }
            // The scratch array is read from and stored back to ColorUtils.TEMP_ARRAY, so later calls reuse it
            // instead of allocating.
            val cached = ColorUtils.TEMP_ARRAY.get()

            val xyz = if (cached == null) {
                val created = DoubleArray(3)
                ColorUtils.TEMP_ARRAY.set(created)
                created
            } else {
                cached
            }

            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            val rLin: Double
            val gLin: Double
            val bLin: Double

            // Guards against a scratch array of the wrong length, since the XYZ result is written
            // into indexes 0 to 2.
            if (xyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            val r: Double = red / 255.0
            // Standard sRGB linearization: values below 0.04045 use the straight segment, others
            // the 2.4 power curve; a channel of 128 gives 0.502, which becomes about 0.216.
            rLin = if (r < 0.04045) r / 12.92 else Math.pow((r + 0.055) / 1.055, 2.4)
            val g: Double = green / 255.0
            gLin = if (g < 0.04045) g / 12.92 else Math.pow((g + 0.055) / 1.055, 2.4)
            val b: Double = blue / 255.0
            bLin = if (b < 0.04045) b / 12.92 else Math.pow((b + 0.055) / 1.055, 2.4)
            xyz[0] = 100 * (rLin * 0.4124 + gLin * 0.3576 + bLin * 0.1805)
            // Only this row decides the result; mid grey (128, 128, 128) yields Y of about 21.6,
            // so L is 0.216 and the method returns false.
            xyz[1] = 100 * (rLin * 0.2126 + gLin * 0.7152 + bLin * 0.0722)
            val y = xyz[1]
            xyz[2] = 100 * (rLin * 0.0193 + gLin * 0.1192 + bLin * 0.9505)
            val l = y / 100
            return l > 0.5
        }
        /**
         * Scales the overlay's own alpha by alphaFraction, rounding to the nearest integer, then
         * composites the overlay over the background; an opaque overlay with fraction 0.5 gets
         * alpha round(127.5) = 128.
         */
        fun withAlpha(alphaFraction: Float, backgroundColor: Int, overlayColor: Int): Int {
            val alpha = Math.round(Color.alpha(overlayColor) * alphaFraction)
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor)
        }
        /**
         * Turns an expected entry count into a hash-map capacity: 0 to 2 map to size+1, and 3
         * gives (int)(3/0.75 + 1) = 5, while 12 gives 17.
         */
        fun computeCapacity(expectedSize: Int): Int {
            var cap = expectedSize
            if (cap < 0) {
                // negative values are returned unchanged
                return cap
            } else if (cap < 3) {
                return cap + 1
            } else if (cap < 1 shl 30) {
                // room for the expected size at a load factor of 0.75
                return ((cap / 0.75f) + 1.0f).toInt()
            } else {
                // Counts of 2^30 and above are capped, since the 0.75 division would otherwise
                // overflow Int.
                return Int.MAX_VALUE
            }
        }
        /**
         * Alternates characters starting with first, so "ace" and "bd" give "abcde"; first must be
         * as long as second or exactly one character longer, and two empty strings give "".
         */
        fun interleave(first: String, second: String): String {
            // Sanity checking the incoming values here
            val lengthDiff = first.length - second.length
            if(lengthDiff < 0 || lengthDiff > 1) throw IllegalArgumentException("Invalid input received")

            // Interleave both strings
            val buffer = StringBuilder(first.length+second.length)
            for(i in 0 until first.length) {
                buffer.append(first[i])
                // Lets first keep its extra last character when it is one longer than second.
                if(second.length > i) {
                    buffer.append(second[i])
                }
            }
            return buffer.toString()
        }
        /**
         * Does nothing without an InputConnection; otherwise, when the EditorInfo has no hint, the
         * nearest WithHint ancestor supplies it.
         */
        fun applyHintText(view: View, outAttrs: EditorInfo, ic: InputConnection?) {
            ic ?: return
            if (outAttrs.hintText == null) {
                // If we don't have a hint and a parent provides one, use its hint for the EditorInfo.
                var parent = view.parent
                // The walk stops at the first parent that is not a View, which ends it at the top
                // of the view hierarchy when no ancestor has a hint.
                while (parent is View) {
                    if (parent is WithHint) {
                        outAttrs.hintText = parent.hint
                        break
                    }
                    parent = (parent as View).parent
                }
            }
        }
        /**
         * overridePendingTransition affects the transition that is pending, so this has to be
         * called right after starting or finishing an activity.
         */
        @JvmStatic fun setOpenAnimation(activity: FragmentActivity) {
            activity.overridePendingTransition(AnimationIds.activity_open_enter, AnimationIds.activity_open_exit)
        }
        /**
         * Shows a titleless, non-cancelable dialog made of three texts; the first is read with
         * activity.getString and the other two through the host's pager lookup.
         */
        @JvmStatic fun showInfoDialog(activity: FragmentActivity) {
            val dialog = TitledMessageFragment.newTitleAndMessage("", activity.getString(StringIds.tk_hdbSmmexehve_IaisbwfbCoiydjkcfaRsadjzfdFzqGvhvephsxo)+ "\n" + getString(StringIds.tk_hdbSmmexehve_PytocnEvbbgpIukyiathCxovfcotnuAhuCawmtOvReocxBlnkbc, activity)+"\n\n"+getString(StringIds.r6l_YxvCbnCszuxyTbBsoytIofj, activity))
            dialog.negativeText = getString(StringIds.irifi_ccutjy, activity)
            dialog.positiveText = getString(StringIds.hhxh_kvbuoi, activity)

            dialog.showNeutralButton = true
            val args = dialog.arguments
            // The flag is set both on the field and in the arguments, because only the arguments
            // bundle comes back when the fragment is recreated; the !! needs newTitleAndMessage to
            // have attached a bundle already.
            args!!.putBoolean("KEY_ShowNeutralButton", true)
            dialog.arguments = args

            dialog.neutralText = getString(StringIds.r6l_CqbvheTzBlvjj, activity)
            dialog.setCancelable(false)
            // The tag lets other code find this dialog through the fragment manager.
            dialog.show(activity.supportFragmentManager, "bk")
        }
        @JvmStatic fun showTtsLanguageNotSupported(ttsSelectionModule: DialogBase, activity: FragmentActivity) {
            // True only when both the device language and the TTS locale's language are non-empty
            // and equal; for a device in "en" with a TTS locale in "de" it is false, so both
            // paragraphs are shown.
            val sameLanguage = !TextUtils.isEmpty(Locale.getDefault().language)
                && !TextUtils.isEmpty(ttsSelectionModule.getLocale(activity).language)
                && Locale.getDefault().language == ttsSelectionModule.getLocale(activity).language

            // "{0}" is a literal placeholder in the resource text and is swapped for the device
            // locale's display name.
            var textLanguages = activity.getString(StringIds.cx_ttsSelection_notSupportedTtsLanguage1).replace("{0}", Locale.getDefault().displayName)
            if (!sameLanguage) {
                textLanguages += "\n\n"+activity.getString(StringIds.cx_ttsSelection_notSupportedTtsLanguage2).replace("{0}", ttsSelectionModule.getLocale(activity).displayName)
            }

            val dialog = TitledMessageFragment.newTitleAndMessage("", textLanguages)
            dialog.setCancelable(false)
            dialog.negativeText = getString(StringIds.tk_pecuwo_xwnzv, activity)

            // The negative text is still assigned, but this flag, stored in the arguments as well,
            // asks for the negative button to stay hidden.
            dialog.showNegativeButton = false
            val args = dialog.arguments
            args!!.putBoolean("KEY_ShowNegativeButton", false)
            dialog.arguments = args

            dialog.show(activity.supportFragmentManager, "be")
        }
        fun showNoLanguagesDialog(activity: FragmentActivity) {
            // Shares the tag "bf" with showNoLanguagesDialogWithHelp, so a lookup by that tag
            // finds whichever of the two was shown.
            val dialog = TitledMessageFragment.newTitleAndMessage("",  activity.getString(StringIds.cx_ttsSelection_noLanguagesInstalled))
            dialog.negativeText = activity.getString(StringIds.cx_ttsSelection_goToDownload)
            dialog.positiveText = getString(StringIds.hhxh_kvbuoi, activity)
            dialog.setCancelable(false)
            dialog.show(activity.supportFragmentManager, "bf")
        }
        @JvmStatic fun showNoLanguagesDialogWithHelp(activity: FragmentActivity) {
            // Same dialog as showNoLanguagesDialog, with an extra help paragraph and a neutral
            // button turned on in both the field and the arguments.
            val dialog = TitledMessageFragment.newTitleAndMessage("",  activity.getString(StringIds.cx_ttsSelection_noLanguagesInstalled)+"\n\n"+getString(StringIds.r6l_YxvCbnCszuxyTbBsoytIofj, activity))
            dialog.negativeText = activity.getString(StringIds.cx_ttsSelection_goToDownload)
            dialog.positiveText = getString(StringIds.hhxh_kvbuoi, activity)

            dialog.showNeutralButton = true
            val args = dialog.arguments
            args!!.putBoolean("KEY_ShowNeutralButton", true)
            dialog.arguments = args

            dialog.neutralText = getString(StringIds.r6l_CqbvheTzBlvjj, activity)
            dialog.setCancelable(false)
            dialog.show(activity.supportFragmentManager, "bf")
        }
        @JvmStatic fun showInstallTtsDataDialog(speechLanguage: String, activity: FragmentActivity) {
            // The language string goes through LanguageTag so the message can show a readable
            // locale name in place of the raw tag.
            val tag = LanguageTag(speechLanguage)
            val speechLanguageDispName = tag.toLocale().displayName

            val dialog = TitledMessageFragment.newTitleAndMessage("",  activity.getString(StringIds.cx_ttsSelection_informToInstallTtsData).replace("{0}", speechLanguageDispName))
            dialog.negativeText = activity.getString(StringIds.cx_ttsSelection_goToDownload)
            dialog.setCancelable(false)
            dialog.show(activity.supportFragmentManager, "bd")
        }
        /**
         * Spreads the bits of a hash: multiply, rotate left by 15, multiply again. Doing the
         * products in Long and keeping the low 32 bits gives the same result as a wrapping Int
         * multiply.
         */
        fun mixHash(hashCode: Int): Int {
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
        fun spToPx(resources: Resources, dimen: Float): Float {
            // scaledDensity includes the user's font-size setting, so 14sp at a scaledDensity of
            // 3.0 becomes 42px.
            return dimen * resources.displayMetrics.scaledDensity
        }

        /**
         * Runs block at once on the caller's thread without dispatching; a thrown exception
         * becomes a CompletedExceptionally result instead of escaping.
         */
        fun startCoroutineUndispatched(
            coroutine: ScopeCoroutine<Any?>,
            receiver: ScopeCoroutine<Any?>,
            block: (Any?, Any?) -> Any?
        ): Any? {
            val result: Any? = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // Completes the coroutine with the block's result; this can only succeed once.
            val state = coroutine.makeCompletingOnce(result)
            // The coroutine must still wait for children, so the caller is told it suspended, and
            // the final value arrives later.
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            // A failed completion is rethrown to the caller rather than returned as a state
            // object.
            if (state is CompletedExceptionally) throw state.cause
            return state.unboxState()
        }
        /**
         * Returns defValue when the property is missing or unreadable because of a
         * SecurityException; a non-numeric value or one outside minValue..maxValue throws
         * IllegalStateException, for example "20" with the range 1..10. defValue itself is not
         * range-checked.
         */
        fun getSystemLongProperty(defValue: Long, minValue: Long, maxValue: Long, prop: String): Long {
            val value = try {
                System.getProperty(prop)
            } catch (e: SecurityException) {
                null
            }

            if (value != null) {
                val parsed = value.toLongOrNull() ?: error("System property '$prop' has unrecognized value '$value'")
                check(parsed in minValue..maxValue) {
                    "System property '$prop' should be in range $minValue..$maxValue, but is '$parsed'"
                }
                return parsed
            }
            return defValue
        }
        /**
         * Mask bit 4 raises the minimum to 1 and mask bit 8 lifts the maximum to Int.MAX_VALUE, so
         * mask 12 allows 1..Int.MAX_VALUE; the bounds keep the value in Int range, so toInt() does
         * not truncate.
         */
        fun getSystemIntProperty(name: String, defValue: Int, min: Int, max: Int, mask: Int): Int =
            getSystemLongProperty(defValue.toLong(), if(mask and (1 shl 2) != 0) 1L else min.toLong(), if(mask and (1 shl 3) != 0) Int.MAX_VALUE.toLong() else max.toLong(), name).toInt()
        /**
         * Lowercases only ASCII A to Z and leaves every other character as it is; if nothing needs
         * changing, the same String instance is returned without copying.
         */
        fun toAsciiLowerCase(string: String): String {
            val length = string.length
            var index = 0
            while (index < length) {
                val ch = string[index]
                if (ch in 'A'..'Z') {
                    // only copy the string once an upper case letter is found
                    val chars = string.toCharArray()
                    // Starts at the first upper-case letter found, since every earlier character
                    // is already known not to be A to Z.
                    while (index < length) {
                        val ch2 = chars[index]
                        if (ch2 in 'A'..'Z') {
                            // Upper- and lower-case ASCII letters differ only in bit 0x20, so 'A'
                            // (65) becomes 'a' (97).
                            chars[index] = (ch2.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return string
        }
        /**
         * Returns an immutable one-entry map holding the map's first entry in iteration order; an
         * empty map makes next() throw NoSuchElementException.
         */
        fun firstEntryAsMap(map: LinkedHashMap<*, *>): Map<*, *> {
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        /**
         * Calls cancel() on the callbacks and prints any Exception instead of letting it reach the
         * caller; null is ignored.
         */
        @JvmStatic fun closeQuietly(closeable: TaskCallbacks<*, *>?) {
            if (closeable != null) {
                try {
                    closeable.cancel()
                } catch (rethrown: Exception) {
                    rethrown.printStackTrace()
                }
            }
        }

        /**
         * Builds and posts an auto-cancelling, non-ongoing error notification whose title is
         * message. Any exception during building or posting is printed and swallowed.
         */
        fun sendErrorNotification(context: Context, message: String) {
            try {
                val notificationSender = NotificationManagerCompat.from(context)
                val notificationBuilder = NotificationBuilder(context, null)
                val string = context.getString(StringResources.notificationErrorReporter_ApplicationError)
                notificationBuilder.notification.tickerText = NotificationBuilder.limitCharSequence(string)
                // The text prefix depends on the running package name, so the same code shows a
                // different label in each app that ships it.
                if ("com.example.alarmclock" == context.packageName) {
                    notificationBuilder.setContentTextValue("Example Alarm Clock: " +  context.getString(StringResources.notificationErrorReporter_ApplicationError))
                } else {
                    notificationBuilder.setContentTextValue("Example app error: " +  context.getString(StringResources.notificationErrorReporter_ApplicationError))
                }
                notificationBuilder.setContentTitleText(message)
                notificationBuilder.notification.icon = DrawableIds.ic_notification_drabedex_samll
                notificationBuilder.setLargeIconBitmap(BitmapFactory.decodeResource(context.resources, DrawableIds.ic_notification_drabedex))
                notificationBuilder.priority = Notification.PRIORITY_DEFAULT
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
                // Tapping opens LaunchActivity; with request code 0 and FLAG_UPDATE_CURRENT the
                // same PendingIntent is reused on each call.
                notificationBuilder.contentIntent = PendingIntent.getActivity(context, 0, Intent(context, LaunchActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND)
                // A fixed id means a newer error notification replaces the previous one instead of
                // stacking.
                notificationSender.notify(NotificationIds.notificationErrorId, notificationBuilder.build())
            } catch (e: Exception) {
                // just in case, do not crash while trying to build error notification:
                e.printStackTrace()
            }
        }

        /**
         * Copies two fields of billingResult and responseCode into a details message, wraps it in
         * an event with eventCode and builds it. Any exception is logged under "BillingLogger" and
         * gives null, so callers must handle a missing payload.
         */
        @JvmStatic fun buildBillingLogEvent(responseCode: Int, eventCode: Int, billingResult: com.android.billingclient.api.g_2): zzhy? {
            try {
                val eventBuilder = zzhy.zzv()
                val detailsBuilder = zzii.zzv()
                detailsBuilder.zzk(billingResult.a)
                detailsBuilder.zzj(billingResult.b)
                detailsBuilder.zzl(responseCode)
                eventBuilder.zzi(detailsBuilder)
                eventBuilder.zzk(eventCode)
                return eventBuilder.zzc() as zzhy
            } catch (e: Exception) {
                zzb.zzl("BillingLogger", "Unable to create logging payload", e)
                return null
            }
        }

        /**
         * Builds a payload holding only code, with the same log-and-return-null handling on
         * failure.
         */
        @JvmStatic fun buildBillingLogCode(code: Int): zzic? {
            try {
                val builder = zzic.zzv()
                builder.zzj(code)
                return builder.zzc() as zzic
            } catch (e: Exception) {
                zzb.zzl("BillingLogger", "Unable to create logging payload", e)
                return null
            }
        }

        /**
         * Maps the SQLite error text to a notification: null or empty goes to the generic database
         * text, "disk i/o error" or "unable to open database file" anywhere in the lowercased
         * message goes to the disk I/O text, and anything else goes to the generic text.
         */
        @JvmStatic fun handleSqlException(e: SQLException, context: Context) {
            if (TextUtils.isEmpty(e.message)) {
                sendErrorNotification(context, context.getString(StringResources.notificationErrorReporter_SqlError_DatabaseError))
            } else if (e.message!!.lowercase(Locale.getDefault()).contains("disk i/o error")) {
                sendErrorNotification(context, context.getString(StringResources.notificationErrorReporter_SqlError_DiskIOError))
            } else if (e.message!!.lowercase(Locale.getDefault()).contains("unable to open database file")) {
                sendErrorNotification(context, context.getString(StringResources.notificationErrorReporter_SqlError_DiskIOError))
            } else {
                sendErrorNotification(context, context.getString(StringResources.notificationErrorReporter_SqlError_DatabaseError))
            }
        }

        /**
         * Collects flow into collector and returns the upstream exception so the caller can handle
         * it, or null on normal completion. Exceptions from the collector itself and cancellation
         * of the current Job are rethrown, never returned.
         */
        suspend fun catchImpl(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
            // exception thrown by the downstream collector, if any
            var fromDownstream: Throwable? = null
            try {
                flow.collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        // Records that the failure started in the downstream emit, so the outer
                        // handler can tell it apart from an upstream failure.
                        fromDownstream = e
                        throw e
                    }
                }
            } catch (e: Throwable) {
                val downstream = fromDownstream
                // An exception equal to the recorded downstream one skips all of this and is
                // rethrown below.
                if (downstream == null || downstream != e) {
                    val job = coroutineContext[Job]
                    val cancellation: CancellationException? =
                        if (job != null && job.isCancelled) job.getCancellationException() else null
                    // Cancellation of this coroutine's own Job is rethrown as is, never treated as
                    // an upstream error.
                    if (cancellation == null || cancellation != e) {
                        if (downstream == null) {
                            // Pure upstream failure, e.g. an IOException with no downstream error
                            // and an active Job: it is returned to the caller.
                            return e
                        }
                        // The upstream replaced the downstream error; a CancellationException must
                        // not hide the real downstream error, so that error is thrown with the
                        // cancellation attached.
                        if (e is CancellationException) {
                            downstream.addSuppressed(e)
                            throw downstream
                        }
                        // Any other replacement exception wins, carrying the downstream one as
                        // suppressed.
                        e.addSuppressed(downstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }
        fun checkArgument(expression: Boolean, errorMessage: String) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }
        fun checkNonNegativeNamed(value: Int, name: String) {
            require(value >= 0) {
                "$name cannot be negative but was: $value"
            }
        }


        fun checkNotNull(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        /**
         * Returns PERMISSION_DENIED when the plain permission check fails,
         * PERMISSION_DENIED_APP_OP when the permission's app op is not MODE_ALLOWED, and
         * PERMISSION_GRANTED otherwise. Permissions with no app op are granted on the plain check
         * alone.
         */
        fun checkOpPermission(context: Context, permission: String): Int {
            val curPid = Process.myPid()
            val curUid = Process.myUid()
            var packageName: String? = context.packageName
            // The check uses this process's own pid and uid, so it asks about the app itself
            // rather than a caller.
            val checkResult = context.checkPermission(permission, curPid, curUid)
            var result = PermissionChecker.PERMISSION_DENIED
            if (checkResult != PackageManager.PERMISSION_DENIED) {
                val sdk = Build.VERSION.SDK_INT
                // The op name is only looked up on API 23 and above; below that op stays null and
                // only the plain check counts.
                val op: String? = if (sdk >= 23) AppOpsCompat23.permissionToOp(permission) else null

                // Op is not defined for runtime permissions.
                if (op != null) {
                    if (packageName == null) {
                        val packageNames = context.packageManager.getPackagesForUid(curUid)
                        if (packageNames == null || packageNames.size <= 0) {
                            return result
                        }
                        // Arbitrarily pick the first package name in the list
                        packageName = packageNames[0]
                    }

                    val ownUid = Process.myUid()
                    val ownPackageName = context.packageName
                    var appOpMode: Int
                    if (ownUid == curUid && ObjectsCompat.equals(ownPackageName, packageName)) {
                        if (sdk >= 29) {
                            val manager = AppOpsCompat29.getSystemService(context)
                            // On API 29 and above the op is first checked for the binder calling
                            // uid; only if that is allowed is it checked again for this uid with
                            // the context's op package name, so both must pass.
                            appOpMode = AppOpsCompat29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (appOpMode == AppOpsManager.MODE_ALLOWED) {
                                appOpMode = AppOpsCompat29.checkOpNoThrow(manager, op, curUid, AppOpsCompat29.getOpPackageName(context))
                            }
                        } else {
                            if (sdk < 23) {
                                return PermissionChecker.PERMISSION_DENIED_APP_OP
                            }
                            // Between API 23 and 28 the mode comes from noteProxyOpNoThrow for the
                            // resolved package name.
                            appOpMode = AppOpsCompat23.noteProxyOpNoThrow(AppOpsCompat23.getSystemService(context, AppOpsManager::class.java), op, packageName)
                        }
                    } else {
                        if (sdk < 23) {
                            return PermissionChecker.PERMISSION_DENIED_APP_OP
                        }
                        appOpMode = AppOpsCompat23.noteProxyOpNoThrow(AppOpsCompat23.getSystemService(context, AppOpsManager::class.java), op, packageName)
                    }
                    // Any mode other than MODE_ALLOWED counts as denied.
                    if (appOpMode != AppOpsManager.MODE_ALLOWED) {
                        return PermissionChecker.PERMISSION_DENIED_APP_OP
                    }
                }
                result = PermissionChecker.PERMISSION_GRANTED
            }
            return result
        }


        /**
         * Scales the color's existing alpha by alpha/255 with integer math, keeping RGB: alpha 200
         * with factor 128 gives 25600/255 = 100.
         */
        @JvmStatic fun multiplyAlpha(c: Int, alpha: Int): Int {
            return ColorUtils.setAlphaComponent(c, Color.alpha(c) * alpha / 255)
        }
        fun convertTimeUnit(from: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE and
            // Long.MAX_VALUE, so 1500 milliseconds becomes 1 second.
            return targetUnit.timeUnit.convert(from, sourceUnit.timeUnit)
        }
        /**
         * Stores an AES key spec and cipher instance on a new decoder without initializing the
         * cipher. The key string's UTF-8 bytes become the key, so their count has to be a valid
         * AES key length once the cipher is initialized; a missing algorithm turns into
         * IllegalStateException.
         */
        @JvmStatic fun createAesCipher(key: String): EncryptedStringDecoder {
            val encryptedStringDecoder = EncryptedStringDecoder()
            encryptedStringDecoder.key = SecretKeySpec(key.toByteArray(), "AES")
            try {
                encryptedStringDecoder.cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            } catch (e: Exception) {
                throw IllegalStateException(e)
            }
            return encryptedStringDecoder
        }
        @JvmStatic @JvmName("createCoroutine") fun createCoroutineUnintercepted(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: (Any?, Continuation<Any?>) -> Any?
        ): Continuation<*> {
            // A compiled suspend lambda extends BaseContinuationImpl and can create its own
            // continuation bound to receiver and completion.
            return if (block is BaseContinuationImpl) {
                block.create(receiver, completion)
            } else {
                val context: CoroutineContext = completion.context
                // Other function objects are wrapped in one of two classes, chosen by whether
                // completion's context is EmptyCoroutineContext; nothing here adds an interceptor.
                if (context === EmptyCoroutineContext)
                    ad.RestrictedBlockCoroutine(receiver, completion, block)
                else
                    ad.BlockCoroutine(completion, context, block, receiver)
            }
        }

        /**
         * Deletes a directory tree depth-first, children before their parent, since File.delete
         * removes only empty directories. Delete results are not checked.
         */
        @JvmStatic @JvmName("cleanDirectory") fun deleteRecursively(file: File) {
            file.absoluteFile
            if (file.exists()) {
                val childs = file.listFiles()
                // listFiles returns null for plain files and on I/O errors; then only the file
                // itself is deleted.
                if (childs != null) {
                    for (i in childs.indices) {
                        if (childs[i].isDirectory) {
                            deleteRecursively(childs[i])
                        } else {
                            childs[i].delete()
                        }
                    }
                }
                file.delete()
            }
        }
        fun dpToPx(resources: Resources, dipValue: Float): Float {
            val metrics = resources.displayMetrics
            // The added 0.5 makes a later toInt() round to the nearest pixel: 16dp at density 2.0
            // gives 32.5, which truncates to 32.
            return dipValue * metrics.density + 0.5f
        }
        fun dpiToPixels(size: Int, c: Context): Int {
            // Uses the screen's physical horizontal dpi rather than the density bucket; with an
            // xdpi of 320, a size of 10 becomes 20 pixels.
            return Math.round(c.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * size)
        }

        /**
         * Returns the first value the flow emits and stops collection right after it; an empty
         * flow throws NoSuchElementException.
         */
        suspend fun getFirstElement(flow: Flow<Any?>): Any? {
            // A private sentinel stands for "nothing received", so a flow whose first element is
            // null still returns null instead of throwing.
            var firstElement: Any? = NULL
            val collector = object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    firstElement = value
                    // Throwing an exception that names this collector as owner is what stops the
                    // upstream after a single element.
                    throw AbortFlowException(this)
                }
            }
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // rethrow unless the abort came from this collector
                if (e.owner !== collector) throw e
            }
            if (firstElement === NULL) throw NoSuchElementException("Expected at least one element")
            return firstElement
        }
        /**
         * Fills version code and name from the package manager; on any failure the VersionInfo
         * comes back with whatever defaults it was created with.
         */
        @JvmStatic fun getAppVersionInfo(context: Context): VersionInfo {
            val versionInfo = VersionInfo()
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionInfo.versionCode = packageInfo.versionCode
                versionInfo.versionName = packageInfo.versionName
            } catch (e: Exception) {
            }
            return versionInfo
        }

        fun getCardBackground(cardView: CardViewDelegate): RoundRectDrawable {
            // Throws ClassCastException if the card background is any other drawable type.
            return cardView.cardBackground as RoundRectDrawable
        }
        /**
         * Resolves a theme attribute to a color: an attribute that points to a resource is loaded
         * through ContextCompat, an inline color comes from data, and an attribute missing from
         * the theme gives fallbackColor.
         */
        @JvmStatic fun getThemeColor(context: Context, themeAttrId: Int, fallbackColor: Int): Int {
            val typedValue = MaterialAttributes.resolve(context, themeAttrId)
            if (typedValue != null) {
                val resourceId = typedValue.resourceId
                if (resourceId != 0) {
                    return ContextCompat.getColor(context, resourceId)
                } else {
                    return typedValue.data
                }
            } else {
                return fallbackColor
            }
        }
        fun getViewThemeColor(target: View, attrId: Int): Int {
            val ctx = target.context
            // Unlike getThemeColor this has no fallback; a missing attribute throws, with the
            // view's class name passed in for the message.
            val typedValue = MaterialAttributes.resolveTypedValueOrThrow(target.context, attrId, target.javaClass.canonicalName)
            val typedValueAttrId = typedValue.resourceId
            return if (typedValueAttrId != 0) {
                ContextCompat.getColor(ctx, typedValueAttrId)
            } else typedValue.data
        }
        @JvmStatic fun getPaddingForTextSize(textSize: Int): Int {
            // Each step of 4 in text size adds 2 to the padding, from 6 below 7 up to 24 at 39 and
            // above; size 12 gives 10 and size 20 gives 14.
            return if (textSize < 7) 6 else if (textSize < 11) 8 else if (textSize < 15) 10 else if (textSize < 19) 12 else if (textSize < 23) 14 else if (textSize < 27) 16 else if (textSize < 31) 18 else if (textSize < 35) 20 else if (textSize < 39) 22 else 24
        }
        fun buildExpirationMessage(activity: FragmentActivity): String {
            var message = activity.getString(StringResources.cx_appExpiration_ThisAppVersionWillExpireOn) + " "
            val calendar = Calendar.getInstance()
            // A fixed instant in milliseconds; Calendar.getInstance uses the device's default time
            // zone, so the hour shown depends on that zone.
            calendar.timeInMillis = 1736334000000

            val is24Hours = DateFormat.is24HourFormat(activity)

            // Follows the user's 12- or 24-hour setting through formatTime, then adds the date
            // text and the second message after a blank line.
            message += formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hours)
            message += " "+ DateUtils2.formatDate(calendar.timeInMillis, activity)+"\n\n"
            message += activity.getString(StringResources.cx_appExpiration_PleaseDownloadLatestAppVersion)
            return message
        }
        @JvmStatic fun buildFooterText(context: Context): String {
            // Joins the text of prefixText, four host-resolved strings in fixed order, and
            // suffixText, in that order.
            val prefixText = qd.f0_2(6)
            val suffixText = qd.f0_2(5)
            val start = prefixText.d(context)
            val middle = getString(StringIds.LvrsxbfKfy5, context) +
                    getString(StringIds.LvrsxbfKfy6, context) +
                    getString(StringIds.LvrsxbfKfy7, context) +
                    getString(StringIds.LvrsxbfKfy8, context)
            return start + middle + suffixText.d(context)
        }
        @JvmStatic fun getPromoConfig(context: Context): androidx.appcompat.widget.MultiUseHolder {
            val packageName = context.packageName
            // Only the first value depends on the package; any package not listed gets the default
            // entry, and "cpi" is replaced just below.
            val config = when (packageName) {
                "com.example.a6w" -> androidx.appcompat.widget.MultiUseHolder("a6wpromo", "cpi")
                "com.example.hiit" -> androidx.appcompat.widget.MultiUseHolder("hiitpromo", "cpi")
                "com.example.alarmclock" -> androidx.appcompat.widget.MultiUseHolder("alarmclockpromo", "cpi")
                "com.example.abs.ii" -> androidx.appcompat.widget.MultiUseHolder("absiipromo", "cpi")
                "com.example.bmi.calculator" -> androidx.appcompat.widget.MultiUseHolder("bmipromo", "cpi")
                "com.example.home.workouts" -> androidx.appcompat.widget.MultiUseHolder("hwpromo", "cpi")
                "com.example.sportstracker" -> androidx.appcompat.widget.MultiUseHolder("stpromo", "cpi")
                "com.example.dailymeasurements" -> androidx.appcompat.widget.MultiUseHolder("bm", "cpi")
                else -> androidx.appcompat.widget.MultiUseHolder("examplepromo", "cpi")
            }
            // Every package, the default included, gets "appwall" in second.
            config.second = "appwall"
            return config
        }
        @JvmStatic fun getOrientationType(value: Int): Int {
            // Maps 1 to 1, both 2 and 3 to 2, and every other value to 3; 0 gives 3, for example.
            if (value == 1) {
                return 1
            }
            if (value != 2 && value != 3) {
                return 3
            }
            return 2
        }
    }


    /**
     * Writes radius into the background's mPadding field and the two card flags into the matching
     * inset fields, but only when one of them differs. The background recomputes its bounds and
     * redraws only then, while the padding update runs on every call.
     */
    fun setRadius(cardView: CardViewDelegate, radius: Float) {
        val background = getCardBackground(cardView)
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (radius != background.mPadding || background.mInsetForPadding != useCompatPadding || background.mInsetForRadius != preventCornerOverlap) {
            background.mPadding = radius
            background.mInsetForPadding = useCompatPadding
            background.mInsetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Runs even when nothing changed, so the card's padding always matches the current
        // useCompatPadding setting.
        this.updateCardPadding(cardView)
    }
    /**
     * Without compat padding the card gets no shadow padding at all; otherwise the background's
     * padding and radius give the four paddings.
     */
    fun updateCardPadding(cardView: CardViewDelegate) {
        if (!cardView.useCompatPadding) {
            cardView.setShadowPadding(0, 0, 0, 0)
            return
        }

        val elevation = getCardBackground(cardView).padding
        val radius = getCardBackground(cardView).radius
        // Fractional paddings are rounded up with ceil so the shadow is never clipped; 3.2 becomes
        // 4.
        val horizontal = Math.ceil(RoundRectDrawableWithShadow.calculateHorizontalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(RoundRectDrawableWithShadow.calculateVerticalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardView.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    override fun onEvent(bundle: Bundle) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
