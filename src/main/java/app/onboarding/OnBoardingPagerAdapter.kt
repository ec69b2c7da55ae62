/*
 * Gives ViewPager2 one OnBoardingFragment for each onBoardingListArray entry; the page count and
 * each page's index both come from that shared array, so pages and entries stay aligned.
 */
package app.onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvoto.diary.Lastest.Activity.OnBoarding.onBoardingListArray

class OnBoardingPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return onBoardingListArray.size
    }

    override fun createFragment(position: Int): Fragment {
        return OnBoardingFragment.newInstance(position)
    }

    fun doNothing() {
    }
}
