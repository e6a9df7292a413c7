/*
 * Routes the page-maintenance callbacks of a query page to hooks for a single item list named
 * SBM_MACHINE_UPDATE_LIST. Each final dispatcher compares the list name it receives with that
 * name. On a match it forwards to the per-list hook, and otherwise it calls the inherited
 * invalidList. Most hooks are empty so that a subclass can override them, while the copy hooks
 * fall through to the inherited privateCopyList and privateCopyEntity. The nested STRUCTURE
 * interfaces hold the field constants for the page header and for rows of the list.
 */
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
 * Package-private and abstract, so only a subclass in this package can supply the page behaviour;
 * it declares no state of its own beyond constant interfaces.
 */
abstract class CmFetchSbmMachineDetail_Gen extends QueryPageMaintenance {
    
    /**
     * The string literal is on the left of equals, so a null list name takes the else branch to
     * invalidList instead of throwing a NullPointerException; the same guard is used by the other
     * name-checking dispatchers.
     */
    protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterPopulateElement_SBM_MACHINE_UPDATE_LIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; afterPopulateElement calls it only for SBM_MACHINE_UPDATE_LIST, so an
     * override sees the element and its source entity for rows of that list alone.
     */
    protected void afterPopulateElement_SBM_MACHINE_UPDATE_LIST(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }
    
    /**
     * Forwards element and sourceDto under the hook's parameter names sourceElement and
     * changedDto; originalEntity is passed on unchanged.
     */
    protected final void beforeChangeElement(final DataElement element, final String listName, final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            beforeChangeElement_SBM_MACHINE_UPDATE_LIST(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override receives the row, its DTO and the entity the row came from.
     */
    protected void beforeChangeElement_SBM_MACHINE_UPDATE_LIST(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    }
    
    /**
     * Unlike the other dispatchers this one checks no name: every list name,
     * SBM_MACHINE_UPDATE_LIST included, goes to invalidList, and because it is final a subclass
     * cannot change that.
     */
    protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList, final BusinessEntity parentEntity) {
        invalidList(listName);
    }
    
    /**
     * Only SBM_MACHINE_UPDATE_LIST rows reach the hook below together with the new DTO; every
     * other name reaches invalidList.
     */
    protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            beforeAddElement_SBM_MACHINE_UPDATE_LIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override gets the row and the new DTO, so it can read the row and set
     * values on the DTO.
     */
    protected void beforeAddElement_SBM_MACHINE_UPDATE_LIST(final DataElement sourceElement, final DataTransferObject newDto) {
    }
    
    protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterChangeElement_SBM_MACHINE_UPDATE_LIST(element, entity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override receives the row and the entity it maps to.
     */
    protected void afterChangeElement_SBM_MACHINE_UPDATE_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }
    
    protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterAddElement_SBM_MACHINE_UPDATE_LIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override receives the row and the newly added entity.
     */
    protected void afterAddElement_SBM_MACHINE_UPDATE_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }
    
    protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            aboutToDeleteElement_SBM_MACHINE_UPDATE_LIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override receives the row and only the id of the target, not the entity
     * itself.
     */
    protected void aboutToDeleteElement_SBM_MACHINE_UPDATE_LIST(final DataElement sourceElement, final EntityId targetId) {
    }
    
    /**
     * The list name is taken from itemList itself rather than from a parameter, so a null itemList
     * fails at getName before any name check; lastInfo is forwarded to the five-argument hook.
     */
    protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
        final String listName = itemList.getName();
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            createList_SBM_MACHINE_UPDATE_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; this five-argument form is the one createList calls, so list building for
     * the page is overridden here.
     */
    protected void createList_SBM_MACHINE_UPDATE_LIST(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }
    
    /**
     * Final and empty, so it cannot be overridden, and createList never calls it; only the
     * five-argument overload takes part in dispatch.
     */
    @Deprecated
    protected final void createList_SBM_MACHINE_UPDATE_LIST(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
    }
    
    /**
     * Forwards the filled row list, the entity list it was filled from and their parent entity,
     * but only for this list's name.
     */
    protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            afterPopulateList_SBM_MACHINE_UPDATE_LIST(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }
    
    protected void afterPopulateList_SBM_MACHINE_UPDATE_LIST(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }
    
    /**
     * Only queries for SBM_MACHINE_UPDATE_LIST reach the hook, with the parent entity at hand for
     * binding values.
     */
    protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            bindListQuery_SBM_MACHINE_UPDATE_LIST(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default, so nothing is bound to the query here.
     */
    protected void bindListQuery_SBM_MACHINE_UPDATE_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
    }
    
    /**
     * Here listName is the last parameter, unlike most dispatchers where it follows the element or
     * comes first.
     */
    protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            copyList_SBM_MACHINE_UPDATE_LIST(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Unlike the empty hooks, this default delegates to the inherited privateCopyList, so copying
     * works without an override; an override that drops that call replaces it entirely.
     */
    protected void copyList_SBM_MACHINE_UPDATE_LIST(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
     * Returns whatever the hook returns for the matching name.
     */
    protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            return copyEntity_SBM_MACHINE_UPDATE_LIST(original, newIdFields, newId, childDefinition);
        }
        // If invalidList returns normally, callers get null for an unknown list name and must cope
        // with a null copy.
        invalidList(listName);
        return null;
    }
    
    /**
     * The cast to E is unchecked; it relies on privateCopyEntity returning an object of the same
     * type as original.
     */
    protected <E extends BusinessEntity> E copyEntity_SBM_MACHINE_UPDATE_LIST(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
     * Hands the parent row, parent entity, child definition and row list to the hook for this list
     * only.
     */
    protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
        if ("SBM_MACHINE_UPDATE_LIST".equals(listName)) {
            saveList_SBM_MACHINE_UPDATE_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; a subclass puts its save logic for the list rows here.
     */
    protected void saveList_SBM_MACHINE_UPDATE_LIST(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    }
    
    /**
     * Declares no default values.
     */
    public interface DEFAULTS {
    }
    
    /**
     * HEADER holds constants for page-header values and list_SBM_MACHINE_UPDATE_LIST for row
     * values, each constant wrapping the field name it stands for.
     */
    public interface STRUCTURE {
        
        /**
         * The header carries the same twelve names as the row list; NEW_DISCOM, NEW_MACHINE_ID and
         * OLD_EFF_END_DT appear here but not on the upload page.
         */
        public interface HEADER {
            public static final StringHeaderField DISCOM = new StringHeaderField("DISCOM");
            public static final StringHeaderField NEW_DISCOM = new StringHeaderField("NEW_DISCOM");
            public static final StringHeaderField NEW_MACHINE_ID = new StringHeaderField("NEW_MACHINE_ID");
            public static final StringHeaderField DIVCODE = new StringHeaderField("DIVCODE");
            public static final StringHeaderField DIVNAME = new StringHeaderField("DIVNAME");
            public static final StringHeaderField TOWN = new StringHeaderField("TOWN");
            
            /**
             * Three values are date-typed, EFF_STRT_DT, EFF_END_DT and OLD_EFF_END_DT; the rest
             * are strings.
             */
            public static final DateHeaderField EFF_STRT_DT = new DateHeaderField("EFF_STRT_DT");
            public static final DateHeaderField EFF_END_DT = new DateHeaderField("EFF_END_DT");
            public static final StringHeaderField VENDOR = new StringHeaderField("VENDOR");
            public static final StringHeaderField MACHINE_USER_ID = new StringHeaderField("MACHINE_USER_ID");
            public static final StringHeaderField MACHINE_ID = new StringHeaderField("MACHINE_ID");
            public static final DateHeaderField OLD_EFF_END_DT = new DateHeaderField("OLD_EFF_END_DT");
        }
        
        /**
         * The dispatchers compare against a literal rather than this name constant, so renaming
         * the list means changing both.
         */
        public interface list_SBM_MACHINE_UPDATE_LIST {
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
}
