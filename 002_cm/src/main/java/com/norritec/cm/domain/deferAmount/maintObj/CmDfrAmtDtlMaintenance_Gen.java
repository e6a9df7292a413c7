/*
 * Generated base of the detail entity's maintenance service, which reads, adds, changes, deletes
 * and copies one root entity. STRUCTURE lists one row field for each stored column plus DTL_ID,
 * and its header carries DTL_ID as the key used to find the entity. The framework calls the final
 * hooks with the untyped BusinessEntity and DataTransferObject types. Each final hook casts its
 * arguments to the detail types and calls the typed overload of the same name. The typed overloads
 * do nothing by default, except copyEntityRoot, and a subclass overrides them to add checks or
 * side effects at each point in the life cycle.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmDfrAmtDtlMaintenance_Gen extends EntityPageMaintenance<CmDfrAmtDtl> {
  public static interface STRUCTURE {
    /**
     * Row fields use the database column names, while the entity interface uses Java property
     * names.
     */
    public static final StringRowField ADJ_ID = new StringRowField("ADJ_ID");

    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    public static final MoneyRowField CUR_AMT = new MoneyRowField("CUR_AMT");

    public static final StringRowField DFR_STATUS_FLG = new StringRowField("DFR_STATUS_FLG");

    public static final StringRowField DTL_ID = new StringRowField("DTL_ID");

    public static final StringRowField DTL_TYPE_FLG = new StringRowField("DTL_TYPE_FLG");

    public static final StringRowField PARENT_ID = new StringRowField("PARENT_ID");

    public static final StringRowField SA_ID = new StringRowField("SA_ID");

    public static final StringRowField SIBLING_ID = new StringRowField("SIBLING_ID");

    public static interface HEADER {
      /**
       * The header key the service uses to locate the entity being maintained.
       */
      public static final StringHeaderField DTL_ID = new StringHeaderField("DTL_ID");
    }
  }

  public static interface DEFAULTS {
  }

  /**
   * Declared final so subclasses cannot replace the cast; they override the typed overload
   * instead. An argument of another entity type would fail here with ClassCastException.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmDfrAmtDtl)sourceEntity);
  }

  /**
   * The DTO already holds the incoming values and the entity still holds the stored ones, so an
   * override can compare the two before the change is applied.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmDfrAmtDtl_DTO)newDTO, (CmDfrAmtDtl)originalEntity);
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmDfrAmtDtl)targetEntity);
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmDfrAmtDtl_DTO)newDTO);
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmDfrAmtDtl)newEntity);
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmDfrAmtDtl)targetEntity);
  }

  /**
   * Narrows the generic new id to the detail id type before the typed copy runs.
   */
  protected final CmDfrAmtDtl copyEntityRoot(CmDfrAmtDtl original, Map<String, Object> newIdFields, EntityId<? super CmDfrAmtDtl> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CmDfrAmtDtl_Id)newId, childDefinition);
  }

  /**
   * Runs once the entity has been read into the element; override it to fill derived fields.
   */
  protected void afterReadRoot(DataElement targetElement, CmDfrAmtDtl sourceCmDfrAmtDtl) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, CmDfrAmtDtl_DTO newDTO, CmDfrAmtDtl originalCmDfrAmtDtl) {
  }

  protected void afterChangeRoot(DataElement sourceElement, CmDfrAmtDtl targetCmDfrAmtDtl) {
  }

  protected void beforeAddRoot(DataElement sourceElement, CmDfrAmtDtl_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, CmDfrAmtDtl newCmDfrAmtDtl) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmDfrAmtDtl targetCmDfrAmtDtl) {
  }

  /**
   * The default copy hands the whole job to the framework's privateCopyEntity and only narrows the
   * returned type.
   */
  protected CmDfrAmtDtl copyEntityRoot(CmDfrAmtDtl originalCmDfrAmtDtl, Map<String, Object> newIdFields, CmDfrAmtDtl_Id newId, DataElementDefinition childDefinition) {
    return (CmDfrAmtDtl)privateCopyEntity(originalCmDfrAmtDtl, newIdFields, newId, childDefinition);
  }
}
