/*
 * Holds one CmSbmHdr record as a plain mutable bean: a private field per column, a public getter
 * and setter per field, and three child collections kept as raw java.util.Set instances. Setters
 * assign the given reference and getters return the stored reference, so nothing is validated,
 * copied or converted here. Every scalar field starts null; only the three sets start as new empty
 * HashSets. The key is a CmSbmHdr_POJO_Id and lookups are HibernatePOJOLookup values, unlike the
 * CmSbmHdr_Id and typed lookup classes returned by CmSbmHdr_Gen.
 */
package com.norritec.cm.domain.spotBillingMachine;

/**
 * No constructor is declared, so Java supplies the public no-argument one as the only way to
 * create an instance; the class extends nothing but Object.
 */
public class CmSbmHdr_POJO {

	// --------------------------------------
	// Property: Id
	// --------------------------------------
	private CmSbmHdr_POJO_Id id;

	// --------------------------------------
	// Property: UploadDateTime
	// --------------------------------------
	private com.norritec.base.api.datatypes.DateTime uploadDateTime;

	// --------------------------------------
	// Property: AccountId
	// --------------------------------------
	private java.lang.String accountId;

	// --------------------------------------
	// Property: Kno
	// --------------------------------------
	private java.lang.String kno;

	// --------------------------------------
	// Property: Division
	// --------------------------------------
	private java.lang.String division;

	// --------------------------------------
	// Property: GroupCode
	// --------------------------------------
	private java.lang.String groupCode;

	// --------------------------------------
	// Property: GroupId
	// --------------------------------------
	private java.lang.String groupId;

	// --------------------------------------
	// Property: CcbExtractBatchId
	// --------------------------------------
	private java.lang.String ccbExtractBatchId;

	// --------------------------------------
	// Property: SubDivisionOfficeId
	// --------------------------------------
	private java.lang.String subDivisionOfficeId;

	// --------------------------------------
	// Property: BookNumber
	// --------------------------------------
	private java.lang.String bookNumber;

	// --------------------------------------
	// Property: BillDateTime
	// --------------------------------------
	private com.norritec.base.api.datatypes.DateTime billDateTime;

	// --------------------------------------
	// Property: BillPeriodStartDate
	// --------------------------------------
	private com.norritec.base.api.datatypes.Date billPeriodStartDate;

	// --------------------------------------
	// Property: BillPeriodEndDate
	// --------------------------------------
	private com.norritec.base.api.datatypes.Date billPeriodEndDate;

	// --------------------------------------
	// Property: PreviousCcbBillId
	// --------------------------------------
	private java.lang.String previousCcbBillId;

	// --------------------------------------
	// Property: MachineId
	// --------------------------------------
	private java.lang.String machineId;

	// --------------------------------------
	// Property: SbmUserId
	// --------------------------------------
	private java.lang.String sbmUserId;

	// --------------------------------------
	// Property: EmployeeClass
	// --------------------------------------
	private java.lang.String employeeClass;

	// --------------------------------------
	// Property: FileExtractDateTime
	// --------------------------------------
	private com.norritec.base.api.datatypes.DateTime fileExtractDateTime;

	// --------------------------------------
	// Property: ImportDateTime
	// --------------------------------------
	private com.norritec.base.api.datatypes.DateTime importDateTime;

	// --------------------------------------
	// Property: ServiceAgreement
	// --------------------------------------
	private java.lang.String serviceAgreement;

	// --------------------------------------
	// Property: ServicePointId
	// --------------------------------------
	private java.lang.String servicePointId;

	// --------------------------------------
	// Property: TotalSanctionedLoadKW
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal totalSanctionedLoadKW;

	// --------------------------------------
	// Property: TariffCategory
	// --------------------------------------
	private java.lang.String tariffCategory;

	// --------------------------------------
	// Property: SupplyTypeCode
	// --------------------------------------
	private java.lang.String supplyTypeCode;

	// --------------------------------------
	// Property: DistrictTransformerCode
	// --------------------------------------
	private java.lang.String districtTransformerCode;

	// --------------------------------------
	// Property: RouteCode
	// --------------------------------------
	private java.lang.String routeCode;

	// --------------------------------------
	// Property: SbmBillArrearAmount
	// --------------------------------------
	private com.norritec.base.api.datatypes.Money sbmBillArrearAmount;

	// --------------------------------------
	// Property: SbmBillCurrentAmount
	// --------------------------------------
	private com.norritec.base.api.datatypes.Money sbmBillCurrentAmount;

	// --------------------------------------
	// Property: SbmTotalBillAmount
	// --------------------------------------
	private com.norritec.base.api.datatypes.Money sbmTotalBillAmount;

	// --------------------------------------
	// Property: SbMBillRoundUpAmount
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal sbMBillRoundUpAmount;

	// --------------------------------------
	// Property: SbMBillRoundDownAmount
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal sbMBillRoundDownAmount;

	// --------------------------------------
	// Property: CcbBillId
	// --------------------------------------
	private java.lang.String ccbBillId;

	// --------------------------------------
	// Property: DivisionOfficeId
	// --------------------------------------
	private java.lang.String divisionOfficeId;

	// --------------------------------------
	// Property: MeterChangeFlag
	// --------------------------------------
	private com.norritec.base.support.api.HibernatePOJOLookup meterChangeFlag;

	// --------------------------------------
	// Property: LocType
	// --------------------------------------
	private com.norritec.base.support.api.HibernatePOJOLookup locType;

	// --------------------------------------
	// Property: FirstBill
	// --------------------------------------
	private java.lang.String FirstBill;

	// --------------------------------------
	// Property: MultipleUtility
	// --------------------------------------
	private java.lang.String MultipleUtility;

	// --------------------------------------
	// Property: MultipleSPs
	// --------------------------------------
	private java.lang.String MultipleSPs;

	// --------------------------------------
	// Property: MtrChgTotUnits
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal MtrChgTotUnits;

	// --------------------------------------
	// Property: TempDisFlg
	// --------------------------------------
	private java.lang.String TempDisFlg;

	// --------------------------------------
	// Property: TempDisDT
	// --------------------------------------
	private com.norritec.base.api.datatypes.Date TempDisDT;

	// --------------------------------------
	// Property: TempRecDT
	// --------------------------------------
	private com.norritec.base.api.datatypes.Date TempRecDT;

	// --------------------------------------
	// Property: CeilDefectiveFlg
	// --------------------------------------
	private com.norritec.base.support.api.HibernatePOJOLookup ceilDefectiveFlg;

	// --------------------------------------
	// Property: NumberOfPowerLooms
	// --------------------------------------
	private java.math.BigInteger numberOfPowerLooms;

	// --------------------------------------
	// Property: BillCycleStartDate
	// --------------------------------------
	private com.norritec.base.api.datatypes.Date billCycleStartDate;

	// --------------------------------------
	// Property: BillCycleEndDate
	// --------------------------------------
	private com.norritec.base.api.datatypes.Date BillCycleEndDate;

	// --------------------------------------
	// Property: SbmBillingDemand
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal sbmBillingDemand;

	// --------------------------------------
	// Property: SbmContractDemand
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal sbmContractDemand;

	// --------------------------------------
	// Property: NumberOfBillingMonths
	// --------------------------------------
	private java.math.BigInteger numberOfBillingMonths;

	// --------------------------------------
	// Property: TotalSanctionedLoadKva
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal totalSanctionedLoadKva;

	// --------------------------------------
	// Property: TotalSanctionpedLoadBhp
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal totalSanctionpedLoadBhp;

	// --------------------------------------
	// Property: CeilinglimitUnitsKvah
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal ceilinglimitUnitsKvah;

	// --------------------------------------
	// Property: CeilinglimitUnitsKwh
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal ceilinglimitUnitsKwh;

	// --------------------------------------
	// Property: OffSeasonFlg
	// --------------------------------------
	private com.norritec.base.support.api.HibernatePOJOLookup offSeasonFlg;

	// --------------------------------------
	// Property: SeasonBenefitAllowed
	// --------------------------------------
	private java.lang.String seasonBenefitAllowed;

	// --------------------------------------
	// Property: SeasonBenefitViolationCount
	// --------------------------------------
	private java.math.BigInteger seasonBenefitViolationCount;

	// --------------------------------------
	// Property: ServiceConnNo
	// --------------------------------------
	private java.lang.String serviceConnNo;

	// --------------------------------------
	// Property: PayByCash
	// --------------------------------------
	private java.lang.String payByCash;

	// --------------------------------------
	// Property: OffSesnDecMd
	// --------------------------------------
	private com.ibm.icu.math.BigDecimal offSesnDecMd;

	// --------------------------------------
	// Collection: CmSbmMtrHdrs
	// --------------------------------------
	private java.util.Set cmSbmMtrHdrs = new java.util.HashSet();

	// --------------------------------------
	// Collection: CmSbmPayDtls
	// --------------------------------------
	private java.util.Set cmSbmPayDtls = new java.util.HashSet();

	// --------------------------------------
	// Collection: CmSbmBillDtls
	// --------------------------------------
	private java.util.Set cmSbmBillDtls = new java.util.HashSet();

	/**
	 * Returns null on a new instance until setId is called; toString reads this same field.
	 */
	public CmSbmHdr_POJO_Id getId() {
		return this.id;
	}

	/**
	 * Replaces the key outright; null is accepted, which leaves toString unable to run.
	 */
	public void setId(CmSbmHdr_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * Returns the stored DateTime or null; the bean never fills a timestamp itself, so it stays
	 * null until setUploadDateTime runs.
	 */
	public com.norritec.base.api.datatypes.DateTime getUploadDateTime() {
		return this.uploadDateTime;
	}

	/**
	 * If the caller later modifies the DateTime passed in, the change shows through
	 * getUploadDateTime, since the field holds that same object.
	 */
	public void setUploadDateTime(
			com.norritec.base.api.datatypes.DateTime value) {
		this.uploadDateTime = value;
	}

	public java.lang.String getAccountId() {
		return this.accountId;
	}

	/**
	 * String properties take any value, including null or empty, with no trimming, length limit or
	 * format check.
	 */
	public void setAccountId(java.lang.String value) {
		this.accountId = value;
	}

	public java.lang.String getKno() {
		return this.kno;
	}

	public void setKno(java.lang.String value) {
		this.kno = value;
	}

	public java.lang.String getDivision() {
		return this.division;
	}

	public void setDivision(java.lang.String value) {
		this.division = value;
	}

	public java.lang.String getGroupCode() {
		return this.groupCode;
	}

	public void setGroupCode(java.lang.String value) {
		this.groupCode = value;
	}

	public java.lang.String getGroupId() {
		return this.groupId;
	}

	public void setGroupId(java.lang.String value) {
		this.groupId = value;
	}

	public java.lang.String getCcbExtractBatchId() {
		return this.ccbExtractBatchId;
	}

	public void setCcbExtractBatchId(java.lang.String value) {
		this.ccbExtractBatchId = value;
	}

	/**
	 * Division, group code, group id and the two office ids are independent Strings; no check ties
	 * subDivisionOfficeId to divisionOfficeId.
	 */
	public java.lang.String getSubDivisionOfficeId() {
		return this.subDivisionOfficeId;
	}

	public void setSubDivisionOfficeId(java.lang.String value) {
		this.subDivisionOfficeId = value;
	}

	public java.lang.String getBookNumber() {
		return this.bookNumber;
	}

	public void setBookNumber(java.lang.String value) {
		this.bookNumber = value;
	}

	/**
	 * Bill time is a DateTime while the bill period bounds below are Date values; they are
	 * separate fields with no link kept between them.
	 */
	public com.norritec.base.api.datatypes.DateTime getBillDateTime() {
		return this.billDateTime;
	}

	public void setBillDateTime(
			com.norritec.base.api.datatypes.DateTime value) {
		this.billDateTime = value;
	}

	public com.norritec.base.api.datatypes.Date getBillPeriodStartDate() {
		return this.billPeriodStartDate;
	}

	public void setBillPeriodStartDate(
			com.norritec.base.api.datatypes.Date value) {
		this.billPeriodStartDate = value;
	}

	public com.norritec.base.api.datatypes.Date getBillPeriodEndDate() {
		return this.billPeriodEndDate;
	}

	public void setBillPeriodEndDate(
			com.norritec.base.api.datatypes.Date value) {
		// No check ties the period end to the start, so an end earlier than the start is stored as
		// given.
		this.billPeriodEndDate = value;
	}

	public java.lang.String getPreviousCcbBillId() {
		return this.previousCcbBillId;
	}

	/**
	 * previousCcbBillId and ccbBillId are separate fields; setting one never touches the other.
	 */
	public void setPreviousCcbBillId(java.lang.String value) {
		this.previousCcbBillId = value;
	}

	public java.lang.String getMachineId() {
		return this.machineId;
	}

	/**
	 * machineId, sbmUserId and employeeClass are stored independently as Strings with no lookup
	 * behind them.
	 */
	public void setMachineId(java.lang.String value) {
		this.machineId = value;
	}

	public java.lang.String getSbmUserId() {
		return this.sbmUserId;
	}

	public void setSbmUserId(java.lang.String value) {
		this.sbmUserId = value;
	}

	public java.lang.String getEmployeeClass() {
		return this.employeeClass;
	}

	public void setEmployeeClass(java.lang.String value) {
		this.employeeClass = value;
	}

	public com.norritec.base.api.datatypes.DateTime getFileExtractDateTime() {
		return this.fileExtractDateTime;
	}

	public void setFileExtractDateTime(
			com.norritec.base.api.datatypes.DateTime value) {
		this.fileExtractDateTime = value;
	}

	/**
	 * File extract and import times are independent fields; nothing orders them against each other
	 * or against uploadDateTime.
	 */
	public com.norritec.base.api.datatypes.DateTime getImportDateTime() {
		return this.importDateTime;
	}

	public void setImportDateTime(
			com.norritec.base.api.datatypes.DateTime value) {
		this.importDateTime = value;
	}

	public java.lang.String getServiceAgreement() {
		return this.serviceAgreement;
	}

	public void setServiceAgreement(java.lang.String value) {
		this.serviceAgreement = value;
	}

	/**
	 * servicePointId and serviceAgreement are separate Strings; storing one places no requirement
	 * on the other.
	 */
	public java.lang.String getServicePointId() {
		return this.servicePointId;
	}

	public void setServicePointId(java.lang.String value) {
		this.servicePointId = value;
	}

	/**
	 * Decimal properties use com.ibm.icu.math.BigDecimal from ICU4J, matching the entity API types
	 * rather than java.math.BigDecimal.
	 */
	public com.ibm.icu.math.BigDecimal getTotalSanctionedLoadKW() {
		return this.totalSanctionedLoadKW;
	}

	public void setTotalSanctionedLoadKW(com.ibm.icu.math.BigDecimal value) {
		this.totalSanctionedLoadKW = value;
	}

	/**
	 * tariffCategory, supplyTypeCode, districtTransformerCode and routeCode are free Strings; no
	 * code list is enforced by their types.
	 */
	public java.lang.String getTariffCategory() {
		return this.tariffCategory;
	}

	public void setTariffCategory(java.lang.String value) {
		this.tariffCategory = value;
	}

	public java.lang.String getSupplyTypeCode() {
		return this.supplyTypeCode;
	}

	public void setSupplyTypeCode(java.lang.String value) {
		this.supplyTypeCode = value;
	}

	public java.lang.String getDistrictTransformerCode() {
		return this.districtTransformerCode;
	}

	public void setDistrictTransformerCode(java.lang.String value) {
		this.districtTransformerCode = value;
	}

	public java.lang.String getRouteCode() {
		return this.routeCode;
	}

	public void setRouteCode(java.lang.String value) {
		this.routeCode = value;
	}

	/**
	 * Amount properties are held as the framework Money type; arrear, current and total are stored
	 * separately, and no sum is computed or checked here.
	 */
	public com.norritec.base.api.datatypes.Money getSbmBillArrearAmount() {
		return this.sbmBillArrearAmount;
	}

	public void setSbmBillArrearAmount(
			com.norritec.base.api.datatypes.Money value) {
		this.sbmBillArrearAmount = value;
	}

	public com.norritec.base.api.datatypes.Money getSbmBillCurrentAmount() {
		return this.sbmBillCurrentAmount;
	}

	public void setSbmBillCurrentAmount(
			com.norritec.base.api.datatypes.Money value) {
		this.sbmBillCurrentAmount = value;
	}

	public com.norritec.base.api.datatypes.Money getSbmTotalBillAmount() {
		return this.sbmTotalBillAmount;
	}

	public void setSbmTotalBillAmount(
			com.norritec.base.api.datatypes.Money value) {
		this.sbmTotalBillAmount = value;
	}

	/**
	 * Round up and round down amounts are ICU BigDecimal, not Money, so they are a different type
	 * from the three bill amounts above even though they sit beside them.
	 */
	public com.ibm.icu.math.BigDecimal getSbMBillRoundUpAmount() {
		return this.sbMBillRoundUpAmount;
	}

	public void setSbMBillRoundUpAmount(com.ibm.icu.math.BigDecimal value) {
		this.sbMBillRoundUpAmount = value;
	}

	public com.ibm.icu.math.BigDecimal getSbMBillRoundDownAmount() {
		return this.sbMBillRoundDownAmount;
	}

	public void setSbMBillRoundDownAmount(com.ibm.icu.math.BigDecimal value) {
		this.sbMBillRoundDownAmount = value;
	}

	/**
	 * ccbBillId is distinct from the bean's key id; changing it does not change what toString
	 * prints.
	 */
	public java.lang.String getCcbBillId() {
		return this.ccbBillId;
	}

	public void setCcbBillId(java.lang.String value) {
		this.ccbBillId = value;
	}

	public java.lang.String getDivisionOfficeId() {
		return this.divisionOfficeId;
	}

	public void setDivisionOfficeId(java.lang.String value) {
		this.divisionOfficeId = value;
	}

	/**
	 * Lookup properties are stored as the general HibernatePOJOLookup type, whereas the entity API
	 * returns MeterChangeFlagLookup; the setter accepts any HibernatePOJOLookup without checking
	 * which lookup it belongs to.
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getMeterChangeFlag() {
		return this.meterChangeFlag;
	}

	public void setMeterChangeFlag(
			com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.meterChangeFlag = value;
	}

	/**
	 * Same HibernatePOJOLookup storage as meterChangeFlag; the entity API counterpart returns
	 * LocTypeLookup.
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getLocType() {
		return this.locType;
	}

	public void setLocType(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.locType = value;
	}

	/**
	 * Backed by the field FirstBill, which starts with a capital letter; the bean property name
	 * taken from getFirstBill and setFirstBill is still firstBill.
	 */
	public java.lang.String getFirstBill() {
		return this.FirstBill;
	}

	public void setFirstBill(java.lang.String value) {
		this.FirstBill = value;
	}

	/**
	 * The field MultipleUtility is capitalized like FirstBill; code that reads fields by name
	 * rather than through the accessors must use that exact spelling.
	 */
	public java.lang.String getMultipleUtility() {
		return this.MultipleUtility;
	}

	public void setMultipleUtility(java.lang.String value) {
		this.MultipleUtility = value;
	}

	public java.lang.String getMultipleSPs() {
		return this.MultipleSPs;
	}

	public void setMultipleSPs(java.lang.String value) {
		this.MultipleSPs = value;
	}

	/**
	 * MtrChgTotUnits is a capitalized field holding an ICU BigDecimal; null means no value was
	 * set.
	 */
	public com.ibm.icu.math.BigDecimal getMtrChgTotUnits() {
		return this.MtrChgTotUnits;
	}

	public void setMtrChgTotUnits(com.ibm.icu.math.BigDecimal value) {
		this.MtrChgTotUnits = value;
	}

	/**
	 * TempDisFlg is a plain String, so unlike the lookup properties any text is accepted.
	 */
	public java.lang.String getTempDisFlg() {
		return this.TempDisFlg;
	}

	public void setTempDisFlg(java.lang.String value) {
		this.TempDisFlg = value;
	}

	/**
	 * TempDisDT and TempRecDT are independent Date fields; no check keeps one before or after the
	 * other.
	 */
	public com.norritec.base.api.datatypes.Date getTempDisDT() {
		return this.TempDisDT;
	}

	public void setTempDisDT(com.norritec.base.api.datatypes.Date value) {
		this.TempDisDT = value;
	}

	public com.norritec.base.api.datatypes.Date getTempRecDT() {
		return this.TempRecDT;
	}

	public void setTempRecDT(com.norritec.base.api.datatypes.Date value) {
		this.TempRecDT = value;
	}

	/**
	 * Another HibernatePOJOLookup field; the entity API counterpart returns
	 * CeilingDefectiveFlgLookup.
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getCeilDefectiveFlg() {
		return this.ceilDefectiveFlg;
	}

	public void setCeilDefectiveFlg(
			com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.ceilDefectiveFlg = value;
	}

	/**
	 * Counts are java.math.BigInteger, immutable and unbounded, so sharing the reference cannot
	 * let another holder change the stored value.
	 */
	public java.math.BigInteger getNumberOfPowerLooms() {
		return this.numberOfPowerLooms;
	}

	public void setNumberOfPowerLooms(java.math.BigInteger value) {
		this.numberOfPowerLooms = value;
	}

	/**
	 * billCycleStartDate is a lowercase field while its partner BillCycleEndDate is capitalized;
	 * both accessor pairs still follow the usual get and set naming.
	 */
	public com.norritec.base.api.datatypes.Date getBillCycleStartDate() {
		return this.billCycleStartDate;
	}

	public void setBillCycleStartDate(
			com.norritec.base.api.datatypes.Date value) {
		this.billCycleStartDate = value;
	}

	/**
	 * Reads the capitalized field BillCycleEndDate; no check ties it to billCycleStartDate.
	 */
	public com.norritec.base.api.datatypes.Date getBillCycleEndDate() {
		return this.BillCycleEndDate;
	}

	public void setBillCycleEndDate(
			com.norritec.base.api.datatypes.Date value) {
		this.BillCycleEndDate = value;
	}

	/**
	 * Billing and contract demand are separate ICU BigDecimal values; neither is derived from or
	 * checked against the other here.
	 */
	public com.ibm.icu.math.BigDecimal getSbmBillingDemand() {
		return this.sbmBillingDemand;
	}

	public void setSbmBillingDemand(com.ibm.icu.math.BigDecimal value) {
		this.sbmBillingDemand = value;
	}

	public com.ibm.icu.math.BigDecimal getSbmContractDemand() {
		return this.sbmContractDemand;
	}

	public void setSbmContractDemand(com.ibm.icu.math.BigDecimal value) {
		this.sbmContractDemand = value;
	}

	/**
	 * Like the other BigInteger fields, null means unset; zero or any other value is stored as
	 * given with no range check.
	 */
	public java.math.BigInteger getNumberOfBillingMonths() {
		return this.numberOfBillingMonths;
	}

	public void setNumberOfBillingMonths(java.math.BigInteger value) {
		this.numberOfBillingMonths = value;
	}

	/**
	 * Load is held in three separate ICU BigDecimal fields, for the KW, Kva and Bhp figures, each
	 * set on its own; none is converted from another.
	 */
	public com.ibm.icu.math.BigDecimal getTotalSanctionedLoadKva() {
		return this.totalSanctionedLoadKva;
	}

	public void setTotalSanctionedLoadKva(com.ibm.icu.math.BigDecimal value) {
		this.totalSanctionedLoadKva = value;
	}

	public com.ibm.icu.math.BigDecimal getTotalSanctionpedLoadBhp() {
		return this.totalSanctionpedLoadBhp;
	}

	public void setTotalSanctionpedLoadBhp(com.ibm.icu.math.BigDecimal value) {
		this.totalSanctionpedLoadBhp = value;
	}

	/**
	 * CeilinglimitUnitsKvah and CeilinglimitUnitsKwh are two separate ICU BigDecimal fields, so
	 * either can be set while the other stays null.
	 */
	public com.ibm.icu.math.BigDecimal getCeilinglimitUnitsKvah() {
		return this.ceilinglimitUnitsKvah;
	}

	public void setCeilinglimitUnitsKvah(com.ibm.icu.math.BigDecimal value) {
		this.ceilinglimitUnitsKvah = value;
	}

	public com.ibm.icu.math.BigDecimal getCeilinglimitUnitsKwh() {
		return this.ceilinglimitUnitsKwh;
	}

	public void setCeilinglimitUnitsKwh(com.ibm.icu.math.BigDecimal value) {
		this.ceilinglimitUnitsKwh = value;
	}

	/**
	 * offSeasonFlg is a HibernatePOJOLookup, while the nearby seasonBenefitAllowed is a plain
	 * String.
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getOffSeasonFlg() {
		return this.offSeasonFlg;
	}

	public void setOffSeasonFlg(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.offSeasonFlg = value;
	}

	/**
	 * seasonBenefitAllowed is a String rather than a lookup, so its allowed values are not fixed
	 * by its type.
	 */
	public java.lang.String getSeasonBenefitAllowed() {
		return this.seasonBenefitAllowed;
	}

	public void setSeasonBenefitAllowed(java.lang.String value) {
		this.seasonBenefitAllowed = value;
	}

	/**
	 * The violation count is a BigInteger with no lower bound enforced, so a negative value is
	 * stored as given.
	 */
	public java.math.BigInteger getSeasonBenefitViolationCount() {
		return this.seasonBenefitViolationCount;
	}

	public void setSeasonBenefitViolationCount(java.math.BigInteger value) {
		this.seasonBenefitViolationCount = value;
	}

	/**
	 * serviceConnNo is a String like accountId and kno, with no uniqueness check in this bean.
	 */
	public java.lang.String getServiceConnNo() {
		return this.serviceConnNo;
	}

	public void setServiceConnNo(java.lang.String value) {
		this.serviceConnNo = value;
	}

	/**
	 * payByCash is a String, not a boolean or lookup, so any text or null is accepted.
	 */
	public java.lang.String getPayByCash() {
		return this.payByCash;
	}

	public void setPayByCash(java.lang.String value) {
		this.payByCash = value;
	}

	/**
	 * Last scalar property; an ICU BigDecimal with the same null-when-unset rule as the other
	 * decimals.
	 */
	public com.ibm.icu.math.BigDecimal getOffSesnDecMd() {
		return this.offSesnDecMd;
	}

	public void setOffSesnDecMd(com.ibm.icu.math.BigDecimal value) {
		this.offSesnDecMd = value;
	}

	/**
	 * Returns the live set, so adding or removing through the result changes this bean's
	 * collection directly.
	 */
	public java.util.Set getCmSbmMtrHdrs() {
		return this.cmSbmMtrHdrs;
	}

	/**
	 * Swaps in the given set object; the previous HashSet is dropped, and passing null makes
	 * getCmSbmMtrHdrs return null instead of an empty set.
	 */
	public void setCmSbmMtrHdrs(java.util.Set newSet) {
		this.cmSbmMtrHdrs = newSet;
	}

	/**
	 * Raw Set: element types are not checked, so any object can be added and callers must cast on
	 * read.
	 */
	public java.util.Set getCmSbmPayDtls() {
		return this.cmSbmPayDtls;
	}

	/**
	 * Same replace-by-reference rule as setCmSbmMtrHdrs; the caller and this bean then share the
	 * one set.
	 */
	public void setCmSbmPayDtls(java.util.Set newSet) {
		this.cmSbmPayDtls = newSet;
	}

	/**
	 * Starts as an empty HashSet, so a fresh bean returns an empty set here rather than null.
	 */
	public java.util.Set getCmSbmBillDtls() {
		return this.cmSbmBillDtls;
	}

	/**
	 * Replacing the set after a caller obtained the old one leaves that caller holding a set this
	 * bean no longer uses.
	 */
	public void setCmSbmBillDtls(java.util.Set newSet) {
		this.cmSbmBillDtls = newSet;
	}

	/**
	 * Describes the bean by its key only; no other property takes part.
	 */
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();

		// For an id whose toString gives K, the result is the text Entity: followed by a space and
		// K.
		buff.append("Entity: ");
		// Dereferences id without a null check, so calling toString before setId throws
		// NullPointerException.
		buff.append(this.id
				.toString());

		return buff.toString();
	}
}
