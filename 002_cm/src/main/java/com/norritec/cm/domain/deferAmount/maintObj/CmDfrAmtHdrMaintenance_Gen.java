/*
 * Adapts the framework's generic page-maintenance callbacks to the deferral header's own types.
 * Each final method casts the BusinessEntity or DataTransferObject it receives to CmDfrAmtHdr or
 * CmDfrAmtHdr_DTO, then hands off to a same-named overload that subclasses can override. Those
 * overloads do nothing by default, except copyEntityRoot, which falls back to privateCopyEntity.
 * STRUCTURE names the row fields and the header field the page carries.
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

abstract class CmDfrAmtHdrMaintenance_Gen extends EntityPageMaintenance<CmDfrAmtHdr> {

  /**
   * Each constant wraps one row field name. Its class (string, date-time or money) is the type the
   * page reads and writes for that field.
   */
  public static interface STRUCTURE {

    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

    public static final StringRowField APPROVED_USER_ID = new StringRowField("APPROVED_USER_ID");

    public static final StringRowField APPROVER_COMMENTS = new StringRowField("APPROVER_COMMENTS");

    public static final DateTimeRowField APPROV_DTTM = new DateTimeRowField("APPROV_DTTM");

    public static final StringRowField COURT_CASE_NO = new StringRowField("COURT_CASE_NO");

    public static final StringRowField CREATED_USER_ID = new StringRowField("CREATED_USER_ID");

    public static final StringRowField CREATE_COMMENTS = new StringRowField("CREATE_COMMENTS");

    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    public static final StringRowField DFR_ID = new StringRowField("DFR_ID");

    public static final StringRowField DFR_STATUS_CD = new StringRowField("DFR_STATUS_CD");

    public static final StringRowField DFR_TYPE_CD = new StringRowField("DFR_TYPE_CD");

    public static final MoneyRowField NET_DFR_AMT = new MoneyRowField("NET_DFR_AMT");

    public static final StringRowField REJECTOR_COMMENTS = new StringRowField("REJECTOR_COMMENTS");

    public static final DateTimeRowField REJECT_DTTM = new DateTimeRowField("REJECT_DTTM");

    public static final StringRowField REJECT_USER_ID = new StringRowField("REJECT_USER_ID");

    public static final StringRowField SDO_ID = new StringRowField("SDO_ID");

    /**
     * DFR_ID is declared both here as a header field and above as a row field.
     */
    public static interface HEADER {

      public static final StringHeaderField DFR_ID = new StringHeaderField("DFR_ID");

    }

  }

  public static interface DEFAULTS {

  }

  /**
   * The cast makes the call bind to the more specific CmDfrAmtHdr overload; without it, this
   * method would call itself endlessly. A source that is not a CmDfrAmtHdr raises
   * ClassCastException.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmDfrAmtHdr)sourceEntity);
  }

  /**
   * Both the new DTO and the original entity are cast before delegating, so an override sees the
   * proposed values next to the typed entity they will change.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmDfrAmtHdr_DTO)newDTO, (CmDfrAmtHdr)originalEntity);
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmDfrAmtHdr)targetEntity);
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmDfrAmtHdr_DTO)newDTO);
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmDfrAmtHdr)newEntity);
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmDfrAmtHdr)targetEntity);
  }

  /**
   * newId is cast to CmDfrAmtHdr_Id so that the typed overload below is chosen. An id of any other
   * type raises ClassCastException.
   */
  protected final CmDfrAmtHdr copyEntityRoot(CmDfrAmtHdr original, Map<String, Object> newIdFields, EntityId<? super CmDfrAmtHdr> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CmDfrAmtHdr_Id)newId, childDefinition);
  }

  /**
   * Empty hook; override it in CmDfrAmtHdrMaintenance to act after a header has been read into the
   * target element.
   */
  protected void afterReadRoot(DataElement targetElement, CmDfrAmtHdr sourceCmDfrAmtHdr) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, CmDfrAmtHdr_DTO newDTO, CmDfrAmtHdr originalCmDfrAmtHdr) {
  }

  protected void afterChangeRoot(DataElement sourceElement, CmDfrAmtHdr targetCmDfrAmtHdr) {
  }

  /**
   * Runs before an add with the DTO that will create the header, so values set on newDTO here are
   * part of the new entity.
   */
  protected void beforeAddRoot(DataElement sourceElement, CmDfrAmtHdr_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, CmDfrAmtHdr newCmDfrAmtHdr) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmDfrAmtHdr targetCmDfrAmtHdr) {
  }

  /**
   * The default copy delegates to privateCopyEntity and casts its result back to CmDfrAmtHdr.
   */
  protected CmDfrAmtHdr copyEntityRoot(CmDfrAmtHdr originalCmDfrAmtHdr, Map<String, Object> newIdFields, CmDfrAmtHdr_Id newId, DataElementDefinition childDefinition) {
    return (CmDfrAmtHdr)privateCopyEntity(originalCmDfrAmtHdr, newIdFields, newId, childDefinition);
  }
}
