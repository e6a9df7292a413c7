/*
 * Holds the composite key of a cmSbmBatchLog entity, made of a batch job id and a batch code. Both
 * constructors pass each value through a private setter. The setter runs the inherited
 * validateAndFormatStringComponent, with 14 or 8 as the length argument, and then upper-cases the
 * result, so an id built from arguments and one built from a column-keyed map end up in the same
 * form. toMap writes the values back under the same column keys that the map constructor reads.
 * The static block builds the shared NULL id and the constructorFields list once.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmSbmBatchLog_Id extends EntityCompositeId<CmSbmBatchLog> {
   /**
    * Shared id built from empty strings; CmSbmBatchLog_Per.setAbstractDTOValues passes it to the
    * persistence layer as the null-id value.
    */
   public static final CmSbmBatchLog_Id NULL;
   /**
    * Column names in constructor order, filled once in the static block and returned by
    * getConstructorFields.
    */
   private static Collection<String> constructorFields;
   private String _batchJobId;
   private String _batchControl;

   public CmSbmBatchLog_Id(String batchJobId, String batchControl) {
      this.setBatchJobId(batchJobId);
      this.setBatchControl(batchControl);
   }

   public CmSbmBatchLog_Id(Map<String, Object> valuePairs) {
      super(valuePairs);
      // Each value is cast to String, so a non-String value throws ClassCastException, and a
      // missing key hands null to the setter.
      this.setBatchJobId((String)valuePairs.get("BATCH_JOB_ID"));
      this.setBatchControl((String)valuePairs.get("BATCH_CD"));
   }

   /**
    * Leaves both components null.
    */
   private CmSbmBatchLog_Id() {
   }

   public Map<String, Object> toMap() {
      // LinkedHashMap keeps BATCH_JOB_ID ahead of BATCH_CD, the same order as constructorFields.
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("BATCH_JOB_ID", this._batchJobId);
      m.put("BATCH_CD", this._batchControl);
      return m;
   }

   public String getBatchJobId() {
      return this._batchJobId;
   }

   private void setBatchJobId(String value) {
      this._batchJobId = this.validateAndFormatStringComponent("BATCH_JOB_ID                  ", value, 14, false);
      // Null stays null; any other formatted value is upper-cased, for example "job1" becomes
      // "JOB1".
      this._batchJobId = this._batchJobId == null?null:this._batchJobId.toUpperCase();
   }

   public String getBatchControl() {
      return this._batchControl;
   }

   private void setBatchControl(String value) {
      this._batchControl = this.validateAndFormatStringComponent("BATCH_CD                      ", value, 8, false);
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

   protected Collection<String> getConstructorFields() {
      return constructorFields;
   }

   /**
    * Returns a new empty list on each call, so no key property is listed as allowed to be null.
    */
   public List<String> getAllowedNullProperties() {
      List<String> props = new ArrayList<>();
      return props;
   }

   public Class<CmSbmBatchLog> getEntityInterface() {
      return CmSbmBatchLog.class;
   }

   static {
      // NULL is built through the public constructor, so its values pass through the same setters
      // as any other id.
      NULL = new CmSbmBatchLog_Id("", "");
      constructorFields = new ArrayList<>();
      constructorFields.add("BATCH_JOB_ID");
      constructorFields.add("BATCH_CD");
   }
}
