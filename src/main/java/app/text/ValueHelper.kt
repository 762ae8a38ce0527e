/*
 * Stateless helpers gathered in one object, mostly thin wrappers that build strings, do small
 * arithmetic, fill maps, or pass values on to views, Realm queries, popups, logs and the event
 * bus. The object has no fields, so calls can come in any order, and the only state involved is
 * what the caller passes in, such as a StringBuilder that several append helpers grow in turn.
 * Methods marked @JvmStatic can be called from Java as static methods; the rest need the object
 * instance there.
 */
package app.text

import android.util.JsonReader
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import com.alibaba.android.vlayout.LayoutManagerHelper
import com.aries.ui.view.radius.RadiusTextView
import com.blankj.utilcode.util.StringUtils
import com.google.android.exoplayer2.util.Log
import com.prividor.carcheck.tpms.event.VehicleChangeEvent
import com.prividor.carcheck.tpms.realm.CarEntity
import com.prividor.carcheck.tpms.realm.CarTireEntity
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils
import com.prividor.carcheck.utils.CmdUtils
import com.lxj.xpopup.XPopup
import com.belratro.common.base.BaseActivity
import io.realm.ProxyState
import io.realm.RealmQuery
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sin
import org.greenrobot.eventbus.EventBus

object ValueHelper {

    /**
     * A null value is appended as the text null, so concatObject("id=", null) gives "id=null".
     */
    @JvmStatic
    fun concatObject(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun concatTwo(a: String, b: String): String = a + b

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String = a + b + c + d

    /**
     * The append helpers write into the caller's builder and return its whole contents, not only
     * the appended part: with the builder holding "t=", appendFloatThenString(builder, 1.5f, "s")
     * returns "t=1.5s" and leaves the builder holding that text.
     */
    fun appendFloatThenString(builder: StringBuilder, value: Float, tail: String): String =
        builder.append(value).append(tail).toString()

    fun appendIntThenString(builder: StringBuilder, value: Int, tail: String): String =
        builder.append(value).append(tail).toString()

    fun appendLongThenString(builder: StringBuilder, value: Long, tail: String): String =
        builder.append(value).append(tail).toString()

    fun appendObjectThenString(builder: StringBuilder, value: Any?, tail: String): String =
        builder.append(value).append(tail).toString()

    /**
     * The list is changed in place, while the sum is only returned and not stored anywhere, so the
     * caller must keep it.
     */
    fun addCharAndSum(char: Char, items: ArrayList<String>, total: Int, delta: Int): Int {
        items.add(char.toString())
        return total + delta
    }

    @JvmStatic
    fun appendTwo(builder: StringBuilder, a: String, b: String): String =
        builder.append(a).append(b).toString()

    fun appendThree(builder: StringBuilder, a: String, b: String, c: String): String =
        builder.append(a).append(b).append(c).toString()

    fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String): String =
        builder.append(a).append(b).append(c).append(d).toString()

    /**
     * Returns the buffer itself so the caller can keep appending to it.
     */
    fun newStringBuffer(value: String) = StringBuffer().append(value)

    /**
     * The capacity only sizes the initial buffer; the builder still grows if the four strings are
     * longer.
     */
    fun newBuilderWithCapacity(capacity: Int, a: String, b: String, c: String, d: String) =
        StringBuilder(capacity).append(a).append(b).append(c).append(d)

    @JvmStatic
    fun newBuilderFrom(value: String) = StringBuilder().append(value)

    fun buildMixedThree(a: String, b: Int, c: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c)

    fun buildMixedFive(a: String, b: Int, c: String, d: Int, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    fun buildTwo(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)

    @JvmStatic
    fun buildThree(a: String, b: String, c: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c)

    // Checks both parameters for null under the given parameter names, then returns the length.
    fun checkedLength(
        sequence: CharSequence?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String
    ): Int {
        // checkNotNullParameter throws a NullPointerException naming the parameter when its value
        // is null, so the !! below cannot fail.
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.length
    }

    @JvmStatic
    fun buildFive(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /**
     * Any list already stored under the key is replaced, not reused, and the new empty list is
     * returned for the caller to fill; in a LinkedHashMap a replaced key keeps its original
     * iteration position.
     */
    fun putNewListLinked(
        map: LinkedHashMap<Any?, ArrayList<Any?>>,
        key: Any?
    ): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    fun putNewList(
        map: MutableMap<Any?, ArrayList<Any?>>,
        key: Any?
    ): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    // Checks both parameters for null under the given parameter names, then returns an iterator.
    fun checkedIterator(
        iterable: Iterable<*>?,
        iterableName: String,
        function: Function1<*, *>?,
        functionName: String
    ): Iterator<*> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }

    // Checks both parameters for null under the given parameter names, then returns an iterator.
    fun checkedSequenceIterator(
        sequence: Sequence<*>?,
        sequenceName: String,
        function: Function1<*, *>?,
        functionName: String
    ): Iterator<*> {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.iterator()
    }

    fun newMapWithEntry(key: String, value: String): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map[key] = value
        return map
    }

    /**
     * Takes the angle in radians: sinScaleOffset(PI / 2, 3.0, 1.0) gives 1 * 3 + 1 = 4.0.
     */
    fun sinScaleOffset(value: Double, scale: Double, offset: Double): Double =
        sin(value) * scale + offset

    /**
     * Both ends are inclusive; when start is greater than endInclusive the iterator is empty, so
     * (5, 3) yields nothing.
     */
    fun intRangeIterator(start: Int, endInclusive: Int): IntIterator =
        IntRange(start, endInclusive).iterator()

    /**
     * Subtracts before scaling: (5.0, 2.0, 10.0, 1.0) gives 3 * 10 + 1 = 31.0.
     */
    fun scaledDifference(a: Double, b: Double, scale: Double, offset: Double): Double =
        (a - b) * scale + offset

    fun scaledDifferenceFloat(a: Float, b: Float, scale: Float, offset: Float): Float =
        (a - b) * scale + offset

    /**
     * Multiplies a by b before dividing by scale: (2, 3, 4, 1) gives 6 / 4 + 1 = 2.5; a zero scale
     * gives Infinity or NaN rather than an exception, as Float division does.
     */
    fun scaledQuotient(a: Float, b: Float, scale: Float, offset: Float): Float =
        a * b / scale + offset

    /**
     * Int arithmetic wraps on overflow, so the result can be negative even for positive inputs.
     */
    fun hashMix(text: String, delta: Int, factor: Int): Int =
        (text.hashCode() + delta) * factor

    /**
     * Long division truncates, and a unit of zero throws ArithmeticException; with lastTime 1000,
     * now 4500 and unit 1000 the result is 3.
     */
    @JvmStatic
    fun elapsedTimeUnits(entity: CarTireEntity, now: Long, unit: Long): Long =
        (now - entity.lastTime) / unit

    inline fun measureChildWithSpec(
        parentWidth: Int,
        childWidth: Int,
        schemeSize: Int,
        helper: LayoutManagerHelper,
        child: View,
        parentAdjust: Int
    ) {
        // The measure spec takes the summed widths as its size and schemeSize as its mode bits,
        // and parentAdjust goes in as the second argument of measureChildWithMargins.
        helper.measureChildWithMargins(
            child,
            parentAdjust,
            View.MeasureSpec.makeMeasureSpec(
                parentWidth + childWidth,
                schemeSize
            )
        )
    }

    /**
     * Adds to the last value of the range: (1..5, 3) gives 8.
     */
    fun addToRangeEnd(range: IntRange, value: Int): Int = range.endInclusive + value

    /**
     * Log.w here is the ExoPlayer logging class imported above, not android.util.Log; the message
     * is value followed by the number, so ("retry ", 2) logs "retry 2".
     */
    fun logWarning(capacity: Int, value: String, suffix: Int, key: String) {
        Log.w(key, StringBuilder(capacity).append(value).append(suffix).toString())
    }

    inline fun putFourIntEntries(
        hex1: Int,
        string1: HashMap<String, Int>,
        kp1: String,
        hex2: Int,
        kp2: String,
        hex3: Int,
        kp3: String,
        hex4: Int,
        kp4: String
    ) {
        // Writes happen in order, so if two of the keys are equal the later value replaces the
        // earlier one.
        string1[kp1] = hex1
        string1[kp2] = hex2
        string1[kp3] = hex3
        string1[kp4] = hex4
    }

    @JvmStatic
    inline fun configurePopup(
        builder: XPopup.Builder,
        backPressed: Boolean?,
        touchOutside: Boolean?,
        destroyOnDismiss: Boolean
    ): XPopup.Builder {
        // Null for either Boolean is handed to the builder unchanged, and the same builder is
        // returned for further chaining.
        return builder
            .dismissOnBackPressed(backPressed)
            .dismissOnTouchOutside(touchOutside)
            .isDestroyOnDismiss(destroyOnDismiss)
    }

    /**
     * A null text becomes the string "null", so lengthPlusOffset(null, 2) returns 6 rather than 2.
     */
    fun lengthPlusOffset(text: String?, offset: Int): Int = text.toString().length + offset

    /**
     * Returns the query after and(), so the caller can chain the next condition; distance is the
     * field name being matched.
     */
    @JvmStatic
    fun <T> equalToIntAnd(value: Int, query: RealmQuery<T>, distance: String): RealmQuery<T> =
        query.equalTo(distance, value).and()

    inline fun putIntEntriesFour(
        hex1: Int,
        string1: HashMap<String, Int>,
        kp1: String,
        hex2: Int,
        kp2: String,
        hex3: Int,
        kp3: String,
        hex4: Int,
        kp4: String
    ) {
        string1[kp1] = hex1
        string1[kp2] = hex2
        string1[kp3] = hex3
        string1[kp4] = hex4
    }

    /**
     * Skipping first moves the reader past the unwanted value so it stays positioned for the next
     * token; the exception is returned, not thrown, and the caller throws it.
     */
    fun skipAndCreateError(reader: JsonReader, message: String): IllegalArgumentException {
        reader.skipValue()
        return IllegalArgumentException(message)
    }

    @JvmStatic
    fun showTimeAgo(entity: CarTireEntity, activity: BaseActivity<*>, view: TextView) {
        // The shown text comes from TpmsCmdUtils.getTimeAgo applied to the same lastTime that
        // elapsedTimeUnits reads.
        view.text = TpmsCmdUtils.getTimeAgo(activity, entity.lastTime)
    }

    /**
     * findFirst returns null when no object matches, so callers must handle a null result.
     */
    @JvmStatic
    fun <T> findFirstByLong(value: Long, query: RealmQuery<T>, distance: String): T? =
        query.equalTo(distance, value).findFirst()

    @JvmStatic
    fun showHexFromDecimal(text: String, value: Int, view: RadiusTextView) {
        // text.toLong() throws NumberFormatException for non-digit text or values outside the Long
        // range, before the view is touched.
        view.text = CmdUtils.decimalToHexadecimal(text.toLong(), value)
    }

    @JvmStatic
    fun <T> findFirstByEntityId(entity: CarEntity, query: RealmQuery<T>, distance: String): T? =
        query.equalTo(distance, entity.id).findFirst()

    fun logDebug(value: String, suffix: Int, tag: String) {
        android.util.Log.d(tag, value + suffix)
    }

    fun invokeOnChar(value: CharSequence, index: Int, predicate: (Char) -> Any?): Any? =
        predicate(value[index])

    /**
     * Completing with an exception fails the future behind the completer, so its listeners see a
     * cancellation error carrying the message.
     */
    fun completeWithCancel(message: String, completer: CallbackToFutureAdapter.Completer<*>) {
        completer.setException(CameraControl.OperationCanceledException(message))
    }

    /**
     * The signed byte is reinterpreted, so -1 reaches the predicate as 255u; an index outside the
     * array throws ArrayIndexOutOfBoundsException, as in the other invokeOn helpers.
     */
    fun invokeOnUByte(value: ByteArray, index: Int, predicate: (UByte) -> Any?): Any? =
        predicate(value[index].toUByte())

    @JvmStatic
    fun showDecimalFromHex(text: String, view: RadiusTextView) {
        view.text = CmdUtils.hexStringToDecLong(text).toString()
    }

    /**
     * A negative Int reaches the predicate as a large UInt, for example -1 as 4294967295u.
     */
    fun invokeOnUInt(value: IntArray, index: Int, predicate: (UInt) -> Any?): Any? =
        predicate(value[index].toUInt())

    fun appendIntAndStrings(builder: StringBuilder, value: Int, arg1: String, arg2: String) {
        builder.append(value)
        builder.append(arg1)
        builder.append(arg2)
    }

    fun appendCharBetween(builder: StringBuilder, arg1: String, value: Char, arg2: String) {
        builder.append(arg1)
        builder.append(value)
        builder.append(arg2)
    }

    fun invokeOnULong(value: LongArray, index: Int, predicate: (ULong) -> Any?): Any? =
        predicate(value[index].toULong())

    fun appendThreeStrings(builder: StringBuilder, arg1: String, arg2: String, arg3: String) {
        builder.append(arg1)
        builder.append(arg2)
        builder.append(arg3)
    }

    fun invokeOnUShort(value: ShortArray, index: Int, predicate: (UShort) -> Any?): Any? =
        predicate(value[index].toUShort())

    fun appendFourStrings(builder: StringBuilder, arg1: String, arg2: String, arg3: String, arg4: String) {
        builder.append(arg1)
        builder.append(arg2)
        builder.append(arg3)
        builder.append(arg4)
    }

    fun buildWithCapacity(capacity: Int, value: String, suffix: Int): String =
        StringBuilder(capacity).append(value).append(suffix).toString()

    fun buildWithCapacityThree(capacity: Int, a: String, b: String, c: String): String =
        StringBuilder(capacity).append(a).append(b).append(c).toString()

    @JvmStatic
    fun postVehicleChange(bus: EventBus) {
        bus.post(VehicleChangeEvent())
    }

    /**
     * toHexString treats the value as unsigned and writes lowercase digits without padding: 255
     * appends "ff" and -1 appends "ffffffff".
     */
    fun appendHex(value: Int, builder: StringBuilder): String =
        builder.append(Integer.toHexString(value)).toString()

    fun appendBoolAndStrings(value: Boolean, builder: StringBuilder, arg1: String, arg2: String) {
        builder.append(value.toString())
        builder.append(arg1)
        builder.append(arg2)
    }

    /**
     * Trims every character up to and including the space character, which removes control
     * characters as well as ordinary whitespace.
     */
    @JvmStatic
    inline fun getTrimmedText(view: EditText): String = view.text.toString().trim { it <= ' ' }

    /**
     * The text is trimmed once here and then checked again by isTrimEmpty, so text of only spaces
     * or control characters counts as blank.
     */
    @JvmStatic
    inline fun isTextBlank(view: EditText): Boolean =
        StringUtils.isTrimEmpty(view.text.toString().trim { it <= ' ' })

    /**
     * Reads the table name from the Realm row behind the proxy state.
     */
    inline fun getTableName(state: ProxyState<*>): String =
        state.`getRow$realm`().table.name

    @JvmStatic
    inline fun isViewTextBlank(view: RadiusTextView): Boolean =
        StringUtils.isTrimEmpty(view.text.toString())

    fun concatStringInt(text: String, value: Int): String = text + value

    /**
     * Multiplies before adding: ("abc", 2, 1) gives 3 * 2 + 1 = 7.
     */
    fun lengthTimesPlus(text: String, scale: Int, delta: Int): Int = text.length * scale + delta

    @JvmStatic
    fun concatStringIntString(a: String, b: Int, c: String): String = a + b + c

    /**
     * toInt keeps the bits, so 4294967295u becomes -1 and addUnsignedInt(4294967295u, 1) returns
     * 0.
     */
    fun addUnsignedInt(value: UInt, delta: Int): Int = value.toInt() + delta

    @JvmStatic
    fun concatMixedFour(a: String, b: Int, c: String, d: Int): String = a + b + c + d

    fun concatLong(text: String, value: Long): String = text + value

    /**
     * The fragment is inserted through its toString, between the two strings.
     */
    fun concatFragment(a: String, middle: Fragment, b: String): String = a + middle + b
}
