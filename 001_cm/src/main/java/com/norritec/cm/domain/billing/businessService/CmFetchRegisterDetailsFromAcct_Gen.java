/*
 * Describes a query page whose header takes an account id and whose body holds flat meter fields
 * plus one repeating list, registerList. Each final list hook tests the list name it receives
 * against the literal "registerList" and forwards to a matching protected hook. Any other name
 * goes to invalidList. A subclass changes behaviour by overriding those per-list hooks. By default
 * they do nothing, except the two copy hooks, which pass straight to privateCopyList and
 * privateCopyEntity.
 */
package com.norritec.cm.domain.billing.businessService;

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
 * Package-private and abstract, so it is only put to use through a concrete subclass in this
 * package.
 */
abstract class CmFetchRegisterDetailsFromAcct_Gen extends QueryPageMaintenance {
  /**
   * DEFAULTS is empty, so no default values are declared for this page.
   */
  public interface DEFAULTS { }
  
  /**
   * Field constants for each element of the page. The string given to each constructor is the key
   * the element is addressed by, so renaming a constant changes nothing, but editing its string
   * changes which element it points at.
   */
  public interface STRUCTURE {

    /**
     * ACCT_ID is the only header field declared, so the account id is the only input this
     * structure carries.
     */
    interface HEADER {
      /**
       * bAccount
       */
      public static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }

    /**
     * Badge No.
     */
    public static StringField BADGE_NBR = new StringField("BADGE_NBR");

    /**
     * Error Description
     */
    public static StringField ERROR_DESCR = new StringField("ERROR_DESCR");

    /**
     * Existing Status
     */
    public static StringField EXSTSTCD = new StringField("EXSTSTCD");

    /**
     * Columns of the registerList rows, kept apart from the flat fields because they belong to
     * each list row rather than to the page.
     */
    public static interface list_registerList {
      /**
       * This name must stay identical to the "registerList" literal tested in every dispatcher
       * below. If the two differ, the list's calls fall through to invalidList.
       */
      public static ServiceListConstant name = new ServiceListConstant("registerList");

      /**
       * The numeric columns use BigDecimalField or BigIntegerField and READ_DTTM uses
       * DateTimeField, so each row value has to be read back with the matching type.
       */
      public static BigDecimalField FULL_SCALE = new BigDecimalField("FULL_SCALE");
      public static BigIntegerField NBR_OF_DGTS_LFT = new BigIntegerField("NBR_OF_DGTS_LFT");
      public static BigIntegerField NBR_OF_DGTS_RGT = new BigIntegerField("NBR_OF_DGTS_RGT");
      public static DateTimeField READ_DTTM = new DateTimeField("READ_DTTM");
      public static BigDecimalField REG_READING = new BigDecimalField("REG_READING");
      public static BigIntegerField SEQ_NO = new BigIntegerField("SEQ_NO");
      public static StringField UOM = new StringField("UOM");
    }

    /**
     * Meter Status Info
     */
    public static StringField METER_STATUS_INFO = new StringField("METER_STATUS_INFO");

    /**
     * Manufacturer Code
     */
    public static StringField MFG_CD = new StringField("MFG_CD");

    /**
     * Configuration ID
     */
    public static StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");

    /**
     * Meter configuration type
     */
    public static StringField MTR_CONFIG_TY_CD = new StringField("MTR_CONFIG_TY_CD");

    /**
     * Pre Defined Purpose Id
     */
    public static StringField PUR_SUP_CHAR_VAL = new StringField("PUR_SUP_CHAR_VAL");

    /**
     * LSB Electronic Serial
     */
    public static StringField SERIAL_NBR = new StringField("SERIAL_NBR");
  }
  
  /**
   * Every dispatcher below has this shape: a case-sensitive equals on the list name, then a call
   * to the registerList hook. Because the literal is the receiver, a null name simply fails the
   * test and reaches invalidList instead of throwing.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ( "registerList".equals(listName) ) {
      afterPopulateElement_registerList(targetElement, sourceEntity);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ( "registerList".equals(listName) ) {
      beforeChangeElement_registerList(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ( "registerList".equals(listName) ) {
      beforeAddElement_registerList(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ( "registerList".equals(listName) ) {
      afterChangeElement_registerList(element, entity);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ( "registerList".equals(listName) ) {
      afterAddElement_registerList(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Only the target id reaches the hook, not the entity, so any delete logic for registerList has
   * to work from the id.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ( "registerList".equals(listName) ) {
      aboutToDeleteElement_registerList(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ( "registerList".equals(listName) ) {
      afterPopulateList_registerList(targetList,sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * bindListQuery_registerList is empty by default, so nothing is bound to the registerList query
   * here unless a subclass adds it.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ( "registerList".equals(listName) ) {
      bindListQuery_registerList(query, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * copyList and copyEntity both default to the inherited private copy helpers, so copying
   * registerList needs no override to reach them.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ( "registerList".equals(listName) ) {
      copyList_registerList(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * When the name does not match, null is returned after invalidList. A caller can only see that
   * null if invalidList returns normally.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ( "registerList".equals(listName) ) {
      return copyEntity_registerList(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      return null;
    }
  }

  /**
   * There is no registerList branch here: every name, registerList included, goes to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }
  
  /**
   * The list name comes from itemList itself rather than a parameter, and lastInfo is passed on to
   * the five-argument hook.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {  
    String listName = itemList.getName();
    if ( "registerList".equals(listName) ) {
      createList_registerList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * The if branch is one unbraced statement, so a second line added under it would run for every
   * list name.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ( "registerList".equals(listName) )
      saveList_registerList(sourceParentElement, sourceParentEntity, childElementDef, theList);
    else {
      invalidList(listName);
    }
  }

  /**
   * The hooks from here down are empty defaults, so a subclass overrides only the ones it needs.
   */
  protected void afterPopulateList_registerList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent){
  }

  protected void copyList_registerList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef){
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_registerList(DataElement targetElement, BusinessEntity sourceEntity){
  }

  protected void beforeChangeElement_registerList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity){
  }

  protected void beforeAddElement_registerList(DataElement sourceElement, DataTransferObject newDto){
  }

  protected void afterChangeElement_registerList(DataElement sourceElement, BusinessEntity targetEntity){
  }

  protected void afterAddElement_registerList(DataElement sourceElement, BusinessEntity targetEntity){
  }

  /**
   * The helper's result is cast to E without a check, so it relies on privateCopyEntity returning
   * the same entity type as original.
   */
  protected <E extends BusinessEntity> E copyEntity_registerList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition){
    return (E)privateCopyEntity(original, newIdFields, newId, childDefinition);

  }

  protected void aboutToDeleteElement_registerList(DataElement sourceElement, EntityId targetId){
  }

  protected void bindListQuery_registerList(BindableQuery query, BusinessEntity parentEntity){
  }

  protected void createList_registerList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo){
  }

  /**
   * Deprecated, final and empty. The createList dispatcher calls the five-argument overload, so
   * this four-argument form is never reached from here and cannot be overridden.
   */
  @Deprecated
  protected final void createList_registerList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef){
  }

  /**
   * Called by saveList for registerList; by default nothing is saved.
   */
  protected void saveList_registerList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList){
  }

}
