/*
 * Routes the page-maintenance callbacks of a query page to hooks for the single item list
 * SBM_MACHINE_UPLOAD_LIST. Each final dispatcher tests the incoming list name against that
 * literal. A match goes to the per-list hook, and anything else goes to the inherited invalidList.
 * Most hooks are empty for a subclass to override, while the copy hooks delegate to
 * privateCopyList and privateCopyEntity. CmInsertSbmMachineDetail extends this class and reads its
 * rows through the list name constant in STRUCTURE.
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
 * Package-private and abstract; its shown subclass overrides change and none of the per-list
 * hooks, so those keep their defaults.
 */
abstract class CmInsertSbmMachineDetail_Gen extends QueryPageMaintenance {
    
    /**
     * The literal sits on the left of equals, so a null list name is sent to invalidList instead
     * of throwing a NullPointerException.
     */
    protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            afterPopulateElement_SBM_MACHINE_UPLOAD_LIST(targetElement, sourceEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; called only for rows of SBM_MACHINE_UPLOAD_LIST with the element and its
     * source entity.
     */
    protected void afterPopulateElement_SBM_MACHINE_UPLOAD_LIST(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }
    
    /**
     * Passes element and sourceDto on under the hook's names sourceElement and changedDto.
     */
    protected final void beforeChangeElement(final DataElement element, final String listName, final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            beforeChangeElement_SBM_MACHINE_UPLOAD_LIST(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override sees the row, its DTO and the original entity.
     */
    protected void beforeChangeElement_SBM_MACHINE_UPLOAD_LIST(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity) {
    }
    
    /**
     * Checks no name at all: every list, SBM_MACHINE_UPLOAD_LIST included, is passed to
     * invalidList, and being final this cannot be overridden.
     */
    protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList, final BusinessEntity parentEntity) {
        invalidList(listName);
    }
    
    protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            beforeAddElement_SBM_MACHINE_UPLOAD_LIST(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override can read the row and set values on the new DTO.
     */
    protected void beforeAddElement_SBM_MACHINE_UPLOAD_LIST(final DataElement sourceElement, final DataTransferObject newDto) {
    }
    
    protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            afterChangeElement_SBM_MACHINE_UPLOAD_LIST(element, entity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override receives the row and its entity.
     */
    protected void afterChangeElement_SBM_MACHINE_UPLOAD_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }
    
    protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            afterAddElement_SBM_MACHINE_UPLOAD_LIST(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override receives the row and the added entity.
     */
    protected void afterAddElement_SBM_MACHINE_UPLOAD_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }
    
    protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            aboutToDeleteElement_SBM_MACHINE_UPLOAD_LIST(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; an override gets only the target's id, not the entity.
     */
    protected void aboutToDeleteElement_SBM_MACHINE_UPLOAD_LIST(final DataElement sourceElement, final EntityId targetId) {
    }
    
    /**
     * The name comes from itemList.getName, so a null itemList fails before the name check;
     * lastInfo goes only to the five-argument hook.
     */
    protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
        final String listName = itemList.getName();
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            createList_SBM_MACHINE_UPLOAD_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; this is the overload that createList calls.
     */
    protected void createList_SBM_MACHINE_UPLOAD_LIST(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }
    
    /**
     * Final and empty, and no dispatcher calls it, so overriding list building must go through the
     * five-argument form.
     */
    @Deprecated
    protected final void createList_SBM_MACHINE_UPLOAD_LIST(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
    }
    
    protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            afterPopulateList_SBM_MACHINE_UPLOAD_LIST(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; receives the filled rows, their source entities and the parent.
     */
    protected void afterPopulateList_SBM_MACHINE_UPLOAD_LIST(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }
    
    /**
     * Only queries for SBM_MACHINE_UPLOAD_LIST reach the hook along with the parent entity.
     */
    protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            bindListQuery_SBM_MACHINE_UPLOAD_LIST(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default, so nothing is bound to the query here.
     */
    protected void bindListQuery_SBM_MACHINE_UPLOAD_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
    }
    
    protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            copyList_SBM_MACHINE_UPLOAD_LIST(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Delegates to the inherited privateCopyList, so copying works without an override; an
     * override that omits that call replaces it.
     */
    protected void copyList_SBM_MACHINE_UPLOAD_LIST(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            return copyEntity_SBM_MACHINE_UPLOAD_LIST(original, newIdFields, newId, childDefinition);
        }
        // If invalidList returns, an unknown list name yields a null copy for the caller.
        invalidList(listName);
        return null;
    }
    
    /**
     * Unchecked cast: it relies on privateCopyEntity returning the same type as original.
     */
    protected <E extends BusinessEntity> E copyEntity_SBM_MACHINE_UPLOAD_LIST(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
        if ("SBM_MACHINE_UPLOAD_LIST".equals(listName)) {
            saveList_SBM_MACHINE_UPLOAD_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Empty by default; a subclass puts its save logic for the uploaded rows here.
     */
    protected void saveList_SBM_MACHINE_UPLOAD_LIST(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    }
    
    /**
     * Declares no default values.
     */
    public interface DEFAULTS {
    }
    
    public interface STRUCTURE {
        
        /**
         * The header has the same nine names as the row list and lacks the NEW_ and OLD_ fields of
         * the update page.
         */
        public interface HEADER {
            public static final StringHeaderField DISCOM = new StringHeaderField("DISCOM");
            public static final StringHeaderField DIVCODE = new StringHeaderField("DIVCODE");
            public static final StringHeaderField DIVNAME = new StringHeaderField("DIVNAME");
            public static final StringHeaderField TOWN = new StringHeaderField("TOWN");
            /**
             * EFF_STRT_DT and EFF_END_DT are the only date-typed values; the rest are strings.
             */
            public static final DateHeaderField EFF_STRT_DT = new DateHeaderField("EFF_STRT_DT");
            public static final DateHeaderField EFF_END_DT = new DateHeaderField("EFF_END_DT");
            public static final StringHeaderField VENDOR = new StringHeaderField("VENDOR");
            public static final StringHeaderField MACHINE_USER_ID = new StringHeaderField("MACHINE_USER_ID");
            public static final StringHeaderField MACHINE_ID = new StringHeaderField("MACHINE_ID");
        }
        
        public interface list_SBM_MACHINE_UPLOAD_LIST {
            /**
             * CmInsertSbmMachineDetail.change fetches rows by this constant while the dispatchers
             * test a literal, so a rename must change both.
             */
            public static final ServiceListConstant name = new ServiceListConstant("SBM_MACHINE_UPLOAD_LIST");
            
            /**
             * The subclass reads row values with literal keys such as "DISCOM" rather than these
             * constants, so a field rename here must be repeated there.
             */
            public static final StringField DISCOM = new StringField("DISCOM");
            public static final StringField DIVCODE = new StringField("DIVCODE");
            public static final StringField DIVNAME = new StringField("DIVNAME");
            public static final DateField EFF_END_DT = new DateField("EFF_END_DT");
            public static final DateField EFF_STRT_DT = new DateField("EFF_STRT_DT");
            public static final StringField MACHINE_ID = new StringField("MACHINE_ID");
            public static final StringField MACHINE_USER_ID = new StringField("MACHINE_USER_ID");
            public static final StringField TOWN = new StringField("TOWN");
            public static final StringField VENDOR = new StringField("VENDOR");
        }
    }
    
}
