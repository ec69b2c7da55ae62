/*
 * Produces the navigation-drawer calendar presenter from the view at parameter index 0 and five
 * scope lookups. These are the rating prompt, the calendar days contract, the date-time source,
 * the calendar entries process and the page event logger.
 */
package com.melvoto.diary.Lastest

import app.calendar2.CalendarDaysContract
import app.datetime.DateTimeSource
import analytics.PageEventLogger
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.Calendar.CalendarPresenter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar.CalendarEntriesProcess
import rating.TwoStageRate
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object NavigationDrawerCalendarFactory : Function2<DiScope, DiParameters, CalendarPresenter> {

    /**
     * Arguments are positional and must stay aligned with the CalendarPresenter constructor. The
     * caller must supply a CalendarView as the first injection parameter.
     */
    override fun invoke(
        factory: DiScope,
        params: DiParameters,
    ): CalendarPresenter = CalendarPresenter(
        params.elementAt<CalendarPresenter.CalendarView>(0, CalendarPresenter.CalendarView::class),
        factory.get(TwoStageRate::class),
        factory.get(CalendarDaysContract::class),
        factory.get(DateTimeSource::class),
        factory.get(CalendarEntriesProcess::class),
        factory.get(PageEventLogger::class),
    )
}
