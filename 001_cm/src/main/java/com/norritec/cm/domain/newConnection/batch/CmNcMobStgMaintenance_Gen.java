/*
 * Adapts the framework's page maintenance to the staging entity. The framework calls the final
 * methods with generic types. Each one casts its arguments and forwards to a typed overload that
 * does nothing by default. CmNcMobStgMaintenance can therefore override only the typed hooks for
 * read, change, add, delete and copy. STRUCTURE names the row fields by column and the APP_ID
 * header field; DEFAULTS is empty.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmNcMobStgMaintenance_Gen extends
    EntityPageMaintenance<CmNcMobStg> {
  public interface STRUCTURE {

    /**
     * Row field names match the entity's column names, and APP_ID is the key column that
     * CmNcMobStg_Id names.
     */
    static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    /**App Id*/
    static final StringRowField APP_ID = new StringRowField("APP_ID");
    /**ToDo case*/
    static final StringRowField CASE_ID = new StringRowField("CASE_ID");
    /**Enrollment ID*/
    static final StringRowField ENRL_ID = new StringRowField("ENRL_ID");
    /**Meter ID*/
    static final StringRowField MTR_ID = new StringRowField("MTR_ID");
    /**Alias Status Descr*/
    static final StringRowField STATUS = new StringRowField("STATUS");
    static final StringRowField WSS_STATUS = new StringRowField("WSS_STATUS");

    public interface HEADER {
      /**
       * The header carries only APP_ID, the key of the record the page works on.
       */
      static final StringHeaderField APP_ID = new StringHeaderField("APP_ID");
    }
  }

  public interface DEFAULTS {
  }

  /**
   * The cast makes the call bind to the typed overload below; without it, the call would resolve
   * to this method and recurse. A source entity of another type causes ClassCastException.
   */
  protected final void afterReadRoot(final DataElement targetElement,
      final BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmNcMobStg) sourceEntity);
  }

  /**
   * Casts both the incoming DTO and the stored entity, so the hook sees the proposed values next
   * to the original ones.
   */
  protected final void beforeChangeRoot(final DataElement sourceElement,
      final DataTransferObject newDTO, final BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmNcMobStg_DTO) newDTO,
        (CmNcMobStg) originalEntity);
  }

  protected final void afterChangeRoot(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmNcMobStg) targetEntity);
  }

  protected final void beforeAddRoot(final DataElement sourceElement,
      final DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmNcMobStg_DTO) newDTO);
  }

  protected final void afterAddRoot(final DataElement sourceElement,
      final BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmNcMobStg) newEntity);
  }

  protected final void aboutToDeleteRoot(final DataElement sourceElement,
      final BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmNcMobStg) targetEntity);
  }

  /**
   * Narrows the generic id to CmNcMobStg_Id before forwarding, so an override works with the
   * entity's own id type.
   */
  @Override
  protected final CmNcMobStg copyEntityRoot(
      final CmNcMobStg originalCmNcMobStg,
      final Map<String, Object> newIdFields,
      final EntityId<? super CmNcMobStg> newId,
      final DataElementDefinition childDefinition) {
    return copyEntityRoot(originalCmNcMobStg, newIdFields,
        (CmNcMobStg_Id) newId, childDefinition);
  }

  /**
   * Empty hook to override in CmNcMobStgMaintenance; the final bridge above cannot be overridden.
   */
  protected void afterReadRoot(final DataElement targetElement,
      final CmNcMobStg sourceCmNcMobStg) {
  }

  protected void beforeChangeRoot(final DataElement sourceElement,
      final CmNcMobStg_DTO newDTO, final CmNcMobStg originalCmNcMobStg) {
  }

  protected void afterChangeRoot(final DataElement sourceElement,
      final CmNcMobStg targetCmNcMobStg) {
  }

  protected void beforeAddRoot(final DataElement sourceElement,
      final CmNcMobStg_DTO newDTO) {
  }

  protected void afterAddRoot(final DataElement sourceElement,
      final CmNcMobStg newCmNcMobStg) {
  }

  protected void aboutToDeleteRoot(final DataElement sourceElement,
      final CmNcMobStg targetCmNcMobStg) {
  }

  /**
   * The default copy delegates to privateCopyEntity with the new id and id fields, then casts the
   * result back to the entity type.
   */
  protected CmNcMobStg copyEntityRoot(final CmNcMobStg originalCmNcMobStg,
      final Map<String, Object> newIdFields, final CmNcMobStg_Id newId,
      final DataElementDefinition childDefinition) {
    return (CmNcMobStg) privateCopyEntity(originalCmNcMobStg, newIdFields, newId,
        childDefinition);
  }
}
