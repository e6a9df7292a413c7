/*
 * Persistent implementation of the gisPreAcctId entity that keeps one field per column and moves
 * data in and out through GisPreAcctId_DTO. Property getters check fresh state before reading,
 * while setters write fields directly. getDTO copies every field into a new DTO.
 * setAbstractDTOValues runs the add-or-change sequence: snapshot the old values, prepare, push the
 * change to the persistence strategy, validate the id on add, then copy the DTO back into the
 * fields. The persistence strategy is resolved once and held in a static field shared by every
 * instance.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class GisPreAcctId_Per extends GisPreAcctId_Impl implements GisPreAcctId, FrameworkBusinessEntity< GisPreAcctId > {

    /**
     * Records freshness information for this instance while it is being constructed, before any
     * getter can run verifyFreshState.
     */
    public GisPreAcctId_Per() {
        storePersistentFreshnessInfo( this );
    }



    /**
     * Resolves the strategy on the first call and caches it in the static field, so later calls
     * from any instance return that first result without calling determinePersistenceStrategy
     * again.
     */
    public PersistenceStrategy getPersistenceStrategy() {
        if ( _persistenceStrategy == null ) {
            _persistenceStrategy = determinePersistenceStrategy( this );
        }
        return _persistenceStrategy;
    }



    /**
     * Unlike the property getters, this skips verifyFreshState; a null or null-valued id is what
     * makes setAbstractDTOValues treat the next call as an add.
     */
    public GisPreAcctId_Id getId() {
        return id;
    }



    public void setId( GisPreAcctId_Id newId ) {
        this.id = newId;
    }
    

    
    
    /**
     * Each property getter calls verifyFreshState before returning its field, while the matching
     * setters only assign.
     */
    public String getAction() {
        verifyFreshState();
        return action;
    }



    public void setAction( String value ) {
        action = value;
    }
        
    
    
    public String getBookno() {
        verifyFreshState();
        return bookno;
    }



    public void setBookno( String value ) {
        bookno = value;
    }
        
    
    
    public String getBuildingId() {
        verifyFreshState();
        return buildingId;
    }



    public void setBuildingId( String value ) {
        buildingId = value;
    }
        
    
    
    public String getCinNumber() {
        verifyFreshState();
        return cinNumber;
    }



    public void setCinNumber( String value ) {
        cinNumber = value;
    }
        
    
    
    public String getDivision() {
        verifyFreshState();
        return division;
    }



    public void setDivision( String value ) {
        division = value;
    }
        
    
    
    public String getDivisionCode() {
        verifyFreshState();
        return divisionCode;
    }



    public void setDivisionCode( String value ) {
        divisionCode = value;
    }
        
    
    
    public String getDtNumber() {
        verifyFreshState();
        return dtNumber;
    }



    public void setDtNumber( String value ) {
        dtNumber = value;
    }
        
    
    
    public String getDtrName() {
        verifyFreshState();
        return dtrName;
    }



    public void setDtrName( String value ) {
        dtrName = value;
    }
        
    
    
    public String getFeederCode() {
        verifyFreshState();
        return feederCode;
    }



    public void setFeederCode( String value ) {
        feederCode = value;
    }
        
    
    
    public String getGroupCd() {
        verifyFreshState();
        return groupCd;
    }



    public void setGroupCd( String value ) {
        groupCd = value;
    }
        
    
    
    public String getKNO() {
        verifyFreshState();
        return KNO;
    }



    public void setKNO( String value ) {
        KNO = value;
    }
        
    
    
    public Date getMigrationDate() {
        verifyFreshState();
        return migrationDate;
    }



    public void setMigrationDate( Date value ) {
        migrationDate = value;
    }
        
    
    
    public String getPloeNumber() {
        verifyFreshState();
        return ploeNumber;
    }



    public void setPloeNumber( String value ) {
        ploeNumber = value;
    }
        
    
    
    public String getRemark() {
        verifyFreshState();
        return remark;
    }



    public void setRemark( String value ) {
        remark = value;
    }
        
    
    
    public String getServiceConnNo() {
        verifyFreshState();
        return serviceConnNo;
    }



    public void setServiceConnNo( String value ) {
        serviceConnNo = value;
    }
        
    
    
    public String getServicePointId() {
        verifyFreshState();
        return servicePointId;
    }



    public void setServicePointId( String value ) {
        servicePointId = value;
    }
        
    
    
    public String getAliasStatusDescr() {
        verifyFreshState();
        return aliasStatusDescr;
    }



    public void setAliasStatusDescr( String value ) {
        aliasStatusDescr = value;
    }
        
    
    
    public String getSubDivisionCode() {
        verifyFreshState();
        return subDivisionCode;
    }



    public void setSubDivisionCode( String value ) {
        subDivisionCode = value;
    }
        
    
    
    public String getSubStationCode() {
        verifyFreshState();
        return subStationCode;
    }



    public void setSubStationCode( String value ) {
        subStationCode = value;
    }
        
    
    

    public void setDTO( DataTransferObject< GisPreAcctId > dto) {
        setDTOEtc( dto );
    }
    

    /**
     * After a fresh-state check, copies the id and then every field one-to-one into a new DTO; a
     * new column needs a line here, a line in setAbstractDTOValues and a field.
     */
    public GisPreAcctId_DTO getDTO() {
        verifyFreshState();
        GisPreAcctId_DTO dto = new GisPreAcctId_DTO();
        
        dto.setId( id );
        dto.setAction( action );
        dto.setBookno( bookno );
        dto.setBuildingId( buildingId );
        dto.setCinNumber( cinNumber );
        dto.setDivision( division );
        dto.setDivisionCode( divisionCode );
        dto.setDtNumber( dtNumber );
        dto.setDtrName( dtrName );
        dto.setFeederCode( feederCode );
        dto.setGroupCd( groupCd );
        dto.setKNO( KNO );
        dto.setMigrationDate( migrationDate );
        dto.setPloeNumber( ploeNumber );
        dto.setRemark( remark );
        dto.setServiceConnNo( serviceConnNo );
        dto.setServicePointId( servicePointId );
        dto.setAliasStatusDescr( aliasStatusDescr );
        dto.setSubDivisionCode( subDivisionCode );
        dto.setSubStationCode( subStationCode );
        
        return dto;
    }

    public String entityName() {
        return "gisPreAcctId";
    }

    public void delete() {
        executeDelete();
    }


    /**
     * Applies the DTO and returns the values held before the change, or null when adding or when
     * the session has change handling disabled; the argument must be a GisPreAcctId_DTO, or the
     * cast throws ClassCastException.
     */
    public DataTransferObject< GisPreAcctId> setAbstractDTOValues( DataTransferObject< GisPreAcctId > newDto ) {
        GisPreAcctId_DTO dto = (GisPreAcctId_DTO) newDto;
        // Computed before anything changes, so it reflects the id on entry: a null id or one
        // reporting isNull means add.
        boolean beingAdded = ( id == null ) || id.isNull();
        verifyFreshState();
        GisPreAcctId_DTO oldDTO = null;

        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The snapshot is taken before preparation and the backend update so it still holds the
        // pre-change values; adds have no prior values to capture.
        if ( ! beingAdded && ! frameworkSession.isChangeHandlingDisabled() ) {
            oldDTO = getDTO();
        }

        performPrepareAddOrChange(beingAdded, this, newDto);

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The backend is updated from the DTO before any field is copied, and fresh state is
        // checked again afterwards.
        persistenceStrategy.updatePersistentBackendForChange( dto );
        verifyFreshState();


        GisPreAcctId_Id proposedId = dto.getId();
        // On an add, a missing proposed id is replaced by GisPreAcctId_Id.NULL, so validateIdOnAdd
        // never receives null.
        if ( beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto() ) {
            validateIdOnAdd( this.entityName(),
                ( proposedId == null ) ? GisPreAcctId_Id.NULL : proposedId );
        }


        // When the strategy declines, the fields keep their previous values after the backend
        // update.
        if ( persistenceStrategy.shouldSetInternalValuesFromSetDto() ) {
            // A null-valued proposed id is stored as null, so the entity still counts as being
            // added on the next call.
            id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
            action = dto.getAction();
            bookno = dto.getBookno();
            buildingId = dto.getBuildingId();
            cinNumber = dto.getCinNumber();
            division = dto.getDivision();
            divisionCode = dto.getDivisionCode();
            dtNumber = dto.getDtNumber();
            dtrName = dto.getDtrName();
            feederCode = dto.getFeederCode();
            groupCd = dto.getGroupCd();
            KNO = dto.getKNO();
            migrationDate = dto.getMigrationDate();
            ploeNumber = dto.getPloeNumber();
            remark = dto.getRemark();
            serviceConnNo = dto.getServiceConnNo();
            servicePointId = dto.getServicePointId();
            aliasStatusDescr = dto.getAliasStatusDescr();
            subDivisionCode = dto.getSubDivisionCode();
            subStationCode = dto.getSubStationCode();
        }

        return oldDTO;
    }


    /**
     * Static, so one strategy is shared by every instance of every subclass once
     * getPersistenceStrategy has filled it.
     */
    private static PersistenceStrategy _persistenceStrategy;
    private GisPreAcctId_Id id;
    private String action;
    private String bookno;
    private String buildingId;
    private String cinNumber;
    private String division;
    private String divisionCode;
    private String dtNumber;
    private String dtrName;
    private String feederCode;
    private String groupCd;
    private String KNO;
    private Date migrationDate;
    private String ploeNumber;
    private String remark;
    private String serviceConnNo;
    private String servicePointId;
    private String aliasStatusDescr;
    private String subDivisionCode;
    private String subStationCode;
}
