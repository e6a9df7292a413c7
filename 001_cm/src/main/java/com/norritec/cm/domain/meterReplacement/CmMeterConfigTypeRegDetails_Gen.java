/*
 * Declares the header and REG_LIST field constants of a query page and routes the list callbacks
 * inherited from QueryPageMaintenance to REG_LIST hooks. Each final dispatcher compares the list
 * name with the literal "REG_LIST", calls the matching protected hook on a match and calls
 * invalidList otherwise. All hooks are empty except copyList_REG_LIST and copyEntity_REG_LIST,
 * which delegate to the inherited privateCopyList and privateCopyEntity. Behaviour changes only by
 * overriding hooks in a subclass, since the dispatchers are final. The static field constants are
 * the only shared data.
 */
package com.norritec.cm.domain.meterReplacement;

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
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract with package access, so only a subclass declared in this package can put it to use.
 */
abstract class CmMeterConfigTypeRegDetails_Gen extends QueryPageMaintenance
{
    /**
     * Empty: no default values are declared for this page.
     */
    public static interface DEFAULTS
    {
    }

    /**
     * HEADER holds the fields typed as header fields, and list_REG_LIST holds the fields of each
     * REG_LIST element.
     */
    public static interface STRUCTURE
    {
        public static interface HEADER
        {
            /**
             * The string passed to each constructor is the element name the constant stands for.
             * EFF_DT and READ_DT are date fields, and the rest are string fields.
             */
            static final StringHeaderField MTR_CONFIG_ID = new StringHeaderField("MTR_CONFIG_ID");
            static final StringHeaderField MTR_CONFIG_TY_CD = new StringHeaderField("MTR_CONFIG_TY_CD");
            static final DateHeaderField EFF_DT = new DateHeaderField("EFF_DT");
            static final StringHeaderField MR_SOURCE_CD = new StringHeaderField("MR_SOURCE_CD");
            static final DateHeaderField READ_DT = new DateHeaderField("READ_DT");
            static final StringHeaderField MR_ID = new StringHeaderField("MR_ID");
        }

        public static interface list_REG_LIST
        {
            /**
             * Matches the literal used in every dispatcher, which does not read this constant, so
             * the two must be kept in step by hand.
             */
            public static final ServiceListConstant name = new ServiceListConstant("REG_LIST");
            /**
             * Built from a raw LookupField, so the lookup type arguments are supplied only by the
             * declared field type.
             */
            static final LookupField<ConsumptionTypeLookup, ConsumptionTypeLookup> CONSUM_SUB_FLG = new LookupField("CONSUM_SUB_FLG");
            static final BigDecimalField FULL_SCALE = new BigDecimalField("FULL_SCALE");
            static final LookupField<HowToUseLookup, HowToUseLookup> HOW_TO_USE_FLG = new LookupField("HOW_TO_USE_FLG");
            static final BigDecimalField INITIAL_READ = new BigDecimalField("INITIAL_READ");
            static final BigIntegerField NBR_OF_DGTS_LFT_LBL = new BigIntegerField("NBR_OF_DGTS_LFT_LBL");
            static final BigIntegerField NBR_OF_DGTS_RGT_LBL = new BigIntegerField("NBR_OF_DGTS_RGT_LBL");
            static final StringField READ_OUT_TYPE_CD = new StringField("READ_OUT_TYPE_CD");
            /**
             * READ_SEQ and the two digit-count fields hold whole numbers as BigInteger, unlike the
             * BigDecimal fields above.
             */
            static final BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");
            static final BigDecimalField REG_CONST = new BigDecimalField("REG_CONST");
            static final StringField REG_ID = new StringField("REG_ID");
            static final StringField TOU_CD = new StringField("TOU_CD");
            static final StringField UOM_CD = new StringField("UOM_CD");
        }
    }

    protected final void afterPopulateElement(final DataElement targetElement, final String listName, final BusinessEntity sourceEntity)
    {
        // The literal receives the equals call, so a null listName is treated as unknown instead
        // of raising a NullPointerException; any difference in case also counts as unknown.
        if ("REG_LIST".equals(listName))
        {
            this.afterPopulateElement_REG_LIST(targetElement, sourceEntity);
        }
        else
        {
            // Every name but "REG_LIST" ends here and is left to the inherited invalidList.
            this.invalidList(listName);
        }
    }

    protected final void beforeChangeElement(final DataElement element, final String listName, final DataTransferObject sourceDto, final BusinessEntity originalEntity)
    {
        if ("REG_LIST".equals(listName))
        {
            this.beforeChangeElement_REG_LIST(element, sourceDto, originalEntity);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto)
    {
        if ("REG_LIST".equals(listName))
        {
            // Forwards the element and the new DTO without the list name; the hook it calls is
            // empty by default.
            this.beforeAddElement_REG_LIST(sourceElement, newDto);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity)
    {
        if ("REG_LIST".equals(listName))
        {
            this.afterChangeElement_REG_LIST(element, entity);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity)
    {
        if ("REG_LIST".equals(listName))
        {
            this.afterAddElement_REG_LIST(sourceElement, targetEntity);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId)
    {
        if ("REG_LIST".equals(listName))
        {
            // The hook is given the target's id only, not the entity.
            this.aboutToDeleteElement_REG_LIST(sourceElement, targetId);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent)
    {
        if ("REG_LIST".equals(listName))
        {
            this.afterPopulateList_REG_LIST(targetList, sourceList, sourceListParent);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity)
    {
        if ("REG_LIST".equals(listName))
        {
            // Nothing is bound by default, because the hook below is empty.
            this.bindListQuery_REG_LIST(query, parentEntity);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName)
    {
        if ("REG_LIST".equals(listName))
        {
            this.copyList_REG_LIST(originalOwner, newOwner, parentIdFields, listDef);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName)
    {
        // Set on both branches ahead of the single return. It stays null for an unknown list if
        // invalidList returns normally.
        E result;

        if ("REG_LIST".equals(listName))
        {
            result = this.copyEntity_REG_LIST(original, newIdFields, newId, childDefinition);
        }
        else
        {
            this.invalidList(listName);
            result = null;
        }
        return result;
    }

    protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList, final BusinessEntity parentEntity)
    {
        // Every name, REG_LIST included, goes to invalidList, because this dispatcher has no
        // matching branch.
        this.invalidList(listName);
    }

    protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo)
    {
        // Reads the name from itemList, so a null itemList throws here; a null name takes the
        // invalidList branch.
        final String listName = itemList.getName();

        if ("REG_LIST".equals(listName))
        {
            // Uses the five-argument hook; the final, empty four-argument overload is deprecated
            // and never called here.
            this.createList_REG_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    protected final void saveList(final String listName, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList)
    {
        if ("REG_LIST".equals(listName))
        {
            this.saveList_REG_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
        }
        else
        {
            this.invalidList(listName);
        }
    }

    /**
     * No-op unless overridden, so the populated REG_LIST items are not touched after population.
     */
    protected void afterPopulateList_REG_LIST(final ItemList<DataElement> targetList, final SimpleEntityList sourceList, final BusinessEntity sourceListParent)
    {
    }

    protected void copyList_REG_LIST(final BusinessEntity originalOwner, final BusinessEntity newOwner, final Map<String, Object> parentIdFields, final ListDefinition listDef)
    {
        // Hands all four arguments to the inherited privateCopyList, so an override that omits
        // this call drops that default copying.
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_REG_LIST(final DataElement targetElement, final BusinessEntity sourceEntity)
    {
    }

    protected void beforeChangeElement_REG_LIST(final DataElement sourceElement, final DataTransferObject changedDto, final BusinessEntity originalEntity)
    {
    }

    protected void beforeAddElement_REG_LIST(final DataElement sourceElement, final DataTransferObject newDto)
    {
    }

    protected void afterChangeElement_REG_LIST(final DataElement sourceElement, final BusinessEntity targetEntity)
    {
    }

    protected void afterAddElement_REG_LIST(final DataElement sourceElement, final BusinessEntity targetEntity)
    {
    }

    protected <E extends BusinessEntity> E copyEntity_REG_LIST(final E original, final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition)
    {
        // Casts the privateCopyEntity result to E without a check, so a wrong return type only
        // fails where the caller uses it as E.
        return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_REG_LIST(final DataElement sourceElement, final EntityId targetId)
    {
    }

    protected void bindListQuery_REG_LIST(final BindableQuery query, final BusinessEntity parentEntity)
    {
    }

    /**
     * No-op by default, so createList adds no REG_LIST items unless a subclass overrides this.
     */
    protected void createList_REG_LIST(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo)
    {
    }

    /**
    * @deprecated This method has not been implemented for this list.
    */
    @Deprecated
    protected final void createList_REG_LIST(final ItemList<DataElement> itemList, final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef)
    {
    }

    /**
     * No-op by default, so saveList persists nothing for REG_LIST until a subclass overrides this.
     */
    protected void saveList_REG_LIST(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef, final ItemList<DataElement> theList)
    {
    }
}
