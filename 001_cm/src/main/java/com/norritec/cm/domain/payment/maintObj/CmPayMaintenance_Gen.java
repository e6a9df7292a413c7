/*
 * Adapts the generic page-maintenance hooks of EntityPageMaintenance to hooks typed for cmPay.
 * Each final override casts the incoming entity or DTO to CmPay or CmPay_DTO and calls the typed
 * overload of the same name. The typed read, add, change and delete hooks do nothing by default,
 * and copyEntityRoot defaults to privateCopyEntity, so subclasses change behaviour only by
 * overriding the typed versions. STRUCTURE names the fields of the maintained data by column, and
 * MATCH_VAL is declared as a header field as well.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
*------------------------------------------------------
* Fields on the maintenance object:
*------------------------------------------------------
* accountId = ACCT_ID
* paymentId = PAY_ID
* paymentEventId = PAY_EVENT_ID
* paymentDate = PAY_DT
* paymentAmount = PAY_AMT
* matchType = MATCH_TYPE_CD
* businessObjectDataArea = BO_DATA_AREA
* creationDateTime = CRE_DTTM
* user = USER_ID
* matchValue = MATCH_VAL
*------------------------------------------------------
*/
abstract class CmPayMaintenance_Gen extends EntityPageMaintenance<CmPay> {

  public interface DEFAULTS {
  }

  /**
   * Field names match the columns in the header comment; MATCH_VAL is the key column that CmPay_Id
   * names, and it appears again under HEADER.
   */
  public interface STRUCTURE {
    StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");
    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    StringRowField MATCH_TYPE_CD = new StringRowField("MATCH_TYPE_CD");
    StringRowField MATCH_VAL = new StringRowField("MATCH_VAL");
    MoneyRowField PAY_AMT = new MoneyRowField("PAY_AMT");
    DateRowField PAY_DT = new DateRowField("PAY_DT");
    StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");
    StringRowField PAY_ID = new StringRowField("PAY_ID");
    StringRowField USER_ID = new StringRowField("USER_ID");

    public interface HEADER {
      StringHeaderField MATCH_VAL = new StringHeaderField("MATCH_VAL");
    }
  }

  /**
   * These bridges are final, so a subclass cannot override the generic entry point and skip its
   * typed hook. An entity that is not a CmPay fails the cast with ClassCastException.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmPay) sourceEntity);
  }

  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
        BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmPay_DTO) newDTO, (CmPay) originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmPay) targetEntity);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmPay_DTO) newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmPay) newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmPay) targetEntity);
  }

  /**
   * Narrows the generic id to CmPay_Id before delegating; the key-field map and the child
   * definition pass through unchanged.
   */
  @Override
  protected final CmPay copyEntityRoot(CmPay original, Map<String,Object> newIdFields,
        EntityId<? super CmPay> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CmPay_Id) newId, childDefinition);
  }

  /**
   * Empty default hooks; CmPayMaintenance overrides none of them, so reads, adds, changes and
   * deletes run with no extra steps.
   */
  protected void afterReadRoot(DataElement targetElement, CmPay sourceCmPay) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, CmPay_DTO newDTO, CmPay originalCmPay) {
  }

  protected void afterChangeRoot(DataElement sourceElement, CmPay targetCmPay) {
  }

  protected void beforeAddRoot(DataElement sourceElement, CmPay_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, CmPay newCmPay) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmPay targetCmPay) {
  }

  /**
   * The default copy delegates to privateCopyEntity with the new id and key fields; override this
   * to adjust the copy.
   */
  protected CmPay copyEntityRoot(CmPay originalCmPay, Map<String,Object> newIdFields,
        CmPay_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCmPay, newIdFields, newId, childDefinition);
  }
}
