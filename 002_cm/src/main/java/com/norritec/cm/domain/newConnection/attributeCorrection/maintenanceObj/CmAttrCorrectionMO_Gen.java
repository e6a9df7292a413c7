/*
 * Page-maintenance base for the attribute-correction entity. It names the page's row fields and
 * its CASE_ID header field, then turns the framework's untyped lifecycle callbacks (read, change,
 * add, delete, copy) into typed ones. Each final override casts the BusinessEntity or
 * DataTransferObject to the entity or its DTO and passes it to an overload that subclasses may
 * override. The typed hooks do nothing by default, and copying delegates to privateCopyEntity.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmAttrCorrectionMO_Gen extends EntityPageMaintenance<AttributeCorrectionData> {

  /**
   * Empty holder: this page declares no default-value constants.
   */
  public interface DEFAULTS {
  }

  /**
   * Row-field constants, one per column name; each wraps the column's name in a typed field
   * object, StringRowField for text and DateRowField for CRE_DATE.
   */
  public interface STRUCTURE {

    static final StringRowField APPR_REJ_BY = new com.norritec.base.support.service.constants.StringRowField(
        "APPR_REJ_BY");

    static final StringRowField APPR_STATUS = new com.norritec.base.support.service.constants.StringRowField(
        "APPR_STATUS");

    static final StringRowField ATTR_NAME = new com.norritec.base.support.service.constants.StringRowField(
        "ATTR_NAME");

    static final StringRowField ATTR_TYPE = new com.norritec.base.support.service.constants.StringRowField(
        "ATTR_TYPE");

    static final StringRowField CASE_ID = new com.norritec.base.support.service.constants.StringRowField(
        "CASE_ID");

    static final StringRowField CASE_STATUS = new com.norritec.base.support.service.constants.StringRowField(
        "CASE_STATUS");

    static final StringRowField COL_EXT1 = new com.norritec.base.support.service.constants.StringRowField(
        "COL_EXT1");

    static final StringRowField COL_EXT2 = new com.norritec.base.support.service.constants.StringRowField(
        "COL_EXT2");

    static final StringRowField COL_EXT3 = new com.norritec.base.support.service.constants.StringRowField(
        "COL_EXT3");

    static final StringRowField COL_EXT4 = new com.norritec.base.support.service.constants.StringRowField(
        "COL_EXT4");

    static final StringRowField COL_EXT5 = new com.norritec.base.support.service.constants.StringRowField(
        "COL_EXT5");

    static final DateRowField CRE_DATE = new com.norritec.base.support.service.constants.DateRowField(
        "CRE_DATE");

    static final StringRowField OLD_NEW_VAL = new com.norritec.base.support.service.constants.StringRowField(
        "OLD_NEW_VAL");

    static final StringRowField REVIEW_BY = new com.norritec.base.support.service.constants.StringRowField(
        "REVIEW_BY");

    static final StringRowField USER_ID = new com.norritec.base.support.service.constants.StringRowField(
        "USER_ID");

    /**
     * Header fields hold only CASE_ID, the same column name that also appears among the row
     * fields.
     */
    interface HEADER {

      static final StringHeaderField CASE_ID = new com.norritec.base.support.service.constants.StringHeaderField(
          "CASE_ID");
    }
  }

  /**
   * Each final override below only casts the framework's generic arguments and calls the typed
   * overload of the same name, so subclasses customize through those overloads. An argument of
   * another type fails here with ClassCastException.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (AttributeCorrectionData) sourceEntity);
  }

  /**
   * The change hook receives both the incoming DTO and the entity as it stood before the change,
   * each cast to its typed form.
   */
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject _newDTO,
      BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (AttributeCorrectionData_DTO) _newDTO,
        (AttributeCorrectionData) originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (AttributeCorrectionData) targetEntity);
  }

  /**
   * The add hook gets only the DTO; the new entity arrives afterward in afterAddRoot.
   */
  @Override
  protected final void beforeAddRoot(DataElement sourceElement,
      DataTransferObject _newDataTransferObject) {
    beforeAddRoot(sourceElement, (AttributeCorrectionData_DTO) _newDataTransferObject);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity _newEntity) {
    afterAddRoot(sourceElement, (AttributeCorrectionData) _newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (AttributeCorrectionData) targetEntity);
  }

  /**
   * The copy bridge also narrows the new id to AttributeCorrectionData_Id; a null _newId passes
   * through the cast unchanged.
   */
  @Override
  protected final AttributeCorrectionData copyEntityRoot(
      AttributeCorrectionData _originalAttributeCorrectionData,
      java.util.Map<String, Object> _newIdFields, EntityId<? super AttributeCorrectionData> _newId,
      DataElementDefinition _childDefinition) {
    return copyEntityRoot(_originalAttributeCorrectionData, _newIdFields,
        (AttributeCorrectionData_Id) _newId, _childDefinition);
  }

  /**
   * Typed hooks: each body is empty, so by default reading, changing, adding and deleting run with
   * no extra work; override them in the concrete subclass.
   */
  protected void afterReadRoot(DataElement targetElement,
      AttributeCorrectionData sourceAttributeCorrectionData) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, AttributeCorrectionData_DTO newDTO,
      AttributeCorrectionData originalAttributeCorrectionData) {
  }

  protected void afterChangeRoot(DataElement sourceElement,
      AttributeCorrectionData targetAttributeCorrectionData) {
  }

  protected void beforeAddRoot(DataElement sourceElement,
      AttributeCorrectionData_DTO newDataTransferObject) {
  }

  protected void afterAddRoot(DataElement sourceElement,
      AttributeCorrectionData _newAttributeCorrectionData) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement,
      AttributeCorrectionData targetAttributeCorrectionData) {
  }

  /**
   * The default copy delegates to the framework's privateCopyEntity and casts the result back to
   * the entity type; _newIdFields and _childDefinition pass through untouched.
   */
  protected AttributeCorrectionData copyEntityRoot(
      AttributeCorrectionData _originalAttributeCorrectionData, Map<String, Object> _newIdFields,
      AttributeCorrectionData_Id _newId, DataElementDefinition _childDefinition) {
    return (AttributeCorrectionData) privateCopyEntity(_originalAttributeCorrectionData,
        _newIdFields, _newId, _childDefinition);
  }
}
