package com.norritec.cm.domain.audit.audittable;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent state for the audittable entity. Each attribute lives in a field here and is copied
 * to and from Audittable_DTO. Adding an attribute means updating its getter, setter, getDTO and
 * setAbstractDTOValues together, or the value is dropped on a DTO round trip.
 */
public class Audittable_Per extends Audittable_Impl implements Audittable, FrameworkBusinessEntity<Audittable> {

    /**
     * Field names keep the attribute spelling exactly, including mixed case such as BaudRate and
     * spellings such as ModemSerailNo, because the getter, setter and DTO accessor names match
     * them.
     */
    private String address2;
    private String badgenumber;
    private String BaudRate;
    private String billcycleflg;
    private Date BusinessChangeDate;
    private String city;
    private String ConnectedmPort;
    private String concategory;
    private String cnumber;
    private Date createdttm;
    private String discomid;
    private String DisconnectionStatus;
    private Date EnergisationDate;
    /**
     * EnergyMF and SanctionedLoad use the ICU BigDecimal imported above, not java.math.BigDecimal,
     * so callers must pass that type.
     */
    private BigDecimal EnergyMF;
    private String ExternalCTRatio;
    private String ExternalPTRatio;
    private String imeino;
    private String InternalCTRatio;
    private String InternalPTRatio;
    private String manufctr;
    private String ManufacturerName;
    private String MeasurementTp;
    private String MeterId;
    private Date MeterInstallationDate;
    private String mtrmodel;
    private String MeterNumber;
    private String MeterUsageType;
    private Date ModemInstallationDate;
    private String ModemSerailNo;
    private String multiplier;
    private String name;
    private String OrganisationType;
    private String PersonId;
    private String PhoneNumber;
    private String postal;
    private String premid;
    private String pttype;
    private String RecordType;
    private String recordtpflg;
    /**
     * RemovalDateTime is held as a String, unlike the Date-typed fields, so no date conversion
     * happens in this class.
     */
    private String RemovalDateTime;
    private String SaId;
    private BigDecimal SanctionedLoad;
    private String snumber;
    private String spid;
    private String SIMSerialNo;
    private String Simipaddress;
    private String aliasStatusDescr;
    private String STATUS_FLG;
    private String SubDivisionId;
    private String SupplyType;
    private String timeofuse;
    private String user;
    private String VoltageLevel;

    /**
     * Public constructor for audittable_Per
     */
    public Audittable_Per() {
        super();
        // Called once at construction. The getters, getDTO and setAbstractDTOValues all call
        // verifyFreshState before reading fields.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Returns the identifier of this object.
     */
    @Override
    public Audittable_Id getId() {
        // Casting null yields null, so this returns null until an id is assigned. It throws
        // ClassCastException if the private id is any other Id type.
        return (Audittable_Id) getPrivateId();
    }

    /**
     * Sets the id of this object.
     */
    public void setId(Audittable_Id newId) {
        // Setting the id here does not go through setAbstractDTOValues, so no copy of the previous
        // values is taken.
        setPrivateId(newId);
    }

    /**
     * Returns the value of the 'address2' attribute.
     */
    @Override
    public String getAddress2() {
        // Every getter checks state before returning. The setters do not, so writing a field never
        // triggers the check.
        verifyFreshState();

        return address2;
    }

    /**
     * @param value the value to set the 'address2' attribute to
     */
    public void setAddress2(String value) {
        // Setters assign directly with no null or format checks. Any value, including null, is
        // stored as given.
        address2 = value;
    }

    /**
     * Returns the value of the 'badgenumber' attribute.
     */
    @Override
    public String getBadgenumber() {
        verifyFreshState();

        return badgenumber;
    }

    /**
     * @param value the value to set the 'badgenumber' attribute to
     */
    public void setBadgenumber(String value) {
        badgenumber = value;
    }

    /**
     * Returns the value of the 'BaudRate' attribute.
     */
    @Override
    public String getBaudRate() {
        verifyFreshState();

        return BaudRate;
    }

    /**
     * @param value the value to set the 'BaudRate' attribute to
     */
    public void setBaudRate(String value) {
        BaudRate = value;
    }

    /**
     * Returns the value of the 'billcycleflg' attribute.
     */
    @Override
    public String getBillcycleflg() {
        verifyFreshState();

        return billcycleflg;
    }

    /**
     * @param value the value to set the 'billcycleflg' attribute to
     */
    public void setBillcycleflg(String value) {
        billcycleflg = value;
    }

    /**
     * Returns the value of the 'BusinessChangeDate' attribute.
     */
    @Override
    public Date getBusinessChangeDate() {
        verifyFreshState();

        return BusinessChangeDate;
    }

    /**
     * @param value the value to set the 'BusinessChangeDate' attribute to
     */
    public void setBusinessChangeDate(Date value) {
        BusinessChangeDate = value;
    }

    /**
     * Returns the value of the 'city' attribute.
     */
    @Override
    public String getCity() {
        verifyFreshState();

        return city;
    }

    /**
     * @param value the value to set the 'city' attribute to
     */
    public void setCity(String value) {
        city = value;
    }

    /**
     * Returns the value of the 'ConnectedmPort' attribute.
     */
    @Override
    public String getConnectedmPort() {
        verifyFreshState();

        return ConnectedmPort;
    }

    /**
     * @param value the value to set the 'ConnectedmPort' attribute to
     */
    public void setConnectedmPort(String value) {
        ConnectedmPort = value;
    }

    /**
     * Returns the value of the 'concategory' attribute.
     */
    @Override
    public String getConcategory() {
        verifyFreshState();

        return concategory;
    }

    /**
     * @param value the value to set the 'concategory' attribute to
     */
    public void setConcategory(String value) {
        concategory = value;
    }

    /**
     * Returns the value of the 'cnumber' attribute.
     */
    @Override
    public String getCnumber() {
        verifyFreshState();

        return cnumber;
    }

    /**
     * @param value the value to set the 'cnumber' attribute to
     */
    public void setCnumber(String value) {
        cnumber = value;
    }

    /**
     * Returns the value of the 'createdttm' attribute.
     */
    @Override
    public Date getCreatedttm() {
        verifyFreshState();

        return createdttm;
    }

    /**
     * @param value the value to set the 'createdttm' attribute to
     */
    public void setCreatedttm(Date value) {
        createdttm = value;
    }

    /**
     * Returns the value of the 'discomid' attribute.
     */
    @Override
    public String getDiscomid() {
        verifyFreshState();

        return discomid;
    }

    /**
     * @param value the value to set the 'discomid' attribute to
     */
    public void setDiscomid(String value) {
        discomid = value;
    }

    /**
     * Returns the value of the 'DisconnectionStatus' attribute.
     */
    @Override
    public String getDisconnectionStatus() {
        verifyFreshState();

        return DisconnectionStatus;
    }

    /**
     * @param value the value to set the 'DisconnectionStatus' attribute to
     */
    public void setDisconnectionStatus(String value) {
        DisconnectionStatus = value;
    }

    /**
     * Returns the value of the 'EnergisationDate' attribute.
     */
    @Override
    public Date getEnergisationDate() {
        verifyFreshState();

        return EnergisationDate;
    }

    /**
     * @param value the value to set the 'EnergisationDate' attribute to
     */
    public void setEnergisationDate(Date value) {
        EnergisationDate = value;
    }

    /**
     * Returns the value of the 'EnergyMF' attribute.
     */
    @Override
    public BigDecimal getEnergyMF() {
        verifyFreshState();

        return EnergyMF;
    }

    /**
     * @param value the value to set the 'EnergyMF' attribute to
     */
    public void setEnergyMF(BigDecimal value) {
        EnergyMF = value;
    }

    /**
     * Returns the value of the 'ExternalCTRatio' attribute.
     */
    @Override
    public String getExternalCTRatio() {
        verifyFreshState();

        return ExternalCTRatio;
    }

    /**
     * @param value the value to set the 'ExternalCTRatio' attribute to
     */
    public void setExternalCTRatio(String value) {
        ExternalCTRatio = value;
    }

    /**
     * Returns the value of the 'ExternalPTRatio' attribute.
     */
    @Override
    public String getExternalPTRatio() {
        verifyFreshState();

        return ExternalPTRatio;
    }

    /**
     * @param value the value to set the 'ExternalPTRatio' attribute to
     */
    public void setExternalPTRatio(String value) {
        ExternalPTRatio = value;
    }

    /**
     * Returns the value of the 'imeino' attribute.
     */
    @Override
    public String getImeino() {
        verifyFreshState();

        return imeino;
    }

    /**
     * @param value the value to set the 'imeino' attribute to
     */
    public void setImeino(String value) {
        imeino = value;
    }

    /**
     * Returns the value of the 'InternalCTRatio' attribute.
     */
    @Override
    public String getInternalCTRatio() {
        verifyFreshState();

        return InternalCTRatio;
    }

    /**
     * @param value the value to set the 'InternalCTRatio' attribute to
     */
    public void setInternalCTRatio(String value) {
        InternalCTRatio = value;
    }

    /**
     * Returns the value of the 'InternalPTRatio' attribute.
     */
    @Override
    public String getInternalPTRatio() {
        verifyFreshState();

        return InternalPTRatio;
    }

    /**
     * @param value the value to set the 'InternalPTRatio' attribute to
     */
    public void setInternalPTRatio(String value) {
        InternalPTRatio = value;
    }

    /**
     * Returns the value of the 'manufctr' attribute.
     */
    @Override
    public String getManufctr() {
        verifyFreshState();

        return manufctr;
    }

    /**
     * @param value the value to set the 'manufctr' attribute to
     */
    public void setManufctr(String value) {
        manufctr = value;
    }

    /**
     * Returns the value of the 'ManufacturerName' attribute.
     */
    @Override
    public String getManufacturerName() {
        verifyFreshState();

        return ManufacturerName;
    }

    /**
     * @param value the value to set the 'ManufacturerName' attribute to
     */
    public void setManufacturerName(String value) {
        ManufacturerName = value;
    }

    /**
     * Returns the value of the 'MeasurementTp' attribute.
     */
    @Override
    public String getMeasurementTp() {
        verifyFreshState();

        return MeasurementTp;
    }

    /**
     * @param value the value to set the 'MeasurementTp' attribute to
     */
    public void setMeasurementTp(String value) {
        MeasurementTp = value;
    }

    /**
     * Returns the value of the 'MeterId' attribute.
     */
    @Override
    public String getMeterId() {
        verifyFreshState();

        return MeterId;
    }

    /**
     * @param value the value to set the 'MeterId' attribute to
     */
    public void setMeterId(String value) {
        MeterId = value;
    }

    /**
     * Returns the value of the 'MeterInstallationDate' attribute.
     */
    @Override
    public Date getMeterInstallationDate() {
        verifyFreshState();

        return MeterInstallationDate;
    }

    /**
     * @param value the value to set the 'MeterInstallationDate' attribute to
     */
    public void setMeterInstallationDate(Date value) {
        MeterInstallationDate = value;
    }

    /**
     * Returns the value of the 'mtrmodel' attribute.
     */
    @Override
    public String getMtrmodel() {
        verifyFreshState();

        return mtrmodel;
    }

    /**
     * @param value the value to set the 'mtrmodel' attribute to
     */
    public void setMtrmodel(String value) {
        mtrmodel = value;
    }

    /**
     * Returns the value of the 'MeterNumber' attribute.
     */
    @Override
    public String getMeterNumber() {
        verifyFreshState();

        return MeterNumber;
    }

    /**
     * @param value the value to set the 'MeterNumber' attribute to
     */
    public void setMeterNumber(String value) {
        MeterNumber = value;
    }

    /**
     * Returns the value of the 'MeterUsageType' attribute.
     */
    @Override
    public String getMeterUsageType() {
        verifyFreshState();

        return MeterUsageType;
    }

    /**
     * @param value the value to set the 'MeterUsageType' attribute to
     */
    public void setMeterUsageType(String value) {
        MeterUsageType = value;
    }

    /**
     * Returns the value of the 'ModemInstallationDate' attribute.
     */
    @Override
    public Date getModemInstallationDate() {
        verifyFreshState();

        return ModemInstallationDate;
    }

    /**
     * @param value the value to set the 'ModemInstallationDate' attribute to
     */
    public void setModemInstallationDate(Date value) {
        ModemInstallationDate = value;
    }

    /**
     * Returns the value of the 'ModemSerailNo' attribute.
     */
    @Override
    public String getModemSerailNo() {
        verifyFreshState();

        return ModemSerailNo;
    }

    /**
     * @param value the value to set the 'ModemSerailNo' attribute to
     */
    public void setModemSerailNo(String value) {
        ModemSerailNo = value;
    }

    /**
     * Returns the value of the 'multiplier' attribute.
     */
    @Override
    public String getMultiplier() {
        verifyFreshState();

        return multiplier;
    }

    /**
     * @param value the value to set the 'multiplier' attribute to
     */
    public void setMultiplier(String value) {
        multiplier = value;
    }

    /**
     * Returns the value of the 'name' attribute.
     */
    @Override
    public String getName() {
        verifyFreshState();

        return name;
    }

    /**
     * @param value the value to set the 'name' attribute to
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Returns the value of the 'OrganisationType' attribute.
     */
    @Override
    public String getOrganisationType() {
        verifyFreshState();

        return OrganisationType;
    }

    /**
     * @param value the value to set the 'OrganisationType' attribute to
     */
    public void setOrganisationType(String value) {
        OrganisationType = value;
    }

    /**
     * Returns the value of the 'PersonId' attribute.
     */
    @Override
    public String getPersonId() {
        verifyFreshState();

        return PersonId;
    }

    /**
     * @param value the value to set the 'PersonId' attribute to
     */
    public void setPersonId(String value) {
        PersonId = value;
    }

    /**
     * Returns the value of the 'PhoneNumber' attribute.
     */
    @Override
    public String getPhoneNumber() {
        verifyFreshState();

        return PhoneNumber;
    }

    /**
     * @param value the value to set the 'PhoneNumber' attribute to
     */
    public void setPhoneNumber(String value) {
        PhoneNumber = value;
    }

    /**
     * Returns the value of the 'postal' attribute.
     */
    @Override
    public String getPostal() {
        verifyFreshState();

        return postal;
    }

    /**
     * @param value the value to set the 'postal' attribute to
     */
    public void setPostal(String value) {
        postal = value;
    }

    /**
     * Returns the value of the 'premid' attribute.
     */
    @Override
    public String getPremid() {
        verifyFreshState();

        return premid;
    }

    /**
     * @param value the value to set the 'premid' attribute to
     */
    public void setPremid(String value) {
        premid = value;
    }

    /**
     * Returns the value of the 'pttype' attribute.
     */
    @Override
    public String getPttype() {
        verifyFreshState();

        return pttype;
    }

    /**
     * @param value the value to set the 'pttype' attribute to
     */
    public void setPttype(String value) {
        pttype = value;
    }

    /**
     * Returns the value of the 'RecordType' attribute.
     */
    @Override
    public String getRecordType() {
        verifyFreshState();

        return RecordType;
    }

    /**
     * @param value the value to set the 'RecordType' attribute to
     */
    public void setRecordType(String value) {
        RecordType = value;
    }

    /**
     * Returns the value of the 'recordtpflg' attribute.
     */
    @Override
    public String getRecordtpflg() {
        verifyFreshState();

        return recordtpflg;
    }

    /**
     * @param value the value to set the 'recordtpflg' attribute to
     */
    public void setRecordtpflg(String value) {
        recordtpflg = value;
    }

    /**
     * Returns the value of the 'RemovalDateTime' attribute.
     */
    @Override
    public String getRemovalDateTime() {
        verifyFreshState();

        return RemovalDateTime;
    }

    /**
     * @param value the value to set the 'RemovalDateTime' attribute to
     */
    public void setRemovalDateTime(String value) {
        RemovalDateTime = value;
    }

    /**
     * Returns the value of the 'SaId' attribute.
     */
    @Override
    public String getSaId() {
        verifyFreshState();

        return SaId;
    }

    /**
     * @param value the value to set the 'SaId' attribute to
     */
    public void setSaId(String value) {
        SaId = value;
    }

    /**
     * Returns the value of the 'SanctionedLoad' attribute.
     */
    @Override
    public BigDecimal getSanctionedLoad() {
        verifyFreshState();

        return SanctionedLoad;
    }

    /**
     * @param value the value to set the 'SanctionedLoad' attribute to
     */
    public void setSanctionedLoad(BigDecimal value) {
        SanctionedLoad = value;
    }

    /**
     * Returns the value of the 'snumber' attribute.
     */
    @Override
    public String getSnumber() {
        verifyFreshState();

        return snumber;
    }

    /**
     * @param value the value to set the 'snumber' attribute to
     */
    public void setSnumber(String value) {
        snumber = value;
    }

    /**
     * Returns the value of the 'spid' attribute.
     */
    @Override
    public String getSpid() {
        verifyFreshState();

        return spid;
    }

    /**
     * @param value the value to set the 'spid' attribute to
     */
    public void setSpid(String value) {
        spid = value;
    }

    /**
     * Returns the value of the 'SIMSerialNo' attribute.
     */
    @Override
    public String getSIMSerialNo() {
        verifyFreshState();

        return SIMSerialNo;
    }

    /**
     * @param value the value to set the 'SIMSerialNo' attribute to
     */
    public void setSIMSerialNo(String value) {
        SIMSerialNo = value;
    }

    /**
     * Returns the value of the 'Simipaddress' attribute.
     */
    @Override
    public String getSimipaddress() {
        verifyFreshState();

        return Simipaddress;
    }

    /**
     * @param value the value to set the 'Simipaddress' attribute to
     */
    public void setSimipaddress(String value) {
        Simipaddress = value;
    }

    /**
     * Returns the value of the 'aliasStatusDescr' attribute.
     */
    @Override
    public String getAliasStatusDescr() {
        verifyFreshState();

        return aliasStatusDescr;
    }

    /**
     * @param value the value to set the 'aliasStatusDescr' attribute to
     */
    public void setAliasStatusDescr(String value) {
        aliasStatusDescr = value;
    }

    /**
     * Returns the value of the 'STATUS_FLG' attribute.
     */
    @Override
    public String getSTATUS_FLG() {
        verifyFreshState();

        return STATUS_FLG;
    }

    /**
     * @param value the value to set the 'STATUS_FLG' attribute to
     */
    public void setSTATUS_FLG(String value) {
        STATUS_FLG = value;
    }

    /**
     * Returns the value of the 'SubDivisionId' attribute.
     */
    @Override
    public String getSubDivisionId() {
        verifyFreshState();

        return SubDivisionId;
    }

    /**
     * @param value the value to set the 'SubDivisionId' attribute to
     */
    public void setSubDivisionId(String value) {
        SubDivisionId = value;
    }

    /**
     * Returns the value of the 'SupplyType' attribute.
     */
    @Override
    public String getSupplyType() {
        verifyFreshState();

        return SupplyType;
    }

    /**
     * @param value the value to set the 'SupplyType' attribute to
     */
    public void setSupplyType(String value) {
        SupplyType = value;
    }

    /**
     * Returns the value of the 'timeofuse' attribute.
     */
    @Override
    public String getTimeofuse() {
        verifyFreshState();

        return timeofuse;
    }

    /**
     * @param value the value to set the 'timeofuse' attribute to
     */
    public void setTimeofuse(String value) {
        timeofuse = value;
    }

    /**
     * Returns the value of the 'user' attribute.
     */
    @Override
    public String getUser() {
        verifyFreshState();

        return user;
    }

    /**
     * @param value the value to set the 'user' attribute to
     */
    public void setUser(String value) {
        user = value;
    }

    /**
     * Returns the value of the 'VoltageLevel' attribute.
     */
    @Override
    public String getVoltageLevel() {
        verifyFreshState();

        return VoltageLevel;
    }

    /**
     * @param value the value to set the 'VoltageLevel' attribute to
     */
    public void setVoltageLevel(String value) {
        VoltageLevel = value;
    }

    /**
     * Sets this entity's values from the given DTO.
     */
    @Override
    public void setDTO(DataTransferObject<Audittable> dto) {
        // Delegates entirely to the base class. No field of this class is assigned directly here.
        setDTOEtc(dto);
    }

    /**
     * Returns a new dto instance populated with this entity's values.
     */
    @Override
    public Audittable_DTO getDTO() {
        // Checked once up front. The DTO is then filled from the fields rather than through the
        // getters, so the check is not repeated for each attribute.
        verifyFreshState();

        Audittable_DTO dto = new Audittable_DTO();
        // The id comes through getId, so an entity with no id yet gives the DTO a null id.
        dto.setId(getId());
        // Date and BigDecimal values are passed as the references held in the fields. This method
        // makes no copies.
        dto.setAddress2(address2);
        dto.setBadgenumber(badgenumber);
        dto.setBaudRate(BaudRate);
        dto.setBillcycleflg(billcycleflg);
        dto.setBusinessChangeDate(BusinessChangeDate);
        dto.setCity(city);
        dto.setConnectedmPort(ConnectedmPort);
        dto.setConcategory(concategory);
        dto.setCnumber(cnumber);
        dto.setCreatedttm(createdttm);
        dto.setDiscomid(discomid);
        dto.setDisconnectionStatus(DisconnectionStatus);
        dto.setEnergisationDate(EnergisationDate);
        dto.setEnergyMF(EnergyMF);
        dto.setExternalCTRatio(ExternalCTRatio);
        dto.setExternalPTRatio(ExternalPTRatio);
        dto.setImeino(imeino);
        dto.setInternalCTRatio(InternalCTRatio);
        dto.setInternalPTRatio(InternalPTRatio);
        dto.setManufctr(manufctr);
        dto.setManufacturerName(ManufacturerName);
        dto.setMeasurementTp(MeasurementTp);
        dto.setMeterId(MeterId);
        dto.setMeterInstallationDate(MeterInstallationDate);
        dto.setMtrmodel(mtrmodel);
        dto.setMeterNumber(MeterNumber);
        dto.setMeterUsageType(MeterUsageType);
        dto.setModemInstallationDate(ModemInstallationDate);
        dto.setModemSerailNo(ModemSerailNo);
        dto.setMultiplier(multiplier);
        dto.setName(name);
        dto.setOrganisationType(OrganisationType);
        dto.setPersonId(PersonId);
        dto.setPhoneNumber(PhoneNumber);
        dto.setPostal(postal);
        dto.setPremid(premid);
        dto.setPttype(pttype);
        dto.setRecordType(RecordType);
        dto.setRecordtpflg(recordtpflg);
        dto.setRemovalDateTime(RemovalDateTime);
        dto.setSaId(SaId);
        dto.setSanctionedLoad(SanctionedLoad);
        dto.setSnumber(snumber);
        dto.setSpid(spid);
        dto.setSIMSerialNo(SIMSerialNo);
        dto.setSimipaddress(Simipaddress);
        dto.setAliasStatusDescr(aliasStatusDescr);
        dto.setSTATUS_FLG(STATUS_FLG);
        dto.setSubDivisionId(SubDivisionId);
        dto.setSupplyType(SupplyType);
        dto.setTimeofuse(timeofuse);
        dto.setUser(user);
        dto.setVoltageLevel(VoltageLevel);
        return dto;
    }

    /**
     * Returns the name of this entity.
     */
    public String entityName() {
        // Lower-case literal entity name. The NON-NLS marker keeps it out of externalised-string
        // checks.
        return "audittable"; //$NON-NLS-1$
    }

    /**
     * Delete this entity.
     */
    @Override
    public void delete() {
        // Delegates to the base-class delete. No field is cleared here.
        executeDelete();
    }

    /**
     * Sets the persistent entity values from a DataTransferObject.
     * Returns the previous values when the entity already exists and change
     * handling is enabled, otherwise null.
     */
    public DataTransferObject<Audittable> setAbstractDTOValues(DataTransferObject<Audittable> newDto) {
        // Throws ClassCastException if given a DTO of any other class.
        Audittable_DTO dto = (Audittable_DTO) newDto;
        final Id id = getPrivateId();
        // A missing id and an id whose isNull is true both count as a new entity.
        final boolean beingAdded = (id == null) || id.isNull();

        verifyFreshState();

        Audittable_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The previous values are captured only for an existing entity with change handling on.
        // They must be taken before any field is overwritten; moving this below the copy would
        // return the new values instead. For a new entity, or with change handling disabled, null
        // is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // Runs after the previous values are captured and before any field is copied, with the
        // entity's NULL id passed in.
        privateSetAbstractDTOValuesMiddle(beingAdded, Audittable_Id.NULL, dto, persistenceStrategy);

        final Id proposedId = dto.getId();
        // Fields change only when the persistence strategy allows it. Otherwise the entity keeps
        // its current values and only the previous DTO, or null, is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A DTO id that is null or null-valued is stored as plain null. getId then returns
            // null, and a later call treats the entity as being added.
            setPrivateId((proposedId == null) || proposedId.isNull() ? null : proposedId);
            // Every attribute is replaced, so a null in the DTO clears the field. There is no
            // partial update.
            address2 = dto.getAddress2();
            badgenumber = dto.getBadgenumber();
            BaudRate = dto.getBaudRate();
            billcycleflg = dto.getBillcycleflg();
            BusinessChangeDate = dto.getBusinessChangeDate();
            city = dto.getCity();
            ConnectedmPort = dto.getConnectedmPort();
            concategory = dto.getConcategory();
            cnumber = dto.getCnumber();
            createdttm = dto.getCreatedttm();
            discomid = dto.getDiscomid();
            DisconnectionStatus = dto.getDisconnectionStatus();
            EnergisationDate = dto.getEnergisationDate();
            EnergyMF = dto.getEnergyMF();
            ExternalCTRatio = dto.getExternalCTRatio();
            ExternalPTRatio = dto.getExternalPTRatio();
            imeino = dto.getImeino();
            InternalCTRatio = dto.getInternalCTRatio();
            InternalPTRatio = dto.getInternalPTRatio();
            manufctr = dto.getManufctr();
            ManufacturerName = dto.getManufacturerName();
            MeasurementTp = dto.getMeasurementTp();
            MeterId = dto.getMeterId();
            MeterInstallationDate = dto.getMeterInstallationDate();
            mtrmodel = dto.getMtrmodel();
            MeterNumber = dto.getMeterNumber();
            MeterUsageType = dto.getMeterUsageType();
            ModemInstallationDate = dto.getModemInstallationDate();
            ModemSerailNo = dto.getModemSerailNo();
            multiplier = dto.getMultiplier();
            name = dto.getName();
            OrganisationType = dto.getOrganisationType();
            PersonId = dto.getPersonId();
            PhoneNumber = dto.getPhoneNumber();
            postal = dto.getPostal();
            premid = dto.getPremid();
            pttype = dto.getPttype();
            RecordType = dto.getRecordType();
            recordtpflg = dto.getRecordtpflg();
            RemovalDateTime = dto.getRemovalDateTime();
            SaId = dto.getSaId();
            SanctionedLoad = dto.getSanctionedLoad();
            snumber = dto.getSnumber();
            spid = dto.getSpid();
            SIMSerialNo = dto.getSIMSerialNo();
            Simipaddress = dto.getSimipaddress();
            aliasStatusDescr = dto.getAliasStatusDescr();
            STATUS_FLG = dto.getSTATUS_FLG();
            SubDivisionId = dto.getSubDivisionId();
            SupplyType = dto.getSupplyType();
            timeofuse = dto.getTimeofuse();
            user = dto.getUser();
            VoltageLevel = dto.getVoltageLevel();
        }
        // Returned whether or not the fields were copied.
        return oldDTO;
    }

}
