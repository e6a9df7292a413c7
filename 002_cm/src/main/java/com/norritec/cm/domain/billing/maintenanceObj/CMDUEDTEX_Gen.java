/*
 * Typed base for the due-date-extension maintenance over CmDueDateExtension entities. The
 * STRUCTURE constants name the row fields exchanged with the page, plus the single header key
 * DDEX_ID. Each final override of an EntityPageMaintenance hook casts the generic entity, DTO or
 * id to its CmDueDateExtension type and forwards to a protected overload of the same name, so
 * subclasses override those typed overloads instead. The overloads do nothing by default, except
 * copyEntityRoot, which delegates to privateCopyEntity.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CMDUEDTEX_Gen extends EntityPageMaintenance<CmDueDateExtension> {

  public interface STRUCTURE {

    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    public static final StringRowField APPROVED_BY = new StringRowField("APPROVED_BY");
    public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
    public static final StringRowField BILL_ID = new StringRowField("BILL_ID");
    public static final BooleanRowField BINDER_SELECT_FLG = new BooleanRowField("BINDER_SELECT_FLG");
    public static final DateTimeRowField COMPLETE_DTTM = new DateTimeRowField("COMPLETE_DTTM");
    public static final StringRowField CREATED_BY = new StringRowField("CREATED_BY");
    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    public static final DateRowField CURRENT_DUE_DT = new DateRowField("CURRENT_DUE_DT");
    public static final StringRowField DAYS = new StringRowField("DAYS");
    public static final StringRowField DDEX_ID = new StringRowField("DDEX_ID");
    /**
     * The lookup fields are created with the raw LookupRowField constructor. Only the type
     * argument on each declaration ties the field to its lookup class.
     */
    public static final LookupRowField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupRowField("DDEX_STATUS_FLG");
    public static final LookupRowField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupRowField("DDEX_TYPE_FLG");
    public static final StringRowField GRP_CD = new StringRowField("GRP_CD");
    public static final StringRowField NARRATION = new StringRowField("NARRATION");
    public static final DateRowField NEW_DUE_DT = new DateRowField("NEW_DUE_DT");
    public static final StringRowField REJECT_REASON = new StringRowField("REJECT_REASON");
    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * HEADER holds the key that identifies a single extension, DDEX_ID, which also appears as a
     * row field.
     */
    public interface HEADER {

      public static final StringHeaderField DDEX_ID = new StringHeaderField("DDEX_ID");

    }
  }

  public interface DEFAULTS {

  }

  /**
   * Because these bridges are final they cannot be overridden, so a subclass that must react after
   * a read overrides the typed afterReadRoot below. The cast throws ClassCastException if an
   * entity of another type is passed in.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmDueDateExtension)sourceEntity);
  }

  /**
   * Hands the subclass both the incoming DTO and the entity as it was before the change, so the
   * old and new states can be compared.
   */
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmDueDateExtension_DTO)newDTO, (CmDueDateExtension)originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmDueDateExtension)targetEntity);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmDueDateExtension_DTO)newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmDueDateExtension)newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmDueDateExtension)targetEntity);
  }

  /**
   * The id arrives typed as an EntityId of a supertype and is narrowed to CmDueDateExtension_Id
   * before forwarding.
   */
  @Override
  protected final CmDueDateExtension copyEntityRoot(CmDueDateExtension original, Map<String, Object> newIdFields, EntityId<? super CmDueDateExtension> newId,
      DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CmDueDateExtension_Id) newId, childDefinition);
  }

  /**
   * The typed hooks are empty, so a subclass overrides only the ones it needs and the rest add
   * nothing.
   */
  protected void afterReadRoot(DataElement targetElement, CmDueDateExtension sourceCmDueDateExtension) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, CmDueDateExtension_DTO newDTO, CmDueDateExtension originalCmDueDateExtension) {
  }

  protected void afterChangeRoot(DataElement sourceElement, CmDueDateExtension targetCmDueDateExtension) {
  }

  protected void beforeAddRoot(DataElement sourceElement, CmDueDateExtension_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, CmDueDateExtension newCmDueDateExtension) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmDueDateExtension targetCmDueDateExtension) {
  }

  /**
   * The default copy passes the new id fields and the child definition to privateCopyEntity and
   * casts the result back to CmDueDateExtension.
   */
  protected CmDueDateExtension copyEntityRoot(CmDueDateExtension originalCmDueDateExtension, Map<String, Object> newIdFields, CmDueDateExtension_Id newId,
      DataElementDefinition childDefinition) {
    return (CmDueDateExtension) privateCopyEntity(originalCmDueDateExtension, newIdFields, newId, childDefinition);
  }

}
