/*
 * Persistent form of the GisPreScNoBookNo entity: eighteen fields (seventeen String and one Date)
 * keyed by a composite GisPreScNoBookNo_Id. Every getter calls verifyFreshState before it returns
 * its field, while setters assign directly with no check. getDTO copies the id and all fields into
 * a new GisPreScNoBookNo_DTO. setAbstractDTOValues goes the other way: it applies an incoming DTO
 * and returns a snapshot taken before the change, for change handling.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class GisPreScNoBookNo_Per extends GisPreScNoBookNo_Impl implements GisPreScNoBookNo, FrameworkBusinessEntity<GisPreScNoBookNo> {
    
	private String accountId;

	private String action;

	private String buildingId;

	private String cinNumber;

	private String division;

	private String divisionCode;

	private String dtNumber;

	private String dtrName;

	private String feederCode;

	private String groupCode;

	private String KNO;

	/**
	 * This is the only non-String column, and the DTO copies in both directions pass the same Date
	 * reference rather than a copy.
	 */
	private Date migrationDate;

	private String ploeNumber;

	private String remark;

	private String servicePointId;

	private String aliasStatusDescr;

	private String subDivisionCode;

	private String subStationCode;

	/** Public constructor for GisPreScNoBookNo_Per. */
    public GisPreScNoBookNo_Per () {
        // Stores the freshness info at construction, before any getter's verifyFreshState call can
        // run.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Get the entity's id.
     */
    public GisPreScNoBookNo_Id getId() {
        // getPrivateId can be null, as the check in setAbstractDTOValues shows, and the cast then
        // yields null for an entity with no id yet.
        return (GisPreScNoBookNo_Id) getPrivateId();
    }

    /** Set the entity's id.*/
    public void setId(GisPreScNoBookNo_Id newId) {
        setPrivateId((GisPreScNoBookNo_Id)newId);
    }
    
    /** Get the field accountId. */
	public String getAccountId() {
        // The same check opens every getter below; the setters skip it, so assigning a field never
        // triggers it.
        verifyFreshState();
        return accountId;
    }

    /** Set the field accountId. */
    public void setAccountId(String value) {
        this.accountId = value;
    }

	public String getAction() {
		verifyFreshState();
		return action;
	}

	public void setAction(String value) {
		this.action = value;
	}

	public String getBuildingId() {
		verifyFreshState();
		return buildingId;
	}

	public void setBuildingId(String value) {
		this.buildingId = value;
	}

	public String getCinNumber() {
		verifyFreshState();
		return cinNumber;
	}

	public void setCinNumber(String value) {
		this.cinNumber = value;
	}

	public String getDivision() {
		verifyFreshState();
		return division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	public String getDivisionCode() {
		verifyFreshState();
		return divisionCode;
	}

	public void setDivisionCode(String value) {
		this.divisionCode = value;
	}

	public String getDtNumber() {
		verifyFreshState();
		return dtNumber;
	}

	public void setDtNumber(String value) {
		this.dtNumber = value;
	}

	public String getDtrName() {
		verifyFreshState();
		return dtrName;
	}

	public void setDtrName(String value) {
		this.dtrName = value;
	}

	public String getFeederCode() {
		verifyFreshState();
		return feederCode;
	}

	public void setFeederCode(String value) {
		this.feederCode = value;
	}

	public String getGroupCode() {
		verifyFreshState();
		return groupCode;
	}

	public void setGroupCode(String value) {
		this.groupCode = value;
	}

	public String getKNO() {
		verifyFreshState();
		return KNO;
	}

	public void setKNO(String value) {
		this.KNO = value;
	}

	public Date getMigrationDate() {
		verifyFreshState();
		return migrationDate;
	}

	public void setMigrationDate(Date value) {
		this.migrationDate = value;
	}

	public String getPloeNumber() {
		verifyFreshState();
		return ploeNumber;
	}

	public void setPloeNumber(String value) {
		this.ploeNumber = value;
	}

	public String getRemark() {
		verifyFreshState();
		return remark;
	}

	public void setRemark(String value) {
		this.remark = value;
	}

	public String getServicePointId() {
		verifyFreshState();
		return servicePointId;
	}

	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	public String getAliasStatusDescr() {
		verifyFreshState();
		return aliasStatusDescr;
	}

	public void setAliasStatusDescr(String value) {
		this.aliasStatusDescr = value;
	}

	public String getSubDivisionCode() {
		verifyFreshState();
		return subDivisionCode;
	}

	public void setSubDivisionCode(String value) {
		this.subDivisionCode = value;

	}

	public String getSubStationCode() {
		verifyFreshState();
		return subStationCode;
	}

	public void setSubStationCode(String value) {
		this.subStationCode = value;
	}

    
    /**
     * Set the entity from the values in the DTO
     */
    public void setDTO(DataTransferObject<GisPreScNoBookNo> dto) {
        // Delegates wholly to the inherited setDTOEtc; no field is assigned here directly.
        setDTOEtc(dto);
    }
    
    /**
     * Set the DTO from the values in the entity
     */
    public GisPreScNoBookNo_DTO getDTO() {
        // The check runs once up front, and the fields are then read directly rather than through
        // the getters, so it is not repeated per field.
        verifyFreshState();
        GisPreScNoBookNo_DTO dto = new GisPreScNoBookNo_DTO();
        // The id is passed as it stands, so a DTO built from an entity not yet added carries a
        // null id.
        dto.setId(this.getId());
        dto.setAccountId(accountId);
        dto.setAction(action);
        dto.setBuildingId(buildingId);
        dto.setCinNumber(cinNumber);
        dto.setDivision(division);
        dto.setDivisionCode(divisionCode);
        dto.setDtNumber(dtNumber);
        dto.setDtrName(dtrName);
        dto.setFeederCode(feederCode);
        dto.setGroupCode(groupCode);
        dto.setKNO(KNO);
        dto.setMigrationDate(migrationDate);
        dto.setPloeNumber(ploeNumber);
        dto.setRemark(remark);
        dto.setServicePointId(servicePointId);
        dto.setAliasStatusDescr(aliasStatusDescr);
        dto.setSubDivisionCode(subDivisionCode);
        dto.setSubStationCode(subStationCode);
        return dto;
    }
    
    public String entityName() {
        return "gisPreScNoBookNo";
    }

    public String fetchIdServiceConnNo() {
        // Needs an id already set; with none, getId() returns null and this call throws
        // NullPointerException. The same holds for fetchIdBookno.
        return getId().getServiceConnNo();
    }

    public String fetchIdBookno() {
        return getId().getBookno();

    }

    public void delete() {
        // Removal is left entirely to the inherited executeDelete.
        executeDelete();
    }
    
    
    
    public DataTransferObject<GisPreScNoBookNo> setAbstractDTOValues(
            DataTransferObject<GisPreScNoBookNo> newDto) {
        GisPreScNoBookNo_DTO dto = (GisPreScNoBookNo_DTO) newDto;
        Id id = getPrivateId();
        // An entity counts as new when it has no id or a null-valued id. For example, a fresh
        // instance from the constructor has no id, so beingAdded is true and no old snapshot is
        // taken.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        GisPreScNoBookNo_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The snapshot is built only for an existing entity with change handling enabled; in every
        // other case the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Runs before any field is overwritten, receiving the new-entity flag, the NULL id
        // constant, the incoming DTO and the strategy.
        privateSetAbstractDTOValuesMiddle(beingAdded, GisPreScNoBookNo_Id.NULL, dto,
                persistenceStrategy);
        Id proposedId = dto.getId();
        // Fields are copied only when the persistence strategy asks for it; otherwise the entity
        // keeps its current values and only the snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued DTO id is stored as plain null, so the beingAdded test above still
            // treats the entity as new on a later call.
            id = proposedId == null || proposedId.isNull() ? null : proposedId;
            this.setPrivateId(id);
            accountId = dto.getAccountId();
            action = dto.getAction();
            buildingId = dto.getBuildingId();
            cinNumber = dto.getCinNumber();
            division = dto.getDivision();
            divisionCode = dto.getDivisionCode();
            dtNumber = dto.getDtNumber();
            dtrName = dto.getDtrName();
            feederCode = dto.getFeederCode();
            groupCode = dto.getGroupCode();
            KNO = dto.getKNO();
            migrationDate = dto.getMigrationDate();
            ploeNumber = dto.getPloeNumber();
            remark = dto.getRemark();
            servicePointId = dto.getServicePointId();
            aliasStatusDescr = dto.getAliasStatusDescr();
            subDivisionCode = dto.getSubDivisionCode();
            subStationCode = dto.getSubStationCode();
        }
        return oldDTO;
    }
}
