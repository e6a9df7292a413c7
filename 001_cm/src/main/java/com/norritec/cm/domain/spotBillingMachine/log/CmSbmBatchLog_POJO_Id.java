/*
 * Composite key for the POJO form of the batch log, with the same two components as
 * CmSbmBatchLog_Id. Each setter formats its value with the three-argument
 * validateAndFormatStringComponent and then upper-cases it. The setters are protected and no
 * constructor is declared, so the values are filled in through the superclass or a subclass.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmSbmBatchLog_POJO_Id extends HibernatePOJOCompositeId {
   private String _batchJobId;
   private String _batchControl;

   public String getBatchJobId() {
      return this._batchJobId;
   }

   protected void setBatchJobId(String value) {
      this._batchJobId = this.validateAndFormatStringComponent("BATCH_JOB_ID                  ", value, 14);
      // Upper-cases the formatted value and keeps null as null; the batch code setter below does
      // the same.
      this._batchJobId = this._batchJobId == null?null:this._batchJobId.toUpperCase();
   }

   public String getBatchControl() {
      return this._batchControl;
   }

   protected void setBatchControl(String value) {
      this._batchControl = this.validateAndFormatStringComponent("BATCH_CD                      ", value, 8);
      this._batchControl = this._batchControl == null?null:this._batchControl.toUpperCase();
   }

   public String getEntityName() {
      return "cmSbmBatchLog";
   }

   public String[] getManyToOneProperties() {
      return new String[0];
   }

   public String[] getSimpleProperties() {
      return new String[]{"batchJobId", "batchControl"};
   }
}
