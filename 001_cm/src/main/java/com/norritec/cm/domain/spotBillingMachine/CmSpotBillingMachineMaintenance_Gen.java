/*
 * Adapts the generic page-maintenance callbacks of EntityPageMaintenance to typed, overridable
 * hooks for the root entity CmSbmHdr and four child lists. Each final list callback compares the
 * incoming list name with four literal names and passes its arguments to a private adapter for the
 * matching list. The adapter casts the generic entity, DTO, id or list arguments to that list's
 * concrete types and calls a protected hook. Apart from the copy hooks, which delegate to
 * privateCopyEntity or privateCopyList, those hooks are empty. The nested STRUCTURE constants name
 * the root fields, the header field and each list's row fields by their string keys.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup;
import com.norritec.cm.api.lookup.LocTypeLookup;
import com.norritec.cm.api.lookup.MeterChangeFlagLookup;
import com.norritec.cm.api.lookup.OffSeasonFlagLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base page maintenance for the CmSbmHdr entity and its child lists, dispatching each
 * list callback to the matching typed hook.
 */
@SuppressWarnings("unused")
abstract class CmSpotBillingMachineMaintenance_Gen extends EntityPageMaintenance<CmSbmHdr> {
  
  /**
   * Typed field constants keyed by the string passed to each constructor. The top-level constants
   * are root row fields, HEADER holds the header field, and each list_ interface holds one list's
   * name and row fields. The field class chosen (string, date, date-time, decimal, integer, money
   * or lookup) fixes the Java type that code reading or writing the field works with.
   */
  public static interface STRUCTURE {
  
    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
  
    /**
     * A DateTimeRowField carries a date plus time, whereas fields such as BILLCYCLEENDDT below use
     * DateRowField and carry only a date.
     */
    public static final DateTimeRowField BATCH_DTTM = new DateTimeRowField("BATCH_DTTM");
  
    public static final DateRowField BILLCYCLEENDDT = new DateRowField("BILLCYCLEENDDT");
  
    public static final DateRowField BILLCYCLESTARTDT = new DateRowField("BILLCYCLESTARTDT");
  
    public static final BigDecimalRowField BILLING_DEMAND = new BigDecimalRowField("BILLING_DEMAND");
  
    public static final BigDecimalRowField BILLRNDDWN = new BigDecimalRowField("BILLRNDDWN");
  
    public static final BigDecimalRowField BILLRNDUP = new BigDecimalRowField("BILLRNDUP");
  
    public static final StringRowField BOOK_NO = new StringRowField("BOOK_NO");
  
    public static final StringRowField CCB_BILL_ID = new StringRowField("CCB_BILL_ID");
  
    public static final StringRowField CCB_EXT_BATCH_ID = new StringRowField("CCB_EXT_BATCH_ID");
  
    /**
     * Lookup fields use the same lookup class for both type parameters, so the value stored and
     * the value read back are both CeilingDefectiveFlgLookup values.
     */
    public static final LookupRowField<CeilingDefectiveFlgLookup, CeilingDefectiveFlgLookup> CEIL_DEFE_FLG = new LookupRowField<>("CEIL_DEFE_FLG");
  
    public static final BigDecimalRowField CEIL_UNITS_KVAH = new BigDecimalRowField("CEIL_UNITS_KVAH");
  
    public static final BigDecimalRowField CEIL_UNITS_KWH = new BigDecimalRowField("CEIL_UNITS_KWH");
  
    public static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
  
    public static final BigDecimalRowField CONTRACT_DEMAND = new BigDecimalRowField("CONTRACT_DEMAND");
  
    public static final StringRowField DIVISION = new StringRowField("DIVISION");
  
    public static final StringRowField DTCODE = new StringRowField("DTCODE");
  
    public static final StringRowField EMP_CLASS = new StringRowField("EMP_CLASS");
  
    public static final StringRowField FIRST_BILL = new StringRowField("FIRST_BILL");
  
    public static final StringRowField GROUP_CD = new StringRowField("GROUP_CD");
  
    public static final StringRowField GROUP_ID = new StringRowField("GROUP_ID");
  
    public static final DateTimeRowField IMPORT_DTTM = new DateTimeRowField("IMPORT_DTTM");
  
    public static final StringRowField K_NO = new StringRowField("K_NO");
  
    public static final LookupRowField<LocTypeLookup, LocTypeLookup> LOCTYPE = new LookupRowField<>("LOCTYPE");
  
    public static final StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");
  
    public static final LookupRowField<MeterChangeFlagLookup, MeterChangeFlagLookup> MTRCHANGEFLG = new LookupRowField<>("MTRCHANGEFLG");
  
    public static final BigDecimalRowField MTRCHGTOTUNITS = new BigDecimalRowField("MTRCHGTOTUNITS");
  
    public static final StringRowField MULTIPLESPS = new StringRowField("MULTIPLESPS");
  
    public static final StringRowField MULTIPLEUTILITY = new StringRowField("MULTIPLEUTILITY");
  
    /**
     * BigIntegerRowField holds whole numbers, unlike the BigDecimalRowField quantities around it,
     * which can hold fractions.
     */
    public static final BigIntegerRowField NO_OF_MONTHS = new BigIntegerRowField("NO_OF_MONTHS");
  
    public static final BigDecimalRowField OFFSESNDECMD = new BigDecimalRowField("OFFSESNDECMD");
  
    public static final LookupRowField<OffSeasonFlagLookup, OffSeasonFlagLookup> OFF_SEASON_FLG = new LookupRowField<>("OFF_SEASON_FLG");
  
    public static final StringRowField PAYBYCASH = new StringRowField("PAYBYCASH");
  
    public static final StringRowField PREV_CCB_BILL_ID = new StringRowField("PREV_CCB_BILL_ID");
  
    public static final BigIntegerRowField PWR_LOOM_NO = new BigIntegerRowField("PWR_LOOM_NO");
  
    public static final StringRowField ROUTE_CD = new StringRowField("ROUTE_CD");
  
    public static final StringRowField SA_ID = new StringRowField("SA_ID");
  
    /**
     * MoneyRowField is used for amounts, while quantities such as BILLING_DEMAND above are plain
     * BigDecimalRowField values.
     */
    public static final MoneyRowField SBM_BILL_ARR_AMT = new MoneyRowField("SBM_BILL_ARR_AMT");
  
    public static final MoneyRowField SBM_BILL_CURR_AMT = new MoneyRowField("SBM_BILL_CURR_AMT");
  
    public static final DateTimeRowField SBM_BILL_DTTM = new DateTimeRowField("SBM_BILL_DTTM");
  
    public static final DateRowField SBM_BILL_FR_DT = new DateRowField("SBM_BILL_FR_DT");
  
    /**
     * The same "SBM_BILL_ID" key also appears as a header field in HEADER and as a row field in
     * each of the four lists.
     */
    public static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");
  
    public static final DateRowField SBM_BILL_TO_DT = new DateRowField("SBM_BILL_TO_DT");
  
    public static final MoneyRowField SBM_TOT_BILL_AMT = new MoneyRowField("SBM_TOT_BILL_AMT");
  
    public static final StringRowField SBM_USER_ID = new StringRowField("SBM_USER_ID");
  
    public static final StringRowField SCNO = new StringRowField("SCNO");
  
    public static final StringRowField SDO = new StringRowField("SDO");
  
    public static final StringRowField SEASON_BEN_ALLOW = new StringRowField("SEASON_BEN_ALLOW");
  
    public static final BigIntegerRowField SEASON_BEN_VIOL_CNT = new BigIntegerRowField("SEASON_BEN_VIOL_CNT");
  
    public static final StringRowField SP_ID = new StringRowField("SP_ID");
  
    public static final StringRowField STCODE = new StringRowField("STCODE");
  
    public static final StringRowField TARIFF_CATEG = new StringRowField("TARIFF_CATEG");
  
    public static final DateRowField TEMPDISDT = new DateRowField("TEMPDISDT");
  
    public static final StringRowField TEMPDISFLG = new StringRowField("TEMPDISFLG");
  
    public static final DateRowField TEMPRECDT = new DateRowField("TEMPRECDT");
  
    public static final BigDecimalRowField TOT_SL_BHP = new BigDecimalRowField("TOT_SL_BHP");
  
    public static final BigDecimalRowField TOT_SL_KVA = new BigDecimalRowField("TOT_SL_KVA");
  
    public static final BigDecimalRowField TOT_SL_KW = new BigDecimalRowField("TOT_SL_KW");
  
    public static final DateTimeRowField UPLOAD_DTTM = new DateTimeRowField("UPLOAD_DTTM");
  
    /**
     * Header-level fields, distinct from the row fields above even where the key string is the
     * same; here SBM_BILL_ID is a StringHeaderField rather than a StringRowField.
     */
    public static interface HEADER {

      public static final StringHeaderField SBM_BILL_ID = new StringHeaderField("SBM_BILL_ID");

    }
  
    /**
     * Fields of the CM_SBM_BILL_DTLS list, whose entities are CmSbmBillDtl rows held by the root
     * CmSbmHdr according to the casts below. The name constant's string must equal the literal
     * used in the dispatch methods; if the two differ, a callback for this list matches no branch
     * and goes to invalidList.
     */
    public static interface list_CM_SBM_BILL_DTLS {

      /**
       * ServiceListConstant that identifies the list. The same text appears as a literal in every
       * dispatcher below.
       */
      public static final ServiceListConstant name = new ServiceListConstant("CM_SBM_BILL_DTLS");

      public static final MoneyRowField ADJ_AFT_LAST_BILL = new MoneyRowField("ADJ_AFT_LAST_BILL");

      public static final MoneyRowField ARREAR_CUR_YR = new MoneyRowField("ARREAR_CUR_YR");

      public static final MoneyRowField ARREAR_LAST_BILL = new MoneyRowField("ARREAR_LAST_BILL");

      public static final MoneyRowField ARREAR_PREV_YR = new MoneyRowField("ARREAR_PREV_YR");

      public static final MoneyRowField CEILING_LIMIT_AMT = new MoneyRowField("CEILING_LIMIT_AMT");

      public static final MoneyRowField CORR_AFT_LAST_BILL = new MoneyRowField("CORR_AFT_LAST_BILL");

      public static final MoneyRowField DEMAND_CHG_AMT = new MoneyRowField("DEMAND_CHG_AMT");

      public static final MoneyRowField ENERGY_CHG_AMT = new MoneyRowField("ENERGY_CHG_AMT");

      public static final MoneyRowField FIXED_CHG_AMT = new MoneyRowField("FIXED_CHG_AMT");

      public static final MoneyRowField LPC_AMT = new MoneyRowField("LPC_AMT");

      public static final MoneyRowField LPC_CUR_AMT = new MoneyRowField("LPC_CUR_AMT");

      public static final MoneyRowField LPC_PREV_AMT = new MoneyRowField("LPC_PREV_AMT");

      public static final BigDecimalRowField LPC_RATE = new BigDecimalRowField("LPC_RATE");

      public static final MoneyRowField MAINT_CHG_AMT = new MoneyRowField("MAINT_CHG_AMT");

      public static final MoneyRowField MIN_CHG_AMT = new MoneyRowField("MIN_CHG_AMT");

      public static final MoneyRowField NSF_AFT_LAST_BILL = new MoneyRowField("NSF_AFT_LAST_BILL");

      public static final MoneyRowField OTHER_BSEG_AMT = new MoneyRowField("OTHER_BSEG_AMT");

      public static final MoneyRowField PAY_AFT_LAST_BILL = new MoneyRowField("PAY_AFT_LAST_BILL");

      public static final MoneyRowField PENALTY_MD_AMT = new MoneyRowField("PENALTY_MD_AMT");

      public static final MoneyRowField PENALTY_PF_AMT = new MoneyRowField("PENALTY_PF_AMT");

      public static final MoneyRowField PENALTY_PL_AMT = new MoneyRowField("PENALTY_PL_AMT");

      public static final MoneyRowField PROV_BILL_CANCEL_AMT = new MoneyRowField("PROV_BILL_CANCEL_AMT");

      /**
       * Declared as BigDecimalRowField, so its value is handled as a plain decimal and not as a
       * money value like the other amount fields in this list.
       */
      public static final BigDecimalRowField PWR_LOOM_CHG_AMT = new BigDecimalRowField("PWR_LOOM_CHG_AMT");

      public static final MoneyRowField REBATE_EMP_AMT = new MoneyRowField("REBATE_EMP_AMT");

      public static final MoneyRowField REBATE_LF_AMT = new MoneyRowField("REBATE_LF_AMT");

      public static final MoneyRowField REBATE_PWL_AMT = new MoneyRowField("REBATE_PWL_AMT");

      public static final MoneyRowField REBATE_RUR_AMT = new MoneyRowField("REBATE_RUR_AMT");

      public static final MoneyRowField SBMLPC_AMT = new MoneyRowField("SBMLPC_AMT");

      public static final MoneyRowField SBMLPC_CUR_AMT = new MoneyRowField("SBMLPC_CUR_AMT");

      public static final MoneyRowField SBMLPC_PREV_AMT = new MoneyRowField("SBMLPC_PREV_AMT");

      public static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      /**
       * Lookup field typed by StatusOfSbmBillLookup. The same key and lookup type recur in
       * list_CM_SBM_MTR_HDRS and list_CM_SBM_PAY_DTLS.
       */
      public static final LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup> STATUS_SBM_FLG = new LookupRowField<>("STATUS_SBM_FLG");

      public static final MoneyRowField TAX_AMT = new MoneyRowField("TAX_AMT");

      public static final BigDecimalRowField TOT_AVG_EST_AMT = new BigDecimalRowField("TOT_AVG_EST_AMT");

      public static final BigDecimalRowField TOT_PROV_EST_AMT = new BigDecimalRowField("TOT_PROV_EST_AMT");

    }
  
    /**
     * Fields of the CM_SBM_MTR_DTLS list. The casts below show that its owner is a CmSbmMtrHdr, a
     * row of CM_SBM_MTR_HDRS, and not the root CmSbmHdr, so these rows sit one level deeper than
     * the other lists.
     */
    public static interface list_CM_SBM_MTR_DTLS {

      public static final ServiceListConstant name = new ServiceListConstant("CM_SBM_MTR_DTLS");

      public static final BigDecimalRowField AVGEST_UNITSKVAH = new BigDecimalRowField("AVGEST_UNITSKVAH");

      public static final BigDecimalRowField CUR_MR = new BigDecimalRowField("CUR_MR");

      public static final StringRowField MTR_BDG_NO = new StringRowField("MTR_BDG_NO");

      public static final BigDecimalRowField PRE_MR = new BigDecimalRowField("PRE_MR");

      public static final BigDecimalRowField PROVEST_UNITSKVAH = new BigDecimalRowField("PROVEST_UNITSKVAH");

      public static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      /**
       * SBM_MR_ID has the same key and integer type here as in list_CM_SBM_MTR_HDRS.
       */
      public static final BigIntegerRowField SBM_MR_ID = new BigIntegerRowField("SBM_MR_ID");

      public static final BigIntegerRowField SEQ_NO = new BigIntegerRowField("SEQ_NO");

      public static final StringRowField UOM = new StringRowField("UOM");

    }
  
    /**
     * Fields of the CM_SBM_MTR_HDRS list, whose CmSbmMtrHdr entities are held by the root CmSbmHdr
     * and in turn own the CM_SBM_MTR_DTLS rows.
     */
    public static interface list_CM_SBM_MTR_HDRS {

      public static final ServiceListConstant name = new ServiceListConstant("CM_SBM_MTR_HDRS");

      public static final BigDecimalRowField BILLED_UNITS = new BigDecimalRowField("BILLED_UNITS");

      public static final StringRowField BILLED_UOM = new StringRowField("BILLED_UOM");

      public static final StringRowField CCB_MR_ID = new StringRowField("CCB_MR_ID");

      public static final StringRowField LASTMTRCHGMRREMARK = new StringRowField("LASTMTRCHGMRREMARK");

      public static final BigDecimalRowField MTRCHGAVGMD = new BigDecimalRowField("MTRCHGAVGMD");

      public static final BigDecimalRowField MTRCHG_TOTUNITS_KVAH = new BigDecimalRowField("MTRCHG_TOTUNITS_KVAH");

      public static final DateTimeRowField MTRREMOVALDTTM = new DateTimeRowField("MTRREMOVALDTTM");

      public static final StringRowField MTRSRLNO = new StringRowField("MTRSRLNO");

      public static final StringRowField MTR_BDG_NO = new StringRowField("MTR_BDG_NO");

      public static final DateTimeRowField MTR_READ_DTTM = new DateTimeRowField("MTR_READ_DTTM");

      public static final StringRowField PREVMTR_STATUS = new StringRowField("PREVMTR_STATUS");

      public static final StringRowField PREV_MR_REMARK = new StringRowField("PREV_MR_REMARK");

      public static final DateRowField PREV_READ_DATE = new DateRowField("PREV_READ_DATE");

      public static final StringRowField SBMMTR_STATUS = new StringRowField("SBMMTR_STATUS");

      public static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      public static final BigIntegerRowField SBM_MR_ID = new BigIntegerRowField("SBM_MR_ID");

      public static final LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup> STATUS_SBM_FLG = new LookupRowField<>("STATUS_SBM_FLG");

      public static final BigDecimalRowField TOT_AVGESTUNITS_KVAH = new BigDecimalRowField("TOT_AVGESTUNITS_KVAH");

      public static final BigDecimalRowField TOT_PROVESTUNITS_KVAH = new BigDecimalRowField("TOT_PROVESTUNITS_KVAH");

    }
  
    /**
     * Fields of the CM_SBM_PAY_DTLS list, whose CmSbmPayDtl entities are held by the root
     * CmSbmHdr.
     */
    public static interface list_CM_SBM_PAY_DTLS {

      public static final ServiceListConstant name = new ServiceListConstant("CM_SBM_PAY_DTLS");

      public static final StringRowField BILLBASIS = new StringRowField("BILLBASIS");

      public static final DateRowField CHECK_DT = new DateRowField("CHECK_DT");

      public static final StringRowField CHECK_NO = new StringRowField("CHECK_NO");

      public static final StringRowField CHQ_BANK = new StringRowField("CHQ_BANK");

      public static final StringRowField CHQ_MICRID = new StringRowField("CHQ_MICRID");

      public static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      public static final MoneyRowField SBM_PAY_AMT = new MoneyRowField("SBM_PAY_AMT");

      public static final DateTimeRowField SBM_PAY_DTTM = new DateTimeRowField("SBM_PAY_DTTM");

      public static final StringRowField SBM_PAY_ID = new StringRowField("SBM_PAY_ID");

      public static final StringRowField SBM_USER_ID = new StringRowField("SBM_USER_ID");

      public static final LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup> STATUS_SBM_FLG = new LookupRowField<>("STATUS_SBM_FLG");

    }
  
  }
  
  /**
   * Declares no default values, so nothing in this class supplies field defaults.
   */
  public static interface DEFAULTS {

  }
  
  /**
   * Final, so subclasses cannot override it and must override the typed overload instead. The cast
   * to CmSbmHdr throws ClassCastException if the framework ever passes another entity type.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmSbmHdr)sourceEntity);
  }
  
  /**
   * Narrows both the DTO and the original entity before the root is changed. A subclass can
   * inspect or adjust the new CmSbmHdr_DTO against the stored entity in the typed hook.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmSbmHdr_DTO)newDTO, (CmSbmHdr)originalEntity);
  }
  
  /**
   * Runs after the root change, passing the updated entity as CmSbmHdr.
   */
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmSbmHdr)targetEntity);
  }
  
  /**
   * Runs before a root is added. Only the DTO exists at this point, so no entity is passed.
   */
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmSbmHdr_DTO)newDTO);
  }
  
  /**
   * Runs after the root entity has been created from the DTO.
   */
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmSbmHdr)newEntity);
  }
  
  /**
   * Runs before the root is deleted, with the entity still available for checks.
   */
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmSbmHdr)targetEntity);
  }
  
  /**
   * Overrides the base copy of the root and narrows the generic EntityId to CmSbmHdr_Id so the
   * typed overload receives the concrete id class.
   */
  @Override
  protected final CmSbmHdr copyEntityRoot(CmSbmHdr original, Map<String, Object> newIdFields, EntityId<? super CmSbmHdr> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CmSbmHdr_Id)newId, childDefinition);
  }
  
  /**
   * Empty hook that subclasses override. By default, reading the root adds nothing to the target
   * element.
   */
  protected void afterReadRoot(DataElement targetElement, CmSbmHdr sourceCmSbmHdr) {
  }
  
  /**
   * Empty hook. Leaving it unoverridden applies the change with no extra validation or adjustment.
   */
  protected void beforeChangeRoot(DataElement sourceElement, CmSbmHdr_DTO newDTO, CmSbmHdr originalCmSbmHdr) {
  }
  
  /**
   * Empty hook that runs once the root change has been applied.
   */
  protected void afterChangeRoot(DataElement sourceElement, CmSbmHdr targetCmSbmHdr) {
  }
  
  /**
   * Empty hook for a new root DTO before the entity is created.
   */
  protected void beforeAddRoot(DataElement sourceElement, CmSbmHdr_DTO newDTO) {
  }
  
  /**
   * Empty hook for the newly added root entity.
   */
  protected void afterAddRoot(DataElement sourceElement, CmSbmHdr newCmSbmHdr) {
  }
  
  /**
   * Empty hook run before the root entity is deleted.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, CmSbmHdr targetCmSbmHdr) {
  }
  
  /**
   * The default copy delegates to the inherited privateCopyEntity. A subclass that overrides this
   * replaces that behaviour, so it must either return a copy itself or call super.
   */
  protected CmSbmHdr copyEntityRoot(CmSbmHdr originalCmSbmHdr, Map<String, Object> newIdFields, CmSbmHdr_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCmSbmHdr, newIdFields, newId, childDefinition);
  }
  
  /**
   * Compares listName against the four literals with "literal".equals(listName), so a null
   * listName matches nothing and reaches invalidList instead of throwing here. For
   * "CM_SBM_MTR_HDRS", the first two checks fail and the third calls
   * afterPopulateElement_CM_SBM_MTR_HDRS and returns.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      afterPopulateElement_CM_SBM_BILL_DTLS(targetElement, sourceEntity);
      // Each branch returns after its adapter, which keeps a matched name from falling through to
      // invalidList.
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      afterPopulateElement_CM_SBM_MTR_DTLS(targetElement, sourceEntity);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      afterPopulateElement_CM_SBM_MTR_HDRS(targetElement, sourceEntity);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      afterPopulateElement_CM_SBM_PAY_DTLS(targetElement, sourceEntity);
      return;
    }
    // Reached only when listName equals none of the four names, including when it is null.
    invalidList(listName);
  }
  
  /**
   * Same four-way dispatch for a row about to change. The DTO holds the new values, and
   * originalEntity is the stored row they replace.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      beforeChangeElement_CM_SBM_BILL_DTLS(element, sourceDto, originalEntity);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      beforeChangeElement_CM_SBM_MTR_DTLS(element, sourceDto, originalEntity);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      beforeChangeElement_CM_SBM_MTR_HDRS(element, sourceDto, originalEntity);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      beforeChangeElement_CM_SBM_PAY_DTLS(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Dispatches the pre-add callback for a new row. Only its DTO exists yet, so no entity is
   * passed.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      beforeAddElement_CM_SBM_BILL_DTLS(sourceElement, newDto);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      beforeAddElement_CM_SBM_MTR_DTLS(sourceElement, newDto);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      beforeAddElement_CM_SBM_MTR_HDRS(sourceElement, newDto);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      beforeAddElement_CM_SBM_PAY_DTLS(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Dispatches the post-change callback with the updated row entity.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      afterChangeElement_CM_SBM_BILL_DTLS(element, entity);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      afterChangeElement_CM_SBM_MTR_DTLS(element, entity);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      afterChangeElement_CM_SBM_MTR_HDRS(element, entity);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      afterChangeElement_CM_SBM_PAY_DTLS(element, entity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Dispatches the post-add callback with the entity created for the new row.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      afterAddElement_CM_SBM_BILL_DTLS(sourceElement, targetEntity);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      afterAddElement_CM_SBM_MTR_DTLS(sourceElement, targetEntity);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      afterAddElement_CM_SBM_MTR_HDRS(sourceElement, targetEntity);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      afterAddElement_CM_SBM_PAY_DTLS(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Dispatches the pre-delete callback. Only the row's EntityId is passed, so typed hooks receive
   * an id and not a loaded entity.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      aboutToDeleteElement_CM_SBM_BILL_DTLS(sourceElement, targetId);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      aboutToDeleteElement_CM_SBM_MTR_DTLS(sourceElement, targetId);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      aboutToDeleteElement_CM_SBM_MTR_HDRS(sourceElement, targetId);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      aboutToDeleteElement_CM_SBM_PAY_DTLS(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Dispatches after a whole list has been filled. The adapters cast sourceListParent to the
   * list's owner, which is CmSbmMtrHdr for CM_SBM_MTR_DTLS and CmSbmHdr for the other three lists.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      afterPopulateList_CM_SBM_BILL_DTLS(targetList, sourceList, sourceListParent);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      afterPopulateList_CM_SBM_MTR_DTLS(targetList, sourceList, sourceListParent);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      afterPopulateList_CM_SBM_MTR_HDRS(targetList, sourceList, sourceListParent);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      afterPopulateList_CM_SBM_PAY_DTLS(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Dispatches so the typed hook can bind parameters on the query that reads the list's rows. Each
   * typed hook is empty, so nothing extra is bound unless a subclass overrides it.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      bindListQuery_CM_SBM_BILL_DTLS(query, parentEntity);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      bindListQuery_CM_SBM_MTR_DTLS(query, parentEntity);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      bindListQuery_CM_SBM_MTR_HDRS(query, parentEntity);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      bindListQuery_CM_SBM_PAY_DTLS(query, parentEntity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Dispatches the copy of one child list from originalOwner to newOwner. parentIdFields carries
   * the new parent's id values for the copied rows.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      copyList_CM_SBM_BILL_DTLS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      copyList_CM_SBM_MTR_DTLS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      copyList_CM_SBM_MTR_HDRS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      copyList_CM_SBM_PAY_DTLS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Generic over the entity type E and returns the typed copy for the named list. The typed
   * adapters cast their result back to E.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      return copyEntity_CM_SBM_BILL_DTLS(original, newIdFields, newId, childDefinition);
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      return copyEntity_CM_SBM_MTR_DTLS(original, newIdFields, newId, childDefinition);
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      return copyEntity_CM_SBM_MTR_HDRS(original, newIdFields, newId, childDefinition);
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      return copyEntity_CM_SBM_PAY_DTLS(original, newIdFields, newId, childDefinition);
    }
    // If invalidList returns normally instead of throwing, the caller receives null.
    invalidList(listName);
    return null;
  }
  
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      afterSaveList_CM_SBM_BILL_DTLS(sourceList, entityList, parentEntity);
      return;
    }
    if ("CM_SBM_MTR_DTLS".equals(listName)) {
      afterSaveList_CM_SBM_MTR_DTLS(sourceList, entityList, parentEntity);
      return;
    }
    if ("CM_SBM_MTR_HDRS".equals(listName)) {
      afterSaveList_CM_SBM_MTR_HDRS(sourceList, entityList, parentEntity);
      return;
    }
    if ("CM_SBM_PAY_DTLS".equals(listName)) {
      afterSaveList_CM_SBM_PAY_DTLS(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }
  
  /**
   * Passes every list name straight to invalidList, whatever the name. No list of this page is
   * ever created through this path.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    // The name comes from the ItemList itself, because this callback has no listName parameter.
    invalidList(listName);
  }
  
  /**
   * Like createList, sends every list name to invalidList, so none of the four lists is saved
   * through this callback.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }
  
  /**
   * Narrows the framework's SimpleEntityList to CmSbmHdrCmSbmBillDtls and the parent to CmSbmHdr
   * before calling the typed overload.
   */
  private void afterPopulateList_CM_SBM_BILL_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CM_SBM_BILL_DTLS(targetList, (CmSbmHdrCmSbmBillDtls)sourceList, (CmSbmHdr)sourceListParent);
  }
  
  /**
   * Empty hook for adjusting the filled item list, for example its elements, once all
   * CM_SBM_BILL_DTLS rows are loaded.
   */
  protected void afterPopulateList_CM_SBM_BILL_DTLS(ItemList<DataElement> targetList, CmSbmHdrCmSbmBillDtls cmSbmBillDtls, CmSbmHdr sourceCmSbmHdr) {
  }
  
  /**
   * Casts both owners to CmSbmHdr. A different owner type raises ClassCastException here.
   */
  private void copyList_CM_SBM_BILL_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_SBM_BILL_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
  }
  
  /**
   * The default delegates to the inherited privateCopyList. Overriding without calling super
   * leaves this list uncopied.
   */
  protected void copyList_CM_SBM_BILL_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * Narrows the row entity to CmSbmBillDtl for the typed populate hook.
   */
  private void afterPopulateElement_CM_SBM_BILL_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CM_SBM_BILL_DTLS(targetElement, (CmSbmBillDtl)sourceEntity);
  }
  
  /**
   * Narrows the changed DTO and the original row to their CmSbmBillDtl types.
   */
  private void beforeChangeElement_CM_SBM_BILL_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl_DTO)changedDto, (CmSbmBillDtl)originalEntity);
  }
  
  private void beforeAddElement_CM_SBM_BILL_DTLS(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl_DTO)newDto);
  }
  
  private void afterChangeElement_CM_SBM_BILL_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl)targetEntity);
  }
  
  private void afterAddElement_CM_SBM_BILL_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl)targetEntity);
  }
  
  /**
   * The final cast to E is unchecked because generics are erased at runtime. Its correctness rests
   * on the dispatcher calling this only for CM_SBM_BILL_DTLS, where E is CmSbmBillDtl.
   */
  private <E extends BusinessEntity> E copyEntity_CM_SBM_BILL_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E)copyEntity_CM_SBM_BILL_DTLS((CmSbmBillDtl)original, newIdFields, (CmSbmBillDtl_Id)newId, childDefinition);
  }
  
  /**
   * Empty hook for adding values to a row's element after it has been populated from the entity.
   */
  protected void afterPopulateElement_CM_SBM_BILL_DTLS(DataElement targetDataElement, CmSbmBillDtl sourceCmSbmBillDtl) {
  }
  
  /**
   * Empty hook that sees the changed DTO together with the original row before the change applies.
   */
  protected void beforeChangeElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl_DTO changedDTO, CmSbmBillDtl originalCmSbmBillDtl) {
  }
  
  /**
   * Empty hook for a new row's DTO before the entity is created.
   */
  protected void beforeAddElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl_DTO newCmSbmBillDtlDTO) {
  }
  
  protected void afterChangeElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl targetCmSbmBillDtl) {
  }
  
  protected void afterAddElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl targetCmSbmBillDtl) {
  }
  
  /**
   * The default row copy delegates to the inherited privateCopyEntity with the caller's new id
   * fields and id.
   */
  protected CmSbmBillDtl copyEntity_CM_SBM_BILL_DTLS(CmSbmBillDtl originalCmSbmBillDtl, Map<String, Object> newIdFields, CmSbmBillDtl_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCmSbmBillDtl, newIdFields, newId, childDefinition);
  }
  
  /**
   * Narrows the generic EntityId to CmSbmBillDtl_Id. A different id class raises
   * ClassCastException.
   */
  private void aboutToDeleteElement_CM_SBM_BILL_DTLS(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl_Id)targetId);
  }
  
  /**
   * Empty hook that receives only the row id, so a subclass must fetch the entity itself if it
   * needs its fields.
   */
  protected void aboutToDeleteElement_CM_SBM_BILL_DTLS(DataElement sourceElement, CmSbmBillDtl_Id targetCmSbmBillDtlId) {
  }
  
  private void bindListQuery_CM_SBM_BILL_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_SBM_BILL_DTLS(query, (CmSbmHdr)parentEntity);
  }
  
  /**
   * Empty by default, so the list query runs with no extra bindings.
   */
  protected void bindListQuery_CM_SBM_BILL_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr) {
  }
  
  private void afterSaveList_CM_SBM_BILL_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Narrows the saved entity list and its parent before the typed post-save hook.
    afterSaveList_CM_SBM_BILL_DTLS(sourceList, (CmSbmHdrCmSbmBillDtls)entityList, (CmSbmHdr)parentEntity);
  }
  
  /**
   * Empty hook run after the CM_SBM_BILL_DTLS list has been saved.
   */
  protected void afterSaveList_CM_SBM_BILL_DTLS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmBillDtls cmSbmBillDtls, CmSbmHdr parentCmSbmHdr) {
  }
  
  /**
   * The parent here is cast to CmSbmMtrHdr, not CmSbmHdr, because this list hangs below the meter
   * header rows.
   */
  private void afterPopulateList_CM_SBM_MTR_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CM_SBM_MTR_DTLS(targetList, (CmSbmMtrHdrCmSbmMtrDtls)sourceList, (CmSbmMtrHdr)sourceListParent);
  }
  
  /**
   * Empty hook with the filled CM_SBM_MTR_DTLS items and their owning CmSbmMtrHdr.
   */
  protected void afterPopulateList_CM_SBM_MTR_DTLS(ItemList<DataElement> targetList, CmSbmMtrHdrCmSbmMtrDtls cmSbmMtrDtls, CmSbmMtrHdr sourceCmSbmMtrHdr) {
  }
  
  private void copyList_CM_SBM_MTR_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // Both owners are meter headers. Copying a meter header's rows therefore takes this path with
    // CmSbmMtrHdr owners.
    copyList_CM_SBM_MTR_DTLS((CmSbmMtrHdr)originalOwner, (CmSbmMtrHdr)newOwner, parentIdFields, listDef);
  }
  
  protected void copyList_CM_SBM_MTR_DTLS(CmSbmMtrHdr originalOwner, CmSbmMtrHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copy uses privateCopyList, like the other lists.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_CM_SBM_MTR_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CM_SBM_MTR_DTLS(targetElement, (CmSbmMtrDtl)sourceEntity);
  }
  
  private void beforeChangeElement_CM_SBM_MTR_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl_DTO)changedDto, (CmSbmMtrDtl)originalEntity);
  }
  
  private void beforeAddElement_CM_SBM_MTR_DTLS(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl_DTO)newDto);
  }
  
  private void afterChangeElement_CM_SBM_MTR_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl)targetEntity);
  }
  
  private void afterAddElement_CM_SBM_MTR_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl)targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_CM_SBM_MTR_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // Unchecked cast back to E, which holds only while the dispatcher maps CM_SBM_MTR_DTLS to
    // CmSbmMtrDtl entities.
    return (E)copyEntity_CM_SBM_MTR_DTLS((CmSbmMtrDtl)original, newIdFields, (CmSbmMtrDtl_Id)newId, childDefinition);
  }
  
  protected void afterPopulateElement_CM_SBM_MTR_DTLS(DataElement targetDataElement, CmSbmMtrDtl sourceCmSbmMtrDtl) {
  }
  
  protected void beforeChangeElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl_DTO changedDTO, CmSbmMtrDtl originalCmSbmMtrDtl) {
  }
  
  protected void beforeAddElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl_DTO newCmSbmMtrDtlDTO) {
  }
  
  protected void afterChangeElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl targetCmSbmMtrDtl) {
  }
  
  protected void afterAddElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl targetCmSbmMtrDtl) {
  }
  
  protected CmSbmMtrDtl copyEntity_CM_SBM_MTR_DTLS(CmSbmMtrDtl originalCmSbmMtrDtl, Map<String, Object> newIdFields, CmSbmMtrDtl_Id newId, DataElementDefinition childDefinition) {
    // The default copies the detail row with privateCopyEntity.
    return privateCopyEntity(originalCmSbmMtrDtl, newIdFields, newId, childDefinition);
  }
  
  private void aboutToDeleteElement_CM_SBM_MTR_DTLS(DataElement sourceElement, EntityId targetId) {
    // Narrows the id to CmSbmMtrDtl_Id before the typed pre-delete hook.
    aboutToDeleteElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl_Id)targetId);
  }
  
  protected void aboutToDeleteElement_CM_SBM_MTR_DTLS(DataElement sourceElement, CmSbmMtrDtl_Id targetCmSbmMtrDtlId) {
  }
  
  private void bindListQuery_CM_SBM_MTR_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    // The query parent is the owning CmSbmMtrHdr, so a binding written in the typed hook refers to
    // that meter header.
    bindListQuery_CM_SBM_MTR_DTLS(query, (CmSbmMtrHdr)parentEntity);
  }
  
  /**
   * Empty by default, so no extra query bindings are added.
   */
  protected void bindListQuery_CM_SBM_MTR_DTLS(BindableQuery query, CmSbmMtrHdr parentCmSbmMtrHdr) {
  }
  
  private void afterSaveList_CM_SBM_MTR_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Casts the saved list to CmSbmMtrHdrCmSbmMtrDtls and the parent to CmSbmMtrHdr.
    afterSaveList_CM_SBM_MTR_DTLS(sourceList, (CmSbmMtrHdrCmSbmMtrDtls)entityList, (CmSbmMtrHdr)parentEntity);
  }
  
  protected void afterSaveList_CM_SBM_MTR_DTLS(ItemList<DataElement> sourceList, CmSbmMtrHdrCmSbmMtrDtls cmSbmMtrDtls, CmSbmMtrHdr parentCmSbmMtrHdr) {
  }
  
  private void afterPopulateList_CM_SBM_MTR_HDRS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // Casts to CmSbmHdrCmSbmMtrHdrs under the root CmSbmHdr; each CmSbmMtrHdr in it owns its own
    // CM_SBM_MTR_DTLS list.
    afterPopulateList_CM_SBM_MTR_HDRS(targetList, (CmSbmHdrCmSbmMtrHdrs)sourceList, (CmSbmHdr)sourceListParent);
  }
  
  /**
   * Empty hook with the filled meter header items and the root.
   */
  protected void afterPopulateList_CM_SBM_MTR_HDRS(ItemList<DataElement> targetList, CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrs, CmSbmHdr sourceCmSbmHdr) {
  }
  
  private void copyList_CM_SBM_MTR_HDRS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_SBM_MTR_HDRS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
  }
  
  protected void copyList_CM_SBM_MTR_HDRS(CmSbmHdr originalOwner, CmSbmHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default delegates to privateCopyList for the meter header rows.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_CM_SBM_MTR_HDRS(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CM_SBM_MTR_HDRS(targetElement, (CmSbmMtrHdr)sourceEntity);
  }
  
  private void beforeChangeElement_CM_SBM_MTR_HDRS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr_DTO)changedDto, (CmSbmMtrHdr)originalEntity);
  }
  
  private void beforeAddElement_CM_SBM_MTR_HDRS(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr_DTO)newDto);
  }
  
  private void afterChangeElement_CM_SBM_MTR_HDRS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr)targetEntity);
  }
  
  private void afterAddElement_CM_SBM_MTR_HDRS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr)targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_CM_SBM_MTR_HDRS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // Unchecked cast back to E, which is correct only for CmSbmMtrHdr under this list name.
    return (E)copyEntity_CM_SBM_MTR_HDRS((CmSbmMtrHdr)original, newIdFields, (CmSbmMtrHdr_Id)newId, childDefinition);
  }
  
  protected void afterPopulateElement_CM_SBM_MTR_HDRS(DataElement targetDataElement, CmSbmMtrHdr sourceCmSbmMtrHdr) {
  }
  
  protected void beforeChangeElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr_DTO changedDTO, CmSbmMtrHdr originalCmSbmMtrHdr) {
  }
  
  protected void beforeAddElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr_DTO newCmSbmMtrHdrDTO) {
  }
  
  protected void afterChangeElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr targetCmSbmMtrHdr) {
  }
  
  protected void afterAddElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr targetCmSbmMtrHdr) {
  }
  
  protected CmSbmMtrHdr copyEntity_CM_SBM_MTR_HDRS(CmSbmMtrHdr originalCmSbmMtrHdr, Map<String, Object> newIdFields, CmSbmMtrHdr_Id newId, DataElementDefinition childDefinition) {
    // The default copies a meter header with privateCopyEntity.
    return privateCopyEntity(originalCmSbmMtrHdr, newIdFields, newId, childDefinition);
  }
  
  private void aboutToDeleteElement_CM_SBM_MTR_HDRS(DataElement sourceElement, EntityId targetId) {
    // Narrows the id to CmSbmMtrHdr_Id for the typed pre-delete hook.
    aboutToDeleteElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr_Id)targetId);
  }
  
  protected void aboutToDeleteElement_CM_SBM_MTR_HDRS(DataElement sourceElement, CmSbmMtrHdr_Id targetCmSbmMtrHdrId) {
  }
  
  private void bindListQuery_CM_SBM_MTR_HDRS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_SBM_MTR_HDRS(query, (CmSbmHdr)parentEntity);
  }
  
  /**
   * Empty by default, so the query keeps whatever parameters were already bound on it.
   */
  protected void bindListQuery_CM_SBM_MTR_HDRS(BindableQuery query, CmSbmHdr parentCmSbmHdr) {
  }
  
  private void afterSaveList_CM_SBM_MTR_HDRS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Narrows the saved meter header list and the root for the typed post-save hook.
    afterSaveList_CM_SBM_MTR_HDRS(sourceList, (CmSbmHdrCmSbmMtrHdrs)entityList, (CmSbmHdr)parentEntity);
  }
  
  protected void afterSaveList_CM_SBM_MTR_HDRS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrs, CmSbmHdr parentCmSbmHdr) {
  }
  
  private void afterPopulateList_CM_SBM_PAY_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // Casts to CmSbmHdrCmSbmPayDtls, with the root CmSbmHdr as owner.
    afterPopulateList_CM_SBM_PAY_DTLS(targetList, (CmSbmHdrCmSbmPayDtls)sourceList, (CmSbmHdr)sourceListParent);
  }
  
  /**
   * Empty hook run after the CM_SBM_PAY_DTLS items have been filled.
   */
  protected void afterPopulateList_CM_SBM_PAY_DTLS(ItemList<DataElement> targetList, CmSbmHdrCmSbmPayDtls cmSbmPayDtls, CmSbmHdr sourceCmSbmHdr) {
  }
  
  private void copyList_CM_SBM_PAY_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_SBM_PAY_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
  }
  
  protected void copyList_CM_SBM_PAY_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copies the CM_SBM_PAY_DTLS rows with privateCopyList.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_CM_SBM_PAY_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CM_SBM_PAY_DTLS(targetElement, (CmSbmPayDtl)sourceEntity);
  }
  
  private void beforeChangeElement_CM_SBM_PAY_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl_DTO)changedDto, (CmSbmPayDtl)originalEntity);
  }
  
  private void beforeAddElement_CM_SBM_PAY_DTLS(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl_DTO)newDto);
  }
  
  private void afterChangeElement_CM_SBM_PAY_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl)targetEntity);
  }
  
  private void afterAddElement_CM_SBM_PAY_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl)targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_CM_SBM_PAY_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // Unchecked cast back to E, which is correct only when E is CmSbmPayDtl.
    return (E)copyEntity_CM_SBM_PAY_DTLS((CmSbmPayDtl)original, newIdFields, (CmSbmPayDtl_Id)newId, childDefinition);
  }
  
  protected void afterPopulateElement_CM_SBM_PAY_DTLS(DataElement targetDataElement, CmSbmPayDtl sourceCmSbmPayDtl) {
  }
  
  protected void beforeChangeElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl_DTO changedDTO, CmSbmPayDtl originalCmSbmPayDtl) {
  }
  
  protected void beforeAddElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl_DTO newCmSbmPayDtlDTO) {
  }
  
  protected void afterChangeElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl targetCmSbmPayDtl) {
  }
  
  protected void afterAddElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl targetCmSbmPayDtl) {
  }
  
  protected CmSbmPayDtl copyEntity_CM_SBM_PAY_DTLS(CmSbmPayDtl originalCmSbmPayDtl, Map<String, Object> newIdFields, CmSbmPayDtl_Id newId, DataElementDefinition childDefinition) {
    // The default copies a CM_SBM_PAY_DTLS row with privateCopyEntity.
    return privateCopyEntity(originalCmSbmPayDtl, newIdFields, newId, childDefinition);
  }
  
  private void aboutToDeleteElement_CM_SBM_PAY_DTLS(DataElement sourceElement, EntityId targetId) {
    // Narrows the id to CmSbmPayDtl_Id for the typed pre-delete hook.
    aboutToDeleteElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl_Id)targetId);
  }
  
  protected void aboutToDeleteElement_CM_SBM_PAY_DTLS(DataElement sourceElement, CmSbmPayDtl_Id targetCmSbmPayDtlId) {
  }
  
  private void bindListQuery_CM_SBM_PAY_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_SBM_PAY_DTLS(query, (CmSbmHdr)parentEntity);
  }
  
  /**
   * Empty by default, so the list query for this list gets no extra bindings.
   */
  protected void bindListQuery_CM_SBM_PAY_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr) {
  }
  
  private void afterSaveList_CM_SBM_PAY_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Narrows the saved CM_SBM_PAY_DTLS list and the root before the typed hook.
    afterSaveList_CM_SBM_PAY_DTLS(sourceList, (CmSbmHdrCmSbmPayDtls)entityList, (CmSbmHdr)parentEntity);
  }
  
  /**
   * Empty hook run after the CM_SBM_PAY_DTLS list has been saved.
   */
  protected void afterSaveList_CM_SBM_PAY_DTLS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmPayDtls cmSbmPayDtls, CmSbmHdr parentCmSbmHdr) {
  }

}
