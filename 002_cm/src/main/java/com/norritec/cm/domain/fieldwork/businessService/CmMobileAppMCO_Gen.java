/*
 * Declares the field keys, header keys and three child lists (NEWREGLIST, OLDREGLIST, STKLOCLIST)
 * of a query-page maintenance object, and routes each per-list lifecycle callback to a per-list
 * hook. Each final dispatcher compares the incoming list name with the three literals, calls the
 * matching hook, and passes any other name to invalidList. Every hook is empty except the copyList
 * and copyEntity ones, which forward to privateCopyList and privateCopyEntity. A subclass
 * therefore changes behavior only by overriding the hooks it needs. The class keeps no instance
 * state; the only shared data are the constant keys in STRUCTURE.
 */
package com.norritec.cm.domain.fieldwork.businessService;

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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so it cannot be instantiated and only classes in this package can
 * extend it; the overridable hooks below take effect only through such a subclass.
 */
abstract class CmMobileAppMCO_Gen extends QueryPageMaintenance
{
  /**
   * Each constant is built from the same string it is named after, so the Java name and the key
   * string match; renaming one without the other makes them disagree.
   */
  public interface STRUCTURE
  {
    public static final StringField ACCT_ID = new StringField("ACCT_ID");
    public static final StringField ADDRESS1 = new StringField("ADDRESS1");
    public static final StringField CASE_ID = new StringField("CASE_ID");
    public static final StringField CM_NEW_BADGENBR = new StringField("CM_NEW_BADGENBR");
    public static final StringField CM_NEW_MFG_CD = new StringField("CM_NEW_MFG_CD");
    public static final StringField CM_NEW_MTYPE = new StringField("CM_NEW_MTYPE");
    public static final StringField CM_NEW_SERIAL_NBR = new StringField("CM_NEW_SERIAL_NBR");
    public static final StringField CM_OLD_BADGENBR = new StringField("CM_OLD_BADGENBR");
    public static final StringField CM_OLD_MFG_CD = new StringField("CM_OLD_MFG_CD");
    public static final StringField CM_OLD_SERIAL_NBR = new StringField("CM_OLD_SERIAL_NBR");
    public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");
    public static final StringField ERROR_INFO = new StringField("ERROR_INFO");
    public static final StringField FA_ID = new StringField("FA_ID");
    public static final StringField NEW_MTR_ID = new StringField("NEW_MTR_ID");
    public static final StringField OLD_MTR_ID = new StringField("OLD_MTR_ID");
    /**
     * READ_DTTM is the only date-time field and SAN_LOAD the only decimal field at this level;
     * every other top-level key is a StringField.
     */
    public static final DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
    public static final BigDecimalField SAN_LOAD = new BigDecimalField("SAN_LOAD");

    /**
     * These are StringHeaderField instances, separate from the STRUCTURE constants; HEADER.ACCT_ID
     * and STRUCTURE.ACCT_ID carry the same key string but are distinct objects of different types.
     */
    static public interface HEADER
    {
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      StringHeaderField SDO_CODE = new StringHeaderField("SDO_CODE");
    }
    /**
     * Interface fields are implicitly public static final, so the unmodified fields here are
     * constants just like name. The name string must equal the literal NEWREGLIST used in every
     * dispatcher below; if the two drift apart, that list's callbacks fall through to invalidList.
     */
    static public interface list_NEWREGLIST
    {
      static public final ServiceListConstant name = new ServiceListConstant("NEWREGLIST");
      StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
      BigIntegerField NBR_OF_DGTS_LR = new BigIntegerField("NBR_OF_DGTS_LR");
      BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
      StringField REG_ID = new StringField("REG_ID");
      BigDecimalField REG_READING = new BigDecimalField("REG_READING");
      StringField TOU_CD = new StringField("TOU_CD");
      StringField UOM_CD = new StringField("UOM_CD");
    }
    /**
     * Has the same seven fields and types as list_NEWREGLIST and differs only in its name, but the
     * two are declared separately, so a field added to one is not added to the other.
     */
    static public interface list_OLDREGLIST
    {
      static public final ServiceListConstant name = new ServiceListConstant("OLDREGLIST");
      StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");
      BigIntegerField NBR_OF_DGTS_LR = new BigIntegerField("NBR_OF_DGTS_LR");
      BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
      StringField REG_ID = new StringField("REG_ID");
      BigDecimalField REG_READING = new BigDecimalField("REG_READING");
      StringField TOU_CD = new StringField("TOU_CD");
      StringField UOM_CD = new StringField("UOM_CD");
    }
    /**
     * Holds only two string keys, a description and a code, and has no numeric fields, unlike the
     * two register lists.
     */
    static public interface list_STKLOCLIST
    {
      static public final ServiceListConstant name = new ServiceListConstant("STKLOCLIST");
      StringField DESCR = new StringField("DESCR");
      StringField STK_LOC_CD = new StringField("STK_LOC_CD");
    }
  }

  /**
   * Declares no members, so no default values are defined for any field or list.
   */
  @SuppressWarnings("unused")
  static public interface DEFAULTS
  {
  }

  /**
   * The literal is placed on the left of each equals call, so a null listName fails all three
   * tests without a NullPointerException and reaches invalidList. For example, "OLDREGLIST" fails
   * the first test and calls afterPopulateElement_OLDREGLIST, which does nothing unless a subclass
   * overrides it.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
  {
    if ("NEWREGLIST".equals(listName))
    {
      afterPopulateElement_NEWREGLIST(targetElement, sourceEntity);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      afterPopulateElement_OLDREGLIST(targetElement, sourceEntity);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      afterPopulateElement_STKLOCLIST(targetElement, sourceEntity);
    }
    else
    {
      // Any name outside the three declared lists ends here, so each new list needs a branch in
      // every dispatcher.
      invalidList(listName);
    }
  }

  /**
   * Passes both the incoming DTO and the entity as it stood before the change, so a hook can
   * compare old and new values. listName is dropped because the hook's own name already fixes the
   * list.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    if ("NEWREGLIST".equals(listName))
    {
      beforeChangeElement_NEWREGLIST(element, sourceDto, originalEntity);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      beforeChangeElement_OLDREGLIST(element, sourceDto, originalEntity);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      beforeChangeElement_STKLOCLIST(element, sourceDto, originalEntity);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Runs before the new DTO becomes an entity, so a hook can still adjust newDto; afterAddElement
   * below receives the resulting entity.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
  {
    if ("NEWREGLIST".equals(listName))
    {
      beforeAddElement_NEWREGLIST(sourceElement, newDto);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      beforeAddElement_OLDREGLIST(sourceElement, newDto);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      beforeAddElement_STKLOCLIST(sourceElement, newDto);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Receives the entity after the change; pairs with beforeChangeElement, which saw the DTO and
   * the original entity.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
  {
    if ("NEWREGLIST".equals(listName))
    {
      afterChangeElement_NEWREGLIST(element, entity);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      afterChangeElement_OLDREGLIST(element, entity);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      afterChangeElement_STKLOCLIST(element, entity);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Receives the entity created from sourceElement, which is the counterpart of newDto in
   * beforeAddElement.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
  {
    if ("NEWREGLIST".equals(listName))
    {
      afterAddElement_NEWREGLIST(sourceElement, targetEntity);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      afterAddElement_OLDREGLIST(sourceElement, targetEntity);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      afterAddElement_STKLOCLIST(sourceElement, targetEntity);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Only the target's EntityId is handed to the hook, not the entity itself, so a hook that needs
   * the entity's fields must fetch it from the id.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
  {
    if ("NEWREGLIST".equals(listName))
    {
      aboutToDeleteElement_NEWREGLIST(sourceElement, targetId);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      aboutToDeleteElement_OLDREGLIST(sourceElement, targetId);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      aboutToDeleteElement_STKLOCLIST(sourceElement, targetId);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Receives both the filled item list and the entity list it came from, along with the parent
   * entity, so a hook can adjust the items as a whole after each element is populated.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    if ("NEWREGLIST".equals(listName))
    {
      afterPopulateList_NEWREGLIST(targetList, sourceList, sourceListParent);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      afterPopulateList_OLDREGLIST(targetList, sourceList, sourceListParent);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      afterPopulateList_STKLOCLIST(targetList, sourceList, sourceListParent);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * All three bindListQuery hooks are empty, so by default no values are bound to the query for
   * any list until a subclass overrides the matching hook.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
  {
    if ("NEWREGLIST".equals(listName))
    {
      bindListQuery_NEWREGLIST(query, parentEntity);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      bindListQuery_OLDREGLIST(query, parentEntity);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      bindListQuery_STKLOCLIST(query, parentEntity);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Unlike most hooks, each copyList hook forwards its arguments unchanged to privateCopyList; an
   * override that omits that call drops the default copy step for its list.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    if ("NEWREGLIST".equals(listName))
    {
      copyList_NEWREGLIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      copyList_OLDREGLIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      copyList_STKLOCLIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Uses early returns instead of else-if, since each branch hands back the copied entity.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
  {
    if ("NEWREGLIST".equals(listName))
    {
      return copyEntity_NEWREGLIST(original, newIdFields, newId, childDefinition);
    }
    if ("OLDREGLIST".equals(listName))
    {
      return copyEntity_OLDREGLIST(original, newIdFields, newId, childDefinition);
    }
    if ("STKLOCLIST".equals(listName))
    {
      return copyEntity_STKLOCLIST(original, newIdFields, newId, childDefinition);
    }
    // Reached only when no list name matched.
    invalidList(listName);
    // This line is reached only if invalidList returns normally, and in that case the caller
    // receives null instead of a copy.
    return null;
  }

  /**
   * No list name is matched here. Every call, including one for NEWREGLIST, OLDREGLIST or
   * STKLOCLIST, goes straight to invalidList, and the list, entity and parent arguments are not
   * used.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
    // Unlike the other dispatchers, the list name is read from itemList.getName(), so itemList
    // must be non-null. The branches call the five-argument hooks that take lastInfo, never the
    // deprecated four-argument overloads.
    String listName = itemList.getName();
    if ("NEWREGLIST".equals(listName))
    {
      createList_NEWREGLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      createList_OLDREGLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      createList_STKLOCLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Each saveList hook is empty, so by default nothing is saved for any child list; persisting a
   * list requires overriding its hook.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
    if ("NEWREGLIST".equals(listName))
    {
      saveList_NEWREGLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("OLDREGLIST".equals(listName))
    {
      saveList_OLDREGLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("STKLOCLIST".equals(listName))
    {
      saveList_STKLOCLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else
    {
      invalidList(listName);
    }
  }

  /**
   * Called once per populated NEWREGLIST, after its elements are filled in.
   */
  protected void afterPopulateList_NEWREGLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  protected void copyList_NEWREGLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_NEWREGLIST(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  protected void beforeChangeElement_NEWREGLIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  protected void beforeAddElement_NEWREGLIST(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  protected void afterChangeElement_NEWREGLIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  protected void afterAddElement_NEWREGLIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * The cast to E is unchecked under erasure, so if the copied object's class differs from E, the
   * error appears where the caller uses the result rather than here.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_NEWREGLIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    return (E)privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_NEWREGLIST(DataElement sourceElement, EntityId targetId)
  {
  }

  protected void bindListQuery_NEWREGLIST(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  protected void createList_NEWREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
  }

  /**
   * Final and empty, and never called by createList, which always passes lastInfo. Because
   * subclasses cannot override this overload, custom list creation must go in the five-argument
   * version above.
   */
  @Deprecated
  protected final void createList_NEWREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Receives the parent element, the parent entity and the child definition together with the
   * list, so an override has what it needs to map items onto the parent.
   */
  protected void saveList_NEWREGLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
  }

  /**
   * Same empty default as the NEWREGLIST hook, applied to OLDREGLIST.
   */
  protected void afterPopulateList_OLDREGLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * Forwards unchanged to privateCopyList, like copyList_NEWREGLIST.
   */
  protected void copyList_OLDREGLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_OLDREGLIST(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  protected void beforeChangeElement_OLDREGLIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  protected void beforeAddElement_OLDREGLIST(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  protected void afterChangeElement_OLDREGLIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  protected void afterAddElement_OLDREGLIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * Same unchecked narrowing to E as copyEntity_NEWREGLIST.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_OLDREGLIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    return (E)privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_OLDREGLIST(DataElement sourceElement, EntityId targetId)
  {
  }

  protected void bindListQuery_OLDREGLIST(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  protected void createList_OLDREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
  }

  /**
   * Final, empty and never reached from createList, just like the NEWREGLIST overload.
   */
  @Deprecated
  protected final void createList_OLDREGLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Empty by default, so OLDREGLIST items are not saved unless a subclass overrides this hook.
   */
  protected void saveList_OLDREGLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
  }

  /**
   * The STKLOCLIST hooks follow the same pattern as the two register lists: only the copy hooks do
   * work by default.
   */
  protected void afterPopulateList_STKLOCLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * Forwards unchanged to privateCopyList; overriding it without that call drops the default copy
   * step for STKLOCLIST.
   */
  protected void copyList_STKLOCLIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_STKLOCLIST(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  protected void beforeChangeElement_STKLOCLIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  protected void beforeAddElement_STKLOCLIST(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  protected void afterChangeElement_STKLOCLIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  protected void afterAddElement_STKLOCLIST(DataElement sourceElement, BusinessEntity targetEntity)
  {
  }

  /**
   * Same unchecked cast as the other copyEntity hooks; a type mismatch surfaces at the caller.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_STKLOCLIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    return (E)privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_STKLOCLIST(DataElement sourceElement, EntityId targetId)
  {
  }

  /**
   * Empty, so STKLOCLIST's query gets no bound values unless this hook is overridden.
   */
  protected void bindListQuery_STKLOCLIST(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  protected void createList_STKLOCLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
  }

  /**
   * Deprecated and final: createList never calls it, and subclasses cannot override it.
   */
  @Deprecated
  protected final void createList_STKLOCLIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * Empty by default; saveList with "STKLOCLIST" reaches this hook and does nothing more.
   */
  protected void saveList_STKLOCLIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
  }
}
