/*
 * Each option view starts from a presenter property (printType, pageBreak, font, fontSize) and
 * writes its changes back there; font and size changes also reload the WebView preview built by
 * getDemoTextHtml. A tap on a date field asks the presenter to show a picker, and showDateSelector
 * opens one. The chosen date goes back through changeDateFromPicker before displayFromDate or
 * displayToDate shows it. The print button hands the range to getPagesForDate, and the presenter
 * drives the progress bar, errors and closing through the view callbacks.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.DaybookPrinter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast
import app.databinding.DaybookPrinterBinding
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import diary.html2.HtmlPageType
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Daybook printer: picks the date range, layout, font, font size and page break, previews the
 * font in the WebView, and prints the entries of the range through the presenter.
 */
class DaybookPrinterActivity : BaseThemeActivity(), DaybookPrintPresenter.PrintView {

    private lateinit var binding: DaybookPrinterBinding
    /**
     * Koin resolves the presenter lazily with this activity as its parameter, so it is first
     * created when onCreate reads it.
     */
    private val presenter: DaybookPrintPresenter by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DaybookPrinterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val include = binding.layoutInclude
        include.tvFrom.setOnClickListener { presenter.showFromDatePicker() }
        include.tvTo.setOnClickListener { presenter.showToDatePicker() }

        // Each layout image selects its page type; its check mark (same index) shows the choice.
        val types = HtmlPageType.values()
        // Both lists must stay in HtmlPageType order: tapping TYPE1COLUMN (index 2) sets types[2]
        // and shows ivCheck2.
        val typeViews = listOf(include.TYPE0, include.TYPE1WITHOUTCOLUMN, include.TYPE1COLUMN, include.TYPE2WITHOUTCOLUMN, include.TYPE2COLUMN)
        val checks = listOf(include.ivCheck0, include.ivCheck1, include.ivCheck2, include.ivCheck3, include.ivCheck4)
        for ((i, typeView) in typeViews.withIndex()) {
            typeView.setOnClickListener {
                presenter.printType = types[i]
                showCheck(checks, i)
            }
        }
        // Restores the mark for the presenter's current type, relying on the same index-to-ordinal
        // match.
        showCheck(checks, presenter.printType.ordinal)

        // The starting state is set before the listener is attached, so it is not written back to
        // the presenter.
        include.cbPagebreakToggle.isChecked = presenter.pageBreak
        include.cbPagebreakToggle.setOnCheckedChangeListener { _, isChecked -> presenter.pageBreak = isChecked }

        val fonts = resources.getStringArray(R.array.Fonts)
        include.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, fonts)
        // indexOf gives -1 when the presenter's font is not in the array; coerceAtLeast(0) then
        // selects the first font.
        include.spinner.setSelection(fonts.indexOf(presenter.font).coerceAtLeast(0))
        include.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.font = fonts[position]
                reloadPreview()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // As in the single-entry print dialog, the bar's progress is offset by 8.
        include.seekbar.progress = presenter.fontSize - 8
        include.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                presenter.fontSize = progress + 8
                reloadPreview()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.print.setOnClickListener { presenter.getPagesForDate(this) }

        // The listeners reload only on change, so the preview is drawn once here with the starting
        // font and size.
        reloadPreview()
        // Called last, after every view and listener exists, since the presenter answers through
        // the view callbacks.
        presenter.onCreate()
    }

    private fun showCheck(checks: List<View>, selected: Int) {
        for ((i, check) in checks.withIndex()) {
            check.visibility = if (i == selected) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun reloadPreview() {
        // No base URL or history URL is given; the whole HTML comes from the presenter.
        binding.layoutInclude.webview.loadDataWithBaseURL(null, presenter.getDemoTextHtml(this), "text/html", "UTF-8", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun premiumUser() {
        presenter.premium = true
    }

    override fun showInitialProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        // Print stays disabled while the bar shows; removeInitialProgressBar enables both
        // together.
        binding.print.isEnabled = false
    }

    override fun removeInitialProgressBar() {
        binding.progressBar.visibility = View.GONE
        binding.print.isEnabled = true
    }

    override fun displayFromDate(date: String) {
        binding.layoutInclude.tvFrom.text = date
    }

    override fun displayToDate(date: String) {
        binding.layoutInclude.tvTo.text = date
    }

    override fun error(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    override fun showDateSelector(year: Int, monthOfYear: Int, dayOfMonth: Int, tag: DaybookPrintPresenter.DateField) {
        // The field is passed by its enum constant name, and the picker's zero-based month goes
        // through unchanged.
        DatePickerDialog(this, { _, y, m, d ->
            presenter.changeDateFromPicker(this, tag.name, y, m, d)
        }, year, monthOfYear, dayOfMonth).show()
    }

    override fun finishActivity() {
        finish()
    }
}
