package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Generated base of the job; it caches the submission parameters wrapped as JobParameters.
 */
public abstract class CmGISDataUploadToCCBBatch_Gen extends AbstractBatchJob {

  /**
   * private field for holding the job parameters
   */
  private JobParameters jobParameters;

  /**
  * The job's submission parameters are cached here.
  * <p>
  * Note that this method is declared with "final" to prevent programmers
  * from overriding this method.
  *
  * @param submissionParameters The submission parameters.
  */
  final public void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);

    // The wrapper is rebuilt on every call, and getParameters returns null until the framework has
    // set the submission parameters.
    this.jobParameters = new JobParameters(submissionParameters);
  }

  /**
   * Returns a wrapped version of the submission parameters.
   * 
   * @return a wrapper for all the job parameters.
   */
  final protected JobParameters getParameters () {
    return this.jobParameters;
  }

  /**
   * The class containing the properties.
   */
  protected static class JobParameters extends StandardJobParameters {

    /**
     * The constructor is private so this class can only be instantiated internally.
     * @param parms The submission parameters.
     */
    private JobParameters (SubmissionParameters parms) {
      super(parms);
    }

    /**
     * <p>File Path and Name</p>
     * File Path and Name<p>This property is REQUIRED.
     *
     * @return String
     */
    public final String getFilePathAndName () {

    // The parameter is required: a missing value is reported through reportRequiredParameter and
    // null is still returned.
    String result = privateGetSoftParameter("filePathAndName");

    if (result == null) {
      reportRequiredParameter("filePathAndName");
    }

    return result;
    }

    /**
     * This method will cause all parameters to be checked for invalid (wrong) types.
     */
    protected final void validateParameterTypes () {

      // Reading the only parameter is enough to run its required check.
      getFilePathAndName();
    }
  }

  /**
   * Thread workers of this job extend this class.
   */
 public abstract static class CmGISDataUploadToCCBBatchWorker_Gen extends AbstractThreadWorker {

    /**
     * The thread work parameters are stored here.
     */
    private ThreadParameters threadParameters;

    /**
     * @return Job parameters that are inherited from the JobParameters class.
     */
    final protected ThreadParameters getParameters(){
      return this.threadParameters;
    }

    /**
     * The submission parameters are cached here.
     * Note that this method is declared with "final" to prevent programmers
     * from overriding this method.
     * @param parms The submission parameters.
     */
    final public void setSubmissionParameters (SubmissionParameters parms) {

      super.setSubmissionParameters(parms);

      // Workers see the same parameter set as the job, since ThreadParameters extends
      // JobParameters.
      this.threadParameters = new ThreadParameters(parms);

    }

    /**
     * This class is a wrapper for the job parameters.
     */
    protected static class ThreadParameters extends JobParameters {

      /**
       * The constructor is private.
       * @param parms The submission parameters.
       */
      private ThreadParameters (SubmissionParameters parms) {
        super(parms);
      }

    }
 }

}
