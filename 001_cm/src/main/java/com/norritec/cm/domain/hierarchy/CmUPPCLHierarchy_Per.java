package com.norritec.cm.domain.hierarchy;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.shared.common.EntityIsArchivedError;

/**
 * Persistent form of a hierarchy row: description columns plus an optional CIS division link,
 * keyed by CmUPPCLHierarchy_Id.
 */
public class CmUPPCLHierarchy_Per extends
		com.norritec.cm.domain.hierarchy.CmUPPCLHierarchy_Impl implements
		com.norritec.cm.domain.hierarchy.CmUPPCLHierarchy,
		FrameworkBusinessEntity<CmUPPCLHierarchy> {

	// Internal member variables for simple, String based columns
	private String division;

	private String discomDescr;

	private String zoneDescr;

	private String circleDescr;

	private String divDescr;

	private String subdivDescr;

	/*
	 * Internal member variables for the many-to-one foreign key to the CIS
	 * division.
	 */
	private CisDivision_Id _id_cisDivision;

	private CisDivision cisDivision;

	/**
	 * Default Constructor.
	 */
	public CmUPPCLHierarchy_Per() {
		super();
		// Freshness is recorded at construction because every getter calls verifyFreshState before
		// returning a value.
		this.storePersistentFreshnessInfo(this);
	}

	// Getter and Setter for cmUPPCLHierarchyId ID
	public CmUPPCLHierarchy_Id getId() {
		return (CmUPPCLHierarchy_Id) this.getPrivateId();
	}

	public void setId(CmUPPCLHierarchy_Id newId) {
		this.setPrivateId(newId);
	}

	// Getter and Setter for division
	public String getDivision() {
		verifyFreshState();

		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	// Getter and Setter for discomDescr
	public String getDiscomDescr() {
		verifyFreshState();

		return this.discomDescr;
	}

	public void setDiscomDescr(String value) {
		this.discomDescr = value;
	}

	// Getter and Setter for zoneDescr
	public String getZoneDescr() {
		verifyFreshState();

		return this.zoneDescr;
	}

	public void setZoneDescr(String value) {
		this.zoneDescr = value;
	}

	// Getter and Setter for circleDescr
	public String getCircleDescr() {
		verifyFreshState();

		return this.circleDescr;
	}

	public void setCircleDescr(String value) {
		this.circleDescr = value;
	}

	// Getter and Setter for divDescr
	public String getDivDescr() {
		verifyFreshState();

		return this.divDescr;
	}

	public void setDivDescr(String value) {
		this.divDescr = value;
	}

	// Getter and Setter for subdivDescr
	public String getSubdivDescr() {
		verifyFreshState();

		return this.subdivDescr;
	}

	public void setSubdivDescr(String value) {
		this.subdivDescr = value;
	}

	/**
	 * Getter and setter for cisDivision. The setter also keeps the stored
	 * foreign key id in step with the entity.
	 */
	public CisDivision getCisDivision() {
		verifyFreshState();
		return this.cisDivision;
	}

	/**
	 * A null division also clears the stored id; otherwise the id is taken from the entity, so
	 * getDTO always reports the id of the division last set.
	 */
	public void setCisDivision(CisDivision theValue) {
		this.cisDivision = theValue;

		if (theValue == null) {
			_id_cisDivision = null;
		}

		else {
			_id_cisDivision = theValue.getId();

		}
	}

	/**
	 * This method sets the DTO for the business object to the value passed in.
	 */
	@Override
	public void setDTO(DataTransferObject<CmUPPCLHierarchy> dto) {
		this.setDTOEtc(dto);
	}

	/**
	 * This method returns the DTO for this business object. That is, it takes
	 * all of the attributes on this business object and puts them into a DTO.
	 */
	@Override
	public CmUPPCLHierarchy_DTO getDTO() {
		verifyFreshState();
		CmUPPCLHierarchy_DTO result = new CmUPPCLHierarchy_DTO();

		result.setId(this.getId());
		result.setDivision(division);
		result.setDiscomDescr(discomDescr);
		result.setZoneDescr(zoneDescr);
		result.setCircleDescr(circleDescr);
		result.setDivDescr(divDescr);
		result.setSubdivDescr(subdivDescr);
		// The DTO carries only the division id, not the division entity.
		result.setCisDivisionId(_id_cisDivision);

		return result;
	}

	public String entityName() {
		return "cmUPPCLHierarchy";
	}

	@Override
	public String fetchIdZoneCd() {
		return this.getId().getZoneCd();
	}

	@Override
	public String fetchIdCircleCd() {
		return this.getId().getCircleCd();
	}

	@Override
	public String fetchIdDivisionCd() {
		return this.getId().getDivisionCd();
	}

	@Override
	public String fetchIdSubDivCd() {
		return this.getId().getSubDivCd();
	}

	/**
	 * This method deletes this instance.
	 */
	@Override
	public void delete() {
		this.executeDelete();
	}

	/**
	 * This method sets the internal values of this object from the passed-in
	 * DTO.
	 */
	public DataTransferObject<CmUPPCLHierarchy> setAbstractDTOValues(
			DataTransferObject<CmUPPCLHierarchy> newDto) {
		CmUPPCLHierarchy_DTO mydto = (CmUPPCLHierarchy_DTO) newDto;
		Id myId = getPrivateId();
		// A missing or null-valued id means this call is an add.
		boolean wasAdd = (myId == null) || myId.isNull();
		verifyFreshState();
		CmUPPCLHierarchy_DTO oldDTO = null;
		FrameworkSession session = (FrameworkSession) this.getSession();
		// The before-image is taken before the middle step changes anything, and only for changes
		// with change handling on. It is the return value, so callers get null for adds or when
		// handling is disabled.
		if (!wasAdd && !session.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		PersistenceStrategy strategy = this.getPersistenceStrategy();
		this.privateSetAbstractDTOValuesMiddle(
				wasAdd,
				com.norritec.cm.domain.hierarchy.CmUPPCLHierarchy_Id.NULL,
				mydto, strategy);
		Id dtoId = mydto.getId();

		// Internal fields are copied from the DTO only when the persistence strategy asks for it.
		if (strategy.shouldSetInternalValuesFromSetDto()) {

			// Now we handle each of the simple types
			myId = ((dtoId == null) || dtoId.isNull()) ? null : dtoId;
			setPrivateId(myId);
			division = mydto.getDivision();
			discomDescr = mydto.getDiscomDescr();
			zoneDescr = mydto.getZoneDescr();
			circleDescr = mydto.getCircleDescr();
			divDescr = mydto.getDivDescr();
			subdivDescr = mydto.getSubdivDescr();
			_id_cisDivision = mydto.getCisDivisionId();

			// The foreign key is checked before the division entity is fetched.
			validateForeignKeyExists(_id_cisDivision);
			try {
				cisDivision = mydto.fetchCisDivision();
			}

			catch (EntityIsArchivedError error) {
				cisDivision = null;
			}

		}
		return oldDTO;
	}

}
