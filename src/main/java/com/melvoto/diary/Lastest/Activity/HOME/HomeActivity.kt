/*
 * Runs the home screen. It swaps the content area between the entries landing page, calendar,
 * guides and More pages as bottom-navigation tabs are picked or opened by the presenter.
 * HomePresenter handles the login check, deep links, in-app updates and premium state, and it
 * calls back through the HomeView methods below. These callbacks navigate, show toasts or
 * snackbars, or change the visible tab. On creation the presenter gets onCreate, then
 * checkAuthentication, then the current intent's deep link. Later intents and activity results are
 * also passed to it.
 */
package com.melvoto.diary.Lastest.Activity.HOME

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.settings.SubscriptionHoldState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivity
import com.melvoto.diary.Lastest.Activity.Chat.ChatActivity
import com.melvoto.diary.Lastest.Activity.Entries.LandingPage.LandingPageFragment
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.Calendar.CalendarFragment
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.GaldeMex.GaldeMexFragment
import com.melvoto.diary.Lastest.Activity.TagsReveal.SearchActivityLatest
import com.melvoto.diary.Lastest.Activity.Throwback.ThrowbackActivity
import com.melvoto.diary.Model.ConnectivityChecker
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.EmailVerificationActivity
import com.melvoto.diary.ui.Activity.ExportActivity
import com.melvoto.diary.ui.Fragment.MoreViewFragment
import org.koin.core.parameter.parametersOf

/**
 * Home page of Firestore users: hosts the entries list (or the calendar / guides / More page) and lets
 * HomePresenter run the login check, deep links and in-app updates.
 */
class HomeActivity : BaseHomeActivity(), HomePresenter.HomeView {

    /**
     * The presenter is built on first use by HomeActivityPresenterProvider, with this activity as
     * its Koin parameter. The result is cast, so a provider that returns another type fails with a
     * ClassCastException the first time presenter is touched.
     */
    val presenter: HomePresenter by lazy {
        HomeActivityPresenterProvider(this, null) { parametersOf(this) }.invoke() as HomePresenter
    }

    /**
     * This starts true until the presenter reports otherwise through setAnnonymous.
     */
    private var annonymous = true
    private var updateSnackbar: Snackbar? = null
    /**
     * This is kept per activity instance, so a newly created home screen opens the hold screen
     * again if the hold still applies.
     */
    private var holdShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<View>(R.id.fab_add_entry).setOnClickListener { createNewEntry() }
        // The listener returns true so the tapped item stays marked as selected. Any item not
        // matched, including the entries tab, falls back to a new landing page.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_calendar -> showCalendarTab()
                R.id.navigation_guides -> showGuideTab()
                // as the older home's third page; the fragment refreshes its premium state only while marked visible
                R.id.navigation_more -> showFragment(MoreViewFragment.newInstance(4).apply { requireArguments().putBoolean("Visibility", true) })
                else -> showFragment(LandingPageFragment())
            }
            true
        }

        // After a recreation such as a rotation, the fragment manager has already restored the
        // previous page. The fields and tab mark are then rebuilt from that fragment instead of
        // replacing it, which keeps the page the user was on.
        val current = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (current == null) {
            showFragment(LandingPageFragment())
        } else {
            homeFragment = current as? LandingPageFragment
            calendarFragment = current as? CalendarFragment
            markTab(current)
        }

        presenter.onCreate(this)
        presenter.checkAuthentication()
        presenter.checkDeepLink(this, intent)
    }

    /**
     * setIntent makes later getIntent calls see the new link rather than the one that first
     * started the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.checkDeepLink(this, intent)
    }

    // back at the front after Settings signed the user out (logout, deleted account): to the launcher,
    // without the login-time calls that checkAuthentication would run again for a signed-in user
    override fun onRestart() {
        super.onRestart()
        if (FirebaseAuth.getInstance().currentUser == null) showLoginPage()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume(this)
        // the hold state comes from the subscription check; the hold screen opens once per home
        if (SubscriptionHoldState.isHold() && !holdShown) {
            holdShown = true
            presenter.openHold(this, "HomeActivity")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        // The chat action's visibility is decided only when the menu is built. A later change in
        // presenter.isChat() needs the menu to be invalidated before it shows.
        menu.findItem(R.id.action_chat).isVisible = presenter.isChat()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // as the older home's search action: the keyword search, online only
            R.id.action_search -> if (ConnectivityChecker(applicationContext).isOnline()) {
                startActivity(Intent(this, SearchActivityLatest::class.java))
            } else {
                Toast.makeText(this, getString(R.string.connectNetwork), Toast.LENGTH_LONG).show()
            }
            R.id.action_chat -> {
                presenter.openDaybookChat()
                startActivity(Intent(this, ChatActivity::class.java))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with its request code and result code. The presenter decides
        // which requests it handles.
        presenter.processActivityResult(this, requestCode, resultCode)
    }

    /**
     * The fields are updated before the transaction, so they refer to the new page at once. Pages
     * are replaced without a back stack, so Back leaves the activity rather than stepping back
     * through earlier tabs.
     */
    private fun showFragment(fragment: Fragment) {
        homeFragment = fragment as? LandingPageFragment
        calendarFragment = fragment as? CalendarFragment
        viewFragment = null
        markTab(fragment)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    // The calendar page has its own + for the picked day; the tab shown is the one marked.
    private fun markTab(fragment: Fragment) {
        // Checking the menu item only updates the mark; it does not call the item-selected
        // listener, so this does not loop back into showFragment. Only the landing page shows the
        // add-entry button.
        findViewById<View>(R.id.fab_add_entry).visibility = if (fragment is LandingPageFragment) View.VISIBLE else View.GONE
        findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(when (fragment) {
            is CalendarFragment -> R.id.navigation_calendar
            is GaldeMexFragment -> R.id.navigation_guides
            is MoreViewFragment -> R.id.navigation_more
            else -> R.id.navigation_entries
        }).isChecked = true
    }

    fun showProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    fun removeProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun failedGooglePlayServices() {
        Toast.makeText(this, getString(R.string.google_play_services_not_available_message), Toast.LENGTH_LONG).show()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun noInternetConnection() {
        Toast.makeText(this, getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show()
    }

    // The landing page is already on screen; nothing else is set up for a first open.
    override fun firstOpen() {
    }

    /**
     * The launcher screen runs the sign-in flow, so a logged-out user is sent back there.
     */
    override fun showLoginPage() {
        val intent = Intent(this, MainActivityMigration1::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back from the launcher
        // cannot return to a signed-out home screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun redirectEmailVerificationPage(redirect: Boolean) {
        val intent = Intent(this, EmailVerificationActivity::class.java)
        intent.putExtra("SEND_EMAIL_VERIFICATION", redirect)
        startActivity(intent)
    }

    override fun emailVerified() {
    }

    override fun emailNotVerified() {
    }

    override fun loggedIn() {
        // Login-time work runs first, then checkSecurity, which is defined in BaseHomeActivity.
        presenter.oneTimeFunctionCallsAfterLogin(this)
        checkSecurity()
    }

    override fun showUpdateIconInAppUpdates() {
        // The snackbar is indefinite, so it stays until removeUpdateIconInAppUpdates dismisses it.
        // Tapping Update hands the request back to the presenter.
        updateSnackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.update_available), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.update)) { presenter.requestAppUpdateNow(this) }
        updateSnackbar?.show()
    }

    override fun removeUpdateIconInAppUpdates() {
        updateSnackbar?.dismiss()
        updateSnackbar = null
    }

    override fun startExportActivity(link: String) {
        val intent = Intent(this, ExportActivity::class.java)
        intent.putExtra("DeepLink", link)
        startActivity(intent)
    }

    override fun setAnnonymous(annonymous_: Boolean) {
        annonymous = annonymous_
    }

    override fun openThrowbackPage(date: String) {
        val intent = Intent(this, ThrowbackActivity::class.java)
        intent.putExtra("dt", date)
        startActivity(intent)
    }

    override fun validateBottomBanner() {
        // The banner shows only when the presenter allows it. Its action sends the subscribe
        // request back to the presenter.
        if (presenter.showBottomBanner()) {
            Snackbar.make(findViewById(android.R.id.content), presenter.getBottomBannerTitle(), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.subscribe)) { presenter.openBottomPremiumBanner() }
                .show()
        }
    }

    override fun showCalendarTab() {
        showFragment(CalendarFragment())
    }

    override fun userPremiumFromDatabase() {
        premiumUser()
    }

    override fun showGuideTab() {
        showFragment(GaldeMexFragment())
    }

    /**
     * The guide id is always passed. The index key is added only when index is non-null, so the
     * guides page can tell "no index" apart from any real value.
     */
    override fun openGuideId(id: String, index: Int?) {
        val fragment = GaldeMexFragment()
        val arguments = Bundle()
        arguments.putString("open_guide_id", id)
        if (index != null) arguments.putInt("open_guide_id_index", index)
        fragment.arguments = arguments
        showFragment(fragment)
    }
}
