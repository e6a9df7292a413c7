/*
 * Holds the run parameters for CmHVBatchNetMeter and for its worker threads, each built by
 * wrapping the submission parameters that the job or worker receives. Both setSubmissionParameters
 * overrides call the superclass first and then build the parameter object, so getParameters
 * returns null until that call has happened.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmHVBatchNetMeter_Gen extends AbstractBatchJob {
  private JobParameters jobParameters;
  
  @Override
public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
	super.setSubmissionParameters(submissionParameters);
	jobParameters = new JobParameters(submissionParameters);
}

public abstract static class CmHVBatchNetMeterWorker_Gen extends AbstractThreadWorker {
  private ThreadParameters threadParameters;
  
  protected static class ThreadParameters extends JobParameters {
    private ThreadParameters(SubmissionParameters submissionParameters) {
      super(submissionParameters);
    }
  }
  
protected final ThreadParameters getParameters() {
	return threadParameters;
  }
  
  @Override
public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
	super.setSubmissionParameters(submissionParameters);
	threadParameters = new ThreadParameters(submissionParameters);
  }
}
protected static class JobParameters extends StandardJobParameters {
    
    private JobParameters(SubmissionParameters submissionParameters) {
      super(submissionParameters);
    }
    
    /**
     * This method is empty, so no job-specific parameter types are checked.
     */
    protected final void validateParameterTypes() {
      }
  }
@Override
protected final JobParameters getParameters() {
	return jobParameters;
}

}
