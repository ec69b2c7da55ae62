/*
 * Process-wide mutable list of onboarding items, filled and cleared by OnBoardingActivity.
 */
@file:JvmName("OnBoardingItems")

package com.melvoto.diary.Lastest.Activity.OnBoarding

import app.onboarding.OnBoardingType

val onBoardingListArray = arrayListOf<OnBoardingType>()
