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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base for the CmAllServicesApi maintenance. It holds the field and list keys of the service and
 * routes every list callback, by list name, to a per-list hook. The routing methods are final, so
 * a subclass customises one list by overriding that list's hook. Hooks it leaves alone keep the
 * no-op or standard-copy defaults below. Adding a list means a new branch in every dispatcher plus
 * a full set of hooks.
 */
abstract class CmAllServicesApi_Gen extends QueryPageMaintenance {
    
    /**
     * Names the fields and lists of the service's data. The strings are only checked at run time,
     * so a misspelt one still compiles.
     */
    public interface STRUCTURE {
        
        /**
         * Header-level fields, typed as StringHeaderField rather than the StringField used for the
         * other fields and the list columns.
         */
        interface HEADER {
            StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
            StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
            StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");
        }
        
        /**
         * CHAR_FLD4 and CHAR_FLD5 sit directly on STRUCTURE, outside HEADER and outside every
         * list.
         */
        StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
        StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
        
        /**
         * The name string is the key the dispatchers compare against. Changing it here without
         * changing the "COT" literal in every dispatcher sends this list to invalidList. This list
         * has four columns and no CHAR_FLD10, unlike most of the others.
         */
        interface list_COT {
            ServiceListConstant name = new ServiceListConstant("COT");
            
            /**
             * These column constants belong to the COT rows only. The like-named constants in the
             * other list interfaces are separate objects, so refer to each one through its own
             * list interface.
             */
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * Five columns, CHAR_FLD6 to CHAR_FLD10, the same set as every list here except COT and
         * shiftMtrServiceLine.
         */
        interface list_changeOfCat {
            ServiceListConstant name = new ServiceListConstant("changeOfCat");
            
            StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * The spelling of this name string must match the "loadEnchancment" literal in every
         * dispatcher and the _loadEnchancment hook names exactly; correcting it in one place alone
         * breaks the routing.
         */
        interface list_loadEnchancment {
            ServiceListConstant name = new ServiceListConstant("loadEnchancment");
            
            StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * Five columns including CHAR_FLD10. The name must equal the "loadReduction" literal
         * tested by the dispatchers.
         */
        interface list_loadReduction {
            ServiceListConstant name = new ServiceListConstant("loadReduction");
            
            StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * Five columns including CHAR_FLD10. The name must equal the "meterReading" literal tested
         * by the dispatchers.
         */
        interface list_meterReading {
            ServiceListConstant name = new ServiceListConstant("meterReading");
            
            StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * Five columns including CHAR_FLD10. The name must equal the "permanentDisconnection"
         * literal tested by the dispatchers.
         */
        interface list_permanentDisconnection {
            ServiceListConstant name = new ServiceListConstant("permanentDisconnection");
            
            StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * Five columns including CHAR_FLD10. The name must equal the "reconnection" literal tested
         * by the dispatchers.
         */
        interface list_reconnection {
            ServiceListConstant name = new ServiceListConstant("reconnection");
            
            StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * Five columns including CHAR_FLD10. The name must equal the "replaceDefectiveMtr" literal
         * tested by the dispatchers.
         */
        interface list_replaceDefectiveMtr {
            ServiceListConstant name = new ServiceListConstant("replaceDefectiveMtr");
            
            StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
        /**
         * Like COT, this list has four columns and no CHAR_FLD10. The name must equal the
         * "shiftMtrServiceLine" literal tested by the dispatchers.
         */
        interface list_shiftMtrServiceLine {
            ServiceListConstant name = new ServiceListConstant("shiftMtrServiceLine");
            
            StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
            StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
            StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
            StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
        }
        
    }
    
    /**
     * Holds no default values, and nothing in this class reads it.
     */
    public interface DEFAULTS {
    }
    
    /**
     * Routes each populated element to the afterPopulateElement_ hook of its list. It is final, so
     * this mapping is the only route from the base class to the per-list hooks.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // The literal sits on the left so a null listName never throws here; it matches no branch
        // and reaches invalidList. Matching is exact and case-sensitive, so each literal must stay
        // identical to the name string in its STRUCTURE list interface, or that list silently
        // takes the invalidList path.
        if ("COT".equals(listName)) {
            afterPopulateElement_COT(targetElement, sourceEntity);
        } else if ("changeOfCat".equals(listName)) {
            afterPopulateElement_changeOfCat(targetElement, sourceEntity);
        } else if ("loadEnchancment".equals(listName)) {
            afterPopulateElement_loadEnchancment(targetElement, sourceEntity);
        } else if ("loadReduction".equals(listName)) {
            afterPopulateElement_loadReduction(targetElement, sourceEntity);
        } else if ("meterReading".equals(listName)) {
            afterPopulateElement_meterReading(targetElement, sourceEntity);
        } else if ("permanentDisconnection".equals(listName)) {
            afterPopulateElement_permanentDisconnection(targetElement, sourceEntity);
        } else if ("reconnection".equals(listName)) {
            afterPopulateElement_reconnection(targetElement, sourceEntity);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            afterPopulateElement_replaceDefectiveMtr(targetElement, sourceEntity);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            afterPopulateElement_shiftMtrServiceLine(targetElement, sourceEntity);
        } else {
            // Any name outside the nine lists ends here, including null or a different spelling or
            // case of a known name.
            invalidList(listName);
        }
    }
    
    /**
     * Passes the DTO with the changed values together with the entity as it was before the change.
     * This lets a hook compare old and new values before the change takes effect.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
    		BusinessEntity originalEntity) {
        if ("COT".equals(listName)) {
            beforeChangeElement_COT(element, sourceDto, originalEntity);
        } else if ("changeOfCat".equals(listName)) {
            beforeChangeElement_changeOfCat(element, sourceDto, originalEntity);
        } else if ("loadEnchancment".equals(listName)) {
            beforeChangeElement_loadEnchancment(element, sourceDto, originalEntity);
        } else if ("loadReduction".equals(listName)) {
            beforeChangeElement_loadReduction(element, sourceDto, originalEntity);
        } else if ("meterReading".equals(listName)) {
            beforeChangeElement_meterReading(element, sourceDto, originalEntity);
        } else if ("permanentDisconnection".equals(listName)) {
            beforeChangeElement_permanentDisconnection(element, sourceDto, originalEntity);
        } else if ("reconnection".equals(listName)) {
            beforeChangeElement_reconnection(element, sourceDto, originalEntity);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            beforeChangeElement_replaceDefectiveMtr(element, sourceDto, originalEntity);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            beforeChangeElement_shiftMtrServiceLine(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Hooks receive only the element and the new DTO. There is no entity argument at this stage,
     * so a hook works on the DTO that will populate the new entity.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("COT".equals(listName)) {
            beforeAddElement_COT(sourceElement, newDto);
        } else if ("changeOfCat".equals(listName)) {
            beforeAddElement_changeOfCat(sourceElement, newDto);
        } else if ("loadEnchancment".equals(listName)) {
            beforeAddElement_loadEnchancment(sourceElement, newDto);
        } else if ("loadReduction".equals(listName)) {
            beforeAddElement_loadReduction(sourceElement, newDto);
        } else if ("meterReading".equals(listName)) {
            beforeAddElement_meterReading(sourceElement, newDto);
        } else if ("permanentDisconnection".equals(listName)) {
            beforeAddElement_permanentDisconnection(sourceElement, newDto);
        } else if ("reconnection".equals(listName)) {
            beforeAddElement_reconnection(sourceElement, newDto);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            beforeAddElement_replaceDefectiveMtr(sourceElement, newDto);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            beforeAddElement_shiftMtrServiceLine(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Runs after an existing entity has been changed. Hooks receive that entity rather than a DTO.
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("COT".equals(listName)) {
            afterChangeElement_COT(element, entity);
        } else if ("changeOfCat".equals(listName)) {
            afterChangeElement_changeOfCat(element, entity);
        } else if ("loadEnchancment".equals(listName)) {
            afterChangeElement_loadEnchancment(element, entity);
        } else if ("loadReduction".equals(listName)) {
            afterChangeElement_loadReduction(element, entity);
        } else if ("meterReading".equals(listName)) {
            afterChangeElement_meterReading(element, entity);
        } else if ("permanentDisconnection".equals(listName)) {
            afterChangeElement_permanentDisconnection(element, entity);
        } else if ("reconnection".equals(listName)) {
            afterChangeElement_reconnection(element, entity);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            afterChangeElement_replaceDefectiveMtr(element, entity);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            afterChangeElement_shiftMtrServiceLine(element, entity);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Runs after a new entity has been added. Hooks receive the entity that now exists for the
     * element.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("COT".equals(listName)) {
            afterAddElement_COT(sourceElement, targetEntity);
        } else if ("changeOfCat".equals(listName)) {
            afterAddElement_changeOfCat(sourceElement, targetEntity);
        } else if ("loadEnchancment".equals(listName)) {
            afterAddElement_loadEnchancment(sourceElement, targetEntity);
        } else if ("loadReduction".equals(listName)) {
            afterAddElement_loadReduction(sourceElement, targetEntity);
        } else if ("meterReading".equals(listName)) {
            afterAddElement_meterReading(sourceElement, targetEntity);
        } else if ("permanentDisconnection".equals(listName)) {
            afterAddElement_permanentDisconnection(sourceElement, targetEntity);
        } else if ("reconnection".equals(listName)) {
            afterAddElement_reconnection(sourceElement, targetEntity);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            afterAddElement_replaceDefectiveMtr(sourceElement, targetEntity);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            afterAddElement_shiftMtrServiceLine(sourceElement, targetEntity);
        } else {
            invalidList(listName);
    	}
    }
    
    /**
     * Hooks receive only the ID of the entity about to be deleted, not the entity itself.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("COT".equals(listName)) {
            aboutToDeleteElement_COT(sourceElement, targetId);
        } else if ("changeOfCat".equals(listName)) {
            aboutToDeleteElement_changeOfCat(sourceElement, targetId);
        } else if ("loadEnchancment".equals(listName)) {
            aboutToDeleteElement_loadEnchancment(sourceElement, targetId);
        } else if ("loadReduction".equals(listName)) {
            aboutToDeleteElement_loadReduction(sourceElement, targetId);
        } else if ("meterReading".equals(listName)) {
            aboutToDeleteElement_meterReading(sourceElement, targetId);
        } else if ("permanentDisconnection".equals(listName)) {
            aboutToDeleteElement_permanentDisconnection(sourceElement, targetId);
        } else if ("reconnection".equals(listName)) {
            aboutToDeleteElement_reconnection(sourceElement, targetId);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            aboutToDeleteElement_replaceDefectiveMtr(sourceElement, targetId);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            aboutToDeleteElement_shiftMtrServiceLine(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * Runs once per list after the whole list is filled, unlike afterPopulateElement, which runs
     * once per element.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("COT".equals(listName)) {
            afterPopulateList_COT(targetList, sourceList, sourceListParent);
        } else if ("changeOfCat".equals(listName)) {
            afterPopulateList_changeOfCat(targetList, sourceList, sourceListParent);
        } else if ("loadEnchancment".equals(listName)) {
            afterPopulateList_loadEnchancment(targetList, sourceList, sourceListParent);
        } else if ("loadReduction".equals(listName)) {
            afterPopulateList_loadReduction(targetList, sourceList, sourceListParent);
        } else if ("meterReading".equals(listName)) {
            afterPopulateList_meterReading(targetList, sourceList, sourceListParent);
        } else if ("permanentDisconnection".equals(listName)) {
            afterPopulateList_permanentDisconnection(targetList, sourceList, sourceListParent);
        } else if ("reconnection".equals(listName)) {
            afterPopulateList_reconnection(targetList, sourceList, sourceListParent);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            afterPopulateList_replaceDefectiveMtr(targetList, sourceList, sourceListParent);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            afterPopulateList_shiftMtrServiceLine(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
    	}
    }
    
    /**
     * Gives each list's hook the query that supports the list, together with the parent entity, so
     * the hook can bind values to that query.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {
        if ("COT".equals(listName)) {
            bindListQuery_COT(query, parentEntity);
        } else if ("changeOfCat".equals(listName)) {
            bindListQuery_changeOfCat(query, parentEntity);
        } else if ("loadEnchancment".equals(listName)) {
            bindListQuery_loadEnchancment(query, parentEntity);
        } else if ("loadReduction".equals(listName)) {
            bindListQuery_loadReduction(query, parentEntity);
        } else if ("meterReading".equals(listName)) {
            bindListQuery_meterReading(query, parentEntity);
        } else if ("permanentDisconnection".equals(listName)) {
            bindListQuery_permanentDisconnection(query, parentEntity);
        } else if ("reconnection".equals(listName)) {
            bindListQuery_reconnection(query, parentEntity);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            bindListQuery_replaceDefectiveMtr(query, parentEntity);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            bindListQuery_shiftMtrServiceLine(query, parentEntity);
        } else {
            invalidList(listName);
    	}
    }
    
    /**
     * The list name is passed last here and is dropped when calling the hook. Each hook's default
     * copies the list through privateCopyList.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("COT".equals(listName)) {
            copyList_COT(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("changeOfCat".equals(listName)) {
            copyList_changeOfCat(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("loadEnchancment".equals(listName)) {
            copyList_loadEnchancment(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("loadReduction".equals(listName)) {
            copyList_loadReduction(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("meterReading".equals(listName)) {
            copyList_meterReading(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("permanentDisconnection".equals(listName)) {
            copyList_permanentDisconnection(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("reconnection".equals(listName)) {
            copyList_reconnection(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            copyList_replaceDefectiveMtr(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            copyList_shiftMtrServiceLine(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }
    
    /**
     * This is the only dispatcher that must return a value. Each branch hands back whatever its
     * copyEntity_ hook returns, and the fallback branch has to supply a value after invalidList.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, 
            DataElementDefinition childDefinition, String listName) {
        if ("COT".equals(listName)) {
            return copyEntity_COT(original, newIdFields, newId, childDefinition);
        } else if ("changeOfCat".equals(listName)) {
            return copyEntity_changeOfCat(original, newIdFields, newId, childDefinition);
        } else if ("loadEnchancment".equals(listName)) {
            return copyEntity_loadEnchancment(original, newIdFields, newId, childDefinition);
        } else if ("loadReduction".equals(listName)) {
            return copyEntity_loadReduction(original, newIdFields, newId, childDefinition);
        } else if ("meterReading".equals(listName)) {
            return copyEntity_meterReading(original, newIdFields, newId, childDefinition);
        } else if ("permanentDisconnection".equals(listName)) {
            return copyEntity_permanentDisconnection(original, newIdFields, newId, childDefinition);
        } else if ("reconnection".equals(listName)) {
            return copyEntity_reconnection(original, newIdFields, newId, childDefinition);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            return copyEntity_replaceDefectiveMtr(original, newIdFields, newId, childDefinition);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            return copyEntity_shiftMtrServiceLine(original, newIdFields, newId, childDefinition);
        } else {
            invalidList(listName);
            // This return is reached only when the name matched none of the nine lists. If
            // invalidList returns instead of throwing, the caller gets null rather than a copy, so
            // a caller cannot count on a non-null result from this dispatcher.
            return null;
        }
    }
    
    /**
     * Every list name goes straight to invalidList, including the nine names that the other
     * dispatchers accept. Per-list save handling is reached only through saveList and its
     * saveList_ hooks.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {
        // None of the lists of this service is handled here
        invalidList(listName);
    }
    
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The name comes from the list object itself, while every other dispatcher receives it as
        // a parameter. An ItemList whose name differs from the matching ServiceListConstant in
        // STRUCTURE falls through to invalidList here.
        String listName = itemList.getName();
        if ("COT".equals(listName)) {
            createList_COT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("changeOfCat".equals(listName)) {
            createList_changeOfCat(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("loadEnchancment".equals(listName)) {
            createList_loadEnchancment(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("loadReduction".equals(listName)) {
            createList_loadReduction(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("meterReading".equals(listName)) {
            createList_meterReading(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("permanentDisconnection".equals(listName)) {
            createList_permanentDisconnection(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("reconnection".equals(listName)) {
            createList_reconnection(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            createList_replaceDefectiveMtr(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            createList_shiftMtrServiceLine(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Routes saving of a whole list to its saveList_ hook. Every default hook is empty, so a list
     * saves nothing through this route unless its hook is overridden.
     */
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("COT".equals(listName)) {
            saveList_COT(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("changeOfCat".equals(listName)) {
            saveList_changeOfCat(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("loadEnchancment".equals(listName)) {
            saveList_loadEnchancment(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("loadReduction".equals(listName)) {
            saveList_loadReduction(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("meterReading".equals(listName)) {
            saveList_meterReading(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("permanentDisconnection".equals(listName)) {
            saveList_permanentDisconnection(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("reconnection".equals(listName)) {
            saveList_reconnection(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("replaceDefectiveMtr".equals(listName)) {
            saveList_replaceDefectiveMtr(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("shiftMtrServiceLine".equals(listName)) {
            saveList_shiftMtrServiceLine(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            invalidList(listName);
        }
    }

    /**
      * This method gets called after the COT list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_COT(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the COT list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_COT(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole COT list. An override that skips this call also
        // skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the COT list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_COT(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the COT list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_COT(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the COT list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_COT(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the COT list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_COT(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the COT list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_COT(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the COT list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_COT(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked, which is what the SuppressWarnings on this method covers.
        // Because E is erased, a wrong entity type is not caught here; it surfaces as a
        // ClassCastException where the caller uses the result.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the COT list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_COT(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the COT list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_COT(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the COT list.
      * 
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_COT(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden and does nothing. createList
     * only ever calls the five-argument version above, so COT creation logic belongs there.
     */
    @Deprecated
    protected final void createList_COT(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire COT list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_COT(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the changeOfCat list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_changeOfCat(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the changeOfCat list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_changeOfCat(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole changeOfCat list. An override that skips this call
        // also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the changeOfCat list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_changeOfCat(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the changeOfCat list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_changeOfCat(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the changeOfCat list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_changeOfCat(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the changeOfCat list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_changeOfCat(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the changeOfCat list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_changeOfCat(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the changeOfCat list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_changeOfCat(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller, not here.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the changeOfCat list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_changeOfCat(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the changeOfCat list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_changeOfCat(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the changeOfCat list.
      *
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_changeOfCat(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty and is never reached from createList. changeOfCat creation
     * logic belongs in the five-argument overload.
     */
    @Deprecated
    protected final void createList_changeOfCat(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire changeOfCat list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_changeOfCat(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the loadEnchancment list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_loadEnchancment(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the loadEnchancment list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_loadEnchancment(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole loadEnchancment list. An override that skips this
        // call also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the loadEnchancment list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_loadEnchancment(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the loadEnchancment list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_loadEnchancment(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the loadEnchancment list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_loadEnchancment(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the loadEnchancment list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_loadEnchancment(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the loadEnchancment list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_loadEnchancment(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the loadEnchancment list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_loadEnchancment(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the loadEnchancment list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_loadEnchancment(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the loadEnchancment list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_loadEnchancment(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the loadEnchancment list.
      *
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_loadEnchancment(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden. createList calls only the
     * five-argument loadEnchancment overload.
     */
    @Deprecated
    protected final void createList_loadEnchancment(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire loadEnchancment list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_loadEnchancment(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the loadReduction list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_loadReduction(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the loadReduction list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_loadReduction(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole loadReduction list. An override that skips this
        // call also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the loadReduction list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_loadReduction(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the loadReduction list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_loadReduction(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the loadReduction list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_loadReduction(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the loadReduction list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_loadReduction(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the loadReduction list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_loadReduction(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the loadReduction list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_loadReduction(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the loadReduction list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_loadReduction(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the loadReduction list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_loadReduction(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the loadReduction list.
      *
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_loadReduction(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden. createList calls only the
     * five-argument loadReduction overload.
     */
    @Deprecated
    protected final void createList_loadReduction(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire loadReduction list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_loadReduction(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the meterReading list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_meterReading(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the meterReading list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_meterReading(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole meterReading list. An override that skips this
        // call also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the meterReading list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_meterReading(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the meterReading list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_meterReading(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the meterReading list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_meterReading(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the meterReading list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_meterReading(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the meterReading list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_meterReading(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the meterReading list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_meterReading(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the meterReading list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_meterReading(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the meterReading list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_meterReading(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the meterReading list.
      *
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_meterReading(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden. createList calls only the
     * five-argument meterReading overload.
     */
    @Deprecated
    protected final void createList_meterReading(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire meterReading list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_meterReading(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the permanentDisconnection list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_permanentDisconnection(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the permanentDisconnection list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_permanentDisconnection(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole permanentDisconnection list. An override that
        // skips this call also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the permanentDisconnection list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_permanentDisconnection(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the permanentDisconnection list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_permanentDisconnection(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the permanentDisconnection list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_permanentDisconnection(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the permanentDisconnection list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_permanentDisconnection(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the permanentDisconnection list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_permanentDisconnection(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the permanentDisconnection list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_permanentDisconnection(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the permanentDisconnection list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_permanentDisconnection(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the permanentDisconnection list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_permanentDisconnection(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the permanentDisconnection list.
      * 
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_permanentDisconnection(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden. createList calls only the
     * five-argument permanentDisconnection overload.
     */
    @Deprecated
    protected final void createList_permanentDisconnection(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire permanentDisconnection list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_permanentDisconnection(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the reconnection list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_reconnection(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the reconnection list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_reconnection(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole reconnection list. An override that skips this
        // call also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the reconnection list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_reconnection(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the reconnection list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_reconnection(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the reconnection list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_reconnection(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the reconnection list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_reconnection(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the reconnection list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_reconnection(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the reconnection list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_reconnection(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the reconnection list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_reconnection(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the reconnection list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_reconnection(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the reconnection list.
      *
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_reconnection(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden. createList calls only the
     * five-argument reconnection overload.
     */
    @Deprecated
    protected final void createList_reconnection(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire reconnection list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_reconnection(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the replaceDefectiveMtr list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_replaceDefectiveMtr(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the replaceDefectiveMtr list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_replaceDefectiveMtr(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole replaceDefectiveMtr list. An override that skips
        // this call also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the replaceDefectiveMtr list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_replaceDefectiveMtr(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the replaceDefectiveMtr list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_replaceDefectiveMtr(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the replaceDefectiveMtr list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_replaceDefectiveMtr(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the replaceDefectiveMtr list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_replaceDefectiveMtr(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the replaceDefectiveMtr list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_replaceDefectiveMtr(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the replaceDefectiveMtr list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_replaceDefectiveMtr(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the replaceDefectiveMtr list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_replaceDefectiveMtr(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the replaceDefectiveMtr list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_replaceDefectiveMtr(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the replaceDefectiveMtr list.
      * 
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_replaceDefectiveMtr(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden. createList calls only the
     * five-argument replaceDefectiveMtr overload.
     */
    @Deprecated
    protected final void createList_replaceDefectiveMtr(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire replaceDefectiveMtr list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_replaceDefectiveMtr(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
    /**
      * This method gets called after the shiftMtrServiceLine list has been populated
      * 
      * @param targetList The list that was just populated
      * @param sourceList The source list, if relevant
      * @param sourceListParent The source parent, if relevant
      */
    protected void afterPopulateList_shiftMtrServiceLine(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
      * This method gets called to copy the shiftMtrServiceLine list from the original owner
      * to the new owner. The default does a standard list copy.
      * 
      * @param originalOwner The original entity from which list items are copied
      * @param newOwner The copy of the Business entity that will own the list of objects
      * @param parentIdFields The identifying fields from the parent business entity
      * @param listDef The definition of the list being copied
      */
    protected void copyList_shiftMtrServiceLine(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        // This is the default copy of the whole shiftMtrServiceLine list. An override that skips
        // this call also skips the standard copy for the new owner.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
      * This method gets called after an element of the shiftMtrServiceLine list has been populated
      * 
      * @param targetElement The element to be populated
      * @param sourceEntity  The entity that should already be in memory.
      */
    protected void afterPopulateElement_shiftMtrServiceLine(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    /**
      * This method gets called before changing an existing entity contained
      * in the shiftMtrServiceLine list.
      *
      * @param sourceElement The Element that provided the data values
      * @param changedDto the DTO that holds the changed values
      * @param originalEntity the entity before the changes
      */
    protected void beforeChangeElement_shiftMtrServiceLine(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
    }
    
    /**
      * This method gets called before adding a new entity to the shiftMtrServiceLine list.
      *
      * @param sourceElement The Element that should provide the data values
      * @param newDto the DTO that will be used to populate the new "entity"
      */
    protected void beforeAddElement_shiftMtrServiceLine(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    /**
      * This method gets called after changing an existing entity contained
      * in the shiftMtrServiceLine list.
      * 
      * @param sourceElement The element that provided the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterChangeElement_shiftMtrServiceLine(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called after adding a new entity to the shiftMtrServiceLine list.
      * 
      * @param sourceElement The Element that should provide the data values
      * @param targetEntity the target entity, already in memory.
      */
    protected void afterAddElement_shiftMtrServiceLine(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
      * This method gets called to handle the copying of an entity within the shiftMtrServiceLine list
      * from one owner to another. The default does a standard field copy.
      * 
      * @param original The entity being copied
      * @param newIdFields The identifying fields of the copy
      * @param newId The ID of the copy
      * @param childDefinition The definition of the field whose list item is being copied
      */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_shiftMtrServiceLine(E original, Map<String, Object> newIdFields, 
            EntityId<E> newId, DataElementDefinition childDefinition)  {
        // The cast to E is unchecked and covered by the SuppressWarnings above. A wrong entity
        // type shows up as a ClassCastException at the caller.
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
      * This method gets called before the shiftMtrServiceLine list deletes the entity
      * represented by the element.
      *
      * @param sourceElement data element that will cause the list deletion
      * @param targetId ID of the entity that is about to be deleted
      */
    protected void aboutToDeleteElement_shiftMtrServiceLine(DataElement sourceElement, EntityId targetId) {
    }
    
    /**
      * This method gets called so that queries supporting the shiftMtrServiceLine list can be bound
      * 
      * @param query the query to bind
      * @param parentEntity the parent entity
      */
    protected void bindListQuery_shiftMtrServiceLine(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    /**
      * This method gets called to create the shiftMtrServiceLine list.
      * 
      * @param itemList the list being created
      * @param sourceParentElement the DataElement to which this list of elements is being added
      * @param sourceParentEntity the entity for which this list is being created.
      * @param elementDef the definition of the list's elements
      * @param lastInfo information about the last row of the list
      */
    protected void createList_shiftMtrServiceLine(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, 
            ListLastInfo lastInfo) {
    }
    /**
     * This overload is final and empty, so it cannot be overridden. createList calls only the
     * five-argument shiftMtrServiceLine overload.
     */
    @Deprecated
    protected final void createList_shiftMtrServiceLine(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef)  {
    }
    
    /**
      * This method gets called to handle the saving of the entire shiftMtrServiceLine list itself.
      *
      * @param sourceParentElement the element containing a list
      * @param sourceParentEntity the entity that will own the list
      * @param childElementDef the definition of the appropriate list's data type
      * @param theList the full list of data elements needing to be saved.
      */
    protected void saveList_shiftMtrServiceLine(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
	        DataElementDefinition childElementDef, ItemList<DataElement> theList)  {
    }
    
}
