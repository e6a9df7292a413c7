/*
 * Holds one sdochangestg record as a persistent business entity, with its identifier and twenty
 * mostly paired text fields plus one processing date. Field getters call verifyFreshState before
 * returning a value, but setters assign directly. getDTO copies the id and every field into a new
 * Sdochangestg_DTO. setAbstractDTOValues does the reverse: it copies a DTO's values back into the
 * fields when the persistence strategy allows it, and returns a snapshot of the previous state so
 * changes can be handled.
 */
package com.norritec.cm.domain.sdochangestg;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent implementation of the Sdochangestg business entity.
 */
public class Sdochangestg_Per extends Sdochangestg_Impl implements
		Sdochangestg, FrameworkBusinessEntity<Sdochangestg> {

	private String accountId;
	private String actstflg;
	private String sdoold;
	private String sdonew;
	private Date dateprocessed;
	private String divold;
	private String divnew;
	private String premiseId;
	private String bookno;
	private String booknoold;
	private String substold;
	private String substnew;
	private String feedercold;
	private String feedercnew;
	private String dtcold;
	private String dtcnew;
	private String polecold;
	private String polecnew;
	private String townold;
	private String townnew;

	public Sdochangestg_Per() {
		super();
		// Records freshness information as soon as the object exists, before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Casts the inherited private id to Sdochangestg_Id; unlike the field getters, this does no
	 * freshness check.
	 */
	public Sdochangestg_Id getId() {
		return (Sdochangestg_Id) super.getPrivateId();
	}

	public void setId(Sdochangestg_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * The field getters share one pattern: check freshness, then return the raw field, which may
	 * be null. Each setter stores its argument without validation, so null is kept as given.
	 */
	public String getAccountId() {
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

	public String getSdoold() {
		verifyFreshState();
		return sdoold;
	}

	public void setSdoold(String value) {
		this.sdoold = value;
	}

	public String getSdonew() {
		verifyFreshState();
		return sdonew;
	}

	public void setSdonew(String value) {
		this.sdonew = value;
	}

	public Date getDateprocessed() {
		verifyFreshState();
		return dateprocessed;
	}

	public void setDateprocessed(Date value) {
		this.dateprocessed = value;
	}

	public String getDivold() {
		verifyFreshState();
		return divold;
	}

	public void setDivold(String value) {
		this.divold = value;
	}

	public String getDivnew() {
		verifyFreshState();
		return divnew;
	}

	public void setDivnew(String value) {
		this.divnew = value;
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

	public String getSubstold() {
		verifyFreshState();
		return substold;
	}

	public void setSubstold(String value) {
		this.substold = value;
	}

	public String getSubstnew() {
		verifyFreshState();
		return substnew;
	}

	public void setSubstnew(String value) {
		this.substnew = value;
	}

	public String getFeedercold() {
		verifyFreshState();
		return feedercold;
	}

	public void setFeedercold(String value) {
		this.feedercold = value;
	}

	public String getFeedercnew() {
		verifyFreshState();
		return feedercnew;
	}

	public void setFeedercnew(String value) {
		this.feedercnew = value;
	}

	public String getDtcold() {
		verifyFreshState();
		return dtcold;
	}

	public void setDtcold(String value) {
		this.dtcold = value;
	}

	public String getDtcnew() {
		verifyFreshState();
		return dtcnew;
	}

	public void setDtcnew(String value) {
		this.dtcnew = value;
	}

	public String getPolecold() {
		verifyFreshState();
		return polecold;
	}

	public void setPolecold(String value) {
		this.polecold = value;
	}

	public String getPolecnew() {
		verifyFreshState();
		return polecnew;
	}

	public void setPolecnew(String value) {
		this.polecnew = value;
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

	/**
	 * Method for setting the values of this business object based on the
	 * information contained in a Data Transfer Object.
	 * 
	 * @param dto
	 */
	public void setDTO(DataTransferObject<Sdochangestg> dto) {
		// Hands the whole DTO to the inherited setDTOEtc; no field is copied directly in this
		// method.
		setDTOEtc(dto);
	}

	/**
	 * Returns a Data Transfer Object containing the values from this business
	 * object.
	 * 
	 */
	public Sdochangestg_DTO getDTO() {
		// Freshness is checked once here, and the fields are then read directly rather than
		// through the getters, so the check does not repeat for each field.
		verifyFreshState();
		Sdochangestg_DTO dto = new Sdochangestg_DTO();

		// The DTO takes the same Sdochangestg_Id object the entity holds, null included.
		dto.setId(this.getId());

		dto.setAccountId(this.accountId);

		dto.setActstflg(this.actstflg);

		dto.setSdoold(this.sdoold);

		dto.setSdonew(this.sdonew);

		dto.setDateprocessed(this.dateprocessed);

		dto.setDivold(this.divold);

		dto.setDivnew(this.divnew);

		dto.setPremiseId(this.premiseId);

		dto.setBookno(this.bookno);

		dto.setBooknoold(this.booknoold);

		dto.setSubstold(this.substold);

		dto.setSubstnew(this.substnew);

		dto.setFeedercold(this.feedercold);

		dto.setFeedercnew(this.feedercnew);

		dto.setDtcold(this.dtcold);

		dto.setDtcnew(this.dtcnew);

		dto.setPolecold(this.polecold);

		dto.setPolecnew(this.polecnew);
		
		dto.setTownold(this.townold);
		
		dto.setTownnew(this.townnew);

		return dto;
	}

	public String entityName() {

		// Fixed name returned for the entity.
		return "sdochangestg";
	}

	/**
	 * Deletes this instance of the Sdochangestg table using the configured persistence
	 * technology.
	 */
	public void delete() {
		// Removal is left entirely to the inherited executeDelete.
		executeDelete();
	}

	/**
	 * Sets the values for the fields from a DataTransferObject.
	 * 
	 * @param newDto
	 * @return DataTransferObject<Sdochangestg>
	 */
	public DataTransferObject<Sdochangestg> setAbstractDTOValues(
			DataTransferObject<Sdochangestg> newDto) {
		Sdochangestg_DTO dto = (Sdochangestg_DTO) newDto;
		Id id = getPrivateId();
		// A missing id or one whose isNull is true marks the entity as new. For example, a freshly
		// constructed object with no id gives beingAdded true.
		boolean beingAdded = (id == null || id.isNull());

		verifyFreshState();
		Sdochangestg_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// A pre-change snapshot is taken only for an existing entity while change handling is on.
		// A new entity, or a disabled session setting, leaves oldDTO null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before any field is overwritten, passing the null id constant and the add flag to
		// the inherited middle step.
		privateSetAbstractDTOValuesMiddle(beingAdded, Sdochangestg_Id.NULL,
				dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// When the strategy says no, the fields and id stay unchanged, but the snapshot taken
		// above is still returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			// A null id or one whose isNull is true is stored as plain null, so the entity does
			// not keep an empty id object.
			id = proposedId == null || proposedId.isNull() ? null
					: proposedId;
			this.setPrivateId(id);

			this.accountId = dto.getAccountId();

			this.actstflg = dto.getActstflg();

			this.sdoold = dto.getSdoold();

			this.sdonew = dto.getSdonew();

			this.dateprocessed = dto.getDateprocessed();

			this.divold = dto.getDivold();

			this.divnew = dto.getDivnew();

			this.premiseId = dto.getPremiseId();

			this.bookno = dto.getBookno();

			this.booknoold = dto.getBooknoold();

			this.substold = dto.getSubstold();

			this.substnew = dto.getSubstnew();

			this.feedercold = dto.getFeedercold();

			this.feedercnew = dto.getFeedercnew();

			this.dtcold = dto.getDtcold();

			this.dtcnew = dto.getDtcnew();

			this.polecold = dto.getPolecold();

			this.polecnew = dto.getPolecnew();
			
			this.townold = dto.getTownold();
			
			this.townnew = dto.getTownnew();
		}

		// Returns the state before the change, or null when no snapshot was taken.
		return oldDTO;

	}
}
