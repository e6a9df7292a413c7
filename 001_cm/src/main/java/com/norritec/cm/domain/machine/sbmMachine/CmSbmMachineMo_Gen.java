package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Page maintenance for the SbmMachine entity. The final methods below receive the base class's
 * untyped hooks, cast their arguments to SbmMachine, SbmMachine_DTO or SbmMachine_Id, and forward
 * them to the typed overloads further down. Subclasses override only those typed overloads.
 */
abstract class CmSbmMachineMo_Gen extends EntityPageMaintenance<SbmMachine> {
    /**
     * Element names of the service data area. Each string must match the element name the page
     * sends and receives, so changing a string breaks the mapping to that element while the
     * constant name still compiles.
     */
    public interface STRUCTURE {
    	public static final StringRowField DISCOM = new StringRowField("DISCOM");
    	public static final StringRowField DIVCODE = new StringRowField("DIVCODE");
    	public static final StringRowField DIVNAME = new StringRowField("DIVNAME");
    	public static final DateRowField EFF_END_DT = new DateRowField("EFF_END_DT");
    	public static final DateRowField EFF_STRT_DT = new DateRowField("EFF_STRT_DT");
    	public static final StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");
    	public static final StringRowField MACHINE_USER_ID = new StringRowField("MACHINE_USER_ID");
    	public static final StringRowField TOWN = new StringRowField("TOWN");
    	public static final StringRowField VENDOR = new StringRowField("VENDOR");

        /**
         * The header holds DISCOM, MACHINE_ID and EFF_END_DT. These are the same three values
         * passed to the SbmMachine_Id constructor elsewhere in this package.
         */
        public interface HEADER {
    		public static final StringHeaderField DISCOM = new StringHeaderField("DISCOM");
    		public static final StringHeaderField MACHINE_ID = new StringHeaderField("MACHINE_ID");
    		public static final DateHeaderField EFF_END_DT = new DateHeaderField("EFF_END_DT");
        }
    }
    
    // No defaults
    public interface DEFAULTS {
    }
        
    /**
     * Final, so no subclass can skip the cast. An entity of another type fails with
     * ClassCastException before any custom code runs.
     */
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (SbmMachine)sourceEntity);
    }

    /**
     * Both the DTO and the original entity are cast. A mismatch in either one stops the change
     * before the typed hook is reached.
     */
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
        beforeChangeRoot(sourceElement, (SbmMachine_DTO)newDTO, (SbmMachine)originalEntity);
    }

    /**
     * Runs after the change has been applied. The entity passed on is the changed version.
     */
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (SbmMachine)targetEntity);
    }

    /**
     * No entity exists yet at this point, so only the DTO is passed on.
     */
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (SbmMachine_DTO)newDTO);
    }

    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (SbmMachine)newEntity);
    }

    /**
     * Runs before the delete, so the entity's current values can still be read.
     */
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (SbmMachine)targetEntity);
    }

    /**
     * Narrows EntityId to SbmMachine_Id so the typed copy hook can be overridden. An id of any
     * other type fails the cast.
     */
    @Override
    protected final SbmMachine copyEntityRoot(SbmMachine original, Map<String, Object> newIdFields, EntityId<? super SbmMachine> newId, DataElementDefinition childDefinition) {
        return copyEntityRoot(original, newIdFields, (SbmMachine_Id) newId, childDefinition);
    }

    /**
     * Override if desired to perform custom processing following read.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param targetElement
     *      The DataElement to which the data is being written.
     * @param sourceSbmMachine
     *      The SbmMachine being read.
     */
    protected void afterReadRoot(DataElement targetElement, SbmMachine sourceSbmMachine) {
    }

    /**
     * Override if desired to perform custom processing before change of an entity.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the entity being changed.
     * @param newDTO
     *      A SbmMachine_DTO populated with the changes requested.
     * @param originalSbmMachine
     *      The current version of the SbmMachine being changed.
     */
    protected void beforeChangeRoot(DataElement sourceElement, SbmMachine_DTO newDTO, SbmMachine originalSbmMachine) {
    }

    /**
     * Override if desired to perform custom processing following change of an entity.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the changed entity.
     * @param targetSbmMachine
     *      The version of the SbmMachine which has been changed
     */
    protected void afterChangeRoot(DataElement sourceElement, SbmMachine targetSbmMachine) {
    }

    /**
     * Override if desired to perform custom processing before add of an entity.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the entity being added.
     * @param newDTO
     *      A SbmMachine_DTO containing data provided to add.
     */
    protected void beforeAddRoot(DataElement sourceElement, SbmMachine_DTO newDTO) {
    }

    /**
     * Override if desired to perform custom processing following add of an entity.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the added entity.
     * @param newSbmMachine
     *      The version of the SbmMachine which has been added
     */
    protected void afterAddRoot(DataElement sourceElement, SbmMachine newSbmMachine) {
    }

    /**
     * Override if desired to perform custom processing before delete of an entity.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * No additional default implementation.
     *
     * @param sourceElement
     *      The DataElement representing the entity being deleted.
     * @param targetSbmMachine
     *      The version of the SbmMachine which is about to be deleted
     */
     protected void aboutToDeleteRoot(DataElement sourceElement, SbmMachine targetSbmMachine) {
     }

    /**
     * Override if desired to perform custom entity copy processing for construction of a new entity.
     * <p>
     * Note: do not call this method directly.  It is invoked by the base class at the appropriate point during processing.
     * <p>
     * The default implementation delegates to privateCopyEntity.
     *
     * @param originalSbmMachine
     *      The current version of the SbmMachine to be copied from.
     * @param newIdFields
     *      The set of ID fields to be used for the new SbmMachine_Id.
     * @param newId
     *      A SbmMachine_Id pre-constructed for the new entity.
     * @param childDefinition
     *      Defines the DataElement from the service data area which identifies the child entity for which this method is being called.
     *
     * @return
     *      The copied entity.
     */
    protected SbmMachine copyEntityRoot(SbmMachine originalSbmMachine, Map<String, Object> newIdFields, SbmMachine_Id newId, DataElementDefinition childDefinition) {
        // Default copy: privateCopyEntity does the work, and its result is cast back to
        // SbmMachine.
        return (SbmMachine) privateCopyEntity(originalSbmMachine, newIdFields, newId, childDefinition);
    }

}
