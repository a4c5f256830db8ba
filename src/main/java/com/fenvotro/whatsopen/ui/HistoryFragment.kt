/*
 * Shows saved history rows in a list and runs a contextual action mode for working on the selected
 * rows. Each load builds a fresh CustomAdapter from DatabaseHelper.viewHistoryItem() and hands
 * this fragment to it as its MainInterface. mainInterface takes a selection count and opens,
 * retitles or closes the action mode. ActionModeCallback recolours the toolbar, tabs and status
 * bar while the mode is open and restores them when it ends. The mode and the multi-select flag
 * live in the companion object, so all instances share them, and onResume skips reloading while a
 * mode is open.
 */
package com.fenvotro.whatsopen.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.fenvotro.whatsopen.MainInterface
import com.fenvotro.whatsopen.R
import com.fenvotro.whatsopen.SettingsActivity
import com.fenvotro.whatsopen.database.CustomAdapter
import com.fenvotro.whatsopen.database.DatabaseHelper

class HistoryFragment : Fragment(), MainInterface {

    var customAdapter: CustomAdapter? = null

    /**
     * A mode is opened before size is checked, so a call with size 0 and no open mode starts one
     * and finishes it at once; with size 3 the title becomes "3".
     */
    override fun mainInterface(size: Int) {

        if (actionMode == null) {
            // there is no action mode, let's start one
            actionMode = requireActivity().startActionMode(ActionModeCallback())
        }
        if (size > 0) { // items checked
            actionMode?.title = "$size"
        } else { // no items checked so finish the CAB
            actionMode?.finish()
        }
    }

    /**
     * Inner class so it can reach this fragment's customAdapter, view and resources.
     */
    inner class ActionModeCallback : ActionMode.Callback {
        /**
         * Only delete sets this to false, so the next onDestroyActionMode leaves the adapter's
         * selectedIds and list alone for that one close; onDestroyActionMode then sets it back to
         * true.
         */
        var shouldResetRecyclerView = true

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            val inflater = mode?.menuInflater
            inflater?.inflate(R.menu.action_mode_menu, menu)

            // To change the color of the ActionBar in ActionMode
            val actionBarCont = requireActivity().window.decorView.findViewById<ActionBarContextView>(R.id.action_mode_bar)
            actionBarCont.setBackgroundColor(resources.getColor(R.color.colorSelectedToolbar))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                requireActivity().window.statusBarColor = resources.getColor(R.color.colorSelectedStatusBar)
            }

            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
            val tabLayout = requireActivity().findViewById<TabLayout>(R.id.tabs)
            toolbar?.setBackgroundColor(resources.getColor(R.color.colorSelectedToolbar))
            tabLayout?.setBackgroundColor(resources.getColor(R.color.colorSelectedToolbar))

            // Returning true lets the mode start; false would cancel it.
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                R.id.action_delete -> {
                    //finish the mode
                    shouldResetRecyclerView = false
                    // ifEmpty runs after the delete, so the empty-list text matches the rows that
                    // remain.
                    customAdapter?.deleteSelectedIds()
                    actionMode?.title = ""
                    actionMode?.finish()

                    // view!! throws if the fragment has no view at this point.
                    ifEmpty(view!!)

                    return true
                }
                R.id.action_copy -> {
                    customAdapter?.copySelectedItems()

                    true
                }
                R.id.action_select_all -> {
                    customAdapter?.addAllIntoSelectedIds()

                    true
                }
                R.id.action_share -> {
                    val textSelectedItems = customAdapter?.getTextSelectedItems()
                    // The !! throws when customAdapter is null or getTextSelectedItems returns
                    // null.
                    shareSelectedIds(textSelectedItems!!)

                    true
                }
                else -> false
            }
        }

        /**
         * Sends the text as a plain-text ACTION_SEND through a system chooser titled Share.
         */
        private fun shareSelectedIds(textSelectedItems: String) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, textSelectedItems)
            }
            startActivity(Intent.createChooser(shareIntent, "Share"))
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }

        /**
         * Runs on every close, whether it comes from delete, from mainInterface with size 0 or
         * from delete all in the options menu.
         */
        override fun onDestroyActionMode(mode: ActionMode?) {
            isMultiSelectOn = false

            if (shouldResetRecyclerView) {
                customAdapter?.selectedIds?.clear()
                customAdapter?.notifyDataSetChanged()
            }

            // Clearing the shared field lets mainInterface start a new mode and lets onResume
            // reload again.
            actionMode = null
            shouldResetRecyclerView = true

            // Action Mode colahbar will hide now
            val actionBarCont = requireActivity().window.decorView.findViewById<ActionBarContextView>(R.id.action_mode_bar)
            // Hides the bar but keeps its space in the layout, unlike GONE.
            actionBarCont.visibility = View.INVISIBLE

            // Changed the color of the status bar from tint color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                requireActivity().window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            }

            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
            val tabLayout = requireActivity().findViewById<TabLayout>(R.id.tabs)
            toolbar?.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            tabLayout?.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the options menu so that onCreateOptionsMenu and onOptionsItemSelected are
        // called.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.history_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete_all -> {
                // Every row is marked selected before deleteAllIds, then any open mode is
                // finished; view?.let skips the empty check when there is no view.
                customAdapter?.addAllIntoSelectedIds()
                customAdapter?.deleteAllIds()
                actionMode?.finish()
                view?.let { ifEmpty(it) }
            }
            R.id.action_select_all -> customAdapter?.addAllIntoSelectedIds()
            R.id.action_settings -> startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_history, container, false)

        viewRecord(root)

        return root
    }

    override fun onResume() {
        // Runs after onCreateView too, so the list is loaded twice on first show. Later resumes
        // pick up rows added elsewhere, unless an open action mode still works on the selection.
        if (actionMode == null) view?.let { viewRecord(it) }
        super.onResume()
    }

    /**
     * Each call replaces customAdapter with a new one, so any earlier selection is dropped, and
     * isMultiSelectOn is reset to match.
     */
    private fun viewRecord(root: View) {
        val databaseHelper = DatabaseHelper(requireContext())
        this.customAdapter = CustomAdapter(requireContext(), this)
        isMultiSelectOn = false

        //RecyclerView
        root.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = customAdapter
        }
        // toMutableList copies the rows, so the adapter holds its own mutable list.
        customAdapter?.modelList = databaseHelper.viewHistoryItem().toMutableList()
        customAdapter?.notifyDataSetChanged()

        ifEmpty(root)
    }

    private fun ifEmpty(root: View) {
        val textview = root.findViewById<TextView>(R.id.history_empty)
        // If customAdapter is null, null == 0 is false and the text is hidden; with 0 rows it is
        // shown, and with 5 rows it is hidden.
        if (customAdapter?.itemCount == 0) {
            textview.visibility = View.VISIBLE
        } else {
            textview.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These fields are shared by all HistoryFragment instances and outlive any one of them.
         */
        var actionMode: ActionMode? = null
        var isMultiSelectOn = false
    }
}
