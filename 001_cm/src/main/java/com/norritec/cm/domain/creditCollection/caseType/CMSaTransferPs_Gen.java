/*
 * Routes the page maintenance framework's list callbacks for a page with one list, "SA_TRNS_LIST",
 * under an account id header. Each final callback compares the list id with that name. On a
 * mismatch it hands the id to invalidList; otherwise it forwards its arguments, minus the id, to a
 * protected method with the suffix _SA_TRNS_LIST. Subclasses change the page's behaviour by
 * overriding those suffixed methods, most of which are empty here. The copy hooks instead default
 * to the inherited privateCopyList and privateCopyEntity. The STRUCTURE interfaces name the header
 * and list fields that the page's data elements use.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CMSaTransferPs_Gen extends QueryPageMaintenance {

    /**
     * The literal is written first, so a null listId is handled like any other unknown id and goes
     * to invalidList.
     */
    protected final void afterPopulateElement(DataElement targetElement, String listId,
      BusinessEntity sourceEntity) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        afterPopulateElement_SA_TRNS_LIST(targetElement, sourceEntity);
    }

    /**
     * Passes the DTO and the source entity through unchanged, so a subclass override sees the same
     * objects the framework supplied.
     */
    protected final void beforeChangeElement(DataElement targetElement, String listId,
      DataTransferObject DTO, BusinessEntity sourceEntity) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        beforeChangeElement_SA_TRNS_LIST(targetElement, DTO, sourceEntity);
    }

    /**
     * Unlike the change callback, no entity is passed on; the add hook gets only the element and
     * the DTO.
     */
    protected final void beforeAddElement(DataElement targetElement, String listId,
      DataTransferObject DTO) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        beforeAddElement_SA_TRNS_LIST(targetElement, DTO);
    }

    protected final void afterChangeElement(DataElement targetElement, String listId,
      BusinessEntity sourceEntity) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        afterChangeElement_SA_TRNS_LIST(targetElement, sourceEntity);
    }

    protected final void afterAddElement(DataElement targetElement, String listId,
      BusinessEntity sourceEntity) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        afterAddElement_SA_TRNS_LIST(targetElement, sourceEntity);
    }

    /**
     * Only the id of the entity is passed on, so a delete override has to work from that id.
     */
    protected final void aboutToDeleteElement(DataElement targetElement, String listId,
      EntityId idOfEntityToBeDeleted) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        aboutToDeleteElement_SA_TRNS_LIST(targetElement, idOfEntityToBeDeleted);
    }

    protected final void afterPopulateList(String listId, ItemList<DataElement> uiList,
      SimpleEntityList entityList, BusinessEntity sourceEntity) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        afterPopulateList_SA_TRNS_LIST(uiList, entityList, sourceEntity);
    }

    /**
     * A subclass binds the parameters of the list's query in bindListQuery_SA_TRNS_LIST; the
     * default binds nothing.
     */
    protected final void bindListQuery(String listId, BindableQuery query,
      BusinessEntity sourceEntity) {
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        bindListQuery_SA_TRNS_LIST(query, sourceEntity);
    }

    /**
     * Dispatches on inputListDefnName, the name of the list being copied from; the output list
     * definition is forwarded unchanged.
     */
    protected final void copyList(BusinessEntity originalEntity, BusinessEntity newEntity,
      Map<String, Object> identifyingFields, ListDefinition outputListDefn,
      String inputListDefnName) {
      if (!"SA_TRNS_LIST".equals(inputListDefnName))
        invalidList(inputListDefnName);
      else
        copyList_SA_TRNS_LIST(originalEntity, newEntity, identifyingFields, outputListDefn);
    }

    protected final <E extends BusinessEntity> E copyEntity(E originalEntity,
      Map<String, Object> identifyingFields, EntityId<E> newEntityId,
      DataElementDefinition outputElementDefn, String inputListName) {
      // For any other name the method returns null after invalidList, so a caller that continues
      // past invalidList gets no copied entity.
      if (!"SA_TRNS_LIST".equals(inputListName)) {
        invalidList(inputListName);
        return null;
      }
      return copyEntity_SA_TRNS_LIST(originalEntity, identifyingFields, newEntityId,
        outputElementDefn);
    }

    /**
     * There is no name check here: every list id, "SA_TRNS_LIST" included, is passed to
     * invalidList, so this page has no after-save hook for its list.
     */
    protected final void afterSaveList(String listId, ItemList<DataElement> uiList,
      SimpleEntityList entityList, BusinessEntity sourceEntity) {
      invalidList(listId);
    }

    protected final void createList(ItemList<DataElement> uiList, DataElement parentElement,
      BusinessEntity sourceEntity, DataElementDefinition elementDefn,
      ListLastInfo currentLastInfoParam) {
      // The list id comes from the UI list's own name, because this callback has no separate id
      // parameter.
      String listId = uiList.getName();
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        createList_SA_TRNS_LIST(uiList, parentElement, sourceEntity, elementDefn,
          currentLastInfoParam);
    }

    protected final void saveList(String listId, DataElement targetElement,
      BusinessEntity targetEntity, DataElementDefinition elementDefn,
      ItemList<DataElement> uiList) {
      // The default saveList_SA_TRNS_LIST does nothing, so saving the list's rows needs an
      // override.
      if (!"SA_TRNS_LIST".equals(listId))
        invalidList(listId);
      else
        saveList_SA_TRNS_LIST(targetElement, targetEntity, elementDefn, uiList);
    }

    protected void afterPopulateList_SA_TRNS_LIST(ItemList<DataElement> uiList,
      SimpleEntityList entityList, BusinessEntity sourceEntity)
    {
    }

    /**
     * The default copy delegates to the inherited privateCopyList, passing the new owner entity
     * through.
     */
    @SuppressWarnings("unchecked")
    protected void copyList_SA_TRNS_LIST(BusinessEntity originalEntity,
      BusinessEntity newOwnerEntity, Map<String, Object> identifyingFields,
      ListDefinition outputListDefn) {
      privateCopyList(originalEntity, newOwnerEntity, identifyingFields, outputListDefn);
    }

    protected void afterPopulateElement_SA_TRNS_LIST(DataElement targetElement,
      BusinessEntity sourceEntity)
    {
    }

    protected void beforeChangeElement_SA_TRNS_LIST(DataElement targetElement,
      DataTransferObject DTO, BusinessEntity sourceEntity)
    {
    }

    protected void beforeAddElement_SA_TRNS_LIST(DataElement targetElement, DataTransferObject DTO)
    {
    }

    protected void afterChangeElement_SA_TRNS_LIST(DataElement targetElement,
      BusinessEntity sourceEntity)
    {
    }

    protected void afterAddElement_SA_TRNS_LIST(DataElement targetElement,
      BusinessEntity sourceEntity)
    {
    }

    /**
     * Casts the inherited copy result back to the caller's entity type E.
     */
    protected <E extends BusinessEntity> E copyEntity_SA_TRNS_LIST(E originalEntity,
      Map<String, Object> identifyingFields, EntityId<E> newEntityId,
      DataElementDefinition outputElementDefn) {
      return (E)privateCopyEntity(originalEntity, identifyingFields, newEntityId, outputElementDefn);
    }

    protected void aboutToDeleteElement_SA_TRNS_LIST(DataElement targetElement,
      EntityId idOfEntityToBeDeleted)
    {
    }

    protected void bindListQuery_SA_TRNS_LIST(BindableQuery query, BusinessEntity sourceEntity)
    {
    }

    /**
     * This four-argument form is final and empty, and createList never calls it; overrides belong
     * on the five-argument form below.
     */
    @Deprecated
    protected final void createList_SA_TRNS_LIST(ItemList<DataElement> uiList, DataElement parentElement,
      BusinessEntity sourceEntity, DataElementDefinition elementDefn)
    {
    }

    /**
     * This is the form createList calls, and it receives the same ListLastInfo that createList was
     * given.
     */
    protected void createList_SA_TRNS_LIST(ItemList<DataElement> uiList, DataElement parentElement,
      BusinessEntity sourceEntity, DataElementDefinition elementDefn,
      ListLastInfo currentLastInfoParam)
    {
    }

    protected void saveList_SA_TRNS_LIST(DataElement targetElement, BusinessEntity targetEntity,
      DataElementDefinition elementDefn, ItemList<DataElement> uiList)
    {
    }

    /**
     * This is a container for data element names that have a default value.
     */
    public static interface DEFAULTS {
    }

    /**
     * This is a container for the list names and data identifiers of the lists in this page
     * maintenance service.
     */
    public static interface STRUCTURE {

      /**
       * This is a place to put the names and other identifiers of the header.
       */
      static interface HEADER
      {
        /**
         * The page's only header field, keyed "ACCT_ID".
         */
        public static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      }

      /**
       * This is a place to put the list name and various field names of the iteration list.
       */
      static interface list_SA_TRNS_LIST
      {
        /**
         * This name matches the literal every callback above compares against; changing one
         * without the others sends the list to invalidList.
         */
        public static ServiceListConstant name = new ServiceListConstant("SA_TRNS_LIST");
        public static StringField INFO_DESCR = new StringField("INFO_DESCR");
        /**
         * The list row's only boolean field; TOT_AMT below is its only money field.
         */
        public static BooleanField SATRANSFER_SW = new BooleanField("SATRANSFER_SW");
        public static StringField SA_ID = new StringField("SA_ID");
        public static StringField SA_STATUS = new StringField("SA_STATUS");
        public static StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");
        public static StringField SVC_TYPE_CD = new StringField("SVC_TYPE_CD");
        public static MoneyField TOT_AMT = new MoneyField("TOT_AMT");
      }
    }
    
}
