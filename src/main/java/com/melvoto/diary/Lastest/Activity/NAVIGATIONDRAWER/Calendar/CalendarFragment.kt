/*
 * Shows a month calendar that rings days which have diary entries, lists the entries of the
 * selected day in a RecyclerView, and lets the user jump to a date or start a new entry. The
 * injected presenter does the loading and reports back through the CalendarView methods that this
 * fragment implements. Those callbacks either fill calendarDays, which shouldDecorate reads, or
 * refresh the adapter and the status views. The order matters: onCreate builds the adapter,
 * onCreateView inflates the binding, and onViewCreated wires the listeners and starts the first
 * loads. onDestroyView clears the binding, which is why most callbacks check _binding before
 * touching views.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.Calendar

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

import app.diary.DiaryEntry
import app.diary.SelectableItem

import app.databinding.CalendarFragmentBinding

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements the presenter's view contract as well as the calendar listeners, the decorator and
 * the date-picker callback, so it can register itself for each of them in onViewCreated.
 */
class CalendarFragment :
        Fragment(),
        CalendarPresenter.CalendarView,
        OnDateSelectedListener,
        OnMonthChangedListener,
        DayViewDecorator,
        DatePickerDialog.OnDateSetListener {
    private val TAG = CalendarFragment::class.simpleName
    /**
     * Koin resolves the presenter lazily and passes this fragment as both parameters; its first
     * access is setContext in onCreate.
     */
    val presenter: CalendarPresenter by inject(parameters = {
        parametersOf(
                        this,
                        this
                )
    })
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span, so the callbacks test _binding first.
     */
    private var _binding: CalendarFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * The days that get a ring. Nothing checks for duplicates when days are appended, so the same
     * day can appear twice, and a single remove drops only one copy.
     */
    var calendarDays = ArrayList<CalendarDay>()

    /**
     * Assigned in onCreate; getEntriesForDate, loadMore and notifyItemAdded would throw if they
     * ran before that.
     */
    lateinit var adapter: CalendarAdapter

    // Ring drawn around days that have entries
    private fun generateCircleDrawable(color: Int): Drawable {
        // A new drawable is built on every call; the STROKE style draws an outline ring rather
        // than a filled disc.
        val mShapeDrawable = ShapeDrawable(OvalShape())
        mShapeDrawable.paint.style = Paint.Style.STROKE
        mShapeDrawable.paint.color = color
        return mShapeDrawable

    }

    private fun getColorCalendarRing(): Int {
        val typedValue = TypedValue()
        // Resolves the theme attribute again on every call; with resolveRefs set to true, data
        // holds the colour value.
        requireActivity().theme.resolveAttribute(R.attr.colorPrimaryHomePage, typedValue, true)
        val color = typedValue.data

        return color
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }

    /**
     * Has no _binding guard, unlike the other callbacks, so a call after onDestroyView throws.
     */
    override fun addCalendarDay(calendarDay: CalendarDay) {
        calendarDays.add(calendarDay)
        // Makes the calendar run shouldDecorate again for the visible days, so a new ring appears.
        binding.calendarView.invalidateDecorators()
    }

    /**
     * Called for each day that shouldDecorate accepts, and gives that day a fresh ring in the
     * theme colour.
     */
    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(generateCircleDrawable(getColorCalendarRing()))
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // A linear scan that depends on CalendarDay equality comparing dates.
        return calendarDays.contains(day)
    }

    /**
     * Hides the add-entry card and shows the count. With size 5 and more true the text is "5",
     * then or_more, then the plural string. With size 1 the singular string is used even when more
     * is true.
     */
    override fun displayNoOfItemsFound(size: Int, more: Boolean) {
        if (_binding != null && activity != null) {
            binding.includeCalendarAddEntry?.cardView?.visibility = View.GONE
            binding.results.visibility = View.VISIBLE

            var numerOfItems = size.toString()
            if (more)
                numerOfItems = size.toString() + " " + getString(R.string.or_more)
            if (size == 1) {
                binding.results.text = numerOfItems + " " + getString(R.string.one_story_found)
            } else
                binding.results.text = numerOfItems + " " + getString(R.string.more_than_one_storeis_found)

            // Once results are shown, this may ask the presenter to fill an empty pane in the
            // activity.
            checkIsViewFragmentEmpty()
        }

    }

    override fun removeNoOfItemsFound() {
        if (_binding != null && binding.results != null) {
            // INVISIBLE keeps the space of the results line, so the layout does not shift.
            binding.results.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the add-entry card with the given text. plan picks the plan icon over the memory icon,
     * and the method returns early if the card has no imageView.
     */
    override fun showAddEntryDialog(
            text: String,
            plan: Boolean
    ) {
        if (_binding != null) {
            if (binding.includeCalendarAddEntry?.cardView != null) {
                binding.includeCalendarAddEntry?.cardView?.visibility = View.VISIBLE
                binding.includeCalendarAddEntry?.textView?.text = text
                if (plan)
                    (binding.includeCalendarAddEntry?.imageView
                            ?: return).setImageDrawable(
                            resources.getDrawable(
                                    R.mipmap.ic_plan
                            )
                    )
                else
                    (binding.includeCalendarAddEntry?.imageView
                            ?: return).setImageDrawable(
                            resources.getDrawable(
                                    R.mipmap.safeguard_memory
                            )
                    )
            }

        }

    }

    override fun loadMore() {
        if (_binding != null) {

            // The adapter is refreshed and the spinner stays on until notifyItemAdded or
            // noItemsFound hides it.
            adapter.notifyDataSetChanged()
            binding.progressBar.visibility = View.VISIBLE
        }

    }

    /**
     * size is not used; the whole list is redrawn.
     */
    override fun notifyItemAdded(size: Int) {
        if (_binding != null && activity != null) {
            binding.progressBar.visibility = View.GONE
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Hides the spinner and drops the selected day from the ring list, because it has no entries.
     * The calendar is redrawn only if something was actually removed.
     */
    override fun noItemsFound() {
        if (_binding != null && binding.progressBar != null) {
            binding.progressBar.visibility = View.GONE
            if (binding.calendarView.selectedDate != null)
                if (calendarDays.remove(
                                binding.calendarView.selectedDate!!
                        )
                )
                    binding.calendarView.invalidateDecorators()
        }

    }

    /**
     * Checks only that the activity exists, not the binding. The cast throws unless the host is a
     * HomeActivity.
     */
    override fun openDocument(
            id: String,
            diaryEntry: DiaryEntry,
            listPhoto: ArrayList<ImageRoom>?,
            list: ArrayList<SelectableItem>?
    ) {
        if (activity != null) {
            presenter.incrementEvent()
            (activity as HomeActivity).openEntry(id, diaryEntry, listPhoto, list)
        }
    }

    /**
     * Appends the days without clearing the list, so rings from earlier loads remain.
     */
    override fun refereshCalendarView(list: ArrayList<CalendarDay>) {
        if (_binding != null && binding.calendarView != null) {
            calendarDays.addAll(list)
            binding.calendarView.invalidateDecorators()
        }

    }

    /**
     * Passes straight through to the presenter, with no view checks.
     */
    fun removeEntriesFromLocal(documentId: String) {
        presenter.removeEntriesFromLocal(documentId)
    }

    fun addEntriesFromLocal(
            documentId: String,
            diaryEntry: DiaryEntry
    ) {
        presenter.addEntriesFromLocal(
                documentId,
                diaryEntry
        )
    }

    fun changeCurrentyEntriesFromLocal(
            documentId: String,
            diaryEntry: DiaryEntry
    ) {
        presenter.changeCurrentyEntriesFromLocal(
                documentId,
                diaryEntry
        )
    }

    /**
     * When the host activity reports an empty pane, this calls presenter.onClickItem with 1.
     */
    fun checkIsViewFragmentEmpty() {
        if (activity != null) {
            if ((activity as HomeActivity).isViewFragmentIsEmpty()) {
                presenter.onClickItem(1)
            }
        }

    }

    /**
     * Called when the picker closes. It moves the visible page and the selection to the chosen
     * date and loads its entries; the page change can also trigger onMonthChanged.
     */
    override fun onDateSet(
            view: DatePickerDialog?,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
    ) {
        if (_binding != null && activity != null) {
            presenter.logEvent(requireActivity(), "ChangeMonthYear_Selected")

            // The picker's months are zero-based, as are CalendarDay's (material-calendarview 1.x)
            val date = CalendarDay.from(year, monthOfYear, dayOfMonth)
            binding.calendarView.setCurrentDate(date)
            binding.calendarView.setSelectedDate(date)
            getEntriesForDate(
                    date
            )
        }
    }

    /**
     * isSelected is ignored, so entries are loaded even when the event is a deselection.
     */
    override fun onDateSelected(
            widget: MaterialCalendarView,
            date: CalendarDay,
            isSelected: Boolean
    ) {
        getEntriesForDate(
                date
        )
    }


    /**
     * The adapter is refreshed at once, before the presenter has results; later updates arrive
     * through loadMore, notifyItemAdded or noItemsFound.
     */
    fun getEntriesForDate(
            calendarDay: CalendarDay
    ) {
        presenter.getDate(calendarDay)
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads the ring days for the year of the calendar's current page, not the year of the date
     * argument, so every month change reloads the whole year.
     */
    override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay) {
        presenter.getCalendarDays(
                binding.calendarView.currentDate.year.toString()
        )
    }

    /**
     * The adapter is created once per fragment instance, so it survives view recreation and is
     * attached again in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = requireContext()
        presenter.setContext(context)
        adapter = CalendarAdapter(
                presenter
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only when the fragment itself is destroyed, not when the view
        // is.
        presenter.onDestroy()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding =
                CalendarFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (_binding != null) {
            // Tapping the month title opens the date picker.
            binding.calendarView.setOnTitleClickListener {
                showDateSelector()
            }

            binding.calendarView.setDateTextAppearance(R.style.DateCalendarView);
            binding.calendarView.setHeaderTextAppearance(R.style.HeaderDayCalendarView)
            binding.calendarView.setWeekDayTextAppearance(R.style.WeekDayCalendarView)

            // White month arrows in night mode
            if (AppCompatDelegate.getDefaultNightMode() == 2) {
                binding.calendarView.getLeftArrowMask().setColorFilter(-1, PorterDuff.Mode.SRC_IN)
                binding.calendarView.getRightArrowMask().setColorFilter(-1, PorterDuff.Mode.SRC_IN)

            }

            // Starts a new entry for the selected day, or with the activity's defaults when no day
            // is selected.
            binding.fab.setOnClickListener(View.OnClickListener {
                if (activity is HomeActivity) {
                    presenter.incrementEvent()
                    val calendarDay = binding.calendarView.selectedDate
                    val homeActivity = activity as HomeActivity
                    // CalendarDay's month is already zero-based, as createNewEntry expects.
                    if (calendarDay != null) homeActivity.createNewEntry(calendarDay.day, calendarDay.month, calendarDay.year)
                    else homeActivity.createNewEntry()
                }
            })

            val lm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = lm
            // The adapter was built in onCreate with the presenter as its source.
            binding.recyclerView.adapter = adapter

            // The decorator and the listeners are registered before the first load, so its results
            // can redraw the rings.
            binding.calendarView.addDecorator(this)
            binding.calendarView.setOnDateChangedListener(this)
            binding.calendarView.setOnMonthChangedListener(this)


            // Loads the ring days for the visible year, then selects today and lists its entries.
            presenter.getCalendarDays(
                    binding.calendarView.currentDate.year.toString()
            )
            binding.calendarView.setSelectedDate(CalendarDay.today())
            val today = CalendarDay.today()
            getEntriesForDate(
                    today
            )

        }
    }

    private fun showDateSelector() {
        if (activity != null) {
            presenter.logEvent(requireActivity(), "ChangeMonthYear_Open")
            // Assumes that a day is selected; a null selection would throw here.
            val selecteDay = binding.calendarView.selectedDate!!
            val datePickerDialog = DatePickerDialog.newInstance(
                    this@CalendarFragment,
                    selecteDay.year,
                    selecteDay.month,
                    selecteDay.day
            )
            // The picker opens on the selected day, and its result returns through onDateSet.
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2)
            datePickerDialog.show(childFragmentManager, "")
        }

    }

}
