/*
 * Page maintenance base for the Audittable entity. Each final hook inherited from
 * EntityPageMaintenance receives untyped BusinessEntity, DataTransferObject or EntityId arguments.
 * It casts them to Audittable, Audittable_DTO or Audittable_Id and passes them to a typed overload
 * with the same name. The typed overloads do nothing except copyEntityRoot, so a subclass
 * customises reading, changing, adding, deleting or copying a root by overriding only the typed
 * form. The nested STRUCTURE interface lists the page's row fields by column key and value type,
 * plus one header field.
 */
package com.norritec.cm.domain.audit.audittable;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract, so only classes in this package can extend it. The type argument
 * fixes Audittable as the root entity these hooks work on.
 */
abstract class CmAuditTable_Gen extends EntityPageMaintenance<Audittable> {
   /**
    * Each final bridge in this group needs the caller to pass an Audittable, and an Audittable_DTO
    * where a DTO is given. Any other runtime type fails the cast with a ClassCastException before
    * the typed hook runs. Because the bridges are final, the typed overloads below are the only
    * way to change behaviour.
    */
   protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
      this.afterReadRoot(targetElement, (Audittable)sourceEntity);
   }

   /**
    * Both the incoming DTO and the original entity are cast, so an override of the typed form
    * receives the new and old values together.
    */
   protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
      this.beforeChangeRoot(sourceElement, (Audittable_DTO)newDTO, (Audittable)originalEntity);
   }

   protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
      this.afterChangeRoot(sourceElement, (Audittable)targetEntity);
   }

   protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
      this.beforeAddRoot(sourceElement, (Audittable_DTO)newDTO);
   }

   protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
      this.afterAddRoot(sourceElement, (Audittable)newEntity);
   }

   protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
      this.aboutToDeleteRoot(sourceElement, (Audittable)targetEntity);
   }

   /**
    * The generic id is narrowed to Audittable_Id. An id of any other EntityId subtype fails the
    * cast here instead of reaching the typed copy.
    */
   protected final Audittable copyEntityRoot(Audittable original, Map<String, Object> newIdFields, EntityId<? super Audittable> newId, DataElementDefinition childDefinition) {
      return this.copyEntityRoot(original, newIdFields, (Audittable_Id)newId, childDefinition);
   }

   /**
    * The hooks from here through aboutToDeleteRoot are empty by default. With no override, the
    * superclass behaviour alone applies for that step.
    */
   protected void afterReadRoot(DataElement targetElement, Audittable sourceAudittable) {
   }

   protected void beforeChangeRoot(DataElement sourceElement, Audittable_DTO newDTO, Audittable originalAudittable) {
   }

   protected void afterChangeRoot(DataElement sourceElement, Audittable targetAudittable) {
   }

   protected void beforeAddRoot(DataElement sourceElement, Audittable_DTO newDTO) {
   }

   protected void afterAddRoot(DataElement sourceElement, Audittable newAudittable) {
   }

   protected void aboutToDeleteRoot(DataElement sourceElement, Audittable targetAudittable) {
   }

   /**
    * The default copy hands the original, the new id fields, the id and the child definition
    * unchanged to privateCopyEntity, then casts the result back to Audittable. An override can
    * call this and then adjust the copy.
    */
   protected Audittable copyEntityRoot(Audittable originalAudittable, Map<String, Object> newIdFields, Audittable_Id newId, DataElementDefinition childDefinition) {
      return (Audittable)this.privateCopyEntity(originalAudittable, newIdFields, newId, childDefinition);
   }

   /**
    * Field constants for the page, each built from the column key string it addresses. The wrapper
    * class sets the value type. BUSINESSCHANGEDATE, CREATE_DTTM, ENERGISATIONDATE,
    * METERINSTALLATIONDATE and MODEMINSTALLATIONDATE are dates. ENERGYMF and SANCTIONEDLOAD are
    * decimals. The rest, REMOVALDATETIME included, are strings.
    */
   public interface STRUCTURE {
      StringRowField ADDRESS = new StringRowField("ADDRESS");
      StringRowField AUDIT_KEY = new StringRowField("AUDIT_KEY");
      StringRowField BADGENUMBER = new StringRowField("BADGENUMBER");
      StringRowField BAUDRATE = new StringRowField("BAUDRATE");
      StringRowField BILL_CYCLE_FLG = new StringRowField("BILL_CYCLE_FLG");
      DateRowField BUSINESSCHANGEDATE = new DateRowField("BUSINESSCHANGEDATE");
      StringRowField CITY = new StringRowField("CITY");
      StringRowField CONNECTEDMETERCOMMUPORT = new StringRowField("CONNECTEDMETERCOMMUPORT");
      StringRowField CONNECTIONCATEGORY = new StringRowField("CONNECTIONCATEGORY");
      StringRowField CONSUMERNUMBER = new StringRowField("CONSUMERNUMBER");
      DateRowField CREATE_DTTM = new DateRowField("CREATE_DTTM");
      StringRowField DISCOMID = new StringRowField("DISCOMID");
      StringRowField DISCONNECTIONSTATUS = new StringRowField("DISCONNECTIONSTATUS");
      DateRowField ENERGISATIONDATE = new DateRowField("ENERGISATIONDATE");
      BigDecimalRowField ENERGYMF = new BigDecimalRowField("ENERGYMF");
      StringRowField EXTERNALCTRATIO = new StringRowField("EXTERNALCTRATIO");
      StringRowField EXTERNALPTRATIO = new StringRowField("EXTERNALPTRATIO");
      StringRowField IMEINO = new StringRowField("IMEINO");
      StringRowField INTERNALCTRATIO = new StringRowField("INTERNALCTRATIO");
      StringRowField INTERNALPTRATIO = new StringRowField("INTERNALPTRATIO");
      StringRowField MANUFACTURER = new StringRowField("MANUFACTURER");
      StringRowField MANUFACTURERNAME = new StringRowField("MANUFACTURERNAME");
      StringRowField MEASUREMENTTYPE = new StringRowField("MEASUREMENTTYPE");
      StringRowField METERID = new StringRowField("METERID");
      DateRowField METERINSTALLATIONDATE = new DateRowField("METERINSTALLATIONDATE");
      StringRowField METERMODEL = new StringRowField("METERMODEL");
      StringRowField METERNUMBER = new StringRowField("METERNUMBER");
      StringRowField METERUSAGETYPE = new StringRowField("METERUSAGETYPE");
      DateRowField MODEMINSTALLATIONDATE = new DateRowField("MODEMINSTALLATIONDATE");
      StringRowField MODEMSERAILNO = new StringRowField("MODEMSERAILNO");
      StringRowField MULTIPLIER = new StringRowField("MULTIPLIER");
      StringRowField NAME = new StringRowField("NAME");
      StringRowField ORGANISATIONTYPE = new StringRowField("ORGANISATIONTYPE");
      StringRowField PERSONID = new StringRowField("PERSONID");
      StringRowField PHONENUMBER = new StringRowField("PHONENUMBER");
      StringRowField POSTAL = new StringRowField("POSTAL");
      StringRowField PREMISESID = new StringRowField("PREMISESID");
      StringRowField PROTOCOLTYPE = new StringRowField("PROTOCOLTYPE");
      StringRowField RECORDTYPE = new StringRowField("RECORDTYPE");
      StringRowField RECORD_TYPE_FLG = new StringRowField("RECORD_TYPE_FLG");
      StringRowField REMOVALDATETIME = new StringRowField("REMOVALDATETIME");
      StringRowField SAID = new StringRowField("SAID");
      BigDecimalRowField SANCTIONEDLOAD = new BigDecimalRowField("SANCTIONEDLOAD");
      StringRowField SERIALNUMBER = new StringRowField("SERIALNUMBER");
      StringRowField SERVICEPOINTID = new StringRowField("SERVICEPOINTID");
      StringRowField SIMSERIALNO = new StringRowField("SIMSERIALNO");
      StringRowField SIMSTATICIPADDRESS = new StringRowField("SIMSTATICIPADDRESS");
      StringRowField STATUS = new StringRowField("STATUS");
      StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");
      StringRowField SUBDIVISIONID = new StringRowField("SUBDIVISIONID");
      StringRowField SUPPLYTYPE = new StringRowField("SUPPLYTYPE");
      StringRowField TIMEOFUSE = new StringRowField("TIMEOFUSE");
      StringRowField USER_ID = new StringRowField("USER_ID");
      StringRowField VOLTAGELEVEL = new StringRowField("VOLTAGELEVEL");

      /**
       * The same AUDIT_KEY column key also appears above as a row field. These are two distinct
       * constants of different types, so code reading the key must use the one matching header or
       * row.
       */
      interface HEADER {
         StringHeaderField AUDIT_KEY = new StringHeaderField("AUDIT_KEY");
      }
   }

   /**
    * No default values are declared for this page.
    */
   public interface DEFAULTS {
   }
}
