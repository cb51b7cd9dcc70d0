/*
 * Mode 0 navigates the fragment's nav controller up one destination, and any other mode builds and
 * shows a color-picker alert dialog. The dialog inflates a layout that holds a picker, a preview
 * card and a recent-colors list. It seeds the picker and the preview with a default color and
 * fills the list from a recent-colors store built from the context. The positive button's listener
 * gets the picker, the separately built colorDialog object and that same store, all created in
 * this one call.
 */
package app.wifi.callbacks

import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.SpeedTestHistoryAdapter
import app.wifi.functions.ComponentLambda
import app.di.ModuleLambda2
import tasks.PermissionResultCallback
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AddPasswordFragment
import com.github.dhaval2404.colorpicker.ColorPickerView
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.internal.ads.Ht
import com.google.android.gms.internal.ads.hH
import com.google.android.material.card.MaterialCardView
import androidx.navigation.fragment.NavHostFragment
import builders.AlertDialogBuilder
import dialogs.DialogParams
import listeners.ColorSelectedListener
import resources.ColorResolver
import text.StringUtils2
import clicks.PositiveClickListener

/**
 * Implements a no-argument function type, so an instance can be passed wherever a () -> Unit
 * callback is expected; mode is fixed at construction.
 */
class AddPasswordLambda(val fragment: AddPasswordFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        // Int.hashCode() returns the value itself, so this matches on mode directly: 0 takes the
        // first branch and every other value, including negatives, takes the else branch.
        when (mode.hashCode()) {
            0 -> {
                // findNavController throws IllegalStateException if the fragment is not inside a
                // NavHost, so this branch depends on the fragment being hosted by navigation.
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            else -> {
                // requireContext throws IllegalStateException when the fragment is detached, so
                // the dialog branch must run only while the fragment is attached.
                val context = fragment.requireContext()
                // resolved but not used; the dialog title is fixed below
                context.getString(R.string.material_dialog_title)
                val title = "Pick Color"
                val positive = context.getString(R.string.material_dialog_positive_button)
                val negative = context.getString(R.string.material_dialog_negative_button)
                // Built with the same title and button labels as the alert dialog below and a
                // ColorSelectedListener bound to the fragment; it is not shown here but is passed
                // to the positive-button listener.
                val colorDialog = hH(
                    context,
                    title,
                    positive,
                    negative,
                    ColorSelectedListener(ComponentLambda(fragment, 3), 16),
                    ColorShape.SQAURE
                )

                // ------------ Create color picker dialog -------------
                val materialAlertDialogBuilder = AlertDialogBuilder(context)
                // The cast requires the builder's params to be a DialogParams; title and view are
                // then set on that object directly rather than through builder setters.
                val params = materialAlertDialogBuilder.params as DialogParams
                params.title = title
                materialAlertDialogBuilder.setNegativeButton(negative, null)

                // Inflated with a null root, so the layout's root layout params are not applied;
                // it becomes the dialog's custom view on the next line.
                val layout = LayoutInflater.from(context)
                    .inflate(
                        R.layout.dialog_color_picker, null
                    )
                params.view = layout
                // These ids must exist in dialog_color_picker, or findViewById returns null and
                // the calls that follow fail.
                val colorPicker = layout.findViewById<ColorPickerView>(R.id.colorPicker)
                val colorView = layout.findViewById<MaterialCardView>(R.id.colorView)
                val recentColorsRV = layout.findViewById<RecyclerView>(R.id.recentColorsRV)

                // set the default color to Picker and ColorView
                val primaryColor =
                    if (StringUtils2.isBlank("#7A6CEF")) ColorResolver.getColor(
                        context,
                        R.color.grey_500
                    ) else Color.parseColor(
                        "#7A6CEF"
                    )
                // The preview card and the picker start from the same color, so they match before
                // the user picks anything.
                colorView.setCardBackgroundColor(primaryColor)
                colorPicker.setColor(primaryColor)
                colorPicker.setColorListener(ModuleLambda2(colorView, 1))


                // get recently used colors and show them to user
                val recentlyManager = PermissionResultCallback(context)
                // Read once each time the dialog is built; the same store object is handed to the
                // positive-button listener below.
                val recentColors = recentlyManager.getRecentColors()

                val recentColorsAdapter = SpeedTestHistoryAdapter(recentColors)
                recentColorsAdapter.shape = ColorShape.SQAURE
                recentColorsAdapter.listener =
                    Ht(14, colorPicker, colorView, false)
                // FlexboxLayoutManager wraps the swatches onto several rows instead of one
                // scrolling line.
                recentColorsRV.layoutManager = FlexboxLayoutManager(context)
                recentColorsRV.adapter = recentColorsAdapter

                materialAlertDialogBuilder.setPositiveButton(
                    positive,
                    PositiveClickListener(
                        colorPicker,
                        colorDialog,
                        recentlyManager
                    )
                )

                // Show Color Dialog
                val materialAlertDialog = materialAlertDialogBuilder.create()

                // The button colors are set after show() because AlertDialog creates its buttons
                // while it is shown; the ?. calls skip a button that is absent.
                materialAlertDialog.show()
                val positiveButton =
                    ColorResolver.getColor(materialAlertDialog.context, R.color.positiveButtonTextColor)
                materialAlertDialog.controller.positiveButton?.setTextColor(positiveButton)
                val negativeButton =
                    ColorResolver.getColor(materialAlertDialog.context, R.color.negativeButtonTextColor)
                materialAlertDialog.controller.negativeButton?.setTextColor(negativeButton)
            }
        }
    }
}
