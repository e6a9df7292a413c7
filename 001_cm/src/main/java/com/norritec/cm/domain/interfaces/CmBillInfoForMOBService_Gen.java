/*
 * Declares the typed element names used to read and write bill, account, payment and meter data,
 * plus three child lists: current reads, previous reads, and billed units by unit of measure.
 * STRUCTURE holds one constant per element, list and header field, and subclass code reaches page
 * data through those constants. For every list operation, a final dispatcher compares a list-name
 * string with the three known names and calls the matching per-list hook; any other name goes to
 * invalidList. The hooks are either empty or forward to the inherited privateCopyEntity or
 * privateCopyList, so a subclass overrides only the ones it needs.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is abstract and package-private, so the concrete service must be a subclass in this
 * package. It overrides the non-final per-list hooks, while the final dispatchers below fix how
 * each list name maps to its hook.
 */
abstract class CmBillInfoForMOBService_Gen extends QueryPageMaintenance {
  
  /**
   * Declares no constants, so no default values are supplied from here.
   */
  public static interface DEFAULTS{
  
  }
  
  /**
   * Each constant wraps the exact element-name string that page data is keyed by. Its Java type
   * (money, date, date-time, lookup, string, decimal or integer) fixes how subclass code reads or
   * sets that element. Editing a name string here changes which element every use of the constant
   * touches.
   */
  public static interface STRUCTURE{
    /* DATA ELEMENTS */
    public static final StringField ACCT_ID = new StringField("ACCT_ID");
    
    public static final StringField ADDRESS = new StringField("ADDRESS");
    
    public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
    
    public static final StringField AGENT_ID = new StringField("AGENT_ID");
    
    /**
     * AMTDUEDT is declared as a BigDecimalField, unlike BILL_AMT and most other amounts, which use
     * MoneyField. Code handling it therefore works with a bare decimal.
     */
    public static final BigDecimalField AMTDUEDT = new BigDecimalField("AMTDUEDT");
    
    public static final StringField ARREARS_AMOUNT_LBL = new StringField("ARREARS_AMOUNT_LBL");
    
    public static final MoneyField ARREAR_LAST_BILL = new MoneyField("ARREAR_LAST_BILL");
    
    public static final BigDecimalField ASSESSED_UNITS = new BigDecimalField("ASSESSED_UNITS");
    
    public static final BigDecimalField ASSESSED_UNITS_KVAH = new BigDecimalField("ASSESSED_UNITS_KVAH");
    
    public static final BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
    
    public static final MoneyField BILL_AMT = new MoneyField("BILL_AMT");
    
    public static final StringField BILL_ID = new StringField("BILL_ID");
    
    /**
     * As a lookup field, this element carries a BillStatusLookup value, not free text.
     */
    public static final LookupField<BillStatusLookup,BillStatusLookup> BILL_STAT_FLG = new LookupField<BillStatusLookup,BillStatusLookup>("BILL_STAT_FLG");
    
    public static final StringField BOOKNO = new StringField("BOOKNO");
    
    public static final MoneyField CHARGE_AMT = new MoneyField("CHARGE_AMT");
    
    public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
    
    public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
    
    public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
    
    public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
    
    public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
    
    public static final StringField CHAR_VALUE = new StringField("CHAR_VALUE");
    
    public static final BigDecimalField CHEK_AMT = new BigDecimalField("CHEK_AMT");
    
    public static final MoneyField CMLAST_PAY_AMT = new MoneyField("CMLAST_PAY_AMT");
    
    /**
     * The service status is also a lookup-typed flag, so it is set from ServiceStatusFlagLookup
     * values, not from strings.
     */
    public static final LookupField<ServiceStatusFlagLookup,ServiceStatusFlagLookup> CM_SER_STAT_FLG = new LookupField<ServiceStatusFlagLookup,ServiceStatusFlagLookup>("CM_SER_STAT_FLG");
    
    public static final DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");
    
    public static final MoneyField CR_THR_AMT = new MoneyField("CR_THR_AMT");
    
    public static final MoneyField DEMAND_CHG_AMT = new MoneyField("DEMAND_CHG_AMT");
    
    public static final StringField DESCR = new StringField("DESCR");
    
    public static final MoneyField DFLT_AMT = new MoneyField("DFLT_AMT");
    
    public static final StringField DISCOM = new StringField("DISCOM");
    
    public static final StringField DIVCODE = new StringField("DIVCODE");
    
    public static final StringField DIVNAME = new StringField("DIVNAME");
    
    /**
     * DT is a StringField, not a DateField, so whatever it holds is handled as text by this field
     * type.
     */
    public static final StringField DT = new StringField("DT");
    
    public static final DateField DUE_DT = new DateField("DUE_DT");
    
    public static final MoneyField ENERGY_CHG_AMT = new MoneyField("ENERGY_CHG_AMT");
    
    public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
    
    /**
     * LPC_AMOUNT (BigDecimal) and LPC_AMT (money, below) are separate elements with different
     * types. Code must use the one that matches the element it means.
     */
    public static final BigDecimalField LPC_AMOUNT = new BigDecimalField("LPC_AMOUNT");
    
    public static final MoneyField LPC_AMT = new MoneyField("LPC_AMT");
    
    /**
     * MAX_DEMAND is typed as a string, not a number, so any demand value travels as text.
     */
    public static final StringField MAX_DEMAND = new StringField("MAX_DEMAND");
    
    public static final StringField MR_REM = new StringField("MR_REM");
    
    public static final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
    
    /**
     * The two type arguments come from different packages: the first is the imported
     * com.norritec.ccb MeterStatusLookup, the second is the fully qualified com.norritec.cm one.
     */
    public static final LookupField<MeterStatusLookup,com.norritec.cm.api.lookup.MeterStatusLookup> MTR_STATUS_FLG = new LookupField<MeterStatusLookup,com.norritec.cm.api.lookup.MeterStatusLookup>("MTR_STATUS_FLG");
    
    /**
     * As a BigIntegerField, the month count is a whole number.
     */
    public static final BigIntegerField NO_OF_MONTHS = new BigIntegerField("NO_OF_MONTHS");
    
    public static final MoneyField OTHER_AMT = new MoneyField("OTHER_AMT");
    
    public static final MoneyField OTHER_BSEG_AMT = new MoneyField("OTHER_BSEG_AMT");
    
    public static final MoneyField OTH_CR_AMT = new MoneyField("OTH_CR_AMT");
    
    public static final MoneyField PAY_AMT = new MoneyField("PAY_AMT");
    
    public static final DateField PAY_DT = new DateField("PAY_DT");
    
    public static final MoneyField PENALTY_AMT = new MoneyField("PENALTY_AMT");
    
    public static final MoneyField PENALTY_PF_AMT = new MoneyField("PENALTY_PF_AMT");
    
    public static final StringField PERIOD_DESCR = new StringField("PERIOD_DESCR");
    
    public static final StringField PER_ID_NBR = new StringField("PER_ID_NBR");
    
    public static final MoneyField REBATE_AMT = new MoneyField("REBATE_AMT");
    
    /**
     * SANCLOAD is a string element, so a load value placed here is not checked as a number by the
     * field type.
     */
    public static final StringField SANCLOAD = new StringField("SANCLOAD");
    
    public static final StringField SDO = new StringField("SDO");
    
    public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
    
    public static final DateField STOP_DT = new DateField("STOP_DT");
    
    /* LISTS */
    public static interface list_CURR_READ_DETAILS{
      /**
       * This string must match exactly the "CURR_READ_DETAILS" literal compared in every
       * dispatcher below. If one is renamed without the other, this list falls through to
       * invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("CURR_READ_DETAILS");
      /* DATA ELEMENTS */
      public static final DateTimeField READING_DTTM = new DateTimeField("READING_DTTM");
      
      /**
       * The read sequence is a whole number, while REG_READING below is a decimal, so readings can
       * keep fractional parts.
       */
      public static final BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
      
      public static final LookupField<ReadTypeLookup,ReadTypeLookup> READ_TYPE_FLG = new LookupField<ReadTypeLookup,ReadTypeLookup>("READ_TYPE_FLG");
      
      public static final StringField REG_ID = new StringField("REG_ID");
      
      public static final BigDecimalField REG_READING = new BigDecimalField("REG_READING");
      
      public static final StringField TOU_CD = new StringField("TOU_CD");
      
      public static final StringField UOM_CD = new StringField("UOM_CD");
      
    }
    /**
     * This list has only date-time, label and unit text and no reading-value element, unlike the
     * current-reads list. READING_DTTM is declared again inside it, so the nested interface must
     * be named to pick the right one.
     */
    public static interface list_PREV_READ_DETAILS{
      public static final ServiceListConstant name = new ServiceListConstant("PREV_READ_DETAILS");
      /* DATA ELEMENTS */
      public static final DateTimeField READING_DTTM = new DateTimeField("READING_DTTM");
      
      public static final StringField READING_LBL = new StringField("READING_LBL");
      
      public static final StringField UOM = new StringField("UOM");
      
    }
    public static interface list_billedUnitsDetails{
      /**
       * This name is lower camel case, unlike the other two lists. The dispatch comparisons are
       * case-sensitive, so only the exact string "billedUnitsDetails" reaches this list's hooks.
       */
      public static final ServiceListConstant name = new ServiceListConstant("billedUnitsDetails");
      /* DATA ELEMENTS */
      public static final BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
      
      /**
       * UOM_CD also appears in the current-reads list, and BILLED_UNITS repeats a top-level
       * element. Each is a separate constant reached through its own interface, for example
       * STRUCTURE.list_billedUnitsDetails.UOM_CD.
       */
      public static final StringField UOM_CD = new StringField("UOM_CD");
      
    }
    /* HEADER */
    public static interface HEADER{
      /**
       * This header field shares the name BILL_ID with the data element above but is typed as a
       * StringHeaderField, so header access and element access use different constants.
       */
      public static final StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
    }
    
  }
  
  // List Hook Method(s)
  protected void afterPopulateList_CURR_READ_DETAILS( ItemList< DataElement > targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent ){
  
  }
  
  /**
   * afterPopulateList calls this when the name is PREV_READ_DETAILS, passing the target item list,
   * the source entity list and their parent. The body is empty, so nothing happens unless a
   * subclass overrides it.
   */
  protected void afterPopulateList_PREV_READ_DETAILS( ItemList< DataElement > targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent ){
  
  }
  
  /**
   * This is the billed-units counterpart, called from afterPopulateList; by default it does
   * nothing.
   */
  protected void afterPopulateList_billedUnitsDetails( ItemList< DataElement > targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent ){
  
  }
  
  // Element Hook Method(s)
  protected void afterPopulateElement_CURR_READ_DETAILS( DataElement targetElement, BusinessEntity sourceEntity){
  
  }
  
  /**
   * beforeAddElement calls this for the current-reads list, passing the incoming element and the
   * new DTO. It is empty by default.
   */
  protected void beforeAddElement_CURR_READ_DETAILS( DataElement sourceElement, DataTransferObject  newDto ){
  
  }
  
  /**
   * Besides the changed DTO, this hook receives the original entity, so an override can compare
   * old and new values. The default does nothing.
   */
  protected void beforeChangeElement_CURR_READ_DETAILS( DataElement sourceElement, DataTransferObject  changedDto, BusinessEntity originalEntity ){
  
  }
  
  /**
   * Called from afterAddElement with the element and the entity it produced; empty by default.
   */
  protected void afterAddElement_CURR_READ_DETAILS( DataElement sourceElement, BusinessEntity targetEntity ){
  
  }
  
  /**
   * This is the previous-reads counterpart of afterPopulateElement_CURR_READ_DETAILS, with the
   * same arguments and an empty default.
   */
  protected void afterPopulateElement_PREV_READ_DETAILS( DataElement targetElement, BusinessEntity sourceEntity){
  
  }
  
  protected void beforeAddElement_PREV_READ_DETAILS( DataElement sourceElement, DataTransferObject  newDto ){
  
  }
  
  /**
   * Called from beforeChangeElement when the name is PREV_READ_DETAILS; the default body does
   * nothing.
   */
  protected void beforeChangeElement_PREV_READ_DETAILS( DataElement sourceElement, DataTransferObject  changedDto, BusinessEntity originalEntity ){
  
  }
  
  protected void afterAddElement_PREV_READ_DETAILS( DataElement sourceElement, BusinessEntity targetEntity ){
  
  }
  
  /**
   * Called once per element through afterPopulateElement for the billed-units list; empty by
   * default.
   */
  protected void afterPopulateElement_billedUnitsDetails( DataElement targetElement, BusinessEntity sourceEntity){
  
  }
  
  protected void beforeAddElement_billedUnitsDetails( DataElement sourceElement, DataTransferObject  newDto ){
  
  }
  
  /**
   * Called from beforeChangeElement for billed units; the empty body leaves the DTO and original
   * entity untouched.
   */
  protected void beforeChangeElement_billedUnitsDetails( DataElement sourceElement, DataTransferObject  changedDto, BusinessEntity originalEntity ){
  
  }
  
  protected void afterAddElement_billedUnitsDetails( DataElement sourceElement, BusinessEntity targetEntity ){
  
  }
  
  // Bind Query Hook Method(s)
  protected void bindListQuery_CURR_READ_DETAILS( BindableQuery query, BusinessEntity parentEntity ){
  
  }
  
  /**
   * bindListQuery passes the query and parent entity here for PREV_READ_DETAILS. The empty default
   * leaves the query as it was received.
   */
  protected void bindListQuery_PREV_READ_DETAILS( BindableQuery query, BusinessEntity parentEntity ){
  
  }
  
  /**
   * This is the billed-units counterpart of the query hook; the default adds nothing to the query.
   */
  protected void bindListQuery_billedUnitsDetails( BindableQuery query, BusinessEntity parentEntity ){
  
  }
  
  // CopyEntity Hook Method(s)
  protected < E extends BusinessEntity > E copyEntity_CURR_READ_DETAILS( E original, Map< String, Object > newIdFields, EntityId< E > newId, DataElementDefinition childDefinition ){
    // Passes all four arguments unchanged to the inherited privateCopyEntity and returns its
    // result, so by default a current-read child is copied exactly as the base class copies it.
    return privateCopyEntity(original,newIdFields,newId,childDefinition);
  }
  
  protected < E extends BusinessEntity > E copyEntity_PREV_READ_DETAILS( E original, Map< String, Object > newIdFields, EntityId< E > newId, DataElementDefinition childDefinition ){
    // Same delegation for previous-read children; whatever privateCopyEntity returns, including
    // null, is returned as is.
    return privateCopyEntity(original,newIdFields,newId,childDefinition);
  }
  
  protected < E extends BusinessEntity > E copyEntity_billedUnitsDetails( E original, Map< String, Object > newIdFields, EntityId< E > newId, DataElementDefinition childDefinition ){
    // Same delegation for billed-units children.
    return privateCopyEntity(original,newIdFields,newId,childDefinition);
  }
  
  // CopyList Hook Method(s)
  protected void copyList_CURR_READ_DETAILS( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef ){
    // copyList reaches this for CURR_READ_DETAILS. It forwards the old owner, new owner, parent id
    // fields and list definition unchanged to the inherited privateCopyList.
    privateCopyList(originalOwner,newOwner,parentIdFields,listDef);
  }
  
  protected void copyList_PREV_READ_DETAILS( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef ){
    // By default, previous-read lists are copied by the inherited privateCopyList.
    privateCopyList(originalOwner,newOwner,parentIdFields,listDef);
  }
  
  protected void copyList_billedUnitsDetails( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef ){
    // By default, billed-units lists are copied by the inherited privateCopyList.
    privateCopyList(originalOwner,newOwner,parentIdFields,listDef);
  }
  
  // CreateList Hook Method(s)
  /**
  * This method is deprecated.  It is replaced by createList( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ListLastInfo listLastInfo )
  */
  @Deprecated
  protected final void createList_CURR_READ_DETAILS( ItemList< DataElement > itemList, DataElement newParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef ){
  
  }
  
  /**
   * createList dispatches to this five-argument overload. The final four-argument version above is
   * empty and is never called from this class, so overrides must target this signature.
   */
  protected void createList_CURR_READ_DETAILS( ItemList< DataElement > itemList, DataElement newParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ListLastInfo listLastInfo ){
  
  }
  
  /**
  * This method is deprecated.  It is replaced by createList( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ListLastInfo listLastInfo )
  */
  @Deprecated
  protected final void createList_PREV_READ_DETAILS( ItemList< DataElement > itemList, DataElement newParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef ){
  
  }
  
  /**
   * This is the five-argument overload that createList calls for PREV_READ_DETAILS; it is empty by
   * default.
   */
  protected void createList_PREV_READ_DETAILS( ItemList< DataElement > itemList, DataElement newParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ListLastInfo listLastInfo ){
  
  }
  
  /**
  * This method is deprecated.  It is replaced by createList( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ListLastInfo listLastInfo )
  */
  @Deprecated
  protected final void createList_billedUnitsDetails( ItemList< DataElement > itemList, DataElement newParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef ){
  
  }
  
  /**
   * This is the overload createList calls for billed units; overriding it is the only way to fill
   * this list from this class's dispatch.
   */
  protected void createList_billedUnitsDetails( ItemList< DataElement > itemList, DataElement newParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ListLastInfo listLastInfo ){
  
  }
  
  // SaveList Hook Method(s)
  protected void saveList_CURR_READ_DETAILS( DataElement sourceParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ItemList< DataElement > theList ){
  
  }
  
  /**
   * saveList calls this for PREV_READ_DETAILS with the parent element, parent entity, child
   * definition and item list. The default saves nothing.
   */
  protected void saveList_PREV_READ_DETAILS( DataElement sourceParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ItemList< DataElement > theList ){
  
  }
  
  /**
   * Billed-units save hook; with the empty default, nothing in the list is written.
   */
  protected void saveList_billedUnitsDetails( DataElement sourceParentElement, BusinessEntity parentEntity, DataElementDefinition childElementDef, ItemList< DataElement > theList ){
  
  }
  
  protected final void afterSaveList( String listName, ItemList< DataElement > elementList, SimpleEntityList simpleEntityList, BusinessEntity parentEntity ){
    invalidList(listName);
  }
  
  // Dispatch Method(s)
  protected final void afterPopulateElement( DataElement targetElement, String listName, BusinessEntity sourceEntity ){
    // Each dispatcher puts the literal on the left of equals, so a null listName causes no
    // NullPointerException here. It simply fails all three tests. A name such as
    // "curr_read_details" also falls through, because equals is case-sensitive.
    if("CURR_READ_DETAILS".equals(listName)){
      afterPopulateElement_CURR_READ_DETAILS( targetElement , sourceEntity );
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      afterPopulateElement_PREV_READ_DETAILS( targetElement , sourceEntity );
    }
    else if("billedUnitsDetails".equals(listName)){
      afterPopulateElement_billedUnitsDetails( targetElement , sourceEntity );
    }
    else{
      // Every name other than the three list names ends here. What invalidList then does is
      // decided by the inherited implementation.
      invalidList(listName);
    }
  }
  
  /**
   * Uses the same name routing as afterPopulateElement and passes the new DTO through to the
   * matching list hook.
   */
  protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject  newDto ){
    if("CURR_READ_DETAILS".equals(listName)){
      beforeAddElement_CURR_READ_DETAILS( sourceElement , newDto );
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      beforeAddElement_PREV_READ_DETAILS( sourceElement , newDto );
    }
    else if("billedUnitsDetails".equals(listName)){
      beforeAddElement_billedUnitsDetails( sourceElement , newDto );
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * Passes both the changed DTO and the original entity to the list hook, in that order.
   */
  protected final void beforeChangeElement( DataElement sourceElement, String listName, DataTransferObject  changedDto, BusinessEntity originalEntity ){
    if("CURR_READ_DETAILS".equals(listName)){
      beforeChangeElement_CURR_READ_DETAILS( sourceElement , changedDto , originalEntity );
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      beforeChangeElement_PREV_READ_DETAILS( sourceElement , changedDto , originalEntity );
    }
    else if("billedUnitsDetails".equals(listName)){
      beforeChangeElement_billedUnitsDetails( sourceElement , changedDto , originalEntity );
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * Routes the source element and the entity it produced to the matching afterAdd hook.
   */
  protected final void afterAddElement( DataElement sourceElement, String listName, BusinessEntity targetEntity ){
    if("CURR_READ_DETAILS".equals(listName)){
      afterAddElement_CURR_READ_DETAILS( sourceElement , targetEntity);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      afterAddElement_PREV_READ_DETAILS( sourceElement , targetEntity);
    }
    else if("billedUnitsDetails".equals(listName)){
      afterAddElement_billedUnitsDetails( sourceElement , targetEntity);
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * The afterChangeElement_* hooks it calls are declared further down, next to the
   * aboutToDeleteElement_* hooks, not with the other element hooks.
   */
  protected final void afterChangeElement( DataElement element, String listName, BusinessEntity entity ){
    if("CURR_READ_DETAILS".equals(listName)){
      afterChangeElement_CURR_READ_DETAILS( element , entity);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      afterChangeElement_PREV_READ_DETAILS( element , entity);
    }
    else if("billedUnitsDetails".equals(listName)){
      afterChangeElement_billedUnitsDetails( element , entity);
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * Hands each delete hook only the target EntityId, not a loaded entity.
   */
  protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId ){
    if("CURR_READ_DETAILS".equals(listName)){
      aboutToDeleteElement_CURR_READ_DETAILS( sourceElement , targetId);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      aboutToDeleteElement_PREV_READ_DETAILS( sourceElement , targetId);
    }
    else if("billedUnitsDetails".equals(listName)){
      aboutToDeleteElement_billedUnitsDetails( sourceElement , targetId);
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * Routes to the afterPopulateList_* hooks with the target list, the source entity list and their
   * parent, in the hooks' parameter order.
   */
  protected final void afterPopulateList( String listName, ItemList< DataElement > targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent ){
    if("CURR_READ_DETAILS".equals(listName)){
      afterPopulateList_CURR_READ_DETAILS( targetList, sourceList, sourceListParent );
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      afterPopulateList_PREV_READ_DETAILS( targetList, sourceList, sourceListParent );
    }
    else if("billedUnitsDetails".equals(listName)){
      afterPopulateList_billedUnitsDetails( targetList, sourceList, sourceListParent );
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * Empty default, so deleting a current-read element runs no extra steps from this class.
   */
  protected void aboutToDeleteElement_CURR_READ_DETAILS( DataElement sourceElement, EntityId targetId ){
  }
  
  /**
   * afterChangeElement calls this for the current-reads list; it is empty by default.
   */
  protected void afterChangeElement_CURR_READ_DETAILS( DataElement sourceElement, BusinessEntity targetEntity ){
  }
  
  protected void aboutToDeleteElement_PREV_READ_DETAILS( DataElement sourceElement, EntityId targetId ){
  }
  
  /**
   * This is the previous-reads after-change hook; the default does nothing.
   */
  protected void afterChangeElement_PREV_READ_DETAILS( DataElement sourceElement, BusinessEntity targetEntity ){
  }
  
  protected void aboutToDeleteElement_billedUnitsDetails( DataElement sourceElement, EntityId targetId ){
  }
  
  /**
   * This is the billed-units after-change hook; the default does nothing.
   */
  protected void afterChangeElement_billedUnitsDetails( DataElement sourceElement, BusinessEntity targetEntity ){
  }
  
  /**
   * Dispatches to the saveList_* hook for the named list. Because every hook is empty by default,
   * a subclass must override the matching hook for any list it wants saved.
   */
  protected final void saveList( String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList< DataElement > theList ){
    if("CURR_READ_DETAILS".equals(listName)){
      saveList_CURR_READ_DETAILS(  sourceParentElement , sourceParentEntity , childElementDef , theList);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      saveList_PREV_READ_DETAILS(  sourceParentElement , sourceParentEntity , childElementDef , theList);
    }
    else if("billedUnitsDetails".equals(listName)){
      saveList_billedUnitsDetails(  sourceParentElement , sourceParentEntity , childElementDef , theList);
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * Here listName is the last parameter, unlike the other dispatchers, so argument order must be
   * checked when calling it.
   */
  protected final void copyList( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName ){
    if("CURR_READ_DETAILS".equals(listName)){
      copyList_CURR_READ_DETAILS( originalOwner, newOwner, parentIdFields, listDef);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      copyList_PREV_READ_DETAILS( originalOwner, newOwner, parentIdFields, listDef);
    }
    else if("billedUnitsDetails".equals(listName)){
      copyList_billedUnitsDetails( originalOwner, newOwner, parentIdFields, listDef);
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * Passes the query and parent entity to the per-list bind hook; the defaults leave the query
   * unchanged.
   */
  protected final void bindListQuery( String listName, BindableQuery query, BusinessEntity parentEntity ){
    if("CURR_READ_DETAILS".equals(listName)){
      bindListQuery_CURR_READ_DETAILS(query,parentEntity);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      bindListQuery_PREV_READ_DETAILS(query,parentEntity);
    }
    else if("billedUnitsDetails".equals(listName)){
      bindListQuery_billedUnitsDetails(query,parentEntity);
    }
    else{
      invalidList(listName);
    }
  }
  
  protected final void createList( ItemList< DataElement > itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo listLastInfo ){
    // Unlike the other dispatchers, the name is not passed in but read from the item list itself.
    // The list object's own name therefore decides which createList hook runs.
    String listName = itemList.getName();
    if("CURR_READ_DETAILS".equals(listName)){
      createList_CURR_READ_DETAILS(itemList,sourceParentElement,sourceParentEntity,elementDef,listLastInfo);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      createList_PREV_READ_DETAILS(itemList,sourceParentElement,sourceParentEntity,elementDef,listLastInfo);
    }
    else if("billedUnitsDetails".equals(listName)){
      createList_billedUnitsDetails(itemList,sourceParentElement,sourceParentEntity,elementDef,listLastInfo);
    }
    else{
      invalidList(listName);
    }
  }
  
  /**
   * This is the only dispatcher that returns a value; for a known name it returns whatever the
   * per-list copy hook returns.
   */
  protected final <E extends BusinessEntity> E copyEntity( E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName ){
    if("CURR_READ_DETAILS".equals(listName)){
      return copyEntity_CURR_READ_DETAILS( original,newIdFields,newId,childDefinition);
    }
    else if("PREV_READ_DETAILS".equals(listName)){
      return copyEntity_PREV_READ_DETAILS( original,newIdFields,newId,childDefinition);
    }
    else if("billedUnitsDetails".equals(listName)){
      return copyEntity_billedUnitsDetails( original,newIdFields,newId,childDefinition);
    }
    else{
      invalidList(listName);
      // If invalidList returns normally for an unknown name, the result is null, so callers must
      // not assume a non-null copy.
      return null;
    }
  }
  
}
