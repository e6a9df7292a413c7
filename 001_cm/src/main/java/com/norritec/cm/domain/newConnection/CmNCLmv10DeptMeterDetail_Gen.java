/*
 * Maps department meter detail entities to a maintenance page. STRUCTURE names the header key and
 * the row fields. The final hooks, which the framework calls with generic types, cast their
 * arguments to the department meter detail entity, DTO or id and pass them to typed overloads.
 * Those overloads do nothing by default, so a subclass changes behaviour only by overriding them.
 * copyEntityRoot is the exception: by default it copies through privateCopyEntity.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

abstract class CmNCLmv10DeptMeterDetail_Gen extends EntityPageMaintenance<CmDepartmentMeterDetail> {
  /**
   * Field names used to move page data. The header holds APP_ID alone. All row fields are strings
   * except PROCESS_DT, which is a date.
   */
  public interface STRUCTURE {
    interface HEADER {
      final StringHeaderField APP_ID = new StringHeaderField("APP_ID");
    }

    final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

    /**
     * APP_ID is declared twice under the same name, once as a header field and once as a row
     * field.
     */
    final StringRowField APP_ID = new StringRowField("APP_ID");

    final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

    final StringRowField CASE_ID = new StringRowField("CASE_ID");

    final StringRowField CAT_CD = new StringRowField("CAT_CD");

    final StringRowField FA_ID = new StringRowField("FA_ID");

    final StringRowField INSTALL_MR_ID = new StringRowField("INSTALL_MR_ID");

    final StringRowField IS_NEW_MTR = new StringRowField("IS_NEW_MTR");

    final StringRowField LOAD = new StringRowField("LOAD");

    final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");

    final StringRowField MTR_ID = new StringRowField("MTR_ID");

    final StringRowField NAME = new StringRowField("NAME");

    final StringRowField NEW_BOOKNO = new StringRowField("NEW_BOOKNO");

    final DateRowField PROCESS_DT = new DateRowField("PROCESS_DT");

    final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");

    final StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");

    final StringRowField ST_CD = new StringRowField("ST_CD");

    final StringRowField USER_ID = new StringRowField("USER_ID");
  }

  /**
   * Empty, so no default field values are declared.
   */
  public interface DEFAULTS {
  }

  /**
   * The cast throws ClassCastException if any other entity type arrives. Every final bridge below
   * follows this pattern, so subclasses override the typed version.
   */
  protected final void afterReadRoot(DataElement targetDataElement, BusinessEntity sourceBo) {
    afterReadRoot(targetDataElement, (CmDepartmentMeterDetail)sourceBo);
  }

  protected final void beforeChangeRoot(DataElement sourceDataElement, DataTransferObject newValues,
      BusinessEntity sourceBo) {
    // Both the new values and the entity are cast, so the typed overload receives them as the DTO
    // and the entity.
    beforeChangeRoot(sourceDataElement, (CmDepartmentMeterDetail_DTO)newValues,
      (CmDepartmentMeterDetail)sourceBo);
  }

  protected final void afterChangeRoot(DataElement sourceDataElement, BusinessEntity targetBo) {
    afterChangeRoot(sourceDataElement, (CmDepartmentMeterDetail)targetBo);
  }

  protected final void beforeAddRoot(DataElement sourceDataElement, DataTransferObject newValues) {
    beforeAddRoot(sourceDataElement, (CmDepartmentMeterDetail_DTO)newValues);
  }

  protected final void afterAddRoot(DataElement sourceDataElement, BusinessEntity newBo) {
    afterAddRoot(sourceDataElement, (CmDepartmentMeterDetail)newBo);
  }

  protected final void aboutToDeleteRoot(DataElement sourceDataElement, BusinessEntity targetBo) {
    aboutToDeleteRoot(sourceDataElement, (CmDepartmentMeterDetail)targetBo);
  }

  /**
   * Narrows the generic id to the department meter detail id; an id of another class fails the
   * cast.
   */
  protected final CmDepartmentMeterDetail copyEntityRoot(CmDepartmentMeterDetail instance,
      java.util.Map<String, Object> valuesToSet, EntityId<? super CmDepartmentMeterDetail> newEntityId,
      DataElementDefinition rootDEF) {
    return copyEntityRoot(instance, valuesToSet, (CmDepartmentMeterDetail_Id)newEntityId, rootDEF);
  }

  /**
   * Empty by default. Subclasses override it to act on the read result.
   */
  protected void afterReadRoot(DataElement targetDataElement,
      CmDepartmentMeterDetail sourceCmDepartmentMeterDetailBO) {
  }

  protected void beforeChangeRoot(DataElement sourceDataElement,
      CmDepartmentMeterDetail_DTO cmDepartmentMeterDetail,
      CmDepartmentMeterDetail newCmDepartmentMeterDetailBO) {
  }

  protected void afterChangeRoot(DataElement sourceDataElement,
      CmDepartmentMeterDetail cmDepartmentMeterDetail) {
  }

  protected void beforeAddRoot(DataElement sourceDataElement,
      CmDepartmentMeterDetail_DTO cmDepartmentMeterDetail) {
  }

  protected void afterAddRoot(DataElement sourceDataElement,
      CmDepartmentMeterDetail cmDepartmentMeterDetail) {
  }

  protected void aboutToDeleteRoot(DataElement sourceDataElement,
      CmDepartmentMeterDetail cmDepartmentMeterDetail) {
  }

  /**
   * The default copy delegates to privateCopyEntity and casts the result back. An override can
   * change valuesToSet or replace the copy.
   */
  protected CmDepartmentMeterDetail copyEntityRoot(CmDepartmentMeterDetail instance,
      java.util.Map<String, Object> valuesToSet, CmDepartmentMeterDetail_Id newEntityId,
      DataElementDefinition rootDEF) {
    return (CmDepartmentMeterDetail) privateCopyEntity(instance, valuesToSet, newEntityId, rootDEF);
  }
}
