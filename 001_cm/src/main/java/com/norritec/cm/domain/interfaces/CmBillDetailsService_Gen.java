/*
 * Defines the field layout and list-event routing for a query-and-maintain service over bill
 * details. The nested STRUCTURE interface names the top-level fields, two header keys and three
 * child lists (current reads, previous reads, billed units) as typed field constants. Each routing
 * method compares the incoming list name against the three literal names in turn, forwards to the
 * matching per-list hook, and sends any other name to invalidList. The hooks are protected and
 * empty, except the copy hooks, which delegate to privateCopyList and privateCopyEntity. Concrete
 * behavior therefore comes from a subclass that overrides the hooks, because every routing method
 * is final.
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
 * The class is abstract and package-private, so it is used only through a subclass in this
 * package. That subclass changes list behavior by overriding the protected per-list hooks, since
 * it cannot override the final routing methods.
 */
abstract class CmBillDetailsService_Gen extends QueryPageMaintenance {
	   
  /**
   * Each constant pairs a field type with the string passed to its constructor. In every
   * declaration here, the Java constant name and that string are identical, and this holds for the
   * header and list constants too.
   */
  public static interface STRUCTURE {
  	// explicitly declared fields
    public static final BigDecimalField AMTDUEDT = new BigDecimalField("AMTDUEDT");
    /**
     * Amounts are split between MoneyField and BigDecimalField. For example, LPC_AMT is a
     * MoneyField while LPC_AMOUNT is a BigDecimalField, so they are separate keys with different
     * value types and cannot be swapped.
     */
    public static final MoneyField ARREAR_LAST_BILL = new MoneyField("ARREAR_LAST_BILL");
    public static final StringField ARREARS_AMOUNT_LBL = new StringField("ARREARS_AMOUNT_LBL");
    public static final BigDecimalField ASSESSED_UNITS = new BigDecimalField("ASSESSED_UNITS");
    public static final BigDecimalField ASSESSED_UNITS_KVAH = new BigDecimalField("ASSESSED_UNITS_KVAH");
    public static final StringField ACCT_ID = new StringField("ACCT_ID");
    public static final StringField ADDRESS = new StringField("ADDRESS");
    public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
    public static final StringField AGENT_ID = new StringField("AGENT_ID");
    public static final BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
    public static final MoneyField BILL_AMT = new MoneyField("BILL_AMT");
    public static final LookupField<BillStatusLookup,BillStatusLookup> BILL_STAT_FLG = new LookupField("BILL_STAT_FLG");
    /**
     * BILL_ID is also declared in HEADER as a StringHeaderField with the same string. These are
     * distinct constants of distinct types, so pick the one matching the header or body context.
     */
    public static final StringField BILL_ID = new StringField("BILL_ID");
    public static final StringField BOOKNO = new StringField("BOOKNO");
    public static final MoneyField CHARGE_AMT = new MoneyField("CHARGE_AMT");
    public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
    public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
    public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
    public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
    public static final StringField CHAR_VALUE = new StringField("CHAR_VALUE");
    public static final StringField CHAR_VAL = new StringField("CHAR_VAL");
    public static final BigDecimalField CHEK_AMT = new BigDecimalField("CHEK_AMT");
    public static final MoneyField CMLAST_PAY_AMT = new MoneyField("CMLAST_PAY_AMT");
    public static final LookupField<ServiceStatusFlagLookup,ServiceStatusFlagLookup> CM_SER_STAT_FLG = new LookupField("CM_SER_STAT_FLG");
    public static final DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");
    public static final MoneyField CR_THR_AMT = new MoneyField("CR_THR_AMT");
    public static final MoneyField DEMAND_CHG_AMT = new MoneyField("DEMAND_CHG_AMT");
    public static final StringField DESCR = new StringField("DESCR");
    public static final MoneyField DFLT_AMT = new MoneyField("DFLT_AMT");
    public static final StringField DISCOM = new StringField("DISCOM");
    public static final StringField DIVCODE = new StringField("DIVCODE");
    public static final StringField DIVNAME = new StringField("DIVNAME");
    public static final StringField MR_REM = new StringField("MR_REM");
    public static final StringField DT = new StringField("DT");
    public static final DateField DUE_DT = new DateField("DUE_DT");
    public static final MoneyField ENERGY_CHG_AMT = new MoneyField("ENERGY_CHG_AMT");
    public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
    public static final BigDecimalField LPC_AMOUNT = new BigDecimalField("LPC_AMOUNT");
    public static final MoneyField LPC_AMT = new MoneyField("LPC_AMT");
    public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
    public static final LookupField<MeterStatusLookup,com.norritec.cm.api.lookup.MeterStatusLookup> MTR_STATUS_FLG = new LookupField("MTR_STATUS_FLG");
    public static final MoneyField OTHER_AMT = new MoneyField("OTHER_AMT");
    public static final MoneyField OTHER_BSEG_AMT = new MoneyField("OTHER_BSEG_AMT");
    public static final MoneyField OTH_CR_AMT = new MoneyField("OTH_CR_AMT");
    public static final MoneyField PAY_AMT = new MoneyField("PAY_AMT");
    public static final DateField PAY_DT = new DateField("PAY_DT");
    public static final StringField PER_ID_NBR = new StringField("PER_ID_NBR");
    public static final MoneyField PENALTY_AMT = new MoneyField("PENALTY_AMT");
    public static final MoneyField PENALTY_PF_AMT = new MoneyField("PENALTY_PF_AMT");
    public static final StringField PERIOD_DESCR = new StringField("PERIOD_DESCR");
    public static final MoneyField REBATE_AMT = new MoneyField("REBATE_AMT");
    public static final StringField SANCLOAD = new StringField("SANCLOAD");
    public static final StringField SDO = new StringField("SDO");
    /**
     * NO_OF_MONTHS is the only top-level BigIntegerField, so it holds whole numbers, unlike the
     * BigDecimalField quantities above.
     */
    public static final BigIntegerField NO_OF_MONTHS = new BigIntegerField("NO_OF_MONTHS");
    public static final DateField STOP_DT = new DateField("STOP_DT");
    /**
     * MAX_DEMAND is a StringField, not a numeric field, so any arithmetic on it needs an explicit
     * parse by the code that reads it.
     */
    public static final StringField MAX_DEMAND = new StringField("MAX_DEMAND");
    
    /**
     * HEADER holds the two StringHeaderField keys, BILL_ID and MTR_CONFIG_ID. They are kept apart
     * from the body fields, even where a body field shares the same string.
     */
    public static interface HEADER {
      // explicitly declared header fields
          public static final StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
      public static final StringHeaderField MTR_CONFIG_ID = new StringHeaderField("MTR_CONFIG_ID");
    }
    
    
             /**
              * Each nested list interface pairs a ServiceListConstant name with the fields of one
              * row. The string in name must equal the literal that every routing method below
              * compares against. If it differs, that list's events fall through to invalidList.
              */
             public static interface list_CURR_READ_DETAILS {
        static final ServiceListConstant name = new ServiceListConstant("CURR_READ_DETAILS");
        // explicitly declared final fields
              public static final DateTimeField READING_DTTM = new DateTimeField("READING_DTTM");
        /**
         * REG_READING is a decimal while READ_SEQ is a whole number. READ_TYPE_FLG is a lookup
         * typed by ReadTypeLookup for both type parameters.
         */
        public static final BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
        public static final LookupField<ReadTypeLookup,ReadTypeLookup> READ_TYPE_FLG = new LookupField("READ_TYPE_FLG");
        public static final StringField REG_ID = new StringField("REG_ID");
        public static final BigDecimalField REG_READING = new BigDecimalField("REG_READING");
        public static final StringField TOU_CD = new StringField("TOU_CD");
        public static final StringField UOM_CD = new StringField("UOM_CD");
        
              }
        
   
                       
             /**
              * PREV_READ_DETAILS rows carry only a timestamp and two strings. Its unit field is
              * UOM, while the other two lists use UOM_CD, so these constants are not
              * interchangeable between lists.
              */
             public static interface list_PREV_READ_DETAILS {
        /**
         * READING_DTTM here and in CURR_READ_DETAILS share one string but are separate constants.
         * Use the one nested in the list being handled.
         */
        static final ServiceListConstant name = new ServiceListConstant("PREV_READ_DETAILS");
        // explicitly declared final fields
              public static final DateTimeField READING_DTTM = new DateTimeField("READING_DTTM");
        public static final StringField UOM = new StringField("UOM");
        public static final StringField READING_LBL = new StringField("READING_LBL");
        
              }
        
   
                       
             /**
              * This is the only list with a mixed-case name. String.equals in the routing methods
              * is case-sensitive, so billedUnitsDetails must be passed exactly as written; for
              * example, BILLEDUNITSDETAILS would reach invalidList.
              */
             public static interface list_billedUnitsDetails {
        static final ServiceListConstant name = new ServiceListConstant("billedUnitsDetails");
        // explicitly declared final fields
              public static final BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
        /**
         * BILLED_UNITS and UOM_CD repeat names declared at top level or in CURR_READ_DETAILS.
         * These nested copies are the ones for rows of this list.
         */
        public static final StringField UOM_CD = new StringField("UOM_CD");
        
              }
        
   
                } 

  /**
   * DEFAULTS declares no constants, so this class supplies no default field values.
   */
  public static interface DEFAULTS {
  }
  
         /**
          * This routes a populated row to the matching afterPopulateElement hook. Each test is
          * written as literal.equals(listName), so a null name matches no branch and, like any
          * unknown name, reaches invalidList instead of throwing here.
          */
         protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        afterPopulateElement_CURR_READ_DETAILS(targetElement, sourceEntity);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        afterPopulateElement_PREV_READ_DETAILS(targetElement, sourceEntity);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        afterPopulateElement_billedUnitsDetails(targetElement, sourceEntity);
        return;
      }
            // This is reached only when no branch returned. Every branch ends in return, so at
            // most one hook runs per call.
            invalidList(listName);
  }
  
  /**
   * The change hook receives the row element, the incoming DTO and the original entity, so an
   * override can compare old and new values. The listName argument is not passed on, because each
   * hook is already tied to one list.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        beforeChangeElement_CURR_READ_DETAILS(element, sourceDto, originalEntity);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        beforeChangeElement_PREV_READ_DETAILS(element, sourceDto, originalEntity);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        beforeChangeElement_billedUnitsDetails(element, sourceDto, originalEntity);
        return;
      }
            invalidList(listName);
  }
  
  /**
   * The add hook receives the source element and the new DTO. There is no original entity on this
   * path, unlike the change path above.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        beforeAddElement_CURR_READ_DETAILS(sourceElement, newDto);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        beforeAddElement_PREV_READ_DETAILS(sourceElement, newDto);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        beforeAddElement_billedUnitsDetails(sourceElement, newDto);
        return;
      }
            invalidList(listName);
  }
  
  /**
   * After a change, the hook gets the resulting entity rather than a DTO. Name matching and the
   * fallback work the same as in the other routers.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        afterChangeElement_CURR_READ_DETAILS(element, entity);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        afterChangeElement_PREV_READ_DETAILS(element, entity);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        afterChangeElement_billedUnitsDetails(element, entity);
        return;
      }
            invalidList(listName);
  }
  
  /**
   * After an add, the hook receives the element and the target entity, using the same three-way
   * match and invalidList fallback.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        afterAddElement_CURR_READ_DETAILS(sourceElement, targetEntity);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        afterAddElement_PREV_READ_DETAILS(sourceElement, targetEntity);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        afterAddElement_billedUnitsDetails(sourceElement, targetEntity);
        return;
      }
            invalidList(listName);
  }
  
  /**
   * Delete routing passes only an EntityId, not an entity. A hook that needs the row's data has to
   * look it up from that id.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        aboutToDeleteElement_CURR_READ_DETAILS(sourceElement, targetId);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        aboutToDeleteElement_PREV_READ_DETAILS(sourceElement, targetId);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        aboutToDeleteElement_billedUnitsDetails(sourceElement, targetId);
        return;
      }
            invalidList(listName);
  }
  
         /**
          * This is the list-level counterpart of afterPopulateElement. The hook gets the filled
          * target list, the source entity list and the parent entity, so whole-list adjustments
          * belong here rather than in the per-row hook.
          */
         protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        afterPopulateList_CURR_READ_DETAILS(targetList, sourceList, sourceListParent);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        afterPopulateList_PREV_READ_DETAILS(targetList, sourceList, sourceListParent);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        afterPopulateList_billedUnitsDetails(targetList, sourceList, sourceListParent);
        return;
      }
            invalidList(listName);
  }
  
         /**
          * This lets a list hook bind parameters on that list's query using the parent entity. All
          * three bind hooks are empty, so this class binds no parameters.
          */
         protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        bindListQuery_CURR_READ_DETAILS(query, parentEntity);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        bindListQuery_PREV_READ_DETAILS(query, parentEntity);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        bindListQuery_billedUnitsDetails(query, parentEntity);
        return;
      }
            invalidList(listName);
  }
  
  /**
   * Each per-list copy hook forwards the same four arguments to privateCopyList. All three lists
   * therefore copy the same way unless a subclass overrides one of them.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef, String listName) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        copyList_CURR_READ_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        copyList_PREV_READ_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        copyList_billedUnitsDetails(originalOwner, newOwner, parentIdFields, listDef);
        return;
      }
            invalidList(listName);
  }
  
  /**
   * The generic E carries the caller's entity type through to the chosen hook, which returns the
   * copy directly.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        return copyEntity_CURR_READ_DETAILS(original, newIdFields, newId, childDefinition);
       }
            if ("PREV_READ_DETAILS".equals(listName)) {
        return copyEntity_PREV_READ_DETAILS(original, newIdFields, newId, childDefinition);
       }
            if ("billedUnitsDetails".equals(listName)) {
        return copyEntity_billedUnitsDetails(original, newIdFields, newId, childDefinition);
       }
            invalidList(listName);
    // This is reached only for an unknown name. If invalidList returns normally, the caller
    // receives null, so a non-null copy is not guaranteed.
    return null;
  }
  
  /**
   * No list defines an afterSaveList hook, so every name goes straight to invalidList, including
   * the three known ones.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }
  
         /**
          * Unlike the other routers, createList takes no listName argument and reads the name from
          * itemList instead. The ItemList must therefore already carry its name, and a null
          * itemList fails at getName with a NullPointerException.
          */
         protected final void createList(
    ItemList<DataElement> itemList,
    DataElement sourceParentElement,
    BusinessEntity sourceParentEntity,
    DataElementDefinition elementDef,
    ListLastInfo lastInfo
  ) {
    String listName = itemList.getName();
    if ("CURR_READ_DETAILS".equals(listName)) {
      // This router passes lastInfo through, so only the five-argument hooks are reachable from
      // it.
      createList_CURR_READ_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
        if ("PREV_READ_DETAILS".equals(listName)) {
      createList_PREV_READ_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
        if ("billedUnitsDetails".equals(listName)) {
      createList_billedUnitsDetails(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }
     
       /**
        * Save routing hands the hook the parent element, the parent entity, the child element
        * definition and the list itself. All three save hooks are empty, so nothing is saved for
        * these lists unless a subclass overrides them.
        */
       protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
      if ("CURR_READ_DETAILS".equals(listName)) {
        saveList_CURR_READ_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
        return;
      }
            if ("PREV_READ_DETAILS".equals(listName)) {
        saveList_PREV_READ_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
        return;
      }
            if ("billedUnitsDetails".equals(listName)) {
        saveList_billedUnitsDetails(sourceParentElement, sourceParentEntity, childElementDef, theList);
        return;
      }
            invalidList(listName);
  }
  
  
  
    /**
     * Events for list: CURR_READ_DETAILS.
      */
    protected void afterPopulateList_CURR_READ_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
          
      }
  
            /**
             * This copies the list from originalOwner to newOwner through the inherited
             * privateCopyList. parentIdFields is passed unchanged, so the hook adds no key mapping
             * of its own.
             */
            protected void copyList_CURR_READ_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
          privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
      } 
      
      
    /**
     * This is empty, so rows of this list stay as populated unless a subclass overrides it.
     */
    protected void afterPopulateElement_CURR_READ_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
          
      }
  
    /**
     * This is empty by default. An override runs only when the name is CURR_READ_DETAILS and
     * receives the changed DTO alongside the original entity.
     */
    protected void beforeChangeElement_CURR_READ_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {

          }    


    /**
     * This is empty, so newDto reaches the next step unchanged unless a subclass alters it here.
     */
    protected void beforeAddElement_CURR_READ_DETAILS(DataElement sourceElement, DataTransferObject newDto) {

          }    


    /**
     * This is empty. An override sees the entity after the change has been applied.
     */
    protected void afterChangeElement_CURR_READ_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

          }    


    /**
     * This is empty. An override sees the entity produced by the add.
     */
    protected void afterAddElement_CURR_READ_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

          }    

  
            /**
             * This delegates to privateCopyEntity and casts the result to E. Under erasure the
             * cast is unchecked, so the object's actual class is not verified at this point.
             */
            protected <E extends BusinessEntity> E copyEntity_CURR_READ_DETAILS(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
      } 

  /**
   * This is empty, so deleting a row of this list triggers no extra action from this class.
   */
  protected void aboutToDeleteElement_CURR_READ_DETAILS(DataElement sourceElement, EntityId targetId) {
    
  }

      /**
       * This is empty, leaving the query for this list with no parameters bound here.
       */
      protected void bindListQuery_CURR_READ_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
          }
      
      /**
       * This is the overload the createList router calls, the one with lastInfo. It is empty, so
       * the item list is left unchanged unless overridden.
       */
      protected void createList_CURR_READ_DETAILS(
        ItemList<DataElement> itemList,
        DataElement sourceParentElement, 
        BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef,
        ListLastInfo lastInfo) {
    }
                                
    /**
     * @Deprecated
     * This method is not called by createList.
     */
    @Deprecated
    protected final void createList_CURR_READ_DETAILS(
        ItemList<DataElement> itemList,
        DataElement sourceParentElement, 
        BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef) {
    } 
                    
    /**
     * This is empty, so rows of this list are not written back by this class.
     */
    protected void saveList_CURR_READ_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    	
    }
          
  
    
    /**
     * Events for list: PREV_READ_DETAILS.
      */
    protected void afterPopulateList_PREV_READ_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
          
      }
  
            /**
             * This uses the same delegation to privateCopyList as the other two lists, with
             * arguments passed through unchanged.
             */
            protected void copyList_PREV_READ_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
          privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
      } 
      
      
    /**
     * This is empty. Previous-read rows keep their populated values unless a subclass overrides
     * it.
     */
    protected void afterPopulateElement_PREV_READ_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
          
      }
  
    /**
     * This is empty by default and runs only when the name is PREV_READ_DETAILS.
     */
    protected void beforeChangeElement_PREV_READ_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {

          }    


    protected void beforeAddElement_PREV_READ_DETAILS(DataElement sourceElement, DataTransferObject newDto) {

          }    


    protected void afterChangeElement_PREV_READ_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

          }    


    protected void afterAddElement_PREV_READ_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

          }    

  
            /**
             * As with the other copy hooks, the cast to E is unchecked and the copy comes from
             * privateCopyEntity.
             */
            protected <E extends BusinessEntity> E copyEntity_PREV_READ_DETAILS(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
      } 

  /**
   * This is empty, so deleting a previous-read row adds no action here.
   */
  protected void aboutToDeleteElement_PREV_READ_DETAILS(DataElement sourceElement, EntityId targetId) {
    
  }

      /**
       * This is empty, so no parameters are bound on this list's query.
       */
      protected void bindListQuery_PREV_READ_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
          }
      
      /**
       * This overload, the one with lastInfo, is the one createList reaches. It is empty, so the
       * list is left as passed in.
       */
      protected void createList_PREV_READ_DETAILS(
        ItemList<DataElement> itemList,
        DataElement sourceParentElement, 
        BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef,
        ListLastInfo lastInfo) {
    }
                                
    /**
     * @Deprecated
     * This method is not called by createList.
     */
    @Deprecated
    protected final void createList_PREV_READ_DETAILS(
        ItemList<DataElement> itemList,
        DataElement sourceParentElement, 
        BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef) {
    } 
                    
    /**
     * This is empty, so previous-read rows are not saved by this class.
     */
    protected void saveList_PREV_READ_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    	
    }
          
  
    
    /**
     * Events for list: billedUnitsDetails.
      */
    protected void afterPopulateList_billedUnitsDetails(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
          
      }
  
            /**
             * Billed-units rows are copied through privateCopyList, in the same way as the two
             * read lists.
             */
            protected void copyList_billedUnitsDetails(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
          privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
      } 
      
      
    /**
     * This is empty. Billed-units rows are left as populated unless a subclass overrides it.
     */
    protected void afterPopulateElement_billedUnitsDetails(DataElement targetElement, BusinessEntity sourceEntity) {
          
      }
  
    /**
     * This is empty by default. It runs only for the exact, case-sensitive name
     * billedUnitsDetails.
     */
    protected void beforeChangeElement_billedUnitsDetails(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {

          }    


    protected void beforeAddElement_billedUnitsDetails(DataElement sourceElement, DataTransferObject newDto) {

          }    


    protected void afterChangeElement_billedUnitsDetails(DataElement sourceElement, BusinessEntity targetEntity) {

          }    


    protected void afterAddElement_billedUnitsDetails(DataElement sourceElement, BusinessEntity targetEntity) {

          }    

  
            /**
             * This returns privateCopyEntity's result cast to E. The cast is unchecked, as in the
             * other two lists.
             */
            protected <E extends BusinessEntity> E copyEntity_billedUnitsDetails(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
      } 

  /**
   * This is empty, so deleting a billed-units row adds no action here.
   */
  protected void aboutToDeleteElement_billedUnitsDetails(DataElement sourceElement, EntityId targetId) {
    
  }

      /**
       * This is empty, so the billed-units query gets no parameters bound here.
       */
      protected void bindListQuery_billedUnitsDetails(BindableQuery query, BusinessEntity parentEntity) {
          }
      
      /**
       * This is the overload createList routes to for billedUnitsDetails. It is empty, so the item
       * list is left unchanged.
       */
      protected void createList_billedUnitsDetails(
        ItemList<DataElement> itemList,
        DataElement sourceParentElement, 
        BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef,
        ListLastInfo lastInfo) {
    }
                                
    /**
     * @Deprecated
     * This method is not called by createList.
     */
    @Deprecated
    protected final void createList_billedUnitsDetails(
        ItemList<DataElement> itemList,
        DataElement sourceParentElement, 
        BusinessEntity sourceParentEntity,
        DataElementDefinition elementDef) {
    } 
                    
    /**
     * This is empty, so billed-units rows are not written back unless a subclass overrides it.
     */
    protected void saveList_billedUnitsDetails(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    	
    }
          
  
    
}
