/*
 * Holds the batch's submission parameters for both the job and its worker threads. Each getter
 * reads one soft parameter by name. filterMode and batchMode are required and are reported when
 * absent. The job and the worker each build their own parameter wrapper in
 * setSubmissionParameters, and getParameters returns null until that call has been made.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmProvisionalBatch_Gen extends AbstractBatchJob {
  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // The wrapper is rebuilt on every call, so it always reflects the latest submission.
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
     * To be set as soft parameter
     */
    public final String getZone() {
      // The value may be null when the parameter is not supplied. getJobWork calls substring on it
      // only when filterMode is ZONE.
      String result = privateGetSoftParameter("zone");
      return result;
    }

    /**
     * To be set as soft parameter
     */
    public final String getCircle() {
      String result = privateGetSoftParameter("circle");
      return result;
    }
    
    /**
     * To be set as soft parameter
     */
    public final String getDivision() {
      String result = privateGetSoftParameter("division");
      return result;
    }
    
    /**
     * To be set as soft parameter
     */
    public final String getSdo() {
      String result = privateGetSoftParameter("sdo");
      return result;
    }
    
    /**
     * To be set as soft parameter
     */
    public final String getBillCycCd() {
      String result = privateGetSoftParameter("billCycCd");
      return result;
    }
 
    /**
     * To be set as soft parameter
     */
  public final String getCisDivision() {
      String result = privateGetSoftParameter("cisDivision");
      return result;
    }
    
 /**
     * To be set as soft parameter
     */
  public final String getStatFlag() {
      String result = privateGetSoftParameter("statFlag");
	  return result;
	    }
	 
/**
    * To be set as soft parameter
    */
public final String getFilterMode() {
    String result = privateGetSoftParameter("filterMode");
    // A missing value is reported as a required parameter, and the getter still returns null.
    if (result == null) {
      reportRequiredParameter("filterMode");
    }
    return result;
  }
    /**
     * To be set as soft parameter
     */
    public final String getBatchMode() {
      String result = privateGetSoftParameter("batchMode");
      if (result == null) {
        reportRequiredParameter("batchMode");
      }
      return result;
    }
    
    

    /**
     * Calls every getter so that missing required parameters are reported. The returned values are
     * discarded.
     */
    protected final void validateParameterTypes() {
      getZone();
      getCircle();
      getDivision();
      getSdo();
      getBillCycCd();
      getCisDivision();
      getStatFlag();
      getFilterMode();
      getBatchMode();
    }
  }


  public static abstract class CmProvisionalBatchWorker_Gen extends AbstractThreadWorker 
  {
    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      // The worker keeps its own wrapper, built from the parameters passed to it.
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Subclasses JobParameters, so workers read the same soft parameters through the same getters.
     */
    protected static class ThreadParameters extends CmProvisionalBatch.JobParameters 
    {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
