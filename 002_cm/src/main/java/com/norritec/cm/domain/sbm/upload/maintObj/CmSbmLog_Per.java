/*
 * Holds the persisted state of one cmSbmLog entity and moves it to and from CmSbmLog_DTO. Every
 * attribute getter, getDTO and setAbstractDTOValues call verifyFreshState first, while the plain
 * setters and setId write fields directly. setAbstractDTOValues is the update path: it decides add
 * or change from the current id, takes a before-image DTO when change handling applies, runs the
 * prepare hook, hands the new DTO to the persistence strategy, and copies its values into the
 * fields only if the strategy asks for that. The strategy is held in a static field that is filled
 * on first use.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

@SuppressWarnings("all")
public abstract class CmSbmLog_Per extends CmSbmLog_Impl implements CmSbmLog,  FrameworkBusinessEntity <CmSbmLog> {
    /**
     * Static, so it is resolved once through determinePersistenceStrategy by the first instance
     * that asks and is then reused by all instances.
     */
    private static PersistenceStrategy _persistenceStrategy;
     
    //////////////////////////
    // Entity Data Elements //
    //////////////////////////
    private CmSbmLog_Id id;
    private  String batchControl;
    private  DateTime batchDttm;
    private  String batchID;
    private  String batchUserID;
    private  String division;
    private  String errorFlag;
    private  String fileName;
    private  String machineID;
    private  String payMode;
    private  BigInteger sbmBillCnt;
    private  String Sdo;
        
    //////////////////////////////////////
    // Constructor and Metadata Methods //
    //////////////////////////////////////
    
    public CmSbmLog_Per (){
         // Called from the constructor with this instance, so it runs before any field here is
         // assigned.
         storePersistentFreshnessInfo( this );
     }
    
    
    
    // Entity Persistence Strategy Accessor
    public PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy ==  null ) 
            _persistenceStrategy = 
                determinePersistenceStrategy( this );
        return _persistenceStrategy;
      }
    
    //////////////////////////////
    // Entity Identity Accessor //
    //////////////////////////////
    
    // Primary Id Accessor
    public CmSbmLog_Id getId() { 
        // Unlike the attribute getters, this skips verifyFreshState, so the id can be read without
        // the freshness check.
        return this.id;
    }
    // Primary Id Mutator
    public void setId( CmSbmLog_Id newId ) { 
        this.id = newId;
    }

         
    /////////////////////////
    // Attribute Accessors //
    ///////////////////////// 
    
    public String getBatchControl() {
        verifyFreshState();
        return this.batchControl;
    }
    public void setBatchControl(String value) {
        this.batchControl = value;
    }
    
    public DateTime getBatchDttm() {
        verifyFreshState();
        return this.batchDttm;
    }
    public void setBatchDttm(DateTime value) {
        this.batchDttm = value;
    }
    
    public String getBatchID() {
        verifyFreshState();
        return this.batchID;
    }
    public void setBatchID(String value) {
        this.batchID = value;
    }
    
    public String getBatchUserID() {
        verifyFreshState();
        return this.batchUserID;
    }
    public void setBatchUserID(String value) {
        this.batchUserID = value;
    }
    
    public String getDivision() {
        verifyFreshState();
        return this.division;
    }
    public void setDivision(String value) {
        this.division = value;
    }
    
    public String getErrorFlag() {
        verifyFreshState();
        return this.errorFlag;
    }
    public void setErrorFlag(String value) {
        this.errorFlag = value;
    }
    
    public String getFileName() {
        verifyFreshState();
        return this.fileName;
    }
    public void setFileName(String value) {
        this.fileName = value;
    }
    
    public String getMachineID() {
        verifyFreshState();
        return this.machineID;
    }
    public void setMachineID(String value) {
        this.machineID = value;
    }
    
    public String getPayMode() {
        verifyFreshState();
        return this.payMode;
    }
    public void setPayMode(String value) {
        this.payMode = value;
    }
    
    public BigInteger getSbmBillCnt() {
        verifyFreshState();
        return this.sbmBillCnt;
    }
    public void setSbmBillCnt(BigInteger value) {
        this.sbmBillCnt = value;
    }
    
    public String getSdo() {
        verifyFreshState();
        return this.Sdo;
    }
    public void setSdo(String value) {
        this.Sdo = value;
    }
    
    public void setDTO( DataTransferObject<CmSbmLog> dto ){
        // Delegates straight to setDTOEtc; this method changes no field itself.
        setDTOEtc( dto );
    }
    
    public CmSbmLog_DTO getDTO(){
        // Checks freshness once, then copies the id and all eleven attributes into a new
        // CmSbmLog_DTO. Values pass through the DTO setters, so batchUserID, errorFlag, fileName,
        // machineID and Sdo go through modifyVarCharString there.
        verifyFreshState();
        CmSbmLog_DTO dto = new CmSbmLog_DTO();
         dto.setId( id );
                    dto.setBatchControl( batchControl );
                    dto.setBatchDttm( batchDttm );
                    dto.setBatchID( batchID );
                    dto.setBatchUserID( batchUserID );
                    dto.setDivision( division );
                    dto.setErrorFlag( errorFlag );
                    dto.setFileName( fileName );
                    dto.setMachineID( machineID );
                    dto.setPayMode( payMode );
                    dto.setSbmBillCnt( sbmBillCnt );
                    dto.setSdo( Sdo );
                        return dto;
    }
    
    
    
    // This returns the referenceable name of the entity
    public String entityName() { 
      return "cmSbmLog";
    }
    
        // Entity Delete method...
    public void delete(){
        executeDelete();
    }
    

    ////////////////////////////////////
    // setAbstractDTOValues() Methods //
    ////////////////////////////////////

       
    public DataTransferObject<CmSbmLog> setAbstractDTOValues(DataTransferObject<CmSbmLog> newDto) {
        CmSbmLog_DTO dto = (CmSbmLog_DTO)newDto;
        
        boolean beingAdded;         
        // A null id, or one whose isNull is true, marks an add; any other id marks a change to an
        // existing entity.
        if  ((id == null) || (id.isNull())) 
            beingAdded = true;
        else
            beingAdded = false;
        verifyFreshState(); // I.e. We're not tolerating stale session copies
        
        CmSbmLog_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The before-image is taken only for changes, and only when the session has change
        // handling enabled. For adds, or when it is disabled, oldDTO stays null, and that null is
        // what the method returns. It must be read here, before the fields are overwritten below.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            // Before-image DTO for the change handling calls
            oldDTO = (CmSbmLog_DTO)getDTO();
        }
         
        // Runs with the incoming DTO before the persistence strategy receives it.
        performPrepareAddOrChange( beingAdded, this, newDto );
                        
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange( dto );

        // Checked again after the strategy call, so the field copy below runs only if the check
        // still passes at that point.
        verifyFreshState(); // After the persistence strategy update
        CmSbmLog_Id proposedId = (CmSbmLog_Id)dto.getId();
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // On an add, a null proposed id is replaced by CmSbmLog_Id.NULL before validation, so
            // validateIdOnAdd never receives null.
            validateIdOnAdd( entityName(), (proposedId == null ? CmSbmLog_Id.NULL : proposedId) );
        }
        // When the strategy returns false, none of the fields below is written from the DTO.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()){
            // Set the primary id
             id = ((proposedId != null) && (!proposedId.isNull()) ? proposedId : null);
            // Set all the simple, single-units attributes          
             batchControl = dto.getBatchControl( );           
             batchDttm = dto.getBatchDttm( );           
             batchID = dto.getBatchID( );           
             batchUserID = dto.getBatchUserID( );           
             division = dto.getDivision( );           
             errorFlag = dto.getErrorFlag( );           
             fileName = dto.getFileName( );           
             machineID = dto.getMachineID( );           
             payMode = dto.getPayMode( );           
             sbmBillCnt = dto.getSbmBillCnt( );           
             Sdo = dto.getSdo( );           
        }
        
        return oldDTO;
    }
    
       

}
