/*
 * Uses reflection to set InputMethodManager's "mLastSrvView" field to null, so the manager stops
 * holding the last served view. The field is looked up once and cached in lastServedViewField. If
 * the lookup finds nothing or any step throws, fixEnabled becomes false and every later call
 * returns at once.
 */
package ai.ling.luka.app.extension

import android.content.Context
import java.lang.reflect.Field

//修复输入法内存泄露问题
object InputMethodLeakFixer {

    private var fixEnabled = true

    private var lastServedViewField: Field? = null

    fun clearInputMethodLeak(context: Context) {
        if (!fixEnabled) {
            return
        }
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            ?: return
        val fieldsToGC = arrayOf("mLastSrvView")
        // Iterator over the array
        for (field in fieldsToGC) {
            try {
                // The declared fields are scanned by name so that a missing field leaves the cache
                // null instead of throwing.
                if (lastServedViewField == null) {
                    val declaredFields = inputMethodManager.javaClass.declaredFields
                    for (declField in declaredFields) {
                        if (declField.name == field) {
                            lastServedViewField = inputMethodManager.javaClass.getDeclaredField(field)
                        }
                    }
                }
                if (lastServedViewField == null) {
                    fixEnabled = false
                    return
                }
                lastServedViewField!!.isAccessible = true
                // The Kotlin index-set operator calls Field.set and sets the field to null on this
                // manager instance.
                lastServedViewField!![inputMethodManager] = null
            } catch (t: Throwable) {
                // Disable the fix if this strategy does not work
                fixEnabled = false
                t.printStackTrace()
            }

        }
    }
}
