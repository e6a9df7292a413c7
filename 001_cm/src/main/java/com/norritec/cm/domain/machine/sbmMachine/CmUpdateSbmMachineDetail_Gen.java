package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Query-based page maintenance with a single list, SBM_MACHINE_UPDATE_LIST. Every final dispatcher
 * below checks the list name, calls the typed hook for that list, and sends any other name to
 * invalidList.
 */
abstract class CmUpdateSbmMachineDetail_Gen extends QueryPageMaintenance {
    /**
     * Names of the service data area. The strings must match the element names the page exchanges.
     */
    public interface STRUCTURE {

        /**
         * Header fields. Old and new key values sit side by side: DISCOM with NEW_DISCOM,
         * MACHINE_ID with NEW_MACHINE_ID, and OLD_EFF_END_DT with EFF_END_DT.
         */
        public interface HEADER {
    		public static final StringHeaderField DISCOM = new StringHeaderField("DISCOM");
    		public static final StringHeaderField NEW_DISCOM = new StringHeaderField("NEW_DISCOM");
    		public static final StringHeaderField NEW_MACHINE_ID = new StringHeaderField("NEW_MACHINE_ID");
    		public static final StringHeaderField DIVCODE = new StringHeaderField("DIVCODE");
    		public static final StringHeaderField DIVNAME = new StringHeaderField("DIVNAME");
    		public static final StringHeaderField TOWN = new StringHeaderField("TOWN");
    		public static final DateHeaderField EFF_STRT_DT = new DateHeaderField("EFF_STRT_DT");
    		public static final DateHeaderField EFF_END_DT = new DateHeaderField("EFF_END_DT");
    		public static final StringHeaderField VENDOR = new StringHeaderField("VENDOR");
    		public static final StringHeaderField MACHINE_USER_ID = new StringHeaderField("MACHINE_USER_ID");
    		public static final StringHeaderField MACHINE_ID = new StringHeaderField("MACHINE_ID");
    		public static final DateHeaderField OLD_EFF_END_DT = new DateHeaderField("OLD_EFF_END_DT");
        }

        /**
         * Row fields of the update list. CmUpdateSbmMachineDetail reads these same names from each
         * row with getString and get.
         */
        public interface list_SBM_MACHINE_UPDATE_LIST {
            /**
             * The list name used by every dispatcher. The string literals in those dispatchers
             * must stay equal to it.
             */
            public static final ServiceListConstant name = new ServiceListConstant("SBM_MACHINE_UPDATE_LIST");
            public static final StringField DISCOM = new StringField("DISCOM");
            public static final StringField DIVCODE = new StringField("DIVCODE");
            public static final StringField DIVNAME = new StringField("DIVNAME");
            public static final DateField EFF_END_DT = new DateField("EFF_END_DT");
            public static final DateField EFF_STRT_DT = new DateField("EFF_STRT_DT");
            public static final StringField MACHINE_ID = new StringField("MACHINE_ID");
            public static final StringField MACHINE_USER_ID = new StringField("MACHINE_USER_ID");
            public static final StringField NEW_DISCOM = new StringField("NEW_DISCOM");
            public static final StringField NEW_MACHINE_ID = new StringField("NEW_MACHINE_ID");
            public static final DateField OLD_EFF_END_DT = new DateField("OLD_EFF_END_DT");
            public static final StringField TOWN = new StringField("TOWN");
            public static final StringField VENDOR = new StringField("VENDOR");
        }
    }
    
    // No defaults
    public interface DEFAULTS {
    }
        
    /**
     * The exact string comparison is case-sensitive. A list name in another case goes to
     * invalidList.
     */
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterPopulateElement_SBM_MACHINE_UPDATE_LIST(targetElement, sourceEntity);
            // The return keeps execution from falling through to invalidList once the list has
            // been handled.
            return;
        }
        // Reached for any list other than SBM_MACHINE_UPDATE_LIST.
        invalidList(listName);
    }

    /**
     * Passes the DTO and original entity on untyped, because the list's entity type is not fixed
     * in this class.
     */
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            beforeChangeElement_SBM_MACHINE_UPDATE_LIST(element, sourceDto, originalEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * Runs before a new list entity is created from the DTO.
     */
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            beforeAddElement_SBM_MACHINE_UPDATE_LIST(sourceElement, newDto);
            return;
        }
        invalidList(listName);
    }

    /**
     * Runs after a list entity has been changed.
     */
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterChangeElement_SBM_MACHINE_UPDATE_LIST(element, entity);
            return;
        }
        invalidList(listName);
    }

    /**
     * Runs after a list entity has been added.
     */
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterAddElement_SBM_MACHINE_UPDATE_LIST(sourceElement, targetEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * Only the id is given, not the entity, for the delete hook.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            aboutToDeleteElement_SBM_MACHINE_UPDATE_LIST(sourceElement, targetId);
            return;
        }
        invalidList(listName);
    }

    /**
     * Runs after the list has been filled from the query result.
     */
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterPopulateList_SBM_MACHINE_UPDATE_LIST(targetList, sourceList, sourceListParent);
            return;
        }
        invalidList(listName);
    }

    /**
     * The hook may add conditions, order or limits to the list query before it runs.
     */
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            bindListQuery_SBM_MACHINE_UPDATE_LIST(query, parentEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * Copies the list's entities from the original owner to the new owner.
     */
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            copyList_SBM_MACHINE_UPDATE_LIST(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        invalidList(listName);
    }

    /**
     * Generic in E, so the copied entity keeps the caller's type.
     */
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            return copyEntity_SBM_MACHINE_UPDATE_LIST(original, newIdFields, newId, childDefinition);
        }
        invalidList(listName);
        // invalidList is not relied on to return a value, so null satisfies the return type.
        return null;
    }

    /**
     * No list name is handled here, so every call goes to invalidList.
     */
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        invalidList(listName);
    }

    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The list name comes from the ItemList itself, not from a parameter.
        String listName = itemList.getName();
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            createList_SBM_MACHINE_UPDATE_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        invalidList(listName);
    }

    /**
     * Routes saving of the whole list to the typed hook. The default hook saves nothing.
     */
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            saveList_SBM_MACHINE_UPDATE_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        invalidList(listName);
    }

    /**
     * Override if desired to perform custom processing following population of target ItemList.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param targetList
     *      ItemList to which list items have been added.
     * @param sourceList
     *      The instance of SimpleEntityList returned from the query.
     * @param sourceListParent
     *      The parent of the SimpleEntityList.
     */
    protected void afterPopulateList_SBM_MACHINE_UPDATE_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Override if desired to perform custom entity copy processing for copying a list.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * The default implementation passes its arguments to privateCopyList(...).
     *
     * @param originalOwner
     *      The current version of the original entity to be copied from.
     * @param newOwner
     *      The fully constructed version of the new entity (parent of the list entities).
     * @param parentIdFields
     *      A Map containing any parent fields provided for the new entity.
     * @param listDef
     *      The ListDefinition used to read the list that should be copied.
     */
    protected void copyList_SBM_MACHINE_UPDATE_LIST(BusinessEntity originalOwner,BusinessEntity newOwner,Map<String,Object> parentIdFields, ListDefinition listDef) {
        // Default: privateCopyList performs the copy.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Override if desired to perform custom processing following population of an ItemList element.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param targetElement
     *      The DataElement to which the data is being written.
     * @param sourceEntity
     *      The entity from which the DataElement is being populated.
     */
    protected void afterPopulateElement_SBM_MACHINE_UPDATE_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    /**
     * Override if desired to perform custom processing before change of an entity contained within an ItemList.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the entity being changed.
     * @param changedDto
     *      A child entity DTO populated with the changes requested.
     * @param originalEntity
     *      The current (unchanged) instance of the persistent entity being changed.
     */
    protected void beforeChangeElement_SBM_MACHINE_UPDATE_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    /**
     * Override if desired to perform custom processing before add of an entity contained within an ItemList.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the entity being added.
     * @param newDto
     *      A child entity DTO constructed from data provided to add.
     */
    protected void beforeAddElement_SBM_MACHINE_UPDATE_LIST(DataElement sourceElement, DataTransferObject newDto) {
    }

    /**
     * Override if desired to perform custom processing following change of an entity contained within an ItemList.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the changed entity.
     * @param targetEntity
     *      The version of the child entity which has been changed
     */
    protected void afterChangeElement_SBM_MACHINE_UPDATE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Override if desired to perform custom processing following add of an entity contained within an ItemList.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the added entity.
     * @param targetEntity
     *      The version of the child entity which has been added
     */
    protected void afterAddElement_SBM_MACHINE_UPDATE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Override if desired to perform custom entity copy processing for construction of a new list entity.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * The default implementation delegates to privateCopyEntity.
     *
     * @param original
     *      The current version of the original entity to be copied from.
     * @param newIdFields
     *      The set of ID fields to be used for the new child entity ID.
     * @param newId
     *      An ID pre-constructed for the new entity.
     * @param childDefinition
     *      Defines the DataElement from the service data area which identifies the child entity for which this method is being called.
     *
     * @return
     *      The copied entity.
     */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_SBM_MACHINE_UPDATE_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // Unchecked cast of privateCopyEntity's result to the caller's type E.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Override if desired to perform custom processing before delete of an entity contained within an ItemList.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the entity being deleted.
     * @param targetId
     *      The id of the entity which is about to be deleted
     */
     protected void aboutToDeleteElement_SBM_MACHINE_UPDATE_LIST(DataElement sourceElement, EntityId targetId) {
     }

    /**
     * Override this method if desired to control how records from the list are retrieved.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * Use the BindableQuery to set any additional limit, order and/or bind conditions that the query requires.
     *
     * @param query
     *      A BindableQuery instance for addition of order by or conditions to the query.
     * @param parent
     *      The root entity available as parent of this list.
     */
    protected void bindListQuery_SBM_MACHINE_UPDATE_LIST(BindableQuery query, BusinessEntity parent) {
    }

    /**
     * Override if desired to perform alternate population of the ItemList.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param itemList
     *      The ItemList to populate.
     * @param sourceParentElement
     *      The parent DataElement of the list.
     * @param sourceParentEntity
     *      The parent entity of the list.
     * @param elementDef
     *      The definition of the list elements.
     * @param lastInfo
     *      Paging information for the list.
     */
    protected void createList_SBM_MACHINE_UPDATE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * @deprecated
     */
    @Deprecated
    protected final void createList_SBM_MACHINE_UPDATE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    /**
     * Override if desired to perform saving of a list of child entities contained within an ItemList element.
     * <p>
     * No additional default implementation.
     *
     * @param sourceParentElement
     *      The DataElement which represents the source of the list.
     * @param sourceParentEntity
     *      The owning entity of the list.
     * @param childElementDef
     *      The definition of the list elements.
     * @param theList
     *      The list of all elements to be saved.
     */
    protected void saveList_SBM_MACHINE_UPDATE_LIST(DataElement sourceParentElement,BusinessEntity sourceParentEntity,DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }
}
