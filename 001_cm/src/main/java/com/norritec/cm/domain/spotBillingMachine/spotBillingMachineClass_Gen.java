/*
 * Adapts the generic page-maintenance hooks of EntityPageMaintenance to the root entity CmSbmHdr
 * and its four child lists: CM_SBM_BILL_DTLS, CM_SBM_MTR_DTLS, CM_SBM_MTR_HDRS and
 * CM_SBM_PAY_DTLS. Each final hook takes loosely typed arguments and picks a branch by exact list
 * name. That branch calls a private bridge, which casts the arguments to the list's entity, DTO,
 * id or collection type and then calls a protected overload. The protected overloads do nothing by
 * default, except the copy hooks, which defer to privateCopyEntity or privateCopyList, so a
 * subclass changes behaviour only by overriding them. The nested STRUCTURE interfaces hold the
 * field and list-name constants whose strings match the names tested in dispatch.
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
 * Abstract and package-private, so only a subclass in this package is instantiated. It fixes the
 * base class's type parameter to CmSbmHdr, which is why the root hooks below may cast their entity
 * arguments to that class.
 */
abstract class spotBillingMachineClass_Gen extends EntityPageMaintenance<CmSbmHdr> {
  /**
   * Final, so a subclass cannot replace the cast with its own handling. The cast is also what
   * makes Java select the typed overload further down; without it, the BusinessEntity argument
   * would match this same method and it would call itself until the stack overflows. A null entity
   * passes the cast unchanged, while an entity of any other class raises ClassCastException before
   * subclass code runs.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CmSbmHdr)sourceEntity);
  }
  
  /**
   * Narrows both the incoming DTO and the current entity so the typed hook can compare old and new
   * root values without casting. A DTO that is not a CmSbmHdr_DTO fails here, before the overload
   * is reached.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CmSbmHdr_DTO)newDTO, (CmSbmHdr)originalEntity);
  }
  
  /**
   * Same cast-and-forward shape as the other root hooks: only the entity is narrowed, and the
   * DataElement is passed through untouched.
   */
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CmSbmHdr)targetEntity);
  }
  
  /**
   * An add has no existing entity yet, so only the new DTO is narrowed to CmSbmHdr_DTO.
   */
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CmSbmHdr_DTO)newDTO);
  }
  
  /**
   * Forwards the newly added entity as a CmSbmHdr to the typed hook, which a subclass may override
   * to act on the result of an add.
   */
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmSbmHdr)newEntity);
  }
  
  /**
   * Forwards the root entity about to be deleted. The default typed hook is empty, so nothing
   * extra happens on delete unless a subclass overrides it.
   */
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CmSbmHdr)targetEntity);
  }
  
  /**
   * The original is already typed as CmSbmHdr, so only newId needs narrowing from EntityId<? super
   * CmSbmHdr> to CmSbmHdr_Id. That cast also makes overload resolution pick the typed version;
   * without it, the call would resolve back to this method. An id of any other EntityId class
   * raises ClassCastException.
   */
  protected final CmSbmHdr copyEntityRoot(CmSbmHdr original, java.util.Map<String, Object> newIdFields, EntityId<? super CmSbmHdr> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CmSbmHdr_Id) newId, childDefinition);
  }
  
  /**
   * This and the following five root hooks have empty bodies, so reading, changing, adding or
   * deleting the root runs no extra logic here. A subclass overrides whichever it needs and
   * receives arguments that are already cast.
   */
  protected void afterReadRoot(DataElement targetElement, CmSbmHdr sourceCmSbmHdr) {}
  
  protected void beforeChangeRoot(DataElement sourceElement, CmSbmHdr_DTO newDTO, CmSbmHdr originalCmSbmHdr) {}
  
  protected void afterChangeRoot(DataElement sourceElement, CmSbmHdr targetCmSbmHdr) {}
  
  protected void beforeAddRoot(DataElement sourceElement, CmSbmHdr_DTO newDTO) {}
  
  protected void afterAddRoot(DataElement sourceElement, CmSbmHdr newCmSbmHdr) {}
  
  protected void aboutToDeleteRoot(DataElement sourceElement, CmSbmHdr targetCmSbmHdr) {}
  
  /**
   * The default copy hands every argument to privateCopyEntity and casts the result back to
   * CmSbmHdr. A subclass that overrides this without calling super takes over copying of the root
   * entity entirely, including how newIdFields and newId are applied.
   */
  protected CmSbmHdr copyEntityRoot(CmSbmHdr original, java.util.Map<String, Object> newIdFields, CmSbmHdr_Id newId, DataElementDefinition childDefinition) {
    return (CmSbmHdr)privateCopyEntity(original, newIdFields, newId, childDefinition);
  }
  
  /**
   * Routes by list name. The literal sits on the left of equals, so a null listName gives false
   * instead of a NullPointerException and ends at invalidList. Matching is exact and
   * case-sensitive, so "cm_sbm_pay_dtls" also falls through. Each branch returns, so at most one
   * handler runs; for example, "CM_SBM_PAY_DTLS" fails three tests and is handled by the fourth.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("CM_SBM_BILL_DTLS".equals(listName)) {
      afterPopulateElement_CM_SBM_BILL_DTLS(targetElement, sourceEntity);      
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

    // Reached only when no literal matched, including a null name. The unmatched name is passed on
    // as given.
    invalidList(listName);
  }
  
  /**
   * Same four-way dispatch as afterPopulateElement, carrying the changed DTO and the original
   * entity. The bridge for the chosen list casts both to that list's DTO and entity classes.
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
   * Dispatch for adds. Only the new DTO travels with the name, because no child entity exists yet
   * at this point.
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
   * Dispatch after a child row has been changed. The entity is passed on still typed as
   * BusinessEntity, and the list's bridge narrows it.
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
   * Dispatch after a child row has been added. The shape matches afterChangeElement, so both hooks
   * see the resulting entity rather than a DTO.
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
   * Unlike the other element hooks, only an id reaches the delete path, never the entity. It
   * arrives as a raw EntityId, and each bridge casts it to the list's own id class, such as
   * CmSbmPayDtl_Id.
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
   * Passes the whole populated target list, the source entity collection and the parent entity.
   * For three lists the bridge narrows the collection to a list-specific class; for
   * CM_SBM_MTR_DTLS it stays a SimpleEntityList and only the parent is cast.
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
   * Gives each list a chance to bind values on the query, alongside the parent entity. The default
   * typed hooks are empty, so the query is passed through unchanged unless a subclass overrides
   * the matching bindListQuery_ method.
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
   * Routes list copying between an original owner and a new owner. The name itself is not
   * forwarded, because each branch already knows its list. All four typed defaults call
   * privateCopyList with the same remaining arguments.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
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
   * Generic over the child entity type, so the caller gets back the type it passed in. Each branch
   * returns what the list's typed copy produced, after an unchecked cast to E inside the bridge.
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
    
    // If invalidList returns normally instead of throwing, the method still has to return a value,
    // and the caller then receives null.
    invalidList(listName);
    return null;
  }
  
  /**
   * Dispatch after a list has been saved, carrying the element list, the entity collection and the
   * parent. The collection is narrowed per list in the bridge, except for CM_SBM_MTR_DTLS.
   */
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
   * Only the list's own name is read, and it goes straight to invalidList. No list is built
   * through this method, whatever the other arguments hold.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    
    invalidList(listName);
  } 
  
  /**
   * Like createList, every call passes the name directly to invalidList without using the other
   * arguments.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }
  
  /**
   * Field constants for the root row. Fields declared in an interface are public, static and final
   * whatever modifiers are written, so each is a shared constant such as STRUCTURE.ACCT_ID. Each
   * constant is built from a string equal to its own identifier, and its class (string, date,
   * date-time, decimal, integer, money or lookup) sets the kind of value that field carries.
   */
  public interface STRUCTURE {
    static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

    static final DateTimeRowField BATCH_DTTM = new DateTimeRowField("BATCH_DTTM");

    static final DateRowField BILLCYCLEENDDT = new DateRowField("BILLCYCLEENDDT");

    static final DateRowField BILLCYCLESTARTDT = new DateRowField("BILLCYCLESTARTDT");

    static final BigDecimalRowField BILLING_DEMAND = new BigDecimalRowField("BILLING_DEMAND");

    static final BigDecimalRowField BILLRNDDWN = new BigDecimalRowField("BILLRNDDWN");

    static final BigDecimalRowField BILLRNDUP = new BigDecimalRowField("BILLRNDUP");

    static final StringRowField BOOK_NO = new StringRowField("BOOK_NO");

    static final StringRowField CCB_BILL_ID = new StringRowField("CCB_BILL_ID");

    static final StringRowField CCB_EXT_BATCH_ID = new StringRowField("CCB_EXT_BATCH_ID");

    /**
     * The two type arguments tie this field's values to CeilingDefectiveFlgLookup; the other
     * lookup fields below follow the same pattern with their own lookup classes.
     */
    static final LookupRowField<CeilingDefectiveFlgLookup, CeilingDefectiveFlgLookup> CEIL_DEFE_FLG = new LookupRowField("CEIL_DEFE_FLG");

    static final BigDecimalRowField CEIL_UNITS_KVAH = new BigDecimalRowField("CEIL_UNITS_KVAH");

    static final BigDecimalRowField CEIL_UNITS_KWH = new BigDecimalRowField("CEIL_UNITS_KWH");

    static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

    static final BigDecimalRowField CONTRACT_DEMAND = new BigDecimalRowField("CONTRACT_DEMAND");

    static final StringRowField DIVISION = new StringRowField("DIVISION");

    static final StringRowField DTCODE = new StringRowField("DTCODE");

    static final StringRowField EMP_CLASS = new StringRowField("EMP_CLASS");

    static final StringRowField FIRST_BILL = new StringRowField("FIRST_BILL");

    static final StringRowField GROUP_CD = new StringRowField("GROUP_CD");

    static final StringRowField GROUP_ID = new StringRowField("GROUP_ID");

    static final DateTimeRowField IMPORT_DTTM = new DateTimeRowField("IMPORT_DTTM");

    static final StringRowField K_NO = new StringRowField("K_NO");

    static final LookupRowField<LocTypeLookup, LocTypeLookup> LOCTYPE = new LookupRowField("LOCTYPE");

    static final StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");

    static final LookupRowField<MeterChangeFlagLookup, MeterChangeFlagLookup> MTRCHANGEFLG = new LookupRowField("MTRCHANGEFLG");

    static final BigDecimalRowField MTRCHGTOTUNITS = new BigDecimalRowField("MTRCHGTOTUNITS");

    static final StringRowField MULTIPLESPS = new StringRowField("MULTIPLESPS");

    static final StringRowField MULTIPLEUTILITY = new StringRowField("MULTIPLEUTILITY");

    /**
     * Declared with BigIntegerRowField, as are PWR_LOOM_NO and SEASON_BEN_VIOL_CNT, so these
     * fields carry whole numbers, while fields like BILLING_DEMAND use BigDecimalRowField.
     */
    static final BigIntegerRowField NO_OF_MONTHS = new BigIntegerRowField("NO_OF_MONTHS");

    static final BigDecimalRowField OFFSESNDECMD = new BigDecimalRowField("OFFSESNDECMD");

    static final LookupRowField<OffSeasonFlagLookup, OffSeasonFlagLookup> OFF_SEASON_FLG = new LookupRowField("OFF_SEASON_FLG");

    static final StringRowField PAYBYCASH = new StringRowField("PAYBYCASH");

    static final StringRowField PREV_CCB_BILL_ID = new StringRowField("PREV_CCB_BILL_ID");

    static final BigIntegerRowField PWR_LOOM_NO = new BigIntegerRowField("PWR_LOOM_NO");

    static final StringRowField ROUTE_CD = new StringRowField("ROUTE_CD");

    static final StringRowField SA_ID = new StringRowField("SA_ID");

    /**
     * The three bill amounts at root level use MoneyRowField, whereas demand and unit quantities
     * elsewhere in this interface use BigDecimalRowField.
     */
    static final MoneyRowField SBM_BILL_ARR_AMT = new MoneyRowField("SBM_BILL_ARR_AMT");

    static final MoneyRowField SBM_BILL_CURR_AMT = new MoneyRowField("SBM_BILL_CURR_AMT");

    static final DateTimeRowField SBM_BILL_DTTM = new DateTimeRowField("SBM_BILL_DTTM");

    static final DateRowField SBM_BILL_FR_DT = new DateRowField("SBM_BILL_FR_DT");

    static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

    static final DateRowField SBM_BILL_TO_DT = new DateRowField("SBM_BILL_TO_DT");

    static final MoneyRowField SBM_TOT_BILL_AMT = new MoneyRowField("SBM_TOT_BILL_AMT");

    static final StringRowField SBM_USER_ID = new StringRowField("SBM_USER_ID");

    static final StringRowField SCNO = new StringRowField("SCNO");

    static final StringRowField SDO = new StringRowField("SDO");

    static final StringRowField SEASON_BEN_ALLOW = new StringRowField("SEASON_BEN_ALLOW");

    static final BigIntegerRowField SEASON_BEN_VIOL_CNT = new BigIntegerRowField("SEASON_BEN_VIOL_CNT");

    static final StringRowField SP_ID = new StringRowField("SP_ID");

    static final StringRowField STCODE = new StringRowField("STCODE");

    static final StringRowField TARIFF_CATEG = new StringRowField("TARIFF_CATEG");

    static final DateRowField TEMPDISDT = new DateRowField("TEMPDISDT");

    static final StringRowField TEMPDISFLG = new StringRowField("TEMPDISFLG");

    static final DateRowField TEMPRECDT = new DateRowField("TEMPRECDT");

    static final BigDecimalRowField TOT_SL_BHP = new BigDecimalRowField("TOT_SL_BHP");

    static final BigDecimalRowField TOT_SL_KVA = new BigDecimalRowField("TOT_SL_KVA");

    static final BigDecimalRowField TOT_SL_KW = new BigDecimalRowField("TOT_SL_KW");

    static final DateTimeRowField UPLOAD_DTTM = new DateTimeRowField("UPLOAD_DTTM");

    /**
     * Holds the only header-level constant, SBM_BILL_ID, as a StringHeaderField. The same string
     * names a row field at root level and in each of the four lists.
     */
    public static interface HEADER {
      static final StringHeaderField SBM_BILL_ID = new StringHeaderField("SBM_BILL_ID");
    }

    /**
     * The name constant's string must stay identical to the literal tested in every dispatcher
     * above. Renaming only one of them sends that list's calls to invalidList. The remaining
     * constants are the row fields of a bill-detail element.
     */
    public static interface list_CM_SBM_BILL_DTLS {
      static final ServiceListConstant name = new ServiceListConstant("CM_SBM_BILL_DTLS");

      static final MoneyRowField ADJ_AFT_LAST_BILL = new MoneyRowField("ADJ_AFT_LAST_BILL");

      static final MoneyRowField ARREAR_CUR_YR = new MoneyRowField("ARREAR_CUR_YR");

      static final MoneyRowField ARREAR_LAST_BILL = new MoneyRowField("ARREAR_LAST_BILL");

      static final MoneyRowField ARREAR_PREV_YR = new MoneyRowField("ARREAR_PREV_YR");

      static final MoneyRowField CEILING_LIMIT_AMT = new MoneyRowField("CEILING_LIMIT_AMT");

      static final MoneyRowField CORR_AFT_LAST_BILL = new MoneyRowField("CORR_AFT_LAST_BILL");

      static final MoneyRowField DEMAND_CHG_AMT = new MoneyRowField("DEMAND_CHG_AMT");

      static final MoneyRowField ENERGY_CHG_AMT = new MoneyRowField("ENERGY_CHG_AMT");

      static final MoneyRowField FIXED_CHG_AMT = new MoneyRowField("FIXED_CHG_AMT");

      static final MoneyRowField LPC_AMT = new MoneyRowField("LPC_AMT");

      static final MoneyRowField LPC_CUR_AMT = new MoneyRowField("LPC_CUR_AMT");

      static final MoneyRowField LPC_PREV_AMT = new MoneyRowField("LPC_PREV_AMT");

      static final BigDecimalRowField LPC_RATE = new BigDecimalRowField("LPC_RATE");

      static final MoneyRowField MAINT_CHG_AMT = new MoneyRowField("MAINT_CHG_AMT");

      static final MoneyRowField MIN_CHG_AMT = new MoneyRowField("MIN_CHG_AMT");

      static final MoneyRowField NSF_AFT_LAST_BILL = new MoneyRowField("NSF_AFT_LAST_BILL");

      static final MoneyRowField OTHER_BSEG_AMT = new MoneyRowField("OTHER_BSEG_AMT");

      static final MoneyRowField PAY_AFT_LAST_BILL = new MoneyRowField("PAY_AFT_LAST_BILL");

      static final MoneyRowField PENALTY_MD_AMT = new MoneyRowField("PENALTY_MD_AMT");

      static final MoneyRowField PENALTY_PF_AMT = new MoneyRowField("PENALTY_PF_AMT");

      static final MoneyRowField PENALTY_PL_AMT = new MoneyRowField("PENALTY_PL_AMT");

      static final MoneyRowField PROV_BILL_CANCEL_AMT = new MoneyRowField("PROV_BILL_CANCEL_AMT");

      static final BigDecimalRowField PWR_LOOM_CHG_AMT = new BigDecimalRowField("PWR_LOOM_CHG_AMT");

      static final MoneyRowField REBATE_EMP_AMT = new MoneyRowField("REBATE_EMP_AMT");

      static final MoneyRowField REBATE_LF_AMT = new MoneyRowField("REBATE_LF_AMT");

      static final MoneyRowField REBATE_PWL_AMT = new MoneyRowField("REBATE_PWL_AMT");

      static final MoneyRowField REBATE_RUR_AMT = new MoneyRowField("REBATE_RUR_AMT");

      static final MoneyRowField SBMLPC_AMT = new MoneyRowField("SBMLPC_AMT");

      static final MoneyRowField SBMLPC_CUR_AMT = new MoneyRowField("SBMLPC_CUR_AMT");

      static final MoneyRowField SBMLPC_PREV_AMT = new MoneyRowField("SBMLPC_PREV_AMT");

      static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      /**
       * The same field name and lookup class, StatusOfSbmBillLookup, also appear in
       * list_CM_SBM_MTR_HDRS and list_CM_SBM_PAY_DTLS.
       */
      static final LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup> STATUS_SBM_FLG = new LookupRowField("STATUS_SBM_FLG");

      static final MoneyRowField TAX_AMT = new MoneyRowField("TAX_AMT");

      static final BigDecimalRowField TOT_AVG_EST_AMT = new BigDecimalRowField("TOT_AVG_EST_AMT");

      static final BigDecimalRowField TOT_PROV_EST_AMT = new BigDecimalRowField("TOT_PROV_EST_AMT");
    }

    /**
     * Row fields of the CM_SBM_MTR_DTLS list. SBM_MR_ID and SEQ_NO are whole-number fields, and
     * SBM_MR_ID also appears in list_CM_SBM_MTR_HDRS.
     */
    public static interface list_CM_SBM_MTR_DTLS {
      static final ServiceListConstant name = new ServiceListConstant("CM_SBM_MTR_DTLS");

      static final BigDecimalRowField AVGEST_UNITSKVAH = new BigDecimalRowField("AVGEST_UNITSKVAH");

      static final BigDecimalRowField CUR_MR = new BigDecimalRowField("CUR_MR");

      static final StringRowField MTR_BDG_NO = new StringRowField("MTR_BDG_NO");

      static final BigDecimalRowField PRE_MR = new BigDecimalRowField("PRE_MR");

      static final BigDecimalRowField PROVEST_UNITSKVAH = new BigDecimalRowField("PROVEST_UNITSKVAH");

      static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      static final BigIntegerRowField SBM_MR_ID = new BigIntegerRowField("SBM_MR_ID");

      static final BigIntegerRowField SEQ_NO = new BigIntegerRowField("SEQ_NO");

      static final StringRowField UOM = new StringRowField("UOM");
    }

    /**
     * Row fields of the CM_SBM_MTR_HDRS list; its name string must match the literal used in
     * dispatch, as for the other lists.
     */
    public static interface list_CM_SBM_MTR_HDRS {
      static final ServiceListConstant name = new ServiceListConstant("CM_SBM_MTR_HDRS");

      static final BigDecimalRowField BILLED_UNITS = new BigDecimalRowField("BILLED_UNITS");

      static final StringRowField BILLED_UOM = new StringRowField("BILLED_UOM");

      static final StringRowField CCB_MR_ID = new StringRowField("CCB_MR_ID");

      static final StringRowField LASTMTRCHGMRREMARK = new StringRowField("LASTMTRCHGMRREMARK");

      static final BigDecimalRowField MTRCHGAVGMD = new BigDecimalRowField("MTRCHGAVGMD");

      static final BigDecimalRowField MTRCHG_TOTUNITS_KVAH = new BigDecimalRowField("MTRCHG_TOTUNITS_KVAH");

      static final DateTimeRowField MTRREMOVALDTTM = new DateTimeRowField("MTRREMOVALDTTM");

      static final StringRowField MTRSRLNO = new StringRowField("MTRSRLNO");

      static final StringRowField MTR_BDG_NO = new StringRowField("MTR_BDG_NO");

      static final DateTimeRowField MTR_READ_DTTM = new DateTimeRowField("MTR_READ_DTTM");

      static final StringRowField PREVMTR_STATUS = new StringRowField("PREVMTR_STATUS");

      static final StringRowField PREV_MR_REMARK = new StringRowField("PREV_MR_REMARK");

      static final DateRowField PREV_READ_DATE = new DateRowField("PREV_READ_DATE");

      static final StringRowField SBMMTR_STATUS = new StringRowField("SBMMTR_STATUS");

      static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      static final BigIntegerRowField SBM_MR_ID = new BigIntegerRowField("SBM_MR_ID");

      static final LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup> STATUS_SBM_FLG = new LookupRowField("STATUS_SBM_FLG");

      static final BigDecimalRowField TOT_AVGESTUNITS_KVAH = new BigDecimalRowField("TOT_AVGESTUNITS_KVAH");

      static final BigDecimalRowField TOT_PROVESTUNITS_KVAH = new BigDecimalRowField("TOT_PROVESTUNITS_KVAH");
    }

    /**
     * Row fields of the CM_SBM_PAY_DTLS list, covering payment amount, time, cheque details and
     * status.
     */
    public static interface list_CM_SBM_PAY_DTLS {
      static final ServiceListConstant name = new ServiceListConstant("CM_SBM_PAY_DTLS");

      static final StringRowField BILLBASIS = new StringRowField("BILLBASIS");

      static final DateRowField CHECK_DT = new DateRowField("CHECK_DT");

      static final StringRowField CHECK_NO = new StringRowField("CHECK_NO");

      static final StringRowField CHQ_BANK = new StringRowField("CHQ_BANK");

      static final StringRowField CHQ_MICRID = new StringRowField("CHQ_MICRID");

      static final StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      static final MoneyRowField SBM_PAY_AMT = new MoneyRowField("SBM_PAY_AMT");

      static final DateTimeRowField SBM_PAY_DTTM = new DateTimeRowField("SBM_PAY_DTTM");

      static final StringRowField SBM_PAY_ID = new StringRowField("SBM_PAY_ID");

      static final StringRowField SBM_USER_ID = new StringRowField("SBM_USER_ID");

      static final LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup> STATUS_SBM_FLG = new LookupRowField("STATUS_SBM_FLG");
    }
  }
  
  /**
   * Declares no members, so no default values are defined here.
   */
  public static interface DEFAULTS {}
  
  /**
   * Narrows the source collection to CmSbmHdrCmSbmBillDtls and the parent to CmSbmHdr. The
   * differing parameter types select the protected overload instead of this private method.
   */
  private void afterPopulateList_CM_SBM_BILL_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CM_SBM_BILL_DTLS(targetList, (CmSbmHdrCmSbmBillDtls)sourceList, (CmSbmHdr)sourceListParent);
  }
  protected void afterPopulateList_CM_SBM_BILL_DTLS(ItemList<DataElement> targetList, CmSbmHdrCmSbmBillDtls cmSbmBillDtls, CmSbmHdr sourceCmSbmHdr) {}
  
  private void copyList_CM_SBM_BILL_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_SBM_BILL_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
  }
  /**
   * Default list copy defers to privateCopyList. An override that skips it leaves bill-detail rows
   * uncopied unless it copies them itself.
   */
  protected void copyList_CM_SBM_BILL_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * The bill-detail bridges below each cast loosely typed arguments to CmSbmBillDtl or
   * CmSbmBillDtl_DTO. An argument of another class raises ClassCastException before any hook runs.
   */
  private void afterPopulateElement_CM_SBM_BILL_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CM_SBM_BILL_DTLS(targetElement, (CmSbmBillDtl)sourceEntity);
  }
  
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
   * The (E) cast is unchecked: Java does not verify it at run time here, so the result carries
   * whatever class the typed copy returned.
   */
  private <E extends BusinessEntity> E copyEntity_CM_SBM_BILL_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_CM_SBM_BILL_DTLS((CmSbmBillDtl)original, newIdFields, (CmSbmBillDtl_Id) newId, childDefinition);
  }
  /**
   * Empty defaults for the bill-detail element hooks; a subclass overrides only those it needs.
   */
  protected void afterPopulateElement_CM_SBM_BILL_DTLS(DataElement targetDataElement, CmSbmBillDtl sourceCmSbmBillDtl) {}
  protected void beforeChangeElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl_DTO changedDTO, CmSbmBillDtl originalCmSbmBillDtl) {}
  protected void beforeAddElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl_DTO newCmSbmBillDtlDTO) {}
  protected void afterChangeElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl targetCmSbmBillDtl) {}
  protected void afterAddElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl targetCmSbmBillDtl) {}
  /**
   * Copies one bill-detail row through privateCopyEntity and casts the result to CmSbmBillDtl.
   */
  protected CmSbmBillDtl copyEntity_CM_SBM_BILL_DTLS(CmSbmBillDtl originalCmSbmBillDtl, java.util.Map<String, Object> newIdFields, CmSbmBillDtl_Id newId, DataElementDefinition childDefinition) {
    return (CmSbmBillDtl)privateCopyEntity(originalCmSbmBillDtl, newIdFields, newId, childDefinition);
  }
  
  /**
   * Narrows the raw id to CmSbmBillDtl_Id; an id of any other class fails the cast here.
   */
  private void aboutToDeleteElement_CM_SBM_BILL_DTLS(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl_Id) targetId);
  }
  protected void aboutToDeleteElement_CM_SBM_BILL_DTLS(DataElement sourceElement, CmSbmBillDtl_Id targetCmSbmBillDtlId) {}
  
  private void bindListQuery_CM_SBM_BILL_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_SBM_BILL_DTLS(query, (CmSbmHdr)parentEntity);
  }
  /**
   * Empty by default, so no extra binding is applied to the bill-detail query.
   */
  protected void bindListQuery_CM_SBM_BILL_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr) {}
  
  /**
   * Narrows the saved collection and the parent before calling the empty typed hook that follows.
   */
  private void afterSaveList_CM_SBM_BILL_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CM_SBM_BILL_DTLS(sourceList, (CmSbmHdrCmSbmBillDtls)entityList, (CmSbmHdr)parentEntity);
  }
  protected void afterSaveList_CM_SBM_BILL_DTLS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmBillDtls cmSbmBillDtls, CmSbmHdr parentCmSbmHdr) {}
  
  /**
   * Unlike the other three lists, only the parent is cast here; the collection stays a
   * SimpleEntityList, and the typed hook declares it that way.
   */
  private void afterPopulateList_CM_SBM_MTR_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CM_SBM_MTR_DTLS(targetList, sourceList, (CmSbmHdr)sourceListParent);
  }
  protected void afterPopulateList_CM_SBM_MTR_DTLS(ItemList<DataElement> targetList, SimpleEntityList cmSbmMtrDtls, CmSbmHdr sourceCmSbmHdr) {}
  
  private void copyList_CM_SBM_MTR_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_SBM_MTR_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
  }
  /**
   * Default meter-detail list copy, deferring to privateCopyList like the other lists.
   */
  protected void copyList_CM_SBM_MTR_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * The meter-detail bridges narrow to CmSbmMtrDtl, CmSbmMtrDtl_DTO or CmSbmMtrDtl_Id and forward
   * to the matching protected hooks.
   */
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

  /**
   * Unchecked cast back to E, as in the bill-detail bridge.
   */
  private <E extends BusinessEntity> E copyEntity_CM_SBM_MTR_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_CM_SBM_MTR_DTLS((CmSbmMtrDtl)original, newIdFields, (CmSbmMtrDtl_Id) newId, childDefinition);
  }
  /**
   * Empty defaults for the meter-detail element hooks.
   */
  protected void afterPopulateElement_CM_SBM_MTR_DTLS(DataElement targetDataElement, CmSbmMtrDtl sourceCmSbmMtrDtl) {}
  protected void beforeChangeElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl_DTO changedDTO, CmSbmMtrDtl originalCmSbmMtrDtl) {}
  protected void beforeAddElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl_DTO newCmSbmMtrDtlDTO) {}
  protected void afterChangeElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl targetCmSbmMtrDtl) {}
  protected void afterAddElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl targetCmSbmMtrDtl) {}
  /**
   * Copies one meter-detail row via privateCopyEntity and casts the result to CmSbmMtrDtl.
   */
  protected CmSbmMtrDtl copyEntity_CM_SBM_MTR_DTLS(CmSbmMtrDtl originalCmSbmMtrDtl, java.util.Map<String, Object> newIdFields, CmSbmMtrDtl_Id newId, DataElementDefinition childDefinition) {
    return (CmSbmMtrDtl)privateCopyEntity(originalCmSbmMtrDtl, newIdFields, newId, childDefinition);
  }
  
  /**
   * Casts the raw id to CmSbmMtrDtl_Id before the empty typed delete hook.
   */
  private void aboutToDeleteElement_CM_SBM_MTR_DTLS(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl_Id) targetId);
  }
  protected void aboutToDeleteElement_CM_SBM_MTR_DTLS(DataElement sourceElement, CmSbmMtrDtl_Id targetCmSbmMtrDtlId) {}
  
  private void bindListQuery_CM_SBM_MTR_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_SBM_MTR_DTLS(query, (CmSbmHdr)parentEntity);
  }
  /**
   * Empty by default; the meter-detail query is left as received.
   */
  protected void bindListQuery_CM_SBM_MTR_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr) {}
  
  /**
   * As with populate, only the parent is narrowed here; the saved collection keeps its
   * SimpleEntityList type.
   */
  private void afterSaveList_CM_SBM_MTR_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CM_SBM_MTR_DTLS(sourceList, entityList, (CmSbmHdr)parentEntity);
  }
  protected void afterSaveList_CM_SBM_MTR_DTLS(ItemList<DataElement> sourceList, SimpleEntityList cmSbmMtrDtls, CmSbmHdr parentCmSbmHdr) {}
  
  /**
   * Narrows the collection to CmSbmHdrCmSbmMtrHdrs and the parent to CmSbmHdr before calling the
   * empty typed hook.
   */
  private void afterPopulateList_CM_SBM_MTR_HDRS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CM_SBM_MTR_HDRS(targetList, (CmSbmHdrCmSbmMtrHdrs)sourceList, (CmSbmHdr)sourceListParent);
  }
  protected void afterPopulateList_CM_SBM_MTR_HDRS(ItemList<DataElement> targetList, CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrs, CmSbmHdr sourceCmSbmHdr) {}
  
  private void copyList_CM_SBM_MTR_HDRS(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_SBM_MTR_HDRS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
  }
  /**
   * Default meter-header list copy through privateCopyList.
   */
  protected void copyList_CM_SBM_MTR_HDRS(CmSbmHdr originalOwner, CmSbmHdr newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * The meter-header bridges cast to CmSbmMtrHdr, CmSbmMtrHdr_DTO or CmSbmMtrHdr_Id and call the
   * protected hooks of the same name.
   */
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

  /**
   * Unchecked cast back to E, following the same pattern as the other lists.
   */
  private <E extends BusinessEntity> E copyEntity_CM_SBM_MTR_HDRS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_CM_SBM_MTR_HDRS((CmSbmMtrHdr)original, newIdFields, (CmSbmMtrHdr_Id) newId, childDefinition);
  }
  /**
   * Empty defaults for the meter-header element hooks.
   */
  protected void afterPopulateElement_CM_SBM_MTR_HDRS(DataElement targetDataElement, CmSbmMtrHdr sourceCmSbmMtrHdr) {}
  protected void beforeChangeElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr_DTO changedDTO, CmSbmMtrHdr originalCmSbmMtrHdr) {}
  protected void beforeAddElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr_DTO newCmSbmMtrHdrDTO) {}
  protected void afterChangeElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr targetCmSbmMtrHdr) {}
  protected void afterAddElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr targetCmSbmMtrHdr) {}
  /**
   * Copies one meter-header row via privateCopyEntity and casts the result to CmSbmMtrHdr.
   */
  protected CmSbmMtrHdr copyEntity_CM_SBM_MTR_HDRS(CmSbmMtrHdr originalCmSbmMtrHdr, java.util.Map<String, Object> newIdFields, CmSbmMtrHdr_Id newId, DataElementDefinition childDefinition) {
    return (CmSbmMtrHdr)privateCopyEntity(originalCmSbmMtrHdr, newIdFields, newId, childDefinition);
  }
  
  /**
   * Casts the raw id to CmSbmMtrHdr_Id before the empty typed delete hook.
   */
  private void aboutToDeleteElement_CM_SBM_MTR_HDRS(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr_Id) targetId);
  }
  protected void aboutToDeleteElement_CM_SBM_MTR_HDRS(DataElement sourceElement, CmSbmMtrHdr_Id targetCmSbmMtrHdrId) {}
  
  private void bindListQuery_CM_SBM_MTR_HDRS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_SBM_MTR_HDRS(query, (CmSbmHdr)parentEntity);
  }
  protected void bindListQuery_CM_SBM_MTR_HDRS(BindableQuery query, CmSbmHdr parentCmSbmHdr) {}
  
  /**
   * Narrows the saved collection to CmSbmHdrCmSbmMtrHdrs and the parent to CmSbmHdr.
   */
  private void afterSaveList_CM_SBM_MTR_HDRS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CM_SBM_MTR_HDRS(sourceList, (CmSbmHdrCmSbmMtrHdrs)entityList, (CmSbmHdr)parentEntity);
  }
  protected void afterSaveList_CM_SBM_MTR_HDRS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrs, CmSbmHdr parentCmSbmHdr) {}
  
  /**
   * Narrows the payment collection to CmSbmHdrCmSbmPayDtls and the parent to CmSbmHdr.
   */
  private void afterPopulateList_CM_SBM_PAY_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CM_SBM_PAY_DTLS(targetList, (CmSbmHdrCmSbmPayDtls)sourceList, (CmSbmHdr)sourceListParent);
  }
  protected void afterPopulateList_CM_SBM_PAY_DTLS(ItemList<DataElement> targetList, CmSbmHdrCmSbmPayDtls cmSbmPayDtls, CmSbmHdr sourceCmSbmHdr) {}
  
  private void copyList_CM_SBM_PAY_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_SBM_PAY_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
  }
  /**
   * Default payment list copy through privateCopyList.
   */
  protected void copyList_CM_SBM_PAY_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }
  
  /**
   * The payment bridges cast to CmSbmPayDtl, CmSbmPayDtl_DTO or CmSbmPayDtl_Id and forward to the
   * matching protected hooks.
   */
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

  /**
   * Unchecked cast back to E, so the generic copyEntity can return the caller's type.
   */
  private <E extends BusinessEntity> E copyEntity_CM_SBM_PAY_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_CM_SBM_PAY_DTLS((CmSbmPayDtl)original, newIdFields, (CmSbmPayDtl_Id) newId, childDefinition);
  }
  /**
   * Empty defaults for the payment element hooks.
   */
  protected void afterPopulateElement_CM_SBM_PAY_DTLS(DataElement targetDataElement, CmSbmPayDtl sourceCmSbmPayDtl) {}
  protected void beforeChangeElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl_DTO changedDTO, CmSbmPayDtl originalCmSbmPayDtl) {}
  protected void beforeAddElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl_DTO newCmSbmPayDtlDTO) {}
  protected void afterChangeElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl targetCmSbmPayDtl) {}
  protected void afterAddElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl targetCmSbmPayDtl) {}
  /**
   * Copies one payment row via privateCopyEntity and casts the result to CmSbmPayDtl.
   */
  protected CmSbmPayDtl copyEntity_CM_SBM_PAY_DTLS(CmSbmPayDtl originalCmSbmPayDtl, java.util.Map<String, Object> newIdFields, CmSbmPayDtl_Id newId, DataElementDefinition childDefinition) {
    return (CmSbmPayDtl)privateCopyEntity(originalCmSbmPayDtl, newIdFields, newId, childDefinition);
  }
  
  /**
   * Casts the raw id to CmSbmPayDtl_Id before the empty typed delete hook.
   */
  private void aboutToDeleteElement_CM_SBM_PAY_DTLS(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl_Id) targetId);
  }
  protected void aboutToDeleteElement_CM_SBM_PAY_DTLS(DataElement sourceElement, CmSbmPayDtl_Id targetCmSbmPayDtlId) {}
  
  /**
   * Narrows the parent so the typed bindListQuery_CM_SBM_PAY_DTLS overload, empty by default, is
   * the one called.
   */
  private void bindListQuery_CM_SBM_PAY_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_SBM_PAY_DTLS(query, (CmSbmHdr)parentEntity);
}
  protected void bindListQuery_CM_SBM_PAY_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr) {}
  
  /**
   * Last of the bridges: narrows the saved payment collection and the parent before calling the
   * empty typed hook.
   */
  private void afterSaveList_CM_SBM_PAY_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CM_SBM_PAY_DTLS(sourceList, (CmSbmHdrCmSbmPayDtls)entityList, (CmSbmHdr)parentEntity);
  }
  protected void afterSaveList_CM_SBM_PAY_DTLS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmPayDtls cmSbmPayDtls, CmSbmHdr parentCmSbmHdr) {}
}
