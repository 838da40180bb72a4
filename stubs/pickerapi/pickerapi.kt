// Stand-in for a picker widget library's provider interface (renamed package).
package pickerapi

import android.content.Context
import picker.Picker

interface PickerProvider {
    fun createPicker(context: Context): Picker
}
