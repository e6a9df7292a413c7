/*
 * Holds one gisDataUpdError entity's values as private fields and overrides the throwing accessors
 * of the generated base. Each getter calls verifyFreshState before returning a field, while
 * setters assign directly. getDTO copies every field into a new GisDataUpdError_DTO.
 * setAbstractDTOValues applies a DTO back: it decides between add and change from the id, keeps
 * the old DTO, runs the prepare hook and pushes the DTO to the persistence strategy. Only if the
 * strategy asks for it does it then copy the values into the fields.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

@SuppressWarnings("serial")
public abstract class GisDataUpdError_Per extends GisDataUpdError_Impl implements GisDataUpdError, FrameworkBusinessEntity<GisDataUpdError>{
	
	 /**
	  * Shared by every instance of this class; it is filled on the first getPersistenceStrategy
	  * call and reused after that.
	  */
	 private static PersistenceStrategy _persistenceStrategy;
	
	/**
	 * Stays null until set; setAbstractDTOValues treats a null id, or one that reports isNull, as
	 * an entity still being added.
	 */
	private GisDataUpdError_Id id;
	
	//Fields
	private String 	KNO;
	private String 	serviceConnNo;
	private String 	bookno;
	private String 	groupCd;
	private String 	divisionCode;
	private String 	cinNumber;
	private String 	subDivisionCode;
	private String 	subStationCode;
	private String 	feederCode;
	private String 	ploeNumber;
	private String 	dtNumber;
	private String 	dtrName;
	private String 	buildingId;
	private String 	division;
	private String 	accountId;
	private Date 	migrationDate;
	private String 	aliasStatusDescr;
	private String 	remark;
	private String 	batchStamp;
	

    public GisDataUpdError_Per(){
        // Stores freshness info for this object at construction, before any getter can call
        // verifyFreshState.
        storePersistentFreshnessInfo(this);
    }
    
 public PersistenceStrategy getPersistenceStrategy() {
        // determinePersistenceStrategy runs only while the static field is null, so the strategy
        // found for the first instance asked is returned for all later ones.
        if (GisDataUpdError_Per._persistenceStrategy == null) {
            GisDataUpdError_Per._persistenceStrategy = determinePersistenceStrategy(this);
        }
        return GisDataUpdError_Per._persistenceStrategy;
    }

    @Override
    public GisDataUpdError_Id getId()
    {
        return id;
    }
    
    public void setId(GisDataUpdError_Id newId){
        id=newId;
    }
    
    @Override
    public String getKNO(){
    	// Each getter checks freshness and then returns its field. The setters skip that check and
    	// assign the value as given, without the modifyVarCharString call the DTO setters make.
    	verifyFreshState();
        return KNO;
    }

    public void setKNO(String value){
        KNO =value;
    }

    @Override
    public String getServiceConnNo(){
    	verifyFreshState();
        return serviceConnNo;
    }

    public void setServiceConnNo(String value){
    	serviceConnNo =value;
    }

    @Override
    public String getBookno(){
    	verifyFreshState();
        return bookno;
    }

    public void setBookno(String value){
    	bookno =value;
    }

    @Override
    public String getGroupCd(){
    	verifyFreshState();
        return groupCd;
    }

    public void setGroupCd(String value){
    	groupCd =value;
    }

    @Override
    public String getDivisionCode(){
    	verifyFreshState();
        return divisionCode;
    }

    public void setDivisionCode(String value){
    	divisionCode =value;
    }

    @Override
    public String getCinNumber(){
    	verifyFreshState();
        return cinNumber;
    }

    public void setCinNumber(String value){
    	cinNumber =value;
    }

    @Override
    public String getSubDivisionCode(){
    	verifyFreshState();
        return subDivisionCode;
    }

    public void setSubDivisionCode(String value){
    	subDivisionCode =value;
    }

    @Override
    public String getSubStationCode(){
    	verifyFreshState();
        return subStationCode;
    }

    public void setSubStationCode(String value){
    	subStationCode =value;
    }

    @Override
    public String getFeederCode(){
    	verifyFreshState();
        return feederCode;
    }

    public void setFeederCode(String value){
    	feederCode =value;
    }

    @Override
    public String getPloeNumber(){
    	verifyFreshState();
        return ploeNumber;
    }

    public void setPloeNumber(String value){
    	ploeNumber =value;
    }

    @Override
    public String getDtNumber(){
    	verifyFreshState();
        return dtNumber;
    }

    public void setDtNumber(String value){
    	dtNumber =value;
    }

    @Override
    public String getDtrName(){
    	verifyFreshState();
        return dtrName;
    }

    public void setDtrName(String value){
    	dtrName =value;
    }

    @Override
    public String getBuildingId(){
    	verifyFreshState();
        return buildingId;
    }

    public void setBuildingId(String value){
    	buildingId =value;
    }

    @Override
    public String getDivision(){
    	verifyFreshState();
        return division;
    }

    public void setDivision(String value){
    	division =value;
    }

    @Override
    public String getAccountId(){
    	verifyFreshState();
        return accountId;
    }

    public void setAccountId(String value){
    	accountId =value;
    }

    @Override
    public Date getMigrationDate(){
    	verifyFreshState();
        return migrationDate;
    }

    public void setMigrationDate(Date value){
    	migrationDate =value;
    }

    @Override
    public String getAliasStatusDescr(){
    	verifyFreshState();
        return aliasStatusDescr;
    }

    public void setAliasStatusDescr(String value){
    	aliasStatusDescr =value;
    }

    @Override
    public String getRemark(){
    	verifyFreshState();
        return remark;
    }

    public void setRemark(String value){
    	remark =value;
    }

    @Override
    public String getBatchStamp(){
    	verifyFreshState();
        return batchStamp;
    }

    public void setBatchStamp(String value){
    	batchStamp =value;
    }


    @Override
    public void setDTO(DataTransferObject<GisDataUpdError> dto)
    {
        // Delegates to the inherited setDTOEtc; this class copies DTO values into its fields in
        // setAbstractDTOValues.
        setDTOEtc(dto);
    }

    @Override
    public GisDataUpdError_DTO getDTO()
    {
        verifyFreshState();
        // A new DTO each call, so callers may change it without touching this entity. Strings pass
        // through the DTO setters, e.g. serviceConnNo goes through modifyVarCharString with size
        // 15 while division is copied as is.
        GisDataUpdError_DTO dto=new GisDataUpdError_DTO();
        dto.setId(id);
        dto.setKNO(KNO);
    	dto.setServiceConnNo(serviceConnNo);
    	dto.setBookno(bookno);
    	dto.setGroupCd(groupCd);
    	dto.setDivisionCode(divisionCode);
    	dto.setCinNumber(cinNumber);
    	dto.setSubDivisionCode(subDivisionCode);
    	dto.setSubStationCode(subStationCode);
    	dto.setFeederCode(feederCode);
    	dto.setPloeNumber(ploeNumber);
    	dto.setDtNumber(dtNumber);
    	dto.setDtrName(dtrName);
    	dto.setBuildingId(buildingId);
    	dto.setDivision(division);
    	dto.setAccountId(accountId);
    	dto.setMigrationDate(migrationDate);
    	dto.setAliasStatusDescr(aliasStatusDescr);
    	dto.setRemark(remark);
    	dto.setBatchStamp(batchStamp);
        
        return dto;
    }

    public String entityName(){
        return "gisDataUpdError";
    }

    


    @Override
    public void delete(){
        // Removal is left entirely to the inherited executeDelete.
        executeDelete();
    }
    
    /**
     * Applies newDto to this entity and returns the DTO as it stood before the change. It returns
     * null when the entity is being added or when the session has change handling disabled. newDto
     * must be a GisDataUpdError_DTO, or the cast below throws ClassCastException.
     */
    public DataTransferObject<GisDataUpdError> setAbstractDTOValues( DataTransferObject<GisDataUpdError> newDto){
        GisDataUpdError_DTO dto=(GisDataUpdError_DTO)newDto;
        // A null id, or one whose isNull is true, marks an add; any other id marks a change to an
        // existing entity.
        boolean beingAdded=id==null||id.isNull();
        verifyFreshState();
        GisDataUpdError_DTO oldDTO=null;
        FrameworkSession frameworkSession=(FrameworkSession)getSession();
        // On an add, or with change handling off, oldDTO stays null, and that null is what the
        // method returns.
        if(beingAdded||frameworkSession.isChangeHandlingDisabled())
        {
            //no old DTO
        }
        else{
            // Taken before any field is overwritten further down, so the snapshot holds the prior
            // values.
            oldDTO=getDTO();
        }
        // The prepare hook runs before the backend update and gets the add flag, this entity and
        // the incoming DTO.
        performPrepareAddOrChange(beingAdded,this,newDto);
        PersistenceStrategy persistenceStrategy=getPersistenceStrategy();
        // The strategy receives the new DTO while the internal fields still hold their old values.
        persistenceStrategy.updatePersistentBackendForChange(dto);
        // Freshness is checked again after the backend update and before any field is written.
        verifyFreshState();
        GisDataUpdError_Id proposedId= dto.getId();
        if(beingAdded&&persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
            // On an add, a missing proposed id is replaced by GisDataUpdError_Id.NULL, so
            // validateIdOnAdd never receives null.
            validateIdOnAdd(entityName(),proposedId==null?GisDataUpdError_Id.NULL:proposedId);
        }
        // When the strategy declines, the fields keep their previous values and only the backend
        // update above takes effect.
        if(persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
        	// An isNull id is stored as null, so the next call again sees beingAdded as true. For
        	// example, a DTO carrying GisDataUpdError_Id.NULL leaves id null.
        	id=(proposedId!=null&&!proposedId.isNull())?proposedId:null;
        	KNO=dto.getKNO();
        	serviceConnNo=dto.getServiceConnNo();
        	bookno=dto.getBookno();
        	groupCd=dto.getGroupCd();
        	divisionCode=dto.getDivisionCode();
        	cinNumber=dto.getCinNumber();
        	subDivisionCode=dto.getSubDivisionCode();
        	subStationCode=dto.getSubStationCode();
        	feederCode=dto.getFeederCode();
        	ploeNumber=dto.getPloeNumber();
        	dtNumber=dto.getDtNumber();
        	dtrName=dto.getDtrName();
        	buildingId=dto.getBuildingId();
        	division=dto.getDivision();
        	accountId=dto.getAccountId();
        	migrationDate=dto.getMigrationDate();
        	aliasStatusDescr=dto.getAliasStatusDescr();
        	remark=dto.getRemark();
        	batchStamp=dto.getBatchStamp();
         
        }
        
        // This is the pre-change snapshot from above, or null for an add or when change handling
        // is disabled.
        return oldDTO;
    }


}
