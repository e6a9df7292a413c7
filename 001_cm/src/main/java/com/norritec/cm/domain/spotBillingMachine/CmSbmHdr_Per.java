/*
 * Holds one persisted header record of spot billing machine data: bill, account, tariff, load and
 * season values, plus three child sets for meter headers, payment details and bill details. The
 * constructor records freshness information, and each getter checks it through verifyFreshState
 * before reading its field, while setters write straight to the fields. getDTO copies the id and
 * all scalar and lookup values into a new CmSbmHdr_DTO. setAbstractDTOValues copies a DTO back in,
 * first taking a snapshot of the old values for an existing entity so change handling can compare
 * them. Each child set is wrapped lazily in a list object built over the raw set, and replacing a
 * raw set also hands the new set to any wrapper already built.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup;
import com.norritec.cm.api.lookup.LocTypeLookup;
import com.norritec.cm.api.lookup.MeterChangeFlagLookup;
import com.norritec.cm.api.lookup.OffSeasonFlagLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements both CmSbmHdr and FrameworkBusinessEntity<CmSbmHdr>, so one object serves business
 * code through the interface and the framework through setDTO, getDTO, setAbstractDTOValues,
 * delete and entityName. verifyFreshState, getPrivateId, setPrivateId, setDTOEtc, executeDelete
 * and privateSetAbstractDTOValuesMiddle are not declared here and are inherited.
 */
public class CmSbmHdr_Per extends CmSbmHdr_Impl implements CmSbmHdr, FrameworkBusinessEntity<CmSbmHdr> {

    /**
     * super() runs first so inherited state exists before storePersistentFreshnessInfo(this)
     * records the freshness information that the verifyFreshState calls in the getters, getDTO and
     * setAbstractDTOValues later check.
     */
    public CmSbmHdr_Per() {
    	super();
	    storePersistentFreshnessInfo(this);
	}
	
	/**
	 * Each scalar field below is one persisted value. A new field must be added to its getter and
	 * setter, to getDTO and to setAbstractDTOValues, or it is dropped whenever the entity is
	 * copied to or from a DTO.
	 */
	private DateTime uploadDateTime;
	private String accountId;
	private String kno;
	private String division;
	private String groupCode;
	private String groupId;
	private String ccbExtractBatchId;
	private String subDivisionOfficeId;
	private String bookNumber;
	private DateTime billDateTime;
	private Date billPeriodStartDate;
	private Date billPeriodEndDate;
	private String previousCcbBillId;
	private String machineId;
	private String sbmUserId;
	private String employeeClass;
	private DateTime fileExtractDateTime;
	private DateTime importDateTime;
	private String serviceAgreement;
	private String servicePointId;
	/**
	 * BigDecimal here is com.ibm.icu.math.BigDecimal from the imports, not java.math.BigDecimal,
	 * so callers must pass that type; whole-number counts such as numberOfPowerLooms use
	 * java.math.BigInteger instead.
	 */
	private BigDecimal totalSanctionedLoadKW;
	private String tariffCategory;
	private String supplyTypeCode;
	private String districtTransformerCode;
	private String routeCode;
	/**
	 * The three bill amounts are held as Money, while the round-up and round-down amounts that
	 * follow are plain BigDecimal values.
	 */
	private Money sbmBillArrearAmount;
	private Money sbmBillCurrentAmount;
	private Money sbmTotalBillAmount;
	private BigDecimal sbMBillRoundUpAmount;
	private BigDecimal sbMBillRoundDownAmount;
	private String ccbBillId;
	private String divisionOfficeId;
	/**
	 * Values drawn from a fixed set are held as lookup objects; FirstBill, TempDisFlg and the
	 * other flag-like values further down are plain strings, and nothing here limits what they
	 * contain.
	 */
	private MeterChangeFlagLookup meterChangeFlag;
	private LocTypeLookup locType;
	private String FirstBill;
	private String MultipleUtility;
	private String MultipleSPs;
	private BigDecimal MtrChgTotUnits;
	private String TempDisFlg;
	private Date TempDisDT;
	private Date TempRecDT;
	private CeilingDefectiveFlgLookup ceilDefectiveFlg;
	private BigInteger numberOfPowerLooms;
	private Date billCycleStartDate;
	private Date BillCycleEndDate;
	private BigDecimal sbmBillingDemand;
	private BigDecimal sbmContractDemand;
	private BigInteger numberOfBillingMonths;
	private BigDecimal totalSanctionedLoadKva;
	private BigDecimal totalSanctionpedLoadBhp;
	private BigDecimal ceilinglimitUnitsKvah;
	private BigDecimal ceilinglimitUnitsKwh;
	private OffSeasonFlagLookup offSeasonFlg;
	private String seasonBenefitAllowed;
	private BigInteger seasonBenefitViolationCount;
	private String serviceConnNo;
	private String payByCash;
	private BigDecimal offSesnDecMd;
	/**
	 * Each child relation keeps two fields: the raw set holding the child entities and a list
	 * wrapper built on first use over that set. The set starts empty, so a new header has no
	 * children rather than a null set.
	 */
	private Set<CmSbmMtrHdr> cmSbmMtrHdrs = new HashSet<CmSbmMtrHdr>();
	private CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrsList;
	
	/**
	 * Payment details use the same pairing of raw set and lazily built wrapper as the meter
	 * headers above.
	 */
	private Set<CmSbmPayDtl> cmSbmPayDtls = new HashSet<CmSbmPayDtl>();
	private CmSbmHdrCmSbmPayDtls cmSbmPayDtlsList;
	
	private Set<CmSbmBillDtl> cmSbmBillDtls = new HashSet<CmSbmBillDtl>();
	private CmSbmHdrCmSbmBillDtls cmSbmBillDtlsList;

	/**
	 * Casts the inherited private id to CmSbmHdr_Id; it is null for an entity whose id was never
	 * set or was cleared by setAbstractDTOValues.
	 */
	public CmSbmHdr_Id getId() {
		return (CmSbmHdr_Id) getPrivateId();
	}
	
	/**
	 * Stores the id through setPrivateId with no freshness check, as with every setter here.
	 */
	public void setId(CmSbmHdr_Id newId) {
		setPrivateId(newId);
	}

    /**
     * Each getter calls verifyFreshState before returning its field, so every read goes through
     * the inherited freshness check first.
     */
    public DateTime getUploadDateTime() {
		verifyFreshState();
		return uploadDateTime;
	}

	/**
	 * Setters only assign: no freshness check, no validation and no null check, so a null is
	 * stored as given and getDTO later copies it as null.
	 */
	public void setUploadDateTime(DateTime value) {
		uploadDateTime = value;
	}

	public String getAccountId() {
		verifyFreshState();
		return accountId;
	}

	public void setAccountId(String value) {
		accountId = value;
	}

	public String getKno() {
		verifyFreshState();
		return kno;
	}

	public void setKno(String value) {
		kno = value;
	}

	public String getDivision() {
		verifyFreshState();
		return division;
	}

	public void setDivision(String value) {
		division = value;
	}

	public String getGroupCode() {
		verifyFreshState();
		return groupCode;
	}

	public void setGroupCode(String value) {
		groupCode = value;
	}

	public String getGroupId() {
		verifyFreshState();
		return groupId;
	}

	public void setGroupId(String value) {
		groupId = value;
	}

	public String getCcbExtractBatchId() {
		verifyFreshState();
		return ccbExtractBatchId;
	}

	public void setCcbExtractBatchId(String value) {
		ccbExtractBatchId = value;
	}

	public String getSubDivisionOfficeId() {
		verifyFreshState();
		return subDivisionOfficeId;
	}

	public void setSubDivisionOfficeId(String value) {
		subDivisionOfficeId = value;
	}

	public String getBookNumber() {
		verifyFreshState();
		return bookNumber;
	}

	public void setBookNumber(String value) {
		bookNumber = value;
	}

	public DateTime getBillDateTime() {
		verifyFreshState();
		return billDateTime;
	}

	public void setBillDateTime(DateTime value) {
		billDateTime = value;
	}

	/**
	 * No code relates billPeriodStartDate to billPeriodEndDate; either may be null, and nothing
	 * keeps the start before the end.
	 */
	public Date getBillPeriodStartDate() {
		verifyFreshState();
		return billPeriodStartDate;
	}

	public void setBillPeriodStartDate(Date value) {
		billPeriodStartDate = value;
	}

	public Date getBillPeriodEndDate() {
		verifyFreshState();
		return billPeriodEndDate;
	}

	public void setBillPeriodEndDate(Date value) {
		billPeriodEndDate = value;
	}

	public String getPreviousCcbBillId() {
		verifyFreshState();
		return previousCcbBillId;
	}

	public void setPreviousCcbBillId(String value) {
		previousCcbBillId = value;
	}

	public String getMachineId() {
		verifyFreshState();
		return machineId;
	}

	public void setMachineId(String value) {
		machineId = value;
	}

	public String getSbmUserId() {
		verifyFreshState();
		return sbmUserId;
	}

	public void setSbmUserId(String value) {
		sbmUserId = value;
	}

	public String getEmployeeClass() {
		verifyFreshState();
		return employeeClass;
	}

	public void setEmployeeClass(String value) {
		employeeClass = value;
	}

	public DateTime getFileExtractDateTime() {
		verifyFreshState();
		return fileExtractDateTime;
	}

	public void setFileExtractDateTime(DateTime value) {
		fileExtractDateTime = value;
	}

	public DateTime getImportDateTime() {
		verifyFreshState();
		return importDateTime;
	}

	public void setImportDateTime(DateTime value) {
		importDateTime = value;
	}

	public String getServiceAgreement() {
		verifyFreshState();
		return serviceAgreement;
	}

	public void setServiceAgreement(String value) {
		serviceAgreement = value;
	}

	public String getServicePointId() {
		verifyFreshState();
		return servicePointId;
	}

	public void setServicePointId(String value) {
		servicePointId = value;
	}

	public BigDecimal getTotalSanctionedLoadKW() {
		verifyFreshState();
		return totalSanctionedLoadKW;
	}

	public void setTotalSanctionedLoadKW(BigDecimal value) {
		totalSanctionedLoadKW = value;
	}

	public String getTariffCategory() {
		verifyFreshState();
		return tariffCategory;
	}

	public void setTariffCategory(String value) {
		tariffCategory = value;
	}

	public String getSupplyTypeCode() {
		verifyFreshState();
		return supplyTypeCode;
	}

	public void setSupplyTypeCode(String value) {
		supplyTypeCode = value;
	}

	public String getDistrictTransformerCode() {
		verifyFreshState();
		return districtTransformerCode;
	}

	public void setDistrictTransformerCode(String value) {
		districtTransformerCode = value;
	}

	public String getRouteCode() {
		verifyFreshState();
		return routeCode;
	}

	public void setRouteCode(String value) {
		routeCode = value;
	}

	public Money getSbmBillArrearAmount() {
		verifyFreshState();
		return sbmBillArrearAmount;
	}

	public void setSbmBillArrearAmount(Money value) {
		sbmBillArrearAmount = value;
	}

	public Money getSbmBillCurrentAmount() {
		verifyFreshState();
		return sbmBillCurrentAmount;
	}

	public void setSbmBillCurrentAmount(Money value) {
		sbmBillCurrentAmount = value;
	}

	/**
	 * The total is stored as given; nothing here derives it from the arrear and current amounts or
	 * checks that it equals their sum.
	 */
	public Money getSbmTotalBillAmount() {
		verifyFreshState();
		return sbmTotalBillAmount;
	}

	public void setSbmTotalBillAmount(Money value) {
		sbmTotalBillAmount = value;
	}

	public BigDecimal getSbMBillRoundUpAmount() {
		verifyFreshState();
		return sbMBillRoundUpAmount;
	}

	public void setSbMBillRoundUpAmount(BigDecimal value) {
		sbMBillRoundUpAmount = value;
	}

	public BigDecimal getSbMBillRoundDownAmount() {
		verifyFreshState();
		return sbMBillRoundDownAmount;
	}

	public void setSbMBillRoundDownAmount(BigDecimal value) {
		sbMBillRoundDownAmount = value;
	}

	public String getCcbBillId() {
		verifyFreshState();
		return ccbBillId;
	}

	public void setCcbBillId(String value) {
		ccbBillId = value;
	}

	public String getDivisionOfficeId() {
		verifyFreshState();
		return divisionOfficeId;
	}

	public void setDivisionOfficeId(String value) {
		divisionOfficeId = value;
	}

	public MeterChangeFlagLookup getMeterChangeFlag() {
		verifyFreshState();
		return meterChangeFlag;
	}

	public void setMeterChangeFlag(MeterChangeFlagLookup value) {
		meterChangeFlag = value;
	}

	public LocTypeLookup getLocType() {
		verifyFreshState();
		return locType;
	}

	public void setLocType(LocTypeLookup value) {
		locType = value;
	}

	/**
	 * FirstBill and the other capitalised fields are used by these accessors exactly as declared,
	 * and getDTO and setAbstractDTOValues use the same fields, so a rename must touch all four
	 * places.
	 */
	public String getFirstBill() {
		verifyFreshState();
		return FirstBill;
	}

	public void setFirstBill(String value) {
		FirstBill = value;
	}

	public String getMultipleUtility() {
		verifyFreshState();
		return MultipleUtility;
	}

	public void setMultipleUtility(String value) {
		MultipleUtility = value;
	}

	public String getMultipleSPs() {
		verifyFreshState();
		return MultipleSPs;
	}

	public void setMultipleSPs(String value) {
		MultipleSPs = value;
	}

	public BigDecimal getMtrChgTotUnits() {
		verifyFreshState();
		return MtrChgTotUnits;
	}

	public void setMtrChgTotUnits(BigDecimal value) {
		MtrChgTotUnits = value;
	}

	public String getTempDisFlg() {
		verifyFreshState();
		return TempDisFlg;
	}

	public void setTempDisFlg(String value) {
		TempDisFlg = value;
	}

	public Date getTempDisDT() {
		verifyFreshState();
		return TempDisDT;
	}

	public void setTempDisDT(Date value) {
		TempDisDT = value;
	}

	public Date getTempRecDT() {
		verifyFreshState();
		return TempRecDT;
	}

	public void setTempRecDT(Date value) {
		TempRecDT = value;
	}

	public CeilingDefectiveFlgLookup getCeilDefectiveFlg() {
		verifyFreshState();
		return ceilDefectiveFlg;
	}

	public void setCeilDefectiveFlg(CeilingDefectiveFlgLookup value) {
		ceilDefectiveFlg = value;
	}

	public BigInteger getNumberOfPowerLooms() {
		verifyFreshState();
		return numberOfPowerLooms;
	}

	public void setNumberOfPowerLooms(BigInteger value) {
		numberOfPowerLooms = value;
	}

	public Date getBillCycleStartDate() {
		verifyFreshState();
		return billCycleStartDate;
	}

	public void setBillCycleStartDate(Date value) {
		billCycleStartDate = value;
	}

	/**
	 * Reads the field BillCycleEndDate; as with the bill period, nothing keeps it after
	 * billCycleStartDate.
	 */
	public Date getBillCycleEndDate() {
		verifyFreshState();
		return BillCycleEndDate;
	}

	public void setBillCycleEndDate(Date value) {
		BillCycleEndDate = value;
	}

	public BigDecimal getSbmBillingDemand() {
		verifyFreshState();
		return sbmBillingDemand;
	}

	public void setSbmBillingDemand(BigDecimal value) {
		sbmBillingDemand = value;
	}

	public BigDecimal getSbmContractDemand() {
		verifyFreshState();
		return sbmContractDemand;
	}

	public void setSbmContractDemand(BigDecimal value) {
		sbmContractDemand = value;
	}

	public BigInteger getNumberOfBillingMonths() {
		verifyFreshState();
		return numberOfBillingMonths;
	}

	public void setNumberOfBillingMonths(BigInteger value) {
		numberOfBillingMonths = value;
	}

	public BigDecimal getTotalSanctionedLoadKva() {
		verifyFreshState();
		return totalSanctionedLoadKva;
	}

	public void setTotalSanctionedLoadKva(BigDecimal value) {
		totalSanctionedLoadKva = value;
	}

	public BigDecimal getTotalSanctionpedLoadBhp() {
		verifyFreshState();
		return totalSanctionpedLoadBhp;
	}

	public void setTotalSanctionpedLoadBhp(BigDecimal value) {
		totalSanctionpedLoadBhp = value;
	}

	public BigDecimal getCeilinglimitUnitsKvah() {
		verifyFreshState();
		return ceilinglimitUnitsKvah;
	}

	public void setCeilinglimitUnitsKvah(BigDecimal value) {
		ceilinglimitUnitsKvah = value;
	}

	public BigDecimal getCeilinglimitUnitsKwh() {
		verifyFreshState();
		return ceilinglimitUnitsKwh;
	}

	public void setCeilinglimitUnitsKwh(BigDecimal value) {
		ceilinglimitUnitsKwh = value;
	}

	public OffSeasonFlagLookup getOffSeasonFlg() {
		verifyFreshState();
		return offSeasonFlg;
	}

	public void setOffSeasonFlg(OffSeasonFlagLookup value) {
		offSeasonFlg = value;
	}

	public String getSeasonBenefitAllowed() {
		verifyFreshState();
		return seasonBenefitAllowed;
	}

	public void setSeasonBenefitAllowed(String value) {
		seasonBenefitAllowed = value;
	}

	/**
	 * The violation count may be null, and the setter accepts any BigInteger, negative values
	 * included.
	 */
	public BigInteger getSeasonBenefitViolationCount() {
		verifyFreshState();
		return seasonBenefitViolationCount;
	}

	public void setSeasonBenefitViolationCount(BigInteger value) {
		seasonBenefitViolationCount = value;
	}
	
	public String getServiceConnNo() {
		verifyFreshState();
		return serviceConnNo;
	}

	public void setServiceConnNo(String value) {
		serviceConnNo = value;
	}
	
    public String getPayByCash(){
    	verifyFreshState();
		return payByCash;
    }

    public void setPayByCash(String value) {
        payByCash = value;
    }
    
    public BigDecimal getOffSesnDecMd() {
		verifyFreshState();
		return offSesnDecMd;
	}

	public void setOffSesnDecMd(BigDecimal value) {
		offSesnDecMd = value;
	}

    /**
     * Delegates wholly to the inherited setDTOEtc, with no freshness check of its own here.
     */
    public void setDTO(DataTransferObject<CmSbmHdr> dto) {
        setDTOEtc(dto);
    }

	/**
	 * Builds a new DTO on every call, so replacing values on the returned object leaves this
	 * entity's fields unchanged. Only the id and the scalar and lookup fields are copied; the
	 * three child sets are not part of the DTO.
	 */
	public CmSbmHdr_DTO getDTO() {
		verifyFreshState();
        CmSbmHdr_DTO dto = new CmSbmHdr_DTO();
		dto.setId(getId());
        dto.setUploadDateTime(uploadDateTime);
        dto.setAccountId(accountId);
        dto.setKno(kno);
        dto.setDivision(division);
        dto.setGroupCode(groupCode);
        dto.setGroupId(groupId);
        dto.setCcbExtractBatchId(ccbExtractBatchId);
        dto.setSubDivisionOfficeId(subDivisionOfficeId);
        dto.setBookNumber(bookNumber);
        dto.setBillDateTime(billDateTime);
        dto.setBillPeriodStartDate(billPeriodStartDate);
        dto.setBillPeriodEndDate(billPeriodEndDate);
        dto.setPreviousCcbBillId(previousCcbBillId);
        dto.setMachineId(machineId);
        dto.setSbmUserId(sbmUserId);
        dto.setEmployeeClass(employeeClass);
        dto.setFileExtractDateTime(fileExtractDateTime);
        dto.setImportDateTime(importDateTime);
        dto.setServiceAgreement(serviceAgreement);
        dto.setServicePointId(servicePointId);
        dto.setTotalSanctionedLoadKW(totalSanctionedLoadKW);
        dto.setTariffCategory(tariffCategory);
        dto.setSupplyTypeCode(supplyTypeCode);
        dto.setDistrictTransformerCode(districtTransformerCode);
        dto.setRouteCode(routeCode);
        dto.setSbmBillArrearAmount(sbmBillArrearAmount);
        dto.setSbmBillCurrentAmount(sbmBillCurrentAmount);
        dto.setSbmTotalBillAmount(sbmTotalBillAmount);
        dto.setSbMBillRoundUpAmount(sbMBillRoundUpAmount);
        dto.setSbMBillRoundDownAmount(sbMBillRoundDownAmount);
        dto.setCcbBillId(ccbBillId);
        dto.setDivisionOfficeId(divisionOfficeId);
        dto.setMeterChangeFlag(meterChangeFlag);
        dto.setLocType(locType);
        dto.setFirstBill(FirstBill);
        dto.setMultipleUtility(MultipleUtility);
        dto.setMultipleSPs(MultipleSPs);
        dto.setMtrChgTotUnits(MtrChgTotUnits);
        dto.setTempDisFlg(TempDisFlg);
        dto.setTempDisDT(TempDisDT);
        dto.setTempRecDT(TempRecDT);
        dto.setCeilDefectiveFlg(ceilDefectiveFlg);
        dto.setNumberOfPowerLooms(numberOfPowerLooms);
        dto.setBillCycleStartDate(billCycleStartDate);
        dto.setBillCycleEndDate(BillCycleEndDate);
        dto.setSbmBillingDemand(sbmBillingDemand);
        dto.setSbmContractDemand(sbmContractDemand);
        dto.setNumberOfBillingMonths(numberOfBillingMonths);
        dto.setTotalSanctionedLoadKva(totalSanctionedLoadKva);
        dto.setTotalSanctionpedLoadBhp(totalSanctionpedLoadBhp);
        dto.setCeilinglimitUnitsKvah(ceilinglimitUnitsKvah);
        dto.setCeilinglimitUnitsKwh(ceilinglimitUnitsKwh);
        dto.setOffSeasonFlg(offSeasonFlg);
        dto.setSeasonBenefitAllowed(seasonBenefitAllowed);
        dto.setSeasonBenefitViolationCount(seasonBenefitViolationCount);
        dto.setServiceConnNo(serviceConnNo);
        dto.setPayByCash(payByCash);
        dto.setOffSesnDecMd(offSesnDecMd);

        return dto;
	}

	/**
	 * Returns the constant cmSbmHdr, independent of any field, so every instance reports the same
	 * name.
	 */
	public String entityName() {
		return "cmSbmHdr";
	}

	/**
	 * Builds the meter header wrapper on the first call only and returns that same object
	 * afterwards; it is constructed with this entity and the raw set held at that moment.
	 */
	public CmSbmHdrCmSbmMtrHdrs getCmSbmMtrHdrs() {
		verifyFreshState();
		if (cmSbmMtrHdrsList == null) {
			cmSbmMtrHdrsList = new CmSbmHdrCmSbmMtrHdrs_Gen(this, cmSbmMtrHdrs);
		}
		return cmSbmMtrHdrsList;
	}

	/**
	 * Returns the raw set itself without a freshness check, so changes made to it go straight to
	 * the set rather than through the wrapper from getCmSbmMtrHdrs.
	 */
	public Set<CmSbmMtrHdr> getRawCmSbmMtrHdrs() {
		return cmSbmMtrHdrs;
	}

	/**
	 * Replaces the raw set. An existing wrapper was built with the old set, so without the
	 * updateRawList call it would still hold that set while this field held the new one. A null
	 * set is stored as given.
	 */
	public void setRawCmSbmMtrHdrs(Set<CmSbmMtrHdr> newSet) {
		cmSbmMtrHdrs = newSet;
		// The cast to EntityList is needed because the field is typed as CmSbmHdrCmSbmMtrHdrs, and
		// it relies on the wrapper built in getCmSbmMtrHdrs being an EntityList.
		if (cmSbmMtrHdrsList != null) {
			((EntityList)cmSbmMtrHdrsList).updateRawList(cmSbmMtrHdrs);
		}
	}
	
	/**
	 * Same lazy pattern for payment details: the first call builds CmSbmHdrCmSbmPayDtls_Gen over
	 * cmSbmPayDtls, and later calls return that object.
	 */
	public CmSbmHdrCmSbmPayDtls getCmSbmPayDtls() {
		verifyFreshState();
		if (cmSbmPayDtlsList == null) {
			cmSbmPayDtlsList = new CmSbmHdrCmSbmPayDtls_Gen(this, cmSbmPayDtls);
		}
		return cmSbmPayDtlsList;
	}

	public Set<CmSbmPayDtl> getRawCmSbmPayDtls() {
		return cmSbmPayDtls;
	}

	/**
	 * As with the meter headers, an existing wrapper is handed the replacement set so it and this
	 * field refer to the same children.
	 */
	public void setRawCmSbmPayDtls(Set<CmSbmPayDtl> newSet) {
		cmSbmPayDtls = newSet;
		if (cmSbmPayDtlsList != null) {
			((EntityList)cmSbmPayDtlsList).updateRawList(cmSbmPayDtls);
		}
	}
	
	/**
	 * Same lazy pattern for bill details, built over cmSbmBillDtls on the first call.
	 */
	public CmSbmHdrCmSbmBillDtls getCmSbmBillDtls() {
		verifyFreshState();
		if (cmSbmBillDtlsList == null) {
			cmSbmBillDtlsList = new CmSbmHdrCmSbmBillDtls_Gen(this, cmSbmBillDtls);
		}
		return cmSbmBillDtlsList;
	}

	public Set<CmSbmBillDtl> getRawCmSbmBillDtls() {
		return cmSbmBillDtls;
	}

	/**
	 * Keeps an existing bill detail wrapper in step with the replacement set, as the two methods
	 * above do.
	 */
	public void setRawCmSbmBillDtls(Set<CmSbmBillDtl> newSet) {
		cmSbmBillDtls = newSet;
		if (cmSbmBillDtlsList != null) {
			((EntityList)cmSbmBillDtlsList).updateRawList(cmSbmBillDtls);
		}
	}


    /**
     * Delegates to the inherited executeDelete; nothing here clears the child sets first.
     */
    @Override
    public void delete() {
        executeDelete();
    }

	/**
	 * Copies a DTO into this entity and returns the values it held before, or null when the entity
	 * is new or change handling is disabled. Order matters: the snapshot is taken before any field
	 * is overwritten, because afterwards getDTO would return the new values and the caller could
	 * no longer see what changed.
	 */
	public DataTransferObject<CmSbmHdr> setAbstractDTOValues(DataTransferObject<CmSbmHdr> newDto) {
        // The cast throws ClassCastException for any DTO that is not a CmSbmHdr_DTO.
        CmSbmHdr_DTO dto = (CmSbmHdr_DTO) newDto;
		Id id = this.getPrivateId();
		// An entity counts as new when it has no id or its id reports isNull. For example, an
		// entity just built by the constructor, with no id set, gives beingAdded true, so no old
		// snapshot is taken.
		boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();

		CmSbmHdr_DTO oldDTO = null;
		FrameworkSession frameworkSession =	(FrameworkSession) getSession();
		// A snapshot is taken only for an existing entity in a session with change handling
		// enabled; with it disabled, the method returns null even for an existing entity.
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
			oldDTO = getDTO();
		}

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The inherited middle step runs before any field is assigned, and receives beingAdded,
		// CmSbmHdr_Id.NULL as the empty id value, the DTO and the strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmHdr_Id.NULL, dto, persistenceStrategy);

        // The proposed id is read after the middle step, so it is whatever the DTO holds once that
        // step has returned.
        Id proposedId = dto.getId();

        // When the strategy returns false, neither the id nor any field changes, yet oldDTO is
        // still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()){
			// A DTO id that is null or isNull is stored as null. For example, a DTO carrying
			// CmSbmHdr_Id.NULL leaves the entity with a null private id, and getId then returns
			// null.
			id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
			setPrivateId(id);
            // Each field takes whatever the matching DTO getter returns, null included, so no
            // field keeps its old value because the DTO left it empty.
            uploadDateTime = dto.getUploadDateTime();
            accountId = dto.getAccountId();
            kno = dto.getKno();
            division = dto.getDivision();
            groupCode = dto.getGroupCode();
            groupId = dto.getGroupId();
            ccbExtractBatchId = dto.getCcbExtractBatchId();
            subDivisionOfficeId = dto.getSubDivisionOfficeId();
            bookNumber = dto.getBookNumber();
            billDateTime = dto.getBillDateTime();
            billPeriodStartDate = dto.getBillPeriodStartDate();
            billPeriodEndDate = dto.getBillPeriodEndDate();
            previousCcbBillId = dto.getPreviousCcbBillId();
            machineId = dto.getMachineId();
            sbmUserId = dto.getSbmUserId();
            employeeClass = dto.getEmployeeClass();
            fileExtractDateTime = dto.getFileExtractDateTime();
            importDateTime = dto.getImportDateTime();
            serviceAgreement = dto.getServiceAgreement();
            servicePointId = dto.getServicePointId();
            totalSanctionedLoadKW = dto.getTotalSanctionedLoadKW();
            tariffCategory = dto.getTariffCategory();
            supplyTypeCode = dto.getSupplyTypeCode();
            districtTransformerCode = dto.getDistrictTransformerCode();
            routeCode = dto.getRouteCode();
            sbmBillArrearAmount = dto.getSbmBillArrearAmount();
            sbmBillCurrentAmount = dto.getSbmBillCurrentAmount();
            sbmTotalBillAmount = dto.getSbmTotalBillAmount();
            sbMBillRoundUpAmount = dto.getSbMBillRoundUpAmount();
            sbMBillRoundDownAmount = dto.getSbMBillRoundDownAmount();
            ccbBillId = dto.getCcbBillId();
            divisionOfficeId = dto.getDivisionOfficeId();
            meterChangeFlag = dto.getMeterChangeFlag();
            locType = dto.getLocType();
            FirstBill = dto.getFirstBill();
            MultipleUtility = dto.getMultipleUtility();
            MultipleSPs = dto.getMultipleSPs();
            MtrChgTotUnits = dto.getMtrChgTotUnits();
            TempDisFlg = dto.getTempDisFlg();
            TempDisDT = dto.getTempDisDT();
            TempRecDT = dto.getTempRecDT();
            ceilDefectiveFlg = dto.getCeilDefectiveFlg();
            numberOfPowerLooms = dto.getNumberOfPowerLooms();
            billCycleStartDate = dto.getBillCycleStartDate();
            BillCycleEndDate = dto.getBillCycleEndDate();
            sbmBillingDemand = dto.getSbmBillingDemand();
            sbmContractDemand = dto.getSbmContractDemand();
            numberOfBillingMonths = dto.getNumberOfBillingMonths();
            totalSanctionedLoadKva = dto.getTotalSanctionedLoadKva();
            totalSanctionpedLoadBhp = dto.getTotalSanctionpedLoadBhp();
            ceilinglimitUnitsKvah = dto.getCeilinglimitUnitsKvah();
            ceilinglimitUnitsKwh = dto.getCeilinglimitUnitsKwh();
            offSeasonFlg = dto.getOffSeasonFlg();
            seasonBenefitAllowed = dto.getSeasonBenefitAllowed();
            seasonBenefitViolationCount = dto.getSeasonBenefitViolationCount();
            serviceConnNo = dto.getServiceConnNo();
            payByCash = dto.getPayByCash();
            offSesnDecMd = dto.getOffSesnDecMd();
        }
		// Null for a new entity or with change handling disabled, otherwise the DTO captured
		// before the copy.
		return oldDTO;
	}

}
