/*
 * Checks the rows of an SBM data file against CCB records and writes a line for each row that
 * fails. The caller passes each row to validateSbmData with its sequence number. Row 0 only stores
 * the book number, machine id and CIS division in fields, which later rows are checked against, so
 * it must come first. Each later row is parsed into fields and run through every check. Each
 * failed check adds a variance code to errDescr, and a failed row is written through the writer
 * given to setBufferedWriter. getErrorStatus reports whether any row failed, and
 * finalizeFileValidation closes the output and saves changes.
 */
package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The component keeps its state in instance fields across calls, so one instance should process a
 * whole file in row order: header values from row 0 and the sticky error flag carry over from one
 * row to the next.
 */
public class CmSbmGenericBusinessComp_Impl extends GenericBusinessComponent implements CmSbmGenericBusinessComp {

	private static final Logger logger = LoggerFactory.getLogger(CmSbmGenericBusinessComp_Impl.class);

	/**
	 * Result for the row being validated; it is reset to true at the start of each validateSbmData
	 * call and set false by every failed check.
	 */
	public Boolean dataValidationPass = true;

	/**
	 * File-level result: updateErrorRow sets it false on the first failed row, and nothing in this
	 * class sets it back to true.
	 */
	public Boolean finalDataValidationPass = true;

	Account account;

	Account_Id account_Id;

	Bill_Id bill_Id;

	ServiceAgreement serviceAgreement;

	ServiceAgreement_Id serviceAgreement_Id;

	ServiceAgreementServicePoint serviceAgreementServicePoint;

	ServicePoint servicePoint;

	ServicePoint_Id servicePoint_Id;

	Premise premise;

	PremiseCharacteristic premiseCharacteristic;

	CisDivision cisDivision;

	String division;

	String subDivision;

	MeterRead_Id meterRead_Id;

	MeterReaderRemark_Id meterReaderRemark_Id;

	DateTime billCompletionDTTM;

	UnitOfMeasure_Id unitOfMeasure_Id;

	MeterRead_Id currentMeterRead_Id;

	MeterRead_Id previousMeterRead_Id;

	MeterRead_Id ccbLastMeterRead_Id;

	RegisterRead registerRead;

	RegisterRead_Id registerRead_Id;

	Register_Id register_Id;

	MeterConfiguration_Id meterConfiguration_Id;

	/**
	 * Sequence numbers read from the CCB registers of the meter, kept per unit of measure for
	 * comparison with the sequence columns of the row.
	 */
	java.math.BigInteger registerKVASeqNo;

	java.math.BigInteger registerKWHSeqNo;

	java.math.BigInteger registerKVAHSeqNo;

	java.math.BigInteger registerPFSeqNo;

	BigDecimal PreRegisterKVAReading;

	BigDecimal PreRegisterKWHReading;

	BigDecimal PreRegisterKVAHReading;

	BigDecimal PreRegisterPFReading;

	String cmSbmAccount_Id;

	String cmSbmServiceAgreement_Id;

	String cmSbmCisDivision;

	String cmSbmServicePoint_Id;

	String cmSbmDivision;

	String cmSbmSubDivision;

	String cmSbmTariffCategory;

	String cmSbmSupplyTypeCode;

	String cmSbmBookNumber;

	String cmSbmPreBill_Id;

	int cmSbmTotalSanctionLoad;

	String cmSbmMachine_Id;

	String cmSbmMeterStatus;

	String cmSbmBilled_UOM;

	DateTime cmSbmReadDTTM;

	String cmSbmUOM;

	String cmSbmCurrentMeterRead_Id;

	BigDecimal cmSbmPreviousMeterRead;

	String cmSbmMeterBadgeNumber = "";

	/**
	 * Register readings from the row, parsed as int: previous values come from columns 62 to 65
	 * and current values from columns 7 to 10.
	 */
	int cmSbmPreviousKWHReading;
	
	int cmSbmPreviousKVAReading;
	
	int cmSbmPreviousKVAHReading;
	
	int cmSbmPreviousPFReading;
	
	int cmSbmCurrentKWHReading;
	
	int cmSbmCurrentKVAReading;
	
	int cmSbmCurrentKVAHReading;
	
	int cmSbmCurrentPFReading;
	
	/**
	 * Readings of the latest CCB meter read, one per unit of measure; they are not reset between
	 * rows, so a unit missing from one read keeps the value from an earlier row, or 0 before any.
	 */
	int ccbLastKWHReading;
	
	int ccbLastKVAReading;
	
	int ccbLastKVAHReading;
	
	int ccbLastPFReading;	

	/**
	 * Register sequence numbers from the row, kept as trimmed text and compared as text with the
	 * CCB register sequence.
	 */
	String cmSbmKWHSequence;

	String cmSbmKVASequence;
	
	String cmSbmKVAHSequence;
	
	String cmSbmPFSequence;

	String errorLog = null;

	String varianceId = null;

	FileWriter fstream = null;

	BufferedWriter bufferedWriter = null;
	
	/**
	 * Variance codes of the current row, each followed by a space; for example, failing 1001 and
	 * 1011 gives "1001 1011 ".
	 */
	String errDescr = "";

	String acctNo = "";

	String mtrBdgNo = "";

	String bookNo = "";

	String subDiv = "";

	/**
	 * Reports the file-level flag, which is false once any row has gone through updateErrorRow.
	 */
	@Override
	public Boolean getErrorStatus() {
		return finalDataValidationPass;
	}

	/**
	 * Row 0 only stores header values and runs no checks. Other rows are parsed and then checked
	 * in full without stopping at the first failure, so one row can gather many codes before it is
	 * written once at the end.
	 */
	@Override
	public void validateSbmData(ArrayList dataList, int rowSeq) {

		System.out.println("Error Descriptions");
		// Both are cleared so that codes and the failure flag of the previous row do not carry
		// into this one.
		errDescr = "";
		dataValidationPass = true;

		// Only header values are stored here, and no check or error line is produced for row 0.
		if (rowSeq == 0) {

			// The first row carries the book number, machine id and CIS division
			cmSbmBookNumber = String.valueOf(dataList.get(121)).trim();
			cmSbmMachine_Id = String.valueOf(dataList.get(6)).trim();
			cmSbmCisDivision = String.valueOf(dataList.get(0)).trim();

		} else {

			// Any parse failure, such as a short row, a non-integer reading or a date not in
			// day-month-year form, marks the row failed and writes it with no codes, then returns
			// before any check. Fields assigned before the failing column hold this row's values;
			// the rest still hold the previous row's.
			try {
				cmSbmAccount_Id = String.valueOf(dataList.get(41)).trim();
				cmSbmServiceAgreement_Id = String.valueOf(dataList.get(44)).trim();
				cmSbmServicePoint_Id = String.valueOf(dataList.get(45)).trim();
				cmSbmDivision = String.valueOf(dataList.get(49)).trim();
				cmSbmSubDivision = String.valueOf(dataList.get(50)).trim();
				cmSbmTariffCategory = String.valueOf(dataList.get(47)).trim();
				cmSbmSupplyTypeCode = String.valueOf(dataList.get(48)).trim();
				cmSbmPreBill_Id = String.valueOf(dataList.get(61)).trim();
				cmSbmMeterBadgeNumber = String.valueOf(dataList.get(54)).trim();
				// A load such as "12.5" or an empty column throws NumberFormatException here, and
				// the catch below handles it.
				cmSbmTotalSanctionLoad = Integer.parseInt(String.valueOf(dataList.get(46)).trim());
				System.out.println();
				cmSbmCurrentMeterRead_Id = String.valueOf(dataList.get(6)).trim();
				cmSbmMeterStatus = String.valueOf(dataList.get(11)).trim();
				cmSbmBilled_UOM = String.valueOf(dataList.get(18)).trim();
				cmSbmReadDTTM = DateTime.fromString(String.valueOf(dataList.get(12)).trim(),
						new DateFormat("dd-MM-yyyy"));
				cmSbmUOM = String.valueOf(dataList.get(18)).trim();
				// Readings must be whole numbers; "1023.4" fails to parse and sends the row to the
				// catch block.
				cmSbmPreviousKWHReading = Integer.parseInt(String.valueOf(dataList.get(62)).trim());
				cmSbmPreviousKVAReading = Integer.parseInt(String.valueOf(dataList.get(63)).trim());
				cmSbmPreviousKVAHReading = Integer.parseInt(String.valueOf(dataList.get(64)).trim());
				cmSbmPreviousPFReading = Integer.parseInt(String.valueOf(dataList.get(65)).trim());
				cmSbmCurrentKWHReading = Integer.parseInt(String.valueOf(dataList.get(7)).trim());
				cmSbmCurrentKVAReading = Integer.parseInt(String.valueOf(dataList.get(8)).trim());
				cmSbmCurrentKVAHReading = Integer.parseInt(String.valueOf(dataList.get(9)).trim());
				cmSbmCurrentPFReading = Integer.parseInt(String.valueOf(dataList.get(10)).trim());
				// The KVA sequence is read from column 59 and the KVAH sequence from column 58.
				cmSbmKWHSequence = String.valueOf(dataList.get(57)).trim();
				cmSbmKVASequence = String.valueOf(dataList.get(59)).trim();
				cmSbmKVAHSequence = String.valueOf(dataList.get(58)).trim();
				cmSbmPFSequence = String.valueOf(dataList.get(60)).trim();
			} catch (Exception e) {
				logger.info("Row " + rowSeq + " could not be read: " + e.getMessage());
				dataValidationPass = false;
				updateErrorRow(rowSeq);
				return;
			}

			// getEntity yields null when no account exists for the id, which gives code 1001.
			account_Id = new Account_Id(cmSbmAccount_Id);
			logger.info("Account Id is :" + account_Id);
			if (isNull(account_Id.getEntity())) {
				errorLog = "Account Id should be valid CCB Account Id";
				varianceId = "1001";
				errorDescription(varianceId);
				dataValidationPass = false;
			}

			serviceAgreement_Id = new ServiceAgreement_Id(cmSbmServiceAgreement_Id);
			logger.info("Service Agreement Id is :" + serviceAgreement_Id);
			if (isNull(serviceAgreement_Id.getEntity())) {
				errorLog = "ServiceAgreement Id should be valid CCB ServiceAgreement Id";
				varianceId = "1002";
				errorDescription(varianceId);
				dataValidationPass = false;
			}

			// These checks run only when the SA exists: an inactive SA gives only 1004, while an
			// active one is checked for account ownership and its supply type and tariff
			// characteristics.
			if (notNull(serviceAgreement_Id.getEntity())) {

				if (serviceAgreement_Id.getEntity().getStatus().isActive()) {

					if (notNull(account_Id.getEntity())) {

						// The SA's own account id is compared with the row's account id, trimmed
						// and ignoring case; this is skipped when the account lookup failed, since
						// 1001 already covers that.
						if (!(serviceAgreement_Id.getEntity().getAccount().getId().getIdValue()
								.trim().equalsIgnoreCase(account_Id.getIdValue().trim()))) {

							errorLog = "Account doesn't have this SA";
							varianceId = "1003";
							errorDescription(varianceId);
							dataValidationPass = false;
						}

					}

					// Each CMSTCD characteristic must equal the supply type code (1015) and each
					// SUPPLYTY characteristic the tariff category (1016). A characteristic that is
					// absent raises nothing, and each mismatching one adds its own code.
					Set saCharSet = serviceAgreement_Id.getEntity().getCharacteristics().asSet();

					Iterator saCharIterator = saCharSet.iterator();

					while (saCharIterator.hasNext()) {
						ServiceAgreementCharacteristic serviceAgreementCharacteristic = (ServiceAgreementCharacteristic) saCharIterator
								.next();
						if (serviceAgreementCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
								.equalsIgnoreCase("CMSTCD")) {
							if (!(serviceAgreementCharacteristic.getCharacteristicValue().trim()
									.equalsIgnoreCase(cmSbmSupplyTypeCode.trim()))) {
								errorLog = "Supply Type Code should be valid and as defined in CCB";
								varianceId = "1015";
								errorDescription(varianceId);
								dataValidationPass = false;
							}

						}

						if (serviceAgreementCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
								.equalsIgnoreCase("SUPPLYTY")) {
							if (!(serviceAgreementCharacteristic.getCharacteristicValue().trim()
									.equalsIgnoreCase(cmSbmTariffCategory.trim()))) {
								errorLog = "Tariff Category should be valid and as defined in CCB";
								varianceId = "1016";
								errorDescription(varianceId);
								dataValidationPass = false;
							}

						}

					}

				} else {
					errorLog = "ServiceAgreement status should be Active";
					varianceId = "1004";
					errorDescription(varianceId);
					dataValidationPass = false;
				}
			}
			// The division of the account must exist and equal the CIS division from the header
			// row; a missing division and a different one both give code 1005.
			if (notNull(account_Id.getEntity())) {
				cisDivision = account_Id.getEntity().fetchDivision();
				logger.info("Cis Division of the Account" + account_Id.getEntity() + "is :" + division);

				if (isNull(cisDivision)) {
					errorLog = "Cis Division should be valid for Account";
					varianceId = "1005";
					errorDescription(varianceId);
					dataValidationPass = false;
					
				} else if (!cisDivision.getId().getIdValue().trim().equalsIgnoreCase(cmSbmCisDivision.trim())) {
					errorLog = "Cis Division should be valid for Account";
					varianceId = "1005";
					errorDescription(varianceId);
					dataValidationPass = false;
				}

				// Each BOOKNO characteristic of the account is compared with the book number from
				// row 0, and each mismatch adds 1014.
				Set accCharSet = account_Id.getEntity().getCharacteristics().asSet();

				Iterator accCharIterator = accCharSet.iterator();

				while (accCharIterator.hasNext()) {
					AccountCharacteristic accountCharacteristic = (AccountCharacteristic) accCharIterator.next();
					if ((notNull(cmSbmBookNumber))
							&& (accountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
									.equalsIgnoreCase("BOOKNO"))) {
						if (!(accountCharacteristic.getAdhocCharacteristicValue().trim()
								.equalsIgnoreCase(cmSbmBookNumber.trim()))) {
							errorLog = "SBM Book No should be valid and as defined in CCB";
							varianceId = "1014";
							errorDescription(varianceId);
							dataValidationPass = false;
						}
					}

				}

			}

			// Cleared so that the premise division of the previous row cannot be compared with
			// this row; if no linked premise is found they stay null and checks 1008 and 1009 are
			// skipped.
			division = null;
			subDivision = null;
			// A missing SP gives 1006; the SA link search below runs only when both the SP and the
			// SA exist.
			servicePoint_Id = new ServicePoint_Id(cmSbmServicePoint_Id);
			if (isNull(servicePoint_Id.getEntity())) {
				errorLog = "Service Point ID should be valid CCB SP ID";
				varianceId = "1006";
				errorDescription(varianceId);
				dataValidationPass = false;
			} else if (notNull(serviceAgreement_Id.getEntity())) {
				Set saspSet = serviceAgreement_Id.getEntity().getServicePoints().asSet();

				Iterator saspIterator = saspSet.iterator();
				boolean saspFound = false;

				while (saspIterator.hasNext()) {
					serviceAgreementServicePoint = (ServiceAgreementServicePoint) saspIterator.next();
					if (notNull(serviceAgreementServicePoint)) {
						servicePoint = serviceAgreementServicePoint.getServicePoint();
						if (servicePoint.getId().getIdValue().trim()
								.equalsIgnoreCase(servicePoint_Id.getIdValue().trim())) {
							saspFound = true;
							premise = servicePoint.getPremise();

							Set premCharSet = premise.getCharacteristics().asSet();

							Iterator premCharIterator = premCharSet.iterator();

							while (premCharIterator.hasNext()) {
								premiseCharacteristic = (PremiseCharacteristic) premCharIterator.next();

								if (premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
										.equalsIgnoreCase("DIVISION"))
									division = premiseCharacteristic.getCharacteristicValue();

								if (premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
										.equalsIgnoreCase("SDO"))
									subDivision = premiseCharacteristic.getCharacteristicValue();
							}

						}

					}

				}

				// The SP exists but is not linked to this SA.
				if (!saspFound) {
					errorLog = "SA_SP Mapping should exist in CCB and in Active Status";
					varianceId = "1007";
					errorDescription(varianceId);
					dataValidationPass = false;
				}

			}
			// The comparison runs only when both sides are known, so a premise with no DIVISION
			// characteristic passes silently.
			if (notNull(cmSbmDivision) && notNull(division))
				if (!cmSbmDivision.trim().equalsIgnoreCase(division.trim())) {

					errorLog = "Division should be as defined in CCB ";
					varianceId = "1008";
					errorDescription(varianceId);
					dataValidationPass = false;
				}

			if (notNull(cmSbmSubDivision) && notNull(subDivision)) {

				if (!cmSbmSubDivision.trim().equalsIgnoreCase(subDivision.trim())) {

					errorLog = "Sub Division should be as defined in CCB ";
					varianceId = "1009";
					errorDescription(varianceId);
					dataValidationPass = false;
				}
			}

			// The sanctioned load must be positive; a value of 0 or -5 gives code 1010.
			if (cmSbmTotalSanctionLoad <= 0) {

				errorLog = "Total Sanctioned Load in KW should be greater than 0";
				varianceId = "1010";
				errorDescription(varianceId);
				dataValidationPass = false;
			}

			// The bill given as the previous bill must exist in CCB, otherwise code 1011 is added.
			bill_Id = new Bill_Id(cmSbmPreBill_Id);
			logger.info("Bill Id is :" + bill_Id);
			if (isNull(bill_Id.getEntity())) {
				errorLog = "PreviousBillId is not valid in CCB";
				varianceId = "1011";
				errorDescription(varianceId);
				dataValidationPass = false;
			}

			// Code 1012 is raised when that bill's creation time is after the SBM read date.
			if (notNull(bill_Id.getEntity()))
				if (bill_Id.getEntity().getCreationDateTime().isAfter(cmSbmReadDTTM)) {

					errorLog = "Bill creation DTTM should be greater than previous Bill DTTM";
					varianceId = "1012";
					errorDescription(varianceId);
					dataValidationPass = false;
				}

			logger.info("Badge Number from SBM is :" + cmSbmMeterBadgeNumber);
			// The current meter read id comes from column 6. The CCB badge number is compared
			// ignoring case but untrimmed, against the trimmed badge number from the row.
			meterRead_Id = new MeterRead_Id(cmSbmCurrentMeterRead_Id);
			if (notNull(meterRead_Id.getEntity()))
				if (!meterRead_Id.getEntity().getMeterConfiguration().getMeter().getBadgeNumber()
						.equalsIgnoreCase(cmSbmMeterBadgeNumber)) {
					errorLog = "Badge No should be valid Badge No in CCB";
					varianceId = "1017";
					errorDescription(varianceId);
					dataValidationPass = false;

				}

			// The meter status column must be an existing meter reader remark code.
			meterReaderRemark_Id = new MeterReaderRemark_Id(cmSbmMeterStatus);

			if (isNull(meterReaderRemark_Id.getEntity())) {
				errorLog = "SBM Meter Status should be valid MR Remark Code in CCB";
				varianceId = "1018";
				errorDescription(varianceId);
				dataValidationPass = false;
			}

			// The account's most recently completed bill is found by sorting on completedDatetime
			// descending and taking the first row. Its id replaces bill_Id, and the read date must
			// not fall before its completion time.
			account_Id = new Account_Id(cmSbmAccount_Id);
			if (notNull(account_Id.getEntity())) {
				// Latest completed bill of the account
				Query<QueryResultRow> billQuery = createQuery(
						" from Bill bill where bill.account=:account ");
				billQuery.bindEntity("account", account_Id.getEntity());
				billQuery.addResult("completedDatetime", "bill.completedDatetime");
				billQuery.addResult("Bill_Id", "bill.id");
				billQuery.orderBy("completedDatetime", -1);
				if (notNull(billQuery.firstRow())) {
					QueryResultRow resultRow = billQuery.firstRow();
					bill_Id = (Bill_Id) resultRow.get("Bill_Id");
					billCompletionDTTM = bill_Id.getEntity().getCompletedDatetime();
					
					if (notNull(cmSbmReadDTTM) && notNull(billCompletionDTTM)) {
		
						if (cmSbmReadDTTM.isBefore(billCompletionDTTM)) {
							errorLog = "MR DT should be greater than previous CCB Bill Comp DT";
							varianceId = "1019";
							errorDescription(varianceId);
							dataValidationPass = false;
						}
					}
				}
			}

			// Every register read of the current meter read must use the billed unit. For a read
			// with KWH and KVA registers billed as KWH, the KVA register adds 1020 once.
			if (notNull(meterRead_Id.getEntity())) {
				Set<RegisterRead> rrSet = meterRead_Id.getEntity().getRegisterReads().asSet();
				for (RegisterRead read : rrSet)
					if (!(read.getRegister().getUnitOfMeasure().getId().getIdValue()
							.equalsIgnoreCase(cmSbmBilled_UOM.trim()))) {
						errorLog = "Billed UnitOfMeasure is invalid for Meter Badge No";
						varianceId = "1020";
						errorDescription(varianceId);
						dataValidationPass = false;
					}
			}

			// This uses the same column 18 as the billed unit, here checked only as an existing
			// unit of measure.
			unitOfMeasure_Id = new UnitOfMeasure_Id(cmSbmUOM);
			if (isNull(unitOfMeasure_Id.getEntity())) {
				errorLog = "UnitOfMeasure is invalid for Meter Badge No";
				varianceId = "1021";
				errorDescription(varianceId);
				dataValidationPass = false;
			}
			
			// Readings must rise strictly; equal values fail too, so previous 100 and current 100
			// give the code.
			if ((cmSbmPreviousKVAReading >= cmSbmCurrentKVAReading)) {
				errorLog = "KVA reading should be greater than previous KVA reading";
				varianceId = "1026";
				errorDescription(varianceId);
				dataValidationPass = false;
			}
			

			if ((cmSbmPreviousKWHReading >= cmSbmCurrentKWHReading)) {
				errorLog = "KWH reading should be greater than previous KWH reading";
				varianceId = "1027";
				errorDescription(varianceId);
				dataValidationPass = false;
			}
			

			if ((cmSbmPreviousKVAHReading >= cmSbmCurrentKVAHReading)) {
				errorLog = "KVAH reading should be greater than previous KVAH reading";
				varianceId = "1028";
				errorDescription(varianceId);
				dataValidationPass = false;
			}
			

			if ((cmSbmPreviousPFReading >= cmSbmCurrentPFReading)) {
				errorLog = "PF reading should be greater than previous PF reading";
				varianceId = "1029";
				errorDescription(varianceId);
				dataValidationPass = false;
			}
			

			// This finds the registers of every configuration of any meter whose badge number
			// matches the row's trimmed badge number.
			if (notNull(cmSbmMeterBadgeNumber)) {
				Query<Register> regQuery = createQuery(
						" from Register reg where reg.meterConfiguration.meter in  (select mtr.id from Meter mtr where mtr.badgeNumber=:badgeNumber) ");
				regQuery.bindStringProperty("badgeNumber", Meter.properties.badgeNumber, cmSbmMeterBadgeNumber);

				List<Register> regList = regQuery.list();
				// Reset so that a badge with no registers does not reuse the configuration of the
				// previous row in the meter read lookup.
				meterConfiguration_Id = null;

				// Sequence numbers are compared as text: a CCB sequence of 2 becomes "2", which
				// matches a column value "2" but not "02".
				for (Register register : regList) {

					if (register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KVA")) {
						registerKVASeqNo = register.getSeq();
						if (!(String.valueOf(registerKVASeqNo).trim().equalsIgnoreCase(cmSbmKVASequence))) {
							errorLog = "RegisterKVASeqNo should be same as CCB Reg seq";
							varianceId = "1022";
							errorDescription(varianceId);
							dataValidationPass = false;
						}
					}

					if (register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KWH")) {
						registerKWHSeqNo = register.getSeq();
						if (!(String.valueOf(registerKWHSeqNo).trim().equalsIgnoreCase(cmSbmKWHSequence))) {
							errorLog = "RegisterKWHSeqNo should be same as CCB Reg seq";
							varianceId = "1023";
							errorDescription(varianceId);
							dataValidationPass = false;
						}
					}
					
					if (register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KVAH")) {
						registerKVAHSeqNo = register.getSeq();
						if (!(String.valueOf(registerKVAHSeqNo).trim().equalsIgnoreCase(cmSbmKVAHSequence))) {
							errorLog = "RegisterKVAHSeqNo should be same as CCB Reg seq";
							varianceId = "1024";
							errorDescription(varianceId);
							dataValidationPass = false;
						}
					}
					
					if (register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("PF")) {
						registerPFSeqNo = register.getSeq();
						if (!(String.valueOf(registerPFSeqNo).trim().equalsIgnoreCase(cmSbmPFSequence))) {
							errorLog = "RegisterPFSeqNo should be same as CCB Reg seq";
							varianceId = "1025";
							errorDescription(varianceId);
							dataValidationPass = false;
						}
					}

					// After the loop this holds the configuration of the last register listed, so
					// when registers span several configurations only that one is used for the
					// last read lookup.
					meterConfiguration_Id = register.getMeterConfiguration().getId();
				}
				
				// The latest CCB meter read of that configuration is found by sorting on
				// readDateTime descending and taking the first row.
				if (notNull(meterConfiguration_Id)) {
				// Latest meter read in CCB for the meter configuration
				Query<QueryResultRow> mrQuery = createQuery(" from MeterRead mr where mr.meterConfiguration=:meterConfiguration ");
				mrQuery.bindId("meterConfiguration", meterConfiguration_Id);
				mrQuery.addResult("readDateTime", "mr.readDateTime");
				mrQuery.addResult("MeterRead_Id", "mr.id");
				mrQuery.orderBy("readDateTime", -1);
				if (notNull(mrQuery.firstRow())) {
					QueryResultRow resultRow = mrQuery.firstRow();
					ccbLastMeterRead_Id = (MeterRead_Id) resultRow.get("MeterRead_Id");
			
					// Readings are turned into int with intValue so they can be compared with the
					// int values parsed from the row.
					List list = ccbLastMeterRead_Id.getEntity().getRegisterReadList(); 
					
					for (Iterator iterator = list.iterator(); iterator.hasNext();) {
						registerRead = (RegisterRead) iterator.next();
						
						if (registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KVA"))
							ccbLastKVAReading = registerRead.getRegisterReading().intValue();
						
						if (registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KWH"))
							ccbLastKWHReading = registerRead.getRegisterReading().intValue();
						
						if (registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KVAH"))
							ccbLastKVAHReading = registerRead.getRegisterReading().intValue();
						
						if (registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("PF"))
							ccbLastPFReading = registerRead.getRegisterReading().intValue();
					
					}
					// The previous readings in the row must match the latest CCB read for all four
					// units. A read with no register reads skips the check.
					if(!list.isEmpty() && !(
							(cmSbmPreviousKVAReading == ccbLastKVAReading) && 
							(cmSbmPreviousKWHReading == ccbLastKWHReading) && 
							(cmSbmPreviousKVAHReading == ccbLastKVAHReading) && 
							(cmSbmPreviousPFReading == ccbLastPFReading))) {
										
						errorLog = "CCB Previous MR should be last MR linked to respective Badge No";
						varianceId = "1030";
						errorDescription(varianceId);
						dataValidationPass = false;
					 
					}						
				}	 

				}
			}

			// The machine id check runs last because it reports through the same
			// dataValidationPass and errDescr.
			retrieveFeatureConfiguration();

			if (dataValidationPass.equals(false)) {
				updateErrorRow(rowSeq);
			}

		}

	}

	/**
	 * Looks up the MCID options of the CM-SBM feature configuration. Each option value must
	 * contain the machine id from row 0 as a substring, so "M01,M02" accepts "M01" and also "M0".
	 * With several MCID options, the machine id must appear in each one.
	 */
	private void retrieveFeatureConfiguration() {

		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("CM-SBM");
		// Without the CM-SBM configuration there is no MCID option, so the check is skipped as when the option is missing.
		if (isNull(featureConfiguration_Id.getEntity())) {
			return;
		}
		Set fcSet = featureConfiguration_Id.getEntity().getOptions().asSet();
		Iterator fcIterator = fcSet.iterator();
		while (fcIterator.hasNext()) {
			FeatureConfigurationOption option = (FeatureConfigurationOption) fcIterator.next();
			if (option.fetchIdOptionType().equalsIgnoreCase("MCID")) {
				String optionValue = option.getValue();
				if ((notNull(optionValue)) && (notNull(cmSbmMachine_Id)))
					if (!(optionValue.contains(cmSbmMachine_Id.trim()))) {
						errorLog = "SBM Machine Id should be valid and as defined in CCB";
						varianceId = "1013";
						errorDescription(varianceId);
						dataValidationPass = false;

					}

			}

		}

	}
	
	/**
	 * Appends the code and a space so that codes stay separated when the row is written.
	 */
	private void errorDescription(String varianceId) {
		
		errDescr = errDescr + varianceId + " ";
	}
	
	/**
	 * Writes account, badge number, book number, sub-division, then "Row", the sequence number and
	 * the codes. No space comes after the number, so row 5 with "1010 " becomes "Row 51010 ". Any
	 * exception, such as a null field, is printed and not rethrown.
	 */
	@Override
	public void updateErrorRow(int rowSeq) {
		
		// The file-level flag only goes one way and is never set back to true here.
		if (finalDataValidationPass.equals(true)) {
			finalDataValidationPass = false;
		}
		
		try {
			bufferedWriter.write(cmSbmAccount_Id);
			bufferedWriter.write(",");
			bufferedWriter.write(cmSbmMeterBadgeNumber);
			bufferedWriter.write(",");
			bufferedWriter.write(cmSbmBookNumber);
			bufferedWriter.write(",");
			bufferedWriter.write(cmSbmSubDivision);
			bufferedWriter.write(",");
			bufferedWriter.write("Row " + String.valueOf(rowSeq) + errDescr);
			bufferedWriter.newLine();
			
			// Codes are cleared only after a full write; an exception skips this, but the next
			// validateSbmData call clears them anyway.
			errDescr = "";

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Each writer is closed and then set to null, so a second call closes nothing. An IOException
	 * from close skips saveChanges and is only printed.
	 */
	@Override
	public void finalizeFileValidation() {

		try {
			if (bufferedWriter != null) {
				bufferedWriter.close();
			}
			bufferedWriter = null;
			if (fstream != null) {
				fstream.close();
			}
			fstream = null;

			saveChanges();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}	
		
	/**
	 * Returns the writer given to setBufferedWriter, or null after finalizeFileValidation.
	 */
	@Override
	public BufferedWriter getBufferedWriter() {
		return bufferedWriter;
	}

	/**
	 * Writes a start marker to the given writer before storing it. A failed write is only printed,
	 * and the writer is stored anyway, so a null argument still leaves a null writer.
	 */
	@Override
	public void setBufferedWriter(BufferedWriter bufferedWriter) {
		try {
			bufferedWriter.append("****Data Validation Starts Here********");
			bufferedWriter.newLine();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.bufferedWriter = bufferedWriter;

	}

}
