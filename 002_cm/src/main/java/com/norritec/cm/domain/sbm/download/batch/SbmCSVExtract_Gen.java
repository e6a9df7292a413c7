/*
 * Turns the job's submission parameters into a typed parameter object with one getter per
 * parameter, and gives the per-thread worker the same getters through a subclass.
 * setSubmissionParameters first passes the raw parameters to the superclass and then wraps them,
 * so getParameters returns null until it has run. The getters read soft parameters by name, report
 * required ones that are absent, and look up entities for the id-valued parameters.
 * validateParameterTypes calls every getter once so that all these checks happen together.
 */
package com.norritec.cm.domain.sbm.download.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class SbmCSVExtract_Gen extends AbstractBatchJob {

  /**
   * Creates a new instance of the job class.
   */
  public SbmCSVExtract_Gen() {
  }
  
  /**
   * Shared by every call to getParameters and replaced each time setSubmissionParameters runs.
   */
  private JobParameters jobParameters;  
  
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
 
    // Built after the superclass call, so the wrapper reads the same submission parameters the
    // base job now holds.
    this.jobParameters = new JobParameters(submissionParameters);
  }
  
  @Override
  protected final JobParameters getParameters() {
    return (this.jobParameters);
  }
  
  /**
   * The constructor is private, so only code inside the enclosing job class, including the nested
   * ThreadParameters, can build one.
   */
  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }
  
    /**
     * When the parameter is absent it is reported as required, and if reportRequiredParameter
     * returns normally the null is still returned.
     */
    public final String getOutputFilePath() {
      String result = privateGetSoftParameter("outputFilePath");
         
      if (result == null) {
        reportRequiredParameter("outputFilePath");
      }
      
      return result;
    }
  
    
    /**
     * Optional parameter: absent gives null without a report, while a present value is treated as
     * a bill cycle id, loaded, cast to the cm BillCycle subtype and checked with
     * validateSoftEntityExists.
     */
    public final com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle getBillCycCd() {
      String idValue = privateGetSoftParameter("BillCycCd");
  
      if (idValue == null) return null;

      com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id id = new com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id(idValue);
      com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle BillCycCd = (com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle) id.getEntity();
      validateSoftEntityExists("BillCycCd", id, BillCycCd);
    
      return BillCycCd;
    }
  
    
    /**
     * Optional, so null is returned without any report.
     */
    public final String getOutputFileName() {
      String result = privateGetSoftParameter("outputFileName");
         
      return result;
    }
  
    
    public final String getSdo() {
      String result = privateGetSoftParameter("sdo");
         
      if (result == null) {
        reportRequiredParameter("sdo");
      }
      
      return result;
    }
  
    
    public final String getGrpCd() {
      String result = privateGetSoftParameter("grpCd");
         
      if (result == null) {
        reportRequiredParameter("grpCd");
      }
      
      return result;
    }
  
    
    /**
     * Kept as a String, and nothing here checks that it is a number.
     */
    public final String getMaxExtRec() {
      String result = privateGetSoftParameter("maxExtRec");
         
      if (result == null) {
        reportRequiredParameter("maxExtRec");
      }
      
      return result;
    }
  
    
    public final String getMachineId() {
      String result = privateGetSoftParameter("machineId");
         
      return result;
    }
  
    
    public final String getHeaderRequired() {
      String result = privateGetSoftParameter("headerRequired");
         
      if (result == null) {
        reportRequiredParameter("headerRequired");
      }
      
      return result;
    }
  
    
    public final String getReExtractRequired() {
      String result = privateGetSoftParameter("reExtractRequired");
         
      if (result == null) {
        reportRequiredParameter("reExtractRequired");
      }
      
      return result;
    }
  
    
    public final String getEncryptRequired() {
      String result = privateGetSoftParameter("encryptRequired");
         
      if (result == null) {
        reportRequiredParameter("encryptRequired");
      }
      
      return result;
    }
  
    
    /**
     * Converted by privateGetIntegerSoftParameter and optional, so it may be null.
     */
    public final java.math.BigInteger getVersion() {
      java.math.BigInteger result = privateGetIntegerSoftParameter("version");
 
      return result;
    }
  
    
    /**
     * Same lookup pattern as getBillCycCd, but the entity comes back already typed and needs no
     * cast.
     */
    public final com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm getExtrPrmId() {
      String idValue = privateGetSoftParameter("extrPrmId");
  
      if (idValue == null) return null;

      com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_Id id = new com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_Id(idValue);
      com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm extrPrmId = id.getEntity();
      validateSoftEntityExists("extrPrmId", id, extrPrmId);
    
      return extrPrmId;
    }
  
  
    /**
     * Calling each getter in turn reports every missing required parameter and runs both
     * entity-existence checks.
     */
    protected final void validateParameterTypes() {
      // Calling the getters validates the types for (and converts the type of) each parameter.
      getOutputFilePath();
      getBillCycCd();
      getOutputFileName();
      getSdo();
      getGrpCd();
      getMaxExtRec();
      getMachineId();
      getHeaderRequired();
      getReExtractRequired();
      getEncryptRequired();
      getVersion();
      getExtrPrmId();
    }

  }
  
  /**
   * Worker counterpart of the job that keeps its own parameter wrapper per worker instance.
   */
  public abstract static class SbmCSVExtractWorker_Gen extends AbstractThreadWorker {
    
    private ThreadParameters threadParameters;
    
    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }
    
    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      // ThreadParameters inherits every JobParameters getter, so worker threads read the same
      // parameters as the job.
      this.threadParameters = new ThreadParameters(parms);
    }
    
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }

    }
  }
}
