/*
 * Base class for the instalment-case expiry job and its thread worker. Each builds its parameter
 * wrapper in setSubmissionParameters, so getParameters returns null before that call. The job
 * declares no parameters of its own, and the worker's ThreadParameters extends JobParameters, so
 * both see the same set.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmInstCasesExpireBatch_Gen extends AbstractBatchJob
{
  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters)
  {
    super.setSubmissionParameters(submissionParameters);
    jobParameters = new JobParameters(submissionParameters);
  }

  final protected JobParameters getParameters() {
    return jobParameters;
  }
  
 protected static class JobParameters extends StandardJobParameters
 {

  private JobParameters(SubmissionParameters parms) {
     super(parms);
   }
 
/**
 * Empty because the job defines no parameters of its own that could be checked here.
 */
protected final void validateParameterTypes() {

}
} 

    /**
     * The worker stores its own parameter wrapper, built from the submission parameters passed to
     * it rather than taken from the job instance.
     */
    public abstract static class CmInstCasesExpireBatchWorker_Gen extends AbstractThreadWorker
    {
    	private ThreadParameters threadParameters;
    	
    	protected final ThreadParameters getParameters() {
    		return threadParameters;
    	}
    	public final void setSubmissionParameters(SubmissionParameters parms) {
    		super.setSubmissionParameters(parms);
    		threadParameters = new ThreadParameters(parms);
    	}
    	protected static class ThreadParameters extends JobParameters{
    		private ThreadParameters(SubmissionParameters parms) {
    			super(parms);
    		}
    	}
    }
}
