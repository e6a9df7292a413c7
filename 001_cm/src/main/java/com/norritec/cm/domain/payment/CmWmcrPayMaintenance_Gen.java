/*
 * Adapts the generic EntityPageMaintenance callbacks for reading, adding, changing, deleting and
 * copying a root entity to hooks typed for CmWmcrPay. Each final callback casts its arguments and
 * forwards to a same-named overload, so a subclass overrides the typed overload and never casts
 * for itself. The typed hooks do nothing by default, except copyEntityRoot, which delegates to
 * privateCopyEntity. STRUCTURE lists row and header field constants named after the table's
 * columns.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract; CmWmcrPayMaintenance is the public concrete subclass.
 */
abstract class CmWmcrPayMaintenance_Gen extends EntityPageMaintenance<CmWmcrPay>
{
  /**
   * The cast selects the typed overload; without it the call would resolve to this same method and
   * recurse. A source entity of any other class fails with ClassCastException.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity)
  {
    afterReadRoot(targetElement, (CmWmcrPay)sourceEntity);
  }

  /**
   * Both the new DTO and the original entity are cast before forwarding; the same
   * overload-selection rule as in afterReadRoot applies.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity)
  {
    beforeChangeRoot(sourceElement, (CmWmcrPay_DTO)newDTO, (CmWmcrPay)originalEntity);
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    afterChangeRoot(sourceElement, (CmWmcrPay)targetEntity);
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO)
  {
    beforeAddRoot(sourceElement, (CmWmcrPay_DTO)newDTO);
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity)
  {
    afterAddRoot(sourceElement, (CmWmcrPay)newEntity);
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    aboutToDeleteRoot(sourceElement, (CmWmcrPay)targetEntity);
  }

  /**
   * Final, so subclasses change copying only through the typed overload; the EntityId argument is
   * narrowed to CmWmcrPay_Id, and an id of another class throws ClassCastException here.
   */
  @Override
  protected final CmWmcrPay copyEntityRoot(CmWmcrPay original, Map<String, Object> newIdFields, EntityId<? super CmWmcrPay> newId, DataElementDefinition childDefinition)
  {
    return copyEntityRoot(original, newIdFields, (CmWmcrPay_Id)newId, childDefinition);
  }

  /**
   * The typed hooks from here down to aboutToDeleteRoot are empty; override them in
   * CmWmcrPayMaintenance to add behaviour around each operation.
   */
  protected void afterReadRoot(DataElement targetElement, CmWmcrPay sourceCmWmcrPay)
  {
  }

  protected void beforeChangeRoot(DataElement sourceElement, CmWmcrPay_DTO newDTO, CmWmcrPay originalCmWmcrPay)
  {
  }

  protected void afterChangeRoot(DataElement sourceElement, CmWmcrPay targetCmWmcrPay)
  {
  }

  protected void beforeAddRoot(DataElement sourceElement, CmWmcrPay_DTO newDTO)
  {
  }

  protected void afterAddRoot(DataElement sourceElement, CmWmcrPay newCmWmcrPay)
  {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmWmcrPay targetCmWmcrPay)
  {
  }

  /**
   * The default copy passes the original, new id fields, id and child definition unchanged to
   * privateCopyEntity and casts its result back to CmWmcrPay.
   */
  protected CmWmcrPay copyEntityRoot(CmWmcrPay originalCmWmcrPay, Map<String, Object> newIdFields, CmWmcrPay_Id newId, DataElementDefinition childDefinition)
  {
    return (CmWmcrPay)privateCopyEntity(originalCmWmcrPay, newIdFields, newId, childDefinition);
  }

  /**
   * Field names follow the column names in the entity metadata, e.g. CIS_DIVISION and DIVISION, so
   * they map by column and not by the entity's Java property names.
   */
  public static abstract interface STRUCTURE
  {
    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    public static final DateTimeRowField APPROVE_DTTM = new DateTimeRowField("APPROVE_DTTM");
    public static final StringRowField APPROVE_USER_ID = new StringRowField("APPROVE_USER_ID");
    public static final StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");
    public static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
    public static final StringRowField CREATE_USER_ID = new StringRowField("CREATE_USER_ID");
    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    public static final StringRowField DIVISION = new StringRowField("DIVISION");
    public static final MoneyRowField PAY_AMT = new MoneyRowField("PAY_AMT");
    public static final DateRowField PAY_DT = new DateRowField("PAY_DT");
    public static final StringRowField PAY_EVENT_ID = new StringRowField("PAY_EVENT_ID");
    public static final StringRowField PAY_ID = new StringRowField("PAY_ID");
    /**
     * Built through the raw LookupRowField type, so its generic parameters are not checked on this
     * line.
     */
    public static final LookupRowField<PaymentStatusLookup, PaymentStatusLookup> PAY_STATUS_FLG = 
      new LookupRowField("PAY_STATUS_FLG");
    public static final DateTimeRowField REJECTION_DTTM = new DateTimeRowField("REJECTION_DTTM");
    public static final StringRowField REJECT_USER_ID = new StringRowField("REJECT_USER_ID");
    public static final StringRowField SDO_CODE = new StringRowField("SDO_CODE");
    public static final StringRowField WMCR_PAY_ID = new StringRowField("WMCR_PAY_ID");

    /**
     * Holds the key WMCR_PAY_ID as a header field, alongside the row field of the same name above.
     */
    public static abstract interface HEADER
    {
      public static final StringHeaderField WMCR_PAY_ID = new StringHeaderField(
        "WMCR_PAY_ID");
    }
  }

  /**
   * Declares no default values.
   */
  public static abstract interface DEFAULTS
  {
  }
}
