// Stand-in for com.firebase.jobdispatcher.JobParameters (firebase-jobdispatcher is not served by
// Maven Central): the job a JobService is asked to run. The app's jobs read nothing from it; they
// only hand it back to jobFinished.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
