/*
 * Page maintenance glue for the machine master entity: it declares the field names the page
 * exchanges and turns the framework's untyped callbacks into typed hooks. Each final override
 * casts its BusinessEntity or DataTransferObject arguments to CmCmriMachineMaster or its DTO, then
 * calls the protected overload of the same name, which does nothing here. A subclass customises
 * behaviour by overriding those typed overloads. The concrete CmCmriMachineMasterMaintenance adds
 * none, so every hook stays empty and copying falls to privateCopyEntity.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.MachineStatLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

@SuppressWarnings({ "unused" })
abstract class CmCmriMachineMasterMaintenance_Gen extends
    EntityPageMaintenance<CmCmriMachineMaster> {

  // Row field names for the page. They match the entity's column names, plus MACHINE_TRANSAC_ID,
  // the key field named by CmCmriMachineMaster_Id.
  public static interface STRUCTURE {
    static final StringRowField CMRI_MACHINE_ID = new StringRowField("CMRI_MACHINE_ID");
    static final StringRowField COMMENTS = new StringRowField("COMMENTS");
    static final StringRowField CREATED_USER_ID = new StringRowField("CREATED_USER_ID");
    static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    static final DateRowField EFFDT = new DateRowField("EFFDT");
    static final LookupRowField<MachineStatLookup> MACHINE_STAT = new LookupRowField<MachineStatLookup>("MACHINE_STAT");
    static final StringRowField MACHINE_TRANSAC_ID = new StringRowField("MACHINE_TRANSAC_ID");
    static final StringRowField RETIRED_USER_ID = new StringRowField("RETIRED_USER_ID");
    static final DateTimeRowField RETIRE_DTTM = new DateTimeRowField("RETIRE_DTTM");
    static final StringRowField SDO_ID = new StringRowField("SDO_ID");

    /**
     * The key is declared a second time here, as a StringHeaderField rather than a row field.
     */
    public static interface HEADER {
      static final StringHeaderField MACHINE_TRANSAC_ID = new StringHeaderField("MACHINE_TRANSAC_ID");
    }

  }

  // No default values are declared for the page.
  public static interface DEFAULTS {
  }

  // Being final, these dispatchers cannot be overridden, so customisation goes into the typed
  // overloads. An argument that is not a CmCmriMachineMaster fails here with ClassCastException
  // before any hook runs.
  @Override
  protected final void afterReadRoot(DataElement targetElement,
      BusinessEntity sourceCmCmriMachineMaster) {

    afterReadRoot(targetElement, (CmCmriMachineMaster)sourceCmCmriMachineMaster);
  }

  // Passes both the incoming DTO and the entity as it stood, so a typed hook can compare old and
  // new values before the change is applied.
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement,
      DataTransferObject newCmCmriMachineMasterDTO,
      BusinessEntity originalCmCmriMachineMaster) {

    beforeChangeRoot(sourceElement, (CmCmriMachineMaster_DTO)newCmCmriMachineMasterDTO,
        (CmCmriMachineMaster)originalCmCmriMachineMaster);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement,
      BusinessEntity targetCmCmriMachineMaster) {

    afterChangeRoot(sourceElement, (CmCmriMachineMaster)targetCmCmriMachineMaster);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newCmCmriMachineMasterDTO) {

    beforeAddRoot(sourceElement, (CmCmriMachineMaster_DTO)newCmCmriMachineMasterDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newCmCmriMachineMaster) {

    afterAddRoot(sourceElement, (CmCmriMachineMaster)newCmCmriMachineMaster);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement,
      BusinessEntity targetCmCmriMachineMaster) {

    aboutToDeleteRoot(sourceElement, (CmCmriMachineMaster)targetCmCmriMachineMaster);
  }

  // Narrows the generic EntityId to CmCmriMachineMaster_Id; a key of any other id type throws
  // ClassCastException.
  @Override
  protected final CmCmriMachineMaster copyEntityRoot(CmCmriMachineMaster originalCmCmriMachineMaster,
      Map<String, Object> newIdFields, EntityId<? super CmCmriMachineMaster> newId,
      DataElementDefinition version) {

    return copyEntityRoot(originalCmCmriMachineMaster, newIdFields, (CmCmriMachineMaster_Id)newId, version);
  }

  // Empty default hook; the ones below are empty too, and a subclass overrides whichever it needs.
  protected void afterReadRoot(DataElement targetElement,
      CmCmriMachineMaster sourceCmCmriMachineMaster) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, CmCmriMachineMaster_DTO newCmCmriMachineMasterDTO,
      CmCmriMachineMaster originalCmCmriMachineMaster) {
  }

  protected void afterChangeRoot(DataElement sourceElement, CmCmriMachineMaster targetCmCmriMachineMaster) {
  }

  protected void beforeAddRoot(DataElement sourceElement, CmCmriMachineMaster_DTO newCmCmriMachineMasterDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, CmCmriMachineMaster newCmCmriMachineMaster) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement,
      CmCmriMachineMaster targetCmCmriMachineMaster) {
  }

  // The default copy hands the new key fields, new id and version to privateCopyEntity, then casts
  // the result back to the entity type.
  protected CmCmriMachineMaster copyEntityRoot(CmCmriMachineMaster originalCmCmriMachineMaster,
      Map<String, Object> newIdFields, CmCmriMachineMaster_Id newId, DataElementDefinition version) {

    return (CmCmriMachineMaster)privateCopyEntity(originalCmCmriMachineMaster, newIdFields, newId, version);
  }

}
