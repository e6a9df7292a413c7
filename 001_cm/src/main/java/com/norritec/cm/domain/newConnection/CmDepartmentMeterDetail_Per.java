/*
 * Holds one department meter detail record as a persistent entity: an id plus seventeen plain
 * fields, with getters that call verifyFreshState before returning and setters that assign with no
 * check. getDTO copies the id and every field into a new CmDepartmentMeterDetail_DTO.
 * setAbstractDTOValues works the other way when a DTO is applied: it first takes a getDTO snapshot
 * of the prior values, then overwrites the fields and hands the snapshot back. The constructor
 * stores freshness info for the instance before any getter can run verifyFreshState.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

@SuppressWarnings("serial")
public class CmDepartmentMeterDetail_Per extends CmDepartmentMeterDetail_Impl implements CmDepartmentMeterDetail, FrameworkBusinessEntity<CmDepartmentMeterDetail> {
    /**
     * The seventeen fields below must stay in step with getDTO and setAbstractDTOValues; a field
     * added here but left out of either method is lost when the entity is turned into a DTO or
     * loaded from one.
     */
    private String accountId;
	private String	name;
	private String stCd;
	private String catCd;
	private Date processDate;
	private String sanctionedload;
	private String newBookNo;
	private String badgeNumber;
	private String serialNumber;
	private String meter;
	private String meterConfigurationId;
	private String fieldActivityId;
	private String installMeterReadId;
	private String STATUS_FLG;
	private String isNewMeter;
	private String toDoCaseId;
	private String user;

    public CmDepartmentMeterDetail_Per() {
        // Runs on every construction, so freshness info is recorded before the first getter,
        // getDTO or setAbstractDTOValues calls verifyFreshState.
        storePersistentFreshnessInfo(this);       
    }

    @Override
    public CmDepartmentMeterDetail_Id getId() {
        // The superclass keeps the id as a generic Id; the cast assumes whatever was stored
        // through setId or setAbstractDTOValues is a CmDepartmentMeterDetail_Id or null.
        return (CmDepartmentMeterDetail_Id) getPrivateId();
    }

    public void setId(CmDepartmentMeterDetail_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public String getAccountId() {
        // Every getter checks freshness before reading, while the matching setters skip that check
        // and write straight to the field.
        verifyFreshState();
        return accountId;
    }

    public void setAccountId(String value) {
        accountId = value;
    }
    
    @Override
    public String getName() {
        verifyFreshState();
        return name;
    }

    public void setName(String value) {
        name = value;
    }
    
@Override
public String getStCd() {
        verifyFreshState();
        return stCd;
    }

    public void setStCd(String value) {
        stCd = value;
    }

@Override
public String getCatCd() {
    verifyFreshState();
    return catCd;
}

public void setCatCd(String value) {
    catCd = value;
}

@Override
public Date getProcessDate() {
    verifyFreshState();
    return processDate;
}

public void setProcessDate(Date value) {
    processDate = value;
}

@Override
public String getSanctionedload() {
    verifyFreshState();
    return sanctionedload;
}

public void setSanctionedload(String value) {
    sanctionedload = value;
}

@Override
public String getNewBookNo() {
    verifyFreshState();
    return newBookNo;
}

public void setNewBookNo(String value) {
    newBookNo = value;
}

@Override
public String getBadgeNumber() {
    verifyFreshState();
    return badgeNumber;
}

public void setBadgeNumber(String value) {
    badgeNumber = value;
}

@Override
public String getSerialNumber() {
    verifyFreshState();
    return serialNumber;
}

public void setSerialNumber(String value) {
    serialNumber = value;
}

@Override
public String getMeter() {
    verifyFreshState();
    return meter;
}

public void setMeter(String value) {
    meter = value;
}

@Override
public String getMeterConfigurationId() {
    verifyFreshState();
    return meterConfigurationId;
}

public void setMeterConfigurationId(String value) {
    meterConfigurationId = value;
}

@Override
public String getFieldActivityId() {
    verifyFreshState();
    return fieldActivityId;
}

public void setFieldActivityId(String value) {
    fieldActivityId = value;
}

@Override
public String getInstallMeterReadId() {
    verifyFreshState();
    return installMeterReadId;
}

public void setInstallMeterReadId(String value) {
    installMeterReadId = value;
}

@Override
public String getSTATUS_FLG() {
    verifyFreshState();
    return STATUS_FLG;
}

public void setSTATUS_FLG(String value) {
    STATUS_FLG = value;
}


@Override
public String getIsNewMeter() {
    verifyFreshState();
    return isNewMeter;
}

public void setIsNewMeter(String value) {
    isNewMeter = value;
}

@Override
public String getToDoCaseId() {
    verifyFreshState();
    return toDoCaseId;
}

public void setToDoCaseId(String value) {
    toDoCaseId = value;
}

@Override
public String getUser() {
    verifyFreshState();
    return user;
}

public void setUser(String value) {
    user = value;
}
    

    @Override
    public void setDTO(DataTransferObject<CmDepartmentMeterDetail> dto) {
    	// Applying a DTO is handed to the superclass's setDTOEtc with no local work here.
    	setDTOEtc(dto);
    }

    @Override
    public CmDepartmentMeterDetail_DTO getDTO() {
        // Each call builds a new DTO holding the current id and all seventeen field values, so the
        // result acts as a snapshot of the entity at the time of the call.
        verifyFreshState();
       
        CmDepartmentMeterDetail_DTO dto = new CmDepartmentMeterDetail_DTO();
        dto.setId(this.getId());
        dto.setAccountId(accountId);
        dto.setName(name);
        dto.setStCd(stCd);
        dto.setCatCd(catCd);
        dto.setProcessDate(processDate);
        dto.setSanctionedload(sanctionedload);
        dto.setNewBookNo(newBookNo);
        dto.setBadgeNumber(badgeNumber);
        dto.setSerialNumber(serialNumber);
        dto.setMeter(meter);
        dto.setMeterConfigurationId(meterConfigurationId);
        dto.setFieldActivityId(fieldActivityId);
        dto.setInstallMeterReadId(installMeterReadId);

        dto.setSTATUS_FLG(STATUS_FLG);
        dto.setIsNewMeter(isNewMeter);
        dto.setToDoCaseId(toDoCaseId);
        dto.setUser(user);
        
        return dto;
    }

    public String entityName() {
        return "cmDepartmentMeterDetail";
    }

    
    @Override
	public void delete() {
        executeDelete();		
	}

    /**
     * Loads this entity from a DTO and returns its prior values. The return is a getDTO snapshot
     * for an existing record when change handling is on, and null otherwise.
     */
    public DataTransferObject<CmDepartmentMeterDetail> setAbstractDTOValues(
            DataTransferObject<CmDepartmentMeterDetail> newDto) {
        CmDepartmentMeterDetail_DTO dto = (CmDepartmentMeterDetail_DTO) newDto;
        Id id = getPrivateId();
        // A record counts as new when it has no id or a null-valued id, and new records never
        // produce a snapshot. For example, a null id gives beingAdded true, and the method returns
        // null.
        boolean beingAdded = (((id == null) ) || id.isNull());
        verifyFreshState();
        CmDepartmentMeterDetail_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The snapshot has to be taken here, before the fields are overwritten below, or it would
        // hold the new values instead of the old ones.
        if ((!beingAdded && !frameworkSession.isChangeHandlingDisabled()))
            oldDTO = this.getDTO();

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The superclass step receives the add flag and this type's null id constant before any
        // field is replaced.
        privateSetAbstractDTOValuesMiddle(beingAdded, CmDepartmentMeterDetail_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();

        // Copy the id and all fields from the DTO
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // Id and field copying happen only when the persistence strategy allows it; otherwise
            // they keep their old values and only the snapshot is returned. A null or null-valued
            // proposed id is stored as plain null, so the beingAdded test gives the same answer on
            // later calls.
            id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
            setPrivateId(id);
       
        accountId = dto.getAccountId();
        name = dto.getName();
        stCd = dto.getStCd();
        catCd = dto.getCatCd();
        processDate = dto.getProcessDate();
        sanctionedload = dto.getSanctionedload();
        newBookNo = dto.getNewBookNo();
        badgeNumber = dto.getBadgeNumber();
        serialNumber = dto.getSerialNumber();
        meter = dto.getMeter();
        meterConfigurationId = dto.getMeterConfigurationId();
        fieldActivityId = dto.getFieldActivityId();
        installMeterReadId = dto.getInstallMeterReadId();
        STATUS_FLG = dto.getSTATUS_FLG();
        isNewMeter = dto.getIsNewMeter();
        toDoCaseId = dto.getToDoCaseId();
        user = dto.getUser();

        }
          
        return oldDTO;
    }


   
}
