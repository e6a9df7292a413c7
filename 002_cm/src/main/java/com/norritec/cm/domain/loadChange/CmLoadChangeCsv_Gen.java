/*
 * Base batch job for the load change CSV run that wraps its submission parameters in typed holders
 * for the job and for each thread worker. Setting the submission parameters builds the holder. The
 * getters then read four directory soft parameters by name and report any that is absent as
 * required.
 */
package com.norritec.cm.domain.loadChange;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmLoadChangeCsv_Gen  extends AbstractBatchJob{
	  /**
	   * getParameters returns null until setSubmissionParameters has run.
	   */
	  private JobParameters jobParameters;



	  
	  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
	    super.setSubmissionParameters(submissionParameters);
	    jobParameters = new JobParameters(submissionParameters);
	  }

	  
	  protected final JobParameters getParameters() {
	    return jobParameters;
	  }

	  
	  protected static class JobParameters extends StandardJobParameters {
	    private JobParameters(SubmissionParameters parms) {
	      super(parms);
	    }

	    /**
	     * Reads the soft parameter by its exact key. A null value is passed to
	     * reportRequiredParameter before the result is returned; the other three directory getters
	     * follow the same pattern.
	     */
	    public final String getComPletedfileDir() {
	      String result = (String)privateGetSoftParameter("comPletedfileDir");
	      if (result == null) {
	        reportRequiredParameter("comPletedfileDir");
	      }
	  
	      return result;
	    }
	    public final String getErrorfileDir() {
	      String result = (String)privateGetSoftParameter("errorfileDir");
	      if (result == null) {
	        reportRequiredParameter("errorfileDir");
	      }
	  
	      return result;
	    }
	    public final String getInProgressfileDir() {
	      String result = (String)privateGetSoftParameter("inProgressfileDir");
	      if (result == null) {
	        reportRequiredParameter("inProgressfileDir");
	      }
	  
	      return result;
	    }
	    public final String getPendingfileDir() {
	      String result = (String)privateGetSoftParameter("pendingfileDir");
	      if (result == null) {
	        reportRequiredParameter("pendingfileDir");
	      }
	  
	      return result;
	    }
	    



	    /**
	     * Calls all four getters so that each missing directory parameter is reported during
	     * validation.
	     */
	    protected final void validateParameterTypes() { getComPletedfileDir(); getErrorfileDir(); getInProgressfileDir(); getPendingfileDir(); }


	  }
	  /**
	   * Worker counterpart of the job. Each worker builds its own ThreadParameters from the
	   * submission parameters it receives, which gives it the same directory getters as the job.
	   */
	  public static abstract class CmLoadChangeCsvWorker_Gen  extends AbstractThreadWorker {



	    protected final ThreadParameters getParameters() {
	      return threadParameters;
	    }
	    
	    private ThreadParameters threadParameters;

	    



	    public final void setSubmissionParameters(SubmissionParameters parms) {
	      super.setSubmissionParameters(parms);
	      threadParameters = new ThreadParameters(parms);
	    }

	    
	    protected static class ThreadParameters extends JobParameters {
	      private ThreadParameters(SubmissionParameters parms) {
	        super(parms);
	      }


	    }
	  }

}
