/*
 * Holds one sdochangereq record as persistent state: an id plus paired old and new values for sdo,
 * div, town, book number, dtc, feeder, pole and substation, with account, premise, flag and
 * processed-date columns. Each getter runs verifyFreshState before returning its field, while
 * setters assign without that check. getDTO copies the id and every field into a new
 * Sdochangereq_DTO, and setAbstractDTOValues copies a DTO's values back into the fields. The id is
 * kept in inherited private-id storage, not in a field of this class.
 */
package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

@SuppressWarnings("serial")
public class Sdochangereq_Per extends Sdochangereq_Impl implements Sdochangereq , FrameworkBusinessEntity<Sdochangereq> {

	
    /**
     * Each column has a checked getter and a plain setter, and is copied in both getDTO and
     * setAbstractDTOValues, so a new column must be added in all four places.
     */
    private String              accountId;
    private String              actstflg;
    private String              sdonew;
    private String              sdoold;
    private Date                dateprocessed;
    private String              divnew;
    private String              divold;
    private String              premiseId;
    private String              bookno;
    private String              booknoold;
    private String              dtcnew;
    private String              dtcold;
    private String              feedercnew;
    private String              feedercold;
    private String              polecnew;
    private String              polecold;
    private String              substnew;
    private String              substold;
    private String              townold;
    private String              townnew;
	
  	 public Sdochangereq_Per()
    {
        // Freshness info is stored as soon as the instance is built, before any getter can call
        // verifyFreshState.
        storePersistentFreshnessInfo(this);    
    }

    /**
     * getId() returns the id of this entity.
     *
     */
    public Sdochangereq_Id getId()
    {
        // The cast holds as long as only a Sdochangereq_Id is ever put into the private id, as
        // setId does.
        return (Sdochangereq_Id) getPrivateId();
    }

    /**
     * setId() sets the id of this entity. 
     *
     */
    public void setId(Sdochangereq_Id newId)
    {
        setPrivateId(newId);
    }   	
	
	public String getAccountId() {
        // Reads are checked for freshness; the matching setter skips the check and assigns
        // directly.
        verifyFreshState();
    	return accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getActstflg() {
        verifyFreshState();
    	return actstflg;
	}

	public void setActstflg(String value) {
		this.actstflg = value;
	}
	
	public String getSdonew() {
        verifyFreshState();
    	return sdonew;
	}

	public void setSdonew(String value) {
		this.sdonew = value;
	}
	
	public String getSdoold() {
        verifyFreshState();
    	return sdoold;
	}

	public void setSdoold(String value) {
		this.sdoold = value;
	}	
	
	public Date getDateprocessed() {
        verifyFreshState();
    	return dateprocessed;
	}

	public void setDateprocessed(Date value) {
		this.dateprocessed = value;
	}
	
	public String getDivnew() {
        verifyFreshState();
    	return divnew;
	}

	public void setDivnew(String value) {
		this.divnew = value;
	}	

	public String getDivold() {
        verifyFreshState();
    	return divold;
	}

	public void setDivold(String value) {
		this.divold = value;
	}	
	
	public String getPremiseId() {
        verifyFreshState();
    	return premiseId;
	}

	public void setPremiseId(String value) {
		this.premiseId = value;
	}
	
	public String getBookno() {
        verifyFreshState();
    	return bookno;
	}

	public void setBookno(String value) {
		this.bookno = value;
	}	
	
	public String getBooknoold() {
        verifyFreshState();
    	return booknoold;
	}

	public void setBooknoold(String value) {
		this.booknoold = value;
	}	
	
	public String getDtcnew() {
        verifyFreshState();
    	return dtcnew;
	}

	public void setDtcnew(String value) {
		this.dtcnew = value;
	}	
	
	public String getDtcold() {
        verifyFreshState();
    	return dtcold;
	}

	public void setDtcold(String value) {
		this.dtcold = value;
	}	
	
	public String getFeedercnew() {
        verifyFreshState();
    	return feedercnew;
	}

	public void setFeedercnew(String value) {
		this.feedercnew = value;
	}	
	
	public String getFeedercold() {
        verifyFreshState();
    	return feedercold;
	}

	public void setFeedercold(String value) {
		this.feedercold = value;
	}
	
	public String getPolecnew() {
        verifyFreshState();
    	return polecnew;
	}

	public void setPolecnew(String value) {
		this.polecnew = value;
	}	
	
	public String getPolecold() {
        verifyFreshState();
    	return polecold;
	}

	public void setPolecold(String value) {
		this.polecold = value;
	}
	
	public String getSubstnew() {
        verifyFreshState();
    	return substnew;
	}

	public void setSubstnew(String value) {
		this.substnew = value;
	}	

	public String getSubstold() {
        verifyFreshState();
    	return substold;
	}

	public void setSubstold(String value) {
		this.substold = value;
	}	
	
	public String getTownold() {
        verifyFreshState();
    	return townold;
	}

	public void setTownold(String value) {
		this.townold = value;
	}	

	public String getTownnew() {
        verifyFreshState();
    	return townnew;
	}

	public void setTownnew(String value) {
		this.townnew = value;
	}	

    public void setDTO(DataTransferObject<Sdochangereq> dto)
    {
        setDTOEtc(dto);
    }  
	
    @Override
    public Sdochangereq_DTO getDTO()
    {
       
        // One freshness check covers the whole copy, because the fields below are read directly
        // rather than through getters that would each repeat it.
        verifyFreshState();
        Sdochangereq_DTO dto = new Sdochangereq_DTO();

        // A null private id passes through as a null id on the DTO.
        dto.setId(getId()); 
        dto.setAccountId(accountId);
        dto.setActstflg(actstflg);
        dto.setSdonew(sdonew);
        dto.setSdoold(sdoold);
        dto.setDateprocessed(dateprocessed);
        dto.setDivnew(divnew);
        dto.setDivold(divold);
        dto.setPremiseId(premiseId);
        dto.setBookno(bookno);
        dto.setBooknoold(booknoold);
        dto.setDtcnew(dtcnew);
        dto.setDtcold(dtcold);
        dto.setFeedercnew(feedercnew);
        dto.setFeedercold(feedercold);
        dto.setPolecnew(polecnew);
        dto.setPolecold(polecold);
        dto.setSubstnew(substnew);
        dto.setSubstold(substold);
        dto.setTownold(townold);
        dto.setTownnew(townnew);      

        return dto;
    }
    
    /**
     * returns the entity name of this entity.
     *
     */
    public String entityName() {
        return "sdochangereq";
    }  	
    
    @Override
    public void delete() {
        executeDelete();
    }
    
    /**
     * Copies the values of the given DTO into this entity. Returns the
     * previous state as a DTO when an existing entity is changed with change
     * handling enabled, otherwise null.
     */

   public DataTransferObject<Sdochangereq> setAbstractDTOValues(
           DataTransferObject<Sdochangereq> newDto)
       {

           // A DTO of any other type causes a ClassCastException here, before any state changes.
           Sdochangereq_DTO dto = (Sdochangereq_DTO) newDto;
           Id id = getPrivateId();
           // A missing id, or one whose isNull is true, marks the call as an add; a new entity
           // with no id gives true, so no old snapshot is taken.
           boolean beingAdded = ((id == null) || id.isNull()) ? true : false;

           verifyFreshState();
           Sdochangereq_DTO oldDTO = null;

           FrameworkSession frameworkSession = (FrameworkSession) getSession();

           // The snapshot must be taken before the fields are overwritten below, or it would hold
           // the new values; for adds or when the session disables change handling it is skipped
           // and oldDTO stays null.
           if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
               oldDTO = this.getDTO();

           }

           PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

           // The shared middle step gets the add flag, the null id constant, the DTO and the
           // strategy, and runs before any local field is touched.
           privateSetAbstractDTOValuesMiddle(beingAdded, Sdochangereq_Id.NULL, dto,
                   persistenceStrategy);

           Id proposedId = dto.getId();

           // When the strategy says not to set internal values, the id and fields keep their old
           // values, yet the snapshot taken above is still returned.
           if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
           {
               // A null or isNull proposed id is stored as plain null, so an empty id object is
               // never kept.
               id = (((proposedId != null) && !proposedId.isNull())) ? proposedId : null;
               setPrivateId(id);  

               this.accountId = dto.getAccountId();
               this.actstflg = dto.getActstflg();
               this.sdonew = dto.getSdonew();
               this.sdoold = dto.getSdoold();
               this.dateprocessed = dto.getDateprocessed();
               this.divnew = dto.getDivnew();
               this.divold = dto.getDivold();
               this.premiseId = dto.getPremiseId();
               this.bookno = dto.getBookno();
               this.booknoold = dto.getBooknoold();
               this.dtcnew = dto.getDtcnew();
               this.dtcold = dto.getDtcold();
               this.feedercnew = dto.getFeedercnew();
               this.feedercold = dto.getFeedercold();
               this.polecnew = dto.getPolecnew();
               this.polecold = dto.getPolecold();
               this.substnew = dto.getSubstnew();
               this.substold = dto.getSubstold();
               this.townold = dto.getTownold();
               this.townnew = dto.getTownnew();

           }

           // Null for an add or with change handling off; otherwise the values held before this
           // call.
           return oldDTO;
       }      
	
}
