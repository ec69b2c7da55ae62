/*
 * Runs the onboarding carousel: it fills the shared onboarding list, builds a pager with tab
 * indicators, fades and hides a sun image as pages scroll, and logs pages through the presenter.
 * setUspList runs before setViewPager so the list is complete when the adapter is built, and
 * onDestroy empties the list again.
 */
package com.melvoto.diary.Lastest.Activity.OnBoarding

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.databinding.OnBoardingActivityBinding
import app.onboarding.OnBoardingPagerAdapter
import app.onboarding.OnBoardingType
import com.google.android.material.tabs.TabLayoutMediator
import com.melvoto.diary.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OnBoardingActivity : AppCompatActivity(), OnBoardingPresenter.OnBoardingView {

    private lateinit var binding: OnBoardingActivityBinding
    lateinit var pagerAdapter: OnBoardingPagerAdapter

    val presenter: OnBoardingPresenter by inject { parametersOf(this@OnBoardingActivity, this) }

    private fun logPage(int: Int) = presenter.logPage(this@OnBoardingActivity, int)

    private fun setViewPager() {
        pagerAdapter = OnBoardingPagerAdapter(this@OnBoardingActivity)
        binding.include.viewpagerOnboarding.adapter = pagerAdapter

        // The empty configuration block leaves each tab without text or icon, so the tabs act only
        // as page indicators.
        val mediator = TabLayoutMediator(
            binding.include.tabs,
            binding.include.viewpagerOnboarding
        ) { _, _ -> }
        mediator.attach()

        binding.include.viewpagerOnboarding.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // Page 0 never changes the alpha; from page 1 on, the sun fades as the next
                    // page slides in, e.g. position 1 with offset 0.25 gives alpha 0.75.
                    if (position > 0) {
                        binding.include.ivSun.alpha = 1 - positionOffset
                    }
                    // Runs on every scroll callback, so the same page number can be logged many
                    // times during one swipe.
                    logPage(position)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Only positions 0 and 1 show the sun; from position 2 on it is hidden but
                    // still keeps its layout space.
                    binding.include.ivSun.visibility = if (position > 1) View.INVISIBLE else View.VISIBLE
                    logPage(position)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnBoardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Small and normal screens are locked to portrait
        val screen = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Large, extra-large and undefined sizes keep whatever orientation the activity otherwise
        // has.
        when (screen) {
            Configuration.SCREENLAYOUT_SIZE_NORMAL, Configuration.SCREENLAYOUT_SIZE_SMALL -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> { }
        }
        setUspList()
        setViewPager()

        binding.getStarted.setOnClickListener {
            this@OnBoardingActivity.finish()
        }

        presenter.onCreate(this@OnBoardingActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list is a top-level property that outlives this activity, so it is emptied here.
        onBoardingListArray.clear()
        pagerAdapter.doNothing()
    }

    fun setUspList() {
        // Clearing first keeps a recreated activity from appending the items a second time.
        onBoardingListArray.clear()
        onBoardingListArray.add(
            OnBoardingType(
                getString(R.string.onboarding_write_today_reflect_tomorrow),
                R.raw.db_personal,
                true,
                R.drawable.ic_personal_fg
            )
        )
        // The guide entry becomes the second item only when this flag is set, giving four items
        // instead of three.
        if (presenter.isGaldeMex()) {
            onBoardingListArray.add(
                OnBoardingType(
                    getString(R.string.onboarding_guides_to_journal),
                    R.raw.db_guide_anim,
                    true,
                    R.drawable.ic_directions_fg
                )
            )
        }
        onBoardingListArray.add(
            OnBoardingType(
                getString(R.string.onboarding_sync_your_devices),
                R.raw.db_devices,
                false,
                R.drawable.ic_devices_bg
            )
        )

        onBoardingListArray.add(
            OnBoardingType(
                getString(R.string.onboarding_passcode_fingerprint_protection),
                R.raw.db_passcode,
                false,
                R.drawable.ic_passcode_bg
            )
        )
    }
}
