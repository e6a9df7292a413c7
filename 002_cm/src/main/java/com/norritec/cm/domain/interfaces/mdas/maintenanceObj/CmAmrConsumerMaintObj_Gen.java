/*
 * Maintains CmAmrConsumerInfo records through the generic page-maintenance base, and names the
 * header and row fields of the maintenance data in STRUCTURE. Each final method that takes
 * framework-level BusinessEntity, DataTransferObject or EntityId arguments casts them to the
 * CmAmrConsumerInfo types and forwards to a typed overload of the same name. Here the typed read,
 * add, change and delete overloads do nothing, so a subclass adds behaviour by overriding them and
 * not the final methods. Copying forwards to privateCopyEntity and casts the result back.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract, so it is used only through a subclass in this package.
 */
abstract class CmAmrConsumerMaintObj_Gen extends EntityPageMaintenance<CmAmrConsumerInfo> {

  public interface DEFAULTS {

  }

  /**
   * Field constants of the maintenance data, each built from its field-name string; HEADER holds
   * the one header-level field.
   */
  public interface STRUCTURE {

    public interface HEADER {

      /**
       * CONS_CHANGE_ID is also declared as a row field below, so the header and each row both
       * carry that name.
       */
      StringHeaderField CONS_CHANGE_ID = new StringHeaderField("CONS_CHANGE_ID");

    }

    StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");
    StringRowField ACCT_ID       = new StringRowField("ACCT_ID");
    StringRowField ADDRESS1      = new StringRowField("ADDRESS1");
    StringRowField CIS_DIVISION  = new StringRowField("CIS_DIVISION");
    StringRowField CITY          = new StringRowField("CITY");
    BigDecimalRowField      CONN_LOAD       = new BigDecimalRowField("CONN_LOAD");
    StringRowField CONN_L_UNIT   = new StringRowField("CONN_L_UNIT");
    StringRowField CONS_CHANGE_ID = new StringRowField("CONS_CHANGE_ID");
    BigDecimalRowField      CONTR_DEMAND    = new BigDecimalRowField("CONTR_DEMAND");
    StringRowField CONTR_D_UNIT  = new StringRowField("CONTR_D_UNIT");
    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    StringRowField CUST_CL_CD    = new StringRowField("CUST_CL_CD");
    StringRowField ENTITY_NAME   = new StringRowField("ENTITY_NAME");
    BigDecimalRowField      INSTALL_CONST   = new BigDecimalRowField("INSTALL_CONST");
    StringRowField JOB_ID        = new StringRowField("JOB_ID");
    StringRowField MFG_CD        = new StringRowField("MFG_CD");
    StringRowField ONCHANGE_ID   = new StringRowField("ONCHANGE_ID");
    StringRowField ORG_TYPE      = new StringRowField("ORG_TYPE");
    StringRowField PHONE         = new StringRowField("PHONE");
    StringRowField POSTAL        = new StringRowField("POSTAL");
    StringRowField RECORD_TYP    = new StringRowField("RECORD_TYP");
    BigDecimalRowField      SAN_LOAD        = new BigDecimalRowField("SAN_LOAD");
    StringRowField SAN_L_UNIT    = new StringRowField("SAN_L_UNIT");
    StringRowField SERIAL_NBR    = new StringRowField("SERIAL_NBR");
    StringRowField SP_ID         = new StringRowField("SP_ID");
    /**
     * Built with a raw LookupRowField, so the compiler does not check the ServicePointStatusLookup
     * type argument here.
     */
    LookupRowField<ServicePointStatusLookup> SP_STATUS_FLG = new LookupRowField("SP_STATUS_FLG");
    DateRowField START_DT      = new DateRowField("START_DT");
    StringRowField STATUS_FLG    = new StringRowField("STATUS_FLG");
    StringRowField SUPPLY_TYPE   = new StringRowField("SUPPLY_TYPE");
    StringRowField TOD_STATUS    = new StringRowField("TOD_STATUS");
    DateTimeRowField UPDATE_DTTM = new DateTimeRowField("UPDATE_DTTM");
    StringRowField VOLT_LEVEL    = new StringRowField("VOLT_LEVEL");

  }

  /**
   * The cast throws ClassCastException if the entity is not a CmAmrConsumerInfo; because this
   * generic form is final, it cannot be overridden.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmAmrConsumerInfo) sourceEntity);

  }

  /**
   * Empty by default; override this to adjust the element after the entity is read.
   */
  protected void afterReadRoot(DataElement element, CmAmrConsumerInfo entity) {

  }

  /**
   * Casts both the new DTO and the original entity before forwarding.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmAmrConsumerInfo_DTO) newDTO,
        (CmAmrConsumerInfo) originalEntity);

  }

  /**
   * No-op; an override sees the incoming values next to the entity as it stands before the change.
   */
  protected void beforeChangeRoot(DataElement sourceElement, CmAmrConsumerInfo_DTO newDTO,
      CmAmrConsumerInfo originalEntity) {

  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmAmrConsumerInfo) targetEntity);

  }

  /**
   * No-op; override this to act on the changed entity.
   */
  protected void afterChangeRoot(DataElement sourceElement, CmAmrConsumerInfo entity) {

  }

  /**
   * Only the DTO is cast, since this form receives no entity.
   */
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmAmrConsumerInfo_DTO) newDTO);

  }

  /**
   * No-op; override this to inspect or alter the DTO for a new record.
   */
  protected void beforeAddRoot(DataElement sourceElement, CmAmrConsumerInfo_DTO newDTO) {

  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmAmrConsumerInfo) newEntity);

  }

  /**
   * No-op; receives the newly added entity.
   */
  protected void afterAddRoot(DataElement sourceElement, CmAmrConsumerInfo newEntity) {

  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmAmrConsumerInfo) targetEntity);

  }

  /**
   * No-op; override this to act on the entity about to be deleted.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, CmAmrConsumerInfo entity) {

  }

  /**
   * Narrows the generic id to CmAmrConsumerInfo_Id; a null id passes the cast unchanged.
   */
  protected final CmAmrConsumerInfo copyEntityRoot(CmAmrConsumerInfo original,
      Map<String, Object> newIdFields, EntityId<? super CmAmrConsumerInfo> newId,
      DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CmAmrConsumerInfo_Id) newId,
        childDefinition);

  }

  /**
   * Overridable, but by default casts privateCopyEntity's result to CmAmrConsumerInfo, so a copy
   * of any other type throws ClassCastException.
   */
  protected CmAmrConsumerInfo copyEntityRoot(CmAmrConsumerInfo original,
      Map<String, Object> newIdFields, CmAmrConsumerInfo_Id newId,
      DataElementDefinition childDefinition) {
    return (CmAmrConsumerInfo) privateCopyEntity(original, newIdFields, newId, childDefinition);

  }

}
