/*
 * Describes the page maintenance for the ledger entity: it names the header and row fields the
 * page exchanges, and it adapts the framework's generic lifecycle callbacks to hooks typed for the
 * ledger. Each final method takes the base BusinessEntity, DataTransferObject or EntityId types,
 * casts them down to the ledger entity, DTO or id class, and forwards to an overload of the same
 * name. Those overloads do nothing by default, except copyEntityRoot, which hands off to
 * privateCopyEntity. A subclass changes read, add, change, delete or copy behaviour by overriding
 * only the typed overloads, because the bridging methods are final.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmTcsTdsLedgerMaintenance_Gen extends EntityPageMaintenance<CmTcsTdsLedger> {
  /**
   * Field constants the page uses to address values by their string keys; each constant's class
   * (string, date, date-time, money, lookup, integer, decimal) fixes the type the value is read or
   * written as.
   */
  public abstract static interface STRUCTURE {
    /**
     * The header carries only the ledger key. The row also declares its own LEDGER_ID, so the two
     * constants live in separate nested interfaces and must be qualified, as HEADER.LEDGER_ID
     * versus STRUCTURE.LEDGER_ID.
     */
    public abstract static interface HEADER {
      public static final StringHeaderField LEDGER_ID = new StringHeaderField("LEDGER_ID");
    }

    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

    public static final StringRowField ADJ_ID = new StringRowField("ADJ_ID");

    public static final DateTimeRowField BILL_CRE_DTTM = new DateTimeRowField("BILL_CRE_DTTM");

    public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");

    public static final StringRowField BILL_ID = new StringRowField("BILL_ID");

    public static final StringRowField BILL_MONTH = new StringRowField("BILL_MONTH");

    /**
     * Built with the raw LookupRowField constructor, so the BillStatusLookup type comes only from
     * the declared field type and is not checked when the constant is created.
     */
    public static final LookupRowField<BillStatusLookup> BILL_STAT_FLG = new LookupRowField("BILL_STAT_FLG");

    public static final BigIntegerRowField BILL_YEAR = new BigIntegerRowField("BILL_YEAR");

    public static final StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");

    public static final MoneyRowField CEILING_AMT = new MoneyRowField("CEILING_AMT");

    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    public static final MoneyRowField CURR_CYCLE_CHARGE = new MoneyRowField("CURR_CYCLE_CHARGE");

    public static final DateRowField END_DT = new DateRowField("END_DT");

    public static final StringRowField FINANCIAL_YEAR = new StringRowField("FINANCIAL_YEAR");

    public static final StringRowField GRP_CD = new StringRowField("GRP_CD");

    public static final StringRowField LEDGER_ID = new StringRowField("LEDGER_ID");

    public static final StringRowField PAN_CARD = new StringRowField("PAN_CARD");

    public static final StringRowField PAN_GRP_ID = new StringRowField("PAN_GRP_ID");

    public static final StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");

    public static final StringRowField SDO_ID = new StringRowField("SDO_ID");

    public static final DateRowField START_DT = new DateRowField("START_DT");

    public static final StringRowField TAN_NO = new StringRowField("TAN_NO");

    public static final MoneyRowField TDS_TCS_AMT = new MoneyRowField("TDS_TCS_AMT");

    /**
     * The charged amount is a BigDecimalRowField, while the other amounts are MoneyRowFields; this
     * matches the plain BigDecimal the DTO and entity use for this value.
     */
    public static final BigDecimalRowField TDS_TCS_CHARGED_AMT = new BigDecimalRowField("TDS_TCS_CHARGED_AMT");

    public static final StringRowField TDS_TCS_CHARGED_FLG = new StringRowField("TDS_TCS_CHARGED_FLG");

    public static final StringRowField TDS_TCS_EXEMPT_FLAG = new StringRowField("TDS_TCS_EXEMPT_FLAG");

    public static final MoneyRowField TOTAL_CUMMULATIVE_AMT = new MoneyRowField("TOTAL_CUMMULATIVE_AMT");
  }

  /**
   * Declares no defaults; the interface has no members.
   */
  public abstract static interface DEFAULTS {  }

  /**
   * Casts the entity to CmTcsTdsLedger and calls the typed overload. Passing any other entity type
   * fails with ClassCastException before the hook runs.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity)
  {
    afterReadRoot(targetElement, (CmTcsTdsLedger)sourceEntity);
  }

  /**
   * Both the incoming DTO and the entity as it stood before the change are cast, so the typed hook
   * can compare old and new values.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity)
  {
    beforeChangeRoot(sourceElement, (CmTcsTdsLedger_DTO)newDTO, (CmTcsTdsLedger)originalEntity);
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    afterChangeRoot(sourceElement, (CmTcsTdsLedger)targetEntity);
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO)
  {
    beforeAddRoot(sourceElement, (CmTcsTdsLedger_DTO)newDTO);
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity)
  {
    afterAddRoot(sourceElement, (CmTcsTdsLedger)newEntity);
  }

  /**
   * Delete bridge: the typed hook runs with the entity that is about to be removed.
   */
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    aboutToDeleteRoot(sourceElement, (CmTcsTdsLedger)targetEntity);
  }

  /**
   * Casts only the new id; the original entity is already typed through the class's generic
   * parameter. The typed overload's result is returned unchanged.
   */
  protected final CmTcsTdsLedger copyEntityRoot(CmTcsTdsLedger original, Map<String, Object> newIdFields, EntityId<? super CmTcsTdsLedger> newId, DataElementDefinition childDefinition)
  {
    return copyEntityRoot(original, newIdFields, (CmTcsTdsLedger_Id)newId, childDefinition);
  }

  /**
   * Default read hook does nothing; override it to add derived values to targetElement after the
   * entity has been read.
   */
  protected void afterReadRoot(DataElement targetElement, CmTcsTdsLedger sourceCmTcsTdsLedger)
  {
  }

  /**
   * Default hook does nothing; an override sees the proposed DTO before it is applied to the
   * original entity.
   */
  protected void beforeChangeRoot(DataElement sourceElement, CmTcsTdsLedger_DTO newDTO, CmTcsTdsLedger originalCmTcsTdsLedger)
  {
  }

  protected void afterChangeRoot(DataElement sourceElement, CmTcsTdsLedger targetCmTcsTdsLedger)
  {
  }

  protected void beforeAddRoot(DataElement sourceElement, CmTcsTdsLedger_DTO newDTO)
  {
  }

  /**
   * Default hook does nothing; an override runs once the new ledger entity exists.
   */
  protected void afterAddRoot(DataElement sourceElement, CmTcsTdsLedger newCmTcsTdsLedger)
  {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmTcsTdsLedger targetCmTcsTdsLedger)
  {
  }

  /**
   * Default copy hands the work to privateCopyEntity with the same arguments and casts its result
   * back to the ledger type; overriding this replaces the copy entirely.
   */
  protected CmTcsTdsLedger copyEntityRoot(CmTcsTdsLedger originalCmTcsTdsLedger, Map<String, Object> newIdFields, CmTcsTdsLedger_Id newId, DataElementDefinition childDefinition)
  {
    return (CmTcsTdsLedger)privateCopyEntity(originalCmTcsTdsLedger, newIdFields, newId, childDefinition);
  }
}
