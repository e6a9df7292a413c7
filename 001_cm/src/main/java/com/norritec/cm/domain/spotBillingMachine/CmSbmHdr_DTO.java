package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * <p>
 * Generated modifiable data transfer object for entity 'cmSbmHdr'.
 * </p>
 * 
 */
public class CmSbmHdr_DTO extends AbstractDataTransferObject<CmSbmHdr> {

	/**
	 * Standard constructor.
	 */
	public CmSbmHdr_DTO() {
		super();
	}

	/**
	 * Date and date-time fields start as null, so an unset date can be told apart from a set one.
	 */
	private DateTime uploadDateTime = null;

	/**
	 * String fields start as an empty string rather than null. Most setters store whatever they
	 * are given, null included.
	 */
	private String accountId = "";

	private String kno = "";

	private String division = "";

	private String groupCode = "";

	private String groupId = "";

	private String ccbExtractBatchId = "";

	private String subDivisionOfficeId = "";

	private String bookNumber = "";

	private DateTime billDateTime = null;

	private Date billPeriodStartDate = null;

	private Date billPeriodEndDate = null;

	private String previousCcbBillId = "";

	private String machineId = "";

	private String sbmUserId = "";

	private String employeeClass = "";

	private DateTime fileExtractDateTime = null;

	private DateTime importDateTime = null;

	private String serviceAgreement = "";

	private String servicePointId = "";

	/**
	 * Per the import, this BigDecimal is com.ibm.icu.math.BigDecimal, not java.math.BigDecimal.
	 * Values from java.math code must be converted before they are set here.
	 */
	private BigDecimal totalSanctionedLoadKW = BigDecimal.ZERO;

	private String tariffCategory = "";

	private String supplyTypeCode = "";

	private String districtTransformerCode = "";

	private String routeCode = "";

	/**
	 * Money and numeric fields start at zero, so a zero read back cannot show whether the value
	 * was ever set.
	 */
	private Money sbmBillArrearAmount = Money.ZERO;

	private Money sbmBillCurrentAmount = Money.ZERO;

	private Money sbmTotalBillAmount = Money.ZERO;

	private BigDecimal sbMBillRoundUpAmount = BigDecimal.ZERO;

	private BigDecimal sbMBillRoundDownAmount = BigDecimal.ZERO;

	private String ccbBillId = "";

	private String divisionOfficeId = "";

	/**
	 * Lookup fields start as the lookup instance for an empty value, not null. The getter returns
	 * an object until null is passed to the setter.
	 */
	private com.norritec.cm.api.lookup.MeterChangeFlagLookup meterChangeFlag = (com.norritec.cm.api.lookup.MeterChangeFlagLookup) LookupHelper
			.getLookupInstance(com.norritec.cm.api.lookup.MeterChangeFlagLookup.class, "");

	private com.norritec.cm.api.lookup.LocTypeLookup locType = (com.norritec.cm.api.lookup.LocTypeLookup) LookupHelper
			.getLookupInstance(com.norritec.cm.api.lookup.LocTypeLookup.class, "");

	/**
	 * Several fields from here on begin with a capital letter. Callers still reach them as
	 * getFirstBill and setFirstBill, and so on.
	 */
	private String FirstBill = "";

	private String MultipleUtility = "";

	private String MultipleSPs = "";

	private BigDecimal MtrChgTotUnits = BigDecimal.ZERO;

	private String TempDisFlg = "";

	private Date TempDisDT = null;

	private Date TempRecDT = null;

	private com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup ceilDefectiveFlg = (com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup) LookupHelper
			.getLookupInstance(com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup.class, "");

	/**
	 * Count fields use java.math.BigInteger and start at zero.
	 */
	private BigInteger numberOfPowerLooms = BigInteger.ZERO;

	private Date billCycleStartDate = null;

	/**
	 * BillCycleEndDate is capitalised, unlike billCycleStartDate, but its accessors have the same
	 * form: getBillCycleEndDate and setBillCycleEndDate.
	 */
	private Date BillCycleEndDate = null;

	private BigDecimal sbmBillingDemand = BigDecimal.ZERO;

	private BigDecimal sbmContractDemand = BigDecimal.ZERO;

	private BigInteger numberOfBillingMonths = BigInteger.ZERO;

	private BigDecimal totalSanctionedLoadKva = BigDecimal.ZERO;

	/**
	 * The accessors carry the same spelling, getTotalSanctionpedLoadBhp, so callers must use it as
	 * written.
	 */
	private BigDecimal totalSanctionpedLoadBhp = BigDecimal.ZERO;

	private BigDecimal ceilinglimitUnitsKvah = BigDecimal.ZERO;

	private BigDecimal ceilinglimitUnitsKwh = BigDecimal.ZERO;

	private com.norritec.cm.api.lookup.OffSeasonFlagLookup offSeasonFlg = (com.norritec.cm.api.lookup.OffSeasonFlagLookup) LookupHelper
			.getLookupInstance(com.norritec.cm.api.lookup.OffSeasonFlagLookup.class, "");

	private String seasonBenefitAllowed = "";

	private BigInteger seasonBenefitViolationCount = BigInteger.ZERO;

	private String serviceConnNo = "";

	private String payByCash = "";

	private BigDecimal offSesnDecMd = BigDecimal.ZERO;

	/**
	 * Standard method to identify the entity for which this data transfer object holds data.
	 */
	public String entityName() {
		// This must stay equal to the name of the entity this DTO belongs to.
		return "cmSbmHdr";
	}

	/**
	 * Overridden to provide strict typing for the ID class this DTO works with.
	 */
	public CmSbmHdr_Id getId() {
		// Casts the stored id; an id of any other class fails here with a ClassCastException.
		return (CmSbmHdr_Id) getAbstractId();
	}

	public DateTime getUploadDateTime() {
		return uploadDateTime;
	}

	/**
	 * Auto-generated method to set the value of the <b>uploadDateTime</b> property.
	 */
	public void setUploadDateTime(DateTime value) {
		this.uploadDateTime = value;
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * Auto-generated method to set the value of the <b>accountId</b> property.
	 */
	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getKno() {
		return kno;
	}

	/**
	 * Auto-generated method to set the value of the <b>kno</b> property.
	 */
	public void setKno(String value) {
		// Unlike most string setters, this one passes the value through modifyVarCharString with a
		// limit of 20. Setters without that call store the value unchanged.
		this.kno = modifyVarCharString("kno", value, 20);
	}

	public String getDivision() {
		return division;
	}

	/**
	 * Auto-generated method to set the value of the <b>division</b> property.
	 */
	public void setDivision(String value) {
		// No length check is applied here, unlike setKno; the value is stored as given.
		this.division = value;
	}

	public String getGroupCode() {
		return groupCode;
	}

	/**
	 * Auto-generated method to set the value of the <b>groupCode</b> property.
	 */
	public void setGroupCode(String value) {
		this.groupCode = value;
	}

	public String getGroupId() {
		return groupId;
	}

	/**
	 * Auto-generated method to set the value of the <b>groupId</b> property.
	 */
	public void setGroupId(String value) {
		this.groupId = value;
	}

	public String getCcbExtractBatchId() {
		return ccbExtractBatchId;
	}

	/**
	 * Auto-generated method to set the value of the <b>ccbExtractBatchId</b> property.
	 */
	public void setCcbExtractBatchId(String value) {
		this.ccbExtractBatchId = value;
	}

	public String getSubDivisionOfficeId() {
		return subDivisionOfficeId;
	}

	/**
	 * Auto-generated method to set the value of the <b>subDivisionOfficeId</b> property.
	 */
	public void setSubDivisionOfficeId(String value) {
		this.subDivisionOfficeId = value;
	}

	public String getBookNumber() {
		return bookNumber;
	}

	/**
	 * Auto-generated method to set the value of the <b>bookNumber</b> property.
	 */
	public void setBookNumber(String value) {
		this.bookNumber = value;
	}

	public DateTime getBillDateTime() {
		return billDateTime;
	}

	/**
	 * Auto-generated method to set the value of the <b>billDateTime</b> property.
	 */
	public void setBillDateTime(DateTime value) {
		this.billDateTime = value;
	}

	public Date getBillPeriodStartDate() {
		return billPeriodStartDate;
	}

	/**
	 * Auto-generated method to set the value of the <b>billPeriodStartDate</b> property.
	 */
	public void setBillPeriodStartDate(Date value) {
		this.billPeriodStartDate = value;
	}

	public Date getBillPeriodEndDate() {
		return billPeriodEndDate;
	}

	/**
	 * Auto-generated method to set the value of the <b>billPeriodEndDate</b> property.
	 */
	public void setBillPeriodEndDate(Date value) {
		this.billPeriodEndDate = value;
	}

	public String getPreviousCcbBillId() {
		return previousCcbBillId;
	}

	/**
	 * Auto-generated method to set the value of the <b>previousCcbBillId</b> property.
	 */
	public void setPreviousCcbBillId(String value) {
		this.previousCcbBillId = value;
	}

	public String getMachineId() {
		return machineId;
	}

	/**
	 * Auto-generated method to set the value of the <b>machineId</b> property.
	 */
	public void setMachineId(String value) {
		// Limit of 50 characters, the same as districtTransformerCode.
		this.machineId = modifyVarCharString("machineId", value, 50);
	}

	public String getSbmUserId() {
		return sbmUserId;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbmUserId</b> property.
	 */
	public void setSbmUserId(String value) {
		// Limit of 15 characters.
		this.sbmUserId = modifyVarCharString("sbmUserId", value, 15);
	}

	public String getEmployeeClass() {
		return employeeClass;
	}

	/**
	 * Auto-generated method to set the value of the <b>employeeClass</b> property.
	 */
	public void setEmployeeClass(String value) {
		this.employeeClass = value;
	}

	public DateTime getFileExtractDateTime() {
		return fileExtractDateTime;
	}

	/**
	 * Auto-generated method to set the value of the <b>fileExtractDateTime</b> property.
	 */
	public void setFileExtractDateTime(DateTime value) {
		this.fileExtractDateTime = value;
	}

	public DateTime getImportDateTime() {
		return importDateTime;
	}

	/**
	 * Auto-generated method to set the value of the <b>importDateTime</b> property.
	 */
	public void setImportDateTime(DateTime value) {
		this.importDateTime = value;
	}

	public String getServiceAgreement() {
		return serviceAgreement;
	}

	/**
	 * Auto-generated method to set the value of the <b>serviceAgreement</b> property.
	 */
	public void setServiceAgreement(String value) {
		this.serviceAgreement = value;
	}

	public String getServicePointId() {
		return servicePointId;
	}

	/**
	 * Auto-generated method to set the value of the <b>servicePointId</b> property.
	 */
	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	public BigDecimal getTotalSanctionedLoadKW() {
		return totalSanctionedLoadKW;
	}

	/**
	 * Auto-generated method to set the value of the <b>totalSanctionedLoadKW</b> property.
	 */
	public void setTotalSanctionedLoadKW(BigDecimal value) {
		// The reference is stored as given. A null here replaces the zero default, so later
		// arithmetic on the getter's result must allow for it.
		this.totalSanctionedLoadKW = value;
	}

	public String getTariffCategory() {
		return tariffCategory;
	}

	/**
	 * Auto-generated method to set the value of the <b>tariffCategory</b> property.
	 */
	public void setTariffCategory(String value) {
		// Limit of 5 characters, applied through modifyVarCharString.
		this.tariffCategory = modifyVarCharString("tariffCategory", value, 5);
	}

	public String getSupplyTypeCode() {
		return supplyTypeCode;
	}

	/**
	 * Auto-generated method to set the value of the <b>supplyTypeCode</b> property.
	 */
	public void setSupplyTypeCode(String value) {
		// Limit of 3 characters, the tightest limit in this DTO.
		this.supplyTypeCode = modifyVarCharString("supplyTypeCode", value, 3);
	}

	public String getDistrictTransformerCode() {
		return districtTransformerCode;
	}

	/**
	 * Auto-generated method to set the value of the <b>districtTransformerCode</b> property.
	 */
	public void setDistrictTransformerCode(String value) {
		this.districtTransformerCode = modifyVarCharString("districtTransformerCode", value, 50);
	}

	public String getRouteCode() {
		return routeCode;
	}

	/**
	 * Auto-generated method to set the value of the <b>routeCode</b> property.
	 */
	public void setRouteCode(String value) {
		// Limit of 8 characters.
		this.routeCode = modifyVarCharString("routeCode", value, 8);
	}

	public Money getSbmBillArrearAmount() {
		return sbmBillArrearAmount;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbmBillArrearAmount</b> property.
	 */
	public void setSbmBillArrearAmount(Money value) {
		// Each of the three amounts is set on its own; this DTO does not compute the total from
		// the arrear and current amounts. Null replaces the Money.ZERO default.
		this.sbmBillArrearAmount = value;
	}

	public Money getSbmBillCurrentAmount() {
		return sbmBillCurrentAmount;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbmBillCurrentAmount</b> property.
	 */
	public void setSbmBillCurrentAmount(Money value) {
		this.sbmBillCurrentAmount = value;
	}

	public Money getSbmTotalBillAmount() {
		return sbmTotalBillAmount;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbmTotalBillAmount</b> property.
	 */
	public void setSbmTotalBillAmount(Money value) {
		this.sbmTotalBillAmount = value;
	}

	public BigDecimal getSbMBillRoundUpAmount() {
		return sbMBillRoundUpAmount;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbMBillRoundUpAmount</b> property.
	 */
	public void setSbMBillRoundUpAmount(BigDecimal value) {
		this.sbMBillRoundUpAmount = value;
	}

	public BigDecimal getSbMBillRoundDownAmount() {
		return sbMBillRoundDownAmount;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbMBillRoundDownAmount</b> property.
	 */
	public void setSbMBillRoundDownAmount(BigDecimal value) {
		this.sbMBillRoundDownAmount = value;
	}

	public String getCcbBillId() {
		return ccbBillId;
	}

	/**
	 * Auto-generated method to set the value of the <b>ccbBillId</b> property.
	 */
	public void setCcbBillId(String value) {
		this.ccbBillId = value;
	}

	public String getDivisionOfficeId() {
		return divisionOfficeId;
	}

	/**
	 * Auto-generated method to set the value of the <b>divisionOfficeId</b> property.
	 */
	public void setDivisionOfficeId(String value) {
		this.divisionOfficeId = value;
	}

	/**
	 * Returns the value of the <b>meterChangeFlag</b> property with the type 'com.norritec.cm.api.lookup.MeterChangeFlagLookup'.
	 */
	public com.norritec.cm.api.lookup.MeterChangeFlagLookup getMeterChangeFlag() {
		return meterChangeFlag;
	}

	/**
	 * Auto-generated method to set the value of the <b>meterChangeFlag</b> property.
	 */
	public void setMeterChangeFlag(com.norritec.cm.api.lookup.MeterChangeFlagLookup value) {
		// Passing null here drops the empty-value lookup set by the field initialiser.
		this.meterChangeFlag = value;
	}

	/**
	 * Returns the value of the <b>locType</b> property with the type 'com.norritec.cm.api.lookup.LocTypeLookup'.
	 */
	public com.norritec.cm.api.lookup.LocTypeLookup getLocType() {
		return locType;
	}

	/**
	 * Auto-generated method to set the value of the <b>locType</b> property.
	 */
	public void setLocType(com.norritec.cm.api.lookup.LocTypeLookup value) {
		this.locType = value;
	}

	public String getFirstBill() {
		return FirstBill;
	}

	/**
	 * Auto-generated method to set the value of the <b>FirstBill</b> property.
	 */
	public void setFirstBill(String value) {
		this.FirstBill = value;
	}

	public String getMultipleUtility() {
		return MultipleUtility;
	}

	/**
	 * Auto-generated method to set the value of the <b>MultipleUtility</b> property.
	 */
	public void setMultipleUtility(String value) {
		this.MultipleUtility = value;
	}

	public String getMultipleSPs() {
		return MultipleSPs;
	}

	/**
	 * Auto-generated method to set the value of the <b>MultipleSPs</b> property.
	 */
	public void setMultipleSPs(String value) {
		this.MultipleSPs = value;
	}

	public BigDecimal getMtrChgTotUnits() {
		return MtrChgTotUnits;
	}

	/**
	 * Auto-generated method to set the value of the <b>MtrChgTotUnits</b> property.
	 */
	public void setMtrChgTotUnits(BigDecimal value) {
		this.MtrChgTotUnits = value;
	}

	public String getTempDisFlg() {
		return TempDisFlg;
	}

	/**
	 * Auto-generated method to set the value of the <b>TempDisFlg</b> property.
	 */
	public void setTempDisFlg(String value) {
		this.TempDisFlg = value;
	}

	public Date getTempDisDT() {
		return TempDisDT;
	}

	/**
	 * Auto-generated method to set the value of the <b>TempDisDT</b> property.
	 */
	public void setTempDisDT(Date value) {
		this.TempDisDT = value;
	}

	public Date getTempRecDT() {
		return TempRecDT;
	}

	/**
	 * Auto-generated method to set the value of the <b>TempRecDT</b> property.
	 */
	public void setTempRecDT(Date value) {
		this.TempRecDT = value;
	}

	/**
	 * Returns the value of the <b>ceilDefectiveFlg</b> property with the type 'com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup'.
	 */
	public com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup getCeilDefectiveFlg() {
		return ceilDefectiveFlg;
	}

	/**
	 * Auto-generated method to set the value of the <b>ceilDefectiveFlg</b> property.
	 */
	public void setCeilDefectiveFlg(com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup value) {
		this.ceilDefectiveFlg = value;
	}

	public BigInteger getNumberOfPowerLooms() {
		return numberOfPowerLooms;
	}

	/**
	 * Auto-generated method to set the value of the <b>numberOfPowerLooms</b> property.
	 */
	public void setNumberOfPowerLooms(BigInteger value) {
		this.numberOfPowerLooms = value;
	}

	public Date getBillCycleStartDate() {
		return billCycleStartDate;
	}

	/**
	 * Auto-generated method to set the value of the <b>billCycleStartDate</b> property.
	 */
	public void setBillCycleStartDate(Date value) {
		this.billCycleStartDate = value;
	}

	public Date getBillCycleEndDate() {
		return BillCycleEndDate;
	}

	/**
	 * Auto-generated method to set the value of the <b>BillCycleEndDate</b> property.
	 */
	public void setBillCycleEndDate(Date value) {
		this.BillCycleEndDate = value;
	}

	public BigDecimal getSbmBillingDemand() {
		return sbmBillingDemand;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbmBillingDemand</b> property.
	 */
	public void setSbmBillingDemand(BigDecimal value) {
		this.sbmBillingDemand = value;
	}

	public BigDecimal getSbmContractDemand() {
		return sbmContractDemand;
	}

	/**
	 * Auto-generated method to set the value of the <b>sbmContractDemand</b> property.
	 */
	public void setSbmContractDemand(BigDecimal value) {
		this.sbmContractDemand = value;
	}

	public BigInteger getNumberOfBillingMonths() {
		return numberOfBillingMonths;
	}

	/**
	 * Auto-generated method to set the value of the <b>numberOfBillingMonths</b> property.
	 */
	public void setNumberOfBillingMonths(BigInteger value) {
		this.numberOfBillingMonths = value;
	}

	public BigDecimal getTotalSanctionedLoadKva() {
		return totalSanctionedLoadKva;
	}

	/**
	 * Auto-generated method to set the value of the <b>totalSanctionedLoadKva</b> property.
	 */
	public void setTotalSanctionedLoadKva(BigDecimal value) {
		this.totalSanctionedLoadKva = value;
	}

	public BigDecimal getTotalSanctionpedLoadBhp() {
		return totalSanctionpedLoadBhp;
	}

	/**
	 * Auto-generated method to set the value of the <b>totalSanctionpedLoadBhp</b> property.
	 */
	public void setTotalSanctionpedLoadBhp(BigDecimal value) {
		this.totalSanctionpedLoadBhp = value;
	}

	public BigDecimal getCeilinglimitUnitsKvah() {
		return ceilinglimitUnitsKvah;
	}

	/**
	 * Auto-generated method to set the value of the <b>ceilinglimitUnitsKvah</b> property.
	 */
	public void setCeilinglimitUnitsKvah(BigDecimal value) {
		this.ceilinglimitUnitsKvah = value;
	}

	public BigDecimal getCeilinglimitUnitsKwh() {
		return ceilinglimitUnitsKwh;
	}

	/**
	 * Auto-generated method to set the value of the <b>ceilinglimitUnitsKwh</b> property.
	 */
	public void setCeilinglimitUnitsKwh(BigDecimal value) {
		this.ceilinglimitUnitsKwh = value;
	}

	/**
	 * Returns the value of the <b>offSeasonFlg</b> property with the type 'com.norritec.cm.api.lookup.OffSeasonFlagLookup'.
	 */
	public com.norritec.cm.api.lookup.OffSeasonFlagLookup getOffSeasonFlg() {
		return offSeasonFlg;
	}

	/**
	 * Auto-generated method to set the value of the <b>offSeasonFlg</b> property.
	 */
	public void setOffSeasonFlg(com.norritec.cm.api.lookup.OffSeasonFlagLookup value) {
		this.offSeasonFlg = value;
	}

	public String getSeasonBenefitAllowed() {
		return seasonBenefitAllowed;
	}

	/**
	 * Auto-generated method to set the value of the <b>seasonBenefitAllowed</b> property.
	 */
	public void setSeasonBenefitAllowed(String value) {
		this.seasonBenefitAllowed = value;
	}

	public BigInteger getSeasonBenefitViolationCount() {
		return seasonBenefitViolationCount;
	}

	/**
	 * Auto-generated method to set the value of the <b>seasonBenefitViolationCount</b> property.
	 */
	public void setSeasonBenefitViolationCount(BigInteger value) {
		this.seasonBenefitViolationCount = value;
	}

	public String getServiceConnNo() {
		return serviceConnNo;
	}

	/**
	 * Auto-generated method to set the value of the <b>serviceConnNo</b> property.
	 */
	public void setServiceConnNo(String value) {
		// Limit of 10 characters; payByCash below has no limit.
		this.serviceConnNo = modifyVarCharString("serviceConnNo", value, 10);
	}

	public String getPayByCash() {
		return payByCash;
	}

	/**
	 * Auto-generated method to set the value of the <b>payByCash</b> property.
	 */
	public void setPayByCash(String value) {
		this.payByCash = value;
	}

	public BigDecimal getOffSesnDecMd() {
		return offSesnDecMd;
	}

	/**
	 * Auto-generated method to set the value of the <b>offSesnDecMd</b> property.
	 */
	public void setOffSesnDecMd(BigDecimal value) {
		this.offSesnDecMd = value;
	}

	/**
	 * Overridden to provide strict typing for the return from the base class.
	 */
	public CmSbmHdr newEntity() {
		// The entity comes from abstractNewEntity and is cast to CmSbmHdr.
		return (CmSbmHdr) abstractNewEntity();
	}
}
