package com.norritec.cm.domain.audit.audittable;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;

/**
 * This POJO(Plain Old Java Object) class maps with table to hold the data
 */
public class Audittable_POJO
{

    /**
     * id shared by transient and persistent states
     */
    private Audittable_POJO_Id           id;

    /**
     * Declaring attributes in the pojo class
     */
    private Date         createdttm;

    /**
     * The class declares no constructor, so the implicit no-argument one leaves every field,
     * including the id, null until a setter runs. No setter checks its argument or rejects null.
     */
    private String              premid;

    /**
     * user is a plain String that stands apart from PersonId below; setting one never fills the
     * other.
     */
    private String              user;

    private String              name;

    private String              pttype;

    private String              concategory;

    /**
     * From here on, fields whose names start with a capital letter are assigned in their setters
     * without "this.". That works only because each parameter name differs from its field in case.
     * Giving a parameter the exact field name would turn the assignment into a self-assignment and
     * leave the field unchanged.
     */
    private String              MeasurementTp;

    private String              VoltageLevel;

    /**
     * recordtpflg and RecordType are separate fields with separate accessors, so setting one never
     * changes the other.
     */
    private String              recordtpflg;

    private String              SupplyType;

    private String              OrganisationType;

    private String              billcycleflg;

    /**
     * manufctr and ManufacturerName, like MeterId and MeterNumber, are independent fields, so a
     * caller must set each one it needs.
     */
    private String              manufctr;

    private String              mtrmodel;

    /**
     * multiplier and the four ratio fields below are held as text and never parsed here. EnergyMF
     * and SanctionedLoad are numbers. A value set here is returned exactly as given.
     */
    private String              multiplier;

    private String              ExternalCTRatio;

    private String              InternalCTRatio;

    private String              ExternalPTRatio;

    private String              InternalPTRatio;

    /**
     * EnergyMF and SanctionedLoad use the ICU BigDecimal, not java.math.BigDecimal, so a caller
     * holding a java.math value must convert it before calling the setter.
     */
    private BigDecimal          EnergyMF;

    /**
     * SaId, spid, PersonId and MeterId hold identifiers as plain Strings, so no length or format
     * rule applies to them here, unlike the id, whose field size is declared as 30.
     */
    private String              SaId;

    private String              snumber;

    private String              spid;

    private String              cnumber;

	private BigDecimal          SanctionedLoad;

    private String              DisconnectionStatus;

    /**
     * Date fields use the framework's Date type, not java.util.Date. The setters store the
     * reference passed in, and the getters hand back that same reference, not a copy.
     */
    private Date                EnergisationDate;

    private String              RecordType;

    private Date                BusinessChangeDate;

    private String              PersonId;

    private String              MeterId;

    /**
     * RemovalDateTime is a String, unlike the Date fields around it, so no date format is enforced
     * on it here.
     */
    private String              RemovalDateTime;

    private String              MeterUsageType;

    private String              imeino;

    private String              postal;

    private String              city;

    /**
     * BaudRate is text, so a value such as "9600" is kept as that string and is not converted to a
     * number.
     */
    private String              BaudRate;

    private String              ConnectedmPort;

    private Date                ModemInstallationDate;

    private String              PhoneNumber;

    private String              ModemSerailNo;

    private String              SIMSerialNo;

    private String              Simipaddress;

    private Date                MeterInstallationDate;

    private String              MeterNumber;

    private String              aliasStatusDescr;

    private String              ManufacturerName;

    private String              SubDivisionId;

    private String              timeofuse;

    private String              discomid;

    /**
     * STATUS_FLG keeps its upper-case name. Under JavaBeans naming, the getter and setter below
     * expose a property also called STATUS_FLG.
     */
    private String              STATUS_FLG;
    
    private String              badgenumber;
    
    private String              address2;

    /**
     * Getter for id
     * @return id
     */
 
    public Audittable_POJO_Id getId()
    {
        // Returns null until setId has been called.
        return id;
    }

    /**
     * Setter - id
     * @param newId
     */
    public void setId(Audittable_POJO_Id newId)
    {
        // Replacing the id changes what toString reports. A null id is stored as is and makes
        // toString throw.
        this.id = newId;
    }

    /**
     * @return Createdttm
     */
    public Date getCreatedttm()
    {
        return createdttm;
    }

    /**
     * Setter - createdttm
     * @param createdttm
     */
    public void setCreatedttm(Date createdttm)
    {
        this.createdttm = createdttm;
        
    }

    /**
     * @return Premid
     */
    public String getPremid()
    {
        return premid;
    }

    /**
     * Setter - premid
     * @param premid
     */
    public void setPremid(String premid)
    {
        this.premid = premid;
    }

    /**
     * @return User
     */
    public String getUser()
    {
        return user;
    }

    /**
     * Setter - user
     * @param user
     */
    public void setUser(String user)
    {
        this.user = user;
        
    }

    /**
     * @return Audittable.Name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Set Audittable.Name
     * @param name Audittable.Name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return Audittable.Pttype
     */
    public String getPttype()
    {
        return pttype;
    }

    /**
     * Set Audittable.Pttype
     * @param pttype Audittable.Pttype
     */
    public void setPttype(String pttype)
    {
        this.pttype = pttype;
    }

    /**
     * @return Audittable.Concategory
     */
    public String getConcategory()
    {
        return concategory;
    }

    /**
     * Set Audittable.Concategory
     * @param concategory Audittable.Concategory
     */
    public void setConcategory(String concategory)
    {
        this.concategory = concategory;
    }

    /**
     * @return Audittable.MeasurementTp
     */
    public String getMeasurementTp()
    {
        return MeasurementTp;
    }

    /**
     * Set Audittable.MeasurementTp
     * @param measurementTp Audittable.MeasurementTp
     */
    public void setMeasurementTp(String measurementTp)
    {
        MeasurementTp = measurementTp;
    }

    /**
     * @return Audittable.VoltageLevel
     */
    public String getVoltageLevel()
    {
        return VoltageLevel;
    }

    /**
     * Set Audittable.VoltageLevel
     * @param voltageLevel Audittable.VoltageLevel
     */
    public void setVoltageLevel(String voltageLevel)
    {
        VoltageLevel = voltageLevel;
    }

    /**
     * @return Audittable.Recordtpflg
     */
    public String getRecordtpflg()
    {
        return recordtpflg;
    }

    /**
     * Set Audittable.Recordtpflg
     * @param recordtpflg Audittable.Recordtpflg
     */
    public void setRecordtpflg(String recordtpflg)
    {
        this.recordtpflg = recordtpflg;
    }

    /**
     * @return Audittable.SupplyType
     */
    public String getSupplyType()
    {
        return SupplyType;
    }

    /**
     * Set Audittable.SupplyType
     * @param supplyType Audittable.SupplyType
     */
    public void setSupplyType(String supplyType)
    {
        SupplyType = supplyType;
    }

    /**
	 * @return the organisationType
	 */
	public String getOrganisationType() {
		return OrganisationType;
	}

	/**
	 * @param organisationType the organisationType to set
	 */
	public void setOrganisationType(String organisationType) {
		OrganisationType = organisationType;
	}

	/**
     * @return Audittable.Billcycleflg
     */
    public String getBillcycleflg()
    {
        return billcycleflg;
    }

    /**
     * Set Audittable.Billcycleflg
     * @param billcycleflg Audittable.Billcycleflg
     */
    public void setBillcycleflg(String billcycleflg)
    {
        this.billcycleflg = billcycleflg;
    }

   
    /**
     * @return Audittable.Manufctr
     */
    public String getManufctr()
    {
        return manufctr;
    }

    /**
     * Set Audittable.Manufctr
     * @param manufctr Audittable.Manufctr
     */
    public void setManufctr(String manufctr)
    {
        this.manufctr = manufctr;
    }

    /**
     * @return Audittable.Mtrmodel
     */
    public String getMtrmodel()
    {
        return mtrmodel;
    }

    /**
     * Set Audittable.Mtrmodel
     * @param mtrmodel Audittable.Mtrmodel
     */
    public void setMtrmodel(String mtrmodel)
    {
        this.mtrmodel = mtrmodel;
    }

    /**
     * @return Audittable.Multiplier
     */
    public String getMultiplier()
    {
        return multiplier;
    }

    /**
     * Set Audittable.Multiplier
     * @param multiplier Audittable.Multiplier
     */
    public void setMultiplier(String multiplier)
    {
        this.multiplier = multiplier;
    }

    /**
     * @return Audittable.ExternalCTRatio
     */
    public String getExternalCTRatio()
    {
        return ExternalCTRatio;
    }

    /**
     * Set Audittable.ExternalCTRatio
     * @param externalCTRatio Audittable.ExternalCTRatio
     */
    public void setExternalCTRatio(String externalCTRatio)
    {
        // Like the other ratio setters, this accepts any string, for example "100/5", without
        // splitting or checking it.
        ExternalCTRatio = externalCTRatio;
    }

    /**
     * @return Audittable.InternalCTRatio
     */
    public String getInternalCTRatio()
    {
        return InternalCTRatio;
    }

    /**
     * Set Audittable.InternalCTRatio
     * @param internalCTRatio Audittable.InternalCTRatio
     */
    public void setInternalCTRatio(String internalCTRatio)
    {
        InternalCTRatio = internalCTRatio;
    }

    /**
     * @return Audittable.ExternalPTRatio
     */
    public String getExternalPTRatio()
    {
        return ExternalPTRatio;
    }

    /**
     * Set Audittable.ExternalPTRatio
     * @param externalPTRatio Audittable.ExternalPTRatio
     */
    public void setExternalPTRatio(String externalPTRatio)
    {
        ExternalPTRatio = externalPTRatio;
    }

    /**
     * @return Audittable.InternalPTRatio
     */
    public String getInternalPTRatio()
    {
        return InternalPTRatio;
    }

    /**
     * Set Audittable.InternalPTRatio
     * @param internalPTRatio Audittable.InternalPTRatio
     */
    public void setInternalPTRatio(String internalPTRatio)
    {
        InternalPTRatio = internalPTRatio;
    }

    /**
     * @return Audittable.EnergyMF
     */
    public BigDecimal getEnergyMF()
    {
        return EnergyMF;
    }

    /**
     * Set Audittable.EnergyMF
     * @param energyMF Audittable.EnergyMF
     */
    public void setEnergyMF(BigDecimal energyMF)
    {
        EnergyMF = energyMF;
    }

    /**
     * @return Audittable.SaId
     */
    public String getSaId()
    {
        return SaId;
    }

    /**
     * Set Audittable.SaId
     * @param saId Audittable.SaId
     */
    public void setSaId(String saId)
    {
        SaId = saId;
    }

    /**
     * @return Audittable.Snumber
     */
    public String getSnumber()
    {
        return snumber;
    }

    /**
     * Set Audittable.Snumber
     * @param snumber Audittable.Snumber
     */
    public void setSnumber(String snumber)
    {
        this.snumber = snumber;
    }

    /**
     * @return Audittable.Spid
     */
    public String getSpid()
    {
        return spid;
    }

    /**
     * Set Audittable.Spid
     * @param spid Audittable.Spid
     */
    public void setSpid(String spid)
    {
        this.spid = spid;
    }

    /**
     * @return Audittable.Cnumber
     */
    public String getCnumber()
    {
        return cnumber;
    }

    /**
     * Set Audittable.Cnumber
     * @param cnumber Audittable.Cnumber
     */
    public void setCnumber(String cnumber)
    {
        this.cnumber = cnumber;
    }

    /**
     * @return SanctionedLoad
     */
    public BigDecimal getSanctionedLoad()
    {
        return SanctionedLoad;
    }

    /**
     * Set SanctionedLoad
     * @param sanctionedLoad SanctionedLoad
     */
    public void setSanctionedLoad(BigDecimal sanctionedLoad)
    {
        // Passing null clears the load. No scale or rounding is applied to the ICU value before it
        // is stored.
        SanctionedLoad = sanctionedLoad;
    }

    /**
     * @return DisconnectionStatus
     */
    public String getDisconnectionStatus()
    {
        return DisconnectionStatus;
    }

    /**
     * Set DisconnectionStatus
     * @param disconnectionStatus DisconnectionStatus
     */
    public void setDisconnectionStatus(String disconnectionStatus)
    {
        DisconnectionStatus = disconnectionStatus;
    }

    /**
     * @return EnergisationDate
     */
    public Date getEnergisationDate()
    {
        return EnergisationDate;
    }

    /**
     * Set EnergisationDate
     * @param energisationDate EnergisationDate
     */
    public void setEnergisationDate(Date energisationDate)
    {
        EnergisationDate = energisationDate;
    }

    /**
     * @return RecordType
     */
    public String getRecordType()
    {
        return RecordType;
    }

    /**
     * Set RecordType
     * @param recordType RecordType
     */
    public void setRecordType(String recordType)
    {
        RecordType = recordType;
    }

    /**
     * @return BusinessChangeDate
     */
    public Date getBusinessChangeDate()
    {
        return BusinessChangeDate;
    }

    /**
     * Set BusinessChangeDate
     * @param businessChangeDate BusinessChangeDate
     */
    public void setBusinessChangeDate(Date businessChangeDate)
    {
        BusinessChangeDate = businessChangeDate;
    }

    /**
     * @return PersonId
     */
    public String getPersonId()
    {
        return PersonId;
    }

    /**
     * Set PersonId
     * @param personId PersonId
     */
    public void setPersonId(String personId)
    {
        PersonId = personId;
    }

    /**
     * @return MeterId
     */
    public String getMeterId()
    {
        return MeterId;
    }

    /**
     * Set MeterId
     * @param meterId MeterId
     */
    public void setMeterId(String meterId)
    {
        MeterId = meterId;
    }

    /**
     * @return RemovalDateTime
     */
    public String getRemovalDateTime()
    {
        return RemovalDateTime;
    }

    /**
     * Set RemovalDateTime
     * @param removalDateTime RemovalDateTime
     */
    public void setRemovalDateTime(String removalDateTime)
    {
        RemovalDateTime = removalDateTime;
    }

    /**
     * @return MeterUsageType
     */
    public String getMeterUsageType()
    {
        return MeterUsageType;
    }

    /**
     * Set MeterUsageType
     * @param meterUsageType MeterUsageType
     */
    public void setMeterUsageType(String meterUsageType)
    {
        MeterUsageType = meterUsageType;
    }

    /**
     * @return Imeino
     */
    public String getImeino()
    {
        return imeino;
    }

    /**
     * Set Imeino
     * @param imeino Imeino
     */
    public void setImeino(String imeino)
    {
        this.imeino = imeino;
    }

    /**
     * @return Postal
     */
    public String getPostal()
    {
        return postal;
    }

    /**
     * Set Postal
     * @param postal Postal
     */
    public void setPostal(String postal)
    {
        this.postal = postal;
    }

    /**
     * @return City
     */
    public String getCity()
    {
        return city;
    }

    /**
     * Set City
     * @param city City
     */
    public void setCity(String city)
    {
        this.city = city;
    }

    /**
     * @return BaudRate
     */
    public String getBaudRate()
    {
        return BaudRate;
    }

    /**
     * Set BaudRate
     * @param baudRate BaudRate
     */
    public void setBaudRate(String baudRate)
    {
        BaudRate = baudRate;
    }

    /**
     * @return ConnectedmPort
     */
    public String getConnectedmPort()
    {
        return ConnectedmPort;
    }

    /**
     * Set ConnectedmPort
     * @param connectedmPort ConnectedmPort
     */
    public void setConnectedmPort(String connectedmPort)
    {
        ConnectedmPort = connectedmPort;
    }

    /**
     * @return ModemInstallationDate
     */
    public Date getModemInstallationDate()
    {
        return ModemInstallationDate;
    }

    /**
     * Set ModemInstallationDate
     * @param modemInstallationDate ModemInstallationDate
     */
    public void setModemInstallationDate(Date modemInstallationDate)
    {
        ModemInstallationDate = modemInstallationDate;
    }

    /**
     * @return PhoneNumber
     */
    public String getPhoneNumber()
    {
        return PhoneNumber;
    }

    /**
     * Set PhoneNumber
     * @param phoneNumber PhoneNumber
     */
    public void setPhoneNumber(String phoneNumber)
    {
        PhoneNumber = phoneNumber;
    }

    /**
     * @return ModemSerailNo
     */
    public String getModemSerailNo()
    {
        return ModemSerailNo;
    }

    /**
     * Set ModemSerailNo
     * @param modemSerailNo ModemSerailNo
     */
    public void setModemSerailNo(String modemSerailNo)
    {
        ModemSerailNo = modemSerailNo;
    }

    /**
     * @return SIMSerialNo
     */
    public String getSIMSerialNo()
    {
        return SIMSerialNo;
    }

    /**
     * Set SIMSerialNo
     * @param sIMSerialNo SIMSerialNo
     */
    public void setSIMSerialNo(String sIMSerialNo)
    {
        // The parameter sIMSerialNo differs from the field SIMSerialNo only in the case of its
        // first letter, which keeps the assignment pointing at the field.
        SIMSerialNo = sIMSerialNo;
    }

    /**
     * @return Simipaddress
     */
    public String getSimipaddress()
    {
        return Simipaddress;
    }

    /**
     * Set Simipaddress
     * @param simipaddress Simipaddress
     */
    public void setSimipaddress(String simipaddress)
    {
        Simipaddress = simipaddress;
    }

    /**
     * @return MeterInstallationDate
     */
    public Date getMeterInstallationDate()
    {
        return MeterInstallationDate;
    }

    /**
     * Set MeterInstallationDate
     * @param meterInstallationDate MeterInstallationDate
     */
    public void setMeterInstallationDate(Date meterInstallationDate)
    {
        MeterInstallationDate = meterInstallationDate;
    }

    /**
     * @return MeterNumber
     */
    public String getMeterNumber()
    {
        return MeterNumber;
    }

    /**
     * Set MeterNumber
     * @param meterNumber MeterNumber
     */
    public void setMeterNumber(String meterNumber)
    {
        MeterNumber = meterNumber;
    }

    /**
     * @return AliasStatusDescr
     */
    public String getAliasStatusDescr()
    {
        return aliasStatusDescr;
    }

    /**
     * Set AliasStatusDescr
     * @param aliasStatusDescr AliasStatusDescr
     */
    public void setAliasStatusDescr(String aliasStatusDescr)
    {
        this.aliasStatusDescr = aliasStatusDescr;
    }

    /**
     * @return ManufacturerName
     */
    public String getManufacturerName()
    {
        return ManufacturerName;
    }

    /**
     * Set ManufacturerName
     * @param manufacturerName ManufacturerName
     */
    public void setManufacturerName(String manufacturerName)
    {
        ManufacturerName = manufacturerName;
    }

    /**
	 * @return the subDivisionId
	 */
	public String getSubDivisionId() {
		return SubDivisionId;
	}

	/**
	 * @param subDivisionId the subDivisionId to set
	 */
	public void setSubDivisionId(String subDivisionId) {
		SubDivisionId = subDivisionId;
	}

	/**
	 * @return the timeofuse
	 */
	public String getTimeofuse() {
		return timeofuse;
	}

	/**
	 * @param timeofuse the timeofuse to set
	 */
	public void setTimeofuse(String timeofuse) {
		this.timeofuse = timeofuse;
	}

	/**
	 * @return the discomid
	 */
	public String getDiscomid() {
		return discomid;
	}

	/**
	 * @param discomid the discomid to set
	 */
	public void setDiscomid(String discomid) {
		this.discomid = discomid;
	}

	/**
	 * Renaming this getter or its setter changes the bean property name that reflection-based
	 * tools derive from the method names.
	 */
	public String getSTATUS_FLG() {
		return STATUS_FLG;
	}

	public void setSTATUS_FLG(String sTATUS_FLG) {
		STATUS_FLG = sTATUS_FLG;
	}

	public String getBadgenumber() {
		return badgenumber;
	}

	public void setBadgenumber(String badgenumber) {
		this.badgenumber = badgenumber;
	}
	
	

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	/**
     * toString
     */
    @Override
    public String toString() {
        // Only the id is printed, none of the other fields. With a null id, the call to
        // id.toString() throws NullPointerException, so set the id before logging or printing an
        // instance.
        return new StringBuilder("Entity: ")
            .append(this.id.toString())
            
            .toString();
    }

}
