package com.norritec.cm.domain.eBilling.businessService;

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
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 *          Class Description: Handles UI business service for the CM eAccount Details Page.
 *          The only service list is REGLIST; every list callback dispatches to
 *          its REGLIST hook and rejects any other list name.
 */

abstract class CmEAcctDetails_Gen extends QueryPageMaintenance {

  /**
   * No field defaults are declared.
   */
  public interface DEFAULTS {
  }

  /**
   * Fields declared directly here occur once per page. REGLIST fields below repeat once per list
   * row, for zero or more rows.
   */
  public interface STRUCTURE {
    public static final StringField AADHAAR_ID = new StringField("AADHAAR_ID");
    public static final StringField ACCT_ID = new StringField("ACCT_ID");
    public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
    public static final StringField ADDRESS1 = new StringField("ADDRESS1");
    public static final StringField BADGE_NBR = new StringField("BADGE_NBR");
    public static final StringField BILL_ID = new StringField("BILL_ID");
    public static final StringField BILL_MSG = new StringField("BILL_MSG");
    public static final StringField MR_ID = new StringField("MR_ID");
    public static final StringField CM_VILL = new StringField("CM_VILL");
    public static final StringField CM_PANCH = new StringField("CM_PANCH");
    public static final StringField MFG_CD = new StringField("MFG_CD");
    public static final StringField MODEL_CD = new StringField("MODEL_CD");
    public static final StringField MTR_CONFIG_TY_CD = new StringField("MTR_CONFIG_TY_CD");
    /**
     * Typed on MeterStatusLookup, so the value is a member of that lookup rather than free text.
     */
    public static final LookupField<MeterStatusLookup> MTR_STATUS_FLG = new LookupField<MeterStatusLookup>("MTR_STATUS_FLG");
    public static final StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");
    public static final StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
    public static final StringField PRE_CHK_ID = new StringField("PRE_CHK_ID");
    public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");
    public static final StringField OPTICAL_PORT = new StringField("OPTICAL_PORT");
    public static final StringField PHONE = new StringField("PHONE");
    public static final StringField ERR_MSG = new StringField("ERR_MSG");
    public static final StringField BINDER_TYPE = new StringField("BINDER_TYPE");
    public static final StringField DWNLD_ID = new StringField("DWNLD_ID");
    public static final StringField READER_REM_CD = new StringField("READER_REM_CD");
    public static final DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
    
    
    /**
     * One entry per REGLIST row. These fields exist only inside the list, not on the page body.
     */
    public interface list_REGLIST {
      /**
       * This string must stay equal to the "REGLIST" literals in every dispatcher below. If either
       * side is renamed alone, all list callbacks fall through to invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("REGLIST");
      public static final BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
      public static final StringField UOM_CD = new StringField("UOM_CD");
      public static final BigIntegerField NBR_OF_DGTS_LR = new BigIntegerField("NBR_OF_DGTS_LR");
      public static final BigDecimalField REG_READING = new BigDecimalField("REG_READING");
    }
    
    /**
     * ACCT_ID here is a separate constant from STRUCTURE.ACCT_ID with the same name. Qualify each
     * reference to pick header or body.
     */
    public interface HEADER {
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      public static final StringHeaderField KNO = new StringHeaderField("KNO");
      public static final StringHeaderField TOWN = new StringHeaderField("TOWN");
      public static final StringHeaderField FLAG = new StringHeaderField("FLAG");
      public static final StringHeaderField SDO_ID = new StringHeaderField("SDO_ID");
    }
  }

  /**
   * Dispatches post-population of a list to the REGLIST hook.
   */
  
  protected final void afterPopulateList(String listName, ItemList<DataElement> list, SimpleEntityList simpleEntityList, BusinessEntity populateFrom) {
    // The dispatcher is final, so subclasses change behaviour by overriding
    // afterPopulateList_REGLIST, not this method.
    if ("REGLIST".equals(listName)) {
      afterPopulateList_REGLIST(list, simpleEntityList, populateFrom);
      // Returning here keeps a handled REGLIST from also reaching invalidList below.
      return;
    }
    // Calling equals on the literal means a null listName reaches invalidList rather than throwing
    // NullPointerException.
    invalidList(listName);
  }

  /**
   * Dispatches copying of a list to the REGLIST hook.
   */
  
  protected final void copyList(BusinessEntity orig, BusinessEntity copy, Map<String, Object> parentChildKeyLinks, ListDefinition listDefn, String listName) {
    // The listDefn argument is forwarded, but listName itself is not passed to the hook.
    if ("REGLIST".equals(listName)) {
      copyList_REGLIST(orig, copy, parentChildKeyLinks, listDefn);
      return;
    }
    invalidList(listName);
  }

  /**
   *  Dispatches post-population of a list element to the REGLIST hook.
   */
  
  protected final void afterPopulateElement(DataElement element, String listName, BusinessEntity sourceElement) {
    if ("REGLIST".equals(listName)) {
      afterPopulateElement_REGLIST(element, sourceElement);
      return;
    }
    invalidList(listName);
  }

  /**
   *  Dispatches the after-change notification of an element to the REGLIST hook.
   */
  
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity sourceElement) {
    if ("REGLIST".equals(listName)) {
      afterChangeElement_REGLIST(element, sourceElement);
      return;
    }
    invalidList(listName);
  }

  /**
   *  Dispatches the after-add notification of an element to the REGLIST hook.
   */
  
  protected final void afterAddElement(DataElement element, String listName, BusinessEntity sourceElement) {
    if ("REGLIST".equals(listName)) {
      afterAddElement_REGLIST(element, sourceElement);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches saving of a list to the REGLIST hook.
   */
  
  protected final void saveList(String listName, DataElement element, BusinessEntity parent, DataElementDefinition listDefinition, ItemList<DataElement> list) {
    if ("REGLIST".equals(listName)) {
      saveList_REGLIST(element, parent, listDefinition, list);
      return;
    }
    invalidList(listName);
  }

  /**
   *  Dispatches creation of a list to the REGLIST hook; the list name is taken from the item list.
   */
  
  protected final void createList(ItemList<DataElement> list, DataElement sourceElement, BusinessEntity parent, DataElementDefinition listElementDefinition, ListLastInfo lastInfo) {
    // Unlike the other dispatchers, the name comes from the list object, so a list whose getName()
    // is not REGLIST is rejected whatever the caller intended.
    String listName = list.getName();
    if ("REGLIST".equals(listName)) {
      // Only the five-argument hook is called; the deprecated four-argument overload is never
      // invoked from here.
      createList_REGLIST(list, sourceElement, parent, listElementDefinition, lastInfo);
      return;
    }
    invalidList(listName);
  }

  /**
   *  Dispatches copying of a single list entity to the REGLIST hook.
   */
  
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> parentChildKeyLinks, EntityId<E> idIfc, DataElementDefinition listElementDef, String listName) {
    if ("REGLIST".equals(listName)) {
      // The hook's result is passed back unchanged, so a null from an override reaches the caller.
      return copyEntity_REGLIST(original, parentChildKeyLinks, idIfc, listElementDef);
    }
    invalidList(listName);
    // Reached only if invalidList returns normally; the caller then gets null instead of a copy.
    return null;
  }

  /**
   * Dispatches the before-change notification of an element to the REGLIST hook.
   */
  
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject dtoWithUpdates, BusinessEntity entityToUpdate) {
    // The hook gets the pending DTO and the stored entity together, so it can compare new and
    // current values before the change is applied.
    if ("REGLIST".equals(listName)) {
      beforeChangeElement_REGLIST(element, dtoWithUpdates, entityToUpdate);
      return;
    }
    invalidList(listName);
  }

  /**
   *  Dispatches binding of the list query to the REGLIST hook.
   */
  
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parent) {
    if ("REGLIST".equals(listName)) {
      bindListQuery_REGLIST(query, parent);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches the before-add notification of an element to the REGLIST hook.
   */
  
  protected final void beforeAddElement(DataElement element, String listName, DataTransferObject dtoToAdd) {
    if ("REGLIST".equals(listName)) {
      beforeAddElement_REGLIST(element, dtoToAdd);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches the notification that an element is about to be deleted to the REGLIST hook.
   */
  
  protected final void aboutToDeleteElement(DataElement element, String listName, EntityId idIfc) {
    // Only the id is passed on, so the hook has no entity instance to inspect.
    if ("REGLIST".equals(listName)) {
      aboutToDeleteElement_REGLIST(element, idIfc);
      return;
    }
    invalidList(listName);
  }

  /**
   * No list supports an after-save callback, so every list name is rejected.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Final and unconditional, so no subclass can attach after-save work to REGLIST. Per-row save
    // work belongs in saveList_REGLIST.
    invalidList(listName);
  }

  /**
   * The extension point to allowing post-population of a list in getPageEntities.
   */
  protected void afterPopulateList_REGLIST(ItemList<DataElement> list, SimpleEntityList simpleEntityList, BusinessEntity parent) {
    
  }

  /**
   * Method to copy a list.
   * 
   * The default implementation delegates to privateCopyList.
   */
  protected void copyList_REGLIST(BusinessEntity orig, BusinessEntity copy, Map<String, Object> parentChildKeyLinks, ListDefinition listDefn) {
    // An override that skips privateCopyList drops the default copying of REGLIST rows.
    privateCopyList(orig, copy, parentChildKeyLinks, listDefn);
  }

  /**
   *  The extension point to allowing post-population of a list element.
   */
  protected void afterPopulateElement_REGLIST(DataElement element, BusinessEntity sourceElement) {
    
  }

  /**
   *  The extension point called before an element is changed.
   */
  protected void beforeChangeElement_REGLIST(DataElement element, DataTransferObject dtoWithUpdates, BusinessEntity entityToUpdate) {
    
  }

  /**
   *  The extension point called before an element is added.
   */
  protected void beforeAddElement_REGLIST(DataElement element, DataTransferObject dtoToAdd) {
    
  }

  /**
   *  This extension point allows one to do extra work when an element is changes.
   */
  protected void afterChangeElement_REGLIST(DataElement element, BusinessEntity sourceElement) {
    
  }

  /**
   *  This extension point allows one to do extra work when a single element is added to a list.
   */
  protected void afterAddElement_REGLIST(DataElement element, BusinessEntity sourceElement) {
    
  }

  /**
   * Copies a single list entity. The default implementation delegates to privateCopyEntity.
   */
  protected <E extends BusinessEntity> E copyEntity_REGLIST(E original, Map<String, Object> parentChildKeyLinks, EntityId<E> idIfc, DataElementDefinition listElementDef) {
    // Unchecked cast: E is erased at runtime, so a mismatched entity type surfaces as
    // ClassCastException where the caller uses the result, not here.
    return (E) privateCopyEntity(original, parentChildKeyLinks, idIfc, listElementDef);
  }

  /**
   * This extension point allows one to do extra work when an element is about to be deleted from a service list.
   */
  protected void aboutToDeleteElement_REGLIST(DataElement element, EntityId idIfc) {
    
  }

  /**
   *  The extension point to bind parameters to the list query.
   */
  protected void bindListQuery_REGLIST(BindableQuery query, BusinessEntity parent) {
    
  }  

  /**
   *  The extension point to create the list.
   */
  protected void createList_REGLIST(ItemList<DataElement> list, DataElement sourceElement, BusinessEntity parent, DataElementDefinition listElementDef, ListLastInfo lastInfo) {
    
  }


  /**
   *  Deprecated variant of the list creation hook without the last-info parameter.
   */
  
  @Deprecated
  protected final void createList_REGLIST(ItemList<DataElement> list, DataElement sourceElement, BusinessEntity parent, DataElementDefinition listElementDef) {
      
  }
  
  /**
   *  This extension point allows you to do work in the elements when the list is saved.
   *  
   *  The default behavior is to do nothing.
   */
  protected void saveList_REGLIST(DataElement element, BusinessEntity parent, DataElementDefinition listDefinition, ItemList<DataElement> list) {
    
  }

}
