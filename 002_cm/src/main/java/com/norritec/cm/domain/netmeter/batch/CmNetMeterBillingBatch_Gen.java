package com.norritec.cm.domain.netmeter.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Keeps a JobParameters wrapper that is rebuilt whenever submission parameters are set.
 * getParameters returns null before that happens.
 */
public abstract class CmNetMeterBillingBatch_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters parms) {
    super.setSubmissionParameters(parms);
    jobParameters = new JobParameters(parms);
  }

  protected final JobParameters getParameters() {
    return jobParameters;
  }

  /**
   * A JobParameters object which contains all of the job parameters
   * that were supplied when this job was submitted.
   */
  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    public final String getSdoId() {
      String result;
      result = privateGetSoftParameter("sdoId");
      return result;
    }

    public final String getBillCycCd() {
      String result;
      result = privateGetSoftParameter("billCycCd");
      return result;
    }

    /**
     * statFlag and filterMode are required: a null value is reported through
     * reportRequiredParameter. sdoId and billCycCd are not checked here, even though the SDO and
     * BILLCYCLE modes bind them.
     */
    public final String getStatFlag() {
      String result;
      result = privateGetSoftParameter("statFlag");
      if (result == null) {
        reportRequiredParameter("statFlag");
      }
      return result;
    }
    
    public final String getFilterMode() {
        String result;
        result = privateGetSoftParameter("filterMode");
        if (result == null) {
          reportRequiredParameter("filterMode");
        }
        return result;
      }

    protected final void validateParameterTypes() {
      // Reads each parameter so that missing required ones are reported
      getSdoId();
      getBillCycCd();
      getStatFlag();
      getFilterMode();
      
    }
  }

  /**
   * A worker to process the work units defined by the driver.
   */
  public abstract static class CmNetMeterBillingBatchWorker_Gen
    extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    public CmNetMeterBillingBatchWorker_Gen() {
      super();
    }

	protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    /**
     * Sets the <CODE>SubmissionParameters<CODE> object of this job to value specified by <CODE>parms<CODE>.
     */
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * A <CODE>ThreadParameters<CODE> object which encapsulates the thread parameters
     * that were supplied to this thread when it was executed.
     *
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }

    }
  }
}
