/*
 * Maintains the schedule entity through a page-maintenance base class. STRUCTURE names the row and
 * header fields the page exchanges. Each framework hook is overridden final to cast its generic
 * arguments to the schedule types and forward them to a typed hook of the same name. The typed
 * hooks are empty or hold a default, so a subclass overrides only the ones it needs and never
 * handles the untyped arguments. The base class decides when each hook runs.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.ActiveFllgLookup;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.OddEvenFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmCmriScheduleMaintenance_Gen extends EntityPageMaintenance<CmCmriSchedule> {

  /**
   * Field names as they appear in the page data, each wrapped in a constant typed by value kind:
   * lookup, string, date, date-time or big integer. FROM_DATE and TO_DATE are big-integer fields,
   * matching the BigInteger fields of the DTO, so they are not read as dates.
   */
  public interface STRUCTURE {
    LookupRowField<ActiveFllgLookup> ACTIVE_FLG = new LookupRowField("ACTIVE_FLG");
  
    StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
  
    LookupRowField<BinderMonthLookup> BINDER_MTH = new LookupRowField("BINDER_MTH");
  
    StringRowField COMMENTS = new StringRowField("COMMENTS");
  
    StringRowField CREATED_USER_ID = new StringRowField("CREATED_USER_ID");
  
    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
  
    DateRowField EFFDT = new DateRowField("EFFDT");
  
    BigIntegerRowField FROM_DATE = new BigIntegerRowField("FROM_DATE");
  
    StringRowField GRP_CD = new StringRowField("GRP_CD");
  
    StringRowField MACHINE_TRANSAC_ID = new StringRowField("MACHINE_TRANSAC_ID");
  
    StringRowField MTR_RD_TRANSAC_ID = new StringRowField("MTR_RD_TRANSAC_ID");
  
    LookupRowField<OddEvenFlgLookup> ODD_EVEN_FLG = new LookupRowField("ODD_EVEN_FLG");
  
    StringRowField RETIRED_USER_ID = new StringRowField("RETIRED_USER_ID");
  
    DateTimeRowField RETIRE_DTTM = new DateTimeRowField("RETIRE_DTTM");
  
    BigIntegerRowField SCHEDULE_DAY = new BigIntegerRowField("SCHEDULE_DAY");
  
    StringRowField SCHEDULE_ID = new StringRowField("SCHEDULE_ID");
  
    StringRowField SDO_ID = new StringRowField("SDO_ID");
  
    BigIntegerRowField TO_DATE = new BigIntegerRowField("TO_DATE");

    /**
     * The header carries only SCHEDULE_ID, the single key field that CmCmriSchedule_Id reports as
     * its field name.
     */
    interface HEADER {
      StringHeaderField SCHEDULE_ID = new StringHeaderField("SCHEDULE_ID");
    }
  }

  /**
   * Empty, so the page declares no default values of its own.
   */
  public static interface DEFAULTS {
  }

  // The final overrides below cast to the entity types and delegate to the typed hooks.
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
     // The cast throws ClassCastException if the base class ever passes an entity that is not a
     // CmCmriSchedule; the same holds for every delegating override below.
     afterReadRoot(targetElement, (CmCmriSchedule)sourceEntity);
  }
  
  /**
   * Empty by default; override it to work on targetElement with the entity already typed.
   */
  protected void afterReadRoot(DataElement targetElement, CmCmriSchedule sourceCmCmriSchedule) {
  }

  @Override
  protected final void beforeChangeRoot(
    DataElement sourceElement, 
    DataTransferObject newDTO, 
    BusinessEntity originalEntity) {
     beforeChangeRoot(sourceElement, (CmCmriSchedule_DTO)newDTO, (CmCmriSchedule)originalEntity);
  }
  
  /**
   * Receives both the incoming DTO and the original entity already typed, so an override can
   * compare old and new values without casting.
   */
  protected void beforeChangeRoot(
    DataElement sourceElement, 
    CmCmriSchedule_DTO newDTO, 
    CmCmriSchedule originalCmCmriSchedule) {
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
     afterChangeRoot(sourceElement, (CmCmriSchedule)targetEntity);
  }
  
  protected void afterChangeRoot(DataElement sourceElement, CmCmriSchedule targetCmCmriSchedule) {
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
     beforeAddRoot(sourceElement, (CmCmriSchedule_DTO)newDTO);
  }
  
  protected void beforeAddRoot(DataElement sourceElement, CmCmriSchedule_DTO newDTO) {
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
     afterAddRoot(sourceElement, (CmCmriSchedule)newEntity);
  }
  
  protected void afterAddRoot(DataElement sourceElement, CmCmriSchedule newCmCmriSchedule) {
  }
  
  @Override
  protected final void aboutToDeleteRoot(
    DataElement sourceElement,
    BusinessEntity targetEntity) {
     aboutToDeleteRoot(sourceElement, (CmCmriSchedule)targetEntity);
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmCmriSchedule targetCmCmriSchedule) {
  }

  @Override
  protected final CmCmriSchedule copyEntityRoot(
    CmCmriSchedule original, 
    Map<String, Object> newIdFields, 
    EntityId<? super CmCmriSchedule> newId, 
    DataElementDefinition childDefinition) {
     // Narrows newId to CmCmriSchedule_Id; any other EntityId subtype throws ClassCastException
     // here, before the typed hook runs.
     CmCmriSchedule newEntity = copyEntityRoot(original, newIdFields, (CmCmriSchedule_Id)newId, childDefinition);

     return newEntity;
  }
  
  /**
   * The default copy delegates to the base privateCopyEntity and casts its result. An override
   * must still return a CmCmriSchedule, because the final method above returns it unchanged.
   */
  protected CmCmriSchedule copyEntityRoot(
    CmCmriSchedule originalCmCmriSchedule, 
    Map<String, Object> newIdFields, 
    CmCmriSchedule_Id newId,
    DataElementDefinition childDefinition) {

    return (CmCmriSchedule) privateCopyEntity(originalCmCmriSchedule, newIdFields, newId, childDefinition);
  }
  
}
