/*
 * Maintains cmUnMeterToMeter entities from page data by turning untyped maintenance hooks into
 * typed ones. Each final hook takes generic DataElement, BusinessEntity and DataTransferObject
 * arguments, casts them, and forwards them to an overload typed with CmUnMeterToMeter,
 * CmUnMeterToMeter_DTO or CmUnMeterToMeter_Id. Those typed overloads are empty, except for the
 * copy, which delegates to privateCopyEntity, so a subclass adds behaviour by overriding them.
 * STRUCTURE names the page fields, one for each column in the entity's property metadata, plus
 * APP_ID in both the row and the header.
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

import java.util.Map;

abstract class CmUnMeterToMeterMO_Gen
  extends EntityPageMaintenance<CmUnMeterToMeter>
{
  /**
   * Empty: no default field values are declared for this page.
   */
  public static abstract interface DEFAULTS {}
  
  public static abstract interface STRUCTURE
  {
    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    public static final StringRowField APP_ID = new StringRowField("APP_ID");
    public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
    public static final StringRowField CASE_ID = new StringRowField("CASE_ID");
    public static final StringRowField EX_CAT = new StringRowField("EX_CAT");
    public static final StringRowField EX_CONS_TYPE = new StringRowField("EX_CONS_TYPE");
    public static final StringRowField EX_CUST_CLS = new StringRowField("EX_CUST_CLS");
    public static final StringRowField EX_ST_CD = new StringRowField("EX_ST_CD");
    public static final StringRowField FA_ID = new StringRowField("FA_ID");
    public static final StringRowField INSTALL_MR_ID = new StringRowField("INSTALL_MR_ID");
    public static final StringRowField IS_NEW_MTR = new StringRowField("IS_NEW_MTR");
    public static final StringRowField LOAD = new StringRowField("LOAD");
    public static final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
    public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
    public static final StringRowField NAME = new StringRowField("NAME");
    public static final StringRowField NEW_BOOKNO = new StringRowField("NEW_BOOKNO");
    public static final StringRowField OLD_BOOKNO = new StringRowField("OLD_BOOKNO");
    /**
     * The only date field, matching the DateProperty processDate on the entity.
     */
    public static final DateRowField PROCESS_DT = new DateRowField("PROCESS_DT");
    public static final StringRowField PR_CAT = new StringRowField("PR_CAT");
    public static final StringRowField PR_CONS_TYPE = new StringRowField("PR_CONS_TYPE");
    public static final StringRowField PR_CUST_CLS = new StringRowField("PR_CUST_CLS");
    public static final StringRowField PR_ST_CD = new StringRowField("PR_ST_CD");
    public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
    public static final StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");
    public static final StringRowField USER_ID = new StringRowField("USER_ID");
    
    /**
     * APP_ID is declared both as a row field and as this header field.
     */
    public static abstract interface HEADER
    {
      public static final StringHeaderField APP_ID = new StringHeaderField("APP_ID");
    }
  }
  
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity)
  {
    // The cast makes the compiler choose the more specific CmUnMeterToMeter overload; without it
    // the call would resolve to this method and recurse. A source entity of another type fails
    // here with ClassCastException.
    afterReadRoot(targetElement, (CmUnMeterToMeter)sourceEntity);
  }
  
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity)
  {
    // Both the DTO and the entity are cast, so the call reaches the typed overload rather than
    // this final method.
    beforeChangeRoot(sourceElement, (CmUnMeterToMeter_DTO)newDTO, (CmUnMeterToMeter)originalEntity);
  }
  
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    afterChangeRoot(sourceElement, (CmUnMeterToMeter)targetEntity);
  }
  
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO)
  {
    beforeAddRoot(sourceElement, (CmUnMeterToMeter_DTO)newDTO);
  }
  
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity)
  {
    afterAddRoot(sourceElement, (CmUnMeterToMeter)newEntity);
  }
  
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    aboutToDeleteRoot(sourceElement, (CmUnMeterToMeter)targetEntity);
  }
  
  /**
   * Final override that narrows the id to CmUnMeterToMeter_Id before handing off to the
   * overridable typed overload.
   */
  @Override
  protected final CmUnMeterToMeter copyEntityRoot(CmUnMeterToMeter original, Map<String, Object> newIdFields, EntityId<? super CmUnMeterToMeter> newId, DataElementDefinition childDefinition)
  {
    return copyEntityRoot(original, newIdFields, (CmUnMeterToMeter_Id)newId, childDefinition);
  }
  
  /**
   * Empty by default; a subclass overrides this and the typed hooks below to add behaviour at each
   * step.
   */
  protected void afterReadRoot(DataElement targetElement, CmUnMeterToMeter sourceCmUnMeterToMeter) {}
  
  protected void beforeChangeRoot(DataElement sourceElement, CmUnMeterToMeter_DTO newDTO, CmUnMeterToMeter originalCmUnMeterToMeter) {}
  
  protected void afterChangeRoot(DataElement sourceElement, CmUnMeterToMeter targetCmUnMeterToMeter) {}
  
  protected void beforeAddRoot(DataElement sourceElement, CmUnMeterToMeter_DTO newDTO) {}
  
  protected void afterAddRoot(DataElement sourceElement, CmUnMeterToMeter newCmUnMeterToMeter) {}
  
  protected void aboutToDeleteRoot(DataElement sourceElement, CmUnMeterToMeter targetCmUnMeterToMeter) {}
  
  /**
   * Overridable copy step; by default it passes every argument to privateCopyEntity and casts the
   * result back to CmUnMeterToMeter.
   */
  protected CmUnMeterToMeter copyEntityRoot(CmUnMeterToMeter originalCmUnMeterToMeter, Map<String, Object> newIdFields, CmUnMeterToMeter_Id newId, DataElementDefinition childDefinition)
  {
    return (CmUnMeterToMeter)privateCopyEntity(originalCmUnMeterToMeter, newIdFields, newId, childDefinition);
  }
}
