/*
 * Shows saved history rows in a RecyclerView and runs a multi-select mode whose on/off flag is the
 * static HistoryFragment.isMultiSelectOn. Taps reach onTap and onLongTap through MyViewHolder. In
 * multi-select they toggle row ids in selectedIds, rebind the row so onBindViewHolder repaints its
 * highlight, and report the new count to mainInterface. Outside that mode a tap opens a WhatsApp
 * conversation. The copy and delete actions walk selectedIds and match each entry against
 * modelList by id.
 */
package com.fenvotro.whatsopen.database

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvotro.whatsopen.MainInterface
import com.fenvotro.whatsopen.MyViewHolder
import com.fenvotro.whatsopen.R
import com.fenvotro.whatsopen.ViewHolderClickListener
import com.fenvotro.whatsopen.ui.HistoryFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CustomAdapter: RecyclerView.Adapter<MyViewHolder>, ViewHolderClickListener {
    /**
     * Ids are kept as strings and compared with id.toString() of each model, so the same form must
     * be used wherever ids are added or looked up.
     */
    val selectedIds: MutableList<String> = ArrayList()
    private val context: Context
    private val mainInterface: MainInterface
    /**
     * Row positions in the RecyclerView are indexes into this list, so it must not be reordered
     * without notifying the adapter.
     */
    var modelList: MutableList<HistoryModelClass> = ArrayList()

    constructor(context: Context, mainInterface: MainInterface){
        this.context = context
        this.mainInterface = mainInterface
    }

    //tap listener
    override fun onTap(position: Int) {
        // The flag is static, so the mode is shared with HistoryFragment and outlives this adapter
        // instance.
        if(HistoryFragment.isMultiSelectOn){
            addIDIntoSelectedIds(position)
        }else{
            val number =  modelList[position].number
            // Passing an empty message leaves the text parameter empty in the URI.
            openWhatsAppConversationUsingUri(context, number, "")
        }
    }

    private fun openWhatsAppConversationUsingUri(context: Context,
                                                numberWithCountryCode: String,
                                                message: String) {

        // The number and message are joined into the query as given, without encoding.
        val uri = Uri.parse(
            "https://api.whatsapp.com/send?phone=" +
                    numberWithCountryCode + "&text=" + message
        )

        val sendIntent = Intent(Intent.ACTION_VIEW, uri)

        context.startActivity(sendIntent)
    }

    //long tap listener
    override fun onLongTap(position: Int) {
        // Entering the mode first means a long tap always toggles, so long-tapping the only
        // selected row deselects it and ends the mode again.
        if(!HistoryFragment.isMultiSelectOn){
            HistoryFragment.isMultiSelectOn = true
        }
        addIDIntoSelectedIds(position)
    }

    //add all elements into selected id strings
    fun addAllIntoSelectedIds() {
        // When the mode was already on, the list is cleared so ids are not added twice, e.g. one
        // of three rows selected becomes a count of 3, not 4.
        if (!HistoryFragment.isMultiSelectOn) {
            HistoryFragment.isMultiSelectOn = true
        }else{
            selectedIds.clear()
        }
        for (position in 0 until modelList.size) {
            val id = modelList[position].id
            selectedIds.add(id.toString())
            // Each row is rebound so its highlight appears.
            notifyItemChanged(position)
        }
        mainInterface.mainInterface(selectedIds.size)
    }

    //add selected element's id into selected id strings
    private fun addIDIntoSelectedIds(position: Int) {
        val id = modelList[position].id.toString()
        // Toggles: a second tap on the same row removes its id.
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }
        notifyItemChanged(position)
        // Deselecting the last row switches multi-select off.
        if (selectedIds.size < 1) HistoryFragment.isMultiSelectOn = false
        mainInterface.mainInterface(selectedIds.size)
    }

    //use view_holder method
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.history_row, parent, false)
        // The adapter is passed as the listener, so the holder's taps come back to onTap and
        // onLongTap.
        return MyViewHolder(item, this)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.number.text = modelList[position].number
        holder.date.text = dateFormatter(modelList[position].date)
        val id = modelList[position].id.toString()
        // The highlight depends only on selectedIds, so every change to it needs a
        // notifyItemChanged to show.
        if(selectedIds.contains(id)){
            holder.frameLayout.background = ColorDrawable(ContextCompat.getColor(context, R.color.colorSelectedItems))
        }else{
            holder.frameLayout.background = ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    /**
     * Parses stored yyyyMMddHHmmss text and shows "dd/MM/yy, HH:mm" when its year is before the
     * current year, otherwise "MMMM d, HH:mm".
     */
    private fun dateFormatter(string: String): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val newPattern = SimpleDateFormat("MMMM d, HH:mm", Locale.getDefault())
        val newPattern2 = SimpleDateFormat("dd/MM/yy, HH:mm", Locale.getDefault())
        val yearPattern = SimpleDateFormat("yyyy", Locale.getDefault())

        try {
            // The year is read from the first four characters; text shorter than that or not
            // numeric throws here, outside the ParseException catch.
            val year = string.substring(0,4).toInt()
            val currentTime = Calendar.getInstance().time
            val currentYear = yearPattern.format(currentTime)
            return if (year < currentYear.toInt()){
                newPattern2.format(dateFormat.parse(string)!!)
            }else{
                newPattern.format(dateFormat.parse(string)!!)
            }


        }catch (e: ParseException){
            e.printStackTrace()
        }
        // Reached only after a ParseException, so the row then shows this fixed literal.
        return "20210111011100"
    }

    //remove selected data from selected ids
    fun deleteSelectedIds(){
        // With nothing selected there is no toast and the mode flag is unchanged.
        if (selectedIds.size < 1) return
        val selIdListItem: MutableListIterator<String> = selectedIds.listIterator()
        while (selIdListItem.hasNext()){
            // Reset for each selected id because modelList is searched from the start every time.
            var index = 0
            val ids = selIdListItem.next()
            val modelListItem = modelList.listIterator()
            while (modelListItem.hasNext()){
                val history = modelListItem.next()
                // A match removes the database row, the list entry and the selected id together,
                // so ids with no matching row stay in selectedIds.
                if(ids == history.id.toString()){
                    deleteRecord(history.id)
                    modelListItem.remove()
                    selIdListItem.remove()
                    notifyItemRemoved(index)
                }
                index++
            }
        }
        Toast.makeText(context, context.getString(R.string.record_deleted), Toast.LENGTH_LONG).show()
        // Ends multi-select after the deletion.
        HistoryFragment.isMultiSelectOn = false
    }

    //remove all data from selected ids
    fun deleteAllIds(){
        // Deletes only what is in selectedIds, in the same steps as deleteSelectedIds; unselected
        // rows stay.
        if (selectedIds.size < 1) return
        val selIdListItem: MutableListIterator<String> = selectedIds.listIterator()
        while (selIdListItem.hasNext()){
            var index = 0
            val ids = selIdListItem.next()
            val modelListItem = modelList.listIterator()
            while (modelListItem.hasNext()){
                val history = modelListItem.next()
                if(ids == history.id.toString()){
                    deleteRecord(history.id)
                    modelListItem.remove()
                    selIdListItem.remove()
                    notifyItemRemoved(index)
                }
                index++
            }
        }
        Toast.makeText(context, context.getString(R.string.record_deleted), Toast.LENGTH_LONG).show()
        HistoryFragment.isMultiSelectOn = false
    }

    //copy to clipboard the selected items
    fun copySelectedItems(){
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty selection gives an empty string, which is still copied and still shows the
        // toast.
        val text = getTextSelectedItems()
        clipboard.setPrimaryClip(ClipData.newPlainText("Fenvotro WhatsOpen", text))
        Toast.makeText(context, R.string.record_copied, Toast.LENGTH_SHORT).show()
    }

    //create clipboard copied item
    fun getTextSelectedItems(): String{
        if (selectedIds.size < 1) return ""
        var text = ""
        val selIdListItem: MutableListIterator<String> = selectedIds.listIterator()
        // Output follows the order of selection, not the order of the list.
        while (selIdListItem.hasNext()){
            val ids = selIdListItem.next()
            val modelListItem = modelList.listIterator()
            var position = 0
            while (modelListItem.hasNext()){
                val history = modelListItem.next()
                if(ids == history.id.toString()){
                    // Each matched number gets ";\n" after it unless the list has only that row,
                    // e.g. selecting rows A and C of three gives "A;\nC;\n".
                    text += history.number
                    //add separator unless the list holds only this item
                    if (modelListItem.hasNext() || position != 0) text += ";\n"
                }
                position++
            }
        }
        return text
    }

    //delete function
    private fun deleteRecord(deleteId: Int){
        // A new helper is made per deleted id; deleteHistoryItem opens and closes the database
        // each time.
        val database = DatabaseHelper(context)
        // Only the id is read for deletion, so the other fields are empty or zero.
        val history = HistoryModelClass((deleteId), "", "", 0)
        database.deleteHistoryItem(history)
    }
}
