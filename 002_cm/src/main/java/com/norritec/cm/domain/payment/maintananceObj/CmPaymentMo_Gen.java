/*
 * Maintains Cmpayment records through the EntityPageMaintenance base, whose final methods here
 * take base-level types such as BusinessEntity, DataTransferObject and EntityId. STRUCTURE names
 * the page's row fields and its single header field by column name, and DEFAULTS declares nothing.
 * Each final method casts its arguments to Cmpayment, Cmpayment_DTO or Cmpayment_Id and forwards
 * them to a same-named typed overload. The typed overloads have empty bodies, except
 * copyEntityRoot, which delegates to privateCopyEntity, so a subclass changes behavior by
 * overriding those typed versions.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.CurrencyRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract; CmPaymentMo is the public class that extends it.
 */
abstract class CmPaymentMo_Gen extends EntityPageMaintenance<Cmpayment> {

  /**
   * Each constant wraps the uppercase column name shown, and its field type (date, date-time,
   * currency, money, big integer, string) matches the type the Cmpayment accessor for that column
   * returns.
   */
  public interface STRUCTURE {
    DateRowField ACCOUNTING_DT = new DateRowField("ACCOUNTING_DT");
    StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
    StringRowField CHECK_NBR = new StringRowField("CHECK_NBR");
    StringRowField CMPAY_ID = new StringRowField("CMPAY_ID");
    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    CurrencyRowField CURRENCY_CD = new CurrencyRowField("CURRENCY_CD");
    StringRowField CUST_ID = new StringRowField("CUST_ID");
    StringRowField EXT_BATCH_ID = new StringRowField("EXT_BATCH_ID");
    StringRowField EXT_REFERENCE_ID = new StringRowField("EXT_REFERENCE_ID");
    StringRowField EXT_SOURCE_ID = new StringRowField("EXT_SOURCE_ID");
    StringRowField EXT_TRANSMIT_ID = new StringRowField("EXT_TRANSMIT_ID");
    StringRowField MATCH_TYPE_CD = new StringRowField("MATCH_TYPE_CD");
    StringRowField MATCH_VALUE = new StringRowField("MATCH_VALUE");
    StringRowField MICR_ID = new StringRowField("MICR_ID");
    StringRowField MSG_TEXT = new StringRowField("MSG_TEXT");
    StringRowField NAME1 = new StringRowField("NAME1");
    BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
    StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");
    StringRowField TENDER_TYPE_CD = new StringRowField("TENDER_TYPE_CD");
    MoneyRowField TOT_TNDR_CTL_AMT = new MoneyRowField("TOT_TNDR_CTL_AMT");
    DateTimeRowField TRANSMIT_DTTM = new DateTimeRowField("TRANSMIT_DTTM");
    
    /**
     * The header carries only the key column CMPAY_ID, the same name Cmpayment_Id.getFieldName
     * returns.
     */
    public interface HEADER {
      StringHeaderField CMPAY_ID = new StringHeaderField("CMPAY_ID");
    }
  }


  public interface DEFAULTS {
  }


  /**
   * Final, so a subclass can't skip the cast; a non-null sourceEntity of another type raises
   * ClassCastException before any typed hook runs.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (Cmpayment)sourceEntity);
  }

  /**
   * Narrows both the new DTO and the original entity, so the typed overload receives them already
   * cast.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (Cmpayment_DTO)newDTO, (Cmpayment)originalEntity);
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (Cmpayment)targetEntity);
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (Cmpayment_DTO)newDTO);
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (Cmpayment)newEntity);
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (Cmpayment)targetEntity);
  }

  /**
   * Narrows the generic EntityId to Cmpayment_Id; an id of any other type fails this cast.
   */
  protected final Cmpayment copyEntityRoot(Cmpayment original, Map<String, Object> newIdFields, EntityId<? super Cmpayment> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (Cmpayment_Id)newId, childDefinition);
  }

  /**
   * Empty hooks; a subclass overrides these typed versions to add behavior, leaving the final
   * dispatchers unchanged.
   */
  protected void afterReadRoot(DataElement targetElement, Cmpayment sourceCmpayment) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, Cmpayment_DTO newDTO, Cmpayment originalCmpayment) {
  }

  protected void afterChangeRoot(DataElement sourceElement, Cmpayment targetCmpayment) {
  }

  protected void beforeAddRoot(DataElement sourceElement, Cmpayment_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, Cmpayment newCmpayment) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, Cmpayment targetCmpayment) {
  }

  /**
   * Default copy hands the original, the new id fields, the new id and the child definition to
   * privateCopyEntity from the base class, then casts the result back to Cmpayment.
   */
  protected Cmpayment copyEntityRoot(Cmpayment originalCmpayment, Map<String, Object> newIdFields, Cmpayment_Id newId, DataElementDefinition childDefinition) {
    return (Cmpayment)privateCopyEntity(originalCmpayment, newIdFields, newId, childDefinition);
  }
}
