/*
 * Defines the page maintenance for the due-date-extension entity on top of EntityPageMaintenance.
 * The framework calls the final callbacks with generic element, DTO and entity types. Each
 * callback casts its arguments to the entity's own types and forwards them to an overload of the
 * same name. Those overloads do nothing by default, except copyEntityRoot, which delegates to
 * privateCopyEntity, so a subclass customizes behaviour by overriding them. The nested STRUCTURE
 * interface names each field as a typed row field, with a separate header field.
 */
package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmDueDtMaintenance_Gen extends EntityPageMaintenance<CmDueDtExt> {
   // Generic framework callbacks forwarding to the entity-typed hooks below
   protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
      this.afterReadRoot(targetElement, (CmDueDtExt)sourceEntity);
   }

   /**
    * Both arguments are cast here. A DTO or entity of another type fails with ClassCastException
    * before any hook runs.
    */
   protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
      this.beforeChangeRoot(sourceElement, (CmDueDtExt_DTO)newDTO, (CmDueDtExt)originalEntity);
   }

   protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
      this.afterChangeRoot(sourceElement, (CmDueDtExt)targetEntity);
   }

   protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
      this.beforeAddRoot(sourceElement, (CmDueDtExt_DTO)newDTO);
   }

   protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
      this.afterAddRoot(sourceElement, (CmDueDtExt)newEntity);
   }

   protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
      this.aboutToDeleteRoot(sourceElement, (CmDueDtExt)targetEntity);
   }

   /**
    * Narrows the id to CmDueDtExt_Id so the entity-typed overload is chosen. Any other id type
    * fails with ClassCastException.
    */
   protected final CmDueDtExt copyEntityRoot(CmDueDtExt original, Map<String, Object> newIdFields, EntityId<? super CmDueDtExt> newId, DataElementDefinition childDefinition) {
      return this.copyEntityRoot(original, newIdFields, (CmDueDtExt_Id)newId, childDefinition);
   }

   /**
    * Empty by default; a subclass overrides this hook and the ones below to add behaviour at each
    * add, change, read or delete stage.
    */
   protected void afterReadRoot(DataElement targetElement, CmDueDtExt sourceCmDueDtExt) {
   }

   protected void beforeChangeRoot(DataElement sourceElement, CmDueDtExt_DTO newDTO, CmDueDtExt originalCmDueDtExt) {
   }

   protected void afterChangeRoot(DataElement sourceElement, CmDueDtExt targetCmDueDtExt) {
   }

   protected void beforeAddRoot(DataElement sourceElement, CmDueDtExt_DTO newDTO) {
   }

   protected void afterAddRoot(DataElement sourceElement, CmDueDtExt newCmDueDtExt) {
   }

   protected void aboutToDeleteRoot(DataElement sourceElement, CmDueDtExt targetCmDueDtExt) {
   }

   /**
    * The default copy delegates to privateCopyEntity and casts its result back to the entity type.
    * Overriding this method replaces that copy logic entirely.
    */
   protected CmDueDtExt copyEntityRoot(CmDueDtExt originalCmDueDtExt, Map<String, Object> newIdFields, CmDueDtExt_Id newId, DataElementDefinition childDefinition) {
      return (CmDueDtExt)this.privateCopyEntity(originalCmDueDtExt, newIdFields, newId, childDefinition);
   }

   public interface DEFAULTS {
   }

   /**
    * Field name constants, one per stored property, typed by value kind as StringRowField,
    * DateRowField, DateTimeRowField or BigIntegerRowField.
    */
   public interface STRUCTURE {
      StringRowField ACCT_ID = new StringRowField("ACCT_ID");
      StringRowField APPROVED_USER_ID = new StringRowField("APPROVED_USER_ID");
      StringRowField APPROVER_COMMENTS = new StringRowField("APPROVER_COMMENTS");
      DateTimeRowField APPROV_DTTM = new DateTimeRowField("APPROV_DTTM");
      StringRowField BATCH_CD = new StringRowField("BATCH_CD");
      StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");
      BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");
      StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
      StringRowField BILL_ID = new StringRowField("BILL_ID");
      StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");
      StringRowField CREATED_USER_ID = new StringRowField("CREATED_USER_ID");
      StringRowField CREATE_COMMENTS = new StringRowField("CREATE_COMMENTS");
      DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
      /**
       * DDEX_ID is declared both here as a row field and in HEADER as a header field.
       */
      StringRowField DDEX_ID = new StringRowField("DDEX_ID");
      DateRowField DUE_DT = new DateRowField("DUE_DT");
      StringRowField ERROR_CODE = new StringRowField("ERROR_CODE");
      StringRowField EXCP_MSG = new StringRowField("EXCP_MSG");
      DateTimeRowField EXPIRE_DTTM = new DateTimeRowField("EXPIRE_DTTM");
      StringRowField EXTENSION_TYPE = new StringRowField("EXTENSION_TYPE");
      DateRowField FROM_DT = new DateRowField("FROM_DT");
      StringRowField GRP_CD = new StringRowField("GRP_CD");
      DateRowField LATE_PAY_CHARGE_DT = new DateRowField("LATE_PAY_CHARGE_DT");
      DateRowField NEW_DUE_DT = new DateRowField("NEW_DUE_DT");
      DateRowField NEW_LATE_PAY_CHARGE_DT = new DateRowField("NEW_LATE_PAY_CHARGE_DT");
      StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");
      StringRowField REJECTOR_COMMENTS = new StringRowField("REJECTOR_COMMENTS");
      DateTimeRowField REJECT_DTTM = new DateTimeRowField("REJECT_DTTM");
      StringRowField REJECT_USER_ID = new StringRowField("REJECT_USER_ID");
      StringRowField SDO_ID = new StringRowField("SDO_ID");
      StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");
      DateRowField TO_DT = new DateRowField("TO_DT");

      /**
       * Header-level fields; DDEX_ID is the only one.
       */
      interface HEADER {
         StringHeaderField DDEX_ID = new StringHeaderField("DDEX_ID");
      }
   }
}
